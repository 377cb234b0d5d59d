/*
 * Holds one stop's data in memory: identifiers, integer flags and type codes, address and
 * time-window text, start and end GPS coordinates, names, RG values, signatures and requisition
 * details. Each field has a plain getter and setter. Every String field starts as "" and every
 * String setter turns null into "", so the String getters never return null. The boolean checks
 * near the top compare flags with 1, type codes with constants from Global, and the requisition
 * type with 0, so callers set the raw fields and ask these methods instead of repeating those
 * comparisons.
 */
package br.com.selteren.cpmtracking.oncoclinicas.db.pontos;

import br.com.selteren.cpmtracking.oncoclinicas.assistant.global.Global;

import java.io.Serializable;

/**
 * Serializable lets a whole stop be written and restored as one value; every field is an int or a
 * String, so all of them serialize without extra handling.
 */
public class Ponto implements Serializable {
    /**
     * Integer state of the stop, all starting at zero; _id has no initializer, but Java also gives
     * it 0. The flags read by the checks below (coleta, entrega, refeito, dZero) count as set only
     * when they equal exactly 1, so a value such as 2 reads as false.
     */
    private int _id,
            idMov = 0,
            idSol = 0,
            idRotaPonto = 0,
            idPonto = 0,
            idRota = 0,
            coleta = 0,
            entrega = 0,
            situacao = 0,
            tipoPonto = 0,
            tipoLocal = 0,
            tipoOperacao = 0,
            ordemExecucao = 0,
            caixa = 0,
            refeito = 0,
            privadoModificado = 0,
            prioridadeEnvio = 0,
            enviado = 0,
            tipoOperacaoRota = 0,
            clienteSolicita = 0,
            operacaoMalote = 0,
            sincronizar = 0,
            dZero = 0,
            pontoTravado = 0;
    /**
     * Text fields start as "" rather than null, and their setters keep them that way, so equals or
     * length can be called on any getter result without a null check. Times, dates and coordinates
     * are kept as text, not as parsed numbers or dates.
     */
    private String ponto = "",
            complemento = "",
            endereco = "",
            bairro = "",
            cidade = "",
            contato = "",
            tipo = "",
            horarioChegada = "",
            horarioInicioAtendimento = "",
            horarioFim = "",
            janelaInicio = "",
            janelaFim = "",
            latitudeInicio = "",
            longitudeInicio = "",
            latitudeFim = "",
            longitudeFim = "",
            posicaoCache = "",
            dtPosicaoCacheInicio = "",
            dtPosicaoCacheFim = "",
            nome = "",
            rg = "",
            awb = "",
            operacaoMobile = "",
            assinatura = "",
            folhaRotina = "",
            odometroFinal = "",
            nomeMalote = "",
            rgMalote = "",
            operacaoMobileMalote = "",
            assinaturaMalote = "",
            assinaturaInsumo = "",
            ocorrencia = "",
            observacao = "",
            paciente = "",
            dtNascimento = "",
            operacaoMobileOdoFinal = "";

    /**
     * Requisition values, declared apart from the block above but also starting at zero.
     */
    private int idOcorrencia = 0;
    private int idRequisicao = 0;
    /**
     * Zero marks a biological-material stop and any other value marks a requisition; isRequisicao
     * and isMaterialBiologico split on exactly this test.
     */
    private int tipoRequisicao = 0;

