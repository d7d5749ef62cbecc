/*
 * Tests the buy-now checkout under Robolectric. start() signs in and launches the screen with the
 * intent that product() builds, as a product page would, then waits for the total and the address
 * adapter. The screen sells only that product, so the expected figures are 1598 for the items, COD
 * 40, shipping 50 and 1688 payable. The tests cover totals, a COD order that leaves the cart
 * alone, the address book, typed and listed coupons, a screen opened with nobody signed in, and
 * the three gateways. For the gateways, order() follows the path to the next started activity or
 * to the unpaid alert.
 */
package com.evtevio.Timesofstyles.activity.AddressOrderListBuyNow;

import static org.junit.Assert.assertEquals;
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
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopData;

@RunWith(RobolectricTestRunner.class)
public class Address_list_order_Buy_NowTest {
    @Rule
    public ShopTestSupport shop = new ShopTestSupport();

    private Address_list_order_Buy_Now screen;

    // two Cotton Kurtas (101) at 799, old price 999 each; the store charges COD 40 and shipping 50
    @Test
    public void showsTheProductsTotalsAndPlacesACashOnDeliveryOrderForIt() throws Exception {
        start();
        assertEquals("₹ 1598", shop.text(screen, R.id.totalprice));
        assertEquals("₹ 1998", shop.text(screen, R.id.totaloldprice));
        // The discount is the old price minus the new one: 1998 - 1598 = 400.
        assertEquals("- ₹ 400", shop.text(screen, R.id.totaldiscount));
        assertEquals("₹ 40", shop.text(screen, R.id.codcharge));
        assertEquals("₹ 50", shop.text(screen, R.id.shippingcharge));
        // The payable is 1598 + 40 + 50 = 1688.
        assertEquals("₹ 1688", shop.text(screen, R.id.totalamount));

        shop.row(list(), 0).findViewById(R.id.rdcheck).performClick();
        // The delivery line is name, a dash and the phone, then on a new line the address,
        // landmark, city and PIN.
        assertEquals("Asha Verma - 9876543210\n12 MG Road, Near Central Park, Bengaluru, 560001", shop.text(screen, R.id.dlvaddress));
        screen.findViewById(R.id.cod).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.extracod).getVisibility());
        screen.findViewById(R.id.codorder).performClick();
        shop.confirm();
        shop.await(() -> shop.dialogText() != null && shop.dialogText().endsWith("has been placed successfully"));

        ShopData.Order order = shop.server().orders().get(0);
        // The order is marked buy-now and carries only the intent's product and quantity.
        assertTrue(order.buy_now);
        assertEquals("101", order.items.get(0).product_id);
        assertEquals(2, order.items.get(0).qty);
        assertEquals("0", order.payment_status);
        assertEquals(1688, order.amount);
        // The user's two cart items stay on the server; this order does not empty the cart.
        assertEquals(2, shop.server().cart("u1001").size());
        shop.confirm();
        assertEquals(MainActivity_Home.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addsAddressByPinCodeEditsSearchesAndDeletesAddresses() throws Exception {
        start();
        screen.findViewById(R.id.btnaddaddress).performClick();
        Dialog form = shop.dialogWith(R.id.zipcode);
        shop.type(form, R.id.firstnameuser, "Meera");
        shop.type(form, R.id.lastname, "Iyer");
        shop.type(form, R.id.editTextmob, "9988776655");
        shop.type(form, R.id.address, "7 Janpath");
        shop.type(form, R.id.landmark, "Near the museum");
        shop.type(form, R.id.zipcode, "110001");
        // The PIN code lookup fills city and state.
        shop.await(() -> "New Delhi".equals(shop.text(form, R.id.cityname)));
        assertEquals("Delhi", shop.text(form, R.id.state));
        form.findViewById(R.id.submit).performClick();
        shop.await(() -> "Address added successfully".equals(shop.dialogText()));
        shop.confirm();
        shop.await(() -> list().getAdapter().getCount() == 2);

        // Rows on this screen use the edit and remove ids.
        shop.row(list(), 1).findViewById(R.id.edit).performClick();
        Dialog edit = shop.dialogWith(R.id.zipcode);
        assertEquals("Meera", shop.text(edit, R.id.firstnameuser));
        shop.type(edit, R.id.address, "9 Janpath");
        edit.findViewById(R.id.submit).performClick();
        shop.await(() -> "Address updated successfully".equals(shop.dialogText()));
        assertEquals("9 Janpath", shop.server().addresses("u1001").get(1).address);
        // The current adapter is kept so the wait can tell when the list has been rebuilt with a
        // new one after the alert.
        Object before = list().getAdapter();
        shop.confirm();
        shop.await(() -> list().getAdapter() != before);

        screen.findViewById(R.id.search).performClick();
        ((EditText) screen.findViewById(R.id.usersearch)).setText("me");
        // Searching "me" leaves only the added address.
        shop.await(() -> list().getAdapter().getCount() == 1);
        shop.row(list(), 0).findViewById(R.id.remove).performClick();
        shop.confirm();
        shop.await(() -> "Address deleted successfully".equals(shop.alert()));
        assertEquals(1, shop.server().addresses("u1001").size());
        // The address left is the original first one.
        assertEquals("Asha", shop.server().addresses("u1001").get(0).first_name);
    }

    @Test
    public void appliesACouponOnTheProductRemovesItAndShowsARefusal() throws Exception {
        start();
        screen.findViewById(R.id.selectcoupon).performClick();
        Dialog coupons = shop.dialogWith(R.id.cpapply);
        shop.await(() -> ((ListView) coupons.findViewById(R.id.list)).getAdapter() != null);
        // Pressing apply with no coupon picked is refused; the dialog is then closed through
        // backto.
        coupons.findViewById(R.id.cpapply).performClick();
        assertEquals("Please select Coupon!! ", shop.dialogText());
        shop.dialog().dismiss();
        coupons.findViewById(R.id.backto).performClick();

        ((EditText) screen.findViewById(R.id.coupon)).setText("KURTA50");
        screen.findViewById(R.id.apply).performClick();
        shop.await(() -> "- ₹ 50".equals(shop.text(screen, R.id.discountprice)));
        // KURTA50 takes 50 off: 1598 - 50 = 1548, and the payable becomes 1548 + 90 = 1638.
        assertEquals("1548", shop.text(screen, R.id.price));
        assertEquals("₹ 1638", shop.text(screen, R.id.totalamount));
        assertEquals("Rs.50 discount applied with coupon KURTA50", shop.text(screen, R.id.cpmsg));

        screen.remove.performClick(); // the rows have "remove" views too
        assertEquals("- ₹ 0", shop.text(screen, R.id.discountprice));
        assertEquals("₹ 1688", shop.text(screen, R.id.totalamount));

        ((EditText) screen.findViewById(R.id.coupon)).setText("NOSUCH");
        screen.findViewById(R.id.apply).performClick();
        shop.await(() -> "Invalid coupon code".equals(shop.text(screen, R.id.cpmsg)));
        assertEquals("₹ 1688", shop.text(screen, R.id.totalamount));
    }

    @Test
    public void partCodAndPrepaidGoToTheStoresGateway() throws Exception {
        // Razorpay: part-COD pays 10% of (1598 + shipping 50) online, in paise
        start();
        // Online payment is refused first, because no address has been picked yet.
        screen.findViewById(R.id.online).performClick();
        assertEquals("Please select Address!! ", shop.dialogText());
        Intent checkout = order(R.id.semicod);
        assertEquals("com.razorpay.CheckoutActivity", checkout.getComponent().getClassName());
        // 10% of 1598 + 50 = 1648 is truncated to 164 and sent as 16400 paise.
        assertTrue(checkout.getStringExtra("OPTIONS").contains("\"amount\":16400"));
        assertTrue(shop.server().orders().get(0).buy_now);
        assertEquals("pending", shop.server().orders().get(0).state);
        // Calling the success callback directly ends with the placed alert.
        screen.onPaymentSuccess("pay_1");
        assertEquals("Your Order Placed Successfully", shop.dialogText());

        // Paytm: a checksum from the checksum server, then the unpaid answer of the stand-in
        shop.server().store().payment_gateway = "2";
        // start() signs in again and replaces the screen, so the new gateway is read when it
        // loads.
        start();
        order(R.id.online);
        // Here order() returns null, because no activity starts and the wait ends on the alert.
        shop.await(() -> "Payment not made: the payment service is a stand-in".equals(shop.dialogText()));

        // PayU: the project's buy-now PayU screen with the prepaid amount and the product
        shop.server().store().payment_gateway = "3";
        start();
        Intent payu = order(R.id.online);
        assertEquals(PayUMoneyActivity_Buy_now.class.getName(), payu.getComponent().getClassName());
        // 1648 is the prepaid payable: 1598 + shipping 50, with no COD charge.
        assertEquals("1648", payu.getStringExtra("amount"));
        assertEquals("101", payu.getStringExtra("product_id"));
        assertEquals("2", payu.getStringExtra("qty"));
    }

    @Test
    public void opensWithNobodySignedInAndShowsTheProductsTotals() throws Exception {
        // The screen is built without signing in; the totals still load and no order is made.
        screen = Robolectric.buildActivity(Address_list_order_Buy_Now.class, product()).setup().get();
        shop.await(() -> "₹ 1688".equals(shop.text(screen, R.id.totalamount)));
        assertEquals(0, shop.server().orders().size());
    }

    /** Starts the screen as the product page does: the product, its size, colour, quantity and prices. */
    private void start() throws Exception {
        shop.signIn();
        screen = Robolectric.buildActivity(Address_list_order_Buy_Now.class, product()).setup().get();
        shop.await(() -> shop.text(screen, R.id.totalamount).length() > 0 && list().getAdapter() != null);
    }

    private static Intent product() {
        // Every extra is a string, including the quantity and prices the screen computes its
        // totals from.
        return new Intent(RuntimeEnvironment.getApplication(), Address_list_order_Buy_Now.class)
                .putExtra("product_id", "101").putExtra("size_id", "2").putExtra("color", "Blue").putExtra("qty", "2")
                .putExtra("Product_price", "799").putExtra("Product_old_price", "1998");
    }

    /** Picks the first address, chooses the payment and confirms; the activity the screen then opens. */
    private Intent order(int payment) throws Exception {
        shop.row(list(), 0).findViewById(R.id.rdcheck).performClick();
        screen.findViewById(payment).performClick();
        screen.findViewById(R.id.codorder).performClick();
        shop.confirm();
        // A one-slot array lets the lambda store the intent, because a lambda can only capture
        // effectively final locals.
        Intent[] next = new Intent[1];
        // The wait stops on either a started activity or a "Payment not made" alert; in the alert
        // case the slot stays null and null is returned.
        shop.await(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null || shop.dialogText() != null
                && shop.dialogText().startsWith("Payment not made"));
        return next[0];
    }

    private ListView list() {
        return (ListView) screen.findViewById(R.id.list);
    }
}
