/*
 * Gives typed access to the views of the activity_coleta_caixa layout, whose list is listaCaixas.
 * Control runs from either inflate overload to bind, which resolves each required id in the root's
 * tree. It aborts with the view's name on the first absent one, and otherwise builds the binding
 * through the private constructor. bind also works on an existing tree. Fields are final and set
 * once, and the toolbar is wrapped in its own nested binding.
 */
package br.com.selteren.cpmtracking.oncoclinicas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.selteren.cpmtracking.oncoclinicas.R;

public final class ActivityColetaCaixaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFinalizarColeta;

  @NonNull
  public final Button btnLeitura;

  @NonNull
  public final EditText editCodBarras;

  @NonNull
  public final ConstraintLayout layoutResumo;

  @NonNull
  public final ListView listaCaixas;

  @NonNull
  public final TextView textPonto;

  @NonNull
  public final TextView textQtdeRealizados;

  @NonNull
  public final TextView textTitulo;

  /**
   * Holds a nested binding, not a View, built from the toolbarInclude child once that child is
   * found.
   */
  @NonNull
  public final IncludeToolbarBinding toolbarInclude;

  private ActivityColetaCaixaBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnFinalizarColeta, @NonNull Button btnLeitura, @NonNull EditText editCodBarras,
      @NonNull ConstraintLayout layoutResumo, @NonNull ListView listaCaixas,
      @NonNull TextView textPonto, @NonNull TextView textQtdeRealizados,
      @NonNull TextView textTitulo, @NonNull IncludeToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.btnFinalizarColeta = btnFinalizarColeta;
    this.btnLeitura = btnLeitura;
    this.editCodBarras = editCodBarras;
    this.layoutResumo = layoutResumo;
    this.listaCaixas = listaCaixas;
    this.textPonto = textPonto;
    this.textQtdeRealizados = textQtdeRealizados;
    this.textTitulo = textTitulo;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityColetaCaixaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so no parent layout params are applied and adding the
    // root to a hierarchy is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityColetaCaixaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps inflate returning the layout root instead of the parent. Attaching
    // happens below with addView, which dereferences parent, so parent is required whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_coleta_caixa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColetaCaixaBinding bind(@NonNull View rootView) {
    // Name of the view being looked up; reported if it is missing
    String missingId;
    // Any null lookup leaves this block by break, so execution skips the return and hits the
    // throw. For example, without listaCaixas the message ends with "listaCaixas", and the views
    // after it are never looked up.
    missingId: {
      missingId = "btnFinalizarColeta";
      Button btnFinalizarColeta = rootView.findViewById(R.id.btnFinalizarColeta);
      if (btnFinalizarColeta == null) {
        break missingId;
      }

      missingId = "btnLeitura";
      Button btnLeitura = rootView.findViewById(R.id.btnLeitura);
      if (btnLeitura == null) {
        break missingId;
      }

      missingId = "editCodBarras";
      EditText editCodBarras = rootView.findViewById(R.id.editCodBarras);
      if (editCodBarras == null) {
        break missingId;
      }

      missingId = "layoutResumo";
      ConstraintLayout layoutResumo = rootView.findViewById(R.id.layoutResumo);
      if (layoutResumo == null) {
        break missingId;
      }

      missingId = "listaCaixas";
      ListView listaCaixas = rootView.findViewById(R.id.listaCaixas);
      if (listaCaixas == null) {
        break missingId;
      }

      missingId = "textPonto";
      TextView textPonto = rootView.findViewById(R.id.textPonto);
      if (textPonto == null) {
        break missingId;
      }

      missingId = "textQtdeRealizados";
      TextView textQtdeRealizados = rootView.findViewById(R.id.textQtdeRealizados);
      if (textQtdeRealizados == null) {
        break missingId;
      }

      missingId = "textTitulo";
      TextView textTitulo = rootView.findViewById(R.id.textTitulo);
      if (textTitulo == null) {
        break missingId;
      }

      missingId = "toolbarInclude";
      View toolbarInclude = rootView.findViewById(R.id.toolbarInclude);
      if (toolbarInclude == null) {
        break missingId;
      }
      // Runs only after the toolbar view is found, so an absent toolbar is reported as
      // toolbarInclude.
      IncludeToolbarBinding binding_toolbarInclude = IncludeToolbarBinding.bind(toolbarInclude);

      return new ActivityColetaCaixaBinding((RelativeLayout) rootView, btnFinalizarColeta,
          btnLeitura, editCodBarras, layoutResumo, listaCaixas, textPonto, textQtdeRealizados,
          textTitulo, binding_toolbarInclude);
    }
    // Only reachable through a break, so a binding with a null field is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
