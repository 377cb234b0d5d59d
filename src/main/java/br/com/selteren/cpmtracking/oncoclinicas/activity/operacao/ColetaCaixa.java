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
import br.com.selteren.cpmtracking.oncoclinicas.db.Img_completa.ImgCompleta;
import br.com.selteren.cpmtracking.oncoclinicas.db.Img_completa.ImgCompletaModel;
import br.com.selteren.cpmtracking.oncoclinicas.db.caixa.Caixa;
import br.com.selteren.cpmtracking.oncoclinicas.db.caixa.CaixaModel;
import br.com.selteren.cpmtracking.oncoclinicas.db.foto_partes.FotoParte;
import br.com.selteren.cpmtracking.oncoclinicas.db.foto_partes.FotoParteModel;
import br.com.selteren.cpmtracking.oncoclinicas.db.objetos.Objeto;
import br.com.selteren.cpmtracking.oncoclinicas.db.objetos.ObjetoModel;
import br.com.selteren.cpmtracking.oncoclinicas.db.pontos.Ponto;
import br.com.selteren.cpmtracking.oncoclinicas.ui.adapter.ColetaCaixaAdapter;
import br.com.selteren.cpmtracking.oncoclinicas.ui.dialog.EditTextDialog;
import br.com.selteren.cpmtracking.oncoclinicas.ui.dialog.FormEtiquetaDialog;
import br.com.selteren.cpmtracking.oncoclinicas.ui.dialog.MsgDialog;
import br.com.selteren.cpmtracking.oncoclinicas.utils.DeviceUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.EtiquetaUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.ImgUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.SharedUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.StringXmlUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Coleta de caixas de um ponto com rotina de caixa. Cada caixa lida passa por lacre, formulário
 * (amostra, quantidade, conferido) e temperatura, e é gravada como Caixa e como objeto "-1" com o
 * número da caixa, que é o que segue para a entrega e a sincronização. Os itens ficam em
 * ColetaCaixaItens.
 */
public class ColetaCaixa extends BaseActivity {

    private static final int MENU_FOTO_DANIFICADA = 1;
    private static final String NUM_CAIXA = "numCaixa";

    private Ponto ponto;
    private SharedUtils sp;

