/*
 * Shows the doctors of one department in a grid and can act as a step in picking a doctor.
 * preCreate reads the department and an optional "SELECT" action from the launching intent.
 * loadData asks a presenter for that department's doctors, and the presenter answers through
 * success or onFailure, which fill the adapter or show a toast. Tapping a doctor opens its detail
 * screen; in select mode the detail's OK result comes back to onActivityResult and is passed
 * unchanged to this screen's caller before it closes.
 */
package com.lorrilio.medical.answer.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelvivel.basemodule.base.activity.BaseActivity;
import com.pelvivel.basemodule.base.application.BaseConstants;
import com.pelvivel.basemodule.base.common.bean.Doctor;
import com.pelvivel.basemodule.base.common.interf.ICommonView;
import com.pelvivel.basemodule.base.widget.TitleBar;
import com.lorrilio.medical.R;
import com.lorrilio.medical.answer.bean.Department;
import com.lorrilio.medical.answer.persenter.DoctorPresenterImpl;
import com.lorrilio.medical.answer.persenter.IDoctorPresenter;
import com.lorrilio.medical.utils.AnswerJumpManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 科室医生列表
 */
public class DoctorListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener , ICommonView<Doctor> {

    private static final String TAG = "DoctorListActivity";
    /**
     * Created in init; success(list) writes into it, so a result can only be shown once init has
     * run.
     */
    private DoctorListSampleAdapter mAdapter;
    /**
     * Built in loadData with this activity as its view, so its results arrive through the
     * ICommonView callbacks below.
     */
    private IDoctorPresenter mDoctorPresenter;

    @BindView(R.id.grid_view)
    GridView grid_view;
    @BindView(R.id.title_bar)
    TitleBar title_bar;

    /**
     * Null when the intent carries no department, in which case no title is set and no request is
     * sent.
     */
    Department mDepartment;

    /**
     * True only when the intent's action extra is exactly "SELECT"; it decides whether a tapped
     * doctor can be returned as a selection.
     */
    private boolean mSelectMode;

    @Override
    protected void preCreate() {
        super.preCreate();
        Intent intent = getIntent();
        if (intent != null) {
            // The cast yields null when the "INTENT_FLAG_OBJ" extra is absent, which leaves
            // mDepartment null.
            mDepartment = (Department) getIntent().getSerializableExtra("INTENT_FLAG_OBJ");
            String action = getIntent().getStringExtra("INTENT_FLAG_ACTION");
            // Calling equals on the constant keeps a missing action extra from throwing and leaves
            // mSelectMode false.
            if("SELECT".equals(action)){
                mSelectMode = true;
            }
        }
    }

    @Override
    protected int setRootView() {
        return R.layout.activity_doctor_list;
    }

    @Override
    protected void init() {
        mAdapter = new DoctorListSampleAdapter(this);
        grid_view.setAdapter(mAdapter);
        grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(mSelectMode){
                    // Select mode passes REQUEST_CODE_SELECT_DOCTOR and "SELECT", so the detail
                    // screen's result comes back to onActivityResult. Browse mode passes request
                    // code 0 and an empty action.
                    AnswerJumpManager.jumpToDoctorDetail(0,DoctorListActivity.this, BaseConstants.REQUEST_CODE_SELECT_DOCTOR, (Doctor) mAdapter.getItem(position),"SELECT");
                } else {
                    AnswerJumpManager.jumpToDoctorDetail(0,DoctorListActivity.this,0, (Doctor) mAdapter.getItem(position),"");
                }

            }
        });

        if (mDepartment != null)
            title_bar.setTitle(mDepartment.getSectionName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "###onActivityResult####" + requestCode + " ###result code:" + resultCode);
        // Cancelled results, other request codes and OK results without data all leave this list
        // open.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case BaseConstants.REQUEST_CODE_SELECT_DOCTOR://选择医生设置返回值
                    if(data!=null){
                        // Forwards the detail screen's Intent as this screen's own result, so the
                        // chosen doctor reaches whoever opened this list.
                        setResult(Activity.RESULT_OK,data);
                        finish();
                    }
                    break;
            }
        }
    }
    @Override
    protected void loadData() {
        mDoctorPresenter = new DoctorPresenterImpl(this, DoctorPresenterImpl.TYPE_SINGLE_SECTION);

        if (mDepartment != null) {
            Log.d(TAG, "#######loadData for section ###########" + mDepartment.getSectionId());
            // Only the section id is used, with null as the second argument; the answer comes back
            // through success(List).
            mDoctorPresenter.getDoctorListBySection(mDepartment.getSectionId(), null);
        }
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }

    /**
     * Holds the four views found when a cell is first inflated, so reused cells skip findViewById.
     */
    class DoctorViewHolder {
        public SimpleDraweeView dv_doctor_avatar;
        public TextView name,title, section;
    }

    class DoctorListSampleAdapter extends BaseAdapter {

        /**
         * Starts as an empty list and is replaced as a whole by setDataList, never appended to.
         */
        private List<Doctor> mDoctorList;
        private LayoutInflater inflater;

        public DoctorListSampleAdapter(Context context) {
            mDoctorList = new ArrayList<Doctor>();
            inflater = LayoutInflater.from(context);
        }

        /**
         * A null list keeps the current rows, but the grid is still told to redraw.
         */
        public void setDataList(List<Doctor> list) {
            if (list != null) {
                // Keeps the caller's list object itself rather than a copy.
                mDoctorList = list;
                Log.d(TAG, "##DoctorListSampleAdapter#######setDataList ########### " + mDoctorList.size());
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mDoctorList != null ? mDoctorList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // position must be a valid index into mDoctorList, or get throws.
            return mDoctorList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // A row's id is its doctor id, not its position.
            return mDoctorList.get(position).getDoctorId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            DoctorViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_doctor_classify_sub, null);
                holder = new DoctorViewHolder();
                holder.dv_doctor_avatar = (SimpleDraweeView) convertView.findViewById(R.id.dv_doctor_avatar);
                holder.name = (TextView) convertView.findViewById(R.id.txt_doc_name);
                holder.title = (TextView) convertView.findViewById(R.id.txt_doc_title);
                holder.section = (TextView) convertView.findViewById(R.id.txt_doc_section);
                convertView.setTag(holder);
            } else {
                holder = (DoctorViewHolder) convertView.getTag();
            }
            // Without an image URL the avatar is cleared, so a recycled cell drops the last picture.
            if (!TextUtils.isEmpty(mDoctorList.get(position).getImageURL())) {
                holder.dv_doctor_avatar.setImageURI(Uri.parse(mDoctorList.get(position).getImageURL()));
            } else {
                holder.dv_doctor_avatar.setImageURI((Uri) null);
            }
            holder.name.setText(mDoctorList.get(position).getRealName() );
            holder.title.setText(mDoctorList.get(position).getDuties());
            // The section label is hidden in every cell.
            holder.section.setVisibility(View.GONE);
            return convertView;
        }
    }

    @Override
    public void onFailure(String msg) {
        // A null or empty message shows no toast.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void success(List<Doctor> list) {
        // A null list is ignored, so the grid keeps whatever it already shows.
        if (list != null) {
            Log.d(TAG, "##success#######Doctor list###########" + list.size());
            mAdapter.setDataList(list);
        }
    }

    @Override
    public void success(Doctor object) {

    }
}
