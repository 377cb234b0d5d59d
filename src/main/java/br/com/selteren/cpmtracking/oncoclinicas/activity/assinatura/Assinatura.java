package br.com.selteren.cpmtracking.oncoclinicas.activity.assinatura;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.github.gcacace.signaturepad.views.SignaturePad;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.assistant.base.BaseActivity;
import br.com.selteren.cpmtracking.oncoclinicas.utils.ImgUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.Utils;

/**
 * Receiver's signature. Confirm and clear are the toolbar's; on confirm the signature, stamped with
 * the date and time, is written as a JPEG whose path goes back under "arquivo".
 */
public class Assinatura extends BaseActivity {

    private SignaturePad signaturePad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assinatura);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Assinatura");
        setSupportActionBar(toolbar);

        signaturePad = findViewById(R.id.signature_pad);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_assinatura, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.actionLimparAssinatura:
                signaturePad.clear();
                return true;
            case R.id.actionConfirmarAssinatura:
                confirmarAssinatura();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void confirmarAssinatura() {
        if (signaturePad.isEmpty()) {
            msg("Assine no quadro antes de confirmar!");
            return;
        }

        String arquivo = ImgUtils.getArquivoImgAssinado(this, signaturePad.getSignatureBitmap(), Utils.getDataHoraAtual("dd/MM/yyyy HH:mm:ss"));
        if (arquivo == null) {
            msg("Erro ao salvar assinatura!");
            return;
        }

        setResult(RESULT_OK, new Intent().putExtra("arquivo", arquivo));
        finish();
    }
}
