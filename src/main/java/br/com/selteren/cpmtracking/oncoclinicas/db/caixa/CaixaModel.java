/*
 * Provides static operations on the caixas table. Each method builds a WHERE clause with
 * String.format and passes it to the inherited insert, update, delete, find or list helpers. Int
 * values are formatted straight into the clause, and text values first go through escapar.
 */
package br.com.selteren.cpmtracking.oncoclinicas.db.caixa;

import android.content.Context;

import br.com.selteren.cpmtracking.oncoclinicas.db.pontos.Ponto;

import java.util.List;

public class CaixaModel extends CaixaSQLHelper {

	public CaixaModel() {

	}

	public static long inserir(Context context, Caixa caixa) {
		return insert(context, TABELA, setValuesData(caixa));
	}

	public static long atualizar(Context context, Caixa caixa) {
		// The row is matched only by _id, so the Caixa should come from a query. One that was
		// never loaded keeps _id 0 and matches no autoincrement row.
		return update(context, TABELA, setValuesData(caixa), String.format("%s = %s", ID, caixa.get_id()));
	}

	public static Caixa getCaixaByNumCaixa(Context context, int idMov, String numCaixa) {
		// find caps the result at one row and returns null when idMov and numCaixa match nothing.
		return find(context, String.format("%s = %s AND %s = '%s'", ID_MOV, idMov, NUM_CAIXA, escapar(numCaixa)));
	}

	public static List<Caixa> listaCaixaByPontoTipoSituacao(Context context, Ponto ponto, int tipo, int situacao) {
		// The Ponto supplies idMov, idSol and tipoOperacao. Sorting by _id DESC puts the most
		// recently inserted box first.
		return list(context, String.format("%s = %s AND %s = %s AND %s = %s AND %s = %s AND %s = %s", ID_MOV, ponto.getIdMov(), ID_SOL, ponto.getIdSol(), TIPO, tipo, SITUACAO, situacao, TIPO_OPERACAO, ponto.getTipoOperacao()), null, String.format("%s DESC", ID));
	}

	public static void deletarByNumCaixaAndIdPonto(Context context, String numCaixa, int idPonto, int idMov) {
		delete(context, TABELA, String.format("%s = %s AND %s = '%s' AND %s = %s", ID_MOV, idMov, NUM_CAIXA, escapar(numCaixa), ID_PONTO, idPonto));
	}

	public static void deletarTodosByIdMov(Context context, int idMov) {
		delete(context, TABELA, String.format("%s = %s", ID_MOV, idMov));
	}

	// Duplica aspas simples para uso seguro dentro de um literal SQL
	private static String escapar(String valor) {
		// For example, AB'1 becomes AB''1. A null value passes through, and String.format then
		// writes the text null inside the quotes.
		return valor == null ? null : valor.replace("'", "''");
	}

}
