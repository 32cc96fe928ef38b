/*
 * Drives the login screens against the test backend: password login, the counting of wrong
 * passwords, SMS-code login, and the agreement and privacy links. Accounts are inserted straight
 * into the backend store, and the tests check the toasts, dialogs and started screens the app
 * shows, along with what it saved in local config. loginWithPassword clears the latest toast
 * before each tap. As a result, a wait for a non-null toast sees only the answer to that tap. SMS
 * codes are read from the store, the way a user would read them from a message.
 */
package com.beldeno.gys.ui.activity.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.webkit.WebView;
import android.widget.TextView;

import com.beldeno.gys.R;
import com.beldeno.gys.testing.TestBackend;
import com.beldeno.gys.ui.activity.MainActivityV2;
import com.beldeno.gys.ui.activity.WebViewCommonActivity;
import com.beldeno.gys.ui.activity.login.forgetpwd.ForgetPwdStep1Activity;
import com.common.lib_base.common.local.AppLocalConfigHandler;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tormevex.lib_gys.Constants;
import com.tormevex.lib_gys.IAppLocalConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 2, 3 and 6: password login, SMS-code login, the agreement and privacy pages. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The same typed local settings the app fills at login, read here to check the token, user id,
     * phone, permissions and team fields.
     */
    private final IAppLocalConfig config = AppLocalConfigHandler.create(context, IAppLocalConfig.class);
    private final BackendServer backend = TestBackend.get();

    /**
     * Every account gets the same password and zero wrong-password errors, so each test starts
     * with the full count of tries. With no permissions given, the account stores an empty JSON
     * array.
     */
    private JsonObject account(String phone, int role, String... permissions) {
        JsonObject account = new JsonObject();
        account.addProperty("phone", phone);
        account.addProperty("password", "secret1");
        account.addProperty("role", role);
        account.addProperty("pwdErrors", 0);
        JsonArray granted = new JsonArray();
        for (String p : permissions) {
            granted.add(p);
        }
        account.add("permissions", granted);
        return backend.store().insert("account", account);
    }

    private LoginActivity openLogin(boolean agree) {
        // Set before the activity is built, so LoginActivity is created with the not-first-open
        // flag already set.
        config.setNotFirstOpen(true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        if (agree) {
            login.findViewById(R.id.cb).performClick();
        }
        return login;
    }

    private static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    /** Fills the password page (role: team) and taps login. */
    private static void loginWithPassword(LoginActivity login, String phone, String pwd) {
        // Works on the fragment held by the activity's loginPwdFragment field, so its views must
        // exist when this is called.
        View page = login.loginPwdFragment.getView();
        type(page, R.id.et_phone, phone);
        type(page, R.id.et_pwd, pwd);
        ((Spinner) page.findViewById(R.id.spinner)).setSelection(2);
        // Without this reset, a toast left from an earlier tap would satisfy the callers' waits at
        // once.
        ShadowToast.reset();
        page.findViewById(R.id.tv_login).performClick();
    }

    /**
     * Returns null when nothing was started, and otherwise takes the intent off the queue, so a
     * second call only sees later starts.
     */
    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void passwordLoginStoresTheSessionAndOpensTheMainScreen() {
        // The single permission string comes back later, verbatim, as JSON array text in config.
        JsonObject account = account("16600000001", 2, "apptenant:team:all");
        JsonObject team = new JsonObject();
        team.addProperty("teamName", "先锋施工队");
        team.addProperty("userId", account.get("id").getAsLong());
        // A team with checkFlag 1 and no company row give the saved flags asserted below: team
        // check and show flags of 1, and a company flag of -1.
        team.addProperty("checkFlag", 1);
        backend.store().insert("team", team);

        LoginActivity login = openLogin(true);
        // The PC address is copied.
        login.loginPwdFragment.getView().findViewById(R.id.item_url).performClick();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(context.getString(R.string.pc_url), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        loginWithPassword(login, "16600000001", "secret1");
        TestBackend.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);

        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivityV2.class.getName(), main.getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // Gson compares JsonObjects by their members, so this checks that the saved token resolves
        // to this exact account.
        assertEquals(account, backend.store().userByToken(config.getToken("")));
        assertEquals(account.get("id").getAsLong(), config.getUserId().longValue());
        assertEquals("16600000001", config.getPhone(""));
        assertEquals("[\"apptenant:team:all\"]", config.getPermissions(""));
        assertEquals("先锋施工队", config.getTeamName(""));
        assertEquals(1, config.getTeamCheckFlag());
        assertEquals(1, config.getTeamShowFlag());
        assertEquals(-1, config.getCompanyCheckFlag());
        assertEquals(2, account.get("role").getAsInt());

        MainActivityV2 screen = Robolectric.buildActivity(MainActivityV2.class, main).setup().get();
        assertTrue(screen.findViewById(R.id.bottom_navigation_bar).isShown());
    }

    @Test
    public void wrongPasswordsCountDownToTheResetDialogsAndUnknownPhonesAreRefused() {
        // No agreement tick yet, so the first attempt must be stopped on the device.
        account("16600000002", 1);
        LoginActivity login = openLogin(false);

        // The agreement box comes before anything is sent.
        loginWithPassword(login, "16600000002", "secret1");
        // Asserted without a wait, which shows the agreement toast appears before any backend
        // answer.
        assertEquals("请勾选同意", ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.cb).performClick();

        // Five tries: 4 and 3 left give a toast, 2 left the dialog to the forgotten password.
        for (int i = 0; i < 2; i++) {
            loginWithPassword(login, "16600000002", "wrong-pwd");
            TestBackend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("用户名或密码错误！", ShadowToast.getTextOfLatestToast());
        }
        // The third wrong try: five allowed minus three used leaves 2, which brings the dialog
        // instead of a toast.
        loginWithPassword(login, "16600000002", "wrong-pwd");
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog twoLeft = ShadowDialog.getLatestDialog();
        assertEquals("还剩2次输入密码的机会可使用找回密码", ((TextView) twoLeft.findViewById(R.id.content)).getText().toString());
        twoLeft.findViewById(R.id.right_btn).performClick();
        assertEquals(ForgetPwdStep1Activity.class.getName(), next(login));

        // The fourth wrong try leaves 1 and goes back to the plain wrong-password toast.
        loginWithPassword(login, "16600000002", "wrong-pwd");
        TestBackend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("用户名或密码错误！", ShadowToast.getTextOfLatestToast());

        // The last try, and then even the right password, get the server's "used up" answer.
        for (String pwd : new String[]{"wrong-pwd", "secret1"}) {
            loginWithPassword(login, "16600000002", pwd);
            // Waits for a showing dialog that is not the earlier two-left one, so an old dialog
            // cannot pass the check.
            TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != twoLeft && ShadowDialog.getLatestDialog().isShowing());
            Dialog usedUp = ShadowDialog.getLatestDialog();
            assertEquals("密码5次机会已用完请找回密码", ((TextView) usedUp.findViewById(R.id.content)).getText().toString());
            usedUp.findViewById(R.id.right_btn).performClick();
            assertEquals(ForgetPwdStep1Activity.class.getName(), next(login));
        }
        // Even the correct password on the sixth try saved no token and started nothing beyond the
        // reset screen.
        assertEquals("", config.getToken(""));
        assertNull(next(login));

        // An unknown phone is the server's message.
        loginWithPassword(login, "16609999999", "secret1");
        TestBackend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("该账号不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void smsLoginWithTheCodeTheServerSent() {
        JsonObject account = account("16600000003", 2);
        LoginActivity login = openLogin(true);
        View page = login.loginSmsFragment.getView();
        type(page, R.id.et_phone, "16600000003");
        TextView send = page.findViewById(R.id.tv_send_code);
        send.performClick();
        TestBackend.waitFor(() -> "短信已发送".equals(ShadowToast.getTextOfLatestToast()));
        // After sending, the button turns into a countdown with the resend suffix and stays
        // disabled until it ends.
        assertTrue(send.getText().toString().endsWith("S可重发"));
        assertFalse(send.isEnabled());

        // Uses the code the backend holds for this phone, as a user would copy it from the
        // message.
        type(page, R.id.et_sms_code, backend.store().smsCode("16600000003"));
        page.findViewById(R.id.tv_login).performClick();
        TestBackend.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivityV2.class.getName(), next(login));
        assertEquals(account, backend.store().userByToken(config.getToken("")));
        assertEquals("16600000003", config.getPhone(""));
    }

    @Test
    public void aWrongOrStaleSmsCodeIsRefused() {
        account("16600000004", 2);
        LoginActivity login = openLogin(true);
        View page = login.loginSmsFragment.getView();
        type(page, R.id.et_phone, "16600000004");
        page.findViewById(R.id.tv_send_code).performClick();
        // The code exists only once the send request has reached the backend, so the test waits
        // for it before reading it.
        TestBackend.waitFor(() -> backend.store().smsCode("16600000004") != null);
        String first = backend.store().smsCode("16600000004");

        // Any four-digit code other than the real one will do: if the real code is 0000, 1111 is
        // used, otherwise 0000.
        String wrong = first.equals("0000") ? "1111" : "0000";
        for (String code : new String[]{wrong, "12"}) {
            ShadowToast.reset();
            type(page, R.id.et_sms_code, code);
            page.findViewById(R.id.tv_login).performClick();
            TestBackend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        }
        // Only the last toast is checked: "12" has two digits and fails the four-digit check on
        // the device.
        assertEquals("请输入4位验证码", ShadowToast.getTextOfLatestToast());

        // A newer code makes the first one stale.
        String second;
        // Repeats until the new code differs from the first, so the first code really is stale
        // rather than equal to the current one.
        do {
            backend.store().newSmsCode("16600000004");
            second = backend.store().smsCode("16600000004");
        } while (second.equals(first));
        ShadowToast.reset();
        type(page, R.id.et_sms_code, first);
        page.findViewById(R.id.tv_login).performClick();
        TestBackend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("验证码错误或已失效", ShadowToast.getTextOfLatestToast());
        assertNull(next(login));
        assertEquals("", config.getToken(""));
    }

    @Test
    public void theAgreementAndPrivacyLinksOpenTheirPages() {
        LoginActivity login = openLogin(false);
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Login links are checked against the library's URL constants and register links against
        // the app's own, so each screen is checked against its own source.
        Object[][] links = {
                {login, R.id.tv_service, Constants.Url.SERVICE_URL},
                {login, R.id.tv_privacy, Constants.Url.PRIVACY_URL},
                {register, R.id.tv_service, com.beldeno.gys.common.Constants.Url.SERVICE_URL},
                {register, R.id.tv_privacy, com.beldeno.gys.common.Constants.Url.PRIVACY_URL},
        };
        for (Object[] link : links) {
            Activity screen = (Activity) link[0];
            screen.findViewById((Integer) link[1]).performClick();
            Intent intent = shadowOf(screen).getNextStartedActivity();
            assertEquals(WebViewCommonActivity.class.getName(), intent.getComponent().getClassName());
            WebViewCommonActivity page = Robolectric.buildActivity(WebViewCommonActivity.class, intent).setup().get();
            // Every link opens the same web screen with the same title; only the loaded URL tells
            // the two pages apart.
            assertEquals("详情", ((TextView) page.findViewById(R.id.tv_title_center)).getText().toString());
            assertEquals(link[2], shadowOf((WebView) page.findViewById(R.id.wv_webview_common)).getLastLoadedUrl());
        }
    }
}
