// Stand-in for the app's PHP backend (see Backend): everything the server knows, in memory.
package backend;

import com.netease.nimlib.NimState;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The server's state: users, sessions, SMS codes, merchants, anchors, ads, wares, tickets, red
 * packets, transfers, coin orders, system messages, announcements, feedback. Lists keep the order
 * of creation (lists answer newest first). Requests are served one at a time, holding this
 * object's lock; tests that read or change it while the app runs should hold it too.
 *
 * Seed data (the app has no way to create it): the coupon categories, two announcements, the
 * share texts and the coin price. Nothing else.
 */
public class State {
    /** Page size of every paged list. */
    public static final int PAGE = 10;

    public final String url;
    public final List<User> users = new ArrayList<>();
    /** Token → user; a user has one token at a time (the last login). */
    public final Map<String, User> sessions = new HashMap<>();
    /** The last token accepted (see Request.user). */
    public String lastToken;
    /** Phone → {purpose, code} of the last code sent to it. */
    public final Map<String, String[]> sms = new HashMap<>();
    public final List<Merchant> merchants = new ArrayList<>();
    public final List<Anchor> anchors = new ArrayList<>();
    public final List<Ad> ads = new ArrayList<>();
    public final List<Ware> wares = new ArrayList<>();
    public final List<Ticket> tickets = new ArrayList<>();
    public final List<RedPacket> redPackets = new ArrayList<>();
    public final List<TransferLog> transfers = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<Message> messages = new ArrayList<>();
    public final List<Message> notices = new ArrayList<>();
    public final List<Feedback> feedback = new ArrayList<>();
    /** Coupon category code → name (seeded). */
    public final Map<String, String> categories = new LinkedHashMap<>();
    /** Price of one RRC in yuan (seeded). */
    public BigDecimal price = new BigDecimal("1.00");
    public String shareTitle;
    public String shareDescription;

    private final SecureRandom random = new SecureRandom();
    private int nextId = 1;

    State(String url) {
        this.url = url;
        seed();
    }

    private void seed() {
        String[] names = {"美食", "休闲娱乐", "购物", "丽人", "酒店", "生活服务"};
        for (int i = 0; i < names.length; i++) {
            categories.put(String.valueOf(i + 1), names[i]);
        }
        addNotice("人人钱包2.0上线", "走路攒体力，地图上抢红包，RRC可转账、可兑换商家优惠券。");
        addNotice("商家入驻说明", "在“我的”中申请成为商家，审核通过后即可发布广告、红包和优惠券。");
        shareTitle = "人人钱包";
        shareDescription = "走路就能抢红包，快来人人钱包一起领RRC吧！";
    }

    public int nextId() {
        return nextId++;
    }

