/*
 * Binds the activity_nova_sol_dzero layout to an object holding its search button, an EditText, an
 * info TextView and the toolbar include's binding. inflate builds the tree from the resource and
 * passes its root to bind. bind finds each view by ID in a fixed order and throws a
 * NullPointerException naming the first one absent. An instance is built only when all four were
 * found, with the root exposed as a ConstraintLayout.
 */
package br.com.selteren.cpmtracking.oncoclinicas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.selteren.cpmtracking.oncoclinicas.R;

public final class ActivityNovaSolDzeroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPesquisar;

  /**
   * Only the view reference is stored, so reading its current text is left to the caller.
   */
  @NonNull
  public final EditText editIdSolDZero;

  @NonNull
  public final TextView textInfoNovaSolDZero;

  @NonNull
  public final IncludeToolbarBinding toolbarInclude;

  private ActivityNovaSolDzeroBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPesquisar, @NonNull EditText editIdSolDZero,
      @NonNull TextView textInfoNovaSolDZero, @NonNull IncludeToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.btnPesquisar = btnPesquisar;
    this.editIdSolDZero = editIdSolDZero;
    this.textInfoNovaSolDZero = textInfoNovaSolDZero;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNovaSolDzeroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNovaSolDzeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only provides LayoutParams. The addView below
    // attaches it on request and throws if the parent is null.
    View root = inflater.inflate(R.layout.activity_nova_sol_dzero, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNovaSolDzeroBinding bind(@NonNull View rootView) {
    String missingId;
    // Names are set before each lookup, so a break carries the first absent one to the exception.
    // If btnPesquisar is missing, none of the other IDs are checked.
    missingId: {
      missingId = "btnPesquisar";
      Button btnPesquisar = rootView.findViewById(R.id.btnPesquisar);
      if (btnPesquisar == null) {
        break missingId;
      }

      missingId = "editIdSolDZero";
      EditText editIdSolDZero = rootView.findViewById(R.id.editIdSolDZero);
      if (editIdSolDZero == null) {
        break missingId;
      }

      missingId = "textInfoNovaSolDZero";
      TextView textInfoNovaSolDZero = rootView.findViewById(R.id.textInfoNovaSolDZero);
      if (textInfoNovaSolDZero == null) {
        break missingId;
      }

      missingId = "toolbarInclude";
      View toolbarInclude = rootView.findViewById(R.id.toolbarInclude);
      if (toolbarInclude == null) {
        break missingId;
      }
      // Bound immediately, so a view missing inside the toolbar layout throws from here rather
      // than from the throw below.
      IncludeToolbarBinding binding_toolbarInclude = IncludeToolbarBinding.bind(toolbarInclude);

      return new ActivityNovaSolDzeroBinding((ConstraintLayout) rootView, btnPesquisar,
          editIdSolDZero, textInfoNovaSolDZero, binding_toolbarInclude);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
