/*
 * Holds typed references to the views of the activity_form_registra_coleta layout, so callers
 * reach its text fields, spinners, buttons, containers and guidelines without their own lookups.
 * Either inflate overload creates the view tree and hands it to bind. bind looks up each child by
 * id in a fixed order and builds the instance only when every lookup succeeds. The first missing
 * id ends the search and is reported by its resource entry name in a NullPointerException. The
 * included toolbar is wrapped in its own IncludeToolbarBinding, and all fields are final and set
 * once by the private constructor, so instances come only from bind.
 */
package br.com.selteren.cpmtracking.oncoclinicas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import br.com.selteren.cpmtracking.oncoclinicas.R;

public final class ActivityFormRegistraColetaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout boxAmostra;

  @NonNull
  public final ConstraintLayout boxConferido;

  @NonNull
  public final ConstraintLayout boxTipoAmostra;

  @NonNull
  public final Button btnConfirmar;

  @NonNull
  public final Button btnRecusar;

  @NonNull
  public final EditText editObs;

  @NonNull
  public final EditText editQuantidade;

  @NonNull
  public final EditText editQuantidade2;

  @NonNull
  public final EditText editTemperatura;

  @NonNull
  public final EditText etiqueta;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Spinner spinnerAmostra;

  @NonNull
  public final Spinner spinnerMaterialConferido;

  @NonNull
  public final TextView textLimit;

  @NonNull
  public final TextView textQuantidade;

  @NonNull
  public final TextView textQuantidade2;

  @NonNull
  public final TextView textTemperatura;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * A nested binding over the included toolbar rather than the raw View, so the toolbar's children
   * are reached through this field's own fields.
   */
  @NonNull
  public final IncludeToolbarBinding toolbarInclude;

  /**
   * Private, so every instance goes through bind, which has already rejected any null lookup; the
   * constructor itself only stores the references.
   */
  private ActivityFormRegistraColetaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout boxAmostra, @NonNull ConstraintLayout boxConferido,
      @NonNull ConstraintLayout boxTipoAmostra, @NonNull Button btnConfirmar,
      @NonNull Button btnRecusar, @NonNull EditText editObs, @NonNull EditText editQuantidade,
      @NonNull EditText editQuantidade2, @NonNull EditText editTemperatura,
      @NonNull EditText etiqueta, @NonNull Guideline guideline, @NonNull Guideline guideline3,
      @NonNull Spinner spinnerAmostra, @NonNull Spinner spinnerMaterialConferido,
      @NonNull TextView textLimit, @NonNull TextView textQuantidade, @NonNull TextView textQuantidade2,
      @NonNull TextView textTemperatura, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull IncludeToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.boxAmostra = boxAmostra;
    this.boxConferido = boxConferido;
    this.boxTipoAmostra = boxTipoAmostra;
    this.btnConfirmar = btnConfirmar;
    this.btnRecusar = btnRecusar;
    this.editObs = editObs;
    this.editQuantidade = editQuantidade;
    this.editQuantidade2 = editQuantidade2;
    this.editTemperatura = editTemperatura;
    this.etiqueta = etiqueta;
    this.guideline = guideline;
    this.guideline3 = guideline3;
    this.spinnerAmostra = spinnerAmostra;
    this.spinnerMaterialConferido = spinnerMaterialConferido;
    this.textLimit = textLimit;
    this.textQuantidade = textQuantidade;
    this.textQuantidade2 = textQuantidade2;
    this.textTemperatura = textTemperatura;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object on every call, because the binding never replaces its root
    // after construction.
    return rootView;
  }

  @NonNull
  public static ActivityFormRegistraColetaBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the root is inflated without any parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormRegistraColetaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout params
    // and attaching is done by the explicit addView below. Passing attachToParent true with a null
    // parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_form_registra_coleta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormRegistraColetaBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id of the first view that
    // was not found.
    int id;
    // Every failed lookup breaks out of this labelled block to the throw below, while the success
    // path returns from inside it, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.boxAmostra;
      // findViewById searches rootView and its descendants and returns null when no view has the
      // id. The typed local relies on the layout placing a view of this class under that id, or
      // the assignment throws a ClassCastException.
      ConstraintLayout boxAmostra = rootView.findViewById(id);
      if (boxAmostra == null) {
        break missingId;
      }

      id = R.id.boxConferido;
      ConstraintLayout boxConferido = rootView.findViewById(id);
      if (boxConferido == null) {
        break missingId;
      }

      id = R.id.boxTipoAmostra;
      ConstraintLayout boxTipoAmostra = rootView.findViewById(id);
      if (boxTipoAmostra == null) {
        break missingId;
      }

      id = R.id.btnConfirmar;
      Button btnConfirmar = rootView.findViewById(id);
      if (btnConfirmar == null) {
        break missingId;
      }

      id = R.id.btnRecusar;
      Button btnRecusar = rootView.findViewById(id);
      if (btnRecusar == null) {
        break missingId;
      }

      id = R.id.editObs;
      EditText editObs = rootView.findViewById(id);
      if (editObs == null) {
        break missingId;
      }

      id = R.id.editQuantidade;
      EditText editQuantidade = rootView.findViewById(id);
      if (editQuantidade == null) {
        break missingId;
      }

      id = R.id.editQuantidade2;
      EditText editQuantidade2 = rootView.findViewById(id);
      if (editQuantidade2 == null) {
        break missingId;
      }

      id = R.id.editTemperatura;
      EditText editTemperatura = rootView.findViewById(id);
      if (editTemperatura == null) {
        break missingId;
      }

      id = R.id.etiqueta;
      EditText etiqueta = rootView.findViewById(id);
      if (etiqueta == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.spinnerAmostra;
      Spinner spinnerAmostra = rootView.findViewById(id);
      if (spinnerAmostra == null) {
        break missingId;
      }

      id = R.id.spinnerMaterialConferido;
      Spinner spinnerMaterialConferido = rootView.findViewById(id);
      if (spinnerMaterialConferido == null) {
        break missingId;
      }

      id = R.id.textLimit;
      TextView textLimit = rootView.findViewById(id);
      if (textLimit == null) {
        break missingId;
      }

      id = R.id.textQuantidade;
      TextView textQuantidade = rootView.findViewById(id);
      if (textQuantidade == null) {
        break missingId;
      }

      id = R.id.textQuantidade2;
      TextView textQuantidade2 = rootView.findViewById(id);
      if (textQuantidade2 == null) {
        break missingId;
      }

      id = R.id.textTemperatura;
      TextView textTemperatura = rootView.findViewById(id);
      if (textTemperatura == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.toolbarInclude;
      // The include is first fetched as a plain View, so a missing include is caught by the same
      // null check as any other view before it is given its own binding.
      View toolbarInclude = rootView.findViewById(id);
      if (toolbarInclude == null) {
        break missingId;
      }
      IncludeToolbarBinding binding_toolbarInclude = IncludeToolbarBinding.bind(toolbarInclude);

      // Reached only when every lookup succeeded. The cast requires the view passed to bind to be
      // a ConstraintLayout, otherwise a ClassCastException is thrown here.
      return new ActivityFormRegistraColetaBinding((ConstraintLayout) rootView, boxAmostra,
          boxConferido, boxTipoAmostra, btnConfirmar, btnRecusar, editObs, editQuantidade,
          editQuantidade2, editTemperatura, etiqueta, guideline, guideline3, spinnerAmostra,
          spinnerMaterialConferido, textLimit, textQuantidade, textQuantidade2, textTemperatura,
          textView3, textView4, binding_toolbarInclude);
    }
    // Turns the numeric id into its entry name; for example, a missing editTemperatura yields
    // "Missing required view with ID: editTemperatura". Lookups stop at the first gap, so only one
    // id is reported even if several are absent.
    String missingId = rootView.getResources().getResourceEntryName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