    /**
     * True only when coleta is exactly 1; getColeta returns the raw code instead.
     */
    public boolean isColeta() { return (coleta == 1); }
    /**
     * Same rule for entrega. Nothing here ties the two flags together, so coleta and entrega can
     * both be 1 at once.
     */
    public boolean isEntrega() { return (entrega == 1); }
    /**
     * Compares the raw tipoLocal with the constant Global.LOCAL_NTO, whose value is defined in
     * Global.
     */
    public boolean isNto() { return (tipoLocal == Global.LOCAL_NTO); }
    /**
     * Compares the raw tipoPonto with Global.TP_PONTO_FINAL, in the same way.
     */
    public boolean isPontoFinal() { return (tipoPonto == Global.TP_PONTO_FINAL); }
    /**
     * Delegates to Global.tipoOperacaoApoio, so which operation codes count is decided there, not
     * in this class.
     */
    public boolean isOperacaoApoio() { return Global.tipoOperacaoApoio(tipoOperacao); }
    /**
     * isRequisicao and isMaterialBiologico are exact complements: tipoRequisicao 3 makes only the
     * first true, and 0 makes only the second true.
     */
    public boolean isRequisicao() { return tipoRequisicao != 0; }
    public boolean isMaterialBiologico() { return tipoRequisicao == 0; }
    /**
     * Start GPS is pending when either coordinate is missing: latitude "-23.5" with longitude ""
     * gives true, and two non-empty values give false. The null tests come before equals, so a
     * null gives true instead of throwing.
     */
    public boolean infoPendenteGpsIni() { return (latitudeInicio == null || longitudeInicio == null || latitudeInicio.equals("") || longitudeInicio.equals("")); }
    /**
     * Same test for the end coordinates. Start and end are checked separately, so one can be
     * pending while the other is complete.
     */
    public boolean infoPendenteGpsFim() { return (latitudeFim == null || longitudeFim == null || latitudeFim.equals("") || longitudeFim.equals("")); }
    /**
     * Only a refeito value of exactly 1 counts.
     */
    public boolean isRefeito() { return refeito == 1; }
    /**
     * Only a dZero value of exactly 1 counts.
     */
    public boolean isDZero() { return dZero == 1; }
    /**
     * Passes the raw ocorrencia text to Global.getOcorrencias and returns its result; the stored
     * field is not changed.
     */
    public String getStrOcorrencias() { return Global.getOcorrencias(ocorrencia); }
    /**
     * True for a requisition with no route stop: idRotaPonto 0 with tipoRequisicao 2 gives true,
     * while idRotaPonto 7, or tipoRequisicao 0, gives false.
     */
    public boolean apenasRequisicao() { return idRotaPonto == 0 && isRequisicao(); }

