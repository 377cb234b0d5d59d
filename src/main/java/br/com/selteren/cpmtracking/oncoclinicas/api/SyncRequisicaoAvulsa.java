/*
 * Uploads one standalone requisition that is waiting to sync and, when the server answers "OK",
 * marks it SINCRONIA_FINALIZADA and saves it. The constructor picks the requisition through
 * AvulsoRequisicaoModel.getBySincronizar. run puts device and courier data from SharedUtils into a
 * form map, along with the requisition's receiver, photo operations, times, coordinates,
 * occurrence and reading type, and enqueues syncAvulsoRequisicao. The listener gets
 * onLoading(null) first, then a Bundle whose status key holds STATUS_ERRO (0) or STATUS_SUCESSO
 * (1).
 */
package br.com.selteren.cpmtracking.oncoclinicas.api;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import br.com.selteren.cpmtracking.oncoclinicas.assistant.global.Global;
import br.com.selteren.cpmtracking.oncoclinicas.db.avulsos_requisicoes.AvulsoRequisicao;
import br.com.selteren.cpmtracking.oncoclinicas.db.avulsos_requisicoes.AvulsoRequisicaoModel;
import br.com.selteren.cpmtracking.oncoclinicas.retrofit.ApiUtils;
import br.com.selteren.cpmtracking.oncoclinicas.retrofit.RetrofitApi;
import br.com.selteren.cpmtracking.oncoclinicas.utils.SharedUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SyncRequisicaoAvulsa extends JsonUtils {

  public static final String STR_STATUS  = "status";
  public static final int    STATUS_ERRO = 0;
  public static final int    STATUS_SUCESSO = 1;

  /**
   * Chosen once at construction; when it is null there is nothing to send and run reports an
   * error.
   */
  private final AvulsoRequisicao requisicao;
  /**
   * Form fields for the request; keys written on a later run replace the earlier values.
   */
  private final HashMap<String, String> mPost = new HashMap<>();
  private final ListenerOnExecute mListener;
  private final RetrofitApi mApi;
  private final Context mContext;
  private final SharedUtils mSp;

  public SyncRequisicaoAvulsa(final Context context, final ListenerOnExecute listener) {
    this.mContext = context;
    this.mListener = listener;
    this.requisicao = AvulsoRequisicaoModel.getBySincronizar(mContext);
    this.mApi = ApiUtils.getAPIService(mContext);
    this.mSp = new SharedUtils(mContext);
  }

  /**
   * Any exception raised while the map is filled or the call is created is logged and reported to
   * the listener as an error.
   */
  public void run() {
    try {
      mListener.onLoading(null);

      if (requisicao != null) {
        mPost.put("numCel",           String.valueOf(mSp.getNumCel()));
        mPost.put("idCel",            String.valueOf(mSp.getIdCel()));
        mPost.put("entregador",       mSp.getNomeEntregador());
        mPost.put("idSol",            String.valueOf(requisicao.getIdSol()));
        mPost.put("idPonto",          String.valueOf(requisicao.getIdPonto()));
        mPost.put("nomeRecebe",       requisicao.getNome());
        mPost.put("rgRecebe",         requisicao.getRg());
        mPost.put("operacaoMobile",   requisicao.getOperacaoMobile());
        // The pickup and delivery photo operations are sent under the keys fotoColetaReq and
        // fotoEntregaReq.
        mPost.put("fotoColetaReq",    requisicao.getOperacaoMobileColeta());
        mPost.put("fotoEntregaReq",   requisicao.getOperacaoMobileEntrega());
        mPost.put("dtChegada",        requisicao.getHorarioChegada());
        mPost.put("dtAtend",          requisicao.getHorarioInicioAtendimento());
        mPost.put("dtSaida",          requisicao.getHorarioFim());
        mPost.put("latIni",           requisicao.getLatitudeInicio());
        mPost.put("lonIni",           requisicao.getLongitudeInicio());
        mPost.put("latFim",           requisicao.getLatitudeFim());
        mPost.put("lonFim",           requisicao.getLongitudeFim());
        mPost.put("idOcorrencia",     String.valueOf(requisicao.getIdOcorrencia()));
        mPost.put("ocorrencia",       requisicao.getOcorrencia());
        mPost.put("tipoLeitura",      String.valueOf(requisicao.getTipoLeitura()));

        // enqueue is asynchronous, so run returns before the result; the sincronizar flag is saved
        // only in the success branch of the callback.
        final Call<String> call = mApi.syncAvulsoRequisicao(mPost);
        if (call != null) {
          call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
              // Only a successful HTTP status with the body "OK" marks the requisition as synced
              // with 200, as SyncMovimentacao requires.
              if (response.isSuccessful() && "OK".equals(response.body())) {
                requisicao.setSincronizar(Global.SINCRONIA_FINALIZADA);
                AvulsoRequisicaoModel.atualizar(mContext, requisicao);
                setBundleSuccess();
              } else {
                setBundleErro();
              }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
              // On a network or conversion failure the requisition's sincronizar flag is left
              // unchanged.
              Log.e(TAG, "onFailure: Erro", t);
              setBundleErro();
            }
          });
        }
      } else {
        setBundleErro();
      }
    } catch (Exception e) {
      Log.e(TAG, "syncMovimentacao: Erro", e);
      setBundleErro();
    }
  }

  private void setBundleErro() {
    final Bundle bundle = new Bundle();
    bundle.putInt(STR_STATUS, STATUS_ERRO);
    mListener.onFinish(bundle);
  }

  private void setBundleSuccess() {
    final Bundle bundle = new Bundle();
    bundle.putInt(STR_STATUS, STATUS_SUCESSO);
    mListener.onFinish(bundle);
  }
}
