/*
 * Wraps the dialog_leitura_objeto_caixa_manual layout and exposes its EditText as editNumObjeto.
 * inflate builds the layout and passes its root to bind. bind can also wrap an already inflated
 * view. bind looks the field up by ID and throws NullPointerException naming it when it is absent.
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

public final class DialogLeituraObjetoCaixaManualBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editNumObjeto;

  private DialogLeituraObjetoCaixaManualBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editNumObjeto) {
    this.rootView = rootView;
    this.editNumObjeto = editNumObjeto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLeituraObjetoCaixaManualBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLeituraObjetoCaixaManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; with true, LayoutInflater
    // would return parent and bind would search the container.
    View root = inflater.inflate(R.layout.dialog_leitura_objeto_caixa_manual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLeituraObjetoCaixaManualBinding bind(@NonNull View rootView) {
    // Records the field name of each view before its lookup, so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "editNumObjeto";
      EditText editNumObjeto = rootView.findViewById(R.id.editNumObjeto);
      if (editNumObjeto == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new DialogLeituraObjetoCaixaManualBinding((LinearLayout) rootView, editNumObjeto);
    }
    // This runs only after the break, giving "Missing required view with ID: editNumObjeto".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
