/*
 * Shows one department's doctors as a grid with a section header and a button to open the
 * department's full doctor list. The constructor stores select mode and display style: list style
 * hides the header, and department style shows it. update(Department) fills the header, remembers
 * the department and loads its doctors into the inner adapter. Tapping a cell or the button leaves
 * through AnswerJumpManager, and select mode adds the select request code and mode "SELECT".
 * getView reads the stored department and style, so update must come before the rows are drawn.
 */
package com.lorrilio.medical.answer.view;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelvivel.basemodule.base.application.BaseConstants;
import com.pelvivel.basemodule.base.common.bean.Doctor;
import com.pelvivel.basemodule.base.widget.BaseItem;
import com.lorrilio.medical.R;
import com.lorrilio.medical.answer.bean.Department;
import com.lorrilio.medical.utils.AnswerJumpManager;

import java.util.ArrayList;
import java.util.List;

public class ItemDoctorClassify extends BaseItem {
    //显示样式
    //科室风格
    public static final int STYLE_DEPARTMENT = 0;
    //列表风格
    public static final int STYLE_LIST = 1;

    /**
     * Header row that holds the section name; hidden when the style is STYLE_LIST.
     */
    @BindView(R.id.handle_departname)
    LinearLayout handle_departname;
    @BindView(R.id.txt_section_name)
    TextView txt_section_name;

    private GridView grid_view;

    private DoctorClassifyAdapter mDoctorClassifyAdapter;

    /**
     * Last department passed to update(Department), or null if none has been. getView reads it for
     * the section labels, and getSectionDoctor passes it on.
     */
    private Department mDepartment;
    /**
     * When true, opening a doctor or the doctor list sends the mode "SELECT".
     */
    private boolean mSelectMode;
    private int mDisStyle;


    private Activity mActivity;

    public ItemDoctorClassify(Context context, boolean selectMode, int disStyle) {
        super(context);
        mSelectMode = selectMode;
        mDisStyle = disStyle;
        // Header visibility is set once here: STYLE_LIST hides it, and any other value shows it.
        if (mDisStyle == STYLE_LIST)
            handle_departname.setVisibility(GONE);
        else
            handle_departname.setVisibility(VISIBLE);
    }

    @Override
    protected int setRootView() {
        return R.layout.item_doctor_classify;
    }

    @Override
    protected void init() {
        // The cast throws ClassCastException unless the item was built with an Activity context.
        mActivity = (Activity) this.getContext();
        grid_view = (GridView) findViewById(R.id.grid_view);
        mDoctorClassifyAdapter = new DoctorClassifyAdapter(getContext());
        grid_view.setAdapter(mDoctorClassifyAdapter);
        grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Select mode asks for a result with REQUEST_CODE_SELECT_DOCTOR. Normal mode
                // passes 0 and an empty mode. A position past the list yields a null Doctor from
                // getItem.
                if (mSelectMode) {
                    //choose mode
                    AnswerJumpManager.jumpToDoctorDetail(
                            0,
                            (Activity) getContext(),
                            BaseConstants.REQUEST_CODE_SELECT_DOCTOR,
                            (Doctor) mDoctorClassifyAdapter.getItem(position),
                            "SELECT");
                } else {
                    AnswerJumpManager.jumpToDoctorDetail(
                            0,
                            (Activity) getContext(),
                            0,
                            (Doctor) mDoctorClassifyAdapter.getItem(position),
                            "");
                }

            }
        });
    }

    /**
     * A null department is ignored, so the header, the grid and mDepartment keep their previous
     * values.
     */
    public void update(Department result) {
        if (result != null) {
            mDepartment = result;
            txt_section_name.setText(result.getSectionName());
            mDoctorClassifyAdapter.setDataList(result.getDoctorList());
        }
    }

    /**
     * Replaces only the grid's doctors; the header text and mDepartment stay as they were.
     */
    public void update(List<Doctor> doctorList) {
        mDoctorClassifyAdapter.setDataList(doctorList);
    }

    @OnClick(R.id.btn_get_section_doctor)
    public void getSectionDoctor() {
        String mode = "";
        if (mSelectMode) {
            mode = "SELECT";
        }
        // REQUEST_CODE_SELECT_DOCTOR is always passed, and only the mode string follows
        // mSelectMode.
        AnswerJumpManager.jumpToDoclist(
                0,
                (Activity) getContext(),
                BaseConstants.REQUEST_CODE_SELECT_DOCTOR,
                mDepartment,
                mode);
    }

    class DoctorClassifyAdapter extends BaseAdapter {
        private List<Doctor> mDoctorList = new ArrayList<>();
        private LayoutInflater inflater;

        public DoctorClassifyAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        /**
         * A null list keeps the current doctors but still refreshes the grid. A non-null list is
         * stored by reference.
         */
        public void setDataList(List<Doctor> doctors) {
            if (doctors != null) {
                mDoctorList = doctors;
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mDoctorList != null ? mDoctorList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // An out-of-range position returns null instead of throwing.
            return position < mDoctorList.size() ? mDoctorList.get(position) : null;
        }


        @Override
        public long getItemId(int position) {
            return mDoctorList.get(position).getDoctorId();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;
            // A new row caches its four child views in a holder stored as the view's tag, so
            // recycled rows skip findViewById.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_doctor_classify_sub, null);
                holder = new ViewHolder();
                holder.dv_doctor_avatar = (SimpleDraweeView) convertView.findViewById(R.id.dv_doctor_avatar);
                holder.name = (TextView) convertView.findViewById(R.id.txt_doc_name);
                holder.title = (TextView) convertView.findViewById(R.id.txt_doc_title);
                holder.section = (TextView) convertView.findViewById(R.id.txt_doc_section);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            if (position < mDoctorList.size()) {
                //设置头像
                if (!TextUtils.isEmpty(mDoctorList.get(position).getImageURL())) {
                    holder.dv_doctor_avatar.setImageURI(Uri.parse(mDoctorList.get(position).getImageURL()));
                } else {
                    holder.dv_doctor_avatar.setImageURI((Uri) null);
                }
                //设置名字
                holder.name.setText(mDoctorList.get(position).getRealName());

                //设置职务
                holder.title.setText(mDoctorList.get(position).getDuties());
            }

            //设置科室
            if (mDepartment != null) {
                // The label comes from the department rather than the doctor, so every cell shows
                // the same section name.
                holder.section.setText(mDepartment.getSectionName());

                if (mDisStyle == STYLE_LIST) {
                    holder.section.setVisibility(GONE);
                }
            }


            return convertView;
        }
    }


    /**
     * Static, so holders keep no reference to the enclosing item.
     */
    static class ViewHolder {
        public SimpleDraweeView dv_doctor_avatar;
        public TextView name, title, section;
    }

}
