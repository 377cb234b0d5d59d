/*
 * Maps the views of the activity_entrega_requisicoes_avulso layout to final typed fields. inflate
 * produces the view tree and calls bind, and bind checks each id in turn before the private
 * constructor stores the results. The toolbar section is bound as a nested IncludeToolbarBinding.
 */
package br.com.selteren.cpmtracking.oncoclinicas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.selteren.cpmtracking.oncoclinicas.R;

public final class ActivityEntregaRequisicoesAvulsoBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, the type the root is cast to in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFinalizar;

  @NonNull
  public final Button btnLerCodBarras;

  /**
   * A layout guide that is bound and required like the visible views, so removing it from the
   * layout makes bind fail.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final RecyclerView lista;

  @NonNull
  public final TextView textRegistrado;

  @NonNull
  public final TextView textTotal;

  @NonNull
  public final IncludeToolbarBinding toolbarInclude;

  private ActivityEntregaRequisicoesAvulsoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnFinalizar, @NonNull Button btnLerCodBarras, @NonNull Guideline guideline2,
      @NonNull RecyclerView lista, @NonNull TextView textRegistrado, @NonNull TextView textTotal,
      @NonNull IncludeToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.btnFinalizar = btnFinalizar;
    this.btnLerCodBarras = btnLerCodBarras;
    this.guideline2 = guideline2;
    this.lista = lista;
    this.textRegistrado = textRegistrado;
    this.textTotal = textTotal;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEntregaRequisicoesAvulsoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEntregaRequisicoesAvulsoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root instead of the parent, and the
    // parent only contributes layout params until it is attached below.
    View root = inflater.inflate(R.layout.activity_entrega_requisicoes_avulso, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEntregaRequisicoesAvulsoBinding bind(@NonNull View rootView) {
    // Fails with the name of the first required view that is missing.
    String missingId;
    // A break on any null lookup skips the remaining lookups and the return, landing on the throw
    // with missingId naming that view.
    missingId: {
      missingId = "btnFinalizar";
      Button btnFinalizar = rootView.findViewById(R.id.btnFinalizar);
      if (btnFinalizar == null) {
        break missingId;
      }

      missingId = "btnLerCodBarras";
      Button btnLerCodBarras = rootView.findViewById(R.id.btnLerCodBarras);
      if (btnLerCodBarras == null) {
        break missingId;
      }

      missingId = "guideline2";
      Guideline guideline2 = rootView.findViewById(R.id.guideline2);
      if (guideline2 == null) {
        break missingId;
      }

      missingId = "lista";
      RecyclerView lista = rootView.findViewById(R.id.lista);
      if (lista == null) {
        break missingId;
      }

      missingId = "textRegistrado";
      TextView textRegistrado = rootView.findViewById(R.id.textRegistrado);
      if (textRegistrado == null) {
        break missingId;
      }

      missingId = "textTotal";
      TextView textTotal = rootView.findViewById(R.id.textTotal);
      if (textTotal == null) {
        break missingId;
      }

      // The error names the field toolbarInclude, while the searched id is toolbar_include.
      missingId = "toolbarInclude";
      View toolbarInclude = rootView.findViewById(R.id.toolbar_include);
      if (toolbarInclude == null) {
        break missingId;
      }
      IncludeToolbarBinding binding_toolbarInclude = IncludeToolbarBinding.bind(toolbarInclude);

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ActivityEntregaRequisicoesAvulsoBinding((ConstraintLayout) rootView, btnFinalizar,
          btnLerCodBarras, guideline2, lista, textRegistrado, textTotal, binding_toolbarInclude);
    }
    // For example, a layout without guideline2 fails here with a message ending in guideline2, and
    // lista, textRegistrado, textTotal and the toolbar are not looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
