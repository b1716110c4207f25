/*
 * Withdrawal record filled from JSON by Gson; its getters return the combo name, cash, status and
 * create_time as the server's text.
 */
package cn.evvatra.fenxiangbei.model;

/**
 * 提现记录
 */
public class WithdrawModel extends BaseModel {

    private String withdraw_id;
    private String name;
    private String cash;
    private String alipay_account;
    private String status;
    private String create_time;

    public String getName() {
        return name;
    }

    public String getCash() {
        return cash;
    }

    public String getStatus() {
        return status;
    }

    public String getCreate_time() {
        return create_time;
    }

}
