/*
 * Plain two-int result of the step-check request, which MapViewModel.checkManual returns as a
 * one-element list.
 */
package cn.synenor.rrwallet.modules.map;

public class ConvertManualBean {

    private int manual;
    private int num;

    public int getManual() {
        return manual;
    }

    public void setManual(int manual) {
        this.manual = manual;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
