/*
 * Robolectric test that checks the cart checkout's totals and a cash-on-delivery order, relying on
 * the inherited checkout base for open, list, click, awaitAlert and the shop helpers. The
 * overridden hooks hand the base the screen to build, the expected subtotal, the PayU screen class
 * and no product id. The one test reads the shown totals, ticks the first address, places a COD
 * order, then inspects what the test server recorded and checks that the home screen is started.
 */
package com.evtevio.Timesofstyles.activity.AddressOrderList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.evtevio.Timesofstyles.R;
import com.evtevio.Timesofstyles.activity.HomeActivity.MainActivity_Home_Six;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopData;

@RunWith(RobolectricTestRunner.class)
public class Address_list_order_SixTest extends CheckoutSix {
    @Override
    protected Activity start() {
        return Robolectric.buildActivity(Address_list_order_Six.class).setup().get();
    }

    @Override
    protected int subtotal() {
        // Cart subtotal handed to the base: the old price 3997 less the 900 discount.
        return 3097;
    }

    @Override
    protected Class<? extends Activity> payUScreen() {
        return PayUMoneyActivity.class;
    }

    @Override
    protected String productId() {
        // Null, since the screen is built with no extras and the whole cart is ordered, which the
        // test later sees emptied.
        return null;
    }

    @Test
    public void cashOnDeliveryPlacesTheCartOrder() throws Exception {
        open();
        assertEquals("3", shop.text(screen, R.id.totalcart));
        assertEquals("₹ 3097", shop.text(screen, R.id.totalprice));
        assertEquals("₹ 3997", shop.text(screen, R.id.totaloldprice));
        assertEquals("- ₹ 900", shop.text(screen, R.id.totaldiscount));
        assertEquals("₹ 40", shop.text(screen, R.id.codcharge));
        assertEquals("₹ 50", shop.text(screen, R.id.shippingcharge));
        // 3097 subtotal plus the 40 COD charge plus 50 shipping gives 3187, the amount later
        // stored on the order.
        assertEquals("₹ 3187", shop.text(screen, R.id.totalamount));

        list().getChildAt(0).findViewById(R.id.rdcheck).performClick();
        assertEquals("Asha Verma - 9876543210\n12 MG Road, Near Central Park, Bengaluru, 560001", shop.text(screen, R.id.dlvaddress));
        click(R.id.cod);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.extracod).getVisibility());
        click(R.id.codorder);
        // Accepts the confirmation dialog opened by the order button; the success alert is awaited
        // only after it.
        shop.confirm();
        awaitAlert("has been placed successfully");
        ShopData.Order order = shop.server().orders().get(0);
        assertEquals(3187, order.amount);
        assertEquals(40, order.cod_charge);
        assertEquals("0", order.payment_status);
        assertEquals(0, shop.server().cart("u1001").size());
        // Confirming the success alert leads to the next started activity, checked to be the home
        // screen.
        shop.confirm();
        assertEquals(MainActivity_Home_Six.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
