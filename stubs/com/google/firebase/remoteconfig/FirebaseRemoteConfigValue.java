// Stand-in for Firebase Remote Config's FirebaseRemoteConfigValue (com.google.firebase:firebase-config, not
// served here): one value as a string, read as the type the caller asks for.
package com.google.firebase.remoteconfig;

import java.util.Arrays;
import java.util.List;

public class FirebaseRemoteConfigValue {

    private static final List<String> TRUE_WORDS = Arrays.asList("1", "true", "t", "yes", "y", "on");

    private final String value;
    private final int source;

    FirebaseRemoteConfigValue(String value, int source) {
        this.value = value;
        this.source = source;
    }

    public String asString() {
        return value;
    }

    /** "1", "true", "yes", "on" (any case) read as true; anything else as false. */
    public boolean asBoolean() {
        return TRUE_WORDS.contains(value.trim().toLowerCase());
    }

    /** A value that is not a whole number reads as 0. */
    public long asLong() {
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** {@link FirebaseRemoteConfig#VALUE_SOURCE_DEFAULT} or {@link FirebaseRemoteConfig#VALUE_SOURCE_STATIC}. */
    public int getSource() {
        return source;
    }
}
