package br.com.selteren.cpmtracking.oncoclinicas.activity.operacao;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.assistant.base.BaseActivity;
import br.com.selteren.cpmtracking.oncoclinicas.assistant.bean.MatConferido;
import br.com.selteren.cpmtracking.oncoclinicas.db.amostra.Amostra;
import br.com.selteren.cpmtracking.oncoclinicas.db.amostra.AmostraModel;
import br.com.selteren.cpmtracking.oncoclinicas.db.amostra_tipo.TipoAmostra;
import br.com.selteren.cpmtracking.oncoclinicas.db.amostra_tipo.TipoAmostraModel;
import br.com.selteren.cpmtracking.oncoclinicas.ui.spinner.SpinnerAmostra;
import br.com.selteren.cpmtracking.oncoclinicas.ui.spinner.SpinnerMatConferido;
import br.com.selteren.cpmtracking.oncoclinicas.utils.DecimalDigitsInputFilter;
import br.com.selteren.cpmtracking.oncoclinicas.utils.EtiquetaUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Formulário de uma etiqueta: amostra, quantidades por tipo de amostra, material conferido,
 * temperatura e observação. Devolve sempre RESULT_OK com "result" CONFIRMADO ou RECUSADO.
 */
public class FormRegistraMaterial extends BaseActivity {

    public static final int OPE_COLETA = 1;
    public static final int REQUEST_FORM = 300;
    public static final int REQUEST_CONFIRMADO = 1;
    public static final int REQUEST_RECUSADO = 0;

    private static final int LIMITE_OBS = 100;

    private EditText editEtiqueta, editQuantidade, editQuantidade2, editTemperatura, editObs;
    private TextView textQuantidade, textQuantidade2, textTemperatura;
    private ConstraintLayout boxAmostra;
    private Spinner spinnerAmostra, spinnerMatConferido;

