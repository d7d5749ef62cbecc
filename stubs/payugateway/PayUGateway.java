package payugateway;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the PayU payment gateway (a billing service that can't be had here). It takes no
 * payment: every payment answers unpaid through the callback. Only a test's own call to
 * {@link #answerPaidForTest(boolean)} makes it answer paid, with a new transaction id.
 */
public class PayUGateway {
    public interface PaymentCallback {
        void onPaymentResult(boolean paid, String transactionId, String message);
    }

    private static boolean answerPaid;

    /** For tests only: the app never calls this. */
    public static void answerPaidForTest(boolean paid) {
        answerPaid = paid;
    }

    /** Takes the payment's parameters (key, txnid, amount, firstname, email, phone). */
    public static void startPayment(Map<String, String> params, final PaymentCallback callback) {
        final boolean paid = answerPaid;
        final String transactionId = paid ? "PAYU" + UUID.randomUUID().toString().replace("-", "") : "";
        final String message = paid ? "Payment of " + params.get("amount") + " received"
                : "Payment not made: the PayU gateway is a stand-in";
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onPaymentResult(paid, transactionId, message);
            }
        });
    }
}
