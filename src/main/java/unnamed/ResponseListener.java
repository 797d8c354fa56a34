package unnamed;

/**
 * Receives the raw response of a token request. Read from the name: it holds nothing yet.
 */
public final class ResponseListener {
}
