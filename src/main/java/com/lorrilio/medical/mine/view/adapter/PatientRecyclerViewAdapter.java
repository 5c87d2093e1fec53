/*
 * Shows the user's patients, one row per Patient with no top rows, each with a name, a sex and a
 * relation and three tap areas. Delete asks for confirmation in a dialog and then hands the
 * patient id to the presenter. Edit opens the patient detail screen. Select, only in select mode,
 * returns the patient to the caller and closes the screen. The row's context must be an Activity,
 * because edit and select cast it.
 */
package com.lorrilio.medical.mine.view.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvivel.basemodule.base.adapter.BaseRvAdapter;
import com.pelvivel.basemodule.base.application.BaseConstants;
import com.pelvivel.basemodule.base.common.bean.Patient;
import com.pelvivel.basemodule.base.interf.ViewOnClickListener;
import com.pelvivel.basemodule.base.widget.BaseItem;
import com.lorrilio.medical.R;
import com.lorrilio.medical.common.view.GdDialog;
import com.lorrilio.medical.mine.presenter.IMinePresenter;
import com.lorrilio.medical.mine.view.PatientListManagementActivity;
import com.lorrilio.medical.utils.MineJumpManager;

public class PatientRecyclerViewAdapter extends BaseRvAdapter<RecyclerView.ViewHolder, BaseItem, Patient> {

    /**
     * Receives delete requests; the adapter itself does not remove the row from mDataList.
     */
    private IMinePresenter mMinePresenter;

    /**
     * 选择模式
     */
    private boolean isSelectMode;

    /**
     * isSelectMode decides whether tapping a row's select area returns the patient, and
     * minePresenter handles deletion.
     */
    public PatientRecyclerViewAdapter(boolean isSelectMode,IMinePresenter minePresenter) {
        super();
        this.isSelectMode = isSelectMode;
        this.mMinePresenter = minePresenter;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_patient, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final ViewHolder vh = (ViewHolder) holder;

        vh.txt_patientName.setText(mDataList.get(position).getPatientName());
        // Sex 1 shows male and 0 shows female. Any other value, or none, shows no sex.
        if(Integer.valueOf(BaseConstants.SEX_MALE).equals(mDataList.get(position).getPatientSex())){
            vh.txt_sex.setText(R.string.str_male);
        }else if(Integer.valueOf(BaseConstants.SEX_FEMALE).equals(mDataList.get(position).getPatientSex())){
            vh.txt_sex.setText(R.string.str_female);
        }else{
            vh.txt_sex.setText("");
        }
        // A patient without a relation shows none.
        if (mDataList.get(position).getRelation() != null) {
            vh.txt_relation.setText(mDataList.get(position).getRelation().getRelationName());
        } else {
            vh.txt_relation.setText("");
        }

        // All three listeners are replaced on every bind and read the patient at the position
        // passed to that bind.
        vh.ll_delete.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void avertRepeatOnClick(View v) {
                // A new dialog is built on each tap with the row's context; both buttons dismiss
                // it, and only the positive one deletes.
                final GdDialog gdDialog = new GdDialog(vh.mView.getContext());
                gdDialog.setMessage(vh.mView.getContext().getString(R.string.str_delete_patient_confirm));
                gdDialog.setNegativeButton(vh.mView.getContext().getString(R.string.str_cancel), new ViewOnClickListener() {
                    @Override
                    public void avertRepeatOnClick(View v) {
                        gdDialog.dismiss();
                    }
                });
                gdDialog.setPositive(vh.mView.getContext().getString(R.string.str_confirm), new ViewOnClickListener() {
                    @Override
                    public void avertRepeatOnClick(View v) {
                        gdDialog.dismiss();
                        // The dialog is dismissed before the presenter is called, so it closes
                        // whatever the deletion does.
                        mMinePresenter.deletePatient(mDataList.get(position).getPatientId());
                    }
                });
                gdDialog.show();
            }
        });

        vh.ll_edit.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void avertRepeatOnClick(View v) {
                // Passes the request code REQUEST_EDIT from PatientListManagementActivity and the
                // patient shown in this row.
                MineJumpManager.jumpToPatientDetail(0, (Activity) vh.mView.getContext(),
                        PatientListManagementActivity.REQUEST_EDIT, mDataList.get(position));
            }
        });

        vh.ll_patient_select.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void avertRepeatOnClick(View v) {

                Log.d("PatientAdapter", "##########setOnClickListener()##########"+"isSelectMode:" + isSelectMode);

                // Outside select mode the select area does nothing beyond logging.
                if (isSelectMode) {
                    Intent intent = new Intent();
                    // The caller reads the chosen patient back under "INTENT_FLAG_OBJ".
                    intent.putExtra("INTENT_FLAG_OBJ", mDataList.get(position));
                    Activity activity = (Activity) vh.mView.getContext();
                    // RESULT_OK with the intent hands the patient back to the activity that
                    // started this screen for a result, and finish then closes this screen.
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
            }
        });

    }

    @Override
    protected int getTopItemCount() {
        // There are no top rows, so adapter positions index mDataList directly.
        return 0;
    }

    /**
     * Looks up the row's text views and its three tap areas once at creation.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;

        public final TextView txt_patientName;
        public final TextView txt_sex;
        public final TextView txt_relation;

        public final LinearLayout ll_edit;
        public final LinearLayout ll_delete;
        public final LinearLayout ll_patient_select;


        public ViewHolder(View view) {
            super(view);
            mView = view;
            txt_patientName = (TextView) view.findViewById(R.id.txt_patientName);
            txt_sex = (TextView) view.findViewById(R.id.txt_sex);
            txt_relation = (TextView) view.findViewById(R.id.txt_relation);

            ll_edit = (LinearLayout) view.findViewById(R.id.ll_edit);
            ll_delete = (LinearLayout) view.findViewById(R.id.ll_delete);
            ll_patient_select = (LinearLayout)view.findViewById(R.id.ll_patient_select);
        }

    }
}
