/*
 * Keeps a goods search history and starts searches from it. preCreate reads the search type from
 * the intent. loadData restores the saved list from SerializableManager under one key and hands it
 * to the grid adapter, which from then on shares that list object with the activity. Tapping a
 * history tag reruns its keyword with the type stored in it. Submitting from the keyboard appends
 * a new entry, saves the list and opens the results. The delete button saves an empty list.
 */
package com.lorrilio.medical.common.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvivel.basemodule.base.activity.BaseActivity;
import com.pelvivel.basemodule.base.interf.BaseCallBack;
import com.pelvivel.basemodule.base.utils.SerializableManager;
import com.lorrilio.medical.R;
import com.lorrilio.medical.utils.MallJumpManager;
import com.lorrilio.medical.webshop.bean.GoodsSearchCondition;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页面
 */

public class SearchHistoryActivity extends BaseActivity {
    @BindView(R.id.grid_view)
    GridView grid_view;
    @BindView(R.id.edt_search)
    EditText edt_search;
    private final String TAG = "WebShopFragment";
    private SearchHistoryAdapter mSearchHistoryAdapter;
    /**
     * Stays -1 when the intent has no type extra, and that value is then stored with new entries
     * too.
     */
    private int mSearchType=-1;
    /**
     * Starts empty, so a submission made before loading succeeds saves a list without the older
     * entries.
     */
    private ArrayList<GoodsSearchCondition> mGoodsSearchConditionList = new ArrayList<GoodsSearchCondition>();

    @Override
    protected void preCreate() {
        super.preCreate();
        Intent intent=getIntent();
        if(intent!=null){
            mSearchType=intent.getIntExtra("INTENT_FLAG_TYPE",-1);
        }
    }

    @Override
    protected int setRootView() {
        return R.layout.activity_search_history;
    }

    @OnClick(R.id.btn_delete)
    public void cleanHistory() {
        // A new list rather than clear() leaves any earlier list object untouched. The adapter
        // receives the new one, and the empty list is written under the same key, so the next load
        // restores nothing.
        mGoodsSearchConditionList = new ArrayList<GoodsSearchCondition>();
        mSearchHistoryAdapter.setDataList(mGoodsSearchConditionList);
        SerializableManager.getInstance().serialize("SHARE_KEY_SEARCH_HISTORY", mGoodsSearchConditionList);
    }

    @Override
    protected void init() {
        mSearchHistoryAdapter = new SearchHistoryAdapter();
        grid_view.setAdapter(mSearchHistoryAdapter);

        grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The bound check keeps a tap from indexing past the activity's list if the grid
                // shows a different count.
                if (position < mGoodsSearchConditionList.size()) {
                    GoodsSearchCondition goodsSearchCondition = mGoodsSearchConditionList.get(position);
                    // Uses the entry's own source type, not the current mSearchType, so a history
                    // tag repeats the search as it was first made.
                    MallJumpManager.jumpToMedicalGoodsListSearchMode(0,SearchHistoryActivity.this, goodsSearchCondition.getKeyWords(), goodsSearchCondition
                            .getSearchSourceType());
                }
            }
        });

        edt_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // IME actions may arrive without a key event
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (!TextUtils.isEmpty(v.getText())) {
                            Log.d(TAG, "##########onEditorAction######" + v.getText().toString());
                            // The list can be null if loadData received a null result; the keyword
                            // is then searched but not recorded.
                            if (mGoodsSearchConditionList != null) {
                                GoodsSearchCondition goodsSearchCondition = new GoodsSearchCondition();
                                goodsSearchCondition.setKeyWords(v.getText().toString());
                                goodsSearchCondition.setSearchSourceType(mSearchType);
                                // Repeated keywords are not merged and the list has no size limit,
                                // so searching the same word again adds another entry.
                                mGoodsSearchConditionList.add(goodsSearchCondition);
                                SerializableManager.getInstance().serialize("SHARE_KEY_SEARCH_HISTORY", mGoodsSearchConditionList);
                            }

                            MallJumpManager.jumpToMedicalGoodsListSearchMode(0,SearchHistoryActivity.this, v.getText().toString(), mSearchType);
                        }
                        // The event is consumed even when the text is empty, so the keyboard's
                        // default handling does not run; other actions return false.
                        return true;
                    }
                }
                return false;
            }
        });

    }

    @Override
    protected void loadData() {

        SerializableManager.getInstance().deSerialize("SHARE_KEY_SEARCH_HISTORY", new BaseCallBack() {
            @Override
            public void success(Object data) {
                // The unchecked cast assumes the stored object is this list type. The same object
                // becomes the adapter's data, so later additions reach both.
                mGoodsSearchConditionList = (ArrayList<GoodsSearchCondition>) data;
                mSearchHistoryAdapter.setDataList(mGoodsSearchConditionList);
            }

            @Override
            public void failed(int errorCode, Object data) {
                // Failures only log, which leaves the empty starting list in place.
                Log.d(TAG, "######failed#######");
            }

            @Override
            public void failed(Object data) {
                Log.d(TAG, "######failed#######");
            }
        });


    }


    /**
     * 商品搜索历史
     */
    class SearchHistoryAdapter extends BaseAdapter {

        private List<GoodsSearchCondition> historyList = new ArrayList<GoodsSearchCondition>();

        public SearchHistoryAdapter() {
        }

        public void setDataList(List<GoodsSearchCondition> list) {
            // Keeps the caller's list object itself rather than a copy, which is why additions
            // made by the activity show up here.
            historyList = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows, so the grid shows nothing rather than failing.
            return historyList == null ? 0 : historyList.size();
        }

        @Override
        public Object getItem(int position) {

            return historyList == null ? null : historyList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;
            // Rows are inflated once and then reused; the ViewHolder kept in the tag avoids
            // repeating findViewById on each bind.
            if (convertView == null) {
                convertView = ((LayoutInflater) parent.getContext().getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_search_tag, null);
                holder = new ViewHolder();
                holder.tx_tag_content = (TextView) convertView.findViewById(R.id.tx_tag_content);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The guard leaves a recycled row with its old text if the position is past the list's
            // end.
            if (position < historyList.size()) {
                holder.tx_tag_content.setText(historyList.get(position).getKeyWords());
            }
            return convertView;
        }

    }

    class ViewHolder {

        public TextView tx_tag_content;
    }
}
