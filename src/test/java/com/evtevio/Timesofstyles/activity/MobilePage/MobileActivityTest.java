/*
 * Tests the number-and-code sign-in. MobileActivity is reached through the sign-in screen's skip
 * view and sends the number to the shop server, which records a one-time code that lastOtp
 * returns. It then opens OtpActivity with the number. The first test enters that code and expects
 * the home plus the seeded user's uid in SessionManager. The second checks the length check, the
 * empty-code alert and the server's refusal of a wrong code, after which nothing is started or
 * saved.
 */
package com.evtevio.Timesofstyles.activity.MobilePage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.EditText;
import android.widget.TextView;

import com.evtevio.Timesofstyles.R;
import com.evtevio.Timesofstyles.activity.HomeActivity.MainActivity_Home;
import com.evtevio.Timesofstyles.activity.LoginActivities.LoginActivity;
import com.evtevio.Timesofstyles.activity.OtpView.OtpActivity;
import com.evtevio.Timesofstyles.app.SessionManager;
import com.evtevio.Timesofstyles.testing.ShopTestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MobileActivityTest {
    @Rule
    public ShopTestSupport shop = new ShopTestSupport();

    /**
     * SessionManager is read through the application, so the checks do not depend on which screen
     * is still alive.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** MobileActivity as the sign-in screen's "skip" starts it. */
    private MobileActivity startMobile() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.skip).performClick();
        // The skip click only records the intent, so MobileActivity is built from it by hand.
        return Robolectric.buildActivity(MobileActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    @Test
    public void signsInWithTheMobileNumberAndTheOtpTheServerSent() throws Exception {
        final MobileActivity mobile = startMobile();
        // It uses the seeded user's number, whose uid the end of the test expects to be saved.
        String number = shop.server().user().mobile_no;
        ((EditText) mobile.findViewById(R.id.userid)).setText(number);
        mobile.findViewById(R.id.signin_btn_sign).performClick();
        shop.await(() -> shadowOf(mobile).peekNextStartedActivity() != null);

        final OtpActivity otp = Robolectric.buildActivity(OtpActivity.class, shadowOf(mobile).getNextStartedActivity()).setup().get();
        // OtpActivity shows the number it received through the intent.
        assertEquals(number, ((TextView) otp.findViewById(R.id.mobile_number)).getText().toString());
        ((EditText) otp.findViewById(R.id.otp)).setText(shop.server().lastOtp(number));
        otp.findViewById(R.id.verify).performClick();
        shop.await(() -> shadowOf(otp).peekNextStartedActivity() != null);

        assertEquals(MainActivity_Home.class.getName(), shadowOf(otp).getNextStartedActivity().getComponent().getClassName());
        assertEquals(shop.server().user().uid, new SessionManager(app).getUserDetails().get("uid"));
    }

    @Test
    public void aShortNumberAnEmptyOtpAndAWrongOtpEachGetTheirAlert() throws Exception {
        final MobileActivity mobile = startMobile();
        EditText userid = (EditText) mobile.findViewById(R.id.userid);
        // A five-digit number fails the 10-digit check locally, so the alert appears at once and
        // no screen is started.
        userid.setText("98765");
        mobile.findViewById(R.id.submit).performClick();
        assertEquals("Please Enter 10 digit Mobile Number!! ", shop.dialogText());
        assertNull(shadowOf(mobile).getNextStartedActivity());

        String number = shop.server().user().mobile_no;
        userid.setText(number);
        // This time the submit view is used, so both click paths are exercised.
        mobile.findViewById(R.id.submit).performClick();
        shop.await(() -> shadowOf(mobile).peekNextStartedActivity() != null);
        final OtpActivity otp = Robolectric.buildActivity(OtpActivity.class, shadowOf(mobile).getNextStartedActivity()).setup().get();

        // An empty code is refused locally, with no request.
        otp.findViewById(R.id.verify).performClick();
        assertEquals("Please Enter OTP!! ", shop.dialogText());

        ((EditText) otp.findViewById(R.id.otp)).setText(shop.server().lastOtp(number).equals("000000") ? "111111" : "000000");
        otp.findViewById(R.id.verify).performClick();
        shop.await(() -> "Incorrect OTP".equals(shop.dialogText()));
        // The alert's title is the store name held in the server's store record.
        assertEquals(shop.server().store().store_name, shop.dialogTitle());
        assertNull(shadowOf(otp).getNextStartedActivity());
        assertNull(new SessionManager(app).getUserDetails().get("uid"));
    }
}
