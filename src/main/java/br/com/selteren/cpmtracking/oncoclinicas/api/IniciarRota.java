/*
 * Starts a delivery route. A pool-thread task posts the driver, route, odometer reading, start
 * coordinates and phone time to inicioRota_v1.php. When the reply carries a positive idMov, it
 * stamps the initial odometer photo with that id, replaces the stored requisitions, saves the
 * route start in shared preferences and logs a GPS point, in that order. onPostExecute then opens
 * the next screen according to the returned status string. The fields json, idMov, dtHoraCel and
 * possuiRequisicao are filled by earlier steps and read by later ones.
 */
package br.com.selteren.cpmtracking.oncoclinicas.api;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import br.com.selteren.cpmtracking.oncoclinicas.activity.InformarDataHora;
import br.com.selteren.cpmtracking.oncoclinicas.activity.operacao.ColetaInsumo;
import br.com.selteren.cpmtracking.oncoclinicas.activity.operacao.ListaPontos;
import br.com.selteren.cpmtracking.oncoclinicas.assistant.bean.Rota;
import br.com.selteren.cpmtracking.oncoclinicas.assistant.global.Global;
import br.com.selteren.cpmtracking.oncoclinicas.db.Img_completa.ImgCompleta;
import br.com.selteren.cpmtracking.oncoclinicas.db.Img_completa.ImgCompletaModel;
import br.com.selteren.cpmtracking.oncoclinicas.db.foto_partes.FotoParteModel;
import br.com.selteren.cpmtracking.oncoclinicas.db.historico_localizacao.HistoricoLocalizacao;
import br.com.selteren.cpmtracking.oncoclinicas.db.requisicao.Requisicao;
import br.com.selteren.cpmtracking.oncoclinicas.db.requisicao.RequisicaoModel;
import br.com.selteren.cpmtracking.oncoclinicas.utils.NetUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.SharedUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.Utils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IniciarRota extends JsonUtils {

    private final String PATH = "inicioRota_v1.php";
    private final SharedUtils sp;
    private final Activity mActivity;
    private final Context mContext;
    private final ListenerOnExecute mListenerOnExecute;
    private final String mOdometro;
    private final Rota mRota;
    /**
     * Parsed reply, set in doInBackground and read by registrarRequisicoes, so that step can only
     * run after the request.
     */
    private JSONObject json;
    /**
     * idMov and idMovHist both take the reply's idMov. possuiRequisicao is a count, not a 0/1
     * flag: a reply with three requisitions leaves it at 3 before registrarInicioRota stores it.
     */
    private int idMov = 0, idMovHist = 0, possuiRequisicao = 0;
    /**
     * Captured while building the request and stored again by registrarInicioRota, so the saved
     * start time is the one the server received.
     */
    private String dtHoraCel = "";
    private String mLatitude = "";
    private String mLongitude = "";

    public IniciarRota(Activity activity, Rota rota, String odometro,
                       String latitude, String longitude, ListenerOnExecute mListener) {
        this.mActivity = activity;
        this.mContext = activity.getApplicationContext();
        this.mListenerOnExecute = mListener;
        this.mRota = rota;
        this.mOdometro = odometro;
        this.mLatitude = latitude;
        this.mLongitude = longitude;
        this.sp = new SharedUtils(mContext);
    }

    /**
     * dtHoraCel puts vertical bars between year, month, day, hour, minute and second. The photo
     * fields are added only when a stored FOTO_ODO_INICIAL image exists.
     */
    private HashMap<String, String> setHashMap() {
        HashMap<String, String > hashMap = new HashMap<>();
        hashMap.put("idCel", String.valueOf(sp.getIdCel()));
        hashMap.put("idBase", String.valueOf(sp.getIdBase()));
        hashMap.put("numCel", sp.getNumCel());
        hashMap.put("entregador", sp.getNomeEntregador());
        hashMap.put("idRota", String.valueOf(mRota.get_id()));
        hashMap.put("odometro", mOdometro);
        hashMap.put("latIni", mLatitude);
        hashMap.put("lonFim", mLongitude);
        dtHoraCel = Utils.getDataHoraAtual("yyyy|MM|dd|HH|mm|ss");
        hashMap.put("dtHoraCel", dtHoraCel+"");

        ImgCompleta mImgOdo = ImgCompletaModel.getImagemByTipoFoto(mContext, Global.FOTO_ODO_INICIAL);
        if (mImgOdo != null){
            hashMap.put("tipoFoto", String.valueOf(mImgOdo.getTipoFoto()));
            hashMap.put("operacaoMobileOdoInicial", mImgOdo.getOperacaoMobile());
        }

        return hashMap;
    }

    /**
     * Uses THREAD_POOL_EXECUTOR, so the task does not queue behind other AsyncTasks on the serial
     * executor.
     */
    public void run() {
        new IniciaRotaTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
    }

    /**
     * Ties the stored odometer parts and full image to the server's idMov. It also marks the parts
     * confirmed and sync-enabled, which is the state SyncFotos selects for upload.
     */
    private void registrarFotoOdometro() {
        ContentValues mValues = new ContentValues();
        mValues.put("idMov", idMov);
        mValues.put("situacao", Global.ST_FOTO_CONFIRMADA);
        mValues.put("sincronizar", Global.PERMITIR_SINCRONIA);
        FotoParteModel.atualizarOdometro(mContext, mValues, Global.FOTO_ODO_INICIAL);

        ContentValues mValuesImg = new ContentValues();
        mValuesImg.put("idMov", idMov);
        ImgCompletaModel.atualizarOdometro(mContext, mValuesImg, Global.FOTO_ODO_INICIAL);
    }

    /**
     * Persists idMov, the odometer reading, dtHoraCel and the requisition count, so it must run
     * after registrarRequisicoes has finished counting.
     */
    private void registrarInicioRota(){
        sp.iniciarRota(
                idMov,
                idMovHist,
                mRota.get_id(),
                mRota.getIdRotaPonto(),
                mRota.getRota(),
                mRota.getTipoOperacao(),
                mRota.getFolhaRotina(),
                mRota.getCaixa(),
                mOdometro,
                dtHoraCel,
                mRota.getRotinaInsumo(),
                mRota.getRotinaBiologico(),
                possuiRequisicao);
    }

    /**
     * Caller coordinates that are not empty are tagged API GPS; otherwise the cached ones are
     * tagged as cache. A point is saved only for a positive idMov.
     */
    private void registrarGps(){
        int mTipoSinal = Global.TP_LOCATION_CACHE_GPS;
        if (mLatitude != null && !mLatitude.equals("") && !mLongitude.equals("")) {
            mTipoSinal = Global.TP_LOCATION_API_GPS;
        } else {
            // Without current coordinates, fall back to the cached ones
            mLatitude = sp.getLatCache();
            mLongitude = sp.getLonCache();
        }
        if (idMov > 0){
            new HistoricoLocalizacao(mLatitude,
                    mLongitude,
                    idMov,
                    0,
                    0,
                    Utils.getDataHoraAtual("ddMMyyyyHHmmss"),
                    mTipoSinal).saveHistorico(mContext);
        }
    }

    /**
     * Deletes every stored requisition first, so a reply without requisicoes leaves the table
     * empty and the count at 0. Missing numbers default to 0 and missing text to "" through getInt
     * and getString.
     */
    private void registrarRequisicoes() throws JSONException {
        RequisicaoModel.deletarTodos(mContext);
        if (confereString(json, "requisicoes")) {
            JSONArray mJsonRequisicoes = json.getJSONArray("requisicoes");
            for (int i = 0; i < mJsonRequisicoes.length(); i++) {
                JSONObject jsonRequisicao = mJsonRequisicoes.getJSONObject(i);
                Requisicao mRequisicao = new Requisicao(
                        getInt(jsonRequisicao, "id_requisicao"),
                        idMov,
                        getInt(jsonRequisicao, "id_ponto"),
                        getInt(jsonRequisicao, "tipo_requisicao"),
                        getString(jsonRequisicao, "atividade"),
                        getString(jsonRequisicao,  "codigo"),
                        Requisicao.ST_INICIAL
                );
                RequisicaoModel.inserir(mContext, mRequisicao);
                possuiRequisicao++;
            }
        }
    }

    private class IniciaRotaTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            // Also the result of an exception, or of a non-positive idMov other than -1.
            String retorno = RETORNO_ERRO;
            try {
                String urlPath = getUrl(mContext, PATH);
                json = new JSONObject(NetUtils.performPostCall(urlPath, setHashMap()));
                idMov = getInt(json, "idMov");
                idMovHist = getInt(json, "idMov");
                // json.getInt throws when idMov is absent, so such a reply ends in the catch,
                // where getInt above gave 0.
                if (json.getInt("idMov") > 0) {
                    registrarFotoOdometro();
                    registrarRequisicoes();
                    registrarInicioRota();
                    registrarGps();

                    retorno = RETORNO_OK;
                } else {
                    // The server signals a rejected phone date and time with idMov -1.
                    if (idMov == -1){
                        retorno = RETORNO_ERRO_DT_HR;
                    }
                }
            } catch (Exception e){
                e.printStackTrace();
            }
            return retorno;
        }

        @Override
        protected void onPostExecute(String result) {
            // On success the listener is not called. The next screen is ColetaInsumo when
            // rotinaInsumo is 1 and ListaPontos otherwise.
            if (result.equals(RETORNO_OK)){
                toast(mContext, "Dados enviados com sucesso. Rota iniciada");
                Intent i = new Intent(mActivity, mRota.getRotinaInsumo() == 1 ? ColetaInsumo.class : ListaPontos.class);
                i.putExtra("inicioRota", true);
                mActivity.startActivity(i);
                mActivity.finish();
            } else {
                if (result.equals(RETORNO_ERRO_DT_HR)){
                    mActivity.startActivity(new Intent(mActivity, InformarDataHora.class));
                    mActivity.finish();
                } else if (result.equals(RETORNO_ERRO)) {
                    toast(mContext, "Erro ao iniciar rota. Tente Novamente");
                }
                // Reached for every non-success result, including the date/time case.
                mListenerOnExecute.onFinish(null);
            }
        }
    }
}
