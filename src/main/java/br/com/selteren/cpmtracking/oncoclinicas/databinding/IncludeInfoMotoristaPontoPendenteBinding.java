/*
 * Binds the include_info_motorista_ponto_pendente layout, rooted in a FrameLayout, to a
 * ConstraintLayout boxInfoUsuario and four text views kept as final fields. inflate builds the
 * view tree and hands its root to bind. bind resolves the five views by id one after another and
 * constructs the binding only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first missing field.
 */
package br.com.selteren.cpmtracking.oncoclinicas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.selteren.cpmtracking.oncoclinicas.R;

public final class IncludeInfoMotoristaPontoPendenteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * bind assigns findViewById's generic result to this type, so a view of another class under this
   * id fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout boxInfoUsuario;

  @NonNull
  public final TextView textCelular;

  @NonNull
  public final TextView textEntregador;

  @NonNull
  public final TextView textInfoCelular;

  @NonNull
  public final TextView textInfoEntregador;

  private IncludeInfoMotoristaPontoPendenteBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout boxInfoUsuario, @NonNull TextView textCelular,
      @NonNull TextView textEntregador, @NonNull TextView textInfoCelular,
      @NonNull TextView textInfoEntregador) {
    this.rootView = rootView;
    this.boxInfoUsuario = boxInfoUsuario;
    this.textCelular = textCelular;
    this.textEntregador = textEntregador;
    this.textInfoCelular = textInfoCelular;
    this.textInfoEntregador = textInfoEntregador;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeInfoMotoristaPontoPendenteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to place getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeInfoMotoristaPontoPendenteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_info_motorista_ponto_pendente, parent, false);
    // Adding by hand keeps the return value the bound layout root; a true flag needs a non-null
    // parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeInfoMotoristaPontoPendenteBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    int id;
    String missingId;
    missingId: {
      // Lookups run top to bottom, so the error names the earliest field in this sequence that is
      // missing.
      id = R.id.boxInfoUsuario;
      ConstraintLayout boxInfoUsuario = rootView.findViewById(id);
      if (boxInfoUsuario == null) {
        missingId = "boxInfoUsuario";
        break missingId;
      }

      id = R.id.textCelular;
      TextView textCelular = rootView.findViewById(id);
      if (textCelular == null) {
        missingId = "textCelular";
        break missingId;
      }

      id = R.id.textEntregador;
      TextView textEntregador = rootView.findViewById(id);
      if (textEntregador == null) {
        missingId = "textEntregador";
        break missingId;
      }

      id = R.id.textInfoCelular;
      TextView textInfoCelular = rootView.findViewById(id);
      if (textInfoCelular == null) {
        missingId = "textInfoCelular";
        break missingId;
      }

      id = R.id.textInfoEntregador;
      TextView textInfoEntregador = rootView.findViewById(id);
      if (textInfoEntregador == null) {
        missingId = "textInfoEntregador";
        break missingId;
      }

      // The root is cast only after all five views were found, so a wrong root type surfaces as a
      // ClassCastException, not a missing-view error.
      return new IncludeInfoMotoristaPontoPendenteBinding((FrameLayout) rootView, boxInfoUsuario,
          textCelular, textEntregador, textInfoCelular, textInfoEntregador);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
