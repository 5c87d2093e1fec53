/*
 * Shows the signed-in user's "mine" page: name, avatar, points, four appointment-status badges and
 * a horizontal strip of bound cards, plus click handlers that open other screens. Two presenters
 * feed it: one returns a Customer to this fragment through ICommonView<Customer>, and the other
 * returns a Card list to the inner cardICommonView. The profile is fetched in loadData, on every
 * onResume and on an ACTION_LOGIN_SUCCESS broadcast. Cards are fetched in loadData, on that
 * broadcast, and when the card-binding screen returns RESULT_OK for request code 10. The broadcast
 * receiver and the upload listener are each registered once and removed together in onDestroy.
 */
package com.lorrilio.medical.mine.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.toolsfinal.StringUtils;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelvivel.basemodule.base.Fragment.BaseFragment;
import com.pelvivel.basemodule.base.application.BaseConstants;
import com.pelvivel.basemodule.base.bean.User;
import com.pelvivel.basemodule.base.common.bean.Card;
import com.pelvivel.basemodule.base.common.bean.Customer;
import com.pelvivel.basemodule.base.common.bean.Goods;
import com.pelvivel.basemodule.base.common.bean.SubscribeCount;
import com.pelvivel.basemodule.base.common.interf.ICommonView;
import com.pelvivel.basemodule.base.utils.ALiYunManager;
import com.pelvivel.basemodule.base.utils.BaseJumpManager;
import com.lorrilio.medical.R;
import com.lorrilio.medical.answer.view.MyQuestionListActivity;
import com.lorrilio.medical.application.GdApplication;
import com.lorrilio.medical.appointment.view.AppointmentTypeListActivity;
import com.lorrilio.medical.appointment.view.MyAppointmentListActivity;
import com.lorrilio.medical.home.presenter.HomePageAdapter;
import com.lorrilio.medical.login.view.LoginActivity;
import com.lorrilio.medical.mine.presenter.IMinePresenter;
import com.lorrilio.medical.mine.presenter.MinePresenterImpl;
import com.lorrilio.medical.utils.AppointmentJumpManager;
import com.lorrilio.medical.utils.MineJumpManager;

import java.util.ArrayList;
import java.util.List;

/**
 * loadData, onResume and the broadcast receiver all dereference the presenters, so init must have
 * run before any of them.
 */
public class MineFragment extends BaseFragment implements OnRefreshListener, ICommonView<Customer> {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private final String TAG = "MineFragment";
    @BindView(R.id.dv_user_avatar)
    SimpleDraweeView dv_user_avatar;
    @BindView(R.id.tx_user_name)
    TextView tx_user_name;
    @BindView(R.id.tx_user_points)
    TextView tx_user_points;

    @BindView(R.id.txt_count_booked)
    TextView txt_count_booked;
    @BindView(R.id.txt_count_forservice)
    TextView txt_count_forservice;
    @BindView(R.id.txt_count_tocomment)
    TextView txt_count_tocomment;
    @BindView(R.id.txt_count_complete)
    TextView txt_count_complete;

    @BindView(R.id.item_recyclerview)
    RecyclerView item_recyclerview;

    /**
     * Built with TYPE_CUSTOMER, and it reports the profile back to this fragment's
     * success(Customer) and onFailure.
     */
    private IMinePresenter mMinePresenter;
    /**
     * Built with TYPE_CARD_LIST, and it reports to cardICommonView rather than to the fragment
     * itself.
     */
    private IMinePresenter mMinePresenterCardList;
    /**
     * Holds the last non-null profile, which is handed to the profile screen; it is null until the
     * first successful fetch, so a tap before then sends a null extra.
     */
    Customer mCustomer;
    HorizontalAdapter mHorizontalAdapter;

    private HomePageAdapter mAdapter;

