package br.com.selteren.cpmtracking.oncoclinicas.activity.operacao;

import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.assistant.base.BaseActivity;
import br.com.selteren.cpmtracking.oncoclinicas.assistant.global.Global;
import br.com.selteren.cpmtracking.oncoclinicas.db.caixa.Caixa;
import br.com.selteren.cpmtracking.oncoclinicas.db.objetos.Objeto;
import br.com.selteren.cpmtracking.oncoclinicas.db.objetos.ObjetoModel;
import br.com.selteren.cpmtracking.oncoclinicas.db.pontos.Ponto;
import br.com.selteren.cpmtracking.oncoclinicas.ui.adapter.ColetaObjetoCaixaAdapter;
import br.com.selteren.cpmtracking.oncoclinicas.ui.dialog.EditTextDialog;
import br.com.selteren.cpmtracking.oncoclinicas.utils.DeviceUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.EtiquetaUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.SharedUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.StringXmlUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Itens de uma caixa do ponto: cada leitura vira um objeto (tipo 2, situação 1) com o número da
 * caixa; a lista e a exclusão usam as consultas de caixa do ObjetoModel.
 */
public class ColetaCaixaItens extends BaseActivity {

    private Ponto ponto;
    private Caixa caixa;
    private SharedUtils sp;

    private final List<Objeto> objetos = new ArrayList<>();
    private ColetaObjetoCaixaAdapter adapter;
    private TextView textQtdeRealizados;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coleta_caixa2);

        sp = new SharedUtils(getApplicationContext());
        ponto = (Ponto) getIntent().getSerializableExtra("ponto");
        caixa = (Caixa) getIntent().getSerializableExtra("caixa");

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Itens da Caixa");
        setSupportActionBar(toolbar);

        ((TextView) findViewById(R.id.textTitulo)).setText(StringXmlUtils.getHtml("<b>Caixa: </b>" + caixa.getNumCaixa()));
        ((TextView) findViewById(R.id.textPonto)).setText(StringXmlUtils.getHtml("<b>Ponto: </b>" + ponto.getPonto()));
        textQtdeRealizados = findViewById(R.id.textQtdeRealizados);

        ListView listView = findViewById(R.id.listaObjetos);
        adapter = new ColetaObjetoCaixaAdapter(this, getSupportFragmentManager(), objetos);
        listView.setAdapter(adapter);
        registerForContextMenu(listView);

        Button btnLeitura = findViewById(R.id.btnLeitura);
        btnLeitura.setOnClickListener(v -> abrirCodBarras(this, "Itens da caixa " + caixa.getNumCaixa()));
        ((Button) findViewById(R.id.btnFinalizarColeta)).setOnClickListener(v -> finish());

        EditText editLeitura = findViewById(R.id.editCodBarras);
        if (DeviceUtils.getDevice(editLeitura, btnLeitura)) {
            editLeitura.setOnEditorActionListener((v, actionId, event) -> {
                String numObjeto = v.getText().toString().trim();
                v.setText("");
                v.requestFocus();
                if (DeviceUtils.confereDeviceConnected(actionId, event, this)) {
                    registrarItem(numObjeto, Global.TP_LEITURA_COD);
                    return true;
                }
                return false;
            });
        }
        DeviceUtils.hideKeyboard(this);

        carregaLista();
    }

    private void carregaLista() {
        objetos.clear();
        objetos.addAll(ObjetoModel.listaObjetoByPontoTipoSituacaoNumCaixaNaoVazio(getApplicationContext(), ponto, 2, 1, caixa.getNumCaixa()));
        adapter.notifyDataSetChanged();
        textQtdeRealizados.setText("Realizados: " + objetos.size());
    }

    private void registrarItem(String numObjeto, int codLeitura) {
        if (!EtiquetaUtils.run(numObjeto)) {
            erroDialog();
            return;
        }
        if (ObjetoModel.getObjetoByNumObjetoTipo(getApplicationContext(), numObjeto, ponto.getIdMov()) != null) {
            msg("Número já coletado. Tente novamente.");
            return;
        }

        String dtLeitura = Utils.getDataHoraAtual("ddMMyyyyHHmmss");

        Objeto objeto = new Objeto();
        objeto.setIdMov(ponto.getIdMov());
        objeto.setIdSol(ponto.getIdSol());
        objeto.setIdPonto(ponto.getIdPonto());
        objeto.setIdRotaPonto(ponto.getIdRotaPonto());
        objeto.setTipoOperacao(ponto.getTipoOperacao());
        objeto.setNumObjeto(numObjeto);
        objeto.setNumCaixa(caixa.getNumCaixa());
        objeto.setNumLacre(caixa.getNumLacre());
        objeto.setNaoPrevisto(caixa.getNaoPrevisto());
        objeto.setDtLeitura(dtLeitura);
        objeto.setTipo(2);
        objeto.setSituacao(1);
        objeto.setCodLeitura(codLeitura);
        objeto.setOperacaoMobileObjeto(dtLeitura + "_" + numObjeto + "_" + sp.getNumCel());
        ObjetoModel.inserir(getApplicationContext(), objeto);

        sp.setInseriuItensNaCaixa(true);
        carregaLista();
        msg("Item registrado na caixa.");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_BARCODE && resultCode == RESULT_OK) {
            registrarItem(data.getStringExtra("scanResult"), Global.TP_LEITURA_COD);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_leitura_manual, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.actionLeituraManual) {
            EditTextDialog.newDialog("Item da caixa", "Etiqueta", valor -> registrarItem(valor, Global.TP_LEITURA_MANUAL))
                    .show(getSupportFragmentManager(), EditTextDialog.TAG);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.add(Menu.NONE, R.id.actionDeletar, Menu.NONE, "Excluir");
    }

    @Override
    public boolean onContextItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.actionDeletar) {
            int position = ((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position;
            ObjetoModel.deletarObjeto(getApplicationContext(), objetos.get(position));
            sp.setInseriuItensNaCaixa(true);
            carregaLista();
            msg("Objeto excluído com sucesso.");
            return true;
        }
        return super.onContextItemSelected(item);
    }
}
