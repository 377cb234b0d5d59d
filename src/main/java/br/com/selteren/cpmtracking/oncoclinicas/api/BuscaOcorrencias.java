/*
 * Downloads the occurrence list for this phone and stores it locally. run starts
 * SyncOcorrenciasTask on the thread-pool executor. Its background step posts the phone id, parses
 * the JSON reply and rewrites the occurrence table. onPostExecute then passes "ok" or "erro" to
 * the listener under "retorno".
 */
package br.com.selteren.cpmtracking.oncoclinicas.api;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import br.com.selteren.cpmtracking.oncoclinicas.db.ocorrencia.Ocorrencia;
import br.com.selteren.cpmtracking.oncoclinicas.db.ocorrencia.OcorrenciaModel;
import br.com.selteren.cpmtracking.oncoclinicas.utils.NetUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.SharedUtils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class BuscaOcorrencias extends JsonUtils {

    private final String PATH = "buscaOcorrencias.php";

    private final Context mContext;
    private final ListenerOnExecute mListenerOnExecute;
    private final SharedUtils sp;

    public BuscaOcorrencias(Context context, ListenerOnExecute listenerOnExecute){
        this.mContext = context;
        this.mListenerOnExecute = listenerOnExecute;
        this.sp = new SharedUtils(context);
    }

    private HashMap<String, String> setHashMap(){

        HashMap<String, String> map = new HashMap<>();
        // idCel is read from SharedUtils each time the map is built, so it reflects the value
        // stored when the task runs, not when this object was created.
        map.put("idCel", String.valueOf(sp.getIdCel()));

        return map;
    }

    public void run(){
        // The "" argument is never read by doInBackground. The thread-pool executor lets this task
        // run alongside other AsyncTasks instead of waiting in the default serial queue.
        new SyncOcorrenciasTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
    }

    private class SyncOcorrenciasTask extends AsyncTask<String, Void, String>{

        SyncOcorrenciasTask(){}

        @Override
        protected String doInBackground(String... params) {

            try{

                // onLoading is called here on the background thread, not in onPreExecute, so the
                // listener must not touch views directly from it.
                mListenerOnExecute.onLoading(null);

                JSONObject json = new JSONObject(NetUtils.performPostCall(getUrl(mContext, PATH), setHashMap()));

                // When "ocorrencias" is absent, the table is left as it is and the task still
                // returns "ok".
                if(confereString(json, "ocorrencias")){
                    OcorrenciaModel.deletarTodos(mContext);

                    JSONArray jArray = json.getJSONArray("ocorrencias");

                    for(int i = 0; i < jArray.length();i++){
                        JSONObject jsonOcorrencia = jArray.getJSONObject(i);

                        Ocorrencia ocorrencia = new Ocorrencia();
                        ocorrencia.set_id(getInt(jsonOcorrencia, "idOcorrencia"));
                        ocorrencia.setOcorrencia(getString(jsonOcorrencia, "ocorrencia"));
                        ocorrencia.setTipo(getInt(jsonOcorrencia, "tipo"));
                        ocorrencia.setClienteSolicita(getInt(jsonOcorrencia, "clienteSolicita"));
                        ocorrencia.setRefazerRequisicao(getInt(jsonOcorrencia, "refazerRequisicao"));

                        // A row is inserted only when no occurrence with this id is found. An id
                        // repeated within the array therefore keeps its first entry.
                        if (OcorrenciaModel.ocorrencia(mContext, ocorrencia.get_id()) == null) {

                            OcorrenciaModel.inserir(mContext, ocorrencia);
                        }
                    }
                }

                return "ok";

            }catch (Exception e){
                // Network, parsing and database exceptions all yield "erro". Rows already deleted
                // or inserted before the exception stay as they are.
                e.printStackTrace();
                return "erro";
            }

        }

        @Override
        protected void onPostExecute(String result) {

            // onPostExecute runs on the main thread, so onFinish is delivered there with the
            // string doInBackground returned.
            Bundle bundle = new Bundle();
            bundle.putString("retorno", result);
            mListenerOnExecute.onFinish(bundle);
        }

    }
}
