/*
 * Lists the user's patients with pull-to-refresh and an Add button in the title bar that opens the
 * patient detail screen. One presenter fetches the whole list on first load and on each refresh. A
 * second presenter, given to PatientRecyclerViewAdapter, reports to patientICommonView, whose
 * messages are about deletion and whose success reloads the list. The select-mode flag from the
 * intent goes to the adapter when it is created, and a RESULT_OK return from the detail screen
 * also reloads.
 */
package com.lorrilio.medical.mine.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.pelvivel.basemodule.base.adapter.BaseRvAdapter;
import com.pelvivel.basemodule.base.common.bean.EmptyBean;
import com.pelvivel.basemodule.base.common.bean.Patient;
import com.pelvivel.basemodule.base.common.interf.ICommonView;
import com.pelvivel.basemodule.base.interf.ViewOnClickListener;
import com.pelvivel.basemodule.base.widget.RecycleViewDivider;
import com.lorrilio.medical.R;
import com.lorrilio.medical.base.BaseListActivity;
import com.lorrilio.medical.mine.presenter.IMinePresenter;
import com.lorrilio.medical.mine.presenter.MinePresenterImpl;
import com.lorrilio.medical.mine.view.adapter.PatientRecyclerViewAdapter;
import com.lorrilio.medical.utils.MineJumpManager;

import java.util.List;

public class PatientListManagementActivity extends BaseListActivity<Patient> {
    private static final String TAG = "PatientListActivity";
    PatientRecyclerViewAdapter mPatientAdapter;
    /**
     * Read from INTENT_FLAG_TYPE, false by default, and passed only to the adapter.
     */
    private boolean isSelectMode;
    private IMinePresenter mMinePresenterPatientList;

    /**
     * Request codes for opening the detail screen; onActivityResult reloads the list for either
     * one.
     */
    public static final int REQUEST_ADD = 15;
    public static final int REQUEST_EDIT = 16;

    @Override
    public void preCreate() {
        super.preCreate();
        Intent intent = getIntent();
        if (intent != null) {
            isSelectMode = intent.getBooleanExtra("INTENT_FLAG_TYPE", false);
        }


    }

    @Override
    protected void init() {
        super.init();
        title_bar.setTitle(R.string.title_patient_manage);
        title_bar.setRightBtnText(R.string.str_add);
        title_bar.setRightBtnListener(new ViewOnClickListener() {
            @Override
            public void avertRepeatOnClick(View view) {
                // Starts the detail screen with REQUEST_ADD, so a successful save there comes back
                // to onActivityResult.
                MineJumpManager.jumpToPatientDetail(0, PatientListManagementActivity.this, REQUEST_ADD, null);

            }
        });

        // The list request ignores the page number, so loading more pages is turned off.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 40, getResources().getColor(R.color.page_bg)));
        mMinePresenterPatientList = new MinePresenterImpl(this, MinePresenterImpl.TYPE_PATIENT_LIST, this);
    }

    @Override
    protected int setRootView() {
        return R.layout.common_recyclerview_list;
    }


    @Override
    protected void loadData() {

        mMinePresenterPatientList.getMyPatientList();
    }

    @Override
    protected BaseRvAdapter getAdapter() {
        // Built on the first call and reused afterwards; isSelectMode must already be read from
        // the intent by then.
        if (mPatientAdapter == null) {
            mPatientAdapter = new PatientRecyclerViewAdapter(isSelectMode, new MinePresenterImpl(patientICommonView, MinePresenterImpl.TYPE_CALLBACK_EMPTY, this));

        }
        return mPatientAdapter;
    }

    @Override
    protected void requestData(int pageNumber) {
        // pageNumber is only logged, and every request reloads the full list.
        Log.d(TAG, "##########requestData#######" + pageNumber);
        mMinePresenterPatientList.getMyPatientList();
    }

    private ICommonView<EmptyBean> patientICommonView = new ICommonView<EmptyBean>() {
        @Override
        public void onFailure(String msg) {
            Toast.makeText(PatientListManagementActivity.this, getText(R.string.msg_delete_fail) + msg, Toast.LENGTH_LONG).show();

        }

        @Override
        public void success(EmptyBean item) {
            Log.d(TAG, "###### success:patientICommonView######" + item);
            Toast.makeText(PatientListManagementActivity.this, R.string.msg_delete_success, Toast.LENGTH_LONG).show();

            // Reloads so the list matches the server after a successful change.
            onRefresh();

        }

        @Override
        public void success(List<EmptyBean> list) {

        }


    };

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return, which PatientDetailActivity sets after a save, reloads the
        // list; a cancelled return leaves it as it is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ADD:
                    onRefresh();
                    // falls through
                case REQUEST_EDIT:
                    onRefresh();
                    break;
                default:
                    break;
            }
        }
    }
}
