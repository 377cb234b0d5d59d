package br.com.selteren.cpmtracking.oncoclinicas.activity.requsicao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.assistant.base.BaseActivity;
import br.com.selteren.cpmtracking.oncoclinicas.assistant.global.Global;
import br.com.selteren.cpmtracking.oncoclinicas.db.objetos.Objeto;
import br.com.selteren.cpmtracking.oncoclinicas.db.objetos.ObjetoModel;
import br.com.selteren.cpmtracking.oncoclinicas.db.pontos.Ponto;
import br.com.selteren.cpmtracking.oncoclinicas.ui.dialog.FormDialog;
import br.com.selteren.cpmtracking.oncoclinicas.ui.dialog.ListaDialog;
import br.com.selteren.cpmtracking.oncoclinicas.utils.StringXmlUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.Utils;

import java.util.List;

/**
 * Delivers the requisitions of one type at a point: each code read moves its object from situação
 * 0 to 11 with this point's delivery data. The scope is TipoRotina's: the whole movement at the
 * final point, otherwise the point's own requisitions.
 */
public class EntregaRequisicoes extends BaseActivity {

    private Ponto ponto;
    private int tipoRequisicao;
    private List<Objeto> entregues;
    private RecyclerView listaObjetos;
    private TextView textQtdeRealizados, textQtdeTotal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entrega_requisicoes);

        ponto = (Ponto) getIntent().getSerializableExtra("ponto");
        tipoRequisicao = getIntent().getIntExtra("tipoRequisicao", 0);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(Global.strTipoRequisicao(tipoRequisicao));
        setSupportActionBar(toolbar);

        TextView textPonto = findViewById(R.id.textPonto);
        textPonto.setText(StringXmlUtils.getHtml("<b>Ponto: </b>" + ponto.getPonto()));

        textQtdeRealizados = findViewById(R.id.textQtdeRealizados);
        textQtdeTotal = findViewById(R.id.textQtdeTotal);

        listaObjetos = findViewById(R.id.listaObjetos);
        listaObjetos.setLayoutManager(new LinearLayoutManager(this));

        Button btnLeitura = findViewById(R.id.btnLeitura);
        btnLeitura.setOnClickListener(v -> abrirCodBarras(this, Global.strTipoRequisicao(tipoRequisicao)));

        Button btnFinalizar = findViewById(R.id.btnFinalizar);
        btnFinalizar.setOnClickListener(v -> finish());

        carregaLista();
    }

    /**
     * The point's requisitions of this type in the given situação, as TipoRotina counts them.
     */
    public static List<Objeto> listaRequisicoes(Context context, Ponto ponto, int tipoRequisicao, int situacao) {
        if (ponto.isPontoFinal()) {
            return ObjetoModel.listaTodosObjetosAndTipoRequisicaoAndSituacao(context, ponto.getIdMov(), tipoRequisicao, situacao);
        }
        if (ponto.getIdRotaPonto() == 0) {
            return ObjetoModel.listaObjetosAndTipoRequisicaoAndSituacaoAndIdPonto(context, ponto.getIdMov(), ponto.getIdPonto(), tipoRequisicao, situacao);
        }
        return ObjetoModel.listaObjetosAndTipoRequisicaoAndSituacao(context, ponto.getIdMov(), ponto.getIdRotaPonto(), tipoRequisicao, situacao);
    }

    private void carregaLista() {
        entregues = listaRequisicoes(getApplicationContext(), ponto, tipoRequisicao, 11);
        int pendentes = listaRequisicoes(getApplicationContext(), ponto, tipoRequisicao, 0).size();

        listaObjetos.setAdapter(new EntregaRequisicaoAdapter());
        textQtdeRealizados.setText("Realizados: " + entregues.size());
        textQtdeTotal.setText("Total: " + (entregues.size() + pendentes));
    }

    public void registraRequisicao(String codigo, int codLeitura) {
        for (Objeto objeto : listaRequisicoes(getApplicationContext(), ponto, tipoRequisicao, 0)) {
            if (objeto.getNumObjeto().equals(codigo)) {
                objeto.setIdSolEntrega(ponto.getIdSol());
                objeto.setIdPontoEntrega(ponto.getIdPonto());
                objeto.setIdRotaPontoEntrega(ponto.getIdRotaPonto());
                objeto.setDtLeituraEntrega(Utils.getDataHoraAtual("ddMMyyyyHHmmss"));
                objeto.setCodLeituraEntrega(codLeitura);
                objeto.setSituacao(11);

                if (ObjetoModel.atualizar(getApplicationContext(), objeto) != -1) {
                    msg("Requisição entregue com sucesso..");
                    carregaLista();
                } else {
                    msg("Erro ao entregar. Tente novamente!");
                }
                return;
            }
        }

        msg("Requisição não encontrada. Tente novamente.");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // codLeituraEntrega as in Entrega: 1 read, 2 typed, 3 picked from the pending list.
        if (requestCode == REQUEST_BARCODE && resultCode == RESULT_OK) {
            registraRequisicao(intent.getStringExtra("scanResult"), Global.TP_LEITURA_COD);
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
                FormDialog.newDialog("Código da Requisição", bundle -> registraRequisicao(bundle.getString(FormDialog.CODIGO, ""), Global.TP_LEITURA_MANUAL))
                        .show(getSupportFragmentManager(), "dialog_form");
                return true;
            case R.id.actionObjetosEntrega:
                Bundle parametros = new Bundle();
                parametros.putSerializable("ponto", ponto);
                parametros.putInt("tipoRequisicao", tipoRequisicao);
                ListaDialog.newDialog("Requisições para entrega", ListaDialog.LISTA_REQUISICOES, parametros, bundle -> {
                }).show(getSupportFragmentManager(), "dialog_lista");
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Rows adapter_entrega_requisicao: the code and its description.
     */
    private class EntregaRequisicaoAdapter extends RecyclerView.Adapter<EntregaRequisicaoAdapter.RequisicaoViewHolder> {

        @NonNull
        @Override
        public RequisicaoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(EntregaRequisicoes.this).inflate(R.layout.adapter_entrega_requisicao, parent, false);
            return new RequisicaoViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RequisicaoViewHolder holder, int position) {
            holder.textNumObjeto.setText(entregues.get(position).getNumObjeto());
            holder.textInfo.setText(entregues.get(position).getDescricaoReq());
        }

        @Override
        public int getItemCount() {
            return entregues.size();
        }

        class RequisicaoViewHolder extends RecyclerView.ViewHolder {
            TextView textNumObjeto, textInfo;

            RequisicaoViewHolder(@NonNull View itemView) {
                super(itemView);
                textNumObjeto = itemView.findViewById(R.id.textNumObjeto);
                textInfo = itemView.findViewById(R.id.textInfo);
                itemView.findViewById(R.id.imgFoto).setVisibility(View.GONE);
            }
        }
    }
}
