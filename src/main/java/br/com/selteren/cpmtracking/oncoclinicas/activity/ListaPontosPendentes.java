/*
 * Shows what still awaits upload, namely finished points and the photos and signatures marked for
 * sync, and polls the local database every ten seconds until all counts reach zero, then switches
 * to a success layout. Each pending check schedules one one-shot task on the Timer that reruns
 * atualizaContador on the UI thread, so the chain ends once a check finds nothing left or the
 * Timer is cancelled. Opening the screen also starts the background sync jobs unless the Intent
 * sets forcarSync to false.
 */
package br.com.selteren.cpmtracking.oncoclinicas.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.assistant.base.BaseActivity;
import br.com.selteren.cpmtracking.oncoclinicas.assistant.global.Global;
import br.com.selteren.cpmtracking.oncoclinicas.db.assinatura.AssinaturaPontoModel;
import br.com.selteren.cpmtracking.oncoclinicas.db.foto_partes.FotoParteModel;
import br.com.selteren.cpmtracking.oncoclinicas.db.pontos.Ponto;
import br.com.selteren.cpmtracking.oncoclinicas.db.pontos.PontoModel;
import br.com.selteren.cpmtracking.oncoclinicas.ui.adapter.PontoPendenteAdapter;
import br.com.selteren.cpmtracking.oncoclinicas.utils.ServiceUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.SharedUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ListaPontosPendentes extends BaseActivity {

    private ListView lv;
    private TextView textInfo;
    private TextView textQtdeFotosObjetos;
    private TextView textQtdeAssinaturas;
    private TextView textCelular;
    private TextView textEntregador;
    private List<Ponto> pontos = new ArrayList<>();
    private ConstraintLayout layoutResumo;
    private ConstraintLayout layoutResumoSucesso;
    /**
     * Drives the polling chain; once cancelled it accepts no new tasks.
     */
    private Timer timer;
    /**
     * A value of 1 changes the texts shown by transmissaoOk and esconderLista.
     */
    private int operacao;
    /**
     * Latest counts of photos and signatures whose sincronizar equals PERMITIR_SINCRONIA;
     * assInsumo is added to the signature total.
     */
    private int fotosObjetos = 0;
    private int assinaturas = 0;
    private int assInsumo = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lista_pontos_pendentes);
        operacao = getIntent().getIntExtra("operacao", 0);

        inflateXml();
        // A missing extra counts as true, so callers must pass false to skip the forced sync.
        if (getIntent().getBooleanExtra("forcarSync", true)) {
            sincronizarJob();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onStop cancels the Timer for good, so each return to the screen polls on a new one; any
        // earlier one is cancelled first, so only one polling chain runs.
        fecharAgenda();
        timer = new Timer();
        atualizaContador();
        // Being offline only brings a warning; polling still starts.
        if (!Utils.isOnline(getApplicationContext())) {
            msg("Sem conexão com a internet!");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling here ends the Timer for good; onResume makes a new one.
        fecharAgenda();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling again here has no further effect on a Timer already cancelled in onStop.
        fecharAgenda();
    }

    public void atualizaContador() {
        pontos = PontoModel.listaPontosFinalizados(getApplicationContext());
        fotosObjetos = FotoParteModel.countFotoObjetoBySincronizar(getApplicationContext(), Global.PERMITIR_SINCRONIA);
        assinaturas = AssinaturaPontoModel.countAssinaturasBySincronizar(getApplicationContext(), Global.PERMITIR_SINCRONIA);

        //Verifica se ainda há dados pendentes de sincronia
        if (pontos.size() + fotosObjetos + assinaturas + assInsumo == 0) {
            // Only a total of zero ends polling; e.g. 0 points, 2 photos and 0 signatures gives 2,
            // so transmissaoPendente runs and schedules another check.
            transmissaoOk();
        } else {
            transmissaoPendente();
        }
    }

    private void transmissaoOk() {
        layoutResumo.setVisibility(View.GONE);
        layoutResumoSucesso.setVisibility(View.VISIBLE);
        if (operacao == 1) {
            textInfo.setText(getString(R.string.msgSemPontosPendentesSync));
        }
        // No new check is scheduled from here, so cancelling ends the chain.
        fecharAgenda();
    }

    private void transmissaoPendente() {
        layoutResumo.setVisibility(View.VISIBLE);
        layoutResumoSucesso.setVisibility(View.GONE);

        // With no finished points left but photos or signatures pending, the list gives way to a
        // message that uploads are still running.
        if (pontos.size() == 0) {
            esconderLista();
        }

        // The adapter and both counts are rebuilt on every poll; the signature figure is
        // assinaturas plus assInsumo.
        lv.setAdapter(new PontoPendenteAdapter(getApplicationContext(), pontos));
        textQtdeFotosObjetos.setText(String.valueOf(fotosObjetos));
        textQtdeAssinaturas.setText(String.valueOf(assinaturas + assInsumo));

        // Each pending check schedules exactly one follow-up, so polling repeats every ten seconds
        // while anything remains.
        agendar();
    }

    private void esconderLista() {
        TextView txt = findViewById(R.id.textPontosFinalizados);
        txt.setVisibility(View.VISIBLE);
        if (operacao == 1) {
            txt.setText("Todos os dados das solicitações foram transmitidos. \n\n O sistema ainda está enviando os dados das imagens e das assinaturas.");
        } else {
            txt.setText("Todos os dados das solicitações foram transmitidos. \n\n Não desligue o seu telefone pois o sistema ainda está enviando os dados das imagens e das assinaturas. \n\nCaso queira abrir nova rota clique no botão abaixo.");
        }
        lv.setVisibility(View.GONE);
    }

    private void agendar() {
        // Timer.schedule throws IllegalStateException on a cancelled Timer, as when an update
        // already posted to the UI thread runs after onStop; the catch keeps that from crashing
        // the screen.
        try {
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // The task runs on the Timer's thread, so the view work is posted to the UI
                    // thread.
                    runOnUiThread(() -> {
                        atualizaContador();
                    });
                }
            }, 10 * 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void fecharAgenda() {
        if (timer != null) {
            timer.cancel();
        }
    }

    private void inflateXml() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Pendente Sincronia");
        setSupportActionBar(toolbar);

        lv = findViewById(R.id.listaPontos);
        textInfo = findViewById(R.id.textInfo);
        textQtdeFotosObjetos = findViewById(R.id.textQtdeFotosObjetos);
        textQtdeAssinaturas = findViewById(R.id.textQtdeAssinaturas);
        layoutResumo = findViewById(R.id.layoutResumo);
        layoutResumoSucesso = findViewById(R.id.layoutResumoSucesso);

        SharedUtils sp = new SharedUtils(getApplicationContext());
        textCelular = findViewById(R.id.textCelular);
        textCelular.setText(sp.getNumCel());
        textEntregador = findViewById(R.id.textEntregador);
        textEntregador.setText(sp.getNomeEntregador());

        Button btnOk = findViewById(R.id.btnOk);
        btnOk.setOnClickListener((view) -> ListaPontosPendentes.this.finish());
    }

    /**
     * Força sincronização dos dados pendentes
     */
    private void sincronizarJob() {
        msg("Fornçando Sincronização!");
        // This only starts the jobs; the counts on screen change at the next poll.
        ServiceUtils.verificarTodosJobs(getApplicationContext());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_pontos_pendentes, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.actionSincronizar) {
            // The menu action forces the jobs only when online, and shows a second message after
            // the one from sincronizarJob.
            if (Utils.isOnline(getApplicationContext())) {
                sincronizarJob();
                msg("Forçando sincronias em background");
            } else {
                msg("Sem conexão com a internet!");
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
