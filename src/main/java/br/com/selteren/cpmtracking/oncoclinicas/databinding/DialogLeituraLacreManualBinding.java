/*
 * Wraps the dialog_leitura_lacre_manual layout and exposes its EditText as editNumObjeto. inflate
 * produces the view tree and passes its root to bind. bind can also wrap an already inflated view.
 * bind locates the field by ID and throws NullPointerException naming it when it is absent.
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

public final class DialogLeituraLacreManualBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editNumObjeto;

  private DialogLeituraLacreManualBinding(@NonNull LinearLayout rootView,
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
  public static DialogLeituraLacreManualBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLeituraLacreManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root; had it been true, LayoutInflater would
    // return parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.dialog_leitura_lacre_manual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLeituraLacreManualBinding bind(@NonNull View rootView) {
    // Records the field name of each view before its lookup, so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "editNumObjeto";
      EditText editNumObjeto = rootView.findViewById(R.id.editNumObjeto);
      if (editNumObjeto == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; other root types throw
      // ClassCastException.
      return new DialogLeituraLacreManualBinding((LinearLayout) rootView, editNumObjeto);
    }
    // This is reached only through the break, giving "Missing required view with ID:
    // editNumObjeto".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
