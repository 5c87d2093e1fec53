/*
 * Item decoration that reserves mDividerHeight pixels after each item: below it in vertical lists
 * and to its right in horizontal ones. It then paints a rectangle in that space. The orientation
 * is read from the LinearLayoutManager on every call, so an orientation change there is followed.
 * The constructor's orientation applies only under other layout managers.
 */
package com.pelvivel.basemodule.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/****
 * @description: RecyclerView分割线, 在每一项后留出dividerHeight像素并用dividerColor填充
 * 竖向列表画在每项下方, 横向列表画在每项右侧; 列表方向取自LinearLayoutManager,
 * 其他LayoutManager按构造时传入的orientation(LinearLayoutManager.VERTICAL/HORIZONTAL)
 * **/
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final int mOrientation;//无LinearLayoutManager时使用的列表方向
    private final int mDividerHeight;//分割线宽度(像素)
    private final Paint mPaint;//分割线画笔

    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        mOrientation = orientation;
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /****
     * 列表方向
     * **/
    private int getListOrientation(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).getOrientation();
        }
        return mOrientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (getListOrientation(parent) == LinearLayoutManager.VERTICAL) {
            // Every item, the last one included, gets this offset, so the list also ends with a
            // divider-sized gap.
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // onDraw paints beneath the item views, so the rectangle shows only in the gap that
        // getItemOffsets made.
        if (getListOrientation(parent) == LinearLayoutManager.VERTICAL) {
            drawBelowItems(c, parent);
        } else {
            drawRightOfItems(c, parent);
        }
    }

    /****
     * 竖向列表: 每项下方画横线
     * **/
    private void drawBelowItems(Canvas canvas, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        // The line spans the list's width inside its horizontal padding, not the width of the
        // child.
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Begins just past the child's bottom margin and follows translationY, so dividers
            // move with items during animations; for example, bottom 200, margin 8 and translation
            // 0 give a band from 208 to 208 + mDividerHeight.
            int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
            canvas.drawRect(left, top, right, top + mDividerHeight, mPaint);
        }
    }

    /****
     * 横向列表: 每项右侧画竖线
     * **/
    private void drawRightOfItems(Canvas canvas, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Same rule across the list: the right edge plus the right margin plus translationX,
            // so the band begins where the offset from getItemOffsets begins.
            int left = child.getRight() + lp.rightMargin + Math.round(child.getTranslationX());
            canvas.drawRect(left, top, left + mDividerHeight, bottom, mPaint);
        }
    }
}
