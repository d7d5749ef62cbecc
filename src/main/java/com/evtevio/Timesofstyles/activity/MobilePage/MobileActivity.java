/*
 * Runs the screen where a user types a mobile number to start a one-time-password login for a
 * store. onCreate reads a stored theme code from SessionManager and uses it to pick a layout, a
 * pair of typefaces, dialog colours and progress styles, then loads the device id, store name and
 * user id from the session. It also sends an analytics screen view and asks the store-details API
 * for the store's name and logo. The sign-in button and the submit image run the same check and
 * request. Each requires exactly 10 characters, posts the number with the device id, and opens
 * OtpActivity when the server answers "1". A broadcast receiver, registered in onResume and
 * removed in onPause, refreshes the device id from the saved Firebase token. The mutable fields,
 * mainly Theame, the fonts, STORE_NAME, device_id and progressDialog1, carry state between
 * onCreate and the asynchronous callbacks.
 */
package com.evtevio.Timesofstyles.activity.MobilePage;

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
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtevio.Timesofstyles.Api.ApiServiceMobile;
import com.evtevio.Timesofstyles.Api.ApiServiceStoreDetails;
import com.evtevio.Timesofstyles.ApiModel.GetLoginDetail;
import com.evtevio.Timesofstyles.R;
import com.evtevio.Timesofstyles.activity.EdittextLib.EnhancedEditText;
import com.evtevio.Timesofstyles.activity.ErrorHandling.MyExceptionHandler;
import com.evtevio.Timesofstyles.activity.FontawsomeLib.FontAwesome;
import com.evtevio.Timesofstyles.activity.OtpView.OtpActivity;
import com.evtevio.Timesofstyles.activity.SampleApplication;
import com.evtevio.Timesofstyles.app.RetroClient;
import com.evtevio.Timesofstyles.app.SessionManager;
import com.evtevio.Timesofstyles.util.NotificationUtils;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.messaging.FirebaseMessaging;
import com.joanzapata.iconify.fonts.FontAwesomeIcons;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.squareup.picasso.Picasso;

