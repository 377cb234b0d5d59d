package br.com.selteren.cpmtracking.oncoclinicas.activity;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.assistant.base.BaseActivity;
import br.com.selteren.cpmtracking.oncoclinicas.retrofit.ApiUtils;
import br.com.selteren.cpmtracking.oncoclinicas.retrofit.RetrofitApi;
import br.com.selteren.cpmtracking.oncoclinicas.utils.SharedUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.Utils;

import java.util.HashMap;

import retrofit2.Call;

/**
 * Wipes all app data. When attempts remain and a number is stored, the server is told first and
 * the wipe waits for an "OK" reply.
 */
public class LimparDadosApp extends BaseActivity {

    // Vars
    private boolean inBackground = false, gerouDados = false;
    /**
     * Built once by getHashMap and reused on later attempts, so "data" keeps the time of the first
     * attempt.
     */
    private HashMap<String, String> postDataParams = null;

    // Objetos
    private ConstraintLayout loading;
    private RetrofitApi api;
    private SharedUtils sp;

    // Objetos Xml
    private TextView infoLimparDados2;
    private Button btnLimparDados;

    // Inicia a tela
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_limpar_dados_app);
        api = ApiUtils.getAPIService(getApplicationContext());
        sp = new SharedUtils(this);
        inflateXml();
    }

    @Override
    protected void onResume() {
        super.onResume();
        confereInternet();
    }

    // Ignora o botão de voltar do celular enquanto roda em segundo plano
    @Override
    public void onBackPressed() {
        // Back is ignored while the request thread runs.
        if (!inBackground) {
            super.onBackPressed();
        }
    }

    /**
     * Selecionou o botão de limpar dados
     */
    private void iniciarLimpeza() {
        abrirLoading();

        // Wipes at once when no attempts remain or no number is stored. For example, a counter of
        // 3 allows three server tries (3→2→1→0), and the fourth press wipes without the server.
        if (sp.getLimparDados() == 0 || sp.getNumCel().equals("")) {
            limparDados();
        } else {
            inBackground();
        }
    }

    /**
     * Executa em segundo plano para enviar as informações ao servidor remoto
     * e limpa os dados quando o servidor confirma
     */
    private void inBackground() {
        new Thread(() -> {
            try {
                inBackground = true;

                // gasta uma tentativa antes de executar essa funcao
                sp.setLimparDados(sp.getLimparDados() - 1);

                // Gera os dados apenas uma vez, mesmo que essa função rode mais de uma vez
                if (postDataParams == null && !gerouDados) {
                    getHashMap();
                }

                // execute() blocks, which is why this runs on its own thread. A null body or an
                // exception leaves the data untouched.
                Call<String> call = api.syncLimparDados(postDataParams);
                String retorno = call.execute().body();

                Log.d("LIMPAR", "Saída: " + call.request().toString());
                Log.d("LIMPAR", "Retorno: " + retorno);

                // Only the exact text "OK" triggers the wipe.
                if (retorno != null && retorno.equals("OK")) {
                    runOnUiThread(() -> limparDados());
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs whether the request succeeded or failed: re-allows back, refreshes the
                // attempt count and hides the loading view.
                inBackground = false;
                runOnUiThread(() -> {
                    informarTentativas();
                    fecharLoading();
                });
            }
        }).start();
    }

    /**
     * Limpa os dados do APP
     */
    private void limparDados() {
        ActivityManager am = (ActivityManager) getApplicationContext().getSystemService(ACTIVITY_SERVICE);
        // Wipes all of the app's data, and the system kills the app's process.
        am.clearApplicationUserData();

    }

    /**
     * Gera o mapa com os dados para enviar ao servidor
     */
    private void getHashMap() {
        postDataParams = new HashMap<>();
        postDataParams.put("idCel", String.valueOf(sp.getIdCel()));
        postDataParams.put("numCel", sp.getNumCel());
        postDataParams.put("entregador", sp.getNomeEntregador());
        postDataParams.put("idBase", String.valueOf(sp.getIdBase()));
        // The timestamp is sent as text, for example "05/03/2024 14:07:09".
        postDataParams.put("data", Utils.getDataHoraAtual("dd/MM/yyyy HH:mm:ss"));
        postDataParams.put("idMov", String.valueOf(sp.getIdMov()));
        gerouDados = true;
    }


    /********************************************************************************
     ************************************ OutrasFuncoes *****************************
     ********************************************************************************/
    /**
     * Mostra o alerta na tela sobre a limpeza do app
     */
    private void alertaIniciarLimpeza() {
        AlertDialog.Builder alerta;

        // Above API 27 the dialog uses the custom theme and the warning icon; older versions get
        // the default dialog without an icon.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
            alerta = new AlertDialog.Builder(LimparDadosApp.this, R.style.CustomAlertDialogTheme);
        } else {
            alerta = new AlertDialog.Builder(LimparDadosApp.this);
        }

        alerta.setTitle("Atenção!");
        alerta.setMessage(Html.fromHtml("Tem certeza que desaja limpar todos os dados do aplicativo?"));
        // Not cancelable, so only Confirmar or Cancelar closes it.
        alerta.setCancelable(false);

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
            alerta.setIcon(R.drawable.ic_warning);
        }

        alerta.setPositiveButton("Confirmar", (dialog, which) -> {
            iniciarLimpeza();
            dialog.dismiss();
        });

        alerta.setNegativeButton("Cancelar", (dialog, which) -> dialog.dismiss());

        alerta.create().show();
    }

    /********************************************************************************
     ************************************** XML *************************************
     ********************************************************************************/
    private void inflateXml() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Limpar Dados");
        setSupportActionBar(toolbar);

        loading = findViewById(R.id.loading);
        infoLimparDados2 = findViewById(R.id.infoLimparDados2);

        btnLimparDados = findViewById(R.id.btnLimparDados);
        btnLimparDados.setEnabled(true);
        btnLimparDados.setOnClickListener(v -> alertaIniciarLimpeza());

        informarTentativas();
    }

    /**
     * Informa as tentativas restantes caso a comunicação com o servidor
     * não funcione
     */
    private void informarTentativas() {
        // A zero counter means the next press wipes without contacting the server, hence the
        // last-attempt text.
        if (sp.getLimparDados() == 0) {
            infoLimparDados2.setText(getString(R.string.ultima_tentativa));
        } else {
            infoLimparDados2.setText(getString(R.string.tentativas_limpar_dados, String.valueOf(sp.getLimparDados())));
        }
    }

    /**
     * Abre o loading enquanto envia para o servidor a confirmação da limpeza
     */
    private void abrirLoading() {
        loading.setVisibility(View.VISIBLE);
        btnLimparDados.setEnabled(false);
    }

    /**
     * Fecha o loading e reabilita o botão
     */
    private void fecharLoading() {
        loading.setVisibility(View.GONE);
        btnLimparDados.setEnabled(true);
    }
}
