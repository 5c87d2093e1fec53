/*
 * Draws five stars in a row from a generated star path: each is painted in the empty color, then
 * painted again in the fill color, clipped to the rated fraction. Star size comes from an exact
 * view height, or else from an 18 dp default. setStar clamps the value and redraws. When a
 * listener is set, taps and drags pick a whole star count and report each change.
 */
package com.pelvivel.basemodule.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ciwong.libs.utils.DeviceUtils;

/****
 * @description: 评星控件, 一排五角星
 * setStar设置显示的星级(可有小数, 按比例填充); 设置了OnRatingChangeListener的控件可点选星级,
 * 点中第几颗星即为几星, 并回调监听; 仅用于展示的控件(不设监听)不响应触摸
 * **/
public class RatingBar extends View {

    private static final int STAR_COUNT = 5;//星星个数
    private static final int STAR_SIZE_DP = 18;//默认星星大小
    private static final int STAR_SPACE_DP = 4;//星星间距
    private static final int COLOR_FILL = 0xFFFFB400;//点亮的颜色
    private static final int COLOR_EMPTY = 0xFFDDDDDD;//未点亮的颜色

    /**
     * Stored as a float so that partial stars can be drawn; touch input only ever sets whole
     * values from 1 to 5.
     */
    private float mStar = STAR_COUNT;//当前星级, 默认满星
    private OnRatingChangeListener mOnRatingChangeListener;//星级变化监听
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStarPath = new Path();
    private final float mDefaultStarSize;
    private final float mStarSpace;
    /**
     * Replaced on every onMeasure; onDraw and onTouchEvent both use it, so the drawn star
     * positions and the hit positions stay in step.
     */
    private float mStarSize;//实际星星大小, 由控件高度决定

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDefaultStarSize = DeviceUtils.dip2px(STAR_SIZE_DP);
        mStarSpace = DeviceUtils.dip2px(STAR_SPACE_DP);
        mStarSize = mDefaultStarSize;
        mPaint.setStyle(Paint.Style.FILL);
    }

    /****
     * 设置星级, 超出0到5的值按边界处理
     * **/
    public void setStar(float star) {
        // For example, 7 becomes 5 and -1 becomes 0.
        mStar = Math.max(0, Math.min(STAR_COUNT, star));
        invalidate();
    }

    /****
     * 设置星级变化监听, 设置后控件可点选星级
     * **/
    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mOnRatingChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int vPadding = getPaddingTop() + getPaddingBottom();
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            // An exact height sets the star size to that height minus vertical padding, never
            // below zero; for example, 60 px with 6 px of padding gives 54 px stars.
            mStarSize = Math.max(0, MeasureSpec.getSize(heightMeasureSpec) - vPadding);
        } else {
            mStarSize = mDefaultStarSize;
        }
        // The natural width is five stars, four gaps and horizontal padding: with 54 px stars and
        // 12 px gaps this is 5 * 54 + 4 * 12 = 318 px plus padding. resolveSize lets an exact or
        // smaller parent spec override it.
        int width = (int) Math.ceil(STAR_COUNT * mStarSize + (STAR_COUNT - 1) * mStarSpace)
                + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(mStarSize) + vPadding;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = getPaddingTop();
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (mStarSize + mStarSpace);
            buildStarPath(left, top, mStarSize);
            // 底色
            mPaint.setColor(COLOR_EMPTY);
            canvas.drawPath(mStarPath, mPaint);
            // 点亮部分: 整颗或按小数部分裁剪
            float fill = Math.max(0, Math.min(1, mStar - i));
            if (fill > 0) {
                // save and restore keep the clip to this star only, so the stars after it are not
                // cut off.
                canvas.save();
                canvas.clipRect(left, top, left + mStarSize * fill, top + mStarSize);
                mPaint.setColor(COLOR_FILL);
                canvas.drawPath(mStarPath, mPaint);
                canvas.restore();
            }
        }
    }

    /****
     * 在以(left, top)为左上角、边长size的方框内生成五角星路径
     * **/
    private void buildStarPath(float left, float top, float size) {
        mStarPath.reset();
        float cx = left + size / 2;
        float cy = top + size / 2;
        float outer = size / 2;
        // The ten vertices alternate between the outer radius and 0.382 of it, 36 degrees apart,
        // starting at -90 degrees so the first point sits at the top.
        float inner = outer * 0.382f;
        for (int k = 0; k < 10; k++) {
            double angle = Math.toRadians(-90 + k * 36);
            float r = (k % 2 == 0) ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (k == 0) {
                mStarPath.moveTo(x, y);
            } else {
                mStarPath.lineTo(x, y);
            }
        }
        mStarPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a listener, or while disabled, the view falls back to the default touch
        // handling, so display-only bars do not take touches.
        if (mOnRatingChangeListener == null || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // 触点所在(或左侧最近)的星为第几颗, 至少一星
                float x = event.getX() - getPaddingLeft();
                // Divides x by the pitch of one star plus one gap: with 54 px stars and 12 px
                // gaps, x = 140 gives 140 / 66 = 2.12, which is star 3. A touch left of the first
                // star truncates to 0 and becomes 1, and the clamp caps the result at 5.
                int star = (int) (x / (mStarSize + mStarSpace)) + 1;
                star = Math.max(1, Math.min(STAR_COUNT, star));
                // Reports only when the value changes, so dragging within one star calls the
                // listener once. A fractional value set through setStar is replaced by the first
                // touch.
                if (star != mStar) {
                    setStar(star);
                    mOnRatingChangeListener.onRatingChange(star);
                }
                return true;
            default:
                // Other actions, such as cancel, are consumed too, which keeps the gesture with
                // this view.
                return true;
        }
    }

    /****
     * 星级变化监听
     * **/
    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }
}
