/*
 * Robolectric tests of the goods search screen reached from the shop tab. Keywords sent from the
 * keyboard start `GoodsListActivity` in search mode and are kept as history tags in a grid. A tag
 * searches again, and delete clears the history. `openSearch` starts a fresh
 * `SearchHistoryActivity` each time, so the test checks that the history outlives each screen.
 */
package com.lorrilio.medical.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.lorrilio.medical.AppTestBase;
import com.lorrilio.medical.R;
import com.lorrilio.medical.common.view.SearchHistoryActivity;
import com.lorrilio.medical.main.view.MainActivity;
import com.lorrilio.medical.webshop.view.GoodsListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SearchTest extends AppTestBase {

    /** The search entrance (on the shop tab) opens the search screen. */
    private static SearchHistoryActivity openSearch(MainActivity main) {
        // The shop fragment is pager page 3, found by the tag `FragmentPagerAdapter` uses.
        View shop = main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":3").getView();
        click(shop.findViewById(R.id.btn_search_entarnce));
        Intent intent = nextStarted();
        assertEquals(SearchHistoryActivity.class.getName(), intent.getComponent().getClassName());
        return start(intent);
    }

    /**
     * A search must open the goods list with the keyword in `INTENT_FLAG_STR`, search mode on, and
     * `INTENT_FLAG_TYPE` set to -1.
     */
    private static void assertSearched(String keyword) {
        Intent list = nextStarted();
        assertEquals(GoodsListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(keyword, list.getStringExtra("INTENT_FLAG_STR"));
        assertTrue(list.getBooleanExtra("INTENT_GOODS_LIST_SEARCH_MODE", false));
        assertEquals(-1, list.getIntExtra("INTENT_FLAG_TYPE", 0));
    }

    /**
     * Each tag view is built straight from the adapter with no recycled view, so the result
     * follows the adapter's data whether or not the grid has laid out. Two tags give, for example,
     * `血压计;感冒;`, and no tags give an empty string.
     */
    private static String tags(SearchHistoryActivity search) {
        GridView grid = (GridView) search.findViewById(R.id.grid_view);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View tag = grid.getAdapter().getView(i, null, grid);
            sb.append(((TextView) tag.findViewById(R.id.tx_tag_content)).getText()).append(';');
        }
        return sb.toString();
    }

    /**
     * Keywords sent from the keyboard open the goods search and are kept for the next visit; a
     * tag searches again; delete empties the history, also for the next visit.
     */
    @Test
    public void keywordsHistoryTagAndDelete() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SearchHistoryActivity search = openSearch(main);
        assertEquals("", tags(search));
        EditText input = (EditText) search.findViewById(R.id.edt_search);
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);//空关键字不搜索
        assertEquals(null, nextStarted());
        input.setText("血压计");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertSearched("血压计");
        input.setText("感冒");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertSearched("感冒");
        search.finish();

        SearchHistoryActivity again = openSearch(main);
        // Tags appear in the order the keywords were searched.
        waitFor(() -> "血压计;感冒;".equals(tags(again)));
        GridView grid = (GridView) again.findViewById(R.id.grid_view);
        // Clicking the item at position 0 searches its keyword, the first one sent.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        assertSearched("血压计");

        click(again, R.id.btn_delete);
        // Delete empties the grid at once, with no reload needed.
        assertEquals("", tags(again));
        again.finish();
        SearchHistoryActivity third = openSearch(main);
        input = (EditText) third.findViewById(R.id.edt_search);
        input.setText("血糖");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertSearched("血糖");
        // The third screen is not finished first. The fourth shows only the new keyword, so the
        // deleted history stayed deleted.
        SearchHistoryActivity fourth = openSearch(main);
        waitFor(() -> "血糖;".equals(tags(fourth)));
    }
}
