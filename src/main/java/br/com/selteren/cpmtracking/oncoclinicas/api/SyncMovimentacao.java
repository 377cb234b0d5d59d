/*
 * Uploads one finished route point to the server and, when the reply is "OK", marks the point and
 * its objects as synced locally. The constructor loads the point once. run calls syncMovimentacao,
 * which builds the form map through gerarPostParam and its JSON helpers, picks the endpoint by
 * whether the point is biological material, and enqueues the call. The objetos field is filled
 * while the map is built and read again in validaSyncMovimentacao to flag those same objects, so
 * the post must be built before the reply is handled. The listener gets onLoading(null) first,
 * then a Bundle whose status key holds STATUS_ERRO (0) or STATUS_SUCESSO (1).
 */
package br.com.selteren.cpmtracking.oncoclinicas.api;

import android.content.Context;
import android.os.Bundle;

import br.com.selteren.cpmtracking.oncoclinicas.assistant.global.Global;
import br.com.selteren.cpmtracking.oncoclinicas.db.Img_completa.ImgCompletaModel;
import br.com.selteren.cpmtracking.oncoclinicas.db.caixa.CaixaModel;
import br.com.selteren.cpmtracking.oncoclinicas.db.insumos.ObjetoInsumo;
import br.com.selteren.cpmtracking.oncoclinicas.db.insumos.ObjetoInsumoModel;
import br.com.selteren.cpmtracking.oncoclinicas.db.objetos.Objeto;
import br.com.selteren.cpmtracking.oncoclinicas.db.objetos.ObjetoModel;
import br.com.selteren.cpmtracking.oncoclinicas.db.pontos.Ponto;
import br.com.selteren.cpmtracking.oncoclinicas.db.pontos.PontoModel;
import br.com.selteren.cpmtracking.oncoclinicas.db.pontoshistorico.PontoRotaHistoricoModel;
import br.com.selteren.cpmtracking.oncoclinicas.retrofit.ApiUtils;
import br.com.selteren.cpmtracking.oncoclinicas.retrofit.RetrofitApi;
import br.com.selteren.cpmtracking.oncoclinicas.utils.SharedUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SyncMovimentacao extends JsonUtils {

  /**
   * Key under which the listener's Bundle carries STATUS_ERRO (0) or STATUS_SUCESSO (1).
   */
  public static final String STR_STATUS  = "status";
  public static final int    STATUS_ERRO = 0;
  public static final int    STATUS_SUCESSO = 1;

  /**
   * Form fields for the request, filled by gerarPostParam and never cleared; keys written again on
   * a later run replace the earlier values.
   */
  private final HashMap<String, String> mPost = new HashMap<>();
  private final ListenerOnExecute mListener;
  private final RetrofitApi       mApi;
  private final Context           mContext;
  private final SharedUtils       mSp;
  /**
   * Finished point to sync, read once in the constructor; when no point matches it is null, and
   * syncMovimentacao then reports an error without calling the server.
   */
  private final Ponto ponto;
  /**
   * Objects listed by getObjetos, set only for biological-material points and read back in
   * validaSyncMovimentacao to mark those objects as synced.
   */
  private List<Objeto> objetos;

  /**
   * getPonto runs here, so the point is chosen when the object is built, not when run is called;
   * mContext has to be assigned before that call because the query uses it.
   */
  public SyncMovimentacao(final Context context, final ListenerOnExecute listener) {
    this.mContext = context;
    this.mListener = listener;
    this.ponto = getPonto();
    this.mApi = ApiUtils.getAPIService(mContext);
    this.mSp = new SharedUtils(mContext);
  }

  /**
   * Starts the sync. The result reaches the listener later from the Retrofit callback, or at once
   * when a local error occurs.
   */
  public void run() {
    syncMovimentacao();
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

  private Ponto getPonto() {
    // Picks the finished point to send: situacao ST_PONTO_FINALIZADO and sincronizar
    // PERMITIR_SINCRONIA.
    return PontoModel.getPontoFinalizado(mContext, Global.ST_PONTO_FINALIZADO, Global.PERMITIR_SINCRONIA);
  }

  /**
   * Builds the itens JSON from the point's objects of request type REQ_COLETA_MAT_BIO. A coleta
   * point uses the pickup list; any other point uses the delivery list and flags isEntrega, so the
   * reading date, reading code and material occurrence come from the delivery fields. The result
   * is the text of {"itens":[...]}.
   */
  private String getObjetos() throws JSONException {

    final JSONObject jsonObjetos = new JSONObject();
    final JSONArray jsonArray = new JSONArray();
    boolean isEntrega = false;
    if(ponto.isColeta()) {
      objetos = ObjetoModel.listaObjetoByPontoAndTipoRequisicao(mContext, ponto, Global.REQ_COLETA_MAT_BIO);
    } else {
      objetos = ObjetoModel.listaObjetoByPontoEntregaAndTipoRequisicao(mContext, ponto, Global.REQ_COLETA_MAT_BIO);
      isEntrega = true;
    }

    for(Objeto objeto : objetos) {
      final JSONObject jsonObject = new JSONObject();
      jsonObject.put("etiqueta", objeto.getNumObjeto());
      jsonObject.put("dtLeitura", isEntrega ? objeto.getDtLeituraEntrega() : objeto.getDtLeitura());
      jsonObject.put("operacaoMobileObjeto", objeto.getOperacaoMobileObjeto());
      jsonObject.put("tipoOperacao", String.valueOf(objeto.getTipoOperacao()));
      jsonObject.put("idSol", objeto.getIdSol());
      jsonObject.put("semLeitura", String.valueOf(objeto.getSemLeitura()));
      jsonObject.put("numCaixa", String.valueOf(objeto.getNumCaixa()));
      jsonObject.put("codLeitura", isEntrega ? objeto.getCodLeituraEntrega() : objeto.getCodLeitura());
      jsonObject.put("idSolItens", String.valueOf(objeto.getIdSolItens()));
      jsonObject.put("naoPrevisto", String.valueOf(objeto.getNaoPrevisto()));
      jsonObject.put("conferido", objeto.getConferido());
      jsonObject.put("temperatura", objeto.getTemperatura());
      jsonObject.put("idAmostra", objeto.getIdAmostra());
      jsonObject.put("idTipoAmostra", objeto.getIdTipoAmostra());
      jsonObject.put("qtdeAmostra", objeto.getQtdeAmostra());
      jsonObject.put("idTipoAmostra2", objeto.getIdTipoAmostra2());
      jsonObject.put("qtdeAmostra2", objeto.getQtdeAmostra2());
      jsonObject.put("obsColeta", objeto.getObsColeta());
      // ocorrMaterial is sent only for operation types that Global.tipoOperacaoApoio accepts.
      if(Global.tipoOperacaoApoio(objeto.getTipoOperacao())) {
        jsonObject.put("ocorrMaterial", isEntrega ? objeto.getOcorrMaterialEntrega() : objeto.getOcorrMaterial());
      }

      // numLacre is left out of the item when it is an empty string.
      if(!objeto.getNumLacre().equals("")) {
        jsonObject.put("numLacre", "" + objeto.getNumLacre());
      }

      // tipo is "E" for TIPO_ENTREGA or "C" for TIPO_COLETA; any other value leaves the key out.
      if (objeto.getTipo() == Objeto.TIPO_ENTREGA) {
        jsonObject.put("tipo", "E");
      } else if (objeto.getTipo() == Objeto.TIPO_COLETA) {
        jsonObject.put("tipo", "C");
      }

      jsonArray.put(jsonObject);
    }
    jsonObjetos.put("itens", jsonArray);

    // Concatenating with "" turns the JSONObject into its JSON text through toString.
    return jsonObjetos + "";
  }

  /**
   * Builds {"insumos":[...]} from the supplies ObjetoInsumoModel returns for the point's idSol and
   * ST_INSUMO_ENTREGUE, each entry with its code, delivery date and delivery hour.
   */
  private String getObjInsumo() throws JSONException {
    final List<ObjetoInsumo> objetoInsumos = ObjetoInsumoModel.listaObjetosInsumoNaoEntregueByIdSol(mContext, Global.ST_INSUMO_ENTREGUE, ponto.getIdSol());
    final JSONObject jsonObjInsumos = new JSONObject();
    final JSONArray jsonArInsumos = new JSONArray();

    for(ObjetoInsumo o : objetoInsumos) {
      final JSONObject jsonO = new JSONObject();
      jsonO.put("codigo", o.getCodigo());
      jsonO.put("dtEntregaMat", o.getDtEntrega());
      jsonO.put("hrEntregaMat", o.getHrEntrega());
      jsonArInsumos.put(jsonO);
    }
    jsonObjInsumos.put("insumos", jsonArInsumos);

    return jsonObjInsumos + "";
  }

  /**
   * Serializes the requisitions as {"requisicoes":[...]}, each with its delivery ids, idSol,
   * idSolItens, code, delivery reading date and requisition type.
   */
  private String getRequisicoes(final boolean isPontoFinal) throws JSONException {

    final List<Objeto> requisicoes;
    // The final point gets every requisition for idMov and idSol; other points only those with
    // situacao ST_ENTREGA_CONFIRMADA.
    if(isPontoFinal) {
      requisicoes = ObjetoModel.getTodasObjRequisicaoByPontoFinal(mContext, ponto.getIdMov(), ponto.getIdSol());
    } else {
      requisicoes = ObjetoModel.getTodasObjRequisicao(mContext, ponto.getIdMov(), ponto.getIdSol(), Global.ST_ENTREGA_CONFIRMADA);
    }
    final JSONObject jsonObjetos = new JSONObject();
    final JSONArray jsonArObjetos = new JSONArray();

    for(Objeto o : requisicoes) {
      final JSONObject jsonReq = new JSONObject();
      jsonReq.put("idSolEntrega", o.getIdSolEntrega());
      jsonReq.put("idPontoEntrega", o.getIdPontoEntrega());
      jsonReq.put("idRotaPontoEntrega", o.getIdRotaPontoEntrega());
      jsonReq.put("idSol", o.getIdSol());
      jsonReq.put("idSolItens", o.getIdSolItens());
      jsonReq.put("codigo", o.getNumObjeto());
      jsonReq.put("dtLeituraEntrega", o.getDtLeituraEntrega());
      jsonReq.put("tipoRequisicao", o.getTipoRequisicao());
      jsonArObjetos.put(jsonReq);
    }
    jsonObjetos.put("requisicoes", jsonArObjetos);

    return jsonObjetos + "";
  }

  /**
   * Fills mPost with device and courier data from SharedUtils and the point's ids, receiver,
   * times, coordinates, occurrence and type flags; idPonto and idMov are also sent a second time
   * as idPontoMat and idMovMat. A biological-material point adds insumos and itens, plus all
   * requisicoes when it is the final point. Any other point sends only the confirmed requisicoes.
   */
  private void gerarPostParam() throws JSONException {

    mPost.put("numCel", String.valueOf(mSp.getNumCel()));
    mPost.put("idCel", String.valueOf(mSp.getIdCel()));
    mPost.put("entregador", mSp.getNomeEntregador());
    mPost.put("idMov", String.valueOf(ponto.getIdMov()));
    mPost.put("idSol", String.valueOf(ponto.getIdSol()));
    mPost.put("idPonto", String.valueOf(ponto.getIdPonto()));
    mPost.put("idRotaPonto", String.valueOf(ponto.getIdRotaPonto()));

    mPost.put("nomeRecebe", ponto.getNome());
    mPost.put("rgRecebe", ponto.getRg());
    mPost.put("awb", ponto.getAwb());
    mPost.put("operacaoMobile", ponto.getOperacaoMobile());

    mPost.put("dtChegada", ponto.getHorarioChegada());
    mPost.put("dtAtend", ponto.getHorarioInicioAtendimento());
    mPost.put("dtSaida", ponto.getHorarioFim());

    mPost.put("latIni", ponto.getLatitudeInicio());
    mPost.put("lonIn", ponto.getLongitudeInicio());
    mPost.put("latFim", ponto.getLatitudeFim());
    mPost.put("lonFim", ponto.getLongitudeFim());

    mPost.put("idOcorrencia", String.valueOf(ponto.getIdOcorrencia()));
    mPost.put("ocorrencia", ponto.getOcorrencia());

    mPost.put("coleta", String.valueOf(ponto.getColeta()));
    mPost.put("entrega", String.valueOf(ponto.getEntrega()));
    mPost.put("tipoPonto", String.valueOf(ponto.getTipoPonto()));
    mPost.put("tipoLocal", String.valueOf(ponto.getTipoLocal()));
    mPost.put("tipoOperacao", String.valueOf(ponto.getTipoOperacao()));
    mPost.put("dtPosicaoCacheInicio", ponto.getDtPosicaoCacheInicio());
    mPost.put("dtPosicaoCacheFim", ponto.getDtPosicaoCacheFim());
    mPost.put("ordemExecucao", String.valueOf(ponto.getOrdemExecucao()));
    mPost.put("refeito", String.valueOf(ponto.getRefeito()));
    mPost.put("nomeRecebeMalote", ponto.getNomeMalote());
    mPost.put("rgRecebeMalote", ponto.getRgMalote());
    mPost.put("operacaoMobileMalote", ponto.getOperacaoMobileMalote());
    mPost.put("idPontoMat", String.valueOf(ponto.getIdPonto()));
    mPost.put("idMovMat", String.valueOf(ponto.getIdMov()));

    // getObjetos runs only in this branch, so objetos stays null for points that are not
    // biological material.
    if(ponto.isMaterialBiologico()) {
      mPost.put("insumos", getObjInsumo());
      mPost.put("itens", getObjetos());
      if(ponto.isPontoFinal()) {
        mPost.put("requisicoes", getRequisicoes(true));
      }
    } else {
      mPost.put("requisicoes", getRequisicoes(false));
    }

    // The final odometer and its photo operation are sent only for the final point, whatever its
    // material type.
    if (ponto.isPontoFinal()) {
      mPost.put("odometroFinal", ponto.getOdometroFinal());
      mPost.put("operacaoMobileOdoFinal", ponto.getOperacaoMobileOdoFinal());
    }
  }

  /**
   * onLoading fires before any check, so the listener sees a start even when there is no point to
   * send. Exceptions while the post is built, such as a JSONException, are caught here and
   * reported as an error.
   */
  private void syncMovimentacao() {
    try {
      mListener.onLoading(null);

      if (ponto != null) {

        gerarPostParam();

        Call<String> call;

        // The endpoint has to match the payload built above: syncMovApoio for biological material,
        // syncMovRequisicao otherwise.
        if (ponto.isMaterialBiologico()) {
          call = mApi.syncMovApoio(mPost);
        } else {
          call = mApi.syncMovRequisicao(mPost);
        }

        if (call != null) {
          // enqueue sends the request asynchronously, so syncMovimentacao returns before the
          // server answers.
          call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
              // A status outside 2xx is treated as an error without reading the body.
              if (response.isSuccessful()) {
                validaSyncMovimentacao(response.body());
              } else {
                setBundleErro();
              }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
              t.printStackTrace();
              setBundleErro();
            }
          });
        }
      } else
        setBundleErro();
    } catch (Exception e) {
      e.printStackTrace();
      setBundleErro();
    }
  }

  /**
   * Only the exact body "OK" counts as success; anything else, null included, reports an error and
   * changes nothing locally. On success the point is saved as SINCRONIA_FINALIZADA before the
   * counts below, so it is included in the synced count.
   */
  private void validaSyncMovimentacao(String json) {
    if (json != null && json.equals("OK")) {
      ponto.setSincronizar(Global.SINCRONIA_FINALIZADA);
      PontoModel.atualizar(mContext, ponto);

      // Each listed object gets its pickup or delivery sync flag from the point's coleta/entrega
      // values, and coleta wins when both are 1. On delivery, an object numbered "-1" also gets
      // its pickup flag. An object with both flags synced is moved to ST_FINALIZADA.
      if (ponto.isMaterialBiologico()) {
        for(Objeto objeto : objetos) {
          if (ponto.getColeta() == 1) {
            objeto.setSincronizarColeta(Global.OBJETO_SINCRONIZADO);
          } else if (ponto.getEntrega() == 1) {
            objeto.setSincronizarEntrega(Global.OBJETO_SINCRONIZADO);
            if (objeto.getNumObjeto().equals("-1")) {
              objeto.setSincronizarColeta(Global.OBJETO_SINCRONIZADO);
            }
          }
          if (objeto.getSincronizarColeta() == Global.OBJETO_SINCRONIZADO && objeto.getSincronizarEntrega() == Global.OBJETO_SINCRONIZADO) {
            objeto.setSituacao(Global.ST_FINALIZADA);
          }

          ObjetoModel.atualizar(mContext, objeto);
        }
      } else {
        /* Atualiza todas as requisições da solicitação do ponto para "Entregue" */
        ObjetoModel.atualizarRequisicoesEntregue(mContext, ponto.getIdSol());
      }

      /*
       * Remove os dados do IdMov quando todos os pontos estiverem sincronizados.
       */
      final int totalPontoCount = PontoModel.countPontosColetaMatBioByIdMov(mContext, ponto.getIdMov());
      final int totalSincronizadoCount = PontoModel.countPontosBySituacaoSincronizar(mContext, ponto.getIdMov(), Global.ST_PONTO_FINALIZADO, Global.SINCRONIA_FINALIZADA);

      // Example: with 3 points counted for the idMov and 3 finished points at
      // SINCRONIA_FINALIZADA, the counts match and the local records for that idMov are deleted;
      // with only 2 synced, nothing is removed.
      if (totalPontoCount == totalSincronizadoCount) {
        ObjetoModel.deletarTodosByIdMov(mContext, ponto.getIdMov());
        CaixaModel.deletarTodosByIdMov(mContext, ponto.getIdMov());
        ImgCompletaModel.deletarFotoByIdMov(mContext, ponto.getIdMov());
        ObjetoInsumoModel.deletarTodosByIdMov(mContext, ponto.getIdMov());
        PontoRotaHistoricoModel.deletarTodosByIdMov(mContext, ponto.getIdMov());
        PontoModel.deletarRequisicoesByIdMovAndRotaPonto(mContext, ponto.getIdMov(), ponto.getIdRotaPonto());
        PontoModel.deletarTodosByIdMov(mContext, ponto.getIdMov());
      }
      // Success is reported whether or not the cleanup above ran.
      setBundleSuccess();
    } else {
      setBundleErro();
    }
  }


}
