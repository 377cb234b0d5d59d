/*
 * Holds typed references to the widgets of the activity_finalizar_requisicoes_avulso layout: a
 * signature area with its image and buttons, the occurrence and receiver boxes, name and RG
 * fields, and the included toolbar. inflate builds the tree from the layout resource, while bind
 * wraps a tree that already exists, and both end in bind. bind looks up each view by ID in a fixed
 * order and hands them all to the private constructor, so a returned instance has every field
 * filled. Unlike the point-completion binding it has no odometer or odometer-photo views.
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

public final class ActivityFinalizarRequisicoesAvulsoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout boxInfoAssinatura;

  @NonNull
  public final LinearLayout boxInfoOcorrencia;

  @NonNull
  public final LinearLayout boxInfoRecebedor;

  @NonNull
  public final ConstraintLayout boxScroll;

  @NonNull
  public final Button btnAssinar;

  @NonNull
  public final Button btnExcluirAssinatura;

  @NonNull
  public final Button btnFinalizar;

  @NonNull
  public final Button btnOcorrencia;

  @NonNull
  public final EditText editNome;

  @NonNull
  public final EditText editRg;

  @NonNull
  public final Guideline glAssinatura;

  @NonNull
  public final ImageView imgAssinatura;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView textNome;

  @NonNull
  public final TextView textOcorrencia;

  @NonNull
  public final TextView textRg;

  /**
   * A nested binding, not a View; the toolbar's children are reached through it.
   */
  @NonNull
  public final IncludeToolbarBinding toolbarInclude;

  /**
   * Only bind calls this, so every argument has already been checked as non-null; the four Buttons
   * share a type, so their order must match bind's call exactly.
   */
  private ActivityFinalizarRequisicoesAvulsoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout boxInfoAssinatura, @NonNull LinearLayout boxInfoOcorrencia,
      @NonNull LinearLayout boxInfoRecebedor, @NonNull ConstraintLayout boxScroll,
      @NonNull Button btnAssinar, @NonNull Button btnExcluirAssinatura, @NonNull Button btnFinalizar,
      @NonNull Button btnOcorrencia, @NonNull EditText editNome, @NonNull EditText editRg,
      @NonNull Guideline glAssinatura, @NonNull ImageView imgAssinatura, @NonNull ScrollView scroll,
      @NonNull TextView textNome, @NonNull TextView textOcorrencia, @NonNull TextView textRg,
      @NonNull IncludeToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.boxInfoAssinatura = boxInfoAssinatura;
    this.boxInfoOcorrencia = boxInfoOcorrencia;
    this.boxInfoRecebedor = boxInfoRecebedor;
    this.boxScroll = boxScroll;
    this.btnAssinar = btnAssinar;
    this.btnExcluirAssinatura = btnExcluirAssinatura;
    this.btnFinalizar = btnFinalizar;
    this.btnOcorrencia = btnOcorrencia;
    this.editNome = editNome;
    this.editRg = editRg;
    this.glAssinatura = glAssinatura;
    this.imgAssinatura = imgAssinatura;
    this.scroll = scroll;
    this.textNome = textNome;
    this.textOcorrencia = textOcorrencia;
    this.textRg = textRg;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind was given, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityFinalizarRequisicoesAvulsoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no parent-based layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinalizarRequisicoesAvulsoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the layout root itself; the parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_finalizar_requisicoes_avulso, parent, false);
    // Attaching is done here by hand, which requires a non-null parent when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException naming the first absent view, or ClassCastException if a
   * view's type differs from the one declared here.
   */
  @NonNull
  public static ActivityFinalizarRequisicoesAvulsoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID name.
    int id;
    // A null lookup breaks out with id holding that ID, while success returns inside the block, so
    // the code after it runs only on failure. For example, with editRg absent, the nine lookups
    // before it succeed, id becomes R.id.editRg, and the message names editRg.
    missingId: {
      id = R.id.boxInfoAssinatura;
      ConstraintLayout boxInfoAssinatura = rootView.findViewById(id);
      if (boxInfoAssinatura == null) {
        break missingId;
      }

      id = R.id.boxInfoOcorrencia;
      LinearLayout boxInfoOcorrencia = rootView.findViewById(id);
      if (boxInfoOcorrencia == null) {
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

      id = R.id.btnExcluirAssinatura;
      Button btnExcluirAssinatura = rootView.findViewById(id);
      if (btnExcluirAssinatura == null) {
        break missingId;
      }

      id = R.id.btnFinalizar;
      Button btnFinalizar = rootView.findViewById(id);
      if (btnFinalizar == null) {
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

      id = R.id.imgAssinatura;
      ImageView imgAssinatura = rootView.findViewById(id);
      if (imgAssinatura == null) {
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

      id = R.id.textRg;
      TextView textRg = rootView.findViewById(id);
      if (textRg == null) {
        break missingId;
      }

      id = R.id.toolbarInclude;
      // Fetched as a plain View; the include's own root type is checked by
      // IncludeToolbarBinding.bind.
      View toolbarInclude = rootView.findViewById(id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // May throw for a view missing inside the toolbar, and in that case the message names the
      // toolbar layout's ID.
      IncludeToolbarBinding binding_toolbarInclude = IncludeToolbarBinding.bind(toolbarInclude);

      // The root cast happens only after all lookups pass, so a root of another type fails here
      // with ClassCastException.
      return new ActivityFinalizarRequisicoesAvulsoBinding((ConstraintLayout) rootView,
          boxInfoAssinatura, boxInfoOcorrencia, boxInfoRecebedor, boxScroll, btnAssinar,
          btnExcluirAssinatura, btnFinalizar, btnOcorrencia, editNome, editRg, glAssinatura,
          imgAssinatura, scroll, textNome, textOcorrencia, textRg, binding_toolbarInclude);
    }
    // Turns the numeric ID into its resource entry name for the message; an ID with no entry
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceEntryName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
