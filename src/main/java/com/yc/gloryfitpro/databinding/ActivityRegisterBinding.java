/*
 * Binds the registration screen's layout to typed view references, so code can reach its inputs,
 * buttons and labels without repeated lookups. Both inflate methods build the activity_register
 * layout and then hand the root to bind, which is also the entry point for a root inflated
 * elsewhere. bind looks up twenty-seven child views by resource ID in a fixed order. Only when
 * every one is found does it pass them, with the root, to the private constructor. The first
 * missing ID aborts the whole lookup with an exception that names it.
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
 * Each public field is final and set once by the constructor. That constructor is private and is
 * called only from bind after all null checks pass, so every field of a built instance refers to a
 * real view.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, typed as ConstraintLayout because bind casts the
   * incoming root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button butRegister;

  @NonNull
  public final LinearLayout clBottom;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final SuperEditText etCaptcha;

  @NonNull
  public final SuperEditText etEmailAccount;

  @NonNull
  public final SuperEditText etPassword;

  @NonNull
  public final SuperEditText etPassword2;

  @NonNull
  public final FrameLayout flProgressP;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCheckPrivacyPolicy;

  @NonNull
  public final MKLoader mkLoaderView;

  @NonNull
  public final RelativeLayout passwLayout;

  @NonNull
  public final RelativeLayout shuruLayout;

  @NonNull
  public final TextView tvCaptchaTitle;

  @NonNull
  public final TextView tvCheckPrivacyPolicy;

  @NonNull
  public final TextView tvEmailTitle;

  @NonNull
  public final TextView tvGetCaptcha;

  @NonNull
  public final TextView tvGetCaptchaCountdown;

  @NonNull
  public final TextView tvPassword2Title;

  @NonNull
  public final TextView tvPasswordTitle;

  @NonNull
  public final TextView tvPrivacyPolicyTxt;

  @NonNull
  public final TextView tvRegisterTitle;

  @NonNull
  public final TextView tvUserAgreementTxt;

  @NonNull
  public final View vCaptchaBg;

  @NonNull
  public final View vLineBottom;

  @NonNull
  public final RelativeLayout xinshurLayout;

  @NonNull
  public final RelativeLayout youxiangLayout;

  /**
   * Only stores the references; it checks nothing itself and depends on bind having already
   * rejected each null lookup.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull Button butRegister,
      @NonNull LinearLayout clBottom, @NonNull ConstraintLayout constraintLayout2,
      @NonNull SuperEditText etCaptcha, @NonNull SuperEditText etEmailAccount,
      @NonNull SuperEditText etPassword, @NonNull SuperEditText etPassword2,
      @NonNull FrameLayout flProgressP, @NonNull ImageView ivBack,
      @NonNull ImageView ivCheckPrivacyPolicy, @NonNull MKLoader mkLoaderView,
      @NonNull RelativeLayout passwLayout, @NonNull RelativeLayout shuruLayout,
      @NonNull TextView tvCaptchaTitle, @NonNull TextView tvCheckPrivacyPolicy,
      @NonNull TextView tvEmailTitle, @NonNull TextView tvGetCaptcha,
      @NonNull TextView tvGetCaptchaCountdown, @NonNull TextView tvPassword2Title,
      @NonNull TextView tvPasswordTitle, @NonNull TextView tvPrivacyPolicyTxt,
      @NonNull TextView tvRegisterTitle, @NonNull TextView tvUserAgreementTxt,
      @NonNull View vCaptchaBg, @NonNull View vLineBottom, @NonNull RelativeLayout xinshurLayout,
      @NonNull RelativeLayout youxiangLayout) {
    this.rootView = rootView;
    this.butRegister = butRegister;
    this.clBottom = clBottom;
    this.constraintLayout2 = constraintLayout2;
    this.etCaptcha = etCaptcha;
    this.etEmailAccount = etEmailAccount;
    this.etPassword = etPassword;
    this.etPassword2 = etPassword2;
    this.flProgressP = flProgressP;
    this.ivBack = ivBack;
    this.ivCheckPrivacyPolicy = ivCheckPrivacyPolicy;
    this.mkLoaderView = mkLoaderView;
    this.passwLayout = passwLayout;
    this.shuruLayout = shuruLayout;
    this.tvCaptchaTitle = tvCaptchaTitle;
    this.tvCheckPrivacyPolicy = tvCheckPrivacyPolicy;
    this.tvEmailTitle = tvEmailTitle;
    this.tvGetCaptcha = tvGetCaptcha;
    this.tvGetCaptchaCountdown = tvGetCaptchaCountdown;
    this.tvPassword2Title = tvPassword2Title;
    this.tvPasswordTitle = tvPasswordTitle;
    this.tvPrivacyPolicyTxt = tvPrivacyPolicyTxt;
    this.tvRegisterTitle = tvRegisterTitle;
    this.tvUserAgreementTxt = tvUserAgreementTxt;
    this.vCaptchaBg = vCaptchaBg;
    this.vLineBottom = vLineBottom;
    this.xinshurLayout = xinshurLayout;
    this.youxiangLayout = youxiangLayout;
  }

  /**
   * Returns the very view that was passed to bind, so changes made through it act on the bound
   * view tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so layout_ attributes on the layout's top element are not turned into layout
   * parameters; use the three-argument form when the root must fit a specific container.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the code calls parent.addView on
   * it without a check; when it is false, parent may be null.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when the caller asked to attach: with true,
    // LayoutInflater returns the parent rather than the layout root, and bind would then search
    // and cast the wrong view. The parent is still passed so it can supply matching layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // Attaching by hand here keeps root as the layout's own top view whichever way the flag is
    // set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all twenty-seven IDs, whether inflated by this class or
   * elsewhere; if a lookup fails, nothing is built or partly returned.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the ID that failed. For
    // example, if et_captcha is absent, control leaves the block with id equal to R.id.et_captcha,
    // and the message names that entry.
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the error path
    // after it; the return at the end of the block is the only successful exit.
    missingId: {
      id = R.id.but_register;
      // findChildViewById is generic, so its result is cast to the variable's type here. A view of
      // another class declared under this ID raises ClassCastException instead of the missing-view
      // message.
      Button butRegister = ViewBindings.findChildViewById(rootView, id);
      if (butRegister == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      LinearLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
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

      id = R.id.et_password2;
      SuperEditText etPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (etPassword2 == null) {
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

      id = R.id.mk_loader_view;
      MKLoader mkLoaderView = ViewBindings.findChildViewById(rootView, id);
      if (mkLoaderView == null) {
        break missingId;
      }

      id = R.id.passw_layout;
      RelativeLayout passwLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwLayout == null) {
        break missingId;
      }

      id = R.id.shuru_layout;
      RelativeLayout shuruLayout = ViewBindings.findChildViewById(rootView, id);
      if (shuruLayout == null) {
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

      id = R.id.tv_email_title;
      TextView tvEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTitle == null) {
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

      id = R.id.tv_password2_title;
      TextView tvPassword2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword2Title == null) {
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

      id = R.id.tv_register_title;
      TextView tvRegisterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement_txt;
      TextView tvUserAgreementTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreementTxt == null) {
        break missingId;
      }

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

      id = R.id.xinshur_layout;
      RelativeLayout xinshurLayout = ViewBindings.findChildViewById(rootView, id);
      if (xinshurLayout == null) {
        break missingId;
      }

      id = R.id.youxiang_layout;
      RelativeLayout youxiangLayout = ViewBindings.findChildViewById(rootView, id);
      if (youxiangLayout == null) {
        break missingId;
      }

      // Assumes the layout's top element is a ConstraintLayout. A root of another type that still
      // contains every ID passes all lookups but throws ClassCastException at this cast.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, butRegister, clBottom,
          constraintLayout2, etCaptcha, etEmailAccount, etPassword, etPassword2, flProgressP, ivBack,
          ivCheckPrivacyPolicy, mkLoaderView, passwLayout, shuruLayout, tvCaptchaTitle,
          tvCheckPrivacyPolicy, tvEmailTitle, tvGetCaptcha, tvGetCaptchaCountdown,
          tvPassword2Title, tvPasswordTitle, tvPrivacyPolicyTxt, tvRegisterTitle,
          tvUserAgreementTxt, vCaptchaBg, vLineBottom, xinshurLayout, youxiangLayout);
    }
    // Converts the numeric ID into its full resource name in package:type/entry form, so the
    // message names the layout entry instead of an integer. The local variable may share the
    // label's name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view as a NullPointerException, so code that catches only layout or cast
    // errors will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
