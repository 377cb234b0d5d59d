/*
 * Builds SQL WHERE clauses with String.format and hands them to the count, list, find, insert,
 * update and delete helpers inherited from ObjetoSQLHelper. Every operation works on the objetos
 * table. Integer values go into the clause unquoted. String values are wrapped in single quotes
 * after escaparAspas doubles any quote inside them. Ponto objects supply idMov, idPonto,
 * idRotaPonto and idSol, and their isRequisicao, isColeta and getColeta flags choose which point
 * column a filter uses. All methods are static and keep no state between calls; most of them scope
 * their clause to one idMov.
 */
package br.com.selteren.cpmtracking.oncoclinicas.db.objetos;

import android.content.ContentValues;
import android.content.Context;

import br.com.selteren.cpmtracking.oncoclinicas.db.pontos.Ponto;

import java.util.List;

/**
 * Has only static methods, so callers use it through the class name. count, insert, update and
 * delete receive the table name explicitly, while list and find receive only the clause.
 */
public class ObjetoModel extends ObjetoSQLHelper {

    // Doubles single quotes so the value can be embedded in a quoted SQL literal
    private static String escaparAspas(String valor) {
        // For example O'BR becomes O''BR, and '%s' then wraps it as 'O''BR', which SQL reads back
        // as O'BR. A null argument stays null, and String.format writes the four letters null into
        // the clause, so the filter compares against the text 'null'.
        return valor == null ? null : valor.replace("'", "''");
    }

    /**
     * Counts _id over the rows of one idMov with situacao 0, whatever their point. With idMov 7
     * the clause reads idMov = 7 AND situacao = 0.
     */
    public static int countRequisicoesPendente(Context context, int idMov) {
        return count(context, "objetos", "_id", String.format("%s = %s AND %s = %s", "idMov", idMov, "situacao", 0));
    }

    /**
     * Narrows the same situacao 0 count to one point. The point's isRequisicao flag decides
     * whether the match is on idPonto or on idRotaPonto, so the same Ponto can match different
     * rows depending on that flag.
     */
    public static int countRequisicoesPendenteByPonto(Context context, Ponto ponto) {
        String sql = String.format("%s = %s AND %s = %s",
                "idMov", ponto.getIdMov(),
                "situacao", 0);

        if (ponto.isRequisicao()) {
            sql = String.format("%s AND %s = %s", sql,
                    "idPonto", ponto.getIdPonto());
        } else {
            sql = String.format("%s AND %s = %s", sql,
                    "idRotaPonto", ponto.getIdRotaPonto());
        }

        return count(context, "objetos", "_id", sql);
    }

    /**
     * Uses the same four equality tests as countRequisicoesAndSituacao, except that the point is
     * matched by idPonto instead of idRotaPonto. The parameter list takes tipoRequisicao before
     * situacao, while the clause lists situacao first; since every term is ANDed, the order inside
     * the clause does not change the result.
     */
    public static int countRequisicoesAndSituacaoAndIdPonto(Context context, int idMov,
                                                     int idPonto, int tipoRequisicao, int situacao) {
        return count(context, "objetos", "_id",
                String.format("%s = %s AND %s = %s AND %s = %s AND %s = %s",
                        "idMov", idMov,
                        "idPonto", idPonto,
                        "situacao", situacao,
                        "tipoRequisicao", tipoRequisicao));
    }

    public static int countRequisicoesAndSituacao(Context context, int idMov, int idRotaPonto, int tipoRequisicao, int situacao) {
        return count(context, "objetos", "_id",
                String.format("%s = %s AND %s = %s AND %s = %s AND %s = %s",
                        "idMov", idMov,
                        "idRotaPonto", idRotaPonto,
                        "situacao", situacao,
                        "tipoRequisicao", tipoRequisicao));
    }

    /**
     * Drops the point filter, so the count covers the whole idMov for one tipoRequisicao and
     * situacao.
     */
    public static int countTodasRequisicoesAndSituacao(Context context, int idMov, int tipoRequisicao, int situacao) {
        return count(context, "objetos", "_id",
                String.format("%s = %s AND %s = %s AND %s = %s",
                        "idMov", idMov,
                        "situacao", situacao,
                        "tipoRequisicao", tipoRequisicao));
    }

