/*
 * Maps PontoRotaHistorico objects to and from the pontos_rota_historico table and supplies its
 * DDL. Writes go through setValuesData into ContentValues. Reads open a readable database, query
 * with the COLS projection, turn the cursor into objects via getValuesData, then close the
 * database. The where text is passed without selection arguments, so callers embed the values
 * directly.
 */
package br.com.selteren.cpmtracking.oncoclinicas.db.pontoshistorico;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import br.com.selteren.cpmtracking.oncoclinicas.db.DataBaseUtils;

import java.util.ArrayList;
import java.util.List;

public class PontoRotaHistoricoSQLHelper extends DataBaseUtils {

	public static final String TABELA = "pontos_rota_historico";
	public static final String ID_MOV = "idMov";
	public static final String ID_ROTA_PONTO = "idRotaPonto";
	public static final String ID_SOL = "idSol";
	public static final String TIPO_OPERACAO = "tipoOperacao";

	/**
	 * The projection order differs from the CREATE TABLE order, but getValuesData looks each
	 * column up by name, so the order here does not matter.
	 */
	public static final String[] COLS = new String[] { ID_MOV, ID_ROTA_PONTO, ID_SOL, TIPO_OPERACAO};

	protected static ContentValues setValuesData(PontoRotaHistorico ponto) {
		ContentValues cv = new ContentValues();
		cv.put(ID_MOV, ponto.getIdMov());
		cv.put(ID_ROTA_PONTO, ponto.getIdRotaPonto());
		cv.put(ID_SOL, ponto.getIdSol());
		cv.put(TIPO_OPERACAO, ponto.getTipoOperacao());

		return cv;
	}

	/**
	 * Walks from the first row to the last, building one object per row. An empty cursor gives an
	 * empty list, and the cursor is closed in both cases.
	 */
	protected static List<PontoRotaHistorico> getValuesData(Cursor cursor) {
		List<PontoRotaHistorico> lista = new ArrayList<PontoRotaHistorico>();

		if (cursor.moveToFirst()) {
			do {
				PontoRotaHistorico pontos = new PontoRotaHistorico();
				int index = cursor.getColumnIndex(ID_MOV);
				pontos.setIdMov(cursor.getInt(index));
				index = cursor.getColumnIndex(ID_ROTA_PONTO);
				pontos.setIdRotaPonto(cursor.getInt(index));
				index = cursor.getColumnIndex(ID_SOL);
				pontos.setIdSol(cursor.getInt(index));
				index = cursor.getColumnIndex(TIPO_OPERACAO);
				pontos.setTipoOperacao(cursor.getInt(index));

				lista.add(pontos);
			} while (cursor.moveToNext());
		}

		cursor.close();
		return lista;
	}

	protected static PontoRotaHistorico find(Context ctx, String where) {
		return find(ctx, where, null, null);
	}

	/**
	 * Reads every matching row, since no limit is given, and returns only the first in the query's
	 * order, or null when none match.
	 */
	protected static PontoRotaHistorico find(Context ctx, String where, String groupBy, String orderBy) {
		SQLiteDatabase db = getRead(ctx);

		Cursor c = db.query(TABELA, COLS, where, null, groupBy, null, orderBy);
		List<PontoRotaHistorico> lista = getValuesData(c);
		db.close();
		return (lista.size() > 0) ? lista.get(0) : null;
	}

	protected static List<PontoRotaHistorico> list(Context ctx, String where) {
		return list(ctx, where, null, null);
	}

	protected static List<PontoRotaHistorico> list(Context ctx, String where, String groupBy, String orderBy) {

		SQLiteDatabase db = getRead(ctx);

		Cursor c = db.query(TABELA, COLS, where, null, groupBy, null, orderBy);
		List<PontoRotaHistorico> lista = getValuesData(c);
		db.close();

		return lista;
	}

	/**
	 * Builds the CREATE TABLE statement with four integer columns and no key or uniqueness
	 * constraint, so identical rows can be inserted more than once.
	 */
	public static String create() {
		StringBuilder sb = new StringBuilder();
		sb.append("CREATE TABLE ");
		sb.append(TABELA);
		sb.append("(");
		sb.append(ID_MOV + " integer, ");
		sb.append(ID_SOL + " integer, ");
		sb.append(ID_ROTA_PONTO + " integer, ");
		sb.append(TIPO_OPERACAO + " integer");
		sb.append(");");
		return sb.toString();
	}

	public static String drop() {
		return "DROP TABLE IF EXISTS " + TABELA + ";";
	}
}
