/*
 * Builds a new, empty token for a token type: ACCESS gives AccessToken2, REFRESH gives
 * RefreshToken, and any other constant throws IllegalArgumentException.
 */
package unnamed;

public final class TokenFactory
{
    public static Token2 createToken(final Token2.TokenType tokenType) {
        // A null tokenType throws NullPointerException here.
        switch (tokenType) {
            case ACCESS: {
                return new AccessToken2();
            }
            case REFRESH: {
                return new RefreshToken();
            }
            default: {
                throw new IllegalArgumentException("Unknown token type for factory " + tokenType);
            }
        }
    }
}
