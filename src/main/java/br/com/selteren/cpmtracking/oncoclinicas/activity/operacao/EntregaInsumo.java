package br.com.selteren.cpmtracking.oncoclinicas.activity.operacao;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.assistant.base.BaseActivity;
import br.com.selteren.cpmtracking.oncoclinicas.assistant.global.Global;
import br.com.selteren.cpmtracking.oncoclinicas.db.insumos.ObjetoInsumo;
import br.com.selteren.cpmtracking.oncoclinicas.db.insumos.ObjetoInsumoModel;
import br.com.selteren.cpmtracking.oncoclinicas.db.pontos.Ponto;
import br.com.selteren.cpmtracking.oncoclinicas.ui.adapter.ColetaInsumosAdapter;
import br.com.selteren.cpmtracking.oncoclinicas.ui.dialog.FormDialog;
import br.com.selteren.cpmtracking.oncoclinicas.ui.dialog.ListaDialog;
import br.com.selteren.cpmtracking.oncoclinicas.utils.DeviceUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.StringXmlUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.Utils;

import java.util.List;

/**
 * Delivers at a point the supplies collected for the route: each code read moves its supply from
 * collected (1) to delivered (2) under the point's idSol, the state IndexPonto, TipoRotina and
 * SyncMovimentacao read.
 */
public class EntregaInsumo extends BaseActivity {

    private Ponto ponto;
    private ListView listaObjetos;
    private TextView textQtdeRealizados, textQtdeTotal;
    private Button btnLeitura, btnFinalizarEntrega;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entrega_insumo);

        ponto = (Ponto) getIntent().getSerializableExtra("ponto");

        inflateLayout();
        inputDeviceLeitorDeCodigos();
        btnLeitura.setOnClickListener(v -> abrirCodBarras(this, "Entrega de Insumos"));
        btnFinalizarEntrega.setOnClickListener(v -> finish());
        carregaLista();
    }

    private void inflateLayout() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Entrega de Insumos");
        setSupportActionBar(toolbar);

        TextView textPonto = findViewById(R.id.textPonto);
        textPonto.setText(StringXmlUtils.getHtml("<b>Ponto: </b>" + ponto.getPonto()));

        textQtdeRealizados = findViewById(R.id.textQtdeRealizados);
        textQtdeTotal = findViewById(R.id.textQtdeTotal);
        // Supplies have no unlabelled count.
        findViewById(R.id.textSemEtiqueta).setVisibility(View.GONE);
        findViewById(R.id.textQtdeSemEtiqueta).setVisibility(View.GONE);

        btnLeitura = findViewById(R.id.btnLeitura);
        btnFinalizarEntrega = findViewById(R.id.btnFinalizarEntrega);
        listaObjetos = findViewById(R.id.listaObjetos);
    }

    private void inputDeviceLeitorDeCodigos() {
        final EditText editCodBarras = findViewById(R.id.editCodBarras);

        if (DeviceUtils.getDevice(editCodBarras, btnLeitura)) {
            editCodBarras.setOnEditorActionListener((v, actionId, event) -> {
                String codigo = v.getText().toString().trim();
                v.setText("");
                v.requestFocus();

                if (DeviceUtils.confereDeviceConnected(actionId, event, this)) {
                    registraInsumo(codigo);
                    return true;
                }
                return false;
            });
        }

        DeviceUtils.hideKeyboard(this);
    }

    private void carregaLista() {
        List<ObjetoInsumo> entregues = ObjetoInsumoModel.listaObjetosInsumoNaoEntregueByIdSol(getApplicationContext(), Global.ST_INSUMO_ENTREGUE, ponto.getIdSol());
        listaObjetos.setAdapter(new ColetaInsumosAdapter(this, entregues));

        // The total is what TipoRotina counts for this point: the route's supplies not tied to
        // another point.
        textQtdeRealizados.setText(String.valueOf(entregues.size()));
        textQtdeTotal.setText(String.valueOf(ObjetoInsumoModel.conferirInsumos(getApplicationContext(), ponto.getIdMov(), ponto.getIdSol())));
    }

    public void registraInsumo(String codigo) {
        ObjetoInsumo insumo = ObjetoInsumoModel.getObjetoByNumObjeto(getApplicationContext(), codigo);

        if (insumo == null || insumo.getIdMov() != ponto.getIdMov()) {
            msg("Insumo não encontrado. Tente novamente.");
        } else if (insumo.getSituacao() != Global.ST_INSUMO_COLETADO) {
            msg("Insumo já entregue.");
        } else {
            insumo.setIdSol(ponto.getIdSol());
            insumo.setDtEntrega(Utils.getDataHoraAtual("yyyy-MM-dd"));
            insumo.setHrEntrega(Utils.getDataHoraAtual("HH:mm:ss"));
            insumo.setSituacao(Global.ST_INSUMO_ENTREGUE);

            if (ObjetoInsumoModel.atualizar(getApplicationContext(), insumo) != -1) {
                msg("Insumo entregue com sucesso..");
                carregaLista();
            } else {
                msg("Erro ao entregar. Tente novamente!");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == REQUEST_BARCODE && resultCode == RESULT_OK) {
            registraInsumo(intent.getStringExtra("scanResult"));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_entrega_itens, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.actionLeituraManual:
                FormDialog.newDialog("Código do Insumo", bundle -> registraInsumo(bundle.getString(FormDialog.CODIGO, "")))
                        .show(getSupportFragmentManager(), "dialog_form");
                return true;
            case R.id.actionObjetosEntrega:
                Bundle parametros = new Bundle();
                parametros.putInt("idMov", ponto.getIdMov());
                ListaDialog.newDialog("Insumos para entrega", ListaDialog.LISTA_INSUMOS, parametros, bundle -> {
                }).show(getSupportFragmentManager(), "dialog_lista");
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
