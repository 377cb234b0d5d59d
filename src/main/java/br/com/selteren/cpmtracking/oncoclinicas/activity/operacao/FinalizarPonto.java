/*
 * Closes out one stop ("ponto") in up to two phases, using the device database and shared
 * preferences. In the first phase the user enters the receiver's name, RG, occurrence and
 * signature. These are checked on a worker thread and confirmed in a dialog. After a 6-second
 * location window, FinalizaTask writes the stop's completion row, confirms its photos and
 * signature, and moves its objects to new situations. When the stop is the final one, its
 * situation becomes "awaiting odometer" and the same screen switches to the odometer layout. The
 * second phase validates the final odometer reading and photo, then finalizarRota closes the
 * route. validarFormTmp and mensagemTmp are shared between the worker thread and the UI thread
 * during each validation run.
 */
package br.com.selteren.cpmtracking.oncoclinicas.activity.operacao;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.activity.ListaOcorrencias;
import br.com.selteren.cpmtracking.oncoclinicas.activity.ListaPontosPendentes;
import br.com.selteren.cpmtracking.oncoclinicas.activity.assinatura.Assinatura;
import br.com.selteren.cpmtracking.oncoclinicas.activity.camera.CameraActivity;
import br.com.selteren.cpmtracking.oncoclinicas.assistant.base.BaseActivityGps;
import br.com.selteren.cpmtracking.oncoclinicas.assistant.global.Global;
import br.com.selteren.cpmtracking.oncoclinicas.db.Img_completa.ImgCompleta;
import br.com.selteren.cpmtracking.oncoclinicas.db.Img_completa.ImgCompletaModel;
import br.com.selteren.cpmtracking.oncoclinicas.db.assinatura.AssinaturaPontoModel;
import br.com.selteren.cpmtracking.oncoclinicas.db.foto_partes.FotoParte;
import br.com.selteren.cpmtracking.oncoclinicas.db.foto_partes.FotoParteModel;
import br.com.selteren.cpmtracking.oncoclinicas.db.historico_localizacao.HistoricoLocalizacao;
import br.com.selteren.cpmtracking.oncoclinicas.db.objetos.ObjetoModel;
import br.com.selteren.cpmtracking.oncoclinicas.db.pontos.Ponto;
import br.com.selteren.cpmtracking.oncoclinicas.db.pontos.PontoModel;
import br.com.selteren.cpmtracking.oncoclinicas.ui.dialog.MsgDialog;
import br.com.selteren.cpmtracking.oncoclinicas.ui.dialog.PerguntaDialog;
import br.com.selteren.cpmtracking.oncoclinicas.utils.ImgUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.PermissaoUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.PontosUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.ServiceUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.SharedUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.StringXmlUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.Utils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Members used here but not declared here, such as permissao, timerGps, startLocation,
 * stopLocation, msg, progressDialog and the REQUEST_ codes, are inherited through BaseActivityGps.
 */
public class FinalizarPonto extends BaseActivityGps {

    /**
     * Starts as the intent extra but is replaced by the stored row in onResume and after a
     * final-point update, so getters reflect the database rather than the caller's copy.
     */
    private Ponto ponto;
    private SharedUtils sp;

    /**
     * Validation accumulators: reset at the start of each run, then each failing check clears the
     * flag and appends a "<br>• field" line to the message.
     */
    private boolean validarFormTmp = true;
    private String mensagemTmp = "";
    /**
     * Captured in FinalizaTask just before atualizarDadosPonto reads them. operacaoMobile there is
     * the finish timestamp joined to the phone number with "_".
     */
    private String rg;
    private String nome;
    private String odoFim;
    private String horarioFim;
    private String operacaoMobile;

    /**
     * Column values for the stop, built once per FinalizaTask run and passed to
     * PontoModel.atualizarPontoAndRequisicoes.
     */
    private ContentValues mContentValues = null;
    /**
     * When true, the material check is skipped and FinalizaTask leaves regular objects and the
     * redo lookup alone; only requisition objects are updated.
     */
    private boolean apenasRequisicoes = false;

