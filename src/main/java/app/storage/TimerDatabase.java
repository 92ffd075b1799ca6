/*
 * Wraps one of two SQLite files chosen by variant: category names in category_table, or per-day
 * focus totals in timer_table. Day-based reads match the date column with LIKE around the given
 * string. getStreakDays builds on sumSessionCount and walks back one day at a time.
 * saveFocusSession keeps one row per date and category by updating before it inserts.
 */
package app.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import model.CategoryItem;
import app.model.FocusSession;

/** Variant 1 keeps focus sessions in Zone.db; any other variant keeps categories in Category.db. */
public final class TimerDatabase extends SQLiteOpenHelper {
	/**
	 * Also picks the table in onCreate and onUpgrade: 0 makes category_table, and any other value
	 * makes timer_table.
	 */
	public final int variant;

	public TimerDatabase(Context context, int variant) {
		super(context, variant != 1 ? "Category.db" : "Zone.db", null, 1);
		this.variant = variant;
	}

	public final ArrayList loadCategoryNames() {
		Cursor cursor = this.getWritableDatabase().rawQuery("SELECT * FROM category_table", (String[]) null);
		ArrayList list = new ArrayList();

		while (cursor.moveToNext()) {
			// Column 3 is category in the schema (ID, epoch, color, category), so the list holds
			// names in row order.
			list.add(cursor.getString(3));
		}

		cursor.close();
		return list;
	}

	/**
	 * selectedPosition must be a valid index into the rows read, or get throws
	 * IndexOutOfBoundsException; with an empty table even 0 fails.
	 */
	public final ArrayList<CategoryItem> loadCategoryItems(int selectedPosition) {
		Cursor result = this.getWritableDatabase().rawQuery("SELECT * FROM category_table", (String[]) null);
		ArrayList finalList = new ArrayList();

		while (result.moveToNext()) {
			finalList.add(new CategoryItem(result.getString(3)));
		}

		result.close();
		((CategoryItem) finalList.get(selectedPosition)).selected = true;
		return finalList;
	}

	public final ArrayList loadTimerRecords(String currDate) {
		// The % wildcards make this a substring match on the stored date text, and rows come back
		// newest first by the epoch text.
		Cursor result = this.getWritableDatabase().rawQuery("SELECT * FROM timer_table WHERE date LIKE ? ORDER BY epoch DESC ", new String[] {"%" + currDate + "%"});
		ArrayList finalList = new ArrayList();

		while (result.moveToNext()) {
			// Columns 1 to 5 are epoch, date, focus_category, session_count and minutes, following
			// the timer_table schema.
			String epochTime = result.getString(1);
			String date = result.getString(2);
			String category = result.getString(3);
			int sessionCount = result.getInt(4);
			int minutes = result.getInt(5);
			finalList.add(new FocusSession(sessionCount, minutes, epochTime, date, category));
		}

		result.close();
		return finalList;
	}

	// Counts today (if it has sessions) plus the unbroken run of earlier days that have sessions.
	public final long getStreakDays() {
		long currTime = System.currentTimeMillis();
		Date date = new Date(currTime);
		DateFormat formatDate = new SimpleDateFormat("MMM dd, yyyy");
		long sessionCount = 0L;
		// Today adds at most 1, and the loop below runs either way. If there are no sessions
		// today, the result is the run ending yesterday; sessions today and yesterday but not the
		// day before give 2.
		if (this.sumSessionCount(formatDate.format(date)) > 0) {
			++sessionCount;
		}

		Calendar cal = Calendar.getInstance();

		boolean loop = true;

		while (loop) {
			cal.setTime(date);
			// Field 5 is Calendar.DATE, so each pass steps back one calendar day; the first day
			// whose sum is zero ends the loop.
			cal.add(5, -1);
			date = cal.getTime();
			if (this.sumSessionCount(formatDate.format(date)) > 0) {
				++sessionCount;
			} else {
				loop = false;
			}
		}

		return sessionCount;
	}

