package unnamed;

import android.os.Bundle;

import com.amazon.identity.auth.device.AuthError;

/**
 * The listener used when a caller gives none: every outcome is only logged.
 */
public final class DiningPaymentRefreshEvent implements AuthListener {

    @Override
    public void onComplete(final Bundle bundle) {
        Log2.log("DefaultListener", "onComplete", null, null);
    }

    @Override
    public void onSuccess(final Bundle bundle) {
        Log2.log("DefaultListener", "onSuccess", null, null);
    }

    @Override
    public void onError(final AuthError error) {
        Log2.log("DefaultListener", "onError", null, error);
    }
}
