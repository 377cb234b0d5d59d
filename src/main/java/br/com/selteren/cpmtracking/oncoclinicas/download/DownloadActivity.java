package br.com.selteren.cpmtracking.oncoclinicas.download;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.api.ListenerOnExecute;
import br.com.selteren.cpmtracking.oncoclinicas.assistant.base.BaseActivity;
import br.com.selteren.cpmtracking.oncoclinicas.assistant.global.Global;

import java.io.File;

/**
 * App update from Android 10 on (BuscaVersao opens it with "apkUrl"). Shared storage is closed to
 * the app there, so the APK goes to the app's cache folder.
 */
public class DownloadActivity extends BaseActivity {

    private Button buttonDownload;
    private ProgressBar progressLoading;
    private TextView textLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Atualização");
        setSupportActionBar(toolbar);

        progressLoading = findViewById(R.id.progressLoading);
        progressLoading.setVisibility(View.GONE);
        textLoading = findViewById(R.id.textLoading);
        textLoading.setText("Uma nova versão do aplicativo está disponível.");

        buttonDownload = findViewById(R.id.buttonDownload);
        buttonDownload.setOnClickListener(v -> baixar());
    }

    private void baixar() {
        buttonDownload.setEnabled(false);
        progressLoading.setVisibility(View.VISIBLE);

        File arquivo = new File(getCacheDir(), Global.FILE_DOWNLOAD);
        new BaixarApk(this, getIntent().getStringExtra("apkUrl"), arquivo, new ListenerOnExecute() {
            @Override
            public void onLoading(Bundle bundle) {
                textLoading.setText("Baixando... " + bundle.getInt("progresso") + "%");
            }

            @Override
            public void onFinish(Bundle bundle) {
                // The button stays available to download again if the install was not completed.
                progressLoading.setVisibility(View.GONE);
                buttonDownload.setEnabled(true);
                if (bundle.getString("retorno").equals("ok")) {
                    textLoading.setText("Download concluído. Conclua a instalação.");
                } else {
                    textLoading.setText("Erro ao baixar a nova versão. Tente novamente.");
                }
            }
        }).run();
    }
}
