/*
 * Binds the adapter_requisicao layout to a ConstraintLayout root plus boxRequisicaoItem,
 * textAtividade and textNumObjeto. Both inflate overloads inflate the layout and then call bind,
 * and bind can also wrap a view inflated elsewhere. Each instance is built only after all three
 * IDs resolve, so its public fields are never null.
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

public final class AdapterRequisicaoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout boxRequisicaoItem;

  @NonNull
  public final TextView textAtividade;

  @NonNull
  public final TextView textNumObjeto;

  /**
   * Private, which keeps bind as the sole creator and keeps the fields guaranteed non-null.
   */
  private AdapterRequisicaoBinding(@NonNull ConstraintLayout rootView,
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
  public static AdapterRequisicaoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRequisicaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; parent still yields layout params, and addView
    // below attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_requisicao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRequisicaoBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      ConstraintLayout boxRequisicaoItem = rootView.findViewById(R.id.boxRequisicaoItem);
      if (boxRequisicaoItem == null) {
        missingId = "boxRequisicaoItem";
        break missingId;
      }

      // Example: a view with boxRequisicaoItem but lacking textAtividade makes bind throw "Missing
      // required view with ID: textAtividade".
      TextView textAtividade = rootView.findViewById(R.id.textAtividade);
      if (textAtividade == null) {
        missingId = "textAtividade";
        break missingId;
      }

      TextView textNumObjeto = rootView.findViewById(R.id.textNumObjeto);
      if (textNumObjeto == null) {
        missingId = "textNumObjeto";
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new AdapterRequisicaoBinding((ConstraintLayout) rootView, boxRequisicaoItem,
          textAtividade, textNumObjeto);
    }
    // missingId holds the first view not found; later views are not checked once one is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