    private EditText editRg, editNome, editOdometro;
    private TextView textOcorrencia;
    private ImageView imgFotoOdo, imgAssinatura;
    private Button btnAssinar, btnExcluirAssinatura, btnConcluir, btnFinalizar, btnFotoOdo, btnExcluirFotoOdo;
    private LinearLayout boxInfoOdometro, boxInfoRecebedor, boxInfoOcorrencia;
    private ConstraintLayout boxInfoFotoOdometro, boxInfoAssinatura;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finalizar_ponto);

        sp = new SharedUtils(getApplicationContext());
        permissao = new PermissaoUtils(this);

        // The "ponto" extra is a precondition: the next line calls it directly.
        ponto = (Ponto) getIntent().getSerializableExtra("ponto");
        apenasRequisicoes = ponto.apenasRequisicao();

        initXml();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up an occurrence chosen in ListaOcorrencias, which this
        // screen starts without waiting for a result. An empty occurrence string means none is
        // set, so the label keeps its layout text.
        ponto = PontoModel.getPontoById(this, ponto.get_id());
        if (!ponto.getOcorrencia().equals("")) {
            textOcorrencia.setText(ponto.getStrOcorrencias());
        }
        // Syncs the signature preview and buttons with what is stored for this idSol, for example
        // after returning from the Assinatura screen.
        conferirAssinatura();
    }

    @Override
    public void onBackPressed() {
        // Back while in attendance returns to TipoRotina with the current stop. While awaiting the
        // odometer, back is blocked so the route cannot be left half closed. Any other situation
        // uses the default behaviour.
        if (ponto.getSituacao() == Global.ST_PONTO_EM_ATENDIMENTO) {
            Intent intent = new Intent(this, TipoRotina.class);
            intent.putExtra("ponto", ponto);
            startActivity(intent);
            finish();
        } else if (ponto.getSituacao() == Global.ST_PONTO_AGUARDANDO_ODOMETRO) {
            msg("Finalize o ponto de atendimento!");
        } else {
            super.onBackPressed();
        }

    }

    private void initXml() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Finalizar Ponto");
        setSupportActionBar(toolbar);
        TextView ponto_text = findViewById(R.id.textPonto);
        // Header shows the stop identifier in bold HTML.
        ponto_text.setText(StringXmlUtils.getHtml("<b>Ponto: </b>" + this.ponto.getPonto()));

        editRg = findViewById(R.id.editRg);
        editNome = findViewById(R.id.editNome);
        editOdometro = findViewById(R.id.editOdometro);
        textOcorrencia = findViewById(R.id.textOcorrencia);

        imgFotoOdo = findViewById(R.id.imgFotoOdo);
        imgAssinatura = findViewById(R.id.imgAssinatura);

        boxInfoOdometro = findViewById(R.id.boxInfoOdometro);
        boxInfoRecebedor = findViewById(R.id.boxInfoRecebedor);
        boxInfoOcorrencia = findViewById(R.id.boxInfoOcorrencia);
        boxInfoAssinatura = findViewById(R.id.boxInfoAssinatura);
        boxInfoFotoOdometro = findViewById(R.id.boxInfoFotoOdometro);

        Button btnOcorrencia = findViewById(R.id.btnOcorrencia);
        btnOcorrencia.setOnClickListener(v -> acaoBtnOcorrencia());

        btnAssinar = findViewById(R.id.btnAssinar);
        btnAssinar.setOnClickListener(v -> acaoBtnAssinar());

        btnExcluirAssinatura = findViewById(R.id.btnExcluirAssinatura);
        btnExcluirAssinatura.setOnClickListener(v -> acaoBtnExcluirAssinatura());

        btnConcluir = findViewById(R.id.btnConcluir);
        btnConcluir.setOnClickListener(v -> onBtnConcluir());

        btnFinalizar = findViewById(R.id.btnFinalizar);
        btnFinalizar.setOnClickListener(v -> onBtnFinalizar());

        btnFotoOdo = findViewById(R.id.btnFotoOdo);
        btnFotoOdo.setOnClickListener(v -> acaoBtnFotoOdo());

        btnExcluirFotoOdo = findViewById(R.id.btnExcluirFotoOdo);
        btnExcluirFotoOdo.setOnClickListener(v -> onBtnExcluirFotoOdo());

        // Runs after every view above is bound, because both helpers write to those views.
        configShowXml();
        conferirFotoOdometro();
    }

    private void configShowXml(){
        // Only the final stop shows the starting odometer, read from shared preferences, as a
        // reference for the final reading.
        if (ponto.isPontoFinal()){
            boxInfoOdometro = findViewById(R.id.boxInfoOdometro);
            TextView ponto_odom_inicial = findViewById(R.id.textOdometroInicio);
            ponto_odom_inicial.setText(StringXmlUtils.getHtml("<b>Odômetro Inicial: </b>" + sp.getOdometroInicial()));
        }
        //Mostrar campos para o ponto final para odometro e foto do odometro.
        if (ponto.getSituacao() == Global.ST_PONTO_AGUARDANDO_ODOMETRO) {
            // Awaiting-odometer layout: odometer, odometer photo and the Finalizar button are
            // shown; receiver, occurrence and signature are hidden. The else branch is the exact
            // opposite. FinalizaTask calls this again after a final stop is saved, so the screen
            // switches phase without restarting.
            boxInfoOdometro.setVisibility(View.VISIBLE);
            boxInfoFotoOdometro.setVisibility(View.VISIBLE);
            btnFinalizar.setVisibility(View.VISIBLE);
            boxInfoRecebedor.setVisibility(View.GONE);
            boxInfoOcorrencia.setVisibility(View.GONE);
            boxInfoAssinatura.setVisibility(View.GONE);
        } else {
            boxInfoOdometro.setVisibility(View.GONE);
            boxInfoFotoOdometro.setVisibility(View.GONE);
            btnFinalizar.setVisibility(View.GONE);
            boxInfoRecebedor.setVisibility(View.VISIBLE);
            boxInfoOcorrencia.setVisibility(View.VISIBLE);
            boxInfoAssinatura.setVisibility(View.VISIBLE);
        }

    }


    private void acaoBtnOcorrencia() {
        Intent intent = new Intent(this, ListaOcorrencias.class);
        intent.putExtra("ponto", this.ponto);
        // The origin and type values 2 are what this screen passes to ListaOcorrencias. The chosen
        // occurrence comes back through the onResume reload.
        intent.putExtra("origem", 2);
        intent.putExtra("tipo", 2);
        startActivity(intent);
    }

    private void onBtnConcluir() {
        // Disabled to block repeated taps while validation runs; re-enabled on the UI thread once
        // it ends.
        btnConcluir.setEnabled(false);
        // Read on the UI thread before the worker starts, because conferirNome only compares this
        // string.
        nome = editNome.getText().toString().trim();
        try {
            // The checks run off the UI thread because conferirMaterialBiologico queries the
            // database; dialogs are posted back with runOnUiThread.
            new Thread(() -> {
                validarFormTmp = true;
                mensagemTmp = "Existem campos obrigatórios não preenchido!<br>";
                conferirNome();
                // Requisition-only stops have no regular objects to count, so the material rule
                // does not apply to them.
                if (!apenasRequisicoes) {
                    conferirMaterialBiologico();
                }  
                runOnUiThread(() -> {
                    btnConcluir.setEnabled(true);
                    if (validarFormTmp) {
                        // Nothing is saved until the user confirms; confirming starts
                        // finalizarAtendimento.
                        PerguntaDialog.newDialog("Finalizar Ponto", "Deseja realmente finalizar o atendimento?", () -> {
                            finalizarAtendimento();
                        }).show(getSupportFragmentManager(), "pergunta_dialog");
                    } else {
                        MsgDialog.show(this, "Erro ao Finalizar Ponto", mensagemTmp);
                    }
                });
            }).start();
        } catch (IllegalThreadStateException e) {
            e.printStackTrace();
            msg("Erro ao finalizar atendimento");
            btnConcluir.setEnabled(true);
        }
    }

    /**
     * Same worker-thread pattern as onBtnConcluir, for the odometer phase. The reading is captured
     * on the UI thread first.
     */
    private void onBtnFinalizar() {
        btnFinalizar.setEnabled(false);
        odoFim = editOdometro.getText().toString().trim();
        try {
            new Thread(() -> {
                validarFormTmp = true;
                mensagemTmp = "Existem campos obrigatórios não preenchido!<br>";
                // The odometer and photo checks both run so the message lists every missing field
                // at once.
                conferirOdometro();
                conferirFotoOdoFinal();
                runOnUiThread(() -> {
                    btnFinalizar.setEnabled(true);
                    if (validarFormTmp) {
                        PerguntaDialog.newDialog("Finalizar Ponto", "Deseja realmente finalizar o atendimento?", () -> {
                            finalizarRota();
                        }).show(getSupportFragmentManager(), "pergunta_dialog");
                    } else {
                        MsgDialog.show(this, "Erro ao Finalizar Ponto", mensagemTmp);
                    }
                });
            }).start();
        } catch (IllegalThreadStateException e) {
            e.printStackTrace();
            msg("Erro ao finalizar atendimento");
            btnFinalizar.setEnabled(true);
        }
    }

    /**
     * Runs on the worker thread, so the field error is posted to the UI thread.
     */
    private void conferirNome() {
        if (nome.equals("")) {
            mensagemTmp += "<br>• Nome";
            validarFormTmp = false;
            runOnUiThread(() -> editNome.setError("Obrigatório"));
        }
    }

    private void conferirMaterialBiologico() {
        // Material is only required when no occurrence is recorded (idOcorrencia 0); an occurrence
        // explains an empty stop.
        if (ponto.getIdOcorrencia() == 0) {
            // Counts this stop's objects in situation 1 for collections, otherwise situation 11.
            // For example, a non-collection stop with no occurrence and no objects in situation 11
            // appends "• Ocorrência Entrega", and the run fails.
            int count = ponto.isColeta() ? ObjetoModel.countByPontoAndSituacao(getApplicationContext(), ponto, 1) : ObjetoModel.countByPontoAndSituacao(getApplicationContext(), ponto, 11);
            if (count == 0) {
                String tipo = "Entrega";
                if (ponto.isColeta()) {
                    tipo = "Coleta";
                }
                mensagemTmp += "<br>• Ocorrência " + tipo;
                validarFormTmp = false;
            }
        }
    }

    private void conferirOdometro() {
        boolean isVazio = odoFim.equals("");
        // Empty or unparsable values are treated as missing
        boolean invalido = true;
        // A starting odometer that does not parse also lands in the catch, so it is reported as
        // "Obrigatório" even when the final reading is valid.
        if (!isVazio) {
            try {
                int odoIni = Integer.parseInt(sp.getOdometroInicial());
                int odoFinal = Integer.parseInt(odoFim);
                // Example: start 1200, final 1150 fails with the "less than" error; since invalido
                // is then cleared, only one "• Odômetro" line is added. Equal readings pass.
                if (odoFinal < odoIni) {
                    mensagemTmp += "<br>• Odômetro";
                    validarFormTmp = false;
                    runOnUiThread(() -> editOdometro.setError("Odometro final não pode ser menor que odometro inicial"));
                }
                invalido = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (invalido) {
            mensagemTmp += "<br>• Odômetro";
            validarFormTmp = false;
            runOnUiThread(() -> editOdometro.setError("Obrigatório"));
        }
    }

    private void conferirFotoOdoFinal() {
        // At least one final-odometer photo part still in analysis must exist; countFoto filters
        // only by photo type, not by this movement.
        int count = countFoto();
        if (count == 0) {
            mensagemTmp += "<br>• Foto Odômetro";
            validarFormTmp = false;
        }
    }

    private void finalizarAtendimento() {
        // Without location permission nothing is saved and only the button is re-enabled.
        if (permissao.confereLocalizacao()) {
            progressDialog(this, "Sincronizando dados, aguarde até o fim do processo. Não desligue o celular!");
            startLocation();
            // Location updates run for 6000 ms before FinalizaTask reads the cached position.
            // FinalizaTask runs on the Timer's thread.
            timerGps = new Timer();
            timerGps.schedule(new FinalizaTask(), 6000);
        }
        btnConcluir.setEnabled(true);
    }

    private ContentValues atualizarDadosPonto() {
        ContentValues values = new ContentValues();

        values.put("nome", nome);
        values.put("rg", rg);
        values.put("horarioFim", horarioFim);
        // The signature column and operacaoMobile get the same identifier, the one the signature
        // rows are tagged with in FinalizaTask.
        values.put("assinatura", operacaoMobile);
        values.put("operacaoMobile", operacaoMobile);
        values.put("ocorrencia", ponto.getOcorrencia());
        values.put("idOcorrencia", ponto.getIdOcorrencia());

        // An order of 0 means none assigned yet; the next slot after the movement's highest is
        // used. For example, a highest order of 4 gives 5.
        if(ponto.getOrdemExecucao() == 0) {
            int ordem = PontoModel.ultimaOrdemExecucao(getApplicationContext(), ponto.getIdMov()) + 1;
            values.put("ordemExecucao", ordem);
        }

        // End coordinates come from the shared-preferences cache and are written only when the
        // stop still lacks them.
        if (ponto.infoPendenteGpsFim()) {
            values.put("latitudeFim", sp.getLatCache());
            values.put("longitudeFim", sp.getLonCache());
            values.put("dtPosicaoCacheFim", sp.getDtPosicaoCache());
        }

        if (ponto.isPontoFinal()){
            values.put("odometroFinal", odoFim);
        }

        // A final stop is not finished here; it moves to awaiting odometer, and finalizarRota
        // later sets it to finished.
        if(ponto.isPontoFinal()){
            values.put("situacao", Global.ST_PONTO_AGUARDANDO_ODOMETRO);
        }else{
            values.put("situacao", Global.ST_PONTO_FINALIZADO);
        }

        values.put("sincronizar", Global.PERMITIR_SINCRONIA);

        return values;
    }

    private class FinalizaTask extends TimerTask {
        @Override
        public void run() {
            // Stopping location and cancelling the timer first keeps this a single run.
            stopLocation();
            timerGps.cancel();

            rg = editRg.getText().toString().trim();
            nome = editNome.getText().toString().trim();
            odoFim = editOdometro.getText().toString().trim();
            // The finish time uses the ddMMyyyyHHmmss format, so operacaoMobile is that timestamp,
            // "_" and the phone number.
            horarioFim = Utils.getDataHoraAtual("ddMMyyyyHHmmss");
            operacaoMobile = horarioFim + "_" + sp.getNumCel();

            // Built after the fields above are set, since atualizarDadosPonto reads them.
            mContentValues = atualizarDadosPonto();

            // Moves this stop's photo parts and signature from ST_FOTO_EM_ANALISE to
            // ST_FOTO_CONFIRMADA. The signature is also tagged with operacaoMobile.
            FotoParteModel.atualizarFotosParaTransmitir(getApplicationContext(), ponto, Global.ST_FOTO_EM_ANALISE, Global.ST_FOTO_CONFIRMADA);
            AssinaturaPontoModel.atualizarAssinaturaParaTransmitir(getApplicationContext(), ponto, Global.ST_FOTO_EM_ANALISE, Global.ST_FOTO_CONFIRMADA, operacaoMobile);

            if (!apenasRequisicoes) {
                // Collections move objects from situation 1 to 10. Delivery stops move them from
                // 11 to 20.
                int situacao = 1;
                int situacaoAtualizada = 10;
                if (ponto.isEntrega()) {
                    situacao = 11;
                    situacaoAtualizada = 20;
                }
                ObjetoModel.atualizarObjetoByPonto(getApplicationContext(), ponto, 0, situacao, situacaoAtualizada);

                // Looks for a stop whose idSol is the negative of this one. Only if none exists,
                // and this stop is neither final nor already redone, is PontosUtils.refazerPonto
                // called.
                Ponto pontoVerify = PontoModel.getPontoByIdSol(getApplicationContext(), (ponto.getIdSol() * -1));
                if (pontoVerify == null) {
                    if (!ponto.isPontoFinal()) {
                        if (!ponto.isRefeito()) {
                            PontosUtils.refazerPonto(getApplicationContext(), ponto);
                        }
                    }
                }
            }

            if(ponto.isPontoFinal()){
                // For the final stop, objects without a label move from 10 to 20 with the current
                // timestamp, and stops in situation -1 are deleted.
                ObjetoModel.atualizarObjetoSemEtiquetaByPonto(getApplicationContext(), ponto, 10, 20, Utils.getDataHoraAtual("ddMMyyyyHHmmss"));

                PontoModel.deletarBySituacao(getApplicationContext(), -1);
            }

            // Requisition objects move from 11 to 20 before the stop row and its requisitions are
            // written with the values built above.
            ObjetoModel.atualizarObjetoRequisicaoByPonto(getApplicationContext(), ponto, 11, 20);
            PontoModel.atualizarPontoAndRequisicoes(getApplicationContext(), mContentValues, ponto);

            runOnUiThread(FinalizarPonto.this::closeProgressDialog);
            // A regular stop ends the screen after the job check. A final stop is reloaded first,
            // so configShowXml sees the awaiting-odometer situation and shows the odometer layout.
            if(!ponto.isPontoFinal()){
                ServiceUtils.verificarTodosJobs(getApplicationContext());
                runOnUiThread(FinalizarPonto.this::finish);
            }else{
                ponto = PontoModel.getPontoById(getApplicationContext(), ponto.get_id());
                runOnUiThread(FinalizarPonto.this::configShowXml);
            }
        }
    }

    private void finalizarRota() {
        // Read first; when no final-odometer image row exists, operacaoMobileOdoFinal is stored as
        // an empty string.
        ImgCompleta foto = getFoto();

        // Location history and job checks run only when this stop's movement is the one active in
        // shared preferences.
        if (sp.getIdMov() == ponto.getIdMov()) {
            HistoricoLocalizacao historico = new HistoricoLocalizacao();
            historico.updateHistorico(getApplicationContext(), "idMov = " + ponto.getIdMov());
            ServiceUtils.verificarTodosJobs(getApplicationContext());
        }

        ContentValues values = new ContentValues();
        // Confirms this movement's final-odometer photo parts and allows them to sync.
        values.put("situacao", Global.ST_FOTO_CONFIRMADA);
        values.put("sincronizar", Global.PERMITIR_SINCRONIA);
        FotoParteModel.atualizarOdometro(getApplicationContext(), values, ponto.getIdMov(), Global.FOTO_ODO_FINAL);

        ContentValues values2 = new ContentValues();
        values2.put("operacaoMobileOdoFinal", foto != null ? foto.getOperacaoMobile() : "");
        values2.put("odometroFinal", odoFim);
        values2.put("situacao", Global.ST_PONTO_FINALIZADO);

        PontoModel.atualizarPontoAndRequisicoes(getApplicationContext(), values2, ponto);

        ServiceUtils.verificarTodosJobs(getApplicationContext());
        // The route state in shared preferences is closed only after the stop has been written as
        // finished.
        sp.finalizarRota();

        // Clears the activities above ListaPontosPendentes and reuses it if it is on top, without
        // forcing a sync.
        Intent intent = new Intent(this, ListaPontosPendentes.class);
        intent.putExtra("forcarSync", false);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are ignored. REQUEST_ASSINATURA returns a signature file and
        // REQUEST_TIRA_FOTO returns an odometer photo, both under "arquivo".
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_ASSINATURA) {
                // On RESULT_OK the returned intent is expected to carry "arquivo".
                onAssinatura(data.getStringExtra("arquivo"));
            }

            if (requestCode == REQUEST_TIRA_FOTO) {
                onFotoOdometro(data.getStringExtra("arquivo"));
            }
        }
    }

    private void conferirAssinatura() {
        // Any stored signature part for this idSol counts as signed. The preview falls back to the
        // launcher icon when the full image row is absent, and only one of sign or delete is
        // enabled at a time.
        int countAssinatura = AssinaturaPontoModel.countAssinaturasPontosByIdSol(getApplicationContext(), ponto.getIdSol());
        if (countAssinatura > 0) {
            ImgCompleta imgCompleta = ImgCompletaModel.getImagemByIdSolAndTipoFoto(getApplicationContext(), ponto.getIdSol(), Global.ASSINATURA);
            if (imgCompleta != null) {
                imgAssinatura.setImageBitmap(ImgUtils.converteImgBase64ToBitmap(imgCompleta.getFoto()));
            } else {
                imgAssinatura.setImageResource(R.mipmap.ic_launcher);
            }
            btnAssinar.setEnabled(false);
            btnExcluirAssinatura.setEnabled(true);
        } else {
            btnAssinar.setEnabled(true);
            btnExcluirAssinatura.setEnabled(false);
            imgAssinatura.setImageResource(R.mipmap.ic_launcher);
        }
    }

    private void acaoBtnAssinar() {
        //Confere Permissao
        if (permissao.confereArmazenamento()) {
            Intent intent = new Intent(this, Assinatura.class);
            startActivityForResult(intent, REQUEST_ASSINATURA);
        }
    }

    private void acaoBtnExcluirAssinatura() {
        // Both the full image and its parts are deleted, so conferirAssinatura's count drops back
        // to 0.
        ImgCompletaModel.deletarFotoByIdSolAndTipoFoto(getApplicationContext(), ponto.getIdSol(), Global.ASSINATURA);
        AssinaturaPontoModel.deletarByIdSol(getApplicationContext(), ponto.getIdSol());
        imgAssinatura.setImageResource(R.mipmap.ic_launcher);
        btnAssinar.setEnabled(true);
        btnExcluirAssinatura.setEnabled(false);
    }

    private void onAssinatura(String caminho) {
        // A null or empty path from the Assinatura screen is reported instead of stored.
        if (caminho != null && !caminho.equals("")) {
            String imgBase64 = ImgUtils.converteImgToBase64(caminho);
            // The base64 image is stored twice: as parts tied to the movement, request, stop and
            // route-stop ids for transmission, and as one full copy for the preview.
            AssinaturaPontoModel.dividir(getApplicationContext(), imgBase64, ponto.getIdMov(), ponto.getIdSol(), ponto.getIdPonto(), ponto.getIdRotaPonto());

            ImgCompleta imagem = new ImgCompleta(ponto.getIdMov(), ponto.getIdSol(), imgBase64, Global.ASSINATURA);
            ImgCompletaModel.insere(getApplicationContext(), imagem);

            // The temporary file is deleted only after both copies are stored.
            ImgUtils.deletarImagem(caminho);

            imgAssinatura.setImageBitmap(ImgUtils.converteImgBase64ToBitmap(imagem.getFoto()));

            btnAssinar.setEnabled(false);
            btnExcluirAssinatura.setEnabled(true);
        } else {
            msg("Erro ao obter assinatura!");
        }
    }

    private int countFoto() {
        return FotoParteModel.countFotoEmAnaliseByTipoFoto(getApplicationContext(), Global.FOTO_ODO_FINAL);
    }

    private ImgCompleta getFoto() {
        return ImgCompletaModel.getImagemByTipoFoto(getApplicationContext(), Global.FOTO_ODO_FINAL);
    }

    /**
     * Same pattern as conferirAssinatura for the final-odometer photo; called once from initXml.
     */
    private void conferirFotoOdometro() {
        int count = countFoto();
        if (count > 0) {
            ImgCompleta imgCompleta = getFoto();
            if (imgCompleta != null) {
                imgFotoOdo.setImageBitmap(ImgUtils.converteImgBase64ToBitmap(imgCompleta.getFoto()));
            } else {
                imgFotoOdo.setImageResource(R.mipmap.ic_launcher);
            }
            btnFotoOdo.setEnabled(false);
            btnExcluirFotoOdo.setEnabled(true);
        } else {
            btnFotoOdo.setEnabled(true);
            btnExcluirFotoOdo.setEnabled(false);
            imgFotoOdo.setImageResource(R.mipmap.ic_launcher);
        }
    }

    private void acaoBtnFotoOdo() {
        // Both camera and storage permission are needed before the camera screen opens.
        if (permissao.confereCamera() && permissao.confereArmazenamento()) {
            Intent intent = new Intent(this, CameraActivity.class);
            intent.putExtra("titulo", "Odômetro Final");
            startActivityForResult(intent, REQUEST_TIRA_FOTO);
        }
    }

    private void onBtnExcluirFotoOdo() {
        // Deletes the full image and only the parts still in analysis; parts already confirmed are
        // kept.
        ImgCompletaModel.deletarFotoByIdTipoFoto(this, Global.FOTO_ODO_FINAL);
        FotoParteModel.deletarBySituacaoAndTipoFoto(this, Global.ST_FOTO_EM_ANALISE, Global.FOTO_ODO_FINAL);
        btnFotoOdo.setEnabled(true);
        btnExcluirFotoOdo.setEnabled(false);
        imgFotoOdo.setImageResource(R.mipmap.ic_launcher);
    }

    private void onFotoOdometro(String caminho) {
        if (caminho != null && !caminho.equals("")) {

            String imgBase64 = ImgUtils.converteImgToBase64(caminho);
            // This local value shadows the field. It is shared by every part and by the full
            // image, and finalizarRota reads it back into operacaoMobileOdoFinal.
            String operacaoMobile = FotoParte.operacaoMobileOdometro(sp.getNumCel(), Global.FOTO_ODO_FINAL);

            String[] imgsDivididas = ImgUtils.dividirImagens(imgBase64);
            // Parts are numbered from 1 and each also stores the total. For example, three chunks
            // give parts 1/3, 2/3 and 3/3, each with its own chunk length.
            for (int i = 0, count = imgsDivididas.length; i < count; i++) {
                FotoParte fotoParte = new FotoParte();
                fotoParte.setIdMov(ponto.getIdMov());
                fotoParte.setIdSol(ponto.getIdSol());
                fotoParte.setParte(i + 1);
                fotoParte.setPartes(count);
                fotoParte.setTamanho(imgsDivididas[i].length());
                fotoParte.setFoto(imgsDivididas[i]);
                fotoParte.setSituacao(Global.ST_FOTO_EM_ANALISE);
                fotoParte.setTipoFoto(Global.FOTO_ODO_FINAL);
                fotoParte.setOperacaoMobile(operacaoMobile);
                FotoParteModel.inserir(getApplicationContext(), fotoParte);
            }

            // The full copy feeds the preview and getFoto. Its empty third argument is passed as
            // given.
            ImgCompleta imagem = new ImgCompleta(ponto.getIdMov(), ponto.getIdSol(), "", imgBase64, operacaoMobile, Global.FOTO_ODO_FINAL);
            ImgCompletaModel.insere(getApplicationContext(), imagem);

            ImgUtils.deletarImagem(caminho);

            imgFotoOdo.setImageBitmap(ImgUtils.converteImgBase64ToBitmap(imagem.getFoto()));

            btnFotoOdo.setEnabled(false);
            btnExcluirFotoOdo.setEnabled(true);
        } else {
            msg("Erro ao obter foto do odômetro!");
        }
    }

}
