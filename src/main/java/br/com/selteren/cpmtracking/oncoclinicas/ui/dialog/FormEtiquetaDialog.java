/*
 * Collects a label, a positive quantity, a sample type chosen from a spinner and a checked flag,
 * then returns them to a ListenerDialog in one Bundle. The spinner is filled from
 * AmostraModel.listaAmostras when the dialog is built, and a preset label passed to the factory is
 * shown locked. Validation runs in the Confirmar handler attached after the dialog is shown. Each
 * failing field gets its own error so all problems show at once, and only a fully valid form
 * reaches the listener and closes the dialog.
 */
package br.com.selteren.cpmtracking.oncoclinicas.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.db.amostra.Amostra;
import br.com.selteren.cpmtracking.oncoclinicas.db.amostra.AmostraModel;
import br.com.selteren.cpmtracking.oncoclinicas.ui.spinner.SpinnerAmostra;
import br.com.selteren.cpmtracking.oncoclinicas.utils.EtiquetaUtils;

public class FormEtiquetaDialog extends DialogFragment {

    private static final String TITULO = "titulo";

    /**
     * Serves both as the input argument for a preset label and as the output key for the confirmed
     * label.
     */
    public static final String ETIQUETA = "etiqueta"; // Parametro de entrada outras saidas
    public static final String QUANTIDADE = "quantidade";
    public static final String ID_AMOSTRA = "idAmostra";
    public static final String MATERIAL_CONFERIDO = "materialConferido";

    /**
     * Static, so each newDialog call replaces the listener that every instance's confirm button
     * calls.
     */
    private static ListenerDialog mOnClick;

    public static FormEtiquetaDialog newDialog(String titulo, String etiqueta, ListenerDialog onClick) {
        FormEtiquetaDialog form = new FormEtiquetaDialog();
        form.setArguments(getBundle(titulo, etiqueta));
        mOnClick = onClick;
        return form;
    }

    private static Bundle getBundle(String titulo, String etiqueta) {
        Bundle bundle = new Bundle();
        bundle.putString(TITULO, titulo);
        bundle.putString(ETIQUETA, etiqueta);
        return bundle;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return create();
    }

    private AlertDialog create() {
        AlertDialog.Builder dialogo = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_form_etiqueta, null);

        // Reads arguments without a null check, so the fragment must be created through newDialog.
        String flagEtiqueta = getArguments().getString(ETIQUETA, "");
        final EditText etiqueta = view.findViewById(R.id.etiqueta);
        final EditText quantidade = view.findViewById(R.id.quantidade);
        final Switch switchConferido = view.findViewById(R.id.switchConferido);
        Spinner amostras = view.findViewById(R.id.spinnerAmostra);

        amostras.setAdapter(new SpinnerAmostra(getActivity(), AmostraModel.listaAmostras(getActivity().getApplicationContext())));

        // A non-empty preset fills and disables the label field, but it is still validated on
        // confirm like typed text.
        if (!flagEtiqueta.equals("")) {
            etiqueta.setText(flagEtiqueta);
            etiqueta.setEnabled(false);
        }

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
                    Bundle bundle;

                    String textEtiqueta = etiqueta.getText().toString().trim();
                    // converteInt maps unparsable text to 0, so "", "abc" and "-3" all fail the
                    // quantity check below, while "5" passes.
                    int textQuantidade = converteInt(quantidade.getText().toString().trim());
                    Amostra spinnerItem = (Amostra) amostras.getSelectedItem();

                    boolean validaCampos = true;

                    // No check short-circuits: a missing sample still lets the label and quantity
                    // checks mark their fields.
                    if(spinnerItem == null) {
                        validaCampos = false;
                        msg("Escolha uma amostra");
                    }

                    if (textEtiqueta.equals("")) {
                        etiqueta.setError("Campo Obrigatório");
                        validaCampos = false;
                    } else if(!EtiquetaUtils.run(textEtiqueta)) {
                        etiqueta.setError("Inválido");
                        validaCampos = false;
                    }

                    if (textQuantidade <= 0) {
                        quantidade.setError("Campo Obrigatório");
                        validaCampos = false;
                    }

                    if (validaCampos) {
                        bundle = new Bundle();
                        bundle.putString(ETIQUETA, textEtiqueta);
                        bundle.putInt(QUANTIDADE, textQuantidade);
                        // spinnerItem is non-null here because a null selection clears
                        // validaCampos. The switch state is stored as 1 or 0 rather than as a
                        // boolean.
                        bundle.putInt(ID_AMOSTRA, spinnerItem.getIdAmostra());
                        bundle.putInt(MATERIAL_CONFERIDO, switchConferido.isChecked() ? 1 : 0);

                        mOnClick.onConfirme(bundle);

                        ad.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            });

            btnCancelar.setOnClickListener(v -> ad.dismiss());
        });

        return ad;
    }

    /**
     * Returns 0 for empty, non-numeric or out-of-int-range input such as "99999999999"; the caller
     * treats 0 as a missing quantity.
     */
    private int converteInt(String valor) {
        int x = 0;
        try {
            x = Integer.parseInt(valor);
        } catch (Exception ignore) {
        }
        return x;
    }

    /**
     * Shows a short toast through the application context; it reports the spinner error because a
     * Spinner has no setError.
     */
    private void msg(String s) {
        Toast.makeText(getActivity().getApplicationContext(), s, Toast.LENGTH_SHORT).show();
    }
}
