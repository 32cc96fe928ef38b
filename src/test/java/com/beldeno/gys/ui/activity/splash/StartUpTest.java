/*
 * Drives SplashActivity under Robolectric through a first launch and through later launches. A
 * first launch is checked by clicking through the privacy dialog and then the guide, using a
 * helper that two tests share with different button pairs. Later launches preset the local config
 * flags and a token, then read which screen the splash starts once the backend has answered. The
 * config field reads and writes the same local config the app consults. Values set here therefore
 * steer the splash, and values the app saves can be asserted here.
 */
package com.beldeno.gys.ui.activity.splash;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.beldeno.gys.R;
import com.beldeno.gys.testing.TestBackend;
import com.beldeno.gys.ui.activity.MainActivityV2;
import com.beldeno.gys.ui.activity.login.LoginActivity;
import com.common.lib_base.common.local.AppLocalConfigHandler;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tormevex.lib_gys.IAppLocalConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start-up, from the launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final IAppLocalConfig config = AppLocalConfigHandler.create(context, IAppLocalConfig.class);

    /**
     * Returns the class name of the next started activity, or null when none was started.
     * getNextStartedActivity also removes that intent, so a second call sees the one after it.
     */
    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Either privacy button must close the dialog and lead to the guide, and the given guide
     * button must lead to login. The guide is built from scratch because the splash only records
     * the intent it started.
     */
    private void firstLaunchThroughTheGuide(int privacyButton, int guideButton) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        privacy.findViewById(privacyButton).performClick();
        assertFalse(privacy.isShowing());
        assertEquals(GuideActivity.class.getName(), next(splash));

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.findViewById(guideButton).performClick();
        assertEquals(LoginActivity.class.getName(), next(guide));
    }

    @Test
    public void aFirstLaunchShowsThePrivacyDialogThenTheGuideThenLogin() {
        firstLaunchThroughTheGuide(R.id.right_btn, R.id.tv_jump);
        // Neither the dialog nor the guide comes again.
        assertTrue(config.isNotFirstShowPrivacyDialog());
        assertTrue(config.isNotFirstOpen());
    }

    @Test
    public void declineAndEnterNowGoOnTheSameWay() {
        firstLaunchThroughTheGuide(R.id.left_btn, R.id.tv_now);
    }

    private String laterLaunch(String token) {
        // Setting both first-run flags to true skips the privacy dialog and the guide, so the
        // token check alone chooses the screen.
        config.setNotFirstShowPrivacyDialog(true);
        config.setNotFirstOpen(true);
        config.setToken(token);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The choice waits on the backend's reply, so the test polls with peek. Peeking leaves the
        // intent in place for next to read and remove.
        TestBackend.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // Passes whether no dialog was ever made or the latest one is closed.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        return next(splash);
    }

    @Test
    public void aLaterLaunchWithASessionOpensTheMainScreen() {
        BackendServer backend = TestBackend.get();
        JsonObject account = new JsonObject();
        account.addProperty("phone", "13700000001");
        account.addProperty("password", "secret");
        account.addProperty("role", 2);
        account.add("permissions", new JsonArray());
        // The token is issued for an account just inserted into the backend's store, so the
        // splash's token check finds a live session.
        String token = backend.store().issueToken(backend.store().insert("account", account));

        assertEquals(MainActivityV2.class.getName(), laterLaunch(token));
    }

    @Test
    public void aLaterLaunchWithAnUnknownTokenOpensLogin() {
        TestBackend.get();
        // This token was never issued, so the check fails and the splash starts login.
        assertEquals(LoginActivity.class.getName(), laterLaunch("stale-token"));
    }
}
