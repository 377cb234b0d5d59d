/*
 * Gives typed access to the views of the activity_coleta_insumo layout. Either inflate overload
 * builds the layout and passes its root to bind. bind finds the ten required children by id in a
 * fixed order and throws naming the first one absent; otherwise it sets every final field once
 * through the private constructor. bind can also wrap a tree inflated elsewhere, and the toolbar
 * is kept as a nested binding.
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

public final class ActivityColetaInsumoBinding implements ViewBinding {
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
  public final ListView listaObjetos;

  @NonNull
  public final TextView textQtdeRealizados;

  @NonNull
  public final TextView textQtdeTotal;

  @NonNull
  public final TextView textRealizados;

  @NonNull
  public final TextView textTotal;

  /**
   * Nested binding over the toolbarInclude child; its own views are reached through it.
   */
  @NonNull
  public final IncludeToolbarBinding toolbarInclude;

  private ActivityColetaInsumoBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnFinalizarColeta, @NonNull Button btnLeitura, @NonNull EditText editCodBarras,
      @NonNull ConstraintLayout layoutResumo, @NonNull ListView listaObjetos,
      @NonNull TextView textQtdeRealizados, @NonNull TextView textQtdeTotal,
      @NonNull TextView textRealizados, @NonNull TextView textTotal,
      @NonNull IncludeToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.btnFinalizarColeta = btnFinalizarColeta;
    this.btnLeitura = btnLeitura;
    this.editCodBarras = editCodBarras;
    this.layoutResumo = layoutResumo;
    this.listaObjetos = listaObjetos;
    this.textQtdeRealizados = textQtdeRealizados;
    this.textQtdeTotal = textQtdeTotal;
    this.textRealizados = textRealizados;
    this.textTotal = textTotal;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityColetaInsumoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is returned detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityColetaInsumoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false because LayoutInflater.inflate would otherwise return the
    // parent, not the layout root that bind expects. The explicit addView then attaches it, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_coleta_insumo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColetaInsumoBinding bind(@NonNull View rootView) {
    // Name of the view being looked up; reported if it is missing
    String missingId;
    // A missing view breaks out of this labeled block, bypassing the return and landing on the
    // throw with missingId set. For instance, if only textTotal is absent, the eight earlier
    // lookups succeed and the message names textTotal.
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

      missingId = "listaObjetos";
      ListView listaObjetos = rootView.findViewById(R.id.listaObjetos);
      if (listaObjetos == null) {
        break missingId;
      }

      missingId = "textQtdeRealizados";
      TextView textQtdeRealizados = rootView.findViewById(R.id.textQtdeRealizados);
      if (textQtdeRealizados == null) {
        break missingId;
      }

      missingId = "textQtdeTotal";
      TextView textQtdeTotal = rootView.findViewById(R.id.textQtdeTotal);
      if (textQtdeTotal == null) {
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
      // Done only once the toolbar view exists, so its absence is reported as toolbarInclude.
      IncludeToolbarBinding binding_toolbarInclude = IncludeToolbarBinding.bind(toolbarInclude);

      // ClassCastException results if rootView is not a RelativeLayout, so only the layout's own
      // root may be passed.
      return new ActivityColetaInsumoBinding((RelativeLayout) rootView, btnFinalizarColeta,
          btnLeitura, editCodBarras, layoutResumo, listaObjetos, textQtdeRealizados, textQtdeTotal,
          textRealizados, textTotal, binding_toolbarInclude);
    }
    // Reached solely through a break, so no binding is returned with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
