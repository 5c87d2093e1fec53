/*
 * Hosts the app's paged main screen with a row of five tab icons, keeping the lit icon in step
 * with the selected page through setSelect and refusing page 4 until GdApplication reports a
 * login. init wires the pager, registers two broadcast receivers and creates a web-shop presenter.
 * loadData then asks that presenter for goods kinds, which arrive in success(List) and are kept in
 * mGoodsKindList. It also requests the latest app version, which mCallBack compares with the
 * installed one to offer an update. EventBus messages handled between onStart and onStop use the
 * stored kinds to open goods or card lists, switch pages, or reset to the first page.
 */
package com.lorrilio.medical.main.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;
import cn.finalteam.toolsfinal.StringUtils;

import com.pelvivel.basemodule.base.activity.BaseFragmentActivity;
import com.pelvivel.basemodule.base.application.BaseConstants;
import com.pelvivel.basemodule.base.common.bean.GoodsKind;
import com.pelvivel.basemodule.base.common.interf.ICommonView;
import com.pelvivel.basemodule.base.interf.ViewOnClickListener;
import com.pelvivel.basemodule.base.network.BaseApi;
import com.pelvivel.basemodule.base.update.ApkInfo;
import com.pelvivel.basemodule.base.update.ApkResponse;
import com.pelvivel.basemodule.base.update.Dialog_Update;
import com.pelvivel.basemodule.base.update.DownloadService;
import com.lorrilio.medical.R;
import com.lorrilio.medical.application.GdApplication;
import com.lorrilio.medical.common.view.GdDialog;
import com.lorrilio.medical.home.bean.MessageEventBus;
import com.lorrilio.medical.http.GdBaseHttpRequestCallback;
import com.lorrilio.medical.jpush.JPushUtil;
import com.lorrilio.medical.jpush.LocalBroadcastManager;
import com.lorrilio.medical.utils.AppointmentJumpManager;
import com.lorrilio.medical.utils.MallJumpManager;
import com.lorrilio.medical.utils.MineJumpManager;
import com.lorrilio.medical.webshop.presenter.IWebShopPresenter;
import com.lorrilio.medical.webshop.presenter.WebShopPresenterImpl;
import com.lorrilio.medical.webshop.view.GoodsListActivity2;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ICommonView<GoodsKind> so the web-shop presenter created in init can hand its
 * goods-kind results back through success and onFailure.
 */
public class MainActivity extends BaseFragmentActivity implements ICommonView<GoodsKind> {

