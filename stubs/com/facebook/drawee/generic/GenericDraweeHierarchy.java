/*
 * Stand-in for Fresco's GenericDraweeHierarchy (com.facebook.drawee.generic): holds how the actual
 * image is scaled; the stand-in SimpleDraweeView applies it when the hierarchy is set.
 */
package com.facebook.drawee.generic;

import com.facebook.drawee.drawable.ScalingUtils;

public class GenericDraweeHierarchy {

    private ScalingUtils.ScaleType mActualImageScaleType;//null 时沿用 View 的缩放方式

    GenericDraweeHierarchy() {
    }

    public void setActualImageScaleType(ScalingUtils.ScaleType scaleType) {
        mActualImageScaleType = scaleType;
    }

    public ScalingUtils.ScaleType getActualImageScaleType() {
        return mActualImageScaleType;
    }
}
