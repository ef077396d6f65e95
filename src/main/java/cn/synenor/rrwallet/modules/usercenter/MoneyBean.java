/*
 * Holds two balances, each an amount plus a frozen value kept as text. The second group's amount
 * is always read back rounded to two decimals.
 */
package cn.synenor.rrwallet.modules.usercenter;

import java.math.BigDecimal;

public class MoneyBean {

    private RmbBean rmb;
    private RrcBean rrc;

    public RmbBean getRmb() {
        return rmb;
    }

    public void setRmb(RmbBean rmb) {
        this.rmb = rmb;
    }

    public RrcBean getRrc() {
        return rrc;
    }

    public void setRrc(RrcBean rrc) {
        this.rrc = rrc;
    }

    public static class RmbBean {

        private BigDecimal num;
        /**
         * Kept as a string and returned as-is, with no parsing or scaling.
         */
        private String frozen;

        public BigDecimal getNum() {
            return num;
        }

        public void setNum(BigDecimal num) {
            this.num = num;
        }

        public String getFrozen() {
            return frozen;
        }

        public void setFrozen(String frozen) {
            this.frozen = frozen;
        }
    }

    public static class RrcBean {

        private BigDecimal num;
        private String frozen;

        /**
         * Rounds half-up to two places on every read while the stored value stays unrounded. For
         * example, 3.145 reads as 3.15 and 7 reads as 7.00.
         */
        public BigDecimal getNum() {
            return num.setScale(2,BigDecimal.ROUND_HALF_UP);
        }

        public void setNum(BigDecimal num) {
            this.num = num;
        }

        public String getFrozen() {
            return frozen;
        }

        public void setFrozen(String frozen) {
            this.frozen = frozen;
        }
    }
}
