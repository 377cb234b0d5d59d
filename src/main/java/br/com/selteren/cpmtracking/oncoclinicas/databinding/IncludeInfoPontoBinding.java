/*
 * Binds the include_info_ponto layout, rooted in a FrameLayout, to twenty-two text views kept in
 * public final fields. inflate builds the layout from XML and hands the root to bind. Once bind
 * has looked up every view by id, it passes them positionally to the private constructor. Any null
 * lookup stops binding and throws a NullPointerException naming that field, so a constructed
 * instance has every view set. Adding or removing a view means changing the field, the constructor
 * parameter and assignment, the lookup step and the constructor call together.
 */
package br.com.selteren.cpmtracking.oncoclinicas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.selteren.cpmtracking.oncoclinicas.R;

public final class IncludeInfoPontoBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; held as FrameLayout because bind casts the view it is given to
   * that type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Ten names come in pairs with a 2-suffixed partner, such as textBairro and textBairro2; each
   * member of a pair has its own id and is looked up separately.
   */
  @NonNull
  public final TextView textBairro;

  @NonNull
  public final TextView textBairro2;

  @NonNull
  public final TextView textChegada;

  @NonNull
  public final TextView textChegada2;

  @NonNull
  public final TextView textCidade;

  @NonNull
  public final TextView textCidade2;

  @NonNull
  public final TextView textComplemento;

  @NonNull
  public final TextView textComplemento2;

  @NonNull
  public final TextView textContato;

  @NonNull
  public final TextView textContato2;

  /**
   * textDZero and textRefeito are the only fields without a 2-suffixed partner.
   */
  @NonNull
  public final TextView textDZero;

  @NonNull
  public final TextView textEndereco;

  @NonNull
  public final TextView textEndereco2;

  @NonNull
  public final TextView textJanela;

  @NonNull
  public final TextView textJanela2;

  @NonNull
  public final TextView textNome;

  @NonNull
  public final TextView textNome2;

  @NonNull
  public final TextView textRefeito;

  @NonNull
  public final TextView textRota;

  @NonNull
  public final TextView textRota2;

  @NonNull
  public final TextView textTipo;

  @NonNull
  public final TextView textTipo2;

  /**
   * Private, so instances come only from bind. Parameters follow the same alphabetical order as
   * the fields and the lookups. The call in bind must match that order, because every argument but
   * the root is a TextView and a swap would still compile.
   */
  private IncludeInfoPontoBinding(@NonNull FrameLayout rootView, @NonNull TextView textBairro,
      @NonNull TextView textBairro2, @NonNull TextView textChegada, @NonNull TextView textChegada2,
      @NonNull TextView textCidade, @NonNull TextView textCidade2,
      @NonNull TextView textComplemento, @NonNull TextView textComplemento2,
      @NonNull TextView textContato, @NonNull TextView textContato2, @NonNull TextView textDZero,
      @NonNull TextView textEndereco, @NonNull TextView textEndereco2, @NonNull TextView textJanela,
      @NonNull TextView textJanela2, @NonNull TextView textNome, @NonNull TextView textNome2,
      @NonNull TextView textRefeito, @NonNull TextView textRota, @NonNull TextView textRota2,
      @NonNull TextView textTipo, @NonNull TextView textTipo2) {
    this.rootView = rootView;
    this.textBairro = textBairro;
    this.textBairro2 = textBairro2;
    this.textChegada = textChegada;
    this.textChegada2 = textChegada2;
    this.textCidade = textCidade;
    this.textCidade2 = textCidade2;
    this.textComplemento = textComplemento;
    this.textComplemento2 = textComplemento2;
    this.textContato = textContato;
    this.textContato2 = textContato2;
    this.textDZero = textDZero;
    this.textEndereco = textEndereco;
    this.textEndereco2 = textEndereco2;
    this.textJanela = textJanela;
    this.textJanela2 = textJanela2;
    this.textNome = textNome;
    this.textNome2 = textNome2;
    this.textRefeito = textRefeito;
    this.textRota = textRota;
    this.textRota2 = textRota2;
    this.textTipo = textTipo;
    this.textTipo2 = textTipo2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the exact view given to bind, not a re-inflated tree.
    return rootView;
  }

  @NonNull
  public static IncludeInfoPontoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeInfoPontoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns this layout's root; the parent argument
    // only lets the inflater build layout params for that root.
    View root = inflater.inflate(R.layout.include_info_ponto, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here, before bind
      // runs.
      parent.addView(root);
    }
    // If the layout lacks any of the 22 ids, this call throws even though the root may already
    // have been added to parent.
    return bind(root);
  }

  @NonNull
  public static IncludeInfoPontoBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    int id;
    String missingId;
    missingId: {
      // Each step stores the id in id, asks rootView for it, and breaks with the field name on
      // null; findViewById checks rootView and its descendants.
      id = R.id.textBairro;
      TextView textBairro = rootView.findViewById(id);
      if (textBairro == null) {
        missingId = "textBairro";
        break missingId;
      }

      id = R.id.textBairro2;
      TextView textBairro2 = rootView.findViewById(id);
      if (textBairro2 == null) {
        missingId = "textBairro2";
        break missingId;
      }

      id = R.id.textChegada;
      TextView textChegada = rootView.findViewById(id);
      if (textChegada == null) {
        missingId = "textChegada";
        break missingId;
      }

      id = R.id.textChegada2;
      TextView textChegada2 = rootView.findViewById(id);
      if (textChegada2 == null) {
        missingId = "textChegada2";
        break missingId;
      }

      id = R.id.textCidade;
      TextView textCidade = rootView.findViewById(id);
      if (textCidade == null) {
        missingId = "textCidade";
        break missingId;
      }

      id = R.id.textCidade2;
      TextView textCidade2 = rootView.findViewById(id);
      if (textCidade2 == null) {
        missingId = "textCidade2";
        break missingId;
      }

      id = R.id.textComplemento;
      TextView textComplemento = rootView.findViewById(id);
      if (textComplemento == null) {
        missingId = "textComplemento";
        break missingId;
      }

      id = R.id.textComplemento2;
      TextView textComplemento2 = rootView.findViewById(id);
      if (textComplemento2 == null) {
        missingId = "textComplemento2";
        break missingId;
      }

      id = R.id.textContato;
      TextView textContato = rootView.findViewById(id);
      if (textContato == null) {
        missingId = "textContato";
        break missingId;
      }

      id = R.id.textContato2;
      TextView textContato2 = rootView.findViewById(id);
      if (textContato2 == null) {
        missingId = "textContato2";
        break missingId;
      }

      // Only the first absent view in this sequence is reported; e.g. with textDZero and textTipo
      // both absent, the message names textDZero.
      id = R.id.textDZero;
      TextView textDZero = rootView.findViewById(id);
      if (textDZero == null) {
        missingId = "textDZero";
        break missingId;
      }

      id = R.id.textEndereco;
      TextView textEndereco = rootView.findViewById(id);
      if (textEndereco == null) {
        missingId = "textEndereco";
        break missingId;
      }

      id = R.id.textEndereco2;
      TextView textEndereco2 = rootView.findViewById(id);
      if (textEndereco2 == null) {
        missingId = "textEndereco2";
        break missingId;
      }

      id = R.id.textJanela;
      TextView textJanela = rootView.findViewById(id);
      if (textJanela == null) {
        missingId = "textJanela";
        break missingId;
      }

      id = R.id.textJanela2;
      TextView textJanela2 = rootView.findViewById(id);
      if (textJanela2 == null) {
        missingId = "textJanela2";
        break missingId;
      }

      id = R.id.textNome;
      TextView textNome = rootView.findViewById(id);
      if (textNome == null) {
        missingId = "textNome";
        break missingId;
      }

      id = R.id.textNome2;
      TextView textNome2 = rootView.findViewById(id);
      if (textNome2 == null) {
        missingId = "textNome2";
        break missingId;
      }

      id = R.id.textRefeito;
      TextView textRefeito = rootView.findViewById(id);
      if (textRefeito == null) {
        missingId = "textRefeito";
        break missingId;
      }

      id = R.id.textRota;
      TextView textRota = rootView.findViewById(id);
      if (textRota == null) {
        missingId = "textRota";
        break missingId;
      }

      id = R.id.textRota2;
      TextView textRota2 = rootView.findViewById(id);
      if (textRota2 == null) {
        missingId = "textRota2";
        break missingId;
      }

      id = R.id.textTipo;
      TextView textTipo = rootView.findViewById(id);
      if (textTipo == null) {
        missingId = "textTipo";
        break missingId;
      }

      // Last lookup; reaching the return below means all 22 views were found.
      id = R.id.textTipo2;
      TextView textTipo2 = rootView.findViewById(id);
      if (textTipo2 == null) {
        missingId = "textTipo2";
        break missingId;
      }

      // The cast to FrameLayout runs after all lookups, so a root of another type fails with a
      // ClassCastException instead of the missing-view error.
      return new IncludeInfoPontoBinding((FrameLayout) rootView, textBairro, textBairro2,
          textChegada, textChegada2, textCidade, textCidade2, textComplemento, textComplemento2,
          textContato, textContato2, textDZero, textEndereco, textEndereco2, textJanela,
          textJanela2, textNome, textNome2, textRefeito, textRota, textRota2, textTipo, textTipo2);
    }
    // Only reachable via break, so missingId is always assigned; concat appends the field name,
    // e.g. "Missing required view with ID: textNome2".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
