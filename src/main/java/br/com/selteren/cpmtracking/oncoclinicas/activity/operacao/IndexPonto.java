/*
 * Shows the details of one service point, taken from the "ponto" intent extra, and sends the user
 * on from it. Starting service records the start through PontoModel and opens TipoRotina. When no
 * start time exists yet, the user must confirm first. The occurrence button opens
 * ListaOcorrencias. That button and leaving a point that is already in service both depend on
 * verificarAtendimento, which counts local database records to tell whether any work has been done
 * for the point. onCreate must read the extra before inflateLayout and getBotoesLayout, because
 * both use ponto and the button fields.
 */
package br.com.selteren.cpmtracking.oncoclinicas.activity.operacao;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.activity.ListaOcorrencias;
import br.com.selteren.cpmtracking.oncoclinicas.assistant.base.BaseActivity;
import br.com.selteren.cpmtracking.oncoclinicas.assistant.global.Global;
import br.com.selteren.cpmtracking.oncoclinicas.db.insumos.ObjetoInsumoModel;
import br.com.selteren.cpmtracking.oncoclinicas.db.objetos.ObjetoModel;
import br.com.selteren.cpmtracking.oncoclinicas.db.pontos.Ponto;
import br.com.selteren.cpmtracking.oncoclinicas.db.pontos.PontoModel;
import br.com.selteren.cpmtracking.oncoclinicas.ui.dialog.ErroDialog;
import br.com.selteren.cpmtracking.oncoclinicas.ui.dialog.PerguntaDialog;
import br.com.selteren.cpmtracking.oncoclinicas.utils.SharedUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.Utils;

public class IndexPonto extends BaseActivity {

