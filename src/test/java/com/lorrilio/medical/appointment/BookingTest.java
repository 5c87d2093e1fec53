/*
 * Drives the booking form end to end. Each test logs in and seeds the store through server.call,
 * binding cards, adding addresses or booking. It then opens the form either from a card page
 * through openBooking or directly with makeIntent. Sub-screens for patient, address, service way
 * and centre hand their choice back through back(make, sub). Results are checked on the form's
 * text views and in the store's appointments and cards tables. Wheels are set by value through
 * selectValue, so a value a wheel does not offer fails the test at once.
 */
package com.lorrilio.medical.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.google.gson.JsonObject;
import com.lorrilio.medical.R;
import com.lorrilio.medical.appointment.view.HospitalListActivity;
import com.lorrilio.medical.appointment.view.MakeAppointmentActivity;
import com.lorrilio.medical.appointment.view.SelectServiceWay;
import com.lorrilio.medical.common.view.ConfirmationActivity;
import com.lorrilio.medical.mine.view.AddressListManagementActivity;
import com.lorrilio.medical.mine.view.CardBindingActivity;
import com.lorrilio.medical.mine.view.PatientListManagementActivity;
import com.lorrilio.medical.webshop.view.CardDetailActivity;
import com.pelvivel.basemodule.base.widget.GDProgressBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.Locale;

public class BookingTest extends ApmTestBase {
    /**
     * Used to log in and also expected as the booking's stored phone in the first test.
     */
    private static final String PHONE = "13800002222";

    /** A door-service card booked from its page: the patient, the address list, a report address, the time, the confirmation. */
    @Test
    public void bookDoorServiceWithBoundCard() {
        String token = login(PHONE);
        bindCard(token, "JK20260001", "A8K3P2");//goods 1, door service, one use
        addAddress(token, "北京市朝阳区望京街10号");
        addAddress(token, "北京市东城区东直门南大街5号");
        // Waits until the app holds the current user, so the booking form opens with the user
        // already loaded.
        mainLoggedIn();
        MakeAppointmentActivity make = openBooking(1);
        assertEquals("上门服务", text(make, R.id.tx_service_type));
        assertEquals("JK20260001", text(make, R.id.tx_card_number));
        click(make, R.id.btn_select_patient);
        PatientListManagementActivity patients = start(nextStarted());
        RecyclerView patientList = (RecyclerView) patients.findViewById(R.id.swipe_target);
        waitFor(() -> patientList.getAdapter().getItemCount() == 1);
        // row scrolls the patient into view and lays it out so its select button exists to be
        // clicked; back then returns the choice to the form.
        click(row(patientList, 0).findViewById(R.id.ll_patient_select));
        back(make, patients);
        assertEquals("王芳", text(make, R.id.tx_patient_name));
        pickAddress(make, R.id.tx_select_address, "北京市朝阳区望京街10号");
        assertEquals("北京市朝阳区望京街10号", text(make, R.id.tx_select_address));
        switchWay(make, R.id.btn_service_type_shop);// each way shows its own address
        // Store service keeps its own address field, empty here because no centre was picked.
        assertEquals("", text(make, R.id.tx_select_address));
        switchWay(make, R.id.btn_service_type_home);
        assertEquals("北京市朝阳区望京街10号", text(make, R.id.tx_select_address));
        make.findViewById(R.id.checkbox_select_address).performClick();//a check box: no click listener
        pickAddress(make, R.id.btn_select_report_address, "北京市东城区东直门南大街5号");

        click(make, R.id.tx_select_time);
        // select derives the item height from the wheel height divided by five, so at height 0 the
        // drag would move nothing; the wait lets the picker lay out first.
        waitFor(() -> wheel(make, R.id.end_time).getHeight() > 0);
        selectDate(make, LocalDate.now().plusDays(2));
        selectValue(wheel(make, R.id.start_time), "14:00");
        selectValue(wheel(make, R.id.end_time), "15:30");
        click(make, R.id.tv_finish);
        // day formats the date as zero-padded month and day with the 月 and 日 markers, matching the
        // date part of the time field.
        assertEquals(day(2) + " 14:00 - 15:30", text(make, R.id.tx_select_time));
        click(make, R.id.btn_make_appointment_now);
        waitFor(make::isFinishing);
        assertEquals(ConfirmationActivity.class.getName(), nextStarted().getComponent().getClassName());

        JsonObject booking = server.store().find("appointments", "appointmentId", 1);
        // The stored end time is the ISO date, a space and the chosen end slot.
        assertEquals(LocalDate.now().plusDays(2) + " 15:30", booking.get("endTime").getAsString());
        // Door service is stored as way 10, while the report address chosen above lands separately
        // in postAddress.
        assertEquals(10, booking.get("serviceWay").getAsInt());
        assertEquals("北京市朝阳区望京街10号", booking.getAsJsonObject("serviceAddress").get("address").getAsString());
        assertEquals("北京市东城区东直门南大街5号", booking.getAsJsonObject("postAddress").get("address").getAsString());
        assertEquals(PHONE, booking.get("phone").getAsString());
        assertEquals("10", booking.get("statusId").getAsString());
        // The card gives one use.
        assertEquals(1, server.store().select("cards", c -> c.get("cardNumber").getAsString().equals("JK20260001")).get(0).get("usedTimes").getAsInt());
    }

