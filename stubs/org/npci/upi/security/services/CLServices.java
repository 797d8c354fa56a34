// Stand-in for the NPCI UPI CL library's CLServices (org.npci.upi.security.services, closed SDK, not served
// here). The secure UPI service is not installed, so it never connects: initService reports the service as
// disconnected, and an instance (none is ever made) answers with no challenge and no registration.
package org.npci.upi.security.services;

import android.content.Context;

public class CLServices {

    private CLServices() {
    }

    /** The service is not installed: the notifier hears at once that it is disconnected. */
    public static void initService(Context context, ServiceConnectionStatusNotifier notifier) {
        if (notifier != null) {
            notifier.serviceDisconnected();
        }
    }

    /** No challenge is available without the service. */
    public String getChallenge(String type, String deviceId) {
        return null;
    }

    /** Registration cannot happen without the service. */
    public boolean registerApp(String appId, String mobileNumber, String deviceId, String hash) {
        return false;
    }

    /** Without the service no PIN can be captured: nothing is sent to the receiver. */
    public void getCredential(String keyCode, String xmlPayload, String controls, String configuration,
            String salt, String payInfo, String languagePref, String trust,
            CLRemoteResultReceiver resultReceiver) {
    }
}
