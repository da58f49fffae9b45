package app.security2;

import android.database.Cursor;

import androidx.appcompat.widget.c0_2;

import app.security.p_2;
import app.security.r_2;

import f1.b_2;
import f1.c_2;

import h1.f_2;

import q.g_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SecurityEventDaoImpl implements SecurityEventDao {
	public final p_2 database;

	public final d1.f_2<SecurityEvent> insertionAdapter;

	public SecurityEventDaoImpl(p_2 database) {
		super();
		this.database = database;

		insertionAdapter = new d1.f_2<SecurityEvent>(database) {
			@Override
			public String c() {
				// nullif turns an eventId of 0 into NULL so the database assigns it; OR ABORT
				// fails the insert on a constraint conflict.
				return "INSERT OR ABORT INTO `SecurityEvent`"
						+ " (`eventId`,`severity`,`time`,`tag`,`data`) VALUES (nullif(?, 0),?,?,?,?)";
			}

			@Override
			public void e(f_2 stmt, SecurityEvent value) {
				stmt.q(1, value.eventId);
				// Severity 0 is stored as NULL, and fromCode reads NULL back as 0, so the value
				// survives a round trip.
				if (value.severity == 0) {
					stmt.H(2);
				} else {
					// toCode and fromCode must keep the same four names; fromCode returns 1 to 4.
					stmt.n(2, __SecurityEventSeverity_toCode(value.severity));
				}

				stmt.q(3, value.time);
				if (value.tag == null) {
					stmt.H(4);
				} else {
					stmt.n(4, value.tag);
				}

				if (value.data == null) {
					stmt.H(5);
				} else {
					stmt.n(5, value.data);
				}

			}
		};
		new AtomicBoolean(false);
	}

	@Override
	public void insert(SecurityEvent event) {
		database.b();
		database.a();
		// The finally call runs even when the insert throws.
		database.i();
		try {
			insertionAdapter.f(event);
			database.n();
		} finally {
			database.j();
		}
	}

	@Override
	public List<SecurityEvent> getEvents(long limit, long offset) {
		// Callers page through by stepping offset in steps of limit over this ascending time
		// order.
		final String _sql = "SELECT * FROM SecurityEvent ORDER BY SecurityEvent.time ASC LIMIT ? OFFSET ?";
		final r_2 _statement = r_2.j(_sql, 2);
		int _argIndex = 1;
		_statement.q(_argIndex, limit);
		_argIndex = 2;
		_statement.q(_argIndex, offset);
		database.b();
		final Cursor _cursor = c_2.b(database, _statement, false, null);
		try {
			final int _cursorIndexOfEventId = b_2.b(_cursor, "eventId");
			final int _cursorIndexOfSeverity = b_2.b(_cursor, "severity");
			final int _cursorIndexOfTime = b_2.b(_cursor, "time");
			final int _cursorIndexOfTag = b_2.b(_cursor, "tag");
			final int _cursorIndexOfData = b_2.b(_cursor, "data");
			final List<SecurityEvent> _result = new ArrayList<SecurityEvent>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final SecurityEvent _item;
				_item = new SecurityEvent();
				_item.eventId = _cursor.getLong(_cursorIndexOfEventId);
				final int _tmpSeverity;
				final String _tmp;
				// An unknown stored name throws, ending the whole read.
				_tmp = _cursor.getString(_cursorIndexOfSeverity);
				_tmpSeverity = __SecurityEventSeverity_fromCode(_tmp);
				_item.severity = _tmpSeverity;
				_item.time = _cursor.getLong(_cursorIndexOfTime);
				if (_cursor.isNull(_cursorIndexOfTag)) {
					_item.tag = null;
				} else {
					_item.tag = _cursor.getString(_cursorIndexOfTag);
				}
				if (_cursor.isNull(_cursorIndexOfData)) {
					_item.data = null;
				} else {
					_item.data = _cursor.getString(_cursorIndexOfData);
				}
				_result.add(_item);
			}
			return _result;
		} finally {
			// Cursor and statement are released even when reading throws.
			_cursor.close();
			_statement.p();
		}
	}

	@Override
	public long getCount() {
		final String _sql = "SELECT COUNT(eventId) FROM SecurityEvent";
		final r_2 _statement = r_2.j(_sql, 0);
		database.b();
		final Cursor _cursor = c_2.b(database, _statement, false, null);
		try {
			final long _result;
			// No row gives a count of 0.
			if (_cursor.moveToFirst()) {
				_result = _cursor.getLong(0);
			} else {
				_result = 0L;
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.p();
		}
	}

	// Maps a non-zero severity to its stored name by its enum ordinal.
	private String __SecurityEventSeverity_toCode(final int _value) {
		switch(g_2.a(_value)) {
			case 0: return "NOT_SET";
			case 1: return "INFO";
			case 2: return "WARNING";
			case 3: return "ERROR";
			default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + c0_2.k(_value));
		}
	}

	// Maps a stored name back to its severity; a missing value gives 0.
	private int __SecurityEventSeverity_fromCode(final String _value) {
		if (_value == null) {
			return 0;
		} else {
			switch(_value) {
				case "NOT_SET": return 1;
				case "INFO": return 2;
				case "WARNING": return 3;
				case "ERROR": return 4;
				default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
			}
		}
	}
}
