/*
 * Replaces the locally stored couriers and their passwords with the list the server returns for
 * the device's base. run() starts an AsyncTask whose background step posts idBase, clears the
 * Entregador table and inserts one row per entry of "dadosEntregador", then onPostExecute reports
 * "ok" or "erro" to the listener. The Bundle carries no data, only the status.
 */
package br.com.selteren.cpmtracking.oncoclinicas.api;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import br.com.selteren.cpmtracking.oncoclinicas.db.entregador.Entregador;
import br.com.selteren.cpmtracking.oncoclinicas.db.entregador.EntregadorModel;
import br.com.selteren.cpmtracking.oncoclinicas.utils.NetUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.SharedUtils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class BuscaSenhas extends JsonUtils {
    private final SharedUtils sp;
    private final String PATH = "buscaSenhas.php";
    private final Context mContext;
    private final ListenerOnExecute mListenerOnExecute;

    public BuscaSenhas(Context context, ListenerOnExecute listenerOnExecute) {
        mContext = context;
        mListenerOnExecute = listenerOnExecute;
        sp = new SharedUtils(mContext);
    }

    public void run() {
        // Plain execute() uses AsyncTask's default serial executor, so this task waits behind
        // other AsyncTasks started that way.
        new SyncSenhasTask().execute();
    }

    /**
     * The only parameter is the base id from SharedUtils; device identifiers are not sent for this
     * lookup.
     */
    private HashMap<String, String> getPostParam() {
        HashMap<String, String> map = new HashMap<>();
        map.put("idBase", String.valueOf(sp.getIdBase()));
        return map;
    }

    private class SyncSenhasTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            mListenerOnExecute.onLoading(null);
        }

        @Override
        protected String doInBackground(String... json) {
            try {
                String url = getUrl(mContext, PATH);
                JSONObject dados = new JSONObject(NetUtils.performPostCall(url, getPostParam()));
                // The table is cleared only when the array is present, so a reply without it keeps
                // the old entries; once cleared, an exception partway leaves just the rows
                // inserted before it and returns "erro".
                if (confereString(dados, "dadosEntregador")) {
                    EntregadorModel.deletarTodos(mContext);
                    JSONArray jsonArray = dados.getJSONArray("dadosEntregador");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject json_data = jsonArray.getJSONObject(i);
                        Entregador bean = new Entregador();
                        bean.set_id(getInt(json_data, "idEntregador"));
                        bean.setNome(getString(json_data, "entregador"));
                        bean.setSenha(getString(json_data, "senha"));
                        bean.setAplicativo(getString(json_data, "aplicativo"));
                        EntregadorModel.inserir(mContext, bean);
                    }
                }
                return "ok";
            } catch (Exception ex) {
                ex.printStackTrace();
                return "erro";
            }
        }

        @Override
        protected void onPostExecute(String result) {
            Bundle returns = new Bundle();
            returns.putString("retorno", result);
            mListenerOnExecute.onFinish(returns);
        }
    }
}
