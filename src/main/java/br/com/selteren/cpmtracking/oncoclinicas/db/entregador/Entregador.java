package br.com.selteren.cpmtracking.oncoclinicas.db.entregador;

/**
 * Row of the "entregadores" table; EntregadorSQLHelper maps each field to the column of the same
 * name.
 */
public class Entregador {
    private int _id, idExp;
    private String senha, nome, aplicativo;

    public int get_id() { return _id; }
    public void set_id(int _id) { this._id = _id; }
    public int getIdExp() { return idExp; }
    public void setIdExp(int idExp) { this.idExp = idExp; }
    public String getSenha() { return senha; }
    public void setSenha(String senha) { this.senha = senha; }
    public String getNome() { return nome; }
    public void setNome(String nome) { this.nome = nome; }
    public String getAplicativo() { return aplicativo; }
    public void setAplicativo(String aplicativo) { this.aplicativo = aplicativo; }
}
