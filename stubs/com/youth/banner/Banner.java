/*
 * Stand-in for banner 1.x's Banner (com.youth.banner), which no registry serves in the form the
 * app calls: after start(), one page per image (made and filled by the ImageLoader) in a
 * ViewPager that moves to the next page every setDelayTime ms, wrapping to the first page, while
 * the banner is attached to a window.
 */
package com.youth.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private static final int DEFAULT_DELAY_TIME = 2000;//默认每页停留时间（毫秒）

    private final ViewPager mViewPager;
    private final List<ImageView> mPageViews = new ArrayList<>();//每张图一页
    private List<?> mImages = new ArrayList<>();
    private ImageLoader mImageLoader;
    private int mDelayTime = DEFAULT_DELAY_TIME;
    private boolean mAutoPlaying;//start() 后且多于一页时自动轮播

    // 翻到下一页，最后一页之后回到第一页
    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            int count = mPageViews.size();
            // Rotation goes on while the user touches or drags the pager; banner 1.x stops
            // auto-play on touch and starts it again on release.
            if (mAutoPlaying && count > 1) {
                int next = (mViewPager.getCurrentItem() + 1) % count;
                // After the last page this jumps back to page 0 without animation, where banner
                // 1.x scrolls on through extra end pages for a seamless loop.
                mViewPager.setCurrentItem(next, next != 0);
                postDelayed(this, mDelayTime);
            }
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        // No page indicator is added, unlike banner 1.x, which shows a circle indicator by
        // default.
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setBannerAnimation(ViewPager.PageTransformer transformer) {
        mViewPager.setPageTransformer(true, transformer);
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> images) {
        mImages = images;
        return this;
    }

    /**
     * 用 ImageLoader 生成各页并开始轮播；再次调用会按当前图片重建
     */
    public Banner start() {
        removeCallbacks(mAutoPlayTask);
        mPageViews.clear();
        for (Object path : mImages) {
            ImageView imageView = mImageLoader.createImageView(getContext());
            mImageLoader.displayImage(getContext(), path, imageView);
            mPageViews.add(imageView);
        }
        mViewPager.setAdapter(new BannerPagerAdapter(new ArrayList<>(mPageViews)));
        mAutoPlaying = mPageViews.size() > 1;
        if (mAutoPlaying) {
            postDelayed(mAutoPlayTask, mDelayTime);
        }
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAutoPlaying) {
            removeCallbacks(mAutoPlayTask);
            postDelayed(mAutoPlayTask, mDelayTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mAutoPlayTask);//离开窗口后不再轮播
        super.onDetachedFromWindow();
    }

    private static class BannerPagerAdapter extends PagerAdapter {

        private final List<ImageView> mViews;

        BannerPagerAdapter(List<ImageView> views) {
            mViews = views;
        }

        @Override
        public int getCount() {
            return mViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = mViews.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
