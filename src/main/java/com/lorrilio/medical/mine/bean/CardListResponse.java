/*
 * Types an API response whose payload is a list of Card records.
 */
package com.lorrilio.medical.mine.bean;

import com.pelvivel.basemodule.base.common.bean.Card;
import com.lorrilio.medical.http.BaseApiResponse;

import java.util.List;

public class CardListResponse extends BaseApiResponse<List<Card>> {
}
