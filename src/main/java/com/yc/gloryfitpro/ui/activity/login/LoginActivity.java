/*
 * Drives a login screen that signs a user in with an email address plus either an emailed captcha
 * or a password, with third-party sign-in buttons alongside. Clicks go through onClick, which
 * checks the privacy checkbox and the network before passing validated input to the
 * LoginPresenter. The presenter reports back through showLoading, dismissLoading, showError,
 * getEmailCaptchaSuccess and loginSuccess. The flag isLoginTypeCaptcha is shared state: it decides
 * which form is visible and which login call the login button makes. A main-thread handler runs
 * the resend countdown, and a first-run agreement dialog gates third-party initialisation and the
 * main service start.
 */
package com.yc.gloryfitpro.ui.activity.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.amap.api.maps.MapsInitializer;
import com.tenmeter.smlibrary.utils.SMGameClient;
import com.umeng.commonsdk.UMConfigure;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityLoginBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.login.LoginModelImpl;
import com.yc.gloryfitpro.presenter.login.LoginPresenter;
import com.yc.gloryfitpro.services.MainService;
import com.yc.gloryfitpro.presenter.upload.DownloadSportDataPresenter;
import com.yc.gloryfitpro.ui.activity.main.MainActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.BackgroundPermissionsActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.PrivacyPolicyActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.UserAgreementActivity;
import com.yc.gloryfitpro.ui.dialog.CustomAutoQuitDialog;
import com.yc.gloryfitpro.ui.dialog.UserAgreementDialog;
import com.yc.gloryfitpro.utils.NetworkUtils;
import com.yc.gloryfitpro.utils.ToastUtils;

import java.util.regex.Pattern;

public class LoginActivity extends LoginOtherActivity<ActivityLoginBinding> {

    /**
     * Used only as the log tag in startMainService.
     */
    private final String TAG = "LoginActivity";

    /**
     * True shows the captcha form and false the password form. It starts in captcha mode and is
     * changed by the two switch links and by a successful registration result.
     */
    private boolean isLoginTypeCaptcha = true;
    /**
     * Used to start both RegisterActivity and FindPasswordActivity, so the callback registered in
     * init sees both of their results.
     */
    private ActivityResultLauncher<Intent> resultLauncher = null;
    /**
     * One watcher is shared by all three input fields, so an edit in any of them re-runs
     * setButtonUi.
     */
    private TextWatcher textWatcher;

