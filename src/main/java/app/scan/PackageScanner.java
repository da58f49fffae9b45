/*
 * Opens the package database, seeds it in the background from a bundled asset, and builds the
 * package checkers that the settings enable. The constructor queues the seeding job on a
 * single-thread executor first, then creates the checkers and hands that same executor and DAO to
 * the permission and signature checkers. Because the executor runs jobs in the order they are
 * submitted, seeding finishes before any scan job those checkers queue later. scan() registers the
 * ScanDispatcher receiver for package added and replaced broadcasts once, then starts each
 * checker's full scan.
 */
package app.scan;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.telbevo.x10.apps.defs.Appdb;
import com.telbevo.x10.apps.store.AppDatabase;

import app.packages.PackageDao;
import app.packages.PackageRecord;
import app.packages.SignatureRecord;

import detection.DetectorConfig;
import app.threats.ThreatDetector;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class PackageScanner {
    public final Context context;

    public final PackageDao packageDao;

    public final DetectorConfig.Settings settings;

    /**
     * One thread shared by seeding, scans and per-package tasks, so database reads in checks never
     * overlap the import and jobs run strictly in the order queued.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public final List<PackageChecker> checkers = new ArrayList<>();

    public final ScanDispatcher dispatcher;

    public final AtomicBoolean started;

    public PackageScanner(Context context, DetectorConfig config) {
        this.context = context.getApplicationContext();
        this.settings = config.settings;

        RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(
                context.getApplicationContext(),
                AppDatabase.class,
                "pkgdb"
        );
        // A schema version change drops and recreates the tables instead of migrating them; the
        // seeding job below then finds the package table empty and refills it.
        builder.fallbackToDestructiveMigration();
        AppDatabase database = builder.build();


        this.packageDao = database.getPackageDao();
        this.executor.submit(new Runnable() {
            @Override
            public void run() {
                // Seeding runs only on an empty table; the import is one transaction, so one that
                // failed partway leaves no row and runs again.
                long packages = packageDao.countPackages();
                if (packages == 0) {
                    database.beginTransaction();
                    try (InputStream dbStream = PackageScanner.this.context.getAssets().open("pkgdb")) {
                        Appdb.KnownApplications apps = Appdb.KnownApplications.parseFrom(dbStream);
                        for (Appdb.Package pkg : apps.getPackagesList()) {
                            PackageRecord packageRecord = new PackageRecord();
                            packageRecord.name = pkg.getName();
                            long id = PackageScanner.this.packageDao.insertPackage(packageRecord);
                            for (Appdb.Signature signature : pkg.getDeveloperSignaturesList()) {
                                SignatureRecord signatureRecord = new SignatureRecord();
                                signatureRecord.packageId = id;
                                signatureRecord.sha256digest = signature.getSha256Digest();
                                PackageScanner.this.packageDao.insertSignature(signatureRecord);
                            }
                        }
                        database.setTransactionSuccessful();
                    } catch (Exception e) {
                        // Any failure while reading or inserting ends the import with one error
                        // report; rows already inserted are rolled back.
                        ThreatDetector.instance.reportError("Unable to load signature database");
                    } finally {
                        database.endTransaction();
                    }
                }
            }
        });


        // The settings flags decide which checkers exist and their order in checkers, which is
        // also the order scan() starts them; with every flag off the list is empty and scan() only
        // registers the receiver.
        if (settings.permissionCheckEnabled) {
            PermissionChecker permissionChecker = new PermissionChecker(
                    this.context,
                    this.settings,
                    this.packageDao,
                    this.executor
            );
            // Settings allow-list entries are copied into the checker's own set, which both its
            // full scan and each PermissionCheckTask consult before doing any work.
            for (String pkg : settings.allowedPackages) {
                permissionChecker.allowedPackages.add(pkg);
            }
            checkers.add(permissionChecker);
        }

        if (settings.signatureCheckEnabled) {
            checkers.add(new SignatureChecker(this.context, this.packageDao, this.executor));
        }

        if (settings.packageDenylistEnabled) {
            checkers.add(new TerminalAppChecker(this.context));
        }

        this.started = new AtomicBoolean(false);

        // Built only after every enabled checker has been added, so it is given the complete list.
        this.dispatcher = new ScanDispatcher(checkers);
    }

    /**
     * Runs every checker over the installed packages; the first call also registers the
     * dispatcher, so packages added or replaced later are checked too.
     */
    public void scan() {
        // getAndSet tests and sets in one atomic step, so two threads making the first call at
        // once still register the receiver only once.
        if (!started.getAndSet(true)) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
            filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
            filter.addDataScheme("package");
            context.registerReceiver(dispatcher, filter);
        }
        for (PackageChecker checker : checkers) {
            checker.scan();
        }
    }
}