    private int codLeitura;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_registra_coleta);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Registrar Material");
        setSupportActionBar(toolbar);

        codLeitura = getIntent().getIntExtra("codLeitura", 0);

        inflateXml();
    }

    private void inflateXml() {
        editEtiqueta = findViewById(R.id.etiqueta);
        editQuantidade = findViewById(R.id.editQuantidade);
        editQuantidade2 = findViewById(R.id.editQuantidade2);
        editTemperatura = findViewById(R.id.editTemperatura);
        editObs = findViewById(R.id.editObs);
        textQuantidade = findViewById(R.id.textQuantidade);
        textQuantidade2 = findViewById(R.id.textQuantidade2);
        textTemperatura = findViewById(R.id.textTemperatura);
        boxAmostra = findViewById(R.id.boxAmostra);
        spinnerAmostra = findViewById(R.id.spinnerAmostra);
        spinnerMatConferido = findViewById(R.id.spinnerMaterialConferido);

        // Etiqueta lida vem fixa; na leitura manual chega vazia para ser digitada
        String etiqueta = getIntent().getStringExtra("etiqueta");
        if (etiqueta != null && !etiqueta.equals("")) {
            editEtiqueta.setText(etiqueta);
            editEtiqueta.setEnabled(false);
        }

        editTemperatura.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});

        TextView textLimit = findViewById(R.id.textLimit);
        editObs.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LIMITE_OBS)});
        editObs.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                textLimit.setText(s.length() + "/" + LIMITE_OBS);
            }
        });

        spinnerMatConferido.setAdapter(new SpinnerMatConferido(this, MatConferido.getArray()));

        spinnerAmostra.setAdapter(new SpinnerAmostra(this, AmostraModel.listaAmostras(getApplicationContext())));
        spinnerAmostra.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mostrarTiposAmostra((Amostra) parent.getItemAtPosition(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });
        mostrarTiposAmostra((Amostra) spinnerAmostra.getSelectedItem());

        ((Button) findViewById(R.id.btnConfirmar)).setOnClickListener(v -> confirmar());
        ((Button) findViewById(R.id.btnRecusar)).setOnClickListener(v -> retornar(new Intent().putExtra("result", REQUEST_RECUSADO)));
    }

    /**
     * Os tipos da amostra vêm de idsTipoAmostra ("1,2"), na ordem dada; cada um tem um campo de
     * quantidade, no máximo dois.
     */
    private List<TipoAmostra> tiposDaAmostra(Amostra amostra) {
        List<TipoAmostra> tipos = new ArrayList<>();
        if (amostra == null) return tipos;

        List<TipoAmostra> todos = TipoAmostraModel.getAll(getApplicationContext());
        for (String id : amostra.getIdsTipoAmostra().split(",")) {
            for (TipoAmostra t : todos) {
                if (String.valueOf(t.getIdTipoAmostra()).equals(id.trim())) tipos.add(t);
            }
        }
        return tipos;
    }

    private void mostrarTiposAmostra(Amostra amostra) {
        List<TipoAmostra> tipos = tiposDaAmostra(amostra);

        boxAmostra.setVisibility(tipos.isEmpty() ? View.GONE : View.VISIBLE);
        if (!tipos.isEmpty()) textQuantidade.setText(tipos.get(0).getTipoAmostra());

        int visivel2 = tipos.size() > 1 ? View.VISIBLE : View.GONE;
        textQuantidade2.setVisibility(visivel2);
        editQuantidade2.setVisibility(visivel2);
        if (tipos.size() > 1) textQuantidade2.setText(tipos.get(1).getTipoAmostra());

        boolean obrigatoria = amostra != null && amostra.getTemperaturaObrigatorio() == 1;
        textTemperatura.setText(obrigatoria ? "Temperatura (obrigatória)" : "Temperatura");
    }

    private void confirmar() {
        boolean valido = true;

        String etiqueta = editEtiqueta.getText().toString().trim();
        String temperatura = editTemperatura.getText().toString().trim();
        Amostra amostra = (Amostra) spinnerAmostra.getSelectedItem();
        List<TipoAmostra> tiposAmostra = tiposDaAmostra(amostra);

        if (etiqueta.equals("")) {
            editEtiqueta.setError("Campo Obrigatório");
            valido = false;
        } else if (!EtiquetaUtils.run(etiqueta)) {
            editEtiqueta.setError("Inválido");
            valido = false;
        }

        // O primeiro item da lista é o "Selecione uma amostra", com id 0
        if (amostra == null || amostra.getIdAmostra() == 0) {
            msg("Escolha uma amostra");
            valido = false;
        } else if (amostra.getTemperaturaObrigatorio() == 1 && temperatura.equals("")) {
            editTemperatura.setError("Campo Obrigatório");
            valido = false;
        }

        int quantidade = converteInt(editQuantidade.getText().toString().trim());
        int quantidade2 = converteInt(editQuantidade2.getText().toString().trim());
        if (tiposAmostra.size() > 0 && quantidade <= 0) {
            editQuantidade.setError("Campo Obrigatório");
            valido = false;
        }
        if (tiposAmostra.size() > 1 && quantidade2 <= 0) {
            editQuantidade2.setError("Campo Obrigatório");
            valido = false;
        }

        if (!valido) return;

        Intent data = new Intent();
        data.putExtra("result", REQUEST_CONFIRMADO);
        data.putExtra("etiqueta", etiqueta);
        data.putExtra("temperatura", temperatura);
        data.putExtra("obs", editObs.getText().toString().trim());
        data.putExtra("codLeitura", codLeitura);
        data.putExtra("quantidade", tiposAmostra.size() > 0 ? quantidade : 0);
        data.putExtra("quantidade2", tiposAmostra.size() > 1 ? quantidade2 : 0);
        data.putExtra("idTipoAmostra", tiposAmostra.size() > 0 ? tiposAmostra.get(0).getIdTipoAmostra() : 0);
        data.putExtra("idTipoAmostra2", tiposAmostra.size() > 1 ? tiposAmostra.get(1).getIdTipoAmostra() : 0);
        data.putExtra("amostra", amostra);
        data.putExtra("MatConferido", (MatConferido) spinnerMatConferido.getSelectedItem());
        retornar(data);
    }

    private void retornar(Intent data) {
        setResult(RESULT_OK, data);
        finish();
    }

    private int converteInt(String valor) {
        try {
            return Integer.parseInt(valor);
        } catch (Exception ignore) {
            return 0;
        }
    }
}
