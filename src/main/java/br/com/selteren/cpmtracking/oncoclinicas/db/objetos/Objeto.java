/*
 * Holds one object record as a mutable, serializable set of fields, with a getter and a setter for
 * each field and no other behavior. String fields start as empty strings and int fields as zero,
 * so a new instance returns no null from any getter until a setter stores one. Only setObsColeta
 * turns null back into an empty string. The fields with an "Entrega" suffix repeat an unsuffixed
 * group one for one, with the same types in the same order. No field is transient, so Java
 * serialization writes every field with the instance.
 */
package br.com.selteren.cpmtracking.oncoclinicas.db.objetos;

import java.io.Serializable;

public class Objeto implements Serializable {


    /**
     * These codes are plain int constants. Nothing in this class ties them to a field, and no
     * setter checks its input against them, so any int is accepted.
     */
    public static final int TIPO_COLETA = 2;
    public static final int TIPO_ENTREGA = 1;
    /**
     * These reuse the values 1 and 2 of the constants above, so an int value alone does not show
     * which set it came from. The default of 0 in tipoItemPrivado matches neither code.
     */
    public static final int TP_ITEM_PRIV_CAIXA = 1;
    public static final int TP_ITEM_PRIV_MALOTE = 2;

    /**
     * _id and idMov have no initializer, but Java still sets them to 0, the same as the ints
     * initialized explicitly below.
     */
    private int _id;
    private int idMov;
    /**
     * Strings start as "" rather than null, so callers can call methods on a getter's result from
     * a new instance without a null check.
     */
    private String numObjeto = "";
    /**
     * These int fields store exactly what their setters receive. No range is enforced, so negative
     * or unexpected codes are kept unchanged.
     */
    private int situacao = 0;
    private int semLeitura = 0;
    private String numCaixa = "";
    private int tipoItemPrivado = 0;
    private int naoPrevisto = 0;
    private String temperatura = "";

    private int tipo = 0;
    private int tipoOperacao = 0;
    private int semEtiqueta = 0;

    private int idSolItens = 0;
    private String numLacre = "";

    /**
     * The two sync values are independent ints, and setting one leaves the other untouched.
     */
    private int sincronizarColeta = 0;
    private int sincronizarEntrega = 0;

    /**
     * Together with the next seven fields, this group has a parallel copy in the "Entrega" fields
     * below. Filling one group never copies values into the other.
     */
    private int idSol = 0;
    private int idRotaPonto = 0;
    private int idPonto = 0;
    /**
     * The read date is kept as text. No format is parsed or checked here, so the getter returns
     * whatever string was last set.
     */
    private String dtLeitura = "";
    private String operacaoMobileObjeto = "";
    private String foto = ""; // Nome da foto tirada
    private int codLeitura = 0;
    private int ocorrMaterial = 0;

    /**
     * This mirrors idSol, idRotaPonto, idPonto, dtLeitura, operacaoMobileObjeto, foto, codLeitura
     * and ocorrMaterial, one for one, with the same defaults.
     */
    private int idSolEntrega = 0;
    private int idRotaPontoEntrega = 0;
    private int idPontoEntrega = 0;
    private String dtLeituraEntrega = "";
    private String operacaoMobileObjetoEntrega = "";
    private String fotoEntrega = ""; // Nome da foto tirada
    private int codLeituraEntrega = 0;
    private int ocorrMaterialEntrega = 0;

    /**
     * These hold two separate quantity and type pairs for samples. Nothing checks that the pairs
     * differ or that a quantity is positive.
     */
    private int idAmostra = 0;
    private int qtdeAmostra = 0;
    private int idTipoAmostra = 0;
    private int qtdeAmostra2 = 0;
    private int idTipoAmostra2 = 0;
    private int conferido = 0;

    /**
     * The requisition fields are independent of the sample fields. Setting one group does not
     * reset or check the other.
     */
    private int idRequisicao = 0;
    private int idRequisicaoItens = 0;
    private int tipoRequisicao = 0;
    private String descricaoReq = "";

    /**
     * obsColeta is the only String field whose setter guards against null. See setObsColeta.
     */
    private String obsColeta = "";


    public int get_id() {
        return _id;
    }

    /**
     * The id is stored as given, so 0 from a new instance and 0 set on purpose cannot be told
     * apart.
     */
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

    public String getNumObjeto() {
        return numObjeto;
    }

