/*
 * Drives the app's version check end to end under Robolectric, against the test server that
 * AppTestBase provides through the field server. Each test edits the first row of the server's
 * version table, starts MainActivity, and then waits for the update dialog to appear or not. The
 * optional case follows the dialog's two buttons through to DownloadService and compares the saved
 * bytes with the file the server holds. The forced case installs a security manager only for the
 * one click that declines, so a System.exit call surfaces as an exception the test can catch.
 */
package com.lorrilio.medical.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;

import com.google.gson.JsonObject;
import com.lorrilio.medical.AppTestBase;
import com.lorrilio.medical.main.view.MainActivity;
import com.pelvivel.basemodule.base.network.BaseApi;
import com.pelvivel.basemodule.base.update.Dialog_Update;
import com.pelvivel.basemodule.base.update.DownloadService;

import org.junit.Assume;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.Permission;

public class UpdateCheckTest extends AppTestBase {
    /**
     * Server-side path of the package; the download URL checked below is the server base URL plus
     * this path without its leading slash.
     */
    private static final String PACKAGE = "/files/download/medical.apk";

    /**
     * Rewrites the first row of the server's version table in place, so every later check in the
     * same test sees the new values; the tests use "N" for an optional update and "Y" for a forced
     * one.
     */
    private void serverVersion(String version, String updateType) {
        JsonObject row = server.store().table("version").get(0);
        row.addProperty("version", version);
        row.addProperty("updateType", updateType);
    }

    private static Dialog_Update updateDialog() {
        // The dialog can appear after setup returns, so this polls until the latest dialog is a
        // showing update dialog; the cast below relies on that wait.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof Dialog_Update && ShadowDialog.getLatestDialog().isShowing());
        return (Dialog_Update) ShadowDialog.getLatestDialog();
    }

    /**
     * Each call builds a fresh MainActivity through create, start and resume, so each call leads
     * to its own version check.
     */
    private static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The same version as the app's shows nothing; another one asks: "later" leaves the app as it
     * is, "update" downloads the package that the server names into the app's storage.
     */
    @Test
    public void otherVersionOffersDownload() throws IOException {
        startMain();
        waitFor(() -> server.store().getFile(PACKAGE) != null);//服务器已答复版本查询
        // No event marks that no dialog was shown, so once the server has answered, the test waits
        // a further 500 ms of wall-clock time before asserting that no update dialog appeared.
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
        assertFalse(ShadowDialog.getLatestDialog() instanceof Dialog_Update);

        // 1.0.1 differs from the app's version, and "N" makes the offer optional.
        serverVersion("1.0.1", "N");
        MainActivity main = startMain();
        Dialog_Update dialog = updateDialog();
        // Neither the back key nor a touch outside may dismiss the dialog, even when the update is
        // optional.
        assertFalse(shadowOf(dialog).isCancelable());
        click(dialog.findViewById(com.lorrilio.basemodule.R.id.btn_update_later));
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
        // Choosing later must start no service, so no download has begun.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        // A third activity, with the server still offering 1.0.1, shows the dialog again.
        startMain();
        click(updateDialog().findViewById(com.lorrilio.basemodule.R.id.btn_update_now));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
        assertEquals(BaseApi.SERVER_URL + "files/download/medical.apk", started.getStringExtra(DownloadService.INTENT_KEY_URL));

        // The service is run by hand from the captured intent; startCommand(0, 1) passes no flags
        // and start id 1, and the download runs until the service stops itself.
        DownloadService service = Robolectric.buildService(DownloadService.class, started).create().startCommand(0, 1).get();
        waitFor(() -> shadowOf(service).isStoppedBySelf());
        // The saved file's name carries the offered version 1.0.1, and the file lies in the app's
        // external downloads directory.
        File apk = new File(service.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "gaodun1.0.1.apk");
        // Byte-for-byte equality with the server's copy shows the whole package was written.
        assertArrayEquals(server.store().getFile(PACKAGE), Files.readAllBytes(apk.toPath()));
    }

    /**
     * A forced update ("Y") can't be put off: declining ends the app (System.exit(0)). The exit is
     * caught by a security manager, which Java 17 still allows; where it is not allowed, the test
     * stops at the decision.
     */
    @Test
    public void decliningForcedUpdateEndsApp() {
        // A version other than the app's, with updateType "Y", makes the update forced.
        serverVersion("2.0.0", "Y");
        startMain();
        Dialog_Update dialog = updateDialog();
        assertFalse(shadowOf(dialog).isCancelable());

        // The current manager is kept so that the finally block can restore it, whether or not the
        // click ends the app.
        SecurityManager previous = System.getSecurityManager();
        try {
            System.setSecurityManager(new NoExit());
        } catch (UnsupportedOperationException e) {
            // Newer Java versions throw here instead of installing the manager; the test is then
            // reported as skipped, not failed.
            Assume.assumeNoException("no security manager on this Java: System.exit not tested", e);
        }
        try {
            // performClick runs the listener on this thread, so the ExitCalled thrown inside
            // System.exit reaches the catch below; reaching fail means the app went on.
            dialog.findViewById(com.lorrilio.basemodule.R.id.btn_update_later).performClick();
            fail("the app went on");
        } catch (ExitCalled exit) {
            assertEquals(0, exit.status);
        } finally {
            System.setSecurityManager(previous);
        }
        // Declining the forced update must not have started the download service.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    /**
     * As a SecurityException it passes out of System.exit unchanged and carries the status that
     * was requested.
     */
    private static class ExitCalled extends SecurityException {
        final int status;

        ExitCalled(int status) {
            this.status = status;
        }
    }

    /** Allows everything but ending the JVM, which it turns into ExitCalled. */
    @SuppressWarnings("removal")
    private static class NoExit extends SecurityManager {
        /**
         * Both checkPermission overloads are left empty so that nothing else the code under test
         * does is refused while this manager is installed.
         */
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkPermission(Permission perm, Object context) {
        }

        @Override
        public void checkExit(int status) {
            // Throwing here stops System.exit before the JVM halts.
            throw new ExitCalled(status);
        }
    }
}
