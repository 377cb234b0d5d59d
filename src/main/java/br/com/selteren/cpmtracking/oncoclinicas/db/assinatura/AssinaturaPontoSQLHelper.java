/*
 * Maps AssinaturaPonto objects to the assinaturas table. setValuesData builds column values for
 * insert and update, and getValuesData reads a cursor into objects. find and list open a readable
 * database, run a query with a raw where string, map the rows and then close the database. create
 * and drop give the DDL text.
 */
package br.com.selteren.cpmtracking.oncoclinicas.db.assinatura;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import br.com.selteren.cpmtracking.oncoclinicas.db.DataBaseUtils;

import java.util.ArrayList;
import java.util.List;

public class AssinaturaPontoSQLHelper extends DataBaseUtils {

    /**
     * These column names must match the names in create, since reads look columns up by name.
     */
    public final static String
            TABELA = "assinaturas",
            ID = "_id",
            ID_MOV = "idMov",
            ID_PONTO = "idPonto",
            ID_ROTA_PONTO = "idRotaPonto",
            PARTE = "parte",
            PARTES = "partes",
            TAMANHO = "tamanho",
            ASSINATURA = "assinatura",
            ID_SOL = "idSol",
            SITUACAO = "situacao",
            SINCRONIZAR = "sincronizar",
            OPERACAO_MOBILE = "operacaoMobile";

    /**
     * Lists every column, including _id, so query results can fill all fields. Its order differs
     * from create, which is harmless because columns are read by name.
     */
    public final static String[] COLS = new String[]{
            ID, ID_MOV, ID_PONTO, ID_ROTA_PONTO, PARTE, PARTES, TAMANHO, ASSINATURA, OPERACAO_MOBILE, ID_SOL, SITUACAO, SINCRONIZAR
    };

    /**
     * Leaves out _id, so insert lets AUTOINCREMENT assign the key and update keeps the existing
     * one. Every other field is written, so an update replaces all of them.
     */
    protected static ContentValues setValuesData(AssinaturaPonto assinaturaPonto) {
        ContentValues cv = new ContentValues();
        cv.put(ID_MOV, assinaturaPonto.getIdMov());
        cv.put(ID_PONTO, assinaturaPonto.getIdPonto());
        cv.put(ID_ROTA_PONTO, assinaturaPonto.getIdRotaPonto());
        cv.put(PARTE, assinaturaPonto.getParte());
        cv.put(PARTES, assinaturaPonto.getPartes());
        cv.put(TAMANHO, assinaturaPonto.getTamanho());
        cv.put(ASSINATURA, assinaturaPonto.getAssinatura());
        cv.put(OPERACAO_MOBILE, assinaturaPonto.getOperacaoMobile());
        cv.put(ID_SOL, assinaturaPonto.getIdSol());
        cv.put(SITUACAO, assinaturaPonto.getSituacao());
        cv.put(SINCRONIZAR, assinaturaPonto.getSincronizar());
        return cv;
    }

    /**
     * Walks every row starting from the first, then closes the cursor, so it must not be used
     * afterwards. No rows gives an empty list. A null text column becomes an empty string through
     * the setters' null checks.
     */
    protected static List<AssinaturaPonto> getValuesData(Cursor cursor) {
        List<AssinaturaPonto> list = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                AssinaturaPonto assinaturaPonto = new AssinaturaPonto();
                assinaturaPonto.set_id(cursor.getInt(cursor.getColumnIndex(ID)));
                assinaturaPonto.setIdMov(cursor.getInt(cursor.getColumnIndex(ID_MOV)));
                assinaturaPonto.setIdPonto(cursor.getInt(cursor.getColumnIndex(ID_PONTO)));
                assinaturaPonto.setIdRotaPonto(cursor.getInt(cursor.getColumnIndex(ID_ROTA_PONTO)));
                assinaturaPonto.setParte(cursor.getInt(cursor.getColumnIndex(PARTE)));
                assinaturaPonto.setPartes(cursor.getInt(cursor.getColumnIndex(PARTES)));
                assinaturaPonto.setTamanho(cursor.getInt(cursor.getColumnIndex(TAMANHO)));
                assinaturaPonto.setAssinatura(cursor.getString(cursor.getColumnIndex(ASSINATURA)));
                assinaturaPonto.setOperacaoMobile(cursor.getString(cursor.getColumnIndex(OPERACAO_MOBILE)));
                assinaturaPonto.setIdSol(cursor.getInt(cursor.getColumnIndex(ID_SOL)));
                assinaturaPonto.setSituacao(cursor.getInt(cursor.getColumnIndex(SITUACAO)));
                assinaturaPonto.setSincronizar(cursor.getInt(cursor.getColumnIndex(SINCRONIZAR)));
                list.add(assinaturaPonto);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    protected static AssinaturaPonto find(Context context, String where) {
        return find(context, where, null, null);
    }

    /**
     * Passes no selection arguments or having clause. Returns the first mapped row, or null when
     * nothing matches.
     */
    protected static AssinaturaPonto find(Context context, String where, String groupBy, String orderBy) {
        SQLiteDatabase db = getRead(context);
        List<AssinaturaPonto> list = getValuesData(db.query(TABELA, COLS, where, null, groupBy, null, orderBy));
        db.close();
        return list.size() > 0 ? list.get(0) : null;
    }

    protected static List<AssinaturaPonto> list(Context context, String where) {
        return list(context, where, null, null);
    }

    /**
     * Closes the database after the cursor is fully read, so the returned objects do not depend on
     * an open connection.
     */
    protected static List<AssinaturaPonto> list(Context context, String where, String groupBy, String orderBy) {
        SQLiteDatabase db = getRead(context);
        List<AssinaturaPonto> list = getValuesData(db.query(TABELA, COLS, where, null, groupBy, null, orderBy));
        db.close();
        return list;
    }

    /**
     * _id is an autoincrement primary key, so rows get increasing keys starting at 1 and a deleted
     * key is not reused. The other columns are plain integers and text without constraints.
     */
    public static String create() {
        return "CREATE TABLE "
                + TABELA
                + "("
                + ID + " integer PRIMARY KEY AUTOINCREMENT,"
                + ID_MOV + " integer,"
                + ID_PONTO + " integer,"
                + ID_SOL + " integer,"
                + ID_ROTA_PONTO + " integer,"
                + PARTE + " integer,"
                + PARTES + " integer,"
                + TAMANHO + " integer,"
                + ASSINATURA + " text,"
                + SITUACAO + " integer,"
                + SINCRONIZAR + " integer,"
                + OPERACAO_MOBILE + " text"
                + ");";
    }

    public static String drop() {
        return "DROP TABLE IF EXISTS " + TABELA;
    }
}
