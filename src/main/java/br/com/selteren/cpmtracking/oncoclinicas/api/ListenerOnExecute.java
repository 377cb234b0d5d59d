package br.com.selteren.cpmtracking.oncoclinicas.api;

import android.os.Bundle;

/**
 * Progress and final-status callbacks for the API tasks.
 */
public interface ListenerOnExecute {
    void onLoading(Bundle bundle);
    void onFinish(Bundle bundle);
}
