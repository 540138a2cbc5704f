/*
 * Process-wide list of activities behind one eagerly created instance; the last one added is the
 * current one, and exit finishes every one of them.
 */
package com.lorririx.module_base.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities, in the order they were created; the base activity adds and removes
 * itself.
 */
public class ActivityManager {
    private static final ActivityManager instance = new ActivityManager();
    /**
     * A plain ArrayList with no locking; an activity added twice is listed twice, and each remove
     * drops one copy.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public Activity getCurActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public boolean hasActivity(Class<?> cls) {
        for (Activity activity : activities) {
            // Exact class match: an instance of a subclass of cls does not count.
            if (activity.getClass() == cls) {
                return true;
            }
        }
        return false;
    }

    public void exit() {
        // Iterates over a copy so the list can change during the finish calls without breaking the
        // loop.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
