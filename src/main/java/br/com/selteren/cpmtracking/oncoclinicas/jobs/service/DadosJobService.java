/*
 * Samples the battery, the GSM signal and a location fix, posts them to the server, and stores the
 * position locally when the post fails. onStartJob reads the battery once, starts a signal
 * listener, connects the Google API client and schedules DadosTask for 6000 ms later. onConnected
 * starts high-accuracy updates, and a fix fills posicaoCache and disconnects the client. DadosTask
 * stops the signal listener and, when a fix exists, records it and runs PosicaoTask; its result
 * handling, like the no-fix branch, ends in finalizarJob.
 */
package br.com.selteren.cpmtracking.oncoclinicas.jobs.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.AsyncTask;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.db.posicao.Posicao;
import br.com.selteren.cpmtracking.oncoclinicas.db.posicao.PosicaoModel;
import br.com.selteren.cpmtracking.oncoclinicas.utils.NetUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.ServiceUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.SharedUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.Utils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class DadosJobService extends JobService implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener {

    /**
     * Milliseconds between fix requests; with the 6000 ms deadline set in onStartJob, about three
     * intervals pass before DadosTask reads the cache.
     */
    private static final long UPDATE_INTERVAL = 2000;
    private static final long FASTEST_INTERVAL = 2000;

    /**
     * 1 when the battery reports charging or full, otherwise 0; sent as carregando.
     */
    private int carregando;
    /**
     * Battery charge as a percentage: level divided by scale, times 100.
     */
    private float bateria;
    /**
     * Reused record for the fix to send; DadosTask treats null or empty coordinates here as no fix
     * and skips the upload.
     */
    private final Posicao posicaoCache = new Posicao();
    private SharedUtils sp;

    private Timer timer;

    /**
     * Kept so that finalizarJob can pass it to jobFinished for this run.
     */
    private JobParameters params;

    private MyPhoneStateListener mPhoneStatelistener;

    /**
     * Last GSM signal strength from MyPhoneStateListener; it stays 0 if no callback arrives before
     * the upload.
     */
    private int signalSupport = 0;

    private GoogleApiClient mGoogleApiClient;

    private LocationRequest mLocationRequest;

    @Override
    public boolean onStartJob(JobParameters params) {

        // Must exist before DadosTask and enviaPosicao read the phone number, base id and stored
        // fix.
        sp = new SharedUtils(getApplicationContext());
        this.params = params;

        getGoogleApi();
        dadosBateria();
        dadosSinal();

        // onConnected starts location updates once this connects; the timer below bounds the wait
        // whether or not that ever happens.
        mGoogleApiClient.connect();

        timer = new Timer();
        timer.schedule(new DadosTask(), 6000);

        // Returning true keeps the job running for the scheduler until jobFinished, once the data
        // is sent or stored, or once no fix came.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }

    private void dadosBateria() {
        Intent bateriaInfo = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        // Any other status, including a missing extra read as -1, gives 0.
        final int status = bateriaInfo.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        carregando = (status == BatteryManager.BATTERY_STATUS_CHARGING ||
                status == BatteryManager.BATTERY_STATUS_FULL) ? 1 : 0;

        int level = bateriaInfo.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = bateriaInfo.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Example: level 45 and scale 100 give 45.0; the float cast stops the integer division
        // from truncating to 0.
        bateria = (level / (float) scale) * 100;
    }

    private void dadosSinal() {
        mPhoneStatelistener = new MyPhoneStateListener();

        TelephonyManager mTelephonyManager = (TelephonyManager)
                getSystemService(Context.TELEPHONY_SERVICE);
        // The listener keeps updating signalSupport until DadosTask unregisters it with
        // LISTEN_NONE.
        mTelephonyManager.listen(mPhoneStatelistener,
                PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
    }

    private void atualizaPosicao(Location mLastLocation, String provider) {

        // A null location leaves the cache as it was.
        if (mLastLocation != null) {

            String dtHora = Utils.getDataHoraAtual("ddMMyyyyHHmmss");

            // Coordinates are stored as strings by concatenation, matching the null and
            // empty-string checks in DadosTask.
            posicaoCache.setLatitude(mLastLocation.getLatitude() + "");
            posicaoCache.setLongitude(mLastLocation.getLongitude() + "");
            posicaoCache.setDtCadastro(dtHora);
            posicaoCache.setProvider(provider);

            // Disconnecting after a fix is stored ends the location updates, so later fixes do not
            // overwrite the one about to be sent.
            mGoogleApiClient.disconnect();
        }
    }

    private String enviaPosicao() {
        // Returns only "ok" or "erro"; "ok" requires the server's JSON to carry confirma equal to
        // "1".
        String result = "erro";
        try {
            HashMap<String, String> parametros = new HashMap<>();

            parametros.put("numCel", sp.getNumCel());
            parametros.put("idBase", String.valueOf(sp.getIdBase()));
            parametros.put("latitude", String.valueOf(posicaoCache.getLatitude()));
            parametros.put("longitude", String.valueOf(posicaoCache.getLongitude()));
            parametros.put("provider", String.valueOf(posicaoCache.getProvider()));
            parametros.put("bateria", String.valueOf(bateria));
            parametros.put("carregando", String.valueOf(carregando));
            parametros.put("sinalGsm", String.valueOf(signalSupport));

            // The endpoint is the urlDominio resource, then pathMobile, then syncDadosCel.php,
            // joined with no separator added.
            String urlCompleta = this.getString(R.string.urlDominio) + this.getString(R.string.pathMobile) + "syncDadosCel.php";
            // Runs on the AsyncTask background thread; any network error, unparsable reply or
            // missing confirma key falls into the catch and gives "erro".
            String resultado = NetUtils.performPostCall(urlCompleta, parametros);
            JSONObject reader = new JSONObject(resultado);
            String resp = reader.getString("confirma");
            if (resp.equals("1")) {
                result = "ok";
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = "erro";
        }
        return result;
    }

    private void enviaPosicao(String response) {
        // On success control passes to ServiceUtils.verificaPosicoes. On failure a fresh Posicao
        // keeps only the coordinates, provider and time through PosicaoModel, not the battery or
        // signal values.
        if (response.equals("ok")) {
            ServiceUtils.verificaPosicoes(this);
        } else {
            Posicao posicao = new Posicao();
            posicao.setLatitude(posicaoCache.getLatitude());
            posicao.setLongitude(posicaoCache.getLongitude());
            posicao.setProvider(posicaoCache.getProvider());
            posicao.setDtCadastro(posicaoCache.getDtCadastro());

            PosicaoModel.inserePosicao(this, posicao);
        }
        // Both branches end the job, so each upload that PosicaoTask runs finishes it once.
        finalizarJob();
    }

    private void finalizarJob() {
        // From Android O on, the next run is armed through ServiceUtils.setAlarmeDados; passing
        // false to jobFinished asks the scheduler not to reschedule this job.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ServiceUtils.setAlarmeDados(getApplicationContext());
        }
        jobFinished(params, false);
    }

    /*
    LOCATION MANAGER
     */

    private void getGoogleApi() {
        // This service receives the connection, failure and location callbacks; the client starts
        // connecting only in onStartJob.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
    }

    protected void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL);
        mLocationRequest.setFastestInterval(FASTEST_INTERVAL);
        // High accuracy asks for the most precise fix available; each one reaches
        // onLocationChanged.
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    protected void startLocationUpdates() {
        LocationServices.FusedLocationApi.requestLocationUpdates(
                mGoogleApiClient, mLocationRequest, this);
    }

    /**
     * Failures and suspensions are ignored; no fix then arrives, and DadosTask ends the job
     * through its no-fix branch when the 6-second delay expires.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnected(Bundle bundle) {
        // createLocationRequest must run first, because startLocationUpdates passes
        // mLocationRequest.
        createLocationRequest();
        startLocationUpdates();
    }

    @Override
    public void onLocationChanged(Location location) {
        // Tags the cached fix with the provider that the location itself reports.
        atualizaPosicao(location, location.getProvider());
    }

    class PosicaoTask extends AsyncTask<String, Void, String> {
        /**
         * Runs on the main thread and disconnects a client that is still connected before the
         * upload. doInBackground posts off the main thread, and onPostExecute handles the result
         * back on it.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (mGoogleApiClient.isConnected()) {
                mGoogleApiClient.disconnect();
            }
        }

        @Override
        protected String doInBackground(String... s) {
            return enviaPosicao();
        }

        @Override
        protected void onPostExecute(String s) {
            enviaPosicao(s);
        }
    }


    class DadosTask extends TimerTask {

        /**
         * Runs once on the timer thread after 6000 ms and reads whatever the callbacks have stored
         * by then.
         */
        @Override
        public void run() {
            // Cancelling first makes this a one-shot task and ends the timer thread. The signal
            // level read so far is kept, so its listener is removed here.
            timer.cancel();
            ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE))
                    .listen(mPhoneStatelistener, PhoneStateListener.LISTEN_NONE);
            // Without a fix nothing is stored or sent: the updates are stopped and, from Android
            // O on, the next run is armed as after an upload.
            if (posicaoCache.getLatitude() != null && posicaoCache.getLongitude() != null
                    && !posicaoCache.getLatitude().equals("") && !posicaoCache.getLongitude().equals("")) {

                // The fix is saved to shared preferences before the upload, whatever the upload's
                // result.
                sp.inserirInfoGps(posicaoCache.getLatitude(), posicaoCache.getLongitude(),
                        posicaoCache.getDtCadastro());

                new PosicaoTask().execute();
            } else {
                // Disconnecting here stops a client that may have connected but never produced a
                // fix.
                mGoogleApiClient.disconnect();
                finalizarJob();
            }
        }
    }

    private class MyPhoneStateListener extends PhoneStateListener {

        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            super.onSignalStrengthsChanged(signalStrength);

            // Each change overwrites the value, so the upload sends the last reading taken before
            // DadosTask ran.
            signalSupport = signalStrength.getGsmSignalStrength();
        }
    }

}
