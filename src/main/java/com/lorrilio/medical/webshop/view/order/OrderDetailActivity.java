/*
 * Shows one order passed in through the launching intent: its goods, prices, payment way, address
 * and status on a detail tab, and its status history on a second tab. preCreate reads the order,
 * init builds the goods rows and three presenters, and loadData asks for the status history, which
 * reaches the adapter through orderStatusHistoryICommonView. Button handlers send status updates
 * or open the pay, invoice and comment screens. Each update's reply goes to the ICommonView its
 * presenter was built with, so the activity itself handles only the confirm-receipt reply. After a
 * change the order object is altered in place and the page is redrawn from it.
 */
package com.lorrilio.medical.webshop.view.order;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvivel.basemodule.base.activity.BaseActivity;
import com.pelvivel.basemodule.base.application.BaseConstants;
import com.pelvivel.basemodule.base.common.bean.Address;
import com.pelvivel.basemodule.base.common.bean.EmptyBean;
import com.pelvivel.basemodule.base.common.bean.Order;
import com.pelvivel.basemodule.base.common.bean.OrderDetail;
import com.pelvivel.basemodule.base.common.interf.ICommonView;
import com.pelvivel.basemodule.base.utils.MessageUtils;
import com.pelvivel.basemodule.base.widget.TitleBar;
import com.lorrilio.medical.R;
import com.lorrilio.medical.mine.view.item.ItemOrderGoods;
import com.lorrilio.medical.utils.MallJumpManager;
import com.lorrilio.medical.utils.MineJumpManager;
import com.lorrilio.medical.webshop.bean.OrderStatusHistory;
import com.lorrilio.medical.webshop.presenter.IOrderPresenter;
import com.lorrilio.medical.webshop.presenter.OrderPresenterImpl;
import com.lorrilio.medical.webshop.view.adapter.OrderStatusHistoryListAdapter;

import java.util.List;

/**
 * Acts as the ICommonView for replies to mIOrderPresenter only; the other two presenters report to
 * the anonymous views declared at the end of the class.
 */
