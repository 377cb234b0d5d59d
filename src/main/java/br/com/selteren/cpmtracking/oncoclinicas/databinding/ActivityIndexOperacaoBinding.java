/*
 * Binds the activity_index_operacao layout, a ConstraintLayout with two buttons and the toolbar
 * include, to typed final fields. inflate creates the views and delegates to bind. bind checks
 * each id in turn and either builds the binding or throws a NullPointerException with the first
 * missing id's entry name.
 */
package br.com.selteren.cpmtracking.oncoclinicas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.selteren.cpmtracking.oncoclinicas.R;

public final class ActivityIndexOperacaoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBiologico;

  @NonNull
  public final Button btnDomiciliar;

  @NonNull
  public final IncludeToolbarBinding toolbarInclude;

  private ActivityIndexOperacaoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBiologico, @NonNull Button btnDomiciliar,
      @NonNull IncludeToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.btnBiologico = btnBiologico;
    this.btnDomiciliar = btnDomiciliar;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndexOperacaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndexOperacaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the parent only supplies layout params. With attachToParent true,
    // the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_index_operacao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndexOperacaoBinding bind(@NonNull View rootView) {
    // Set before each lookup, so on failure it identifies the first view not found.
    int id;
    // A null lookup breaks out of this block straight to the throw; only a full set of views
    // reaches the return inside.
    missingId: {
      id = R.id.btnBiologico;
      Button btnBiologico = rootView.findViewById(id);
      if (btnBiologico == null) {
        break missingId;
      }

      id = R.id.btnDomiciliar;
      Button btnDomiciliar = rootView.findViewById(id);
      if (btnDomiciliar == null) {
        break missingId;
      }

      id = R.id.toolbarInclude;
      // Fetched as a plain View and null-checked like the buttons before the toolbar gets its own
      // binding.
      View toolbarInclude = rootView.findViewById(id);
      if (toolbarInclude == null) {
        break missingId;
      }
      IncludeToolbarBinding binding_toolbarInclude = IncludeToolbarBinding.bind(toolbarInclude);

      // The cast requires the bound root to be a ConstraintLayout, otherwise a ClassCastException
      // is thrown.
      return new ActivityIndexOperacaoBinding((ConstraintLayout) rootView, btnBiologico,
          btnDomiciliar, binding_toolbarInclude);
    }
    // For example, a missing btnDomiciliar produces "Missing required view with ID:
    // btnDomiciliar".
    String missingId = rootView.getResources().getResourceEntryName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
