/*
 * Asks the server for the latest app version and, when it differs from the build's own number,
 * sends the user either to the pending-data screen or to an updater and closes the current
 * activity. run() starts an AsyncTask whose background step posts the app key, version strings and
 * device id and keeps the reported version and download URL in fields; onPostExecute, on the UI
 * thread, compares them in solicitarNovaVersao and reports the status and, on success, whether a
 * new version was found.
 */
package br.com.selteren.cpmtracking.oncoclinicas.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.activity.ListaPontosPendentes;
import br.com.selteren.cpmtracking.oncoclinicas.download.AtualizarApp;
import br.com.selteren.cpmtracking.oncoclinicas.download.DownloadActivity;
import br.com.selteren.cpmtracking.oncoclinicas.utils.DBUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.NetUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.SharedUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class BuscaVersao extends JsonUtils {

    public static final String STR_NOVA_VERSAO = "novaVersao";

    private final String PATH = "buscaVersao.php";
    private final Activity mActivity;
    private final Context mContext;
    private final ListenerOnExecute mListenerOnExecute;
    private final SharedUtils sp;
    /**
     * Written by doInBackground and read by solicitarNovaVersao in onPostExecute, which AsyncTask
     * runs only after the background step ends.
     */
    private int versaoApk = 0, versaoAtual = 0;
    private String urlApk = "";

    public BuscaVersao(Activity activity, ListenerOnExecute listenerOnExecute) {
        mActivity = activity;
        mContext = mActivity.getApplicationContext();
        mListenerOnExecute = listenerOnExecute;
        sp = new SharedUtils(mContext);
    }

    private HashMap<String, String> setHashMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("chave", mContext.getString(R.string.chaveApp));
        map.put("versaoControle", mContext.getString(R.string.versaoAtual));
        map.put("versaoApp", mContext.getString(R.string.versaoApp));
        map.put("idCel", String.valueOf(sp.getIdCel()));
        return map;
    }

    public void run() {
        new ChecaVersaoTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
    }

    private class ChecaVersaoTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            mListenerOnExecute.onLoading(null);
        }

        @Override
        protected String doInBackground(String... json) {
            try {
                String url = getUrl(mContext, PATH);
                JSONObject dados = new JSONObject(NetUtils.performPostCall(url, setHashMap()));
                if (confereString(dados, "dados")) {
                    // The "dados" value is read as text and parsed again as its own JSON object
                    // holding ultimaVersao and urlVersao.
                    JSONObject versao = new JSONObject(dados.getString("dados"));
                    versaoApk = versao.getInt("ultimaVersao");
                    urlApk = versao.getString("urlVersao");
                    return "ok";
                }
                // Without "dados" there is no version to compare, so the check failed.
                return "erro";
            } catch (Exception ex) {
                ex.printStackTrace();
                return "erro";
            }
        }

        @Override
        protected void onPostExecute(String result) {
            Bundle returns = new Bundle();
            if (result.equals("ok")) {
                // novaVersao is put only for "ok", so callers see no such key after an error.
                returns.putBoolean(STR_NOVA_VERSAO, solicitarNovaVersao());
            }

            returns.putString("retorno", result);
            mListenerOnExecute.onFinish(returns);
        }
    }

    private boolean solicitarNovaVersao() {
        versaoAtual = Integer.parseInt(mContext.getString(R.string.versaoAtual));
        // Any mismatch counts, not only a higher server number: server 15 against local 14, or 13
        // against 14, both start an update flow; equal numbers return false and launch nothing.
        if (versaoApk != versaoAtual) {
            // Data not yet transmitted blocks the update; the user is sent to the pending points
            // list first.
            if (DBUtils.pendenteSincronizacao(mContext)) {
                toast(mContext, "Transmita todos os dados pendentes antes de atualizar o aplicativo!");
                mActivity.startActivity(new Intent(mActivity, ListaPontosPendentes.class));
                mActivity.finish();
            } else {
                // From Android 10 (API 29) onward DownloadActivity is used, on older versions
                // AtualizarApp; both get the APK address as the apkUrl extra.
                Class<?> clazz = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? DownloadActivity.class : AtualizarApp.class;
                Intent atualizar = new Intent(mActivity, clazz);
                atualizar.putExtra("apkUrl", urlApk);
                mActivity.startActivity(atualizar);
            }
            mActivity.finish();
            return true;
        }
        return false;
    }
}
