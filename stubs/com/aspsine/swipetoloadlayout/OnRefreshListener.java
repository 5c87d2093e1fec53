/*
 * Stand-in for SwipeToLoadLayout's OnRefreshListener (com.aspsine.swipetoloadlayout), which no
 * registry serves: told when a pull-down (or setRefreshing(true)) starts a refresh.
 */
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {

    /**
     * 下拉刷新开始
     */
    void onRefresh();
}
