/*
 * Runs the delivery screen for one point, which arrives as a serialized "ponto" extra and is used
 * by every lookup and update. Codes come from a hardware scanner field, the camera scanner
 * activity or a manual entry dialog, and all of them reach registraObjeto. That method marks a
 * single object, or every object of a box, with the point's delivery data and situation 11 in the
 * local database. Each successful registration is appended to the shared objetos list through
 * addItem, which refreshes the RecyclerView and the delivered counter. The finish button and the
 * menu decide when the screen may close.
 */
package br.com.selteren.cpmtracking.oncoclinicas.activity.operacao;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.activity.barcode.BarcodeScanner;
import br.com.selteren.cpmtracking.oncoclinicas.assistant.base.BaseActivity;
import br.com.selteren.cpmtracking.oncoclinicas.assistant.global.Global;
import br.com.selteren.cpmtracking.oncoclinicas.db.objetos.Objeto;
import br.com.selteren.cpmtracking.oncoclinicas.db.objetos.ObjetoModel;
import br.com.selteren.cpmtracking.oncoclinicas.db.pontos.Ponto;
import br.com.selteren.cpmtracking.oncoclinicas.ui.adapter.EntregaObjetoAdapter;
import br.com.selteren.cpmtracking.oncoclinicas.ui.dialog.FormDialog;
import br.com.selteren.cpmtracking.oncoclinicas.ui.dialog.ListaDialog;
import br.com.selteren.cpmtracking.oncoclinicas.utils.DeviceUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.EtiquetaUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.PermissaoUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.StringXmlUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.Utils;

import java.util.List;

public class Entrega extends BaseActivity {

    /**
     * Request code passed to startActivityForResult for the camera scanner and checked again in
     * onActivityResult.
     */
    private static final int BARCODE = 140;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter recyclerViewAdapter;

    /**
     * Backs the adapter; items are only appended, through addItem, so adapter positions stay equal
     * to list indexes.
     */
    private List<Objeto> objetos;
    private Ponto ponto;
    /**
     * Holds the progress dialog of the registration in progress, so failure paths inside the loops
     * can dismiss it before returning early.
     */
    private ProgressDialog dialog;

