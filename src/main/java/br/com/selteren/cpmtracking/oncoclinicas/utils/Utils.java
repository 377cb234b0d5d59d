package br.com.selteren.cpmtracking.oncoclinicas.utils;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import br.com.selteren.cpmtracking.oncoclinicas.R;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utils {

    /**
     * The app's timestamp format: getDataHoraAtual() writes it and difDateInMinute reads it back.
     */
    private static final String FORMATO_DATA_HORA = "ddMMyyyyHHmmss";

    /**
     * Application context kept by isOnline, so hasInternetConnection can read the server address.
     */
    private static Context contexto;

    public static String getDataHoraAtual(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    public static String getDataHoraAtual() {
        return getDataHoraAtual(FORMATO_DATA_HORA);
    }

    /**
     * Whole minutes from a getDataHoraAtual() time until now; 0 if the text cannot be read.
     */
    public static int difDateInMinute(String dataHora) {
        try {
            Date data = new SimpleDateFormat(FORMATO_DATA_HORA, Locale.getDefault()).parse(dataHora);
            return (int) ((new Date().getTime() - data.getTime()) / 60000);
        } catch (ParseException e) {
            return 0;
        }
    }

    public static boolean isOnline(Context context) {
        contexto = context.getApplicationContext();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    /**
     * Blocking, so it must run off the main thread. True when the app's server (urlDominio)
     * answers a HEAD request with any HTTP status within 5 s. It needs a Context seen by isOnline
     * first, which its caller always calls before it; without one it returns false.
     */
    public static boolean hasInternetConnection() {
        if (contexto == null) return false;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(contexto.getString(R.string.urlDominio)).openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.setRequestMethod("HEAD");
            int responseCode = conn.getResponseCode();
            conn.disconnect();
            return responseCode > 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The same check InformacaoGps.verificaGps makes: the GPS provider is on.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * A 14-digit ddMMyyyyHHmmss time as dd/MM/yyyy HH:mm:ss; an empty time gives "".
     */
    public static String formatDataBySubstring(String data) {
        if (data.equals("")) return "";
        return data.substring(0, 2) + "/" + data.substring(2, 4) + "/" + data.substring(4, 8) + " "
                + data.substring(8, 10) + ":" + data.substring(10, 12) + ":" + data.substring(12, 14);
    }
}
