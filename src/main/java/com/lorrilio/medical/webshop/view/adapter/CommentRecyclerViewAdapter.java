/*
 * Shows a list of appraisals, one row per Appraise, each row inflated from item_comment.
 * onCreateViewHolder inflates the row and wraps it in ViewHolder, which looks up the rating bar,
 * name, comment and avatar views once. onBindViewHolder then reads the Appraise at the row's
 * position from mDataList and fills those views.
 */
package com.lorrilio.medical.webshop.view.adapter;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelvivel.basemodule.base.adapter.BaseRvAdapter;
import com.pelvivel.basemodule.base.common.bean.Appraise;
import com.pelvivel.basemodule.base.widget.BaseItem;
import com.pelvivel.basemodule.base.widget.RatingBar;
import com.lorrilio.medical.R;

public class CommentRecyclerViewAdapter extends BaseRvAdapter<RecyclerView.ViewHolder,BaseItem,Appraise> {

    @Override
    protected int getTopItemCount() {
        return 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row's layout params resolve against the
        // RecyclerView, while the RecyclerView does the attaching itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder vh = (ViewHolder)holder;
        vh.comment.setText(mDataList.get(position).getAppraiseDetail());
        // Avatar and nickname are set only when the appraisal carries a customer; a recycled row
        // is cleared first, so one without them shows no earlier user's picture or name.
        vh.dv_user_avatar.setImageURI((Uri) null);
        vh.userName.setText("");
        if (mDataList.get(position).getCustomer() != null){
            // An empty picture URL leaves the avatar as cleared above, while the nickname is still
            // set.
            if (!TextUtils.isEmpty(mDataList.get(position).getCustomer().getPictureURL())){
                Uri uri = Uri.parse(mDataList.get(position).getCustomer().getPictureURL());
                vh.dv_user_avatar.setImageURI(uri);
            }
            vh.userName.setText(mDataList.get(position).getCustomer().getNickName());
        }

        // Runs for every row, with or without a customer, so the star display is refreshed on each
        // bind.
        vh.rating_bar.setStar(mDataList.get(position).getStarlevel());
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final RatingBar rating_bar;
        public final TextView userName;
        public final TextView comment;
        public final SimpleDraweeView dv_user_avatar;

        /**
         * Each lookup is cast to a fixed widget type, so the item_comment layout must hold these
         * four ids with matching view classes.
         */
        public ViewHolder(View view) {
            super(view);
            mView = view;
            rating_bar = (RatingBar)view.findViewById(R.id.rating_bar);
            userName = (TextView)view.findViewById(R.id.txt_user_name);
            comment = (TextView)view.findViewById(R.id.txt_comment);
            dv_user_avatar = (SimpleDraweeView)view.findViewById(R.id.dv_user_avatar);
        }
    }
}
