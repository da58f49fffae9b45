/*
 * Emphasis processor bound to the asterisk, with all matching logic inherited from
 * DelimiterProcessor.
 */
package app.text.emphasis;

/**
 * Provides support for parsing {@code *}-style asterisk emphasis delimiters.
 */
public class AsteriskDelimiter extends DelimiterProcessor {
    public AsteriskDelimiter() {
        super('*');
    }
}
