/*
 * Creates the RetrofitApi service through RetrofitClient, with a base URL formed by joining the
 * domain string resource directly to the mobile-path resource, with nothing in between.
 */
package br.com.selteren.cpmtracking.oncoclinicas.retrofit;

import android.content.Context;

import br.com.selteren.cpmtracking.oncoclinicas.R;

public class ApiUtils {
    public static RetrofitApi getAPIService(Context context){
        String fullUrl = String.format("%s%s", context.getString(R.string.urlDominio), context.getString(R.string.pathMobile));
        return RetrofitClient.getClient(fullUrl).create(RetrofitApi.class);
    }
}
