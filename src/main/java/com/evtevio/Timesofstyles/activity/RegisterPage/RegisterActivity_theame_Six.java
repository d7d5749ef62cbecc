/*
 * Shows a registration form, checks each field in turn, sends the data to a registration service,
 * then reports the outcome in dialogs. onCreate reads the device id and store name from the
 * session and sends analytics hits. It also starts a background request whose successful answer
 * can replace the store name, which titles every dialog shown later. The submit button walks the
 * fields in a fixed order and stops at the first empty or wrong one; only when all pass does it
 * show a progress dialog and enqueue the registration request. The response callback dismisses
 * that progress dialog before showing any result, and success leads on to the login screen.
 */
package com.evtevio.Timesofstyles.activity.RegisterPage;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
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
import com.evtevio.Timesofstyles.activity.LoginActivities.LoginActivity_theame_six;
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

/**
 * Screen bound to the theme-six layout; its click listeners and Retrofit callbacks are anonymous
 * inner classes, so they read and write the fields below directly.
 */
public class RegisterActivity_theame_Six extends AppCompatActivity {

    /**
     * Regular and bold Nunito faces, loaded once in onCreate and then applied view by view.
     */
    Typeface font,font1;
    TextView logo;
    /**
     * Form fields read by the submit handler; the length of their text is all that the checks on
     * this screen look at.
     */
    EnhancedEditText fname,lname,email,mobile,password;
    ImageView logoapp;
    RelativeLayout signup;
    /**
     * Starts empty, is filled from the session in onCreate, and is sent as the device_id part of
     * the registration request.
     */
    String device_id="";
    /**
     * Title of every dialog; first read from the session, then replaced if the store-details
     * request succeeds.
     */
    String STORE_NAME;
    EnhancedEditText userid;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);

        // keep text size independent of the system font scale
        Configuration config = new Configuration(newBase.getResources().getConfiguration());
        // A fontScale of 1 makes sp sizes render as if the user had picked the default text size.
        config.fontScale = (float) 1;
        // The override has to be applied here, before resources are first used, because the
        // platform rejects applyOverrideConfiguration once resources or assets have been accessed.
        applyOverrideConfiguration(config);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



// here we have created the layout of register screen
        setContentView(R.layout.activity_register_theame_six);
        // Keeps the keyboard closed when the screen opens, even though the form has editable
        // fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The handler is process-wide: it replaces the default for every thread, and each new
        // instance of this screen installs a fresh one bound to itself.
        Thread.setDefaultUncaughtExceptionHandler(new MyExceptionHandler(RegisterActivity_theame_Six.this, RegisterActivity_theame_Six.class));
