/*
 * Serializable record for one requisition tied to a point, carrying ids, a status, a sync flag,
 * the address and contact text, arrival, start and end times with their coordinates,
 * cached-position data, the receiver's name and document, a signature, mobile operation codes, an
 * occurrence, and patient data. Every String field starts as "" and every String setter turns null
 * into "", so the String getters return "" rather than null. getLogradouro is the only method that
 * derives a value; the rest read or write one field each.
 */
package br.com.selteren.cpmtracking.oncoclinicas.db.avulsos_requisicoes;

import java.io.Serializable;

/**
 * Instances are turned into table rows and read back by AvulsoRequisicaoModel, which filters rows
 * on idPonto, situacao, sincronizar, codRequisicao, operacaoMobile, idOcorrencia and
 * operacaoMobileEntrega.
 */
public class AvulsoRequisicao implements Serializable {
    /**
     * Métodos obrigatórios para SQL
     */
    private int _id;

    /**
     * Variáveis
     */
    private int idSol = 0;
    /**
     * Rows sharing an idPonto are counted, grouped and updated together by the model.
     */
    private int idPonto = 0;
    /**
     * The model treats any value below Global.ST_REQ_FINALIZADO as pending, so status codes must
     * keep the finished state above the open ones.
     */
    private int situacao = 0;
    private int prioridadeEnvio = 0;
    /**
     * Compared by the model against Global.PERMITIR_SINCRONIA and Global.SINCRONIA_FINALIZADA to
     * pick rows that are waiting to sync or have finished syncing.
     */
    private int sincronizar = 0;
    private int tipoLeitura = 0;
    private int tipoLeituraEntrega = 0;
    private String ponto = "";
    private String complemento = "";
    private String endereco = "";
    private String bairro = "";
    private String cidade = "";
    private String contato = "";
    private String tipo = "";
    private String horarioChegada = "";
    private String horarioInicioAtendimento = "";
    private String latitudeInicio = "";
    private String longitudeInicio = "";
    private String horarioFim = "";
    private String latitudeFim = "";
    private String longitudeFim = "";
    private String posicaoCache = "";
    private String dtPosicaoCacheInicio = "";
    private String dtPosicaoCacheFim = "";
    private String nome = "";
    private String rg = "";
    /**
     * The model looks up rows where this text is non-empty, so "" here means no mobile operation
     * was recorded.
     */
    private String operacaoMobile = "";
    private String assinatura = "";
    private String operacaoMobileColeta = "";
    /**
     * Distinct non-empty values of this field across a point are joined by the model into a
     * quoted, comma-separated list.
     */
    private String operacaoMobileEntrega = "";
    /**
     * The model treats a value above 0 as an occurrence being present; the default 0 means none.
     */
    private int idOcorrencia = 0;
    private String ocorrencia = "";
    private int idRequisicao = 0;
    private int tipoRequisicao = 0;
    private String observacao = "";
    /**
     * Quoted and matched as text by AvulsoRequisicaoModel.getByCodRequisicao.
     */
    private String codRequisicao = "";
    private String paciente = "";
    private String dtNascimento = "";

    /**
     * Métodos
     */
    public String getLogradouro() {
        // Joins endereco, an optional complemento, bairro and cidade with " - ". With "Rua A",
        // "10", "Centro" and "X" the result is "Rua A 10  - Centro - X", with two spaces because
        // complemento is padded on both sides. With an empty complemento the result is "Rua A -
        // Centro - X". The equals check cannot throw, because the setter never stores null.
        return String.format(
                "%s%s - %s - %s",
                endereco,
                !complemento.equals("") ? String.format(" %s ", complemento) : "",
                bairro,
                cidade
        );
    }

    /**
     * getters and setters
     */
    public int get_id() {
        // The row id defaults to 0 until it is set. AvulsoRequisicaoModel.atualizar selects the
        // row by this value, so an object that was never given its id selects _id = 0.
        return _id;
    }

