/*
 * Keeps only a weak reference to an activity, so holding this object does not keep the activity
 * from being garbage collected.
 */
package com.valtaza.picselect;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * 顶层activity接口持有者
 */
public class ActivityHolder {
    public WeakReference<Activity> activityRef;

    public ActivityHolder() {
    }

    /**
     * Returns null once the activity has been collected, and needs activityRef to be set first,
     * which the no-argument constructor does not do.
     */
    public Activity getActivity() {
        return activityRef.get();
    }

    public ActivityHolder(Activity activity) {
        activityRef = new WeakReference<>(activity);
        new WeakReference<>(null);
    }
}
