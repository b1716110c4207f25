/*
 * Shows one follow task passed in the launching intent: its intro page in a web view and,
 * depending on the task's status from the server, a copy section, a verification-code section or a
 * finished section. initData reads the task model, and initLayout loads its intro URL with a
 * client that injects a script from assets whenever a page finishes. Each onResume refetches the
 * task, so the sections follow its current status. copy() registers the user for the task and
 * copies the account to follow; confirm() submits the entered code and shows a completion dialog.
 * Both actions refuse to run when no SIM card is present.
 */
package cn.evvatra.fenxiangbei.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evvatra.fenxiangbei.R;
import cn.evvatra.fenxiangbei.model.FollowTaskModel;
import cn.evvatra.fenxiangbei.network.DefaultJsonHttpResponseHandler;
import cn.evvatra.fenxiangbei.network.ResponseUtils;
import cn.evvatra.fenxiangbei.network.api.TaskApi;
import cn.evvatra.fenxiangbei.network.api.UserTaskApi;
import cn.evvatra.fenxiangbei.ui.dialog.LightDialog;
import cn.evvatra.fenxiangbei.ui.widget.DefaultWebView;
import cn.evvatra.fenxiangbei.utils.AppManager;
import cn.evvatra.fenxiangbei.utils.AssetsUtils;
import cn.evvatra.fenxiangbei.utils.ClipboardUtils;
import cn.evvatra.fenxiangbei.utils.L;
import cn.evvatra.fenxiangbei.utils.TelephonyUtils;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

public class FollowTaskDetailActivity extends BaseTitleActivity {

    /**
     * Extras key under which the caller puts a Serializable FollowTaskModel.
     */
    public static final String INTENT_KEY_FOLLOW_TASK = "follow_task";

    @Bind(R.id.container_copy)
    View container_copy;
    @Bind(R.id.container_vertify_code)
    View container_vertify_code;
    @Bind(R.id.container_finish)
    View container_finish;

    @Bind(R.id.webview)
    DefaultWebView webview;

    @Bind(R.id.et_vertify_code)
    EditText et_vertify_code;

    FollowTaskModel followTaskModel;

    LightDialog dialog;

    @Override
    protected void initData() {
        final Bundle b = getIntent().getExtras();
        // With no extras, or no model under the key, followTaskModel stays null: no intro page is
        // loaded, the copy section is hidden and nothing is fetched.
        if (b != null && b.getSerializable(INTENT_KEY_FOLLOW_TASK) != null) {
            followTaskModel = (FollowTaskModel) b.getSerializable(INTENT_KEY_FOLLOW_TASK);
        }
    }

