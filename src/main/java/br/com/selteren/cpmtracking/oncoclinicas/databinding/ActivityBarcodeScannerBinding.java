/*
 * Binds the activity_barcode_scanner layout, which holds a DecoratedBarcodeView from the ZXing
 * Android Embedded library, two container layouts, a text view and the shared toolbar. inflate
 * passes the inflated root to bind. bind checks each required view in declaration order, delegates
 * the toolbar include to IncludeToolbarBinding, and returns a holder whose fields never change
 * afterward. If any lookup finds nothing, binding fails with an exception that names the field.
 */
package br.com.selteren.cpmtracking.oncoclinicas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.selteren.cpmtracking.oncoclinicas.R;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class ActivityBarcodeScannerBinding implements ViewBinding {
  /**
   * getRoot returns this. It is the inflated root cast to ConstraintLayout, so the layout's top
   * element has to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DecoratedBarcodeView barcodeScanner;

  @NonNull
  public final RelativeLayout boxCodBarras;

  @NonNull
  public final ConstraintLayout boxInfoCodBarras;

  @NonNull
  public final TextView textInfoCodBarras;

  @NonNull
  public final IncludeToolbarBinding toolbarInclude;

  private ActivityBarcodeScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull DecoratedBarcodeView barcodeScanner, @NonNull RelativeLayout boxCodBarras,
      @NonNull ConstraintLayout boxInfoCodBarras, @NonNull TextView textInfoCodBarras,
      @NonNull IncludeToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.barcodeScanner = barcodeScanner;
    this.boxCodBarras = boxCodBarras;
    this.boxInfoCodBarras = boxInfoCodBarras;
    this.textInfoCodBarras = textInfoCodBarras;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. The view is attached below only
    // when requested, and a null parent combined with attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.activity_barcode_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarcodeScannerBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Every id is assigned together with its missingId label before its lookup. Whichever view is
    // found missing first decides the text of the NullPointerException after the block.
    missingId: {
      id = R.id.barcode_scanner;
      // The message reports barcodeScanner, the field name, while the resource id is
      // barcode_scanner.
      missingId = "barcodeScanner";
      DecoratedBarcodeView barcodeScanner = rootView.findViewById(id);
      if (barcodeScanner == null) {
        break missingId;
      }

      id = R.id.boxCodBarras;
      missingId = "boxCodBarras";
      RelativeLayout boxCodBarras = rootView.findViewById(id);
      if (boxCodBarras == null) {
        break missingId;
      }

      id = R.id.boxInfoCodBarras;
      missingId = "boxInfoCodBarras";
      ConstraintLayout boxInfoCodBarras = rootView.findViewById(id);
      if (boxInfoCodBarras == null) {
        break missingId;
      }

      id = R.id.textInfoCodBarras;
      missingId = "textInfoCodBarras";
      TextView textInfoCodBarras = rootView.findViewById(id);
      if (textInfoCodBarras == null) {
        break missingId;
      }

      id = R.id.toolbarInclude;
      missingId = "toolbarInclude";
      View toolbarInclude = rootView.findViewById(id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // The toolbar include passes the null check as a plain View, and its inner views are then
      // required by IncludeToolbarBinding.bind.
      IncludeToolbarBinding binding_toolbarInclude = IncludeToolbarBinding.bind(toolbarInclude);

      return new ActivityBarcodeScannerBinding((ConstraintLayout) rootView, barcodeScanner,
          boxCodBarras, boxInfoCodBarras, textInfoCodBarras, binding_toolbarInclude);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
