/*
 * Runs an OAuth authorization-code login in a WebView and returns the resulting code to the
 * calling screen as an activity result. init wires the back button, then configures the WebView
 * with JavaScript on, a fixed user agent, progress display and SSL handling. It then loads an
 * authorize URL built from fixed query parts. Every navigation passes through handleUrl, and once
 * the page goes to the fixed redirect URI the code query parameter is read, set as RESULT_OK data,
 * and the screen finishes. SSL errors are let through only when the certificate's SHA-256 hash
 * equals a fixed 32-byte value, and back navigation walks the web history before leaving.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.ActivityStravaAuthenticationBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.ui.activity.base.BaseBindingActivity;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;

public class StravaAuthenticationActivity extends BaseBindingActivity<ActivityStravaAuthenticationBinding> {
    private final String STRAVA_LOGIN_URL = "https://www.strava.com/oauth/authorize";
    private final String redirectURI = "https://app.vendor.example";
    private final String approvalPrompt = "auto";
    private final String accessScope = "activity:read_all,activity:write";

    /**
     * Extra key under which makeResult puts the authorization code in the result intent.
     */
    public static final String STRAVA_TOKEN = "Strava.STRAVA_TOKEN";

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            pressBackBtn();
        }
    }

    @Override
    public void init() {
        addClickListener(new int[]{R.id.back});
        configureWebViewClient();
        loadLoginURL();
    }

    private void configureWebViewClient() {
        binding.loginWebview.getSettings().setJavaScriptEnabled(true);
        binding.loginWebview.getSettings().setUserAgentString("Mozilla/5.0 Google");
        binding.loginWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Show web progress
                showWebViewProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                UteLog.i("onReceivedTitle =" + title);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                // Cancelling makes the page's confirm() call see false for every prompt.
                result.cancel();
                return true; // Handled without showing a dialog.
            }
        });

        binding.loginWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                UteLog.d("Strava " + " error " + error.toString());
                // proceed() is called only for these four primary errors, and only when the
                // certificate hash matches the pin. Any other case cancels the load.
                int primaryError = error.getPrimaryError();
                if (primaryError == SslError.SSL_DATE_INVALID || primaryError == SslError.SSL_EXPIRED || primaryError == SslError.SSL_INVALID || primaryError == SslError.SSL_UNTRUSTED) {
                    // Proceed only if the server certificate matches the pinned fingerprint.
                    if (chkMySSLCNCert(error.getCertificate())) {
                        handler.proceed();
                        return;
                    }
                }
                handler.cancel();
            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Both shouldOverrideUrlLoading overloads route through handleUrl, so the redirect
                // is caught whichever one the WebView calls.
                Uri uri = Uri.parse(url);
                return handleUrl(uri) ||
                        super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                final Uri uri = request.getUrl();
                // The query is cleared before logging so the code parameter is never written to
                // the log.
                UteLog.d("Strava " + " uri " + uri.buildUpon().clearQuery().build().toString());
                // When handleUrl returns false, the default behaviour decides, which lets the
                // WebView load the URL itself.
                return handleUrl(uri) || super.shouldOverrideUrlLoading(view, request);
            }
        });
    }


    /**
     * Only a URL whose full string starts with redirectURI counts as the redirect. A null URI or
     * any other URL returns false and leaves loading to the WebView.
     */
    private boolean handleUrl(Uri uri){
        if(uri != null){
            String uriStr = uri.toString();
            if(uriStr.startsWith(redirectURI)){
                String code = uri.getQueryParameter("code");
                UteLog.d("Strava  " + "得到的token = " + (code == null ? "null" : "***"));

                return this.makeResult(code);
            }
        } else {
            UteLog.d("Strava  " + "redirectURL 空");
            return false;
        }
        return false;
    }

    private void showWebViewProgress(int newProgress) {
        if (newProgress == 100) {
            binding.webviewProgressBar.setVisibility(View.GONE);
        } else {
            if (binding.webviewProgressBar.getVisibility() == View.GONE)
                binding.webviewProgressBar.setVisibility(View.VISIBLE);

            binding.webviewProgressBar.setProgress(newProgress);
        }
    }

    /**
     * Finishes the screen in both outcomes. A null or empty code finishes with no result set,
     * which the caller receives as RESULT_CANCELED, and returns false. A code such as "abc" is
     * stored under STRAVA_TOKEN with RESULT_OK, and true is returned.
     */
    private boolean makeResult(String code) {
        if (code == null || code.isEmpty()) {
            finish();
            return false;
        }
        Intent data = new Intent(this, StravaActivity.class);
        data.putExtra(STRAVA_TOKEN, code);
        setResult(RESULT_OK, data);
        finish();
        return true;
    }

    // Checks whether the server certificate matches the pinned SHA-256 fingerprint
    private boolean chkMySSLCNCert(SslCertificate sslCert) {
        boolean acceptCert = false;
        // SHA-256 fingerprint of the expected server certificate
        byte[] sha256bigGCertFP = {0x23, 0x4c, 0x6e, (byte) 0x87, (byte) 0xbc, (byte) 0x98, (byte) 0xf4, 0x54, 0x27, 0x77, (byte) 0xc9, 0x65, 0x5f, (byte) 0xf8, (byte) 0xa6, 0x09, 0x24, (byte) 0x94, 0x05, (byte) 0xc7, 0x4c, (byte) 0x9e, (byte) 0xed, (byte) 0xb7, 0x5b, (byte) 0xdb, 0x12, 0x40, 0x20, (byte) 0xd7, 0x00, 0x6d};
        X509Certificate googleX509EncCert = null;
        Certificate localCert;

        // The certificate is read back through its saved-state bundle, whose "x509-certificate"
        // entry holds the encoded bytes. If that entry is absent, the check fails at once.
        Bundle sslBunCert = SslCertificate.saveState(sslCert);
        try {
            byte[] chkCertBytes = sslBunCert.getByteArray("x509-certificate");
            if (chkCertBytes != null) {
                // Create a clean certificate obj from this
                localCert = CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(chkCertBytes));
            } else return false;
            googleX509EncCert = (X509Certificate) localCert;
            byte[] googleCert = googleX509EncCert.getEncoded();
            // Make SHA-256 of the server certificate.
            MessageDigest digester = MessageDigest.getInstance("SHA-256");
            byte[] sha256crt = digester.digest(googleCert);
            // Arrays.equals compares all 32 digest bytes. Any parsing or digest exception is
            // caught and answered with false, which makes the caller cancel the load.
            acceptCert = Arrays.equals(sha256crt, sha256bigGCertFP);
        } catch (Exception e) {
            return false;
        }
        return acceptCert;
    }

    @Override
    public void onBackPressed() {
        // System back first steps through the login pages and only leaves the screen when no web
        // history remains.
        if (binding.loginWebview.canGoBack()) {
            binding.loginWebview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private void pressBackBtn() {
        if (binding.loginWebview.canGoBack()) {
            binding.loginWebview.goBack();
        } else {
            // Calls finish without setting a result, so the caller receives RESULT_CANCELED.
            finish();
        }
    }

    private void loadLoginURL() {
        String loginURL = this.makeLoginURL();
        UteLog.d("Strava  " + "loginURL " + loginURL);
        binding.loginWebview.loadUrl(loginURL);
    }

    private String makeLoginURL() {
        // Only clientIDParameter begins with "?", so it must stay first. The other parts append
        // "&name=value" pairs for the redirect URI, response type code, approval prompt auto and
        // the read-all/write activity scope.
        return STRAVA_LOGIN_URL + clientIDParameter() + redirectURIParameter() + codeParameter() + approvalPromptParameter() + accessScopeParameter();
    }

    private String accessScopeParameter() {
        return "&scope=" + accessScope;
    }

    private String approvalPromptParameter() {
        return "&approval_prompt=" + approvalPrompt;
    }

    private String clientIDParameter() {
        return "?client_id=YOUR_STRAVA_CLIENT_ID";
    }

    private String codeParameter() {
        return "&response_type=code";
    }

    private String redirectURIParameter() {
        return "&redirect_uri=" + redirectURI;
    }


}
