/*
 * Static queries over the table "avulsas_requisicoes", built by writing each filter value straight
 * into a SQL selection string with String.format and then passing it to a helper inherited from
 * AvulsoRequisicaoSQLHelper (count, insert, update, find, list, concat, delete). A row counts as
 * pending when situacao is below Global.ST_REQ_FINALIZADO, and as ready to sync when it is
 * finished and sincronizar equals Global.PERMITIR_SINCRONIA. getAllIdsRequisicaoFinalizadas
 * produces a comma-separated idSol list in the form deleteInIdsSol expects for its IN clause.
 */
package br.com.selteren.cpmtracking.oncoclinicas.db.avulsos_requisicoes;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import br.com.selteren.cpmtracking.oncoclinicas.assistant.global.Global;

import java.util.List;

public class AvulsoRequisicaoModel extends AvulsoRequisicaoSQLHelper {
    /**
     * Variáveis de classe
     */
    private static final String TAG = "_MPS_DB";

    /**
     * Métodos de classe
     */
    public static int confere(Context ctx, int idSol) {
        final String campos = "idSol";
        // With idSol 42 the selection is "idSol = 42"; a result above 0 means that requisition is
        // already stored.
        final String selection = String.format("%s = %s", "idSol", idSol);

        return count(ctx, "avulsas_requisicoes", campos, selection);
    }

    public static int countPendentes(Context ctx) {
        final String campos = "idPonto";
        // Relies on finished being the highest status of interest, so every lower status counts as
        // pending.
        final String selection = String.format("%s < %s", "situacao", Global.ST_REQ_FINALIZADO);

        return count(ctx, "avulsas_requisicoes", campos, selection);
    }

    public static int countPendentesSincronizacao(Context ctx) {
        final String campos = "idPonto";
        // Both conditions must hold: the row is finished and is also flagged as allowed to sync.
        final String selection = String.format(
                "%s = %s AND %s = %s",
                "situacao",
                Global.ST_REQ_FINALIZADO,
                "sincronizar",
                Global.PERMITIR_SINCRONIA);

        return count(ctx, "avulsas_requisicoes", campos, selection);
    }

    public static int countTotalByIdPonto(Context ctx, int idPonto) {
        final String campos = "idPonto";
        // Counts only the point's unfinished rows; countTotalByIdPontoAndSituacao below matches
        // one exact status instead.
        final String selection = String.format("%s = %s AND %s < %s", "idPonto", idPonto, "situacao", Global.ST_REQ_FINALIZADO);

        return count(ctx, "avulsas_requisicoes", campos, selection);
    }

    public static int countTotalByIdPontoAndSituacao(Context ctx, int idPonto, int situacao) {
        final String campos = "idPonto";
        final String selection = String.format("%s = %s AND %s = %s", "idPonto", idPonto, "situacao", situacao);

        return count(ctx, "avulsas_requisicoes", campos, selection);
    }

    public static int countBySituacaoAndSincronizar(Context ctx, int situacao, int sincronizar) {
        // Counts on _id, so the caller can choose any pair of status and sync values.
        final String campos = "_id";
        final String selection = String.format("%s = %s AND %s = %s", "situacao", situacao, "sincronizar", sincronizar);

        return count(ctx, "avulsas_requisicoes", campos, selection);
    }

    public static long inserir(Context ctx, AvulsoRequisicao requisicao) {
        // The row values come from setValuesData applied to the record.
        return insert(ctx, "avulsas_requisicoes", setValuesData(requisicao));
    }

    public static long atualizar(Context ctx, AvulsoRequisicao requisicao) {
        // Targets one row by its row id, so the record must have been read from the table or given
        // its id after insert.
        final String selection = String.format("%s = %s", "_id", requisicao.get_id());

        return update(ctx, "avulsas_requisicoes", setValuesData(requisicao), selection);
    }

    public static void atualizarByIdPontoAndSituacao(Context ctx, int idPonto, int situacao, ContentValues values) {
        // Every row of the point with that status receives the caller's values, not just one row.
        final String selection = String.format("%s = %s AND %s = %s", "idPonto", idPonto, "situacao", situacao);

        update(ctx, "avulsas_requisicoes", values, selection);
    }

