/*
 * Serves each request under one lock from an in-memory store that start() reloads from the data
 * file, so nothing a test changes outlives the server. The checkout endpoints rebuild the same
 * Quote from the cart or the buy-now product on every call.
 */
package shopserver;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the shop server and the Paytm checksum server, which can't be had here: an HTTP
 * server on 127.0.0.1 (okhttp's mockwebserver) over an in-memory store seeded from the data file
 * (ShopData). It takes the app's multipart POSTs at /store_app/&lt;name&gt; and the checksum form
 * at /generateChecksum, and computes every answer from its data and the request. Answers carry
 * success "1" (done), "0" (refused, with a message) or "2" (a required part is missing).
 *
 * <p>Tests: {@link #start()}, then point the settings "shop.server.url" at {@link #url()} and
 * "paytm.checksum.url" at {@link #root()}. Run alone:
 * {@code mvn -q compile exec:java -Dexec.mainClass=shopserver.ShopServer [-Dexec.args=PORT]}.
 */
public class ShopServer {
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final Pattern MOBILE = Pattern.compile("\\d{10}");
    private static final String HOST = "127.0.0.1";
    /** Held so that the quieter level stays: mockwebserver logs each request otherwise. */
    private static final Logger LOG = Logger.getLogger(MockWebServer.class.getName());

    private final MockWebServer http = new MockWebServer();
    private final ShopData data;
    private final Map<String, String> otps = new HashMap<String, String>();
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new Gson();
    private int invoices = 1000;

    private ShopServer(ShopData data) {
        LOG.setLevel(Level.WARNING);
        this.data = data;
    }

    /** Starts a server with a fresh store from the data file on a free port of 127.0.0.1. */
    public static ShopServer start() throws IOException {
        return start(0);
    }

    private static ShopServer start(int port) throws IOException {
        final ShopServer server = new ShopServer(ShopData.load());
        server.http.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return server.answer(request);
            }
        });
        server.http.start(InetAddress.getByName(HOST), port);
        return server;
    }

    /** The shop server's base URL, for "shop.server.url". */
    public String url() {
        return root() + "store_app/";
    }

    /** The server's root, for "paytm.checksum.url". */
    public String root() {
        return "http://" + HOST + ":" + http.getPort() + "/";
    }

    public void shutdown() throws IOException {
        http.shutdown();
    }

    /** The store's details, to change before a screen reads them (e.g. payment_gateway). */
    public ShopData.Store store() {
        return data.store;
    }

    /** The seeded user (the data file's first). */
    public ShopData.User user() {
        return data.users.get(0);
    }

    public synchronized List<ShopData.Order> orders() {
        return new ArrayList<ShopData.Order>(data.orders);
    }

    /** The OTP last sent to the number and not yet used, or null. */
    public synchronized String lastOtp(String mobile) {
        return otps.get(mobile);
    }

    public synchronized List<ShopData.Address> addresses(String uid) {
        List<ShopData.Address> list = new ArrayList<ShopData.Address>();
        for (ShopData.Address a : data.addresses) {
            if (a.uid.equals(uid)) {
                list.add(a);
            }
        }
        return list;
    }

    public synchronized List<ShopData.CartLine> cart(String uid) {
        List<ShopData.CartLine> cart = data.carts.get(uid);
        return cart == null ? new ArrayList<ShopData.CartLine>() : new ArrayList<ShopData.CartLine>(cart);
    }

    /** Adds qty of a catalogue product to the user's cart; false if the product is unknown. */
    public synchronized boolean addToCart(String uid, String productId, int qty) {
        if (product(productId) == null || qty < 1) {
            return false;
        }
        List<ShopData.CartLine> cart = data.carts.get(uid);
        if (cart == null) {
            cart = new ArrayList<ShopData.CartLine>();
            data.carts.put(uid, cart);
        }
        for (ShopData.CartLine line : cart) {
            if (line.product_id.equals(productId)) {
                line.qty += qty;
                return true;
            }
        }
        cart.add(new ShopData.CartLine(productId, qty));
        return true;
    }

    /** The checksum of a Paytm payment: SHA-256 (hex) of its sorted "key=value" fields and the merchant key. */
    public static String checksum(Map<String, String> fields, String merchantKey) {
        // Fields are taken in key order, leaving out MERCHANTKEY and CHECKSUMHASH, each written as
        // key=value|, and the merchant key goes last. For example, {ORDER_ID=o1, MID=m1} hashes
        // "MID=m1|ORDER_ID=o1|" followed by the key, and the same fields always give the same hex.
        // Paytm's own checksum adds a random salt and encrypts the hash with the merchant key, so
        // its value changes from call to call and never equals this one.
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<String, String>(fields).entrySet()) {
            if (!e.getKey().equals("MERCHANTKEY") && !e.getKey().equals("CHECKSUMHASH")) {
                text.append(e.getKey()).append('=').append(e.getValue()).append('|');
            }
        }
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256")
                    .digest(text.append(merchantKey).toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws Exception {
        ShopServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Shop server stand-in on port " + server.http.getPort());
        System.out.println("  shop.server.url=" + server.url());
        System.out.println("  paytm.checksum.url=" + server.root());
        Thread.currentThread().join();
    }

    // ---- HTTP ----

    private synchronized MockResponse answer(RecordedRequest request) {
        String path = request.getPath();
        try {
            Map<String, String> p = parts(request);
            if (path.equals("/generateChecksum")) {
                return generateChecksum(p);
            }
            if (!path.startsWith("/store_app/") || !"POST".equals(request.getMethod())) {
                return new MockResponse().setResponseCode(404);
            }
            Map<String, Object> a = endpoint(path.substring("/store_app/".length()), p);
            if (a == null) {
                return new MockResponse().setResponseCode(404);
            }
            return json(200, a);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return json(500, answer("0", "Server error: " + e));
        }
    }

    private MockResponse json(int code, Object body) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(body));
    }

    /** The text parts of a multipart/form-data body, or the fields of a form-urlencoded one. */
    private static Map<String, String> parts(RecordedRequest request) {
        Map<String, String> parts = new HashMap<String, String>();
        String type = request.getHeader("Content-Type");
        String body = request.getBody().readUtf8();
        if (type == null) {
            return parts;
        }
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (type.startsWith("multipart/") && boundary.find()) {
            Pattern name = Pattern.compile("name=\"([^\"]*)\"");
            for (String chunk : body.split(Pattern.quote("--" + boundary.group(1)))) {
                int head = chunk.indexOf("\r\n\r\n");
                Matcher m = name.matcher(head < 0 ? "" : chunk.substring(0, head));
                if (m.find()) {
                    String value = chunk.substring(head + 4);
                    parts.put(m.group(1), value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
                }
            }
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            try {
                for (String field : body.split("&")) {
                    int eq = field.indexOf('=');
                    if (eq > 0) {
                        parts.put(URLDecoder.decode(field.substring(0, eq), "UTF-8"),
                                URLDecoder.decode(field.substring(eq + 1), "UTF-8"));
                    }
                }
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return parts;
    }

    private MockResponse generateChecksum(Map<String, String> p) {
        Map<String, String> answer = new HashMap<String, String>();
        Map<String, String> paytm = data.store.paytm;
        if (paytm == null || !paytm.get("M_ID").equals(p.get("MID"))) {
            answer.put("message", "Unknown merchant");
            return json(400, answer);
        }
        answer.put("checksumHash", checksum(p, paytm.get("MERCHANTKEY")));
        return json(200, answer);
    }

    private Map<String, Object> endpoint(String name, Map<String, String> p) {
        if (name.equals("store_details")) {
            ShopData.Store s = data.store;
            return rows(answer("1", "Store details"), Arrays.<Object>asList(row(
                    "store_name", s.store_name, "logo", s.logo, "theam", s.theam, "vendor_id", s.vendor_id,
                    "payment_gateway", s.payment_gateway, "razorpay_key", s.razorpay_key,
                    "cod_charge", String.valueOf(s.cod_charge), "shipping_charge", String.valueOf(s.shipping_charge))));
        }
        if (name.equals("paytm_params") || name.equals("payu_params")) {
            Map<String, String> params = name.equals("paytm_params") ? data.store.paytm : data.store.payu;
            if (params == null) {
                return answer("401", "This payment gateway is not set up for the store");
            }
            Map<String, Object> a = answer("1", "Payment parameters");
            a.putAll(params);
            return a;
        }
        if (name.equals("get_ip")) {
            // the caller's address: on 127.0.0.1 only this machine can call
            Map<String, Object> a = answer("1", "Your IP address");
            a.put("ip", HOST);
            return a;
        }
        if (name.equals("zipcode_wise_data")) {
            ShopData.Place place = data.pincodes.get(value(p, "zip_code"));
            if (place == null) {
                return answer("0", "Unknown PIN code");
            }
            Map<String, Object> a = answer("1", "PIN code found");
            a.put("city", place.city);
            a.put("state", place.state);
            return a;
        }
        if (name.equals("coupon_list")) {
            List<Object> rows = new ArrayList<Object>();
            for (ShopData.Coupon c : data.coupons) {
                rows.add(row("coupon_id", c.coupon_id, "coupon_name", c.coupon_name, "coupon_type", c.coupon_type,
                        "coupon_amount", String.valueOf(c.coupon_amount), "apply_for", c.apply_for,
                        "payment_type", c.payment_type, "product", c.product));
            }
            return rows.isEmpty() ? answer("0", "No coupons available") : rows(answer("1", "Coupons"), rows);
        }
        if (name.equals("login")) {
            return login(p);
        }
        if (name.equals("register")) {
            return register(p);
        }
        if (name.equals("forgot_password")) {
            ShopData.User u = userByLogin(value(p, "email"));
            if (u == null) {
                return answer("0", "This e-mail or mobile number is not registered");
            }
            return answer("1", "Password reset instructions have been sent to " + u.email);
        }
        if (name.equals("mobile")) {
            return sendOtp(p);
        }
        if (name.equals("mobilewith_otp")) {
            return verifyOtp(p);
        }
        if (name.equals("delete_address")) {
            for (Iterator<ShopData.Address> it = data.addresses.iterator(); it.hasNext(); ) {
                if (it.next().address_id.equals(value(p, "address_id"))) {
                    it.remove();
                    return answer("1", "Address deleted successfully");
                }
            }
            return answer("0", "Address not found");
        }

        // The rest are a signed-in user's.
        if (value(p, "uid").isEmpty()) {
            return answer("2", "Please sign in first");
        }
        ShopData.User user = userBy("uid", value(p, "uid"));
        if (user == null) {
            return answer("0", "User not found");
        }
        if (name.equals("address_list")) {
            List<Object> rows = new ArrayList<Object>();
            for (ShopData.Address a : addresses(user.uid)) {
                rows.add(row("address_id", a.address_id, "first_name", a.first_name, "last_name", a.last_name,
                        "email", user.email, "mobile_no", a.mobile_no, "address", a.address,
                        "landmark", a.landmark, "city", a.city, "state", a.state, "country", a.country,
                        "zip_code", a.zip_code));
            }
            return rows.isEmpty() ? answer("0", "No address found") : rows(answer("1", "Addresses"), rows);
        }
        if (name.equals("add_address") || name.equals("edit_address")) {
            return saveAddress(user, p, name.equals("add_address"));
        }
        if (name.equals("add_to_cart")) {
            if (number(value(p, "qty")) < 1) {
                return answer("0", "Please choose a quantity");
            }
            return addToCart(user.uid, value(p, "product_id"), number(value(p, "qty")))
                    ? answer("1", "Added to cart") : answer("0", "Product not found");
        }

        // Cart and buy-now checkout.
        Quote q = new Quote(user, p, name.contains("buy_now") || name.contains("buynow"));
        if (name.equals("cart_view")) {
            if (q.error != null) {
                return answer("0", q.error);
            }
            Map<String, Object> a = answer("1", "Cart");
            a.put("count", String.valueOf(q.count));
            a.put("total_amount", String.valueOf(q.total));
            a.put("old_amount", String.valueOf(q.old));
            a.put("discount", String.valueOf(q.old - q.total));
            return a;
        }
        if (name.startsWith("coupon_apply")) {
            if (q.error == null) {
                q.applyCoupon(couponBy("coupon_name", value(p, "coupon_code")), "Invalid coupon code");
            }
            if (q.error != null) {
                return answer("0", q.error);
            }
            Map<String, Object> a = answer("1", "discount applied with coupon " + q.coupon.coupon_name);
            a.put("coupon_id", q.coupon.coupon_id);
            a.put("dis_amount", String.valueOf(q.discount));
            return a;
        }
        String couponId = value(p, "coupon_id");
        boolean noCoupon = couponId.isEmpty() || couponId.equals("0");
        if (name.startsWith("checkout_check")) {
            // the payments a coupon allows; its amount rules were checked when it was applied
            q.coupon = noCoupon ? null : couponBy("coupon_id", couponId);
            if (q.error == null && !noCoupon && q.coupon == null) {
                q.error = "Invalid coupon";
            }
            if (q.error != null) {
                return answer("0", q.error);
            }
            Map<String, Object> a = answer("1", "Payment options");
            a.put("cod", q.allows("0") ? "1" : "0");
            a.put("semi_cod", q.allows("5") ? "1" : "0");
            a.put("prepaid", q.allows("4") ? "1" : "0");
            return a;
        }
        if (name.startsWith("order_insert")) {
            if (q.error == null && !noCoupon) {
                q.applyCoupon(couponBy("coupon_id", couponId), "Invalid coupon");
            }
            return insertOrder(user, p, q, name.endsWith("_dummy"));
        }
        return null;
    }

    // ---- accounts ----

    private Map<String, Object> login(Map<String, String> p) {
        if (value(p, "email").isEmpty() || value(p, "password").isEmpty()) {
            return answer("2", "Please enter your e-mail or mobile number and password");
        }
        ShopData.User u = userByLogin(value(p, "email"));
        if (u == null) {
            return answer("0", "This e-mail or mobile number is not registered");
        }
        if (!u.password.equals(value(p, "password"))) {
            return answer("0", "Incorrect password");
        }
        return userAnswer(u, "Login successful");
    }

    private Map<String, Object> register(Map<String, String> p) {
        for (String part : new String[]{"first_name", "last_name", "email", "password", "mobile_no"}) {
            if (value(p, part).isEmpty()) {
                return answer("2", "Please fill in " + part.replace('_', ' '));
            }
        }
        String email = value(p, "email").trim();
        String mobile = value(p, "mobile_no").trim();
        if (!EMAIL.matcher(email).matches()) {
            return answer("0", "Please enter a valid e-mail");
        }
        if (!MOBILE.matcher(mobile).matches()) {
            return answer("0", "Please enter a valid 10-digit mobile number");
        }
        if (userByLogin(email) != null) {
            return answer("0", "This e-mail is already registered");
        }
        if (userBy("mobile_no", mobile) != null) {
            return answer("0", "This mobile number is already registered");
        }
        ShopData.User u = new ShopData.User();
        int id = 0;
        for (ShopData.User other : data.users) {
            id = Math.max(id, number(other.user_id));
        }
        u.user_id = String.valueOf(id + 1);
        u.uid = "u" + (1001 + id);
        u.first_name = value(p, "first_name");
        u.last_name = value(p, "last_name");
        u.email = email;
        u.mobile_no = mobile;
        u.password = value(p, "password");
        data.users.add(u);
        return answer("1", "Registration successful, please sign in");
    }

    private Map<String, Object> sendOtp(Map<String, String> p) {
        String mobile = value(p, "mobile_no").trim();
        if (!MOBILE.matcher(mobile).matches()) {
            return answer("0", "Please enter a valid 10-digit mobile number");
        }
        if (userBy("mobile_no", mobile) == null) {
            return answer("0", "This mobile number is not registered");
        }
        String otp = String.format("%06d", random.nextInt(1000000));
        otps.put(mobile, otp);
        System.out.println("Shop server stand-in: OTP for " + mobile + " is " + otp);
        return answer("1", "OTP sent to " + mobile);
    }

    private Map<String, Object> verifyOtp(Map<String, String> p) {
        String mobile = value(p, "mobile_no").trim();
        String otp = otps.get(mobile);
        if (otp == null) {
            return answer("0", "Please request an OTP first");
        }
        if (!otp.equals(value(p, "otp").trim())) {
            return answer("0", "Incorrect OTP");
        }
        otps.remove(mobile);
        ShopData.User u = userBy("mobile_no", mobile);
        return u == null ? answer("0", "This mobile number is not registered") : userAnswer(u, "Login successful");
    }

    private Map<String, Object> userAnswer(ShopData.User u, String message) {
        return rows(answer("1", message), Arrays.<Object>asList(row("user_id", u.user_id, "uid", u.uid,
                "first_name", u.first_name, "last_name", u.last_name, "email", u.email, "mobile_no", u.mobile_no)));
    }

    private ShopData.User userByLogin(String login) {
        login = login.trim();
        for (ShopData.User u : data.users) {
            if (u.email.equalsIgnoreCase(login) || u.mobile_no.equals(login)) {
                return u;
            }
        }
        return null;
    }

    private ShopData.User userBy(String field, String value) {
        for (ShopData.User u : data.users) {
            if (value.equals(field.equals("uid") ? u.uid : u.mobile_no)) {
                return u;
            }
        }
        return null;
    }

    // ---- addresses ----

    private Map<String, Object> saveAddress(ShopData.User user, Map<String, String> p, boolean add) {
        ShopData.Address a = null;
        if (add) {
            a = new ShopData.Address();
        } else {
            for (ShopData.Address known : addresses(user.uid)) {
                if (known.address_id.equals(value(p, "address_id"))) {
                    a = known;
                }
            }
            if (a == null) {
                return answer("0", "Address not found");
            }
        }
        for (String part : new String[]{"first_name", "mobile_no", "address", "city", "state", "zip_code"}) {
            if (value(p, part).trim().isEmpty()) {
                return answer("0", "Please fill in " + part.replace('_', ' '));
            }
        }
        if (!MOBILE.matcher(value(p, "mobile_no").trim()).matches()) {
            return answer("0", "Please enter a valid 10-digit mobile number");
        }
        if (!value(p, "zip_code").trim().matches("\\d{6}")) {
            return answer("0", "Please enter a valid 6-digit PIN code");
        }
        a.uid = user.uid;
        a.first_name = value(p, "first_name");
        a.last_name = value(p, "last_name");
        a.mobile_no = value(p, "mobile_no").trim();
        a.address = value(p, "address");
        a.landmark = value(p, "landmark");
        a.city = value(p, "city");
        a.state = value(p, "state");
        a.zip_code = value(p, "zip_code").trim();
        a.country = data.store.country;
        if (add) {
            int id = 0;
            for (ShopData.Address other : data.addresses) {
                id = Math.max(id, number(other.address_id));
            }
            a.address_id = String.valueOf(id + 1);
            data.addresses.add(a);
            return answer("1", "Address added successfully");
        }
        return answer("1", "Address updated successfully");
    }

    // ---- checkout ----

    /** The items of a checkout (the cart, or the one buy-now product) priced from the catalogue, and its coupon. */
    private class Quote {
        final boolean buyNow;
        List<ShopData.CartLine> items = new ArrayList<ShopData.CartLine>();
        int count, total, old, discount;
        ShopData.Coupon coupon;
        String error;

        Quote(ShopData.User user, Map<String, String> p, boolean buyNow) {
            this.buyNow = buyNow;
            if (buyNow) {
                String qty = value(p, "qty");
                if (product(value(p, "product_id")) == null) {
                    error = "Product not found";
                    return;
                }
                if (!qty.isEmpty() && number(qty) < 1) {
                    error = "Please choose a quantity";
                    return;
                }
                items.add(new ShopData.CartLine(value(p, "product_id"), qty.isEmpty() ? 1 : number(qty)));
            } else {
                items = cart(user.uid);
            }
            if (items.isEmpty()) {
                error = "Your cart is empty";
            }
            for (ShopData.CartLine line : items) {
                ShopData.Product product = product(line.product_id);
                count += line.qty;
                total += product.price * line.qty;
                old += product.old_price * line.qty;
            }
        }

        void applyCoupon(ShopData.Coupon c, String unknown) {
            if (c == null) {
                error = unknown;
                return;
            }
            int base = 0;
            for (ShopData.CartLine line : items) {
                if (c.product.isEmpty() || c.product.equals(line.product_id)) {
                    base += product(line.product_id).price * line.qty;
                }
            }
            if (base == 0) {
                error = "Coupon " + c.coupon_name + " does not apply to these items";
            } else if (total < c.min_amount) {
                error = "Coupon " + c.coupon_name + " needs an order of Rs." + c.min_amount + " or more";
            } else {
                coupon = c;
                discount = Math.min(base, c.coupon_type.equals("percent") ? base * c.coupon_amount / 100 : c.coupon_amount);
            }
        }

        /** Whether the store and the coupon take a payment_status: "0" COD, "5" part-COD, "4" prepaid. */
        boolean allows(String paymentStatus) {
            boolean prepaidOnly = coupon != null && coupon.payment_type.equals("prepaid");
            if (paymentStatus.equals("0")) {
                return data.store.cod && !prepaidOnly;
            }
            if (paymentStatus.equals("5")) {
                return data.store.semi_cod && !prepaidOnly;
            }
            return paymentStatus.equals("4") && data.store.prepaid;
        }
    }

    private Map<String, Object> insertOrder(ShopData.User user, Map<String, String> p, Quote q, boolean pending) {
        if (q.error != null) {
            return answer("0", q.error);
        }
        ShopData.Address address = null;
        for (ShopData.Address a : addresses(user.uid)) {
            if (a.address_id.equals(value(p, "address_id"))) {
                address = a;
            }
        }
        if (address == null) {
            return answer("0", "Please select a delivery address");
        }
        if (number(value(p, "dis_amount").isEmpty() ? "0" : value(p, "dis_amount")) != q.discount) {
            return answer("0", "The coupon discount has changed, please apply the coupon again");
        }
        String status = value(p, "payment_status");
        if (!status.equals("0") && !status.equals("4") && !status.equals("5")) {
            return answer("2", "Unknown payment status");
        }
        if (!q.allows(status)) {
            return answer("0", (status.equals("0") ? "Cash on delivery" : status.equals("5") ? "Part cash on delivery"
                    : "Online payment") + " is not available for this order");
        }
        ShopData.Order o = new ShopData.Order();
        o.items = q.items;
        o.total = q.total;
        o.discount = q.discount;
        o.shipping_charge = data.store.shipping_charge;
        o.cod_charge = status.equals("0") ? data.store.cod_charge : 0;
        o.amount = q.total - q.discount + o.shipping_charge + o.cod_charge;
        o.paid_online = status.equals("4") ? o.amount : status.equals("5") ? o.amount * 10 / 100 : 0;
        if (!pending && !status.equals("0")) {
            if (value(p, "tranaction_id").isEmpty()) {
                return answer("0", "The payment's transaction id is missing");
            }
            String paid = value(p, "TXNAMOUNT");
            if (!paid.isEmpty() && (int) Double.parseDouble(paid) != o.paid_online) {
                return answer("0", "Paid Rs." + paid + " but Rs." + o.paid_online + " is due online");
            }
        }
        o.uid = user.uid;
        o.address_id = address.address_id;
        o.coupon_id = q.coupon == null ? "0" : q.coupon.coupon_id;
        o.payment_status = status;
        o.payment_gateway = value(p, "payment_gateway");
        o.transaction_id = value(p, "tranaction_id");
        o.ip_address = value(p, "ip_address");
        o.buy_now = q.buyNow;
        o.state = pending ? "pending" : "placed";
        for (Iterator<ShopData.Order> it = data.orders.iterator(); it.hasNext() && o.invoice_id == null; ) {
            ShopData.Order earlier = it.next();
            if (!pending && earlier.state.equals("pending") && earlier.uid.equals(o.uid) && earlier.buy_now == o.buy_now) {
                o.invoice_id = earlier.invoice_id;
                it.remove();
            }
        }
        if (o.invoice_id == null) {
            o.invoice_id = "INV" + (++invoices);
        }
        data.orders.add(o);
        if (pending) {
            Map<String, Object> a = answer("1", "Order " + o.invoice_id + " is waiting for payment");
            a.put("invoice_id", o.invoice_id);
            return a;
        }
        if (!o.buy_now) {
            data.carts.remove(user.uid);
        }
        Map<String, Object> a = answer("1", "Your order " + o.invoice_id + " has been placed successfully");
        a.put("invoice_id", o.invoice_id);
        return a;
    }

    // ---- small helpers ----

    private ShopData.Product product(String productId) {
        for (ShopData.Product product : data.products) {
            if (product.product_id.equals(productId)) {
                return product;
            }
        }
        return null;
    }

    private ShopData.Coupon couponBy(String field, String value) {
        for (ShopData.Coupon c : data.coupons) {
            if (field.equals("coupon_id") ? c.coupon_id.equals(value) : c.coupon_name.equalsIgnoreCase(value.trim())) {
                return c;
            }
        }
        return null;
    }

    private static String value(Map<String, String> p, String name) {
        String value = p.get(name);
        return value == null ? "" : value;
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static Map<String, Object> answer(String success, String message) {
        Map<String, Object> a = new LinkedHashMap<String, Object>();
        a.put("success", success);
        a.put("message", message);
        return a;
    }

    private static Map<String, Object> rows(Map<String, Object> answer, List<Object> rows) {
        answer.put("user_roles", rows);
        return answer;
    }

    private static Map<String, String> row(String... keysAndValues) {
        Map<String, String> row = new LinkedHashMap<String, String>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            row.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return row;
    }
}