    private final String TAG = "MainActivity";

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.img_tab_home_page)
    ImageView img_tab_home_page;
    @BindView(R.id.img_tab_answer)
    ImageView img_tab_answer;
    @BindView(R.id.img_tab_appointment)
    ImageView img_tab_appointment;
    @BindView(R.id.img_tab_mall)
    ImageView img_tab_mall;
    @BindView(R.id.img_tab_mine)
    ImageView img_tab_mine;

    private MainPagerAdapter mSectionsPagerAdapter;
    private ApkInfo apkInfo;

    private IWebShopPresenter mIWebShopPresenter;

    /**
     * Handles the version-check reply requested in loadData. When the server gives a non-empty
     * version that differs from getVersionName (plain string inequality, not an ordering), it
     * shows Dialog_Update. Choosing update starts DownloadService with the server URL and a name
     * from makeDownName. Any other choice exits the process, but only when the update type equals
     * "Y". A null or empty version, or a logic failure, shows nothing.
     */
    GdBaseHttpRequestCallback mCallBack = new GdBaseHttpRequestCallback<ApkResponse>() {
        @Override
        public void onLogicSuccess(ApkResponse apkResponse) {
            // Stored in the field rather than a local because makeDownName and the dialog listener
            // read apkInfo later, after this method has returned.
            apkInfo = apkResponse.getData();
            if ( apkInfo != null && !StringUtils.isEmpty(apkInfo.getVersion())) {
                if (!getVersionName().equals(apkInfo.getVersion())) {
                    dialogUpdate = new Dialog_Update(MainActivity.this);
                    dialogUpdate.setListener(new Dialog_Update.UpdateListener() {
                        @Override
                        public void updateChoose(Context context, int Status) {
                            if (Status == Dialog_Update.STATUS_UPDATE) {
                                DownloadService.startMyself(context, apkInfo.getDownloadURL(),makeDownName());
                            } else {
                                if ("Y".equals(apkInfo.getUpdateType())) {
                                    System.exit(0);
                                }
                            }
                        }
                    });
                    dialogUpdate.show("");
                }
            }
        }

        @Override
        public void onLogicFailure(ApkResponse apkResponse) {
        }

        @Override
        public void onFailure(int errorCode, String msg) {
            super.onFailure(errorCode, msg);
        }
    };

    private Dialog_Update dialogUpdate;

    /**
     * Appends the server version and ".apk" to a fixed prefix, so version 2.1.0 gives a name
     * ending in "2.1.0.apk". It reads apkInfo, so it only works once mCallBack has set it; its one
     * caller is the update listener.
     */
    private String makeDownName() {
        return "gaodun" + apkInfo.getVersion() + ".apk";
    }

    /**
     * Reads the installed versionName from PackageManager. If the lookup throws, the stack trace
     * is printed and "" is returned, so any non-empty server version then compares as different.
     */
    public String getVersionName() {
        String result = "";
        try {
            PackageManager pm = this.getPackageManager();
            PackageInfo pinfo = pm.getPackageInfo(this.getPackageName(), 0);
            result = pinfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected int setRootView() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        mSectionsPagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mSectionsPagerAdapter);
        // A limit of 5 keeps up to five pages on each side of the current one alive, so the pages
        // reached by the five tabs are not rebuilt when switching between them.
        mViewPager.setOffscreenPageLimit(5);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.d(TAG, "###########onPageSelected###########" + position);
                if (position == 4) {
                    if (GdApplication.getInstance().isLogined()) {
                        setSelect(position);
                    } else {
                        MineJumpManager.jumpToLogin(0, MainActivity.this, BaseConstants.REQUEST_CODE_GET_TOKEN_LOGIN);
                        mViewPager.setCurrentItem(3);
                    }
                } else {
                    setSelect(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // setSelect(0) is called directly because setting item 0 on a pager that is already at
        // item 0 does not fire onPageSelected, so the icons would otherwise stay unset.
        mViewPager.setCurrentItem(0);
        setSelect(0);

        registerMessageReceiver();
        registerBroadcastReceiver();

        // loadData dereferences this presenter, so it has to be set before then. Passing this
        // activity as the view routes the goods-kind list to success(List).
        mIWebShopPresenter = new WebShopPresenterImpl(MainActivity.this, this, WebShopPresenterImpl.CALLBACK_TYPE_GOODSKIND_LIST);
    }

    @Override
    protected void loadData() {
        // The result lands in success(List) and fills mGoodsKindList, which onMessageEvent later
        // searches by kind code.
        mIWebShopPresenter.getGoodsKindListByKindCode(GoodsKind.KindCode.CODE_CARD);
        // Builds the version-check request. The form parts choose the server method and identify
        // the client system and platform, and the reply goes to mCallBack.
        RequestParams params = new RequestParams(null);
        params.addFormDataPart("method", "jcd.medical.get.recent.version");
        params.addFormDataPart("systemId", "C");
        params.addFormDataPart("equipmentType", "Android");
        HttpRequest.get(BaseApi.USER_APP_URL, params, mCallBack);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscribes only while the activity is started, so onMessageEvent does not run while it
        // is stopped. The unregister in onStop pairs with this register.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        final GdDialog gdDialog = new GdDialog(this);
        gdDialog.setMessage(getString(R.string.str_confirm_exit_app));
        gdDialog.setNegativeButton(getString(R.string.str_cancel),
                new ViewOnClickListener() {
                    @Override
                    public void avertRepeatOnClick(View v) {
                        gdDialog.dismiss();
                    }
                });
        gdDialog.setPositive(getString(R.string.str_confirm),
                new ViewOnClickListener() {
                    @Override
                    public void avertRepeatOnClick(View v) {
                        gdDialog.dismiss();
                        finish();
                    }
                });
        gdDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEventBus event) {
        Log.d(TAG, "##########onMessageEvent######" + event.getId());
        if (!TextUtils.isEmpty(event.getId())) {
            if (event.getId().equals(String.valueOf(R.id.btn_door_exam))) {
                GoodsKind goodsKind = null;
                if (mGoodsKindList != null && mGoodsKindList.size() > 0) {
                    for (int i = 0; i < mGoodsKindList.size(); i++) {
                        // The first match wins; later kinds with the same code are ignored.
                        if (mGoodsKindList.get(i).getKindCode() == 400) {
                            goodsKind = mGoodsKindList.get(i);
                            break;
                        }
                    }
                }
                if (goodsKind != null) {
                    MallJumpManager.jumpToGoodsList(0, this, goodsKind, GoodsListActivity2.SEARCH_TYPE_GOODS_LIST_BY_CODE, BaseConstants.ENTRANCE_TYPE_APPOINTMENT);
                }
            } else if (event.getId().equals(String.valueOf(R.id.btn_man_bing))) {
                GoodsKind goodsKind = null;
                if (mGoodsKindList != null && mGoodsKindList.size() > 0) {
                    for (int i = 0; i < mGoodsKindList.size(); i++) {
                        if (mGoodsKindList.get(i).getKindCode() == 200) {
                            goodsKind = mGoodsKindList.get(i);
                            break;
                        }
                    }
                }
                if (goodsKind != null) {
                    AppointmentJumpManager.jumpToCardKindList(0, this, goodsKind);
                }
            } else if (event.getId().equals(String.valueOf(R.id.btn_shopping_mall))) {
                mViewPager.setCurrentItem(3);
            } else if (event.getId().equals(String.valueOf(R.id.btn_traditional_therapy))) {
                GoodsKind goodsKind = null;
                if (mGoodsKindList != null && mGoodsKindList.size() > 0) {
                    for (int i = 0; i < mGoodsKindList.size(); i++) {
                        if (mGoodsKindList.get(i).getKindCode() == 300) {
                            goodsKind = mGoodsKindList.get(i);
                            break;
                        }
                    }
                }
                if (goodsKind != null) {
                    AppointmentJumpManager.jumpToCardKindList(0, this, goodsKind);
                }
            } else if ("LOG_OFF".equals(event.getId())){
                // Calls both setCurrentItem and setSelect, so the icons reset even when page 0 is
                // already current and no page-selected callback fires.
                mViewPager.setCurrentItem(0);
                setSelect(0);
            }
        }
    }

    /**
     * Null until the presenter's success(List) delivers, then replaced as a whole on each
     * delivery.
     */
    private List<GoodsKind> mGoodsKindList;

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void success(List<GoodsKind> list) {
        mGoodsKindList = list;
    }


    @Override
    public void success(GoodsKind object) {

    }

    /**
     * Lights exactly one of the five tab icons and greys the other four. An index outside 0 to 4
     * changes nothing.
     */
    public void setSelect(int currentIndex){
        switch (currentIndex){
            case 0:
                img_tab_home_page.setImageResource(R.mipmap.tab_home_light);
                img_tab_answer.setImageResource(R.mipmap.tab_answer_gray);
                img_tab_appointment.setImageResource(R.mipmap.tab_appointment_gray);
                img_tab_mall.setImageResource(R.mipmap.tab_mall_gray);
                img_tab_mine.setImageResource(R.mipmap.tab_mine_gray);
                break;
            case 1:
                img_tab_home_page.setImageResource(R.mipmap.tab_home_gray);
                img_tab_answer.setImageResource(R.mipmap.tab_answer_light);
                img_tab_appointment.setImageResource(R.mipmap.tab_appointment_gray);
                img_tab_mall.setImageResource(R.mipmap.tab_mall_gray);
                img_tab_mine.setImageResource(R.mipmap.tab_mine_gray);
                break;
            case 2:
                img_tab_home_page.setImageResource(R.mipmap.tab_home_gray);
                img_tab_answer.setImageResource(R.mipmap.tab_answer_gray);
                img_tab_appointment.setImageResource(R.mipmap.tab_appointment_light);
                img_tab_mall.setImageResource(R.mipmap.tab_mall_gray);
                img_tab_mine.setImageResource(R.mipmap.tab_mine_gray);
                break;
            case 3:
                img_tab_home_page.setImageResource(R.mipmap.tab_home_gray);
                img_tab_answer.setImageResource(R.mipmap.tab_answer_gray);
                img_tab_appointment.setImageResource(R.mipmap.tab_appointment_gray);
                img_tab_mall.setImageResource(R.mipmap.tab_mall_light);
                img_tab_mine.setImageResource(R.mipmap.tab_mine_gray);
                break;
            case 4:
                img_tab_home_page.setImageResource(R.mipmap.tab_home_gray);
                img_tab_answer.setImageResource(R.mipmap.tab_answer_gray);
                img_tab_appointment.setImageResource(R.mipmap.tab_appointment_gray);
                img_tab_mall.setImageResource(R.mipmap.tab_mall_gray);
                img_tab_mine.setImageResource(R.mipmap.tab_mine_light);
                break;
        }
    }

    @OnClick({R.id.main_tab1, R.id.main_tab2, R.id.main_tab3, R.id.main_tab4, R.id.main_tab5})
    public void onTabClick(View view) {
        Log.d(TAG, "########onTabClick#######");
        switch (view.getId()) {
            case R.id.main_tab1:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.main_tab2:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.main_tab3:
                mViewPager.setCurrentItem(2);
                break;
            case R.id.main_tab4:
                mViewPager.setCurrentItem(3);
                break;
            case R.id.main_tab5:
                if (GdApplication.getInstance().isLogined()) {
                    mViewPager.setCurrentItem(4);
                } else {
                    MineJumpManager.jumpToLogin(0, MainActivity.this, BaseConstants.REQUEST_CODE_GET_TOKEN_LOGIN);
                }
                break;
        }
    }

    /**
     * Action and extra keys for message broadcasts. MessageReceiver reads KEY_MESSAGE and
     * KEY_EXTRAS from intents carrying this action.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.lorrilio.medical.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    private MessageReceiver mMessageReceiver;

    /**
     * Registers a fresh MessageReceiver with the local broadcast manager for
     * MESSAGE_RECEIVED_ACTION. onDestroy unregisters this same instance.
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String message = intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append("message : " + message + "\n");
                    if (!JPushUtil.isEmpty(extras)) {
                        showMsg.append("extras : " + extras + "\n");
                    }

                    Log.d(TAG, showMsg.toString());
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * Sends the pager and icons back to the first page when an "ACTION_LOGIN_OFF" broadcast
     * arrives, the same reset that the "LOG_OFF" event performs.
     */
    BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                Log.d(TAG, "######intent.action###" + intent.getAction());
                if ("ACTION_LOGIN_OFF".equals(intent.getAction())) {
                    mViewPager.setCurrentItem(0);
                    setSelect(0);
                }
            }
        }
    };

    /**
     * Registers with the activity context rather than the local manager, so this receiver hears
     * the action from ordinary broadcasts. The unregisterReceiver call in onDestroy pairs with it.
     */
    private void registerBroadcastReceiver(){
        // 注册广播
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("ACTION_LOGIN_OFF");
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }
}
