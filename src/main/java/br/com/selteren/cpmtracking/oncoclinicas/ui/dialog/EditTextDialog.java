/*
 * Shows a single-field input dialog in free-text, integer or decimal mode and hands the trimmed,
 * validated text to a caller-supplied listener. A factory method stores the title, hint and mode
 * flags in the fragment arguments and keeps the listener in a static field. onCreateDialog then
 * calls create, which reads those arguments, configures the EditText and builds an AlertDialog.
 * Validation runs in a click listener attached once the dialog is shown, so a failed check marks
 * the field and leaves the dialog open.
 */
package br.com.selteren.cpmtracking.oncoclinicas.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.utils.EtiquetaUtils;

public class EditTextDialog extends DialogFragment {

    private static final String TITULO = "titulo";
    private static final String HINT = "hint";
    private static final String ONLY_NUMBER = "onlyNumber";
    private static final String ONLY_DECIMAL = "onlyDecimal";
    public static final String ETIQUETA = "etiqueta";

    public static final String TAG = "_MPS_DIALOG";

    /**
     * Static, so every factory call replaces the listener for all instances; the one stored last
     * is the one create's confirm handler calls.
     */
    private static EditTextDialogListener mOnClick;

    /**
     * Callback for the confirmed value: it receives the trimmed text only after the text passes
     * the checks for the dialog's mode.
     */
    public interface EditTextDialogListener {
        void onConfirme(String valor);
    }

    public static EditTextDialog newDialog(String titulo, String hint, EditTextDialogListener onClick) {
        EditTextDialog form = new EditTextDialog();
        form.setArguments(getBundle(titulo, hint));
        mOnClick = onClick;
        return form;
    }

    /**
     * Integer mode sets both flags, so the keyboard is plain numeric (onlyNumber wins in create)
     * while the decimal parse check also runs on confirm.
     */
    public static EditTextDialog newDialogNumber(String titulo, String hint, EditTextDialogListener onClick) {
        EditTextDialog form = new EditTextDialog();
        form.setArguments(getBundleNumber(titulo, hint));
        mOnClick = onClick;
        return form;
    }

    /**
     * Decimal mode gives a signed decimal keyboard, and confirm requires text that
     * Float.parseFloat accepts and that does not start with a dot.
     */
    public static EditTextDialog newDialogDecimal(String titulo, String hint, EditTextDialogListener onClick) {
        EditTextDialog form = new EditTextDialog();
        form.setArguments(getBundleDecimal(titulo, hint));
        mOnClick = onClick;
        return form;
    }

    private static Bundle getBundle(String titulo, String hint) {
        return getBundle(titulo, hint, false, false);
    }

    private static Bundle getBundleNumber(String titulo, String hint) {
        return getBundle(titulo, hint, true, true);
    }

    private static Bundle getBundleDecimal(String titulo, String hint) {
        return getBundle(titulo, hint, false, true);
    }

    /**
     * Every factory funnels here, so all four keys are present in the arguments of a factory-built
     * dialog.
     */
    private static Bundle getBundle(String titulo, String hint, boolean onlyNumber, boolean onlyDecimal) {
        Bundle bundle = new Bundle();
        bundle.putString(TITULO, titulo);
        bundle.putString(HINT, hint);
        bundle.putBoolean(ONLY_NUMBER, onlyNumber);
        bundle.putBoolean(ONLY_DECIMAL, onlyDecimal);
        return bundle;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return create();
    }

    /**
     * Returns null when the fragment has no arguments, and onCreateDialog hands that straight
     * back.
     */
    public AlertDialog create() {
        AlertDialog.Builder dialogo = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_edittext, null);

        if (getArguments() != null) {
            String valor = getArguments().getString(ETIQUETA, "");
            String hint = getArguments().getString(HINT, "");
            boolean onlyNumber = getArguments().getBoolean(ONLY_NUMBER, false);
            boolean onlyDecimal = getArguments().getBoolean(ONLY_DECIMAL, false);

            EditText editText = view.findViewById(R.id.text);

            // A non-empty ETIQUETA argument prefills the field and disables editing, so the
            // confirmed value is that preset text.
            if (!valor.equals("")) {
                editText.setText(valor);
                editText.setEnabled(false);
            }

            if (!hint.equals(""))
                editText.setHint(hint);

            // onlyNumber is checked first because integer mode has both flags set; this keeps its
            // keyboard free of sign and decimal keys.
            if (onlyNumber) {
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else if (onlyDecimal) {
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                        | InputType.TYPE_NUMBER_FLAG_SIGNED);
            }

            dialogo.setView(view);
            dialogo.setCancelable(false);
            // Buttons get null listeners here and real ones in the show listener below. Replacing
            // a button's click listener stops AlertDialog from dismissing automatically, so
            // invalid input can keep the dialog open.
            dialogo.setPositiveButton("Confirmar", null);
            dialogo.setNegativeButton("Cancelar", null);

            if (getArguments() == null) {
                dialogo.setTitle("Atenção!");
            } else {
                dialogo.setTitle(getArguments().getString(TITULO));
            }

            final AlertDialog ad = dialogo.create();
            // For a DialogFragment, the fragment's own flag governs back-press and outside-touch
            // cancelling, so it is set in addition to the builder's.
            setCancelable(false);

            ad.setOnShowListener(dialog -> {
                Button btnConfirmar = ad.getButton(AlertDialog.BUTTON_POSITIVE);
                Button btnCancelar = ad.getButton(AlertDialog.BUTTON_NEGATIVE);

                btnConfirmar.setOnClickListener(v -> {
                    try {
                        boolean valido = true;
                        String text = editText.getText().toString().trim();

                        // Texto livre precisa seguir a regra de etiqueta
                        if (!onlyNumber && !onlyDecimal && !EtiquetaUtils.run(text)) {
                            valido = false;
                            editText.setError("Inválido");
                        } else {
                            // Reached in number and decimal modes, and for free text that passed
                            // EtiquetaUtils.run; empty text fails here in every case.
                            if (text.equals("")) {
                                valido = false;
                                editText.setError("Inválido");
                            }

                            // Example: "-1.5" and "3" parse and pass, ".5" is rejected by the
                            // prefix check, and "1,5" throws and is rejected. Parse failures are
                            // caught here, so only the error mark is shown.
                            if (onlyDecimal) {
                                try {
                                    if (text.startsWith(".")) {
                                        valido = false;
                                        editText.setError("Inválido");
                                    } else {
                                        Float.parseFloat(text);
                                    }
                                } catch (Exception e) {
                                    valido = false;
                                    editText.setError("Inválido");
                                }
                            }
                        }

                        // The listener runs before dismiss; an exception from either is logged by
                        // the outer catch and the dialog stays open.
                        if (valido) {
                            mOnClick.onConfirme(text);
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
        return null;
    }
}
