/*
 * Shows the home page ad carousel. On init it creates an appointment presenter, configures the
 * banner and asks the presenter for the ad list right away. When the list arrives in success, each
 * ad's picture URL is collected in order and handed to the banner, and the banner is started; a
 * null or empty list leaves the banner unstarted. The inner FrescoImageLoader lets the banner
 * create Fresco drawee views and load each URL string into them. The view's context is cast to
 * Activity, so the view must be created with an Activity context.
 */
package com.lorrilio.medical.home.view.item;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelvivel.basemodule.base.common.interf.ICommonView;
import com.pelvivel.basemodule.base.widget.BaseItem;
import com.lorrilio.medical.R;
import com.lorrilio.medical.appointment.bean.AdInfo;
import com.lorrilio.medical.appointment.presenter.ApmPresenterImpl;
import com.lorrilio.medical.appointment.presenter.IApmPresenter;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页轮播广告
 */

public class ItemAdvertisement extends BaseItem implements ICommonView<AdInfo> {

    private IApmPresenter mIApmPresenter;
    private Banner banner;

    public ItemAdvertisement(Context context) {
        super(context);
    }

    @Override
    protected int setRootView() {
        return R.layout.item_advertisement;
    }

    @Override
    protected void init() {

        // The presenter is built with the ad-info callback type, so its results arrive in
        // success(List) below.
        mIApmPresenter = new ApmPresenterImpl((Activity) getContext(), this, ApmPresenterImpl.CALLBACK_TYPE_GET_AD_INFO);
        banner = findViewById(R.id.ad_banner);
        banner.setBannerAnimation(Transformer.Default);
        // Each slide stays for 5000 ms (five seconds) before the banner advances.
        banner.setDelayTime(5000);
        banner.setImageLoader(new FrescoImageLoader());
        // The request is sent from init, before the banner has any images.
        mIApmPresenter.getAdInfoList();
        Log.d("homepage", "#######  mIApmPresenter.getAdInfoList()######");

    }

    @Override
    public void onFailure(String msg) {
        Log.d("homepage", "#######msg######" + msg);

    }

    @Override
    public void success(AdInfo bean) {

    }

    @Override
    public void success(List<AdInfo> list) {
        Log.d("homepage", "#######success######");
        if (list != null && list.size() > 0) {
            Log.d("homepage", "#######list.size()######" + list.size());
            List<String> adPathList = new ArrayList<>();
            for (AdInfo adInfo : list) {
                // URLs are added in list order, so slide order matches the order the presenter
                // returned.
                adPathList.add(adInfo.getAdvPictureURL());
            }
            banner.setImages(adPathList);
            // start is called after setImages, so the banner begins with the new images.
            banner.start();

        }

    }

    /**
     * 使用Fresco的SimpleDraweeView加载轮播图片
     */
    public class FrescoImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // path is one of the strings passed to setImages, so the cast holds; the Uri goes to
            // the drawee view created below, which Fresco then loads.
            Uri uri = Uri.parse((String) path);
            imageView.setImageURI(uri);

        }

        @Override
        public ImageView createImageView(Context context) {
            SimpleDraweeView simpleDraweeView = new SimpleDraweeView(context);

            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources()).build();
            // FIT_XY stretches each picture to fill the slide regardless of its aspect ratio.
            hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
            simpleDraweeView.setHierarchy(hierarchy);
            return simpleDraweeView;
        }
    }
}
