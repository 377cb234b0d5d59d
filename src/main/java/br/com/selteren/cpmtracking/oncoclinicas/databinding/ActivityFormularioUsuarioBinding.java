/*
 * Binds the activity_formulario_usuario layout, a LinearLayout root holding one Button, two
 * EditText fields and the toolbar include, to typed final fields. inflate builds the tree and
 * delegates to bind. bind looks the children up in declaration order and either returns a complete
 * binding or throws a NullPointerException naming the first id it could not find.
 */
package br.com.selteren.cpmtracking.oncoclinicas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.selteren.cpmtracking.oncoclinicas.R;

public final class ActivityFormularioUsuarioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEnviar;

  @NonNull
  public final EditText editNumCel;

  @NonNull
  public final EditText editSenha;

  @NonNull
  public final IncludeToolbarBinding toolbarInclude;

  private ActivityFormularioUsuarioBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnEnviar, @NonNull EditText editNumCel, @NonNull EditText editSenha,
      @NonNull IncludeToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.btnEnviar = btnEnviar;
    this.editNumCel = editNumCel;
    this.editSenha = editSenha;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormularioUsuarioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormularioUsuarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the parent only supplies layout params. The
    // attachToParent branch then adds the view explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_formulario_usuario, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormularioUsuarioBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks here and skips the return, so control falls through to the
    // error path with id still holding the failed lookup.
    missingId: {
      id = R.id.btnEnviar;
      Button btnEnviar = rootView.findViewById(id);
      if (btnEnviar == null) {
        break missingId;
      }

      id = R.id.editNumCel;
      EditText editNumCel = rootView.findViewById(id);
      if (editNumCel == null) {
        break missingId;
      }

      id = R.id.editSenha;
      EditText editSenha = rootView.findViewById(id);
      if (editSenha == null) {
        break missingId;
      }

      id = R.id.toolbarInclude;
      View toolbarInclude = rootView.findViewById(id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // The toolbar include gets its own binding, which callers reach through the toolbarInclude
      // field.
      IncludeToolbarBinding binding_toolbarInclude = IncludeToolbarBinding.bind(toolbarInclude);

      return new ActivityFormularioUsuarioBinding((LinearLayout) rootView, btnEnviar, editNumCel,
          editSenha, binding_toolbarInclude);
    }
    // For example, an absent editSenha gives the message "Missing required view with ID:
    // editSenha".
    String missingId = rootView.getResources().getResourceEntryName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
