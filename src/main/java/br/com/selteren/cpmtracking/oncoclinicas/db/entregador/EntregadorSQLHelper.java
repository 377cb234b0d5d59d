/*
 * Maps Entregador objects to and from rows of the entregadores SQLite table and supplies its
 * CREATE and DROP statements. setValuesData turns an object into ContentValues for writes, while
 * find and list open a readable database, query with the COLS projection and a caller-built WHERE
 * string, convert the cursor through getValuesData and then close the database. EntregadorModel
 * builds its concrete queries on top of these helpers.
 */
package br.com.selteren.cpmtracking.oncoclinicas.db.entregador;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import br.com.selteren.cpmtracking.oncoclinicas.db.DataBaseUtils;

import java.util.ArrayList;
import java.util.List;

public class EntregadorSQLHelper extends DataBaseUtils {
    public final static String TABELA = "entregadores";
    public final static String ID = "_id";
    public final static String ID_EXP = "idExp";
    public final static String SENHA = "senha";
    public final static String NOME = "nome";
    public final static String APLICATIVO = "aplicativo";

    public final static String[] COLS = {
            ID,
            ID_EXP,
            SENHA,
            NOME,
            APLICATIVO
    };

    /**
     * Includes _id because the table declares it as a plain integer with no generated key, so the
     * id set on the object is what gets stored and what atualizar later matches on.
     */
    protected static ContentValues setValuesData(Entregador entregador) {
        ContentValues contentValues = new ContentValues();

        contentValues.put(ID,entregador.get_id());
        contentValues.put(ID_EXP,entregador.getIdExp());

        contentValues.put(SENHA,entregador.getSenha());

        contentValues.put(NOME,entregador.getNome());
        contentValues.put(APLICATIVO,entregador.getAplicativo());

        return contentValues;
    }

    /**
     * Reads every row by column name into a new Entregador and closes the cursor; an empty cursor
     * yields an empty list, never null.
     */
    protected static List<Entregador> getValuesData(Cursor cursor) {
        List<Entregador> entregadores = new ArrayList<>();

        if (cursor.moveToFirst()) {
            do {
                Entregador entregador = new Entregador();

                entregador.set_id(cursor.getInt(cursor.getColumnIndex(ID)));
                entregador.setIdExp(cursor.getInt(cursor.getColumnIndex(ID_EXP)));

                entregador.setNome(cursor.getString(cursor.getColumnIndex(NOME)));
                entregador.setSenha(cursor.getString(cursor.getColumnIndex(SENHA)));
                entregador.setAplicativo(cursor.getString(cursor.getColumnIndex(APLICATIVO)));

                entregadores.add(entregador);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return entregadores;
    }

    protected static Entregador find(Context mContext, String where) {
        return find(mContext, where, null, null);
    }

    /**
     * The query has no LIMIT, so all matching rows are converted before the first is returned, or
     * null when nothing matches. The cursor is consumed and closed in getValuesData before
     * db.close.
     */
    protected static Entregador find(Context mContext, String where, String group, String order) {
        SQLiteDatabase db = getRead(mContext);

        Cursor cursor = db.query(TABELA, COLS, where, null, group, null, order);

        List<Entregador> list = getValuesData(cursor);

        db.close();

        return (list.size() > 0) ? list.get(0) : null;
    }

    protected static List<Entregador> list(Context mContext, String where) {
        return list(mContext, where, null, null);
    }

    protected static List<Entregador> list(Context mContext, String where, String group, String order) {
        SQLiteDatabase db = getRead(mContext);

        Cursor cursor = db.query(TABELA, COLS, where, null, group, null, order);

        List<Entregador> list = getValuesData(cursor);

        db.close();

        return list;
    }

    /**
     * _id has no PRIMARY KEY or UNIQUE constraint here, so nothing in the schema stops two rows
     * from sharing an id.
     */
    public static String create() {
        return "CREATE TABLE " + TABELA +
                "("+ID+" integer," +
                ID_EXP+" integer," +
                SENHA + " text," +
                APLICATIVO + " text,"+
                NOME + " text"+
                ");";
    }

    public static String drop() {
        return "DROP TABLE IF EXISTS " + TABELA;
    }

}
