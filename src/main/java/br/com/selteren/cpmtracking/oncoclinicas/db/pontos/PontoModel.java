/*
 * Stores and queries delivery points in the "pontos" table through static helpers inherited from
 * PontoSQLHelper. Every method builds a WHERE string with String.format and hands it to count,
 * find, list, insert, update or delete, so the filter columns and values appear directly in the
 * condition text. Points are grouped by idMov and usually located by _id or idSol. situacao and
 * sincronizar drive status and sync filters. Callers pass IGNORAR to drop an optional filter.
 */
package br.com.selteren.cpmtracking.oncoclinicas.db.pontos;

import android.content.ContentValues;
import android.content.Context;

import br.com.selteren.cpmtracking.oncoclinicas.assistant.global.Global;

import java.util.List;

/**
 * Adds no state of its own; all methods are static, take a Context, and call the inherited
 * helpers.
 */
public class PontoModel extends PontoSQLHelper {

    /**
     * Sentinel meaning "do not filter on this column". Because the check is an equality test, a
     * real value of -1 can never be used as a filter.
     */
    public static final int IGNORAR = -1;

    //  Últimas Ordens de Execução
    public static int ultimaOrdemExecucao(Context context, int idMov) {
        // Stays 0 when the movement has no points, so callers get 0 instead of null.
        int ordemExecucao = 0;

        String condicao = String.format("%s = %s", "idMov", idMov);
        // The descending order places the highest ordemExecucao first among the matching rows.
        String order = String.format("%s DESC", "ordemExecucao");

        Ponto ponto = find(context, condicao, null, order);
        if (ponto != null) ordemExecucao = ponto.getOrdemExecucao();

        return ordemExecucao;
    }

    //  Ponto com situação pendente
    public static int countPontoPendente(Context context, int idMov) {
        String condicao = String.format("%s = %s AND %s = %s", "idMov", idMov, "situacao", Global.ST_PONTO_SEM_ATENDIMENTO);
        return count(context, "pontos", "_id", condicao);
    }

    public static int countPontosBySituacaoSincronizar(Context context, int idMov, int situacao, int sincronizar) {
        String condicao = String.format("%s = %s AND %s = %s", "situacao", situacao, "sincronizar", sincronizar);
        // With idMov = IGNORAR, situacao 2 and sincronizar 1, the condition stays "situacao = 2
        // AND sincronizar = 1" and counts across every movement.
        if (idMov != IGNORAR) condicao = String.format("%s AND %s = %s", condicao, "idMov", idMov);
        return count(context, "pontos", "_id", condicao);
    }

    public static int countPontosBySituacao(Context context, int idMov, int situacao, boolean menorIgual) {
        // The menorIgual flag switches the comparison. For idMov 5, situacao 3 and true, it yields
        // "idMov = 5 AND situacao <= 3".
        String condicao = String.format("%s = %s AND %s %s %s", "idMov", idMov, "situacao", menorIgual ? "<=" : "=", situacao);
        return count(context, "pontos", "_id", condicao);
    }

    public static int countPontosBySituacaoAndSincronizar(Context context, int idMov, int sincronizar, int situacao, boolean menorIgual) {
        // Only rows with idRequisicao 0 are counted. The operator string carries its own trailing
        // space, so "<= " followed by the value still forms a valid comparison.
        String condicao = String.format(
                "%s = %s AND %s = %s AND %s = %s AND %s %s %s",
                "idMov", idMov,
                "sincronizar", sincronizar,
                "idRequisicao", 0,
                "situacao", menorIgual ? "<= " : "= ", situacao
        );
        return count(context, "pontos", "_id", condicao);
    }

    public static int countPontoNaoTransmitido(Context context) {
        String condicao = String.format("%s = %s", "sincronizar", Global.PERMITIR_SINCRONIA);
        return count(context, "pontos", "_id", condicao);
    }

