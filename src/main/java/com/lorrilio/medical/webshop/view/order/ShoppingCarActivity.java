/*
 * Shows the shopping cart as a list with a total for the selected rows, an edit mode for changing
 * amounts and deleting rows, and a path to order submission. Rows report selection and amount
 * changes through the event bus. Amount changes are queued in changeAmountList and sent in one
 * request when edit mode ends. Deletions go through a separate presenter whose success callback
 * removes exactly the rows held in deleteList. Three presenters share the activity, each reporting
 * to its own callback, and resetPrice recomputes the total after every change to selection,
 * amounts or rows.
 */
package com.lorrilio.medical.webshop.view.order;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvivel.basemodule.base.adapter.BaseRvAdapter;
import com.pelvivel.basemodule.base.common.bean.EmptyBean;
import com.pelvivel.basemodule.base.common.interf.ICommonView;
import com.pelvivel.basemodule.base.utils.MessageUtils;
import com.pelvivel.basemodule.base.widget.RecycleViewDivider;
import com.lorrilio.medical.R;
import com.lorrilio.medical.base.BaseListActivity;
import com.lorrilio.medical.utils.MallJumpManager;
import com.lorrilio.medical.webshop.bean.ShopCarEvBus;
import com.lorrilio.medical.webshop.bean.ShoppingCar;
import com.lorrilio.medical.webshop.presenter.IOrderPresenter;
import com.lorrilio.medical.webshop.presenter.OrderPresenterImpl;
import com.lorrilio.medical.webshop.view.adapter.ShoppingCarListAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 购物车
 */
public class ShoppingCarActivity extends BaseListActivity<ShoppingCar> {

    @BindView(R.id.tx_edit_mode)
    TextView tx_edit_mode;
    @BindView(R.id.btn_commit_order_or_delete)
    TextView btn_commit_order_or_delete;
    @BindView(R.id.tx_total_price)
    TextView tx_total_price;
    @BindView(R.id.checkbox_select_all)
    CheckBox checkbox_select_all;
    @BindView(R.id.handle_total_price)
    LinearLayout handle_total_price;
    @BindView(R.id.empty_tips)
    LinearLayout empty_tips;
    private final String TAG="ShoppingCarActivity";

    /**
     * Loads the cart list and reports to this activity's own success(List).
     */
    private IOrderPresenter  mIOrderPresenter;
    /**
     * Sends queued amount changes; its result goes to emptyBeanICommonView.
     */
    private IOrderPresenter  mEditIOrderPresenter;
    /**
     * Sends deletions; its result goes to emptyBeanICommonViewDelete, which reads deleteList.
     */
    private IOrderPresenter  mDeleteIOrderPresenter;
    private ShoppingCarListAdapter mShoppingCarListAdapter;
    //修改模式
    private boolean isEditMode=false;
    //删除商品列表
    private List<ShoppingCar> deleteList=new ArrayList<>();
    //改变数量商品列表
    private List<ShoppingCar>  changeAmountList=new ArrayList<>();

    @Override
    protected int setRootView() {
        return  R.layout.activity_shopping_car;
    }

    @Override
    protected BaseRvAdapter getAdapter() {
        // Created once and reused, so later calls and the mShoppingCarListAdapter field refer to
        // the same adapter.
        if(mShoppingCarListAdapter==null){
            mShoppingCarListAdapter=new ShoppingCarListAdapter();
        }
        return mShoppingCarListAdapter;
    }

    @Override
    protected void requestData(int pageNumber) {
        // pageNumber is ignored: the whole cart comes back in one request, which matches refresh
        // and load-more being disabled in init.
        mIOrderPresenter.getShoppingCarGoodsList();
    }

