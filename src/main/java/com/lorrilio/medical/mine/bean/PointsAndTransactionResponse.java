package com.lorrilio.medical.mine.bean;

import com.lorrilio.medical.http.BaseApiResponse;

/**
 * 会员积分与交易对象
 */
public class PointsAndTransactionResponse extends BaseApiResponse<PointsAndTransaction> {
}
