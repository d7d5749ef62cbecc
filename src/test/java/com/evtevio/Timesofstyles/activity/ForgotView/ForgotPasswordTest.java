/*
 * Drives the forgot-password flow under Robolectric against the shop server that the
 * ShopTestSupport rule starts for each test. A click on the sign-in screen's link opens
 * ForgotPassword, and three submissions then check the alert each case brings. A registered
 * address gets the server's success text in an alert titled with the store name, and an unknown
 * one gets the server's refusal. An empty field gets a local alert. Server answers come back
 * asynchronously, so the test polls with shop.await, which idles the main looper until the alert
 * text matches.
 */
package com.evtevio.Timesofstyles.activity.ForgotView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.evtevio.Timesofstyles.R;
import com.evtevio.Timesofstyles.activity.LoginActivities.LoginActivity;
import com.evtevio.Timesofstyles.testing.ShopTestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {
    @Rule
    public ShopTestSupport shop = new ShopTestSupport();

    @Test
    public void aKnownEmailGetsTheServersMessageAnUnknownOneItsRefusalAnEmptyOneAnAlert() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.e).performClick();
        // The click only records the intent on the application shadow; the test reads it back and
        // builds ForgotPassword from it itself.
        Intent toForgot = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ForgotPassword.class.getName(), toForgot.getComponent().getClassName());

        ForgotPassword forgot = Robolectric.buildActivity(ForgotPassword.class, toForgot).setup().get();
        // Waiting for the logo to show the store name makes sure the store details have arrived
        // before any submission, so later alerts carry that title.
        shop.await(() -> "Times of styles".equals(((TextView) forgot.findViewById(R.id.logo)).getText().toString()));
        EditText userid = (EditText) forgot.findViewById(R.id.userid);

        // the text button and the image button each send it their own way
        userid.setText("asha@example.com");
        forgot.findViewById(R.id.signin_btn_sign).performClick();
        shop.await(() -> "Password reset instructions have been sent to asha@example.com".equals(shop.dialogText()));
        assertEquals("Times of styles", shop.dialogTitle());

        userid.setText("nobody@example.com");
        // This submission goes through the submit view rather than signin_btn_sign, so both click
        // paths are exercised.
        forgot.findViewById(R.id.submit).performClick();
        shop.await(() -> "This e-mail or mobile number is not registered".equals(shop.dialogText()));

        userid.setText("");
        forgot.findViewById(R.id.signin_btn_sign).performClick();
        // There is no await here because the empty check shows its alert during the click itself,
        // without a request; the trailing space in the expected text must match exactly.
        assertEquals("Please Enter Mobile Number / EmailId!! ", shop.dialogText());
    }
}
