/*
 * Runs the Q&A features end to end under Robolectric against a scripted server whose store the
 * tests read and edit directly through server.store(). It covers the Q&A tab's three pages and
 * filter bar, a question's detail with voice playback and refresh, answering by text and by
 * recorded voice, quick asking that spends points, the doctor pages and picker, and the user's own
 * questions. Tests log in with loginWithPoints where needed, open screens through QaTestBase
 * helpers such as qaTab, page, openDetail and start, and call settle after taps so that replies
 * land before asserting. A started intent is only recorded, so each child screen is started by
 * hand and its result fed back with shadowOf(...).receiveResult.
 */
package com.lorrilio.medical.answer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorrilio.medical.R;
import com.lorrilio.medical.answer.bean.Answer;
import com.lorrilio.medical.answer.bean.Department;
import com.lorrilio.medical.answer.bean.Question;
import com.lorrilio.medical.answer.view.DoctorDetailActivity;
import com.lorrilio.medical.answer.view.DoctorListActivity;
import com.lorrilio.medical.answer.view.DoctorSelectActivity1;
import com.lorrilio.medical.answer.view.MyQuestionListActivity;
import com.lorrilio.medical.answer.view.QuestionAnswerDetailActivity;
import com.lorrilio.medical.answer.view.QuestionDetailActivity;
import com.lorrilio.medical.answer.view.QuickQuestionActivity;
import com.lorrilio.medical.appointment.view.AppointmentTypeListActivity;
import com.lorrilio.medical.common.view.ConfirmationActivity;
import com.lorrilio.medical.main.view.MainActivity;
import com.pelvivel.basemodule.base.adapter.BaseRvAdapter;
import com.pelvivel.basemodule.base.common.bean.Confirmation;
import com.pelvivel.basemodule.base.common.bean.Doctor;
import com.pelvivel.basemodule.base.network.BaseApi;
import com.pelvivel.basemodule.base.utils.ESystem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Each Q&A job through the app's screens and the backend stand-in. */
public class QaJobsTest extends QaTestBase {

    /** The Q&A tab: the hot list by listen count, the latest by date, and the doctors. */
    @Test
    public void qaTabShowsHotAndLatestQuestionsAndDoctors() {
        // qaTab opens the main screen on its Q&A tab, and page(main, i) returns the fragment
        // behind the i-th tab.
        MainActivity main = qaTab();
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("找医生", tabs.getTabAt(2).getText().toString());
        // Question 2 has the only voice answer, listened to 36 times; the rest follow by date.
        assertEquals(Arrays.asList(2, 6, 5, 4, 3, 1), ids(page(main, 0).getView()));
        // The latest page orders by date alone, so the ids run strictly newest first.
        assertEquals(Arrays.asList(6, 5, 4, 3, 2, 1), ids(page(main, 1).getView()));
        View doctors = page(main, 2).getView();
        assertEquals(7, list(doctors).getAdapter().getItemCount());
        // The chronic-kind bar scrolls: its seventh kind (其他) lies past the screen's edge.
        assertEquals(7, ((RecyclerView) ((ViewGroup) doctors).getChildAt(0)).getAdapter().getItemCount());
        // visibleTexts joins the visible texts with newlines, so this prefix pins the order: the
        // kinds bar first, then the first doctor's name, title, department and cost.
        String texts = visibleTexts(doctors);
        assertTrue(texts, texts.startsWith("全部\n高血压\n糖尿病\n冠心病\n哮喘病\n胃病\n张建国\n主任医师\n心血管内科\n提问消耗积分：20"));
    }

