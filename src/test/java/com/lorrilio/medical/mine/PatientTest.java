/*
 * Drives the patient screens of the Mine tab against the test server and checks both the screens
 * and the server's stored patients table. The first test seeds one patient by API call, reaches
 * the patient list through card binding, then adds, edits and deletes patients in the UI and picks
 * one for the card. The second test opens the detail form directly and walks its empty-field
 * hints, a server refusal of an id card and a successful save. The helpers find the list, read
 * every stored patient and pick a relation once the grid has loaded.
 */
package com.lorrilio.medical.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.lorrilio.medical.R;
import com.lorrilio.medical.application.GdConstants;
import com.lorrilio.medical.mine.view.CardBindingActivity;
import com.lorrilio.medical.mine.view.MyCardListActivity;
import com.lorrilio.medical.mine.view.PatientDetailActivity;
import com.lorrilio.medical.mine.view.PatientListManagementActivity;
import com.lorrilio.medical.utils.MineJumpManager;

import org.junit.Test;

import java.util.List;

public class PatientTest extends MineTestBase {

    /**
     * The patient list is the RecyclerView with the id swipe_target.
     */
    private RecyclerView list(PatientListManagementActivity activity) {
        return (RecyclerView) activity.findViewById(R.id.swipe_target);
    }

    /**
     * Every stored patient, since the predicate accepts all rows; the edit check reads index 1 of
     * this list as the second patient added.
     */
    private List<JsonObject> patients() {
        return server.store().select("patients", p -> true);
    }

    private void pickRelation(PatientDetailActivity detail, int position) {
        GridView grid = (GridView) detail.findViewById(R.id.gv_relation);
        // The relations arrive asynchronously, so the grid is only tapped once it holds all six.
        waitFor(() -> grid.getAdapter().getCount() == 6);
        // Builds the item view at that position and passes its id, as a real tap on the grid
        // would.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, grid.getAdapter().getItemId(position));
    }

    /** Picking a patient while binding a card: add one, edit it, delete another, then choose it. */
    @Test
    public void addEditDeleteAndPickPatient() {
        openMineTab();
        // Added on the server first, so the list shows exactly one patient before the UI adds
        // another.
        server.call("jcd.medical.patient.add", token, "patientName", "王五", "patientIdCard", "110101199001011234",
                "patientSex", "1", "relationId", "3");
        MyCardListActivity cards = openFromMine(R.id.ll_my_card_list, MyCardListActivity.class);
        click(cards, R.id.button_right);
        CardBindingActivity binding = startNext(CardBindingActivity.class);
        click(binding, R.id.ll_card_choose_patient);
        PatientListManagementActivity patients = startNext(PatientListManagementActivity.class);
        waitFor(() -> list(patients).getAdapter().getItemCount() == 1);

        // Add: the relations come from the server (and stay cached).
        GdConstants.relationList = null;
        click(patients, R.id.button_right);
        PatientDetailActivity detail = startNext(PatientDetailActivity.class);
        type(detail, R.id.edt_p_name, "李四");
        type(detail, R.id.edt_p_id, "11010119600101123X");
        detail.findViewById(R.id.rb_female).performClick();
        // Clearing the cached relations first means the non-null list read after this pick was
        // loaded again from the server.
        pickRelation(detail, 1);
        assertEquals("父母", GdConstants.relationList.get(1).getRelationName());
        click(detail, R.id.btn_confirm);
        waitFor(detail::isFinishing);
        // Returns to the list from the finished detail screen; the list then reloads to two rows.
        back(patients, detail);
        waitFor(() -> list(patients).getAdapter().getItemCount() == 2);
        assertEquals("李四", text(row(list(patients), 1), R.id.txt_patientName));
        assertEquals("父母", text(row(list(patients), 1), R.id.txt_relation));
        assertEquals("女", text(row(list(patients), 1), R.id.txt_sex));

        // Edit 李四's name; sex and relation stay.
        click(row(list(patients), 1).findViewById(R.id.ll_edit));
        PatientDetailActivity edit = startNext(PatientDetailActivity.class);
        assertEquals("李四", text(edit, R.id.edt_p_name));
        type(edit, R.id.edt_p_name, "李思");
        click(edit, R.id.btn_confirm);
        waitFor(edit::isFinishing);
        back(patients, edit);
        waitFor(() -> "李思".equals(text(row(list(patients), 1), R.id.txt_patientName)));
        JsonObject saved = patients().get(1);
        // Sex and relation survive the name edit: choosing female stored 0, and grid position 1
        // stored relationId 2.
        assertEquals(0, saved.get("patientSex").getAsInt());
        assertEquals(2, saved.get("relationId").getAsInt());

        // Delete 王五.
        click(row(list(patients), 0).findViewById(R.id.ll_delete));
        // The row's delete button asks for confirmation, and the patient is removed only after it.
        confirmDialog();
        waitFor(() -> list(patients).getAdapter().getItemCount() == 1);
        assertEquals(1, patients().size());

        // Choose 李思 for the card.
        click(row(list(patients), 0).findViewById(R.id.ll_patient_select));
        // Selecting a row finishes the list at once, with no wait for the server.
        assertTrue(patients.isFinishing());
        back(binding, patients);
        assertEquals("李思", text(binding, R.id.tx_card_patient));
    }

    /** The form names an empty name or id card; the server refuses a bad id card; then it saves. */
    @Test
    public void patientChecks() {
        openMineTab();
        // Opens the form for adding (REQUEST_ADD, no patient), without passing through the list.
        MineJumpManager.jumpToPatientDetail(0, main, PatientListManagementActivity.REQUEST_ADD, null);
        PatientDetailActivity detail = startNext(PatientDetailActivity.class);
        // The first submit hints at the name and fills it; the second hints at the id card and
        // fills a 14-character one, which the form lets through.
        formChecks(() -> click(detail, R.id.btn_confirm), detail,
                "请输入就诊人姓名", R.id.edt_p_name, "陈七", "请输入就诊人身份证号", R.id.edt_p_id, "11010119900101");
        detail.findViewById(R.id.rb_male).performClick();
        click(detail, R.id.btn_confirm);
        // The form accepts the short id card, but the server refuses it with this toast and stores
        // nothing.
        waitFor(() -> "保存失败：身份证号码格式错误".equals(toast()));
        assertTrue(patients().isEmpty());

        type(detail, R.id.edt_p_id, "110101199001011234");
        click(detail, R.id.btn_confirm);
        waitFor(detail::isFinishing);
        // Choosing male stores sex 1, where female stored 0 in the other test.
        assertEquals(1, patients().get(0).get("patientSex").getAsInt());
    }
}
