/*
 * Holds one request row: ids for the request, movement and point, a request type, an activity
 * text, a code and a status. Fields start at 0 or empty strings until set.
 */
package br.com.selteren.cpmtracking.oncoclinicas.db.requisicao;

public class Requisicao {
	
	private int idRequisicao = 0;
	private int idMov = 0;
	private int idPonto = 0;
	private int tipoRequisicao = 0;
	private int situacao = 0;
	private String atividade = "";
	private String codigo = "";
	
	/**
	 * Status values stored in situacao: new objects start at 0, 10 marks a collected request and
	 * 11 a confirmed collection, which confirmarColeta writes.
	 */
	public static int ST_INICIAL = 0;
	public static int ST_COLETADO = 10;
	public static int ST_COLETADO_CONFIRMADA = 11;

	public Requisicao() {
		super();
	}

	/**
	 * Takes situacao last, after codigo, unlike the field order.
	 */
	public Requisicao(int idRequisicao, int idMov, int idPonto, int tipoRequisicao, String atividade, String codigo, int situacao) {
		super();
		this.idRequisicao = idRequisicao;
		this.idMov = idMov;
		this.idPonto = idPonto;
		this.tipoRequisicao = tipoRequisicao;
		this.atividade = atividade;
		this.codigo = codigo;
		this.situacao = situacao;
	}

	public int getIdRequisicao() {
		return idRequisicao;
	}

	public void setIdRequisicao(int idRequisicao) {
		this.idRequisicao = idRequisicao;
	}

	public int getIdMov() {
		return idMov;
	}

	public void setIdMov(int idMov) {
		this.idMov = idMov;
	}

	public int getIdPonto() {
		return idPonto;
	}

	public void setIdPonto(int idPonto) {
		this.idPonto = idPonto;
	}

	public int getTipoRequisicao() {
		return tipoRequisicao;
	}

	public void setTipoRequisicao(int tipoRequisicao) {
		this.tipoRequisicao = tipoRequisicao;
	}

	public String getAtividade() {
		return atividade;
	}

	public void setAtividade(String atividade) {
		this.atividade = atividade;
	}

	public int getSituacao() {
		return situacao;
	}

	public void setSituacao(int situacao) {
		this.situacao = situacao;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}
}
