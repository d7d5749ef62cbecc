/*
 * Runs a sign-up screen. On creation it reads the saved device id and store name from the session,
 * reports a screen view and an event to the analytics tracker, and asks the store-details service
 * for the store's name and logo; when the reply arrives, those replace the cached name and fill
 * the logo image. The submit button checks the fields in a fixed order and shows a dialog for the
 * first one that fails. Only when all checks pass does it send the fields, the device id and the
 * store id as text/plain parts to the register service, and the result code in the reply decides
 * which dialog appears. STORE_NAME is shared by every dialog and is read when each dialog is
 * built, so dialogs opened before the store-details reply lands show the session value.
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
import com.evtevio.Timesofstyles.activity.LoginActivities.LoginActivity_theame_four;
import com.evtevio.Timesofstyles.activity.SampleApplication;
import com.evtevio.Timesofstyles.app.RetroClient;
import com.evtevio.Timesofstyles.app.SessionManager;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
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
 * Sign-up activity whose submit and "sign up" controls both lead to the theme-four login screen,
 * one after a successful registration and one directly.
 */
public class RegisterActivity_theame_Four extends AppCompatActivity {
    // store id sent with every request to the backend
    private static final String VID = "5e564bd8bc827";

    /**
     * Input fields read by the submit handler; their text is checked for length and then sent as
     * request parts.
     */
    EnhancedEditText email, password,fname,lname,mobile;
    ImageView logoapp ;
    RelativeLayout signup;
    EnhancedEditText userid;
    TextView logo;
    Typeface font,font1;
    /**
     * STORE_NAME is the title of every dialog and part of the analytics screen name; device_id
     * starts empty and is replaced in onCreate by the session value, which HashMap.get returns as
     * null when the key is absent.
     */
    String STORE_NAME , device_id ="";

