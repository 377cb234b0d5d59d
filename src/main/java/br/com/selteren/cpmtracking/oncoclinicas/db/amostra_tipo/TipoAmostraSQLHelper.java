/*
 * Maps TipoAmostra objects to the amostras_tipos table. setValuesData builds column values for
 * insert, and getValuesData reads a cursor into objects. find and list open a readable database,
 * query with a raw where string, map the rows and then close the database. create and drop give
 * the table's DDL.
 */
package br.com.selteren.cpmtracking.oncoclinicas.db.amostra_tipo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import br.com.selteren.cpmtracking.oncoclinicas.db.DataBaseUtils;

import java.util.ArrayList;
import java.util.List;

public class TipoAmostraSQLHelper extends DataBaseUtils {

    public final static String TABELA = "amostras_tipos",
            ID_TIPO_AMOSTRA = "idTipoAmostra",
            TIPO_AMOSTRA = "tipoAmostra";

    public final static String[] COLS = new String[]{ID_TIPO_AMOSTRA, TIPO_AMOSTRA};

    /**
     * Writes the id as given. The table declares no key, so the caller supplies ids and duplicates
     * are not rejected.
     */
    protected static ContentValues setValuesData(TipoAmostra tipoAmostra) {
        ContentValues cv = new ContentValues();
        cv.put(ID_TIPO_AMOSTRA, tipoAmostra.getIdTipoAmostra());
        cv.put(TIPO_AMOSTRA, tipoAmostra.getTipoAmostra());
        return cv;
    }

    /**
     * Reads the cursor to the end and closes it. An empty result yields an empty list, and columns
     * are read by name.
     */
    protected static List<TipoAmostra> getValuesData(Cursor cursor) {
        List<TipoAmostra> list = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                TipoAmostra ta = new TipoAmostra();
                ta.setIdTipoAmostra(cursor.getInt(cursor.getColumnIndex(ID_TIPO_AMOSTRA)));
                ta.setTipoAmostra(cursor.getString(cursor.getColumnIndex(TIPO_AMOSTRA)));
                list.add(ta);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    protected static TipoAmostra find(Context context, String where) {
        return find(context, where, null, null);
    }

    /**
     * Returns the first matching row, or null when none match. groupBy and orderBy pass straight
     * to SQLiteDatabase.query, with no having clause or selection arguments.
     */
    protected static TipoAmostra find(Context context, String where, String groupBy, String orderBy) {
        SQLiteDatabase db = getRead(context);
        List<TipoAmostra> list = getValuesData(db.query(TABELA, COLS, where, null, groupBy, null, orderBy));
        db.close();
        return list.size() > 0 ? list.get(0) : null;
    }

    protected static List<TipoAmostra> list(Context context, String where) {
        return list(context, where, null, null);
    }

    protected static List<TipoAmostra> list(Context context, String where, String groupBy, String orderBy) {
        SQLiteDatabase db = getRead(context);
        List<TipoAmostra> list = getValuesData(db.query(TABELA, COLS, where, null, groupBy, null, orderBy));
        db.close();
        return list;
    }

    /**
     * Both columns are a plain integer and plain text, with no primary key or constraint.
     */
    public static String create() {
        return "CREATE TABLE "
                + TABELA
                + "("
                + ID_TIPO_AMOSTRA + " integer, "
                + TIPO_AMOSTRA + " text"
                + ");";
    }

    public static String drop() {
        return "DROP TABLE IF EXISTS " + TABELA + ";";
    }
}
