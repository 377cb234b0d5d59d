/*
 * Binds the activity_assinatura layout to typed fields. inflate parses the layout and passes its
 * root to bind. bind finds each of the five required views by id, wraps the nested toolbar in its
 * own binding, and builds an immutable holder. A layout that lacks any of those views makes bind
 * throw instead of returning a partly filled object.
 */
package br.com.selteren.cpmtracking.oncoclinicas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.selteren.cpmtracking.oncoclinicas.R;

import com.github.gcacace.signaturepad.views.SignaturePad;

public final class ActivityAssinaturaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View linha;

  @NonNull
  public final SignaturePad signaturePad;

  @NonNull
  public final TextView textAssinatura;

  @NonNull
  public final TextView textInfoImg;

  @NonNull
  public final IncludeToolbarBinding toolbarInclude;

  private ActivityAssinaturaBinding(@NonNull RelativeLayout rootView, @NonNull View linha,
      @NonNull SignaturePad signaturePad, @NonNull TextView textAssinatura,
      @NonNull TextView textInfoImg, @NonNull IncludeToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.linha = linha;
    this.signaturePad = signaturePad;
    this.textAssinatura = textAssinatura;
    this.textInfoImg = textInfoImg;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssinaturaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssinaturaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attach, so the parent only supplies layout params. The
    // view is added by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_assinatura, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssinaturaBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each step sets missingId before calling findViewById. A break therefore leaves the name of
    // the first absent view for the exception below, and the lookups stop at the first miss.
    missingId: {
      id = R.id.linha;
      missingId = "linha";
      View linha = rootView.findViewById(id);
      if (linha == null) {
        break missingId;
      }

      id = R.id.signature_pad;
      // The error message uses the field name signaturePad, not the XML id signature_pad.
      missingId = "signaturePad";
      SignaturePad signaturePad = rootView.findViewById(id);
      if (signaturePad == null) {
        break missingId;
      }

      id = R.id.textAssinatura;
      missingId = "textAssinatura";
      TextView textAssinatura = rootView.findViewById(id);
      if (textAssinatura == null) {
        break missingId;
      }

      id = R.id.textInfoImg;
      missingId = "textInfoImg";
      TextView textInfoImg = rootView.findViewById(id);
      if (textInfoImg == null) {
        break missingId;
      }

      id = R.id.toolbarInclude;
      missingId = "toolbarInclude";
      View toolbarInclude = rootView.findViewById(id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // The include is first checked as a plain View, and only then is its content bound by
      // IncludeToolbarBinding.
      IncludeToolbarBinding binding_toolbarInclude = IncludeToolbarBinding.bind(toolbarInclude);

      return new ActivityAssinaturaBinding((RelativeLayout) rootView, linha, signaturePad,
          textAssinatura, textInfoImg, binding_toolbarInclude);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
