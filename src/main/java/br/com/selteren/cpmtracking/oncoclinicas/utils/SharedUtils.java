/*
 * Keeps the app's route session and device settings in one private SharedPreferences file, named
 * by the SHAREDPREF_SETTINGS string resource, so values outlive the app process. Route methods
 * write groups of keys together. iniciarRota seeds a route, the counter and history methods update
 * it while it runs, and finalizarRota zeroes it. Single-key setters go through the private set
 * overloads. Getters fall back to 0, false or an empty string when a key was never written, except
 * limparDados, which falls back to 3. Every write method commits before returning.
 */
package br.com.selteren.cpmtracking.oncoclinicas.utils;

import android.content.Context;
import android.content.SharedPreferences;

import br.com.selteren.cpmtracking.oncoclinicas.R;

public class SharedUtils {

    /**
     * One editor is created in the constructor and reused by every write. Puts stay pending on it
     * until the next commit, which then saves all of them together.
     */
    private SharedPreferences.Editor spe;
    private SharedPreferences sp;

    public SharedUtils(Context context) {
        sp = context.getSharedPreferences(context.getString(R.string.SHAREDPREF_SETTINGS), Context.MODE_PRIVATE);
        spe = sp.edit();
    }

    /**
     * Resets the active route in one commit: ids, counters and ordemExecucao go to 0, rota goes to
     * an empty string and the flags go to false. Keys such as odometroInicial, dtHoraCel,
     * rotinaInsumo, rotinaBiologico and possuiRequisicao keep their last values, as do the device
     * and courier registrations.
     */
    public void finalizarRota() {
        spe.putInt("idMov", 0);
        spe.putInt("idSol", 0);
        spe.putInt("idRota", 0);
        spe.putInt("idRotaPonto", 0);
        spe.putInt("tipoOperacao",0);
        spe.putInt("folhaRotina", 0);
        spe.putInt("tipoOperacao", 0);
        spe.putInt("qtdeRealizados", 0);
        spe.putInt("qtdeOcorrencias", 0);
        spe.putInt("qtdeTotal", 0);
        spe.putInt("ordemExecucao", 0);
        spe.putInt("coletaCaixaPublico", 0);
        spe.putInt("semLeitura", 0);
        spe.putString("rota", "");
        spe.putInt("caixa", 0);
        spe.putBoolean("fotoCaixaDanificada", false);
        spe.putBoolean("coletaMaterialInsumo", false);
        spe.putBoolean("pontosSincronizados", false);
        spe.putInt("idMovHist", 0);
        spe.putInt("idSolHist", 0);
        spe.putInt("idPontoHist", 0);
        spe.commit();
    }

    /**
     * Starts a route by storing its ids, name, sheet, box and starting odometer in one commit. It
     * also resets ordemExecucao to 0, so the first getNovaOrdemExecucao call afterwards returns 1.
     * qtdeRealizados and qtdeOcorrencias are not touched here, so they keep whatever finalizarRota
     * or earlier updates left.
     */
    public void iniciarRota(
            int idMov,
            int idMovHist,
            int idRota,
            int idRotaPonto,
            String rota,
            int tipoOperacao,
            int folhaRotina,
            int caixa,
            String odometroInicial,
            String dtHoraCel,
            int rotinaInsumo,
            int rotinaBiologico,
            int requisicoes) {
        spe.putInt("idMov", idMov);
        spe.putInt("idRota", idRota);
        spe.putInt("idMovHist", idMovHist);
        spe.putInt("idRotaPonto", idRotaPonto);
        spe.putString("rota", rota);
        spe.putInt("ordemExecucao", 0);
        spe.putString("dtHoraCel", dtHoraCel);
        spe.putInt("folhaRotina", folhaRotina);
        spe.putInt("tipoOperacao", tipoOperacao);
        spe.putString("odometroInicial", odometroInicial);
        spe.putInt("caixa", caixa);
        spe.putInt("rotinaInsumo", rotinaInsumo);
        spe.putInt("rotinaBiologico", rotinaBiologico);
        // Only whether the count is positive is kept: 3 requisitions store true, while 0 or a
        // negative count stores false.
        spe.putBoolean("possuiRequisicao", requisicoes > 0);
        spe.commit();
    }

