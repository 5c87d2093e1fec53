package com.lorrilio.medical.webshop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorrilio.medical.AppTestBase;
import com.lorrilio.medical.R;
import com.lorrilio.medical.main.view.MainActivity;
import com.lorrilio.medical.webshop.view.WebShopFragment;
import com.pelvivel.basemodule.base.adapter.BaseRvAdapter;
import com.pelvivel.basemodule.base.common.bean.Goods;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.PaymentNotice;

/** Helpers of the shop tests: finding views by their text and moving between screens. */
abstract class ShopTestBase extends AppTestBase {

    /** The main screen on the tab of the button, and that tab's page. */
    static View tab(MainActivity main, int tabButton, Class<? extends Fragment> page) {
        click(main, tabButton);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + page);
    }

    static MainActivity mainScreen() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The shop tab of a new main screen, its kinds list scrolled to the row. */
    static View shopTab(int row) {
        View shop = tab(mainScreen(), R.id.main_tab4, WebShopFragment.class);
        ((RecyclerView) shop.findViewById(R.id.swipe_target)).scrollToPosition(row);
        return shop;
    }

    /** The names of the goods that a goods list holds, in order. */
    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (Object goods : ((BaseRvAdapter<?, ?, ?>) list.getAdapter()).getDataList()) {
            names.add(((Goods) goods).getName());
        }
        return names;
    }

    static TextView waitText(View root, String text) {
        waitFor(() -> find(root, text) != null);
        return find(root, text);
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The view of the id in the nearest row around the text (e.g. a goods row's button). */
    static View near(View root, String text, int id) {
        View view = waitText(root, text);
        while (view.findViewById(id) == null) {
            view = (View) view.getParent();
        }
        return view.findViewById(id);
    }

    /** Clicks the item of the list or grid that shows the text. */
    static void clickItem(AdapterView<?> list, String text) {
        View item = waitText(list, text);
        while (item.getParent() != list) {
            item = (View) item.getParent();
        }
        int position = list.getPositionForView(item);
        list.performItemClick(item, position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether any hint dialog shown so far (MessageUtils.showCenterToast) said the text. */
    static boolean hinted(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView tips = dialog.findViewById(R.id.tx_tips);
            if (tips != null && text.contentEquals(tips.getText())) {
                return true;
            }
        }
        return false;
    }

    /** Whether the screen's progress dialog is up. */
    static boolean loading(Activity screen) {
        Dialog progress = ReflectionHelpers.getField(screen, "mProgressDialog");
        return progress != null && progress.isShowing();
    }

    /** Lets the main looper's clock run on, for the app's delayed messages. */
    static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** An unpaid order of one goods for pickup, committed through the server's own method. */
    String buy(String token, int goodId, String price, int amount, String total) {
        return ((JsonElement) server.call("jcd.medical.order.submit.Immediately", token, "goodId", String.valueOf(goodId),
                "goodAmounts", String.valueOf(amount), "price", price, "totalAmount", total)).getAsString();
    }

    /** The order paid by WeChat: its prepay asked for, then the provider's notice. */
    void pay(String token, String orderId, String amount) {
        server.call("jcd.medical.pay.weixin.prepay.info", token, "orderId", orderId, "amount", amount);
        PaymentNotice.paid(server, orderId, "20", amount);
    }

    JsonObject order(String token, String orderId) {
        return (JsonObject) server.call("jcd.medical.order.searchby.id", token, "orderId", orderId);
    }
}
