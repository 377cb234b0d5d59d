/*
 * Binds the spinner_adapter_amostras layout, rooted in a ConstraintLayout, to the text views
 * textAmostra and textTempObrigatoria. inflate builds the layout and hands its root to bind. bind
 * finds both views by id, checking textAmostra first, and constructs the binding, or throws a
 * NullPointerException naming the first missing field.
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

public final class SpinnerAdapterAmostrasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textAmostra;

  @NonNull
  public final TextView textTempObrigatoria;

  private SpinnerAdapterAmostrasBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textAmostra, @NonNull TextView textTempObrigatoria) {
    this.rootView = rootView;
    this.textAmostra = textAmostra;
    this.textTempObrigatoria = textTempObrigatoria;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerAdapterAmostrasBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerAdapterAmostrasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the returned view is this layout's root; attaching, when
    // requested, happens next through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.spinner_adapter_amostras, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerAdapterAmostrasBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    int id;
    String missingId;
    missingId: {
      id = R.id.textAmostra;
      TextView textAmostra = rootView.findViewById(id);
      if (textAmostra == null) {
        missingId = "textAmostra";
        break missingId;
      }

      id = R.id.textTempObrigatoria;
      TextView textTempObrigatoria = rootView.findViewById(id);
      if (textTempObrigatoria == null) {
        missingId = "textTempObrigatoria";
        break missingId;
      }

      return new SpinnerAdapterAmostrasBinding((ConstraintLayout) rootView, textAmostra,
          textTempObrigatoria);
    }
    // Reached only through a break; e.g. if only textTempObrigatoria is absent, the message ends
    // in textTempObrigatoria.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
