/*
 * Shows the user's points balance and a list of point transactions, both fetched through one
 * presenter as a single PointsAndTransaction. The fetch runs in loadData and again in onResume, so
 * the figures are requested again each time the screen returns to the front. The last result is
 * kept for the recharge action, which opens only once a balance has arrived. Tapping the
 * account-detail header shows or hides the transaction list, whose adapter draws rows with
 * alternating background colors.
 */
package com.lorrilio.medical.mine.view;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvivel.basemodule.base.activity.BaseActivity;
import com.pelvivel.basemodule.base.common.interf.ICommonView;
import com.pelvivel.basemodule.base.widget.TitleBar;
import com.lorrilio.medical.R;
import com.lorrilio.medical.mine.bean.PointTransaction;
import com.lorrilio.medical.mine.bean.PointsAndTransaction;
import com.lorrilio.medical.mine.presenter.IMinePresenter;
import com.lorrilio.medical.mine.presenter.MinePresenterImpl;
import com.lorrilio.medical.utils.MineJumpManager;

import java.util.ArrayList;
import java.util.List;

public class PointsDetailActivity extends BaseActivity implements ICommonView<PointsAndTransaction> {
    private static final String TAG = "PointsDetailActivity";
    private IMinePresenter mMinePresenter;
    PointTransactionListSampleAdapter pointTransactionListSampleAdapter;
    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.tx_points)
    TextView tx_points;

    @BindView(R.id.list_transactions)
    ListView list_transactions;
    @BindView(R.id.ll_transactions)
    LinearLayout ll_transactions;

    @BindView(R.id.img_flag)
    ImageView img_flag;

    /**
     * False at start, which matches a visible list, so the first tap hides it.
     */
    private boolean isHide;
    /**
     * Stays null until the first non-null result, and while it is null charge() does nothing.
     */
    PointsAndTransaction mPointsAndTransaction;

    @Override
    protected int setRootView() {
        return R.layout.activity_points_detail;
    }

    @Override
    protected void init() {
        title_bar.setTitle(getString(R.string.title_points));
        mMinePresenter = new MinePresenterImpl(this, MinePresenterImpl.TYPE_POINTS_TRANSACTION, this);
        pointTransactionListSampleAdapter = new PointTransactionListSampleAdapter(this);
        list_transactions.setAdapter(pointTransactionListSampleAdapter);
    }

    @Override
    protected void loadData() {
        mMinePresenter.getPointsAndTransaction();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching again here updates the balance and rows each time the screen comes back to the
        // front.
        mMinePresenter.getPointsAndTransaction();
    }

    @OnClick(R.id.ll_charge)
    public void charge() {
        // Both checks avoid a null dereference before data arrives. The current balance is passed
        // on to the recharge screen.
        if (mPointsAndTransaction != null && mPointsAndTransaction.getPoint() != null) {
            MineJumpManager.jumpToReCharge(0, this, mPointsAndTransaction.getPoint().getPoint(), 1);
        }
    }

    @OnClick(R.id.ll_account_detail)
    public void showAndHide() {
        // Each tap sets the list's visibility and the arrow icon from isHide, then flips isHide to
        // match the new state.
        if (isHide) {
            ll_transactions.setVisibility(View.VISIBLE);
            img_flag.setImageResource(R.mipmap.icon_down);
        } else {
            ll_transactions.setVisibility(View.GONE);
            img_flag.setImageResource(R.mipmap.arrow_right_gray);
        }
        isHide = !isHide;
    }


    @Override
    public void onFailure(String s) {
        disMissProgressDialog();
        // The presenter's message is shown as it is, with no prefix.
        Toast.makeText(this, s, Toast.LENGTH_LONG).show();
    }

    @Override
    public void success(List<PointsAndTransaction> list) {
        // Only closes the dialog; the screen takes its data from the single-object callback.
        disMissProgressDialog();
        Log.d(TAG, "######success#####list");

    }

    @Override
    public void success(PointsAndTransaction pointsAndTransaction) {
        disMissProgressDialog();
        Log.d(TAG, "######success#####");
        // Each part updates on its own. A missing point keeps the old balance text, and a missing
        // list keeps the old rows. mPointsAndTransaction is kept for charge().
        if (pointsAndTransaction != null) {
            mPointsAndTransaction = pointsAndTransaction;
            if (pointsAndTransaction.getPoint() != null) {
                tx_points.setText("" + pointsAndTransaction.getPoint().getPoint());
            }
            if (pointsAndTransaction.getPointOperate() != null) {
                pointTransactionListSampleAdapter.setDataList(pointsAndTransaction.getPointOperate());
            }


        }
    }

    /**
     * Holds a row's four text views so a recycled row can skip findViewById.
     */
    class PointTransactionViewHolder {
        public TextView tx_tran_time;
        public TextView tx_tran_type;
        public TextView tx_tran_status;
        public TextView tx_tran_balance;

    }

    class PointTransactionListSampleAdapter extends BaseAdapter {

        /**
         * Starts empty so getCount and getView work before any data arrives.
         */
        private List<PointTransaction> mPointTransactionList = new ArrayList<>();
        private LayoutInflater inflater;

        public PointTransactionListSampleAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        public void setDataList(List<PointTransaction> list) {
            // A null list keeps the rows already shown and still redraws.
            if (list != null) {
                mPointTransactionList = list;
                Log.d(TAG, "##PointTransactionListSampleAdapter#######setDataList ########### " + mPointTransactionList.size());

            }

            notifyDataSetChanged();
        }

        public int getCount() {
            return mPointTransactionList != null ? mPointTransactionList.size() : 0;
        }

        public Object getItem(int i) {
            return mPointTransactionList.get(i);
        }

        public long getItemId(int i) {
            // The row id is the transaction's operate id, not its position.
            return mPointTransactionList.get(i).getOperateId();
        }

        public View getView(int position, View view, ViewGroup viewGroup) {

            PointTransactionViewHolder pointTransactionViewHolder;
            // A new row is inflated with its holder stored as the tag; a recycled row reuses that
            // holder.
            if (view == null) {
                view = inflater.inflate(R.layout.item_point_transction_tag, null);
                pointTransactionViewHolder = new PointTransactionViewHolder();
                pointTransactionViewHolder.tx_tran_time = (TextView) view.findViewById(R.id.tx_tran_time);
                pointTransactionViewHolder.tx_tran_type = (TextView) view.findViewById(R.id.tx_tran_type);
                pointTransactionViewHolder.tx_tran_status = (TextView) view.findViewById(R.id.tx_tran_status);
                pointTransactionViewHolder.tx_tran_balance = (TextView) view.findViewById(R.id.tx_tran_balance);
                view.setTag(pointTransactionViewHolder);
            } else {
                pointTransactionViewHolder = (PointTransactionViewHolder) view.getTag();

            }
            pointTransactionViewHolder.tx_tran_time.setText(mPointTransactionList.get(position).getOpterateTime());
            // The "" prefix turns the operate id into a string before it is set on the type
            // column.
            pointTransactionViewHolder.tx_tran_type.setText("" + mPointTransactionList.get(position).getOperateId());
            // The status column is built from getPointOpterate() and getPoint() together.
            pointTransactionViewHolder.tx_tran_status.setText(mPointTransactionList.get(position).getPointOpterate() + mPointTransactionList.get(position).getPoint());
            pointTransactionViewHolder.tx_tran_balance.setText("" + mPointTransactionList.get(position).getBalance());

            // Even positions are light blue and odd positions white, so rows 0, 2 and 4 are blue.
            // A recycled row is recolored on every call.
            if (position % 2 == 0) {
                view.setBackgroundColor(getResources().getColor(R.color.light_blue4));
            } else {
                view.setBackgroundColor(getResources().getColor(R.color.white));
            }

            return view;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
