/*
 * Holds one map entry's key and value together with the wire types and defaults that describe
 * them, and sizes an entry as a two-field message.
 */
package com.google.protobuf;

public class z_2<K, V> {

  public static class Metadata<K, V> {
    public final K defaultKey;
    public final V defaultValue;
    public final WireFormat.FieldType keyType;
    public final WireFormat.FieldType valueType;

    public Metadata(
        WireFormat.FieldType keyType, K defaultKey, WireFormat.FieldType valueType, V defaultValue) {
      this.keyType = keyType;
      this.defaultKey = defaultKey;
      this.valueType = valueType;
      this.defaultValue = defaultValue;
    }
  }

  public final K key;
  public final V value;
  public final Metadata<K, V> metadata;

  /**
   * Key and value begin as the given defaults.
   */
  public z_2(
      WireFormat.FieldType keyType, K defaultKey,
      WireFormat.FieldType valueType, V defaultValue) {
    this.metadata =
        new Metadata<K, V>(keyType, defaultKey, valueType, defaultValue);
    this.key = defaultKey;
    this.value = defaultValue;
  }

  /**
   * Sums the encoded size of the key as field 1 and the value as field 2, each using the wire type
   * recorded in the metadata.
   */
  public static <K, V> int computeSerializedSize(
      Metadata<K, V> metadata, K key, V value) {
    return FieldSet.computeElementSize(metadata.keyType, 1, key)
        + FieldSet.computeElementSize(metadata.valueType, 2, value);
  }
}
