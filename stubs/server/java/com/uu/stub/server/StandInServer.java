package com.uu.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the vendor platform's backend, which cannot be had: its HTTP API (same paths, verbs
 * and JSON as the app uses), its SMS gateway (codes printed as "[sms] mobile code") and its image
 * storage ("upload"). Data lives in memory; the platform's other parties (customers, auditors)
 * act through the public Java methods below. Every path answers the envelope
 * {"code":0,"msg":"","data":...} (HTTP 200): code 0 is success, 1 a failure with a readable msg.
 */
public class StandInServer {

    static class Row {
        long id, vendor, seq, created;
        boolean deleted, hidden;
        Map<String, Object> d = new LinkedHashMap<>();
        Set<Long> seen = new HashSet<>();
    }

    static class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    private static final Map<String, String> LISTS = new HashMap<>();
    private static final List<String> CRUD = Arrays.asList("driver", "motorcade", "bus", "spec", "peakSeason", "chartered_vehicle");

    static {
        String[] lists = {"drivers", "motorcades", "buses", "specs", "peakSeasons", "chartered_vehicles"};
        for (int i = 0; i < lists.length; i++)
            LISTS.put(lists[i], CRUD.get(i));
        LISTS.put("users", "user");
        LISTS.put("intentOrder/bids", "intent");
    }

    private final Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private final Map<String, Map<Long, Row>> tables = new HashMap<>();
    private final Map<String, Long> ids = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, Object[]> files = new HashMap<>();
    private final Random random = new Random();
    private final List<Object> citys;
    private final int requestedPort;
    private long counter;
    private HttpServer http;

