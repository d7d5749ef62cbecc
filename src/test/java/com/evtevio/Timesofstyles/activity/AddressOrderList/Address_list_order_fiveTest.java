package com.evtevio.Timesofstyles.activity.AddressOrderList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evtevio.Timesofstyles.R;
import com.evtevio.Timesofstyles.activity.HomeActivity.MainActivity_Home_Five;
import com.evtevio.Timesofstyles.app.SessionManager;
import com.evtevio.Timesofstyles.testing.ShopTestSupport;
import com.paytm.pgsdk.PaytmPGService;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import shopserver.ShopData;

@RunWith(RobolectricTestRunner.class)
public class Address_list_order_fiveTest {
    @Rule
    public ShopTestSupport shop = new ShopTestSupport();

    private Address_list_order_five screen;

    @Before
    public void signIn() {
        shop.signIn();
        new SessionManager(RuntimeEnvironment.getApplication()).setstore_name("Times of styles");
    }

    /** Starts the checkout as the cart does (no extras) and waits for the totals, charges and addresses. */
    private void start() throws Exception {
        screen = Robolectric.buildActivity(Address_list_order_five.class).setup().get();
        shop.await(() -> text(R.id.totalamount).length() > 0 && list().getCount() > 0);
    }

    private ListView list() {
        return (ListView) screen.findViewById(R.id.list);
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private View row(ListView list, int position) {
        shadowOf(list).populateItems();
        return list.getChildAt(position);
    }

    /** The latest shown dialog holding the view (a SpotsDialog may show over it). */
    private Dialog shownWith(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    private void confirm() {
        shop.dialog().findViewById(R.id.confirm_button).performClick();
    }

    private void pickAddress(int position) {
        row(list(), position).findViewById(R.id.rdcheck).performClick();
    }

    @Test
    public void cartOrderIsPlacedCashOnDeliveryWithTheStoreCharges() throws Exception {
        start();
        assertEquals("3", text(R.id.totalcart));
        assertEquals("₹ 3097", text(R.id.totalprice));
        assertEquals("₹ 3997", text(R.id.totaloldprice));
        assertEquals("- ₹ 900", text(R.id.totaldiscount));
        assertEquals("₹ 40", text(R.id.codcharge));
        assertEquals("₹ 50", text(R.id.shippingcharge));
        assertEquals("₹ 3187", text(R.id.totalamount));

        pickAddress(0);
        assertTrue(text(R.id.dlvaddress).startsWith("Asha Verma - 9876543210\n12 MG Road"));
        screen.findViewById(R.id.cod).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.extracod).getVisibility());
        screen.findViewById(R.id.codorder).performClick();
        confirm();
        shop.await(() -> !shop.server().orders().isEmpty() && shop.dialogText() != null);

        ShopData.Order order = shop.server().orders().get(0);
        assertEquals("placed", order.state);
        assertEquals("0", order.payment_status);
        assertEquals(3097, order.total);
        assertEquals(40, order.cod_charge);
        assertEquals(3187, order.amount);
        assertTrue(shop.server().cart(order.uid).isEmpty());
        assertEquals("Your order " + order.invoice_id + " has been placed successfully", shop.dialogText());
        confirm();
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity_Home_Five.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void addressBookAddsWithPinLookupEditsDeletesAndSearches() throws Exception {
        start();
        screen.findViewById(R.id.btnaddaddress).performClick();
        Dialog form = shownWith(R.id.submit);
        form.findViewById(R.id.submit).performClick();
        assertEquals("Please Enter First Name!! ", shop.dialogText());
        String[] values = {"Ravi", "Kumar", "9123456789", "4 Park Street", "Opposite Bank", "110001"};
        int[] ids = {R.id.firstnameuser, R.id.lastname, R.id.editTextmob, R.id.address, R.id.landmark, R.id.zipcode};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) form.findViewById(ids[i])).setText(values[i]);
        }
        EditText city = (EditText) form.findViewById(R.id.cityname);
        shop.await(() -> city.getText().toString().equals("New Delhi"));
        assertEquals("Delhi", ((EditText) form.findViewById(R.id.state)).getText().toString());
        form.findViewById(R.id.submit).performClick();
        shop.await(() -> "Address added successfully".equals(shop.dialogText()));
        confirm();
        shop.await(() -> list().getCount() == 2);

        row(list(), 1).findViewById(R.id.imgedit).performClick();
        Dialog edit = shownWith(R.id.submit);
        assertEquals("Ravi", ((EditText) edit.findViewById(R.id.firstnameuser)).getText().toString());
        ((EditText) edit.findViewById(R.id.landmark)).setText("Near Metro");
        edit.findViewById(R.id.submit).performClick();
        shop.await(() -> "Address updated successfully".equals(shop.dialogText()));
        List<ShopData.Address> book = shop.server().addresses(shop.server().user().uid);
        assertEquals("Near Metro", book.get(1).landmark);
        assertEquals("New Delhi", book.get(1).city);
        confirm();

        screen.findViewById(R.id.search).performClick();
        ((EditText) screen.findViewById(R.id.usersearch)).setText("Ra");
        shop.await(() -> list().getCount() == 1);
        assertEquals("Ravi Kumar", ((TextView) row(list(), 0).findViewById(R.id.rdcheck)).getText().toString());

        row(list(), 0).findViewById(R.id.imgdelete).performClick();
        confirm();
        shop.await(() -> shop.server().addresses(shop.server().user().uid).size() == 1);
        shop.await(() -> list().getCount() == 1 && list().getAdapter().getCount() == 1);
        assertEquals("Asha Verma", ((TextView) row(list(), 0).findViewById(R.id.rdcheck)).getText().toString());
    }

    @Test
    public void couponsFromTheListOrTypedChangeDiscountTotalAndPaymentsAndCanBeRemoved() throws Exception {
        start();
        screen.findViewById(R.id.selectcoupon).performClick();
        Dialog coupons = shownWith(R.id.cpapply);
        ListView couponList = (ListView) coupons.findViewById(R.id.list);
        shop.await(() -> couponList.getAdapter() != null && couponList.getAdapter().getCount() == 3);
        coupons.findViewById(R.id.cpapply).performClick();
        assertEquals("Please select Coupon!! ", shop.dialogText());
        row(couponList, 0).findViewById(R.id.rdcheck).performClick();
        assertEquals("FLAT100", ((TextView) coupons.findViewById(R.id.cpprice)).getText().toString());
        coupons.findViewById(R.id.cpapply).performClick();
        shop.await(() -> text(R.id.discountprice).equals("- ₹ 100"));
        assertEquals("2997", text(R.id.price));
        assertEquals("₹ 3087", text(R.id.totalamount));
        assertEquals("Rs.100 discount applied with coupon FLAT100", text(R.id.cpmsg));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.remove).getVisibility());

        screen.findViewById(R.id.remove).performClick();
        assertEquals("- ₹ 0", text(R.id.discountprice));
        assertEquals("₹ 3187", text(R.id.totalamount));
        assertEquals(View.GONE, screen.findViewById(R.id.remove).getVisibility());

        ((EditText) screen.findViewById(R.id.coupon)).setText("NOPE");
        screen.findViewById(R.id.apply).performClick();
        shop.await(() -> text(R.id.cpmsg).equals("Invalid coupon code"));
        ((EditText) screen.findViewById(R.id.coupon)).setText("PREPAID10");
        screen.findViewById(R.id.apply).performClick();
        shop.await(() -> screen.findViewById(R.id.cod).getVisibility() == View.GONE);
        assertEquals("- ₹ 309", text(R.id.discountprice));
        assertEquals("₹ 2878", text(R.id.totalamount));
        assertEquals(View.GONE, screen.findViewById(R.id.semicod).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.online).getVisibility());
    }

    @Test
    public void everyPaymentChoiceAsksForAnAddressFirst() throws Exception {
        start();
        for (int id : new int[]{R.id.cod, R.id.semicod, R.id.online}) {
            screen.findViewById(id).performClick();
            assertEquals("Please select Address!! ", shop.dialogText());
            shop.dialog().dismiss();
        }
        assertEquals(View.GONE, screen.findViewById(R.id.extracod).getVisibility());
    }

    /** Starts with the store's gateway, picks the address, chooses the payment and confirms the order. */
    private void order(String gateway, int payment) throws Exception {
        shop.server().store().payment_gateway = gateway;
        start();
        pickAddress(0);
        screen.findViewById(payment).performClick();
        screen.findViewById(R.id.codorder).performClick();
        confirm();
    }

    @Test
    public void partCodOpensRazorpayForATenthOfTheTotalAndShowsItsAnswer() throws Exception {
        order("1", R.id.semicod);
        assertEquals("₹ 3147", text(R.id.totalamount));
        shop.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent checkout = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.razorpay.CheckoutActivity", checkout.getComponent().getClassName());
        JSONObject options = new JSONObject(checkout.getStringExtra("OPTIONS"));
        assertEquals(31400, options.getInt("amount"));
        assertEquals("rzp_test_TimesOfStyles1", options.getString("key"));
        ShopData.Order pending = shop.server().orders().get(0);
        assertEquals("pending", pending.state);
        assertEquals("5", pending.payment_status);
        assertEquals(options.getJSONObject("notes").getString("invoice_id"), pending.invoice_id);

        screen.onPaymentError(0, "Payment cancelled");
        assertEquals("Payment failed: Payment cancelled", shop.dialogText());
        screen.onPaymentSuccess("pay_1");
        assertEquals("Your Order Placed Successfully", shop.dialogText());
        confirm();
        assertEquals(MainActivity_Home_Five.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void prepaidThroughPaytmGetsAChecksumAndShowsTheUnpaidAnswerOrPlacesThePaidOrder() throws Exception {
        order("2", R.id.online);
        assertEquals("₹ 3147", text(R.id.totalamount));
        shop.await(() -> "Payment not made: the payment service is a stand-in".equals(shop.dialogText()));
        assertEquals("pending", shop.server().orders().get(0).state);

        PaytmPGService.answerPaidForTest(true);
        try {
            shop.dialog().dismiss();
            screen.findViewById(R.id.codorder).performClick();
            confirm();
            shop.await(() -> placed() != null);
        } finally {
            PaytmPGService.answerPaidForTest(false);
        }
        ShopData.Order order = placed();
        assertEquals("4", order.payment_status);
        assertEquals(3147, order.paid_online);
        assertTrue(order.transaction_id.startsWith("TXN"));
        shop.await(() -> ("Your order " + order.invoice_id + " has been placed successfully").equals(shop.dialogText()));
    }

    private ShopData.Order placed() {
        for (ShopData.Order order : shop.server().orders()) {
            if (order.state.equals("placed")) {
                return order;
            }
        }
        return null;
    }

    @Test
    public void prepaidThroughPayUOpensItsScreenWhichShowsTheUnpaidAnswer() throws Exception {
        order("3", R.id.online);
        shop.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent payu = shadowOf(screen).getNextStartedActivity();
        assertEquals(PayUMoneyActivity.class.getName(), payu.getComponent().getClassName());
        assertEquals("3147", payu.getStringExtra("amount"));
        assertEquals("4", payu.getStringExtra("payment_status"));
        assertEquals("tOsPayU1", payu.getStringExtra("mMerchantKey"));
        Robolectric.buildActivity(PayUMoneyActivity.class, payu).setup();
        shop.await(() -> "Payment failed: Payment not made: the PayU gateway is a stand-in".equals(shop.dialogText()));
    }
}
