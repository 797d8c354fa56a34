package com.zomato.zdatakit.utils;

import android.app.Activity;

/**
 * Activity state checks used before touching an activity from a callback.
 */
public class ActivityUtils {

    /** True when there is no activity, or it is finishing or already destroyed. */
    public static boolean isActivityInvalid(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
