package cn.evvatra.fenxiangbei.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.evvatra.fenxiangbei.R;
import cn.evvatra.fenxiangbei.model.FollowTaskModel;

import java.util.List;

/**
 * Rows of the follow tasks: task name and gold.
 */
public class FollowTaskAdapter extends BaseAdapter {

    private Context context;
    private List<FollowTaskModel> data;

    public FollowTaskAdapter(Context context, List<FollowTaskModel> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public FollowTaskModel getItem(int position) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_follow_task, parent, false);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_gold = (TextView) convertView.findViewById(R.id.tv_gold);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        FollowTaskModel followTaskModel = getItem(position);
        holder.tv_name.setText(followTaskModel.getTask_name());
        holder.tv_gold.setText(String.format("+%s金币", followTaskModel.getTask_gold()));
        return convertView;
    }

    private static class ViewHolder {
        TextView tv_name;
        TextView tv_gold;
    }
}
