/*
 * Wraps the fragment_first layout and exposes a Button and a TextView as typed fields. inflate
 * creates the layout and delegates to bind. bind can also wrap an existing view. bind looks up the
 * button, then the text view, and throws at the first one that is absent. The resource IDs use
 * underscores while the fields and error names use camel case.
 */
package br.com.selteren.cpmtracking.oncoclinicas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.selteren.cpmtracking.oncoclinicas.R;

public final class FragmentFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonFirst;

  @NonNull
  public final TextView textviewFirst;

  private FragmentFirstBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonFirst,
      @NonNull TextView textviewFirst) {
    this.rootView = rootView;
    this.buttonFirst = buttonFirst;
    this.textviewFirst = textviewFirst;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root; true would make LayoutInflater
    // return parent instead.
    View root = inflater.inflate(R.layout.fragment_first, parent, false);
    if (attachToParent) {
      // The root is added to parent only after inflation, and only when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirstBinding bind(@NonNull View rootView) {
    // Records the field name of each view before its lookup, so a missing one can be reported.
    String missingId;
    missingId: {
      // The error message uses the field name, not the resource name: a missing R.id.button_first
      // is reported as buttonFirst.
      missingId = "buttonFirst";
      Button buttonFirst = rootView.findViewById(R.id.button_first);
      if (buttonFirst == null) {
        break missingId;
      }

      // This lookup runs only if the button was found, so when both views are absent only
      // buttonFirst is reported.
      missingId = "textviewFirst";
      TextView textviewFirst = rootView.findViewById(R.id.textview_first);
      if (textviewFirst == null) {
        break missingId;
      }

      // This is reached only when both views exist. The root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new FragmentFirstBinding((ConstraintLayout) rootView, buttonFirst, textviewFirst);
    }
    // missingId holds the name set just before the failed lookup, e.g. "Missing required view with
    // ID: textviewFirst".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
