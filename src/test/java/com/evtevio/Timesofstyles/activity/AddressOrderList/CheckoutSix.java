/*
 * Shared Robolectric tests for the theme six checkouts. A concrete subclass supplies how the
 * screen starts, its subtotal, its PayU screen and the product it sells. Expected amounts are
 * computed from that subtotal with COD 40 and shipping 50. open() starts the screen and waits
 * until the total and the first address row appear; order() then picks that row, chooses a payment
 * and confirms. The tests cover the address book, coupons, refusals and the Razorpay, Paytm and
 * PayU paths.
 */
package com.evtevio.Timesofstyles.activity.AddressOrderList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evtevio.Timesofstyles.R;
import com.evtevio.Timesofstyles.testing.ShopTestSupport;
import com.razorpay.PaymentResultListener;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopData;

/**
 * What the two theme six checkouts (cart and buy now) share: the address book, coupons, alerts and the
 * store's payment gateways. Each screen's test says how its caller starts it and what it sells.
 */
public abstract class CheckoutSix {
    @Rule
    public ShopTestSupport shop = new ShopTestSupport();

    protected Activity screen;

    /** Starts the screen as its caller does. */
    protected abstract Activity start();

    /** The price of the items, before coupon and charges. */
    protected abstract int subtotal();

    /** The PayU screen the checkout hands a payment to. */
    protected abstract Class<? extends Activity> payUScreen();

    /** The product the checkout sells on its own, or null for the cart. */
    protected abstract String productId();

    @Before
    public void signIn() {
        shop.signIn();
    }

    /** Starts the screen and waits for its totals and addresses. */
    protected void open() throws Exception {
        screen = start();
        // Rows are counted as laid-out child views, since later steps reach them through
        // getChildAt.
        shop.await(() -> shop.text(screen, R.id.totalamount).length() > 0 && list().getChildCount() > 0);
    }

    protected void click(int id) {
        screen.findViewById(id).performClick();
    }

    protected ListView list() {
        return (ListView) screen.findViewById(R.id.list);
    }

    protected void awaitText(int id, String text) throws Exception {
        shop.await(() -> shop.text(screen, id).equals(text));
    }

