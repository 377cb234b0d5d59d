/*
 * Looks up one D-Zero request by its id on the server and, if it is new to this device, stores it
 * as a pending point on the current route. run() sends the id with the route context held in
 * SharedUtils through the Retrofit service; salvarNovaSolDZero parses the reply, builds a Ponto,
 * checks both the point table and the route history for the same movement and request, and inserts
 * into both. Outcomes reach the listener as a Bundle with "retorno" set to "ok" or "erro" plus a
 * "msg" text.
 */
package br.com.selteren.cpmtracking.oncoclinicas.api;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import br.com.selteren.cpmtracking.oncoclinicas.assistant.global.Global;
import br.com.selteren.cpmtracking.oncoclinicas.db.pontos.Ponto;
import br.com.selteren.cpmtracking.oncoclinicas.db.pontos.PontoModel;
import br.com.selteren.cpmtracking.oncoclinicas.db.pontoshistorico.PontoRotaHistorico;
import br.com.selteren.cpmtracking.oncoclinicas.db.pontoshistorico.PontoRotaHistoricoModel;
import br.com.selteren.cpmtracking.oncoclinicas.retrofit.ApiUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.SharedUtils;

import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BuscaSolDZero extends JsonUtils {

    private final String mIdSolDZero;
    private final Context mContext;
    private final ListenerOnExecute mListenerOnExecute;
    private final SharedUtils sp;

    public BuscaSolDZero(Context context, String idSolDZero, ListenerOnExecute listenerOnExecute) {
        mIdSolDZero = idSolDZero;
        mContext = context;
        sp = new SharedUtils(context);
        mListenerOnExecute = listenerOnExecute;
    }

    /**
     * Request parameters: the searched id plus the active route, movement, route id and operation
     * type, all read from SharedUtils at call time.
     */
    private HashMap<String, String> setHashMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("idSolDzero", mIdSolDZero);
        map.put("rota", sp.getRota());
        map.put("idMov", String.valueOf(sp.getIdMov()));
        map.put("idRota", String.valueOf(sp.getIdRota()));
        map.put("tipoOperacao", String.valueOf(sp.getTipoOperacao()));
        return map;
    }

    public void run() {
        ApiUtils.getAPIService(mContext).buscaSolDZero(setHashMap())
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        Log.d("urlRequest", call.request().toString());
                        Log.d("urlRetorno", "" + response.body());
                        // A non-successful HTTP status and a transport failure both end as "erro"
                        // with an empty message, leaving the caller to choose the text.
                        if (response.isSuccessful()) {
                            salvarNovaSolDZero(response.body());
                        } else {
                            informarErro("");
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable call_error) {
                        call_error.printStackTrace();
                        informarErro("");
                    }
                });
    }

    /**
     * Only a reply whose "idSol" confereInt accepts counts as found; the other fields use
     * JSONObject getters that throw when a key is missing, which lands in the catch and reports
     * the generic search error.
     */
    private void salvarNovaSolDZero(String response) {
        try {
            JSONObject json_data = new JSONObject(response);

            if (confereInt(json_data, "idSol")) {
                Ponto ponto = new Ponto();
                ponto.setIdMov(sp.getIdMov());
                ponto.setIdRota(sp.getIdRota());
                ponto.setTipoOperacaoRota(sp.getTipoOperacao());
                // The point is not tied to a planned route stop, so idRotaPonto is 0, and it
                // starts in the not-yet-attended state.
                ponto.setIdRotaPonto(0);
                ponto.setSituacao(Global.ST_PONTO_SEM_ATENDIMENTO);
                ponto.setIdSol(json_data.getInt("idSol"));
                ponto.setIdPonto(json_data.getInt("idPonto"));
                ponto.setPonto(json_data.getString("ponto"));
                ponto.setEndereco(json_data.getString("endereco"));
                ponto.setBairro(json_data.getString("bairro"));
                ponto.setCidade(json_data.getString("cidade"));
                ponto.setTipoLocal(json_data.getInt("tipoLocal"));
                ponto.setTipo(json_data.getString("processo"));
                ponto.setComplemento(json_data.getString("complemento"));
                ponto.setTipoOperacao(json_data.getInt("tipoOperacao"));
                ponto.setdZero(json_data.getInt("dZero"));
                ponto.setTipoPonto(json_data.getInt("tipoPonto"));
                ponto.setColeta(json_data.getInt("coleta"));
                ponto.setEntrega(json_data.getInt("entrega"));
                ponto.setJanelaInicio(json_data.getString("janelaInicio"));
                ponto.setJanelaFim(json_data.getString("janelaFim"));
                ponto.setCaixa(json_data.getInt("coletaCaixaPonto"));

                // Duplicate guard keyed by movement and request: with idMov 12 and idSol 345, an
                // existing point or history row for that pair makes the request count as already
                // synced, and nothing is written.
                Ponto outroPonto = PontoModel.getPontoByIdIdMovAndIdSol(mContext, ponto.getIdMov(), ponto.getIdSol());
                PontoRotaHistorico pontoRotaH = new PontoRotaHistorico(ponto.getIdMov(), ponto.getIdRotaPonto(), ponto.getIdSol(), ponto.getTipoOperacao());
                PontoRotaHistorico pontoHistorico = PontoRotaHistoricoModel.getPontoRotaHistoricoByIdMovAndIdSol(mContext, pontoRotaH.getIdMov(), pontoRotaH.getIdSol());

                if (outroPonto == null && pontoHistorico == null) {
                    PontoModel.inserir(mContext, ponto);
                    PontoRotaHistoricoModel.inserir(mContext, pontoRotaH);
                    // The point total in SharedUtils grows by one only after both rows are
                    // inserted.
                    sp.setQtdeTotal(sp.getQtdeTotal() + 1);
                    informarSucesso("Solicitação registrada com sucesso!");
                } else {
                    informarErro("Solicitação D-Zero já foi sincronizada por este aparelho!");
                }
            } else {
                // Without idSol, the server's own "erro" text is shown when present, otherwise a
                // default not-found message.
                String erro = confereString(json_data, "erro") ? json_data.getString("erro") : "Nenhuma Solicitação D-Zero encontrada";
                informarErro(erro);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            informarErro("Erro ao tentar pesquisar Solicitação D-Zero");
        }
    }

    private void informarErro(String msg) {
        Bundle returns = new Bundle();
        returns.putString("retorno", "erro");
        returns.putString("msg", msg);
        mListenerOnExecute.onFinish(returns);
    }

    private void informarSucesso(String msg) {
        Bundle returns = new Bundle();
        returns.putString("retorno", "ok");
        returns.putString("msg", msg);
        mListenerOnExecute.onFinish(returns);
    }

}
