// Stand-in for the app's PHP backend (see Backend): c=user, accounts and the user centre.
package backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Accounts (register, sign-in, passwords, phone, social accounts), profile, pay password,
 * balance, system messages, feedback and the friends' calls (search, recommendation, energy gift).
 * SMS codes are per phone and purpose: "register", "reset", "bind", "paypsw".
 */
public class UserHandler implements Handler {
    /** Energy a friend's gift moves from the giver to him; one gift per giver and receiver a day. */
    static final int GIFT_MANUAL = 100;
    static final String PHONE = "^1[3-9]\\d{9}$";
    static final String LATEST_VERSION = "2.0.0";

    @Override
    public Reply handle(String action, Request req) {
        State state = req.state;
        switch (action) {
            // ---- core (sign-in, registration, password reset) and old1
            case "getCode": {
                String phone = phone(req);
                if (state.userByPhone(phone) != null) {
                    return Reply.fail("该手机号已注册");
                }
                state.sendCode(phone, "register");
                return Reply.ok("验证码已发送");
            }
            case "register": {
                String phone = phone(req);
                if (state.userByPhone(phone) != null) {
                    return Reply.fail("该手机号已注册");
                }
                password(req.get("psw"));
                code(req, phone, "register");
                state.newUser(phone, req.get("psw"));
                return Reply.ok("注册成功");
            }
            case "login": {
                User user = state.userByPhone(req.get("phone"));
                if (user == null || !user.password.equals(req.get("psw"))) {
                    return Reply.fail("手机号或密码错误");
                }
                return Reply.ok(session(state, user));
            }
            case "thirdLogin": {
                String type = req.get("type");
                String openid = req.get("openid");
                if (openid.isEmpty() || !("1".equals(type) || "2".equals(type))) {
                    return Reply.fail("第三方登录失败");
                }
                User user = state.userByOpenid(type, openid);
                if (user == null) {
                    user = state.newUser("", "");
                    user.nickname = req.get("user");
                    if (req.has("photo")) {
                        user.photo = req.get("photo");
                    }
                    if ("1".equals(type)) {
                        user.qq = openid;
                    } else {
                        user.wechat = openid;
                    }
                    state.toIm(user);
                }
                return Reply.ok(session(state, user));
            }
            case "logout": {
                state.sessions.remove(req.get("token"));
                return Reply.ok("已退出登录");
            }
            case "forgetPswCode": {
                String phone = phone(req);
                if (state.userByPhone(phone) == null) {
                    return Reply.fail("该手机号未注册");
                }
                state.sendCode(phone, "reset");
                return Reply.ok("验证码已发送");
            }
            case "forgetPsw": {
                User user = state.userByPhone(req.get("phone"));
                if (user == null) {
                    return Reply.fail("该手机号未注册");
                }
                password(req.get("psw"));
                code(req, user.phone, "reset");
                user.password = req.get("psw");
                return Reply.ok("密码重置成功");
            }
            // ---- usercenter (account security, profile, pay password, messages, feedback) and old1
            case "upPsw": {
                User user = req.user();
                if (!user.password.equals(req.get("pswold"))) {
                    return Reply.fail("原密码错误");
                }
                password(req.get("pswnew"));
                user.password = req.get("pswnew");
                return Reply.ok("密码修改成功");
            }
            case "addPhoneCode": {
                User user = req.user();
                String phone = phone(req);
                User owner = state.userByPhone(phone);
                if (owner != null && owner != user) {
                    return Reply.fail("该手机号已被其他账号绑定");
                }
                state.sendCode(phone, "bind");
                return Reply.ok("验证码已发送");
            }
            case "addPhone": {
                User user = req.user();
                String phone = phone(req);
                User owner = state.userByPhone(phone);
                if (owner != null && owner != user) {
                    return Reply.fail("该手机号已被其他账号绑定");
                }
                if (req.has("psw")) {
                    password(req.get("psw"));
                }
                code(req, phone, "bind");
                user.phone = phone;
                if (req.has("psw")) {
                    user.password = req.get("psw");
                }
                return Reply.ok("手机号绑定成功");
            }
            case "linkThird": {
                User user = req.user();
                String type = req.get("type");
                String openid = req.get("openid");
                if (openid.isEmpty() || !("1".equals(type) || "2".equals(type))) {
                    return Reply.fail("绑定失败");
                }
                User owner = state.userByOpenid(type, openid);
                if (owner != null && owner != user) {
                    return Reply.fail("该账号已绑定其他用户");
                }
                if ("1".equals(type)) {
                    user.qq = openid;
                } else {
                    user.wechat = openid;
                }
                return Reply.ok("绑定成功");
            }
            case "getInfo":
                return Reply.ok(req.user().info(state));
            case "changeName": {
                User user = req.user();
                if (req.get("user").trim().isEmpty()) {
                    return Reply.fail("昵称不能为空");
                }
                user.nickname = req.get("user").trim();
                state.toIm(user);
                return Reply.ok("昵称修改成功");
            }
            case "changeUserInfo": {
                User user = req.user();
                if (req.has("user")) {
                    user.nickname = req.get("user").trim();
                }
                if (req.has("gender")) {
                    user.gender = req.get("gender");
                }
                state.toIm(user);
                return Reply.ok("资料修改成功");
            }
            case "changePhoto": {
                User user = req.user();
                Request.Upload photo = req.file("photo");
                if (photo == null || photo.data.length == 0) {
                    return Reply.fail("请选择头像图片");
                }
                user.photo = req.backend.site().keep(photo);
                state.toIm(user);
                return Reply.ok(user.photo);
            }
            case "checkPayPsw": {
                User user = req.user();
                state.checkPayPassword(user, req.get("paypsw"));
                return Reply.ok("支付密码正确");
            }
            case "upPayPsw": {
                User user = req.user();
                user.payPassword = payPassword(req.get("paypsw"));
                return Reply.ok("支付密码设置成功");
            }
            case "forgetPayPswCode": {
                User user = req.user();
                if (user.phone.isEmpty()) {
                    return Reply.fail("请先绑定手机号");
                }
                state.sendCode(user.phone, "paypsw");
                return Reply.ok("验证码已发送至" + user.phone);
            }
            case "forgetPayPsw": {
                User user = req.user();
                if (user.phone.isEmpty()) {
                    return Reply.fail("请先绑定手机号");
                }
                String pin = payPassword(req.get("paypsw"));
                code(req, user.phone, "paypsw");
                user.payPassword = pin;
                return Reply.ok("支付密码重置成功");
            }
            // ---- transaction (user centre balance) and old1
            case "getMoney": {
                User user = req.user();
                Map<String, Object> rmb = new LinkedHashMap<>();
                rmb.put("num", Money.text(user.balance.multiply(state.price)));
                rmb.put("frozen", "0.00");
                Map<String, Object> rrc = new LinkedHashMap<>();
                rrc.put("num", Money.text(user.balance));
                rrc.put("frozen", "0.00");
                Map<String, Object> money = new LinkedHashMap<>();
                money.put("rmb", rmb);
                money.put("rrc", rrc);
                return Reply.ok(money);
            }
            // ---- usercenter and old1
            case "getPush": {
                User user = req.user();
                int num = req.getInt("num", 0);
                List<Message> mine = new ArrayList<>();
                for (Message message : state.messages) {
                    if (message.user == null || message.user == user) {
                        mine.add(0, message);
                    }
                }
                List<Map<String, Object>> list = new ArrayList<>();
                for (Message message : State.slice(mine, req.getInt("page", 0), num > 0 ? num : State.PAGE)) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("title", message.title);
                    item.put("description", message.description);
                    item.put("addtime", String.valueOf(message.addtime));
                    item.put("logo", state.url + "Resouce/sys/message.png");
                    item.put("content", state.url + "h5/index.php/Message/detail/id/" + message.id);
                    list.add(item);
                    user.pushRead = Math.max(user.pushRead, message.id);
                }
                return Reply.ok(list);
            }
            case "getRedPoint": {
                // Declared by the app (RRWalletURL.PUSH_READ), no caller: the unread count behind a red dot.
                User user = req.user();
                int unread = 0;
                for (Message message : state.messages) {
                    if ((message.user == null || message.user == user) && message.id > user.pushRead) {
                        unread++;
                    }
                }
                return Reply.ok(unread);
            }
            case "feedback": {
                User user = req.user();
                if (req.get("comments").trim().isEmpty()) {
                    return Reply.fail("请输入反馈内容");
                }
                Feedback feedback = new Feedback();
                feedback.user = user;
                feedback.comments = req.get("comments").trim();
                feedback.phone = req.get("phone");
                feedback.addtime = State.now();
                state.feedback.add(feedback);
                return Reply.ok("提交成功，感谢您的反馈");
            }
            case "versionCheck":
                return Reply.ok(LATEST_VERSION);
            // ---- friends
            case "searchUser": {
                String query = req.get("queryCondition").trim();
                List<Map<String, Object>> list = new ArrayList<>();
                for (User user : state.users) {
                    if (!query.isEmpty() && (query.equals(user.phone) || query.equals(user.imAccount) || user.nickname.contains(query))) {
                        Map<String, Object> item = new LinkedHashMap<>();
                        item.put("neteaseaccid", user.imAccount);
                        item.put("nickName", user.name());
                        item.put("gender", user.gender);
                        item.put("photo", user.photo);
                        list.add(item);
                    }
                }
                return Reply.ok(list);
            }
            case "friendsRecommendation": {
                User me = req.user();
                List<User> others = new ArrayList<>(state.users);
                others.remove(me);
                others.sort((a, b) -> b.balance.compareTo(a.balance));
                List<Map<String, Object>> list = new ArrayList<>();
                for (User user : State.slice(others, 0, 20)) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("neteaseaccid", user.imAccount);
                    item.put("nickName", user.name());
                    item.put("photo", user.photo);
                    item.put("money", Money.text(user.balance));
                    list.add(item);
                }
                return Reply.ok(list);
            }
            case "energyTransfer": {
                User me = req.user();
                User friend = state.userByIm(req.get("toNeteaseaccid"));
                if (friend == null) {
                    return Reply.fail("该用户不存在");
                }
                if (friend == me) {
                    return Reply.fail("不能给自己赠送体力");
                }
                if (LocalDate.now().equals(me.gifts.get(friend.id))) {
                    return Reply.fail("今天已经给TA赠送过体力了");
                }
                if (me.manual < GIFT_MANUAL) {
                    return Reply.fail("体力不足，赠送需要" + GIFT_MANUAL + "体力");
                }
                me.gifts.put(friend.id, LocalDate.now());
                me.manual -= GIFT_MANUAL;
                friend.manual += GIFT_MANUAL;
                return Reply.ok("成功赠送" + GIFT_MANUAL + "体力");
            }
            default:
                return null;
        }
    }

    /** login / thirdLogin answer (LoginResultBean, old entity.User). */
    private static Map<String, Object> session(State state, User user) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("token", state.login(user));
        map.put("userid", String.valueOf(user.id));
        map.put("code", user.inviteCode);
        map.put("neteaseaccid", user.imAccount);
        map.put("neteasetoken", user.imToken);
        return map;
    }

    private static String phone(Request req) {
        String phone = req.get("phone").trim();
        if (!phone.matches(PHONE)) {
            throw Reply.fail("手机号码格式不正确");
        }
        return phone;
    }

    private static void password(String password) {
        if (password.length() < 6) {
            throw Reply.fail("密码不能少于6位");
        }
    }

    private static String payPassword(String pin) {
        if (!pin.matches("\\d{6}")) {
            throw Reply.fail("支付密码为6位数字");
        }
        return pin;
    }

    private static void code(Request req, String phone, String purpose) {
        if (!req.state.useCode(phone, purpose, req.get("code").trim())) {
            throw Reply.fail("验证码错误");
        }
    }
}
