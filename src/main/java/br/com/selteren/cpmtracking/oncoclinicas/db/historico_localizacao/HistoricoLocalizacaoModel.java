/*
 * Runs the SQLite statements for the location-history table, using the table name, columns and row
 * mappers it inherits from the helper. Each method opens a database through getWrite or getRead,
 * runs one statement and closes the database before returning. Where clauses arrive as raw SQL
 * text. Update, query and delete turn an empty string into null, which matches every row. The
 * count and idMov lookup instead append the text after "WHERE".
 */
package br.com.selteren.cpmtracking.oncoclinicas.db.historico_localizacao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public class HistoricoLocalizacaoModel extends HistoricoLocalizacaoSQLHelper {

    // inserir novo historico de localizacao
    public long inserir(Context context, HistoricoLocalizacao params) {
        return insert(context, TABELA, setValuesData(params));
    }

    // marcar historicos como sincronizados
    public long atualizar(Context context, String where) {
        SQLiteDatabase db = getWrite(context);

        ContentValues values = new ContentValues();

        // Only the sync column is written; all other columns of the matched rows keep their
        // values.
        values.put(COLUMN_NAME_SYNC, 1);

        where = (where.length() > 0) ? where : null;
        // An empty where was turned into null, so this marks every row; a null where throws on
        // length() before reaching here.
        long result = db.update(TABELA, values, where, null);

        db.close();

        return result;
    }

    // listar historicos
    public List<HistoricoLocalizacao> get(Context context, String where, String orderBy) {
        SQLiteDatabase db = getRead(context);

        // getValuesData reads and closes the cursor before the database is closed, so the returned
        // list no longer depends on either.
        Cursor cursor = db.query(TABELA, ARRAY_COLS, ((where.length() > 0) ? where : null), null, null, null, ((orderBy.length() > 0) ? orderBy : null));
        List<HistoricoLocalizacao> list = getValuesData(cursor);
        db.close();

        return list;
    }

    // deletar historicos
    public long deletar(Context context, String where) {
        SQLiteDatabase db = getWrite(context);
        long result = db.delete(TABELA, ((where.length() > 0) ? where : null), null);
        db.close();
        return result;
    }

    // contar historicos
    public int contador(Context context, String where) {
        SQLiteDatabase db = getRead(context);
        int count = 0;
        try {
            // An empty where gives "WHERE " with nothing after it, a syntax error; the catch logs
            // it and the method returns 0.
            count = (int) DatabaseUtils.longForQuery(db, "SELECT count(*) FROM " + TABELA + " WHERE " + where, null);
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
            db.close();
        }
        return count;
    }

    // buscar id movimentacao do ultimo registro encontrado
    public long buscaIdMov(Context context, String where) {
        SQLiteDatabase db = getRead(context);
        Cursor c = db.rawQuery("SELECT " + COLUMN_NAME_ID_MOV + " FROM " + TABELA + " WHERE " + where, null);
        long idMov = 0L;
        // Each row overwrites idMov, so the result is the value from the last row in the cursor's
        // order, which has no ORDER BY; with no rows it stays 0.
        if (c.moveToFirst()) {
            do {
                idMov = c.getInt(c.getColumnIndex(COLUMN_NAME_ID_MOV));
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return idMov;
    }
}
