package com.yc.gloryfitpro.ui.view.login;

/**
 * What LoginPresenter tells the login screen.
 */
public interface LoginView {
    void showLoading();

    void dismissLoading();

    void showError(String msg);

    void getEmailCaptchaSuccess();

    void loginSuccess();
}
