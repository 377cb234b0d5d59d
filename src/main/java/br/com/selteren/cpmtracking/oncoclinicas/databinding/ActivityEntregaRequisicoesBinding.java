/*
 * Exposes the views of the activity_entrega_requisicoes layout as final typed fields. inflate
 * creates the tree and passes its root to bind, or a caller binds an existing root directly. bind
 * resolves eight views in a fixed order, wraps the toolbar in its own IncludeToolbarBinding, and
 * builds the instance through the private constructor. An instance is never built with a missing
 * view, because bind throws first.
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

public final class ActivityEntregaRequisicoesBinding implements ViewBinding {
  /**
   * Private, and handed out only through getRoot as a ConstraintLayout, matching the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFinalizar;

  @NonNull
  public final Button btnLeitura;

  /**
   * Both the root and this child are ConstraintLayouts; this field is the one found by id
   * layoutResumo, not the root.
   */
  @NonNull
  public final ConstraintLayout layoutResumo;

  @NonNull
  public final RecyclerView listaObjetos;

  @NonNull
  public final TextView textPonto;

  @NonNull
  public final TextView textQtdeRealizados;

  @NonNull
  public final TextView textQtdeTotal;

  /**
   * Nested binding built from the toolbar_include view, through which the toolbar's own children
   * are reached.
   */
  @NonNull
  public final IncludeToolbarBinding toolbarInclude;

  private ActivityEntregaRequisicoesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnFinalizar, @NonNull Button btnLeitura,
      @NonNull ConstraintLayout layoutResumo, @NonNull RecyclerView listaObjetos,
      @NonNull TextView textPonto, @NonNull TextView textQtdeRealizados,
      @NonNull TextView textQtdeTotal, @NonNull IncludeToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.btnFinalizar = btnFinalizar;
    this.btnLeitura = btnLeitura;
    this.layoutResumo = layoutResumo;
    this.listaObjetos = listaObjetos;
    this.textPonto = textPonto;
    this.textQtdeRealizados = textQtdeRealizados;
    this.textQtdeTotal = textQtdeTotal;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEntregaRequisicoesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEntregaRequisicoesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false gives back the layout root, which bind requires. A non-null parent still
    // supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_entrega_requisicoes, parent, false);
    // Requires a non-null parent, since addView is called on it when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEntregaRequisicoesBinding bind(@NonNull View rootView) {
    // Fails with the name of the first required view that is missing.
    String missingId;
    // missingId is updated before each lookup, so breaking out always reports the view whose
    // lookup returned null.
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

      missingId = "textQtdeTotal";
      TextView textQtdeTotal = rootView.findViewById(R.id.textQtdeTotal);
      if (textQtdeTotal == null) {
        break missingId;
      }

      // The name reported for this lookup is toolbarInclude, although the id searched is
      // toolbar_include.
      missingId = "toolbarInclude";
      View toolbarInclude = rootView.findViewById(R.id.toolbar_include);
      if (toolbarInclude == null) {
        break missingId;
      }
      IncludeToolbarBinding binding_toolbarInclude = IncludeToolbarBinding.bind(toolbarInclude);

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here.
      return new ActivityEntregaRequisicoesBinding((ConstraintLayout) rootView, btnFinalizar,
          btnLeitura, layoutResumo, listaObjetos, textPonto, textQtdeRealizados, textQtdeTotal,
          binding_toolbarInclude);
    }
    // Reached only on a break. If textQtdeRealizados is absent, for example, the message ends in
    // textQtdeRealizados and textQtdeTotal and the toolbar are never searched for.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
