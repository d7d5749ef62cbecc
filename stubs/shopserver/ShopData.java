package shopserver;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the shop server stand-in (see ShopServer): its in-memory store, read with Gson from the
 * data file (the setting "shop.data", by default stubs/shop-data.json). Amounts are whole rupees.
 */
public class ShopData {
    public Store store;
    public List<User> users = new ArrayList<User>();
    public List<Address> addresses = new ArrayList<Address>();
    public Map<String, Place> pincodes = new HashMap<String, Place>();
    public List<Product> products = new ArrayList<Product>();
    public Map<String, List<CartLine>> carts = new HashMap<String, List<CartLine>>();
    public List<Coupon> coupons = new ArrayList<Coupon>();
    public List<Order> orders = new ArrayList<Order>();

    /** The store's details; theam "1" to "6"; payment_gateway "1" Razorpay, "2" Paytm, "3" PayU. */
    public static class Store {
        public String store_name, logo, theam, vendor_id, payment_gateway, razorpay_key, country;
        public int cod_charge, shipping_charge;
        /** Which payments the store takes at all: cash on delivery, part-COD, prepaid. */
        public boolean cod, semi_cod, prepaid;
        /** M_ID, CHANNEL_ID, INDUSTRY_TYPE_ID, WEBSITE, MERCHANTKEY; null when Paytm is not set up. */
        public Map<String, String> paytm;
        /** merchant_key, salt; null when PayU is not set up. */
        public Map<String, String> payu;
    }

    public static class User {
        public String user_id, uid, first_name, last_name, email, mobile_no, password;
    }

    public static class Address {
        public String address_id, uid, first_name, last_name, mobile_no, address, landmark, city, state,
                country, zip_code;
    }

    public static class Place {
        public String city, state;
    }

    public static class Product {
        public String product_id, name;
        public int price, old_price;
    }

    public static class CartLine {
        public String product_id;
        public int qty;

        public CartLine(String product_id, int qty) {
            this.product_id = product_id;
            this.qty = qty;
        }
    }

    /**
     * coupon_type "flat" (coupon_amount rupees) or "percent"; payment_type "all" or "prepaid";
     * product: the product_id it is limited to, or "" for the whole order.
     */
    public static class Coupon {
        public String coupon_id, coupon_name, coupon_type, apply_for, payment_type, product;
        public int coupon_amount, min_amount;
    }

    /**
     * An order: "pending" (made before an online payment, holding the invoice id) or "placed".
     * amount is what the buyer pays in all, paid_online the part paid through the gateway.
     */
    public static class Order {
        public String invoice_id, uid, address_id, coupon_id, payment_status, payment_gateway, transaction_id,
                ip_address, state;
        public boolean buy_now;
        public List<CartLine> items = new ArrayList<CartLine>();
        public int total, discount, shipping_charge, cod_charge, amount, paid_online;
    }

    static ShopData load() throws IOException {
        String path = System.getProperty("shop.data", "stubs/shop-data.json");
        try (Reader in = new InputStreamReader(Files.newInputStream(Paths.get(path)), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, ShopData.class);
        }
    }
}
