/*
 * Runs a sign-up screen: it fetches the store's name and logo from a store-details service, then
 * posts a new account to a register service. onCreate sends an analytics screen view and starts
 * the store-details request in the background. It then sets up the five input fields and two click
 * handlers. STORE_NAME is shared state: it is first read from the session, is replaced when the
 * store-details reply arrives, and titles every dialog. The sign-up button checks the fields in
 * order and only sends them, with the stored device id and the vid, when all pass; a success reply
 * leads to the login screen after the user confirms.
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
import com.evtevio.Timesofstyles.activity.LoginActivities.LoginActivity;
import com.evtevio.Timesofstyles.activity.LoginActivities.LoginActivity_theame_two;
import com.evtevio.Timesofstyles.activity.SampleApplication;
import com.evtevio.Timesofstyles.app.RetroClient;
import com.evtevio.Timesofstyles.app.SessionManager;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.joanzapata.iconify.fonts.FontAwesomeIcons;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.squareup.picasso.Picasso;

import dmax.dialog.SpotsDialog;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Form views are looked up once in onCreate and read again by the sign-up click handler; device_id
 * and STORE_NAME are filled from the session before any request is made.
 */
public class RegisterActivity_theame_two extends AppCompatActivity {
      RelativeLayout signup;
    EnhancedEditText fname;
    EnhancedEditText lname;
    EnhancedEditText email;
    EnhancedEditText mobile;
    EnhancedEditText userid;
    EnhancedEditText password;
    ImageView logoapp;
    Typeface font;
    TextView logo;
    /**
     * Starts empty and is replaced in onCreate by the session's "device_id" entry, which is later
     * sent as a request part.
     */
    String device_id="";
    String STORE_NAME;
    /**
     * Copies the device configuration and installs it as an override before any resources load,
     * which is early enough for applyOverrideConfiguration to take effect; a user font scale of
     * 1.3, for example, still renders this screen's text at 1.0.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        Configuration configuration = new Configuration(newBase.getResources().getConfiguration());

        // Ignore the system font scale
        float desiredFontScale = 1.0f;
        configuration.fontScale = desiredFontScale;

        applyOverrideConfiguration(configuration);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_theame_two);
        // Keeps the keyboard closed when the screen opens, even though the form starts with
        // editable fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // The default handler is process-wide, so uncaught exceptions on any thread go to
        // MyExceptionHandler from here on, with this class passed along.
        Thread.setDefaultUncaughtExceptionHandler(new MyExceptionHandler(this,
                RegisterActivity_theame_two.class));
        FontAwesome.applyToAllViews(this, findViewById(R.id.activity_main));
        SessionManager sessionManager=new SessionManager(this);
        device_id= sessionManager.getDeviceId().get("device_id");
        // This cached name is only a first value; the store-details reply below overwrites it.
        STORE_NAME= sessionManager.getstorename().get("sname");
        SampleApplication application = (SampleApplication) getApplicationContext();
        Tracker mTracker = application.getDefaultTracker(SampleApplication.TrackerName.APP_TRACKER);
        // The analytics screen name and event use the session's store name, because the
        // store-details reply cannot have arrived yet at this point.
        String a="Register Page ("+STORE_NAME+")";
        mTracker.setScreenName(" ANDROID/"+a);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        mTracker.send(new HitBuilders.EventBuilder().setCategory(a).setAction(a).build());
        font = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/Roboto-Regular.ttf");
        logoapp = (ImageView) findViewById(R.id.logoapp);
        // Loads the store name and logo in the background; the form is usable before this reply
        // arrives.
        ApiServiceStoreDetails apiService1=RetroClient.getApiServiceStoreDetails();
        HashMap<String, RequestBody> hashMap1 = new HashMap<>();
        // The same fixed vid value is sent again with the registration request.
        hashMap1.put("vid", toRequestBody("YOUR_VENDOR_ID"));
        Call<GetLoginDetail> call1=apiService1.uploadImage(hashMap1);
        // On Android, Retrofit delivers these callbacks on the main thread, so the ImageView and
        // session can be touched directly.
        call1.enqueue(new Callback<GetLoginDetail>() {
            @Override
            public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                // Only a 200 reply is acted on; other codes and onFailure leave the session store
                // name and the logo the layout set.
                if(response.code()==200){
                    if(response.body().getSuccess().equals("1")){
                        SessionManager sessionManager = new SessionManager(RegisterActivity_theame_two.this);
                        List<GetLoginDetail.Roles> products=response.body().getUserRoles();
                        // Takes the first role's store name, both for this screen's dialogs and
                        // for the session, so later screens see the server's name too.
                        STORE_NAME= products.get(0).getStore_name();
                        sessionManager.setstore_name(response.body().getUserRoles().get(0).getStore_name());
                        // Picasso is called only for a non-empty logo URL; with an empty one the
                        // ImageView keeps its layout image.
                        if(response.body().getUserRoles().get(0).getLogo().length()>0){
                            Picasso.with(RegisterActivity_theame_two.this)
                                    .load(response.body().getUserRoles().get(0).getLogo())
                                    .into(logoapp);

                        }
                    }
                    if(response.body().getSuccess().equals("0")){

                    }
                    if(response.body().getSuccess().equals("2")){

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
        fname.setPrefixIcon(FontAwesomeIcons.fa_user);
        lname.setPrefixIcon(FontAwesomeIcons.fa_user);
        password.setPrefixIcon(FontAwesomeIcons.fa_lock);
        email.setPrefixIcon(FontAwesomeIcons.fa_envelope);
        mobile.setPrefixIcon(FontAwesomeIcons.fa_mobile_phone);
        fname.setPrefixColor(getResources().getColor(R.color.thtwonew));
        lname.setPrefixColor(getResources().getColor(R.color.thtwonew));
        password.setPrefixColor(getResources().getColor(R.color.thtwonew));
        email.setPrefixColor(getResources().getColor(R.color.thtwonew));
        mobile.setPrefixColor(getResources().getColor(R.color.thtwonew));
        // Combining the text class with the password variation masks the typed characters.
        password.setInputType(InputType.TYPE_CLASS_TEXT |
                InputType.TYPE_TEXT_VARIATION_PASSWORD);

        Button btsign = (Button)findViewById(R.id.signin_btn_sign);
        TextView a1 = (TextView)findViewById(R.id.a);
        TextView b = (TextView)findViewById(R.id.logo);
        TextView c = (TextView)findViewById(R.id.c);
        TextView d = (TextView)findViewById(R.id.d);
        signup=(RelativeLayout)findViewById(R.id.signup);

        // Applies the Roboto font loaded above to the labels and the form fields; the font is
        // loaded once and shared by all of them.
        a1.setTypeface(font);
        b.setTypeface(font);
        c.setTypeface(font);
        d.setTypeface(font);
        fname.setTypeface(font);
        lname.setTypeface(font);
        email.setTypeface(font);
        mobile.setTypeface(font);
        password.setTypeface(font);
        // The sign-up row opens the theme-two login screen with a slide animation and does not
        // finish this screen.
        signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent signUpIntent=new Intent(getApplicationContext(),LoginActivity_theame_two.class);
                startActivity(signUpIntent);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });

        btsign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The else-if chain stops at the first failing field, so only one alert shows per
                // tap; with both names empty, for example, only the first-name message appears.
                if(fname.getText().length()==0){
                    SweetAlertDialog sweetAlert=new SweetAlertDialog(RegisterActivity_theame_two.this);
                    sweetAlert.setTitleText(STORE_NAME);
                    sweetAlert.setContentText("Please Enter First Name!! ");
                    sweetAlert.show();
                    sweetAlert.setCancelable(true);
                    // The buttons are looked up after show() because the dialog builds its views
                    // when it is first shown; both get the theme colour and the grey cancel
                    // colour.
                    Button ok=(Button)sweetAlert.findViewById(R.id.confirm_button);
                    ok.setBackgroundColor(ok.getResources().getColor(R.color.thtwonew));
                    Button no=(Button)sweetAlert.findViewById(R.id.cancel_button);
                    no.setBackgroundColor(ok.getResources().getColor(R.color.gray_btn_bg_color));

                }
                else if(lname.getText().length()==0){
                    SweetAlertDialog sweetAlert=new SweetAlertDialog(RegisterActivity_theame_two.this);
                    sweetAlert.setTitleText(STORE_NAME);
                    sweetAlert.setContentText("Please Enter Last Name!! ");
                    sweetAlert.show();
                    sweetAlert.setCancelable(true);
                    Button ok=(Button)sweetAlert.findViewById(R.id.confirm_button);
                    ok.setBackgroundColor(ok.getResources().getColor(R.color.thtwonew));
                    Button no=(Button)sweetAlert.findViewById(R.id.cancel_button);
                    no.setBackgroundColor(ok.getResources().getColor(R.color.gray_btn_bg_color));

                }
                else if(email.getText().length()==0){
                    SweetAlertDialog sweetAlert=new SweetAlertDialog(RegisterActivity_theame_two.this);
                    sweetAlert.setTitleText(STORE_NAME);
                    sweetAlert.setContentText("Please Enter EmailId!! ");
                    sweetAlert.show();
                    sweetAlert.setCancelable(true);
                    Button ok=(Button)sweetAlert.findViewById(R.id.confirm_button);
                    ok.setBackgroundColor(ok.getResources().getColor(R.color.thtwonew));
                    Button no=(Button)sweetAlert.findViewById(R.id.cancel_button);
                    no.setBackgroundColor(ok.getResources().getColor(R.color.gray_btn_bg_color));

                }
                else if(mobile.getText().length()!=10){
                    SweetAlertDialog sweetAlert=new SweetAlertDialog(RegisterActivity_theame_two.this);
                    sweetAlert.setTitleText(STORE_NAME);
                    sweetAlert.setContentText("Please Enter 10 digit Mobile no!! ");
                    sweetAlert.show();
                    sweetAlert.setCancelable(true);
                    Button ok=(Button)sweetAlert.findViewById(R.id.confirm_button);
                    ok.setBackgroundColor(ok.getResources().getColor(R.color.thtwonew));
                    Button no=(Button)sweetAlert.findViewById(R.id.cancel_button);
                    no.setBackgroundColor(ok.getResources().getColor(R.color.gray_btn_bg_color));

                }
                else if(password.getText().length()==0){
                    SweetAlertDialog sweetAlert=new SweetAlertDialog(RegisterActivity_theame_two.this);
                    sweetAlert.setTitleText(STORE_NAME);
                    sweetAlert.setContentText("Please Enter Password!! ");
                    sweetAlert.show();
                    sweetAlert.setCancelable(true);
                    Button ok=(Button)sweetAlert.findViewById(R.id.confirm_button);
                    ok.setBackgroundColor(ok.getResources().getColor(R.color.thtwonew));
                    Button no=(Button)sweetAlert.findViewById(R.id.cancel_button);
                    no.setBackgroundColor(ok.getResources().getColor(R.color.gray_btn_bg_color));

                }
                else {

                    // The progress dialog stays up until a reply with a known success code, a
                    // non-200 reply or a request failure dismisses it in one of the branches below.
                    final SpotsDialog progressDialog = new SpotsDialog(RegisterActivity_theame_two.this, R.style.Customth);
                    progressDialog.show();
                    ApiServiceRegister apiService = RetroClient.getApiServiceRegister();

                    // Each key becomes the name of one text/plain part, built by toRequestBody
                    // from the field text at the moment of the tap.
                    HashMap<String, RequestBody> hashMap = new HashMap<>();
                    hashMap.put("first_name", toRequestBody(fname.getText().toString()));
                    hashMap.put("last_name", toRequestBody(lname.getText().toString()));
                    hashMap.put("email", toRequestBody(email.getText().toString()));
                    hashMap.put("password", toRequestBody(password.getText().toString()));
                    hashMap.put("mobile_no", toRequestBody(mobile.getText().toString()));
                    // Sends the device id read from the session in onCreate, or the empty initial
                    // value if that line never assigned one.
                    hashMap.put("device_id", toRequestBody(device_id));
                    hashMap.put("vid", toRequestBody("YOUR_VENDOR_ID"));


                    Call<GetLoginDetail> call = apiService.uploadImage(hashMap);
                    call.enqueue(new Callback<GetLoginDetail>() {
                        @Override
                        public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                            // Back may have closed the screen while the request was out; its window is gone.
                            if (isDestroyed()) return;
                            // The success string picks the branch: "1" is a successful
                            // registration, while "0" and "2" both show the server's own message.
                            if (response.code() == 200) {
                                if (response.body().getSuccess().equals("1")) {
                                    progressDialog.dismiss();
                                    SweetAlertDialog sweetAlert = new SweetAlertDialog(RegisterActivity_theame_two.this);
                                    sweetAlert.setTitleText(STORE_NAME);
                                    sweetAlert.setContentText("Register Successfully..!!Please Login.");
                                    sweetAlert.show();
                                    // The dialog cannot be dismissed by Back or an outside tap, so
                                    // the confirm button is the only way forward, and it opens the
                                    // login screen.
                                    sweetAlert.setCancelable(false);
                                    sweetAlert.setCanceledOnTouchOutside(false);
                                    sweetAlert.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            // Opens LoginActivity rather than the theme-two login
                                            // screen; this screen stays on the back stack because
                                            // finish() is not called.
                                            Intent signUpIntent = new Intent(getApplicationContext(), LoginActivity.class);
                                            startActivity(signUpIntent);
                                        }
                                    });
                                    Button ok = (Button) sweetAlert.findViewById(R.id.confirm_button);
                                    ok.setBackgroundColor(ok.getResources().getColor(R.color.thtwonew));
                                    Button no = (Button) sweetAlert.findViewById(R.id.cancel_button);
                                    no.setBackgroundColor(ok.getResources().getColor(R.color.gray_btn_bg_color));

                                }
                                // The message comes from the reply body, so what the user reads
                                // depends entirely on the server's text.
                                if (response.body().getSuccess().equals("0")) {
                                    progressDialog.dismiss();
                                    SweetAlertDialog sweetAlert = new SweetAlertDialog(RegisterActivity_theame_two.this);
                                    sweetAlert.setTitleText(STORE_NAME);
                                    sweetAlert.setContentText(response.body().getMessage());
                                    sweetAlert.show();
                                    sweetAlert.setCancelable(true);
                                    Button ok = (Button) sweetAlert.findViewById(R.id.confirm_button);
                                    ok.setBackgroundColor(ok.getResources().getColor(R.color.thtwonew));
                                    Button no = (Button) sweetAlert.findViewById(R.id.cancel_button);
                                    no.setBackgroundColor(ok.getResources().getColor(R.color.gray_btn_bg_color));

                                }
                                if (response.body().getSuccess().equals("2")) {
                                    progressDialog.dismiss();
                                    SweetAlertDialog sweetAlert = new SweetAlertDialog(RegisterActivity_theame_two.this);
                                    sweetAlert.setTitleText(STORE_NAME);
                                    sweetAlert.setContentText(response.body().getMessage());
                                    sweetAlert.show();
                                    sweetAlert.setCancelable(true);
                                    Button ok = (Button) sweetAlert.findViewById(R.id.confirm_button);
                                    ok.setBackgroundColor(ok.getResources().getColor(R.color.thtwonew));
                                    Button no = (Button) sweetAlert.findViewById(R.id.cancel_button);
                                    no.setBackgroundColor(ok.getResources().getColor(R.color.gray_btn_bg_color));

                                }
                            } else {
                                // For a non-200 reply the body is not read; a fixed message is
                                // shown, with the dialog's default buttons.
                                progressDialog.dismiss();
                                SweetAlertDialog sweetAlert = new SweetAlertDialog(RegisterActivity_theame_two.this);
                                sweetAlert.setTitleText(STORE_NAME);
                                sweetAlert.setContentText("Something went wrong. Please try again.");
                                sweetAlert.show();
                            }
                        }

                        @Override
                        public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                            // Applies the same destroyed-screen check as onResponse, then shows a
                            // network message for any transport error, such as a timeout or no
                            // connection.
                            if (isDestroyed()) return;
                            progressDialog.dismiss();
                            SweetAlertDialog sweetAlert = new SweetAlertDialog(RegisterActivity_theame_two.this);
                            sweetAlert.setTitleText(STORE_NAME);
                            sweetAlert.setContentText("Unable to connect. Please check your network and try again.");
                            sweetAlert.show();
                        }
                    });

                }
            }
        });
    }
    /**
     * Wraps a string as a text/plain part for the multipart maps above; okhttp encodes it as UTF-8
     * when no charset is given, so "abc" becomes a three-byte body.
     */
    public static RequestBody toRequestBody (String value) {
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), value);
        return body;
    }
}