    /** Without a bound card for the goods, "make appointment" offers to bind one. */
    @Test
    public void withoutBoundCardTheDialogLeadsToBinding() {
        // No card is bound here, so goods 3 has none and the booking button must offer binding.
        login(PHONE);
        CardDetailActivity page = start(cardPage(3));
        click(page, R.id.btn_make_appointment);
        // The wait also requires a positive button so that a different latest dialog, such as a
        // progress bar, does not satisfy it.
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
        MakeAppointmentActivity make = start(makeIntent(3));
        click(make, R.id.tx_select_time);
        WheelView year = wheel(make, R.id.year);
        WheelView month = wheel(make, R.id.month);
        WheelView day = wheel(make, R.id.day);
        WheelView start = wheel(make, R.id.start_time);
        WheelView end = wheel(make, R.id.end_time);
        waitFor(() -> end.getHeight() > 0);
        // Goods 3 ends its end-time wheel at 15:00, the limit the next form must not inherit.
        assertEquals("15:00", end.getAdapter().getItem(end.getAdapter().getItemsCount() - 1));

        // Index 0 on each date wheel is today; the time slots are half-hour steps, so start index
        // 3 is 10:00 and end index 5 is 11:00, putting index 0 at 8:30.
        select(year, 0);
        select(month, 0);
        select(day, 0);
        select(start, 3);//10:00
        select(end, 5);//11:00
        click(make, R.id.tv_finish);
        TextView time = (TextView) make.findViewById(R.id.tx_select_time);
        assertEquals(day(0) + " 10:00 - 11:00", time.getText().toString());

        click(make, R.id.tx_select_time);
        // The last item on each date wheel is 14 days on, as the accepted result below shows.
        select(year, year.getAdapter().getItemsCount() - 1);
        select(month, month.getAdapter().getItemsCount() - 1);
        select(day, day.getAdapter().getItemsCount() - 1);
        select(end, 1);//9:00, before 10:00
        click(make, R.id.tv_finish);
        assertEquals("结束时间不能早于开始时间！", hint());
        // A refused end time leaves the field's text as it was; the wheels keep their positions,
        // so reopening below changes only the end.
        assertEquals(day(0) + " 10:00 - 11:00", time.getText().toString());
        click(make, R.id.tx_select_time);
        select(end, 6);//11:30
        click(make, R.id.tv_finish);
        assertEquals(day(14) + " 10:00 - 11:30", time.getText().toString());

        // A new form for goods 1 offers ends up to 18:00, proving the 15:00 limit was not kept in
        // state shared between forms.
        MakeAppointmentActivity next = start(makeIntent(1));
        click(next, R.id.tx_select_time);
        WheelView nextEnd = wheel(next, R.id.end_time);
        assertEquals("18:00", nextEnd.getAdapter().getItem(nextEnd.getAdapter().getItemsCount() - 1));
    }

