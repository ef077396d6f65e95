/*
 * Observable holder for the count and two amounts that MapViewModel.getManual receives and hands
 * on as a one-element list. Each setter stores its value and then calls notifyPropertyChanged with
 * a data-binding property id, so views bound to the matching getter re-read it. The getters return
 * the stored values with no conversion.
 */
package cn.synenor.rrwallet.modules.map;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.math.BigDecimal;

public class AssetsBean extends BaseObservable {

    /**
     * manual : 异步量
     * money : 账户余额
     * today : 今日已收
     */

    private int manual;
    /**
     * Amounts are BigDecimal, so the balance keeps its exact decimal digits instead of binary
     * floating-point rounding.
     */
    private BigDecimal money;
    private BigDecimal today;

    @Bindable
    public int getManual() {
        return manual;
    }

    public void setManual(int manual) {
        this.manual = manual;
        notifyPropertyChanged(35);

    }

    @Bindable
    public BigDecimal getMoney() {
        return money;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
        notifyPropertyChanged(36);
    }

    @Bindable
    public BigDecimal getToday() {
        return today;
    }

    public void setToday(BigDecimal today) {
        this.today = today;
        notifyPropertyChanged(62);

    }

    @Override
    public String toString() {
        return "ManualBean{" +
                "manual=" + manual +
                ", money=" + money +
                ", today=" + today +
                '}';
    }

}
