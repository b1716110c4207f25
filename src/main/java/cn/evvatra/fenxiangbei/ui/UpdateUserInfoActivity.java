/*
 * Lets a logged-in user edit sex and birthday and send them to the server. onCreate binds the
 * views. initLayout relies on the UserInfoModel that initData reads from local storage. The radio
 * group and the year-month picker write straight into that model. getDate reopens the picker at
 * the stored birthday. save uploads the model and, only on a success response, stores it locally
 * and closes the screen.
 */
package cn.evvatra.fenxiangbei.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evvatra.fenxiangbei.R;
import cn.evvatra.fenxiangbei.model.UserInfoModel;
import cn.evvatra.fenxiangbei.network.DefaultJsonHttpResponseHandler;
import cn.evvatra.fenxiangbei.network.ResponseUtils;
import cn.evvatra.fenxiangbei.network.api.UserApi;
import cn.evvatra.fenxiangbei.storage.KVDB;
import cn.evvatra.fenxiangbei.utils.UserUtils;

import com.bigkoo.pickerview.TimePopupWindow;
import cz.msebera.android.httpclient.Header;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class UpdateUserInfoActivity extends BaseTitleActivity {


    @Bind(R.id.tv_date)
    TextView tv_date;
    @Bind(R.id.radio_group)
    RadioGroup radioGroup;
    @Bind(R.id.radio_male)
    RadioButton radio_male;
    @Bind(R.id.radio_female)
    RadioButton radio_female;
    /**
     * The model is shared state: the listeners edit it in place, and save uploads it and then
     * persists this same object.
     */
    UserInfoModel userInfoModel;
    /**
     * The label shows only year and month, e.g. "1990-05". The model keeps the full "1990-05-12",
     * which the split code below expects as three dash-separated parts.
     */
    SimpleDateFormat simpleDateFormat_View = new SimpleDateFormat("yyyy-MM");
    SimpleDateFormat simpleDateFormat_Save = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void initData() {
        userInfoModel = KVDB.getUserInfo(getContext());
    }

    @Override
    protected void initLayout() {
        // Without a login the screen hands over to the login screen, and none of the listeners or
        // picker below are set up.
        if (!UserUtils.isLogin(getActivity())) {
            openActivity(LoginActivity.class);
            finish();
        } else {
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Any checked id other than the male button, including the -1 a cleared group
                    // reports, records "f".
                    if (checkedId == R.id.radio_male) {
                        userInfoModel.setSex("m");
                    } else {
                        userInfoModel.setSex("f");
                    }
                }
            });

            // The picker offers year and month columns only, and setRange limits its years to 1949
            // through 2015.
            pwTime = new TimePopupWindow(this, TimePopupWindow.Type.YEAR_MONTH);
            pwTime.setTime(new Date());
            pwTime.setRange(1949, 2015);
            pwTime.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {

                @Override
                public void onTimeSelect(Date date) {
                    tv_date.setText(simpleDateFormat_View.format(date));
                    // The same date is formatted twice. Picking May 1990 shows "1990-05" on the
                    // label and stores "1990-05-" plus the day carried by the picked Date.
                    userInfoModel.setBirthday(simpleDateFormat_Save.format(date));
                }
            });

            // Both buttons are set explicitly, and any stored value other than "m" selects female.
            // setChecked also fires the listener above, which writes the same sex back.
            if (userInfoModel.getSex().equals("m")) {//男
                radio_male.setChecked(true);
                radio_female.setChecked(false);
            } else {
                radio_male.setChecked(false);
                radio_female.setChecked(true);
            }

            Date tempDate;
            if (!TextUtils.isEmpty(userInfoModel.getBirthday())) {
                String[] s = userInfoModel.getBirthday().split("-");
                tempDate = new Date(Integer.parseInt(s[0]), Integer.parseInt(s[1]) - 1, Integer.parseInt(s[2]));
            } else {
                tempDate = new Date();
            }
            // The label gets only year and month, e.g. a stored "1990-05-12" shows "1990-05".
            if (!TextUtils.isEmpty(userInfoModel.getBirthday())) {
                String[] s = userInfoModel.getBirthday().split("-");
                tv_date.setText(s[0] + "-" + s[1]);
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_user_info);
        // Binding must follow setContentView so the views exist to be found.
        ButterKnife.bind(this);

    }

    @Override
    public String topTitle() {
        return "用户信息";
    }

    TimePopupWindow pwTime;

    /**
     * Opens the picker at the stored birthday. For example, "1990-05-12" becomes year 90, month 4,
     * day 12, which Date reads as 12 May 1990. With no birthday the picker starts at the current
     * time.
     */
    @OnClick(R.id.tv_date)
    public void getDate() {
        Date tempDate;
        if (!TextUtils.isEmpty(userInfoModel.getBirthday())) {
            String[] s = userInfoModel.getBirthday().split("-");
            // Date's year argument counts from 1900
            tempDate = new Date(Integer.parseInt(s[0]) - 1900, Integer.parseInt(s[1]) - 1, Integer.parseInt(s[2]));
        } else {
            tempDate = new Date();
        }
        pwTime.setTime(tempDate);
        // The popup is anchored to the date label's window and placed at the bottom of the screen.
        pwTime.showAtLocation(tv_date, Gravity.BOTTOM, 0, 0, tempDate);
    }

    @OnClick(R.id.btn_save)
    public void save() {
        // The whole model is sent, not only the changed fields. Local storage is untouched until
        // the server reply passes ResponseUtils.
        UserApi.updateInfo(userInfoModel, new DefaultJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // ResponseUtils judges success from the response body. The success handler saves
                // and closes only when that check passes.
                ResponseUtils
                        .create(getContext(), response.toString())
                        .setSuccessHandler(new ResponseUtils.SuccessHandler() {
                            @Override
                            public void onSuccess(String responseString) {
                                KVDB.saveUserInfoModel(getContext(), userInfoModel);
                                Toast.makeText(UpdateUserInfoActivity.this, "更新成功", Toast.LENGTH_SHORT).show();
                                closeActivity();
                            }
                        }).handle();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                // A failure only shows the status code in a toast. The screen stays open, so the
                // user can save again.
                Toast.makeText(getContext(), "网络错误，错误码:" + statusCode, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
