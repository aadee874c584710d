package com.movisvideo.videomaker.videoeffect.pro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.lorvovio.app.LauncherActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioSystem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * The host's part of the start: the Application comes from the manifest, the launcher activity (or
 * the screen that -Dopen names: an activity class, a route path, or the app's opener called from a
 * host screen) is launched, the clock runs so
 * that the app's timers fire, and each activity that the app starts is opened as Android would, its
 * class and visible texts printed and its screen saved under target/screens/. An activity that
 * finishes closes, handing its result to the screen that started it for one. The device has one
 * external-storage tree and a media store; -Dmedia=DIR puts the files of DIR there as the user's
 * media. Steps, given in order with -Dsteps="...;...", act on the top window (a dialog or popup over
 * the screen, else the screen): an id name taps that view (id#n the n-th one; when the id names a
 * list, its n-th cell; #n alone the n-th cell of the first list), text:T taps the view showing T,
 * id=text types text into it, back presses Back. The system's permission dialog is answered with
 * Allow. A screen's request for a picture or file opens the system picker, which pick:NAME or
 * pick#n answers with one of the user's files (back cancels it). fcm:KEY=VALUE&... and
 * jpush:KEY=VALUE&... deliver a push message as its SDK would; notification (notification#n) taps a
 * posted notification. A toast's text is printed as it shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {DeviceMediaReader.class, DeviceMediaExtractor.class, DeviceMediaMuxer.class, AppStart.DeviceToast.class})
public class AppStart {
    private static final int MAX_SCREENS = 12;
    private static final Set<String> PICKERS = Set.of(Intent.ACTION_PICK, Intent.ACTION_GET_CONTENT,
            Intent.ACTION_OPEN_DOCUMENT, MediaStore.ACTION_PICK_IMAGES);
    private static int shots;
    /** The open activities, the top last, each with the intent and request code it was started with. */
    private final Deque<Screen> screens = new ArrayDeque<>();
    private Application app;
    private int opened;
    /** A screen's request that the system picker has open, and that screen. */
    private IntentForResult picking;
    private Activity pickingFor;

    private record Screen(ActivityController<? extends Activity> controller, Intent intent, int requestCode, Screen starter) {
        Activity activity() {
            return controller.get();
        }
    }

    @Test
    public void start() throws Exception {
        Deque<String> steps = new ArrayDeque<>();
        for (String step : System.getProperty("steps", "").split(";")) {
            if (!step.isBlank()) steps.add(step.trim());
        }
        File[] old = new File("target/screens").listFiles();
        for (File file : old == null ? new File[0] : old) file.delete();
        app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // The first native decode sets up the graphics library; on a worker thread (Glide's) it aborts.
        BitmapFactory.decodeResource(app.getResources(), R.drawable.super_timeline_clip_corner);
        DeviceMedia.install(app, System.getProperty("media"));
        String open = System.getProperty("open");
        if (open != null && open.endsWith(")")) {
            open(new Intent(app, FragmentActivity.class), -1);
            callOpener(open, (FragmentActivity) screens.peekLast().activity());
        } else {
            open(open == null ? new Intent(app, LauncherActivity.class) : intentFor(open), -1);
        }
        while (opened < MAX_SCREENS && !screens.isEmpty()) {
            runClock();
            Activity top = screens.peekLast().activity();
            IntentForResult next = shadowOf(top).getNextStartedActivityForResult();
            if (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.intent.getAction())) {
                allow(top, next.intent);
                runClock();
                show(top, "(after the permission) ");
            } else if (next != null && PICKERS.contains(String.valueOf(next.intent.getAction()))) {
                picking = next;
                pickingFor = top;
                List<String> names = new ArrayList<>();
                for (String[] file : DeviceMedia.choices(next.intent)) names.add(file[0]);
                System.out.println("(the system picker is open on the user's files: " + names + ")");
            } else if (next != null) {
                open(next.intent, next.requestCode);
            } else if (!closeFinished()) {
                if (steps.isEmpty()) break;
                step(steps.poll());
            }
        }
        System.out.println("Steps not taken: " + steps);
    }

    /** The activity class (full or simple name) or route path that -Dopen names, as an intent. */
    private Intent intentFor(String name) throws Exception {
        if (name.startsWith("/")) {
            Postcard postcard = ARouter.getInstance().build(name);
            LogisticsCenter.completion(postcard);
            return new Intent(app, postcard.getDestination()).putExtras(postcard.getExtras());
        }
        for (ActivityInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            if (info.name.equals(name) || info.name.endsWith("." + name)) return new Intent().setClassName(app, info.name);
        }
        return new Intent().setClassName(app, name);
    }

    /**
     * -Dopen=Opener.method(ARG,...): the app's own opener of a screen (a class's static method or
     * its instance's), called from a host screen as the app's screens call it; an argument that
     * names one of the user's files is that file's path on the device.
     */
    private void callOpener(String call, FragmentActivity host) throws Exception {
        String name = call.substring(0, call.indexOf('('));
        String given = name.substring(0, name.lastIndexOf('.'));
        String method = name.substring(name.lastIndexOf('.') + 1);
        String owner = given;
        if (!given.contains(".")) {
            try (java.util.stream.Stream<java.nio.file.Path> tree = Files.walk(new File("target/classes").toPath())) {
                java.nio.file.Path found = tree.filter(p -> p.getFileName().toString().equals(given + ".class")).findFirst().orElseThrow();
                owner = new File("target/classes").toPath().relativize(found).toString().replace(File.separatorChar, '.').replace(".class", "");
            }
        }
        String inside = call.substring(call.indexOf('(') + 1, call.length() - 1);
        List<Object> args = new ArrayList<>(List.of(host));
        for (String arg : inside.isEmpty() ? new String[0] : inside.split(",")) args.add(DeviceMedia.path(arg.trim()));
        Class<?> type = Class.forName(owner);
        for (java.lang.reflect.Method candidate : type.getMethods()) {
            if (!candidate.getName().equals(method) || candidate.getParameterCount() != args.size()) continue;
            Object target = null;
            if (!java.lang.reflect.Modifier.isStatic(candidate.getModifiers())) {
                for (java.lang.reflect.Field field : type.getFields()) {
                    if (field.getType() == type && java.lang.reflect.Modifier.isStatic(field.getModifiers())) target = field.get(null);
                }
            }
            System.out.println("(the host screen calls " + owner + "." + method + args.subList(1, args.size()) + ")");
            candidate.invoke(target, args.toArray());
            return;
        }
        throw new IllegalArgumentException("no opener " + call);
    }

    /** Opens the activity an intent names on top of the current one. */
    private void open(Intent intent, int requestCode) throws Exception {
        Class<? extends Activity> target = resolve(intent);
        if (target == null) {
            System.out.println("(no activity in the build for " + intent + ")");
            return;
        }
        Screen open = null;
        for (Screen screen : screens) if (screen.activity().getClass() == target) open = screen;
        if (open != null && (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            // As the system does: the screens above it close, and it takes the intent (SINGLE_TOP) or is made anew.
            List<Screen> stack = new ArrayList<>(screens);
            for (Screen screen : stack.subList(stack.indexOf(open) + 1, stack.size())) screen.activity().finish();
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
                open.controller.newIntent(intent);
                closeFinished();
                return;
            }
            open.activity().finish();
            closeFinished();
        }
        Screen below = screens.peekLast();
        if (below != null) below.controller.pause().stop();
        Screen screen = new Screen(Robolectric.buildActivity(target, intent), intent, requestCode, below);
        screens.add(screen);
        screen.controller.setup();
        show(screen.activity(), ++opened + ": ");
    }

    /**
     * Closes the activities that have finished; a result goes to the screen that asked for it, and
     * the screen that comes on top is resumed. False when none had finished.
     */
    private boolean closeFinished() throws InterruptedException {
        Screen top = screens.peekLast();
        boolean closed = false;
        for (Screen screen : new ArrayList<>(screens)) {
            if (!screen.activity().isFinishing()) continue;
            screens.remove(screen);
            if (screen == top) screen.controller.pause().stop();
            screen.controller.destroy();
            closed = true;
            if (screen.requestCode >= 0 && screens.contains(screen.starter)) {
                Activity finished = screen.activity();
                shadowOf(screen.starter.activity()).receiveResult(screen.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
            }
        }
        if (closed && top != screens.peekLast() && !screens.isEmpty()) {
            screens.peekLast().controller.restart().resume();
            runClock();
            show(screens.peekLast().activity(), "(back to) ");
        }
        return closed;
    }

    /** The system's permission dialog, answered as a user who taps Allow. */
    private void allow(Activity activity, Intent request) {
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
    private Class<? extends Activity> resolve(Intent intent) {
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

    private void step(String step) throws Exception {
        Activity activity = screens.peekLast().activity();
        View root = windows(activity).get(windows(activity).size() - 1);
        if (picking != null && (step.equals("back") || step.startsWith("pick:") || step.startsWith("pick#"))) {
            pick(step);
        } else if (step.startsWith("fcm:") || step.startsWith("jpush:")) {
            push(step);
        } else if (step.equals("notification") || step.startsWith("notification#")) {
            tapNotification(step);
        } else if (step.equals("back")) {
            root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            System.out.println("Step: back");
        } else if (step.startsWith("drag:") || step.startsWith("hold:")) {
            // A finger put down at the view's centre (or at the fraction of its width after @),
            // held there for a long press first with hold:, moved sideways by the given pixels, lifted.
            String[] parts = step.substring(5).split("=", 2);
            String[] at0 = parts[0].split("@", 2);
            View view = find(root, at0[0]);
            if (view == null) {
                System.out.println("Step " + step + ": no such view on the top window of " + activity.getClass().getSimpleName());
                return;
            }
            int[] at = new int[2];
            view.getLocationInWindow(at);
            float x = at[0] + view.getWidth() * (at0.length == 2 ? Float.parseFloat(at0[1]) : 0.5f);
            float y = at[1] + view.getHeight() / 2f;
            float dx = Float.parseFloat(parts[1]);
            long now = SystemClock.uptimeMillis();
            root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            long held = step.startsWith("hold:") ? ViewConfiguration.getLongPressTimeout() + 200 : 0;
            ShadowLooper.idleMainLooper(held, java.util.concurrent.TimeUnit.MILLISECONDS);
            for (int i = 1; i <= 10; i++) {
                root.dispatchTouchEvent(MotionEvent.obtain(now, now + held + i * 30, MotionEvent.ACTION_MOVE, x + dx * i / 10, y, 0));
            }
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + held + 400, MotionEvent.ACTION_UP, x + dx, y, 0));
            System.out.println("Step: " + (step.startsWith("hold:") ? "held and dragged " : "dragged ") + parts[0] + " by " + parts[1]);
        } else {
            String[] parts = step.split("=", 2);
            View view = find(root, parts[0]);
            if (view == null) {
                System.out.println("Step " + step + ": no such view on the top window of " + activity.getClass().getSimpleName());
                return;
            }
            if (parts.length == 2) {
                ((EditText) view).setText(parts[1]);
                System.out.println("Step: typed into " + parts[0]);
            } else {
                // A tap as the finger gives it, once the view is scrolled into sight (a view already
                // whole on screen is left where it is): down and up at its centre, into its window.
                // The view's rectangle is asked for in its content's coordinates (a one-line text scrolls its own).
                Rect seen = new Rect();
                if (!view.getGlobalVisibleRect(seen) || seen.width() < view.getWidth() || seen.height() < view.getHeight()) {
                    view.getDrawingRect(seen);
                    view.requestRectangleOnScreen(seen, true);
                    runClock();
                }
                int[] at = new int[2];
                view.getLocationInWindow(at);
                // the location is that of the view's turned corner: its centre goes through the same turn
                float[] corners = {0, 0, view.getWidth() / 2f, view.getHeight() / 2f};
                view.getMatrix().mapPoints(corners);
                float x = at[0] + corners[2] - corners[0];
                float y = at[1] + corners[3] - corners[1];
                long now = SystemClock.uptimeMillis();
                root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
                System.out.println("Step: tapped " + parts[0]);
            }
        }
        runClock();
        if (!screens.isEmpty()) show(screens.peekLast().activity(), "(after step) ");
    }

    /** The system picker's answer to the screen that asked: the chosen file's content uri, or a cancel for back. */
    private void pick(String step) {
        String[] chosen = null;
        List<String[]> files = DeviceMedia.choices(picking.intent);
        for (int i = 0; i < files.size(); i++) {
            if (step.equals("pick#" + (i + 1)) || step.equals("pick:" + files.get(i)[0])) chosen = files.get(i);
        }
        if (chosen == null && !step.equals("back")) {
            System.out.println("Step " + step + ": the picker shows no such file");
            return;
        }
        Intent result = chosen == null ? null : new Intent().setData(Uri.parse(chosen[1])).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shadowOf(pickingFor).receiveResult(picking.intent, chosen == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, result);
        picking = null;
        System.out.println("Step: " + (chosen == null ? "the picker cancelled" : "picked " + chosen[0] + " (" + chosen[1] + ")"));
    }

    /**
     * A push message as its SDK hands it to the app: an FCM data message (the KEY=VALUE pairs are its
     * data) goes through FCM's receiver, which has the app's messaging service started, and the
     * system runs that service; a JPush custom message (keys TITLE, MESSAGE, EXTRA, MSG_ID) is
     * JPush's broadcast to the app.
     */
    @SuppressWarnings("unchecked")
    private void push(String step) throws Exception {
        boolean fcm = step.startsWith("fcm:");
        Intent message = new Intent(fcm ? "com.google.android.c2dm.intent.RECEIVE" : "cn.jpush.android.intent.MESSAGE_RECEIVED");
        for (String pair : step.substring(step.indexOf(':') + 1).split("&")) {
            String[] entry = pair.split("=", 2);
            message.putExtra(fcm ? entry[0] : "cn.jpush.android." + entry[0], entry[1]);
        }
        if (fcm) {
            // A high-priority message, for which FCM starts the service rather than binding to it.
            message.putExtra("google.message_id", "0:" + System.currentTimeMillis()).addFlags(Intent.FLAG_RECEIVER_FOREGROUND);
            Task<Integer> received = new FcmBroadcastProcessor(app).process(message);
            while (!received.isComplete()) runClock();
            Intent start = shadowOf(app).getNextStartedService();
            Robolectric.buildService((Class<? extends Service>) Class.forName(start.getComponent().getClassName()), start).create().startCommand(0, 1);
        } else {
            app.sendBroadcast(message.addCategory(app.getPackageName()));
        }
        runClock();
        List<String> shade = new ArrayList<>();
        for (StatusBarNotification posted : app.getSystemService(NotificationManager.class).getActiveNotifications()) {
            shade.add(posted.getNotification().extras.getString(Notification.EXTRA_TITLE) + ": " + posted.getNotification().extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        System.out.println("Step: pushed by " + (fcm ? "FCM" : "JPush") + "; notifications: " + shade);
    }

    /** A tap on a posted notification (notification#n the n-th, else the newest): its content intent is sent as the system does. */
    private void tapNotification(String step) throws Exception {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        StatusBarNotification[] shade = manager.getActiveNotifications();
        int n = step.contains("#") ? Integer.parseInt(step.substring(step.indexOf('#') + 1)) : shade.length;
        if (n < 1 || n > shade.length) {
            System.out.println("Step " + step + ": no such notification");
            return;
        }
        Notification tapped = shade[n - 1].getNotification();
        tapped.contentIntent.send();
        if ((tapped.flags & Notification.FLAG_AUTO_CANCEL) != 0) manager.cancel(shade[n - 1].getTag(), shade[n - 1].getId());
        System.out.println("Step: tapped the notification " + tapped.extras.getString(Notification.EXTRA_TITLE));
    }

    /** The view a step names in a window: id, id#n, #n (a list cell), text:T (text:T#n) or a class name. */
    private View find(View root, String name) throws InterruptedException {
        int hash = name.lastIndexOf('#');
        int n = hash < 0 ? 1 : Integer.parseInt(name.substring(hash + 1));
        String key = hash < 0 ? name : name.substring(0, hash);
        List<View> views = new ArrayList<>();
        if (key.startsWith("text:")) {
            collect(root, v -> v instanceof TextView && key.substring(5).contentEquals(((TextView) v).getText()), views);
            return n <= views.size() ? views.get(n - 1) : null;
        }
        if (key.isEmpty()) {
            collect(root, v -> v instanceof RecyclerView || v instanceof AbsListView, views);
            return views.isEmpty() ? null : cell(views.get(0), n);
        }
        int id = root.getResources().getIdentifier(key, "id", app.getPackageName());
        if (id == 0) id = root.getResources().getIdentifier(key, "id", "android");
        final int wanted = id;
        if (id != 0) collect(root, v -> v.getId() == wanted, views);
        // A view with no id: named by its class, as SuperTimelineView.
        if (id == 0) collect(root, v -> v.getClass().getSimpleName().equals(key), views);
        if (views.size() == 1 && hash >= 0 && (views.get(0) instanceof RecyclerView || views.get(0) instanceof AbsListView)) {
            return cell(views.get(0), n);
        }
        return n <= views.size() ? views.get(n - 1) : null;
    }

    /** The n-th cell of a list, scrolled into view. */
    private static View cell(View list, int n) throws InterruptedException {
        if (list instanceof AbsListView) {
            AbsListView listView = (AbsListView) list;
            listView.setSelection(n - 1);
            runClock();
            return listView.getChildAt(n - 1 - listView.getFirstVisiblePosition());
        }
        RecyclerView recycler = (RecyclerView) list;
        recycler.scrollToPosition(n - 1);
        runClock();
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(n - 1);
        return holder == null ? null : holder.itemView;
    }

    private static void collect(View view, java.util.function.Predicate<View> wanted, List<View> views) {
        if (!view.isShown()) return;
        if (wanted.test(view)) views.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), wanted, views);
        }
    }

    /**
     * The activity's windows, bottom first: its own, then its dialogs and popups, and a popup shown
     * against a view of one of them, which takes that view's window token whatever context made it.
     */
    private static List<View> windows(Activity activity) {
        List<View> windows = new ArrayList<>();
        windows.add(activity.getWindow().getDecorView());
        for (View view : WindowManagerGlobal.getInstance().getWindowViews()) {
            Context context = view.getContext();
            while (!(context instanceof Activity) && context instanceof ContextWrapper) context = ((ContextWrapper) context).getBaseContext();
            IBinder token = ((WindowManager.LayoutParams) view.getLayoutParams()).token;
            boolean over = token != null && windows.stream().anyMatch(window -> window.getWindowToken() == token);
            if ((context == activity || over) && view.getVisibility() == View.VISIBLE && view != windows.get(0)) windows.add(view);
        }
        return windows;
    }

    /**
     * A view removed while it slides out stays drawn until a frame ends its animation; the clock
     * here ends such animations without a frame, so a view whose animation is over is let go.
     */
    private static void settleRemovedViews(View view) {
        if (!(view instanceof ViewGroup)) return;
        ViewGroup group = (ViewGroup) view;
        try {
            java.lang.reflect.Field field = ViewGroup.class.getDeclaredField("mDisappearingChildren");
            field.setAccessible(true);
            List<?> removed = (List<?>) field.get(group);
            if (removed != null && removed.removeIf(child -> ((View) child).getAnimation() == null)) group.invalidate();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        for (int i = 0; i < group.getChildCount(); i++) settleRemovedViews(group.getChildAt(i));
    }

    private static void show(Activity activity, String label) {
        List<View> windows = windows(activity);
        System.out.println("== Screen " + label + activity.getClass().getName());
        for (View window : windows) {
            List<View> texts = new ArrayList<>();
            collect(window, v -> v instanceof TextView && ((TextView) v).getText().length() > 0, texts);
            List<String> strings = new ArrayList<>();
            for (View text : texts) strings.add(((TextView) text).getText().toString());
            System.out.println("   " + (window == windows.get(0) ? "texts: " : "window texts: ") + strings);
        }
        View root = windows.get(0);
        if (root.getWidth() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View window : windows) settleRemovedViews(window);

        for (View window : windows) {
            int[] at = new int[2];
            window.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            window.draw(canvas);
            canvas.restore();
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        String file = String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName());
        try (FileOutputStream out = new FileOutputStream(new File(dir, file))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            System.out.println("   (screen not saved: " + e + ")");
        }
    }

    /** The device's toast: its text (or the texts of its own view) printed as it shows; the rest is Robolectric's shadow. */
    @Implements(Toast.class)
    public static class DeviceToast extends ShadowToast {
        @Implementation
        @Override
        protected void show() {
            super.show();
            List<String> texts = new ArrayList<>();
            if (getTextOfLatestToast() != null) texts.add(getTextOfLatestToast());
            else if (getView() != null) texts(getView(), texts);
            System.out.println("Toast: " + String.join(" ", texts));
        }

        private static void texts(View view, List<String> texts) {
            if (view.getVisibility() != View.VISIBLE) return;
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /**
     * The device's storage and media store: one external-storage tree for getExternalStorageDirectory
     * and the public folders, and a media store over one table of media files. The user's photos
     * and videos go into DCIM/Camera, audio into Music; each is listed in the media store, and the
     * media reader, extractor and player answer for it with its duration, size and tracks as read
     * from the file.
     */
    public static class DeviceMedia extends ContentProvider {
        private static SQLiteDatabase db;
        private static File root;

        static void install(Application app, String from) throws Exception {
            root = RuntimeEnvironment.getTempDirectory().create("sdcard").toFile();
            ShadowEnvironment.setExternalStorageDirectory(root.toPath());
            ShadowEnvironment.setExternalStoragePublicDirectory(root.toPath());
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT,"
                    + " mime_type TEXT, media_type INTEGER, _size INTEGER, date_added INTEGER, date_modified INTEGER,"
                    + " datetaken INTEGER, width INTEGER, height INTEGER, duration INTEGER, orientation INTEGER DEFAULT 0,"
                    + " bucket_id TEXT, bucket_display_name TEXT, relative_path TEXT, artist TEXT, album TEXT,"
                    + " album_id INTEGER DEFAULT 0, is_music INTEGER DEFAULT 0, is_pending INTEGER DEFAULT 0,"
                    + " volume_name TEXT DEFAULT 'external_primary')");
            for (String[] kind : new String[][]{{"images", "1"}, {"audio", "2"}, {"video", "3"}}) {
                db.execSQL("CREATE VIEW " + kind[0] + " AS SELECT * FROM files WHERE media_type = " + kind[1]);
            }
            Robolectric.setupContentProvider(DeviceMedia.class, "media");
            if (from == null) return;
            List<java.nio.file.Path> files = new ArrayList<>();
            try (java.util.stream.Stream<java.nio.file.Path> tree = Files.walk(new File(from).toPath())) {
                tree.filter(Files::isRegularFile).sorted().forEach(files::add);
            }
            for (java.nio.file.Path file : files) add(app, file.toFile(), new File(from).toPath().relativize(file.getParent()).toString());
        }

        /** A file of DIR itself goes where the camera or a music app puts it; one in a subfolder keeps its path. */
        private static void add(Application app, File source, String path) throws Exception {
            String name = source.getName();
            String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
            String mime = MIME.getOrDefault(ext, "");
            int type = mime.startsWith("image/") ? 1 : mime.startsWith("audio/") ? 2 : mime.startsWith("video/") ? 3 : 0;
            if (type == 0) {
                System.out.println("(media: " + name + " is not a photo, video or audio file)");
                return;
            }
            File folder = new File(root, !path.isEmpty() ? path : type == 2 ? "Music" : "DCIM/Camera");
            folder.mkdirs();
            File file = new File(folder, name);
            Files.copy(source.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
            long[] facts = type == 1 ? image(file) : type == 2 && !ext.startsWith("m4") ? audio(file, ext) : mp4(file);
            ContentValues row = new ContentValues();
            row.put("_data", file.getPath());
            row.put("_display_name", name);
            row.put("title", name.substring(0, name.lastIndexOf('.')));
            row.put("mime_type", mime);
            row.put("media_type", type);
            row.put("_size", file.length());
            row.put("date_added", file.lastModified() / 1000);
            row.put("date_modified", file.lastModified() / 1000);
            row.put("datetaken", file.lastModified());
            row.put("width", facts[0]);
            row.put("height", facts[1]);
            row.put("duration", facts[2]);
            row.put("bucket_id", String.valueOf(folder.getPath().toLowerCase(Locale.ROOT).hashCode()));
            row.put("bucket_display_name", folder.getName());
            row.put("relative_path", root.toPath().relativize(folder.toPath()) + "/");
            row.put("is_music", type == 2 ? 1 : 0);
            Uri uri = ContentUris.withAppendedId(Uri.parse("content://media/external/" + (type == 1 ? "images" : type == 2 ? "audio" : "video") + "/media"), db.insert("files", null, row));
            System.out.println("(media: " + file + ", " + facts[0] + "x" + facts[1] + ", " + facts[2] + " ms)");
            if (type == 1) return;
            tell(facts, mime, type == 2 && ext.equals("mp3"), file, DataSource.toDataSource(file.getPath()), DataSource.toDataSource(app, uri));
        }

        /**
         * A sound or video file that the app itself wrote (a downloaded track) is read the same way
         * when the media reader first opens it; false for any other file.
         */
        static boolean read(String path) {
            File file = new File(path);
            String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
            String mime = MIME.getOrDefault(ext, "");
            if (!file.isFile() || !mime.matches("(audio|video)/.*")) return false;
            try {
                tell(mime.startsWith("audio/") && !ext.startsWith("m4") ? audio(file, ext) : mp4(file), mime, ext.equals("mp3"), file, DataSource.toDataSource(path));
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        /**
         * The media reader, extractor and player answer for these sources of the file with its facts;
         * the extractor reads each track's samples from the file itself (DeviceMediaExtractor).
         */
        private static void tell(long[] facts, String mime, boolean mp3, File file, DataSource... sources) {
            boolean video = facts[3] != 0;
            boolean sound = facts[4] != 0;
            for (DataSource source2 : sources) {
                ShadowMediaMetadataRetriever.addMetadata(source2, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(facts[2]));
                ShadowMediaMetadataRetriever.addMetadata(source2, MediaMetadataRetriever.METADATA_KEY_MIMETYPE, mime);
                ShadowMediaMetadataRetriever.addMetadata(source2, MediaMetadataRetriever.METADATA_KEY_NUM_TRACKS, String.valueOf(facts[3] + facts[4]));
                ShadowMediaMetadataRetriever.addMetadata(source2, MediaMetadataRetriever.METADATA_KEY_BITRATE, String.valueOf(facts[2] == 0 ? 0 : file.length() * 8000 / facts[2]));
                if (sound) ShadowMediaMetadataRetriever.addMetadata(source2, MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes");
                if (video) {
                    ShadowMediaMetadataRetriever.addMetadata(source2, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
                    ShadowMediaMetadataRetriever.addMetadata(source2, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf(facts[0]));
                    ShadowMediaMetadataRetriever.addMetadata(source2, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf(facts[1]));
                    ShadowMediaMetadataRetriever.addMetadata(source2, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
                    MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, (int) facts[0], (int) facts[1]);
                    format.setLong(MediaFormat.KEY_DURATION, facts[2] * 1000);
                    ShadowMediaExtractor.addTrack(source2, format, new byte[0]);
                }
                if (sound) {
                    MediaFormat format = MediaFormat.createAudioFormat(mp3 ? MediaFormat.MIMETYPE_AUDIO_MPEG : MediaFormat.MIMETYPE_AUDIO_AAC, (int) facts[5], (int) facts[6]);
                    format.setLong(MediaFormat.KEY_DURATION, facts[2] * 1000);
                    ShadowMediaExtractor.addTrack(source2, format, new byte[0]);
                }
                ShadowMediaPlayer.addMediaInfo(source2, new ShadowMediaPlayer.MediaInfo((int) facts[2], 0));
            }
        }

        private static final java.util.Map<String, String> MIME = java.util.Map.ofEntries(
                java.util.Map.entry("jpg", "image/jpeg"), java.util.Map.entry("jpeg", "image/jpeg"),
                java.util.Map.entry("png", "image/png"), java.util.Map.entry("webp", "image/webp"),
                java.util.Map.entry("gif", "image/gif"), java.util.Map.entry("mp4", "video/mp4"),
                java.util.Map.entry("m4v", "video/mp4"), java.util.Map.entry("3gp", "video/3gpp"),
                java.util.Map.entry("mov", "video/quicktime"), java.util.Map.entry("mp3", "audio/mpeg"),
                java.util.Map.entry("m4a", "audio/mp4"), java.util.Map.entry("wav", "audio/x-wav"));

        /** {width, height, duration ms, video tracks, audio tracks, sample rate, channels}. */
        private static long[] image(File file) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), options);
            return new long[]{options.outWidth, options.outHeight, 0, 0, 0, 0, 0};
        }

        /** An MP3 file's first frame header gives its bit rate; a WAV file's header its length. */
        private static long[] audio(File file, String ext) throws Exception {
            if (ext.equals("wav")) {
                AudioFileFormat format = AudioSystem.getAudioFileFormat(file);
                float rate = format.getFormat().getFrameRate();
                return new long[]{0, 0, (long) (format.getFrameLength() * 1000 / rate), 0, 1, (long) rate, format.getFormat().getChannels()};
            }
            try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
                long at = 0;
                byte[] head = new byte[10];
                in.readFully(head);
                if (head[0] == 'I' && head[1] == 'D' && head[2] == '3') {
                    at = 10 + ((head[6] & 0x7f) << 21 | (head[7] & 0x7f) << 14 | (head[8] & 0x7f) << 7 | head[9] & 0x7f);
                }
                for (in.seek(at); in.getFilePointer() + 4 < in.length(); in.seek(++at)) {
                    int frame = in.readInt();
                    if ((frame >>> 21) != 0x7ff || (frame >> 12 & 15) == 0 || (frame >> 12 & 15) == 15) continue;
                    boolean mpeg1 = (frame >> 19 & 3) == 3;
                    int[] kbps = mpeg1 ? new int[]{0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320}
                            : new int[]{0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};
                    int[] rates = mpeg1 ? new int[]{44100, 48000, 32000} : new int[]{22050, 24000, 16000};
                    int rate = rates[frame >> 10 & 3];
                    boolean mono = (frame >> 6 & 3) == 3;
                    long duration = (file.length() - at) * 8 / kbps[frame >> 12 & 15];
                    // A VBR file's first frame (Xing or Info) counts its frames.
                    in.seek(at + 4 + (mpeg1 ? (mono ? 17 : 32) : (mono ? 9 : 17)));
                    int tag = in.readInt();
                    if ((tag == 0x58696e67 || tag == 0x496e666f) && (in.readInt() & 1) != 0) {
                        duration = (in.readInt() & 0xffffffffL) * (mpeg1 ? 1152 : 576) * 1000 / rate;
                    }
                    return new long[]{0, 0, duration, 0, 1, rate, mono ? 1 : 2};
                }
            }
            return new long[]{0, 0, 0, 0, 1, 44100, 2};
        }

        /** An MP4/MOV file's boxes: the movie header's duration, each track's kind and the video size. */
        private static long[] mp4(File file) throws Exception {
            long[] facts = new long[]{0, 0, 0, 0, 0, 44100, 2, 0, 0};
            try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
                boxes(in, 0, in.length(), facts, new ArrayList<>());
            }
            return facts;
        }

        /** The facts, and in tracks each track's media header and sample description and table boxes by name (for the extractor). */
        static void boxes(RandomAccessFile in, long from, long to, long[] facts, List<java.util.Map<String, java.nio.ByteBuffer>> tracks) throws Exception {
            for (long at = from; at + 8 <= to; ) {
                in.seek(at);
                long size = in.readInt() & 0xffffffffL;
                byte[] type = new byte[4];
                in.readFully(type);
                String box = new String(type, "ISO-8859-1");
                long body = at + 8;
                if (size == 1) {
                    size = in.readLong();
                    body += 8;
                } else if (size == 0) {
                    size = to - at;
                }
                if (size < 8) return;
                int version = box.matches("mvhd|tkhd|hdlr|mdhd") ? in.read() : 0;
                if (box.equals("trak")) tracks.add(new java.util.HashMap<>());
                if (box.matches("moov|trak|mdia|minf|stbl")) {
                    boxes(in, body, at + size, facts, tracks);
                } else if (box.equals("mvhd")) {
                    in.seek(body + (version == 1 ? 20 : 12));
                    long scale = in.readInt() & 0xffffffffL;
                    long duration = version == 1 ? in.readLong() : in.readInt() & 0xffffffffL;
                    facts[2] = scale == 0 ? 0 : duration * 1000 / scale;
                } else if (box.equals("tkhd")) {
                    in.seek(body + (version == 1 ? 88 : 76));
                    facts[7] = in.readInt() >>> 16;
                    facts[8] = in.readInt() >>> 16;
                } else if (box.equals("hdlr")) {
                    in.seek(body + 8);
                    in.readFully(type);
                    String handler = new String(type, "ISO-8859-1");
                    if (handler.equals("vide")) {
                        facts[3]++;
                        facts[0] = facts[7];
                        facts[1] = facts[8];
                    } else if (handler.equals("soun")) {
                        facts[4]++;
                    }
                }
                if (box.matches("hdlr|mdhd|stsd|stsz|stco|co64|stsc|stts|ctts|stss") && !tracks.isEmpty()) {
                    byte[] content = new byte[(int) (at + size - body)];
                    in.seek(body);
                    in.readFully(content);
                    tracks.get(tracks.size() - 1).put(box, java.nio.ByteBuffer.wrap(content));
                }
                at += size;
            }
        }

        /** The path on the device of the user's file with this name; the name itself when there is none. */
        static String path(String name) {
            try (Cursor cursor = db.query("files", new String[]{"_data"}, "_display_name = ?", new String[]{name}, null, null, null)) {
                return cursor.moveToFirst() ? cursor.getString(0) : name;
            }
        }

        /** The files the system picker shows for a request, newest first, as {name, content uri}. */
        static List<String[]> choices(Intent request) {
            String type = request.getType() == null ? "*/*" : request.getType();
            List<String[]> files = new ArrayList<>();
            try (Cursor cursor = db.query(request.getData() == null ? "files" : table(request.getData()), new String[]{"_id", "_display_name", "media_type", "mime_type"},
                    "media_type > 0", null, null, null, "date_modified DESC, _id DESC")) {
                while (cursor.moveToNext()) {
                    if (!String.valueOf(cursor.getString(3)).matches(type.replace("*", ".*"))) continue;
                    String kind = new String[]{"", "images", "audio", "video"}[cursor.getInt(2)];
                    files.add(new String[]{cursor.getString(1), "content://media/external/" + kind + "/media/" + cursor.getLong(0)});
                }
            }
            return files;
        }

        private static String table(Uri uri) {
            List<String> segments = uri.getPathSegments();
            String kind = segments.size() > 1 ? segments.get(1) : "";
            return kind.equals("images") || kind.equals("audio") || kind.equals("video") ? kind : "files";
        }

        private static String where(Uri uri, String selection) {
            String last = uri.getLastPathSegment();
            if (last == null || !TextUtils.isDigitsOnly(last)) return selection;
            return "_id = " + last + (TextUtils.isEmpty(selection) ? "" : " AND (" + selection + ")");
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return db.query(table(uri), projection, where(uri, selection), args, null, null, sortOrder);
        }

        @Override
        public String getType(Uri uri) {
            try (Cursor cursor = query(uri, new String[]{"mime_type"}, null, null, null)) {
                return cursor.moveToFirst() ? cursor.getString(0) : null;
            }
        }

        /** A new entry (an exported file); without a path it is placed under its relative path. */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            String table = table(uri);
            values.put("media_type", table.equals("images") ? 1 : table.equals("audio") ? 2 : table.equals("video") ? 3 : 0);
            if (!values.containsKey("_data") && values.containsKey("_display_name")) {
                String folder = values.containsKey("relative_path") ? values.getAsString("relative_path") : Environment.DIRECTORY_MOVIES;
                new File(root, folder).mkdirs();
                values.put("_data", new File(new File(root, folder), values.getAsString("_display_name")).getPath());
            }
            return ContentUris.withAppendedId(uri, db.insert("files", null, values));
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return db.update("files", values, where(uri, selection), args);
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return db.delete("files", where(uri, selection), args);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            try (Cursor cursor = query(uri, new String[]{"_data"}, null, null, null)) {
                if (!cursor.moveToFirst()) throw new FileNotFoundException(uri.toString());
                return ParcelFileDescriptor.open(new File(cursor.getString(0)), ParcelFileDescriptor.parseMode(mode));
            }
        }
    }
}
