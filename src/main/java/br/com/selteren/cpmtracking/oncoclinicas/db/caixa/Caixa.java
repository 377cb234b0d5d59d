/*
 * Holds one row of the caixas table as a mutable, serializable object.
 * CaixaSQLHelper.setValuesData reads every getter to build the values it writes, and getValuesData
 * fills a new instance through the setters for each row it reads. Every field starts at 0 or an
 * empty string, so a new instance carries no null text. Only the temperatura and obsColeta setters
 * turn a null argument back into an empty string; the other String setters store whatever they are
 * given.
 */
package br.com.selteren.cpmtracking.oncoclinicas.db.caixa;

import java.io.Serializable;

public class Caixa implements Serializable {

    /**
     * Compile-time int constants 1 and 2. Java copies such values into any code that references
     * them, so changing one means recompiling those callers too.
     */
    public static final int TP_ENTREGA = 1;
    public static final int TP_COLETA = 2;

    /**
     * Database key with no initializer, so it starts at 0. getValuesData fills it from the _id
     * column, and CaixaModel.atualizar uses it to pick the row to update. setValuesData never
     * writes it, so inserts leave the choice of key to SQLite.
     */
    private int _id;
    private int idMov = 0;
    private int idPonto = 0;
    private int idRotaPonto = 0;
    /**
     * The empty-string default only covers a Caixa that was never given this value. setNumCaixa
     * stores null unchanged, so a NULL read from the cursor stays null here.
     */
    private String numCaixa = "";
    private int tipo = 0;
    private int situacao = 0;
    private String dtLeitura = "";
    private String operacaoMobileCaixa = "";
    private int tipoOperacao = 0;
    private int idSol = 0;
    private int semEtiqueta = 0;
    private int semLeitura = 0;
    private String foto = "";
    private String numLacre = "";
    private int codLeitura = 0;
    private int naoPrevisto = 0;
    private int tipoItemPrivado = 0;
    private int ocorrMaterial = 0;
    private int idAmostra = 0;
    private int qtdeAmostra = 0;
    private int conferido = 0;
    private String temperatura = "";
    private String obsColeta = "";

    /**
     * getValuesData builds each row through this constructor and then calls the setters one by
     * one.
     */
    public Caixa() {

    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public int getIdMov() {
        return idMov;
    }

    public void setIdMov(int idMov) {
        this.idMov = idMov;
    }

    public int getIdPonto() {
        return idPonto;
    }

    public void setIdPonto(int idPonto) {
        this.idPonto = idPonto;
    }

    public int getIdRotaPonto() {
        return idRotaPonto;
    }

    public void setIdRotaPonto(int idRotaPonto) {
        this.idRotaPonto = idRotaPonto;
    }

    public String getNumCaixa() {
        return numCaixa;
    }

    public void setNumCaixa(String numCaixa) {
        this.numCaixa = numCaixa;
    }

    public int getTipo() {
        return tipo;
    }

    public void setTipo(int tipo) {
        this.tipo = tipo;
    }

    public int getSituacao() {
        return situacao;
    }

    public void setSituacao(int situacao) {
        this.situacao = situacao;
    }

    public String getDtLeitura() {
        return dtLeitura;
    }

    public void setDtLeitura(String dtLeitura) {
        this.dtLeitura = dtLeitura;
    }

    public String getOperacaoMobileCaixa() {
        return operacaoMobileCaixa;
    }

    public void setOperacaoMobileCaixa(String operacaoMobileCaixa) {
        this.operacaoMobileCaixa = operacaoMobileCaixa;
    }

    public int getTipoOperacao() {
        return tipoOperacao;
    }

    public void setTipoOperacao(int tipoOperacao) {
        this.tipoOperacao = tipoOperacao;
    }

    public int getIdSol() {
        return idSol;
    }

    public void setIdSol(int idSol) {
        this.idSol = idSol;
    }

    public int getSemEtiqueta() {
        return semEtiqueta;
    }

    public void setSemEtiqueta(int semEtiqueta) {
        this.semEtiqueta = semEtiqueta;
    }

    public String getFoto() {
        return foto;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }

    public int getSemLeitura() {
        return semLeitura;
    }

    public void setSemLeitura(int semLeitura) {
        this.semLeitura = semLeitura;
    }

    public String getNumLacre() {
        return numLacre;
    }

    public void setNumLacre(String numLacre) {
        this.numLacre = numLacre;
    }

    public int getCodLeitura() {
        return codLeitura;
    }

    public void setCodLeitura(int codLeitura) {
        this.codLeitura = codLeitura;
    }

    public int getNaoPrevisto() {
        return naoPrevisto;
    }

    public void setNaoPrevisto(int naoPrevisto) {
        this.naoPrevisto = naoPrevisto;
    }

    public int getTipoItemPrivado() {
        return tipoItemPrivado;
    }

    public void setTipoItemPrivado(int tipoItemPrivado) {
        this.tipoItemPrivado = tipoItemPrivado;
    }

    public int getOcorrMaterial() {
        return ocorrMaterial;
    }

    public void setOcorrMaterial(int ocorrMaterial) {
        this.ocorrMaterial = ocorrMaterial;
    }

    public int getIdAmostra() {
        return idAmostra;
    }

    public void setIdAmostra(int idAmostra) {
        this.idAmostra = idAmostra;
    }

    public int getQtdeAmostra() {
        return qtdeAmostra;
    }

    public void setQtdeAmostra(int qtdeAmostra) {
        this.qtdeAmostra = qtdeAmostra;
    }

    public int getConferido() {
        return conferido;
    }

    public void setConferido(int conferido) {
        this.conferido = conferido;
    }

    public String getTemperatura() {
        return temperatura;
    }

    public void setTemperatura(String temperatura) {
        // A null argument becomes "", so getTemperatura and the TEMPERATURA value that
        // setValuesData writes never carry null after this setter has run.
        if (temperatura == null) {
            temperatura = "";
        }
        this.temperatura = temperatura;
    }

    public String getObsColeta() {
        return obsColeta;
    }

    public void setObsColeta(String obsColeta) {
        // Same rule as setTemperatura: null is stored as "", so obsColeta stays non-null even when
        // a cursor yields null for OBS_COLETA.
        if (obsColeta == null) {
            obsColeta = "";
        }
        this.obsColeta = obsColeta;
    }
}
