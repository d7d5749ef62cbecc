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
import com.evtevio.Timesofstyles.activity.HomeActivity.MainActivity_Home;
import com.evtevio.Timesofstyles.testing.ShopTestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopData;

@RunWith(RobolectricTestRunner.class)
public class Address_list_orderTest {
    @Rule
    public ShopTestSupport shop = new ShopTestSupport();

    private Address_list_order screen;

    // the seeded cart: 2 x 799 (old 999) and 1 x 1499 (old 1999); the store charges COD 40 and shipping 50
    @Test
    public void showsTheCartTotalsAndPlacesACashOnDeliveryOrder() throws Exception {
        start();
        assertEquals("3", text(R.id.totalcart));
        assertEquals("₹ 3097", text(R.id.totalprice));
        assertEquals("₹ 3997", text(R.id.totaloldprice));
        assertEquals("- ₹ 900", text(R.id.totaldiscount));
        assertEquals("₹ 40", text(R.id.codcharge));
        assertEquals("₹ 50", text(R.id.shippingcharge));
        assertEquals("₹ 3187", text(R.id.totalamount));

        row(list(), 0).findViewById(R.id.rdcheck).performClick();
        assertEquals("12 MG Road, Near Central Park, Bengaluru, 560001", text(R.id.dlvaddress));
        screen.findViewById(R.id.cod).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.extracod).getVisibility());
        screen.findViewById(R.id.codorder).performClick();
        shop.dialog().findViewById(R.id.confirm_button).performClick();
        shop.await(() -> shop.dialogText() != null && shop.dialogText().endsWith("has been placed successfully"));

        ShopData.Order order = shop.server().orders().get(0);
        assertEquals("placed", order.state);
        assertEquals("1", order.address_id);
        assertEquals("0", order.payment_status);
        assertEquals(40, order.cod_charge);
        assertEquals(3187, order.amount);
        assertTrue(shop.server().cart("u1001").isEmpty());
        shop.dialog().findViewById(R.id.confirm_button).performClick();
        assertEquals(MainActivity_Home.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addsAddressByPinCodeEditsSearchesAndDeletesAddresses() throws Exception {
        start();
        screen.findViewById(R.id.btnaddaddress).performClick();
        Dialog form = shown(R.id.zipcode);
        type(form, R.id.firstnameuser, "Ravi");
        type(form, R.id.lastname, "Kumar");
        type(form, R.id.editTextmob, "9123456780");
        type(form, R.id.address, "4 Marine Drive");
        type(form, R.id.landmark, "Opposite the station");
        type(form, R.id.zipcode, "400001");
        shop.await(() -> "Mumbai".equals(text(form, R.id.cityname)));
        assertEquals("Maharashtra", text(form, R.id.state));
        form.findViewById(R.id.submit).performClick();
        shop.await(() -> "Address added successfully".equals(shop.dialogText()));
        shop.dialog().findViewById(R.id.confirm_button).performClick();
        shop.await(() -> list().getAdapter().getCount() == 2);
        assertEquals("Mumbai", shop.server().addresses("u1001").get(1).city);

        row(list(), 1).findViewById(R.id.edit).performClick();
        Dialog edit = shown(R.id.zipcode);
        assertEquals("Ravi", text(edit, R.id.firstnameuser));
        type(edit, R.id.landmark, "Near the Gateway");
        edit.findViewById(R.id.submit).performClick();
        shop.await(() -> "Address updated successfully".equals(shop.dialogText()));
        assertEquals("Near the Gateway", shop.server().addresses("u1001").get(1).landmark);
        Object before = list().getAdapter();
        shop.dialog().findViewById(R.id.confirm_button).performClick();
        shop.await(() -> list().getAdapter() != before);

        screen.findViewById(R.id.search).performClick();
        ((EditText) screen.findViewById(R.id.usersearch)).setText("ra");
        shop.await(() -> list().getAdapter().getCount() == 1);
        assertEquals("Ravi Kumar", ((TextView) row(list(), 0).findViewById(R.id.rdcheck)).getText().toString());

        row(list(), 0).findViewById(R.id.remove).performClick();
        shop.dialog().findViewById(R.id.confirm_button).performClick();
        shop.await(() -> "Address deleted successfully".equals(alert()));
        assertEquals(1, shop.server().addresses("u1001").size());
        assertEquals("Asha", shop.server().addresses("u1001").get(0).first_name);
    }

    @Test
    public void appliesACouponFromTheListAndRemovesIt() throws Exception {
        start();
        screen.findViewById(R.id.selectcoupon).performClick();
        Dialog coupons = shown(R.id.cpapply);
        ListView list = (ListView) coupons.findViewById(R.id.list);
        shop.await(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getCount());
        coupons.findViewById(R.id.cpapply).performClick();
        assertEquals("Please select Coupon!! ", shop.dialogText());
        shop.dialog().dismiss();

        // PREPAID10: 10% of 3097 off, prepaid orders only
        row(list, 1).findViewById(R.id.mainll).performClick();
        assertEquals("PREPAID10", text(coupons, R.id.cpprice));
        coupons.findViewById(R.id.cpapply).performClick();
        shop.await(() -> screen.findViewById(R.id.cod).getVisibility() == View.GONE);
        assertEquals("- ₹ 309", text(R.id.discountprice));
        assertEquals("2788", text(R.id.price));
        assertEquals("₹ 2878", text(R.id.totalamount));
        assertEquals(View.GONE, screen.findViewById(R.id.semicod).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.online).getVisibility());

        screen.remove.performClick(); // the rows have "remove" views too
        shop.await(() -> screen.findViewById(R.id.cod).getVisibility() == View.VISIBLE);
        assertEquals("- ₹ 0", text(R.id.discountprice));
        assertEquals("₹ 3187", text(R.id.totalamount));
    }

    @Test
    public void partCodAndPrepaidGoToTheStoresGateway() throws Exception {
        // Razorpay: part-COD pays 10% of (3097 + shipping 50) online, in paise
        start();
        screen.findViewById(R.id.semicod).performClick();
        assertEquals("Please select Address!! ", shop.dialogText());
        Intent checkout = order(R.id.semicod);
        assertEquals("com.razorpay.CheckoutActivity", checkout.getComponent().getClassName());
        assertTrue(checkout.getStringExtra("OPTIONS").contains("\"amount\":31400"));
        assertEquals("pending", shop.server().orders().get(0).state);
        screen.onPaymentError(0, "Payment cancelled");
        assertEquals("Payment failed: Payment cancelled", shop.dialogText());

        // Paytm: a checksum from the checksum server, then the unpaid answer of the stand-in
        shop.server().store().payment_gateway = "2";
        start();
        order(R.id.online);
        shop.await(() -> "Payment not made: the payment service is a stand-in".equals(shop.dialogText()));

        // PayU: the project's PayU screen with the prepaid amount
        shop.server().store().payment_gateway = "3";
        start();
        Intent payu = order(R.id.online);
        assertEquals(PayUMoneyActivity.class.getName(), payu.getComponent().getClassName());
        assertEquals("3147", payu.getStringExtra("amount"));
        assertEquals("4", payu.getStringExtra("payment_status"));
    }

    private void start() throws Exception {
        shop.signIn();
        MainActivity_Home home = Robolectric.buildActivity(MainActivity_Home.class).setup().get();
        home.findViewById(R.id.checkout).performClick();
        screen = Robolectric.buildActivity(Address_list_order.class, shadowOf(home).getNextStartedActivity()).setup().get();
        shop.await(() -> text(R.id.totalamount).length() > 0 && list().getAdapter() != null);
    }

    /** Picks the first address, chooses the payment and confirms; the activity the screen then opens. */
    private Intent order(int payment) throws Exception {
        row(list(), 0).findViewById(R.id.rdcheck).performClick();
        screen.findViewById(payment).performClick();
        screen.findViewById(R.id.codorder).performClick();
        shop.dialog().findViewById(R.id.confirm_button).performClick();
        Intent[] next = new Intent[1];
        shop.await(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null || shop.dialogText() != null
                && shop.dialogText().startsWith("Payment not made"));
        return next[0];
    }

    /** The text of the latest alert still showing (a progress dialog may have come after it). */
    private static String alert() {
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog dialog = ShadowDialog.getShownDialogs().get(i);
            if (dialog.isShowing() && dialog.findViewById(R.id.content_text) != null) {
                return text(dialog, R.id.content_text);
            }
        }
        return null;
    }

    private ListView list() {
        return (ListView) screen.findViewById(R.id.list);
    }

    private static View row(ListView list, int position) {
        shadowOf(list).populateItems();
        return list.getChildAt(position);
    }

    private static Dialog shown(int id) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog;
            }
        }
        throw new AssertionError("no dialog shows " + id);
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void type(Dialog dialog, int id, String value) {
        ((EditText) dialog.findViewById(id)).setText(value);
    }
}
