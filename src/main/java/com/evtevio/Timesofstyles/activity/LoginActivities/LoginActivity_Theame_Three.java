/*
 * Runs the store's login screen, reading the saved device id and store name from SessionManager,
 * sending a screen view and an event to Analytics, and fetching store details in the background to
 * set the logo text and store name. Sign-in checks both fields, then posts a form map built by
 * toRequestBody. A success code of "1" saves the user's details and opens the home screen, while
 * "0" or "2" shows the server's message in an alert. displayFirebaseRegId replaces device_id with
 * the Firebase registration id kept in shared preferences. It runs once in onCreate and again when
 * a "registrationComplete" broadcast arrives, and that receiver is live only between onResume and
 * onPause.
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
import com.evtevio.Timesofstyles.activity.HomeActivity.MainActivity_Home_theame_three;
import com.evtevio.Timesofstyles.activity.MobilePage.MobileActivity;
import com.evtevio.Timesofstyles.activity.RegisterPage.RegisterActivity_Theame_three;
import com.evtevio.Timesofstyles.activity.SampleApplication;
import com.evtevio.Timesofstyles.app.RetroClient;
import com.evtevio.Timesofstyles.app.SessionManager;
import com.evtevio.Timesofstyles.util.NotificationUtils;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import dmax.dialog.SpotsDialog;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity_Theame_Three extends AppCompatActivity {

    /**
     * Starts as the name saved in the session and is replaced once the store-details response
     * arrives; it is the title of every alert dialog on this screen.
     */
    String STORE_NAME;
    TextView logo;
    String logourl;
    EnhancedEditText userid;
    EnhancedEditText password;
    RelativeLayout signup;
    /**
     * Sent as the "device_id" login field; it is set first from the session and then overwritten
     * by the Firebase registration id whenever one is stored.
     */
    String device_id = "";
    Typeface fontMedium,fontBold;
    String uid;
    String version;
    /**
     * Kept in a field so that onPause can unregister the same instance that onResume registered.
     */
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    /**
     * Copies the current configuration with fontScale fixed at 1.0, so the system font-size
     * setting does not enlarge this screen's text; the override is applied here because it must be
     * in place before resources are first used.
     */
    protected void attachBaseContext(Context newBase) {

        super.attachBaseContext(newBase);
        Configuration newConfig= new Configuration(newBase.getResources().getConfiguration());
        newConfig.fontScale=1.0f;
        applyOverrideConfiguration(newConfig);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_theame_three);

        // Replaces the default uncaught-exception handler for every thread in the process, not
        // only for this screen.
        Thread.setDefaultUncaughtExceptionHandler(new MyExceptionHandler(this,LoginActivity_Theame_Three.class));
        // Session class instance
        SessionManager session = new SessionManager(LoginActivity_Theame_Three.this);

        // The session returns its values as maps, so each one is read back by its key.
        HashMap<String, String> device = session.getDeviceId();
        device_id = device.get("device_id");

        HashMap<String, String> stname = session.getstorename();
        STORE_NAME = stname.get("sname");

                // With a store named "Shop", the screen name becomes " ANDROID/Login Page (Shop)",
                // and one event is sent whose category and action are both "Login Page (Shop)".
                Tracker mTracker = ((SampleApplication) this.getApplication()).getDefaultTracker(SampleApplication.TrackerName.APP_TRACKER);
                String str = "Login Page" + " (" + STORE_NAME + ")";
                mTracker.setScreenName(" ANDROID/" + str);
                mTracker.send(new HitBuilders.ScreenViewBuilder().build());
                mTracker.send(new HitBuilders.EventBuilder().setCategory(str).setAction(str).build());