import dmax.dialog.SpotsDialog;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MobileActivity extends AppCompatActivity {
    /**
     * Filled by Picasso with the store logo URL from the store-details response, and only when
     * that URL is non-empty.
     */
    ImageView logoapp;
    /**
     * Shared so the network callbacks can dismiss the dialog opened by the click handler. Each
     * valid tap replaces it with a new dialog styled for the current theme.
     */
    SpotsDialog progressDialog1;
    RelativeLayout signup;
    /**
     * Theame holds the theme code from the session, or "1" when none is stored, and every later
     * styling branch compares against it. device_id starts as "". The session value replaces it,
     * and then the Firebase registration token does once one is saved. logourl keeps the logo
     * address from the store-details answer.
     */
    String Theame, device_id = "",logourl;
    /**
     * font is the regular weight used for body text and the number field. font1 is the bold weight
     * used for the store name, the label and the sign-in button.
     */
    Typeface font,font1;
    /**
     * userid is the field whose text is checked and then sent as mobile_no. Its text is read again
     * when a successful answer arrives.
     */
    EnhancedEditText userid, password;
    /**
     * Read from the session's user details in onCreate.
     */
    String uid;
    /**
     * Shows the store name once the store-details request succeeds.
     */
    TextView logo;

    /**
     * Title of every alert on this screen and part of the analytics label. It starts with the
     * session's saved name and is overwritten when store details arrive, so alerts opened
     * afterwards use the server's name.
     */
    String STORE_NAME;
    /**
     * Created in onCreate, registered in onResume for two local actions, and unregistered in
     * onPause.
     */
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    /**
     * Copies the incoming configuration with fontScale forced to 1, so the system font-size
     * setting does not enlarge this screen's text. It runs before onCreate, so the layouts
     * inflated there are measured at the fixed scale.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
        configuration.fontScale = (float) 1;
        applyOverrideConfiguration(configuration);
    }
    /**
     * Builds the screen in a fixed order: theme and layout first, then session data, analytics,
     * the receiver, the store-details request, and finally view lookups and click handlers. The
     * views must exist before they are looked up, so setContentView has to come before any
     * findViewById call below.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installs MyExceptionHandler as the default handler for uncaught exceptions on every
        // thread, passing this activity and its class.
        Thread.setDefaultUncaughtExceptionHandler(new MyExceptionHandler(MobileActivity.this, MobileActivity.class));
        SessionManager sessionManager = new SessionManager(MobileActivity.this);

        // The session returns a map; the theme code is stored under the key "theam".
        HashMap<String, String> theam = sessionManager.getTheame();
        Theame = theam.get("theam");

        // Each theme code selects its own layout and typeface pair. For example, "4" inflates
        // activity_mobile_theame_four with the Avenir medium and heavy fonts, and "5" or "6" use
        // Nunito Sans. When nothing is stored, the else branch falls back to the first layout with
        // Poppins and sets the code to "1".
        if (Theame != null) {
            if (Theame.equals("1")) {
                setContentView(R.layout.activity_mobile);
                Theame = "1";
                font = Typeface.createFromAsset(getAssets(), "fonts/Poppins/Poppins-Medium.ttf");
                font1 = Typeface.createFromAsset(getAssets(), "fonts/Poppins/Poppins-Bold.ttf");
            }

            if (Theame.equals("2")) {
                setContentView(R.layout.activity_mobile_theame_two);
                Theame = "2";
                font = Typeface.createFromAsset(getAssets(), "fonts/Poppins/Poppins-Medium.ttf");
                font1 = Typeface.createFromAsset(getAssets(), "fonts/Poppins/Poppins-Bold.ttf");

            }
            if (Theame.equals("3")) {
                setContentView(R.layout.activity_mobile_theame_three);
                Theame = "3";
                font = Typeface.createFromAsset(getAssets(), "fonts/Poppins/Poppins-Medium.ttf");
                font1 = Typeface.createFromAsset(getAssets(), "fonts/Poppins/Poppins-Bold.ttf");

            }
            if (Theame.equals("4")) {
                setContentView(R.layout.activity_mobile_theame_four);
                Theame = "4";
                font = Typeface.createFromAsset(getAssets(), "fonts/AvenirLTStd-Medium.otf");
                font1 = Typeface.createFromAsset(getAssets(), "fonts/AvenirLTStd-Heavy.otf");

            }
            if (Theame.equals("5")) {
                setContentView(R.layout.activity_mobile_theame_five);
                Theame = "5";
                font = Typeface.createFromAsset(getAssets(), "fonts/Nunito/NunitoSans-Regular.ttf");
                font1 = Typeface.createFromAsset(getAssets(), "fonts/Nunito/NunitoSans-Bold.ttf");

            }
            if (Theame.equals("6")) {
                setContentView(R.layout.activity_mobile_theame_six);
                Theame = "6";
                font = Typeface.createFromAsset(getAssets(), "fonts/Nunito/NunitoSans-Regular.ttf");
                font1 = Typeface.createFromAsset(getAssets(), "fonts/Nunito/NunitoSans-Bold.ttf");

            }
        } else {
            setContentView(R.layout.activity_mobile);
            Theame = "1";
            font = Typeface.createFromAsset(getAssets(), "fonts/Poppins/Poppins-Medium.ttf");
            font1 = Typeface.createFromAsset(getAssets(), "fonts/Poppins/Poppins-Bold.ttf");
        }


        // A second SessionManager reads three more values. Each comes from its own map under the
        // keys device_id, sname and uid.
        SessionManager sessionManager1 = new SessionManager(MobileActivity.this);
        HashMap<String, String> deviceid = sessionManager1.getDeviceId();
        // This value can be replaced moments later by displayFirebaseRegId when a Firebase token
        // has already been saved.
        device_id = deviceid.get("device_id");

        HashMap<String, String> sname = sessionManager1.getstorename();
        STORE_NAME = sname.get("sname");

        HashMap<String, String> user = sessionManager1.getUserDetails();
        uid = user.get("uid");

        // Builds the analytics label from the fixed screen title and the store name. For example,
        // STORE_NAME "Acme" gives the screen name " ANDROID/Login With OTP (Acme)". A missing name
        // is concatenated as the text "null" by Java string joining.
        SampleApplication application = (SampleApplication) getApplication();
        Tracker mTracker = application.getDefaultTracker(SampleApplication.TrackerName.APP_TRACKER);
        String Screen = "Login With OTP ";
        String mscreen = Screen +"(" + STORE_NAME + ")";
        mTracker.setScreenName(" ANDROID/" +mscreen);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

        // Sends an analytics event whose category and action are both the same screen label.
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory(mscreen)
                .setAction(mscreen)
                .build());

        // On "registrationComplete" the receiver subscribes to the "global" Firebase topic and
        // re-reads the saved token. On "pushNotification" it reads the message extra and changes
        // nothing on screen.
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // checking for type intent filter
                if (intent.getAction().equals("registrationComplete")) {
                    // registration finished
                    // now subscribe to `global` topic to receive app wide notifications
                    FirebaseMessaging.getInstance().subscribeToTopic("global");

                    // Re-reading here lets device_id pick up a token that was saved after onCreate
                    // ran, so the next submit sends it.
                    displayFirebaseRegId();

                } else if (intent.getAction().equals("pushNotification")) {
                    // new push notification is received

                    String message = intent.getStringExtra("message");


                }
            }
        };

        // Called once at start so a token saved in an earlier session is used even if no
        // registration broadcast arrives while this screen is open.
        displayFirebaseRegId();
        // Keeps the soft keyboard closed when the screen first appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Passes the root view with id activity_main to FontAwesome.applyToAllViews. Every theme
        // layout has to provide this id, along with logoapp, logo, userid, submit, a and
        // signin_btn_sign, because the lookups below use the results without null checks.
        FontAwesome.applyToAllViews(this, findViewById(R.id.activity_main));
        logoapp = (ImageView) findViewById(R.id.logoapp);
        logo = (TextView) findViewById(R.id.logo);
        logo.setTypeface(font1);


        // Asks the store-details service for this vendor's store record with a single "vid" text
        // part. The call is enqueued, so the rest of onCreate continues, and Retrofit delivers the
        // callback on the main thread, where the views can be updated.
        ApiServiceStoreDetails apiService1 = RetroClient.getApiServiceStoreDetails();
        RequestBody vendor = toRequestBody("YOUR_VENDOR_ID");
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("vid", vendor);
        Call<GetLoginDetail> call1 = apiService1.uploadImage(map);
        call1.enqueue(new Callback<GetLoginDetail>() {
            @Override
            public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                // Acts only on HTTP 200 with success "1". It takes the first user-role entry,
                // shows and saves its store name, and loads its logo. Saving to the session means
                // later screens and future launches start with this name.
                if (response.code() == 200) {
                    if (response.body().getSuccess().equals("1")) {
                        SessionManager sessionManager = new SessionManager(MobileActivity.this);
                        STORE_NAME = response.body().getUserRoles().get(0).getStore_name();
                        sessionManager.setstore_name(response.body().getUserRoles().get(0).getStore_name());
                        logourl = response.body().getUserRoles().get(0).getLogo();
                        logo.setText(response.body().getUserRoles().get(0).getStore_name());
                        // Picasso is asked to load only when the logo string has at least one
                        // character. An empty logo leaves the layout's own image in place.
                        if (response.body().getUserRoles().get(0).getLogo().length() > 0) {
                            Picasso.with(getApplicationContext()).load(logourl).into(logoapp);

                        }

                    }

                    // Answers "0" and "2" leave the screen with the session's saved name and
                    // default logo.
                    if (response.body().getSuccess().equals("0")) {
                    }
                    if (response.body().getSuccess().equals("2")) {

                    }
                }
            }

            // A failed store-details request changes nothing, so the screen keeps the values read
            // from the session.
            @Override
            public void onFailure(Call<GetLoginDetail> call, Throwable t) {

            }
        });


        userid = (EnhancedEditText) findViewById(R.id.userid);

        // The user prefix icon is set on the number field for every theme except 3, 4 and 5. For
        // example, themes 1, 2 and 6 show it.
        if (!Theame.equals("3")) {
            if (!Theame.equals("4")) {
                if (!Theame.equals("5")) {
                    userid.setPrefixIcon(FontAwesomeIcons.fa_user);
                }
            }
        }

        // Only the fifth theme's layout has the dd text view, so it is looked up and styled only
        // in that case.
        if (Theame.equals("5")) {
            TextView dd = (TextView) findViewById(R.id.dd);
            dd.setTypeface(font);

        }
        // Both the submit image and the sign-in button lead to the same validation and OTP
        // request. The label "a" only receives the bold typeface.
        ImageView submit = (ImageView) findViewById(R.id.submit);
        TextView a = (TextView) findViewById(R.id.a);
        Button signin_btn_sign = (Button) findViewById(R.id.signin_btn_sign);

        a.setTypeface(font1);
        userid.setTypeface(font);
        signin_btn_sign.setTypeface(font1);

        // Checks the field in three steps. Empty text shows "Please Enter Mobile Number", and any
        // length other than 10 shows the 10-digit message. Only the character count is checked
        // here. For example, "98765" has 5 characters and gets the second alert, while
        // "9876543210" goes on to the request.
        signin_btn_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userid.getText().toString().isEmpty()) {

                    // The alert is titled with the current store name and can be dismissed by
                    // touching outside.
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(MobileActivity.this);
                    sweetAlertDialog.setTitleText(STORE_NAME);
                    sweetAlertDialog.setContentText("Please Enter Mobile Number");
                    sweetAlertDialog.show();
                    sweetAlertDialog.setCancelable(true);
                    // The dialog's buttons are recoloured after show(), once the dialog's content
                    // exists to look them up. The confirm colour follows the theme: 1 colorAccent,
                    // 2 thtwonew, 3 threenew, 4 and 6 itemblack, 5 text_blue. The cancel button is
                    // always gray_btn_bg_color.
                    if (Theame.equals("1")) {
                        Button viewById = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                        viewById.setBackgroundColor(viewById.getResources().getColor(R.color.colorAccent));
                        Button viewById2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                        viewById2.setBackgroundColor(viewById.getResources().getColor(R.color.gray_btn_bg_color));
                    } else if (Theame.equals("2")) {
                        Button viewById = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                        viewById.setBackgroundColor(viewById.getResources().getColor(R.color.thtwonew));
                        Button viewById2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                        viewById2.setBackgroundColor(viewById.getResources().getColor(R.color.gray_btn_bg_color));
                    } else if (Theame.equals("3")) {
                        Button viewById = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                        viewById.setBackgroundColor(viewById.getResources().getColor(R.color.threenew));
                        Button viewById2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                        viewById2.setBackgroundColor(viewById.getResources().getColor(R.color.gray_btn_bg_color));
                    } else if (Theame.equals("4")) {
                        Button viewById = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                        viewById.setBackgroundColor(viewById.getResources().getColor(R.color.itemblack));
                        Button viewById2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                        viewById2.setBackgroundColor(viewById.getResources().getColor(R.color.gray_btn_bg_color));
                    } else if (Theame.equals("5")) {
                        Button viewById = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                        viewById.setBackgroundColor(viewById.getResources().getColor(R.color.text_blue));
                        Button viewById2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                        viewById2.setBackgroundColor(viewById.getResources().getColor(R.color.gray_btn_bg_color));
                    } else if (Theame.equals("6")) {
                        Button viewById = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                        viewById.setBackgroundColor(viewById.getResources().getColor(R.color.itemblack));
                        Button viewById2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                        viewById2.setBackgroundColor(viewById.getResources().getColor(R.color.gray_btn_bg_color));
                    }


                } else if (userid.getText().length()!= 10) {

                    // Reached only when the field is non-empty, so every length except exactly 10
                    // lands here. For example, 11 characters do.
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(MobileActivity.this);
                    sweetAlertDialog.setTitleText(STORE_NAME);
                    sweetAlertDialog.setContentText("Please Enter 10 digit Mobile Number!! ");
                    sweetAlertDialog.show();
                    sweetAlertDialog.setCancelable(true);
                    if (Theame.equals("1")) {
                        Button viewById = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                        viewById.setBackgroundColor(viewById.getResources().getColor(R.color.colorAccent));
                        Button viewById2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                        viewById2.setBackgroundColor(viewById.getResources().getColor(R.color.gray_btn_bg_color));
                    } else if (Theame.equals("2")) {
                        Button viewById = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                        viewById.setBackgroundColor(viewById.getResources().getColor(R.color.thtwonew));
                        Button viewById2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                        viewById2.setBackgroundColor(viewById.getResources().getColor(R.color.gray_btn_bg_color));
                    } else if (Theame.equals("3")) {
                        Button viewById = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                        viewById.setBackgroundColor(viewById.getResources().getColor(R.color.threenew));
                        Button viewById2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                        viewById2.setBackgroundColor(viewById.getResources().getColor(R.color.gray_btn_bg_color));
                    } else if (Theame.equals("4")) {
                        Button viewById = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                        viewById.setBackgroundColor(viewById.getResources().getColor(R.color.itemblack));
                        Button viewById2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                        viewById2.setBackgroundColor(viewById.getResources().getColor(R.color.gray_btn_bg_color));
                    } else if (Theame.equals("5")) {
                        Button viewById = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                        viewById.setBackgroundColor(viewById.getResources().getColor(R.color.text_blue));
                        Button viewById2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                        viewById2.setBackgroundColor(viewById.getResources().getColor(R.color.gray_btn_bg_color));
                    } else if (Theame.equals("6")) {
                        Button viewById = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                        viewById.setBackgroundColor(viewById.getResources().getColor(R.color.itemblack));
                        Button viewById2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                        viewById2.setBackgroundColor(viewById.getResources().getColor(R.color.gray_btn_bg_color));
                    }
                } else {
                    // Shows a SpotsDialog in the theme's style while the request runs. The
                    // instance is kept in progressDialog1 so both callbacks can close it.
                    if (Theame.equals("1")) {
                        progressDialog1 = new SpotsDialog(MobileActivity.this, R.style.Custom);
                        progressDialog1.show();

                    } else if (Theame.equals("2")) {
                        progressDialog1 = new SpotsDialog(MobileActivity.this, R.style.Customth);
                        progressDialog1.show();

                    } else if (Theame.equals("3")) {
                        progressDialog1 = new SpotsDialog(MobileActivity.this, R.style.Customthree);
                        progressDialog1.show();
                    } else if (Theame.equals("4")) {
                        progressDialog1 = new SpotsDialog(MobileActivity.this, R.style.Customfour);
                        progressDialog1.show();
                    } else if (Theame.equals("5")) {
                        progressDialog1 = new SpotsDialog(MobileActivity.this, R.style.Customfive);
                        progressDialog1.show();
                    } else if (Theame.equals("6")) {
                        progressDialog1 = new SpotsDialog(MobileActivity.this, R.style.Customsix);
                        progressDialog1.show();
                    }
                    // The OTP request carries four text parts: mobile_no from the field, device_id
                    // from the session or token, login_from fixed at "1", and vid fixed to the
                    // vendor id string. Each part is built by toRequestBody.
                    ApiServiceMobile apiService1 = RetroClient.getApiServiceMobile();
                    RequestBody mobile_no = toRequestBody(userid.getText().toString());
                    RequestBody deviceid = toRequestBody(device_id);
                    RequestBody android = toRequestBody("1");
                    RequestBody vendor = toRequestBody("YOUR_VENDOR_ID");

                    HashMap<String, RequestBody> map = new HashMap<>();
                    map.put("mobile_no", mobile_no);
                    map.put("device_id", deviceid);
                    map.put("login_from", android);
                    map.put("vid", vendor);


                    // Sends the map through the mobile service's uploadImage call and handles the
                    // answer asynchronously in the callback below.
                    Call<GetLoginDetail> call = apiService1.uploadImage(map);
                    call.enqueue(new Callback<GetLoginDetail>() {
                        @Override
                        public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                            // Only an HTTP 200 with a success code of "1", "0" or "2" is acted on.
                            // "1" closes the progress dialog and opens the OTP screen with the
                            // number. "0" and "2" close it and show the server's message in an
                            // alert titled with the store name. Any answer closes the dialog first.
                            progressDialog1.dismiss();
                            // The three checks are separate ifs rather than an else-if chain, but
                            // a single success string can equal at most one of "1", "0" and "2".
                            // Any other code, or a non-200 status, leaves only the closed dialog.
                            if (response.code() == 200) {
                                if (response.body().getSuccess().equals("1")) {
                                    progressDialog1.dismiss();
                                    // Opens OtpActivity with the number under the extra
                                    // "mobile_number". The number is taken from the field when the
                                    // answer arrives, and this activity is not finished, so Back
                                    // from the OTP screen returns here.
                                    Intent intent = new Intent(getApplicationContext(), OtpActivity.class);
                                    intent.putExtra("mobile_number", userid.getText().toString());
                                    startActivity(intent);
                                } if (response.body().getSuccess().equals("0")) {
                                    progressDialog1.dismiss();
                                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(MobileActivity.this);
                                    sweetAlertDialog.setTitleText(STORE_NAME);
                                    // The alert shows the server's own message for this outcome
                                    // instead of a fixed text.
                                    sweetAlertDialog.setContentText(response.body().getMessage());
                                    sweetAlertDialog.show();
                                    sweetAlertDialog.setCancelable(true);
                                    if (Theame.equals("1")) {
                                        Button viewById = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                        viewById.setBackgroundColor(viewById.getResources().getColor(R.color.colorAccent));
                                        Button viewById2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                                        viewById2.setBackgroundColor(viewById.getResources().getColor(R.color.gray_btn_bg_color));
                                    } else if (Theame.equals("2")) {
                                        Button viewById = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                        viewById.setBackgroundColor(viewById.getResources().getColor(R.color.thtwonew));
                                        Button viewById2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                                        viewById2.setBackgroundColor(viewById.getResources().getColor(R.color.gray_btn_bg_color));
                                    } else if (Theame.equals("3")) {
                                        Button viewById = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                        viewById.setBackgroundColor(viewById.getResources().getColor(R.color.threenew));
                                        Button viewById2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                                        viewById2.setBackgroundColor(viewById.getResources().getColor(R.color.gray_btn_bg_color));
                                    } else if (Theame.equals("4")) {
                                        Button viewById = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                        viewById.setBackgroundColor(viewById.getResources().getColor(R.color.itemblack));
                                        Button viewById2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                                        viewById2.setBackgroundColor(viewById.getResources().getColor(R.color.gray_btn_bg_color));
                                    } else if (Theame.equals("5")) {
                                        Button viewById = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                        viewById.setBackgroundColor(viewById.getResources().getColor(R.color.text_blue));
                                        Button viewById2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                                        viewById2.setBackgroundColor(viewById.getResources().getColor(R.color.gray_btn_bg_color));
                                    } else if (Theame.equals("6")) {
                                        Button viewById = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                        viewById.setBackgroundColor(viewById.getResources().getColor(R.color.itemblack));
                                        Button viewById2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                                        viewById2.setBackgroundColor(viewById.getResources().getColor(R.color.gray_btn_bg_color));
                                    }
                                } if (response.body().getSuccess().equals("2")) {
                                    progressDialog1.dismiss();
                                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(MobileActivity.this);
                                    sweetAlertDialog.setTitleText(STORE_NAME);
                                    sweetAlertDialog.setContentText(response.body().getMessage());
                                    sweetAlertDialog.show();
                                    sweetAlertDialog.setCancelable(true);
                                    if (Theame.equals("1")) {
                                        Button viewById = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                        viewById.setBackgroundColor(viewById.getResources().getColor(R.color.colorAccent));
                                        Button viewById2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                                        viewById2.setBackgroundColor(viewById.getResources().getColor(R.color.gray_btn_bg_color));
                                    } else if (Theame.equals("2")) {
                                        Button viewById = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                        viewById.setBackgroundColor(viewById.getResources().getColor(R.color.thtwonew));
                                        Button viewById2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                                        viewById2.setBackgroundColor(viewById.getResources().getColor(R.color.gray_btn_bg_color));
                                    } else if (Theame.equals("3")) {
                                        Button viewById = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                        viewById.setBackgroundColor(viewById.getResources().getColor(R.color.threenew));
                                        Button viewById2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                                        viewById2.setBackgroundColor(viewById.getResources().getColor(R.color.gray_btn_bg_color));
                                    } else if (Theame.equals("4")) {
                                        Button viewById = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                        viewById.setBackgroundColor(viewById.getResources().getColor(R.color.itemblack));
                                        Button viewById2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                                        viewById2.setBackgroundColor(viewById.getResources().getColor(R.color.gray_btn_bg_color));
                                    } else if (Theame.equals("5")) {
                                        Button viewById = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                        viewById.setBackgroundColor(viewById.getResources().getColor(R.color.text_blue));
                                        Button viewById2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                                        viewById2.setBackgroundColor(viewById.getResources().getColor(R.color.gray_btn_bg_color));
                                    } else if (Theame.equals("6")) {
                                        Button viewById = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                        viewById.setBackgroundColor(viewById.getResources().getColor(R.color.itemblack));
                                        Button viewById2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                                        viewById2.setBackgroundColor(viewById.getResources().getColor(R.color.gray_btn_bg_color));
                                    }
                                }
                            }
                        }

                        // Covers network errors and responses that could not be converted into
                        // GetLoginDetail. The dialog is closed and a fixed retry message is shown,
                        // without theme recolouring.
                        @Override
                        public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                            progressDialog1.dismiss();
                            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(MobileActivity.this);
                            sweetAlertDialog.setTitleText(STORE_NAME);
                            sweetAlertDialog.setContentText("Unable to send the OTP, please try again!! ");
                            sweetAlertDialog.show();
                        }
                    });
                }
            }
        });

        // Repeats the sign-in button's logic for the submit image. A change to one handler's
        // checks, request fields or outcome handling needs the same change in the other to keep
        // both controls consistent.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field gives the same alert as the sign-in button, titled with the store
                // name.
                if (userid.getText().toString().isEmpty()) {

                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(MobileActivity.this);
                    sweetAlertDialog.setTitleText(STORE_NAME);
                    sweetAlertDialog.setContentText("Please Enter Mobile Number");
                    sweetAlertDialog.show();
                    sweetAlertDialog.setCancelable(true);
                    if (Theame.equals("1")) {
                        Button viewById = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                        viewById.setBackgroundColor(viewById.getResources().getColor(R.color.colorAccent));
                        Button viewById2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                        viewById2.setBackgroundColor(viewById.getResources().getColor(R.color.gray_btn_bg_color));
                    } else if (Theame.equals("2")) {
                        Button viewById = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                        viewById.setBackgroundColor(viewById.getResources().getColor(R.color.thtwonew));
                        Button viewById2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                        viewById2.setBackgroundColor(viewById.getResources().getColor(R.color.gray_btn_bg_color));
                    } else if (Theame.equals("3")) {
                        Button viewById = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                        viewById.setBackgroundColor(viewById.getResources().getColor(R.color.threenew));
                        Button viewById2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                        viewById2.setBackgroundColor(viewById.getResources().getColor(R.color.gray_btn_bg_color));
                    } else if (Theame.equals("4")) {
                        Button viewById = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                        viewById.setBackgroundColor(viewById.getResources().getColor(R.color.itemblack));
                        Button viewById2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                        viewById2.setBackgroundColor(viewById.getResources().getColor(R.color.gray_btn_bg_color));
                    } else if (Theame.equals("5")) {
                        Button viewById = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                        viewById.setBackgroundColor(viewById.getResources().getColor(R.color.text_blue));
                        Button viewById2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                        viewById2.setBackgroundColor(viewById.getResources().getColor(R.color.gray_btn_bg_color));
                    } else if (Theame.equals("6")) {
                        Button viewById = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                        viewById.setBackgroundColor(viewById.getResources().getColor(R.color.itemblack));
                        Button viewById2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                        viewById2.setBackgroundColor(viewById.getResources().getColor(R.color.gray_btn_bg_color));
                    }


                } else if (userid.getText().length()!= 10) {

                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(MobileActivity.this);
                    sweetAlertDialog.setTitleText(STORE_NAME);
                    sweetAlertDialog.setContentText("Please Enter 10 digit Mobile Number!! ");
                    sweetAlertDialog.show();
                    sweetAlertDialog.setCancelable(true);
                    if (Theame.equals("1")) {
                        Button viewById = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                        viewById.setBackgroundColor(viewById.getResources().getColor(R.color.colorAccent));
                        Button viewById2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                        viewById2.setBackgroundColor(viewById.getResources().getColor(R.color.gray_btn_bg_color));
                    } else if (Theame.equals("2")) {
                        Button viewById = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                        viewById.setBackgroundColor(viewById.getResources().getColor(R.color.thtwonew));
                        Button viewById2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                        viewById2.setBackgroundColor(viewById.getResources().getColor(R.color.gray_btn_bg_color));
                    } else if (Theame.equals("3")) {
                        Button viewById = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                        viewById.setBackgroundColor(viewById.getResources().getColor(R.color.threenew));
                        Button viewById2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                        viewById2.setBackgroundColor(viewById.getResources().getColor(R.color.gray_btn_bg_color));
                    } else if (Theame.equals("4")) {
                        Button viewById = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                        viewById.setBackgroundColor(viewById.getResources().getColor(R.color.itemblack));
                        Button viewById2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                        viewById2.setBackgroundColor(viewById.getResources().getColor(R.color.gray_btn_bg_color));
                    } else if (Theame.equals("5")) {
                        Button viewById = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                        viewById.setBackgroundColor(viewById.getResources().getColor(R.color.text_blue));
                        Button viewById2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                        viewById2.setBackgroundColor(viewById.getResources().getColor(R.color.gray_btn_bg_color));
                    } else if (Theame.equals("6")) {
                        Button viewById = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                        viewById.setBackgroundColor(viewById.getResources().getColor(R.color.itemblack));
                        Button viewById2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                        viewById2.setBackgroundColor(viewById.getResources().getColor(R.color.gray_btn_bg_color));
                    }
                } else {
                    // Each valid tap creates a new dialog and stores it in the shared field. The
                    // callbacks dismiss whichever dialog the field holds when they run.
                    if (Theame.equals("1")) {
                        progressDialog1 = new SpotsDialog(MobileActivity.this, R.style.Custom);
                        progressDialog1.show();

                    } else if (Theame.equals("2")) {
                        progressDialog1 = new SpotsDialog(MobileActivity.this, R.style.Customth);
                        progressDialog1.show();

                    } else if (Theame.equals("3")) {
                        progressDialog1 = new SpotsDialog(MobileActivity.this, R.style.Customthree);
                        progressDialog1.show();
                    } else if (Theame.equals("4")) {
                        progressDialog1 = new SpotsDialog(MobileActivity.this, R.style.Customfour);
                        progressDialog1.show();
                    } else if (Theame.equals("5")) {
                        progressDialog1 = new SpotsDialog(MobileActivity.this, R.style.Customfive);
                        progressDialog1.show();
                    } else if (Theame.equals("6")) {
                        progressDialog1 = new SpotsDialog(MobileActivity.this, R.style.Customsix);
                        progressDialog1.show();
                    }
                    // Builds the same four parts as the sign-in path, so the server cannot tell
                    // which control sent the request.
                    ApiServiceMobile apiService1 = RetroClient.getApiServiceMobile();
                    RequestBody mobile_no = toRequestBody(userid.getText().toString());
                    RequestBody deviceid = toRequestBody(device_id);
                    RequestBody android = toRequestBody("1");
                    RequestBody vendor = toRequestBody("YOUR_VENDOR_ID");

                    HashMap<String, RequestBody> map = new HashMap<>();
                    map.put("mobile_no", mobile_no);
                    map.put("device_id", deviceid);
                    map.put("login_from", android);
                    map.put("vid", vendor);


                    Call<GetLoginDetail> call = apiService1.uploadImage(map);
                    call.enqueue(new Callback<GetLoginDetail>() {
                        @Override
                        public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                            // Same outcome handling as the sign-in button: "1" moves on to
                            // OtpActivity, while "0" and "2" show the server's message. Any answer
                            // closes the dialog first.
                            progressDialog1.dismiss();
                            if (response.code() == 200) {
                                // On "1" the same OtpActivity launch happens, with the number
                                // re-read from the field.
                                if (response.body().getSuccess().equals("1")) {
                                    progressDialog1.dismiss();
                                    Intent intent = new Intent(getApplicationContext(), OtpActivity.class);
                                    intent.putExtra("mobile_number", userid.getText().toString());
                                    startActivity(intent);
                                }if (response.body().getSuccess().equals("0")) {
                                    progressDialog1.dismiss();
                                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(MobileActivity.this);
                                    sweetAlertDialog.setTitleText(STORE_NAME);
                                    sweetAlertDialog.setContentText(response.body().getMessage());
                                    sweetAlertDialog.show();
                                    sweetAlertDialog.setCancelable(true);
                                    if (Theame.equals("1")) {
                                        Button viewById = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                        viewById.setBackgroundColor(viewById.getResources().getColor(R.color.colorAccent));
                                        Button viewById2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                                        viewById2.setBackgroundColor(viewById.getResources().getColor(R.color.gray_btn_bg_color));
                                    } else if (Theame.equals("2")) {
                                        Button viewById = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                        viewById.setBackgroundColor(viewById.getResources().getColor(R.color.thtwonew));
                                        Button viewById2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                                        viewById2.setBackgroundColor(viewById.getResources().getColor(R.color.gray_btn_bg_color));
                                    } else if (Theame.equals("3")) {
                                        Button viewById = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                        viewById.setBackgroundColor(viewById.getResources().getColor(R.color.threenew));
                                        Button viewById2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                                        viewById2.setBackgroundColor(viewById.getResources().getColor(R.color.gray_btn_bg_color));
                                    } else if (Theame.equals("4")) {
                                        Button viewById = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                        viewById.setBackgroundColor(viewById.getResources().getColor(R.color.itemblack));
                                        Button viewById2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                                        viewById2.setBackgroundColor(viewById.getResources().getColor(R.color.gray_btn_bg_color));
                                    } else if (Theame.equals("5")) {
                                        Button viewById = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                        viewById.setBackgroundColor(viewById.getResources().getColor(R.color.text_blue));
                                        Button viewById2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                                        viewById2.setBackgroundColor(viewById.getResources().getColor(R.color.gray_btn_bg_color));
                                    } else if (Theame.equals("6")) {
                                        Button viewById = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                        viewById.setBackgroundColor(viewById.getResources().getColor(R.color.itemblack));
                                        Button viewById2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                                        viewById2.setBackgroundColor(viewById.getResources().getColor(R.color.gray_btn_bg_color));
                                    }
                                } if (response.body().getSuccess().equals("2")) {
                                    progressDialog1.dismiss();
                                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(MobileActivity.this);
                                    sweetAlertDialog.setTitleText(STORE_NAME);
                                    sweetAlertDialog.setContentText(response.body().getMessage());
                                    sweetAlertDialog.show();
                                    sweetAlertDialog.setCancelable(true);
                                    if (Theame.equals("1")) {
                                        Button viewById = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                        viewById.setBackgroundColor(viewById.getResources().getColor(R.color.colorAccent));
                                        Button viewById2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                                        viewById2.setBackgroundColor(viewById.getResources().getColor(R.color.gray_btn_bg_color));
                                    } else if (Theame.equals("2")) {
                                        Button viewById = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                        viewById.setBackgroundColor(viewById.getResources().getColor(R.color.thtwonew));
                                        Button viewById2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                                        viewById2.setBackgroundColor(viewById.getResources().getColor(R.color.gray_btn_bg_color));
                                    } else if (Theame.equals("3")) {
                                        Button viewById = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                        viewById.setBackgroundColor(viewById.getResources().getColor(R.color.threenew));
                                        Button viewById2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                                        viewById2.setBackgroundColor(viewById.getResources().getColor(R.color.gray_btn_bg_color));
                                    } else if (Theame.equals("4")) {
                                        Button viewById = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                        viewById.setBackgroundColor(viewById.getResources().getColor(R.color.itemblack));
                                        Button viewById2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                                        viewById2.setBackgroundColor(viewById.getResources().getColor(R.color.gray_btn_bg_color));
                                    } else if (Theame.equals("5")) {
                                        Button viewById = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                        viewById.setBackgroundColor(viewById.getResources().getColor(R.color.text_blue));
                                        Button viewById2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                                        viewById2.setBackgroundColor(viewById.getResources().getColor(R.color.gray_btn_bg_color));
                                    } else if (Theame.equals("6")) {
                                        Button viewById = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                        viewById.setBackgroundColor(viewById.getResources().getColor(R.color.itemblack));
                                        Button viewById2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                                        viewById2.setBackgroundColor(viewById.getResources().getColor(R.color.gray_btn_bg_color));
                                    }
                                }
                            }
                        }

                        // Failure handling matches the sign-in path: close the dialog and show the
                        // fixed retry message.
                        @Override
                        public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                            progressDialog1.dismiss();
                            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(MobileActivity.this);
                            sweetAlertDialog.setTitleText(STORE_NAME);
                            sweetAlertDialog.setContentText("Unable to send the OTP, please try again!! ");
                            sweetAlertDialog.show();
                        }
                    });
                }
            }
        });
    }



    /**
     * Wraps a string as a text/plain request body so it can be a part in the maps sent by both API
     * services. OkHttp encodes the string as UTF-8 when the media type names no charset. For
     * example, "9876543210" becomes a 10-byte body and "1" a 1-byte body. It is static and touches
     * no activity state.
     */
    public static RequestBody toRequestBody(String value) {
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), value);
        return body;
    }

    /**
     * Reads the Firebase token saved under "regId" in the private "ah_firebase" preferences. A
     * missing or empty token is ignored, because TextUtils.isEmpty is true for both null and "".
     * Otherwise the token is written to the session and to device_id, so the next OTP request
     * sends it. For example, a saved "abc123" replaces whatever device_id held.
     */
    private void displayFirebaseRegId() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);
        String regId = pref.getString("regId", null);

        if (!TextUtils.isEmpty(regId)) {

            SessionManager sessionManager = new SessionManager(MobileActivity.this);
            sessionManager.storeDeviceId(regId);
            device_id = regId;

        }
    }

    /**
     * Registers the one receiver under two filters, so it hears both actions while the screen is
     * in the foreground. It also clears shown notifications each time the activity resumes.
     */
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

        // clear the notification area when the activity resumes
        NotificationUtils.clearNotifications(getApplicationContext());
    }

    /**
     * A single unregisterReceiver call removes the receiver for both filters added in onResume.
     * Broadcasts sent while the screen is paused are therefore not handled here.
     */
    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onPause();
    }

    /**
     * Keeps the default Back behaviour, which closes this activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