    /** The filter bar: voice / text answers, a chronic kind, a keyword; the list follows each. */
    @Test
    public void filterBarNarrowsTheList() {
        // The new question 7 has no answer, so neither the voice filter (only 2) nor the text
        // filter (1 to 6) lists it; only the all-formats choice does.
        loginWithPoints(0);
        server.call("jcd.medical.question.add", token, "content", "还没有回答的问题", "typeCode", "203", "onlyDoctor", "N");
        MainActivity main = qaTab();
        View latest = page(main, 1).getView();
        // Row 1 of the latest list holds the filter bar rather than a question.
        View filter = row(list(latest), 1);
        click(filter.findViewById(R.id.btn_filter_by_voice));
        // Each filter tap starts a reload, and settle lets it finish before the ids are read.
        settle();
        assertEquals(Arrays.asList(2), ids(latest));
        click(filter.findViewById(R.id.btn_filter_by_text));
        settle();
        assertEquals(Arrays.asList(6, 5, 4, 3, 2, 1), ids(latest));
        click(filter.findViewById(R.id.btn_filter_by_format));//全部形式
        settle();
        assertEquals(Arrays.asList(7, 6, 5, 4, 3, 2, 1), ids(latest));

        click(filter.findViewById(R.id.btn_filter_by_chronic));
        settle();
        GridView kinds = (GridView) filter.findViewById(R.id.gv_sub_filter_option);
        assertEquals(7, kinds.getAdapter().getCount());
        // Only question 2 carries this kind, and the hot page narrows to it too, so the chosen
        // kind is shared by both pages.
        kinds.performItemClick(null, 2, kinds.getAdapter().getItemId(2));//糖尿病
        settle();
        assertEquals(Arrays.asList(2), ids(latest));
        assertEquals(Arrays.asList(2), ids(page(main, 0).getView()));

        // The kind is reset to all first, so that the keyword alone narrows the list; the send
        // action on the field starts the search, leaving the two questions whose text contains it.
        kinds.performItemClick(null, 0, kinds.getAdapter().getItemId(0));//全部
        EditText search = (EditText) filter.findViewById(R.id.txt_search);
        search.setText("血压");
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        settle();
        assertEquals(Arrays.asList(6, 1), ids(latest));
    }

    /** A question's detail: the asker, the question, its answers; a voice answer plays its URL. */
    @Test
    public void questionDetailShowsAnswersAndPlaysVoice() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // MediaInfo(48000, 0) gives every clip a 48-second length and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(48000, 0));
        // Every player the app creates is captured in order, so index 0 belongs to the first tap
        // and index 1 to the second.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));

        QuestionDetailActivity detail = openDetail(2);
        RecyclerView answers = list(detail.getWindow().getDecorView());
        View top = row(answers, 0);
        assertEquals("晨跑的李阿姨", ((TextView) top.findViewById(R.id.tx_phone_number)).getText().toString());
        ImageView asker = top.findViewById(R.id.dv_doctor_avatar);
        waitFor(() -> asker.getDrawable() instanceof BitmapDrawable);// the asker's picture, served
        assertEquals("空腹血糖7.2，饭后两小时10.5，这算糖尿病吗？", ((TextView) top.findViewById(R.id.tx_question)).getText().toString());
        assertEquals(3, answers.getAdapter().getItemCount());
        // While logged out, the button for answering stays hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.let_me_answer).getVisibility());

