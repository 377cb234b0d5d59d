/*
 * Home menu with two tappable boxes: one enters the route workflow, the other opens the list of
 * ad-hoc requests. Which route screen opens is decided on every tap from values stored in
 * SharedUtils, and both paths go through goTo so existing screens are reused.
 */
package br.com.selteren.cpmtracking.oncoclinicas.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.activity.avulso_requisicao.ListaRequisicoesAvulso;
import br.com.selteren.cpmtracking.oncoclinicas.activity.operacao.ColetaInsumo;
import br.com.selteren.cpmtracking.oncoclinicas.activity.operacao.ListaPontos;
import br.com.selteren.cpmtracking.oncoclinicas.activity.operacao.ListaRotas;
import br.com.selteren.cpmtracking.oncoclinicas.assistant.base.BaseActivity;
import br.com.selteren.cpmtracking.oncoclinicas.utils.SharedUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.StringXmlUtils;

public class IndexApp extends BaseActivity {

    private ConstraintLayout boxRotas, boxRequisicoes;
    private SharedUtils sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index_app);
        // Must be created before initXml, because the toolbar subtitle reads the phone number from
        // it.
        sp = new SharedUtils(getApplicationContext());
        initXml();
    }

    private void initXml(){
        Toolbar toolbar = findViewById(R.id.toolbar);

        toolbar.setTitle("Selecione uma operação");
        setSupportActionBar(toolbar);

        // menssagem da versão
        setSubTituloToolbar(StringXmlUtils.getHtml(String.format("<i>%s | %s | v.%s</i>", sp.getNumCel(), getResources().getString(R.string.statusApp), getResources().getString(R.string.versaoApp))));

        boxRotas = findViewById(R.id.boxRotas);
        boxRotas.setOnClickListener(v -> onBoxRotas());

        boxRequisicoes = findViewById(R.id.boxRequisicoes);
        boxRequisicoes.setOnClickListener(v -> onBoxRequisicoes());
    }

    private void onBoxRotas(){
        Intent intent;

        // A positive getIdMov skips the route list. For example, idMov 5 with getRotinaInsumo 1
        // and getColetaMaterialInsumo false opens ColetaInsumo, while idMov 5 with getRotinaInsumo
        // 0 opens ListaPontos. An idMov of 0 or less always opens ListaRotas.
        if(sp.getIdMov() > 0){
            if(sp.getRotinaInsumo() == 1 && !sp.getColetaMaterialInsumo()){
                intent = new Intent(this, ColetaInsumo.class);
            } else {
                intent = new Intent(this, ListaPontos.class);
            }
        } else {
            intent = new Intent(this, ListaRotas.class);
        }

        goTo(intent);
    }

    private void onBoxRequisicoes(){
        Intent intent = new Intent(this, ListaRequisicoesAvulso.class);
        goTo(intent);
    }

    private void goTo(Intent intent) {
        // If the target activity is already in the task, the activities above it are finished and
        // the existing instance gets the intent through onNewIntent instead of a new copy being
        // stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }
}
