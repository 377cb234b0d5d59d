/*
 * Defines the supplies table schema and the shared helpers that map and read its rows.
 * setValuesData and getValuesData translate between ObjetoInsumo and ContentValues or cursor rows.
 * find and list open the database, query with COLS, map the rows through getValuesData, which
 * closes the cursor, and then close the database. find limits the query to one row and returns
 * null when none matches. create and drop return SQL text for other code to run.
 */
package br.com.selteren.cpmtracking.oncoclinicas.db.insumos;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import br.com.selteren.cpmtracking.oncoclinicas.db.DataBaseUtils;

import java.util.ArrayList;
import java.util.List;

public class ObjetoInsumoSQLHelper extends DataBaseUtils {

    public static final String TABELA = "insumos";
    public static final String ID = "_id";
    public static final String ID_MOV = "idMov";
    public static final String ID_SOL = "idSol";
    public static final String ID_ROTA = "idRota";
    public static final String ROTA = "rota";
    public static final String CODIGO = "codigo";
    public static final String VOLUME = "volume";
    public static final String ID_PONTO = "idPonto";
    public static final String ID_PONTO_CLIENTE = "idPontoCliente";
    public static final String PONTO = "ponto";
    public static final String SITUACAO = "situacao";
    public static final String PROCESSO = "processo";
    public static final String TIPO_OPERACAO = "tipoOperacao";
    public static final String ENTREGADOR = "entregador";
    public static final String DT_COLETA = "dtColeta";
    public static final String HR_COLETA = "hrColeta";
    public static final String NOME_RECEBE = "nomeRecebe";
    public static final String DT_ENTREGA = "dtEntrega";
    public static final String HR_ENTREGA = "hrEntrega";
    public static final String RG_RECEBE = "rgRecebe";
    public static final String OPERACAO_MOBILE = "operacaoMobile";

    // columns
    public static final String[] COLS = new String[]{
            ID,
            ID_MOV,
            ID_SOL,
            ID_ROTA,
            ROTA,
            CODIGO,
            VOLUME,
            ID_PONTO,
            ID_PONTO_CLIENTE,
            PONTO,
            SITUACAO,
            PROCESSO,
            TIPO_OPERACAO,
            ENTREGADOR,
            DT_COLETA,
            HR_COLETA,
            NOME_RECEBE,
            DT_ENTREGA,
            HR_ENTREGA,
            RG_RECEBE,
            OPERACAO_MOBILE
    };

    // return values
    protected static ContentValues setValuesData(ObjetoInsumo params) {
        // _id is not put, so AUTOINCREMENT assigns it on insert and an update never changes the
        // key.
        ContentValues values = new ContentValues();
        values.put(ID_MOV, params.getIdMov());
        values.put(ID_SOL, params.getIdSol());
        values.put(ID_ROTA, params.getIdRota());
        values.put(ROTA, params.getRota());
        values.put(CODIGO, params.getCodigo());
        values.put(VOLUME, params.getVolume());
        values.put(ID_PONTO, params.getIdPonto());
        values.put(ID_PONTO_CLIENTE, params.getIdPontoCliente());
        values.put(PONTO, params.getPonto());
        values.put(SITUACAO, params.getSituacao());
        // A null String field is stored as SQL NULL and read back as null.
        values.put(PROCESSO, params.getProcesso());
        values.put(TIPO_OPERACAO, params.getTipoOperacao());
        values.put(ENTREGADOR, params.getEntregador());
        values.put(DT_COLETA, params.getDtColeta());
        values.put(HR_COLETA, params.getHrColeta());
        values.put(NOME_RECEBE, params.getNomeRecebe());
        values.put(DT_ENTREGA, params.getDtEntrega());
        values.put(HR_ENTREGA, params.getHrEntrega());
        values.put(RG_RECEBE, params.getRgRecebe());
        values.put(OPERACAO_MOBILE, params.getOperacaoMobile());

        return values;
    }

