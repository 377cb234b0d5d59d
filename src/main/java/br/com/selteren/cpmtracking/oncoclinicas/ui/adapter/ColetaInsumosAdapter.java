/*
 * Binds a list of supply objects to list rows, showing each one's code and, when positive, its
 * volume count; row views are recycled through a ViewHolder kept in the view tag.
 */
package br.com.selteren.cpmtracking.oncoclinicas.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.db.insumos.ObjetoInsumo;

import java.util.List;

public class ColetaInsumosAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private List<ObjetoInsumo> objs;
    /**
     * Set by getView to the row being bound and shared across calls.
     */
    private ViewHolder holder;

    static class ViewHolder {
        private TextView textNumObjeto, textVolume;
    }

    public ColetaInsumosAdapter(Context context, List<ObjetoInsumo> arr) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.objs = arr;
        this.context = context;
    }

    @Override
    public int getCount() {
        return objs.size();
    }

    @Override
    public Object getItem(int position) {
        return objs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row id is the object's _id.
        return objs.get(position).get_id();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;

        // New rows inflate and cache their views, while recycled rows reuse the cached holder.
        if (convertView == null) {
            rowView = inflater.inflate(R.layout.adapter_coleta_insumo, null);
            holder = new ViewHolder();

            holder.textNumObjeto = rowView.findViewById(R.id.textNumObjeto);
            holder.textVolume = rowView.findViewById(R.id.textVolume);

            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) rowView.getTag();
        }

        // DESCRIÇÃO
        holder.textNumObjeto.setText(objs.get(position).getCodigo());

        // A volume of 0 or below hides the line. A volume of 1 renders "Volume: 1" and 3 renders
        // "Volumes: 3", with the number in bold through Html.fromHtml.
        if(objs.get(position).getVolume() > 0){
            holder.textVolume.setVisibility(View.VISIBLE);

            holder.textVolume.setText(Html.fromHtml(
                    "Volume" + (objs.get(position).getVolume() > 1 ? "s" : "") + ": " +
                            "<b>" + objs.get(position).getVolume() + "</b>"
            ));
        }else{
            // The text is not reset when hidden, since a later positive volume overwrites it.
            holder.textVolume.setVisibility(View.GONE);
        }

        return rowView;
    }
}
