/*
 * Binds the activity_tipo_rotina layout, exposing twelve buttons, two text views and the toolbar
 * include as final fields of a holder rooted at a ConstraintLayout. Callers get an instance from
 * either inflate overload, which inflate the layout and hand its root to bind, or from bind
 * directly on a view already inflated from this layout. bind resolves the children in a fixed
 * order and either returns a fully populated instance or throws NullPointerException naming the
 * first ID it could not find, so no caller sees a partly filled binding.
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

public final class ActivityTipoRotinaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDevMatBioc;

  @NonNull
  public final Button btnEntregaDiversos;

  @NonNull
  public final Button btnEnvioMatBio;

  /**
   * The field name, the ID R.id.btnFInalizarPonto and the string assigned to missingId in bind all
   * use this exact spelling, so renaming one means changing all three.
   */
  @NonNull
  public final Button btnFInalizarPonto;

  @NonNull
  public final Button btnFinalizar;

  @NonNull
  public final Button btnFinalizarRota;

  @NonNull
  public final Button btnLaudos;

  @NonNull
  public final Button btnMaterialBiologico;

  @NonNull
  public final Button btnMaterialInsumo;

  @NonNull
  public final Button btnPendencia;

  @NonNull
  public final Button btnRetiraDiversos;

  @NonNull
  public final Button btnRetiraDoc;

  @NonNull
  public final TextView textPonto;

  @NonNull
  public final TextView textView;

  /**
   * Stores the toolbar's own binding object rather than the raw included view; bind builds it from
   * the view found under R.id.toolbarInclude.
   */
  @NonNull
  public final IncludeToolbarBinding toolbarInclude;

  /**
   * Private, so instances come only from bind, which has already rejected every null argument
   * before calling this.
   */
  private ActivityTipoRotinaBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDevMatBioc, @NonNull Button btnEntregaDiversos,
      @NonNull Button btnEnvioMatBio, @NonNull Button btnFInalizarPonto, @NonNull Button btnFinalizar,
      @NonNull Button btnFinalizarRota, @NonNull Button btnLaudos,
      @NonNull Button btnMaterialBiologico, @NonNull Button btnMaterialInsumo,
      @NonNull Button btnPendencia, @NonNull Button btnRetiraDiversos,
      @NonNull Button btnRetiraDoc, @NonNull TextView textPonto, @NonNull TextView textView,
      @NonNull IncludeToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.btnDevMatBioc = btnDevMatBioc;
    this.btnEntregaDiversos = btnEntregaDiversos;
    this.btnEnvioMatBio = btnEnvioMatBio;
    this.btnFInalizarPonto = btnFInalizarPonto;
    this.btnFinalizar = btnFinalizar;
    this.btnFinalizarRota = btnFinalizarRota;
    this.btnLaudos = btnLaudos;
    this.btnMaterialBiologico = btnMaterialBiologico;
    this.btnMaterialInsumo = btnMaterialInsumo;
    this.btnPendencia = btnPendencia;
    this.btnRetiraDiversos = btnRetiraDiversos;
    this.btnRetiraDoc = btnRetiraDoc;
    this.textPonto = textPonto;
    this.textView = textView;
    this.toolbarInclude = toolbarInclude;
  }

  /**
   * Returns the same view bind received, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTipoRotinaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive layout params from for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTipoRotinaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens separately below so that the
    // inflated root, not the parent, goes to bind. With attachToParent true and parent null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_tipo_rotina, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTipoRotinaBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID name set.
    String missingId;
    // Each lookup first records its ID name in missingId, then breaks out of this block on null,
    // so the throw after the block always reports the lookup that failed.
    missingId: {
      // If btnDevMatBioc and textView are both absent, the break happens here with this value set,
      // so the message names btnDevMatBioc and the later lookups never run.
      missingId = "btnDevMatBioc";
      Button btnDevMatBioc = rootView.findViewById(R.id.btnDevMatBioc);
      if (btnDevMatBioc == null) {
        break missingId;
      }

      missingId = "btnEntregaDiversos";
      Button btnEntregaDiversos = rootView.findViewById(R.id.btnEntregaDiversos);
      if (btnEntregaDiversos == null) {
        break missingId;
      }

      missingId = "btnEnvioMatBio";
      Button btnEnvioMatBio = rootView.findViewById(R.id.btnEnvioMatBio);
      if (btnEnvioMatBio == null) {
        break missingId;
      }

      missingId = "btnFInalizarPonto";
      Button btnFInalizarPonto = rootView.findViewById(R.id.btnFInalizarPonto);
      if (btnFInalizarPonto == null) {
        break missingId;
      }

      missingId = "btnFinalizar";
      Button btnFinalizar = rootView.findViewById(R.id.btnFinalizar);
      if (btnFinalizar == null) {
        break missingId;
      }

      missingId = "btnFinalizarRota";
      Button btnFinalizarRota = rootView.findViewById(R.id.btnFinalizarRota);
      if (btnFinalizarRota == null) {
        break missingId;
      }

      missingId = "btnLaudos";
      Button btnLaudos = rootView.findViewById(R.id.btnLaudos);
      if (btnLaudos == null) {
        break missingId;
      }

      missingId = "btnMaterialBiologico";
      Button btnMaterialBiologico = rootView.findViewById(R.id.btnMaterialBiologico);
      if (btnMaterialBiologico == null) {
        break missingId;
      }

      missingId = "btnMaterialInsumo";
      Button btnMaterialInsumo = rootView.findViewById(R.id.btnMaterialInsumo);
      if (btnMaterialInsumo == null) {
        break missingId;
      }

      missingId = "btnPendencia";
      Button btnPendencia = rootView.findViewById(R.id.btnPendencia);
      if (btnPendencia == null) {
        break missingId;
      }

      missingId = "btnRetiraDiversos";
      Button btnRetiraDiversos = rootView.findViewById(R.id.btnRetiraDiversos);
      if (btnRetiraDiversos == null) {
        break missingId;
      }

      missingId = "btnRetiraDoc";
      Button btnRetiraDoc = rootView.findViewById(R.id.btnRetiraDoc);
      if (btnRetiraDoc == null) {
        break missingId;
      }

      missingId = "textPonto";
      TextView textPonto = rootView.findViewById(R.id.textPonto);
      if (textPonto == null) {
        break missingId;
      }

      missingId = "textView";
      TextView textView = rootView.findViewById(R.id.textView);
      if (textView == null) {
        break missingId;
      }

      missingId = "toolbarInclude";
      // The include is fetched as a plain View and only then handed to IncludeToolbarBinding.bind,
      // so a null check on the include itself comes first.
      View toolbarInclude = rootView.findViewById(R.id.toolbarInclude);
      if (toolbarInclude == null) {
        break missingId;
      }
      IncludeToolbarBinding binding_toolbarInclude = IncludeToolbarBinding.bind(toolbarInclude);

      // The cast requires the layout root to be a ConstraintLayout; a view of another type passed
      // to bind gets past every lookup and then fails here with ClassCastException.
      return new ActivityTipoRotinaBinding((ConstraintLayout) rootView, btnDevMatBioc,
          btnEntregaDiversos, btnEnvioMatBio, btnFInalizarPonto, btnFinalizar, btnFinalizarRota,
          btnLaudos, btnMaterialBiologico, btnMaterialInsumo, btnPendencia, btnRetiraDiversos,
          btnRetiraDoc, textPonto, textView, binding_toolbarInclude);
    }
    // Reached only through a break, with a message such as "Missing required view with ID:
    // textPonto".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
