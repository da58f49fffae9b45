/*
 * Property reference that also acts as a no-argument function: invoke reads the value through the
 * getter.
 */
package app.reflect;

import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KCallable;

public abstract class PropertyReference extends PropertyReferenceBase implements Function0 {
  
  public PropertyReference(Object receiver, Class owner, String name,
      String signature, int flags) {
    super(receiver, owner, name, signature, flags);
  }

  @Override
  public Object invoke() {
    return getGetter().call();
  }

  @Override
  public KCallable computeReflected() {
    Objects.requireNonNull(Reflection.factory);
    // Returning itself makes the base toString print the text used when reflection is unavailable.
    return this;
  }
}
