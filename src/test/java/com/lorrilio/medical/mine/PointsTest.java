package com.lorrilio.medical.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.lorrilio.medical.R;
import com.lorrilio.medical.common.view.ConfirmationActivity;
import com.lorrilio.medical.mine.view.PointsDetailActivity;
import com.lorrilio.medical.mine.view.PointsRechargeActivity;

import com.pelvivel.basemodule.base.pay.WeiXinPay;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import backend.ShopMethods;

public class PointsTest extends MineTestBase {

    /** A change of the balance as the areas that spend or add points record it. */
    private void transaction(int customerId, String operate, int point, int balance) {
        JsonObject row = new JsonObject();
        row.addProperty("customerId", customerId);
        row.addProperty("pointOpterate", operate);
        row.addProperty("opterateTime", "2026-12-0" + balance % 9 + " 10:00:00");
        row.addProperty("point", point);
        row.addProperty("balance", balance);
        server.store().insert("pointTransactions", "operateId", row);
    }

    /** The balance and this customer's transactions, newest first; the list folds; recharge starts from the balance. */
    @Test
    public void balanceAndTransactions() {
        openMineTab();
        JsonObject customer = server.store().customerByToken(token);
        int me = customer.get("customerId").getAsInt();
        transaction(me, "充值+", 100, 100);
        transaction(99, "充值+", 500, 500);
        transaction(me, "提问-", 20, 80);
        customer.addProperty("remainingPoint", 80);

        PointsDetailActivity points = openFromMine(R.id.ll_points, PointsDetailActivity.class);
        waitFor(() -> "80".equals(text(points, R.id.tx_points)));
        ListView list = (ListView) points.findViewById(R.id.list_transactions);
        assertEquals(2, list.getAdapter().getCount());
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals("提问-20", text(newest, R.id.tx_tran_status));
        assertEquals("80", text(newest, R.id.tx_tran_balance));

        click(points, R.id.ll_account_detail);
        assertEquals(View.GONE, points.findViewById(R.id.ll_transactions).getVisibility());
        click(points, R.id.ll_account_detail);
        assertEquals(View.VISIBLE, points.findViewById(R.id.ll_transactions).getVisibility());

        click(points, R.id.ll_charge);
        PointsRechargeActivity recharge = startNext(PointsRechargeActivity.class);
        assertEquals("80", text(recharge, R.id.tx_my_points));
    }

    /** Recharge: an amount above 0 is required; the order records the points it buys and the way to pay. */
    @Test
    public void rechargeCreatesOrder() {
        openMineTab();
        PointsDetailActivity points = openFromMine(R.id.ll_points, PointsDetailActivity.class);
        waitFor(() -> "0".equals(text(points, R.id.tx_points)));
        click(points, R.id.ll_charge);
        PointsRechargeActivity recharge = startNext(PointsRechargeActivity.class);
        click(recharge, R.id.btn_pay_now);
        assertEquals("请输入充值金额", hint());

        type(recharge, R.id.edt_amount, "0");
        click(recharge, R.id.btn_pay_now);
        waitFor(() -> "下单失败：充值金额必须大于0".equals(hint()));
        assertTrue(server.store().table("orders").isEmpty());

        type(recharge, R.id.edt_amount, "50");
        click(recharge, R.id.btn_ali_pay);
        click(recharge, R.id.btn_pay_now);
        waitFor(() -> !server.store().table("orders").isEmpty());
        JsonObject order = server.store().table("orders").get(0);
        assertEquals(50, order.get("rechargePoints").getAsInt());
        assertEquals(50f, order.get("totalAmount").getAsFloat(), 0.001);
        assertEquals("30", order.get("payWay").getAsString());
        assertEquals(server.store().customerByToken(token).get("customerId"), order.get("customerId"));
        // Alipay (its stand-in) answers unpaid: the points stay.
        waitFor(() -> "支付失败".equals(hint()));
        assertEquals("100", order.get("payStatus").getAsString());
        assertEquals(0, server.store().customerByToken(token).get("remainingPoint").getAsInt());
    }

    /** Paid through WeChat (the test pays, as the provider's notice tells): the points grow. */
    @Test
    public void rechargePaidAddsPoints() {
        openMineTab();
        PointsDetailActivity points = openFromMine(R.id.ll_points, PointsDetailActivity.class);
        click(points, R.id.ll_charge);
        PointsRechargeActivity recharge = startNext(PointsRechargeActivity.class);
        installWeixin();
        type(recharge, R.id.edt_amount, "50");
        click(recharge, R.id.btn_pay_now);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("com.tencent.mm", nextStarted().getComponent().getPackageName());

        ShopMethods.paymentNotice(server, server.store().table("orders").get(0).get("orderId").getAsString(), "20", "50");
        PayResp paid = new PayResp();
        paid.errCode = PayResp.ErrCode.ERR_OK;
        WeiXinPay.getInstance(recharge).onResp(paid);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor(recharge::isFinishing);
        assertEquals(ConfirmationActivity.class.getName(), nextStarted().getComponent().getClassName());

        returnTo(points);
        waitFor(() -> "50".equals(text(points, R.id.tx_points)));
        assertEquals(1, ((ListView) points.findViewById(R.id.list_transactions)).getAdapter().getCount());
    }

    /** WeChat as an installed app (its package, certificate and SDK version), as the shop's tests have it. */
    private static void installWeixin() {
        PackageInfo weixin = new PackageInfo();
        weixin.packageName = "com.tencent.mm";
        weixin.signatures = new Signature[]{new Signature(WECHAT_CERT)};
        weixin.applicationInfo = new ApplicationInfo();
        weixin.applicationInfo.packageName = "com.tencent.mm";
        weixin.applicationInfo.metaData = new Bundle();
        weixin.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", Build.PAY_SUPPORTED_SDK_INT);
        weixin.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.base.stub.WXPayEntryActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weixin);
    }

    private static final String WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";
}
