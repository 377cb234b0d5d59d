/*
 * Wraps the dialog_foto_coleta layout and exposes its single ImageView as imgFoto. inflate
 * produces the view tree and passes its root to bind. bind can also wrap an existing view. bind
 * finds the image by ID and throws if it is absent.
 */
package br.com.selteren.cpmtracking.oncoclinicas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.selteren.cpmtracking.oncoclinicas.R;

public final class DialogFotoColetaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgFoto;

  private DialogFotoColetaBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgFoto) {
    this.rootView = rootView;
    this.imgFoto = imgFoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFotoColetaBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFotoColetaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root and not parent, which is what
    // bind needs to search and cast.
    View root = inflater.inflate(R.layout.dialog_foto_coleta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFotoColetaBinding bind(@NonNull View rootView) {
    // Records the field name of each view before its lookup, so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "imgFoto";
      ImageView imgFoto = rootView.findViewById(R.id.imgFoto);
      if (imgFoto == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type fails the cast with ClassCastException.
      return new DialogFotoColetaBinding((RelativeLayout) rootView, imgFoto);
    }
    // This is reached only via the break, giving "Missing required view with ID: imgFoto".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
