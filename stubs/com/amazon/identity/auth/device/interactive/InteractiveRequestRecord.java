// Stand-in for Login with Amazon's InteractiveRequestRecord (com.amazon.identity.auth.device.interactive,
// closed SDK, not served here): a pending browser sign-in, by request id, with the saved state of the fragment
// that started it (null when an activity started it).
package com.amazon.identity.auth.device.interactive;

import android.os.Bundle;

public class InteractiveRequestRecord {

    public final String requestId;
    public final Bundle fragmentState;

    public InteractiveRequestRecord(String requestId, Bundle fragmentState) {
        this.requestId = requestId;
        this.fragmentState = fragmentState;
    }
}
