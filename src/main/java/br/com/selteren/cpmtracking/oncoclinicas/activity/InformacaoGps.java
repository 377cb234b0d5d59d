/*
 * Setup screen that walks the user through three buttons in a fixed order: GPS, then permissions,
 * then finish. At start only the GPS button is enabled. A successful Play services
 * location-settings check enables the permissions button, and granted permissions enable the
 * finish button, which clears stored GPS info and closes the task. When the settings check needs
 * user action, a system dialog is launched, and its outcome returns through onActivityResult under
 * REQUEST_CHECK_SETTINGS.
 */
package br.com.selteren.cpmtracking.oncoclinicas.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.assistant.base.BaseActivity;
import br.com.selteren.cpmtracking.oncoclinicas.utils.PermissaoUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.SharedUtils;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;

public class InformacaoGps extends BaseActivity {

    /**
     * Links startResolutionForResult to the branch in onActivityResult that handles its result.
     */
    private static final int REQUEST_CHECK_SETTINGS = 214;
    private PermissaoUtils permissao;
    private Button btnGPS, btnPermissoes, btnFinalizar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_informacao_gps);
        permissao = new PermissaoUtils(this);
        inflateXml();
        // Only shows a warning from LocationManager and does not change any button state.
        verificaGps();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Runs after the permission dialog closes. If getFimRegressivo is false, the permissions
        // button is enabled again so the user can retry.
        if(permissao.getFimRegressivo()){
            btnPermissoes.setText("Permissões habilitadas");
            btnPermissoes.setEnabled(false);
            btnFinalizar.setEnabled(true);
        } else {
            btnPermissoes.setEnabled(true);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results for other request codes are ignored, and result codes other than OK or CANCELED
        // leave the buttons unchanged.
        if(requestCode == REQUEST_CHECK_SETTINGS){
            switch (resultCode){
                case Activity.RESULT_OK:
                    msg("O GPS está habilitado.");
                    btnGPS.setText("GPS Ativo");
                    // Leaves the buttons in the same state as onSuccessListener when the user
                    // accepts the dialog.
                    btnGPS.setEnabled(false);
                    btnPermissoes.setEnabled(true);
                    // Finaliza a operação de checar as configurações do GPS
                    break;

                case Activity.RESULT_CANCELED:
                    // Opções foram rejeitadas pelo usuário
                    msg("Ação recusada pelo usuário. O GPS não está habilitado.");
                    break;
            }
        }
    }

    public void checaGPS(){
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        final LocationRequest locationRequest = new LocationRequest().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        builder.addLocationRequest(locationRequest);
        // Marks location as required for the app to continue, which changes how the settings
        // dialog is worded.
        builder.setAlwaysShow(true);

        LocationSettingsRequest locationSettingsRequest = builder.build();

        SettingsClient settingsClient = LocationServices.getSettingsClient(this);

        // Task listeners added without an executor run on the main thread, so the callbacks can
        // update the buttons directly.
        settingsClient.checkLocationSettings(locationSettingsRequest)
                .addOnSuccessListener(response -> onSuccessListener())
                .addOnFailureListener(e -> onFailureListener(e))
                .addOnCanceledListener(() -> onCanceledListener());
    }

    private void onSuccessListener(){
        btnGPS.setText("GPS Ativo");
        btnGPS.setEnabled(false);
        btnPermissoes.setEnabled(true);
        msg("O GPS está habilitado.");
    }

    private void onFailureListener(Exception e){
        // Re-enabled so the user can retry. Only RESOLUTION_REQUIRED opens a dialog; for any other
        // status code the button is simply left enabled.
        btnGPS.setEnabled(true);
        int statusCode = ((ApiException) e).getStatusCode();
        if (statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
            try {
                // Mostra o dialog solicitando a ativação do GPS
                ResolvableApiException rae = (ResolvableApiException) e;
                // Shows the system dialog; the user's choice arrives in onActivityResult with
                // REQUEST_CHECK_SETTINGS.
                rae.startResolutionForResult(this, REQUEST_CHECK_SETTINGS);
            } catch (IntentSender.SendIntentException sie) {
                sie.getStackTrace();
                Log.e("GPS", "Unable to execute request.");
            }
        }
    }

    private void onCanceledListener(){
        // A cancelled check re-enables the button, just as a failure does.
        btnGPS.setEnabled(true);
    }

    /********************************************************************************
     *********************************** OutrasFuncoes ******************************
     ********************************************************************************/

    /**
     * Verifica se o GPS está habilitado e informa caso não
     */
    private void verificaGps(){
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if(!gps_enabled){
            msg("O GPS não está habilitado.");
        }
    }

	/********************************************************************************
	 *************************************** XML ************************************
	 ********************************************************************************/

    /**
     * Inicia a inflação do XML usadno metodos para cada elemento
     */
    private void inflateXml(){
        // Seta o toolbar superior
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Inicia os elementos principais
        btnGPS = findViewById(R.id.btnGPS);
        btnPermissoes = findViewById(R.id.btnPermissoes);
        btnFinalizar = findViewById(R.id.btnFinalizar);


        // Seta o estado inicial dos botões
        btnPermissoes.setEnabled(false);
        // Starting with both buttons disabled makes the GPS step come first.
        btnFinalizar.setEnabled(false);

        // Seta as ações dos botões
        btnGPS.setOnClickListener(v -> acaoBtnGPS());
        btnPermissoes.setOnClickListener(v -> acaoBtnPermissoes());
        btnFinalizar.setOnClickListener(v -> acaoBtnFinalizar());
    }

    private void acaoBtnGPS(){
        // Disabled while the check is pending so repeated taps don't start several checks. The
        // failure and cancel callbacks enable it again.
        btnGPS.setEnabled(false);
        checaGPS();
    }

    private void acaoBtnPermissoes(){
        btnPermissoes.setEnabled(false);
        // When confereLocalizacao returns true, Finalizar is enabled at once. Otherwise the screen
        // waits for onRequestPermissionsResult to decide.
        if(permissao.confereLocalizacao()) btnFinalizar.setEnabled(true);
    }

    private void acaoBtnFinalizar(){
        SharedUtils sp = new SharedUtils(getApplicationContext());
        sp.limparInfoGps();
        // Closes the activity and also removes its task from the recent-apps list.
        finishAndRemoveTask();
    }
}
