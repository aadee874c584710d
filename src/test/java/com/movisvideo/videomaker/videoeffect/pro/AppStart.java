package com.movisvideo.videomaker.videoeffect.pro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvovio.app.LauncherActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The host's part of the start: the Application comes from the manifest, the launcher activity is
 * launched, the clock runs so that the app's timers fire, and each activity that the app starts is
 * opened as Android would, its class and visible texts printed and its screen saved under
 * target/screens/. Steps, given in order with -Dsteps="id;id#2;id=text;...", tap the view with that
 * id name on the current screen (#n: the n-th such view, as in a list), or type text into it. The
 * system's permission dialog is answered with Allow.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    private static final int MAX_SCREENS = 12;
    private static int shots;

    @Test
    public void start() throws Exception {
        Deque<String> steps = new ArrayDeque<>();
        for (String step : System.getProperty("steps", "").split(";")) {
            if (!step.isBlank()) steps.add(step.trim());
        }
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // The first native decode sets up the graphics library; on a worker thread (Glide's) it aborts.
        BitmapFactory.decodeResource(app.getResources(), R.drawable.super_timeline_clip_corner);
        Activity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        int screens = 1;
        show(activity, screens);
        while (screens < MAX_SCREENS) {
            runClock();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                if (steps.isEmpty()) break;
                step(activity, steps.poll());
                continue;
            }
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                allow(app, activity, next);
                continue;
            }
            Class<? extends Activity> target = resolve(app, next);
            if (target == null) {
                System.out.println("(no activity in the build for " + next + ")");
                continue;
            }
            activity = Robolectric.buildActivity(target, next).setup().get();
            show(activity, ++screens);
        }
        System.out.println("Steps not taken: " + steps);
    }

    /** The system's permission dialog, answered as a user who taps Allow. */
    private static void allow(Application app, Activity activity, Intent request) {
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        System.out.println("Permissions allowed: " + String.join(", ", names));
        shadowOf(app).grantPermissions(names);
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, names, new int[names.length]);
    }

    private static void runClock() throws InterruptedException {
        for (int i = 0; i < 3; i++) {
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
            Thread.sleep(200);
            ShadowLooper.idleMainLooper();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> resolve(Application app, Intent intent) throws ClassNotFoundException {
        String name = null;
        if (intent.getComponent() != null) {
            name = intent.getComponent().getClassName();
        } else {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info != null) name = info.activityInfo.name;
        }
        if (name == null) {
            System.out.println("(an outside app would open: " + intent + ")");
            return null;
        }
        try {
            return (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static void step(Activity activity, String step) throws InterruptedException {
        String[] parts = step.split("=", 2);
        String[] name = parts[0].split("#", 2);
        int id = activity.getResources().getIdentifier(name[0], "id", activity.getPackageName());
        List<View> views = new ArrayList<>();
        if (id != 0) collectViews(activity.getWindow().getDecorView(), id, views);
        int index = name.length == 2 ? Integer.parseInt(name[1]) - 1 : 0;
        View view = index < views.size() ? views.get(index) : null;
        if (view == null) {
            System.out.println("Step " + step + ": no view with that id on " + activity.getClass().getSimpleName());
            return;
        }
        if (parts.length == 2) {
            ((EditText) view).setText(parts[1]);
            System.out.println("Step: typed into " + parts[0]);
        } else {
            view.performClick();
            System.out.println("Step: tapped " + parts[0]);
        }
        runClock();
        show(activity, -1);
    }

    private static void show(Activity activity, int screen) {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("== Screen " + (screen < 0 ? "(after step)" : screen) + ": " + activity.getClass().getName());
        System.out.println("   texts: " + texts);
        if (root.getWidth() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        String file = String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName());
        try (FileOutputStream out = new FileOutputStream(new File(dir, file))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            System.out.println("   (screen not saved: " + e + ")");
        }
    }

    private static void collectViews(View view, int id, List<View> views) {
        if (view.getId() == id && view.isShown()) views.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectViews(group.getChildAt(i), id, views);
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }
}
