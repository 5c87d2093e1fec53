/*
 * Stand-in for Fresco's entry point (com.facebook.drawee.backends.pipeline.Fresco), whose served
 * versions do not start under Robolectric. The stand-in SimpleDraweeView fetches and decodes
 * each picture itself, so there is no image pipeline to set up.
 */
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

public class Fresco {

    private Fresco() {
    }

    public static void initialize(Context context) {
        // 没有图片管线需要建立：SimpleDraweeView 自己下载并解码图片
    }
}
