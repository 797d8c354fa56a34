package unnamed;

/**
 * Thrown when a request cannot be made from an activity because the framework Fragment class is
 * missing.
 */
public class AuthFragmentException extends RuntimeException {
    public AuthFragmentException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
