/*
 * Binds the adapter_lista_requisicoes_avulso layout to a ConstraintLayout root and three children:
 * layoutPai, textInfo and textRequisicao. Both inflate overloads end in bind. bind checks the
 * children by ID in that order and constructs the binding only when all three resolve, leaving
 * every public field non-null.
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

public final class AdapterListaRequisicoesAvulsoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutPai;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView textRequisicao;

  /**
   * Private constructor; instances come from bind, after each argument has been checked for null.
   */
  private AdapterListaRequisicoesAvulsoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutPai, @NonNull TextView textInfo,
      @NonNull TextView textRequisicao) {
    this.rootView = rootView;
    this.layoutPai = layoutPai;
    this.textInfo = textInfo;
    this.textRequisicao = textRequisicao;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterListaRequisicoesAvulsoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListaRequisicoesAvulsoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; the root is attached below when attachToParent is
    // true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_lista_requisicoes_avulso, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListaRequisicoesAvulsoBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Lookups run in field order; if layoutPai is absent the method throws at once with
      // layoutPai in the message and the other two are never searched.
      ConstraintLayout layoutPai = rootView.findViewById(R.id.layoutPai);
      if (layoutPai == null) {
        missingId = "layoutPai";
        break missingId;
      }

      TextView textInfo = rootView.findViewById(R.id.textInfo);
      if (textInfo == null) {
        missingId = "textInfo";
        break missingId;
      }

      TextView textRequisicao = rootView.findViewById(R.id.textRequisicao);
      if (textRequisicao == null) {
        missingId = "textRequisicao";
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so a view of another type fails with
      // ClassCastException.
      return new AdapterListaRequisicoesAvulsoBinding((ConstraintLayout) rootView, layoutPai,
          textInfo, textRequisicao);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
