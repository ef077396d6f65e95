// Stand-in for the app's PHP backend (see Backend): c=business, the merchant's side.
package backend;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Merchant applications (pending until a test approves or refuses them through Backend), and an
 * approved merchant's adverts, red packets sent and coupons (wares) with their redemption log.
 */
public class BusinessHandler implements Handler {
    @Override
    public Reply handle(String action, Request req) {
        State state = req.state;
        switch (action) {
            case "businessApply": {
                User user = req.user();
                Merchant merchant = state.merchantOf(user);
                if (merchant != null && merchant.status == 1) {
                    return Reply.fail("您已经是商家了");
                }
                for (String field : new String[]{"name", "phone", "address", "own"}) {
                    if (req.get(field).trim().isEmpty()) {
                        return Reply.fail("请填写完整的商家信息");
                    }
                }
                for (String file : new String[]{"idcard_z", "idcard_f", "shopcard"}) {
                    if (req.file(file) == null) {
                        return Reply.fail("请上传身份证正反面和营业执照照片");
                    }
                }
                if (merchant == null) {
                    merchant = new Merchant();
                    merchant.id = state.nextId();
                    merchant.user = user;
                    state.merchants.add(merchant);
                }
                merchant.name = req.get("name").trim();
                merchant.phone = req.get("phone").trim();
                merchant.address = req.get("address").trim();
                merchant.own = req.get("own").trim();
                merchant.idcardZ = req.backend.site().keep(req.file("idcard_z"));
                merchant.idcardF = req.backend.site().keep(req.file("idcard_f"));
                merchant.shopcard = req.backend.site().keep(req.file("shopcard"));
                merchant.status = 0;
                merchant.addtime = State.now();
                return Reply.ok("申请已提交，请等待审核");
            }
            case "businessInfo": {
                Merchant merchant = state.merchantOf(req.user());
                if (merchant == null) {
                    return Reply.fail("您还没有申请成为商家");
                }
                return Reply.ok(merchant.bean());
            }
            case "getAd": {
                User user = req.user();
                List<Map<String, Object>> list = new ArrayList<>();
                for (Ad ad : state.ads) {
                    if (ad.owner == user) {
                        list.add(0, ad.bean());
                    }
                }
                return Reply.ok(list);
            }
            case "addAd": {
                User user = req.user();
                state.approvedMerchant(user);
                Ad ad = null;
                if (req.has("id")) {
                    for (Ad each : state.ads) {
                        if (each.owner == user && String.valueOf(each.id).equals(req.get("id"))) {
                            ad = each;
                        }
                    }
                    if (ad == null) {
                        return Reply.fail("广告不存在");
                    }
                }
                if (req.get("name").trim().isEmpty()) {
                    return Reply.fail("请输入广告名称");
                }
                if (req.get("adurl").trim().isEmpty()) {
                    return Reply.fail("请输入广告链接");
                }
                Request.Upload adpic = req.file("adpic");
                if (adpic == null && ad == null) {
                    return Reply.fail("请上传广告图片");
                }
                if (ad == null) {
                    ad = new Ad();
                    ad.id = state.nextId();
                    ad.owner = user;
                    state.ads.add(ad);
                }
                ad.name = req.get("name").trim();
                ad.adurl = req.get("adurl").trim();
                if (adpic != null) {
                    ad.adpic = req.backend.site().keep(adpic);
                }
                return Reply.ok(req.has("id") ? "广告修改成功" : "广告添加成功");
            }
            case "getRed": {
                User user = req.user();
                List<RedPacket> mine = new ArrayList<>();
                for (RedPacket packet : state.redPackets) {
                    if (packet.sender == user) {
                        mine.add(packet);
                    }
                }
                List<Map<String, Object>> list = new ArrayList<>();
                for (RedPacket packet : State.page(mine, req.getInt("page", 0))) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("id", packet.id);
                    item.put("money", Money.text(packet.money));
                    item.put("address", packet.address);
                    item.put("title", packet.title);
                    item.put("num", packet.shares);
                    item.put("snum", packet.claims.size());
                    item.put("addtime", String.valueOf(packet.addtime));
                    list.add(item);
                }
                return Reply.ok(list);
            }
            case "getWares": {
                User user = req.user();
                List<Ware> mine = new ArrayList<>();
                for (Ware ware : state.wares) {
                    if (ware.merchant.user == user && !ware.deleted
                            && (!req.has("type") || req.get("type").equals(String.valueOf(ware.type)))) {
                        mine.add(ware);
                    }
                }
                List<Map<String, Object>> list = new ArrayList<>();
                for (Ware ware : State.page(mine, req.getInt("page", 0))) {
                    list.add(ware.bean());
                }
                return Reply.ok(list);
            }
            case "addWares": {
                User user = req.user();
                Merchant merchant = state.approvedMerchant(user);
                BigDecimal price = req.getDecimal("price");
                int up = req.getInt("up", 0);
                int one = req.getInt("one", 0);
                long endtime;
                try {
                    endtime = Long.parseLong(req.get("endtime").trim());
                } catch (NumberFormatException e) {
                    endtime = 0;
                }
                if (price == null || price.signum() <= 0) {
                    return Reply.fail("请输入正确的价格");
                }
                if (req.get("info").trim().isEmpty()) {
                    return Reply.fail("请输入优惠券说明");
                }
                if (up <= 0) {
                    return Reply.fail("请输入优惠券数量");
                }
                if (one <= 0) {
                    return Reply.fail("请输入每人限兑张数");
                }
                if (endtime <= 0 || endtime + 86400 <= State.now()) {
                    return Reply.fail("请选择正确的有效期");
                }
                if (req.get("coords").isEmpty()) {
                    return Reply.fail("请选择优惠券地址");
                }
                Request.Upload pic = req.file("warespic");
                if (pic == null) {
                    return Reply.fail("请上传优惠券图片");
                }
                Ware ware = new Ware();
                ware.id = state.nextId();
                ware.merchant = merchant;
                ware.name = req.get("name").trim();
                ware.info = req.get("info").trim();
                ware.type = req.getInt("type", 2);
                ware.category = req.get("category");
                ware.price = Money.of(price);
                ware.up = up;
                ware.remain = up;
                ware.one = one;
                ware.endtime = endtime;
                ware.addtime = State.now();
                ware.couponAddress = req.get("address").trim();
                ware.coords = req.get("coords");
                ware.warespic = req.backend.site().keep(pic);
                state.wares.add(ware);
                return Reply.ok("优惠券添加成功");
            }
            case "delWare": {
                User user = req.user();
                Ware ware = ShopHandler.ware(state, req.get("waresid"));
                if (ware.merchant.user != user || ware.deleted) {
                    return Reply.fail("该优惠券不存在");
                }
                ware.deleted = true;
                return Reply.ok("删除成功");
            }
            case "waresLog": {
                User user = req.user();
                Ware ware = ShopHandler.ware(state, req.get("waresid"));
                if (ware.merchant.user != user) {
                    return Reply.fail("该优惠券不存在");
                }
                // status 1: the used tickets, 2: the unused ones (ticket status 0 used, 1 not yet)
                boolean used = "1".equals(req.get("status"));
                int usedCount = 0;
                int unusedCount = 0;
                List<Ticket> chosen = new ArrayList<>();
                for (Ticket ticket : state.tickets) {
                    if (ticket.ware == ware) {
                        if (ticket.status == 0) {
                            usedCount++;
                        } else {
                            unusedCount++;
                        }
                        if ((ticket.status == 0) == used) {
                            chosen.add(ticket);
                        }
                    }
                }
                List<Map<String, Object>> list = new ArrayList<>();
                for (Ticket ticket : State.page(chosen, req.getInt("page", 0))) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("user", ticket.user.name());
                    item.put("photo", ticket.user.photo);
                    item.put("price", Money.text(ticket.price));
                    item.put("addtime", String.valueOf(ticket.status == 0 ? ticket.usetime : ticket.addtime));
                    item.put("status", ticket.status);
                    list.add(item);
                }
                Map<String, Object> count1 = new LinkedHashMap<>();
                count1.put("count1", usedCount);
                Map<String, Object> count2 = new LinkedHashMap<>();
                count2.put("count2", unusedCount);
                list.add(count1);
                list.add(count2);
                return Reply.ok(list);
            }
            default:
                return null;
        }
    }
}