    // return data
    protected static List<ObjetoInsumo> getValuesData(Cursor cursor) {
        List<ObjetoInsumo> values = new ArrayList<>();
        // An empty cursor gives an empty list.
        if (cursor.moveToFirst()) {
            do {
                ObjetoInsumo params = new ObjetoInsumo();
                params.set_id(cursor.getInt(cursor.getColumnIndex(ID)));
                params.setIdMov(cursor.getInt(cursor.getColumnIndex(ID_MOV)));
                params.setIdSol(cursor.getInt(cursor.getColumnIndex(ID_SOL)));
                params.setIdRota(cursor.getInt(cursor.getColumnIndex(ID_ROTA)));
                params.setRota(cursor.getString(cursor.getColumnIndex(ROTA)));
                params.setCodigo(cursor.getString(cursor.getColumnIndex(CODIGO)));
                params.setVolume(cursor.getInt(cursor.getColumnIndex(VOLUME)));
                params.setIdPonto(cursor.getInt(cursor.getColumnIndex(ID_PONTO)));
                params.setIdPontoCliente(cursor.getInt(cursor.getColumnIndex(ID_PONTO_CLIENTE)));
                params.setPonto(cursor.getInt(cursor.getColumnIndex(PONTO)));
                params.setSituacao(cursor.getInt(cursor.getColumnIndex(SITUACAO)));
                params.setProcesso(cursor.getString(cursor.getColumnIndex(PROCESSO)));
                params.setTipoOperacao(cursor.getInt(cursor.getColumnIndex(TIPO_OPERACAO)));
                params.setEntregador(cursor.getString(cursor.getColumnIndex(ENTREGADOR)));
                params.setDtColeta(cursor.getString(cursor.getColumnIndex(DT_COLETA)));
                params.setHrColeta(cursor.getString(cursor.getColumnIndex(HR_COLETA)));
                params.setNomeRecebe(cursor.getString(cursor.getColumnIndex(NOME_RECEBE)));
                params.setDtEntrega(cursor.getString(cursor.getColumnIndex(DT_ENTREGA)));
                params.setHrEntrega(cursor.getString(cursor.getColumnIndex(HR_ENTREGA)));
                params.setRgRecebe(cursor.getString(cursor.getColumnIndex(RG_RECEBE)));
                params.setOperacaoMobile(cursor.getString(cursor.getColumnIndex(OPERACAO_MOBILE)));
                values.add(params);
            } while (cursor.moveToNext());
        }
        // Closing here means the caller only has to close the database.
        cursor.close();

        return values;
    }

    // find objeto
    protected static ObjetoInsumo find(Context context, String where) {
        // Null groupBy and orderBy mean no grouping and whatever row order SQLite returns.
        return find(context, where, null, null);
    }

    // find objeto
    protected static ObjetoInsumo find(Context context, String where, String groupBy, String orderBy) {
        // A writable handle is opened even though this only reads.
        SQLiteDatabase db = getWrite(context);

        // The limit "0,1" is offset 0 and count 1, so at most one row is read; without orderBy,
        // which matching row comes first is not fixed.
        Cursor cursor = db.query(TABELA, COLS, where, null, groupBy, null, orderBy, "0,1");
        List<ObjetoInsumo> list = getValuesData(cursor);
        db.close();

        // Returns null when nothing matched, so callers must check before using the result.
        return (list.size() > 0) ? list.get(0) : null;
    }

    // list all records
    protected static List<ObjetoInsumo> list(Context context, String where) {
        return list(context, where, null, null);
    }

    // list all records
    protected static List<ObjetoInsumo> list(Context context, String where, String groupBy, String orderBy) {
        SQLiteDatabase db = getWrite(context);

        // No limit is set, so every matching row is loaded into the list at once.
        Cursor cursor = db.query(TABELA, COLS, where, null, groupBy, null, orderBy);
        List<ObjetoInsumo> list = getValuesData(cursor);
        // The database is closed only after getValuesData has read and closed the cursor, which
        // could not be read once the database is closed.
        db.close();

        return list;
    }

    // create
    public static String create() {
        // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows. situacao is declared
        // text while the other numeric fields are integer, so its values are stored as text.
        return "CREATE TABLE " + TABELA + "(" +
                ID + " integer " + "PRIMARY KEY AUTOINCREMENT, " +
                ID_MOV + " integer, " +
                ID_SOL + " integer, " +
                ID_ROTA + " integer, " +
                ROTA + " text, " +
                CODIGO + " text, " +
                VOLUME + " integer, " +
                ID_PONTO + " integer, " +
                ID_PONTO_CLIENTE + " integer, " +
                PONTO + " integer, " +
                SITUACAO + " text, " +
                PROCESSO + " text, " +
                TIPO_OPERACAO + " integer, " +
                ENTREGADOR + " text, " +
                DT_COLETA + " text, " +
                HR_COLETA + " text, " +
                NOME_RECEBE + " text, " +
                DT_ENTREGA + " text, " +
                HR_ENTREGA + " text, " +
                RG_RECEBE + " text, " +
                OPERACAO_MOBILE + " text);";
    }

    // drop
    public static String drop() {
        // IF EXISTS lets this run even when the table is absent.
        return "DROP TABLE IF EXISTS " + TABELA;
    }
}
