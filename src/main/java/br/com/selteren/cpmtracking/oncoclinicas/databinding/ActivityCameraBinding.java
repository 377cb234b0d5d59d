/*
 * Binds the activity_camera layout to twelve typed fields. Unlike the other screen bindings in
 * this package, it has no toolbar include, so every field comes from a direct findViewById and
 * nothing is bound by a nested class. inflate produces the root view and bind checks each view in
 * declaration order, stopping at the first one missing with a NullPointerException that names the
 * field. The constructor only copies references; the holder keeps no other state and adds no
 * behavior beyond getRoot.
 */
package br.com.selteren.cpmtracking.oncoclinicas.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.selteren.cpmtracking.oncoclinicas.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityCameraBinding implements ViewBinding {
  /**
   * getRoot exposes this. bind obtains it by casting the inflated root, so the layout's top
   * element must stay a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnAceitar;

  @NonNull
  public final FloatingActionButton btnExcluir;

  /**
   * btnReiniciar is held as an ImageView even though its name reads as a button; the field type
   * has to match the widget declared in the layout.
   */
  @NonNull
  public final ImageView btnReiniciar;

  @NonNull
  public final ImageButton buttonCapture;

  /**
   * buttonFlash is a RelativeLayout container, not a Button, with icFlash as a separate ImageView.
   */
  @NonNull
  public final RelativeLayout buttonFlash;

  @NonNull
  public final ImageView icCapture;

  @NonNull
  public final ImageView icFlash;

  @NonNull
  public final ImageView ivBitmap;

  @NonNull
  public final ConstraintLayout layoutAceitarRejeitarButtons;

  @NonNull
  public final ConstraintLayout layoutTirarFoto;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final TextView txtTitle;

  private ActivityCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnAceitar, @NonNull FloatingActionButton btnExcluir,
      @NonNull ImageView btnReiniciar, @NonNull ImageButton buttonCapture,
      @NonNull RelativeLayout buttonFlash, @NonNull ImageView icCapture, @NonNull ImageView icFlash,
      @NonNull ImageView ivBitmap, @NonNull ConstraintLayout layoutAceitarRejeitarButtons,
      @NonNull ConstraintLayout layoutTirarFoto, @NonNull TextureView textureView,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnAceitar = btnAceitar;
    this.btnExcluir = btnExcluir;
    this.btnReiniciar = btnReiniciar;
    this.buttonCapture = buttonCapture;
    this.buttonFlash = buttonFlash;
    this.icCapture = icCapture;
    this.icFlash = icFlash;
    this.ivBitmap = ivBitmap;
    this.layoutAceitarRejeitarButtons = layoutAceitarRejeitarButtons;
    this.layoutTirarFoto = layoutTirarFoto;
    this.textureView = textureView;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving it to the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that the parent, when given, only supplies layout params.
    // addView below performs the attachment and needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // findViewById is generic, so each assignment casts to the declared type. A view whose id
    // exists but whose class differs fails with ClassCastException rather than reaching the
    // missing-view path.
    missingId: {
      // Several ids here are snake_case, such as btn_aceitar, but missingId always holds the
      // camelCase field name, so error messages do not match the XML ids.
      id = R.id.btn_aceitar;
      missingId = "btnAceitar";
      FloatingActionButton btnAceitar = rootView.findViewById(id);
      if (btnAceitar == null) {
        break missingId;
      }

      id = R.id.btn_excluir;
      missingId = "btnExcluir";
      FloatingActionButton btnExcluir = rootView.findViewById(id);
      if (btnExcluir == null) {
        break missingId;
      }

      id = R.id.btn_reiniciar;
      missingId = "btnReiniciar";
      ImageView btnReiniciar = rootView.findViewById(id);
      if (btnReiniciar == null) {
        break missingId;
      }

      id = R.id.button_capture;
      missingId = "buttonCapture";
      ImageButton buttonCapture = rootView.findViewById(id);
      if (buttonCapture == null) {
        break missingId;
      }

      id = R.id.button_flash;
      missingId = "buttonFlash";
      RelativeLayout buttonFlash = rootView.findViewById(id);
      if (buttonFlash == null) {
        break missingId;
      }

      id = R.id.ic_capture;
      missingId = "icCapture";
      ImageView icCapture = rootView.findViewById(id);
      if (icCapture == null) {
        break missingId;
      }

      id = R.id.ic_flash;
      missingId = "icFlash";
      ImageView icFlash = rootView.findViewById(id);
      if (icFlash == null) {
        break missingId;
      }

      id = R.id.ivBitmap;
      missingId = "ivBitmap";
      ImageView ivBitmap = rootView.findViewById(id);
      if (ivBitmap == null) {
        break missingId;
      }

      id = R.id.layout_aceitar_rejeitar_buttons;
      missingId = "layoutAceitarRejeitarButtons";
      ConstraintLayout layoutAceitarRejeitarButtons = rootView.findViewById(id);
      if (layoutAceitarRejeitarButtons == null) {
        break missingId;
      }

      id = R.id.layout_tirar_foto;
      missingId = "layoutTirarFoto";
      ConstraintLayout layoutTirarFoto = rootView.findViewById(id);
      if (layoutTirarFoto == null) {
        break missingId;
      }

      // The TextureView is required like every other view; bind does not attach any surface
      // listener to it.
      id = R.id.textureView;
      missingId = "textureView";
      TextureView textureView = rootView.findViewById(id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.txt_title;
      missingId = "txtTitle";
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ActivityCameraBinding((ConstraintLayout) rootView, btnAceitar, btnExcluir,
          btnReiniciar, buttonCapture, buttonFlash, icCapture, icFlash, ivBitmap,
          layoutAceitarRejeitarButtons, layoutTirarFoto, textureView, txtTitle);
    }
    // The first null lookup in the order above decides the name given in this message; for
    // example, a layout lacking both ic_flash and txt_title reports icFlash.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
