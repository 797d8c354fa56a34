// Stand-in for Login with Amazon's API listener under its R8 name (com.amazon.identity.auth.device.shared.a,
// closed SDK, not served here): the result of one call, a bundle on success or an AuthError (b) on failure.
package com.amazon.identity.auth.device.shared;

import android.os.Bundle;

import com.amazon.identity.auth.device.AuthError;

public interface a {

    void onSuccess(Bundle result);

    /** The call failed. */
    void b(AuthError error);
}
