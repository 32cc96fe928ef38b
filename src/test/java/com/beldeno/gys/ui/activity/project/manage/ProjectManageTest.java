/*
 * Robolectric tests for the screen where a company user manages its projects in three tabs:
 * unpublished, published and stopped. Each test seeds "project", "work", "team" and "focus" rows
 * straight into the backend store, then drives the manage, detail, follower and stop-recruiting
 * screens. The assertions check both the tab lists and the stored rows. names and rowNamed read a
 * tab by the project names it shows, and they poll because the lists load asynchronously.
 * companyUser must run before project, because project and the ownership checks use the account it
 * stores. After a child screen finishes, pausing and resuming the manage activity makes the tabs
 * show the changed rows.
 */
package com.beldeno.gys.ui.activity.project.manage;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.beldeno.gys.R;
import com.beldeno.gys.bean.project.infomodify.ProjectInfoBean;
import com.beldeno.gys.testing.TestBackend;
import com.beldeno.gys.ui.activity.MainActivityV2;
import com.beldeno.gys.ui.activity.project.ScreenSteps.Picker;
import com.beldeno.gys.ui.activity.project.manage.attention.ProjectAttentionTeamListActivity;
import com.beldeno.gys.ui.activity.project.manage.detail.ProjectBusinessDetailActivity;
import com.beldeno.gys.ui.activity.project.manage.detail.adapter.ProjectBusinessTeamCloseListAdapter;
import com.beldeno.gys.ui.activity.project.manage.fragment.PublishedFragment;
import com.beldeno.gys.ui.activity.project.manage.fragment.StopRecruitFragment;
import com.beldeno.gys.ui.activity.project.manage.fragment.UnpublishedFragment;
import com.beldeno.gys.ui.activity.teaminfo.detail.TeamDetailActivityV2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tormevex.feature_company.ui.activity.teamrequiremanage.TeamRecruitStopActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;

import static com.beldeno.gys.ui.activity.project.ScreenSteps.confirmDialog;
import static com.beldeno.gys.ui.activity.project.ScreenSteps.openedForResult;
import static com.beldeno.gys.ui.activity.project.ScreenSteps.row;
import static com.beldeno.gys.ui.activity.project.ScreenSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A company user manages the projects it has published from the My page. */
@RunWith(RobolectricTestRunner.class)
public class ProjectManageTest {

    private final BackendServer backend = TestBackend.get();
    /**
     * Set by companyUser and read by project and by the cooperation assertion, so each test calls
     * companyUser first.
     */
    private JsonObject account;

    /**
     * Signs in with the project permission and inserts an approved company (checkFlag 1) owned by
     * the new account.
     */
    private void companyUser(String phone) {
        account = TestBackend.signIn(phone, 1, "apptenant:project:all");
        JsonObject company = new JsonObject();
        company.addProperty("companyName", "华建工程有限公司");
        company.addProperty("userId", account.get("id").getAsLong());
        company.addProperty("checkFlag", 1);
        backend.store().insert("company", company);
    }

    /** A project row as publishing makes it. */
    private JsonObject project(String name, int status, String refreshTime) {
        // Every seeded project shares these fixed fields; only the name, status and refreshTime
        // vary, and refreshTime drives the order within a tab.
        JsonObject p = JsonParser.parseString("{\"startTime\":\"2024-03\",\"endTime\":\"2025-06\","
                + "\"artLevel\":{\"id\":1,\"artLevelStr\":\"一级\"},"
                + "\"projectType\":[{\"categoryId\":135,\"categoryName\":\"道路\",\"parentId\":134}],"
                + "\"projectAmount\":5000000,\"projectAddress\":{\"cityIds\":[110000,110100,110101],\"name\":\"北京市东城区\"},"
                + "\"projectDesc\":\"市政道路\",\"proveDoc\":[]}").getAsJsonObject();
        p.addProperty("projectName", name);
        p.addProperty("userId", account.get("id").getAsLong());
        p.addProperty("status", status);
        p.addProperty("created", "2024-02-01 09:00:00");
        p.addProperty("refreshTime", refreshTime);
        // Status -1 is a stopped project, which also gets a stopTime equal to its refreshTime.
        if (status == -1) {
            p.addProperty("stopTime", refreshTime);
        }
        // Returns the stored row itself; callers read its generated "id" and later check fields
        // that the app's requests change on it.
        return backend.store().insert("project", p);
    }

