/*
 * Collects analytics, error, request, auth and SSL rows and stores them in the local event cache
 * so they can be synced later. Most entry points build a JSONObject on the tracker. sendPayload
 * then nests it under key, value and url, and mapEventToAppropriateFormat adds a device and
 * session header before JumboEventCache inserts it. initialize must run first: it sets host, which
 * sendPayload and the header builder dereference, and it migrates legacy preference keys.
 * scheduleSync separately enqueues a network-constrained JumboDataSyncWorker that replaces any
 * pending one.
 */
package com.library.zomato.jumbo2;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkManagerImpl;

import com.zomato.commons.helpers.ResourceHelper;
import com.application.zomato.AppConstants;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.library.zomato.jumbo2.pref.PreferencesManager;
import com.library.zomato.jumbo2.structure.JumboEventPayload;
import com.library.zomato.jumbo2.structure.JumboTracker;
import com.library.zomato.jumbo2.tables.AnalyticsEvent2;
import com.library.zomato.jumbo2.tables.AppErrorMetric;
import com.library.zomato.jumbo2.tables.AppRequestMetric;
import com.library.zomato.jumbo2.tables.AuthMetrics;
import com.library.zomato.jumbo2.tables.CustomEventMetric;
import com.library.zomato.jumbo2.tables.NetworkInitEvent;
import com.library.zomato.jumbo2.workers.JumboDataSyncWorker;
import com.library.zomato.ordering.utils.CoroutineUtils;
import com.zomato.commons.helpers.SharedPrefs;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.commons.network.utils.NetworkUtils;

