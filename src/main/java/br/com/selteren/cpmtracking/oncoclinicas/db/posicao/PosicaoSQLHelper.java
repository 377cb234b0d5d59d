/*
 * Maps Posicao objects to and from the posicoes table and supplies its DDL. Inserts go through
 * setValuesData. Reads query with the COLS projection, convert rows via getValuesData, and close
 * the database afterwards. The five-argument list also takes a limit string, which
 * SQLiteDatabase.query uses as its LIMIT clause, with null meaning no limit.
 */
package br.com.selteren.cpmtracking.oncoclinicas.db.posicao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import br.com.selteren.cpmtracking.oncoclinicas.db.DataBaseUtils;

import java.util.ArrayList;
import java.util.List;

public class PosicaoSQLHelper extends DataBaseUtils {

	public static final String ID_POSICAO = "idPosicao";
	/**
	 * Latitude and longitude are stored and read back as text, not as numbers.
	 */
	public static final String LAT = "latitude"; 
	public static final String LON = "longitude";
	public static final String PROVIDER = "provider";
	/**
	 * Stored as text, so ordering by this column compares strings, and newest-first only holds
	 * when the stored format sorts in time order.
	 */
	public static final String DT_CADASTRO = "dt_cadastro";
	public static final String ID_MOV = "idMov";
	public static final String ID_SOL = "idSol";

	public static final String TABELA = "posicoes";

	public static final String[] COLS = new String[] { LAT, LON,
		PROVIDER, DT_CADASTRO, ID_MOV, ID_SOL, ID_POSICAO};

	/**
	 * idPosicao is left out so SQLite assigns it from the AUTOINCREMENT key, and any id set on the
	 * object is ignored on insert.
	 */
	protected static ContentValues setValuesData(Posicao posicao) {
		ContentValues cv = new ContentValues();
		cv.put(LAT, posicao.getLatitude());
		cv.put(LON, posicao.getLongitude());
		cv.put(PROVIDER, posicao.getProvider());
		cv.put(DT_CADASTRO, posicao.getDtCadastro());
		cv.put(ID_MOV, posicao.getIdMov());
		cv.put(ID_SOL, posicao.getIdSol());

		return cv;
	}

	/**
	 * Builds one Posicao per row from the first row onward, including the generated idPosicao. An
	 * empty cursor yields an empty list, and the cursor is closed either way.
	 */
	protected static List<Posicao> getValuesData(Cursor cursor) {
		List<Posicao> lista = new ArrayList<Posicao>();

		if (cursor.moveToFirst()) {
			do {
				Posicao posicao = new Posicao();
				int index = cursor.getColumnIndex(ID_POSICAO);
				posicao.setIdPosicao(cursor.getInt(index));
				index = cursor.getColumnIndex(LAT);
				posicao.setLatitude(cursor.getString(index));
				index = cursor.getColumnIndex(LON);
				posicao.setLongitude(cursor.getString(index));
				index = cursor.getColumnIndex(PROVIDER);
				posicao.setProvider(cursor.getString(index));
				index = cursor.getColumnIndex(DT_CADASTRO);
				posicao.setDtCadastro(cursor.getString(index));
				index = cursor.getColumnIndex(ID_MOV);
				posicao.setIdMov(cursor.getInt(index));
				index = cursor.getColumnIndex(ID_SOL);
				posicao.setIdSol(cursor.getInt(index));

				lista.add(posicao);
			} while (cursor.moveToNext());
		}

		cursor.close();
		return lista;
	}

	protected static Posicao find(Context ctx, String where) {
		return find(ctx, where, null, null);
	}

    /**
     * Returns the first matching row or null. With no limit, all matching rows are read first.
     */
    protected static Posicao find(Context ctx, String where, String groupBy, String orderBy) {
        SQLiteDatabase db = getRead(ctx);

        Cursor c = db.query(TABELA, COLS, where, null, groupBy, null, orderBy);
        List<Posicao> lista = getValuesData(c);
        db.close();
        return (lista.size() > 0) ? lista.get(0) : null;
    }

	protected static List<Posicao> list(Context ctx, String where) {
		return list(ctx, where, null, null, null);
	}

	protected static List<Posicao> list(Context ctx, String where, String groupBy, String orderBy, String limit) {

		SQLiteDatabase db = getRead(ctx);

		Cursor c = db.query(TABELA, COLS, where, null, groupBy, null, orderBy, limit);
		List<Posicao> lista = getValuesData(c);
		db.close();

		return lista;
	}

	public static String create() {
		StringBuilder sb = new StringBuilder();
		sb.append("CREATE TABLE ");
		sb.append(TABELA);
		sb.append("(");
		// AUTOINCREMENT gives each inserted row a new positive id, which makes the idPosicao > 0
		// filter in the listing calls match every inserted row.
		sb.append(ID_POSICAO+" integer PRIMARY KEY AUTOINCREMENT, ");
		sb.append(LAT+" text, ");
		sb.append(LON+" text, ");
		sb.append(PROVIDER+" text, ");
		sb.append(ID_MOV+" integer, ");
		sb.append(ID_SOL+" integer, ");
		sb.append(DT_CADASTRO+" text");
		sb.append(");");
		return sb.toString();
	}

	public static String drop() {
		return "DROP TABLE IF EXISTS " + TABELA + ";";
	}
}
