package app.reflect;

import java.util.Collection;

import kotlin.jvm.KotlinReflectionNotSupportedError;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KCallable;

/**
 * Stands in for a Kotlin class without full reflection: it wraps a Java class, refuses to list
 * members, and compares, hashes and prints by that class alone.
 */
public final class ClassReference implements ClassBasedDeclarationContainer {
  public final Class<?> jClass;

  public ClassReference(Class<?> jClass, String moduleName) {
    Intrinsics.checkNotNullParameter(jClass, "jClass");
    // moduleName must be non-null but is not stored.
    Intrinsics.checkNotNullParameter(moduleName, "moduleName");
    this.jClass = jClass;
  }

  @Override
  public Class<?> getJClass() {
    return jClass;
  }

  @Override
  public Collection<KCallable<?>> getMembers() {
    // Every call throws, so callers must not ask this reference for its members.
    throw new KotlinReflectionNotSupportedError();
  }

  @Override
  public boolean equals(Object o) {
    // Equal when both wrap the same Java class, which keeps equals consistent with hashCode below.
    return o instanceof ClassReference && Intrinsics.areEqual(jClass, ((ClassReference) o).jClass);
  }

  @Override
  public int hashCode() {
    return jClass.hashCode();
  }

  @Override
  public String toString() {
    return jClass.toString() + " (Kotlin reflection is not available)";
  }
}