    /** A team requirement row of the project. */
    private JsonObject work(JsonObject project, String teamType) {
        // Every requirement gets category id 103 whatever teamType name is passed, so two
        // requirements of one project differ only by name. Status 1 marks it as recruiting.
        JsonObject w = JsonParser.parseString("{\"jobYear\":139,\"jobYearStr\":\"3年以上\",\"personNum\":20,"
                + "\"jobDesc\":\"持证上岗\",\"tags\":[{\"name\":\"施工经验\",\"val\":\"3年以上\"}]}").getAsJsonObject();
        JsonObject t = new JsonObject();
        t.addProperty("categoryId", 103);
        t.addProperty("categoryName", teamType);
        t.addProperty("parentId", 102);
        w.add("teamType", t);
        w.addProperty("projectId", project.get("id").getAsLong());
        w.addProperty("status", 1);
        w.add("teamNames", new JsonArray());
        return backend.store().insert("work", w);
    }

    /**
     * A checked team owned by the given user id. A focus row with the same userId makes that team
     * a follower of a project.
     */
    private JsonObject team(String name, long userId) {
        JsonObject t = new JsonObject();
        t.addProperty("teamName", name);
        t.addProperty("userId", userId);
        t.addProperty("personNum", 25);
        t.addProperty("jobYear", 8);
        t.addProperty("checkFlag", 1);
        return backend.store().insert("team", t);
    }

