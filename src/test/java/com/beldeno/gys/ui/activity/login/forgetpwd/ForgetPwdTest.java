/*
 * Walks through a forgotten-password reset across three screens and proves it by logging in. A
 * stored account is seeded directly, and the login screen opens step one. Step two takes an SMS
 * code, first a wrong one and then the real one from the store, and step three takes the new
 * password twice. next consumes and checks each started intent so the following screen can be
 * built from it. clickAndWaitForToast and login clear the latest toast before acting, so the toast
 * they read belongs to their own click.
 */
package com.beldeno.gys.ui.activity.login.forgetpwd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.beldeno.gys.R;
import com.beldeno.gys.testing.TestBackend;
import com.beldeno.gys.ui.activity.MainActivityV2;
import com.beldeno.gys.ui.activity.login.LoginActivity;
import com.beldeno.gys.ui.fragment.login.LoginPwdFragment;
import com.common.lib_base.common.local.AppLocalConfigHandler;
import com.google.gson.JsonArray;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reset a forgotten password in three steps, then log in with it. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final IAppLocalConfig config = AppLocalConfigHandler.create(context, IAppLocalConfig.class);
    private final BackendServer backend = TestBackend.get();

    /**
     * Takes the recorded intent off the activity, so a second call for the same activity sees the
     * next one; fails if the started screen is not the expected class.
     */
    private static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private void clickAndWaitForToast(Activity screen, int id) {
        ShadowToast.reset();
        screen.findViewById(id).performClick();
        // Waits for any toast, which works only because the toast was cleared just before the
        // click.
        TestBackend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    /** Logs in on the password page; returns the toast. */
    private String login(String phone, String pwd) {
        // A new login screen for each call, so both attempts at the end start from the same state.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.cb).performClick();
        // Set from the LoginPwdFragment among the attached fragments; the lines below need it to
        // be found.
        View page = null;
        for (androidx.fragment.app.Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (f instanceof LoginPwdFragment) {
                page = f.getView();
            }
        }
        ((EditText) page.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) page.findViewById(R.id.et_pwd)).setText(pwd);
        ((Spinner) page.findViewById(R.id.spinner)).setSelection(2);
        ShadowToast.reset();
        page.findViewById(R.id.tv_login).performClick();
        TestBackend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // Only a successful login goes on to the main screen, whose start is awaited and checked;
        // a failed login returns its toast as is.
        if ("登录成功".equals(ShadowToast.getTextOfLatestToast())) {
            TestBackend.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
            next(login, MainActivityV2.class);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void theNewPasswordLogsInAndTheOldOneNoLonger() {
        // Seeded straight into the store rather than signed in, with a role, a pwdErrors count of
        // 5 and an empty permission list.
        JsonObject account = new JsonObject();
        account.addProperty("phone", "16620000001");
        account.addProperty("password", "old-pwd");
        account.addProperty("role", 2);
        account.addProperty("pwdErrors", 5);
        account.add("permissions", new JsonArray());
        backend.store().insert("account", account);
        // The saved phone is what step one shows prefilled, as checked below.
        config.setPhone("16620000001");

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_forget).performClick();
        ForgetPwdStep1Activity step1 = Robolectric.buildActivity(ForgetPwdStep1Activity.class, next(login, ForgetPwdStep1Activity.class)).setup().get();
        assertEquals("16620000001", ((EditText) step1.findViewById(R.id.et_phone)).getText().toString());
        step1.findViewById(R.id.tv_next).performClick();

        ForgetPwdStep2Activity step2 = Robolectric.buildActivity(ForgetPwdStep2Activity.class, next(step1, ForgetPwdStep2Activity.class)).setup().get();
        clickAndWaitForToast(step2, R.id.tv_send_code);
        assertEquals("短信已发送", ShadowToast.getTextOfLatestToast());
        // The real code is kept for later; first a different one is typed, 1111 if the code is
        // 0000, otherwise 0000.
        String code = backend.store().smsCode("16620000001");
        assertTrue(step2.findViewById(R.id.et_sms_code).getWidth() > 0);
        ((EditText) step2.findViewById(R.id.et_sms_code)).setText(code.equals("0000") ? "1111" : "0000");
        clickAndWaitForToast(step2, R.id.tv_next);
        assertEquals("验证码错误或已失效", ShadowToast.getTextOfLatestToast());
        // The wrong code must leave step two open with nothing started.
        assertNull(shadowOf(step2).getNextStartedActivity());
        ((EditText) step2.findViewById(R.id.et_sms_code)).setText(code);
        step2.findViewById(R.id.tv_next).performClick();
        // Peeks so the intent is left for next to consume and check.
        TestBackend.waitFor(() -> shadowOf(step2).peekNextStartedActivity() != null);

        ForgetPwdStep3Activity step3 = Robolectric.buildActivity(ForgetPwdStep3Activity.class, next(step2, ForgetPwdStep3Activity.class)).setup().get();
        ((EditText) step3.findViewById(R.id.et_pwd_one)).setText("new-pwd1");
        ((EditText) step3.findViewById(R.id.et_pwd_two)).setText("new-pwd2");
        step3.findViewById(R.id.tv_complete).performClick();
        // Asserted without a wait, so the mismatch is caught on the screen before any request.
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        ((EditText) step3.findViewById(R.id.et_pwd_two)).setText("new-pwd1");
        clickAndWaitForToast(step3, R.id.tv_complete);
        assertEquals("重置密码成功", ShadowToast.getTextOfLatestToast());
        // A successful reset returns to the login screen.
        next(step3, LoginActivity.class);

        // The old password must now fail and the new one must log in; login returns the toast from
        // each attempt.
        assertEquals("用户名或密码错误！", login("16620000001", "old-pwd"));
        assertEquals("登录成功", login("16620000001", "new-pwd1"));
    }
}
