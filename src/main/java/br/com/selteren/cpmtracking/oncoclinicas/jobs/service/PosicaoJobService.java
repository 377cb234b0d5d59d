/*
 * Sends up to 50 stored GPS positions per run and deletes them after the server confirms.
 * onStartJob loads the batch into the posicoes field, turns it into JSON under "posicoes", and
 * posts it through SyncPosTask on AsyncTask's thread pool. An empty batch stops the service at
 * once. retornoSyncPos then deletes each sent position on success. On Android O and later it
 * re-arms a five-minute PosicaoReceiver alarm whatever the result, and then it stops the service.
 * The posicoes field has to hold the same list from the post to the delete, so that only the
 * positions actually sent are removed.
 */
package br.com.selteren.cpmtracking.oncoclinicas.jobs.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.db.posicao.Posicao;
import br.com.selteren.cpmtracking.oncoclinicas.db.posicao.PosicaoModel;
import br.com.selteren.cpmtracking.oncoclinicas.jobs.receiver.PosicaoReceiver;
import br.com.selteren.cpmtracking.oncoclinicas.utils.NetUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.ServiceUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.SharedUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PosicaoJobService extends JobService {

    private SharedUtils sp;
    /**
     * The batch that was sent, kept so that retornoSyncPos deletes exactly these rows.
     */
    private List<Posicao> posicoes;

    @Override
    public boolean onStartJob(JobParameters params) {

        sp = new SharedUtils(getApplicationContext());
        // A limit of 50 caps each post; remaining positions wait for later runs.
        posicoes = PosicaoModel.listaPosicaoLimite(getApplicationContext(), 50);

        try {
            // An empty batch stops the service without a network call and without re-arming the
            // alarm.
            if( posicoes.size() > 0){

                JSONArray jsonArray = new JSONArray();

                for (Posicao pos : posicoes) {

                    JSONObject obj = new JSONObject();
                    obj.put("latitude", pos.getLatitude());
                    obj.put("longitude", pos.getLongitude());
                    obj.put("dt_cadastro", pos.getDtCadastro());
                    // Ids are sent as strings, matching the other fields the server reads as text.
                    obj.put("idMov", String.valueOf(pos.getIdMov()));
                    obj.put("idSol", String.valueOf(pos.getIdSol()));

                    jsonArray.put(obj);
                }

                JSONObject ret = new JSONObject();
                ret.put("posicoes", jsonArray);

                // The JSON is passed as a string; syncPos runs off the main thread and its result
                // reaches retornoSyncPos on the main thread.
                new SyncPosTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, ret+"");

            }else{

                stopSelf();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }

    /**
     * Expects a JSON object with a "confirma" field: {"confirma":"1"} gives "ok", "0" gives
     * "erro", and a reply that is not JSON or lacks the field throws, which also gives "erro".
     */
    private String syncPos(String json) {

        String retorno = "erro";

        try {

            HashMap<String, String> params = new HashMap();
            // Device number and base id come from SharedUtils on each call.
            params.put("numCel", String.valueOf(sp.getNumCel()));
            params.put("idBase", String.valueOf(sp.getIdBase()));
            params.put("posicoes", String.valueOf(json));

            String resultado =  NetUtils.performPostCall(getString(R.string.urlDominio)+getString(R.string.pathMobile)+"gpsMulti_v1.php", params);
            JSONObject jsonRetorno = new JSONObject(resultado);
            boolean confirma = jsonRetorno.getString("confirma").equals("1");

            if(confirma){
                retorno = "ok";
            }

        } catch (Exception e) {
            retorno = "erro";
            e.printStackTrace();
        }

        return retorno;

    }

    private void retornoSyncPos(String result) {

        // On failure nothing is deleted, so the same positions stay stored for a later batch.
        if (result.equals("ok")) {
            for (Posicao pos : posicoes) {
                PosicaoModel.deletaPosicaoById(this, pos);
            }
        }

        // Only on Android O and later does this job re-arm its own alarm; on older versions no
        // alarm is set here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            Log.d("PosicaoJobService","reagendando alarme");
            ServiceUtils.setAlarme(getApplicationContext(), 5L, "ALARME_POSICAO",
                    PosicaoReceiver.class, ServiceUtils.ID_ALARME_POSICAO);
        }

        stopSelf();
    }

    public class SyncPosTask extends AsyncTask<String, Void, String> {

        public SyncPosTask() {
            super();
        }

        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {

            return syncPos(params[0]);
        }

        @Override
        protected void onPostExecute(String result) {

            // Runs on the main thread, so the deletes and the alarm happen after the post has
            // finished.
            retornoSyncPos(result);
        }

    }
}
