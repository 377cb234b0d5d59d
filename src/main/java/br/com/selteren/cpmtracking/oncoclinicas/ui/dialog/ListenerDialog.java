/*
 * Callback contract through which the form dialogs return confirmed values in a Bundle.
 */
package br.com.selteren.cpmtracking.oncoclinicas.ui.dialog;

import android.os.Bundle;

public interface ListenerDialog { void onConfirme(Bundle bundle); }
