/*
 * Inflates or wraps the activity_refazer_ponto layout and keeps typed references to its list view,
 * its toolbar include and its RelativeLayout root. Both inflate overloads end in bind, which looks
 * up each required child by ID and throws before building the object if one is absent, so any
 * instance returned has every field set.
 */
package br.com.selteren.cpmtracking.oncoclinicas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.selteren.cpmtracking.oncoclinicas.R;

public final class ActivityRefazerPontoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView listaPontos;

  @NonNull
  public final IncludeToolbarBinding toolbarInclude;

  private ActivityRefazerPontoBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView listaPontos, @NonNull IncludeToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.listaPontos = listaPontos;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefazerPontoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefazerPontoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that container, while the false
    // flag makes inflate return the layout root rather than the parent, so bind gets the right
    // view; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_refazer_ponto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefazerPontoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID name set.
    String missingId;
    // The labelled block lets any failed lookup jump straight to the single throw below, carrying
    // the name of the first missing ID in check order.
    missingId: {
      missingId = "listaPontos";
      ListView listaPontos = rootView.findViewById(R.id.listaPontos);
      if (listaPontos == null) {
        break missingId;
      }

      missingId = "toolbarInclude";
      View toolbarInclude = rootView.findViewById(R.id.toolbarInclude);
      if (toolbarInclude == null) {
        break missingId;
      }
      // Any exception thrown by IncludeToolbarBinding.bind passes straight out of this method,
      // since only the null checks use the break path.
      IncludeToolbarBinding binding_toolbarInclude = IncludeToolbarBinding.bind(toolbarInclude);

      return new ActivityRefazerPontoBinding((RelativeLayout) rootView, listaPontos,
          binding_toolbarInclude);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
