package br.com.selteren.cpmtracking.oncoclinicas.jobs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ContentValues;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Before;
import org.robolectric.Robolectric;

import br.com.selteren.cpmtracking.oncoclinicas.ServidorTest;
import br.com.selteren.cpmtracking.oncoclinicas.api.BuscaPontos;
import br.com.selteren.cpmtracking.oncoclinicas.api.BuscaRotas;
import br.com.selteren.cpmtracking.oncoclinicas.api.IniciarRota;
import br.com.selteren.cpmtracking.oncoclinicas.assistant.bean.Rota;
import br.com.selteren.cpmtracking.oncoclinicas.db.assinatura.AssinaturaPontoModel;
import br.com.selteren.cpmtracking.oncoclinicas.db.foto_partes.FotoParte;
import br.com.selteren.cpmtracking.oncoclinicas.db.foto_partes.FotoParteModel;
import br.com.selteren.cpmtracking.oncoclinicas.db.objetos.Objeto;
import br.com.selteren.cpmtracking.oncoclinicas.db.objetos.ObjetoModel;
import br.com.selteren.cpmtracking.oncoclinicas.db.pontos.Ponto;
import br.com.selteren.cpmtracking.oncoclinicas.db.pontos.PontoModel;
import br.com.selteren.cpmtracking.oncoclinicas.jobs.service.EnviaAssinaturaJobService;
import br.com.selteren.cpmtracking.oncoclinicas.jobs.service.EnviaAvulsoRequisicaoJobService;
import br.com.selteren.cpmtracking.oncoclinicas.jobs.service.EnviaFotoJobService;
import br.com.selteren.cpmtracking.oncoclinicas.jobs.service.EnviaPontoJobService;
import br.com.selteren.cpmtracking.oncoclinicas.utils.ImgUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.SharedUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Tests of the background jobs. The test plays the host: it runs the jobs JobScheduler holds and
 * fires the alarms. What the jobs send is stored as the screens store it: route A (data.json)
 * started with IniciarRota, its points downloaded with BuscaPontos, points closed with the Model
 * calls FinalizarPonto makes.
 */
abstract class JobsTest extends ServidorTest {

    protected SharedUtils sp;
    protected JobScheduler jobs;

    @Before
    public void celularAtivado() {
        sp = entregadorLogado();
        jobs = app.getSystemService(JobScheduler.class);
    }

