/*
 * Holds one stored piece of a signature string together with the ids it belongs to, a situation
 * code, a sync flag and an operation code. AssinaturaPontoModel.dividir fills one object per
 * piece, and AssinaturaPontoSQLHelper maps it to the assinaturas table.
 */
package br.com.selteren.cpmtracking.oncoclinicas.db.assinatura;

public class AssinaturaPonto {

    /**
     * Integer fields start at 0. _id is the table's autoincrement key and is only meaningful on
     * objects read back from the database. parte is the 1-based position of this piece, partes is
     * the total number of pieces, and tamanho is this piece's length in characters.
     */
    private int
            _id,
            idMov,
            idPonto,
            idRotaPonto,
            parte,
            partes,
            tamanho,
            idSol,
            situacao;

    private String assinatura = "";

    private int sincronizar = 0;
    private String operacaoMobile = "";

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

    public int getIdPonto() {
        return idPonto;
    }

    public void setIdPonto(int idPonto) {
        this.idPonto = idPonto;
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

    public String getAssinatura() {
        return assinatura;
    }

    /**
     * Null is stored as an empty string, as in setOperacaoMobile, so neither getter returns null.
     */
    public void setAssinatura(String assinatura) {
        this.assinatura = assinatura == null ? "" : assinatura;
    }

    public String getOperacaoMobile() {
        return operacaoMobile;
    }

    public void setOperacaoMobile(String operacaoMobile) {
        this.operacaoMobile = operacaoMobile == null ? "" : operacaoMobile;
    }

    public int getIdSol() {
        return idSol;
    }

    public void setIdSol(int idSol) {
        this.idSol = idSol;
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
}
