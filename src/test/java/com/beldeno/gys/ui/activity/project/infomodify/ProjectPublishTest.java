/*
 * A Robolectric test that drives one company user through the project editor against the
 * in-process test backend. It first seeds an approved company for a signed-in account and opens
 * the editor from the main screen's centre button. It then fills every field, including one team
 * requirement, by chaining picker screens that return results. It saves the project, then reopens
 * it by id to update it and finally to publish it. The assertions read the backend's "project" and
 * "work" rows directly. The row fetched after the first save is checked again after the update and
 * the publish, so the test relies on later requests changing that same stored object.
 */
package com.beldeno.gys.ui.activity.project.infomodify;

import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldeno.gys.R;
import com.beldeno.gys.testing.TestBackend;
import com.beldeno.gys.ui.activity.MainActivityV2;
import com.beldeno.gys.ui.activity.area.CityAreaSelectActivity;
import com.beldeno.gys.ui.activity.project.ScreenSteps.Picker;
import com.beldeno.gys.ui.activity.teaminfo.require.TeamRequireActivity;
import com.beldeno.gys.ui.activity.typeselect.MaterialActivity;
import com.beldeno.gys.ui.activity.typeselect.TechnicalLevelActivity;
import com.beldeno.gys.ui.activity.typeselect.device.EditDeviceActivity;
import com.beldeno.gys.ui.activity.typeselect.device.EquipmentActivity;
import com.common.lib_base.common.local.AppLocalConfigHandler;
import com.google.gson.JsonObject;
import com.tormevex.feature_company.ui.activity.type.EngineeringTypeSelectActivity;
import com.tormevex.feature_company.ui.activity.type.TeamTypeSelectActivity;
import com.tormevex.lib_gys.IAppLocalConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

import backend.BackendServer;

import static com.beldeno.gys.ui.activity.project.ScreenSteps.openedForResult;
import static com.beldeno.gys.ui.activity.project.ScreenSteps.row;
import static com.beldeno.gys.ui.activity.project.ScreenSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A company user publishes a project with a team requirement from the centre button. */
@RunWith(RobolectricTestRunner.class)
public class ProjectPublishTest {

    /**
     * Shared in-process backend; store() is the table store that the app's requests read and
     * write, and the test inspects it.
     */
    private final BackendServer backend = TestBackend.get();

    /**
     * Signs in with the given phone and the project permission string, then inserts a "company"
     * row owned by that account with checkFlag 1. The main screen later picks up that flag before
     * publishing is allowed. The returned account's "id" is the userId that projects are filed
     * under.
     */
    private JsonObject companyUser(String phone) {
        JsonObject account = TestBackend.signIn(phone, 1, "apptenant:project:all");
        JsonObject company = new JsonObject();
        company.addProperty("companyName", "华建工程有限公司");
        company.addProperty("userId", account.get("id").getAsLong());
        company.addProperty("checkFlag", 1);
        backend.store().insert("company", company);
        return account;
    }

    /**
     * Queries the "project" table for rows whose userId equals the account id. Each call runs a
     * fresh query, so it sees rows written after earlier calls.
     */
    private List<JsonObject> projectsOf(JsonObject account) {
        long id = account.get("id").getAsLong();
        return backend.store().where("project", p -> p.get("userId").getAsLong() == id);
    }

    /**
     * Opens the time dialog of the given field and sets only its year to the current year plus
     * yearsAhead, leaving the other pickers at their defaults, then presses the view tagged
     * "submit". For example, yearsAhead -1 picks last year, which puts an end time before a start
     * of this year.
     */
    private static void pickTime(ProjectInfoInsertModifyActivity editor, int viewId, int yearsAhead) {
        editor.findViewById(viewId).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker year = picker.findViewWithTag("year");
        year.setValue(Calendar.getInstance().get(Calendar.YEAR) + yearsAhead);
        picker.findViewWithTag("submit").performClick();
    }