    /** Runs each pending job as the system would, again whenever it is rescheduled, until fim holds. */
    protected void rodarJobs(BooleanSupplier fim) throws Exception {
        long limite = System.currentTimeMillis() + 60000;
        while (!fim.getAsBoolean()) {
            assertTrue("jobs não terminaram a tempo", System.currentTimeMillis() < limite);
            for (JobInfo job : jobs.getAllPendingJobs()) {
                jobs.cancel(job.getId());
                rodar(Class.forName(job.getService().getClassName()).asSubclass(JobService.class));
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The last run's answer may still be on its way; no job is left marked running for the next test.
        esperar(() -> !EnviaPontoJobService.isRun() && !EnviaFotoJobService.isRun()
                && !EnviaAssinaturaJobService.isRun() && !EnviaAvulsoRequisicaoJobService.isRun());
    }

    protected static void rodar(Class<? extends JobService> classe) {
        Robolectric.buildService(classe).create().get().onStartJob(null);
    }

    /** Starts route A as InicioRota does and downloads its points as ListaPontos does. */
    @SuppressWarnings("unchecked")
    protected void iniciarRota() {
        List<Rota> rotas = new ArrayList<>();
        new BuscaRotas(app, aoTerminar(b -> rotas.addAll((List<Rota>) b.getSerializable(BuscaRotas.LIST_ROTAS)))).run();
        esperar(() -> !rotas.isEmpty());
        Activity tela = Robolectric.buildActivity(Activity.class).setup().get();
        new IniciarRota(tela, rotas.get(0), "1000", "", "", aoTerminar(b -> { })).run();
        esperar(tela::isFinishing);

        List<Bundle> baixados = new ArrayList<>();
        new BuscaPontos(app, aoTerminar(baixados::add)).run();
        esperar(() -> !baixados.isEmpty());
    }

    protected Ponto ponto(int idRotaPonto) {
        for (Ponto p : PontoModel.listaPontosBySituacaoIdMov(app, sp.getIdMov())) {
            if (p.getIdRotaPonto() == idRotaPonto) return p;
        }
        throw new AssertionError("ponto ausente: " + idRotaPonto);
    }

    /** A photo as CameraActivity leaves it, in the Base64 the screens store. */
    protected String imagem() throws IOException {
        return ImgUtils.converteImgToBase64(jpeg());
    }

    /** What Coleta stores for a label read at a collection point: the object and its photo in parts. */
    protected String coletar(Ponto ponto, String etiqueta, String foto) {
        String dtLeitura = Utils.getDataHoraAtual("ddMMyyyyHHmmss");
        String operacaoMobile = dtLeitura + "_" + etiqueta + "_" + sp.getNumCel();
        Objeto objeto = new Objeto();
        objeto.setIdMov(ponto.getIdMov());
        objeto.setIdSol(ponto.getIdSol());
        objeto.setIdPonto(ponto.getIdPonto());
        objeto.setIdRotaPonto(ponto.getIdRotaPonto());
        objeto.setNumObjeto(etiqueta);
        objeto.setDtLeitura(dtLeitura);
        objeto.setTipo(2);
        objeto.setSituacao(1);
        objeto.setOperacaoMobileObjeto(operacaoMobile);
        objeto.setTipoOperacao(ponto.getTipoOperacao());
        ObjetoModel.inserir(app, objeto);

        String[] partes = ImgUtils.dividirImagens(foto);
        for (int i = 0; i < partes.length; i++) {
            FotoParte parte = new FotoParte();
            parte.setIdMov(ponto.getIdMov());
            parte.setIdRotaPonto(ponto.getIdRotaPonto());
            parte.setIdSol(ponto.getIdSol());
            parte.setParte(i + 1);
            parte.setPartes(partes.length);
            parte.setTamanho(partes[i].length());
            parte.setFoto(partes[i]);
            parte.setSituacao(1);
            parte.setNumObjeto(etiqueta);
            parte.setOperacaoMobile(operacaoMobile);
            FotoParteModel.inserir(app, parte);
        }
        return operacaoMobile;
    }

    /** The Model calls FinalizarPonto makes to close a point (the final one as finalizarRota leaves it). */
    protected void finalizar(Ponto ponto) {
        String horarioFim = Utils.getDataHoraAtual("ddMMyyyyHHmmss");
        String operacaoMobile = horarioFim + "_" + sp.getNumCel();
        FotoParteModel.atualizarFotosParaTransmitir(app, ponto, 1, 2);
        AssinaturaPontoModel.atualizarAssinaturaParaTransmitir(app, ponto, 1, 2, operacaoMobile);
        ObjetoModel.atualizarObjetoByPonto(app, ponto, 0, ponto.isEntrega() ? 11 : 1, ponto.isEntrega() ? 20 : 10);
        ObjetoModel.atualizarObjetoRequisicaoByPonto(app, ponto, 11, 20);

        ContentValues valores = new ContentValues();
        valores.put("nome", "Paulo Reis");
        valores.put("horarioFim", horarioFim);
        valores.put("assinatura", operacaoMobile);
        valores.put("operacaoMobile", operacaoMobile);
        if (ponto.isPontoFinal()) valores.put("odometroFinal", "1100");
        valores.put("situacao", 5);
        valores.put("sincronizar", 100);
        PontoModel.atualizarPontoAndRequisicoes(app, valores, ponto);
    }
}