    /**
     * Fixes the tipoRequisicao filter at 0 and semEtiqueta at 0. When isRequisicao is true, an
     * extra numCaixa = '' term keeps only rows with an empty box number, so for the same inputs
     * the true result is never larger than the false one.
     */
    public static int countObjetoBySituacao(Context context, int idMov, int situacao, boolean isRequisicao) {
        int tipoRequisicao = 0;

        String sql = String.format("%s = %s AND %s = %s AND %s = %s AND %s = 0",
                "idMov", idMov,
                "tipoRequisicao", tipoRequisicao,
                "situacao", situacao,
                "semEtiqueta");

        if (isRequisicao) {
            sql = String.format("%s AND %s = ''", sql, "numCaixa");
        }

        return count(context, "objetos", "_id", sql);
    }

    /**
     * Builds the same clause as countObjetoBySituacao with isRequisicao false, but takes situacao
     * before idMov, so callers must mind the parameter order.
     */
    public static int countObjetoComEtiquetaBySituacao(Context context, int situacao, int idMov) {
        int tipoRequisicao = 0;
        return count(context, "objetos", "_id",
                String.format("%s = %s AND %s = %s AND %s = %s AND %s = 0",
                        "idMov", idMov,
                        "tipoRequisicao", tipoRequisicao,
                        "situacao", situacao,
                        "semEtiqueta"));
    }

    /**
     * Unlike the neighbouring per-situacao counts, this one has no tipoRequisicao term. numCaixa
     * is quoted and escaped, so the value CX1 yields numCaixa = 'CX1'.
     */
    public static int countObjetoComEtiquetaBySituacaoAndNumCaixa(Context context, int situacao, int idMov, int idPonto, String numCaixa) {
        return count(context, "objetos", "_id",
                String.format("%s = %s AND %s = %s AND %s = %s AND %s = 0 AND %s = '%s'",
                        "idMov", idMov,
                        "idPonto", idPonto,
                        "situacao", situacao,
                        "semEtiqueta",
                        "numCaixa", escaparAspas(numCaixa)));
    }

    /**
     * Counts every row of the idMov with semEtiqueta 1, whatever its situacao or tipoRequisicao.
     */
    public static int countObjetoSemEtiquetaByIdMov(Context context, int idMov) {
        return count(context, "objetos", "_id",
                String.format("%s = %s AND %s = 1",
                        "idMov", idMov,
                        "semEtiqueta"));
    }

    /**
     * The paired situacao <= 100 and situacao > 0 terms bound situacao to 1 through 100. The last
     * column depends on ponto.getColeta(): the value 1 matches idSol and any other value matches
     * idSolEntrega, both compared with getIdSol(). With coleta 1 and idSol 42 the clause ends
     * idSol = 42.
     */
    public static int countObjetoDoPonto(Context context, Ponto ponto) {
        return count(context, "objetos", "_id",
                String.format("%s = %s AND %s = %s AND %s <= %s AND %s > %s AND %s = %s",
                        "idMov", ponto.getIdMov(),
                        "tipoRequisicao", 0,
                        "situacao", 100,
                        "situacao", 0,
                        ponto.getColeta() == 1 ? "idSol" : "idSolEntrega", ponto.getIdSol()));
    }

    /**
     * Mirrors countObjetoDoPonto for rows whose tipoRequisicao is not 0 (<> is SQL not-equal), and
     * matches the point by idPonto instead of a sol column.
     */
    public static int countRequisicoesDoPonto(Context context, Ponto ponto) {
        return count(context, "objetos", "_id",
                String.format("%s = %s AND %s <> %s AND %s <= %s AND %s > %s AND %s = %s",
                        "idMov", ponto.getIdMov(),
                        "tipoRequisicao", 0,
                        "situacao", 100,
                        "situacao", 0,
                        "idPonto", ponto.getIdPonto()));
    }

