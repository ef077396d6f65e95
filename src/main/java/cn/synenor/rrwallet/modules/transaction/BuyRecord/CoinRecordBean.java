/*
 * Holds one coin purchase record with its amount, time and status as raw strings. The getters
 * format them for display: the amount is rounded to two decimals where it parses as a number, and
 * the time goes through DisplayUtils.getFullDateTime.
 */
package cn.synenor.rrwallet.modules.transaction.BuyRecord;

import cn.synenor.rrwallet.util.DisplayUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class CoinRecordBean {
    private String num;
    private String addtime;
    private String status;


    public String getNum() {
        // The raw string is the fallback returned whenever the amount cannot be parsed.
        String text=num;
        try {
           // Rounds to two places with HALF_UP: "1.005" becomes "1.01" and "3" becomes "3.00". A
           // null or non-numeric value makes the BigDecimal constructor throw, and the catch below
           // then returns the raw value unchanged.
           BigDecimal bigDecimal=new  BigDecimal(num).setScale(2,RoundingMode.HALF_UP);
            text=bigDecimal.toString();
        }catch (Exception e){
            // not a number: keep the raw value
        }

        return text;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getAddtime() {
        // The stored raw value is passed to DisplayUtils each time, so the formatted time is
        // worked out again on every call.
        return DisplayUtils.getFullDateTime(addtime);
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }



}
