/*
 * Declares the server endpoints for Retrofit. Each method sends a form-URL-encoded POST whose
 * fields come from its map to a script path resolved against the base URL built in ApiUtils, and
 * returns the body as a Call<String>. No request goes out until the returned Call is executed or
 * enqueued, and each Call can run only once.
 */
package br.com.selteren.cpmtracking.oncoclinicas.retrofit;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RetrofitApi {

    /**
     * Each map entry becomes one form field, and Retrofit throws IllegalArgumentException when the
     * map holds a null key or value.
     */
    @FormUrlEncoded
    @POST("ativaCel.php")
    Call<String> ativaCel(@FieldMap HashMap<String, String> params);

    /**
     * Relative paths like this one resolve against the base URL, which Retrofit requires to end in
     * a slash.
     */
    @FormUrlEncoded
    @POST("syncMovimentacoes_requisicoes_v1.php")
    Call<String> syncMovRequisicao(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("syncAssinatura.php")
    Call<String> syncAssinatura(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("syncFotoMov.php")
    Call<String> syncFotoMov(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("syncFoto.php")
    Call<String> syncFotoObjeto(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("syncRequisicao_avulso_v2.php")
    Call<String> syncAvulsoRequisicao(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("syncRequisicoesColeta_v1.php")
    Call<String> syncRequisicoesColeta(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("syncMovimentacoes_apoio_v2.php")
    Call<String> syncMovApoio(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("syncLimparDados.php")
    Call<String> syncLimparDados(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("buscaSolDZero.php")
    Call<String> buscaSolDZero(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("buscaRequisicao.php")
    Call<String> buscaRequisicao(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("confereRequsicao.php")
    Call<String> confereRequisicao(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("syncMovimentacoes_material_insumo.php")
    Call<String> syncColetaInsumo(@FieldMap HashMap<String, String> params);
}
