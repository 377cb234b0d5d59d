/*
 * Wraps the adapter_coleta_insumo layout, giving typed access to its two text views and its
 * ConstraintLayout root. Both inflate overloads funnel into bind, which checks each ID in turn and
 * throws NullPointerException with the first missing ID instead of returning a partial holder.
 */
package br.com.selteren.cpmtracking.oncoclinicas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.selteren.cpmtracking.oncoclinicas.R;

public final class AdapterColetaInsumoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textNumObjeto;

  @NonNull
  public final TextView textVolume;

  private AdapterColetaInsumoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textNumObjeto, @NonNull TextView textVolume) {
    this.rootView = rootView;
    this.textNumObjeto = textNumObjeto;
    this.textVolume = textVolume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterColetaInsumoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterColetaInsumoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to size the root for it; attachment is done by addView
    // below, and only when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.adapter_coleta_insumo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterColetaInsumoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID name set.
    String missingId;
    // A failed lookup breaks out with missingId holding its name; for example, if only textVolume
    // is absent, textNumObjeto passes and the message ends in textVolume.
    missingId: {
      missingId = "textNumObjeto";
      TextView textNumObjeto = rootView.findViewById(R.id.textNumObjeto);
      if (textNumObjeto == null) {
        break missingId;
      }

      missingId = "textVolume";
      TextView textVolume = rootView.findViewById(R.id.textVolume);
      if (textVolume == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a ConstraintLayout, even
      // though both children were found.
      return new AdapterColetaInsumoBinding((ConstraintLayout) rootView, textNumObjeto, textVolume);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
