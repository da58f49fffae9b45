/*
 * Pairs a PackageRecord with its SignatureRecord list; both fields start null until a caller fills
 * them.
 */
package androidx.appcompat.widget;

import app.packages.PackageRecord;
import app.packages.SignatureRecord;

import java.util.List;

/**
 * A package row with the signature rows recorded under its packageId.
 */
public final class PackageWithSignatures {
	public PackageRecord packageRecord;
	public List<SignatureRecord> signatures;
}
