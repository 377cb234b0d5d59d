/*
 * Binds a list of boxes to recycled list rows. Each row shows the box number or a no-label text,
 * how many collected objects of the point the box holds, its seal, a material-occurrence marker
 * and its temperature. Rows keep a ViewHolder in the view tag. getView loads that holder into a
 * shared field, and the helper methods write through that field, so they may only run after this
 * step.
 */
package br.com.selteren.cpmtracking.oncoclinicas.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.db.caixa.Caixa;
import br.com.selteren.cpmtracking.oncoclinicas.db.objetos.Objeto;
import br.com.selteren.cpmtracking.oncoclinicas.db.objetos.ObjetoModel;
import br.com.selteren.cpmtracking.oncoclinicas.db.pontos.Ponto;
import br.com.selteren.cpmtracking.oncoclinicas.utils.StringXmlUtils;

import java.util.List;

public class ColetaCaixaAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private List<Caixa> caixas;
    private Ponto ponto;
    /**
     * Refers to the row being bound right now and is overwritten on every getView call.
     */
    private ViewHolder holder;

    static class ViewHolder {
        private TextView textNumCaixa, textObjetos, textOcorrMaterial, textNumLacre, textTemperatura;
    }

    /**
     * The list is kept by reference, so changes the caller makes to it show after
     * notifyDataSetChanged.
     */
    public ColetaCaixaAdapter(Context context, List<Caixa> arr, Ponto ponto) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.caixas = arr;
        this.context = context;
        this.ponto = ponto;
    }

    @Override
    public int getCount() {
        return caixas.size();
    }

    @Override
    public Object getItem(int position) {
        return caixas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return caixas.get(position).get_id();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Caixa caixa = caixas.get(position);
        View rowView = convertView;

        // A new row inflates the layout and caches its views in the tag, while a recycled row
        // takes them back from the tag instead of searching the layout again.
        if (convertView == null) {
            rowView = inflater.inflate(R.layout.adapter_coleta_caixa, null);
            holder = new ViewHolder();

            holder.textNumCaixa = rowView.findViewById(R.id.textNumCaixa);
            holder.textObjetos = rowView.findViewById(R.id.textObjetos);
            holder.textNumLacre = rowView.findViewById(R.id.textNumLacre);
            holder.textOcorrMaterial = rowView.findViewById(R.id.textOcorrMaterial);
            holder.textTemperatura = rowView.findViewById(R.id.textTemperatura);

            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) rowView.getTag();
        }

        // DESCRIÇÃO
        infoNumCaixa(caixa.getNumCaixa(), caixa.getSemEtiqueta());
        // Asks ObjetoModel for a fresh count on every bind, so scrolling repeats the query.
        infoQuantidade(caixa.getNumCaixa());
        infoLacre(caixa.getNumLacre());
        infoOcorrMaterial(caixa.getOcorrMaterial());
        if(!caixa.getTemperatura().equals("")){
            holder.textTemperatura.setVisibility(View.VISIBLE);
            // For temperature 4 this shows a bold label followed by 4°.
            holder.textTemperatura.setText(StringXmlUtils.getHtml("<b>Temperatura: </b>" + caixa.getTemperatura() + "°"));
        }else{
            holder.textTemperatura.setVisibility(View.GONE);
            // Clearing the text keeps a recycled row from holding an earlier box's temperature.
            holder.textTemperatura.setText("");
        }

        return rowView;
    }

    private void infoNumCaixa(String numCaixa, int semEtiqueta) {
        // Only the value 1 hides the number; 0 or any other value shows numCaixa.
        holder.textNumCaixa.setText(semEtiqueta == 1 ? "Sem Etiqueta" : numCaixa);
    }

    private void infoQuantidade(String numCaixa) {
        // TODO: TRATAR ISSO QUANDO COLOCAR O TIPO NA CAIXA
        int qntd = ObjetoModel.countObjetoByPontoTipoSituacaoNumCaixaNaoVazio(context, ponto, Objeto.TIPO_COLETA, 10, numCaixa);
        // The count covers coleta-type objects of this point in the given box, with situation
        // value 10 passed. Zero shows "Caixa vazia" in the danger color. Otherwise 1 gives "1
        // objeto" and 3 gives "3 objetos".
        if (qntd == 0) {
            holder.textObjetos.setText("Caixa vazia");
            holder.textObjetos.setTextColor(context.getResources().getColor(R.color.dangerLight));
        }else{
            holder.textObjetos.setText(String.format("%s objeto%s", qntd, (qntd > 1 ? "s" : "")));
            holder.textObjetos.setTextColor(context.getResources().getColor(R.color.successLight));
        }
    }

    private void infoLacre(String numLacre) {
        // An empty seal hides the line; the old text stays but is not seen.
        if (numLacre.equals("")) {
            holder.textNumLacre.setVisibility(View.GONE);
        } else {
            holder.textNumLacre.setVisibility(View.VISIBLE);
            holder.textNumLacre.setText("Lacre: " + numLacre);
        }
    }

    private void infoOcorrMaterial(int ocorrMaterial) {
        holder.textOcorrMaterial.setVisibility(ocorrMaterial == 1 ? View.VISIBLE : View.GONE);
    }
}
