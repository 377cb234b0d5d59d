/*
 * Plain data holder for one row of the ocorrencias table; OcorrenciaSQLHelper fills it when
 * reading and reads it back when writing.
 */
package br.com.selteren.cpmtracking.oncoclinicas.db.ocorrencia;

public class Ocorrencia {
    /**
     * clienteSolicita and refazerRequisicao start at 0, so an object that was never set writes 0
     * to both columns.
     */
    private int _id, tipo, clienteSolicita = 0, refazerRequisicao = 0;
    private String ocorrencia;

    public int get_id() { return _id; }
    public void set_id(int _id) { this._id = _id; }
    public String getOcorrencia() { return ocorrencia; }
    public void setOcorrencia(String ocorrencia) { this.ocorrencia = ocorrencia; }
    public int getTipo() { return tipo; }
    public void setTipo(int tipo) { this.tipo = tipo; }
    public int getClienteSolicita() { return clienteSolicita; }
    public void setClienteSolicita(int clienteSolicita) { this.clienteSolicita = clienteSolicita; }
    public int getRefazerRequisicao() { return refazerRequisicao; }
    public void setRefazerRequisicao(int refazerRequisicao) { this.refazerRequisicao = refazerRequisicao; }
    /**
     * True only for exactly 1: the default 0, or a value such as 2, gives false.
     */
    public boolean refazerRequisicao() { return (refazerRequisicao == 1); }
}
