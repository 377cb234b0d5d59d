/*
 * Registers a requisition with the server and, on a confirmed reply, stores it locally as a
 * pending AvulsoRequisicao. The request carries the requisition code, the phone number and id, the
 * delivery person's name, the read type and the app key. When a photo string is given, ImgUtils
 * splits it into parts, each part is saved as a FotoParte row, and ServiceUtils is then asked to
 * check its jobs. Each path ends in onFinish with "retorno" set to "ok" or "erro", plus a "msg"
 * text that is empty for network failures, unsuccessful HTTP replies and replies without idSol.
 */
package br.com.selteren.cpmtracking.oncoclinicas.api;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.assistant.global.Global;
import br.com.selteren.cpmtracking.oncoclinicas.db.avulsos_requisicoes.AvulsoRequisicao;
import br.com.selteren.cpmtracking.oncoclinicas.db.avulsos_requisicoes.AvulsoRequisicaoModel;
import br.com.selteren.cpmtracking.oncoclinicas.db.foto_partes.FotoParte;
import br.com.selteren.cpmtracking.oncoclinicas.db.foto_partes.FotoParteModel;
import br.com.selteren.cpmtracking.oncoclinicas.retrofit.ApiUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.ImgUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.ServiceUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.SharedUtils;

import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Método para realizar a requisição do objeto.
 */

public class BuscaRequisicao extends JsonUtils {

    private final Context mContext;
    private final SharedUtils sp;
    private final ListenerOnExecute mListenerOnExecute;

    private final String mRequisicao;
    private final String mFoto;
    private final String mOperacaoMobile;

    private final int mTipoLeitura;

    /**
     * mFoto and mOperacaoMobile are later compared with equals, so they must be empty strings
     * rather than null. A null throws inside onResponse and ends in the generic failure message,
     * with nothing stored.
     */
    public BuscaRequisicao(Context mContext, String mRequisicao, int mTipoLeitura, String mOperacaoMobile, String mFoto, ListenerOnExecute listenerOnExecute){
        this.mRequisicao = mRequisicao;
        this.mFoto = mFoto;
        this.mContext = mContext;
        this.mTipoLeitura = mTipoLeitura;
        this.mOperacaoMobile = mOperacaoMobile;
        this.sp = new SharedUtils(mContext);
        this.mListenerOnExecute = listenerOnExecute;
    }

    private HashMap<String, String> setHashMap(){
        HashMap<String, String> params = new HashMap<>();
        params.put("requisicao", mRequisicao);
        params.put("numCel", sp.getNumCel());
        params.put("entregador", sp.getNomeEntregador());
        params.put("idCel", String.valueOf(sp.getIdCel()));
        params.put("tipoLeitura", String.valueOf(mTipoLeitura));
        // chaveApp comes from the string resources and is sent with every call.
        params.put("chaveApp", mContext.getString(R.string.chaveApp));

        return params;
    }