    /**
     * Clears only the route id and name, leaving movement ids and counters in place, unlike
     * finalizarRota.
     */
    public void limparInfoRota() {
        spe.putInt("idRota", 0);
        spe.putString("rota", "");
        spe.commit();
    }

    /**
     * Writes empty strings to the three position keys, which is also what their getters return
     * when nothing was ever stored.
     */
    public void limparInfoGps() {
        spe.putString("latitudeCache", "");
        spe.putString("longitudeCache", "");
        spe.putString("dtPosicaoCache", "");
        spe.commit();
    }

    /**
     * Stores the last known position as strings in a single commit, so latitude, longitude and
     * timestamp are saved together.
     */
    public void inserirInfoGps(String latitude, String longitude, String dtPosicao) {
        spe.putString("latitudeCache", latitude);
        spe.putString("longitudeCache", longitude);
        spe.putString("dtPosicaoCache", dtPosicao);
        spe.commit();
    }

    /**
     * Records idSol and adds adicionarRealizados to the committed total read through the getter.
     * qtdeOcorrencias grows by exactly one when ocorrencia is positive. Example: stored
     * qtdeRealizados 4 and qtdeOcorrencias 0, with adicionarRealizados 2 and ocorrencia 1, become
     * 6 and 1.
     */
    public void atualizarContador(int idSol, int adicionarRealizados, int adicionarOcorrencias, int ocorrencia) {
        spe.putInt("idSol", idSol);
        spe.putInt("qtdeRealizados", getQtdeRealizados() + adicionarRealizados);
        if (ocorrencia > 0) spe.putInt("qtdeOcorrencias", getQtdeOcorrencias() + 1);
        spe.commit();
    }

    public void registrarEntregador(String nome, int idEntregador) {
        spe.putInt("idEntregador", idEntregador);
        spe.putString("nomeEntregador", nome);
        spe.commit();
    }

    public void registrarCelular(String celular, int idCel, int idBase, String tempoRastreio) {
        spe.putString("numCel", celular);
        spe.putString("tempoRastreio", tempoRastreio);
        spe.putInt("idCel", idCel);
        spe.putInt("idBase", idBase);
        spe.commit();
    }

    /**
     * Copies the currently committed idMov into idMovHist, so the history points at the movement
     * active now. idSol is written both as the current request and as the history request.
     */
    public void registrarHistoricoInfo(int idSol, int idPontoHistorico) {
        spe.putInt("idSol", idSol);
        spe.putInt("idMovHist", sp.getInt("idMov", 0));
        spe.putInt("idSolHist", idSol);
        spe.putInt("idPontoHist", idPontoHistorico);
        spe.commit();
    }

    /**
     * Adds both amounts to the stored totals, and negative arguments lower them. Example: stored 5
     * and 1 plus arguments (2, 0) become 7 and 1.
     */
    public void somarQtdeMovimentacoes (int qtdeRealizados, int qtdeOcorrencias) {
        spe.putInt("qtdeRealizados", getQtdeRealizados() + qtdeRealizados);
        spe.putInt("qtdeOcorrencias", getQtdeOcorrencias() + qtdeOcorrencias);
        spe.commit();
    }

    /**
     * Hands out increasing execution positions: it reads the stored counter, adds one and commits
     * before returning. Calls made after iniciarRota therefore yield 1, 2, 3 in turn.
     */
    public int getNovaOrdemExecucao() {
        int mNovaOrdem = sp.getInt("ordemExecucao", 0) + 1;
        spe.putInt("ordemExecucao", mNovaOrdem);
        spe.commit();
        return mNovaOrdem;
    }

    public void setPossuiRequisicao(boolean possuiRequisicao) {
        set("possuiRequisicao", possuiRequisicao);
    }

    public void setVersaoApp(String versao) {
        set("versaoApp", versao);
    }

    public void setSemLeitura(int semLeitura) {
        set("semLeitura", semLeitura);
    }

