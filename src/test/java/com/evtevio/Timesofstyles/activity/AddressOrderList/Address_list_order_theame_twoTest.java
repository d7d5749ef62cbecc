/*
 * Drives the theme two cart checkout under Robolectric against the shop server that
 * ShopTestSupport provides. Each test signs in, starts the screen and waits for its totals and
 * address list to load, then clicks through it as a user would. The checks read both the screen's
 * views and the server's recorded orders, addresses and cart. They cover cash on delivery, the
 * address book, a listed coupon, refusals, and the three gateways that the store's payment_gateway
 * setting chooses between. pay() holds the steps every gateway test shares: pick the address,
 * choose the payment, press order and confirm.
 */
package com.evtevio.Timesofstyles.activity.AddressOrderList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.evtevio.Timesofstyles.R;
import com.evtevio.Timesofstyles.activity.HomeActivity.MainActivity_Home_theame_two;
import com.evtevio.Timesofstyles.testing.ShopTestSupport;
import com.paytm.pgsdk.PaytmPGService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopData;

@RunWith(RobolectricTestRunner.class)
public class Address_list_order_theame_twoTest {
    @Rule
    public ShopTestSupport shop = new ShopTestSupport();

    private Address_list_order_theame_two screen;

    /** Cart: 2 x 799 + 1 x 1499 = 3097 (old 3997); the store charges COD 40 and shipping 50. */
    private void start() throws Exception {
        shop.signIn();
        screen = Robolectric.buildActivity(Address_list_order_theame_two.class).setup().get();
        // Loading is asynchronous, so start() waits for the full payable and for the list's
        // adapter; rows can be clicked only after that. The payable is 3097 + COD 40 + shipping 50
        // = 3187.
        shop.await(() -> shop.text(screen, R.id.totalamount).equals("₹ 3187") && list().getAdapter() != null);
    }

    private ListView list() {
        return (ListView) screen.findViewById(R.id.list);
    }

    private void pay(int way) {
        // The address is picked before the payment choice, because a choice made without an
        // address is refused, as choicesMissingAnAddressOrACouponAreRefused shows.
        shop.row(list(), "Asha Verma").findViewById(R.id.rdcheck).performClick();
        screen.findViewById(way).performClick();
        screen.findViewById(R.id.codorder).performClick();
        // Confirms the order prompt; what happens next depends on the chosen payment and the
        // store's gateway.
        shop.confirm();
    }