public class OrderDetailActivity extends BaseActivity implements ICommonView<EmptyBean> {
    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.tx_pay_way)
    TextView tx_pay_way;

    @BindView(R.id.page_order_detail)
    RelativeLayout page_order_detail;
    @BindView(R.id.order_status_list_page)
    RelativeLayout order_status_list_page;


    @BindView(R.id.btn_order_detail)
    TextView btn_order_detail;
    @BindView(R.id.btn_order_status)
    TextView btn_order_status;
    @BindView(R.id.bottom_line_order_detail)
    View bottom_line_order_detail;
    @BindView(R.id.bottom_line_order_status)
    View bottom_line_order_status;


    @BindView(R.id.tx_order_status)
    TextView tx_order_status;
    @BindView(R.id.tx_goods_total_price)
    TextView tx_goods_total_price;
    @BindView(R.id.tx_total_price)
    TextView tx_total_price;
    @BindView(R.id.tx_make_order_time)
    TextView tx_make_order_time;

    @BindView(R.id.tx_recipients)
    TextView tx_recipients;
    @BindView(R.id.tx_phone_number)
    TextView tx_phone_number;
    @BindView(R.id.txt_address)
    TextView txt_address;
    @BindView(R.id.tx_order_number)
    TextView tx_order_number;

    @BindView(R.id.handle_make_invoice)
    LinearLayout handle_make_invoice;
    @BindView(R.id.handle_cancel_order)
    LinearLayout handle_cancel_order;

    @BindView(R.id.btn_make_invoice)
    TextView btn_make_invoice;
    @BindView(R.id.order_status_action)
    TextView order_status_action;
    /**
     * The order on screen, read from the intent and then altered in place by status changes; when
     * the extra is absent it stays null and init leaves the page unfilled.
     */
    private Order mOrder;


    @BindView(R.id.ll_goods_list)
    LinearLayout ll_goods_list;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    private OrderStatusHistoryListAdapter mOrderStatusHistoryListAdapter ;
    /**
     * The three presenters share one type and differ only in callback view and callback type, so a
     * reply is routed by which presenter sent the request: this activity, the history view or the
     * cancel view.
     */
    private IOrderPresenter mIOrderPresenter ;
    private IOrderPresenter mIOrderStatusPresenter;
    private IOrderPresenter mCancelIOrderPresenter;


    @Override
    protected void preCreate() {
        super.preCreate();
        Intent intent = getIntent();
        if(intent!=null){
            // The order arrives as a Serializable extra under the key INTENT_FLAG_OBJ.
            mOrder = (Order)intent.getSerializableExtra("INTENT_FLAG_OBJ");
        }
    }


    /*****************************************************按钮事件*********************************************************/

    @OnClick({R.id.btn_order_detail})
    public void selectOrderDetailTab(){
        // The selected tab gets light_blue text and a visible underline and only its page stays
        // visible; selectOrderStatusTab applies the mirror image of these six settings.
        btn_order_detail.setTextColor(getResources().getColor(R.color.light_blue));
        btn_order_status.setTextColor(getResources().getColor(R.color.light_black6));

        bottom_line_order_detail.setVisibility(View.VISIBLE);
        bottom_line_order_status.setVisibility(View.GONE);

        page_order_detail.setVisibility(View.VISIBLE);
        order_status_list_page.setVisibility(View.GONE);

    }

    @OnClick({R.id.btn_order_status})
    public void selectOrderStatusTab(){
        btn_order_detail.setTextColor(getResources().getColor(R.color.light_black6));
        btn_order_status.setTextColor(getResources().getColor(R.color.light_blue));

        bottom_line_order_detail.setVisibility(View.GONE);
        bottom_line_order_status.setVisibility(View.VISIBLE);

        page_order_detail.setVisibility(View.GONE);
        order_status_list_page.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.btn_cancel_order})
    public void cancelOrder(){
        // This request goes through mCancelIOrderPresenter, so its result reaches
        // cancelOrderICommonView, not this activity's success(EmptyBean).
        mCancelIOrderPresenter.updateOrderStatus(mOrder.getOrderId(),60);
        // The dialog is dismissed only by the cancel view's failure path; on success that view
        // finishes the activity instead.
        showProgressDialog();
    }

    @OnClick({R.id.btn_pay_now})
    public void payNow(){
        // Hands the order id, the total amount and the item quantity summed by getGoodsCount to
        // the pay screen.
        MallJumpManager.jumpToPay(0,OrderDetailActivity.this,
                mOrder.getOrderId(),mOrder.getTotalAmount(),getGoodsCount(),0);
    }

    @OnClick({R.id.btn_make_invoice})
    public void makeInvoice(){
        // Passes the whole order with REQUEST_CODE_MAKE_INVOICE; onActivityResult checks only code
        // 1008, so this result does not change the page.
        MineJumpManager.jumpToMakeInvoice(0,OrderDetailActivity.this, mOrder,BaseConstants.REQUEST_CODE_MAKE_INVOICE);
    }

    @OnClick({R.id.order_status_action})
    public void statusAction(){
       // Status 30 asks the server to move the order to 40, with the reply handled by
       // success(EmptyBean); status 40 opens the comment screen with request code 1008, which
       // onActivityResult watches; any other id does nothing.
       switch(mOrder.getStatusId()){
           case 30: //待收货
               mIOrderPresenter.updateOrderStatus(mOrder.getOrderId(),40);
               showProgressDialog();
               break;

           case 40: //待评价
               MallJumpManager.jumpToOrderComment(0,OrderDetailActivity.this,mOrder,1008);
               break;
       }
    }
    /*****************************************************更新页面*********************************************************/

    public void updateView(){
        // Redraws from mOrder and is called again after a status change; when the address is null,
        // or the pay way is not 10, 20 or 30, those fields keep their earlier text.
        if(mOrder!=null) {
            // Both price lines show the same total with a ¥ prefix, e.g. an amount of 128.5 shows
            // as ¥128.5.
            tx_goods_total_price.setText("¥" + mOrder.getTotalAmount());
            tx_total_price.setText("¥" + mOrder.getTotalAmount());

            tx_make_order_time.setText(mOrder.getCreateTime());

            tx_order_number.setText("订单编号: "+mOrder.getOrderId());

            if ("10".equals(mOrder.getPayWay())) {
                tx_pay_way.setText("银行卡支付");
            } else if ("20".equals(mOrder.getPayWay())) {
                tx_pay_way.setText("微信支付");
            } else if ("30".equals(mOrder.getPayWay())) {
                tx_pay_way.setText("支付宝支付");
            }

            Address address = mOrder.getAddress();
            if (address != null) {
                tx_recipients.setText(address.getContact());
                tx_phone_number.setText(address.getPhone());
                txt_address.setText(address.getAddress());
            }

            // Each known status sets its label and picks whether the invoice row or the cancel row
            // shows; status 10 leaves order_status_action as it was, and an unknown id changes
            // nothing here.
            switch (mOrder.getStatusId()) {

                case 10: //待付款
                    tx_order_status.setText("待付款");
                    handle_make_invoice.setVisibility(View.GONE);
                    handle_cancel_order.setVisibility(View.VISIBLE);

                    break;
                case 20: //待发货
                    tx_order_status.setText("待发货");
                    handle_make_invoice.setVisibility(View.VISIBLE);
                    handle_cancel_order.setVisibility(View.GONE);

                    order_status_action.setVisibility(View.GONE);
                    break;
                case 30: //待收货
                    tx_order_status.setText("待收货");
                    handle_make_invoice.setVisibility(View.VISIBLE);
                    handle_cancel_order.setVisibility(View.GONE);

                    // Clicking this button runs the status 30 branch of statusAction, which sends
                    // the move to 40.
                    order_status_action.setText("确认收货");
                    order_status_action.setVisibility(View.VISIBLE);

                    break;
                case 40: //待评价
                    tx_order_status.setText("待评价");
                    handle_make_invoice.setVisibility(View.VISIBLE);
                    handle_cancel_order.setVisibility(View.GONE);

                    order_status_action.setText("用户评价");
                    order_status_action.setVisibility(View.VISIBLE);
                    break;
                case 50: //完成
                    tx_order_status.setText("完成");
                    handle_make_invoice.setVisibility(View.VISIBLE);
                    handle_cancel_order.setVisibility(View.GONE);

                    order_status_action.setVisibility(View.GONE);
                    break;


            }
        }

    }

    @Override
    protected int setRootView() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void init() {
        title_bar.setTitle("订单详情");

        //清空
        if(ll_goods_list.getChildCount()>0){
            ll_goods_list.removeAllViews();
        }
        /*********************************建立 物流信息Adapter**************************************/
        recycler_view.setLayoutManager(new LinearLayoutManager(OrderDetailActivity.this, LinearLayoutManager.VERTICAL, false));
        // The history adapter starts with no data; it is filled later when
        // orderStatusHistoryICommonView receives the list.
        mOrderStatusHistoryListAdapter = new OrderStatusHistoryListAdapter();
        recycler_view.setAdapter(mOrderStatusHistoryListAdapter);


        // Passing this binds replies to the confirm-receipt request to success(EmptyBean) and
        // onFailure of this activity.
        mIOrderPresenter = new OrderPresenterImpl(OrderDetailActivity.this,this, OrderPresenterImpl.CALLBACK_TYPE_EMPTY);
        mIOrderStatusPresenter = new OrderPresenterImpl(OrderDetailActivity.this,orderStatusHistoryICommonView, OrderPresenterImpl.CALLBACK_TYPE_ORDER_STATUS_LIST);
        mCancelIOrderPresenter = new OrderPresenterImpl(OrderDetailActivity.this,cancelOrderICommonView, OrderPresenterImpl.CALLBACK_TYPE_EMPTY);

        if(mOrder!=null) {
            // One ItemOrderGoods row is added per order line, in list order; a null or empty list
            // leaves the goods area empty, but updateView still runs.
            List<OrderDetail> orderDetailList = mOrder.getOrderDetailList();
            if(orderDetailList!=null&&orderDetailList.size()>0){
                int goodsCount = 0;
                for(OrderDetail orderDetail:orderDetailList){
                    ItemOrderGoods itemOrderGoods = new ItemOrderGoods(OrderDetailActivity.this);
                    itemOrderGoods.update(orderDetail);

                    goodsCount+= orderDetail.getAmount();
                    ll_goods_list.addView(itemOrderGoods);
                }
            }
            updateView();
        }
    }

    /**
     * Sums the quantity of every order line, e.g. lines with amounts 2 and 3 give 5; a null or
     * empty list gives 0. Needs mOrder to be set.
     */
    private int getGoodsCount(){
        int goodsCount = 0;
        List<OrderDetail> orderDetailList = mOrder.getOrderDetailList();
        if(orderDetailList!=null&&orderDetailList.size()>0){
            for(OrderDetail orderDetail:orderDetailList){
                goodsCount+= orderDetail.getAmount();
            }
        }
        return goodsCount;
    }

    @Override
    protected void loadData() {
        // The history list is delivered to orderStatusHistoryICommonView, not to this activity;
        // the call reads mOrder, so it needs the order to be set.
        mIOrderStatusPresenter.getOrderStatusHistory(mOrder.getOrderId());
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 评价成功后订单已完成
        if (requestCode == 1008 && resultCode == RESULT_OK) {
            // Setting status 50 and redrawing shows the invoice row and hides the action button
            // without a reload.
            mOrder.setStatusId(50);
            updateView();
        }
    }

    @Override
    public void onFailure(String msg) {
        // The request's callback has already shown the server's message.
        disMissProgressDialog();
    }

    @Override
    public void success(List<EmptyBean> bean) {
    }

    @Override
    public void success(EmptyBean bean) {
        // Reply to the 30 to 40 update from statusAction. The broadcast lets other screens
        // refresh, and the order is then updated locally without reloading: the status label, the
        // action text and the status id.
        disMissProgressDialog();
        sendBroadcast(new Intent("BROADCAST_ORDER_STATUS_CHANGE"));
        MessageUtils.showCenterToast(OrderDetailActivity.this,"确定成功");
        tx_order_status.setText("待评价");
        order_status_action.setText("用户评价");
        // Only the id changes and updateView is not called; the invoice and cancel rows need no
        // change, since statuses 30 and 40 give them the same visibility.
        mOrder.setStatusId(40);
    }


    /************************************* 物流信息 *********************************************/
    private ICommonView<OrderStatusHistory> orderStatusHistoryICommonView = new ICommonView<OrderStatusHistory>() {
        @Override
        public void success(List<OrderStatusHistory> list) {
            // list.size() requires a non-null list from the presenter.
            Log.d(TAG, "#####orderStatusHistoryICommonView  list.size()########"+list.size());
            mOrderStatusHistoryListAdapter.setDataList(list);
        }

        @Override
        public void success(OrderStatusHistory bean) {
        }

        @Override
        public void onFailure(String msg) {

        }
    };


     /************************************* 取消订单 *********************************************/
     private ICommonView<EmptyBean> cancelOrderICommonView = new ICommonView<EmptyBean>() {
         @Override
         public void success(List<EmptyBean> list) {

         }

         @Override
         public void success(EmptyBean bean) {
             // Other screens are told of the change, then this screen closes without dismissing
             // the progress dialog first.
             sendBroadcast(new Intent("BROADCAST_ORDER_STATUS_CHANGE"));
             MessageUtils.showCenterToast(OrderDetailActivity.this,"取消成功");
             finish();
         }

         @Override
         public void onFailure(String msg) {
             // Only the dialog is cleared; the screen stays open with the order unchanged.
             disMissProgressDialog();
         }
     };

}
