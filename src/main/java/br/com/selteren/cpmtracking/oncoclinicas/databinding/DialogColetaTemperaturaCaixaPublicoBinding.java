/*
 * Binds the dialog_coleta_temperatura_caixa_publico layout to its LinearLayout root and the single
 * EditText editTemperatura. The inflate overloads inflate the layout and delegate to bind. bind
 * returns an instance only when editTemperatura is found and otherwise throws a
 * NullPointerException naming that ID.
 */
package br.com.selteren.cpmtracking.oncoclinicas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.selteren.cpmtracking.oncoclinicas.R;

public final class DialogColetaTemperaturaCaixaPublicoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTemperatura;

  private DialogColetaTemperaturaCaixaPublicoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTemperatura) {
    this.rootView = rootView;
    this.editTemperatura = editTemperatura;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogColetaTemperaturaCaixaPublicoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without a parent to give the root layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogColetaTemperaturaCaixaPublicoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_coleta_temperatura_caixa_publico, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogColetaTemperaturaCaixaPublicoBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      EditText editTemperatura = rootView.findViewById(R.id.editTemperatura);
      if (editTemperatura == null) {
        missingId = "editTemperatura";
        break missingId;
      }

      // Requires rootView itself to be a LinearLayout, or the cast throws ClassCastException.
      return new DialogColetaTemperaturaCaixaPublicoBinding((LinearLayout) rootView,
          editTemperatura);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
