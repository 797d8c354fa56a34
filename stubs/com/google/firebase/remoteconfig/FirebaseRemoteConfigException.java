// Stand-in for Firebase Remote Config's FirebaseRemoteConfigException (com.google.firebase:firebase-config, not
// served here): a failure with a message and a code.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigException extends Exception {

    public enum Code {
        UNKNOWN,
        UNAVAILABLE
    }

    private final Code code;

    public FirebaseRemoteConfigException(String message, Code code) {
        super(message);
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}
