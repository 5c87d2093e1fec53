/*
 * Holds an action type string and a list item position, set and read through plain accessors. The
 * two constants are the action strings the class defines, but setActionType accepts any string.
 */
package com.lorrilio.medical.mine.bean;

/**
 * 家庭地址管理eventbus更新数据
 */
public class EvbAddressList {
	/**
	 * actionType更新的动作类型
	 * itemPosition收件人列表点击的地址position
	 */
	//更新的动作类型
	public static final String ACTION_TYPE_REFRESH = "REFRESH";
	public static final String ACTION_TYPE_DEL = "DELETE";

	/**
	 * Null until setActionType is called, and itemPosition stays 0 until set. Compare against the
	 * constants with equals, since they are strings.
	 */
	private String actionType;
	//收件人列表点击的地址position
	private int itemPosition;

	public String getActionType() {
		return actionType;
	}

	public void setActionType(String actionType) {
		this.actionType = actionType;
	}

	public int getItemPosition() {
		return itemPosition;
	}

	public void setItemPosition(int itemPosition) {
		this.itemPosition = itemPosition;
	}
}
