/*
 * Exercises a project's detail screen as a signed-in team sees it. seed gives each test a fresh
 * setup: it empties the shared tables, clears the recorded chat screens, and signs in an account
 * whose team does work type 103. It also writes audited-team flags to the config and seeds a
 * company, a project and two requirements, one of which matches the team. open builds the screen
 * for that project, row scrolls a list and returns a bound item, and follows reads this account's
 * follow rows. The tests cover follow, chat and report, the requirement's equipment pages and
 * company card, and the chat gate for a team not yet approved.
 */
package com.beldeno.gys.ui.activity.project.detail;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.beldeno.gys.R;
import com.beldeno.gys.testing.TeamSideSeeds;
import com.beldeno.gys.testing.TestBackend;
import com.beldeno.gys.ui.activity.company.detail.CompanyDetailActivity;
import com.beldeno.gys.ui.activity.lookteam.TeamRequireDetailActivity;
import com.beldeno.gys.ui.activity.report.ReportActivity;
import com.common.lib_base.common.local.AppLocalConfigHandler;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tormevex.lib_gys.IAppLocalConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A project's detail as a team sees it: follow, chat, report, requirement, company. */
@RunWith(RobolectricTestRunner.class)
public class ProjectDetailTest {

    /**
     * Writes the seed rows; its store is read back in the assertions.
     */
    private TeamSideSeeds seeds;
    private JsonObject account;
    private JsonObject company;
    private JsonObject project;
    private JsonObject rebar;
    /**
     * The same local config the app reads, so flags written here change what the screens allow.
     */
    private final IAppLocalConfig config = AppLocalConfigHandler.create(RuntimeEnvironment.getApplication(), IAppLocalConfig.class);

    @Before
    public void seed() {
        seeds = new TeamSideSeeds();
        // Empties the tables the tests count or take the first row of, so rows from earlier tests
        // cannot change results such as the single chat row or the complaint at index 0.
        for (String table : new String[]{"project", "work", "company", "team", "focus", "chat", "complaint"}) {
            seeds.store().all(table).clear();
        }
        // Clears the chat screens recorded by TUICore so the wait for a started chat only sees
        // this test's.
        TUICore.clearStartedActivities();
        account = TestBackend.signIn("13800000901", 2);
        // The team's work type 103 is the one the 钢筋工 requirement uses, which puts that
        // requirement in the fitting list.
        seeds.team(account.get("id").getAsLong(), "先锋队", new int[]{103}, new Integer[0][]);
        // What the login screens keep from the user centre for an audited team.
        config.setTeamCheckFlag(1);
        config.setTeamShowFlag(1);
        // Matches the seeded team name, and the chat test expects it as the IM nickname.
        config.setTeamName("先锋队");
        company = seeds.company("深圳建工集团", 114);
        project = seeds.project(company, "南山住宅", "广东省深圳市南山区", new int[]{440000, 440300, 440305},
                "2024-02", "2024-03", 1, "2024-04-01 10:00:00");
        rebar = seeds.work(project, 103, "钢筋工");
        // Two top categories with one child each, so the requirement page shows two tabs, the
        // first being 起重设备, and the second page lists one item.
        rebar.add("equipmentsTree", JsonParser.parseString("[{\"categoryId\":119,\"categoryName\":\"起重设备\",\"children\":"
                + "[{\"categoryId\":120,\"categoryName\":\"塔吊\",\"amount\":2}]},{\"categoryId\":122,\"categoryName\":"
                + "\"土方设备\",\"children\":[{\"categoryId\":123,\"categoryName\":\"挖掘机\",\"amount\":1}]}]"));
        rebar.add("materialTree", JsonParser.parseString("[{\"categoryId\":125,\"categoryName\":\"主材\",\"children\":"
                + "[{\"categoryId\":126,\"categoryName\":\"钢筋\"}]}]"));
        // Work type 104 is not the team's, so 木工 lands in the other list.
        seeds.work(project, 104, "木工");
    }

