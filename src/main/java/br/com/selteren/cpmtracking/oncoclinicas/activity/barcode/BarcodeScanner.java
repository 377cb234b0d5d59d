/*
 * Scans a barcode with a continuous camera decoder and hands the decoded text back to the calling
 * activity. Each instance runs in one of two modes, chosen by the "codBarras" value restored from
 * saved state. When it is empty, the screen is locked to landscape and decoding runs; when it is
 * set, the code is shown and returned after one second. The scan callback requests portrait so the
 * activity is rebuilt, onSaveInstanceState carries the code into the new instance, and that
 * instance's initXml picks confirmation mode.
 */
package br.com.selteren.cpmtracking.oncoclinicas.activity.barcode;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import br.com.selteren.cpmtracking.oncoclinicas.R;

import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.List;

public class BarcodeScanner extends AppCompatActivity {
    /**
     * lastText only filters repeats within one instance, while codBarras holds the scanned code
     * that decides the mode after the activity is rebuilt.
     */
    private String codBarras, lastText, titulo;
    private int origem;
    private BeepManager beepManager;
    private DecoratedBarcodeView barcodeView;
    private final BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            // decodeContinuous reports every decoded frame, so the same code seen again in later
            // frames is dropped here instead of beeping and rotating again.
            if (result.getText() == null || result.getText().equals(lastText)) {
                // Prevent duplicate scans
                return;
            }
            codBarras = result.getText();
            lastText = codBarras;
            barcodeView.setStatusText(result.getText());
            beepManager.playBeepSoundAndVibrate();
            // Rotating recreates the activity, which then shows the scanned code
            setPortrait();
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {

        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barcode_scanner);
        titulo = getIntent().getStringExtra("titulo");
        // origem defaults to 0 when the caller sends none; it is not used here except to be echoed
        // back in the result intent.
        origem = getIntent().getIntExtra("origem",0);
        getSaveInstanceState(savedInstanceState);
        initXml();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // barcodeView is assigned only in scanning mode, so in confirmation mode it stays null and
        // both lifecycle calls are skipped.
        if (barcodeView != null) {
            barcodeView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (barcodeView != null) {
            barcodeView.pause();
        }
    }


    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the code is what lets the instance rebuilt after setPortrait start in
        // confirmation mode instead of scanning again.
        outState.putString("codBarras",codBarras);
    }

    private void getSaveInstanceState(Bundle savedInstanceState){
        if (savedInstanceState != null) {
            // A missing key or a fresh start yields "", so initXml can compare with equals without
            // a null check.
            codBarras = savedInstanceState.getString("codBarras","");
        } else {
            codBarras = "";
        }
    }

    private void initXml() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(titulo);
        setSupportActionBar(toolbar);

        // An empty code means nothing has been scanned yet, so this instance scans; any other
        // value means it only shows and returns the code.
        if (codBarras.equals("")){
            setLandscape();

            barcodeView = findViewById(R.id.barcode_scanner);
            barcodeView.decodeContinuous(callback);

            beepManager = new BeepManager(this);
        } else {
            statusBarChangeColor();
            navigationBarChangeColor();
            RelativeLayout boxCodBarras = findViewById(R.id.boxCodBarras);
            boxCodBarras.setVisibility(View.GONE);

            ConstraintLayout boxInfoCodBarras = findViewById(R.id.boxInfoCodBarras);
            boxInfoCodBarras.setVisibility(View.VISIBLE);

            TextView textInfoCodBarras = findViewById(R.id.textInfoCodBarras);
            textInfoCodBarras.setText(codBarras);

            // The one-second delay keeps the scanned code on screen before the result is set and
            // the activity finishes.
            new Handler().postDelayed(this::confirmarCodBarras,1000);

        }
    }

    private void confirmarCodBarras(){
        Intent parameterIntent = new Intent();
        parameterIntent.putExtra("origem",origem);
        parameterIntent.putExtra("scanResult",codBarras);
        // This is the only place a result is set; leaving the activity any other way gives the
        // caller the platform default, RESULT_CANCELED.
        setResult(RESULT_OK, parameterIntent);
        finish();
    }

    private void setLandscape(){
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    private void setPortrait(){
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    private void statusBarChangeColor(){
        Window window = this.getWindow();

        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // finally change the color
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.green));
    }

    private void navigationBarChangeColor(){
        this.getWindow().setNavigationBarColor(getResources().getColor(R.color.green));
    }
}
