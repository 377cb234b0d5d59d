/*
 * Binds the adapter_ponto layout to a ConstraintLayout root and five children: layoutPai,
 * textDZero, textEndereco, textJanela and textNome. The inflate overloads build the view tree and
 * pass its root to bind. bind searches for the five IDs in that order, stops at the first one not
 * found and throws a NullPointerException naming it. Only when all five resolve does it call the
 * private constructor, so every field of an instance is non-null.
 */
package br.com.selteren.cpmtracking.oncoclinicas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.selteren.cpmtracking.oncoclinicas.R;

public final class AdapterPontoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutPai;

  @NonNull
  public final TextView textDZero;

  @NonNull
  public final TextView textEndereco;

  @NonNull
  public final TextView textJanela;

  @NonNull
  public final TextView textNome;

  private AdapterPontoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutPai, @NonNull TextView textDZero,
      @NonNull TextView textEndereco, @NonNull TextView textJanela, @NonNull TextView textNome) {
    this.rootView = rootView;
    this.layoutPai = layoutPai;
    this.textDZero = textDZero;
    this.textEndereco = textEndereco;
    this.textJanela = textJanela;
    this.textNome = textNome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPontoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPontoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation; true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_ponto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPontoBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      ConstraintLayout layoutPai = rootView.findViewById(R.id.layoutPai);
      if (layoutPai == null) {
        missingId = "layoutPai";
        break missingId;
      }

      TextView textDZero = rootView.findViewById(R.id.textDZero);
      if (textDZero == null) {
        missingId = "textDZero";
        break missingId;
      }

      TextView textEndereco = rootView.findViewById(R.id.textEndereco);
      if (textEndereco == null) {
        missingId = "textEndereco";
        break missingId;
      }

      // Example: if textDZero and textEndereco exist but textJanela does not, the message is
      // "Missing required view with ID: textJanela" and textNome is never searched.
      TextView textJanela = rootView.findViewById(R.id.textJanela);
      if (textJanela == null) {
        missingId = "textJanela";
        break missingId;
      }

      TextView textNome = rootView.findViewById(R.id.textNome);
      if (textNome == null) {
        missingId = "textNome";
        break missingId;
      }

      // The cast means rootView must itself be a ConstraintLayout.
      return new AdapterPontoBinding((ConstraintLayout) rootView, layoutPai, textDZero, textEndereco,
          textJanela, textNome);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
