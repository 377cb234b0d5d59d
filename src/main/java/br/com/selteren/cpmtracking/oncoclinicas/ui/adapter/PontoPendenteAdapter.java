/*
 * Lists pending Ponto rows as a colored type line, prefixed with getIdSol() in parentheses, above
 * the point's name. getView derives the label and its text color from the point's boolean flags,
 * while the row background is always the plain item color. Rows are recycled through a ViewHolder
 * stored as the view's tag.
 */
package br.com.selteren.cpmtracking.oncoclinicas.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.db.pontos.Ponto;
import br.com.selteren.cpmtracking.oncoclinicas.utils.StringXmlUtils;

import java.util.List;

public class PontoPendenteAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;

    private List<Ponto> pontos;

    private ViewHolder holder;

    static class ViewHolder {
        private TextView textTipo;
        private TextView textNome2;
        private ConstraintLayout layoutPai;
    }

    public PontoPendenteAdapter(Context context, List<Ponto> pontos) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.pontos = pontos;
    }

    @Override
    public int getCount() {
        return  this.pontos.size();
    }

    @Override
    public Object getItem(int position) {
        return pontos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return pontos.get(position).get_id();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Ponto ponto = pontos.get(position);

        if (convertView == null) {

            convertView = inflater.inflate(R.layout.adapter_ponto_pendente, null);

            holder = new ViewHolder();
            holder.textTipo = convertView.findViewById(R.id.textTipo);
            holder.textNome2 = convertView.findViewById(R.id.textNome2);
            holder.layoutPai = convertView.findViewById(R.id.layoutPai);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The label starts empty with the success color, and a point that is neither biological
        // material nor a request keeps both, giving text such as "(7) - ".
        String textColeta = "";
        int corTexto = R.color.adapterItemSuccess;
        if (ponto.isMaterialBiologico()) {
            // A final point overrides the refeito and coleta flags entirely: it shows only "Ponto
            // Final" in the danger color.
            if (ponto.isPontoFinal()) {
                corTexto = R.color.adapterItemDanger;
                textColeta += "Ponto Final";
            } else {
                // Refeito only prefixes the label and switches to the warning text color. The
                // collection or delivery wording is still appended, so refeito plus coleta gives
                // "Refeito - Coleta Mat. Bio.".
                if (ponto.isRefeito()) {
                    corTexto = R.color.adapterItemWarningText;
                    textColeta += "Refeito - ";
                }
                if (ponto.isColeta()) {
                    textColeta += "Coleta Mat. Bio.";
                } else {
                    textColeta += "Entrega Mat. Bio.";
                }
            }
        } else if (ponto.isRequisicao()) {
            // isRequisicao is checked only when isMaterialBiologico is false, so a point with both
            // flags is labelled as biological material.
            corTexto = R.color.adapterItemInfo;
            textColeta += "Requisição";
        }

        holder.textTipo.setText(StringXmlUtils.getHtml("(" + ponto.getIdSol() + ") - " + textColeta));
        holder.textNome2.setText(ponto.getPonto());
        holder.textTipo.setTextColor(context.getResources().getColor(corTexto));
        holder.layoutPai.setBackgroundColor(context.getResources().getColor(R.color.adapterItem));

        return convertView;
    }

}
