// Stand-in for Firebase Remote Config's ConfigUpdate (com.google.firebase:firebase-config, not served here):
// the keys whose values changed.
package com.google.firebase.remoteconfig;

import java.util.Collections;
import java.util.Set;

public class ConfigUpdate {

    private final Set<String> updatedKeys;

    public ConfigUpdate(Set<String> updatedKeys) {
        this.updatedKeys = Collections.unmodifiableSet(updatedKeys);
    }

    public Set<String> getUpdatedKeys() {
        return updatedKeys;
    }
}
