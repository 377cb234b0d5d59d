/*
 * Query and delete shortcuts over the route-point history table. Each one formats int ids unquoted
 * into column comparisons and hands the resulting where text to the inherited find or delete.
 */
package br.com.selteren.cpmtracking.oncoclinicas.db.pontoshistorico;

import android.content.Context;

public class PontoRotaHistoricoModel extends PontoRotaHistoricoSQLHelper{

	public static long inserir(Context context,PontoRotaHistorico ponto) {
		return insert(context, TABELA, setValuesData(ponto));
	}
	
	/**
	 * Returns the first row matching both ids, or null. The route-point id is the second
	 * parameter, but the movement id is compared first.
	 */
	public static PontoRotaHistorico getPontoRotaHistorico(Context context, int idConRotaPonto, int idMov ) {
		return find(context, String.format("%s = %s AND %s = %s", 
				ID_MOV,idMov,ID_ROTA_PONTO,idConRotaPonto));
	}
	
	public static PontoRotaHistorico getPontoRotaHistoricoByIdRotaPonto(Context context, int idRotaPonto, int tipoOperacao , int idMov ) {
		return find(context, String.format("%s = %s AND %s = %s AND %s = %s", 
				ID_MOV,idMov,ID_ROTA_PONTO,idRotaPonto, TIPO_OPERACAO, tipoOperacao));
	}
	
	public static PontoRotaHistorico getPontoRotaHistoricoByIdMovAndIdSol(Context context, int idMov, int idSol) {
		return find(context, String.format("%s = %s AND %s = %s", 
				ID_MOV,idMov,ID_SOL, idSol));
	}

	public static void deletarTodosByIdMov(Context context, int idMov){
		delete(context, TABELA, String.format("%s = %s", ID_MOV, idMov));
	}
	
	/**
	 * Removes history for every movement except the given one, so idMov 7 keeps only rows whose
	 * idMov is 7.
	 */
	public static void deletarTodosDiferenteByIdMov(Context context, int idMov){
		delete(context, TABELA, String.format("%s != %s", ID_MOV, idMov));
	}

}
