package com.lorrilio.medical.answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lorrilio.medical.R;
import com.lorrilio.medical.answer.view.QuickQuestionActivity;
import com.lorrilio.medical.common.view.ConfirmationActivity;
import com.lorrilio.medical.main.view.MainActivity;
import com.lorrilio.medical.mine.view.PointsDetailActivity;
import com.pelvivel.basemodule.base.common.bean.Confirmation;
import com.pelvivel.basemodule.base.common.bean.Doctor;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The rules that the Q&A jobs rest on: paging of the lists, the points check, the form's mistakes. */
public class QaRulesTest extends QaTestBase {

    /**
     * Pages of ten, newest first; load more appends the next page until "No more data"; refresh
     * starts over; on the doctors page a refresh after a failed load more shows the first page once.
     */
    @Test
    public void listsPageByTenUntilNoMoreData() {
        loginWithPoints(0);
        for (int i = 1; i <= 12; i++) {
            server.call("jcd.medical.question.add", token, "content", "问题" + i, "typeCode", "201", "onlyDoctor", "N");
        }
        MainActivity main = qaTab();
        View latest = page(main, 1).getView();
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) latest.findViewById(R.id.swipeToLoadLayout);
        assertEquals(Arrays.asList(18, 17, 16, 15, 14, 13, 12, 11, 10, 9), ids(latest));
        swipe.setLoadingMore(true);
        settle();
        assertEquals(Arrays.asList(8, 7, 6, 5, 4, 3, 2, 1), ids(latest).subList(10, 18));
        swipe.setLoadingMore(true);
        settle();
        assertEquals("No more data", toast());
        assertEquals(18, ids(latest).size());

        server.call("jcd.medical.question.add", token, "content", "问题13", "typeCode", "201", "onlyDoctor", "N");
        swipe.setRefreshing(true);
        settle();
        assertEquals(10, ids(latest).size());
        assertEquals(19, (int) ids(latest).get(0));

        View doctors = page(main, 2).getView();
        SwipeToLoadLayout doctorsSwipe = (SwipeToLoadLayout) doctors.findViewById(R.id.swipeToLoadLayout);
        dropNextRequest();
        doctorsSwipe.setLoadingMore(true);
        settle();
        doctorsSwipe.setRefreshing(true);
        settle();
        assertEquals(7, list(doctors).getAdapter().getItemCount());
    }

    private QuickQuestionActivity quick(Doctor doctor) {
        QuickQuestionActivity quick = start(new Intent(RuntimeEnvironment.getApplication(), QuickQuestionActivity.class)
                .putExtra("INTENT_FLAG_OBJ", doctor));
        settle();
        return quick;
    }

    private Confirmation confirmed() {
        Intent intent = nextStarted();
        assertStarted(ConfirmationActivity.class, intent);
        return (Confirmation) intent.getSerializableExtra("INTENT_FLAG_OBJ");
    }

    /**
     * The points check: a doctor costs its consumePoint and needs that many points, else the
     * dialog leads to recharging; without a doctor a question is free, "only doctors" costs the
     * least a doctor takes and is refused without the points. Content and type must be given.
     */
    @Test
    public void pointsCheckDecidesBetweenAskingAndRecharging() {
        loginWithPoints(5);
        qaTab();//the Mine tab loads the user that quick ask reads the points of
        Doctor zhang = bean(server.store().find("doctors", "doctorId", 1), Doctor.class);
        QuickQuestionActivity quick = quick(zhang);
        click(quick, R.id.btn_confirm);
        assertEquals("请输入咨询内容", hint());
        ask(quick, "心慌怎么办？", false);
        assertEquals("请选择类别", hint());
        chooseType(quick, "201");
        ask(quick, "心慌怎么办？", false);
        assertEquals("您的积分不足，是否前往充值？", answerDialog(true));
        assertStarted(PointsDetailActivity.class, nextStarted());
        assertEquals(6, server.store().table("questions").size());

        quick = quick(null);
        chooseType(quick, "205");
        ask(quick, "胃疼能吃什么？", false);
        settle();
        assertEquals(0, confirmed().getPoints());
        assertEquals(5, points());

        quick = quick(null);
        chooseType(quick, "205");
        ask(quick, "胃疼要做胃镜吗？", true);
        assertEquals("本次提问将消耗10积分，是否继续？", answerDialog(true));
        settle();
        assertEquals("积分不足", toast());
        assertNull(nextStarted());
        assertEquals(7, server.store().table("questions").size());
        assertEquals(5, points());
    }
}
