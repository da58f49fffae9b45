/*
 * Chooses a ReflectionFactory once, when the class loads. It uses the full Kotlin reflection
 * implementation if that can be loaded and instantiated reflectively, and otherwise the plain base
 * factory, so factory is set after setup.
 */
package app.reflect;

import java.util.Objects;

import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KClass;

public class Reflection {

  public static final ReflectionFactory factory;

  static {
    ReflectionFactory instance = null;
    try {
      final Class<?> implClass = Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl");
      instance = (ReflectionFactory) (implClass.newInstance());
    } catch (ClassCastException | ClassNotFoundException | InstantiationException
        | IllegalAccessException e) {}

    if (instance == null) instance = new ReflectionFactory();

    factory = instance;
  }

  public static final KClass[] EMPTY_CLASSES = {};

  /**
   * Each call builds a new Kotlin-side ClassReference for the Java class; factory is only
   * null-checked here, not used.
   */
  public static KClass createKotlinClass(Class javaClass) {
    Objects.requireNonNull(factory);
    return new kotlin.jvm.internal.ClassReference(javaClass);
  }
}
