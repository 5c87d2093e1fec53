/*
 * Drives a paged, pull-to-refresh list screen. init attaches the subclass's adapter and registers
 * this activity for swipe refresh and load-more. Each gesture sets isRefresh and calls requestData
 * with mPageNumber, and the subclass's request reports back through success or onFailure. On
 * success a refresh replaces the adapter data and a load-more appends to it, and the page advances
 * only when rows arrive.
 */
package com.lorrilio.medical.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.Toast;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.pelvivel.basemodule.base.activity.BaseActivity;
import com.pelvivel.basemodule.base.adapter.BaseRvAdapter;
import com.pelvivel.basemodule.base.bean.BaseBean;
import com.pelvivel.basemodule.base.common.interf.ICommonView;
import com.pelvivel.basemodule.base.widget.TitleBar;
import com.lorrilio.medical.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListActivity<T extends BaseBean> extends BaseActivity implements ICommonView<T>, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.swipe_target)
    public RecyclerView recyclerView;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.title_bar)
    public TitleBar title_bar;
    /**
     * Index of the next page to request. A refresh that returns rows leaves it at 1, and each
     * non-empty load-more adds one, so a load-more that returns nothing asks for the same page
     * again next time.
     */
    protected int mPageNumber = 0;
    /**
     * success reads this to choose between replacing and appending, so a response must arrive
     * before the other gesture flips it.
     */
    protected boolean isRefresh = true;
    /**
     * True only after a refresh that returned no rows; a non-empty result of either kind resets
     * it.
     */
    protected boolean isEmpty = false;

    @Override
    protected void init() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // getAdapter is called again in success, so it must return the same instance each time, or
        // results land in an adapter the list does not show.
        recyclerView.setAdapter(getAdapter());
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
    }



    abstract protected BaseRvAdapter getAdapter();

    abstract protected void requestData(int pageNumber);


    @Override
    public void onLoadMore() {
        isRefresh = false;
        requestData(mPageNumber);
    }

    @Override
    public void onRefresh() {
        mPageNumber = 0;
        isRefresh = true;
        requestData(mPageNumber);
    }

    @Override
    public void onFailure(String msg) {
        disMissProgressDialog();
        // Both indicators are stopped because the failure may come from either gesture;
        // mPageNumber is left alone, so a retry requests the same page.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void success(List<T> list) {
        disMissProgressDialog();
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        BaseRvAdapter adapter = getAdapter();
        if (adapter != null) {
            if (isRefresh) {
                // A null or empty refresh result clears the list to an empty one rather than
                // keeping the old rows, and the page stays at 0.
                if (list == null || list.size() < 1) {
                    adapter.setDataList(new ArrayList<T>());
                    isEmpty = true;
                } else {
                    isEmpty = false;
                    adapter.setDataList(list);
                    mPageNumber++;
                }
            } else {
                if (list == null || list.size() < 1) {
                    // An empty load-more only shows a toast; the current rows and page number stay
                    // as they are.
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    isEmpty = false;
                    adapter.addDataList(list);
                    mPageNumber++;
                }
            }
        }
    }


    @Override
    public void success(T object) {
        // Single-object results only stop the progress indicators and leave the list state
        // untouched.
        disMissProgressDialog();
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }
}
