/*
 * Shows the user's cards, one row per Card in mDataList with no top rows. Each row combines the
 * card's number, status, kind, expiry and usage count with details of its goods and of its
 * patient. Tapping a row opens the goods card detail for that card's goods. The holder keeps the
 * card it was last bound to, and the click listener reads it when the tap happens.
 */
package com.lorrilio.medical.mine.view.adapter;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.finalteam.toolsfinal.StringUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelvivel.basemodule.base.adapter.BaseRvAdapter;
import com.pelvivel.basemodule.base.application.BaseConstants;
import com.pelvivel.basemodule.base.common.bean.Card;
import com.pelvivel.basemodule.base.widget.BaseItem;
import com.lorrilio.medical.R;
import com.lorrilio.medical.utils.MallJumpManager;

public class MyCardRecyclerViewAdapter extends BaseRvAdapter<RecyclerView.ViewHolder, BaseItem, Card> {

    public MyCardRecyclerViewAdapter() {
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final ViewHolder vh = (ViewHolder) holder;

        // Stored so that the click listener and toString use the card this holder now shows, not
        // one captured at an earlier bind.
        vh.mItem = mDataList.get(position);

        vh.tx_card_number.setText(mDataList.get(position).getCardNumber());

        vh.tx_card_status.setText(mDataList.get(position).getStatusText());

        // The goods title, price and cover are set only when the card has goods, and cleared
        // otherwise, so a reused holder does not keep the previous card's values.
        if (mDataList.get(position).getGood() != null) {
            vh.tx_good_title.setText(mDataList.get(position).getGood().getName());
            // The price gets a yen sign prefix and, when a unit is present, a slash and the unit:
            // price 99 with unit "box" gives "¥ 99/box", and with no unit it gives "¥ 99".
            String price = "¥ " + mDataList.get(position).getGood().getPrice();
            if (!StringUtils.isEmpty(mDataList.get(position).getGood().getUnit())) {
                price = price + "/" + mDataList.get(position).getGood().getUnit();
            }
            vh.tx_good_price.setText(price);
            //  产品封面图片
            if (mDataList.get(position).getGood().getPictureList() != null
                    && mDataList.get(position).getGood().getPictureList().size() > 0) {
                if (!TextUtils.isEmpty(mDataList.get(position).getGood().getPictureList().get(0).getPictureURL())) {
                    Uri uri = Uri.parse(mDataList.get(position).getGood().getPictureList().get(0).getPictureURL());
                    vh.img_shop_pic.setImageURI(uri);
                }
            }
        } else {
            vh.tx_good_title.setText("");
            vh.tx_good_price.setText("");
            vh.img_shop_pic.setImageURI((Uri) null);
        }

        vh.tx_card_type.setText(mDataList.get(position).getCardKind());
        // Wraps a fixed validity label and the expiry date in parentheses.
        vh.tx_card_exp.setText("(" + "有效期 " + mDataList.get(position).getExpdate() + ")");
        // Shows usage as used over total, so 2 of 10 uses gives "(2/10)".
        vh.tx_card_times.setText("(" + mDataList.get(position).getUsedTimes() + "/" + mDataList.get(position).getTotalUseTimes() + ")");

        if (mDataList.get(position).getPatient() != null) {

            // The info line joins the name, the sex label and the relation name, separated by two
            // spaces each.
            String pInfo = mDataList.get(position).getPatient().getPatientName();
            // Only sex 1 shows 男, and every other value, or none, shows 女.
            if (Integer.valueOf(BaseConstants.SEX_MALE).equals(mDataList.get(position).getPatient().getPatientSex())) {
                pInfo = pInfo + "  " + "男";
            } else {
                pInfo = pInfo + "  " + "女";
            }

            // Without a relation the line ends after the sex label.
            if (mDataList.get(position).getPatient().getRelation() != null) {
                pInfo = pInfo + "  " + mDataList.get(position).getPatient().getRelation().getRelationName();
            }

            vh.tx_card_patient_info.setText(pInfo);
        } else {
            // Cleared so a reused holder does not show another card's patient.
            vh.tx_card_patient_info.setText("");
        }


        // Reads vh.mItem at tap time, so it passes the goods of the card shown now, which may be
        // null when that card has none; the context must be an Activity for the cast.
        vh.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MallJumpManager.jumpToGoodsCardDetail(0, (Activity) v.getContext(), vh.mItem.getGood(), BaseConstants.ENTRANCE_TYPE_APPOINTMENT);
            }
        });

    }

    @Override
    protected int getTopItemCount() {
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView tx_card_number;
        public final TextView tx_card_status;
        public final TextView tx_good_title;
        public final TextView tx_good_price;
        public final TextView tx_card_type;
        public final TextView tx_card_exp;
        public final TextView tx_card_times;
        public final TextView tx_card_patient_info;

        public final SimpleDraweeView img_shop_pic;


        /**
         * Set on every bind and null until the first one.
         */
        public Card mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;

            tx_card_number = (TextView) view.findViewById(R.id.tx_card_number);
            tx_card_type = (TextView) view.findViewById(R.id.tx_card_type);
            tx_card_status = (TextView) view.findViewById(R.id.tx_card_status);
            tx_good_title = (TextView) view.findViewById(R.id.tx_good_title);
            tx_card_exp = (TextView) view.findViewById(R.id.tx_card_exp);
            tx_good_price = (TextView) view.findViewById(R.id.tx_good_price);
            tx_card_times = (TextView) view.findViewById(R.id.tx_card_times);
            tx_card_patient_info = (TextView) view.findViewById(R.id.tx_card_patient_info);

            img_shop_pic = (SimpleDraweeView) view.findViewById(R.id.img_shop_pic);
        }

        @Override
        public String toString() {
            // Expects mItem to have been set by a bind first.
            return super.toString() + " '" + mItem.toString() + "'";
        }
    }
}
