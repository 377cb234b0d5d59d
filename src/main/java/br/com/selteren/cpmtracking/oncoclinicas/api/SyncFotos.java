/*
 * Uploads one confirmed, sync-enabled photo part per run; that is the state IniciarRota gives the
 * initial odometer parts. With no such part, run() reports STATUS_SUCESSO at once. Otherwise a
 * pool-thread task checks that the row still exists, posts it to the object or movement endpoint
 * according to tipoFoto, and deletes the part when the server confirms. onPostExecute maps the
 * result to a status bundle for onFinish.
 */
package br.com.selteren.cpmtracking.oncoclinicas.api;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import br.com.selteren.cpmtracking.oncoclinicas.assistant.global.Global;
import br.com.selteren.cpmtracking.oncoclinicas.db.foto_partes.FotoParte;
import br.com.selteren.cpmtracking.oncoclinicas.db.foto_partes.FotoParteModel;
import br.com.selteren.cpmtracking.oncoclinicas.retrofit.ApiUtils;
import br.com.selteren.cpmtracking.oncoclinicas.retrofit.RetrofitApi;
import br.com.selteren.cpmtracking.oncoclinicas.utils.SharedUtils;

import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class SyncFotos extends JsonUtils {

    public static final int STATUS_SUCESSO = 1;
    public static final int STATUS_ERRO = 0;
    public static final String STR_STATUS = "status";
    /**
     * Hides the inherited "msg", so progress text is stored under "mensagem".
     */
    public static final String STR_MENSAGEM = "mensagem";
    private final Context mContext;
    private final ListenerOnExecute mListener;
    /**
     * Set in run() before the task starts and read by the worker thread.
     */
    private FotoParte mFoto;
    private SharedUtils sp;
    private RetrofitApi api;

    public SyncFotos(Context context, ListenerOnExecute listener) {
        this.mContext = context;
        this.mListener = listener;
        this.sp = new SharedUtils(mContext);
        this.api = ApiUtils.getAPIService(mContext);
    }

    public void run(){
        mFoto = getFotos();
        if (mFoto != null){
            new SyncFotosObjetoTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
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

    private FotoParte getFotos(){
        return FotoParteModel.permitirSincBySituacao(
                mContext,
                Global.ST_FOTO_CONFIRMADA,
                Global.PERMITIR_SINCRONIA);
    }

    /**
     * Re-reads the part by id just before upload. If it is gone, nothing is sent and the task
     * still returns RETORNO_OK.
     */
    private boolean confereFotoBanco(int id){
        return FotoParteModel.getImagemById(mContext, id) != null;
    }

    class SyncFotosObjetoTask extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... voids) {
            try {
                if (confereFotoBanco(mFoto.get_id())){
                    HashMap<String, String> mHashMap = new HashMap<>();
                    mHashMap.put("numCel", sp.getNumCel());
                    mHashMap.put("idMov", String.valueOf(mFoto.getIdMov()));
                    mHashMap.put("idSol", String.valueOf(mFoto.getIdSol()));
                    mHashMap.put("operacaoMobile", mFoto.getOperacaoMobile());
                    mHashMap.put("foto", mFoto.getFoto());
                    // Length of the encoded photo string, in characters.
                    mHashMap.put("tamanho", String.valueOf(mFoto.getFoto().length()));
                    mHashMap.put("parte", String.valueOf(mFoto.getParte()));
                    mHashMap.put("partes", String.valueOf(mFoto.getPartes()));
                    mHashMap.put("numCaixa", mFoto.getNumCaixa());
                    mHashMap.put("tipoFoto",String.valueOf(mFoto.getTipoFoto()));

                    // Waits 700 ms before every upload.
                    Thread.sleep(700);
                    Call<String> call;
                    // FOTO_OBJETO parts go to syncFotoObjeto; every other photo type goes to
                    // syncFotoMov.
                    if (mFoto.getTipoFoto() == Global.FOTO_OBJETO) {
                        call = api.syncFotoObjeto(mHashMap);
                    } else {
                        call = api.syncFotoMov(mHashMap);
                    }
                    Response<String> mResult = call.execute();

                    showLogOnlyDebug(call.request().toString());
                    showLog("Dados", mResult.body());

                    // Unlike in SyncAssinatura, progress is reported after the response arrives;
                    // it is still sent from the worker thread.
                    setBundleLoading("Img → Foto: " + mFoto.getOperacaoMobile() + " | parte: " + mFoto.getParte());

                    JSONObject json = new JSONObject(mResult.body());

                    // Only confirma equal to "1" deletes the part, by record id and part number;
                    // otherwise the part stays stored.
                    if (confirmaUm(json, "confirma")) {
                        FotoParteModel.deletarByParte(mContext, mFoto.get_id(), mFoto.getParte());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A network failure, an HTTP error or a body that is not JSON is not a success.
                return RETORNO_ERRO;
            }
            // RETORNO_OK is returned on every other path, so the listener gets STATUS_SUCESSO
            // even when the part was not confirmed.
            return RETORNO_OK;
        }

        @Override
        protected void onPostExecute(String s) {
            // RETORNO_OK becomes STATUS_SUCESSO; anything else becomes STATUS_ERRO.
            if (s.equals(RETORNO_OK)) {
                setBundleSuccess();
            } else {
                setBundleErro();
            }
        }
    }
}
