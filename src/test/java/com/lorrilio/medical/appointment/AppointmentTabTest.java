package com.lorrilio.medical.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorrilio.medical.AppTestBase;
import com.lorrilio.medical.R;
import com.lorrilio.medical.appointment.view.AppointmentFragment;
import com.lorrilio.medical.appointment.view.CardKindListActivity;
import com.lorrilio.medical.home.view.HomeFragment;
import com.lorrilio.medical.main.view.MainActivity;
import com.lorrilio.medical.webshop.view.GoodsListActivity2;
import com.lorrilio.medical.webshop.view.KindAndGoodsListActivity;
import com.pelvivel.basemodule.base.common.bean.GoodsKind;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AppointmentTabTest extends AppTestBase {

    /** The appointment tab lists the kinds under 111; each tile opens the screen of its uiType. */
    @Test
    public void tabListsServiceKindsAndTilesRouteByUiType() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.main_tab3);
        View tab = fragment(main, AppointmentFragment.class).getView();
        waitFor(() -> ((RecyclerView) tab.findViewById(R.id.swipe_target)).getAdapter().getItemCount() == 4);
        assertEquals("预约\n上门体检\n慢病管理\n中医理疗\n健康体检\n", visibleTexts(tab));

        clickText(tab, "中医理疗");//uiType 1
        assertEquals(KindAndGoodsListActivity.class.getName(), nextStarted().getComponent().getClassName());
        clickText(tab, "健康体检");//uiType 4
        Intent goods = nextStarted();
        assertEquals(GoodsListActivity2.class.getName(), goods.getComponent().getClassName());
        assertEquals(100, kind(goods).getKindCode());

        clickText(tab, "慢病管理");//uiType 2
        Intent kinds = nextStarted();
        assertEquals(CardKindListActivity.class.getName(), kinds.getComponent().getClassName());
        CardKindListActivity cardKinds = start(kinds);
        View content = cardKinds.findViewById(android.R.id.content);
        waitFor(() -> cardKinds.recyclerView.getAdapter().getItemCount() == 6);//高血压 ... 其他
        assertTrue(visibleTexts(content).startsWith("慢病管理\n高血压\n糖尿病\n冠心病\n"));
        clickText(content, "糖尿病");
        Intent sub = nextStarted();
        assertEquals(GoodsListActivity2.class.getName(), sub.getComponent().getClassName());
        assertEquals(202, kind(sub).getKindCode());
        assertEquals(1, sub.getIntExtra("INTENT_GOODS_ENTRANCE_TYPE", 0));

        // The home entrance to chronic care leads to the same kind list.
        waitFor(() -> fragment(main, HomeFragment.class).getView().findViewById(R.id.btn_man_bing) != null);
        click(fragment(main, HomeFragment.class).getView().findViewById(R.id.btn_man_bing));
        Intent home = nextStarted();
        assertEquals(CardKindListActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(200, kind(home).getKindCode());
    }

    private static GoodsKind kind(Intent intent) {
        return (GoodsKind) intent.getSerializableExtra("INTENT_FLAG_OBJ");
    }

    static <T extends Fragment> T fragment(MainActivity main, Class<T> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Clicks the nearest clickable view holding the text, as a finger on it would. */
    static void clickText(View root, String text) {
        View view = ApmTests.findText(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        click(view);
    }
}
