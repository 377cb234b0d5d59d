/*
 * Public entry points for the ocorrencias table. Each one builds WHERE text from a column constant
 * and a number and hands it to the inherited helpers; for example, id 5 gives "_id = 5".
 */
package br.com.selteren.cpmtracking.oncoclinicas.db.ocorrencia;

import android.content.Context;

import java.util.List;

public class OcorrenciaModel extends OcorrenciaSQLHelper {
    public static void inserir(Context context, Ocorrencia item) { insert(context, TABELA, setValuesData(item)); }
    public static void atualizar(Context context, Ocorrencia item) { update(context, TABELA, setValuesData(item), String.format("%s = %s", ID, item.get_id())); }
    public static List<Ocorrencia> listaOcorrenciasByTipo(Context context, int tipo) { return list(context, String.format("%s = %s", TIPO, tipo)); }
    public static Ocorrencia ocorrencia(Context context, int id) { return find(context, String.format("%s = %s", ID, id)); }
    public static void deletarTodos(Context context) {
        // Only rows whose _id is above zero are deleted, so rows with _id zero or below remain.
        delete(context, TABELA, String.format("%s > 0", ID));
    }
}
