/*
 * Seeds audit records for two users, opens the signed-in user's audit list from the My tab, and
 * checks which rows appear, what each shows and in what order. Rows are found by walking the view
 * tree for tv_name views rather than through the list's adapter. The test then clicks every row
 * and expects that only the rejected one starts a detail screen. The detail screen must show the
 * record's current reason and copy the PC address to the clipboard.
 */
package com.beldeno.gys.ui.activity.audit;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.beldeno.gys.R;
import com.beldeno.gys.testing.TestBackend;
import com.beldeno.gys.ui.activity.MainActivityV2;
import com.beldeno.gys.ui.fragment.usercenter.UserCenterFragmentV2;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The audit records of the user's team and company, and one record's detail. */
@RunWith(RobolectricTestRunner.class)
public class AuditTest {

    private final BackendServer backend = TestBackend.get();

    /**
     * Every record gets targetId 1. A null checkTime or failReason is stored as a JSON null by
     * Gson's addProperty. The stored row is returned so a test can change it later.
     */
    private JsonObject audit(JsonObject user, String type, String name, int checkFlag, String checkTime, String failReason) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", user.get("id").getAsLong());
        row.addProperty("type", type);
        row.addProperty("targetId", 1);
        row.addProperty("name", name);
        row.addProperty("checkFlag", checkFlag);
        row.addProperty("checkTime", checkTime);
        row.addProperty("failReason", failReason);
        return backend.store().insert("audit", row);
    }

    /** The rows shown (name, time, status), in screen order. */
    private static List<View> rows(View root) {
        // Depth-first, in child order, so the list comes back top to bottom. Each view with id
        // tv_name adds its parent, so a row is the container that holds that name together with
        // its time and status.
        List<View> rows = new ArrayList<>();
        if (root.getId() == R.id.tv_name) {
            rows.add((View) root.getParent());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                rows.addAll(rows(((ViewGroup) root).getChildAt(i)));
            }
        }
        return rows;
    }

    /**
     * findViewById searches the given view and its descendants. A row or a whole page works, as
     * long as the view found is a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theRecordsAndARejectionsDetail() {
        // other signs in first and user last. The list must show only user's three records, so the
        // fourth record, owned by other, must not appear.
        JsonObject other = TestBackend.signIn("16680000009", 2);
        JsonObject user = TestBackend.signIn("16680000001", 2);
        // checkFlag 1, 0 and 2 are expected to show as passed, pending and rejected respectively.
        // The expected order puts the company record first, then the two team records with the
        // later check time above the earlier one.
        audit(user, "company", "宏达建设", 1, "2024-05-01 09:00:00", null);
        JsonObject rejected = audit(user, "team", "先锋施工队", 2, "2024-05-02 09:00:00", "资质证书不清晰");
        audit(user, "team", "先锋施工队", 0, "2024-05-03 09:00:00", null);
        audit(other, "team", "他人的队伍", 2, "2024-05-04 09:00:00", "他人的原因");

        MainActivityV2 main = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        main.findViewById(R.id.bottom_nav_tab_mine).performClick();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserCenterFragmentV2) {
                f.getView().findViewById(R.id.item_audit).performClick();
            }
        }
        AuditQueryActivity query = Robolectric.buildActivity(AuditQueryActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        View screen = query.getWindow().getDecorView();
        // The list fills only after the backend answers, so this waits for exactly three rows
        // rather than reading at once.
        TestBackend.waitFor(() -> rows(screen).size() == 3);
        List<View> rows = rows(screen);
        // The header's time and status are never filled, so they show nothing.
        assertEquals("", ((TextView) query.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("", ((TextView) query.findViewById(R.id.tv_status)).getText().toString());
        String[][] shown = {
                {"宏达建设-企业信息审核", "2024-05-01 09:00:00", "审核通过"},
                {"先锋施工队-队伍信息审核", "2024-05-03 09:00:00", "待审核详情"},
                {"先锋施工队-队伍信息审核", "2024-05-02 09:00:00", "驳回详情"},
        };
        for (int i = 0; i < 3; i++) {
            assertEquals(shown[i][0], text(rows.get(i), R.id.tv_name));
            assertEquals(shown[i][1], text(rows.get(i), R.id.tv_time));
            assertEquals(shown[i][2], text(rows.get(i), R.id.tv_status));
        }

        // Only a rejection opens its detail.
        rows.get(0).performClick();
        rows.get(1).performClick();
        // A single null check after both clicks shows that neither the passed row nor the pending
        // row started anything.
        assertNull(shadowOf(query).getNextStartedActivity());
        rows.get(2).performClick();
        Intent intent = shadowOf(query).getNextStartedActivity();
        // The detail shows the record as the server has it now.
        rejected.addProperty("failReason", "资质证书不清晰，请重新上传");
        AuditDetailActivity detail = Robolectric.buildActivity(AuditDetailActivity.class, intent).setup().get();
        View page = detail.getWindow().getDecorView();
        TestBackend.waitFor(() -> "资质证书不清晰，请重新上传".equals(text(page, R.id.tv_content)));

        // The copy button puts the pc_url string resource on the clipboard, the same address the
        // login page copies.
        detail.findViewById(R.id.tv_copy_url).performClick();
        Context context = RuntimeEnvironment.getApplication();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().equals(context.getString(R.string.pc_url)));
    }
}
