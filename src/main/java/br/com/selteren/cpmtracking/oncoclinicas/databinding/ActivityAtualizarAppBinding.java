/*
 * Binds the activity_atualizar_app layout to typed fields in two steps: inflate, then bind. bind
 * looks up the box, the button, two text views and the toolbar include in a fixed order, turns the
 * include into an IncludeToolbarBinding, and stores everything in final fields. The first missing
 * view stops binding with a NullPointerException that names it.
 */
package br.com.selteren.cpmtracking.oncoclinicas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.selteren.cpmtracking.oncoclinicas.R;

public final class ActivityAtualizarAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout boxLoadDownload;

  @NonNull
  public final Button btnAtualizar;

  @NonNull
  public final TextView textTitulo;

  @NonNull
  public final TextView textView;

  @NonNull
  public final IncludeToolbarBinding toolbarInclude;

  private ActivityAtualizarAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout boxLoadDownload, @NonNull Button btnAtualizar,
      @NonNull TextView textTitulo, @NonNull TextView textView,
      @NonNull IncludeToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.boxLoadDownload = boxLoadDownload;
    this.btnAtualizar = btnAtualizar;
    this.textTitulo = textTitulo;
    this.textView = textView;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAtualizarAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes have no container to resolve against,
    // so the caller sets layout params when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAtualizarAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so inflation does not add the view twice. The manual addView
    // below runs only when attachToParent is true, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_atualizar_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAtualizarAppBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // A labeled block replaces nested ifs: each null result breaks out with missingId already set,
    // and the throw after the block reports it. Only a full pass reaches the return.
    missingId: {
      id = R.id.boxLoadDownload;
      missingId = "boxLoadDownload";
      ConstraintLayout boxLoadDownload = rootView.findViewById(id);
      if (boxLoadDownload == null) {
        break missingId;
      }

      id = R.id.btnAtualizar;
      missingId = "btnAtualizar";
      Button btnAtualizar = rootView.findViewById(id);
      if (btnAtualizar == null) {
        break missingId;
      }

      id = R.id.textTitulo;
      missingId = "textTitulo";
      TextView textTitulo = rootView.findViewById(id);
      if (textTitulo == null) {
        break missingId;
      }

      // A field literally named textView is looked up like any other required view, so renaming it
      // in the layout changes both the field and the error text.
      id = R.id.textView;
      missingId = "textView";
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toolbarInclude;
      missingId = "toolbarInclude";
      View toolbarInclude = rootView.findViewById(id);
      if (toolbarInclude == null) {
        break missingId;
      }
      IncludeToolbarBinding binding_toolbarInclude = IncludeToolbarBinding.bind(toolbarInclude);

      return new ActivityAtualizarAppBinding((ConstraintLayout) rootView, boxLoadDownload,
          btnAtualizar, textTitulo, textView, binding_toolbarInclude);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
