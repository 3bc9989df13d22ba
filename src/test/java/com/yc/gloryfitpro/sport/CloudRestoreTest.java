/*
 * Runs a full workout restore against two local servers. AppServer handles the captcha login, the
 * upload record and the STS credentials, and OssServer, created with the same token the app server
 * issues, holds the day's workout file. Each test logs in with its own address, records the file
 * as an upload would, puts the file into OSS, saves the login into SPDao and starts
 * DownloadSportDataPresenter. It then polls the database for the workout, its GPS track and its
 * per-minute samples. System properties point the Retrofit client, the RSA key and the OSS
 * endpoint at these servers and are cleared after each test.
 */
package com.yc.gloryfitpro.sport;

import static com.yc.gloryfitpro.sport.SportTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.RecordDetailDataDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.net.RetrofitClient;
import com.yc.gloryfitpro.net.entity.request.GetCaptchaRequest;
import com.yc.gloryfitpro.net.entity.request.RegisterRequest;
import com.yc.gloryfitpro.net.entity.result.login.GetUserKeyResult;
import com.yc.gloryfitpro.net.entity.utils.MD5Sig;
import com.yc.gloryfitpro.presenter.upload.DownloadSportDataPresenter;
import com.yc.gloryfitpro.utils.RSAUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.List;

import appserver.AppServer;
import ossserver.OssServer;

/** Workout history restored after login from the app server and the OSS replacements. */
@RunWith(RobolectricTestRunner.class)
public class CloudRestoreTest {
    private AppServer server;
    private OssServer oss;
    private final BaseModel model = new BaseModel() {
    };

    @Before
    public void start() throws Exception {
        server = new AppServer(0);
        server.setStsCredentials("key-id", "key-secret", "token-1");
        oss = new OssServer(0, "token-1");
        System.setProperty(RetrofitClient.SERVER_PROPERTY, server.getUrl());
        // All three properties are set before the first request, so the requests and the RSA
        // encryption use this server's address and public key.
        System.setProperty(RSAUtils.KEY_PROPERTY, server.getPublicKey());
        System.setProperty(OssServer.ENDPOINT_PROPERTY, oss.getUrl());
    }

    @After
    public void stop() {
        server.stop();
        oss.stop();
        System.clearProperty(RetrofitClient.SERVER_PROPERTY);
        System.clearProperty(RSAUtils.KEY_PROPERTY);
        System.clearProperty(OssServer.ENDPOINT_PROPERTY);
    }

    /**
     * A login takes two requests. First the email captcha is requested; then the code the server
     * recorded as sent is read back and checked together with a password, and that reply carries
     * the openid and access token. blockingFirst makes both calls synchronous.
     */
    private GetUserKeyResult.RetBean login(String email) {
        GetCaptchaRequest captcha = new GetCaptchaRequest();
        captcha.setAppkey("YOUR_APP_KEY");
        captcha.setEmail(email);
        model.getNetServiceApi().getEmailCaptcha(model.formData(MD5Sig.encryptionContent(captcha.toString()))).blockingFirst();
        RegisterRequest register = new RegisterRequest();
        register.setAppkey("YOUR_APP_KEY");
        register.setEmail(email);
        register.setCaptcha(server.getSentCaptcha(email));
        register.setPassword("secret1");
        return model.getNetServiceApi().checkEmailCaptcha(model.formData(MD5Sig.encryptionContent(register.toString()))).blockingFirst().getRet();
    }

    private static JsonObject savedWorkout() {
        JsonObject workout = new JsonObject();
        // Every listed numeric field is set to 0 first, and the values the asserts check are set
        // after it.
        for (String field : new String[]{"altitude", "avgCadence", "avgStride", "count", "floorsDown", "floorsUp", "freeTime",
                "highestAltitude", "hrmMax", "hrmMin", "longestStreak", "lowestAltitude", "maxCadence", "pullTime", "speed",
                "sportsTime", "stepFrequency", "swimAverageSwolf", "swimPoolLength", "swimPullRate", "swimPullTimes", "swimType",
                "targetPercent", "targetPercentType", "totalDropHeight", "totalRiseHeight", "tripTimes", "trippedInteger"}) {
            workout.addProperty(field, 0);
        }
        // Times are text as year-month-day hour:minute:second. The start time is stored as the
        // 14-digit number made of those digits, which the queries below use as the key.
        workout.addProperty("startTime", "2026-12-10 07:30:00");
        workout.addProperty("endTime", "2026-12-10 08:05:00");
        workout.addProperty("sportType", 1);
        workout.addProperty("distance", 6120);
        workout.addProperty("totalTime", 2100);
        workout.addProperty("calories", 410);
        workout.addProperty("steps", 7300);
        workout.addProperty("hrmAve", 142);
        workout.addProperty("avgPace", 343);
        // The track and the samples are JSON arrays kept as strings inside the workout object, not
        // as nested arrays.
        workout.addProperty("jsonGpsParams", "[{\"startTime\":\"2026-12-10 07:30:05\",\"latitude\":52.52,\"longitude\":13.405,"
                + "\"speed\":29,\"altitude\":34},{\"startTime\":\"2026-12-10 07:30:10\",\"latitude\":52.5201,\"longitude\":13.405,"
                + "\"speed\":30,\"altitude\":35}]");
        workout.addProperty("jsonRecordDetail", "[{\"time\":\"2026-12-10 07:31:00\",\"heartRate\":131,\"pace\":345,\"speed\":29},"
                + "{\"time\":\"2026-12-10 07:32:00\",\"heartRate\":140,\"pace\":350,\"speed\":28}]");
        return workout;
    }

