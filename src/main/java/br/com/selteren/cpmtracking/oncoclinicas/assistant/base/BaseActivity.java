/*
 * Shared base for the app's screens. onCreate builds the permission helper and keeps the screen
 * on. onResume runs a background check that closes the task's activities when developer options
 * are on, and onDestroy dismisses both progress dialogs. Subclasses call the helpers for the
 * toolbar subtitle, the connectivity banner, toasts, dialogs and for opening the camera or barcode
 * screens. Those launchers check camera and storage permissions through the same PermissaoUtils
 * instance that later receives the results in onRequestPermissionsResult. Most UI helpers post
 * their work with runOnUiThread, so worker threads can call them.
 */
package br.com.selteren.cpmtracking.oncoclinicas.assistant.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spanned;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.activity.barcode.BarcodeScanner;
import br.com.selteren.cpmtracking.oncoclinicas.activity.camera.CameraActivity;
import br.com.selteren.cpmtracking.oncoclinicas.ui.dialog.ErroDialog;
import br.com.selteren.cpmtracking.oncoclinicas.utils.PermissaoUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.StringXmlUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.Utils;

public class BaseActivity extends AppCompatActivity {

    /**
     * Log tag that subclasses such as the GPS base also use when logging.
     */
    protected String       TAG                  = "_MPS";
    /**
     * Created in onCreate; the camera and barcode launchers and onRequestPermissionsResult
     * dereference it, so they must run after onCreate.
     */
    protected PermissaoUtils permissao               = null;
    /**
     * Two separate dialog slots: dialog belongs to progressDialog/closeProgressDialog and loading
     * to openLoading/closeLoading. Each open replaces the reference, so only the latest dialog of
     * each kind can be closed.
     */
    protected ProgressDialog dialog                  = null;
    protected ProgressDialog loading                 = null;
    /**
     * Request codes for startActivityForResult that subclasses match in their result handling;
     * REQUEST_TIRA_FOTO and REQUEST_BARCODE are sent from this class.
     */
    protected final static int REQUEST_TIRA_FOTO_SEM_ETIQUETA = 999;
    protected final static int REQUEST_ASSINATURA  = 101;
    protected final static int REQUEST_TIRA_FOTO   = 102;
    protected final static int REQUEST_BARCODE     = 140;