    @Test
    public void aCompanyUserSavesThenPublishesAProjectWithATeamRequirement() {
        JsonObject account = companyUser("13800000221");
        MainActivityV2 main = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        // The company flag reaches the app asynchronously, so the test polls the local config
        // instead of asserting at once.
        IAppLocalConfig config = AppLocalConfigHandler.create(RuntimeEnvironment.getApplication(), IAppLocalConfig.class);
        // The user centre tells the app that the company is approved.
        TestBackend.waitFor(() -> config.getCompanyCheckFlag() == 1);
        // Only the started intent is checked here, because Robolectric records started activities
        // without creating them; the editor is built separately below.
        main.findViewById(R.id.bottom_nav_center).performClick();
        String started = shadowOf(main).getNextStartedActivity().getComponent().getClassName();
        assertEquals(ProjectInfoInsertModifyActivity.class.getName(), started);

        // The form is a RecyclerView. Its first row is fetched through row before that row's
        // fields are looked up on the editor, and again after each picker returns.
        ProjectInfoInsertModifyActivity editor = Robolectric.buildActivity(ProjectInfoInsertModifyActivity.class).setup().get();
        RecyclerView form = editor.findViewById(R.id.recyclerview);
        row(form, 0);
        type(editor.findViewById(R.id.et_project_name), "滨江路改造");
        type(editor.findViewById(R.id.et_project_money), "3000000");
        // Start this year and end next year are accepted, which sets up the check that follows.
        pickTime(editor, R.id.tv_project_time_start, 0);
        pickTime(editor, R.id.tv_project_time_end, 1);
        // A refused end does not become the reference for the next pick.
        pickTime(editor, R.id.tv_project_time_end, -1);
        assertEquals("结束时间应在开始时间之后", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // Picking the start again after a refused end must raise no toast. If the refused end had
        // been kept, the start would fall after it and the ordering toast would appear.
        // ShadowToast.reset above makes the null check meaningful.
        pickTime(editor, R.id.tv_project_time_start, 0);
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        editor.findViewById(R.id.item_technology_level).performClick();
        // Each picker follows the same order: click the field, choose a row, confirm, then
        // returnResult on the Picker. This hands the choice back to the editor before the next
        // field is touched.
        Picker<TechnicalLevelActivity> level = openedForResult(editor, TechnicalLevelActivity.class);
        row(level.activity.findViewById(R.id.recyclerview), 1).performClick();
        level.activity.findViewById(R.id.tv_save).performClick();
        level.returnResult();

        editor.findViewById(R.id.item_engineering_type).performClick();
        Picker<EngineeringTypeSelectActivity> kind = openedForResult(editor, EngineeringTypeSelectActivity.class);
        row(kind.activity.findViewById(R.id.rv_sub), 2).performClick(); // 房屋建筑 / 厂房
        kind.activity.findViewById(R.id.tv_complete).performClick();
        kind.returnResult();

        row(form, 0);
        editor.findViewById(R.id.tv_project_location).performClick();
        Picker<CityAreaSelectActivity> area = openedForResult(editor, CityAreaSelectActivity.class);
        row(area.activity.findViewById(R.id.rv_area), 1).performClick();
        area.activity.findViewById(R.id.tv_complete).performClick();
        area.returnResult();

        row(form, 0);
        editor.findViewById(R.id.tv_project_desc).performClick();
        Picker<ProjectDescribeActivity> describe = openedForResult(editor, ProjectDescribeActivity.class);
        type(describe.activity.findViewById(R.id.et_project_desc), "道路拓宽与管网改造");
        describe.activity.findViewById(R.id.tv_save).performClick();
        describe.returnResult();

        // The team requirement: type, experience, size, materials, equipment and other needs.
        row(form, 1).findViewById(R.id.item_add).performClick();
        Picker<TeamRequireActivity> team = openedForResult(editor, TeamRequireActivity.class);
        TeamRequireActivity require = team.activity;
        RecyclerView requireForm = require.findViewById(R.id.recyclerview);
        row(requireForm, 0);
        Spinner jobYear = require.findViewById(R.id.spinner_job_year);
        // The experience options load asynchronously. Setting a selection before all five are
        // present would select against an incomplete list.
        TestBackend.waitFor(() -> jobYear.getAdapter() != null && jobYear.getAdapter().getCount() == 5);
        jobYear.setSelection(2); // 3年以上
        row(requireForm, 0);
        require.findViewById(R.id.item_team_type).performClick();
        Picker<TeamTypeSelectActivity> teamType = openedForResult(require, TeamTypeSelectActivity.class);
        row(teamType.activity.findViewById(R.id.rv_area), 0).performClick(); // 土建 / 钢筋工 / 全钢筋工
        teamType.activity.findViewById(R.id.tv_complete).performClick();
        teamType.returnResult();
        row(requireForm, 0);
        type(require.findViewById(R.id.et_team_person), "30");
        type(require.findViewById(R.id.et_team_require), "持证上岗");

        row(requireForm, 1).findViewById(R.id.item_material_edit).performClick();
        Picker<MaterialActivity> material = openedForResult(require, MaterialActivity.class);
        row(material.activity.findViewById(R.id.rv_sub), 1).performClick(); // 主材 / 钢筋
        material.activity.findViewById(R.id.tv_complete).performClick();
        material.returnResult();

        row(requireForm, 1).findViewById(R.id.item_device_edit).performClick();
        Picker<EditDeviceActivity> devices = openedForResult(require, EditDeviceActivity.class);
        // Equipment is nested two levels deep. The equipment picker's result goes back to the
        // device editor first, and only after the device editor is saved does its result go back
        // to the requirement screen.
        devices.activity.findViewById(R.id.tv_title_right).performClick();
        Picker<EquipmentActivity> equipment = openedForResult(devices.activity, EquipmentActivity.class);
        row(equipment.activity.findViewById(R.id.rv_sub), 1).performClick(); // 起重设备 / 塔吊
        equipment.activity.findViewById(R.id.tv_complete).performClick();
        equipment.returnResult();
        devices.activity.findViewById(R.id.tv_save).performClick();
        devices.returnResult();

        row(requireForm, 0);
        require.findViewById(R.id.tv_save).performClick();
        team.returnResult();
        // The requirement list sits inside the form's second row; exactly one requirement must be
        // shown after returning.
        RecyclerView teams = row(form, 1).findViewById(R.id.recyclerview);
        assertEquals(1, teams.getAdapter().getItemCount());

        // 保存 keeps it unpublished.
        editor.findViewById(R.id.tv_save).performClick();
        // Saving finishes the editor. Waiting for isFinishing ensures the request has completed
        // before the toast and the store are read.
        TestBackend.waitFor(editor::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, projectsOf(account).size());
        JsonObject project = projectsOf(account).get(0);
        // Status 0 marks a saved but unpublished project, while its requirement is stored with
        // status 1.
        assertEquals(0, project.get("status").getAsInt());
        assertEquals("滨江路改造", project.get("projectName").getAsString());
        assertEquals(3000000, project.get("projectAmount").getAsLong());
        // Row 1 of the technical level list was chosen, and its text is what gets stored in
        // artLevel.
        assertEquals("二级", project.getAsJsonObject("artLevel").get("artLevelStr").getAsString());
        assertEquals("厂房", project.getAsJsonArray("projectType").get(0).getAsJsonObject().get("categoryName").getAsString());
        assertEquals("道路拓宽与管网改造", project.get("projectDesc").getAsString());
        assertTrue(project.getAsJsonObject("projectAddress").get("name").getAsString().length() > 0);
        long projectId = project.get("id").getAsLong();
        List<JsonObject> works = backend.store().where("work", w -> w.get("projectId").getAsLong() == projectId);
        assertEquals(1, works.size());
        JsonObject work = works.get(0);
        assertEquals(1, work.get("status").getAsInt());
        // The first team type row was picked; its stored category id is checked rather than its
        // name.
        assertEquals(103, work.getAsJsonObject("teamType").get("categoryId").getAsInt()); // 钢筋工
        assertEquals("3年以上", work.get("jobYearStr").getAsString());
        assertEquals(30, work.get("personNum").getAsInt());
        assertEquals("持证上岗", work.get("jobDesc").getAsString());
        assertEquals("钢筋", work.getAsJsonArray("materialTree").get(0).getAsJsonObject()
                .getAsJsonArray("children").get(0).getAsJsonObject().get("categoryName").getAsString());
        assertEquals("塔吊", work.getAsJsonArray("equipmentsTree").get(0).getAsJsonObject()
                .getAsJsonArray("children").get(0).getAsJsonObject().get("categoryName").getAsString());

        // Editing it again: the saved values come back, 保存 updates and 发布 publishes.
        ProjectInfoInsertModifyActivity edit = Robolectric.buildActivity(ProjectInfoInsertModifyActivity.class,
                new Intent().putExtra("ID", (int) projectId)).setup().get();
        // The project id is passed as an int "ID" extra, so the editor loads the existing row
        // instead of starting blank.
        RecyclerView editForm = edit.findViewById(R.id.recyclerview);
        row(editForm, 0);
        assertEquals("滨江路改造", ((TextView) edit.findViewById(R.id.et_project_name)).getText().toString());
        type(edit.findViewById(R.id.et_project_name), "滨江路改造一期");
        edit.findViewById(R.id.tv_save).performClick();
        TestBackend.waitFor(edit::isFinishing);
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        // The same JsonObject read after the first save now shows the new name, while status stays
        // 0 because 保存 does not publish.
        assertEquals("滨江路改造一期", project.get("projectName").getAsString());
        assertEquals(0, project.get("status").getAsInt());

        ProjectInfoInsertModifyActivity publish = Robolectric.buildActivity(ProjectInfoInsertModifyActivity.class,
                new Intent().putExtra("ID", (int) projectId)).setup().get();
        // The first row is fetched so that the loaded form is bound before publishing.
        row(publish.findViewById(R.id.recyclerview), 0);
        publish.findViewById(R.id.tv_publish).performClick();
        TestBackend.waitFor(publish::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, project.get("status").getAsInt());
        // Publishing the already-saved project leaves one requirement row, not a second copy.
        assertEquals(1, backend.store().where("work", w -> w.get("projectId").getAsLong() == projectId).size());
    }
}
