/*
 * Gives typed access to the views of the activity_download layout, whose root is a
 * ConstraintLayout. The inflate overloads build the layout and pass its root to bind. bind looks
 * up six required children by id and throws naming the first absent one; otherwise it returns a
 * binding whose final fields are set once. The toolbar becomes a nested binding.
 */
package br.com.selteren.cpmtracking.oncoclinicas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.selteren.cpmtracking.oncoclinicas.R;

public final class ActivityDownloadBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the given view to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonDownload;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final TextView textLoading;

  @NonNull
  public final TextView textTitulo;

  @NonNull
  public final IncludeToolbarBinding toolbarInclude;

  private ActivityDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonDownload, @NonNull ConstraintLayout mainLayout,
      @NonNull ProgressBar progressLoading, @NonNull TextView textLoading,
      @NonNull TextView textTitulo, @NonNull IncludeToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.buttonDownload = buttonDownload;
    this.mainLayout = mainLayout;
    this.progressLoading = progressLoading;
    this.textLoading = textLoading;
    this.textTitulo = textTitulo;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root rather than the parent. Attaching is done
    // by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadBinding bind(@NonNull View rootView) {
    // Name of the view being looked up; reported if it is missing
    String missingId;
    // Each null result breaks out here, skipping the return; the throw then names that id. For
    // example, the message is "Missing required view with ID: progressLoading" when only the
    // progress bar is absent.
    missingId: {
      missingId = "buttonDownload";
      Button buttonDownload = rootView.findViewById(R.id.buttonDownload);
      if (buttonDownload == null) {
        break missingId;
      }

      missingId = "mainLayout";
      ConstraintLayout mainLayout = rootView.findViewById(R.id.mainLayout);
      if (mainLayout == null) {
        break missingId;
      }

      missingId = "progressLoading";
      ProgressBar progressLoading = rootView.findViewById(R.id.progressLoading);
      if (progressLoading == null) {
        break missingId;
      }

      missingId = "textLoading";
      TextView textLoading = rootView.findViewById(R.id.textLoading);
      if (textLoading == null) {
        break missingId;
      }

      missingId = "textTitulo";
      TextView textTitulo = rootView.findViewById(R.id.textTitulo);
      if (textTitulo == null) {
        break missingId;
      }

      missingId = "toolbarInclude";
      View toolbarInclude = rootView.findViewById(R.id.toolbarInclude);
      if (toolbarInclude == null) {
        break missingId;
      }
      // Built only after the toolbar view is found, so a missing toolbar is reported as
      // toolbarInclude.
      IncludeToolbarBinding binding_toolbarInclude = IncludeToolbarBinding.bind(toolbarInclude);

      return new ActivityDownloadBinding((ConstraintLayout) rootView, buttonDownload, mainLayout,
          progressLoading, textLoading, textTitulo, binding_toolbarInclude);
    }
    // Only a break reaches this, so a binding with a null field is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
