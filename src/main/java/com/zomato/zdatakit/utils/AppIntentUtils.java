/*
 * Static helpers for Android screens: finding the Activity behind a Context, starting deep-link,
 * maps and store intents, copying to the clipboard, showing toasts, plus small list, map and
 * string utilities. Both deep-link launchers log a UI event through CrashReporter before checking
 * the link, add an in-app source flag to the extras bundle, restrict the intent to this app's
 * package, and log an ActivityNotFoundException instead of throwing it. openDeepLink uses
 * getActivity to decide whether the launch needs a new task.
 */
package com.zomato.zdatakit.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.application.zomato.R;
import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE;
import com.zomato.android.zcommons.baseClasses.UI_TYPE;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.zdatakit.restaurantModals.KeyValue;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

public final class AppIntentUtils {
    public static final Long DEFAULT_TIMEOUT_SECONDS = 60L;
    public static final Long SHORT_TIMEOUT_SECONDS = 10L;

    // A null activity counts as gone; otherwise it is gone when finishing or destroyed.
    public static boolean isActivityGone(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * The clip always carries the fixed label "CopiedTextLabel"; the label argument is only the
     * toast text, and no toast appears when it is empty. A null context or empty text does
     * nothing.
     */
    public static void copyToClipboard(Context context, String copyString, String label) {
        if (context != null && !TextUtils.isEmpty(copyString)) {
            ((ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("CopiedTextLabel", copyString));
            if (!TextUtils.isEmpty(label)) {
                Toast.makeText(context, label, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Walks down ContextWrapper base contexts until it meets an Activity, so a themed wrapper
     * around an Activity still resolves to it; a chain ending in a context that is neither yields
     * null.
     */
    public static Activity getActivity(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return getActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }


    /**
     * Returns null when params is null or empty, and key and value are then dropped too. Pairs
     * with an empty key or value are skipped, a repeated key keeps its first position but takes
     * the later value, and key/value go in last, winning over a pair with the same key. Example:
     * params (a,1),(b,""),(a,2) with key c and value 3 give {a=2, c=3}.
     */
    public static LinkedHashMap buildParamsMap(String key, String value, ArrayList<KeyValue> params) {
        LinkedHashMap<String, String> paramsMap = null;
        if (params != null && params.size() > 0) {
            paramsMap = new LinkedHashMap<String, String>(1);
            for (KeyValue keyValuePair : params)
                if (!TextUtils.isEmpty(keyValuePair.getKey())
                        && !TextUtils.isEmpty(keyValuePair.getValue()))
                    paramsMap.put(keyValuePair.getKey(), keyValuePair.getValue());

            paramsMap.put(key, value);
            return paramsMap;
        }
        return paramsMap;
    }

    // Splits on ':' and keeps at most the first three tokens.
    public static ArrayList splitTokens(String title) {
        int tokenCount = 0;
        ArrayList<String> tokens = null;
        StringTokenizer  sTokens = new StringTokenizer(title, ":");
        int n ;
        // StringTokenizer skips empty fields, so "a::b" yields [a, b], and a title like "::" with
        // no text between separators gives an empty list rather than null.
        if (sTokens.hasMoreTokens()) {
            n = sTokens.countTokens();
            tokens = new ArrayList<>(3);
            for (int i = 0; i < n && tokenCount < 3; i++) {
                tokenCount++;
                tokens.add(sTokens.nextToken());
            }
        }else{
            tokens =  new ArrayList<>();
        }
        return tokens;
    }

    public static boolean isListEmpty(List list) {
        return list == null || list.isEmpty();
    }

    /**
     * Locale.ENGLISH makes %f print a dot decimal separator; latitude 12.5, longitude 77.25 and
     * mode "d" give daddr=12.500000,77.250000&dirflg=d. The explicit Maps component is tried
     * first, then any app that handles the URL, and the toast shows only when both starts throw.
     */
    public static void openMapsDirections(Double latitude, Double longitude, Activity activity, String modeString) {
        String uri = String.format(Locale.ENGLISH, "https://maps.google.com/maps?daddr=%f,%f&dirflg=%s", latitude, longitude, modeString);
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        try {
            activity.startActivity(intent);
        } catch (Throwable t) {
            try {
                activity.startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri)));
            } catch (Throwable error) {
                Toast.makeText(activity, "Please install a maps application", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * The URL is logged and must be non-empty, but the intent opens the store details page for
     * this app's own package name; a missing store app is logged, not thrown.
     */
    public static void openPlayStoreListing(Context context, String strUrl) {
        CrashReporter.logUiEvent(UI_EVENT_TYPE.TRIGGERED, UI_TYPE.DEEPLINK, strUrl);

        if (TextUtils.isEmpty(strUrl)) {
            return;
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            CrashReporter.logException(anfe);
        }
    }

    /**
     * Picks the retry message when a network is connected and the no-internet message otherwise;
     * the application context keeps the toast from holding the caller's context.
     */
    public static void showNetworkErrorToast(Context context) {
        context = context.getApplicationContext();
        Toast.makeText(context,
                NetworkUtils.isNetworkConnected(context) ?
                        ResourceHelper.getString(R.string.data_kit_error_try_again) :
                        ResourceHelper.getString(R.string.data_kit_emptycases_no_internet),
                Toast.LENGTH_SHORT).show();
    }

    public static void openDeepLink(Context context, String deepLink, Bundle bundle) {
        CrashReporter.logUiEvent(UI_EVENT_TYPE.TRIGGERED, UI_TYPE.DEEPLINK, deepLink);

        if (TextUtils.isEmpty(deepLink)) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
            // A caller's bundle is changed in place, so it still holds the isSourceInApp flag
            // after the call.
            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.putBoolean("isSourceInApp", true);
            intent.setPackage(context.getPackageName());
            intent.putExtras(bundle);
            Activity activity = AppIntentUtils.getActivity(context);
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, so it
            // is added only when getActivity finds none.
            if (activity == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            CrashReporter.logException(e);
        }
    }

    /**
     * Like openDeepLink but also sets isSourceAerobar, and adds no FLAG_ACTIVITY_NEW_TASK because
     * the launch always comes from an Activity.
     */
    public static void openDeepLinkFromActivity(Activity activity, String deepLink, Bundle bundle) {
        CrashReporter.logUiEvent(UI_EVENT_TYPE.TRIGGERED, UI_TYPE.DEEPLINK, deepLink);

        if (TextUtils.isEmpty(deepLink)) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
            if (bundle == null) {
                bundle = new Bundle();
            }

            bundle.putBoolean("isSourceInApp", true);
            bundle.putBoolean("isSourceAerobar", true);
            intent.setPackage(activity.getPackageName());
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            CrashReporter.logException(e);
        }
    }
}
