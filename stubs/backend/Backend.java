// Stand-in for the app's PHP backend (/Api/index.php?c=<controller>&a=<action>), which cannot be
// had: a small working HTTP server on 127.0.0.1 with in-memory state (JDK com.sun.net.httpserver).
package backend;

import cn.synenor.rrwallet.utils.AES;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in. Any path ending in /Api/index.php is the API: the query's c picks the
 * controller's handlers, a the action; the fields come from the query and the body (form,
 * multipart, or the "rsa" part of the newer uploads). Every API answer is
 * AES.getInstance().encrypt of {"status":N,"msg":...}. Other paths are served by Site.
 *
 * Tests: {@code Backend backend = Backend.start(0); System.setProperty("rrwallet.server", backend.url());}
 * Alone: {@code java backend.Backend [port]} (default 8089).
 */
public class Backend {
    private final HttpServer server;
    private final State state;
    private final Site site;
    private final Map<String, List<Handler>> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        state = new State("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        site = new Site(state);
        route("user", new UserHandler());
        route("coin", new CoinHandler());
        route("shop", new ShopHandler());
        route("red", new RedHandler());
        route("business", new BusinessHandler());
        route("anchor", new AnchorHandler());
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts a server on port (0: a free one). */
    public static Backend start(int port) {
        try {
            return new Backend(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("backend stand-in on " + backend.url());
    }

    /** The server's address, e.g. http://127.0.0.1:8089/ (the value of rrwallet.server). */
    public String url() {
        return state.url;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public State state() {
        return state;
    }

    public Site site() {
        return site;
    }

    /** Adds a handler for a controller; for one action the first that answers wins. */
    public void route(String controller, Handler handler) {
        routes.computeIfAbsent(controller, c -> new ArrayList<>()).add(handler);
    }

    // ---- for tests

    /** The last SMS code sent to phone, or null. */
    public String lastSmsCode(String phone) {
        synchronized (state) {
            String[] sent = state.sms.get(phone);
            return sent == null ? null : sent[1];
        }
    }

    public User user(String phone) {
        synchronized (state) {
            return state.userByPhone(phone);
        }
    }

    /** A registered account, as user/register makes it. */
    public User addUser(String phone, String password) {
        synchronized (state) {
            return state.newUser(phone, password);
        }
    }

    public BigDecimal balance(String phone) {
        synchronized (state) {
            return state.userByPhone(phone).balance;
        }
    }

    public int manual(String phone) {
        synchronized (state) {
            return state.userByPhone(phone).manual;
        }
    }

    public void approveMerchant(String phone) {
        reviewMerchant(phone, 1, "商家审核通过", "恭喜，您的商家申请已通过审核。");
    }

    public void refuseMerchant(String phone) {
        reviewMerchant(phone, 2, "商家审核未通过", "很抱歉，您的商家申请未通过审核，请修改资料后重新提交。");
    }

    private void reviewMerchant(String phone, int status, String title, String text) {
        synchronized (state) {
            User user = state.userByPhone(phone);
            state.merchantOf(user).status = status;
            state.addMessage(user, title, text);
        }
    }

    public void approveAnchor(String phone) {
        synchronized (state) {
            User user = state.userByPhone(phone);
            state.anchorOf(user).status = 1;
            state.addMessage(user, "主播审核通过", "恭喜，您的主播申请已通过审核。");
        }
    }

    /** The user's last coin order (its notifyUrl pays it), or null. */
    public Order lastOrder(String phone) {
        synchronized (state) {
            Order last = null;
            for (Order order : state.orders) {
                if (order.user.phone.equals(phone)) {
                    last = order;
                }
            }
            return last;
        }
    }

    /** Calls an order's notify URL, as the payment gateway would once it is paid. */
    public void callNotifyUrl(Order order) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(order.notifyUrl).openConnection();
            connection.setRequestMethod("POST");
            connection.getResponseCode();
            connection.getInputStream().close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public Message addAnnouncement(String title, String text) {
        synchronized (state) {
            return state.addNotice(title, text);
        }
    }

    /** A system message to the user of phone (null: to everyone). */
    public Message addSystemMessage(String phone, String title, String text) {
        synchronized (state) {
            return state.addMessage(phone == null ? null : state.userByPhone(phone), title, text);
        }
    }

    // ---- HTTP

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] body = readAll(exchange.getRequestBody());
            if (path.endsWith("/Api/index.php")) {
                Request request = new Request(this, exchange.getRequestURI().getRawQuery(),
                        exchange.getRequestHeaders().getFirst("Content-Type"), body);
                String json = gson.toJson(envelope(answer(request)));
                send(exchange, 200, "text/plain; charset=utf-8", AES.getInstance().encrypt(json).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object[] file;
            synchronized (state) {
                file = site.get(path, Request.form(exchange.getRequestURI().getRawQuery(), new HashMap<>()));
            }
            if (file == null) {
                send(exchange, 404, "text/plain; charset=utf-8", "404".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, (String) file[0], (byte[]) file[1]);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private Reply answer(Request request) {
        List<Handler> handlers = routes.get(request.controller);
        synchronized (state) {
            try {
                if (handlers != null) {
                    for (Handler handler : handlers) {
                        Reply reply = handler.handle(request.action, request);
                        if (reply != null) {
                            return reply;
                        }
                    }
                }
                return Reply.fail("未知的请求：" + request.controller + "/" + request.action);
            } catch (Reply reply) {
                return reply;
            }
        }
    }

    private static Map<String, Object> envelope(Reply reply) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("status", reply.status);
        map.put("msg", reply.msg == null ? "" : reply.msg);
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] data) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }
}