	public final int sumMinutes(String currDate) {
		Cursor result = this.getWritableDatabase().rawQuery("SELECT * FROM timer_table WHERE date LIKE ?", new String[] {"%" + currDate + "%"});
		int totalMinute = 0;

		while (result.moveToNext()) {
			int minutes = result.getInt(5);
			totalMinute += minutes;
		}

		result.close();
		return totalMinute;
	}

	public final int sumSessionCount(String currDate) {
		Cursor result = this.getWritableDatabase().rawQuery("SELECT * FROM timer_table WHERE date LIKE ?", new String[] {"%" + currDate + "%"});
		int totalSession = 0;

		while (result.moveToNext()) {
			int sessionCount = result.getInt(4);
			totalSession += sessionCount;
		}

		result.close();
		return totalSession;
	}

	public final void insertCategory(String category) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		// The epoch is stored as the current time in milliseconds, as text, and color is left
		// empty.
		contentValues.put("epoch", "" + System.currentTimeMillis());
		contentValues.put("color", "");
		contentValues.put("category", category);
		db.insert("category_table", (String) null, contentValues);
	}

	// Updates the row for the session's date and category, or inserts a new one.
	public final void saveFocusSession(FocusSession session) {
		SQLiteDatabase db = this.getWritableDatabase();
		String date = session.date;
		String category = session.category;
		Cursor cursor = db.rawQuery("SELECT * FROM timer_table WHERE date = ? AND focus_category = ? ", new String[] {date, category});
		// This first query only tests for a match. The second query below reads the stored values,
		// and only the first matching row's count and minutes are used.
		boolean exists = cursor.getCount() > 0;
		cursor.close();
		if (exists) {
			String sessionDate = session.date;
			ArrayList list = new ArrayList();
			Cursor existing = this.getWritableDatabase().rawQuery("SELECT * FROM timer_table WHERE date = ? AND focus_category = ? ", new String[] {sessionDate, category});
			while (existing.moveToNext()) {
				list.add(Integer.valueOf(existing.getInt(4)));
				list.add(Integer.valueOf(existing.getInt(5)));
			}
			existing.close();
			int sessionCount = (Integer) list.get(0);
			int minutes = (Integer) list.get(1);
			// The incoming session acts as a flag: a sessionCount of 2 adds one stored session,
			// and minutes of 2 adds one stored minute. Any other value leaves that column as it
			// is.
			int newSessionCount = session.sessionCount == 2 ? sessionCount + 1 : sessionCount;
			int newMinutes = session.minutes == 2 ? minutes + 1 : minutes;
			this.getWritableDatabase().execSQL("UPDATE timer_table SET minutes=?, session_count=? WHERE date=? AND focus_category=?",
					new Object[] {newMinutes, newSessionCount, session.date, category});
			return;
		}
		SQLiteDatabase insertDb = this.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put("epoch", session.epoch);
		contentValues.put("date", session.date);
		contentValues.put("focus_category", category);
		// A new row starts at 0 sessions and 1 minute whatever the session holds, and it takes its
		// epoch from the session.
		contentValues.put("session_count", Integer.valueOf(0));
		contentValues.put("minutes", Integer.valueOf(1));
		insertDb.insert("timer_table", (String) null, contentValues);
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		switch (variant) {
			case 0:
				db.execSQL("CREATE TABLE category_table (ID INTEGER PRIMARY KEY AUTOINCREMENT,epoch TEXT,color TEXT,category TEXT)");
				return;
			default:
				db.execSQL("CREATE TABLE timer_table (ID INTEGER PRIMARY KEY AUTOINCREMENT,epoch TEXT,date TEXT,focus_category TEXT,session_count INTEGER,minutes INTEGER)");
				return;
		}
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		switch (variant) {
			case 0:
				db.execSQL("DROP TABLE IF EXISTS category_table");
				onCreate(db);
				return;
			default:
				db.execSQL("DROP TABLE IF EXISTS timer_table");
				onCreate(db);
				return;
		}
	}
}