    public void setQtdeTotal(int qtdeTotal) {
        set("qtdeTotal", qtdeTotal);
    }

    public void setIdSol(int idSol) {
        set("idSol", idSol);
    }

    public void setPontosSincronizados(boolean pontosSincronizados) {
        set("pontosSincronizados", pontosSincronizados);
    }

    public void setColetouCaixas(boolean coletouCaixas) {
        set("coletouCaixas", coletouCaixas);
    }

    public void setColetarCaixas(boolean coletarCaixas) {
        set("coletarCaixas", coletarCaixas);
    }

    public void setInseriuItensNaCaixa(boolean inseriuItensNaCaixa) {
        set("inseriuItensNaCaixa", inseriuItensNaCaixa);
    }

    public void setColetaCaixaPublico(int coletaCaixaPublico) {
        set("coletaCaixaPublico", coletaCaixaPublico);
    }

    public void setColetaMaterialInsumo(boolean coletaMaterialInsumo) {
        set("coletaMaterialInsumo", coletaMaterialInsumo);
    }

    public void setTempoRastreio(String tempoRastreio) {
        set("tempoRastreio", tempoRastreio);
    }

    /**
     * Stores the argument only while the current value is positive; a stored 0 or less is replaced
     * by 3 instead. A missing key reads as 3, so the first call stores the argument. Example: with
     * 3 stored, an argument of 0 stores 0, and a following call with 5 then stores 3.
     */
    public void setLimparDados(int limparDados) {
        if (getLimparDados() > 0) {
            set("limparDados", limparDados);
        } else {
            set("limparDados", 3);
        }
    }

    public void setFotoCaixaDanificada(boolean fotoCaixaDanificada) {
        set("fotoCaixaDanificada", fotoCaixaDanificada);
    }

    public void setDataUltimaPesquisaApiConfereRequisicao(String data) {
        set("dataUltimaPesquisaApiConfereRequisicao", data);
    }

    public void setUltimoSyncSenhas(String data) {
        set("ultimoSyncSenhas", data);
    }

    // GETTERS

    public boolean getPossuiRequisicao() {
        return sp.getBoolean("possuiRequisicao", false);
    }

    public String getVersaoApp() {
        return sp.getString("versaoApp", "");
    }

    public String getNumCel() {
        return sp.getString("numCel", "");
    }

    public int getIdCel() {
        return sp.getInt("idCel", 0);
    }

    public int getIdMov() {
        return sp.getInt("idMov", 0);
    }

    public int getIdMovHist() {
        return sp.getInt("idMovHist", 0);
    }

    public int getIdRota() {
        return sp.getInt("idRota", 0);
    }

    public int getIdSol() {
        return sp.getInt("idSol", 0);
    }

    public int getIdSolHist() {
        return sp.getInt("idSolHist", 0);
    }

    public int getQtdeRealizados() {
        return sp.getInt("qtdeRealizados", 0);
    }

    public int getQtdeOcorrencias() {
        return sp.getInt("qtdeOcorrencias", 0);
    }

    public int getQtdeTotal() {
        return sp.getInt("qtdeTotal", 0);
    }

    public int getColetaCaixaPublico() {
        return sp.getInt("coletaCaixaPublico", 0);
    }

    public int getTipoOperacao() {
        return sp.getInt("tipoOperacao", 0);
    }

    public String getRota() {
        return sp.getString("rota", "");
    }

    public boolean getPontosSincronizados() {
        return sp.getBoolean("pontosSincronizados", false);
    }

    public int getIdBase() {
        return sp.getInt("idBase", 0);
    }

    public int getRotinaInsumo() {
        return sp.getInt("rotinaInsumo", 0);
    }

    public int getRotinaBiologico() {
        return sp.getInt("rotinaBiologico", 0);
    }

    public boolean getColetaMaterialInsumo() {
        return sp.getBoolean("coletaMaterialInsumo", false);
    }

    public int getIdEntregador() {
        return sp.getInt("idEntregador", 0);
    }

