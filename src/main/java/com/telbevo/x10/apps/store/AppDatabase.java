/*
 * Room database whose single abstract method hands out the PackageDao.
 */
package com.telbevo.x10.apps.store;

import androidx.room.RoomDatabase;

import app.packages.PackageDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract PackageDao getPackageDao();
}
