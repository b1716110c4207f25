/*
 * Shows the user's personal-center page. Each start reloads the income figures from the network
 * and the username from local storage, and the buttons open other screens or clear stored data.
 * ButterKnife fills the annotated fields and routes clicks once onCreateView binds the inflated
 * layout, so the fields are usable only after that call. Income data flows from IncomeApi through
 * ResponseUtils into an IncomeDetailForm, whose empty values become "0.0" before the balance and
 * today's amount are shown. Logout chains the clearing methods: it resets the stored user, the
 * local share info and the web view cache, then opens the login screen.
 */
package cn.evvatra.fenxiangbei.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evvatra.fenxiangbei.R;
import cn.evvatra.fenxiangbei.form.IncomeDetailForm;
import cn.evvatra.fenxiangbei.model.UserInfoModel;
import cn.evvatra.fenxiangbei.network.ResponseUtils;
import cn.evvatra.fenxiangbei.network.api.IncomeApi;
import cn.evvatra.fenxiangbei.storage.KVDB;
import cn.evvatra.fenxiangbei.ui.BrowserActivity;
import cn.evvatra.fenxiangbei.ui.ComboListActivity;
import cn.evvatra.fenxiangbei.ui.IncomeDetailActivity;
import cn.evvatra.fenxiangbei.ui.InviteActivity;
import cn.evvatra.fenxiangbei.ui.LoginActivity;
import cn.evvatra.fenxiangbei.ui.UpdateUserInfoActivity;
import cn.evvatra.fenxiangbei.ui.widget.DefaultWebView;
import cn.evvatra.fenxiangbei.utils.AppManager;
import cn.evvatra.fenxiangbei.utils.CacheUtils;
import cn.evvatra.fenxiangbei.utils.TelephonyUtils;
import cn.evvatra.fenxiangbei.utils.preferences.ILocalInfo;

import com.baoyz.treasure.Treasure;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

public class PersonalCenterFragment extends BaseFragment {
    /**
     * ButterKnife fills these from the matching IDs in fragment_personal_center. tv_balance and
     * tv_today are later written by the callback in fetchData.
     */
    @Bind(R.id.tv_balance) TextView tv_balance;
    @Bind(R.id.tv_today) TextView tv_today;
    @Bind(R.id.tv_username) TextView tv_username;
    @Bind(R.id.tv_versionName) TextView tv_versionName;

    //    debug控件
    @Bind(R.id.container_debug) View container_debug;
    /**
     * rm_localInfo rewrites this button's label, and logout runs rm_localInfo too, so the label
     * changes even while the button is hidden.
     */
    @Bind(R.id.btn_rm_localInfo) Button btn_rm_localInfo;

    public static PersonalCenterFragment newInstance() {
        return new PersonalCenterFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_personal_center, container, false);
        // Binding must come before the setText and setVisibility calls below, which would
        // otherwise hit null fields.
        ButterKnife.bind(this, view);

        tv_versionName.setText("v"+ AppManager.getVersionName(getActivity()));
        // The debug container is always hidden here, so its buttons only run when called from
        // other methods, such as logout calling rm_localInfo and rm_webview_cache.
        container_debug.setVisibility(View.GONE);
        return view;
    }
    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, so coming back to this screen refreshes the figures. The
        // request is asynchronous, so the labels keep their old text until it answers.
        fetchData();

        // A null model means no user is stored, and the label then shows a fixed not-logged-in
        // text.
        UserInfoModel userInfoModel = KVDB.getUserInfo(getActivity());
        if(userInfoModel!=null) {
            tv_username.setText(userInfoModel.getUsername());
        } else {
            tv_username.setText("未登录");
        }
    }