    @Test
    public void codOrderOfTheCartIsPlacedWithItsChargesAndLeadsHome() throws Exception {
        start();
        assertEquals("3", shop.text(screen, R.id.totalcart));
        assertEquals("₹ 3097", shop.text(screen, R.id.totalprice));
        assertEquals("₹ 3997", shop.text(screen, R.id.totaloldprice));
        // The discount is the old price minus the new one: 3997 - 3097 = 900.
        assertEquals("- ₹ 900", shop.text(screen, R.id.totaldiscount));
        assertEquals("₹ 40", shop.text(screen, R.id.codcharge));
        assertEquals("₹ 50", shop.text(screen, R.id.shippingcharge));

        shop.row(list(), "Asha Verma").findViewById(R.id.rdcheck).performClick();
        assertTrue(shop.text(screen, R.id.dlvaddress).startsWith("Asha Verma - 9876543210\n12 MG Road"));
        screen.findViewById(R.id.cod).performClick();
        // Choosing COD opens its extra charge section, which stays hidden when the choice is
        // refused.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.extracod).getVisibility());
        screen.findViewById(R.id.codorder).performClick();
        shop.confirm();
        shop.awaitAlert("placed successfully");

        // This is the only order placed. payment_status is 0 for this COD order, total holds the
        // items' price and amount holds the payable with both charges.
        ShopData.Order order = shop.server().orders().get(0);
        assertEquals("0", order.payment_status);
        assertEquals("1", order.address_id);
        assertEquals(3097, order.total);
        assertEquals(3187, order.amount);
        // Placing the order also empties the buyer's cart on the server.
        assertTrue(shop.server().cart(order.uid).isEmpty());
        // Dismissing the success alert is what takes the screen to the theme two home.
        shop.confirm();
        assertEquals(MainActivity_Home_theame_two.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addressBookAddsEditsDeletesAndFilters() throws Exception {
        start();
        screen.findViewById(R.id.btnaddaddress).performClick();
        Dialog form = shop.dialogWith(R.id.submit);
        String[][] fields = {{"firstnameuser", "Ravi"}, {"lastname", "Kumar"}, {"editTextmob", "9123456780"},
                {"state", "Delhi"}, {"cityname", "New Delhi"}, {"address", "4 Janpath"}, {"landmark", "Gate 2"},
                {"zipcode", "110001"}};
        for (String[] f : fields) {
            // Field names are turned into view ids at run time; getIdentifier returns 0 for a name
            // it does not know.
            int id = screen.getResources().getIdentifier(f[0], "id", screen.getPackageName());
            shop.type(form, id, f[1]);
        }
        form.findViewById(R.id.submit).performClick();
        shop.await(() -> "Address added successfully".equals(shop.dialogText()));
        shop.confirm();
        // After the alert the list reloads with the existing address plus the new one.
        shop.await(() -> list().getAdapter().getCount() == 2);

        shop.row(list(), "Ravi Kumar").findViewById(R.id.editimg).performClick();
        Dialog edit = shop.dialogWith(R.id.submit);
        assertEquals("Edit Address", shop.text(edit, R.id.prodtitle));
        shop.type(edit, R.id.landmark, "Gate 3");
        edit.findViewById(R.id.submit).performClick();
        shop.await(() -> "Address updated successfully".equals(shop.dialogText()));
        String uid = shop.server().user().uid;
        // Index 1 is the address just added, after the user's original first address.
        assertEquals("Gate 3", shop.server().addresses(uid).get(1).landmark);
        shop.confirm();
        shop.await(() -> shop.row(list(), "Gate 3") != null);

        ((EditText) screen.findViewById(R.id.usersearch)).setText("ra");
        // Filtering on "ra" keeps only the added address; -1 means no row contains the first
        // address's name.
        shop.await(() -> list().getAdapter().getCount() == 1);
        assertEquals(-1, shadowOf(list()).findIndexOfItemContainingText("Asha"));

        shop.row(list(), "Ravi Kumar").findViewById(R.id.deleteimg).performClick();
        shop.confirm();
        // Deleting needs a confirm, after which both the server's book and the list drop back to
        // one address.
        shop.await(() -> shop.server().addresses(uid).size() == 1 && list().getAdapter().getCount() == 1);
    }

    @Test
    public void couponAppliedFromTheListChangesDiscountTotalAndPaymentsAndIsRemoved() throws Exception {
        start();
        screen.findViewById(R.id.selectcoupon).performClick();
        Dialog coupons = shop.dialogWith(R.id.cpapply);
        ListView couponList = (ListView) coupons.findViewById(R.id.list);
        shop.await(() -> couponList.getAdapter() != null);
        shop.row(couponList, "Prepaid orders").findViewById(R.id.mainll).performClick();
        coupons.findViewById(R.id.cpapply).performClick();
        // COD being hidden is the sign that the coupon reached the screen, so the assertions wait
        // for it.
        shop.await(() -> screen.findViewById(R.id.cod).getVisibility() == View.GONE);

        assertEquals("PREPAID10", shop.text(screen, R.id.coupon));
        // PREPAID10 takes 10% of 3097, truncated to 309. The price becomes 2788 and the payable
        // 2788 + 40 + 50 = 2878.
        assertEquals("- ₹ 309", shop.text(screen, R.id.discountprice));
        assertEquals("2788", shop.text(screen, R.id.price));
        assertEquals("₹ 2878", shop.text(screen, R.id.totalamount));
        // With the coupon, only online payment is left: COD and part COD are both hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.semicod).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.online).getVisibility());

        screen.findViewById(R.id.remove).performClick();
        shop.await(() -> screen.findViewById(R.id.cod).getVisibility() == View.VISIBLE);
        // Removing the coupon zeroes the discount and restores the 3187 payable and the COD
        // choice.
        assertEquals("- ₹ 0", shop.text(screen, R.id.discountprice));
        assertEquals("₹ 3187", shop.text(screen, R.id.totalamount));
    }

    @Test
    public void choicesMissingAnAddressOrACouponAreRefused() throws Exception {
        start();
        screen.findViewById(R.id.cod).performClick();
        // With no address picked, COD is refused with an alert and its extra section stays hidden.
        assertEquals("Please select Address!! ", shop.dialogText());
        assertEquals(View.GONE, screen.findViewById(R.id.extracod).getVisibility());
        shop.dialog().dismiss();

        screen.findViewById(R.id.selectcoupon).performClick();
        // Pressing apply in the coupon dialog with no row picked is refused.
        shop.dialogWith(R.id.cpapply).findViewById(R.id.cpapply).performClick();
        assertEquals("Please select Coupon!! ", shop.dialogText());
    }

    @Test
    public void partCodWithRazorpayOpensItsCheckoutForATenthOfThePayable() throws Exception {
        start();
        pay(R.id.semicod);
        Intent checkout = shop.awaitStarted(screen);
        assertEquals("com.razorpay.CheckoutActivity", checkout.getComponent().getClassName());
        // The Razorpay amount is in paise. 10% of 3097 + 50 = 3147 is truncated to 314, then
        // multiplied by 100.
        assertTrue(checkout.getStringExtra("OPTIONS").contains("\"amount\":31400"));
        // The order is stored as pending, with its online share, before any payment result
        // arrives.
        assertEquals("pending", shop.server().orders().get(0).state);
        assertEquals(314, shop.server().orders().get(0).paid_online);

        // The payment callback is called directly, as the gateway would call it on failure, and
        // the screen then shows the reason.
        screen.onPaymentError(0, "cancelled");
        assertEquals("Payment failed: cancelled", shop.dialogText());
    }

    @Test
    public void prepaidWithPaytmGetsAChecksumAndShowsTheUnpaidAnswer() throws Exception {
        // Set before the screen starts, so the Paytm service answers unpaid, which the test then
        // awaits.
        PaytmPGService.answerPaidForTest(false);
        shop.server().store().payment_gateway = "2";
        start();
        pay(R.id.online);
        shop.await(() -> shop.dialogText() != null && shop.dialogText().startsWith("Payment not made"));
        // An unpaid answer leaves the order pending.
        assertEquals("pending", shop.server().orders().get(0).state);
    }

    @Test
    public void prepaidWithPayUOpensThePayUScreenWithThePayable() throws Exception {
        shop.server().store().payment_gateway = "3";
        start();
        pay(R.id.online);
        Intent payu = shop.awaitStarted(screen);
        assertEquals(PayUMoneyActivity.class.getName(), payu.getComponent().getClassName());
        // A prepaid order pays no COD charge: 3097 + 50 = 3147.
        assertEquals("3147", payu.getStringExtra("amount"));
        assertEquals("4", payu.getStringExtra("payment_status"));
        assertEquals("tOsPayU1", payu.getStringExtra("mMerchantKey"));
    }
}
