/*
 * Shows a stored photo for a given mobile operation in a non-cancelable dialog with an Ok button.
 * The factory puts the title and the operation key in the arguments. create looks the image up
 * with ImgCompletaModel, decodes its Base64 text into a Bitmap and places it in the ImageView.
 * With no key or no stored image the dialog still opens, showing the layout without a loaded
 * picture.
 */
package br.com.selteren.cpmtracking.oncoclinicas.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.db.Img_completa.ImgCompleta;
import br.com.selteren.cpmtracking.oncoclinicas.db.Img_completa.ImgCompletaModel;

import java.util.Objects;

public class FotoDialog extends DialogFragment {

    private static final String TITULO = "titulo";

    public static final String OPERACAO_MOBILE = "operacaoMobile";

    public static FotoDialog newDialog(String titulo, String operacaoMobile) {
        FotoDialog form = new FotoDialog();
        form.setArguments(getBundle(titulo, operacaoMobile));
        return form;
    }

    private static Bundle getBundle(String titulo, String operacaoMobile) {
        Bundle bundle = new Bundle();
        bundle.putString(TITULO, titulo);
        bundle.putString(OPERACAO_MOBILE, operacaoMobile);
        return bundle;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return create();
    }

    private AlertDialog create() {
        AlertDialog.Builder dialogo = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = LayoutInflater.from(getActivity());

        // Needs an attached activity, because requireNonNull throws otherwise; the image lookup
        // receives the application context.
        Context context = Objects.requireNonNull(getActivity()).getApplicationContext();

        View view = inflater.inflate(R.layout.dialog_foto_coleta, null);

        ImageView imgFoto = view.findViewById(R.id.imgFoto);

        dialogo.setView(view);
        dialogo.setCancelable(false);
        setCancelable(false);
        dialogo.setPositiveButton("Ok", null);
        // Default title, overwritten below only by a non-empty TITULO argument.
        dialogo.setTitle("Foto!");

        if (getArguments() != null) {
            String operacaoMobile = getArguments().getString(OPERACAO_MOBILE, "");
            String titulo = getArguments().getString(TITULO, "");

            if(!titulo.equals(""))
                dialogo.setTitle(titulo);

            if(!operacaoMobile.equals("")) {
                ImgCompleta fotoColeta = ImgCompletaModel.getImagemByOperacaoMobile(context, operacaoMobile);
                if (fotoColeta != null) {
                    // getFoto holds Base64 text. Its bytes are decoded to raw image bytes and then
                    // to a Bitmap, which BitmapFactory returns as null when the bytes are not a
                    // decodable image.
                    byte[] byteArray = Base64.decode(fotoColeta.getFoto().getBytes(), Base64.DEFAULT);
                    Bitmap bmp = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);

                    imgFoto.setImageBitmap(bmp); // Setar a imagem convertida
                    // Lets the ImageView resize its bounds to the bitmap's aspect ratio.
                    imgFoto.setAdjustViewBounds(true);
                }
            }
        }

        return dialogo.create();
    }
}