// apply the FontAwesome icon font to all views of the layout
        FontAwesome.applyToAllViews(RegisterActivity_theame_Six.this, findViewById(R.id.activity_main));

        //get storename from session



        SessionManager manager=new SessionManager(RegisterActivity_theame_Six.this);
        HashMap<String,String>map=manager.getDeviceId();
        String deviceId=map.get("device_id");
        device_id=deviceId;
        // The store name is read here so that analytics and any dialog shown before the
        // store-details answer arrives already have a title.
        HashMap<String,String>map2=manager.getstorename();
        STORE_NAME=map2.get("sname");


        // The cast relies on SampleApplication being the application class; if it is not, it
        // throws ClassCastException.
        SampleApplication application = (SampleApplication) getApplicationContext();

        // Both hits below fire on every onCreate, so a recreated screen, for example after
        // rotation, reports again.
        Tracker mTracker = application.getDefaultTracker(SampleApplication.TrackerName.APP_TRACKER);

        // Set screen name.
        // Where path is a String representing the screen name.
        mTracker.setScreenName(" ANDROID/"+"Register Page (" +STORE_NAME+ ")");


        // Send a screen view.
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());



        // The event uses the same label for category and action, built from the session store
        // name, because the store-details answer only arrives later.
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory("Register Page (" +STORE_NAME+ ")")
                .setAction("Register Page (" +STORE_NAME+ ")")
                .build());

        // createFromAsset throws if the file is absent, so these paths must match files under
        // assets/fonts/Nunito.
        font = Typeface.createFromAsset(getAssets(), "fonts/Nunito/NunitoSans-Regular.ttf");
        font1 = Typeface.createFromAsset(getAssets(), "fonts/Nunito/NunitoSans-Bold.ttf");

        // enqueue returns at once and Retrofit runs the callback later on the main thread, after
        // the rest of onCreate has finished.
        ApiServiceStoreDetails apiServiceStoreDetails = RetroClient.getApiServiceStoreDetails();

        HashMap<String, RequestBody> map6 = new HashMap<>();
        // The same vid literal is also sent with the registration request, so the two calls must
        // change together.
        map6.put("vid", toRequestBody("5e564bd8bc827"));
        apiServiceStoreDetails.uploadImage(map6).enqueue(new Callback<GetLoginDetail>() {

            @Override
            public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                // Only an HTTP 200 whose success field is "1" changes anything; other codes and
                // the empty failure callback leave the session name in place.
                if (response.code() == 200) {
                    if (response.body().getSuccess().equals("1")) {
                        SessionManager manager=new SessionManager(RegisterActivity_theame_Six.this);
                        // The first user role supplies the name, which updates both this field,
                        // for later dialog titles, and the session, for screens that read it
                        // afterwards.
                        STORE_NAME=response.body().getUserRoles().get(0).getStore_name();
                        manager.setstore_name(response.body().getUserRoles().get(0).getStore_name());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetLoginDetail> call, Throwable t) {
            }
        });

        // Here we catch the views of the register screen to use them in java code
        fname=(EnhancedEditText)findViewById(R.id.fname);
        lname=(EnhancedEditText)findViewById(R.id.lname);
        email=(EnhancedEditText)findViewById(R.id.email);
        mobile=(EnhancedEditText)findViewById(R.id.mobile);
        password=(EnhancedEditText)findViewById(R.id.password);
        // The input type is set in code, so it replaces whatever the layout declares for the
        // password field.
        password.setInputType(129);
        // Despite its id, this button submits the registration form; the signup layout is the one
        // that leads to login.
        Button signin=(Button)findViewById(R.id.signin_btn_sign);
        signin.setTypeface(font1);

        TextView aprivacy=(TextView)findViewById(R.id.a);
        TextView logoText=(TextView)findViewById(R.id.logo);
        TextView cby=(TextView)findViewById(R.id.c);
        TextView canerapro=(TextView)findViewById(R.id.d);
        signup=(RelativeLayout) findViewById(R.id.signup);

        // These labels and the ones above only receive typefaces; nothing else in this class
        // touches them.
        TextView textAa=(TextView)findViewById(R.id.aa);
        TextView textBb=(TextView)findViewById(R.id.bb);
        TextView textCc=(TextView)findViewById(R.id.cc);
        TextView textDd=(TextView)findViewById(R.id.dd);
        TextView textEe=(TextView)findViewById(R.id.ee);

        textAa.setTypeface(font);
        textBb.setTypeface(font);
        textCc.setTypeface(font);
        textDd.setTypeface(font);
        textEe.setTypeface(font);
        aprivacy.setTypeface(font1);
        logoText.setTypeface(font);
        cby.setTypeface(font);
        canerapro.setTypeface(font1);
        fname.setTypeface(font);
        lname.setTypeface(font);
        email.setTypeface(font);
        mobile.setTypeface(font);
        password.setTypeface(font);

        // open the login screen



        signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This screen is not finished here, so Back from the login screen returns to it.
                Intent intent=new Intent(getApplicationContext(), LoginActivity_theame_six.class);
                startActivity(intent);
                // Must come after startActivity so the slide animations apply to this transition.
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

            }
        });



        // here on click we validate the input and register the user
        signin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {





                // Checks run in the order first name, last name, email, mobile, password. The
                // first failing one shows its dialog and returns, so one tap yields one message.
                // Only length is tested, so a single space passes as a name.
                if(fname.getText().length() == 0 ){

                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(RegisterActivity_theame_Six.this);
                    sweetAlertDialog.setTitleText(STORE_NAME);
                    sweetAlertDialog.setContentText("Please Enter First Name!! ");
                    sweetAlertDialog.show();
                    sweetAlertDialog.setCancelable(true);
                    // The buttons are looked up after show(), once the dialog has built its
                    // layout, and are recoloured to match this theme.
                    Button con = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                    con.setBackgroundColor(con.getResources().getColor(R.color.itemblack));
                    Button canc = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                    canc.setBackgroundColor(con.getResources().getColor(R.color.gray_btn_bg_color));







                    return;

                }
                if(lname.getText().length() == 0 ){

                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(RegisterActivity_theame_Six.this);
                    sweetAlertDialog.setTitleText(STORE_NAME);
                    sweetAlertDialog.setContentText("Please Enter Last Name!! ");
                    sweetAlertDialog.show();
                    sweetAlertDialog.setCancelable(true);
                    Button con = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                    con.setBackgroundColor(con.getResources().getColor(R.color.itemblack));
                    Button canc = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                    canc.setBackgroundColor(con.getResources().getColor(R.color.gray_btn_bg_color));

                    return;

                }
                // Only emptiness is checked; any non-empty text is accepted as an email here.
                if(email.getText().length() == 0 ){

                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(RegisterActivity_theame_Six.this);
                    sweetAlertDialog.setTitleText(STORE_NAME);
                    sweetAlertDialog.setContentText("Please Enter EmailId!! ");
                    sweetAlertDialog.show();
                    sweetAlertDialog.setCancelable(true);
                    Button con = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                    con.setBackgroundColor(con.getResources().getColor(R.color.itemblack));
                    Button canc = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                    canc.setBackgroundColor(con.getResources().getColor(R.color.gray_btn_bg_color));

                    return;

                }

                // Exactly ten characters are required: "98765" (5) and "98765432101" (11) both
                // stop here, while "9876543210" passes on to the password check.
                if(mobile.getText().length()!=10){
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(RegisterActivity_theame_Six.this);
                    sweetAlertDialog.setTitleText(STORE_NAME);
                    sweetAlertDialog.setContentText("Please Enter 10 digit Mobile no!! ");
                    sweetAlertDialog.show();
                    sweetAlertDialog.setCancelable(true);
                    Button con = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                    con.setBackgroundColor(con.getResources().getColor(R.color.itemblack));
                    Button canc = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                    canc.setBackgroundColor(con.getResources().getColor(R.color.gray_btn_bg_color));
                    return;
                }

                if(password.getText().length() == 0 ){

                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(RegisterActivity_theame_Six.this);
                    sweetAlertDialog.setTitleText(STORE_NAME);
                    sweetAlertDialog.setContentText("Please Enter Password!! ");
                    sweetAlertDialog.show();
                    sweetAlertDialog.setCancelable(true);
                    Button con = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                    con.setBackgroundColor(con.getResources().getColor(R.color.itemblack));
                    Button canc = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                    canc.setBackgroundColor(con.getResources().getColor(R.color.gray_btn_bg_color));

                    return;

                }


                //register method
                else {

                    // Reached only when all five checks pass. The spinner stays up until a
                    // callback runs, and every result path below dismisses it before showing its
                    // own dialog.
                    final SpotsDialog progressDialog=new SpotsDialog(RegisterActivity_theame_Six.this, R.style.Customsix);

                    progressDialog.show();



                        ApiServiceRegister apiServiceRegister=RetroClient.getApiServiceRegister();


                    // Each value becomes a text/plain part keyed by a field name; the typed mobile
                    // number goes under mobile_no.
                    HashMap<String, RequestBody> map5 = new HashMap<>();
                    map5.put("first_name", toRequestBody(fname.getText().toString()));
                    map5.put("last_name", toRequestBody(lname.getText().toString()));
                    map5.put("email", toRequestBody(email.getText().toString()));
                    map5.put("password", toRequestBody(password.getText().toString()));
                    map5.put("mobile_no", toRequestBody(mobile.getText().toString()));
                    // This is the value read from the session in onCreate, not anything typed on
                    // this screen.
                    map5.put("device_id", toRequestBody(device_id));

                    map5.put("vid", toRequestBody("5e564bd8bc827"));
                    apiServiceRegister.uploadImage(map5).enqueue(new Callback<GetLoginDetail>() {

                        @Override
                        public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                            // Back may have closed the screen while the request was out; its window is gone.
                            if (isDestroyed()) return;
                            // success stays null unless the HTTP code is 200, so a 500 reply and a
                            // 200 reply with success "3" both take the generic error path below.
                            String success = response.code() == 200 ? response.body().getSuccess() : null;
                            if (!"0".equals(success) && !"1".equals(success) && !"2".equals(success)) {
                                progressDialog.dismiss();
                                SweetAlertDialog errorDialog = new SweetAlertDialog(RegisterActivity_theame_Six.this);
                                errorDialog.setTitleText(STORE_NAME);
                                errorDialog.setContentText("Registration failed. Please try again.");
                                errorDialog.show();
                                return;
                            }
                            // Past the guard above, success is known to be "0", "1" or "2", so
                            // exactly one of the three branches below runs.
                            if (response.code() == 200) {
                                if (response.body().getSuccess().equals("1")) {


                                    // The progress dialog shown before the request is dismissed
                                    // before the result dialog appears.
                                    progressDialog.dismiss();
                                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(RegisterActivity_theame_Six.this);
                                    sweetAlertDialog.setTitleText(STORE_NAME);
                                    sweetAlertDialog.setContentText("Register Successfully..!!Please Login.");
                                    sweetAlertDialog.show();
                                    // With cancelling and outside touches both turned off, the
                                    // confirm button is the only way to leave this dialog.
                                    sweetAlertDialog.setCancelable(false);
                                    sweetAlertDialog.setCanceledOnTouchOutside(false);
                                    sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {

                                            // Confirm opens the login screen so the new account
                                            // can sign in.
                                            Intent intent=new Intent(getApplicationContext(),LoginActivity_theame_six.class);
                                            startActivity(intent);



                                        }
                                    });
                                    Button con = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                    con.setBackgroundColor(con.getResources().getColor(R.color.itemblack));
                                    Button canc = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                                    canc.setBackgroundColor(con.getResources().getColor(R.color.gray_btn_bg_color));

                                }
                                // A "0" reply shows the server's own message rather than fixed
                                // text.
                                if (response.body().getSuccess().equals("0")) {


                                    progressDialog.dismiss();
                                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(RegisterActivity_theame_Six.this);
                                    sweetAlertDialog.setTitleText(STORE_NAME);
                                    sweetAlertDialog.setContentText(response.body().getMessage());
                                    sweetAlertDialog.show();
                                    sweetAlertDialog.setCancelable(true);
                                    Button con = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                    con.setBackgroundColor(con.getResources().getColor(R.color.itemblack));
                                    Button canc = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                                    canc.setBackgroundColor(con.getResources().getColor(R.color.gray_btn_bg_color));




                                }
                                // A "2" reply is handled the same way as "0"; the two differ only
                                // in the code the server sends.
                                if (response.body().getSuccess().equals("2")) {


                                    progressDialog.dismiss();
                                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(RegisterActivity_theame_Six.this);
                                    sweetAlertDialog.setTitleText(STORE_NAME);
                                    sweetAlertDialog.setContentText(response.body().getMessage());
                                    sweetAlertDialog.show();
                                    sweetAlertDialog.setCancelable(true);
                                    Button con = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                    con.setBackgroundColor(con.getResources().getColor(R.color.itemblack));
                                    Button canc = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                                    canc.setBackgroundColor(con.getResources().getColor(R.color.gray_btn_bg_color));


                                }



                            }
                        }

                        @Override
                        public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                            if (isDestroyed()) return;
                            // Retrofit calls this for network errors and for bodies it cannot
                            // convert; the spinner is dismissed before the generic dialog so the
                            // two do not overlap.
                            progressDialog.dismiss();
                            SweetAlertDialog errorDialog = new SweetAlertDialog(RegisterActivity_theame_Six.this);
                            errorDialog.setTitleText(STORE_NAME);
                            errorDialog.setContentText("Registration failed. Please try again.");
                            errorDialog.show();
                        }
                    });

                }
            }
        });


    }
    /**
     * Wraps a string as a text/plain part for the multipart maps. Because the type names no
     * charset, OkHttp encodes the text as UTF-8 and adds that charset to the part's content type.
     */
    public static RequestBody toRequestBody (String value) {
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), value);
        return body;
    }
}
