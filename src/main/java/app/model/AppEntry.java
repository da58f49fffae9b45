/*
 * Parcelable record of a label, a time, a count and a path, ordered by label without regard to
 * case. writeToParcel and the parcel constructor must keep the same field order, or reading
 * misassigns values.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class AppEntry implements Parcelable, Comparable {
  public static final Parcelable.Creator<AppEntry> CREATOR = new AppEntryCreator();

  public final String label;
  public final long time;
  public final int count;
  public final String path;

  /**
   * Reads in write order: string, long, int, string.
   */
  public AppEntry(Parcel source, AppEntryCreator creator) {
    label = source.readString();
    time = source.readLong();
    count = source.readInt();
    path = source.readString();
  }

  public AppEntry(String label, long time, int count, String path) {
    this.label = label;
    this.time = time;
    this.count = count;
    this.path = path;
  }

  @Override
  public final int compareTo(Object another) {
    AppEntry other = (AppEntry) another;
    // Example: "alpha" sorts before "Beta". Throws ClassCastException for a non-AppEntry and
    // NullPointerException when either label is null.
    return label.compareToIgnoreCase(other.label);
  }

  @Override
  public final int describeContents() {
    // No file descriptors in the parcel contents.
    return 0;
  }

  @Override
  public final String toString() {
    return label;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    dest.writeString(label);
    dest.writeLong(time);
    dest.writeInt(count);
    dest.writeString(path);
  }

}
