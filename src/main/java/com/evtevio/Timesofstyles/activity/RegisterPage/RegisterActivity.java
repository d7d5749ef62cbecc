package com.evtevio.Timesofstyles.activity.RegisterPage;

/** The register screen that LoginActivity's sign-up link opens; its success leads back to LoginActivity. */
public class RegisterActivity extends RegisterActivity_theame_two {
}
