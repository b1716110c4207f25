/*
 * Shows one withdrawal package passed in the launching intent and lets a logged-in user start a
 * withdrawal for it. initData reads the serialized ComboModel; initLayout sends the user to login
 * when nobody is signed in, otherwise fills the labels and sets state from the stock. action
 * either toasts the shortage or opens WithdrawActivity for a result, and a RESULT_OK from there is
 * passed back to this screen's caller before it closes.
 */
package cn.evvatra.fenxiangbei.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evvatra.fenxiangbei.R;
import cn.evvatra.fenxiangbei.model.ComboModel;
import cn.evvatra.fenxiangbei.utils.UserUtils;

/**
 * 提现详情
 */
public class ComboDetailActivity extends BaseTitleActivity {

    public static final String ADD_WITHDRAW_OK = "add_withdraw_ok";

    public static final int REQUEST_CODE_ADD_WITHDRAW = 1;

    public static final String INTENT_KEY_COMBO_MODEL = "comboModel";

    @Bind(R.id.iv_action)
    ImageView iv_action;

    @Bind(R.id.tv_name)
    TextView tv_name;

    @Bind(R.id.tv_money)
    TextView tv_money;

    @Bind(R.id.tv_used)
    TextView tv_used;

    private ComboModel comboModel;

    // 0 有库存, 1 库存不足
    private int state = 0;

    @Override
    protected void initData() {
        // Precondition: the intent must carry extras holding a ComboModel under
        // INTENT_KEY_COMBO_MODEL.
        comboModel = (ComboModel) getIntent().getExtras().getSerializable(INTENT_KEY_COMBO_MODEL);
    }

    @Override
    protected void initLayout() {
        if (!UserUtils.isLogin(getActivity())) {
            openActivity(LoginActivity.class);
            // Finishing removes this screen, so backing out of login does not return to an
            // unfilled detail view.
            finish();
        } else {
            tv_name.setText(comboModel.getName());
            tv_money.setText(comboModel.getCash());
            // The exchanged count is total minus stock, e.g. total 100 and stock 37 shows 63; both
            // strings must parse as integers or this throws NumberFormatException.
            tv_used.setText("已兑换 " + (Integer.parseInt(comboModel.getTotal()) - Integer.parseInt(comboModel.getStock())));

            if (Integer.parseInt(comboModel.getStock()) > 0) {
                iv_action.setImageResource(R.drawable.tixian_xiangqing_now);
                state = 0;
            } else {
                iv_action.setImageResource(R.drawable.tixian_xiangqing_kcbz);
                state = 1;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_combo_detail);
        ButterKnife.bind(this);
    }

    @Override
    public String topTitle() {
        return "提现详情";
    }

    @OnClick(R.id.iv_action)
    public void action() {
        if (state == 1) {
            toast("库存不足");
            return;
        }
        Bundle b = new Bundle();
        b.putSerializable(INTENT_KEY_COMBO_MODEL, comboModel);
        Intent intent = new Intent(getContext(), WithdrawActivity.class);
        intent.putExtras(b);
        startActivityForResult(intent, REQUEST_CODE_ADD_WITHDRAW);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_ADD_WITHDRAW) {
            // Only a successful withdrawal is passed on; a cancel leaves this screen open for
            // another attempt.
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                closeActivity();
            }
        }
    }

}
