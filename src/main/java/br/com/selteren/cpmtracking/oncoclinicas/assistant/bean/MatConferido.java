/*
 * Yes/no option for whether material was checked; getArray returns the two choices in the order
 * Sim, Não, ready to fill a selection list.
 */
package br.com.selteren.cpmtracking.oncoclinicas.assistant.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MatConferido implements Serializable {
    public static int    SIM     = 1;
    public static int    NAO     = 2;
    public static String STR_SIM = "Sim";
    public static String STR_NAO = "Não";

    private int mId;
    private String mOpcao;

    public static List<MatConferido> getArray() {
        List<MatConferido> opcoes = new ArrayList<>();
        opcoes.add(new MatConferido(MatConferido.SIM));
        opcoes.add(new MatConferido(MatConferido.NAO));
        return opcoes;
    }

    public MatConferido(int value){
        this.setConfig(value);
    }

    private void setConfig(int id){
        // Any id other than SIM, including 0 or unknown values, maps to NAO, so each instance
        // holds one of the two options. Example: new MatConferido(5) has id 2 and label "Não".
        if (id == MatConferido.SIM) {
            mId = id;
            mOpcao = MatConferido.STR_SIM;
        } else {
            mId = MatConferido.NAO;
            mOpcao = MatConferido.STR_NAO;
        }
    }

    public int getId() {
        return mId;
    }

    public String getOpcao() {
        return mOpcao;
    }

}