    private TextView textQtdeRealizados, textQtdeTotal, textQtdeSemEtiqueta;
    private Button btnFinalizarEntrega, btnLeitura;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entrega);

        permissao = new PermissaoUtils(this);

        // ponto must be present, because inflateLayout, carregaLista and the menu methods
        // dereference it without a null check.
        ponto = (Ponto) getIntent().getSerializableExtra("ponto");

        inflateLayout();
        // Must run after inflateLayout, because it reads btnLeitura, which that method assigns.
        inputDeviceLeitorDeCodigos();
        cliqueBotoes();
        carregaLista();
        // carregaLista already sets this counter, so this call only repeats it with the same list
        // size.
        atualizarContadores();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables the camera button after returning from another activity, because the click
        // handler disables it to prevent opening the scanner twice.
        btnLeitura.setEnabled(true);
    }

    private void inflateLayout(){
        /*Toolbar*/
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Entrega");
        setSupportActionBar(toolbar);

        TextView textPonto = findViewById(R.id.textPonto);
        textPonto.setText(StringXmlUtils.getHtml("<b>Ponto: </b>" + ponto.getPonto()));

        textQtdeRealizados = findViewById(R.id.textQtdeRealizados);
        textQtdeTotal = findViewById(R.id.textQtdeTotal);
        textQtdeSemEtiqueta = findViewById(R.id.textQtdeSemEtiqueta);

        btnLeitura = findViewById(R.id.btnLeitura);
        btnFinalizarEntrega = findViewById(R.id.btnFinalizarEntrega);

        recyclerView = findViewById(R.id.listaObjetos);
    }

    /**
     * Wires a hardware barcode reader that types into editCodBarras and ends each code with an
     * editor action.
     */
    private void inputDeviceLeitorDeCodigos(){
        final EditText editCodBarras = findViewById(R.id.editCodBarras);

        // The listener is installed only when DeviceUtils.getDevice returns true for this field
        // and button.
        if( DeviceUtils.getDevice(editCodBarras, btnLeitura) ){
            editCodBarras.setOnEditorActionListener( (v, actionId, event) -> {
                String codigo = v.getText().toString().trim();
                // Clears and refocuses the field so the next scan starts empty instead of being
                // appended to the previous code.
                v.setText("");
                v.requestFocus();

                // The code counts as a scan only when confereDeviceConnected accepts this action
                // and event; returning false leaves the event to the default editor handling.
                if( DeviceUtils.confereDeviceConnected(actionId, event, this) ){
                    registraObjeto(codigo, Global.TP_LEITURA_COD);
                    return true;
                }

                return false;
            } );
        }

        DeviceUtils.hideKeyboard(this);
    }

    private void cliqueBotoes(){
        btnLeitura.setOnClickListener(v -> {
            // Disabled first so repeated taps cannot start several scanners; the button is enabled
            // again by onActivityResult, onResume or the failed permission path below.
            btnLeitura.setEnabled(false);
            if(permissao.confereCamera()){
                if(permissao.confereArmazenamento()) {
                    Intent intent = new Intent(this, BarcodeScanner.class);
                    // origem 1 is echoed back by the scanner, and onActivityResult only registers
                    // results that carry it.
                    intent.putExtra("origem", 1);
                    intent.putExtra("titulo", "Entrega");
                    startActivityForResult(intent, BARCODE);
                    return;
                }
            }
            // Reached when either permission check fails, so the button does not stay disabled.
            btnLeitura.setEnabled(true);
        });

        btnFinalizarEntrega.setOnClickListener(v -> {
            boolean finalizar = true;

            // Only the final point blocks closing; any other point closes immediately.
            if(ponto.isPontoFinal()){
                // Counts labelled objects of the movement that are still at situation 10, the same
                // situation registraObjeto requires before delivering. For example, 2 such objects
                // show the warning and keep the screen open.
                int qtdPendentePonto = ObjetoModel.countObjetoComEtiquetaBySituacao(getApplication(), 10, ponto.getIdMov());
                if(qtdPendentePonto != 0) {
                    finalizar = false;
                    msg("É necessário entregar todos os objetos pendentes.");
                }
            }

            if(finalizar) {
                finish();
            }
        });

    }

    public void carregaLista(){
        // Loads what is already at situation 11 for this point: boxes and loose objects, merged
        // into one list in that order (objects first, then boxes).
        List<Objeto> caixas = ObjetoModel.listaCaixasByPontoTipoSituacaoSemEtiqueta(getApplicationContext(), ponto, 11, 0);
        objetos = ObjetoModel.listaObjetoByPontoTipoSituacaoSemEtiqueta(getApplicationContext(), ponto, 11, 0);
        objetos.addAll(caixas);

        recyclerView.setHasFixedSize(true);
        // Reverse layout draws the highest index, where addItem appends, at the top edge, so the
        // newest delivery is the first row shown.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
        layoutManager.setStackFromEnd(true);
        recyclerViewAdapter = new EntregaObjetoAdapter(this, objetos, ponto);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(recyclerViewAdapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation()));

        // The three pending counts are read once here; addItem later updates only the delivered
        // counter, not these.
        int qtdSemEtiquetaPendente = ObjetoModel.countObjetoSemEtiquetaByIdMov(getApplicationContext(), ponto.getIdMov());
        int qtdCaixaPendente = ObjetoModel.countCaixasComEtiquetaBySituacao(getApplicationContext(), ponto.getIdMov(), 10, 0);
        int qtdObjetoPendentes = ObjetoModel.countObjetoBySituacao(getApplicationContext(), ponto.getIdMov(), 10, true);

        textQtdeRealizados.setText(String.valueOf(objetos.size()));
        textQtdeSemEtiqueta.setText(String.valueOf(qtdSemEtiquetaPendente));
        // Total is delivered plus pending boxes plus pending objects, for example 3 + 2 + 5 gives
        // 10. A delivery moves an item from pending to delivered, so the total shown stays
        // correct.
        textQtdeTotal.setText(String.valueOf(objetos.size() + qtdCaixaPendente + qtdObjetoPendentes));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if(requestCode == BARCODE) {
            if (resultCode == RESULT_OK) {
                // The extras are read only when resultCode is RESULT_OK, so a cancelled scan does
                // not touch the returned intent.
                int origem = intent.getIntExtra("origem", 0);
                String codigo = intent.getStringExtra("scanResult");

                if(origem == 1) {
                    registraObjeto(codigo, Global.TP_LEITURA_COD);
                }

            }
            // Runs for every result of this request, including a cancel, so the camera button is
            // always usable again.
            btnLeitura.setEnabled(true);
        }
    }

    /**
     * Registers a scanned or typed code with the given reading type. The code is first checked as
     * a single object at situation 10 for this movement, then as a box number. Objects are saved
     * one at a time through ObjetoModel.atualizar, which signals failure by returning -1.
     */
    public void registraObjeto(String codigo, int codLeitura){
        Boolean add = false;

        // Codes rejected by EtiquetaUtils.run never reach the database; erroDialog is shown
        // instead.
        if(EtiquetaUtils.run(codigo)) {

            dialog = ProgressDialog.show(this, "Aguarde!", "Registrando Lote.", true, false);

            Objeto objeto = ObjetoModel.getObjetoByNumObjetoAndSituacao(getApplicationContext(), 10, codigo, ponto.getIdMov());

            // An object that belongs to a box is not delivered alone. The code then falls through
            // and is looked up again as a box number.
            if ( objeto != null && objeto.getNumCaixa().equals("") ) {
                // The timestamp is taken as text in day, month, year, hours, minutes, seconds
                // order.
                String dtLeituraEntrega = Utils.getDataHoraAtual("ddMMyyyyHHmmss");

                objeto.setIdRotaPontoEntrega(ponto.getIdRotaPonto());
                objeto.setIdPontoEntrega(ponto.getIdPonto());
                objeto.setIdSolEntrega(ponto.getIdSol());
                objeto.setDtLeituraEntrega(dtLeituraEntrega);
                objeto.setTipo(1);
                objeto.setSituacao(11);
                objeto.setCodLeituraEntrega(codLeitura);

                if (ObjetoModel.atualizar(getApplicationContext(), objeto) != -1) {
                    msg("Número entregue com sucesso..");
                    addItem(objeto);
                }
                else {
                    msg("Erro ao entregar. Tente novamente!");
                }

            }
            else {
                // Every object of the box that is still at situation 10 for this movement gets the
                // same delivery fields.
                List<Objeto> objetoList = ObjetoModel.listaObjetoByNumCaixaSituacao(getApplicationContext(), codigo, 10, ponto.getIdMov());

                if (objetoList.size() > 0) {
                    for (Objeto objetoCaixa : objetoList) {
                        // The timestamp is read inside the loop, so objects of one box can get
                        // different seconds.
                        String dtLeituraEntrega = Utils.getDataHoraAtual("ddMMyyyyHHmmss");

                        objetoCaixa.setIdSolEntrega(ponto.getIdSol());
                        objetoCaixa.setNumObjeto(objetoCaixa.getNumObjeto());
                        objetoCaixa.setIdRotaPontoEntrega(ponto.getIdRotaPonto());
                        objetoCaixa.setIdPontoEntrega(ponto.getIdPonto());
                        objetoCaixa.setDtLeituraEntrega(dtLeituraEntrega);
                        objetoCaixa.setTipo(1);
                        objetoCaixa.setSituacao(11);
                        // Copies the object's own operation value into the delivery field for box
                        // deliveries, which the single-object path does not set.
                        objetoCaixa.setOperacaoMobileObjetoEntrega(objetoCaixa.getOperacaoMobileObjeto());
                        objetoCaixa.setCodLeituraEntrega(codLeitura);

                        if (ObjetoModel.atualizar(getApplicationContext(), objetoCaixa) != -1) {
                            // Only the first object of a box is added to the screen list, so the
                            // delivered counter grows by one per box, not per object.
                            if (!add) {
                                addItem(objetoCaixa);
                                add = true;
                            }
                        } else {
                            msg("Erro ao entregar. Tente novamente!");

                            // The method returns on the first failed update; objects saved in
                            // earlier iterations keep their new situation.
                            dialog.dismiss();
                            return;
                        }

                    }

                    msg("Lote entregue com sucesso..");

                } else {
                    msg("Número não encontrado. Tente novamente.");
                }

            }

            dialog.dismiss();

        }else{
            erroDialog();
        }
    }

    /**
     * Delivers an object the caller already holds, with no label validation. It is re-read from
     * the database at situation 10, so only an object still pending for this movement is changed.
     * The reading type is fixed to 3 for a single object and 1 for a box instead of being passed
     * in.
     */
    public void registraObjetoId(Objeto o){
        Boolean add = false;

        // An empty box number selects the single-object path; anything else delivers the whole
        // box.
        if(o.getNumCaixa().equals("")) {
            dialog = ProgressDialog.show(this, "Aguarde", "Registrando Objeto.", true, false);

            Objeto objeto = ObjetoModel.getObjetoByNumObjetoAndSituacao(this, 10, o.getNumObjeto(), ponto.getIdMov());

            if(objeto != null) {
                String dtLeituraEntrega = Utils.getDataHoraAtual("ddMMyyyyHHmmss");

                objeto.setIdRotaPontoEntrega(ponto.getIdRotaPonto());
                objeto.setIdPontoEntrega(ponto.getIdPonto());
                objeto.setIdSolEntrega(ponto.getIdSol());
                objeto.setDtLeituraEntrega(dtLeituraEntrega);
                objeto.setTipo(1);
                objeto.setSituacao(11);
                objeto.setCodLeituraEntrega(3);

                if(ObjetoModel.atualizar(getApplicationContext(), objeto) != -1){
                    msg("Número entregue com sucesso..");
                    addItem(objeto);
                }
                else{
                    msg("Erro ao entregar. Tente novamente!");
                }

            }else{
                msg("Número não encontrado. Tente novamente.");
            }
        }
        else{
            dialog = ProgressDialog.show(this, "Aguarde!", "Registrando Lote.", true, false);

            List<Objeto> objetoList = ObjetoModel.listaObjetoByNumCaixaSituacao(this, o.getNumCaixa(), 10, ponto.getIdMov());

            if(objetoList.size() > 0) {
                for (Objeto objeto : objetoList) {
                    String dtLeituraEntrega = Utils.getDataHoraAtual("ddMMyyyyHHmmss");

                    objeto.setIdSolEntrega(ponto.getIdSol());
                    objeto.setIdRotaPontoEntrega(ponto.getIdRotaPonto());
                    objeto.setIdPontoEntrega(ponto.getIdPonto());
                    objeto.setDtLeituraEntrega(dtLeituraEntrega);
                    objeto.setTipo(1);
                    objeto.setSituacao(11);
                    objeto.setOperacaoMobileObjetoEntrega(objeto.getOperacaoMobileObjeto());
                    objeto.setCodLeituraEntrega(1);

                    if (ObjetoModel.atualizar(getApplicationContext(), objeto) != -1) {
                        if(!add) {
                            addItem(objeto);
                            add = true;
                        }
                    } else {
                        msg("Erro ao entregar. Tente novamente!");

                        dialog.dismiss();
                        return;
                    }

                }

                msg("Lote entregue com sucesso..");

            }else{
                msg("Número não encontrado. Tente novamente.");
            }
        }

        // Both branches show the dialog, and the failure return inside the loop dismisses it
        // first; this final dismiss covers every other outcome.
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    /*Menu sobrecarga*/
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();

        // Points that are both NTO and final get the menu_entrega_sem_leitura menu; every other
        // point gets menu_entrega.
        if(ponto.isNto() && ponto.isPontoFinal())
            inflater.inflate(R.menu.menu_entrega_sem_leitura, menu);
        else
            inflater.inflate(R.menu.menu_entrega, menu);

        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem menuItem = menu.findItem(R.id.actionAvancarSemLeitura);
        // findItem returns null when the inflated menu has no such item, so the visibility toggle
        // is skipped there. For support operations the item is hidden.
        if(menuItem != null){
            menuItem.setVisible(!ponto.isOperacaoApoio());
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        Bundle parametros = new Bundle();

        switch (id) {

            case R.id.actionLeituraManual:

                // The manual dialog is gated by the same camera and storage checks as the scanner,
                // so a denied permission silently does nothing.
                if(permissao.confereCamera()) {
                    if(permissao.confereArmazenamento())
                        FormDialog.newDialog("Num. Etiqueta", bundle -> {
                            // A missing "codigo" becomes an empty string, which then goes through
                            // the same EtiquetaUtils validation as a scan.
                            registraObjeto(bundle.getString("codigo", ""), Global.TP_LEITURA_MANUAL);
                        }).show(getSupportFragmentManager(), "dialog_form");
                }

                return true;
            // Skips reading entirely: FinalizarPonto receives the point with semLeitura 1, and
            // this screen closes so it is not left behind.
            case R.id.actionAvancarSemLeitura:
                startActivity(new Intent(Entrega.this, FinalizarPonto.class)
                        .putExtra("ponto", ponto)
                        .putExtra("semLeitura", 1)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
                return true;

            case R.id.actionObjetosEntrega:

                parametros.putInt("idMov", ponto.getIdMov());

                // Shows the movement's objects for reference only; the result callback does
                // nothing.
                ListaDialog.newDialog("Objetos para entrega", ListaDialog.LISTA_OBJETOS, parametros, bundle -> {

                }).show(getSupportFragmentManager(), "dialog_lista");

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    /**
     * Appends at the end of objetos and notifies only that position, which keeps the adapter
     * consistent without reloading the whole list.
     */
    private void addItem(Objeto objeto){
        objetos.add(objeto);
        int posicaoInsercao = objetos.size() - 1;
        recyclerViewAdapter.notifyItemInserted(posicaoInsercao);
        // Scrolls to the new last index, which the reverse layout shows at the top.
        recyclerView.scrollToPosition(objetos.size() - 1);
        atualizarContadores();
    }

    /**
     * Updates only the delivered counter from the list size; the total and unlabelled counters
     * change only when carregaLista runs.
     */
    private void atualizarContadores(){
        textQtdeRealizados.setText(String.valueOf(objetos.size()));
    }

}
