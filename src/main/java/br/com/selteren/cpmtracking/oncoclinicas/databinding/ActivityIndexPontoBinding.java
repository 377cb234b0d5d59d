/*
 * Binds the activity_index_ponto layout, a ConstraintLayout with two buttons and two included
 * layouts, to typed final fields. inflate builds the tree and hands it to bind. bind looks up the
 * buttons and then each include, wrapping each include in its own nested binding. The first id
 * that cannot be found ends the work with a NullPointerException naming that id.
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

public final class ActivityIndexPontoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnIniciarAtendimento;

  @NonNull
  public final Button btnOcorrencia;

  /**
   * A nested binding over the infoPonto include, so its inner views are reached through this
   * field's fields rather than through another lookup.
   */
  @NonNull
  public final IncludeInfoPontoBinding infoPonto;

  @NonNull
  public final IncludeToolbarBinding toolbarInclude;

  private ActivityIndexPontoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnIniciarAtendimento, @NonNull Button btnOcorrencia,
      @NonNull IncludeInfoPontoBinding infoPonto, @NonNull IncludeToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.btnIniciarAtendimento = btnIniciarAtendimento;
    this.btnOcorrencia = btnOcorrencia;
    this.infoPonto = infoPonto;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndexPontoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndexPontoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only borrows the parent for layout params;
    // attaching is done by the explicit addView when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_index_ponto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndexPontoBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block, skipping the constructor call and falling through
    // to the throw with id still set to the failed lookup.
    missingId: {
      id = R.id.btnIniciarAtendimento;
      Button btnIniciarAtendimento = rootView.findViewById(id);
      if (btnIniciarAtendimento == null) {
        break missingId;
      }

      id = R.id.btnOcorrencia;
      Button btnOcorrencia = rootView.findViewById(id);
      if (btnOcorrencia == null) {
        break missingId;
      }

      id = R.id.infoPonto;
      View infoPonto = rootView.findViewById(id);
      if (infoPonto == null) {
        break missingId;
      }
      // The infoPonto binding is built before toolbarInclude is looked up, so if this call throws,
      // the toolbar is never checked.
      IncludeInfoPontoBinding binding_infoPonto = IncludeInfoPontoBinding.bind(infoPonto);

      id = R.id.toolbarInclude;
      View toolbarInclude = rootView.findViewById(id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // Both nested bindings exist by the time the constructor runs, so neither include field of a
      // returned instance is null.
      IncludeToolbarBinding binding_toolbarInclude = IncludeToolbarBinding.bind(toolbarInclude);

      return new ActivityIndexPontoBinding((ConstraintLayout) rootView, btnIniciarAtendimento,
          btnOcorrencia, binding_infoPonto, binding_toolbarInclude);
    }
    // For example, if infoPonto is absent the message is "Missing required view with ID:
    // infoPonto", and toolbarInclude is not examined.
    String missingId = rootView.getResources().getResourceEntryName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
