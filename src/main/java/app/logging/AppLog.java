/*
 * Each level method formats its message, then calls the matching android.util.Log method under one
 * tag. The overloads that take a Throwable pass it on, so Log prints its stack trace.
 */
package app.logging;

import android.util.Log;

/** The app's log: one static {@link #logger} writing to {@link Log}; a message is formatted only when args are given. */
public final class AppLog {
    private static final String TAG = "tdm";

    public static final Logger logger = new Logger();

    /**
     * Private, so the class is never instantiated.
     */
    private AppLog() {
    }

    public static final class Logger {
        private static String format(String message, Object... args) {
            // With no args the message is logged verbatim, so "50%" stays "50%"; with args, ("%d
            // apps", 3) gives "3 apps".
            return args == null || args.length == 0 ? message : String.format(message, args);
        }

        public void debug(String message, Object... args) {
            Log.d(TAG, format(message, args));
        }

        public void info(String message, Object... args) {
            Log.i(TAG, format(message, args));
        }

        public void warn(String message, Object... args) {
            Log.w(TAG, format(message, args));
        }

        public void warn(Throwable t, String message, Object... args) {
            Log.w(TAG, format(message, args), t);
        }

        public void error(String message, Object... args) {
            Log.e(TAG, format(message, args));
        }

        public void error(Throwable t, String message, Object... args) {
            Log.e(TAG, format(message, args), t);
        }
    }
}
