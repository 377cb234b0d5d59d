/*
 * Binds the adapter_list_dialog layout, giving a ConstraintLayout root and the single TextView
 * textCodigo. inflate creates the views and calls bind, which fails with a NullPointerException if
 * textCodigo is not found.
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

public final class AdapterListDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textCodigo;

  private AdapterListDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textCodigo) {
    this.rootView = rootView;
    this.textCodigo = textCodigo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; parent only shapes the layout params, and
    // addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListDialogBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // With one required view, the labeled block has a single exit: a null here sends control to
      // the throw with missingId set to textCodigo.
      TextView textCodigo = rootView.findViewById(R.id.textCodigo);
      if (textCodigo == null) {
        missingId = "textCodigo";
        break missingId;
      }

      return new AdapterListDialogBinding((ConstraintLayout) rootView, textCodigo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
