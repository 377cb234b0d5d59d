/*
 * Hub screen for a point being serviced. onResume reloads the point from the database and rebuilds
 * the buttons on a background thread. That thread counts, for each requisition type, the total
 * objects and those matching an extra filter value, then shows each button as "attended/total".
 * The biological-material and supplies buttons are updated only when the point is not
 * requisition-only. The type buttons open the matching screens with the point and type. Finalizar
 * checks for pending items before opening FinalizarPonto, and Back returns to IndexPonto while the
 * point is still in service.
 */
package br.com.selteren.cpmtracking.oncoclinicas.activity.operacao;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.activity.requsicao.EntregaRequisicoes;
import br.com.selteren.cpmtracking.oncoclinicas.assistant.base.BaseActivity;
import br.com.selteren.cpmtracking.oncoclinicas.assistant.global.Global;
import br.com.selteren.cpmtracking.oncoclinicas.db.insumos.ObjetoInsumoModel;
import br.com.selteren.cpmtracking.oncoclinicas.db.objetos.Objeto;
import br.com.selteren.cpmtracking.oncoclinicas.db.objetos.ObjetoModel;
import br.com.selteren.cpmtracking.oncoclinicas.db.pontos.Ponto;
import br.com.selteren.cpmtracking.oncoclinicas.db.pontos.PontoModel;
import br.com.selteren.cpmtracking.oncoclinicas.ui.dialog.MsgDialog;
import br.com.selteren.cpmtracking.oncoclinicas.ui.dialog.PerguntaDialog;
import br.com.selteren.cpmtracking.oncoclinicas.utils.PermissaoUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.SharedUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.StringXmlUtils;

import java.util.List;

public class TipoRotina extends BaseActivity {

    private Ponto ponto;
    /**
     * Assigned inside instanciarCampos, so they stay null until the first onResume has run that
     * thread far enough.
     */
    private Button btnMaterialBiologico, btnMaterialInsumo, btnLaudos, btnRetiraDoc, btnDevMatBioc, btnEnvioMatBio, btnEntregaDiversos, btnRetiraDiversos,  btnPendencia, btnFinalizar;

