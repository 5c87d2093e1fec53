/*
 * Contract for requesting the service list; the reply arrives asynchronously.
 */
package com.lorrilio.medical.appointment.model;

public interface IApmServiceListModel {
	/**
	 * 获取服务类型
	 */
	void getServiceList(String kindCode);

}
