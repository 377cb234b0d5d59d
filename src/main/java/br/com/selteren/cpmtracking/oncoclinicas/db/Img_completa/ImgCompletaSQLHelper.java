/*
 * Maps ImgCompleta objects to and from the fotos_completas table and supplies its CREATE and DROP
 * statements for DataBase. setValuesData turns an item into ContentValues for inserts, and
 * getValuesData walks a cursor into a list of items. find and list open a readable connection,
 * query over COLS and pass the cursor straight to getValuesData. The column-name constants are
 * shared with ImgCompletaModel, which builds its WHERE clauses from them.
 */
package br.com.selteren.cpmtracking.oncoclinicas.db.Img_completa;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import br.com.selteren.cpmtracking.oncoclinicas.db.DataBaseUtils;

import java.util.ArrayList;
import java.util.List;

public class ImgCompletaSQLHelper extends DataBaseUtils {

    public static final String TABELA = "fotos_completas";
    public static final String ID = "_id";
    public static final String ID_MOV = "idMov";
    public static final String ID_SOL = "idSol";
    public static final String ID_PONTO = "idPonto";
    public static final String NUM_OBJETO = "numObjeto";
    public static final String NUM_CAIXA = "numCaixa";
    public static final String OPE_MOBILE = "operacaoMobile";
    public static final String FOTO = "foto";
    public static final String TIPO_FOTO = "tipoFoto";

    /**
     * Every query selects exactly these columns and getValuesData looks each one up by name, so
     * dropping a name from this array makes getColumnIndex return -1 and the read fail.
     */
    public static String[] COLS = {
            ID,
            ID_MOV,
            ID_SOL,
            ID_PONTO,
            NUM_OBJETO,
            NUM_CAIXA,
            OPE_MOBILE,
            FOTO,
            TIPO_FOTO
    };

    /**
     * _id is left out, so SQLite assigns it through AUTOINCREMENT on insert.
     */
    protected static ContentValues setValuesData(ImgCompleta item) {
        ContentValues cv = new ContentValues();

        cv.put(ID_MOV, item.getIdMov());
        cv.put(ID_SOL, item.getIdSol());
        cv.put(ID_PONTO, item.getIdPonto());
        cv.put(NUM_OBJETO, item.getNumObjeto());
        cv.put(NUM_CAIXA, item.getNumCaixa());
        cv.put(OPE_MOBILE, item.getOperacaoMobile());
        cv.put(FOTO, item.getFoto());
        cv.put(TIPO_FOTO, item.getTipoFoto());

        return cv;
    }

    protected static List<ImgCompleta> getValuesData(Cursor c) {
        List<ImgCompleta> list = new ArrayList<>();

        // An empty cursor yields an empty list, never null. The cursor is closed here in both
        // cases, so callers must not use it afterwards.
        if (c.moveToFirst()) {
            do {
                ImgCompleta item = new ImgCompleta();
                item.set_id(c.getInt(c.getColumnIndex(ID)));
                item.setIdMov(c.getInt(c.getColumnIndex(ID_MOV)));
                item.setIdSol(c.getInt(c.getColumnIndex(ID_SOL)));
                item.setIdPonto(c.getInt(c.getColumnIndex(ID_PONTO)));
                item.setNumObjeto(c.getString(c.getColumnIndex(NUM_OBJETO)));
                item.setNumCaixa(c.getString(c.getColumnIndex(NUM_CAIXA)));
                item.setOperacaoMobile(c.getString(c.getColumnIndex(OPE_MOBILE)));
                item.setFoto(c.getString(c.getColumnIndex(FOTO)));
                item.setTipoFoto(c.getInt(c.getColumnIndex(TIPO_FOTO)));

                list.add(item);
            } while (c.moveToNext());
        }
        c.close();

        return list;
    }

    protected static ImgCompleta find(Context context, String where) {
        return find(context, where, null, null);
    }

    protected static ImgCompleta find(Context context, String where, String groupBy, String orderBy) {
        SQLiteDatabase db = getRead(context);

        // Returns the first row of the result or null; with no orderBy, SQLite decides which row
        // comes first.
        List<ImgCompleta> list = getValuesData(db.query(TABELA, COLS, where, null, groupBy, null, orderBy));
        db.close();
        return (list.size() > 0) ? list.get(0) : null;
    }

    protected static List<ImgCompleta> list(Context context, String where) {
        return list(context, where, null, null);
    }

    protected static List<ImgCompleta> list(Context context, String where, String groupBy, String orderBy) {
        SQLiteDatabase db = getRead(context);

        List<ImgCompleta> list = getValuesData(db.query(TABELA, COLS, where, null, groupBy, null, orderBy));
        db.close();
        return list;
    }

    public static String create() {
        // Column names here must match the constants above. A schema change also needs the
        // DataBase version raised, but onUpgrade does not run this statement, so existing installs
        // keep the old table layout.
        return "CREATE TABLE fotos_completas(_id integer PRIMARY KEY AUTOINCREMENT, idMov integer, idSol integer, idPonto integer, numObjeto text, numCaixa text, foto text, operacaoMobile text, tipoFoto integer);";
    }

    public static String drop() {
        // IF EXISTS lets this statement run even on a database where the table was never created.
        return "DROP TABLE IF EXISTS " + TABELA + ";";
    }
}