    private SharedUtils sp;
    /**
     * Counters come in pairs: the plain name holds the total for a requisition type and the Ok
     * name holds the count from the filtered query. Both are reset before every recount.
     */
    private int insumos = 0;
    private int laudos = 0;
    private int retiraDoc = 0;
    private int devolucaoMatBio = 0;
    private int entregaDiv = 0;
    private int envioMatBio = 0;
    private int retiradaDiv = 0;
    private int pendencia = 0;
    private int insumosOk = 0;
    private int laudosOk = 0;
    private int retiraDocOk = 0;
    private int devolucaoMatBioOk = 0;
    private int entregaDivOk = 0;
    private int envioMatBioOk = 0;
    private int retiradaDivOk = 0;
    private int pendenciaOk = 0;
    /**
     * Read from the point on each resume; when true the biological-material and supplies buttons
     * are left untouched.
     */
    private boolean apenasRequisicoes = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tipo_rotina);

        sp = new SharedUtils(getApplicationContext());
        permissao = new PermissaoUtils(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Tipo de Rotina");
        setSupportActionBar(toolbar);
    }

    @Override
    protected void onResume() {
        super.onResume();

        ponto = (Ponto) getIntent().getSerializableExtra("ponto");
        // The extra is used only for its id; reloading from the database means changes made in
        // child screens, such as a new situation, are seen when returning here.
        ponto = PontoModel.getPontoById(getApplicationContext(), ponto.get_id());

        apenasRequisicoes = ponto.apenasRequisicao();

        instanciarCampos();
    }

    @Override
    public void onBackPressed() {

        // While the point is still in service, Back goes to IndexPonto instead of the previous
        // screen. CLEAR_TOP with SINGLE_TOP reuses an IndexPonto already on the stack and drops
        // the screens above it.
        if (ponto.getSituacao() == Global.ST_PONTO_EM_ATENDIMENTO) {
            Intent intent = new Intent(this, IndexPonto.class);
            intent.putExtra("ponto", ponto);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    private void instanciarCampos() {
        new Thread(() -> {

            // For example, getColeta() equal to 1 gives "Coleta Material Biológico" and any other
            // value gives "Entrega Material Biológico".
            String label = (ponto.getColeta() == 1 ? "Coleta" : "Entrega") + " Material Biológico";
            TextView textoPonto = findViewById(R.id.textPonto);

            btnMaterialBiologico = findViewById(R.id.btnMaterialBiologico);
            btnMaterialInsumo = findViewById(R.id.btnMaterialInsumo);
            btnLaudos = findViewById(R.id.btnLaudos);
            btnRetiraDoc = findViewById(R.id.btnRetiraDoc);
            btnDevMatBioc = findViewById(R.id.btnDevMatBioc);
            btnEnvioMatBio = findViewById(R.id.btnEnvioMatBio);
            btnEntregaDiversos = findViewById(R.id.btnEntregaDiversos);
            btnRetiraDiversos = findViewById(R.id.btnRetiraDiversos);
            btnPendencia = findViewById(R.id.btnPendencia);
            btnFinalizar = findViewById(R.id.btnFinalizar);

            btnMaterialBiologico.setOnClickListener(view -> acaoBtnMaterialBiologico());
            btnMaterialInsumo.setOnClickListener(view -> acaoBtnMaterialInsumo());
            btnLaudos.setOnClickListener(view -> acaoBtnRequisicoes(Global.REQ_LAUDO));
            btnRetiraDoc.setOnClickListener(view -> acaoBtnRequisicoes(Global.REQ_RETIRA_DOC));
            btnDevMatBioc.setOnClickListener(view -> acaoBtnRequisicoes(Global.REQ_DEVOLUCAO_MAT_BIO));
            btnEnvioMatBio.setOnClickListener(view -> acaoBtnRequisicoes(Global.REQ_ENVIO_MAT_BIO));
            btnEntregaDiversos.setOnClickListener(view -> acaoBtnRequisicoes(Global.REQ_ENTREGA_DIV));
            btnRetiraDiversos.setOnClickListener(view -> acaoBtnRequisicoes(Global.REQ_RETIRADA_DIV));
            btnPendencia.setOnClickListener(view -> acaoBtnRequisicoes(Global.REQ_PENDENTE));
            btnFinalizar.setOnClickListener(view -> acaoBtnFinalizar());

            // The counters only grow with ++ in the counting methods, and this runs on every
            // onResume, so without the reset the totals would add up across visits.
            zerarContadores();

            // Counting queries the database, so it runs here off the UI thread; only the view
            // changes are posted back with runOnUiThread.
            showCountIniciais();
            showCountAtendimento();

            runOnUiThread(() -> {

                textoPonto.setText(StringXmlUtils.getHtml("<b>Ponto: </b>" + ponto.getPonto()));

                if (!apenasRequisicoes) {
                    btnMaterialBiologico.setText(label);
                    btnMaterialBiologico.setVisibility(View.VISIBLE);
                    btnMaterialBiologico.setEnabled(sp.getRotinaBiologico() == 1);
                    btnMaterialInsumo.setVisibility(insumos > 0 ? View.VISIBLE : View.GONE);
                }
                // showBtn hides a type with no objects. For example, 3 laudo objects of which 1
                // matches the filter give "Laudos  -  1/3".
                showBtn(btnLaudos, "Laudos", laudosOk, laudos);
                showBtn(btnRetiraDoc, "Retirar Documentos", retiraDocOk, retiraDoc);
                showBtn(btnDevMatBioc, "Devolução Material Biológico", devolucaoMatBioOk, devolucaoMatBio);
                showBtn(btnEnvioMatBio, "Envio Material Biológico", envioMatBioOk, envioMatBio);
                showBtn(btnEntregaDiversos, "Entrega Diversos", entregaDivOk, entregaDiv);
                showBtn(btnRetiraDiversos, "Retira Diversos", retiradaDivOk, retiradaDiv);
                showBtn(btnPendencia, "Pendência", pendenciaOk, pendencia);

                showCountAtendimento();
            });

        }).start();
    }

    private void showCountIniciais() {
        // Supplies are counted only when the point is not requisition-only, which matches the
        // buttons that are shown.
        if (!apenasRequisicoes) {
            insumos = ObjetoInsumoModel.conferirInsumos(getApplicationContext(), ponto.getIdMov(), ponto.getIdSol());
        }

        // For a redone point the requisition totals stay at zero, so every requisition button is
        // hidden even if attended counts exist.
        if (ponto.isRefeito()) {
            return;
        }

        // A final point counts all requisition objects of the movement; other points count only
        // those of their point and route point.
        List<Objeto> objetos = ponto.isPontoFinal() ? ObjetoModel.getTodosObjRequisicao(getApplicationContext(), ponto.getIdMov()) : ObjetoModel.getObjRequisicao(getApplicationContext(), ponto.getIdMov(), ponto.getIdPonto(), ponto.getIdRotaPonto());

        for (Objeto obj : objetos) {

            // Any type not listed here is ignored, so it reaches no button.
            if (obj.getTipoRequisicao() == Global.REQ_DEVOLUCAO_MAT_BIO) {
                devolucaoMatBio++;
            } else if (obj.getTipoRequisicao() == Global.REQ_LAUDO) {
                laudos++;
            } else if (obj.getTipoRequisicao() == Global.REQ_RETIRA_DOC) {
                retiraDoc++;
            } else if (obj.getTipoRequisicao() == Global.REQ_ENTREGA_DIV) {
                entregaDiv++;
            } else if (obj.getTipoRequisicao() == Global.REQ_ENVIO_MAT_BIO) {
                envioMatBio++;
            } else if (obj.getTipoRequisicao() == Global.REQ_RETIRADA_DIV) {
                retiradaDiv++;
            } else if (obj.getTipoRequisicao() == Global.REQ_PENDENTE) {
                pendencia++;
            }

        }
    }

    private void showCountAtendimento() {

        // Same point and final-point split as showCountIniciais, with 11 passed as an extra filter
        // value; the results fill the Ok counters shown before the slash.
        List<Objeto> objetos = ponto.isPontoFinal() ? ObjetoModel.getTodosObjRequisicao(getApplicationContext(), ponto.getIdMov(), String.valueOf(11))
                : ObjetoModel.getObjRequisicao(getApplicationContext(), ponto.getIdMov(), ponto.getIdPonto(), ponto.getIdRotaPonto(), String.valueOf(11));

        for (Objeto obj : objetos) {

            if (obj.getTipoRequisicao() == Global.REQ_DEVOLUCAO_MAT_BIO) {
                devolucaoMatBioOk++;
            } else if (obj.getTipoRequisicao() == Global.REQ_LAUDO) {
                laudosOk++;
            } else if (obj.getTipoRequisicao() == Global.REQ_RETIRA_DOC) {
                retiraDocOk++;
            } else if (obj.getTipoRequisicao() == Global.REQ_ENTREGA_DIV) {
                entregaDivOk++;
            } else if (obj.getTipoRequisicao() == Global.REQ_ENVIO_MAT_BIO) {
                envioMatBioOk++;
            } else if (obj.getTipoRequisicao() == Global.REQ_RETIRADA_DIV) {
                retiradaDivOk++;
            } else if (obj.getTipoRequisicao() == Global.REQ_PENDENTE) {
                pendenciaOk++;
            }

        }

    }

    private void acaoBtnMaterialBiologico() {
        Class<?> localClass;
        // The box flow applies only when boxes are enabled both in the shared settings and on the
        // point. For example, caixa 1 on both with entrega 0 on a non-final point opens
        // ColetaCaixa, while caixa 0 in the settings with entrega 0 opens Coleta. Entrega opens
        // whenever entrega is 1, and also for a final point in the box flow.
        if (sp.getCaixa() == 1 && ponto.getCaixa() == 1) {
            if (ponto.isPontoFinal()) {
                localClass = Entrega.class;
            } else {
                if (ponto.getEntrega() == 1) {
                    localClass = Entrega.class;
                } else {
                    localClass = ColetaCaixa.class;
                }
            }
        } else {
            if (ponto.getEntrega() == 1) {
                localClass = Entrega.class;
            } else {
                localClass = Coleta.class;
            }
        }
        startActivity(new Intent(this, localClass).putExtra("ponto", ponto).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    private void acaoBtnMaterialInsumo() {
        startActivity(new Intent(getApplicationContext(), EntregaInsumo.class).putExtra("ponto", ponto));
    }

    private void acaoBtnRequisicoes(int tipo) {
        startActivity(new Intent(getApplicationContext(), EntregaRequisicoes.class).putExtra("ponto", ponto).putExtra("tipoRequisicao", tipo));
    }

    private void acaoBtnFinalizar() {
        // Final, redone and getDZero points skip the per-point pending check and go straight to
        // the finalization checks.
        if (ponto.isPontoFinal() || ponto.isRefeito() || ponto.isDZero()) {
            conferirFinalizacao();
        } else {
            // Disabled while the pending count runs in the background, so repeated taps cannot
            // start several checks; it is enabled again before the dialog appears.
            btnFinalizar.setEnabled(false);
            new Thread(() -> {
                if (ObjetoModel.countRequisicoesPendenteByPonto(getApplicationContext(), ponto) > 0) {
                    runOnUiThread(() -> {
                        btnFinalizar.setEnabled(true);
                        // Confirming the dialog continues to conferirFinalizacao on the UI thread,
                        // so the user can finish despite unattended requisitions.
                        PerguntaDialog.newDialog("Atenção!", "Existem requisições <b>Não atendidas</b> para este ponto, <br><br><b>Deseja realmente finalizar o atendimento?</b>", () -> runOnUiThread(this::conferirFinalizacao)).show(getSupportFragmentManager(), "alert_pergunta");
                    });
                } else {
                    runOnUiThread(this::conferirFinalizacao);
                }
            }).start();
        }
    }

    /**
     * Only final points are checked here; for any other point success stays true and
     * FinalizarPonto opens directly.
     */
    private void conferirFinalizacao() {
        btnFinalizar.setEnabled(false);
        try {
            new Thread(() -> {
                boolean success = true;
                // Each failed check adds a bullet with its count. For example, 2 pending
                // requisitions and 1 collected supply give a message listing "Requisições (2)" and
                // "Insumos (1)".
                String txtFinalizacao = "<br>Existem pendências no atendimento!<br>";

                if (ponto.isPontoFinal()) {
                    int countRequisicao = ObjetoModel.countRequisicoesPendente(getApplicationContext(), ponto.getIdMov());
                    if (countRequisicao > 0) {
                        txtFinalizacao = "<br>Existem pendências no atendimento!<br><br>" + "• Requisições (" + (countRequisicao) + ")";
                        success = false;
                    }

                    int countCaixasEtiquetas = ObjetoModel.countCaixasComEtiquetaBySituacao(getApplicationContext(), ponto.getIdMov(), 10, 0);
                    if (countCaixasEtiquetas > 0) {
                        txtFinalizacao += "<br>• Caixa Biológico (" + countCaixasEtiquetas + ")";
                        success = false;
                    }

                    int countObjetoCancelado = ObjetoModel.countObjetoBySituacao(getApplicationContext(), ponto.getIdMov(), 10, true);
                    if (countObjetoCancelado > 0) {
                        txtFinalizacao += "<br>• Material Biológico (" + countObjetoCancelado + ")";
                        success = false;
                    }

                    int countInsumo = ObjetoInsumoModel.countInsumosBySituacao(getApplicationContext(), ponto.getIdMov(), Global.ST_INSUMO_COLETADO);
                    if (countInsumo > 0) {
                        txtFinalizacao += "<br>• Insumos (" + countInsumo + ")";
                        success = false;
                    }

                }

                // The lambda below needs effectively final copies of the values built in this
                // thread.
                boolean finalSuccess = success;
                String finalTxtFinalizacao = txtFinalizacao;

                runOnUiThread(() -> {
                    if (finalSuccess) {
                        Intent intent = new Intent(this, FinalizarPonto.class);
                        intent.putExtra("ponto", ponto);
                        startActivity(intent);
                        finish();
                    } else {
                        // On failure the button is enabled again so the user can retry after
                        // clearing the listed items.
                        btnFinalizar.setEnabled(true);
                        MsgDialog.show(this, "Atenção!", finalTxtFinalizacao);
                    }
                });

            }).start();
        } catch (IllegalThreadStateException e) {
            // This branch runs only if Thread.start throws IllegalThreadStateException; it then
            // shows an error and enables the button again.
            e.printStackTrace();
            msg("Erro ao finalizar atendimento");
            btnFinalizar.setEnabled(true);
        }

    }

    /**
     * Resets all sixteen counters (supplies plus seven requisition types, each with its Ok pair)
     * before a recount.
     */
    private void zerarContadores() {
        insumos = 0;
        insumosOk = 0;
        devolucaoMatBio = 0;
        devolucaoMatBioOk = 0;
        laudos = 0;
        laudosOk = 0;
        retiraDoc = 0;
        retiraDocOk = 0;
        entregaDiv = 0;
        entregaDivOk = 0;
        envioMatBio = 0;
        envioMatBioOk = 0;
        retiradaDiv = 0;
        retiradaDivOk = 0;
        pendencia = 0;
        pendenciaOk = 0;
    }

    private void showBtn(Button btn, String label, int ok, int total) {
        // A total of zero hides the button, so a type shows only when it has objects for this
        // point.
        btn.setVisibility(total > 0 ? View.VISIBLE : View.GONE);
        btn.setText(label + "  -  " + ok + "/" + total);
    }

}
