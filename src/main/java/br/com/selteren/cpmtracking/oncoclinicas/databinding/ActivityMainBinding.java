/*
 * Binds the activity_main layout to an object holding its button, logo ImageView, ProgressBar,
 * footer TextView, a plain View and the toolbar include's binding. inflate builds the tree and
 * passes its root to bind. bind finds each view by ID in a fixed order and throws a
 * NullPointerException naming the first absent, so an instance always has all six references set.
 * getRoot returns the top element as a ConstraintLayout.
 */
package br.com.selteren.cpmtracking.oncoclinicas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.selteren.cpmtracking.oncoclinicas.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCadastrar;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textRodape;

  @NonNull
  public final IncludeToolbarBinding toolbarInclude;

  /**
   * Typed only as View, so any element carrying this ID satisfies bind, whatever its class.
   */
  @NonNull
  public final View view;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCadastrar,
      @NonNull ImageView imgLogo, @NonNull ProgressBar progressBar, @NonNull TextView textRodape,
      @NonNull IncludeToolbarBinding toolbarInclude, @NonNull View view) {
    this.rootView = rootView;
    this.btnCadastrar = btnCadastrar;
    this.imgLogo = imgLogo;
    this.progressBar = progressBar;
    this.textRodape = textRodape;
    this.toolbarInclude = toolbarInclude;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here, since attachToRoot is false. Attaching happens
    // through addView and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "btnCadastrar";
      Button btnCadastrar = rootView.findViewById(R.id.btnCadastrar);
      if (btnCadastrar == null) {
        break missingId;
      }

      missingId = "imgLogo";
      ImageView imgLogo = rootView.findViewById(R.id.imgLogo);
      if (imgLogo == null) {
        break missingId;
      }

      missingId = "progressBar";
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "textRodape";
      TextView textRodape = rootView.findViewById(R.id.textRodape);
      if (textRodape == null) {
        break missingId;
      }

      missingId = "toolbarInclude";
      View toolbarInclude = rootView.findViewById(R.id.toolbarInclude);
      if (toolbarInclude == null) {
        break missingId;
      }
      // The toolbar is bound before "view" is looked up, so a failure inside the toolbar layout is
      // reported even when "view" is also missing.
      IncludeToolbarBinding binding_toolbarInclude = IncludeToolbarBinding.bind(toolbarInclude);

      missingId = "view";
      // The last lookup. If only this view is absent, the message ends with "view".
      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, btnCadastrar, imgLogo,
          progressBar, textRodape, binding_toolbarInclude, view);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