    /**
     * Set from the "ponto" extra in onCreate before any other method reads it.
     */
    private Ponto ponto;
    private Button btnIniciarAtendimento, btnOcorrencia;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index_ponto);
        ponto = (Ponto) getIntent().getSerializableExtra("ponto");
        inflateLayout();
        // Must follow inflateLayout, which assigns the button fields that these listeners are
        // attached to.
        getBotoesLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An empty start time means service has not begun. Any other value relabels the button,
        // matching acaoBtnIniciarAtendimento, which then skips the confirmation.
        if (!ponto.getHorarioInicioAtendimento().equals("")) {
            btnIniciarAtendimento.setText("Continuar atendimento");
        }
    }

    @Override
    public void onBackPressed() {

        // Only a point in service is guarded. If verificarAtendimento finds recorded work, the
        // error dialog appears and the user stays here. Otherwise, confirming runs
        // voltarListaPontos, which restores the point and closes the screen.
        if (ponto.getSituacao() == Global.ST_PONTO_EM_ATENDIMENTO) {
            if (!verificarAtendimento()) {
                showErroDialog();
            } else {
                PerguntaDialog.newDialog("Atenção!", "Este ponto está em atendimento, deseja voltar para a listagem de pontos?",
                        () -> voltarListaPontos()).show(getSupportFragmentManager(), "alert_dialog");
            }

        } else {
            super.onBackPressed();
        }

    }

    private void inflateLayout() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Ponto de atendimento");
        setSupportActionBar(toolbar);

        SharedUtils sp = new SharedUtils(getApplicationContext());
        ((TextView) findViewById(R.id.textRota2)).setText(sp.getRota());
        ((TextView) findViewById(R.id.textNome2)).setText(ponto.getPonto());
        ((TextView) findViewById(R.id.textEndereco2)).setText(ponto.getEndereco());
        ((TextView) findViewById(R.id.textBairro2)).setText(ponto.getBairro());
        ((TextView) findViewById(R.id.textCidade2)).setText(ponto.getCidade());
        ((TextView) findViewById(R.id.textContato2)).setText(ponto.getContato());
        ((TextView) findViewById(R.id.textTipo2)).setText(ponto.getTipo());
        ((TextView) findViewById(R.id.textChegada2)).setText(Utils.formatDataBySubstring(ponto.getHorarioChegada()));

        TextView textJanela = findViewById(R.id.textJanela2);

        // Both an empty string and "0" mean there is no time window, and the label and value views
        // are hidden. Otherwise, for example, a start of "08:00" and an end of "10:00" are shown
        // as "08:00 - 10:00".
        if (ponto.getJanelaInicio().equals("") || ponto.getJanelaInicio().equals("0")) {
            ((TextView) findViewById(R.id.textJanela)).setVisibility(View.GONE);
            textJanela.setVisibility(View.GONE);
        } else {
            textJanela.setText(ponto.getJanelaInicio() + " - " + ponto.getJanelaFim());
        }

        TextView textComplemento2 = findViewById(R.id.textComplemento2);


        // Same rule as the window: an empty string or "0" hides both the complement label and its
        // value.
        if (ponto.getComplemento().equals("") || ponto.getComplemento().equals("0")) {
            ((TextView) findViewById(R.id.textComplemento)).setVisibility(View.GONE);
            textComplemento2.setVisibility(View.GONE);
        } else {
            textComplemento2.setText(ponto.getComplemento());
        }

        // textDZero stays visible for any nonzero value, while textRefeito is made visible only
        // for redone points.
        if (ponto.getdZero() == 0) {
            ((TextView) findViewById(R.id.textDZero)).setVisibility(View.GONE);
        }

        if (ponto.isRefeito()) {
            ((TextView) findViewById(R.id.textRefeito)).setVisibility(View.VISIBLE);
        }

        btnIniciarAtendimento = findViewById(R.id.btnIniciarAtendimento);
        btnOcorrencia = findViewById(R.id.btnOcorrencia);

        // Points of the final type get no occurrence button. Every other type shows it.
        if (ponto.getTipoPonto() == Global.TP_PONTO_FINAL) {
            btnOcorrencia.setVisibility(View.GONE);
        } else {
            btnOcorrencia.setVisibility(View.VISIBLE);
        }
    }

    private void getBotoesLayout() {
        btnIniciarAtendimento.setOnClickListener(view -> acaoBtnIniciarAtendimento());
        btnOcorrencia.setOnClickListener(view -> acaoBtnOcorrencia());
    }

    private void acaoBtnIniciarAtendimento() {
        // With no start time recorded, the user confirms first and inicioAtendimento stores the
        // start. Otherwise the existing service simply continues in TipoRotina.
        if (ponto.getHorarioInicioAtendimento().equals("")) {
            PerguntaDialog.newDialog("Iniciar Atendimento", "Confirma início do atendimento?",
                    this::inicioAtendimento).show(getSupportFragmentManager(), "alert_iniciar_atendimento");
        } else {
            iniciarProcesso();
        }
    }

    private void acaoBtnOcorrencia() {

        if (verificarAtendimento()) {
            Intent i = new Intent(this, ListaOcorrencias.class);
            // Passes the point on with origem 1 and tipo 1. finish() then removes this screen, so
            // pressing back does not return here.
            startActivity(i.putExtra("ponto", ponto)
                    .putExtra("origem", 1)
                    .putExtra("tipo", 1)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
            finish();
        } else {
            showErroDialog();
        }
    }

    private void showErroDialog() {
        ErroDialog dialog = new ErroDialog().newInstance("Já foi realizado atendimento para este ponto, impossível prosseguir com esta ação!");
        dialog.show(getSupportFragmentManager(), "erro_alert");
    }

    public void inicioAtendimento() {
        // Stores the in-service status and the current time as a 14-character string. The string
        // runs day, month, four-digit year, hour, minute and second, with no separators.
        PontoModel.iniciarAtendimento(getApplicationContext(), ponto, Global.ST_PONTO_EM_ATENDIMENTO, Utils.getDataHoraAtual("ddMMyyyyHHmmss"));
        iniciarProcesso();
    }

    public void iniciarProcesso() {
        Intent i = new Intent(this, TipoRotina.class);
        i.putExtra("ponto", ponto);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        finish();
    }

    private boolean verificarAtendimento() {

        // A final point never counts as free of work, so both the occurrence action and the back
        // confirmation are refused for it.
        if (ponto.isPontoFinal()) {
            return false;
        }

        // Each count stays at zero when its condition is skipped, so only the checks that apply to
        // this point can block.
        int qtdObj = 0;
        int qtdReq = 0;
        // se o ponto for de material biológico
        if (ponto.isMaterialBiologico()) {
            qtdObj = ObjetoModel.countObjetoDoPonto(getApplicationContext(), ponto);
        }

        // se não for refeito
        if (!ponto.isRefeito()) {
            qtdReq = ObjetoModel.countRequisicoesDoPonto(getApplicationContext(), ponto);
        }

        // Entrega de insumos
        int qtdInsumo = ObjetoInsumoModel.countInsumosBySituacaoAndIdSolAndIdMov(getApplicationContext(), Global.ST_INSUMO_ENTREGUE, ponto.getIdSol(), ponto.getIdMov());

        // True only when all three counts are zero. For example, a biological-material point with
        // 2 objects gives qtdObj 2, so the method returns false.
        return qtdReq == 0
                && qtdObj == 0 && qtdInsumo == 0;
    }

    private void voltarListaPontos() {
        // Restores the point's stored situation through PontoModel before this screen closes.
        PontoModel.voltarSituacaoInicial(getApplicationContext(), ponto);
        finish();
    }
}
