/*
 * Covers the launch path and the theme-driven routing of the home screen. The first test reads the
 * splash layout by child position, then advances the main looper until the splash starts
 * MainActivity_Home. It then builds the home from that intent after storing a store name in
 * SessionManager. The second test sets the server's store theme to "4" and follows home, sign-in,
 * register and mobile screens, checking that each opened screen is the theme-four variant.
 * Robolectric only records started intents, so every next screen is built by hand from the
 * captured intent.
 */
package com.evtevio.Timesofstyles.activity.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtevio.Timesofstyles.R;
import com.evtevio.Timesofstyles.activity.AddressOrderList.Address_list_order_four;
import com.evtevio.Timesofstyles.activity.LoginActivities.LoginActivity_theame_four;
import com.evtevio.Timesofstyles.activity.MobilePage.MobileActivity;
import com.evtevio.Timesofstyles.activity.RegisterPage.RegisterActivity_theame_Four;
import com.evtevio.Timesofstyles.app.SessionManager;
import com.evtevio.Timesofstyles.testing.ShopTestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Rule
    public ShopTestSupport shop = new ShopTestSupport();

    @Test
    public void splashShowsLogoAndTitleThenOpensHomeWithTheStoredStoreName() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewGroup root = (ViewGroup) splash.findViewById(android.R.id.content);
        // The splash views are reached by child index: the layout is child 0 of the content frame,
        // with the logo first and the title second, so reordering that layout breaks these casts.
        ViewGroup content = (ViewGroup) root.getChildAt(0);
        ImageView logo = (ImageView) content.getChildAt(0);
        TextView title = (TextView) content.getChildAt(1);
        // getCreatedFromResId checks which drawable resource the logo was inflated from, instead
        // of comparing images.
        assertEquals(R.drawable.stp, shadowOf(logo.getDrawable()).getCreatedFromResId());
        assertEquals("SELLOSHIP", title.getText().toString());

        Intent next = null;
        // The splash delay runs on looper time, so each pass advances the paused main looper by
        // 500 ms; the 15 s wall-clock deadline bounds the loop, and the assert below then fails
        // with its message.
        long deadline = System.currentTimeMillis() + 15000;
        while (next == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // The short sleep gives work on other threads a moment before the next check for a
            // started intent.
            Thread.sleep(50);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("splash never opened the home", next);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals(MainActivity_Home.class.getName(), next.getComponent().getClassName());
        // After starting the home, the splash must also finish itself; await polls isFinishing
        // until it does.
        shop.await(splash::isFinishing);

        // The store name is written before the home is built so that its store_name view can show
        // it; contains allows extra text around the name.
        new SessionManager(splash).setstore_name("Times of styles");
        MainActivity_Home home = Robolectric.buildActivity(MainActivity_Home.class, next).setup().get();
        assertTrue(((TextView) home.findViewById(R.id.store_name)).getText().toString().contains("Times of styles"));
    }

    @Test
    public void theStoresThemeChoosesTheScreensThatTheHomeAndItsSignInOpen() throws Exception {
        // The server's store is changed before the home starts, so the theme the home fetches is
        // "4".
        shop.server().store().theam = "4";
        MainActivity_Home home = Robolectric.buildActivity(MainActivity_Home.class).setup().get();
        // The home saves the fetched theme in SessionManager under "theam"; the clicks below are
        // routed by that saved value, so they must wait for it.
        shop.await(() -> "4".equals(new SessionManager(home).getTheame().get("theam")));
        home.findViewById(R.id.checkout).performClick();
        // awaitStarted consumes the intent it returns, so the next call sees only the one the
        // sign-in click starts.
        assertEquals(Address_list_order_four.class.getName(), shop.awaitStarted(home).getComponent().getClassName());
        home.findViewById(R.id.sign_in).performClick();
        Intent signIn = shop.awaitStarted(home);
        assertEquals(LoginActivity_theame_four.class.getName(), signIn.getComponent().getClassName());

        LoginActivity_theame_four login = Robolectric.buildActivity(LoginActivity_theame_four.class, signIn).setup().get();
        login.findViewById(R.id.signup).performClick();
        assertEquals(RegisterActivity_theame_Four.class.getName(), shop.awaitStarted(login).getComponent().getClassName());
        login.findViewById(R.id.skip).performClick();
        MobileActivity mobile = Robolectric.buildActivity(MobileActivity.class, shop.awaitStarted(login)).setup().get();
        // Its button background must be a plain ColorDrawable for this cast; the itemblack colour
        // is what the theme-four mobile screen is expected to use.
        assertEquals(mobile.getColor(R.color.itemblack),
                ((ColorDrawable) mobile.findViewById(R.id.signin_btn_sign).getBackground()).getColor());
    }
}
