/*
 * Wraps the adapter_coleta_requisicao layout, exposing a nested ConstraintLayout, two text views
 * and the ConstraintLayout root. Both inflate overloads hand the inflated root to bind, which
 * finds the three children in order and throws NullPointerException naming the first missing one,
 * so a returned instance has no null fields.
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

public final class AdapterColetaRequisicaoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A separate field from rootView, found by ID in bind; both are ConstraintLayout, so code
   * working on this item should use this field rather than getRoot.
   */
  @NonNull
  public final ConstraintLayout boxRequisicaoItem;

  @NonNull
  public final TextView textAtividade;

  @NonNull
  public final TextView textNumObjeto;

  private AdapterColetaRequisicaoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout boxRequisicaoItem, @NonNull TextView textAtividade,
      @NonNull TextView textNumObjeto) {
    this.rootView = rootView;
    this.boxRequisicaoItem = boxRequisicaoItem;
    this.textAtividade = textAtividade;
    this.textNumObjeto = textNumObjeto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterColetaRequisicaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterColetaRequisicaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflated root as the return value so bind wraps it; addView runs
    // only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.adapter_coleta_requisicao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterColetaRequisicaoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID name set.
    String missingId;
    missingId: {
      missingId = "boxRequisicaoItem";
      // findViewById returns whatever type the assignment asks for, so a view of another type
      // under this ID fails here with ClassCastException rather than the null path.
      ConstraintLayout boxRequisicaoItem = rootView.findViewById(R.id.boxRequisicaoItem);
      if (boxRequisicaoItem == null) {
        break missingId;
      }

      missingId = "textAtividade";
      TextView textAtividade = rootView.findViewById(R.id.textAtividade);
      if (textAtividade == null) {
        break missingId;
      }

      missingId = "textNumObjeto";
      TextView textNumObjeto = rootView.findViewById(R.id.textNumObjeto);
      if (textNumObjeto == null) {
        break missingId;
      }

      // Requires the view given to bind to be a ConstraintLayout; otherwise the cast throws after
      // all three lookups succeed.
      return new AdapterColetaRequisicaoBinding((ConstraintLayout) rootView, boxRequisicaoItem,
          textAtividade, textNumObjeto);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
