/*
 * Stand-in for Fresco's GenericDraweeHierarchyBuilder (com.facebook.drawee.generic): the app only
 * builds a default hierarchy (no placeholder of its own, scale type set afterwards).
 */
package com.facebook.drawee.generic;

import android.content.res.Resources;

public class GenericDraweeHierarchyBuilder {

    public GenericDraweeHierarchyBuilder(Resources resources) {
        // 资源只在设置资源图片时需要，应用没有设置
    }

    public GenericDraweeHierarchy build() {
        return new GenericDraweeHierarchy();
    }
}
