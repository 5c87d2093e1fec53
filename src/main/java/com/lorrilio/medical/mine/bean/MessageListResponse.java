/*
 * Types an API response whose payload is a list of GdMessage entries.
 */
package com.lorrilio.medical.mine.bean;

import com.lorrilio.medical.http.BaseApiResponse;

import java.util.List;

public class MessageListResponse extends BaseApiResponse<List<GdMessage>> {
}
