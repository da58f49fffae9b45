package com.google.protobuf;

public class z_2<K, V> {

  public static class a_2<K, V> {
    public final K b;
    public final V d;
    public final t0_2.b_2 a;
    public final t0_2.b_2 c;

    public a_2(
        t0_2.b_2 keyType, K defaultKey, t0_2.b_2 valueType, V defaultValue) {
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
      t0_2.b_2 keyType, K defaultKey,
      t0_2.b_2 valueType, V defaultValue) {
    this.a =
        new a_2<K, V>(keyType, defaultKey, valueType, defaultValue);
    this.b = defaultKey;
    this.c = defaultValue;
  }

  public static <K, V> int a(
      a_2<K, V> metadata, K key, V value) {
    // The key is passed with 1 and the value with 2, and the two results are added.
    return p_2.d(metadata.a, 1, key)
        + p_2.d(metadata.c, 2, value);
  }
}
