/*
 * Base for callable references. It holds a receiver, owning class, name, signature and package
 * flag, and turns the owner into a declaration container. Subclasses supply computeReflected, and
 * the transient reflected field caches its result but is not serialized.
 */
package app.reflect;

import java.io.Serializable;
import java.util.Objects;

import kotlin.reflect.KCallable;
import kotlin.reflect.KDeclarationContainer;

public abstract class CallableReference implements KCallable, Serializable {
  
  /** Value of the {@code receiver} parameter of the constructor of this class. */
  public final Object receiver;
  public final Class owner;
  public final String name;
  public final String signature;
  public final boolean isPackage;

  /**
   * Uses the NO_RECEIVER marker with a null owner, name and signature, and isPackage set to false.
   */
  public CallableReference() {
    this(NoReceiver.NO_RECEIVER, null, null, null, false);
  }

  public CallableReference(Object receiver, Class owner, String name,
      String signature, boolean isPackage) {
    this.receiver = receiver;
    this.owner = owner;
    this.name = name;
    this.signature = signature;
    this.isPackage = isPackage;
  }

  public abstract KCallable computeReflected();

  public KDeclarationContainer getReflectionOwner() {
    // A null owner gives null. A package owner becomes a ClassReference with an empty module name,
    // and any other owner becomes a Kotlin class.
    if (owner == null) return null;
    if (isPackage) {
      // Reading Reflection.factory forces Reflection's static setup to run before the reference is
      // built.
      Objects.requireNonNull(Reflection.factory);
      return new ClassReference(owner, "");
    }
    return Reflection.createKotlinClass(owner);
  }

  public static class NoReceiver implements Serializable {
    public static final NoReceiver NO_RECEIVER = new NoReceiver();
  }

  public transient KCallable reflected;
}
