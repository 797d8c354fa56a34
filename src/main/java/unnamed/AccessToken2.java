package unnamed;

/**
 * An access token row.
 */
public final class AccessToken2 extends Token2 {
    public AccessToken2() {
        super(TokenType.ACCESS);
    }
}
