/*
 * Adapter that lists MatConferido options in a spinner, one text row each showing getOpcao. Rows
 * are recycled through a ViewHolder stored in the view's tag.
 */
package br.com.selteren.cpmtracking.oncoclinicas.ui.spinner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.assistant.bean.MatConferido;

import java.util.List;

public class SpinnerMatConferido extends BaseAdapter {
    private List<MatConferido> matConferido;
    private final LayoutInflater inflater;

    public SpinnerMatConferido(Context context, List<MatConferido> matConferido) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.matConferido = matConferido;
    }

    @Override
    public int getCount() {
        return this.matConferido.size();
    }

    @Override
    public Object getItem(int position) {
        return this.matConferido.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids come from MatConferido.getId, so a selection can be matched by id rather than
        // by position.
        return this.matConferido.get(position).getId();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        MatConferido mat = matConferido.get(position);

        ViewHolder viewHolders;

        // A fresh row is inflated and its TextView looked up once. Later recycled rows reuse the
        // holder cached in the tag and skip findViewById.
        if (view == null) {
            view = inflater.inflate(R.layout.spinner_adapter_mat_conferido, null);

            viewHolders = new ViewHolder();
            viewHolders.textMatConferido = view.findViewById(R.id.textMatConferido);

            view.setTag(viewHolders);
        } else {
            viewHolders = (ViewHolder) view.getTag();
        }

        // The text is always overwritten, since a recycled row still shows the previous option.
        viewHolders.textMatConferido.setText(mat.getOpcao());

        return view;
    }

    private static class ViewHolder {
        private TextView textMatConferido;
    }
}
