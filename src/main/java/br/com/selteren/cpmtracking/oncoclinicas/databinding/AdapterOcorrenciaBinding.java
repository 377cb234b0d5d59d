/*
 * Binds the adapter_ocorrencia layout: a ConstraintLayout root holding a CheckBox named checkbox
 * and the TextViews textInfoRefazer and textOcorrencia. Callers get an instance from either
 * inflate overload, which inflates and then calls bind, or from bind on an existing view. bind
 * refuses to build the object unless all three children are found by ID.
 */
package br.com.selteren.cpmtracking.oncoclinicas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.selteren.cpmtracking.oncoclinicas.R;

public final class AdapterOcorrenciaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView textInfoRefazer;

  @NonNull
  public final TextView textOcorrencia;

  private AdapterOcorrenciaBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkbox, @NonNull TextView textInfoRefazer,
      @NonNull TextView textOcorrencia) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.textInfoRefazer = textInfoRefazer;
    this.textOcorrencia = textOcorrencia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOcorrenciaBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching, so the root gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOcorrenciaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; addView below attaches instead, and it
    // needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_ocorrencia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOcorrenciaBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      CheckBox checkbox = rootView.findViewById(R.id.checkbox);
      if (checkbox == null) {
        missingId = "checkbox";
        break missingId;
      }

      // Only reached when checkbox was found; a layout with checkbox but no textInfoRefazer throws
      // with textInfoRefazer and skips textOcorrencia.
      TextView textInfoRefazer = rootView.findViewById(R.id.textInfoRefazer);
      if (textInfoRefazer == null) {
        missingId = "textInfoRefazer";
        break missingId;
      }

      TextView textOcorrencia = rootView.findViewById(R.id.textOcorrencia);
      if (textOcorrencia == null) {
        missingId = "textOcorrencia";
        break missingId;
      }

      // Requires rootView itself to be a ConstraintLayout, or the cast throws ClassCastException.
      return new AdapterOcorrenciaBinding((ConstraintLayout) rootView, checkbox, textInfoRefazer,
          textOcorrencia);
    }
    // missingId is set on every break path, so the message always names the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
