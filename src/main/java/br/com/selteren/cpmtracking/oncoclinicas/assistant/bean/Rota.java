/*
 * Serializable data holder for one route entry, with plain getters and setters and no validation.
 * Being Serializable lets it travel whole in Intent extras or Bundles between screens. Nothing
 * here ties fields to each other or checks their ranges, so callers are responsible for consistent
 * values.
 */
package br.com.selteren.cpmtracking.oncoclinicas.assistant.bean;

import java.io.Serializable;

public class Rota implements Serializable {

    /**
     * _id and idRotaPonto are separate keys. All int fields default to 0 and the String fields
     * rota and dtRota to null until set, so a freshly built Rota has no route text or date.
     */
    private int _id;
    private int idRotaPonto;
    private int tipoOperacao;
    private String rota;
    private int caixa;
    private String dtRota;
    private int folhaRotina;
    private int rotinaInsumo;
    private int rotinaBiologico;

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public int getIdRotaPonto() {
        return idRotaPonto;
    }

    public void setIdRotaPonto(int idRotaPonto) {
        this.idRotaPonto = idRotaPonto;
    }

    public String getRota() {
        return rota;
    }

    public void setRota(String rota) {
        this.rota = rota;
    }

    public int getTipoOperacao() {
        return tipoOperacao;
    }

    public void setTipoOperacao(int tipoOperacao) {
        this.tipoOperacao = tipoOperacao;
    }

    public int getCaixa() {
        return caixa;
    }

    public void setCaixa(int caixa) {
        this.caixa = caixa;
    }

    public int getFolhaRotina() {
        return folhaRotina;
    }

    public void setFolhaRotina(int folhaRotina) {
        this.folhaRotina = folhaRotina;
    }

    public String getDtRota() {
        return dtRota;
    }

    public void setDtRota(String dtRota) {
        this.dtRota = dtRota;
    }

    public int getRotinaInsumo() {
        return rotinaInsumo;
    }

    public void setRotinaInsumo(int rotinaInsumo) {
        this.rotinaInsumo = rotinaInsumo;
    }

    public int getRotinaBiologico() {
        return rotinaBiologico;
    }

    public void setRotinaBiologico(int rotinaBiologico) {
        this.rotinaBiologico = rotinaBiologico;
    }
}
