/*
 * Maps Requisicao objects to and from the requisicoes table and supplies its DDL. Writes pass
 * every column, including id_requisicao, through setValuesData, so ids come from the caller rather
 * than the database. Reads query with COLS, convert rows in getValuesData via the full
 * constructor, then close the database. The where text is used with no selection arguments.
 */
package br.com.selteren.cpmtracking.oncoclinicas.db.requisicao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import br.com.selteren.cpmtracking.oncoclinicas.db.DataBaseUtils;

import java.util.ArrayList;
import java.util.List;

public class RequisicaoSQLHelper extends DataBaseUtils {
	
	public static final String ID_REQUISICAO = "id_requisicao";
	public static final String ID_MOV = "id_mov";
	public static final String ID_PONTO = "id_ponto";
	public static final String TIPO_REQUISICAO = "tipo_requisicao";
	public static final String ATIVIDADE = "atividade";
	public static final String CODIGO = "codigo";
	public static final String SITUACAO = "situacao";
	
	public static final String TABELA = "requisicoes";
	
	/**
	 * getValuesData looks columns up by name, so this order only sets the cursor's column layout.
	 */
	public static final String[] COLS = new String[] { ID_REQUISICAO, ID_MOV, 
			ID_PONTO, TIPO_REQUISICAO, ATIVIDADE, CODIGO, SITUACAO};
	
	protected static ContentValues setValuesData(Requisicao requisicao) {
		ContentValues cv = new ContentValues();
		cv.put(ID_REQUISICAO, requisicao.getIdRequisicao());
		cv.put(ID_MOV, requisicao.getIdMov());
		cv.put(ID_PONTO, requisicao.getIdPonto());
		cv.put(TIPO_REQUISICAO, requisicao.getTipoRequisicao());
		cv.put(ATIVIDADE, requisicao.getAtividade());
		cv.put(CODIGO, requisicao.getCodigo());
		cv.put(SITUACAO, requisicao.getSituacao());
		
		return cv;
	}
	
	/**
	 * Reads each column into a local, then builds the object with the seven-argument constructor,
	 * which takes situacao after codigo. An empty cursor returns an empty list, and the cursor is
	 * closed either way.
	 */
	protected static List<Requisicao> getValuesData(Cursor cursor) {
		List<Requisicao> lista = new ArrayList<Requisicao>();

		if (cursor.moveToFirst()) {
			do {
				int index;
				
				index = cursor.getColumnIndex(ID_REQUISICAO);
				int idRequisicao = cursor.getInt(index);
				index = cursor.getColumnIndex(ID_MOV);
				int id_Mov = cursor.getInt(index);
				index = cursor.getColumnIndex(ID_PONTO);
				int id_Ponto = cursor.getInt(index);
				index = cursor.getColumnIndex(TIPO_REQUISICAO);
				int tipo_requisicao = cursor.getInt(index);
				index = cursor.getColumnIndex(ATIVIDADE);
				String atividade = cursor.getString(index);
				index = cursor.getColumnIndex(CODIGO);
				String codigo = cursor.getString(index);
				index = cursor.getColumnIndex(SITUACAO);
				int situacao = cursor.getInt(index);
				
				Requisicao requisicao = new Requisicao(idRequisicao, id_Mov, id_Ponto, tipo_requisicao, atividade, codigo, situacao);
				
				lista.add(requisicao);
			} while (cursor.moveToNext());
		}

		cursor.close();
		return lista;
	}
	
	protected static Requisicao find(Context ctx, String where) {
		return find(ctx, where, null, null);
	}
	
	/**
	 * Returns the first row in query order, or null when nothing matches.
	 */
	protected static Requisicao find(Context ctx, String where, String groupBy, String orderBy) {
		SQLiteDatabase db = getRead(ctx);

		Cursor c = db.query(TABELA, COLS, where, null, groupBy, null, orderBy);
		List<Requisicao> lista = getValuesData(c);
		db.close();
		return (lista.size() > 0) ? lista.get(0) : null;
	}

	protected static List<Requisicao> list(Context ctx, String where) {
		return list(ctx, where, null, null);
	}
	
	/**
	 * Returns all matching rows, and a null where returns the whole table.
	 */
	protected static List<Requisicao> list(Context ctx, String where,
			String groupBy, String orderBy) {

		SQLiteDatabase db = getRead(ctx);

		Cursor c = db.query(TABELA, COLS, where, null, groupBy, null, orderBy);
		List<Requisicao> lista = getValuesData(c);
		db.close();

		return lista;
	}
	
	/**
	 * id_requisicao and codigo are each NOT NULL UNIQUE, so inserting a row with an existing id or
	 * code, or with a null code, violates a constraint.
	 */
	public static String create() {
		StringBuilder sb = new StringBuilder();
		sb.append("CREATE TABLE ");
		sb.append(TABELA);
		sb.append("(");
		sb.append(ID_REQUISICAO+" integer NOT NULL UNIQUE, ");
		sb.append(ID_MOV+" integer, ");
		sb.append(ID_PONTO+" integer, ");
		sb.append(TIPO_REQUISICAO+" integer, ");
		sb.append(ATIVIDADE+" text, ");
		sb.append(CODIGO+" text NOT NULL UNIQUE, ");
		sb.append(SITUACAO+" integer ");
		sb.append(");");
		return sb.toString();
	}
	
	public static String drop() {
		return "DROP TABLE IF EXISTS " + TABELA + ";";
	}
}
