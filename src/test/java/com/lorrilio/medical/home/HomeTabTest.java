/*
 * Robolectric tests of `MainActivity`'s home tab, run against the shared test server. They cover
 * the banner, the four entrance buttons, the row of chronic-service kinds and the three
 * answered-question rows, as well as pull-to-refresh. `homeList` finds the home fragment by the
 * tag the pager adapter gives page 0. Rows are reached by position: 0 is the banner, 1 the
 * entrances, 2 the kinds and 3 to 5 the questions. `questionRows` maps the shown question texts
 * back to ids through the server store, and `pullDown` fakes a finger drag on the refresh layout.
 */
package com.lorrilio.medical.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorrilio.medical.AppTestBase;
import com.lorrilio.medical.R;
import com.lorrilio.medical.answer.bean.Question;
import com.lorrilio.medical.answer.view.QuestionDetailActivity;
import com.lorrilio.medical.appointment.view.CardKindListActivity;
import com.lorrilio.medical.main.view.MainActivity;
import com.lorrilio.medical.webshop.view.GoodsListActivity2;
import com.pelvivel.basemodule.base.common.bean.GoodsKind;
import com.pelvivel.basemodule.base.network.BaseApi;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class HomeTabTest extends AppTestBase {

    /**
     * `android:switcher:<pager id>:<index>` is the tag `FragmentPagerAdapter` gives its fragments,
     * so index 0 finds the home page.
     */
    private RecyclerView homeList(MainActivity main) {
        View home = main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":0").getView();
        return (RecyclerView) home.findViewById(R.id.swipe_target);
    }

    /** Taps until the app opens a screen: the entrances act once MainActivity has its kinds. */
    private static Intent tapUntilStarted(View button) {
        // A one-cell array lets the lambda keep the started intent. Each round taps again and
        // checks for a new start, and `waitFor` repeats the round until one appears.
        Intent[] started = new Intent[1];
        waitFor(() -> {
            button.performClick();
            return (started[0] = nextStarted()) != null;
        });
        return started[0];
    }

    /**
     * Reads the kind code of the `GoodsKind` passed in `INTENT_FLAG_OBJ`.
     */
    private static int kindOf(Intent intent) {
        return ((GoodsKind) intent.getSerializableExtra("INTENT_FLAG_OBJ")).getKindCode();
    }

    /** The banner shows the catalogue's pictures; the four entrances open their kinds' screens. */
    @Test
    public void bannerAndEntrances() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = homeList(main);

        Banner banner = (Banner) row(list, 0).findViewById(R.id.ad_banner);
        ViewPager slides = (ViewPager) banner.getChildAt(0);
        // The banner's pager gets an adapter only once the banner data has loaded; 3 slides must
        // follow.
        waitFor(() -> slides.getAdapter() != null);
        assertEquals(3, slides.getAdapter().getCount());
        waitFor(() -> slides.getChildCount() > 0);
        SimpleDraweeView slide = (SimpleDraweeView) slides.getChildAt(0);
        assertEquals(BaseApi.SERVER_URL + "files/img/ad.png", slide.getImageUri().toString());
        waitFor(() -> slide.getDrawable() instanceof BitmapDrawable);// fetched from the server and decoded

        View entrances = row(list, 1);
        Intent doorExam = tapUntilStarted(entrances.findViewById(R.id.btn_door_exam));
        assertEquals(GoodsListActivity2.class.getName(), doorExam.getComponent().getClassName());
        // Door exam opens the goods list for kind 400, with entrance type 1 passed as an extra.
        assertEquals(400, kindOf(doorExam));
        assertEquals(1, doorExam.getIntExtra("INTENT_GOODS_ENTRANCE_TYPE", 0));

        Intent chronic = tapUntilStarted(entrances.findViewById(R.id.btn_man_bing));
        assertEquals(CardKindListActivity.class.getName(), chronic.getComponent().getClassName());
        assertEquals(200, kindOf(chronic));
        // The chronic kind carries its six sub-kinds, matching the six shown in the kinds row.
        assertEquals(6, ((GoodsKind) chronic.getSerializableExtra("INTENT_FLAG_OBJ")).getSonKindList().size());

        Intent therapy = tapUntilStarted(entrances.findViewById(R.id.btn_traditional_therapy));
        assertEquals(CardKindListActivity.class.getName(), therapy.getComponent().getClassName());
        assertEquals(300, kindOf(therapy));

        // The mall button switches the pager to index 3 rather than starting a screen, so no
        // intent may follow.
        click(entrances.findViewById(R.id.btn_shopping_mall));
        assertEquals(3, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(null, nextStarted());
    }

    /**
     * The chronic-service row lists the kinds under 200 and opens one's goods; the latest three
     * answered questions follow, each opening its detail; pulling down refreshes them.
     */
    @Test
    public void chronicRowQuestionsAndRefresh() {
        // An unanswered question, newer than all, is not among them.
        JsonObject unanswered = new JsonObject();
        // The row is written straight into the store's `questions` table before `MainActivity` is
        // built, so the first load already sees it. Its empty `answerList` keeps it out even
        // though its time is the newest.
        unanswered.addProperty("questionId", 7);
        unanswered.addProperty("content", "还没有医生回答的问题");
        unanswered.addProperty("happenTime", "2026-12-20 08:00:00");
        unanswered.add("answerList", new JsonArray());
        server.store().table("questions").add(unanswered);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = homeList(main);

        RecyclerView kinds = (RecyclerView) row(list, 2).findViewById(R.id.item_recyclerview);
        // The test waits for both the adapter count and laid-out children, since `getChildAt(0)`
        // needs a row on screen.
        waitFor(() -> kinds.getAdapter().getItemCount() == 6 && kinds.getChildCount() > 0);
        View first = kinds.getChildAt(0);
        assertEquals("高血压", ((TextView) first.findViewById(R.id.tx_disease_name)).getText().toString());
        click(first);
        Intent goods = nextStarted();
        assertEquals(GoodsListActivity2.class.getName(), goods.getComponent().getClassName());
        assertEquals(201, kindOf(goods));

        // Six items: banner, entrances, kinds and three questions. Questions 6, 5 and 4 are the
        // latest answered ones; question 7 is left out.
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        assertEquals(List.of(6, 5, 4), questionRows(list));
        click(row(list, 3).findViewById(R.id.item_view));
        Intent detail = nextStarted();
        assertEquals(QuestionDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(6, ((Question) detail.getSerializableExtra("INTENT_FLAG_OBJ")).getQuestionId());

        // A doctor answers question 1 now: after a pull it heads the list.
        JsonObject answer = server.store().table("questions").get(0).getAsJsonArray("answerList").get(0)
                .getAsJsonObject().deepCopy();
        // The copy is of the first answer of the first stored question (question 1 by the later
        // assertion). `deepCopy` keeps the original answer unchanged while the copy gets a new id,
        // text and the newest time.
        answer.addProperty("answerId", 9);
        answer.addProperty("answerContent", "补充：每天测量后记下数值，复诊时带上。");
        answer.addProperty("answerTime", "2026-12-21 09:00:00");
        server.store().table("questions").get(0).getAsJsonArray("answerList").add(answer);
        pullDown(list);
        // After the pull, question 1 must lead, pushing question 4 out, and its row shows the two
        // answers it now has.
        waitFor(() -> questionRows(list).get(0) == 1);
        assertEquals(List.of(1, 6, 5), questionRows(list));
        assertEquals("回答数 2", ((TextView) row(list, 3).findViewById(R.id.tx_count)).getText().toString());
    }

    /** The ids of the questions shown in the three question rows, in order. */
    private List<Integer> questionRows(RecyclerView list) {
        // Each shown text is matched against the store by content. Two questions with the same
        // text would add two ids, and an unmatched text adds none, so the caller's comparison with
        // a three-id list would fail.
        List<Integer> ids = new ArrayList<>();
        for (int position = 3; position < 6; position++) {
            String text = ((TextView) row(list, position).findViewById(R.id.tx_question)).getText().toString();
            for (JsonObject q : server.store().select("questions", q -> q.get("content").getAsString().equals(text))) {
                ids.add(q.get("questionId").getAsInt());
            }
        }
        return ids;
    }

    /** A finger drags the list down from its top and lets go. */
    private static void pullDown(RecyclerView list) {
        // Row 0 is fetched before the drag and its result dropped, because the drag is meant to
        // start with the list at its top.
        row(list, 0);
        // The touches go to the list's parent, the refresh layout, which decides whether the
        // gesture is a pull.
        ViewGroup layout = (ViewGroup) list.getParent();
        long down = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, 50, 0));
        // From the down at y = 50, moves at 70, 90, … 350 make 15 steps of 20 px, a 300 px drag.
        // Every event keeps the same down time so they form one gesture.
        for (int y = 70; y <= 350; y += 20) {
            layout.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 100, 350, 0));
    }
}
