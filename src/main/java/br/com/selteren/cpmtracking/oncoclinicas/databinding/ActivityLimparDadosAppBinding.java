/*
 * Wraps the activity_limpar_dados_app layout, rooted in a ConstraintLayout, in typed fields for
 * its seven child views and its included toolbar. inflate passes the new tree to bind, which
 * resolves the eight IDs in field order. bind builds the binding only if all of them exist;
 * otherwise it throws, naming the first absent one.
 */
package br.com.selteren.cpmtracking.oncoclinicas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.selteren.cpmtracking.oncoclinicas.R;

public final class ActivityLimparDadosAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView atencao;

  @NonNull
  public final Button btnLimparDados;

  @NonNull
  public final TextView infoLimparDados;

  @NonNull
  public final TextView infoLimparDados2;

  /**
   * A ConstraintLayout nested inside the root, separate from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout loading;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollLimparDados;

  @NonNull
  public final IncludeToolbarBinding toolbarInclude;

  /**
   * Only bind calls this, after each argument was found non-null.
   */
  private ActivityLimparDadosAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView atencao, @NonNull Button btnLimparDados, @NonNull TextView infoLimparDados,
      @NonNull TextView infoLimparDados2, @NonNull ConstraintLayout loading,
      @NonNull ProgressBar progressBar, @NonNull ScrollView scrollLimparDados,
      @NonNull IncludeToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.atencao = atencao;
    this.btnLimparDados = btnLimparDados;
    this.infoLimparDados = infoLimparDados;
    this.infoLimparDados2 = infoLimparDados2;
    this.loading = loading;
    this.progressBar = progressBar;
    this.scrollLimparDados = scrollLimparDados;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLimparDadosAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller owns placing the returned root
    // into a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLimparDadosAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned View is the layout root itself. With attach
    // set, inflate would return the parent and bind would cast the wrong view.
    View root = inflater.inflate(R.layout.activity_limpar_dados_app, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent at this point throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLimparDadosAppBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one is reported by name.
    String missingId;
    // Lookups run in field order; a null result breaks to the throw after this block and skips
    // every later lookup.
    missingId: {
      missingId = "atencao";
      TextView atencao = rootView.findViewById(R.id.atencao);
      if (atencao == null) {
        break missingId;
      }

      missingId = "btnLimparDados";
      Button btnLimparDados = rootView.findViewById(R.id.btnLimparDados);
      if (btnLimparDados == null) {
        break missingId;
      }

      missingId = "infoLimparDados";
      TextView infoLimparDados = rootView.findViewById(R.id.infoLimparDados);
      if (infoLimparDados == null) {
        break missingId;
      }

      missingId = "infoLimparDados2";
      TextView infoLimparDados2 = rootView.findViewById(R.id.infoLimparDados2);
      if (infoLimparDados2 == null) {
        break missingId;
      }

      missingId = "loading";
      // Found by ID within the whole tree under rootView, so it may sit at any depth, not only as
      // a direct child.
      ConstraintLayout loading = rootView.findViewById(R.id.loading);
      if (loading == null) {
        break missingId;
      }

      missingId = "progressBar";
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "scrollLimparDados";
      ScrollView scrollLimparDados = rootView.findViewById(R.id.scrollLimparDados);
      if (scrollLimparDados == null) {
        break missingId;
      }

      missingId = "toolbarInclude";
      View toolbarInclude = rootView.findViewById(R.id.toolbar_include);
      if (toolbarInclude == null) {
        break missingId;
      }
      // The include's view is handed to IncludeToolbarBinding.bind, and its result, not the view,
      // becomes the toolbarInclude field.
      IncludeToolbarBinding binding_toolbarInclude = IncludeToolbarBinding.bind(toolbarInclude);

      return new ActivityLimparDadosAppBinding((ConstraintLayout) rootView, atencao, btnLimparDados,
          infoLimparDados, infoLimparDados2, loading, progressBar, scrollLimparDados,
          binding_toolbarInclude);
    }
    // Example: a layout lacking infoLimparDados2 but holding all other IDs ends here with Missing
    // required view with ID: infoLimparDados2.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
