/*
 * Base for lambda classes whose toString prints the first interface the concrete class declares
 * directly, without the kotlin.jvm.functions. prefix.
 */
package app.reflect;

import java.io.Serializable;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Super class for functional type (lambda) implementation classes.
 */
public abstract class Lambda<R> implements Serializable {

  /**
   * The arity argument is not stored.
   */
  public Lambda(int arity) { }

  @Override
  public String toString() {
    Objects.requireNonNull(Reflection.factory);
    String rendered = getClass().getGenericInterfaces()[0].toString();
    if (rendered.startsWith("kotlin.jvm.functions.")) {
      // 21 is the prefix length, so "kotlin.jvm.functions.Function1<A, B>" becomes "Function1<A,
      // B>".
      rendered = rendered.substring(21);
    }
    Intrinsics.checkNotNullExpressionValue(rendered, "renderLambdaToString(this)");
    return rendered;
  }
}
