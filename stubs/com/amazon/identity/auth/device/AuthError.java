// Stand-in for Login with Amazon's AuthError (com.amazon.identity.auth.device, closed SDK, not served here): a
// sign-in failure with its kind, which can travel in a Bundle.
package com.amazon.identity.auth.device;

import android.os.Bundle;

public class AuthError extends Exception {

    /** Bundle key under which {@link #getErrorBundle} stores the error. */
    public static final String BUNDLE_KEY = "com.amazon.identity.auth.device.AuthError";

    public enum ERROR_TYPE {
        ERROR_BAD_PARAM
    }

    private final ERROR_TYPE type;

    public AuthError(String message, Throwable cause, ERROR_TYPE type) {
        super(message, cause);
        this.type = type;
    }

    public ERROR_TYPE getType() {
        return type;
    }

    /** A new Bundle holding [error] under {@link #BUNDLE_KEY}. */
    public static Bundle getErrorBundle(AuthError error) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_KEY, error);
        return bundle;
    }
}
