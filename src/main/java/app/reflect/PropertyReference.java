package app.reflect;

import access.Accessors;

import functions.NoArgFunction;

import java.util.Objects;

import props.PropertyOwner;

import reflectapi.CallableElement;

public class PropertyReference extends PropertyReferenceBase implements NoArgFunction {
  
  public PropertyReference(Object receiver, Class owner, String name,
      String signature, int flags) {
    super(receiver, owner, name, signature, flags);
  }

  @Override
  public Object invoke() {
    // This works only when the object is also a PropertyOwner.BoundProperty; otherwise the cast
    // throws ClassCastException.
    return Accessors.get(((PropertyOwner.BoundProperty) this).receiver);
  }

  @Override
  public CallableElement computeReflected() {
    Objects.requireNonNull(Reflection.factory);
    // Returns itself, so PropertyReferenceBase.toString falls back to its own text.
    return this;
  }
}
