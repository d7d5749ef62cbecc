/*
 * Builds and holds the fields of one Paytm payment, matching the arguments Api.getChecksum takes.
 * Every field is final, so a new payment needs a new instance.
 */
package com.evtevio.Timesofstyles.PAYTM;

import java.util.UUID;

/**
 * The parameters of one Paytm payment. The order id and the customer id are made here, new for
 * each payment; the callback URL given ends in "ORDER_ID=" and gets the order id.
 */
public class Paytm {
    private final String mId;
    private final String orderId;
    private final String custId;
    private final String channelId;
    private final String txnAmount;
    private final String website;
    private final String callBackUrl;
    private final String industryTypeId;
    private final String MERCHANTKEY;

    public Paytm(String mId, String channelId, String txnAmount, String website, String callBackUrl,
                 String industryTypeId, String MERCHANTKEY) {
        this.mId = mId;
        // A random UUID string has 36 characters. Dropping its 4 hyphens leaves 32 hex digits, and
        // the first 16 are kept, so the order id is 21 characters: "ORDER" plus 16.
        this.orderId = "ORDER" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        // The same scheme with 12 digits gives a 16-character id. It comes from a second UUID, so
        // it is unrelated to the order id.
        this.custId = "CUST" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        this.channelId = channelId;
        this.txnAmount = txnAmount;
        this.website = website;
        // Must stay after orderId is set. If moved above, the field would still be null and the
        // URL would end in the text null.
        this.callBackUrl = callBackUrl + orderId;
        this.industryTypeId = industryTypeId;
        this.MERCHANTKEY = MERCHANTKEY;
    }

    public String getmId() {
        return mId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getCustId() {
        return custId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getTxnAmount() {
        return txnAmount;
    }

    public String getWebsite() {
        return website;
    }

    public String getCallBackUrl() {
        return callBackUrl;
    }

    public String getIndustryTypeId() {
        return industryTypeId;
    }

    public String getMERCHANTKEY() {
        return MERCHANTKEY;
    }
}
