package app.security2;

import android.content.Context;

import java.util.Objects;

public final class ContextFactory implements g6.a_2 {
  /**
   * Throws NullPointerException when the instance holds no context.
   */
  public static Context provideContext(y5.a_2 instance) {
    return Objects.requireNonNull(
		    instance.a,
		    "Cannot return null from a non-@Nullable @Provides method");
  }
}
