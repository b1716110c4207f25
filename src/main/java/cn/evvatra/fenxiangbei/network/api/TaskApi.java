/*
 * Builds form parameters for the task endpoints and posts them through RestClient, handing each
 * reply to the caller's handler. The two list calls page with page and limit, which are sent
 * exactly as given with no range checks.
 */
package cn.evvatra.fenxiangbei.network.api;

import cn.evvatra.fenxiangbei.network.RestClient;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class TaskApi extends BaseApi {

    public static void getTaskList(String id, int page, int limit, AsyncHttpResponseHandler rh) {
        RequestParams params = new RequestParams();
        // The id selects the task type and is sent under the key tasktype_id.
        params.put("tasktype_id", id);
        params.put("page", page);
        params.put("limit", limit);
        RestClient.post("/Api/Task/getTaskList", params, rh);
    }

    /**
     * 正在跟投的
     */
    public static void getFollowList(int page, int limit, AsyncHttpResponseHandler rh) {
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("limit", limit);
        RestClient.post("/Api/Task/getFollowList", params, rh);
    }

    /**
     * 获取该任务的跟投信息
     */
    public static void getFollowTaskById(String task_id, AsyncHttpResponseHandler rh) {
        RequestParams params = new RequestParams();
        params.put("task_id", task_id);
        RestClient.post("/Api/Task/getFollowByTask", params, rh);
    }

}
