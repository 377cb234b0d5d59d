/*
 * Binds the views of the activity_informar_data_hora layout, whose root is a RelativeLayout, to
 * typed fields. Both inflate overloads build the view tree and hand it to bind. bind looks up five
 * IDs, wraps the toolbar include in an IncludeToolbarBinding and only then calls the private
 * constructor, so a returned instance never has a null field.
 */
package br.com.selteren.cpmtracking.oncoclinicas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.selteren.cpmtracking.oncoclinicas.R;

public final class ActivityInformarDataHoraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnVoltar;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final IncludeToolbarBinding toolbarInclude;

  /**
   * Private, so instances come only from bind after every argument has passed its null check.
   */
  private ActivityInformarDataHoraBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnVoltar, @NonNull ImageView imageView2, @NonNull ScrollView scrollView,
      @NonNull TextView textView2, @NonNull IncludeToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.btnVoltar = btnVoltar;
    this.imageView2 = imageView2;
    this.scrollView = scrollView;
    this.textView2 = textView2;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInformarDataHoraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInformarDataHoraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies LayoutParams for the root without adding it. Adding happens
    // below and needs a non-null parent whenever attachToParent is true, otherwise addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_informar_data_hora, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInformarDataHoraBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one is reported by name.
    String missingId;
    // The return sits inside this labeled block, so the throw after it runs only when a break
    // leaves the block early.
    missingId: {
      missingId = "btnVoltar";
      Button btnVoltar = rootView.findViewById(R.id.btnVoltar);
      if (btnVoltar == null) {
        break missingId;
      }

      missingId = "imageView2";
      ImageView imageView2 = rootView.findViewById(R.id.imageView2);
      if (imageView2 == null) {
        break missingId;
      }

      missingId = "scrollView";
      ScrollView scrollView = rootView.findViewById(R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      missingId = "textView2";
      TextView textView2 = rootView.findViewById(R.id.textView2);
      if (textView2 == null) {
        break missingId;
      }

      missingId = "toolbarInclude";
      // Looked up by R.id.toolbar_include, but a missing include is reported under the field name
      // toolbarInclude.
      View toolbarInclude = rootView.findViewById(R.id.toolbar_include);
      if (toolbarInclude == null) {
        break missingId;
      }
      IncludeToolbarBinding binding_toolbarInclude = IncludeToolbarBinding.bind(toolbarInclude);

      // The cast needs a RelativeLayout root; a tree with another root type passes every lookup
      // and then fails here with ClassCastException.
      return new ActivityInformarDataHoraBinding((RelativeLayout) rootView, btnVoltar, imageView2,
          scrollView, textView2, binding_toolbarInclude);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
