/*
 * Public insert, list and clear operations on the amostras_tipos table.
 */
package br.com.selteren.cpmtracking.oncoclinicas.db.amostra_tipo;

import android.content.Context;

import java.util.List;

public class TipoAmostraModel extends TipoAmostraSQLHelper {

    public static void inserir(Context context, TipoAmostra tipoAmostra) {
        insert(context, TABELA, setValuesData(tipoAmostra));
    }

    /**
     * Filters with idTipoAmostra > 0, so rows stored with an id of 0 or below are left out.
     */
    public static List<TipoAmostra> getAll(Context context) {
        return list(context, String.format("%s > 0", ID_TIPO_AMOSTRA));
    }

    public static void deletarTodos(Context context) {
        delete(context, TABELA, null);
    }
}
