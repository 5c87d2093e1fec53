package com.lorrilio.medical.appointment.bean;

import com.pelvivel.basemodule.base.common.bean.Card;
import com.lorrilio.medical.http.BaseApiResponse;

/**
 * Description: 获取预约卡号返回
 */
public class CardResponse extends BaseApiResponse<Card> {}
