/*
 * Stand-in for banner 1.x's ImageLoader (com.youth.banner.loader), which no registry serves in the
 * form the app calls: Banner asks it for each page's view and to show one image path in it.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /**
     * 在 imageView 中显示 path 指向的图片
     */
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    /**
     * 创建一页的图片 View，默认为普通 ImageView
     */
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
