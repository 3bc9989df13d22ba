/*
 * Shows the privacy policy as a web page in the screen's WebView. The page is the Chinese or the
 * English version, chosen from the default locale. init wires the back button and installs the
 * page and chrome clients before any load, so even the first page reports progress and keeps its
 * links in the view. It then loads the chosen page. The chrome client drives the layout's progress
 * bar, and onDestroy removes three named JavaScript interfaces from the WebView.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.yc.gloryfitpro.databinding.ActivityPrivacyPolicyBinding;
import com.yc.gloryfitpro.ui.activity.base.BaseBindingActivity;

import java.util.Locale;

public class PrivacyPolicyActivity extends BaseBindingActivity<ActivityPrivacyPolicyBinding> {

    @Override
    public void onClick(View v) {

    }

    @Override
    public void init() {

        binding.back.setOnClickListener(v -> finish());
        // Clients are set before loadUrl so that progress reporting and in-view navigation apply
        // from the first request.
        setWebViewClient();
        String privacyPolicyUrlCn = "https://app.vendor.example/privacy-policy/Once_Fit_cn.html";
        String privacyPolicyUrlEn = "https://app.vendor.example/privacy-policy/Once_Fit_en.html";
        // Locale.toString() gives forms such as "zh_TW" or "en_US". A device set to "zh_HK" gets
        // the Chinese page, while "en_US", "ja_JP" and "es_ES" all end up loading the English
        // page.
        String language = Locale.getDefault().toString();
        if (language.contains("zh_CN") || language.contains("zh_TW") || language.contains("zh_MO") || language.contains("zh_HK")) {
            binding.webview.loadUrl(privacyPolicyUrlCn);
        } else if (language.contains("ja")) {
            binding.webview.loadUrl(privacyPolicyUrlEn);
        } else if (language.contains("es")) {
            binding.webview.loadUrl(privacyPolicyUrlEn);
        } else {
            binding.webview.loadUrl(privacyPolicyUrlEn);
        }
    }

    private void setWebViewClient() {
        binding.webview.setWebViewClient(new MessageWebViewClient());
        binding.webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs from 0 to 100. At 100 the bar is hidden, and a later load
                // reporting 30 shows it again and sets it to 30, so one bar serves every page
                // opened in the view.
                if (newProgress == 100) {
                    binding.webviewProgressBar.setVisibility(View.GONE);
                } else {
                    if (binding.webviewProgressBar.getVisibility() == View.GONE)
                        binding.webviewProgressBar.setVisibility(View.VISIBLE);
                    binding.webviewProgressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public boolean onJsTimeout() {
                return super.onJsTimeout();
            }
        });
    }

    /**
     * WebViewClient that keeps navigation inside the WebView.
     */
    private class MessageWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true after loading the URL here means the WebView skips its own handling,
            // so every followed link opens in this same view.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }


    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base onDestroy, so it relies on binding still being set then; each
        // interface is removed from the same WebView by name.
        removeJavascriptInterfaceMethd();
    }
    private void  removeJavascriptInterfaceMethd(){
        if (binding.webview != null) {
            binding.webview.removeJavascriptInterface("searchBoxJavaBridge_");
            binding.webview.removeJavascriptInterface("accessibility");
            binding.webview.removeJavascriptInterface("accessibilityTraversal");
        }
    }
}
