/*
 * Shows the logged-in user's income figures: balance, today's total, today's task and commission
 * earnings, and the overall task, commission and income totals. initLayout sends a user who is not
 * logged in to LoginActivity and closes this screen. Otherwise it requests the figures once from
 * IncomeApi and writes them into the bound text views. The invite button opens InviteActivity and
 * then closes this screen.
 */
package cn.evvatra.fenxiangbei.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evvatra.fenxiangbei.R;
import cn.evvatra.fenxiangbei.form.IncomeDetailForm;
import cn.evvatra.fenxiangbei.network.ResponseUtils;
import cn.evvatra.fenxiangbei.network.api.IncomeApi;
import cn.evvatra.fenxiangbei.utils.UserUtils;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

public class IncomeDetailActivity extends BaseTitleActivity {

    @Bind(R.id.tv_balance)
    TextView tv_balance;
    @Bind(R.id.tv_today)
    TextView tv_today;
    @Bind(R.id.tv_today_task)
    TextView tv_today_task;
    @Bind(R.id.tv_today_commission)
    TextView tv_today_commission;

    @Bind(R.id.tv_task)
    TextView tv_task;
    @Bind(R.id.tv_commission)
    TextView tv_commission;
    @Bind(R.id.tv_income)
    TextView tv_income;

    @Override
    protected void initData() {

    }

    @Override
    protected void initLayout() {
        // Login is checked before any request, so a user who is not logged in sends nothing to
        // IncomeApi.
        if (!UserUtils.isLogin(getActivity())) {
            openActivity(LoginActivity.class);
            finish();
        }else{
                fetchData();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_detail);
        ButterKnife.bind(this);
    }

    @Override
    public String topTitle() {
        return "收入详情";
    }


    @OnClick(R.id.btn_invite)
    public void invite(){
        openActivity(InviteActivity.class);
        closeActivity();
    }


    private void fetchData() {
        // This uses the library's JsonHttpResponseHandler directly rather than
        // DefaultJsonHttpResponseHandler.
        IncomeApi.listDetails(new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                ResponseUtils.create(getContext(), response.toString())
                        .setSuccessHandler(new ResponseUtils.SuccessHandler() {
                            @Override
                            public void onSuccess(String responseString) {
                                // The server payload is parsed into IncomeDetailForm; each figure
                                // stays a string and is displayed as received.
                                IncomeDetailForm incomeDetailForm = IncomeDetailForm.createByJSON(responseString,IncomeDetailForm.class);

                                // A figure that is null or empty becomes "0.0" before display, so
                                // a missing today_task shows 0.0 instead of a blank view;
                                // non-empty values, including "0", are kept unchanged.
                                if(TextUtils.isEmpty(incomeDetailForm.getBalance())) incomeDetailForm.setBalance("0.0");
                                if(TextUtils.isEmpty(incomeDetailForm.getToday())) incomeDetailForm.setToday("0.0");
                                if(TextUtils.isEmpty(incomeDetailForm.getTask())) incomeDetailForm.setTask("0.0");
                                if(TextUtils.isEmpty(incomeDetailForm.getCommission())) incomeDetailForm.setCommission("0.0");
                                if(TextUtils.isEmpty(incomeDetailForm.getIncome())) incomeDetailForm.setIncome("0.0");
                                if(TextUtils.isEmpty(incomeDetailForm.getToday_task())) incomeDetailForm.setToday_task("0.0");
                                if(TextUtils.isEmpty(incomeDetailForm.getToday_commission())) incomeDetailForm.setToday_commission("0.0");

                                // Each text view shows the form field of the same name, so the
                                // order of these assignments does not matter.
                                tv_balance.setText(incomeDetailForm.getBalance());
                                tv_today.setText(incomeDetailForm.getToday());
                                tv_today_task.setText(incomeDetailForm.getToday_task());
                                tv_today_commission.setText(incomeDetailForm.getToday_commission());
                                tv_task.setText(incomeDetailForm.getTask());
                                tv_commission.setText(incomeDetailForm.getCommission());
                                tv_income.setText(incomeDetailForm.getIncome());
                            }
                        }).handle();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On failure only the library handler's default runs; this screen shows no message
                // and does not retry.
                super.onFailure(statusCode, headers, responseString, throwable);
            }
        });
    }

}