    /**
     * Only logs upload progress and results; it is registered in init and removed in onDestroy.
     */
    private ALiYunManager.ALiYunListener aLiYunListener = new ALiYunManager.ALiYunListener() {
        @Override
        public void onProgress(Object tag, long currentSize, long totalSize) {
            Log.d(TAG,"#######stsToken  .totalSize#####" + totalSize);
            Log.d(TAG,"#######stsToken  .currentSize#####" + currentSize);
        }

        @Override
        public void onSuccess(Object tag, String url) {

            Log.d(TAG,"#######onSuccess#####" + tag);
            Log.d(TAG,"#######url#####" + url);
        }

        @Override
        public void onFailure(Object tag, int errorCode) {

            Log.d(TAG,"#######onFailure#####" + tag);
        }
    };


    public MineFragment() {
    }


    /**
     * The two strings go into the fragment's arguments Bundle, which Android keeps when it
     * recreates the fragment; nothing in this class reads them back.
     */
    public static MineFragment newInstance(String param1, String param2) {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.ll_manage_address)
    public void manageAddress() {
        BaseJumpManager.jumpToActivity(0,getActivity(),AddressListManagementActivity.class);
    }

    @OnClick(R.id.tx_user_name)
    public void login() {
        // Login starts only while the name view still shows the lbl_login text; once
        // updateMyProfile has written a nickname, tapping the name does nothing. onActivityResult
        // acts only on request code 10, so the reload after login comes from the
        // ACTION_LOGIN_SUCCESS receiver.
        if(tx_user_name.getText().toString().equals(getString(R.string.lbl_login))) {
            Intent loginIntent = new Intent(getContext(),LoginActivity.class);
            startActivityForResult(loginIntent,BaseConstants.REQUEST_CODE_GET_TOKEN_LOGIN);
        }
    }

    @OnClick(R.id.ll_call_client)
    public void gotoCall(){
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed.
        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:01000000000"));
        //关键的一步，设置启动模式
        dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(dialIntent);
    }

    @OnClick(R.id.ll_health_records)
    public void gotoAppointmentsList(){
        // The code "200", the request code and the escaped label are passed through unchanged to
        // the appointment type list.
        AppointmentJumpManager.jumpToAppointmentTypeList(0,getActivity(), AppointmentTypeListActivity.MODE_LEVEL_2_DANGAN, "200"
        ,BaseConstants.REQUEST_CODE_GET_SERVICE_ITEM_LIST,"\u5065\u5eb7\u6863\u6848");
    }

    @OnClick(R.id.ll_message)
    public void gotoMessage(){
        BaseJumpManager.jumpToActivity(0,getActivity(),MessageListActivity.class);
    }

    @OnClick(R.id.ll_user_settings)
    public void gotoSetting(){
        BaseJumpManager.jumpToActivity(0,getActivity(),AppSettingActivity.class);
    }

    @OnClick(R.id.ll_to_points)
    public void gotoPoints(){
        BaseJumpManager.jumpToActivity(0,getActivity(),PointsDetailActivity.class);
    }

    @OnClick(R.id.fl_my_question)
    public void gotoMyQuestionList(){
        BaseJumpManager.jumpToActivity(0,getActivity(),MyQuestionListActivity.class);
    }

    @OnClick(R.id.fl_to_my_doctors)
    public void gotoMyDoctorList(){
        BaseJumpManager.jumpToActivity(0,getActivity(),MyDoctorListActivity.class);
    }

    @OnClick(R.id.fl_my_appointments)
    public void gotoMyAppointmentList(){
        BaseJumpManager.jumpToActivity(0,getActivity(),MyAppointmentListActivity.class);
    }

    @OnClick(R.id.fl_appointment_0)
    public void gotoMyAppointmentList_0(){
        // The four appointment tiles differ only in the third argument, 0 to 3, and all of them
        // pass 111 as the fourth.
        MineJumpManager.jumpToAppointmentList(0,getActivity(),0
                , 111);
    }

    @OnClick(R.id.fl_appointment_1)
    public void gotoMyAppointmentList_1(){
        MineJumpManager.jumpToAppointmentList(0,getActivity(),1,111);
    }

