package br.com.selteren.cpmtracking.oncoclinicas.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.api.BuscaSenhas;
import br.com.selteren.cpmtracking.oncoclinicas.api.ListenerOnExecute;
import br.com.selteren.cpmtracking.oncoclinicas.assistant.base.BaseActivity;
import br.com.selteren.cpmtracking.oncoclinicas.db.entregador.Entregador;
import br.com.selteren.cpmtracking.oncoclinicas.db.entregador.EntregadorModel;
import br.com.selteren.cpmtracking.oncoclinicas.utils.DBUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.SharedUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.Utils;

/**
 * Checks the typed password against the stored delivery people and, on a match, registers the
 * delivery person and shows the work section.
 */
public class Login extends BaseActivity {

    private EditText editSenha;
    private ScrollView scrollLogin, scrollRotinaTrabalho;
    private ConstraintLayout boxInfoPendentes;
    private TextView textInfoPontos, textInfoImg;
    private SharedUtils sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        sp = new SharedUtils(getApplicationContext());
        inflateXml();
        buscaSenhas();
    }

    @Override
    protected void onResume() {
        super.onResume();
        confereInternet();
        DBUtils.showButtonPendenteSync(this, boxInfoPendentes, textInfoPontos, textInfoImg);
    }

    /**
     * The delivery people are fetched again once a day; the date is kept only when the fetch succeeds.
     */
    private void buscaSenhas() {
        String hoje = Utils.getDataHoraAtual("yyyy-MM-dd");
        if (sp.getUltimoSyncSenhas().equals(hoje)) return;

        new BuscaSenhas(getApplicationContext(), new ListenerOnExecute() {
            @Override
            public void onLoading(Bundle bundle) {
                progressDialog(Login.this, "Atualizando senhas. Não desligue o celular");
            }

            @Override
            public void onFinish(Bundle bundle) {
                closeProgressDialog();
                if (bundle.getString("retorno", "erro").equals("ok")) {
                    sp.setUltimoSyncSenhas(hoje);
                }
            }
        }).run();
    }

    private void logar() {
        String senha = editSenha.getText().toString();
        if (senha.equals("")) {
            msg("Informe a senha.");
            return;
        }

        Entregador entregador = EntregadorModel.getEntregadorBySenha(getApplicationContext(), senha);
        if (entregador == null) {
            msg("Senha incorreta. Tente novamente.");
            return;
        }

        sp.registrarEntregador(entregador.getNome(), entregador.get_id());
        scrollLogin.setVisibility(View.GONE);
        scrollRotinaTrabalho.setVisibility(View.VISIBLE);
    }

    private void inflateXml() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Login");
        setSupportActionBar(toolbar);

        TextView textNumCel = findViewById(R.id.textNumCel);
        textNumCel.setText(sp.getNumCel());
        TextView textStatus = findViewById(R.id.textStatus);
        textStatus.setText(getString(R.string.statusApp));
        TextView textVersao = findViewById(R.id.textVersao);
        textVersao.setText(getString(R.string.versaoApp));
        TextView textData = findViewById(R.id.textData);
        textData.setText(Utils.getDataHoraAtual("dd/MM/yyyy HH:mm:ss"));

        boxInfoPendentes = findViewById(R.id.boxInfoPendentes);
        textInfoPontos = findViewById(R.id.textInfoPontos);
        textInfoImg = findViewById(R.id.textInfoImg);

        scrollLogin = findViewById(R.id.scrollLogin);
        scrollRotinaTrabalho = findViewById(R.id.scrollRotinaTrabalho);
        editSenha = findViewById(R.id.editSenha);

        Button btnLogin = findViewById(R.id.btnLogin);
        btnLogin.setOnClickListener(v -> logar());

        Button btnInicioTrabalho = findViewById(R.id.btnInicioTrabalho);
        btnInicioTrabalho.setOnClickListener(v -> startActivity(new Intent(this, IndexApp.class)));
    }
}
