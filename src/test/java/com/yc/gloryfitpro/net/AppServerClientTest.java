package com.yc.gloryfitpro.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.JsonObject;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.model.NetWorkModel;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.net.entity.request.GetCaptchaRequest;
import com.yc.gloryfitpro.net.entity.request.LoginPswRequest;
import com.yc.gloryfitpro.net.entity.request.RegisterRequest;
import com.yc.gloryfitpro.net.entity.result.login.GetUserKeyResult;
import com.yc.gloryfitpro.net.entity.result.upload.DownloadHeartRateResult;
import com.yc.gloryfitpro.net.entity.utils.MD5Sig;
import com.yc.gloryfitpro.net.entity.utils.Sha1;
import com.yc.gloryfitpro.net.exceptions.ApiException;
import com.yc.gloryfitpro.utils.RSAUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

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
    private final BaseModel model = new BaseModel() {
    };

    @Before
    public void startServers() throws Exception {
        server = new AppServer(0);
        strava = new StravaServer(0);
        System.setProperty(RetrofitClient.SERVER_PROPERTY, server.getUrl());
        System.setProperty(RetrofitClient.SERVER_PROPERTY + ".www.strava.com", strava.getUrl());
        System.setProperty(RSAUtils.KEY_PROPERTY, server.getPublicKey());
    }

    /** Runs the main looper until the condition holds: models deliver their results there. */
    static void waitOnMainLooper(BooleanSupplier condition) throws InterruptedException {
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
        System.clearProperty(RetrofitClient.SERVER_PROPERTY);
        System.clearProperty(RetrofitClient.SERVER_PROPERTY + ".www.strava.com");
        System.clearProperty(RSAUtils.KEY_PROPERTY);
    }

    private GetUserKeyResult register(String email, String password) {
        GetCaptchaRequest captchaRequest = new GetCaptchaRequest();
        captchaRequest.setAppkey("YOUR_APP_KEY");
        captchaRequest.setEmail(email);
        assertEquals(1, model.getNetServiceApi().getEmailCaptcha(model.formData(MD5Sig.encryptionContent(captchaRequest.toString()))).blockingFirst().getFlag());
        RegisterRequest registerRequest = new RegisterRequest();
        registerRequest.setAppkey("YOUR_APP_KEY");
        registerRequest.setEmail(email);
        registerRequest.setCaptcha(server.getSentCaptcha(email));
        registerRequest.setPassword(password);
        return model.getNetServiceApi().checkEmailCaptcha(model.formData(MD5Sig.encryptionContent(registerRequest.toString()))).blockingFirst();
    }

    @Test
    public void heartRateUploadedIsDownloadedAgain() {
        GetUserKeyResult.RetBean key = register("ann@example.com", "secret1").getRet();
        assertEquals(Sha1.shaEncrypt("ann@example.com" + "YOUR_APP_KEY"), key.getOpenid());

        JsonObject upload = new JsonObject();
        upload.addProperty("openid", key.getOpenid());
        upload.addProperty("access_token", key.getAccess_token());
        upload.addProperty("date", "20261217");
        upload.addProperty("bpmArray", "bucket/hr/20261217.json");
        String content = MD5Sig.encryptionContent(upload.toString());
        assertEquals(1, model.getNetServiceApi().uploadHeartRateData(model.formData(content)).blockingFirst().getFlag());

        LoginPswRequest query = new LoginPswRequest();
        query.setOpenid(key.getOpenid());
        query.setAccess_token(key.getAccess_token());
        DownloadHeartRateResult result = model.getNetServiceApi().downloadHeartRate(model.formData(MD5Sig.encryptionContent(query.toString()))).blockingFirst();
        assertEquals(1, result.getFlag());
        assertEquals(1, result.getRet().getDatas().size());
        assertEquals("bucket/hr/20261217.json", result.getRet().getDatas().get(0).getBpmArray());
    }

    @Test
    public void serverErrorsReachTheCaller() {
        register("bob@example.com", "right");
        LoginPswRequest login = new LoginPswRequest();
        login.setOpenid(Sha1.shaEncrypt("bob@example.com" + "YOUR_APP_KEY"));
        login.setAccess_token("wrong");
        GetUserKeyResult answer = model.getNetServiceApi().loginWithPassword(model.formData(MD5Sig.encryptionContent(login.toString()))).blockingFirst();
        assertEquals(0, answer.getFlag());
        assertEquals("password error", answer.getMsg());

        // An HTTP error answer (Strava without a valid token) arrives as ApiException.
        try {
            model.getNetServiceApi().createStravaActivity("Run", "Run", "2026-12-17T08:00:00Z", 3600, 5000f).blockingFirst();
            fail();
        } catch (ApiException e) {
            assertEquals(401, e.getCode());
            assertEquals("Unauthorized", e.getMessage());
        }
        assertTrue(strava.getActivities().isEmpty());
    }

    @Test
    public void countryCodeIsStoredFromTheEncryptedRequest() throws Exception {
        server.setCountry("CN");
        new NetWorkModel().requestCountryIsoCode();
        waitOnMainLooper(() -> "CN".equals(SPDao.getInstance().getUserCountryIso()));
        assertTrue(SPDao.getInstance().getUserInChina());
    }
}
