/*
 * Full-photo record that reuses FotoParte's fields and accessors. Each constructor forwards to one
 * private setter, passing zeros and empty strings for the values the caller omits.
 */
package br.com.selteren.cpmtracking.oncoclinicas.db.Img_completa;

import br.com.selteren.cpmtracking.oncoclinicas.db.foto_partes.FotoParte;

import java.io.Serializable;

public class ImgCompleta extends FotoParte implements Serializable {

    /**
     * The no-argument form is the one the cursor mapping in ImgCompletaSQLHelper uses before
     * overwriting each field.
     */
    public ImgCompleta() {
        set(0, 0, 0, "", "", "", 0);
    }

    public ImgCompleta(String foto, String operacaoMobile, int tipoFoto) {
        set(0, 0, 0, "", foto, operacaoMobile, tipoFoto);
    }

    public ImgCompleta(int idMov, int idSol, String foto, int tipoFoto) {
        set(idMov, idSol, 0, "", foto, "", tipoFoto);
    }

    public ImgCompleta(int idMov, int idSol, String numObjeto, String foto, String operacaoMobile, int tipoFoto) {
        set(idMov, idSol, 0, numObjeto, foto, operacaoMobile, tipoFoto);
    }

    public ImgCompleta(int idMov, int idSol, int idPonto, String numObjeto, String foto, String operacaoMobile, int tipoFoto) {
        set(idMov, idSol, idPonto, numObjeto, foto, operacaoMobile, tipoFoto);
    }

    /**
     * Sets every field except _id and numCaixa, which no constructor assigns; rows read back from
     * the table fill those in through the setters instead.
     */
    private void set(int idMov, int idSol, int idPonto, String numObjeto, String foto, String operacaoMobile, int tipoFoto) {
        setIdMov(idMov);
        setIdSol(idSol);
        setIdPonto(idPonto);
        setNumObjeto(numObjeto);
        setFoto(foto);
        setOperacaoMobile(operacaoMobile);
        setTipoFoto(tipoFoto);
    }
}
