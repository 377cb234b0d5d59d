/*
 * Uploads one pending signature part per run. run() loads the record flagged PERMITIR_SINCRONIA
 * and, if there is one, posts it through Retrofit on a pool thread. A confirmed upload deletes
 * that part locally. The listener gets a status bundle through onFinish, and a missing record is
 * reported as success without any network call.
 */
package br.com.selteren.cpmtracking.oncoclinicas.api;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import br.com.selteren.cpmtracking.oncoclinicas.assistant.global.Global;
import br.com.selteren.cpmtracking.oncoclinicas.db.assinatura.AssinaturaPonto;
import br.com.selteren.cpmtracking.oncoclinicas.db.assinatura.AssinaturaPontoModel;
import br.com.selteren.cpmtracking.oncoclinicas.db.pontos.Ponto;
import br.com.selteren.cpmtracking.oncoclinicas.retrofit.ApiUtils;
import br.com.selteren.cpmtracking.oncoclinicas.retrofit.RetrofitApi;
import br.com.selteren.cpmtracking.oncoclinicas.utils.SharedUtils;

import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class SyncAssinatura extends JsonUtils {

    public static final int STATUS_SUCESSO = 1;
    public static final int STATUS_ERRO = 0;
    public static final String STR_STATUS = "status";
    /**
     * Hides the inherited "msg", so loading text from this class is stored under "mensagem".
     */
    public static final String STR_MENSAGEM = "mensagem";
    private final Context mContext;
    private final ListenerOnExecute mListener;
    private AssinaturaPonto assinatura;
    private SharedUtils sp;
    private RetrofitApi api;

    public SyncAssinatura(Context context, ListenerOnExecute listener) {
        this.mContext = context;
        this.mListener = listener;
        this.sp = new SharedUtils(mContext);
        this.api = ApiUtils.getAPIService(mContext);
    }

    /**
     * With nothing pending, onFinish fires synchronously on the caller's thread before run()
     * returns.
     */
    public void run(){
        assinatura = getAssinatura();
        if (assinatura != null){
            new SyncAssinaturaTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            setBundleSuccess();
        }
    }

    private void setBundleLoading(String formato){
        Bundle bundle = new Bundle();
        bundle.putString(STR_MENSAGEM, formato);
        mListener.onLoading(bundle);
    }

    private void setBundleErro(){
        Bundle bundle = new Bundle();
        bundle.putInt(STR_STATUS, STATUS_ERRO);
        mListener.onFinish(bundle);
    }

    private void setBundleSuccess(){
        Bundle bundle = new Bundle();
        bundle.putInt(STR_STATUS, STATUS_SUCESSO);
        mListener.onFinish(bundle);
    }

    /**
     * Only one record is fetched, so each run uploads at most one part and further parts need
     * further runs.
     */
    private AssinaturaPonto getAssinatura(){
        return AssinaturaPontoModel.permitirSincTodos(mContext, Global.PERMITIR_SINCRONIA);
    }

    class SyncAssinaturaTask extends AsyncTask<Ponto, Void, String> {

        @Override
        protected String doInBackground(Ponto... pontos) {
            String retorno = RETORNO_OK;
            try {
                // Called from doInBackground, so onLoading runs off the main thread.
                setBundleLoading("Img → Assing.: " + assinatura.getOperacaoMobile() + " | parte: " + assinatura.getParte());

                HashMap<String, String> mHash = new HashMap<>();
                mHash.put("numCel", sp.getNumCel());
                mHash.put("idSol", assinatura.getIdSol()+"");
                mHash.put("operacaoMobile", assinatura.getOperacaoMobile()+"");
                mHash.put("foto", assinatura.getAssinatura()+"");
                // Length of the encoded signature string, in characters.
                mHash.put("tamanho", assinatura.getAssinatura().length()+"");
                mHash.put("parte", assinatura.getParte()+"");
                mHash.put("partes", assinatura.getPartes()+"");

                // Waits 700 ms before every upload.
                Thread.sleep(700);
                Call<String> call = api.syncAssinatura(mHash);
                // A blocking Retrofit call, which is possible because this runs on the worker
                // thread.
                Response<String> mResult = call.execute();
                boolean mAssinaturaIsSync = false;
                // A null body, as from an error response, leaves the flag false and gives
                // RETORNO_ERRO. Only confirma equal to "1" deletes the part, by record id and part
                // number.
                if (mResult.body() != null) {
                    JSONObject json = new JSONObject(mResult.body());
                    if (confirmaUm(json, "confirma")){
                        AssinaturaPontoModel.deletarByParte(mContext, assinatura.get_id(), assinatura.getParte());
                        mAssinaturaIsSync = true;
                    }
                }
                retorno = !mAssinaturaIsSync ? RETORNO_ERRO : RETORNO_OK;
            } catch (Exception e){
                e.printStackTrace();
                retorno = RETORNO_ERRO;
            }
            return retorno;
        }

        @Override
        protected void onPostExecute(String result) {
            if (result.equals(RETORNO_OK)) {
                setBundleSuccess();
            } else {
                setBundleErro();
            }
        }
    }
}
