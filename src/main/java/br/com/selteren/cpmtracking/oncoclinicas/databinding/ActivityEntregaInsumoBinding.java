/*
 * Binds the views of the activity_entrega_insumo layout to final typed fields. inflate creates the
 * layout and delegates to bind, or a caller passes an existing root to bind itself. bind resolves
 * each required id in a fixed order and builds the instance through the private constructor. The
 * field set matches the activity_entrega binding, except that listaObjetos is a ListView here, so
 * it works with adapters written for ListView.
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

public final class ActivityEntregaInsumoBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout, the type bind casts the root to.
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

  /**
   * A ListView, so code that shares logic with the activity_entrega screen, where this field is a
   * RecyclerView, cannot assign one to the other.
   */
  @NonNull
  public final ListView listaObjetos;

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
   * Wraps the toolbar_include view in its own IncludeToolbarBinding instead of exposing the raw
   * View.
   */
  @NonNull
  public final IncludeToolbarBinding toolbarInclude;

  private ActivityEntregaInsumoBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnFinalizarEntrega, @NonNull Button btnLeitura,
      @NonNull EditText editCodBarras, @NonNull ConstraintLayout layoutResumo,
      @NonNull ListView listaObjetos, @NonNull TextView textPonto,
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

  @NonNull
  public static ActivityEntregaInsumoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the result must be added to a container by the
    // caller if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEntregaInsumoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root, which bind
    // needs. A non-null parent is still used for layout params, and attachment happens on the next
    // lines.
    View root = inflater.inflate(R.layout.activity_entrega_insumo, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEntregaInsumoBinding bind(@NonNull View rootView) {
    // Fails with the name of the first required view that is missing.
    String missingId;
    // missingId is set before every lookup, so on any break it names exactly the view that was not
    // found.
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

      // The message uses toolbarInclude while the lookup id is toolbar_include; keep this in mind
      // when matching an error to the layout file.
      missingId = "toolbarInclude";
      View toolbarInclude = rootView.findViewById(R.id.toolbar_include);
      if (toolbarInclude == null) {
        break missingId;
      }
      IncludeToolbarBinding binding_toolbarInclude = IncludeToolbarBinding.bind(toolbarInclude);

      // A root that is not a RelativeLayout fails here with ClassCastException rather than with
      // the missing-view message.
      return new ActivityEntregaInsumoBinding((RelativeLayout) rootView, btnFinalizarEntrega,
          btnLeitura, editCodBarras, layoutResumo, listaObjetos, textPonto, textQtdeRealizados,
          textQtdeSemEtiqueta, textQtdeTotal, textRealizados, textSemEtiqueta, textTotal,
          binding_toolbarInclude);
    }
    // Only a break gets here. If listaObjetos is missing, for instance, the views from textPonto
    // onward are never searched for.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
