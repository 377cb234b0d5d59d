/*
 * Starts a route: the driver types the odometer reading and photographs the odometer, then the
 * route start is sent with a GPS position. The photo is stored locally twice, tagged as the
 * initial-odometer type: as numbered base64 parts with in-analysis status, and as one full image.
 * Screen state is rebuilt from those rows in onResume. Sending runs acaoBtnEnviar, then
 * confirmaInicio, then startLocationUpdates. After a six-second GPS window, InicioTask calls
 * iniciaRota with the inherited latitude and longitude. The odometro field carries the typed value
 * from validation to the API call.
 */
package br.com.selteren.cpmtracking.oncoclinicas.activity.operacao;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.activity.camera.CameraActivity;
import br.com.selteren.cpmtracking.oncoclinicas.api.IniciarRota;
import br.com.selteren.cpmtracking.oncoclinicas.api.ListenerOnExecute;
import br.com.selteren.cpmtracking.oncoclinicas.assistant.base.BaseActivityGps;
import br.com.selteren.cpmtracking.oncoclinicas.assistant.bean.Rota;
import br.com.selteren.cpmtracking.oncoclinicas.assistant.global.Global;
import br.com.selteren.cpmtracking.oncoclinicas.db.Img_completa.ImgCompleta;
import br.com.selteren.cpmtracking.oncoclinicas.db.Img_completa.ImgCompletaModel;
import br.com.selteren.cpmtracking.oncoclinicas.db.foto_partes.FotoParte;
import br.com.selteren.cpmtracking.oncoclinicas.db.foto_partes.FotoParteModel;
import br.com.selteren.cpmtracking.oncoclinicas.ui.dialog.PerguntaDialog;
import br.com.selteren.cpmtracking.oncoclinicas.utils.ImgUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.PermissaoUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.ServiceUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.SharedUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.Utils;

import java.util.Timer;
import java.util.TimerTask;

public class InicioRota extends BaseActivityGps {

    private Button btnFotoOdo, btnExcluirFotoOdo, btnEnviar;
    private EditText editOdometro;
    private ImageView imgFotoOdo;

    private Rota rota;

