package br.com.selteren.cpmtracking.oncoclinicas.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.activity.operacao.Entrega;
import br.com.selteren.cpmtracking.oncoclinicas.activity.operacao.EntregaInsumo;
import br.com.selteren.cpmtracking.oncoclinicas.activity.requsicao.EntregaRequisicoes;
import br.com.selteren.cpmtracking.oncoclinicas.db.insumos.ObjetoInsumo;
import br.com.selteren.cpmtracking.oncoclinicas.db.insumos.ObjetoInsumoModel;
import br.com.selteren.cpmtracking.oncoclinicas.db.objetos.Objeto;
import br.com.selteren.cpmtracking.oncoclinicas.db.objetos.ObjetoModel;
import br.com.selteren.cpmtracking.oncoclinicas.db.pontos.Ponto;
import br.com.selteren.cpmtracking.oncoclinicas.ui.dialog.ListaDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * ListaDialog's list of what is still pending on the screen that opened it. ListaDialog never calls
 * its own listener, so a pick is registered here on that screen, and the list is read again.
 * Settings: LISTA_OBJETOS and LISTA_INSUMOS "idMov"; LISTA_REQUISICOES "ponto" and
 * "tipoRequisicao".
 */
public class ListaDialogAdaptar extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private int tipoLista;
    private Bundle settings;
    private List<Object> itens = new ArrayList<>();
    private ViewHolder holder;

    static class ViewHolder {
        private TextView textCodigo;
    }

    public ListaDialogAdaptar(Context context, int tipoLista, Bundle settings) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.tipoLista = tipoLista;
        this.settings = settings;
        carregaLista();
    }

    private void carregaLista() {
        itens.clear();

        switch (tipoLista) {
            case ListaDialog.LISTA_OBJETOS:
                // Labelled objects out of a box, then one row per labelled box, all still in
                // situação 10.
                int idMov = settings.getInt("idMov");
                itens.addAll(ObjetoModel.listaObjetoBySituacaoColetaFinalizada(context, 10, idMov));
                itens.addAll(ObjetoModel.listaCaixasComEtiqueta(context, idMov));
                break;
            case ListaDialog.LISTA_INSUMOS:
                itens.addAll(ObjetoInsumoModel.listaObjetosInsumoNaoEntregue(context, 1, settings.getInt("idMov")));
                break;
            case ListaDialog.LISTA_REQUISICOES:
                Ponto ponto = (Ponto) settings.getSerializable("ponto");
                itens.addAll(EntregaRequisicoes.listaRequisicoes(context, ponto, settings.getInt("tipoRequisicao"), 0));
                break;
        }
    }

    @Override
    public int getCount() {
        return itens.size();
    }

    @Override
    public Object getItem(int position) {
        return itens.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;

        if (convertView == null) {
            rowView = inflater.inflate(R.layout.adapter_list_dialog, null);
            holder = new ViewHolder();
            holder.textCodigo = rowView.findViewById(R.id.textCodigo);
            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) rowView.getTag();
        }

        Object item = itens.get(position);

        if (item instanceof ObjetoInsumo) {
            holder.textCodigo.setText(((ObjetoInsumo) item).getCodigo());
        } else {
            Objeto objeto = (Objeto) item;
            if (tipoLista == ListaDialog.LISTA_REQUISICOES) {
                holder.textCodigo.setText(objeto.getNumObjeto() + " - " + objeto.getDescricaoReq());
            } else if (!objeto.getNumCaixa().equals("")) {
                holder.textCodigo.setText("Caixa: " + objeto.getNumCaixa());
            } else {
                holder.textCodigo.setText(objeto.getNumObjeto());
            }
        }

        rowView.setOnClickListener(v -> selecionar(item));

        return rowView;
    }

    private void selecionar(Object item) {
        switch (tipoLista) {
            case ListaDialog.LISTA_OBJETOS:
                ((Entrega) context).registraObjetoId((Objeto) item);
                break;
            case ListaDialog.LISTA_INSUMOS:
                ((EntregaInsumo) context).registraInsumo(((ObjetoInsumo) item).getCodigo());
                break;
            case ListaDialog.LISTA_REQUISICOES:
                ((EntregaRequisicoes) context).registraRequisicao(((Objeto) item).getNumObjeto(), 3);
                break;
        }

        carregaLista();
        notifyDataSetChanged();
    }
}
