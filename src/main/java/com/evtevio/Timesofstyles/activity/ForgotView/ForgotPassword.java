/*
 * Runs a password-reset screen. It picks a layout and typefaces from the theme value stored in the
 * session, asks a store-details service for the store name and logo, and sends the text the user
 * types to a forgot-password service. The theme string read in onCreate is kept in Theame and
 * drives every later choice of progress-dialog style and alert button colour, so onCreate must run
 * before either submit path. Two controls start a request: the submit image calls senddata and the
 * sign-in button calls senddata1, and both refuse an empty field with an alert first. Each request
 * is sent asynchronously with Retrofit while a progress dialog covers the wait, and the server's
 * success code decides which alert appears; code 1 closes the screen once its alert is confirmed.
 */
package com.evtevio.Timesofstyles.activity.ForgotView;

import android.content.BroadcastReceiver;
import android.content.Context;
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

import com.evtevio.Timesofstyles.Api.ApiServiceForgotPassword;
import com.evtevio.Timesofstyles.Api.ApiServiceStoreDetails;
import com.evtevio.Timesofstyles.ApiModel.GetLoginDetail;
import com.evtevio.Timesofstyles.R;
import com.evtevio.Timesofstyles.activity.EdittextLib.EnhancedEditText;
import com.evtevio.Timesofstyles.activity.ErrorHandling.MyExceptionHandler;
import com.evtevio.Timesofstyles.activity.FontawsomeLib.FontAwesome;
import com.evtevio.Timesofstyles.app.RetroClient;
import com.evtevio.Timesofstyles.app.SessionManager;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.squareup.picasso.Picasso;

import dmax.dialog.SpotsDialog;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Theme, store name and the current progress dialog are kept in fields because the click listeners
 * and Retrofit callbacks created in onCreate and the send methods read them later, after the
 * method that created them has returned.
 */
public class ForgotPassword extends AppCompatActivity {

    /**
     * Holds the text sent as the email part. Both click handlers reject it when its length is 0,
     * before any request is made.
     */
    EnhancedEditText userid;
    String device_id = "";
    /**
     * By the end of onCreate, font is Roboto Regular for every theme, because it is reassigned
     * after the theme switch. font1 keeps the bold face picked for the theme.
     */
    Typeface font, font1;
    RelativeLayout signup;
    TextView logo;
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    EnhancedEditText password;
    /**
     * Progress dialog shown by senddata and dismissed from its callbacks. senddata only assigns it
     * when Theame is "1" to "6"; otherwise it keeps its earlier value, which may be null.
     * senddata1 uses its own local dialog instead.
     */
    SpotsDialog progressDialog1;
    String uid;

    /**
     * Theme key compared as a whole string against "1" to "6". It is set to "1" when the session
     * holds no theme. Any other stored value is kept as it is and matches none of the checks.
     */
    String Theame;
    /**
     * Title of every alert on this screen. It is first read from the session and then replaced
     * when the store-details call succeeds, so an alert shown before that reply uses the saved
     * name.
     */
    String STORE_NAME;

