/*
 * Covers the address book reached from the Mine tab: adding an address with a place from the
 * location screen, managing existing ones, the form's checks, and choosing one for another screen.
 * Addresses are seeded through server calls with the token from MineTestBase and are checked
 * straight from the server's addresses table. The list is read row by row from its RecyclerView.
 * The place helper gives Robolectric a granted location permission and a last known GPS fix before
 * opening the picker, then steps back to the form once the picker finishes.
 */
package com.lorrilio.medical.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.JsonObject;
import com.lorrilio.medical.R;
import com.lorrilio.medical.mine.view.AddressDetailActivity;
import com.lorrilio.medical.mine.view.AddressListManagementActivity;
import com.lorrilio.medical.mine.view.location.LocationActivity;
import com.lorrilio.medical.utils.MallJumpManager;
import com.pelvivel.basemodule.base.common.bean.Address;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class AddressTest extends MineTestBase {

    private List<JsonObject> addresses() {
        // Every row of the addresses table, in table order; the predicate accepts all rows.
        return server.store().select("addresses", a -> true);
    }

    /**
     * Adds through the server API with the current token, without the form; only the contact
     * varies, so rows are told apart by it.
     */
    private void addByServer(String contact) {
        server.call("jcd.medical.address.add", token, "contact", contact, "phone", "13900000000",
                "address", "北京市朝阳区建国路1号", "houseNumber", "1单元", "sex", "1");
    }

    private RecyclerView list(AddressListManagementActivity activity) {
        return (RecyclerView) activity.findViewById(R.id.swipe_target);
    }

    /** The contacts that the rows show, in order (row 0 is the add entrance). */
    private List<String> shown(AddressListManagementActivity activity) {
        List<String> contacts = new ArrayList<>();
        // The bound is the adapter count, so a list holding only the entrance yields an empty
        // result.
        for (int i = 1; i < list(activity).getAdapter().getItemCount(); i++) {
            contacts.add(text(row(list(activity), i), R.id.txt_contact_personal));
        }
        return contacts;
    }

    /** Picks the place on the location screen that the form opens, at the device's position. */
    private void pickPlace(AddressDetailActivity detail, String district, String address) {
        // The location screen is given the fine-location permission and a fresh fix on the shadows
        // before the form opens it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.9087);
        here.setLongitude(116.4605);
        here.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        click(detail, R.id.ll_mapchoose);
        LocationActivity location = startNext(LocationActivity.class);
        // With a fix available the region fields are visible, and the test fills them in by hand.
        assertEquals(View.VISIBLE, location.findViewById(R.id.ll_location_region).getVisibility());
        type(location, R.id.edt_province, "北京市");
        type(location, R.id.edt_city, "北京市");
        type(location, R.id.edt_district, district);
        type(location, R.id.edt_address, address);
        type(location, R.id.edt_place_name, "现代城");
        click(location, R.id.button_right);
        // Confirming finishes the picker; back() then returns to the form, which is expected to
        // show the picked place.
        assertTrue(location.isFinishing());
        back(detail, location);
    }

    /** Add from the Mine tab with a place from the location screen: the device's position and its address. */
    @Test
    public void addAddressWithPickedPlace() {
        openMineTab();
        AddressListManagementActivity list = openFromMine(R.id.ll_address_manage, AddressListManagementActivity.class);
        // A count of 1 means the list has loaded and holds only the add entrance.
        waitFor(() -> list(list).getAdapter().getItemCount() == 1);
        click(row(list(list), 0).findViewById(R.id.ll_address_add));
        AddressDetailActivity detail = startNext(AddressDetailActivity.class);
        pickPlace(detail, "朝阳区", "建国路88号");
        // The street goes to the map address line, and the place name goes into the house-number
        // field.
        assertEquals("建国路88号", text(detail, R.id.txt_address_map));
        assertEquals("现代城", text(detail, R.id.edt_housenumber));

        type(detail, R.id.edt_contact_person, "王芳");
        type(detail, R.id.edt_contact_phone, "13912345678");
        detail.findViewById(R.id.rb_female).performClick();
        click(detail, R.id.button_right);
        waitFor(detail::isFinishing);

        // The table was empty, so the first row is the address just saved.
        JsonObject saved = addresses().get(0);
        assertEquals("王芳", saved.get("contact").getAsString());
        // The female radio button is saved as sex 0, and the district and latitude come from the
        // picked place and the fix.
        assertEquals(0, saved.get("sex").getAsInt());
        assertEquals("朝阳区", saved.get("county").getAsString());
        assertEquals(39.9087f, saved.get("latitude").getAsFloat(), 1e-4);
        // As the only address, it becomes the default.
        assertEquals(1, saved.get("defaultAddress").getAsInt());
        // The list hears of the save and reloads.
        waitFor(() -> list(list).getAdapter().getItemCount() == 2);
        assertEquals("王芳", shown(list).get(0));
    }

    /** Edit (a new place too), set default and two deletes in a row, each on the row that was tapped; a tap on a row keeps the screen. */
    @Test
    public void manageModeEditsDefaultsAndDeletes() {
        openMineTab();
        // Seeded through the server, so the list is expected to show them in the order they were
        // added.
        for (String contact : new String[]{"甲", "乙", "丙", "丁"}) {
            addByServer(contact);
        }
        AddressListManagementActivity list = openFromMine(R.id.ll_address_manage, AddressListManagementActivity.class);
        // Five rows: the add entrance plus four addresses.
        waitFor(() -> list(list).getAdapter().getItemCount() == 5);
        assertEquals(List.of("甲", "乙", "丙", "丁"), shown(list));

        // Row 1 is the first address; its edit button opens the form filled with that address.
        click(row(list(list), 1).findViewById(R.id.ll_edit));
        AddressDetailActivity detail = startNext(AddressDetailActivity.class);
        assertEquals("甲", text(detail, R.id.edt_contact_person));
        pickPlace(detail, "海淀区", "中关村大街27号");
        type(detail, R.id.edt_housenumber, "3单元502");
        click(detail, R.id.button_right);
        waitFor(detail::isFinishing);
        // The edit changes the first row in place instead of adding one, so the count stays at 4.
        assertEquals("3单元502", addresses().get(0).get("houseNumber").getAsString());
        assertEquals("海淀区", addresses().get(0).get("county").getAsString());
        assertEquals(4, addresses().size());

        // 丙 becomes the default: it moves to the top, 甲 is no longer the default.
        click(row(list(list), 3).findViewById(R.id.cb_default));
        settle();
        assertEquals(List.of("丙", "甲", "乙", "丁"), shown(list));
        // Row 2 now holds the former first address, whose box is cleared.
        assertFalse(((CheckBox) row(list(list), 2).findViewById(R.id.cb_default)).isChecked());

        // Delete 甲, then 乙 (which moved up a row).
        click(row(list(list), 2).findViewById(R.id.ll_delete));
        confirmDialog();
        settle();
        click(row(list(list), 2).findViewById(R.id.ll_delete));
        confirmDialog();
        settle();
        // Both deletes reached the server: two rows remain.
        assertEquals(2, addresses().size());
        assertEquals(List.of("丙", "丁"), shown(list));

        // The default can't be unticked; deleting it passes it on to the oldest address left.
        CheckBox defaultBox = (CheckBox) row(list(list), 1).findViewById(R.id.cb_default);
        click(defaultBox);
        assertTrue(defaultBox.isChecked());
        assertEquals("默认地址不能取消，请设置一个先", toast());
        click(row(list(list), 1).findViewById(R.id.ll_delete));
        confirmDialog();
        settle();
        ((SwipeToLoadLayout) list.findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
        waitFor(() -> ((CheckBox) row(list(list), 1).findViewById(R.id.cb_default)).isChecked());
        // Only one address is left, and it has become the default.
        assertEquals("丁", shown(list).get(0));

        click(row(list(list), 1).findViewById(R.id.ll_address_item));
        assertFalse(list.isFinishing());
    }

    /** The form names each empty field; the server refuses a bad phone number. */
    @Test
    public void addressChecks() {
        openMineTab();
        AddressListManagementActivity list = openFromMine(R.id.ll_address_manage, AddressListManagementActivity.class);
        click(row(list(list), 0).findViewById(R.id.ll_address_add));
        AddressDetailActivity detail = startNext(AddressDetailActivity.class);
        // The phone value has seven digits, so the form accepts it but the server refuses it
        // below.
        formChecks(() -> titleRight(detail), detail, "请输入联系人", R.id.edt_contact_person, "王芳",
                "请输入联系电话", R.id.edt_contact_phone, "1391234", "请输入门牌号", R.id.edt_housenumber, "5号楼");
        // A further tap on save sends the completed form to the server.
        titleRight(detail);
        waitFor(() -> "保存失败：手机号码格式错误".equals(toast()));
        // Nothing was saved, and the form stays open so the phone can be corrected.
        assertTrue(addresses().isEmpty());
        assertFalse(detail.isFinishing());
    }

    /** In select mode (checkout, booking) a tapped row goes back as the chosen address. */
    @Test
    public void selectModeReturnsTappedAddress() {
        openMineTab();
        addByServer("甲");
        addByServer("乙");
        // Opened through MallJumpManager from main, not from the Mine tab's button.
        MallJumpManager.jumpToAddressList(0, main, true, 1004);
        AddressListManagementActivity list = startNext(AddressListManagementActivity.class);
        // Three rows: the entrance plus the two seeded addresses.
        waitFor(() -> list(list).getAdapter().getItemCount() == 3);
        // Row 2 is the second address added.
        click(row(list(list), 2).findViewById(R.id.ll_address_item));
        assertTrue(list.isFinishing());
        // The chosen address comes back serialized in the result intent under INTENT_FLAG_OBJ.
        Address chosen = (Address) shadowOf(list).getResultIntent().getSerializableExtra("INTENT_FLAG_OBJ");
        assertEquals("乙", chosen.getContact());
    }
}