    /**
     * This is the only count that passes a fifth argument, the column name numCaixa, to the
     * helper. listaCaixasComEtiqueta and listaCaixasByPontoTipoSituacaoSemEtiqueta pass the same
     * name to list. Rows with an empty numCaixa are excluded.
     */
    public static int countCaixasComEtiquetaBySituacao(Context context, int idMov, int situacao, int semEtiqueta) {
        return count(context, "objetos", "_id",
                String.format("%s = %s AND %s = %s AND %s = %s AND %s = %s AND %s != ''",
                        "idMov", idMov,
                        "tipoRequisicao", 0,
                        "situacao", situacao,
                        "semEtiqueta", semEtiqueta,
                        "numCaixa"), "numCaixa");
    }

    /**
     * From ponto, only getIdMov enters the clause, and situacao is an upper bound (<=) rather than
     * an equality. The last two format arguments both supply the column name numObjeto, which
     * gives numObjeto != '-1' AND numObjeto != ''.
     */
    public static int countObjetoByPontoTipoSituacaoNumCaixaNaoVazio(Context context, Ponto ponto,
                                                                     int tipo, int situacao, String numCaixa) {
        return count(context, "objetos", "_id",
                String.format("%s = %s AND %s <= %s AND %s = %s AND %s = '%s' AND %s != '-1' AND %s != ''",
                        "idMov", ponto.getIdMov(),
                        "situacao", situacao,
                        "tipo", tipo,
                        "numCaixa", escaparAspas(numCaixa),
                        "numObjeto", "numObjeto"));
    }

    /**
     * From ponto only idMov is used, so the count covers every row of that idMov with the given
     * situacao and tipoRequisicao 0.
     */
    public static int countByPontoAndSituacao(Context context, Ponto ponto, int situacao) {
        return count(context,
                "objetos",
                "_id",
                String.format("%s = %s AND %s = %s AND %s = %s",
                        "idMov", ponto.getIdMov(),
                        "situacao", situacao,
                        "tipoRequisicao", 0));
    }

    /**
     * Converts the Objeto to column values through setValuesData and returns the long that insert
     * yields.
     */
    public static long inserir(Context context, Objeto objeto) {
        return insert(context, "objetos", setValuesData(objeto));
    }

    /**
     * Writes every column that setValuesData produces into the row whose _id equals
     * objeto.get_id(). The Objeto must therefore carry the _id of a stored row for the WHERE
     * clause to match anything.
     */
    public static long atualizar(Context context, Objeto objeto) {
        return update(context, "objetos",
                setValuesData(objeto),
                String.format("%s = %s", "_id", objeto.get_id()));
    }

    /**
     * Sets both sincronizarColeta and sincronizarEntrega to 100 on every row with the given
     * idSolEntrega. No idMov term is added, so rows of every idMov are affected.
     */
    public static void atualizarRequisicoesEntregue(Context context, int idSolEntrega) {
        ContentValues values = new ContentValues();

        values.put("sincronizarColeta", 100);
        values.put("sincronizarEntrega", 100);

        update(context, "objetos",
                values,
                String.format("%s = %s",
                        "idSolEntrega", idSolEntrega));
    }

    /**
     * Moves the point's rows from situacao to novaSituacao, but only rows whose tipoRequisicao is
     * above 0. A point with isRequisicao true is matched on idPonto; any other point has
     * idRotaPontoEntrega compared with its idRotaPonto.
     */
    public static void atualizarObjetoRequisicaoByPonto(Context context, Ponto ponto, int situacao, int novaSituacao) {
        ContentValues values = new ContentValues();

        values.put("situacao", novaSituacao);

        String sql = String.format("%s = %s AND %s = %s AND %s > %s",
                "idMov", ponto.getIdMov(),
                "situacao", situacao,
                "tipoRequisicao", 0);

        if (ponto.isRequisicao()) {
            sql = String.format("%s AND %s = %s", sql, "idPonto", ponto.getIdPonto());
        } else {
            sql = String.format("%s AND %s = %s", sql, "idRotaPontoEntrega", ponto.getIdRotaPonto());
        }

        update(context, "objetos", values, sql);
    }