    /** Epoch seconds. */
    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    public String digits(int count) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < count; i++) {
            text.append(random.nextInt(10));
        }
        return text.toString();
    }

    public String letters(int count) {
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < count; i++) {
            text.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        return text.toString();
    }

    public String hex(int count) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < count; i++) {
            text.append(Integer.toHexString(random.nextInt(16)));
        }
        return text.toString();
    }

    public int randomInt(int bound) {
        return random.nextInt(bound);
    }

    // ---- users and sessions

    /** A new account; phone may be "" (a WeChat / QQ sign-in). */
    public User newUser(String phone, String password) {
        User user = new User();
        user.id = nextId();
        user.phone = phone;
        user.password = password;
        user.nickname = phone;
        user.photo = url + "Resouce/userPhoto/sys1482992862.jpg";
        user.imAccount = phone.isEmpty() ? "u" + user.id : phone;
        user.imToken = hex(32);
        do {
            user.address = "RR" + hex(32);
        } while (userByAddress(user.address) != null);
        do {
            user.inviteCode = letters(6);
        } while (userByInviteCode(user.inviteCode) != null);
        users.add(user);
        toIm(user);
        return user;
    }

    /**
     * Gives the IM cloud (the IM stand-in's state, in this process) the user's nickname and photo,
     * as the server does for the IM accounts it makes, when it makes them and when they change.
     */
    public void toIm(User user) {
        NimState.Account account = NimState.account(user.imAccount);
        account.name = user.nickname;
        account.avatar = user.photo;
    }

    /** A new token for the user; the user's earlier token stops working. */
    public String login(User user) {
        sessions.values().removeIf(u -> u == user);
        String token = hex(32);
        sessions.put(token, user);
        lastToken = token;
        return token;
    }

    public User userByPhone(String phone) {
        for (User user : users) {
            if (!phone.isEmpty() && phone.equals(user.phone)) {
                return user;
            }
        }
        return null;
    }

    public User userById(String id) {
        for (User user : users) {
            if (String.valueOf(user.id).equals(id)) {
                return user;
            }
        }
        return null;
    }

    public User userByAddress(String address) {
        for (User user : users) {
            if (user.address.equals(address)) {
                return user;
            }
        }
        return null;
    }

    public User userByIm(String account) {
        for (User user : users) {
            if (user.imAccount.equals(account)) {
                return user;
            }
        }
        return null;
    }

    public User userByInviteCode(String code) {
        for (User user : users) {
            if (user.inviteCode.equals(code)) {
                return user;
            }
        }
        return null;
    }

    /** type "1" QQ, "2" WeChat. */
    public User userByOpenid(String type, String openid) {
        for (User user : users) {
            if (!openid.isEmpty() && openid.equals("1".equals(type) ? user.qq : user.wechat)) {
                return user;
            }
        }
        return null;
    }

    public User userByToken(String token) {
        return sessions.get(token);
    }

    // ---- SMS codes

    /** A new 4-digit code for (phone, purpose), written to standard output as the "SMS". */
    public String sendCode(String phone, String purpose) {
        String code = digits(4);
        sms.put(phone, new String[]{purpose, code});
        System.out.println("SMS " + phone + ": " + code);
        return code;
    }

    /** True, and the code used up, when it is the last code sent to phone for purpose. */
    public boolean useCode(String phone, String purpose, String code) {
        String[] sent = sms.get(phone);
        if (sent == null || !sent[0].equals(purpose) || !sent[1].equals(code)) {
            return false;
        }
        sms.remove(phone);
        return true;
    }

    // ---- merchants, anchors

    public Merchant merchantOf(User user) {
        for (Merchant merchant : merchants) {
            if (merchant.user == user) {
                return merchant;
            }
        }
        return null;
    }

    /** The user's merchant if it passed review, else a failure answer. */
    public Merchant approvedMerchant(User user) {
        Merchant merchant = merchantOf(user);
        if (merchant == null || merchant.status != 1) {
            throw Reply.fail("您还不是商家，请先申请成为商家");
        }
        return merchant;
    }

    public Anchor anchorOf(User user) {
        for (Anchor anchor : anchors) {
            if (anchor.user == user) {
                return anchor;
            }
        }
        return null;
    }

    // ---- payments

    /** Fails with status 3 when the pay password is unset, missing or wrong. */
    public void checkPayPassword(User user, String given) {
        if (user.payPassword == null) {
            throw Reply.payPassword("请先设置支付密码");
        }
        if (given.isEmpty()) {
            throw Reply.payPassword("请输入支付密码");
        }
        if (!user.payPassword.equals(given)) {
            throw Reply.payPassword("支付密码错误");
        }
    }

    // ---- messages

    /** A system message to user (null: to everyone), read through user/getPush. */
    public Message addMessage(User user, String title, String description) {
        Message message = new Message();
        message.id = nextId();
        message.user = user;
        message.title = title;
        message.description = description;
        message.text = description;
        message.addtime = now();
        messages.add(message);
        return message;
    }

    /** An announcement, read through shop/noticeInfo. */
    public Message addNotice(String title, String text) {
        Message notice = new Message();
        notice.id = nextId();
        notice.title = title;
        notice.description = text;
        notice.text = text;
        notice.addtime = now();
        notices.add(notice);
        return notice;
    }

    // ---- helpers

    /** The URL of a PNG QR code of text, served by this server. */
    public String qrcode(String text) {
        try {
            return url + "qrcode?text=" + URLEncoder.encode(text, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Newest first, page (0-based) of PAGE items. */
    public static <T> List<T> page(List<T> items, int page) {
        List<T> newest = new ArrayList<>(items);
        Collections.reverse(newest);
        return slice(newest, page, PAGE);
    }

    public static <T> List<T> slice(List<T> items, int page, int size) {
        int from = Math.max(page, 0) * size;
        if (from >= items.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(items.subList(from, Math.min(items.size(), from + size)));
    }

    /** Metres between two "lng,lat" points; 0 when either cannot be read. */
    public static double distance(String a, String b) {
        try {
            String[] p = a.split(",");
            String[] q = b.split(",");
            double lng1 = Math.toRadians(Double.parseDouble(p[0].trim()));
            double lat1 = Math.toRadians(Double.parseDouble(p[1].trim()));
            double lng2 = Math.toRadians(Double.parseDouble(q[0].trim()));
            double lat2 = Math.toRadians(Double.parseDouble(q[1].trim()));
            double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                    + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lng2 - lng1) / 2), 2);
            return 2 * 6371000 * Math.asin(Math.sqrt(h));
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
