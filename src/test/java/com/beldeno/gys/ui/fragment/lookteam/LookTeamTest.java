/*
 * Robolectric tests of the team tab on the main screen as seen by a signed-in company, run against
 * the shared BackendServer whose store is filled directly with team, project and work rows.
 * company() empties those tables, signs in and writes the company audit state both to the store
 * and to local config, so each test calls it before inserting any rows. The team lists are found
 * by walking the view tree for their adapter class, since tabs reuse view ids. Pickers are
 * followed through the Intent started for result, operated, and answered back to their caller. The
 * tests cover paging, search, the area and condition filters, the matching tab, and how the audit
 * state decides what a tap does.
 */
package com.beldeno.gys.ui.fragment.lookteam;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.beldeno.gys.R;
import com.beldeno.gys.testing.TestBackend;
import com.beldeno.gys.ui.activity.MainActivityV2;
import com.beldeno.gys.ui.activity.area.CityAreaSelectActivity;
import com.beldeno.gys.ui.activity.teaminfo.detail.TeamDetailActivityV2;
import com.beldeno.gys.ui.activity.typeselect.LookTeamConditionActivity;
import com.beldeno.gys.ui.activity.typeselect.device.EquipmentTypeSelectActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.lib_base.common.local.AppLocalConfigHandler;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tormevex.feature_company.ui.activity.companyinfo.v2.CompanyBasicInfoEditActivityV2;
import com.tormevex.feature_company.ui.activity.type.TeamTypeSelectActivity;
import com.tormevex.lib_gys.IAppLocalConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A company browses teams on the main screen's second tab. */
@RunWith(RobolectricTestRunner.class)
public class LookTeamTest {

    /**
     * Application context used to reach the same local config the app reads.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final BackendServer backend = TestBackend.get();

    /** A team row as /team/insertBasicInfo stores it, with one type and one service area. */
    private JsonObject team(String name, int typeId, int years, boolean guangzhou, boolean towerCrane) {
        // Gson's lenient parsing accepts the unquoted keys and single-quoted strings. Each team
        // has eight people, checkFlag 1, one category named "t" plus its id, and a single job
        // area: Tianhe in Guangzhou when guangzhou is true, otherwise a Nanjing district.
        JsonObject team = JsonParser.parseString("{personNum:8, status:0, checkFlag:1, userId:1, categorys:[{categoryId:"
                + typeId + ",categoryName:'t" + typeId + "'}], jobAreas:[" + (guangzhou
                ? "{provinceId:440000,provinceName:'广东省',cityId:440100,cityName:'广州市',areaId:440106,areaName:'天河区'}"
                : "{provinceId:320000,provinceName:'江苏省',cityId:320100,cityName:'南京市',areaId:320102,areaName:'玄武区'}")
                + "]}").getAsJsonObject();
        team.addProperty("teamName", name);
        team.addProperty("jobYear", years);
        // Only teams built with towerCrane get an equipment tree, holding two 塔吊 of category 120,
        // which is what the equipment condition matches.
        if (towerCrane) {
            team.add("teamEquipments", JsonParser.parseString("[{categoryName:'设备',children:[{categoryId:119,"
                    + "categoryName:'起重设备',children:[{categoryId:120,categoryName:'塔吊',modelNo:'QTZ80',useYear:3,amount:2}]}]}]"));
        }
        // The stored row is returned with its assigned id, which the detail-screen assertion
        // compares against.
        return backend.store().insert("team", team);
    }

    /** A signed-in company whose company info is in this audit state (null: not filled in). */
    private JsonObject company(String phone, Integer checkFlag) {
        // Each test sees only its own teams and projects.
        backend.store().all("team").clear();
        backend.store().all("project").clear();
        backend.store().all("work").clear();
        JsonObject account = TestBackend.signIn(phone, 1, "apptenant:project:all");
        // A null state inserts no company row at all, so the app sees no company info; any number
        // is stored as the row's checkFlag.
        if (checkFlag != null) {
            JsonObject company = new JsonObject();
            company.addProperty("companyName", "建工集团");
            company.addProperty("userId", account.get("id").getAsLong());
            company.addProperty("checkFlag", checkFlag);
            backend.store().insert("company", company);
        }
        // What login stores from the user centre's answer.
        IAppLocalConfig config = AppLocalConfigHandler.create(context, IAppLocalConfig.class);
        // Mirrors login: -1 marks missing info, and the show flag is 1 only for checkFlag 1. For
        // example, 3 gives show flag 0.
        config.setCompanyCheckFlag(checkFlag == null ? -1 : checkFlag);
        config.setCompanyShowFlag(checkFlag != null && checkFlag == 1 ? 1 : 0);
        return account;
    }

