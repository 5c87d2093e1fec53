/*
 * Shows a filter bar for a question list: six text buttons, a search box and a grid of sub-filter
 * tags. Each button handler recolors the buttons to mark the active one and posts an
 * AnswerFilterEventBus message on the default EventBus. That message carries the control's
 * resource id, the current search text and a format or kind code; byChronic also asks the QA
 * presenter for questions directly. Chronic-disease tags come from the web shop presenter, whose
 * list callback puts an extra label row first and hands the list to the grid's adapter. filterType
 * decides whether a tag click is sent as a format or as a kind code.
 */
package com.lorrilio.medical.answer.view.Item;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvivel.basemodule.base.application.BaseConstants;
import com.pelvivel.basemodule.base.common.bean.GoodsKind;
import com.pelvivel.basemodule.base.common.interf.ICommonView;
import com.pelvivel.basemodule.base.widget.BaseItem;
import com.lorrilio.medical.R;
import com.lorrilio.medical.answer.bean.AnswerFilterEventBus;
import com.lorrilio.medical.answer.persenter.IQaPresenter;
import com.lorrilio.medical.webshop.presenter.IWebShopPresenter;
import com.lorrilio.medical.webshop.presenter.WebShopPresenterImpl;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements ICommonView<GoodsKind> so the web shop presenter built in init can call back through
 * onFailure and the two success overloads; only the list overload does any work.
 */
public class ItemQuestionFilter extends BaseItem implements ICommonView<GoodsKind> {
    @BindView(R.id.btn_filter_by_date)
    TextView btn_filter_by_date;

    @BindView(R.id.btn_filter_by_hot_topic)
    TextView btn_filter_by_hot_topic;

    @BindView(R.id.btn_filter_by_format)
    TextView btn_filter_by_format;

    @BindView(R.id.btn_filter_by_chronic)
    TextView btn_filter_by_chronic;

    @BindView(R.id.btn_filter_by_text)
    TextView btn_filter_by_text;

    @BindView(R.id.btn_filter_by_voice)
    TextView btn_filter_by_voice;

    @BindView(R.id.gv_sub_filter_option)
    GridView gv_sub_filter_option;

    @BindView(R.id.handle_sub_filter)
    LinearLayout handle_sub_filter;

    /**
     * Created in init and used by byChronic, setFilterList and the grid click listener, so none of
     * those may run before init.
     */
    private SubFilterAdapter mSubFilterAdapter;

    /**
     * Static, so one list is shared by every instance: the constructor requests tags only when it
     * is null or empty, init replaces it with a new empty list, and success replaces it with the
     * presenter's list.
     */
    private static List<GoodsKind> mChronicDiseaseKindList;
    /**
     * Format tags built once in the static block; their kind codes 1 and 2 match the format values
     * that byVoice and byText post.
     */
    private static List<GoodsKind> formatKindList = new ArrayList<GoodsKind>();
    /**
     * Value 1 sends a grid tag click as a format and value 2 as a chronic kind code; it starts at
     * 2, and byChronic sets it to 2 again.
     */
    private int filterType = 2;

    @BindView(R.id.txt_search)
    EditText txt_search;

    private IWebShopPresenter mIWebShopPresenter;
    private IQaPresenter mIQaPresenter;

    static {
        GoodsKind voiceKind = new GoodsKind();
        voiceKind.setKindCode(1);
        voiceKind.setKindName("只看语音");
        formatKindList.add(voiceKind);

        GoodsKind textKind = new GoodsKind();
        textKind.setKindCode(2);
        textKind.setKindName("只看文字");
        formatKindList.add(textKind);
    }

    /**
     * Requests the chronic tags only when the shared list is null or empty; the kind code comes
     * from parsing BaseConstants.SERVICE_TYPE_CODE_CHRONIC with Integer.parseInt, so a non-numeric
     * constant throws NumberFormatException.
     */
    public ItemQuestionFilter(Context context, IQaPresenter iQaPresenter) {
        super(context);
        mIQaPresenter = iQaPresenter;

        if(mChronicDiseaseKindList == null || mChronicDiseaseKindList.size()<1)
            mIWebShopPresenter.getGoodsKindListByKindCode(Integer.parseInt(BaseConstants.SERVICE_TYPE_CODE_CHRONIC));
    }

    @OnClick(R.id.btn_filter_by_date)
    public void byDate() {
    }

    @OnClick(R.id.btn_filter_by_hot_topic)
    public void byHotTopic() {
    }

    /**
     * Read at the moment each event is built, so every message carries whatever is in the box
     * then, even if the user never pressed send.
     */
    private String getKeyword() {
        return txt_search.getText().toString();
    }

