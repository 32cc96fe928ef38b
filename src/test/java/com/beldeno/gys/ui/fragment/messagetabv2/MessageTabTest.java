/*
 * Seeds the shared store with a team owned by the signed-in user, three companies, three projects
 * with one work each, three cooperation records and four follow records. It then opens the message
 * tab of MainActivityV2 and drives its ViewPager pages and their nested pages. It checks the list
 * contents, searches, unfollows and the activity that each row starts. The helpers find child
 * fragments, switch pages and force rows to bind by scrolling and idling the main looper. Answers
 * from the backend arrive asynchronously, so every list check first polls with TestBackend.waitFor
 * until the expected row count appears.
 */
package com.beldeno.gys.ui.fragment.messagetabv2;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.beldeno.gys.R;
import com.beldeno.gys.testing.TeamSideSeeds;
import com.beldeno.gys.testing.TestBackend;
import com.beldeno.gys.ui.activity.MainActivityV2;
import com.beldeno.gys.ui.activity.company.detail.CompanyDetailActivity;
import com.beldeno.gys.ui.activity.lookteam.TeamRequireDetailActivity;
import com.beldeno.gys.ui.activity.project.cooperation.detail.CooperationDetailActivity;
import com.beldeno.gys.ui.activity.project.cooperation.list.CompanyCooperationProjectListActivity;
import com.beldeno.gys.ui.activity.project.cooperation.list.TeamCooperationProjectListActivity;
import com.beldeno.gys.ui.activity.project.detail.ProjectDetailActivity;
import com.beldeno.gys.ui.activity.teaminfo.detail.TeamDetailActivityV2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.lib_base.common.local.AppLocalConfigHandler;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tormevex.lib_gys.IAppLocalConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The messages tab: IM conversations, what I follow, whom I cooperated with. */
@RunWith(RobolectricTestRunner.class)
public class MessageTabTest {

    /**
     * Set fresh by seed() before each test; the tests compare launched ids and stored follow
     * counts against these rows.
     */
    private TeamSideSeeds seeds;
    private JsonObject account;
    private JsonObject builder, roads, rival, myTeam, p1, p2, p3, w1, w2, w3;

    @Before
    public void seed() {
        seeds = new TeamSideSeeds();
        // The tables are emptied first, so counts such as "关注2个企业" and "已合作项目2个" depend only on
        // the rows seeded below.
        for (String table : new String[]{"project", "work", "company", "team", "focus", "cooperation"}) {
            seeds.store().all(table).clear();
        }
        // The returned account supplies the user id that owns the team, the second company and
        // every follow record.
        account = TestBackend.signIn("13800001301", 2);
        long me = account.get("id").getAsLong();
        // The local team name set here is the nickname asserted for the IM user.
        AppLocalConfigHandler.create(RuntimeEnvironment.getApplication(), IAppLocalConfig.class).setTeamName("先锋队");
        // The team's work type 103 matches w1 and w2, which are the works the builder cooperates
        // on with this team.
        myTeam = seeds.team(me, "先锋队", new int[]{103}, new Integer[0][]);
        builder = seeds.company("深圳建工集团", 114);
        roads = seeds.company("广州市政公司");
        p1 = seeds.project(builder, "南山住宅", "广东省深圳市南山区", new int[]{440000, 440300, 440305}, "2024-02", "2024-03", 1, "2024-04-01 10:00:00");
        p2 = seeds.project(builder, "福田厂房", "广东省深圳市福田区", new int[]{440000, 440300, 440304}, "2024-01", "2024-06", 1, "2024-04-02 10:00:00");
        w1 = seeds.work(p1, 103, "钢筋工");
        w2 = seeds.work(p2, 103, "钢筋工");
        // The same user also runs a company, which took another team on for its own project.
        JsonObject mine = seeds.company("先锋建设");
        // Setting userId to the signed-in user makes this company the user's own, so its
        // cooperation with the rival team appears under teams my company cooperated with.
        mine.addProperty("userId", me);
        rival = seeds.team(9999, "突击队", new int[]{104}, new Integer[0][]);
        p3 = seeds.project(mine, "罗湖道路", "广东省深圳市罗湖区", new int[]{440000, 440300, 440303}, "2024-05", "2024-08", 1, "2024-04-03 10:00:00");
        w3 = seeds.work(p3, 104, "木工");
        // Two cooperations with the same builder give one partner company with two projects. The
        // third cooperation adds the user's own company, so three cooperated projects appear in
        // total: p1 and p2 from one side and p3 from the other.
        seeds.cooperation(builder, myTeam, w1, "2024-05-01 10:00:00");
        seeds.cooperation(builder, myTeam, w2, "2024-05-02 10:00:00");
        seeds.cooperation(mine, rival, w3, "2024-05-03 10:00:00");
        // Among the company follows, roads has the later timestamp, so it is row 0 in the
        // latest-first list. The counts are 2 companies, 1 team and 1 project.
        seeds.focus(me, "company", builder, "2024-05-01 10:00:00");
        seeds.focus(me, "company", roads, "2024-05-02 10:00:00");
        seeds.focus(me, "team", rival, "2024-05-03 10:00:00");
        seeds.focus(me, "project", p1, "2024-05-04 10:00:00");
    }

