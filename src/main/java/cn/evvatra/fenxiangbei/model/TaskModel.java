/*
 * Share task filled from JSON by Gson, with getters only, plus a static builder for the sharer's
 * link. ShareTaskAdapter picks its gold label by comparing tasktype_id as exact text, so the field
 * is kept as sent.
 */
package cn.evvatra.fenxiangbei.model;

import cn.evvatra.fenxiangbei.utils.Constant;

/**
 * 分享任务, tasktype_id: "2" 按次计费, "3" 按阅读计费
 */
public class TaskModel extends BaseModel {

    private String task_id;
    private String task_name;
    private String task_desc;
    private String tasktype_id;
    private String task_gold;
    private String forward_url;
    private String forward_img;

    /**
     * 分享者的链接
     */
    public static String createShareURL(String user_id, String task_id) {
        // Neither id is URL-encoded. For user_id "7" and task_id "12" the result is
        // Constant.URL_BASE_API followed by /share?user_id=7&task_id=12.
        return Constant.URL_BASE_API + "/share?user_id=" + user_id + "&task_id=" + task_id;
    }

    public String getTask_id() {
        return task_id;
    }

    public String getTask_name() {
        return task_name;
    }

    public String getTask_desc() {
        return task_desc;
    }

    public String getTasktype_id() {
        return tasktype_id;
    }

    public String getTask_gold() {
        return task_gold;
    }

    public String getForward_url() {
        return forward_url;
    }

    public String getForward_img() {
        return forward_img;
    }

    @Override
    public String toString() {
        return "TaskModel{" +
                "task_id='" + task_id + '\'' +
                ", task_name='" + task_name + '\'' +
                ", task_desc='" + task_desc + '\'' +
                ", tasktype_id='" + tasktype_id + '\'' +
                ", task_gold='" + task_gold + '\'' +
                ", forward_url='" + forward_url + '\'' +
                ", forward_img='" + forward_img + '\'' +
                '}';
    }

}