    /**
     * Logs in, records the day's workout file on the server and in storage as an upload would,
     * and starts the download that runs after a login.
     */
    private void restoreAfterLogin(String email, JsonObject workout) {
        // The upload record ties the day to a path in the bucket, and the test requires flag 1
        // from uploadSport before it goes on.
        GetUserKeyResult.RetBean key = login(email);
        JsonObject upload = new JsonObject();
        upload.addProperty("openid", key.getOpenid());
        upload.addProperty("access_token", key.getAccess_token());
        upload.addProperty("date", "20261210");
        upload.addProperty("dataFile", "example-app-bucket/sport/20261210.json");
        assertEquals(1, model.getNetServiceApi().uploadSport(model.formData(MD5Sig.encryptionContent(upload.toString()))).blockingFirst().getFlag());
        JsonArray workouts = new JsonArray();
        workouts.add(workout);
        // The file is one object whose value field holds the workouts array serialised again to
        // text, so the workouts are JSON inside a string inside JSON.
        JsonObject file = new JsonObject();
        file.addProperty("value", workouts.toString());
        oss.putObject("example-app-bucket", "sport/20261210.json", file.toString().getBytes(StandardCharsets.UTF_8));

        // The download runs as the logged-in user, so the openid and the token go into SPDao
        // before startDownloadData is called.
        SPDao.getInstance().setOpenID(key.getOpenid());
        SPDao.getInstance().setAccessToken(key.getAccess_token());
        DownloadSportDataPresenter.getInstance().startDownloadData();
    }

    @Test
    public void afterLoginTheWorkoutFileIsFetchedFromStorageAndSavedWithItsTrack() {
        restoreAfterLogin("ann@example.com", savedWorkout());

        // The samples are saved last, after the workout and its track.
        waitFor(() -> !GreenDaoHelper.getInstance().queryRecordDetail(20261210073000L, 1).isEmpty());
        List<SportDataDao> restored = GreenDaoHelper.getInstance().queryAllSportInfoDao(1);
        assertEquals("20261210073000", restored.get(0).getStartDate());
        assertEquals(6120, restored.get(0).getDistance(), 0.01);
        assertEquals(2100, restored.get(0).getDuration());
        // The downloaded flag in SPDao must also be set by the time the samples are stored.
        assertTrue(SPDao.getInstance().getDownloadedData());
        // Both track points are kept in order, and the second point's time and latitude match the
        // second entry of the track JSON.
        List<GPSDataDao> track = GreenDaoHelper.getInstance().queryGpsData(20261210073000L, 1);
        assertEquals(2, track.size());
        assertEquals("20261210073010", track.get(1).getStartTime());
        assertEquals(52.5201, track.get(1).getLatitude(), 1e-9);
        List<RecordDetailDataDao> samples = GreenDaoHelper.getInstance().queryRecordDetail(20261210073000L, 1);
        assertEquals(2, samples.size());
        assertEquals(140, samples.get(1).getHeartRate());
    }

    @Test
    public void aWorkoutWhoseSamplesAreNullIsStillRestoredWithItsTrack() {
        JsonObject workout = savedWorkout();
        // With jsonRecordDetail set to JSON null no samples arrive, so the test waits on the track
        // instead, and the workout itself must still be saved.
        workout.add("jsonRecordDetail", JsonNull.INSTANCE);
        restoreAfterLogin("ben@example.com", workout);

        // The track is saved after the workout.
        waitFor(() -> !GreenDaoHelper.getInstance().queryGpsData(20261210073000L, 1).isEmpty());
        assertEquals("20261210073000", GreenDaoHelper.getInstance().queryAllSportInfoDao(1).get(0).getStartDate());
        assertEquals(2, GreenDaoHelper.getInstance().queryGpsData(20261210073000L, 1).size());
    }
}
