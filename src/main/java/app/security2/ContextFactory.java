/*
 * Supplies the application Context through Hilt's generated provider for ApplicationContextModule,
 * and throws a NullPointerException with a fixed message if that provider returns null.
 */
package app.security2;

import android.content.Context;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import java.util.Objects;

public final class ContextFactory {
  public static Context provideContext(ApplicationContextModule instance) {
    return Objects.requireNonNull(
		    ApplicationContextModule_ProvideContextFactory.provideContext(instance),
		    "Cannot return null from a non-@Nullable @Provides method");
  }
}
