/*
 * Withdrawal combo filled from JSON by Gson, with getters only; cash, total and stock stay as
 * text, so ComboListAdapter shows them exactly as sent.
 */
package cn.evvatra.fenxiangbei.model;

/**
 * 提现套餐
 */
public class ComboModel extends BaseModel {

    private String combo_id;
    private String name;
    private String cash;
    private String total;
    private String stock;

    public String getCombo_id() {
        return combo_id;
    }

    public String getName() {
        return name;
    }

    public String getCash() {
        return cash;
    }

    public String getTotal() {
        return total;
    }

    public String getStock() {
        return stock;
    }

}
