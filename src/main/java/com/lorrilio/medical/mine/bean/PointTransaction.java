/*
 * Holds one points ledger entry as plain getters and setters over six fields: operation id,
 * customer id, operation kind, time text, signed point change and balance. Nothing is computed
 * here, and balance is stored as received rather than derived from point.
 */
package com.lorrilio.medical.mine.bean;

import com.pelvivel.basemodule.base.bean.BaseBean;

public class PointTransaction extends BaseBean{

	/**
	 *operateId
	 *customerId
	 *pointOpterate,操作类型：订单，获取，使用状态。--order,get,used,
	 *opterateTime 操作时间：年月日时分秒yyyy-MM-dd hh:mm:ss
	 *point 积分增减，存储正负值
	 *balance 余额
	 */
	private int operateId;
	private int customerId;
	/**
	 * Free text with no check here, so values other than order, get and used are kept as they are.
	 */
	private String pointOpterate;
	/**
	 * Kept as the raw string; nothing in this class parses it into a date.
	 */
	private String opterateTime;
	/**
	 * Signed, so a negative value is a deduction and is stored unchanged.
	 */
	private int point;
	private int balance;

	public int getOperateId() {
		return operateId;
	}

	public void setOperateId(int operateId) {
		this.operateId = operateId;
	}

	public int getCustomerId() {
		return customerId;
	}

	public void setCustomerId(int customerId) {
		this.customerId = customerId;
	}

	public String getPointOpterate() {
		return pointOpterate;
	}

	public void setPointOpterate(String pointOpterate) {
		this.pointOpterate = pointOpterate;
	}

	public String getOpterateTime() {
		return opterateTime;
	}

	public void setOpterateTime(String opterateTime) {
		this.opterateTime = opterateTime;
	}

	public int getPoint() {
		return point;
	}

	public void setPoint(int point) {
		this.point = point;
	}

	public int getBalance() {
		return balance;
	}

	public void setBalance(int balance) {
		this.balance = balance;
	}
}
