package com.lorrilio.medical;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.lorrilio.medical.login.view.GuideActivity;
import com.lorrilio.medical.login.view.SplashActivity;
import com.lorrilio.medical.main.view.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTestBase {

    /** The launcher leads to the guide on the first launch and to the main screen afterwards. */
    @Test
    public void launcherReachesGuideThenMainScreen() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        start(launch);
        SystemClock.sleep(1000);
        waitFor(() -> true);
        assertEquals(GuideActivity.class.getName(), nextStarted().getComponent().getClassName());

        start(launch);
        SystemClock.sleep(1000);
        waitFor(() -> true);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
