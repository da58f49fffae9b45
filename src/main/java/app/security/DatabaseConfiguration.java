/*
 * Holds the settings a Room database is opened with, fixed at construction in public final fields.
 * The constructor copies most arguments straight across and turns on multi-instance invalidation
 * from whether an Intent was given. It also replaces null converter and auto-migration lists with
 * empty ones, so readers never see null. isMigrationRequired then combines the two migration flags
 * to decide, for a version pair, whether a migration must exist.
 */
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
    public final SupportSQLiteOpenHelper.Factory sqliteOpenHelperFactory;
    public final RoomDatabase.MigrationContainer migrationContainer;
    public final Executor queryExecutor;
    public final Executor transactionExecutor;
    public final Context context;
    public final String name;
    public final List<Object> typeConverters;
    public final boolean allowMainThreadQueries;
    public final boolean multiInstanceInvalidation;
    public final boolean requireMigration;
    public final boolean allowDestructiveMigrationOnDowngrade;
    public final int journalMode;
    public final List<AutoMigrationSpec> autoMigrationSpecs;

    @SuppressLint("LambdaLast")
    public DatabaseConfiguration(Context context, String name, SupportSQLiteOpenHelper.Factory sqliteOpenHelperFactory, RoomDatabase.MigrationContainer migrationContainer, List callbacks, boolean allowMainThreadQueries, int journalMode, Executor queryExecutor, Executor transactionExecutor, Intent intent, boolean requireMigration, boolean allowDestructiveMigrationOnDowngrade, Set migrationNotRequiredFrom, String copyFromAssetPath, File copyFromFile, Callable copyFromInputStream, List typeConverters, List autoMigrationSpecs) {
        this.sqliteOpenHelperFactory = sqliteOpenHelperFactory;
        this.context = context;
        this.name = name;
        this.migrationContainer = migrationContainer;
        this.callbacks = callbacks;
        this.allowMainThreadQueries = allowMainThreadQueries;
        this.journalMode = journalMode;
        this.queryExecutor = queryExecutor;
        this.transactionExecutor = transactionExecutor;
        // Only the presence of the Intent matters here, since its contents are not read, so any
        // non-null Intent turns multi-instance invalidation on.
        this.multiInstanceInvalidation = intent != null;
        this.requireMigration = requireMigration;
        this.allowDestructiveMigrationOnDowngrade = allowDestructiveMigrationOnDowngrade;
        // Null becomes an immutable empty list, so later iteration needs no null check, but adding
        // to the field would throw.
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
     * Returns false only for a downgrade with destructive downgrade allowed, and every other pair
     * returns requireMigration. For example, old 5 and new 3 with the flag set give false, while
     * old 3 and new 5 give requireMigration whatever the flag is.
     */
    public boolean isMigrationRequired(int oldVersion, int newVersion) {
        if (oldVersion <= newVersion || !this.allowDestructiveMigrationOnDowngrade) {
            return this.requireMigration;
        }
        return false;
    }

}
