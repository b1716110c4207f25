package cn.evvatra.fenxiangbei.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.evvatra.fenxiangbei.R;
import cn.evvatra.fenxiangbei.model.ComboModel;

import java.util.List;

/**
 * Rows of the withdrawal combos: name, cash and stock.
 */
public class ComboListAdapter extends BaseAdapter {

    private Context context;
    private List<ComboModel> data;

    public ComboListAdapter(Context context, List<ComboModel> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ComboModel getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_combo, parent, false);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_cash = (TextView) convertView.findViewById(R.id.tv_cash);
            holder.tv_stock = (TextView) convertView.findViewById(R.id.tv_stock);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ComboModel comboModel = getItem(position);
        holder.tv_name.setText(comboModel.getName());
        holder.tv_cash.setText(comboModel.getCash() + "元");
        holder.tv_stock.setText("库存 " + comboModel.getStock());
        return convertView;
    }

    private static class ViewHolder {
        TextView tv_name;
        TextView tv_cash;
        TextView tv_stock;
    }
}
