/*
 * Covers registration through RegisterActivity against the test backend. fill builds a fresh
 * register screen and takes it up to the point of submitting: phone, the cb click, an SMS code
 * read back from the store, both passwords and a spinner position. account looks up the stored row
 * by phone. One test reaches the screen from login, registers, and checks the stored account,
 * saved token, phone, company flag and the start of the main screen. The other walks through three
 * rejected submissions and checks that nothing was created.
 */
package com.beldeno.gys.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import com.beldeno.gys.R;
import com.beldeno.gys.testing.TestBackend;
import com.beldeno.gys.ui.activity.MainActivityV2;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register with phone, SMS code, password twice and role; then logged in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final IAppLocalConfig config = AppLocalConfigHandler.create(context, IAppLocalConfig.class);
    private final BackendServer backend = TestBackend.get();

    private RegisterActivity fill(String phone, String pwdOne, String pwdTwo, int role) {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.et_phone)).setText(phone);
        register.findViewById(R.id.cb).performClick();
        register.findViewById(R.id.tv_send_code).performClick();
        TestBackend.waitFor(() -> "短信已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) register.findViewById(R.id.et_sms_code)).setText(backend.store().smsCode(phone));
        ((EditText) register.findViewById(R.id.et_pwd_one)).setText(pwdOne);
        ((EditText) register.findViewById(R.id.et_pwd_two)).setText(pwdTwo);
        ((Spinner) register.findViewById(R.id.spinner)).setSelection(role);
        // Cleared so the only toast a later submit can leave is its own, not the sent-code toast.
        ShadowToast.reset();
        return register;
    }

    private JsonObject account(String phone) {
        // Yields null when no account row has this phone, which the failing test asserts.
        return backend.store().first("account", a -> a.get("phone").getAsString().equals(phone));
    }

    @Test
    public void registeringMakesTheAccountLogsInAndOpensTheMainScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_register).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), intent.getComponent().getClassName());

        RegisterActivity register = fill("16610000001", "abc123", "abc123", 1);
        assertTrue(register.findViewById(R.id.et_sms_code).getWidth() > 0);
        register.findViewById(R.id.tv_complete).performClick();
        // peekNextStartedActivity waits without consuming the intent, so the next line can still
        // take it with getNextStartedActivity.
        TestBackend.waitFor(() -> shadowOf(register).peekNextStartedActivity() != null);

        assertEquals(MainActivityV2.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        JsonObject account = account("16610000001");
        assertEquals("abc123", account.get("password").getAsString());
        assertEquals(1, account.get("role").getAsInt());
        // The token saved on the device must resolve to the new account, so registering has also
        // logged the user in.
        assertEquals(account, backend.store().userByToken(config.getToken("")));
        assertEquals("16610000001", config.getPhone(""));
        // The config must hold -1 for the company check flag of a user who has just registered.
        assertEquals(-1, config.getCompanyCheckFlag());
    }

    @Test
    public void differentPasswordsAWrongCodeAndNoRoleMakeNoAccount() {
        RegisterActivity register = fill("16610000002", "abc123", "abc124", 2);
        register.findViewById(R.id.tv_complete).performClick();
        // Read at once after the click, so the password check runs on the screen before any
        // request.
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());

        ((EditText) register.findViewById(R.id.et_pwd_two)).setText("abc123");
        ((Spinner) register.findViewById(R.id.spinner)).setSelection(0);
        // Runs pending main-thread work so the spinner's new position takes effect before the next
        // click.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowToast.reset();
        register.findViewById(R.id.tv_complete).performClick();
        TestBackend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // Spinner position 0 counts as no role chosen.
        assertEquals("请选择注册身份", ShadowToast.getTextOfLatestToast());

        // The real code is read only to type a different one: 1111 if it is 0000, otherwise 0000.
        String code = backend.store().smsCode("16610000002");
        ((EditText) register.findViewById(R.id.et_sms_code)).setText(code.equals("0000") ? "1111" : "0000");
        ((Spinner) register.findViewById(R.id.spinner)).setSelection(2);
        ShadowToast.reset();
        register.findViewById(R.id.tv_complete).performClick();
        TestBackend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("验证码错误或已失效", ShadowToast.getTextOfLatestToast());

        // After three rejected submits, no account has the phone and no screen was started.
        assertNull(account("16610000002"));
        assertNull(shadowOf(register).getNextStartedActivity());
    }
}
