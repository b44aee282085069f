/*
 * SQLite helper for mydb.db. Every method opens the database through getWritableDatabase or
 * getReadableDatabase on each call, and the read methods close their cursors in finally. Route
 * searches write schedule entries and one history row per search. The getters return them wrapped
 * in UrlParts for the lists.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * mydb.db: table flight keeps the schedule entries of route searches (NAME = flight number,
 * ROUTE), table flighthist one row per route search (DEPARTURE, ARRIVAL codes).
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "mydb.db";
    public static final int DATABASE_VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE flight (ID INTEGER PRIMARY KEY AUTOINCREMENT, NAME TEXT, ROUTE TEXT)");
        db.execSQL("CREATE TABLE flighthist (ID INTEGER PRIMARY KEY AUTOINCREMENT, DEPARTURE TEXT, ARRIVAL TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops both tables and creates them again, so all saved entries and
        // history are lost.
        db.execSQL("DROP TABLE IF EXISTS flight");
        db.execSQL("DROP TABLE IF EXISTS flighthist");
        onCreate(db);
    }

    /**
     * Saves one schedule entry; an entry with the same name and route is kept once.
     */
    public void addScheduledFlight(String name, String route) {
        SQLiteDatabase db = getWritableDatabase();
        // Deleting before inserting keeps one row per name and route. A repeated entry gets a new
        // ID, so it moves to the end of the getScheduledFlights order. The "" + form turns a null
        // argument into the text "null".
        db.delete("flight", "NAME = ? AND ROUTE = ?", new String[]{"" + name, "" + route});
        ContentValues values = new ContentValues();
        values.put("NAME", name);
        values.put("ROUTE", route);
        db.insert("flight", null, values);
    }

    /**
     * No duplicate check is made: every call adds a row, even for a route that is already saved.
     */
    public void addFlightHistory(String departure, String arrival) {
        ContentValues values = new ContentValues();
        values.put("DEPARTURE", departure);
        values.put("ARRIVAL", arrival);
        getWritableDatabase().insert("flighthist", null, values);
    }

    /**
     * The saved schedule entries in the order they were saved: host = NAME, path = ROUTE.
     */
    public List<UrlParts> getScheduledFlights() {
        List<UrlParts> list = new ArrayList<>();
        // Sorting by the autoincrement ID gives the order in which the rows were inserted.
        Cursor cursor = getReadableDatabase().query("flight", new String[]{"NAME", "ROUTE"}, null, null, null, null, "ID");
        try {
            while (cursor.moveToNext()) {
                UrlParts row = new UrlParts(cursor.getString(0));
                row.path = cursor.getString(1);
                list.add(row);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * The route searches, newest first.
     */
    public List<UrlParts> getFlightHistory() {
        List<UrlParts> list = new ArrayList<>();
        // ID DESC puts the row inserted last first.
        Cursor cursor = getReadableDatabase().query("flighthist", new String[]{"DEPARTURE", "ARRIVAL"}, null, null, null, null, "ID DESC");
        try {
            while (cursor.moveToNext()) {
                UrlParts row = new UrlParts();
                row.departure = cursor.getString(0);
                row.arrival = cursor.getString(1);
                list.add(row);
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
