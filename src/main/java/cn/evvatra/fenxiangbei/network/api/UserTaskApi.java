/*
 * Posts user-task actions: claiming a task by its id, and submitting a finished task together with
 * its verification code.
 */
package cn.evvatra.fenxiangbei.network.api;

import cn.evvatra.fenxiangbei.network.RestClient;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class UserTaskApi extends BaseApi {

    public static void addUserTask(String task_id, AsyncHttpResponseHandler rh) {
        RequestParams params = new RequestParams();
        params.put("task_id", task_id);
        RestClient.post("/Api/UserTask/addUserTask", params, rh);
    }

    /**
     * 提交任务
     */
    public static void finishTask(String user_task_id, String task_verify_code,
                                  AsyncHttpResponseHandler rh) {
        RequestParams params = new RequestParams();
        // The endpoint receives the user task id in the task_id field, alongside the verification
        // code.
        params.put("task_id", user_task_id);
        params.put("task_verify_code", task_verify_code);
        RestClient.post("/Api/UserTask/finishTask", params, rh);
    }

}