    /**
     * Finds the tab fragment of the given class among the activity's attached fragments and
     * returns its list. It throws if that tab has no fragment.
     */
    private static <F extends Fragment> RecyclerView listOf(ProjectInformationManageActivity manage, Class<F> tab) {
        for (Fragment f : manage.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView().findViewById(R.id.recyclerview);
            }
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    /** The names a tab shows, once its list has answered. */
    private static String names(RecyclerView list) {
        // Waits for an adapter because a tab's list is set up only after its first load.
        TestBackend.waitFor(() -> list.getAdapter() != null);
        StringBuilder names = new StringBuilder();
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        // Counts the adapter's data rather than getItemCount, so only project rows are read.
        int count = ((BaseQuickAdapter<?, ?>) adapter).getData().size();
        for (int i = 0; i < count; i++) {
            // Joins the names with commas and no leading comma; two rows give "仓库扩建,滨江路改造" and an
            // empty tab gives "".
            names.append(names.length() == 0 ? "" : ",")
                    .append(((TextView) row(list, i).findViewById(R.id.tv_project_name)).getText());
        }
        return names.toString();
    }

    private static View rowNamed(RecyclerView list, String name) {
        // The wait uses a substring match. The loop then needs an exact match and throws if a name
        // only appears inside a longer one.
        TestBackend.waitFor(() -> names(list).contains(name));
        String[] shown = names(list).split(",");
        for (int i = 0; i < shown.length; i++) {
            if (shown[i].equals(name)) {
                return row(list, i);
            }
        }
        throw new AssertionError(name);
    }

    /**
     * Polls because the toast appears only after the request completes.
     */
    private static void waitForToast(String text) {
        TestBackend.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theTabsMoveProjectsAsTheyArePublishedRefreshedClosedReopenedAndDeleted() {
        companyUser("13800000231");
        // Three projects, one for each tab: a draft with two requirements, a published road with
        // one recruiting requirement, and a stopped pipes project.
        JsonObject draft = project("仓库扩建", 0, "2024-02-01 09:00:00");
        // The draft gets a picture whose url points at the test backend, so the check after
        // publishing can confirm the picture survives.
        draft.add("proveDoc", JsonParser.parseString("[{\"url\":\"" + backend.baseUrl() + "image/draft.jpg\"}]"));
        JsonObject keep = work(draft, "钢筋工");
        JsonObject drop = work(draft, "木工");
        JsonObject road = project("滨江路改造", 1, "2024-02-02 09:00:00");
        JsonObject roadWork = work(road, "钢筋工");
        JsonObject pipes = project("老城区管网", -1, "2024-01-05 09:00:00");

        // My page → 未发布.
        MainActivityV2 main = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        main.findViewById(R.id.bottom_nav_tab_mine).performClick();
        main.findViewById(R.id.item_project_unpublished).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ProjectInformationManageActivity.class.getName(), open.getComponent().getClassName());
        // The controller is kept so that pause and resume can bring the tabs up to date after
        // child screens finish.
        ActivityController<ProjectInformationManageActivity> controller = Robolectric.buildActivity(ProjectInformationManageActivity.class, open).setup();
        ProjectInformationManageActivity manage = controller.get();
        RecyclerView unpublished = listOf(manage, UnpublishedFragment.class);
        RecyclerView published = listOf(manage, PublishedFragment.class);
        RecyclerView stopped = listOf(manage, StopRecruitFragment.class);
        TestBackend.waitFor(() -> names(unpublished).equals("仓库扩建") && names(published).equals("滨江路改造")
                && names(stopped).equals("老城区管网"));

        // Edit the draft: delete one requirement, then publish it.
        rowNamed(unpublished, "仓库扩建").findViewById(R.id.tv_edit).performClick();
        Intent detailIntent = shadowOf(manage).getNextStartedActivity();
        ProjectBusinessDetailActivity detail = Robolectric.buildActivity(ProjectBusinessDetailActivity.class, detailIntent).setup().get();
        // The detail list's second row holds the requirement list. Its second entry is the 木工
        // requirement, which is deleted here.
        RecyclerView needs = row(detail.findViewById(R.id.recyclerview), 1).findViewById(R.id.recyclerview_team_need);
        TextView delete = row(needs, 1).findViewById(R.id.tv_delete);
        // On an unpublished project the per-requirement button reads 删除; on a published one it
        // reads 关闭, as the last test checks.
        assertEquals("删除", delete.getText().toString());
        delete.performClick();
        waitForToast("队伍删除成功");
        assertNull(backend.store().byId("work", drop.get("id")));
        TestBackend.waitFor(() -> ((RecyclerView) row(detail.findViewById(R.id.recyclerview), 1)
                .findViewById(R.id.recyclerview_team_need)).getAdapter().getItemCount() == 1);
        detail.findViewById(R.id.tv_publish).performClick();
        TestBackend.waitFor(detail::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        controller.pause().resume();
        // The published draft is listed first, ahead of the road seeded with a later refreshTime.
        TestBackend.waitFor(() -> names(unpublished).isEmpty() && names(published).equals("仓库扩建,滨江路改造"));
        assertEquals(1, keep.get("status").getAsInt());
        // The seeded picture is still in proveDoc after publishing.
        assertEquals(1, draft.getAsJsonArray("proveDoc").size()); // its picture is kept

        // 刷新 puts the road back on top; 关闭 asks because a team is still recruiting, then stops it.
        rowNamed(published, "滨江路改造").findViewById(R.id.tv_update).performClick();
        TestBackend.waitFor(() -> names(published).equals("滨江路改造,仓库扩建"));
        rowNamed(published, "滨江路改造").findViewById(R.id.tv_close).performClick();
        // The dialog appears only because the road still has a recruiting requirement; the second
        // test closes one without it.
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        confirmDialog(R.id.right_btn);
        waitForToast("关闭成功");
        controller.pause().resume();
        TestBackend.waitFor(() -> names(published).equals("仓库扩建") && names(stopped).equals("滨江路改造,老城区管网"));
        assertEquals(-1, road.get("status").getAsInt());
        // Closing the project also sets its recruiting requirement to status 0.
        assertEquals(0, roadWork.get("status").getAsInt());

        // 已停招: reopen the old pipes project, delete the road.
        rowNamed(stopped, "老城区管网").findViewById(R.id.tv_restart).performClick();
        waitForToast("开启成功");
        rowNamed(stopped, "滨江路改造").findViewById(R.id.tv_delete).performClick();
        confirmDialog(R.id.right_btn);
        waitForToast("删除成功");
        controller.pause().resume();
        TestBackend.waitFor(() -> names(stopped).isEmpty() && names(published).equals("老城区管网,仓库扩建"));
        // Deleting a stopped project removes its requirement rows as well.
        assertNull(backend.store().byId("project", road.get("id")));
        assertNull(backend.store().byId("work", roadWork.get("id")));
        // Reopening the pipes project sets it back to status 1, and it is listed in the published
        // tab.
        assertEquals(1, pipes.get("status").getAsInt());
    }

    @Test
    public void closingWithoutRecruitingTeamsAsksNothingAndStaleOrForeignProjectsAreRefused() {
        companyUser("13800000233");
        JsonObject empty = project("广场铺装", 1, "2024-02-03 09:00:00");
        JsonObject bridge = project("跨河桥", 1, "2024-02-02 09:00:00");
        // The "position" extra of 1 opens the published tab directly, without going through the My
        // page.
        ProjectInformationManageActivity manage = Robolectric.buildActivity(ProjectInformationManageActivity.class,
                new Intent().putExtra("position", 1)).setup().get();
        RecyclerView published = listOf(manage, PublishedFragment.class);

        // No team is recruiting: 关闭 stops the project at once, without the question.
        rowNamed(published, "广场铺装").findViewById(R.id.tv_close).performClick();
        waitForToast("关闭成功");
        // Passes either when no dialog was ever created or when the latest one is not showing.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(-1, empty.get("status").getAsInt());

        // Stopped elsewhere while the tab still shows it: 刷新 is refused and changes nothing.
        View bridgeRow = rowNamed(published, "跨河桥");
        // The stored row is changed after the tab has shown it, so the list still offers 刷新 while
        // the backend holds status -1.
        bridge.addProperty("status", -1);
        bridgeRow.findViewById(R.id.tv_update).performClick();
        waitForToast("只有已发布的项目可以刷新");
        // The refused refresh leaves refreshTime at its seeded value.
        assertEquals("2024-02-02 09:00:00", bridge.get("refreshTime").getAsString());

        // Another company's project does not open.
        JsonObject theirs = project("他人项目", 0, "2024-02-01 09:00:00");
        // Moving the row to another user id makes the detail request for it fail the ownership
        // check.
        theirs.addProperty("userId", 9_000_009L);
        Robolectric.buildActivity(ProjectBusinessDetailActivity.class,
                new Intent().putExtra("Id", theirs.get("id").getAsInt())).setup();
        waitForToast("项目不存在");
    }

    @Test
    public void aRequirementStopsRecruitingNamingTheTeamsTakenOnAndFollowersAreListed() {
        companyUser("13800000232");
        JsonObject road = project("环城路", 1, "2024-02-02 09:00:00");
        JsonObject need = work(road, "钢筋工");
        // The follower's user id matches the focus row below; the second team has no focus row, so
        // only one follower is listed.
        JsonObject follower = team("精工钢筋队", 9_000_001L);
        follower.add("tags", JsonParser.parseString("[{\"tagName\":\"安全生产许可证\"}]"));
        team("精工木工队", 9_000_002L);
        JsonObject focus = new JsonObject();
        focus.addProperty("userId", 9_000_001L);
        // A focus of type "project" whose targetId is the road project, counted as one follow in
        // the row below.
        focus.addProperty("type", "project");
        focus.addProperty("targetId", road.get("id").getAsLong());
        focus.addProperty("created", "2024-02-03 10:00:00");
        backend.store().insert("focus", focus);

        ProjectInformationManageActivity manage = Robolectric.buildActivity(ProjectInformationManageActivity.class,
                new Intent().putExtra("position", 1)).setup().get();
        RecyclerView published = listOf(manage, PublishedFragment.class);
        View roadRow = rowNamed(published, "环城路");
        assertEquals("被关注1次", ((TextView) roadRow.findViewById(R.id.tv_attention_count)).getText().toString());

        // The teams following the project, and one of them opened.
        roadRow.findViewById(R.id.tv_attention_count).performClick();
        ProjectAttentionTeamListActivity followers = Robolectric.buildActivity(ProjectAttentionTeamListActivity.class,
                shadowOf(manage).getNextStartedActivity()).setup().get();
        View teamRow = row(followers.findViewById(R.id.recyclerview), 0);
        assertEquals("精工钢筋队", ((TextView) teamRow.findViewById(R.id.tv_name)).getText().toString());
        View certificate = row(teamRow.findViewById(R.id.recyclerview_tag), 0);
        assertEquals("安全生产许可证", ((TextView) certificate.findViewById(R.id.tv)).getText().toString());
        teamRow.findViewById(R.id.item).performClick();
        Intent teamDetail = shadowOf(followers).getNextStartedActivity();
        assertEquals(TeamDetailActivityV2.class.getName(), teamDetail.getComponent().getClassName());
        // Clicking a follower opens the team detail with the team row's id as the int "ID" extra.
        assertEquals(follower.get("id").getAsInt(), teamDetail.getIntExtra("ID", 0));

        // 修改 → 关闭 a requirement: stop recruiting, naming the team taken on.
        rowNamed(published, "环城路").findViewById(R.id.tv_modify).performClick();
        ProjectBusinessDetailActivity detail = Robolectric.buildActivity(ProjectBusinessDetailActivity.class,
                shadowOf(manage).getNextStartedActivity()).setup().get();
        RecyclerView needs = row(detail.findViewById(R.id.recyclerview), 1).findViewById(R.id.recyclerview_team_need);
        TextView close = row(needs, 0).findViewById(R.id.tv_delete);
        assertEquals("关闭", close.getText().toString());
        close.performClick();
        Picker<TeamRecruitStopActivity> stop = openedForResult(detail, TeamRecruitStopActivity.class);
        // Only 精工钢筋队 contains 钢筋, so the first search result is the follower team.
        type(stop.activity.findViewById(R.id.et_search_name), "钢筋");
        row(stop.activity.findViewById(R.id.recyclerview_search), 0).performClick();
        stop.activity.findViewById(R.id.tv_submit).performClick();
        TestBackend.waitFor(stop.activity::isFinishing);
        // The stop screen finishes after its submit request, and only then is its result returned
        // to the detail screen.
        stop.returnResult();
        TestBackend.waitFor(() -> ((RecyclerView) row(detail.findViewById(R.id.recyclerview), 1)
                .findViewById(R.id.recyclerview_team_close)).getAdapter() != null);
        View closed = row(row(detail.findViewById(R.id.recyclerview), 1).findViewById(R.id.recyclerview_team_close), 0);
        assertEquals("精工钢筋队", ((TextView) closed.findViewById(R.id.tv_team_name)).getText().toString());
        // The same row bound first to a requirement closed without a team, then to this one again.
        RecyclerView closedList = row(detail.findViewById(R.id.recyclerview), 1).findViewById(R.id.recyclerview_team_close);
        ProjectBusinessTeamCloseListAdapter closedAdapter = (ProjectBusinessTeamCloseListAdapter) closedList.getAdapter();
        BaseViewHolder closedHolder = (BaseViewHolder) closedList.findViewHolderForAdapterPosition(0);
        ProjectInfoBean.StopWorkListVosBean taken = closedAdapter.getData().get(0);
        // The holder is rebound directly with a swapped data entry that has no team, then with the
        // original entry restored. The second bind must clear the label the first one set.
        closedAdapter.getData().set(0, new Gson().fromJson("{\"teamType\":{\"categoryName\":\"木工\"}}",
                ProjectInfoBean.StopWorkListVosBean.class));
        closedAdapter.onBindViewHolder(closedHolder, 0);
        assertEquals("未合作", ((TextView) closed.findViewById(R.id.tv_cooperation)).getText().toString());
        closedAdapter.getData().set(0, taken);
        closedAdapter.onBindViewHolder(closedHolder, 0);
        assertEquals("", ((TextView) closed.findViewById(R.id.tv_cooperation)).getText().toString());
        // Stopping the requirement sets it to status 0 and writes one cooperation row. That row
        // links the requirement, the chosen team, the company user and the project.
        assertEquals(0, need.get("status").getAsInt());
        List<JsonObject> cooperation = backend.store().where("cooperation",
                c -> c.get("workId").getAsLong() == need.get("id").getAsLong());
        assertEquals(1, cooperation.size());
        assertEquals(follower.get("id").getAsLong(), cooperation.get(0).get("teamId").getAsLong());
        assertEquals(account.get("id").getAsLong(), cooperation.get(0).get("companyUserId").getAsLong());
        assertEquals(road.get("id").getAsLong(), cooperation.get(0).get("projectId").getAsLong());

        // 开启 puts it back to recruiting.
        closed.findViewById(R.id.tv_open).performClick();
        waitForToast("队伍开启成功");
        // Reopening sets the same requirement back to status 1.
        assertEquals(1, need.get("status").getAsInt());
    }
}
