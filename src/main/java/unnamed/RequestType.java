package unnamed;

/**
 * The kind of request a URL is built for.
 */
public enum RequestType {
    AUTHORIZATION
}
