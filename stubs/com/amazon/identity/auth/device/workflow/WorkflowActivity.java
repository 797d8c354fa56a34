// Stand-in for Login with Amazon's workflow redirect handling (com.amazon.identity.auth.device.workflow, closed
// SDK, not served here). Sign-in with Amazon is not available, so no request is ever pending and a redirect
// that arrives is logged and dropped.
package com.amazon.identity.auth.device.workflow;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import com.amazon.identity.auth.device.AuthError;

public class WorkflowActivity {

    private WorkflowActivity() {
    }

    /** @throws AuthError never here; the signature keeps the failure a caller must expect */
    public static void handleResponse(Uri responseUri, Context context, String requestId, String logTag)
            throws AuthError {
        Log.w(logTag, "Sign-in with Amazon is not available; response for request " + requestId + " dropped");
    }
}