    /**
     * Resets all six buttons to the plain color and highlights only the format button, then posts
     * format 0 under the format button id; voice and text post 1 and 2 under that same id.
     */
    @OnClick(R.id.btn_filter_by_format)
    public void byFormat() {
        btn_filter_by_date.setTextColor(getResources().getColor(R.color.light_black2));
        btn_filter_by_hot_topic.setTextColor(getResources().getColor(R.color.light_black2));
        btn_filter_by_format.setTextColor(getResources().getColor(R.color.light_org3));
        btn_filter_by_chronic.setTextColor(getResources().getColor(R.color.light_black2));
        btn_filter_by_text.setTextColor(getResources().getColor(R.color.light_black2));
        btn_filter_by_voice.setTextColor(getResources().getColor(R.color.light_black2));

        AnswerFilterEventBus messageEventBus = new AnswerFilterEventBus();
        messageEventBus.setId(String.valueOf(R.id.btn_filter_by_format));
        messageEventBus.setFormat(0);
        messageEventBus.setKeyWord(getKeyword());
        EventBus.getDefault().post(messageEventBus);
    }

    /**
     * Recolors only the voice, text and format buttons, leaving the date, hot topic and chronic
     * colors as they were.
     */
    @OnClick(R.id.btn_filter_by_voice)
    public void byVoice() {
        btn_filter_by_voice.setTextColor(getResources().getColor(R.color.light_org3));
        btn_filter_by_text.setTextColor(getResources().getColor(R.color.light_black2));
        btn_filter_by_format.setTextColor(getResources().getColor(R.color.light_black2));

        AnswerFilterEventBus messageEventBus = new AnswerFilterEventBus();
        messageEventBus.setId(String.valueOf(R.id.btn_filter_by_format));
        messageEventBus.setFormat(1);
        messageEventBus.setKeyWord(getKeyword());
        EventBus.getDefault().post(messageEventBus);
    }

    /**
     * Works like byVoice but highlights text and posts format 2, the kind code of the text entry
     * in formatKindList.
     */
    @OnClick(R.id.btn_filter_by_text)
    public void byText() {
        btn_filter_by_text.setTextColor(getResources().getColor(R.color.light_org3));
        btn_filter_by_voice.setTextColor(getResources().getColor(R.color.light_black2));
        btn_filter_by_format.setTextColor(getResources().getColor(R.color.light_black2));

        AnswerFilterEventBus messageEventBus = new AnswerFilterEventBus();
        messageEventBus.setId(String.valueOf(R.id.btn_filter_by_format));
        messageEventBus.setFormat(2);
        messageEventBus.setKeyWord(getKeyword());
        EventBus.getDefault().post(messageEventBus);
    }

    @OnClick(R.id.btn_filter_by_chronic)
    public void byChronic() {
        btn_filter_by_date.setTextColor(getResources().getColor(R.color.light_black2));
        btn_filter_by_hot_topic.setTextColor(getResources().getColor(R.color.light_black2));
        btn_filter_by_format.setTextColor(getResources().getColor(R.color.light_black2));
        btn_filter_by_chronic.setTextColor(getResources().getColor(R.color.light_org3));

        handle_sub_filter.setVisibility(View.VISIBLE);

        // The selection is cleared before the list is set because setSelection does not redraw;
        // the notifyDataSetChanged inside setFilterTagList then redraws with no tag highlighted.
        mSubFilterAdapter.setSelection(-1);
        mSubFilterAdapter.setFilterTagList(mChronicDiseaseKindList);
        gv_sub_filter_option.setFocusable(true);
        gv_sub_filter_option.requestFocus();

        // Makes later tag clicks go out as kind codes rather than formats.
        filterType = 2;
        // Asks the presenter with an empty kind code and then posts an event with an empty kind
        // code too, so both the presenter and the event subscribers receive the unfiltered chronic
        // request.
        mIQaPresenter.requestQuestionByChronic("", getKeyword(), 0);

        AnswerFilterEventBus messageEventBus = new AnswerFilterEventBus();
        messageEventBus.setId(String.valueOf(R.id.btn_filter_by_chronic));
        messageEventBus.setKindCode("");
        messageEventBus.setKeyWord(getKeyword());
        EventBus.getDefault().post(messageEventBus);
    }

    @Override
    protected int setRootView() {
        return R.layout.item_question_filter;
    }

