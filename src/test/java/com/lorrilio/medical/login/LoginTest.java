/*
 * Exercises phone-number login with a server-issued verify code, from the Mine tab of MainActivity
 * through LoginActivity. The helpers type the phone number and tap the buttons, the tests read the
 * issued code back from the server's store, and then they check the saved token, the token
 * RequestParamsManager hands out, and the hints and toasts the form shows for bad input.
 */
package com.lorrilio.medical.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ciwong.libs.utils.CWSys;
import com.lorrilio.medical.AppTestBase;
import com.lorrilio.medical.R;
import com.lorrilio.medical.http.RequestParamsManager;
import com.lorrilio.medical.login.view.LoginActivity;
import com.lorrilio.medical.main.view.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginTest extends AppTestBase {
    /**
     * Eleven digits; the short-phone case drops the last one, and the masked header expected after
     * login keeps the first three and last four.
     */
    private static final String PHONE = "13800001234";

    private LoginActivity openLoginFromMineTab(MainActivity main) {
        click(main, R.id.main_tab5);
        // Tapping the Mine tab while logged out must start LoginActivity; start() then brings up
        // the captured intent as an activity.
        Intent intent = nextStarted();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return start(intent);
    }

    private void requestCode(LoginActivity login, String phone) {
        ((EditText) login.findViewById(R.id.user_name)).setText(phone);
        click(login, R.id.btn_get_verify_code);
    }

    /** Code requested, login with it: the token is stored, and the next request carries it. */
    @Test
    public void loginWithVerifyCodeStoresAndSendsToken() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginActivity login = openLoginFromMineTab(main);

        requestCode(login, PHONE);
        // The code is read from the server only after the success hint, so the request has been
        // handled.
        waitFor(() -> "获取验证码成功".equals(hint()));
        String code = server.store().verifyCode(PHONE);
        ((EditText) login.findViewById(R.id.password)).setText(code);
        click(login, R.id.btn_login);
        waitFor(login::isFinishing);

        // The saved token must be non-empty and be the same one RequestParamsManager supplies for
        // later requests.
        String token = CWSys.getSharedString("SHARE_KEY_LOGIN_USER_TOKEN");
        assertFalse(token.isEmpty());
        assertEquals(token, RequestParamsManager.getToken());
        // The Mine tab hears of the login and fetches the profile with the token.
        TextView name = (TextView) main.findViewById(R.id.tx_user_name);
        // The header shows the phone masked, with the middle four digits as stars.
        waitFor(() -> "138****1234".equals(name.getText().toString()));
    }

    /** A wrong code is refused and nothing is stored; so are a short phone and a missing code. */
    @Test
    public void mistakesAreRefused() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Ten digits are refused on the client, so the server never creates a code for that
        // number.
        requestCode(login, "1380000123");
        assertEquals("请输入有效的手机号码", hint());
        assertNull(server.store().verifyCode("1380000123"));

        ((EditText) login.findViewById(R.id.user_name)).setText(PHONE);
        click(login, R.id.btn_login);
        // Logging in before any code was requested is refused on the client.
        assertEquals("请先获取验证码", hint());

        requestCode(login, PHONE);
        waitFor(() -> server.store().verifyCode(PHONE) != null && "获取验证码成功".equals(hint()));
        // Adding one modulo 1000000 gives a different code that stays within six digits; for
        // example 999999 becomes 0.
        String wrong = String.valueOf((Integer.parseInt(server.store().verifyCode(PHONE)) + 1) % 1000000);
        ((EditText) login.findViewById(R.id.password)).setText(wrong);
        click(login, R.id.btn_login);
        waitFor(() -> "验证码错误".equals(toast()));
        // Either no token at all or an empty one counts as not stored.
        assertTrue(CWSys.getSharedString("SHARE_KEY_LOGIN_USER_TOKEN") == null
                || CWSys.getSharedString("SHARE_KEY_LOGIN_USER_TOKEN").isEmpty());
        assertFalse(login.isFinishing());
    }
}
