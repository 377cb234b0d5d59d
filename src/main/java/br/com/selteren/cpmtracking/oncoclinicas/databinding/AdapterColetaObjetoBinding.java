/*
 * Wraps the adapter_coleta_objeto layout in a holder exposing one image view, five text views and
 * the ConstraintLayout root. inflate builds the view tree and passes its root to bind; bind may
 * also be given a view inflated elsewhere from this layout. bind looks the six children up in a
 * fixed order and throws NullPointerException naming the first ID it cannot find, so every field
 * of a returned instance is non-null.
 */
package br.com.selteren.cpmtracking.oncoclinicas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.selteren.cpmtracking.oncoclinicas.R;

public final class AdapterColetaObjetoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up with the ImageView type; a view of another type registered under R.id.imgFoto would
   * fail with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final ImageView imgFoto;

  @NonNull
  public final TextView textNaoPrevisto;

  @NonNull
  public final TextView textNumObjeto;

  @NonNull
  public final TextView textObjetos;

  @NonNull
  public final TextView textOcorrMaterial;

  @NonNull
  public final TextView textTemperatura;

  private AdapterColetaObjetoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgFoto, @NonNull TextView textNaoPrevisto,
      @NonNull TextView textNumObjeto, @NonNull TextView textObjetos,
      @NonNull TextView textOcorrMaterial, @NonNull TextView textTemperatura) {
    this.rootView = rootView;
    this.imgFoto = imgFoto;
    this.textNaoPrevisto = textNaoPrevisto;
    this.textNumObjeto = textNumObjeto;
    this.textObjetos = textObjetos;
    this.textOcorrMaterial = textOcorrMaterial;
    this.textTemperatura = textTemperatura;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterColetaObjetoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterColetaObjetoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields the layout root with layout params for
    // that parent; bind then wraps that root, and addView runs only when attachToParent is true,
    // so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.adapter_coleta_objeto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterColetaObjetoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID name set.
    String missingId;
    // Any null lookup breaks out of this labelled block to the single throw, leaving missingId set
    // to the name assigned just before it.
    missingId: {
      // The order here fixes which ID is reported: with imgFoto and textTemperatura both absent,
      // the message names imgFoto and no further lookups run.
      missingId = "imgFoto";
      ImageView imgFoto = rootView.findViewById(R.id.imgFoto);
      if (imgFoto == null) {
        break missingId;
      }

      missingId = "textNaoPrevisto";
      TextView textNaoPrevisto = rootView.findViewById(R.id.textNaoPrevisto);
      if (textNaoPrevisto == null) {
        break missingId;
      }

      missingId = "textNumObjeto";
      TextView textNumObjeto = rootView.findViewById(R.id.textNumObjeto);
      if (textNumObjeto == null) {
        break missingId;
      }

      missingId = "textObjetos";
      TextView textObjetos = rootView.findViewById(R.id.textObjetos);
      if (textObjetos == null) {
        break missingId;
      }

      missingId = "textOcorrMaterial";
      TextView textOcorrMaterial = rootView.findViewById(R.id.textOcorrMaterial);
      if (textOcorrMaterial == null) {
        break missingId;
      }

      missingId = "textTemperatura";
      TextView textTemperatura = rootView.findViewById(R.id.textTemperatura);
      if (textTemperatura == null) {
        break missingId;
      }

      // Reached only after six successful lookups; the cast then requires the view passed to bind
      // to be a ConstraintLayout.
      return new AdapterColetaObjetoBinding((ConstraintLayout) rootView, imgFoto, textNaoPrevisto,
          textNumObjeto, textObjetos, textOcorrMaterial, textTemperatura);
    }
    // For example "Missing required view with ID: textNaoPrevisto" if that lookup was the first to
    // fail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
