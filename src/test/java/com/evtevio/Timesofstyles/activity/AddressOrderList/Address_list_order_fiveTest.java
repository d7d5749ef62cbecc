/*
 * Robolectric tests for the Address_list_order_five checkout started as the cart starts it, using
 * helpers inherited from CheckoutFive. They check the cart totals and a COD order, coupons picked
 * from the list or typed, and each online path: a tenth paid through Razorpay for part COD, and
 * Paytm and PayU for prepaid. A further test covers a PayU payment whose order cannot reach the
 * server. Gateway answers come from calling the payment callbacks directly or from static
 * answerPaidForTest switches, which are reset in finally blocks so other tests keep the unpaid
 * answer.
 */
package com.evtevio.Timesofstyles.activity.AddressOrderList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.evtevio.Timesofstyles.R;
import com.evtevio.Timesofstyles.activity.HomeActivity.MainActivity_Home_Five;
import com.paytm.pgsdk.PaytmPGService;
import com.razorpay.PaymentResultListener;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import payugateway.PayUGateway;
import shopserver.ShopData;

@RunWith(RobolectricTestRunner.class)
public class Address_list_order_fiveTest extends CheckoutFive {
    /** Starts the checkout as the cart does (no extras). */
    @Override
    protected Activity start() {
        return Robolectric.buildActivity(Address_list_order_five.class).setup().get();
    }