    public String getNomeEntregador() {
        return sp.getString("nomeEntregador", "");
    }

    public int getSemLeitura() {
        return sp.getInt("semLeitura", 0);
    }

    public int getFolhaRotina() {
        return sp.getInt("folhaRotina", 0);
    }

    public String getLatCache() {
        return sp.getString("latitudeCache", "");
    }

    public String getLonCache() {
        return sp.getString("longitudeCache", "");
    }

    public String getDtPosicaoCache() {
        return sp.getString("dtPosicaoCache", "");
    }

    public int getCaixa() {
        return sp.getInt("caixa", 0);
    }

    public String getOdometroInicial() {
        return sp.getString("odometroInicial", "");
    }

    /**
     * No method in this class writes idEmpresa, so this returns whatever another writer of the
     * same preferences file stored, or an empty string.
     */
    public String getIdEmpresa() {
        return sp.getString("idEmpresa", "");
    }

    public boolean getColetouCaixas() {
        return sp.getBoolean("coletouCaixas", false);
    }

    public boolean getInseriuItensNaCaixa() {
        return sp.getBoolean("inseriuItensNaCaixa", false);
    }

    /**
     * Defaults to 3, the same value setLimparDados falls back to.
     */
    public int getLimparDados() {
        return sp.getInt("limparDados", 3);
    }

    public int getIdPontoHist() {
        return sp.getInt("idPontoHist", 0);
    }

    public boolean getFotoCaixaDanificada() {
        return sp.getBoolean("fotoCaixaDanificada", false);
    }

    public String getDataUltimaPesquisaApiConfereRequisicao() {
        return sp.getString("dataUltimaPesquisaApiConfereRequisicao", "");
    }

    public String getUltimoSyncSenhas() {return sp.getString("ultimoSyncSenhas", "");}

    public void setTentativasPontoAtendimento(int qtdTentativas) {
        set("tentativasPontoAtendimento", qtdTentativas);
    }

    public int getTentativasPontoAtendimento() {
        return sp.getInt("tentativasPontoAtendimento", 0);
    }

    public void setTentativasFimRotaDomiciliar(int qtdTentativas) {
        set("tentativasFimRotaDomiciliar", qtdTentativas);
    }

    public int getTentativasFimRotaDomiciliar() {
        return sp.getInt("tentativasFimRotaDomiciliar", 0);
    }

    public void setTentativasFolhaRotina(int qtdTentativas) {
        set("tentativasFolhaRotina", qtdTentativas);
    }

    public int getTentativasFolhaRotina() {
        return sp.getInt("tentativasFolhaRotina", 0);
    }

    public void setTentativasAssinatura(int qtdTentativas) {
        set("tentativasAssinatura", qtdTentativas);
    }

    public int getTentativasAssinatura() {
        return sp.getInt("tentativasAssinatura", 0);
    }

    public void setTentativasFotoObjeto(int qtdTentativas) {
        set("tentativasFotoObjeto", qtdTentativas);
    }

    public int getTentativasFotoObjeto() {
        return sp.getInt("tentativasFotoObjeto", 0);
    }

    public void setTentativasMov(int qtdTentativas) {
        set("tentativasMov", qtdTentativas);
    }

    public int getTentativasMov() {
        return sp.getInt("tentativasMov", 0);
    }

    public void setPesqEntregador(String pesqEntregador) { set("pesqEntregador", pesqEntregador); }

    public String getPesqEntregador() { return sp.getString("pesqEntregador", ""); }

    public void setTentativasReq(int qtdTentativas) {
        set("tentativasReq", qtdTentativas);
    }

    public int getTentativasReq() {
        return sp.getInt("tentativasReq", 0);
    }

    // BASE

    private void set(String key, int value) {
        // Each overload puts one value and commits at once. That commit also saves any puts still
        // pending on the shared editor.
        spe.putInt(key, value);
        spe.commit();
    }

    private void set(String key, boolean value) {
        spe.putBoolean(key, value);
        spe.commit();
    }

    private void set(String key, String value) {
        spe.putString(key, value);
        spe.commit();
    }

}
