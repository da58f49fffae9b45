/*
 * Implements EventStore over a RoomDatabase: inserts go through a reusable insertion adapter and
 * clearing through one shared DELETE statement. Reads come as LiveData that reruns its query
 * whenever Room invalidates the Event table. Each write runs in its own transaction, so it commits
 * or rolls back as a unit.
 */
package app.events;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import alerts.ThreatEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class EventStoreImpl implements EventStore {
	public final RoomDatabase database;
	public final EntityInsertionAdapter<ThreatEvent> insertionAdapter;
	public final SharedSQLiteStatement deleteAllStatement;

	public EventStoreImpl(RoomDatabase database) {
		this.database = database;
		// The adapter compiles its INSERT once and binds each ThreatEvent into it on every insert.
		insertionAdapter = new EntityInsertionAdapter<ThreatEvent>(database) {
			@Override
			public String createQuery() {
				// nullif(?, 0) turns an eventId of 0 into NULL while 17 stays 17; OR ABORT makes a
				// conflicting row fail the insert with an exception.
				return "INSERT OR ABORT INTO `Event`"
						+ " (`eventId`,`time`,`type`,`threat`,`description`,`packageName`,`reason`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, ThreatEvent value) {
				stmt.bindLong(1, value.eventId);
				bindText(stmt, 2, value.time);
				if (value.type == null) {
					stmt.bindNull(3);
				} else {
					stmt.bindLong(3, value.type);
				}
				bindText(stmt, 4, value.threat);
				bindText(stmt, 5, value.description);
				bindText(stmt, 6, value.packageName);
				bindText(stmt, 7, value.reason);
			}
		};
		deleteAllStatement = new SharedSQLiteStatement(database) {
			@Override
			public String createQuery() {
				return "DELETE FROM Event";
			}
		};
	}

	/**
	 * Maps a null string to SQL NULL instead of passing it to bindString.
	 */
	private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
		if (value == null) {
			stmt.bindNull(index);
		} else {
			stmt.bindString(index, value);
		}
	}

	@Override
	public void add(ThreatEvent event) {
		database.assertNotSuspendingTransaction();
		database.beginTransaction();
		try {
			insertionAdapter.insert(event);
			// Without this mark, endTransaction rolls the insert back; an insert that throws skips
			// it and so is rolled back.
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	}

	@Override
	public void deleteAll() {
		database.assertNotSuspendingTransaction();
		// The statement comes from the shared pool and is released after endTransaction in
		// finally, so it goes back even when the delete fails.
		final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
		database.beginTransaction();
		try {
			_stmt.executeUpdateDelete();
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
			deleteAllStatement.release(_stmt);
		}
	}

	@Override
	public LiveData<List<ThreatEvent>> getAll() {
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Event ORDER BY eventId DESC", 0);
		// False means the query does not run inside a transaction; the Callable reruns on each
		// invalidation of "Event" while the LiveData is observed.
		return database.getInvalidationTracker().createLiveData(new String[]{"Event"}, false, new Callable<List<ThreatEvent>>() {
			@Override
			public List<ThreatEvent> call() {
				final Cursor _cursor = DBUtil.query(database, _statement, false, null);
				try {
					// Indexes are looked up once by name, and a missing column throws.
					final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
					final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
					final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
					final int _cursorIndexOfThreat = CursorUtil.getColumnIndexOrThrow(_cursor, "threat");
					final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
					final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
					final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
					final List<ThreatEvent> _result = new ArrayList<ThreatEvent>(_cursor.getCount());
					while (_cursor.moveToNext()) {
						final ThreatEvent _item = new ThreatEvent();
						_item.eventId = _cursor.getLong(_cursorIndexOfEventId);
						_item.time = _cursor.getString(_cursorIndexOfTime);
						// isNull keeps an SQL NULL type as null instead of 0.
						_item.type = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getInt(_cursorIndexOfType);
						_item.threat = _cursor.getString(_cursorIndexOfThreat);
						_item.description = _cursor.getString(_cursorIndexOfDescription);
						_item.packageName = _cursor.getString(_cursorIndexOfPackageName);
						_item.reason = _cursor.getString(_cursorIndexOfReason);
						_result.add(_item);
					}
					return _result;
				} finally {
					_cursor.close();
				}
			}

			@Override
			protected void finalize() {
				_statement.release();
			}
		});
	}
}
