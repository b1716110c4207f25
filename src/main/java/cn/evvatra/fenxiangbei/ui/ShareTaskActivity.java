/*
 * Shows a task's page in a web view with its gold reward, and lets the user share it through the
 * platforms listed in the launching intent or copy its link. Each button first checks for a SIM
 * card and then asks the server to add the task for the user. Only after that response is handled
 * does it run the share or copy action. createOnekeyShare builds the share content, and
 * MyPlatformActionListener reports the outcome on the UI thread. Moments and QZone sharing are
 * also limited by locally stored share counts.
 */
package cn.evvatra.fenxiangbei.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import cn.evvatra.fenxiangbei.R;
import cn.evvatra.fenxiangbei.model.TaskModel;
import cn.evvatra.fenxiangbei.model.UserInfoModel;
import cn.evvatra.fenxiangbei.network.DefaultJsonHttpResponseHandler;
import cn.evvatra.fenxiangbei.network.ResponseUtils;
import cn.evvatra.fenxiangbei.network.api.UserTaskApi;
import cn.evvatra.fenxiangbei.storage.KVDB;
import cn.evvatra.fenxiangbei.ui.dialog.LightDialog;
import cn.evvatra.fenxiangbei.ui.widget.DefaultWebView;
import cn.evvatra.fenxiangbei.utils.ClipboardUtils;
import cn.evvatra.fenxiangbei.utils.L;
import cn.evvatra.fenxiangbei.utils.TelephonyUtils;
import cn.evvatra.fenxiangbei.utils.preferences.LocalInfoWrapper;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class ShareTaskActivity extends BaseTitleActivity {

    /**
     * Extras keys read by initData: a serialised TaskModel and an integer list of share-type
     * codes.
     */
    public static final String INTENT_KEY_TASK = "taskModel";
    public static final String INTENT_KEY_SHARE_PLATFORMS = "platforms";

    /**
     * Share-type codes are matched against the intent's platform list to decide which buttons
     * show. The four platform methods also record the last one opened in state; copy does not.
     */
    public static final int SHARE_TYPE_WEIBO = 1;
    public static final int SHARE_TYPE_WECHAT = 2;
    public static final int SHARE_TYPE_WECHAT_MOMENT = 3;
    public static final int SHARE_TYPE_QQZONE = 4;
    public static final int SHARE_TYPE_COPY = 5;

    @Bind(R.id.webview)
    DefaultWebView webview;
    @Bind(R.id.tv_gold)
    TextView tv_gold;
    @Bind(R.id.btn_weibo)
    View btn_weibo;
    @Bind(R.id.btn_wechat)
    View btn_wechat;
    @Bind(R.id.btn_wechat_moment)
    View btn_wechat_moment;
    @Bind(R.id.btn_qzone)
    View btn_qzone;
    @Bind(R.id.btn_copy)
    View btn_copy;

    LightDialog dialog;

    TaskModel taskModel;
    /**
     * Share-type codes allowed for this task; null hides every share button.
     */
    ArrayList<Integer> sharePlatform;
    /**
     * 状态
     */
    public int state = 0;

    @Override
    protected void initData() {
        Bundle b = getIntent().getExtras();
        if (b != null) {
            // The platform list is read only when a task is present. Without a task both fields
            // stay null, so initLayout loads no page and shows no share buttons.
            if (b.getSerializable(INTENT_KEY_TASK) != null) {
                taskModel = (TaskModel) b.getSerializable(INTENT_KEY_TASK);
                sharePlatform = b.getIntegerArrayList(INTENT_KEY_SHARE_PLATFORMS);
            }
        }
        L.i("taskModel ==>");
        L.i(String.valueOf(taskModel));
        L.i(String.valueOf(sharePlatform));
    }

    @Override
    protected void initLayout() {
        if (taskModel != null) {
            webview.loadUrl(taskModel.getForward_url());

            // Task type "2" is treated as a share task and labelled per share; other types are
            // labelled per read. For example, task_gold "10" gives "+10金币/次" for type 2 and
            // "+10金币/阅读" otherwise.
            if (taskModel.getTasktype_id().equals("2")) {
                tv_gold.setText(String.format("+%s金币/次", taskModel.getTask_gold()));
            } else {
                tv_gold.setText(String.format("+%s金币/阅读", taskModel.getTask_gold()));
            }
        }
        // The dialog is created even without a task because the Moments and QZone limit checks and
        // the share-complete callback show it.
        dialog = new LightDialog(getContext());

        updateSharePlatformVisibility(SHARE_TYPE_WEIBO, btn_weibo);
        updateSharePlatformVisibility(SHARE_TYPE_WECHAT, btn_wechat);
        updateSharePlatformVisibility(SHARE_TYPE_WECHAT_MOMENT, btn_wechat_moment);
        updateSharePlatformVisibility(SHARE_TYPE_QQZONE, btn_qzone);
        updateSharePlatformVisibility(SHARE_TYPE_COPY, btn_copy);
    }

    /**
     * Shows v only if share_type appears in the list, comparing boxed Integer values. For example,
     * a list [1, 5] shows the Weibo and copy buttons and hides the other three.
     */
    private void updateSharePlatformVisibility(int share_type, View v) {
        if (sharePlatform != null && sharePlatform.contains(share_type)) {
            v.setVisibility(View.VISIBLE);
        } else {
            v.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, since binding looks up the views in it;
        // the bound fields stay null until this runs.
        setContentView(R.layout.activity_share_task);
        ButterKnife.bind(this);
    }

    @Override
    public String topTitle() {
        // A missing task falls back to the read-task title.
        return taskModel != null && taskModel.getTasktype_id().equals("2") ? "分享任务" : "阅读任务";
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 点击分享微博
     */
    @OnClick(R.id.btn_weibo)
    public void clickWeibo() {
        // Every button, including copy, is refused without a SIM card before any server request is
        // made.
        if (!TelephonyUtils.existsSIM(getContext())) {
            Toast.makeText(getContext(), "无SIM卡不可操作", Toast.LENGTH_SHORT).show();
        } else {
            addUserTaskThen(new Runnable() {
                @Override
                public void run() {
                    weibo();
                }
            });
        }
    }

    private void weibo() {
        OnekeyShare oks = createOnekeyShare(taskModel);
        oks.setPlatform(SinaWeibo.NAME);
        L.d("share:");
        L.d(oks.toString());
        oks.show(getContext());
        // state records the last platform whose share dialog was opened. It is set after show
        // returns, not when the share completes.
        state = SHARE_TYPE_WEIBO;
    }

    @OnClick(R.id.btn_wechat)
    public void clickWechat() {
        if (!TelephonyUtils.existsSIM(getContext())) {
            Toast.makeText(getContext(), "无SIM卡不可操作", Toast.LENGTH_SHORT).show();
        } else {
            addUserTaskThen(new Runnable() {
                @Override
                public void run() {
                    wechat();
                }
            });
        }

    }

    public void wechat() {
        OnekeyShare oks = createOnekeyShare(taskModel);
        oks.setPlatform(Wechat.NAME);
        oks.show(getContext());
        state = SHARE_TYPE_WECHAT;
    }

    /**
     * 点击分享朋友圈
     */
    @OnClick(R.id.btn_wechat_moment)
    public void clickWechatMoment() {
        if (!TelephonyUtils.existsSIM(getContext())) {
            Toast.makeText(getContext(), "无SIM卡不可操作", Toast.LENGTH_SHORT).show();
        } else {
            // Moments sharing is gated by a local check before the server request. When the check
            // fails, the dialog shows the Moments error background and no task is claimed.
            if (!LocalInfoWrapper.ableToShareWechat(getContext())) {
                dialog.show(LightDialog.BG_ERROR_PYQ);
            } else {
                addUserTaskThen(new Runnable() {
                    @Override
                    public void run() {
                        wechatMoment();
                        // The local count is raised only after the server reply was handled and
                        // the share dialog was opened, whether or not the user finishes the share.
                        LocalInfoWrapper.addShareToWechatCount(getContext());
                    }
                });
            }
        }
    }

    public void wechatMoment() {
        OnekeyShare oks = createOnekeyShare(taskModel);
        oks.setPlatform(WechatMoments.NAME);
        oks.show(getContext());
        state = SHARE_TYPE_WECHAT_MOMENT;
    }

    @OnClick(R.id.btn_qzone)
    public void clickQQZone() {
        if (!TelephonyUtils.existsSIM(getContext())) {
            Toast.makeText(getContext(), "无SIM卡不可操作", Toast.LENGTH_SHORT).show();
        } else {
            if (!LocalInfoWrapper.ableToShareQZone(getContext())) {
                // Same gating as Moments, with QZone's own local check, error background and
                // count.
                dialog.show(LightDialog.BG_ERROR_QZone);
            } else {
                addUserTaskThen(new Runnable() {
                    @Override
                    public void run() {
                        QQZone();
                        LocalInfoWrapper.addShareToQZoneCount(getContext());
                    }
                });
            }
        }


    }

    public void QQZone() {
        OnekeyShare oks = createOnekeyShare(taskModel);
        oks.setPlatform(QZone.NAME);
        oks.show(getContext());
        state = SHARE_TYPE_QQZONE;
    }

    @OnClick(R.id.btn_copy)
    public void clickCopy() {
        if (!TelephonyUtils.existsSIM(getContext())) {
            Toast.makeText(getContext(), "无SIM卡不可操作", Toast.LENGTH_SHORT).show();
        } else {
            addUserTaskThen(new Runnable() {
                @Override
                public void run() {
                    copy();
                }
            });
        }
    }

    public void copy() {
        // Copy puts the task's plain forward URL on the clipboard, not the personalised share URL
        // built in createOnekeyShare.
        if (taskModel != null) {
            ClipboardUtils.copyPlainText(getContext(), taskModel.getForward_url());
            toast("已复制到剪切板");
        } else {
            toast("无效复制");
        }
    }

    /**
     * 领取任务, 服务器答复后再分享; 请求失败时提示错误码
     */
    private void addUserTaskThen(final Runnable share) {
        // The share action runs only from the ResponseUtils complete handler, so a reply it does
        // not treat as complete leaves the share unstarted. An HTTP failure shows the status code
        // instead.
        UserTaskApi.addUserTask(taskModel.getTask_id(), new DefaultJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                ResponseUtils.create(null, response.toString()).setCompleteHandler(new ResponseUtils.CompleteHandler() {
                    @Override
                    public void onComplete() {
                        share.run();
                    }
                }).handle();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Toast.makeText(getContext(), "网络错误，错误码:" + statusCode, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 分享数据封装
     */
    public OnekeyShare createOnekeyShare(TaskModel taskModel) {
        // Stored user info decides the link. With a user, the URL is built from the user id and
        // task id; without one, the plain forward URL is shared.
        UserInfoModel userInfoModel = KVDB.getUserInfo(getContext());

        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();

        oks.setTitle(taskModel.getTask_name());
        oks.setTitleUrl(taskModel.getForward_url());
        oks.setText(taskModel.getTask_desc());
        oks.setImageUrl(taskModel.getForward_img());
        oks.setImagePath("");
        if (userInfoModel == null) {
            oks.setUrl(taskModel.getForward_url());
            L.i("share url ==> " + taskModel.getForward_url());
        } else {
            oks.setUrl(TaskModel.createShareURL(
                    userInfoModel.getUser_id(),
                    taskModel.getTask_id()));
            // The share URL is built a second time only for the log line.
            L.i("share url ==> " + TaskModel.createShareURL(
                    userInfoModel.getUser_id(),
                    taskModel.getTask_id()));
        }
        oks.setComment("");
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl("http://download.app.example");
        // Each share gets its own listener instance, which reads taskModel and dialog from the
        // activity when a callback fires.
        oks.setCallback(new MyPlatformActionListener());
        return oks;
    }

    class MyPlatformActionListener implements PlatformActionListener {

        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            // Platform callbacks may arrive off the main thread. Toasts and the dialog are
            // therefore posted through runOnUiThread, while the logging below stays on the
            // callback thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only share tasks (type "2") show the finish dialog; every completed share
                    // shows the toast.
                    if (taskModel.getTasktype_id().equals("2")) {
                        dialog.show(LightDialog.BG_RENWU_FINISH_FENXIANG);
                    }
                    Toast.makeText(getContext(), "分享成功", Toast.LENGTH_SHORT).show();
                }
            });
            L.i("share onComplete shard HashMap)");
            for (String key : hashMap.keySet()) {
                L.i(key + " ==> " + hashMap.get(key));
            }
        }

        @Override
        public void onError(Platform platform, final int code, final Throwable throwable) {
            // code and throwable are final so the posted runnable can read them. The throwable may
            // be null, so its message is logged only when present.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getContext(), "发生错误,请稍后再试", Toast.LENGTH_SHORT).show();
                    L.e("share==>+onError code=" + code);
                    if (throwable != null) {
                        L.e(throwable.getMessage());
                    }
                }
            });

        }

        @Override
        public void onCancel(Platform platform, final int code) {
            // Cancelling only informs the user; state and any local share count raised earlier are
            // left as they are.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getContext(), "分享已取消", Toast.LENGTH_SHORT).show();
                }
            });

            L.d("share==>onCancel code=" + code);
        }
    }

}