    public StandInServer(int port) {
        requestedPort = port;
        InputStream in = StandInServer.class.getResourceAsStream("data.json");
        Map<String, List<Map<String, Object>>> data = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                new TypeToken<Map<String, List<Map<String, Object>>>>() {}.getType());
        citys = new ArrayList<Object>(data.get("citys"));
        for (Map<String, Object> m : data.get("categorys"))
            insert("category", 0, m);
        for (Map<String, Object> m : data.get("tags"))
            insert("tag", 0, m);
    }

    public static void main(String[] args) {
        StandInServer server = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        server.start();
        System.out.println("StandInServer listening on http://127.0.0.1:" + server.port() + "/");
    }

    public void start() {
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        http.createContext("/", this::handle);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    // ---- the platform's other parties ----

    public static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2)
            m.put((String) keyValues[i], keyValues[i + 1]);
        return m;
    }

    public synchronized String lastCode(String mobile) {
        return codes.get(mobile);
    }

    /** A vendor awaiting audit (status 1) with its owner (role 1); returns the vendor id. */
    public synchronized long registerVendor(String mobile, String name, String company) {
        return newVendor(map("mobile", mobile, "name", name, "company", company)).vendor;
    }

    public synchronized long addUser(long vendorId, String mobile, String name, int roleId) {
        return newUser(vendorId, mobile, name, roleId).id;
    }

    public synchronized Long vendorIdOf(String mobile) {
        Row u = userByMobile(mobile);
        return u == null ? null : u.vendor;
    }

    public synchronized void auditVendor(long vendorId, int status, String remark) {
        touch(row("vendor", vendorId, vendorId), map("status", status, "remark", remark));
    }

    public synchronized void auditBus(long id, int status, String remark) {
        touch(row("bus", id, -1), map("status", status, "remark", remark));
    }

    /** Passing (2) puts the product on sale, rejecting (3) takes it off. */
    public synchronized void auditProduct(long id, int status) {
        touch(row("chartered_vehicle", id, -1), map("status", status, "online_status", status == 2 ? 3 : 1));
    }

    /** A customer's order (vendor_status 2 unless given); returns its id. */
    public synchronized long placeOrder(long vendorId, Map<String, Object> fields) {
        long now = now();
        Map<String, Object> m = map("type", 1, "bus_category_id", 1, "price", 100000, "total_price", 100000,
                "vendor_money", 90000, "bus_num", 1, "depart_city_id", 440100, "depart_time", now + 86400, "days", 1.0,
                "line", "", "vendor_status", 2, "refund_status", 0, "dispatch", new ArrayList<>(),
                "departure", address("广州市天河区体育西路"), "arrival", address("广州市越秀区北京路"), "approach", "[]",
                "extra", "", "contact", "张先生", "contact_mobile", "13800000000", "tag_ids", "", "score", 0,
                "spec_info", "", "refund_money", 0, "refund_reason", "", "refund_time", 0, "is_invoice", 0,
                "invoice_type", 0, "discount_money", 0, "create_time", now);
        if (fields != null)
            m.putAll(fields);
        Row r = insert("order", vendorId, m);
        r.d.put("order_sn", "SN" + now + r.id);
        return r.id;
    }

    public synchronized void setOrderStatus(long id, int vendorStatus, int refundStatus) {
        touch(row("order", id, -1), map("vendor_status", vendorStatus, "refund_status", refundStatus));
    }

    /** A customer's request for quotes sent to this vendor (status 1); returns its id. */
    public synchronized long placeIntent(long vendorId, Map<String, Object> fields) {
        Map<String, Object> m = map("bus_category_id", 1, "depart_time", now() + 86400, "depart_city_id", 440100,
                "departure", address("广州市天河区体育西路"), "arrival", address("广州市越秀区北京路"), "approach", "[]",
                "extra", "", "days", 1.0, "bus_num", 1, "is_bid", 0, "status", 1, "bids", new ArrayList<>());
        if (fields != null)
            m.putAll(fields);
        return insert("intent", vendorId, m).id;
    }

    /** type = message tab (1 notices, 2 product news, 3 activities); content as the app reads it. */
    public synchronized long addMessage(long vendorId, int type, int contentType, Map<String, Object> content) {
        return insert("message", vendorId, map("type", type, "contentType", contentType, "content_type", contentType,
                "content", content, "create_time", now())).id;
    }

    /** Income from an order into the withdrawable balance; returns the wallet log id. */
    public synchronized long addIncome(long vendorId, long orderId, long money, String remark) {
        Row v = row("vendor", vendorId, vendorId);
        v.d.put("withdraw_money", num(v.d.get("withdraw_money"), 0) + money);
        return log(vendorId, 2, money, remark, "order", orderId);
    }

    /** A refund to the customer out of the balance; returns the wallet log id. */
    public synchronized long addRefund(long vendorId, long orderId, long money, String reason) {
        Row v = row("vendor", vendorId, vendorId);
        v.d.put("withdraw_money", num(v.d.get("withdraw_money"), 0) - money);
        Object sn = row("order", orderId, vendorId).d.get("order_sn");
        Row refund = insert("refund", vendorId, map("order_sn", sn, "refund_money", money, "reason", reason, "create_time", now()));
        return log(vendorId, 3, money, "订单退款", "refund", refund.id);
    }

    /** Any other wallet record (type 1 out, 2 in), e.g. a platform adjustment; returns its log id. */
    public synchronized long addLog(long vendorId, int type, long money, String remark, String target, long targetId) {
        return log(vendorId, type, money, remark, target, targetId);
    }

    /** Moves a withdraw on: 2 audit passed, 3 paid, 4 audit failed, 5 payment failed (4/5 give the money back). */
    public synchronized void setWithdrawStatus(long id, int status, String remark) {
        Row w = row("withdraw", id, -1);
        Row v = row("vendor", w.vendor, w.vendor);
        long money = num(w.d.get("money"), 0);
        String time = status == 2 ? "audit_success_time" : status == 3 ? "withdraw_success_time"
                : status == 4 ? "audit_failure_time" : "withdraw_failure_time";
        if (status >= 3) {
            v.d.put("freeze_money", num(v.d.get("freeze_money"), 0) - money);
            if (status != 3)
                v.d.put("withdraw_money", num(v.d.get("withdraw_money"), 0) + money);
        }
        if ((status == 3 || status == 5) && num(w.d.get("audit_success_time"), 0) == 0)
            w.d.put("audit_success_time", now());
        touch(w, map("status", status, "remark", remark, time, now()));
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        byte[] out;
        String contentType = "application/json; charset=utf-8";
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
            byte[] body = read(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (path.startsWith("upload/") && ex.getRequestMethod().equals("GET")) {
                Object[] file;
                synchronized (this) {
                    file = files.get(path.substring(7));
                }
                if (file == null)
                    throw new Fail("文件不存在");
                out = (byte[]) file[1];
                contentType = (String) file[0];
            } else {
                Map<String, Object> p = params(ex.getRequestURI().getRawQuery(), type, body);
                Object data;
                synchronized (this) {
                    if (path.equals("upload"))
                        data = upload(type, body);
                    else
                        data = route(ex.getRequestMethod(), path, p, ex.getRequestHeaders().getFirst("token"));
                }
                out = envelope(0, "", data);
            }
        } catch (Fail f) {
            out = envelope(1, f.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            out = envelope(1, "服务器错误：" + e, null);
        }
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private byte[] envelope(int code, String msg, Object data) {
        return gson.toJson(map("code", code, "msg", msg, "data", data)).getBytes(StandardCharsets.UTF_8);
    }

    private Object route(String method, String path, Map<String, Object> p, String token) {
        switch (path) {
            case "noauth/verifyCode":
                return sendCode(str(p.get("mobile")));
            case "noauth/login":
                return login(str(p.get("mobile")), str(p.get("verify_code")));
            case "noauth/register":
                return register(p);
            case "noauth/categorys":
                return sync("category", 0, p.get("since"));
            case "noauth/evaluation_tags":
                return sync("tag", 0, p.get("since"));
            case "citys":
                return citys;
        }
        if (token == null)
            token = str(p.get("token"));
        Long uid = tokens.get(token);
        Row me = uid == null ? null : table("user").get(uid);
        if (me == null || me.deleted)
            throw new Fail("请先登录");
        long v = me.vendor;
        String[] s = path.split("/");
        Long id = null;
        StringBuilder key = new StringBuilder(method).append(' ');
        for (int i = 0; i < s.length; i++) {
            boolean isId = i > 0 && (s[i].matches("-?\\d+") || s[i].equals("null"));
            if (isId)
                id = s[i].equals("null") ? -1L : Long.parseLong(s[i]);
            key.append(i > 0 ? "/" : "").append(isId ? "{id}" : s[i]);
        }
        String k = key.toString();
        String table = s[0];
        if (CRUD.contains(table)) {
            if (k.equals("POST " + table))
                return write(table, insert(table, v, copy(p, "id")), true);
            if (k.equals("PUT " + table + "/{id}"))
                return write(table, row(table, id, v), false, p);
            if (k.equals("DELETE " + table + "/{id}"))
                return remove(row(table, id, v));
        }
        if (method.equals("GET") && LISTS.containsKey(path))
            return sync(LISTS.get(path), v, p.get("since"));
        switch (k) {
            case "GET user/center":
                return center(me);
            case "PUT user/avatar":
                touch(me, map("avatar", p.get("avatar")));
                return null;
            case "PUT user/receive_intent_order":
                touch(me, map("receive_intent_order", num(p.get("receive_intent_order"), 0)));
                return null;
            case "POST user/logout":
            case "GET user/logout":
            case "PUT user/logout":
                tokens.remove(token);
                return null;
            case "POST user/deleteCode":
            case "GET user/deleteCode":
                return sendCode(str(me.d.get("mobile")));
            case "POST user":
                if (userByMobile(str(p.get("mobile"))) != null)
                    throw new Fail("该手机号已存在");
                Row user = newUser(v, str(p.get("mobile")), str(p.get("name")), (int) num(p.get("role_id"), 3));
                touch(user, copy(p, "mobile", "verify_code", "vendor_id"));
                return map("id", user.id);
            case "PUT user/{id}":
                touch(row("user", id, v), copy(p, "mobile", "vendor_id"));
                return null;
            case "GET user/{id}":
                return row("user", id, v).d;
            case "DELETE user/{id}":
                return deleteUser(me, row("user", id, v), str(p.get("verify_code")));
            case "GET vendor/total_income":
                long income = 0;
                for (Row r : visible("log", v))
                    income += num(r.d.get("type"), 0) == 2 ? num(r.d.get("money"), 0) : 0;
                return map("total_income", income);
            case "GET vendor/{id}":
                return row("vendor", id, v).d;
            case "PUT vendor/{id}":
            case "POST vendor/{id}":
                Map<String, Object> form = copy(p, "status", "withdraw_money", "freeze_money", "mobile", "verify_code");
                form.put("status", 1);
                form.put("remark", "");
                Row vendor = touch(row("vendor", id, v), form);
                vendor.d.put("city_name", cityName(vendor.d.get("city_id")));
                return null;
            case "PUT chartered_vehicle/offLineApply/{id}":
                return online(row("chartered_vehicle", id, v), 3, 2);
            case "PUT chartered_vehicle/CanceloffLineApply/{id}":
                return online(row("chartered_vehicle", id, v), 2, 3);
            case "GET orders":
                return orders(v, p);
            case "GET order/{id}":
                return row("order", id, v).d;
            case "PUT order/{id}":
                return orderStatus(row("order", id, v), str(p.get("type")), p.get("dispatch"));
            case "GET intentOrders":
                return intents(v, num(p.get("since"), 0), num(p.get("per_page"), 20));
            case "GET intentOrder/count":
                int count = 0;
                for (Row r : visible("intent", v))
                    count += open(r) ? 1 : 0;
                return map("count", count);
            case "GET intentOrder/{id}":
                return row("intent", id, v).d;
            case "POST intentOrder":
                return intentAction(v, str(p.get("type")), num(p.get("intent_order_id"), -1), num(p.get("price"), 0));
            case "POST withdraw":
                return withdraw(v, p);
            case "GET withdraws":
                return walletLogs(v, num(p.get("type"), 1), num(p.get("page"), 1), num(p.get("per_page"), 30));
            case "GET withdraw/{id}":
                return row("withdraw", id, v).d;
            case "GET refund/{id}":
                return row("refund", id, v).d;
            case "GET messages":
                return messages(me, num(p.get("type"), 1), num(p.get("since"), 0), num(p.get("per_page"), 20));
            case "GET message/unread":
                long[] unread = new long[3];
                for (Row r : visible("message", v)) {
                    int t = (int) num(r.d.get("type"), 0);
                    if (t >= 1 && t <= 3 && !r.seen.contains(me.id))
                        unread[t - 1]++;
                }
                return unread;
        }
        throw new Fail("接口不存在：" + method + " " + path);
    }

    // ---- login, users, vendors ----

    private Object sendCode(String mobile) {
        if (mobile == null || !mobile.matches("\\d{11}"))
            throw new Fail("请输入正确的手机号");
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(mobile, code);
        System.out.println("[sms] " + mobile + " " + code);
        return null;
    }

    private void checkCode(String mobile, String code) {
        if (mobile == null || code == null || !code.equals(codes.get(mobile)))
            throw new Fail("验证码错误");
    }

    private Object login(String mobile, String code) {
        checkCode(mobile, code);
        Row user = userByMobile(mobile);
        if (user == null)
            return null;
        codes.remove(mobile);
        tokens.values().remove(user.id);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.id);
        Map<String, Object> bean = center(user);
        bean.put("token", token);
        return bean;
    }

    private Object register(Map<String, Object> p) {
        String mobile = str(p.get("mobile"));
        checkCode(mobile, str(p.get("verify_code")));
        if (userByMobile(mobile) != null)
            throw new Fail("该手机号已注册");
        return map("id", newVendor(p).id);
    }

    private Row newVendor(Map<String, Object> form) {
        Map<String, Object> m = map("vendor_type", 1, "company", "", "city_id", 440100, "status", 1, "remark", "");
        m.putAll(copy(form, "mobile", "verify_code", "token"));
        m.put("withdraw_money", 0);
        m.put("freeze_money", 0);
        Row vendor = insert("vendor", 0, m);
        vendor.vendor = vendor.id;
        vendor.d.put("city_name", cityName(vendor.d.get("city_id")));
        String name = str(form.get("name"));
        if (name == null)
            name = str(form.get("contact"));
        return newUser(vendor.id, str(form.get("mobile")), name == null ? str(form.get("mobile")) : name, 1);
    }

    private Row newUser(long vendorId, String mobile, String name, int roleId) {
        return insert("user", vendorId, map("vendor_id", vendorId, "role_id", roleId, "name", name, "mobile", mobile,
                "avatar", "", "receive_intent_order", 1, "motorcade_ids", "", "city_ids", ""));
    }

    private Row userByMobile(String mobile) {
        for (Row r : table("user").values())
            if (!r.deleted && mobile != null && mobile.equals(r.d.get("mobile")))
                return r;
        return null;
    }

    private Map<String, Object> center(Row user) {
        Map<String, Object> m = new LinkedHashMap<>(user.d);
        Row vendor = table("vendor").get(user.vendor);
        for (String k : new String[]{"status", "remark", "company", "vendor_type", "city_id", "withdraw_money", "freeze_money"})
            m.put(k, vendor.d.get(k));
        return m;
    }

    private Object deleteUser(Row me, Row user, String code) {
        if (user == me) {
            checkCode(str(me.d.get("mobile")), code);
            codes.remove(str(me.d.get("mobile")));
        } else if (num(user.d.get("role_id"), 0) == 1) {
            throw new Fail("不能删除所有者");
        }
        tokens.values().remove(user.id);
        return remove(user);
    }

    // ---- lists and edits ----

    private Object write(String table, Row r, boolean add, Map<String, Object> form) {
        if (table.equals("chartered_vehicle") && num(r.d.get("online_status"), 1) != 1)
            throw new Fail("请先下架产品再编辑");
        touch(r, form);
        return write(table, r, add);
    }

    private Object write(String table, Row r, boolean add) {
        Map<String, Object> d = r.d;
        if (table.equals("bus")) {
            d.put("status", 1);
            d.put("remark", "");
        } else if (table.equals("peakSeason")) {
            d.put("date_slot", d.get("dates"));
        } else if (table.equals("chartered_vehicle")) {
            if (add) {
                d.put("vendor_id", r.vendor);
                d.put("online_status", 1);
                d.put("create_time", now());
            }
            d.put("status", 1);
            if (!(d.get("spec") instanceof List))
                d.put("spec", new ArrayList<>());
            Long min = null;
            for (Object spec : (List<?>) d.get("spec"))
                if (spec instanceof Map && ((Map<?, ?>) spec).get("price") != null) {
                    long price = num(((Map<?, ?>) spec).get("price"), 0);
                    min = min == null ? price : Math.min(min, price);
                }
            d.put("min_price", min);
            Row category = table("category").get(num(d.get("bus_category_id"), 0));
            Row fleet = table("motorcade").get(num(d.get("motorcade_id"), 0));
            d.put("bus_category_name", category == null ? "" : category.d.get("name"));
            d.put("motorcade_name", fleet == null ? "" : fleet.d.get("name"));
        }
        return add ? map("id", r.id) : null;
    }

    private Object online(Row product, int from, int to) {
        if (num(product.d.get("online_status"), 0) != from)
            throw new Fail("产品状态已变更，请刷新");
        touch(product, map("online_status", to));
        return null;
    }

    private Map<String, Object> sync(String table, long vendor, Object sinceParam) {
        long since = Math.max(0, num(sinceParam, 0));
        List<Object> insert = new ArrayList<>(), update = new ArrayList<>(), delete = new ArrayList<>();
        for (Row r : table(table).values()) {
            if ((r.vendor != vendor && r.vendor != 0) || r.seq <= since || (table.equals("intent") && num(r.d.get("is_bid"), 0) != 1))
                continue;
            if (r.deleted)
                delete.add(r.id);
            else
                (r.created > since ? insert : update).add(r.d);
        }
        return map("insert", insert, "update", update, "delete", delete, "since", counter, "until", counter);
    }

    private Map<String, Object> orders(long vendor, Map<String, Object> p) {
        long since = num(p.get("since"), 0), until = num(p.get("until"), 0), size = num(p.get("size"), 100);
        List<Row> rows = new ArrayList<>(table("order").values());
        rows.sort(Comparator.comparingLong(r -> r.seq));
        if (since <= 0)
            Collections.reverse(rows);
        List<Object> insert = new ArrayList<>(), update = new ArrayList<>(), delete = new ArrayList<>();
        long max = 0, min = Long.MAX_VALUE;
        for (Row r : rows) {
            if (r.vendor != vendor || (since > 0 ? r.seq <= since : until > 0 && r.seq >= until) || (since <= 0 && r.deleted))
                continue;
            if (insert.size() + update.size() + delete.size() >= size)
                break;
            if (r.deleted)
                delete.add(r.id);
            else
                (r.created > since ? insert : update).add(r.d);
            max = Math.max(max, r.seq);
            min = Math.min(min, r.seq);
        }
        if (max == 0) {
            max = since > 0 ? since : counter;
            min = until > 0 ? until : counter;
        }
        return map("insert", insert, "update", update, "delete", delete, "since", max, "until", min);
    }

    private Object orderStatus(Row order, String type, Object dispatch) {
        long status = num(order.d.get("vendor_status"), 0);
        if (("confirm".equals(type) || "refuse".equals(type)) && status == 2) {
            touch(order, map("vendor_status", "confirm".equals(type) ? 3 : 9));
        } else if ("dispatch".equals(type) && (status == 3 || status == 4)) {
            if (!(dispatch instanceof List) || ((List<?>) dispatch).isEmpty())
                throw new Fail("请选择派车信息");
            touch(order, map("vendor_status", 4, "dispatch", dispatch));
        } else {
            throw new Fail("订单状态已变更，请刷新");
        }
        return null;
    }

    private boolean open(Row intent) {
        return !intent.hidden && num(intent.d.get("status"), 0) == 1 && num(intent.d.get("is_bid"), 0) == 0;
    }

    private Object intents(long vendor, long since, long perPage) {
        List<Object> list = new ArrayList<>();
        List<Row> rows = visible("intent", vendor);
        Collections.reverse(rows);
        for (Row r : rows)
            if (open(r) && (since <= 0 || r.id < since) && list.size() < perPage) {
                list.add(r.d);
                since = r.id;
            }
        return map("insert", list, "update", new ArrayList<>(), "delete", new ArrayList<>(), "since", Math.max(since, 0), "until", 0);
    }

    @SuppressWarnings("unchecked")
    private Object intentAction(long vendor, String type, long id, long price) {
        if ("ignore_all".equals(type)) {
            for (Row r : visible("intent", vendor))
                r.hidden |= open(r);
            return null;
        }
        Row intent = row("intent", id, vendor);
        if ("ignore".equals(type)) {
            intent.hidden = true;
            return null;
        }
        if (!"bid".equals(type))
            throw new Fail("不支持的操作");
        if (num(intent.d.get("status"), 0) != 1)
            throw new Fail("报价单已失效");
        if (price <= 0)
            throw new Fail("请输入报价");
        ((List<Object>) intent.d.get("bids")).add(map("price", price, "status", 1, "create_time", now()));
        touch(intent, map("is_bid", 1));
        return null;
    }

    // ---- wallet and messages ----

    private long log(long vendor, int type, long money, String remark, String target, long targetId) {
        return insert("log", vendor, map("type", type, "money", money, "remark", remark, "create_time", now(),
                "target", target, "target_id", targetId)).id;
    }

    private Object withdraw(long vendor, Map<String, Object> p) {
        long money = num(p.get("money"), 0);
        Row v = row("vendor", vendor, vendor);
        if (money <= 0)
            throw new Fail("请输入提现金额");
        if (money > num(v.d.get("withdraw_money"), 0))
            throw new Fail("可提现金额不足");
        v.d.put("withdraw_money", num(v.d.get("withdraw_money"), 0) - money);
        v.d.put("freeze_money", num(v.d.get("freeze_money"), 0) + money);
        Map<String, Object> m = copy(p, "status", "token");
        m.putAll(map("money", money, "account_type", num(p.get("account_type"), 1), "status", 1, "remark", "",
                "create_time", now(), "audit_success_time", 0, "audit_failure_time", 0,
                "withdraw_success_time", 0, "withdraw_failure_time", 0));
        Row w = insert("withdraw", vendor, m);
        log(vendor, 1, money, "提现", "withdraw", w.id);
        return map("id", w.id);
    }

    private Object walletLogs(long vendor, long type, long page, long perPage) {
        List<Object> list = new ArrayList<>();
        List<Row> rows = visible("log", vendor);
        Collections.reverse(rows);
        long skip = Math.max(0, page - 1) * perPage;
        for (Row r : rows)
            if ((type == 0 || num(r.d.get("type"), 0) == type) && skip-- <= 0 && list.size() < perPage)
                list.add(r.d);
        return list;
    }

    private Object messages(Row me, long type, long since, long perPage) {
        List<Object> list = new ArrayList<>();
        List<Row> rows = visible("message", me.vendor);
        Collections.reverse(rows);
        for (Row r : rows)
            if (num(r.d.get("type"), 0) == type && (since <= 0 || r.id < since) && list.size() < perPage) {
                list.add(r.d);
                r.seen.add(me.id);
                since = r.id;
            }
        return map("insert", list, "update", new ArrayList<>(), "delete", new ArrayList<>(), "since", Math.max(since, 0), "until", 0);
    }

    private Object upload(String type, byte[] body) {
        String key = "img_" + UUID.randomUUID().toString().replace("-", "");
        String s = new String(body, StandardCharsets.ISO_8859_1);
        String fileType = "application/octet-stream";
        int b = type.indexOf("boundary=");
        if (b >= 0) {
            String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
            int part = s.indexOf(boundary);
            while (part >= 0) {
                int head = part + boundary.length() + 2, start = s.indexOf("\r\n\r\n", head), end = s.indexOf("\r\n" + boundary, head);
                if (start < 0 || end < 0)
                    break;
                String headers = s.substring(head, start);
                if (headers.contains("filename=") || !s.substring(end + 2).contains("filename=")) {
                    for (String h : headers.split("\r\n"))
                        if (h.toLowerCase().startsWith("content-type:"))
                            fileType = h.substring(13).trim();
                    body = Arrays.copyOfRange(body, start + 4, end);
                    break;
                }
                part = end + 2;
            }
        }
        files.put(key, new Object[]{fileType, body});
        return map("key", key);
    }

    // ---- rows ----

    private Map<Long, Row> table(String name) {
        Map<Long, Row> t = tables.get(name);
        if (t == null)
            tables.put(name, t = new LinkedHashMap<>());
        return t;
    }

    private List<Row> visible(String table, long vendor) {
        List<Row> list = new ArrayList<>();
        for (Row r : table(table).values())
            if (!r.deleted && r.vendor == vendor)
                list.add(r);
        return list;
    }

    /** vendor -1 = any vendor (platform side). */
    private Row row(String table, Long id, long vendor) {
        Row r = id == null ? null : table(table).get(id);
        if (r == null || r.deleted || (vendor >= 0 && r.vendor != vendor))
            throw new Fail("数据不存在或已删除");
        return r;
    }

    private Row insert(String table, long vendor, Map<String, Object> fields) {
        long id = Math.max(ids.containsKey(table) ? ids.get(table) + 1 : 1, num(fields.get("id"), 0));
        ids.put(table, id);
        Row r = new Row();
        r.id = id;
        r.vendor = vendor;
        r.d.put("id", id);
        table(table).put(id, r);
        touch(r, fields);
        r.created = r.seq;
        return r;
    }

    private Row touch(Row r, Map<String, Object> fields) {
        for (Map.Entry<String, Object> e : fields.entrySet())
            if (!e.getKey().equals("id") && !e.getKey().equals("token"))
                r.d.put(e.getKey(), e.getValue());
        r.seq = ++counter;
        r.d.put("update_time", now());
        return r;
    }

    private Object remove(Row r) {
        r.deleted = true;
        r.seq = ++counter;
        return null;
    }

    // ---- helpers ----

    private static Map<String, Object> copy(Map<String, Object> p, String... without) {
        Map<String, Object> m = new LinkedHashMap<>(p);
        m.keySet().removeAll(Arrays.asList(without));
        return m;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static long num(Object o, long def) {
        if (o instanceof Number)
            return ((Number) o).longValue();
        try {
            return o instanceof String ? (long) Double.parseDouble(((String) o).trim()) : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static String str(Object o) {
        if (o instanceof Double && (Double) o == Math.rint((Double) o))
            o = ((Double) o).longValue();
        return o == null || "".equals(o) ? null : String.valueOf(o);
    }

    private String address(String text) {
        return gson.toJson(map("city_id", 440100, "lat", 23.13, "lng", 113.32, "address", text));
    }

    private String cityName(Object id) {
        for (Object c : citys)
            if (num(((Map<?, ?>) c).get("id"), -1) == num(id, 0))
                return str(((Map<?, ?>) c).get("simple_name"));
        return "";
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; )
            out.write(buf, 0, n);
        return out.toByteArray();
    }

    private Map<String, Object> params(String query, String type, byte[] body) throws IOException {
        Map<String, Object> p = new LinkedHashMap<>();
        form(query, p);
        String s = new String(body, StandardCharsets.UTF_8).trim();
        if (type.contains("x-www-form-urlencoded")) {
            form(s, p);
        } else if (!s.isEmpty() && !type.contains("multipart")) {
            Object o = gson.fromJson(s, Object.class);
            if (o instanceof String)
                o = gson.fromJson((String) o, Object.class);
            if (o instanceof Map)
                for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet())
                    p.put(String.valueOf(e.getKey()), e.getValue());
        }
        for (String k : new String[]{"spec", "dispatch", "dates"})
            if (p.get(k) instanceof String && ((String) p.get(k)).trim().startsWith("["))
                p.put(k, gson.fromJson((String) p.get(k), List.class));
        return p;
    }

    private static void form(String s, Map<String, Object> p) throws IOException {
        if (s == null || s.isEmpty())
            return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            p.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }
}
