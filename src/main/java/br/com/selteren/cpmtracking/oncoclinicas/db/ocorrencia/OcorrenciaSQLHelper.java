/*
 * Maps Ocorrencia objects to rows of the ocorrencias table and back, and supplies the table's
 * create and drop statements. setValuesData builds the ContentValues used for writes. find and
 * list open a readable database, query it with the caller's WHERE text, turn the cursor into
 * objects through getValuesData, and then close the database. Because getValuesData closes the
 * cursor itself, callers get plain objects and hold no open cursor.
 */
package br.com.selteren.cpmtracking.oncoclinicas.db.ocorrencia;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import br.com.selteren.cpmtracking.oncoclinicas.db.DataBaseUtils;

import java.util.ArrayList;
import java.util.List;

public class OcorrenciaSQLHelper extends DataBaseUtils {

    /**
     * These column names are shared by the projection, the row mapping and the CREATE statement,
     * so a rename here changes all three together.
     */
    public static final String ID = "_id",
            CLIENTE_SOLICITA = "clienteSolicita",
            REFAZER_REQUISICAO = "refazerRequisicao",
            TABELA = "ocorrencias",
            TIPO = "tipo",
            OCORRENCIA = "ocorrencia";

    /**
     * Projection used by every query. getValuesData looks each column up by name, so this order
     * need not match the column order in create().
     */
    public static String[] COLS = {
            ID, TIPO, OCORRENCIA, CLIENTE_SOLICITA, REFAZER_REQUISICAO
    };

    /**
     * All five columns are written, including _id, so an update through these values also rewrites
     * _id with the object's own id.
     */
    protected static ContentValues setValuesData(Ocorrencia obj) {
        ContentValues cv = new ContentValues();
        cv.put(ID, obj.get_id());
        cv.put(TIPO, obj.getTipo());
        cv.put(OCORRENCIA, obj.getOcorrencia());
        cv.put(CLIENTE_SOLICITA, obj.getClienteSolicita());
        cv.put(REFAZER_REQUISICAO, obj.getRefazerRequisicao());
        return cv;
    }

    protected static List<Ocorrencia> getValuesData(Cursor cursor) {
        List<Ocorrencia> lista = new ArrayList<>();
        // moveToFirst returns false on an empty result, which skips the loop and yields an empty
        // list rather than null.
        if (cursor.moveToFirst()) {
            do {
                Ocorrencia ocorrencia = new Ocorrencia();

                ocorrencia.set_id(cursor.getInt(cursor.getColumnIndex(ID)));
                ocorrencia.setTipo(cursor.getInt(cursor.getColumnIndex(TIPO)));
                ocorrencia.setOcorrencia(cursor.getString(cursor.getColumnIndex(OCORRENCIA)));
                ocorrencia.setClienteSolicita(cursor.getInt(cursor.getColumnIndex(CLIENTE_SOLICITA)));
                ocorrencia.setRefazerRequisicao(cursor.getInt(cursor.getColumnIndex(REFAZER_REQUISICAO)));

                lista.add(ocorrencia);
            } while(cursor.moveToNext());
        }
        // The cursor is closed here, before find or list closes the database that produced it.
        cursor.close();
        return lista;
    }

    protected static Ocorrencia find(Context context, String filter) { return find(context, filter, null, null); }
    protected static Ocorrencia find(Context context, String filter, String groupBy, String orderBy) {
        SQLiteDatabase db = getRead(context);
        List<Ocorrencia> lista = getValuesData(db.query(TABELA, COLS, filter, null, groupBy, null, orderBy));
        db.close();
        // Only the first matching row is returned. With no match the result is null; with several
        // matches the others are dropped.
        return lista.size() > 0 ? lista.get(0) : null;
    }

    protected static List<Ocorrencia> list(Context context, String filter) { return list(context, filter, null, null); }
    protected static List<Ocorrencia> list(Context context, String filter, String groupBy, String orderBy) {
        SQLiteDatabase db = getRead(context);
        List<Ocorrencia> lista = getValuesData(db.query(TABELA, COLS, filter, null, groupBy, null, orderBy));
        db.close();
        return lista;
    }

    /**
     * Columns carry only their types; no key or constraint is declared, so the table itself does
     * not enforce distinct _id values.
     */
    public static String create() {
        return "CREATE TABLE " + TABELA + "(" +
                ID + " integer, " +
                TIPO + " integer, " +
                REFAZER_REQUISICAO + " integer, " +
                CLIENTE_SOLICITA + " integer, " +
                OCORRENCIA + " text);";
    }

    /**
     * IF EXISTS lets this run whether or not the table was ever created.
     */
    public static String drop() { return "DROP TABLE IF EXISTS " + TABELA + ";"; }
}