    @Override
    public void init() {
        // These ids match the branches of onClick below, except fl_progress_p, which has no branch
        // there, so a click on it does nothing in onClick.
        addClickListener(new int[]{R.id.jump, R.id.fl_progress_p, R.id.tv_get_captcha, R.id.tv_to_login_with_captcha, R.id.tv_to_login_with_password,
                R.id.but_login, R.id.tv_account_to_register, R.id.iv_wechat_login, R.id.iv_qq_login, R.id.iv_twitter_login,
                R.id.iv_facebook_login,R.id.iv_google_login, R.id.tv_privacy_policy_txt, R.id.tv_user_agreement_txt, R.id.tv_to_find_password,
                R.id.iv_check_privacy_policy});

        // Applies the initial captcha-mode visibility before any result or dialog can change the
        // flag.
        switchLoginTypeView();

        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Cancelled results and results without data are ignored, including any from
                    // FindPasswordActivity that carry no Intent.
                    if (result != null && result.getData() != null) {
                        // RegisterActivity.RESULT_REGISTERED is the result code for a finished registration. The new account
                        // and password are copied into the password form, and the form switches to
                        // password mode so the user can log in at once.
                        if (result.getResultCode() == RegisterActivity.RESULT_REGISTERED) {
                            String email = result.getData().getStringExtra("register_account");
                            String password = result.getData().getStringExtra("register_password");
                            isLoginTypeCaptcha = false;
                            switchLoginTypeView();
                            // The shared TextWatcher is already attached by the time this callback
                            // runs, so filling these fields also recomputes the button state.
                            binding.etEmailAccount.setText(String.valueOf(email));
                            binding.etPassword.setText(String.valueOf(password));
                        }
                    }
                });

        // A stored agreement skips the dialog. On a first run, the dialog's confirm button does
        // this initialisation instead, and its cancel button closes the screen.
        if (SPDao.getInstance().getAgreePrivacyPolicy()){
            initOtherLoginConfig();
        } else {
            showUserAgreementDialog();
        }

        initUserAgreementView();
        addTextChangedListener();
    }

    private void addTextChangedListener() {
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputes the login button's look on every keystroke in any of the three
                // fields.
                setButtonUi();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        binding.etEmailAccount.addTextChangedListener(textWatcher);
        binding.etCaptcha.addTextChangedListener(textWatcher);
        binding.etPassword.addTextChangedListener(textWatcher);
    }

    /**
     * Reads all three fields and branches on the current mode and on whether that mode's required
     * pair is filled. Every branch sets full opacity, so the button looks the same whatever is
     * typed.
     */
    private void setButtonUi() {
        String emailAccount = binding.etEmailAccount.getText().toString();
        String captcha = binding.etCaptcha.getText().toString();
        String password = binding.etPassword.getText().toString();
        if (isLoginTypeCaptcha) {
            if (TextUtils.isEmpty(emailAccount) || TextUtils.isEmpty(captcha)) {
                binding.butLogin.setAlpha(1f);
            } else {
                binding.butLogin.setAlpha(1f);
            }
        } else {
            if (TextUtils.isEmpty(emailAccount) || TextUtils.isEmpty(password)) {
                binding.butLogin.setAlpha(1f);
            } else {
                binding.butLogin.setAlpha(1f);
            }
        }
    }

    /**
     * Only visibility changes, so text already typed in the hidden form is kept.
     */
    private void switchLoginTypeView() {
        if (isLoginTypeCaptcha) {
            binding.clLoginCaptcha.setVisibility(View.VISIBLE);
            binding.clLoginPassword.setVisibility(View.GONE);
        } else {
            binding.clLoginCaptcha.setVisibility(View.GONE);
            binding.clLoginPassword.setVisibility(View.VISIBLE);
        }
    }

    private void initUserAgreementView() {
        String readAndAgreeTitle = getString(R.string.read_and_agree);
        String serviceTitle = getString(R.string.user_agreement_login);
        String privacyTitle = getString(R.string.privacy_policy_login);
        // Only the language code is checked. A code containing zh, or an empty code, uses the
        // single read_and_agree string. Other languages join the agree, service and privacy titles
        // with spaces.
        String languageStr = getResources().getConfiguration().locale.getLanguage();
        String complexText;
        if (!TextUtils.isEmpty(languageStr) && !languageStr.contains("zh")) {
            String agreeTitle = getString(R.string.user_agreement_agree);
            complexText = String.format("%s %s %s", agreeTitle, serviceTitle, privacyTitle);
        } else {
            complexText = readAndAgreeTitle;
        }
        setTextClick(complexText, serviceTitle, privacyTitle);
    }

    private void setTextClick(String complexText, String serviceTitle, String privacyTitle) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        // Positions are found case-insensitively. For example, the sentence "Agree Terms Privacy"
        // with titles "Terms" and "Privacy" gives service 6 to 11 and privacy 12 to 19.
        int serviceStart = complexText.toLowerCase().indexOf(serviceTitle.toLowerCase());
        int serviceEnd = serviceStart + serviceTitle.length();
        int privacyStart = complexText.toLowerCase().indexOf(privacyTitle.toLowerCase());
        int privacyEnd = privacyStart + privacyTitle.length();
        spannableString.append(complexText);
        ClickableSpan serviceClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Both policy pages need the network, so an offline tap shows the no-network
                // dialog instead.
                if (NetworkUtils.getInstance().isNetworkAvailable()){
                    startActivity(new Intent(mContext, UserAgreementActivity.class));
                } else {
                    showAlphaDismissDialog(2);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Removes the default link underline; the colour comes from the
                // ForegroundColorSpan added below.
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan privacyClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (NetworkUtils.getInstance().isNetworkAvailable()){
                    startActivity(new Intent(mContext, PrivacyPolicyActivity.class));
                } else {
                    showAlphaDismissDialog(2);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };

        // Spans are applied only when both titles are found after index 0. A title at index 0, or
        // one that is absent (indexOf returns -1), leaves the whole text plain and untappable.
        // Otherwise each title gets a click span and the color_40 colour.
        if (serviceStart > 0 && serviceEnd > 0 && privacyStart > 0 && privacyEnd > 0) {
            spannableString.setSpan(serviceClickableSpan, serviceStart, serviceEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvCheckPrivacyPolicy.setText(spannableString);
            spannableString.setSpan(privacyClickableSpan, privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvCheckPrivacyPolicy.setText(spannableString);
            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_40)), serviceStart, serviceEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvCheckPrivacyPolicy.setText(spannableString);
            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_40)), privacyStart, privacyEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvCheckPrivacyPolicy.setText(spannableString);
        }
        // LinkMovementMethod is what lets the ClickableSpans receive taps; without it the text
        // renders but does not respond.
        binding.tvCheckPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvCheckPrivacyPolicy.setText(spannableString);
        // A transparent highlight stops the tapped span from flashing a background colour.
        binding.tvCheckPrivacyPolicy.setHighlightColor(Color.TRANSPARENT);
    }

    @Override
    public LoginPresenter getPresenter() {
        // Builds a fresh presenter on each call, pairing a new LoginModelImpl with this activity
        // as its view.
        return new LoginPresenter(new LoginModelImpl(), this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.jump) {
            // The skip link leaves without logging in and without the privacy or network checks.
            toJumpActivity();
        } else if (view.getId() == R.id.tv_get_captcha) {
            if (isAgreePrivacyPermissions()){
                getEmailCaptcha();
            }
        } else if (view.getId() == R.id.tv_to_login_with_captcha) {
            // Switching modes re-applies visibility and button state without clearing either form.
            isLoginTypeCaptcha = true;
            switchLoginTypeView();
            setButtonUi();
        } else if (view.getId() == R.id.tv_to_login_with_password) {
            isLoginTypeCaptcha = false;
            switchLoginTypeView();
            setButtonUi();
        } else if (view.getId() == R.id.but_login) {
            // Both paths first need the ticked checkbox and a network; the mode then picks which
            // presenter call is made.
            if (isAgreePrivacyPermissions()){
                if (isLoginTypeCaptcha) {
                    loginWithCaptcha();
                } else {
                    loginWithPassword();
                }
            }
        }  else if (view.getId() == R.id.tv_account_to_register) {
            // Launched through resultLauncher so that a finished registration can fill the
            // password form.
            resultLauncher.launch(new Intent(this, RegisterActivity.class));
        } else if (view.getId() == R.id.iv_wechat_login) {
            if (isAgreePrivacyPermissions()){
                wechatLogin();
            }
        } else if (view.getId() == R.id.iv_qq_login) {
            if (isAgreePrivacyPermissions()){
                qqLogin();
            }
        } else if (view.getId() == R.id.iv_twitter_login) {
            if (isAgreePrivacyPermissions()){
                twitterLogin();
            }
        } else if (view.getId() == R.id.iv_facebook_login) {
            if (isAgreePrivacyPermissions()){
                facebookLogin();
            }
        }else if (view.getId() == R.id.iv_google_login) {
            if (isAgreePrivacyPermissions()){
                googleLogin();
            }
        } else if (view.getId() == R.id.tv_privacy_policy_txt) {
            if (NetworkUtils.getInstance().isNetworkAvailable()){
                startActivity(new Intent(this, PrivacyPolicyActivity.class));
            } else {
                showAlphaDismissDialog(2);
            }
        } else if (view.getId() == R.id.tv_user_agreement_txt) {
            if (NetworkUtils.getInstance().isNetworkAvailable()){
                startActivity(new Intent(this, UserAgreementActivity.class));
            } else {
                showAlphaDismissDialog(2);
            }
        } else if (view.getId() == R.id.tv_to_find_password) {
            // Also goes through resultLauncher; its result matters only if it comes back with
            // RESULT_REGISTERED and data.
            resultLauncher.launch(new Intent(this, FindPasswordActivity.class));
        } else if (view.getId() == R.id.iv_check_privacy_policy) {
            // The checkbox state lives in the view's selected flag, which is toggled here and read
            // by isAgreePrivacyPermissions and getEmailCaptcha.
            boolean isCheck = binding.ivCheckPrivacyPolicy.isSelected();
            binding.ivCheckPrivacyPolicy.setSelected(!isCheck);
        }
    }

    private void getEmailCaptcha() {
        if (!binding.ivCheckPrivacyPolicy.isSelected()){
            //提示勾选协议
            showError(getString(R.string.tip_select_privacy_policy));
            return;
        }

        String emailAccount = binding.etEmailAccount.getText().toString();
        if (!emailIsAvailable(emailAccount)) return;

        // getEmailCaptchaSuccess is the callback that hides the get-captcha text and starts the
        // resend countdown.
        mPresenter.getEmailCaptcha(emailAccount);
    }


    private void loginWithCaptcha() {
        String emailAccount = binding.etEmailAccount.getText().toString();
        String emailCaptcha = binding.etCaptcha.getText().toString();

        // Checks run in order, email first and then captcha, so only the first problem is shown.
        if (!emailIsAvailable(emailAccount)) return;

        if (TextUtils.isEmpty(emailCaptcha)) {
            showError(getString(R.string.enter_captcha));
            return;
        }

        mPresenter.loginWithCaptcha(emailAccount, emailCaptcha);
    }


    private void loginWithPassword() {
        String emailAccount = binding.etEmailAccount.getText().toString();
        String password = binding.etPassword.getText().toString();

        // Same order as the captcha path: email first, then a non-empty password.
        if (!emailIsAvailable(emailAccount)) return;

        if (TextUtils.isEmpty(password)) {
            showError(getString(R.string.enter_password));
            return;
        }

        mPresenter.loginWithPassword(emailAccount, password);
    }


    private boolean emailIsAvailable(String emailAccount) {
        // Empty input is rejected before the regex runs, and both cases show the same message.
        if (TextUtils.isEmpty(emailAccount) || !checkEmail(emailAccount)) {
            //提示输入正确邮箱格式
            showError(getString(R.string.fb_content_4));
            return false;
        }
        return true;
    }

    /**
     * The checkbox is checked first, so an offline user who has not ticked it sees the checkbox
     * message rather than the no-network dialog.
     */
    private boolean isAgreePrivacyPermissions() {
        if (!binding.ivCheckPrivacyPolicy.isSelected()){
            showError(getString(R.string.tip_select_privacy_policy));
            return false;
        }
        if (!NetworkUtils.getInstance().isNetworkAvailable()){
            showAlphaDismissDialog(2);
            return false;
        }
        return true;
    }


    @Override
    public void dismissLoading() {
        binding.flProgressP.setVisibility(View.GONE);
    }

    @Override
    public void showError(String msg) {
        // Empty or null messages show nothing.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(LoginActivity.this, msg);
        }
    }

    @Override
    public void showLoading() {
        binding.flProgressP.setVisibility(View.VISIBLE);
    }

    public static boolean checkEmail(String email) {
        boolean isEmail = false;
        try {
            String RULE_EMAIL = "^[\\w-|_|\\\\.]+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
            // Any exception, such as one from null input, is swallowed and reported as not an
            // email.
            isEmail = Pattern.compile(RULE_EMAIL).matcher(email).matches();
        } catch (Exception ignored) {
        }
        return isEmail;
    }

    @Override
    public void getEmailCaptchaSuccess() {
        // The text becomes "resend" so it reads correctly when the countdown hands the view back.
        binding.tvGetCaptcha.setText(getText(R.string.resend_captcha));
        binding.tvGetCaptcha.setVisibility(View.INVISIBLE);
        int countdown = 60;
        Message msg = handler.obtainMessage(HANDLER_COUNTDOWN, countdown, 0);
        // Clearing pending messages first means a repeated success restarts the count at 60
        // instead of running two countdowns at once.
        handler.removeCallbacksAndMessages(null);
        handler.sendMessage(msg);
    }

    @Override
    public void loginSuccess() {
        // Starts the sport data download before leaving; toJumpActivity then finishes this
        // activity.
        DownloadSportDataPresenter.getInstance().startDownloadData();
        toJumpActivity();
    }

    // 跳转页面
    private void toJumpActivity() {
        // On a first launch the user goes through BackgroundPermissionsActivity with the splash
        // flag set; later launches go straight to MainActivity.
        if (SPDao.getInstance().getFirstOpenApp()){
            Intent intent = new Intent(this, BackgroundPermissionsActivity.class);
            intent.putExtra("start_activity_from_splash_key", true);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        // Finishing removes the login screen from the back stack in either case.
        finish();
    }

    /**
     * What value for countdown messages; arg1 carries the seconds left.
     */
    private final int HANDLER_COUNTDOWN = 101;
    /**
     * Bound to the main looper so that handleMessage can update views.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == HANDLER_COUNTDOWN) {
                int countdownNumber = msg.arg1;
                // At zero the get-captcha text returns, and the hidden countdown label is reset to
                // the 60s text, ready for the next run.
                if (countdownNumber == 0) {
                    binding.tvGetCaptcha.setVisibility(View.VISIBLE);
                    binding.tvGetCaptchaCountdown.setVisibility(View.INVISIBLE);
                    String countdownStr = getString(R.string.resend_captcha) + "(60s)";
                    binding.tvGetCaptchaCountdown.setText(countdownStr);
                    return;
                }
                binding.tvGetCaptchaCountdown.setVisibility(View.VISIBLE);
                // Tracing from 60: the label shows (60s) and 59 is posted one second later, and so
                // on down to (1s). The message carrying 0 ends the chain about 60 seconds after
                // the start.
                String countdownStr = getString(R.string.resend_captcha) + "(" + countdownNumber + "s)";
                binding.tvGetCaptchaCountdown.setText(countdownStr);
                countdownNumber--;
                Message message = obtainMessage(HANDLER_COUNTDOWN, countdownNumber, 0);
                // Clearing pending messages before posting keeps only one tick chain alive.
                handler.removeCallbacksAndMessages(null);
                handler.sendMessageDelayed(message, 1000);
            }
        }
    };

    /**
     * 显示用户协议对话框
     */
    private void showUserAgreementDialog(){
        // Tells the map SDK that the privacy notice is being shown; the confirm or cancel button
        // then reports the user's choice through updatePrivacyAgree.
        MapsInitializer.updatePrivacyShow(this, true, true);
        UserAgreementDialog.Builder builder = new UserAgreementDialog.Builder(LoginActivity.this);
        builder.setConfirmButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Persisting the agreement makes later launches skip this dialog through the check
                // in init.
                SPDao.getInstance().setAgreePrivacyPolicy(true);
                // Ticks the on-screen checkbox so the user can log in at once without tapping it.
                binding.ivCheckPrivacyPolicy.setSelected(true);
                // 初始化登录配置
                initOtherLoginConfig();
                // 初始化第三方配置
                initThirdPartyConfig();
                MapsInitializer.updatePrivacyAgree(LoginActivity.this, true);
            }
        });
        builder.setCancelButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Declining closes the screen.
                finish();
                MapsInitializer.updatePrivacyAgree(LoginActivity.this, false);
            }
        });
        // Listener 1 opens the user agreement and listener 2 opens the privacy policy; each needs
        // the network.
        builder.setClickListener1(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (NetworkUtils.getInstance().isNetworkAvailable()){
                    startActivity(new Intent(LoginActivity.this, UserAgreementActivity.class));
                } else {
                    showAlphaDismissDialog(2);
                }
            }
        });
        builder.setClickListener2(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (NetworkUtils.getInstance().isNetworkAvailable()){
                    startActivity(new Intent(LoginActivity.this, PrivacyPolicyActivity.class));
                } else {
                    showAlphaDismissDialog(2);
                }
            }
        });
        builder.create().show();
        String title = getString(R.string.user_agreement_agree);
        String disAgree = getString(R.string.user_agreement_disagree);
        String userAgreementAndPrivacyPolicy = getString(R.string.user_agreement_and_privacy_policy);
        // The dialog's button and message texts are set after show().
        builder.updateMessage(title, disAgree, userAgreementAndPrivacyPolicy);
    }

    /**
     * Always shows the auto-quit dialog and sets a message only for code 2, the no-network case,
     * which is the only value this class passes.
     */
    private void showAlphaDismissDialog(int isVerifyFailure) {
        CustomAutoQuitDialog.Builder builder = new CustomAutoQuitDialog.Builder(this);
        builder.create().show();
        // 2 means no network
        if (isVerifyFailure == 2) {
            builder.setMessage(getString(R.string.no_network));
        }
    }

    /**
     * 初始化第三方
     */
    private void initThirdPartyConfig() {
        //友盟
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        UMConfigure.setLogEnabled(false);
        // smgame
        SMGameClient.init(mContext, "YOUR_SMGAME_APP_KEY", "UTE");
        // The main service is started only here, so in this class it runs only after the user
        // confirms the agreement dialog.
        startMainService();
    }

    // 启动主服务
    private void startMainService() {
        Intent serviceIntent = new Intent(this, MainService.class);
        try {
            // From Android 8.0 (API 26) background service starts are restricted, so
            // startForegroundService is used there, and the service is then expected to call
            // startForeground promptly.
            if (Build.VERSION.SDK_INT >= 26) {
                startForegroundService(serviceIntent);
            } else {
                startService(serviceIntent);
            }
        } catch (Exception e) {
            // Failures are only logged, so a refused service start does not crash the confirm
            // flow.
            UteLog.e(TAG,"serviceIntent启动出现异常 e = " + e);
        }
    }

}
