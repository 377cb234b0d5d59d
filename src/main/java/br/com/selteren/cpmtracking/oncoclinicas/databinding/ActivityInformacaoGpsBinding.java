/*
 * Binds the activity_informacao_gps layout, a ConstraintLayout with three buttons, five TextViews
 * and the toolbar include, to typed final fields. The inflate overloads create the view tree and
 * delegate to bind. bind resolves every id in field order, stops at the first one that is missing,
 * and throws a NullPointerException carrying that id's resource entry name. Callers can therefore
 * rely on a returned binding having all of its views, since the private constructor runs only
 * after every lookup succeeds.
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

public final class ActivityInformacaoGpsBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind fills it by casting its argument, so binding a
   * non-ConstraintLayout root fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFinalizar;

  @NonNull
  public final Button btnGPS;

  @NonNull
  public final Button btnPermissoes;

  @NonNull
  public final TextView textMensagem;

  @NonNull
  public final TextView textMensagem2;

  @NonNull
  public final TextView textTitPernmissoes;

  @NonNull
  public final TextView textTitulo;

  @NonNull
  public final TextView textTituloGPS;

  /**
   * Nested binding for the included toolbar, built by IncludeToolbarBinding.bind once the include
   * itself has been found.
   */
  @NonNull
  public final IncludeToolbarBinding toolbarInclude;

  /**
   * Private so instances come only from bind, which has already ensured that none of these
   * references is null.
   */
  private ActivityInformacaoGpsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnFinalizar, @NonNull Button btnGPS, @NonNull Button btnPermissoes,
      @NonNull TextView textMensagem, @NonNull TextView textMensagem2,
      @NonNull TextView textTitPernmissoes, @NonNull TextView textTitulo,
      @NonNull TextView textTituloGPS, @NonNull IncludeToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.btnFinalizar = btnFinalizar;
    this.btnGPS = btnGPS;
    this.btnPermissoes = btnPermissoes;
    this.textMensagem = textMensagem;
    this.textMensagem2 = textMensagem2;
    this.textTitPernmissoes = textTitPernmissoes;
    this.textTitulo = textTitulo;
    this.textTituloGPS = textTituloGPS;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInformacaoGpsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInformacaoGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view because attachToRoot is false; the parent is used only
    // for layout params, and the branch below adds the view itself, so a null parent with
    // attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.activity_informacao_gps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInformacaoGpsBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so it names the failed view when control leaves the block by
    // a break.
    int id;
    // Each lookup breaks out of this labelled block on null, so the code after it is the failure
    // path and the success path returns from inside.
    missingId: {
      id = R.id.btnFinalizar;
      Button btnFinalizar = rootView.findViewById(id);
      if (btnFinalizar == null) {
        break missingId;
      }

      id = R.id.btnGPS;
      Button btnGPS = rootView.findViewById(id);
      if (btnGPS == null) {
        break missingId;
      }

      id = R.id.btnPermissoes;
      Button btnPermissoes = rootView.findViewById(id);
      if (btnPermissoes == null) {
        break missingId;
      }

      id = R.id.textMensagem;
      TextView textMensagem = rootView.findViewById(id);
      if (textMensagem == null) {
        break missingId;
      }

      id = R.id.textMensagem2;
      TextView textMensagem2 = rootView.findViewById(id);
      if (textMensagem2 == null) {
        break missingId;
      }

      id = R.id.textTitPernmissoes;
      TextView textTitPernmissoes = rootView.findViewById(id);
      if (textTitPernmissoes == null) {
        break missingId;
      }

      id = R.id.textTitulo;
      TextView textTitulo = rootView.findViewById(id);
      if (textTitulo == null) {
        break missingId;
      }

      id = R.id.textTituloGPS;
      TextView textTituloGPS = rootView.findViewById(id);
      if (textTituloGPS == null) {
        break missingId;
      }

      id = R.id.toolbarInclude;
      // The include is null-checked as a plain View before it is wrapped, which keeps a missing
      // include on the same error path as the other views.
      View toolbarInclude = rootView.findViewById(id);
      if (toolbarInclude == null) {
        break missingId;
      }
      IncludeToolbarBinding binding_toolbarInclude = IncludeToolbarBinding.bind(toolbarInclude);

      // All nine lookups succeeded by this point; only the cast of rootView can still fail here.
      return new ActivityInformacaoGpsBinding((ConstraintLayout) rootView, btnFinalizar, btnGPS,
          btnPermissoes, textMensagem, textMensagem2, textTitPernmissoes, textTitulo, textTituloGPS,
          binding_toolbarInclude);
    }
    // For example, if textTitPernmissoes is missing, the lookups for textTitulo, textTituloGPS and
    // toolbarInclude are skipped and the message reads "Missing required view with ID:
    // textTitPernmissoes".
    String missingId = rootView.getResources().getResourceEntryName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
