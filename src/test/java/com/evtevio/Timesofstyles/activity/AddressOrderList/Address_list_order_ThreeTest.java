/*
 * Robolectric tests for the Address_list_order_Three checkout on a 360 x 640 dp configuration, run
 * against the test server and helpers held by the ShopTestSupport rule. Each test signs in and
 * builds the screen through start, which waits until a total and at least one address row have
 * appeared. The order helper then ticks the first address, a payment option and the order button
 * and confirms. Tests cover a COD order, the address book, coupons and the gateways chosen by the
 * store's payment_gateway setting, with results read back from the server's orders, carts and
 * addresses.
 */
package com.evtevio.Timesofstyles.activity.AddressOrderList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evtevio.Timesofstyles.R;
import com.evtevio.Timesofstyles.activity.HomeActivity.MainActivity_Home_theame_three;
import com.evtevio.Timesofstyles.testing.ShopTestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import shopserver.ShopData;

/** On a common phone screen (360 x 640 dp), where the address list has room for its rows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class Address_list_order_ThreeTest {
    /**
     * JUnit makes a new test object for each test, so each test gets its own rule instance and its
     * own server state.
     */
    @Rule
    public ShopTestSupport shop = new ShopTestSupport();

    /**
     * Replaced by every start call, so after a restart the helpers act on the newest screen.
     */
    private Address_list_order_Three screen;

    /** Opens the checkout as the cart does, for the signed-in user, once totals and addresses are shown. */
    private void start() throws Exception {
        shop.signIn();
        screen = Robolectric.buildActivity(Address_list_order_Three.class).setup().get();
        // Totals and rows appear only after loading, so the wait continues while the total is
        // empty or the list has no child views.
        shop.await(() -> shop.text(screen, R.id.totalamount).length() > 0 && list().getChildCount() > 0);
    }

    private ListView list() {
        return (ListView) screen.findViewById(R.id.list);
    }

    private void click(View root, int id) {
        root.findViewById(id).performClick();
    }

    private Intent awaitStarted(String className) throws Exception {
        // Takes the next intent the screen started from the helper and fails if it targets another
        // class; the intent is returned so callers can check its extras.
        Intent next = shop.awaitStarted(screen);
        assertEquals(className, next.getComponent().getClassName());
        return next;
    }

    private void order(int option) throws Exception {
        // Row 0 is the starting address, whose id the COD test expects to be 1.
        click(list().getChildAt(0), R.id.rdcheck);
        screen.findViewById(option).performClick();
        screen.findViewById(R.id.codorder).performClick();
        // codorder is clicked for every payment option; the confirmation it opens is accepted here
        // and callers wait for the outcome.
        shop.confirm();
    }

    @Test
    public void codOrderOfTheCartIsPlacedWithTheStoreChargesAndLeadsHome() throws Exception {
        start();
        assertEquals("₹ 3097", shop.text(screen, R.id.totalprice));
        assertEquals("₹ 3997", shop.text(screen, R.id.totaloldprice));
        assertEquals("- ₹ 900", shop.text(screen, R.id.totaldiscount));
        assertEquals("₹ 40", shop.text(screen, R.id.codcharge));
        assertEquals("₹ 50", shop.text(screen, R.id.shippingcharge));
        // 3097 plus the 40 COD charge and 50 shipping gives 3187.
        assertEquals("₹ 3187", shop.text(screen, R.id.totalamount));

        order(R.id.cod);
        shop.awaitAlert("placed");
        ShopData.Order placed = shop.server().orders().get(0);
        assertEquals("placed", placed.state);
        assertEquals("1", placed.address_id);
        assertEquals(3187, placed.amount);
        assertEquals(40, placed.cod_charge);
        // Placing the order empties the server-side cart of the order's user.
        assertEquals(0, shop.server().cart(placed.uid).size());
        shop.confirm();
        awaitStarted(MainActivity_Home_theame_three.class.getName());
    }

    @Test
    public void addressBookAddsWithPinLookupEditsSearchesAndDeletes() throws Exception {
        start();
        screen.findViewById(R.id.addaddress).performClick();
        View form = shop.dialog().getWindow().getDecorView();
        // Parallel arrays: each field id is filled with the value at the same index, so both must
        // keep the same length and order.
        int[] fields = {R.id.firstnameuser, R.id.lastname, R.id.editTextmob, R.id.address, R.id.landmark, R.id.zipcode};
        String[] values = {"Ravi", "Kumar", "9123456780", "4 Park Street", "Opposite the mall", "110001"};
        for (int i = 0; i < fields.length; i++) {
            ((TextView) form.findViewById(fields[i])).setText(values[i]);
        }
        // Typing the PIN code fills city and state through a lookup, so the test waits for it
        // before submitting.
        shop.await(() -> shop.text(form, R.id.cityname).equals("New Delhi"));
        assertEquals("Delhi", shop.text(form, R.id.state));
        click(form, R.id.submit);
        shop.awaitAlert("Address added");
        shop.confirm();
        // The list grows from the one starting address to two once the added address is reloaded.
        shop.await(() -> list().getChildCount() == 2);

        // Row 1 is the address just added.
        click(list().getChildAt(1), R.id.editimg);
        View edit = shop.dialog().getWindow().getDecorView();
        assertEquals("Ravi", shop.text(edit, R.id.firstnameuser));
        ((TextView) edit.findViewById(R.id.landmark)).setText("Behind the station");
        click(edit, R.id.submit);
        shop.awaitAlert("Address updated");
        shop.confirm();
        // The row is rebuilt from the server, so the wait ends once the new landmark shows.
        shop.await(() -> shop.text(list().getChildAt(1), R.id.address).contains("Behind the station"));

        screen.findViewById(R.id.search).performClick();
        ((TextView) screen.findViewById(R.id.usersearch)).setText("ra");
        // Filtering by "ra" leaves only the added address's row.
        shop.await(() -> list().getChildCount() == 1);
        assertEquals("Ravi Kumar", shop.text(list().getChildAt(0), R.id.name));
        ((TextView) screen.findViewById(R.id.usersearch)).setText("");
        // Clearing the search text brings both rows back.
        shop.await(() -> list().getChildCount() == 2);

        // Deletes row 0, the starting address, after confirming; the edited address is then the
        // only one in the list and on the server.
        click(list().getChildAt(0), R.id.deleteimg);
        shop.confirm();
        shop.await(() -> list().getChildCount() == 1);
        assertEquals("Ravi Kumar", shop.text(list().getChildAt(0), R.id.name));
        List<ShopData.Address> left = shop.server().addresses(shop.server().user().uid);
        assertEquals(1, left.size());
        assertEquals("Behind the station", left.get(0).landmark);
    }

    @Test
    public void couponsAreListedAppliedAndRemovedAndTheOptionsFollowTheCoupon() throws Exception {
        start();
        screen.findViewById(R.id.selectcoupon).performClick();
        // The coupon dialog is reached through the screen's dialog123 field.
        View coupons = screen.dialog123.getWindow().getDecorView();
        ListView couponList = (ListView) coupons.findViewById(R.id.list);
        // The server offers three coupons, FLAT100 first.
        shop.await(() -> couponList.getChildCount() == 3);
        assertEquals("FLAT100", shop.text(couponList.getChildAt(0), R.id.code_button));
        click(coupons, R.id.cpapply);
        // Applying with no coupon ticked shows this prompt instead of applying.
        assertEquals("Please select Coupon!! ", shop.dialogText());
        shop.confirm();
        click(couponList.getChildAt(0), R.id.rdcheck);
        click(coupons, R.id.cpapply);
        // FLAT100 takes 100 off 3097, giving a price of 2997 and, with the 40 COD and 50 shipping
        // charges, a total of 3087.
        shop.await(() -> shop.text(screen, R.id.discountprice).equals("- ₹ 100"));
        assertEquals("2997", shop.text(screen, R.id.price));
        assertEquals("₹ 3087", shop.text(screen, R.id.totalamount));

        // remove is the screen's field for the remove-coupon control; clicking it puts back the 0
        // discount and the 3187 total.
        screen.remove.performClick();
        assertEquals("- ₹ 0", shop.text(screen, R.id.discountprice));
        assertEquals("₹ 3187", shop.text(screen, R.id.totalamount));

        ((TextView) screen.findViewById(R.id.coupon)).setText("PREPAID10");
        // A typed code goes through the apply button instead of the coupon dialog.
        screen.findViewById(R.id.apply).performClick();
        // PREPAID10 takes ten per cent of 3097, 309.7 truncated to 309, and hides COD and part COD
        // so only the online option stays.
        shop.await(() -> screen.findViewById(R.id.cod).getVisibility() == View.GONE);
        assertEquals("- ₹ 309", shop.text(screen, R.id.discountprice));
        assertEquals(View.GONE, screen.findViewById(R.id.semicod).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.online).getVisibility());
    }

    @Test
    public void partCodAndPrepaidGoToTheStoresGatewayWithTheComputedAmount() throws Exception {
        start();
        screen.findViewById(R.id.semicod).performClick();
        // Choosing a payment option before an address only shows this prompt.
        assertEquals("Please select Address!! ", shop.dialogText());
        shop.confirm();
        order(R.id.semicod);
        // Part COD drops the 40 COD charge: 3097 plus 50 shipping is 3147.
        assertEquals("₹ 3147", shop.text(screen, R.id.totalamount));
        Intent razorpay = awaitStarted("com.razorpay.CheckoutActivity");
        // Razorpay's OPTIONS carry paise: a tenth of 3147 is 314.7, truncated to 314, which is
        // 31400 paise; the same 314 is stored as paid_online.
        assertTrue(razorpay.getStringExtra("OPTIONS").contains("\"amount\":31400"));
        assertEquals(314, shop.server().orders().get(0).paid_online);
        // Calls the Razorpay error callback directly to check the failure alert.
        screen.onPaymentError(0, "Payment cancelled");
        assertEquals("Payment failed: Payment cancelled", shop.dialogText());

        // Changed before start so the restarted screen reads it; with setting 2 the test waits for
        // M_ID to load before ordering.
        shop.server().store().payment_gateway = "2";
        start();
        shop.await(() -> !screen.M_ID.isEmpty());
        order(R.id.online);
        // Under this setting the order ends in an alert rather than a started screen.
        shop.awaitAlert("stand-in");

        shop.server().store().payment_gateway = "3";
        start();
        // With setting 3 mMerchantKey must be loaded before ordering.
        shop.await(() -> !screen.mMerchantKey.isEmpty());
        order(R.id.online);
        // The PayU screen gets the whole 3147 total as a string extra.
        assertEquals("3147", awaitStarted(PayUMoneyActivity.class.getName()).getStringExtra("amount"));
    }
}
