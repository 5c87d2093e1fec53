/*
 * A custom title bar view that inflates its layout into itself and offers setters for the text,
 * colours, backgrounds, visibility and click handlers of a left back area, a centre title, a right
 * button, a right text view and a right image. Each constructor calls init, which finds every
 * child by id and keeps it in a field, so all other methods rely on init having run. Until
 * setBackListener replaces it, tapping the left area finishes the hosting Activity. The show/hide
 * pairs only toggle visibility or swap text, and none restores earlier text.
 */
package com.pelvivel.basemodule.base.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ciwong.libs.utils.DeviceUtils;
import com.pelvivel.basemodule.base.interf.ViewOnClickListener;
import com.lorrilio.basemodule.R;

public class TitleBar extends RelativeLayout {
    private Button rightButton;
    private ImageView goBackImg;
    private TextView goBackTitle;
    private TextView centerTitle;
    private LinearLayout leftContainer;
    private LinearLayout rightContainer;
    private LinearLayout centerContainer;
    private ViewGroup titleContainer;
    private TextView text_right_btn;
    private ImageView img_btn_right;

    public TitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TitleBar(Context context) {
        super(context);
        init();
    }

    private void init() {
        // Inflating with this as the root attaches the layout's views as children, so the
        // findViewById calls below search that tree; each cast fails if the view under that id has
        // another type.
        inflate(getContext(), R.layout.title_bar, this);

        goBackTitle = (TextView) findViewById(R.id.go_back_title);
        centerTitle = (TextView) findViewById(R.id.title_center);
        rightButton = (Button) findViewById(R.id.button_right);
        img_btn_right = (ImageView) findViewById(R.id.img_btn_right);
        goBackImg = (ImageView) findViewById(R.id.go_back_img);

        leftContainer = (LinearLayout) findViewById(R.id.title_bar_left);
        rightContainer = (LinearLayout) findViewById(R.id.title_bar_right);
        centerContainer = (LinearLayout) findViewById(R.id.title_bar_center);
        text_right_btn = (TextView) findViewById(R.id.text_right_btn);

        titleContainer = (ViewGroup) findViewById(R.id.title_bar);

        // The context is cast to Activity, so a TitleBar built with any other context throws
        // ClassCastException when the left area is tapped.
        leftContainer.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                ((Activity) getContext()).finish();
            }
        });
    }

    /**
     * Only the centre title text is hidden; the bar, its background and the side controls stay
     * visible.
     */
    public void hideTitleBar(){
        centerTitle.setVisibility(View.GONE);
    }
    public void setTitle(int resid) {
        centerTitle.setText(resid);
    }

    public void setTitle(String text) {
        centerTitle.setText(text);
    }

    public String getTitle() {
        return centerTitle.getText().toString();
    }

    /**
     * colorId is a colour resource id resolved through getResources. size goes to
     * TextView.setTextSize, which reads it in sp, and a size of 0 or less keeps the current size,
     * so setTitleStyle(id, 0) changes only the colour.
     */
    public void setTitleStyle(int colorId, int size) {
        centerTitle.setTextColor(getResources().getColor(colorId));
        if (size > 0) {
            centerTitle.setTextSize(size);
        }
    }

    public void setTitleBarDividerGone(){
    }
    /**
     * Null or empty text leaves the view as it was, with no text change and no hiding.
     */
    public void setTextRightBtn(String text){
        if (!TextUtils.isEmpty(text) ){
            text_right_btn.setText(text);
            text_right_btn.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Shows the right text view even when no text has been set.
     */
    public void setRightTextBtnOnClickListener(View.OnClickListener listener){
        text_right_btn.setVisibility(View.VISIBLE);
        findViewById(R.id.text_right_btn).setOnClickListener(listener);
    }

    public void hideBackBar(){
        leftContainer.setVisibility(View.GONE);
        goBackTitle.setVisibility(View.GONE);
        goBackImg.setVisibility(View.GONE);
    }
    public void showBackBar(){
        leftContainer.setVisibility(View.VISIBLE);
        goBackTitle.setVisibility(View.VISIBLE);
        goBackImg.setVisibility(View.VISIBLE);
    }
    public void setBackText(int resid) {
        goBackTitle.setVisibility(View.VISIBLE);
        goBackTitle.setText(resid);
    }

    public void setBackText(String text) {
        goBackTitle.setVisibility(View.VISIBLE);
        goBackTitle.setText(text);
    }

    public void setBackTextStyle(int colorId, int size) {
        goBackTitle.setTextColor(getResources().getColor(colorId));
       if (size > 0) {
            goBackTitle.setTextSize(size);
        }
    }

    /**
     * Replaces the finish-Activity handler from init; this covers the whole left container, while
     * setLeftBtnListener covers only the image inside it.
     */
    public void setBackListener(ViewOnClickListener listener) {
        leftContainer.setOnClickListener(listener);
    }

    /**
     * Hides the back image; non-null text replaces the back text and null hides it.
     * hideLeftProgressBar shows both again but keeps the replaced text.
     */
    public void showLeftProgressBar(String text) {

        goBackImg.setVisibility(View.GONE);
        if (text != null)
            goBackTitle.setText(text);
        else
             goBackTitle.setVisibility(View.GONE);
    }

    public void hideLeftProgressBar() {
        goBackImg.setVisibility(View.VISIBLE);
        goBackTitle.setVisibility(View.VISIBLE);
    }

    public void setMiddleTextListener(ViewOnClickListener listener) {
        centerContainer.setOnClickListener(listener);
    }

    public void showMiddleProgressBar(String text) {
        if (text != null)
            centerTitle.setText(text);
        else
        centerTitle.setVisibility(View.GONE);
    }

    public void hideMiddleProgressBar(){
        centerTitle.setVisibility(View.VISIBLE);
    }

    /**
     * Null hides the right button; other text replaces its label without changing its visibility.
     */
    public void showRightProgressBar(String text) {
        if (text != null)
            rightButton.setText(text);
        else
            rightButton.setVisibility(View.GONE);
    }
    public void showRightBtn(){
        rightButton.setVisibility(View.VISIBLE);
    }
    public void hideRightBtn(){
        rightButton.setVisibility(View.GONE);
    }

    public void hideRightProgressBar() {
         rightButton.setVisibility(View.VISIBLE);
    }

    public void setRightBtnText(int resid) {
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText(resid);
    }

    public void setRightBtnText(String text) {
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText(text);
    }
    public void setRightBtnText(String text, int colorRes) {
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setTextColor(getResources().getColor(colorRes));
        rightButton.setText(text);
    }
    public void setRightBtnListener(ViewOnClickListener listener) {
        rightButton.setOnClickListener(listener);
    }
    public void setLeftBtnListener(ViewOnClickListener listener) {
        goBackImg.setOnClickListener(listener);
    }

    /**
     * Shows the button and sets its width and height to DeviceUtils.dip2px(25); unlike the
     * resource overload, it adds no right margin and does not cast the params.
     */
    public void setRightBtnBG(Drawable drawable) {
        rightButton.setVisibility(View.VISIBLE);

        ViewGroup.LayoutParams params = rightButton.getLayoutParams();
        params.width =  DeviceUtils.dip2px(25);
        params.height = DeviceUtils.dip2px(25);
        rightButton.setLayoutParams(params);
        rightButton.setBackgroundDrawable(drawable);
    }

    public void setRightBtnBG(int resId) {
        rightButton.setVisibility(View.VISIBLE);

        // The cast needs the button's parent to be a RelativeLayout, or a ClassCastException is
        // thrown.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)rightButton.getLayoutParams();
        params.width =  DeviceUtils.dip2px(25);
        params.height = DeviceUtils.dip2px(25);
        params.rightMargin = DeviceUtils.dip2px(10);
        rightButton.setLayoutParams(params);
        rightButton.setBackgroundResource(resId);

    }

    public void setImgRightBtn(int resId){

        img_btn_right.setVisibility(View.VISIBLE);
        img_btn_right.setImageResource(resId);
    }

    public void setImgRightBtnListener(ViewOnClickListener listener){
        img_btn_right.setOnClickListener(listener);
    }

    /**
     * Changes clickability only, not the enabled look; View.setOnClickListener makes a view
     * clickable, so a later setRightBtnListener undoes a false set here.
     */
    public void setRightBtnEnable(boolean enable){
        rightButton.setClickable(enable);
    }

    /**
     * These return layout ids rather than views; getRightId gives the button's id, not the right
     * container's.
     */
    public int getLeftId() {
        return R.id.title_bar_left;
    }

    public int getCenterId() {
        return R.id.title_bar_center;
    }

    public int getRightId() {
        return R.id.button_right;
    }

    @SuppressWarnings("deprecation")
    public void setTitleBarBg(Drawable drawable) {
        titleContainer.setBackgroundDrawable(drawable);
    }

    public void setTitleBarBg(int resId) {
        titleContainer.setBackgroundResource(resId);
    }

    public void setTitleBarColor(int colorId){
        titleContainer.setBackgroundColor(getResources().getColor(colorId));
    }

    public void setBackImg(int id){
        if (goBackImg != null){
            goBackImg.setImageResource(id);
        }
    }

    public void setOnCenterTitleClickListener(ViewOnClickListener listener){
        centerTitle.setOnClickListener(listener);
    }
}
