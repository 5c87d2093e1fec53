/*
 * Feeds the home page list: three fixed rows come first (a banner, a row of entry buttons and a
 * horizontal service strip), then one question row per item in the data list. getItemViewType
 * picks the row kind by position alone. onCreateViewHolder builds the matching custom view, and
 * onBindViewHolder fills it, reading each question from mDataList at position minus three. Taps on
 * the entry buttons are not handled here; they are posted on the default EventBus as
 * MessageEventBus objects carrying the clicked view's id.
 */
package com.lorrilio.medical.home.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.pelvivel.basemodule.base.adapter.BaseRvAdapter;
import com.lorrilio.medical.R;
import com.lorrilio.medical.answer.bean.Question;
import com.lorrilio.medical.home.bean.MessageEventBus;
import com.lorrilio.medical.home.view.item.ItemAdvertisement;
import com.lorrilio.medical.home.view.item.ItemSlowDisease;
import com.lorrilio.medical.widget.ItemQa;

import org.greenrobot.eventbus.EventBus;

public class HomePageAdapter extends BaseRvAdapter<RecyclerView.ViewHolder, ItemQa, Question> {

    /**
     * View-type codes returned by getItemViewType; positions 0, 1 and 2 are numerically equal to
     * the first three codes.
     */
    private static final int TYPE_VIEWPAGER = 0;
    private static final int TYPE_APPOINTMENT = 1;
    private static final int TYPE_SLOW_DISEASE_OPTION = 2;
    private static final int TYPE_ANSWER = 3;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing viewType back through getItemViewType leaves it unchanged for all four codes: 0,
        // 1 and 2 map to themselves, and 3 maps to TYPE_ANSWER.
        final int type = getItemViewType(viewType);

        switch (type) {
            case TYPE_VIEWPAGER:
                return new ViewPagerHolder(new ItemAdvertisement(parent.getContext()));
            case TYPE_APPOINTMENT:
                // The entry row is inflated from a layout, while the other rows are custom views
                // built in code.
                return new AppointmentEnHolder(inflate(parent, R.layout.item_type_appointment));
            case TYPE_SLOW_DISEASE_OPTION:
                return new SlowDiseaseOptionHolder(new ItemSlowDisease(parent.getContext()));
            case TYPE_ANSWER:
                return new AnswerHolder(new ItemQa(parent.getContext(), ItemQa.TYPE_HOME_PAGE));
            default:
                throw new IllegalArgumentException("Wrong type!");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final int type = getItemViewType(position);

        // TYPE_APPOINTMENT has no bind step, because its buttons are wired once in the holder
        // constructor and show no data.
        switch (type) {
            case TYPE_VIEWPAGER:
                onBindViewPagerHolder((ViewPagerHolder) viewHolder);
                return;
            case TYPE_SLOW_DISEASE_OPTION:
                onBindSlowDiseaseHolder((SlowDiseaseOptionHolder) viewHolder);
                return;
            case TYPE_ANSWER:
                onBindViewAnswerHolder((AnswerHolder) viewHolder, position);
                return;
            default:
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: position 0 is the banner, 1 the entry buttons and 2 the service strip; position
        // 5 is a question row showing mDataList item 2.
        if (position == 0) {
            return TYPE_VIEWPAGER;
        } else if (position == 1) {
            return TYPE_APPOINTMENT;
        } else if (position == 2) {
            return TYPE_SLOW_DISEASE_OPTION;
        } else {
            return TYPE_ANSWER;
        }
    }

    private void onBindViewPagerHolder(ViewPagerHolder holder) {

    }

    private void onBindViewAnswerHolder(AnswerHolder holder, int position) {
        // Question rows start at position 3, so position 3 shows item 0; when the list is shorter
        // than the row asks for, nothing is bound and the view is left as it was.
        if (mDataList.size() > 0 && position > 2 && (position - 3) < mDataList.size()) {
            holder.mItemQa.update(mDataList.get(position - 3));
        }
    }

    private void onBindSlowDiseaseHolder(SlowDiseaseOptionHolder holder) {
        holder.mItemSlowDisease.update();
    }

    @Override
    protected int getTopItemCount() {
        return 3;
    }

    static class ViewPagerHolder extends RecyclerView.ViewHolder {

        public ViewPagerHolder(ItemAdvertisement v) {
            super(v);
        }

    }

    static class SlowDiseaseOptionHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so that binding can call update without casting itemView.
         */
        ItemSlowDisease mItemSlowDisease;

        public SlowDiseaseOptionHolder(ItemSlowDisease v) {
            super(v);
            mItemSlowDisease = v;
        }
    }

    static class AnswerHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so that binding can call update on the question view directly.
         */
        ItemQa mItemQa;

        public AnswerHolder(ItemQa v) {
            super(v);
            mItemQa = v;
        }
    }

    static class AppointmentEnHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public AppointmentEnHolder(View v) {
            super(v);
            // All four buttons share this holder as their listener, so onClick tells them apart
            // only by view id.
            v.findViewById(R.id.btn_door_exam).setOnClickListener(this);
            v.findViewById(R.id.btn_man_bing).setOnClickListener(this);
            v.findViewById(R.id.btn_shopping_mall).setOnClickListener(this);
            v.findViewById(R.id.btn_traditional_therapy).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            //通过EventBus发送点击事件，交由订阅者处理
            MessageEventBus messageEventBus = new MessageEventBus();
            // The id is sent as the decimal string of the clicked button's resource id, giving one
            // distinct value per button.
            messageEventBus.setId(String.valueOf(v.getId()));
            EventBus.getDefault().post(messageEventBus);
        }

    }
}