uid=(session.getUserDetails().get("uid"));
// Firebase Push Notification
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // checking for type intent filter
                if (intent.getAction().equals("registrationComplete")) {
                    // registration successful
                    // now subscribe to `global` topic to receive app wide notifications
                    FirebaseMessaging.getInstance().subscribeToTopic("global");
                    // Registration has just stored a new id, so it is read again to refresh
                    // device_id and the saved session value.
                    displayFirebaseRegId();
                } else if (intent.getAction().equals("pushNotification")) {
                    // new push notification is received
                    intent.getStringExtra("message");
                }
            }
        };
        // Picks up an id already stored by an earlier launch, so a login made before any broadcast
        // arrives still carries it.
        displayFirebaseRegId();

        // Keeps the keyboard closed when the screen opens, even though the first field could take
        // focus.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Applies the icon font to every view under the root layout.
        FontAwesome.applyToAllViews(LoginActivity_Theame_Three.this, findViewById(R.id.activity_main));

        fontMedium = Typeface.createFromAsset(getAssets(),"fonts/Poppins/Poppins-Medium.ttf");
        fontBold = Typeface.createFromAsset(getAssets(),"fonts/Poppins/Poppins-Bold.ttf");
        logo=(TextView)findViewById(R.id.logo);
        logo.setTypeface(fontBold);

        // Sends only the fixed "vid" field and handles only a 200 response with success "1",
        // taking the name and logo from the first user-role entry. Because the call is
        // asynchronous, dialogs shown before it returns use the session's store name.
        ApiServiceStoreDetails service = RetroClient.getApiServiceStoreDetails();
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("vid", toRequestBody("5e564bd8bc827"));
        Call<GetLoginDetail> userCall = service.uploadImage(map);
        userCall.enqueue(new Callback<GetLoginDetail>() {
            @Override
            public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                if (response.code() == 200) {
                    if (response.body().getSuccess().equals("1")) {
                        SessionManager session = new SessionManager(LoginActivity_Theame_Three.this);
                        STORE_NAME = response.body().getUserRoles().get(0).getStore_name();
                        session.setstore_name(response.body().getUserRoles().get(0).getStore_name());
                        logourl = response.body().getUserRoles().get(0).getLogo();
                        logo.setText(response.body().getUserRoles().get(0).getStore_name());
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

        userid=(EnhancedEditText)findViewById(R.id.userid);
        password=(EnhancedEditText)findViewById(R.id.password);
        // Combining text class and password variation makes the field mask the characters typed.
        password.setInputType(InputType.TYPE_CLASS_TEXT |
                InputType.TYPE_TEXT_VARIATION_PASSWORD);
        final ImageView personImage=(ImageView)findViewById(R.id.submit);
        signup = (RelativeLayout) findViewById(R.id.signup);
        final Button signin = (Button) findViewById(R.id.signin_btn_sign);
        TextView a = (TextView)findViewById(R.id.a);
        TextView logos = (TextView)findViewById(R.id.logo);
        TextView c = (TextView)findViewById(R.id.c);
        TextView d = (TextView)findViewById(R.id.d);
        TextView e = (TextView)findViewById(R.id.e);
        TextView skip = (TextView)findViewById(R.id.skip);

        a.setTypeface(fontMedium);
        logos.setTypeface(fontMedium);
        c.setTypeface(fontMedium);
        d.setTypeface(fontMedium);
        e.setTypeface(fontMedium);
        skip.setTypeface(fontMedium);
        signin.setTypeface(fontMedium);
        userid.setTypeface(fontMedium);
        password.setTypeface(fontMedium);


        // Opens the mobile-number screen without logging in, using the same slide animations as
        // the other links.
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getApplicationContext(),MobileActivity.class);
                LoginActivity_Theame_Three.this.startActivity(intent);
                LoginActivity_Theame_Three.this.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });
        signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(getApplicationContext(),RegisterActivity_Theame_three.class);
                LoginActivity_Theame_Three.this.startActivity(intent);
                LoginActivity_Theame_Three.this.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });
        e.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(getApplicationContext(),ForgotPassword.class);
                LoginActivity_Theame_Three.this.startActivity(intent);
                LoginActivity_Theame_Three.this.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });
        // The checks run in order, so an empty user id is reported before an empty password, and
        // only one alert is shown per tap.
        signin.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(userid.getText().length() == 0){

                    SweetAlertDialog pDialog = new SweetAlertDialog(LoginActivity_Theame_Three.this);
                    pDialog.setTitleText(STORE_NAME);
                    pDialog.setContentText("Please Enter Mobile Number / EmailId!! ");
                    pDialog.show();
                    pDialog.setCancelable(true);

                    // The dialog's buttons are looked up after show(), because the dialog builds
                    // its views when it is first shown. They are then recolored to the theme
                    // colors.
                    Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.threenew));
                    Button cancelbtn = (Button) pDialog.findViewById(R.id.cancel_button);
                    cancelbtn.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

                }
                else if(password.getText().length() == 0){

                    SweetAlertDialog pDialog = new SweetAlertDialog(LoginActivity_Theame_Three.this);
                    pDialog.setTitleText(STORE_NAME);
                    pDialog.setContentText("Please Enter Password!! ");
                    pDialog.show();
                    pDialog.setCancelable(true);

                    Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.threenew));
                    Button cancelbtn = (Button) pDialog.findViewById(R.id.cancel_button);
                    cancelbtn.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

                }
                else {

                    // The progress dialog is dismissed when any response arrives and in
                    // onFailure.
                    final SpotsDialog progressDialog = new SpotsDialog(LoginActivity_Theame_Three.this, R.style.Customthree);
                    progressDialog.show();

                    // The request carries the user id, password, device id, a fixed "login_from"
                    // of "1" and the same fixed vid as the store-details call.
                    ApiService service = RetroClient.getApiService();

                    HashMap<String, RequestBody> map = new HashMap<>();
                    // This one field holds either a mobile number or an email, as the empty-field
                    // prompt tells the user.
                    map.put("email", toRequestBody(userid.getText().toString()));
                    map.put("password", toRequestBody(password.getText().toString()));
                    map.put("device_id", toRequestBody(device_id));
                    map.put("login_from", toRequestBody("1"));
                    map.put("vid", toRequestBody("5e564bd8bc827"));

                    Call<GetLoginDetail> userCall = service.uploadImage(map);
                    userCall.enqueue(new Callback<GetLoginDetail>() {
                        @Override
                        public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {

                            // Dismissing before the status check clears the spinner for any status
                            // code. A non-200 reply ends here with no message.
                            progressDialog.dismiss();
                            if (response.code() == 200) {
                                // Saves the first role's ids, names, email and mobile number, then
                                // opens the home screen. This activity is not finished, so Back
                                // from home returns to it.
                                if (response.body().getSuccess().equals("1")) {

                                    SessionManager session = new SessionManager(LoginActivity_Theame_Three.this);

                                    session.storeUserDetail(response.body().getUserRoles().get(0).getUser_id(),
                                            response.body().getUserRoles().get(0).getUid(),
                                            response.body().getUserRoles().get(0).getFirst_name(),
                                            response.body().getUserRoles().get(0).getLast_name(),
                                            response.body().getUserRoles().get(0).getEmail(),
                                            response.body().getUserRoles().get(0).getMobile_no());

                                    progressDialog.dismiss();
                                    Intent intent = new Intent(getApplicationContext(), MainActivity_Home_theame_three.class);
                                    LoginActivity_Theame_Three.this.startActivity(intent);
                                }
                                // Codes "0" and "2" are handled the same way, showing whatever
                                // message the server sent, with the store name as the title.
                                if (response.body().getSuccess().equals("0")) {

                                    progressDialog.dismiss();

                                    SweetAlertDialog pDialog = new SweetAlertDialog(LoginActivity_Theame_Three.this);
                                    pDialog.setTitleText(STORE_NAME);
                                    pDialog.setContentText(response.body().getMessage());
                                    pDialog.show();
                                    pDialog.setCancelable(true);

                                    Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                    btn.setBackgroundColor(btn.getResources().getColor(R.color.threenew));
                                    Button cancelbtn = (Button) pDialog.findViewById(R.id.cancel_button);
                                    cancelbtn.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                                }
                                if (response.body().getSuccess().equals("2")) {

                                    progressDialog.dismiss();
                                    SweetAlertDialog pDialog = new SweetAlertDialog(LoginActivity_Theame_Three.this);
                                    pDialog.setTitleText(STORE_NAME);
                                    pDialog.setContentText(response.body().getMessage());
                                    pDialog.show();
                                    pDialog.setCancelable(true);

                                    Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                    btn.setBackgroundColor(btn.getResources().getColor(R.color.threenew));
                                    Button cancelbtn = (Button) pDialog.findViewById(R.id.cancel_button);
                                    cancelbtn.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

                                }
                            }

                        }
                        @Override
                        public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                            progressDialog.dismiss();
                            SweetAlertDialog pDialog = new SweetAlertDialog(LoginActivity_Theame_Three.this);
                            pDialog.setTitleText(STORE_NAME);
                            pDialog.setContentText("Login failed, please try again!! ");
                            pDialog.show();
                        }
                    });
                }
            }
        });
    }
    /**
     * Wraps a plain string as a text/plain request body. Every form field in both requests is
     * built through it.
     */
    public static RequestBody toRequestBody (String value) {
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), value);
        return body;
    }
    // Reads the Firebase reg id from shared preferences
    // and stores it as the device id
    private void displayFirebaseRegId() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);
        String regId = pref.getString("regId", null);

        // A missing or empty id leaves both device_id and the stored session value unchanged.
        if (!TextUtils.isEmpty(regId))

        {
            SessionManager session = new SessionManager(LoginActivity_Theame_Three.this);
            session.storeDeviceId(regId);
            device_id = regId;

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // register registration complete receiver
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("registrationComplete"));

        // register new push message receiver
        // by doing this, the activity will be notified each time a new message arrives
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("pushNotification"));

        // clear the notification area when the activity is resumed
        NotificationUtils.clearNotifications(getApplicationContext());
    }

    @Override
    protected void onPause() {
        // A single unregister call removes the receiver for both filters. It runs before super, so
        // no broadcast is delivered while the screen is paused.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onPause();
    }

    /**
     * Only calls the default, so Back closes this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
