package com.lorrilio.medical.answer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lorrilio.medical.AppTestBase;
import com.lorrilio.medical.R;
import com.lorrilio.medical.answer.bean.Question;
import com.lorrilio.medical.answer.view.QAMainFragment;
import com.lorrilio.medical.answer.view.QuestionDetailActivity;
import com.lorrilio.medical.answer.view.QuickQuestionActivity;
import com.lorrilio.medical.appointment.bean.AppointmentType;
import com.lorrilio.medical.main.view.MainActivity;
import com.pelvivel.basemodule.base.adapter.BaseRvAdapter;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What the Q&A tests share: the main screen's Q&A pages, their rows, and asking. */
abstract class QaTestBase extends AppTestBase {
    String token;

    void loginWithPoints(int points) {
        token = login("13900002222");
        server.store().customerByToken(token).addProperty("remainingPoint", points);
    }

    int points() {
        return server.store().customerByToken(token).get("remainingPoint").getAsInt();
    }

    /** The main screen on its Q&A tab, every page loaded. */
    static MainActivity qaTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.main_tab2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));//the pager scrolls to it
        settle();
        return main;
    }

    /** The Q&A tab's page: 0 hot questions, 1 latest questions, 2 doctors. */
    static Fragment page(MainActivity main, int position) {
        Fragment qa = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":1");
        return ((QAMainFragment) qa).getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_page + ":" + position);
    }

    static RecyclerView list(View root) {
        return (RecyclerView) root.findViewById(R.id.swipe_target);
    }

    /** The ids of the questions that a question list holds, in order. */
    static List<Integer> ids(View root) {
        List<Integer> ids = new ArrayList<>();
        for (Object question : ((BaseRvAdapter) list(root).getAdapter()).getDataList()) {
            ids.add(((Question) question).getQuestionId());
        }
        return ids;
    }

    /** The view of the list's row at the adapter position, scrolled into sight and laid out at once. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the detail of a question from the hot list, as tapping its row does. */
    QuestionDetailActivity openDetail(int questionId) {
        View hot = page(qaTab(), 0).getView();
        click(row(list(hot), ids(hot).indexOf(questionId) + 2).findViewById(R.id.item_view));
        QuestionDetailActivity detail = start(nextStarted());
        settle();
        return detail;
    }

    /** Picks the type in the type list that quick ask opens, handing it back as the list does. */
    void chooseType(QuickQuestionActivity quick, String typeCode) {
        click(quick, R.id.ll_select_type);
        Intent typeList = nextStarted();
        AppointmentType type = bean(server.store().select("appointmentTypes",
                t -> typeCode.equals(t.get("typeCode").getAsString())).get(0), AppointmentType.class);
        shadowOf(quick).receiveResult(typeList, Activity.RESULT_OK, new Intent().putExtra("INTENT_FLAG_OBJ", type));
    }

    static void ask(QuickQuestionActivity quick, String content, boolean onlyDoctor) {
        ((EditText) quick.findViewById(R.id.edt_question)).setText(content);
        ((CheckBox) quick.findViewById(R.id.cbox_doctor)).setChecked(onlyDoctor);
        click(quick, R.id.btn_confirm);
    }

    /** The message of the latest GdDialog, then its button (positive or not) is clicked. */
    static String answerDialog(boolean positive) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(R.id.tx_dialog_content)).getText().toString();
        click(dialog.findViewById(positive ? R.id.btn_positive : R.id.btn_negative));
        return message;
    }

    static void assertStarted(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }
}
