/*
 * Wraps the spinner_adapter_mat_conferido layout so callers get its root ConstraintLayout and the
 * textMatConferido TextView without repeated lookups. Both inflate overloads inflate the layout
 * and then call bind, which resolves the child view and builds the instance through the private
 * constructor.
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

public final class SpinnerAdapterMatConferidoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textMatConferido;

  private SpinnerAdapterMatConferidoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textMatConferido) {
    this.rootView = rootView;
    this.textMatConferido = textMatConferido;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerAdapterMatConferidoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerAdapterMatConferidoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and then added by hand, so when attachToParent is
    // true the parent must not be null or the addView call throws.
    View root = inflater.inflate(R.layout.spinner_adapter_mat_conferido, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerAdapterMatConferidoBinding bind(@NonNull View rootView) {
    TextView textMatConferido = rootView.findViewById(R.id.textMatConferido);
    if (textMatConferido == null) {
      // Failing here means a layout lacking the textMatConferido ID shows up at bind time rather
      // than as a null field later.
      throw new NullPointerException("Missing required view with ID: ".concat("textMatConferido"));
    }
    // The cast requires the supplied view to be a ConstraintLayout; any other root type throws
    // ClassCastException.
    return new SpinnerAdapterMatConferidoBinding((ConstraintLayout) rootView, textMatConferido);
  }
}
