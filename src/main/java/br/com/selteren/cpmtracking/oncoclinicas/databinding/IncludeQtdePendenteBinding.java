/*
 * Binds the include_qtde_pendente layout to its FrameLayout root and the single text view
 * textFotosPendentes. inflate creates the layout and passes the root to bind. bind finds that view
 * by id and constructs the binding, or throws a NullPointerException naming the field when it is
 * absent.
 */
package br.com.selteren.cpmtracking.oncoclinicas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.selteren.cpmtracking.oncoclinicas.R;

public final class IncludeQtdePendenteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textFotosPendentes;

  private IncludeQtdePendenteBinding(@NonNull FrameLayout rootView,
      @NonNull TextView textFotosPendentes) {
    this.rootView = rootView;
    this.textFotosPendentes = textFotosPendentes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeQtdePendenteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeQtdePendenteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the inflater returns this layout's root; the parent only provides
    // layout params, and attaching is done below when asked.
    View root = inflater.inflate(R.layout.include_qtde_pendente, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeQtdePendenteBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    int id;
    String missingId;
    missingId: {
      id = R.id.textFotosPendentes;
      TextView textFotosPendentes = rootView.findViewById(id);
      if (textFotosPendentes == null) {
        missingId = "textFotosPendentes";
        break missingId;
      }

      return new IncludeQtdePendenteBinding((FrameLayout) rootView, textFotosPendentes);
    }
    // With a single lookup, this is reached only when textFotosPendentes is not in the tree under
    // rootView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
