/*
 * Helpers for route points: marking arrival at a point, saving a location-history row, and
 * inserting a fresh copy of a point to be done again. Storage goes through PontoModel,
 * HistoricoLocalizacao and SharedUtils.
 */
package br.com.selteren.cpmtracking.oncoclinicas.utils;

import android.content.Context;

import br.com.selteren.cpmtracking.oncoclinicas.db.historico_localizacao.HistoricoLocalizacao;
import br.com.selteren.cpmtracking.oncoclinicas.db.pontos.Ponto;
import br.com.selteren.cpmtracking.oncoclinicas.db.pontos.PontoModel;

public class PontosUtils {

    /**
     * An order of 0 means none is assigned yet, so the point takes the next number after the last
     * attended point of its movement, e.g. last 4 gives 5; a point already ordered keeps its
     * number.
     */
    public static void iniciarAtendimento(Context context, Ponto ponto){
        SharedUtils sharedUtils = new SharedUtils(context);
        if(ponto.getOrdemExecucao()==0) {
            ponto.setOrdemExecucao(PontoModel.getUltimoPontoAtendido(context, ponto.getIdMov()) + 1);
        }
        ponto.setHorarioChegada(Utils.getDataHoraAtual("ddMMyyyyHHmmss"));
        PontoModel.atualizarHorarioChegada(context, ponto);
        // Stores the point's request and point ids in SharedUtils, where setNovoHistoricoPosicao
        // reads them back for its history rows.
        sharedUtils.registrarHistoricoInfo(ponto.getIdSol(), ponto.getIdPonto());
    }

    public static void setNovoHistoricoPosicao(Context c, Ponto p){
        SharedUtils sharedUtils = new SharedUtils(c);
        String lat  = String.valueOf(p.getLatitudeInicio());
        String lon  = String.valueOf(p.getLongitudeInicio());
        int origem = 0;
        // An empty start coordinate falls back to the cached position with origin 3; a point with
        // both coordinates uses origin 1.
        if (lat.equals("") || lon.equals("")){
            lat = sharedUtils.getLatCache();
            lon = sharedUtils.getLonCache();
            origem = 3; //Ponto sem posição informada, logo a posição é tirada do cache.
        }else{
            origem = 1;
        }
        HistoricoLocalizacao historico = new HistoricoLocalizacao(lat, lon, sharedUtils.getIdMovHist(), sharedUtils.getIdSolHist(), sharedUtils.getIdPontoHist(), Utils.getDataHoraAtual("ddMMyyyyHHmmss"), origem);
        historico.saveHistorico(c);
    }

    /**
     * The copy keeps route, address and type data but clears times, positions, signature and
     * occurrence, so it starts as unattended.
     */
    public static void refazerPonto(Context context, Ponto ponto) {
        Ponto p = new Ponto();
        p.setIdMov(ponto.getIdMov());
        p.setIdPonto(ponto.getIdPonto());
        p.setIdRota(ponto.getIdRota());
        p.setPonto(ponto.getPonto());
        p.setEndereco(ponto.getEndereco());
        p.setBairro(ponto.getBairro());
        p.setCidade(ponto.getCidade());
        p.setJanelaInicio(ponto.getJanelaInicio());
        p.setJanelaFim(ponto.getJanelaFim());
        p.setColeta(ponto.getColeta());
        p.setEntrega(ponto.getEntrega());
        p.setTipoPonto(ponto.getTipoPonto());
        p.setTipoLocal(ponto.getTipoLocal());
        p.setCaixa(ponto.getCaixa());
        // Negated ids keep the copy apart from its source row, e.g. idSol 57 becomes -57.
        p.setIdSol(ponto.getIdSol()*-1);
        p.setIdRotaPonto(ponto.getIdRotaPonto()*-1);

        p.setHorarioInicioAtendimento("");
        p.setHorarioFim("");
        p.setHorarioChegada("");
        p.setLatitudeInicio("");
        p.setLatitudeFim("");
        p.setLongitudeInicio("");
        p.setLongitudeFim("");
        p.setNome("");
        p.setRg("");
        p.setAssinatura("");
        p.setDtPosicaoCacheInicio("");
        p.setDtPosicaoCacheFim("");
        p.setOperacaoMobile("");

        // Order 0 lets iniciarAtendimento assign a new order once the copy is attended.
        p.setOrdemExecucao(0);
        p.setAwb("");
        p.setSituacao(-1);
        p.setTipoOperacao(ponto.getTipoOperacao());
        p.setRefeito(1);
        p.setIdOcorrencia(0);
        p.setOcorrencia("");
        // Any dZero other than 1 becomes 0.
        p.setdZero(ponto.getdZero()==1 ? 1 : 0);
        PontoModel.inserir(context, p);
    }
}
