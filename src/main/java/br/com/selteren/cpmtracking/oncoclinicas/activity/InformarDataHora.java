/*
 * Screen with a single button that opens MainActivity and finishes itself, so back navigation does
 * not return here.
 */
package br.com.selteren.cpmtracking.oncoclinicas.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.assistant.base.BaseActivity;

public class InformarDataHora extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_informar_data_hora);

        Button btnVoltar = findViewById(R.id.btnVoltar);
        btnVoltar.setOnClickListener(v -> {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        });
    }
}
