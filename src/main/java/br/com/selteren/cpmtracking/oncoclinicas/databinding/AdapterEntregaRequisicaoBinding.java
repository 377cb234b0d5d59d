/*
 * Wraps the adapter_entrega_requisicao layout in an object with typed, non-null references to its
 * root ConstraintLayout and four child views. Either inflate overload inflates the layout and
 * passes the resulting root to bind, and bind can also be called on a view inflated elsewhere.
 * bind looks up each child by ID in a fixed order and calls the private constructor only when
 * every lookup succeeds, so an instance never holds a null view.
 */
package br.com.selteren.cpmtracking.oncoclinicas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.selteren.cpmtracking.oncoclinicas.R;

public final class AdapterEntregaRequisicaoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout boxRequisicaoItem;

  @NonNull
  public final ImageView imgFoto;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView textNumObjeto;

  /**
   * Private, so bind is the single place that creates instances, and the non-null contract on the
   * fields holds.
   */
  private AdapterEntregaRequisicaoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout boxRequisicaoItem, @NonNull ImageView imgFoto,
      @NonNull TextView textInfo, @NonNull TextView textNumObjeto) {
    this.rootView = rootView;
    this.boxRequisicaoItem = boxRequisicaoItem;
    this.imgFoto = imgFoto;
    this.textInfo = textInfo;
    this.textNumObjeto = textNumObjeto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterEntregaRequisicaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterEntregaRequisicaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies layout params, and the
    // attaching is done below by hand. With attachToParent true, parent must be non-null or the
    // addView call fails.
    View root = inflater.inflate(R.layout.adapter_entrega_requisicao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterEntregaRequisicaoBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      ConstraintLayout boxRequisicaoItem = rootView.findViewById(R.id.boxRequisicaoItem);
      if (boxRequisicaoItem == null) {
        missingId = "boxRequisicaoItem";
        break missingId;
      }

      // Reached only after boxRequisicaoItem was found; if imgFoto is then absent, the exception
      // message ends in imgFoto and textInfo and textNumObjeto are never looked up.
      ImageView imgFoto = rootView.findViewById(R.id.imgFoto);
      if (imgFoto == null) {
        missingId = "imgFoto";
        break missingId;
      }

      TextView textInfo = rootView.findViewById(R.id.textInfo);
      if (textInfo == null) {
        missingId = "textInfo";
        break missingId;
      }

      TextView textNumObjeto = rootView.findViewById(R.id.textNumObjeto);
      if (textNumObjeto == null) {
        missingId = "textNumObjeto";
        break missingId;
      }

      // The cast requires the root view itself to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new AdapterEntregaRequisicaoBinding((ConstraintLayout) rootView, boxRequisicaoItem,
          imgFoto, textInfo, textNumObjeto);
    }
    // Reached only by a break; missingId names the first missing view, in the order checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