    @Override
    protected void init() {
        // Gives the adapter a fresh, empty shared list first, so getCount has a list to size
        // before any tags arrive.
        mSubFilterAdapter = new SubFilterAdapter();
        gv_sub_filter_option.setAdapter(mSubFilterAdapter);
        mChronicDiseaseKindList = new ArrayList<GoodsKind>();
        mSubFilterAdapter.setFilterTagList(mChronicDiseaseKindList);

        gv_sub_filter_option.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.d("ItemQuestionFilter", "###gv_sub_filter_option:onItemClick: id= " + id);
                mSubFilterAdapter.setSelection(position);
                mSubFilterAdapter.notifyDataSetChanged();

                // The id passed here is the adapter's getItemId, which is the tapped tag's kind
                // code; for example, tapping a tag with kind code 2 while filterType is 1 requests
                // format 2 and posts format 2.
                if(filterType == 1) {
                    mIQaPresenter.requestQuestionByFormat((int) id, getKeyword(), 0);

                    AnswerFilterEventBus messageEventBus = new AnswerFilterEventBus();
                    messageEventBus.setId(String.valueOf(R.id.btn_filter_by_format));
                    messageEventBus.setFormat((int) id);
                    messageEventBus.setKeyWord(getKeyword());
                    EventBus.getDefault().post(messageEventBus);
                } else if(filterType == 2) {
                    AnswerFilterEventBus messageEventBus = new AnswerFilterEventBus();
                    messageEventBus.setId(String.valueOf(R.id.btn_filter_by_chronic));
                    messageEventBus.setKindCode("" + id);
                    messageEventBus.setKeyWord(getKeyword());
                    EventBus.getDefault().post(messageEventBus);
                }
            }
        });

        txt_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean processed = false;
                // Accepts the send action or a hardware Enter key; event is null for IME actions,
                // so it is checked before its key code is read.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event!=null&&event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // IME actions arrive without a key event
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        // The ACTION_DOWN check means one Enter press, which delivers both a down
                        // and an up event, posts the search only once.
                        Log.d("ItemQuestionFilter", "##########onEditorAction######" + v.getText().toString());
                        // Hides the cursor and the soft keyboard once the search is sent; the
                        // touch listener turns the cursor back on.
                        txt_search.setCursorVisible(false);
                        InputMethodManager im = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        im.hideSoftInputFromWindow(txt_search.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                        AnswerFilterEventBus messageEventBus = new AnswerFilterEventBus();
                        messageEventBus.setId(String.valueOf(R.id.txt_search));
                        messageEventBus.setKeyWord(v.getText().toString());
                        EventBus.getDefault().post(messageEventBus);
                        processed = true;
                    }
                }
                // Returning true consumes the action; any other action or key returns false and is
                // left to default handling.
                return processed;
            }
        });
        txt_search.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                txt_search.setCursorVisible(true);
                // Returning false leaves the touch unconsumed, so the EditText still handles focus
                // and cursor placement itself.
                return false;
            }
        });

        // Casting getContext() to Activity means this item must be created with an Activity
        // context, or a ClassCastException is thrown.
        mIWebShopPresenter = new WebShopPresenterImpl((Activity) getContext(), this, WebShopPresenterImpl.CALLBACK_TYPE_GOODSKIND_LIST);
    }

    /**
     * Clears the highlight and swaps in the given list; the adapter keeps this list object itself
     * rather than a copy.
     */
    public void setFilterList(List<GoodsKind> filterList) {
        mSubFilterAdapter.setSelection(-1);
        mSubFilterAdapter.setFilterTagList(filterList);
    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void success(List<GoodsKind> list) {
        // Inserts a label row with no kind code set at index 0 of the presenter's own list, so
        // grid position 0 is that label and the real tags start at position 1.
        mChronicDiseaseKindList = list;
        GoodsKind item = new GoodsKind();
        item.setKindName("全部");
        mChronicDiseaseKindList.add(0, item);
        setFilterList(mChronicDiseaseKindList);
    }

    @Override
    public void success(GoodsKind object) {

    }

    /**
     * Adapter for the tag grid; item ids are kind codes, and clickSelectPos marks the single
     * highlighted position, with -1 meaning none.
     */
    class SubFilterAdapter extends BaseAdapter {
        private List<GoodsKind> filterTagList = new ArrayList<GoodsKind>();
        private int clickSelectPos = -1;

        public SubFilterAdapter() {
        }

        public void setSelection(int position) {
            clickSelectPos = position;
        }

        /**
         * Holds the given list by reference and redraws; a null list would make getCount throw on
         * the next layout.
         */
        public void setFilterTagList(List<GoodsKind> list) {
            filterTagList = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return filterTagList.size();
        }

        @Override
        public Object getItem(int position) {
            return filterTagList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // This kind code becomes the id argument that the grid passes to the click listener in
            // init.
            return filterTagList.get(position).getKindCode();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // A view is inflated only when the grid has none to recycle; a recycled view carries
            // its ViewHolder in its tag, which saves the findViewById lookups.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.item_filter_tag, null);
                holder = new ViewHolder();

                holder.tx_tag_content = (TextView)convertView.findViewById(R.id.tx_tag_content);
                holder.tx_bg = convertView.findViewById(R.id.tx_bg);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tx_tag_content.setText(filterTagList.get(position).getKindName());

            // Every call sets both the color and the background, because a recycled view may still
            // show the selected style from another position.
            if(position == clickSelectPos) {
                holder.tx_tag_content.setTextColor(getResources().getColor(R.color.white));
                holder.tx_tag_content.setBackgroundResource(R.mipmap.bg_tab_select);
            } else {
                holder.tx_tag_content.setTextColor(getResources().getColor(R.color.light_org3));
                holder.tx_tag_content.setBackgroundResource(R.mipmap.bg_tab_unselect);
            }
            return convertView;
        }
    }

    /**
     * Holds the looked-up child views of one tag cell so recycled cells can be refilled without
     * searching again.
     */
    class ViewHolder {
        public TextView tx_tag_content;
        public View tx_bg;
    }
}
