/*
 * Maps FotoParte objects to and from the fotos_partes SQLite table and provides its CREATE and
 * DROP statements. Reads go through find or list, which open a readable database, query with the
 * COLS projection and a caller-built WHERE string, convert rows in getValuesData and close the
 * database. Writes go through setValuesData, whose ContentValues FotoParteModel passes to the
 * inherited insert and update helpers. All members are static, so subclasses use them without an
 * instance.
 */
package br.com.selteren.cpmtracking.oncoclinicas.db.foto_partes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import br.com.selteren.cpmtracking.oncoclinicas.db.DataBaseUtils;

import java.util.ArrayList;
import java.util.List;

public class FotoParteSQLHelper extends DataBaseUtils {
    public final static String TABELA = "fotos_partes";
    public final static String ID = "_id";
    public final static String ID_MOV = "idMov";
    public final static String ID_SOL = "idSol";
    public final static String ID_ROTA_PONTO = "idRotaPonto";
    public final static String ID_OBJETO = "idObjeto";
    public final static String ID_SOL_ITENS = "idSolItens";
    public final static String NUM_OBJETO = "numObjeto";
    public final static String PARTE = "parte";
    public final static String PARTES = "partes";
    public final static String TAMANHO = "tamanho";
    public final static String FOTO = "foto";
    public final static String OPERACAO_MOBILE = "operacaoMobile";
    public final static String NUM_CAIXA = "numCaixa";
    public final static String SITUACAO = "situacao";
    public final static String SINCRONIZAR = "sincronizar";
    public final static String TIPO_FOTO = "tipoFoto";

    /**
     * Projection used by every query here; getValuesData reads by name, so this order need not
     * match the column order in create.
     */
    public final static String[] COLS = {
            ID,
            ID_MOV,
            ID_ROTA_PONTO,
            ID_SOL,
            ID_OBJETO,
            ID_SOL_ITENS,
            NUM_OBJETO,
            PARTE,
            PARTES,
            TAMANHO,
            FOTO,
            OPERACAO_MOBILE,
            NUM_CAIXA,
            SITUACAO,
            SINCRONIZAR,
            TIPO_FOTO
    };

