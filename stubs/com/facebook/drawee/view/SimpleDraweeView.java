/*
 * Stand-in for Fresco's SimpleDraweeView (com.facebook.drawee.view), which does not run here: an
 * ImageView that keeps the image URI it was given (getImageUri()) and, instead of fetching and
 * decoding it, shows a solid-colour placeholder. Until a URI is given it shows no image, so a
 * background set on the view stays visible.
 */
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;

public class SimpleDraweeView extends ImageView {

    private static final int PLACEHOLDER_COLOR = 0xFFE0E0E0;//占位色（浅灰）

    private Uri mUri;//当前要显示的图片地址

    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHierarchy(GenericDraweeHierarchy hierarchy) {
        if (hierarchy.getActualImageScaleType() != null) {
            setScaleType(hierarchy.getActualImageScaleType().getImageViewScaleType());
        }
    }

    /**
     * 记下图片地址并显示占位图（不下载、不解码）；null 时不显示图片
     */
    @Override
    public void setImageURI(Uri uri) {
        mUri = uri;
        super.setImageDrawable(uri != null ? new ColorDrawable(PLACEHOLDER_COLOR) : null);
    }

    public void setImageURI(String uriString) {
        setImageURI(uriString != null ? Uri.parse(uriString) : null);
    }

    /**
     * 显示本地资源图时不再对应任何地址
     */
    @Override
    public void setImageResource(int resId) {
        mUri = null;
        super.setImageResource(resId);
    }

    public Uri getImageUri() {
        return mUri;
    }
}