    /**
     * Toolbar views are looked up by id on first use and then cached; on layouts without them they
     * stay null and the helpers do nothing.
     */
    private TextView textToolbarInfoInternet;
    private TextView textToolbarSubTitulo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        permissao = new PermissaoUtils(this);
        // Keeps the display awake while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The settings read runs off the main thread; msg and finishAffinity post back to the UI
        // thread themselves.
        new Thread(() -> {
            this.confereDeveloperMode();
            this.showNameActivity();
        }).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dismisses any dialog still showing so it does not outlive the activity's window.
        this.closeProgressDialog();
        this.closeLoading();
    }

    private void showNameActivity(){
    }

    private void confereDeveloperMode(){
        try {
            // The default of 0 makes a missing setting count as off.
            boolean isDevMode = Settings.Secure.getInt(getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
            if (isDevMode) {
                msg("MODO DESENVOLVEDOR ATIVO, APP BLOQUEADO", true);
                // finishAffinity closes this activity and the ones below it in the same task; it
                // is posted to the UI thread because this code runs on the onResume worker.
                runOnUiThread(this::finishAffinity);
            }
        } catch (Exception e){
            // A failure reading the setting is only printed, and the app stays open.
            e.printStackTrace();
        }
    }

    protected void setSubTituloToolbar(String titulo){
        // Converts the text, which may hold HTML markup, through StringXmlUtils.getHtml and reuses
        // the Spanned overload.
        this.setSubTituloToolbar(StringXmlUtils.getHtml(titulo));
    }

    protected void setSubTituloToolbar(Spanned titulo){
        try {
            // Unlike most helpers here, this touches the view directly, so call it on the UI
            // thread; any exception is swallowed.
            if (textToolbarSubTitulo == null) textToolbarSubTitulo = findViewById(R.id.textToolbarSubTitulo);
            if (textToolbarSubTitulo != null){
                textToolbarSubTitulo.setVisibility(View.VISIBLE);
                textToolbarSubTitulo.setText(titulo);
            }
        } catch (Exception ignored){ }
    }

    protected void confereInternet(){
        try {
            if (textToolbarInfoInternet == null) textToolbarInfoInternet = findViewById(R.id.textToolbarInfoInternet);
            if (textToolbarInfoInternet != null) {
                // Two-stage check on a worker thread: Utils.isOnline decides the first banner
                // state, and only when it passes does Utils.hasInternetConnection run, with its
                // result overriding the first. Example: a network is present but no connection is
                // made, so the first update hides the banner and the second shows it again.
                new Thread(() -> {

                    final boolean isInternetAvailable = Utils.isOnline(this.getApplicationContext());
                    runOnUiThread(() -> {
                        textToolbarInfoInternet.setText("Verifique sua conexão com a internet!");
                        textToolbarInfoInternet.setVisibility(isInternetAvailable ? View.GONE : View.VISIBLE);
                    });

                    if (isInternetAvailable) {
                        final boolean hasConnected = Utils.hasInternetConnection();
                        runOnUiThread(() -> {
                            textToolbarInfoInternet.setText("Você está sem internet!");
                            textToolbarInfoInternet.setVisibility(hasConnected ? View.GONE : View.VISIBLE);
                        });
                    }

                }).start();
            }
        } catch (Exception ignored){ }
    }

    protected void abrirConfiguracoes() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Opens the system app-details screen for this package so the user can change permissions
        // by hand; the three flags keep that screen out of this task's back stack and the recents
        // list.
        intent.setData(Uri.parse("package:"+getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

        startActivity(intent);
    }

    protected void abrirCamera(Context ctx, String titulo){ this.abrirCamera(ctx,titulo,null); }
    protected void abrirCamera(Context ctx, String titulo, Bundle bundle) {
        // Camera permission is checked first, then storage. A missing one triggers its request and
        // returns, so the caller must call again after the grant to actually open the screen.
        if (!permissao.isGrantedCamera()) {
            runOnUiThread(() -> permissao.confereCamera());
            return;
        }

        if (!permissao.isGrantedArmazenamento()) {
            runOnUiThread(() -> permissao.confereArmazenamento());
            return;
        }

        Intent intent = new Intent(ctx, CameraActivity.class);
        intent.putExtra("titulo", titulo);
        // The bundle may be null, as the two-argument overload passes, and travels as an extra for
        // CameraActivity.
        intent.putExtra("bundle", bundle);
        startActivityForResult(intent, REQUEST_TIRA_FOTO);
    }

    /**
     * The short form always passes origem 1.
     */
    protected void abrirCodBarras(Context ctx, String titulo){ this.abrirCodBarras(ctx,1,titulo); }
    protected void abrirCodBarras(Context ctx, int origem, String titulo) {
        if (!permissao.isGrantedCamera()) {
            runOnUiThread(() -> permissao.confereCamera());
            return;
        }

        if (!permissao.isGrantedArmazenamento()) {
            runOnUiThread(() -> permissao.confereArmazenamento());
            return;
        }

        Intent intent = new Intent(ctx, BarcodeScanner.class);
        intent.putExtra("origem", origem);
        intent.putExtra("titulo", titulo);
        startActivityForResult(intent, REQUEST_BARCODE);
    }

    public void msg(String msg) {
        this.msg(msg, false);
    }

    protected void msg(String msg, boolean demorar) {
        // demorar picks LENGTH_LONG over LENGTH_SHORT.
        runOnUiThread(() -> Toast.makeText(this, msg, demorar ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show());
    }

    protected void openLoading(Activity ctx, String msg) {
        // Indeterminate and not cancelable by the user (last argument false), so only closeLoading
        // dismisses it.
        runOnUiThread(() -> loading = ProgressDialog.show(ctx, "Aguarde!", msg, true, false));
    }

    protected void closeLoading() {
        runOnUiThread(() -> {
            if (loading != null && loading.isShowing()) {
                loading.cancel();
            }
        });
    }

    public void progressDialog(Activity ctx, String mensagem){ this.progressDialog(ctx,mensagem,false); }
    protected void progressDialog(Activity ctx, String mensagem, boolean cancelable) {
        runOnUiThread(() -> {
            // With cancelable true the user can dismiss it with back; the public two-argument
            // overload passes false.
            dialog = ProgressDialog.show(ctx, "Aguarde", mensagem, true, cancelable);
        });
    }

    public void closeProgressDialog() {
        runOnUiThread(() -> {
            // The null and isShowing checks make this a no-op when nothing was opened or the
            // dialog is already gone.
            if (dialog != null && dialog.isShowing()) dialog.cancel();
        });
    }

    protected void erroDialog(){
        // Default message for a label containing characters other than letters and numbers.
        this.erroDialog("<br>Etiqueta <b>fora de padrão</b>.<br>Somente são permitidos letras e números.");
    }

    protected void erroDialog(String text) {
        runOnUiThread(() -> {
            new ErroDialog().newInstance(text).show(getSupportFragmentManager(), "erro_alert");
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 1: permissões em cascata, 2: permissões regressivas
        switch (permissao.getTipoPermissao()) {
            case PermissaoUtils.PERMISSAO_CASCATA:
                permissao.onPermissaoCascata(requestCode,grantResults);
                break;

            case PermissaoUtils.PERMISSAO_REGRESSIVO:
                // In regressive mode the helper returns how many requests remain; when that
                // reaches 0 and getFimRegressivo is true, the success message is shown.
                int restantes = permissao.onPermissaoRegressiva(requestCode,grantResults);
                if (restantes == 0){
                    if (permissao.getFimRegressivo()) permissao.msgSucesso();
                }
                break;

            default:
                permissao.onPermissao(requestCode,grantResults);
                break;

        }
    }
}
