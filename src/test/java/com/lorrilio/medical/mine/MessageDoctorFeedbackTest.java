/*
 * Covers three screens opened from the Mine tab: the message list, the list of doctors who
 * answered the user's questions, and the feedback form. Messages come from the server's seeded
 * data. Questions are inserted straight into the server's questions table, each with the doctor
 * ids of its answers, so the doctor list can be checked against them. Taps are followed through
 * the next started intent or the screen started from it.
 */
package com.lorrilio.medical.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorrilio.medical.R;
import com.lorrilio.medical.answer.view.DoctorDetailActivity;
import com.lorrilio.medical.mine.view.FeedbackActivity;
import com.lorrilio.medical.mine.view.MessageListActivity;
import com.lorrilio.medical.mine.view.MyDoctorListActivity;
import com.lorrilio.medical.utils.CommonWebViewDetailActivity;
import com.pelvivel.basemodule.base.common.bean.Doctor;
import com.pelvivel.basemodule.base.network.BaseApi;

import org.junit.Test;

public class MessageDoctorFeedbackTest extends MineTestBase {

    /**
     * Both list screens here keep their RecyclerView under the same id.
     */
    private static RecyclerView list(android.app.Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.swipe_target);
    }

    /** A question of the customer's, answered by these doctors. */
    private void question(int customerId, int... doctorIds) {
        // Only the asker and each answer's doctorId are set.
        JsonObject question = new JsonObject();
        question.addProperty("customerId", customerId);
        JsonArray answers = new JsonArray();
        for (int doctorId : doctorIds) {
            JsonObject answer = new JsonObject();
            answer.addProperty("doctorId", doctorId);
            answers.add(answer);
        }
        question.add("answerList", answers);
        server.store().insert("questions", "questionId", question);
    }

    /** Newest message first; one with a page opens it in the web view, one without opens nothing. */
    @Test
    public void messagesOpenTheirPages() {
        openMineTab();
        MessageListActivity messages = openFromMine(R.id.img_btn_message, MessageListActivity.class);
        // Three messages are seeded, and row 0 is the newest.
        waitFor(() -> list(messages).getAdapter().getItemCount() == 3);
        assertEquals("系统将于12月20日凌晨维护两小时", text(row(list(messages), 0), R.id.tx_title));
        ImageView picture = row(list(messages), 0).findViewById(R.id.dv_user_avatar);
        waitFor(() -> picture.getDrawable() instanceof BitmapDrawable);// the message's picture, served
        click(row(list(messages), 0));
        // This message has no page, so tapping it starts nothing.
        assertNull(nextStarted());

        click(row(list(messages), 1));
        CommonWebViewDetailActivity page = startNext(CommonWebViewDetailActivity.class);
        WebView web = (WebView) page.findViewById(R.id.common_web_view);
        // The second message's page is loaded as the server base URL plus its relative path.
        assertEquals(BaseApi.SERVER_URL + "page/card?goodId=4", shadowOf(web).getLastLoadedUrl());
    }

    /** The doctors who answered the customer's questions, latest first; a row opens the doctor's page. */
    @Test
    public void myDoctorsOpenTheirPages() {
        openMineTab();
        // The logged-in user's id, which marks which questions are theirs.
        int me = server.store().customerByToken(token).get("customerId").getAsInt();
        question(me, 1);
        // Customer 0's question is not the user's, so doctor 7 must not be listed.
        question(0, 7);
        // The latest question has doctors 3 and 1; doctor 1 also answered the first question, so
        // two doctors are expected, with 3 first.
        question(me, 3, 1);
        server.call("jcd.medical.answer.add", token, "questionId", "9", "answerContent", "谢谢医生");// the customer's own answer
        MyDoctorListActivity doctors = openFromMine(R.id.ll_myDoctor, MyDoctorListActivity.class);
        waitFor(() -> list(doctors).getAdapter().getItemCount() == 2);
        // Row 1 is doctor 1, behind doctor 3 from the latest question.
        assertEquals("张建国", text(row(list(doctors), 1), R.id.txt_doc_name));
        assertEquals("心血管内科", text(row(list(doctors), 1), R.id.txt_doc_section));

        click(row(list(doctors), 0).findViewById(R.id.item_mydoctor));
        android.content.Intent intent = nextStarted();
        assertEquals(DoctorDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The doctor is passed to the detail screen, serialized under INTENT_FLAG_OBJ.
        assertEquals(3, ((Doctor) intent.getSerializableExtra("INTENT_FLAG_OBJ")).getDoctorId());
    }

    /** Empty text is refused, text past 200 characters is cut, and the rest is sent. */
    @Test
    public void feedbackLimitsAndSends() {
        openMineTab();
        FeedbackActivity feedback = openFromMine(R.id.ll_feedback, FeedbackActivity.class);
        click(feedback, R.id.btn_confirm);
        // Empty text is refused before any request, so the suggestions table stays empty.
        assertEquals("请输入意见反馈", hint());
        assertTrue(server.store().table("suggestions").isEmpty());

        // Each repeat is eleven characters, so 25 of them make 275, well past the limit of 200.
        StringBuilder long250 = new StringBuilder();
        for (int i = 0; i < 25; i++) {
            long250.append("护士上门很及时服务好！");
        }
        ((EditText) feedback.findViewById(R.id.edt_feedback)).setText(long250);
        // Setting the text shows the limit hint, and the field keeps only its first 200
        // characters, which the counter then reports.
        assertEquals("最多只能输入200个字", hint());
        assertEquals(200, text(feedback, R.id.edt_feedback).length());
        assertEquals("200/200", text(feedback, R.id.tx_content_count));

        click(feedback, R.id.btn_confirm);
        waitFor(feedback::isFinishing);
        // The server receives exactly the first 200 characters.
        assertEquals(long250.substring(0, 200), server.store().table("suggestions").get(0).get("content").getAsString());
    }
}
