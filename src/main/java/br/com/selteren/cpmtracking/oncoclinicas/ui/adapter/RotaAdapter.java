package br.com.selteren.cpmtracking.oncoclinicas.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.assistant.bean.Rota;

import java.util.List;

/**
 * List adapter for the routes in ListaRotas, one name per row.
 */
public class RotaAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final List<Rota> rotas;

    public RotaAdapter(Context context, List<Rota> rotas) {
        this.inflater = LayoutInflater.from(context);
        this.rotas = rotas;
    }

    @Override
    public int getCount() {
        return rotas.size();
    }

    @Override
    public Object getItem(int position) {
        return rotas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return rotas.get(position).get_id();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        if (rowView == null) {
            rowView = inflater.inflate(R.layout.adapter_rota, parent, false);
        }

        ((TextView) rowView.findViewById(R.id.textRota)).setText(rotas.get(position).getRota());

        return rowView;
    }
}
