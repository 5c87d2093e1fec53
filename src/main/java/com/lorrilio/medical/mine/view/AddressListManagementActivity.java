/*
 * Shows the user's address list through BaseListActivity, fetching the whole list with a single
 * presenter call. Load-more is off, and the page number is ignored. The page registers with
 * EventBus in preCreate and unregisters in onDestroy. EvbAddressList events either remove one row
 * locally or trigger a full refresh; AddressDetailActivity posts the refresh after a save. An
 * intent flag puts the adapter into select mode.
 */
package com.lorrilio.medical.mine.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import com.pelvivel.basemodule.base.adapter.BaseRvAdapter;
import com.pelvivel.basemodule.base.common.bean.Address;
import com.pelvivel.basemodule.base.widget.RecycleViewDivider;
import com.lorrilio.medical.R;
import com.lorrilio.medical.base.BaseListActivity;
import com.lorrilio.medical.mine.bean.EvbAddressList;
import com.lorrilio.medical.mine.presenter.IMinePresenter;
import com.lorrilio.medical.mine.presenter.MinePresenterImpl;
import com.lorrilio.medical.mine.view.adapter.AddressListAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//地址列表（管理）
public class AddressListManagementActivity extends BaseListActivity<Address> {
    private static final String TAG = "AddressListMgActivity";
    private IMinePresenter mMinePresenterAddressList;
    /**
     * Built lazily on the first getAdapter call and reused after that.
     */
    AddressListAdapter mAddressListAdapter;
    /**
     * Read in preCreate. It must be set before getAdapter first runs, because the adapter only
     * sees the value it was built with.
     */
    private boolean isSelectMode;

    @Override
    protected void init() {
        super.init();
        title_bar.setTitle(R.string.address_manage);
        swipeToLoadLayout.setLoadMoreEnabled(false);
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 40, getResources().getColor(R.color.page_bg)));
        mMinePresenterAddressList = new MinePresenterImpl(this, MinePresenterImpl.TYPE_ADDRESS_LIST, this);
    }

    @Override
    protected int setRootView() {
        return R.layout.common_recyclerview_list;
    }

    @Override
    protected void loadData() {
        // The first load and every later request all fetch the full address list.
        mMinePresenterAddressList.getMyAddressList();
    }

    @Override
    protected BaseRvAdapter getAdapter() {
        if (mAddressListAdapter == null) {
            mAddressListAdapter = new AddressListAdapter(isSelectMode);
        }
        return mAddressListAdapter;
    }

    @Override
    protected void requestData(int pageNumber) {
        // pageNumber is only logged, so every refresh replaces the list with the same complete
        // query.
        Log.d(TAG, "##########requestData#######" + pageNumber);
        mMinePresenterAddressList.getMyAddressList();
    }

    @Override
    public void preCreate() {
        super.preCreate();
        Intent intent = getIntent();
        if (intent != null) {
            // 传入的特殊字段
            isSelectMode = intent.getBooleanExtra("INTENT_FLAG_TYPE", false);
        }
        // Registering at creation lets events posted while this page sits below another page still
        // reach it. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /***
     * 接收广播的消息，刷新地址列表
     *
     * @param message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//接收广播
    public void onEventMainThread(EvbAddressList message) {
        if (message != null) {
            Log.d(TAG, "##########onMessageEvent.action#######" + message.getActionType());
            if ("DELETE".equals(message.getActionType())) {
                Log.d(TAG, "##########onMessageEvent.position#######" + message.getItemPosition());
                // The event position counts from 1 within the data list. For example, position 3
                // removes data index 2 and notifies adapter position 3. A position of 0 or less is
                // ignored.
                if (message.getItemPosition() > 0) {
                    getAdapter().getDataList().remove(message.getItemPosition() - 1);
                    getAdapter().notifyItemRemoved(message.getItemPosition());
                    // The rows below move up one: rebinding gives them their new positions.
                    getAdapter().notifyItemRangeChanged(message.getItemPosition(), getAdapter().getItemCount() - message.getItemPosition());
                }
            } else if ("REFRESH".equals(message.getActionType())) {
                // Reloads the whole list through the base class refresh, which calls requestData.
                onRefresh();
            }
        }
    }

    @Override
    public void onFailure(String errmsg) {
        super.onFailure(errmsg);
        // The error text must match exactly. Any other error keeps the page open after the base
        // class has handled it.
        if (errmsg != null && errmsg.equals("请先登录")) { //登录过期，返回到上一历史页面
            finish();
        }
    }
}
