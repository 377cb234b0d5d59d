/*
 * Checks and requests Android runtime permissions for location, storage, camera and phone state
 * for one Activity, and reacts to the results the Activity passes back. Each confere method
 * returns true when the permission is already held or the device is below API 23. Otherwise it
 * starts either a settings dialog or a system request, whose answer arrives later in the
 * Activity's onRequestPermissionsResult. The Activity can hand that answer to onPermissao,
 * onPermissaoCascata or onPermissaoRegressiva, which tell requests apart by the MY_REQUEST codes.
 * permissaoCascata asks for the four permissions one at a time, and onPermissaoCascata moves on to
 * the next one.
 */
package br.com.selteren.cpmtracking.oncoclinicas.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import br.com.selteren.cpmtracking.oncoclinicas.R;

public class PermissaoUtils {

    /**
     * Application context, used for Toasts, resources and starting the settings screen, so none of
     * these depend on the Activity's window.
     */
    private final Context context;
    /**
     * Needed for the permission APIs and for the AlertDialog, which has to be built on an Activity
     * rather than the application context.
     */
    private final Activity activity;
    /**
     * True from API 23 (M) on, where dangerous permissions are granted at run time; below that
     * they come with installation, so every confere method returns true.
     */
    private final boolean PERMISSAO_EM_TEMPO_EXECUCAO;
    /**
     * Request codes passed to requestPermissions; the callbacks switch on them, so each must stay
     * distinct from the others.
     */
    public final int MY_REQUEST_LOCATION=123;
    public final int MY_REQUEST_STORAGE=213;
    public final int MY_REQUEST_CAMERA=313;
    public final int MY_REQUEST_PHONESTATE=314;
    private final int GRANTED=PackageManager.PERMISSION_GRANTED;
    /**
     * Mode of the current permission flow, one of PERMISSAO, PERMISSAO_CASCATA or
     * PERMISSAO_REGRESSIVO; permissaoCascata sets PERMISSAO_CASCATA, and the accessors let other
     * code set or read it.
     */
    private int TIPO_PERMISSAO=0;
    /**
     * Set by onPermissaoRegressiva; true only after the phone-state request, the last step, was
     * granted.
     */
    private boolean FIM_REGRESSIVO=false;

    public static final int PERMISSAO=0;
    public static final int PERMISSAO_CASCATA=1;
    public static final int PERMISSAO_REGRESSIVO=2;

    public int getTipoPermissao() {
        return TIPO_PERMISSAO;
    }

    public void setTipoPermissao(int tipoPermissao) {
        this.TIPO_PERMISSAO = tipoPermissao;
    }

    public boolean getFimRegressivo(){
        return FIM_REGRESSIVO;
    }

    /**
     * The API level is read once here, so all confere methods follow the same rule for the life of
     * this object.
     */
    public PermissaoUtils(Activity activity){
        this.activity = activity;
        this.context = activity.getApplicationContext();
        PERMISSAO_EM_TEMPO_EXECUCAO = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * True only when both fine and coarse location are granted; one without the other counts as
     * not granted.
     */
    public boolean isGrantedLocalizacao(){
        boolean valor = false;
        boolean fina = ActivityCompat.checkSelfPermission(activity.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == GRANTED;
        boolean aproximada = ActivityCompat.checkSelfPermission(activity.getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == GRANTED;
        if(fina && aproximada){
            valor=true;
        }
        return valor;
    }

    /**
     * Same both-or-nothing rule as for location, applied to write and read storage.
     */
    public boolean isGrantedArmazenamento(){
        boolean valor = false;
        boolean escrita = ActivityCompat.checkSelfPermission(activity.getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE ) == GRANTED;
        boolean leitura = ActivityCompat.checkSelfPermission(activity.getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE ) == GRANTED;
        if(escrita && leitura){
            valor=true;
        }
        return valor;
    }

    public boolean isGrantedCamera(){
        boolean valor = false;
        boolean camera = ActivityCompat.checkSelfPermission(activity.getApplicationContext(), Manifest.permission.CAMERA) == GRANTED;
        if(camera){
            valor=true;
        }
        return valor;
    }

    public boolean isGrantedTelefone(){
        return ActivityCompat.checkSelfPermission(activity.getApplicationContext(), Manifest.permission.READ_PHONE_STATE) == GRANTED;
    }

    /**
     * Returns true at once when location is already granted; otherwise it returns false after
     * starting the dialog or the request, so false means an answer is pending, not that the user
     * denied.
     */
    public boolean confereLocalizacao(){
        if(PERMISSAO_EM_TEMPO_EXECUCAO) {
            if(isGrantedLocalizacao()) return true;
            //Verifica se precisa ser enviada a informação do porque pedir permissão
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION) ||
            ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                // shouldShowRequestPermissionRationale is true after an earlier denial, so the
                // user is pointed to the app settings instead of being asked again by the system.
                dialogPermission("Localização");
            } else {
                String[] perm = {
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                };
                // Both location permissions go in one request, so the callback receives two
                // results and conferir needs both to be granted.
                ActivityCompat.requestPermissions(
                        activity, // activity
                        perm, //array de String com as permissoes
                        MY_REQUEST_LOCATION // Codigo para Requisicao
                );
            }
            return false;
        }
        return true;
    }

    /**
     * Same flow as confereLocalizacao, for the storage pair under MY_REQUEST_STORAGE.
     */
    public boolean confereArmazenamento(){
        if(PERMISSAO_EM_TEMPO_EXECUCAO) {
            if (isGrantedArmazenamento()) return true;
            //Verifica se precisa ser enviada a informação do porque pedir permissão
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                    ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                dialogPermission("Armazenamento");
            } else {
                String[] permStorage = {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                };
                ActivityCompat.requestPermissions(
                        activity, // activity
                        permStorage, //array de String com as permissoes
                        MY_REQUEST_STORAGE
                );
            }
            return false;
        }
        return true;
    }

