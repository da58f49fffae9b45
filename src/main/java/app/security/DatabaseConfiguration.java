package app.security;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import androidx.room.RoomDatabase;
import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class DatabaseConfiguration {

    public final List<RoomDatabase.Callback> callbacks;
    public final SupportSQLiteOpenHelper.Factory a;
    public final RoomDatabase.MigrationContainer migrationContainer;
    public final Executor j;
    public final Executor k;
    public final Context context;
    public final String name;
    public final List<Object> typeConverters;
    public final boolean h;
    public final boolean l;
    public final boolean requireMigration;
    public final boolean allowDestructiveMigrationOnDowngrade;
    public final int i;
    public final List<AutoMigrationSpec> autoMigrationSpecs;

    @SuppressLint("LambdaLast")
    public DatabaseConfiguration(Context context, String name, SupportSQLiteOpenHelper.Factory a, RoomDatabase.MigrationContainer migrationContainer, List callbacks, boolean h, int i, Executor j, Executor k, Intent intent, boolean requireMigration, boolean allowDestructiveMigrationOnDowngrade, Set set, String s, File file, Callable callable, List typeConverters, List autoMigrationSpecs) {
        this.a = a;
        this.context = context;
        this.name = name;
        this.migrationContainer = migrationContainer;
        this.callbacks = callbacks;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        // Only whether an intent was given is kept, not the intent itself.
        this.l = intent != null;
        this.requireMigration = requireMigration;
        this.allowDestructiveMigrationOnDowngrade = allowDestructiveMigrationOnDowngrade;
        // A null list becomes an empty immutable list, so typeConverters and autoMigrationSpecs
        // are never null. callbacks is stored as given.
        if (typeConverters == null) {
            typeConverters = Collections.emptyList();
        }
        this.typeConverters = typeConverters;
        if (autoMigrationSpecs == null) {
            autoMigrationSpecs = Collections.emptyList();
        }
        this.autoMigrationSpecs = autoMigrationSpecs;
    }

    /**
     * Returns false only for a downgrade when destructive downgrade is allowed. Example: old 3,
     * new 2, allowed, gives false; old 2, new 3, or equal versions, gives requireMigration.
     */
    public boolean isMigrationRequired(int oldVersion, int newVersion) {
        boolean z = oldVersion > newVersion;
        if (!z || !this.allowDestructiveMigrationOnDowngrade) {
            return this.requireMigration;
        }
        return false;
    }

}
