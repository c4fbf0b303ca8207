/*
 * Stand-in for the app's own sign-in and billing server (https://api.vendor.example/xxx/... and
 * https://app.example/xxx/...), which is not reachable here. A plain HTTP server on loopback that
 * serves the paths the app calls, with real state: users created at WeChat-code login, the goods
 * list, orders, memberships and account deletion. Point the app at it with the system property
 * OkHttpUtils.BASE_URL_PROPERTY set to baseUrl(). Users are unpaid until markPaid is called for
 * one of their orders (a test's own call, standing in for the payment platform's notice).
 */
package com.velnovex.xiangji.standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class AppServer {

    public static class User {
        public String uuid;
        public String openid;
        public String nick_name;
        public String head_img;
        public long vipUntil;
    }

    private static class Goods {
        final int gId;
        final String gName;
        final String gMoeny;
        final String gMoeny_original;
        final int gNumber; // 会员天数
        final String gInfo;

        Goods(int gId, String gName, String gMoeny, String gMoeny_original, int gNumber) {
            this.gId = gId;
            this.gName = gName;
            this.gMoeny = gMoeny;
            this.gMoeny_original = gMoeny_original;
            this.gNumber = gNumber;
            this.gInfo = gNumber + "天会员";
        }
    }

    private static class Order {
        String id;
        String uuid;
        Goods goods;
        boolean paid;
    }

    private final Gson gson = new Gson();
    private final HttpServer http;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final List<Goods> goods = new ArrayList<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    /**
     * This key is random for each server run, unlike the fixed API key that a WeChat Pay merchant
     * signs with, so each run gives different signs for the same fields.
     */
    private final String merchantKey = UUID.randomUUID().toString().replace("-", "");

    private AppServer() throws IOException {
        goods.add(new Goods(1, "月卡", "18", "30", 30));
        goods.add(new Goods(3, "年卡", "98", "360", 365));
        goods.add(new Goods(2, "季卡", "45", "90", 90));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static AppServer start() throws IOException {
        return new AppServer();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized User user(String uuid) {
        return users.get(uuid);
    }

    /** The payment platform's notice that an order (its id, or the order string that holds it) is paid. */
    public synchronized void markPaid(String orderOrInfo) {
        for (Order order : orders.values()) {
            if (!order.paid && (order.id.equals(orderOrInfo) || orderOrInfo.contains("out_trade_no=" + order.id + "&"))) {
                order.paid = true;
                User user = users.get(order.uuid);
                long from = Math.max(System.currentTimeMillis(), user.vipUntil);
                user.vipUntil = from + TimeUnit.DAYS.toMillis(order.goods.gNumber);
                return;
            }
        }
        throw new IllegalArgumentException("no unpaid order " + orderOrInfo);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, Object> answer;
        try {
            Map<String, String> params = form(exchange.getRequestBody());
            synchronized (this) {
                answer = route(exchange.getRequestURI().getPath(), params);
            }
        } catch (RuntimeException e) {
            answer = reply(500, e.toString(), null);
        }
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Map<String, Object> route(String path, Map<String, String> params) {
        if (path.equals("/xxx/Weixin/user_login")) {
            return login(params.get("code"));
        }
        if (path.equals("/xxx/query_goodsData")) {
            return reply(200, "ok", goods);
        }
        User user = users.get(params.get("uuid"));
        if (!path.startsWith("/xxx/")) {
            return reply(404, "not found " + path, null);
        }
        if (user == null) {
            return reply(401, "请先登录", null);
        }
        switch (path) {
            case "/xxx/Weixin/user_getInfo":
                return reply(200, "ok", userData(user));
            case "/xxx/Weixin/delete_user":
                users.remove(user.uuid);
                return reply(200, "ok", "");
            case "/xxx/Order_Alipay": {
                Order order = newOrder(user, params.get("goodsTypes"));
                if (order == null) {
                    return reply(400, "套餐不存在", null);
                }
                // Alipay's real order string is signed and carries out_trade_no inside its
                // biz_content field, but this one is unsigned plain fields with out_trade_no at
                // the top level, which is the part markPaid looks for.
                return reply(200, "ok", "app_id=standin&out_trade_no=" + order.id + "&total_amount=" + order.goods.gMoeny + "&subject=" + order.goods.gName);
            }
            case "/xxx/wxPay/createOrder": {
                Order order = newOrder(user, params.get("goodsTypes"));
                if (order == null) {
                    return reply(400, "套餐不存在", null);
                }
                Map<String, String> pay = new HashMap<>();
                pay.put("appid", "standin");
                pay.put("partnerid", "standin");
                pay.put("prepayid", order.id);
                pay.put("noncestr", UUID.randomUUID().toString());
                pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                pay.put("sign", sign(pay, "Sign=WXPay"));
                return reply(200, "ok", pay);
            }
            default:
                return reply(404, "not found " + path, null);
        }
    }

    /** WeChat's code stands for the WeChat account; the same code finds the same user again. */
    private Map<String, Object> login(String code) {
        if (code == null || code.isEmpty()) {
            return reply(400, "缺少code", null);
        }
        // WeChat's real login code is good for one use and is exchanged for the account's openid,
        // so each real login brings a new code but the same openid; here the openid is built from
        // the code itself, so only a repeated code finds the same user.
        String openid = "openid-" + code;
        for (User user : users.values()) {
            if (user.openid.equals(openid)) {
                return reply(200, "ok", userData(user));
            }
        }
        User user = new User();
        user.uuid = UUID.randomUUID().toString();
        user.openid = openid;
        user.nick_name = "微信用户" + (users.size() + 1);
        user.head_img = "";
        users.put(user.uuid, user);
        return reply(200, "ok", userData(user));
    }

    private Order newOrder(User user, String goodsId) {
        for (Goods g : goods) {
            if (String.valueOf(g.gId).equals(goodsId)) {
                Order order = new Order();
                order.id = "O" + (orders.size() + 1);
                order.uuid = user.uuid;
                order.goods = g;
                orders.put(order.id, order);
                return order;
            }
        }
        return null;
    }

    /** Signs a pay answer as the pay server does: MD5 over its fields and the package in key order, then the merchant key. */
    private String sign(Map<String, String> fields, String packageValue) {
        Map<String, String> signed = new TreeMap<>(fields);
        signed.put("package", packageValue);
        StringBuilder text = new StringBuilder();
        signed.forEach((key, value) -> text.append(key).append('=').append(value).append('&'));
        text.append("key=").append(merchantKey);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private Map<String, Object> userData(User user) {
        long left = user.vipUntil - System.currentTimeMillis();
        Map<String, Object> data = new HashMap<>();
        data.put("uuid", user.uuid);
        data.put("nick_name", user.nick_name);
        data.put("head_img", user.head_img);
        data.put("vip_level", left > 0 ? 1 : 0);
        data.put("time_left", left > 0 ? (int) TimeUnit.MILLISECONDS.toDays(left + TimeUnit.DAYS.toMillis(1) - 1) : 0);
        return data;
    }

    private static Map<String, Object> reply(int code, String message, Object data) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("message", message);
        map.put("data", data);
        return map;
    }

    private static Map<String, String> form(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        Map<String, String> params = new HashMap<>();
        for (String pair : bytes.toString("UTF-8").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }
}
