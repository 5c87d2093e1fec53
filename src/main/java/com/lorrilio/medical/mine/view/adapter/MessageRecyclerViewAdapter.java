/*
 * Shows a list of messages, one row per item of mDataList with no top rows, each with an avatar, a
 * title and a creation time. Tapping a row opens its content URL in a web view screen when the
 * message has one; messages without a URL do nothing on tap.
 */
package com.lorrilio.medical.mine.view.adapter;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.finalteam.toolsfinal.StringUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelvivel.basemodule.base.adapter.BaseRvAdapter;
import com.pelvivel.basemodule.base.interf.ViewOnClickListener;
import com.pelvivel.basemodule.base.widget.BaseItem;
import com.lorrilio.medical.R;
import com.lorrilio.medical.mine.bean.GdMessage;
import com.lorrilio.medical.utils.MallJumpManager;

public class MessageRecyclerViewAdapter extends BaseRvAdapter<RecyclerView.ViewHolder, BaseItem, GdMessage> {


    public MessageRecyclerViewAdapter() {
    }

    /**
     * Every row uses the same layout, so viewType is ignored.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final ViewHolder vh = (ViewHolder)holder;
        // The avatar is set only when a picture URL exists, and cleared otherwise, so a reused
        // holder does not keep the image it showed before.
        if(!TextUtils.isEmpty(mDataList.get(position).getPictureURL())){
            Uri uri = Uri.parse(mDataList.get(position).getPictureURL());
            vh.dv_user_avatar.setImageURI(uri);
        }else{
            vh.dv_user_avatar.setImageURI((Uri) null);
        }
        // A new listener is set on every bind, replacing the one left by the holder's previous
        // item; it reads the message at the position passed to that bind.
        vh.mView.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void avertRepeatOnClick(View v) {

                // An empty or missing content URL leaves the tap without effect.
                if(!StringUtils.isEmpty(mDataList.get(position).getContentURL())){
                    // The row's context must be an Activity for the cast; the web view screen is
                    // given a fixed title.
                    MallJumpManager.jumpToCommonWebViewDetail(0, (Activity) v.getContext(),mDataList.get(position).getContentURL(), "消息详情");
                }

            }
        });
        vh.tx_title.setText(mDataList.get(position).getTitle());
        vh.txt_create_time.setText(mDataList.get(position).getCreateTime());
    }

    @Override
    protected int getTopItemCount() {
        // There are no top rows, so adapter positions index mDataList directly.
        return 0;
    }

    /**
     * Looks up the row's views once at creation so binding does not search for them again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView txt_create_time;
        public final TextView tx_title;
        public final SimpleDraweeView dv_user_avatar;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            txt_create_time = (TextView)view.findViewById(R.id.txt_create_time);
            tx_title = (TextView)view.findViewById(R.id.tx_title);
            dv_user_avatar = (SimpleDraweeView)view.findViewById(R.id.dv_user_avatar);
        }
    }
}
