/*
 * Shows a store-branded sign-up form, reports the screen to analytics, and posts the entered
 * details to a registration service, then sends the user to the login screen. onCreate reads the
 * device id and store name from the session, starts a background store-details request that may
 * replace that name, styles the views and wires two click handlers. The sign-in handler checks the
 * fields in a fixed order and, only if all pass, sends them as text parts and shows a progress
 * dialog until the call answers or fails. STORE_NAME is shared state: every dialog uses it as its
 * title, so dialogs shown after the store-details reply carry the refreshed name.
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
import com.evtevio.Timesofstyles.activity.LoginActivities.LoginActivity_theame_five;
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

import retrofit2.Callback;
import retrofit2.Response;

public class RegisterActivity_theame_Five extends AppCompatActivity {

    /**
     * Dialog title. It starts as the session's stored name and is replaced by the first user
     * role's store name when the store-details call succeeds with "1".
     */
    String STORE_NAME;
    /**
     * Regular and bold faces. They are loaded in onCreate before any setTypeface call uses them.
     */
    Typeface font,font1;
    RelativeLayout signup;
    /**
     * Bound in onCreate and read by the sign-in handler when it validates and builds the request.
     */
    EnhancedEditText fname,lname,email,mobile,password;
    /**
     * Replaced in onCreate by the session's "device_id" entry and sent as the "device_id" part at
     * registration.
     */
    String device_id="";
    TextView logo;
    ImageView logoapp;
    EnhancedEditText userid;

    @Override
    protected void attachBaseContext(Context newBase) {

        // The configuration is copied so the shared resources object is not changed. Overrides
        // must be applied before the activity first uses its resources, which is why this runs
        // here rather than in onCreate.
        super.attachBaseContext(newBase);
        // Keep text size independent of the system font scale
        Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
        configuration.fontScale = 1.0f;
        applyOverrideConfiguration(configuration);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_theame_five);
        // The keyboard stays closed on entry until the user taps a field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Sets the default handler for every thread in the process, replacing any earlier one. It
        // is given this activity and class.
        Thread.setDefaultUncaughtExceptionHandler(new MyExceptionHandler(RegisterActivity_theame_Five.this, RegisterActivity_theame_Five.class));

        View main_layout = findViewById(R.id.activity_main);

        // Runs over the whole view tree under the root layout.
        FontAwesome.applyToAllViews(RegisterActivity_theame_Five.this, main_layout);

        SessionManager sessionManager3 = new SessionManager(this);

        HashMap<String, String> user = sessionManager3.getDeviceId();

        // The session returns a map, and only the "device_id" key is read from it.
        device_id=user.get("device_id");

        HashMap<String, String> sname = sessionManager3.getstorename();

        // Read before the analytics label is built, so the tracked name is the session value, not
        // the later server value.
        STORE_NAME=sname.get("sname");

        SampleApplication application = (SampleApplication) getApplicationContext();
        Tracker mTracker = application.getDefaultTracker(SampleApplication.TrackerName.APP_TRACKER);

        // For a stored name "Shop" this gives "Register Page (Shop)", and the screen name becomes
        // " ANDROID/Register Page (Shop)".
        String class_name= "Register Page ("+STORE_NAME+")";

        // The screen name is set before the hit is built and sent, so the screen view carries it.
        mTracker.setScreenName(" ANDROID/" + class_name);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

        // Sends one event whose category and action are both the page label.
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory(class_name)
                .setAction(class_name)
                .build());

        font = Typeface.createFromAsset(getAssets(), "fonts/Nunito/NunitoSans-Regular.ttf");
        font1 = Typeface.createFromAsset(getAssets(), "fonts/Nunito/NunitoSans-Bold.ttf");


        /*Api implementation*/
        ApiServiceStoreDetails service = RetroClient.getApiServiceStoreDetails();

        HashMap<String, RequestBody> fields = new HashMap<>();

        // Carries the same vid value that the registration request sends later.
        fields.put("vid", toRequestBody("5e564bd8bc827"));

        retrofit2.Call<GetLoginDetail> uploadImage = service.uploadImage(fields);

        // Runs asynchronously, so the form is usable before the reply. Retrofit on Android
        // delivers the callback on the main thread, which lets it touch the session and fields
        // directly.
        uploadImage.enqueue(new Callback<GetLoginDetail>() {
            @Override
            public void onResponse(retrofit2.Call<GetLoginDetail> call, Response<GetLoginDetail> response) {

                // Only HTTP 200 is acted on. Other codes and transport failures leave the
                // session's store name in place.
                if (response.code() == 200) {

                    if (response.body().getSuccess().equals("1")) {

                        SessionManager sessionManager_split= new SessionManager(RegisterActivity_theame_Five.this);

                        // Updates both the field and the session, so later dialogs here and
                        // screens that read the session see the server's name.
                        STORE_NAME=response.body().getUserRoles().get(0).getStore_name();
                        sessionManager_split.setstore_name(response.body().getUserRoles().get(0).getStore_name());


                    }

                    if(response.body().getSuccess().equals("0")) {

                    }

                    if (response.body().getSuccess().equals("2")) {

                    }

                }

            }

            @Override
            public void onFailure(retrofit2.Call<GetLoginDetail> call, Throwable t) {

            }

        });



        fname=(EnhancedEditText)findViewById(R.id.fname);
        lname=(EnhancedEditText)findViewById(R.id.lname);
        email=(EnhancedEditText)findViewById(R.id.email);
        mobile=(EnhancedEditText)findViewById(R.id.mobile);
        password=(EnhancedEditText)findViewById(R.id.password);
        // Set in code so the typed characters are masked.
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);



        /*Textview*/
        final Button signin=(Button)findViewById(R.id.signin_btn_sign);
        // The sign-in button uses the bold face. Labels and inputs below use regular or bold as
        // listed.
        signin.setTypeface(font1);

        TextView one=(TextView)findViewById(R.id.a);
        TextView two=(TextView)findViewById(R.id.logo);
        TextView three=(TextView)findViewById(R.id.c);
        TextView four=(TextView)findViewById(R.id.d);


        signup=(RelativeLayout)findViewById(R.id.signup);


        TextView twoo=(TextView)findViewById(R.id.aa);
        TextView threee=(TextView)findViewById(R.id.bb);
        TextView four4=(TextView)findViewById(R.id.cc);
        TextView five=(TextView)findViewById(R.id.dd);
        TextView six=(TextView)findViewById(R.id.ee);

        twoo.setTypeface(font);
        threee.setTypeface(font);
        four4.setTypeface(font);
        five.setTypeface(font);
        six.setTypeface(font);


        one.setTypeface(font1);
        two.setTypeface(font);
        three.setTypeface(font);
        four.setTypeface(font1);

        fname.setTypeface(font);
        lname.setTypeface(font);
        email.setTypeface(font);
        mobile.setTypeface(font);
        password.setTypeface(font);

        // Opens the login screen with a slide animation. No finish() call follows, so this screen
        // stays on the back stack.
        signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), LoginActivity_theame_five.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });



        signin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run first name, last name, email, mobile, password, and only the first
                // failure shows a dialog. Email is checked only for being non-empty, and no
                // request is sent while any check fails.
                if(fname.getText().length()==0){

                    SweetAlertDialog pDialog = new SweetAlertDialog(RegisterActivity_theame_Five.this);
                    pDialog.setTitleText(STORE_NAME);
                    pDialog.setContentText("Please Enter First Name!! ");
                    // The dialog is shown before its buttons are looked up, since they are found
                    // in the view it builds when shown.
                    pDialog.show();
                    pDialog.setCancelable(true);

                    Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                    // The confirm button is coloured blue and the cancel button grey. The same
                    // styling repeats for every dialog in this handler.
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.text_blue));

                    Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                    btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

                }
                else if(lname.getText().length()==0){
                    SweetAlertDialog pDialog = new SweetAlertDialog(RegisterActivity_theame_Five.this);
                    pDialog.setTitleText(STORE_NAME);
                    pDialog.setContentText("Please Enter Last Name!! ");
                    pDialog.show();
                    pDialog.setCancelable(true);

                    Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.text_blue));

                    Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                    btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

                }else  if(email.getText().length()==0){

                    SweetAlertDialog pDialog = new SweetAlertDialog(RegisterActivity_theame_Five.this);
                    pDialog.setTitleText(STORE_NAME);
                    pDialog.setContentText("Please Enter EmailId!! ");
                    pDialog.show();
                    pDialog.setCancelable(true);

                    Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.text_blue));

                    Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                    btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

                }else if(mobile.getText().length()!=10){

                    SweetAlertDialog pDialog = new SweetAlertDialog(RegisterActivity_theame_Five.this);
                    pDialog.setTitleText(STORE_NAME);
                    pDialog.setContentText("Please Enter 10 digit Mobile no!! ");
                    pDialog.show();
                    pDialog.setCancelable(true);

                    Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.text_blue));

                    Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                    btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

                }

                else if(password.getText().length()==0){

                    SweetAlertDialog pDialog = new SweetAlertDialog(RegisterActivity_theame_Five.this);
                    pDialog.setTitleText(STORE_NAME);
                    pDialog.setContentText("Please Enter Password!! ");
                    pDialog.show();
                    pDialog.setCancelable(true);

                    Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.text_blue));

                    Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                    btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

                }

                else {


                    // Shown before the request is queued. It is dismissed once the request answers
                    // or fails.
                    final SpotsDialog progressDialog = new SpotsDialog(RegisterActivity_theame_Five.this, R.style.Customfour);
                    progressDialog.show();


                    // The registration service is a different endpoint from the store-details
                    // service used in onCreate.
                    ApiServiceRegister service = RetroClient.getApiServiceRegister();

                    // Keys are the server's field names, and each value is wrapped as a text/plain
                    // body by toRequestBody.
                    HashMap<String, RequestBody> fields = new HashMap<>();


                    // Text is taken from the fields at click time, after all checks have passed.
                    fields.put("first_name", toRequestBody(fname.getText().toString()));
                    fields.put("last_name", toRequestBody(lname.getText().toString()));
                    fields.put("email", toRequestBody(email.getText().toString()));
                    fields.put("password", toRequestBody(password.getText().toString()));
                    fields.put("mobile_no", toRequestBody(mobile.getText().toString()));
                    // Holds the value read from the session in onCreate.
                    fields.put("device_id", toRequestBody(device_id));
                    fields.put("vid", toRequestBody("5e564bd8bc827"));

                    retrofit2.Call<GetLoginDetail> uploadImage = service.uploadImage(fields);

                    uploadImage.enqueue(new Callback<GetLoginDetail>() {
                        @Override
                        public void onResponse(retrofit2.Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                            // Back may have closed the screen while the request was out; its window is gone.
                            if (isDestroyed()) return;

                            // Closed before any branch, so a 200 reply with an unmatched success
                            // code, or a non-200 reply, just removes the spinner without a
                            // message.
                            progressDialog.dismiss();
                            if (response.code() == 200) {

                                // Success: the dialog cannot be cancelled by back or an outside
                                // touch, so its confirm button is the only way onward.
                                if (response.body().getSuccess().equals("1")) {
                                    progressDialog.dismiss();
                                    SweetAlertDialog pDialog = new SweetAlertDialog(RegisterActivity_theame_Five.this);
                                    pDialog.setTitleText(STORE_NAME);
                                    pDialog.setContentText("Register Successfully..!!Please Login.");
                                    pDialog.show();
                                    pDialog.setCancelable(false);
                                    pDialog.setCanceledOnTouchOutside(false);
                                    // Confirm opens the login screen on top of this one.
                                    pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            Intent i = new Intent(getApplicationContext(), LoginActivity_theame_five.class);
                                            startActivity(i);
                                        }
                                    });

                                    Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                    btn.setBackgroundColor(btn.getResources().getColor(R.color.text_blue));

                                    Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                                    btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

                                }

                                // "0" and "2" both show the server's own message in a dialog the
                                // user can dismiss.
                                if (response.body().getSuccess().equals("0")) {
                                    progressDialog.dismiss();
                                    SweetAlertDialog pDialog = new SweetAlertDialog(RegisterActivity_theame_Five.this);
                                    pDialog.setTitleText(STORE_NAME);
                                    pDialog.setContentText(response.body().getMessage());
                                    pDialog.show();
                                    pDialog.setCancelable(true);

                                    Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                    btn.setBackgroundColor(btn.getResources().getColor(R.color.text_blue));

                                    Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                                    btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

                                }

                                if (response.body().getSuccess().equals("2")) {
                                    progressDialog.dismiss();
                                    SweetAlertDialog pDialog = new SweetAlertDialog(RegisterActivity_theame_Five.this);
                                    pDialog.setTitleText(STORE_NAME);
                                    pDialog.setContentText(response.body().getMessage());
                                    pDialog.show();
                                    pDialog.setCancelable(true);

                                    Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                    btn.setBackgroundColor(btn.getResources().getColor(R.color.text_blue));

                                    Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                                    btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

                                }

                            }

                        }

                        @Override
                        public void onFailure(retrofit2.Call<GetLoginDetail> call, Throwable t) {
                            // Same guard as in onResponse: nothing is shown once this screen has
                            // been destroyed.
                            if (isDestroyed()) return;

                            progressDialog.dismiss();
                            // Transport failures such as no network get a fixed message. This
                            // dialog keeps the library's default button colours.
                            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(RegisterActivity_theame_Five.this);
                            sweetAlertDialog.setTitleText(STORE_NAME);
                            sweetAlertDialog.setContentText("Something went wrong. Please try again.");
                            sweetAlertDialog.show();

                        }

                    });

                }

            }
        });

    }

    /**
     * Wraps a string as a text/plain body, which OkHttp encodes as UTF-8, so "Ann" becomes a
     * 3-byte body. It is static and used by both requests in onCreate.
     */
    public static RequestBody toRequestBody (String value) {
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), value);
        return body;
    }
}
