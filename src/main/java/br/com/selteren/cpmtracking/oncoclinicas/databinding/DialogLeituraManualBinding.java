/*
 * Wraps the dialog_leitura_manual layout and exposes its EditText as editNumObjeto. inflate
 * creates the layout and hands the root to bind. bind can also wrap a view inflated elsewhere.
 * bind finds the field by ID and throws NullPointerException naming it if the lookup returns null.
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

public final class DialogLeituraManualBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editNumObjeto;

  private DialogLeituraManualBinding(@NonNull LinearLayout rootView,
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
  public static DialogLeituraManualBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLeituraManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; true would make
    // LayoutInflater return parent instead.
    View root = inflater.inflate(R.layout.dialog_leitura_manual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLeituraManualBinding bind(@NonNull View rootView) {
    // Records the field name of each view before its lookup, so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "editNumObjeto";
      EditText editNumObjeto = rootView.findViewById(R.id.editNumObjeto);
      if (editNumObjeto == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise ClassCastException is
      // thrown.
      return new DialogLeituraManualBinding((LinearLayout) rootView, editNumObjeto);
    }
    // This is reached only after a null lookup, so the message reads "Missing required view with
    // ID: editNumObjeto".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
