/*
 * Fills a list of Ponto rows with a title built from getPonto() and getIdSol(), an HTML-formatted
 * address block, an optional time window and a flag shown only when getdZero() equals 1. The row
 * background is picked from the point's request type and point type codes. Each visible attribute
 * is set on every bind, in both branches, because rows are recycled and would otherwise keep
 * values from an earlier position.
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

public class PontoAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;

    private List<Ponto> pontos;

    private ViewHolder holder;

    static class ViewHolder {
        private ConstraintLayout layoutPai;
        private TextView textNome;
        private TextView textEndereco;
        private TextView textJanela;
        private TextView textDZero;
    }

    public PontoAdapter(Context context, List<Ponto> pontos) {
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

        // With no view to recycle, a row is inflated and its child views are cached in a
        // ViewHolder kept as the view's tag, so later binds skip findViewById.
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.adapter_ponto, null);

            holder = new ViewHolder();
            holder.layoutPai = convertView.findViewById(R.id.layoutPai);
            holder.textNome = convertView.findViewById(R.id.textNome);
            holder.textEndereco = convertView.findViewById(R.id.textEndereco);
            holder.textJanela = convertView.findViewById(R.id.textJanela);
            holder.textDZero = convertView.findViewById(R.id.textDZero);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.textDZero.setVisibility(ponto.getdZero() == 1 ? View.VISIBLE : View.GONE);
        holder.textNome.setText(ponto.getPonto() + " - " + ponto.getIdSol());

        // An empty complement and the string "0" both count as no complement, and the COMPLEMENTO
        // line is then left out of the address.
        boolean semComplemento = ponto.getComplemento().equals("") || ponto.getComplemento().equals("0");

        holder.textEndereco.setText(StringXmlUtils.getHtml("<b>ENDEREÇO: </b>" + ponto.getEndereco()
                + " " + ponto.getBairro()
                + " " + ponto.getCidade()
                + (semComplemento ? "" : "<br><br><b>COMPLEMENTO: </b>" + ponto.getComplemento())));

        // The time window is hidden when its start is empty or "0". Otherwise the first five
        // characters of start and end are joined, so both strings must be at least five characters
        // long or substring throws.
        if (ponto.getJanelaInicio().equals("") || ponto.getJanelaInicio().equals("0")) {
            holder.textJanela.setText("");
            holder.textJanela.setVisibility(View.GONE);
        } else {
            holder.textJanela.setText(StringXmlUtils.getHtml("<b>HR: </b>" + ponto.getJanelaInicio().substring(0, 5) + " - " + ponto.getJanelaFim().substring(0, 5)));
            holder.textJanela.setVisibility(View.VISIBLE);
        }

        // Any request type above zero takes the info color before the point type is checked. Only
        // when it is zero or less does getTipoPonto() choose between codes 1, 5 and 9 and the
        // default.
        if (ponto.getTipoRequisicao() > 0) {
            holder.layoutPai.setBackgroundColor(context.getResources().getColor(R.color.adapterItemInfo));
        } else {
            switch (ponto.getTipoPonto()) {
                case 1:
                    holder.layoutPai.setBackgroundColor(context.getResources().getColor(R.color.adapterItemSuccess));
                    break;
                case 5:
                    // For code 5 the color also depends on getEntrega(): tipoRequisicao 0,
                    // tipoPonto 5 and entrega 1 give adapterItemWarning, and any other entrega
                    // value gives the plain adapterItem color.
                    holder.layoutPai.setBackgroundColor(context.getResources().getColor(ponto.getEntrega() == 1 ? R.color.adapterItemWarning : R.color.adapterItem));
                    break;
                case 9:
                    holder.layoutPai.setBackgroundColor(context.getResources().getColor(R.color.adapterItemDanger));
                    break;
                default:
                    holder.layoutPai.setBackgroundColor(context.getResources().getColor(R.color.adapterItem));
                    break;
            }
        }

        return convertView;
    }

}