    /**
     * Makes the same situacao change for one exact tipoRequisicao. Here the branch follows
     * isColeta: when it is true, idRotaPonto is matched, and otherwise idRotaPontoEntrega is; both
     * are compared with getIdRotaPonto().
     */
    public static void atualizarObjetoByPonto(Context context, Ponto ponto, int tipoRequisicao, int situacao, int novaSituacao) {
        ContentValues values = new ContentValues();

        values.put("situacao", novaSituacao);

        String sql = String.format("%s = %s AND %s = %s AND %s = %s",
                "idMov", ponto.getIdMov(),
                "situacao", situacao,
                "tipoRequisicao", tipoRequisicao);

        if (ponto.isColeta()) {
            sql = String.format("%s AND %s = %s", sql, "idRotaPonto", ponto.getIdRotaPonto());
        } else {
            sql = String.format("%s AND %s = %s", sql, "idRotaPontoEntrega", ponto.getIdRotaPonto());
        }

        update (context, "objetos", values, sql);
    }

    /**
     * Besides the new situacao, fills the delivery columns from the point. longDescricao goes into
     * dtLeituraEntrega; the point's idPonto, idRotaPonto and idSol go into idPontoEntrega,
     * idRotaPontoEntrega and idSolEntrega; and tipo becomes Objeto.TIPO_ENTREGA.
     */
    public static void atualizarObjetoSemEtiquetaByPonto(Context context, Ponto ponto, int situacao, int novaSituacao, String longDescricao) {
        ContentValues values = new ContentValues();

        values.put("situacao", novaSituacao);
        values.put("dtLeituraEntrega", longDescricao);
        values.put("idPontoEntrega", ponto.getIdPonto());
        values.put("idRotaPontoEntrega", ponto.getIdRotaPonto());
        values.put("idSolEntrega", ponto.getIdSol());
        values.put("tipo", Objeto.TIPO_ENTREGA);

        // The filter has no point column, so every semEtiqueta 1 row of the idMov in that situacao
        // receives this point's delivery values in one update.
        String sql = String.format("%s = %s AND %s = %s AND %s = 1",
                "idMov", ponto.getIdMov(),
                "situacao", situacao,
                "semEtiqueta");

        update(context, "objetos", values, sql);
    }

    /**
     * Defaults the status list to the text 0, 11, which the four-argument overload splices in as
     * situacao IN (0, 11).
     */
    public static List<Objeto> getObjRequisicao(Context context, int idMov, int idPonto, int idRotaPonto) {
        return getObjRequisicao(context, idMov, idPonto, idRotaPonto, String.format("%s, %s", 0, 11));
    }

    /**
     * status is placed inside the IN parentheses without escaping, so it must already be a
     * comma-separated list of SQL literals such as 0, 11.
     */
    public static List<Objeto> getObjRequisicao(Context context, int idMov, int idPonto, int idRotaPonto, String status) {

        int tipoRequisicao = 0;

        String sql = String.format("%s = %s AND %s > %s AND %s IN (%s)",
                "idMov", idMov,
                "tipoRequisicao", tipoRequisicao,
                "situacao", status);

        // An idRotaPonto of 0 selects by idPonto and also requires idRotaPonto = 0. Any other
        // value selects by idRotaPonto alone and ignores idPonto. For idPonto 8 and idRotaPonto 0,
        // the clause ends idPonto = 8 AND idRotaPonto = 0.
        if (idRotaPonto == 0) {
            sql = String.format("%s AND %s = %s AND %s = 0", sql,
                    "idPonto", idPonto,
                    "idRotaPonto");
        } else {
            sql = String.format("%s AND %s = %s", sql,
                    "idRotaPonto", idRotaPonto);
        }

        return list(context, sql);
    }

    /**
     * Uses the same default status list as getObjRequisicao, but adds no point filter.
     */
    public static List<Objeto> getTodosObjRequisicao(Context context, int idMov) {
        return getTodosObjRequisicao(context, idMov, String.format("%s, %s", 0, 11));
    }

    public static List<Objeto> getTodosObjRequisicao(Context context, int idMov, String status) {

        return list(context,
                String.format("%s = %s AND %s IN (%s) AND %s > %s",
                        "idMov", idMov,
                        "situacao", status,
                        "tipoRequisicao", 0));
    }

    /**
     * Filters on one situacao and one idSolEntrega. getTodasObjRequisicaoByPontoFinal below is the
     * same query without the situacao term.
     */
    public static List<Objeto> getTodasObjRequisicao(Context context, int idMov, int idSolEntrega, int situacao) {

        return list(context,
                String.format("%s = %s AND %s = %s AND %s = %s AND %s > %s",
                        "idMov", idMov,
                        "situacao", situacao,
                        "idSolEntrega", idSolEntrega,
                        "tipoRequisicao", 0));
    }

