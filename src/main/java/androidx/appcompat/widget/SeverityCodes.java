/*
 * Static mappings from platform log levels to severity codes and from codes to names.
 */
package androidx.appcompat.widget;

/**
 * Helpers of the unboxed security event severity: codes 1 NOT_SET, 2 INFO, 3 WARNING, 4 ERROR;
 * 0 is no severity.
 */
public final class SeverityCodes {

	/**
	 * The severity of a platform SecurityLog level (1 info, 2 warning, 3 error).
	 */
	public static int fromLogLevel(int logLevel) {
		switch (logLevel) {
			case 1:
				return 2;
			case 2:
				return 3;
			case 3:
				return 4;
			default:
				// Any other level maps to NOT_SET; for example, 0 or 7 gives 1.
				return 1;
		}
	}

	/**
	 * The name of a severity.
	 */
	public static String nameOf(int severity) {
		switch (severity) {
			case 1:
				return "NOT_SET";
			case 2:
				return "INFO";
			case 3:
				return "WARNING";
			case 4:
				return "ERROR";
			default:
				// Unknown codes, including 0, yield the text "null", never a null reference.
				return "null";
		}
	}
}
