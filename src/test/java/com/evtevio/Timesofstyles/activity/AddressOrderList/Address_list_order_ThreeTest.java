package com.evtevio.Timesofstyles.activity.AddressOrderList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
    @Rule
    public ShopTestSupport shop = new ShopTestSupport();

    private Address_list_order_Three screen;

    /** Opens the checkout as the cart does, for the signed-in user, once totals and addresses are shown. */
    private void start() throws Exception {
        shop.signIn();
        screen = Robolectric.buildActivity(Address_list_order_Three.class).setup().get();
        shop.await(() -> text(R.id.totalamount).length() > 0 && list().getChildCount() > 0);
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private ListView list() {
        return (ListView) screen.findViewById(R.id.list);
    }

    private void click(View root, int id) {
        root.findViewById(id).performClick();
    }

    private void confirm() {
        click(shop.dialog().getWindow().getDecorView(), cn.pedant.SweetAlert.R.id.confirm_button);
    }

    private void awaitAlert(String text) throws Exception {
        shop.await(() -> shop.dialogText() != null && shop.dialogText().contains(text));
    }

    private Intent awaitStarted(String className) throws Exception {
        Intent[] next = new Intent[1];
        shop.await(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(className, next[0].getComponent().getClassName());
        return next[0];
    }

    private void order(int option) throws Exception {
        click(list().getChildAt(0), R.id.rdcheck);
        screen.findViewById(option).performClick();
        screen.findViewById(R.id.codorder).performClick();
        confirm();
    }

    @Test
    public void codOrderOfTheCartIsPlacedWithTheStoreChargesAndLeadsHome() throws Exception {
        start();
        assertEquals("₹ 3097", text(R.id.totalprice));
        assertEquals("₹ 3997", text(R.id.totaloldprice));
        assertEquals("- ₹ 900", text(R.id.totaldiscount));
        assertEquals("₹ 40", text(R.id.codcharge));
        assertEquals("₹ 50", text(R.id.shippingcharge));
        assertEquals("₹ 3187", text(R.id.totalamount));

        order(R.id.cod);
        awaitAlert("placed");
        ShopData.Order placed = shop.server().orders().get(0);
        assertEquals("placed", placed.state);
        assertEquals("1", placed.address_id);
        assertEquals(3187, placed.amount);
        assertEquals(40, placed.cod_charge);
        assertEquals(0, shop.server().cart(placed.uid).size());
        confirm();
        awaitStarted(MainActivity_Home_theame_three.class.getName());
    }

    @Test
    public void addressBookAddsWithPinLookupEditsSearchesAndDeletes() throws Exception {
        start();
        screen.findViewById(R.id.addaddress).performClick();
        View form = shop.dialog().getWindow().getDecorView();
        int[] fields = {R.id.firstnameuser, R.id.lastname, R.id.editTextmob, R.id.address, R.id.landmark, R.id.zipcode};
        String[] values = {"Ravi", "Kumar", "9123456780", "4 Park Street", "Opposite the mall", "110001"};
        for (int i = 0; i < fields.length; i++) {
            ((TextView) form.findViewById(fields[i])).setText(values[i]);
        }
        shop.await(() -> text(form, R.id.cityname).equals("New Delhi"));
        assertEquals("Delhi", text(form, R.id.state));
        click(form, R.id.submit);
        awaitAlert("Address added");
        confirm();
        shop.await(() -> list().getChildCount() == 2);

        click(list().getChildAt(1), R.id.editimg);
        View edit = shop.dialog().getWindow().getDecorView();
        assertEquals("Ravi", text(edit, R.id.firstnameuser));
        ((TextView) edit.findViewById(R.id.landmark)).setText("Behind the station");
        click(edit, R.id.submit);
        awaitAlert("Address updated");
        confirm();
        shop.await(() -> text(list().getChildAt(1), R.id.address).contains("Behind the station"));

        screen.findViewById(R.id.search).performClick();
        ((TextView) screen.findViewById(R.id.usersearch)).setText("ra");
        shop.await(() -> list().getChildCount() == 1);
        assertEquals("Ravi Kumar", text(list().getChildAt(0), R.id.name));
        ((TextView) screen.findViewById(R.id.usersearch)).setText("");
        shop.await(() -> list().getChildCount() == 2);

        click(list().getChildAt(0), R.id.deleteimg);
        confirm();
        shop.await(() -> list().getChildCount() == 1);
        assertEquals("Ravi Kumar", text(list().getChildAt(0), R.id.name));
        List<ShopData.Address> left = shop.server().addresses(shop.server().user().uid);
        assertEquals(1, left.size());
        assertEquals("Behind the station", left.get(0).landmark);
    }

    @Test
    public void couponsAreListedAppliedAndRemovedAndTheOptionsFollowTheCoupon() throws Exception {
        start();
        screen.findViewById(R.id.selectcoupon).performClick();
        View coupons = screen.dialog123.getWindow().getDecorView();
        ListView couponList = (ListView) coupons.findViewById(R.id.list);
        shop.await(() -> couponList.getChildCount() == 3);
        assertEquals("FLAT100", text(couponList.getChildAt(0), R.id.code_button));
        click(coupons, R.id.cpapply);
        assertEquals("Please select Coupon!! ", shop.dialogText());
        confirm();
        click(couponList.getChildAt(0), R.id.rdcheck);
        click(coupons, R.id.cpapply);
        shop.await(() -> text(R.id.discountprice).equals("- ₹ 100"));
        assertEquals("2997", text(R.id.price));
        assertEquals("₹ 3087", text(R.id.totalamount));

        screen.remove.performClick();
        assertEquals("- ₹ 0", text(R.id.discountprice));
        assertEquals("₹ 3187", text(R.id.totalamount));

        ((TextView) screen.findViewById(R.id.coupon)).setText("PREPAID10");
        screen.findViewById(R.id.apply).performClick();
        shop.await(() -> screen.findViewById(R.id.cod).getVisibility() == View.GONE);
        assertEquals("- ₹ 309", text(R.id.discountprice));
        assertEquals(View.GONE, screen.findViewById(R.id.semicod).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.online).getVisibility());
    }

    @Test
    public void partCodAndPrepaidGoToTheStoresGatewayWithTheComputedAmount() throws Exception {
        start();
        screen.findViewById(R.id.semicod).performClick();
        assertEquals("Please select Address!! ", shop.dialogText());
        confirm();
        order(R.id.semicod);
        assertEquals("₹ 3147", text(R.id.totalamount));
        Intent razorpay = awaitStarted("com.razorpay.CheckoutActivity");
        assertTrue(razorpay.getStringExtra("OPTIONS").contains("\"amount\":31400"));
        assertEquals(314, shop.server().orders().get(0).paid_online);
        screen.onPaymentError(0, "Payment cancelled");
        assertEquals("Payment failed: Payment cancelled", shop.dialogText());

        shop.server().store().payment_gateway = "2";
        start();
        shop.await(() -> !screen.M_ID.isEmpty());
        order(R.id.online);
        awaitAlert("stand-in");

        shop.server().store().payment_gateway = "3";
        start();
        shop.await(() -> !screen.mMerchantKey.isEmpty());
        order(R.id.online);
        assertEquals("3147", awaitStarted(PayUMoneyActivity.class.getName()).getStringExtra("amount"));
    }
}
