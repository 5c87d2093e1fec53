package com.lorrilio.medical.appointment;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;

import com.bigkoo.pickerview.lib.WheelView;
import com.google.gson.JsonObject;
import com.lorrilio.medical.AppTestBase;
import com.lorrilio.medical.application.GdApplication;
import com.lorrilio.medical.appointment.view.MakeAppointmentActivity;
import com.lorrilio.medical.main.view.MainActivity;
import com.lorrilio.medical.webshop.view.CardDetailActivity;
import com.pelvivel.basemodule.base.common.bean.Card;
import com.pelvivel.basemodule.base.common.bean.Goods;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

/** The appointment tests' shared steps: bound cards, bookings, the booking screens, wheel drags. */
abstract class ApmTestBase extends AppTestBase {

    Goods goods(int goodId) {
        return bean(server.store().find("goods", "goodId", goodId), Goods.class);
    }

    /** A service card's page with the booking bar, as a service card row opens it. */
    Intent cardPage(int goodId) {
        return new Intent(RuntimeEnvironment.getApplication(), CardDetailActivity.class)
                .putExtra("INTENT_FLAG_OBJ", goods(goodId)).putExtra("INTENT_FLAG_TYPE", 1);
    }

    /** The booking form for the goods without a card. */
    Intent makeIntent(int goodId) {
        return new Intent(RuntimeEnvironment.getApplication(), MakeAppointmentActivity.class)
                .putExtra("INTENT_FLAG_OBJ", goods(goodId));
    }

    /** Binds the catalogue card to the customer for the patient 王芳, as the card binding screen does. */
    void bindCard(String token, String cardNumber, String activationCode) {
        server.call("jcd.medical.card.bind", token, "cardNumber", cardNumber, "activationCode", activationCode,
                "obtainWay", "10", "name", "王芳", "idCard", "110101199003071234");
    }

    /** Adds a home address for the customer, as the address screen does. */
    void addAddress(String token, String address) {
        server.call("jcd.medical.address.add", token, "contact", "王芳", "phone", "13800002222", "sex", "0",
                "province", "北京市", "city", "北京市", "county", "朝阳区", "address", address, "houseNumber", "501");
    }

    /** Books the card for 09:00 to 10:00 the given days on at the first service centre. */
    JsonObject book(String token, String cardNumber, int daysOn) {
        String day = LocalDate.now().plusDays(daysOn).toString();
        return (JsonObject) server.call("jcd.medical.subscribe.service.item.add", token, "cardNumber", cardNumber,
                "serviceWay", "20", "address", "1", "addressType", "20", "needPost", "0", "phone", "13800004444",
                "appointmentStartTime", day + " 09:00", "appointmentEndTime", day + " 10:00");
    }

    /** The main screen after login, once its Mine tab has loaded the user. */
    static MainActivity mainLoggedIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> GdApplication.getInstance().getCurrentUser() != null);
        return main;
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Drags the wheel until the item at index is in its centre, as a finger would. */
    static void select(WheelView wheel, int index) {
        float itemHeight = wheel.getHeight() / 5f;
        float y = wheel.getHeight() / 2f;
        float to = y - (index - wheel.getCurrentItem()) * itemHeight;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, to, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, to, 0));
        shadowOf(Looper.getMainLooper()).idle();
        if (wheel.getCurrentItem() != index) {
            throw new AssertionError("wheel at " + wheel.getCurrentItem() + ", not " + index);
        }
    }

    /** Clicks the nearest clickable view holding the text, as a finger on it would. */
    static void clickText(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no text " + text);
        }
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        click(view);
    }
}
