/*
 * Application entry point for the user app. At process start it points the shared BaseApi URL at
 * the user endpoint, starts the map, analytics, crash-report and JPush SDKs, and restores login
 * state from the inherited token. It also holds the current Customer in memory. clearLoginInfo
 * undoes the login: it wipes the stored token, the request token, the login flag, the customer and
 * the user, then asks the push helper to delete the alias.
 */
package com.lorrilio.medical.application;

import android.text.TextUtils;
import android.util.Log;

import cn.finalteam.toolsfinal.StringUtils;
import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.ciwong.libs.utils.CWSys;
import com.pelvivel.basemodule.base.application.BaseApplication;
import com.pelvivel.basemodule.base.common.bean.Customer;
import com.pelvivel.basemodule.base.network.BaseApi;
import com.lorrilio.medical.http.RequestParamsManager;
import com.lorrilio.medical.jpush.TagAliasOperatorHelper;
import com.tencent.bugly.Bugly;
import com.umeng.analytics.MobclickAgent;

public class GdApplication extends BaseApplication {

	private final String TAG = GdApplication.class.getSimpleName();
	private Customer mCustomer;

	@Override
	public void onCreate() {
		super.onCreate();
		// Set right after super.onCreate so that later requests reading BaseApi.APP_URL get the
		// user endpoint.
		BaseApi.APP_URL = BaseApi.USER_APP_URL;
		SDKInitializer.initialize(this);
		MobclickAgent.setCatchUncaughtExceptions(true);
		Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
		Log.d(TAG, "###########onCreate###########");
		JPushInterface.setDebugMode(true);
		JPushInterface.init(this);
		// On first run the stored switch is empty, so it is set to ON and push is resumed. Later
		// launches keep whatever value was stored, so an OFF saved earlier survives restarts.
		if(StringUtils.isEmpty(CWSys.getSharedString("SHARE_KEY_NOTIFICATION_SWITCH"))){
			CWSys.setSharedString("SHARE_KEY_NOTIFICATION_SWITCH","ON");
			JPushInterface.resumePush(getApplicationContext());
		}

		// mToken is inherited from BaseApplication. A non-empty token is copied into
		// RequestParamsManager so requests carry it, and the app counts as logged in.
		if (!TextUtils.isEmpty(mToken)) {
			RequestParamsManager.setToken(mToken);
			setLogined(true);
		} else {
			setLogined(false);
		}
	}

	public void setCustomer(Customer customer) {
		this.mCustomer = customer;
	}

	public Customer getCustomer() {
		return mCustomer;
	}

	@Override
	public void clearLoginInfo() {
		CWSys.setSharedString("SHARE_KEY_LOGIN_USER_TOKEN", "");
		RequestParamsManager.setToken("");
		setLogined(false);
		setCustomer(null);
		setUser(null);
		//清除极光推送的别名
		TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
		tagAliasBean.setAction(TagAliasOperatorHelper.ACTION_DELETE);
		// The shared static sequence is bumped before the call, so this delete request carries a
		// new sequence number.
		TagAliasOperatorHelper.sequence++;
		tagAliasBean.setAliasAction(true);
		TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
	}
}
