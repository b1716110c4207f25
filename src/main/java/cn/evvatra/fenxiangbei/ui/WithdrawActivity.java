/*
 * Collects a payout account, name and phone for a combo passed in by the caller and submits a
 * withdrawal request. initData reads the ComboModel from the intent, and initLayout either
 * redirects to login or creates the validator. The confirm button runs validation, which calls
 * back onValidationSucceeded to post the request or onValidationFailed to mark the empty fields. A
 * successful reply sets RESULT_OK and closes the screen.
 */
package cn.evvatra.fenxiangbei.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evvatra.fenxiangbei.R;
import cn.evvatra.fenxiangbei.model.ComboModel;
import cn.evvatra.fenxiangbei.network.DefaultJsonHttpResponseHandler;
import cn.evvatra.fenxiangbei.network.ResponseUtils;
import cn.evvatra.fenxiangbei.network.api.WithdrawApi;
import cn.evvatra.fenxiangbei.utils.L;
import cn.evvatra.fenxiangbei.utils.UserUtils;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import org.json.JSONObject;

public class WithdrawActivity extends BaseTitleActivity implements Validator.ValidationListener {

    /**
     * Callers must put a serializable ComboModel under this key, and initData reads it back.
     */
    public static final String INTENT_KEY_COMBO_MODEL = "comboModel";
    ComboModel comboModel;
    Validator validator;


    /**
     * Each of the three fields must be non-empty for validation to succeed.
     */
    @NotEmpty(message = "请填写")
    @Bind(R.id.et_alipay_account)
    EditText et_alipay_account;


    @NotEmpty(message = "请填写")
    @Bind(R.id.et_alipay_name)
    EditText et_alipay_name;

    @NotEmpty(message = "请填写")
    @Bind(R.id.et_alipay_phone)
    EditText et_alipay_phone;

    @Override
    protected void initData() {
        comboModel = (ComboModel) getIntent().getExtras().getSerializable(INTENT_KEY_COMBO_MODEL);
    }

    @Override
    protected void initLayout() {
        if (!UserUtils.isLogin(getActivity())) {
            openActivity(LoginActivity.class);
            finish();
        } else {
            // The validator checks this activity's annotated fields and reports to the listener
            // methods below. It exists only on the logged-in branch, and sure relies on it.
            validator = new Validator(this);
            validator.setValidationListener(this);
        }
    }

    @OnClick(R.id.btn_sure)
    public void sure() {
        // validate gives no return value; the outcome arrives through onValidationSucceeded or
        // onValidationFailed.
        validator.validate();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        ButterKnife.bind(this);
    }

    @Override
    public String topTitle() {
        return "提现";
    }

    @Override
    public void onValidationSucceeded() {
        // The field text is sent as typed, since validation only checks that it is not empty.
        WithdrawApi.addWithdraw(comboModel.getCombo_id(), et_alipay_account.getText().toString(),
                et_alipay_name.getText().toString(), et_alipay_phone.getText().toString(),
                new DefaultJsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        ResponseUtils.create(getContext(), response.toString()).setSuccessHandler(new ResponseUtils.SuccessHandler() {
                            @Override
                            public void onSuccess(String responseString) {
                                L.i("WithdrawActivity:onValidationSucceeded：提现成功！！！");
                                getIntent().putExtra(ComboDetailActivity.ADD_WITHDRAW_OK, true);
                                // RESULT_OK tells the caller that the request was accepted, before
                                // closeActivity ends the screen.
                                setResult(RESULT_OK);
                                closeActivity();
                            }
                        }).handle();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        // On a failed request the screen stays open with the inputs intact, so the
                        // user can confirm again.
                        Toast.makeText(WithdrawActivity.this, "网络错误，错误码:" + statusCode, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);

            // Errors on text fields show inline on the field itself, and errors on any other view
            // fall back to a long toast.
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }
        }
    }
}
