/*
 * Holds one sample type, an integer id and a name, which TipoAmostraSQLHelper mirrors column by
 * column in the amostras_tipos table.
 */
package br.com.selteren.cpmtracking.oncoclinicas.db.amostra_tipo;

import java.io.Serializable;

public class TipoAmostra implements Serializable {

    private int idTipoAmostra = 0;
    private String tipoAmostra = "";

    public TipoAmostra() {

    }

    /**
     * Assigns the fields directly, so unlike setTipoAmostra, a null name is kept as null.
     */
    public TipoAmostra(int idTipoAmostra, String tipoAmostra) {
        this.idTipoAmostra = idTipoAmostra;
        this.tipoAmostra = tipoAmostra;
    }

    public int getIdTipoAmostra() {
        return idTipoAmostra;
    }

    public void setIdTipoAmostra(int idTipoAmostra) {
        this.idTipoAmostra = idTipoAmostra;
    }

    public String getTipoAmostra() {
        return tipoAmostra;
    }

    public void setTipoAmostra(String tipoAmostra) {
        this.tipoAmostra = tipoAmostra == null ? "" : tipoAmostra;
    }
}
