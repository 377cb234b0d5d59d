/*
 * Plain serializable holder for one row of the fotos_partes table, read and written column by
 * column by FotoParteSQLHelper. The constructor fills most fields with 0 or an empty string, and
 * operacaoMobileOdometro builds a text key stored in operacaoMobile that FotoParteModel later
 * matches on to update or delete rows.
 */
package br.com.selteren.cpmtracking.oncoclinicas.db.foto_partes;

import br.com.selteren.cpmtracking.oncoclinicas.utils.Utils;

import java.io.Serializable;

public class FotoParte implements Serializable {
    private int _id;
    private int idMov;
    private int idRotaPonto;
    private int idObjeto;
    private String numObjeto;
    private int parte;
    private int partes;
    private int tamanho;
    /**
     * Stored as-is in a text column; nothing in this class encodes or checks its content.
     */
    private String foto;
    private String numCaixa;
    private String operacaoMobile;
    private int idSol;
    /**
     * Neither this field nor idPonto appears in FotoParteSQLHelper.COLS or setValuesData, so both
     * are lost when an object is stored and reloaded.
     */
    private int _idChavePonto;
    private int idSolItens;
    /**
     * situacao and sincronizar hold integer flags that FotoParteModel compares with constants from
     * Global such as ST_FOTO_EM_ANALISE and PERMITIR_SINCRONIA.
     */
    private int situacao;
    private int sincronizar;
    private int tipoFoto;
    private int idPonto;

    /**
     * String fields start as empty strings rather than null, so an object written by setValuesData
     * before they are set stores empty text instead of NULL; _id and _idChavePonto keep Java's
     * default 0.
     */
    public FotoParte() {
        idMov = 0;
        idSol = 0;
        idPonto = 0;
        idRotaPonto = 0;
        idObjeto = 0;
        parte = 0;
        partes = 0;
        tamanho = 0;
        foto = "";
        numObjeto = "";
        numCaixa = "";
        operacaoMobile = "";
        idSolItens = 0;
        situacao = 0;
        sincronizar = 0;
        tipoFoto = 0;
    }

    /**
     * Joins the current date-time from Utils, the given data and tipoFoto with underscores; with
     * data "abc" and tipoFoto 3 the result is the current timestamp followed by "_abc_3".
     */
    public static String operacaoMobileOdometro(String data,int tipoFoto) {
        return Utils.getDataHoraAtual()+"_"+data+"_"+tipoFoto;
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

    public int getIdRotaPonto() {
        return idRotaPonto;
    }

    public void setIdRotaPonto(int idRotaPonto) {
        this.idRotaPonto = idRotaPonto;
    }

    public int getIdObjeto() {
        return idObjeto;
    }

    public void setIdObjeto(int idObjeto) {
        this.idObjeto = idObjeto;
    }

    public String getNumObjeto() {
        return numObjeto;
    }

    public void setNumObjeto(String numObjeto) {
        this.numObjeto = numObjeto;
    }

    public int getParte() {
        return parte;
    }

    public void setParte(int parte) {
        this.parte = parte;
    }

    public int getPartes() {
        return partes;
    }

    public void setPartes(int partes) {
        this.partes = partes;
    }

    public int getTamanho() {
        return tamanho;
    }

    public void setTamanho(int tamanho) {
        this.tamanho = tamanho;
    }

    public String getFoto() {
        return foto;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }

    public String getOperacaoMobile() {
        return operacaoMobile;
    }

    public void setOperacaoMobile(String operacaoMobile) {
        this.operacaoMobile = operacaoMobile;
    }

    public int getIdSol() {
        return idSol;
    }

    public void setIdSol(int idSol) {
        this.idSol = idSol;
    }

    public String getNumCaixa() {
        return numCaixa;
    }

    public void setNumCaixa(String numCaixa) {
        this.numCaixa = numCaixa;
    }

    public int get_idChavePonto() {
        return _idChavePonto;
    }

    public void set_idChavePonto(int _idChavePonto) {
        this._idChavePonto = _idChavePonto;
    }

    public int getIdSolItens() {
        return idSolItens;
    }

    public void setIdSolItens(int idSolItens) {
        this.idSolItens = idSolItens;
    }

    public int getSituacao() {
        return situacao;
    }

    public void setSituacao(int situacao) {
        this.situacao = situacao;
    }

    public int getSincronizar() {
        return sincronizar;
    }

    public void setSincronizar(int sincronizar) {
        this.sincronizar = sincronizar;
    }

    public int getTipoFoto() {
        return tipoFoto;
    }

    public void setTipoFoto(int tipoFoto) {
        this.tipoFoto = tipoFoto;
    }

    public int getIdPonto() {
        return idPonto;
    }

    public void setIdPonto(int idPonto) {
        this.idPonto = idPonto;
    }
}
