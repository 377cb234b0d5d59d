/*
 * Binds the activity_lista_requisicoes layout to an object holding its RecyclerView and the
 * toolbar include's binding. inflate builds the tree and passes its root to bind, which finds both
 * views by ID and throws a NullPointerException naming the first one absent.
 */
package br.com.selteren.cpmtracking.oncoclinicas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.selteren.cpmtracking.oncoclinicas.R;

public final class ActivityListaRequisicoesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listaObjetos;

  @NonNull
  public final IncludeToolbarBinding toolbarInclude;

  private ActivityListaRequisicoesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listaObjetos, @NonNull IncludeToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.listaObjetos = listaObjetos;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListaRequisicoesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListaRequisicoesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams because attachToRoot is false. addView
    // attaches it only on request, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_lista_requisicoes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListaRequisicoesBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // listaObjetos is checked first, so when both views are absent the message names
      // listaObjetos.
      missingId = "listaObjetos";
      RecyclerView listaObjetos = rootView.findViewById(R.id.listaObjetos);
      if (listaObjetos == null) {
        break missingId;
      }

      missingId = "toolbarInclude";
      View toolbarInclude = rootView.findViewById(R.id.toolbarInclude);
      if (toolbarInclude == null) {
        break missingId;
      }
      // Bound straight after its lookup, so a view missing inside the toolbar layout makes this
      // call throw before the constructor runs.
      IncludeToolbarBinding binding_toolbarInclude = IncludeToolbarBinding.bind(toolbarInclude);

      return new ActivityListaRequisicoesBinding((ConstraintLayout) rootView, listaObjetos,
          binding_toolbarInclude);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
