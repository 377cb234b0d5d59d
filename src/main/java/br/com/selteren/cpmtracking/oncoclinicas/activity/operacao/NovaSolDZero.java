/*
 * Takes a D-Zero request id typed by the user and sends it through BuscaSolDZero. The server's
 * message, or a fallback text, is always shown, and the screen closes only when the result is
 * "ok". The toolbar's up arrow also closes the screen.
 */
package br.com.selteren.cpmtracking.oncoclinicas.activity.operacao;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.api.BuscaSolDZero;
import br.com.selteren.cpmtracking.oncoclinicas.api.ListenerOnExecute;
import br.com.selteren.cpmtracking.oncoclinicas.assistant.base.BaseActivity;

public class NovaSolDZero extends BaseActivity {

    private EditText editIdSolDZero;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nova_sol_dzero);

        initToolbar();
        initXml();
    }

    private void pesquisarSolDZero() {
        // Input is trimmed, so blank or whitespace-only text never reaches the server.
        String text = editIdSolDZero.getText().toString().trim();
        if (!text.equals("")) {
            buscaSolDZero(text);
        } else {
            // Closes the progress dialog even on blank input, where no request was started.
            closeProgressDialog();
        }
    }

    private void buscaSolDZero(String id) {
        new BuscaSolDZero(this.getApplicationContext(), id,
                new ListenerOnExecute() {
                    @Override
                    public void onLoading(Bundle bundle) {
                        progressDialog(NovaSolDZero.this, "Enviando dados...");
                    }

                    @Override
                    public void onFinish(Bundle bundle) {
                        closeProgressDialog();
                        String status = bundle.getString("retorno", "erro");
                        // Shown on both outcomes, with a fallback text when the bundle has no
                        // "msg". On any status other than "ok" the screen stays open so the user
                        // can edit the id and retry.
                        msg(bundle.getString("msg", "Erro ao buscar D-Zero"));

                        if (status.equals("ok"))
                            finish();
                    }
                }).run();
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Solicitação D-Zero");
        setSupportActionBar(toolbar);

        // Up navigation is wired only when the support action bar exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

            toolbar.setNavigationOnClickListener(v -> finish());
        }
    }

    private void initXml() {
        Button btnPesquisar = findViewById(R.id.btnPesquisar);
        btnPesquisar.setEnabled(true);
        btnPesquisar.setOnClickListener(v -> pesquisarSolDZero());

        editIdSolDZero = findViewById(R.id.editIdSolDZero);
        editIdSolDZero.requestFocus();

        // Together with requestFocus above, this opens the keyboard on the id field as soon as the
        // screen appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
}
