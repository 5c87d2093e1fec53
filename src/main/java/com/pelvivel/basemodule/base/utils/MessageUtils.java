/*
 * Shows short messages to the user as a ToastTopDialog centred on an Activity, which a main-thread
 * Handler dismisses after a delay in seconds. Each showCenterToast overload picks the delay and
 * goes through showTopHintDialog. The getCenterToast overloads build a centred Toast and return it
 * without showing it, and the resource overload also opens the dialog for 5 seconds.
 */
package com.pelvivel.basemodule.base.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.pelvivel.basemodule.base.widget.ToastTopDialog;

public class MessageUtils {

    /**
     * Bound to the main looper, so the delayed dismissal runs on the UI thread whatever thread
     * posted it.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());

    public static Toast getCenterToast(Context context, CharSequence text,
                                       int duration) {
        Toast toast = Toast.makeText(context, text, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        return toast;
    }

    public static Toast getCenterToast(Context context, int resId,
                                       int duration) {
        showTopHintDialog(context, context.getResources().getString(resId), 5);
        Toast toast = Toast.makeText(context, resId, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        return toast;
    }

    public static void showCenterToast(Context context, CharSequence text) {
        // Null or empty text shows nothing; text over 8 characters stays 5 seconds and shorter
        // text 2, so a 9-character message gets 5 and "Saved" gets 2.
        if (!TextUtils.isEmpty(text)) {
            if (text.length() > 8) {
                showTopHintDialog(context, text, 5);
            } else {
                showTopHintDialog(context, text, 2);
            }
        }
    }

    public static void showCenterToast(Context context, int resId) {
        showTopHintDialog(context, context.getResources().getString(resId),
                4);
    }

    private static void showTopHintDialog(Context context, CharSequence topHintMsg, int durationSeconds) {
        // The context must be an Activity; any other Context throws ClassCastException here.
        final Activity activity = (Activity) context;
        if (null == activity || activity.isFinishing())
            return;
        final ToastTopDialog dialog = new ToastTopDialog(context, topHintMsg);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialogWindow.setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // e.g. 5 seconds give a 5000 ms delay.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked again because the Activity may finish during the delay.
                if (null == activity || activity.isFinishing())
                    return;
                if (null != dialog && dialog.isShowing())
                    dialog.dismiss();
            }
        }, durationSeconds * 1000);
    }
}
