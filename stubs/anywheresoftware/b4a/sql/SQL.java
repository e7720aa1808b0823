// Stand-in for the B4A runtime's SQL (outside code), written from its callers (keyvaluestore): a real
// SQLite database through android.database.sqlite. The "async" calls run on the main looper
// (BA.handler) once the caller's stack has returned, so its Wait For is registered first.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.util.ArrayList;

public class SQL {
	private SQLiteDatabase db;
	private final ArrayList<Object[]> batch = new ArrayList<Object[]>();

	/** The sender of one asynchronous call (the filter its Wait For uses). */
	private static final class Task {
		private final String name;

		Task(String name) {
			this.name = name;
		}

		@Override
		public String toString() {
			return "SQL task " + name;
		}
	}

	public void Initialize(String dir, String fileName, boolean createIfNecessary) {
		String path = new java.io.File(dir, fileName).getPath();
		db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE
				| SQLiteDatabase.NO_LOCALIZED_COLLATORS | (createIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : 0));
	}

	public boolean IsInitialized() {
		return db != null && db.isOpen();
	}

	public void Close() {
		if (db != null)
			db.close();
	}

	private SQLiteDatabase db() {
		if (db == null)
			throw new RuntimeException("SQL should first be initialized.");
		return db;
	}

	public void ExecNonQuery(String sql) {
		db().execSQL(sql);
	}

	public void ExecNonQuery2(String sql, List args) {
		exec(sql, toArray(args));
	}

	private void exec(String sql, Object[] args) {
		SQLiteStatement st = db().compileStatement(sql);
		try {
			bindAll(st, args);
			st.execute();
		} finally {
			st.close();
		}
	}

	public Cursor ExecQuery(String sql) {
		return ExecQuery2(sql, null);
	}

	/** The arguments are bound as strings. */
	public Cursor ExecQuery2(String sql, String[] args) {
		return db().rawQuery(sql, args);
	}

	public String ExecQuerySingleResult(String sql) {
		return ExecQuerySingleResult2(sql, null);
	}

	/** The first column of the first row as a string; null when there is no row. */
	public String ExecQuerySingleResult2(String sql, String[] args) {
		Cursor c = ExecQuery2(sql, args);
		try {
			if (!c.moveToFirst() || c.getColumnCount() == 0)
				return null;
			return c.getString(0);
		} finally {
			c.close();
		}
	}

	/** A query whose arguments are bound with their own SQLite type (numbers as numbers, byte[] as blob). */
	private Cursor typedQuery(String sql, final Object[] args) {
		return db().rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
			public Cursor newCursor(SQLiteDatabase d, android.database.sqlite.SQLiteCursorDriver driver, String editTable,
					android.database.sqlite.SQLiteQuery query) {
				bindAll(query, args);
				return new SQLiteCursor(driver, editTable, query);
			}
		}, sql, null, null);
	}

	public void AddNonQueryToBatch(String sql, List args) {
		batch.add(new Object[] { sql, toArray(args) });
	}

	/**
	 * Runs the queued statements in one transaction on the main looper, then raises
	 * eventName_NonQueryComplete(success) with the returned object as sender.
	 */
	public Object ExecNonQueryBatch(final BA ba, final String eventName) {
		final ArrayList<Object[]> statements = new ArrayList<Object[]>(batch);
		batch.clear();
		final Task sender = new Task(eventName + "_NonQueryComplete");
		// This runs on the main looper, unlike B4A, which runs the batch on a background thread,
		// so a long batch blocks the UI here.
		BA.handler.post(new Runnable() {
			public void run() {
				boolean success = false;
				try {
					SQLiteDatabase d = db();
					d.beginTransaction();
					try {
						for (Object[] s : statements)
							exec((String) s[0], (Object[]) s[1]);
						d.setTransactionSuccessful();
						success = true;
					} finally {
						d.endTransaction();
					}
				} catch (RuntimeException e) {
					BA.LogError("SQL batch failed: " + e);
					ba.setLastException(e);
					success = false;
				}
				ba.raiseEvent(sender, eventName + "_NonQueryComplete", success);
			}
		});
		return sender;
	}

	/**
	 * Runs the query on the main looper (arguments bound with their own types) and raises
	 * eventName_QueryComplete(success, ResultSetWrapper) with the returned object as sender.
	 */
	public Object ExecQueryAsync(final BA ba, final String eventName, final String query, List args) {
		final Object[] values = toArray(args);
		final Task sender = new Task(eventName + "_QueryComplete");
		// This also runs on the main looper, where B4A runs the query on a background thread.
		BA.handler.post(new Runnable() {
			public void run() {
				ResultSetWrapper rs = new ResultSetWrapper();
				boolean success = false;
				try {
					Cursor c = typedQuery(query, values);
					c.getCount(); // runs the query now, so an error shows here
					rs.setObject(c);
					success = true;
				} catch (RuntimeException e) {
					BA.LogError("SQL query failed: " + e);
					ba.setLastException(e);
				}
				ba.raiseEvent(sender, eventName + "_QueryComplete", success, rs);
			}
		});
		return sender;
	}

	private static Object[] toArray(List args) {
		if (args == null || !args.IsInitialized())
			return new Object[0];
		return args.getObject().toArray();
	}

	private static void bindAll(SQLiteProgram p, Object[] args) {
		if (args == null)
			return;
		for (int i = 0; i < args.length; i++) {
			Object v = args[i];
			int idx = i + 1;
			if (v == null)
				p.bindNull(idx);
			else if (v instanceof byte[])
				p.bindBlob(idx, (byte[]) v);
			else if (v instanceof Double || v instanceof Float)
				p.bindDouble(idx, ((Number) v).doubleValue());
			else if (v instanceof Long || v instanceof Integer || v instanceof Short || v instanceof Byte)
				p.bindLong(idx, ((Number) v).longValue());
			else if (v instanceof Boolean)
				p.bindLong(idx, (Boolean) v ? 1 : 0);
			else
				p.bindString(idx, String.valueOf(v));
		}
	}

	/** A result set: a cursor read row by row. */
	public static class ResultSetWrapper extends AbsObjectWrapper<Cursor> {
		public boolean NextRow() {
			return getObject().moveToNext();
		}

		private int col(String name) {
			return getObject().getColumnIndexOrThrow(name);
		}

		/** Null for a NULL value. */
		public String GetString(String column) {
			return getObject().getString(col(column));
		}

		public String GetString2(int index) {
			return getObject().getString(index);
		}

		public long GetLong(String column) {
			return getObject().getLong(col(column));
		}

		public double GetDouble(String column) {
			return getObject().getDouble(col(column));
		}

		public byte[] GetBlob2(int index) {
			return getObject().getBlob(index);
		}

		public void Close() {
			getObject().close();
		}
	}
}
