/*
 * Wraps the adapter_coleta_caixa layout in a holder exposing its five text views and
 * ConstraintLayout root. inflate creates the view tree and passes it to bind; bind can also be
 * called on its own with a view already inflated from this layout. Every lookup must succeed or
 * bind throws NullPointerException naming the first missing ID, so the five fields are never null.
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

public final class AdapterColetaCaixaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textNumCaixa;

  @NonNull
  public final TextView textNumLacre;

  @NonNull
  public final TextView textObjetos;

  @NonNull
  public final TextView textOcorrMaterial;

  @NonNull
  public final TextView textTemperatura;

  private AdapterColetaCaixaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textNumCaixa, @NonNull TextView textNumLacre, @NonNull TextView textObjetos,
      @NonNull TextView textOcorrMaterial, @NonNull TextView textTemperatura) {
    this.rootView = rootView;
    this.textNumCaixa = textNumCaixa;
    this.textNumLacre = textNumLacre;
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
  public static AdapterColetaCaixaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Callers that add the view themselves pass attachToParent false; when true, parent must be
   * non-null or addView throws. Either way the returned binding wraps the inflated root, not the
   * parent.
   */
  @NonNull
  public static AdapterColetaCaixaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_coleta_caixa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nothing is inflated here: each field is found by a search under rootView, which includes
   * rootView itself, so IDs outside that subtree are never matched.
   */
  @NonNull
  public static AdapterColetaCaixaBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID name set.
    String missingId;
    // The block label and the variable share the name missingId but live in separate namespaces;
    // break leaves the block with the variable holding the last ID assigned.
    missingId: {
      // The checks run in field order, so with textNumLacre and textTemperatura both absent, bind
      // stops at textNumLacre and reports only that ID.
      missingId = "textNumCaixa";
      TextView textNumCaixa = rootView.findViewById(R.id.textNumCaixa);
      if (textNumCaixa == null) {
        break missingId;
      }

      missingId = "textNumLacre";
      TextView textNumLacre = rootView.findViewById(R.id.textNumLacre);
      if (textNumLacre == null) {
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

      // All five lookups have passed; the cast to ConstraintLayout then requires that the view
      // given to bind is of that type, otherwise ClassCastException.
      return new AdapterColetaCaixaBinding((ConstraintLayout) rootView, textNumCaixa, textNumLacre,
          textObjetos, textOcorrMaterial, textTemperatura);
    }
    // The message joins a fixed prefix with the recorded ID, e.g. "Missing required view with ID:
    // textObjetos".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