    @Test
    public void cartOrderIsPlacedCashOnDeliveryWithTheStoreCharges() throws Exception {
        open();
        assertEquals("3", shop.text(screen, R.id.totalcart));
        assertEquals("₹ 3097", shop.text(screen, R.id.totalprice));
        assertEquals("₹ 3997", shop.text(screen, R.id.totaloldprice));
        assertEquals("- ₹ 900", shop.text(screen, R.id.totaldiscount));
        assertEquals("₹ 40", shop.text(screen, R.id.codcharge));
        assertEquals("₹ 50", shop.text(screen, R.id.shippingcharge));
        assertEquals("₹ 3187", shop.text(screen, R.id.totalamount));

        pickAddress(0);
        assertTrue(shop.text(screen, R.id.dlvaddress).startsWith("Asha Verma - 9876543210\n12 MG Road"));
        screen.findViewById(R.id.cod).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.extracod).getVisibility());
        screen.findViewById(R.id.codorder).performClick();
        shop.confirm();
        // Waits for both the stored order and an alert, since the message names the invoice id,
        // which exists only once the order is placed.
        shop.await(() -> !shop.server().orders().isEmpty() && shop.dialogText() != null);

        ShopData.Order order = shop.server().orders().get(0);
        assertEquals("placed", order.state);
        assertEquals("0", order.payment_status);
        // total is the 3097 subtotal; amount adds the 40 COD and 50 shipping charges, giving 3187.
        assertEquals(3097, order.total);
        assertEquals(40, order.cod_charge);
        assertEquals(3187, order.amount);
        assertTrue(shop.server().cart(order.uid).isEmpty());
        assertEquals("Your order " + order.invoice_id + " has been placed successfully", shop.dialogText());
        shop.confirm();
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity_Home_Five.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void couponsFromTheListOrTypedChangeDiscountTotalAndPaymentsAndCanBeRemoved() throws Exception {
        open();
        screen.findViewById(R.id.selectcoupon).performClick();
        // The coupon dialog is looked up by its apply button.
        Dialog coupons = shop.dialogWith(R.id.cpapply);
        ListView couponList = (ListView) coupons.findViewById(R.id.list);
        // Counts adapter items rather than child views, so all three coupons are counted whether
        // or not their rows are laid out.
        shop.await(() -> couponList.getAdapter() != null && couponList.getAdapter().getCount() == 3);
        coupons.findViewById(R.id.cpapply).performClick();
        assertEquals("Please select Coupon!! ", shop.dialogText());
        shop.row(couponList, 0).findViewById(R.id.rdcheck).performClick();
        // Ticking a row puts its code into the dialog's cpprice view.
        assertEquals("FLAT100", shop.text(coupons, R.id.cpprice));
        coupons.findViewById(R.id.cpapply).performClick();
        shop.await(() -> shop.text(screen, R.id.discountprice).equals("- ₹ 100"));
        assertEquals("2997", shop.text(screen, R.id.price));
        assertEquals("₹ 3087", shop.text(screen, R.id.totalamount));
        // cpmsg reports the amount and code, and remove shows only while a coupon is applied.
        assertEquals("Rs.100 discount applied with coupon FLAT100", shop.text(screen, R.id.cpmsg));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.remove).getVisibility());

        screen.findViewById(R.id.remove).performClick();
        assertEquals("- ₹ 0", shop.text(screen, R.id.discountprice));
        assertEquals("₹ 3187", shop.text(screen, R.id.totalamount));
        assertEquals(View.GONE, screen.findViewById(R.id.remove).getVisibility());

        ((EditText) screen.findViewById(R.id.coupon)).setText("NOPE");
        screen.findViewById(R.id.apply).performClick();
        // An unknown code is answered in cpmsg.
        shop.await(() -> shop.text(screen, R.id.cpmsg).equals("Invalid coupon code"));
        ((EditText) screen.findViewById(R.id.coupon)).setText("PREPAID10");
        screen.findViewById(R.id.apply).performClick();
        shop.await(() -> screen.findViewById(R.id.cod).getVisibility() == View.GONE);
        assertEquals("- ₹ 309", shop.text(screen, R.id.discountprice));
        // PREPAID10: 10% of 3097 truncated to 309, price 2788, plus the 40 COD and 50 shipping
        // charges gives 2878.
        assertEquals("₹ 2878", shop.text(screen, R.id.totalamount));
        assertEquals(View.GONE, screen.findViewById(R.id.semicod).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.online).getVisibility());
    }

    @Test
    public void partCodOpensRazorpayForATenthOfTheTotalAndShowsItsAnswer() throws Exception {
        // The first argument to order differs per test: 1 leads to Razorpay, 2 to the Paytm
        // service, 3 to the PayU screen.
        order("1", R.id.semicod);
        assertEquals("₹ 3147", shop.text(screen, R.id.totalamount));
        Intent checkout = shop.awaitStarted(screen);
        assertEquals("com.razorpay.CheckoutActivity", checkout.getComponent().getClassName());
        JSONObject options = new JSONObject(checkout.getStringExtra("OPTIONS"));
        // A tenth of 3147 is 314.7, truncated to 314 rupees and sent as 31400 paise.
        assertEquals(31400, options.getInt("amount"));
        assertEquals("rzp_test_TimesOfStyles1", options.getString("key"));
        ShopData.Order pending = shop.server().orders().get(0);
        assertEquals("pending", pending.state);
        // Before payment the order is stored pending with payment_status 5, and Razorpay's notes
        // carry its invoice id.
        assertEquals("5", pending.payment_status);
        assertEquals(options.getJSONObject("notes").getString("invoice_id"), pending.invoice_id);

        ((PaymentResultListener) screen).onPaymentError(0, "Payment cancelled");
        assertEquals("Payment failed: Payment cancelled", shop.dialogText());
        ((PaymentResultListener) screen).onPaymentSuccess("pay_1");
        assertEquals("Your Order Placed Successfully", shop.dialogText());
        shop.confirm();
        assertEquals(MainActivity_Home_Five.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void prepaidThroughPaytmGetsAChecksumAndShowsTheUnpaidAnswerOrPlacesThePaidOrder() throws Exception {
        order("2", R.id.online);
        assertEquals("₹ 3147", shop.text(screen, R.id.totalamount));
        // By default the Paytm service answers unpaid, so the alert shows and the order stays
        // pending.
        shop.await(() -> "Payment not made: the payment service is a stand-in".equals(shop.dialogText()));
        assertEquals("pending", shop.server().orders().get(0).state);

        // Static switch shared by all tests; the finally block restores the unpaid answer even if
        // the wait fails.
        PaytmPGService.answerPaidForTest(true);
        try {
            // Dismisses the unpaid alert and orders again on the same screen.
            shop.dialog().dismiss();
            screen.findViewById(R.id.codorder).performClick();
            shop.confirm();
            shop.await(() -> placed() != null);
        } finally {
            PaytmPGService.answerPaidForTest(false);
        }
        ShopData.Order order = placed();
        assertEquals("4", order.payment_status);
        // Prepaid pays the whole 3147 online, and the order carries a transaction id starting with
        // TXN.
        assertEquals(3147, order.paid_online);
        assertTrue(order.transaction_id.startsWith("TXN"));
        shop.await(() -> ("Your order " + order.invoice_id + " has been placed successfully").equals(shop.dialogText()));
    }

    @Test
    public void prepaidThroughPayUOpensItsScreenWhichShowsTheUnpaidAnswer() throws Exception {
        order("3", R.id.online);
        Intent payu = shop.awaitStarted(screen);
        assertEquals(PayUMoneyActivity.class.getName(), payu.getComponent().getClassName());
        assertEquals("3147", payu.getStringExtra("amount"));
        // The intent carries the total, the payment_status 4 the order is to get, and the store's
        // merchant key.
        assertEquals("4", payu.getStringExtra("payment_status"));
        assertEquals("tOsPayU1", payu.getStringExtra("mMerchantKey"));
        // Robolectric does not launch started intents, so the PayU screen is built from the intent
        // by hand.
        Robolectric.buildActivity(PayUMoneyActivity.class, payu).setup();
        shop.await(() -> "Payment failed: Payment not made: the PayU gateway is a stand-in".equals(shop.dialogText()));
    }

    @Test
    public void aPayUPaymentWhoseOrderCannotReachTheServerSaysSo() throws Exception {
        order("3", R.id.online);
        Intent payu = shop.awaitStarted(screen);
        // Shutting the server after the PayU screen is started leaves a paid payment whose order
        // cannot be stored.
        shop.server().shutdown();
        PayUGateway.answerPaidForTest(true);
        try {
            Robolectric.buildActivity(PayUMoneyActivity.class, payu).setup();
            // Only the prefix is checked, since the rest comes from the failed connection.
            shop.await(() -> shop.dialogText() != null && shop.dialogText().startsWith("Order could not be placed: "));
        } finally {
            PayUGateway.answerPaidForTest(false);
        }
    }
}