    public static List<AvulsoRequisicao> listTodasNaoFinalizada(Context ctx) {
        final String selection = String.format("%s < %s", "situacao", Global.ST_REQ_FINALIZADO);
        final String groupBy = "idPonto";
        // Rows are grouped per point and the newest _id comes first; the group's codRequisicao
        // values are merged by the helper the call passes to.
        final String orderBy = String.format("%s DESC", "_id");

        return listConcatCodRequisicaoByIdPonto(ctx, selection, groupBy, orderBy);
    }

    public static List<AvulsoRequisicao> listRequisicoesAtendidasByIdPontoAndSituacao(Context ctx, int idPonto, int situacao) {
        final String selection = String.format("%s = %s AND %s = %s", "idPonto", idPonto, "situacao", situacao);

        return list(ctx, selection);
    }

    public static AvulsoRequisicao getByCodRequisicao(Context ctx, String codRequisicao) {
        // Aspas simples duplicadas para o valor não sair do literal SQL
        final String codEscapado = codRequisicao == null ? null : codRequisicao.replace("'", "''");
        // String.format writes a null code as the text null, so a null argument searches for the
        // literal value 'null'.
        final String selection = String.format("%s = '%s'", "codRequisicao", codEscapado);

        return find(ctx, selection);
    }

    public static AvulsoRequisicao getByIdPontoAndSituacaoAndOpeMobileNotNull(Context ctx, int idPonto, int situacao) {
        // Because the record's setters store "" instead of null, non-empty text here means a
        // mobile operation was recorded.
        final String selection = String.format(
                "%s = %s AND %s = %s AND %s <> ''",
                "idPonto",
                idPonto,
                "situacao",
                situacao,
                "operacaoMobile");

        return find(ctx, selection);
    }

    public static AvulsoRequisicao getByIdPontoAndSituacaoAndOcorrenciaNotNull(Context ctx, int idPonto, int situacao) {
        // An idOcorrencia above 0 marks a row that has an occurrence.
        final String selection = String.format(
                "%s = %s AND %s = %s AND %s > 0",
                "idPonto",
                idPonto,
                "situacao",
                situacao,
                "idOcorrencia");

        return find(ctx, selection);
    }

    public static AvulsoRequisicao getBySincronizar(Context ctx) {
        // The flag is quoted here but unquoted in countPendentesSincronizacao, although it is the
        // same column.
        final String selection = String.format("%s = '%s'", "sincronizar", Global.PERMITIR_SINCRONIA);

        return find(ctx, selection);
    }

    public static String getAllIdsRequisicaoFinalizadas(Context ctx) {
        final String campo = "idSol";
        final String apelido = "ids";
        // GROUP_CONCAT joins the matching idSol values with commas into the column ids, for
        // example "3,7,9", which concat reads by that alias.
        final String query = String.format(
                "SELECT GROUP_CONCAT(%s) AS %s FROM %s WHERE %s = %s AND %s = %s",
                campo,
                apelido,
                "avulsas_requisicoes",
                "situacao",
                Global.ST_REQ_FINALIZADO,
                "sincronizar",
                Global.SINCRONIA_FINALIZADA);

        return concat(ctx, query, apelido);
    }

    public static String getStrOperacaoMobileEntregaByIdPonto(Context ctx, int idPonto) {
        final String campo = "operacaoMobileEntrega";
        final String apelido = "operacaoMobileEntrega";
        // DISTINCT drops repeats, and the != '' test skips rows with no delivery code.
        final String query = String.format(
                "SELECT GROUP_CONCAT(DISTINCT %s) AS %s FROM %s WHERE %s = %s AND %s != ''",
                campo,
                apelido,
                "avulsas_requisicoes",
                "idPonto",
                idPonto,
                "operacaoMobileEntrega"
        );

        String retorno = concat(ctx, query, apelido);
        // With no matching rows, "" is returned unchanged and no quotes are added.
        if (!retorno.equals("")) {
            // Wraps each value in single quotes for use in an IN list, so "a,b" becomes "'a','b'".
            retorno = retorno.replaceAll(",", "','");
            retorno = String.format("'%s'", retorno);
        }

        return retorno;
    }

    public static void deleteInIdsSol(Context ctx, String idsSol) {
        try {
            // idsSol is inserted unquoted, so it must already be a comma-separated list such as
            // "3,7"; an empty string yields "IN ()".
            delete(ctx, "avulsas_requisicoes", String.format("%s IN (%s)", "idSol", idsSol));
        } catch (Exception e) {
            // Any failure is only logged under TAG, and the caller gets no signal that nothing was
            // deleted.
            Log.e(TAG, "deleteInIdsSol: Erro", e);
        }
    }
}
