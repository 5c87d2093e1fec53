/*
 * Stand-in for Fresco's ScalingUtils (com.facebook.drawee.drawable): only the FIT_XY scale type the
 * app sets, carried over to the plain ImageView scale type by the stand-in SimpleDraweeView.
 */
package com.facebook.drawee.drawable;

import android.widget.ImageView;

public class ScalingUtils {

    private ScalingUtils() {
    }

    public static final class ScaleType {

        // 拉伸填满，不保持宽高比
        public static final ScaleType FIT_XY = new ScaleType(ImageView.ScaleType.FIT_XY);

        private final ImageView.ScaleType mImageViewScaleType;

        private ScaleType(ImageView.ScaleType imageViewScaleType) {
            mImageViewScaleType = imageViewScaleType;
        }

        public ImageView.ScaleType getImageViewScaleType() {
            return mImageViewScaleType;
        }
    }
}
