/*
 * Exercises a team's basic info screens against the test backend: the edit form
 * TeamBasicInfoChildActivity, the summary page TeamBasicInfoActivity and the description page,
 * plus the type, area and picture pickers they start. Each test signs in a fresh team account and
 * drives the screens with the ProfileSteps helpers. It then checks both the toasts and texts on
 * screen and the team record, request counts and audit rows kept by the backend. Request counts
 * are read before an action and compared after it. Each check therefore expects an exact number of
 * new calls rather than a total.
 */
package com.beldeno.gys.ui.activity.teaminfo.basicinfo;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldeno.gys.R;
import com.beldeno.gys.testing.TestBackend;
import com.beldeno.gys.ui.activity.area.CityAreaSelectActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tormevex.feature_company.ui.activity.type.TeamTypeSelectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import backend.BackendServer;

import static com.beldeno.gys.testing.ProfileSteps.answer;
import static com.beldeno.gys.testing.ProfileSteps.answered;
import static com.beldeno.gys.testing.ProfileSteps.pickPictures;
import static com.beldeno.gys.testing.ProfileSteps.fetch;
import static com.beldeno.gys.testing.ProfileSteps.picture;
import static com.beldeno.gys.testing.ProfileSteps.requests;
import static com.beldeno.gys.testing.ProfileSteps.startedForResult;
import static com.beldeno.gys.testing.ProfileSteps.tapRow;
import static com.beldeno.gys.testing.ProfileSteps.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A team fills in and edits its basic info. */
@RunWith(RobolectricTestRunner.class)
public class TeamBasicInfoTest {

    /**
     * The backend, fetched again in signIn before every test.
     */
    private BackendServer server;
    /**
     * The account signed in for the current test; its id links it to the team record.
     */
    private JsonObject account;

