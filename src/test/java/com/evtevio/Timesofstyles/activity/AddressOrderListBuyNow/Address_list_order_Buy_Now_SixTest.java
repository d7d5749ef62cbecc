/*
 * Robolectric tests of the theme-six buy-now checkout for two of product 102, adding two tests to
 * those inherited from CheckoutSix. The overrides hand the base class the launch intent, the
 * expected subtotal, the PayU screen and the product id. The tests here check a cash-on-delivery
 * order and the refusal of a typed coupon meant for another product.
 */
package com.evtevio.Timesofstyles.activity.AddressOrderListBuyNow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.evtevio.Timesofstyles.R;
import com.evtevio.Timesofstyles.activity.AddressOrderList.CheckoutSix;
import com.evtevio.Timesofstyles.activity.HomeActivity.MainActivity_Home_Six;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopData;

@RunWith(RobolectricTestRunner.class)
public class Address_list_order_Buy_Now_SixTest extends CheckoutSix {
    /** Two Denim Jackets as the product page sends them: unit price, the old price of the two. */
    @Override
    protected Activity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Address_list_order_Buy_Now_Six.class);
        intent.putExtra("product_id", "102");
        intent.putExtra("size_id", "3");
        intent.putExtra("color", "Blue");
        intent.putExtra("qty", "2");
        intent.putExtra("Product_price", "1499");
        intent.putExtra("Product_old_price", "3998");
        return Robolectric.buildActivity(Address_list_order_Buy_Now_Six.class, intent).setup().get();
    }

    @Override
    protected int subtotal() {
        // 2998 = 2 × 1499.
        return 2998;
    }

    @Override
    protected Class<? extends Activity> payUScreen() {
        return PayUMoneyActivity_Buy_now.class;
    }

    @Override
    protected String productId() {
        return "102";
    }

    @Test
    public void cashOnDeliveryPlacesTheOrderForTheProductAndQuantity() throws Exception {
        open();
        assertEquals("₹ 2998", shop.text(screen, R.id.totalprice));
        assertEquals("₹ 3998", shop.text(screen, R.id.totaloldprice));
        // The discount line is 3998 − 2998 = 1000, and the payable is 2998 + COD 40 + shipping 50
        // = 3088.
        assertEquals("- ₹ 1000", shop.text(screen, R.id.totaldiscount));
        assertEquals("₹ 40", shop.text(screen, R.id.codcharge));
        assertEquals("₹ 50", shop.text(screen, R.id.shippingcharge));
        assertEquals("₹ 3088", shop.text(screen, R.id.totalamount));

        order(R.id.cod);
        awaitAlert("has been placed successfully");
        ShopData.Order placed = shop.server().orders().get(0);
        assertTrue(placed.buy_now);
        assertEquals("102", placed.items.get(0).product_id);
        assertEquals(2, placed.items.get(0).qty);
        assertEquals(3088, placed.amount);
        // The cart of user u1001 is expected to hold two entries after the buy-now order.
        assertEquals(2, shop.server().cart("u1001").size());
        shop.confirm();
        assertEquals(MainActivity_Home_Six.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void typedCouponForAnotherProductIsRefused() throws Exception {
        open();
        ((TextView) screen.findViewById(R.id.coupon)).setText("KURTA50");
        click(R.id.apply);
        // KURTA50 is refused for product 102, so the discount stays 0 and the payable stays 3088.
        awaitText(R.id.cpmsg, "Coupon KURTA50 does not apply to these items");
        assertEquals("- ₹ 0", shop.text(screen, R.id.discountprice));
        assertEquals("₹ 3088", shop.text(screen, R.id.totalamount));
    }
}
