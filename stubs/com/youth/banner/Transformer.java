/*
 * Stand-in for banner 1.x's Transformer (com.youth.banner), which no registry serves in the form
 * the app calls: the page animations handed to Banner.setBannerAnimation. Only Default, the plain
 * slide, is used.
 */
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {

    private Transformer() {
    }

    // 普通滑动：页面留在 ViewPager 排好的位置，不做平移、缩放、透明变化
    public static final ViewPager.PageTransformer Default = new ViewPager.PageTransformer() {
        @Override
        public void transformPage(View page, float position) {
            page.setTranslationX(0);
            page.setScaleX(1);
            page.setScaleY(1);
            page.setAlpha(1);
        }
    };
}