    @OnClick(R.id.fl_appointment_2)
    public void gotoMyAppointmentList_2(){
        MineJumpManager.jumpToAppointmentList(0,getActivity(),2,111);
    }

    @OnClick(R.id.fl_appointment_3)
    public void gotoMyAppointmentList_3(){
        MineJumpManager.jumpToAppointmentList(0,getActivity(),3,111);
    }

    @OnClick(R.id.ll_my_card)
    public void gotoMyCardList(){
        BaseJumpManager.jumpToActivity(0,getActivity(),MyCardListActivity.class);
    }

    @OnClick(R.id.ll_user_feedback)
    public void gotoFeedBack(){
        BaseJumpManager.jumpToActivity(0,getActivity(),FeedbackActivity.class);
    }

    @OnClick(R.id.ll_user_profile)
    public void gotoProfile(){
        // gotoProfile and gotoMyProfile are identical. Request code 20 is not handled in
        // onActivityResult, so any profile change shows up through the getMyProfile call in
        // onResume.
        Intent intent = new Intent(getContext(),MyProfileManagementActivity.class);
        intent.putExtra("INTENT_FLAG_OBJ",mCustomer);
        startActivityForResult(intent,20);
    }

    @OnClick(R.id.iv_my_profile)
    public void gotoMyProfile(){
        Intent intent = new Intent(getContext(),MyProfileManagementActivity.class);
        intent.putExtra("INTENT_FLAG_OBJ",mCustomer);
        startActivityForResult(intent,20);
    }

    @OnClick(R.id.ll_user_order_list)
    public void orderStatusList(){
        MineJumpManager.jumpToOrderStatusList(0,getActivity(),0);
    }

    @Override
    protected int setRootView() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void init() {
        Log.d(TAG,"##########init()######");
        // The presenters must exist before loadData runs, because loadData calls both of them
        // directly.
        mMinePresenter = new MinePresenterImpl(this,MinePresenterImpl.TYPE_CUSTOMER,getActivity());
        mMinePresenterCardList = new MinePresenterImpl(cardICommonView,MinePresenterImpl.TYPE_CARD_LIST,getActivity());

        // The strip scrolls sideways and starts with an empty list, so it shows nothing until the
        // first card-list callback arrives.
        item_recyclerview.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        mHorizontalAdapter = new HorizontalAdapter();
        item_recyclerview.setAdapter(mHorizontalAdapter);


        ALiYunManager.getInstance().registerListener(aLiYunListener);

    }


    @Override
    protected void loadData() {
        Log.d(TAG,"###loadData####");
        // A logged-out user triggers no fetch, and the views keep their layout defaults, including
        // the login label that login() checks for.
        if(GdApplication.getInstance().isLogined()){
            //初始化首次进入才刷新一下用户信息
            mMinePresenter.getMyProfile();
            mMinePresenterCardList.getMyBindedCardList();
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG,"###onResume####");
        // Only the profile is refreshed here. The card strip is reloaded only by loadData, the
        // login broadcast or a successful bind result.
        if(GdApplication.getInstance().isLogined()){
            //在我的界面刷新页面用户信息会变更的数据
            mMinePresenter.getMyProfile();
        }
    }

