// Stand-in for the app's server (the endpoints JallezoRequest posts to under api/jallezo/, which
// cannot be had): keeps accounts, tokens, orders and feedback in memory, answers with the catalogue files
// beside it (params.json, player.json, cards.json, modes.json, "${base}" replaced by its own
// address) and serves the pages and placeholder images they link to. Nothing here can pay: orders
// stay unpaid and accounts stay non-members unless a test calls setMember.
// Run from the project folder: java stubs/server/JallezoServer.java <port>
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class JallezoServer {

    private static class Account {
        String password;
        final String id;
        boolean member;

        Account(String password, String id) {
            this.password = password;
            this.id = id;
        }
    }

    private record Order(String phone, String card, String mode) {
    }

    private static final Pattern ID = Pattern.compile("\"everythinggoesd\"\\s*:\\s*\"([^\"]*)\"");

    private final HttpServer http;
    private final Path dataDir;
    private final Map<String, Account> accounts = new HashMap<>(); // by phone
    private final Map<String, String> tokens = new HashMap<>();    // token -> phone
    private final Map<String, Order> orders = new HashMap<>();     // by order id
    private final List<String> feedback = new ArrayList<>();
    private int lastUserId = 0;

    public JallezoServer(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
    }

    public void start() {
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized List<String> feedback() {
        return new ArrayList<>(feedback);
    }

    public synchronized void setMember(String phone, boolean member) {
        accounts.get(phone).member = member;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String base = "http://127.0.0.1:" + port() + "/";
        if (path.startsWith("/api/jallezo/")) {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String json = api(path.substring("/api/jallezo/".length()), form(body),
                    ex.getRequestHeaders().getFirst("everythinggoesht"), base);
            if (json != null) {
                send(ex, json.startsWith("{\"code\":200") ? 200 : 400, "application/json; charset=utf-8",
                        json.getBytes(StandardCharsets.UTF_8));
                return;
            }
        } else if (path.startsWith("/img/") && path.endsWith(".png")) {
            send(ex, 200, "image/png", png(path));
            return;
        } else if (path.matches("/\\w+\\.html") && Files.exists(dataDir.resolve(path.substring(1)))) {
            send(ex, 200, "text/html; charset=utf-8", Files.readAllBytes(dataDir.resolve(path.substring(1))));
            return;
        }
        send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    /** The envelope for one endpoint, or null for an unknown one. */
    private String api(String endpoint, Map<String, String> f, String token, String base) throws IOException {
        String a = f.getOrDefault("everythinggoesa", "");
        String c = f.getOrDefault("everythinggoesc", "");
        String phone = token == null ? null : tokens.get(token);
        switch (endpoint) {
            case "everythinggoesr":
                if (a.isEmpty() || accounts.containsKey(a)) {
                    return refuse("该手机号已注册");
                }
                accounts.put(a, new Account(c, String.valueOf(++lastUserId)));
                return ok(str("注册成功"));
            case "everythinggoesl": {
                Account u = accounts.get(a);
                if (u == null || !u.password.equals(c)) {
                    return refuse("手机号或密码错误");
                }
                String t = UUID.randomUUID().toString();
                tokens.put(t, a);
                return ok("{\"everythinggoest\":" + str(t) + ",\"everythinggoesm\":" + str(u.member ? "1" : "0")
                        + ",\"everythinggoesd\":" + str(u.id) + "}");
            }
            case "everythinggoesf":
                if (!accounts.containsKey(a)) {
                    return refuse("该手机号未注册");
                }
                accounts.get(a).password = c;
                return ok(str("密码修改成功"));
            case "everythinggoesu":
                if (phone == null) {
                    return refuse("登录已失效，请重新登录");
                }
                accounts.remove(phone);
                tokens.values().removeIf(phone::equals);
                return ok(str("注销成功"));
            case "everythinggoesp":
                // The feedback screen posts its text here, as everythinggoesc.
                if (f.containsKey("everythinggoesc")) {
                    feedback.add(f.get("everythinggoesc"));
                }
                return ok(data("params.json", base));
            case "everythinggoesplayer":
                return ok(data("player.json", base));
            case "everythinggoesc":
                return ok(data("cards.json", base));
            case "everythinggoesm":
                return ok(data("modes.json", base));
            case "everythinggoesw":
            case "everythinggoesa":
            case "everythinggoesh": {
                String m = f.getOrDefault("everythinggoesm", "");
                if (phone == null) {
                    return refuse("登录已失效，请重新登录");
                }
                if (!ids("cards.json").contains(c) || !ids("modes.json").contains(m)) {
                    return refuse("会员卡或支付方式不存在");
                }
                String d = "JZ" + (orders.size() + 1);
                orders.put(d, new Order(phone, c, m));
                if (endpoint.equals("everythinggoesa")) {
                    return ok("{\"everythinggoesd\":" + str(d) + ",\"everythinggoesu\":"
                            + str("method=alipay.trade.app.pay&out_trade_no=" + d) + "}");
                }
                if (endpoint.equals("everythinggoesh")) {
                    return ok("{\"everythinggoesd\":" + str(d) + ",\"everythinggoesu\":" + str(base + "pay.html?d=" + d) + "}");
                }
                // There is no merchant key here, so nonce and sign are only placeholders.
                String nonce = UUID.randomUUID().toString().replace("-", "");
                return ok("{\"everythinggoesa\":" + str("wx0000000000000000") + ",\"everythinggoesd\":" + str(d)
                        + ",\"everythinggoesm\":" + str("1900000000") + ",\"everythinggoesn\":" + str(nonce)
                        + ",\"everythinggoesp\":" + str("Sign=WXPay") + ",\"everythinggoess\":" + str(nonce.toUpperCase())
                        + ",\"everythinggoest\":" + str(String.valueOf(System.currentTimeMillis() / 1000))
                        + ",\"everythinggoesy\":" + str("wx" + d) + "}");
            }
            case "everythinggoesq":
                if (!orders.containsKey(f.getOrDefault("everythinggoesd", ""))) {
                    return refuse("订单不存在");
                }
                return ok("{\"everythinggoess\":\"0\"}");
            default:
                return null;
        }
    }

    private String data(String file, String base) throws IOException {
        return Files.readString(dataDir.resolve(file)).replace("${base}", base).trim();
    }

    private Set<String> ids(String file) throws IOException {
        Set<String> ids = new HashSet<>();
        Matcher matcher = ID.matcher(Files.readString(dataDir.resolve(file)));
        while (matcher.find()) {
            ids.add(matcher.group(1));
        }
        return ids;
    }

    private static String ok(String data) {
        return "{\"code\":200,\"message\":\"成功\",\"data\":" + data + "}";
    }

    private static String refuse(String message) {
        return "{\"code\":400,\"message\":" + str(message) + ",\"data\":null}";
    }

    private static String str(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char ch : s.toCharArray()) {
            if (ch == '"' || ch == '\\') {
                b.append('\\').append(ch);
            } else if (ch < 0x20) {
                b.append(String.format("\\u%04x", (int) ch));
            } else {
                b.append(ch);
            }
        }
        return b.append('"').toString();
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                form.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    /** A solid square whose colour follows the image name. */
    private static byte[] png(String name) throws IOException {
        int size = 200;
        int[] pixels = new int[size * size];
        Arrays.fill(pixels, Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.9f));
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, size, size, pixels, 0, size);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        JallezoServer server = new JallezoServer(Integer.parseInt(args[0]), Path.of("stubs/server"));
        server.start();
        System.out.println("JallezoServer listening on http://127.0.0.1:" + server.port() + "/");
    }
}
