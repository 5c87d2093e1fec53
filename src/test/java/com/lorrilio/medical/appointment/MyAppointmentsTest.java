/*
 * Robolectric tests of the logged-in user's own appointments, run against the `server` the tests
 * share with their base class. Each test logs in, binds a card and books slots through server
 * calls, and may move a booking's status with `appointmentstatus.update`. It then opens
 * `MainActivity` and walks from the Mine tab to `MyAppointmentListActivity` and on to
 * `AppointmentDetailActivity`. Data reaches the screens asynchronously, so assertions poll with
 * `waitFor`. The `page`, `rows` and `swipe` helpers find a status tab's fragment by its `arg-page`
 * argument and return its list or its refresh layout.
 */
package com.lorrilio.medical.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.JsonObject;
import com.lorrilio.medical.R;
import com.lorrilio.medical.appointment.view.AppointmentDetailActivity;
import com.lorrilio.medical.appointment.view.AppointmentListFragment;
import com.lorrilio.medical.appointment.view.MyAppointmentListActivity;
import com.lorrilio.medical.appointment.view.AppointmentTypeListActivity;
import com.lorrilio.medical.main.view.MainActivity;
import com.lorrilio.medical.mine.view.AppointmentListActivity;
import com.lorrilio.medical.utils.CommonWebViewDetailActivity;
import com.pelvivel.basemodule.base.network.BaseApi;
import com.lorrilio.medical.mine.view.MineFragment;
import com.pelvivel.basemodule.base.common.bean.Appointment;
import com.pelvivel.basemodule.base.interf.ViewOnClickListener;
import com.pelvivel.basemodule.base.widget.RatingBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

public class MyAppointmentsTest extends ApmTestBase {
    /**
     * Every test logs in with this number, and the detail screen must show it back as the
     * patient's number.
     */
    private static final String PHONE = "13800004444";

