/*
 * Binds a list of Doctor records to rows showing avatar, name, title, section and question point
 * cost, and opens a doctor detail screen when a row is tapped. setDatas fills the adapter's own
 * list, and getItemCount and onBindViewHolder read from that list. setSelectMode decides which
 * request each later tap sends to AnswerJumpManager. Every tap launches from the Activity given at
 * construction.
 */
package com.lorrilio.medical.answer.view.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelvivel.basemodule.base.application.BaseConstants;
import com.pelvivel.basemodule.base.common.bean.Doctor;
import com.pelvivel.basemodule.base.common.bean.Section;
import com.lorrilio.medical.R;
import com.lorrilio.medical.utils.AnswerJumpManager;

import java.util.ArrayList;
import java.util.List;

public class DoctorAdapter extends RecyclerView.Adapter<DoctorAdapter.ViewHolder> {

    /**
     * Owned by the adapter and never replaced. setDatas copies the caller's elements into it, so
     * later changes to the caller's list do not show until setDatas is called again.
     */
    private List<Doctor> datas;
    private Activity activity;
    /**
     * False until setSelectMode(true). It changes only what a row tap sends, not how rows look.
     */
    private boolean mSelectMode;

    public DoctorAdapter(Activity activity) {
        datas = new ArrayList<>();
        this.activity = activity;
    }


    /**
     * Appends to the current list. isClear empties it first. A null list adds nothing, but the
     * list is still redrawn, so a cleared list shows empty.
     */
    public void setDatas(List<Doctor> datas,boolean isClear) {
        if(isClear){
            this.datas.clear();
        }
        if (datas != null) {
            this.datas.addAll(datas);
        }
        notifyDataSetChanged();
    }


    /**
     * Only stores the flag and does not redraw, because no bound view depends on it.
     */
    public void setSelectMode(boolean selectMode) {
        this.mSelectMode = selectMode;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doctor, null));
    }

    @Override
    public void onBindViewHolder(DoctorAdapter.ViewHolder holder, int position) {
        // Rows are recycled, so every view is written on each bind, including in the null-item and
        // null-section branches. Otherwise a row could show the previous doctor's text or image.
        final Doctor item = datas.get(position);
        // A null item yields a null section, so it also falls into the blank-section branch below.
        Section section = item != null ? item.getSection() : null;

        if (item != null) {
            holder.dv_doctor_avatar.setImageURI(item.getImageURL());
            holder.txt_doc_name.setText(TextUtils.isEmpty(item.getRealName()) ? "" : item.getRealName());
            holder.txt_doc_title.setText(TextUtils.isEmpty(item.getDuties()) ? "" : item.getDuties());
            // The cost is appended after a fixed label, so a cost of 5 shows the label followed by
            // 5.
            holder.txt_point.setText("提问消耗积分：" + item.getConsumePoint());
        } else {
            holder.dv_doctor_avatar.setImageURI((String) null);
            holder.txt_doc_name.setText("");
            holder.txt_doc_title.setText("");
            holder.txt_point.setText("");
        }

        if (section != null) {
            holder.txt_doc_section.setText(TextUtils.isEmpty(section.getSectionName()) ? "" : section.getSectionName());
        } else {
            holder.txt_doc_section.setText("");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mSelectMode is read at click time, so setSelectMode takes effect without
                // rebinding rows.
                if (mSelectMode) {
                    // Select mode passes BaseConstants.REQUEST_CODE_SELECT_DOCTOR and the tag
                    // SELECT. Normal mode passes 0 and an empty tag. The item captured at bind
                    // time is sent, and it may be null.
                    AnswerJumpManager.jumpToDoctorDetail(0, activity, BaseConstants.REQUEST_CODE_SELECT_DOCTOR, item, "SELECT");
                } else {
                    AnswerJumpManager.jumpToDoctorDetail(0, activity, 0, item, "");
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txt_doc_name;
        private TextView txt_point;
        private TextView txt_doc_title;
        private TextView txt_doc_section;
        private SimpleDraweeView dv_doctor_avatar;


        public ViewHolder(View itemView) {
            super(itemView);

            txt_doc_name = ((TextView) itemView.findViewById(R.id.txt_doc_name));
            txt_point = ((TextView) itemView.findViewById(R.id.txt_point));
            txt_doc_title = ((TextView) itemView.findViewById(R.id.txt_doc_title));
            txt_doc_section = ((TextView) itemView.findViewById(R.id.txt_doc_section));
            dv_doctor_avatar = ((SimpleDraweeView) itemView.findViewById(R.id.dv_doctor_avatar));

        }
    }
}
