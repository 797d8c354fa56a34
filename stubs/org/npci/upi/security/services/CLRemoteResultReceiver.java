// Stand-in for the NPCI UPI CL library's CLRemoteResultReceiver (org.npci.upi.security.services, closed SDK,
// not served here): wraps the ResultReceiver that the credential result is sent to.
package org.npci.upi.security.services;

import android.os.ResultReceiver;

public class CLRemoteResultReceiver {

    private final ResultReceiver resultReceiver;

    public CLRemoteResultReceiver(ResultReceiver resultReceiver) {
        this.resultReceiver = resultReceiver;
    }
}
