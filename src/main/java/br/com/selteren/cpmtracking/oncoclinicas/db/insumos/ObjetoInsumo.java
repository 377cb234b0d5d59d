/*
 * A serializable data holder for one supply object row: its movement, request, route and point
 * ids, the route name, code, volume, status, process, operation type, and the collection and
 * delivery details. The constructor sets tipoOperacao to 0 and five strings to "": operacaoMobile,
 * dtColeta, dtEntrega, nomeRecebe and rgRecebe. rota, codigo, processo, entregador, hrColeta and
 * hrEntrega stay null until they are set. Instances travel through ObjetoInsumoSQLHelper, which
 * maps each field to and from a column of the same name.
 */
package br.com.selteren.cpmtracking.oncoclinicas.db.insumos;

import java.io.Serializable;

public class ObjetoInsumo implements Serializable {

    /**
     * All int fields default to 0 until they are set. _id stays 0 until a row read from the table
     * fills it.
     */
    private int _id, idMov, idSol, idRota, volume, idPonto, idPontoCliente, ponto, situacao, tipoOperacao;
    private String rota, codigo, processo, entregador, dtColeta, hrColeta, nomeRecebe, dtEntrega, hrEntrega, rgRecebe, operacaoMobile;

    /**
     * The empty strings are written as "" instead of SQL NULL when a fresh object is inserted
     * without those fields.
     */
    public ObjetoInsumo() {
        setTipoOperacao(0);
        setOperacaoMobile("");
        setDtColeta("");
        setDtEntrega("");
        setNomeRecebe("");
        setRgRecebe("");
    }

    public int get_id() {
        return _id;
    }

    /**
     * ObjetoInsumoModel.atualizar and deletarObjeto match the row by this value, so it must hold
     * the stored row id before they are called.
     */
    public void set_id(int _id) {
        this._id = _id;
    }

    public String getEntregador() {
        return entregador;
    }

    public void setEntregador(String entregador) {
        this.entregador = entregador;
    }

    public int getIdRota() {
        return idRota;
    }

    public void setIdRota(int idRota) {
        this.idRota = idRota;
    }

    public int getIdMov() {
        return idMov;
    }

    public void setIdMov(int idMov) {
        this.idMov = idMov;
    }

    public int getIdSol() {
        return idSol;
    }

    /**
     * conferirInsumos treats an idSol of 0 as a supply of the movement that belongs to no request.
     */
    public void setIdSol(int idSol) {
        this.idSol = idSol;
    }

    public String getRota() {
        return rota;
    }

    public void setRota(String rota) {
        this.rota = rota;
    }

    public String getCodigo() {
        return codigo;
    }

    /**
     * getObjetoByNumObjeto looks rows up by this code, escaped as a quoted SQL string.
     */
    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public int getIdPonto() {
        return idPonto;
    }

    public void setIdPonto(int idPonto) {
        this.idPonto = idPonto;
    }

    public int getIdPontoCliente() {
        return idPontoCliente;
    }

    public void setIdPontoCliente(int idPontoCliente) {
        this.idPontoCliente = idPontoCliente;
    }

    public int getPonto() {
        return ponto;
    }

    public void setPonto(int ponto) {
        this.ponto = ponto;
    }

    public String getDtColeta() {
        return dtColeta;
    }

    public void setDtColeta(String dtColeta) {
        this.dtColeta = dtColeta;
    }

    public String getHrColeta() {
        return hrColeta;
    }

    public void setHrColeta(String hrColeta) {
        this.hrColeta = hrColeta;
    }

    public int getSituacao() {
        return situacao;
    }

    /**
     * The column is declared text; the int written here is stored as text and read back with
     * getInt.
     */
    public void setSituacao(int situacao) {
        this.situacao = situacao;
    }

    public String getProcesso() {
        return processo;
    }

    /**
     * atualizarByIdMov overwrites this value, together with situacao, on every row of a movement.
     */
    public void setProcesso(String processo) {
        this.processo = processo;
    }

    public int getTipoOperacao() {
        return tipoOperacao;
    }

    public void setTipoOperacao(int tipoOperacao) {
        this.tipoOperacao = tipoOperacao;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public String getNomeRecebe() {
        return nomeRecebe;
    }

    public void setNomeRecebe(String nomeRecebe) {
        this.nomeRecebe = nomeRecebe;
    }

    public String getDtEntrega() {
        return dtEntrega;
    }

    public void setDtEntrega(String dtEntrega) {
        this.dtEntrega = dtEntrega;
    }

    public String getHrEntrega() {
        return hrEntrega;
    }

    public void setHrEntrega(String hrEntrega) {
        this.hrEntrega = hrEntrega;
    }

    public String getRgRecebe() {
        return rgRecebe;
    }

    public void setRgRecebe(String rgRecebe) {
        this.rgRecebe = rgRecebe;
    }

    public String getOperacaoMobile() {
        return operacaoMobile;
    }

    public void setOperacaoMobile(String operacaoMobile) {
        this.operacaoMobile = operacaoMobile;
    }
}
