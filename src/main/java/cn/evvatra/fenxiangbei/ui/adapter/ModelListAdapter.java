/*
 * Generic BaseAdapter over a list supplied by the caller. getView inflates the row layout only
 * when no recycled row is passed in, then calls the subclass's bindView to fill it. The list is
 * held by reference, so changes made to it show after notifyDataSetChanged.
 */
package cn.evvatra.fenxiangbei.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * A list of models, one row layout each; subclasses fill a row from its model.
 */
public abstract class ModelListAdapter<T> extends BaseAdapter {

    private Context context;
    private List<T> data;
    private int layoutId;

    public ModelListAdapter(Context context, List<T> data, int layoutId) {
        this.context = context;
        this.data = data;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // attachToRoot is false, so the parent supplies the row's layout params while the list
            // view adds the row itself.
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        }
        bindView(convertView, getItem(position));
        return convertView;
    }

    protected abstract void bindView(View row, T model);

    /**
     * Throws ClassCastException when id names a view that is not a TextView, and
     * NullPointerException when row has no view with that id.
     */
    protected static void setText(View row, int id, CharSequence text) {
        ((TextView) row.findViewById(id)).setText(text);
    }
}