    @Override
    protected void init() {
        super.init();
        title_bar.setTitle("购物车");
        tx_edit_mode.setText("编辑");
        // Each presenter gets its own view and callback type, so list, edit and delete results
        // never reach the wrong handler.
        mIOrderPresenter =new OrderPresenterImpl(this,this,OrderPresenterImpl.CALLBACK_TYPE_SHOPPING_CAR_LIST);
        mEditIOrderPresenter =new OrderPresenterImpl(this,emptyBeanICommonView,OrderPresenterImpl.CALLBACK_TYPE_EMPTY);
        mDeleteIOrderPresenter =new OrderPresenterImpl(this,emptyBeanICommonViewDelete,OrderPresenterImpl.CALLBACK_TYPE_EMPTY);
        recyclerView.addItemDecoration(new RecycleViewDivider(this,  LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.page_bg)));
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setRefreshEnabled(false);
        // Runs only when the checked state actually changes. It copies the new state to every row
        // and recomputes the total, and it does nothing on an empty list.
        checkbox_select_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView,boolean isSelected) {
              List<ShoppingCar> shoppingCarList=mShoppingCarListAdapter.getDataList();
                if(shoppingCarList!=null&&shoppingCarList.size()>0){
                    for(int i=0;i<shoppingCarList.size();i++){
                        shoppingCarList.get(i).setSelected(isSelected);
                    }
                    // Setting the list back makes the adapter redraw the rows with their new
                    // selection.
                    mShoppingCarListAdapter.setDataList(shoppingCarList);
                   resetPrice();
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so row events sent while the activity is
        // stopped are not received.
        EventBus.getDefault().register(this);
    }
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 购物车选中数量和商品状态事件总线监听
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShopCarEvBus event) {
        //购物车选中数量和商品状态
        if(event.getMsgId().equals(String.valueOf(R.id.id_item_shopping_car))){
            // The message id is the string form of a view id: the row id means a quantity or
            // selection change, and the button id means a single-row delete.
            List<ShoppingCar> shoppingCarList=mShoppingCarListAdapter.getDataList();
            if(shoppingCarList!=null&&shoppingCarList.size()>0){
                for(int i=0;i<shoppingCarList.size();i++){
                    // Every row with a matching carDetailId is updated; the loop does not stop at
                    // the first match.
                    if(mShoppingCarListAdapter.getDataList().get(i).getCarDetailId()==event.getCarDetailId()){
                        // Only a changed quantity is queued for the server. The selection below
                        // is applied whether or not the amount changed.
                        if(event.getAmounts()!=mShoppingCarListAdapter.getDataList().get(i).getAmounts()){
                            mShoppingCarListAdapter.getDataList().get(i).setAmounts(event.getAmounts());
                            // indexOf compares with equals. A row that is already queued just
                            // takes the new amount; otherwise the row object itself is queued, so
                            // the queue holds the same object the list shows.
                            int  index=changeAmountList.indexOf(mShoppingCarListAdapter.getDataList().get(i));
                            if(index>=0){
                                Log.d(TAG,"###### index>= 0######"+index);
                                changeAmountList.get(index).setAmounts(event.getAmounts());
                            }else{
                                Log.d(TAG,"######   changeAmountList.add(#####"+index);
                                changeAmountList.add(mShoppingCarListAdapter.getDataList().get(i));
                            }
                        }
                        mShoppingCarListAdapter.getDataList().get(i).setSelected(event.isSelected());
                    }
                }
               resetPrice();
            }
        }else if(event.getMsgId().equals(String.valueOf(R.id.btn_commit_order_or_delete))){
            //删除购物车
            List<ShoppingCar> shoppingCarList=mShoppingCarListAdapter.getDataList();
            if(shoppingCarList!=null&&shoppingCarList.size()>0){
                // Cleared first so that only the one matching row is sent; the loop stops at the
                // first match.
                deleteList.clear();
                for(int i=0;i<shoppingCarList.size();i++){
                    if(mShoppingCarListAdapter.getDataList().get(i).getCarDetailId()==event.getCarDetailId()){
                        deleteList.add(mShoppingCarListAdapter.getDataList().get(i));
                        break;
                    }
                }
                if(deleteList.size()>0){
                    // The progress dialog is dismissed by emptyBeanICommonViewDelete on both
                    // success and failure.
                    showProgressDialog();
                    mDeleteIOrderPresenter.deleteShoppingCar(deleteList);
                }
            }
        }
    }
    /**
     * 重新计算总金额
     */
    private void resetPrice(){
        List<ShoppingCar>   shoppingCarList=mShoppingCarListAdapter.getDataList();
        // This sums amount × price over the selected rows; for example, 2 × 9.5 plus 1 × 3.0 shows
        // "¥22.0"; an empty list shows "¥0.0".
        float totalPrice=0;
        if(shoppingCarList!=null&&shoppingCarList.size()>0){
            for(int i=0;i<shoppingCarList.size();i++){
                ShoppingCar  shoppingCar=shoppingCarList.get(i);
                if(shoppingCar.isSelected()){
                    totalPrice= totalPrice+shoppingCar.getAmounts()*shoppingCar.getGood().getPrice();
                }
            }
        }
        // The float sum is rounded half-up to two places and then turned back into a float, so
        // trailing zeros drop: 3 × 1.5 gives 4.5, which rounds to 4.50 and shows "¥4.5".
        tx_total_price.setText("¥"+new BigDecimal(totalPrice).setScale(2,BigDecimal.ROUND_HALF_UP).floatValue());
    }
    @OnClick(R.id.tx_edit_mode)
    public void changeEditMode(){
        // Entering edit mode hides the total and turns the action button into delete. Leaving it
        // restores the total and sends the queued amounts. The button text set here also decides
        // which branch commitOrderOrDelete takes.
        if(!isEditMode){
            isEditMode=true;
             tx_edit_mode.setText("完成");
             handle_total_price.setVisibility(View.GONE);
             btn_commit_order_or_delete.setText("删除");
        }else {
            isEditMode=false;
            tx_edit_mode.setText("编辑");
            handle_total_price.setVisibility(View.VISIBLE);
            btn_commit_order_or_delete.setText("提交订单");
            //调用修改数量接口
            List<ShoppingCar> shoppingCarList=mShoppingCarListAdapter.getDataList();
            // Nothing is sent and no dialog is shown when no amount has changed.
            if(shoppingCarList!=null&&shoppingCarList.size()>0&&changeAmountList!=null&&changeAmountList.size()>0){
                showProgressDialog();
                mEditIOrderPresenter.editShoppingCar(changeAmountList);
                // The queue is emptied as soon as the request is issued; a failure reloads the
                // saved amounts.
                changeAmountList.clear();
            }
        }
        // The adapter is told the new mode and redrawn so every row reflects it.
        mShoppingCarListAdapter.setEditMode(isEditMode);
        mShoppingCarListAdapter.notifyDataSetChanged();
    }
    @OnClick(R.id.btn_commit_order_or_delete)
    public void commitOrderOrDelete(){
        // The branch is chosen by the button's text, which changeEditMode sets: "提交订单" outside
        // edit mode and "删除" inside it.
        if(btn_commit_order_or_delete.getText().toString().equals("提交订单")){
            // Only selected rows are passed on; if none are selected a toast is shown and the
            // activity stays open.
            ArrayList<ShoppingCar>  shoppingCarArrayList=new ArrayList<>();
            List<ShoppingCar>  shoppingCarList=mShoppingCarListAdapter.getDataList();
            for(ShoppingCar shoppingCar:shoppingCarList){
                if(shoppingCar.isSelected()){
                    shoppingCarArrayList.add((shoppingCar));
                }
            }
            if (shoppingCarArrayList.size() == 0) {
                MessageUtils.showCenterToast(this, "您未选择任何商品");
                return;
            }
            // The activity closes after handing the selected rows to the order screen.
            MallJumpManager.jumpToCommitOrder(0, ShoppingCarActivity.this, shoppingCarArrayList);
            finish();
        }else {
            // Collects every selected row, and nothing is sent if none is selected. deleteList
            // must stay unchanged until the delete callback runs, because that callback removes
            // these rows.
            deleteList.clear();
            List<ShoppingCar>  shoppingCarListSource=mShoppingCarListAdapter.getDataList();
            if(shoppingCarListSource!=null&&shoppingCarListSource.size()>0){
                ShoppingCar  shoppingCar;
                for(int i=0;i<shoppingCarListSource.size();i++){
                    shoppingCar=shoppingCarListSource.get(i);
                    if(shoppingCar.isSelected()){
                        deleteList.add(shoppingCar);
                    }
                }
                if(deleteList.size()>0){
                    showProgressDialog();
                    mDeleteIOrderPresenter.deleteShoppingCar(deleteList);
                }
            }
        }
    }
    @OnClick(R.id.btn_buy_now)
    public void buyNow(){
        // Only closes the cart.
        finish();
    }

    @Override
    protected void loadData() {
       // This is the same request that requestData makes.
       mIOrderPresenter.getShoppingCarGoodsList();
    }

    @Override
    public void success(List<ShoppingCar> list) {
        super.success(list);
        // isEmpty comes from the base success for the returned list. An empty cart shows the tips
        // and clears the edit label. A non-empty cart checks select-all, whose listener selects
        // every row and recomputes the total.
        if(isEmpty){
            empty_tips.setVisibility(View.VISIBLE);
            tx_edit_mode.setText("");
        }else{
            empty_tips.setVisibility(View.GONE);
            checkbox_select_all.setChecked(true);
        }
    }
    private ICommonView<EmptyBean> emptyBeanICommonView = new ICommonView<EmptyBean>() {
        @Override
        public void success(EmptyBean emptyBean) {
            disMissProgressDialog();
            Toast.makeText(ShoppingCarActivity.this, "修改成功", Toast.LENGTH_LONG).show();
        }
        @Override
        public void onFailure(String message) {
            disMissProgressDialog();
            //数量没有保存: 重新取回购物车里保存的数量, 取回后全选并重算总价
            checkbox_select_all.setChecked(false);
            // Unchecking first makes sure the setChecked(true) in success after the reload changes
            // state, so the select-all listener fires again.
            mIOrderPresenter.getShoppingCarGoodsList();
        }
        @Override
        public void success(List<EmptyBean> emptyBeanList) {
            // The list form of the callback only closes the dialog.
            disMissProgressDialog();
        }
    };
    private ICommonView<EmptyBean> emptyBeanICommonViewDelete = new ICommonView<EmptyBean>() {
        @Override
        public void success(EmptyBean emptyBean) {
            disMissProgressDialog();
            Toast.makeText(ShoppingCarActivity.this, "删除成功", Toast.LENGTH_LONG).show();
            //从购物车列表里删除
            for(ShoppingCar shoppingCar:deleteList){
                // Each deleted row is also dropped from the amount queue, so a later edit request
                // does not include it.
                mShoppingCarListAdapter.getDataList().remove(shoppingCar);
                changeAmountList.remove(shoppingCar);
            }
            mShoppingCarListAdapter.notifyDataSetChanged();
            resetPrice();
            // The empty tips reappear once the last row has been deleted.
            if(mShoppingCarListAdapter.getDataList().isEmpty()){
                empty_tips.setVisibility(View.VISIBLE);
            }
            //通知购物车数量更改：
            sendBroadcast(new Intent("BROADCAST_SHOPPING_CAR_COUNT_CHANGE"));
        }
        @Override
        public void onFailure(String message) {
            // On failure the rows stay in the list and no message is shown.
            disMissProgressDialog();
        }

        @Override
        public void success(List<EmptyBean> emptyBeanList) {
            disMissProgressDialog();
        }
    };
}