    /**
     * Walks the cursor from the first row, building one FotoParte per row; an empty result gives
     * an empty list. The cursor is closed here, so callers must not touch it afterwards. Every
     * name looked up is in COLS and in create, so getColumnIndex finds each one.
     */
    protected static List<FotoParte> getValuesData(Cursor cursor) {
        List<FotoParte> imagens = new ArrayList<>();

        if (cursor.moveToFirst()) {
            do {
                FotoParte fotoParte = new FotoParte();

                fotoParte.set_id(cursor.getInt(cursor.getColumnIndex(ID)));
                fotoParte.setIdMov(cursor.getInt(cursor.getColumnIndex(ID_MOV)));
                fotoParte.setIdSol(cursor.getInt(cursor.getColumnIndex(ID_SOL)));
                fotoParte.setIdRotaPonto(cursor.getInt(cursor.getColumnIndex(ID_ROTA_PONTO)));
                fotoParte.setIdSolItens(cursor.getInt(cursor.getColumnIndex(ID_SOL_ITENS)));
                fotoParte.setIdObjeto(cursor.getInt(cursor.getColumnIndex(ID_OBJETO)));
                fotoParte.setNumObjeto(cursor.getString(cursor.getColumnIndex(NUM_OBJETO)));
                fotoParte.setParte(cursor.getInt(cursor.getColumnIndex(PARTE)));
                fotoParte.setPartes(cursor.getInt(cursor.getColumnIndex(PARTES)));
                fotoParte.setTamanho(cursor.getInt(cursor.getColumnIndex(TAMANHO)));
                fotoParte.setFoto(cursor.getString(cursor.getColumnIndex(FOTO)));
                fotoParte.setOperacaoMobile(cursor.getString(cursor.getColumnIndex(OPERACAO_MOBILE)));
                fotoParte.setNumCaixa(cursor.getString(cursor.getColumnIndex(NUM_CAIXA)));
                fotoParte.setSituacao(cursor.getInt(cursor.getColumnIndex(SITUACAO)));
                fotoParte.setSincronizar(cursor.getInt(cursor.getColumnIndex(SINCRONIZAR)));
                fotoParte.setTipoFoto(cursor.getInt(cursor.getColumnIndex(TIPO_FOTO)));

                imagens.add(fotoParte);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return imagens;
    }

    /**
     * _id is not written, so inserts let AUTOINCREMENT pick it and updates keep the existing key;
     * the in-memory _id only serves to build WHERE clauses in FotoParteModel.
     */
    protected static ContentValues setValuesData(FotoParte fotoParte) {
        ContentValues contentValues = new ContentValues();

        contentValues.put(ID_MOV,fotoParte.getIdMov());
        contentValues.put(ID_SOL,fotoParte.getIdSol());
        contentValues.put(ID_ROTA_PONTO,fotoParte.getIdRotaPonto());
        contentValues.put(ID_SOL_ITENS,fotoParte.getIdSolItens());
        contentValues.put(ID_OBJETO,fotoParte.getIdObjeto());
        contentValues.put(NUM_OBJETO,fotoParte.getNumObjeto());
        contentValues.put(PARTE,fotoParte.getParte());
        contentValues.put(PARTES,fotoParte.getPartes());
        contentValues.put(TAMANHO,fotoParte.getTamanho());
        contentValues.put(FOTO,fotoParte.getFoto());
        contentValues.put(OPERACAO_MOBILE,fotoParte.getOperacaoMobile());
        contentValues.put(NUM_CAIXA,fotoParte.getNumCaixa());
        contentValues.put(SITUACAO,fotoParte.getSituacao());
        contentValues.put(SINCRONIZAR,fotoParte.getSincronizar());
        contentValues.put(TIPO_FOTO,fotoParte.getTipoFoto());

        return contentValues;
    }

    protected static FotoParte find(Context mContext, String where) {
        return find(mContext,where,null,null);
    }

    /**
     * The limit "0,1" means offset 0 and count 1, so SQLite returns at most one row, the first by
     * order when order is given. The cursor is read and closed in getValuesData before db.close,
     * and null is returned on no match.
     */
    protected static FotoParte find(Context mContext, String where, String group, String order) {
        SQLiteDatabase db = getRead(mContext);

        Cursor cursor = db.query(TABELA, COLS, where, null, group, null, order,"0,1");

        List<FotoParte> list = getValuesData(cursor);

        db.close();

        return (list.size() > 0) ? list.get(0) : null;
    }

    /**
     * Passes null for group, order and limit, so every matching row is returned in SQLite's own
     * order.
     */
    protected static List<FotoParte> list(Context mContext, String where) {
        return list(mContext,where,null,null,null);
    }

    /**
     * group becomes GROUP BY with no HAVING; limit takes the same "offset,count" or plain count
     * form that find uses.
     */
    protected static List<FotoParte> list(Context mContext, String where, String group, String order, String limit) {
        SQLiteDatabase db = getRead(mContext);

        Cursor cursor = db.query(TABELA, COLS, where, null, group, null, order, limit);

        List<FotoParte> list = getValuesData(cursor);

        db.close();

        return list;
    }

    /**
     * _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns increasing ids and never reuses
     * one from a deleted row. Columns are declared in a different order than COLS, which does not
     * matter because rows are read by name.
     */
    public static String create() {
        return "CREATE TABLE " + TABELA +
                "(" + ID + " integer PRIMARY KEY AUTOINCREMENT, " +
                ID_MOV + " integer, " +
                ID_SOL + " integer, " +
                ID_ROTA_PONTO + " integer, " +
                ID_OBJETO + " integer, " +
                ID_SOL_ITENS + " integer, " +
                NUM_OBJETO + " text, " +
                PARTE + " integer, "+
                PARTES + " integer, "+
                TAMANHO + " integer, "+
                FOTO + " text, "+
                NUM_CAIXA + " text, "+
                SITUACAO+" integer, "+
                SINCRONIZAR+" integer, "+
                OPERACAO_MOBILE + " text, "+
                TIPO_FOTO + " integer "+
                ");";
    }
    /**
     * IF EXISTS lets this run without error on a database where the table was never created.
     */
    public static String drop() {
        return "DROP TABLE IF EXISTS " + TABELA+";";
    }

}