    public static int countPontosAtendidos(Context context, int situacao, int estado) {
        // Here estado is an upper bound on sincronizar, not an equality test.
        String condicao = String.format("%s = %s AND %s <= %s", "situacao", situacao, "sincronizar", estado);
        return count(context, "pontos", "_id", condicao);
    }

    public static int countPontos(Context context, int idMov, int tipo) {
        String condicao = String.format("%s = %s", "idMov", idMov);

        // Codes 1–3 and 4–6 build identical conditions. Any other code, such as 0, leaves only the
        // idMov filter.
        switch (tipo) {
            case 1:
            case 2:
            case 3:
                // For tipo 2 and idMov 7, this produces "idMov = 7 AND tipoRequisicao = 0 AND
                // idOcorrencia > 0". Code 3 stops at the tipoRequisicao filter.
                condicao = String.format("%s AND %s = %s", condicao, "tipoRequisicao", 0);

                if (tipo == 1) {
                    condicao = String.format("%s AND %s = %s", condicao, "situacao", Global.ST_PONTO_FINALIZADO);

                } else if (tipo == 2)
                    condicao = String.format("%s AND %s > 0", condicao, "idOcorrencia");

                break;
            case 4:
            case 5:
            case 6:
                condicao = String.format("%s AND %s = %s", condicao, "tipoRequisicao", 0);

                if (tipo == 4) {
                    condicao = String.format("%s AND %s = %s", condicao, "situacao", Global.ST_PONTO_FINALIZADO);

                } else if (tipo == 5)
                    condicao = String.format("%s AND %s > 0", condicao, "idOcorrencia");

                break;
        }

        return count(context, "pontos", "_id", condicao);
    }

    public static int countPontoFinal(Context context, int idMov) {
        // Counts final points of the movement whose idRequisicao is 0 and whose situacao is the
        // literal 1.
        String condicao = String.format(
                "%s = %s AND %s = 1 AND %s = %s AND %s = %s",
                "idMov", idMov,
                "situacao",
                "tipoPonto", Global.TP_PONTO_FINAL,
                "idRequisicao", 0
        );
        return count(context, "pontos", "_id", condicao);
    }

    public static int countPontos(Context context, int idMov) {
        // Unlike the tipo overload, this one also requires a positive idRotaPonto.
        String condicao = String.format(
                "%s > 0 AND %s = %s AND %s = %s",
                "idRotaPonto",
                "idMov", idMov,
                "tipoRequisicao", 0
        );

        return count(context, "pontos", "_id", condicao);
    }

    public static int countPontosColetaMatBioByIdMov(Context context, int idMov) {
        String condicao = String.format("%s = %s", "idMov", idMov);

        return count(context, "pontos", "_id", condicao);
    }

    //  Inserir e Atualizar
    public static long inserir(Context context, Ponto ponto) {
        // Passes through whatever insert returns for the new row.
        return insert(context, "pontos", setValuesData(ponto));
    }

    public static long atualizar(Context context, Ponto ponto) {
        // Matches on _id, so the Ponto must already carry the row id that was assigned at
        // insertion.
        String condicao = String.format("%s = %s", "_id", ponto.get_id());
        return update(context, "pontos", setValuesData(ponto), condicao);
    }

    public static void iniciarAtendimento(Context context, Ponto ponto, int situacao, String inicio) {
        ContentValues valores = new ContentValues();
        valores.put("situacao", situacao);
        valores.put("horarioInicioAtendimento", inicio);

        // Filters by idSol, so every row sharing the solicitation gets the same situacao and start
        // time, not just this point.
        String condicao = String.format("%s = %s", "idSol", ponto.getIdSol());

        update(context, "pontos", valores, condicao);
    }

