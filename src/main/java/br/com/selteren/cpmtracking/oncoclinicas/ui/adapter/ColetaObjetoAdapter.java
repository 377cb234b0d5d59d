/*
 * Feeds a RecyclerView with the collected objects of one point. Each row shows the label or
 * number, markers for unplanned items, material occurrence and temperature, plus a count when the
 * unplanned item is a box. Tapping an unplanned box row builds a Caixa from the point and the
 * object and opens ColetaCaixaItens with both. Tapping the photo icon opens FotoDialog through the
 * given FragmentManager. A long press builds a context menu whose items carry the row position as
 * their order, and one item appears only when the context is a Coleta.
 */
package br.com.selteren.cpmtracking.oncoclinicas.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.activity.operacao.Coleta;
import br.com.selteren.cpmtracking.oncoclinicas.activity.operacao.ColetaCaixaItens;
import br.com.selteren.cpmtracking.oncoclinicas.db.caixa.Caixa;
import br.com.selteren.cpmtracking.oncoclinicas.db.objetos.Objeto;
import br.com.selteren.cpmtracking.oncoclinicas.db.objetos.ObjetoModel;
import br.com.selteren.cpmtracking.oncoclinicas.db.pontos.Ponto;
import br.com.selteren.cpmtracking.oncoclinicas.ui.dialog.FotoDialog;

import java.util.List;

/**
 * Extends the raw RecyclerView.Adapter, so onBindViewHolder casts its holder to ColetaViewHolder,
 * which is what onCreateViewHolder always returns.
 */
public class ColetaObjetoAdapter extends RecyclerView.Adapter {
    private final List<Objeto> mObjetos;
    private final Ponto mPonto;
    private final Context mContext;
    private final FragmentManager mFragmentManager;


