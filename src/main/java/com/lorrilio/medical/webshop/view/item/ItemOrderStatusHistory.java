package com.lorrilio.medical.webshop.view.item;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvivel.basemodule.base.widget.BaseItem;
import com.lorrilio.medical.R;
import com.lorrilio.medical.appointment.bean.ApmStatusHistory;
import com.lorrilio.medical.webshop.bean.OrderStatusHistory;

/**
 * Timeline row for one status change. The same view renders both order history and appointment
 * history.
 */
public class ItemOrderStatusHistory extends BaseItem
{
    @BindView(R.id.line_top)
    View line_top;

    @BindView(R.id.line_bottom)
    View line_bottom;

    @BindView(R.id.tx_order_status_step)
    TextView tx_order_status_step;

    @BindView(R.id.tx_order_change_time)
    TextView tx_order_change_time;

    @BindView(R.id.tx_order_status_hint)
    TextView tx_order_status_hint;

    @BindView(R.id.tx_order_status_title)
    TextView tx_order_status_title;

    public ItemOrderStatusHistory(Context context) {
        super(context);
    }

    @Override
    protected int setRootView() {
        return R.layout.item_order_status_history;
    }

    @Override
    protected void init() {
    }

    /**
     * position is zero-based, and totalCount is the number of rows.
     */
    public void update(OrderStatusHistory orderStatusHistory, int position, int totalCount){
        // The connector lines are made invisible, not gone, so the step label keeps its place.
        // With totalCount 1, both lines hide.
        if(position == 0){
            line_top.setVisibility(View.INVISIBLE);
        }
        else{
            line_top.setVisibility(View.VISIBLE);
        }

        if(position == totalCount -1){
            line_bottom.setVisibility(View.INVISIBLE);
        }
        else{
            line_bottom.setVisibility(View.VISIBLE);
        }

        // The step label is one-based, so position 0 shows "1".
        tx_order_status_step.setText(String.valueOf(position+1));

        // A null entry still sets the lines and step number but leaves time, title and hint as
        // they were.
        if(orderStatusHistory != null)
        {
            tx_order_change_time.setText(orderStatusHistory.getChangeTime());

            // Integer.valueOf throws NumberFormatException on a null or non-numeric status id.
            int status = Integer.valueOf(orderStatusHistory.getStatusid());

            // Codes without a case set neither title nor hint, so both keep their earlier text.
            switch (status){
                case 10:
                    tx_order_status_title.setText("提交订单，待付款");
                    tx_order_status_hint.setText("订单编号："+orderStatusHistory.getOrderId());
                    break;
                case 20:
                    tx_order_status_title.setText("待发货");
                    tx_order_status_hint.setText("您的订单已支付完成，等待卖家发货");
                    break;
                case 30:
                    tx_order_status_title.setText("待收货");
                    tx_order_status_hint.setText("您的订单已发货，请注意查收");
                    break;
                case 40:
                    tx_order_status_title.setText("待评价");
                    tx_order_status_hint.setText("您的订单已签收");
                    break;
                case 50:
                        tx_order_status_title.setText("完成");
                        tx_order_status_hint.setText("您的订单已完成");
                        break;
            }
        }
    }

    public void updateApm(ApmStatusHistory apmStatusHistory, int position, int totalCount){
        if(position == 0){
            line_top.setVisibility(View.INVISIBLE);
        }
        else{
            line_top.setVisibility(View.VISIBLE);
        }

        if(position == totalCount -1){
            line_bottom.setVisibility(View.INVISIBLE);
        }
        else{
            line_bottom.setVisibility(View.VISIBLE);
        }

        tx_order_status_step.setText(String.valueOf(position+1));

        if(apmStatusHistory != null)
        {
            tx_order_change_time.setText(apmStatusHistory.getChangeTime());

            // Appointment codes run from 10 to 40 and map to different texts than the order codes
            // 10 to 50 above.
            int status = Integer.valueOf(apmStatusHistory.getStatusId());

            switch (status){
                case 10:
                    tx_order_status_title.setText("您的预约已提交，待确定");
                    tx_order_status_hint.setText("预约号："+apmStatusHistory.getAppointmentId());
                    break;
                case 20:
                    tx_order_status_title.setText("待服务");
                    tx_order_status_hint.setText("您的预约已确认完成，等待服务");
                    break;
                case 30:
                    tx_order_status_title.setText("待评价");
                    tx_order_status_hint.setText("您的预约已完成");
                    break;
                case 40:
                    tx_order_status_title.setText("完成");
                    tx_order_status_hint.setText("您的预约服务项目已完成评价");
                    break;
            }
        }
    }


}
