/*
 * One static helper that caps text length.
 */
package app.compat;

public final class TextUtil {

    /**
     * Cuts a text longer than 5120 characters, as NotificationCompat.Builder does with its texts.
     */
    public static CharSequence prepare(CharSequence text) {
        // Null passes through; a text of exactly 5120 characters stays whole, and one of 5121 is
        // cut to 5120.
        if (text != null && text.length() > 5 * 1024) {
            return text.subSequence(0, 5 * 1024);
        }
        return text;
    }
}
