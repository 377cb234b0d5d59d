/*
 * Binds the include_info_celular layout to eight text views held in final fields next to its
 * FrameLayout root. inflate creates the layout from XML and forwards the root to bind. bind finds
 * each view by id in a fixed order and passes all eight to the private constructor. If any lookup
 * returns null, bind stops at that view and throws a NullPointerException naming its field, so a
 * constructed instance never holds a null view.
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

public final class IncludeInfoCelularBinding implements ViewBinding {
  /**
   * Same view that bind received; the layout's top view must be a FrameLayout for the cast in bind
   * to succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textData;

  @NonNull
  public final TextView textNumCel;

  @NonNull
  public final TextView textStatus;

  /**
   * The four fields with the Tit prefix stand beside textData, textNumCel, textStatus and
   * textVersao; they are bound the same way and are equally required.
   */
  @NonNull
  public final TextView textTitData;

  @NonNull
  public final TextView textTitNumCel;

  @NonNull
  public final TextView textTitStatus;

  @NonNull
  public final TextView textTitVersao;

  @NonNull
  public final TextView textVersao;

  private IncludeInfoCelularBinding(@NonNull FrameLayout rootView, @NonNull TextView textData,
      @NonNull TextView textNumCel, @NonNull TextView textStatus, @NonNull TextView textTitData,
      @NonNull TextView textTitNumCel, @NonNull TextView textTitStatus,
      @NonNull TextView textTitVersao, @NonNull TextView textVersao) {
    this.rootView = rootView;
    this.textData = textData;
    this.textNumCel = textNumCel;
    this.textStatus = textStatus;
    this.textTitData = textTitData;
    this.textTitNumCel = textTitNumCel;
    this.textTitStatus = textTitStatus;
    this.textTitVersao = textTitVersao;
    this.textVersao = textVersao;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeInfoCelularBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is not attached and receives no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeInfoCelularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever the flag, so inflate returns the layout root rather than
    // parent; parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.include_info_celular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeInfoCelularBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    int id;
    String missingId;
    missingId: {
      // id holds the id being looked up at each step; findViewById searches rootView and all of
      // its descendants.
      id = R.id.textData;
      TextView textData = rootView.findViewById(id);
      if (textData == null) {
        missingId = "textData";
        break missingId;
      }

      id = R.id.textNumCel;
      TextView textNumCel = rootView.findViewById(id);
      if (textNumCel == null) {
        missingId = "textNumCel";
        break missingId;
      }

      id = R.id.textStatus;
      TextView textStatus = rootView.findViewById(id);
      if (textStatus == null) {
        missingId = "textStatus";
        break missingId;
      }

      id = R.id.textTitData;
      TextView textTitData = rootView.findViewById(id);
      if (textTitData == null) {
        missingId = "textTitData";
        break missingId;
      }

      id = R.id.textTitNumCel;
      TextView textTitNumCel = rootView.findViewById(id);
      if (textTitNumCel == null) {
        missingId = "textTitNumCel";
        break missingId;
      }

      id = R.id.textTitStatus;
      TextView textTitStatus = rootView.findViewById(id);
      if (textTitStatus == null) {
        missingId = "textTitStatus";
        break missingId;
      }

      id = R.id.textTitVersao;
      TextView textTitVersao = rootView.findViewById(id);
      if (textTitVersao == null) {
        missingId = "textTitVersao";
        break missingId;
      }

      id = R.id.textVersao;
      TextView textVersao = rootView.findViewById(id);
      if (textVersao == null) {
        missingId = "textVersao";
        break missingId;
      }

      return new IncludeInfoCelularBinding((FrameLayout) rootView, textData, textNumCel, textStatus,
          textTitData, textTitNumCel, textTitStatus, textTitVersao, textVersao);
    }
    // Reached only via a break, which always sets missingId first; e.g. a layout lacking
    // textStatus yields "Missing required view with ID: textStatus" after textData and textNumCel
    // were found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
