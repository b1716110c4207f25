/*
 * Login screen that reads a phone number and password from two inputs and passes them to
 * UserInfoService. Its other buttons send the user to RegisterActivity, either to sign up or, with
 * a reset-password type in the extras, to reset the password.
 */
package cn.evvatra.fenxiangbei.ui;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evvatra.fenxiangbei.R;
import cn.evvatra.fenxiangbei.network.service.UserInfoService;

public class LoginActivity extends BaseTitleActivity {

    @Bind(R.id.et_phone)
    EditText et_phone;
    @Bind(R.id.et_password)
    EditText et_password;


    @Override
    protected void initData() {

    }

    @Override
    protected void initLayout() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initData();
        initLayout();
    }

    @Override
    public String topTitle() {
        return "登录";
    }

    @OnClick(R.id.btn_login)
    public void login() {
        UserInfoService service = new UserInfoService();
        // The text is passed as typed, with no trimming or empty check here.
        service.login(LoginActivity.this, et_phone.getText().toString(), et_password.getText().toString(),false);
    }

    @OnClick(R.id.btn_register)
    public void register() {
        openActivity(RegisterActivity.class);
    }

    @OnClick(R.id.btn_forget_password)
    public void forget_password() {
        Bundle bundle = new Bundle();
        // register() opens the same activity without this extra.
        bundle.putString(RegisterActivity.INTENT_TYPE, RegisterActivity.TYPE_RESET_PASSWORD);
        openActivity(RegisterActivity.class, bundle);
    }
}
