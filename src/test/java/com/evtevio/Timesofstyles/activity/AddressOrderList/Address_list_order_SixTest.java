package com.evtevio.Timesofstyles.activity.AddressOrderList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evtevio.Timesofstyles.R;
import com.evtevio.Timesofstyles.activity.HomeActivity.MainActivity_Home_Six;
import com.evtevio.Timesofstyles.testing.ShopTestSupport;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import shopserver.ShopData;

@RunWith(RobolectricTestRunner.class)
public class Address_list_order_SixTest {
    @Rule
    public ShopTestSupport shop = new ShopTestSupport();

    @Before
    public void signIn() {
        shop.signIn();
    }

    private Address_list_order_Six open() throws Exception {
        final Address_list_order_Six screen = Robolectric.buildActivity(Address_list_order_Six.class).setup().get();
        final ListView list = (ListView) screen.findViewById(R.id.list);
        shop.await(new Callable<Boolean>() {
            public Boolean call() {
                return text(screen, R.id.totalamount).length() > 0 && list.getChildCount() > 0;
            }
        });
        return screen;
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void cashOnDeliveryPlacesTheCartOrder() throws Exception {
        final Address_list_order_Six screen = open();
        assertEquals("3", text(screen, R.id.totalcart));
        assertEquals("₹ 3097", text(screen, R.id.totalprice));
        assertEquals("₹ 3997", text(screen, R.id.totaloldprice));
        assertEquals("- ₹ 900", text(screen, R.id.totaldiscount));
        assertEquals("₹ 40", text(screen, R.id.codcharge));
        assertEquals("₹ 50", text(screen, R.id.shippingcharge));
        assertEquals("₹ 3187", text(screen, R.id.totalamount));

        ListView list = (ListView) screen.findViewById(R.id.list);
        list.getChildAt(0).findViewById(R.id.rdcheck).performClick();
        assertEquals("Asha Verma - 9876543210\n12 MG Road, Near Central Park, Bengaluru, 560001", text(screen, R.id.dlvaddress));
        screen.findViewById(R.id.cod).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.extracod).getVisibility());
        screen.findViewById(R.id.codorder).performClick();
        shop.dialog().findViewById(R.id.confirm_button).performClick();
        shop.await(new Callable<Boolean>() {
            public Boolean call() {
                return shop.server().orders().size() == 1 && shop.dialogText() != null && shop.dialogText().contains("placed");
            }
        });
        ShopData.Order order = shop.server().orders().get(0);
        assertEquals(3187, order.amount);
        assertEquals(40, order.cod_charge);
        assertEquals("0", order.payment_status);
        assertEquals(0, shop.server().cart("u1001").size());
        shop.dialog().findViewById(R.id.confirm_button).performClick();
        assertEquals(MainActivity_Home_Six.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
