package com.evtevio.Timesofstyles.activity.LoginActivities;

import com.evtevio.Timesofstyles.activity.RegisterPage.RegisterActivity_theame_Four;

/** The sign-in screen of theme four: LoginActivity, whose sign-up link opens the theme's register screen. */
public class LoginActivity_theame_four extends LoginActivity {
    @Override
    protected Class<?> registerScreen() {
        return RegisterActivity_theame_Four.class;
    }
}