    /** Waits for a shown alert with the text (a reload's progress may show over it). */
    protected void awaitAlert(String text) throws Exception {
        shop.await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // SweetAlert dialogs show their message in content_text; a dialog without that
                // view gives null and is skipped.
                TextView content = (TextView) d.findViewById(cn.pedant.SweetAlert.R.id.content_text);
                // isShowing skips dialogs that were shown and have since been dismissed.
                if (d.isShowing() && content != null && content.getText().toString().contains(text)) {
                    return true;
                }
            }
            return false;
        });
    }

    /** Waits until no dialog shows (the progress of a reload has ended). */
    protected void awaitNoDialog() throws Exception {
        shop.await(() -> shop.dialog() == null);
    }

    /** Picks the first address, chooses the payment and confirms the order. */
    protected void order(int payment) {
        // getChildAt(0) needs the row to be laid out, which open() waited for.
        list().getChildAt(0).findViewById(R.id.rdcheck).performClick();
        click(payment);
        click(R.id.codorder);
        shop.confirm();
    }

    @Test
    public void addressBookAddsWithPinLookupEditsSearchesAndDeletes() throws Exception {
        open();
        click(R.id.btnaddaddress);
        // The form dialog is found by its zipcode field.
        Dialog form = shop.dialogWith(R.id.zipcode);
        shop.type(form, R.id.firstnameuser, "Ravi");
        shop.type(form, R.id.lastname, "Kumar");
        shop.type(form, R.id.editTextmob, "9123456780");
        shop.type(form, R.id.address, "5 Park Street");
        shop.type(form, R.id.landmark, "Opp. Post Office");
        shop.type(form, R.id.zipcode, "110001");
        // The PIN code lookup fills state and city; neither is typed.
        shop.await(() -> shop.text(form, R.id.state).equals("Delhi"));
        assertEquals("New Delhi", shop.text(form, R.id.cityname));
        form.findViewById(R.id.submit).performClick();
        awaitAlert("Address added successfully");
        shop.confirm();
        shop.await(() -> list().getChildCount() == 2);
        // Addresses are read under the signed-in uid u1001; index 1 is the new address.
        ShopData.Address added = shop.server().addresses("u1001").get(1);
        assertEquals("New Delhi", added.city);
        assertEquals("110001", added.zip_code);

        list().getChildAt(1).findViewById(R.id.imgedit).performClick();
        Dialog edit = shop.dialogWith(R.id.zipcode);
        assertEquals("Ravi", shop.text(edit, R.id.firstnameuser));
        shop.type(edit, R.id.landmark, "Near Gate 2");
        edit.findViewById(R.id.submit).performClick();
        awaitAlert("Address updated successfully");
        assertEquals("Near Gate 2", shop.server().addresses("u1001").get(1).landmark);
        shop.confirm();
        // Waits for the reload's progress to end before searching the reloaded list.
        awaitNoDialog();

        click(R.id.search);
        ((TextView) screen.findViewById(R.id.usersearch)).setText("ra");
        // Searching "ra" leaves only the added address.
        shop.await(() -> list().getChildCount() == 1);
        assertEquals("Ravi Kumar", shop.text(list().getChildAt(0), R.id.rdcheck));
        list().getChildAt(0).findViewById(R.id.imgdelete).performClick();
        shop.confirm();
        awaitAlert("Address deleted successfully");
        assertEquals(1, shop.server().addresses("u1001").size());
        // The address that remains is the original one, with id 1.
        assertEquals("1", shop.server().addresses("u1001").get(0).address_id);
    }

    @Test
    public void couponFromTheListChangesDiscountTotalAndPaymentsUntilRemoved() throws Exception {
        open();
        click(R.id.selectcoupon);
        Dialog coupons = shop.dialogWith(R.id.cpapply);
        ListView rows = (ListView) coupons.findViewById(R.id.list);
        // The coupon list loads three rows. The second row carries PREPAID10, which cpprice shows
        // once the row is selected.
        shop.await(() -> rows.getChildCount() == 3);
        rows.getChildAt(1).findViewById(R.id.mainll).performClick();
        assertEquals("PREPAID10", shop.text(coupons, R.id.cpprice));
        coupons.findViewById(R.id.cpapply).performClick();
        // Integer division truncates: a subtotal of 3097 gives 309.
        int discount = subtotal() / 10;
        awaitText(R.id.discountprice, "- ₹ " + discount);
        // The payable keeps both charges: subtotal - discount + COD 40 + shipping 50.
        assertEquals("₹ " + (subtotal() - discount + 40 + 50), shop.text(screen, R.id.totalamount));
        assertEquals("Rs." + discount + " discount applied with coupon PREPAID10", shop.text(screen, R.id.cpmsg));
        // A prepaid coupon hides COD and part COD, leaving only online payment.
        shop.await(() -> screen.findViewById(R.id.cod).getVisibility() == View.GONE);
        assertEquals(View.GONE, screen.findViewById(R.id.semicod).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.online).getVisibility());

        click(R.id.remove);
        // Removing the coupon resets the discount at once, while the COD choice comes back
        // asynchronously and is awaited.
        assertEquals("- ₹ 0", shop.text(screen, R.id.discountprice));
        assertEquals("₹ " + (subtotal() + 40 + 50), shop.text(screen, R.id.totalamount));
        shop.await(() -> screen.findViewById(R.id.cod).getVisibility() == View.VISIBLE);
    }

    @Test
    public void choosingWithoutAddressOrCouponAlerts() throws Exception {
        open();
        click(R.id.cod);
        assertEquals("Please select Address!! ", shop.dialogText());
        // The refused choice leaves the COD section hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.extracod).getVisibility());
        shop.dialog().dismiss();
        click(R.id.selectcoupon);
        shop.dialogWith(R.id.cpapply).findViewById(R.id.cpapply).performClick();
        assertEquals("Please select Coupon!! ", shop.dialogText());
    }

    @Test
    public void partCodOpensRazorpayForTheTenPercentShare() throws Exception {
        open();
        order(R.id.semicod);
        Intent checkout = shop.awaitStarted(screen);
        assertEquals("com.razorpay.CheckoutActivity", checkout.getComponent().getClassName());
        // The online share is 10% of subtotal plus shipping, truncated. For example, 3097 + 50 =
        // 3147 gives 314, which is sent as 31400 paise.
        int share = (subtotal() + 50) * 10 / 100;
        // If the amount is missing, the failure message shows all the extras.
        assertTrue(String.valueOf(checkout.getExtras()), String.valueOf(checkout.getExtras()).contains("\"amount\":" + share * 100));
        ShopData.Order pending = shop.server().orders().get(0);
        assertEquals("pending", pending.state);
        // The order is stored as pending, with the share recorded as paid online, before any
        // payment result.
        assertEquals(share, pending.paid_online);

        ((PaymentResultListener) screen).onPaymentError(0, "Payment cancelled by user");
        assertEquals("Payment failed: Payment cancelled by user", shop.dialogText());
    }

    @Test
    public void prepaidThroughPaytmGetsAChecksumAndShowsTheUnpaidAnswer() throws Exception {
        // Set before open(), so the store settings the screen loads carry it.
        shop.server().store().payment_gateway = "2";
        open();
        order(R.id.online);
        awaitAlert("Payment not made");
        assertEquals("pending", shop.server().orders().get(0).state);
    }

    @Test
    public void prepaidThroughPayUOpensItsScreenWhichShowsTheUnpaidAnswer() throws Exception {
        shop.server().store().payment_gateway = "3";
        open();
        order(R.id.online);
        Intent payU = shop.awaitStarted(screen);
        assertEquals(payUScreen().getName(), payU.getComponent().getClassName());
        // A prepaid order pays no COD charge: subtotal plus shipping 50.
        assertEquals(String.valueOf(subtotal() + 50), payU.getStringExtra("amount"));
        assertEquals("4", payU.getStringExtra("payment_status"));
        assertEquals(productId(), payU.getStringExtra("product_id"));

        // Running the PayU screen with the same intent ends in the failure alert, which is found
        // among all shown dialogs.
        Robolectric.buildActivity(payUScreen(), payU).setup();
        awaitAlert("Payment failed: Payment not made");
    }
}
