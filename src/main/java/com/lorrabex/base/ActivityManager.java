package com.lorrabex.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the live activities in the order they were created; registered by the Application as its
 * activity lifecycle callbacks.
 */
public class ActivityManager implements Application.ActivityLifecycleCallbacks {

    /**
     * Created when the class loads; one instance is shared by the whole process.
     */
    private static final ActivityManager instance = new ActivityManager();

    /**
     * Lifecycle callbacks arrive on the main thread, and the list is not synchronized, so read it
     * there too.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityManager getAppInstance() {
        return instance;
    }

    /**
     * The most recently created activity that is not destroyed yet, or null.
     */
    public Activity currentActivity() {
        // This is creation order, not focus: the result need not be the activity in front.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * Whether a live activity of the given class exists.
     */
    public boolean isExist(Class<?> activityClass) {
        for (Activity activity : activities) {
            // Exact class match, so instances of subclasses do not count.
            if (activity.getClass() == activityClass) return true;
        }
        return false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Activities created before registration were never added, so removing them does nothing.
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
