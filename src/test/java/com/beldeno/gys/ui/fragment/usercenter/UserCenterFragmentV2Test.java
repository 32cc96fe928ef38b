/*
 * Drives the My tab of MainActivityV2 against the test backend. Each test signs in with a set of
 * permission strings, inserts team and company rows straight into the store, and reads the page
 * only after the user-centre answer has arrived. The tests check that the page shows the account
 * data and audit states, and that changes to availability and service areas are written onto the
 * team row and shown again on the next visit. They check that missing permissions block items with
 * toasts and start no activity. They also check that changing the phone needs the SMS code just
 * issued and ends at the login screen.
 */
package com.beldeno.gys.ui.fragment.usercenter;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.beldeno.gys.R;
import com.beldeno.gys.testing.TestBackend;
import com.beldeno.gys.ui.activity.MainActivityV2;
import com.beldeno.gys.ui.activity.area.CityAreaSelectActivity;
import com.beldeno.gys.ui.activity.login.LoginActivity;
import com.beldeno.gys.ui.activity.project.manage.ProjectInformationManageActivity;
import com.beldeno.gys.ui.activity.teaminfo.basicinfo.TeamBasicInfoActivity;
import com.beldeno.gys.ui.activity.teaminfo.basicinfo.TeamIntroActivityV2;
import com.beldeno.gys.ui.fragment.login.LoginPwdFragment;
import com.google.gson.JsonObject;
import com.tormevex.feature_company.ui.activity.companyinfo.v2.CompanyBasicInfoEditActivityV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The My page: account data, audit states, permissions, team status and areas, phone change. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterFragmentV2Test {

    private final Application app = RuntimeEnvironment.getApplication();
    private final BackendServer backend = TestBackend.get();


    /**
     * Inserts a row owned by the given account, with a name and a checkFlag. Here a checkFlag of 1
     * shows as "审核通过" and 2 as "审核驳回". The caller keeps the returned object and reads it later to
     * see what the server wrote.
     */
    private JsonObject row(String table, JsonObject owner, String nameKey, String name, int checkFlag) {
        JsonObject row = new JsonObject();
        row.addProperty(nameKey, name);
        row.addProperty("userId", owner.get("id").getAsLong());
        row.addProperty("checkFlag", checkFlag);
        return backend.store().insert(table, row);
    }

    /**
     * Set by each openMyPage call; next(main) reads the activities started from the latest screen.
     */
    private MainActivityV2 main;

    /** Opens the main screen on the My tab and waits for the user centre's answer. */
    private View openMyPage() {
        // A new activity is built on every call, so a second visit reloads everything from the
        // server instead of reusing the earlier view.
        main = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        main.findViewById(R.id.bottom_nav_tab_mine).performClick();
        UserCenterFragmentV2 page = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserCenterFragmentV2) {
                page = (UserCenterFragmentV2) f;
            }
        }
        UserCenterFragmentV2 shown = page;
        // A non-null resultBean marks that the user-centre answer has been received; the views are
        // read only after that.
        TestBackend.waitFor(() -> shown.resultBean != null);
        return page.getView();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * Consumes the next started intent and returns its class name, or null when nothing was
     * started.
     */
    private String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void theAccountDataShowAndTheTeamStatusAndAreasChangeOnTheServer() {
        // The team:all and company:all permissions let the spinner and the area picker write to
        // the server.
        JsonObject account = TestBackend.signIn("16640000001", 2, "apptenant:team:all", "apptenant:company:all");
        JsonObject team = row("team", account, "teamName", "先锋施工队", 1);
        row("company", account, "companyName", "宏达建设", 2);

        View page = openMyPage();
        assertEquals("16640000001", text(page, R.id.tv_phone));
        assertEquals("先锋施工队", text(page, R.id.tv_team_name));
        assertEquals("审核通过", text(page, R.id.tv_team_info_status));
        assertEquals("宏达建设", text(page, R.id.tv_company_name));
        assertEquals("审核驳回", text(page, R.id.tv_company_info_status));
        assertEquals(View.GONE, page.findViewById(R.id.item_company_business).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.item_team_business).getVisibility());

        // Availability: "30天后空档期" is status 1.
        Spinner spinner = page.findViewById(R.id.spinner);
        spinner.setSelection(2);
        // Polls the stored team row until the server has written the new status.
        TestBackend.waitFor(() -> team.has("status") && team.get("status").getAsInt() == 1);

        // Service areas through the area picker.
        page.findViewById(R.id.tv_area_notice).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(CityAreaSelectActivity.class.getName(), pick.getComponent().getClassName());
        // The picker is built from the captured intent. Row 2 is picked and confirmed, and its
        // result is handed back to main as if the picker had returned. That result makes the page
        // upload jobAreas.
        CityAreaSelectActivity picker = Robolectric.buildActivity(CityAreaSelectActivity.class, pick).setup().get();
        RecyclerView areas = picker.findViewById(R.id.rv_area);
        TestBackend.waitFor(() -> areas.getAdapter() != null && areas.findViewHolderForAdapterPosition(2) != null);
        areas.findViewHolderForAdapterPosition(2).itemView.performClick();
        picker.findViewById(R.id.tv_complete).performClick();
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        TestBackend.waitFor(() -> team.has("jobAreas"));
        JsonObject area = team.getAsJsonArray("jobAreas").get(0).getAsJsonObject();
        assertEquals("北京", area.get("provinceName").getAsString());
        assertEquals("西城区", area.get("areaName").getAsString());
        assertEquals(110102, area.get("areaId").getAsInt());

        // Shown from the server on the next visit.
        View again = openMyPage();
        // The stored status 1 maps back to spinner position 2.
        assertEquals(2, ((Spinner) again.findViewById(R.id.spinner)).getSelectedItemPosition());
        assertEquals("30天后空档期", text(again, R.id.tv_team_status));
        java.util.ArrayList<View> labels = new java.util.ArrayList<>();
        again.findViewsWithText(labels, "接单区域", View.FIND_VIEWS_WITH_TEXT);
        // Once areas exist, the "接单区域" label is shown and the prompt to pick areas is hidden.
        assertTrue(labels.stream().anyMatch(View::isShown));
        assertTrue(text(again, R.id.tv_area).startsWith("北京北京市西城区"));
        assertEquals(View.GONE, again.findViewById(R.id.tv_area_notice).getVisibility());
    }

    @Test
    public void theItemsFollowThePermissionsAndTheTeamState() {
        // With only query permissions, the spinner and area changes are refused with a toast, and
        // the company item is refused too.
        JsonObject account = TestBackend.signIn("16640000002", 2, "apptenant:team:query", "apptenant:project:query");
        JsonObject team = row("team", account, "teamName", "先锋施工队", 1);
        View page = openMyPage();

        // Clears earlier toasts so that an old message cannot satisfy the wait below.
        ShadowToast.reset();
        ((Spinner) page.findViewById(R.id.spinner)).setSelection(3);
        TestBackend.waitFor(() -> "请联系管理员开通队伍权限".equals(ShadowToast.getTextOfLatestToast()));
        page.findViewById(R.id.tv_area_notice).performClick();
        assertEquals("请联系管理员开通队伍权限", ShadowToast.getTextOfLatestToast());
        page.findViewById(R.id.item_company_info).performClick();
        assertEquals("请联系管理员开通企业权限", ShadowToast.getTextOfLatestToast());
        assertNull(next(main));
        // Neither refused change reached the store.
        assertTrue(!team.has("status") && !team.has("jobAreas"));

        page.findViewById(R.id.item_team_info).performClick();
        // The team query permission is enough to open the team introduction, and the project query
        // permission is enough to open project management.
        assertEquals(TeamIntroActivityV2.class.getName(), next(main));
        page.findViewById(R.id.item_project_published).performClick();
        assertEquals(ProjectInformationManageActivity.class.getName(), next(main));

        // Without a team yet, the team item leads to filling in its basic information.
        TestBackend.signIn("16640000003", 1, "apptenant:team:query", "apptenant:company:all");
        page = openMyPage();
        assertEquals("未完善信息", text(page, R.id.tv_team_name));
        page.findViewById(R.id.item_team_info).performClick();
        assertEquals(TeamBasicInfoActivity.class.getName(), next(main));
        page.findViewById(R.id.item_project_unpublished).performClick();
        assertEquals("请联系管理员开通项目权限", ShadowToast.getTextOfLatestToast());
        page.findViewById(R.id.item_company_info).performClick();
        // This start is looked for on the application rather than on main, and it is polled
        // because it comes after an answer from the backend.
        TestBackend.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(CompanyBasicInfoEditActivityV2.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changingThePhoneNeedsItsCodeAndLogsInAgainWithTheNewPhone() {
        JsonObject account = TestBackend.signIn("16640000004", 2);
        View page = openMyPage();
        page.findViewById(R.id.item_account).performClick();
        // The latest dialog is the one the account item just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_phone)).setText("16640000005");
        dialog.findViewById(R.id.tv_send_code).performClick();
        TestBackend.waitFor(() -> "短信发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // Reads from the store the code that was issued for the new number.
        String code = backend.store().smsCode("16640000005");

        ((EditText) dialog.findViewById(R.id.et_sms_code)).setText(code.equals("0000") ? "1111" : "0000");
        dialog.findViewById(R.id.right_btn).performClick();
        TestBackend.waitFor(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        // The rejected code leaves the stored phone unchanged.
        assertEquals("16640000004", account.get("phone").getAsString());

        // A fresh code is issued, and the second attempt uses it.
        backend.store().newSmsCode("16640000005");
        page.findViewById(R.id.item_account).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        ((EditText) again.findViewById(R.id.et_phone)).setText("16640000005");
        ((EditText) again.findViewById(R.id.et_sms_code)).setText(backend.store().smsCode("16640000005"));
        again.findViewById(R.id.right_btn).performClick();
        // Success is signalled by an activity start: the page moves to the login screen after the
        // toast.
        TestBackend.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("修改手机号成功，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), next(main));
        assertEquals("16640000005", account.get("phone").getAsString());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.cb).performClick();
        View form = null;
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (f instanceof LoginPwdFragment) {
                form = f.getView();
            }
        }
        ((EditText) form.findViewById(R.id.et_phone)).setText("16640000005");
        ((EditText) form.findViewById(R.id.et_pwd)).setText("secret1");
        // The password login with the new number has to reach the main screen, which shows that
        // the changed phone is the one used to sign in.
        form.findViewById(R.id.tv_login).performClick();
        TestBackend.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivityV2.class.getName(), next(login));
    }
}
