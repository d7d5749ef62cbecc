package com.evtevio.Timesofstyles.activity.LoginActivities;

/** The sign-in screen under the name a themed register screen opens. */
public class LoginActivity_theame_two extends LoginActivity {
}
