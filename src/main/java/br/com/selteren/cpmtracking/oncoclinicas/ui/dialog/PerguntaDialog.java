/*
 * Shows a yes/no AlertDialog. The static newDialog factories pack its title, HTML message, button
 * labels and type into the fragment's argument Bundle, and the confirm and refusal callbacks live
 * in static fields that every instance shares. When the fragment needs its dialog, create reads
 * the Bundle back and wires the buttons. The positive button always goes through onRun. The
 * negative one just closes for DEFAULT; for COM_SIM_E_NAO it goes through onRunRecusa and the
 * dialog becomes non-cancelable. Because the callbacks are static, each newDialog call replaces
 * those of any dialog built earlier.
 */
package br.com.selteren.cpmtracking.oncoclinicas.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;

import androidx.fragment.app.DialogFragment;

public class PerguntaDialog extends DialogFragment {
    /**
     * Dialog types stored under TIPO: DEFAULT only closes on the negative button, while
     * COM_SIM_E_NAO reports it to the refusal callback.
     */
    private static final int DEFAULT = 0, COM_SIM_E_NAO = 2;
    /**
     * Bundle keys written by getBundle and read back in create, so both sides depend on the same
     * names.
     */
    private static final String TIPO = "tipo"
            , TITULO_BTN_SIM = "tituloBtnSim"
            , TITULO_BTN_NAO = "tituloBtnNao"
            , TITULO = "titulo"
            , MENSAGEM = "mensagem";

    //Fragment -> Atividade
    private static InterfacePerguntaDialog ipd;

    //Fragment -> Atividade (recusa)
    private static InterfacePerguntaDialogNao ipdNao;

    /**
     * Builds a DEFAULT dialog labelled "Confirmar"/"Cancelar". Only ipd is set; ipdNao keeps its
     * earlier value, which this type never reads.
     */
    public static PerguntaDialog newDialog(String titulo, String mensagem, InterfacePerguntaDialog ipd) {
        PerguntaDialog perguntaDialog = new PerguntaDialog();
        perguntaDialog.setArguments(getBundle(titulo, mensagem, DEFAULT, "Confirmar", "Cancelar"));
        PerguntaDialog.ipd = ipd;
        return perguntaDialog;
    }

    public static PerguntaDialog newDialog(String titulo, String mensagem, InterfacePerguntaDialog ipd, InterfacePerguntaDialogNao ipdNao) {
        return newDialog(titulo, mensagem, "Confirmar", "Cancelar", ipd, ipdNao);
    }

    /**
     * Either callback may be null, in which case onRun or onRunRecusa simply does nothing for that
     * button.
     */
    public static PerguntaDialog newDialog(String titulo, String mensagem, String textSim, String textNao, InterfacePerguntaDialog ipd, InterfacePerguntaDialogNao ipdNao) {
        PerguntaDialog perguntaDialog = new PerguntaDialog();
        perguntaDialog.setArguments(getBundle(titulo, mensagem, COM_SIM_E_NAO, textSim, textNao));
        PerguntaDialog.ipd = ipd;
        PerguntaDialog.ipdNao = ipdNao;
        return perguntaDialog;
    }

    private static Bundle getBundle(String titulo, String mensagem, int tipo, String textSim, String textNao) {
        Bundle bundle = new Bundle();
        bundle.putInt(TIPO, tipo);
        bundle.putString(TITULO, titulo);
        bundle.putString(TITULO_BTN_SIM, textSim);
        bundle.putString(TITULO_BTN_NAO, textNao);
        bundle.putString(MENSAGEM, mensagem);

        return bundle;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return create();
    }

    //Interface que sera implementado na Activity
    public interface InterfacePerguntaDialog {
        void onConfirme();
    }

    //Interface que sera implementado na Activity (recusa)
    public interface InterfacePerguntaDialogNao {
        void onRecusa();
    }

    private AlertDialog create() {
        int tipo = DEFAULT;
        String button_sim = "Confirmar";
        String button_nao = "Cancelar";

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        String titulo = "Atenção!";
        String mensagem = "Não Informado!";

        //carregando valores do Bundle
        if (getArguments() != null) {

            tipo = getArguments().getInt(TIPO, DEFAULT);
            titulo = getArguments().getString(TITULO, "Atenção!");
            mensagem = getArguments().getString(MENSAGEM, "Não Informado");
            button_sim = getArguments().getString(TITULO_BTN_SIM, "Confirmar");
            button_nao = getArguments().getString(TITULO_BTN_NAO, "Cancelar");
        }

        builder.setTitle(titulo);
        // The message is parsed as HTML, so markup such as <b> in mensagem is rendered and literal
        // angle brackets would be read as tags.
        builder.setMessage(Html.fromHtml(mensagem));

        builder.setPositiveButton(button_sim, (dialogInterface, i) -> {
            onRun();
            dialogInterface.dismiss();
        });

        if (tipo == DEFAULT) {
            builder.setNegativeButton(button_nao, (dialogInterface, i) -> {
                dialogInterface.dismiss();
            });
        } else {
            // Blocks back and outside taps, so the user has to press one of the two buttons. The
            // fragment's own flag is set, as DialogFragment applies it to the dialog it shows.
            setCancelable(false);
            builder.setNegativeButton(button_nao, (dialogInterface, i) -> {
                // Re-reads the type from the arguments at click time; with the two factory types
                // this branch is only reached for COM_SIM_E_NAO, so the refusal callback runs.
                onRunRecusa(getArguments().getInt(TIPO));
                dialogInterface.dismiss();
            });
        }

        return builder.create();
    }

    private void onRun() {
        if (ipd != null)
            ipd.onConfirme();
    }

    /**
     * A type other than COM_SIM_E_NAO sends the refusal to the confirm callback instead.
     */
    private void onRunRecusa(int tipo) {
        if (tipo == COM_SIM_E_NAO) {
            if (ipdNao != null)
                ipdNao.onRecusa();
        } else {
            if (ipd != null)
                ipd.onConfirme();
        }
    }
}