    /**
     * Logo URL taken from the first user role of a successful store-details reply.
     */
    String logourl;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Works on a copy of the incoming configuration, so the context passed in keeps its own
        // settings.
        Configuration overrideConfiguration = new Configuration(newBase.getResources().getConfiguration());
        float fontScale = 1;
        // A scale of 1 makes the layouts render text at their declared sizes, whatever font-size
        // setting the device uses.
        overrideConfiguration.fontScale = fontScale;
        // applyOverrideConfiguration has to be called here, before the activity first uses its
        // resources or assets. onCreate's createFromAsset calls come after this.
        applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void onBackPressed() {
        // Only defers to the default behaviour, which finishes the activity.
        super.onBackPressed();

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the default layout first. A theme branch below may call setContentView again.
        // For a stored theme outside 1–6, this layout is the one that stays.
        setContentView(R.layout.activity_forgot);
        SessionManager sm1 = new SessionManager(this);
        // The map's "theam" entry is null when no theme has been saved, which sends control to the
        // else branch that behaves as theme 1.
        HashMap<String, String> theam = sm1.getTheame();

        Theame = theam.get("theam");

        // The checks are separate ifs, but at most one can match because the value is compared
        // whole. Themes 1 to 3 keep the default layout with Poppins. Theme 4 keeps that layout
        // with Avenir. Themes 5 and 6 each inflate their own layout with Nunito Sans.
        if (Theame != null) {
            if (Theame.equals("1")) {
                setContentView(R.layout.activity_forgot);
                Theame = "1";
                font = Typeface.createFromAsset(getAssets(), "fonts/Poppins/Poppins-Medium.ttf");
                font1 = Typeface.createFromAsset(getAssets(), "fonts/Poppins/Poppins-Bold.ttf");
            }

            if (Theame.equals("2")) {
                setContentView(R.layout.activity_forgot);
                Theame = "2";
                font = Typeface.createFromAsset(getAssets(), "fonts/Poppins/Poppins-Medium.ttf");
                font1 = Typeface.createFromAsset(getAssets(), "fonts/Poppins/Poppins-Bold.ttf");
            }

            if (Theame.equals("3")) {
                setContentView(R.layout.activity_forgot);
                Theame = "3";
                font = Typeface.createFromAsset(getAssets(), "fonts/Poppins/Poppins-Medium.ttf");
                font1 = Typeface.createFromAsset(getAssets(), "fonts/Poppins/Poppins-Bold.ttf");
            }

            // Theme 4 reuses the default layout and changes only the two faces, loaded from .otf
            // assets.
            if (Theame.equals("4")) {
                setContentView(R.layout.activity_forgot);
                Theame = "4";
                font = Typeface.createFromAsset(getAssets(), "fonts/AvenirLTStd-Medium.otf");
                font1 = Typeface.createFromAsset(getAssets(), "fonts/AvenirLTStd-Heavy.otf");

            }

            // Theme 5 is the only theme whose logoapp image the store-details callback fills.
            if (Theame.equals("5")) {
                setContentView(R.layout.activity_forgot_theame_five);
                Theame = "5";
                font = Typeface.createFromAsset(getAssets(), "fonts/Nunito/NunitoSans-Regular.ttf");
                font1 = Typeface.createFromAsset(getAssets(), "fonts/Nunito/NunitoSans-Bold.ttf");
            }

            // Theme 6 has its own layout but shares theme 5's Nunito Sans faces.
            if (Theame.equals("6")) {
                setContentView(R.layout.activity_forgot_theame_six);
                Theame = "6";
                font = Typeface.createFromAsset(getAssets(), "fonts/Nunito/NunitoSans-Regular.ttf");
                font1 = Typeface.createFromAsset(getAssets(), "fonts/Nunito/NunitoSans-Bold.ttf");
            }
        } else {
            // With no saved theme the screen acts exactly as theme 1, including its progress style
            // and dialog colours.
            setContentView(R.layout.activity_forgot);
            Theame = "1";
            font = Typeface.createFromAsset(getAssets(), "fonts/Poppins/Poppins-Medium.ttf");
            font1 = Typeface.createFromAsset(getAssets(), "fonts/Poppins/Poppins-Bold.ttf");
        }


        // Installs MyExceptionHandler as the process-wide default for uncaught exceptions on every
        // thread, not only this activity's. It is given this activity and its class.
        Thread.setDefaultUncaughtExceptionHandler(new MyExceptionHandler(this, ForgotPassword.class));

        // Custome KeyBord open Automatic Disable
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Hands the view with id activity_main in the chosen layout to
        // FontAwesome.applyToAllViews.
        FontAwesome.applyToAllViews(this, findViewById(R.id.activity_main));
        // Overrides the theme's regular face. From here on, every setTypeface(font) call in
        // onCreate applies Roboto Regular, whichever theme branch ran above.
        font = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf");

        SessionManager sm = new SessionManager(this);
        // getDeviceId, getstorename and getUserDetails each return a map, and each value is taken
        // by key. A key the session lacks gives null.
        HashMap<String, String> user1 = sm.getDeviceId();
        // Device id
        device_id = user1.get("device_id");

        HashMap<String, String> storename = sm.getstorename();
        // STORE_NAME starts with the saved name, so alerts have a title even if the store-details
        // call below fails or has not returned yet.
        STORE_NAME = storename.get("sname");

        HashMap<String, String> user = sm.getUserDetails();

        // user id
        uid = user.get("uid");
        // The logo view is a TextView. It shows the store name as text once the store-details
        // reply arrives.
        logo = (TextView) findViewById(R.id.logo);
        logo.setTypeface(font);

        //call retrofit
        ApiServiceStoreDetails api = RetroClient.getApiServiceStoreDetails();
        // The store-details request carries only the fixed vid value, wrapped as a text/plain body
        // by toRequestBody. senddata and senddata1 send the same vid.
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("vid", toRequestBody("5e564bd8bc827"));

        //defining the call
        Call<GetLoginDetail> call = api.uploadImage(map);

        //calling the api
        call.enqueue(new Callback<GetLoginDetail>() {
            @Override
            public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                // Only HTTP 200 is read. Other statuses and failures leave the session store name
                // and the logo text as they were.
                if (response.code() == 200) {
                    // For success code "1", the first entry of getUserRoles supplies the name and
                    // logo, so the reply must carry at least one role or get(0) throws. The name
                    // goes to STORE_NAME for later alert titles and to the session for later
                    // launches.
                    if (response.body().getSuccess().equals("1")) {
                        SessionManager sm = new SessionManager(ForgotPassword.this);
                        STORE_NAME = response.body().getUserRoles().get(0).getStore_name();
                        sm.setstore_name(response.body().getUserRoles().get(0).getStore_name());
                        logourl = response.body().getUserRoles().get(0).getLogo();

                        // Retrofit on Android delivers callbacks on the main thread, so views can
                        // be updated here directly.
                        logo.setText(response.body().getUserRoles().get(0).getStore_name());

                        // Only theme 5 loads the logo image, into the logoapp view of its own
                        // layout.
                        if (Theame.equals("5")) {
                            ImageView img = (ImageView) findViewById(R.id.logoapp);
                            int submap = response.body().getUserRoles().get(0).getLogo().length();
                            // A logo string of length 0 skips Picasso and leaves the image view as
                            // the layout defines it.
                            if (submap > 0) {
                                // Picasso fetches the image in the background and sets it on img
                                // once it has loaded.
                                Picasso.with(ForgotPassword.this)
                                        .load(response.body().getUserRoles().get(0).getLogo())
                                        .into(img);
                            }
                        }

                    }
                    // For codes "0" and "2" the screen keeps the saved store name.
                    if (response.body().getSuccess().equals("0")) {
                    }

                    if (response.body().getSuccess().equals("2")) {
                    }
                }

            }

            // A failed store-details call changes nothing. The screen keeps the values read from
            // the session.
            @Override
            public void onFailure(Call<GetLoginDetail> call, Throwable t) {

            }
        });
        // These views are looked up in whichever layout was set, so every theme layout has to
        // declare userid, submit, a, dd and signin_btn_sign, or the calls on them fail.
        userid = (EnhancedEditText) findViewById(R.id.userid);
        ImageView btsubmit = (ImageView) findViewById(R.id.submit);