    public static void voltarSituacaoInicial(Context context, Ponto ponto) {
        ContentValues enCv = new ContentValues();
        // Arrival and start times are reset to empty strings, not null.
        enCv.put("horarioChegada", "");
        enCv.put("horarioInicioAtendimento", "");
        enCv.put("situacao", Global.ST_PONTO_SEM_ATENDIMENTO);
        // A request-only point is matched by movement, idPonto and idRotaPonto 0. Any other point
        // resets every row that shares its idSol.
        String condicao = ponto.apenasRequisicao() ?
                String.format(
                        "%s = %s AND %s = %s AND %s = %s", "idMov",
                        ponto.getIdMov(),
                        "idPonto",
                        ponto.getIdPonto(),
                        "idRotaPonto",
                        "0"
                ) :
                String.format("%s = %s", "idSol", ponto.getIdSol());

        update(context, "pontos", enCv, condicao);
    }

    public static void atualizarHorarioChegada(Context context, Ponto ponto) {
        ContentValues enCv = new ContentValues();
        enCv.put("horarioChegada", ponto.getHorarioChegada());

        // Uses the same row selection as voltarSituacaoInicial, so both methods touch the same set
        // of rows for a given point.
        String condicao = ponto.apenasRequisicao() ?
                String.format(
                        "%s = %s AND %s = %s AND %s = %s", "idMov",
                        ponto.getIdMov(),
                        "idPonto",
                        ponto.getIdPonto(),
                        "idRotaPonto",
                        "0"
                ) :
                String.format("%s = %s", "idSol", ponto.getIdSol());

        update(context, "pontos", enCv, condicao);
    }

    /**
     * Here the idPonto parameter is compared against _id, not the idPonto column.
     */
    public static void atualizarGpsInicio(Context context, int idPonto, String latitude, String longitude) {
        ContentValues valores = new ContentValues();
        valores.put("latitudeInicio", latitude);
        valores.put("longitudeInicio", longitude);

        String condicao = String.format("%s = %s", "_id", idPonto);

        update(context, "pontos", valores, condicao);
    }

    public static void atualizarPontoAndRequisicoes(Context context, ContentValues valores, Ponto ponto) {
        // The caller builds valores, and they are applied to every row in the movement that shares
        // this idSol.
        String condicao = String.format(
                "%s = %s AND %s = %s",
                "idMov", ponto.getIdMov(),
                "idSol", ponto.getIdSol()
        );

        update(context, "pontos", valores, condicao);
    }

    //  Obter um ponto
    public static Ponto getPontoById(Context context, int idPonto) {
        String condicao = String.format("%s = %s", "_id", idPonto);
        return find(context, condicao);
    }

    public static Ponto getPontoFinalizado(Context context, int situacao, int sincronizar) {
        String condicao = String.format("%s = %s AND %s = %s", "situacao", situacao, "sincronizar", sincronizar);
        // Ordering by movement, then point type, then window start decides which matching row
        // comes first.
        String ordem = String.format("%s, %s, %s", "idMov", "tipoPonto", "janelaInicio");
        return find(context, condicao, null, ordem);
    }

    public static Ponto getPontoBySituacaoAndIdMov(Context context, int situacao, int idMov) {
        String condicao = String.format("%s = %s AND %s = %s", "idMov", idMov, "situacao", situacao);
        return find(context, condicao);
    }

    public static Ponto getPontoByIdIdMovAndIdSol(Context context, int idMov, int idSol) {
        String condicao = String.format("%s = %s AND %s = %s", "idMov", idMov, "idSol", idSol);
        return find(context, condicao);
    }

    public static Ponto getPontoByIdSol(Context context, int idSol) {
        String condicao = String.format("%s = %s", "idSol", idSol);
        return find(context, condicao);
    }

    public static Ponto getPontoByIdPontoAndIdRequisicao(Context context, int idPonto, int idRequisicao) {
        String condicao = String.format("%s = %s AND %s = %s", "idPonto", idPonto, "idRequisicao", idRequisicao);
        return find(context, condicao);
    }

