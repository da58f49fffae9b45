package com.google.protobuf;

public class z_2<K, V> {

  public static class a_2<K, V> {
    public final K b;
    public final V d;
    public final WireFormat.FieldType a;
    public final WireFormat.FieldType c;

    public a_2(
        WireFormat.FieldType keyType, K defaultKey, WireFormat.FieldType valueType, V defaultValue) {
      this.a = keyType;
      this.b = defaultKey;
      this.c = valueType;
      this.d = defaultValue;
    }
  }

  public final K b;
  public final V c;
  public final a_2<K, V> a;

  public z_2(
      WireFormat.FieldType keyType, K defaultKey,
      WireFormat.FieldType valueType, V defaultValue) {
    this.a =
        new a_2<K, V>(keyType, defaultKey, valueType, defaultValue);
    this.b = defaultKey;
    this.c = defaultValue;
  }

  public static <K, V> int a(
      a_2<K, V> metadata, K key, V value) {
    // The key is passed with 1 and the value with 2, and the two results are added.
    return FieldSet.computeElementSize(metadata.a, 1, key)
        + FieldSet.computeElementSize(metadata.c, 2, value);
  }
}
