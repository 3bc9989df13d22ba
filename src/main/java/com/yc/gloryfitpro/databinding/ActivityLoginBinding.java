/*
 * Binds the views of the activity_login layout to typed, final fields so callers reach each one
 * without repeated findViewById calls. A caller gets an instance from inflate, which builds the
 * tree from R.layout.activity_login and may add it to a parent, or from bind, which takes a tree
 * that already exists; both paths end in bind. bind looks up all 37 required ids in a fixed order
 * and calls the private constructor only once every lookup has returned a view, so a returned
 * binding never holds a null field. The root is cast to FrameLayout and handed back through
 * getRoot.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tuyenmonkey.mkloader.MKLoader;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.SuperEditText;

/**
 * Holds one reference per required view. Every field is final and set once by the private
 * constructor, so the object points at the views found when bind ran and does not follow views
 * added or replaced in the tree later.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and typed as FrameLayout; callers reach it only through getRoot, and the cast in
   * bind guarantees the type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is named after its layout id in camel case, e.g. but_login becomes butLogin,
   * and is non-null because bind returns nothing until that id's lookup succeeds.
   */
  @NonNull
  public final Button butLogin;

  @NonNull
  public final LinearLayout clBottom;

  @NonNull
  public final LinearLayout clCenterAccountP;

  @NonNull
  public final ConstraintLayout clLoginCaptcha;

  @NonNull
  public final ConstraintLayout clLoginList;

  @NonNull
  public final ConstraintLayout clLoginPassword;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Three SuperEditText inputs; any custom behavior lives in that class, and the binding only
   * exposes them.
   */
  @NonNull
  public final SuperEditText etCaptcha;

  @NonNull
  public final SuperEditText etEmailAccount;

  @NonNull
  public final SuperEditText etPassword;

  @NonNull
  public final FrameLayout flProgressP;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCheckPrivacyPolicy;

  /**
   * The five social-login images have separate fields, so each can get its own listener or
   * visibility without searching the tree.
   */
  @NonNull
  public final ImageView ivFacebookLogin;

  @NonNull
  public final ImageView ivGoogleLogin;

  @NonNull
  public final ImageView ivQqLogin;

  @NonNull
  public final ImageView ivTwitterLogin;

  @NonNull
  public final ImageView ivWechatLogin;

  @NonNull
  public final Button jump;

  @NonNull
  public final TextView loginWay;

  @NonNull
  public final MKLoader mkLoaderView;

  @NonNull
  public final RelativeLayout rlLoginLine;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvAccountToRegister;

  @NonNull
  public final TextView tvCaptchaTitle;

  @NonNull
  public final TextView tvCheckPrivacyPolicy;

  @NonNull
  public final TextView tvGetCaptcha;

  @NonNull
  public final TextView tvGetCaptchaCountdown;

  @NonNull
  public final TextView tvLoginTitle;

  @NonNull
  public final TextView tvPasswordTitle;

  @NonNull
  public final TextView tvPrivacyPolicyTxt;

  @NonNull
  public final TextView tvToFindPassword;

  @NonNull
  public final TextView tvToLoginWithCaptcha;

  @NonNull
  public final TextView tvToLoginWithPassword;

  @NonNull
  public final TextView tvUserAgreementTxt;

  @NonNull
  public final View vCaptchaBg;

  @NonNull
  public final View vLineBottom;

  /**
   * Only bind calls this, after every lookup has succeeded. Arguments are positional, so adding a
   * view means adding a field, a parameter here and an argument in bind at the same position.
   */
  private ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull Button butLogin,
      @NonNull LinearLayout clBottom, @NonNull LinearLayout clCenterAccountP,
      @NonNull ConstraintLayout clLoginCaptcha, @NonNull ConstraintLayout clLoginList,
      @NonNull ConstraintLayout clLoginPassword, @NonNull ConstraintLayout constraintLayout,
      @NonNull SuperEditText etCaptcha, @NonNull SuperEditText etEmailAccount,
      @NonNull SuperEditText etPassword, @NonNull FrameLayout flProgressP, @NonNull ImageView ivBack,
      @NonNull ImageView ivCheckPrivacyPolicy, @NonNull ImageView ivFacebookLogin,
      @NonNull ImageView ivGoogleLogin, @NonNull ImageView ivQqLogin,
      @NonNull ImageView ivTwitterLogin, @NonNull ImageView ivWechatLogin, @NonNull Button jump,
      @NonNull TextView loginWay, @NonNull MKLoader mkLoaderView,
      @NonNull RelativeLayout rlLoginLine, @NonNull TextView textView2,
      @NonNull TextView tvAccountToRegister, @NonNull TextView tvCaptchaTitle,
      @NonNull TextView tvCheckPrivacyPolicy, @NonNull TextView tvGetCaptcha,
      @NonNull TextView tvGetCaptchaCountdown, @NonNull TextView tvLoginTitle,
      @NonNull TextView tvPasswordTitle, @NonNull TextView tvPrivacyPolicyTxt,
      @NonNull TextView tvToFindPassword, @NonNull TextView tvToLoginWithCaptcha,
      @NonNull TextView tvToLoginWithPassword, @NonNull TextView tvUserAgreementTxt,
      @NonNull View vCaptchaBg, @NonNull View vLineBottom) {
    // Plain assignment: no view is copied or wrapped, so the binding and the view tree share the
    // same objects.
    this.rootView = rootView;
    this.butLogin = butLogin;
    this.clBottom = clBottom;
    this.clCenterAccountP = clCenterAccountP;
    this.clLoginCaptcha = clLoginCaptcha;
    this.clLoginList = clLoginList;
    this.clLoginPassword = clLoginPassword;
    this.constraintLayout = constraintLayout;
    this.etCaptcha = etCaptcha;
    this.etEmailAccount = etEmailAccount;
    this.etPassword = etPassword;
    this.flProgressP = flProgressP;
    this.ivBack = ivBack;
    this.ivCheckPrivacyPolicy = ivCheckPrivacyPolicy;
    this.ivFacebookLogin = ivFacebookLogin;
    this.ivGoogleLogin = ivGoogleLogin;
    this.ivQqLogin = ivQqLogin;
    this.ivTwitterLogin = ivTwitterLogin;
    this.ivWechatLogin = ivWechatLogin;
    this.jump = jump;
    this.loginWay = loginWay;
    this.mkLoaderView = mkLoaderView;
    this.rlLoginLine = rlLoginLine;
    this.textView2 = textView2;
    this.tvAccountToRegister = tvAccountToRegister;
    this.tvCaptchaTitle = tvCaptchaTitle;
    this.tvCheckPrivacyPolicy = tvCheckPrivacyPolicy;
    this.tvGetCaptcha = tvGetCaptcha;
    this.tvGetCaptchaCountdown = tvGetCaptchaCountdown;
    this.tvLoginTitle = tvLoginTitle;
    this.tvPasswordTitle = tvPasswordTitle;
    this.tvPrivacyPolicyTxt = tvPrivacyPolicyTxt;
    this.tvToFindPassword = tvToFindPassword;
    this.tvToLoginWithCaptcha = tvToLoginWithCaptcha;
    this.tvToLoginWithPassword = tvToLoginWithPassword;
    this.tvUserAgreementTxt = tvUserAgreementTxt;
    this.vCaptchaBg = vCaptchaBg;
    this.vLineBottom = vLineBottom;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers can use FrameLayout methods
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree. With a null parent the inflater has no parent to create LayoutParams
   * from, so the root's layout_width and layout_height attributes are not applied until it is
   * placed somewhere.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets LayoutParams generated by it, but always passes false for
    // attach. Attaching here would make inflate return the parent rather than the layout root, and
    // bind needs the root itself.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Attached only after inflation finishes, so the tree is already complete when it joins the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any View whose tree holds all required ids, whether freshly inflated or already on
   * screen; it neither inflates nor changes anything.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Labeled block: a break from any failed lookup skips the return and falls through to the
    // throw below, with id still holding the resource that was not found.
    missingId: {
      id = R.id.but_login;
      // findChildViewById's result is cast to the declared local type at this assignment. A view
      // that has this id but a different class fails here with ClassCastException rather than the
      // missing-view exception.
      Button butLogin = ViewBindings.findChildViewById(rootView, id);
      if (butLogin == null) {
        // Lookups stop at the first null, so only the first missing id in this order is reported.
        // For example, if both et_password and v_line_bottom were absent, the message would name
        // et_password.
        break missingId;
      }

      id = R.id.cl_bottom;
      LinearLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_center_account_p;
      LinearLayout clCenterAccountP = ViewBindings.findChildViewById(rootView, id);
      if (clCenterAccountP == null) {
        break missingId;
      }

      id = R.id.cl_login_captcha;
      ConstraintLayout clLoginCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (clLoginCaptcha == null) {
        break missingId;
      }

      id = R.id.cl_login_list;
      ConstraintLayout clLoginList = ViewBindings.findChildViewById(rootView, id);
      if (clLoginList == null) {
        break missingId;
      }

      id = R.id.cl_login_password;
      ConstraintLayout clLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (clLoginPassword == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.et_captcha;
      SuperEditText etCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (etCaptcha == null) {
        break missingId;
      }

      id = R.id.et_email_account;
      SuperEditText etEmailAccount = ViewBindings.findChildViewById(rootView, id);
      if (etEmailAccount == null) {
        break missingId;
      }

      id = R.id.et_password;
      SuperEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.fl_progress_p;
      FrameLayout flProgressP = ViewBindings.findChildViewById(rootView, id);
      if (flProgressP == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_check_privacy_policy;
      ImageView ivCheckPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.iv_facebook_login;
      ImageView ivFacebookLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebookLogin == null) {
        break missingId;
      }

      id = R.id.iv_google_login;
      ImageView ivGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogleLogin == null) {
        break missingId;
      }

      id = R.id.iv_qq_login;
      ImageView ivQqLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivQqLogin == null) {
        break missingId;
      }

      id = R.id.iv_twitter_login;
      ImageView ivTwitterLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivTwitterLogin == null) {
        break missingId;
      }

      id = R.id.iv_wechat_login;
      ImageView ivWechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatLogin == null) {
        break missingId;
      }

      id = R.id.jump;
      Button jump = ViewBindings.findChildViewById(rootView, id);
      if (jump == null) {
        break missingId;
      }

      id = R.id.login_way;
      TextView loginWay = ViewBindings.findChildViewById(rootView, id);
      if (loginWay == null) {
        break missingId;
      }

      id = R.id.mk_loader_view;
      MKLoader mkLoaderView = ViewBindings.findChildViewById(rootView, id);
      if (mkLoaderView == null) {
        break missingId;
      }

      id = R.id.rl_login_line;
      RelativeLayout rlLoginLine = ViewBindings.findChildViewById(rootView, id);
      if (rlLoginLine == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_account_to_register;
      TextView tvAccountToRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountToRegister == null) {
        break missingId;
      }

      id = R.id.tv_captcha_title;
      TextView tvCaptchaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptchaTitle == null) {
        break missingId;
      }

      id = R.id.tv_check_privacy_policy;
      TextView tvCheckPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_get_captcha;
      TextView tvGetCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCaptcha == null) {
        break missingId;
      }

      id = R.id.tv_get_captcha_countdown;
      TextView tvGetCaptchaCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCaptchaCountdown == null) {
        break missingId;
      }

      id = R.id.tv_login_title;
      TextView tvLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTitle == null) {
        break missingId;
      }

      id = R.id.tv_password_title;
      TextView tvPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordTitle == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy_txt;
      TextView tvPrivacyPolicyTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicyTxt == null) {
        break missingId;
      }

      id = R.id.tv_to_find_password;
      TextView tvToFindPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvToFindPassword == null) {
        break missingId;
      }

      id = R.id.tv_to_login_with_captcha;
      TextView tvToLoginWithCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (tvToLoginWithCaptcha == null) {
        break missingId;
      }

      id = R.id.tv_to_login_with_password;
      TextView tvToLoginWithPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvToLoginWithPassword == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement_txt;
      TextView tvUserAgreementTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreementTxt == null) {
        break missingId;
      }

      // vCaptchaBg and vLineBottom are declared as plain View, so a view of any class under these
      // ids satisfies the lookup.
      id = R.id.v_captcha_bg;
      View vCaptchaBg = ViewBindings.findChildViewById(rootView, id);
      if (vCaptchaBg == null) {
        break missingId;
      }

      id = R.id.v_line_bottom;
      View vLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (vLineBottom == null) {
        break missingId;
      }

      // Reached only when all 37 lookups have succeeded. The cast assumes the tree's root is a
      // FrameLayout and throws ClassCastException if bind is handed a tree with another root type.
      return new ActivityLoginBinding((FrameLayout) rootView, butLogin, clBottom, clCenterAccountP,
          clLoginCaptcha, clLoginList, clLoginPassword, constraintLayout, etCaptcha, etEmailAccount,
          etPassword, flProgressP, ivBack, ivCheckPrivacyPolicy, ivFacebookLogin, ivGoogleLogin,
          ivQqLogin, ivTwitterLogin, ivWechatLogin, jump, loginWay, mkLoaderView, rlLoginLine,
          textView2, tvAccountToRegister, tvCaptchaTitle, tvCheckPrivacyPolicy, tvGetCaptcha,
          tvGetCaptchaCountdown, tvLoginTitle, tvPasswordTitle, tvPrivacyPolicyTxt,
          tvToFindPassword, tvToLoginWithCaptcha, tvToLoginWithPassword, tvUserAgreementTxt,
          vCaptchaBg, vLineBottom);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, e.g. one
    // ending in id/et_password, so the message points at the layout entry instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor inflate declares a throws clause, and
    // the failure surfaces at the call that inflates or binds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
