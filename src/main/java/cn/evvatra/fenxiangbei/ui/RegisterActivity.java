/*
 * Runs one screen that either registers an account or resets a password from a phone number,
 * password, SMS code and optional invite number, with the mode chosen by the INTENT_TYPE extra.
 * onCreate binds the views, fixes the mode in initData and sets the submit button state, then
 * creates the Saripaar validator and registers an SMS SDK event handler that onDestroy
 * unregisters. Tapping submit runs validation; on success it calls UserApi.register or
 * UserApi.resetPassword and closes the screen once ResponseUtils reports success. The code button
 * asks the SMS SDK for a code and starts a one-second countdown that keeps the button disabled.
 */
package cn.evvatra.fenxiangbei.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;
import cn.evvatra.fenxiangbei.R;
import cn.evvatra.fenxiangbei.model.UserInfoModel;
import cn.evvatra.fenxiangbei.network.ResponseUtils;
import cn.evvatra.fenxiangbei.network.api.UserApi;
import cn.evvatra.fenxiangbei.utils.L;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import org.json.JSONObject;

public class RegisterActivity  extends BaseTitleActivity implements Validator.ValidationListener {

    /**
     * The phone is checked only by length, so it must be exactly 11 characters.
     */
    @Bind(R.id.et_phone)
    @NotEmpty
    @Length(min = 11,max=11,message="请正确填写手机号码")
    EditText et_phone;


    /**
     * Scheme ANY puts no rule on which characters are used, so only the minimum length of 6 is
     * enforced.
     */
    @Bind(R.id.et_password)
    @Password(min = 6, scheme = Password.Scheme.ANY,message = "密码长度至少6位")
    EditText et_password;

    @Bind(R.id.et_confirmPassword)
    @ConfirmPassword(message = "输入密码不一致")
    EditText et_confirmPassword;

    /**
     * Has no validation rules; it is sent only in register mode and hidden in reset mode.
     */
    @Bind(R.id.et_invite_num)
    EditText et_invite_num;

    @Bind(R.id.et_vertify_code)
    @NotEmpty
    EditText et_vertify_code;

    @Bind(R.id.btn_work)
    Button btn_work;

    @Bind(R.id.btn_vertify_code)
    Button btn_vertify_code;

    Validator validator;
    MyEventHandler myEventHandler;

    /**
     * Starting value of the countdown, in seconds, passed to updateVertifyCodeButtonState.
     */
    private static int SMS_WAIT_TIME=60;




    /**
     * Missing extras, or any value other than TYPE_RESET_PASSWORD, mean register mode.
     */
    public static String INTENT_TYPE="INTENT_TYPE";
    public static String TYPE_REGISTER="register";
    public static String TYPE_RESET_PASSWORD="resetPassword";
    /**
     * Set once in initData; onResume and onValidationSucceeded compare against it, so it must be
     * set before they run.
     */
    String intent_type;

    @Override
    protected void initData() {
        Bundle bundle =getIntent().getExtras();
        // The null checks let a launch without extras fall back to register mode.
        if(bundle!=null&&bundle.getString(INTENT_TYPE)!=null&&bundle.getString(INTENT_TYPE).equals(TYPE_RESET_PASSWORD)){
            //重置密码
            intent_type=TYPE_RESET_PASSWORD;
        }else{
            //注册账户

            intent_type=TYPE_REGISTER;
        }
    }

