/*
 * Tests binding a card to a patient, starting from the card strip in the Mine tab and from the
 * card list screen's right-hand title button. The binding form is filled through its text fields
 * and obtain-way checkboxes. Results are checked in the server's cards and patients tables, looked
 * up by card number, and on the strip, the card detail screen and the two pages of the card list.
 */
package com.lorrilio.medical.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.lorrilio.medical.R;
import com.lorrilio.medical.mine.view.CardBindingActivity;
import com.lorrilio.medical.mine.view.CardDetailActivity;
import com.lorrilio.medical.mine.view.CardListFragment;
import com.lorrilio.medical.mine.view.MyCardListActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class CardTest extends MineTestBase {

    private JsonObject card(String number) {
        // Takes the first card whose number matches; the number must exist in the cards table, or
        // get(0) throws.
        return server.store().select("cards", c -> number.equals(c.get("cardNumber").getAsString())).get(0);
    }

    private void fill(CardBindingActivity binding, String number, String code) {
        type(binding, R.id.edt_card_number, number);
        type(binding, R.id.edt_card_active_code, code);
    }

    /** Bind from the Mine tab's strip: the strip, the bound card's detail and the card list show it. */
    @Test
    public void bindCardFromStripAndSeeIt() {
        // A fresh login and then a profile update, so the binding form can take its name from the
        // profile.
        token = login(PHONE);
        server.call("jcd.medical.user.update", token, "realName", "张三", "idCard", "110101198001011234", "sex", "1");
        openMineTab();
        RecyclerView strip = (RecyclerView) mine.getView().findViewById(R.id.item_recyclerview);
        // With no card bound, the strip holds only the entry for binding a new card.
        waitFor(() -> strip.getAdapter().getItemCount() == 1);
        assertEquals("绑定新卡", text(row(strip, 0), R.id.tx_name));
        click(row(strip, 0).findViewById(R.id.dv_icon));
        CardBindingActivity binding = startNext(CardBindingActivity.class);
        assertEquals("张三", text(binding, R.id.edt_card_name));
        fill(binding, "JK20260002", "B7M4Q9");
        ((CheckBox) binding.findViewById(R.id.cbox_way20)).setChecked(true);
        click(binding, R.id.btn_confirm);
        waitFor(binding::isFinishing);

        JsonObject card = card("JK20260002");
        // After binding, the card's status is "200".
        assertEquals("200", card.get("status").getAsString());
        assertEquals("20", card.get("obtainWay").getAsString());
        back(main, binding);
        // Back on the main screen the strip reloads: the bound card comes first and the binding
        // entry moves after it.
        waitFor(() -> strip.getAdapter().getItemCount() == 2);
        assertEquals("高血压随访管理卡", text(row(strip, 0), R.id.tx_name));

        click(row(strip, 0).findViewById(R.id.dv_icon));
        CardDetailActivity detail = startNext(CardDetailActivity.class);
        assertEquals("JK20260002", text(detail, R.id.tx_card_number));
        // The patient line joins the name, the sex from the profile and the relation, each
        // separated by two spaces.
        assertEquals("张三  男  本人", text(detail, R.id.tx_card_patient_info));
        // The counter shows no uses yet out of 12.
        assertEquals("(0/12)", text(detail, R.id.tx_card_times));

        // The card list: every card of mine on the first tab, those in status 300 on the second.
        MyCardListActivity cards = openFromMine(R.id.ll_my_card_list, MyCardListActivity.class);
        List<RecyclerView> pages = new ArrayList<>();
        // Only CardListFragment pages are kept, in fragment manager order, which the assertions
        // take as first tab and then second tab.
        for (Fragment fragment : cards.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CardListFragment) {
                pages.add((RecyclerView) fragment.getView().findViewById(R.id.swipe_target));
            }
        }
        assertEquals(2, pages.size());
        waitFor(() -> pages.get(0).getAdapter().getItemCount() == 1);
        assertEquals("JK20260002", text(row(pages.get(0), 0), R.id.tx_card_number));
        // The new card is at status 200, so the second page, for status 300, stays empty.
        assertEquals(0, pages.get(1).getAdapter().getItemCount());
    }

    /** The form's checks in order, one way at a time, a refusal by the server, then the bound card (for the corrected name) in the list. */
    @Test
    public void bindingRules() {
        openMineTab();

        MyCardListActivity cards = openFromMine(R.id.ll_my_card_list, MyCardListActivity.class);
        click(cards, R.id.button_right);
        CardBindingActivity binding = startNext(CardBindingActivity.class);
        // Name, ID number, card number and activation code are checked in that order, each hint
        // paired with the value that then fills its field.
        formChecks(() -> click(binding, R.id.btn_confirm), binding,
                "请输入姓名", R.id.edt_card_name, "张三", "请输入身份证号", R.id.edt_card_id, "110101198001011234",
                "请输入卡号", R.id.edt_card_number, "JK20260003", "请输入激活码", R.id.edt_card_active_code, "C6N5R9");
        click(binding, R.id.btn_confirm);
        // With every text field filled, the missing obtain way is the next refusal.
        assertEquals("请选择获卡方式", hint());

        CheckBox way10 = (CheckBox) binding.findViewById(R.id.cbox_way10);
        CheckBox way30 = (CheckBox) binding.findViewById(R.id.cbox_way30);
        way10.setChecked(true);
        way30.setChecked(true);
        // Ticking way 30 clears way 10, so only one way can be chosen at a time.
        assertFalse(way10.isChecked());

        click(binding, R.id.btn_confirm);
        // C6N5R9 is not this card's activation code, so the server refuses and the form stays
        // open.
        waitFor(() -> "保存失败：激活码错误".equals(toast()));
        assertFalse(binding.isFinishing());
        // A refused binding leaves the card at status 300 and creates no patient.
        assertEquals("300", card("JK20260003").get("status").getAsString());
        assertTrue(server.store().select("patients", p -> p.get("patientName").getAsString().equals("张三")).isEmpty());

        // Bound with the right code and a corrected name, the card shows on the list's pages.
        type(binding, R.id.edt_card_active_code, "C6N5R8");
        type(binding, R.id.edt_card_name, "张珊");
        click(binding, R.id.btn_confirm);
        waitFor(binding::isFinishing);
        // The patient is stored under the corrected name, not the one typed first.
        assertEquals("张珊", card("JK20260003").getAsJsonObject("patient").get("patientName").getAsString());
        back(cards, binding);
        settle();
        // Fragment 0 is taken as the first page, which lists every card of the user.
        RecyclerView all = (RecyclerView) cards.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.swipe_target);
        assertEquals(1, all.getAdapter().getItemCount());
    }
}
