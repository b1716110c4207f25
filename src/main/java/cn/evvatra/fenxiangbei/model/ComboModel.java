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

    public void setCombo_id(String combo_id) {
        this.combo_id = combo_id;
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

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    @Override
    public String toString() {
        return "ComboModel{" +
                "combo_id='" + combo_id + '\'' +
                ", name='" + name + '\'' +
                ", cash='" + cash + '\'' +
                ", total='" + total + '\'' +
                ", stock='" + stock + '\'' +
                '}';
    }

}
