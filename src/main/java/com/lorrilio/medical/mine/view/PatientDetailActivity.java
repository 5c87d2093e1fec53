/*
 * Edits an existing patient or creates a new one. The patient passed in the launching intent, if
 * there is one, fills the name, ID-card and sex fields, and a grid of relations lets the user pick
 * one. Relations come from the shared GdConstants.relationList cache, which loadData fills through
 * a second presenter only while it is still null. Confirming checks the name and ID card, copies
 * the form into the patient, then calls update when the patient already has a positive id and add
 * otherwise. A successful save returns RESULT_OK and closes the screen; a failure keeps it open
 * and shows a toast.
 */
package com.lorrilio.medical.mine.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvivel.basemodule.base.activity.BaseActivity;
import com.pelvivel.basemodule.base.application.BaseConstants;
import com.pelvivel.basemodule.base.common.bean.EmptyBean;
import com.pelvivel.basemodule.base.common.bean.Patient;
import com.pelvivel.basemodule.base.common.bean.Relation;
import com.pelvivel.basemodule.base.common.interf.ICommonView;
import com.pelvivel.basemodule.base.utils.MessageUtils;
import com.pelvivel.basemodule.base.widget.TitleBar;
import com.lorrilio.medical.R;
import com.lorrilio.medical.application.GdConstants;
import com.lorrilio.medical.mine.presenter.IMinePresenter;
import com.lorrilio.medical.mine.presenter.MinePresenterImpl;

import java.util.ArrayList;
import java.util.List;

