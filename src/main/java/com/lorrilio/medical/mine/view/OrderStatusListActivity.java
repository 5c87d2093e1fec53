/*
 * Shows a paged list of orders filtered by status, with a six-tab grid above it. Tapping a tab
 * highlights it, maps its position to a status code (-1 for all, 10 to 50 for the others) and
 * requests page 0 for that status. Later pages go through requestData, which uses the same current
 * status. A BROADCAST_ORDER_STATUS_CHANGE broadcast reloads from page 0 with the current filter.
 * The receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.lorrilio.medical.mine.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvivel.basemodule.base.adapter.BaseRvAdapter;
import com.pelvivel.basemodule.base.common.bean.Order;
import com.lorrilio.medical.R;
import com.lorrilio.medical.base.BaseListActivity;
import com.lorrilio.medical.mine.presenter.IMinePresenter;
import com.lorrilio.medical.mine.presenter.MinePresenterImpl;
import com.lorrilio.medical.mine.view.adapter.OrderStatusListAdapter;

/**
 * @Describe 订单状态列表
 */
public class OrderStatusListActivity extends BaseListActivity<Order> {

    @BindView(R.id.gv_order_status_filter)
    GridView gv_order_status_filter;

    private IMinePresenter mIMinePresenter;
    private OrderFilterAdapter mOrderFilterAdapter;
    private OrderStatusListAdapter mOrderStatusListAdapter;

    /**
     * 当前状态
     */
    private int mCurrentStatus = -1;

    /**
     * Tab labels in display order. Their positions must line up with the switch in onItemClick.
     */
    private String[] ORDER_STATUS_OPTION = {"全部", "待付款", "待发货", "待收货", "待评价", "完成"};

    @Override
    protected int setRootView() {
        return R.layout.activity_order_status_list;
    }

    @Override
    protected BaseRvAdapter getAdapter() {
        // Created on first call, and the same instance is returned on every later call.
        if (mOrderStatusListAdapter == null) {
            mOrderStatusListAdapter = new OrderStatusListAdapter();
        }
        return mOrderStatusListAdapter;
    }

    @Override
    protected void requestData(int page) {
        // Paging keeps the active filter, because it always passes mCurrentStatus.
        mIMinePresenter.getOrderListByStatus(mCurrentStatus, page);
    }

    @Override
    protected void init() {
        super.init();
        title_bar.setTitle("全部订单");

        mOrderFilterAdapter = new OrderFilterAdapter(ORDER_STATUS_OPTION);
        gv_order_status_filter.setAdapter(mOrderFilterAdapter);
        gv_order_status_filter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The tab is highlighted before the request, so the selection shows while the
                // progress dialog is up.
                mOrderFilterAdapter.setSelection(position);
                showProgressDialog();
                // The inherited refresh flag is set and the page number reset to 0, so the new
                // filter starts from its first page.
                isRefresh = true;
                mPageNumber = 0;

                // For example, position 2 gives status 20. There is no default case, so any other
                // position keeps the previous status.
                switch (position) {
                    case 0:
                        mCurrentStatus = -1;
                        break;
                    case 1:
                        mCurrentStatus = 10;
                        break;
                    case 2:
                        mCurrentStatus = 20;
                        break;
                    case 3:
                        mCurrentStatus = 30;
                        break;
                    case 4:
                        mCurrentStatus = 40;
                        break;
                    case 5:
                        mCurrentStatus = 50;
                        break;
                }
                mIMinePresenter.getOrderListByStatus(mCurrentStatus, 0);
            }
        });
    }

    @Override
    protected void loadData() {
        //加载框
        showProgressDialog();
        // The presenter is created here, and requestData, the tab clicks and the broadcast
        // receiver all call mIMinePresenter.
        mIMinePresenter = new MinePresenterImpl(OrderStatusListActivity.this, MinePresenterImpl.TYPE_ORDER_LIST, OrderStatusListActivity.this);
        mIMinePresenter.getOrderListByStatus(mCurrentStatus, mPageNumber);
    }

    class OrderFilterAdapter extends BaseAdapter {

        /**
         * Starts at 0, the "all" tab, which matches the initial mCurrentStatus of -1.
         */
        private int clickSelectPos = 0;

        private String[] filterTagList;

        public OrderFilterAdapter(String[] statusOption) {
            filterTagList = statusOption;
        }

        public void setSelection(int position) {
            this.clickSelectPos = position;
            // Redraws every cell, so getView highlights only the new position.
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return filterTagList.length;
        }

        @Override
        public Object getItem(int position) {
            return filterTagList[position];
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;

            // A new cell is inflated only when there is none to reuse. Recycled cells keep their
            // ViewHolder in the tag, which avoids repeated findViewById calls.
            if (view == null) {
                LayoutInflater inflater = (LayoutInflater) viewGroup
                        .getContext().getSystemService(
                                Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.item_orderstatus_filter, null);

                holder = new ViewHolder();
                holder.tx_tag_content = (TextView) view.findViewById(R.id.tx_tag_content);
                holder.bottom_line = view.findViewById(R.id.bottom_line);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            holder.tx_tag_content.setText(filterTagList[position]);
            //设置颜色或背景色
            if (position == clickSelectPos) {
                holder.tx_tag_content.setTextColor(getResources().getColor(R.color.light_blue));
                holder.bottom_line.setVisibility(View.VISIBLE);
            } else {
                holder.tx_tag_content.setTextColor(getResources().getColor(R.color.light_black6));
                holder.bottom_line.setVisibility(View.GONE);
            }

            return view;
        }
    }

    class ViewHolder {

        //标签内容
        public TextView tx_tag_content;
        //底部线
        public View bottom_line;

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered after super.onCreate and unregistered in onDestroy, so the receiver lives
        // exactly as long as the activity.
        registerBroadcastReceiver();
    }

    /**
     * 接受广播刷新列表
     */
    BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // 刷新列表
            if (intent != null && "BROADCAST_ORDER_STATUS_CHANGE".equals(intent.getAction())) {
                showProgressDialog();
                isRefresh = true;
                mPageNumber = 0;
                // Reloads from the first page with whatever filter tab is active.
                mIMinePresenter.getOrderListByStatus(mCurrentStatus, mPageNumber);
            }

        }

    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

        //解绑监听
        unregisterReceiver();
    }


    /**
     *  @动态注册
     *  广播接受者
     */
    private void registerBroadcastReceiver() {

        IntentFilter myIntentFilter = new IntentFilter();

        // This action string must match the one checked in onReceive.
        myIntentFilter.addAction("BROADCAST_ORDER_STATUS_CHANGE");
        // 注册广播
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    private void unregisterReceiver() {
        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
        }
    }
}
