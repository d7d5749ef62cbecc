package com.evtevio.Timesofstyles.activity.AddressOrderListBuyNow;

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
import com.evtevio.Timesofstyles.activity.HomeActivity.MainActivity_Home_theame_two;
import com.evtevio.Timesofstyles.testing.ShopTestSupport;
import com.paytm.pgsdk.PaytmPGService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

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
        shop.await(() -> text(R.id.totalamount).equals("₹ 1688") && list().getAdapter() != null);
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private ListView list() {
        return (ListView) screen.findViewById(R.id.list);
    }

    private View row(ListView list, String text) {
        shadowOf(list).populateItems();
        return shadowOf(list).findItemContainingText(text);
    }

    /** The latest shown dialog that holds the view (progress dialogs may be shown above it). */
    private Dialog shown(int id) {
        for (int i = ShadowDialog.getShownDialogs().size() - 1; ; i--) {
            Dialog dialog = ShadowDialog.getShownDialogs().get(i);
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog;
            }
        }
    }

    private void confirm() {
        shop.dialog().findViewById(R.id.confirm_button).performClick();
    }

    private void pay(int way) {
        row(list(), "Asha Verma").findViewById(R.id.rdcheck).performClick();
        screen.findViewById(way).performClick();
        screen.findViewById(R.id.codorder).performClick();
        confirm();
    }

    @Test
    public void codOrderOfTheProductIsPlacedWithItsChargesAndLeadsHome() throws Exception {
        start();
        assertEquals("1598", text(R.id.totalprice));
        assertEquals("₹ 1998", text(R.id.totaloldprice));
        assertEquals("- ₹ 400", text(R.id.totaldiscount));
        assertEquals("₹ 40", text(R.id.codcharge));
        assertEquals("₹ 50", text(R.id.shippingcharge));

        pay(R.id.cod);
        shop.await(() -> shop.dialogText() != null && shop.dialogText().contains("placed successfully"));
        ShopData.Order order = shop.server().orders().get(0);
        assertTrue(order.buy_now);
        assertEquals("101", order.items.get(0).product_id);
        assertEquals(2, order.items.get(0).qty);
        assertEquals("0", order.payment_status);
        assertEquals(1598, order.total);
        assertEquals(1688, order.amount);
        assertEquals(2, shop.server().cart(order.uid).size());
        confirm();
        assertEquals(MainActivity_Home_theame_two.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addressBookAddsWithThePinCodesCityAndStateEditsDeletesAndFilters() throws Exception {
        start();
        screen.findViewById(R.id.btnaddaddress).performClick();
        Dialog form = shown(R.id.submit);
        ((EditText) form.findViewById(R.id.zipcode)).setText("110001");
        shop.await(() -> ((EditText) form.findViewById(R.id.cityname)).getText().toString().equals("New Delhi"));
        assertEquals("Delhi", ((EditText) form.findViewById(R.id.state)).getText().toString());
        ((EditText) form.findViewById(R.id.firstnameuser)).setText("Ravi");
        ((EditText) form.findViewById(R.id.lastname)).setText("Kumar");
        ((EditText) form.findViewById(R.id.editTextmob)).setText("9123456780");
        ((EditText) form.findViewById(R.id.address)).setText("4 Janpath");
        ((EditText) form.findViewById(R.id.landmark)).setText("Gate 2");
        form.findViewById(R.id.submit).performClick();
        shop.await(() -> "Address added successfully".equals(shop.dialogText()));
        confirm();
        shop.await(() -> list().getAdapter().getCount() == 2);

        row(list(), "Ravi Kumar").findViewById(R.id.editimg).performClick();
        Dialog edit = shown(R.id.submit);
        assertEquals("Edit Address", ((TextView) edit.findViewById(R.id.prodtitle)).getText().toString());
        ((EditText) edit.findViewById(R.id.landmark)).setText("Gate 3");
        edit.findViewById(R.id.submit).performClick();
        shop.await(() -> "Address updated successfully".equals(shop.dialogText()));
        String uid = shop.server().user().uid;
        assertEquals("Gate 3", shop.server().addresses(uid).get(1).landmark);
        confirm();
        shop.await(() -> row(list(), "Gate 3") != null);

        ((EditText) screen.findViewById(R.id.usersearch)).setText("ra");
        shop.await(() -> list().getAdapter().getCount() == 1);
        assertEquals(-1, shadowOf(list()).findIndexOfItemContainingText("Asha"));

        row(list(), "Ravi Kumar").findViewById(R.id.deleteimg).performClick();
        confirm();
        shop.await(() -> shop.server().addresses(uid).size() == 1 && list().getAdapter().getCount() == 1);
    }

    @Test
    public void couponForTheProductChangesDiscountAndTotalAndIsRemoved() throws Exception {
        start();
        screen.findViewById(R.id.selectcoupon).performClick();
        Dialog coupons = shown(R.id.cpapply);
        ListView couponList = (ListView) coupons.findViewById(R.id.list);
        shop.await(() -> couponList.getAdapter() != null);
        row(couponList, "Cotton Kurta").findViewById(R.id.mainll).performClick();
        coupons.findViewById(R.id.cpapply).performClick();
        shop.await(() -> text(R.id.discountprice).equals("- ₹ 50"));
        assertEquals("1548", text(R.id.price));
        assertEquals("₹ 1638", text(R.id.totalamount));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.remove).getVisibility());

        screen.findViewById(R.id.remove).performClick();
        assertEquals("- ₹ 0", text(R.id.discountprice));
        assertEquals("₹ 1688", text(R.id.totalamount));

        ((EditText) screen.findViewById(R.id.coupon)).setText("NOPE");
        screen.findViewById(R.id.apply).performClick();
        shop.await(() -> text(R.id.cpmsg).equals("Invalid coupon code"));
        assertEquals("₹ 1688", text(R.id.totalamount));
    }

    @Test
    public void choicesMissingAnAddressOrACouponAreRefused() throws Exception {
        start();
        screen.findViewById(R.id.online).performClick();
        assertEquals("Please select Address!! ", shop.dialogText());
        assertEquals(View.GONE, screen.findViewById(R.id.extracod).getVisibility());
        shop.dialog().dismiss();

        screen.findViewById(R.id.selectcoupon).performClick();
        shown(R.id.cpapply).findViewById(R.id.cpapply).performClick();
        assertEquals("Please select Coupon!! ", shop.dialogText());
    }

    @Test
    public void partCodWithRazorpayOpensItsCheckoutForATenthOfThePayable() throws Exception {
        start();
        pay(R.id.semicod);
        shop.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent checkout = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.razorpay.CheckoutActivity", checkout.getComponent().getClassName());
        assertTrue(checkout.getStringExtra("OPTIONS").contains("\"amount\":16400"));
        assertEquals("pending", shop.server().orders().get(0).state);
        assertEquals(164, shop.server().orders().get(0).paid_online);

        screen.onPaymentSuccess("pay_1");
        assertEquals("Your Order Placed Successfully", shop.dialogText());
    }

    @Test
    public void prepaidWithPaytmGetsAChecksumAndShowsTheUnpaidAnswer() throws Exception {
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
        shop.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent payu = shadowOf(screen).getNextStartedActivity();
        assertEquals(PayUMoneyActivity_Buy_now.class.getName(), payu.getComponent().getClassName());
        assertEquals("1648", payu.getStringExtra("amount"));
        assertEquals("101", payu.getStringExtra("product_id"));
        assertEquals("2", payu.getStringExtra("qty"));
    }
}
