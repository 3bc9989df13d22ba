/*
 * Loading and error callbacks shared by the sport view interfaces that extend this one.
 */
package com.yc.gloryfitpro.ui.view.main;

/**
 * The sport tab.
 */
public interface MainSportView {
    void showLoading();

    void dismissLoading();

    void showError(String msg);
}
