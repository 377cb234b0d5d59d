/*
 * Gives typed access to the views of the activity_coleta_caixa2 layout. Both inflate overloads
 * build the layout and hand its root to bind. bind looks up each required child by id, stops at
 * the first one absent, and passes the views it found to the private constructor. bind may also be
 * called on a tree inflated elsewhere. All fields are final and set once, and the toolbar is held
 * as a nested binding rather than as a plain view.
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

public final class ActivityColetaCaixa2Binding implements ViewBinding {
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
  public final TextView textPonto;

  @NonNull
  public final TextView textQtdeRealizados;

  @NonNull
  public final TextView textTitulo;

  /**
   * Nested binding over the toolbarInclude view; the toolbar's own children are reached through
   * it.
   */
  @NonNull
  public final IncludeToolbarBinding toolbarInclude;

  private ActivityColetaCaixa2Binding(@NonNull RelativeLayout rootView,
      @NonNull Button btnFinalizarColeta, @NonNull Button btnLeitura, @NonNull EditText editCodBarras,
      @NonNull ConstraintLayout layoutResumo, @NonNull ListView listaObjetos,
      @NonNull TextView textPonto, @NonNull TextView textQtdeRealizados,
      @NonNull TextView textTitulo, @NonNull IncludeToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.btnFinalizarColeta = btnFinalizarColeta;
    this.btnLeitura = btnLeitura;
    this.editCodBarras = editCodBarras;
    this.layoutResumo = layoutResumo;
    this.listaObjetos = listaObjetos;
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
  public static ActivityColetaCaixa2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is attached nowhere, so the caller
    // must place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityColetaCaixa2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because LayoutInflater.inflate returns the parent when
    // attaching, while bind needs the layout's own root. Attaching is done by addView instead,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_coleta_caixa2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColetaCaixa2Binding bind(@NonNull View rootView) {
    // Name of the view being looked up; reported if it is missing
    String missingId;
    // A null lookup breaks out of this block, skipping the return and reaching the throw with
    // missingId naming that view. Since lookups run in order, a layout lacking both textPonto and
    // textTitulo reports only textPonto.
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
      IncludeToolbarBinding binding_toolbarInclude = IncludeToolbarBinding.bind(toolbarInclude);

      // The cast throws ClassCastException unless rootView is a RelativeLayout, so the view passed
      // must be the layout root itself.
      return new ActivityColetaCaixa2Binding((RelativeLayout) rootView, btnFinalizarColeta,
          btnLeitura, editCodBarras, layoutResumo, listaObjetos, textPonto, textQtdeRealizados,
          textTitulo, binding_toolbarInclude);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
