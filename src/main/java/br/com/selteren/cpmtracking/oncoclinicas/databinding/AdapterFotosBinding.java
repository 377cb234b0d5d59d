/*
 * Binds the adapter_fotos layout, whose root is a LinearLayout, to typed references for
 * containerFoto, layoutPai and viewImg. The inflate overloads create the view hierarchy and
 * delegate to bind. bind resolves the three children by ID and builds the object only if all are
 * found; otherwise it throws, naming the first absent ID.
 */
package br.com.selteren.cpmtracking.oncoclinicas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.selteren.cpmtracking.oncoclinicas.R;

public final class AdapterFotosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout containerFoto;

  @NonNull
  public final LinearLayout layoutPai;

  @NonNull
  public final ImageView viewImg;

  private AdapterFotosBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout containerFoto, @NonNull LinearLayout layoutPai,
      @NonNull ImageView viewImg) {
    this.rootView = rootView;
    this.containerFoto = containerFoto;
    this.layoutPai = layoutPai;
    this.viewImg = viewImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFotosBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation rather than by the inflater; passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_fotos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFotosBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      ConstraintLayout containerFoto = rootView.findViewById(R.id.containerFoto);
      if (containerFoto == null) {
        missingId = "containerFoto";
        break missingId;
      }

      LinearLayout layoutPai = rootView.findViewById(R.id.layoutPai);
      if (layoutPai == null) {
        missingId = "layoutPai";
        break missingId;
      }

      ImageView viewImg = rootView.findViewById(R.id.viewImg);
      if (viewImg == null) {
        missingId = "viewImg";
        break missingId;
      }

      // Casting to LinearLayout means bind only accepts a view whose own type is LinearLayout.
      return new AdapterFotosBinding((LinearLayout) rootView, containerFoto, layoutPai, viewImg);
    }
    // Example: a view with containerFoto and layoutPai but no viewImg produces "Missing required
    // view with ID: viewImg".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
