package com.evtevio.Timesofstyles.activity.LoginActivities;

import com.evtevio.Timesofstyles.activity.RegisterPage.RegisterActivity_theame_Six;

/** The sign-in screen of theme six: LoginActivity, whose sign-up link opens the theme's register screen. */
public class LoginActivity_theame_six extends LoginActivity {
    @Override
    protected Class<?> registerScreen() {
        return RegisterActivity_theame_Six.class;
    }
}
