/*
 * Drives the shopping-cart screen end to end against the test server: cart lines are seeded
 * through server calls, the cart is opened from the shop tab's quick entrance, and each screen
 * action is checked both on screen and, through the line helper, against the server's stored cart.
 * The first test runs selection, edit mode, saving, deletion and checkout in order, and each step
 * relies on the cart state the previous one left. The second covers a refused over-stock save and
 * deleting every line.
 */
package com.lorrilio.medical.webshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorrilio.medical.R;
import com.lorrilio.medical.webshop.bean.ShoppingCar;
import com.lorrilio.medical.webshop.view.WebShopFragment;
import com.lorrilio.medical.webshop.view.order.CommitOrderActivity;
import com.lorrilio.medical.webshop.view.order.ShoppingCarActivity;

import org.junit.Test;

import java.util.ArrayList;

public class CartTest extends ShopTestBase {

    /** The cart: select lines, change amounts, delete, the total of the selected lines, checkout. */
    @Test
    public void selectEditDeleteAndCheckOut() {
        // Each test logs in with its own number, so the two tests work on separate carts.
        String token = login("13800003001");
        server.call("jcd.medical.increase.good.in.car", token, "goodId", "15", "goodAmounts", "2");
        server.call("jcd.medical.increase.good.in.car", token, "goodId", "16", "goodAmounts", "1");
        View shop = tab(mainScreen(), R.id.main_tab4, WebShopFragment.class);
        TextView badge = shop.findViewById(R.id.tx_car_goods_count);
        // The badge counts cart lines, not units: two lines holding 2 + 1 units show 2.
        waitFor(() -> "2".contentEquals(badge.getText()));
        click(shop.findViewById(R.id.btn_shopping_car_quick_entrance));
        ShoppingCarActivity cart = startNext(ShoppingCarActivity.class);
        View page = root(cart);
        TextView total = cart.findViewById(R.id.tx_total_price);

        // 238.8 is 2 × 19.9 for the tablets plus 1 × 199.0 for the monitor; the wait covers the
        // cart's load from the server.
        waitFor(() -> "¥238.8".contentEquals(total.getText()));// all lines start selected
        click(near(page, "上臂式电子血压计", R.id.img_buy_select_state));
        // Read without waiting, so deselecting recomputes the total at once: only the tablets
        // remain, 2 × 19.9 = 39.8.
        assertEquals("¥39.8", total.getText().toString());

        click(cart, R.id.tx_edit_mode);
        // The server copy is checked only after edit mode is left, which is when the new amount is
        // sent.
        click(near(page, "盐酸二甲双胍片", R.id.btn_add_1));
        assertEquals("¥59.7", total.getText().toString());// 3 × 19.9, to the cent
        // The line's own price shows amount × unit price, written with a space after the sign,
        // unlike the total.
        assertEquals("¥ 59.7", ((TextView) near(page, "盐酸二甲双胍片", R.id.tx_good_price)).getText().toString());
        click(cart, R.id.tx_edit_mode);// leaving edit mode saves the amounts
        waitFor(() -> "修改成功".equals(toast()));
        // Index 0 is the tablets line here, so its stored amount is now 3.
        assertEquals(3, line(token, 0).get("amounts").getAsInt());

        click(cart, R.id.tx_edit_mode);
        // Only the tablets line is selected at this point, so only it is deleted and the monitor
        // line stays on the server.
        click(cart, R.id.btn_commit_order_or_delete);// deletes the selected line
        waitFor(() -> "删除成功".equals(toast()));
        assertEquals("¥0.0", total.getText().toString());// the deleted line leaves the total
        assertEquals(1, ((JsonArray) server.call("jcd.medical.goodcar.get", token)).size());
        assertEquals(16, line(token, 0).get("goodId").getAsInt());
        // The shop tab's badge drops from 2 to 1 after the deletion and is awaited because it
        // refreshes asynchronously.
        waitFor(() -> "1".contentEquals(badge.getText()));

        // Leaving edit mode turns the same bottom button from delete back into commit order.
        click(cart, R.id.tx_edit_mode);
        later(600);
        click(near(page, "上臂式电子血压计", R.id.img_buy_select_state));
        // With the monitor selected again, the total is 1 × 199.0.
        assertEquals("¥199.0", total.getText().toString());
        // Outside edit mode this button commits: the selected lines go to the order screen as a
        // serializable list, and the cart screen finishes.
        click(cart, R.id.btn_commit_order_or_delete);
        CommitOrderActivity commit = startNext(CommitOrderActivity.class);
        @SuppressWarnings("unchecked")
        ArrayList<ShoppingCar> lines = (ArrayList<ShoppingCar>) commit.getIntent().getSerializableExtra("INTENT_FLAG_OBJ_LIST");
        assertEquals(1, lines.size());
        assertEquals("¥199.0", ((TextView) commit.findViewById(R.id.tx_total_price)).getText().toString());
        assertTrue(cart.isFinishing());
    }

    /** An amount past the stock is refused and the saved one comes back; deleting every line leaves an empty cart, which totals nothing. */
    @Test
    public void deletingEveryLineTotalsZero() {
        String token = login("13800003002");
        // 200 × 199.0 gives the 39800.0 awaited below.
        server.call("jcd.medical.increase.good.in.car", token, "goodId", "16", "goodAmounts", "200");// the whole stock
        click(tab(mainScreen(), R.id.main_tab4, WebShopFragment.class).findViewById(R.id.btn_shopping_car_quick_entrance));
        ShoppingCarActivity cart = startNext(ShoppingCarActivity.class);
        TextView total = cart.findViewById(R.id.tx_total_price);
        waitFor(() -> "¥39800.0".contentEquals(total.getText()));
        click(cart, R.id.tx_edit_mode);
        // Raises the amount to 201, one past the stock.
        click(near(root(cart), "上臂式电子血压计", R.id.btn_add_1));
        // Leaving edit mode tries to save 201; the server refuses it, and the total and count
        // return to the stored 200.
        click(cart, R.id.tx_edit_mode);
        waitFor(() -> "库存不足".equals(toast()));
        waitFor(() -> "¥39800.0".contentEquals(total.getText()));// the saved amount again
        // The confirmed count is shown with an X prefix.
        assertEquals("X200", text(cart, R.id.tx_buy_count_confirm));
        click(cart, R.id.tx_edit_mode);
        // The only line is selected, so delete empties the cart and the empty tips replace the
        // list.
        click(cart, R.id.btn_commit_order_or_delete);
        waitFor(() -> "删除成功".equals(toast()));
        assertEquals("¥0.0", total.getText().toString());
        assertEquals(View.VISIBLE, cart.findViewById(R.id.empty_tips).getVisibility());
    }

    /**
     * Fetches the cart again on each call and returns the JSON of the line at the index; an index
     * past the end throws.
     */
    private JsonObject line(String token, int index) {
        return ((JsonArray) server.call("jcd.medical.goodcar.get", token)).get(index).getAsJsonObject();
    }
}
