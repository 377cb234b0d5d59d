/*
 * Sends the requisitions collected on the route and confirms locally those the server reports as
 * collected. run builds the form from SharedUtils (courier, phone, route, idMov) plus a JSON list
 * with the code and id of each requisition, and enqueues syncRequisicoesColeta. retornoWeb parses
 * the reply into the json field, and confirmarColeta then reads that field, so the two must run in
 * that order. The listener gets a Bundle with retorno "ok" or "erro" and a msg text.
 */
package br.com.selteren.cpmtracking.oncoclinicas.api;

import android.content.Context;
import android.os.Bundle;

import br.com.selteren.cpmtracking.oncoclinicas.db.requisicao.Requisicao;
import br.com.selteren.cpmtracking.oncoclinicas.db.requisicao.RequisicaoModel;
import br.com.selteren.cpmtracking.oncoclinicas.retrofit.ApiUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.SharedUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SyncRequisicoesColeta extends JsonUtils {

  private final ListenerOnExecute mListenerOnExecute;
  private final List<Requisicao>  mArrRequisicoes;
  private final Context          mContext;
  private       SharedUtils      sp;
  /**
   * Parsed server reply, set by retornoWeb and read by confirmarColeta.
   */
  private       JSONObject       json;

  public SyncRequisicoesColeta(Context context, List<Requisicao> requisicoes, ListenerOnExecute listenerOnExecute) {
    mContext = context;
    mArrRequisicoes = requisicoes;
    mListenerOnExecute = listenerOnExecute;

    sp = new SharedUtils(mContext);
  }

  private HashMap<String, String> setHashMap() {
    final HashMap<String, String> hashMap = new HashMap<>();

    hashMap.put("entregador", sp.getNomeEntregador());
    hashMap.put("numCel", sp.getNumCel());
    hashMap.put("idRota", String.valueOf(sp.getIdRota()));
    hashMap.put("idMov", String.valueOf(sp.getIdMov()));
    hashMap.put("rota", sp.getRota());
    // If building the JSON fails, getJsonRequisicoes returns an empty string, and that empty value
    // is still sent.
    hashMap.put("requisicoes", getJsonRequisicoes());
    return hashMap;
  }

  public void run() {
    ApiUtils.getAPIService(mContext).syncRequisicoesColeta(setHashMap()).enqueue(new Callback<String>() {
      @Override
      public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
          retornoWeb(response.body());
        } else {
          // An HTTP error reports erro with an empty message, while a bad reply body carries an
          // error text.
          informarErro("");
        }
      }

      @Override
      public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        informarErro("");
      }
    });
  }

  /**
   * Success needs the reply to parse and confirmaUm to accept its confirma field. A parse error, a
   * rejected confirmation or an exception in confirmarColeta all fall through to the error
   * message.
   */
  private void retornoWeb(String s) {
    try {
      json = new JSONObject(s);
      if (confirmaUm(json, "confirma")) {
        confirmarColeta();
        informarSucesso("Requisições coletadas com sucesso!");
        return;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    informarErro("Erro ao sincronizar requisições!");
  }

  /**
   * Produces the text of {"requisicoes":[{"codigo":...,"idRequisicao":"..."}]}, with idRequisicao
   * sent as a string.
   */
  private String getJsonRequisicoes() {
    try {
      final JSONArray jsonArray = new JSONArray();
      for (Requisicao r : mArrRequisicoes) {
        final JSONObject json = new JSONObject();
        json.put("codigo", r.getCodigo());
        json.put("idRequisicao", String.valueOf(r.getIdRequisicao()));
        jsonArray.put(json);
      }

      final JSONObject returnJson = new JSONObject();
      returnJson.put("requisicoes", jsonArray);
      return returnJson + "";

    } catch (Exception e) {
      e.printStackTrace();
    }

    return "";
  }

  private void confirmarColeta() throws JSONException {
    // The coletados key is checked with confereString before it is read. Each entry's
    // id_requisicao, read through getInt, is confirmed only when it is above 0, so an id of 0 or a
    // negative id is skipped.
    if (confereString(json, "coletados")) {
      final JSONArray array = json.getJSONArray("coletados");

      for (int i = 0; i < array.length(); i++) {
        final JSONObject obj = array.getJSONObject(i);
        final int idReq      = getInt(obj, "id_requisicao");

        if (idReq > 0) {
          RequisicaoModel.confirmarColeta(mContext, idReq);
        }
      }
    }
  }

  private void informarErro(String msg) {
    final Bundle b = new Bundle();
    b.putString("retorno", "erro");
    b.putString("msg", msg);
    mListenerOnExecute.onFinish(b);
  }

  private void informarSucesso(String msg) {
    final Bundle b = new Bundle();
    b.putString("retorno", "ok");
    b.putString("msg", msg);
    mListenerOnExecute.onFinish(b);
  }

}
