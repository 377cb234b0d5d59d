/*
 * A location-history record that holds a latitude, a longitude, three related ids, a registration
 * date string, a sync flag and a location-type value. It also acts as its own data-access entry
 * point by passing every call to a HistoricoLocalizacaoModel it owns. saveHistorico inserts the
 * current field values and, when the insert gives a positive row id, writes that id back into the
 * record. The query, count, idMov lookup, update and delete calls hand their raw where and orderBy
 * strings straight to the model.
 */
package br.com.selteren.cpmtracking.oncoclinicas.db.historico_localizacao;

import android.content.Context;

import br.com.selteren.cpmtracking.oncoclinicas.assistant.global.Global;

import java.util.List;

public class HistoricoLocalizacao {

    /**
     * Every instance builds its own model, including the empty instances that getValuesData
     * creates for each row it reads.
     */
    private final HistoricoLocalizacaoModel model = new HistoricoLocalizacaoModel();

    private int id, idMov;
    private int idSol, idPonto;
    private int sync;
    private String lat, lon, dtCadastro;
    /**
     * Stays at Global.TP_LOCATION_API_GPS unless the full constructor or setTpGetLocation replaces
     * it.
     */
    private int tpGetLocation = Global.TP_LOCATION_API_GPS;

    public void saveHistorico(Context __context) {
        long newLastInsertedId = model.inserir(__context, this);
        // Only a positive result is taken as the new row id; on zero or a negative result, id
        // keeps its previous value.
        if (newLastInsertedId > 0) {
            // Narrowing cast: a row id above Integer.MAX_VALUE would wrap to a negative int.
            int lastInsertedId = (int) newLastInsertedId;

            try {
                setId(lastInsertedId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * An empty where or orderBy means no filter or no ordering in the model; a null string throws
     * in the model's length() check.
     */
    public List<HistoricoLocalizacao> getHistorico(Context __context, String __where, String __orderBy) {
        return model.get(__context, __where, __orderBy);
    }

    /**
     * The where is appended after "WHERE", so it must be a non-empty condition, or the count comes
     * back 0.
     */
    public int countHistorico(Context __context, String __where) {
        return model.contador(__context, __where);
    }

    public long searchIdMov(Context __context, String __where) {
        return model.buscaIdMov(__context, __where);
    }

    /**
     * Sets sync to 1 on the matching rows; an empty where marks every row.
     */
    public void updateHistorico(Context __context, String __where) {
        model.atualizar(__context, __where);
    }

    public void deleteHistorico(Context __context, String __where) {
        model.deletar(__context,__where);
    }

    /**
     * A record built this way starts with sync 0 and id 0 until saveHistorico stores it.
     */
    public HistoricoLocalizacao(String __lat, String __lon, int __idMov, int __idSol, int __idPonto, String __dtCadastro, int __tpGetLocation) {
        setLat(__lat);
        setLon(__lon);
        setIdMov(__idMov);
        setIdSol(__idSol);
        setIdPonto(__idPonto);
        setDtCadastro(__dtCadastro);
        setTpGetLocation(__tpGetLocation);
        setSync(0);
        setId(0);
    }

    /**
     * Used by getValuesData, which fills the fields from a cursor row.
     */
    public HistoricoLocalizacao() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public int getSync() {
        return sync;
    }

    public void setSync(int sync) {
        this.sync = sync;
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

    public void setIdSol(int idSol) {
        this.idSol = idSol;
    }

    public int getIdPonto() {
        return idPonto;
    }

    public void setIdPonto(int idPonto) {
        this.idPonto = idPonto;
    }

    public String getDtCadastro() {
        return dtCadastro;
    }

    public void setDtCadastro(String dtCadastro) {
        this.dtCadastro = dtCadastro;
    }

    public int getTpGetLocation() {
        return tpGetLocation;
    }

    public void setTpGetLocation(int tpGetLocation) {
        this.tpGetLocation = tpGetLocation;
    }
}
