/*
 * Stand-in for Google Play services' client API (play-services-base/location/tasks), because no
 * Google Play services app exists under Robolectric. It hands on to android.location.LocationManager.
 * Only the members the app calls.
 * The stand-in's tasks are complete when made, with a result or an exception, and are never
 * canceled. Listeners are called on the main thread.
 */
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

public class Task<TResult> {

    private final TResult resultado;
    private final Exception excecao;

    /** Not in Google's API: the stand-in's clients make finished tasks with this. */
    public Task(TResult resultado, Exception excecao) {
        this.resultado = resultado;
        this.excecao = excecao;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        if (excecao == null) noPrincipal(() -> listener.onSuccess(resultado));
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        if (excecao != null) noPrincipal(() -> listener.onFailure(excecao));
        return this;
    }

    public Task<TResult> addOnCanceledListener(OnCanceledListener listener) {
        return this;
    }

    private static void noPrincipal(Runnable acao) {
        new Handler(Looper.getMainLooper()).post(acao);
    }
}
