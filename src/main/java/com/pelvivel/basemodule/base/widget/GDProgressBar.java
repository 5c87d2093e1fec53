/*
 * Replaces the standard ProgressDialog look with a vertical LinearLayout holding a spinning
 * loading image and any message lines, built once in the constructor and installed each time
 * show() runs. setMessage appends text views to that layout. The static helpers read a PNG from a
 * classpath resource and wrap it as a NinePatchDrawable when it carries nine-patch data, otherwise
 * as a BitmapDrawable.
 */
package com.pelvivel.basemodule.base.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrilio.basemodule.R;

import java.io.IOException;
import java.io.InputStream;

public class GDProgressBar extends ProgressDialog {
    /**
     * Custom content built once and reused on every show.
     */
    private LinearLayout contentView;
    private Context mContext;

    public GDProgressBar(Context context) {
        super(context);
        mContext = context;
        setCancelable(true);
        contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        contentView.setLayoutParams(llp);
        LinearLayout.LayoutParams llp_bar = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        llp_bar.gravity = Gravity.CENTER;
        Drawable loadingDrawable = mContext.getResources().getDrawable(R.mipmap.loading);
        ImageView imv = new ImageView(mContext);
        imv.setBackgroundDrawable(loadingDrawable);
        // Rotates about the image centre from 0 to 357 degrees; with a linear interpolator, a 2000
        // ms duration and infinite repeat, the image turns about once every 2 seconds.
        Animation rotaAnimation = new RotateAnimation(0f, 357f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        imv.setAnimation(rotaAnimation);
        rotaAnimation.setRepeatCount(Animation.INFINITE);
        rotaAnimation.setDuration(2000);
        rotaAnimation.setFillAfter(false);
        rotaAnimation.setInterpolator(new LinearInterpolator());
        rotaAnimation.startNow();
        imv.setLayoutParams(llp_bar);
        contentView.addView(imv);
    }

    @Override
    public void setMessage(CharSequence message) {
        // Each call adds another TextView instead of replacing text, so two calls show two lines;
        // text is white at 14sp.
        TextView tv = new TextView(mContext);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(mContext.getResources().getColor(R.color.white));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LinearLayout.LayoutParams llp_tv = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        llp_tv.gravity = Gravity.CENTER_HORIZONTAL;
        tv.setLayoutParams(llp_tv);
        tv.setText(message);
        contentView.addView(tv);
    }

    public void setMessage(int resId) {
        setMessage(mContext.getString(resId));
    }

    @Override
    public void show() {
        // super.show() creates the dialog and installs ProgressDialog's own layout first; setting
        // contentView afterwards replaces it.
        super.show();
        setContentView(contentView);
    }

    /**
     * Loads a drawable from a classpath resource with a default padding of 20px.
     *
     * @param path  resource path
     * @param clazz class used to resolve the resource
     * @return the drawable, or null if the resource is missing
     */
    public static Drawable getDrawableFromJar(String path,
                                              Class<?> clazz) {
        return getDrawableFromJar(path, clazz, new Rect(20, 20, 20, 20));
    }

    public static Drawable getDrawableFromJar(String path,
                                              Class<?> clazz, Rect padding) {
        Drawable drawable = null;
        // Resolved relative to clazz's package unless the path starts with "/"; a missing resource
        // yields null, and the method then returns null.
        InputStream pngStream = clazz.getResourceAsStream(path);
        if (pngStream != null) {
            // The stream is closed after decoding; a close error is only printed and the decoded
            // bitmap is still used.
            Bitmap bitmap_raw = BitmapFactory.decodeStream(pngStream);
            try {
                pngStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            drawable = getNinePatchDrawable(bitmap_raw, padding);
        }
        return drawable;
    }

    public static Drawable getNinePatchDrawable(Bitmap bitmap, Rect padding) {
        Drawable drawable;
        // Only a bitmap carrying a valid nine-patch chunk becomes a NinePatchDrawable with the
        // given padding; any other bitmap, including null, is wrapped as a plain BitmapDrawable.
        if (bitmap != null) {
            byte[] chunk = bitmap.getNinePatchChunk();
            boolean isNinePatch = NinePatch.isNinePatchChunk(chunk);
            if (isNinePatch) {
                drawable = new NinePatchDrawable(bitmap,
                        chunk, padding, null);
                drawable.setCallback(null);
                return drawable;
            }
        }
        return new BitmapDrawable(bitmap);
    }
}
