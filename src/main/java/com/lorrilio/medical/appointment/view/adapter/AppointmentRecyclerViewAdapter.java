/*
 * Lists appointments. Each row shows the appointment id, a status label, the card's goods name and
 * price, the card kind and a patient summary. The mode passed to the constructor only decides
 * where a tap on a row leads. In archive mode the tap opens a web page for the appointment's
 * health record. In any other mode, including the default 0 left by the no-argument constructor,
 * it opens the appointment detail screen.
 */
package com.lorrilio.medical.appointment.view.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.finalteam.toolsfinal.StringUtils;

import com.ciwong.libs.utils.CWSys;
import com.pelvivel.basemodule.base.adapter.BaseRvAdapter;
import com.pelvivel.basemodule.base.application.BaseConstants;
import com.pelvivel.basemodule.base.common.bean.Appointment;
import com.pelvivel.basemodule.base.network.BaseApi;
import com.pelvivel.basemodule.base.widget.BaseItem;
import com.lorrilio.medical.R;
import com.lorrilio.medical.utils.AppointmentJumpManager;
import com.lorrilio.medical.utils.MallJumpManager;

/**
 * des:预约记录adapter
 */
public class AppointmentRecyclerViewAdapter extends BaseRvAdapter<RecyclerView.ViewHolder, BaseItem, Appointment> {
    public final static int MODE_DANGAN_LIST = 1;//档案list
    public final static int MODE_APP_LIST = 2;//预约list
    private int mMode;

    public AppointmentRecyclerViewAdapter(int mode) {
        this.mMode = mode;
    }

    public AppointmentRecyclerViewAdapter() {
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false so that RecyclerView can add it to the list
        // itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_appointment_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final ViewHolder vh = (ViewHolder) holder;

        if (vh != null) {
            vh.update(getDataList().get(position));
        }


        vh.mItem = mDataList.get(position);
        vh.tx_app_number.setText("" + mDataList.get(position).getAppointmentId());

        String status = "";
        // Status ids map to the pager's tab titles: 10 to index 0, 20 to 1, 30 to 2 and 40 to 3.
        // Any other id leaves the label empty. For example, statusId 30 shows the third title.
        if (10 == mDataList.get(position).getStatusId()) {
            status = MyAppointmentListMainPagerAdapter.mTitle[0];
        } else if (20 == mDataList.get(position).getStatusId()) {
            status = MyAppointmentListMainPagerAdapter.mTitle[1];
        }
        if (30 == mDataList.get(position).getStatusId()) {
            status = MyAppointmentListMainPagerAdapter.mTitle[2];
        }
        if (40 == mDataList.get(position).getStatusId()) {
            status = MyAppointmentListMainPagerAdapter.mTitle[3];
        }

        vh.tx_app_status.setText(status);

        // When there are no goods, both text fields are cleared so that a recycled row does not
        // keep the previous appointment's text.
        if (mDataList.get(position).getCard().getGood() != null) {
            vh.tx_good_title.setText(
                    mDataList.get(position).getCard().getGood().getName());

            // With price 120 and unit 次 the text is "¥ 120/次"; with an empty unit it is "¥ 120".
            String price = "¥ " + mDataList.get(position).getCard().getGood().getPrice();
            if (!StringUtils.isEmpty(mDataList.get(position).getCard().getGood().getUnit())) {
                price = price + "/" + mDataList.get(position).getCard().getGood().getUnit();
            }
            vh.tx_good_price.setText(
                    price);
        } else {
            vh.tx_good_title.setText("");
            vh.tx_good_price.setText("");
        }

        // Unlike goods and patient, the card is read without a null check, so every appointment
        // must have a card.
        vh.tx_card_type.setText(mDataList.get(position).getCard().getCardKind());

        if (mDataList.get(position).getCard().getPatient() != null) {
            String pInfo = mDataList.get(position).getCard().getPatient().getPatientName();

            // 1 shows male and any other value, or none, shows female.
            if (Integer.valueOf(BaseConstants.SEX_MALE).equals(mDataList.get(position).getCard().getPatient().getPatientSex())) {
                pInfo = pInfo + "  男";
            } else {
                pInfo = pInfo + "  女";
            }

            // When a relation is present, the text reads name, sex and then relation name, with
            // two spaces between each part.
            if (mDataList.get(position).getCard().getPatient().getRelation() != null) {
                pInfo = pInfo + "  " + mDataList.get(position).getCard().getPatient().getRelation().getRelationName();
            }
            vh.tx_patient_info.setText(pInfo);
        } else {
            // Cleared for the same recycling reason as the goods fields.
            vh.tx_patient_info.setText("");
        }


        // The listener reads vh.mItem when the tap happens instead of capturing the position, so
        // it acts on whichever appointment the holder shows at that moment.
        vh.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (MODE_DANGAN_LIST == mMode) {
                    // The appointment id is added to the base URL, and the token stored under
                    // SHARE_KEY_LOGIN_USER_TOKEN is joined with "&", so the id goes into the query
                    // string.
                    String url = BaseApi.USER_APP_HEALTH_DETAIL_URL + vh.mItem.getAppointmentId() + "&token=" + CWSys.getSharedString("SHARE_KEY_LOGIN_USER_TOKEN");
                    // Casting the view's context to Activity requires the list to be shown in an
                    // Activity context.
                    MallJumpManager.jumpToCommonWebViewDetail(0, (Activity) v.getContext(), url, "档案详情");
                } else {
                    AppointmentJumpManager.jumpToAppointmentDetail(0, (Activity) v.getContext(), vh.mItem, 0);
                }

            }
        });
    }

    @Override
    protected int getTopItemCount() {
        return 0;
    }

    /**
     * Looks up the row's text views once per inflated row so that binding does not repeat the
     * findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView tx_app_number;
        public final TextView tx_card_type;
        public final TextView tx_app_status;
        public final TextView tx_good_title;
        public final TextView tx_good_price;
        public final TextView tx_patient_info;

        public final View mView;
        /**
         * The appointment the row currently shows; it is set on every bind and read by the click
         * listener.
         */
        public Appointment mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            tx_app_number = (TextView) view.findViewById(R.id.tx_app_number);
            tx_card_type = (TextView) view.findViewById(R.id.tx_card_type);
            tx_app_status = (TextView) view.findViewById(R.id.tx_app_status);
            tx_good_title = (TextView) view.findViewById(R.id.tx_good_title);
            tx_good_price = (TextView) view.findViewById(R.id.tx_good_price);
            tx_patient_info = (TextView) view.findViewById(R.id.tx_patient_info);
        }

        public void update(Appointment item) {
            mItem = item;

        }


        @Override
        public String toString() {
            // Throws if called before any bind, because mItem starts out null.
            return super.toString() + " '" + mItem.toString() + "'";
        }
    }
}
