/*
 * Binds the include_toolbar layout, whose root is an AppBarLayout, to two text views and an
 * androidx appcompat Toolbar held in final fields. inflate builds the layout and passes its root
 * to bind. bind finds the three views by id and builds the instance only when all are present.
 * Otherwise it throws a NullPointerException with the missing field's name.
 */
package br.com.selteren.cpmtracking.oncoclinicas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import br.com.selteren.cpmtracking.oncoclinicas.R;

import com.google.android.material.appbar.AppBarLayout;

public final class IncludeToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final TextView textToolbarInfoInternet;

  @NonNull
  public final TextView textToolbarSubTitulo;

  /**
   * An androidx.appcompat Toolbar, not the platform one; a view of another class under the toolbar
   * id fails in bind with a ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  private IncludeToolbarBinding(@NonNull AppBarLayout rootView,
      @NonNull TextView textToolbarInfoInternet, @NonNull TextView textToolbarSubTitulo,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.textToolbarInfoInternet = textToolbarInfoInternet;
    this.textToolbarSubTitulo = textToolbarSubTitulo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; it returns the AppBarLayout root, and parent, if given, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.include_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    int id;
    String missingId;
    missingId: {
      id = R.id.textToolbarInfoInternet;
      TextView textToolbarInfoInternet = rootView.findViewById(id);
      if (textToolbarInfoInternet == null) {
        missingId = "textToolbarInfoInternet";
        break missingId;
      }

      id = R.id.textToolbarSubTitulo;
      TextView textToolbarSubTitulo = rootView.findViewById(id);
      if (textToolbarSubTitulo == null) {
        missingId = "textToolbarSubTitulo";
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        missingId = "toolbar";
        break missingId;
      }

      // The root is cast to AppBarLayout after the lookups, so a different root type fails with a
      // ClassCastException rather than the missing-view error.
      return new IncludeToolbarBinding((AppBarLayout) rootView, textToolbarInfoInternet,
          textToolbarSubTitulo, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