    public static List<Objeto> getTodasObjRequisicaoByPontoFinal(Context context, int idMov, int idSolEntrega) {

        return list(context,
                String.format("%s = %s AND %s = %s AND %s > %s",
                        "idMov", idMov,
                        "idSolEntrega", idSolEntrega,
                        "tipoRequisicao", 0));
    }

    /**
     * Returns a single Objeto through find. No ordering is passed, so the clause alone decides
     * which rows qualify.
     */
    public static Objeto getObjetoByNumObjetoAndSituacao(Context context, int situacao, String numObjeto, int idMov) {
        return find(context,
                String.format("%s = %s AND %s = %s AND %s = '%s'",
                        "idMov", idMov,
                        "situacao", situacao,
                        "numObjeto", escaparAspas(numObjeto)));
    }

    /**
     * The extra point terms depend on the two flags. isColeta true with isRequisicao false adds
     * idRotaPonto. isColeta false adds idPonto. isColeta true with isRequisicao true adds nothing,
     * leaving only idMov, tipoRequisicao, situacao and numObjeto.
     */
    public static Objeto getObjetoByNumObjetoAndSituacaoAndIdPontoAndTipoRequisicao(Context context, boolean isRequisicao, boolean isColeta, int situacao,
                                                                                    String numObjeto, int idMov, int idRotaPonto, int idPonto, int tipRequisicao) {
        String sql = String.format("%s = %s AND %s = %s AND %s = %s AND %s = '%s'",
                "idMov", idMov,
                "tipoRequisicao", tipRequisicao,
                "situacao", situacao,
                "numObjeto", escaparAspas(numObjeto));

        if (!isRequisicao && isColeta) {
            sql = String.format("%s AND %s = %s", sql, "idRotaPonto", idRotaPonto);
        }

        if (!isColeta) {
            sql = String.format("%s AND %s = %s", sql, "idPonto", idPonto);
        }

        return find (context, sql);
    }

    public static Objeto getObjetoByIdSolItens(Context context, int idMov, int idSolItens) {
        return find(context,
                String.format("%s = %s AND %s = %s",
                        "idMov", idMov,
                        "idSolItens", idSolItens));
    }

    public static Objeto getObjetoByNumObjeto(Context context, String numObjeto, int idMov) {
        return find(context,
                String.format("%s = %s AND %s = '%s'",
                        "idMov", idMov,
                        "numObjeto", escaparAspas(numObjeto)));
    }

    public static Objeto getObjetoByNumCaixa(Context context, String numCaixa, int idMov) {
        return find(context,
                String.format("%s = %s AND %s = '%s'",
                        "idMov", idMov,
                        "numCaixa", escaparAspas(numCaixa)));
    }

    /**
     * Builds the same clause as getObjetoByNumObjeto; no tipo term takes part.
     */
    public static Objeto getObjetoByNumObjetoTipo(Context context, String numObjeto, int idMov) {
        return find(context, String.format("%s = %s AND %s = '%s'",
                "idMov", idMov,
                "numObjeto", escaparAspas(numObjeto)));
    }

    /**
     * Unlike getObjetoByNumCaixa, also requires an exact tipo.
     */
    public static Objeto getCaixaByNumCaixaTipo(Context context, String numCaixa, int tipo, int idMov) {
        return find(context, String.format("%s = %s AND %s = '%s' AND %s = %s",
                "idMov", idMov,
                "numCaixa", escaparAspas(numCaixa),
                "tipo", tipo));
    }

    /**
     * Selects every row whose _id is positive, across all idMov values.
     */
    public static List<Objeto> listaObjetos(Context context) {
        return list(context, String.format("%s > 0", "_id"));
    }

    public static List<Objeto> listaObjetos(Context context, int idMov) {
        return list(context, String.format("%s = %s", "idMov", idMov));
    }

    public static List<Objeto> listaObjetosAndTipoRequisicaoAndSituacao(Context context, int idMov, int idRotaPonto,
                                                                        int tipoRequisicao, int situacao) {
        return list(context,
                String.format("%s = %s AND %s = %s AND %s = %s AND %s = %s",
                        "idMov", idMov,
                        "idRotaPonto", idRotaPonto,
                        "tipoRequisicao", tipoRequisicao,
                        "situacao", situacao));
    }

