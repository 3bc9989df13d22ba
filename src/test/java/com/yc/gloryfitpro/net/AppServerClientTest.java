/*
 * Drives the app's Retrofit client, as obtained from a BaseModel, against an AppServer and a
 * StravaServer started on free ports for each test. Setup points the client at them through system
 * properties, and teardown stops them and clears those properties. Model calls deliver results on
 * the main looper, so tests wait with waitOnMainLooper; direct API calls use blockingFirst on the
 * test thread instead. Most tests first register an account through the mailed captcha and then
 * use its openid and access token.
 */
package com.yc.gloryfitpro.net;

import static com.yc.gloryfitpro.ui.activity.login.LoginActivityTest.clickText;
import static com.yc.gloryfitpro.ui.activity.login.LoginActivityTest.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.model.NetWorkModel;
import com.yc.gloryfitpro.model.login.LoginModelImpl;
import com.yc.gloryfitpro.model.login.RegisterModelImpl;
import com.yc.gloryfitpro.net.entity.result.BaseResultBean;
import com.yc.gloryfitpro.net.entity.result.login.LoginPswResult;
import com.yc.gloryfitpro.net.entity.result.login.RegisterResult;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.net.entity.request.LoginPswRequest;
import com.yc.gloryfitpro.net.entity.result.login.GetUserKeyResult;
import com.yc.gloryfitpro.net.entity.result.upload.DownloadHeartRateResult;
import com.yc.gloryfitpro.net.entity.utils.MD5Sig;
import com.yc.gloryfitpro.net.entity.utils.Sha1;
import com.yc.gloryfitpro.net.exceptions.ApiException;
import com.yc.gloryfitpro.ui.activity.main.mine.FeedbackActivity;
import com.yc.gloryfitpro.utils.RSAUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import io.reactivex.disposables.CompositeDisposable;

import appserver.AppServer;
import stravaserver.StravaServer;

/**
 * The app's Retrofit client, as BaseModel hands it out, against the app server and Strava
 * replacements in stubs/.
 */
@RunWith(RobolectricTestRunner.class)
public class AppServerClientTest {
    private AppServer server;
    private StravaServer strava;
    /**
     * An anonymous subclass, so the tests can reach getNetServiceApi and formData.
     */
    private final BaseModel model = new BaseModel() {
    };
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Before
    public void startServers() throws Exception {
        // Port 0 lets the server take any free port, and getUrl reports the one it got.
        server = new AppServer(0);
        strava = new StravaServer(0);
        System.setProperty(RetrofitClient.SERVER_PROPERTY, server.getUrl());
        // The base property, followed by "." and a host name, overrides the address for that host
        // alone; AppRun's stravaSignIn reads it the same way, with the base value as fallback.
        System.setProperty(RetrofitClient.SERVER_PROPERTY + ".www.strava.com", strava.getUrl());
        // Publishes this server's public key to RSAUtils, so encrypted requests are made with a
        // key this server holds.
        System.setProperty(RSAUtils.KEY_PROPERTY, server.getPublicKey());
    }

    /** Runs the main looper until the condition holds: models deliver their results there. */
    public static void waitOnMainLooper(BooleanSupplier condition) throws InterruptedException {
        // The deadline is 10 s. fail throws AssertionError, so a missing answer ends the test
        // instead of looping forever.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("no answer in time");
            }
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @After
    public void stopServers() {
        server.stop();
        strava.stop();
        // Cleared so that a later test never inherits the address of a server that has stopped.
        System.clearProperty(RetrofitClient.SERVER_PROPERTY);
        System.clearProperty(RetrofitClient.SERVER_PROPERTY + ".www.strava.com");
        System.clearProperty(RSAUtils.KEY_PROPERTY);
    }

    /** Collects what a model call delivers on the main thread. */
    static class Result<T> extends BaseDisposableObserver<T> {
        /**
         * volatile because the polling lambda reads it repeatedly while onNext writes it.
         */
        volatile T value;

        @Override
        public void onNext(T t) {
            value = t;
        }

        T await() throws InterruptedException {
            // A value counts as delivered only once it is non-null. If nothing or only null
            // arrives, the call fails after 10 s.
            waitOnMainLooper(() -> value != null);
            return value;
        }
    }

    /** Signs up through RegisterModelImpl with the captcha the server sent. */
    private GetUserKeyResult register(String email, String password) throws InterruptedException {
        RegisterModelImpl registerModel = new RegisterModelImpl();
        Result<BaseResultBean> captcha = new Result<>();
        registerModel.getEmailCaptcha(email, disposables, captcha);
        // Flag 1 marks success in every server answer these tests check.
        assertEquals(1, captcha.await().getFlag());
        Result<RegisterResult> registered = new Result<>();
        // Uses the captcha the server recorded as mailed to this address, as a user would read it
        // from the mail.
        registerModel.register(email, server.getSentCaptcha(email), password, disposables, registered);
        return registered.await();
    }

