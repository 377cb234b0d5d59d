/*
 * Binds the adapter_rota layout to its ConstraintLayout root and the single TextView textRota.
 * inflate builds the views and calls bind, which returns the binding if textRota is found and
 * otherwise throws a NullPointerException naming it.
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

public final class AdapterRotaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textRota;

  private AdapterRotaBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textRota) {
    this.rootView = rootView;
    this.textRota = textRota;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRotaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRotaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, only when attachToParent is true, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.adapter_rota, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRotaBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      TextView textRota = rootView.findViewById(R.id.textRota);
      if (textRota == null) {
        missingId = "textRota";
        break missingId;
      }

      // Casting requires rootView itself to be a ConstraintLayout.
      return new AdapterRotaBinding((ConstraintLayout) rootView, textRota);
    }
    // Only reachable when textRota was not found, so the message always ends in textRota.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
