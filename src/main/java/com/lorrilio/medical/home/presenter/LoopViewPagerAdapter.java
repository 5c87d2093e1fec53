/*
 * Shows a list of picture URLs in a ViewPager that pages without end. setList copies the URLs,
 * rebuilds one dot per picture and jumps to the middle round. onPageSelected maps a page back to a
 * picture (page modulo list size) and recolors the dots. That method and the pause while dragging
 * only work if the caller also registers this object as the pager's page-change listener. Auto
 * paging is a task that keeps reposting itself on a main-thread handler while mAutoScroll is true.
 */
package com.lorrilio.medical.home.presenter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ciwong.libs.utils.DeviceUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮播adapter（药品详情顶部图片）
 * 同时监听翻页，用来更新indicators里的小圆点；start()后每隔一段时间自动翻到下一张，stop()停止。
 * 两张以上图片时页数是图片数的LOOP_ROUNDS倍，从中间开始，左右都能一直翻下去。
 */
public class LoopViewPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

    /**
     * With 5 pictures there are 5000 pages, and paging starts at page 2500, which leaves 2500
     * swipes in either direction.
     */
    private static final int LOOP_ROUNDS = 1000;//循环的轮数
    private static final long AUTO_SCROLL_INTERVAL = 5000;//自动翻页间隔，毫秒
    private static final int DOT_SIZE_DP = 6;//圆点直径
    private static final int DOT_MARGIN_DP = 4;//圆点间距
    private static final int DOT_COLOR_SELECTED = Color.WHITE;
    private static final int DOT_COLOR_NORMAL = 0x80FFFFFF;//半透明白色

    private final ViewPager mViewPager;
    private final ViewGroup mIndicators;//圆点的容器
    private final List<String> mPictureList = new ArrayList<>();//图片地址
    /**
     * Bound to the main looper, so the task runs on the UI thread, where the ViewPager may be
     * touched.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mAutoScroll;//start()之后为true，stop()之后为false

    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            if (!mAutoScroll) {
                return;
            }
            // With 0 or 1 picture there is nothing to page to, but the task still reposts, so
            // paging begins once more pictures are set.
            if (mPictureList.size() > 1) {
                int next = mViewPager.getCurrentItem() + 1;
                // Example with 3 pictures: getCount is 3000, so from page 2999 next would be 3000,
                // which is reset to 1500; that page shows picture 0, as 3000 would.
                if (next >= getCount()) {
                    // 翻到了最后一轮，回到中间同一张图
                    next = getStartPosition();
                }
                mViewPager.setCurrentItem(next, true);
            }
            mHandler.postDelayed(this, AUTO_SCROLL_INTERVAL);
        }
    };

    public LoopViewPagerAdapter(ViewPager viewPager, ViewGroup indicators) {
        mViewPager = viewPager;
        mIndicators = indicators;
    }

    /**
     * Replaces the pictures, rebuilds one dot per picture and shows the first picture. Null or
     * empty URLs are kept as pages, which then stay blank.
     */
    public void setList(List<String> pictureList) {
        // Copied into the adapter's own list, so later changes to the caller's list do not reach
        // the pager.
        mPictureList.clear();
        if (pictureList != null) {
            mPictureList.addAll(pictureList);
        }
        initIndicators();
        // Must come before setCurrentItem, so the pager knows the new page count before it jumps
        // to the middle round.
        notifyDataSetChanged();
        if (mPictureList.size() > 0) {
            mViewPager.setCurrentItem(getStartPosition(), false);
        }
        updateIndicators(0);
    }

    /****
     * 开始自动翻页
     * **/
    public void start() {
        mAutoScroll = true;
        // Removing the task first keeps only one pending task, even when start is called several
        // times.
        mHandler.removeCallbacks(mScrollTask);
        mHandler.postDelayed(mScrollTask, AUTO_SCROLL_INTERVAL);
    }

    /****
     * 停止自动翻页
     * **/
    public void stop() {
        mAutoScroll = false;
        // Drops the queued task; the cleared flag also stops onPageScrollStateChanged from posting
        // it again.
        mHandler.removeCallbacks(mScrollTask);
    }

    @Override
    public int getCount() {
        int size = mPictureList.size();
        // One picture or none gives that many pages and no looping; for example, 4 pictures give
        // 4000 pages.
        return size > 1 ? size * LOOP_ROUNDS : size;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        SimpleDraweeView imageView = new SimpleDraweeView(container.getContext());
        // Maps the virtual page to a real picture: with 4 pictures, page 2001 shows picture 1.
        String url = mPictureList.get(position % mPictureList.size());
        if (!TextUtils.isEmpty(url)) {
            imageView.setImageURI(Uri.parse(url));
        }
        container.addView(imageView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Every page is rebuilt after setList, so new pictures replace the ones on screen.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (mPictureList.size() > 0) {
            // Turns the page into a dot index; with one picture there are no dots, so
            // updateIndicators has nothing to color.
            updateIndicators(position % mPictureList.size());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // 手指拖动时暂停自动翻页，松手后重新计时
        if (!mAutoScroll) {
            return;
        }
        // Any state change cancels the pending page turn, so a drag or settle is not interrupted;
        // only when the pager is idle again does a full interval start over.
        mHandler.removeCallbacks(mScrollTask);
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            mHandler.postDelayed(mScrollTask, AUTO_SCROLL_INTERVAL);
        }
    }

    /**
     * The first picture of the middle round, so there is room to page both ways.
     */
    private int getStartPosition() {
        int size = mPictureList.size();
        // For example, 3 pictures give 3 * 500 = 1500, a multiple of the size, so the start page
        // always shows picture 0.
        return size > 1 ? size * (LOOP_ROUNDS / 2) : 0;
    }

    /****
     * 每张图一个圆点，只有一张或没有图时不显示
     * **/
    private void initIndicators() {
        if (mIndicators == null) {
            return;
        }
        mIndicators.removeAllViews();
        if (mPictureList.size() <= 1) {
            return;
        }
        int size = DeviceUtils.dip2px(DOT_SIZE_DP);
        int margin = DeviceUtils.dip2px(DOT_MARGIN_DP);
        for (int i = 0; i < mPictureList.size(); i++) {
            View dot = new View(mIndicators.getContext());
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(DOT_COLOR_NORMAL);
            dot.setBackgroundDrawable(drawable);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = margin;
            params.rightMargin = margin;
            mIndicators.addView(dot, params);
        }
    }

    private void updateIndicators(int selected) {
        if (mIndicators == null) {
            return;
        }
        for (int i = 0; i < mIndicators.getChildCount(); i++) {
            // Each dot's background is the GradientDrawable set in initIndicators, so this cast
            // holds for the children added there.
            GradientDrawable drawable = (GradientDrawable) mIndicators.getChildAt(i).getBackground();
            drawable.setColor(i == selected ? DOT_COLOR_SELECTED : DOT_COLOR_NORMAL);
        }
    }
}
