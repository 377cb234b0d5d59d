/*
 * Lists the routes the user can start. On create, if online, BuscaVersao runs first. Only when it
 * does not report "erro" and finds no new version does BuscaRotas fetch the routes, whose bundle
 * carries them under "listRotas". Picking a route opens InicioRota and finishes this screen.
 * Offline or on failure, the list is hidden and an explanatory text shown instead. The sync menu
 * action reruns the whole chain.
 */
package br.com.selteren.cpmtracking.oncoclinicas.activity.operacao;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.api.BuscaRotas;
import br.com.selteren.cpmtracking.oncoclinicas.api.BuscaVersao;
import br.com.selteren.cpmtracking.oncoclinicas.api.ListenerOnExecute;
import br.com.selteren.cpmtracking.oncoclinicas.assistant.base.BaseActivity;
import br.com.selteren.cpmtracking.oncoclinicas.assistant.bean.Rota;
import br.com.selteren.cpmtracking.oncoclinicas.ui.adapter.RotaAdapter;
import br.com.selteren.cpmtracking.oncoclinicas.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ListaRotas extends BaseActivity {

    private ListView lv;
    private TextView textInfo;
    private List<Rota> rotas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lista_rotas);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Lista de Rotas");
        setSupportActionBar(toolbar);

        lv = findViewById(R.id.listaRota);
        textInfo = findViewById(R.id.textInfo);

        if (Utils.isOnline(ListaRotas.this)) {
            checaVersao();
        } else {
            msg("Sem conexão, impossível prosseguir. Tente novamente");
            lv.setVisibility(View.GONE);
            textInfo.setVisibility(View.VISIBLE);
            textInfo.setText("Seu celular está sem conexão com a internet ou conexão com a internet fraca.\n\nTente novamente.");
        }
    }

    /**
     * A null or empty list hides the list, shows the no-routes text and also displays an error
     * message.
     */
    public void carregaLista() {
        if (rotas != null && rotas.size() > 0) {
            lv.setAdapter(new RotaAdapter(ListaRotas.this, rotas));
            lv.setOnItemClickListener((parent, view, position, id) -> {
                startActivity(new Intent(ListaRotas.this, InicioRota.class).putExtra("rota", rotas.get(position)));
                // Finishing means back navigation from InicioRota does not return to this list.
                finish();
            });
        } else {
            lv.setVisibility(View.GONE);
            textInfo.setVisibility(View.VISIBLE);
            textInfo.setText("Você não possui rotas para serem executadas.");
            msg("Erro ao carregar rotas. Tente Novamente");
        }
    }

    private void checaVersao() {
        new BuscaVersao(ListaRotas.this, new ListenerOnExecute() {
            @Override
            public void onLoading(Bundle bundle) {
                progressDialog(ListaRotas.this, "Verificando versão. Não desligue o celular");
            }

            @Override
            public void onFinish(Bundle bundle) {
                closeProgressDialog();

                // A missing flag counts as false. When a new version is reported, nothing more
                // happens here and the routes are not loaded.
                boolean novaVersao = bundle.getBoolean("novaVersao", false);

                String retorno = bundle.getString("retorno", "erro");
                // Only the exact value "erro", which is also the default, counts as failure here.
                // Any other value moves on, unlike syncRotas, which requires "ok".
                if (retorno.equals("erro")) {
                    msg("Erro ao verificar informações. Tente Novamente");
                    lv.setVisibility(View.GONE);
                    textInfo.setVisibility(View.VISIBLE);
                    textInfo.setText("Seu celular está sem conexão com a internet ou conexão com a internet fraca.");
                } else if (!novaVersao) {
                    syncRotas();
                }
            }
        }).run();
    }


    private void syncRotas() {
        new BuscaRotas(getApplicationContext(), new ListenerOnExecute() {

            @Override
            public void onLoading(Bundle bundle) {
                progressDialog(ListaRotas.this, "Carregando rotas. Não desligue o celular");
            }

            @Override
            public void onFinish(Bundle bundle) {
                closeProgressDialog();

                String retorno = bundle.getString("retorno", "erro");
                if (retorno.equals("ok")) {
                    // The list is made visible again because an earlier failure may have hidden
                    // it. carregaLista can still hide it if the result is empty.
                    lv.setVisibility(View.VISIBLE);
                    textInfo.setVisibility(View.GONE);
                    // If the key is absent, getSerializable returns null, and carregaLista treats
                    // that as no routes.
                    rotas = (List<Rota>) bundle.getSerializable("listRotas");
                    carregaLista();
                } else {
                    lv.setVisibility(View.GONE);
                    textInfo.setVisibility(View.VISIBLE);
                    textInfo.setText("Seu celular está sem conexão com a internet ou conexão com a internet fraca.\n\nTente novamente.");
                }
            }
        }).run();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_lista_rotas, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        if (id == R.id.actionSincRotas) {
            // Restarts from the version check, so routes are fetched again only if that check
            // passes.
            checaVersao();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
