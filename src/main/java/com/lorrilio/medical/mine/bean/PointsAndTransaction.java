/*
 * Pairs a Points summary with the list of PointTransaction entries, so one reply carries both the
 * current points object and its entries.
 */
package com.lorrilio.medical.mine.bean;

import com.pelvivel.basemodule.base.bean.BaseBean;

import java.util.List;

public class PointsAndTransaction extends BaseBean {
	private Points point;
	/**
	 * Null until set, because nothing here defaults it to an empty list.
	 */
	private List<PointTransaction> pointOperate;

	public List<PointTransaction> getPointOperate() {
		return pointOperate;
	}

	public void setPointOperate(List<PointTransaction> pointOperate) {
		this.pointOperate = pointOperate;
	}

	public Points getPoint() {
		return point;
	}

	public void setPoint(Points point) {
		this.point = point;
	}
}
