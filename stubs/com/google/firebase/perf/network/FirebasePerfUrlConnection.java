// Stand-in for Firebase Performance Monitoring's URLConnection instrumentation (com.google.firebase:firebase-perf,
// not served here). With nothing to report to, the connection is handed back as it is.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