    public boolean confereCamera(){
        if(PERMISSAO_EM_TEMPO_EXECUCAO) {
            if (isGrantedCamera()) return true;
            //Verifica se precisa ser enviada a informação do porque pedir permissão
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
                dialogPermission("Câmera");
            } else {
                ActivityCompat.requestPermissions(
                        activity, // activity
                        new String[]{Manifest.permission.CAMERA}, //array de String com as permissoes
                        MY_REQUEST_CAMERA
                );
            }
            return false;
        }
        return true;
    }

    /**
     * Single-permission version of the flow, for READ_PHONE_STATE.
     */
    public boolean confereTelefone(){
        if(PERMISSAO_EM_TEMPO_EXECUCAO) {
            if (isGrantedTelefone()) return true;
            //Verifica se precisa ser enviada a informação do porque pedir permissão
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_PHONE_STATE)) {
                dialogPermission("Telefone");
            } else {
                ActivityCompat.requestPermissions(
                        activity, // activity
                        new String[]{Manifest.permission.READ_PHONE_STATE}, //array de String com as permissoes
                        MY_REQUEST_PHONESTATE
                );
            }
            return false;
        }
        return true;
    }

    /**
     * Confirma se todas as permissões foram dadas.
     * @return booleano indicando se todas as permissões foram concedidas.
     */
    public boolean permissaoCascata(){
        /*Refere ao tipo de permissão que foi feita, para que no retorno o Activity possa
          ser validado se se deve dar continuidade ou não.
         */
        setTipoPermissao(PERMISSAO_CASCATA);
        // The && chain stops at the first confere that returns false, so only one request is open
        // at a time; e.g. location granted and storage missing asks for storage, leaving camera
        // and phone state to onPermissaoCascata.
        return confereLocalizacao() && confereArmazenamento() && confereCamera() && confereTelefone();
    }

    /**
     * Only shows a long Toast when the request named by requestCode was denied; grants and unknown
     * codes do nothing.
     */
    public void onPermissao(int requestCode, int[] grantResults ){
        // An empty result array counts as denied, see conferir.
        boolean concedida = conferir(grantResults.length, grantResults);
        switch (requestCode) {
            case MY_REQUEST_LOCATION: {
                if (!concedida){
                    msgLocalizacaoNegada();
                }
                break;
            }
            case MY_REQUEST_STORAGE:{
                if(!concedida){
                    msgArmazenamentoNegada();
                }
                break;
            }
            case MY_REQUEST_CAMERA:{
                if(!concedida){
                    msgCameraNegada();
                }
                break;
            }
            case MY_REQUEST_PHONESTATE:{
                if(!concedida){
                    msgTelefoneNegada();
                }
                break;
            }
        }
    }

    /**
     * A grant moves the cascade to the next permission still missing. A denial shows the settings
     * dialog and returns false. Returns true after the last grant and for unknown request codes.
     */
    public boolean onPermissaoCascata(int requestCode, int[] grantResults ){
        boolean concedida = conferir(grantResults.length, grantResults);
        switch (requestCode) {
            // After a location grant, confereArmazenamento and confereCamera run in order; if
            // either starts a request it returns false, and the chain continues from that
            // request's callback.
            case MY_REQUEST_LOCATION: {
                if (!concedida){
                    dialogPermission("Localização");
                    return false;
                }else if (confereArmazenamento() && confereCamera()){
                    // Steps already granted are passed over, so the next missing one is requested.
                    confereTelefone();
                }
                break;
            }
            // Location is not checked again here, since it came earlier in the chain.
            case MY_REQUEST_STORAGE:{
                if(!concedida){
                    dialogPermission("Armazenamento");
                    return false;
                }else if (confereCamera()){
                    confereTelefone();
                }
                break;
            }
            case MY_REQUEST_CAMERA:{
                if(!concedida){
                    dialogPermission("Câmera");
                    return false;
                }else{
                    confereTelefone();
                }
                break;
            }
            // A phone-state grant is the last step, so the method falls through to return true.
            case MY_REQUEST_PHONESTATE:{
                if(!concedida){
                    dialogPermission("Telefone");
                    return false;
                }
                break;
            }
        }
        return true;
    }

    /**
     * Handles one step of a flow through location, storage, camera and phone state, returning how
     * many steps remain after it: 3 for location down to 0 for phone state, and -1 for an unknown
     * code. A denial shows a Toast but still returns the step count.
     */
    public int onPermissaoRegressiva(int requestCode, int[] grantResults ){
        // Cleared on every call so it reflects only the latest result.
        FIM_REGRESSIVO=false;
        boolean concedida = conferir(grantResults.length, grantResults);
        switch (requestCode) {
            case MY_REQUEST_LOCATION: {
                if (!concedida){
                    msgLocalizacaoNegada();
                }
                return 3;
            }
            case MY_REQUEST_STORAGE:{
                if(!concedida){
                    msgArmazenamentoNegada();
                }
                return 2;
            }
            case MY_REQUEST_CAMERA:{
                if(!concedida){
                    msgCameraNegada();
                }
                return 1;
            }
            case MY_REQUEST_PHONESTATE:{
                if(concedida){
                    FIM_REGRESSIVO=true;
                }else{
                    msgTelefoneNegada();
                }
                return 0;
            }
        }
        return -1;
    }

    /**
     * False as soon as any result is PERMISSION_DENIED. An empty array, as delivered for a
     * cancelled request, yields false.
     */
    private boolean conferir(int qtdGrantResults, int[] grantResults ){
        // Example: {GRANTED, DENIED} turns false at the second element and stops; {GRANTED,
        // GRANTED} stays true.
        boolean concedida=qtdGrantResults >0;
        if ((qtdGrantResults >0)){
            for(int result : grantResults){
                if (result == PackageManager.PERMISSION_DENIED) {
                    concedida = false;
                    break;
                }
            }
        }
        return concedida;
    }

    /**
     * Uses the application context so the Toast still shows if the Activity is finishing.
     */
    private void msg(String msg, boolean longa){
        int time;
        if(longa){
            time = Toast.LENGTH_LONG;
        }else{
            time = Toast.LENGTH_SHORT;
        }
        Toast.makeText(context, msg, time).show();
    }

    public void msgSucesso(){
        msg("Todas as permissões definida com sucesso!", true);
    }

    public void msgLocalizacaoNegada(){
        msg("Permissão de localização negada. O aplicativo não funcionará corretamente", true);
    }

    public void msgArmazenamentoNegada(){
        msg("Permissão de armazenamento negada. O aplicativo não funcionará corretamente", true);
    }

    public void msgCameraNegada(){
        msg("Permissão para uso de câmera negada. O aplicativo não funcionará corretamente", true);
    }

    public void msgTelefoneNegada(){
        msg("Permissão para dados do telefone negada. O aplicativo não funcionará corretamente", true);
    }

    /**
     * Diálogo no acesso de funções a operações que necessitam de permissões de acesso. Indicará o tipo de permissão.
     * @param permissao String com descrição do tipo de permissão solicitado.
     */
    public void dialogPermission(String permissao){
        new AlertDialog.Builder(activity)
                .setTitle(context.getResources().getString(R.string.label_permission_title))
                .setMessage(context.getResources().getString(R.string.label_permission_description, permissao))
                .setPositiveButton("CONFIGURAÇÕES DO APLICATIVO", (dialog, which) -> {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // The package name is written out here rather than read from the context, so
                    // it must match the installed application id for the settings page to open.
                    intent.setData(Uri.fromParts("package", "br.com.selteren.cpmtracking.oncoclinicas", null));
                    // The intent is started from the application context, outside any Activity
                    // task, which requires FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    dialog.dismiss();
                })
                .setNegativeButton("AGORA NÃO", (dialog, which) -> dialog.dismiss())
                .show();
    }
}
