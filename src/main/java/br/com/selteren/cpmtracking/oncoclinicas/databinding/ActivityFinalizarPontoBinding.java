/*
 * Holds typed references to every widget of the activity_finalizar_ponto layout, so a caller
 * reaches them as fields instead of looking each one up. A caller either calls inflate to build
 * the view tree from the layout resource, or calls bind to wrap a tree that already exists. Both
 * paths end in bind, which finds every view by ID in a fixed order and passes them all to the
 * private constructor. The root must be a ConstraintLayout, and the included toolbar is wrapped in
 * its own IncludeToolbarBinding. All fields are final and set once, so an instance always refers
 * to the same tree.
 */
package br.com.selteren.cpmtracking.oncoclinicas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import br.com.selteren.cpmtracking.oncoclinicas.R;

public final class ActivityFinalizarPontoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout boxInfoAssinatura;

  @NonNull
  public final ConstraintLayout boxInfoFotoOdometro;

  @NonNull
  public final LinearLayout boxInfoOcorrencia;

  @NonNull
  public final LinearLayout boxInfoOdometro;

  @NonNull
  public final LinearLayout boxInfoRecebedor;

  @NonNull
  public final ConstraintLayout boxScroll;

  @NonNull
  public final Button btnAssinar;

  @NonNull
  public final Button btnConcluir;

  @NonNull
  public final Button btnExcluirAssinatura;

  @NonNull
  public final Button btnExcluirFotoOdo;

  @NonNull
  public final Button btnFinalizar;

  @NonNull
  public final Button btnFotoOdo;

  @NonNull
  public final Button btnOcorrencia;

  @NonNull
  public final EditText editNome;

  @NonNull
  public final EditText editOdometro;

  @NonNull
  public final EditText editRg;

  /**
   * The two guidelines are found and required like any other view, so removing either from the
   * layout makes bind fail.
   */
  @NonNull
  public final Guideline glAssinatura;

  @NonNull
  public final Guideline glFotoOdo;

  @NonNull
  public final ImageView imgAssinatura;

  @NonNull
  public final ImageView imgFotoOdo;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView textNome;

  @NonNull
  public final TextView textOcorrencia;

  @NonNull
  public final TextView textOdometro;

  @NonNull
  public final TextView textOdometroInicio;

  @NonNull
  public final TextView textPonto;

  @NonNull
  public final TextView textRg;

  /**
   * Holds a nested binding rather than a View; the toolbar's own widgets are reached through this
   * object.
   */
  @NonNull
  public final IncludeToolbarBinding toolbarInclude;

  /**
   * Private, so bind is the only way to build an instance, and by then every argument has passed
   * its null check.
   */
  private ActivityFinalizarPontoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout boxInfoAssinatura, @NonNull ConstraintLayout boxInfoFotoOdometro,
      @NonNull LinearLayout boxInfoOcorrencia, @NonNull LinearLayout boxInfoOdometro,
      @NonNull LinearLayout boxInfoRecebedor, @NonNull ConstraintLayout boxScroll,
      @NonNull Button btnAssinar, @NonNull Button btnConcluir, @NonNull Button btnExcluirAssinatura,
      @NonNull Button btnExcluirFotoOdo, @NonNull Button btnFinalizar, @NonNull Button btnFotoOdo,
      @NonNull Button btnOcorrencia, @NonNull EditText editNome, @NonNull EditText editOdometro,
      @NonNull EditText editRg, @NonNull Guideline glAssinatura, @NonNull Guideline glFotoOdo,
      @NonNull ImageView imgAssinatura, @NonNull ImageView imgFotoOdo, @NonNull ScrollView scroll,
      @NonNull TextView textNome, @NonNull TextView textOcorrencia, @NonNull TextView textOdometro,
      @NonNull TextView textOdometroInicio, @NonNull TextView textPonto, @NonNull TextView textRg,
      @NonNull IncludeToolbarBinding toolbarInclude) {
    // The arguments arrive in the order bind passes them; several share a type, such as the seven
    // Buttons, so a swapped pair would still compile but point fields at the wrong widgets.
    this.rootView = rootView;
    this.boxInfoAssinatura = boxInfoAssinatura;
    this.boxInfoFotoOdometro = boxInfoFotoOdometro;
    this.boxInfoOcorrencia = boxInfoOcorrencia;
    this.boxInfoOdometro = boxInfoOdometro;
    this.boxInfoRecebedor = boxInfoRecebedor;
    this.boxScroll = boxScroll;
    this.btnAssinar = btnAssinar;
    this.btnConcluir = btnConcluir;
    this.btnExcluirAssinatura = btnExcluirAssinatura;
    this.btnExcluirFotoOdo = btnExcluirFotoOdo;
    this.btnFinalizar = btnFinalizar;
    this.btnFotoOdo = btnFotoOdo;
    this.btnOcorrencia = btnOcorrencia;
    this.editNome = editNome;
    this.editOdometro = editOdometro;
    this.editRg = editRg;
    this.glAssinatura = glAssinatura;
    this.glFotoOdo = glFotoOdo;
    this.imgAssinatura = imgAssinatura;
    this.imgFotoOdo = imgFotoOdo;
    this.scroll = scroll;
    this.textNome = textNome;
    this.textOcorrencia = textOcorrencia;
    this.textOdometro = textOdometro;
    this.textOdometroInicio = textOdometroInicio;
    this.textPonto = textPonto;
    this.textRg = textRg;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind received, now typed as ConstraintLayout; this is the tree the
    // other fields live in.
    return rootView;
  }

  @NonNull
  public static ActivityFinalizarPontoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root gets no parent-based layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinalizarPontoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the call returns the layout's own root rather
    // than the parent; the parent is still used to resolve the root's layout params.
    View root = inflater.inflate(R.layout.activity_finalizar_ponto, parent, false);
    // Attaching is done by hand after inflating, so attachToParent true needs a non-null parent or
    // addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated and pre-existing trees go through the same lookup and checks.
    return bind(root);
  }

  /**
   * Looks up every required view under rootView. Any absence ends in a NullPointerException naming
   * the missing ID. A view of the wrong widget type throws ClassCastException instead.
   */
  @NonNull
  public static ActivityFinalizarPontoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID name.
    int id;
    // Each lookup that comes back null breaks out of the labeled block with id still holding the
    // failing ID, while full success returns from inside, so the lines after the block run only on
    // failure. For example, if btnConcluir is absent, the seven lookups before it succeed, id is
    // set to R.id.btnConcluir, the break fires, and the message names btnConcluir.
    missingId: {
      id = R.id.boxInfoAssinatura;
      // findViewById searches rootView itself and all of its descendants, so the view may sit at
      // any depth, inside the scroll area or not.
      ConstraintLayout boxInfoAssinatura = rootView.findViewById(id);
      if (boxInfoAssinatura == null) {
        break missingId;
      }

      id = R.id.boxInfoFotoOdometro;
      ConstraintLayout boxInfoFotoOdometro = rootView.findViewById(id);
      if (boxInfoFotoOdometro == null) {
        break missingId;
      }

      id = R.id.boxInfoOcorrencia;
      LinearLayout boxInfoOcorrencia = rootView.findViewById(id);
      if (boxInfoOcorrencia == null) {
        break missingId;
      }

      id = R.id.boxInfoOdometro;
      LinearLayout boxInfoOdometro = rootView.findViewById(id);
      if (boxInfoOdometro == null) {
        break missingId;
      }

      id = R.id.boxInfoRecebedor;
      LinearLayout boxInfoRecebedor = rootView.findViewById(id);
      if (boxInfoRecebedor == null) {
        break missingId;
      }

      id = R.id.boxScroll;
      ConstraintLayout boxScroll = rootView.findViewById(id);
      if (boxScroll == null) {
        break missingId;
      }

      id = R.id.btnAssinar;
      Button btnAssinar = rootView.findViewById(id);
      if (btnAssinar == null) {
        break missingId;
      }

      id = R.id.btnConcluir;
      Button btnConcluir = rootView.findViewById(id);
      if (btnConcluir == null) {
        break missingId;
      }

      id = R.id.btnExcluirAssinatura;
      Button btnExcluirAssinatura = rootView.findViewById(id);
      if (btnExcluirAssinatura == null) {
        break missingId;
      }

      id = R.id.btnExcluirFotoOdo;
      Button btnExcluirFotoOdo = rootView.findViewById(id);
      if (btnExcluirFotoOdo == null) {
        break missingId;
      }

      id = R.id.btnFinalizar;
      Button btnFinalizar = rootView.findViewById(id);
      if (btnFinalizar == null) {
        break missingId;
      }

      id = R.id.btnFotoOdo;
      Button btnFotoOdo = rootView.findViewById(id);
      if (btnFotoOdo == null) {
        break missingId;
      }

      id = R.id.btnOcorrencia;
      Button btnOcorrencia = rootView.findViewById(id);
      if (btnOcorrencia == null) {
        break missingId;
      }

      id = R.id.editNome;
      EditText editNome = rootView.findViewById(id);
      if (editNome == null) {
        break missingId;
      }

      id = R.id.editOdometro;
      EditText editOdometro = rootView.findViewById(id);
      if (editOdometro == null) {
        break missingId;
      }

      id = R.id.editRg;
      EditText editRg = rootView.findViewById(id);
      if (editRg == null) {
        break missingId;
      }

      id = R.id.glAssinatura;
      Guideline glAssinatura = rootView.findViewById(id);
      if (glAssinatura == null) {
        break missingId;
      }

      id = R.id.glFotoOdo;
      Guideline glFotoOdo = rootView.findViewById(id);
      if (glFotoOdo == null) {
        break missingId;
      }

      id = R.id.imgAssinatura;
      ImageView imgAssinatura = rootView.findViewById(id);
      if (imgAssinatura == null) {
        break missingId;
      }

      id = R.id.imgFotoOdo;
      ImageView imgFotoOdo = rootView.findViewById(id);
      if (imgFotoOdo == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.textNome;
      TextView textNome = rootView.findViewById(id);
      if (textNome == null) {
        break missingId;
      }

      id = R.id.textOcorrencia;
      TextView textOcorrencia = rootView.findViewById(id);
      if (textOcorrencia == null) {
        break missingId;
      }

      id = R.id.textOdometro;
      TextView textOdometro = rootView.findViewById(id);
      if (textOdometro == null) {
        break missingId;
      }

      id = R.id.textOdometroInicio;
      TextView textOdometroInicio = rootView.findViewById(id);
      if (textOdometroInicio == null) {
        break missingId;
      }

      id = R.id.textPonto;
      TextView textPonto = rootView.findViewById(id);
      if (textPonto == null) {
        break missingId;
      }

      id = R.id.textRg;
      TextView textRg = rootView.findViewById(id);
      if (textRg == null) {
        break missingId;
      }

      id = R.id.toolbarInclude;
      // Looked up as a plain View because the include's root type is checked inside
      // IncludeToolbarBinding.bind, not here.
      View toolbarInclude = rootView.findViewById(id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // The nested bind can throw its own exception for a view missing inside the toolbar, and
      // that message names the toolbar's ID rather than one of this layout's.
      IncludeToolbarBinding binding_toolbarInclude = IncludeToolbarBinding.bind(toolbarInclude);

      // The cast runs only after every lookup has succeeded, so a root that is not a
      // ConstraintLayout fails here with ClassCastException, after the missing-view checks.
      return new ActivityFinalizarPontoBinding((ConstraintLayout) rootView, boxInfoAssinatura,
          boxInfoFotoOdometro, boxInfoOcorrencia, boxInfoOdometro, boxInfoRecebedor, boxScroll,
          btnAssinar, btnConcluir, btnExcluirAssinatura, btnExcluirFotoOdo, btnFinalizar,
          btnFotoOdo, btnOcorrencia, editNome, editOdometro, editRg, glAssinatura, glFotoOdo,
          imgAssinatura, imgFotoOdo, scroll, textNome, textOcorrencia, textOdometro,
          textOdometroInicio, textPonto, textRg, binding_toolbarInclude);
    }
    // Converts the numeric ID back to its resource entry name, such as textRg, so the message is
    // readable; an ID without an entry throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceEntryName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
