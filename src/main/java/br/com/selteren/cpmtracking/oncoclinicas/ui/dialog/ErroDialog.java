/*
 * Displays a titled alert whose message is an HTML string taken from the fragment arguments, with
 * a single Ok button that closes it. On SDK versions above O_MR1 the dialog uses the app's custom
 * theme and a warning icon.
 */
package br.com.selteren.cpmtracking.oncoclinicas.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;

import androidx.fragment.app.DialogFragment;

import br.com.selteren.cpmtracking.oncoclinicas.R;

public class ErroDialog extends DialogFragment {

    private final String MSG = "msg";

    public ErroDialog() { }

    /**
     * An instance method: it builds and returns a new fragment carrying msg and leaves the
     * receiver untouched.
     */
    public ErroDialog newInstance(String msg) {
        ErroDialog fragment = new ErroDialog();
        Bundle args = new Bundle();
        args.putString(MSG, msg);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return showErroEtiqueta();
    }

    private AlertDialog showErroEtiqueta() {
        AlertDialog.Builder builder;
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
            builder = new AlertDialog.Builder(getActivity(), R.style.CustomAlertDialogTheme);
        } else {
            builder = new AlertDialog.Builder(getActivity());
        }
        builder.setTitle("Atenção!");
        // Requires arguments, so the fragment must come from newInstance rather than the bare
        // constructor.
        builder.setMessage(Html.fromHtml(getArguments().getString(MSG)));

        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
            builder.setIcon(R.drawable.ic_warning);
        }

        builder.setPositiveButton("Ok", (dialogInterface, i) -> dialogInterface.dismiss());
        return builder.create();
    }
}
