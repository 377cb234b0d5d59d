/*
 * Fetches the route list for this device from the server and hands it back through a listener.
 * run() starts an AsyncTask: onPreExecute signals loading, doInBackground posts the stored device
 * and base identifiers and turns each entry of the "dados" array into a Rota, and onPostExecute
 * returns a Bundle with the status string and the list.
 */
package br.com.selteren.cpmtracking.oncoclinicas.api;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import br.com.selteren.cpmtracking.oncoclinicas.assistant.bean.Rota;
import br.com.selteren.cpmtracking.oncoclinicas.utils.NetUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.SharedUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BuscaRotas extends JsonUtils {

    public static final String LIST_ROTAS = "listRotas";

    private final String PATH = "buscaRotas.php";
    private final Context mContext;
    private final ListenerOnExecute mListenerOnExecute;
    private final SharedUtils sp;
    /**
     * Filled on the background thread and read only in onPostExecute, after doInBackground has
     * returned; being an ArrayList, the Serializable cast when bundling holds.
     */
    private List<Rota> rotas = new ArrayList<>();

    public BuscaRotas(Context context, ListenerOnExecute listenerOnExecute) {
        mContext = context;
        mListenerOnExecute = listenerOnExecute;
        sp = new SharedUtils(context);
    }

    /**
     * Builds the POST body from the three identifiers kept in SharedUtils, each turned into text
     * with String.valueOf.
     */
    private HashMap<String, String> setHashMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("idCel", String.valueOf(sp.getIdCel()));
        map.put("numCel", String.valueOf(sp.getNumCel()));
        map.put("idBase", String.valueOf(sp.getIdBase()));
        return map;
    }

    public void run() {
        // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of queueing
        // behind them; the empty string argument is never read.
        new SyncRotasTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
    }

    private class SyncRotasTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            mListenerOnExecute.onLoading(null);
        }

        @Override
        protected String doInBackground(String... json) {
            try {
                String url = getUrl(mContext, PATH);
                JSONObject dados = new JSONObject(NetUtils.performPostCall(url, setHashMap()));
                // When the reply has no usable "dados" field the loop is skipped and the result is
                // still "ok" with an empty list.
                if (confereString(dados, "dados")) {
                    JSONArray jsonArray = dados.getJSONArray("dados");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject json_data = jsonArray.getJSONObject(i);
                        Rota bean = new Rota();
                        bean.set_id(getInt(json_data, "id_rota"));
                        bean.setIdRotaPonto(getInt(json_data, "id_rota_ponto"));
                        bean.setTipoOperacao(getInt(json_data, "tipo_operacao"));
                        bean.setRota(getString(json_data, "rota"));
                        bean.setCaixa(getInt(json_data, "coleta_caixa"));
                        bean.setFolhaRotina(getInt(json_data, "foto_folha_rotina"));
                        bean.setDtRota(getString(json_data, "hora_inicio"));

                        // Optional fields: the setter is called only when confereInt accepts the
                        // key, otherwise the Rota keeps its own default.
                        if (confereInt(json_data, "rotina_insumos"))
                            bean.setRotinaInsumo(json_data.getInt("rotina_insumos"));

                        if (confereInt(json_data, "rotina_biologico"))
                            bean.setRotinaBiologico(json_data.getInt("rotina_biologico"));

                        rotas.add(bean);
                    }
                }
                return "ok";
            } catch (Exception ex) {
                ex.printStackTrace();
                // The status becomes "erro", but the list still holds any routes parsed before the
                // exception, possibly none, and is delivered anyway.
                return "erro";
            }
        }

        @Override
        protected void onPostExecute(String result) {
            Bundle returns = new Bundle();
            returns.putString("retorno", result);
            returns.putSerializable(BuscaRotas.LIST_ROTAS, (Serializable) rotas);
            mListenerOnExecute.onFinish(returns);
        }
    }
}
