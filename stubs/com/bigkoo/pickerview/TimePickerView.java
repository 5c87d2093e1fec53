/*
 * Stand-in for pickerview's TimePickerView (com.bigkoo.pickerview), which no registry serves in
 * the modified form the app uses: a bottom panel, shown over the activity's content, made from
 * the caller's layout (handed to its CustomListener) and holding the WheelTime wheels. The
 * selection is a start and an end time on one day; returnData() passes both to the
 * OnTimeSelectListener, and every wheel the user moves is reported to the OnItemSelectedListener.
 */
package com.bigkoo.pickerview;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.bigkoo.pickerview.view.WheelTime;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    private static final int OVERLAY_COLOR = 0x60000000;//面板后面的半透明遮罩

    public interface OnTimeSelectListener {
        /**
         * @param v 打开选择器的 View，show() 不带 View 时为 null
         */
        void onTimeSelect(Date startDate, Date endDate, View v);
    }

    private final OnTimeSelectListener mTimeSelectListener;
    private final ViewGroup mDecorView;//Activity 的内容区
    private final FrameLayout mRootView;//遮罩，面板在其底部
    private final WheelTime mWheelTime;

    private TimePickerView(Builder builder, OnItemSelectedListener itemSelectedListener) {
        mTimeSelectListener = builder.mTimeSelectListener;
        Context context = builder.mContext;
        mDecorView = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);

        mRootView = new FrameLayout(context);
        mRootView.setBackgroundColor(OVERLAY_COLOR);
        mRootView.setClickable(true);//遮罩吃掉触摸，下面的界面不响应
        mRootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        View contentView = LayoutInflater.from(context).inflate(builder.mLayoutRes, mRootView, false);
        mRootView.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (builder.mCustomListener != null) {
            builder.mCustomListener.customLayout(contentView);
        }

        mWheelTime = new WheelTime(contentView, builder.mType);
        mWheelTime.setLabels(builder.mLabels[0], builder.mLabels[1], builder.mLabels[2],
                builder.mLabels[3], builder.mLabels[4]);
        mWheelTime.setCenterLabel(builder.mCenterLabel);
        mWheelTime.setDividerColor(builder.mDividerColor);
        Calendar date = builder.mDate != null ? builder.mDate : Calendar.getInstance();
        Calendar rangeStart = builder.mRangeStart != null ? builder.mRangeStart : date;
        Calendar rangeEnd = builder.mRangeEnd != null ? builder.mRangeEnd : date;
        mWheelTime.setPicker(date, rangeStart, rangeEnd);
        mWheelTime.setOnItemSelectedListener(itemSelectedListener);
    }

    /**
     * The panel appears at once in this stub, while the library's picker slides it in from the
     * bottom with an animation.
     */
    public void show() {
        if (mRootView.getParent() == null) {
            mDecorView.addView(mRootView);
        }
    }

    /**
     * Removal is immediate here, while the library plays a slide-out animation before it takes the
     * panel off the content view.
     */
    public void dismiss() {
        if (mRootView.getParent() != null) {
            mDecorView.removeView(mRootView);
        }
    }

    /**
     * 把轮子选中的开始、结束时间交给 OnTimeSelectListener
     */
    public void returnData() {
        if (mTimeSelectListener != null) {
            mTimeSelectListener.onTimeSelect(mWheelTime.getStartDate(), mWheelTime.getEndDate(), null);
        }
    }

    /**
     * 当前选中的开始时间，格式 yyyy-MM-dd HH:mm
     */
    public String getStartTime() {
        return mWheelTime.getStartTime();
    }

    public static class Builder {

        private final Context mContext;//须为 Activity，面板显示在它的内容区上
        private final OnTimeSelectListener mTimeSelectListener;
        private Calendar mDate;
        private Calendar mRangeStart;
        private Calendar mRangeEnd;
        private int mLayoutRes;
        private CustomListener mCustomListener;
        private boolean[] mType = {true, true, true, true, true, false};//年月日时分秒
        private String[] mLabels = {"", "", "", "", "", ""};
        private boolean mCenterLabel;
        private int mDividerColor = 0xFFD5D5D5;

        public Builder(Context context, OnTimeSelectListener listener) {
            mContext = context;
            mTimeSelectListener = listener;
        }

        public Builder setDate(Calendar date) {
            mDate = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            mRangeStart = startDate;
            mRangeEnd = endDate;
            return this;
        }

        /**
         * @param res 面板布局，须含 year、month、day、start_time、end_time 五个 WheelView
         */
        public Builder setLayoutRes(int res, CustomListener customListener) {
            mLayoutRes = res;
            mCustomListener = customListener;
            return this;
        }

        public Builder setType(boolean[] type) {
            mType = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            mLabels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            mCenterLabel = centerLabel;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            mDividerColor = dividerColor;
            return this;
        }

        public TimePickerView build(OnItemSelectedListener itemSelectedListener) {
            return new TimePickerView(this, itemSelectedListener);
        }
    }
}
