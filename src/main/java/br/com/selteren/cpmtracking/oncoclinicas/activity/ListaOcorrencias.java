/*
 * Lets the user tick one or more occurrences of a given type, read from the local database, then
 * acts on the origin passed in the Intent. It either finishes the point after a short GPS capture,
 * writes the occurrences straight onto the point, or hands the first selection back to the caller
 * as an activity result. onResume rebuilds the list, the adapter reports ticks through onChecked
 * into ocorrSelecionada, and confirmaOcorrencia reads that list through getOcorrSelecionada. When
 * no occurrences are stored, a button fetches them from the server and reloads the list on
 * success.
 */
package br.com.selteren.cpmtracking.oncoclinicas.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.api.BuscaOcorrencias;
import br.com.selteren.cpmtracking.oncoclinicas.api.ListenerOnExecute;
import br.com.selteren.cpmtracking.oncoclinicas.assistant.base.BaseActivityGps;
import br.com.selteren.cpmtracking.oncoclinicas.assistant.global.Global;
import br.com.selteren.cpmtracking.oncoclinicas.db.ocorrencia.Ocorrencia;
import br.com.selteren.cpmtracking.oncoclinicas.db.ocorrencia.OcorrenciaModel;
import br.com.selteren.cpmtracking.oncoclinicas.db.pontos.Ponto;
import br.com.selteren.cpmtracking.oncoclinicas.db.pontos.PontoModel;
import br.com.selteren.cpmtracking.oncoclinicas.ui.adapter.OcorrenciaAdapter;
import br.com.selteren.cpmtracking.oncoclinicas.ui.dialog.PerguntaDialog;
import br.com.selteren.cpmtracking.oncoclinicas.utils.PermissaoUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.ServiceUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.SharedUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.StringXmlUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ListaOcorrencias extends BaseActivityGps {

    /**
     * Occurrences of the current type as last read from the database; replaced on every
     * carregaLista.
     */
    private List<Ocorrencia> ocorrencias = new ArrayList<>();
    /**
     * Ticked occurrences in the order they were ticked; the first one supplies idOcorrencia in
     * every confirm path.
     */
    private List<Ocorrencia> ocorrSelecionada = new ArrayList<>();
    /**
     * ponto, origem and tipo come from the Intent extras: origem picks the confirm path (1, 2 or
     * any other value), tipo filters the list, and initXml shows the point header only when ponto
     * is present.
     */
    private Ponto ponto;
    private int origem;
    private int tipo;
    private ListView lv;
    private Button btnSyncOcorrencia;
    private Button btnConfirmarOcorrencia;
    private TextView infoOcorrencia;
    private SharedUtils sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lista_ocorrencias);
        sp = new SharedUtils(getApplicationContext());
        permissao = new PermissaoUtils(this);
        this.ponto = (Ponto) getIntent().getSerializableExtra("ponto");
        this.origem = getIntent().getIntExtra("origem", 0);
        this.tipo = getIntent().getIntExtra("tipo", 0);
        initXml();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here picks up occurrences fetched while the screen was away, and on first
        // start it is the first load, since onCreate only builds the views.
        carregaLista();
    }

    private void initXml() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Ocorrência");
        setSupportActionBar(toolbar);

        if (ponto != null) {
            TextView textNumero = findViewById(R.id.textPonto);
            textNumero.setText(StringXmlUtils.getHtml("<b>Ponto: </b>" + ponto.getPonto()));
        }

        lv = findViewById(R.id.listaOcorrencia);
        infoOcorrencia = findViewById(R.id.infoOcorrencia);
        btnSyncOcorrencia = findViewById(R.id.btnSyncOcorrencia);
        btnSyncOcorrencia.setOnClickListener((v) -> syncOcorrencias());

        btnConfirmarOcorrencia = findViewById(R.id.btnConfirmarOcorrencia);
        // confirmaOcorrencia is passed to the dialog as its callback rather than run straight from
        // the click.
        btnConfirmarOcorrencia.setOnClickListener(v ->
                PerguntaDialog
                        .newDialog("Confirmar Ocorrência", "Confirma registro de ocorrência?", this::confirmaOcorrencia)
                        .show(getSupportFragmentManager(), "alert_ocorrencia"));
    }

    public void carregaLista() {
        ocorrencias = OcorrenciaModel.listaOcorrenciasByTipo(getApplicationContext(), tipo);
        // The new adapter shows no ticks, so the ticks kept from the old one are dropped too,
        // unless a confirmation is under way and FinalizaTask has yet to save them.
        if (timerGps == null) ocorrSelecionada.clear();

        // An empty list swaps the list and confirm button for the info text and the sync button,
        // so the user can fetch occurrences from the server.
        if (ocorrencias.size() > 0) {
            lv.setAdapter(new OcorrenciaAdapter(this, ocorrencias, this::onChecked));
            lv.setVisibility(View.VISIBLE);
            btnConfirmarOcorrencia.setVisibility(View.VISIBLE);
            infoOcorrencia.setVisibility(View.GONE);
            btnSyncOcorrencia.setVisibility(View.GONE);
        } else {
            lv.setVisibility(View.GONE);
            btnConfirmarOcorrencia.setVisibility(View.GONE);
            infoOcorrencia.setVisibility(View.VISIBLE);
            btnSyncOcorrencia.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Called by the adapter on each tick or untick; a tick appends, so an item ticked again moves
     * to the end and may stop being the first selection.
     */
    private void onChecked(boolean checked, final Ocorrencia ocorrencia) {
        if (checked) {
            ocorrSelecionada.add(ocorrencia);
        } else {
            ocorrSelecionada.remove(ocorrencia);
        }
    }

    /**
     * Serialises the selection as comma-separated "#id|text#" entries; for ids 3 and 7 with texts
     * A and B it yields "#3|A#,#7|B#", and an empty selection gives an empty string.
     */
    private String getOcorrSelecionada() {
        StringBuilder result = new StringBuilder();
        for (Ocorrencia o : ocorrSelecionada) {
            // The builder is empty only before the first entry, so the comma goes before every
            // entry but the first.
            if (!result.toString().equals("")) {
                result.append(",");
            }
            result.append("#")
                    .append(o.get_id())
                    .append("|")
                    .append(o.getOcorrencia())
                    .append("#");
        }
        return result.toString();
    }


    public void confirmaOcorrencia() {
        if (ocorrSelecionada.size() > 0) {
            // Origin 1 finishes the point: location updates run for six seconds so
            // onLocationChanged can record the end position, then FinalizaTask saves everything.
            // When confereLocalizacao returns false, nothing is scheduled.
            if (origem == 1) {
                if (permissao.confereLocalizacao()) {
                    progressDialog(this, "Sincronizando dados, aguarde até o fim do processo.");
                    startLocation();
                    // timerGps is inherited state; while it is non-null carregaLista keeps the
                    // selection, which FinalizaTask still reads.
                    timerGps = new Timer();
                    timerGps.schedule(new FinalizaTask(), 6 * 1000);
                }
            } else if (origem == 2) {
                registrarOcorrencia();
                msg("Ocorrência registrada com sucesso.");
                ListaOcorrencias.this.finish();
            } else {
                Intent intent = new Intent();
                if (ocorrSelecionada.get(0).get_id() > 0) {
                    intent.putExtra("idOcorrencia", ocorrSelecionada.get(0).get_id());
                    intent.putExtra("ocorrencia", getOcorrSelecionada());
                    setResult(RESULT_OK, intent);
                    ListaOcorrencias.this.finish();
                }
            }
        } else {
            msg("Escolhe pelo menos uma ocorrência");
        }
    }

    /**
     * Uses the same two keys FinalizaTask writes, so both paths store the occurrence on the point
     * in the same form.
     */
    private void registrarOcorrencia() {
        ContentValues values = new ContentValues();
        values.put("idOcorrencia", ocorrSelecionada.get(0).get_id());
        values.put("ocorrencia", getOcorrSelecionada());
        PontoModel.atualizarPontoAndRequisicoes(getApplicationContext(), values, ponto);
    }

    @Override
    public void onLocationChanged(Location location) {
        super.onLocationChanged(location);
        if (!latitude.equalsIgnoreCase("") && !longitude.equalsIgnoreCase("")) {
            ponto.setLatitudeFim(latitude);
            ponto.setLongitudeFim(longitude);
        }
    }

    /**
     * Runs once on the Timer's own thread six seconds after confirmation: stops the timer and
     * location updates, saves the point as finished, starts the sync jobs and closes the screen.
     */
    class FinalizaTask extends TimerTask {
        public void run() {
            timerGps.cancel();
            stopLocation();
            ContentValues values = new ContentValues();
            // horarioFim is a 14-digit day, month, year, hour, minute, second stamp, and
            // operacaoMobile adds an underscore and the stored phone number to it.
            String dataHoraFim = Utils.getDataHoraAtual("ddMMyyyyHHmmss");
            String operacao = dataHoraFim + "_" + sp.getNumCel();
            // Name, ID, signature and both cache dates are written blank; the cache dates are
            // filled below only when the cached position is used.
            values.put("nome", "");
            values.put("rg", "");
            values.put("horarioFim", dataHoraFim);
            values.put("assinatura", "");
            values.put("dtPosicaoCacheInicio", "");
            values.put("dtPosicaoCacheFim", "");
            values.put("operacaoMobile", operacao);
            values.put("idOcorrencia", ocorrSelecionada.get(0).get_id());
            values.put("ocorrencia", getOcorrSelecionada());

            // Usa a posição em cache quando a informação de GPS estiver pendente
            if (ponto.infoPendenteGpsIni()) {
                values.put("latitudeInicio", sp.getLatCache());
                values.put("longitudeInicio", sp.getLonCache());
                values.put("dtPosicaoCacheInicio", sp.getDtPosicaoCache());
            }
            if (ponto.infoPendenteGpsFim()) {
                values.put("latitudeFim", sp.getLatCache());
                values.put("longitudeFim", sp.getLonCache());
                values.put("dtPosicaoCacheFim", sp.getDtPosicaoCache());
            } else {
                values.put("latitudeFim", ponto.getLatitudeFim());
                values.put("longitudeFim", ponto.getLongitudeFim());
            }
            // A point with no execution order yet gets one past the highest order recorded for its
            // movement, e.g. 4 when the last is 3.
            if (ponto.getOrdemExecucao() == 0) {
                values.put("ordemExecucao", PontoModel.ultimaOrdemExecucao(getApplicationContext(), ponto.getIdMov()) + 1);
            }
            values.put("situacao", Global.ST_PONTO_FINALIZADO);
            // PERMITIR_SINCRONIA (100) is the same sincronizar value that ListaPontosPendentes
            // counts as awaiting sync for photos and signatures.
            values.put("sincronizar", Global.PERMITIR_SINCRONIA);
            PontoModel.atualizarPontoAndRequisicoes(getApplicationContext(), values, ponto);
            // The jobs are checked only after the point is saved as finished and marked for sync.
            ServiceUtils.verificarTodosJobs(getApplicationContext());
            ListaOcorrencias.this.finish();
        }
    }

    /**
     * onLoading shows a progress dialog on the UI thread; onFinish closes it and reloads the list
     * only when the bundle's retorno is "ok", a missing key counting as "erro".
     */
    private void syncOcorrencias() {
        new BuscaOcorrencias(getApplicationContext(), new ListenerOnExecute() {
            @Override
            public void onLoading(Bundle bundle) {
                runOnUiThread(() -> {
                    progressDialog(ListaOcorrencias.this, "Sincronizando Ocorrências, aguarde até o fim do processo.");
                });
            }

            @Override
            public void onFinish(Bundle bundle) {
                closeProgressDialog();
                String retorno = bundle.getString("retorno", "erro");
                if (retorno.equals("ok")) {
                    carregaLista();
                } else {
                    msg("Erro ao sincronizar, verifique a sua conexão. Tente novamente.");
                }
            }
        }).run();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_ocorrencia, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The menu action runs the same fetch as the empty-list button.
        if (item.getItemId() == R.id.actionSyncOcorrencia) {
            syncOcorrencias();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
