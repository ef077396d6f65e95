// Stand-in for the app's PHP backend (see Backend): the files and H5 pages it serves.
package backend;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What the server serves besides the API: uploaded files (kept in memory, under
 * Resouce/upload/), placeholder pictures (Resouce/userPhoto/..., Resouce/sys/...), QR codes
 * (qrcode?text=...), the H5 pages the app opens: the invitation page, the registration page
 * the app shares, the privacy page, and the pages of system messages and announcements; and
 * WeChat's open API (sns/oauth2/access_token, sns/userinfo).
 */
public class Site {
    private final State state;
    private final Map<String, Request.Upload> uploads = new HashMap<>();
    private int count;

    Site(State state) {
        this.state = state;
    }

    /** Keeps an uploaded file; returns its URL on this server. */
    public String keep(Request.Upload upload) {
        String name = upload.filename;
        int dot = name.lastIndexOf('.');
        String path = "Resouce/upload/" + (++count) + (dot < 0 ? ".jpg" : name.substring(dot));
        uploads.put("/" + path, upload);
        return state.url + path;
    }

    /** The page or file at path: {content type, bytes}, or null. */
    Object[] get(String path, Map<String, String> query) {
        Request.Upload upload = uploads.get(path);
        if (upload != null) {
            return new Object[]{upload.type.isEmpty() ? "image/jpeg" : upload.type, upload.data};
        }
        if (path.startsWith("/Resouce/userPhoto/")) {
            return png(Png.solid(96, 0x9e9e9e));
        }
        if (path.startsWith("/Resouce/sys/")) {
            return png(Png.solid(96, path.contains("notice") ? 0x3366cc : 0xff8800));
        }
        if (path.equals("/qrcode")) {
            String text = query.get("text");
            return png(Png.qrcode(text == null ? "" : text));
        }
        if (path.equals("/sns/oauth2/access_token") || path.equals("/sns/userinfo")) {
            return new Object[]{"application/json; charset=utf-8",
                    new Gson().toJson(weChat(path, query)).getBytes(StandardCharsets.UTF_8)};
        }
        if (path.equals("/privacy_m.html")) {
            return html("隐私政策", "<p>人人钱包只为提供服务收集您的手机号、昵称、头像和位置。"
                    + "位置只用于在地图上显示附近的红包和优惠券，不会提供给第三方。</p>");
        }
        String[] parts = path.split("/");
        // /h5/index.php/<Module>/<Action>/<key>/<value>/...
        if (parts.length >= 5 && parts[1].equals("h5") && parts[2].equals("index.php")) {
            Map<String, String> args = new HashMap<>();
            for (int i = 5; i + 1 < parts.length; i += 2) {
                args.put(parts[i], parts[i + 1]);
            }
            return h5(parts[3], args);
        }
        return null;
    }

    /**
     * WeChat's open API, played here (the app reaches it through rrwallet.server): a sign-in code
     * is the account that WeChat signed in, "<openid>,<nickname>" in URL-safe Base64 (see the WeChat
     * stand-in), and the access token handed out for it is that code again, so that userinfo answers
     * from the token and openid it is given.
     */
    private Map<String, Object> weChat(String path, Map<String, String> query) {
        boolean userinfo = path.endsWith("/userinfo");
        String given = String.valueOf(query.get(userinfo ? "access_token" : "code"));
        String[] account;
        try {
            account = new String(Base64.getUrlDecoder().decode(given), StandardCharsets.UTF_8).split(",", 2);
        } catch (IllegalArgumentException e) {
            account = new String[0];
        }
        Map<String, Object> map = new LinkedHashMap<>();
        if (account.length < 2 || userinfo && !account[0].equals(query.get("openid"))) {
            map.put("errcode", 40029);
            map.put("errmsg", "invalid code");
        } else if (userinfo) {
            map.put("openid", account[0]);
            map.put("nickname", account[1]);
            map.put("headimgurl", state.url + "Resouce/userPhoto/wx/" + account[0] + "/0");
        } else {
            map.put("access_token", given);
            map.put("expires_in", 7200);
            map.put("openid", account[0]);
        }
        return map;
    }

    private Object[] h5(String module, Map<String, String> args) {
        switch (module) {
            case "Invitation": {
                User user = state.userByToken(String.valueOf(args.get("token")));
                if (user == null) {
                    return html("邀请好友", "<p>登录已失效，请重新登录</p>");
                }
                String link = state.url + "h5/index.php/Registration/Registration/userid/" + user.id
                        + "/code/" + user.inviteCode;
                return html("邀请好友", "<p>您的邀请码：<b>" + user.inviteCode + "</b></p>"
                        + "<p>把下面的链接发给好友，邀请他注册人人钱包：</p><p><a href=\"" + link + "\">" + link + "</a></p>");
            }
            case "Registration": {
                User user = state.userById(String.valueOf(args.get("userid")));
                String who = user == null ? "好友" : escape(user.name());
                return html("注册人人钱包", "<p>" + who + "邀请您加入人人钱包</p>"
                        + "<p>邀请码：<b>" + escape(String.valueOf(args.get("code"))) + "</b></p>"
                        + "<p>下载人人钱包，用手机号注册即可领取红包。</p>");
            }
            case "Message":
            case "Notice": {
                for (Message message : "Message".equals(module) ? state.messages : state.notices) {
                    if (String.valueOf(message.id).equals(args.get("id"))) {
                        return html(message.title, "<p>" + escape(message.text) + "</p>");
                    }
                }
                return null;
            }
            default:
                return null;
        }
    }

    private static Object[] png(byte[] data) {
        return new Object[]{"image/png", data};
    }

    private static Object[] html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>" + escape(title) + "</title></head><body><h3>" + escape(title) + "</h3>"
                + body + "</body></html>";
        return new Object[]{"text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8)};
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
