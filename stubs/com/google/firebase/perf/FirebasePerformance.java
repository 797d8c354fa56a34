// Stand-in for Firebase Performance Monitoring's FirebasePerformance (com.google.firebase:firebase-perf, not
// served here): makes traces that time themselves and send nothing anywhere.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {

    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    private FirebasePerformance() {
    }

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    /** A new trace of that name, not yet started. */
    public Trace newTrace(String traceName) {
        return new Trace(traceName);
    }
}
