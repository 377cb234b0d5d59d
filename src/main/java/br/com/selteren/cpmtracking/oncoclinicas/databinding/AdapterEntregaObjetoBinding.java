/*
 * Binds adapter_entrega_objeto, whose root is a single TextView. A TextView has no children, so
 * findViewById on it can only find the root itself; after a successful bind, rootView and
 * textNumObjeto hold the same view object.
 */
package br.com.selteren.cpmtracking.oncoclinicas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.selteren.cpmtracking.oncoclinicas.R;

public final class AdapterEntregaObjetoBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textNumObjeto;

  private AdapterEntregaObjetoBinding(@NonNull TextView rootView,
      @NonNull TextView textNumObjeto) {
    this.rootView = rootView;
    this.textNumObjeto = textNumObjeto;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterEntregaObjetoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterEntregaObjetoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for addView; the flag passed to inflate
    // stays false so the TextView itself comes back.
    View root = inflater.inflate(R.layout.adapter_entrega_objeto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterEntregaObjetoBinding bind(@NonNull View rootView) {
    // With only one lookup there is no labelled block; a miss throws right here with the same
    // message format the other bindings use.
    TextView textNumObjeto = rootView.findViewById(R.id.textNumObjeto);
    if (textNumObjeto == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("textNumObjeto"));
    }

    // If rootView is not a TextView, the lookup above cannot match it, and if it somehow does,
    // this cast throws ClassCastException.
    return new AdapterEntregaObjetoBinding((TextView) rootView, textNumObjeto);
  }
}
