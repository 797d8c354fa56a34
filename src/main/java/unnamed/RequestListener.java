package unnamed;

/**
 * Told when a token request is sent. Read from the name: it holds nothing yet.
 */
public final class RequestListener {
}
