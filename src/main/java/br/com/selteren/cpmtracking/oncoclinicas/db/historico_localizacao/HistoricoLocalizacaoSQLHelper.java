/*
 * Defines the location-history table name, column names and DDL, and converts between
 * HistoricoLocalizacao objects and table rows. setValuesData turns a record into ContentValues for
 * insert and leaves out the id so SQLite assigns it. getValuesData reads every row of a cursor
 * into new records and closes the cursor. create and drop return SQL strings for other code to
 * execute.
 */
package br.com.selteren.cpmtracking.oncoclinicas.db.historico_localizacao;

import android.content.ContentValues;
import android.database.Cursor;

import br.com.selteren.cpmtracking.oncoclinicas.db.DataBaseUtils;

import java.util.ArrayList;
import java.util.List;

public class HistoricoLocalizacaoSQLHelper extends DataBaseUtils {

    public static final String TABELA = "historicos_localizacao";
    public static final String COLUMN_NAME_ID = "id";
    public static final String COLUMN_NAME_LAT = "lat";
    public static final String COLUMN_NAME_LON = "lon";
    public static final String COLUMN_NAME_SYNC = "sync";
    public static final String COLUMN_NAME_ID_MOV = "idMov";
    public static final String COLUMN_NAME_ID_SOL = "idSol";
    public static final String COLUMN_NAME_ID_PONTO = "idPonto";
    public static final String COLUMN_NAME_DT_CADASTRO = "dtCadastro";

    // columns
    public static final String[] ARRAY_COLS = new String[]{COLUMN_NAME_ID, COLUMN_NAME_LAT, COLUMN_NAME_LON, COLUMN_NAME_SYNC, COLUMN_NAME_ID_MOV, COLUMN_NAME_ID_SOL, COLUMN_NAME_ID_PONTO, COLUMN_NAME_DT_CADASTRO};

    // retorna os dados
    protected static ContentValues setValuesData(HistoricoLocalizacao params) {
        // The id is not put, so the INTEGER PRIMARY KEY takes the next rowid on insert.
        ContentValues values = new ContentValues();
        values.put(COLUMN_NAME_LAT, params.getLat());
        values.put(COLUMN_NAME_LON, params.getLon());
        values.put(COLUMN_NAME_SYNC, params.getSync());
        values.put(COLUMN_NAME_ID_MOV, params.getIdMov());
        values.put(COLUMN_NAME_ID_SOL, params.getIdSol());
        values.put(COLUMN_NAME_ID_PONTO, params.getIdPonto());
        values.put(COLUMN_NAME_DT_CADASTRO, params.getDtCadastro());

        return values;
    }

    // atribui os dados
    protected static List<HistoricoLocalizacao> getValuesData(Cursor c) {
        List<HistoricoLocalizacao> values = new ArrayList<>();
        // moveToFirst is false on an empty cursor, so an empty result gives an empty list rather
        // than null.
        if (c.moveToFirst()) {
            do {
                HistoricoLocalizacao params = new HistoricoLocalizacao();
                // The row id is read back here, unlike in setValuesData, so listed records carry
                // their database id.
                params.setId(c.getInt(c.getColumnIndex(COLUMN_NAME_ID)));
                params.setLat(c.getString(c.getColumnIndex(COLUMN_NAME_LAT)));
                params.setLon(c.getString(c.getColumnIndex(COLUMN_NAME_LON)));
                params.setSync(c.getInt(c.getColumnIndex(COLUMN_NAME_SYNC)));
                params.setIdMov(c.getInt(c.getColumnIndex(COLUMN_NAME_ID_MOV)));
                params.setIdSol(c.getInt(c.getColumnIndex(COLUMN_NAME_ID_SOL)));
                params.setIdPonto(c.getInt(c.getColumnIndex(COLUMN_NAME_ID_PONTO)));
                params.setDtCadastro(c.getString(c.getColumnIndex(COLUMN_NAME_DT_CADASTRO)));

                values.add(params);
            } while (c.moveToNext());
        }
        // The cursor is closed here in every case, so callers must not use it after this call.
        c.close();

        return values;
    }

    // criar
    public static String create() {
        // id INTEGER PRIMARY KEY aliases the rowid; lat and lon take integer affinity, so numeric
        // text written into them may be stored as a number, and getString reads it back as text.
        return "CREATE TABLE " + TABELA + " (" +
                        COLUMN_NAME_ID + " INTEGER PRIMARY KEY," +
                        COLUMN_NAME_LAT + " INTEGER," +
                        COLUMN_NAME_LON + " INTEGER," +
                        COLUMN_NAME_SYNC + " INTEGER," +
                        COLUMN_NAME_ID_MOV + " INTEGER," +
                        COLUMN_NAME_ID_SOL + " INTEGER," +
                        COLUMN_NAME_ID_PONTO + " INTEGER," +
                        COLUMN_NAME_DT_CADASTRO + " TEXT)";
    }

    // drop
    public static String drop() {
        // IF EXISTS keeps the drop from failing when the table has not been created.
        return "DROP TABLE IF EXISTS " + TABELA + ";";
    }
}
