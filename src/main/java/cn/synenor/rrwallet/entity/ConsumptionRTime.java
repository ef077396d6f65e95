/*
 * A ConsumptionR built from num and time, with its third argument fixed at 1.
 */
package cn.synenor.rrwallet.entity;

public class ConsumptionRTime extends ConsumptionR {
    public ConsumptionRTime(String num, long time) {
        super(num, time, 1);
    }
}
