/*
 * Drives the login, register and find-password screens under Robolectric against an AppServer
 * started fresh for each test, whose URL reaches RetrofitClient through a system property. The
 * helpers build screens and fill fields by view id: agreedLogin accepts the consent dialog,
 * register runs the captcha sign-up and returns the account the register screen hands back, and
 * passwordLogin logs in with a password. Asynchronous replies are awaited with waitOnMainLooper
 * until a screen finishes or a toast appears, and the tests read the login state back from SPDao.
 * views and clickText are public so other screens' tests can reuse them.
 */
package com.yc.gloryfitpro.ui.activity.login;

import static com.yc.gloryfitpro.net.AppServerClientTest.waitOnMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.net.RetrofitClient;
import com.yc.gloryfitpro.services.MainService;
import com.yc.gloryfitpro.net.entity.utils.Sha1;
import com.yc.gloryfitpro.ui.activity.main.mine.BackgroundPermissionsActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.PersonageActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.PrivacyPolicyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import appserver.AppServer;

/**
 * The login screens from a first start, against the app server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Recreated before each test, so accounts and sent captchas do not carry over from one test to
     * the next.
     */
    private AppServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server pick a free port, and getUrl then reports the address it actually
        // bound.
        server = new AppServer(0);
        // Set before any screen is built, so the Retrofit client points at this server.
        System.setProperty(RetrofitClient.SERVER_PROPERTY, server.getUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        // Cleared so that a later test does not reach a server that has been stopped.
        System.clearProperty(RetrofitClient.SERVER_PROPERTY);
    }

    /**
     * Builds a fresh login screen and accepts the consent dialog it opens at start. The stored
     * agreement and the start of MainService are checked here, so any test that needs consent
     * fails at this step if that flow breaks.
     */
    private LoginActivity agreedLogin() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.dialog_agree).performClick();
        // Runs the main-looper work posted by the click before the stored flag and the started
        // service are read.
        ShadowLooper.idleMainLooper();
        assertTrue(SPDao.getInstance().getAgreePrivacyPolicy());
        assertEquals(MainService.class.getName(), shadowOf(activity.getApplication()).getNextStartedService().getComponent().getClassName());
        return activity;
    }

    /**
     * Sets the text directly, with no key events; each field is looked up by id and cast to
     * TextView.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The views under root, depth first: the rows a screen built in code. */
    public static List<View> views(View root) {
        List<View> all = new ArrayList<>();
        all.add(root);
        // A view that is not a group stops the loop at once, which ends the recursion at the
        // leaves; the order is the root first, then each child's subtree in child order.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            all.addAll(views(((ViewGroup) root).getChildAt(i)));
        }
        return all;
    }

    /**
     * Clicks the first TextView, in the depth-first order of views, whose text equals the string
     * resource; contentEquals compares against any CharSequence, so styled text matches too. If no
     * view shows the text it throws an AssertionError, so a missing button fails the test.
     */
    public static void clickText(Activity activity, int text) {
        for (View view : views(activity.getWindow().getDecorView())) {
            if (view instanceof TextView && activity.getString(text).contentEquals(((TextView) view).getText())) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("nothing shows " + activity.getString(text));
    }

    /**
     * Logs in by password from a fresh login screen: it ticks the privacy box, switches to the
     * password form, types both fields and waits for the screen to finish. It never answers a
     * consent dialog.
     */
    private static void passwordLogin(String email, String password) throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.iv_check_privacy_policy).performClick();
        activity.findViewById(R.id.tv_to_login_with_password).performClick();
        type(activity, R.id.et_email_account, email);
        type(activity, R.id.et_password, password);
        activity.findViewById(R.id.but_login).performClick();
        waitOnMainLooper(activity::isFinishing);
    }

    /**
     * Registers an account through the captcha flow, reading the captcha from the server's record
     * of what it sent to that email. The register screen must finish with RESULT_REGISTERED and
     * return the typed password; the returned account name is what the later login steps type.
     */
    private String register(String email, String password) throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.findViewById(R.id.iv_check_privacy_policy).performClick();
        type(register, R.id.et_email_account, email);
        register.findViewById(R.id.tv_get_captcha).performClick();
        // The captcha request is asynchronous, so reading it before the server has recorded it
        // would give no captcha.
        waitOnMainLooper(() -> server.getSentCaptcha(email) != null);
        type(register, R.id.et_captcha, server.getSentCaptcha(email));
        type(register, R.id.et_password, password);
        type(register, R.id.et_password2, password);
        register.findViewById(R.id.but_register).performClick();
        waitOnMainLooper(register::isFinishing);
        assertEquals(RegisterActivity.RESULT_REGISTERED, shadowOf(register).getResultCode());
        Intent result = shadowOf(register).getResultIntent();
        assertEquals(password, result.getStringExtra("register_password"));
        return result.getStringExtra("register_account");
    }

    @Test
    public void firstUserAgreesAsksForCaptchaAndLogsInWithPassword() throws Exception {
        // Registered first, so the captcha and password steps below act on an account that exists.
        String email = register("amy@example.com", "pass123");
        LoginActivity activity = agreedLogin();

        type(activity, R.id.et_email_account, email);
        activity.findViewById(R.id.tv_get_captcha).performClick();
        // The countdown view taking the place of the captcha link shows that the request went out.
        waitOnMainLooper(() -> activity.findViewById(R.id.tv_get_captcha_countdown).getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tv_get_captcha).getVisibility());
        assertNotNull(server.getSentCaptcha(email));

        activity.findViewById(R.id.tv_to_login_with_password).performClick();
        type(activity, R.id.et_password, "pass123");
        activity.findViewById(R.id.but_login).performClick();
        waitOnMainLooper(activity::isFinishing);

        Intent next = shadowOf(activity).getNextStartedActivity();
        // Login can start several activities. The loop skips them until
        // BackgroundPermissionsActivity and ends with null if that activity never started.
        while (next != null && !BackgroundPermissionsActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        assertTrue(next.getBooleanExtra("start_activity_from_splash_key", false));
        // The open id must equal Sha1.shaEncrypt of the account followed by the fixed suffix, so
        // it depends on the account and not on the session.
        assertEquals(Sha1.shaEncrypt(email + "YOUR_APP_KEY"), SPDao.getInstance().getOpenID());
        assertTrue(!SPDao.getInstance().getAccessToken().isEmpty());
    }

    @Test
    public void eachAccountBringsItsOwnIdAndTheProfileItSaved() throws Exception {
        register("eve@example.com", "pass1");
        register("joe@example.com", "pass2");
        SPDao sp = SPDao.getInstance();
        // Stored directly so that passwordLogin, which never answers the consent dialog, works on
        // screens that are past that step.
        sp.setAgreePrivacyPolicy(true);
        passwordLogin("eve@example.com", "pass1");
        String eve = sp.getUserId();
        PersonageActivity profile = Robolectric.buildActivity(PersonageActivity.class).setup().get();
        // The profile screen is built in code, so its fields are found by type: the first EditText
        // is taken as the nickname and the second as the age.
        List<View> rows = views(profile.getWindow().getDecorView());
        rows.removeIf(view -> !(view instanceof EditText));
        ((EditText) rows.get(0)).setText("Eve");
        ((EditText) rows.get(1)).setText("31");
        clickText(profile, R.string.mine_save);
        waitOnMainLooper(profile::isFinishing);

        // Log out is reached from a new profile screen, since the saved one has finished; it must
        // clear both the login and the cached nickname.
        clickText(Robolectric.buildActivity(PersonageActivity.class).setup().get(), R.string.mine_log_out);
        assertFalse(sp.isLogin());
        assertEquals("", sp.getPersonageNicks());
        // The second account must get an id of its own and none of the first account's nickname.
        passwordLogin("joe@example.com", "pass2");
        assertNotEquals(eve, sp.getUserId());
        assertEquals("", sp.getPersonageNicks());

        clickText(Robolectric.buildActivity(PersonageActivity.class).setup().get(), R.string.mine_log_out);
        // Logging back into the first account must restore its id and the profile saved under it,
        // which shows the profile is kept per account.
        passwordLogin("eve@example.com", "pass1");
        assertEquals(eve, sp.getUserId());
        assertEquals("Eve", sp.getPersonageNicks());
        assertEquals(31, sp.getPersonageAge());
    }

    @Test
    public void googleSignInLogsInToTheAppAccountOfTheGoogleId() throws Exception {
        LoginActivity activity = agreedLogin();
        activity.findViewById(R.id.iv_google_login).performClick();
        // The click starts the sign-in intent for a result; the test answers that request itself
        // below, without any account picker.
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Google's answer, as its account picker gives it.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("g-42", "google-id-token", "gia@example.com", "Gia",
                null, null, null, Long.MAX_VALUE, "g-42", new HashSet<>());
        // Returned with RESULT_OK and the account under the googleSignInAccount extra; the test
        // then waits for the login to finish.
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        waitOnMainLooper(activity::isFinishing);
        assertTrue(SPDao.getInstance().isLogin());
        assertTrue(!SPDao.getInstance().getUserId().isEmpty());
    }

    @Test
    public void emptyFieldAndWrongPasswordShowTheirErrors() throws Exception {
        String email = register("dan@example.com", "right");
        LoginActivity activity = agreedLogin();
        activity.findViewById(R.id.tv_to_login_with_password).performClick();
        type(activity, R.id.et_email_account, email);

        // With the password empty the check is local, so the toast is already there without idling
        // the looper.
        activity.findViewById(R.id.but_login).performClick();
        assertEquals(activity.getString(R.string.enter_password), ShadowToast.getTextOfLatestToast());

        type(activity, R.id.et_password, "wrong");
        activity.findViewById(R.id.but_login).performClick();
        // The wrong password is checked by the server, so its error toast arrives asynchronously,
        // and the screen must stay open.
        waitOnMainLooper(() -> "password error".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void refusingConsentClosesLogin() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Nothing is idled after the click, so both the finish and the stored refusal must happen
        // inside the click itself.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_disagree).performClick();
        assertTrue(activity.isFinishing());
        assertTrue(!SPDao.getInstance().getAgreePrivacyPolicy());
    }

    @Test
    public void findPasswordNeedsAnExistingAccount() throws Exception {
        FindPasswordActivity find = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
        // Ticking the privacy box lets the captcha request go out; this screen has no consent
        // dialog step.
        find.findViewById(R.id.iv_check_privacy_policy).performClick();
        type(find, R.id.et_email_account, "nobody@example.com");
        find.findViewById(R.id.tv_get_captcha).performClick();
        // The server's answer for an unknown email must show the not-registered toast.
        waitOnMainLooper(() -> find.getString(R.string.account_not_registered).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void policyLinksOpenThePagesOrTheNoNetworkNotice() {
        LoginActivity activity = agreedLogin();
        activity.findViewById(R.id.tv_privacy_policy_txt).performClick();
        // With a network present, the privacy link opens PrivacyPolicyActivity.
        assertEquals(PrivacyPolicyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the agreement link must start nothing and show a dialog with the
        // no-network message instead.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity.findViewById(R.id.tv_user_agreement_txt).performClick();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        TextView notice = ShadowDialog.getLatestDialog().findViewById(R.id.tv_auto_quit_message);
        assertEquals(activity.getString(R.string.no_network), notice.getText().toString());
    }
}
