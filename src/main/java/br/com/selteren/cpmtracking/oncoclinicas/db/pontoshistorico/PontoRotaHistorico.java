/*
 * Holds one history row linking a movement, a route point and a request id with an operation type,
 * all ints defaulting to 0. The no-arg constructor plus setters serve the cursor reader, and the
 * full constructor builds rows for insertion.
 */
package br.com.selteren.cpmtracking.oncoclinicas.db.pontoshistorico;

public class PontoRotaHistorico {
	
	private int idMov = 0;
	private int idRotaPonto = 0;
	private int idSol = 0;
	private int tipoOperacao= 0;
	
	public PontoRotaHistorico() {
		super();
	}

	public PontoRotaHistorico(int idMov, int idRotaPonto, int idSol, int tipoOperacao) {
		super();
		this.idMov = idMov;
		this.idRotaPonto = idRotaPonto;
		this.idSol = idSol;
		this.tipoOperacao = tipoOperacao;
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

	public int getIdSol() {
		return idSol;
	}

	public void setIdSol(int idSol) {
		this.idSol = idSol;
	}

	public int getTipoOperacao() {
		return tipoOperacao;
	}

	public void setTipoOperacao(int tipoOperacao) {
		this.tipoOperacao = tipoOperacao;
	}
}
