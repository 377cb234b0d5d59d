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
import br.com.selteren.cpmtracking.oncoclinicas.db.avulsos_requisicoes.AvulsoRequisicao;
import br.com.selteren.cpmtracking.oncoclinicas.utils.StringXmlUtils;

import java.util.List;

/**
 * Rows adapter_lista_requisicoes_avulso: the requisition code (the codes joined by commas for a
 * point's group) over the point and its address. Clicks go to the listener when there is one.
 */
public class ListaRequisicoesAvulsoAdapter extends RecyclerView.Adapter<ListaRequisicoesAvulsoAdapter.RequisicaoViewHolder> {

    private final Context context;
    private final List<AvulsoRequisicao> requisicoes;
    private final InterfaceAdapter listener;

    public interface InterfaceAdapter {
        void onClick(AvulsoRequisicao requisicao);
    }

    public ListaRequisicoesAvulsoAdapter(Context context, List<AvulsoRequisicao> requisicoes, InterfaceAdapter listener) {
        this.context = context;
        this.requisicoes = requisicoes;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return requisicoes.size();
    }

    @NonNull
    @Override
    public RequisicaoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_lista_requisicoes_avulso, parent, false);
        return new RequisicaoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RequisicaoViewHolder holder, int position) {
        AvulsoRequisicao requisicao = requisicoes.get(position);

        holder.textRequisicao.setText(requisicao.getCodRequisicao());
        holder.textInfo.setText(StringXmlUtils.getHtml("<b>" + requisicao.getPonto() + "</b><br>" + requisicao.getLogradouro()));

        if (listener != null) {
            holder.layoutPai.setOnClickListener(v -> listener.onClick(requisicao));
        }
    }

    static class RequisicaoViewHolder extends RecyclerView.ViewHolder {

        ConstraintLayout layoutPai;
        TextView textRequisicao;
        TextView textInfo;

        RequisicaoViewHolder(@NonNull View itemView) {
            super(itemView);
            layoutPai = itemView.findViewById(R.id.layoutPai);
            textRequisicao = itemView.findViewById(R.id.textRequisicao);
            textInfo = itemView.findViewById(R.id.textInfo);
        }
    }
}
