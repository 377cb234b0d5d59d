/*
 * Binds the objects inside a box to list rows. Each row shows the label or number colored by
 * situation, a material-occurrence marker and a photo icon that opens FotoDialog. Row views are
 * recycled through a ViewHolder kept in the tag. getView stores the current holder in a shared
 * field that the info helpers write to, so they run only after it is set.
 */
package br.com.selteren.cpmtracking.oncoclinicas.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.db.objetos.Objeto;
import br.com.selteren.cpmtracking.oncoclinicas.ui.dialog.FotoDialog;

import java.util.List;

public class ColetaObjetoCaixaAdapter extends BaseAdapter {
    private final List<Objeto> objs;
    private final FragmentManager fragmentManager;
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Overwritten on each getView call with the row being bound.
     */
    private ViewHolder holder;

    public ColetaObjetoCaixaAdapter(Context context, FragmentManager fragmentManager, List<Objeto> arr) {
        this.objs = arr;
        this.fragmentManager = fragmentManager;
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        return objs.get(position).get_id();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Objeto obj = objs.get(position);
        View rowView = convertView;

        if (convertView == null) {
            rowView = inflater.inflate(R.layout.adapter_coleta_objeto_caixa, null);
            holder = new ViewHolder();
            holder.imgFoto = rowView.findViewById(R.id.imgFoto);
            holder.textNumObjeto = rowView.findViewById(R.id.textNumObjeto);
            holder.textOcorrMaterial = rowView.findViewById(R.id.textOcorrMaterial);

            // END ELEMENTS ///////////////////////////////////////////////////////////////////
            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) rowView.getTag();
        }

        // DESCRIÇÃO
        infoFoto(obj.getNumObjeto(), obj.getSemEtiqueta(), obj.getOperacaoMobileObjeto());
        infoSemEtiqueta(obj.getNumObjeto(), obj.getSemEtiqueta());
        infoSituacao(obj.getSituacao());
        infoOcorrencia(obj.getOcorrMaterial());

        return rowView;
    }

    // FOTO
    private void infoFoto(String numObjeto, int semEtiqueta, String operMOb) {
        String nomeObjeto = semEtiqueta == 1 ? "Sem Etiqueta" : numObjeto;
        // The icon is always shown, and the listener is replaced on every bind so a recycled row
        // opens the photo of its current object; the title and operation id are captured at bind
        // time.
        holder.imgFoto.setVisibility(View.VISIBLE);
        holder.imgFoto.setOnClickListener(v ->
                FotoDialog.newDialog(nomeObjeto, operMOb)
                        .show(fragmentManager, "dialog_foto")
        );
    }

    // SEM ETIQUETA
    private void infoSemEtiqueta(String numObjeto, int semEtiqueta) {
        holder.textNumObjeto.setText(semEtiqueta == 1 ? "Sem Etiqueta" : numObjeto);
    }


    // SITUAÇÃO
    private void infoSituacao(int statusObjeto) {
        // A situation of 10 or above, such as 10 or 12, uses the danger color, while 9 and below
        // use the default text color.
        holder.textNumObjeto.setTextColor(context.getResources().getColor(statusObjeto >= 10 ? R.color.dangerLight : R.color.textDefault));
    }

    // OCORRÊNCIA
    private void infoOcorrencia(int ocorrMaterial) {
        // Only the value 1 shows the marker.
        holder.textOcorrMaterial.setVisibility(ocorrMaterial == 1 ? View.VISIBLE : View.GONE);
    }

    static class ViewHolder {
        private TextView textNumObjeto, textOcorrMaterial;
        private ImageView imgFoto;
    }
}