    @Test
    public void heartRateUploadedIsDownloadedAgain() throws Exception {
        GetUserKeyResult.RetBean key = register("ann@example.com", "secret1").getRet();
        // The openid must be the SHA-1 of the address followed by the app key string.
        assertEquals(Sha1.shaEncrypt("ann@example.com" + "YOUR_APP_KEY"), key.getOpenid());

        JsonObject upload = new JsonObject();
        upload.addProperty("openid", key.getOpenid());
        upload.addProperty("access_token", key.getAccess_token());
        upload.addProperty("date", "20261217");
        upload.addProperty("bpmArray", "bucket/hr/20261217.json");
        // encryptionContent wraps the JSON and formData makes it the form body. blockingFirst
        // waits on this thread, so no looper is needed.
        String content = MD5Sig.encryptionContent(upload.toString());
        assertEquals(1, model.getNetServiceApi().uploadHeartRateData(model.formData(content)).blockingFirst().getFlag());

        LoginPswRequest query = new LoginPswRequest();
        query.setOpenid(key.getOpenid());
        query.setAccess_token(key.getAccess_token());
        // The query carries only openid and token. Exactly one record must come back, holding the
        // path that was uploaded.
        DownloadHeartRateResult result = model.getNetServiceApi().downloadHeartRate(model.formData(MD5Sig.encryptionContent(query.toString()))).blockingFirst();
        assertEquals(1, result.getFlag());
        assertEquals(1, result.getRet().getDatas().size());
        assertEquals("bucket/hr/20261217.json", result.getRet().getDatas().get(0).getBpmArray());
    }

    @Test
    public void passwordLoginThroughLoginModel() throws Exception {
        register("bob@example.com", "right");
        LoginModelImpl loginModel = new LoginModelImpl();
        Result<LoginPswResult> good = new Result<>();
        loginModel.loginWithPassword("bob@example.com", "right", disposables, good);
        assertEquals(1, good.await().getFlag());
        assertEquals(Sha1.shaEncrypt("bob@example.com" + "YOUR_APP_KEY"), good.value.getRet().getOpenid());

        Result<LoginPswResult> bad = new Result<>();
        loginModel.loginWithPassword("bob@example.com", "wrong", disposables, bad);
        // A wrong password is not an error signal: it arrives through onNext with flag 0 and the
        // server's message.
        assertEquals(0, bad.await().getFlag());
        assertEquals("password error", bad.value.getMsg());
    }

    @Test
    public void feedbackReachesTheServerAndAnEmptyOneIsRefused() throws Exception {
        GetUserKeyResult.RetBean key = register("fay@example.com", "secret3").getRet();
        // Stored in SPDao so the feedback screen sends as this user.
        SPDao.getInstance().setOpenID(key.getOpenid());
        SPDao.getInstance().setAccessToken(key.getAccess_token());
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Takes the first EditText in the window's view tree. get() throws if the screen has none.
        EditText text = (EditText) views(screen.getWindow().getDecorView()).stream()
                .filter(view -> view instanceof EditText).findFirst().get();
        // The first send, with empty text, must only show the empty-feedback toast.
        clickText(screen, R.string.mine_feedback_send);
        assertEquals(screen.getString(R.string.mine_feedback_empty), ShadowToast.getTextOfLatestToast());
        text.setText("The alarm is too quiet");
        clickText(screen, R.string.mine_feedback_send);
        waitOnMainLooper(screen::isFinishing);
        // The server holds only the second text, which shows that the empty send never reached it.
        assertEquals(Collections.singletonList("The alarm is too quiet"), server.getFeedback());
    }

    @Test
    public void httpErrorArrivesAsApiException() {
        // Strava without a valid token answers 401, which the client hands on as ApiException.
        try {
            // Sent without a token. blockingFirst rethrows the ApiException that carries the HTTP
            // status and reason.
            model.getNetServiceApi().createStravaActivity("Run", "Run", "2026-12-17T08:00:00Z", 3600, 5000f).blockingFirst();
            fail();
        } catch (ApiException e) {
            assertEquals(401, e.getCode());
            assertEquals("Unauthorized", e.getMessage());
        }
        // A refused request must leave no activity on the Strava side.
        assertTrue(strava.getActivities().isEmpty());
    }

    @Test
    public void countryCodeIsStoredFromTheEncryptedRequest() throws Exception {
        // requestCountryIsoCode takes no observer, so the test polls SPDao until the server's
        // country is stored.
        server.setCountry("CN");
        new NetWorkModel().requestCountryIsoCode();
        waitOnMainLooper(() -> "CN".equals(SPDao.getInstance().getUserCountryIso()));
        assertTrue(SPDao.getInstance().getUserInChina());
    }
}
