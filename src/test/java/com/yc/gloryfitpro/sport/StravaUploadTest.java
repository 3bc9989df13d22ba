/*
 * Runs the Strava sign-in and upload flow against a local StravaServer. Each test points
 * RetrofitClient at that server through a system property. Before each test the property and
 * server are set up, and after it both are cleared. A sign-in code is fetched from the server's
 * authorize endpoint and handed back to StravaActivity as if the authentication screen had
 * returned it. That makes the app exchange the code for tokens and upload the stored workouts.
 * Uploads finish on other threads, so each check waits on the main looper until the server's
 * activity list or SPDao shows the expected state.
 */
package com.yc.gloryfitpro.sport;

import static com.yc.gloryfitpro.sport.SportTestSupport.waitFor;
import static com.yc.gloryfitpro.sport.SportTestSupport.workout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.net.RetrofitClient;
import com.yc.gloryfitpro.ui.activity.main.mine.StravaActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.StravaAuthenticationActivity;
import com.yc.gloryfitpro.utils.strava.StravaUploadUtils;
import com.yc.gloryfitpro.utils.strava.StravaUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stravaserver.StravaServer;

/** Strava sign-in, token exchange and workout upload against the Strava replacement. */
@RunWith(RobolectricTestRunner.class)
public class StravaUploadTest {
    /**
     * A fresh server for each test, so activities, tokens and refusals do not carry over between
     * tests.
     */
    private StravaServer strava;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system choose a free port. getUrl then gives the address the app must
        // use.
        strava = new StravaServer(0);
        // The property name combines RetrofitClient's key with the host name, so that only
        // requests for that host go to the local server.
        System.setProperty(RetrofitClient.SERVER_PROPERTY + ".www.strava.com", strava.getUrl());
    }

    @After
    public void stop() {
        strava.stop();
        // Clearing the property keeps later tests from sending requests to a server that has
        // already stopped.
        System.clearProperty(RetrofitClient.SERVER_PROPERTY + ".www.strava.com");
    }

    /** The code Strava's sign-in page hands to the redirect address. */
    private String signInCode() throws Exception {
        // Calls the authorize endpoint the way a browser would, with a redirect address the app
        // would capture.
        HttpURLConnection connection = (HttpURLConnection) new URL(strava.getUrl()
                + "/oauth/authorize?client_id=YOUR_STRAVA_CLIENT_ID&redirect_uri=https://app.vendor.example").openConnection();
        // Redirects are not followed, so that the Location header with the code stays readable
        // instead of being fetched.
        connection.setInstanceFollowRedirects(false);
        String location = connection.getHeaderField("Location");
        connection.disconnect();
        // Takes the value of the code query parameter from the redirect URL. If there is no code
        // parameter, the whole Location value is returned unchanged.
        return location.replaceFirst(".*[?&]code=([^&]+).*", "$1");
    }

    /**
     * The server's record of uploaded activities, in the order received.
     */
    private List<JsonObject> activities() {
        return strava.getActivities();
    }

    /**
     * The connect button must start the authentication screen for a result. The test then plays
     * that result back with the code in the STRAVA_TOKEN extra. The activity has to handle this
     * result by exchanging the code.
     */
    private void connect(StravaActivity activity) throws Exception {
        activity.findViewById(com.yc.gloryfitpro.R.id.btnStravaConnect).performClick();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult signIn = shadow.getNextStartedActivityForResult();
        assertEquals(StravaAuthenticationActivity.class.getName(), signIn.intent.getComponent().getClassName());
        // RESULT_OK together with the code makes the activity treat it as a completed sign-in.
        shadow.receiveResult(signIn.intent, Activity.RESULT_OK,
                new Intent().putExtra(StravaAuthenticationActivity.STRAVA_TOKEN, signInCode()));
    }

    @Test
    public void signInUploadsTheStoredWorkoutsOnceAndASecondSignInNothingNew() throws Exception {
        GreenDaoHelper.getInstance().saveSportData(Arrays.asList(workout("20261216180000", 2, 12000, 2400),
                workout("20261217080000", 1, 5230, 1800)));
        StravaActivity activity = Robolectric.buildActivity(StravaActivity.class).setup().get();
        connect(activity);

        // Once both uploads are answered, the cursor stands at the newer workout.
        waitFor(() -> activities().size() == 2 && "20261217080000".equals(SPDao.getInstance().getStravaUpdateSportTime()));
        // Workout type 1 is uploaded under the name "Running". Its 1800 s duration and 5230 m
        // distance must come through unchanged.
        JsonObject uploaded = activities().stream().filter(a -> "Running".equals(a.get("name").getAsString())).findFirst().get();
        assertEquals("1800", uploaded.get("elapsed_time").getAsString());
        assertEquals(5230f, Float.parseFloat(uploaded.get("distance").getAsString()), 0.01f);
        // The two uploads get separate server ids, so they were created as two activities rather
        // than one being overwritten.
        assertNotEquals(activities().get(0).get("id"), activities().get(1).get("id"));

        // Signed in again, the same athlete gets only the workout recorded since.
        String firstToken = SPDao.getInstance().getStravaToken();
        connect(activity);
        // The stored token changes only after the second code exchange is answered. Waiting for it
        // makes the next upload use the new token.
        waitFor(() -> !firstToken.equals(SPDao.getInstance().getStravaToken()));
        GreenDaoHelper.getInstance().saveSportData(Collections.singletonList(workout("20261217190000", 1, 3000, 1200)));
        StravaUploadUtils.getInstance().uploadSportData();
        waitFor(() -> activities().size() >= 3);
        // Three distinct start times across at least three activities shows that the first two
        // were not sent again.
        assertEquals(3, activities().stream().map(a -> a.get("start_date_local").getAsString()).distinct().count());
        // Both sign-ins resolve to the same athlete on the server.
        assertEquals(1, activities().stream().map(a -> a.get("athlete").getAsString()).distinct().count());
    }

    @Test
    public void aWorkoutStravaRefusesIsSentAgainOnTheNextUpload() throws Exception {
        GreenDaoHelper.getInstance().saveSportData(Arrays.asList(workout("20261216180000", 2, 12000, 2400),
                workout("20261217080000", 1, 5230, 1800)));
        // Strava is busy for the older workout only; the newer one goes through.
        strava.refuseNextActivity("2026-12-16T18:00:00");
        connect(Robolectric.buildActivity(StravaActivity.class).setup().get());
        waitFor(() -> activities().size() == 1);
        // Lets a second of real time pass after the first round before the next upload.
        long answered = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > answered);

        StravaUploadUtils.getInstance().uploadSportData();
        // The 2400 s workout was refused before. Its appearance now means the next upload sent it
        // again.
        waitFor(() -> activities().stream().anyMatch(a -> "2400".equals(a.get("elapsed_time").getAsString())));
    }

    @Test
    public void anExpiredTokenIsRefreshedAndTheUploadRepeated() throws Exception {
        connect(Robolectric.buildActivity(StravaActivity.class).setup().get());
        waitFor(() -> !SPDao.getInstance().getStravaToken().isEmpty());
        String firstToken = SPDao.getInstance().getStravaToken();

        // The server now answers the current access token with 401, so the next upload has to
        // refresh the token first.
        strava.expireAccessTokens();
        GreenDaoHelper.getInstance().saveSportData(Collections.singletonList(workout("20261217190000", 2, 12000, 2400)));
        StravaUploadUtils.getInstance().uploadSportData();

        // The first try is refused (401); the refreshed token sends it.
        waitFor(() -> activities().stream().anyMatch(a -> "2400".equals(a.get("elapsed_time").getAsString())));
        // The refresh replaced the stored access token.
        assertNotEquals(firstToken, SPDao.getInstance().getStravaToken());
    }

    @Test
    public void aFailedTokenRefreshDoesNotStopTheNextOne() throws Exception {
        connect(Robolectric.buildActivity(StravaActivity.class).setup().get());
        waitFor(() -> !SPDao.getInstance().getStravaToken().isEmpty());
        // Saved so the working refresh token can be put back after the failed attempt.
        String refreshToken = SPDao.getInstance().getStravaRefreshToken();

        // Strava refuses the first refresh (400), as for a refresh token it no longer knows.
        strava.expireAccessTokens();
        // An unknown refresh token makes the server answer the refresh with 400.
        SPDao.getInstance().setStravaRefreshToken("unknown");
        GreenDaoHelper.getInstance().saveSportData(Collections.singletonList(workout("20261217190000", 2, 12000, 2400)));
        StravaUploadUtils.getInstance().uploadSportData();
        // Waiting for the flag to rise and then fall confirms that the refresh started and ended,
        // even though it failed. If the flag stayed set, the next upload might not try to refresh.
        waitFor(() -> StravaUtils.isRefreshingToken);
        waitFor(() -> !StravaUtils.isRefreshingToken);

        // The next upload refreshes with the good token and sends the workout.
        SPDao.getInstance().setStravaRefreshToken(refreshToken);
        // With the good refresh token back in place, this upload must refresh and then send the
        // 2400 s workout.
        StravaUploadUtils.getInstance().uploadSportData();
        waitFor(() -> activities().stream().anyMatch(a -> "2400".equals(a.get("elapsed_time").getAsString())));
    }
}
