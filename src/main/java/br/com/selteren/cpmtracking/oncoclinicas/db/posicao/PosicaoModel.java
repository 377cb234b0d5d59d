/*
 * Shortcuts over the positions table: insert one position, list all positions newest first,
 * optionally capped at a row count, and delete one by its id.
 */
package br.com.selteren.cpmtracking.oncoclinicas.db.posicao;

import android.content.Context;

import java.util.List;

public class PosicaoModel extends PosicaoSQLHelper{

	public static void inserePosicao(Context ctx,Posicao posicao) {
		insert(ctx, TABELA, setValuesData(posicao));
	}
	
	public static List<Posicao> listaPosicao(Context context) {
		return list(context, String.format("%s > 0", ID_POSICAO), null, String.format("%s DESC", DT_CADASTRO), null);
	}

	public static List<Posicao> listaPosicaoLimite(Context context, int limite) {
		return list(context, String.format("%s > 0", ID_POSICAO), null, String.format("%s DESC", DT_CADASTRO), String.valueOf(limite));
	}

	/**
	 * Deletes by the object's idPosicao, so pass an object read back from the table.
	 */
	public static void deletaPosicaoById(Context context, Posicao posicao){
		delete(context, TABELA, String.format("%s = %s", ID_POSICAO, posicao.getIdPosicao()));
	}
}
