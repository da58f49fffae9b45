package app.security2;

import java.util.function.Function;

// Wraps a string in double quotes.
public final class QuoteFunction implements Function {
	/**
	 * Shared stateless instance; apply throws ClassCastException for non-String input.
	 */
	public static final QuoteFunction INSTANCE = new QuoteFunction();

	@Override
	public final Object apply(Object obj) {
		return "\"" + (String) obj + "\"";
	}
}
