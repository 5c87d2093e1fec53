package com.lorrilio.medical.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrilio.medical.AppTestBase;
import com.lorrilio.medical.R;
import com.lorrilio.medical.answer.view.QAMainFragment;
import com.lorrilio.medical.appointment.view.AppointmentFragment;
import com.lorrilio.medical.common.view.GdDialog;
import com.lorrilio.medical.home.view.HomeFragment;
import com.lorrilio.medical.login.view.LoginActivity;
import com.lorrilio.medical.main.view.MainActivity;
import com.lorrilio.medical.mine.view.MineFragment;
import com.lorrilio.medical.webshop.view.WebShopFragment;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class MainScreenTest extends AppTestBase {
    private static final int[] LIGHT = {R.mipmap.tab_home_light, R.mipmap.tab_answer_light,
            R.mipmap.tab_appointment_light, R.mipmap.tab_mall_light, R.mipmap.tab_mine_light};
    private static final int[] ICONS = {R.id.img_tab_home_page, R.id.img_tab_answer, R.id.img_tab_appointment,
            R.id.img_tab_mall, R.id.img_tab_mine};

    /**
     * The five tabs in order; a tap or a swipe lights the page's icon; the Mine tab needs login
     * (a swipe to it while logged out opens login and goes back to page 3).
     */
    @Test
    public void tabsSwipesLoginGuard() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.view_pager);
        Class<?>[] pages = {HomeFragment.class, QAMainFragment.class, AppointmentFragment.class,
                WebShopFragment.class, MineFragment.class};
        assertEquals(5, pager.getAdapter().getCount());
        for (int i = 0; i < pages.length; i++) {
            assertEquals(pages[i], main.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + i).getClass());
        }
        assertLit(main, 0);

        click(main, R.id.main_tab3);
        assertEquals(2, pager.getCurrentItem());
        assertLit(main, 2);
        swipe(pager, 1);
        assertEquals(3, pager.getCurrentItem());
        assertLit(main, 3);

        // Logged out: a tap on Mine only opens login; a swipe to it opens login and snaps back.
        click(main, R.id.main_tab5);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(3, pager.getCurrentItem());
        swipe(pager, 1);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(3, pager.getCurrentItem());
        assertLit(main, 3);

        login("13800005678");
        click(main, R.id.main_tab5);
        assertEquals(4, pager.getCurrentItem());
        assertLit(main, 4);
        assertEquals(null, nextStarted());
    }

    /** The back key asks before leaving: cancel stays, confirm closes the main screen. */
    @Test
    public void backKeyAsksToExit() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        GdDialog dialog = (GdDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("确定要退出健康管家吗？", ((TextView) dialog.findViewById(R.id.tx_dialog_content)).getText().toString());
        click(dialog.findViewById(R.id.btn_negative));
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        dialog = (GdDialog) ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.btn_positive));
        assertFalse(dialog.isShowing());
        assertTrue(main.isFinishing());
    }

    /** Drags the pager one page to the right (pages = 1) or left (-1), as a finger would. */
    private static void swipe(ViewPager pager, int pages) {
        // The pager scrolls on frames, which nothing draws here: let the last page change end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pager.computeScroll();
        assertTrue(pager.beginFakeDrag());
        for (int i = 0; i < 10; i++) {
            pager.fakeDragBy(-pages * pager.getWidth() / 15f);
            SystemClock.sleep(5);
        }
        pager.endFakeDrag();
        waitFor(() -> true);
    }

    private static void assertLit(MainActivity main, int page) {
        for (int i = 0; i < ICONS.length; i++) {
            int res = shadowOf(((ImageView) main.findViewById(ICONS[i])).getDrawable()).getCreatedFromResId();
            assertEquals("icon " + i, i == page, res == LIGHT[i]);
        }
    }
}
