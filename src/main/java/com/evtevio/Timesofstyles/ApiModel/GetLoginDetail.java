/*
 * Holds one decoded answer of the shop server: the top-level status, message, totals, payment
 * settings and place data, plus a list of Roles rows for whatever the call returns. The class has
 * no setters or constructors, so every value comes from deserialization, and a key the answer
 * leaves out stays null. Each reader picks the fields its call fills; PayUMoneyActivity, for
 * example, reads only success and message after an order insert.
 */
package com.evtevio.Timesofstyles.ApiModel;

import java.util.List;

/**
 * The shop server's JSON answer to every call. Gson fills each field from the JSON key of the same
 * name; "success" is "1", "0" or "2", and user_roles holds the rows of the answer.
 */
public class GetLoginDetail {
    /**
     * Compared as a string, not a number: PayUMoneyActivity treats only an exact "1" as success,
     * so any other value, "0" and "2" included, counts as not placed.
     */
    private String success;
    private String message;
    /**
     * count and the amount fields below are kept as text exactly as the server sends them. Any
     * arithmetic on them needs parsing first, and an absent key gives null rather than zero.
     */
    private String count;
    private String total_amount;
    private String old_amount;
    private String discount;
    private String dis_amount;
    private String coupon_id;
    private String invoice_id;
    private String cod;
    private String semi_cod;
    private String prepaid;
    private String city;
    private String state;
    private String ip;
    /**
     * These upper-case fields keep the JSON key spelling exactly, because the field name is the
     * key that gets matched. Renaming one, say M_ID to mId, would leave it null.
     */
    private String M_ID;
    private String CHANNEL_ID;
    private String INDUSTRY_TYPE_ID;
    private String WEBSITE;
    private String MERCHANTKEY;
    /**
     * merchant_key and salt are distinct from MERCHANTKEY above; Java names are case-sensitive, so
     * each maps to its own JSON key.
     */
    private String merchant_key;
    private String salt;
    /**
     * Null when the answer has no user_roles key, so callers must check before iterating; an empty
     * JSON array gives an empty list instead.
     */
    private List<Roles> user_roles;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getCount() {
        return count;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getOld_amount() {
        return old_amount;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDis_amount() {
        return dis_amount;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public String getInvoice_id() {
        return invoice_id;
    }

    public String getCod() {
        return cod;
    }

    public String getSemi_cod() {
        return semi_cod;
    }

    public String getPrepaid() {
        return prepaid;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getIp() {
        return ip;
    }

    public String getM_ID() {
        return M_ID;
    }

    public String getCHANNEL_ID() {
        return CHANNEL_ID;
    }

    public String getINDUSTRY_TYPE_ID() {
        return INDUSTRY_TYPE_ID;
    }

    public String getWEBSITE() {
        return WEBSITE;
    }

    public String getMERCHANTKEY() {
        return MERCHANTKEY;
    }

    public String getMerchant_key() {
        return merchant_key;
    }

    public String getSalt() {
        return salt;
    }

    /**
     * The getter name differs from the field, but the JSON key stays user_roles because
     * deserialization reads the field, not this method.
     */
    public List<Roles> getUserRoles() {
        return user_roles;
    }

    /** One row of an answer: a user, the store, an address or a coupon. */
    public static class Roles {
        /**
         * Every Roles field is a string filled only from its matching JSON key. One class
         * therefore serves user, store, address and coupon rows, and each row leaves the other
         * groups null.
         */
        private String user_id;
        private String uid;
        private String first_name;
        private String last_name;
        private String email;
        private String mobile_no;
        private String store_name;
        private String logo;
        private String theam;
        private String vendor_id;
        private String payment_gateway;
        private String razorpay_key;
        private String cod_charge;
        private String shipping_charge;
        /**
         * Address fields use zip_code here, while ProductItem names the same value zipcode, so
         * copying a row across means mapping that name by hand.
         */
        private String address_id;
        private String address;
        private String landmark;
        private String city;
        private String state;
        private String country;
        private String zip_code;
        private String coupon_id;
        private String coupon_name;
        private String coupon_type;
        private String coupon_amount;
        private String apply_for;
        private String payment_type;
        private String product;

        public String getUser_id() {
            return user_id;
        }

        public String getUid() {
            return uid;
        }

        public String getFirst_name() {
            return first_name;
        }

        public String getLast_name() {
            return last_name;
        }

        public String getEmail() {
            return email;
        }

        public String getMobile_no() {
            return mobile_no;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getLogo() {
            return logo;
        }

        public String getTheam() {
            return theam;
        }

        public String getVendor_id() {
            return vendor_id;
        }

        public String getPayment_gateway() {
            return payment_gateway;
        }

        public String getRazorpay_key() {
            return razorpay_key;
        }

        public String getCod_charge() {
            return cod_charge;
        }

        public String getShipping_charge() {
            return shipping_charge;
        }

        public String getAddress_id() {
            return address_id;
        }

        public String getAddress() {
            return address;
        }

        public String getLandmark() {
            return landmark;
        }

        public String getCity() {
            return city;
        }

        public String getState() {
            return state;
        }

        public String getCountry() {
            return country;
        }

        public String getZip_code() {
            return zip_code;
        }

        public String getCoupon_id() {
            return coupon_id;
        }

        public String getCoupon_name() {
            return coupon_name;
        }

        public String getCoupon_type() {
            return coupon_type;
        }

        public String getCoupon_amount() {
            return coupon_amount;
        }

        public String getApply_for() {
            return apply_for;
        }

        public String getPayment_type() {
            return payment_type;
        }

        public String getProduct() {
            return product;
        }
    }
}