    /**
     * Written by the validation thread in acaoBtnEnviar and read later by iniciaRota. It holds the
     * trimmed text only after a send attempt.
     */
    private String odometro;
    private SharedUtils sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inicio_rota);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Inicar Rota");
        setSupportActionBar(toolbar);
        sp = new SharedUtils(getApplicationContext());

        // inicializar permissões
        permissao = new PermissaoUtils(this);

        // obter rota
        rota = (Rota) getIntent().getSerializableExtra("rota");

        inflateXml();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the preview and button states from the database each time the screen returns,
        // including after the camera closes.
        conferirFotoOdometro();
    }

    private void inflateXml() {
        editOdometro = findViewById(R.id.editOdometro);
        imgFotoOdo = findViewById(R.id.imgFotoOdo);

        btnFotoOdo = findViewById(R.id.btnFotoOdo);
        btnFotoOdo.setOnClickListener(view -> acaoBtnFotoOdo());

        btnExcluirFotoOdo = findViewById(R.id.btnExcluirFotoOdo);
        btnExcluirFotoOdo.setOnClickListener(view -> onBtnExcluirFotoOdo());

        ((TextView) findViewById(R.id.textNomeRota)).setText(rota.getRota());
        ((TextView) findViewById(R.id.textNomeMotorista)).setText(sp.getNomeEntregador());

        btnEnviar = findViewById(R.id.btnEnviar);
        btnEnviar.setOnClickListener(view -> acaoBtnEnviar());
    }

    public void acaoBtnEnviar() {
        // Disabled during the check so repeated taps cannot start parallel validations. It is
        // re-enabled on the UI thread whatever the outcome.
        btnEnviar.setEnabled(false);

        new Thread(() -> {

            // The database count runs on the worker thread. Zero in-analysis parts for the initial
            // odometer means no photo has been taken.
            int qtdFotoOdo = FotoParteModel.countFotoEmAnaliseByTipoFoto(InicioRota.this, Global.FOTO_ODO_INICIAL);

            boolean valido = true;

            // Trimmed, so a reading made only of spaces counts as empty.
            odometro = editOdometro.getText().toString().trim();

            if (odometro.equals("")) {
                // Errors are posted to the UI thread because views are not touched from this
                // worker. Both checks always run, so both errors can appear together.
                runOnUiThread(() -> editOdometro.setError("Campo obrigatório"));
                valido = false;
            }

            if (qtdFotoOdo == 0) {
                runOnUiThread(() -> msg("Foto Odômetro Obrigatório", true));
                valido = false;
            }

            // Copied because the lambda can only capture an effectively final local.
            boolean finalValido = valido;
            runOnUiThread(() -> {
                if (finalValido) {
                    confirmaInicio();
                }
                btnEnviar.setEnabled(true);
            });

        }).start();

    }

    public void confirmaInicio() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("rota", rota.getRota());

        // GPS is checked before connectivity, so with both off only the GPS message is shown.
        if (!Utils.isLocationEnabled(getApplicationContext())) {
            msg("O GPS está desligado!");
        } else {
            if (Utils.isOnline(getApplicationContext())) {
                // Only a confirmed dialog goes on to startLocationUpdates.
                PerguntaDialog dialog = PerguntaDialog.newDialog("Início Rota", "Confirmar o início da rota: "
                        + rota.getRota() + "?", this::startLocationUpdates);
                dialog.show(getSupportFragmentManager(), "Início Rota");
            } else {
                msg("Impossível iniciar rota. Sem conexão com a internet.");
            }
        }


    }

    private void startLocationUpdates() {
        // conferir permissão GPS
        if (permissao.confereLocalizacao()) {
            // The progress dialog stays open until the IniciarRota listener's onFinish closes it.
            progressDialog(InicioRota.this, "Sincronizando dados. Não desligue o celular");
            startLocation();
            timerGps = new Timer();
            // A one-shot delay of 6 * 1000 = 6000 ms gives the location updates time to set
            // latitude and longitude before InicioTask sends them.
            timerGps.schedule(new InicioTask(), 6 * 1000);
        } else {
            msg("GPS desligado ou fora de área!");
        }
    }

    private void iniciaRota() {
        new IniciarRota(this, rota, odometro, latitude, longitude, new ListenerOnExecute() {
            @Override
            public void onFinish(Bundle result) {
                // verificar fotos dos objetos
                ServiceUtils.verificaFotosObjetos(getApplicationContext());
                // Closes the dialog opened in startLocationUpdates, after the object-photo check
                // has been called.
                closeProgressDialog();
            }

            @Override
            public void onLoading(Bundle result) {

            }
        }).run();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_TIRA_FOTO is the request code acaoBtnFotoOdo uses. The file name is read only
        // on RESULT_OK.
        if (resultCode == RESULT_OK && requestCode == REQUEST_TIRA_FOTO) {
            onFotoOdometro(data.getStringExtra("arquivo"));
        }
    }

    private void conferirFotoOdometro() {

        // A positive count means a photo is pending, and its full image is loaded for the preview.
        // The launcher icon is the fallback when no full-image row exists.
        int qtdFotoEmAnalise = FotoParteModel.countFotoEmAnaliseByTipoFoto(this, Global.FOTO_ODO_INICIAL);

        if (qtdFotoEmAnalise > 0) {
            // ler foto completa
            ImgCompleta imgCompleta = ImgCompletaModel.getImagemByTipoFoto(this, Global.FOTO_ODO_INICIAL);
            if (imgCompleta != null) {
                imgFotoOdo.setImageBitmap(ImgUtils.converteImgBase64ToBitmap(imgCompleta.getFoto()));
            } else {
                imgFotoOdo.setImageResource(R.mipmap.ic_launcher);
            }
            // One photo at a time: taking is disabled and deleting is enabled until the photo is
            // removed.
            btnFotoOdo.setEnabled(false);
            btnExcluirFotoOdo.setEnabled(true);

        } else {
            btnFotoOdo.setEnabled(true);
            btnExcluirFotoOdo.setEnabled(false);
            imgFotoOdo.setImageResource(R.mipmap.ic_launcher);
        }

    }

    private void acaoBtnFotoOdo() {

        // Opens the camera only when both the camera and storage checks pass. Otherwise nothing
        // happens here.
        if (permissao.confereCamera() && permissao.confereArmazenamento()) {
            Intent i = new Intent(this, CameraActivity.class);
            i.putExtra("titulo", "Odômetro Inicial");
            startActivityForResult(i, REQUEST_TIRA_FOTO);
        }
    }

    private void onBtnExcluirFotoOdo() {
        // Both the full image and the in-analysis parts are removed. The count in acaoBtnEnviar
        // then drops to zero, and sending is refused until a new photo is taken.
        ImgCompletaModel.deletarFotoByIdTipoFoto(this, Global.FOTO_ODO_INICIAL);
        FotoParteModel.deletarBySituacaoAndTipoFoto(this, Global.ST_FOTO_EM_ANALISE, Global.FOTO_ODO_INICIAL);
        btnFotoOdo.setEnabled(true);
        btnExcluirFotoOdo.setEnabled(false);
        imgFotoOdo.setImageResource(R.mipmap.ic_launcher);
    }

    private void onFotoOdometro(String arquivo) {

        // A null or empty file name from the camera is reported as an error, and nothing is
        // stored.
        if (arquivo != null && !arquivo.equals("")) {

            // transformar foto em base64
            String foto = ImgUtils.converteImgToBase64(arquivo);
            // gerar identificador da operação
            String operacaoMobile = FotoParte.operacaoMobileOdometro(sp.getNumCel(), Global.FOTO_ODO_INICIAL);

            // dividir foto em partes
            String[] partes = ImgUtils.dividirImagens(foto);
            // Incremented before use, so parts are numbered from 1. For example, a photo split
            // into 3 strings gives parte 1, 2 and 3, each with partes 3 and tamanho set to that
            // string's length.
            int aux = 0;
            // salvar no banco de dados
            for (String str : partes) {
                aux++;
                FotoParte fp = new FotoParte();
                fp.setParte(aux);
                fp.setPartes(partes.length);
                fp.setTamanho(str.length());
                fp.setFoto(str);
                fp.setSituacao(Global.ST_FOTO_EM_ANALISE);
                fp.setTipoFoto(Global.FOTO_ODO_INICIAL);
                fp.setOperacaoMobile(operacaoMobile);
                FotoParteModel.inserir(getApplicationContext(), fp);
            }

            // salvar imagem completa
            ImgCompleta imgCompletaBd = new ImgCompleta(foto, operacaoMobile, Global.FOTO_ODO_INICIAL);
            ImgCompletaModel.insere(getApplicationContext(), imgCompletaBd);

            //  deletar foto tirada
            ImgUtils.deletarImagem(arquivo);

            // The preview is decoded from the stored base64, because the camera file has just been
            // deleted.
            imgFotoOdo.setImageBitmap(ImgUtils.converteImgBase64ToBitmap(imgCompletaBd.getFoto()));

            btnFotoOdo.setEnabled(false);
            btnExcluirFotoOdo.setEnabled(true);
        } else {
            msg("Erro ao obter foto do odômetro!");
        }

    }

    /**
     * Runs on the Timer's thread after the delay. It cancels the timer so nothing repeats, stops
     * the location updates, then sends the route start with the position gathered so far.
     */
    class InicioTask extends TimerTask {
        @Override
        public void run() {
            timerGps.cancel();
            stopLocation();
            iniciaRota();
        }
    }


}
