package unnamed;

/**
 * The token kinds that {@link TokenFactory} builds.
 */
public abstract class Token2 extends Token {
    public Token2(final TokenType type) {
        super(type);
    }
}
