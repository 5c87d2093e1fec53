/*
 * Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout), which no registry serves: a
 * layout around the child with id swipe_target. Dragging down while the target can't scroll up starts a
 * refresh, dragging up while it can't scroll down starts loading more, each only while enabled;
 * setRefreshing(false) / setLoadingMore(false) end them. No animation: the content just moves.
 */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeToLoadLayout extends ViewGroup {

    private static final int STATUS_IDLE = 0;//空闲
    private static final int STATUS_REFRESHING = 1;//刷新中
    private static final int STATUS_LOADING_MORE = 2;//加载更多中

    private static final float DRAG_RATE = 0.5f;//内容移动距离与手指移动距离之比
    private static final int TRIGGER_DP = 64;//触发所需的拖动距离

    private View mTargetView;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mRefreshEnabled = true;
    private boolean mLoadMoreEnabled = true;

    private int mStatus = STATUS_IDLE;
    private int mOffset;//内容的纵向偏移，下拉为正，上拉为负
    private int mDragDirection;//本次手势的方向：1 下拉，-1 上拉，0 未定
    private float mDownY;

    private final int mTouchSlop;
    private final int mTrigger;

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The pull needed is a fixed 64 dp scaled by screen density, with 0.5 added for rounding.
        // For example, at density 2 it is 128 px, and since content moves at half the finger's
        // distance, the finger must travel about 256 px. In the library, this offset comes from
        // the header's height unless a trigger offset is set.
        mTrigger = (int) (TRIGGER_DP * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        mRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
    }

    /**
     * true 开始刷新（通知 onRefresh），false 结束刷新
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            if (mRefreshEnabled && mStatus == STATUS_IDLE) {
                startRefresh();
            }
        } else if (mStatus == STATUS_REFRESHING) {
            mStatus = STATUS_IDLE;
            moveTo(0);
        }
    }

    /**
     * true 开始加载更多（通知 onLoadMore），false 结束加载
     */
    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore) {
            if (mLoadMoreEnabled && mStatus == STATUS_IDLE) {
                startLoadMore();
            }
        } else if (mStatus == STATUS_LOADING_MORE) {
            mStatus = STATUS_IDLE;
            moveTo(0);
        }
    }

    @Override
    protected void onFinishInflate() {
        // Only the swipe_target child is found, measured and laid out. The SwipeToLoadLayout
        // library also places swipe_refresh_header and swipe_load_more_footer children and drives
        // them as the header and footer; here any other child is never measured or laid out, so it
        // keeps no size or position.
        super.onFinishInflate();
        mTargetView = findChildByName("swipe_target");
    }

    // 按资源名找直接子 View（本库不能引用应用的 R）
    private View findChildByName(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        if (id == 0) {
            return null;
        }
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getId() == id) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        if (mTargetView != null) {
            measureChild(mTargetView, widthMeasureSpec, heightMeasureSpec);
            width = mTargetView.getMeasuredWidth();
            height = mTargetView.getMeasuredHeight();
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop() + mOffset;
        if (mTargetView != null) {
            mTargetView.layout(left, top, left + mTargetView.getMeasuredWidth(), top + mTargetView.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                mDragDirection = dragDirection(ev.getY() - mDownY);
                // 一旦判定为下拉/上拉就由本布局接管后续事件
                return mDragDirection != 0;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 子 View 没有消费 DOWN（如空列表）时由这里接着收后续事件
                mDownY = ev.getY();
                mDragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (mDragDirection == 0) {
                    mDragDirection = dragDirection(dy);
                }
                if (mDragDirection > 0) {
                    moveTo(Math.max((int) (dy * DRAG_RATE), 0));
                } else if (mDragDirection < 0) {
                    moveTo(Math.min((int) (dy * DRAG_RATE), 0));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragDirection > 0 && mOffset >= mTrigger) {
                    startRefresh();
                } else if (mDragDirection < 0 && -mOffset >= mTrigger) {
                    startLoadMore();
                } else if (mDragDirection != 0) {
                    moveTo(0);
                }
                mDragDirection = 0;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mDragDirection != 0) {
                    moveTo(0);
                }
                mDragDirection = 0;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    // 移动距离 dy 能否开始下拉(1)/上拉(-1)，否则 0
    private int dragDirection(float dy) {
        if (mStatus != STATUS_IDLE || mTargetView == null) {
            return 0;
        }
        if (dy > mTouchSlop && mRefreshEnabled && !mTargetView.canScrollVertically(-1)) {
            return 1;
        }
        if (dy < -mTouchSlop && mLoadMoreEnabled && !mTargetView.canScrollVertically(1)) {
            return -1;
        }
        return 0;
    }

    private void startRefresh() {
        mStatus = STATUS_REFRESHING;
        moveTo(mTrigger);//刷新期间保持下移
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh();
        }
    }

    private void startLoadMore() {
        mStatus = STATUS_LOADING_MORE;
        moveTo(-mTrigger);//加载期间保持上移
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore();
        }
    }

    private void moveTo(int offset) {
        if (mOffset != offset) {
            mOffset = offset;
            requestLayout();
        }
    }
}
