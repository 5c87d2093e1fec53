/*
 * Lists the user's cards in a RecyclerView with pull-to-refresh, for one of two pages chosen by
 * the argument given to newInstance. init builds the presenter, the list and its divider. loadData
 * and onRefresh both ask the presenter for the card list, with a filter picked by page. The
 * presenter answers through success or onFailure, which stop the refresh indicator and then either
 * replace the adapter's data or show the message. Load-more is turned off, so only refresh
 * triggers reloads.
 */
package com.lorrilio.medical.mine.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.pelvivel.basemodule.base.Fragment.BaseFragment;
import com.pelvivel.basemodule.base.common.bean.Card;
import com.pelvivel.basemodule.base.common.interf.ICommonView;
import com.pelvivel.basemodule.base.widget.RecycleViewDivider;
import com.pelvivel.basemodule.base.widget.TitleBar;
import com.lorrilio.medical.R;
import com.lorrilio.medical.mine.presenter.IMinePresenter;
import com.lorrilio.medical.mine.presenter.MinePresenterImpl;
import com.lorrilio.medical.mine.view.adapter.MyCardRecyclerViewAdapter;

import java.util.List;

public class CardListFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, ICommonView<Card> {


    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;

    private static final String ARG_PAGE = "arg-page";
    private IMinePresenter mMinePresenterCardList;
    private MyCardRecyclerViewAdapter mAdapter;
    /**
     * Read from the arguments in onCreate. Page 1 requests with an empty filter and page 2 with
     * "300"; any other value requests nothing.
     */
    private int mPage;

    private final String TAG = "CardListFragment";

    /**
     * The page is stored in the arguments rather than a field, so it survives the system
     * recreating the fragment.
     */
    public static CardListFragment newInstance(int page) {
        CardListFragment fragment = new CardListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mPage = getArguments().getInt(ARG_PAGE);
        }
    }

    @Override
    protected int setRootView() {
        return R.layout.common_recyclerview_list;
    }

    @Override
    protected void init() {

        title_bar.setVisibility(View.GONE);
        // Created here because loadData and onRefresh call it. Results come back to this
        // fragment's ICommonView<Card> methods.
        mMinePresenterCardList = new MinePresenterImpl(this, MinePresenterImpl.TYPE_CARD_LIST, getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new MyCardRecyclerViewAdapter();
        // Adds a RecycleViewDivider with size argument 40 in the page background colour.
        recyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, 40, getResources().getColor(R.color.page_bg)));
        recyclerView.setAdapter(mAdapter);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Load-more is off, which is why onLoadMore does nothing.
        swipeToLoadLayout.setLoadMoreEnabled(false);
    }

    @Override
    protected void loadData() {

        // Same request as onRefresh, so the first load and a pull give the same list.
        if (mPage == 1) {
            mMinePresenterCardList.getMyCardList("");
        } else if (mPage == 2) {
            mMinePresenterCardList.getMyCardList("300");
        }
    }


    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        if (mPage == 1) {
            mMinePresenterCardList.getMyCardList("");
        } else if (mPage == 2) {
            mMinePresenterCardList.getMyCardList("300");
        }
    }

    @Override
    public void onFailure(String msg) {
        swipeToLoadLayout.setRefreshing(false);
        // Both indicators are reset whichever request failed, and an empty message shows no toast.
        swipeToLoadLayout.setLoadingMore(false);
        if(!TextUtils.isEmpty(msg)){
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void success(List<Card> list) {
        Log.d(TAG, "##########success#######" + list);
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        // Replaces the adapter's list with this response rather than appending to it.
        mAdapter.setDataList(list);
    }

    @Override
    public void success(Card object) {

        // A single-card response only stops the indicators and leaves the list unchanged.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }
}