    /**
     * Returns the first child fragment of the given type and fails the test with the type's simple
     * name when there is none.
     */
    private static <T> T child(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Works like child() but searches the activity's top-level fragments for the message tab.
     */
    private static MessageFragment messages(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment) {
                return (MessageFragment) f;
            }
        }
        throw new AssertionError("no MessageFragment");
    }

    /**
     * Idling after setCurrentItem lets the pager create the page's fragment and run posted work
     * before child() searches for it.
     */
    private static void page(Fragment host, int position) {
        ((ViewPager) host.getView().findViewById(R.id.viewPager)).setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView list(Fragment f) {
        return f.getView().findViewById(R.id.recyclerview);
    }

    private static List<?> rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not bound. Scrolling
     * and then idling forces the bind, so callers can click views inside the row.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Consumes the next started intent, checks its target class, and builds that activity from the
     * same intent, so its extras reach the new screen under test.
     */
    private static <T extends android.app.Activity> T follow(android.app.Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void companiesIFollowAndCooperatedWithLeadToTheCooperationDetail() {
        MainActivityV2 main = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        // Clicking the centre bottom item opens the message tab.
        main.findViewById(R.id.item_center).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MessageFragment tab = messages(main);
        // The tab signs in to the IM with the user's id and shows the conversation list.
        assertEquals(account.get("id").getAsString(), TUILogin.getLoginUser());
        assertEquals("先锋队", V2TIMManager.getInstance().getSelfInfo().getNickName());
        assertEquals("会话列表", ((TextView) tab.mTUIConversationFragment.getView()).getText().toString());

        // Companies I follow, latest first; a search narrows them; unfollowing removes the row.
        page(tab, 1);
        Fragment followed = child(tab.mMessageCompanyFragment, com.beldeno.gys.ui.fragment.messagetabv2.company.tab.CompanyMyAttentionFragment.class);
        RecyclerView companies = list(followed);
        TestBackend.waitFor(() -> rows(companies).size() == 2);
        assertEquals("关注2个企业", ((TextView) followed.getView().findViewById(R.id.tv_all_company_count)).getText().toString());
        assertEquals("广州市政公司", text(row(companies, 0), R.id.tv_company_name));
        // Waits out the remaining backend answers before searching, so a late answer cannot refill
        // the list after the filter.
        TestBackend.waitForAnswers();
        TextView search = tab.getView().findViewById(R.id.et_name);
        // The search box belongs to the tab, not to the page. Only "深圳建工集团" contains "建工", so one
        // of the two rows remains.
        search.setText("建工");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestBackend.waitFor(() -> rows(companies).size() == 1);
        assertEquals("深圳建工集团", text(row(companies, 0), R.id.tv_company_name));
        row(companies, 0).findViewById(R.id.item).performClick();
        // The row click starts an activity whose "companyId" extra is the builder's id.
        assertEquals(builder.get("id").getAsInt(), shadowOf(main).getNextStartedActivity().getIntExtra("companyId", 0));
        row(companies, 0).findViewById(R.id.btn_cancel).performClick();
        TestBackend.waitFor(() -> "取消关注成功".equals(ShadowToast.getTextOfLatestToast()) && rows(companies).isEmpty());
        // One company follow remains in the store (roads), because the unfollow removed only the
        // builder's follow.
        assertEquals(1, seeds.store().where("focus", f -> "company".equals(f.get("type").getAsString())).size());

        // Companies I cooperated with → that company's projects with me → the cooperation detail.
        page(tab.mMessageCompanyFragment, 1);
        Fragment cooperated = child(tab.mMessageCompanyFragment, com.beldeno.gys.ui.fragment.messagetabv2.company.tab.CompanyCooperationFragment.class);
        RecyclerView partners = list(cooperated);
        // The list shows one row because both of the team's cooperations name the same builder.
        TestBackend.waitFor(() -> rows(partners).size() == 1);
        assertEquals("合作1个企业", ((TextView) cooperated.getView().findViewById(R.id.tv_all_company_count)).getText().toString());
        row(partners, 0).findViewById(R.id.item).performClick();
        CompanyCooperationProjectListActivity projects = follow(main, CompanyCooperationProjectListActivity.class);
        TestBackend.waitFor(() -> "已合作项目2个".equals(((TextView) projects.findViewById(R.id.tv_project_count)).getText().toString()));
        RecyclerView projectList = projects.findViewById(R.id.recyclerview);
        // 福田厂房 is row 0: its cooperation (05-02) and its project (04-02) are both newer than those
        // of 南山住宅.
        assertEquals("福田厂房", text(row(projectList, 0), R.id.tv_project_name));
        // Row 1 is 南山住宅 (p1), so the detail screen opened here shows that project.
        row(projectList, 1).findViewById(R.id.item).performClick();
        CooperationDetailActivity detail = follow(projects, CooperationDetailActivity.class);
        RecyclerView detailRows = detail.findViewById(R.id.recyclerview);
        TestBackend.waitFor(() -> detailRows.getAdapter() != null);
        assertEquals("南山住宅", text(row(detailRows, 0), R.id.tv_project_name));
        // The second detail row holds a nested list of the works cooperated on. It contains only
        // w1, whose id the click passes as the "ID" extra.
        RecyclerView works = row(detailRows, 1).findViewById(R.id.recyclerview_team_cooperation);
        assertEquals(1, works.getAdapter().getItemCount());
        row(works, 0).findViewById(R.id.item).performClick();
        Intent require = shadowOf(detail).getNextStartedActivity();
        assertEquals(TeamRequireDetailActivity.class.getName(), require.getComponent().getClassName());
        assertEquals(w1.get("id").getAsInt(), require.getIntExtra("ID", 0));
        row(detailRows, 0).findViewById(R.id.item_project).performClick();
        assertEquals(ProjectDetailActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void teamsAndProjectsIFollowAndCooperatedWith() {
        MainActivityV2 main = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        main.findViewById(R.id.item_center).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MessageFragment tab = messages(main);

        // Teams I follow: the row opens the team; unfollowing empties the list.
        page(tab, 2);
        Fragment teams = child(tab.mMessageTeamFragment, com.beldeno.gys.ui.fragment.messagetabv2.team.tab.TeamMyAttentionFragment.class);
        RecyclerView teamList = list(teams);
        TestBackend.waitFor(() -> !rows(teamList).isEmpty());
        TestBackend.waitForAnswers();
        row(teamList, 0).findViewById(R.id.item).performClick();
        assertEquals(TeamDetailActivityV2.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        row(teamList, 0).findViewById(R.id.btn_cancel).performClick();
        TestBackend.waitFor(() -> rows(teamList).isEmpty());
        // No team follow remains, because rival was the only team followed.
        assertEquals(0, seeds.store().where("focus", f -> "team".equals(f.get("type").getAsString())).size());

        // Teams my company cooperated with → the projects with that team.
        page(tab.mMessageTeamFragment, 1);
        Fragment partners = child(tab.mMessageTeamFragment, com.beldeno.gys.ui.fragment.messagetabv2.team.tab.TeamCooperationFragment.class);
        RecyclerView partnerList = list(partners);
        // The one partner is rival, taken on by the user's own company for p3.
        TestBackend.waitFor(() -> rows(partnerList).size() == 1);
        row(partnerList, 0).findViewById(R.id.item).performClick();
        TeamCooperationProjectListActivity withTeam = follow(main, TeamCooperationProjectListActivity.class);
        TestBackend.waitFor(() -> "已合作项目1个".equals(((TextView) withTeam.findViewById(R.id.tv_project_count)).getText().toString()));
        assertEquals("罗湖道路", text(row(withTeam.findViewById(R.id.recyclerview), 0), R.id.tv_project_name));

        // Projects I follow open their detail; projects cooperated on from either side, searchable.
        page(tab, 3);
        Fragment followedProjects = child(tab.mMessageProjectFragment, com.beldeno.gys.ui.fragment.messagetabv2.project.tab.ProjectMyAttentionFragment.class);
        RecyclerView followedList = list(followedProjects);
        TestBackend.waitFor(() -> !rows(followedList).isEmpty());
        row(followedList, 0).findViewById(R.id.item).performClick();
        assertEquals(p1.get("id").getAsInt(), shadowOf(main).getNextStartedActivity().getIntExtra("Id", 0));
        page(tab.mMessageProjectFragment, 1);
        Fragment cooperatedProjects = child(tab.mMessageProjectFragment, com.beldeno.gys.ui.fragment.messagetabv2.project.tab.ProjectCooperationFragment.class);
        RecyclerView projectList = list(cooperatedProjects);
        // Three rows: p1 and p2, where the builder took on the user's team, and p3, where the
        // user's company took on rival.
        TestBackend.waitFor(() -> rows(projectList).size() == 3);
        TestBackend.waitForAnswers();
        TextView search = tab.getView().findViewById(R.id.et_name);
        // "道路" matches only 罗湖道路, so one row remains.
        search.setText("道路");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestBackend.waitFor(() -> rows(projectList).size() == 1);
        row(projectList, 0).findViewById(R.id.item).performClick();
        assertEquals(CooperationDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
