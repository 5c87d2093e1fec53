/*
 * Stand-in for SwipeToLoadLayout's OnLoadMoreListener (com.aspsine.swipetoloadlayout), which no
 * registry serves: told when a pull-up at the end of the list starts loading the next page.
 */
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {

    /**
     * 上拉加载更多开始
     */
    void onLoadMore();
}
