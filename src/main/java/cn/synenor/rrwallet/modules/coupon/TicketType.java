/*
 * Type codes used as the list's "type" argument and wares request type.
 */
package cn.synenor.rrwallet.modules.coupon;

public interface TicketType {
    int VOUCHERS = 0x01;
    int COUPONS = 0x02;
}
