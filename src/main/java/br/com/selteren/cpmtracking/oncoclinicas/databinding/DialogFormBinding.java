/*
 * Wraps the dialog_form layout and exposes its single EditText as codigo. inflate builds the view
 * tree and passes its root to bind. bind can also be used directly on an already inflated view. It
 * throws NullPointerException if the child is absent.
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

public final class DialogFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText codigo;

  private DialogFormBinding(@NonNull LinearLayout rootView, @NonNull EditText codigo) {
    this.rootView = rootView;
    this.codigo = codigo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; a true value would make
    // LayoutInflater return parent instead.
    View root = inflater.inflate(R.layout.dialog_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFormBinding bind(@NonNull View rootView) {
    // Records the field name of each view before its lookup, so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "codigo";
      EditText codigo = rootView.findViewById(R.id.codigo);
      if (codigo == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new DialogFormBinding((LinearLayout) rootView, codigo);
    }
    // This runs only after the break, so the message always names codigo as the missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
