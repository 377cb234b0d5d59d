package br.com.selteren.cpmtracking.oncoclinicas.download;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.api.ListenerOnExecute;
import br.com.selteren.cpmtracking.oncoclinicas.assistant.base.BaseActivity;
import br.com.selteren.cpmtracking.oncoclinicas.assistant.global.Global;

import java.io.File;

/**
 * App update before Android 10 (BuscaVersao opens it with "apkUrl"). The APK goes to the shared
 * Download folder, Global.PATH_DOWNLOAD, which needs the storage permission.
 */
public class AtualizarApp extends BaseActivity {

    private Button btnAtualizar;
    private View boxLoadDownload;
    private TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atualizar_app);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Atualização");
        setSupportActionBar(toolbar);

        textView = findViewById(R.id.textView);
        boxLoadDownload = findViewById(R.id.boxLoadDownload);

        btnAtualizar = findViewById(R.id.btnAtualizar);
        btnAtualizar.setOnClickListener(v -> {
            // Without the permission only the request is made; the user taps again after granting.
            if (permissao.confereArmazenamento()) baixar();
        });
    }

    private void baixar() {
        btnAtualizar.setEnabled(false);
        boxLoadDownload.setVisibility(View.VISIBLE);

        File arquivo = new File(Global.PATH_DOWNLOAD, Global.FILE_DOWNLOAD);
        new BaixarApk(this, getIntent().getStringExtra("apkUrl"), arquivo, new ListenerOnExecute() {
            @Override
            public void onLoading(Bundle bundle) {
                textView.setText("Baixando... " + bundle.getInt("progresso") + "%");
            }

            @Override
            public void onFinish(Bundle bundle) {
                boxLoadDownload.setVisibility(View.GONE);
                btnAtualizar.setEnabled(true);
                if (bundle.getString("retorno").equals("ok")) {
                    textView.setText("Download concluído. Conclua a instalação.");
                } else {
                    textView.setText("Erro ao baixar a nova versão. Tente novamente.");
                }
            }
        }).run();
    }
}
