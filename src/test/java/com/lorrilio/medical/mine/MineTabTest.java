/*
 * Tests the Mine tab fragment of MainActivity: the header, the order counts and the card strip
 * that fill in once a login is announced, and where its buttons lead. State is placed on the
 * server first (points, profile, appointments and a bound card), and then the login broadcast
 * makes the tab load it. The button test follows each tap through the next started intent.
 */
package com.lorrilio.medical.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;
import com.lorrilio.medical.R;
import com.lorrilio.medical.appointment.view.MyAppointmentListActivity;
import com.lorrilio.medical.mine.view.MyProfileManagementActivity;

import org.junit.Test;

public class MineTabTest extends MineTestBase {

    /**
     * Writes an appointment row straight into the server's table with only a customer id and a
     * status id.
     */
    private void appointment(int customerId, String statusId) {
        JsonObject row = new JsonObject();
        row.addProperty("customerId", customerId);
        row.addProperty("statusId", statusId);
        server.store().table("appointments").add(row);
    }

    private View view(int id) {
        return mine.getView().findViewById(id);
    }

    /** The header and the card strip fill in when the login is announced, and the header again on return. */
    @Test
    public void headerAndStripAfterLoginAndOnReturn() {
        startMain();
        // Logged out, the name label shows the login prompt string.
        assertEquals(main.getString(R.string.lbl_login), text(mine.getView(), R.id.tx_user_name));

        token = login(PHONE);
        JsonObject customer = server.store().customerByToken(token);
        // The points are set on the stored customer row itself, not through a server call.
        customer.addProperty("remainingPoint", 150);
        server.call("jcd.medical.user.update", token, "nickName", "小张", "imageURL", "http://localhost/files/avatar/a.jpg");
        appointment(customer.get("customerId").getAsInt(), "10");
        appointment(customer.get("customerId").getAsInt(), "10");
        appointment(customer.get("customerId").getAsInt(), "40");
        // Customer 99's appointment belongs to another user and must not be counted.
        appointment(99, "20");
        server.call("jcd.medical.card.bind", token, "cardNumber", "JK20260003", "activationCode", "C6N5R8",
                "obtainWay", "30", "name", "张三", "idCard", "110101198001011234");
        // The waits below depend on this login broadcast.
        main.sendBroadcast(new Intent("ACTION_LOGIN_SUCCESS"));

        RecyclerView strip = (RecyclerView) view(R.id.item_recyclerview);
        waitFor(() -> "小张".equals(text(mine.getView(), R.id.tx_user_name)) && strip.getAdapter().getItemCount() == 2);
        assertEquals("150", text(mine.getView(), R.id.tx_user_points));
        assertEquals("http://localhost/files/avatar/a.jpg", ((SimpleDraweeView) view(R.id.dv_user_avatar)).getImageUri().toString());
        // Two of the user's appointments have status 10, giving 2 booked; the one at 40 makes the
        // complete badge visible, and the other two badges stay invisible.
        assertEquals("2", text(mine.getView(), R.id.txt_count_booked));
        assertEquals(View.INVISIBLE, view(R.id.txt_count_forservice).getVisibility());
        assertEquals(View.INVISIBLE, view(R.id.txt_count_tocomment).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.txt_count_complete).getVisibility());
        // The bound card comes first and the binding entry last.
        assertEquals("推拿按摩理疗卡", text(row(strip, 0), R.id.tx_name));
        assertEquals("绑定新卡", text(row(strip, 1), R.id.tx_name));

        // The nickname changes only on the server, so returning to main must reload the header for
        // it to show.
        server.call("jcd.medical.user.update", token, "nickName", "小张2");
        returnTo(main);
        waitFor(() -> "小张2".equals(text(mine.getView(), R.id.tx_user_name)));
    }

    /**
     * The buttons that no other test taps open their screens (the other buttons are tapped by the
     * tests of their screens); the name label opens nothing once logged in.
     */
    @Test
    public void buttonsOpenTheirScreens() {
        openMineTab();
        // Each pair is a button id and the activity that its tap must start.
        Object[][] buttons = {
                {R.id.ll_my_appointment_list, MyAppointmentListActivity.class},
                {R.id.ll_app_booked, MyAppointmentListActivity.class},
                {R.id.dv_user_avatar, MyProfileManagementActivity.class},
        };
        // nextStarted takes the intents one at a time, so one tap per loop step matches one
        // intent.
        for (Object[] button : buttons) {
            click(view((Integer) button[0]));
            Intent intent = nextStarted();
            assertEquals(((Class<?>) button[1]).getName(), intent.getComponent().getClassName());
        }
        click(view(R.id.ll_call));
        // The call button starts a dial intent, not one of the app's activities.
        assertEquals(Intent.ACTION_DIAL, nextStarted().getAction());
        click(view(R.id.tx_user_name));
        assertNull(nextStarted());
    }
}
