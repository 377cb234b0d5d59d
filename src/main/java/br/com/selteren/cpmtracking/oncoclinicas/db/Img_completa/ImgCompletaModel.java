/*
 * Public entry points for the fotos_completas table. Each method builds a WHERE clause from the
 * inherited column constants and delegates either to the inherited insert, update, delete and find
 * helpers or to the two private methods here that bind string values as query arguments. Lookups
 * return the first matching row or null, and the public delete and update methods discard the
 * affected-row count.
 */
package br.com.selteren.cpmtracking.oncoclinicas.db.Img_completa;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public class ImgCompletaModel extends ImgCompletaSQLHelper {

    public static long insere(Context context, ImgCompleta item) {
        // Returns the new row id from insert; numCaixa is stored exactly as the item carries it.
        return insert(context, TABELA, setValuesData(item));
    }

    public static void atualizarOdometro(Context context, ContentValues cv, int tipoFoto) {
        // Only rows whose idMov is 0 and that have the given tipoFoto are changed; for example,
        // tipoFoto 3 yields "idMov = 0 AND tipoFoto = 3".
        String where = String.format("%s = 0 AND %s = %s", ID_MOV, TIPO_FOTO, tipoFoto);
        update(context, TABELA, cv, where);
    }

    public static ImgCompleta getImagemByTipoFoto(Context context, int tipoFoto) {
        // Several rows may share a tipoFoto, and find returns whichever one comes first from the
        // cursor, since no ordering is applied.
        String where = String.format("%s = %s", TIPO_FOTO, tipoFoto);
        return find(context, where);
    }

    public static ImgCompleta getImagemByIdSolAndTipoFoto(Context context, int idSol, int tipoFoto) {
        String where = String.format("%s = %s AND %s = %s", ID_SOL, idSol, TIPO_FOTO, tipoFoto);
        return find(context, where);
    }

    public static ImgCompleta getImagemByOperacaoMobile(Context context, String operacaoMobile) {
        // The value is bound through ?, so quotes in it need no escaping; String.valueOf turns a
        // null argument into the text "null".
        String where = String.format("%s = ?", OPE_MOBILE);
        return findWithArgs(context, where, new String[]{String.valueOf(operacaoMobile)});
    }

    public static void deletarFotoByOperacaoMobile(Context context, String operacaoMobile) {
        String where = String.format("%s = ?", OPE_MOBILE);
        deleteWithArgs(context, where, new String[]{String.valueOf(operacaoMobile)});
    }

    public static void deletarFotoInOperacaoMobile(Context context, String operacaoMobile) {
        // The value is placed inside IN (...) unchanged, so it must already be a comma-separated
        // list of SQL literals such as 'a','b'. An empty string skips the delete, and a null
        // argument throws on equals.
        if (!operacaoMobile.equals("")) {
            String where = String.format("%s IN (%s)", OPE_MOBILE, operacaoMobile);
            delete(context, TABELA, where);
        }
    }

    public static void deletarFotoByCaixaAndIdSol(Context context, String numCaixa, int idSol) {
        // numCaixa is bound as an argument, while idSol, being an int, is formatted directly into
        // the text.
        String where = String.format("%s = ? AND %s = %s", NUM_CAIXA, ID_SOL, idSol);
        deleteWithArgs(context, where, new String[]{String.valueOf(numCaixa)});
    }

    private static ImgCompleta findWithArgs(Context context, String where, String[] args) {
        SQLiteDatabase db = getRead(context);
        List<ImgCompleta> list = getValuesData(db.query(TABELA, COLS, where, args, null, null, null));
        db.close();
        return (list.size() > 0) ? list.get(0) : null;
    }

    private static long deleteWithArgs(Context context, String where, String[] args) {
        // Uses a writable connection and returns the number of rows removed, which the public
        // callers ignore.
        SQLiteDatabase db = getWrite(context);
        long result = db.delete(TABELA, where, args);
        db.close();
        return result;
    }

    public static void deletarFotoByIdMov(Context context, int idMov) {
        // Removes every photo row carrying this idMov, whatever its tipoFoto.
        String where = String.format("%s = %s", ID_MOV, idMov);
        delete(context, TABELA, where);
    }

    public static void deletarFotoByIdSolAndTipoFoto(Context context, int idSol, int tipoFoto) {
        String where = String.format("%s = %s AND %s = %s", ID_SOL, idSol, TIPO_FOTO, tipoFoto);
        delete(context, TABELA, where);
    }

    public static void deletarFotoByIdTipoFoto(Context context, int tipoFoto) {
        String where = String.format("%s = %s", TIPO_FOTO, tipoFoto);
        delete(context, TABELA, where);
    }
}
