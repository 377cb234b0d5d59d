package br.com.selteren.cpmtracking.oncoclinicas.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.assistant.base.BaseActivity;
import br.com.selteren.cpmtracking.oncoclinicas.jobs.service.DadosJobService;
import br.com.selteren.cpmtracking.oncoclinicas.utils.ServiceUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.SharedUtils;

/**
 * Launcher. Decides on every resume, because InformarDataHora and ListaPontos come back here:
 * no phone activated shows btnCadastrar; an activated phone goes to Login.
 */
public class MainActivity extends BaseActivity {

    private Button btnCadastrar;
    private ProgressBar progressBar;
    private SharedUtils sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        sp = new SharedUtils(getApplicationContext());
        inflateXml();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (sp.getNumCel().equals("")) {
            progressBar.setVisibility(View.GONE);
            btnCadastrar.setVisibility(View.VISIBLE);
        } else {
            btnCadastrar.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            // The device status job runs from the app's start on; its ALARME_DADOS alarm re-arms it.
            ServiceUtils.setAlarmeDados(getApplicationContext());
            ServiceUtils.scheduleJob(getApplicationContext(), DadosJobService.class, null, ServiceUtils.ID_ALARME_DADOS);
            // Login starts a fresh task, so back from Login leaves the app instead of returning here.
            Intent intent = new Intent(this, Login.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    private void inflateXml() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.app_name));
        setSupportActionBar(toolbar);

        progressBar = findViewById(R.id.progressBar);

        btnCadastrar = findViewById(R.id.btnCadastrar);
        btnCadastrar.setOnClickListener(v -> startActivity(new Intent(this, FormularioUsuario.class)));

        TextView textRodape = findViewById(R.id.textRodape);
        textRodape.setText(String.format("%s | v.%s", getString(R.string.statusApp), getString(R.string.versaoApp)));
    }
}
