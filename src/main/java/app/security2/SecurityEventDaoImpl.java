/*
 * Stores SecurityEvent objects in the SecurityEvent table, whose columns severity, time, tag and
 * data hold level, timestamp, type and details. Inserts go through an insertion adapter inside a
 * transaction. Reads bind their parameters into pooled queries and map each cursor row back to an
 * object. Severity is stored as a name, converted by the two private helpers, and a level of 0
 * corresponds to SQL NULL in both directions.
 */
package app.security2;

import android.database.Cursor;

import androidx.appcompat.widget.SeverityCodes;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class SecurityEventDaoImpl implements SecurityEventDao {
	public final RoomDatabase database;

	public final EntityInsertionAdapter<SecurityEvent> insertionAdapter;

	public SecurityEventDaoImpl(RoomDatabase database) {
		super();
		this.database = database;

		insertionAdapter = new EntityInsertionAdapter<SecurityEvent>(database) {
			@Override
			public String createQuery() {
				// nullif(?, 0) turns an eventId of 0 into NULL, so a new object is inserted
				// without an explicit id. OR ABORT makes a conflicting row fail the statement with
				// an exception.
				return "INSERT OR ABORT INTO `SecurityEvent`"
						+ " (`eventId`,`severity`,`time`,`tag`,`data`) VALUES (nullif(?, 0),?,?,?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, SecurityEvent value) {
				// Binding indexes 1 to 5 follow the column order in the INSERT statement above.
				stmt.bindLong(1, value.eventId);
				// Level 0 is stored as NULL. Any other level must be between 1 and 4, or toCode
				// throws IllegalArgumentException and the insert fails.
				if (value.level == 0) {
					stmt.bindNull(2);
				} else {
					stmt.bindString(2, __SecurityEventSeverity_toCode(value.level));
				}

				stmt.bindLong(3, value.timestamp);
				if (value.type == null) {
					stmt.bindNull(4);
				} else {
					stmt.bindString(4, value.type);
				}

				if (value.details == null) {
					stmt.bindNull(5);
				} else {
					stmt.bindString(5, value.details);
				}

			}
		};
	}

	@Override
	public void insert(SecurityEvent event) {
		// Inserts are rejected on the main thread. If the adapter throws, setTransactionSuccessful
		// is skipped, and endTransaction rolls the insert back.
		database.assertNotSuspendingTransaction();
		database.assertNotMainThread();
		database.beginTransaction();
		try {
			insertionAdapter.insert(event);
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	}

	@Override
	public List<SecurityEvent> getEvents(long limit, long offset) {
		// The ascending time order is what lets successive LIMIT/OFFSET calls, as in the
		// exporter's pages, continue where the last one ended.
		final String _sql = "SELECT * FROM SecurityEvent ORDER BY SecurityEvent.time ASC LIMIT ? OFFSET ?";
		// The query object comes from a shared pool sized for two arguments, and it must be
		// released in the finally block so it can be reused.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
		int _argIndex = 1;
		_statement.bindLong(_argIndex, limit);
		_argIndex = 2;
		_statement.bindLong(_argIndex, offset);
		database.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(database, _statement, false, null);
		try {
			// Each lookup throws if its column is missing from the result, so a schema mismatch
			// fails before any row is read.
			final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
			final int _cursorIndexOfSeverity = CursorUtil.getColumnIndexOrThrow(_cursor, "severity");
			final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
			final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
			final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
			final List<SecurityEvent> _result = new ArrayList<SecurityEvent>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final SecurityEvent _item;
				_item = new SecurityEvent();
				_item.eventId = _cursor.getLong(_cursorIndexOfEventId);
				final int _tmpSeverity;
				final String _tmp;
				// A NULL severity makes getString return null, which fromCode maps to level 0. An
				// unrecognised stored name throws IllegalArgumentException and aborts the whole
				// read.
				_tmp = _cursor.getString(_cursorIndexOfSeverity);
				_tmpSeverity = __SecurityEventSeverity_fromCode(_tmp);
				_item.level = _tmpSeverity;
				_item.timestamp = _cursor.getLong(_cursorIndexOfTime);
				if (_cursor.isNull(_cursorIndexOfTag)) {
					_item.type = null;
				} else {
					_item.type = _cursor.getString(_cursorIndexOfTag);
				}
				if (_cursor.isNull(_cursorIndexOfData)) {
					_item.details = null;
				} else {
					_item.details = _cursor.getString(_cursorIndexOfData);
				}
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	@Override
	public long getCount() {
		// COUNT over eventId counts only rows with a non-null id.
		final String _sql = "SELECT COUNT(eventId) FROM SecurityEvent";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		database.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(database, _statement, false, null);
		try {
			final long _result;
			// An aggregate query returns one row, and the else branch yields 0 if the cursor is
			// empty.
			if (_cursor.moveToFirst()) {
				_result = _cursor.getLong(0);
			} else {
				_result = 0L;
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	// Maps a non-zero severity to its stored name by its enum ordinal.
	private String __SecurityEventSeverity_toCode(final int _value) {
		// Shifting by one maps levels 1 to 4 onto cases 0 to 3. For example, level 3 becomes case
		// 2 and gives "WARNING", while 0, 5 or a negative level reaches the default.
		switch(_value - 1) {
			case 0: return "NOT_SET";
			case 1: return "INFO";
			case 2: return "WARNING";
			case 3: return "ERROR";
			default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + SeverityCodes.nameOf(_value));
		}
	}

	// Maps a stored name back to its severity; a missing value gives 0.
	private int __SecurityEventSeverity_fromCode(final String _value) {
		if (_value == null) {
			return 0;
		} else {
			switch(_value) {
				// These mappings are the inverse of toCode, so "INFO" read back gives 2, the level
				// it was stored from.
				case "NOT_SET": return 1;
				case "INFO": return 2;
				case "WARNING": return 3;
				case "ERROR": return 4;
				default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
			}
		}
	}
}
