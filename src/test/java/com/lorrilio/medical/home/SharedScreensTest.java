package com.lorrilio.medical.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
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

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SharedScreensTest extends AppTestBase {

    private static String title(Activity activity) {
        return ((TitleBar) activity.findViewById(R.id.title_bar)).getTitle();
    }

    private static ConfirmationActivity confirm(Activity from, int type, String title, String content, int points) {
        Confirmation confirmation = new Confirmation();
        confirmation.setConfirmaType(type);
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
        assertEquals("20", ((TextView) shown.findViewById(R.id.tx_points)).getText().toString());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.ll_points).getVisibility());
        click(shown, R.id.btn_confirm);
        assertTrue(shown.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(shown).getResultCode());

        ConfirmationActivity paid = confirm(main, 1, "付款成功", "支付成功！", 0);
        assertEquals("付款成功", title(paid));
        assertEquals(View.GONE, paid.findViewById(R.id.ll_points).getVisibility());
    }

    private static CommonWebViewDetailActivity openPage(Activity from, String url, String title) {
        MallJumpManager.jumpToCommonWebViewDetail(0, from, url, title);
        return start(nextStarted());
    }

    /** The page that the screen's web view loads, as the stand-in serves it. */
    private static String loaded(CommonWebViewDetailActivity page) throws IOException {
        String url = shadowOf((WebView) page.findViewById(R.id.common_web_view)).getLastLoadedUrl();
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, response.code());
            return response.body().string();
        }
    }

    /**
     * The web view screen shows the title and loads the page at the URL: the user agreement from
     * the settings, a customer's health record (only with its owner's token) and a service card.
     */
    @Test
    public void webViewScreenLoadsServedPages() throws IOException {
        AppSettingActivity settings = Robolectric.buildActivity(AppSettingActivity.class).setup().get();
        click(settings, R.id.ll_user_agreement);
        Intent intent = nextStarted();
        assertEquals(CommonWebViewDetailActivity.class.getName(), intent.getComponent().getClassName());
        CommonWebViewDetailActivity agreement = start(intent);
        assertEquals("用户服务协议", title(agreement));
        assertEquals(BaseApi.USER_APP_USER_AGREEMENT,
                shadowOf((WebView) agreement.findViewById(R.id.common_web_view)).getLastLoadedUrl());
        assertTrue(loaded(agreement).contains("<title>用户服务协议</title>"));

        String token = login("13800002222");
        JsonObject appointment = new JsonObject();
        appointment.addProperty("appointmentId", 31);
        appointment.addProperty("customerId", server.store().customerByToken(token).get("customerId").getAsInt());
        appointment.addProperty("statusId", "40");
        appointment.addProperty("startTime", "2026-12-05 09:00");
        appointment.addProperty("endTime", "2026-12-05 10:00");
        appointment.addProperty("cardNumber", "JK20260001");
        JsonObject card = server.store().table("cards").get(0).deepCopy();
        JsonObject patient = new JsonObject();
        patient.addProperty("patientName", "张三");
        card.add("patient", patient);
        appointment.add("card", card);
        server.store().table("appointments").add(appointment);

        String health = BaseApi.USER_APP_HEALTH_DETAIL_URL + 31 + "&token=";
        String record = loaded(openPage(settings, health + token, "档案详情"));
        assertTrue(record, record.contains("基础上门体检套餐") && record.contains("张三") && record.contains("已完成"));
        String other = login("13800003333");
        assertTrue(loaded(openPage(settings, health + other, "档案详情")).contains("无权查看"));

        CommonWebViewDetailActivity cardPage = openPage(settings, BaseApi.USER_APP_CARD_DETAIL_URL + 5, "服务卡");
        assertEquals("服务卡", title(cardPage));
        assertTrue(loaded(cardPage).contains("糖尿病血糖管理卡"));
        cardPage.onBackPressed();
        assertTrue(cardPage.isFinishing());
    }
}
