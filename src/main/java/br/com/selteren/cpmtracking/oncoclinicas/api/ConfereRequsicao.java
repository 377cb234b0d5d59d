/*
 * Once per calendar day, sends the ids of locally finished standalone requisitions to the server
 * and deletes the local rows whose ids the server returns in "excluir". run() checks the last
 * query date stored in SharedUtils, collects the ids from AvulsoRequisicaoModel and posts them
 * with the device id and app key through Retrofit; the callback records today's date and, once the
 * confirmation field is accepted, performs the deletion.
 */
package br.com.selteren.cpmtracking.oncoclinicas.api;

import android.content.Context;
import android.database.DatabaseUtils;
import android.text.TextUtils;
import android.util.Log;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.db.avulsos_requisicoes.AvulsoRequisicaoModel;
import br.com.selteren.cpmtracking.oncoclinicas.retrofit.ApiUtils;
import br.com.selteren.cpmtracking.oncoclinicas.retrofit.RetrofitApi;
import br.com.selteren.cpmtracking.oncoclinicas.utils.SharedUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.Utils;

import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfereRequsicao extends JsonUtils {
    private final Context mContext;
    private final SharedUtils mSp;
    /**
     * Read once when the object is built, so run() compares today against the date stored at
     * construction time.
     */
    private final String mDataUltimaPesquisa;

    public ConfereRequsicao(Context mContext) {
        this.mContext = mContext;
        this.mSp = new SharedUtils(mContext);
        this.mDataUltimaPesquisa = mSp.getDataUltimaPesquisaApiConfereRequisicao();
    }

    public void run() {
        RetrofitApi apiService = ApiUtils.getAPIService(mContext);
        String dataAtual = Utils.getDataHoraAtual("yyyy-MM-dd");

        if (mDataUltimaPesquisa.equals(dataAtual)) {
            Log.d(TAG, "Conferencia já foi realizado hoje: " + mDataUltimaPesquisa);
            return;
        }

        String idsRequisicoesFinalizadas = AvulsoRequisicaoModel.getAllIdsRequisicaoFinalizadas(mContext);
        // With no finished requisitions nothing is sent and no date is saved, so the check runs
        // again on the next call.
        if (idsRequisicoesFinalizadas.equals("")) return;

        HashMap<String, String> map = new HashMap<>();
        map.put("idsSols", idsRequisicoesFinalizadas);
        map.put("idCel", String.valueOf(mSp.getIdCel()));
        map.put("chaveApp", mContext.getString(R.string.chaveApp));

        apiService.confereRequisicao(map).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        JSONObject json = new JSONObject(response.body());

                        // The date is saved as soon as a successful body parses, before confirma
                        // is checked, so a refused reply still blocks further checks that day;
                        // failures leave the date unchanged and allow a retry.
                        mSp.setDataUltimaPesquisaApiConfereRequisicao(dataAtual);

                        if (!confirmaUm(json, "confirma")) return;

                        if (confereString(json, "excluir")) {
                            String ids = getString(json, "excluir");
                            if (!ids.equals("")) {
                                // Limit -1 keeps trailing empty items, and sqlEscapeString quotes
                                // each id before joining: "10,11" becomes '10','11', ready for an
                                // IN list.
                                String[] partes = ids.split(",", -1);
                                for (int i = 0; i < partes.length; i++) {
                                    partes[i] = DatabaseUtils.sqlEscapeString(partes[i]);
                                }
                                ids = TextUtils.join(",", partes);
                                AvulsoRequisicaoModel.deleteInIdsSol(mContext, ids);
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "onResponse: Erro", e);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable call_error) {
                Log.e(TAG, "onResponse: Erro", call_error);
            }
        });
    }
}
