package com.yc.gloryfitpro.run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Process;
import android.provider.BaseColumns;
import android.provider.Settings;
import android.provider.Telephony;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.telephony.SmsMessage;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.net.NetServiceApi;
import com.yc.gloryfitpro.net.RetrofitClient;
import com.yc.gloryfitpro.net.entity.request.GetCaptchaRequest;
import com.yc.gloryfitpro.net.entity.request.LoginPswRequest;
import com.yc.gloryfitpro.net.entity.request.RegisterRequest;
import com.yc.gloryfitpro.net.entity.result.login.GetUserKeyResult;
import com.yc.gloryfitpro.net.entity.utils.MD5Sig;
import com.yc.gloryfitpro.services.StatusbarMsgNotificationListenerTest;
import com.yc.gloryfitpro.ui.activity.main.device.ContactsSelectActivityTest;
import com.yc.gloryfitpro.utils.RSAUtils;
import com.yc.nadalsdk.utils.open.GBUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import appserver.AppServer;
import ossserver.OssServer;
import stravaserver.StravaServer;
import watch.StandInWatch;
import watch.WatchInRange;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Starts the app the way its host does: the activity that the manifest names MAIN/LAUNCHER,
 * under Robolectric, with the main looper running. Prints the screen (activity and texts) and
 * writes a PNG of it to target/screens, then clicks the views named by -Dclicks (id names, comma
 * separated) one after another, printing the screen after each; an entry {@code id=text} types
 * the text into that view instead, and the other steps (README, "Start the app") play the user's
 * finger, the phone and the watch. The app's server replacement and Strava's run on this machine
 * (the settings point the app at them), and the stand-in watch is in range.
 *
 * <p>Run: {@code mvn -q test -Dtest=AppRun [-Dclicks=dialog_agree,et_email_account=a@b.c,tv_get_captcha]}. Not part of
 * the test suite (its name is outside Surefire's default pattern).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1600dp")
public class AppRun {

    private ActivityController<? extends Activity> current;
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private final Set<ScanCallback> heard = new HashSet<>();
    private final Deque<ActivityController<? extends Activity>> below = new ArrayDeque<>();
    private final Map<ActivityController<? extends Activity>, Intent> started = new HashMap<>();
    private static final String REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    private static final String PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";
    /** Google's sign-in screens (with or without Play services) have actions under this name. */
    private static final String GOOGLE_SIGN_IN = "com.google.android.gms.auth.";
    /** The app's key for e-mail accounts, and its cloud storage bucket (DownloadSportDataPresenter's). */
    private static final String APP_KEY = "YOUR_APP_KEY";
    private static final String APP_BUCKET = "example-app-bucket";
    /** The watch's advertisement: flags, then its complete local name; -Dwatch.ad=HEX gives other bytes (an RK watch's). */
    private static final byte[] ADVERTISEMENT = System.getProperty("watch.ad", "").isEmpty()
            ? advertisement(StandInWatch.NAME.getBytes(StandardCharsets.UTF_8))
            : GBUtils.getInstance().hexStringToBytes(System.getProperty("watch.ad"));
    private int screens;
    private int toasts;
    private StandInWatch watch;
    private int frames;
    private int rkCommands;
    /** Another app's screen that the app opened (a picker), and the activity that opened it. */
    private Intent outside;
    private ActivityController<? extends Activity> outsideFrom;
    private NotificationListenerService listener;
    private int notifications;
    /** The app's notifications already printed. */
    private final Set<Notification> statusBar = Collections.newSetFromMap(new IdentityHashMap<>());
    private String caller;
    /** What the system did for the app since the last screen was printed. */
    private final List<String> systemDid = new ArrayList<>();

    private AppServer server;
    /** The launcher's intent, which opens the app. */
    private Intent launcher;

    @Test
    public void run() throws Exception {
        server = new AppServer(0);
        StravaServer strava = new StravaServer(0);
        // Cloud storage accepts the STS token that the app server hands out.
        server.setStsCredentials("run-key-id", "run-key-secret", "run-sts-token");
        OssServer oss = new OssServer(0, "run-sts-token");
        System.setProperty(RetrofitClient.SERVER_PROPERTY, server.getUrl());
        System.setProperty(RetrofitClient.SERVER_PROPERTY + ".www.strava.com", strava.getUrl());
        System.setProperty(OssServer.ENDPOINT_PROPERTY, oss.getUrl());
        System.setProperty(RSAUtils.KEY_PROPERTY, server.getPublicKey());
        earlierPhone(server, oss, System.getProperty("cloud.workouts", ""));
        // The system binds the app's own services for it.
        System.setProperty("robolectric.bindRealServices", "true");
        Application app = RuntimeEnvironment.getApplication();
        watch = WatchInRange.put(app);
        WatchInRange.syncsContacts(watch);
        // The phone's address book.
        Robolectric.setupContentProvider(ContactsSelectActivityTest.PhoneContacts.class, ContactsContract.AUTHORITY);
        // The phone's other apps.
        StatusbarMsgNotificationListenerTest.installLauncherApp(app, "com.whatsapp", "WhatsApp");
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
        if (found.isEmpty()) {
            throw new AssertionError("The manifest names no MAIN/LAUNCHER activity");
        }
        String name = found.get(0).activityInfo.name;
        launch.setClassName(app, name);
        launcher = launch;
        open(launch);
        settle();
        print("start");
        String[] steps = System.getProperty("clicks", "").split(",");
        for (int i = 0; i < steps.length; i++) {
            String step = steps[i].trim();
            if (step.startsWith("location:") && !step.contains(",") && i + 1 < steps.length) {
                // lat,lon: the comma is the fix's own
                step += "," + steps[++i].trim();
            }
            String done = step.isEmpty() ? null : step(step);
            if (done != null) {
                settle();
                print(done);
            }
        }
        server.stop();
        strava.stop();
        oss.stop();
    }

    /**
     * Does one step of -Dclicks as the user, the phone or the watch would, and returns what to
     * print above the screen, or null when it could not be done (it says why).
     */
    private String step(String step) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = current.get();
        int colon = step.indexOf(':');
        String kind = colon > 0 ? step.substring(0, colon) : step;
        String arg = step.substring(colon + 1);
        switch (kind) {
            case "back":
                activity.onBackPressed();
                return step;
            case "type": {
                EditText field = (EditText) findOnScreen(v -> v instanceof EditText);
                if (field == null) {
                    System.out.println("== no text field on " + activity.getClass().getName());
                    return null;
                }
                field.setText(arg);
                return step;
            }
            case "field": {
                // field:N=text: the Nth text field shown (from 1), for screens built without ids
                int n = Integer.parseInt(arg.substring(0, arg.indexOf('=')).trim());
                int[] seen = {0};
                View field = findOnScreen(v -> v instanceof EditText && onScreen(v) && ++seen[0] == n);
                if (field == null) {
                    System.out.println("== no text field " + n + " on " + activity.getClass().getName());
                    return null;
                }
                ((EditText) field).setText(arg.substring(arg.indexOf('=') + 1));
                return step;
            }
            case "text": {
                // A finger goes for the one that can be pressed (a title that says the same can't).
                View view = findOnScreen(showing(arg).and(AppRun::pressable));
                if (view == null) {
                    view = findOnScreen(showing(arg));
                }
                if (view == null) {
                    // A row that shows more (a date, then its figures) is picked by a part of its text.
                    view = findOnScreen(v -> v instanceof TextView && String.valueOf(((TextView) v).getText()).contains(arg));
                }
                if (view == null) {
                    System.out.println("== no view shows '" + arg + "' on " + activity.getClass().getName());
                    return null;
                }
                clickShown(view);
                return "click " + step;
            }
            case "watch":
                watch.send(GBUtils.getInstance().hexStringToBytes(arg));
                return step;
            case "drop":
                watch.disconnect();
                return step;
            case "location": {
                String[] latLon = arg.split(",");
                Location fix = new Location(LocationManager.GPS_PROVIDER);
                fix.setLatitude(Double.parseDouble(latLon[0].trim()));
                fix.setLongitude(Double.parseDouble(latLon[1].trim()));
                fix.setAccuracy(5);
                fix.setTime(System.currentTimeMillis());
                fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                // The network provider reports the same place.
                Location network = new Location(fix);
                network.setProvider(LocationManager.NETWORK_PROVIDER);
                for (Object manager : systemService(Context.LOCATION_SERVICE)) {
                    shadowOf((LocationManager) manager).simulateLocation(fix);
                }
                // The app may start asking the network provider only once it has the GPS fix.
                shadowOf(Looper.getMainLooper()).idle();
                for (Object manager : systemService(Context.LOCATION_SERVICE)) {
                    shadowOf((LocationManager) manager).simulateLocation(network);
                }
                return step;
            }
            case "notify": {
                String[] posted = arg.split("\\|", 3);
                NotificationListenerService listening = notificationListener();
                if (listening == null) {
                    System.out.println("== the app has no notification access: it does not hear " + step);
                    return null;
                }
                Notification notification = new Notification.Builder(app, "messages")
                        .setContentTitle(posted[1]).setContentText(posted.length > 2 ? posted[2] : "").build();
                listening.onNotificationPosted(new StatusBarNotification(posted[0], posted[0], ++notifications, null,
                        Process.myUid(), Process.myPid(), notification, Process.myUserHandle(), null, System.currentTimeMillis()));
                return step;
            }
            case "call":
                caller = arg;
                callState(TelephonyManager.CALL_STATE_RINGING, TelephonyManager.EXTRA_STATE_RINGING);
                return step;
            case "answer":
                callState(TelephonyManager.CALL_STATE_OFFHOOK, TelephonyManager.EXTRA_STATE_OFFHOOK);
                return step;
            case "hangup":
                callState(TelephonyManager.CALL_STATE_IDLE, TelephonyManager.EXTRA_STATE_IDLE);
                return step;
            case "sms": {
                String[] sms = arg.split("\\|", 2);
                // An SMS-DELIVER PDU as the phone's radio hands it on: no service centre, then the message.
                com.android.internal.telephony.gsm.SmsMessage.SubmitPdu deliver = com.android.internal.telephony.gsm.SmsMessage
                        .getDeliverPdu(null, sms[0], sms.length > 1 ? sms[1] : "", System.currentTimeMillis());
                byte[] pdu = new byte[deliver.encodedMessage.length + 1];
                System.arraycopy(deliver.encodedMessage, 0, pdu, 1, deliver.encodedMessage.length);
                app.sendBroadcast(new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                        .putExtra("pdus", new Object[]{pdu}).putExtra("format", SmsMessage.FORMAT_3GPP));
                return step;
            }
            case "pick":
                return pick(Integer.parseInt(arg.trim())) ? step : null;
            case "strava":
                return stravaSignIn() ? step : null;
            case "wait":
                for (long waited = 0; waited < Double.parseDouble(arg) * 1000; waited += 100) {
                    Thread.sleep(100);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                }
                return step;
            case "pull":
            case "hold":
            case "drag": {
                String id = arg.contains("=") ? arg.substring(0, arg.indexOf('=')) : arg;
                View view = byId(id);
                if (view == null) {
                    return null;
                }
                float dp = view.getResources().getDisplayMetrics().density;
                if (kind.equals("hold")) {
                    touch(view, 2000, 0);
                } else {
                    touch(view, 0, dp * (kind.equals("pull") ? 200 : Float.parseFloat(arg.substring(arg.indexOf('=') + 1))));
                }
                return step;
            }
            case "mail":
            case "phone":
            case "launch":
                return account(kind, arg);
            default: {
                String id = step.contains("=") ? step.substring(0, step.indexOf('=')) : step;
                View view = byId(id);
                if (view == null) {
                    return null;
                }
                if (step.contains("=")) {
                    ((TextView) view).setText(step.substring(step.indexOf('=') + 1));
                    return "type " + id;
                }
                view.performClick();
                return "click " + id;
            }
        }
    }

    /**
     * The account steps: {@code mail:id=address} types the captcha that the app server mailed to
     * that address into the field; {@code phone:address=password} logs another phone in to that
     * account (the server gives it a new token); {@code launch} opens the app again from the
     * launcher, its open screens closed first as when the user swipes it away.
     */
    private String account(String kind, String arg) throws ClassNotFoundException {
        String before = arg.substring(0, Math.max(0, arg.indexOf('=')));
        String after = arg.substring(arg.indexOf('=') + 1);
        if (kind.equals("mail")) {
            String captcha = server.getSentCaptcha(after);
            if (captcha == null) {
                System.out.println("== no captcha was mailed to " + after);
                return null;
            }
            View field = byId(before);
            if (field == null) {
                return null;
            }
            ((TextView) field).setText(captcha);
            return "type the captcha mailed to " + after + " into " + before;
        }
        if (kind.equals("phone")) {
            if (!server.logInElsewhere(before, after)) {
                System.out.println("== the server refused another phone's login to " + before);
                return null;
            }
            return "another phone logs in to " + before;
        }
        current.pause().stop().destroy();
        while (!below.isEmpty()) {
            below.pop().destroy();
        }
        started.clear();
        open(launcher);
        return "launch";
    }

    /**
     * The user signs in on the Strava page that the app's WebView shows: its address goes to the
     * Strava replacement (where the settings point the page's host), and the address that it
     * redirects to is handed to the page's WebViewClient, as the WebView hands on a redirect.
     */
    private boolean stravaSignIn() throws Exception {
        WebView page = webPage(current.get().getWindow().getDecorView());
        String address = page == null ? null : shadowOf(page).getLastLoadedUrl();
        if (address == null) {
            System.out.println("== no web page is shown on " + current.get().getClass().getName());
            return false;
        }
        Uri uri = Uri.parse(address);
        String strava = System.getProperty(RetrofitClient.SERVER_PROPERTY + "." + uri.getHost(), System.getProperty(RetrofitClient.SERVER_PROPERTY));
        HttpURLConnection signIn = (HttpURLConnection) new URL(strava + uri.getEncodedPath() + "?" + uri.getEncodedQuery()).openConnection();
        signIn.setInstanceFollowRedirects(false);
        int status = signIn.getResponseCode();
        Uri redirect = signIn.getHeaderField("Location") == null ? null : Uri.parse(signIn.getHeaderField("Location"));
        signIn.disconnect();
        if (redirect == null) {
            System.out.println("== Strava's page answers " + status + " and goes nowhere");
            return false;
        }
        systemDid.add("the user signs in on Strava's page, which redirects to " + redirect.buildUpon().clearQuery());
        WebResourceRequest request = new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return redirect;
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return true;
            }

            @Override
            public boolean hasGesture() {
                return false;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
        if (!shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, request)) {
            page.loadUrl(redirect.toString());
        }
        return true;
    }

    /** The web page that the screen shows (under this host a WebView is laid out at no size). */
    private static WebView webPage(View view) {
        if (view instanceof WebView && view.isShown()) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webPage(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * -Dcloud.workouts=ACCOUNT=PATH: an earlier phone signed in to that account (APPID:ID for a
     * third-party sign-in, such as google:google-gia for the phone's Google account, else an e-mail
     * address with the mailed captcha) and left the workouts of PATH (a JSON array, each workout as
     * the app keeps it in the cloud) there: each one as a file in the app's storage bucket and an
     * upload record on the app server that names the file.
     */
    private void earlierPhone(AppServer server, OssServer oss, String setting) throws Exception {
        if (!setting.contains("=")) {
            return;
        }
        String account = setting.substring(0, setting.indexOf('='));
        NetServiceApi api = RetrofitClient.getNetServiceApi();
        BaseModel model = new BaseModel() {
        };
        GetUserKeyResult.RetBean key;
        if (account.contains(":")) {
            LoginPswRequest signIn = new LoginPswRequest();
            signIn.setAppid(account.substring(0, account.indexOf(':')));
            signIn.setOpenid(account.substring(account.indexOf(':') + 1));
            signIn.setAccess_token("earlier-phone-token");
            key = api.getUserKey(model.formData(MD5Sig.encryptionContent(signIn.toString()))).blockingFirst().getRet();
        } else {
            GetCaptchaRequest mail = new GetCaptchaRequest();
            mail.setAppkey(APP_KEY);
            mail.setEmail(account);
            api.getEmailCaptcha(model.formData(MD5Sig.encryptionContent(mail.toString()))).blockingFirst();
            RegisterRequest signIn = new RegisterRequest();
            signIn.setAppkey(APP_KEY);
            signIn.setEmail(account);
            signIn.setCaptcha(server.getSentCaptcha(account));
            key = api.checkEmailCaptcha(model.formData(MD5Sig.encryptionContent(signIn.toString()))).blockingFirst().getRet();
        }
        String path = setting.substring(setting.indexOf('=') + 1);
        for (JsonElement workout : JsonParser.parseString(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8)).getAsJsonArray()) {
            String startTime = workout.getAsJsonObject().get("startTime").getAsString();
            String start = startTime.replaceAll("[^0-9]", "");
            JsonArray value = new JsonArray();
            value.add(workout);
            JsonObject file = new JsonObject();
            file.addProperty("value", value.toString());
            oss.putObject(APP_BUCKET, "sport/" + start + ".json", file.toString().getBytes(StandardCharsets.UTF_8));
            JsonObject upload = new JsonObject();
            upload.addProperty("openid", key.getOpenid());
            upload.addProperty("access_token", key.getAccess_token());
            upload.addProperty("date", start);
            upload.addProperty("dataFile", APP_BUCKET + "/sport/" + start + ".json");
            if (api.uploadSport(model.formData(MD5Sig.encryptionContent(upload.toString()))).blockingFirst().getFlag() == 1) {
                systemDid.add("an earlier phone signed in as " + account + " left its workout of " + startTime + " in the cloud");
            } else {
                System.out.println("== the app server refused the upload of the workout of " + startTime);
            }
        }
    }

    /**
     * The view with that id (in the open dialog first), when a finger can reach it: shown on the
     * screen and enabled.
     */
    private View byId(String id) {
        Activity activity = current.get();
        int resId = activity.getResources().getIdentifier(id, "id", activity.getPackageName());
        View view = resId == 0 ? null : findOnScreen(v -> v.getId() == resId && v.isEnabled());
        if (view == null) {
            System.out.println("== no view with id '" + id + "' is shown and enabled on " + activity.getClass().getName());
        }
        return view;
    }

    private static boolean onScreen(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    /**
     * A finger on the view's centre, through its window: down, held for holdMillis, moved dy
     * pixels (down is positive) in ten steps a frame apart, and lifted.
     */
    private static void touch(View view, long holdMillis, float dy) {
        // The touch goes to the view itself: under this host a reveal animation never ends, so an
        // overlay that a phone hides after it (the workout's countdown) would catch the finger.
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMillis));
        for (int i = 1; i <= 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** The phone's call state changes: the state broadcast, then the call-state listeners. */
    private void callState(int state, String extraState) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, extraState).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, caller));
        for (Object manager : systemService(Context.TELEPHONY_SERVICE)) {
            shadowOf((TelephonyManager) manager).setCallState(state, caller);
        }
    }

    /**
     * The phone's one system service of that name, as each of the app's contexts holds it
     * (Robolectric gives each context its own).
     */
    private Set<Object> systemService(String name) {
        Set<Object> managers = Collections.newSetFromMap(new IdentityHashMap<>());
        managers.add(RuntimeEnvironment.getApplication().getSystemService(name));
        managers.add(current.get().getSystemService(name));
        for (ActivityController<? extends Activity> activity : below) {
            managers.add(activity.get().getSystemService(name));
        }
        for (ServiceController<? extends Service> service : services.values()) {
            managers.add(service.get().getSystemService(name));
        }
        return managers;
    }

    /**
     * The app's notification listener, bound as the system binds it once the user has given the
     * app notification access; null without that access.
     */
    private NotificationListenerService notificationListener() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        if (listener == null && NotificationManagerCompat.getEnabledListenerPackages(app).contains(app.getPackageName())) {
            listener = Robolectric.buildService(Class.forName(notificationListenerName())
                    .asSubclass(NotificationListenerService.class)).create().get();
            listener.onListenerConnected();
        }
        return listener;
    }

    /** The service that the manifest names the app's notification listener. */
    private static String notificationListenerName() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().queryIntentServices(new Intent(NotificationListenerService.SERVICE_INTERFACE)
                .setPackage(app.getPackageName()), 0).get(0).serviceInfo.name;
    }

    /** The system picker that the app opened answers with its row (counted from 1). */
    private boolean pick(int row) {
        if (outside == null || !Intent.ACTION_PICK.equals(outside.getAction())) {
            System.out.println("== no picker is open");
            return false;
        }
        Uri rows = outside.getData();
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
                .query(rows, new String[]{BaseColumns._ID}, null, null, null)) {
            if (cursor == null || !cursor.moveToPosition(row - 1)) {
                System.out.println("== the picker has no row " + row);
                return false;
            }
            shadowOf(outsideFrom.get()).receiveResult(outside, Activity.RESULT_OK,
                    new Intent().setData(ContentUris.withAppendedId(rows, cursor.getLong(0))));
        }
        outside = null;
        return true;
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        current = Robolectric.buildActivity(cls, intent).setup();
    }

    /**
     * Lets the looper run and follows what the current activity starts, in the order it started
     * them: the system's permission screen answers "allow", another app's screen (a picker) is
     * noted, and the app's own activities open on top.
     */
    private void settle() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 10; i++) {
            onTop();
            startAsked();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // Background work (network, the stand-in watch) runs on real threads.
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idle();
            Deque<Intent> asked = new ArrayDeque<>();
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                // Robolectric hands the latest first.
                asked.push(next);
            }
            if (asked.isEmpty()) {
                if (current.get().isFinishing() && !below.isEmpty()) {
                    back();
                    continue;
                }
                // The watch answers over the air: a few rounds give it time before the screen is shown.
                if (i < 4) {
                    continue;
                }
                return;
            }
            for (Intent next : asked) {
                if (REQUEST_PERMISSIONS.equals(next.getAction())) {
                    // The system's permission screen, where the user allows what the app asks for.
                    String[] names = next.getStringArrayExtra(PERMISSION_NAMES);
                    allow(names);
                    shadowOf(current.get()).receiveResult(next, Activity.RESULT_OK, new Intent()
                            .putExtra(PERMISSION_NAMES, names).putExtra(PERMISSION_RESULTS, new int[names.length]));
                } else if (next.getAction() != null && next.getAction().startsWith(GOOGLE_SIGN_IN)) {
                    // Google's account picker, where the user picks the phone's Google account.
                    GoogleSignInAccount account = GoogleSignInAccount.zaa("google-gia", "gia-id-token", "gia@example.com",
                            "Gia", null, null, null, Long.MAX_VALUE, "google-gia", new HashSet<>());
                    systemDid.add("the user signs in with the Google account gia@example.com");
                    shadowOf(current.get()).receiveResult(next, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
                } else if (Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS.equals(next.getAction())) {
                    // The system's notification access screen, where the user turns the app's listener on.
                    ComponentName component = new ComponentName(app, notificationListenerName());
                    Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", component.flattenToString());
                    systemDid.add("the user gives the app notification access");
                    notificationListener();
                    current.pause().stop().restart().resume();
                } else if (next.getComponent() == null || !app.getPackageName().equals(next.getComponent().getPackageName())) {
                    systemDid.add("another app's screen opens: " + next);
                    outside = next;
                    outsideFrom = current;
                } else {
                    ActivityController<? extends Activity> previous = current;
                    open(next);
                    if (previous.get().isFinishing()) {
                        previous.pause().stop().destroy();
                    } else {
                        below.push(previous);
                        started.put(current, next);
                        previous.pause().stop();
                    }
                }
            }
        }
    }

    /** The system's list of running tasks names the activity on top (the app asks which it is). */
    private void onTop() {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = current.get().getComponentName();
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
    }

    /** The finished activity is closed and the one below it comes back, with its result. */
    private void back() {
        Activity done = current.get();
        Intent asked = started.remove(current);
        current.pause().stop().destroy();
        current = below.pop();
        try {
            shadowOf(current.get()).receiveResult(asked, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        } catch (RuntimeException notForResult) {
            // started without asking for a result
        }
        current.restart().resume();
    }

    private static void allow(String[] permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** The first view on the screen that passes the test, in the open dialog first. */
    private View findOnScreen(Predicate<View> test) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View found = dialog != null && dialog.isShowing() ? findShown(dialog.getWindow().getDecorView(), test) : null;
        return found != null ? found : findShown(current.get().getWindow().getDecorView(), test);
    }

    /** Whether a press on the view reaches something: it or a view around it is clickable, or a list row. */
    private static boolean pressable(View view) {
        for (View child = view; child.getParent() instanceof View; child = (View) child.getParent()) {
            if (child.isClickable() || child.getParent() instanceof AdapterView) {
                return true;
            }
        }
        return false;
    }

    /** The first view on the screen, in a tree whose views are all visible, that passes the test. */
    private static View findShown(View view, Predicate<View> test) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (test.test(view) && onScreen(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findShown(group.getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A view that shows this text (leading and trailing spaces aside). */
    private static Predicate<View> showing(String shown) {
        return view -> view instanceof TextView && shown.equals(String.valueOf(((TextView) view).getText()).trim());
    }

    private static byte[] advertisement(byte[] name) {
        byte[] advertisement = new byte[5 + name.length];
        advertisement[0] = 0x02;
        advertisement[1] = 0x01;
        advertisement[2] = 0x06;
        advertisement[3] = (byte) (name.length + 1);
        advertisement[4] = 0x09;
        System.arraycopy(name, 0, advertisement, 5, name.length);
        return advertisement;
    }

    /** Clicks a shown text as a finger would: its list row, or its nearest clickable view. */
    private static void clickShown(View view) {
        for (View child = view; child.getParent() instanceof View; child = (View) child.getParent()) {
            View parent = (View) child.getParent();
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(child);
                list.performItemClick(child, position, list.getItemIdAtPosition(position));
                return;
            }
            if (child.isClickable()) {
                child.performClick();
                return;
            }
        }
        view.performClick();
    }

    /**
     * The host's part of what the app asks of the system: services it starts are created and
     * started, and a BLE scan it starts hears the stand-in watch's advertisement.
     */
    private void startAsked() {
        Application app = RuntimeEnvironment.getApplication();
        Intent service;
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            try {
                Class<? extends Service> cls = Class.forName(service.getComponent().getClassName()).asSubclass(Service.class);
                ServiceController<? extends Service> running = services.get(cls.getName());
                if (running == null) {
                    running = Robolectric.buildService(cls, service).create();
                    services.put(cls.getName(), running);
                }
                running.withIntent(service).startCommand(0, services.size());
            } catch (ClassNotFoundException e) {
                System.out.println("== no service " + service.getComponent());
            }
        }
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            if (heard.add(callback)) {
                callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES,
                        new ScanResult(adapter.getRemoteDevice(StandInWatch.ADDRESS), ScanRecord.parseFromBytes(ADVERTISEMENT),
                                -50, SystemClock.elapsedRealtimeNanos()));
            }
        }
    }

    private void print(String step) throws Exception {
        Activity activity = current.get();
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("== " + step + ": " + activity.getClass().getName());
        for (String text : texts) {
            System.out.println("   " + text);
        }
        for (String did : systemDid) {
            System.out.println("   [system] " + did);
        }
        systemDid.clear();
        List<byte[]> received = watch.getReceived();
        for (; frames < received.size(); frames++) {
            System.out.println("   [watch got] " + GBUtils.getInstance().bytes2HexString(received.get(frames)));
        }
        // An RK watch also takes commands on the RK SDK's link.
        List<String> rk = com.yc.utesdk.ble.open.UteBleClient.getUteBleClient().getUteBleConnection().getReceived();
        for (; rkCommands < rk.size(); rkCommands++) {
            System.out.println("   [rk watch got] " + rk.get(rkCommands));
        }
        NotificationManager bar = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification shown : shadowOf(bar).getAllNotifications()) {
            if (statusBar.add(shown)) {
                System.out.println("   [status bar] " + shown.extras.getCharSequence(Notification.EXTRA_TITLE)
                        + " | " + shown.extras.getCharSequence(Notification.EXTRA_TEXT));
            }
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("   [toast] " + ShadowToast.getTextOfLatestToast());
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            List<String> dialogTexts = new ArrayList<>();
            collectTexts(dialog.getWindow().getDecorView(), dialogTexts);
            System.out.println("   [dialog] " + String.join(" | ", dialogTexts));
        }
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, String.format("%02d-%s.png", screens++, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   (screenshot " + png.getPath() + ")");
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
