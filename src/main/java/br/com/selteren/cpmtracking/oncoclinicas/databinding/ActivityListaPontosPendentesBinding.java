/*
 * Wraps the view tree of the activity_lista_pontos_pendentes layout in one object whose public
 * final fields give typed access to its button, guideline, ConstraintLayout sections, ListView,
 * TextViews and two nested bindings for included layouts. An instance comes either from inflate,
 * which builds the tree from the layout resource and hands its root to bind, or from bind called
 * directly on a tree that already exists. bind looks up every view by ID in a fixed order and
 * throws on the first one absent, so an instance exists only when all of them were found. The
 * private constructor only stores references and nothing here changes any view.
 */
package br.com.selteren.cpmtracking.oncoclinicas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import br.com.selteren.cpmtracking.oncoclinicas.R;

public final class ActivityListaPontosPendentesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final IncludeInfoMotoristaPontoPendenteBinding incInfoUsuario;

  @NonNull
  public final ConstraintLayout layoutResumo;

  @NonNull
  public final ConstraintLayout layoutResumo2;

  @NonNull
  public final ConstraintLayout layoutResumoSucesso;

  @NonNull
  public final ListView listaPontos;

  @NonNull
  public final TextView textAssinaturas;

  @NonNull
  public final TextView textFotosObjetos;

  @NonNull
  public final TextView textImagensPendentes;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView textPontosFinalizados;

  @NonNull
  public final TextView textQtdeAssinaturas;

  @NonNull
  public final TextView textQtdeFotosObjetos;

  @NonNull
  public final IncludeToolbarBinding toolbarInclude;

  private ActivityListaPontosPendentesBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnOk, @NonNull Guideline guideline,
      @NonNull IncludeInfoMotoristaPontoPendenteBinding incInfoUsuario,
      @NonNull ConstraintLayout layoutResumo, @NonNull ConstraintLayout layoutResumo2,
      @NonNull ConstraintLayout layoutResumoSucesso, @NonNull ListView listaPontos,
      @NonNull TextView textAssinaturas, @NonNull TextView textFotosObjetos,
      @NonNull TextView textImagensPendentes, @NonNull TextView textInfo,
      @NonNull TextView textPontosFinalizados, @NonNull TextView textQtdeAssinaturas,
      @NonNull TextView textQtdeFotosObjetos, @NonNull IncludeToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.guideline = guideline;
    this.incInfoUsuario = incInfoUsuario;
    this.layoutResumo = layoutResumo;
    this.layoutResumo2 = layoutResumo2;
    this.layoutResumoSucesso = layoutResumoSucesso;
    this.listaPontos = listaPontos;
    this.textAssinaturas = textAssinaturas;
    this.textFotosObjetos = textFotosObjetos;
    this.textImagensPendentes = textImagensPendentes;
    this.textInfo = textInfo;
    this.textPontosFinalizados = textPontosFinalizados;
    this.textQtdeAssinaturas = textQtdeAssinaturas;
    this.textQtdeFotosObjetos = textQtdeFotosObjetos;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListaPontosPendentesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no LayoutParams from a container, so the caller
    // must add it somewhere or set it as content itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListaPontosPendentesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent is passed
    // only so the inflater can build LayoutParams for the root, and attaching is done by the
    // explicit addView below. A true attachToParent with a null parent reaches addView on null and
    // throws.
    View root = inflater.inflate(R.layout.activity_lista_pontos_pendentes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListaPontosPendentesBinding bind(@NonNull View rootView) {
    // missingId is overwritten with a view's name just before that view is looked up. When a
    // lookup returns null and the block is left with break, missingId still holds that name, and
    // the throw below reports it. For example, if btnOk is present but guideline is not, the
    // message ends with "guideline".
    String missingId;
    // The labeled block is a single exit for every failure. The success path returns from inside
    // it, so the statement after the block runs only after a break.
    missingId: {
      missingId = "btnOk";
      Button btnOk = rootView.findViewById(R.id.btnOk);
      if (btnOk == null) {
        break missingId;
      }

      missingId = "guideline";
      Guideline guideline = rootView.findViewById(R.id.guideline);
      if (guideline == null) {
        break missingId;
      }

      missingId = "incInfoUsuario";
      View incInfoUsuario = rootView.findViewById(R.id.incInfoUsuario);
      if (incInfoUsuario == null) {
        break missingId;
      }
      // The nested bind runs at once, so a view missing inside the included layout makes that call
      // throw before any ID after incInfoUsuario is checked.
      IncludeInfoMotoristaPontoPendenteBinding binding_incInfoUsuario = IncludeInfoMotoristaPontoPendenteBinding.bind(incInfoUsuario);

      missingId = "layoutResumo";
      ConstraintLayout layoutResumo = rootView.findViewById(R.id.layoutResumo);
      if (layoutResumo == null) {
        break missingId;
      }

      missingId = "layoutResumo2";
      ConstraintLayout layoutResumo2 = rootView.findViewById(R.id.layoutResumo2);
      if (layoutResumo2 == null) {
        break missingId;
      }

      missingId = "layoutResumoSucesso";
      ConstraintLayout layoutResumoSucesso = rootView.findViewById(R.id.layoutResumoSucesso);
      if (layoutResumoSucesso == null) {
        break missingId;
      }

      missingId = "listaPontos";
      ListView listaPontos = rootView.findViewById(R.id.listaPontos);
      if (listaPontos == null) {
        break missingId;
      }

      missingId = "textAssinaturas";
      TextView textAssinaturas = rootView.findViewById(R.id.textAssinaturas);
      if (textAssinaturas == null) {
        break missingId;
      }

      missingId = "textFotosObjetos";
      TextView textFotosObjetos = rootView.findViewById(R.id.textFotosObjetos);
      if (textFotosObjetos == null) {
        break missingId;
      }

      missingId = "textImagensPendentes";
      TextView textImagensPendentes = rootView.findViewById(R.id.textImagensPendentes);
      if (textImagensPendentes == null) {
        break missingId;
      }

      missingId = "textInfo";
      TextView textInfo = rootView.findViewById(R.id.textInfo);
      if (textInfo == null) {
        break missingId;
      }

      missingId = "textPontosFinalizados";
      TextView textPontosFinalizados = rootView.findViewById(R.id.textPontosFinalizados);
      if (textPontosFinalizados == null) {
        break missingId;
      }

      missingId = "textQtdeAssinaturas";
      TextView textQtdeAssinaturas = rootView.findViewById(R.id.textQtdeAssinaturas);
      if (textQtdeAssinaturas == null) {
        break missingId;
      }

      missingId = "textQtdeFotosObjetos";
      TextView textQtdeFotosObjetos = rootView.findViewById(R.id.textQtdeFotosObjetos);
      if (textQtdeFotosObjetos == null) {
        break missingId;
      }

      missingId = "toolbarInclude";
      View toolbarInclude = rootView.findViewById(R.id.toolbarInclude);
      if (toolbarInclude == null) {
        break missingId;
      }
      IncludeToolbarBinding binding_toolbarInclude = IncludeToolbarBinding.bind(toolbarInclude);

      // Reached only when every lookup above succeeded. The cast assumes the layout's top element
      // is a RelativeLayout.
      return new ActivityListaPontosPendentesBinding((RelativeLayout) rootView, btnOk, guideline,
          binding_incInfoUsuario, layoutResumo, layoutResumo2, layoutResumoSucesso, listaPontos,
          textAssinaturas, textFotosObjetos, textImagensPendentes, textInfo, textPontosFinalizados,
          textQtdeAssinaturas, textQtdeFotosObjetos, binding_toolbarInclude);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
