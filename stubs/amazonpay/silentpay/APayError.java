// Stand-in for the Amazon Pay Android SDK's APayError (amazonpay.silentpay, closed SDK, not served here). The
// Amazon Pay app flow is not available, so any result read from an intent is an "unavailable" error.
package amazonpay.silentpay;

import android.content.Intent;
import com.amazon.identity.auth.device.AuthError;

public class APayError {

    public enum ErrorType {
        AUTH_ERROR,
        UNAVAILABLE
    }

    private final ErrorType errorType;
    private final AuthError authError;

    private APayError(ErrorType errorType, AuthError authError) {
        this.errorType = errorType;
        this.authError = authError;
    }

    /** Amazon Pay is not available here, so every result is the unavailable error. */
    public static APayError fromIntent(Intent data) {
        return new APayError(ErrorType.UNAVAILABLE, null);
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    /** The sign-in failure behind an {@link ErrorType#AUTH_ERROR}; null otherwise. */
    public AuthError getAuthError() {
        return authError;
    }
}
