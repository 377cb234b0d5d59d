/*
 * Callbacks reporting a request's error, loading and finish states, each tagged with its request
 * code and a Bundle.
 */
package br.com.selteren.cpmtracking.oncoclinicas.retrofit;

import android.content.Intent;
import android.os.Bundle;

public interface ApiListener {

    void onApiError(int requestCode, Bundle bundle);
    void onApiLoading(int requestCode, Bundle bundle);
    void onApiFinish(int requestCode, Bundle bundle);

    /**
     * Throws unless the implementer overrides it.
     */
    default void onApiNewVersion(Intent intent){
        throw new UnsupportedOperationException("Deve ser implementado se usado");
    }
}
