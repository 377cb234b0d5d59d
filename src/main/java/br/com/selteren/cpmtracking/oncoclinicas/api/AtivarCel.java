/*
 * Activates this phone with the server by posting its number and a password, then stores what the
 * server sends back. run signals loading, sends the request asynchronously through the Retrofit
 * service and hands the reply body to validaAtivaCel. validaAtivaCel parses the body, saves the
 * phone registration and replaces the stored delivery people. Each path ends in onFinish with a
 * Bundle whose "retorno" is "ok" or "erro".
 */
package br.com.selteren.cpmtracking.oncoclinicas.api;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import br.com.selteren.cpmtracking.oncoclinicas.db.entregador.Entregador;
import br.com.selteren.cpmtracking.oncoclinicas.db.entregador.EntregadorModel;
import br.com.selteren.cpmtracking.oncoclinicas.retrofit.ApiUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.SharedUtils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Requisição para ativar o celular.
 */

public class AtivarCel extends JsonUtils {

    private final Context mContext;
    private final ListenerOnExecute mListenerOnExecute;

    private final String mSenha;
    private final String mNumCel;

    public AtivarCel(Context mContext, String mNumCel, String mSenha, ListenerOnExecute mListenerOnExecute){
        this.mContext = mContext;
        this.mListenerOnExecute = mListenerOnExecute;
        this.mSenha = mSenha;
        this.mNumCel = mNumCel;
    }

    /**
     * These two entries are the whole request body passed to ativaCel.
     */
    private HashMap<String, String> getPostParam(){
        HashMap<String, String> param = new HashMap<>();
        param.put("numCel", mNumCel);
        param.put("senha", mSenha);
        return param;
    }

    public void run(){
        // onLoading is called with no data, before the request is even enqueued.
        mListenerOnExecute.onLoading(null);

        final Call<String> callAtivaCel = ApiUtils.getAPIService(mContext).ativaCel(getPostParam());

        callAtivaCel.enqueue(new Callback<String>() {

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The body is passed on whatever the HTTP status was. A body that cannot be parsed
                // as a JSON object fails inside validaAtivaCel and is reported as "erro".
                Log.d("urlRequest", callAtivaCel.request().toString());
                Log.d("urlRetorno", "" + response.body());
                validaAtivaCel(response.body());
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network or conversion failure changes nothing locally and only reports "erro".
                t.printStackTrace();
                informarErro();
            }
        });

    }

    private void validaAtivaCel(String resposta){

        try{
            SharedUtils sp = new SharedUtils(mContext);

            JSONObject jObj = new JSONObject(resposta);

            // When "confirma" is missing or not confirmed, nothing is stored and the listener gets
            // "erro".
            if(confirmaUm(jObj, "confirma")){
                // The registration is saved before the delivery-person list is read. An exception
                // later in this block leaves it stored while the listener receives "erro".
                sp.registrarCelular(mNumCel, getInt(jObj, "idCel"), getInt(jObj, "idBase"), "3");

                if(confereString(jObj,"dadosEntregador")){
                    // The stored delivery people are cleared only when the reply carries
                    // "dadosEntregador", then refilled with one row per array element. Without
                    // that key, the existing rows are kept.
                    EntregadorModel.deletarTodos(mContext);

                    JSONArray jEntregadores = jObj.getJSONArray("dadosEntregador");

                    for(int j = 0; j < jEntregadores.length(); j++){
                        JSONObject jsonEntregador = jEntregadores.getJSONObject(j);

                        Entregador entregador = new Entregador();
                        entregador.set_id(getInt(jsonEntregador, "idEntregador"));
                        entregador.setNome(getString(jsonEntregador, "entregador"));
                        entregador.setSenha(getString(jsonEntregador, "senha"));
                        entregador.setAplicativo(getString(jsonEntregador, "aplicativo"));

                        EntregadorModel.inserir(mContext, entregador);
                    }
                }
                // Success is reported whether or not a delivery-person list came back.
                informarSucesso();

            }else{
                informarErro();
            }

        }catch (Exception e){
            // Any exception here, whether from JSON parsing or a database write, ends in "erro".
            // Rows already deleted or inserted are not restored.
            e.printStackTrace();
            informarErro();
        }
    }

    private void informarErro(){
        Bundle bundle = new Bundle();
        bundle.putString("retorno", "erro");
        mListenerOnExecute.onFinish(bundle);
    }

    private void informarSucesso(){
        Bundle bundle = new Bundle();
        bundle.putString("retorno", "ok");
        mListenerOnExecute.onFinish(bundle);
    }

}
