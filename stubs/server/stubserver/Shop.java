// Part of the stub server that stands in for the app's own HTTP server (see StubServer): the shop
// home, carts, addresses, orders, logistics and the pay calls. Pay calls hand out pay parameters
// and leave the order unpaid; only a test's call (markPaid, markShipped, markRefunded) moves it on.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubserver.StubServer.User;

import static stubserver.Catalogue.text;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.m;
import static stubserver.StubServer.nested;
import static stubserver.StubServer.newestFirst;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.page;
import static stubserver.StubServer.time;

final class Shop {
    private static final String APP_ID = "stub-app", MCH_ID = "stub-merchant";
    private static final List<String> CONTACT_TYPES = Arrays.asList("ticket", "steamerTicket", "tourism_car");
    private static final List<String> DELETABLE = Arrays.asList("HasCancel", "Cancel", "HasUse", "Received", "Refunded", "Returned", "Finished");
    private static final List<String> REFUNDABLE = Arrays.asList("HasPay", "NoUse", "NoSend", "NoTicket");

    private final StubServer server;
    private final String paySecret;
    private final Map<String, String> payMethods = new HashMap<>();
    private final Map<String, Map<String, Object>> logistics = new HashMap<>();

    Shop(StubServer server) {
        this.server = server;
        this.paySecret = server.hex(16);
    }

    Object route(String path, Req req) {
        if ("api/app/shoppingIndex".equals(path)) return index(req.host);
        if (!path.startsWith("api/app/") && !path.startsWith("macro/")) return null;
        User user = server.need(req);
        switch (path) {
            case "api/app/list":
                return ok(ok(cartRows(user, req.host)));
            case "api/app/add":
                return addToCart(req, user);
            case "api/app/addOne":
                return setCartNumber(req, user);
            case "api/app/delShoppingCarOne":
                return withId(user.cart.remove(find(user.cart, "id", req.get("id"))) ? ok(null) : fail("购物车中没有该商品"), req.get("id"));
            case "api/app/get/Address":
                return ok(ok(user.addresses));
            case "api/app/add/address":
            case "api/app/update/address":
                return saveAddress(req, user, path.contains("add/"));
            case "api/app/delete/address":
                return withId(user.addresses.remove(find(user.addresses, "id", req.get("id"))) ? ok(null) : fail("地址不存在"), req.get("id"));
            case "api/app/default/address":
                return defaultAddress(req, user);
            case "api/app/balance":
                return balance(req, user);
            case "api/app/bookOrder":
            case "api/app/ticketOrder":
            case "api/app/specialOrder":
            case "api/app/shoppingCarOrder":
                String orderType = req.get("orderType").isEmpty()
                        ? (path.endsWith("ticketOrder") ? "2" : path.endsWith("specialOrder") ? "1" : "3") : req.get("orderType");
                return book(req, user, orderType);
            case "api/app/myOrder":
                return myOrders(req, user);
            case "api/app/getOrderByOrderNo":
                Map<String, Object> order = find(user.orders, "order_no", req.get("order_no"));
                return order == null ? fail("订单不存在") : ok(order);
            case "api/app/cancel":
                return changeStatus(req, user, "NoPay", "HasCancel");
            case "api/app/confirm/receipt":
                return changeStatus(req, user, "NoReceive", "Received");
            case "api/app/delOrder":
                return deleteOrder(req, user);
            case "api/app/selectLogistics":
                return find(user.orders, "order_no", req.get("orderNo")) == null ? fail("订单不存在") : ok(logistics(req.get("orderNo")));
            case "macro/app/ali/pay":
            case "macro/app/wxpay":
                return pay(req, user, path.endsWith("wxpay"));
            case "macro/order/suggestion":
                // The app's refund request (OrderPayApi.submitOrderSuggestion / submitWxOrderSuggestion).
                return refund(req, user);
            default:
                return null;
        }
    }

