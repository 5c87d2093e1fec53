/*
 * Shows goods kinds as a single-select list in which each row's text and line view follow the
 * kind's select flag. A tap on an unselected row clears every flag, sets its own, redraws all rows
 * and then reports the kind code through KindItemClick. The flags live on the GoodsKind objects
 * themselves, so the caller's objects carry the selection.
 */
package com.lorrilio.medical.answer.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvivel.basemodule.base.common.bean.GoodsKind;
import com.lorrilio.medical.R;

import java.util.ArrayList;
import java.util.List;

public class KindAdapter extends RecyclerView.Adapter<KindAdapter.ViewHolder> {

    private List<GoodsKind> datas;
    private KindItemClick kindItemClick;

    public KindAdapter() {
        datas = new ArrayList<>();
    }

    public void setKindItemClick(KindItemClick kindItemClick) {
        this.kindItemClick = kindItemClick;
    }

    /**
     * Appends without clearing. An empty list adds nothing and triggers no redraw.
     */
    public void setDatas(List<GoodsKind> datas) {
        if (datas.size() > 0) {
            this.datas.addAll(datas);
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_good_kind, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GoodsKind item = datas.get(position);
        holder.txt_name.setText(item.getKindName());
        holder.txt_name.setSelected(item.isSelect());
        holder.line.setSelected(item.isSelect());
        holder.txt_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the kind that is already selected does nothing, so the callback fires
                // only when the selection changes. With A selected and B not, tapping B sets A
                // false and B true, redraws, and then passes B's code. kindItemClick must be set
                // by then.
                if (!item.isSelect()) {
                    for (int i= 0;i<datas.size();i++){
                        datas.get(i).setSelect(false);
                    }
                    item.setSelect(true);
                    notifyDataSetChanged();
                    kindItemClick.onKindItemClick(item.getKindCode());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txt_name;
        private View line;

        public ViewHolder(View itemView) {
            super(itemView);
            txt_name = ((TextView) itemView.findViewById(R.id.txt_name));
            line = itemView.findViewById(R.id.line);
        }
    }

    public interface KindItemClick {
        void onKindItemClick(int kindCode);
    }
}
