/*
 * Runs an email form whose clicks go through onClick to getCaptcha or register. Each first passes
 * checkForm, then chains RegisterModel calls; their observers share mCompositeDisposable and the
 * loading overlay. init makes the model through createModel, and the overridable accountUsable
 * judges the account check, so FindPasswordActivity reuses the whole flow with the opposite rule.
 * onDestroy stops the countdown and the pending requests.
 */
package com.yc.gloryfitpro.ui.activity.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.ActivityRegisterBinding;
import com.yc.gloryfitpro.model.login.RegisterModel;
import com.yc.gloryfitpro.model.login.RegisterModelImpl;
import com.yc.gloryfitpro.net.entity.result.BaseResultBean;
import com.yc.gloryfitpro.net.entity.result.login.RegisterResult;
import com.yc.gloryfitpro.ui.activity.base.BaseBindingActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.PrivacyPolicyActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.UserAgreementActivity;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Email sign-up: the account must not exist yet; a captcha is sent (then 60 s until the next),
 * and the captcha with the password twice registers it. Success returns result 10012 with
 * register_account and register_password, which LoginActivity puts into its password form.
 */
public class RegisterActivity extends BaseBindingActivity<ActivityRegisterBinding> {
    /**
     * A result code, not a request code; it is passed to setResult only after a successful
     * registration.
     */
    public static final int RESULT_REGISTERED = 10012;

    /**
     * Holds every request of this screen and is cleared in onDestroy, so pending requests are
     * disposed with the screen.
     */
    protected final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    protected RegisterModel mModel;
    private CountDownTimer countDownTimer;

    /**
     * Subclass hook, called once from init before any click can reach mModel.
     */
    protected RegisterModel createModel() {
        return new RegisterModelImpl();
    }

    /** Whether the account check lets a captcha be sent: here, only for an unknown account. */
    protected boolean accountUsable(BaseResultBean accountExists) {
        if (accountExists.getFlag() == 1) {
            showError(getString(R.string.account_already_registered));
            return false;
        }
        return true;
    }

    @Override
    public void init() {
        // mModel is set here, in the same step that enables the clicks that use it.
        mModel = createModel();
        addClickListener(R.id.iv_back, R.id.tv_get_captcha, R.id.but_register, R.id.iv_check_privacy_policy,
                R.id.tv_user_agreement_txt, R.id.tv_privacy_policy_txt);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_check_privacy_policy) {
            // The icon's selected state is the agreement flag that checkForm reads.
            binding.ivCheckPrivacyPolicy.setSelected(!binding.ivCheckPrivacyPolicy.isSelected());
        } else if (id == R.id.tv_user_agreement_txt) {
            startActivity(new Intent(this, UserAgreementActivity.class));
        } else if (id == R.id.tv_privacy_policy_txt) {
            startActivity(new Intent(this, PrivacyPolicyActivity.class));
        } else if (id == R.id.tv_get_captcha) {
            getCaptcha();
        } else if (id == R.id.but_register) {
            register();
        }
    }

    private String email() {
        return binding.etEmailAccount.getText().toString().trim();
    }

    /**
     * Both actions need the agreement box ticked and a trimmed email that LoginActivity.checkEmail
     * accepts.
     */
    private boolean checkForm() {
        if (!binding.ivCheckPrivacyPolicy.isSelected()) {
            showError(getString(R.string.tip_select_privacy_policy));
            return false;
        }
        if (!LoginActivity.checkEmail(email())) {
            showError(getString(R.string.fb_content_4));
            return false;
        }
        return true;
    }

    private void getCaptcha() {
        if (!checkForm()) {
            return;
        }
        // The email is read once, so both chained requests use the same value even if the field is
        // edited meanwhile.
        String email = email();
        showLoading(true);
        mModel.checkAccountIsExist(email, mCompositeDisposable, new FormObserver<BaseResultBean>() {
            @Override
            public void onNext(BaseResultBean result) {
                // On refusal the loading state ends here, because no second request follows to end
                // it.
                if (!accountUsable(result)) {
                    showLoading(false);
                    return;
                }
                // Nested in the first request's answer, so a captcha is only requested after the
                // account check passes.
                mModel.getEmailCaptcha(email, mCompositeDisposable, new FormObserver<BaseResultBean>() {
                    @Override
                    public void onNext(BaseResultBean captchaResult) {
                        showLoading(false);
                        // Only flag 1 starts the 60 s lock. Any other flag shows the server's
                        // message and leaves the button usable.
                        if (captchaResult.getFlag() == 1) {
                            startCountdown();
                        } else {
                            showError(captchaResult.getMsg());
                        }
                    }
                });
            }
        });
    }

    private void register() {
        if (!checkForm()) {
            return;
        }
        String email = email();
        String captcha = binding.etCaptcha.getText().toString().trim();
        // The password is not trimmed, unlike the email and captcha, so spaces count and must
        // match the second field exactly.
        String password = binding.etPassword.getText().toString();
        if (TextUtils.isEmpty(captcha)) {
            showError(getString(R.string.enter_captcha));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showError(getString(R.string.enter_password));
            return;
        }
        if (!password.equals(binding.etPassword2.getText().toString())) {
            showError(getString(R.string.password_not_same));
            return;
        }
        showLoading(true);
        mModel.register(email, captcha, password, mCompositeDisposable, new FormObserver<RegisterResult>() {
            @Override
            public void onNext(RegisterResult result) {
                showLoading(false);
                // The caller gets back the trimmed email and the untrimmed password exactly as
                // typed.
                if (result.getFlag() == 1) {
                    Intent data = new Intent();
                    data.putExtra("register_account", email);
                    data.putExtra("register_password", password);
                    setResult(RESULT_REGISTERED, data);
                    finish();
                } else {
                    showError(result.getMsg());
                }
            }
        });
    }

    private void startCountdown() {
        binding.tvGetCaptcha.setText(R.string.resend_captcha);
        binding.tvGetCaptcha.setVisibility(View.INVISIBLE);
        binding.tvGetCaptchaCountdown.setVisibility(View.VISIBLE);
        // A running timer is cancelled first, so two timers never write the countdown text at
        // once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(60_000, 1_000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: 59 400 ms left gives 60399 / 1000 = 60, and 400 ms
                // gives 1, so the label never shows 0s before onFinish.
                binding.tvGetCaptchaCountdown.setText(getString(R.string.resend_captcha) + "(" + ((millisUntilFinished + 999) / 1000) + "s)");
            }

            @Override
            public void onFinish() {
                // The button text was switched to resend in startCountdown, so it comes back as a
                // resend button.
                binding.tvGetCaptcha.setVisibility(View.VISIBLE);
                binding.tvGetCaptchaCountdown.setVisibility(View.INVISIBLE);
            }
        }.start();
    }

    private void showLoading(boolean show) {
        binding.flProgressP.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Empty messages, such as a missing server msg, show nothing.
     */
    protected void showError(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        // Without the cancel the timer would keep ticking and write into the binding of a
        // destroyed screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        mCompositeDisposable.clear();
        super.onDestroy();
    }

    /** Ends the loading state and reports a failed request. */
    private abstract class FormObserver<T> extends BaseDisposableObserver<T> {
        @Override
        public void onError(Throwable e) {
            // The base observer's handling runs first; then the overlay is hidden so the form can
            // be used again.
            super.onError(e);
            showLoading(false);
            showError(getString(R.string.login_request_failed));
        }
    }
}
