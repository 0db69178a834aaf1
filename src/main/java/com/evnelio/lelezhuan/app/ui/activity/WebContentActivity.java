/*
 * Shows one web page in a WebView built in code, configured from the url, title and hide extras of
 * its Intent. Page links that are not http or https go to H5UrlJumpHelper.jumpTo instead of
 * loading. While the page lives, JavaScript sent in the act_html_router_other broadcast runs in
 * it.
 */
package com.evnelio.lelezhuan.app.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evnelio.lelezhuan.app.http.H5UrlJumpHelper;

/**
 * 网页，参数：url、title、hide(隐藏标题栏)
 */
public class WebContentActivity extends Activity {

    WebView webView;

    //其他Act切换H5 js：act_html_router_other，参数javascript
    private final BroadcastReceiver routerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String javascript = intent.getStringExtra("javascript");
            // A broadcast without the javascript extra does nothing; the null callback discards
            // the script's result.
            if (javascript != null) webView.evaluateJavascript(javascript, null);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load web addresses itself; returning true stops
                // the load once the URL has been handed on.
                if (url.startsWith("http:") || url.startsWith("https:")) return false;
                //非网页地址交给app处理
                H5UrlJumpHelper.jumpTo(WebContentActivity.this, url);
                return true;
            }
        });
        setContentView(webView);
        String title = getIntent().getStringExtra("title");
        if (title != null) setTitle(title);
        // getActionBar() is null under a theme without an action bar, and hide is then ignored.
        if (getIntent().getBooleanExtra("hide", false) && getActionBar() != null) getActionBar().hide();
        registerReceiver(routerReceiver, new IntentFilter("act_html_router_other"), RECEIVER_NOT_EXPORTED);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(routerReceiver);
        // Unregistering first means no late broadcast can reach a destroyed WebView.
        webView.destroy();
        super.onDestroy();
    }
}
