/*
 * Base class for the API tasks. It holds the status strings their AsyncTasks return, builds
 * endpoint URLs, reads JSON fields leniently, and wraps toast and log calls.
 */
package br.com.selteren.cpmtracking.oncoclinicas.api;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import br.com.selteren.cpmtracking.oncoclinicas.R;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    public static final String RETORNO_OK = "ok";
    public static final String RETORNO_ERRO = "erro";
    public static final String RETORNO_ERRO_DT_HR = "erroDtHora";
    public static final String STR_RETORNO = "retorno";
    public static final String STR_MENSAGEM = "msg";
    public static String TAG = "_MPS";

    /**
     * Joins the domain, mobile path and file name with no separator, so the resources must carry
     * their own slashes.
     */
    public static String getUrl(Context mContext, String path){
        return mContext.getString(R.string.urlDominio) + mContext.getString(R.string.pathMobile) + path;
    }

    /**
     * Android's org.json reads a JSON null as "null", so {"a":null} and {"a":""} both give false.
     */
    public static boolean confereString(JSONObject json, String tag) throws JSONException {
        boolean status = false;
        if (json.has(tag)){
            if (!json.getString(tag).equals("null")){
                if (!json.getString(tag).equals("")){
                    status = true;
                }
            }
        }
        return status;
    }

    /**
     * A value of 0 counts as absent; a value that is present but not numeric throws JSONException.
     */
    public static boolean confereInt(JSONObject json, String tag) throws JSONException {
        boolean status = false;
        if (json.has(tag)){
            if (json.getInt(tag) != 0){
                status = true;
            }
        }
        return status;
    }

    /**
     * Compares the string form exactly with "1", so 1 and "1" pass while true or 1.0 do not.
     */
    public static boolean confirmaUm(JSONObject json, String tag) throws JSONException {
        boolean status = false;
        if (json.has(tag)){
            if (!json.getString(tag).equals("null")){
                if (!json.getString(tag).equals("")){
                    if (json.getString(tag).equals("1")){
                        status = true;
                    }
                }
            }
        }
        return status;
    }

    /**
     * Returns 0 for a missing, null or empty value; a non-numeric string such as "abc" still
     * throws.
     */
    public static int getInt(JSONObject json, String tag) throws JSONException {
        int result = 0;
        if (json.has(tag)){
            if (confereString(json, tag)){
                result = json.getInt(tag);
            }
        }
        return result;
    }

    public static String getString(JSONObject json, String tag) throws JSONException {
        String result = "";
        if (json.has(tag)){
            if (confereString(json, tag)){
                result = json.getString(tag);
            }
        }
        return result;
    }

    protected void toast(Context mContext, String s){
        toast(mContext, s, false);
    }

    /**
     * complete selects LENGTH_LONG instead of LENGTH_SHORT.
     */
    protected void toast(Context mContext, String s, boolean complete){
        Toast.makeText(mContext, s, complete ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    protected void showLogOnlyDebug(String formatoLog){
    }

    protected void showLog(String formatoLog){
        showLog("", formatoLog);
    }

    /**
     * An empty title logs the message alone; otherwise it is logged as "title: message" under TAG.
     */
    protected void showLog(String titulo, String formatoLog){
        formatoLog = titulo.equals("") ? formatoLog : String.format("%s: %s", titulo, formatoLog);
        Log.d(TAG, formatoLog);
    }

}
