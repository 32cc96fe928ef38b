/*
 * Robolectric tests that drive the project tab of the main screen against an in-process test
 * backend. Rows are seeded through a TeamSideSeeds store, MainActivityV2 is launched, and each
 * test polls until the count label or the adapter data reach the expected state. Picker screens
 * (area, business condition, team type, qualification, equipment) are not launched by the tab
 * itself. Each is built from the Intent the caller recorded, operated by clicking rows, and its
 * result Intent is handed back with receiveResult, so every step relies on the previous one having
 * finished. The row helpers scroll a position into view and drain the main looper before touching
 * its view holder.
 */
package com.beldeno.gys.ui.fragment.hometabv2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldeno.gys.R;
import com.beldeno.gys.testing.TeamSideSeeds;
import com.beldeno.gys.testing.TestBackend;
import com.beldeno.gys.ui.activity.MainActivityV2;
import com.beldeno.gys.ui.activity.area.City;
import com.beldeno.gys.ui.activity.area.CityAreaSelectActivity;
import com.beldeno.gys.ui.activity.project.detail.ProjectDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Browsing the published projects on the main screen's first tab. */
@RunWith(RobolectricTestRunner.class)
public class ProjectBrowseTest {

    /**
     * Rebuilt before every test by clean(), so no seeding helper carries state from one test into
     * the next.
     */
    private TeamSideSeeds seeds;

    @Before
    public void clean() {
        seeds = new TeamSideSeeds();
        // Each listed table is emptied so the totals asserted below, such as 共12个项目, count only
        // rows seeded by the current test.
        for (String table : new String[]{"project", "work", "company", "team", "focus", "cooperation", "chat"}) {
            seeds.store().all(table).clear();
        }
    }

