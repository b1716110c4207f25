/*
 * Holds the user's income summary as strings, each field named after its JSON key so that Gson can
 * fill it through BaseModel.createByJSON; every field has a getter and a setter, and no value is
 * parsed or checked here.
 */
package cn.evvatra.fenxiangbei.form;

import cn.evvatra.fenxiangbei.model.BaseModel;

/**
 * 收入明细
 */
public class IncomeDetailForm extends BaseModel {

    /**
     * Amounts stay in the server's text form, so "12.50" stays "12.50"; a key missing from the
     * JSON leaves its field null.
     */
    private String balance;
    private String today;
    private String today_task;
    private String today_commission;
    private String task;
    private String commission;
    private String income;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getToday() {
        return today;
    }

    public void setToday(String today) {
        this.today = today;
    }

    public String getToday_task() {
        return today_task;
    }

    public void setToday_task(String today_task) {
        this.today_task = today_task;
    }

    public String getToday_commission() {
        return today_commission;
    }

    public void setToday_commission(String today_commission) {
        this.today_commission = today_commission;
    }

    public String getTask() {
        return task;
    }

    public void setTask(String task) {
        this.task = task;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

}
