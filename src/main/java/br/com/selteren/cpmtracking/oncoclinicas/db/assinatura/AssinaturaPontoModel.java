/*
 * Stores and maintains signature pieces in the assinaturas table. dividir splits one signature
 * string into pieces and writes each one as its own row, recording its position and the total
 * count. The count, update and delete methods then select rows by sync flag, idSol, idMov,
 * situation or operation code, using where strings built with String.format. String values in
 * those filters are quoted by DatabaseUtils.sqlEscapeString.
 */
package br.com.selteren.cpmtracking.oncoclinicas.db.assinatura;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;

import br.com.selteren.cpmtracking.oncoclinicas.assistant.global.Global;
import br.com.selteren.cpmtracking.oncoclinicas.db.pontos.Ponto;
import br.com.selteren.cpmtracking.oncoclinicas.utils.ImgUtils;

public class AssinaturaPontoModel extends AssinaturaPontoSQLHelper {

    /**
     * The shorter overloads default operacaoMobile to empty, situacao to 1 and sincronizar to 0.
     */
    public static void dividir(Context context, String assinatura, int idMov, int idSol, int idPonto, int idRotaPonto) {
        dividir(context, assinatura, "", idMov, idSol, idPonto, idRotaPonto, 1, 0);
    }

    public static void dividir(Context context, String assinatura, String operacaoMobile, int idMov, int idSol, int idPonto, int idRotaPonto) {
        dividir(context, assinatura, operacaoMobile, idMov, idSol, idPonto, idRotaPonto, 1, 0);
    }

    /**
     * Example: if ImgUtils.dividirImagens returns three pieces, three rows are inserted with parte
     * 1, 2 and 3 and partes 3, and each row's tamanho is that piece's length. Each piece is
     * written by a separate insert call.
     */
    public static void dividir(Context context, String assinatura, String operacaoMobile, int idMov, int idSol, int idPonto, int idRotaPonto, int situacao, int sincronizar) {
        String[] arr = ImgUtils.dividirImagens(assinatura, 10);
        for (int i = 0, tam = arr.length; i < tam; i++) {
            AssinaturaPonto ap = new AssinaturaPonto();
            ap.setIdMov(idMov);
            ap.setIdSol(idSol);
            ap.setIdPonto(idPonto);
            ap.setIdRotaPonto(idRotaPonto);
            ap.setOperacaoMobile(operacaoMobile);
            ap.setParte(i + 1);
            ap.setPartes(tam);
            ap.setTamanho(arr[i].length());
            ap.setAssinatura(arr[i]);
            ap.setSituacao(situacao);
            ap.setSincronizar(sincronizar);

            insert(context, TABELA, setValuesData(ap));
        }
    }

    public static int countAssinaturasPontosBySincronizar(Context context, int sincronizar) {
        return count(context, TABELA, ID, String.format("%s = %s", SINCRONIZAR, sincronizar));
    }

    /**
     * The part counts count _id. This method instead passes operacaoMobile as the counted column
     * and also as count's extra fifth argument.
     */
    public static int countAssinaturasBySincronizar(Context context, int sincronizar) {
        return count(context, TABELA, OPERACAO_MOBILE, String.format("%s = %s", SINCRONIZAR, sincronizar), OPERACAO_MOBILE);
    }

    public static int countAssinaturasPontosByIdSol(Context context, int idSol) {
        return count(context, TABELA, ID, String.format("%s = %s", ID_SOL, idSol));
    }

    /**
     * sqlEscapeString wraps the value in single quotes and doubles any quotes inside it. A null
     * argument becomes the text 'null' through String.valueOf.
     */
    public static int countAssinaturasPontosByOperacaoMobile(Context context, String operacaoMobile) {
        return count(context, TABELA, ID, String.format("%s = %s", OPERACAO_MOBILE,
                DatabaseUtils.sqlEscapeString(String.valueOf(operacaoMobile))));
    }

    public static void inserir(Context context, AssinaturaPonto assinaturaPonto) {
        insert(context, TABELA, setValuesData(assinaturaPonto));
    }

    public static void atualizar(Context context, AssinaturaPonto assinaturaPonto) {
        // Matches by _id, which setValuesData does not write, so the key itself is never changed.
        // An object never read from the table has _id 0, which no autoincrement row holds.
        update(context, TABELA, setValuesData(assinaturaPonto), String.format("%s = %s", ID, assinaturaPonto.get_id()));
    }

    /**
     * Example: idMov 5, situacaoAtual 1 and idRotaPonto 9 give "idMov = 5 AND situacao = 1 AND
     * idRotaPonto = 9". When apenasRequisicao() is true, the filter uses idPonto with idRotaPonto
     * = 0 instead. operacaoMobile goes through ContentValues, so it needs no escaping here.
     */
    public static void atualizarAssinaturaParaTransmitir(Context context, Ponto ponto,
                                                         int situacaoAtual, int novaSituacao,
                                                         String operacaoMobile) {
        ContentValues cv = new ContentValues();
        cv.put(SITUACAO, novaSituacao);
        cv.put(SINCRONIZAR, Global.PERMITIR_SINCRONIA);
        cv.put(OPERACAO_MOBILE, operacaoMobile);

        String where = String.format("%s = %s AND %s = %s", ID_MOV, ponto.getIdMov(), SITUACAO, situacaoAtual);
        update(context, TABELA, cv, ponto.apenasRequisicao()
                ? String.format("%s AND %s = %s AND %s = %s", where, ID_PONTO, ponto.getIdPonto(), ID_ROTA_PONTO, 0)
                : String.format("%s AND %s = %s", where, ID_ROTA_PONTO, ponto.getIdRotaPonto())
        );
    }

    /**
     * Returns only the first row whose sincronizar equals the argument, ordered by idRotaPonto
     * ascending, or null when there is none. It changes no rows.
     */
    public static AssinaturaPonto permitirSincTodos(Context context, int sincronizar) {
        String where = String.format("%s = %s", SINCRONIZAR, sincronizar);
        return find(context, where, null, ID_ROTA_PONTO);
    }

    public static void deletar(Context context) {
        delete(context, TABELA, null);
    }

    public static void deletarByParte(Context context, int id, int parte) {
        String where = String.format("%s = %s AND %s = %s", ID, id, PARTE, parte);
        delete(context, TABELA, where);
    }

    public static void deletarByIdSol(Context context, int idSol) {
        String where = String.format("%s = %s", ID_SOL, idSol);
        delete(context, TABELA, where);
    }

    public static void deletarByOperacaoMobile(Context context, String operacaoMobile) {
        String where = String.format("%s = %s", OPERACAO_MOBILE,
                DatabaseUtils.sqlEscapeString(String.valueOf(operacaoMobile)));
        delete(context, TABELA, where);
    }

}