    @Override
    public void onFailure(String msg) {
        // Presenter errors for the profile are shown as a short toast; the card presenter's errors
        // take the same path in cardICommonView.
        Toast.makeText(getContext(),msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void success(List<Customer> list) {
    }

    /**
     * A null customer changes nothing. An empty picture URL keeps whatever avatar was shown
     * before. Each status code "10", "20", "30" and "40" maps to one badge: a count above zero
     * shows the number, and zero or less makes the badge INVISIBLE, which keeps its space in the
     * layout. For example, [{"10",3},{"30",0}] shows "3" on booked and hides tocomment, while
     * forservice and complete keep their earlier state. Statuses missing from the list leave their
     * badge untouched, unknown codes are ignored, and if a code repeats, the later entry wins.
     */
    private void updateMyProfile(Customer customer){
        if(customer != null){
            mCustomer = customer;
            tx_user_name.setText(customer.getNickName());

            if(!TextUtils.isEmpty(customer.getPictureURL())) {
                Uri uri = Uri.parse(customer.getPictureURL());
                dv_user_avatar.setImageURI(uri);
            }
            tx_user_points.setText(""+customer.getRemainingPoint());

            List<SubscribeCount>  subscribeCounts = customer.getSubscribeCounts();
            if(subscribeCounts != null && subscribeCounts.size() > 0){
                for(SubscribeCount sc : subscribeCounts){
                    if(sc == null) continue;;
                    // The constant is placed first, so a null status code compares false instead
                    // of throwing.
                    if("10".equals(sc.getSubscribeStatusCode())){
                        if(sc.getRecordCounts() > 0){
                            txt_count_booked.setVisibility(View.VISIBLE);
                            txt_count_booked.setText(""+sc.getRecordCounts());
                        }else{
                            txt_count_booked.setVisibility(View.INVISIBLE);
                        }
                    }
                    else if("20".equals(sc.getSubscribeStatusCode())){
                        if(sc.getRecordCounts() > 0){
                            txt_count_forservice.setVisibility(View.VISIBLE);
                            txt_count_forservice.setText(""+sc.getRecordCounts());
                        }else{
                            txt_count_forservice.setVisibility(View.INVISIBLE);
                        }
                    }
                    else if("30".equals(sc.getSubscribeStatusCode())){
                        if(sc.getRecordCounts() > 0){
                            txt_count_tocomment.setVisibility(View.VISIBLE);
                            txt_count_tocomment.setText(""+sc.getRecordCounts());
                        }else{
                            txt_count_tocomment.setVisibility(View.INVISIBLE);
                        }
                    }
                    else if("40".equals(sc.getSubscribeStatusCode())){
                        if(sc.getRecordCounts() > 0){
                            txt_count_complete.setVisibility(View.VISIBLE);
                            txt_count_complete.setText(""+sc.getRecordCounts());
                        }else{
                            txt_count_complete.setVisibility(View.INVISIBLE);
                        }
                    }
                }

            }


        }

    }

    @Override
    public void success(Customer customer) {
        // Selected fields are copied into a User, and both objects are stored on the application
        // before the views are updated, so other screens read the same profile that this page
        // shows.
        if(customer != null){
            Log.d(TAG,"##########success:user#####"+customer.getNickName());
            GdApplication app = (GdApplication) getActivity().getApplication();

            User user = new User();
            user.setUserId(customer.getCustomerId());
            user.setNickName(customer.getNickName());
            user.setRealName(customer.getRealName());
            user.setPhone(customer.getPhone());
            user.setIdCard(customer.getIdCard());
            user.setRemainingPoint(customer.getRemainingPoint());

            app.setUser(user);
            app.setCustomer(customer);

            updateMyProfile(customer);

        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG,"###onActivityResult####"+requestCode+" ###result code:"+resultCode);

        // Request code 10 is the one the card click uses to start the binding screen, so only a
        // completed bind reloads the strip.
        if(resultCode == Activity.RESULT_OK && requestCode == 10){ //卡包
            mMinePresenterCardList.getMyBindedCardList();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver is registered on the host activity here and unregistered in onDestroy, so
        // the two calls must stay paired on the same activity.
        registerBroadcastReceiver();
    }

    private void registerBroadcastReceiver(){
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("ACTION_LOGIN_SUCCESS");
        //注册广播
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(mBroadcastReceiver);
        ALiYunManager.getInstance().unRegisterListener(aLiYunListener);
    }

    BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // On a login broadcast, both profile and cards are reloaded, but only if the
            // application already reports a logged-in state.
            if(intent!=null && "ACTION_LOGIN_SUCCESS".equals(intent.getAction())){
                if(GdApplication.getInstance().isLogined()){
                    mMinePresenter.getMyProfile();
                    mMinePresenterCardList.getMyBindedCardList();
                }
            }
        }
    };


    /**
     * A null card list is treated as empty. A placeholder Card, whose Goods carries only the
     * lbl_card_bind name and no card number, is then appended to the list received, so the strip
     * always ends with a bind tile. For example, two bound cards give three items, and the third
     * is the bind tile.
     */
    private ICommonView<Card> cardICommonView =  new ICommonView<Card>() {
        @Override
        public void onFailure(String msg) {
            Toast.makeText(getContext(),msg,Toast.LENGTH_SHORT).show();
        }

        @Override
        public void success(Card card) {

        }

        @Override
        public void success(List<Card> cardList) {
            if(cardList != null){
                Log.d(TAG,"##########cardListCallback#####"+cardList.size());
            }else{
                Log.d(TAG,"##########cardListCallback##### is null");
                cardList = new ArrayList<Card>();
            }
            Card bindPlaceholder = new Card();
            Goods good = new Goods();
            good.setName(getString(R.string.lbl_card_bind));
            bindPlaceholder.setGood(good);

            cardList.add(bindPlaceholder);
            mHorizontalAdapter.setCardList(cardList);
        }
    };

    /**
     * Renders the cards from cardICommonView, which always include the trailing bind placeholder,
     * as icon-and-name tiles.
     */
    private class HorizontalAdapter extends RecyclerView.Adapter<CardHolder>{

        private List<Card> cardList;


        public HorizontalAdapter(){
            cardList = new ArrayList<Card>();
        }


        /**
         * The adapter keeps the given list itself rather than a copy, and notifyDataSetChanged
         * redraws every tile.
         */
        public void setCardList(List<Card> list) {
            cardList = list;
            notifyDataSetChanged();
        }

        @Override
        public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_tag, parent, false);
            return new CardHolder(itemView);
        }

