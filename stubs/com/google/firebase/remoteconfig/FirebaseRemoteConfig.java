// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (com.google.firebase:firebase-config, not served
// here). It holds the defaults the app sets and answers from them; there is no config server, so a fetch fails
// and values never come from remote.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseRemoteConfig {

    /** Source of a value that neither defaults nor activated values hold. */
    public static final int VALUE_SOURCE_STATIC = 0;
    /** Source of a value taken from the defaults set by the app. */
    public static final int VALUE_SOURCE_DEFAULT = 1;

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> defaults = new HashMap<>();
    private final List<ConfigUpdateListener> updateListeners = new ArrayList<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public FirebaseRemoteConfigValue getValue(String key) {
        synchronized (defaults) {
            String value = defaults.get(key);
            if (value != null) {
                return new FirebaseRemoteConfigValue(value, VALUE_SOURCE_DEFAULT);
            }
        }
        return new FirebaseRemoteConfigValue("", VALUE_SOURCE_STATIC);
    }

    public boolean getBoolean(String key) {
        return getValue(key).asBoolean();
    }

    public long getLong(String key) {
        return getValue(key).asLong();
    }

    public String getString(String key) {
        return getValue(key).asString();
    }

    /** Each value is kept as its string form; a null value removes the key. */
    public Task<Void> setDefaultsAsync(Map<String, ?> newDefaults) {
        synchronized (defaults) {
            defaults.clear();
            for (Map.Entry<String, ?> entry : newDefaults.entrySet()) {
                if (entry.getValue() != null) {
                    defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        return Tasks.forResult(null);
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings configSettings) {
        settings = configSettings;
        return Tasks.forResult(null);
    }

    /** No config server stands behind this stand-in, so every fetch fails. */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return Tasks.forException(new FirebaseRemoteConfigException(
                "No Remote Config server is available", FirebaseRemoteConfigException.Code.UNAVAILABLE));
    }

    /** Nothing is ever fetched, so there is nothing to activate: the task answers false. */
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    /** Listeners are kept; with no server no update ever reaches them. */
    public void addOnConfigUpdateListener(ConfigUpdateListener listener) {
        synchronized (updateListeners) {
            updateListeners.add(listener);
        }
    }
}
