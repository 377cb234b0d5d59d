/*
 * Static entry points for the entregadores table: each builds a WHERE string from a column
 * constant and a value, then hands it to the list and find helpers of EntregadorSQLHelper or to
 * the insert, update and delete helpers inherited from DataBaseUtils.
 */
package br.com.selteren.cpmtracking.oncoclinicas.db.entregador;

import android.content.Context;

import java.util.List;

public class EntregadorModel extends EntregadorSQLHelper {

    public static long inserir(Context context, Entregador entregador) {
        return insert(context,TABELA,setValuesData(entregador));
    }

    public static long atualizar(Context context, Entregador entregador) {
        String where = String.format("%s = %s",ID,entregador.get_id());
        return update(context,TABELA,setValuesData(entregador),where);
    }

    public static List<Entregador> getAll(Context context) {
        String where = String.format("%s > 0",ID);

        return list(context,where);
    }

    /**
     * Returns the first row with a positive _id, or null when the table has no such row; find
     * converts every match and keeps only index 0.
     */
    public static Entregador getEntregador(Context context) {
        String where = String.format("%s > 0",ID);

        return find(context,where);
    }

    public static Entregador getEntregadorBySenha(Context context,String senha) {
        // single quotes are doubled so the value stays a SQL string literal
        String where = String.format("%s = '%s'",SENHA,String.valueOf(senha).replace("'", "''"));

        return find(context,where);
    }

    public static void deletarTodos(Context context) {
        delete(context,TABELA,null);
    }
}
