/*
 * Runs the login screen. onCreate loads the saved device id, store name and user id from
 * SessionManager, reports a screen view and an event to the analytics tracker, and asks the
 * store-details service for the store name shown in the logo view. On submit, both fields must be
 * filled; the login request then goes out as multipart text parts, and success "1" stores the
 * returned user and opens the home screen. Success "0" or "2" shows the server's message; any
 * other value, a non-200 status or a failed call ends in showLoginError. STORE_NAME is shared by
 * these steps and titles every alert, while the broadcast receiver, active only between onResume
 * and onPause, can refresh device_id from the stored Firebase registration id.
 */
package com.evtevio.Timesofstyles.activity.LoginActivities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtevio.Timesofstyles.Api.ApiService;
import com.evtevio.Timesofstyles.Api.ApiServiceStoreDetails;
import com.evtevio.Timesofstyles.ApiModel.GetLoginDetail;
import com.evtevio.Timesofstyles.R;
import com.evtevio.Timesofstyles.activity.EdittextLib.EnhancedEditText;
import com.evtevio.Timesofstyles.activity.ErrorHandling.MyExceptionHandler;
import com.evtevio.Timesofstyles.activity.FontawsomeLib.FontAwesome;
import com.evtevio.Timesofstyles.activity.ForgotView.ForgotPassword;
import com.evtevio.Timesofstyles.activity.HomeActivity.MainActivity_Home;
import com.evtevio.Timesofstyles.activity.MobilePage.MobileActivity;
import com.evtevio.Timesofstyles.activity.RegisterPage.RegisterActivity;
import com.evtevio.Timesofstyles.activity.SampleApplication;
import com.evtevio.Timesofstyles.app.RetroClient;
import com.evtevio.Timesofstyles.app.SessionManager;
import com.evtevio.Timesofstyles.util.NotificationUtils;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.messaging.FirebaseMessaging;
import com.joanzapata.iconify.fonts.FontAwesomeIcons;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import dmax.dialog.SpotsDialog;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fields are shared between onCreate, the click listeners and the asynchronous Retrofit callbacks,
 * so a callback sees whatever value a field holds when it runs, not when it was queued.
 */
