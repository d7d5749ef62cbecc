/*
 * Runs a sign-up screen. On creation it pins the font scale, records an analytics screen view and
 * event, and asks a store-details service for the store name that titles every alert and the logo.
 * A tap on the sign-in button checks the five inputs in a fixed order and stops at the first bad
 * one with an alert. Only when all pass does it send them, with the device id, as text/plain parts
 * built by toRequestBody. The server's success code then picks the alert: "1" leads to the login
 * screen, while "0" and "2" show the server's message. STORE_NAME is shared state that the store
 * call may overwrite while the form is open.
 */
package com.evtevio.Timesofstyles.activity.RegisterPage;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtevio.Timesofstyles.Api.ApiServiceRegister;
import com.evtevio.Timesofstyles.Api.ApiServiceStoreDetails;
import com.evtevio.Timesofstyles.ApiModel.GetLoginDetail;
import com.evtevio.Timesofstyles.R;
import com.evtevio.Timesofstyles.activity.EdittextLib.EnhancedEditText;
import com.evtevio.Timesofstyles.activity.ErrorHandling.MyExceptionHandler;
import com.evtevio.Timesofstyles.activity.FontawsomeLib.FontAwesome;
import com.evtevio.Timesofstyles.activity.LoginActivities.LoginActivity_Theame_Three;
import com.evtevio.Timesofstyles.activity.SampleApplication;
import com.evtevio.Timesofstyles.app.RetroClient;
import com.evtevio.Timesofstyles.app.SessionManager;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import dmax.dialog.SpotsDialog;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterActivity_Theame_three extends AppCompatActivity {

    /**
     * Inputs are bound in onCreate and read by the sign-in listener; the order of checks is first
     * name, last name, email, mobile, password.
     */
    EnhancedEditText fname, lname, email, mobile, password;

    Typeface fontMedium, fontBold;

    /**
     * Starts empty and is replaced in onCreate with the session's "device_id" entry, which is sent
     * with the registration request.
     */
    String device_id = "";

    /**
     * Read from the session's "sname" entry in onCreate, then possibly replaced by the
     * store-details response; every alert uses whatever value it holds when the alert is built.
     */
    String STORE_NAME;

    RelativeLayout signup;

    TextView l;

    EnhancedEditText userid;



    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        Configuration override = new Configuration(newBase.getResources().getConfiguration());
        override.fontScale = 1.0f;
        // The override has to be applied here, before the layout is inflated, for the resources of
        // this activity to pick it up.
        applyOverrideConfiguration(override);

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_theame_three);
        // Keeps the soft keyboard hidden when the screen first opens, even though the layout
        // contains text inputs.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Installs a handler for all threads in the process, passing this activity and its class
        // as arguments.
        Thread.setDefaultUncaughtExceptionHandler(new MyExceptionHandler(RegisterActivity_Theame_three.this,RegisterActivity_Theame_three.class));

        FontAwesome.applyToAllViews(this, findViewById(R.id.activity_main));
        SessionManager session = new SessionManager(this);
        HashMap<String, String> user = session.getDeviceId();
        // If the session has no "device_id" key, get returns null and that null replaces the empty
        // default.
        device_id = user.get("device_id");
        HashMap<String, String> user1 = session.getstorename();
        // A missing "sname" key leaves STORE_NAME null, and string concatenation then gives
        // "Register Page (null)" below.
        STORE_NAME = user1.get("sname");

        // Get tracker.
        Tracker t = ((SampleApplication) getApplicationContext()).getDefaultTracker(SampleApplication.TrackerName.APP_TRACKER);
        // With a store name of "Shop", the screen name is " ANDROID/Register Page (Shop)" and the
        // event uses "Register Page (Shop)" as both category and action.
        String name = "Register Page" + " (" + STORE_NAME + ")";
        // Set screen name.
        t.setScreenName(" ANDROID/" + name);

        // Send a screen view.
        t.send(new HitBuilders.ScreenViewBuilder().build());

        t.send(new HitBuilders.EventBuilder()
                .setCategory(name)
                .setAction(name)
                .build());
        // Both faces are loaded once here and reused for every text view and input below.
        fontMedium = Typeface.createFromAsset(getAssets(), "fonts/Poppins/Poppins-Medium.ttf");
        fontBold = Typeface.createFromAsset(getAssets(), "fonts/Poppins/Poppins-Bold.ttf");
        // The same logo view is fetched again as logo further down, where fontMedium replaces this
        // bold face.
        l = (TextView) findViewById(R.id.logo);
        l.setTypeface(fontBold);


        ApiServiceStoreDetails apiService =
                RetroClient.getApiServiceStoreDetails();

        HashMap<String, RequestBody> map = new HashMap<>();
        // The store lookup sends only this fixed "vid" value, the same one that goes with the
        // registration request.
        map.put("vid", toRequestBody("5e564bd8bc827"));

        Call<GetLoginDetail> call = apiService.uploadImage(map);
        call.enqueue(new Callback<GetLoginDetail>() {


            @Override
            public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                // Only HTTP 200 is handled. Any other status, and any network failure, leave the
                // name read from the session in place.
                if (response.code() == 200) {

                    if (response.body().getSuccess().equals("1")) {

                        SessionManager sessionManager = new SessionManager(RegisterActivity_Theame_three.this);

                        // Takes the store name from the first user role, saves it to the session
                        // for later screens, and shows it as the logo text.
                        STORE_NAME = response.body().getUserRoles().get(0).getStore_name();
                        sessionManager.setstore_name(response.body().getUserRoles().get(0).getStore_name());
                        l.setText(response.body().getUserRoles().get(0).getStore_name());


                    }
                    if (response.body().getSuccess().equals("0")) {

                    }
                    if (response.body().getSuccess().equals("2")) {

                    }

                }

            }

            @Override
            public void onFailure(Call<GetLoginDetail> call, Throwable t) {

            }
        });
        fname = (EnhancedEditText) findViewById(R.id.fname);
        lname = (EnhancedEditText) findViewById(R.id.lname);
        email = (EnhancedEditText) findViewById(R.id.email);
        mobile = (EnhancedEditText) findViewById(R.id.mobile);
        password = (EnhancedEditText) findViewById(R.id.password);
        // Setting the input type in code masks the typed characters regardless of what the layout
        // declares.
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        ImageView submit = (ImageView) findViewById(R.id.submit);

        Button signin_btn_sign = (Button) findViewById(R.id.signin_btn_sign);
        TextView A = (TextView) findViewById(R.id.a);
        TextView logo = (TextView) findViewById(R.id.logo);
        TextView C = (TextView) findViewById(R.id.c);
        TextView d = (TextView) findViewById(R.id.d);
        signup = (RelativeLayout) findViewById(R.id.signup);
        A.setTypeface(fontMedium);
        // logo is the same view as l, so after this line it shows the medium face, not bold.
        logo.setTypeface(fontMedium);
        C.setTypeface(fontMedium);
        d.setTypeface(fontMedium);
        fname.setTypeface(fontMedium);
        lname.setTypeface(fontMedium);
        email.setTypeface(fontMedium);
        mobile.setTypeface(fontMedium);
        password.setTypeface(fontMedium);
        signin_btn_sign.setTypeface(fontMedium);

        // Opens the login screen with slide animations. This activity is not finished, so Back
        // returns to the form.
        signup.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getApplicationContext(), LoginActivity_Theame_Three.class);

                startActivity(intent);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });
        // Only the first failing check shows an alert, and nothing is sent until every check
        // passes.
        signin_btn_sign.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (fname.getText().length() == 0) {
                    SweetAlertDialog sweetalert = new SweetAlertDialog(RegisterActivity_Theame_three.this);
                    sweetalert.setTitleText(STORE_NAME);

                    sweetalert.setContentText("Please Enter First Name!! ");

                    sweetalert.show();
                    sweetalert.setCancelable(true);
                    // The buttons are looked up after show() because the dialog's content views
                    // exist only once it has been shown. Each alert then colours its confirm and
                    // cancel buttons.
                    Button btn = (Button) sweetalert.findViewById(R.id.confirm_button);
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.threenew));
                    Button btn_cancel = (Button) sweetalert.findViewById(R.id.cancel_button);
                    btn_cancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                } else if (lname.getText().length() == 0) {
                    SweetAlertDialog sweetalert = new SweetAlertDialog(RegisterActivity_Theame_three.this);
                    sweetalert.setTitleText(STORE_NAME);

                    sweetalert.setContentText("Please Enter Last Name!! ");

                    sweetalert.show();
                    sweetalert.setCancelable(true);
                    Button btn = (Button) sweetalert.findViewById(R.id.confirm_button);
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.threenew));
                    Button btn_cancel = (Button) sweetalert.findViewById(R.id.cancel_button);
                    btn_cancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                } else if (email.getText().length() == 0) {
                    SweetAlertDialog sweetalert = new SweetAlertDialog(RegisterActivity_Theame_three.this);
                    sweetalert.setTitleText(STORE_NAME);

                    sweetalert.setContentText("Please Enter EmailId!! ");

                    sweetalert.show();
                    sweetalert.setCancelable(true);
                    Button btn = (Button) sweetalert.findViewById(R.id.confirm_button);
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.threenew));
                    Button btn_cancel = (Button) sweetalert.findViewById(R.id.cancel_button);
                    btn_cancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                } else if (mobile.getText().length() != 10) {
                    SweetAlertDialog sweetalert = new SweetAlertDialog(RegisterActivity_Theame_three.this);
                    sweetalert.setTitleText(STORE_NAME);

                    sweetalert.setContentText("Please Enter 10 digit Mobile no!! ");

                    sweetalert.show();
                    sweetalert.setCancelable(true);
                    Button btn = (Button) sweetalert.findViewById(R.id.confirm_button);
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.threenew));
                    Button btn_cancel = (Button) sweetalert.findViewById(R.id.cancel_button);
                    btn_cancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                } else if (password.getText().length() == 0) {
                    SweetAlertDialog sweetalert = new SweetAlertDialog(RegisterActivity_Theame_three.this);
                    sweetalert.setTitleText(STORE_NAME);

                    sweetalert.setContentText("Please Enter Password!! ");

                    sweetalert.show();
                    sweetalert.setCancelable(true);
                    Button btn = (Button) sweetalert.findViewById(R.id.confirm_button);
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.threenew));
                    Button btn_cancel = (Button) sweetalert.findViewById(R.id.cancel_button);
                    btn_cancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                } else {

                    // The spinner is dismissed once the request answers or fails.
                    final SpotsDialog dialog = new SpotsDialog(RegisterActivity_Theame_three.this, R.style.Customthree);
                    dialog.show();

                    ApiServiceRegister apiService =
                            RetroClient.getApiServiceRegister();

                    // Each value is wrapped as its own text/plain part under its form field name.
                    // The text of each input is taken at the moment of the tap.
                    HashMap<String, RequestBody> map = new HashMap<>();
                    map.put("first_name", RegisterActivity_Theame_three.toRequestBody(fname.getText().toString()));
                    map.put("last_name", RegisterActivity_Theame_three.toRequestBody(lname.getText().toString()));
                    map.put("email", RegisterActivity_Theame_three.toRequestBody(email.getText().toString()));
                    map.put("password", RegisterActivity_Theame_three.toRequestBody(password.getText().toString()));
                    map.put("mobile_no", RegisterActivity_Theame_three.toRequestBody(mobile.getText().toString()));
                    map.put("device_id", RegisterActivity_Theame_three.toRequestBody(device_id));
                    map.put("vid", RegisterActivity_Theame_three.toRequestBody("5e564bd8bc827"));
                    // login_from is always sent as "1", alongside the same fixed vid used by the
                    // store lookup.
                    map.put("login_from", RegisterActivity_Theame_three.toRequestBody("1"));
                    Call<GetLoginDetail> call = apiService.uploadImage(map);
                    call.enqueue(new Callback<GetLoginDetail>() {


                        @Override
                        public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                            // Back may have closed the screen while the request was out; its window is gone.
                            if (isDestroyed()) return;
                            // Dismissing first means the spinner goes away for every HTTP status,
                            // including the ones that show no alert.
                            dialog.dismiss();

                            if (response.code() == 200) {

                                // success "1" means the account was created. Any success value
                                // other than "1", "0" or "2" shows no alert at all.
                                if (response.body().getSuccess().equals("1")) {
                                    dialog.dismiss();
                                    SweetAlertDialog sweetalert = new SweetAlertDialog(RegisterActivity_Theame_three.this);
                                    sweetalert.setTitleText(STORE_NAME);

                                    sweetalert.setContentText("Register Successfully..!!Please Login.");

                                    sweetalert.show();
                                    // With cancel and outside touches disabled, pressing confirm
                                    // is the only way out of this alert, and it starts the login
                                    // screen.
                                    sweetalert.setCancelable(false);
                                    sweetalert.setCanceledOnTouchOutside(false);
                                    sweetalert.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            Intent intent = new Intent(getApplicationContext(), LoginActivity_Theame_Three.class);

                                            startActivity(intent);

                                        }
                                    });

                                    Button btn = (Button) sweetalert.findViewById(R.id.confirm_button);
                                    btn.setBackgroundColor(btn.getResources().getColor(R.color.threenew));
                                    Button btn_cancel = (Button) sweetalert.findViewById(R.id.cancel_button);
                                    btn_cancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));


                                }
                                // For "0" and "2" the alert text comes from the server's message
                                // field, so its wording is set by the service.
                                if (response.body().getSuccess().equals("0")) {
                                    dialog.dismiss();
                                    SweetAlertDialog sweetalert = new SweetAlertDialog(RegisterActivity_Theame_three.this);
                                    sweetalert.setTitleText(STORE_NAME);

                                    sweetalert.setContentText(response.body().getMessage());

                                    sweetalert.show();
                                    sweetalert.setCancelable(true);
                                    Button btn = (Button) sweetalert.findViewById(R.id.confirm_button);
                                    btn.setBackgroundColor(btn.getResources().getColor(R.color.threenew));
                                    Button btn_cancel = (Button) sweetalert.findViewById(R.id.cancel_button);
                                    btn_cancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

                                }
                                if (response.body().getSuccess().equals("2")) {
                                    dialog.dismiss();
                                    SweetAlertDialog sweetalert = new SweetAlertDialog(RegisterActivity_Theame_three.this);
                                    sweetalert.setTitleText(STORE_NAME);

                                    sweetalert.setContentText(response.body().getMessage());

                                    sweetalert.show();
                                    sweetalert.setCancelable(true);
                                    Button btn = (Button) sweetalert.findViewById(R.id.confirm_button);
                                    btn.setBackgroundColor(btn.getResources().getColor(R.color.threenew));
                                    Button btn_cancel = (Button) sweetalert.findViewById(R.id.cancel_button);
                                    btn_cancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));


                                }

                            }

                        }

                        @Override
                        public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                            // The same check as in onResponse guards this path, which runs on
                            // network errors or a response that cannot be converted. It shows a
                            // generic message with the dialog's default button colours.
                            if (isDestroyed()) return;
                            dialog.dismiss();
                            SweetAlertDialog sweetalert = new SweetAlertDialog(RegisterActivity_Theame_three.this);
                            sweetalert.setTitleText(STORE_NAME);

                            sweetalert.setContentText("Something went wrong. Please try again.");

                            sweetalert.show();
                            sweetalert.setCancelable(true);
                        }
                    });

                }
            }

        });

    }


    /**
     * Shared by both requests. It wraps a string as a plain-text request body, and with no charset
     * in the media type OkHttp encodes the string as UTF-8.
     */
    public static RequestBody toRequestBody(String value) {
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), value);
        return body;
    }


}
