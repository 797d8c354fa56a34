// Stand-in for the DataVisor device SDK's DVTokenClient (com.datavisor.vangogh, closed SDK, not served here).
// There is no device-fingerprint service behind it: every token request answers that the SDK is unavailable.
package com.datavisor.vangogh.face;

import android.content.Context;
import java.util.Map;

public class DVTokenClient {

    /** Result code given to {@link InitResultListener#onResult} when no token can be made: the SDK is absent. */
    public static final int RESULT_SDK_UNAVAILABLE = 11;

    private static DVTokenClient instance;

    private String customDomain;

    private DVTokenClient() {
    }

    public static synchronized DVTokenClient getInstance(Context context) {
        if (instance == null) {
            instance = new DVTokenClient();
        }
        return instance;
    }

    public void setDVCustomDomain(String domain) {
        this.customDomain = domain;
    }

    /** Answers at once, with no token and {@link #RESULT_SDK_UNAVAILABLE}. */
    public void initToken(String accessKey, String accessSecret, Map<String, String> extraInfo,
            InitResultListener listener) {
        if (listener != null) {
            listener.onResult(null, RESULT_SDK_UNAVAILABLE);
        }
    }

    public interface InitResultListener {
        /** @param token the device token, or null; @param code 0 on success, else the reason of failure */
        void onResult(String token, int code);
    }
}
