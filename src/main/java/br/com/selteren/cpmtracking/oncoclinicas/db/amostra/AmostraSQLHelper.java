/*
 * Maps Amostra objects to the amostras SQLite table and back. setValuesData turns an object into
 * column values for insert, and getValuesData turns a query cursor into objects. find and list
 * open a readable database, run a query with a raw where string, map the rows and then close the
 * database. create and drop supply the table's DDL text.
 */
package br.com.selteren.cpmtracking.oncoclinicas.db.amostra;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import br.com.selteren.cpmtracking.oncoclinicas.db.DataBaseUtils;

import java.util.ArrayList;
import java.util.List;

public class AmostraSQLHelper extends DataBaseUtils {

    public final static String
            TABELA = "amostras",
            ID_AMOSTRA = "id_amostra",
            AMOSTRA = "amostra",
            TEMP_OBRIGATORIO = "temperaturaObrigatorio",
            IDS_TIPO_AMOSTRA = "idsTipoAmostra";

    public final static String[] COLS = new String[]{ID_AMOSTRA, AMOSTRA, TEMP_OBRIGATORIO, IDS_TIPO_AMOSTRA};

    /**
     * All four fields are written, including the id, because the table has no generated key.
     * Nothing in the schema is unique, so inserting the same id twice stores two rows.
     */
    protected static ContentValues setValuesData(Amostra amostra) {
        ContentValues cv = new ContentValues();
        cv.put(ID_AMOSTRA, amostra.getIdAmostra());
        cv.put(AMOSTRA, amostra.getAmostra());
        cv.put(TEMP_OBRIGATORIO, amostra.getTemperaturaObrigatorio());
        cv.put(IDS_TIPO_AMOSTRA, amostra.getIdsTipoAmostra());
        return cv;
    }

    /**
     * Reads every row starting from the first, then closes the cursor, so callers must not use it
     * afterwards. An empty result gives an empty list. Columns are looked up by name, so their
     * order in COLS does not matter.
     */
    protected static List<Amostra> getValuesData(Cursor cursor) {
        List<Amostra> list = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                Amostra amostra = new Amostra();

                amostra.setIdAmostra(cursor.getInt(cursor.getColumnIndex(ID_AMOSTRA)));
                amostra.setAmostra(cursor.getString(cursor.getColumnIndex(AMOSTRA)));
                amostra.setTemperaturaObrigatorio(cursor.getInt(cursor.getColumnIndex(TEMP_OBRIGATORIO)));
                amostra.setIdsTipoAmostra(cursor.getString(cursor.getColumnIndex(IDS_TIPO_AMOSTRA)));

                list.add(amostra);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    protected static Amostra find(Context context, String where) {
        return find(context, where, null, null);
    }

    /**
     * Returns only the first mapped row, or null when the query matches nothing. The where text
     * goes into the SQL exactly as given.
     */
    protected static Amostra find(Context context, String where, String groupBy, String orderBy) {
        SQLiteDatabase db = getRead(context);
        List<Amostra> list = getValuesData(db.query(TABELA, COLS, where, null, groupBy, null, orderBy));
        db.close();
        return list.size() > 0 ? list.get(0) : null;
    }

    protected static List<Amostra> list(Context context, String where) {
        return list(context, where, null, null);
    }

    protected static List<Amostra> list(Context context, String where, String groupBy, String orderBy) {
        SQLiteDatabase db = getRead(context);
        List<Amostra> list = getValuesData(db.query(TABELA, COLS, where, null, groupBy, null, orderBy));
        db.close();
        return list;
    }

    public static String create() {
        return "CREATE TABLE "
                + TABELA
                + "("
                + ID_AMOSTRA + " integer, "
                + AMOSTRA + " text, "
                + TEMP_OBRIGATORIO + " integer, "
                + IDS_TIPO_AMOSTRA + " text"
                + ");";
    }

    public static String drop() {
        return "DROP TABLE IF EXISTS " + TABELA + ";";
    }
}