public class LoginActivity extends AppCompatActivity {
    TextView logo;
    RelativeLayout signup;
    EnhancedEditText userid, password;
    Typeface font;
    /**
     * Overwritten in onCreate from the session and then possibly by displayFirebaseRegId; whatever
     * it holds when submit is pressed is sent as the device_id part.
     */
    String device_id="";
    /**
     * Starts as the session's "sname" value and is replaced once the store-details call answers
     * with success "1"; alerts read it at the moment they are built.
     */
    String STORE_NAME;
    String version;
    String uid;
    String logourl;
    /**
     * Created in onCreate, registered in onResume and removed in onPause, so it only receives
     * broadcasts while this screen is in the foreground.
     */
    private BroadcastReceiver mRegistrationBroadcastReceiver;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Copies the current configuration rather than editing it, so the base context's resources
        // keep the user's settings.
        Configuration override = new Configuration(base.getResources().getConfiguration());
        // A font scale of 1.0 makes text on this screen ignore the system font-size setting.
        override.fontScale = 1.0f;
        // Must happen here, before resources are first used; after setContentView the override
        // would no longer apply.
        applyOverrideConfiguration(override);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);
        // Replaces the default handler for uncaught exceptions on every thread of the process, not
        // only for this screen.
        Thread.setDefaultUncaughtExceptionHandler(
                new MyExceptionHandler(LoginActivity.this, LoginActivity.class));
        SessionManager sessionManager = new SessionManager(this);
        HashMap<String,String> getDeviceId=sessionManager.getDeviceId();
        // displayFirebaseRegId may replace it below.
        device_id=getDeviceId.get("device_id");

        HashMap<String,String> getStoredate=sessionManager.getstorename();
        // Read before the network answer arrives, so the analytics names below use the cached
        // name; with "Shop" stored, the screen name is " ANDROID/Login Page (Shop)", leading space
        // included.
        STORE_NAME=getStoredate.get("sname");


        SampleApplication application = (SampleApplication) getApplication();
        Tracker mTracker = application.getDefaultTracker(SampleApplication.TrackerName.APP_TRACKER);
        mTracker.setScreenName(" ANDROID/" + "Login Page"+" ("+STORE_NAME+")");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        // Category and action are the same string as the screen name minus the " ANDROID/" prefix.
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory("Login Page"+" ("+STORE_NAME+")")
                .setAction("Login Page"+" ("+STORE_NAME+")")
                .build());



        HashMap<String, String> getuid=sessionManager.getUserDetails();
        uid=getuid. get("uid");


        // Handles both actions registered in onResume through one onReceive, branching on the
        // intent action.
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // checking for type intent filter
                if (intent.getAction().equals("registrationComplete")) {
                    // Once registration completes, the device is subscribed to the "global" topic
                    // and the new regId is copied into device_id and the session.
                    FirebaseMessaging.getInstance().subscribeToTopic("global");
                    displayFirebaseRegId();
                } else if (intent.getAction().equals("pushNotification")) {
                    // new push notification is received
                    String message = intent.getStringExtra("message");
                }
            }
        };
        // Called once right away so a regId saved before this screen opened takes effect without
        // waiting for a broadcast.
        displayFirebaseRegId();

        // Keeps the keyboard closed when the screen opens, even though the first field can take
        // focus.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Apply the application-wide font settings for FontTextViews.
        FontAwesome.applyToAllViews(this, findViewById(R.id.activity_main));

        // Setup a custom typeface for the TextViews of this activity.
        font = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf");
        // This view gets the store name when the store-details call succeeds; logoText below
        // refers to the same view.
        logo = findViewById(R.id.logo);
        logo.setTypeface(font);


        // A separate service from the login ApiService; this request carries only the vid part,
        // the same value the login request sends.
        ApiServiceStoreDetails getServerData = RetroClient.getApiServiceStoreDetails();

        // Encode the vendor id as a multipart request part
        HashMap<String, RequestBody> requestPart = new HashMap<String, RequestBody>();
        requestPart.put("vid", toRequestBody("5e564bd8bc827"));

        // Make the call
        Call<GetLoginDetail> getLoginDetailCall = getServerData.uploadImage(requestPart);

        // Retrofit delivers Android callbacks on the main thread, which is why the logo text can
        // be set directly in onResponse.
        getLoginDetailCall.enqueue(new Callback<GetLoginDetail>() {
            @Override
            public void onResponse(Call<GetLoginDetail> call, final Response<GetLoginDetail> response) {

                // Only a 200 status with success "1" changes anything; every other outcome,
                // including onFailure, leaves the name loaded from the session.
                if (response.code() == 200) {
                    if (response.body().getSuccess().equals("1")) {
                        // create an instance of the SessionManager class
                        SessionManager sessionManager = new SessionManager(LoginActivity.this);

                        // The new name is kept both in memory for alert titles and in the session
                        // for later screens, always taken from the first user role.
                        STORE_NAME = response.body().getUserRoles().get(0).getStore_name();
                        sessionManager.setstore_name(response.body().getUserRoles().get(0).getStore_name());

                        logourl=response.body().getUserRoles().get(0).getLogo();

                        logo.setText(response.body().getUserRoles().get(0).getStore_name());
                    }

                    if (response.body().getSuccess().equals("0")) {
                    }

                    if (response.body().getSuccess().equals("2")) {
                    }
                }

            }

            // A failed store-details call is ignored; the screen keeps the cached name and login
            // still works.
            @Override
            public void onFailure(Call<GetLoginDetail> call, Throwable t) {
            }
        });


        userid = findViewById(R.id.userid);
        password = findViewById(R.id.password);
        userid.setPrefixIcon(FontAwesomeIcons.fa_user);
        password.setPrefixIcon(FontAwesomeIcons.fa_lock);
        // The text class is combined with the password variation; the variation alone would not
        // mark the field as text input.
        password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        ImageView submit = findViewById(R.id.submit);
        TextView textA = findViewById(R.id.a);
        // Same view as logo, fetched again under another name.
        TextView logoText = findViewById(R.id.logo);
        TextView textC = findViewById(R.id.c);
        TextView textD = findViewById(R.id.d);

        TextView forgotPassword = findViewById(R.id.e);
        TextView skip = findViewById(R.id.skip);
        signup = findViewById(R.id.signup);


        textA.setTypeface(font);
        logoText.setTypeface(font);
        textC.setTypeface(font);
        textD.setTypeface(font);

        forgotPassword.setTypeface(font);

        skip.setTypeface(font);
        userid.setTypeface(font);
        password.setTypeface(font);


        // Skip opens MobileActivity without finishing this one, so Back returns to login.
        skip.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                Intent i = new Intent(getApplicationContext(), MobileActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_in,R.anim.slide_out);
            }
        });

        signup.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                // registerScreen() is evaluated at click time, so an override decides the target.
                Intent i = new Intent(getApplicationContext(), registerScreen());
                startActivity(i);
                overridePendingTransition(R.anim.slide_in,R.anim.slide_out);
            }
        });

        forgotPassword.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                Intent i = new Intent(getApplicationContext(), ForgotPassword.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_in,R.anim.slide_out);
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Checks run in order, so only the first empty field is reported; the length is
                // not trimmed, so a field of only spaces counts as filled.
                if (userid.getText().length() == 0) {
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(LoginActivity.this);
                    sweetAlertDialog.setTitleText(STORE_NAME);
                    sweetAlertDialog.setContentText("Please Enter Mobile Number / EmailId!! ");
                    sweetAlertDialog.show();
                    sweetAlertDialog.setCancelable(true);
                    // Buttons are styled after show(), because the dialog builds its views when
                    // first shown and findViewById could return null before that.
                    Button btnok = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                    btnok.setBackgroundColor(btnok.getResources().getColor(R.color.colorAccent));
                    Button cancel_button = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                    cancel_button.setBackgroundColor(btnok.getResources().getColor(R.color.gray_btn_bg_color));


                } else if (password.getText().length() == 0) {
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(LoginActivity.this);
                    sweetAlertDialog.setTitleText(STORE_NAME);
                    sweetAlertDialog.setContentText("Please Enter Password!! ");
                    sweetAlertDialog.show();
                    sweetAlertDialog.setCancelable(true);
                    Button btnok = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                    btnok.setBackgroundColor(btnok.getResources().getColor(R.color.colorAccent));
                    Button cancel_button = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                    cancel_button.setBackgroundColor(btnok.getResources().getColor(R.color.gray_btn_bg_color));


                } else {


                    // Progress dialog. It is dismissed on every answer and in onFailure.
                    SpotsDialog dialog = new SpotsDialog(LoginActivity.this, R.style.Custom);

                    // Shown before the request starts; each branch of the callback below must
                    // dismiss it, or the spinner stays on screen.
                    dialog.show();

                    ApiService getServerData = RetroClient.getApiService();

                    // Encode the login data as multipart request parts
                    HashMap<String, RequestBody> requestPart = new HashMap<String, RequestBody>();
                    // Whatever the user typed, mobile number or email, is sent under the "email"
                    // part without trimming.
                    requestPart.put("email", toRequestBody(userid.getText().toString()));
                    requestPart.put("password", toRequestBody(password.getText().toString()));
                    requestPart.put("device_id", toRequestBody(device_id));
                    // Fixed values sent with every login; only email, password and device_id vary.
                    requestPart.put("login_from", toRequestBody("1"));
                    requestPart.put("vid", toRequestBody("5e564bd8bc827"));


                    // Make the call
                    Call<GetLoginDetail> getLoginDetailCall = getServerData.uploadImage(requestPart);

                    // Outcome table: "1" stores the user and opens home, "0" and "2" show the
                    // server message, other values and non-200 statuses show the generic error.
                    getLoginDetailCall.enqueue(new Callback<GetLoginDetail>() {
                        @Override
                        public void onResponse(Call<GetLoginDetail> call, final Response<GetLoginDetail> response) {

                            if (response.code() == 200) {
                                if (response.body().getSuccess().equals("1")) {
                                    //SAVE SESSION STORE
                                    SessionManager sessionManager = new SessionManager(LoginActivity.this);
                                    // Saves six fields from the first user role in the order
                                    // user_id, uid, first name, last name, email, mobile number.
                                    sessionManager.storeUserDetail(
                                            response.body().getUserRoles().get(0).getUser_id(),
                                            response.body().getUserRoles().get(0).getUid(),
                                            response.body().getUserRoles().get(0).getFirst_name(),
                                            response.body().getUserRoles().get(0).getLast_name(),
                                            response.body().getUserRoles().get(0).getEmail(),
                                            response.body().getUserRoles().get(0).getMobile_no()
                                    );

                                    dialog.dismiss();
                                    // This activity is not finished, so Back from the home screen
                                    // returns to the login form.
                                    Intent i = new Intent(getApplicationContext(), MainActivity_Home.class);
                                    startActivity(i);
                                }

                                // Separate ifs rather than else-if, but at most one of the three
                                // string comparisons can match.
                                if (response.body().getSuccess().equals("0")) {
                                    dialog.dismiss();
                                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(LoginActivity.this);
                                    sweetAlertDialog.setTitleText(STORE_NAME);
                                    sweetAlertDialog.setContentText(response.body().getMessage());
                                    sweetAlertDialog.show();
                                    sweetAlertDialog.setCancelable(true);
                                    Button btnok = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                    btnok.setBackgroundColor(btnok.getResources().getColor(R.color.colorAccent));
                                    Button cancel_button = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                                    cancel_button.setBackgroundColor(btnok.getResources().getColor(R.color.gray_btn_bg_color));


                                }


                                if (response.body().getSuccess().equals("2")) {
                                    dialog.dismiss();
                                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(LoginActivity.this);
                                    sweetAlertDialog.setTitleText(STORE_NAME);
                                    sweetAlertDialog.setContentText(response.body().getMessage());
                                    sweetAlertDialog.show();
                                    sweetAlertDialog.setCancelable(true);
                                    Button btnok = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                    btnok.setBackgroundColor(btnok.getResources().getColor(R.color.colorAccent));
                                    Button cancel_button = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                                    cancel_button.setBackgroundColor(btnok.getResources().getColor(R.color.gray_btn_bg_color));


                                }

                                // Catches any other value; for example success "3" dismisses the
                                // spinner and shows the generic error.
                                String success = response.body().getSuccess();
                                if (!success.equals("0") && !success.equals("1") && !success.equals("2")) {
                                    showLoginError(dialog);
                                }
                            } else {
                                showLoginError(dialog);
                            }

                        }

                        @Override
                        public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                            // Network errors and responses that cannot be converted both end here
                            // with the same generic message.
                            showLoginError(dialog);
                        }
                    });

                }

            }

        });

    }


    /**
     * Wraps each value as a text/plain body so Retrofit's part map sends it as a plain text field;
     * static so both requests share it.
     */
    public static RequestBody toRequestBody(String value) {
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), value);
        return body;
    }

    /**
     * Closes the progress dialog and tells the user that the login did not go through.
     */
    private void showLoginError(SpotsDialog dialog) {
        // Dismissing first keeps the spinner from staying behind the alert.
        dialog.dismiss();
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(LoginActivity.this);
        sweetAlertDialog.setTitleText(STORE_NAME);
        sweetAlertDialog.setContentText("Login failed, please try again!! ");
        sweetAlertDialog.show();
        sweetAlertDialog.setCancelable(true);
        Button btnok = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
        btnok.setBackgroundColor(btnok.getResources().getColor(R.color.colorAccent));
        Button cancel_button = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
        cancel_button.setBackgroundColor(btnok.getResources().getColor(R.color.gray_btn_bg_color));
    }

    // Fetches reg id from shared preferences
    // and stores it as the device id
    private void displayFirebaseRegId() {
        // A missing or empty regId leaves both device_id and the session unchanged.
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);
        // Reads "regId" from the "ah_firebase" preferences.
        String regId = pref.getString("regId", null);

        if (!TextUtils.isEmpty(regId)) {
            SessionManager sessionManager = new SessionManager(this);
            // Persisting it means the next onCreate reads the same id through getDeviceId.
            sessionManager.storeDeviceId(regId);
            device_id=regId;


        }

    }
    @Override
    protected void onResume() {
        super.onResume();

        // One receiver is registered under two filters, so both actions reach the same onReceive.
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("registrationComplete"));

        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("pushNotification"));

        // clear the notification area when the app is opened
        NotificationUtils.clearNotifications(getApplicationContext());
    }

    @Override
    protected void onPause() {
        // Unregistering removes the receiver from both filters in one call; it runs before super
        // so no broadcast arrives while pausing.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onPause();
    }
    public void onBackPressed(){
        super.onBackPressed();
    }

    /** The register screen that the sign-up link opens: the theme's own in the themed subclasses. */
    protected Class<?> registerScreen() {
        // Default target for the sign-up link when no subclass overrides this method.
        return RegisterActivity.class;
    }

}
