package app.reflect;

import runtime.Checks;

public final class ClassReference implements ClassBasedContainer {
  public final Class<?> jClass;

  public ClassReference(Class<?> jClass, String moduleName) {
    Checks.checkParameterNotNull(jClass, "jClass");
    // moduleName is checked but not kept; equals and hashCode depend on jClass alone.
    Checks.checkParameterNotNull(moduleName, "moduleName");
    this.jClass = jClass;
  }

  @Override
  public Class<?> getJClass() {
    return jClass;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof ClassReference && Checks.areEqual(jClass, ((ClassReference) o).jClass);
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
