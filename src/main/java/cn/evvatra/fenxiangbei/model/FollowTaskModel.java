/*
 * Follow task as Gson fills it from JSON, with getters only; every field is a string named after
 * its JSON key, and FollowTaskAdapter shows task_name and task_gold.
 */
package cn.evvatra.fenxiangbei.model;

/**
 * 跟投任务, intro 为任务页面的地址
 */
public class FollowTaskModel extends BaseModel {

    private String task_id;
    private String task_name;
    private String intro;
    private String follow_account;
    private String task_gold;
    private String status;

    public String getTask_id() {
        return task_id;
    }

    public String getTask_name() {
        return task_name;
    }

    public String getIntro() {
        return intro;
    }

    public String getFollow_account() {
        return follow_account;
    }

    public String getTask_gold() {
        return task_gold;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public String toString() {
        // Prints all six fields for logging; a field missing from the JSON prints as null.
        return "FollowTaskModel{" +
                "task_id='" + task_id + '\'' +
                ", task_name='" + task_name + '\'' +
                ", intro='" + intro + '\'' +
                ", follow_account='" + follow_account + '\'' +
                ", task_gold='" + task_gold + '\'' +
                ", status='" + status + '\'' +
                '}';
    }

}