    public void set_id(int _id) {
        // Must hold the stored row's id before the object is passed to an update, or the update
        // will not target that row.
        this._id = _id;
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

    public int getSituacao() {
        return situacao;
    }

    public void setSituacao(int situacao) {
        this.situacao = situacao;
    }

    public int getPrioridadeEnvio() {
        return prioridadeEnvio;
    }

    public void setPrioridadeEnvio(int prioridadeEnvio) {
        this.prioridadeEnvio = prioridadeEnvio;
    }

    public int getSincronizar() {
        return sincronizar;
    }

    public void setSincronizar(int sincronizar) {
        this.sincronizar = sincronizar;
    }

    public String getPonto() {
        return ponto;
    }

    public void setPonto(String ponto) {
        // The null-to-"" mapping here, repeated in every String setter, is what lets the model
        // test for empty text with <> '' or != ''.
        this.ponto = ponto == null ? "" : ponto;
    }

    public String getComplemento() {
        return complemento;
    }

    public void setComplemento(String complemento) {
        this.complemento = complemento == null ? "" : complemento;
    }

    public String getEndereco() {
        return endereco;
    }

    public void setEndereco(String endereco) {
        this.endereco = endereco == null ? "" : endereco;
    }

    public String getBairro() {
        return bairro;
    }

    public void setBairro(String bairro) {
        this.bairro = bairro == null ? "" : bairro;
    }

    public String getCidade() {
        return cidade;
    }

    public void setCidade(String cidade) {
        this.cidade = cidade == null ? "" : cidade;
    }

    public String getContato() {
        return contato;
    }

    public void setContato(String contato) {
        this.contato = contato == null ? "" : contato;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo == null ? "" : tipo;
    }

    public String getHorarioChegada() {
        return horarioChegada;
    }

    public void setHorarioChegada(String horarioChegada) {
        this.horarioChegada = horarioChegada == null ? "" : horarioChegada;
    }

    public String getHorarioInicioAtendimento() {
        return horarioInicioAtendimento;
    }

    public void setHorarioInicioAtendimento(String horarioInicioAtendimento) {
        // Like the other time and coordinate fields, this is kept as free text, and the class does
        // no parsing or format check.
        this.horarioInicioAtendimento = horarioInicioAtendimento == null ? "" : horarioInicioAtendimento;
    }

    public String getHorarioFim() {
        return horarioFim;
    }

    public void setHorarioFim(String horarioFim) {
        this.horarioFim = horarioFim == null ? "" : horarioFim;
    }

    public String getLatitudeInicio() {
        return latitudeInicio;
    }

    public void setLatitudeInicio(String latitudeInicio) {
        this.latitudeInicio = latitudeInicio == null ? "" : latitudeInicio;
    }

    public String getLongitudeInicio() {
        return longitudeInicio;
    }

    public void setLongitudeInicio(String longitudeInicio) {
        this.longitudeInicio = longitudeInicio == null ? "" : longitudeInicio;
    }

    public String getLatitudeFim() {
        return latitudeFim;
    }

    public void setLatitudeFim(String latitudeFim) {
        this.latitudeFim = latitudeFim == null ? "" : latitudeFim;
    }

    public String getLongitudeFim() {
        return longitudeFim;
    }

    public void setLongitudeFim(String longitudeFim) {
        this.longitudeFim = longitudeFim == null ? "" : longitudeFim;
    }

    public String getPosicaoCache() {
        return posicaoCache;
    }

    public void setPosicaoCache(String posicaoCache) {
        // The cached position and its start and end timestamps are plain strings with no link
        // enforced between them.
        this.posicaoCache = posicaoCache == null ? "" : posicaoCache;
    }

    public String getDtPosicaoCacheInicio() {
        return dtPosicaoCacheInicio;
    }

    public void setDtPosicaoCacheInicio(String dtPosicaoCacheInicio) {
        this.dtPosicaoCacheInicio = dtPosicaoCacheInicio == null ? "" : dtPosicaoCacheInicio;
    }

    public String getDtPosicaoCacheFim() {
        return dtPosicaoCacheFim;
    }

    public void setDtPosicaoCacheFim(String dtPosicaoCacheFim) {
        this.dtPosicaoCacheFim = dtPosicaoCacheFim == null ? "" : dtPosicaoCacheFim;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome == null ? "" : nome;
    }

    public String getRg() {
        return rg;
    }

    public void setRg(String rg) {
        this.rg = rg == null ? "" : rg;
    }

    public String getOperacaoMobile() {
        return operacaoMobile;
    }

    public void setOperacaoMobile(String operacaoMobile) {
        this.operacaoMobile = operacaoMobile == null ? "" : operacaoMobile;
    }

    public String getAssinatura() {
        return assinatura;
    }

    public void setAssinatura(String assinatura) {
        // Stored as text of any length, with only null replaced by "".
        this.assinatura = assinatura == null ? "" : assinatura;
    }

    public int getIdOcorrencia() {
        return idOcorrencia;
    }

    public void setIdOcorrencia(int idOcorrencia) {
        this.idOcorrencia = idOcorrencia;
    }

    public String getOcorrencia() {
        return ocorrencia;
    }

    public void setOcorrencia(String ocorrencia) {
        this.ocorrencia = ocorrencia == null ? "" : ocorrencia;
    }

    public int getIdRequisicao() {
        return idRequisicao;
    }

    public void setIdRequisicao(int idRequisicao) {
        // idRequisicao and codRequisicao are separate fields, and nothing here keeps them
        // consistent with each other.
        this.idRequisicao = idRequisicao;
    }

    public int getTipoRequisicao() {
        return tipoRequisicao;
    }

    public void setTipoRequisicao(int tipoRequisicao) {
        this.tipoRequisicao = tipoRequisicao;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao == null ? "" : observacao;
    }

    public String getPaciente() {
        return paciente;
    }

    public void setPaciente(String paciente) {
        this.paciente = paciente == null ? "" : paciente;
    }

    public String getDtNascimento() {
        return dtNascimento;
    }

    public void setDtNascimento(String dtNascimento) {
        this.dtNascimento = dtNascimento == null ? "" : dtNascimento;
    }

    public String getCodRequisicao() {
        return codRequisicao;
    }

    public void setCodRequisicao(String codRequisicao) {
        // Stored as given apart from the null mapping; any SQL quoting happens in the model.
        this.codRequisicao = codRequisicao == null ? "" : codRequisicao;
    }

    public int getTipoLeitura() {
        return tipoLeitura;
    }

    public void setTipoLeitura(int tipoLeitura) {
        this.tipoLeitura = tipoLeitura;
    }

    public int getTipoLeituraEntrega() {
        return tipoLeituraEntrega;
    }

    public void setTipoLeituraEntrega(int tipoLeituraEntrega) {
        // The delivery reading type is kept apart from tipoLeitura, so the collection and delivery
        // steps can record different values.
        this.tipoLeituraEntrega = tipoLeituraEntrega;
    }

    public String getOperacaoMobileEntrega() {
        return operacaoMobileEntrega;
    }

    public void setOperacaoMobileEntrega(String operacaoMobileEntrega) {
        this.operacaoMobileEntrega = operacaoMobileEntrega == null ? "" : operacaoMobileEntrega;
    }

    public String getOperacaoMobileColeta() {
        return operacaoMobileColeta;
    }

    public void setOperacaoMobileColeta(String operacaoMobileColeta) {
        // Pairs with operacaoMobileEntrega: the collection-side code goes here and the
        // delivery-side code goes there.
        this.operacaoMobileColeta = operacaoMobileColeta == null ? "" : operacaoMobileColeta;
    }
}
