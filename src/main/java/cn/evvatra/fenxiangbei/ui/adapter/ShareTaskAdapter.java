package cn.evvatra.fenxiangbei.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.evvatra.fenxiangbei.R;
import cn.evvatra.fenxiangbei.model.TaskModel;

import java.util.List;

/**
 * Rows of the share tasks: task name and gold, per share (type "2") or per read.
 */
public class ShareTaskAdapter extends BaseAdapter {

    private Context context;
    private List<TaskModel> data;

    public ShareTaskAdapter(Context context, List<TaskModel> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public TaskModel getItem(int position) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_share_task, parent, false);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_gold = (TextView) convertView.findViewById(R.id.tv_gold);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        TaskModel taskModel = getItem(position);
        holder.tv_name.setText(taskModel.getTask_name());
        if ("2".equals(taskModel.getTasktype_id())) {
            holder.tv_gold.setText(String.format("+%s金币/次", taskModel.getTask_gold()));
        } else {
            holder.tv_gold.setText(String.format("+%s金币/阅读", taskModel.getTask_gold()));
        }
        return convertView;
    }

    private static class ViewHolder {
        TextView tv_name;
        TextView tv_gold;
    }
}
