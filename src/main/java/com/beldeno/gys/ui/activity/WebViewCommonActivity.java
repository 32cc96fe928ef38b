/*
 * Shows a web page under a title bar. Callers pass a title and a URL through startActivity;
 * initData reads them back from the Intent and loads the page, and the WebView's clients show a
 * progress bar while it loads and hide it when done. Back, from the title button or the system
 * key, first steps back through the page history and closes the screen only when there is none.
 * onDestroy detaches and destroys the WebView and clears the field, so the back handlers check it
 * for null.
 */
package com.beldeno.gys.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.ui.activity.base.BaseUIActivity;

/**
 * @Description: 通用网页页面（用户服务协议、隐私政策等）：标题栏 + WebView 加载传入的网址
 */
public class WebViewCommonActivity extends BaseUIActivity implements View.OnClickListener {

    /**
     * startActivity 写入、getIntentData 读取的 key
     */
    private static final String TITLE = "title";
    private static final String URL = "url";

    private ImageButton iv_title_left;
    private TextView tv_title_center;
    private ProgressBar pb_webview_common;
    private WebView wv_webview_common;

    /**
     * Filled by getIntentData; either value stays null when its extra is missing.
     */
    String title;
    String url;

    /**
     * 跳转至本页面
     *
     * @param context 上下文（非 Activity 时以新任务启动）
     * @param title   标题栏文字
     * @param url     要加载的网址
     */
    public static void startActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewCommonActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putString(URL, url);
        intent.putExtras(bundle);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as the application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int setLayout() {
        return R.layout.webview_common_activity;
    }

    @Override
    protected void initView() {
        iv_title_left = findViewById(R.id.iv_title_left);
        tv_title_center = findViewById(R.id.tv_title_center);
        pb_webview_common = findViewById(R.id.pb_webview_common);
        wv_webview_common = findViewById(R.id.wv_webview_common);

        iv_title_left.setOnClickListener(this);
        // This must come after the findViewById calls above, because initWebView configures
        // wv_webview_common.
        initWebView();
    }

    private void initWebView() {
        WebSettings settings = wv_webview_common.getSettings();
        // JavaScript and DOM storage are enabled so scripted pages can run; a wide viewport with
        // overview mode scales the page to fit the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // 页面内的链接继续在本 WebView 中打开，不跳到外部浏览器
        wv_webview_common.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The bar is shown again for every new page, including links followed inside this
                // WebView.
                UIUtils.setViewVisible(pb_webview_common);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                UIUtils.setViewGone(pb_webview_common);
            }
        });
        wv_webview_common.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                pb_webview_common.setProgress(newProgress);
                // The bar is hidden both here and in onPageFinished, whichever comes first; hiding
                // an already hidden view changes nothing.
                if (newProgress >= 100) {
                    UIUtils.setViewGone(pb_webview_common);
                }
            }
        });
    }

    @Override
    protected void initData() {
        getIntentData();
        // 标题为空时标题栏不显示文字
        tv_title_center.setText(title == null ? "" : title);
        LogUtils.e(mTag + "url--" + url);
        // A null or empty url loads nothing and only hides the progress bar, leaving the page
        // blank under the title.
        if (url != null && !url.isEmpty()) {
            wv_webview_common.loadUrl(url);
        } else {
            UIUtils.setViewGone(pb_webview_common);
        }
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra(TITLE);
            url = intent.getStringExtra(URL);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                // The title's back button follows the same history-first rule as the system back
                // key.
                goBackOrFinish();
                break;
        }
    }

    /**
     * 网页有上一页时先返回上一页，否则关闭页面
     */
    private void goBackOrFinish() {
        // The null check covers calls that arrive after onDestroy has cleared the field.
        if (wv_webview_common != null && wv_webview_common.canGoBack()) {
            wv_webview_common.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (wv_webview_common != null && wv_webview_common.canGoBack()) {
            wv_webview_common.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // 先从布局中移除再销毁，避免 WebView 持有页面
        if (wv_webview_common != null) {
            // Removing the WebView from its parent before destroy keeps the layout from holding a
            // destroyed view.
            ViewGroup parent = (ViewGroup) wv_webview_common.getParent();
            if (parent != null) {
                parent.removeView(wv_webview_common);
            }
            wv_webview_common.stopLoading();
            // Clearing the chrome client stops further onProgressChanged calls from reaching
            // pb_webview_common.
            wv_webview_common.setWebChromeClient(null);
            wv_webview_common.destroy();
            // With the field set to null, goBackOrFinish and onBackPressed fall through to closing
            // the screen.
            wv_webview_common = null;
        }
        super.onDestroy();
    }
}