    //  Lista de Pontos
    public static List<Ponto> listaPontos(Context context) {
        // Because of the "_id > 0" condition, rows with non-positive ids are left out.
        String condicao = String.format("%s > 0", "_id");
        return list(context, condicao);
    }

    public static List<Ponto> listaPontosBySituacao(Context context, int situacao) {
        return listaPontosBySituacao(context, situacao, IGNORAR, IGNORAR);
    }

    public static List<Ponto> listaPontosBySituacao(Context context, int situacao, int sincronizar, int idMov) {
        // Each optional filter disappears when its argument is IGNORAR. For situacao 3,
        // sincronizar IGNORAR and idMov 5, the condition is "situacao = 3 AND idMov = 5".
        String condicao = String.format(
                "%s = %s%s%s",
                "situacao", situacao,
                sincronizar == IGNORAR ? "" : String.format(" AND %s = %s", "sincronizar", sincronizar),
                idMov == IGNORAR ? "" : String.format(" AND %s = %s", "idMov", idMov));
        String ordem = String.format("%s, %s", "tipoPonto", "janelaInicio");
        return list(context, condicao, null, ordem);
    }

    public static List<Ponto> listaPontosBySituacaoIdMov(Context context, int idMov) {
        // The range is half-open, from ST_PONTO_SEM_ATENDIMENTO up to but not including
        // ST_PONTO_EM_ATENDIMENTO, so rows already at the in-service value are excluded.
        String condicao = String.format(
                "%s = %s AND %s >= %s AND %s < %s",
                "idMov", idMov,
                "situacao", Global.ST_PONTO_SEM_ATENDIMENTO,
                "situacao", Global.ST_PONTO_EM_ATENDIMENTO
        );

        String ordem = String.format("%s, %s", "tipoPonto", "janelaInicio");
        return list(context, condicao, null, ordem);
    }

    public static List<Ponto> listaPontosFinalizados(Context context) {
        String condicao = String.format("%s = %s AND %s <= %s", "situacao", Global.ST_PONTO_FINALIZADO, "sincronizar", Global.PERMITIR_SINCRONIA);
        // Within each movement, rows with higher idRequisicao come first, and tipoPonto breaks
        // ties.
        String ordem = String.format("%s, %s DESC, %s", "idMov", "idRequisicao", "tipoPonto");
        return list(context, condicao, null, ordem);
    }

    public static void deletarBySituacao(Context context, int situacao) {
        String condicao = String.format("%s = %s", "situacao", situacao);
        delete(context, "pontos", condicao);
    }

    public static void deletarTodosByIdMov(Context context, int idMov) {
        String condicao = String.format("%s = %s", "idMov", idMov);
        delete(context, "pontos", condicao);
    }

    public static void deletarRequisicoesByIdMovAndRotaPonto(Context context, int idMov, int idRotaPonto) {
        // Rows with tipoRequisicao 0 survive. Only the request rows attached to that movement and
        // route point are removed.
        String condicao = String.format(
                "%s = %s AND %s = %s AND %s != %s",
                "idMov", idMov,
                "idRotaPonto", idRotaPonto,
                "tipoRequisicao", 0
        );

        delete(context, "pontos", condicao);
    }

    public static void deletarPontosFinaisDuplicados(Context context, int idMov) {
        long idPontoFinal = getPontoFinalByMinId(context, idMov);
        // Nothing is deleted unless the returned id is positive.
        if (idPontoFinal > 0) {
            // Keeps the row whose _id was returned. It deletes the movement's other final points
            // that have idRequisicao 0 and situacao 1.
            String condicao = String.format(
                    "%s = %s AND %s = %s AND %s = %s AND %s != %s AND %s = 1",
                    "idMov", idMov,
                    "tipoPonto", Global.TP_PONTO_FINAL,
                    "idRequisicao", 0,
                    "_id", idPontoFinal,
                    "situacao"
            );
            delete(context, "pontos", condicao);
        }
    }
}
