// Stand-in for Login with Amazon's response task under its R8 name (com.amazon.identity.auth.device.api.workflow
// .a, closed SDK, not served here). Sign-in with Amazon is not available, so, like WorkflowActivity, a response
// that arrives is logged and dropped.
package com.amazon.identity.auth.device.api.workflow;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.amazon.identity.auth.device.interactive.InteractiveRequestRecord;

public class a implements Runnable {

    private final b requestContext;
    private final InteractiveRequestRecord record;

    public a(b requestContext, Context context, Uri uri, InteractiveRequestRecord record) {
        this.requestContext = requestContext;
        this.record = record;
    }

    @Override
    public void run() {
        Log.w("RequestContext", "Sign-in with Amazon is not available; response for request "
                + (record == null ? null : record.requestId) + " of " + (requestContext == null ? null : requestContext.a) + " dropped");
    }
}
