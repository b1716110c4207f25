/*
 * Fills follow-task rows through ModelListAdapter with the task name and its gold.
 */
package cn.evvatra.fenxiangbei.ui.adapter;

import android.content.Context;
import android.view.View;

import cn.evvatra.fenxiangbei.R;
import cn.evvatra.fenxiangbei.model.FollowTaskModel;

import java.util.List;

/**
 * Rows of the follow tasks: task name and gold.
 */
public class FollowTaskAdapter extends ModelListAdapter<FollowTaskModel> {

    public FollowTaskAdapter(Context context, List<FollowTaskModel> data) {
        super(context, data, R.layout.item_follow_task);
    }

    @Override
    protected void bindView(View row, FollowTaskModel followTaskModel) {
        setText(row, R.id.tv_name, followTaskModel.getTask_name());
        // task_gold is inserted as text without parsing, so "10" reads "+10金币".
        setText(row, R.id.tv_gold, String.format("+%s金币", followTaskModel.getTask_gold()));
    }
}
