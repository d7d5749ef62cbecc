/*
 * Robolectric tests of the theme-two buy-now checkout, using the ShopTestSupport rule to sign in
 * and read what the shop server stored. start() opens the screen for two of product 101 and waits
 * for the 1688 payable and the address adapter. pay() picks the seeded address by its text,
 * chooses a payment option and confirms. Tests cover the COD order, the address book with pin
 * lookup, coupons, refusals when no address or coupon is chosen, and the three gateways selected
 * through the store's payment_gateway before start(). Unlike the theme-four and theme-five
 * screens, this one shows totalprice without the rupee sign.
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
import com.evtevio.Timesofstyles.activity.HomeActivity.MainActivity_Home_theame_two;
import com.evtevio.Timesofstyles.testing.ShopTestSupport;
import com.paytm.pgsdk.PaytmPGService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopData;

@RunWith(RobolectricTestRunner.class)
public class Address_list_order_Buy_Now_theame_twoTest {
    @Rule
    public ShopTestSupport shop = new ShopTestSupport();

    private Address_list_order_Buy_Now_theame_two screen;

    /** Buy now 2 x the Cotton Kurta (799, old 999): 1598, old 1998; the store charges COD 40 and shipping 50. */
    private void start() throws Exception {
        shop.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Address_list_order_Buy_Now_theame_two.class)
                .putExtra("product_id", "101").putExtra("size_id", "3").putExtra("color", "Blue")
                .putExtra("qty", "2").putExtra("Product_price", "799").putExtra("Product_old_price", "1998");
        screen = Robolectric.buildActivity(Address_list_order_Buy_Now_theame_two.class, intent).setup().get();
        // The wait needs both the computed payable and an adapter, because pay() searches the
        // adapter's rows.
        shop.await(() -> shop.text(screen, R.id.totalamount).equals("₹ 1688") && list().getAdapter() != null);
    }

    private ListView list() {
        return (ListView) screen.findViewById(R.id.list);
    }

    private void pay(int way) {
        // The address row is found by the name it shows rather than by position, so the choice
        // does not depend on row order.
        shop.row(list(), "Asha Verma").findViewById(R.id.rdcheck).performClick();
        screen.findViewById(way).performClick();
        screen.findViewById(R.id.codorder).performClick();
        shop.confirm();
    }

    @Test
    public void codOrderOfTheProductIsPlacedWithItsChargesAndLeadsHome() throws Exception {
        start();
        // This screen writes totalprice as a bare number; the other amounts carry "₹ ".
        assertEquals("1598", shop.text(screen, R.id.totalprice));
        assertEquals("₹ 1998", shop.text(screen, R.id.totaloldprice));
        assertEquals("- ₹ 400", shop.text(screen, R.id.totaldiscount));
        assertEquals("₹ 40", shop.text(screen, R.id.codcharge));
        assertEquals("₹ 50", shop.text(screen, R.id.shippingcharge));

        pay(R.id.cod);
        shop.awaitAlert("placed successfully");
        ShopData.Order order = shop.server().orders().get(0);
        assertTrue(order.buy_now);
        assertEquals("101", order.items.get(0).product_id);
        assertEquals(2, order.items.get(0).qty);
        // A COD order is stored with payment_status "0".
        assertEquals("0", order.payment_status);
        assertEquals(1598, order.total);
        assertEquals(1688, order.amount);
        // The cart is expected to hold two entries after the buy-now order.
        assertEquals(2, shop.server().cart(order.uid).size());
        shop.confirm();
        assertEquals(MainActivity_Home_theame_two.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addressBookAddsWithThePinCodesCityAndStateEditsDeletesAndFilters() throws Exception {
        start();
        screen.findViewById(R.id.btnaddaddress).performClick();
        // dialogWith picks the open dialog that contains the submit button.
        Dialog form = shop.dialogWith(R.id.submit);
        // The pin code is typed first, and its asynchronous lookup fills city and state before the
        // form is submitted.
        shop.type(form, R.id.zipcode, "110001");
        shop.await(() -> shop.text(form, R.id.cityname).equals("New Delhi"));
        assertEquals("Delhi", shop.text(form, R.id.state));
        shop.type(form, R.id.firstnameuser, "Ravi");
        shop.type(form, R.id.lastname, "Kumar");
        shop.type(form, R.id.editTextmob, "9123456780");
        shop.type(form, R.id.address, "4 Janpath");
        shop.type(form, R.id.landmark, "Gate 2");
        form.findViewById(R.id.submit).performClick();
        shop.await(() -> "Address added successfully".equals(shop.dialogText()));
        shop.confirm();
        shop.await(() -> list().getAdapter().getCount() == 2);

        shop.row(list(), "Ravi Kumar").findViewById(R.id.editimg).performClick();
        Dialog edit = shop.dialogWith(R.id.submit);
        assertEquals("Edit Address", shop.text(edit, R.id.prodtitle));
        shop.type(edit, R.id.landmark, "Gate 3");
        edit.findViewById(R.id.submit).performClick();
        shop.await(() -> "Address updated successfully".equals(shop.dialogText()));
        String uid = shop.server().user().uid;
        // The added address is the user's second on the server, and its landmark changes there
        // before the list refreshes.
        assertEquals("Gate 3", shop.server().addresses(uid).get(1).landmark);
        shop.confirm();
        // The refreshed row is found by its new landmark text.
        shop.await(() -> shop.row(list(), "Gate 3") != null);

        ((EditText) screen.findViewById(R.id.usersearch)).setText("ra");
        shop.await(() -> list().getAdapter().getCount() == 1);
        assertEquals(-1, shadowOf(list()).findIndexOfItemContainingText("Asha"));

        // Deleting needs confirmation, after which both the server and the list are back to one
        // address.
        shop.row(list(), "Ravi Kumar").findViewById(R.id.deleteimg).performClick();
        shop.confirm();
        shop.await(() -> shop.server().addresses(uid).size() == 1 && list().getAdapter().getCount() == 1);
    }

    @Test
    public void couponForTheProductChangesDiscountAndTotalAndIsRemoved() throws Exception {
        start();
        screen.findViewById(R.id.selectcoupon).performClick();
        Dialog coupons = shop.dialogWith(R.id.cpapply);
        ListView couponList = (ListView) coupons.findViewById(R.id.list);
        shop.await(() -> couponList.getAdapter() != null);
        // On this screen a coupon is chosen by clicking its mainll row, found by the product name
        // it shows.
        shop.row(couponList, "Cotton Kurta").findViewById(R.id.mainll).performClick();
        coupons.findViewById(R.id.cpapply).performClick();
        // 1598 − 50 = 1548 in price, and the payable is 1548 + 40 + 50 = 1638.
        shop.await(() -> shop.text(screen, R.id.discountprice).equals("- ₹ 50"));
        assertEquals("1548", shop.text(screen, R.id.price));
        assertEquals("₹ 1638", shop.text(screen, R.id.totalamount));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.remove).getVisibility());

        screen.findViewById(R.id.remove).performClick();
        assertEquals("- ₹ 0", shop.text(screen, R.id.discountprice));
        assertEquals("₹ 1688", shop.text(screen, R.id.totalamount));

        ((EditText) screen.findViewById(R.id.coupon)).setText("NOPE");
        // An unknown typed code only sets the message and leaves the payable at 1688.
        screen.findViewById(R.id.apply).performClick();
        shop.await(() -> shop.text(screen, R.id.cpmsg).equals("Invalid coupon code"));
        assertEquals("₹ 1688", shop.text(screen, R.id.totalamount));
    }

    @Test
    public void choicesMissingAnAddressOrACouponAreRefused() throws Exception {
        start();
        // Choosing online payment without an address is refused, and extracod stays hidden.
        screen.findViewById(R.id.online).performClick();
        assertEquals("Please select Address!! ", shop.dialogText());
        assertEquals(View.GONE, screen.findViewById(R.id.extracod).getVisibility());
        shop.dialog().dismiss();

        screen.findViewById(R.id.selectcoupon).performClick();
        // Applying with no coupon ticked is refused with its own prompt.
        shop.dialogWith(R.id.cpapply).findViewById(R.id.cpapply).performClick();
        assertEquals("Please select Coupon!! ", shop.dialogText());
    }

    @Test
    public void partCodWithRazorpayOpensItsCheckoutForATenthOfThePayable() throws Exception {
        start();
        pay(R.id.semicod);
        Intent checkout = shop.awaitStarted(screen);
        assertEquals("com.razorpay.CheckoutActivity", checkout.getComponent().getClassName());
        // Part COD sends a tenth of 1648, kept as 164, to Razorpay as 16400 paise. The order stays
        // pending until the payment callback.
        assertTrue(checkout.getStringExtra("OPTIONS").contains("\"amount\":16400"));
        assertEquals("pending", shop.server().orders().get(0).state);
        assertEquals(164, shop.server().orders().get(0).paid_online);

        screen.onPaymentSuccess("pay_1");
        assertEquals("Your Order Placed Successfully", shop.dialogText());
    }

    @Test
    public void prepaidWithPaytmGetsAChecksumAndShowsTheUnpaidAnswer() throws Exception {
        // The static Paytm answer is reset here so this test gets the unpaid result whatever
        // earlier tests set.
        PaytmPGService.answerPaidForTest(false);
        shop.server().store().payment_gateway = "2";
        start();
        pay(R.id.online);
        shop.await(() -> shop.dialogText() != null && shop.dialogText().startsWith("Payment not made"));
        assertEquals("pending", shop.server().orders().get(0).state);
    }

    @Test
    public void prepaidWithPayUOpensThePayUScreenWithTheProductAndThePayable() throws Exception {
        shop.server().store().payment_gateway = "3";
        start();
        pay(R.id.online);
        Intent payu = shop.awaitStarted(screen);
        assertEquals(PayUMoneyActivity_Buy_now.class.getName(), payu.getComponent().getClassName());
        // Prepaid sends PayU the full 1648 payable, together with the product and quantity.
        assertEquals("1648", payu.getStringExtra("amount"));
        assertEquals("101", payu.getStringExtra("product_id"));
        assertEquals("2", payu.getStringExtra("qty"));
    }
}
