/*
 * Renders one order as a list row: update fills price, goods count, status text and two action
 * buttons from an Order, and a nested RecyclerView lists its detail lines. Taps on the status
 * button branch on the status id to pay, confirm receipt through IOrderPresenter, or open the
 * review screen, while the invoice button and the row itself open other screens. Confirming
 * receipt shows a progress dialog that success or onFailure closes, and success broadcasts
 * BROADCAST_ORDER_STATUS_CHANGE. update should run before any tap, since the handlers work on
 * mOrder.
 */
package com.lorrilio.medical.mine.view.item;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvivel.basemodule.base.application.BaseConstants;
import com.pelvivel.basemodule.base.common.bean.EmptyBean;
import com.pelvivel.basemodule.base.common.bean.Order;
import com.pelvivel.basemodule.base.common.bean.OrderDetail;
import com.pelvivel.basemodule.base.common.interf.ICommonView;
import com.pelvivel.basemodule.base.utils.MessageUtils;
import com.pelvivel.basemodule.base.widget.BaseItem;
import com.lorrilio.medical.R;
import com.lorrilio.medical.mine.view.adapter.OrderStatusListSubAdapter;
import com.lorrilio.medical.utils.MallJumpManager;
import com.lorrilio.medical.utils.MineJumpManager;
import com.lorrilio.medical.webshop.presenter.IOrderPresenter;
import com.lorrilio.medical.webshop.presenter.OrderPresenterImpl;

import java.util.List;

/**
 * 描述：订单状态 item
 */

public class ItemOrderStatus extends BaseItem implements ICommonView<EmptyBean> {
    @BindView(R.id.tx_order_status)
    TextView tx_order_status;

    @BindView(R.id.tx_good_price)
    TextView tx_good_price;

    @BindView(R.id.tx_goods_count)
    TextView tx_goods_count;

    @BindView(R.id.btn_make_invoice)
    TextView btn_make_invoice;

    @BindView(R.id.btn_order_status)
    TextView btn_order_status;

    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;

    private OrderStatusListSubAdapter mOrderStatusListSubAdapter;

    /**
     * Set only by update; may be null if update was given null.
     */
    private Order mOrder;

    private IOrderPresenter mIOrderPresenter;
    public ItemOrderStatus(Context context) {
        super(context);
    }

    @Override
    protected int setRootView() {
        return R.layout.item_order_status;
    }

    @Override
    protected void init() {
        // getContext() must be an Activity, here and in every click handler, or the cast throws
        // ClassCastException.
        mIOrderPresenter = new OrderPresenterImpl((Activity) getContext(), this, OrderPresenterImpl.CALLBACK_TYPE_EMPTY);
        mOrderStatusListSubAdapter = new OrderStatusListSubAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mOrderStatusListSubAdapter);
    }

    public void update(Order order) {
        mOrder = order;
        // A null order changes nothing on screen.
        if (mOrder != null) {
            tx_good_price.setText("¥"+mOrder.getTotalAmount());
            // 200: invoice already issued
            if (mOrder.getInvoiceStatus() == 200){
                btn_make_invoice.setVisibility(View.GONE);
            }else{
                btn_make_invoice.setVisibility(View.VISIBLE);
            }
            // Runs after the invoice check, so status 10 hides the invoice button whatever its
            // invoice status; ids outside 10 to 50 keep the previous status text and button.
            switch (mOrder.getStatusId()) {
                // Labels: 10 awaiting payment with a pay-now button, 20 awaiting shipment, 30
                // awaiting receipt with confirm receipt, 40 awaiting review with a review button,
                // 50 complete.
                case 10:
                    tx_order_status.setText("待付款");
                    btn_order_status.setVisibility(View.VISIBLE);
                    btn_order_status.setText("立即支付");
                    btn_make_invoice.setVisibility(View.GONE);
                    break;

                case 20:
                    tx_order_status.setText("待发货");
                    btn_order_status.setVisibility(View.GONE);
                    break;
                case 30:
                    tx_order_status.setText("待收货");
                    btn_order_status.setVisibility(View.VISIBLE);
                    btn_order_status.setText("确认收货");
                    break;
                case 40:
                    tx_order_status.setText("待评价");
                    btn_order_status.setVisibility(View.VISIBLE);
                    btn_order_status.setText("用户评价");
                    break;
                case 50:
                    tx_order_status.setText("完成");
                    btn_order_status.setVisibility(View.GONE);
                    break;
            }
            // The count sums each detail's amount rather than counting lines: amounts 2 and 3 show
            // 共计5件商品, five items in all. A null or empty list leaves the adapter and count text as
            // they were.
            List<OrderDetail> orderDetailList=mOrder.getOrderDetailList();
            if (orderDetailList!=null && orderDetailList.size()>0){
                mOrderStatusListSubAdapter.setDataList(orderDetailList);
                int count=0;
                for (OrderDetail orderDetail:orderDetailList){
                    count+=orderDetail.getAmount();
                }
                tx_goods_count.setText("共计"+count+"件商品");
            }
        }
    }

    @OnClick(R.id.btn_order_status)
    public void orderStatusToJump() {
        // Statuses 20 and 50 do nothing; update hides the button for both.
        switch (mOrder.getStatusId()) {
            case 10:
                // Request code 0 is what the host activity sees in onActivityResult when payment
                // returns.
                MallJumpManager.jumpToPay(0,(Activity) getContext(), mOrder.getOrderId(), mOrder.getTotalAmount(), getGoodsCount(),0);
                break;

            case 20:
                break;
            case 30:
                // Asks to move the order from 30 to 40; the dialog is closed in success or
                // onFailure.
                mIOrderPresenter.updateOrderStatus(mOrder.getOrderId(), 40);
                showProgressDialog();
                break;
            case 40:
                MallJumpManager.jumpToOrderComment(0,(Activity) getContext(), mOrder,0);
                break;
            case 50:
                break;
        }
    }

    @OnClick(R.id.btn_make_invoice)
    public void makeInvoice() {
        MineJumpManager.jumpToMakeInvoice(0,(Activity) getContext(), mOrder, BaseConstants.REQUEST_CODE_MAKE_INVOICE);
    }

    @OnClick(R.id.root_item_order_status)
    public void checkOrderDetail() {
        MallJumpManager.jumpToOrderDetail(0,(Activity) getContext(), mOrder);
    }

    @Override
    public void onFailure(String msg) {
        disMissProgressDialog();
    }

    @Override
    public void success(List<EmptyBean> list) {

    }

    @Override
    public void success(EmptyBean object) {
        disMissProgressDialog();
        // The row's own views are not changed here; any refresh depends on receivers of this
        // broadcast.
        getContext().sendBroadcast(new Intent("BROADCAST_ORDER_STATUS_CHANGE"));
        MessageUtils.showCenterToast(getContext(), "确定成功");
    }

    private int getGoodsCount() {
        // Same sum as in update, taken from mOrder rather than the count text; 0 for a null or
        // empty list.
        int count=0;
        List<OrderDetail> orderDetailList=mOrder.getOrderDetailList();
        if (orderDetailList!=null && orderDetailList.size()>0){
           for (OrderDetail orderDetail:orderDetailList){
               count+=orderDetail.getAmount();
           }
        }
        return count;
    }
}
