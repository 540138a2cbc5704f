/*
 * Keeps a stack of ActivityControllers whose top is the current screen. start pauses and stops the
 * top, then builds and sets up the new activity. follow drains the intents the app started: those
 * for the app's own package go through start again, and the rest land in external. It then pops
 * finishing activities, destroying each, and restarts and resumes the newly exposed one. run and
 * back drive the looper or key events and end in follow so the stack keeps up with the app.
 */
package com.lorririx.battery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

/**
 * Plays the phone's part for the start and the tests: grants the permissions, turns Bluetooth on,
 * launches the app, runs the main looper and follows the activities the app starts and finishes.
 */
public class Phone {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * push and peek work on the head of the deque, so peek is the current activity.
     */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    /** Intents for other apps (store, share, camera, the system's Bluetooth dialog). */
    public final List<Intent> external = new ArrayList<>();
    /** Called for every screen that comes to the front. */
    public ScreenListener listener;

    public interface ScreenListener {
        void shown(Activity activity);
    }

    public Phone() {
        try {
            // GET_PERMISSIONS fills requestedPermissions from the manifest, and all of them are
            // granted before launch.
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
            shadowOf(app).grantPermissions(info.requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // Declares BLE support and an enabled adapter, so code that checks either one proceeds.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    public Activity launch() {
        // The launcher intent of the app's own package.
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) {
        try {
            // Only the class name is used, so the intent must name an explicit component;
            // buildActivity hands the whole intent to the activity.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!screens.isEmpty()) {
                // As on a device, the old top is paused and stopped before the new activity
                // starts.
                screens.peek().pause().stop();
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            screens.push(controller);
            // setup runs create, start, postCreate, resume and visible in order.
            controller.setup();
            shown();
            // Handles intents and finishes triggered during setup; recursion through start covers
            // chains such as a first screen that opens another and finishes.
            follow();
            return current();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public Activity current() {
        return screens.isEmpty() ? null : screens.peek().get();
    }

    /** Runs the main looper for ms of app time, in steps, following the screens. */
    public Activity run(long ms) {
        // Steps of 100 ms: 250 runs 100, 100 and then 50, with follow after each step so screen
        // changes are picked up in time.
        for (long t = 0; t < ms; t += 100) {
            ShadowLooper.idleMainLooper(Math.min(100, ms - t), TimeUnit.MILLISECONDS);
            follow();
        }
        return current();
    }

    /** The back key, pressed and released (screens handle it in onKeyDown or onBackPressed). */
    public Activity back() {
        Activity activity = current();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        follow();
        return current();
    }

    private void follow() {
        // Runs the tasks already due before reading the started intents.
        ShadowLooper.idleMainLooper();
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            // Intents with no component or another package's go to external;
            // getNextStartedActivity removes each intent from the queue, so none is seen twice.
            if (next.getComponent() != null && app.getPackageName().equals(next.getComponent().getPackageName())) {
                start(next);
            } else {
                external.add(next);
            }
        }
        boolean closed = false;
        // Pops from the top only: a finishing activity under a live one stays until it reaches the
        // top.
        while (!screens.isEmpty() && screens.peek().get().isFinishing()) {
            screens.pop().pause().stop().destroy();
            closed = true;
        }
        // The new top is restarted only when something closed, so a plain follow replays no
        // lifecycle or listener calls.
        if (closed && !screens.isEmpty()) {
            screens.peek().restart().resume();
            shown();
        }
    }

    /** The first view under root, depth first, that match accepts, or null. */
    public static View find(View root, Predicate<View> match) {
        if (match.test(root)) {
            return root;
        }
        // The loop condition checks the type on each pass, so for a leaf View the loop body never
        // runs.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts a user sees under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown needs this view and all its ancestors visible and attached, so a hidden subtree
        // is skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines become spaces so each text prints on one line.
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private void shown() {
        // Skipped when no listener is set or the stack is empty.
        if (listener != null && current() != null) {
            listener.shown(current());
        }
    }
}