        // This local TextView shadows the RelativeLayout field named signup. Only its typeface is
        // set here.
        TextView signup = (TextView) findViewById(R.id.a);
        signup.setTypeface(font);

        TextView pl = (TextView) findViewById(R.id.dd);
        pl.setTypeface(font);
        userid.setTypeface(font);

        // The sign-in button leads to senddata1, whose progress dialog always uses the Customfive
        // style. The submit image below leads to senddata, which picks the style by theme.
        Button signin = (Button) findViewById(R.id.signin_btn_sign);

        signin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The length counts characters as typed, so input made only of spaces passes this
                // check and is sent.
                if (userid.getText().length() == 0) {
                    // The empty-input alert is cancelable and has no confirm listener, so closing
                    // it just returns to the form.
                    final SweetAlertDialog pDialog = new SweetAlertDialog(ForgotPassword.this);
                    pDialog.setTitleText(STORE_NAME);
                    pDialog.setContentText("Please Enter Mobile Number / EmailId!! ");
                    pDialog.show();
                    pDialog.setCancelable(true);

                    // After show(), the confirm button is recoloured by theme: 1 colorAccent, 2
                    // thtwonew, 3 threenew, 4 and 6 itemblack, 5 text_blue. The cancel button is
                    // always grey. The lookups come after show() because a Dialog builds its views
                    // when first shown. A Theame outside 1–6 keeps the library's default colours.
                    if (Theame.equals("1")) {
                        Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                        btn.setBackgroundColor(btn.getResources().getColor(R.color.colorAccent));
                        Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                        btn1.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                    } else if (Theame.equals("2")) {
                        Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                        btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                        Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                        btn1.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                    } else if (Theame.equals("3")) {
                        Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                        btn.setBackgroundColor(btn.getResources().getColor(R.color.threenew));
                        Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                        btn1.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                    } else if (Theame.equals("4")) {
                        Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                        btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                        Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                        btn1.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                    } else if (Theame.equals("5")) {
                        Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                        btn.setBackgroundColor(btn.getResources().getColor(R.color.text_blue));
                        Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                        btn1.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                    } else if (Theame.equals("6")) {
                        Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                        btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                        Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                        btn1.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                    }
                } else {
                    // Non-empty input starts the request through senddata1.
                    senddata1();
                }
            }
        });

        // Same validation and themed alert as the sign-in button. Only the request method called
        // for non-empty input differs.
        btsubmit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (userid.getText().length() == 0) {
                    final SweetAlertDialog pDialog = new SweetAlertDialog(ForgotPassword.this);
                    pDialog.setTitleText(STORE_NAME);
                    pDialog.setContentText("Please Enter Mobile Number / EmailId!! ");
                    pDialog.show();
                    pDialog.setCancelable(true);

                    if (Theame.equals("1")) {
                        Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                        btn.setBackgroundColor(btn.getResources().getColor(R.color.colorAccent));
                        Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                        btn1.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                    } else if (Theame.equals("2")) {
                        Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                        btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                        Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                        btn1.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                    } else if (Theame.equals("3")) {
                        Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                        btn.setBackgroundColor(btn.getResources().getColor(R.color.threenew));
                        Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                        btn1.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                    } else if (Theame.equals("4")) {
                        Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                        btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                        Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                        btn1.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                    } else if (Theame.equals("5")) {
                        Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                        btn.setBackgroundColor(btn.getResources().getColor(R.color.text_blue));
                        Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                        btn1.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                    } else if (Theame.equals("6")) {
                        Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                        btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                        Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                        btn1.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                    }
                } else {
                    // Non-empty input goes to senddata, which keeps its progress dialog in the
                    // progressDialog1 field.
                    senddata();
                }
            }
        });
    }


    /**
     * Shows a themed progress dialog, posts the typed text and the fixed vid to the
     * forgot-password service, and reports the reply in an alert. The success, non-200 and failure
     * paths check progressDialog1 for null, since a Theame outside 1–6 creates no dialog here.
     */
    public void senddata() {

        // Each theme has its own SpotsDialog style, from Custom for theme 1 through Customsix for
        // theme 6. The dialog is stored in the field so the callbacks can reach it.
        if (Theame.equals("1")) {
            progressDialog1 = new SpotsDialog(ForgotPassword.this, R.style.Custom);
            progressDialog1.show();
        } else if (Theame.equals("2")) {
            progressDialog1 = new SpotsDialog(ForgotPassword.this, R.style.Customth);
            progressDialog1.show();
        } else if (Theame.equals("3")) {
            progressDialog1 = new SpotsDialog(ForgotPassword.this, R.style.Customthree);
            progressDialog1.show();
        } else if (Theame.equals("4")) {
            progressDialog1 = new SpotsDialog(ForgotPassword.this, R.style.Customfour);
            progressDialog1.show();
        } else if (Theame.equals("5")) {
            progressDialog1 = new SpotsDialog(ForgotPassword.this, R.style.Customfive);
            progressDialog1.show();
        } else if (Theame.equals("6")) {
            progressDialog1 = new SpotsDialog(ForgotPassword.this, R.style.Customsix);
            progressDialog1.show();
        }

        //call retrofit
        ApiServiceForgotPassword api = RetroClient.getApiServiceForgotPassword();
        HashMap<String, RequestBody> map = new HashMap<>();
        // The text goes under the key "email" whether the user typed a mobile number or an email
        // address. It is sent as typed, without trimming or a format check.
        map.put("email", toRequestBody(userid.getText().toString()));
        map.put("vid", toRequestBody("5e564bd8bc827"));
        //defining the call
        Call<GetLoginDetail> call = api.uploadImage(map);

        //calling the api
        call.enqueue(new Callback<GetLoginDetail>() {
            @Override
            public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                // Only an HTTP 200 reply is read for a success code. Any other status only
                // dismisses the progress dialog and shows no message.
                if (response.code() == 200) {


                    // For code "1" the alert shows the server's message and cannot be cancelled by
                    // back or an outside touch. The only way out is confirm, whose listener
                    // finishes the activity.
                    if (response.body().getSuccess().equals("1")) {
                        // The progress dialog is dismissed before the alert is built, so it does
                        // not sit over the message.
                        if (progressDialog1 != null) {
                            progressDialog1.dismiss();
                        }

                        final SweetAlertDialog pDialog = new SweetAlertDialog(ForgotPassword.this);
                        pDialog.setTitleText(STORE_NAME);
                        pDialog.setContentText(response.body().getMessage());
                        pDialog.show();
                        pDialog.setCancelable(false);

                        // The listener is attached after show(), but it only takes effect when the
                        // user presses confirm, so the order does not matter.
                        pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                finish();
                            }
                        });

                        // Button colours follow the same per-theme mapping as the empty-input
                        // alert.
                        if (Theame.equals("1")) {
                            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.colorAccent));
                            Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                            btn1.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                        } else if (Theame.equals("2")) {
                            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                            Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                            btn1.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                        } else if (Theame.equals("3")) {
                            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.threenew));
                            Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                            btn1.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                        } else if (Theame.equals("4")) {
                            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                            Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                            btn1.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                        } else if (Theame.equals("5")) {
                            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.text_blue));
                            Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                            btn1.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                        } else if (Theame.equals("6")) {
                            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                            Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                            btn1.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                        }

                    }
                    // Code "0" shows the server's message in a cancelable alert and keeps the
                    // activity open, so the user can edit the input and submit again.
                    if (response.body().getSuccess().equals("0")) {
                        progressDialog1.dismiss();
                        final SweetAlertDialog pDialog = new SweetAlertDialog(ForgotPassword.this);
                        pDialog.setTitleText(STORE_NAME);
                        pDialog.setContentText(response.body().getMessage());
                        pDialog.show();
                        pDialog.setCancelable(true);
                        if (Theame.equals("1")) {
                            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.colorAccent));
                            Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                            btn1.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                        } else if (Theame.equals("2")) {
                            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                            Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                            btn1.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                        } else if (Theame.equals("3")) {
                            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.threenew));
                            Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                            btn1.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                        } else if (Theame.equals("4")) {
                            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                            Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                            btn1.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                        } else if (Theame.equals("5")) {
                            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.text_blue));
                            Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                            btn1.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                        } else if (Theame.equals("6")) {
                            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                            Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                            btn1.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                        }
                    }
                    // Code "2" is handled the same way as "0". A success value other than "0", "1"
                    // or "2" shows no alert and leaves the progress dialog on screen.
                    if (response.body().getSuccess().equals("2")) {
                        progressDialog1.dismiss();
                        final SweetAlertDialog pDialog = new SweetAlertDialog(ForgotPassword.this);
                        pDialog.setTitleText(STORE_NAME);
                        pDialog.setContentText(response.body().getMessage());
                        pDialog.show();
                        pDialog.setCancelable(true);
                        if (Theame.equals("1")) {
                            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.colorAccent));
                            Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                            btn1.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                        } else if (Theame.equals("2")) {
                            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                            Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                            btn1.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                        } else if (Theame.equals("3")) {
                            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.threenew));
                            Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                            btn1.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                        } else if (Theame.equals("4")) {
                            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                            Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                            btn1.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                        } else if (Theame.equals("5")) {
                            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.text_blue));
                            Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                            btn1.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                        } else if (Theame.equals("6")) {
                            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                            Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                            btn1.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                        }
                    }
                } else if (progressDialog1 != null) {
                    // Non-200 replies only close the progress dialog. The null check covers a
                    // Theame outside 1–6, for which senddata created no dialog.
                    progressDialog1.dismiss();
                }
            }

            @Override
            public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                // A network or conversion failure also only closes the dialog. The user sees no
                // message and can tap again.
                if (progressDialog1 != null) {
                    progressDialog1.dismiss();
                }
            }
        });

    }

    /**
     * Sends the same request and handles the reply the same way as senddata. Its progress dialog
     * is a final local that shadows the progressDialog1 field and always uses the Customfive
     * style, whatever Theame is. The callbacks capture this local, so they need no null checks,
     * leave the field untouched, and each call dismisses only its own dialog.
     */
    public void senddata1() {
        final SpotsDialog progressDialog1 = new SpotsDialog(ForgotPassword.this, R.style.Customfive);
        progressDialog1.show();

        //call retrofit
        ApiServiceForgotPassword api = RetroClient.getApiServiceForgotPassword();
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("email", toRequestBody(userid.getText().toString()));
        // The keys match senddata: "email" for the typed text, plus the same fixed vid.
        map.put("vid", toRequestBody("5e564bd8bc827"));

        //defining the call
        Call<GetLoginDetail> call = api.uploadImage(map);

        //calling the api
        call.enqueue(new Callback<GetLoginDetail>() {
            @Override
            public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                // Only HTTP 200 replies are read. The else branch below dismisses the dialog
                // without a message.
                if (response.code() == 200) {
                    // Code "1" gets a non-cancelable alert whose confirm finishes the activity, as
                    // in senddata.
                    if (response.body().getSuccess().equals("1")) {
                        progressDialog1.dismiss();

                        final SweetAlertDialog pDialog = new SweetAlertDialog(ForgotPassword.this);
                        pDialog.setTitleText(STORE_NAME);
                        pDialog.setContentText(response.body().getMessage());
                        pDialog.show();
                        pDialog.setCancelable(false);
                        pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                finish();
                            }
                        });
                        // Colours follow the per-theme mapping used for the empty-input alert,
                        // even though the progress dialog above ignored the theme.
                        if (Theame.equals("1")) {
                            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.colorAccent));
                            Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                            btn1.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                        } else if (Theame.equals("2")) {
                            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                            Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                            btn1.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                        } else if (Theame.equals("3")) {
                            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.threenew));
                            Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                            btn1.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                        } else if (Theame.equals("4")) {
                            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                            Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                            btn1.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                        } else if (Theame.equals("5")) {
                            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.text_blue));
                            Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                            btn1.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                        } else if (Theame.equals("6")) {
                            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                            Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                            btn1.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                        }

                    }
                    // Code "0" gets a cancelable alert with the server's message, and the activity
                    // stays open for another attempt.
                    if (response.body().getSuccess().equals("0")) {
                        progressDialog1.dismiss();
                        final SweetAlertDialog pDialog = new SweetAlertDialog(ForgotPassword.this);
                        pDialog.setTitleText(STORE_NAME);
                        pDialog.setContentText(response.body().getMessage());
                        pDialog.show();
                        pDialog.setCancelable(true);
                        if (Theame.equals("1")) {
                            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.colorAccent));
                            Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                            btn1.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                        } else if (Theame.equals("2")) {
                            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                            Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                            btn1.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                        } else if (Theame.equals("3")) {
                            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.threenew));
                            Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                            btn1.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                        } else if (Theame.equals("4")) {
                            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                            Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                            btn1.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                        } else if (Theame.equals("5")) {
                            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.text_blue));
                            Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                            btn1.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                        } else if (Theame.equals("6")) {
                            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                            Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                            btn1.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                        }
                    }
                    // Code "2" is handled like "0". Any other success value leaves the local
                    // progress dialog showing with no alert.
                    if (response.body().getSuccess().equals("2")) {
                        progressDialog1.dismiss();
                        final SweetAlertDialog pDialog = new SweetAlertDialog(ForgotPassword.this);
                        pDialog.setTitleText(STORE_NAME);
                        pDialog.setContentText(response.body().getMessage());
                        pDialog.show();
                        pDialog.setCancelable(true);
                        if (Theame.equals("1")) {
                            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.colorAccent));
                            Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                            btn1.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                        } else if (Theame.equals("2")) {
                            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                            Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                            btn1.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                        } else if (Theame.equals("3")) {
                            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.threenew));
                            Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                            btn1.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                        } else if (Theame.equals("4")) {
                            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                            Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                            btn1.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                        } else if (Theame.equals("5")) {
                            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.text_blue));
                            Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                            btn1.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                        } else if (Theame.equals("6")) {
                            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                            Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                            btn1.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                        }
                    }
                } else {
                    // For a non-200 status the dialog is dismissed and nothing else is shown.
                    progressDialog1.dismiss();
                }

            }

            @Override
            public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                // On failure the local dialog is dismissed and the user gets no message.
                progressDialog1.dismiss();
            }
        });

    }

    /*
     *	convert string to request body
     * @param string
     * @return request body
     * */

    public static RequestBody toRequestBody(String value) {
        // Wraps the string as a text/plain body. OkHttp encodes it as UTF-8 and adds that charset
        // to the content type when none is given. Every map value in this class goes through here,
        // for example the typed text under "email". value must not be null.
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), value);
        return body;
    }

}
