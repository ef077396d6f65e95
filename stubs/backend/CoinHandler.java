// Stand-in for the app's PHP backend (see Backend): c=coin, wallet address, transfers, price.
package backend;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The RRC wallet (coin "2", the only coin): the user's address, transfers between users (by
 * phone, type 1, or wallet address, type 2), the transfer records and the coin price.
 */
public class CoinHandler implements Handler {
    @Override
    public Reply handle(String action, Request req) {
        State state = req.state;
        switch (action) {
            case "getAddress": {
                User user = req.user();
                Map<String, Object> map = new LinkedHashMap<>();
                map.put("address", user.address);
                map.put("qrcode", state.qrcode(user.address));
                return Reply.ok(map);
            }
            case "transfer": {
                User user = req.user();
                state.checkPayPassword(user, req.get("paypsw"));
                BigDecimal num = req.getDecimal("num");
                if (num == null || num.signum() <= 0) {
                    return Reply.fail("转账金额必须大于0");
                }
                num = Money.of(num);
                String address = req.get("address").trim();
                User payee = "1".equals(req.get("type")) ? state.userByPhone(address) : state.userByAddress(address);
                if (payee == null) {
                    payee = state.userByIm(address);
                }
                if (payee == null) {
                    return Reply.fail("收款人不存在");
                }
                if (payee == user) {
                    return Reply.fail("不能给自己转账");
                }
                if (user.balance.compareTo(num) < 0) {
                    return Reply.fail("余额不足");
                }
                user.balance = user.balance.subtract(num);
                payee.balance = payee.balance.add(num);
                TransferLog log = new TransferLog();
                log.from = user;
                log.to = payee;
                log.address = address;
                log.num = num;
                log.addtime = State.now();
                state.transfers.add(log);
                state.addMessage(payee, "收到转账", user.name() + "向您转账" + Money.text(num) + " RRC");
                return Reply.ok("转账成功");
            }
            case "transLog": {
                User user = req.user();
                boolean outgoing = "1".equals(req.get("type"));
                List<TransferLog> mine = new ArrayList<>();
                for (TransferLog log : state.transfers) {
                    if ((outgoing ? log.from : log.to) == user) {
                        mine.add(log);
                    }
                }
                List<Map<String, Object>> list = new ArrayList<>();
                for (TransferLog log : State.page(mine, req.getInt("page", 0))) {
                    User other = outgoing ? log.to : log.from;
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("user", other.name());
                    item.put("address", outgoing ? log.address : other.address);
                    item.put("num", Money.text(log.num));
                    item.put("addtime", String.valueOf(log.addtime));
                    item.put("status", log.status);
                    list.add(item);
                }
                return Reply.ok(list);
            }
            case "getPrice":
                return Reply.ok(Money.text(state.price));
            default:
                return null;
        }
    }
}
