/*
 * Named queries over the fotos_partes table: each method formats a WHERE clause from column
 * constants and its arguments, then delegates to the count, insert, update and delete helpers of
 * DataBaseUtils or to the find helper of FotoParteSQLHelper. Integer values are written into the
 * clause unquoted, while string values are either quoted with doubled single quotes or, in the IN
 * clause, inserted as given.
 */
package br.com.selteren.cpmtracking.oncoclinicas.db.foto_partes;

import android.content.ContentValues;
import android.content.Context;

import br.com.selteren.cpmtracking.oncoclinicas.assistant.global.Global;
import br.com.selteren.cpmtracking.oncoclinicas.db.pontos.Ponto;

public class FotoParteModel extends FotoParteSQLHelper {

    public static int countFotoObjetoBySituacaoAndSincronizar(Context context, int situacao, int sincronizar) {
        String where = String.format("%s = %s AND %s = %s",SITUACAO,situacao,SINCRONIZAR,sincronizar);

        return count(context,TABELA,ID,where);
    }

    public static int countFotoObjetoBySincronizar(Context context, int sincronizar) {
        String where = String.format("%s = %s",SINCRONIZAR,sincronizar);

        return count(context,TABELA,ID,where,OPERACAO_MOBILE);
    }

    public static int countFotoEmAnaliseByTipoFoto(Context context, int tipoFoto) {
        String where = String.format("%s = %s AND %s = %s",SITUACAO,Global.ST_FOTO_EM_ANALISE,TIPO_FOTO,tipoFoto);

        return count(context,TABELA,ID,where,OPERACAO_MOBILE);
    }

    /**
     * setValuesData omits _id, so the AUTOINCREMENT column assigns the new row's key.
     */
    public static void inserir(Context context, FotoParte fotoParte) {
        insert(context,TABELA,setValuesData(fotoParte));
    }

    /**
     * Rewrites every mapped column of the row whose _id equals parte.get_id().
     */
    public static void atualizar(Context context, FotoParte parte) {
        String where = String.format("%s = %s",ID,parte.get_id());
        update(context,TABELA,setValuesData(parte),where);
    }

    /**
     * Moves one point's photos from situacao to situacaoNovo and marks them PERMITIR_SINCRONIA;
     * for idMov 5, situacao 1 and idRotaPonto 9 the clause is "idMov = 5 AND situacao = 1 AND
     * idRotaPonto = 9".
     */
    public static void atualizarFotosParaTransmitir(Context context, Ponto ponto, int situacao, int situacaoNovo) {
        ContentValues values = new ContentValues();
        values.put(SITUACAO,situacaoNovo);
        values.put(SINCRONIZAR,Global.PERMITIR_SINCRONIA);

        String where = String.format("%s = %s AND %s = %s AND %s = %s", ID_MOV,ponto.getIdMov(), SITUACAO, situacao,ID_ROTA_PONTO,ponto.getIdRotaPonto());
        update(context,TABELA,values,where);
    }

    /**
     * An empty string skips the update, and a null one throws on equals. The value goes into IN
     * (...) unchanged, so it must already be a comma-separated list of SQL literals: "'a','b'"
     * gives "operacaoMobile IN ('a','b')".
     */
    public static void atualizarFotosParaTransmitirInOperacaoMobile(Context context, String operacaoMobile) {
        if (!operacaoMobile.equals("")) {
            ContentValues values = new ContentValues();
            values.put(SITUACAO, Global.ST_FOTO_CONFIRMADA);
            values.put(SINCRONIZAR, Global.PERMITIR_SINCRONIA);

            String where = String.format("%s IN (%s)", OPERACAO_MOBILE, operacaoMobile);
            update(context, TABELA, values, where);
        }
    }

    /**
     * Applies the caller's values to rows of this tipoFoto whose idMov is still 0; the overload
     * below targets one given idMov instead.
     */
    public static void atualizarOdometro(Context context, ContentValues values, int tipoFoto) {
        String where = String.format("%s = 0 AND %s = %s",ID_MOV,TIPO_FOTO,tipoFoto);
        update(context,TABELA,values,where);
    }

    public static void atualizarOdometro(Context context, ContentValues values, int idMov, int tipoFoto) {
        String where = String.format("%s = %s AND %s = %s",ID_MOV,idMov,TIPO_FOTO,tipoFoto);
        update(context,TABELA,values,where);
    }


    public static FotoParte getImagemById(Context context,int id) {
        String where = String.format("%s = %s",ID,id);

        return find(context,where);
    }

    /**
     * Returns the matching row with the lowest idObjeto, or null; find caps the query at one row.
     */
    public static FotoParte permitirSincBySituacao(Context context, int situacao, int sincronizar) {
        String where = String.format("%s = %s AND %s = %s",SITUACAO,situacao,SINCRONIZAR,sincronizar);

        return find(context,where,null,ID_OBJETO);
    }

    /**
     * _id > 0 covers every key AUTOINCREMENT assigns, since those start at 1.
     */
    public static void deletar(Context context) {
        String where = String.format("%s > 0",ID);

        delete(context,TABELA,where);
    }

    /**
     * Because _id is the primary key, at most one row is removed, and only if its parte also
     * matches.
     */
    public static void deletarByParte(Context context, int id, int parte) {
        String where = String.format("%s = %s AND %s = %s",ID,id,PARTE,parte);

        delete(context,TABELA,where);
    }

    public static void deletarBySituacaoAndTipoFoto(Context context, int situacao, int tipoFoto) {
        String where = String.format("%s = %s AND %s = %s",SITUACAO,situacao,TIPO_FOTO,tipoFoto);

        delete(context,TABELA,where);
    }

    public static void deletarByOperacaoMobile(Context context, String operacaoMobile) {
        // single quotes are doubled so the value stays a SQL string literal
        String where = String.format("%s = '%s'",OPERACAO_MOBILE,String.valueOf(operacaoMobile).replace("'", "''"));

        delete(context,TABELA,where);
    }

    public static void deletarByCaixaAndIdSol(Context context, String numCaixa,int idSol) {
        // single quotes are doubled so the value stays a SQL string literal
        String where = String.format("%s = '%s' AND %s = %s",NUM_CAIXA,String.valueOf(numCaixa).replace("'", "''"),ID_SOL,idSol);

        delete(context,TABELA,where);
    }
}
