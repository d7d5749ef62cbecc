/*
 * Robolectric tests of the theme-four buy-now checkout, driven through the ShopTestSupport rule.
 * The rule signs a user in and gives access to the server's stored orders, carts and addresses.
 * start() opens the screen for two of product 101 and waits until the payable and the address rows
 * are shown. order() then ticks the first address, picks a payment option and confirms. Tests that
 * set the store's payment_gateway before start() send the same order path to Razorpay, Paytm or
 * PayU. Totals: 2 × 799 = 1598, plus COD 40 and shipping 50 gives 1688; without COD the payable is
 * 1648.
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
import com.evtevio.Timesofstyles.activity.HomeActivity.MainActivity_Home_theame_Four;
import com.evtevio.Timesofstyles.testing.ShopTestSupport;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopData;

@RunWith(RobolectricTestRunner.class)
public class Address_list_order_Buy_Now_FourTest {
    /**
     * JUnit needs rule fields to be public, and it builds a fresh instance for each test.
     */
    @Rule
    public ShopTestSupport shop = new ShopTestSupport();

    /**
     * Set by start(). Tests also read its fields dialog123, remove, M_ID and mMerchantKey
     * directly.
     */
    private Address_list_order_Buy_Now_Four screen;

    @Test
    public void codOrderOfTheProductShowsItsTotalsPlacesTheOrderAndLeadsHome() throws Exception {
        start();
        assertEquals("₹ 1598", shop.text(screen, R.id.totalprice));
        assertEquals("₹ 1998", shop.text(screen, R.id.totaloldprice));
        assertEquals("- ₹ 400", shop.text(screen, R.id.totaldiscount));
        assertEquals("₹ 40", shop.text(screen, R.id.codcharge));
        assertEquals("₹ 50", shop.text(screen, R.id.shippingcharge));

        // Cash on delivery keeps the COD charge, so the stored amount is 1688.
        order(R.id.cod);
        shop.awaitAlert("placed successfully");
        ShopData.Order order = shop.server().orders().get(0);
        assertTrue(order.buy_now);
        assertEquals("101", order.items.get(0).product_id);
        assertEquals(2, order.items.get(0).qty);
        assertEquals(1688, order.amount);
        // The cart is expected to hold two entries after the buy-now order.
        assertEquals(2, shop.server().cart(shop.server().user().uid).size());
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
        // Typing the pin code triggers an asynchronous lookup that fills city and state.
        // Submitting before it finishes would send the form without them.
        shop.await(() -> shop.text(form, R.id.cityname).equals("New Delhi") && shop.text(form, R.id.state).equals("Delhi"));
        form.findViewById(R.id.submit).performClick();
        shop.await(() -> "Address added successfully".equals(shop.dialogText()));
        shop.confirm();
        // Both counts are checked because row() reads child views, which exist only after the list
        // has laid out the new adapter rows.
        shop.await(() -> list().getAdapter().getCount() == 2 && list().getChildCount() == 2);
        assertEquals("Ravi Kumar", shop.text(row(1), R.id.rdcheck));

        // The edit dialog opens prefilled with the row's stored address.
        row(1).findViewById(R.id.edit).performClick();
        Dialog edit = shop.dialog();
        assertEquals("5 Janpath", shop.text(edit, R.id.address));
        shop.type(edit, R.id.address, "7 Janpath");
        edit.findViewById(R.id.submit).performClick();
        shop.await(() -> "Address updated successfully".equals(shop.dialogText()));
        shop.confirm();
        // The row joins address, landmark and city in that order, so the edited street leads the
        // text.
        shop.await(() -> shop.text(row(1), R.id.address).startsWith("7 Janpath, Opp. Bank, New Delhi"));

        // Search reveals serachlay. Typing "ra" filters the list down to the one added address.
        screen.findViewById(R.id.search).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.serachlay).getVisibility());
        ((EditText) screen.findViewById(R.id.usersearch)).setText("ra");
        shop.await(() -> list().getAdapter().getCount() == 1 && list().getChildCount() == 1);
        assertEquals("Ravi Kumar", shop.text(row(0), R.id.rdcheck));
        // Deleting asks for confirmation. Afterwards the list shows the seeded address again, and
        // the server keeps one entry.
        row(0).findViewById(R.id.remove).performClick();
        shop.confirm();
        shop.await(() -> list().getAdapter().getCount() == 1 && shop.text(row(0), R.id.rdcheck).equals("Asha Verma"));
        assertEquals(1, shop.server().addresses(shop.server().user().uid).size());
    }

    @Test
    public void productCouponAppliesToTheProductAndRemoveRestoresTheTotal() throws Exception {
        start();
        screen.findViewById(R.id.selectcoupon).performClick();
        // dialog123 is the coupon dialog the activity holds open.
        Dialog coupons = screen.dialog123;
        ListView couponList = (ListView) coupons.findViewById(R.id.list);
        // The dialog's rows load asynchronously, and getChildAt(2) below needs all three laid out.
        shop.await(() -> couponList.getChildCount() == 3);
        coupons.findViewById(R.id.cpapply).performClick();
        assertEquals("Please select Coupon!! ", shop.dialogText());
        shop.dialog().dismiss();

        // The third coupon is KURTA50: 1598 − 50 = 1548 in price, and the payable is 1548 + 40 +
        // 50 = 1638.
        couponList.getChildAt(2).findViewById(R.id.rdcheck).performClick();
        coupons.findViewById(R.id.cpapply).performClick();
        shop.await(() -> shop.text(screen, R.id.totalamount).equals("₹ 1638"));
        assertEquals("KURTA50", shop.text(screen, R.id.coupon));
        assertEquals("- ₹ 50", shop.text(screen, R.id.discountprice));
        assertEquals("1548", shop.text(screen, R.id.price));

        screen.remove.performClick();
        assertEquals("- ₹ 0", shop.text(screen, R.id.discountprice));
        assertEquals("₹ 1688", shop.text(screen, R.id.totalamount));
    }

    @Test
    public void partCodWithRazorpayOpensItsCheckoutForTheShareAndSuccessLeadsHome() throws Exception {
        start();
        // A payment option chosen before any address is refused with a prompt; order() ticks the
        // address first.
        screen.findViewById(R.id.semicod).performClick();
        assertEquals("Please select Address!! ", shop.dialogText());
        shop.dialog().dismiss();

        order(R.id.semicod);
        shop.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // The part COD share is a tenth of 1648 = 164.8, stored as 164. Razorpay is asked for 164
        // × 100 = 16400 paise.
        assertEquals(164, shop.server().orders().get(0).paid_online);
        Intent checkout = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.razorpay.CheckoutActivity", checkout.getComponent().getClassName());
        assertEquals(16400, new JSONObject(checkout.getStringExtra("OPTIONS")).getInt("amount"));
        // The Razorpay callback is called directly on the screen. Success shows the placed dialog,
        // and confirming it leads home.
        screen.onPaymentSuccess("pay_1");
        assertEquals("Your Order Placed Successfully", shop.dialogText());
        shop.confirm();
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity_Home_theame_Four.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void prepaidWithPaytmGetsAChecksumAndShowsTheUnpaidAnswer() throws Exception {
        // The gateway is set before start(), so the newly built screen opens with it.
        shop.server().store().payment_gateway = "2";
        start();
        // The test waits for M_ID to be filled so the Paytm step does not start with it empty.
        shop.await(() -> !screen.M_ID.isEmpty());
        order(R.id.online);
        shop.await(() -> shop.dialogText() != null && shop.dialogText().startsWith("Payment not made"));
        // Prepaid stores the whole 1648 as paid online.
        assertEquals(1648, shop.server().orders().get(0).paid_online);
    }

    @Test
    public void partCodWithPayUOpensThePayUScreenWithTheShareAndTheProduct() throws Exception {
        shop.server().store().payment_gateway = "3";
        start();
        // The test waits for mMerchantKey before ordering, so the PayU extras are built with it.
        shop.await(() -> !screen.mMerchantKey.isEmpty());
        order(R.id.semicod);
        Intent payu = shop.awaitStarted(screen);
        assertEquals(PayUMoneyActivity_Buy_now.class.getName(), payu.getComponent().getClassName());
        // PayU is given only the 164 part COD share, not the full payable.
        assertEquals("164", payu.getStringExtra("amount"));
        assertEquals("101", payu.getStringExtra("product_id"));
        assertEquals("2", payu.getStringExtra("qty"));
    }

    private void start() throws Exception {
        shop.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Address_list_order_Buy_Now_Four.class);
        intent.putExtra("product_id", "101");
        intent.putExtra("size_id", "3");
        intent.putExtra("color", "Indigo");
        intent.putExtra("qty", "2");
        intent.putExtra("Product_price", "799");
        intent.putExtra("Product_old_price", "1998");
        screen = Robolectric.buildActivity(Address_list_order_Buy_Now_Four.class, intent).setup().get();
        // The payable and the address rows arrive asynchronously, and every test needs both before
        // acting.
        shop.await(() -> shop.text(screen, R.id.totalamount).equals("₹ 1688") && list().getChildCount() > 0);
    }

    /**
     * The order matters: an address must be ticked before the payment option, or the screen
     * refuses it.
     */
    private void order(int payment) {
        row(0).findViewById(R.id.rdcheck).performClick();
        screen.findViewById(payment).performClick();
        screen.findViewById(R.id.codorder).performClick();
        shop.confirm();
    }

    private ListView list() {
        return (ListView) screen.findViewById(R.id.list);
    }

    /**
     * getChildAt counts visible child views, so position 0 is the first row shown. It matches the
     * adapter position only while the list is unscrolled.
     */
    private View row(int position) {
        return list().getChildAt(position);
    }
}