    /**
     * Forces a font scale of 1.0, so text in this activity keeps its layout sizes whatever the
     * user's system font-size setting is.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        Context context = newBase;
        // The base context must be attached before its configuration can be read, and
        // applyOverrideConfiguration has to run before the activity first uses its resources or
        // assets, which is why this happens here rather than in onCreate.
        super.attachBaseContext(context);
        // ignore the system font scale
        Configuration override = new Configuration(context.getResources().getConfiguration());
        override.fontScale = 1.0f;
        applyOverrideConfiguration(override);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_theame_four);
        // Keeps the soft keyboard closed when the screen opens, even though the layout starts with
        // editable fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The default handler is process-wide, so it catches uncaught exceptions on any thread
        // that has no handler of its own, not only on this screen.
        Thread.setDefaultUncaughtExceptionHandler(new MyExceptionHandler(this, RegisterActivity_theame_Four.class));
        FontAwesome.applyToAllViews(this, findViewById(R.id.activity_main));

        SessionManager sessionManagerId = new SessionManager(RegisterActivity_theame_Four.this);
        HashMap<String, String> device = sessionManagerId.getDeviceId();
        // The device id is read once here and later sent as the "device_id" part of the
        // registration.
        device_id = device.get("device_id");

        SessionManager session = new SessionManager(RegisterActivity_theame_Four.this);
        HashMap<String, String> store = session.getstorename();
        // Store name cached from an earlier run; it is used for analytics right away and may be
        // overwritten by the store-details reply.
        STORE_NAME = store.get("sname");
///////analytics/////////
        SampleApplication application = (SampleApplication) this.getApplicationContext();
        Tracker mTracker = application.getDefaultTracker(SampleApplication.TrackerName.APP_TRACKER);
        // With a store name of "X", screen is "Register Page (X)" and the tracked screen name is "
        // ANDROID/Register Page (X)", with a leading space.
        String screen = "Register Page" + " (" + STORE_NAME + ")";
        String screenname = " ANDROID/" + screen;
        mTracker.setScreenName(screenname);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        // The event uses the same screen text as both its category and its action.
        mTracker.send(new HitBuilders.EventBuilder().setCategory(screen).setAction(screen).build());

        // The medium face is used for body text and inputs, and the heavy face for the title, the
        // submit button and the last text view.
        font = Typeface.createFromAsset(getAssets(), "fonts/AvenirLTStd-Medium.otf");
        font1 = Typeface.createFromAsset(getAssets(), "fonts/AvenirLTStd-Heavy.otf");
        logoapp = findViewById(R.id.logoapp);
        ApiServiceStoreDetails service = RetroClient.getApiServiceStoreDetails();
        HashMap<String, okhttp3.RequestBody> partHashMap2 = new HashMap<>();
        okhttp3.RequestBody data2 = toRequestBody(VID);
        partHashMap2.put("vid", data2);
        // The store-details request carries only the "vid" part; it runs asynchronously, so the
        // rest of onCreate continues before any reply.
        Call<GetLoginDetail> _api = service.uploadImage(partHashMap2);
        _api.enqueue(new Callback<GetLoginDetail>() {
            @Override
            public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                // Only an HTTP 200 reply is examined; any other code or a failed call leaves the
                // session store name and the layout's default logo in place.
                if (response.code() == 200) {
                    if (response.body().getSuccess().equals("1")) {
                        SessionManager sessionManager = new SessionManager(RegisterActivity_theame_Four.this);
                        // The first user role supplies the store name, which updates the field
                        // used by later dialogs and is saved to the session for future screens.
                        STORE_NAME = response.body().getUserRoles().get(0).getStore_name();
                        sessionManager.setstore_name(response.body().getUserRoles().get(0).getStore_name());
                        // Picasso is asked to load the logo only when the URL string is non-empty;
                        // otherwise the layout's image stays.
                        if (response.body().getUserRoles().get(0).getLogo().length() > 0) {
                            Picasso.with(RegisterActivity_theame_Four.this).load(response.body().getUserRoles().get(0).getLogo()).into(logoapp);

                        }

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
        fname = findViewById(R.id.fname);
        lname = findViewById(R.id.lname);
        email = findViewById(R.id.email);
        mobile = findViewById(R.id.mobile);
        password = findViewById(R.id.password);
        // Combining the text class with the password variation masks the typed characters.
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        Button btnsubmit = findViewById(R.id.signin_btn_sign);
        btnsubmit.setTypeface(font1);
        TextView title = findViewById(R.id.a);
        TextView desc = findViewById(R.id.logo);
        TextView desc1 = findViewById(R.id.c);
        TextView desc2 = findViewById(R.id.d);
        signup = findViewById(R.id.signup);

        title.setTypeface(font1);
        desc.setTypeface(font);
        desc1.setTypeface(font);
        desc2.setTypeface(font1);
        fname.setTypeface(font);
        lname.setTypeface(font);
        email.setTypeface(font);
        mobile.setTypeface(font);
        password.setTypeface(font);

        // Opens the login screen without finishing this one, so back returns here;
        // overridePendingTransition must follow startActivity to apply the slide animation to that
        // transition.
        signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent homeIntent = new Intent(getApplicationContext(), LoginActivity_theame_four.class);
                startActivity(homeIntent);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });
        btnsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and only the first failure is reported: with a first name
                // filled in and the last name empty, only the last-name dialog appears.
                if (fname.getText().length() == 0) {
                    SweetAlertDialog dialog = new SweetAlertDialog(RegisterActivity_theame_Four.this);
                    dialog.setTitleText(STORE_NAME);
                    dialog.setContentText("Please Enter First Name!! " );
                    // Buttons are looked up after show() because a dialog builds its content view
                    // when it is first shown; the later lookups follow the same order.
                    dialog.show();
                    dialog.setCancelable(true);
                    Button btn = dialog.findViewById(R.id.confirm_button);
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                    Button btn1 = dialog.findViewById(R.id.cancel_button);
                    // The cancel button's colour is resolved through the confirm button's
                    // resources, which are the same application resources.
                    btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

                } else if (lname.getText().length() == 0) {
                    SweetAlertDialog dialog = new SweetAlertDialog(RegisterActivity_theame_Four.this);
                    dialog.setTitleText(STORE_NAME);
                    dialog.setContentText("Please Enter Last Name!! " );
                    dialog.show();
                    dialog.setCancelable(true);
                    Button btn = dialog.findViewById(R.id.confirm_button);
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                    Button btn1 = dialog.findViewById(R.id.cancel_button);
                    btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                }
                else if (email.getText().length() == 0) {
                    SweetAlertDialog dialog = new SweetAlertDialog(RegisterActivity_theame_Four.this);
                    dialog.setTitleText(STORE_NAME);
                    dialog.setContentText("Please Enter EmailId!! " );
                    dialog.show();
                    dialog.setCancelable(true);
                    Button btn = dialog.findViewById(R.id.confirm_button);
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                    Button btn1 = dialog.findViewById(R.id.cancel_button);
                    btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                }
                else if (mobile.getText().length() != 10) {
                    SweetAlertDialog dialog = new SweetAlertDialog(RegisterActivity_theame_Four.this);
                    dialog.setTitleText(STORE_NAME);
                    dialog.setContentText("Please Enter 10 digit Mobile no!! " );
                    dialog.show();
                    dialog.setCancelable(true);
                    Button btn = dialog.findViewById(R.id.confirm_button);
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                    Button btn1 = dialog.findViewById(R.id.cancel_button);
                    btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                }

                else if (password.getText().length() == 0) {
                    SweetAlertDialog dialog = new SweetAlertDialog(RegisterActivity_theame_Four.this);
                    dialog.setTitleText(STORE_NAME);
                    dialog.setContentText("Please Enter Password!! " );
                    dialog.show();
                    dialog.setCancelable(true);
                    Button btn = dialog.findViewById(R.id.confirm_button);
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                    Button btn1 = dialog.findViewById(R.id.cancel_button);
                    btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                }

                else {

                    // The progress dialog is shown before the request is queued, and it is
                    // dismissed once the request answers or fails.
                    final SpotsDialog progressDialog1 = new SpotsDialog(RegisterActivity_theame_Four.this, R.style.Customfour);
                    progressDialog1.show();
                    ApiServiceRegister service = RetroClient.getApiServiceRegister();
                    // Parts are keyed by the server's field names, and each value is wrapped by
                    // toRequestBody.
                    HashMap<String, okhttp3.RequestBody> partHashMap = new HashMap<>();
                    okhttp3.RequestBody data = toRequestBody(fname.getText().toString());
                    okhttp3.RequestBody data1 = toRequestBody(lname.getText().toString());
                    okhttp3.RequestBody data2 = toRequestBody(email.getText().toString());
                    okhttp3.RequestBody data3 = toRequestBody(password.getText().toString());
                    okhttp3.RequestBody data4 = toRequestBody(mobile.getText().toString());
                    // device_id is the session value read in onCreate.
                    okhttp3.RequestBody data5 = toRequestBody(device_id);
                    okhttp3.RequestBody data6 = toRequestBody(VID);
                    partHashMap.put("first_name", data);
                    partHashMap.put("last_name", data1);
                    partHashMap.put("email", data2);
                    partHashMap.put("password", data3);
                    partHashMap.put("mobile_no", data4);
                    partHashMap.put("device_id", data5);
                    partHashMap.put("vid", data6);
                    // The register service's uploadImage call posts the whole map; the reply is
                    // handled asynchronously on the callbacks below.
                    Call<GetLoginDetail> result = service.uploadImage(partHashMap);
                    result.enqueue(new Callback<GetLoginDetail>() {
                        @Override
                        public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                            // Back may have closed the screen while the request was out; its window is gone.
                            if (isDestroyed()) return;
                            progressDialog1.dismiss();
                            if (response.code() == 200) {
                                // Code "1" means the account was created; the dialog cannot be
                                // cancelled or dismissed by an outside touch, so only its confirm
                                // button closes it and opens login.
                                if (response.body().getSuccess().equals("1")) {
                                    progressDialog1.dismiss();
                                    SweetAlertDialog dialog = new SweetAlertDialog(RegisterActivity_theame_Four.this);
                                    dialog.setTitleText(STORE_NAME);
                                    dialog.setContentText("Register Successfully..!!Please Login." );
                                    dialog.show();
                                    dialog.setCancelable(false);
                                    dialog.setCanceledOnTouchOutside(false);
                                    dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            // The login screen is started without finishing this
                                            // activity, so this activity remains beneath it on the
                                            // back stack.
                                            Intent intent = new Intent(getApplicationContext(), LoginActivity_theame_four.class);
                                            startActivity(intent);
                                        }
                                    });
                                    Button btn = dialog.findViewById(R.id.confirm_button);
                                    btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                                    Button btn1 = dialog.findViewById(R.id.cancel_button);
                                    btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                                }
                                // Code "0" shows the server's own message and leaves the form
                                // filled so the user can correct and resubmit.
                                if (response.body().getSuccess().equals("0")) {
                                    progressDialog1.dismiss();
                                    SweetAlertDialog dialog = new SweetAlertDialog(RegisterActivity_theame_Four.this);
                                    dialog.setTitleText(STORE_NAME);
                                    dialog.setContentText(response.body().getMessage());
                                    dialog.show();
                                    dialog.setCancelable(true);
                                    Button btn = dialog.findViewById(R.id.confirm_button);
                                    btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                                    Button btn1 = dialog.findViewById(R.id.cancel_button);
                                    btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

                                }
                                // Code "2" is handled like "0": the server's message is shown in a
                                // cancellable dialog.
                                if (response.body().getSuccess().equals("2")) {
                                    progressDialog1.dismiss();
                                    SweetAlertDialog dialog = new SweetAlertDialog(RegisterActivity_theame_Four.this);
                                    dialog.setTitleText(STORE_NAME);
                                    dialog.setContentText(response.body().getMessage());
                                    dialog.show();
                                    dialog.setCancelable(true);
                                    Button btn = dialog.findViewById(R.id.confirm_button);
                                    btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                                    Button btn1 = dialog.findViewById(R.id.cancel_button);
                                    btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                                }
                            }

                        }

                        @Override
                        public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                            // The same destroyed-screen guard as on success; after it, the
                            // progress dialog is closed and a generic message replaces any server
                            // text.
                            if (isDestroyed()) return;
                            progressDialog1.dismiss();
                            SweetAlertDialog dialog = new SweetAlertDialog(RegisterActivity_theame_Four.this);
                            dialog.setTitleText(STORE_NAME);
                            dialog.setContentText("Something went wrong. Please try again.");
                            dialog.show();
                        }
                    });
                }
            }
        });
    }
    /**
     * Wraps a string as a text/plain request body; OkHttp encodes a String without a charset as
     * UTF-8, and every part of both requests is built through this helper.
     */
    public static RequestBody toRequestBody(String value) {
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), value);
        return body;
    }
}
