/*
 * Tests the settings screen opened from the Mine tab. The notification switch is stored in shared
 * preferences and stops or resumes the push service. Clearing the cache needs a confirm dialog and
 * removes the app folder. Logout clears the stored and request tokens, finishes the settings
 * screen and turns the main pager back to its first page.
 */
package com.lorrilio.medical.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;

import com.ciwong.libs.utils.CWSys;
import com.lorrilio.medical.R;
import com.lorrilio.medical.application.GdApplication;
import com.lorrilio.medical.http.RequestParamsManager;
import com.lorrilio.medical.login.view.LoginActivity;
import com.lorrilio.medical.mine.view.AppSettingActivity;
import com.pelvivel.basemodule.base.utils.FileUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import cn.jpush.android.api.JPushInterface;

public class SettingsTest extends MineTestBase {

    /** On by default; the switch is stored and stops or resumes the push service; the next visit shows it. */
    @Test
    public void notificationSwitch() {
        openMineTab();
        // The switch is ON before settings are ever opened.
        assertEquals("ON", CWSys.getSharedString("SHARE_KEY_NOTIFICATION_SWITCH"));
        AppSettingActivity settings = openFromMine(R.id.img_btn_setting, AppSettingActivity.class);
        click(settings, R.id.img_notification);
        assertEquals("OFF", CWSys.getSharedString("SHARE_KEY_NOTIFICATION_SWITCH"));
        assertTrue(JPushInterface.isPushStopped(RuntimeEnvironment.getApplication()));
        click(settings, R.id.img_notification);
        assertEquals("ON", CWSys.getSharedString("SHARE_KEY_NOTIFICATION_SWITCH"));
        assertFalse(JPushInterface.isPushStopped(RuntimeEnvironment.getApplication()));
        // A third tap leaves the switch OFF; the next screen starts from that stored OFF, so its
        // single tap turns it ON.
        click(settings, R.id.img_notification);

        AppSettingActivity again = openFromMine(R.id.img_btn_setting, AppSettingActivity.class);
        click(again, R.id.img_notification);
        assertEquals("ON", CWSys.getSharedString("SHARE_KEY_NOTIFICATION_SWITCH"));
        assertFalse(JPushInterface.isPushStopped(RuntimeEnvironment.getApplication()));
    }

    /** Clearing the cache removes the app's folder. */
    @Test
    public void clearCache() throws IOException {
        openMineTab();
        // A 100-byte file in the app's root folder gives the cache something to remove.
        try (FileOutputStream out = new FileOutputStream(new File(FileUtils.getCiwongRootFolder(), "image.jpg"))) {
            out.write(new byte[100]);
        }
        AppSettingActivity settings = openFromMine(R.id.img_btn_setting, AppSettingActivity.class);
        click(settings, R.id.ll_clear_cache);
        confirmDialog();
        // The clear runs only after the dialog is confirmed, and it removes the whole folder, not
        // just the file.
        assertFalse(new File(FileUtils.getSDCardFolder(), "gaodun").exists());
        assertEquals("删除成功", toast());
    }

    /** Logout drops the token, sends the main screen to the home tab, and the Mine tab asks for login. */
    @Test
    public void logout() {
        openMineTab();
        ViewPager pager = (ViewPager) main.findViewById(R.id.view_pager);
        // Page 4 is the fifth tab, the one main_tab5 opened.
        assertEquals(4, pager.getCurrentItem());
        AppSettingActivity settings = openFromMine(R.id.img_btn_setting, AppSettingActivity.class);
        click(settings, R.id.btn_logoff);
        waitFor(() -> pager.getCurrentItem() == 0);
        assertTrue(settings.isFinishing());
        assertEquals("已退出登录", toast());
        // After logout the token is an empty string, both in shared preferences and in the request
        // parameters.
        assertEquals("", CWSys.getSharedString("SHARE_KEY_LOGIN_USER_TOKEN"));
        assertEquals("", RequestParamsManager.getToken());
        assertFalse(GdApplication.getInstance().isLogined());

        click(main, R.id.main_tab5);
        // Tapping the Mine tab while logged out starts the login screen, and the pager stays on
        // page 0.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(0, pager.getCurrentItem());
    }
}
