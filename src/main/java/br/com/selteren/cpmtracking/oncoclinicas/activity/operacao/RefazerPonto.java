/*
 * Lists points from the local database and lets the user pick one to redo. A confirmation dialog
 * then runs startLocationUpdates, which restarts the point's service, starts GPS and schedules
 * ChegadaTask six seconds later. In the meantime onLocationChanged keeps writing the newest
 * coordinates into the selected point. ChegadaTask stops GPS, saves those coordinates as the
 * point's start position and opens IndexPonto with the updated point.
 */
package br.com.selteren.cpmtracking.oncoclinicas.activity.operacao;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.assistant.base.BaseActivityGps;
import br.com.selteren.cpmtracking.oncoclinicas.db.pontos.Ponto;
import br.com.selteren.cpmtracking.oncoclinicas.db.pontos.PontoModel;
import br.com.selteren.cpmtracking.oncoclinicas.ui.adapter.PontoAdapter;
import br.com.selteren.cpmtracking.oncoclinicas.ui.dialog.PerguntaDialog;
import br.com.selteren.cpmtracking.oncoclinicas.utils.PermissaoUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.PontosUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class RefazerPonto extends BaseActivityGps {
    private ListView lv;
    /**
     * The point chosen in the list, shared by the click handler, onLocationChanged and
     * ChegadaTask; it is only set by a list click, so the GPS path must start after one.
     */
    private Ponto ponto;
    private List<Ponto> pontos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refazer_ponto);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Refazer ponto");
        setSupportActionBar(toolbar);

        permissao = new PermissaoUtils(this);
        lv = findViewById(R.id.listaPontos);

    }

    @Override
    protected void onResume() {
        super.onResume();
        carregaLista();
    }

    public void carregaLista() {
        // Runs from onResume, so the list and the positions used by the click handler are rebuilt
        // each time the screen comes back; -1 is passed as the situation filter.
        pontos = PontoModel.listaPontosBySituacao(getApplicationContext(), -1);
        lv.setAdapter(new PontoAdapter(this, pontos));
        lv.setOnItemClickListener((adapterView, view, i,id) -> {
            ponto = pontos.get(i);
            // The dialog receives startLocationUpdates as its action, so nothing is restarted or
            // located until the user confirms.
            PerguntaDialog.newDialog("Confirmar Refazer Ponto", "Confirma refazer o ponto selecionado?", this::startLocationUpdates).show(getSupportFragmentManager(), "alert_refazer_ponto");
        });
    }

    protected void startLocationUpdates() {
        // Without location permission nothing happens: no progress dialog, no restart and no
        // timer.
        if (permissao.confereLocalizacao()) {

            progressDialog(this, "Sincronizando dados." );
            PontosUtils.iniciarAtendimento(getApplicationContext(), ponto);

            startLocation();
            timerGps = new Timer();
            // Gives GPS a 6000 ms window; the last fix reported in that window is what ChegadaTask
            // saves, and if none arrives the point keeps whatever start coordinates it already
            // held.
            timerGps.schedule(new ChegadaTask(), 6000);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        super.onLocationChanged(location);
        // Copies the inherited latitude and longitude after the base handler runs, so each new fix
        // overwrites the previous one on the selected point.
        ponto.setLatitudeInicio(latitude);
        ponto.setLongitudeInicio(longitude);
    }

    class ChegadaTask extends TimerTask {
        @Override
        public void run() {
            // Cancelling the timer makes the task run once; the position history and GPS start are
            // saved before IndexPonto receives the point.
            timerGps.cancel();
            closeProgressDialog();
            stopLocation();
            closeOptionsMenu();
            PontosUtils.setNovoHistoricoPosicao(getApplicationContext(), ponto);
            PontoModel.atualizarGpsInicio(getApplicationContext(), ponto.get_id(), ponto.getLatitudeInicio(), ponto.getLongitudeInicio());
            startActivity(new Intent(RefazerPonto.this, IndexPonto.class).putExtra("ponto", ponto));
            finish();
        }
    }

}
