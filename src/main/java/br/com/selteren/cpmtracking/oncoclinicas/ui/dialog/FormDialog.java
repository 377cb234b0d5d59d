/*
 * Asks for a single code in a dialog and returns it to a ListenerDialog as a Bundle under CODIGO.
 * A factory stores the title and whether EtiquetaUtils.run must accept the code, and keeps the
 * listener in a static field. create builds the AlertDialog and, once it is shown, replaces the
 * Confirmar click handler, so a validation failure leaves the dialog open with an error on the
 * field.
 */
package br.com.selteren.cpmtracking.oncoclinicas.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.utils.EtiquetaUtils;

public class FormDialog extends DialogFragment {

    public static final String TAG = "_MPS_DIALOG";

    public static final String USAR_REGRA_CODIGO = "usarRegraCodigo";
    public static final String CODIGO = "codigo";

    private static final String TITULO = "titulo";

    /**
     * Static and overwritten by each newDialog call, so the most recently supplied listener
     * receives every confirmation.
     */
    private static ListenerDialog mOnClick;

    /**
     * Short form with the code rule disabled.
     */
    public static FormDialog newDialog(String titulo, ListenerDialog onClick) {
        return newDialog(titulo, false, onClick);
    }

    public static FormDialog newDialog(String titulo, boolean usarRegraCodigo, ListenerDialog onClick) {
        FormDialog form = new FormDialog();
        form.setArguments(getBundle(titulo, usarRegraCodigo));
        mOnClick = onClick;
        return form;
    }

    private static Bundle getBundle(String titulo, boolean usarRegraCodigo) {
        Bundle bundle = new Bundle();
        bundle.putString(TITULO, titulo);
        bundle.putBoolean(USAR_REGRA_CODIGO, usarRegraCodigo);
        return bundle;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return create();
    }

    private AlertDialog create() {
        AlertDialog.Builder dialogo = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_form, null);

        final EditText text = view.findViewById(R.id.codigo);

        dialogo.setView(view);
        dialogo.setCancelable(false);
        setCancelable(false);
        dialogo.setPositiveButton("Confirmar", null);
        dialogo.setNegativeButton("Cancelar", null);

        if (getArguments() == null) {
            dialogo.setTitle("Atenção!");
        } else {
            dialogo.setTitle(getArguments().getString(TITULO));
        }

        final AlertDialog ad = dialogo.create();

        ad.setOnShowListener(dialog -> {
            Button btnConfirmar = ad.getButton(AlertDialog.BUTTON_POSITIVE);
            Button btnCancelar = ad.getButton(AlertDialog.BUTTON_NEGATIVE);

            btnConfirmar.setOnClickListener(v -> {
                try {
                    // The default of true only applies if the key is missing; newDialog always
                    // writes it, so a factory-built dialog uses exactly the flag it was given.
                    boolean usarRegraCodigo = getArguments()
                            .getBoolean(USAR_REGRA_CODIGO, true);

                    boolean valido = true;
                    String valor = text.getText().toString().trim();

                    // Empty input reports "Campo Obrigatório" and skips the rule check. Only
                    // non-empty input reaches EtiquetaUtils.run, and only when the rule is
                    // enabled.
                    if (valor.equals("")) {
                        text.setError("Campo Obrigatório");
                        valido = false;
                    } else if (usarRegraCodigo && !EtiquetaUtils.run(valor)) {
                        text.setError("Inválido");
                        valido = false;
                    }

                    // The result goes out as a fresh Bundle holding just CODIGO. dismiss follows
                    // the callback, and an exception in either is logged while the dialog stays
                    // up.
                    if (valido) {
                        Bundle bundle = new Bundle();
                        bundle.putString(CODIGO, valor);

                        mOnClick.onConfirme(bundle);
                        ad.dismiss();
                    }
                } catch (Exception e) {
                    Log.e(TAG, "create: Erro", e);
                }
            });

            btnCancelar.setOnClickListener(v -> ad.dismiss());
        });

        return ad;
    }
}
