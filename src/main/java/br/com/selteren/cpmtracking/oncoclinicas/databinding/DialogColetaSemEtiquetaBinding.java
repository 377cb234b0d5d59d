/*
 * Binds the dialog_coleta_sem_etiqueta layout, whose root is a LinearLayout, to its one EditText,
 * editQtde. inflate creates the views and passes them to bind, which builds the binding only if
 * editQtde is found by ID.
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

public final class DialogColetaSemEtiquetaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editQtde;

  private DialogColetaSemEtiquetaBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editQtde) {
    this.rootView = rootView;
    this.editQtde = editQtde;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogColetaSemEtiquetaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogColetaSemEtiquetaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is attached below when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_coleta_sem_etiqueta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogColetaSemEtiquetaBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      EditText editQtde = rootView.findViewById(R.id.editQtde);
      if (editQtde == null) {
        missingId = "editQtde";
        break missingId;
      }

      // The root must be a LinearLayout for this cast; a ConstraintLayout root, as the adapter
      // bindings use, would throw ClassCastException.
      return new DialogColetaSemEtiquetaBinding((LinearLayout) rootView, editQtde);
    }
    // The only way here is a null editQtde lookup, so the message names editQtde.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
