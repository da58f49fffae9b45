/*
 * Declares the Room database type that supplies the security event DAO.
 */
package com.telbevo.tdm.audit.history;

import androidx.room.RoomDatabase;

import app.security2.SecurityEventDao;

public abstract class AuditDatabase extends RoomDatabase {
    public abstract SecurityEventDao securityEventDao();
}
