/*
 * Shows the stops (pontos) of the route whose idMov is kept in SharedUtils, and sends the driver
 * to whichever screen the stored state calls for. Each onResume first hands off to
 * ColetaRequisicoes if a requisition is pending. Otherwise it opens a stop that is in service or
 * awaiting the odometer, and only if neither exists does it load the list and counters; it may
 * also close the route. When started with inicioRota it downloads stops and then occurrences
 * before reloading the list. The field ponto is shared by the click handlers, the map context
 * action, the location callback and ChegadaTask.
 */
package br.com.selteren.cpmtracking.oncoclinicas.activity.operacao;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.activity.ListaPontosPendentes;
import br.com.selteren.cpmtracking.oncoclinicas.activity.MainActivity;
import br.com.selteren.cpmtracking.oncoclinicas.activity.requsicao.ColetaRequisicoes;
import br.com.selteren.cpmtracking.oncoclinicas.api.BuscaOcorrencias;
import br.com.selteren.cpmtracking.oncoclinicas.api.BuscaPontos;
import br.com.selteren.cpmtracking.oncoclinicas.api.ListenerOnExecute;
import br.com.selteren.cpmtracking.oncoclinicas.assistant.base.BaseActivityGps;
import br.com.selteren.cpmtracking.oncoclinicas.assistant.global.Global;
import br.com.selteren.cpmtracking.oncoclinicas.db.historico_localizacao.HistoricoLocalizacao;
import br.com.selteren.cpmtracking.oncoclinicas.db.pontos.Ponto;
import br.com.selteren.cpmtracking.oncoclinicas.db.pontos.PontoModel;
import br.com.selteren.cpmtracking.oncoclinicas.ui.adapter.PontoAdapter;
import br.com.selteren.cpmtracking.oncoclinicas.ui.dialog.PerguntaDialog;
import br.com.selteren.cpmtracking.oncoclinicas.utils.DBUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.PermissaoUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.PontosUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.ServiceUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.SharedUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.StringXmlUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ListaPontos extends BaseActivityGps {

    /**
     * Read from the intent in onCreate. While true, onResume starts a server sync and skips the
     * route-closing check. It becomes false only after BuscaPontos reports "ok", so a failed or
     * offline sync is retried on the next resume.
     */
    private boolean inicioRota = false;
    /**
     * Refreshed from SharedUtils on every onResume; while true, the sync menu action does nothing.
     */
    private boolean possuiRequisicao = false;
    private ListView lv;
    private TextView textFotosPendentes, textQtdeTotal, textQtdeRealizados, textQtdeOcorrencias, textRequisicoes;
    /**
     * The stop last tapped or long-pressed. startLocationUpdates, onLocationChanged, the map
     * action and ChegadaTask all read it, so it must be set before any of them runs.
     */
    private Ponto ponto;
    /**
     * Backs the list adapter, and click positions index into it, so carregaLista replaces it
     * together with the adapter.
     */
    private List<Ponto> pontos = new ArrayList<>();
    private SharedUtils sp;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lista_pontos);

        // Created before inflateXml, which reads the route name from it for the toolbar subtitle.
        sp = new SharedUtils(getApplicationContext());

        inicioRota = getIntent().getBooleanExtra("inicioRota", false);
        // Used later by startLocationUpdates to check location permission before tracking starts.
        permissao = new PermissaoUtils(this);

        inflateXml();
        DBUtils.showMsgRequisicaoPendente(this, textRequisicoes);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A pending requisition takes priority over everything else: this screen opens
        // ColetaRequisicoes and finishes without touching the list.
        possuiRequisicao = sp.getPossuiRequisicao();
        if (possuiRequisicao) {
            startActivity(new Intent(this, ColetaRequisicoes.class));
            finish();
        } else {
            // On success the sync ends in syncOcorrencias, which reloads the list through
            // carregaLista.
            if (inicioRota)
                verificarSyncPonto();

            // A stop in service wins over one awaiting the odometer. In either case the list is
            // not loaded here, and this activity stays underneath the opened screen.
            Ponto pontoIniciado = PontoModel.getPontoBySituacaoAndIdMov(getApplicationContext(), Global.ST_PONTO_EM_ATENDIMENTO, sp.getIdMov());
            Ponto pontoFinalizar = PontoModel.getPontoBySituacaoAndIdMov(getApplicationContext(), Global.ST_PONTO_AGUARDANDO_ODOMETRO, sp.getIdMov());
            if (pontoIniciado != null) {
                Intent it = new Intent(ListaPontos.this, IndexPonto.class);
                it.putExtra("ponto", pontoIniciado);
                startActivity(it);
            } else if (pontoFinalizar != null) {
                Intent it = new Intent(ListaPontos.this, FinalizarPonto.class);
                it.putExtra("ponto", pontoFinalizar);
                startActivity(it);
            } else {
                if (sp.getIdMov() != 0) {
                    int totalPontos = PontoModel.countPontosBySituacaoAndSincronizar(getApplicationContext(), sp.getIdMov(), 0, Global.ST_PONTO_FINALIZADO,
                            true);

                    // The route is closed only when no route start is in progress, SharedUtils
                    // reports the stops as synced, and the count above is zero. In that case the
                    // location history for getIdMovHist is updated, jobs are checked, the route
                    // state is cleared and the screen finishes.
                    if (!inicioRota && sp.getPontosSincronizados() && (totalPontos == 0)) {
                        new HistoricoLocalizacao().updateHistorico(getApplicationContext(), "idMov = " + sp.getIdMovHist());
                        ServiceUtils.verificarTodosJobs(getApplicationContext());

                        sp.finalizarRota();
                        finish();
                    }
                }

                sp.setSemLeitura(0);

                carregaLista();
                initContadoresSync();
            }
        }
    }

    private void inflateXml() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Pontos para atendimento");
        setSupportActionBar(toolbar);
        // The subtitle is built as HTML with a bold "Rota:" label followed by the route name from
        // SharedUtils.
        setSubTituloToolbar(StringXmlUtils.getHtml(String.format("<b>Rota: </b>%s", sp.getRota())));

        textFotosPendentes = findViewById(R.id.textFotosPendentes);
        textQtdeRealizados = findViewById(R.id.textQtdeRealizados);
        textQtdeOcorrencias = findViewById(R.id.textQtdeOcorrencias);
        textQtdeTotal = findViewById(R.id.textQtdeTotal);
        textRequisicoes = findViewById(R.id.textRequisicoes);
        lv = findViewById(R.id.listaPontos);
    }

    /**
     * Starts the sync only when online. Offline it just shows a message, and inicioRota stays
     * true, so the next resume tries again.
     */
    private void verificarSyncPonto() {
        boolean hasInternet = Utils.isOnline(getApplicationContext());
        if (hasInternet) {
            syncPontos();
        } else {
            msg("Impossível atualizar o roteiro. Sem conexão com a internet.");
        }
    }

    public void carregaLista() {
        // An idMov of 0 means there is no route to list. The screen returns to MainActivity with
        // CLEAR_TOP|SINGLE_TOP, which reuses an existing MainActivity instance and removes the
        // screens above it.
        if (sp.getIdMov() == 0) {
            Intent it = new Intent(ListaPontos.this, MainActivity.class);
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(it);
            finish();
        } else {
            int qtdes = PontoModel.countPontoFinal(getApplicationContext(), sp.getIdMov());
            // If more than one final stop is stored, the duplicates are deleted and the stored
            // total is recounted. The total is written only when the count is positive, so a zero
            // result keeps the previous value.
            if (qtdes > 1) {
                PontoModel.deletarPontosFinaisDuplicados(getApplicationContext(), sp.getIdMov());

                int countPontos = PontoModel.countPontos(getApplicationContext(), sp.getIdMov());
                if (countPontos > 0)
                    sp.setQtdeTotal(countPontos);
            }

            pontos = PontoModel.listaPontosBySituacaoIdMov(getApplicationContext(), sp.getIdMov());
            lv.setAdapter(new PontoAdapter(ListaPontos.this, pontos));

            lv.setOnItemClickListener((parent, view, position, id) -> onClickListenerItem(position));

            // onLongClickListenerItem returns false, so the long press is not consumed and the
            // context menu registered there can open.
            lv.setOnItemLongClickListener((parent, view, position, id) -> onLongClickListenerItem(position));

            initContadores();
        }
    }

    /**
     * The checks run on a background thread while the loading indicator is shown; every UI action
     * inside is posted back with runOnUiThread.
     */
    private void onClickListenerItem(int position) {
        openLoading(ListaPontos.this, "Iniciando atendimento ao ponto!");
        new Thread(() -> {
            ponto = pontos.get(position);
            if (!Utils.isLocationEnabled(getApplicationContext())) {
                runOnUiThread(() -> msg("O GPS está desligado!"));
            } else {
                int pontosEmHistorico = PontoModel.countPontoPendente(getApplicationContext(), sp.getIdMov());

                // The final stop can be opened only when countPontoPendente returns exactly 1. For
                // 0 or 2 and above, the open-stops error dialog is shown instead.
                if (ponto.isPontoFinal() && pontosEmHistorico != 1) {
                    runOnUiThread(() -> erroDialog("Existem pontos em aberto.<br><br>Finalize os pontos pendentes antes de finalizar a rota."));
                } else {
                    // An empty arrival time means the stop was not yet reached. The confirmation
                    // dialog then calls startLocationUpdates, while a stop already reached opens
                    // IndexPonto directly.
                    if (ponto.getHorarioChegada().equals("")) {
                        runOnUiThread(() -> PerguntaDialog.newDialog("Confirmar Chegada", "Confirma chegada no Local?", this::startLocationUpdates)
                                .show(getSupportFragmentManager(), "alert_chegada_local"));
                    } else {
                        Intent it = new Intent(ListaPontos.this, IndexPonto.class);
                        it.putExtra("ponto", pontos.get(position));
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        runOnUiThread(() -> startActivity(it));
                    }
                }
            }

            // Posted after every branch, including the GPS-off one, so the loading indicator
            // always closes.
            runOnUiThread(this::closeLoading);
        }).start();
    }

    /**
     * Only stores the stop for the map action and registers the list for the context menu.
     * Registering before returning lets the menu show on this same long press.
     */
    private boolean onLongClickListenerItem(int position) {
        ponto = pontos.get(position);

        registerForContextMenu(lv);

        return false;
    }

    /**
     * The first half of a two-step sync. Only when the result bundle's "retorno" is "ok" (a
     * missing value counts as "erro") does it clear inicioRota and go on to syncOcorrencias. On
     * error it closes the progress dialog itself.
     */
    private void syncPontos() {
        new BuscaPontos(getApplicationContext(), new ListenerOnExecute() {
            @Override
            public void onLoading(Bundle bundle) {
                progressDialog(ListaPontos.this, "Carregando roteiro.");
            }

            @Override
            public void onFinish(Bundle bundle) {
                String retorno = bundle.getString("retorno", "erro");
                if (retorno.equals("ok")) {
                    inicioRota = false;
                    syncOcorrencias();
                } else {
                    closeProgressDialog();
                    msg("Erro ao carregar roteiro, verifique a sua conexão. Tente novamente.");
                }
            }
        }).run();
    }

    /**
     * The progress dialog opened by syncPontos stays up through this call and is closed here, so
     * onLoading has nothing to do.
     */
    private void syncOcorrencias() {
        new BuscaOcorrencias(getApplicationContext(), new ListenerOnExecute() {

            @Override
            public void onLoading(Bundle bundle) {

            }

            @Override
            public void onFinish(Bundle bundle) {
                closeProgressDialog();

                String retorno = bundle.getString("retorno", "erro");
                if (retorno.equals("ok")) {
                    msg("Roteiro carregado com sucesso.");
                    carregaLista();
                } else {
                    msg("Erro ao sincronizar, verifique a sua conexão. Tente novamente.");
                }
            }
        }).run();
    }

    /**
     * Counts stops for codes 1, 2 and 3 off the UI thread and posts all three numbers together.
     * When idMov is 0 or less nothing is counted and the old text stays.
     */
    private void initContadores() {
        new Thread(() -> {
            final int idMov = sp.getIdMov();
            if (idMov > 0) {
                final int totalRealizados, totalOcorrencias, totalPontos;
                totalRealizados = PontoModel.countPontos(getApplicationContext(), idMov, 1);
                totalOcorrencias = PontoModel.countPontos(getApplicationContext(), idMov, 2);
                totalPontos = PontoModel.countPontos(getApplicationContext(), idMov, 3);

                runOnUiThread(() -> {
                    textQtdeRealizados.setText(String.valueOf(totalRealizados));
                    textQtdeOcorrencias.setText(String.valueOf(totalOcorrencias));
                    textQtdeTotal.setText(String.valueOf(totalPontos));
                });
            }
        }).start();
    }

    /**
     * Builds the pending-sync label from the pending stop and image counts. For example, 2 and 3
     * give "Pendentes Sinc.:  (2) Pontos (3) Imagens", and 0 and 3 give "Pendentes Sinc.:  (3)
     * Imagens". When both counts are zero the label is hidden instead.
     */
    private void initContadoresSync() {
        new Thread(() -> {
            final int totalPontos = DBUtils.totalPontosPendentes(getApplicationContext());
            final int totalImg = DBUtils.totalImagensPendente(getApplicationContext());

            String label = "Pendentes Sinc.: ";
            if (totalPontos > 0)
                label = String.format("Pendentes Sinc.: %s", (" (" + totalPontos + ") Pontos"));

            if (totalImg > 0)
                label += String.format("%s", (" (" + totalImg + ") Imagens"));

            final String labelText = label;

            if (totalPontos > 0 || totalImg > 0) {
                runOnUiThread(() -> {
                    textFotosPendentes.setText(labelText);
                    textFotosPendentes.setVisibility(View.VISIBLE);
                    textFotosPendentes.setOnClickListener(view -> onListaPendente());
                });
            } else {
                runOnUiThread(() -> textFotosPendentes.setVisibility(View.GONE));
            }
        }).start();
    }

    private void onListaPendente() {
        Intent it = new Intent(this, ListaPontosPendentes.class);
        // The extra "operacao" is fixed at 1 for this screen; CLEAR_TOP|SINGLE_TOP reuses an
        // existing pending-list screen.
        it.putExtra("operacao", 1);
        it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(it);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_lista_pontos, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        // The sync action returns true in every case, even when it is ignored because a
        // requisition is pending.
        if (id == R.id.actionSincronizar) {
            boolean hasInternet = Utils.isOnline(getApplicationContext());
            if (hasInternet) {
                if (!possuiRequisicao)
                    syncPontos();
            } else {
                msg("Impossível atualizar o roteiro. Sem conexão com a internet.");
            }
            return true;
        } else if (id == R.id.actionRefazerPonto) {
            startActivity(new Intent(this, RefazerPonto.class));
            return true;
        } else if (id == R.id.actionPontosPendentes) {
            onListaPendente();
            return true;
        } else if (id == R.id.actionSolDZero) {
            startActivity(new Intent(this, NovaSolDZero.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        getMenuInflater().inflate(R.menu.menu_lista_pontos_context, menu);
    }

    @Override
    public boolean onContextItemSelected(@NonNull MenuItem item) {
        // ponto here is the stop stored by the long-press handler before the menu opened.
        if (item.getItemId() == R.id.actionMapa) {
            try {
                // Address, bairro and cidade are joined with spaces into an encoded geo query. If
                // no app handles the intent, startActivity throws; that is caught here and only
                // logged.
                Intent mapsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(
                        ponto.getEndereco() + " "
                        + ponto.getBairro() + " "
                        + ponto.getCidade())));
                startActivity(mapsIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return true;
        } else {
            return super.onContextItemSelected(item);
        }
    }

    /**
     * Nothing happens unless the location permission check passes. iniciarAtendimento runs only
     * while the arrival time is still empty. ChegadaTask is scheduled to run once after 6 * 1000 =
     * 6000 ms of location updates.
     */
    protected void startLocationUpdates() {
        if (permissao.confereLocalizacao()) {
            progressDialog(this, "Sincronizando dados.");

            if (ponto.getHorarioChegada().equals(""))
                PontosUtils.iniciarAtendimento(getApplicationContext(), ponto);

            startLocation();

            timerGps = new Timer();
            timerGps.schedule(new ChegadaTask(), 6 * 1000);
        }
    }

    /**
     * Each fix that leaves both base-class coordinates non-empty copies them into ponto as its
     * start position.
     */
    @Override
    public void onLocationChanged(Location location) {
        super.onLocationChanged(location);
        if (!latitude.equals("") && !longitude.equals("")) {
            ponto.setLatitudeInicio(latitude);
            ponto.setLongitudeInicio(longitude);
        }
    }

    /**
     * Runs once on the Timer's thread about six seconds after startLocationUpdates. It cancels the
     * timer, closes the progress dialog and stops location. It then stores a position history
     * entry and writes the current base-class latitude and longitude as the stop's start GPS
     * before opening IndexPonto.
     */
    class ChegadaTask extends TimerTask {
        @Override
        public void run() {
            timerGps.cancel();
            dialog.dismiss();
            stopLocation();

            PontosUtils.setNovoHistoricoPosicao(getApplicationContext(), ponto);

            PontoModel.atualizarGpsInicio(getApplicationContext(), ponto.get_id(), latitude, longitude);

            startActivity(new Intent(ListaPontos.this, IndexPonto.class).putExtra("ponto", ponto));
        }
    }
}