    /**
     * Plain accessors follow. Int setters store any value as given, with no range check, while
     * each String setter replaces null with "".
     */
    public int get_id() { return _id; }
    public void set_id(int _id) { this._id = _id; }
    public int getIdSol() { return idSol; }
    public void setIdSol(int idSol) { this.idSol = idSol; }
    public int getIdPonto() { return idPonto; }
    public void setIdPonto(int idPonto) { this.idPonto = idPonto; }
    public int getIdRotaPonto() { return idRotaPonto; }
    /**
     * A zero idRotaPonto is one of the two conditions apenasRequisicao needs.
     */
    public void setIdRotaPonto(int idRotaPonto) { this.idRotaPonto = idRotaPonto; }
    public int getIdRota() { return idRota; }
    public void setIdRota(int idRota) { this.idRota = idRota; }
    public String getPonto() { return ponto; }
    /**
     * Null becomes "" so the no-null rule for text fields holds; every String setter below repeats
     * this pattern.
     */
    public void setPonto(String ponto) { this.ponto = ponto == null ? "" : ponto; }
    public String getComplemento() { return complemento; }
    public void setComplemento(String complemento) { this.complemento = complemento == null ? "" : complemento; }
    public String getEndereco() { return endereco; }
    public void setEndereco(String endereco) { this.endereco = endereco == null ? "" : endereco; }
    public String getBairro() { return bairro; }
    public void setBairro(String bairro) { this.bairro = bairro == null ? "" : bairro; }
    public String getCidade() { return cidade; }
    public void setCidade(String cidade) { this.cidade = cidade == null ? "" : cidade; }
    public String getContato() { return contato; }
    public void setContato(String contato) { this.contato = contato == null ? "" : contato; }
    public String getTipo() { return tipo; }
    public void setTipo(String tipo) { this.tipo = tipo == null ? "" : tipo; }
    public String getHorarioChegada() { return horarioChegada; }
    public void setHorarioChegada(String horarioChegada) { this.horarioChegada = horarioChegada == null? "" : horarioChegada; }
    public String getHorarioInicioAtendimento() { return horarioInicioAtendimento; }
    public void setHorarioInicioAtendimento(String horarioInicioAtendimento) { this.horarioInicioAtendimento = horarioInicioAtendimento == null ? "" : horarioInicioAtendimento; }
    public String getHorarioFim() { return horarioFim; }
    public void setHorarioFim(String horarioFim) { this.horarioFim = horarioFim == null ? "" : horarioFim; }
    public String getJanelaInicio() { return janelaInicio; }
    public void setJanelaInicio(String janelaInicio) { this.janelaInicio = janelaInicio == null ? "" : janelaInicio; }
    public String getJanelaFim() { return janelaFim; }
    public void setJanelaFim(String janelaFim) { this.janelaFim = janelaFim == null ? "" : janelaFim; }
    public int getColeta() { return coleta; }
    /**
     * Stores the raw code; only 1 makes isColeta true.
     */
    public void setColeta(int coleta) { this.coleta = coleta; }
    public int getEntrega() { return entrega; }
    public void setEntrega(int entrega) { this.entrega = entrega; }
    public int getSituacao() { return situacao; }
    /**
     * No method here reads situacao, so its codes are interpreted only by the code that calls
     * these accessors.
     */
    public void setSituacao(int situacao) { this.situacao = situacao; }
    public String getLatitudeInicio() { return latitudeInicio; }
    /**
     * Setting either start coordinate to null or "" makes infoPendenteGpsIni report pending again.
     */
    public void setLatitudeInicio(String latitudeInicio) { this.latitudeInicio = latitudeInicio == null ? "" : latitudeInicio; }
    public String getLongitudeInicio() { return longitudeInicio; }
    public void setLongitudeInicio(String longitudeInicio) { this.longitudeInicio = longitudeInicio == null ? "" : longitudeInicio; }
    public String getLatitudeFim() { return latitudeFim; }
    public void setLatitudeFim(String latitudeFim) { this.latitudeFim = latitudeFim == null ? "" : latitudeFim; }
    public String getLongitudeFim() { return longitudeFim; }
    /**
     * Setting either end coordinate to null or "" makes infoPendenteGpsFim report pending again.
     */
    public void setLongitudeFim(String longitudeFim) { this.longitudeFim = longitudeFim == null ? "" : longitudeFim; }
    public String getAssinatura() { return assinatura; }
    public void setAssinatura(String assinatura) { this.assinatura = assinatura == null ? "" : assinatura; }
    public String getNome() { return nome; }
    public void setNome(String nome) { this.nome = nome == null ? "" : nome; }
    public String getRg() { return rg; }
    public void setRg(String rg) { this.rg = rg == null ? "" : rg; }
    public String getPosicaoCache() { return posicaoCache; }
    public void setPosicaoCache(String posicaoCache) { this.posicaoCache = posicaoCache == null ? "" : posicaoCache; }
    public String getDtPosicaoCacheInicio() { return dtPosicaoCacheInicio; }
    public void setDtPosicaoCacheInicio(String dtPosicaoCacheInicio) { this.dtPosicaoCacheInicio = dtPosicaoCacheInicio == null ? "" : dtPosicaoCacheInicio; }
    public String getDtPosicaoCacheFim() { return dtPosicaoCacheFim; }
    public void setDtPosicaoCacheFim(String dtPosicaoCacheFim) { this.dtPosicaoCacheFim = dtPosicaoCacheFim == null ? "" : dtPosicaoCacheFim; }
    public String getOperacaoMobile() { return operacaoMobile; }
    public void setOperacaoMobile(String operacaoMobile) { this.operacaoMobile = operacaoMobile == null ? "" : operacaoMobile; }
    public int getIdOcorrencia() { return idOcorrencia; }
    /**
     * idOcorrencia and the ocorrencia text are separate fields; setting one does not update the
     * other.
     */
    public void setIdOcorrencia(int idOcorrencia) { this.idOcorrencia = idOcorrencia; }
    public String getOcorrencia() { return ocorrencia; }
    /**
     * This raw text is what getStrOcorrencias passes to Global.getOcorrencias.
     */
    public void setOcorrencia(String ocorrencia) { this.ocorrencia = ocorrencia == null ? "" : ocorrencia; }
    public int getTipoPonto() { return tipoPonto; }
    /**
     * Drives isPontoFinal.
     */
    public void setTipoPonto(int tipoPonto) { this.tipoPonto = tipoPonto; }
    public String getOdometroFinal() { return odometroFinal; }
    public void setOdometroFinal(String odometroFinal) { this.odometroFinal = odometroFinal == null ? "" : odometroFinal; }
    public int getIdMov() { return idMov; }
    public void setIdMov(int idMov) { this.idMov = idMov; }
    public int getTipoLocal() { return tipoLocal; }
    /**
     * Drives isNto.
     */
    public void setTipoLocal(int tipoLocal) { this.tipoLocal = tipoLocal; }
    public String getAwb() { return awb; }
    public void setAwb(String awb) { this.awb = awb == null ? "" : awb; }
    public int getOrdemExecucao() { return ordemExecucao; }
    public void setOrdemExecucao(int ordemExecucao) { this.ordemExecucao = ordemExecucao; }
    public String getFolhaRotina() { return folhaRotina; }
    public void setFolhaRotina(String folhaRotina) { this.folhaRotina = folhaRotina == null ? "" : folhaRotina; }
    public int getCaixa() { return caixa; }
    public void setCaixa(int caixa) { this.caixa = caixa; }
    public int getRefeito() { return refeito; }
    /**
     * Only 1 makes isRefeito true.
     */
    public void setRefeito(int refeito) { this.refeito = refeito; }
    public int getPrivadoModificado() { return privadoModificado; }
    public void setPrivadoModificado(int privadoModificado) { this.privadoModificado = privadoModificado; }
    public int getPrioridadeEnvio() { return prioridadeEnvio; }
    public void setPrioridadeEnvio(int prioridadeEnvio) { this.prioridadeEnvio = prioridadeEnvio; }
    public int getEnviado() { return enviado; }
    public void setEnviado(int enviado) { this.enviado = enviado; }
    public int getTipoOperacaoRota() { return tipoOperacaoRota; }
    public void setTipoOperacaoRota(int tipoOperacaoRota) { this.tipoOperacaoRota = tipoOperacaoRota; }
    public int getTipoOperacao() { return tipoOperacao; }
    /**
     * Drives isOperacaoApoio. tipoOperacaoRota above is a separate field that no check in this
     * class reads.
     */
    public void setTipoOperacao(int tipoOperacao) { this.tipoOperacao = tipoOperacao; }
    public int getOperacaoMalote() { return operacaoMalote; }
    public void setOperacaoMalote(int operacaoMalote) { this.operacaoMalote = operacaoMalote; }
    public String getNomeMalote() { return nomeMalote; }
    public void setNomeMalote(String nomeMalote) { this.nomeMalote = nomeMalote == null ? "" : nomeMalote; }
    public String getRgMalote() { return rgMalote; }
    public void setRgMalote(String rgMalote) { this.rgMalote = rgMalote == null ? "" : rgMalote; }
    public String getOperacaoMobileMalote() { return operacaoMobileMalote; }
    public void setOperacaoMobileMalote(String operacaoMobileMalote) { this.operacaoMobileMalote = operacaoMobileMalote == null ? "" : operacaoMobileMalote; }
    public String getAssinaturaMalote() { return assinaturaMalote; }
    public void setAssinaturaMalote(String assinaturaMalote) { this.assinaturaMalote = assinaturaMalote == null ? "" : assinaturaMalote; }
    public int getClienteSolicita() { return clienteSolicita; }
    public void setClienteSolicita(int clienteSolicita) { this.clienteSolicita = clienteSolicita; }
    public String getAssinaturaInsumo() { return assinaturaInsumo; }
    public void setAssinaturaInsumo(String assinaturaInsumo) { this.assinaturaInsumo = assinaturaInsumo == null ? "" : assinaturaInsumo; }
    public int getSincronizar() { return sincronizar; }
    public void setSincronizar(int sincronizar) { this.sincronizar = sincronizar; }
    public int getdZero() { return dZero; }
    /**
     * The lowercase d in getdZero and setdZero matches the field name dZero; isDZero reads the
     * same field as a flag equal to 1.
     */
    public void setdZero(int dZero) { this.dZero = dZero; }
    public int getPontoTravado() { return pontoTravado; }
    public void setPontoTravado(int pontoTravado) { this.pontoTravado = pontoTravado; }

