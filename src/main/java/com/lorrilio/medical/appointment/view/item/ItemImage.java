/*
 * Banner item that shows one image from a URL string and hides itself when there is none.
 */
package com.lorrilio.medical.appointment.view.item;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelvivel.basemodule.base.widget.BaseItem;
import com.lorrilio.medical.R;

public class ItemImage extends BaseItem {
    @BindView(R.id.top_img_shop_pic)
    SimpleDraweeView top_img_shop_pic;

    public ItemImage(Context context) {
        super(context);
    }

    @Override
    protected int setRootView() {
        return R.layout.item_image;
    }

    @Override
    protected void init() {

    }


    /**
     * A null or empty URL sets GONE so the banner takes no space. Any other string is parsed and
     * loaded, and visibility is set back to VISIBLE in case an earlier call hid it.
     */
    public void update(String imgUrl) {
        if (!TextUtils.isEmpty(imgUrl)) {
            setVisibility(VISIBLE);
            Uri uri = Uri.parse(imgUrl);
            top_img_shop_pic.setImageURI(uri);
        } else {
            setVisibility(GONE);
        }
    }
}
