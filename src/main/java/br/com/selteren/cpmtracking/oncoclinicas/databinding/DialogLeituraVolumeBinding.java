/*
 * Wraps the dialog_leitura_volume layout and exposes its EditText as editNumObjeto. inflate
 * creates the view tree and passes its root to bind. bind can also wrap an existing view. bind
 * finds the field by ID and throws NullPointerException naming it if the lookup returns null.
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

public final class DialogLeituraVolumeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editNumObjeto;

  private DialogLeituraVolumeBinding(@NonNull LinearLayout rootView,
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
  public static DialogLeituraVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLeituraVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root; true would make LayoutInflater
    // return parent instead of this layout's root.
    View root = inflater.inflate(R.layout.dialog_leitura_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLeituraVolumeBinding bind(@NonNull View rootView) {
    // Records the field name of each view before its lookup, so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "editNumObjeto";
      EditText editNumObjeto = rootView.findViewById(R.id.editNumObjeto);
      if (editNumObjeto == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new DialogLeituraVolumeBinding((LinearLayout) rootView, editNumObjeto);
    }
    // This is reached only through the break, producing "Missing required view with ID:
    // editNumObjeto".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
