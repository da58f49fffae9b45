package app.text.emphasis;

/**
 * Provides support for parsing {@code _}-style underscore emphasis delimiters.
 */
public class UnderscoreDelimiter extends DelimiterProcessor {
    /**
     * Emphasis processor bound to the underscore, with all matching logic inherited from
     * DelimiterProcessor.
     */
    public UnderscoreDelimiter() {
        super('_');
    }
}
