package br.com.selteren.cpmtracking.oncoclinicas.retrofit;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit that ApiUtils creates RetrofitApi from. The endpoints return raw String
 * bodies, so only the scalars converter is added. The base URL must end in "/".
 */
public class RetrofitClient {

    public static Retrofit getClient(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
    }
}
