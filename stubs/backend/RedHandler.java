// Stand-in for the app's PHP backend (see Backend): c=red, energy, map red packets.
package backend;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Energy ("体力", manual): steps turn into energy one to one, at most MAX_STEPS a day. Red
 * packets: merchants place them on the map (sendRedPacket, paid with RRC); a user within reach
 * grabs one share for GRAB_MANUAL energy; shares are random, at least 0.01 each.
 */
public class RedHandler implements Handler {
    static final int GRAB_MANUAL = 500;
    static final int MAX_STEPS = 50000;
    /** Days a red packet stays on the map. */
    static final int RED_DAYS = 7;

    @Override
    public Reply handle(String action, Request req) {
        State state = req.state;
        switch (action) {
            // ---- map (energy, red packets) and old1
            case "getManual": {
                User user = req.user();
                Map<String, Object> map = new LinkedHashMap<>();
                map.put("manual", user.manual);
                map.put("money", Money.text(user.balance));
                map.put("today", Money.text(user.today()));
                return Reply.ok(map);
            }
            case "checkManual": {
                User user = req.user();
                int converted = user.stepsConverted();
                user.lastStep = Math.min(Math.max(req.getInt("step", 0), 0), MAX_STEPS);
                Map<String, Object> map = new LinkedHashMap<>();
                map.put("manual", Math.max(0, user.lastStep - converted));
                map.put("num", converted);
                return Reply.ok(map);
            }
            case "doManual": {
                User user = req.user();
                int num = req.getInt("num", 0);
                if (num <= 0) {
                    return Reply.fail("没有可兑换的步数");
                }
                if (num > user.lastStep - user.stepsConverted()) {
                    return Reply.fail("可兑换的步数不足");
                }
                user.stepsConverted += num;
                user.manual += num;
                return Reply.ok("成功兑换" + num + "体力");
            }
            case "mapRed": {
                User user = req.user();
                String coords = req.get("coords");
                long now = State.now();
                List<RedPacket> near = new ArrayList<>();
                for (RedPacket packet : state.redPackets) {
                    if (packet.active(now) && packet.claimOf(user) == null
                            && State.distance(coords, packet.coords) <= ShopHandler.NEAR_METRES) {
                        near.add(packet);
                    }
                }
                near.sort((a, b) -> Double.compare(State.distance(coords, a.coords), State.distance(coords, b.coords)));
                int page = req.getInt("pageNumber", 1);
                List<RedPacket> shown = State.slice(near, page - 1, State.PAGE);
                if (shown.isEmpty()) {
                    return Reply.fail(page <= 1 ? "附近暂时没有红包" : "没有更多红包了");
                }
                List<Map<String, Object>> list = new ArrayList<>();
                for (RedPacket packet : shown) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("id", String.valueOf(packet.id));
                    item.put("coords", packet.coords);
                    item.put("photo", packet.sender.photo);
                    item.put("title", packet.title);
                    item.put("st", 1);
                    list.add(item);
                }
                return new Reply(near.size() > page * State.PAGE ? 1 : 999, list);
            }
            case "getRedPacket": {
                User user = req.user();
                RedPacket packet = packet(state, req.get("rid"));
                if (packet.claimOf(user) != null) {
                    return Reply.fail("您已经领取过这个红包了");
                }
                if (!packet.active(State.now())) {
                    return Reply.ok("0");
                }
                if (user.manual < GRAB_MANUAL) {
                    return Reply.fail("体力不足，领取红包需要" + GRAB_MANUAL + "体力");
                }
                BigDecimal amount = share(state, packet);
                RedPacket.Claim claim = new RedPacket.Claim();
                claim.user = user;
                claim.money = amount;
                claim.addtime = State.now();
                packet.claims.add(claim);
                user.manual -= GRAB_MANUAL;
                user.balance = user.balance.add(amount);
                user.today = user.today().add(amount);
                return Reply.ok(Money.text(amount));
            }
            case "redPacketInfo": {
                req.user();
                RedPacket packet = packet(state, req.get("rid"));
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("adurl", packet.adurl);
                info.put("title", packet.title);
                info.put("cont", packet.cont);
                info.put("adpic", packet.adpic);
                info.put("addtime", String.valueOf(packet.addtime));
                info.put("address", packet.address);
                info.put("num", packet.shares);
                info.put("money", Money.text(packet.money));
                info.put("photo", packet.sender.photo);
                info.put("name", senderName(state, packet.sender));
                info.put("snum", packet.claims.size());
                info.put("remain", packet.days);
                List<Map<String, Object>> receivers = null;
                if (!packet.claims.isEmpty()) {
                    receivers = new ArrayList<>();
                    for (RedPacket.Claim claim : packet.claims) {
                        Map<String, Object> item = new LinkedHashMap<>();
                        item.put("photo", claim.user.photo);
                        item.put("user", claim.user.name());
                        item.put("money", Money.text(claim.money));
                        receivers.add(item);
                    }
                }
                return Reply.ok(Arrays.asList(info, receivers));
            }
            case "redPacketLog": {
                User user = req.user();
                List<Object[]> mine = new ArrayList<>();
                for (RedPacket packet : state.redPackets) {
                    RedPacket.Claim claim = packet.claimOf(user);
                    if (claim != null) {
                        mine.add(new Object[]{packet, claim});
                    }
                }
                mine.sort((a, b) -> Long.compare(((RedPacket.Claim) a[1]).addtime, ((RedPacket.Claim) b[1]).addtime));
                List<Map<String, Object>> list = new ArrayList<>();
                for (Object[] row : State.page(mine, req.getInt("page", 0))) {
                    RedPacket packet = (RedPacket) row[0];
                    RedPacket.Claim claim = (RedPacket.Claim) row[1];
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("photo", packet.sender.photo);
                    item.put("name", senderName(state, packet.sender));
                    item.put("money", Money.text(claim.money));
                    item.put("addtime", String.valueOf(claim.addtime));
                    list.add(item);
                }
                return Reply.ok(list);
            }
            // ---- merchant and old2
            case "sendRedPacket": {
                User user = req.user();
                state.approvedMerchant(user);
                state.checkPayPassword(user, req.get("paypsw"));
                BigDecimal num = req.getDecimal("num");
                int count = req.getInt("count", 0);
                if (num == null || num.signum() <= 0) {
                    return Reply.fail("请输入红包金额");
                }
                num = Money.of(num);
                if (count <= 0) {
                    return Reply.fail("请输入红包个数");
                }
                if (num.compareTo(new BigDecimal("0.01").multiply(BigDecimal.valueOf(count))) < 0) {
                    return Reply.fail("每个红包至少0.01 RRC");
                }
                if (req.get("coords").isEmpty()) {
                    return Reply.fail("请选择红包位置");
                }
                Ad ad = null;
                for (Ad each : state.ads) {
                    if (each.owner == user && String.valueOf(each.id).equals(req.get("adid"))) {
                        ad = each;
                    }
                }
                if (ad == null) {
                    return Reply.fail("请选择广告");
                }
                if (user.balance.compareTo(num) < 0) {
                    return Reply.fail("余额不足");
                }
                user.balance = user.balance.subtract(num);
                RedPacket packet = new RedPacket();
                packet.id = state.nextId();
                packet.sender = user;
                packet.money = num;
                packet.shares = count;
                packet.title = req.get("title");
                packet.cont = req.get("cont");
                packet.address = req.get("address");
                packet.coords = req.get("coords");
                packet.adurl = ad.adurl;
                packet.adpic = ad.adpic;
                packet.addtime = State.now();
                packet.days = RED_DAYS;
                state.redPackets.add(packet);
                return Reply.ok("红包发放成功");
            }
            // ---- map (share dialog)
            case "getShare": {
                Map<String, Object> map = new LinkedHashMap<>();
                map.put("title", state.shareTitle);
                map.put("description", state.shareDescription);
                return Reply.ok(map);
            }
            default:
                return null;
        }
    }

    static RedPacket packet(State state, String id) {
        for (RedPacket packet : state.redPackets) {
            if (String.valueOf(packet.id).equals(id)) {
                return packet;
            }
        }
        throw Reply.fail("红包不存在");
    }

    /** The shop name of a merchant, else the user's name. */
    static String senderName(State state, User sender) {
        Merchant merchant = state.merchantOf(sender);
        return merchant != null && merchant.status == 1 ? merchant.name : sender.name();
    }

    /** One share: the rest for the last, else random up to twice the average, 0.01 for each other. */
    private static BigDecimal share(State state, RedPacket packet) {
        int left = packet.shares - packet.claims.size();
        long cents = packet.left().movePointRight(2).longValue();
        if (left <= 1) {
            return BigDecimal.valueOf(cents, 2);
        }
        long upper = Math.max(1, Math.min(cents - (left - 1), cents * 2 / left));
        return BigDecimal.valueOf(1 + state.randomInt((int) upper), 2);
    }
}
