package com.lorrilio.medical.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.lorrilio.medical.AppTestBase;
import com.lorrilio.medical.R;
import com.lorrilio.medical.appointment.view.MakeAppointmentActivity;
import com.lorrilio.medical.mine.view.CardBindingActivity;
import com.lorrilio.medical.utils.MallJumpManager;
import com.lorrilio.medical.webshop.view.CardDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class BookingTest extends AppTestBase {

    /** Without a bound card for the goods, "make appointment" offers to bind one. */
    @Test
    public void withoutBoundCardTheDialogLeadsToBinding() {
        login("13800002222");
        CardDetailActivity page = start(ApmTests.cardPage(server, 3));
        click(page, R.id.btn_make_appointment);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(page.getString(R.string.str_bind_card_tips), ((TextView) dialog.findViewById(R.id.tx_dialog_content)).getText().toString());
        click(dialog.findViewById(R.id.btn_positive));
        assertEquals(CardBindingActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * The picker offers today to 14 days on; an end before the start is refused; the 15:00 limit
     * of kind 100 goods does not carry over to the next goods.
     */
    @Test
    public void pickerRangeEndBeforeStartAndHourLimit() {
        MakeAppointmentActivity make = start(ApmTests.makeIntent(server, 3, null));
        click(make, R.id.tx_select_time);
        WheelView year = wheel(make, R.id.year);
        WheelView month = wheel(make, R.id.month);
        WheelView day = wheel(make, R.id.day);
        WheelView start = wheel(make, R.id.start_time);
        WheelView end = wheel(make, R.id.end_time);
        waitFor(() -> end.getHeight() > 0);
        assertEquals("15:00", end.getAdapter().getItem(end.getAdapter().getItemsCount() - 1));

        ApmTests.select(year, 0);
        ApmTests.select(month, 0);
        ApmTests.select(day, 0);
        ApmTests.select(start, 3);//10:00
        ApmTests.select(end, 5);//11:00
        click(make, R.id.tv_finish);
        TextView time = (TextView) make.findViewById(R.id.tx_select_time);
        assertEquals(day(0) + " 10:00 - 11:00", time.getText().toString());

        click(make, R.id.tx_select_time);
        ApmTests.select(year, year.getAdapter().getItemsCount() - 1);
        ApmTests.select(month, month.getAdapter().getItemsCount() - 1);
        ApmTests.select(day, day.getAdapter().getItemsCount() - 1);
        ApmTests.select(end, 1);//9:00, before 10:00
        click(make, R.id.tv_finish);
        assertEquals("结束时间不能早于开始时间！", hint());
        assertEquals(day(0) + " 10:00 - 11:00", time.getText().toString());
        click(make, R.id.tx_select_time);
        ApmTests.select(end, 6);//11:30
        click(make, R.id.tv_finish);
        assertEquals(day(14) + " 10:00 - 11:30", time.getText().toString());

        MakeAppointmentActivity next = start(ApmTests.makeIntent(server, 1, null));
        click(next, R.id.tx_select_time);
        WheelView nextEnd = wheel(next, R.id.end_time);
        assertEquals("18:00", nextEnd.getAdapter().getItem(nextEnd.getAdapter().getItemsCount() - 1));
    }

    private static WheelView wheel(MakeAppointmentActivity make, int id) {
        return (WheelView) make.findViewById(id);
    }

    private static String day(int daysOn) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, daysOn);
        return new SimpleDateFormat("MM月dd日", Locale.getDefault()).format(c.getTime());
    }
}
