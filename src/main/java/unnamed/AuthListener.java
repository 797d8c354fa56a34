package unnamed;

import android.os.Bundle;

import com.amazon.identity.auth.device.AuthError;

/**
 * Receives the outcome of an authorization: onComplete for a bundle that ends the flow (such as a
 * cancellation), onSuccess for a result, onError for a failure.
 */
public interface AuthListener extends com.amazon.identity.auth.device.shared.a {

    void onComplete(Bundle bundle);

    @Override
    void onSuccess(Bundle bundle);

    void onError(AuthError error);

    /** The listener's failure callback under its short name; the same as {@link #onError}. */
    @Override
    default void b(final AuthError error) {
        onError(error);
    }
}
