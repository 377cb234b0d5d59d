/*
 * Binds the activity_lista_rotas layout to an object holding its ListView, info TextView and the
 * toolbar include's binding. inflate builds the tree and passes its root to bind, which finds each
 * view by ID in a fixed order and throws a NullPointerException naming the first one absent.
 * getRoot returns the top element as a RelativeLayout.
 */
package br.com.selteren.cpmtracking.oncoclinicas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.selteren.cpmtracking.oncoclinicas.R;

public final class ActivityListaRotasBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView listaRota;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final IncludeToolbarBinding toolbarInclude;

  private ActivityListaRotasBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView listaRota, @NonNull TextView textInfo,
      @NonNull IncludeToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.listaRota = listaRota;
    this.textInfo = textInfo;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListaRotasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListaRotasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only shapes LayoutParams. The addView below is the
    // sole attach step, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_lista_rotas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListaRotasBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Lookup order decides which name is reported. With listaRota present but textInfo absent,
      // the message is "Missing required view with ID: textInfo".
      missingId = "listaRota";
      ListView listaRota = rootView.findViewById(R.id.listaRota);
      if (listaRota == null) {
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
      // Any failure inside the toolbar's own bind surfaces from this call, not from the throw
      // below.
      IncludeToolbarBinding binding_toolbarInclude = IncludeToolbarBinding.bind(toolbarInclude);

      return new ActivityListaRotasBinding((RelativeLayout) rootView, listaRota, textInfo,
          binding_toolbarInclude);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
