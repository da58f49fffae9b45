/*
 * Equality, hashing and printing for property references, based on the owner, name, signature and
 * receiver kept by CallableReference. Flags of 1 or 3 mark a package owner, while 0 or 2 do not.
 */
package app.reflect;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty;

public abstract class PropertyReferenceBase extends CallableReference implements KProperty {
  
  public PropertyReferenceBase() {}

  // Bit 0 of flags marks a package-level owner
  public PropertyReferenceBase(Object receiver, Class owner, String name,
      String signature, int flags) {
    super(receiver, owner, name, signature, (flags & 1) == 1);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PropertyReferenceBase)) {
      // For another KProperty, the result comes from that object's equals applied to this
      // reference's reflected form, which is computed once and cached.
      if (other instanceof KProperty) {
        KCallable reflected = this.reflected;
        if (reflected == null) {
          reflected = this.reflected = computeReflected();
        }
        return other.equals(reflected);
      }
      return false;
    }

    PropertyReferenceBase that = (PropertyReferenceBase) other;
    // The receiver takes part in equality but not in hashCode, so references that are equal still
    // hash alike.
    return getReflectionOwner().equals(that.getReflectionOwner()) &&
        name.equals(that.name) &&
        signature.equals(that.signature) &&
        Intrinsics.areEqual(receiver, that.receiver);
  }

  @Override
  public int hashCode() {
    return (((getReflectionOwner().hashCode() * 31 + name.hashCode()) * 31) + 
        signature.hashCode());
  }

  @Override
  public String toString() {
    KCallable reflected = this.reflected;
    if (reflected == null) {
      reflected = this.reflected = computeReflected();
    } if (reflected != this) {
      return reflected.toString();
    }
    return "property " + name + " (Kotlin reflection is not available)";
  }

}
