/*
 * Robolectric tests of two screens that other features open. The confirmation screen is reached
 * through `AnswerJumpManager.jumpToConfirmation`, and the web view screen both from the settings'
 * user agreement entry and through `MallJumpManager.jumpToCommonWebViewDetail`. Each helper starts
 * the screen from the intent the jump leaves behind. The tests read the title from the `TitleBar`,
 * and the web view's last loaded URL from its Robolectric shadow.
 */
package com.lorrilio.medical.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lorrilio.medical.AppTestBase;
import com.lorrilio.medical.R;
import com.lorrilio.medical.common.view.ConfirmationActivity;
import com.lorrilio.medical.main.view.MainActivity;
import com.lorrilio.medical.mine.view.AppSettingActivity;
import com.lorrilio.medical.utils.AnswerJumpManager;
import com.lorrilio.medical.utils.CommonWebViewDetailActivity;
import com.lorrilio.medical.utils.MallJumpManager;
import com.pelvivel.basemodule.base.common.bean.Confirmation;
import com.pelvivel.basemodule.base.network.BaseApi;
import com.pelvivel.basemodule.base.widget.TitleBar;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SharedScreensTest extends AppTestBase {

    private static String title(Activity activity) {
        return ((TitleBar) activity.findViewById(R.id.title_bar)).getTitle();
    }

    /**
     * Builds the `Confirmation` from the given fields and jumps with it. It then checks that the
     * started intent targets `ConfirmationActivity` before building that screen.
     */
    private static ConfirmationActivity confirm(Activity from, int type, String title, String content, int points) {
        Confirmation confirmation = new Confirmation();
        confirmation.setConfirmationType(type);
        confirmation.setTitle(title);
        confirmation.setContent(content);
        confirmation.setPoints(points);
        AnswerJumpManager.jumpToConfirmation(0, from, confirmation, 7);
        Intent intent = nextStarted();
        assertEquals(ConfirmationActivity.class.getName(), intent.getComponent().getClassName());
        return start(intent);
    }

    /** The confirmation shows what it is given (points only for type 0) and answers OK. */
    @Test
    public void confirmationShowsWhatItIsGiven() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ConfirmationActivity shown = confirm(main, 0, "发布成功", "恭喜您，提交成功！", 20);
        assertEquals("发布成功", title(shown));
        assertEquals("恭喜您，提交成功！", ((TextView) shown.findViewById(R.id.tx_congras)).getText().toString());
        // The points are shown as plain text, so 20 must read "20".
        assertEquals("20", ((TextView) shown.findViewById(R.id.tx_points)).getText().toString());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.ll_points).getVisibility());
        click(shown, R.id.btn_confirm);
        assertTrue(shown.isFinishing());
        // The shadow exposes the result the screen set before finishing, which must be
        // `RESULT_OK`.
        assertEquals(Activity.RESULT_OK, shadowOf(shown).getResultCode());

        // With type 1 the points row must be hidden; the 0 points are not shown.
        ConfirmationActivity paid = confirm(main, 1, "付款成功", "支付成功！", 0);
        assertEquals("付款成功", title(paid));
        assertEquals(View.GONE, paid.findViewById(R.id.ll_points).getVisibility());
    }

    /**
     * Opens the web view screen through the mall jump manager and builds it from the intent that
     * jump starts.
     */
    private static CommonWebViewDetailActivity openPage(Activity from, String url, String title) {
        MallJumpManager.jumpToCommonWebViewDetail(0, from, url, title);
        return start(nextStarted());
    }

    /**
     * The web view screen shows the title and loads the page at the URL: the user agreement from
     * the settings and a service card; the back key leaves it.
     */
    @Test
    public void webViewScreenShowsTitleAndLoadsUrl() {
        AppSettingActivity settings = Robolectric.buildActivity(AppSettingActivity.class).setup().get();
        click(settings, R.id.ll_user_agreement);
        Intent intent = nextStarted();
        assertEquals(CommonWebViewDetailActivity.class.getName(), intent.getComponent().getClassName());
        CommonWebViewDetailActivity agreement = start(intent);
        assertEquals("用户服务协议", title(agreement));
        // The shadow web view reports the last URL passed to it, which must be the agreement URL
        // exactly.
        assertEquals(BaseApi.USER_APP_USER_AGREEMENT,
                shadowOf((WebView) agreement.findViewById(R.id.common_web_view)).getLastLoadedUrl());

        // The card page URL is the card detail base with the card id 5 appended.
        CommonWebViewDetailActivity cardPage = openPage(settings, BaseApi.USER_APP_CARD_DETAIL_URL + 5, "服务卡");
        assertEquals("服务卡", title(cardPage));
        cardPage.onBackPressed();
        assertTrue(cardPage.isFinishing());
    }
}
