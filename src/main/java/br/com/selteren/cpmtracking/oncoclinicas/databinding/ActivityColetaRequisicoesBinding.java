/*
 * Gives typed access to the views of the activity_coleta_requisicoes layout, whose root is a
 * ConstraintLayout and whose listaObjetos is a RecyclerView. Both inflate overloads build the
 * layout and pass its root to bind. bind resolves seven required children by id and throws naming
 * the first absent one; otherwise it creates the binding with its final fields set once. The
 * toolbar is wrapped as a nested binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.selteren.cpmtracking.oncoclinicas.R;

public final class ActivityColetaRequisicoesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFinalizar;

  @NonNull
  public final Button btnLeitura;

  @NonNull
  public final ConstraintLayout layoutResumo;

  /**
   * If the view under this id is not a RecyclerView, the assignment from findViewById in bind
   * throws ClassCastException.
   */
  @NonNull
  public final RecyclerView listaObjetos;

  @NonNull
  public final TextView textRealizados;

  @NonNull
  public final TextView textTotal;

  @NonNull
  public final IncludeToolbarBinding toolbarInclude;

  private ActivityColetaRequisicoesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnFinalizar, @NonNull Button btnLeitura,
      @NonNull ConstraintLayout layoutResumo, @NonNull RecyclerView listaObjetos,
      @NonNull TextView textRealizados, @NonNull TextView textTotal,
      @NonNull IncludeToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.btnFinalizar = btnFinalizar;
    this.btnLeitura = btnLeitura;
    this.layoutResumo = layoutResumo;
    this.listaObjetos = listaObjetos;
    this.textRealizados = textRealizados;
    this.textTotal = textTotal;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityColetaRequisicoesBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityColetaRequisicoesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root rather than the parent. addView then
    // attaches it, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_coleta_requisicoes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColetaRequisicoesBinding bind(@NonNull View rootView) {
    // Name of the view being looked up; reported if it is missing
    String missingId;
    // Breaking out of this block on a null lookup skips the return and reaches the throw. For
    // example, with btnLeitura absent the message ends in "btnLeitura" and no later id is
    // searched.
    missingId: {
      missingId = "btnFinalizar";
      Button btnFinalizar = rootView.findViewById(R.id.btnFinalizar);
      if (btnFinalizar == null) {
        break missingId;
      }

      missingId = "btnLeitura";
      Button btnLeitura = rootView.findViewById(R.id.btnLeitura);
      if (btnLeitura == null) {
        break missingId;
      }

      missingId = "layoutResumo";
      ConstraintLayout layoutResumo = rootView.findViewById(R.id.layoutResumo);
      if (layoutResumo == null) {
        break missingId;
      }

      missingId = "listaObjetos";
      RecyclerView listaObjetos = rootView.findViewById(R.id.listaObjetos);
      if (listaObjetos == null) {
        break missingId;
      }

      missingId = "textRealizados";
      TextView textRealizados = rootView.findViewById(R.id.textRealizados);
      if (textRealizados == null) {
        break missingId;
      }

      missingId = "textTotal";
      TextView textTotal = rootView.findViewById(R.id.textTotal);
      if (textTotal == null) {
        break missingId;
      }

      missingId = "toolbarInclude";
      View toolbarInclude = rootView.findViewById(R.id.toolbarInclude);
      if (toolbarInclude == null) {
        break missingId;
      }
      IncludeToolbarBinding binding_toolbarInclude = IncludeToolbarBinding.bind(toolbarInclude);

      // Reached only when all seven lookups succeed, so every view passed is non-null.
      return new ActivityColetaRequisicoesBinding((ConstraintLayout) rootView, btnFinalizar,
          btnLeitura, layoutResumo, listaObjetos, textRealizados, textTotal, binding_toolbarInclude);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
