package cn.evvatra.fenxiangbei.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.evvatra.fenxiangbei.R;
import cn.evvatra.fenxiangbei.model.WithdrawModel;

import java.util.List;

/**
 * Rows of the withdrawal history: combo name, cash, status and time, as the server sends them.
 */
public class WithdrawListAdapter extends BaseAdapter {

    private Context context;
    private List<WithdrawModel> data;

    public WithdrawListAdapter(Context context, List<WithdrawModel> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public WithdrawModel getItem(int position) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_withdraw, parent, false);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_cash = (TextView) convertView.findViewById(R.id.tv_cash);
            holder.tv_status = (TextView) convertView.findViewById(R.id.tv_status);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        WithdrawModel withdrawModel = getItem(position);
        holder.tv_name.setText(withdrawModel.getName());
        holder.tv_cash.setText(withdrawModel.getCash() + "元");
        holder.tv_status.setText(withdrawModel.getStatus());
        holder.tv_time.setText(withdrawModel.getCreate_time());
        return convertView;
    }

    private static class ViewHolder {
        TextView tv_name;
        TextView tv_cash;
        TextView tv_status;
        TextView tv_time;
    }
}