//    行为
    @OnClick(R.id.container_income)
    public void view_income_detail() {
        income_detail();
    }
    @OnClick(R.id.btn_invite)
    public void invite() {
        openActivity(InviteActivity.class);
    }
    @OnClick(R.id.btn_help)
    public void help() {
        // BrowserActivity reads the page address and the title from the extras under its two key
        // constants; the same pattern is repeated in cooperation, wuliu and order.
        Bundle b = new Bundle();
        b.putString(BrowserActivity.INTENT_KEY_URL, DefaultWebView.URL_HELP);
        b.putString(BrowserActivity.INTENT_KEY_TITLE, "帮助与反馈");

        Intent intent = new Intent(getActivity(), BrowserActivity.class);
        intent.putExtras(b);
        startActivity(intent);
    }
    @OnClick(R.id.btn_cooperation)
    public void cooperation() {
        Bundle b = new Bundle();
        b.putString(BrowserActivity.INTENT_KEY_URL, DefaultWebView.URL_COOPERATION);
        b.putString(BrowserActivity.INTENT_KEY_TITLE, "商务合作");

        Intent intent = new Intent(getActivity(), BrowserActivity.class);
        intent.putExtras(b);
        startActivity(intent);
    }
    @OnClick(R.id.btn_income_detail)
    public void income_detail() {
        openActivity(IncomeDetailActivity.class);
    }
    @OnClick(R.id.btn_withdraw)
    public void withdraw() {
        openActivity(ComboListActivity.class);
    }
    @OnClick(R.id.btn_wuliu)
    public void wuliu() {
        Bundle b = new Bundle();
        b.putString(BrowserActivity.INTENT_KEY_URL, "https://h5.m.taobao.com/awp/mtb/olist.htm");
        b.putString(BrowserActivity.INTENT_KEY_TITLE, "物流");

        Intent intent = new Intent(getActivity(), BrowserActivity.class);
        intent.putExtras(b);
        startActivity(intent);
    }
    @OnClick(R.id.btn_order)
    public void order() {
        Bundle b = new Bundle();
        b.putString(BrowserActivity.INTENT_KEY_URL, "https://h5.m.taobao.com/mlapp/olist.html");
        b.putString(BrowserActivity.INTENT_KEY_TITLE, "查看订单");

        Intent intent = new Intent(getActivity(), BrowserActivity.class);
        intent.putExtras(b);
        startActivity(intent);
    }
    @OnClick(R.id.btn_update_user_info)
    public void updateUserInfo() {
        openActivity(UpdateUserInfoActivity.class);
    }

    @OnClick(R.id.btn_rm_localInfo)
    public void rm_localInfo() {
        // After the clear, a second instance is fetched and its two share counts go into the
        // button label, so the label shows what the store holds once cleared.
        ILocalInfo localInfo = Treasure.get(getActivity(), ILocalInfo.class);
        localInfo.clear();

        ILocalInfo localInfoAfterClear = Treasure.get(getActivity(), ILocalInfo.class);

        String content = " QZone: "+localInfoAfterClear.getShareToQZoneCount()+
                "  Wechat:"+localInfoAfterClear.getShareToWechatCount();
        btn_rm_localInfo.setText("清空LocalInfo"+content);

        Toast.makeText(getContext(),"已删除",Toast.LENGTH_SHORT).show();

    }

    @OnClick(R.id.btn_logout)
    public void logout() {
        // The steps run in a fixed order: the stored user is replaced, then local info and the web
        // view cache are cleared, then the login screen opens and this activity closes. Each
        // clearing step shows its own toast, so three toasts queue up on logout.
        KVDB.saveUserInfoModel(getActivity(), new UserInfoModel());

        rm_localInfo();
        rm_webview_cache();

        Toast.makeText(getContext(), "退出登录成功", Toast.LENGTH_SHORT).show();
        openActivity(LoginActivity.class);
        closeActivity();
    }
    @OnClick(R.id.btn_checkSIM)
    public void checkSIM() {
        if(TelephonyUtils.existsSIM(getContext())) {
            Toast.makeText(getContext(), "SIM 可用!", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getContext(), "SIM 不可用", Toast.LENGTH_SHORT).show();
        }

    }
    @OnClick(R.id.btn_rm_webview_cache)
    public void rm_webview_cache() {
        CacheUtils.clearWebViewCache(getContext());
        Toast.makeText(getContext(), "已清除", Toast.LENGTH_SHORT).show();
    }
//    基础方法
    private void fetchData() {
        // The handler is called when the request completes. onFailure only defers to the default
        // handling, so on an error the balance and today labels keep whatever they showed before.
        IncomeApi.listDetails(new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // handle() runs the response check in ResponseUtils, and the success handler
                // receives a string that is parsed here into an IncomeDetailForm.
                ResponseUtils.create(getActivity(), response.toString()).setSuccessHandler(new ResponseUtils.SuccessHandler() {
                    //                    JSON -> Model
                    @Override
                    public void onSuccess(String responseString) {
                        IncomeDetailForm incomeDetailForm = IncomeDetailForm.createByJSON(responseString, IncomeDetailForm.class);

//                        检测数据
                        if (TextUtils.isEmpty(incomeDetailForm.getBalance())) {
                            incomeDetailForm.setBalance("0.0");
                        }
                        if( TextUtils.isEmpty(incomeDetailForm.getToday()) ) {
                            incomeDetailForm.setToday("0.0");
                        }
                        // Task, commission and income get the same default, although only the
                        // balance and today's amount are displayed here.
                        if( TextUtils.isEmpty(incomeDetailForm.getTask()) ) {
                            incomeDetailForm.setTask("0.0");
                        }
                        if( TextUtils.isEmpty(incomeDetailForm.getCommission()) ) {
                            incomeDetailForm.setCommission("0.0");
                        }
                        if( TextUtils.isEmpty(incomeDetailForm.getIncome()) ) {
                            incomeDetailForm.setIncome("0.0");
                        }
                        tv_balance.setText(incomeDetailForm.getBalance());
                        tv_today.setText(incomeDetailForm.getToday());
                    }
                }).handle();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,
                                  Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
            }
        });

    }
}
