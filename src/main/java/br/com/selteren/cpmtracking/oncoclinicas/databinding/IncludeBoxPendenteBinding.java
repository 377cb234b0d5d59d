/*
 * Binds the include_box_pendente layout, whose root is a FrameLayout, to typed fields: a
 * ConstraintLayout boxInfoPendentes and the text views textInfoImg and textInfoPontos. inflate
 * creates the layout and passes the root to bind. bind finds the three views by id in that order
 * and builds the instance only when all exist. Otherwise it throws a NullPointerException with the
 * first missing field's name.
 */
package br.com.selteren.cpmtracking.oncoclinicas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.selteren.cpmtracking.oncoclinicas.R;

public final class IncludeBoxPendenteBinding implements ViewBinding {
  /**
   * Root returned by getRoot; because of the cast in bind, the layout's top view must be a
   * FrameLayout or binding fails with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout boxInfoPendentes;

  @NonNull
  public final TextView textInfoImg;

  @NonNull
  public final TextView textInfoPontos;

  private IncludeBoxPendenteBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout boxInfoPendentes, @NonNull TextView textInfoImg,
      @NonNull TextView textInfoPontos) {
    this.rootView = rootView;
    this.boxInfoPendentes = boxInfoPendentes;
    this.textInfoImg = textInfoImg;
    this.textInfoPontos = textInfoPontos;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBoxPendenteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBoxPendenteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_box_pendente, parent, false);
    // Attaching is done here rather than by the inflater; a true flag with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBoxPendenteBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    int id;
    String missingId;
    missingId: {
      id = R.id.boxInfoPendentes;
      ConstraintLayout boxInfoPendentes = rootView.findViewById(id);
      // boxInfoPendentes is checked first, so if it and a text view are both absent the error
      // names boxInfoPendentes.
      if (boxInfoPendentes == null) {
        missingId = "boxInfoPendentes";
        break missingId;
      }

      id = R.id.textInfoImg;
      TextView textInfoImg = rootView.findViewById(id);
      if (textInfoImg == null) {
        missingId = "textInfoImg";
        break missingId;
      }

      id = R.id.textInfoPontos;
      TextView textInfoPontos = rootView.findViewById(id);
      if (textInfoPontos == null) {
        missingId = "textInfoPontos";
        break missingId;
      }

      return new IncludeBoxPendenteBinding((FrameLayout) rootView, boxInfoPendentes, textInfoImg,
          textInfoPontos);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
