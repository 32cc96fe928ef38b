/*
 * Starts SplashActivity and takes the dialog it shows. It collects the clickable links in the
 * dialog's content text and clicks each one in turn. It checks that each click starts
 * WebViewCommonActivity, and that the activity, once built from that intent, loads the service URL
 * for the first link and the privacy URL for the second.
 */
package com.beldeno.gys.ui.view.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.beldeno.gys.R;
import com.beldeno.gys.ui.activity.WebViewCommonActivity;
import com.beldeno.gys.ui.activity.splash.SplashActivity;
import com.tormevex.lib_gys.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The agreement and privacy links of the first-launch privacy dialog. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyMessageRoundBtnDialogTest {

    @Test
    public void theDialogsLinksOpenTheAgreementAndThePrivacyPages() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView content = dialog.findViewById(R.id.content);
        // The loop pairs each span with urls by index, so it depends on the service link coming
        // before the privacy link in the span order.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.getText().length(), ClickableSpan.class);
        String[] urls = {Constants.Url.SERVICE_URL, Constants.Url.PRIVACY_URL};
        assertEquals(2, links.length);
        for (int i = 0; i < links.length; i++) {
            links[i].onClick(content);
            Intent intent = shadowOf(splash).getNextStartedActivity();
            assertEquals(WebViewCommonActivity.class.getName(), intent.getComponent().getClassName());
            // The activity is built from the captured intent so that its WebView's shadow reports
            // the URL it was given.
            WebViewCommonActivity page = Robolectric.buildActivity(WebViewCommonActivity.class, intent).setup().get();
            assertEquals(urls[i], shadowOf((WebView) page.findViewById(R.id.wv_webview_common)).getLastLoadedUrl());
        }
    }
}
