/*
 * Rebuilds AppEntry objects from parcels, passing itself to the constructor; newArray returns an
 * array of nulls.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class AppEntryCreator implements Parcelable.Creator<AppEntry> {
  @Override
  public AppEntry createFromParcel(Parcel source) {
    return new AppEntry(source, this);
  }

  @Override
  public AppEntry[] newArray(int size) {
    return new AppEntry[size];
  }
}
