package com.lorrilio.medical.appointment;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorrilio.medical.appointment.view.MakeAppointmentActivity;
import com.lorrilio.medical.webshop.view.CardDetailActivity;
import com.pelvivel.basemodule.base.common.bean.Card;
import com.pelvivel.basemodule.base.common.bean.Goods;

import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** Small look-ups and gestures shared by the appointment tests. */
final class ApmTests {
    private ApmTests() {
    }

    static Goods goods(BackendServer server, int goodId) {
        return new Gson().fromJson(server.store().find("goods", "goodId", goodId), Goods.class);
    }

    /** A service card's page with the booking bar, as a service card row opens it. */
    static Intent cardPage(BackendServer server, int goodId) {
        return new Intent(RuntimeEnvironment.getApplication(), CardDetailActivity.class)
                .putExtra("INTENT_FLAG_OBJ", goods(server, goodId)).putExtra("INTENT_FLAG_TYPE", 1);
    }

    /** The booking form for the goods with the card (or none), as the card's page opens it. */
    static Intent makeIntent(BackendServer server, int goodId, JsonObject card) {
        return new Intent(RuntimeEnvironment.getApplication(), MakeAppointmentActivity.class)
                .putExtra("INTENT_FLAG_OBJ", goods(server, goodId))
                .putExtra("INTENT_FLAG_ID", card == null ? null : new Gson().fromJson(card, Card.class));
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

    /** The first visible TextView whose text is the given one. */
    static TextView findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
