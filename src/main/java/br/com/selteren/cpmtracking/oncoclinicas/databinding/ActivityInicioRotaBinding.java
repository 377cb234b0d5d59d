/*
 * Maps the activity_inicio_rota layout, rooted in a ConstraintLayout, onto fourteen typed view
 * fields plus a nested IncludeToolbarBinding for the included toolbar. inflate builds the tree and
 * passes it to bind. bind checks the fifteen IDs one after another, stops at the first absent one,
 * and constructs the binding only when all are present. The result therefore never holds null
 * fields, and getRoot returns the same ConstraintLayout that bind received.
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

public final class ActivityInicioRotaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout boxInfoFotoOdometro;

  @NonNull
  public final LinearLayout boxRotaInfo;

  @NonNull
  public final Button btnEnviar;

  @NonNull
  public final Button btnExcluirFotoOdo;

  @NonNull
  public final Button btnFotoOdo;

  @NonNull
  public final EditText editOdometro;

  @NonNull
  public final TextView editOdometroInfo;

  /**
   * A Guideline is a View, so it is found and null-checked like the other children even though it
   * only positions siblings inside the ConstraintLayout.
   */
  @NonNull
  public final Guideline glFotoOdo;

  @NonNull
  public final ImageView imgFotoOdo;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView textGps;

  @NonNull
  public final TextView textNomeMotorista;

  @NonNull
  public final TextView textNomeMotoristaInfo;

  @NonNull
  public final TextView textNomeRota;

  /**
   * Holds the binding built from the view with ID toolbar_include rather than that view itself.
   */
  @NonNull
  public final IncludeToolbarBinding toolbarInclude;

  private ActivityInicioRotaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout boxInfoFotoOdometro, @NonNull LinearLayout boxRotaInfo,
      @NonNull Button btnEnviar, @NonNull Button btnExcluirFotoOdo, @NonNull Button btnFotoOdo,
      @NonNull EditText editOdometro, @NonNull TextView editOdometroInfo,
      @NonNull Guideline glFotoOdo, @NonNull ImageView imgFotoOdo, @NonNull ScrollView scroll,
      @NonNull TextView textGps, @NonNull TextView textNomeMotorista,
      @NonNull TextView textNomeMotoristaInfo, @NonNull TextView textNomeRota,
      @NonNull IncludeToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.boxInfoFotoOdometro = boxInfoFotoOdometro;
    this.boxRotaInfo = boxRotaInfo;
    this.btnEnviar = btnEnviar;
    this.btnExcluirFotoOdo = btnExcluirFotoOdo;
    this.btnFotoOdo = btnFotoOdo;
    this.editOdometro = editOdometro;
    this.editOdometroInfo = editOdometroInfo;
    this.glFotoOdo = glFotoOdo;
    this.imgFotoOdo = imgFotoOdo;
    this.scroll = scroll;
    this.textGps = textGps;
    this.textNomeMotorista = textNomeMotorista;
    this.textNomeMotoristaInfo = textNomeMotoristaInfo;
    this.textNomeRota = textNomeRota;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInicioRotaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no LayoutParams for the root, so its layout_ attributes
    // take effect only once a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInicioRotaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching here would make inflate return the parent instead of the layout root. The root is
    // therefore added by hand below, and bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_inicio_rota, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInicioRotaBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one is reported by name.
    String missingId;
    // Each lookup first records its name in missingId and breaks out of this block on null, so the
    // throw below carries the name of the lookup that failed.
    missingId: {
      missingId = "boxInfoFotoOdometro";
      // The result of findViewById is assigned straight to the declared type. An element of
      // another class at this ID therefore fails with ClassCastException rather than with a
      // missing-view message.
      ConstraintLayout boxInfoFotoOdometro = rootView.findViewById(R.id.boxInfoFotoOdometro);
      if (boxInfoFotoOdometro == null) {
        break missingId;
      }

      missingId = "boxRotaInfo";
      LinearLayout boxRotaInfo = rootView.findViewById(R.id.boxRotaInfo);
      if (boxRotaInfo == null) {
        break missingId;
      }

      missingId = "btnEnviar";
      Button btnEnviar = rootView.findViewById(R.id.btnEnviar);
      if (btnEnviar == null) {
        break missingId;
      }

      missingId = "btnExcluirFotoOdo";
      Button btnExcluirFotoOdo = rootView.findViewById(R.id.btnExcluirFotoOdo);
      if (btnExcluirFotoOdo == null) {
        break missingId;
      }

      missingId = "btnFotoOdo";
      Button btnFotoOdo = rootView.findViewById(R.id.btnFotoOdo);
      if (btnFotoOdo == null) {
        break missingId;
      }

      missingId = "editOdometro";
      EditText editOdometro = rootView.findViewById(R.id.editOdometro);
      if (editOdometro == null) {
        break missingId;
      }

      missingId = "editOdometroInfo";
      TextView editOdometroInfo = rootView.findViewById(R.id.editOdometroInfo);
      if (editOdometroInfo == null) {
        break missingId;
      }

      missingId = "glFotoOdo";
      Guideline glFotoOdo = rootView.findViewById(R.id.glFotoOdo);
      if (glFotoOdo == null) {
        break missingId;
      }

      missingId = "imgFotoOdo";
      ImageView imgFotoOdo = rootView.findViewById(R.id.imgFotoOdo);
      if (imgFotoOdo == null) {
        break missingId;
      }

      missingId = "scroll";
      ScrollView scroll = rootView.findViewById(R.id.scroll);
      if (scroll == null) {
        break missingId;
      }

      missingId = "textGps";
      TextView textGps = rootView.findViewById(R.id.textGps);
      if (textGps == null) {
        break missingId;
      }

      // Example: if both textNomeMotorista and textNomeRota were absent, the sequence stops here
      // and the message reads Missing required view with ID: textNomeMotorista; textNomeRota is
      // never looked up.
      missingId = "textNomeMotorista";
      TextView textNomeMotorista = rootView.findViewById(R.id.textNomeMotorista);
      if (textNomeMotorista == null) {
        break missingId;
      }

      missingId = "textNomeMotoristaInfo";
      TextView textNomeMotoristaInfo = rootView.findViewById(R.id.textNomeMotoristaInfo);
      if (textNomeMotoristaInfo == null) {
        break missingId;
      }

      missingId = "textNomeRota";
      TextView textNomeRota = rootView.findViewById(R.id.textNomeRota);
      if (textNomeRota == null) {
        break missingId;
      }

      missingId = "toolbarInclude";
      View toolbarInclude = rootView.findViewById(R.id.toolbar_include);
      if (toolbarInclude == null) {
        break missingId;
      }
      // Runs only after every other ID has been found, so a failure inside
      // IncludeToolbarBinding.bind comes after all earlier checks passed.
      IncludeToolbarBinding binding_toolbarInclude = IncludeToolbarBinding.bind(toolbarInclude);

      // The cast needs a ConstraintLayout root, and arguments follow the constructor's field
      // order.
      return new ActivityInicioRotaBinding((ConstraintLayout) rootView, boxInfoFotoOdometro,
          boxRotaInfo, btnEnviar, btnExcluirFotoOdo, btnFotoOdo, editOdometro, editOdometroInfo,
          glFotoOdo, imgFotoOdo, scroll, textGps, textNomeMotorista, textNomeMotoristaInfo,
          textNomeRota, binding_toolbarInclude);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
