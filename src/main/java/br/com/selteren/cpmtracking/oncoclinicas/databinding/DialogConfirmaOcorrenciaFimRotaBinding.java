/*
 * Wraps the dialog_confirma_ocorrencia_fim_rota layout and exposes its two child views as typed
 * fields. inflate builds the layout and hands its root to bind. bind can also be called on a view
 * that is already inflated. bind looks up each child by ID and throws if any is absent.
 */
package br.com.selteren.cpmtracking.oncoclinicas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.selteren.cpmtracking.oncoclinicas.R;

public final class DialogConfirmaOcorrenciaFimRotaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editOdometro;

  @NonNull
  public final TextView textOdometro;

  private DialogConfirmaOcorrenciaFimRotaBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editOdometro, @NonNull TextView textOdometro) {
    this.rootView = rootView;
    this.editOdometro = editOdometro;
    this.textOdometro = textOdometro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmaOcorrenciaFimRotaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmaOcorrenciaFimRotaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater would otherwise return
    // the parent instead of this layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.dialog_confirma_ocorrencia_fim_rota, parent, false);
    if (attachToParent) {
      // The root is attached by hand, after inflation, only when the caller asks for it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmaOcorrenciaFimRotaBinding bind(@NonNull View rootView) {
    // Records the field name of each view before its lookup, so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "editOdometro";
      EditText editOdometro = rootView.findViewById(R.id.editOdometro);
      if (editOdometro == null) {
        break missingId;
      }

      missingId = "textOdometro";
      TextView textOdometro = rootView.findViewById(R.id.textOdometro);
      if (textOdometro == null) {
        break missingId;
      }

      // This is reached only when both lookups succeed. The cast requires the layout root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new DialogConfirmaOcorrenciaFimRotaBinding((LinearLayout) rootView, editOdometro,
          textOdometro);
    }
    // This is reached only through a break, so missingId holds the first absent view. For example,
    // if editOdometro is found but textOdometro is not, the message reads "Missing required view
    // with ID: textOdometro".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