    public void run(){
        final Call<String> requisicao = ApiUtils.getAPIService(mContext).buscaRequisicao(setHashMap());
        // onLoading is called after the call object is built and before it is enqueued.
        mListenerOnExecute.onLoading(null);
        requisicao.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                try{
                    // A non-2xx reply or an empty body reports "erro" with an empty message.
                    if(response.isSuccessful() && response.body() != null){

                        JSONObject json = new JSONObject(response.body());

                        // When the server does not confirm, its "info" text is forwarded as the
                        // message.
                        if(confirmaUm(json, "confirma")){

                            if(confereInt(json, "idSol")){

                                int idSol = getInt(json, "idSol");

                                // Only a result of 0 from confere leads to a new record. Any other
                                // value ends with "Requisição já registrada!" and nothing is
                                // written.
                                if(AvulsoRequisicaoModel.confere(mContext, idSol) == 0){

                                    AvulsoRequisicao ar = new AvulsoRequisicao();

                                    ar.setIdSol(idSol);
                                    ar.setSituacao(Global.ST_REQ_PENDENTE);
                                    ar.setIdPonto(getInt(json, "idPonto"));
                                    ar.setIdRequisicao(getInt(json, "idRequisicao"));
                                    ar.setCodRequisicao(getString(json, "codRequisicao"));
                                    ar.setPonto(getString(json, "ponto"));
                                    ar.setEndereco(getString(json, "endereco"));
                                    ar.setBairro(getString(json, "bairro"));
                                    ar.setCidade(getString(json, "cidade"));
                                    ar.setComplemento(getString(json, "complemento"));
                                    ar.setTipoRequisicao(getInt(json, "tipoRequisicao"));
                                    ar.setObservacao(getString(json, "observacao"));
                                    ar.setPaciente(getString(json, "paciente"));
                                    ar.setDtNascimento(getString(json, "dtNascimento"));
                                    ar.setTipoLeitura(mTipoLeitura);

                                    // The mobile operation is attached to the requisition only
                                    // when a photo came with it. Example: with a non-empty photo
                                    // and "" as operation, the field is not set, yet the photo
                                    // parts still receive "" as their operacaoMobile.
                                    if(!mFoto.equals("") && !mOperacaoMobile.equals("")){
                                        ar.setOperacaoMobileColeta(mOperacaoMobile);
                                    }

                                    // If inserir returns zero or less, failure is reported and no
                                    // photo parts are saved.
                                    if(AvulsoRequisicaoModel.inserir(mContext, ar) > 0){

                                        if(!mFoto.equals("")){
                                            // Each element of the returned array becomes one
                                            // FotoParte row, and the array length is the total
                                            // stored in each part.
                                            String[] fotos = ImgUtils.dividirImagens(mFoto);

                                            int partes = fotos.length;

                                            // Parts are numbered from 1 and each carries the
                                            // total. For example, three pieces become 1/3, 2/3 and
                                            // 3/3, each with its own length, all keyed by the
                                            // scanned text mRequisicao.
                                            for(int i = 0; i < fotos.length; i++){
                                                FotoParte fp = new FotoParte();
                                                fp.setParte(i+1);
                                                fp.setPartes(partes);
                                                fp.setTamanho(fotos[i].length());
                                                fp.setFoto(fotos[i]);
                                                fp.setNumObjeto(mRequisicao);
                                                fp.setSituacao(Global.ST_FOTO_CONFIRMADA);
                                                fp.setSincronizar(Global.PERMITIR_SINCRONIA);
                                                fp.setOperacaoMobile(mOperacaoMobile);
                                                fp.setTipoFoto(Global.FOTO_REQUISICAO);

                                                // Parts are saved after the requisition row. An
                                                // exception here leaves the requisition stored while
                                                // the listener receives the generic failure message.
                                                FotoParteModel.inserir(mContext, fp);
                                            }

                                            // The jobs are checked once, after all parts are
                                            // saved, and only when a photo exists.
                                            ServiceUtils.verificarTodosJobs(mContext);
                                        }
                                        // Success is also reported when no photo was given.
                                        informarSucesso("Requisição registrada com sucesso!");
                                       }else{
                                        informarErro("Não foi possível registrar a requisição!");
                                    }
                                }else{
                                    informarErro("Requisição já registrada!");
                                }
                            }else{
                                // A confirmed reply without an idSol reports "erro" with an empty
                                // message.
                                informarErro("");
                            }

                        }else{
                            informarErro(getString(json, "info"));
                        }
                    }else{
                        informarErro("");
                    }
                }catch (Exception e){
                    // JSON parsing and database exceptions end here with the generic failure
                    // message. Rows written before the exception stay.
                    Log.e(TAG, "onResponse: Erro", e);
                    informarErro("Não foi possível registrar a requisição!");
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network or conversion failure leaves the message empty, so the listener has to
                // choose its own text.
                Log.e(TAG, "onResponse: Erro", t);
                informarErro("");
            }
        });
    }

    private void informarErro(String msg){
        // Every error shares this shape: "retorno" is "erro" and "msg" may be empty.
        Bundle bundle = new Bundle();
        bundle.putString("retorno", "erro");
        bundle.putString("msg", msg);
        mListenerOnExecute.onFinish(bundle);
    }

    private void informarSucesso(String msg){
        // A success carries "retorno" set to "ok" and the confirmation text in "msg".
        Bundle bundle = new Bundle();
        bundle.putString("retorno", "ok");
        bundle.putString("msg", msg);
        mListenerOnExecute.onFinish(bundle);
    }
}
