package br.com.selteren.cpmtracking.oncoclinicas.db.posicao;

/**
 * Row of the "posicoes" table; PosicaoSQLHelper maps each field to its column. idPosicao is set
 * by SQLite on insert.
 */
public class Posicao {
    private int idPosicao, idMov, idSol;
    private String latitude, longitude, provider, dtCadastro;

    public int getIdPosicao() { return idPosicao; }
    public void setIdPosicao(int idPosicao) { this.idPosicao = idPosicao; }
    public int getIdMov() { return idMov; }
    public void setIdMov(int idMov) { this.idMov = idMov; }
    public int getIdSol() { return idSol; }
    public void setIdSol(int idSol) { this.idSol = idSol; }
    public String getLatitude() { return latitude; }
    public void setLatitude(String latitude) { this.latitude = latitude; }
    public String getLongitude() { return longitude; }
    public void setLongitude(String longitude) { this.longitude = longitude; }
    public String getProvider() { return provider; }
    public void setProvider(String provider) { this.provider = provider; }
    public String getDtCadastro() { return dtCadastro; }
    public void setDtCadastro(String dtCadastro) { this.dtCadastro = dtCadastro; }
}
