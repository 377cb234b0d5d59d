/*
 * Downloads the route points of the current movement and stores them, together with their
 * collection items, the sample list and the sample types. The constructor captures the movement,
 * route and operation type from SharedUtils. run starts SyncPontosTask: its onPreExecute signals
 * loading, and its background step posts idMov, keeps the parsed reply in the json field and calls
 * itens, amostras and tipoAmostras on it. Points and items already stored for the movement are
 * skipped, while samples and sample types are replaced wholesale. The points are marked as
 * synchronized only after a full pass over a reply that contains "pontos".
 */
package br.com.selteren.cpmtracking.oncoclinicas.api;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import br.com.selteren.cpmtracking.oncoclinicas.assistant.global.Global;
import br.com.selteren.cpmtracking.oncoclinicas.db.amostra.Amostra;
import br.com.selteren.cpmtracking.oncoclinicas.db.amostra.AmostraModel;
import br.com.selteren.cpmtracking.oncoclinicas.db.amostra_tipo.TipoAmostra;
import br.com.selteren.cpmtracking.oncoclinicas.db.amostra_tipo.TipoAmostraModel;
import br.com.selteren.cpmtracking.oncoclinicas.db.objetos.Objeto;
import br.com.selteren.cpmtracking.oncoclinicas.db.objetos.ObjetoModel;
import br.com.selteren.cpmtracking.oncoclinicas.db.pontos.Ponto;
import br.com.selteren.cpmtracking.oncoclinicas.db.pontos.PontoModel;
import br.com.selteren.cpmtracking.oncoclinicas.db.pontoshistorico.PontoRotaHistoricoModel;
import br.com.selteren.cpmtracking.oncoclinicas.utils.NetUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.SharedUtils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BuscaPontos extends JsonUtils{

    private final String PATH = "buscaPontos_v2.php";

    private final Context mContext;
    private final ListenerOnExecute mListenerOnExecute;
    /**
     * These three values are read once, in the constructor. Every Ponto and Objeto created later
     * gets them, even if SharedUtils changes before the task runs.
     */
    private final int mIdMov;
    private final int mIdRota;
    private final int mTipoOperacao;
    private final SharedUtils sp;

    /**
     * doInBackground assigns this before calling amostras and tipoAmostras, which read it. They
     * must only run after that assignment.
     */
    private JSONObject json;

    public BuscaPontos(Context context, ListenerOnExecute listenerOnExecute){
        this.mContext = context;
        this.mListenerOnExecute = listenerOnExecute;
        this.sp = new SharedUtils(context);

        mIdMov = sp.getIdMov();
        mIdRota = sp.getIdRota();
        mTipoOperacao = sp.getTipoOperacao();
    }

    private HashMap<String, String> setHashMap(){

        HashMap<String, String> map = new HashMap<>();
        // Unlike mIdMov, the posted idMov is read from SharedUtils when the map is built.
        map.put("idMov", String.valueOf(sp.getIdMov()));

        return map;
    }

    public void run(){
        // The "" argument is never read. The thread-pool executor runs the task alongside other
        // AsyncTasks.
        new SyncPontosTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
    }

    /**
     * Método responsável por inserir os itens dos pontos que trazem objetos.
     * @throws JSONException
     */
    private void itens(JSONObject jsonObject, Ponto ponto) throws JSONException{

        // Items are read only for points tied to a requisition, that is, with idRequisicao greater
        // than zero. For any other point, the "itens" array is ignored.
        if(ponto.getIdRequisicao() > 0) {

            if(confereString(jsonObject, "itens")){
                JSONArray jsonArray = jsonObject.getJSONArray("itens");

                for(int k = 0; k < jsonArray.length(); k++){
                    JSONObject jsonItens = jsonArray.getJSONObject(k);

                    int idSolItens = getInt(jsonItens, "idSolItens");

                    // An item already stored for this movement and idSolItens is skipped, so
                    // running the sync again does not duplicate objects.
                    if(ObjetoModel.getObjetoByIdSolItens(mContext, mIdMov, idSolItens) == null){
                        Objeto obj = new Objeto();
                        obj.setIdMov(mIdMov);
                        obj.setTipoOperacao(mTipoOperacao);
                        obj.setSemEtiqueta(0);
                        obj.setTipo(Objeto.TIPO_COLETA);
                        obj.setSituacao(Global.ST_CADASTRO_INICIAL);
                        // The point, route point and requisition ids are copied from the parent
                        // Ponto, which must already be filled in before itens is called.
                        obj.setIdPonto(ponto.getIdPonto());
                        obj.setIdRotaPonto(ponto.getIdRotaPonto());
                        obj.setIdRequisicao(ponto.getIdRequisicao());
                        obj.setIdSol(getInt(jsonItens, "idSol"));
                        obj.setIdSolItens(idSolItens);
                        obj.setNumCaixa(getString(jsonItens, "numCaixa"));
                        obj.setTipoItemPrivado(getInt(jsonItens, "tipoItemPrivado"));
                        obj.setIdRequisicaoItens(getInt(jsonItens, "idReqItem"));
                        obj.setDescricaoReq(getString(jsonItens, "descricaoReq"));
                        obj.setTipoRequisicao(ponto.getTipoRequisicao());

                        // Example: a tipoRequisicao of 2 takes the object number from "codigoReq",
                        // while 0 or a negative value takes it from "codigo".
                        if(ponto.getTipoRequisicao() > 0){
                            obj.setNumObjeto(getString(jsonItens, "codigoReq"));
                        }else{
                            obj.setNumObjeto(getString(jsonItens, "codigo"));
                        }

                        ObjetoModel.inserir(mContext, obj);
                    }
                }
            }
        }
    }

    /**
     * Método para inserir as amostras.
     * @throws JSONException
     */
    private void amostras() throws JSONException{
        // When "amostras" is absent, the stored samples stay. When it is present, they are deleted
        // and rebuilt from the array.
        if(confereString(json, "amostras")){
            AmostraModel.deletarTodos(mContext);

            JSONArray jsonArray = json.getJSONArray("amostras");

            for(int i = 0; i < jsonArray.length(); i++){
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                // The constructor arguments follow the order id, name, tempObrigatorio, then the
                // idsTipoAmostra string as received.
                Amostra a = new Amostra(
                        getInt(jsonObject, "id_amostra"),
                        getString(jsonObject, "amostra"),
                        getInt(jsonObject, "tempObrigatorio"),
                        getString(jsonObject, "idsTipoAmostra")
                );

                AmostraModel.inserir(mContext, a);
            }
        }
    }

    /**
     * Método para inserir os tipos de amostras.
     * @throws JSONException
     */
    private void tipoAmostras() throws JSONException{
        // Follows the same replace-or-keep rule as amostras, applied to the sample types.
        if(confereString(json, "tipoAmostras")){
            TipoAmostraModel.deletarTodos(mContext);

            JSONArray jsonArray = json.getJSONArray("tipoAmostras");

            for(int i = 0; i < jsonArray.length(); i ++){
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                TipoAmostra t = new TipoAmostra(
                        getInt(jsonObject, "idTipoAmostra"),
                        getString(jsonObject, "nomeTipo")
                );

                TipoAmostraModel.inserir(mContext, t);
            }
        }
    }

    private class SyncPontosTask extends AsyncTask<String, Void, String>{

        SyncPontosTask(){}

        @Override
        protected void onPreExecute() {
            // onPreExecute runs on the main thread before doInBackground, so the listener may
            // update views here.
            mListenerOnExecute.onLoading(null);
        }

        @Override
        protected String doInBackground(String... params) {

            try{
                json = new JSONObject(NetUtils.performPostCall(getUrl(mContext, PATH), setHashMap()));

                if(confereString(json, "pontos")){

                    // This call runs only when the reply has "pontos", before any point is added,
                    // and receives the idMov stored right now.
                    PontoRotaHistoricoModel.deletarTodosDiferenteByIdMov(mContext, sp.getIdMov());

                    JSONArray jArray = json.getJSONArray("pontos");

                    for(int i = 0; i < jArray.length(); i++){

                        JSONObject jsonPonto = jArray.getJSONObject(i);

                        int idSol = getInt(jsonPonto, "idSol");

                        // A point already stored for this movement and idSol is skipped entirely,
                        // including its items. Items are therefore read only when their point is
                        // new.
                        if(PontoModel.getPontoByIdIdMovAndIdSol(mContext, mIdMov, idSol) == null){
                            Ponto ponto = new Ponto();
                            ponto.setIdMov(mIdMov);
                            ponto.setIdRota(mIdRota);
                            ponto.setIdSol(idSol);
                            ponto.setSituacao(Global.ST_PONTO_SEM_ATENDIMENTO);
                            ponto.setTipoOperacaoRota(mTipoOperacao);
                            ponto.setIdPonto(getInt(jsonPonto, "idPonto"));
                            ponto.setIdRotaPonto(getInt(jsonPonto, "idRotaPonto"));
                            ponto.setPonto(getString(jsonPonto, "ponto"));
                            ponto.setEndereco(getString(jsonPonto, "endereco"));
                            ponto.setBairro(getString(jsonPonto, "bairro"));
                            ponto.setCidade(getString(jsonPonto, "cidade"));
                            ponto.setColeta(getInt(jsonPonto, "coleta"));
                            ponto.setEntrega(getInt(jsonPonto, "entrega"));
                            ponto.setTipoPonto(getInt(jsonPonto, "tipoPonto"));
                            ponto.setdZero(getInt(jsonPonto, "dZero"));
                            ponto.setJanelaInicio(getString(jsonPonto, "janelaInicio"));
                            ponto.setJanelaFim(getString(jsonPonto, "janelaFim"));
                            ponto.setComplemento(getString(jsonPonto, "complemento"));
                            ponto.setTipoOperacao(getInt(jsonPonto, "tipoOperacao"));
                            ponto.setTipoLocal(getInt(jsonPonto, "tipoLocal"));
                            ponto.setCaixa(getInt(jsonPonto, "coletaCaixaPonto"));
                            ponto.setClienteSolicita(getInt(jsonPonto, "clienteSolicita"));
                            ponto.setIdRequisicao(getInt(jsonPonto, "idRequisicao"));
                            ponto.setTipoRequisicao(getInt(jsonPonto, "tipoRequisicao"));
                            ponto.setObservacao(getString(jsonPonto, "observacao"));
                            ponto.setPaciente(getString(jsonPonto, "paciente"));
                            ponto.setDtNascimento(getString(jsonPonto, "dtNascimento"));

                            // The point is inserted before its items so that each Objeto can copy
                            // its ids. itens receives the same JSON object as jsonPonto.
                            PontoModel.inserir(mContext, ponto);

                            itens(jArray.getJSONObject(i), ponto);
                        }
                    }

                    // Samples and sample types are refreshed only inside the "pontos" branch. A
                    // reply without "pontos" leaves them untouched.
                    amostras();

                    tipoAmostras();

                    // This is the last step of the branch. An exception anywhere above leaves the
                    // flag unset and returns "erro", but rows already written stay. A reply
                    // without "pontos" returns "ok" without setting the flag.
                    sp.setPontosSincronizados(true);
                }

                return "ok";

            }catch (Exception e){
                e.printStackTrace();
                return "erro";
            }
        }

        @Override
        protected void onPostExecute(String result) {

            // The listener receives the same "retorno" contract as the other sync tasks: "ok" or
            // "erro".
            Bundle bundle = new Bundle();
            bundle.putString("retorno", result);
            mListenerOnExecute.onFinish(bundle);
        }
    }
}
