/*
 * Shared base for the per-table helper classes: static methods that open a fresh DataBase
 * connection, run one count, read, insert, update or delete, and close it before returning.
 * Subclasses pass in table names and WHERE text they have already built, and these methods hand
 * that text to SQLite as is, with no bound arguments.
 */
package br.com.selteren.cpmtracking.oncoclinicas.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

public class DataBaseUtils {

    public static final String TAG = "_MPS_DB";

    protected static SQLiteDatabase getWrite(Context context) {
        // Each call builds a new DataBase helper, so onCreate or onUpgrade can run on the first
        // access after an install or a version change.
        return new DataBase(context).getWritableDatabase();
    }

    protected static SQLiteDatabase getRead(Context context) {
        return new DataBase(context).getReadableDatabase();
    }

    protected static int count(Context context, String table, String column, String where) {
        return count(context, table, column, where, null);
    }

    protected static int count(Context context, String table, String column, String where, String groupBy) {
        SQLiteDatabase db = getRead(context);
        int count = 0;

        // With groupBy the query returns one row per group and getCount() counts those rows, so
        // the result is the number of groups rather than the COUNT value; for example, five rows
        // spread over two groupBy values return 2.
        if (groupBy != null) {
            Cursor cursor = db.query(table, new String[]{String.format("COUNT(%s) AS total", column)}, where, null, groupBy, null, null);

            if (cursor.moveToFirst())
                count = cursor.getCount();

            cursor.close();
            db.close();

            return count;
        } else {
            // The where text is spliced straight after WHERE, so it must be a SQL condition; a
            // null where becomes "WHERE null", which counts nothing. Any SQL error is printed and
            // reported as 0, the same value as an empty match.
            try {
                count = (int) DatabaseUtils.longForQuery(db, String.format("SELECT COUNT(%s) AS total FROM %s WHERE %s", column, table, where), null);
                db.close();
                return count;
            } catch (Exception e) {
                e.printStackTrace();
                db.close();
                return 0;
            }
        }
    }

    protected static String concat(Context context, String query, String column) {
        SQLiteDatabase db = getRead(context);
        String result = "";

        Cursor cursor = db.rawQuery(query, null);

        if (cursor.moveToFirst()) {
            // Each row overwrites result, so the value returned is the column from the last row;
            // no rows or a SQL NULL gives an empty string.
            do {
                result = cursor.getString(cursor.getColumnIndex(column));
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return (result != null) ? result : "";
    }

    protected static long insert(Context context, String table, ContentValues values) {
        SQLiteDatabase db = getWrite(context);
        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails.
        long result = db.insert(table, null, values);
        db.close();
        return result;
    }

    protected static long update(Context context, String table, ContentValues values, String where) {
        SQLiteDatabase db = getWrite(context);
        // Returns the number of rows changed; a null where applies the values to every row.
        long result = db.update(table, values, where, null);
        db.close();
        return result;
    }

    protected static long delete(Context context, String table, String where) {
        SQLiteDatabase db = getRead(context);
        // Returns the count of rows removed; a null where removes every row of the table.
        long  result = db.delete(table, where, null);
        db.close();

        return result;
    }
}
