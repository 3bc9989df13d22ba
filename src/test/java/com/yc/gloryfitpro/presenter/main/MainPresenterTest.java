/*
 * Runs MainPresenter with a real MainModelImpl and a MainView that only records what it is told.
 * It runs against an AppServer on a free port, with the same property wiring as
 * AppServerClientTest. One test publishes an app version and expects it shown and flagged in
 * SPDao. The other checks that only a token the server rejects makes the presenter ask for login.
 * Teardown unsubscribes the presenter before stopping the server.
 */
package com.yc.gloryfitpro.presenter.main;

import static com.yc.gloryfitpro.net.AppServerClientTest.waitOnMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.model.login.RegisterModelImpl;
import com.yc.gloryfitpro.model.main.MainModelImpl;
import com.yc.gloryfitpro.net.RetrofitClient;
import com.yc.gloryfitpro.net.entity.result.BaseResultBean;
import com.yc.gloryfitpro.net.entity.result.login.GetUserKeyResult;
import com.yc.gloryfitpro.net.entity.result.login.RegisterResult;
import com.yc.gloryfitpro.net.entity.result.main.mine.GetAppVersionResult;
import com.yc.gloryfitpro.ui.view.main.MainView;
import com.yc.gloryfitpro.utils.RSAUtils;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import io.reactivex.disposables.CompositeDisposable;

import appserver.AppServer;

/** The main screen's start checks against the app server replacement. */
@RunWith(RobolectricTestRunner.class)
public class MainPresenterTest {
    private AppServer server;
    /**
     * volatile because the view callback writes it and the polling lambdas read it.
     */
    private volatile GetAppVersionResult versionShown;
    private volatile int loginAsked;
    private final MainPresenter presenter = new MainPresenter(new MainModelImpl(), new MainView() {
        @Override
        public void showGetAppVersionResult(GetAppVersionResult result) {
            versionShown = result;
        }

        @Override
        public void loginTokenIsUnuseful() {
            // A counter rather than a flag, so the test can tell one login prompt from several.
            loginAsked++;
        }
    });

    @Before
    public void startServer() throws Exception {
        server = new AppServer(0);
        System.setProperty(RetrofitClient.SERVER_PROPERTY, server.getUrl());
        System.setProperty(RSAUtils.KEY_PROPERTY, server.getPublicKey());
    }

    @After
    public void stopServer() {
        // Unsubscribing first keeps pending calls from reaching the view after the server stops.
        presenter.unSubscribe();
        server.stop();
        System.clearProperty(RetrofitClient.SERVER_PROPERTY);
        System.clearProperty(RSAUtils.KEY_PROPERTY);
    }

    @Test
    public void newerVersionIsShownAndMarkedForTheMineTab() throws Exception {
        server.publishAppVersion(99, "9.9", "Faster sync", "https://store.example/app");
        presenter.getAppNewVersion();
        waitOnMainLooper(() -> versionShown != null);
        assertEquals(1, versionShown.getFlag());
        assertEquals("9.9", versionShown.getVersionname());
        // The newer version must also be saved as a flag in SPDao, not only shown.
        assertTrue(SPDao.getInstance().getIsAppHadNewVersion());
    }

    @Test
    public void onlyARejectedTokenSendsTheUserToLogIn() throws Exception {
        // Before any credentials are stored here, the check must not ask for login.
        presenter.checkLoginTokenUseful();
        ShadowLooper.idleMainLooper();
        assertEquals(0, loginAsked);

        GetUserKeyResult.RetBean key = register("bea@example.com", "secret2");
        SPDao.getInstance().setOpenID(key.getOpenid());
        SPDao.getInstance().setAccessToken(key.getAccess_token());
        presenter.checkLoginTokenUseful();
        // Nothing is expected to happen, so there is no event to wait for. A fixed 500 ms gives
        // the request time to complete before the count is checked.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertEquals(0, loginAsked);

        // The server does not know this token, so the presenter must call loginTokenIsUnuseful
        // exactly once.
        SPDao.getInstance().setAccessToken("expired");
        presenter.checkLoginTokenUseful();
        waitOnMainLooper(() -> loginAsked == 1);
    }

    /**
     * Signs up through the mailed captcha, the same way as AppServerClientTest's helper, and
     * returns the openid and token.
     */
    private GetUserKeyResult.RetBean register(String email, String password) throws Exception {
        CompositeDisposable disposables = new CompositeDisposable();
        RegisterModelImpl model = new RegisterModelImpl();
        Collect<BaseResultBean> captcha = new Collect<>();
        model.getEmailCaptcha(email, disposables, captcha);
        waitOnMainLooper(() -> captcha.value != null);
        Collect<RegisterResult> registered = new Collect<>();
        model.register(email, server.getSentCaptcha(email), password, disposables, registered);
        waitOnMainLooper(() -> registered.value != null);
        return registered.value.getRet();
    }

    /**
     * Keeps only the last value delivered. Callers poll value themselves.
     */
    private static class Collect<T> extends BaseDisposableObserver<T> {
        volatile T value;

        @Override
        public void onNext(T t) {
            value = t;
        }
    }
}
