package br.com.selteren.cpmtracking.oncoclinicas.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.db.objetos.Objeto;
import br.com.selteren.cpmtracking.oncoclinicas.db.pontos.Ponto;

import java.util.List;

/**
 * RecyclerView adapter for what Entrega has delivered at a point: a single object shows its number,
 * a box (one row per box) its box number.
 */
public class EntregaObjetoAdapter extends RecyclerView.Adapter {
    private final Context mContext;
    private final List<Objeto> mObjetos;

    public EntregaObjetoAdapter(Context context, List<Objeto> objetos, Ponto ponto) {
        mContext = context;
        mObjetos = objetos;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_entrega_objeto, parent, false);
        return new EntregaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EntregaViewHolder entregaViewHolder = (EntregaViewHolder) holder;
        Objeto objeto = mObjetos.get(position);

        if (objeto.getSemEtiqueta() == 1) {
            entregaViewHolder.textNumObjeto.setText("Sem Etiqueta");
        } else if (!objeto.getNumCaixa().equals("")) {
            entregaViewHolder.textNumObjeto.setText("Caixa: " + objeto.getNumCaixa());
        } else {
            entregaViewHolder.textNumObjeto.setText(objeto.getNumObjeto());
        }
    }

    @Override
    public int getItemCount() {
        return mObjetos.size();
    }

    private static class EntregaViewHolder extends RecyclerView.ViewHolder {
        TextView textNumObjeto;

        EntregaViewHolder(@NonNull View itemView) {
            super(itemView);
            textNumObjeto = itemView.findViewById(R.id.textNumObjeto);
        }
    }
}
