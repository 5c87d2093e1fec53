/*
 * Shows a pull-to-refresh, load-more list of questions, ordered by hot topic or by date depending
 * on the type argument. Filter events from EventBus store the new filter, reset paging and call
 * onRefresh. onRefresh and onLoadMore both send the keyword, page, service type and format to the
 * presenter. Results come back through success: a refresh replaces the list and a load-more
 * appends to it, and page advances after each accepted batch. The fragment is registered on
 * EventBus from onCreate until onDestroy.
 */
package com.lorrilio.medical.answer.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.pelvivel.basemodule.base.Fragment.BaseFragment;
import com.pelvivel.basemodule.base.common.interf.ICommonView;
import com.lorrilio.medical.R;
import com.lorrilio.medical.answer.bean.AnswerFilterEventBus;
import com.lorrilio.medical.answer.bean.Question;
import com.lorrilio.medical.answer.persenter.IQaPresenter;
import com.lorrilio.medical.answer.persenter.QaAdapter;
import com.lorrilio.medical.answer.persenter.QaPresenterImpl;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuesAndAnswFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, ICommonView<Question> {

    private static final String TAG = "QuesAndAnswFragment";

    /**
     * Fixed for each instance from the arguments: 0 requests by hot topic, and any other value
     * requests by date.
     */
    private int type;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    private QaAdapter mAdapter;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    private IQaPresenter iQaPresenter;
    /**
     * Next page to request. It is reset to 0 on refresh and advanced in success.
     */
    private int page;
    /**
     * Tells success whether to replace the list (true) or append to it (false).
     */
    private boolean isRefresh;
    /**
     * Null until a chronic-filter event sets it from the kind code.
     */
    private String serviceType;
    private int filterType;
    /**
     * Stays 0 until a format-filter event supplies a value.
     */
    private int format;
    private AnswerFilterEventBus filterEvent;

    @Override
    protected int setRootView() {
        return R.layout.fragment_ques_and_answ;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Registering the same object twice throws EventBusException, which is swallowed here.
            EventBus.getDefault().register(this);
        } catch (EventBusException e) {
        }

    }

    @Override
    protected void init() {
        Log.d(TAG, "##########init()######");
        // Created before any refresh can run, because onRefresh and onLoadMore read its keyword.
        filterEvent = new AnswerFilterEventBus();
        // The fragment must come from newInstance, which puts the type into its arguments.
        type = getArguments().getInt("type");
        iQaPresenter = new QaPresenterImpl(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new QaAdapter(iQaPresenter);
        recyclerView.setAdapter(mAdapter);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void loadData() {
        page = 0;
        filterType = 0;
        isRefresh = true;
        if (type == 0) {
            // The first load always sends a null keyword, whatever filter was stored.
            iQaPresenter.requestQuestionByHotTopic(null, page, serviceType, format);
        } else {
            iQaPresenter.requestQuestionByDate(null, page, serviceType, format);
        }
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param type 0 sorts by hot topic, any other value by date.
     * @param param2 Parameter 2.
     * @return A new instance of fragment QuesAndAnswFragment.
     */
    public static QuesAndAnswFragment newInstance(int type, String param2) {
        QuesAndAnswFragment fragment = new QuesAndAnswFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        Log.d(TAG, "##onLoadMore: " + page);
        if (type == 0) {
            // Requests the current page, which success has already moved past the last loaded
            // page.
            iQaPresenter.requestQuestionByHotTopic(filterEvent.getKeyWord(), page, serviceType, format);
        } else {
            iQaPresenter.requestQuestionByDate(filterEvent.getKeyWord(), page,serviceType, format);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AnswerFilterEventBus event) {

        // Stored before dispatch, so onRefresh sends this event's keyword.
        filterEvent = event;
        // Every event resets paging, so each id with a known meaning reloads page 0 as well.
        page = 0;
        isRefresh = true;
        Log.d(TAG, "##########onMessageEvent######" + filterEvent.toString());
        // An empty or unrecognised id still resets page and isRefresh but sends no request.
        if (!TextUtils.isEmpty(event.getId())) {
            if (event.getId().equals(String.valueOf(R.id.btn_filter_by_date))) {
                filterType = 0;
                onRefresh();
            } else if (event.getId().equals(String.valueOf(R.id.btn_filter_by_hot_topic))) {
                filterType = 1;
                onRefresh();
            } else if (event.getId().equals(String.valueOf(R.id.btn_filter_by_format))) {
                filterType = 2;
                format = filterEvent.getFormat();
                onRefresh();
            } else if (event.getId().equals(String.valueOf(R.id.btn_filter_by_chronic))) {
                filterType = 3;

                serviceType = filterEvent.getKindCode();
                // A kind code of "0" is sent as an empty service type.
                if ("0".equals(serviceType)) {
                    serviceType = "";
                }
                onRefresh();
            } else if (
                    event.getId().equals(String.valueOf(R.id.txt_search))) {
                onRefresh();
            } else if (
                    event.getId().equals(String.valueOf(R.id.msg_id_refresh_question_list)))

            {
                onRefresh();
            }

        }
    }

    @Override
    public void
    onRefresh() {
        page = 0;
        isRefresh = true;
        Log.d(TAG, "##onRefresh: " + filterType);
        if (type == 0) {
            iQaPresenter.requestQuestionByHotTopic(filterEvent.getKeyWord(), page, serviceType,format);
        } else {

            iQaPresenter.requestQuestionByDate(filterEvent.getKeyWord(), page,serviceType, format);
        }
    }

    @Override
    public void onFailure(String msg) {
        // Both spinners are stopped whichever action failed, because only one of them can be
        // running.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void success(List<Question> questionList) {
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        if (questionList != null) {
            Log.d(TAG, "##success: " + isRefresh + " ###questionList.size()######" + questionList.size());
            // Example: a refresh returning 20 questions replaces the list and moves page from 0 to
            // 1, so the next load-more asks for page 1. A refresh with an empty list still
            // advances page.
            if (isRefresh) {
                mAdapter.setDataList(questionList);
                page++;
            } else {
                if (questionList.size() > 0) {
                    mAdapter.addDataList(questionList);
                    page++;
                } else {
                    // An empty load-more leaves page unchanged, so the next attempt asks for the
                    // same page again.
                    Toast.makeText(getContext(), "No more data", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Log.d(TAG, "##success: " + isRefresh + " ###questionList is null ######");
        }


    }

    @Override
    public void success(Question object) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so no further events reach a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

}
