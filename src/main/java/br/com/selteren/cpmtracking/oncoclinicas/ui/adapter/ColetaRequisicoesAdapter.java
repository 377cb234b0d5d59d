/*
 * Shows requisitions in a RecyclerView with each one's code and activity, and passes the
 * requisition and position of a long-pressed row to the InterfaceAdapter given by the host. The
 * adapter only reads the list, so the host owns it and must notify the adapter after changing it.
 */
package br.com.selteren.cpmtracking.oncoclinicas.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.db.requisicao.Requisicao;

import java.util.List;

/**
 * Raw RecyclerView.Adapter, so onBindViewHolder casts to RequisicaoViewHolder, the only holder
 * type onCreateViewHolder makes.
 */
public class ColetaRequisicoesAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final List<Requisicao> arrRequisicoes;
    /**
     * Must be non-null, as every long press calls it without a check.
     */
    private final InterfaceAdapter listener;

    public ColetaRequisicoesAdapter(Context context, List<Requisicao> arrRequisicoes, InterfaceAdapter listener){
        this.context = context;
        this.arrRequisicoes = arrRequisicoes;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return arrRequisicoes.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, which RecyclerView does on its own.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_coleta_requisicao, parent, false);
        return new RequisicaoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final RequisicaoViewHolder requisicaoViewHolder = (RequisicaoViewHolder) holder;
        final Requisicao requisicao = arrRequisicoes.get(position);

        // Both texts are set on every bind, so recycled rows never keep an earlier requisition's
        // values.
        requisicaoViewHolder.textNumObjeto.setText(requisicao.getCodigo());
        requisicaoViewHolder.textAtividade.setText(requisicao.getAtividade());
        // Returns false, so the long press is not consumed and other handlers on the view may
        // still run. The position is read at press time, as rows are not rebound after every
        // change; a row being removed has none and is not read.
        requisicaoViewHolder.boxRequisicaoItem.setOnLongClickListener(view -> {
            int atual = requisicaoViewHolder.getAdapterPosition();
            if (atual == RecyclerView.NO_POSITION) return false;
            // For example, pressing the third row passes the third requisition and 2.
            listener.onLongClick(arrRequisicoes.get(atual), atual);
            return false;
        });
    }

    private class RequisicaoViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout boxRequisicaoItem;
        TextView textNumObjeto, textAtividade;

        public RequisicaoViewHolder(@NonNull View itemView) {
            super(itemView);
            boxRequisicaoItem = itemView.findViewById(R.id.boxRequisicaoItem);
            textNumObjeto = itemView.findViewById(R.id.textNumObjeto);
            textAtividade = itemView.findViewById(R.id.textAtividade);
        }
    }

    /**
     * Implemented by the host to act on a long-pressed requisition; the position is the adapter
     * position at press time.
     */
    public interface InterfaceAdapter {
        void onLongClick(Requisicao requisicao, int position);
    }
}
