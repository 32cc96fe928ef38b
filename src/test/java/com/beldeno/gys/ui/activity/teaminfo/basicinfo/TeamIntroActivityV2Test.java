/*
 * Checks the team profile screen TeamIntroActivityV2 for a signed-in team user, opened the way the
 * My tab opens it. The full test seeds one team record and reaches the profile. It waits for the
 * backend data to render, then scans every TextView text on the window for the basic info,
 * equipment, member and project values. The second test shows the empty state for a user who has
 * no team.
 */
package com.beldeno.gys.ui.activity.teaminfo.basicinfo;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.beldeno.gys.R;
import com.beldeno.gys.testing.TestBackend;
import com.beldeno.gys.ui.activity.MainActivityV2;
import com.beldeno.gys.ui.fragment.usercenter.UserCenterFragmentV2;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My team's profile: basic information with its equipment pages, core members, project history. */
@RunWith(RobolectricTestRunner.class)
public class TeamIntroActivityV2Test {

    /** Opens the profile from the team item of the My page once the user centre has answered. */
    private static TeamIntroActivityV2 openFromMyPage() {
        // The profile is started from the user centre fragment, so the main screen is built and
        // switched to its mine tab first.
        MainActivityV2 main = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        main.findViewById(R.id.bottom_nav_tab_mine).performClick();
        View page = null;
        // The page is the view of the UserCenterFragmentV2 among the fragments; if there is more
        // than one, the last one is used.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserCenterFragmentV2) {
                page = f.getView();
            }
        }
        TextView status = page.findViewById(R.id.tv_team_info_status);
        // The status text is polled before the team item is clicked.
        TestBackend.waitFor(() -> "审核通过".equals(status.getText().toString()));
        page.findViewById(R.id.item_team_info).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(TeamIntroActivityV2.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(TeamIntroActivityV2.class, intent).setup().get();
    }

    /**
     * Collects the text of every TextView under root, depth first in child order, hidden views
     * included.
     */
    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        if (root instanceof TextView) {
            texts.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }

    private static String text(TeamIntroActivityV2 screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theProfileShowsBasicInfoEquipmentMembersAndProjects() {
        JsonObject user = TestBackend.signIn("16690000001", 2, "apptenant:team:all");
        // Gson's JsonParser parses leniently, so the unquoted keys and single-quoted strings are
        // accepted.
        JsonObject team = JsonParser.parseString("{teamName:'先锋施工队', phone:'13900001111', personNum:12, jobYear:5,"
                + " status:0, checkFlag:1, isOpenMoney:1, openMoneyName:'50万以下', teamDesc:'专注市政道路',"
                + " categorys:[{categoryId:103, categoryName:'钢筋工'}],"
                + " jobAreas:[{provinceName:'北京', cityName:'北京市', areaName:'西城区'}],"
                + " persons:[{id:1, personName:'张三', position:'项目经理', age:40, degreeStr:'本科', workYear:15, personDesc:'经验丰富'}],"
                + " teamProjects:[{projectName:'城南道路改造', companyName:'宏达建设', startTime:'2022-03-01 00:00:00',"
                + " endTime:'2023-01-01 00:00:00', projectDesc:'道路改造'}]}").getAsJsonObject();
        JsonArray kinds = new JsonArray();
        // Builds five equipment kinds. For example, k = 3 gives a kind with categoryId 203 named
        // 设备类3, holding one model with categoryId 303, modelNo M-3, useYear 3 and amount 3.
        for (int k = 1; k <= 5; k++) {
            kinds.add(JsonParser.parseString("{categoryId:" + (200 + k) + ", categoryName:'设备类" + k + "', children:[{categoryId:"
                    + (300 + k) + ", categoryName:'机型" + k + "', modelNo:'M-" + k + "', useYear:" + k + ", amount:" + k + "}]}"));
        }
        // All five kinds sit under a single equipment group.
        JsonObject equipment = new JsonObject();
        equipment.addProperty("categoryName", "主要施工设备");
        equipment.add("children", kinds);
        JsonArray equipments = new JsonArray();
        equipments.add(equipment);
        team.add("teamEquipments", equipments);
        // userId ties the team to the signed-in user, which is how the profile finds it.
        team.addProperty("userId", user.get("id").getAsLong());
        TestBackend.get().store().insert("team", team);

        TeamIntroActivityV2 profile = openFromMyPage();
        TestBackend.waitFor(() -> "先锋施工队".equals(text(profile, R.id.tv_team_name)));
        assertEquals("钢筋工 | 12人 | 5年施工经验", text(profile, R.id.tv_team_tag));
        assertEquals("联系方式：13900001111", text(profile, R.id.tv_phone));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.tv_edit_info).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.item_top_info_none).getVisibility());
        View screen = profile.getWindow().getDecorView();
        // The project name is polled for before the full scan, so the scan runs only after it is
        // on screen.
        TestBackend.waitFor(() -> texts(screen).contains("城南道路改造"));
        List<String> shown = texts(screen);
        // Status 0 is expected to show as 正在找业务, and workYear 15 as 15年行业经验.
        for (String expected : new String[]{"正在找业务", "50万以下", "专注市政道路", "张三", "项目经理", "15年行业经验", "城南道路改造", "宏达建设"}) {
            assertTrue(expected + " in " + shown, shown.contains(expected));
        }
        // The area text may carry more after the joined names, so only its start is matched.
        assertTrue(shown.stream().anyMatch(s -> s.startsWith("北京北京市西城区")));

        // The equipment pages sit in the second row of the basic information list: one page per kind.
        ((RecyclerView) profile.mTeamIntroBasicInfoFragment.getView().findViewById(R.id.recyclerview)).scrollToPosition(1);
        // The scan waits for the first kind's name to appear after the list is scrolled to its
        // second row.
        TestBackend.waitFor(() -> texts(screen).contains("设备类1"));
        shown = texts(screen);
        // Each of the five kinds needs both its name and its model number on screen.
        for (int k = 1; k <= 5; k++) {
            assertTrue(shown.contains("设备类" + k));
            assertTrue("page " + k + " in " + shown, shown.contains("M-" + k));
        }

        profile.findViewById(R.id.tv_edit_info).performClick();
        assertEquals(TeamBasicInfoActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutATeamThePageSaysSoAndOffersNoEditing() {
        TestBackend.signIn("16690000002", 2, "apptenant:team:all");
        // No team record is seeded for this user, so the profile's load finds none.
        TeamIntroActivityV2 profile = Robolectric.buildActivity(TeamIntroActivityV2.class).setup().get();
        TestBackend.waitFor(() -> "暂无队伍信息".equals(ShadowToast.getTextOfLatestToast()));
        TestBackend.waitFor(() -> profile.findViewById(R.id.item_top_info_none).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, profile.findViewById(R.id.item_top_info).getVisibility());
        // Without a team, both the top info and the edit action are hidden.
        assertEquals(View.GONE, profile.findViewById(R.id.tv_edit_info).getVisibility());
    }
}
