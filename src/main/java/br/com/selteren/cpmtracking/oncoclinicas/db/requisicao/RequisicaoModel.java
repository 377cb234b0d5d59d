/*
 * Request-table operations built as formatted where clauses on id_mov, situacao, id_requisicao or
 * codigo. Each one is passed to the inherited count, insert, update, find, list or delete.
 */
package br.com.selteren.cpmtracking.oncoclinicas.db.requisicao;

import android.content.ContentValues;
import android.content.Context;

import java.util.List;

public class RequisicaoModel extends RequisicaoSQLHelper {
	
	public static int countRequisicoesBySituacao(Context context, int idMov, int situacao){
		return count(context, TABELA, ID_REQUISICAO, String.format("%s = %s AND %s = %s", ID_MOV, idMov, SITUACAO, situacao));
	}

	public static void inserir(Context context,Requisicao requisicao) {
		insert(context, TABELA, setValuesData(requisicao));
	}
	
	/**
	 * Rewrites every column of the row whose id_requisicao matches, so any field left at its
	 * default overwrites the stored value.
	 */
	public static void atualizar(Context context,Requisicao requisicao) {
		update(context, TABELA, setValuesData(requisicao), String.format("%s = %s", 
				ID_REQUISICAO, requisicao.getIdRequisicao()));
	}
	
	/**
	 * Changes only situacao, to 11, and leaves the other columns as they are.
	 */
	public static void confirmarColeta(Context context,int idRequisicao) {
		ContentValues cv = new ContentValues();
		cv.put(SITUACAO, Requisicao.ST_COLETADO_CONFIRMADA);
		update(context, TABELA, cv, String.format("%s = %s", 
				ID_REQUISICAO, idRequisicao));
	}
	
	public static List<Requisicao> listaByIdSituacao(Context context, int idSituacao) {
		return list(context, String.format("%s = %s", SITUACAO, idSituacao));
	}
	
	/**
	 * Returns one movement's requests still at status 10, collected but not confirmed.
	 */
	public static List<Requisicao> listaRequisicoesColetadas (Context context, int idMov) {
		return list(context, String.format("%s = %s AND %s = %s", 
				ID_MOV, idMov, 
				SITUACAO, Requisicao.ST_COLETADO));
	}
	
	/**
	 * Returns the matching request or null. codigo is unique in the table, so at most one row can
	 * match, and a null code is formatted as the text null inside the quotes.
	 */
	public static Requisicao getByCodigoAndSituacao(Context context, int idMov, String codigo, int situacao){
		// escape single quotes so the code stays inside the SQL string literal
		String codigoEscapado = codigo == null ? null : codigo.replace("'", "''");
		return find(context, String.format("%s = %s AND %s = %s AND %s = '%s'", 
				ID_MOV, idMov, 
				SITUACAO, situacao,
				CODIGO, codigoEscapado));
	}
	
	public static void deletarTodos(Context context){
		delete(context, TABELA, null);
	}
}
