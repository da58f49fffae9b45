/*
 * Mutable signature row holding id, digest text and the owning packageId.
 */
package app.packages;

public class SignatureRecord {
  public long signatureId;

  public String sha256digest;

  public long packageId;
}
