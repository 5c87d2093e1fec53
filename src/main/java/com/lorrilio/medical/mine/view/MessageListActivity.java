/*
 * Shows the user's messages in the shared list screen from BaseListActivity, supplying the layout,
 * a message adapter and the data calls. init sets the title, turns off load-more and creates the
 * presenter with this activity as its view.
 */
package com.lorrilio.medical.mine.view;

import com.pelvivel.basemodule.base.adapter.BaseRvAdapter;
import com.lorrilio.medical.R;
import com.lorrilio.medical.base.BaseListActivity;
import com.lorrilio.medical.mine.presenter.IMinePresenter;
import com.lorrilio.medical.mine.presenter.MinePresenterImpl;
import com.lorrilio.medical.mine.view.adapter.MessageRecyclerViewAdapter;

public class MessageListActivity extends BaseListActivity{

    private static final String TAG = "MessageListActivity";

    MessageRecyclerViewAdapter messageRecyclerViewAdapter;
    private  IMinePresenter mMinePresenter;

    @Override
    protected void init() {
        super.init();
        title_bar.setTitle(R.string.title_my_message);
        swipeToLoadLayout.setLoadMoreEnabled(false);
        mMinePresenter = new MinePresenterImpl(this, MinePresenterImpl.TYPE_MESSAGE_LIST, this);
    }

    @Override
    public void success(Object object) {
    }

    @Override
    protected int setRootView() {
        return R.layout.common_recyclerview_list;
    }

    @Override
    protected void loadData() {
        mMinePresenter.getMyMessageList();
    }

    @Override
    protected BaseRvAdapter getAdapter() {
        // Created once and reused, so every call hands the base class the same adapter.
        if(messageRecyclerViewAdapter == null){
            messageRecyclerViewAdapter = new MessageRecyclerViewAdapter();
        }
        return messageRecyclerViewAdapter;
    }

    @Override
    protected void requestData(int pageNumber) {
        // pageNumber is not passed on, so every request asks for the same list; load-more is
        // switched off in init.
        mMinePresenter.getMyMessageList();
    }
}
