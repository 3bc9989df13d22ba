/*
 * Shows the user agreement as a web page, reusing the privacy policy layout with its title
 * replaced. The page is the Chinese or the English version, chosen from the default locale. init
 * sets the title and back button and installs the page and chrome clients before loading, so
 * progress and in-view navigation cover the first page. The chrome client drives the layout's
 * progress bar, and onDestroy removes three named JavaScript interfaces from the WebView.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.ActivityPrivacyPolicyBinding;
import com.yc.gloryfitpro.ui.activity.base.BaseBindingActivity;

import java.util.Locale;

public class UserAgreementActivity extends BaseBindingActivity<ActivityPrivacyPolicyBinding> {

    @Override
    public void onClick(View v) {

    }

    @Override
    public void init() {
        // The layout is shared with the privacy policy screen, so its title text is replaced
        // before anything loads.
        binding.tvTitle.setText(getString(R.string.user_agreement));
        binding.back.setOnClickListener(v -> finish());
        // Clients must be in place before loadUrl so the first request already reports progress
        // and stays in the view.
        setWebViewClient();
        String userAgreement1 = "https://app.vendor.example/user-agreement/Once_Fit_cn.html";
        String userAgreement2 = "https://app.vendor.example/user-agreement/Once_Fit_en.html";
        // With "zh_MO" the first URL loads. Any locale without one of the four Chinese region
        // tags, such as "ja_JP", "es_MX" or "fr_FR", loads the second URL.
        String language = Locale.getDefault().toString();
        if (language.contains("zh_CN") || language.contains("zh_TW") || language.contains("zh_MO") || language.contains("zh_HK")) {
            binding.webview.loadUrl(userAgreement1);
        } else if (language.contains("ja")) {
            binding.webview.loadUrl(userAgreement2);
        } else if (language.contains("es")) {
            binding.webview.loadUrl(userAgreement2);
        } else {
            binding.webview.loadUrl(userAgreement2);
        }
    }

    private void setWebViewClient() {
        binding.webview.setWebViewClient(new MessageWebViewClient());
        binding.webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // A value of 100 hides the bar. Any lower value shows it again if it was hidden
                // and sets it, so a new load reporting 15 brings the bar back at 15.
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
            // Loading here and returning true keeps each followed link inside this WebView instead
            // of handing it elsewhere.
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
        // Runs after the base onDestroy, so binding must still be set then; the three interfaces
        // are removed from the WebView by name.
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
