/*
 * Activation form that takes a phone number and password from two text fields and passes them to
 * AtivarCel together with a listener. The listener shows a blocking progress dialog while loading
 * and, on finish, either opens Login and closes this screen or shows an error so the user can try
 * again.
 */
package br.com.selteren.cpmtracking.oncoclinicas.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.api.AtivarCel;
import br.com.selteren.cpmtracking.oncoclinicas.api.ListenerOnExecute;
import br.com.selteren.cpmtracking.oncoclinicas.assistant.base.BaseActivity;

public class FormularioUsuario extends BaseActivity {
    private EditText editNumCel, editSenha;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_formulario_usuario);
        inflateXml();
    }

    private void ativaCelular(String numCel, String senha){
        new AtivarCel(getApplicationContext(), numCel, senha, new ListenerOnExecute() {
            @Override
            public void onLoading(Bundle bundle) {
                progressDialog(FormularioUsuario.this, "Enviando dados. Não desligue o celular");
            }

            @Override
            public void onFinish(Bundle bundle) {
                closeProgressDialog();
                // A bundle with no "retorno" key falls back to "erro" and is treated as failure,
                // and the match is exact, so "OK" in another case also counts as an error.
                if (bundle.getString("retorno", "erro").equals("ok")){
                    startActivity(new Intent(FormularioUsuario.this, Login.class));
                    // Finishing the form keeps the back button from returning to it after a
                    // successful activation.
                    finish();
                } else {
                    msg("Erro ao ativar o celular. Tente Novamente");
                }
            }
        }).run();
    }

    private void inflateXml(){
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Ativar Celular");
        setSupportActionBar(toolbar);

        editNumCel = findViewById(R.id.editNumCel);
        editSenha = findViewById(R.id.editSenha);

        Button btnEnviar = findViewById(R.id.btnEnviar);
        btnEnviar.setOnClickListener(v -> {
            // The texts are read at click time and passed unchanged, so empty fields still trigger
            // a request.
            ativaCelular(editNumCel.getText().toString(), editSenha.getText().toString());
        });
    }
}
