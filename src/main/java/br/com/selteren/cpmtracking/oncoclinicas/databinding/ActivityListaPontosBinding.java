/*
 * Binds the activity_lista_pontos layout, a ConstraintLayout root, to nine typed views and two
 * nested bindings: IncludeQtdePendenteBinding for fotosPendentes and IncludeToolbarBinding for the
 * toolbar include. inflate builds the tree and passes it to bind, which checks the eleven IDs in
 * field order and binds each include as soon as its view is found. An instance is returned only
 * when all IDs are present; the first absent ID stops the sequence and is named in a
 * NullPointerException.
 */
package br.com.selteren.cpmtracking.oncoclinicas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.selteren.cpmtracking.oncoclinicas.R;

public final class ActivityListaPontosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding for the view with ID fotosPendentes, not that view.
   */
  @NonNull
  public final IncludeQtdePendenteBinding fotosPendentes;

  @NonNull
  public final ConstraintLayout layoutResumo;

  @NonNull
  public final ListView listaPontos;

  @NonNull
  public final TextView textOcorrencias;

  @NonNull
  public final TextView textQtdeOcorrencias;

  @NonNull
  public final TextView textQtdeRealizados;

  @NonNull
  public final TextView textQtdeTotal;

  @NonNull
  public final TextView textRealizados;

  @NonNull
  public final TextView textRequisicoes;

  @NonNull
  public final TextView textTotal;

  @NonNull
  public final IncludeToolbarBinding toolbarInclude;

  /**
   * Argument order matches the field order; swapping two TextView arguments would still compile
   * but put each view in the other's field.
   */
  private ActivityListaPontosBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeQtdePendenteBinding fotosPendentes,
      @NonNull ConstraintLayout layoutResumo, @NonNull ListView listaPontos,
      @NonNull TextView textOcorrencias, @NonNull TextView textQtdeOcorrencias,
      @NonNull TextView textQtdeRealizados, @NonNull TextView textQtdeTotal,
      @NonNull TextView textRealizados, @NonNull TextView textRequisicoes,
      @NonNull TextView textTotal, @NonNull IncludeToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.fotosPendentes = fotosPendentes;
    this.layoutResumo = layoutResumo;
    this.listaPontos = listaPontos;
    this.textOcorrencias = textOcorrencias;
    this.textQtdeOcorrencias = textQtdeOcorrencias;
    this.textQtdeRealizados = textQtdeRealizados;
    this.textQtdeTotal = textQtdeTotal;
    this.textRealizados = textRealizados;
    this.textRequisicoes = textRequisicoes;
    this.textTotal = textTotal;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListaPontosBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams for the root and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListaPontosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the layout's own root, not the parent;
    // attaching follows only if asked.
    View root = inflater.inflate(R.layout.activity_lista_pontos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListaPontosBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one is reported by name.
    String missingId;
    // All lookups live in this labeled block; the return at its end is the only way out other than
    // a break to the throw.
    missingId: {
      missingId = "fotosPendentes";
      // Looked up as a plain View and passed to IncludeQtdePendenteBinding.bind, unlike the typed
      // lookups that follow.
      View fotosPendentes = rootView.findViewById(R.id.fotosPendentes);
      if (fotosPendentes == null) {
        break missingId;
      }
      // Bound before any other lookup, so if this nested bind throws, the remaining IDs are never
      // checked.
      IncludeQtdePendenteBinding binding_fotosPendentes = IncludeQtdePendenteBinding.bind(fotosPendentes);

      missingId = "layoutResumo";
      ConstraintLayout layoutResumo = rootView.findViewById(R.id.layoutResumo);
      if (layoutResumo == null) {
        break missingId;
      }

      // Example: if listaPontos and textTotal are both missing, the message names listaPontos
      // only, since the sequence stops at the first null.
      missingId = "listaPontos";
      ListView listaPontos = rootView.findViewById(R.id.listaPontos);
      if (listaPontos == null) {
        break missingId;
      }

      missingId = "textOcorrencias";
      TextView textOcorrencias = rootView.findViewById(R.id.textOcorrencias);
      if (textOcorrencias == null) {
        break missingId;
      }

      missingId = "textQtdeOcorrencias";
      TextView textQtdeOcorrencias = rootView.findViewById(R.id.textQtdeOcorrencias);
      if (textQtdeOcorrencias == null) {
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

      missingId = "textRequisicoes";
      TextView textRequisicoes = rootView.findViewById(R.id.textRequisicoes);
      if (textRequisicoes == null) {
        break missingId;
      }

      missingId = "textTotal";
      TextView textTotal = rootView.findViewById(R.id.textTotal);
      if (textTotal == null) {
        break missingId;
      }

      missingId = "toolbarInclude";
      // Resource ID toolbar_include, reported as toolbarInclude when absent.
      View toolbarInclude = rootView.findViewById(R.id.toolbar_include);
      if (toolbarInclude == null) {
        break missingId;
      }
      IncludeToolbarBinding binding_toolbarInclude = IncludeToolbarBinding.bind(toolbarInclude);

      // Both nested bindings, not their views, go to the constructor; the cast requires a
      // ConstraintLayout root and throws ClassCastException otherwise.
      return new ActivityListaPontosBinding((ConstraintLayout) rootView, binding_fotosPendentes,
          layoutResumo, listaPontos, textOcorrencias, textQtdeOcorrencias, textQtdeRealizados,
          textQtdeTotal, textRealizados, textRequisicoes, textTotal, binding_toolbarInclude);
    }
    // Reached only through a break, with missingId already set to the failing lookup's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
