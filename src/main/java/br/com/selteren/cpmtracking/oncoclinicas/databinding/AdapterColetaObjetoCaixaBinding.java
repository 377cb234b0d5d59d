/*
 * Wraps the adapter_coleta_objeto_caixa layout, exposing an image view, two text views and the
 * ConstraintLayout root. Its IDs imgFoto, textNumObjeto and textOcorrMaterial are also used by
 * AdapterColetaObjetoBinding, but each bind searches only under the root it is given, so the
 * shared names resolve within one tree at a time. Either inflate overload ends in bind, which
 * throws NullPointerException with the first missing ID rather than returning a partial holder.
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

public final class AdapterColetaObjetoCaixaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgFoto;

  @NonNull
  public final TextView textNumObjeto;

  @NonNull
  public final TextView textOcorrMaterial;

  private AdapterColetaObjetoCaixaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgFoto, @NonNull TextView textNumObjeto,
      @NonNull TextView textOcorrMaterial) {
    this.rootView = rootView;
    this.imgFoto = imgFoto;
    this.textNumObjeto = textNumObjeto;
    this.textOcorrMaterial = textOcorrMaterial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterColetaObjetoCaixaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterColetaObjetoCaixaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root suitable layout params, and the false flag keeps inflate
    // returning that root; with attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.adapter_coleta_objeto_caixa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterColetaObjetoCaixaBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID name set.
    String missingId;
    // On a failed lookup the break lands on the throw below; with textNumObjeto and
    // textOcorrMaterial both absent, the message names textNumObjeto, since it is checked first.
    missingId: {
      missingId = "imgFoto";
      ImageView imgFoto = rootView.findViewById(R.id.imgFoto);
      if (imgFoto == null) {
        break missingId;
      }

      missingId = "textNumObjeto";
      TextView textNumObjeto = rootView.findViewById(R.id.textNumObjeto);
      if (textNumObjeto == null) {
        break missingId;
      }

      missingId = "textOcorrMaterial";
      TextView textOcorrMaterial = rootView.findViewById(R.id.textOcorrMaterial);
      if (textOcorrMaterial == null) {
        break missingId;
      }

      // The ConstraintLayout cast fails with ClassCastException if the view given to bind has
      // another type, after all three lookups have passed.
      return new AdapterColetaObjetoCaixaBinding((ConstraintLayout) rootView, imgFoto,
          textNumObjeto, textOcorrMaterial);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
