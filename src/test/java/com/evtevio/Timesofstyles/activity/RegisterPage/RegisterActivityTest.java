/*
 * Covers registration on the plain register screen and the four themed ones. The register helper
 * fills the five fields through submit, waits for the success alert, clicks its confirm button and
 * returns the intent that click starts. The tests check that this intent opens the matching
 * sign-in screen, and the first one then signs in with the new account. Another test walks each
 * screen's local checks in field order and ends with the server refusing a taken email. The last
 * test checks that a reply arriving after the screen is destroyed opens no new dialog.
 */
package com.evtevio.Timesofstyles.activity.RegisterPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.evtevio.Timesofstyles.R;
import com.evtevio.Timesofstyles.activity.HomeActivity.MainActivity_Home;
import com.evtevio.Timesofstyles.activity.LoginActivities.LoginActivity;
import com.evtevio.Timesofstyles.activity.LoginActivities.LoginActivity_Theame_Three;
import com.evtevio.Timesofstyles.activity.LoginActivities.LoginActivity_theame_five;
import com.evtevio.Timesofstyles.activity.LoginActivities.LoginActivity_theame_four;
import com.evtevio.Timesofstyles.activity.LoginActivities.LoginActivity_theame_six;
import com.evtevio.Timesofstyles.app.SessionManager;
import com.evtevio.Timesofstyles.testing.ShopTestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    @Rule
    public ShopTestSupport shop = new ShopTestSupport();

    @Test
    public void aNewUserRegistersFromTheSignInScreenThenSignsInWithThatAccount() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.signup).performClick();
        Intent toRegister = app().getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), toRegister.getComponent().getClassName());

        Activity register = Robolectric.buildActivity(RegisterActivity.class, toRegister).setup().get();
        // The email and mobile are not yet on the server, so the registration can succeed.
        Intent toSignIn = register(register, "ravi@example.com", "9123456780");
        assertEquals(LoginActivity.class.getName(), toSignIn.getComponent().getClassName());

        // The sign-in uses the mobile number just registered and the password that submit typed.
        // The saved email then shows the new account is the one signed in.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class, toSignIn).setup().get();
        ((EditText) again.findViewById(R.id.userid)).setText("9123456780");
        ((EditText) again.findViewById(R.id.password)).setText("pass1234");
        again.findViewById(R.id.submit).performClick();
        shop.await(() -> app().peekNextStartedActivity() != null);
        assertEquals(MainActivity_Home.class.getName(), app().getNextStartedActivity().getComponent().getClassName());
        assertEquals("ravi@example.com", new SessionManager(again).getUserDetails().get("email"));
    }

    @Test
    public void eachThemedRegisterScreenRegistersThenOpensItsSignInScreen() throws Exception {
        // Each row pairs a themed register screen with the sign-in screen its success alert must
        // open.
        Class<?>[][] screens = {
                {RegisterActivity_Theame_three.class, LoginActivity_Theame_Three.class},
                {RegisterActivity_theame_Four.class, LoginActivity_theame_four.class},
                {RegisterActivity_theame_Five.class, LoginActivity_theame_five.class},
                {RegisterActivity_theame_Six.class, LoginActivity_theame_six.class}};
        for (int i = 0; i < screens.length; i++) {
            Activity register = (Activity) Robolectric.buildActivity((Class<? extends Activity>) screens[i][0]).setup().get();
            // The index keeps each registration distinct: for i = 2 the mobile is 9000000002,
            // still ten digits, so the length check passes.
            Intent toSignIn = register(register, "user" + i + "@example.com", "900000000" + i);
            assertEquals(screens[i][1].getName(), toSignIn.getComponent().getClassName());
        }
    }

    @Test
    public void eachEmptyOrShortFieldGetsItsOwnAlertAndATakenEmailTheServersRefusal() throws Exception {
        Class<?>[] screens = {RegisterActivity.class, RegisterActivity_Theame_three.class, RegisterActivity_theame_Four.class,
                RegisterActivity_theame_Five.class, RegisterActivity_theame_Six.class};
        for (Class<?> screen : screens) {
            // Clearing the store name first makes the await below wait for this screen's own store
            // fetch, not a value left by the previous pass; the alert titles come from it.
            new SessionManager(RuntimeEnvironment.getApplication()).setstore_name(null);
            Activity register = (Activity) Robolectric.buildActivity((Class<? extends Activity>) screen).setup().get();
            shop.await(() -> new SessionManager(register).getstorename().get("sname") != null);
            // Each expectAlert clicks submit with the form as filled so far, so the expected alert
            // names the first field still wrong; the fields must be filled in this order.
            expectAlert(register, "Please Enter First Name!! ");
            assertEquals("Times of styles", shop.dialogTitle());
            type(register, R.id.fname, "Ravi");
            expectAlert(register, "Please Enter Last Name!! ");
            type(register, R.id.lname, "Kumar");
            expectAlert(register, "Please Enter EmailId!! ");
            // This is the seeded user's email, already registered, so once every local check
            // passes the server refuses it.
            type(register, R.id.email, "asha@example.com");
            // Nine digits fail the 10-digit check.
            type(register, R.id.mobile, "912345678");
            expectAlert(register, "Please Enter 10 digit Mobile no!! ");
            type(register, R.id.mobile, "9123456780");
            expectAlert(register, "Please Enter Password!! ");
            type(register, R.id.password, "pass1234");
            register.findViewById(R.id.signin_btn_sign).performClick();
            shop.await(() -> "This e-mail is already registered".equals(shop.dialogText()));
        }
    }

    @Test
    public void aRegistrationAnsweredAfterBackClosedTheScreenShowsNothingOnIt() throws Exception {
        // The controller is kept so that the screen's lifecycle can be driven while the request is
        // still running.
        ActivityController<RegisterActivity_theame_Four> controller = Robolectric.buildActivity(RegisterActivity_theame_Four.class).setup();
        submit(controller.get(), "late@example.com", "9123456780");
        // Right after submit, the latest dialog is the progress dialog shown while the request
        // runs.
        Dialog spinner = ShadowDialog.getLatestDialog();
        controller.pause().stop().destroy();
        // One hundred idle passes with 10 ms sleeps give the late reply about a second to arrive
        // and be handled on the main looper.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // If the same dialog is still the latest, nothing was shown after the screen was
        // destroyed.
        assertSame(spinner, ShadowDialog.getLatestDialog());
    }

    /** Fills the form, submits it, awaits the success alert and confirms it: the intent it starts. */
    private Intent register(Activity screen, String email, String mobile) throws Exception {
        submit(screen, email, mobile);
        shop.await(() -> "Register Successfully..!!Please Login.".equals(shop.dialogText()));
        // The confirm button of the success alert is what starts the sign-in screen.
        shop.dialog().findViewById(R.id.confirm_button).performClick();
        return app().getNextStartedActivity();
    }

    private static void submit(Activity screen, String email, String mobile) {
        type(screen, R.id.fname, "Ravi");
        type(screen, R.id.lname, "Kumar");
        type(screen, R.id.email, email);
        type(screen, R.id.mobile, mobile);
        type(screen, R.id.password, "pass1234");
        screen.findViewById(R.id.signin_btn_sign).performClick();
    }

    private void expectAlert(Activity screen, String text) {
        // Every alert checked through this helper is raised locally during the click, so the text
        // is read at once.
        screen.findViewById(R.id.signin_btn_sign).performClick();
        assertEquals(text, shop.dialogText());
    }

    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    private static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }
}
