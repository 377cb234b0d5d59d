/*
 * Sends form-encoded POST requests and logs their parameters. performPostCall opens an
 * HttpURLConnection, writes the body built by getPostDataString, and reads the reply only on HTTP
 * 200. Callers tell outcomes apart by the returned string: the reply body on success, an empty
 * string for any other status, and "erroConexao" for any exception, including timeouts and a
 * malformed URL.
 */
package br.com.selteren.cpmtracking.oncoclinicas.utils;

import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class NetUtils {
    private static final String TAG = "_MPS";

    public static String performPostCall(String requestURL, HashMap<String, String> postDataParams) {
        URL url;
        String response = "";

        try {
            url = new URL(requestURL);

            JSONObject object = new JSONObject(postDataParams);
            String[] nomeAcao = requestURL.split("/");
            String nomeProcesso = nomeAcao[nomeAcao.length - 1];

            HttpURLConnection conn = (HttpURLConnection) url.openConnection();

            // Connecting and reading each wait at most 15 seconds; hitting either limit throws,
            // which yields "erroConexao".
            conn.setReadTimeout(15000);
            conn.setConnectTimeout(15000);
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);

            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(os, "UTF-8"));

            // The parameters travel as URL-encoded key=value pairs in the body, not as JSON.
            writer.write(getPostDataString(postDataParams));

            writer.flush();
            writer.close();
            os.close();
            // This call sends the request and blocks until the status line arrives.
            int responseCode = conn.getResponseCode();

            if (responseCode == HttpURLConnection.HTTP_OK) {
                String line;
                BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                // Lines are joined without their line breaks, so a multi-line reply comes back as
                // one line.
                while ((line = br.readLine()) != null) {
                    response += line;
                }
                br.close();
            }
        } catch (Exception e) {
            Log.e(TAG, "performPostCall: Erro", e);
            response = "erroConexao";
        }

        return response;
    }

    private static String getPostDataString(HashMap<String, String> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        boolean first = true;

        // Pairs follow HashMap iteration order, which is unspecified; for example, {"a": "b c"}
        // gives "a=b+c". A null key or value throws, which performPostCall turns into
        // "erroConexao".
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (first) {
                first = false;
            } else {
                result.append("&");
            }

            result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }

        return result.toString();
    }

    public static void printLog(HashMap<String, String> postDataParams) {
        try {
            for (HashMap.Entry<String, String> entry : postDataParams.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();

                // Logs every pair at debug level, values included.
                Log.d(TAG, String.format("POST: %s = %s", key, value));
            }
        } catch (Exception e) {
            Log.e(TAG, "printLog: Erro", e);
        }

    }
}
