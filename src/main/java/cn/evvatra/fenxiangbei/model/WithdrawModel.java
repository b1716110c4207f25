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

    public String getWithdraw_id() {
        return withdraw_id;
    }

    public void setWithdraw_id(String withdraw_id) {
        this.withdraw_id = withdraw_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public String getAlipay_account() {
        return alipay_account;
    }

    public void setAlipay_account(String alipay_account) {
        this.alipay_account = alipay_account;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    @Override
    public String toString() {
        return "WithdrawModel{" +
                "withdraw_id='" + withdraw_id + '\'' +
                ", name='" + name + '\'' +
                ", cash='" + cash + '\'' +
                ", alipay_account='" + alipay_account + '\'' +
                ", status='" + status + '\'' +
                ", create_time='" + create_time + '\'' +
                '}';
    }

}
