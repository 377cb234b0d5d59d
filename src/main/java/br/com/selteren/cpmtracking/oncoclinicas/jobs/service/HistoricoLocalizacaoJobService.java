/*
 * Uploads stored location history one movement id at a time. onStartJob reads idBase and numCel
 * from the settings preferences, has verificaHistorico find a movement id among rows with sync = 1
 * and load its rows, builds a JSON body with a "locais" array, and posts it on AsyncTask's thread
 * pool. On success the synced rows for that id are deleted, and if verificaHistorico still returns
 * a list, ServiceUtils.verificaHistoricoLocalizacao is called to continue. If the post fails while
 * the device is offline, a five-minute alarm is set. The idMov field ties together the query, the
 * post parameter and the delete filter, so verificaHistorico must set it before each use.
 */
package br.com.selteren.cpmtracking.oncoclinicas.jobs.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.db.historico_localizacao.HistoricoLocalizacao;
import br.com.selteren.cpmtracking.oncoclinicas.jobs.receiver.HistoricoLocalizacaoReceiver;
import br.com.selteren.cpmtracking.oncoclinicas.utils.NetUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.ServiceUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.Utils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HistoricoLocalizacaoJobService extends JobService {

    /**
     * Query and delete helper reused across the job and its AsyncTask.
     */
    private HistoricoLocalizacao historicoLocalizacao;
    List<HistoricoLocalizacao> historicos;
    /**
     * Set by verificaHistorico; read on the background thread by syncHistLocal and on the main
     * thread in onPostExecute.
     */
    private long idMov;
    private int idBase;
    private String numCel;

    @Override
    public boolean onStartJob(JobParameters params) {

        SharedPreferences sp = getSharedPreferences(getString(R.string.SHAREDPREF_SETTINGS), Context.MODE_PRIVATE);
        // The defaults apply when the settings keys are absent.
        idBase = sp.getInt("idBase", 0);
        numCel  = sp.getString("numCel", "");

        historicoLocalizacao = new HistoricoLocalizacao();
        historicos = verificaHistorico();

        try {

            // Only null skips the upload; an empty list still posts an empty "locais" array.
            if( historicos != null){

                JSONArray jsonArray = new JSONArray();

                for (HistoricoLocalizacao hist : historicos) {

                    JSONObject obj = new JSONObject();
                    obj.put("latitude", hist.getLat());
                    obj.put("longitude", hist.getLon());
                    obj.put("dt_cadastro", hist.getDtCadastro());
                    // Numeric ids and the location type are sent as strings by appending "".
                    obj.put("idMov", hist.getIdMov()+"");
                    obj.put("idSol", hist.getIdSol()+"");
                    obj.put("idPonto", hist.getIdPonto()+"");
                    obj.put("tipo_localizacao", hist.getTpGetLocation()+"");

                    jsonArray.put(obj);
                }

                JSONObject ret = new JSONObject();
                ret.put("locais", jsonArray);

                // The JSON travels as its string form. The post runs off the main thread, and the
                // result comes back to onPostExecute on the main thread.
                new SyncHistLocalTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, ret+"");

            }else{

                stopSelf();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }


        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }


    public class SyncHistLocalTask extends AsyncTask<String, Void, String> {

        public SyncHistLocalTask() {
            super();
        }

        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {

            return syncHistLocal(params[0]);
        }

        @Override
        protected void onPostExecute(String result) {

            // Only the exact "ok" from syncHistLocal counts as success.
            if (result.equals("ok")) {

                // Deletes only the synced rows of the movement just sent; the filter is built by
                // joining strings with the numeric idMov.
                historicoLocalizacao.deleteHistorico(getApplicationContext(), "sync = 1 AND idMov = "+idMov);

                // This call moves idMov to the next movement with sync = 1, so a non-null result
                // means more history is waiting.
                if(verificaHistorico() != null){
                    ServiceUtils.verificaHistoricoLocalizacao(getApplicationContext());
                }

            }else{

                // A retry is scheduled here only when offline; a failure while connected sets no
                // alarm.
                if(!Utils.isOnline(getApplicationContext())){
                    ServiceUtils.setAlarme(getApplicationContext(), 5L, "ALARME_HISTORICO_LOCAL",
                            HistoricoLocalizacaoReceiver.class, ServiceUtils.ID_ALARME_HISTORICO_LOCAL);
                }
            }

            stopSelf();
        }

    }

    /**
     * Two steps: find the movement id from rows with sync = 1, then load every row for that id.
     */
    private List<HistoricoLocalizacao> verificaHistorico() {

        idMov = historicoLocalizacao.searchIdMov(getApplicationContext(), "sync = 1");
        return historicoLocalizacao.getHistorico(getApplicationContext(), "idMov = "+idMov, "");
    }

    /**
     * Runs on the background thread. It returns "ok" only when the server replies exactly "OK",
     * and "erro" for any other reply or any exception.
     */
    public String syncHistLocal(String json) {

        String retorno = "erro";

        try {

            HashMap<String, String> params = new HashMap();
            params.put("idMov", String.valueOf(idMov));
            params.put("idBase", String.valueOf(idBase));
            params.put("numCel", numCel);
            params.put("historicoLocalizacao", String.valueOf(json));

            // The endpoint URL is built by joining two string resources with the script name.
            String resultado =  NetUtils.performPostCall(getString(R.string.urlDominio)+getString(R.string.pathMobile)+"syncHistoricoLocalizacao.php", params);

            if(resultado.equals("OK")){
                retorno = "ok";
            }


        } catch (Exception e) {
            retorno = "erro";
            e.printStackTrace();
        }


        return retorno;

    }
}