    /** A project of the user in this state with one team requirement of this type. */
    private void requirement(JsonObject user, int projectStatus, int typeId, int workStatus) {
        // One project with the given status, owned by the user; its single work row points back to
        // it by projectId and carries the team type and its own status.
        JsonObject project = JsonParser.parseString("{projectName:'p', status:" + projectStatus + "}").getAsJsonObject();
        project.addProperty("userId", user.get("id").getAsLong());
        backend.store().insert("project", project);
        JsonObject work = JsonParser.parseString("{status:" + workStatus + ", teamType:{categoryId:" + typeId + "}}").getAsJsonObject();
        work.addProperty("projectId", project.get("id").getAsLong());
        backend.store().insert("work", work);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The team list of the given sub-tab (0 all, 1 matching mine). */
    private static RecyclerView teamList(Activity main, int tab) {
        // One-element array, since a lambda can only capture effectively final locals but has to
        // hand the found list back.
        RecyclerView[] found = new RecyclerView[1];
        TestBackend.waitFor(() -> {
            List<RecyclerView> lists = new ArrayList<>();
            collect(main.getWindow().getDecorView(), lists);
            for (RecyclerView rv : lists) {
                // The adapter class name is the only thing that tells the all list from the
                // matching list. If several match, the last one found wins.
                if (rv.getAdapter().getClass().getSimpleName().equals(tab == 0 ? "TeamAllListAdapter" : "TeamMyListAdapter")) {
                    found[0] = rv;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static void collect(View view, List<RecyclerView> into) {
        // Only RecyclerViews that already have an adapter are collected, so teamList can call
        // getAdapter() on each without a null check.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            into.add((RecyclerView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (Object row : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            // The two adapters hold different row types; turning each row into a Gson tree reads
            // teamName from either without a cast.
            names.add(new Gson().toJsonTree(row).getAsJsonObject().get("teamName").getAsString());
        }
        return names;
    }

    /** Clicks the row at this position of a list, as a tap does. */
    private static void clickRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static RecyclerView recycler(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** The team tab's own views (the other tabs have views with the same ids). */
    private static View tab(MainActivityV2 main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof LookTeamFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no team tab");
    }

    private static MainActivityV2 openTeamsTab() {
        MainActivityV2 main = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        // Switches the bottom navigation to the team tab; the project tab's views stay in the
        // hierarchy with the same ids, hence tab() below.
        main.findViewById(R.id.bottom_nav_tab_team).performClick();
        return main;
    }

    private static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // Only activities started for result are consumed here; the screen is checked before it is
        // built from that very Intent.
        ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(screen.getName(), next.intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next.intent).setup().get();
    }

    /** Hands the picker's result back to the screen that asked for it. */
    private static void answer(Activity caller, Activity picker) {
        ShadowActivity picked = shadowOf(picker);
        // The picker must have called finish, otherwise its result would not count as a real
        // answer.
        assertTrue(picker.isFinishing());
        // The picker's own launch Intent is the one the caller started for result, so
        // receiveResult can match it to its request.
        shadowOf(caller).receiveResult(picker.getIntent(), picked.getResultCode(), picked.getResultIntent());
        idle();
    }

    @Test
    public void aCompanyPagesSearchesAndOpensTeams() {
        company("13900000001", 1);
        // Ten teams of type 107 in Nanjing with one year each. The rebar team, inserted last, is
        // expected first, and with 11 teams the earliest, 水电1队, is alone on page two.
        for (int i = 1; i <= 10; i++) {
            team("水电" + i + "队", 107, 1, false, false);
        }
        JsonObject rebar = team("钢筋一队", 103, 5, true, true);

        MainActivityV2 main = openTeamsTab();
        RecyclerView all = teamList(main, 0);
        // The first page holds ten rows, while the count label already reports all 11.
        TestBackend.waitFor(() -> names(all).size() == 10);
        assertEquals("共11个队伍", ((TextView) tab(main).findViewById(R.id.tv_all_team_count)).getText().toString());
        assertEquals("钢筋一队", names(all).get(0));

        // Scrolling to the end loads the second page.
        all.scrollToPosition(10);
        TestBackend.waitFor(() -> names(all).size() == 11);
        assertEquals("水电1队", names(all).get(10));

        // Back at the top, switching to 符合我的 and back asks for the first page again.
        all.scrollToPosition(0);
        ViewPager pager = tab(main).findViewById(R.id.viewPager);
        pager.setCurrentItem(1);
        idle();
        pager.setCurrentItem(0);
        // Waiting for anything other than 11 ends when the reload replaces the data; the next
        // asserts confirm it is page one again.
        TestBackend.waitFor(() -> names(all).size() != 11);
        assertEquals("钢筋一队", names(all).get(0));
        assertEquals(10, names(all).size());

        EditText search = tab(main).findViewById(R.id.et_search_name);
        search.setText("钢筋");
        // Sends the keyboard's search action, which is what starts the name search; setting the
        // text alone does not.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestBackend.waitFor(() -> names(all).size() == 1);
        assertEquals(Arrays.asList("钢筋一队"), names(all));

        // An approved company opens the team.
        clickRow(all, 0);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(TeamDetailActivityV2.class.getName(), detail.getComponent().getClassName());
        // Team detail reads the id from the extra "ID"; default 0 would fail the comparison.
        assertEquals(rebar.get("id").getAsInt(), detail.getIntExtra("ID", 0));
    }

    @Test
    public void theAreaAndConditionPickersNarrowTheList() {
        company("13900000002", 1);
        // Five teams that each fail one filter: 二队 is in Nanjing, 三队 has two years, 四队 has no
        // crane, and 木工队 is type 104. Only 钢筋一队 passes every filter.
        team("钢筋一队", 103, 5, true, true);
        team("钢筋二队", 103, 5, false, true);
        team("钢筋三队", 103, 2, true, true);
        team("钢筋四队", 103, 5, true, false);
        team("木工队", 104, 8, true, true);
        MainActivityV2 main = openTeamsTab();
        RecyclerView all = teamList(main, 0);
        TestBackend.waitFor(() -> names(all).size() == 5);

        // Area: Guangdong, Guangzhou, Tianhe district (each list starts with its "all" entry).
        tab(main).findViewById(R.id.item_area).performClick();
        CityAreaSelectActivity areas = follow(main, CityAreaSelectActivity.class);
        TestBackend.waitFor(() -> recycler(areas, R.id.rv_province).getAdapter() != null);
        clickRow(recycler(areas, R.id.rv_province), 2);
        clickRow(recycler(areas, R.id.rv_city), 1);
        clickRow(recycler(areas, R.id.rv_area), 3);
        areas.findViewById(R.id.tv_complete).performClick();
        answer(main, areas);
        // The area filter drops only the Nanjing team, so five become four.
        TestBackend.waitFor(() -> names(all).size() == 4);
        assertEquals("区域1", ((TextView) tab(main).findViewById(R.id.tv_area_select)).getText().toString());
        assertTrue(!names(all).contains("钢筋二队"));

        // Conditions: team type 钢筋工 (team-type picker), a tower crane (equipment picker), 3+ years.
        tab(main).findViewById(R.id.item_condition).performClick();
        LookTeamConditionActivity condition = follow(main, LookTeamConditionActivity.class);
        RecyclerView groups = recycler(condition, R.id.rv_sub);
        // Three groups: team type at 0, equipment at 1, years at 2.
        TestBackend.waitFor(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() == 3);

        groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_add).performClick();
        TeamTypeSelectActivity types = follow(condition, TeamTypeSelectActivity.class);
        TestBackend.waitFor(() -> recycler(types, R.id.rv_area).getAdapter() != null);
        // 土建 is shown with its first type, 钢筋工, whose only entry is "all of 钢筋工".
        clickRow(recycler(types, R.id.rv_area), 0);
        types.findViewById(R.id.tv_complete).performClick();
        answer(condition, types);

        groups.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_add).performClick();
        EquipmentTypeSelectActivity equipment = follow(condition, EquipmentTypeSelectActivity.class);
        TestBackend.waitFor(() -> recycler(equipment, R.id.rv_sub).getAdapter() != null);
        // Index 1 of the equipment list is the tower crane entry.
        clickRow(recycler(equipment, R.id.rv_sub), 1);
        equipment.findViewById(R.id.tv_complete).performClick();
        answer(condition, equipment);

        // Lets the condition screen rebind after the two answers before the years row's inner list
        // is read.
        idle();
        RecyclerView years = groups.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rv_detail);
        // Option 2 of the years list is the 3+ years choice, which drops 钢筋三队 with its two years.
        clickRow(years, 2);
        condition.findViewById(R.id.tv_complete).performClick();
        answer(main, condition);
        TestBackend.waitFor(() -> names(all).size() == 1);
        assertEquals(Arrays.asList("钢筋一队"), names(all));
        // Type, equipment and years are three conditions, shown as 筛选3.
        assertEquals("筛选3", ((TextView) tab(main).findViewById(R.id.tv_condition_select)).getText().toString());
    }

    @Test
    public void theMatchingTabListsTeamsOfTypesMyPublishedProjectsRecruit() {
        // An account inserted straight into the store, never signed in, to own a project that must
        // not count.
        JsonObject other = backend.store().insert("account", JsonParser.parseString("{phone:'13900000004', role:1}").getAsJsonObject());
        JsonObject me = company("13900000003", 1);
        // Only a published project with an open requirement counts, so only type 104 is recruited.
        // Both 104 teams match regardless of area, the newer 乙 first. 钢筋队, 水电队 and 油漆队 are
        // excluded by the closed, unpublished and foreign requirements.
        requirement(me, 1, 104, 1);      // published, recruiting 木工
        requirement(me, 1, 103, 0);      // published, 钢筋工 closed
        requirement(me, 0, 107, 1);      // not published
        requirement(other, 1, 110, 1);   // someone else's
        team("钢筋队", 103, 5, true, false);
        team("木工甲队", 104, 5, true, false);
        team("木工乙队", 104, 5, false, false);
        team("水电队", 107, 5, true, false);
        team("油漆队", 110, 5, true, false);

        MainActivityV2 main = openTeamsTab();
        ((ViewPager) tab(main).findViewById(R.id.viewPager)).setCurrentItem(1, false);
        RecyclerView mine = teamList(main, 1);
        TestBackend.waitFor(() -> names(mine).size() == 2);
        assertEquals(Arrays.asList("木工乙队", "木工甲队"), names(mine));

        EditText search = tab(main).findViewById(R.id.et_search_name);
        search.setText("甲");
        // Search also applies inside the matching tab, narrowing its two rows to the one whose
        // name contains 甲.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestBackend.waitFor(() -> names(mine).size() == 1);
        assertEquals("木工甲队", names(mine).get(0));
    }

    /** Taps the first row of both lists with the company in the given audit state. */
    private List<String> tapTeamsAs(String phone, Integer checkFlag) {
        // ARouter keeps the application it was first set up with; the route without a context
        // starts from it, so it is pointed at this test's application.
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClass().getClassLoader(),
                "com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
        // The published 104 requirement and the 104 team make both lists non-empty, so each tab
        // has a row to tap.
        JsonObject me = company(phone, checkFlag);
        requirement(me, 1, 104, 1);
        team("木工队" + phone, 104, 5, true, false);
        MainActivityV2 main = openTeamsTab();
        List<String> seen = new ArrayList<>();
        for (int tab = 0; tab < 2; tab++) {
            ((ViewPager) tab(main).findViewById(R.id.viewPager)).setCurrentItem(tab, false);
            RecyclerView list = teamList(main, tab);
            TestBackend.waitFor(() -> !names(list).isEmpty());
            // Cleared so the latest dialog and toast read below come from this tap only.
            ShadowDialog.reset();
            ShadowToast.reset();
            clickRow(list, 0);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Prompt path: record the message, press the right button, then read the started
            // activity from the application's shadow, because the route starts from the
            // application context.
            if (dialog != null && dialog.isShowing()) {
                seen.add(((TextView) dialog.findViewById(R.id.content)).getText().toString());
                dialog.findViewById(R.id.right_btn).performClick();
                idle();
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                seen.add(next.getComponent().getClassName());
            } else {
                Intent next = shadowOf(main).getNextStartedActivity();
                // Without a dialog the tap either opens a screen or only shows a toast; a null
                // Intent means the toast text is recorded instead.
                seen.add(next == null ? ShadowToast.getTextOfLatestToast() : next.getComponent().getClassName());
            }
        }
        return seen;
    }

    @Test
    public void theCompanyAuditGateDecidesWhatATapOnATeamDoes() {
        String edit = CompanyBasicInfoEditActivityV2.class.getName();
        String detail = TeamDetailActivityV2.class.getName();
        // No company info yet: asked to fill it in, then the company info editor opens.
        assertEquals(Arrays.asList("请先完善企业基础信息！", edit, "请先完善企业基础信息！", edit), tapTeamsAs("13900000011", null));
        // Under review: told so, nothing opens.
        String review = "信息审核未通过前，不可进入哦！";
        assertEquals(Arrays.asList(review, review), tapTeamsAs("13900000012", 3));
        // Approved: the team opens.
        assertEquals(Arrays.asList(detail, detail), tapTeamsAs("13900000013", 1));
    }
}
