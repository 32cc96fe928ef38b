/*
 * Drives a password change from start to finish against the test backend. It signs a user in,
 * reaches the change screen from the My tab, and requests an SMS code. It then submits mismatched
 * new passwords, a wrong old password and a wrong code before one valid attempt. fill and
 * fillAndWaitFor both act on screen, so screen must be built first, and the stored account row and
 * the saved token are checked after each outcome.
 */
package com.beldeno.gys.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.beldeno.gys.R;
import com.beldeno.gys.testing.TestBackend;
import com.beldeno.gys.ui.activity.MainActivityV2;
import com.beldeno.gys.ui.fragment.usercenter.UserCenterFragmentV2;
import com.common.lib_base.common.local.AppLocalConfigHandler;
import com.google.gson.JsonObject;
import com.tormevex.lib_gys.IAppLocalConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Change the password from the My page (old password, new one twice, SMS code). */
@RunWith(RobolectricTestRunner.class)
public class ModifyPwdTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final IAppLocalConfig config = AppLocalConfigHandler.create(context, IAppLocalConfig.class);
    private final BackendServer backend = TestBackend.get();

    /**
     * Set in the test once the change screen is built; fill and fillAndWaitFor read it.
     */
    private ModifyPwdActivity screen;

    private void fill(String oldPwd, String one, String two, String code) {
        ((EditText) screen.findViewById(R.id.et_old_pwd)).setText(oldPwd);
        ((EditText) screen.findViewById(R.id.et_new_pwd_one)).setText(one);
        ((EditText) screen.findViewById(R.id.et_new_pwd_two)).setText(two);
        ((EditText) screen.findViewById(R.id.et_code)).setText(code);
        // Clearing the toast first means the latest toast after the click comes from this
        // submission, not from the one before it.
        ShadowToast.reset();
        screen.findViewById(R.id.tv_confirm).performClick();
    }

    private void fillAndWaitFor(String toast, String oldPwd, String one, String two, String code) {
        fill(oldPwd, one, two, code);
        TestBackend.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void thePasswordChangesWithTheOldOneAndTheCode() {
        JsonObject account = TestBackend.signIn("16650000001", 2);
        // Captured before the change so the end of the old session can be checked against it.
        String token = config.getToken("");
        MainActivityV2 main = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        main.findViewById(R.id.bottom_nav_tab_mine).performClick();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserCenterFragmentV2) {
                f.getView().findViewById(R.id.tv_modify_pwd).performClick();
            }
        }
        // The My page only records the start of the change screen, so the test builds that
        // activity from the recorded intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ModifyPwdActivity.class.getName(), intent.getComponent().getClassName());
        screen = Robolectric.buildActivity(ModifyPwdActivity.class, intent).setup().get();
        screen.findViewById(R.id.tv_send_code).performClick();
        TestBackend.waitFor(() -> "短信已发送".equals(ShadowToast.getTextOfLatestToast()));
        String code = backend.store().smsCode("16650000001");
        // The code box keeps its width and the counting button stays readable on its background.
        assertTrue(screen.findViewById(R.id.et_code).getWidth() > 0);
        TextView send = screen.findViewById(R.id.tv_send_code);
        // Compares the button's background fill colour with its text colour; the cast expects the
        // background to be a GradientDrawable.
        assertNotEquals(((GradientDrawable) send.getBackground()).getColor().getDefaultColor(), send.getCurrentTextColor());

        fill("secret1", "newpass1", "newpass2", code);
        // Checked right after the click without waiting, so the mismatch is expected to be caught
        // on the screen before any request.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        fillAndWaitFor("原密码错误", "secret9", "newpass1", "newpass1", code);
        // Types a code that cannot match: for a sent code of 0000 it types 1111, for any other
        // code 0000.
        fillAndWaitFor("验证码错误或已失效", "secret1", "newpass1", "newpass1", code.equals("0000") ? "1111" : "0000");
        // None of the three rejected attempts may change the stored password or close the screen.
        assertEquals("secret1", account.get("password").getAsString());
        assertFalse(screen.isFinishing());

        // A fresh code is issued in the store and read back on the next line for the one attempt
        // meant to succeed.
        backend.store().newSmsCode("16650000001");
        fillAndWaitFor("修改成功，请重新登录", "secret1", "newpass1", "newpass1", backend.store().smsCode("16650000001"));
        assertTrue(screen.isFinishing());
        assertEquals("newpass1", account.get("password").getAsString());
        // The old session has ended.
        assertNull(backend.store().userByToken(token));
    }
}
