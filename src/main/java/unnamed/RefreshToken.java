package unnamed;

/**
 * A refresh token row.
 */
public final class RefreshToken extends Token2 {
    public RefreshToken() {
        super(TokenType.REFRESH);
    }
}
