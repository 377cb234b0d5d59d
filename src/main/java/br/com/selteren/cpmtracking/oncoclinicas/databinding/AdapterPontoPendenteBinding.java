/*
 * Binds the adapter_ponto_pendente layout to a ConstraintLayout root with layoutPai, textNome2 and
 * textTipo. inflate produces the view tree and hands it to bind. bind resolves the three IDs in
 * order and either returns a fully populated instance or throws a NullPointerException naming the
 * first missing ID.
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

public final class AdapterPontoPendenteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutPai;

  @NonNull
  public final TextView textNome2;

  @NonNull
  public final TextView textTipo;

  /**
   * Private; bind calls it only after every argument has passed its null check.
   */
  private AdapterPontoPendenteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutPai, @NonNull TextView textNome2,
      @NonNull TextView textTipo) {
    this.rootView = rootView;
    this.layoutPai = layoutPai;
    this.textNome2 = textNome2;
    this.textTipo = textTipo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPontoPendenteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPontoPendenteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; when attachToParent is true it is added below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_ponto_pendente, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPontoPendenteBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      ConstraintLayout layoutPai = rootView.findViewById(R.id.layoutPai);
      if (layoutPai == null) {
        missingId = "layoutPai";
        break missingId;
      }

      // Checked only after layoutPai was found; a missing textNome2 ends the lookups and textTipo
      // is not searched.
      TextView textNome2 = rootView.findViewById(R.id.textNome2);
      if (textNome2 == null) {
        missingId = "textNome2";
        break missingId;
      }

      TextView textTipo = rootView.findViewById(R.id.textTipo);
      if (textTipo == null) {
        missingId = "textTipo";
        break missingId;
      }

      // Fails with ClassCastException if rootView is not itself a ConstraintLayout.
      return new AdapterPontoPendenteBinding((ConstraintLayout) rootView, layoutPai, textNome2,
          textTipo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