    @Override
    protected void initLayout() {
        // Runs once so the button matches the fields before any text-change callback fires.
        updateRegisterButtonState();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding must come before initData and initLayout, because initLayout reads the bound
        // EditText fields.
        ButterKnife.bind(this);
        initData();
        initLayout();
        validator = new Validator(this);
        validator.setValidationListener(this);
        myEventHandler =new MyEventHandler();
        SMSSDK.initSDK(this, "YOUR_SMSSDK_APP_KEY", "YOUR_SMSSDK_APP_SECRET");
        // Registered here and unregistered in onDestroy, so SDK callbacks reach this instance only
        // while it exists.
        SMSSDK.registerEventHandler(myEventHandler);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reset mode needs no invite number, so that field is hidden.
        if(intent_type.equals(TYPE_RESET_PASSWORD)){
            et_invite_num.setVisibility(View.GONE);
        }else{
            et_invite_num.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public String topTitle() {

        // Re-reads the extras instead of intent_type, using the same rule, so the title does not
        // depend on initData having run.
        Bundle bundle =getIntent().getExtras();
        if(bundle!=null&&bundle.getString(INTENT_TYPE)!=null&&bundle.getString(INTENT_TYPE).equals(TYPE_RESET_PASSWORD)){
          return "修改密码";
        }else{
            //注册账户

           return "用户注册";
        }

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解绑监听接口
        SMSSDK.unregisterEventHandler(myEventHandler);

    }

    @OnClick(R.id.btn_work)
    public void work() {
        // Saripaar checks the annotated fields and then calls either onValidationSucceeded or
        // onValidationFailed.
        validator.validate();

    }

    @Override
    public void onValidationSucceeded() {
        UserInfoModel userInfoModel = new UserInfoModel();
        userInfoModel.setUsername(et_phone.getText().toString());
        userInfoModel.setPassword(et_password.getText().toString());
        // A fresh uniqid is generated on every submission.
        userInfoModel.setUniqid(UserInfoModel.generateUUID());
        if(intent_type.equals(TYPE_REGISTER)){
            UserApi.register(userInfoModel,et_vertify_code.getText().toString(), et_invite_num.getText().toString(), new JsonHttpResponseHandler() {
               @Override
               public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                   // ResponseUtils decides whether the JSON body counts as success; only then does
                   // this show a toast and close the screen.
                   ResponseUtils.create(getContext(), response.toString()).setSuccessHandler(new ResponseUtils.SuccessHandler() {
                       @Override
                       public void onSuccess(String responseString) {
                           toast("注册成功");
                           closeActivity();
                       }
                   }).handle();
               }


           });
        }else{
            // Reset sends the phone, the new password and the code, with no invite number and no
            // UserInfoModel.
            UserApi.resetPassword(et_phone.getText().toString(), et_password.getText().toString(), et_vertify_code.getText().toString(), new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    ResponseUtils.create(getContext(), response.toString()).setSuccessHandler(new ResponseUtils.SuccessHandler() {
                        @Override
                        public void onSuccess(String responseString) {
                           toast("修改密码成功");
                           closeActivity();
                        }
                    }).handle();
                }
            });
        }


    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each field error is shown inline on its EditText; any other view's error becomes a long
        // toast.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);
            // Display error messages ;)
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    @OnClick(R.id.btn_vertify_code)
    public void get_vertify_code(){
        // Only emptiness is checked here; the 11-character rule applies only when the form is
        // submitted.
        if(TextUtils.isEmpty(et_phone.getText().toString())){
            toast("请填写手机号码");
        }else{
            // The result arrives later through MyEventHandler, so the countdown starts at once,
            // whatever the outcome.
            SMSSDK.getVerificationCode("86", et_phone.getText().toString());
            updateVertifyCodeButtonState(SMS_WAIT_TIME);
        }
    }


    /**
     * The password field itself is not checked here; only phone, confirm password and code must be
     * non-empty.
     */
    public void updateRegisterButtonState(){
        if(!TextUtils.isEmpty(et_phone.getText().toString())&&!TextUtils.isEmpty(et_confirmPassword.getText().toString())&&!TextUtils.isEmpty(et_vertify_code.getText().toString())){
            btn_work.setEnabled(true);
        }else{
            btn_work.setEnabled(false);
        }
    }

    /**
     * These three listeners keep the submit button in step with the fields it depends on.
     */
    @OnTextChanged(value = R.id.et_phone)
    public void phoneTextChange(CharSequence text){
        updateRegisterButtonState();
    }


    @OnTextChanged(value = R.id.et_confirmPassword)
    public void confirmPasswordChange(CharSequence text){
        updateRegisterButtonState();

    }

    @OnTextChanged(value = R.id.et_vertify_code)
    public void vertifyCodeChange(CharSequence text){
        updateRegisterButtonState();
    }




    //short message verification  begin
    private void updateVertifyCodeButtonState(final int progress){

        // Example: starting at 60 the button shows "60s", then after one second it recurses with
        // 59, and so on; at 0 it is enabled again with its label, so it stays disabled for 60
        // seconds.
        if (progress <= 0){
            btn_vertify_code.setEnabled(true);
            btn_vertify_code.setText("获取验证码");
        } else{
            btn_vertify_code.setEnabled(false);
            btn_vertify_code.setText(progress + "s");
            // Handler() binds to the calling thread's looper, which is the main thread here, so
            // the text updates run on the UI thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateVertifyCodeButtonState(progress - 1);
                }
            }, 1000);
        }
    }

    /**
     * Receives the SMS SDK results; the success toast is posted through runOnUiThread.
     */
    class MyEventHandler extends EventHandler{

        @Override
        public void afterEvent(int event, int result, Object data) {
            // Of the completed events, only a fetched code gives feedback; the submit and
            // country-list branches do nothing.
            if(result == SMSSDK.RESULT_COMPLETE) {
                L.i("==> 回调完成");
                //回调完成
                if(event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE)
                {
                    //提交验证码成功
                }else if(event == SMSSDK.EVENT_GET_VERIFICATION_CODE){
                    //获取验证码成功
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            toast("获取验证码成功");
                        }
                    });

                }else if(event ==SMSSDK.EVENT_GET_SUPPORTED_COUNTRIES){
                    //返回支持发送验证码的国家列表
                }
            }else{
                ((Throwable)data).printStackTrace();
                // Every result other than RESULT_COMPLETE is reported to the user as an invalid
                // phone number, and data is cast to Throwable.
                Toast.makeText(getContext(),"非法手机号",Toast.LENGTH_LONG).show();
            }
        }
    }

}
