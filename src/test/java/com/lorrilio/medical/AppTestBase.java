package com.lorrilio.medical;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ciwong.libs.utils.CWSys;
import com.google.gson.JsonObject;
import com.lorrilio.medical.application.GdApplication;
import com.lorrilio.medical.http.RequestParamsManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Base of the tests: starts the backend stand-in, empties its store, and runs the main looper
 * while the app waits for replies.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected BackendServer server;

    @Before
    public void startServer() {
        server = BackendServer.start();
        server.reset();
        RequestParamsManager.setToken(null);
    }

    /**
     * Logs in as the phone's customer (created on first login), as LoginActivity does but without
     * its screen (LoginTest covers that), and returns the token.
     */
    protected String login(String phone) {
        server.call("jcd.medical.sms.verification.code", null, "userName", phone);
        JsonObject info = (JsonObject) server.call("jcd.medical.user.login", null, "userName", phone,
                "verificationCode", server.store().verifyCode(phone));
        String token = info.get("token").getAsString();
        CWSys.setSharedString("SHARE_KEY_LOGIN_USER_TOKEN", token);
        RequestParamsManager.setToken(token);
        GdApplication.getInstance().setLogined(true);
        return token;
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the activity that the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next activity that the app asked to start. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The text of the latest toast. */
    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The text of the latest hint dialog (MessageUtils.showCenterToast). */
    protected static String hint() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView tips = dialog == null ? null : (TextView) dialog.findViewById(R.id.tx_tips);
        return tips == null ? null : tips.getText().toString();
    }

    /** Clicks the view and lets the click debouncing pass. */
    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void click(View view) {
        assertTrue("not clickable: " + view, view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every visible text on the screen, in view order. */
    protected static String visibleTexts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), sb);
            }
        }
    }
}
