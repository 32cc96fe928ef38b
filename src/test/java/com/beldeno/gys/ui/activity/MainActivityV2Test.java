/*
 * Checks the main screen's four tabs and the centre publish button. open() signs in a new company
 * account and can add a company row with the given check and show flags. It copies those flags
 * into local config as login does, then starts MainActivityV2 and waits for its requests to be
 * answered. publish() taps the centre button and reports which activity it started, or null. A
 * null result leaves the toast or dialog to show why.
 */
package com.beldeno.gys.ui.activity;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.beldeno.gys.R;
import com.beldeno.gys.testing.TestBackend;
import com.beldeno.gys.ui.activity.project.infomodify.ProjectInfoInsertModifyActivity;
import com.common.lib_base.common.local.AppLocalConfigHandler;
import com.google.gson.JsonObject;
import com.tormevex.feature_company.ui.activity.companyinfo.v2.CompanyBasicInfoEditActivityV2;
import com.tormevex.lib_gys.IAppLocalConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's four tabs and the centre publish button with its gates. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityV2Test {

    private final Application app = RuntimeEnvironment.getApplication();
    private final IAppLocalConfig config = AppLocalConfigHandler.create(app, IAppLocalConfig.class);

    /**
     * This counter is static, so every open() across both tests gets a phone number not used
     * before in this JVM.
     */
    private static int phones = 0;


    /**
     * Signs in a company account whose company (if any) has these flags on the stand-in, and
     * stores the flags as login does.
     */
    private MainActivityV2 open(int companyCheckFlag, int companyShowFlag, String... permissions) {
        // The first call gives "16630001000", the next "16630001001", and so on.
        JsonObject account = TestBackend.signIn("1663000" + (1000 + phones++), 1, permissions);
        // -1 means no company row at all, but -1 is still written to config below.
        if (companyCheckFlag != -1) {
            JsonObject company = new JsonObject();
            company.addProperty("companyName", "宏达建设");
            company.addProperty("userId", account.get("id").getAsLong());
            company.addProperty("checkFlag", companyCheckFlag);
            company.addProperty("showFlag", companyShowFlag);
            TestBackend.get().store().insert("company", company);
        }
        // The screen reads these flags from local config, not from the backend row.
        config.setCompanyCheckFlag(companyCheckFlag);
        config.setCompanyShowFlag(companyShowFlag);
        MainActivityV2 main = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        TestBackend.waitFor(() -> true);
        return main;
    }

    private static String publish(MainActivityV2 main) {
        // Clearing toasts first makes the latest toast come from this tap.
        ShadowToast.reset();
        main.findViewById(R.id.bottom_nav_center).performClick();
        // This takes the started intent off the queue, so each publish() sees only its own start.
        Intent intent = shadowOf(main).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void theTabsSwitchAndAnAuditedCompanyPublishes() {
        MainActivityV2 main = open(1, 0, "apptenant:project:all");
        int[] tabs = {R.id.bottom_nav_tab_project, R.id.bottom_nav_tab_team, R.id.bottom_nav_tab_message, R.id.bottom_nav_tab_mine};
        Fragment[] pages = {main.mProjectFragment, main.mLookTeamFragment, main.mMessageFragment, main.mUserCenterFragment};
        // Going 3, 1, 2, 0 means each tap moves away from the tab shown before, ending back on the
        // first.
        for (int i : new int[]{3, 1, 2, 0}) {
            main.findViewById(tabs[i]).performClick();
            TestBackend.waitFor(() -> true);
            for (int p = 0; p < pages.length; p++) {
                // Exactly one page is visible and one tab selected, and both match the tab just
                // tapped.
                assertEquals(p == i, pages[p].isVisible());
                assertEquals(p == i, main.findViewById(tabs[p]).isSelected());
            }
        }
        // With checkFlag 1 and the project:all permission, the button opens the project editor.
        assertEquals(ProjectInfoInsertModifyActivity.class.getName(), publish(main));
    }

    @Test
    public void thePublishButtonFollowsThePermissionAndTheCompanyFlags() {
        // Without the project permission: only a message.
        assertNull(publish(open(1, 1, "apptenant:project:query")));
        // project:query is not enough. Only a toast appears and nothing starts.
        assertEquals("请联系管理员开通项目权限", ShadowToast.getTextOfLatestToast());

        // Not shown yet and waiting, rejected or in audit: a message.
        for (int checkFlag : new int[]{0, 2, 3}) {
            // With showFlag 0, each of checkFlag 0, 2 and 3 is refused with the same toast.
            assertNull(publish(open(checkFlag, 0, "apptenant:project:all")));
            assertEquals("信息审核未通过前，不可进入哦！", ShadowToast.getTextOfLatestToast());
        }

        // Shown (an audited version exists) while a change is in audit: the editor.
        assertEquals(ProjectInfoInsertModifyActivity.class.getName(), publish(open(3, 1, "apptenant:project:all")));

        // No company information yet: a dialog that leads to the company editor.
        MainActivityV2 main = open(-1, 0, "apptenant:project:all");
        // With no company row, the tap shows a dialog instead of starting anything.
        assertNull(publish(main));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("请先完善企业基础信息！", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        // The left button only closes the dialog.
        dialog.findViewById(R.id.left_btn).performClick();
        assertFalse(dialog.isShowing());
        // Tapping again brings the dialog back, and its right button leads on.
        main.findViewById(R.id.bottom_nav_center).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.right_btn).performClick();
        // The editor is started through the application context, not the activity, and may start
        // only after the looper runs, hence the wait on the application's queue.
        TestBackend.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent editor = shadowOf(app).getNextStartedActivity();
        assertEquals(CompanyBasicInfoEditActivityV2.class.getName(), editor.getComponent().getClassName());
    }
}
