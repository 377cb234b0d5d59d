/*
 * Binds the activity_login layout to an object holding its two buttons, password field, two
 * ScrollViews, TextViews and the bindings of three included layouts. inflate builds the tree from
 * the resource and hands the root to bind. bind looks up each view by ID in a fixed order, binds
 * every include as soon as it is found, and throws a NullPointerException naming the first view
 * absent. Only when all lookups succeed does the private constructor store the references, and the
 * root is then exposed as a RelativeLayout through getRoot.
 */
package br.com.selteren.cpmtracking.oncoclinicas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.selteren.cpmtracking.oncoclinicas.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnInicioTrabalho;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText editSenha;

  /**
   * Binding of an included layout, so the included box's children are reached through this object
   * and not by separate lookups.
   */
  @NonNull
  public final IncludeBoxPendenteBinding fotosPendentes;

  /**
   * Its field name differs from the resource ID it is found by, include_info_celular, as seen in
   * bind.
   */
  @NonNull
  public final IncludeInfoCelularBinding includeInfoCelular;

  @NonNull
  public final ScrollView scrollLogin;

  @NonNull
  public final ScrollView scrollRotinaTrabalho;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textViewSenha;

  @NonNull
  public final IncludeToolbarBinding toolbarInclude;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnInicioTrabalho, @NonNull Button btnLogin, @NonNull EditText editSenha,
      @NonNull IncludeBoxPendenteBinding fotosPendentes,
      @NonNull IncludeInfoCelularBinding includeInfoCelular, @NonNull ScrollView scrollLogin,
      @NonNull ScrollView scrollRotinaTrabalho, @NonNull TextView textView6,
      @NonNull TextView textViewSenha, @NonNull IncludeToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.btnInicioTrabalho = btnInicioTrabalho;
    this.btnLogin = btnLogin;
    this.editSenha = editSenha;
    this.fotosPendentes = fotosPendentes;
    this.includeInfoCelular = includeInfoCelular;
    this.scrollLogin = scrollLogin;
    this.scrollRotinaTrabalho = scrollRotinaTrabalho;
    this.textView6 = textView6;
    this.textViewSenha = textViewSenha;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and attaching is done by addView only when asked. A null
    // parent combined with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Holds the name of the view about to be looked up. After a break it identifies the first
    // absent one for the exception message.
    String missingId;
    missingId: {
      missingId = "btnInicioTrabalho";
      Button btnInicioTrabalho = rootView.findViewById(R.id.btnInicioTrabalho);
      if (btnInicioTrabalho == null) {
        break missingId;
      }

      missingId = "btnLogin";
      Button btnLogin = rootView.findViewById(R.id.btnLogin);
      if (btnLogin == null) {
        break missingId;
      }

      missingId = "editSenha";
      EditText editSenha = rootView.findViewById(R.id.editSenha);
      if (editSenha == null) {
        break missingId;
      }

      missingId = "fotosPendentes";
      View fotosPendentes = rootView.findViewById(R.id.fotosPendentes);
      if (fotosPendentes == null) {
        break missingId;
      }
      // The include is bound right after it is found, so a view missing inside it throws from this
      // nested bind before includeInfoCelular and later IDs are checked.
      IncludeBoxPendenteBinding binding_fotosPendentes = IncludeBoxPendenteBinding.bind(fotosPendentes);

      missingId = "includeInfoCelular";
      // The message uses the field name, not the resource name. If this view is absent the text
      // ends with "includeInfoCelular", although the layout's ID is include_info_celular.
      View includeInfoCelular = rootView.findViewById(R.id.include_info_celular);
      if (includeInfoCelular == null) {
        break missingId;
      }
      IncludeInfoCelularBinding binding_includeInfoCelular = IncludeInfoCelularBinding.bind(includeInfoCelular);

      missingId = "scrollLogin";
      ScrollView scrollLogin = rootView.findViewById(R.id.scrollLogin);
      if (scrollLogin == null) {
        break missingId;
      }

      missingId = "scrollRotinaTrabalho";
      ScrollView scrollRotinaTrabalho = rootView.findViewById(R.id.scrollRotinaTrabalho);
      if (scrollRotinaTrabalho == null) {
        break missingId;
      }

      missingId = "textView6";
      TextView textView6 = rootView.findViewById(R.id.textView6);
      if (textView6 == null) {
        break missingId;
      }

      missingId = "textViewSenha";
      TextView textViewSenha = rootView.findViewById(R.id.textViewSenha);
      if (textViewSenha == null) {
        break missingId;
      }

      missingId = "toolbarInclude";
      View toolbarInclude = rootView.findViewById(R.id.toolbarInclude);
      if (toolbarInclude == null) {
        break missingId;
      }
      IncludeToolbarBinding binding_toolbarInclude = IncludeToolbarBinding.bind(toolbarInclude);

      // Reached only after all ten lookups succeed. The cast assumes the layout's top element is a
      // RelativeLayout and otherwise throws ClassCastException.
      return new ActivityLoginBinding((RelativeLayout) rootView, btnInicioTrabalho, btnLogin,
          editSenha, binding_fotosPendentes, binding_includeInfoCelular, scrollLogin,
          scrollRotinaTrabalho, textView6, textViewSenha, binding_toolbarInclude);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
