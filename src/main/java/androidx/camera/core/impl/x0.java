/*
 * Wraps a string-to-integer map for lookup and key listing; b is a shared instance over an empty
 * ArrayMap.
 */
package androidx.camera.core.impl;

import android.util.ArrayMap;

import java.util.Map;
import java.util.Set;

public class x0 {
    public final Map<String, Integer> a;
    public static final x0 b = new x0(new ArrayMap<>());

    public x0(ArrayMap arrayMap) {
        this.a = arrayMap;
    }

    /**
     * Returns null when the key is absent.
     */
    public final Integer a(String str) {
        return this.a.get(str);
    }

    public final Set<String> b() {
        return this.a.keySet();
    }
}
