/*
 * Part of the stand-in for pickerview (com.bigkoo.pickerview), which no registry serves in the
 * modified form the app uses: a simple wheel of its own. It shows the items of a WheelAdapter
 * around the selected one; dragging moves the items and settles on the nearest one, tapping an
 * item above or below selects it. A change made by the user is passed to the
 * OnItemSelectedListener; setCurrentItem() is not.
 */
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.bigkoo.pickerview.adapter.WheelAdapter;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;

public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;//可见项数（奇数，选中项居中）
    private static final float TEXT_SIZE_SP = 18;
    private static final float ITEM_HEIGHT_RATE = 2.2f;//项高与字号之比
    private static final int CENTER_TEXT_COLOR = 0xFF2A2A2A;//选中项文字颜色
    private static final int OUTER_TEXT_COLOR = 0xFFAFAFAF;//其余项文字颜色

    private WheelAdapter mAdapter;
    private int mCurrentItem;
    private String mLabel = "";
    private boolean mCenterLabel;//true 时标签只在选中项旁显示一次
    private OnItemSelectedListener mOnItemSelectedListener;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint();
    private final float mItemHeight;
    private final int mTouchSlop;

    private float mScrollOffset;//拖动中内容的纵向偏移，向下为正
    private float mDownY;
    private float mLastY;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP,
                context.getResources().getDisplayMetrics());
        mTextPaint.setTextSize(textSize);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mDividerPaint.setColor(0xFFD5D5D5);
        mDividerPaint.setStrokeWidth(1);
        mItemHeight = textSize * ITEM_HEIGHT_RATE;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        mCurrentItem = clamp(mCurrentItem);
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return mAdapter;
    }

    public void setCurrentItem(int index) {
        mCurrentItem = clamp(index);
        mScrollOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setLabel(String label) {
        mLabel = label == null ? "" : label;
        invalidate();
    }

    public void setCenterLabel(boolean centerLabel) {
        mCenterLabel = centerLabel;
        invalidate();
    }

    public void setDividerColor(int color) {
        mDividerPaint.setColor(color);
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    private int itemCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private int clamp(int index) {
        return Math.max(0, Math.min(index, itemCount() - 1));
    }

    private String itemText(int index) {
        String text = String.valueOf(mAdapter.getItem(index));
        return mCenterLabel ? text : text + mLabel;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxWidth = 0;
        for (int i = 0; i < itemCount(); i++) {
            maxWidth = Math.max(maxWidth, mTextPaint.measureText(itemText(i)));
        }
        if (mCenterLabel) {
            maxWidth += 2 * mTextPaint.measureText(mLabel);
        }
        int width = (int) (maxWidth + mItemHeight) + getPaddingLeft() + getPaddingRight();
        int height = (int) (mItemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // 选中区上下两条分割线
        canvas.drawLine(0, centerY - mItemHeight / 2, getWidth(), centerY - mItemHeight / 2, mDividerPaint);
        canvas.drawLine(0, centerY + mItemHeight / 2, getWidth(), centerY + mItemHeight / 2, mDividerPaint);
        if (itemCount() == 0) {
            return;
        }
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2;
        // The rows are drawn flat at even spacing in this stub, while the library's WheelView
        // draws them on a curved, drum-like surface and shrinks the items away from the centre.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = mCurrentItem - half - (int) (mScrollOffset / mItemHeight);
             i <= mCurrentItem + half - (int) (mScrollOffset / mItemHeight); i++) {
            if (i < 0 || i >= itemCount()) {
                continue;
            }
            float y = centerY + (i - mCurrentItem) * mItemHeight + mScrollOffset;
            boolean inCenter = Math.abs(y - centerY) < mItemHeight / 2;
            mTextPaint.setColor(inCenter ? CENTER_TEXT_COLOR : OUTER_TEXT_COLOR);
            String text = itemText(i);
            canvas.drawText(text, centerX, y + baselineShift, mTextPaint);
            if (mCenterLabel && inCenter && mLabel.length() > 0) {
                float labelWidth = mTextPaint.measureText(mLabel);
                canvas.drawText(mLabel, centerX + mTextPaint.measureText(text) / 2 + labelWidth / 2,
                        centerY + baselineShift, mTextPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (itemCount() == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mLastY = mDownY;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                mScrollOffset += event.getY() - mLastY;
                mLastY = event.getY();
                // 不能拖过第一项和最后一项
                mScrollOffset = Math.min(mScrollOffset, mCurrentItem * mItemHeight);
                mScrollOffset = Math.max(mScrollOffset, -(itemCount() - 1 - mCurrentItem) * mItemHeight);
                invalidate();
                return true;
            // On release this stub jumps straight to the nearest item with no animation, while the
            // library's WheelView keeps scrolling after a fling and animates onto the item before
            // it reports it.
            case MotionEvent.ACTION_UP:
                int target;
                if (Math.abs(event.getY() - mDownY) < mTouchSlop) {
                    // 点击：选中被点的那一项
                    target = mCurrentItem + Math.round((event.getY() - getHeight() / 2f) / mItemHeight);
                } else {
                    // 拖动：停在离中心最近的一项
                    target = mCurrentItem - Math.round(mScrollOffset / mItemHeight);
                }
                mScrollOffset = 0;
                selectByUser(clamp(target));
                return true;
            case MotionEvent.ACTION_CANCEL:
                mScrollOffset = 0;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void selectByUser(int index) {
        invalidate();
        if (index != mCurrentItem) {
            mCurrentItem = index;
            if (mOnItemSelectedListener != null) {
                mOnItemSelectedListener.onItemSelected(index);
            }
        }
    }
}
