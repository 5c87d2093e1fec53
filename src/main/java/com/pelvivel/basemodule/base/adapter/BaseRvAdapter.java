/*
 * Base RecyclerView adapter that packs its data list into rows of mRowDataCount entries. It adds a
 * subclass-defined number of top items to the count, and subclasses fetch a row's entries through
 * getItemDataList.
 */
package com.pelvivel.basemodule.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvivel.basemodule.base.bean.BaseBean;
import com.pelvivel.basemodule.base.widget.BaseItem;

import java.util.ArrayList;
import java.util.List;

/****
 * @description: 基本recyclerview适配器
 * **/
public abstract class BaseRvAdapter<VH extends RecyclerView.ViewHolder, V extends BaseItem, T extends BaseBean> extends RecyclerView.Adapter<VH> {
    protected List<T> mDataList = new ArrayList<>();
    protected int mRowDataCount = 1;//条目中的数量

    /***
     * 设置数据集合
     * **/
    public void setDataList(List<T> dataList) {
        // Null input is ignored; the caller's list is kept by reference, so later addDataList
        // calls append into that same list.
        if (mDataList != null && dataList != null) {
            mDataList = dataList;
            notifyDataSetChanged();//更新适配器
        }
    }

    /***
     * 添加数据集合
     * **/
    public void addDataList(List<T> dataList) {
        if (mDataList != null && dataList != null) {
            mDataList.addAll(dataList);
            notifyDataSetChanged();
        }
    }

    /**
     * 获取当前数据集合
     */
    public List<T> getDataList() {
        return mDataList;
    }

    /****
     * 视图创建
     * **/
    protected View inflate(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    @Override
    public int getItemCount() {
        // Rows round up: 7 entries at 3 per row give 7/3 + 1 = 3 rows, plus getTopItemCount().
        return mDataList.size() % mRowDataCount == 0 ? mDataList.size() / mRowDataCount + getTopItemCount() : mDataList.size() / mRowDataCount + 1 + getTopItemCount();
    }


    /****
     * 获取 条目数据集合
     * **/
    protected List<T> getItemDataList(int position) {
        List<T> itemList = new ArrayList<>();
        if (mRowDataCount > 0) {
            for (int i = 0; i < mRowDataCount; i++) {
                // position is a row index into the data, and no top-item offset is removed here;
                // row 2 of 7 entries at 3 per row reads index 6 only, since 7 and 8 are past the
                // end.
                if (position * mRowDataCount + i < mDataList.size()) {
                    itemList.add(mDataList.get(position * mRowDataCount + i));
                }
            }
        }
        return itemList;
    }


    /****
     * 设置 每个条目中的数据数量
     * **/
    public void setRowDataCount(int count) {
        // Values of zero or less are ignored, which keeps the divisor in getItemCount above zero.
        if (count > 0) {
            mRowDataCount = count;
        }
    }

    protected abstract int getTopItemCount();

}
