/*
 * Static query layer for the supplies table, built on the helper's list and find and on
 * DataBaseUtils' count, insert, update and delete. Each method formats a where clause with
 * String.format and passes it on. Integer arguments go into the clause as plain numbers, while the
 * object code string is quoted with DatabaseUtils.sqlEscapeString. Lists come back as new
 * ObjetoInsumo objects mapped by getValuesData. find returns null when nothing matches.
 */
package br.com.selteren.cpmtracking.oncoclinicas.db.insumos;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;

import java.util.List;
import java.util.Locale;

public class ObjetoInsumoModel extends ObjetoInsumoSQLHelper {

    // checar se ainda tem objetos não entregue pela movimentacao
    public static int countInsumosBySituacao(Context context, int idMov, int situacao) {
        // Example: idMov 7, situacao 2 gives "idMov = 7 AND situacao = 2"; situacao is stored as
        // text, but SQLite applies the column's text affinity to the number, so the comparison
        // still matches.
        return count(context, TABELA, ID, String.format(Locale.getDefault(), "%s = %s AND %s = %s", ID_MOV, idMov, SITUACAO, situacao));
    }

    // contar insumos da movimentacao sem solicitacao ou da solicitacao informada
    public static int conferirInsumos(Context context, int idMov, int idSol) {
        // Example: idMov 7, idSol 3 gives "idMov = 7 AND (idSol = 0 OR idSol = 3)", which counts
        // the movement's rows with no request plus those of request 3.
        return count(context, TABELA, ID, String.format(Locale.getDefault(), "%s = %s AND (%s = 0 OR %s = %s)", ID_MOV, idMov, ID_SOL, ID_SOL, idSol));
    }

    public static int countInsumosBySituacaoAndIdSolAndIdMov(Context context, int situacao, int idSol, int idMov) {
        return count(context, TABELA, ID, String.format(Locale.getDefault(), "%s = %s AND %s = %s AND %s = %s", SITUACAO, situacao, ID_SOL, idSol, ID_MOV, idMov));
    }

    public static long inserir(Context context, ObjetoInsumo params) {
        return insert(context, TABELA, setValuesData(params));
    }

    public static long atualizar(Context context, ObjetoInsumo params) {
        // Rewrites every mapped column from params on the row whose _id matches; the _id itself is
        // not part of the values.
        return update(context, TABELA, setValuesData(params), String.format(Locale.getDefault(), "%s = %s", ID, params.get_id()));
    }

    public static long atualizarByIdMov(Context context, int idMov, int situacao, String processo) {
        ContentValues values = new ContentValues();
        values.put(SITUACAO, situacao);
        values.put(PROCESSO, processo);

        // Changes only situacao and processo, on every row of the movement.
        return update(context, TABELA, values, String.format(Locale.getDefault(), "%s = %s", ID_MOV, idMov));
    }

    // list all records
    public static List<ObjetoInsumo> listaObjetos(Context context) {
        // The autoincrement key starts at 1, so "_id > 0" matches every row.
        return list(context, String.format(Locale.getDefault(), "%s > 0", ID));
    }

    // buscar dados de um objeto pelo numero do objeto
    public static ObjetoInsumo getObjetoByNumObjeto(Context context, String codigoObjeto) {
        // sqlEscapeString wraps the code in single quotes and doubles any quote inside it;
        // String.valueOf turns a null code into the text "null".
        return find(context, String.format(Locale.getDefault(), "%s = %s", CODIGO, DatabaseUtils.sqlEscapeString(String.valueOf(codigoObjeto))));
    }

    // list all records where id mov
    public static List<ObjetoInsumo> listaObjetosInsumoByIdMov(Context context, int idMov) {
        // Ordering by _id DESC puts the most recently inserted rows first.
        return list(context, String.format(Locale.getDefault(), "%s = %s", ID_MOV, idMov), null, String.format("%s DESC", ID));
    }

    // listar nao entregue by id sol
    public static List<ObjetoInsumo> listaObjetosInsumoNaoEntregueByIdSol(Context context, int situacao, int idSol) {
        return list(context, String.format(Locale.getDefault(), "%s = %s AND %s = %s", SITUACAO, situacao, ID_SOL, idSol));
    }

    // listar nao entregue by id mov
    public static List<ObjetoInsumo> listaObjetosInsumoNaoEntregue(Context context, int situacao, int idMov) {
        return list(context, String.format(Locale.getDefault(), "%s = %s AND %s = %s", SITUACAO, situacao, ID_MOV, idMov));
    }

    public static long deletarObjeto(Context context, ObjetoInsumo insumo) {
        return delete(context, TABELA, String.format(Locale.getDefault(), "%s = %s", ID, insumo.get_id()));
    }

    public static void deletarTodosByIdMov(Context context, int idMov) {
        // Removes every row of the movement; the deleted count is discarded.
        delete(context, TABELA, String.format(Locale.getDefault(), "%s = %s", ID_MOV, idMov));
    }
}
