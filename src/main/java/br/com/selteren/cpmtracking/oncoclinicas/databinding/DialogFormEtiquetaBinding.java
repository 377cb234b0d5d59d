/*
 * Wraps the dialog_form_etiqueta layout and exposes its seven child views: two ConstraintLayout
 * boxes, two EditTexts, a Spinner, a Switch and a TextView. inflate produces the view tree and
 * passes its root to bind. bind looks up the children in a fixed order and stops at the first one
 * that is absent. An instance is only ever built with all seven views present.
 */
package br.com.selteren.cpmtracking.oncoclinicas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.selteren.cpmtracking.oncoclinicas.R;

public final class DialogFormEtiquetaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout boxAmostra;

  @NonNull
  public final ConstraintLayout boxConferido;

  @NonNull
  public final EditText etiqueta;

  @NonNull
  public final EditText quantidade;

  @NonNull
  public final Spinner spinnerAmostra;

  @NonNull
  public final Switch switchConferido;

  @NonNull
  public final TextView textView3;

  /**
   * The constructor is private, so every instance comes from bind and therefore holds non-null
   * views.
   */
  private DialogFormEtiquetaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout boxAmostra, @NonNull ConstraintLayout boxConferido,
      @NonNull EditText etiqueta, @NonNull EditText quantidade, @NonNull Spinner spinnerAmostra,
      @NonNull Switch switchConferido, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.boxAmostra = boxAmostra;
    this.boxConferido = boxConferido;
    this.etiqueta = etiqueta;
    this.quantidade = quantidade;
    this.spinnerAmostra = spinnerAmostra;
    this.switchConferido = switchConferido;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFormEtiquetaBinding inflate(@NonNull LayoutInflater inflater) {
    // This builds an unattached instance; no parent means no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFormEtiquetaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, even when the caller
    // wants it attached; attaching happens separately below.
    View root = inflater.inflate(R.layout.dialog_form_etiqueta, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation, so parent gains the root only when attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFormEtiquetaBinding bind(@NonNull View rootView) {
    // Records the field name of each view before its lookup, so a missing one can be reported.
    String missingId;
    missingId: {
      // Lookups run in this order: boxAmostra, boxConferido, etiqueta, quantidade, spinnerAmostra,
      // switchConferido, textView3.
      missingId = "boxAmostra";
      ConstraintLayout boxAmostra = rootView.findViewById(R.id.boxAmostra);
      if (boxAmostra == null) {
        break missingId;
      }

      missingId = "boxConferido";
      ConstraintLayout boxConferido = rootView.findViewById(R.id.boxConferido);
      if (boxConferido == null) {
        break missingId;
      }

      missingId = "etiqueta";
      EditText etiqueta = rootView.findViewById(R.id.etiqueta);
      if (etiqueta == null) {
        break missingId;
      }

      missingId = "quantidade";
      EditText quantidade = rootView.findViewById(R.id.quantidade);
      if (quantidade == null) {
        break missingId;
      }

      // For example, if the first four views are found but spinnerAmostra is not, the break here
      // ends the search and the later two views are never looked up.
      missingId = "spinnerAmostra";
      Spinner spinnerAmostra = rootView.findViewById(R.id.spinnerAmostra);
      if (spinnerAmostra == null) {
        break missingId;
      }

      missingId = "switchConferido";
      Switch switchConferido = rootView.findViewById(R.id.switchConferido);
      if (switchConferido == null) {
        break missingId;
      }

      missingId = "textView3";
      TextView textView3 = rootView.findViewById(R.id.textView3);
      if (textView3 == null) {
        break missingId;
      }

      // This is reached only after all seven lookups return non-null. The root must be a
      // ConstraintLayout or the cast throws ClassCastException.
      return new DialogFormEtiquetaBinding((ConstraintLayout) rootView, boxAmostra, boxConferido,
          etiqueta, quantidade, spinnerAmostra, switchConferido, textView3);
    }
    // missingId holds the name set just before the failed lookup, e.g. "Missing required view with
    // ID: quantidade".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
