/*
 * Backs a list of Ocorrencia rows, each showing the item's text, an extra notice when
 * refazerRequisicao() is true, and a checkbox. Checked state lives in a boolean array parallel to
 * the list, not in the recycled views. getView restores it on each bind, and every user toggle
 * updates the array and is passed, with the row's Ocorrencia, to the InterfaceAdapter given at
 * construction.
 */
package br.com.selteren.cpmtracking.oncoclinicas.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.db.ocorrencia.Ocorrencia;

import java.util.List;

public class OcorrenciaAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    private List<Ocorrencia> ocorrencias;

    /**
     * One slot per list position, sized from the list once in the constructor, so all rows start
     * unchecked.
     */
    private boolean[] checkBoxState;

    private ViewHolder holder;

    /**
     * Receives each checkbox change with the new state and the affected item.
     */
    public interface InterfaceAdapter {
        void onChecked(boolean checked, Ocorrencia ocorrencia);
    }

    private final InterfaceAdapter interfaceAdapter;

    static class ViewHolder {
        private TextView textOcorrencia;
        private TextView textInfoRefazer;
        private CheckBox checkbox;
    }

    public OcorrenciaAdapter(Context context, List<Ocorrencia> ocorrencias, InterfaceAdapter interfaceAdapter) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.ocorrencias = ocorrencias;
        this.interfaceAdapter = interfaceAdapter;
        this.checkBoxState = new boolean[ocorrencias.size()];
    }

    @Override
    public int getCount() {
        return  this.ocorrencias.size();
    }

    @Override
    public Object getItem(int position) {
        return ocorrencias.get(position);
    }

    @Override
    public long getItemId(int position) {
        return ocorrencias.get(position).get_id();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final Ocorrencia ocorrencia = ocorrencias.get(position);

        // A null convertView means there is no row to recycle, so a new one is inflated and its
        // holder stored as the tag; otherwise the holder is read back from the tag.
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.adapter_ocorrencia, null);

            holder = new ViewHolder();
            holder.textOcorrencia = convertView.findViewById(R.id.textOcorrencia);
            holder.textInfoRefazer = convertView.findViewById(R.id.textInfoRefazer);
            holder.checkbox = convertView.findViewById(R.id.checkbox);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.textOcorrencia.setText(ocorrencia.getOcorrencia());
        holder.textInfoRefazer.setVisibility(ocorrencia.refazerRequisicao() ? View.VISIBLE : View.GONE);

        // A recycled checkbox may still carry the listener of another position, so it is removed
        // first; otherwise setChecked would write that position's slot and fire its callback.
        holder.checkbox.setOnCheckedChangeListener(null);
        holder.checkbox.setChecked(checkBoxState[position]);

        holder.checkbox.setOnCheckedChangeListener((buttonView, isChecked) ->  {
            checkBoxState[position] = isChecked;
            interfaceAdapter.onChecked(isChecked, ocorrencia);
        });

        return convertView;
    }

}
