/*
 * Robolectric tests for the Address_list_order_four checkout, run against the test server of the
 * ShopTestSupport rule. The helpers at the end serve every test: start signs in, builds the screen
 * and waits for the 3187 total and an address row. order ticks row 0, a payment option and the
 * order button and confirms, and row reads a laid-out child view of the list. Tests cover a COD
 * order leading home, the address book, coupons, and the gateways picked by the store's
 * payment_gateway setting, which is changed before start so the new screen loads it.
 */
package com.evtevio.Timesofstyles.activity.AddressOrderList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.evtevio.Timesofstyles.R;
import com.evtevio.Timesofstyles.activity.HomeActivity.MainActivity_Home_theame_Four;
import com.evtevio.Timesofstyles.testing.ShopTestSupport;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import shopserver.ShopData;

@RunWith(RobolectricTestRunner.class)
public class Address_list_order_fourTest {
    @Rule
    public ShopTestSupport shop = new ShopTestSupport();

    private Address_list_order_four screen;

    @Test
    public void codOrderShowsTheTotalsPlacesTheOrderAndLeadsHome() throws Exception {
        start();
        assertEquals("3", shop.text(screen, R.id.totalcart));
        assertEquals("₹ 3097", shop.text(screen, R.id.totalprice));
        assertEquals("₹ 3997", shop.text(screen, R.id.totaloldprice));
        assertEquals("- ₹ 900", shop.text(screen, R.id.totaldiscount));
        assertEquals("₹ 40", shop.text(screen, R.id.codcharge));
        assertEquals("₹ 50", shop.text(screen, R.id.shippingcharge));
        assertEquals("₹ 3187", shop.text(screen, R.id.totalamount));

        row(0).findViewById(R.id.rdcheck).performClick();
        assertEquals("Asha Verma - 9876543210\n12 MG Road, Near Central Park, Bengaluru, 560001", shop.text(screen, R.id.dlvaddress));
        screen.findViewById(R.id.cod).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.extracod).getVisibility());
        screen.findViewById(R.id.codorder).performClick();
        shop.confirm();
        shop.awaitAlert("placed successfully");

        List<ShopData.Order> orders = shop.server().orders();
        assertEquals(1, orders.size());
        assertEquals("0", orders.get(0).payment_status);
        // The order goes to row 0's address, whose id is 1.
        assertEquals("1", orders.get(0).address_id);
        assertEquals(3187, orders.get(0).amount);
        // Placing the order empties the signed-in user's cart on the server.
        assertEquals(0, shop.server().cart(shop.server().user().uid).size());
        shop.confirm();
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity_Home_theame_Four.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void addressBookAddsWithThePinLookupEditsFiltersAndDeletes() throws Exception {
        start();
        screen.findViewById(R.id.btnaddaddress).performClick();
        Dialog form = shop.dialog();
        shop.type(form, R.id.firstnameuser, "Ravi");
        shop.type(form, R.id.lastname, "Kumar");
        shop.type(form, R.id.editTextmob, "9123456780");
        shop.type(form, R.id.address, "5 Janpath");
        shop.type(form, R.id.landmark, "Opp. Bank");
        shop.type(form, R.id.zipcode, "110001");
        // Waits until the PIN lookup has filled both city and state before submitting.
        shop.await(() -> shop.text(form, R.id.cityname).equals("New Delhi") && shop.text(form, R.id.state).equals("Delhi"));
        form.findViewById(R.id.submit).performClick();
        shop.await(() -> "Address added successfully".equals(shop.dialogText()));
        shop.confirm();
        // Both counts are checked, since the adapter can hold two items before the second row,
        // read by row(1), is laid out.
        shop.await(() -> list().getAdapter().getCount() == 2 && list().getChildCount() == 2);
        // Each row's radio button shows the contact name.
        assertEquals("Ravi Kumar", shop.text(row(1), R.id.rdcheck));

        row(1).findViewById(R.id.edit).performClick();
        Dialog edit = shop.dialog();
        assertEquals("5 Janpath", shop.text(edit, R.id.address));
        shop.type(edit, R.id.address, "7 Janpath");
        edit.findViewById(R.id.submit).performClick();
        shop.await(() -> "Address updated successfully".equals(shop.dialogText()));
        shop.confirm();
        // The row text starts with address, landmark and city, so the edited address appears at
        // its start.
        shop.await(() -> shop.text(row(1), R.id.address).startsWith("7 Janpath, Opp. Bank, New Delhi"));

        screen.findViewById(R.id.search).performClick();
        // The search button reveals serachlay, which holds the usersearch field.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.serachlay).getVisibility());
        ((EditText) screen.findViewById(R.id.usersearch)).setText("ra");
        shop.await(() -> list().getAdapter().getCount() == 1 && list().getChildCount() == 1);
        assertEquals("Ravi Kumar", shop.text(row(0), R.id.rdcheck));
        // Deletes from the filtered list, so row 0 here is the added address, not the first in the
        // book.
        row(0).findViewById(R.id.remove).performClick();
        shop.confirm();
        // After the delete the list shows the starting address again, and the server keeps one
        // address.
        shop.await(() -> list().getAdapter().getCount() == 1 && shop.text(row(0), R.id.rdcheck).equals("Asha Verma"));
        assertEquals(1, shop.server().addresses(shop.server().user().uid).size());
    }

    @Test
    public void couponsApplyChangeTheTotalAndPaymentsAndRemoveRestoresThem() throws Exception {
        start();
        screen.findViewById(R.id.selectcoupon).performClick();
        // dialog123 is the screen's coupon dialog field.
        Dialog coupons = screen.dialog123;
        ListView couponList = (ListView) coupons.findViewById(R.id.list);
        shop.await(() -> couponList.getChildCount() == 3);
        coupons.findViewById(R.id.cpapply).performClick();
        assertEquals("Please select Coupon!! ", shop.dialogText());
        // Only the prompt is dismissed; the coupon dialog is then used again.
        shop.dialog().dismiss();

        // Row 1 holds PREPAID10.
        couponList.getChildAt(1).findViewById(R.id.rdcheck).performClick();
        assertEquals("PREPAID10", shop.text(coupons, R.id.cpprice));
        coupons.findViewById(R.id.cpapply).performClick();
        shop.await(() -> screen.findViewById(R.id.cod).getVisibility() == View.GONE);
        assertEquals("PREPAID10", shop.text(screen, R.id.coupon));
        assertEquals("- ₹ 309", shop.text(screen, R.id.discountprice));
        assertEquals("2788", shop.text(screen, R.id.price));
        // The applied code is copied into the coupon field; 10% of 3097 truncated is 309, the
        // price 2788, and with 40 COD and 50 shipping the total is 2878.
        assertEquals("₹ 2878", shop.text(screen, R.id.totalamount));
        assertEquals(View.GONE, screen.findViewById(R.id.semicod).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.online).getVisibility());

        // remove is the screen's remove-coupon field; the wait ends when COD shows again, then the
        // discount is 0 and the total 3187.
        screen.remove.performClick();
        shop.await(() -> screen.findViewById(R.id.cod).getVisibility() == View.VISIBLE);
        assertEquals("- ₹ 0", shop.text(screen, R.id.discountprice));
        assertEquals("₹ 3187", shop.text(screen, R.id.totalamount));
    }

    @Test
    public void paymentNeedsAnAddressThenRazorpayOpensItsCheckoutForTheTotalAndShowsItsAnswer() throws Exception {
        start();
        screen.findViewById(R.id.online).performClick();
        // With no address ticked, choosing a payment only prompts.
        assertEquals("Please select Address!! ", shop.dialogText());
        shop.dialog().dismiss();

        order(R.id.online);
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity below
        // still returns it.
        shop.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals("pending", shop.server().orders().get(0).state);
        // Prepaid pays the whole 3147 online (3097 plus 50 shipping, no COD charge), which
        // Razorpay receives as 314700 paise.
        assertEquals(3147, shop.server().orders().get(0).paid_online);
        Intent checkout = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.razorpay.CheckoutActivity", checkout.getComponent().getClassName());
        assertEquals(314700, new JSONObject(checkout.getStringExtra("OPTIONS")).getInt("amount"));
        screen.onPaymentError(0, "Payment cancelled");
        assertEquals("Payment failed: Payment cancelled", shop.dialogText());
    }

    @Test
    public void partCodWithPaytmGetsAChecksumAndShowsTheUnpaidAnswer() throws Exception {
        shop.server().store().payment_gateway = "2";
        start();
        // With setting 2 the screen loads M_ID, which must be present before ordering.
        shop.await(() -> !screen.M_ID.isEmpty());
        order(R.id.semicod);
        shop.await(() -> shop.dialogText() != null && shop.dialogText().startsWith("Payment not made"));
        // Part COD records a tenth of 3147, truncated to 314, as paid online.
        assertEquals(314, shop.server().orders().get(0).paid_online);
    }

    @Test
    public void prepaidWithPayUOpensThePayUScreenWithTheTotal() throws Exception {
        shop.server().store().payment_gateway = "3";
        start();
        // With setting 3 mMerchantKey must be loaded before ordering.
        shop.await(() -> !screen.mMerchantKey.isEmpty());
        order(R.id.online);
        Intent payu = shop.awaitStarted(screen);
        assertEquals(PayUMoneyActivity.class.getName(), payu.getComponent().getClassName());
        assertEquals("3147", payu.getStringExtra("amount"));
        assertEquals("tOsPayU1", payu.getStringExtra("mMerchantKey"));
    }

    private void start() throws Exception {
        shop.signIn();
        screen = Robolectric.buildActivity(Address_list_order_four.class).setup().get();
        // Coupon and order steps read the total and rows, so tests wait for the exact 3187 total
        // and a first address row.
        shop.await(() -> shop.text(screen, R.id.totalamount).equals("₹ 3187") && list().getChildCount() > 0);
    }

    private void order(int payment) {
        row(0).findViewById(R.id.rdcheck).performClick();
        screen.findViewById(payment).performClick();
        // codorder is the order button for every payment option, not only COD.
        screen.findViewById(R.id.codorder).performClick();
        shop.confirm();
    }

    private ListView list() {
        return (ListView) screen.findViewById(R.id.list);
    }

    /**
     * Counts laid-out child views, not adapter items, so it only reaches rows shown on screen.
     */
    private View row(int position) {
        return list().getChildAt(position);
    }
}
