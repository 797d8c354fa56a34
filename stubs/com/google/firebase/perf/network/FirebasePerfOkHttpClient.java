// Stand-in for Firebase Performance Monitoring's OkHttp instrumentation (com.google.firebase:firebase-perf,
// not served here): runs the call and times it; nothing is recorded remotely.
package com.google.firebase.perf.network;

import android.os.SystemClock;
import android.util.Log;
import java.io.IOException;
import okhttp3.Call;
import okhttp3.Response;

public class FirebasePerfOkHttpClient {

    private FirebasePerfOkHttpClient() {
    }

    /** Executes [call] as it is; the time it took goes to the debug log. */
    public static Response execute(Call call) throws IOException {
        long start = SystemClock.elapsedRealtime();
        Response response = call.execute();
        Log.d("FirebasePerfOkHttp", call.request().url() + " answered " + response.code() + " in "
                + (SystemClock.elapsedRealtime() - start) + " ms");
        return response;
    }
}
