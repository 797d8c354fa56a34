// Stand-in for Firebase Remote Config's ConfigUpdateListener (com.google.firebase:firebase-config, not served
// here): told of changed keys or of a failure.
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListener {
    void onUpdate(ConfigUpdate configUpdate);

    void onError(FirebaseRemoteConfigException error);
}
