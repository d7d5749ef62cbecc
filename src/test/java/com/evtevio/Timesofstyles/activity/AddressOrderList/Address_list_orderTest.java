/*
 * Robolectric tests of the checkout screen against a local shop server from the ShopTestSupport
 * rule. Each test signs in, opens checkout from the home, and checks totals, address handling,
 * coupons and the route each payment choice takes. Steps that wait on the network poll with
 * shop.await, and order state is read back from the server's records.
 */
package com.evtevio.Timesofstyles.activity.AddressOrderList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.evtevio.Timesofstyles.R;
import com.evtevio.Timesofstyles.activity.HomeActivity.MainActivity_Home;
import com.evtevio.Timesofstyles.testing.ShopTestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopData;

@RunWith(RobolectricTestRunner.class)
public class Address_list_orderTest {
    /**
     * JUnit makes a new test instance per test, so each test gets its own rule, server and
     * session.
     */
    @Rule
    public ShopTestSupport shop = new ShopTestSupport();

    private Address_list_order screen;

    // the seeded cart: 2 x 799 (old 999) and 1 x 1499 (old 1999); the store charges COD 40 and shipping 50
    @Test
    public void showsTheCartTotalsAndPlacesACashOnDeliveryOrder() throws Exception {
        start();
        // The item count is 2 + 1 = 3.
        assertEquals("3", shop.text(screen, R.id.totalcart));
        // The sale total is 2 x 799 + 1499 = 3097, the old total is 2 x 999 + 1999 = 3997, and the
        // discount is 3997 - 3097 = 900.
        assertEquals("₹ 3097", shop.text(screen, R.id.totalprice));
        assertEquals("₹ 3997", shop.text(screen, R.id.totaloldprice));
        assertEquals("- ₹ 900", shop.text(screen, R.id.totaldiscount));
        assertEquals("₹ 40", shop.text(screen, R.id.codcharge));
        assertEquals("₹ 50", shop.text(screen, R.id.shippingcharge));
        // 3097 + COD 40 + shipping 50 = 3187, the amount the server must record below.
        assertEquals("₹ 3187", shop.text(screen, R.id.totalamount));

        // Choosing the first address fills the delivery address line.
        shop.row(list(), 0).findViewById(R.id.rdcheck).performClick();
        assertEquals("12 MG Road, Near Central Park, Bengaluru, 560001", shop.text(screen, R.id.dlvaddress));
        screen.findViewById(R.id.cod).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.extracod).getVisibility());
        screen.findViewById(R.id.codorder).performClick();
        // Confirms the order prompt; the success dialog then comes from the server's answer.
        shop.confirm();
        shop.await(() -> shop.dialogText() != null && shop.dialogText().endsWith("has been placed successfully"));

        ShopData.Order order = shop.server().orders().get(0);
        assertEquals("placed", order.state);
        assertEquals("1", order.address_id);
        assertEquals("0", order.payment_status);
        assertEquals(40, order.cod_charge);
        assertEquals(3187, order.amount);
        // Placing the order empties the user's cart on the server.
        assertTrue(shop.server().cart("u1001").isEmpty());
        // Dismissing the success dialog leads to the home screen.
        shop.confirm();
        assertEquals(MainActivity_Home.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addsAddressByPinCodeEditsSearchesAndDeletesAddresses() throws Exception {
        start();
        screen.findViewById(R.id.btnaddaddress).performClick();
        // The form is found among the open dialogs by its zipcode field.
        Dialog form = shop.dialogWith(R.id.zipcode);
        shop.type(form, R.id.firstnameuser, "Ravi");
        shop.type(form, R.id.lastname, "Kumar");
        shop.type(form, R.id.editTextmob, "9123456780");
        shop.type(form, R.id.address, "4 Marine Drive");
        shop.type(form, R.id.landmark, "Opposite the station");
        shop.type(form, R.id.zipcode, "400001");
        // The screen fills city and state from the PIN code, so the test waits for them instead of
        // typing them.
        shop.await(() -> "Mumbai".equals(shop.text(form, R.id.cityname)));
        assertEquals("Maharashtra", shop.text(form, R.id.state));
        form.findViewById(R.id.submit).performClick();
        shop.await(() -> "Address added successfully".equals(shop.dialogText()));
        shop.confirm();
        // The list reloads after the confirm and grows from one address to two.
        shop.await(() -> list().getAdapter().getCount() == 2);
        assertEquals("Mumbai", shop.server().addresses("u1001").get(1).city);

        shop.row(list(), 1).findViewById(R.id.edit).performClick();
        Dialog edit = shop.dialogWith(R.id.zipcode);
        assertEquals("Ravi", shop.text(edit, R.id.firstnameuser));
        shop.type(edit, R.id.landmark, "Near the Gateway");
        edit.findViewById(R.id.submit).performClick();
        shop.await(() -> "Address updated successfully".equals(shop.dialogText()));
        assertEquals("Near the Gateway", shop.server().addresses("u1001").get(1).landmark);
        // The adapter is replaced on reload, so a change in its identity shows that the edited
        // list has arrived.
        Object before = list().getAdapter();
        shop.confirm();
        shop.await(() -> list().getAdapter() != before);

        screen.findViewById(R.id.search).performClick();
        ((EditText) screen.findViewById(R.id.usersearch)).setText("ra");
        shop.await(() -> list().getAdapter().getCount() == 1);
        assertEquals("Ravi Kumar", shop.text(shop.row(list(), 0), R.id.rdcheck));

        // Deleting the one filtered row leaves Asha's address as the only one on the server.
        shop.row(list(), 0).findViewById(R.id.remove).performClick();
        shop.confirm();
        shop.await(() -> "Address deleted successfully".equals(shop.alert()));
        assertEquals(1, shop.server().addresses("u1001").size());
        assertEquals("Asha", shop.server().addresses("u1001").get(0).first_name);
    }

    @Test
    public void deletingTheChosenAddressUnchoosesItAndEmptiesTheList() throws Exception {
        start();
        shop.row(list(), 0).findViewById(R.id.rdcheck).performClick();
        // Deletes the address that was just chosen.
        shop.row(list(), 0).findViewById(R.id.remove).performClick();
        shop.confirm();
        shop.await(() -> "Address deleted successfully".equals(shop.alert()) && list().getAdapter().getCount() == 0);
        // The choice is cleared with the row, so a COD attempt is refused for want of an address.
        assertEquals("", shop.text(screen, R.id.dlvaddress));
        screen.findViewById(R.id.cod).performClick();
        assertEquals("Please select Address!! ", shop.dialogText());
    }

    @Test
    public void aCashOnDeliveryOrderThatCannotReachTheServerClosesTheSpinnerAndSaysSo() throws Exception {
        start();
        shop.row(list(), 0).findViewById(R.id.rdcheck).performClick();
        screen.findViewById(R.id.cod).performClick();
        // The server stops after the address and payment are picked, so only the order request
        // fails.
        shop.server().shutdown();
        screen.findViewById(R.id.codorder).performClick();
        shop.confirm();
        shop.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Unable to place order. Please try again.", ShadowToast.getTextOfLatestToast());
        // No dialog is left open, because the spinner was closed when the call failed.
        assertNull(shop.dialog());
    }

    @Test
    public void appliesACouponFromTheListAndRemovesIt() throws Exception {
        start();
        screen.findViewById(R.id.selectcoupon).performClick();
        Dialog coupons = shop.dialogWith(R.id.cpapply);
        ListView list = (ListView) coupons.findViewById(R.id.list);
        shop.await(() -> list.getAdapter() != null);
        // The coupon list holds three entries from the server.
        assertEquals(3, list.getAdapter().getCount());
        coupons.findViewById(R.id.cpapply).performClick();
        // Applying with no coupon picked is refused.
        assertEquals("Please select Coupon!! ", shop.dialogText());
        shop.dialog().dismiss();

        // PREPAID10: 10% of 3097 off, prepaid orders only
        shop.row(list, 1).findViewById(R.id.mainll).performClick();
        assertEquals("PREPAID10", shop.text(coupons, R.id.cpprice));
        coupons.findViewById(R.id.cpapply).performClick();
        shop.await(() -> screen.findViewById(R.id.cod).getVisibility() == View.GONE);
        // 10% of 3097 is 309.7, shown as 309. 3097 - 309 = 2788, and adding shipping 50 gives
        // 2878, with no COD charge since COD is hidden.
        assertEquals("- ₹ 309", shop.text(screen, R.id.discountprice));
        assertEquals("2788", shop.text(screen, R.id.price));
        assertEquals("₹ 2878", shop.text(screen, R.id.totalamount));
        // Only prepaid payment is still offered.
        assertEquals(View.GONE, screen.findViewById(R.id.semicod).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.online).getVisibility());

        screen.remove.performClick(); // the rows have "remove" views too
        shop.await(() -> screen.findViewById(R.id.cod).getVisibility() == View.VISIBLE);
        // Removing the coupon brings COD back and restores the 3187 total.
        assertEquals("- ₹ 0", shop.text(screen, R.id.discountprice));
        assertEquals("₹ 3187", shop.text(screen, R.id.totalamount));
    }

    @Test
    public void partCodAndPrepaidGoToTheStoresGateway() throws Exception {
        // Razorpay: part-COD pays 10% of (3097 + shipping 50) online, in paise
        start();
        screen.findViewById(R.id.semicod).performClick();
        assertEquals("Please select Address!! ", shop.dialogText());
        Intent checkout = order(R.id.semicod);
        assertEquals("com.razorpay.CheckoutActivity", checkout.getComponent().getClassName());
        // (3097 + 50) x 10% = 314.7, which gives 314 rupees, sent as 31400 paise.
        assertTrue(checkout.getStringExtra("OPTIONS").contains("\"amount\":31400"));
        // The order is stored as pending before the gateway opens.
        assertEquals("pending", shop.server().orders().get(0).state);
        // Calls the screen's payment-error hook directly, as the gateway would after a cancel.
        screen.onPaymentError(0, "Payment cancelled");
        assertEquals("Payment failed: Payment cancelled", shop.dialogText());

        // Paytm: a checksum from the checksum server, then the unpaid answer of the stand-in
        shop.server().store().payment_gateway = "2";
        // A fresh screen is started so that it reads the changed gateway setting.
        start();
        // Here order returns null, because the flow ends in a dialog, not a started activity.
        order(R.id.online);
        shop.await(() -> "Payment not made: the payment service is a stand-in".equals(shop.dialogText()));

        // PayU: the project's PayU screen with the prepaid amount
        shop.server().store().payment_gateway = "3";
        start();
        Intent payu = order(R.id.online);
        assertEquals(PayUMoneyActivity.class.getName(), payu.getComponent().getClassName());
        // 3097 + shipping 50 = 3147; the prepaid amount carries no COD charge.
        assertEquals("3147", payu.getStringExtra("amount"));
        assertEquals("4", payu.getStringExtra("payment_status"));
    }

    /**
     * Signs in, opens checkout through the home's checkout button so the theme choice is
     * exercised, and waits until the totals and the address list have loaded.
     */
    private void start() throws Exception {
        shop.signIn();
        MainActivity_Home home = Robolectric.buildActivity(MainActivity_Home.class).setup().get();
        home.findViewById(R.id.checkout).performClick();
        // Robolectric does not start the next activity itself, so the home's started intent is
        // used to build the checkout screen.
        screen = Robolectric.buildActivity(Address_list_order.class, shadowOf(home).getNextStartedActivity()).setup().get();
        shop.await(() -> shop.text(screen, R.id.totalamount).length() > 0 && list().getAdapter() != null);
    }

    /** Picks the first address, chooses the payment and confirms; the activity the screen then opens. */
    private Intent order(int payment) throws Exception {
        shop.row(list(), 0).findViewById(R.id.rdcheck).performClick();
        screen.findViewById(payment).performClick();
        screen.findViewById(R.id.codorder).performClick();
        shop.confirm();
        // getNextStartedActivity removes the intent it returns, so the lambda keeps it from its
        // first read in this one-slot array.
        Intent[] next = new Intent[1];
        // Waits for either a started activity or a "Payment not made" dialog; in the dialog case
        // null is returned.
        shop.await(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null || shop.dialogText() != null
                && shop.dialogText().startsWith("Payment not made"));
        return next[0];
    }

    private ListView list() {
        return (ListView) screen.findViewById(R.id.list);
    }
}