    public static List<Objeto> listaObjetosAndTipoRequisicaoAndSituacaoAndIdPonto(Context context, int idMov, int idPonto,
                                                                        int tipoRequisicao, int situacao) {
        return list(context,
                String.format("%s = %s AND %s = %s AND %s = %s AND %s = %s",
                        "idMov", idMov,
                        "idPonto", idPonto,
                        "tipoRequisicao", tipoRequisicao,
                        "situacao", situacao));
    }

    public static List<Objeto> listaTodosObjetosAndTipoRequisicaoAndSituacao(Context context, int idMov,
                                                                        int tipoRequisicao, int situacao) {
        return list (context,
                String.format("%s = %s AND %s = %s AND %s = %s",
                        "idMov", idMov,
                        "tipoRequisicao", tipoRequisicao,
                        "situacao", situacao));
    }

    public static List<Objeto> listaObjetoByPontoEntregaAndTipoRequisicao(Context context, Ponto ponto,
                                                                          int tipoRequisicao) {
        return list(context,
                String.format("%s = %s AND %s = %s AND %s = %s",
                        "idMov", ponto.getIdMov(),
                        "tipoRequisicao", tipoRequisicao,
                        "idSolEntrega", ponto.getIdSol()));
    }

    /**
     * Keeps rows with an empty numCaixa and semEtiqueta 0, of any tipoRequisicao.
     */
    public static List<Objeto> listaObjetoBySituacaoColetaFinalizada(Context context, int situacao, int idMov) {
        return list(context,
                String.format("%s = %s AND %s = %s AND %s = '' AND %s = 0",
                        "idMov", idMov,
                        "situacao", situacao,
                        "numCaixa",
                        "semEtiqueta"));
    }

    public static List<Objeto> listaObjetoByNumCaixaSituacao(Context context, String numCaixa, int situacao, int idMov) {
        return list(context,
                String.format("%s = %s AND %s = '%s' AND %s = %s",
                        "idMov", idMov,
                        "numCaixa", escaparAspas(numCaixa),
                        "situacao", situacao));
    }

    /**
     * Fixes the filter to situacao 10, semEtiqueta 0 and a non-empty numCaixa. numCaixa goes to
     * list as the third argument and null as the fourth;
     * listaObjetoByPontoTipoSituacaoNumCaixaNaoVazio passes _id DESC in that fourth position.
     */
    public static List<Objeto> listaCaixasComEtiqueta(Context context, int idMov) {
        String sql = String.format("%s = %s AND %s = 0 AND %s != '' AND %s = %s",
                "idMov", idMov,
                "semEtiqueta",
                "numCaixa",
                "situacao", 10);

        return list(context, sql, "numCaixa", null);
    }

    public static List<Objeto> listaObjetoByPontoAndTipoRequisicao(Context context, Ponto ponto, int tipoRequisicao) {

        return list(context,
                String.format("%s = %s AND %s = %s AND %s = %s",
                        "idMov", ponto.getIdMov(),
                        "tipoRequisicao", tipoRequisicao,
                        "idSol", ponto.getIdSol()));
    }

    /**
     * The format string ends in AND, and the branch appends the point column after a space, giving
     * for example tipoOperacao = 2 AND idRotaPonto = 5. A getColeta() value of 1 picks
     * idRotaPonto; any other value picks idRotaPontoEntrega.
     */
    public static List<Objeto> listaObjetoByPontoTipoSituacao(Context context, Ponto ponto,
                                                              int situacao) {
        String sql = String.format("%s = %s AND %s = %s AND %s = %s AND",
                "idMov", ponto.getIdMov(),
                "situacao", situacao,
                "tipoOperacao", ponto.getTipoOperacao());

        if (ponto.getColeta() == 1) {
            sql = String.format("%s %s = %s", sql, "idRotaPonto", ponto.getIdRotaPonto());
        } else {
            sql = String.format("%s %s = %s", sql, "idRotaPontoEntrega", ponto.getIdRotaPonto());
        }

        return list (context, sql);
    }

