/*
 * Checks the two ways out of the About screen, logging out and deleting the account, against the
 * test backend. openAbout signs a user in, taps the My tab and then the About row, and builds
 * AboutMeActivity from the intent that tap started. Each test then acts on the About screen and
 * uses next to wait for the login screen. Both tests check that the saved token becomes an empty
 * string and that the backend no longer resolves the old token to a user.
 */
package com.beldeno.gys.ui.activity.about;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.beldeno.gys.R;
import com.beldeno.gys.testing.TestBackend;
import com.beldeno.gys.ui.activity.MainActivityV2;
import com.beldeno.gys.ui.activity.WebViewCommonActivity;
import com.beldeno.gys.ui.activity.login.LoginActivity;
import com.beldeno.gys.ui.fragment.login.LoginPwdFragment;
import com.beldeno.gys.ui.fragment.usercenter.UserCenterFragmentV2;
import com.common.lib_base.common.local.AppLocalConfigHandler;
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
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Log out and delete the account from the About page. */
@RunWith(RobolectricTestRunner.class)
public class AboutMeTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final IAppLocalConfig config = AppLocalConfigHandler.create(context, IAppLocalConfig.class);
    private final BackendServer backend = TestBackend.get();

    /** Signs in and opens the About page from the My page. */
    private AboutMeActivity openAbout(String phone) {
        // Signing in before the main activity is built means it is created with a session already
        // in place.
        TestBackend.signIn(phone, 2);
        MainActivityV2 main = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        main.findViewById(R.id.bottom_nav_tab_mine).performClick();
        // The tab click makes UserCenterFragmentV2 available. If no such fragment is found,
        // nothing is clicked, the intent read below is null, and the test fails.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserCenterFragmentV2) {
                f.getView().findViewById(R.id.item_about).performClick();
            }
        }
        // getNextStartedActivity takes the intent off the queue. Passing it on gives
        // AboutMeActivity the same extras the real tap sends.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AboutMeActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AboutMeActivity.class, intent).setup().get();
    }

    /**
     * Peeking keeps the wait from consuming the intent; the intent is then taken, and its class
     * name is the first screen About started.
     */
    private static String next(AboutMeActivity about) {
        TestBackend.waitFor(() -> shadowOf(about).peekNextStartedActivity() != null);
        return shadowOf(about).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void loggingOutEndsTheSessionAndShowsLogin() {
        AboutMeActivity about = openAbout("16660000001");
        // Read now, because after logout the config holds an empty string and the old token could
        // no longer be checked on the backend.
        String token = config.getToken("");

        about.findViewById(R.id.item_privacy).performClick();
        Intent privacy = shadowOf(about).getNextStartedActivity();
        WebViewCommonActivity page = Robolectric.buildActivity(WebViewCommonActivity.class, privacy).setup().get();
        assertEquals(Constants.Url.PRIVACY_URL, shadowOf((WebView) page.findViewById(R.id.wv_webview_common)).getLastLoadedUrl());

        about.findViewById(R.id.tv_exit).performClick();
        assertEquals(LoginActivity.class.getName(), next(about));
        assertEquals("", config.getToken(""));
        // The old token no longer maps to a user, so logout ended the session on the backend as
        // well as on the device.
        assertNull(backend.store().userByToken(token));
    }

    @Test
    public void aDeletedAccountCanNoLongerLogIn() {
        AboutMeActivity about = openAbout("16660000002");
        JsonObject account = backend.store().userByToken(config.getToken(""));
        // Adds a team owned by this account, so the test can check that deleting the account also
        // removes rows tied to it.
        JsonObject team = new JsonObject();
        team.addProperty("teamName", "先锋施工队");
        team.addProperty("userId", account.get("id").getAsLong());
        backend.store().insert("team", team);

        about.findViewById(R.id.tv_logout).performClick();
        // The delete tap only shows a confirmation dialog; the login screen starts only after
        // right_btn confirms.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否确定删除该账号，删除后所有信息将会被清除！", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        dialog.findViewById(R.id.right_btn).performClick();
        assertEquals(LoginActivity.class.getName(), next(about));

        assertNull(backend.store().byId("account", account.get("id")));
        assertNull(backend.store().byId("team", team.get("id")));
        assertEquals("", config.getToken(""));

        // A fresh login screen. cb is the agreement box, ticked so the password login request is
        // actually sent.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.cb).performClick();
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (f instanceof LoginPwdFragment) {
                ((EditText) f.getView().findViewById(R.id.et_phone)).setText("16660000002");
                ((EditText) f.getView().findViewById(R.id.et_pwd)).setText("secret1");
                f.getView().findViewById(R.id.tv_login).performClick();
            }
        }
        // The backend refuses the deleted phone with its unknown-account toast, and no screen is
        // started.
        TestBackend.waitFor(() -> "该账号不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
