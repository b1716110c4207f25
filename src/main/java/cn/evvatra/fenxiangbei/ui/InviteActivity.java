/*
 * Shows the logged-in user's invite screen, with total income, the number of invited friends, and
 * two buttons that open a share dialog and an invite-number dialog. initData reads the stored user
 * info. initLayout reads that model, so it must run after initData; it either redirects to login
 * or builds the dialogs and starts two asynchronous requests. Each request hands its JSON body to
 * ResponseUtils, whose success handler writes one value into a bound text view, so the labels keep
 * their layout defaults until replies arrive.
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
import cn.evvatra.fenxiangbei.model.UserInfoModel;
import cn.evvatra.fenxiangbei.network.ResponseUtils;
import cn.evvatra.fenxiangbei.network.api.IncomeApi;
import cn.evvatra.fenxiangbei.network.api.UserApi;
import cn.evvatra.fenxiangbei.storage.KVDB;
import cn.evvatra.fenxiangbei.ui.dialog.InviteNumDialog;
import cn.evvatra.fenxiangbei.ui.dialog.InviteShareDialog;
import cn.evvatra.fenxiangbei.utils.L;
import cn.evvatra.fenxiangbei.utils.UserUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.Map;

import org.json.JSONObject;

public class InviteActivity extends BaseTitleActivity {

    @Bind(R.id.tv_income)
    TextView tv_income;
    @Bind(R.id.tv_invite_num)
    TextView tv_invite_num;

    UserInfoModel userInfoModel;
    InviteNumDialog inviteNumDialog;
    InviteShareDialog inviteShareDialog;

    @Override
    protected void initData() {
        userInfoModel = KVDB.getUserInfo(getContext());
    }

    @Override
    protected void initLayout() {
        // A visitor who is not logged in is sent to the login screen and this activity finishes,
        // so the dialogs are never created and neither fetch starts.
        if ( ! UserUtils.isLogin(getActivity())) {
            openActivity(LoginActivity.class);
            finish();
        } else {
            inviteNumDialog = new InviteNumDialog(getContext());
            // The dialog's invite number comes from the cached user model, not from the server;
            // fetchInvite only updates the on-screen count.
            inviteNumDialog.setInvite_num(userInfoModel.getInvite_num());
            inviteShareDialog = new InviteShareDialog(getContext());
            fetchIncome();
            fetchInvite();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, because binding looks up
        // tv_income, tv_invite_num and both buttons in this layout.
        setContentView(R.layout.activity_invite);
        ButterKnife.bind(this);

    }

    @Override
    public String topTitle() {
        return "邀请好友";
    }

    @OnClick(R.id.btn_invite)
    public void invite() {
        inviteShareDialog.show();
    }

    @OnClick(R.id.btn_get_invite_num)
    public void get_invite_num() {
        inviteNumDialog.show();
    }

    /**
     * Requests the income breakdown, parses it into an IncomeDetailForm and displays only the
     * total income; the failure override just defers to the default handler, so the label does not
     * change.
     */
    private void fetchIncome() {
        IncomeApi.listDetails(new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                ResponseUtils.create(getContext(), response.toString()).setSuccessHandler(new ResponseUtils.SuccessHandler() {
                    @Override
                    public void onSuccess(String responseString) {
                        IncomeDetailForm incomeDetailForm = IncomeDetailForm.createByJSON(responseString, IncomeDetailForm.class);
                        // Each blank amount becomes "0.0", so an empty income string shows as 0.0
                        // rather than an empty label; the other six defaults are set on the form
                        // but not displayed here.
                        if (TextUtils.isEmpty(incomeDetailForm.getBalance()))
                            incomeDetailForm.setBalance("0.0");
                        if (TextUtils.isEmpty(incomeDetailForm.getToday()))
                            incomeDetailForm.setToday("0.0");
                        if (TextUtils.isEmpty(incomeDetailForm.getTask()))
                            incomeDetailForm.setTask("0.0");
                        if (TextUtils.isEmpty(incomeDetailForm.getCommission()))
                            incomeDetailForm.setCommission("0.0");
                        if (TextUtils.isEmpty(incomeDetailForm.getIncome()))
                            incomeDetailForm.setIncome("0.0");
                        if (TextUtils.isEmpty(incomeDetailForm.getToday_task()))
                            incomeDetailForm.setToday_task("0.0");
                        if (TextUtils.isEmpty(incomeDetailForm.getToday_commission()))
                            incomeDetailForm.setToday_commission("0.0");
                        tv_income.setText(incomeDetailForm.getIncome());
                    }
                }).handle();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
            }
        });
    }

    /**
     * Requests the invite count and shows it only when the reply has an invite_count entry, so a
     * missing key leaves the label unchanged; for example {"invite_count":"3"} sets the label to
     * 3.
     */
    private void fetchInvite(){
        UserApi.getInviteCount(new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                ResponseUtils.create(null,response.toString()).setSuccessHandler(new ResponseUtils.SuccessHandler() {
                    @Override
                    public void onSuccess(final String responseString) {
                        Gson gson = new Gson();
                        L.i(responseString);
                        // The body is read as a flat string-to-string map, so only top-level keys
                        // are reachable.
                        Map<String,String> res = gson.fromJson(responseString,new TypeToken<Map<String,String>>(){}.getType());
                        if (res.get("invite_count") != null){
                            tv_invite_num.setText(res.get("invite_count"));
                        }
                    }
                }).handle();
            }
        });
    }
}
