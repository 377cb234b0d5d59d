/*
 * Builds and shows plain alert dialogs directly on an activity, without a DialogFragment. show
 * displays a themed, non-cancelable HTML message. showOcorrenciaPrivadoEHub asks whether to record
 * an occurrence, with its text chosen by obterMensagem from the tipo code, and on OK opens
 * ListaOcorrencias for the given point.
 */
package br.com.selteren.cpmtracking.oncoclinicas.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.activity.ListaOcorrencias;
import br.com.selteren.cpmtracking.oncoclinicas.db.pontos.Ponto;
import br.com.selteren.cpmtracking.oncoclinicas.utils.StringXmlUtils;

public class MsgDialog {

    public static void show(Activity activity, String titulo, String mensagem) {
        AlertDialog.Builder dialogo;

        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1)
            dialogo = new AlertDialog.Builder(activity, R.style.CustomAlertDialogTheme);
        else
            dialogo = new AlertDialog.Builder(activity);

        dialogo.setTitle(titulo);

        // The message goes through StringXmlUtils.getHtml, so it may contain markup.
        dialogo.setMessage(StringXmlUtils.getHtml(mensagem));
        dialogo.setCancelable(false);

        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1)
            dialogo.setIcon(R.drawable.ic_warning);

        dialogo.setPositiveButton("Ok", (dialogInterface, i) -> dialogInterface.dismiss());

        dialogo.create().show();
    }

    public static void showOcorrenciaPrivadoEHub(Activity activity, Ponto ponto, int tipo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Atenção!");
        builder.setMessage(obterMensagem(tipo));
        // The extras are fixed: origem and tipo are both 2 whatever tipo was passed in, since that
        // parameter only selects the text.
        builder.setPositiveButton("OK", (dialog, which) -> {
            activity.startActivity(new Intent(activity, ListaOcorrencias.class)
                    .putExtra("ponto", ponto)
                    .putExtra("origem", 2)
                    .putExtra("tipo", 2));
            dialog.dismiss();
        });
        builder.setNegativeButton("CANCELAR", (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    /**
     * Example: 1 gives the not-delivered text, 2 the not-collected text, and any other code the
     * fallback.
     */
    private static String obterMensagem(int tipo) {
        String msg;
        switch (tipo) {
            case 1:
                msg = "Nenhuma caixa ou malote foi entregue, é necessário inserir uma ocorrência.\n" +
                        "Deseja fazer isso agora?";
                break;

            case 2:
                msg = "Nenhuma caixa ou malote foi coletado, é necessário inserir uma ocorrência.\n" +
                        "Deseja fazer isso agora?";
                break;

            default:    msg = "Sem Mensagem";
        }
        return msg;
    }
}
