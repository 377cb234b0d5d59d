/*
 * Gives typed access to the activity_lista_ocorrencias layout: a ConstraintLayout root with five
 * child views and an included toolbar bound through IncludeToolbarBinding. inflate creates the
 * tree and bind checks the six IDs in order. bind either throws with the first missing name or
 * returns an instance whose fields all hold found views.
 */
package br.com.selteren.cpmtracking.oncoclinicas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.selteren.cpmtracking.oncoclinicas.R;

public final class ActivityListaOcorrenciasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirmarOcorrencia;

  @NonNull
  public final Button btnSyncOcorrencia;

  @NonNull
  public final TextView infoOcorrencia;

  /**
   * The binding only holds this ListView, so filling it with an adapter is left to the code that
   * uses this binding.
   */
  @NonNull
  public final ListView listaOcorrencia;

  @NonNull
  public final TextView textPonto;

  @NonNull
  public final IncludeToolbarBinding toolbarInclude;

  private ActivityListaOcorrenciasBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirmarOcorrencia, @NonNull Button btnSyncOcorrencia,
      @NonNull TextView infoOcorrencia, @NonNull ListView listaOcorrencia,
      @NonNull TextView textPonto, @NonNull IncludeToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.btnConfirmarOcorrencia = btnConfirmarOcorrencia;
    this.btnSyncOcorrencia = btnSyncOcorrencia;
    this.infoOcorrencia = infoOcorrencia;
    this.listaOcorrencia = listaOcorrencia;
    this.textPonto = textPonto;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListaOcorrenciasBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent LayoutParams and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListaOcorrenciasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // R.layout.activity_lista_ocorrencias is the only layout this class inflates; bind must
    // receive a tree with the same IDs.
    View root = inflater.inflate(R.layout.activity_lista_ocorrencias, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with NullPointerException, before any
      // binding is built.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListaOcorrenciasBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one is reported by name.
    String missingId;
    // break missingId jumps past the return to the throw, so reaching the throw means missingId
    // names a view that was null.
    missingId: {
      missingId = "btnConfirmarOcorrencia";
      Button btnConfirmarOcorrencia = rootView.findViewById(R.id.btnConfirmarOcorrencia);
      if (btnConfirmarOcorrencia == null) {
        break missingId;
      }

      missingId = "btnSyncOcorrencia";
      Button btnSyncOcorrencia = rootView.findViewById(R.id.btnSyncOcorrencia);
      if (btnSyncOcorrencia == null) {
        break missingId;
      }

      missingId = "infoOcorrencia";
      TextView infoOcorrencia = rootView.findViewById(R.id.infoOcorrencia);
      if (infoOcorrencia == null) {
        break missingId;
      }

      missingId = "listaOcorrencia";
      ListView listaOcorrencia = rootView.findViewById(R.id.listaOcorrencia);
      if (listaOcorrencia == null) {
        break missingId;
      }

      missingId = "textPonto";
      TextView textPonto = rootView.findViewById(R.id.textPonto);
      if (textPonto == null) {
        break missingId;
      }

      missingId = "toolbarInclude";
      // The message uses toolbarInclude while the resource ID is toolbar_include, so search the
      // layout for the latter when this fails.
      View toolbarInclude = rootView.findViewById(R.id.toolbar_include);
      if (toolbarInclude == null) {
        break missingId;
      }
      IncludeToolbarBinding binding_toolbarInclude = IncludeToolbarBinding.bind(toolbarInclude);

      // Cast to ConstraintLayout only after all lookups pass; another root type throws
      // ClassCastException here instead of a missing-view message.
      return new ActivityListaOcorrenciasBinding((ConstraintLayout) rootView,
          btnConfirmarOcorrencia, btnSyncOcorrencia, infoOcorrencia, listaOcorrencia, textPonto,
          binding_toolbarInclude);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