    private final List<Caixa> caixas = new ArrayList<>();
    private ColetaCaixaAdapter adapter;
    private TextView textQtdeRealizados;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coleta_caixa);

        sp = new SharedUtils(getApplicationContext());
        ponto = (Ponto) getIntent().getSerializableExtra("ponto");

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Coleta de Caixas");
        setSupportActionBar(toolbar);

        ((TextView) findViewById(R.id.textPonto)).setText(StringXmlUtils.getHtml("<b>Ponto: </b>" + ponto.getPonto()));
        textQtdeRealizados = findViewById(R.id.textQtdeRealizados);

        ListView listView = findViewById(R.id.listaCaixas);
        adapter = new ColetaCaixaAdapter(this, caixas, ponto);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(this, ColetaCaixaItens.class)
                .putExtra("ponto", ponto)
                .putExtra("caixa", caixas.get(position))));
        registerForContextMenu(listView);

        Button btnLeitura = findViewById(R.id.btnLeitura);
        btnLeitura.setOnClickListener(v -> abrirCodBarras(this, "Coleta de caixas"));
        ((Button) findViewById(R.id.btnFinalizarColeta)).setOnClickListener(v -> finalizarColeta());

        EditText editLeitura = findViewById(R.id.editCodBarras);
        if (DeviceUtils.getDevice(editLeitura, btnLeitura)) {
            editLeitura.setOnEditorActionListener((v, actionId, event) -> {
                String numCaixa = v.getText().toString().trim();
                v.setText("");
                v.requestFocus();
                if (DeviceUtils.confereDeviceConnected(actionId, event, this)) {
                    lerCaixa(numCaixa, Global.TP_LEITURA_COD);
                    return true;
                }
                return false;
            });
        }
        DeviceUtils.hideKeyboard(this);

        carregaLista();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Os itens são lidos em ColetaCaixaItens; a contagem de cada caixa é refeita na volta
        if (sp.getInseriuItensNaCaixa()) {
            adapter.notifyDataSetChanged();
            sp.setInseriuItensNaCaixa(false);
        }
    }

    private void carregaLista() {
        caixas.clear();
        caixas.addAll(CaixaModel.listaCaixaByPontoTipoSituacao(getApplicationContext(), ponto, Caixa.TP_COLETA, 1));
        adapter.notifyDataSetChanged();
        textQtdeRealizados.setText("Realizados: " + caixas.size());
    }

    /**
     * Caixa lida ou digitada: confere a etiqueta e segue para lacre, formulário e temperatura.
     */
    private void lerCaixa(String numCaixa, int codLeitura) {
        if (!EtiquetaUtils.run(numCaixa)) {
            erroDialog();
            return;
        }
        if (CaixaModel.getCaixaByNumCaixa(getApplicationContext(), ponto.getIdMov(), numCaixa) != null) {
            msg("Caixa já coletada. Tente novamente.");
            return;
        }

        EditTextDialog.newDialog("Lacre da caixa " + numCaixa, "Lacre", lacre -> {
            if (!EtiquetaUtils.lacre(lacre)) {
                erroDialog();
                return;
            }
            FormEtiquetaDialog.newDialog("Caixa", numCaixa, form ->
                    EditTextDialog.newDialogDecimal("Temperatura", "Temperatura", temperatura -> {
                        Caixa caixa = novaCaixa(numCaixa, 0);
                        caixa.setCodLeitura(codLeitura);
                        caixa.setNumLacre(lacre);
                        caixa.setQtdeAmostra(form.getInt(FormEtiquetaDialog.QUANTIDADE));
                        caixa.setIdAmostra(form.getInt(FormEtiquetaDialog.ID_AMOSTRA));
                        caixa.setConferido(form.getInt(FormEtiquetaDialog.MATERIAL_CONFERIDO));
                        caixa.setTemperatura(temperatura);
                        registrarCaixa(caixa);
                        msg("Caixa registrada com sucesso.");
                    }).show(getSupportFragmentManager(), EditTextDialog.TAG)
            ).show(getSupportFragmentManager(), "dialog_form_etiqueta");
        }).show(getSupportFragmentManager(), EditTextDialog.TAG);
    }

    private Caixa novaCaixa(String numCaixa, int semEtiqueta) {
        String dtLeitura = Utils.getDataHoraAtual("ddMMyyyyHHmmss");

        Caixa caixa = new Caixa();
        caixa.setIdMov(ponto.getIdMov());
        caixa.setIdSol(ponto.getIdSol());
        caixa.setIdPonto(ponto.getIdPonto());
        caixa.setIdRotaPonto(ponto.getIdRotaPonto());
        caixa.setTipoOperacao(ponto.getTipoOperacao());
        caixa.setNumCaixa(numCaixa);
        caixa.setSemEtiqueta(semEtiqueta);
        caixa.setDtLeitura(dtLeitura);
        caixa.setTipo(Caixa.TP_COLETA);
        caixa.setSituacao(1);
        caixa.setOperacaoMobileCaixa(dtLeitura + "_" + numCaixa + "_" + sp.getNumCel());
        return caixa;
    }

    /**
     * O objeto "-1" representa a própria caixa: as contagens de itens deixam esse número de fora,
     * e a entrega e o envio do ponto acham a caixa pelo numCaixa.
     */
    private void registrarCaixa(Caixa caixa) {
        CaixaModel.inserir(getApplicationContext(), caixa);

        Objeto objeto = new Objeto();
        objeto.setIdMov(caixa.getIdMov());
        objeto.setIdSol(caixa.getIdSol());
        objeto.setIdPonto(caixa.getIdPonto());
        objeto.setIdRotaPonto(caixa.getIdRotaPonto());
        objeto.setTipoOperacao(caixa.getTipoOperacao());
        objeto.setNumObjeto("-1");
        objeto.setNumCaixa(caixa.getNumCaixa());
        objeto.setNumLacre(caixa.getNumLacre());
        objeto.setSemEtiqueta(caixa.getSemEtiqueta());
        objeto.setDtLeitura(caixa.getDtLeitura());
        objeto.setTipo(caixa.getTipo());
        objeto.setSituacao(caixa.getSituacao());
        objeto.setOperacaoMobileObjeto(caixa.getOperacaoMobileCaixa());
        objeto.setCodLeitura(caixa.getCodLeitura());
        objeto.setIdAmostra(caixa.getIdAmostra());
        objeto.setQtdeAmostra(caixa.getQtdeAmostra());
        objeto.setConferido(caixa.getConferido());
        objeto.setTemperatura(caixa.getTemperatura());
        ObjetoModel.inserir(getApplicationContext(), objeto);

        carregaLista();
    }

    /**
     * A foto vai em partes com o número da caixa e a chave de operação dada, que junta as partes
     * de uma só imagem; o arquivo é apagado depois de convertido.
     */
    private void salvarFoto(String arquivo, Caixa caixa, String operacaoMobile) {
        String fotoBase64 = ImgUtils.converteImgToBase64(arquivo);
        String[] fotos = ImgUtils.dividirImagens(fotoBase64);

        for (int i = 0; i < fotos.length; i++) {
            FotoParte foto = new FotoParte();
            foto.setIdMov(ponto.getIdMov());
            foto.setIdSol(ponto.getIdSol());
            foto.setIdRotaPonto(ponto.getIdRotaPonto());
            foto.setNumObjeto(caixa.getNumCaixa());
            foto.setNumCaixa(caixa.getNumCaixa());
            foto.setOperacaoMobile(operacaoMobile);
            foto.setParte(i + 1);
            foto.setPartes(fotos.length);
            foto.setTamanho(fotos[i].length());
            foto.setFoto(fotos[i]);
            foto.setSituacao(Global.ST_FOTO_EM_ANALISE);
            FotoParteModel.inserir(getApplicationContext(), foto);
        }
        ImgUtils.deletarImagem(arquivo);

        ImgCompleta img = new ImgCompleta(ponto.getIdMov(), ponto.getIdSol(), caixa.getNumCaixa(), fotoBase64, operacaoMobile, Global.FOTO_OBJETO);
        img.setNumCaixa(caixa.getNumCaixa());
        ImgCompletaModel.insere(getApplicationContext(), img);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;

        if (requestCode == REQUEST_BARCODE) {
            lerCaixa(data.getStringExtra("scanResult"), Global.TP_LEITURA_COD);
        } else if (requestCode == REQUEST_TIRA_FOTO) {
            String arquivo = data.getStringExtra("arquivo");
            Bundle bundle = data.getBundleExtra("bundle");

            if (bundle != null) {
                // Foto de caixa danificada: marca a ocorrência de material na caixa
                Caixa caixa = CaixaModel.getCaixaByNumCaixa(getApplicationContext(), ponto.getIdMov(), bundle.getString(NUM_CAIXA));
                caixa.setOcorrMaterial(1);
                CaixaModel.atualizar(getApplicationContext(), caixa);
                salvarFoto(arquivo, caixa, Utils.getDataHoraAtual("ddMMyyyyHHmmss") + "_" + caixa.getNumCaixa() + "_" + sp.getNumCel());
                sp.setFotoCaixaDanificada(true);
                carregaLista();
            } else {
                // Caixa sem etiqueta: número gerado como na coleta de objetos sem etiqueta
                String numCaixa = "9999" + Utils.getDataHoraAtual("ddMMyyyyHHmmss") + "_" + ponto.getIdMov();
                Caixa caixa = novaCaixa(numCaixa, 1);
                registrarCaixa(caixa);
                salvarFoto(arquivo, caixa, caixa.getOperacaoMobileCaixa());
            }
            msg("Foto registrada com sucesso..");
        }
    }

    private void finalizarColeta() {
        // Sem nenhuma caixa o ponto precisa de uma ocorrência
        if (caixas.isEmpty()) {
            sp.setColetouCaixas(false);
            MsgDialog.showOcorrenciaPrivadoEHub(this, ponto, 2);
        } else {
            sp.setColetouCaixas(true);
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_coleta, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.actionLeituraManual) {
            EditTextDialog.newDialog("Etiqueta da caixa", "Etiqueta", valor -> lerCaixa(valor, Global.TP_LEITURA_MANUAL))
                    .show(getSupportFragmentManager(), EditTextDialog.TAG);
            return true;
        } else if (id == R.id.actionColetaSemEtiqueta) {
            abrirCamera(this, "Foto da caixa sem etiqueta");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.add(Menu.NONE, MENU_FOTO_DANIFICADA, Menu.NONE, "Foto de caixa danificada");
        menu.add(Menu.NONE, R.id.actionDeletar, Menu.NONE, "Excluir");
    }

    @Override
    public boolean onContextItemSelected(@NonNull MenuItem item) {
        Caixa caixa = caixas.get(((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position);

        if (item.getItemId() == MENU_FOTO_DANIFICADA) {
            Bundle bundle = new Bundle();
            bundle.putString(NUM_CAIXA, caixa.getNumCaixa());
            abrirCamera(this, "Foto da caixa danificada " + caixa.getNumCaixa(), bundle);
            return true;
        } else if (item.getItemId() == R.id.actionDeletar) {
            // Sai a caixa, os objetos com o número dela (a própria caixa e os itens) e as fotos
            CaixaModel.deletarByNumCaixaAndIdPonto(getApplicationContext(), caixa.getNumCaixa(), ponto.getIdPonto(), ponto.getIdMov());
            ObjetoModel.deletarObjetoByNumCaixaAndIdPonto(getApplicationContext(), ponto.getIdMov(), caixa.getNumCaixa(), ponto.getIdPonto());
            FotoParteModel.deletarByCaixaAndIdSol(getApplicationContext(), caixa.getNumCaixa(), ponto.getIdSol());
            ImgCompletaModel.deletarFotoByCaixaAndIdSol(getApplicationContext(), caixa.getNumCaixa(), ponto.getIdSol());
            carregaLista();
            msg("Caixa excluída com sucesso.");
            return true;
        }
        return super.onContextItemSelected(item);
    }
}
