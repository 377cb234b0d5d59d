/*
 * Exposes the views of the activity_index_app layout as typed fields: two ConstraintLayout boxes,
 * each paired with an ImageView and two TextViews, plus a ScrollView and the toolbar include. The
 * static inflate methods create the hierarchy and pass it to bind. bind resolves each id in the
 * same order as the fields, stops at the first null, and reports that id by name in a
 * NullPointerException. A successful bind returns a holder whose final fields are all non-null,
 * because the constructor is private and only bind calls it.
 */
package br.com.selteren.cpmtracking.oncoclinicas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.selteren.cpmtracking.oncoclinicas.R;

public final class ActivityIndexAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowRequisicoes;

  @NonNull
  public final ImageView arrowRotas;

  @NonNull
  public final ConstraintLayout boxRequisicoes;

  @NonNull
  public final ConstraintLayout boxRotas;

  @NonNull
  public final TextView infoRequisicoes;

  @NonNull
  public final TextView infoRotas;

  @NonNull
  public final ScrollView scrollLogin;

  @NonNull
  public final TextView tituloRequisicoes;

  @NonNull
  public final TextView tituloRotas;

  /**
   * Wraps the included toolbar in its own binding instead of storing the include's root View.
   */
  @NonNull
  public final IncludeToolbarBinding toolbarInclude;

  private ActivityIndexAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowRequisicoes, @NonNull ImageView arrowRotas,
      @NonNull ConstraintLayout boxRequisicoes, @NonNull ConstraintLayout boxRotas,
      @NonNull TextView infoRequisicoes, @NonNull TextView infoRotas,
      @NonNull ScrollView scrollLogin, @NonNull TextView tituloRequisicoes,
      @NonNull TextView tituloRotas, @NonNull IncludeToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.arrowRequisicoes = arrowRequisicoes;
    this.arrowRotas = arrowRotas;
    this.boxRequisicoes = boxRequisicoes;
    this.boxRotas = boxRotas;
    this.infoRequisicoes = infoRequisicoes;
    this.infoRotas = infoRotas;
    this.scrollLogin = scrollLogin;
    this.tituloRequisicoes = tituloRequisicoes;
    this.tituloRotas = tituloRotas;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndexAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the returned root has no parent until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndexAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater never attaches the view itself; attaching
    // happens only through the explicit addView when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_index_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndexAppBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so the error path after the block can name
    // the view that was missing.
    int id;
    // Each failed lookup breaks out of this block, so the statements after it run only on failure
    // and the normal path ends with the return inside.
    missingId: {
      id = R.id.arrowRequisicoes;
      ImageView arrowRequisicoes = rootView.findViewById(id);
      if (arrowRequisicoes == null) {
        break missingId;
      }

      id = R.id.arrowRotas;
      ImageView arrowRotas = rootView.findViewById(id);
      if (arrowRotas == null) {
        break missingId;
      }

      id = R.id.boxRequisicoes;
      ConstraintLayout boxRequisicoes = rootView.findViewById(id);
      if (boxRequisicoes == null) {
        break missingId;
      }

      id = R.id.boxRotas;
      ConstraintLayout boxRotas = rootView.findViewById(id);
      if (boxRotas == null) {
        break missingId;
      }

      id = R.id.infoRequisicoes;
      TextView infoRequisicoes = rootView.findViewById(id);
      if (infoRequisicoes == null) {
        break missingId;
      }

      id = R.id.infoRotas;
      TextView infoRotas = rootView.findViewById(id);
      if (infoRotas == null) {
        break missingId;
      }

      id = R.id.scrollLogin;
      ScrollView scrollLogin = rootView.findViewById(id);
      if (scrollLogin == null) {
        break missingId;
      }

      id = R.id.tituloRequisicoes;
      TextView tituloRequisicoes = rootView.findViewById(id);
      if (tituloRequisicoes == null) {
        break missingId;
      }

      id = R.id.tituloRotas;
      TextView tituloRotas = rootView.findViewById(id);
      if (tituloRotas == null) {
        break missingId;
      }

      id = R.id.toolbarInclude;
      // Looked up as a plain View so the null check works the same as for the other views before
      // IncludeToolbarBinding.bind wraps it.
      View toolbarInclude = rootView.findViewById(id);
      if (toolbarInclude == null) {
        break missingId;
      }
      IncludeToolbarBinding binding_toolbarInclude = IncludeToolbarBinding.bind(toolbarInclude);

      // The cast to ConstraintLayout throws a ClassCastException if bind was given a root of
      // another type, even though every child was found.
      return new ActivityIndexAppBinding((ConstraintLayout) rootView, arrowRequisicoes, arrowRotas,
          boxRequisicoes, boxRotas, infoRequisicoes, infoRotas, scrollLogin, tituloRequisicoes,
          tituloRotas, binding_toolbarInclude);
    }
    // For example, if scrollLogin is absent while the arrows and boxes exist, the lookups stop
    // there and the message reads "Missing required view with ID: scrollLogin".
    String missingId = rootView.getResources().getResourceEntryName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