    /**
     * idRequisicao is only stored; the requisition checks use tipoRequisicao, not this id.
     */
    public int getIdRequisicao() { return idRequisicao; }
    public void setIdRequisicao(int idRequisicao) { this.idRequisicao = idRequisicao; }
    public int getTipoRequisicao() { return tipoRequisicao; }
    /**
     * Changing tipoRequisicao changes isRequisicao, isMaterialBiologico and apenasRequisicao
     * together, since all three read it.
     */
    public void setTipoRequisicao(int tipoRequisicao) { this.tipoRequisicao = tipoRequisicao; }
    public String getObservacao() { return observacao; }
    public void setObservacao(String observacao) { this.observacao = observacao == null ? "" : observacao; }
    public String getPaciente() { return paciente; }
    public void setPaciente(String paciente) { this.paciente = paciente == null ? "" : paciente; }
    public String getDtNascimento() { return dtNascimento; }
    public void setDtNascimento(String dtNascimento) { this.dtNascimento = dtNascimento == null? "" : dtNascimento; }
    public String getOperacaoMobileOdoFinal() { return operacaoMobileOdoFinal; }
    /**
     * Last text field; like the others it holds "" in place of null after this setter.
     */
    public void setOperacaoMobileOdoFinal(String operacaoMobileOdoFinal) { this.operacaoMobileOdoFinal = operacaoMobileOdoFinal == null ? "" : operacaoMobileOdoFinal; }
}