    /**
     * The scroll alone only requests a layout; idling the main looper lets RecyclerView lay the
     * row out, because findViewHolderForAdapterPosition returns null for a position that is not
     * laid out, and the chained itemView would then throw.
     */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Does what row() does, then idles once more after the click so handlers posted by it (list
     * reloads, adapter changes in a picker) have run before the caller reads the result.
     */
    static void click(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Works for both the all page and the matching page, since both layouts hold their list under
     * R.id.recyclerview.
     */
    private static BaseQuickAdapter<?, ?> adapter(View page) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) page.findViewById(R.id.recyclerview)).getAdapter();
    }

    /**
     * Searches only the activity's own support fragment manager, not child managers, and returns
     * the first fragment of the type. An AssertionError naming the type fails the test clearly
     * when the fragment is absent.
     */
    static <T> T fragment(androidx.fragment.app.FragmentActivity activity, Class<T> type) {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void theAllListPagesAndTheAreaFilterNarrowsIt() {
        // Returns the stored account row; its id is what ties the seeded team below to the
        // signed-in user.
        JsonObject account = TestBackend.signIn("13800000801", 2);
        seeds.team(account.get("id").getAsLong(), "先锋队", new int[]{103}, new Integer[0][]);
        JsonObject company = seeds.company("深圳建工集团", 114);
        // Eleven published projects with refresh times 2024-03-01 to 2024-03-11 (%02d pads 1 to
        // 01). With the newer project below, 12 are published, which is ten on page one and two on
        // page two.
        for (int i = 1; i <= 11; i++) {
            seeds.project(company, "广州项目" + i, "广东省广州市天河区", new int[]{440000, 440100, 440106},
                    "2024-01", "2024-06", 1, String.format("2024-03-%02d 10:00:00", i));
        }
        // Its refresh time of 2024-04-01 is the newest, so it must be the first row; it is also
        // the only published project in Shenzhen.
        JsonObject nanshan = seeds.project(company, "南山住宅", "广东省深圳市南山区", new int[]{440000, 440300, 440305},
                "2024-02", "2024-03", 1, "2024-04-01 10:00:00");
        // The status argument of 0, against 1 for the others, keeps this project out of the list
        // and out of the count of 12.
        seeds.project(company, "未发布项目", "广东省深圳市南山区", new int[]{440000, 440300, 440305},
                "2024-02", "2024-03", 0, "2024-04-02 10:00:00");

        // setup() runs create, start and resume, so the tab's fragments are attached and their
        // views exist before they are looked up.
        MainActivityV2 main = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        ProjectFragment tab = fragment(main, ProjectFragment.class);
        View all = tab.allProjectFragment.getView();
        TextView count = all.findViewById(R.id.tv_all_project_count);
        // The list loads asynchronously from the backend, so the test polls the count label rather
        // than asserting right away.
        TestBackend.waitFor(() -> "共12个项目".equals(count.getText().toString()));
        // Newest refresh first, ten to a page; the unpublished project is not listed.
        assertEquals(10, adapter(all).getData().size());
        RecyclerView list = all.findViewById(R.id.recyclerview);
        assertEquals("南山住宅", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_name)).getText().toString());

        // Scrolling to the end loads the second page.
        list.scrollToPosition(adapter(all).getItemCount() - 1);
        // The second page is appended, not swapped in, so the data grows from 10 to 12.
        TestBackend.waitFor(() -> adapter(all).getData().size() == 12);

        // Back at the top, switching to 符合我的 and back asks for the first page again.
        list.scrollToPosition(0);
        androidx.viewpager.widget.ViewPager pager = tab.getView().findViewById(R.id.viewPager);
        pager.setCurrentItem(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        pager.setCurrentItem(0);
        // Waiting for anything other than 12 ends as soon as the reload replaces the data; the
        // next line then pins it at the first page's ten.
        TestBackend.waitFor(() -> adapter(all).getData().size() != 12);
        assertEquals(10, adapter(all).getData().size());

        // Area filter: 广东省 - 深圳市 - 全深圳 (the whole city, not the province).
        tab.getView().findViewById(R.id.item_area).performClick();
        // Robolectric records the started Intent instead of launching it, so the picker has to be
        // built by hand from this Intent.
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(CityAreaSelectActivity.class.getName(), pick.getComponent().getClassName());
        CityAreaSelectActivity picker = Robolectric.buildActivity(CityAreaSelectActivity.class, pick).setup().get();
        TestBackend.waitFor(() -> ((RecyclerView) picker.findViewById(R.id.rv_province)).getAdapter().getItemCount() > 0);
        click(picker.findViewById(R.id.rv_province), 2);
        click(picker.findViewById(R.id.rv_city), 2);
        // Index 0 of the area list is the whole-city entry, which is how 全深圳 gets picked rather
        // than a single district.
        click(picker.findViewById(R.id.rv_area), 0);
        picker.findViewById(R.id.tv_complete).performClick();
        // Delivers the picker's result to the main screen as if the picker had finished, which
        // triggers the area filter.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        TextView area = tab.getView().findViewById(R.id.tv_area_select);
        // The label shows the number of chosen areas, not their names.
        assertEquals("区域1", area.getText().toString());
        // Of the 12 published projects only the Shenzhen one is left; all 11 Guangzhou projects
        // are filtered out.
        TestBackend.waitFor(() -> "共1个项目".equals(count.getText().toString()));
        assertEquals(1, adapter(all).getData().size());

        // A row opens the project's detail.
        click(list, 0);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ProjectDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The project id travels in the extra "Id"; the default of 0 would make the assertion fail
        // if the extra were missing.
        assertEquals(nanshan.get("id").getAsInt(), detail.getIntExtra("Id", 0));
    }

    @Test
    public void aPassedProvinceAndCityWithAreasComesBackAsTheWholeCity() {
        // A "province-city" string preselects that city in the picker, with no district given.
        Intent pick = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CityAreaSelectActivity.class)
                .putExtra("selectAreas", "广东省-深圳市");
        CityAreaSelectActivity picker = Robolectric.buildActivity(CityAreaSelectActivity.class, pick).setup().get();
        TestBackend.waitFor(() -> ((RecyclerView) picker.findViewById(R.id.rv_province)).getAdapter() != null);
        picker.findViewById(R.id.tv_complete).performClick();
        // The result is a list of City trees (province, its cities, their areas); the cast is
        // unchecked because the extra is read back as a Serializable.
        java.util.List<City> result = (java.util.List<City>) shadowOf(picker).getResultIntent().getSerializableExtra("selectProvinces");
        assertEquals(1, result.size());
        // Index 2 in the province's children is the same city position the first test clicks for
        // Shenzhen; its child 0 is the whole-city entry, which must be marked selected.
        City shenzhen = result.get(0).getChildren().get(2);
        assertEquals("全深圳", shenzhen.getChildren().get(0).getName());
        assertEquals(true, shenzhen.getChildren().get(0).isSelect());
    }

    /** Three projects of two companies, told apart by team type, period and place. */
    private JsonObject[] threeProjects() {
        // Only this company gets the extra argument, and in conditionsOfDifferentGroupsMustAllHold
        // only its projects pass the qualification condition.
        JsonObject builder = seeds.company("深圳建工集团", 114);
        JsonObject roads = seeds.company("广州市政公司");
        // Newest refresh time, team type 103, period 2024-02 to 2024-03, in Shenzhen.
        JsonObject nanshan = seeds.project(builder, "南山住宅", "广东省深圳市南山区", new int[]{440000, 440300, 440305},
                "2024-02", "2024-03", 1, "2024-04-03 10:00:00");
        seeds.work(nanshan, 103, "钢筋工");
        // Same company, type 104, period 2024-01 to 2024-06, in Guangzhou.
        JsonObject tianhe = seeds.project(builder, "天河厂房", "广东省广州市天河区", new int[]{440000, 440100, 440106},
                "2024-01", "2024-06", 1, "2024-04-02 10:00:00");
        seeds.work(tianhe, 104, "木工");
        // Other company, type 103 like the first, but with a 2023 period and in Guangzhou, so
        // either a 2024 period or a Shenzhen area excludes it.
        JsonObject futian = seeds.project(roads, "越秀道路", "广东省广州市越秀区", new int[]{440000, 440100, 440104},
                "2023-01", "2023-12", 1, "2024-04-01 10:00:00");
        seeds.work(futian, 103, "钢筋工");
        return new JsonObject[]{nanshan, tianhe, futian};
    }

    /**
     * Opens the month dialog on the field and sets its NumberPickers, found by the tags year and
     * month, before confirming with the view tagged submit. The latest dialog is assumed to be the
     * one this click opened.
     */
    private static void pickMonth(TextView field, int year, int month) {
        field.performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        ((android.widget.NumberPicker) root.findViewWithTag("year")).setValue(year);
        ((android.widget.NumberPicker) root.findViewWithTag("month")).setValue(month);
        root.findViewWithTag("submit").performClick();
    }

    @Test
    public void nameSuggestionsAndTheConditionFilterNarrowTheList() {
        TestBackend.signIn("13800000802", 2);
        threeProjects();
        MainActivityV2 main = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        ProjectFragment tab = fragment(main, ProjectFragment.class);
        View all = tab.allProjectFragment.getView();
        TextView count = all.findViewById(R.id.tv_all_project_count);
        TestBackend.waitFor(() -> "共3个项目".equals(count.getText().toString()));

        // Typing a company name asks for suggestions after a pause; picking one lists its projects.
        ((TextView) tab.getView().findViewById(R.id.et_search_name)).setText("建工");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        // adapterPop may still be null before the first suggestion arrives. Only one seeded
        // company name contains 建工, so exactly one suggestion is expected.
        TestBackend.waitFor(() -> tab.adapterPop != null && tab.adapterPop.getData().size() == 1);
        assertEquals("深圳建工集团", tab.adapterPop.getData().get(0));
        click(tab.recyclerViewPop, 0);
        // Picking the suggestion fills the search field and lists that company's two projects.
        TestBackend.waitFor(() -> "共2个项目".equals(count.getText().toString()));
        assertEquals("深圳建工集团", ((TextView) tab.getView().findViewById(R.id.et_search_name)).getText().toString());

        // Conditions: team type 钢筋工 (through the team type picker) and a period in 2024.
        ((TextView) tab.getView().findViewById(R.id.et_search_name)).setText("");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        TestBackend.waitFor(() -> "共3个项目".equals(count.getText().toString()));
        tab.getView().findViewById(R.id.item_filter).performClick();
        Intent filterIntent = shadowOf(main).getNextStartedActivity();
        com.beldeno.gys.ui.activity.businesscondition.BusinessConditionActivity filter = Robolectric.buildActivity(
                com.beldeno.gys.ui.activity.businesscondition.BusinessConditionActivity.class, filterIntent).setup().get();
        RecyclerView groups = filter.findViewById(R.id.rv_sub);
        // The condition screen has six groups: row 1 is the period, row 3 the team type, and, in
        // the last test, row 0 the qualification and row 4 the equipment.
        TestBackend.waitFor(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() == 6);
        View teamRow = row(groups, 3);
        assertEquals("队伍类别", ((TextView) teamRow.findViewById(R.id.tv_name)).getText().toString());
        teamRow.findViewById(R.id.iv_add).performClick();
        Intent typeIntent = shadowOf(filter).getNextStartedActivity();
        com.tormevex.feature_company.ui.activity.type.TeamTypeSelectActivity types = Robolectric.buildActivity(
                com.tormevex.feature_company.ui.activity.type.TeamTypeSelectActivity.class, typeIntent).setup().get();
        RecyclerView typeAreas = types.findViewById(R.id.rv_area);
        // 土建 is open first; its type 钢筋工 lists itself as the one entry 全钢筋工.
        TestBackend.waitFor(() -> typeAreas.getAdapter() != null && typeAreas.getAdapter().getItemCount() == 1);
        click(typeAreas, 0);
        types.findViewById(R.id.tv_complete).performClick();
        shadowOf(filter).receiveResult(typeIntent, Activity.RESULT_OK, shadowOf(types).getResultIntent());
        View timeRow = row(groups, 1);
        // The 2024-01 to 2024-12 range holds both 2024 projects and drops the 2023 one. Together
        // with type 103 only 南山住宅 passes, so the label reads 筛选2 and the count is 1.
        pickMonth(timeRow.findViewById(R.id.tv_time_start), 2024, 1);
        pickMonth(timeRow.findViewById(R.id.tv_time_end), 2024, 12);
        filter.findViewById(R.id.tv_complete).performClick();
        shadowOf(main).receiveResult(filterIntent, Activity.RESULT_OK, shadowOf(filter).getResultIntent());

        assertEquals("筛选2", ((TextView) tab.getView().findViewById(R.id.tv_condition_select)).getText().toString());
        TestBackend.waitFor(() -> "共1个项目".equals(count.getText().toString()));
        RecyclerView list = all.findViewById(R.id.recyclerview);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("南山住宅", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void matchingMineFollowsTheTeamAndAUserWithoutTeamIsSentToFillItIn() {
        JsonObject account = TestBackend.signIn("13800000803", 2);
        threeProjects();
        // The team does 钢筋工 in 深圳: of the two 钢筋工 projects only 南山 is in its areas.
        seeds.team(account.get("id").getAsLong(), "先锋队", new int[]{103}, new Integer[][]{{440000, 440300, null}});
        MainActivityV2 main = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        ProjectFragment tab = fragment(main, ProjectFragment.class);
        ((androidx.viewpager.widget.ViewPager) tab.getView().findViewById(R.id.viewPager)).setCurrentItem(1);
        View mine = tab.myProjectFragment.getView();
        TextView count = mine.findViewById(R.id.tv_all_project_count);
        // Only the matching page's views are read; switching the pager to it is what makes that
        // page load.
        TestBackend.waitFor(() -> "共1个项目".equals(count.getText().toString()));
        // The matching page's rows are a different bean type from the all page's, hence this cast.
        assertEquals("南山住宅", ((com.beldeno.gys.bean.project.list.ProjectMyListResultBean.RecordsBean)
                adapter(mine).getData().get(0)).getProjectName());

        // Without team info the list still shows, but a row asks to fill the team in first.
        TestBackend.signIn("13800000804", 2);
        MainActivityV2 other = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        com.tormevex.lib_gys.IAppLocalConfig config = com.common.lib_base.common.local.AppLocalConfigHandler.create(
                other.getApplicationContext(), com.tormevex.lib_gys.IAppLocalConfig.class);
        // A row tap shows the fill-in prompt only once the stored team check flag reads -1, so the
        // test waits for that value first.
        TestBackend.waitFor(() -> config.getTeamCheckFlag() == -1);
        other.findViewById(R.id.item_left).performClick();
        View all = fragment(other, ProjectFragment.class).allProjectFragment.getView();
        // The list itself is not gated: all three published projects show for a user without a
        // team.
        TestBackend.waitFor(() -> adapter(all).getData().size() == 3);
        click(all.findViewById(R.id.recyclerview), 0);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("请先完善队伍基础信息！", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        // The dialog's right button leads to the team basic info screen instead of the project
        // detail.
        dialog.findViewById(R.id.right_btn).performClick();
        assertEquals(com.beldeno.gys.ui.activity.teaminfo.basicinfo.TeamBasicInfoActivity.class.getName(),
                shadowOf(other).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void conditionsOfDifferentGroupsMustAllHold() {
        TestBackend.signIn("13800000805", 2);
        JsonObject builder = seeds.company("深圳建工集团", 114);
        JsonObject roads = seeds.company("广州市政公司");
        // A one-branch equipment tree holding one 塔吊, added to the work rows of two of the three
        // projects.
        com.google.gson.JsonElement crane = com.google.gson.JsonParser.parseString("[{\"categoryId\":119,"
                + "\"categoryName\":\"起重设备\",\"children\":[{\"categoryId\":120,\"categoryName\":\"塔吊\",\"amount\":1}]}]");
        JsonObject both = seeds.project(builder, "南山住宅", "广东省深圳市南山区", new int[]{440000, 440300, 440305},
                "2024-02", "2024-03", 1, "2024-04-03 10:00:00");
        seeds.work(both, 103, "钢筋工").add("equipmentsTree", crane);
        seeds.work(seeds.project(builder, "天河厂房", "广东省广州市天河区", new int[]{440000, 440100, 440106},
                "2024-01", "2024-06", 1, "2024-04-02 10:00:00"), 104, "木工");
        seeds.work(seeds.project(roads, "越秀道路", "广东省广州市越秀区", new int[]{440000, 440100, 440104},
                "2023-01", "2023-12", 1, "2024-04-01 10:00:00"), 103, "钢筋工").add("equipmentsTree", crane);
        MainActivityV2 main = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        ProjectFragment tab = fragment(main, ProjectFragment.class);
        TextView count = tab.allProjectFragment.getView().findViewById(R.id.tv_all_project_count);
        TestBackend.waitFor(() -> "共3个项目".equals(count.getText().toString()));

        tab.getView().findViewById(R.id.item_filter).performClick();
        Intent filterIntent = shadowOf(main).getNextStartedActivity();
        com.beldeno.gys.ui.activity.businesscondition.BusinessConditionActivity filter = Robolectric.buildActivity(
                com.beldeno.gys.ui.activity.businesscondition.BusinessConditionActivity.class, filterIntent).setup().get();
        RecyclerView groups = filter.findViewById(R.id.rv_sub);
        TestBackend.waitFor(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() == 6);

        // 企业资质: 施工总承包 holds one entry, 建筑工程, with its grades.
        row(groups, 0).findViewById(R.id.iv_add).performClick();
        Intent certIntent = shadowOf(filter).getNextStartedActivity();
        com.beldeno.gys.ui.activity.typeselect.CompanyCertificationActivity2 cert = Robolectric.buildActivity(
                com.beldeno.gys.ui.activity.typeselect.CompanyCertificationActivity2.class, certIntent).setup().get();
        RecyclerView certCities = cert.findViewById(R.id.rv_city);
        TestBackend.waitFor(() -> certCities.getAdapter() != null && certCities.getAdapter().getItemCount() == 1);
        click(certCities, 0);
        RecyclerView certAreas = cert.findViewById(R.id.rv_area);
        TestBackend.waitFor(() -> certAreas.getAdapter() != null && certAreas.getAdapter().getItemCount() > 0);
        click(certAreas, 0);
        cert.findViewById(R.id.tv_complete).performClick();
        shadowOf(filter).receiveResult(certIntent, Activity.RESULT_OK, shadowOf(cert).getResultIntent());

        // 自带设备: 塔吊.
        row(groups, 4).findViewById(R.id.iv_add).performClick();
        Intent deviceIntent = shadowOf(filter).getNextStartedActivity();
        com.beldeno.gys.ui.activity.typeselect.device.EquipmentTypeSelectActivity devices = Robolectric.buildActivity(
                com.beldeno.gys.ui.activity.typeselect.device.EquipmentTypeSelectActivity.class, deviceIntent).setup().get();
        RecyclerView deviceRows = devices.findViewById(R.id.rv_sub);
        TestBackend.waitFor(() -> deviceRows.getAdapter() != null && deviceRows.getAdapter().getItemCount() == 6);
        // Index 1 in the equipment list is the 塔吊 entry seeded in the work rows above.
        click(deviceRows, 1);
        devices.findViewById(R.id.tv_complete).performClick();
        shadowOf(filter).receiveResult(deviceIntent, Activity.RESULT_OK, shadowOf(devices).getResultIntent());

        filter.findViewById(R.id.tv_complete).performClick();
        shadowOf(main).receiveResult(filterIntent, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        // The two groups chosen count as two conditions, as in 筛选2.
        assertEquals("筛选2", ((TextView) tab.getView().findViewById(R.id.tv_condition_select)).getText().toString());
        // Only 南山 has both the company's qualification and a crane; each of the others has one.
        TestBackend.waitFor(() -> "共1个项目".equals(count.getText().toString()));
        // The one remaining row must be the project that has both the qualification and the crane,
        // compared by id.
        assertEquals(both.get("id").getAsInt(), ((com.beldeno.gys.bean.project.list.ProjectAllListResultBean.RecordsBean)
                adapter(tab.allProjectFragment.getView()).getData().get(0)).getId());
    }
}