import java.net.URLEncoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class JumboLogger {

    /**
     * Only one tracker, named "Jumbo", exists; executor and dispatcher below refer to this same
     * object, so work posted through any of the three shares its queue.
     */
    public static final JumboTracker tracker = new JumboTracker("Jumbo");

    /**
     * Null until initialize runs. While it is null, sendPayload and the header builder throw
     * NullPointerException, and logError drops errors.
     */
    public static JumboHost host;

    /** Runs Jumbo work in order on the tracker's thread. */
    public static final JumboTracker executor = tracker;

    public static final JumboTracker dispatcher = tracker;

    /**
     * Stores a caller-built JSON string as the payload without sendPayload's key/value/url
     * wrapping. Empty input returns at once, and an unparseable string is reported through
     * logError and then dropped.
     */
    public static void sendRawEvent(String payload) {
        if (TextUtils.isEmpty(payload)) {
            return;
        }
        JSONObject payloadObject = null;
        try {
            payloadObject = new JSONObject(payload);
        } catch (JSONException e) {
            logError(e);
        }
        if (payloadObject == null) {
            return;
        }
        try {
            JumboEventCache.getInstance().insertEvent(mapEventToAppropriateFormat(payloadObject));
        } catch (Exception e) {
            logError(e);
        }
    }

    public static void initialize() {
        // The header builder casts host to CoroutineUtils, so the value set here must stay of that
        // type.
        host = CoroutineUtils.INSTANCE;
        SharedPreferences sharedPrefsWrapper = SharedPrefs.prefs;
        if (sharedPrefsWrapper != null) {
            // The pause time moves from the app's shared prefs into Jumbo's own prefs. A stored
            // zero is only removed, not copied, and the old key is removed either way.
            if (sharedPrefsWrapper.contains("PREFS_LAST_PAUSE_TIME")) {
                long value = sharedPrefsWrapper.getLong("PREFS_LAST_PAUSE_TIME", 0);
                if (value != 0) {
                    PreferencesManager.getInstance().getPrefs().edit().putLong("PREFS_LAST_PAUSE_TIME", value).apply();
                }
                sharedPrefsWrapper.edit().remove("PREFS_LAST_PAUSE_TIME").apply();
            }
            // Any one of the three legacy keys starts PayloadQueueFlushTask on the AsyncTask
            // thread pool, so initialize returns without waiting for that flush.
            if (sharedPrefsWrapper.contains("payload_queue_key") || sharedPrefsWrapper.contains("batching_helper_key") || sharedPrefsWrapper.contains("payload_queue_key_flattened")) {
                new PayloadQueueFlushTask(sharedPrefsWrapper).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
    }

    public static void ensureInitialized() {
        if (host == null) {
            Exception e = new Exception();
        }
    }

    /**
     * Reports to CrashReporter only once host is set; any error logged before initialize is
     * dropped.
     */
    public static void logError(Throwable e) {
        if (host != null) {
            CrashReporter.logException(e);
        }
    }

    /**
     * Enqueues one JumboDataSyncWorker run that waits delayInSeconds and needs a connected
     * network, retrying with exponential backoff from WorkRequest's default delay.
     */
    public static void scheduleSync(final int delayInSeconds) {
        Constraints.Builder constraintsBuilder = new Constraints.Builder();
        constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
        final Constraints networkConstraints = constraintsBuilder.build();
        WorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(JumboDataSyncWorker.class);
        requestBuilder.setInitialDelay(delayInSeconds, TimeUnit.SECONDS);
        // Rejects delays whose end time in millis would pass Long.MAX_VALUE; a 60 s delay is 60000
        // ms, far below Long.MAX_VALUE minus the current time, so it passes.
        if (Long.MAX_VALUE - System.currentTimeMillis() <= TimeUnit.SECONDS.toMillis(delayInSeconds)) {
            throw new IllegalArgumentException("The given initial delay is too large and will cause an overflow!");
        }
        WorkRequest.Builder backoffBuilder = requestBuilder.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, WorkRequest.DEFAULT_BACKOFF_DELAY_MILLIS, TimeUnit.MILLISECONDS);
        backoffBuilder.setConstraints(networkConstraints);
        WorkRequest workRequest = backoffBuilder.build();
        // getInstance returns null when WorkManager was never initialized, so the state is checked
        // here before enqueueing.
        WorkManagerImpl workManager = WorkManagerImpl.getInstance();
        if (workManager == null) {
            throw new IllegalStateException(
                    "WorkManager is not initialized properly.  The most "
                            + "likely cause is that you disabled WorkManagerInitializer in your manifest "
                            + "but forgot to call WorkManager#initialize in your Application#onCreate or a "
                            + "ContentProvider.");
        }
        List<WorkRequest> requests = Collections.singletonList(workRequest);
        // This is unique work named JumboDataSyncWorker.TAG with REPLACE, so a new call cancels a
        // pending sync and restarts the delay instead of queuing a second run.
        new WorkContinuationImpl(workManager, JumboDataSyncWorker.TAG, ExistingWorkPolicy.REPLACE, requests).enqueue();
    }

    /**
     * Sends a user_lifecycle row. section maps to pageId, position to cardUri and data to cardId.
     */
    public static void trackUserEvent(String eventName, String section, String pageUri, String position, String data) {
        // Router names become short labels: "DeepLinkRouter" becomes "deeplink" and "URLRouter"
        // becomes "external". Other values, and empty or null ones, pass through unchanged.
        if (!TextUtils.isEmpty(pageUri)) {
            if ("DeepLinkRouter".equals(pageUri)) {
                pageUri = "deeplink";
            } else if ("URLRouter".equals(pageUri)) {
                pageUri = "external";
            }
        }
        AnalyticsEvent2.Builder builder = new AnalyticsEvent2.Builder();
        builder.eventCode = eventName;
        builder.pageId = section;
        builder.pageUri = pageUri;
        builder.cardUri = position;
        builder.cardId = data;
        sendLifecycleEvent(new AnalyticsEvent2(builder));
    }

    /**
     * fabricData becomes the url of an app_error_metrics row. Unlike the other tracker tasks, this
     * one catches Throwable, so even Errors from mapping go to logError.
     */
    public static void logAppError(final AppErrorMetric appErrorMetric, final String fabricData) {
        tracker.execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    sendDBEvent("app_error_metrics", fabricData, EventJsonMapper.errorMetricsToJson(appErrorMetric));
                } catch (Throwable e) {
                    logError(e);
                }
            }
        });
    }

    /**
     * Sends custom events with an empty url. log, track, send, sendEvent, push, pushEvent and the
     * single-argument trackEvent below all forward here.
     */
    public static void logEvent(final CustomEventMetric eventMetric) {
        logEventWithUrl(eventMetric, "");
    }

    /**
     * Request metrics of the network kit (one row per request), in their own table.
     */
    public static void logEvent(final AppRequestMetric appRequestMetric) {
        tracker.execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    // Stored under key app_request_metrics with an empty url.
                    sendPayload("app_request_metrics", "", EventJsonMapper.requestMetricToJson(appRequestMetric));
                } catch (Exception e) {
                    logError(e);
                }
            }
        });
    }

    /**
     * Mapping and storing both run on the tracker, so the caller returns at once, and failures
     * reach logError rather than the caller.
     */
    public static void logEventWithUrl(final CustomEventMetric eventMetric, final String url) {
        tracker.execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    // Stored under key "jevent" with the caller's url, which sendPayload trims.
                    JSONObject data = EventJsonMapper.customEventToJson(eventMetric);
                    sendPayload("jevent", url, data);
                } catch (Exception e) {
                    logError(e);
                }
            }
        });
    }

    public static void log(final CustomEventMetric eventMetric) {
        logEvent(eventMetric);
    }

    public static void track(final CustomEventMetric eventMetric) {
        logEvent(eventMetric);
    }

    public static void send(final CustomEventMetric eventMetric) {
        logEvent(eventMetric);
    }

    public static void sendEvent(final CustomEventMetric eventMetric) {
        logEvent(eventMetric);
    }

    public static void push(final CustomEventMetric eventMetric) {
        logEvent(eventMetric);
    }

    public static void pushEvent(final CustomEventMetric eventMetric) {
        logEvent(eventMetric);
    }

    public static void trackEvent(final CustomEventMetric eventMetric) {
        logEvent(eventMetric);
    }

    /**
     * Same as logEventWithUrl; the url is trimmed into the row's url field.
     */
    public static void sendWithTag(final CustomEventMetric eventMetric, final String url) {
        logEventWithUrl(eventMetric, url);
    }

    public static void trackEvent(String eventName, String section, String pageUri, String position, String data) {
        // The five-string overload is only an alias of trackUserEvent.
        trackUserEvent(eventName, section, pageUri, position, data);
    }

    /**
     * A table row given as a map; a null map is sent as an empty one.
     */
    public static void trackEvent(final String tableName, final String url, final Map<String, String> payload) {
        // The map is copied on the caller's thread, so later changes by the caller don't reach the
        // row built on the tracker.
        logMapEvent(tableName, url, payload != null ? new HashMap<>(payload) : new HashMap<>());
    }

    public static void logException(Throwable e) {
        logError(e);
    }

    public static void logAnalyticsEvent(final AnalyticsEvent2 analyticsEvent2) {
        sendLifecycleEvent(analyticsEvent2);
    }

    /**
     * Both of these call sendPayload on the caller's thread, not on the tracker, so header
     * building and the insert queueing happen right here.
     */
    public static void logJsonEvent(String key, String url, JSONObject obj) {
        sendPayload(key, url, obj);
    }

    public static void sendDBEvent(String key, String url, JSONObject obj) {
        sendPayload(key, url, obj);
    }

    /**
     * Sends an error row under "app_error_metrics", with the API it came from as the url.
     */
    public static void sendErrorMetric(final AppErrorMetric appErrorMetric, final String url) {
        tracker.execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    // Same key as logAppError, but only Exceptions are caught, and the url is the
                    // API given by the caller.
                    sendPayload("app_error_metrics", url, EventJsonMapper.errorMetricsToJson(appErrorMetric));
                } catch (Exception e) {
                    logError(e);
                }
            }
        });
    }

    /**
     * Stores an auth metrics row; call it off the main thread (e.g. on executor).
     */
    public static void storeEvent(final AuthMetrics authMetrics) {
        // Runs synchronously. The catch also receives the NullPointerException that sendPayload
        // throws before initialize, but logError then drops it because host is null.
        try {
            sendPayload("auth_metrics", "", EventJsonMapper.authMetricsToJson(authMetrics, host));
        } catch (Exception e) {
            logError(e);
        }
    }

    public static void logSslMetrics(final NetworkInitEvent networkInitEvent, final String url) {
        // Once initialized, a remote config flag can turn these metrics off.
        if (host != null) {
            // Defaults to false, so a failing remote-config lookup keeps the metrics on; before
            // initialize the flag is not read at all.
            boolean shouldDisableSslPinningMetrics = false;
            try {
                FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
                shouldDisableSslPinningMetrics = remoteConfig.getValue("should_disable_ssl_pinning_metrics")
                        .asBoolean();
            } catch(Throwable throwable) {
                // Ignore
            }
            if (shouldDisableSslPinningMetrics) {
                return;
            }
        }
        tracker.execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    sendPayload("app_ssl_pinning_metrics", url, EventJsonMapper.certPinningToJson(networkInitEvent));
                } catch (Exception e) {
                    logError(e);
                }
            }
        });
    }

    public static void  sendLifecycleEvent(final AnalyticsEvent2 analyticsEvent2) {
        tracker.execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    // Mapped with host on the tracker and stored under key user_lifecycle with an
                    // empty url.
                    JSONObject userLifeCycleValue = EventJsonMapper.impressionToJson(analyticsEvent2, host);
                    sendPayload("user_lifecycle",   "", userLifeCycleValue);
                } catch (Exception e) {
                    logError(e);
                }
            }
        });
    }

    public static void logMapEvent(final String action, final String url, final HashMap map) {
        tracker.execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    // The raw map becomes the value object as is, under the given action as key.
                    sendPayload(action, url, new JSONObject(map));
                } catch (Exception e) {
                    logError(e);
                }
            }
        });
    }

    /**
     * Nests obj as key, value and url, where url is the trimmed url or "" for null. For example,
     * key "jevent" with url " a " stores url "a". Then it adds the header and hands the result to
     * JumboEventCache.
     */
    public static void sendPayload(String key, String url, JSONObject obj) {
        // This sits outside the try, so without initialize the NullPointerException reaches the
        // caller instead of logError.
        host.getClass();
        try {
            JSONObject outerObject = new JSONObject();
            outerObject.put("key", key);
            outerObject.put("value", obj);
            outerObject.put("url", url != null ? url.trim() : "");

            JumboEventCache.getInstance().insertEvent(mapEventToAppropriateFormat(outerObject));
        } catch (Exception e) {
            logError(e);
        }
    }

    // Wraps the payload with the device/session header expected by the backend.
    private static JumboEventPayload mapEventToAppropriateFormat(JSONObject payload) throws JSONException {
        // Every header field is read fresh on each call: device_id from app_id, session_id from
        // PreferencesManager, and user_id from uid as a string ("0" when absent).
        JSONObject header = new JSONObject();
        host.getClass();
        header.put("source", "android");
        header.put("device_id", SharedPrefs.getString("app_id", ""));
        header.put("session_id", PreferencesManager.getSessionId());
        header.put("user_id", String.valueOf(SharedPrefs.getInt("uid", 0)));
        // The user agent is a query-style string of &key=value pairs that starts with
        // source=android_market. Manufacturer, brand and model are URL-encoded as UTF-8.
        StringBuilder userAgent = new StringBuilder().append("&source=").append("android_market");
        String deviceParams;
        try {
            deviceParams = "&version=" + Build.VERSION.RELEASE + "&device_manufacturer="
                    + URLEncoder.encode(Build.MANUFACTURER, "UTF-8") + "&device_brand="
                    + URLEncoder.encode(Build.BRAND, "UTF-8") + "&device_model="
                    + URLEncoder.encode(Build.MODEL, "UTF-8");
        } catch (Exception e) {
            logError(new Exception("Could not urlencode device params for useragent", e));
            // If encoding fails, only the OS release is kept, so the rest of the user agent is
            // still built.
            deviceParams = "&version=" + Build.VERSION.RELEASE;
        }
        header.put("user_agent",
                userAgent.append(deviceParams).append("&app_version=")
                .append(SharedPrefs.getString("version_string", "")).append("&").append("app_type")
                .append("=").append("normal").append("&sdk_version=").append(Build.VERSION.SDK_INT)
                .append("&network_type=")
                .append(NetworkUtils.getConnectionType(ResourceHelper.context.getApplicationContext()))
                .append("&user_lang=").append(Locale.getDefault().getLanguage()).toString());
        // Whole seconds; 1234567 ms becomes 1234.
        header.put("time", System.currentTimeMillis() / 1000L);
        header.put("location", SharedPrefs.getInt("city_id", 0));
        header.put("app_version", String.valueOf(AppConstants.DEFAULT_CODE));
        header.put("app_type", "normal");
        // Same random-long-plus-millis pattern as the cache row id, but drawn separately, so the
        // two differ.
        String uniqueIdPrefix = String.valueOf(new Random().nextLong()) + "_";
        header.put("unique_id_key", uniqueIdPrefix + System.currentTimeMillis());
        long eventCount;
        // The read-increment-write of event_count is locked on EventJsonMapper.class, so two
        // callers here can't read the same count. When no count is stored yet, the first event
        // gets 1.
        synchronized (EventJsonMapper.class) {
            eventCount = PreferencesManager.getInstance().getPrefs().getLong("event_count", 0L) + 1L;
            PreferencesManager.getInstance().getPrefs().edit().putLong("event_count", eventCount).apply();
        }
        header.put("number_of_events", String.valueOf(eventCount));
        for (Map.Entry entry : new HashMap<>().entrySet()) {
            header.put((String) entry.getKey(), entry.getValue());
        }
        ((CoroutineUtils) host).getClass();
        // deviceIdPresent is true only when app_id is a non-empty string; it becomes the
        // device_id_present column.
        String deviceId = SharedPrefs.getString("app_id", "");
        JSONObject event = new JSONObject();
        event.put("header", header);
        // The payload goes in as its JSON string, so the header stays a nested object while
        // payload is a string field.
        event.put("payload", payload.toString());
        return new JumboEventPayload(event, !TextUtils.isEmpty(deviceId));
    }
}
