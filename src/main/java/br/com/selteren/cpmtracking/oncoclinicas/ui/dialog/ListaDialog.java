/*
 * Opens a dialog with a ListView filled by ListaDialogAdaptar, choosing one of three list kinds by
 * an integer type. The factory stores the title, the type and a caller-built settings Bundle in
 * the arguments. create inflates the layout, keeps the ListView in a field and then calls the
 * helper for the type, which builds the adapter from the same settings. The Ok button just closes
 * the dialog.
 */
package br.com.selteren.cpmtracking.oncoclinicas.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.ui.adapter.ListaDialogAdaptar;

public class ListaDialog extends DialogFragment {
    /**
     * List kinds passed to both the factory and the adapter; any other value leaves the list
     * empty.
     */
    public static final int LISTA_INSUMOS = 2;
    public static final int LISTA_OBJETOS = 1;
    public static final int LISTA_REQUISICOES = 3;
    private static final String TITULO = "titulo";
    private static final String TIPO_LISTA = "tipoLista";
    private static final String SETTINGS = "settings";

    private static ListenerDialog mOnClick;
    /**
     * Set in create before a helper runs, since each helper puts its adapter on it.
     */
    private ListView lv;

    public static ListaDialog newDialog(String titulo, int tipoLista, Bundle settings, ListenerDialog onClick) {
        ListaDialog form = new ListaDialog();
        form.setArguments(getBundle(titulo, tipoLista, settings));
        mOnClick = onClick;
        return form;
    }

    private static Bundle getBundle(String titulo, int tipoLista, Bundle settings) {
        Bundle bundle = new Bundle();
        bundle.putString(TITULO, titulo);
        bundle.putInt(TIPO_LISTA, tipoLista);
        // settings is forwarded as-is to the adapter, so its keys are whatever ListaDialogAdaptar
        // reads.
        bundle.putBundle(SETTINGS, settings);
        return bundle;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return create();
    }

    private AlertDialog create() {
        AlertDialog.Builder dialogo = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_lista, null);
        lv = view.findViewById(R.id.listaObjetos);

        dialogo.setView(view);
        dialogo.setTitle("Atenção!");
        dialogo.setPositiveButton("Ok", null);

        if (getArguments() != null) {
            dialogo.setTitle(getArguments().getString(TITULO));
            // A missing type defaults to 0, which matches no case, so no adapter is set.
            int tipoLista = getArguments().getInt(TIPO_LISTA, 0);

            switch (tipoLista) {
                case LISTA_OBJETOS:
                    getListaObjeto();
                    break;
                case LISTA_INSUMOS:
                    getListaInsumo();
                    break;
                case LISTA_REQUISICOES:
                    getListaRequisicoes();
            }
        }

        return dialogo.create();
    }

    /**
     * The three helpers differ only in the kind constant handed to the adapter.
     */
    private void getListaObjeto() {
        if (getArguments() != null)
            lv.setAdapter(new ListaDialogAdaptar(getActivity(), LISTA_OBJETOS, getArguments().getBundle(SETTINGS)));
    }

    private void getListaInsumo()   {
        if (getArguments() != null)
            lv.setAdapter(new ListaDialogAdaptar(getActivity(), LISTA_INSUMOS, getArguments().getBundle(SETTINGS)));
    }

    private void getListaRequisicoes() {
        if (getArguments() != null)
            lv.setAdapter(new ListaDialogAdaptar(getActivity(), LISTA_REQUISICOES, getArguments().getBundle(SETTINGS)));

    }
}