    /**
     * The list is stored by reference, and the adapter only reads it, never copies or changes it.
     */
    public ColetaObjetoAdapter(Context context, FragmentManager fragmentManager, List<Objeto> objetos, Ponto ponto) {
        mObjetos = objetos;
        mPonto = ponto;
        mContext = context;
        mFragmentManager = fragmentManager;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the row its layout params, while
        // RecyclerView does the attaching itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_coleta_objeto, parent, false);
        return new ColetaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ColetaViewHolder coletaViewHolder = (ColetaViewHolder) holder;
        final Objeto objeto = mObjetos.get(position);


        // A semEtiqueta of 1 shows "Sem Etiqueta" in place of the number.
        if (objeto.getSemEtiqueta() == 1) {
            coletaViewHolder.textNumObjeto.setText("Sem Etiqueta");
        } else {
            coletaViewHolder.textNumObjeto.setText(objeto.getNumObjeto());
        }

        if(objeto.getNaoPrevisto() == 1){
            coletaViewHolder.textNaoPrevisto.setVisibility(View.VISIBLE);

            // Only an unplanned item of the private box type gets the count line; every other case
            // hides it so recycled rows don't keep it.
            if(objeto.getTipoItemPrivado() == Objeto.TP_ITEM_PRIV_CAIXA){
                // MOSTRA A INFORMAÇÃO DE QUANTOS OBJETOS TEM NA CAIXA
                coletaViewHolder.textObjetos.setVisibility(View.VISIBLE);
                // The count covers coleta objects of this point in the object's box, with
                // situation value 1 passed. For example, 2 gives "2 Objetos", and 0 gives "Caixa
                // vazia" in the danger color.
                int qntd = ObjetoModel.countObjetoByPontoTipoSituacaoNumCaixaNaoVazio(mContext, mPonto, Objeto.TIPO_COLETA, 1, objeto.getNumCaixa());
                if (qntd == 0) {
                    coletaViewHolder.textObjetos.setText("Caixa vazia");
                    coletaViewHolder.textObjetos.setTextColor(mContext.getResources().getColor(R.color.dangerLight));
                }else{
                    coletaViewHolder.textObjetos.setText(new StringBuilder().append(qntd).append(" Objeto").append(qntd > 1 ? "s" : "").toString());
                    coletaViewHolder.textObjetos.setTextColor(mContext.getResources().getColor(R.color.successLight));
                }
            }else{
                coletaViewHolder.textObjetos.setVisibility(View.GONE);
            }
        }else {
            coletaViewHolder.textNaoPrevisto.setVisibility(View.GONE);
            coletaViewHolder.textObjetos.setVisibility(View.GONE);
        }

        if(objeto.getOcorrMaterial() == 1){
            coletaViewHolder.textOcorrMaterial.setVisibility(View.VISIBLE);
        }else{
            coletaViewHolder.textOcorrMaterial.setVisibility(View.GONE);
        }

        // An empty temperature hides the line; otherwise 5 shows as "Temperatura: 5°".
        if(!objeto.getTemperatura().equals("")){
            coletaViewHolder.textTemperatura.setVisibility(View.VISIBLE);
            coletaViewHolder.textTemperatura.setText(String.format("Temperatura: %s", objeto.getTemperatura() + "°"));
        }else{
            coletaViewHolder.textTemperatura.setVisibility(View.GONE);
        }

        // The listener is set on every bind, but only rows that are unplanned boxes react; other
        // rows ignore the tap.
        coletaViewHolder.itemView.setOnClickListener(v -> {
            // A row being removed or rebound has no position and is not read.
            if (coletaViewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
            Objeto objetoClick = mObjetos.get(coletaViewHolder.getAdapterPosition());
            if(objetoClick.getNaoPrevisto() == 1 && objetoClick.getTipoItemPrivado() == Objeto.TP_ITEM_PRIV_CAIXA){
                // The Caixa is assembled here rather than read from storage. The ids come from the
                // point, and the number, reading time, operation id, unplanned flag, photo and
                // private type come from the object. The type is fixed to TP_COLETA, the situation
                // to 1 and semEtiqueta to 0.
                Caixa caixa = new Caixa();
                caixa.setIdMov(mPonto.getIdMov());
                caixa.setNumCaixa(objetoClick.getNumCaixa());
                caixa.setIdRotaPonto(mPonto.getIdRotaPonto());
                caixa.setIdPonto(mPonto.getIdPonto());
                caixa.setIdSol(mPonto.getIdSol());
                caixa.setDtLeitura(objetoClick.getDtLeitura());
                caixa.setTipo(Caixa.TP_COLETA);
                caixa.setSituacao(1);
                caixa.setOperacaoMobileCaixa(objetoClick.getOperacaoMobileObjeto());
                caixa.setTipoOperacao(mPonto.getTipoOperacao());
                caixa.setSemEtiqueta(0);
                caixa.setNaoPrevisto(objetoClick.getNaoPrevisto());
                caixa.setFoto(objetoClick.getFoto());
                caixa.setTipoItemPrivado(objetoClick.getTipoItemPrivado());

                final Intent intent = new Intent(mContext, ColetaCaixaItens.class);
                // Passing both as extras requires Ponto and Caixa to be Serializable or
                // Parcelable.
                intent.putExtra("ponto", mPonto);
                intent.putExtra("caixa", caixa);

                mContext.startActivity(intent);
            }
        });

        coletaViewHolder.imgFoto.setOnClickListener(v -> {
            // The title is "Sem Etiqueta" or the number, and the dialog gets the object's mobile
            // operation id and is shown under the tag dialog_foto.
            Objeto objetoFoto = mObjetos.get(coletaViewHolder.getAdapterPosition());
            String tituloDialog = objetoFoto.getSemEtiqueta() == 1 ? "Sem Etiqueta" : objetoFoto.getNumObjeto();
            FotoDialog.newDialog(tituloDialog, objetoFoto.getOperacaoMobileObjeto())
                    .show(mFragmentManager, "dialog_foto");
        });
    }

    @Override
    public int getItemCount() {
        return mObjetos.size();
    }

    /**
     * Non-static, so the context menu can check mContext.
     */
    public class ColetaViewHolder extends RecyclerView.ViewHolder implements View.OnCreateContextMenuListener {
        TextView textNumObjeto, textNaoPrevisto, textObjetos, textOcorrMaterial, textTemperatura;
        ImageView imgFoto;

        public ColetaViewHolder(@NonNull View itemView) {
            super(itemView);
            textNumObjeto = itemView.findViewById(R.id.textNumObjeto);
            textNaoPrevisto = itemView.findViewById(R.id.textNaoPrevisto);
            textObjetos = itemView.findViewById(R.id.textObjetos);
            textOcorrMaterial = itemView.findViewById(R.id.textOcorrMaterial);
            textTemperatura = itemView.findViewById(R.id.textTemperatura);
            imgFoto = itemView.findViewById(R.id.imgFoto);

            // Registering the listener also makes the row long-clickable, so a long press opens
            // the menu.
            itemView.setOnCreateContextMenuListener(this);
        }

        @Override
        public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
            // The row position goes in each item's order field, where the selection handler can
            // read it back. The thawed-material item is added only when the context is a Coleta.
            if ((Activity) mContext instanceof Coleta){
                menu.add(0, R.id.actionCongelado, getAdapterPosition(), "Informar material descongelado");
            }
            menu.add(0, R.id.actionDeletar, getAdapterPosition(), "Excluir");
        }
    }
}