    /**
     * The reference is stored as given. setNumObjeto(null) replaces the "" default, and
     * getNumObjeto() then returns null. The same holds for every String setter except
     * setObsColeta.
     */
    public void setNumObjeto(String numObjeto) {
        this.numObjeto = numObjeto;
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

    /**
     * No check is made that the text is a date. setDtLeitura("") puts the field back to its
     * initial value.
     */
    public void setDtLeitura(String dtLeitura) {
        this.dtLeitura = dtLeitura;
    }

    public String getOperacaoMobileObjeto() {
        return operacaoMobileObjeto;
    }

    public void setOperacaoMobileObjeto(String operacaoMobileObjeto) {
        this.operacaoMobileObjeto = operacaoMobileObjeto;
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

    /**
     * Only the name is stored. No file is opened or checked here.
     */
    public void setFoto(String foto) {
        this.foto = foto;
    }

    public int getSemLeitura() {
        return semLeitura;
    }

    public void setSemLeitura(int semLeitura) {
        this.semLeitura = semLeitura;
    }

    public String getNumCaixa() {
        return numCaixa;
    }

    public void setNumCaixa(String numCaixa) {
        this.numCaixa = numCaixa;
    }

    public int getCodLeitura() {
        return codLeitura;
    }

    public void setCodLeitura(int codLeitura) {
        this.codLeitura = codLeitura;
    }

    public int getIdSolItens() {
        return idSolItens;
    }

    public void setIdSolItens(int idSolItens) {
        this.idSolItens = idSolItens;
    }

    public String getNumLacre() {
        return numLacre;
    }

    public void setNumLacre(String numLacre) {
        this.numLacre = numLacre;
    }

    public int getTipoItemPrivado() {
        return tipoItemPrivado;
    }

    public void setTipoItemPrivado(int tipoItemPrivado) {
        this.tipoItemPrivado = tipoItemPrivado;
    }

    public int getNaoPrevisto() {
        return naoPrevisto;
    }

    public void setNaoPrevisto(int naoPrevisto) {
        this.naoPrevisto = naoPrevisto;
    }

    public String getTemperatura() {
        return temperatura;
    }

    public void setTemperatura(String temperatura) {
        this.temperatura = temperatura;
    }

    public int getOcorrMaterial() {
        return ocorrMaterial;
    }

    public void setOcorrMaterial(int ocorrMaterial) {
        this.ocorrMaterial = ocorrMaterial;
    }

    public int getIdSolEntrega() {
        return idSolEntrega;
    }

    public void setIdSolEntrega(int idSolEntrega) {
        this.idSolEntrega = idSolEntrega;
    }

    public int getIdRotaPontoEntrega() {
        return idRotaPontoEntrega;
    }

    public void setIdRotaPontoEntrega(int idRotaPontoEntrega) {
        this.idRotaPontoEntrega = idRotaPontoEntrega;
    }

    public int getIdPontoEntrega() {
        return idPontoEntrega;
    }

    public void setIdPontoEntrega(int idPontoEntrega) {
        this.idPontoEntrega = idPontoEntrega;
    }

    public String getDtLeituraEntrega() {
        return dtLeituraEntrega;
    }

    /**
     * This works like setDtLeitura, for the delivery group only.
     */
    public void setDtLeituraEntrega(String dtLeituraEntrega) {
        this.dtLeituraEntrega = dtLeituraEntrega;
    }

    public String getOperacaoMobileObjetoEntrega() {
        return operacaoMobileObjetoEntrega;
    }

    public void setOperacaoMobileObjetoEntrega(String operacaoMobileObjetoEntrega) {
        this.operacaoMobileObjetoEntrega = operacaoMobileObjetoEntrega;
    }

    public String getFotoEntrega() {
        return fotoEntrega;
    }

    public void setFotoEntrega(String fotoEntrega) {
        this.fotoEntrega = fotoEntrega;
    }

    public int getCodLeituraEntrega() {
        return codLeituraEntrega;
    }

    public void setCodLeituraEntrega(int codLeituraEntrega) {
        this.codLeituraEntrega = codLeituraEntrega;
    }

    public int getOcorrMaterialEntrega() {
        return ocorrMaterialEntrega;
    }

    public void setOcorrMaterialEntrega(int ocorrMaterialEntrega) {
        this.ocorrMaterialEntrega = ocorrMaterialEntrega;
    }

    public int getSincronizarColeta() {
        return sincronizarColeta;
    }

    public void setSincronizarColeta(int sincronizarColeta) {
        this.sincronizarColeta = sincronizarColeta;
    }

    public int getSincronizarEntrega() {
        return sincronizarEntrega;
    }

    public void setSincronizarEntrega(int sincronizarEntrega) {
        this.sincronizarEntrega = sincronizarEntrega;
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

    /**
     * Negative and zero quantities are stored without complaint. For example, setQtdeAmostra(-1)
     * makes getQtdeAmostra() return -1.
     */
    public void setQtdeAmostra(int qtdeAmostra) {
        this.qtdeAmostra = qtdeAmostra;
    }

    public int getIdRequisicao() {
        return idRequisicao;
    }

    public void setIdRequisicao(int idRequisicao) {
        this.idRequisicao = idRequisicao;
    }

    public int getIdRequisicaoItens() {
        return idRequisicaoItens;
    }

    public void setIdRequisicaoItens(int idRequisicaoItens) {
        this.idRequisicaoItens = idRequisicaoItens;
    }

    public String getDescricaoReq() {
        return descricaoReq;
    }

    public void setDescricaoReq(String descricaoReq) {
        this.descricaoReq = descricaoReq;
    }

    public int getTipoRequisicao() {
        return tipoRequisicao;
    }

    public void setTipoRequisicao(int tipoRequisicao) {
        this.tipoRequisicao = tipoRequisicao;
    }

    public int getConferido() {
        return conferido;
    }

    /**
     * Any int is accepted. The default of 0 is kept until this is called.
     */
    public void setConferido(int conferido) {
        this.conferido = conferido;
    }

    public int getIdTipoAmostra() {
        return idTipoAmostra;
    }

    public void setIdTipoAmostra(int idTipoAmostra) {
        this.idTipoAmostra = idTipoAmostra;
    }

    public int getQtdeAmostra2() {
        return qtdeAmostra2;
    }

    /**
     * The second quantity is set apart from the first, so qtdeAmostra stays unchanged.
     */
    public void setQtdeAmostra2(int qtdeAmostra2) {
        this.qtdeAmostra2 = qtdeAmostra2;
    }

    public int getIdTipoAmostra2() {
        return idTipoAmostra2;
    }

    public void setIdTipoAmostra2(int idTipoAmostra2) {
        this.idTipoAmostra2 = idTipoAmostra2;
    }

    public String getObsColeta() {
        return obsColeta;
    }

    /**
     * A null argument is stored as "". For example, setObsColeta(null) followed by getObsColeta()
     * returns "", so callers can use the result directly. Other values, including "", are stored
     * unchanged.
     */
    public void setObsColeta(String obsColeta) {
        this.obsColeta = obsColeta == null ? "" : obsColeta;
    }
}
