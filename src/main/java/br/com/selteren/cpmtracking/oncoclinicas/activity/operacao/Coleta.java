/*
 * Drives the material-collection screen for one Ponto, which must arrive as the "ponto" intent
 * extra. A code comes from an attached reader through the text field, from BarcodeScanner, or by
 * manual entry, and goes to FormRegistraMaterial. Its confirmed result reaches registrar, which
 * keeps a pending Objeto in objetoColeta and opens CameraActivity. onTirarFoto then saves that
 * Objeto, its photo parts and the full image, and appends it to objetos, the list behind the
 * RecyclerView. A label-less path skips the form and saves an item with a generated tag straight
 * from the photo result.
 */
package br.com.selteren.cpmtracking.oncoclinicas.activity.operacao;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.activity.barcode.BarcodeScanner;
import br.com.selteren.cpmtracking.oncoclinicas.activity.camera.CameraActivity;
import br.com.selteren.cpmtracking.oncoclinicas.assistant.base.BaseActivity;
import br.com.selteren.cpmtracking.oncoclinicas.assistant.bean.MatConferido;
import br.com.selteren.cpmtracking.oncoclinicas.assistant.global.Global;
import br.com.selteren.cpmtracking.oncoclinicas.db.Img_completa.ImgCompleta;
import br.com.selteren.cpmtracking.oncoclinicas.db.Img_completa.ImgCompletaModel;
import br.com.selteren.cpmtracking.oncoclinicas.db.amostra.Amostra;
import br.com.selteren.cpmtracking.oncoclinicas.db.foto_partes.FotoParte;
import br.com.selteren.cpmtracking.oncoclinicas.db.foto_partes.FotoParteModel;
import br.com.selteren.cpmtracking.oncoclinicas.db.objetos.Objeto;
import br.com.selteren.cpmtracking.oncoclinicas.db.objetos.ObjetoModel;
import br.com.selteren.cpmtracking.oncoclinicas.db.pontos.Ponto;
import br.com.selteren.cpmtracking.oncoclinicas.ui.adapter.ColetaObjetoAdapter;
import br.com.selteren.cpmtracking.oncoclinicas.utils.DeviceUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.ImgUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.PermissaoUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.SharedUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.StringXmlUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.Utils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Coleta extends BaseActivity {

    /**
     * Supplies the flag checked in onResume and the getNumCel value that ends every operacaoMobile
     * key.
     */
    private SharedUtils sp;
    private Ponto ponto;
    /**
     * Set from the context-menu position in onContextItemSelected before deletarObjeto or
     * congelarObjeto use it.
     */
    private Objeto objetoSelecionado;

    private RecyclerView recyclerView;
    /**
     * Wraps the same objetos list, so every change to objetos must be followed by a notify call on
     * this adapter.
     */
    private RecyclerView.Adapter recyclerViewAdapter;
    /**
     * Filled once in carregaLista with the point's situacao-1 objects, then changed only through
     * addItem and removeItem.
     */
    private List<Objeto> objetos;

    private Button btnLeitura;
    private Button btnFinalizarColeta;
    private TextView textQtdeRealizados;
    private TextView textQtdeTotal;
    private TextView textTotal;

    /**
     * Path of the file returned by CameraActivity; it is reset to "" after the photo is stored.
     */
    private String fotoRetorno = "";

    //Variaveis referente ao instance State
    private int naoPrevisto;
    /**
     * Key of the form dtLeitura + "_" + etiqueta + "_" + numCel, shared by the Objeto, its
     * FotoParte rows and its ImgCompleta row; deletarObjeto finds the photos by this key.
     */
    private String operacaoMobile;
    /**
     * Holds the item built by registrar until the camera returns; it goes into the instance state
     * so it survives a recreation while the camera is open.
     */
    private Objeto objetoColeta;
    /**
     * Saved and restored with the instance state; onTirarFoto replaces it with a new empty list.
     */
    private List<Objeto> objetosColeta;

    /**
     * Request codes that onActivityResult uses to pick the handler; the three values are distinct
     * from each other.
     */
    private static final int BARCODE = 140;
    private static final int TIRA_FOTO = 102;
    private static final int TIRA_FOTO_SEM_ETIQUETA = 999;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_coleta);

        sp = new SharedUtils(getApplicationContext());
        permissao = new PermissaoUtils(this);

        // Read before inflateLayout, which dereferences ponto, so the extra must be present.
        ponto = (Ponto) getIntent().getSerializableExtra("ponto");

        // Restores state first; the steps that follow need the views bound by inflateLayout, so
        // this order must be kept.
        getSaveInstanceState(savedInstanceState);
        inflateLayout();
        inputDeviceLeitorDeCodigos();
        cliqueBotoes();
        carregaLista();
    }

    @Override
    protected void onResume() {
        super.onResume();

        btnLeitura.setEnabled(true);

        if( sp.getInseriuItensNaCaixa() ){
            recyclerViewAdapter.notifyDataSetChanged();
            sp.setInseriuItensNaCaixa(false);
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        savedInstanceState.putInt("naoPrevisto", naoPrevisto);
        savedInstanceState.putSerializable("objetoColeta", objetoColeta);
        savedInstanceState.putSerializable("objetosColeta", (Serializable) objetosColeta);
    }

    /**
     * Runs only on recreation; on a first launch the bundle is null, so the fields keep 0 and
     * null.
     */
    private void getSaveInstanceState(Bundle savedInstanceState){
        if(savedInstanceState != null){
            naoPrevisto = savedInstanceState.getInt("naoPrevisto");
            objetoColeta = (Objeto) savedInstanceState.getSerializable("objetoColeta");
            objetosColeta = (List<Objeto>) savedInstanceState.getSerializable("objetosColeta");
        }
    }

    private void inflateLayout(){
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Coleta de Materiais");

        setSupportActionBar(toolbar);

        TextView textPonto = findViewById(R.id.textPonto);
        // The point name is shown with a bold label through the HTML helper.
        textPonto.setText( StringXmlUtils.getHtml("<b>Ponto: </b>" + ponto.getPonto()) );

        textQtdeRealizados = findViewById(R.id.textQtdeRealizados);
        textTotal = findViewById(R.id.textTotal);
        textQtdeTotal = findViewById(R.id.textQtdeTotal);
        btnLeitura = findViewById(R.id.btnLeitura);
        btnFinalizarColeta = findViewById(R.id.btnFinalizarColeta);
        recyclerView = findViewById(R.id.listaObjetos);
    }


    /**
     * Wires the hardware-reader field only when DeviceUtils.getDevice accepts it; the keyboard is
     * hidden in either case.
     */
    private void inputDeviceLeitorDeCodigos(){
        EditText editleitura = findViewById(R.id.editCodBarras);

        if( DeviceUtils.getDevice(editleitura, btnLeitura) ){
            editleitura.setOnEditorActionListener((v, actionId, event) -> {
                // The field is read, cleared and refocused on every editor action, even one that
                // confereDeviceConnected rejects, so each scan starts from an empty field.
                String numObjeto = v.getText().toString().trim();
                v.setText("");
                v.requestFocus();

                boolean isDevice = DeviceUtils.confereDeviceConnected(actionId, event, Coleta.this);
                if( isDevice ){
                    dialogColeta(numObjeto, Global.TP_LEITURA_COD);
                    // Returning true consumes the action once it has been forwarded to the form.
                    return true;
                }
                return false;
            });
        }
        DeviceUtils.hideKeyboard(this);
    }

    private void cliqueBotoes(){
        btnLeitura.setOnClickListener(v -> {
            // Disabled at once so a second tap cannot open two scanners; it is enabled again on a
            // permission failure, in onBarcode or in onResume.
            btnLeitura.setEnabled(false);
            if( permissao.confereCamera() && permissao.confereArmazenamento() ){
                Intent intent = new Intent(Coleta.this, BarcodeScanner.class);
                intent.putExtra("origem", 1);
                intent.putExtra("titulo", "Coleta");
                startActivityForResult(intent, BARCODE);
            }else {
                btnLeitura.setEnabled(true);
            }
        });

        // Only closes the screen; each item has already been saved when its photo arrived.
        btnFinalizarColeta.setOnClickListener(v -> finish());
    }

    /**
     * Opens the registration form; manual entry passes an empty etiqueta, and the result comes
     * back under REQUEST_FORM.
     */
    public void dialogColeta(String etiqueta, int codLeitura){
        Intent it = new Intent(Coleta.this, FormRegistraMaterial.class);
        it.putExtra("operacao", FormRegistraMaterial.OPE_COLETA);
        it.putExtra("etiqueta", etiqueta);
        it.putExtra("codLeitura", codLeitura);
        startActivityForResult(it, FormRegistraMaterial.REQUEST_FORM);
    }

    private void registrar(String etiqueta, int codLeitura, int conferido, String temperatura,
                                        int idAmostra, int idTipoAmostra, int qtdeAmostra, int idTipoAmostra2,
                                        int qtdeAmostra2, String obs){

        // A code already stored for this movement is rejected here, before the camera opens, so a
        // duplicate gets no photo.
        Objeto objeto = ObjetoModel.getObjetoByNumObjeto(getApplicationContext(), etiqueta, ponto.getIdMov());
        if( objeto != null ){
            msg("Número já coletado. Tente novamente.");
        }else {
            String formatData = "ddMMyyyyHHmmss";
            String dtLeitura = Utils.getDataHoraAtual(formatData);

            // dtLeitura comes from the ddMMyyyyHHmmss format, so two reads of the same code within
            // the same second would give the same key.
            operacaoMobile = dtLeitura + "_" + etiqueta + "_" + sp.getNumCel();

            // This object is not saved here; ObjetoModel.inserir runs only in onTirarFoto once a
            // photo arrives.
            objetoColeta = new Objeto();
            objetoColeta.setIdMov(ponto.getIdMov());
            objetoColeta.setIdSol(ponto.getIdSol());
            objetoColeta.setIdPonto(ponto.getIdPonto());
            objetoColeta.setIdRotaPonto(ponto.getIdRotaPonto());
            objetoColeta.setNumObjeto(etiqueta);
            objetoColeta.setDtLeitura(dtLeitura);
            objetoColeta.setTipo(2);
            // Situacao 1 matches the filter in carregaLista, so saved items belong to the same
            // list after a reload.
            objetoColeta.setSituacao(1);
            objetoColeta.setOperacaoMobileObjeto(operacaoMobile);
            objetoColeta.setTipoOperacao(ponto.getTipoOperacao());
            objetoColeta.setSemEtiqueta(0);
            objetoColeta.setCodLeitura(codLeitura);
            objetoColeta.setConferido(conferido);
            objetoColeta.setTemperatura(temperatura);
            objetoColeta.setObsColeta(obs);

            objetoColeta.setIdAmostra(idAmostra);
            objetoColeta.setIdTipoAmostra(idTipoAmostra);
            objetoColeta.setQtdeAmostra(qtdeAmostra);
            objetoColeta.setIdTipoAmostra2(idTipoAmostra2);
            objetoColeta.setQtdeAmostra2(qtdeAmostra2);

            String titulo = "Foto para objeto: " + objetoColeta.getNumObjeto();
            Intent it = new Intent(Coleta.this, CameraActivity.class);
            it.putExtra("titulo", titulo);
            startActivityForResult(it, TIRA_FOTO);

            msg("Tire uma foto.");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled; any other result is dropped, and onResume then re-enables the
        // scan button.
        if( resultCode == RESULT_OK ){
            if( requestCode == BARCODE ){
                onBarcode(resultCode, data);
            }else if( requestCode == TIRA_FOTO ){
                onTirarFoto(resultCode, data);
            }else if( requestCode == TIRA_FOTO_SEM_ETIQUETA ){
                onTirarFotoSemEtiqueta(resultCode, data);
            }else if( requestCode == FormRegistraMaterial.REQUEST_FORM ){
                // A missing "result" extra defaults to REQUEST_RECUSADO and is treated as a
                // cancel.
                int result = data.getIntExtra("result", FormRegistraMaterial.REQUEST_RECUSADO);

                if( result == FormRegistraMaterial.REQUEST_CONFIRMADO ) {
                    String num_objeto = data.getStringExtra("etiqueta");
                    String temperatura = data.getStringExtra("temperatura");
                    String obs = data.getStringExtra("obs");

                    int codLeitura = data.getIntExtra("codLeitura", 0);
                    int qtde = data.getIntExtra("quantidade", 0);
                    int qtde2 = data.getIntExtra("quantidade2", 0);
                    int idtAmostra = data.getIntExtra("idTipoAmostra", 0);
                    int idTipoAmostra2 = data.getIntExtra("idTipoAmostra2", 0);

                    Amostra amostra = (Amostra) data.getSerializableExtra("amostra");
                    MatConferido conferido = (MatConferido) data.getSerializableExtra("MatConferido");

                    // Both serializable extras are required; without either one, nothing is
                    // registered.
                    if (amostra == null || conferido == null) {
                        msg("Erro ao registrar o material, tente novamente.", true);
                        return;
                    }

                    int idAmostra = amostra.getIdAmostra();
                    // Only MatConferido.SIM maps to 1; every other id is stored as 0.
                    int prodConferido = conferido.getId() == MatConferido.SIM ? 1 : 0;

                    // When the sample type requires a temperature, null or "" is rejected; a blank
                    // " " still passes this check.
                    if (amostra.getTemperaturaObrigatorio() == 1) {
                        if (temperatura == null || temperatura.equals("")) {
                            msg("Erro ao registrar o material, temperatura obrigatório.", true);
                            return;
                        }
                    }

                    if (num_objeto != null) {
                        registrar(num_objeto, codLeitura, prodConferido, temperatura, idAmostra,
                                idtAmostra, qtde, idTipoAmostra2, qtde2, obs);
                    } else {
                        msg("Erro ao registrar o material, formulário incompleto.", true);
                    }
                }else{
                    msg("Operação cancelada");
                }
            }
        }
    }

    /**
     * origem 1 matches the value that the scan button sends, so only scans started here reach the
     * form.
     */
    private void onBarcode(int resultCode, @Nullable Intent data){
        btnLeitura.setEnabled(true);

        if( resultCode == RESULT_OK ){
            int origem = data.getIntExtra("origem", 0);
            if( origem == 1 ){
                String numObjeto = data.getStringExtra("scanResult");
                dialogColeta(numObjeto , Global.TP_LEITURA_COD);
            }
        }
    }

    /**
     * Saves in this order: the Objeto, the photo parts, the temp file deletion, the full image,
     * the list row, then the pending state is cleared. With no pending objetoColeta nothing is
     * saved and the file stays on disk.
     */
    private void onTirarFoto(int resultCode, @Nullable Intent data){
        if( resultCode == RESULT_OK ){
            fotoRetorno = data.getStringExtra("arquivo");
            String fotoStringBase64 = ImgUtils.converteImgToBase64(fotoRetorno);
            if( objetoColeta != null ){
                ObjetoModel.inserir(getApplicationContext(), objetoColeta);

                // Each chunk becomes one FotoParte row; if dividirImagens returns 3 strings, the
                // rows carry parte 1, 2 and 3, each with partes 3.
                String[] fotos = ImgUtils.dividirImagens(fotoStringBase64);
                int totalFotos = fotos.length;

                for (int i = 0; i < totalFotos; i++) {
                    FotoParte foto = new FotoParte();
                    foto.setIdMov(ponto.getIdMov());
                    foto.setIdRotaPonto(ponto.getIdRotaPonto());
                    foto.setParte(i+1);
                    foto.setPartes(totalFotos);
                    foto.setTamanho(fotos[i].length());
                    foto.setFoto(fotos[i]);
                    foto.setSituacao(Global.ST_FOTO_EM_ANALISE);
                    foto.setIdMov(ponto.getIdMov());
                    foto.setNumObjeto(objetoColeta.getNumObjeto());
                    foto.setOperacaoMobile(objetoColeta.getOperacaoMobileObjeto());
                    foto.setIdSol(objetoColeta.getIdSol());
                    FotoParteModel.inserir(getApplicationContext(), foto);
                }

                // The file can be deleted here because its base64 copy is already held in
                // fotoStringBase64 and stored in the rows.
                File file = new File(fotoRetorno);
                file.delete();

                ImgCompleta img = new ImgCompleta();
                img.setIdMov(ponto.getIdMov());
                img.setFoto(fotoStringBase64);
                img.setNumObjeto(objetoColeta.getNumObjeto());
                img.setOperacaoMobile(objetoColeta.getOperacaoMobileObjeto());
                img.setIdSol(objetoColeta.getIdSol());
                ImgCompletaModel.insere(getApplicationContext(), img);

                addItem(objetoColeta);

                // Clearing the pending item stops a later photo result from saving the same object
                // again.
                objetoColeta = null;
                operacaoMobile ="";
                fotoRetorno = "";

                objetosColeta = new ArrayList<>();

                msg("Foto registrada com sucesso..");
            }else{
                msg("Erro ao coletar, tente novamente");
            }

        }else{
            // Removes the pending object from the database if one is set.
            if( objetoColeta != null ){
                ObjetoModel.deletarObjeto(getApplicationContext(), objetoColeta);
            }
        }
    }

    /**
     * Builds and saves an item with no form step, so it has no sample, temperature or checked
     * fields. It leaves objetoColeta alone, so a labeled item still waiting for its photo stays
     * pending.
     */
    private void onTirarFotoSemEtiqueta(int resultCode, @Nullable Intent data) {
        if (resultCode == RESULT_OK) {
            String formatData = "ddMMyyyyHHmmss";
            String dtLeitura = Utils.getDataHoraAtual(formatData);

            // Generated tag, e.g. idMov 42 gives "9999" + dtLeitura + "_42". No duplicate check is
            // made, so the tag is unique only to the second.
            String etiqueta = "9999" + dtLeitura + "_" + ponto.getIdMov();
            operacaoMobile = dtLeitura + "_" + etiqueta + "_" + sp.getNumCel();

            fotoRetorno = data.getStringExtra("arquivo");
            String fotoStringBase64 = ImgUtils.converteImgToBase64(fotoRetorno);

            Objeto obj = new Objeto();
            obj.setIdMov(ponto.getIdMov());
            obj.setNumObjeto(etiqueta);
            obj.setIdRotaPonto(ponto.getIdRotaPonto());
            obj.setIdPonto(ponto.getIdPonto());
            obj.setIdSol(ponto.getIdSol());
            obj.setDtLeitura(dtLeitura);
            obj.setTipo(2);
            obj.setSituacao(1);
            obj.setOperacaoMobileObjeto(operacaoMobile);
            obj.setTipoOperacao(ponto.getTipoOperacao());
            // Marked as captured without a label; registrar always sets this to 0.
            obj.setSemEtiqueta(1);

            ObjetoModel.inserir(getApplicationContext(), obj);

            String[] fotos = ImgUtils.dividirImagens(fotoStringBase64);
            int totalFotos = fotos.length;

            for (int i = 0; i < totalFotos; i++) {
                FotoParte foto = new FotoParte();
                foto.setIdMov(ponto.getIdMov());
                foto.setNumObjeto(obj.getNumObjeto());
                foto.setIdRotaPonto(ponto.getIdRotaPonto());
                foto.setParte(i + 1);
                foto.setPartes(totalFotos);
                foto.setTamanho(fotos[i].length());
                foto.setFoto(fotos[i]);
                foto.setOperacaoMobile(obj.getOperacaoMobileObjeto());
                foto.setIdSol(obj.getIdSol());
                // idSolItens is copied from obj, which this method never sets, so it carries the
                // Objeto's default.
                foto.setIdSolItens(obj.getIdSolItens());
                foto.setSituacao(Global.ST_FOTO_EM_ANALISE);
                FotoParteModel.inserir(getApplicationContext(), foto);
            }

            File file = new File(fotoRetorno);
            file.delete();

            ImgCompleta img = new ImgCompleta();
            img.setIdMov(ponto.getIdMov());
            img.setFoto(fotoStringBase64);
            img.setNumObjeto(obj.getNumObjeto());
            img.setOperacaoMobile(obj.getOperacaoMobileObjeto());
            img.setIdSol(obj.getIdSol());
            ImgCompletaModel.insere(getApplicationContext(), img);

            addItem(obj);

            operacaoMobile ="";
            fotoRetorno = "";

            msg("Foto registrada com sucesso..");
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
        if( id == R.id.actionLeituraManual){
            return leituraManual();
        }else if( id == R.id.actionColetaSemEtiqueta ){
            return coletaSemEtiqueta();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onContextItemSelected(@NonNull MenuItem item) {
        // The item order is used as the index into objetos; the adapter must build its context
        // menu with order equal to the adapter position.
        int position = item.getOrder();
        objetoSelecionado = objetos.get(position);

        int id = item.getItemId();
        if( id == R.id.actionDeletar ){
            return deletarObjeto(position);
        }else if( id == R.id.actionCongelado ){
            return congelarObjeto();
        }

        return super.onContextItemSelected(item);
    }

    /**
     * Stops if either the camera or the storage check fails; otherwise it opens the form with an
     * empty code and manual read type.
     */
    private boolean leituraManual(){
        if( ! permissao.confereCamera() ) return true;
        if( ! permissao.confereArmazenamento() ) return true;
        dialogColeta("", Global.TP_LEITURA_MANUAL);
        return true;
    }

    /**
     * Goes straight to the camera; its result is handled by onTirarFotoSemEtiqueta, not by the
     * form path.
     */
    private boolean coletaSemEtiqueta(){
        if( ! permissao.confereCamera() ) return true;
        if( ! permissao.confereArmazenamento() ) return true;

        Intent it = new Intent(Coleta.this, CameraActivity.class);
        it.putExtra("titulo", "Foto para objeto sem etiqueta");
        startActivityForResult(it, TIRA_FOTO_SEM_ETIQUETA);
        return true;
    }

    private boolean deletarObjeto(int position){
        // The Objeto is deleted by code and movement, while its photo parts and full image are
        // found by the shared operacaoMobile key.
        ObjetoModel.deletarByNumObjeto(getApplicationContext(), ponto.getIdMov(), objetoSelecionado.getNumObjeto());
        FotoParteModel.deletarByOperacaoMobile(getApplicationContext(), objetoSelecionado.getOperacaoMobileObjeto());
        ImgCompletaModel.deletarFotoByOperacaoMobile(getApplicationContext(), objetoSelecionado.getOperacaoMobileObjeto());

        removeItem(position);

        msg("Objeto excluído com sucesso.");
        return true;
    }

    private boolean congelarObjeto() {
        // Toggles ocorrMaterial between 0 and 1 only in support operations; any other value is
        // left as it is but still written back.
        if( ponto.isOperacaoApoio() ) {
            if( objetoSelecionado.getOcorrMaterial() == 1 ){
                objetoSelecionado.setOcorrMaterial(0);
            }else if( objetoSelecionado.getOcorrMaterial() == 0 ){
                objetoSelecionado.setOcorrMaterial(1);
            }
            ObjetoModel.atualizar(getApplicationContext(), objetoSelecionado);
            msg("Objeto atualizado.");
            // A full refresh is used because the changed row's position is not passed along; the
            // view then scrolls to the last index.
            updateItem();
        }else{
            msg("Essa ação somente é permitida em operação de apoio");
        }
        return true;
    }

    private void carregaLista(){
        // Loading only when the list is null keeps the adapter and the list pointing at the same
        // instance.
        if( objetos == null){
            objetos = ObjetoModel.listaObjetoByPontoTipoSituacao(getApplicationContext(), ponto, 1);
        }

        recyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // With a reversed layout, index 0 is drawn at the bottom, so each newly appended item
        // appears at the top.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);

        recyclerViewAdapter = new ColetaObjetoAdapter(Coleta.this, getSupportFragmentManager(), objetos, ponto);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(recyclerViewAdapter);

        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));

        registerForContextMenu(recyclerView);

        // Only the done count is shown; the total views are hidden.
        textTotal.setVisibility(View.GONE);
        textQtdeTotal.setVisibility(View.GONE);
        atualizarContadores();
    }

    //Métodos para o RecyclerViewAdapter
    private void addItem(@NonNull Objeto objeto){
        // Appends, then notifies at the new last index; with 4 items the new one sits at index 4
        // and the counter reads 5.
        objetos.add(objeto);
        int position = objetos.size()-1;

        recyclerViewAdapter.notifyItemInserted(position);
        recyclerView.scrollToPosition(position);
        atualizarContadores();
    }

    private void removeItem(int position){
        // The list must be changed before notifyItemRemoved so that the adapter sees the new size.
        objetos.remove(position);
        recyclerViewAdapter.notifyItemRemoved(position);
        atualizarContadores();
    }

    private void updateItem(){
        recyclerViewAdapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(objetos.size()-1);
    }

    private void atualizarContadores(){
        // Counts every listed item, labeled or not.
        int qtdeTotal = objetos.size();
        textQtdeRealizados.setText(String.valueOf(qtdeTotal));
    }
}
