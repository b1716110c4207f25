/*
 * Fills share-task rows with the task name and a gold label whose unit depends on tasktype_id.
 */
package cn.evvatra.fenxiangbei.ui.adapter;

import android.content.Context;
import android.view.View;

import cn.evvatra.fenxiangbei.R;
import cn.evvatra.fenxiangbei.model.TaskModel;

import java.util.List;

/**
 * Rows of the share tasks: task name and gold, per share (type "2") or per read.
 */
public class ShareTaskAdapter extends ModelListAdapter<TaskModel> {

    public ShareTaskAdapter(Context context, List<TaskModel> data) {
        super(context, data, R.layout.item_share_task);
    }

    @Override
    protected void bindView(View row, TaskModel taskModel) {
        setText(row, R.id.tv_name, taskModel.getTask_name());
        // Only the exact text "2" gives the per-share label; any other value, null included, gives
        // the per-read label. With task_gold "5" the label is "+5金币/次" or "+5金币/阅读".
        if ("2".equals(taskModel.getTasktype_id())) {
            setText(row, R.id.tv_gold, String.format("+%s金币/次", taskModel.getTask_gold()));
        } else {
            setText(row, R.id.tv_gold, String.format("+%s金币/阅读", taskModel.getTask_gold()));
        }
    }
}
