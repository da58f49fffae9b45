package app.security;

import android.content.res.Resources;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.IdentityHashMap;

/**
 * What a and b hold depends on the constructor: resources and a name, or a set and a RoomDatabase.
 */
public class i_2 {

    public final Object a;
    public final Object b;

    public i_2(Resources resources, String name, Object config) {
        this.a = resources;
        this.b = name;
    }

    public i_2(RoomDatabase database) {
        // The set compares elements by reference, not by equals, so equal but distinct objects are
        // both kept.
        this.a = Collections.newSetFromMap(new IdentityHashMap<>());
        this.b = database;
    }
}
