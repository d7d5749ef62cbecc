/*
 * Tests sign-in by email and by mobile number, the local empty-field checks, a wrong password, and
 * a server that cannot be reached. The signIn helper fills both fields, clicks the given submit
 * view and waits for a started screen. It then checks the saved uid and email against the seeded
 * user, so each login it is given must identify that user. Intents are read and consumed through
 * app(), so each read sees the next screen started after the previous read.
 */
package com.evtevio.Timesofstyles.activity.LoginActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.evtevio.Timesofstyles.R;
import com.evtevio.Timesofstyles.activity.HomeActivity.MainActivity_Home;
import com.evtevio.Timesofstyles.activity.HomeActivity.MainActivity_Home_theame_three;
import com.evtevio.Timesofstyles.app.SessionManager;
import com.evtevio.Timesofstyles.testing.ShopTestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public ShopTestSupport shop = new ShopTestSupport();

    @Test
    public void signInFromTheHomeWithTheEmailThenWithTheMobileNumberSavesTheUserAndOpensTheHome() throws Exception {
        MainActivity_Home home = Robolectric.buildActivity(MainActivity_Home.class).setup().get();
        home.findViewById(R.id.sign_in).performClick();
        Intent toLogin = app().getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        shop.await(() -> "Times of styles".equals(((TextView) login.findViewById(R.id.logo)).getText().toString()));
        // On LoginActivity the submit view sends the form, and a successful sign-in lands on
        // MainActivity_Home.
        signIn(login, R.id.submit, "asha@example.com", MainActivity_Home.class);

        // the theme-three screen (its register screen's sign-in link opens it), with the mobile number
        new SessionManager(login).storeUserDetail(null, null, null, null, null, null);
        // It is built without an intent, since its register screen's sign-in link starts it
        // plainly; theme three's sign-in opens MainActivity_Home_theame_three.
        LoginActivity_Theame_Three three = Robolectric.buildActivity(LoginActivity_Theame_Three.class).setup().get();
        signIn(three, R.id.signin_btn_sign, "9876543210", MainActivity_Home_theame_three.class);
    }

    @Test
    public void emptyFieldsAndAWrongPasswordGetTheirOwnAlertAndNoSignIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Waiting until SessionManager holds the store name under "sname" ensures the alerts below
        // are titled with it.
        shop.await(() -> "Times of styles".equals(new SessionManager(login).getstorename().get("sname")));
        login.findViewById(R.id.submit).performClick();
        // The empty-field checks run locally and show their alert during the click, so no await is
        // needed; the expected text keeps its trailing space.
        assertEquals("Please Enter Mobile Number / EmailId!! ", shop.dialogText());
        assertEquals("Times of styles", shop.dialogTitle());

        ((EditText) login.findViewById(R.id.userid)).setText("asha@example.com");
        login.findViewById(R.id.submit).performClick();
        assertEquals("Please Enter Password!! ", shop.dialogText());

        ((EditText) login.findViewById(R.id.password)).setText("wrong");
        login.findViewById(R.id.submit).performClick();
        // A wrong password is judged by the server, so the test waits for the refusal text before
        // checking that nothing happened.
        shop.await(() -> "Incorrect password".equals(shop.dialogText()));
        assertNull(app().getNextStartedActivity());
        // A refused sign-in must neither start a screen nor save a uid.
        assertNull(new SessionManager(login).getUserDetails().get("uid"));
    }

    @Test
    public void aSignInThatCannotReachTheServerSaysSo() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shop.await(() -> "Times of styles".equals(new SessionManager(login).getstorename().get("sname")));
        ((EditText) login.findViewById(R.id.userid)).setText("asha@example.com");
        ((EditText) login.findViewById(R.id.password)).setText("secret123");
        // The server is shut down before the click, so the request fails and the screen shows its
        // own failure text instead of a server message.
        shop.server().shutdown();
        login.findViewById(R.id.submit).performClick();
        shop.await(() -> "Login failed, please try again!! ".equals(shop.dialogText()));
        assertNull(app().getNextStartedActivity());
    }

    private void signIn(Activity screen, int submit, String login, Class<?> home) throws Exception {
        ((EditText) screen.findViewById(R.id.userid)).setText(login);
        ((EditText) screen.findViewById(R.id.password)).setText("secret123");
        screen.findViewById(submit).performClick();
        // peek leaves the intent in place so the next line can consume it.
        shop.await(() -> app().peekNextStartedActivity() != null);
        assertEquals(home.getName(), app().getNextStartedActivity().getComponent().getClassName());
        // The uid is the seeded user's whether the login was typed as an email or as a mobile
        // number.
        assertEquals("u1001", new SessionManager(screen).getUserDetails().get("uid"));
        assertEquals("asha@example.com", new SessionManager(screen).getUserDetails().get("email"));
    }

    /**
     * Intents that the screens start are read from the application's shadow.
     */
    private static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }
}