    @Before
    public void signIn() {
        server = TestBackend.get();
        // The phone number is random per test. 1000 + Math.random() * 8999 truncates to a value
        // from 1000 to 9998; for example, 0.5 gives 5499 and the number 13900005499. The account
        // gets role 2 and the team permission string.
        account = TestBackend.signIn("1390000" + (int) (1000 + Math.random() * 8999), 2, "apptenant:team:all");
        // Grants camera and storage permissions up front so that picking the avatar does not stop
        // at a permission prompt.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private JsonObject myTeam() {
        long id = account.get("id").getAsLong();
        // Finds the team whose userId equals the signed-in account's id; the first match is
        // returned.
        return server.store().first("team", t -> t.get("userId").getAsLong() == id);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Picks the area at the row of Beijing's list in the area picker the screen started. */
    private static void pickArea(Activity from, int row) {
        // startedForResult yields the intent the screen started for the picker. Building the
        // picker from that intent keeps the request, so answer can return the result to the screen
        // that asked.
        ShadowActivity.IntentForResult started = startedForResult(from, CityAreaSelectActivity.class);
        CityAreaSelectActivity picker = Robolectric.buildActivity(CityAreaSelectActivity.class, started.intent).setup().get();
        // The area list fills only after a backend reply, so rows are tapped once the adapter is
        // set.
        TestBackend.waitFor(() -> ((RecyclerView) picker.findViewById(R.id.rv_area)).getAdapter() != null);
        tapRow(picker.findViewById(R.id.rv_area), row);
        picker.findViewById(R.id.tv_complete).performClick();
        answer(from, started, picker);
    }

    private TeamBasicInfoChildActivity openChild(Activity parent) {
        parent.findViewById(R.id.tv_edit_info).performClick();
        Intent next = shadowOf(parent).getNextStartedActivity();
        assertEquals(TeamBasicInfoChildActivity.class.getName(), next.getComponent().getClassName());
        // The count is read before the child starts because the child queries basic info as it
        // opens. answered is then given exactly one more than this count.
        long asked = requests("/team/queryBasicInfo");
        TeamBasicInfoChildActivity child = Robolectric.buildActivity(TeamBasicInfoChildActivity.class, next).setup().get();
        answered("/team/queryBasicInfo", asked + 1);
        return child;
    }

    @Test
    public void aTeamFillsInItsInfoWithPickersAndAvatarThenSavesIt() throws Exception {
        long inserts = requests("/team/insertBasicInfo");
        long updates = requests("/team/updateBasicInfo");
        long asked = requests("/team/queryBasicInfo");
        // The controller is kept so the parent can be stopped while a child screen is in front and
        // restarted when the child finishes, as happens on a device.
        ActivityController<TeamBasicInfoActivity> parentScreen = Robolectric.buildActivity(TeamBasicInfoActivity.class).setup();
        TeamBasicInfoActivity parent = parentScreen.get();
        answered("/team/queryBasicInfo", asked + 1);

        TeamBasicInfoChildActivity child = openChild(parent);
        // Stopping the parent mirrors it going behind the form. The later restart and resume is
        // when the parent is expected to show the saved data.
        parentScreen.pause().stop();
        type(child, R.id.et_team_name, "钢筋新一队");
        type(child, R.id.et_team_scale, "12");
        type(child, R.id.et_team_year, "5");
        type(child, R.id.et_team_phone, "13912345678");
        type(child, R.id.et_team_email, "gj@team.cn");

        // Team type through the picker the app routes to.
        long trees = requests("/sys/category/selectTree");
        child.findViewById(R.id.item_team_type).performClick();
        // The type picker is a TeamTypeSelectActivity. Its tree comes from
        // /sys/category/selectTree, so the test waits for one more such call before tapping the
        // first row.
        ShadowActivity.IntentForResult started = startedForResult(child, TeamTypeSelectActivity.class);
        TeamTypeSelectActivity types = Robolectric.buildActivity(TeamTypeSelectActivity.class, started.intent).setup().get();
        answered("/sys/category/selectTree", trees + 1);
        tapRow(types.findViewById(R.id.rv_area), 0);
        types.findViewById(R.id.tv_complete).performClick();
        answer(child, started, types);
        assertEquals("钢筋工", text(child, R.id.tv_team_type));

        // City.
        child.findViewById(R.id.item_team_city).performClick();
        // Row 1 of the area list is shown on the form as 东城区, after the province and city names.
        pickArea(child, 1);
        assertEquals("北京北京市东城区", text(child, R.id.tv_city));

        // Avatar: the notice, the gallery, then the upload to the stand-in.
        File avatar = picture("avatar", 2048);
        // The picked file's bytes are compared at the end with the uploaded object.
        pickPictures(child, R.id.iv_avatar, avatar);

        // Saving a team that has no record inserts it. The test waits for the insert toast and
        // then for the form to finish.
        child.findViewById(R.id.tv_save).performClick();
        TestBackend.waitFor(() -> "新增保存成功".equals(ShadowToast.getTextOfLatestToast()));
        TestBackend.waitFor(child::isFinishing);

        // Back on the basic info page: description, areas, status, then save.
        parentScreen.restart().resume();
        assertEquals("钢筋新一队", text(parent, R.id.tv_company_name));
        // The tag line joins type, scale and years with fixed spacing, so 12 and 5 from the form
        // appear as 12人 and 5年.
        assertEquals("全钢筋工    |  12人  |  5年", text(parent, R.id.tv_team_tag));
        assertEquals("联系方式：13912345678", text(parent, R.id.tv_phone));

        parent.findViewById(R.id.tv_team_desc_notice).performClick();
        Intent describe = shadowOf(parent).getNextStartedActivity();
        TeamDescribeActivity desc = Robolectric.buildActivity(TeamDescribeActivity.class, describe).setup().get();
        type(desc, R.id.et_team_desc, "专做钢筋绑扎，十年经验。");
        parentScreen.pause().stop();
        desc.findViewById(R.id.tv_save).performClick();
        // The description save finishes the page without any wait, so this is checked at once. The
        // parent shows the new text only after its restart.
        assertTrue(desc.isFinishing());
        parentScreen.restart().resume();
        assertEquals("专做钢筋绑扎，十年经验。", text(parent, R.id.tv_team_desc));

        parent.findViewById(R.id.item_area).performClick();
        pickArea(parent, 2);
        // Row 2 gives 西城区. The parent's area text keeps a trailing space after the joined name,
        // and the assertion matches it exactly.
        assertEquals("北京北京市西城区 ", text(parent, R.id.tv_area));

        ((Spinner) parent.findViewById(R.id.spinner)).setSelection(1);
        // Spinner position 1 changes the status text, and the backend later holds status 0 for it.
        TestBackend.waitFor(() -> "正在找业务".equals(text(parent, R.id.tv_team_status)));
        parent.findViewById(R.id.tv_save).performClick();
        TestBackend.waitFor(() -> "基础信息修改需至Pc端提交审核后才会更新".equals(ShadowToast.getTextOfLatestToast()));

        // One team on the stand-in, inserted by the form and updated by the page.
        assertEquals(inserts + 1, requests("/team/insertBasicInfo"));
        // Exactly one insert from the form and one update from the page have been sent since the
        // test began.
        assertEquals(updates + 1, requests("/team/updateBasicInfo"));
        JsonObject team = myTeam();
        assertEquals("钢筋新一队", team.get("teamName").getAsString());
        assertEquals(12, team.get("personNum").getAsInt());
        assertEquals(5, team.get("jobYear").getAsInt());
        assertEquals("13912345678", team.get("phone").getAsString());
        assertEquals("gj@team.cn", team.get("email").getAsString());
        // Row 0 of the type picker is stored as categoryId 103 in the first entry of categorys.
        assertEquals(103, team.getAsJsonArray("categorys").get(0).getAsJsonObject().get("categoryId").getAsInt());
        assertEquals("北京北京市东城区", team.get("whereCity").getAsString());
        assertEquals("专做钢筋绑扎，十年经验。", team.get("teamDesc").getAsString());
        assertEquals("西城区", team.getAsJsonArray("jobAreas").get(0).getAsJsonObject().get("areaName").getAsString());
        assertEquals(0, team.get("status").getAsInt());
        assertEquals(1, team.get("checkFlag").getAsInt());
        // The avatar is the uploaded object, served back by the stand-in.
        String avatarUrl = team.get("avatarUrl").getAsString();
        // The avatar URL points into the backend's object endpoint under the image path, and
        // fetching it returns the same bytes as the picked file.
        assertTrue(avatarUrl, avatarUrl.startsWith(server.ossEndpoint() + "/jjb-supplier/image/"));
        assertArrayEquals(Files.readAllBytes(avatar.toPath()), fetch(avatarUrl));
        // The page's save leaves exactly one audit row of type team pointing at this team.
        List<JsonObject> audits = server.store().where("audit", a -> a.get("targetId").getAsLong() == team.get("id").getAsLong());
        assertEquals("team", audits.get(0).get("type").getAsString());
        assertEquals(1, audits.size());
    }

    @Test
    public void theFormGoesNoFurtherUntilEveryRequiredFieldIsFilled() {
        long inserts = requests("/team/insertBasicInfo");
        long asked = requests("/team/queryBasicInfo");
        TeamBasicInfoChildActivity child = Robolectric.buildActivity(TeamBasicInfoChildActivity.class).setup().get();
        answered("/team/queryBasicInfo", asked + 1);
        // Each row gives name, scale, years and phone, then the message expected on save. Each row
        // fills one more field, so the toast names the first field still empty. The last row has
        // all four typed and is still stopped because no type was chosen.
        String[][] steps = {
                {"", "", "", "", "请填写队伍名称"},
                {"钢筋二队", "", "", "", "请填写队伍规模"},
                {"钢筋二队", "8", "", "", "请填写队伍施工年限"},
                {"钢筋二队", "8", "3", "", "请填写联系方式"},
                {"钢筋二队", "8", "3", "13911112222", "请选择队伍类别"}};
        for (String[] step : steps) {
            type(child, R.id.et_team_name, step[0]);
            type(child, R.id.et_team_scale, step[1]);
            type(child, R.id.et_team_year, step[2]);
            type(child, R.id.et_team_phone, step[3]);
            child.findViewById(R.id.tv_save).performClick();
            // endsWith allows text before the field message in the toast.
            assertTrue(ShadowToast.getTextOfLatestToast().endsWith(step[4]));
        }
        // No step reaches the backend, so the insert count is unchanged.
        assertEquals(inserts, requests("/team/insertBasicInfo"));
    }

    @Test
    public void aTeamThatExistsIsUpdatedNotInsertedAgain() {
        JsonObject seeded = new JsonObject();
        // The seeded team belongs to the signed-in account, so both screens load it as the user's
        // own team.
        seeded.addProperty("userId", account.get("id").getAsLong());
        // Appending the account id makes the name differ between tests that share the backend.
        seeded.addProperty("teamName", "木工老队" + account.get("id").getAsLong());
        seeded.addProperty("personNum", 6);
        seeded.addProperty("jobYear", 9);
        seeded.addProperty("phone", "13933334444");
        seeded.addProperty("whereCity", "北京北京市东城区");
        seeded.addProperty("status", -1);
        seeded.addProperty("checkFlag", 1);
        JsonObject category = new JsonObject();
        category.addProperty("categoryId", 104);
        category.addProperty("categoryName", "木工");
        JsonArray categories = new JsonArray();
        categories.add(category);
        seeded.add("categorys", categories);
        // insert gives the seeded object an id. The final check compares that id with the stored
        // record's id to show the same record was updated.
        server.store().insert("team", seeded);
        long inserts = requests("/team/insertBasicInfo");

        long asked = requests("/team/queryBasicInfo");
        ActivityController<TeamBasicInfoActivity> parentScreen = Robolectric.buildActivity(TeamBasicInfoActivity.class).setup();
        TeamBasicInfoActivity parent = parentScreen.get();
        answered("/team/queryBasicInfo", asked + 1);
        assertEquals(seeded.get("teamName").getAsString(), text(parent, R.id.tv_company_name));
        // With a team on record, the parent's title action reads 编辑.
        assertEquals("编辑", text(parent, R.id.tv_title_right));

        TeamBasicInfoChildActivity child = openChild(parent);
        parentScreen.pause().stop();
        // The form loads the seeded category; trim allows for spacing around the name.
        assertEquals("木工", text(child, R.id.tv_team_type).trim());
        type(child, R.id.et_team_scale, "10");
        child.findViewById(R.id.tv_save).performClick();
        TestBackend.waitFor(() -> "更新队伍基本信息成功".equals(ShadowToast.getTextOfLatestToast()));
        parentScreen.restart().resume();
        // Only the scale changed, so 10 replaces 6 while the type and the 9 years come from the
        // seed.
        assertEquals("木工    |  10人  |  9年", text(parent, R.id.tv_team_tag));

        // Updating an existing team sends no insert.
        assertEquals(inserts, requests("/team/insertBasicInfo"));
        JsonObject team = myTeam();
        assertEquals(seeded.get("id"), team.get("id"));
        assertEquals(10, team.get("personNum").getAsInt());
    }
}
