package com.yc.gloryfitpro.run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.app.Dialog;
import android.widget.TextView;

import com.yc.gloryfitpro.net.RetrofitClient;
import com.yc.gloryfitpro.utils.RSAUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import appserver.AppServer;
import stravaserver.StravaServer;
import watch.WatchInRange;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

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
public class AppRun {

    private ActivityController<? extends Activity> current;
    private int screens;

    @Test
    public void run() throws Exception {
        AppServer server = new AppServer(0);
        StravaServer strava = new StravaServer(0);
        System.setProperty(RetrofitClient.SERVER_PROPERTY, server.getUrl());
        System.setProperty(RetrofitClient.SERVER_PROPERTY + ".www.strava.com", strava.getUrl());
        System.setProperty(RSAUtils.KEY_PROPERTY, server.getPublicKey());
        Application app = RuntimeEnvironment.getApplication();
        WatchInRange.put(app);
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
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // Background work (network, the stand-in watch) runs on real threads.
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                return;
            }
            ActivityController<? extends Activity> previous = current;
            open(next);
            if (previous.get().isFinishing()) {
                previous.pause().stop().destroy();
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
