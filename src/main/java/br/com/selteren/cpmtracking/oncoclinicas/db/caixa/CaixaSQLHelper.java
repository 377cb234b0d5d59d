/*
 * Maps Caixa objects to and from the caixas SQLite table and provides the DDL that creates and
 * drops it. setValuesData turns a Caixa into ContentValues for writing. find and list run a query,
 * hand the cursor to getValuesData, and close the database after the rows are read. The
 * column-name constants are shared with CaixaModel, which builds its WHERE clauses from them.
 */
package br.com.selteren.cpmtracking.oncoclinicas.db.caixa;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import br.com.selteren.cpmtracking.oncoclinicas.db.DataBaseUtils;

import java.util.ArrayList;
import java.util.List;

public class CaixaSQLHelper extends DataBaseUtils {

    /**
     * Table and column names used by the DDL, by the projection and by every WHERE clause.
     * Renaming one changes the schema and every query together.
     */
    public static final String TABELA = "caixas";
    public static final String ID = "_id";
    public static final String ID_MOV = "idMov";
    public static final String ID_PONTO = "idPonto";
    public static final String ID_ROTA_PONTO = "idRotaPonto";
    public static final String NUM_CAIXA = "numCaixa";
    public static final String TIPO = "tipo";
    public static final String SITUACAO = "situacao";
    public static final String DT_LEITURA = "dtLeitura";
    public static final String OPE_MOBILE_CAIXA = "operacaoMobileCaixa";
    public static final String TIPO_OPERACAO = "tipoOperacao";
    public static final String ID_SOL = "idSol";
    public static final String SEM_ETIQUETA = "semEtiqueta";
    public static final String FOTO = "foto";
    public static final String SEM_LEITURA = "semLeitura";
    public static final String NUM_LACRE = "numLacre";
    public static final String COD_LEITURA = "codLeitura";
    public static final String NAO_PREVISTO = "naoPrevisto";
    public static final String TIPO_ITEM_PRIVADO = "tipoItemPrivado";
    public static final String OCORR_MATERIAL = "ocorrMaterial";
    public static final String ID_AMOSTRA = "idAmostra";
    public static final String QTDE_AMOSTRA = "qtdeAmostra";
    public static final String CONFERIDO = "conferido";
    public static final String TEMPERATURA = "temperatura";
    public static final String OBS_COLETA = "obsColeta";

    /**
     * The query projection. Its order differs from create(), which does no harm because
     * getValuesData looks up each column by name rather than by position.
     */
    public static String[] COLS = {ID, ID_MOV, ID_SOL, ID_ROTA_PONTO, ID_PONTO, NUM_CAIXA, TIPO, SITUACAO, DT_LEITURA, OPE_MOBILE_CAIXA, TIPO_OPERACAO, SEM_ETIQUETA, FOTO, SEM_LEITURA, NUM_LACRE, COD_LEITURA, NAO_PREVISTO, TIPO_ITEM_PRIVADO, OCORR_MATERIAL, ID_AMOSTRA, QTDE_AMOSTRA, CONFERIDO, TEMPERATURA, OBS_COLETA};

    /**
     * ID is left out, so an insert gets an AUTOINCREMENT key and an update never rewrites the key.
     */
    protected static ContentValues setValuesData(Caixa caixa) {
        ContentValues values = new ContentValues();
        values.put(ID_MOV, caixa.getIdMov());
        values.put(ID_SOL, caixa.getIdSol());
        values.put(ID_ROTA_PONTO, caixa.getIdRotaPonto());
        values.put(ID_PONTO, caixa.getIdPonto());
        values.put(NUM_CAIXA, caixa.getNumCaixa());
        values.put(TIPO, caixa.getTipo());
        values.put(SITUACAO, caixa.getSituacao());
        values.put(DT_LEITURA, caixa.getDtLeitura());
        values.put(OPE_MOBILE_CAIXA, caixa.getOperacaoMobileCaixa());
        values.put(TIPO_OPERACAO, caixa.getTipoOperacao());
        values.put(SEM_ETIQUETA, caixa.getSemEtiqueta());
        values.put(FOTO, caixa.getFoto());
        values.put(SEM_LEITURA, caixa.getSemLeitura());
        values.put(NUM_LACRE, caixa.getNumLacre());
        values.put(COD_LEITURA, caixa.getCodLeitura());
        values.put(NAO_PREVISTO, caixa.getNaoPrevisto());
        values.put(TIPO_ITEM_PRIVADO, caixa.getTipoItemPrivado());
        values.put(OCORR_MATERIAL, caixa.getOcorrMaterial());
        values.put(ID_AMOSTRA, caixa.getIdAmostra());
        values.put(QTDE_AMOSTRA, caixa.getQtdeAmostra());
        values.put(CONFERIDO, caixa.getConferido());
        values.put(TEMPERATURA, caixa.getTemperatura());
        values.put(OBS_COLETA, caixa.getObsColeta());
        return values;
    }

