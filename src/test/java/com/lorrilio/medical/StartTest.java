/*
 * Drives the app from its launcher intent. On the first launch the splash screen forwards to the
 * guide, and the guide's start button opens the main screen. A second launch in the same test then
 * forwards straight to the main screen, so whatever the guide's button records carries into that
 * launch. Screens are started and their outgoing intents read through the AppTestBase helpers
 * start, nextStarted, waitFor and click.
 */
package com.lorrilio.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.TextView;

import com.lorrilio.medical.login.view.GuideActivity;
import com.lorrilio.medical.login.view.SplashActivity;
import com.lorrilio.medical.main.view.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTestBase {

    /**
     * The launcher leads to the guide on the first launch, whose start button goes on to the main
     * screen, and straight to the main screen afterwards.
     */
    @Test
    public void launcherReachesGuideThenMainScreen() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The manifest's launcher entry must be the splash screen, or the rest of the test traces
        // the wrong start.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        start(launch);
        // The pause lets time pass for the splash before its forward is read, and waitFor with an
        // always-true check then lets queued work run.
        SystemClock.sleep(1000);
        waitFor(() -> true);
        Intent guideIntent = nextStarted();
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());
        GuideActivity guide = start(guideIntent);
        assertTrue(guide.findViewById(R.id.guide_index_hint).isShown());
        assertEquals("立即体验", ((TextView) guide.findViewById(R.id.guide_ib_start)).getText().toString());
        click(guide, R.id.guide_ib_start);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The guide finishes itself after starting the main screen, so going back does not return
        // to it.
        assertTrue(guide.isFinishing());

        // The same launch intent is reused; only the state left by the guide's button differs from
        // the first run.
        start(launch);
        SystemClock.sleep(1000);
        waitFor(() -> true);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
