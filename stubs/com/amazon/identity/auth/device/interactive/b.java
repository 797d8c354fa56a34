// Stand-in for Login with Amazon's interactive listener under its R8 name (com.amazon.identity.auth.device
// .interactive.b, closed SDK, not served here): the callbacks of one interactive request type. Only the members
// the project's listeners implement and call.
package com.amazon.identity.auth.device.interactive;

import android.content.Context;
import android.net.Uri;

import com.amazon.identity.auth.device.api.authorization.AuthCancellation;

public interface b<S, U, V> {

    /** The request type this listener handles. */
    String I();

    /** The request failed with the given error. */
    void b(V error);

    /** A response for the given record arrived at the given URI. */
    void e(Context context, InteractiveRequestRecord record, Uri uri);

    /** The user cancelled the request. */
    void f(AuthCancellation cancellation);

    void onSuccess(S result);
}
