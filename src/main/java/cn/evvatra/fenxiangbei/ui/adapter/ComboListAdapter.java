/*
 * Fills each combo row from its ComboModel through ModelListAdapter's setText: cash "50" reads
 * "50元", stock "3" reads "库存 3", and the name is shown unchanged.
 */
package cn.evvatra.fenxiangbei.ui.adapter;

import android.content.Context;
import android.view.View;

import cn.evvatra.fenxiangbei.R;
import cn.evvatra.fenxiangbei.model.ComboModel;

import java.util.List;

/**
 * Rows of the withdrawal combos: name, cash and stock.
 */
public class ComboListAdapter extends ModelListAdapter<ComboModel> {

    public ComboListAdapter(Context context, List<ComboModel> data) {
        super(context, data, R.layout.item_combo);
    }

    @Override
    protected void bindView(View row, ComboModel comboModel) {
        setText(row, R.id.tv_name, comboModel.getName());
        setText(row, R.id.tv_cash, comboModel.getCash() + "元");
        setText(row, R.id.tv_stock, "库存 " + comboModel.getStock());
    }
}