    /** Mine tab: the status badges, then my appointments opened on a status tab, 10 a page; a row opens the detail. */
    @Test
    public void myAppointmentsPerStatusWithPaging() {
        String token = login(PHONE);
        bindCard(token, "JK20260002", "B7M4Q9");//12 uses
        // The third argument of `book` is the day offset, as `detailHistoryAndRating` shows by
        // comparing it with `now().plusDays(3)`. Here `1 + i / 4` spreads the twelve bookings four
        // to a day: i = 0 to 3 gives day 1, 4 to 7 gives day 2, 8 to 11 gives day 3.
        for (int i = 0; i < 12; i++) {
            book(token, "JK20260002", 1 + i / 4);
        }
        // Status 20 moves only booking 5 on, so 11 bookings stay booked and 1 is for service,
        // which is what the two badges must show.
        server.call("jcd.medical.appointmentstatus.update", token, "statusId", "20", "appointmentId", "5");
        MainActivity main = mainLoggedIn();
        click(main, R.id.main_tab5);
        View mine = fragment(main, MineFragment.class).getView();
        // The booked badge is polled until the counts have come back from the server; only then is
        // the for-service badge read directly.
        waitFor(() -> "11".equals(((TextView) mine.findViewById(R.id.txt_count_booked)).getText().toString()));
        assertEquals("1", ((TextView) mine.findViewById(R.id.txt_count_forservice)).getText().toString());

        click(mine.findViewById(R.id.ll_app_forservice));
        MyAppointmentListActivity list = start(nextStarted());
        // The pager index is one less than the fragment's `arg-page`: the for-service tab sits at
        // pager index 1 but is found below with `rows(list, 2)`. Pages 1 to 4 therefore map to
        // indices 0 to 3.
        assertEquals(1, ((ViewPager) list.findViewById(R.id.view_page)).getCurrentItem());
        RecyclerView forService = rows(list, 2);
        waitFor(() -> forService.getAdapter().getItemCount() == 1);
        assertEquals("5", ((TextView) forService.getChildAt(0).findViewById(R.id.tx_app_number)).getText().toString());
        assertEquals("待服务", ((TextView) forService.getChildAt(0).findViewById(R.id.tx_app_status)).getText().toString());
        // No booking has reached status 30, so the to-rate tab (page 3) stays empty.
        assertEquals(0, rows(list, 3).getAdapter().getItemCount());

        RecyclerView booked = rows(list, 1);
        waitFor(() -> booked.getAdapter().getItemCount() == 10);
        // Rows come newest first: the first of the 11 booked rows is booking 12, and a page holds
        // 10 of them.
        assertEquals("12", ((TextView) booked.getChildAt(0).findViewById(R.id.tx_app_number)).getText().toString());
        // Setting loading-more starts the next page request. The second page holds the 11th row,
        // and a third request brings nothing but the no-more-data toast, leaving the count at 11.
        swipe(list, 1).setLoadingMore(true);
        waitFor(() -> booked.getAdapter().getItemCount() == 11);
        swipe(list, 1).setLoadingMore(true);
        waitFor(() -> "没有更多数据了".equals(toast()));
        assertEquals(11, booked.getAdapter().getItemCount());

        // The tapped row passes its `Appointment` to the detail screen as a serializable extra
        // under `INTENT_FLAG_OBJ`.
        click(forService.getChildAt(0));
        Intent detail = nextStarted();
        assertEquals(AppointmentDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(5, ((Appointment) detail.getSerializableExtra("INTENT_FLAG_OBJ")).getAppointmentId());
    }

    /** The detail shows the booking and its history; at 30 the rating finishes it, and a finished one shows the rating. */
    @Test
    public void detailHistoryAndRating() {
        String token = login(PHONE);
        bindCard(token, "JK20260002", "B7M4Q9");
        // `book` returns the server's booking object, and its `appointmentId` is reused for the
        // status updates and the final store lookup.
        JsonObject booking = book(token, "JK20260002", 3);
        String id = booking.get("appointmentId").getAsString();
        // Two updates in order, 20 then 30, take the booking through for-service to to-rate, which
        // gives the history its three steps.
        server.call("jcd.medical.appointmentstatus.update", token, "statusId", "20", "appointmentId", id);
        server.call("jcd.medical.appointmentstatus.update", token, "statusId", "30", "appointmentId", id);
        MainActivity main = mainLoggedIn();
        click(main, R.id.main_tab5);
        click(fragment(main, MineFragment.class).getView().findViewById(R.id.ll_app_tocomment));
        MyAppointmentListActivity list = start(nextStarted());
        // Page 3 is the to-rate tab opened by the Mine tab's to-comment entry.
        RecyclerView toRate = rows(list, 3);
        waitFor(() -> toRate.getAdapter().getItemCount() == 1);
        click(toRate.getChildAt(0));
        AppointmentDetailActivity detail = start(nextStarted());

        // The day is built the way the screen prints it, month and day with Chinese units, for the
        // booking made 3 days ahead.
        String day = LocalDate.now().plusDays(3).format(DateTimeFormatter.ofPattern("MM月dd日"));
        assertEquals("高血压随访管理卡", text(detail.findViewById(R.id.item_card), R.id.tx_good_title));
        assertEquals(day + " 09:00-10:00", text(detail, R.id.tx_select_time));
        assertEquals("到店服务", text(detail, R.id.tx_service_type));
        assertEquals("北京市朝阳区建国路88号", text(detail, R.id.tx_select_address));
        assertEquals("王芳", text(detail, R.id.tx_patient_name));
        assertEquals(PHONE, text(detail, R.id.patient_number));
        assertEquals("JK20260002", text(detail, R.id.tx_card_number));
        assertEquals("待评价", text(detail, R.id.tx_apm_status));

        // The status button brings up the history, which must hold one row per status the booking
        // passed through.
        click(detail, R.id.btn_apm_status);
        RecyclerView history = (RecyclerView) detail.findViewById(R.id.recycler_view);
        waitFor(() -> history.getChildCount() == 3);
        String steps = visibleTexts(history);
        // `(?s)` lets `.` cross line breaks, so the regex checks the three numbered steps in order
        // while ignoring whatever text lies between them.
        assertTrue(steps, steps.matches("(?s)1\n您的预约已提交，待确定\n.*2\n待服务\n.*3\n待评价\n您的预约已完成\n.*"));

        click(detail, R.id.btn_user_comment);
        // `ShadowDialog` returns the latest dialog. Its root view is reached through a known child
        // so the other controls can be looked up from it.
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.btn_commit_comment).getRootView();
        // A commit with no rating or text must only show the prompt hint.
        click(dialog.findViewById(R.id.btn_commit_comment));
        assertEquals("请输入评价内容", hint());
        tapStar((RatingBar) dialog.findViewById(R.id.comment_rating_bar), 3);
        ((EditText) dialog.findViewById(R.id.edt_comment_content)).setText("护士很准时");
        // The pause lasts the listener's minimum click interval, so the second tap on the commit
        // button counts as a new click.
        SystemClock.sleep(ViewOnClickListener.MIN_CLICK_INTERVAL);//the writing takes a moment
        click(dialog.findViewById(R.id.btn_commit_comment));
        waitFor(() -> "评价成功".equals(hint()));
        assertEquals("已完成", text(detail, R.id.tx_apm_status));
        waitFor(() -> "护士很准时".equals(text(detail, R.id.tx_comment_content)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.handle_commnet_content).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.bottom_status_bar).getVisibility());
        // After the rating, the server store holds status 40. The id is parsed because the store
        // keeps it as a number.
        assertEquals("40", server.store().find("appointments", "appointmentId", Integer.parseInt(id)).get("statusId").getAsString());

