/*
 * Holds one sample row: an integer id, a name, an integer temperature flag and a text field of
 * type ids. AmostraSQLHelper maps it to and from the amostras table column by column.
 */
package br.com.selteren.cpmtracking.oncoclinicas.db.amostra;

import java.io.Serializable;

public class Amostra implements Serializable {

    private int idAmostra = 0;
    private String amostra = "";
    private int temperaturaObrigatorio = 0;
    private String idsTipoAmostra = "";

    public Amostra() {
    }

    public Amostra(int idAmostra, String amostra, int temperaturaObrigatorio, String idsTipoAmostra) {
        setIdAmostra(idAmostra);
        setAmostra(amostra);
        setTemperaturaObrigatorio(temperaturaObrigatorio);
        setIdsTipoAmostra(idsTipoAmostra);
    }

    /**
     * Builds an entry with only a name and id 0. The two setter calls pass the fields' own initial
     * values back in, so temperaturaObrigatorio stays 0 and idsTipoAmostra stays empty.
     * AmostraModel uses it for its placeholder entry.
     */
    public Amostra(String amostra) {
        setIdAmostra(0);
        setAmostra(amostra);
        setTemperaturaObrigatorio(temperaturaObrigatorio);
        setIdsTipoAmostra(idsTipoAmostra);

    }

    public int getIdAmostra() {
        return idAmostra;
    }

    public void setIdAmostra(int idAmostra) {
        this.idAmostra = idAmostra;
    }

    public String getAmostra() {
        return amostra;
    }

    public void setAmostra(String amostra) {
        this.amostra = amostra;
    }

    public int getTemperaturaObrigatorio() {
        return temperaturaObrigatorio;
    }

    public void setTemperaturaObrigatorio(int temperaturaObrigatorio) {
        this.temperaturaObrigatorio = temperaturaObrigatorio;
    }

    public String getIdsTipoAmostra() {
        return idsTipoAmostra;
    }

    public void setIdsTipoAmostra(String idsTipoAmostra) {
        this.idsTipoAmostra = idsTipoAmostra == null ? "" : idsTipoAmostra;
    }
}
