package com.zomato.ui.android.utils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zomato.commons.logging.CrashReporter;
import com.zomato.zdatakit.utils.AppIntentUtils;

public final class FragmentUtils {
    /**
     * Adds the fragment to container containerId under tag tag. Any exception goes to CrashReporter and is
     * not rethrown, so callers never learn of a failure.
     */
    public static void addFragment(Fragment fragment, int containerId, FragmentManager fragmentManager, String tag) {
        try {
            fragmentManager.beginTransaction().add(containerId, fragment, tag).commit();
        } catch (Exception e) {
            CrashReporter.logException(e);
        }
    }

    /**
     * Returns null for a gone activity without touching its fragment manager. Otherwise returns
     * the CALL_FRAGMENT_POPUP fragment, which can still be null.
     */
    public static Fragment getPopupFragment(AppCompatActivity appCompatActivity) {
        if (AppIntentUtils.isActivityGone(appCompatActivity)) {
            return null;
        }
        return appCompatActivity.getSupportFragmentManager().findFragmentByTag("CALL_FRAGMENT_POPUP");
    }

    /**
     * Handles errors the same way as addFragment; replaces whatever is in container containerId.
     */
    public static void replaceFragment(Fragment fragment, int containerId, FragmentManager fragmentManager, String tag) {
        try {
            fragmentManager.beginTransaction().replace(containerId, fragment, tag).commit();
        } catch (Exception e) {
            CrashReporter.logException(e);
        }
    }
}
