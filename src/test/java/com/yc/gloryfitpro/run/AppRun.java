package com.yc.gloryfitpro.run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import android.widget.TextView;

import com.yc.gloryfitpro.net.RetrofitClient;
import com.yc.gloryfitpro.services.StatusbarMsgNotificationListenerTest;
import com.yc.gloryfitpro.ui.activity.main.device.ContactsSelectActivityTest;
import com.yc.gloryfitpro.utils.RSAUtils;
import com.yc.nadalsdk.utils.open.GBUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import appserver.AppServer;
import stravaserver.StravaServer;
import watch.StandInWatch;
import watch.WatchInRange;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Starts the app the way its host does: the activity that the manifest names MAIN/LAUNCHER,
 * under Robolectric, with the main looper running. Prints the screen (activity and texts) and
 * writes a PNG of it to target/screens, then clicks the views named by -Dclicks (id names, comma
 * separated) one after another, printing the screen after each; an entry {@code id=text} types
 * the text into that view instead. The app's server replacement and Strava's run on this machine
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
    private final Set<ShadowActivity.PermissionsRequest> answered = new HashSet<>();
    private static final String REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    private static final String PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";
    /** The watch's advertisement: flags, then its complete local name. */
    private static final byte[] ADVERTISEMENT = advertisement(StandInWatch.NAME.getBytes(StandardCharsets.UTF_8));
    private int screens;
    private int toasts;
    private StandInWatch watch;
    private int frames;

    @Test
    public void run() throws Exception {
        AppServer server = new AppServer(0);
        StravaServer strava = new StravaServer(0);
        System.setProperty(RetrofitClient.SERVER_PROPERTY, server.getUrl());
        System.setProperty(RetrofitClient.SERVER_PROPERTY + ".www.strava.com", strava.getUrl());
        System.setProperty(RSAUtils.KEY_PROPERTY, server.getPublicKey());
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
        open(launch);
        settle();
        print("start");
        String clicks = System.getProperty("clicks", "");
        for (String id : clicks.split(",")) {
            id = id.trim();
            if (id.isEmpty()) {
                continue;
            }
            String text = null;
            if (id.contains("=")) {
                text = id.substring(id.indexOf('=') + 1);
                id = id.substring(0, id.indexOf('='));
            }
            Activity activity = current.get();
            int resId = activity.getResources().getIdentifier(id, "id", activity.getPackageName());
            View view = null;
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (id.equals("back")) {
                activity.onBackPressed();
                settle();
                print("back");
                continue;
            }
            if (id.startsWith("type:")) {
                EditText field = (EditText) findShown(activity.getWindow().getDecorView(), v -> v instanceof EditText);
                if (field == null) {
                    System.out.println("== no text field on " + activity.getClass().getName());
                    continue;
                }
                field.setText(id.substring(5));
                settle();
                print(id);
                continue;
            }
            if (id.startsWith("text:")) {
                String shown = id.substring(5);
                if (dialog != null && dialog.isShowing()) {
                    view = findShown(dialog.getWindow().getDecorView(), showing(shown));
                }
                if (view == null) {
                    view = findShown(activity.getWindow().getDecorView(), showing(shown));
                }
                if (view == null) {
                    System.out.println("== no view shows '" + shown + "' on " + activity.getClass().getName());
                    continue;
                }
                clickShown(view);
                settle();
                print("click " + id);
                continue;
            }
            if (resId != 0 && dialog != null && dialog.isShowing()) {
                view = dialog.getWindow().getDecorView().findViewById(resId);
            }
            if (view == null && resId != 0) {
                view = activity.getWindow().getDecorView().findViewById(resId);
            }
            if (view == null) {
                System.out.println("== no view with id '" + id + "' on " + activity.getClass().getName());
                continue;
            }
            if (text != null) {
                ((TextView) view).setText(text);
            } else {
                view.performClick();
            }
            settle();
            print((text != null ? "type " : "click ") + id);
        }
        server.stop();
        strava.stop();
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        current = Robolectric.buildActivity(cls, intent).setup();
    }

    /** Lets the looper run and follows each activity that the current one starts. */
    private void settle() throws ClassNotFoundException {
        for (int i = 0; i < 10; i++) {
            startAsked();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // Background work (network, the stand-in watch) runs on real threads.
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && REQUEST_PERMISSIONS.equals(next.getAction())) {
                // The system's permission screen, where the user allows what the app asks for.
                String[] names = next.getStringArrayExtra(PERMISSION_NAMES);
                allow(names);
                shadowOf(current.get()).receiveResult(next, Activity.RESULT_OK, new Intent()
                        .putExtra(PERMISSION_NAMES, names).putExtra(PERMISSION_RESULTS, new int[names.length]));
                continue;
            }
            ShadowActivity.PermissionsRequest asked = shadowOf(current.get()).getLastRequestedPermission();
            if (asked != null && answered.add(asked)) {
                allow(asked.requestedPermissions);
                current.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                        new int[asked.requestedPermissions.length]);
                continue;
            }
            if ((next == null || next.getComponent() == null) && current.get().isFinishing() && !below.isEmpty()) {
                back();
                continue;
            }
            if (next == null || next.getComponent() == null) {
                // The watch answers over the air: a few rounds give it time before the screen is shown.
                if (i < 4) {
                    continue;
                }
                return;
            }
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

    /** The first visible view, in a tree whose views are all visible, that passes the test. */
    private static View findShown(View view, Predicate<View> test) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (test.test(view)) {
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
        List<byte[]> received = watch.getReceived();
        for (; frames < received.size(); frames++) {
            System.out.println("   [watch got] " + GBUtils.getInstance().bytes2HexString(received.get(frames)));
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