    @Override
    protected void initLayout() {
        // The client is set before loadUrl so that the script injection also runs for the first
        // page.
        webview.setWebViewClient(new MyDefaultWebViewClient());

        if (followTaskModel != null) {
            webview.loadUrl(followTaskModel.getIntro());
        } else {
            container_copy.setVisibility(View.GONE);
        }

        dialog = new LightDialog(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_task_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume updates the sections when the user comes back from another
        // app, for example after copying the account in copy().
        fetchData();
    }

    @Override
    public String topTitle() {
        return "关注任务";
    }

    @OnClick(R.id.btn_copy)
    public void copy() {

        if (!TelephonyUtils.existsSIM(getContext())) {
            Toast.makeText(getContext(), "无SIM卡不可操作", Toast.LENGTH_SHORT).show();
        } else {
            // The server is told first. The account is copied only from the success handler, and
            // the complete handler registered with it opens another app through AppManager.
            UserTaskApi.addUserTask(followTaskModel.getTask_id(), new DefaultJsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    ResponseUtils.create(getContext(), response.toString())
                            .setSuccessHandler(new ResponseUtils.SuccessHandler() {
                                @Override
                                public void onSuccess(String responseString) {
                                    ClipboardUtils.copyPlainText(getContext(), followTaskModel.getFollow_account());
                                    toast("已复制到剪切板");
                                }
                            }).setErrorHandler(new ResponseUtils.ErrorHandler() {
                        @Override
                        public void onError(Integer error_code, String msg) {

                        }
                    }).setCompleteHandler(new ResponseUtils.CompleteHandler() {
                        @Override
                        public void onComplete() {
                            AppManager.openWechat(getContext());
                        }
                    }).handle();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    // On a transport-level failure only the HTTP status code is shown, and no app
                    // is opened.
                    Toast.makeText(FollowTaskDetailActivity.this, "网络错误，错误码:" + statusCode, Toast.LENGTH_SHORT).show();
                }
            });
        }

    }

    @OnClick(R.id.btn_comfirm)
    public void confirm() {

        if (!TelephonyUtils.existsSIM(getContext())) {
            Toast.makeText(getContext(), "无SIM卡不可操作", Toast.LENGTH_SHORT).show();
        } else {
            // Whitespace-only input counts as empty, but the text is sent as typed, without
            // trimming.
            if (et_vertify_code.getText().toString().trim().equals("")) {
                Toast.makeText(this, "不能为空", Toast.LENGTH_SHORT).show();
            } else {
                UserTaskApi.finishTask(followTaskModel.getTask_id(), et_vertify_code.getText().toString(), new DefaultJsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        ResponseUtils.create(getContext(), response.toString())
                                .setSuccessHandler(new ResponseUtils.SuccessHandler() {
                                    @Override
                                    public void onSuccess(String responseString) {
                                        // show(type) chooses the dialog background on each call,
                                        // so the dialog built in initLayout needs no type set
                                        // beforehand.
                                        dialog.show(LightDialog.BG_RENWU_FINISH_GUANZHU);
                                    }
                                }).handle();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        Toast.makeText(FollowTaskDetailActivity.this, "网络错误，错误码:" + statusCode, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

    public void fetchData() {
        // Without a task no request is sent, and the sections keep the visibility set by the
        // layout and initLayout.
        if (followTaskModel == null) return;
        TaskApi.getFollowTaskById(followTaskModel.getTask_id(), new DefaultJsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                ResponseUtils.create(getContext(), response.toString())
                        .setSuccessHandler(new ResponseUtils.SuccessHandler() {
                            @Override
                            public void onSuccess(String responseString) {
                                L.i(responseString);
                                final FollowTaskModel newFollowTaskModel = FollowTaskModel.createByJSON(responseString, FollowTaskModel.class);
                                L.i(newFollowTaskModel.toString());

                                // All three sections are hidden first, so each status leaves only
                                // its own sections visible even if the status changed since the
                                // last resume.
                                container_copy.setVisibility(View.GONE);
                                container_vertify_code.setVisibility(View.GONE);
                                container_finish.setVisibility(View.GONE);

                                // Status "0" or "1" shows the copy and code sections, "2" shows
                                // only the finished section, and any other value shows only the
                                // copy section; for example, "2" hides the code input.
                                if (newFollowTaskModel.getStatus().equals("0") || newFollowTaskModel.getStatus().equals("1")) {
                                    container_vertify_code.setVisibility(View.VISIBLE);
                                    container_copy.setVisibility(View.VISIBLE);
                                } else if (newFollowTaskModel.getStatus().equals("2")) {
                                    container_finish.setVisibility(View.VISIBLE);
                                } else {
                                    container_copy.setVisibility(View.VISIBLE);
                                }
                            }
                        }).handle();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Toast.makeText(getContext(), "网络错误，错误码" + statusCode, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * The hook runs for every finished page, including pages reached by navigating inside the web
     * view, not only for the intro URL.
     */
    class MyDefaultWebViewClient extends DefaultWebView.DefaultWebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            //页面加载完成后，用view.loadUrl注入assets中的JavaScript代码
            String js = AssetsUtils.getContent(getContext(), "preview/script/rm_youzan_info.js");
            view.loadUrl("javascript:" + js);
        }
    }


}
