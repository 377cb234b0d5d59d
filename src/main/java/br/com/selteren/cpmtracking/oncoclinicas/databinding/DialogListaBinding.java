/*
 * Wraps the dialog_lista layout and exposes its ListView as listaObjetos. inflate produces the
 * layout and delegates to bind. bind can also wrap an already inflated view. bind finds the list
 * by ID, casts the root to RelativeLayout, and throws NullPointerException naming the list if it
 * is absent.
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

public final class DialogListaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView listaObjetos;

  private DialogListaBinding(@NonNull RelativeLayout rootView, @NonNull ListView listaObjetos) {
    this.rootView = rootView;
    this.listaObjetos = listaObjetos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so no container layout params are applied to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root rather than parent, which bind
    // needs to search and cast.
    View root = inflater.inflate(R.layout.dialog_lista, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListaBinding bind(@NonNull View rootView) {
    // Records the field name of each view before its lookup, so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "listaObjetos";
      ListView listaObjetos = rootView.findViewById(R.id.listaObjetos);
      if (listaObjetos == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type fails this cast with ClassCastException.
      return new DialogListaBinding((RelativeLayout) rootView, listaObjetos);
    }
    // This is reached only when the lookup returned null, giving "Missing required view with ID:
    // listaObjetos".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
