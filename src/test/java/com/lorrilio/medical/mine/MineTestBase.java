package com.lorrilio.medical.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.lorrilio.medical.AppTestBase;
import com.lorrilio.medical.R;
import com.lorrilio.medical.main.view.MainActivity;
import com.lorrilio.medical.mine.view.MineFragment;
import com.pelvivel.basemodule.base.interf.ViewOnClickListener;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The Mine tab reached as the app reaches it: logged in, main screen, the fifth tab. */
public abstract class MineTestBase extends AppTestBase {
    protected static final String PHONE = "13800001234";
    protected String token;
    protected MainActivity main;
    protected MineFragment mine;

    /**
     * Closes the test's screens, so that what they registered in app-wide singletons (the upload
     * listeners of ALiYunManager, receivers) is gone before the next test.
     */
    @After
    public void closeScreens() {
        settle();
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
    }

    /** Logs in (unless the test did), opens the main screen's Mine tab and waits for the profile. */
    protected void openMineTab() {
        if (token == null) {
            token = login(PHONE);
        }
        startMain();
        click(main, R.id.main_tab5);
        waitFor(() -> text(mine.getView(), R.id.tx_user_name).equals("138****1234"));
    }

    /** Starts the main screen, as the launcher does, and finds its Mine tab. */
    protected void startMain() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(controller);
        main = controller.get();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                mine = (MineFragment) fragment;
            }
        }
    }

    /** Taps the Mine tab's button and starts the screen it asks for. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T openFromMine(int id, Class<T> expected) {
        click(mine.getView().findViewById(id));
        return startNext(expected);
    }

    /** Comes back to the screen (it pauses and resumes), as after another screen on top closes. */
    protected void returnTo(Activity activity) {
        for (ActivityController<? extends Activity> controller : opened) {
            if (controller.get() == activity) {
                controller.pause().resume();
            }
        }
    }

    /** Taps the title bar's right button, after the half second it needs between two taps. */
    protected static void titleRight(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewOnClickListener.MIN_CLICK_INTERVAL));
        click(activity, R.id.button_right);
    }

    /**
     * The form's checks in order: each submit shows the hint for the first empty field, which is
     * then filled. Steps: hint, field id, text, hint, field id, text...
     */
    protected static void formChecks(Runnable submit, Activity form, Object... steps) {
        for (int i = 0; i < steps.length; i += 3) {
            submit.run();
            assertEquals(steps[i], hint());
            type(form, (Integer) steps[i + 1], (String) steps[i + 2]);
        }
    }

    /** Confirms the latest GdDialog. */
    protected static void confirmDialog() {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive));
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
