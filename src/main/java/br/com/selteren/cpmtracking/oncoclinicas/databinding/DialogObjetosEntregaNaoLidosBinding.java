/*
 * Wraps the dialog_objetos_entrega_nao_lidos layout and exposes its ListView as listaObjetos.
 * inflate builds the view tree and passes its root to bind. bind can also wrap a view inflated
 * elsewhere. bind looks up the list by ID and throws NullPointerException naming it when it is
 * absent.
 */
package br.com.selteren.cpmtracking.oncoclinicas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.selteren.cpmtracking.oncoclinicas.R;

public final class DialogObjetosEntregaNaoLidosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView listaObjetos;

  private DialogObjetosEntregaNaoLidosBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView listaObjetos) {
    this.rootView = rootView;
    this.listaObjetos = listaObjetos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogObjetosEntregaNaoLidosBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogObjetosEntregaNaoLidosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; true would make
    // LayoutInflater return parent, and the RelativeLayout cast in bind would then apply to the
    // container instead.
    View root = inflater.inflate(R.layout.dialog_objetos_entrega_nao_lidos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogObjetosEntregaNaoLidosBinding bind(@NonNull View rootView) {
    // Records the field name of each view before its lookup, so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "listaObjetos";
      ListView listaObjetos = rootView.findViewById(R.id.listaObjetos);
      if (listaObjetos == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise the cast throws ClassCastException.
      return new DialogObjetosEntregaNaoLidosBinding((RelativeLayout) rootView, listaObjetos);
    }
    // This runs only after the break, so the message reads "Missing required view with ID:
    // listaObjetos".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