    /** A full day is noticed in the picker and refused on submit; the next day books at the chosen centre. */
    @Test
    public void fullDayIsNoticedAndRefused() {
        String token = login(PHONE);
        bindCard(token, "JK20260002", "B7M4Q9");//goods 4, door or store
        // Five bookings on the day seven days on are what make that day full for the checks below.
        for (int i = 0; i < 5; i++) {
            book(token, "JK20260002", 7);
        }
        mainLoggedIn();
        MakeAppointmentActivity make = openBooking(4);
        assertEquals("上门服务", text(make, R.id.tx_service_type));
        switchWay(make, R.id.btn_service_type_shop);
        assertEquals("到店服务", text(make, R.id.tx_service_type));
        pickHospital(make, "海淀健康服务中心");
        assertEquals("北京市海淀区中关村大街27号", text(make, R.id.tx_select_address));

        click(make, R.id.tx_select_time);
        View notice = make.findViewById(R.id.tx_apm_able);
        waitFor(() -> wheel(make, R.id.start_time).getHeight() > 0);
        // The notice is checked on a wheel move, so the start is moved away and back to reach
        // 10:00 on the already full default day.
        selectValue(wheel(make, R.id.start_time), "9:00");//a move on the default day, 7 days on
        selectValue(wheel(make, R.id.start_time), "10:00");
        assertEquals(View.VISIBLE, notice.getVisibility());
        selectDate(make, LocalDate.now().plusDays(8));
        assertEquals(View.GONE, notice.getVisibility());
        selectDate(make, LocalDate.now().plusDays(7));
        assertEquals(View.VISIBLE, notice.getVisibility());
        selectValue(wheel(make, R.id.end_time), "11:00");
        click(make, R.id.tv_finish);
        click(make, R.id.btn_make_appointment_now);
        waitFor(() -> "预约失败:该日期已约满，请选择其他日期".equals(hint()));
        // After the refusal no progress bar may remain showing over the form.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof GDProgressBar && d.isShowing()));

        click(make, R.id.tx_select_time);
        // Only the date changes; the 10:00 to 11:00 slot chosen before is kept, as the stored
        // start time confirms.
        selectDate(make, LocalDate.now().plusDays(8));
        click(make, R.id.tv_finish);
        click(make, R.id.btn_make_appointment_now);
        waitFor(make::isFinishing);
        assertEquals(ConfirmationActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The five seeded bookings took ids 1 to 5, so this one is 6.
        JsonObject booking = server.store().find("appointments", "appointmentId", 6);
        assertEquals(LocalDate.now().plusDays(8) + " 10:00", booking.get("startTime").getAsString());
        assertEquals("2", booking.getAsJsonObject("hospitalAddress").get("hospitalId").getAsString());
        assertEquals("10", booking.get("statusId").getAsString());
    }

    /** The form (also opened with neither goods nor card) refuses a missing card, then a missing service address, then a missing time. */
    @Test
    public void missingCardAddressOrTimeIsRefused() {
        String token = login(PHONE);
        bindCard(token, "JK20260004", "D5P6S7");//goods 3, store only
        mainLoggedIn();
        // A form with no extras at all still refuses on the card check first.
        MakeAppointmentActivity bare = start(new Intent(RuntimeEnvironment.getApplication(), MakeAppointmentActivity.class));
        click(bare, R.id.btn_make_appointment_now);
        assertEquals("没有绑定该服务类型卡！", hint());
        MakeAppointmentActivity noCard = start(makeIntent(3));
        click(noCard, R.id.btn_make_appointment_now);
        assertEquals("没有绑定该服务类型卡！", hint());

        MakeAppointmentActivity make = openBooking(3);
        assertEquals("JK20260004", text(make, R.id.tx_card_number));
        assertEquals("到店服务", text(make, R.id.tx_service_type));
        click(make, R.id.btn_select_service_type);
        // A store-only card offers no other way, so the service type button starts nothing.
        assertNull(nextStarted());
        click(make, R.id.btn_make_appointment_now);
        assertEquals("请选择服务地址！", hint());
        pickHospital(make, "朝阳健康服务中心");
        click(make, R.id.btn_make_appointment_now);
        assertEquals("请选预约时间！", hint());
        // None of the three refusals stored a booking.
        assertTrue(server.store().table("appointments").isEmpty());
    }

    /** The booking form opened from the service card's page with the bound card. */
    private MakeAppointmentActivity openBooking(int goodId) {
        CardDetailActivity page = start(cardPage(goodId));
        click(page, R.id.btn_make_appointment);
        // The one-element array carries the intent out of the lambda, since captured locals must
        // be effectively final.
        Intent[] next = new Intent[1];
        // The click starts the form asynchronously, so the wait polls nextStarted until an intent
        // appears.
        waitFor(() -> (next[0] = nextStarted()) != null);
        assertEquals(MakeAppointmentActivity.class.getName(), next[0].getComponent().getClassName());
        return start(next[0]);
    }

    private void pickAddress(MakeAppointmentActivity make, int field, String address) {
        click(make, field);
        AddressListManagementActivity addresses = start(nextStarted());
        RecyclerView list = (RecyclerView) addresses.findViewById(R.id.swipe_target);
        // The address list loads asynchronously; the wait holds until the wanted address has a
        // view to click.
        waitFor(() -> find(list, address) != null);
        clickText(list, address);
        back(make, addresses);
    }

    private void switchWay(MakeAppointmentActivity make, int way) {
        click(make, R.id.btn_select_service_type);
        SelectServiceWay select = start(nextStarted());
        click(select, way);
        back(make, select);
    }

    private void pickHospital(MakeAppointmentActivity make, String name) {
        click(make, R.id.tx_select_address);
        HospitalListActivity hospitals = start(nextStarted());
        // Waits until all three centres are listed, so clickText can find the named one.
        waitFor(() -> hospitals.recyclerView.getAdapter().getItemCount() == 3);
        clickText(hospitals.recyclerView, name);
        back(make, hospitals);
    }

    private static void selectDate(MakeAppointmentActivity make, LocalDate date) {
        // The date parts are passed as Integers, so selectValue only matches wheels whose items
        // are Integer values.
        selectValue(wheel(make, R.id.year), date.getYear());
        selectValue(wheel(make, R.id.month), date.getMonthValue());
        selectValue(wheel(make, R.id.day), date.getDayOfMonth());
    }

    private static void selectValue(WheelView wheel, Object value) {
        // Scans the adapter in order and drags to the first item equal to the value; if none
        // matches it throws.
        for (int i = 0; i < wheel.getAdapter().getItemsCount(); i++) {
            if (value.equals(wheel.getAdapter().getItem(i))) {
                select(wheel, i);
                return;
            }
        }
        throw new AssertionError("no item " + value);
    }

    private static WheelView wheel(MakeAppointmentActivity make, int id) {
        return (WheelView) make.findViewById(id);
    }

    private static String day(int daysOn) {
        // Uses the device's current calendar and default locale, so it matches what the form shows
        // on the same day.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, daysOn);
        return new SimpleDateFormat("MM月dd日", Locale.getDefault()).format(c.getTime());
    }
}