public class PatientDetailActivity extends BaseActivity implements ICommonView<EmptyBean> {
    private static final String TAG = "PatientDetailActivity";
    /**
     * Sends add and update results back to this activity through its ICommonView<EmptyBean>
     * methods.
     */
    private IMinePresenter mMinePresenter;
    /**
     * A second presenter whose relation-list result goes to relationICommonView, not to this
     * activity.
     */
    private IMinePresenter mMinePresenterRelationList;
    /**
     * Null means add mode until savePatient creates a Patient; getInitSelectedPosition uses this
     * null check to tell add mode from edit mode.
     */
    private Patient mPatient;
    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.edt_p_name)
    EditText edt_p_name;
    @BindView(R.id.edt_p_id)
    EditText edt_p_id;
    @BindView(R.id.rg_sex)
    RadioGroup rg_sex;

    @BindView(R.id.gv_relation)
    GridView gv_relation;

    RelationListSampleAdapter relationListSampleAdapter;
    /**
     * Relation id that savePatient stores. It stays 0 until a relation is tapped, taken from the
     * patient or taken from the first cached relation, and 0 leaves the patient's relation as it
     * was.
     */
    int selectedRelationId;

    @Override
    protected void preCreate() {
        super.preCreate();
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra leaves mPatient null, and init and savePatient then treat the screen
            // as adding a new patient.
            mPatient = (Patient) getIntent().getSerializableExtra("INTENT_FLAG_OBJ");
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    }

    @Override
    protected int setRootView() {
        return R.layout.activity_patient_detail;
    }

    @Override
    protected void init() {
        title_bar.setTitle(getString(R.string.title_patient_edit));
        relationListSampleAdapter = new RelationListSampleAdapter(this);
        gv_relation.setAdapter(relationListSampleAdapter);
        gv_relation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // setSelection only stores the position, so the explicit notify is what redraws
                // the highlight.
                relationListSampleAdapter.setSelection(position);
                relationListSampleAdapter.notifyDataSetChanged();
                // The id is the relation id returned by getItemId, not the position. A relation
                // with id 7 shown at position 2 stores 7.
                selectedRelationId = Integer.parseInt("" + id);
            }
        });

        gv_relation.setFocusable(true);
        gv_relation.requestFocus();
        if (mPatient != null) {
            // Starting from the stored relation means saving without a tap keeps it, and loadData
            // uses it to find the cell to highlight.
            selectedRelationId = mPatient.getRelationId();
            edt_p_name.setText(mPatient.getPatientName());
            // Sex is stored as 1 for male and 0 for female. Any other value, or none, leaves both
            // buttons unchecked.
            if (Integer.valueOf(BaseConstants.SEX_MALE).equals(mPatient.getPatientSex())) {
                rg_sex.check(R.id.rb_male);
            } else if (Integer.valueOf(BaseConstants.SEX_FEMALE).equals(mPatient.getPatientSex())) {
                rg_sex.check(R.id.rb_female);
            }
            edt_p_id.setText(mPatient.getPatientIdCard());

        }

        // Both presenters are created here, so loadData and savePatient must not run before init.
        mMinePresenter = new MinePresenterImpl(this, MinePresenterImpl.TYPE_CALLBACK_EMPTY, this);
        mMinePresenterRelationList = new MinePresenterImpl(relationICommonView, MinePresenterImpl.TYPE_RELATION_LIST, this);
    }

    @OnClick(R.id.btn_confirm)
    public void savePatient() {

        // The name is checked before the ID card, so only the tip for the first empty field is
        // shown.
        if (TextUtils.isEmpty(edt_p_name.getText())) {
            MessageUtils.getCenterToast(this, R.string.tip_p_name, Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(edt_p_id.getText())) {
            MessageUtils.getCenterToast(this, R.string.tip_p_id, Toast.LENGTH_LONG).show();
        } else {
            // In add mode the Patient is created only after both fields pass the check.
            if (mPatient == null) {
                mPatient = new Patient();
            }
            mPatient.setPatientName(edt_p_name.getText().toString());
            mPatient.setPatientIdCard(edt_p_id.getText().toString());
            // If no sex button is checked, the patient's sex is left unchanged.
            if (R.id.rb_male == rg_sex.getCheckedRadioButtonId()) {
                mPatient.setPatientSex(BaseConstants.SEX_MALE);

            } else if (R.id.rb_female == rg_sex.getCheckedRadioButtonId()) {
                mPatient.setPatientSex(BaseConstants.SEX_FEMALE);

            }
            if (selectedRelationId > 0) {
                mPatient.setRelationId(selectedRelationId);
            }
            // The dialog is closed by onFailure or by either success callback, whichever the
            // presenter calls.
            showProgressDialog();
            // A positive patient id marks a record that already exists, so it is updated; any
            // other id is sent as a new patient.
            if (mPatient.getPatientId() > 0) {
                mMinePresenter.updatePatient(mPatient);
            } else {
                mMinePresenter.addPatient(mPatient);
            }

        }

    }

    @Override
    protected void loadData() {

        // The relation list is cached in GdConstants, so it is requested only once and later
        // openings reuse it without a request.
        if (GdConstants.relationList == null) {
            mMinePresenterRelationList.getPatientRelationList();
        } else {
            relationListSampleAdapter.setDataList(GdConstants.relationList);
            // The position is set after setDataList so it refers to the list just set. In add mode
            // this call also sets selectedRelationId.
            relationListSampleAdapter.setSelection(getInitSelectedPosition(GdConstants.relationList, selectedRelationId));
        }
    }

    /**
     * Returns the grid position to highlight. Add mode gives 0 and selects that relation. Edit
     * mode gives the index of relationId, or -1 if it is absent, which highlights nothing. For
     * example, ids [3, 5, 7] with relationId 5 give 1.
     */
    private int getInitSelectedPosition(List<Relation> relationList, int relationId) {
        int ret = 0;
        if (mPatient == null) {
            ret = 0;
            // The highlighted first relation is also the one saved when the grid is not tapped.
            if (relationList != null && relationList.size() > 0) {
                selectedRelationId = relationList.get(0).getRelationId();
            }
        } else {
            ret = -1;
            if (relationList != null && relationList.size() > 0) {
                for (int i = 0; i < relationList.size(); i++) {
                    // Null entries are skipped instead of being dereferenced.
                    if (relationList.get(i) != null) {
                        if (relationId == relationList.get(i).getRelationId()) {
                            ret = i;
                            break;
                        }
                    }

                }
            }
        }

        return ret;

    }

    @Override
    public void onFailure(String s) {
        disMissProgressDialog();
        // The presenter's message is appended to the save-failure text.
        Toast.makeText(this, getText(R.string.msg_save_fail) + s, Toast.LENGTH_LONG).show();
    }

    @Override
    public void success(List<EmptyBean> list) {
        // This callback only closes the dialog and shows a toast. Unlike success(EmptyBean), it
        // neither sets a result nor closes the screen.
        disMissProgressDialog();
        Log.d(TAG, "######success#####list");
        Toast.makeText(this, R.string.msg_save_success, Toast.LENGTH_LONG).show();
    }

    @Override
    public void success(EmptyBean obj) {
        disMissProgressDialog();
        Log.d(TAG, "######success#####");
        // A caller waiting for a result sees RESULT_OK; PatientListManagementActivity reloads its
        // list when it gets this code.
        setResult(RESULT_OK);
        Toast.makeText(this, R.string.msg_save_success, Toast.LENGTH_LONG).show();
        finish();
    }

    /**
     * Receives the relation-list fetch. Only the list callback updates anything.
     */
    private ICommonView<Relation> relationICommonView = new ICommonView<Relation>() {
        @Override
        public void onFailure(String msg) {
            Toast.makeText(PatientDetailActivity.this, getText(R.string.msg_get_relations_fail) + msg, Toast.LENGTH_LONG).show();

        }

        @Override
        public void success(Relation item) {

        }

        @Override
        public void success(List<Relation> list) {
            // A null list changes nothing, so the grid stays empty or keeps its earlier rows.
            if (list != null) {
                Log.d(TAG, "###### success:relationICommonView######" + list.size());
                // Storing the list here lets later openings of this screen skip the request.
                GdConstants.relationList = list;
                relationListSampleAdapter.setDataList(GdConstants.relationList);
                relationListSampleAdapter.setSelection(getInitSelectedPosition(GdConstants.relationList, selectedRelationId));

            }

        }
    };


    /**
     * Holds a cell's views so a recycled grid cell can skip findViewById.
     */
    class RelationViewHolder {
        public TextView tx_tag_content;
        public View tx_bg;

    }

    class RelationListSampleAdapter extends BaseAdapter {

        private List<Relation> mRelationList = new ArrayList<>();
        private LayoutInflater inflater;
        /**
         * Grid position drawn as selected. -1 matches no position, so no cell is highlighted.
         */
        private int clickSelectPos = -1;

        public RelationListSampleAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        public void setDataList(List<Relation> list) {
            // A null list keeps the current data but still triggers a redraw.
            if (list != null) {
                mRelationList = list;
                Log.d(TAG, "##RelationListSampleAdapter#######setDataList ########### " + mRelationList.size());
            }

            notifyDataSetChanged();
        }

        public void setSelection(int pos) {
            clickSelectPos = pos;
        }

        public int getCount() {
            return mRelationList != null ? mRelationList.size() : 0;
        }

        public Object getItem(int i) {
            return mRelationList.get(i);
        }

        public long getItemId(int i) {
            // This value reaches onItemClick as its id argument, which is how a tap yields a
            // relation id.
            return mRelationList.get(i).getRelationId();
        }

        public View getView(int position, View view, ViewGroup viewGroup) {

            RelationViewHolder relationViewHolder;
            // A new cell is inflated and its holder stored as the tag; a recycled cell reuses that
            // holder.
            if (view == null) {
                view = inflater.inflate(R.layout.item_relation_tag, null);
                relationViewHolder = new RelationViewHolder();
                relationViewHolder.tx_tag_content = (TextView) view.findViewById(R.id.tx_tag_content);
                relationViewHolder.tx_bg = view.findViewById(R.id.tx_bg);

                view.setTag(relationViewHolder);
            } else {
                relationViewHolder = (RelationViewHolder) view.getTag();

            }
            relationViewHolder.tx_tag_content.setText(mRelationList.get(position).getRelationName());

            // Every cell is restyled on each call, because a recycled cell may still carry the
            // selected style from another position.
            if (position == clickSelectPos) {
                relationViewHolder.tx_tag_content.setTextColor(getResources().getColor(R.color.white));
                relationViewHolder.tx_tag_content.setBackgroundResource(R.drawable.btn_bg_light_green);
            } else {
                relationViewHolder.tx_tag_content.setTextColor(getResources().getColor(R.color.light_gray14));
                relationViewHolder.tx_tag_content.setBackgroundResource(R.drawable.bg_gray_border5);

            }
            return view;
        }
    }

}
