/*
 * RecyclerView adapter that shows each Requisicao's code and activity in a row and passes taps and
 * long presses on the row container to the listener given at construction. onCreateViewHolder
 * inflates the row, and RequisicaoViewHolder caches its three child views once. onBindViewHolder
 * then fills them for a position and, when a listener exists, installs click handlers that carry
 * that item and position.
 */
package br.com.selteren.cpmtracking.oncoclinicas.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.db.requisicao.Requisicao;

import java.util.List;

public class RequisicoesAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final List<Requisicao> arrRequisicoes;
    private final InterfaceAdapter listener;

    public interface InterfaceAdapter {
        void onClick(Requisicao requisicao, int position);
        void onLongClick(Requisicao requisicao, int position);
    }

    public RequisicoesAdapter(Context context, List<Requisicao> arrRequisicoes, InterfaceAdapter listener) {
        this.context = context;
        this.arrRequisicoes = arrRequisicoes;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return arrRequisicoes.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row its layout params from
        // the RecyclerView and leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_requisicao, parent, false);
        return new RequisicaoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        RequisicaoViewHolder requisicaoViewHolder = (RequisicaoViewHolder) holder;

        Requisicao requisicao = arrRequisicoes.get(position);

        requisicaoViewHolder.textNumObjeto.setText(requisicao.getCodigo());
        requisicaoViewHolder.textAtividade.setText(requisicao.getAtividade());

        // The listener field is final, so either every bound row gets handlers or none does. The
        // lambdas capture the item and position as of this bind.
        if (listener != null) {
            Requisicao item = arrRequisicoes.get(position);
            requisicaoViewHolder.boxRequisicaoItem.setOnClickListener(v -> listener.onClick(item, position));
            requisicaoViewHolder.boxRequisicaoItem.setOnLongClickListener(v -> {
                listener.onLongClick(item, position);
                // Returning false leaves the long press unconsumed, so the framework may still
                // deliver a normal click when the touch ends.
                return false;
            });
        }
    }

    private static class RequisicaoViewHolder extends RecyclerView.ViewHolder {

        ConstraintLayout boxRequisicaoItem;
        TextView textNumObjeto;
        TextView textAtividade;

        public RequisicaoViewHolder(View itemView) {
            super(itemView);
            this.boxRequisicaoItem = itemView.findViewById(R.id.boxRequisicaoItem);
            this.textNumObjeto = itemView.findViewById(R.id.textNumObjeto);
            this.textAtividade = itemView.findViewById(R.id.textAtividade);
        }
    }

}