        View voice = row(answers, 1).findViewById(R.id.ll_voice);
        voice.performClick();
        voice.performClick();// again while the clip still prepares: only the new player plays
        // Idling the main looper runs the pending prepare, after which the second player has
        // started and the first has been released to END.
        shadowOf(Looper.getMainLooper()).idle();
        // The answer's stored voice path is resolved against BaseApi.SERVER_URL.
        assertEquals(DataSource.toDataSource(BaseApi.SERVER_URL + "files/voice/20261108203015123.wav"), players.get(1).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(1).getState());
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());

        // A failed refresh ends its spinner, so the next pull reloads. Logged in, the user may
        // answer; not when the question is for doctors only.
        dropNextRequest();
        refresh(detail);
        loginWithPoints(0);
        // A store edit changes only what the next load returns, so the screen shows it only after
        // a refresh.
        server.store().find("questions", "questionId", 2).getAsJsonArray("answerList").get(0)
                .getAsJsonObject().getAsJsonObject("doctor").addProperty("imageURL", "");
        refresh(detail);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.let_me_answer).getVisibility());
        // The first answer's doctor has no picture now: its row shows none.
        assertNull(((SimpleDraweeView) row(answers, 1).findViewById(R.id.dv_doctor_avatar)).getImageUri());
        // With onlyDoctor set to Y, the answer button hides even for a logged-in user.
        server.store().find("questions", "questionId", 2).addProperty("onlyDoctor", "Y");
        refresh(detail);
        assertEquals(View.GONE, detail.findViewById(R.id.let_me_answer).getVisibility());
    }

    /**
     * Sets the swipe layout refreshing, which these screens answer with a reload, then settles so
     * the reply is applied before the caller asserts.
     */
    private static void refresh(Activity screen) {
        ((SwipeToLoadLayout) screen.findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
        settle();
    }

    /**
     * A mode of 1 picks the text button in the answer dialog, and any other value picks voice. The
     * started intent must carry the same mode as INTENT_FLAG_ID, so callers pass 1 or 2.
     */
    private QuestionAnswerDetailActivity answerScreen(QuestionDetailActivity detail, int mode) {
        click(detail, R.id.btn_answer);
        click(ShadowDialog.getLatestDialog().findViewById(mode == 1 ? R.id.btn_text : R.id.btn_voice));
        Intent intent = nextStarted();
        assertEquals(mode, intent.getIntExtra("INTENT_FLAG_ID", 0));
        return start(intent);
    }

    /**
     * Reads the adapter's data list rather than the rendered rows, so the count does not depend on
     * what is laid out.
     */
    private List<Answer> answersShown(QuestionDetailActivity detail) {
        return ((BaseRvAdapter) list(detail.getWindow().getDecorView())
                .getAdapter()).getDataList();
    }

    /** Answering by text: blank text is refused, the answer is saved and shows in the detail. */
    @Test
    public void answerByTextShowsInDetail() {
        loginWithPoints(0);
        QuestionDetailActivity detail = openDetail(5);
        QuestionAnswerDetailActivity answer = answerScreen(detail, 1);
        // With the field empty, sending is refused with a hint and the screen stays open.
        click(answer, R.id.btn_send);
        assertEquals("请输入回答内容", hint());

        ((EditText) answer.findViewById(R.id.etAnwser)).setText("可以先快走，循序渐进。");
        click(answer, R.id.btn_send);
        settle();
        assertTrue(answer.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(answer).getResultCode());
        assertEquals("回答成功", toast());

        // back hands the RESULT_OK to the detail, which reloads; question 5 then holds two
        // answers, with the new one second.
        back(detail, answer);// the saved answer reloads the detail
        settle();
        assertEquals(2, answersShown(detail).size());
        assertEquals("可以先快走，循序渐进。", answersShown(detail).get(1).getAnswerContent());
    }

    /**
     * Answering by voice: recorded from the microphone into a WAV file, played back, uploaded to
     * the object store with the credentials of oss.token, saved with its URL and seconds. A new
     * recording replaces the last one; leaving the screen ends a recording.
     */
    @Test
    public void answerByVoiceRecordsUploadsAndPlays() throws Exception {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Recording needs the microphone and storage permissions, and granting them up front keeps
        // the screen from asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Each read fills the buffer with the ramp 0, 1, ..., 99, 0, ..., so recordings have
        // known, non-empty content.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                for (int i = 0; i < sizeInBytes; i++) {
                    audioData[offsetInBytes + i] = (byte) (i % 100);
                }
                return sizeInBytes;
            }
        });
        loginWithPoints(0);
        QuestionDetailActivity detail = openDetail(1);
        QuestionAnswerDetailActivity answer = answerScreen(detail, 2);

        click(answer, R.id.btn_start_record);
        // Idling for 3 seconds moves the looper clock forward, so the seconds counter reads 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("3''", ((TextView) answer.findViewById(R.id.tx_record_seconds)).getText().toString());
        click(answer, R.id.btn_stop_record);
        // Stopping leaves exactly one file in the answer voice directory.
        File[] files = new File(ESystem.getAnswerVoicePath()).listFiles();
        assertEquals(1, files.length);
        byte[] wav = Files.readAllBytes(files[0].toPath());
        assertEquals("RIFF", new String(wav, 0, 4, "US-ASCII"));
        // The 44-byte WAV header is followed by the audio data, so bytes 45 and 46 are the ramp's
        // 1 and 2; this shows the recorded samples were written after the header.
        assertTrue(wav.length > 44 && wav[45] == 1 && wav[46] == 2);

        click(answer, R.id.btn_play_voice);
        assertEquals(DataSource.toDataSource(files[0].getPath()), players.get(0).getDataSource());
        // While the clip plays, the play button's label switches to its pause text.
        assertEquals("暂停", ((TextView) answer.findViewById(R.id.btn_play_voice)).getText().toString());

        // Paused, then recorded anew: play starts the new recording, which is the one sent.
        click(answer, R.id.btn_play_voice);
        click(answer, R.id.btn_start_record);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        click(answer, R.id.btn_stop_record);
        // The second recording is the newest file; playing it creates player 1.
        File recorded = latestRecording();
        click(answer, R.id.btn_play_voice);
        assertEquals(DataSource.toDataSource(recorded.getPath()), players.get(1).getDataSource());
        wav = Files.readAllBytes(recorded.toPath());

        click(answer, R.id.btn_send_voice_answer);
        // The upload completes asynchronously, so waitFor polls until the screen finishes.
        waitFor(answer::isFinishing);
        assertEquals("添加语音答案成功", hint());
        JsonArray saved = server.store().find("questions", "questionId", 1).getAsJsonArray("answerList");
        JsonObject voice = saved.get(saved.size() - 1).getAsJsonObject();
        // The 3 seconds stored match the 3 seconds recorded.
        assertEquals(3, voice.get("voiceSeconds").getAsInt());
        String url = voice.get("answerVoice").getAsString();
        // The stored URL ends with the recording's own file name, and fetching it returns the
        // exact bytes read just before sending.
        assertTrue(url, url.endsWith("/voice/" + recorded.getName()));
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(wav, in.readAllBytes());
        }

        // A recording that the player can't read: the failed player goes, the next tap tries anew.
        ActivityController<QuestionAnswerDetailActivity> again =
                Robolectric.buildActivity(QuestionAnswerDetailActivity.class, answer.getIntent()).setup();
        click(again.get(), R.id.btn_start_record);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(again.get(), R.id.btn_stop_record);
        // addException makes preparing that file throw, so the player fails on the first tap.
        ShadowMediaPlayer.addException(DataSource.toDataSource(latestRecording().getPath()), new IOException("无法读取"));
        click(again.get(), R.id.btn_play_voice);
        click(again.get(), R.id.btn_play_voice);
        // Four players in all: two from before, plus one for each tap. The failed one is released
        // to END, so the second tap builds a new player instead of reusing it.
        assertEquals(4, players.size());
        assertEquals(ShadowMediaPlayer.State.END, players.get(2).getState());

        // Leaving while recording ends the recording, its file closed, and stops its seconds.
        click(again.get(), R.id.btn_start_record);
        // The counter is read right after recording starts, to compare with its value after the
        // screen is gone.
        String seconds = text(again.get(), R.id.tx_record_seconds);
        // After destroy, 3 more seconds leave the counter unchanged, which shows the ticking
        // stopped.
        again.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(seconds, text(again.get(), R.id.tx_record_seconds));
        byte[] left = Files.readAllBytes(latestRecording().toPath());
        // The data-size field at offset 40 is little-endian and equals the file length minus the
        // 44-byte header, so destroying the screen completed the file's header.
        assertEquals(left.length - 44, ByteBuffer.wrap(left, 40, 4).order(ByteOrder.LITTLE_ENDIAN).getInt());
    }

    /** The latest recording of the answer screens (each named by the time it began). */
    private static File latestRecording() {
        // The file names are start times, so sorting them ascending puts the newest last. Callers
        // use this only after a stop or destroy has left a file.
        File[] files = new File(ESystem.getAnswerVoicePath()).listFiles();
        Arrays.sort(files);
        return files[files.length - 1];
    }

    /** Quick ask from the list's ask button: a type, only doctors, the points, the confirmation. */
    @Test
    public void quickAskFromListChargesAndConfirms() {
        // Starting from 30 points, a 10-point question leaves 20, which the stored balance and
        // point transaction confirm.
        loginWithPoints(30);
        MainActivity main = qaTab();
        // The ask button sits in row 0 of the hot page.
        click(row(list(page(main, 0).getView()), 0).findViewById(R.id.btn_start_ask));
        QuickQuestionActivity quick = start(nextStarted());
        settle();
        assertTrue(((TextView) quick.findViewById(R.id.txt_point1)).getText().toString().endsWith("将扣除10积分。"));

        click(quick, R.id.ll_select_type);
        Intent typesIntent = nextStarted();
        // The type picker is opened for service type code 200.
        assertEquals("200", typesIntent.getStringExtra("INTENT_SERVICE_TYPE_CODE"));
        AppointmentTypeListActivity types = start(typesIntent);
        settle();
        RecyclerView typeList = list(types.getWindow().getDecorView());
        assertEquals(6, typeList.getAdapter().getItemCount());
        // Row 1 is stored with the question as typeCode 202.
        click(row(typeList, 1).findViewById(R.id.btn_card_type));//糖尿病
        assertTrue(types.isFinishing());
        shadowOf(quick).receiveResult(typesIntent, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        assertEquals("糖尿病", ((TextView) quick.findViewById(R.id.tx_type_name)).getText().toString());

        // The third argument, true, is what ends up as onlyDoctor Y in the stored question.
        ask(quick, "餐后血糖偏高怎么办？", true);
        // answerDialog(true) accepts the cost dialog and returns its message.
        assertEquals("本次提问将消耗10积分，是否继续？", answerDialog(true));
        settle();
        // The question goes in the request's body, not in its address.
        assertTrue(ShadowLog.getLogsForTag("HttpRequest").stream().noneMatch(log -> log.msg.contains("question.add")));
        Intent confirmIntent = nextStarted();
        assertStarted(ConfirmationActivity.class, confirmIntent);
        // The confirmation screen receives the points that were spent.
        assertEquals(10, ((Confirmation) confirmIntent.getSerializableExtra("INTENT_FLAG_OBJ")).getPoints());
        assertTrue(quick.isFinishing());

        assertEquals(20, points());
        // The new question is id 7, after the six seeded ones.
        JsonObject asked = server.store().find("questions", "questionId", 7);
        assertEquals("餐后血糖偏高怎么办？", asked.get("content").getAsString());
        assertEquals("202", asked.get("typeCode").getAsString());
        assertEquals("Y", asked.get("onlyDoctor").getAsString());
        JsonObject used = server.store().table("pointTransactions").get(0);
        assertEquals(-10, used.get("point").getAsInt());
        assertEquals(20, used.get("balance").getAsInt());
    }

    /**
     * Doctors: a chronic kind on the doctors page, a doctor's detail with the questions answered,
     * asking that doctor, picking another one in the picker; and a department's doctors.
     */
    @Test
    public void doctorsPageDetailPickerAndDepartment() {
        // Starting from 100 points, the default question cost reads 20, and it drops to 15 once a
        // doctor is picked.
        loginWithPoints(100);
        MainActivity main = qaTab();
        View doctors = page(main, 2).getView();
        RecyclerView kinds = (RecyclerView) doctors.findViewById(R.id.recycler_title);
        // Row 0 of the kinds bar is all kinds, so row 2 is the second named kind, which leaves a
        // single doctor.
        click(row(kinds, 2).findViewById(R.id.txt_name));//糖尿病
        settle();
        assertEquals(1, list(doctors).getAdapter().getItemCount());
        click(row(list(doctors), 0));
        Intent detailIntent = nextStarted();
        // When browsing, the action is empty. When reached from the picker it is SELECT, and the
        // detail's ask button then adds the doctor instead of asking.
        assertEquals("", detailIntent.getStringExtra("INTENT_FLAG_ACTION"));
        DoctorDetailActivity detail = start(detailIntent);
        settle();
        String header = visibleTexts(row(list(detail.getWindow().getDecorView()), 0));
        assertTrue(header, header.contains("王丽") && header.contains("内分泌科 | 主任医师"));
        // The ids on the doctor detail are the questions that doctor answered.
        assertEquals(Arrays.asList(2), ids(detail.getWindow().getDecorView()));

        click(detail, R.id.btn_start_ask);
        QuickQuestionActivity quick = start(nextStarted());
        settle();
        assertEquals("提问消耗20积分，您目前剩余积分100", ((TextView) quick.findViewById(R.id.txt_show_point)).getText().toString());

        click(quick, R.id.ll_select_doctor);
        Intent pickerIntent = nextStarted();
        DoctorSelectActivity1 picker = start(pickerIntent);
        settle();
        // Row 4 of the picker's kinds bar selects the single doctor listed next.
        click(row((RecyclerView) picker.findViewById(R.id.recycler_title), 4).findViewById(R.id.txt_name));//哮喘病
        settle();
        RecyclerView found = list(picker.getWindow().getDecorView());
        assertEquals(1, found.getAdapter().getItemCount());
        click(row(found, 0));
        Intent selectIntent = nextStarted();
        assertEquals("SELECT", selectIntent.getStringExtra("INTENT_FLAG_ACTION"));
        DoctorDetailActivity select = start(selectIntent);
        assertEquals("添加", ((TextView) select.findViewById(R.id.btn_start_ask)).getText().toString());
        click(select, R.id.btn_start_ask);
        // Results travel back by hand from the selected detail to the picker, then from the picker
        // to the quick question; the picker finishes once it receives its result.
        shadowOf(picker).receiveResult(selectIntent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertTrue(picker.isFinishing());
        shadowOf(quick).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("赵晓燕 | 主治医师", ((TextView) quick.findViewById(R.id.tx_doctor_name)).getText().toString());
        settle();
        // chooseType sets the question's type code directly.
        chooseType(quick, "204");
        ask(quick, "哮喘夜里发作怎么办？", false);
        assertEquals("本次提问将消耗15积分，是否继续？", answerDialog(false));// the picked doctor's cost

        // A department's doctors, as its "all doctors" button opens them; the last has no picture.
        for (int id = 101; id <= 108; id++) {
            // Eight copies of doctor 2, ids 101 to 108, fill the department grid past a short
            // screen, and id 108 gets an empty picture URL.
            JsonObject doctor = server.store().find("doctors", "doctorId", 2).deepCopy();
            doctor.addProperty("doctorId", id);
            doctor.addProperty("imageURL", id == 108 ? "" : doctor.get("imageURL").getAsString());
            server.store().table("doctors").add(doctor);
        }
        // The screen height shrinks to 320dp, so the grid cannot show all ten doctors at once.
        RuntimeEnvironment.setQualifiers("+h320dp");// a short screen
        JsonObject cardiology = new JsonObject();
        cardiology.addProperty("sectionId", 1);
        cardiology.addProperty("sectionName", "心血管内科");
        // bean turns the JSON section into the Department the screen expects as INTENT_FLAG_OBJ.
        DoctorListActivity department = start(new Intent(main, DoctorListActivity.class)
                .putExtra("INTENT_FLAG_OBJ", bean(cardiology, Department.class)));
        settle();
        GridView grid = (GridView) department.findViewById(R.id.grid_view);
        // The grid's ten cells are the eight copies plus two other doctors.
        assertEquals(10, grid.getAdapter().getCount());
        grid.performItemClick(null, 1, grid.getAdapter().getItemId(1));
        assertEquals("李明华", ((Doctor) nextStarted().getSerializableExtra("INTENT_FLAG_OBJ")).getRealName());
        // The grid scrolls on a short screen: the cell it reuses for the last doctor shows no picture.
        grid.scrollListBy(grid.getHeight());
        // A GridView holds children only for its visible cells, so position 9's child index is 9
        // minus the first visible position.
        View last = grid.getChildAt(9 - grid.getFirstVisiblePosition());
        // The reused cell must clear the picture it held for an earlier doctor.
        assertNull(((SimpleDraweeView) last.findViewById(R.id.dv_doctor_avatar)).getImageUri());
    }

    /** My questions, from the Mine tab: the user's own questions, newest first, each opening its detail. */
    @Test
    public void myQuestionsFromMineTab() {
        loginWithPoints(0);
        // The two new questions get ids 7 and 8, and the list shows them newest first as 8, 7.
        server.call("jcd.medical.question.add", token, "content", "头晕是血压高吗？", "typeCode", "201", "onlyDoctor", "N");
        server.call("jcd.medical.question.add", token, "content", "胃胀能喝牛奶吗？", "typeCode", "205", "onlyDoctor", "N");
        MainActivity main = qaTab();
        click(main, R.id.main_tab5);
        settle();
        click(main.findViewById(R.id.ll_myQas));
        MyQuestionListActivity mine = start(nextStarted());
        settle();
        assertEquals(Arrays.asList(8, 7), ids(mine.getWindow().getDecorView()));
        View first = row(list(mine.getWindow().getDecorView()), 0);
        // Question 8 was stored with typeCode 205, which its row shows by name.
        assertEquals("胃病", ((TextView) first.findViewById(R.id.tx_type)).getText().toString());
        click(first.findViewById(R.id.item_view));
        Intent detail = nextStarted();
        assertStarted(QuestionDetailActivity.class, detail);
        // The detail intent carries the tapped Question, so its id must be 8.
        assertEquals(8, ((Question) detail.getSerializableExtra("INTENT_FLAG_OBJ")).getQuestionId());
    }
}
