/*
 * Holds typed references to the views of the activity_entrega layout, so callers use fields
 * instead of repeated lookups. Either inflate creates the layout and passes its root to bind, or a
 * caller passes an already inflated view to bind directly. bind looks up each required id in a
 * fixed order and hands the views to the private constructor. Every field is final and set once,
 * so an instance stays tied to the view tree it was bound from.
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

public final class ActivityEntregaBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as RelativeLayout to match the cast done
   * in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFinalizarEntrega;

  @NonNull
  public final Button btnLeitura;

  @NonNull
  public final EditText editCodBarras;

  @NonNull
  public final ConstraintLayout layoutResumo;

  @NonNull
  public final RecyclerView listaObjetos;

  @NonNull
  public final TextView textPonto;

  @NonNull
  public final TextView textQtdeRealizados;

  @NonNull
  public final TextView textQtdeSemEtiqueta;

  @NonNull
  public final TextView textQtdeTotal;

  @NonNull
  public final TextView textRealizados;

  @NonNull
  public final TextView textSemEtiqueta;

  @NonNull
  public final TextView textTotal;

  /**
   * A nested binding rather than a View; bind builds it from the view with id toolbar_include, and
   * the toolbar's children are reached through it.
   */
  @NonNull
  public final IncludeToolbarBinding toolbarInclude;

  private ActivityEntregaBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnFinalizarEntrega, @NonNull Button btnLeitura,
      @NonNull EditText editCodBarras, @NonNull ConstraintLayout layoutResumo,
      @NonNull RecyclerView listaObjetos, @NonNull TextView textPonto,
      @NonNull TextView textQtdeRealizados, @NonNull TextView textQtdeSemEtiqueta,
      @NonNull TextView textQtdeTotal, @NonNull TextView textRealizados,
      @NonNull TextView textSemEtiqueta, @NonNull TextView textTotal,
      @NonNull IncludeToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.btnFinalizarEntrega = btnFinalizarEntrega;
    this.btnLeitura = btnLeitura;
    this.editCodBarras = editCodBarras;
    this.layoutResumo = layoutResumo;
    this.listaObjetos = listaObjetos;
    this.textPonto = textPonto;
    this.textQtdeRealizados = textQtdeRealizados;
    this.textQtdeSemEtiqueta = textQtdeSemEtiqueta;
    this.textQtdeTotal = textQtdeTotal;
    this.textRealizados = textRealizados;
    this.textSemEtiqueta = textSemEtiqueta;
    this.textTotal = textTotal;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is detached and its root-level layout attributes
   * are not resolved against any container.
   */
  @NonNull
  public static ActivityEntregaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEntregaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // while a non-null parent still supplies layout params. Attaching by hand below keeps bind
    // working on the layout root.
    View root = inflater.inflate(R.layout.activity_entrega, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEntregaBinding bind(@NonNull View rootView) {
    // Fails with the name of the first required view that is missing.
    String missingId;
    // Each failed lookup breaks straight to the throw below, and missingId always holds the name
    // of the lookup in progress, so only a pass where every view is found reaches the return.
    missingId: {
      missingId = "btnFinalizarEntrega";
      Button btnFinalizarEntrega = rootView.findViewById(R.id.btnFinalizarEntrega);
      if (btnFinalizarEntrega == null) {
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

      missingId = "textQtdeSemEtiqueta";
      TextView textQtdeSemEtiqueta = rootView.findViewById(R.id.textQtdeSemEtiqueta);
      if (textQtdeSemEtiqueta == null) {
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

      missingId = "textSemEtiqueta";
      TextView textSemEtiqueta = rootView.findViewById(R.id.textSemEtiqueta);
      if (textSemEtiqueta == null) {
        break missingId;
      }

      missingId = "textTotal";
      TextView textTotal = rootView.findViewById(R.id.textTotal);
      if (textTotal == null) {
        break missingId;
      }

      // The reported name is the field name toolbarInclude, not the resource id toolbar_include; a
      // layout lacking that id fails with "Missing required view with ID: toolbarInclude".
      missingId = "toolbarInclude";
      View toolbarInclude = rootView.findViewById(R.id.toolbar_include);
      if (toolbarInclude == null) {
        break missingId;
      }
      IncludeToolbarBinding binding_toolbarInclude = IncludeToolbarBinding.bind(toolbarInclude);

      // The root is cast to RelativeLayout, so a root of another type throws ClassCastException
      // here even after every child was found.
      return new ActivityEntregaBinding((RelativeLayout) rootView, btnFinalizarEntrega, btnLeitura,
          editCodBarras, layoutResumo, listaObjetos, textPonto, textQtdeRealizados,
          textQtdeSemEtiqueta, textQtdeTotal, textRealizados, textSemEtiqueta, textTotal,
          binding_toolbarInclude);
    }
    // Reached only through a break. For example, if editCodBarras is absent, the message ends in
    // editCodBarras and the views after it are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
