/*
 * Keeps the app's settings in one SQLite table of four integer columns. readDefaults turns the
 * table's rows into CalendarSettings objects, and writeDefaults writes one CalendarSettings back.
 * SQLiteOpenHelper calls onCreate only when the database file is first created.
 */
package calendar;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * Holds the Defaults table, whose first row is the app's settings.
 */
public final class CalendarDatabaseHelper extends SQLiteOpenHelper {

	public CalendarDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The column order here matches the SELECT in readDefaults and the CalendarSettings
		// constructor.
		db.execSQL("CREATE TABLE Defaults (Lan INTEGER, HTp INTEGER, HAd INTEGER, FDW INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Version 3 is the only schema so far.
	}

	/**
	 * One CalendarSettings per row, in table order.
	 */
	public ArrayList<CalendarSettings> readDefaults() {
		ArrayList<CalendarSettings> list = new ArrayList<>();
		// Try-with-resources closes the cursor even if a read throws. An empty table gives an
		// empty list.
		try (Cursor cursor = getReadableDatabase().rawQuery("SELECT Lan, HTp, HAd, FDW FROM Defaults", null)) {
			while (cursor.moveToNext()) {
				// The getInt positions 0 to 3 follow the column order of the SELECT, not the
				// names.
				list.add(new CalendarSettings(cursor.getInt(0), cursor.getInt(1), cursor.getInt(2), cursor.getInt(3)));
			}
		}
		return list;
	}

	/**
	 * Overwrites the settings row.
	 */
	public void writeDefaults(CalendarSettings settings) {
		ContentValues contentValues = new ContentValues();
		contentValues.put("Lan", settings.language);
		contentValues.put("HTp", settings.hijriType);
		contentValues.put("HAd", settings.hijriAdjustment);
		contentValues.put("FDW", settings.firstDayOfWeek);
		// With a null where clause, update changes every row of Defaults. It does not insert, so
		// an empty table stays empty.
		getWritableDatabase().update("Defaults", contentValues, null, null);
	}
}
