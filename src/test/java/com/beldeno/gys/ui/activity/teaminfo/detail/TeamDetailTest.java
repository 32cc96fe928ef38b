/*
 * Covers TeamDetailActivityV2 as seen by a signed-in company user. A seeded team is opened by id,
 * and its basic info, equipment, member and project tabs are read through visible texts. Following
 * is toggled and checked against focus records in the backend. The chat button is checked through
 * the backend's chat record and the activity TUICore started. The open helper waits for the team
 * name before returning, and texts gathers only views that are shown, so hidden tabs do not leak
 * into the checks.
 */
package com.beldeno.gys.ui.activity.teaminfo.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldeno.gys.R;
import com.beldeno.gys.testing.TestBackend;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.bean.WorkerBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A company looks at a team, follows and unfollows it, and starts a chat. */
@RunWith(RobolectricTestRunner.class)
public class TeamDetailTest {

    /**
     * One backend per test instance, used to seed accounts and teams and to read follow and chat
     * records.
     */
    private final BackendServer backend = TestBackend.get();

    /**
     * Appends the text of each shown TextView under view, depth first, and returns the same list
     * it was given.
     */
    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView && view.isShown()) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    private static TeamDetailActivityV2 open(long teamId) {
        // As the team lists start it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeamDetailActivityV2.class).putExtra("ID", (int) teamId);
        TeamDetailActivityV2 detail = Robolectric.buildActivity(TeamDetailActivityV2.class, intent).setup().get();
        // A non-empty team name marks that the detail data has arrived.
        TestBackend.waitFor(() -> ((TextView) detail.findViewById(R.id.tv_team_name)).getText().length() > 0);
        return detail;
    }

    private static void select(TeamDetailActivityV2 detail, int tab) {
        ((TabLayout) detail.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        // The wait uses a condition that is always true, and the tab's texts are read only after
        // it returns.
        TestBackend.waitFor(() -> true);
    }

    private List<JsonObject> follows(JsonObject user) {
        // Follow records are matched on userId alone, so every focus record of this user counts.
        return backend.store().where("focus", f -> f.get("userId").getAsLong() == user.get("id").getAsLong());
    }

    @Test
    public void aCompanySeesTheTeamFollowsItAndStartsAChat() {
        // The viewing company signs in with role 1 and the project permission.
        JsonObject me = TestBackend.signIn("13900000021", 1, "apptenant:project:all");
        // The owner is a separate role 2 account, and its id later becomes the chat target.
        JsonObject owner = backend.store().insert("account", JsonParser.parseString("{phone:'13900000022', role:2}").getAsJsonObject());
        JsonObject team = JsonParser.parseString("{teamName:'钢筋一队', personNum:12, jobYear:5, status:1, checkFlag:1,"
                + " categorys:[{categoryId:103,categoryName:'钢筋工'}],"
                + " jobAreas:[{provinceId:440000,provinceName:'广东省',cityId:440100,cityName:'广州市',areaId:440106,areaName:'天河区'}],"
                + " teamEquipments:[{categoryName:'设备',children:["
                + "  {categoryId:119,categoryName:'起重设备',children:[{categoryId:120,categoryName:'塔吊',modelNo:'QTZ80',useYear:3,amount:2}]},"
                + "  {categoryId:122,categoryName:'土方设备',children:[{categoryId:123,categoryName:'挖掘机',modelNo:'PC200',useYear:1,amount:1}]}]}],"
                + " persons:[{id:1,personName:'张建国',position:'队长',gender:1,age:45,degreeStr:'大专',workYear:20,personDesc:'带队二十年'}],"
                + " teamProjects:[{projectName:'滨江花园二期',companyName:'建工集团',startTime:'2020-03',endTime:'2021-06',projectDesc:'住宅钢筋工程'}]}")
                .getAsJsonObject();
        team.addProperty("userId", owner.get("id").getAsLong());
        // insert returns the stored record, and its id is what the detail screen is opened with.
        long teamId = backend.store().insert("team", team).get("id").getAsLong();

        TeamDetailActivityV2 detail = open(teamId);
        assertEquals("钢筋工 | 12人 | 5年施工经验", ((TextView) detail.findViewById(R.id.tv_team_tag)).getText().toString());
        List<String> basic = texts(detail.getWindow().getDecorView(), new ArrayList<>());
        // Passes only if both the availability text and the joined area, with its trailing space,
        // are shown.
        assertTrue(basic.toString(), basic.contains("30天后空档期") && basic.contains("广东省广州市天河区 "));
        assertTrue(!basic.contains("暂未完善基础信息，点击编辑资料"));
        // Further down the basic info: one equipment page per category, the first listing its machines.
        RecyclerView basicInfo = detail.mTeamDetailBasicInfoFragment.getView().findViewById(R.id.recyclerview);
        // The equipment pages sit in the list's second row, which is brought into view before its
        // texts are read.
        basicInfo.scrollToPosition(1);
        TestBackend.waitFor(() -> true);
        List<String> equipment = texts(detail.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(equipment.toString(), equipment.contains("起重设备") && equipment.contains("土方设备") && equipment.contains("塔吊"));

        // Tab 1 holds the members and tab 2 the projects.
        select(detail, 1);
        List<String> members = texts(detail.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(members.toString(), members.contains("张建国") && members.contains("带队二十年"));
        select(detail, 2);
        assertTrue(texts(detail.getWindow().getDecorView(), new ArrayList<>()).contains("滨江花园二期"));

        // Follow: the button turns, the stand-in keeps the follow, and a new visit shows it.
        TextView attention = detail.findViewById(R.id.tv_attention);
        assertEquals("关注", attention.getText().toString());
        attention.performClick();
        // The label is polled until it changes, and only then is the focus record counted.
        TestBackend.waitFor(() -> attention.getText().toString().equals("已关注"));
        assertEquals(1, follows(me).size());
        JsonObject focus = follows(me).get(0);
        assertEquals("team", focus.get("type").getAsString());
        // The follow is a single focus record of type team whose targetId is this team.
        assertEquals(teamId, focus.get("targetId").getAsLong());
        // A second screen opened for the same team must show the follow as well.
        TeamDetailActivityV2 again = open(teamId);
        TextView attentionAgain = again.findViewById(R.id.tv_attention);
        assertEquals("已关注", attentionAgain.getText().toString());
        attentionAgain.performClick();
        TestBackend.waitFor(() -> attentionAgain.getText().toString().equals("关注"));
        // Unfollowing removes the record.
        assertTrue(follows(me).isEmpty());

        // Chat: the stand-in records it, and the IM opens the conversation with the team's owner.
        TUICore.clearStartedActivities();
        // Started activities were cleared just before, so the chat opened here is the first entry.
        // The basic tab is selected before the chat button is clicked.
        select(again, 0);
        again.findViewById(R.id.item_bottom_chat).performClick();
        TestBackend.waitFor(() -> !TUICore.startedActivities().isEmpty());
        // Exactly one chat record exists from this user, of type team, for this team.
        assertEquals(1, backend.store().where("chat", c -> c.get("userId").getAsLong() == me.get("id").getAsLong()
                && c.get("type").getAsString().equals("team") && c.get("targetId").getAsLong() == teamId).size());
        TUICore.StartedActivity chat = TUICore.startedActivities().get(0);
        assertEquals("TUIC2CChatActivity", chat.getName());
        Bundle bundle = chat.getBundle();
        // The chat goes to the owner's account id, not the team id, and carries the team name in
        // the WorkerBean.
        assertEquals(owner.get("id").getAsString(), bundle.getString("chatId"));
        assertEquals("钢筋一队", ((WorkerBean) bundle.getSerializable("workerBean")).getName());
    }

    @Test
    public void anUnknownTeamShowsItsPlaceholder() {
        TestBackend.signIn("13900000023", 1);
        // No team with id 999999 exists in the backend.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeamDetailActivityV2.class).putExtra("ID", 999999);
        TeamDetailActivityV2 detail = Robolectric.buildActivity(TeamDetailActivityV2.class, intent).setup().get();
        // The placeholder becomes visible while the top info stays hidden.
        TestBackend.waitFor(() -> detail.findViewById(R.id.item_top_info_none).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.findViewById(R.id.item_top_info).getVisibility());
    }
}
