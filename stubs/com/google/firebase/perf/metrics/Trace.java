// Stand-in for Firebase Performance Monitoring's Trace (com.google.firebase:firebase-perf, not served here).
// It times itself between start() and stop() and keeps its attributes; nothing is recorded remotely, and the
// finished trace is written to the debug log.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;
import java.util.HashMap;
import java.util.Map;

public class Trace {

    private final String name;
    private final Map<String, String> attributes = new HashMap<>();
    private long startMillis = -1;
    private long durationMillis = -1;

    public Trace(String name) {
        this.name = name;
    }

    /** A second start, or a start after stop, is ignored. */
    public void start() {
        if (startMillis < 0) {
            startMillis = SystemClock.elapsedRealtime();
        }
    }

    /** Ends the timing once; a stop before start, or a second stop, is ignored. */
    public void stop() {
        if (startMillis >= 0 && durationMillis < 0) {
            durationMillis = SystemClock.elapsedRealtime() - startMillis;
            Log.d("Trace", "Trace " + name + " took " + durationMillis + " ms " + attributes);
        }
    }

    /** A later value for the same attribute replaces the earlier one. */
    public void putAttribute(String attribute, String value) {
        synchronized (attributes) {
            attributes.put(attribute, value);
        }
    }
}