    private Object index(String host) {
        List<JsonObject> banners = server.catalogue.where(host, "index_play", "type", "shop");
        for (JsonObject banner : banners) banner.add("logo_image", banner.get("img"));
        return ok(m("index_play", banners,
                "ticket", Catalogue.first(server.catalogue.where(host, "tourism_product", "upper_down", "Y"), 4),
                "special", Catalogue.first(server.catalogue.where(host, "special_info", "product_type", "specialty"), 4),
                "keepsake", Catalogue.first(server.catalogue.where(host, "special_info", "product_type", "souvenir"), 4),
                "tourism_car", server.catalogue.where(host, "special_info", "product_type", "tourism_car")));
    }

    // ---- cart ----

    private List<Map<String, Object>> cartRows(User user, String host) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : user.cart) {
            JsonObject product = server.catalogue.product(host, (String) row.get("product_id"));
            if (product == null) continue;
            Map<String, Object> copy = new LinkedHashMap<>(row);
            copy.put("ticket".equals(row.get("type")) ? "tourism_product" : "special_info", Arrays.asList(product));
            rows.add(copy);
        }
        return rows;
    }

    private Object addToCart(Req req, User user) {
        String type = "ticket".equals(req.get("type")) ? "ticket" : "special";
        List<JsonObject> found = server.catalogue.where(req.host, "ticket".equals(type) ? "tourism_product" : "special_info", "id", req.get("product_id"));
        if (found.isEmpty() || "N".equals(text(found.get(0), "upper_down"))) return fail("商品不存在或已下架");
        Map<String, Object> row = find(user.cart, "product_id", req.get("product_id"));
        if (row != null) {
            row.put("number", String.valueOf(Integer.parseInt((String) row.get("number")) + 1));
        } else {
            row = m("id", server.nextId(), "type", type, "product_id", req.get("product_id"), "number", "1",
                    "member_id", user.id, "create_time", time(System.currentTimeMillis()));
            user.cart.add(row);
        }
        return withId(ok(null), (String) row.get("id"));
    }

    private Object setCartNumber(Req req, User user) {
        Map<String, Object> row = find(user.cart, "id", req.get("id"));
        int number = req.getInt("newNumber", 0);
        if (row == null || number < 1) return fail(row == null ? "购物车中没有该商品" : "数量有误");
        row.put("number", String.valueOf(number));
        return withId(ok(null), req.get("id"));
    }

    // ---- addresses ----

    private Object saveAddress(Req req, User user, boolean adding) {
        Map<String, Object> address = adding ? m("id", server.nextId(), "user_id", user.id, "is_default", "N",
                "create_time", time(System.currentTimeMillis())) : find(user.addresses, "id", req.get("id"));
        if (address == null) return fail("地址不存在");
        for (String key : new String[]{"full_name", "tel", "area", "address", "is_default"}) {
            if (!req.get(key).isEmpty()) address.put(key, req.get(key));
            if (adding && !address.containsKey(key)) return fail("请填写完整的收货信息");
        }
        if (adding) user.addresses.add(address);
        if ("Y".equals(address.get("is_default"))) makeDefault(user, address);
        return withId(ok(null), (String) address.get("id"));
    }

    private Object defaultAddress(Req req, User user) {
        Map<String, Object> address = find(user.addresses, "id", req.get("id"));
        if (address == null) return fail("地址不存在");
        makeDefault(user, address);
        return withId(ok(null), req.get("id"));
    }

    private static void makeDefault(User user, Map<String, Object> chosen) {
        for (Map<String, Object> address : user.addresses) address.put("is_default", address == chosen ? "Y" : "N");
    }

    private Object balance(Req req, User user) {
        Map<String, Object> address = find(user.addresses, "is_default", "Y");
        Map<String, Object> data = address == null ? new LinkedHashMap<String, Object>() : new LinkedHashMap<>(address);
        data.put("shopping_car_info", ok(cartRows(user, req.host)));
        return ok(data);
    }

    // ---- orders ----

    private Object book(Req req, User user, String orderType) {
        JsonArray ids = array(req.get("idsStr")), numbers = array(req.get("numbersStr")), playTimes = array(req.get("playTimesStr"));
        if (ids.size() == 0) return fail("请选择商品");
        Map<String, Object> address = req.get("addressId").isEmpty() ? null : find(user.addresses, "id", req.get("addressId"));
        if (address == null && !req.get("addressId").isEmpty()) return fail("收货地址不存在");
        long now = System.currentTimeMillis();
        String orderId = server.nextId(), orderNo = new SimpleDateFormat("yyyyMMddHHmmss").format(now) + orderId;
        List<Map<String, Object>> lines = new ArrayList<>();
        double total = 0;
        int count = 0;
        boolean allTickets = true;
        for (int i = 0; i < ids.size(); i++) {
            JsonObject product = server.catalogue.product(req.host, ids.get(i).getAsString());
            int number = i < numbers.size() ? parseInt(numbers.get(i).getAsString()) : 0;
            if (product == null || number < 1) return fail(product == null ? "商品不存在" : "购买数量有误");
            String type = text(product, "product_type");
            double price = Double.parseDouble(text(product, "price"));
            Map<String, Object> line = m("id", server.nextId(), "order_id", orderId, "order_no", orderNo, "product_id", text(product, "id"),
                    "product_name", text(product, "name"), "product_type", type, "number", number, "total_price", money(price * number),
                    "play_time", i < playTimes.size() ? day(playTimes.get(i).getAsString()) : "", "create_time", time(now));
            for (String key : new String[]{"price", "original_price", "specifications", "logo_image"}) line.put(key, text(product, key));
            if (CONTACT_TYPES.contains(type)) {
                if (req.get("name").isEmpty() || req.get("tel").isEmpty() || req.get("idCard").isEmpty()) return fail("请填写联系人信息");
                line.putAll(m("link_name", req.get("name"), "link_tel", req.get("tel"), "certificate_no", req.get("idCard")));
            } else {
                if (address == null) return fail("请选择收货地址");
                line.putAll(m("received_name", address.get("full_name"), "received_tel", address.get("tel"), "area", address.get("area"), "address", address.get("address")));
            }
            allTickets &= CONTACT_TYPES.contains(type) && !"tourism_car".equals(type);
            lines.add(line);
            total += price * number;
            count += number;
        }
        Map<String, Object> first = lines.get(0);
        String kind = "0".equals(orderType) ? "tourism_car" : "2".equals(orderType) || "3".equals(orderType) && allTickets ? "ticket" : "special";
        Map<String, Object> order = m("id", orderId, "order_no", orderNo, "user_id", user.id, "order_status", "NoPay", "pay_status", "NoPay",
                "prdocut_type", kind, "product_id", first.get("product_id"), "product_name", first.get("product_name"),
                "product_image", first.get("logo_image"), "product_price", first.get("price"), "product_total_price", money(total),
                "buy_num", count, "order_source", "App", "pay_method", "", "pay_time", "", "refund_expire_time", "",
                "create_time", time(now), "order_expire_time", time(now + 30 * 60 * 1000L), "is_deleted", "N", "order_detail", lines);
        user.orders.add(order);
        if ("3".equals(orderType)) {
            for (JsonElement id : ids) user.cart.remove(find(user.cart, "product_id", id.getAsString()));
        }
        server.news(user, "订单已提交", "订单" + orderNo + "待支付，合计¥" + money(total));
        Map<String, Object> data = new LinkedHashMap<>(order);
        data.remove("order_detail");
        data.put("orderNo", orderNo);
        return ok(data);
    }

    private Object myOrders(Req req, User user) {
        String type = req.get("type");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> order : newestFirst(user.orders)) {
            if (type.isEmpty() || "all".equals(type) || type.equals(order.get("order_status"))
                    || "HasPay".equals(type) && "HasPay".equals(order.get("pay_status"))) rows.add(order);
        }
        return nested(page(rows, req.getInt("current_page", 1), req.getInt("page_size", 10)));
    }

    private Object changeStatus(Req req, User user, String from, String to) {
        Map<String, Object> order = find(user.orders, "id", req.get("id"));
        if (order == null || !from.equals(order.get("order_status"))) return fail(order == null ? "订单不存在" : "订单当前状态不能操作");
        order.put("order_status", to);
        if ("Received".equals(to)) trace((String) order.get("order_no"), "3", "已签收", "快件已签收");
        server.news(user, "订单状态变更", "订单" + order.get("order_no") + ("HasCancel".equals(to) ? "已取消" : "已确认收货"));
        return ok(null);
    }

    private Object deleteOrder(Req req, User user) {
        Map<String, Object> order = find(user.orders, "id", req.get("id"));
        if (order == null) return fail("订单不存在");
        if (!DELETABLE.contains(order.get("order_status"))) return fail("订单当前状态不能删除");
        user.orders.remove(order);
        return ok(null);
    }

    private Object refund(Req req, User user) {
        String orderNo = req.get("order_no").isEmpty() ? req.get("orderNo") : req.get("order_no");
        Map<String, Object> order = find(user.orders, "order_no", orderNo);
        if (order == null) return fail("订单不存在");
        if (!REFUNDABLE.contains(order.get("order_status"))) return fail("订单当前状态不能退款");
        order.put("order_status", "Refund");
        order.put("refund_reason", req.get("reason"));
        return ok(null);
    }

    // ---- pay ----

    private Object pay(Req req, User user, boolean wechat) {
        Map<String, Object> order = find(user.orders, "order_no", req.get("order_no"));
        if (order == null) return fail("订单不存在");
        if (!"NoPay".equals(order.get("order_status"))) return fail("订单不是待支付状态");
        payMethods.put((String) order.get("order_no"), wechat ? "wxpay" : "alipay");
        if (!wechat) {
            // Alipay's own app-pay orderInfo carries the trade fields inside biz_content and is
            // signed with the merchant's RSA key; here out_trade_no, total_amount and subject sit
            // at the top level, and sign is a Base64 SHA-256 digest of the string plus paySecret,
            // a random value made once per Shop instance.
            String content = "app_id=" + APP_ID + "&out_trade_no=" + order.get("order_no") + "&total_amount=" + order.get("product_total_price")
                    + "&subject=" + encode((String) order.get("product_name")) + "&timestamp=" + encode(time(System.currentTimeMillis()));
            return ok(m("orderInfo", content + "&sign=" + encode(Base64.getEncoder().encodeToString(digest("SHA-256", content + paySecret)))));
        }
        // WeChat Pay hands out prepay_id from its unified-order call; here it is "wx" plus random
        // hex made locally. The sign keeps WeChat's app-pay form: the six fields in sorted order,
        // then &key=, hashed with MD5 and written as upper-case hex. The key, though, is the
        // random per-instance paySecret.
        String prepayId = "wx" + server.hex(14), nonce = server.hex(8), timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        StringBuilder sign = new StringBuilder();
        for (byte b : digest("MD5", "appid=" + APP_ID + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + MCH_ID
                + "&prepayid=" + prepayId + "&timestamp=" + timestamp + "&key=" + paySecret)) sign.append(String.format("%02X", b));
        return ok(m("mch_id", MCH_ID, "prepay_id", prepayId, "nonceStr", nonce, "timestamp", timestamp, "sign", sign.toString()));
    }

    // ---- test steps ----

    Map<String, Object> orderByNo(String orderNo) {
        for (User user : server.users) {
            Map<String, Object> order = find(user.orders, "order_no", orderNo);
            if (order != null) return order;
        }
        return null;
    }

    private User owner(Map<String, Object> order) {
        for (User user : server.users) if (user.orders.contains(order)) return user;
        return null;
    }

    boolean markPaid(String orderNo) {
        Map<String, Object> order = orderByNo(orderNo);
        if (order == null || !"NoPay".equals(order.get("order_status"))) return false;
        long now = System.currentTimeMillis();
        // Refundable until the first play day begins; what has no play day, for 7 days.
        String refundEnd = time(now + 7 * 24 * 3600 * 1000L), firstDay = null;
        for (Map<String, Object> line : lines(order)) {
            String day = (String) line.get("play_time");
            if (!day.isEmpty() && (firstDay == null || day.compareTo(firstDay) < 0)) firstDay = day;
        }
        order.putAll(m("pay_status", "HasPay", "pay_time", time(now), "refund_expire_time", firstDay != null ? firstDay : refundEnd,
                "pay_method", payMethods.containsKey(orderNo) ? payMethods.get(orderNo) : "alipay",
                "order_status", "special".equals(order.get("prdocut_type")) ? "NoSend" : "NoUse"));
        User user = owner(order);
        server.points(user, (int) Double.parseDouble((String) order.get("product_total_price")), orderNo);
        server.news(user, "支付成功", "订单" + orderNo + "已支付¥" + order.get("product_total_price"));
        return true;
    }

    boolean markShipped(String orderNo) {
        Map<String, Object> order = orderByNo(orderNo);
        if (order == null || !"NoSend".equals(order.get("order_status"))) return false;
        order.put("order_status", "NoReceive");
        logistics.put(orderNo, logistics(orderNo));
        logistics.get(orderNo).putAll(m("EBusinessID", "1" + orderNo.substring(orderNo.length() - 6), "ShipperCode", "SF",
                "LogisticCode", "SF" + orderNo, "express_name", "顺丰速运"));
        trace(orderNo, "2", "运输中", "快件已揽收");
        server.news(owner(order), "订单已发货", "订单" + orderNo + "已发货");
        return true;
    }

    boolean markRefunded(String orderNo) {
        Map<String, Object> order = orderByNo(orderNo);
        if (order == null || !"HasPay".equals(order.get("pay_status")) || "Refunded".equals(order.get("order_status"))) return false;
        order.put("order_status", "Refunded");
        order.put("pay_status", "Refunded");
        server.news(owner(order), "退款成功", "订单" + orderNo + "已退款¥" + order.get("product_total_price"));
        return true;
    }

    private Map<String, Object> logistics(String orderNo) {
        Map<String, Object> info = logistics.get(orderNo);
        return info != null ? info : m("Success", "true", "State", "0", "EBusinessID", "", "ShipperCode", "", "LogisticCode", "",
                "express_name", "", "logistics_status", "未发货", "Traces", new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> lines(Map<String, Object> order) {
        return (List<Map<String, Object>>) order.get("order_detail");
    }

    @SuppressWarnings("unchecked")
    private void trace(String orderNo, String state, String status, String station) {
        Map<String, Object> info = logistics.get(orderNo);
        if (info == null) return;
        info.put("State", state);
        info.put("logistics_status", status);
        ((List<Object>) info.get("Traces")).add(m("AcceptTime", time(System.currentTimeMillis()), "AcceptStation", station));
    }

    // ---- helpers ----

    static Map<String, Object> find(List<Map<String, Object>> rows, String key, String value) {
        for (Map<String, Object> row : rows) if (value != null && value.equals(row.get(key))) return row;
        return null;
    }

    private static Map<String, Object> withId(Map<String, Object> reply, String id) {
        reply.put("id", id);
        return reply;
    }

    private static JsonArray array(String json) {
        JsonElement parsed = json.isEmpty() ? null : new JsonParser().parse(json);
        return parsed != null && parsed.isJsonArray() ? parsed.getAsJsonArray() : new JsonArray();
    }

    /** A play date as sent ("2026-3-5") in the server's date-time form ("2026-03-05 00:00:00"); "" stays "". */
    private static String day(String text) {
        try {
            return text.isEmpty() ? "" : time(new SimpleDateFormat("yyyy-M-d").parse(text).getTime());
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException("play date " + text);
        }
    }

    private static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] digest(String algorithm, String text) {
        try {
            return MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
