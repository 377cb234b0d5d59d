/*
 * Binds the activity_lista_requisicoes_avulso layout to an object holding its RecyclerView, info
 * TextView and the toolbar include's own binding. inflate builds the tree and passes its root to
 * bind, which finds each view by ID in order and throws a NullPointerException naming the first
 * one absent.
 */
package br.com.selteren.cpmtracking.oncoclinicas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.selteren.cpmtracking.oncoclinicas.R;

public final class ActivityListaRequisicoesAvulsoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listaRequisicoes;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final IncludeToolbarBinding toolbarInclude;

  private ActivityListaRequisicoesAvulsoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listaRequisicoes, @NonNull TextView textInfo,
      @NonNull IncludeToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.listaRequisicoes = listaRequisicoes;
    this.textInfo = textInfo;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListaRequisicoesAvulsoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListaRequisicoesAvulsoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attaching happens only through addView below. Passing true
    // for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_lista_requisicoes_avulso, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListaRequisicoesAvulsoBinding bind(@NonNull View rootView) {
    String missingId;
    // Each name is stored before its lookup, so a break leaves the first absent view's name for
    // the message. If listaRequisicoes is missing, textInfo is never looked up.
    missingId: {
      missingId = "listaRequisicoes";
      RecyclerView listaRequisicoes = rootView.findViewById(R.id.listaRequisicoes);
      if (listaRequisicoes == null) {
        break missingId;
      }

      missingId = "textInfo";
      TextView textInfo = rootView.findViewById(R.id.textInfo);
      if (textInfo == null) {
        break missingId;
      }

      missingId = "toolbarInclude";
      View toolbarInclude = rootView.findViewById(R.id.toolbarInclude);
      if (toolbarInclude == null) {
        break missingId;
      }
      // A missing child inside the toolbar include throws from this nested bind instead of from
      // the throw below.
      IncludeToolbarBinding binding_toolbarInclude = IncludeToolbarBinding.bind(toolbarInclude);

      return new ActivityListaRequisicoesAvulsoBinding((ConstraintLayout) rootView, listaRequisicoes,
          textInfo, binding_toolbarInclude);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
