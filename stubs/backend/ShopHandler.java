// Stand-in for the app's PHP backend (see Backend): c=shop, coin orders, coupons, announcements.
package backend;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Coin orders (bought coins are credited only when the order's notify URL, payNotify on this
 * server, is called: the payment gateway's call), the coupons near the user, buying one with RRC
 * (a ticket), using it, the user's tickets and purchases, categories and announcements.
 */
public class ShopHandler implements Handler {
    /** Coupons and red packets are listed within this distance of the user. */
    static final double NEAR_METRES = 10000;

    @Override
    public Reply handle(String action, Request req) {
        State state = req.state;
        switch (action) {
            // ---- transaction (coin orders, records) and old1
            case "buyCoin": {
                User user = req.user();
                int num = req.getInt("num", 0);
                if (num <= 0) {
                    return Reply.fail("请输入购买数量");
                }
                Order order = new Order();
                order.orderno = "RR" + System.currentTimeMillis() + state.digits(4);
                order.user = user;
                order.num = num;
                order.total = Money.of(state.price.multiply(BigDecimal.valueOf(num)));
                order.addtime = State.now();
                order.notifyUrl = state.url + "Api/index.php?c=shop&a=payNotify&orderno=" + order.orderno;
                state.orders.add(order);
                Map<String, Object> map = new LinkedHashMap<>();
                map.put("orderno", order.orderno);
                map.put("total", Money.text(order.total));
                map.put("notifyurl", order.notifyUrl);
                return Reply.ok(map);
            }
            case "payNotify": {
                for (Order order : state.orders) {
                    if (order.orderno.equals(req.get("orderno"))) {
                        if (order.status == 0) {
                            order.status = 1;
                            order.user.balance = order.user.balance.add(BigDecimal.valueOf(order.num));
                            state.addMessage(order.user, "购买成功", "您购买的" + order.num + " RRC已到账");
                        }
                        return Reply.ok("success");
                    }
                }
                return Reply.fail("订单不存在");
            }
            case "buyCoinLog": {
                User user = req.user();
                List<Order> mine = new ArrayList<>();
                for (Order order : state.orders) {
                    if (order.user == user) {
                        mine.add(order);
                    }
                }
                List<Map<String, Object>> list = new ArrayList<>();
                for (Order order : State.page(mine, req.getInt("page", 0))) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("orderno", order.orderno);
                    item.put("num", String.valueOf(order.num));
                    item.put("total", Money.text(order.total));
                    item.put("addtime", String.valueOf(order.addtime));
                    item.put("status", String.valueOf(order.status));
                    list.add(item);
                }
                return Reply.ok(list);
            }
            case "consumeLog": {
                User user = req.user();
                List<Map<String, Object>> list = new ArrayList<>();
                for (Ticket ticket : State.page(ticketsOf(state, user), req.getInt("page", 0))) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("name", ticket.ware.name.isEmpty() ? ticket.ware.merchant.name : ticket.ware.name);
                    item.put("photo", ticket.ware.warespic);
                    item.put("price", Money.text(ticket.price));
                    item.put("addtime", String.valueOf(ticket.addtime));
                    list.add(item);
                }
                return Reply.ok(list);
            }
            // ---- discovery (coupons, tickets, announcements) and old2
            case "viewWares":
            case "nearbyCoupons": {
                req.user();
                String coords = req.get("coords");
                long now = State.now();
                List<Ware> near = new ArrayList<>();
                for (Ware ware : state.wares) {
                    if (ware.active(now) && State.distance(coords, ware.coords) <= NEAR_METRES
                            && (!req.has("type") || req.get("type").equals(String.valueOf(ware.type)))
                            && (!req.has("category") || req.get("category").equals(ware.category))) {
                        near.add(ware);
                    }
                }
                near.sort((a, b) -> Double.compare(State.distance(coords, a.coords), State.distance(coords, b.coords)));
                List<Map<String, Object>> list = new ArrayList<>();
                for (Ware ware : near) {
                    list.add(ware.bean());
                }
                return Reply.ok(list);
            }
            case "couponCategory": {
                req.user();
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map.Entry<String, String> entry : state.categories.entrySet()) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("category", entry.getKey());
                    item.put("content", entry.getValue());
                    list.add(item);
                }
                return Reply.ok(list);
            }
            case "wareInfo": {
                req.user();
                return Reply.ok(ware(state, req.get("id")).bean());
            }
            case "consume": {
                User user = req.user();
                Ware ware = ware(state, req.get("waresid"));
                state.checkPayPassword(user, req.get("paypsw"));
                long now = State.now();
                if (ware.deleted) {
                    return Reply.fail("该优惠券已下架");
                }
                if (ware.expired(now)) {
                    return Reply.fail("该优惠券已过期");
                }
                if (ware.remain <= 0) {
                    return Reply.fail("该优惠券已兑换完");
                }
                int held = 0;
                for (Ticket ticket : state.tickets) {
                    if (ticket.user == user && ticket.ware == ware) {
                        held++;
                    }
                }
                if (held >= ware.one) {
                    return Reply.fail("每人限兑" + ware.one + "张");
                }
                if (user.balance.compareTo(ware.price) < 0) {
                    return Reply.fail("余额不足");
                }
                user.balance = user.balance.subtract(ware.price);
                ware.merchant.user.balance = ware.merchant.user.balance.add(ware.price);
                ware.remain--;
                Ticket ticket = new Ticket();
                ticket.id = state.nextId();
                do {
                    ticket.benefitno = state.digits(12);
                } while (ticket(state, ticket.benefitno) != null);
                ticket.user = user;
                ticket.ware = ware;
                ticket.price = ware.price;
                ticket.addtime = now;
                ticket.qrcode = state.qrcode(ticket.benefitno);
                state.tickets.add(ticket);
                return Reply.ok(ticket.bean());
            }
            case "useWare": {
                User user = req.user();
                Ticket ticket = ticket(state, req.get("benefitno"));
                if (ticket == null || ticket.user != user) {
                    return Reply.fail("优惠券不存在");
                }
                if (ticket.status != 1) {
                    return Reply.fail("该优惠券已使用");
                }
                if (ticket.ware.expired(State.now())) {
                    return Reply.fail("该优惠券已过期");
                }
                ticket.status = 0;
                ticket.usetime = State.now();
                return Reply.ok("使用成功");
            }
            case "userCoupon": {
                User user = req.user();
                String wanted = req.get("couponstate");
                long now = State.now();
                List<Ticket> chosen = new ArrayList<>();
                for (Ticket ticket : ticketsOf(state, user)) {
                    boolean expired = ticket.ware.expired(now);
                    if ("1".equals(wanted) ? ticket.status == 1 && !expired
                            : "2".equals(wanted) ? ticket.status == 0
                            : "3".equals(wanted) && ticket.status == 1 && expired) {
                        chosen.add(ticket);
                    }
                }
                return Reply.ok(beans(State.page(chosen, req.getInt("page", 0))));
            }
            case "userWares": {
                User user = req.user();
                List<Ticket> chosen = new ArrayList<>();
                for (Ticket ticket : ticketsOf(state, user)) {
                    if (!req.has("type") || req.get("type").equals(String.valueOf(ticket.ware.type))) {
                        chosen.add(ticket);
                    }
                }
                return Reply.ok(beans(State.page(chosen, req.getInt("page", 0))));
            }
            case "noticeInfo": {
                req.user();
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                List<Map<String, Object>> list = new ArrayList<>();
                for (Message notice : State.page(state.notices, req.getInt("page", 0))) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("title", notice.title);
                    item.put("pic", state.url + "Resouce/sys/notice.png");
                    item.put("addtime", format.format(new Date(notice.addtime * 1000)));
                    item.put("link", state.url + "h5/index.php/Notice/detail/id/" + notice.id);
                    list.add(item);
                }
                return Reply.ok(list);
            }
            default:
                return null;
        }
    }

    static Ware ware(State state, String id) {
        for (Ware ware : state.wares) {
            if (String.valueOf(ware.id).equals(id)) {
                return ware;
            }
        }
        throw Reply.fail("该优惠券不存在");
    }

    private static Ticket ticket(State state, String benefitno) {
        for (Ticket ticket : state.tickets) {
            if (ticket.benefitno.equals(benefitno)) {
                return ticket;
            }
        }
        return null;
    }

    private static List<Ticket> ticketsOf(State state, User user) {
        List<Ticket> mine = new ArrayList<>();
        for (Ticket ticket : state.tickets) {
            if (ticket.user == user) {
                mine.add(ticket);
            }
        }
        return mine;
    }

    private static List<Map<String, Object>> beans(List<Ticket> tickets) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Ticket ticket : tickets) {
            list.add(ticket.bean());
        }
        return list;
    }
}
