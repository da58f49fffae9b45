/*
 * Mutable package row holding id and name; an id of 0 lets insertion avoid storing id 0.
 */
package app.packages;

public class PackageRecord {
  public long packageId;

  public String name;

  public PackageRecord() {}
}