        @Override
        public void onBindViewHolder(CardHolder holder, int position) {
            // The guard lets a null list or an out-of-range position bind nothing instead of
            // throwing.
            if(cardList != null && position < cardList.size()){
                final Card  card = cardList.get(position);
                Goods good = card.getGood();
                // A recycled holder drops the name and icon of the card it showed before.
                holder.tx_name.setText("");
                holder.dv_icon.setImageURI((Uri) null);
                if(good != null){

                    if(!TextUtils.isEmpty(good.getName())){
                        holder.tx_name.setText(good.getName());
                    }

                    if(good.getPictureList() != null && good.getPictureList().size() > 0){
                        // Only the first picture is used. A relative URI, one without a scheme,
                        // falls back to the default goods icon, while an absolute one is loaded
                        // from its address.
                        Uri uri = Uri.parse(good.getPictureList().get(0).getPictureURL());
                        if(uri.isRelative()){
                            holder.dv_icon.setImageResource(R.mipmap.icon_default_goods);
                        }else{
                            holder.dv_icon.setImageURI(uri);
                        }

                    }


                }

                // The branch depends on the card number. An empty number, which the bind
                // placeholder always has, opens binding with request code 10, which
                // onActivityResult then uses to reload the list; any other card opens its detail
                // screen.
                holder.dv_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if(StringUtils.isEmpty(card.getCardNumber())) {
                            Intent intent = new Intent(getContext(),CardBindingActivity.class);
                            startActivityForResult(intent,10);
                        }else{
                            MineJumpManager.jumpToHealthCardDetail(0,getActivity(),card);
                        }
                    }
                });
            }

        }

        @Override
        public int getItemCount() {
            // A null list counts as zero items, matching the guard in onBindViewHolder.
            return cardList != null?cardList.size():0;
        }
    }

    /**
     * Looks up the name and icon views once for each inflated item_card_tag, so binding does not
     * search the view tree again.
     */
    class CardHolder extends RecyclerView.ViewHolder{
        TextView tx_name;
        SimpleDraweeView dv_icon;
        public CardHolder(View itemView) {
            super(itemView);
            tx_name = (TextView) itemView.findViewById(R.id.tx_name);
            dv_icon = (SimpleDraweeView) itemView.findViewById(R.id.dv_icon);
        }
    }

}