        // Opened again from the finished tab, it shows its rating.
        list.finish();
        click(fragment(main, MineFragment.class).getView().findViewById(R.id.ll_app_complete));
        MyAppointmentListActivity again = start(nextStarted());
        // Page 4 is the finished tab.
        RecyclerView done = rows(again, 4);
        waitFor(() -> done.getAdapter().getItemCount() == 1);
        click(done.getChildAt(0));
        AppointmentDetailActivity finished = start(nextStarted());
        waitFor(() -> "护士很准时".equals(text(finished, R.id.tx_comment_content)));
        // The rating bar exposes its value only through the private `mStar` field, so reflection
        // reads it; it must equal the 3 stars tapped earlier.
        assertEquals(3f, (float) ReflectionHelpers.getField(finished.findViewById(R.id.comment_rating_bar), "mStar"), 0);
    }

    /** Health records: the Mine tab's types, a type's bookings, a record's page in the web view; a failed reload ends. */
    @Test
    public void healthRecordsByType() {
        String token = login(PHONE);
        bindCard(token, "JK20260002", "B7M4Q9");//高血压 (201)
        bindCard(token, "JK20260003", "C6N5R8");//推拿按摩 (301)
        // Two high-blood-pressure bookings surround one massage booking. The type's list must show
        // just the two, with `second` first.
        String first = book(token, "JK20260002", 1).get("appointmentId").getAsString();
        book(token, "JK20260003", 2);
        String second = book(token, "JK20260002", 3).get("appointmentId").getAsString();
        MainActivity main = mainLoggedIn();
        click(main, R.id.main_tab5);
        click(fragment(main, MineFragment.class).getView().findViewById(R.id.ll_appointments));
        AppointmentTypeListActivity types = start(nextStarted());
        RecyclerView typeList = (RecyclerView) types.findViewById(R.id.swipe_target);
        // The type list must hold six types before one can be tapped by its text.
        waitFor(() -> typeList.getAdapter().getItemCount() == 6);
        clickText(typeList, "高血压");

        AppointmentListActivity records = start(nextStarted());
        waitFor(() -> records.recyclerView.getChildCount() == 2);
        assertTrue(visibleTexts(records.title_bar).contains("高血压"));
        assertEquals(second, text(records.recyclerView.getChildAt(0), R.id.tx_app_number));
        assertEquals(first, text(records.recyclerView.getChildAt(1), R.id.tx_app_number));
        click(records.recyclerView.getChildAt(1));
        Intent page = nextStarted();
        assertEquals(CommonWebViewDetailActivity.class.getName(), page.getComponent().getClassName());
        // The record page URL is the health detail base, then the booking id, then `&token=` and
        // the login token.
        assertEquals(BaseApi.USER_APP_HEALTH_DETAIL_URL + first + "&token=" + token, page.getStringExtra("INTENT_FLAG_STR"));

        // Without the network a pull fails: the list moves back up (the pull ends) and keeps its rows.
        dropNextRequest();
        ((SwipeToLoadLayout) types.findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
        // `dropNextRequest` makes the refresh's request fail. Once the looper settles, the list's
        // top returning to 0 shows the pull has ended, and the 6 rows must still be there.
        settle();
        waitFor(() -> typeList.getTop() == 0);
        assertEquals(6, typeList.getAdapter().getItemCount());
    }

    /**
     * Looks among the activity's fragments for the `AppointmentListFragment` whose `arg-page`
     * equals `page`. A missing tab fails the test with its number instead of a null pointer later
     * on.
     */
    private static AppointmentListFragment page(MyAppointmentListActivity list, int page) {
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof AppointmentListFragment && f.getArguments().getInt("arg-page") == page) {
                return (AppointmentListFragment) f;
            }
        }
        throw new AssertionError("no page " + page);
    }

    /**
     * Returns the tab's `swipe_target` list, which is what the tests count and tap.
     */
    private static RecyclerView rows(MyAppointmentListActivity list, int page) {
        return (RecyclerView) page(list, page).getView().findViewById(R.id.swipe_target);
    }

    /**
     * Returns the tab's refresh layout, which the tests use to start loading more.
     */
    private static SwipeToLoadLayout swipe(MyAppointmentListActivity list, int page) {
        return (SwipeToLoadLayout) page(list, page).getView().findViewById(R.id.swipeToLoadLayout);
    }

    /** Taps the star (1 to 5) of the rating bar. */
    private static void tapStar(RatingBar bar, int star) {
        // Aims at the centre of the chosen fifth of the bar, assuming five equal stars. For a
        // width of 500 and star 3: 500 × 2.5 / 5 = 250. The y coordinate is half the height.
        float x = bar.getWidth() * (star - 0.5f) / 5;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
        // Running the main looper's pending work lets the rating take effect before the test goes
        // on.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
