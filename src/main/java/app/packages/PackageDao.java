/*
 * Declares storage calls: insert a package or a signature, fetch a package with its signatures by
 * name, and count rows.
 */
package app.packages;

import androidx.appcompat.widget.PackageWithSignatures;

public interface PackageDao {
  PackageWithSignatures findPackageByName(String name);

  public long insertPackage(PackageRecord record);

  public long insertSignature(SignatureRecord record);

  public long countPackages();

  public int countSignaturesByDigest(String sha256digest);
}
