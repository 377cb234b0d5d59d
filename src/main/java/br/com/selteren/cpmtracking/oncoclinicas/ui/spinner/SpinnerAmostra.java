/*
 * Adapter that feeds a list of Amostra items to a spinner. Each row shows the sample name and,
 * when the sample requires temperature, an extra label. Rows are recycled through a ViewHolder
 * kept in the view's tag.
 */
package br.com.selteren.cpmtracking.oncoclinicas.ui.spinner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.db.amostra.Amostra;

import java.util.List;

public class SpinnerAmostra extends BaseAdapter {
    private List<Amostra> amostras;
    private LayoutInflater inflater;
    /**
     * Reused for whichever row getView is binding, so it only holds meaningful state during a
     * single getView call.
     */
    private ViewHolder holder;

    public SpinnerAmostra(Context context, List<Amostra> amostras) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.amostras = amostras;
    }

    @Override
    public int getCount() {
        return amostras.size();
    }

    @Override
    public Object getItem(int position) {
        return amostras.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The spinner's selected id is the sample's own id, not its position.
        return amostras.get(position).getIdAmostra();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // Inflated without a parent, so layout params on the root of the row layout are not
            // applied.
            view = inflater.inflate(R.layout.spinner_adapter_amostras, null);
            holder = new ViewHolder();

            holder.textAmostra = view.findViewById(R.id.textAmostra);
            holder.textTempObrigatoria = view.findViewById(R.id.textTempObrigatoria);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.textAmostra.setText(amostras.get(position).getAmostra());

        // Only the value 1 shows the label. Visibility is set in both branches because a recycled
        // row may still carry the previous item's state.
        if (amostras.get(position).getTemperaturaObrigatorio() == 1)
            holder.textTempObrigatoria.setVisibility(View.VISIBLE);
        else
            holder.textTempObrigatoria.setVisibility(View.GONE);

        return view;
    }

    private static class ViewHolder {
        private TextView textAmostra;
        private TextView textTempObrigatoria;
    }
}
