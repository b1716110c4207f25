package cn.evvatra.fenxiangbei.ui.adapter;

import android.content.Context;
import android.view.View;

import cn.evvatra.fenxiangbei.R;
import cn.evvatra.fenxiangbei.model.WithdrawModel;

import java.util.List;

/**
 * Rows of the withdrawal history: combo name, cash, status and time, as the server sends them.
 */
public class WithdrawListAdapter extends ModelListAdapter<WithdrawModel> {

    public WithdrawListAdapter(Context context, List<WithdrawModel> data) {
        super(context, data, R.layout.item_withdraw);
    }

    @Override
    protected void bindView(View row, WithdrawModel withdrawModel) {
        setText(row, R.id.tv_name, withdrawModel.getName());
        // Example: cash "50" shows "50元". Status and time are not translated or reformatted.
        setText(row, R.id.tv_cash, withdrawModel.getCash() + "元");
        setText(row, R.id.tv_status, withdrawModel.getStatus());
        setText(row, R.id.tv_time, withdrawModel.getCreate_time());
    }
}
