/*
 * Binds the activity_coleta layout to typed fields: two buttons, an input field, a summary
 * container, a RecyclerView, five text views and the shared toolbar include. inflate turns the
 * layout into a view tree and passes its root to bind. bind checks all eleven direct views and the
 * include in declaration order, binds the include through IncludeToolbarBinding, and passes
 * everything to the private constructor. The first view not found ends binding with a
 * NullPointerException naming that field, so a partially built binding is never returned.
 */
package br.com.selteren.cpmtracking.oncoclinicas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.selteren.cpmtracking.oncoclinicas.R;

public final class ActivityColetaBinding implements ViewBinding {
  /**
   * getRoot returns this. bind casts the inflated root to RelativeLayout, which fixes the layout's
   * top element type.
   */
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

  /**
   * The RecyclerView is only found here; any adapter or layout manager has to be set by the code
   * that uses the binding.
   */
  @NonNull
  public final RecyclerView listaObjetos;

  @NonNull
  public final TextView textPonto;

  @NonNull
  public final TextView textQtdeRealizados;

  @NonNull
  public final TextView textQtdeTotal;

  @NonNull
  public final TextView textRealizados;

  @NonNull
  public final TextView textTotal;

  @NonNull
  public final IncludeToolbarBinding toolbarInclude;

  private ActivityColetaBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnFinalizarColeta, @NonNull Button btnLeitura,
      @NonNull EditText editCodBarras, @NonNull ConstraintLayout layoutResumo,
      @NonNull RecyclerView listaObjetos, @NonNull TextView textPonto,
      @NonNull TextView textQtdeRealizados, @NonNull TextView textQtdeTotal,
      @NonNull TextView textRealizados, @NonNull TextView textTotal,
      @NonNull IncludeToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.btnFinalizarColeta = btnFinalizarColeta;
    this.btnLeitura = btnLeitura;
    this.editCodBarras = editCodBarras;
    this.layoutResumo = layoutResumo;
    this.listaObjetos = listaObjetos;
    this.textPonto = textPonto;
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
  public static ActivityColetaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the caller decides where the returned root goes and which
    // layout params it gets.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityColetaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false during inflation. When attachToParent is true, the root is added
    // below, and parent must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_coleta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColetaBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // missingId is updated before each lookup, so if the block is left early the throw below names
    // the first view that is absent; later views are not examined.
    missingId: {
      id = R.id.btnFinalizarColeta;
      missingId = "btnFinalizarColeta";
      Button btnFinalizarColeta = rootView.findViewById(id);
      if (btnFinalizarColeta == null) {
        break missingId;
      }

      id = R.id.btnLeitura;
      missingId = "btnLeitura";
      Button btnLeitura = rootView.findViewById(id);
      if (btnLeitura == null) {
        break missingId;
      }

      id = R.id.editCodBarras;
      missingId = "editCodBarras";
      // The EditText is held with its concrete type, so a layout widget of another class fails
      // with ClassCastException at this assignment instead of taking the missing-id path.
      EditText editCodBarras = rootView.findViewById(id);
      if (editCodBarras == null) {
        break missingId;
      }

      id = R.id.layoutResumo;
      missingId = "layoutResumo";
      ConstraintLayout layoutResumo = rootView.findViewById(id);
      if (layoutResumo == null) {
        break missingId;
      }

      id = R.id.listaObjetos;
      missingId = "listaObjetos";
      RecyclerView listaObjetos = rootView.findViewById(id);
      if (listaObjetos == null) {
        break missingId;
      }

      id = R.id.textPonto;
      missingId = "textPonto";
      TextView textPonto = rootView.findViewById(id);
      if (textPonto == null) {
        break missingId;
      }

      // The four counter views (textQtdeRealizados, textQtdeTotal, textRealizados, textTotal) are
      // separate required ids; removing any one from the layout makes bind fail even if the screen
      // never uses it.
      id = R.id.textQtdeRealizados;
      missingId = "textQtdeRealizados";
      TextView textQtdeRealizados = rootView.findViewById(id);
      if (textQtdeRealizados == null) {
        break missingId;
      }

      id = R.id.textQtdeTotal;
      missingId = "textQtdeTotal";
      TextView textQtdeTotal = rootView.findViewById(id);
      if (textQtdeTotal == null) {
        break missingId;
      }

      id = R.id.textRealizados;
      missingId = "textRealizados";
      TextView textRealizados = rootView.findViewById(id);
      if (textRealizados == null) {
        break missingId;
      }

      id = R.id.textTotal;
      missingId = "textTotal";
      TextView textTotal = rootView.findViewById(id);
      if (textTotal == null) {
        break missingId;
      }

      id = R.id.toolbarInclude;
      missingId = "toolbarInclude";
      View toolbarInclude = rootView.findViewById(id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // The include is checked as a plain View first; IncludeToolbarBinding.bind then requires the
      // views inside it.
      IncludeToolbarBinding binding_toolbarInclude = IncludeToolbarBinding.bind(toolbarInclude);

      // The constructor receives the views in the same order as the fields are declared, and the
      // toolbar goes in as its binding rather than as the raw View.
      return new ActivityColetaBinding((RelativeLayout) rootView, btnFinalizarColeta, btnLeitura,
          editCodBarras, layoutResumo, listaObjetos, textPonto, textQtdeRealizados, textQtdeTotal,
          textRealizados, textTotal, binding_toolbarInclude);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