    protected static List<Caixa> getValuesData(Cursor cursor) {
        List<Caixa> caixas = new ArrayList<Caixa>();
        // An empty cursor makes moveToFirst return false, so the loop is skipped and an empty list
        // is returned.
        if (cursor.moveToFirst()) {
            do {
                Caixa caixa = new Caixa();
                // getColumnIndex finds the column by name. Any column read here must also be
                // listed in COLS, or the lookup returns -1.
                caixa.set_id(cursor.getInt(cursor.getColumnIndex(ID)));
                caixa.setIdMov(cursor.getInt(cursor.getColumnIndex(ID_MOV)));
                caixa.setIdSol(cursor.getInt(cursor.getColumnIndex(ID_SOL)));
                caixa.setIdRotaPonto(cursor.getInt(cursor.getColumnIndex(ID_ROTA_PONTO)));
                caixa.setIdPonto(cursor.getInt(cursor.getColumnIndex(ID_PONTO)));
                caixa.setNumCaixa(cursor.getString(cursor.getColumnIndex(NUM_CAIXA)));
                caixa.setTipo(cursor.getInt(cursor.getColumnIndex(TIPO)));
                caixa.setSituacao(cursor.getInt(cursor.getColumnIndex(SITUACAO)));
                caixa.setDtLeitura(cursor.getString(cursor.getColumnIndex(DT_LEITURA)));
                caixa.setOperacaoMobileCaixa(cursor.getString(cursor.getColumnIndex(OPE_MOBILE_CAIXA)));
                caixa.setTipoOperacao(cursor.getInt(cursor.getColumnIndex(TIPO_OPERACAO)));
                caixa.setSemEtiqueta(cursor.getInt(cursor.getColumnIndex(SEM_ETIQUETA)));
                caixa.setFoto(cursor.getString(cursor.getColumnIndex(FOTO)));
                caixa.setSemLeitura(cursor.getInt(cursor.getColumnIndex(SEM_LEITURA)));
                caixa.setNumLacre(cursor.getString(cursor.getColumnIndex(NUM_LACRE)));
                caixa.setCodLeitura(cursor.getInt(cursor.getColumnIndex(COD_LEITURA)));
                caixa.setNaoPrevisto(cursor.getInt(cursor.getColumnIndex(NAO_PREVISTO)));
                caixa.setTipoItemPrivado(cursor.getInt(cursor.getColumnIndex(TIPO_ITEM_PRIVADO)));
                caixa.setOcorrMaterial(cursor.getInt(cursor.getColumnIndex(OCORR_MATERIAL)));
                caixa.setIdAmostra(cursor.getInt(cursor.getColumnIndex(ID_AMOSTRA)));
                caixa.setQtdeAmostra(cursor.getInt(cursor.getColumnIndex(QTDE_AMOSTRA)));
                caixa.setConferido(cursor.getInt(cursor.getColumnIndex(CONFERIDO)));
                // Only these two setters turn a null column into ""; the String fields read above
                // keep null as it comes.
                caixa.setTemperatura(cursor.getString(cursor.getColumnIndex(TEMPERATURA)));
                caixa.setObsColeta(cursor.getString(cursor.getColumnIndex(OBS_COLETA)));
                caixas.add(caixa);
            } while (cursor.moveToNext());
        }
        // The cursor is closed here rather than by the caller, so find and list must not touch rs
        // after this call returns.
        cursor.close();
        return caixas;
    }

    protected static Caixa find(Context context, String where) {
        return find(context, where, null, null);
    }

    protected static Caixa find(Context context, String where, String groupBy, String orderBy) {
        SQLiteDatabase db = getRead(context);
        // The limit "0,1" means skip 0 rows and return 1 row, so at most the first match in
        // orderBy order is read.
        Cursor rs = db.query(TABELA, COLS, where, null, groupBy, null, orderBy, "0,1");
        List<Caixa> caixas = getValuesData(rs);
        // Closing the database comes after getValuesData has consumed and closed the cursor;
        // reversing the two steps would close the database before the rows are read.
        db.close();
        // Returns null when no row matches, which CaixaModel.getCaixaByNumCaixa passes on to its
        // callers.
        return caixas.size() > 0 ? caixas.get(0) : null;
    }

    protected static List<Caixa> list(Context context, String where) {
        return list(context, where, null, null);
    }

    protected static List<Caixa> list(Context context, String where, String groupBy, String orderBy) {
        SQLiteDatabase db = getRead(context);
        // Unlike find, there is no limit, so every matching row is loaded into memory. A null
        // where clause matches the whole table.
        Cursor rs = db.query(TABELA, COLS, where, null, groupBy, null, orderBy);
        List<Caixa> caixas = getValuesData(rs);
        db.close();
        return caixas;
    }

    /**
     * _id is an AUTOINCREMENT primary key, so keys only grow and are never reused. That is why
     * ordering by _id DESC lists the newest rows first. The column order here does not have to
     * match COLS.
     */
    public static String create() {
        return "CREATE TABLE " + TABELA + "(" +
                ID + " integer PRIMARY KEY AUTOINCREMENT," +
                ID_MOV + " integer," +
                ID_PONTO + " integer," +
                ID_SOL + " integer," +
                ID_ROTA_PONTO + " integer," +
                NUM_CAIXA + " text," +
                NUM_LACRE + " text," +
                TIPO + " integer," +
                DT_LEITURA + " text," +
                TIPO_OPERACAO + " integer," +
                SEM_ETIQUETA + " integer," +
                OPE_MOBILE_CAIXA + " text," +
                FOTO + " text," +
                SEM_LEITURA + " integer," +
                COD_LEITURA + " integer," +
                NAO_PREVISTO + " integer," +
                TIPO_ITEM_PRIVADO + " integer," +
                OCORR_MATERIAL + " integer," +
                SITUACAO + " integer," +
                ID_AMOSTRA + " integer," +
                QTDE_AMOSTRA + " integer, " +
                CONFERIDO + " integer, " +
                TEMPERATURA + " text, " +
                OBS_COLETA + " text);";
    }

    /**
     * IF EXISTS lets this run without error even when the table has not been created yet.
     */
    public static String drop() {
        return "DROP TABLE IF EXISTS " + TABELA + ";";
    }

}