    /**
     * Matches the point through idRotaPonto and its tipoOperacao, excludes numObjeto values of ''
     * and '-1', and returns the rows with the highest _id first.
     */
    public static List<Objeto> listaObjetoByPontoTipoSituacaoNumCaixaNaoVazio(Context context, Ponto ponto,
                                                                              int tipo, int situacao, String numCaixa) {

        return list(context,
                String.format("%s = %s AND %s = %s AND %s = %s AND %s = %s AND %s = %s AND %s = '%s' AND %s != '-1' AND %s != ''",
                        "idMov", ponto.getIdMov(),
                        "idRotaPonto", ponto.getIdRotaPonto(),
                        "tipo", tipo,
                        "situacao", situacao,
                        "tipoOperacao", ponto.getTipoOperacao(),
                        "numCaixa", escaparAspas(numCaixa),
                        "numObjeto", "numObjeto"),
                null, String.format("%s DESC", "_id"));
    }

    /**
     * semEtiqueta is compared with a quoted value, for example semEtiqueta = '1'. The point is
     * matched through idRotaPontoEntrega only.
     */
    public static List<Objeto> listaObjetoByPontoTipoSituacaoSemEtiqueta(Context context, Ponto ponto,
                                                      int situacao, int semEtiqueta) {

        return list(context,
                String.format("%s = %s AND %s = %s AND %s = '' AND %s = %s AND %s = %s AND %s = '%s'",
                        "idMov", ponto.getIdMov(),
                        "tipoRequisicao", 0,
                        "numCaixa",
                        "idRotaPontoEntrega", ponto.getIdRotaPonto(),
                        "situacao", situacao,
                        "semEtiqueta", semEtiqueta));
    }

    /**
     * Unlike the previous method, no point column enters the clause; only idMov is taken from
     * ponto, and only rows with a non-empty numCaixa qualify. numCaixa is passed as list's third
     * argument, as in listaCaixasComEtiqueta.
     */
    public static List<Objeto> listaCaixasByPontoTipoSituacaoSemEtiqueta(Context context, Ponto ponto,
                                                                         int situacao, int semEtiqueta) {
        return list(context,
                String.format("%s = %s AND %s = %s AND %s != '' AND %s = %s AND %s = '%s'",
                        "idMov", ponto.getIdMov(),
                        "tipoRequisicao", 0,
                        "numCaixa",
                        "situacao", situacao,
                        "semEtiqueta", semEtiqueta),
                "numCaixa", null);
    }

    /**
     * Lists the rows stored under one box: numObjeto not empty, the escaped numCaixa, and situacao
     * fixed at 10.
     */
    public static List<Objeto> listaObjetosByCaixa(Context context, String numCaixa, int idMov) {
        return list(context,
                String.format("%s = %s AND %s != '' AND %s = '%s' AND %s = %s",
                        "idMov", idMov,
                        "numObjeto",
                        "numCaixa", escaparAspas(numCaixa),
                        "situacao", 10));

    }

    /**
     * Deletes only the row whose _id matches the objeto's.
     */
    public static void deletarObjeto(Context context, Objeto objeto) {
        delete(context, "objetos", String.format("%s = %s", "_id", objeto.get_id()));
    }

    /**
     * Deletes every row of the idMov that carries that numCaixa at that idPonto, whatever its
     * situacao.
     */
    public static void deletarObjetoByNumCaixaAndIdPonto(Context context, int idMov, String numCaixa, int idPonto) {
        delete(context, "objetos", String.format("%s = %s AND %s = '%s' AND %s = %s",
                "idMov", idMov,
                "numCaixa", escaparAspas(numCaixa),
                "idPonto", idPonto));
    }

    /**
     * Deletes all rows of the idMov with the given numObjeto, not just the first.
     */
    public static void deletarByNumObjeto(Context context, int idMov, String numObjeto) {
        delete(context, "objetos", String.format("%s = %s AND %s = '%s'", "idMov", idMov, "numObjeto", escaparAspas(numObjeto)));
    }

    /**
     * Deletes every row for the idMov.
     */
    public static void deletarTodosByIdMov(Context context, int idMov) {
        delete(context, "objetos", String.format("%s = %s", "idMov", idMov));
    }

}
