/*
 * Public entry points for the amostras table, built on AmostraSQLHelper's mapping and on the
 * insert and delete calls inherited from DataBaseUtils.
 */
package br.com.selteren.cpmtracking.oncoclinicas.db.amostra;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AmostraModel extends AmostraSQLHelper {

    public static void inserir(Context context, Amostra amostra) {
        insert(context, TABELA, setValuesData(amostra));
    }

    /**
     * Returns the placeholder entry with id 0 first, followed by every stored row with no filter,
     * so the list is never empty.
     */
    public static List<Amostra> listaAmostras(Context context) {
        Amostra primeiraAmostra = new Amostra("Selecione uma amostra");
        List<Amostra> amostras = new ArrayList<>();
        amostras.add(primeiraAmostra);
        amostras.addAll(list(context, null));
        return amostras;
    }

    public static void deletarTodos(Context context) {
        delete(context, TABELA, null);
    }

}
