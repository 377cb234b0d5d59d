package br.com.selteren.cpmtracking.oncoclinicas.activity.avulso_requisicao;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.activity.ListaOcorrencias;
import br.com.selteren.cpmtracking.oncoclinicas.activity.assinatura.Assinatura;
import br.com.selteren.cpmtracking.oncoclinicas.assistant.base.BaseActivity;
import br.com.selteren.cpmtracking.oncoclinicas.assistant.global.Global;
import br.com.selteren.cpmtracking.oncoclinicas.db.assinatura.AssinaturaPontoModel;
import br.com.selteren.cpmtracking.oncoclinicas.db.avulsos_requisicoes.AvulsoRequisicao;
import br.com.selteren.cpmtracking.oncoclinicas.db.avulsos_requisicoes.AvulsoRequisicaoModel;
import br.com.selteren.cpmtracking.oncoclinicas.db.foto_partes.FotoParteModel;
import br.com.selteren.cpmtracking.oncoclinicas.ui.dialog.MsgDialog;
import br.com.selteren.cpmtracking.oncoclinicas.ui.dialog.PerguntaDialog;
import br.com.selteren.cpmtracking.oncoclinicas.utils.ImgUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.ServiceUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.SharedUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.Utils;

/**
 * Closes the delivery of a point's avulso requisitions: receiver name, RG and signature, or an
 * occurrence. The delivered requisitions go to situação 100 / sincronizar 100, their delivery
 * photos and the signature are readied, and the jobs send them.
 */
public class FinalizarRequisicoesAvulso extends BaseActivity {

    private static final int REQUEST_OCORRENCIA = 103;

    private SharedUtils sp;
    private AvulsoRequisicao ponto;

    private String assinatura = "";
    private String ocorrencia = "";
    private int idOcorrencia = 0;

    private EditText editNome, editRg;
    private TextView textOcorrencia;
    private ImageView imgAssinatura;
    private Button btnAssinar, btnExcluirAssinatura;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finalizar_requisicoes_avulso);

        sp = new SharedUtils(getApplicationContext());
        ponto = (AvulsoRequisicao) getIntent().getSerializableExtra("requisicao");

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Finalizar Entrega");
        setSupportActionBar(toolbar);
        setSubTituloToolbar("<b>" + ponto.getPonto() + "</b>");

        editNome = findViewById(R.id.editNome);
        editRg = findViewById(R.id.editRg);
        textOcorrencia = findViewById(R.id.textOcorrencia);
        imgAssinatura = findViewById(R.id.imgAssinatura);

        Button btnOcorrencia = findViewById(R.id.btnOcorrencia);
        btnOcorrencia.setOnClickListener(v -> startActivityForResult(new Intent(this, ListaOcorrencias.class)
                .putExtra("origem", 3)
                .putExtra("tipo", 2), REQUEST_OCORRENCIA));

        btnAssinar = findViewById(R.id.btnAssinar);
        btnAssinar.setOnClickListener(v -> {
            if (permissao.confereArmazenamento()) {
                startActivityForResult(new Intent(this, Assinatura.class), REQUEST_ASSINATURA);
            }
        });

        btnExcluirAssinatura = findViewById(R.id.btnExcluirAssinatura);
        btnExcluirAssinatura.setOnClickListener(v -> mostrarAssinatura(""));
        btnExcluirAssinatura.setEnabled(false);

        Button btnFinalizar = findViewById(R.id.btnFinalizar);
        btnFinalizar.setOnClickListener(v -> onBtnFinalizar());
    }

    private void mostrarAssinatura(String base64) {
        assinatura = base64;
        if (assinatura.equals("")) {
            imgAssinatura.setImageResource(R.mipmap.ic_launcher);
        } else {
            imgAssinatura.setImageBitmap(ImgUtils.converteImgBase64ToBitmap(assinatura));
        }
        btnAssinar.setEnabled(assinatura.equals(""));
        btnExcluirAssinatura.setEnabled(!assinatura.equals(""));
    }

    private void onBtnFinalizar() {
        // Without an occurrence the receiver's name, RG and signature are required.
        String mensagem = "";
        if (idOcorrencia == 0) {
            if (editNome.getText().toString().trim().equals("")) mensagem += "<br>• Nome";
            if (editRg.getText().toString().trim().equals("")) mensagem += "<br>• RG";
            if (assinatura.equals("")) mensagem += "<br>• Assinatura";
        }

        if (!mensagem.equals("")) {
            MsgDialog.show(this, "Erro ao Finalizar", "Existem campos obrigatórios não preenchido!<br>" + mensagem);
            return;
        }

        PerguntaDialog.newDialog("Finalizar Entrega", "Deseja realmente finalizar a entrega?", this::finalizar)
                .show(getSupportFragmentManager(), "pergunta_dialog");
    }

    private void finalizar() {
        int idPonto = ponto.getIdPonto();
        String horarioFim = Utils.getDataHoraAtual("ddMMyyyyHHmmss");
        // As in FinalizarPonto: the 14-digit time and the phone number; it also keys the signature.
        String operacaoMobile = horarioFim + "_" + sp.getNumCel();

        if (!assinatura.equals("")) {
            int idSol = AvulsoRequisicaoModel.listRequisicoesAtendidasByIdPontoAndSituacao(getApplicationContext(), idPonto, Global.ST_REQ_ENTREGA_REGISTRADA).get(0).getIdSol();
            AssinaturaPontoModel.dividir(getApplicationContext(), assinatura, operacaoMobile, 0, idSol, idPonto, 0, Global.ST_FOTO_CONFIRMADA, Global.PERMITIR_SINCRONIA);
        }

        FotoParteModel.atualizarFotosParaTransmitirInOperacaoMobile(getApplicationContext(),
                AvulsoRequisicaoModel.getStrOperacaoMobileEntregaByIdPonto(getApplicationContext(), idPonto));

        ContentValues values = new ContentValues();
        values.put("nome", editNome.getText().toString().trim());
        values.put("rg", editRg.getText().toString().trim());
        values.put("assinatura", assinatura.equals("") ? "" : operacaoMobile);
        values.put("operacaoMobile", operacaoMobile);
        values.put("idOcorrencia", idOcorrencia);
        values.put("ocorrencia", ocorrencia);
        values.put("horarioFim", horarioFim);
        values.put("latitudeFim", sp.getLatCache());
        values.put("longitudeFim", sp.getLonCache());
        values.put("dtPosicaoCacheFim", sp.getDtPosicaoCache());
        values.put("situacao", Global.ST_REQ_FINALIZADO);
        values.put("sincronizar", Global.PERMITIR_SINCRONIA);
        AvulsoRequisicaoModel.atualizarByIdPontoAndSituacao(getApplicationContext(), idPonto, Global.ST_REQ_ENTREGA_REGISTRADA, values);

        ServiceUtils.verificarTodosJobs(getApplicationContext());
        msg("Entrega finalizada com sucesso.");
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK) return;

        if (requestCode == REQUEST_ASSINATURA) {
            String arquivo = data.getStringExtra("arquivo");
            if (arquivo != null && !arquivo.equals("")) {
                mostrarAssinatura(ImgUtils.converteImgToBase64(arquivo));
                ImgUtils.deletarImagem(arquivo);
            } else {
                msg("Erro ao obter assinatura!");
            }
        } else if (requestCode == REQUEST_OCORRENCIA) {
            idOcorrencia = data.getIntExtra("idOcorrencia", 0);
            ocorrencia = data.getStringExtra("ocorrencia");
            textOcorrencia.setText(Global.getOcorrencias(ocorrencia));
        }
    }
}
