package com.paytm.pgsdk;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * Stand-in for the Paytm payment SDK's service (a billing SDK, not served). It takes no payment:
 * every transaction answers unpaid (STATUS TXN_FAILURE) through the callback, with the order's
 * amount. Only a test's own call to {@link #answerPaidForTest(boolean)} makes it answer paid.
 */
public class PaytmPGService {
    private static boolean answerPaid;

    private PaytmOrder order;

    public static PaytmPGService getProductionService() {
        return new PaytmPGService();
    }

    /** For tests only: the app never calls this. */
    public static void answerPaidForTest(boolean paid) {
        answerPaid = paid;
    }

    public void initialize(PaytmOrder order, Object clientCertificate) {
        this.order = order;
    }

    public void startPaymentTransaction(Context context, boolean hideHeader,
                                        boolean sendAllChecksumResponseParamsToPG,
                                        final PaytmPaymentTransactionCallback callback) {
        final Bundle response = new Bundle();
        response.putString("ORDERID", order.getRequestParamMap().get("ORDER_ID"));
        response.putString("TXNAMOUNT", order.getRequestParamMap().get("TXN_AMOUNT"));
        if (answerPaid) {
            response.putString("STATUS", "TXN_SUCCESS");
            response.putString("TXNID", "TXN" + UUID.randomUUID().toString().replace("-", ""));
            response.putString("RESPMSG", "Txn Success");
        } else {
            response.putString("STATUS", "TXN_FAILURE");
            response.putString("TXNID", "");
            response.putString("RESPMSG", "Payment not made: the payment service is a stand-in");
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onTransactionResponse(response);
            }
        });
    }
}