    /**
     * Passes the project id as the Id extra and only waits until the list has an adapter; rows are
     * fetched later through row.
     */
    private ProjectDetailActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectDetailActivity.class);
        intent.putExtra("Id", project.get("id").getAsInt());
        ProjectDetailActivity detail = Robolectric.buildActivity(ProjectDetailActivity.class, intent).setup().get();
        RecyclerView list = detail.findViewById(R.id.recyclerview);
        TestBackend.waitFor(() -> list.getAdapter() != null);
        return detail;
    }

    /**
     * Scrolling and then running the main looper lets the list bind the row before its holder is
     * looked up.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private List<JsonObject> follows() {
        return seeds.store().where("focus", f -> f.get("userId").getAsLong() == account.get("id").getAsLong());
    }

    @Test
    public void aTeamFollowsChatsAndReports() {
        ProjectDetailActivity detail = open();
        RecyclerView list = detail.findViewById(R.id.recyclerview);
        assertEquals("南山住宅", ((TextView) row(list, 0).findViewById(R.id.tv_project_name)).getText().toString());
        // The 钢筋工 requirement suits the team; 木工 is among the others.
        View teams = row(list, 1);
        RecyclerView fit = teams.findViewById(R.id.recyclerview_team_fit);
        RecyclerView other = teams.findViewById(R.id.recyclerview_team_other);
        assertEquals(1, fit.getAdapter().getItemCount());
        assertEquals(1, other.getAdapter().getItemCount());

        // Follow, then unfollow.
        TextView attention = detail.findViewById(R.id.tv_attention);
        assertEquals("关注", attention.getText().toString());
        detail.findViewById(R.id.item_attention).performClick();
        // The label switches once the follow completes, and a single focus row of type project is
        // then stored.
        TestBackend.waitFor(() -> "已关注".equals(attention.getText().toString()));
        assertEquals(1, follows().size());
        assertEquals("project", follows().get(0).get("type").getAsString());
        detail.findViewById(R.id.item_attention).performClick();
        // A second click unfollows and removes the row.
        TestBackend.waitFor(() -> "关注".equals(attention.getText().toString()));
        assertTrue(follows().isEmpty());

        // Chat: the app's chat record, then the IM login and the conversation with the publisher.
        detail.findViewById(R.id.item_bottom_chat).performClick();
        // Waits until the chat screen's start is recorded; the app's chat record and the IM login
        // are checked after it.
        TestBackend.waitFor(() -> !TUICore.startedActivities().isEmpty());
        assertEquals(1, seeds.store().where("chat", c -> c.get("targetId").getAsLong() == project.get("id").getAsLong()).size());
        assertEquals(account.get("id").getAsString(), TUILogin.getLoginUser());
        assertEquals("先锋队", V2TIMManager.getInstance().getSelfInfo().getNickName());
        TUICore.StartedActivity chat = TUICore.startedActivities().get(0);
        assertEquals("TUIC2CChatActivity", chat.getName());
        // The conversation is opened with the company's userId, the publisher of the project.
        assertEquals(company.get("userId").getAsString(), chat.getBundle().getString("chatId"));

        // Report: type and text are required; the complaint is stored against the project.
        detail.findViewById(R.id.item_report).performClick();
        Intent reportIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), reportIntent.getComponent().getClassName());
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, reportIntent).setup().get();
        ((EditText) report.findViewById(R.id.et_question_desc)).setText("联系方式是假的");
        report.findViewById(R.id.tv_confirm).performClick();
        // Asserted without waiting: the missing type is caught on the screen before any request.
        assertEquals("请选择举报问题分类", ShadowToast.getTextOfLatestToast());
        com.zhy.view.flowlayout.TagFlowLayout tags = report.findViewById(R.id.id_flowlayout);
        // A type tapped again is unselected, so no type is chosen.
        tags.getChildAt(0).performClick();
        tags.getChildAt(0).performClick();
        ShadowToast.reset();
        report.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请选择举报问题分类", ShadowToast.getTextOfLatestToast());
        // Tag 1 is the one stored as 内容虚假 with type 2.
        tags.getChildAt(1).performClick();
        report.findViewById(R.id.tv_confirm).performClick();
        TestBackend.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject complaint = seeds.store().all("complaint").get(0);
        assertEquals("内容虚假", complaint.get("issueTypeName").getAsString());
        assertEquals(2, complaint.get("type").getAsInt());
        // The project id is stored in the complaint's teamId field.
        assertEquals(project.get("id").getAsLong(), complaint.get("teamId").getAsLong());
        assertEquals(account.get("id").getAsLong(), complaint.get("userId").getAsLong());
    }

    @Test
    public void theRequirementShowsItsEquipmentPagesAndTheCompanyCardOpensTheCompany() {
        ProjectDetailActivity detail = open();
        RecyclerView list = detail.findViewById(R.id.recyclerview);
        // The first fitting requirement is 钢筋工 from seed; clicking it opens the requirement
        // detail.
        RecyclerView fit = row(list, 1).findViewById(R.id.recyclerview_team_fit);
        fit.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(TeamRequireDetailActivity.class.getName(), intent.getComponent().getClassName());

        TeamRequireDetailActivity require = Robolectric.buildActivity(TeamRequireDetailActivity.class, intent).setup().get();
        RecyclerView rows = require.findViewById(R.id.recyclerview);
        TestBackend.waitFor(() -> rows.getAdapter() != null);
        assertEquals("钢筋工", ((TextView) row(rows, 0).findViewById(R.id.tv_name)).getText().toString());
        // Row 2 of the requirement page holds the equipment tabs built from equipmentsTree.
        View tables = row(rows, 2);
        TabLayout tabs = tables.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("起重设备", tabs.getTabAt(0).getText().toString());
        ViewPager pages = tables.findViewById(R.id.viewPager);
        pages.setCurrentItem(1);
        // Running the looper after the page change lets the pager attach the second page's
        // fragment so that its view exists.
        shadowOf(Looper.getMainLooper()).idle();
        View second = ((androidx.fragment.app.FragmentPagerAdapter) pages.getAdapter()).getItem(1).getView();
        assertNotNull(second);
        RecyclerView devices = second.findViewById(R.id.recyclerview);
        assertEquals(1, devices.getAdapter().getItemCount());

        // Back on the project, the company card opens the company.
        row(list, 0).findViewById(R.id.item_company_info).performClick();
        Intent companyIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(CompanyDetailActivity.class.getName(), companyIntent.getComponent().getClassName());
        // The company id travels as the companyId extra; 0 is only the default if the extra is
        // missing.
        assertEquals(company.get("id").getAsInt(), companyIntent.getIntExtra("companyId", 0));
    }

    @Test
    public void aTeamWithoutTeamInfoIsAskedToCompleteItBeforeChatting() {
        // The test uses check flag -1 with show flag 0 as a team without team info, whose chat
        // click must show a dialog.
        config.setTeamCheckFlag(-1);
        config.setTeamShowFlag(0);
        ProjectDetailActivity detail = open();
        detail.findViewById(R.id.item_bottom_chat).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Pending work runs after the dialog shows, and still no chat screen or chat row may
        // appear.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TUICore.startedActivities().isEmpty());
        assertTrue(seeds.store().all("chat").isEmpty());
        // With a check flag of 0, a fresh screen answers the chat click with a toast instead of
        // the dialog.
        config.setTeamCheckFlag(0);
        detail = open();
        detail.findViewById(R.id.item_bottom_chat).performClick();
        assertEquals("信息审核未通过前，不可进入哦！", ShadowToast.getTextOfLatestToast());
    }
}
