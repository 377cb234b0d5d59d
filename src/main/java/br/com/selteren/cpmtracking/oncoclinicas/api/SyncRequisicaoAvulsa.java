package br.com.selteren.cpmtracking.oncoclinicas.api;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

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

  private final AvulsoRequisicao requsicao;
  private final HashMap<String, String> mPost = new HashMap<>();
  private final ListenerOnExecute mListener;
  private final RetrofitApi mApi;
  private final Context mContext;
  private final SharedUtils mSp;

  public SyncRequisicaoAvulsa(final Context context, final ListenerOnExecute listener) {
    this.mContext = context;
    this.mListener = listener;
    // Loads one pending requisition at construction; if there is none, run() reports an error
    // without sending anything.
    this.requsicao = AvulsoRequisicaoModel.getBySincronizar(mContext);
    this.mApi = ApiUtils.getAPIService(mContext);
    this.mSp = new SharedUtils(mContext);
  }

  public void run() {
    try {
      mListener.onLoading(null);

      if (requsicao != null) {
        mPost.put("numCel",           String.valueOf(mSp.getNumCel()));
        mPost.put("idCel",            String.valueOf(mSp.getIdCel()));
        mPost.put("entregador",       mSp.getNomeEntregador());
        mPost.put("idSol",            String.valueOf(requsicao.getIdSol()));
        mPost.put("idPonto",          String.valueOf(requsicao.getIdPonto()));
        mPost.put("nomeRecebe",       requsicao.getNome());
        mPost.put("rgRecebe",         requsicao.getRg());
        mPost.put("operacaoMobile",   requsicao.getOperacaoMobile());
        mPost.put("fotoColetaReq",    requsicao.getOperacaoMobileColeta());
        mPost.put("fotoEntregaReq",   requsicao.getOperacaoMobileEntrega());
        mPost.put("dtChegada",        requsicao.getHorarioChegada());
        mPost.put("dtAtend",          requsicao.getHorarioInicioAtendimento());
        mPost.put("dtSaida",          requsicao.getHorarioFim());
        mPost.put("latIni",           requsicao.getLatitudeInicio());
        mPost.put("lonIni",           requsicao.getLongitudeInicio());
        mPost.put("latFim",           requsicao.getLatitudeFim());
        mPost.put("lonFim",           requsicao.getLongitudeFim());
        mPost.put("idOcorrencia",     String.valueOf(requsicao.getIdOcorrencia()));
        mPost.put("ocorrencia",       requsicao.getOcorrencia());
        // Every value is sent as a form string; numeric fields are converted here.
        mPost.put("tipoLeitura",      String.valueOf(requsicao.getTipoLeitura()));

        final Call<String> call = mApi.syncAvulsoRequisicao(mPost);
        if (call != null) {
          call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
              // Only a successful HTTP status with the body "OK" marks the requisition as synced
              // with 200, as SyncMovimentacao requires.
              if (response.isSuccessful() && "OK".equals(response.body())) {
                requsicao.setSincronizar(200);
                AvulsoRequisicaoModel.atualizar(mContext, requsicao);
                setBundleSuccess();
              } else {
                setBundleErro();
              }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
              Log.e(TAG, "onFailure: Erro", t);
              setBundleErro();
            }
          });
        }
      } else {
        setBundleErro();
      }
    } catch (Exception e) {
      // An exception while building the form is reported as an error; no request is sent then.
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
