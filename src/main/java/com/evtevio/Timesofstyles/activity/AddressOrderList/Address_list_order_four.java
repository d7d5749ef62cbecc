package com.evtevio.Timesofstyles.activity.AddressOrderList;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evtevio.Timesofstyles.Api.ApiPaytmParams;
import com.evtevio.Timesofstyles.Api.ApiPayuParams;
import com.evtevio.Timesofstyles.Api.ApiServiceAddAddress;
import com.evtevio.Timesofstyles.Api.ApiServiceAddressList;
import com.evtevio.Timesofstyles.Api.ApiServiceCartView;
import com.evtevio.Timesofstyles.Api.ApiServiceCheckoutCheck;
import com.evtevio.Timesofstyles.Api.ApiServiceCouponApply;
import com.evtevio.Timesofstyles.Api.ApiServiceCouponList;
import com.evtevio.Timesofstyles.Api.ApiServiceDeleteAddress;
import com.evtevio.Timesofstyles.Api.ApiServiceEditAddress;
import com.evtevio.Timesofstyles.Api.ApiServiceGetIp;
import com.evtevio.Timesofstyles.Api.ApiServiceOrderInsert;
import com.evtevio.Timesofstyles.Api.ApiServiceOrderInsertDummy;
import com.evtevio.Timesofstyles.Api.ApiServiceStoreDetails;
import com.evtevio.Timesofstyles.Api.ApiServiceZipcodeWiseData;
import com.evtevio.Timesofstyles.ApiModel.GetLoginDetail;
import com.evtevio.Timesofstyles.ApiModel.ProductItem;
import com.evtevio.Timesofstyles.PAYTM.Api;
import com.evtevio.Timesofstyles.PAYTM.Checksum;
import com.evtevio.Timesofstyles.PAYTM.Paytm;
import com.evtevio.Timesofstyles.R;
import com.evtevio.Timesofstyles.activity.ErrorHandling.MyExceptionHandler;
import com.evtevio.Timesofstyles.activity.FontawsomeLib.FontAwesome;
import com.evtevio.Timesofstyles.activity.HomeActivity.MainActivity_Home_theame_Four;
import com.evtevio.Timesofstyles.activity.SampleApplication;
import com.evtevio.Timesofstyles.app.RetroClient;
import com.evtevio.Timesofstyles.app.SessionManager;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The activity is its own Razorpay result listener (onPaymentSuccess/onPaymentError) and its own
 * Paytm transaction callback, so both SDKs report back into the methods further down this class
 * rather than into separate objects.
 */
public class Address_list_order_four extends AppCompatActivity implements PaymentResultListener, PaytmPaymentTransactionCallback {
    /**
     * Used only as the log tag when building or showing the Razorpay result dialogs throws.
     */
    private static final String TAG = Address_list_order_four.class.getSimpleName();
    /**
     * cod, semicod and online are the three payment-option buttons; every checkout-check response
     * toggles their visibility, and their click handlers set orderplace to "1", "2" or "3".
     * totalamount, price, shippingcharge and codcharge are the figures in the slide-up order
     * summary.
     */
    TextView cod, semicod, online, shippingcharge, codcharge, txtaddress, dlvaddress, totalamount, price, cpprice, remove;
    TextView discountprice, cpmsg;
    EditText coupon;
    Dialog dialog123;
    ListView listCoupon;
    /**
     * "0" means no delivery address is chosen; the three payment buttons refuse to continue while
     * it is "0", and an address row's radio button replaces it with that row's address_id.
     */
    String Address_id = "0";
    /**
     * Chooses between the two online flows: "0" for full payment, "1" for the 10% part payment.
     * The online and semicod branches of the order button set it before paying, and
     * onTransactionResponse and startpaymentPayU read it to pick payment_status "4" or "5".
     */
    String chekcmethod = "0";
    Button codorder;
    ImageView search;
    Animation slidedown, slidein, slideout, slideUp;
    TextView totalprice, totalcart;
    /**
     * Server id of the applied coupon, or "0" when none is applied; it is sent as coupon_id with
     * every order insert, so removing or failing a coupon must reset it to "0".
     */
    String Coupon_id = "0";
    /**
     * Discount in whole rupees as a string; every price formula runs Integer.parseInt on it, so it
     * must stay a plain integer string such as "100" or parsing throws.
     */
    String dis_amount = "0";
    /**
     * Cart subtotal string from the cart-view service; it stays "0" until that response arrives,
     * so a price computed earlier starts from zero.
     */
    String totalamountst = "0";
    /**
     * "1" while the coupon dialog is open, "0" otherwise; onBackPressed uses it to decide between
     * closing that dialog and finishing the activity.
     */
    String dialogcheck = "0";
    String STORE_NAME;
    Button apply;
    /**
     * In this multi-variable declaration only Coupon_name receives the "0" initializer; vendor_id
     * starts null until store details arrive, and user_id, Email, Mobile and Name until onCreate
     * reads the session. Coupon_name "0" means no coupon row is picked in the coupon dialog.
     */
    String vendor_id, user_id, Email, Mobile, Name, Coupon_name = "0";
    String uid;
    Typeface font, font1;
    FloatingActionButton add;
    ListView list;
    RelativeLayout blurlayout;
    LinearLayout extracod, llcodcharge;
    boolean flag = false;
    private View parentView;
    /**
     * Last zip code text read by the zip watchers; the add and edit dialogs both write this one
     * field.
     */
    String data;
    AddToCartAdapter mAdapter;
    /**
     * mListItem2 holds the address rows built by getAddressList; mListItem3 holds the coupon rows
     * built when the coupon dialog opens.
     */
    ArrayList<ProductItem> mListItem2, mListItem3;
    /**
     * Filled asynchronously by getIP and sent as ip_address with every order insert and to the
     * PayU screen; it is "" if an order is placed before that response arrives.
     */
    String IPaddress = "";
    /**
     * Whole-rupee charges from the store-details response; both stay 0 until it arrives and are
     * then added into every total the screen shows.
     */
    int codchargevalue = 0, shippingchargevalue = 0;
    /**
     * orderplace is "0" until a payment button is tapped, and the order button ignores the tap
     * while it is "0". Payment_Mode is the store's gateway choice: "1" uses the Razorpay key, "2"
     * loads Paytm parameters, "3" loads PayU keys.
     */
    String orderplace = "0", Payment_Mode = "0";
    /**
     * The first five stay empty until GetParams fills them, and RAZORPAY_KEY until store details
     * do. CALLBACK_URL is passed into the Paytm object as its callback address and ends in an
     * ORDER_ID query parameter with no value.
     */
    String M_ID = "", CHANNEL_ID = "", INDUSTRY_TYPE_ID = "", WEBSITE = "", RAZORPAY_KEY = "", MERCHANTKEY = "",
            CALLBACK_URL = "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=";

    /**
     * Set from the dummy-insert response just before an online payment starts; startPayment puts
     * it into the Razorpay notes.
     */
    String invoice_id;
    /**
     * mMerchantKey and mSalt come from GetPayuParams and are forwarded to PayUMoneyActivity.
     * Finalamountpaytm is the whole-rupee amount sent to Paytm, kept so onTransactionResponse can
     * compare the paid amount against it.
     */
    String mMerchantKey = "", mSalt = "", Finalamountpaytm = "0";

    /**
     * Pins the font scale to 1.0 before any view is inflated, so the user's system text-size
     * setting cannot enlarge these layouts.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // The configuration is copied first so that only fontScale differs from the device's
        // configuration when the override is applied.
        Configuration override = new Configuration(newBase.getResources().getConfiguration());
        override.fontScale = 1.0f;
        applyOverrideConfiguration(override);
    }

    /**
     * Builds the whole screen in one pass. It attaches listeners, starts the cart, checkout-check,
     * address and IP requests, and sets fonts. Retrofit delivers these callbacks on the main
     * thread after onCreate returns, so views assigned late in this method already exist when they
     * run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.address_user_order_four);
        // Thread.setDefaultUncaughtExceptionHandler is process-wide, so this handler receives
        // uncaught exceptions from every thread, not just this screen's.
        Thread.setDefaultUncaughtExceptionHandler(new MyExceptionHandler(this, Address_list_order_four.class));
        // Applies the icon font to every view under the root layout so icon glyph text in the
        // layout renders as icons.
        FontAwesome.applyToAllViews(this, this.findViewById(R.id.activity_main));
        // Preloads Razorpay Checkout resources so a later startPayment opens faster.
        Checkout.preload(getApplicationContext());
        slideUp = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        slidedown = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        slidein = AnimationUtils.loadAnimation(this, R.anim.slide_in);
        slideout = AnimationUtils.loadAnimation(this, R.anim.slide_out);
        // Keeps the soft keyboard closed when the screen opens, even though the search field is
        // focusable.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        font = Typeface.createFromAsset(getAssets(), "fonts/AvenirLTStd-Medium.otf");
        font1 = Typeface.createFromAsset(getAssets(), "fonts/AvenirLTStd-Heavy.otf");
        SessionManager session;
        // Reads the logged-in user from the session; uid is null when nobody is logged in, and
        // every network block below first checks uid != null.
        session = new SessionManager(this);
        HashMap<String, String> user = session.getUserDetails();
        uid = user.get("uid");
        user_id = user.get("user_id");
        Name = user.get("fname");
        Email = user.get("email");
        Mobile = user.get("phone");

        // The store name becomes the title of nearly every alert on this screen.
        HashMap<String, String> getstname = session.getstorename();
        STORE_NAME = getstname.get("sname");

        // Sends one screen view and one event to the app's Analytics tracker, both labelled with
        // the user's name and the store name.
        Tracker t = ((SampleApplication) this.getApplication()).getDefaultTracker(SampleApplication.TrackerName.APP_TRACKER);
        String screenname = "CheckOut Page (" + Name + "/" + STORE_NAME + ")";
        t.setScreenName(" ANDROID/" + screenname);
        t.send(new HitBuilders.ScreenViewBuilder().build());
        t.send(new HitBuilders.EventBuilder().setCategory(screenname).setAction(screenname).build());

        // totalcart shows the cart item count from the cart-view response.
        totalcart = findViewById(R.id.totalcart);
        totalcart.setTypeface(font);

        final EditText searchuser = findViewById(R.id.usersearch);
        searchuser.setTypeface(font);

        // totalprice shows the cart subtotal; discountprice shows "- ₹ " plus the applied coupon
        // discount.
        totalprice = findViewById(R.id.totalprice);
        discountprice = findViewById(R.id.discountprice);
        totalprice.setTypeface(font);
        discountprice.setTypeface(font);

        TextView prodtitle = findViewById(R.id.prodtitle);
        prodtitle.setTypeface(font1);

        // Opens a full-screen coupon picker. It first hides the order summary sheet, then loads
        // the vendor's coupons into the dialog's list. Its apply button validates the choice and
        // sends it to the coupon-apply service.
        RelativeLayout selectcoupon = findViewById(R.id.selectcoupon);
        selectcoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the summary sheet because any coupon change alters the totals it shows;
                // the user has to reopen it through a payment button.
                blurlayout.setVisibility(View.GONE);
                extracod.setVisibility(View.GONE);
                // Marks the dialog as open so the back key closes it instead of the activity.
                dialogcheck = "1";
                // dialog123 is a field so onBackPressed can dismiss it; each tap builds a fresh
                // dialog and overwrites the reference.
                dialog123 = new Dialog(Address_list_order_four.this, R.style.MyTheme);
                dialog123.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog123.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                dialog123.setContentView(R.layout.coupon_list_four);
                dialog123.setCancelable(true);
                // Cancelling by back or outside tap resets the flag; the back arrow below resets
                // it itself because dismiss() does not fire this listener.
                dialog123.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        dialogcheck = "0";
                    }
                });
                // The dialog is shown before its child views are looked up, so their references
                // and listeners are wired to the inflated content.
                dialog123.show();
                // Clears any earlier pick so the apply button demands a new selection each time
                // the dialog opens.
                Coupon_name = "0";

                ImageView backto = dialog123.findViewById(R.id.backto);
                backto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogcheck = "0";
                        dialog123.dismiss();
                    }
                });
                // Stored in fields because the coupon adapter writes the chosen coupon name into
                // cpprice from its row click handler.
                listCoupon = dialog123.findViewById(R.id.list);
                cpprice = dialog123.findViewById(R.id.cpprice);
                TextView cpms = dialog123.findViewById(R.id.cpms);

                final TextView cpapply = dialog123.findViewById(R.id.cpapply);

                // The spinner is dismissed only when success is "1" or "0" or the request fails.
                final SpotsDialog progressDialog = new SpotsDialog(Address_list_order_four.this, R.style.Customfour);
                progressDialog.show();

                // Asks for the vendor's coupon list; only the vendor id is sent, so the list does
                // not depend on the user.
                ApiServiceCouponList apiService = RetroClient.getApiServiceCouponList();
                HashMap<String, RequestBody> map = new HashMap<>();
                map.put("vid", toRequestBody("YOUR_VENDOR_ID"));
                Call<GetLoginDetail> call = apiService.uploadImage(map);
                call.enqueue(new Callback<GetLoginDetail>() {
                    @Override
                    public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                        // On success "1" the list is rebuilt; on "0" the spinner just closes; "2"
                        // has an empty branch.
                        if (response.code() == 200) {

                            if (response.body().getSuccess().equals("1")) {
                                progressDialog.dismiss();
                                // A new list each time, so earlier coupon rows never carry over
                                // between dialog openings.
                                mListItem3 = new ArrayList<>();
                                mListItem3.clear();

                                // Copies name, amount, payment type, coupon type, product and
                                // apply-for text for each coupon in the response's role list.
                                for (int i = 0; i < response.body().getUserRoles().size(); i++) {
                                    ProductItem lsd = new ProductItem();
                                    lsd.setCoupon_name(response.body().getUserRoles().get(i).getCoupon_name());
                                    lsd.setCoupon_amount(response.body().getUserRoles().get(i).getCoupon_amount());
                                    lsd.setPayment_type(response.body().getUserRoles().get(i).getPayment_type());
                                    lsd.setCoupon_type(response.body().getUserRoles().get(i).getCoupon_type());
                                    lsd.setProduct(response.body().getUserRoles().get(i).getProduct());
                                    lsd.setApply_for(response.body().getUserRoles().get(i).getApply_for());
                                    mListItem3.add(lsd);
                                }
                                // The adapter reads and writes Coupon_name and cpprice, linking a
                                // radio tap to the apply button below.
                                AddToCartAdapterCoupon adapterdd = new AddToCartAdapterCoupon(Address_list_order_four.this, mListItem3);
                                listCoupon.setAdapter(adapterdd);
                            }
                            if (response.body().getSuccess().equals("0")) {
                                progressDialog.dismiss();
                            }
                            if (response.body().getSuccess().equals("2")) {

                            }
                        }
                    }
                    @Override
                    public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                        progressDialog.dismiss();
                    }
                });

                // Applies the coupon picked in the dialog. With no pick it only shows an alert;
                // otherwise it closes the dialog, sends the coupon code, recomputes prices and
                // refreshes the allowed payment options.
                cpapply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Nothing happens when no user is logged in.
                        if (uid != null) {
                            // "0" is the sentinel set when the dialog opened, meaning no radio row
                            // was tapped yet.
                            if (Coupon_name.equalsIgnoreCase("0")) {
                                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_four.this);
                                sweetAlertDialog.setTitleText(STORE_NAME);
                                sweetAlertDialog.setContentText("Please select Coupon!! ");
                                sweetAlertDialog.show();
                                sweetAlertDialog.setCancelable(true);
                                Button sweetoption = ((Button) sweetAlertDialog.findViewById(R.id.confirm_button));
                                sweetoption.setBackgroundColor(sweetoption.getResources().getColor(R.color.itemblack));
                                Button cancle = ((Button) sweetAlertDialog.findViewById(R.id.cancel_button));
                                cancle.setBackgroundColor(sweetoption.getResources().getColor(R.color.gray_btn_bg_color));
                            } else {
                                // Copies the chosen code into the main coupon field, so the field
                                // shows the coupon now in effect.
                                coupon.setText(Coupon_name);
                                dialog123.dismiss();
                                dialogcheck = "0";
                                // This spinner shadows the list spinner above; it closes in the
                                // inner checkout-check callback on success, or directly on a "0"
                                // reply or failure.
                                final SpotsDialog progressDialog = new SpotsDialog(Address_list_order_four.this, R.style.Customfour);
                                progressDialog.show();
                                // Sends vid, uid and coupon_code; the reply carries coupon_id,
                                // dis_amount and a message.
                                ApiServiceCouponApply apiService =
                                        RetroClient.getApiServiceCouponApply();
                                HashMap<String, RequestBody> map1 = new HashMap<>();
                                map1.put("vid", toRequestBody("YOUR_VENDOR_ID"));
                                map1.put("uid", toRequestBody(uid));
                                map1.put("coupon_code", toRequestBody(Coupon_name));
                                final Call<GetLoginDetail> call = apiService.uploadImage(map1);
                                call.enqueue(new Callback<GetLoginDetail>() {
                                    @Override
                                    public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                        if (response.code() == 200) {
                                            if (response.body().getSuccess().equals("1")) {

                                                // Keeps the server's coupon id and discount so order
                                                // inserts send them and later price formulas
                                                // subtract the discount.
                                                Coupon_id = response.body().getCoupon_id();
                                                dis_amount = response.body().getDis_amount();
                                                discountprice.setText("- ₹ " + dis_amount);


                                                // Recomputes the discounted subtotal. Example:
                                                // totalamountst "1000" and dis_amount "100" give
                                                // 900.
                                                int actualprice = Integer.parseInt(totalamountst) - Integer.parseInt(dis_amount);
                                                String pricestr2 = String.valueOf(actualprice);
                                                price.setText(pricestr2);

                                                // Adds both charges back. Example: 900 + COD charge
                                                // 40 + shipping 50 = 990, shown as "₹ 990". The COD
                                                // charge is added here whichever payment button is
                                                // later picked.
                                                int Totalprice = actualprice + codchargevalue + shippingchargevalue;
                                                String pricestr = String.valueOf(Totalprice);
                                                totalamount.setText("₹ " + pricestr);

                                                // Shows the Remove link and a green message such as
                                                // "Rs.100 " followed by the server's text.
                                                remove.setVisibility(View.VISIBLE);
                                                cpmsg.setVisibility(View.VISIBLE);
                                                cpmsg.setText("Rs." + dis_amount + " " + response.body().getMessage());
                                                cpmsg.setTextColor(getResources().getColor(R.color.green));

                                                // Asks the checkout-check service which payment
                                                // options apply with this coupon id, then shows or
                                                // hides cod, semicod and online to match.
                                                ApiServiceCheckoutCheck apiService =
                                                        RetroClient.getApiServiceCheckoutCheck();
                                                HashMap<String, RequestBody> map1 = new HashMap<>();
                                                map1.put("vid", toRequestBody("YOUR_VENDOR_ID"));
                                                map1.put("uid", toRequestBody(uid));
                                                map1.put("coupon_id", toRequestBody(Coupon_id));
                                                final Call<GetLoginDetail> call1 = apiService.uploadImage(map1);
                                                call1.enqueue(new Callback<GetLoginDetail>() {
                                                    @Override
                                                    public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                                        if (response.code() == 200) {
                                                            if (response.body().getSuccess().equals("1")) {
                                                                // Each flag shows its button on "1" and hides it on
                                                                // "0"; any other value leaves the button as it was.
                                                                if (response.body().getCod().equals("1")) {
                                                                    cod.setVisibility(View.VISIBLE);
                                                                }
                                                                if (response.body().getCod().equals("0")) {
                                                                    cod.setVisibility(View.GONE);
                                                                }

                                                                if (response.body().getSemi_cod().equals("1")) {
                                                                    semicod.setVisibility(View.VISIBLE);
                                                                }
                                                                if (response.body().getSemi_cod().equals("0")) {
                                                                    semicod.setVisibility(View.GONE);
                                                                }
                                                                if (response.body().getPrepaid().equals("1")) {
                                                                    online.setVisibility(View.VISIBLE);
                                                                }
                                                                if (response.body().getPrepaid().equals("0")) {
                                                                    online.setVisibility(View.GONE);
                                                                }
                                                                // The spinner closes inside the success branch and
                                                                // again after every 200 response; dismissing a
                                                                // dialog that is no longer showing does nothing.
                                                                progressDialog.dismiss();
                                                            }
                                                            if (response.body().getSuccess().equals("0")) {

                                                            }
                                                            if (response.body().getSuccess().equals("2")) {

                                                            }
                                                        }
                                                        // This second dismiss covers 200 responses whose
                                                        // success is not "1", where the branch above never
                                                        // runs.
                                                        progressDialog.dismiss();
                                                    }
                                                    @Override
                                                    public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                                                        progressDialog.dismiss();
                                                    }
                                                });


                                            }
                                            // A rejected coupon resets the id and discount to "0",
                                            // shows the undiscounted total, hides Remove and
                                            // prints the server's message in red.
                                            if (response.body().getSuccess().equals("0")) {
                                                progressDialog.dismiss();
                                                Coupon_id = "0";
                                                dis_amount = "0";
                                                discountprice.setText("- ₹ " + dis_amount);
                                                // With no discount the subtotal is the cart total.
                                                // Example: "1000" stays 1000, and with charges 40
                                                // and 50 the shown total is 1090.
                                                int actualprice = Integer.parseInt(totalamountst) - 0;
                                                String pricestr2 = String.valueOf(actualprice);
                                                price.setText(pricestr2);

                                                int Totalprice = actualprice + codchargevalue + shippingchargevalue;
                                                String pricestr = String.valueOf(Totalprice);
                                                totalamount.setText("₹ " + pricestr);

                                                remove.setVisibility(View.GONE);
                                                cpmsg.setVisibility(View.VISIBLE);
                                                cpmsg.setText(response.body().getMessage());
                                                cpmsg.setTextColor(getResources().getColor(R.color.red));


                                                // Re-runs the checkout check with an empty coupon id
                                                // so the payment options match a cart without any
                                                // coupon.
                                                ApiServiceCheckoutCheck apiService =
                                                        RetroClient.getApiServiceCheckoutCheck();
                                                HashMap<String, RequestBody> map1 = new HashMap<>();
                                                map1.put("vid", toRequestBody("YOUR_VENDOR_ID"));
                                                map1.put("uid", toRequestBody(uid));
                                                // An empty coupon_id string is what this screen
                                                // sends to mean no coupon, both here and in the
                                                // first check at start-up.
                                                map1.put("coupon_id", toRequestBody(""));
                                                final Call<GetLoginDetail> call1 = apiService.uploadImage(map1);
                                                call1.enqueue(new Callback<GetLoginDetail>() {
                                                    @Override
                                                    public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                                        if (response.code() == 200) {

                                                            if (response.body().getSuccess().equals("1")) {
                                                                if (response.body().getCod().equals("1")) {
                                                                    cod.setVisibility(View.VISIBLE);
                                                                }
                                                                if (response.body().getCod().equals("0")) {
                                                                    cod.setVisibility(View.GONE);
                                                                }
                                                                if (response.body().getSemi_cod().equals("1")) {
                                                                    semicod.setVisibility(View.VISIBLE);
                                                                }
                                                                if (response.body().getSemi_cod().equals("0")) {
                                                                    semicod.setVisibility(View.GONE);
                                                                }
                                                                if (response.body().getPrepaid().equals("1")) {
                                                                    online.setVisibility(View.VISIBLE);
                                                                }
                                                                if (response.body().getPrepaid().equals("0")) {
                                                                    online.setVisibility(View.GONE);
                                                                }

                                                                progressDialog.dismiss();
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

                                            }
                                            if (response.body().getSuccess().equals("2")) {

                                            }
                                        }
                                    }
                                    @Override
                                    public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                                        progressDialog.dismiss();
                                    }
                                });
                            }
                        }
                    }
                });
            }
        });

        // The header back arrow leaves checkout without any confirmation.
        ImageView backto = findViewById(R.id.backto);
        backto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The address list; getAddressList sets its adapter.
        list = findViewById(R.id.list);

        apply = findViewById(R.id.apply);
        coupon = findViewById(R.id.coupon);
        cpmsg = findViewById(R.id.cpmsg);
        price = findViewById(R.id.price);
        TextView d = findViewById(R.id.d);

        apply.setTypeface(font);
        coupon.setTypeface(font);
        cpmsg.setTypeface(font);
        price.setTypeface(font);
        d.setTypeface(font);

        // Removes the applied coupon on the device: resets the id, discount and coupon field,
        // shows the undiscounted totals, and refreshes the payment options for a coupon-free cart.
        remove = findViewById(R.id.remove);
        remove.setTypeface(font);
        remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The summary sheet is hidden because its figures change with the discount.
                blurlayout.setVisibility(View.GONE);
                extracod.setVisibility(View.GONE);

                final SpotsDialog progressDialog = new SpotsDialog(Address_list_order_four.this, R.style.Customfour);
                progressDialog.show();
                // Only local state is reset; the coupon services receive no removal request, just
                // a checkout check with an empty coupon id.
                Coupon_id = "0";
                dis_amount = "0";
                discountprice.setText("- ₹ " + dis_amount);
                // Adding 0 leaves the cart total as is. Example: "1000" gives price 1000 and a
                // total of 1000 + cod + shipping.
                int actualprice = Integer.parseInt(totalamountst) + 0;
                String pricestr2 = String.valueOf(actualprice);
                price.setText(pricestr2);

                int Totalprice = actualprice + codchargevalue + shippingchargevalue;
                String pricestr = String.valueOf(Totalprice);
                totalamount.setText("₹ " + pricestr);

                remove.setVisibility(View.GONE);
                cpmsg.setVisibility(View.GONE);
                coupon.setText("");
                // The payment-option refresh is asynchronous; the buttons change visibility
                // whenever the reply arrives.
                ApiServiceCheckoutCheck apiService =
                        RetroClient.getApiServiceCheckoutCheck();
                HashMap<String, RequestBody> map1 = new HashMap<>();
                map1.put("vid", toRequestBody("YOUR_VENDOR_ID"));
                map1.put("uid", toRequestBody(uid));
                map1.put("coupon_id", toRequestBody(""));
                final Call<GetLoginDetail> call = apiService.uploadImage(map1);
                call.enqueue(new Callback<GetLoginDetail>() {
                    @Override
                    public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                        if (response.code() == 200) {

                            if (response.body().getSuccess().equals("1")) {

                                if (response.body().getCod().equals("1")) {
                                    cod.setVisibility(View.VISIBLE);
                                }
                                if (response.body().getCod().equals("0")) {
                                    cod.setVisibility(View.GONE);
                                }
                                if (response.body().getSemi_cod().equals("1")) {
                                    semicod.setVisibility(View.VISIBLE);
                                }
                                if (response.body().getSemi_cod().equals("0")) {
                                    semicod.setVisibility(View.GONE);
                                }
                                if (response.body().getPrepaid().equals("1")) {
                                    online.setVisibility(View.VISIBLE);
                                }
                                if (response.body().getPrepaid().equals("0")) {
                                    online.setVisibility(View.GONE);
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

                // The spinner closes right after the request is queued, so it does not wait for
                // the checkout-check reply.
                progressDialog.dismiss();
            }
        });

        // First cart fetch: fills the item count, subtotal and totalamountst as soon as the cart
        // is known. The fetch further down repeats this and also loads store charges.
        if (uid != null) {
            ApiServiceCartView apiService =
                    RetroClient.getApiServiceCartView();
            HashMap<String, RequestBody> map = new HashMap<>();
            map.put("vid", toRequestBody("YOUR_VENDOR_ID"));
            map.put("uid", toRequestBody(uid));
            final Call<GetLoginDetail> call = apiService.uploadImage(map);
            call.enqueue(new Callback<GetLoginDetail>() {
                @Override
                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                    if (response.code() == 200) {
                        if (response.body().getSuccess().equals("1")) {

                            // getCount is the cart item count shown as plain text.
                            String txt = response.body().getCount();
                            totalcart.setText(txt);
                            price.setText(response.body().getTotal_amount());
                            // From here on every price formula uses this subtotal.
                            totalamountst = response.body().getTotal_amount();
                            totalprice.setText("₹ " + totalamountst);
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
        }
        // Applies a code typed into the coupon field. The reply handling matches the dialog's
        // apply button: discount, recomputed totals, message colour and a payment-option refresh.
        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (uid != null) {

                    // Closes the summary sheet so it cannot show totals from before the coupon.
                    blurlayout.setVisibility(View.GONE);
                    extracod.setVisibility(View.GONE);
                    // The slide-down animation runs on a view that is already GONE.
                    extracod.startAnimation(slidedown);

                    final SpotsDialog progressDialog = new SpotsDialog(Address_list_order_four.this, R.style.Customfour);
                    progressDialog.show();
                    ApiServiceCouponApply apiService =
                            RetroClient.getApiServiceCouponApply();
                    HashMap<String, RequestBody> map1 = new HashMap<>();
                    map1.put("vid", toRequestBody("YOUR_VENDOR_ID"));
                    map1.put("uid", toRequestBody(uid));
                    // The field text is sent as typed, so an empty field sends an empty
                    // coupon_code and the server decides the reply.
                    map1.put("coupon_code", toRequestBody(coupon.getText().toString()));
                    final Call<GetLoginDetail> call = apiService.uploadImage(map1);
                    call.enqueue(new Callback<GetLoginDetail>() {
                        @Override
                        public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                            if (response.code() == 200) {
                                if (response.body().getSuccess().equals("1")) {

                                    // Coupon id and discount from the server replace any earlier
                                    // coupon; only one coupon is held at a time.
                                    Coupon_id = response.body().getCoupon_id();
                                    dis_amount = response.body().getDis_amount();
                                    discountprice.setText("- ₹ " + dis_amount);

                                    // Example: cart "1200" with discount "200" gives 1000; with
                                    // COD 40 and shipping 50 the total shows "₹ 1090".
                                    int actualprice = Integer.parseInt(totalamountst) - Integer.parseInt(dis_amount);
                                    String pricestr2 = String.valueOf(actualprice);
                                    price.setText(pricestr2);

                                    int Totalprice = actualprice + codchargevalue + shippingchargevalue;
                                    String pricestr = String.valueOf(Totalprice);
                                    totalamount.setText("₹ " + pricestr);

                                    remove.setVisibility(View.VISIBLE);
                                    cpmsg.setVisibility(View.VISIBLE);
                                    cpmsg.setText("Rs." + dis_amount + " " + response.body().getMessage());
                                    cpmsg.setTextColor(getResources().getColor(R.color.green));


                                    // Refreshes which payment buttons are visible for the cart
                                    // with this coupon id.
                                    ApiServiceCheckoutCheck apiService =
                                            RetroClient.getApiServiceCheckoutCheck();
                                    HashMap<String, RequestBody> map1 = new HashMap<>();
                                    map1.put("vid", toRequestBody("YOUR_VENDOR_ID"));
                                    map1.put("uid", toRequestBody(uid));
                                    map1.put("coupon_id", toRequestBody(Coupon_id));
                                    final Call<GetLoginDetail> call1 = apiService.uploadImage(map1);
                                    call1.enqueue(new Callback<GetLoginDetail>() {
                                        @Override
                                        public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                            if (response.code() == 200) {

                                                if (response.body().getSuccess().equals("1")) {

                                                    if (response.body().getCod().equals("1")) {
                                                        cod.setVisibility(View.VISIBLE);
                                                    }
                                                    if (response.body().getCod().equals("0")) {
                                                        cod.setVisibility(View.GONE);
                                                    }
                                                    if (response.body().getSemi_cod().equals("1")) {
                                                        semicod.setVisibility(View.VISIBLE);
                                                    }
                                                    if (response.body().getSemi_cod().equals("0")) {
                                                        semicod.setVisibility(View.GONE);
                                                    }
                                                    if (response.body().getPrepaid().equals("1")) {
                                                        online.setVisibility(View.VISIBLE);
                                                    }
                                                    if (response.body().getPrepaid().equals("0")) {
                                                        online.setVisibility(View.GONE);
                                                    }
                                                    progressDialog.dismiss();
                                                }
                                                if (response.body().getSuccess().equals("0")) {

                                                }
                                                if (response.body().getSuccess().equals("2")) {

                                                }
                                            }
                                            // Runs for every 200 reply, so the spinner closes even
                                            // when success is not "1".
                                            progressDialog.dismiss();
                                        }
                                        @Override
                                        public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                                            progressDialog.dismiss();
                                        }
                                    });

                                }
                                // A rejected typed code clears the discount and shows the server's
                                // message in red. The coupon field keeps the rejected text.
                                if (response.body().getSuccess().equals("0")) {
                                    progressDialog.dismiss();
                                    Coupon_id = "0";
                                    dis_amount = "0";
                                    discountprice.setText("- ₹ " + dis_amount);
                                    // Example: cart "1200" minus 0 stays 1200; the total adds the
                                    // COD and shipping charges.
                                    int actualprice = Integer.parseInt(totalamountst) - 0;
                                    String pricestr2 = String.valueOf(actualprice);
                                    price.setText(pricestr2);

                                    int Totalprice = actualprice + codchargevalue + shippingchargevalue;
                                    String pricestr = String.valueOf(Totalprice);
                                    totalamount.setText("₹ " + pricestr);

                                    remove.setVisibility(View.GONE);
                                    cpmsg.setVisibility(View.VISIBLE);
                                    cpmsg.setText(response.body().getMessage());
                                    cpmsg.setTextColor(getResources().getColor(R.color.red));


                                    // Payment options are restored to the coupon-free state with
                                    // an empty coupon id.
                                    ApiServiceCheckoutCheck apiService =
                                            RetroClient.getApiServiceCheckoutCheck();
                                    HashMap<String, RequestBody> map1 = new HashMap<>();
                                    map1.put("vid", toRequestBody("YOUR_VENDOR_ID"));
                                    map1.put("uid", toRequestBody(uid));
                                    map1.put("coupon_id", toRequestBody(""));
                                    final Call<GetLoginDetail> call1 = apiService.uploadImage(map1);
                                    call1.enqueue(new Callback<GetLoginDetail>() {
                                        @Override
                                        public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                            if (response.code() == 200) {

                                                if (response.body().getSuccess().equals("1")) {
                                                    if (response.body().getCod().equals("1")) {
                                                        cod.setVisibility(View.VISIBLE);
                                                    }
                                                    if (response.body().getCod().equals("0")) {
                                                        cod.setVisibility(View.GONE);
                                                    }

                                                    if (response.body().getSemi_cod().equals("1")) {
                                                        semicod.setVisibility(View.VISIBLE);
                                                    }
                                                    if (response.body().getSemi_cod().equals("0")) {
                                                        semicod.setVisibility(View.GONE);
                                                    }
                                                    if (response.body().getPrepaid().equals("1")) {
                                                        online.setVisibility(View.VISIBLE);
                                                    }
                                                    if (response.body().getPrepaid().equals("0")) {
                                                        online.setVisibility(View.GONE);
                                                    }

                                                    progressDialog.dismiss();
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

                                }
                                if (response.body().getSuccess().equals("2")) {

                                }
                            }
                        }
                        @Override
                        public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                            progressDialog.dismiss();
                        }
                    });


                }
            }
        });


        // The payment buttons are looked up here, before the checkout-check request whose reply
        // toggles them.
        add = findViewById(R.id.add);
        cod = findViewById(R.id.cod);
        semicod = findViewById(R.id.semicod);
        online = findViewById(R.id.online);

        cod.setTypeface(font);
        semicod.setTypeface(font);
        online.setTypeface(font);

        // Initial checkout check with an empty coupon id. It decides which of the three payment
        // buttons appear before any coupon is applied.
        if (uid != null) {
            ApiServiceCheckoutCheck apiService =
                    RetroClient.getApiServiceCheckoutCheck();
            HashMap<String, RequestBody> map = new HashMap<>();
            map.put("vid", toRequestBody("YOUR_VENDOR_ID"));
            map.put("uid", toRequestBody(uid));
            map.put("coupon_id", toRequestBody(""));
            final Call<GetLoginDetail> call = apiService.uploadImage(map);
            // Only a 200 reply with success "1" changes visibility; otherwise the buttons keep
            // their layout defaults.
            call.enqueue(new Callback<GetLoginDetail>() {
                @Override
                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                    if (response.code() == 200) {

                        if (response.body().getSuccess().equals("1")) {

                            // "1" shows the COD button and "0" hides it; the semicod and online
                            // flags below work the same way.
                            if (response.body().getCod().equals("1")) {
                                cod.setVisibility(View.VISIBLE);
                            }
                            if (response.body().getCod().equals("0")) {
                                cod.setVisibility(View.GONE);
                            }

                            if (response.body().getSemi_cod().equals("1")) {
                                semicod.setVisibility(View.VISIBLE);
                            }
                            if (response.body().getSemi_cod().equals("0")) {
                                semicod.setVisibility(View.GONE);
                            }
                            if (response.body().getPrepaid().equals("1")) {
                                online.setVisibility(View.VISIBLE);
                            }
                            if (response.body().getPrepaid().equals("0")) {
                                online.setVisibility(View.GONE);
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

        }

        // Cash on delivery: requires a chosen address, then opens the summary sheet with the COD
        // charge row visible and the COD charge included in the total.
        cod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Address_id is still "0" when no address row was tapped, or after the selected
                // address was deleted.
                if (Address_id.equalsIgnoreCase("0")) {
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_four.this);
                    sweetAlertDialog.setTitleText(STORE_NAME);
                    sweetAlertDialog.setContentText("Please select Address!! ");
                    sweetAlertDialog.show();
                    sweetAlertDialog.setCancelable(true);
                    Button sweetoption = ((Button) sweetAlertDialog.findViewById(R.id.confirm_button));
                    sweetoption.setBackgroundColor(sweetoption.getResources().getColor(R.color.itemblack));
                    Button cancle = ((Button) sweetAlertDialog.findViewById(R.id.cancel_button));
                    cancle.setBackgroundColor(sweetoption.getResources().getColor(R.color.gray_btn_bg_color));
                } else {
                    // The order button reads "1" to place a cash order directly, with no payment
                    // SDK.
                    orderplace = "1";
                    extracod.setAnimation(slideUp);
                    blurlayout.setVisibility(View.VISIBLE);
                    extracod.setVisibility(View.VISIBLE);
                    // The COD charge row is visible only for this option; semicod and online hide
                    // it.
                    llcodcharge.setVisibility(View.VISIBLE);
                    // Example: cart "1000", discount "100", COD 40, shipping 50 gives price 900
                    // and total "₹ 990".
                    int actualprice = Integer.parseInt(totalamountst) - Integer.parseInt(dis_amount);
                    String pricestr2 = String.valueOf(actualprice);
                    price.setText(pricestr2);
                    int amount = actualprice + codchargevalue + shippingchargevalue;
                    String pricestr = String.valueOf(amount);
                    totalamount.setText("₹ " + pricestr);
                }
            }
        });

        // Part payment: same address check and summary sheet as COD, but the COD charge row is
        // hidden and left out of the total.
        semicod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Address_id.equalsIgnoreCase("0")) {
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_four.this);
                    sweetAlertDialog.setTitleText(STORE_NAME);
                    sweetAlertDialog.setContentText("Please select Address!! ");
                    sweetAlertDialog.show();
                    sweetAlertDialog.setCancelable(true);
                    Button sweetoption = ((Button) sweetAlertDialog.findViewById(R.id.confirm_button));
                    sweetoption.setBackgroundColor(sweetoption.getResources().getColor(R.color.itemblack));
                    Button cancle = ((Button) sweetAlertDialog.findViewById(R.id.cancel_button));
                    cancle.setBackgroundColor(sweetoption.getResources().getColor(R.color.gray_btn_bg_color));
                } else {
                    // "2" makes the order button charge 10% online first, with chekcmethod set to
                    // "1".
                    orderplace = "2";
                    extracod.setAnimation(slideUp);
                    blurlayout.setVisibility(View.VISIBLE);
                    extracod.setVisibility(View.VISIBLE);
                    // No COD charge in this option, so its row is hidden.
                    llcodcharge.setVisibility(View.GONE);
                    int actualprice = Integer.parseInt(totalamountst) - Integer.parseInt(dis_amount);
                    String pricestr2 = String.valueOf(actualprice);
                    price.setText(pricestr2);
                    // Example: 900 + shipping 50 = 950. The 10% actually charged is worked out
                    // later from a fresh cart fetch.
                    int amount = actualprice + shippingchargevalue;
                    String pricestr = String.valueOf(amount);
                    totalamount.setText("₹ " + pricestr);
                }
            }
        });

        // Full online payment: same address check and summary layout as part payment; the order
        // button charges the whole amount.
        online.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Address_id.equalsIgnoreCase("0")) {
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_four.this);
                    sweetAlertDialog.setTitleText(STORE_NAME);
                    sweetAlertDialog.setContentText("Please select Address!! ");
                    sweetAlertDialog.show();
                    sweetAlertDialog.setCancelable(true);
                    Button sweetoption = ((Button) sweetAlertDialog.findViewById(R.id.confirm_button));
                    sweetoption.setBackgroundColor(sweetoption.getResources().getColor(R.color.itemblack));
                    Button cancle = ((Button) sweetAlertDialog.findViewById(R.id.cancel_button));
                    cancle.setBackgroundColor(sweetoption.getResources().getColor(R.color.gray_btn_bg_color));
                } else {
                    // "3" makes the order button run the full-payment flow with chekcmethod "0".
                    orderplace = "3";
                    extracod.setAnimation(slideUp);
                    blurlayout.setVisibility(View.VISIBLE);

                    extracod.setVisibility(View.VISIBLE);
                    llcodcharge.setVisibility(View.GONE);
                    // Example: cart "1000" less discount "100" plus shipping 50 shows "₹ 950", the
                    // same figure the full-payment branch later charges.
                    int actualprice = Integer.parseInt(totalamountst) - Integer.parseInt(dis_amount);
                    String pricestr2 = String.valueOf(actualprice);
                    price.setText(pricestr2);
                    int amount = actualprice + shippingchargevalue;
                    String pricestr = String.valueOf(amount);
                    totalamount.setText("₹ " + pricestr);
                }
            }
        });

        // Opens a full-screen form for a new address. The zip field looks up city and state, and
        // submit validates each field in turn before calling the add-address service.
        Button btnaddaddress = findViewById(R.id.btnaddaddress);
        btnaddaddress.setTypeface(font);
        btnaddaddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog per tap; it is final so the inner callbacks can dismiss it after a
                // successful save.
                final Dialog dialog1234;
                dialog1234 = new Dialog(Address_list_order_four.this, R.style.MyTheme);
                dialog1234.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog1234.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                dialog1234.setContentView(R.layout.add_address_four);
                // setCanceledOnTouchOutside(true) also turns cancelable back on when it is false,
                // so with this order of calls both the back key and an outside tap close the form.
                dialog1234.setCancelable(false);
                dialog1234.setCanceledOnTouchOutside(true);
                dialog1234.show();
                // The soft-input mode is set after show() because the dialog's window is the one
                // that receives focus.
                dialog1234.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                // Applies the icon font inside the dialog's layout, which the activity-level call
                // in onCreate did not reach.
                FontAwesome.applyToAllViews(Address_list_order_four.this, dialog1234.findViewById(R.id.activity_main));

                ImageView backto = dialog1234.findViewById(R.id.backto);
                TextView prodtitle = dialog1234.findViewById(R.id.prodtitle);
                prodtitle.setText("Add Address");
                prodtitle.setTypeface(font1);

                backto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog1234.dismiss();
                    }
                });


                // Form fields; the zip watcher writes into cityname and state, so the user may see
                // those two change after typing a zip.
                final EditText firstnameuser = dialog1234.findViewById(R.id.firstnameuser);
                final EditText lastname = dialog1234.findViewById(R.id.lastname);
                final EditText editTextmob = dialog1234.findViewById(R.id.editTextmob);
                final EditText state = dialog1234.findViewById(R.id.state);
                final EditText cityname = dialog1234.findViewById(R.id.cityname);
                final EditText address = dialog1234.findViewById(R.id.address);
                final EditText landmark = dialog1234.findViewById(R.id.landmark);
                final EditText zipcode = dialog1234.findViewById(R.id.zipcode);

                // Looks up the place for a zip once it has six or more characters.
                zipcode.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        /**** Well as long as we have text changes the flag will be true ***/
                        if (s.equals(null) & s.equals("")) {
                            flag = false;
                        } else {
                            flag = true;
                            data = zipcode.getText().toString();
                        }
                        /**** Once the zip code has 6 characters, look up city and state ***/
                        if (data.length() >= 6) {

                            // Each edit that leaves six or more characters sends another lookup.
                            // Example: typing the sixth character sends one, and a seventh sends
                            // another.
                            ApiServiceZipcodeWiseData apiService = RetroClient.getApiServiceZipcodeWiseData();
                            HashMap<String, RequestBody> map1 = new HashMap<>();
                            // The lookup sends the user's uid under the vendor_id key, with
                            // device_from "1".
                            map1.put("vendor_id", toRequestBody(uid));
                            map1.put("device_from", toRequestBody("1"));
                            map1.put("zip_code", toRequestBody(data));
                            Call<GetLoginDetail> call = apiService.uploadImage(map1);
                            call.enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                    if (response.code() == 200) {
                                        // On success "1" the server's city and state overwrite
                                        // whatever the user typed in those fields.
                                        if (response.body().getSuccess().equals("1")) {

                                            cityname.setText(response.body().getCity());
                                            state.setText(response.body().getState());

                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                                }
                            });
                        }
                    }
                });

                firstnameuser.setTypeface(font);
                lastname.setTypeface(font);
                editTextmob.setTypeface(font);
                state.setTypeface(font);
                cityname.setTypeface(font);
                address.setTypeface(font);
                landmark.setTypeface(font);
                zipcode.setTypeface(font);

                TextView submit = dialog1234.findViewById(R.id.submit);
                submit.setTypeface(font);

                TextView b = dialog1234.findViewById(R.id.b);
                TextView c = dialog1234.findViewById(R.id.c);
                TextView d = dialog1234.findViewById(R.id.d);
                TextView j = dialog1234.findViewById(R.id.j);
                TextView f = dialog1234.findViewById(R.id.f);
                TextView g = dialog1234.findViewById(R.id.g);
                TextView h = dialog1234.findViewById(R.id.h);
                TextView i = dialog1234.findViewById(R.id.i);

                b.setTypeface(font);
                c.setTypeface(font);
                d.setTypeface(font);
                j.setTypeface(font);
                f.setTypeface(font);
                g.setTypeface(font);
                h.setTypeface(font);
                i.setTypeface(font);

                // Checks fields in a fixed order: first name, last name, mobile, state, city,
                // address, landmark, zip. Only the first failing field is reported, and nothing is
                // sent until all pass.
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Empty means zero characters; a value of only spaces passes this check.
                        if (firstnameuser.getText().toString().isEmpty()) {
                            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_four.this);
                            sweetAlertDialog.setTitleText(STORE_NAME);
                            sweetAlertDialog.setContentText("Please Enter First Name!! ");
                            sweetAlertDialog.show();
                            sweetAlertDialog.setCancelable(true);
                            Button sweetoption = ((Button) sweetAlertDialog.findViewById(R.id.confirm_button));
                            sweetoption.setBackgroundColor(sweetoption.getResources().getColor(R.color.itemblack));
                            Button cancle = ((Button) sweetAlertDialog.findViewById(R.id.cancel_button));
                            cancle.setBackgroundColor(sweetoption.getResources().getColor(R.color.gray_btn_bg_color));
                        } else if (lastname.getText().toString().isEmpty()) {
                            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_four.this);
                            sweetAlertDialog.setTitleText(STORE_NAME);
                            sweetAlertDialog.setContentText("Please Enter Last Name!! ");
                            sweetAlertDialog.show();
                            sweetAlertDialog.setCancelable(true);
                            Button sweetoption = ((Button) sweetAlertDialog.findViewById(R.id.confirm_button));
                            sweetoption.setBackgroundColor(sweetoption.getResources().getColor(R.color.itemblack));
                            Button cancle = ((Button) sweetAlertDialog.findViewById(R.id.cancel_button));
                            cancle.setBackgroundColor(sweetoption.getResources().getColor(R.color.gray_btn_bg_color));
                        } else if (editTextmob.getText().toString().length() != 10) {
                            // The mobile check counts characters only, so exactly 10 of anything
                            // passes. Example: "98765 4321" has 10 characters and passes;
                            // "987654321" has 9 and fails.
                            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_four.this);
                            sweetAlertDialog.setTitleText(STORE_NAME);
                            sweetAlertDialog.setContentText("Please Enter 10 digit mobile number!! ");
                            sweetAlertDialog.show();
                            sweetAlertDialog.setCancelable(true);
                            Button sweetoption = ((Button) sweetAlertDialog.findViewById(R.id.confirm_button));
                            sweetoption.setBackgroundColor(sweetoption.getResources().getColor(R.color.itemblack));
                            Button cancle = ((Button) sweetAlertDialog.findViewById(R.id.cancel_button));
                            cancle.setBackgroundColor(sweetoption.getResources().getColor(R.color.gray_btn_bg_color));
                        } else if (state.getText().toString().isEmpty()) {
                            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_four.this);
                            sweetAlertDialog.setTitleText(STORE_NAME);
                            sweetAlertDialog.setContentText("Please Enter state!! ");
                            sweetAlertDialog.show();
                            sweetAlertDialog.setCancelable(true);
                            Button sweetoption = ((Button) sweetAlertDialog.findViewById(R.id.confirm_button));
                            sweetoption.setBackgroundColor(sweetoption.getResources().getColor(R.color.itemblack));
                            Button cancle = ((Button) sweetAlertDialog.findViewById(R.id.cancel_button));
                            cancle.setBackgroundColor(sweetoption.getResources().getColor(R.color.gray_btn_bg_color));
                        } else if (cityname.getText().toString().isEmpty()) {
                            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_four.this);
                            sweetAlertDialog.setTitleText(STORE_NAME);
                            sweetAlertDialog.setContentText("Please Enter city name!! ");
                            sweetAlertDialog.show();
                            sweetAlertDialog.setCancelable(true);
                            Button sweetoption = ((Button) sweetAlertDialog.findViewById(R.id.confirm_button));
                            sweetoption.setBackgroundColor(sweetoption.getResources().getColor(R.color.itemblack));
                            Button cancle = ((Button) sweetAlertDialog.findViewById(R.id.cancel_button));
                            cancle.setBackgroundColor(sweetoption.getResources().getColor(R.color.gray_btn_bg_color));
                        } else if (address.getText().toString().isEmpty()) {
                            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_four.this);
                            sweetAlertDialog.setTitleText(STORE_NAME);
                            sweetAlertDialog.setContentText("Please Enter address!! ");
                            sweetAlertDialog.show();
                            sweetAlertDialog.setCancelable(true);
                            Button sweetoption = ((Button) sweetAlertDialog.findViewById(R.id.confirm_button));
                            sweetoption.setBackgroundColor(sweetoption.getResources().getColor(R.color.itemblack));
                            Button cancle = ((Button) sweetAlertDialog.findViewById(R.id.cancel_button));
                            cancle.setBackgroundColor(sweetoption.getResources().getColor(R.color.gray_btn_bg_color));
                        } else if (landmark.getText().toString().isEmpty()) {
                            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_four.this);
                            sweetAlertDialog.setTitleText(STORE_NAME);
                            sweetAlertDialog.setContentText("Please Enter landmark!! ");
                            sweetAlertDialog.show();
                            sweetAlertDialog.setCancelable(true);
                            Button sweetoption = ((Button) sweetAlertDialog.findViewById(R.id.confirm_button));
                            sweetoption.setBackgroundColor(sweetoption.getResources().getColor(R.color.itemblack));
                            Button cancle = ((Button) sweetAlertDialog.findViewById(R.id.cancel_button));
                            cancle.setBackgroundColor(sweetoption.getResources().getColor(R.color.gray_btn_bg_color));
                        } else if (zipcode.getText().toString().length() != 6) {
                            // The zip must be exactly 6 characters, though the watcher already
                            // looks it up at six or more.
                            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_four.this);
                            sweetAlertDialog.setTitleText(STORE_NAME);
                            sweetAlertDialog.setContentText("Please Enter Valid zipcode!! ");
                            sweetAlertDialog.show();
                            sweetAlertDialog.setCancelable(true);
                            Button sweetoption = ((Button) sweetAlertDialog.findViewById(R.id.confirm_button));
                            sweetoption.setBackgroundColor(sweetoption.getResources().getColor(R.color.itemblack));
                            Button cancle = ((Button) sweetAlertDialog.findViewById(R.id.cancel_button));
                            cancle.setBackgroundColor(sweetoption.getResources().getColor(R.color.gray_btn_bg_color));
                        } else {
                            // All checks passed; the spinner closes only on a success "1" reply.
                            final SpotsDialog progressDialog = new SpotsDialog(Address_list_order_four.this, R.style.Customfour);
                            progressDialog.show();
                            ApiServiceAddAddress apiService = RetroClient.getApiServiceAddAddress();
                            HashMap<String, RequestBody> map1 = new HashMap<>();
                            // Nine fields go to the add-address service: uid, first and last name,
                            // mobile, address, state, city, zip and landmark.
                            map1.put("uid", toRequestBody(uid));
                            map1.put("first_name", toRequestBody(firstnameuser.getText().toString()));
                            map1.put("last_name", toRequestBody(lastname.getText().toString()));
                            map1.put("mobile_no", toRequestBody(editTextmob.getText().toString()));
                            map1.put("address", toRequestBody(address.getText().toString()));
                            map1.put("state", toRequestBody(state.getText().toString()));
                            map1.put("city", toRequestBody(cityname.getText().toString()));
                            map1.put("zip_code", toRequestBody(zipcode.getText().toString()));
                            map1.put("landmark", toRequestBody(landmark.getText().toString()));
                            Call<GetLoginDetail> call = apiService.uploadImage(map1);
                            call.enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                    if (response.code() == 200) {
                                        // The success alert cannot be dismissed by back or outside
                                        // tap. Its confirm closes both the alert and the form,
                                        // then reloads the list so the new address appears.
                                        if (response.body().getSuccess().equals("1")) {
                                            progressDialog.dismiss();
                                            final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_four.this, SweetAlertDialog.SUCCESS_TYPE);
                                            sweetAlertDialog.setTitleText(STORE_NAME);
                                            sweetAlertDialog.setContentText(response.body().getMessage());
                                            sweetAlertDialog.show();
                                            // These settings are applied after show() and still
                                            // take effect for the shown dialog.
                                            sweetAlertDialog.setCanceledOnTouchOutside(false);
                                            sweetAlertDialog.setCancelable(false);
                                            sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                    dialog1234.dismiss();
                                                    sweetAlertDialog.dismiss();
                                                    // The reload builds a new address adapter, so no row
                                                    // shows as selected afterwards; Address_id keeps any
                                                    // earlier pick.
                                                    getAddressList();
                                                }
                                            });
                                            Button sweetoption = ((Button) sweetAlertDialog.findViewById(R.id.confirm_button));
                                            sweetoption.setBackgroundColor(sweetoption.getResources().getColor(R.color.itemblack));
                                            Button cancle = ((Button) sweetAlertDialog.findViewById(R.id.cancel_button));
                                            cancle.setBackgroundColor(sweetoption.getResources().getColor(R.color.gray_btn_bg_color));
                                        }
                                    }
                                }
                                @Override
                                public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                                }
                            });
                        }
                    }
                });
            }
        });

        // Loads saved addresses and the client IP at start-up; both return at once when uid is
        // null.
        getAddressList();
        getIP();

        // Filters the address list by name as the user types in the search field.
        searchuser.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The filter runs for two or more characters or an empty field. Example: typing
                // "r" leaves the list unfiltered, "ra" filters it, and clearing restores every
                // address.
                if (s.length() > 1 || s.length() == 0) {
                    // This needs mAdapter, which only getAddressList's reply creates.
                    mAdapter.getFilter().filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The summary-sheet views are assigned here, after the listeners above that use them;
        // those listeners run only after onCreate returns, by which point these fields are set.
        extracod = findViewById(R.id.extracod);
        llcodcharge = findViewById(R.id.llcodcharge);
        blurlayout = findViewById(R.id.blurlayout);

        codorder = findViewById(R.id.codorder);
        codorder.setTypeface(font);
        TextView txtod = findViewById(R.id.txtod);
        txtod.setTypeface(font1);
        shippingcharge = findViewById(R.id.shippingcharge);
        shippingcharge.setTypeface(font);
        codcharge = findViewById(R.id.codcharge);
        codcharge.setTypeface(font);
        txtaddress = findViewById(R.id.txtaddress);
        txtaddress.setTypeface(font1);
        dlvaddress = findViewById(R.id.dlvaddress);
        dlvaddress.setTypeface(font);
        totalamount = findViewById(R.id.totalamount);
        totalamount.setTypeface(font);

        // The close icon hides the summary sheet without resetting orderplace, so the last chosen
        // option stays in effect for the order button.
        ImageView close = findViewById(R.id.closedd);
        TextView txttotalitem = findViewById(R.id.txttotalitem);
        TextView txtshippingcharge = findViewById(R.id.txtshippingcharge);
        TextView txtcodcharge = findViewById(R.id.txtcodcharge);
        TextView txtdiscount = findViewById(R.id.txtdiscount);
        TextView txtttamt = findViewById(R.id.txtttamt);

        TextView txttotaldiscount = findViewById(R.id.txttotaldiscount);
        // final so the cart callback below can fill the old-price and discount figures.
        final TextView totaldiscount = findViewById(R.id.totaldiscount);
        totaldiscount.setTypeface(font);

        TextView txttotaloldprice = findViewById(R.id.txttotaloldprice);
        final TextView totaloldprice = findViewById(R.id.totaloldprice);
        totaloldprice.setTypeface(font);

        txttotaloldprice.setTypeface(font);
        txttotaldiscount.setTypeface(font);
        txtttamt.setTypeface(font);
        txtdiscount.setTypeface(font);
        txtcodcharge.setTypeface(font);
        txtshippingcharge.setTypeface(font);
        txttotalitem.setTypeface(font);

        // Hides the sheet and the dimmed backdrop together so the backdrop is not left covering
        // the screen.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                blurlayout.setVisibility(View.GONE);
                extracod.setVisibility(View.GONE);
                extracod.startAnimation(slidedown);
            }
        });


        // Second cart fetch: also fills the pre-discount old price and the product discount, then
        // chains the store-details request so the charges are added to a known subtotal.
        if (uid != null) {
            ApiServiceCartView apiService =
                    RetroClient.getApiServiceCartView();
            HashMap<String, RequestBody> map = new HashMap<>();
            map.put("vid", toRequestBody("YOUR_VENDOR_ID"));
            map.put("uid", toRequestBody(uid));
            final Call<GetLoginDetail> call = apiService.uploadImage(map);
            call.enqueue(new Callback<GetLoginDetail>() {
                @Override
                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                    if (response.code() == 200) {
                        // totalamountst is set before the store-details request is queued, so the
                        // total computed in its reply uses this cart's subtotal.
                        if (response.body().getSuccess().equals("1")) {

                            String txt = response.body().getCount();
                            totalcart.setText(txt);
                            price.setText(response.body().getTotal_amount());
                            totalamountst = response.body().getTotal_amount();

                            totalprice.setText("₹ " + totalamountst);
                            // Old price and product discount come straight from the cart response
                            // and are not used in any calculation here.
                            totaloldprice.setText("₹ " + response.body().getOld_amount());
                            totaldiscount.setText("- ₹ " + response.body().getDiscount());


                            // Loads the store's COD and shipping charges and its payment-gateway
                            // choice.
                            ApiServiceStoreDetails apiservice = RetroClient.getApiServiceStoreDetails();
                            HashMap<String, RequestBody> map = new HashMap<>();
                            map.put("vid", toRequestBody("YOUR_VENDOR_ID"));
                            Call<GetLoginDetail> callll = apiservice.uploadImage(map);
                            callll.enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                    if (response.code() == 200) {
                                        if (response.body().getSuccess().equals("1")) {

                                            // Only the first entry of the role list is read;
                                            // vendor_id goes into the Razorpay notes.
                                            vendor_id = response.body().getUserRoles().get(0).getVendor_id();

                                            // Both charges are parsed as integers, so the server
                                            // must send whole numbers such as "40".
                                            codchargevalue = Integer.parseInt(response.body().getUserRoles().get(0).getCod_charge());
                                            shippingchargevalue = Integer.parseInt(response.body().getUserRoles().get(0).getShipping_charge());

                                            // Payment_Mode picks the gateway once, here; every
                                            // later online payment branches on it.
                                            Payment_Mode = response.body().getUserRoles().get(0).getPayment_gateway();

                                            // Only mode "1" loads the Razorpay key; modes "2" and
                                            // "3" fetch their parameters with separate
                                            // asynchronous requests.
                                            if (Payment_Mode.equals("1")) {
                                                RAZORPAY_KEY = response.body().getUserRoles().get(0).getRazorpay_key();
                                            }
                                            if (Payment_Mode.equals("2")) {
                                                GetParams();
                                            }
                                            if (Payment_Mode.equals("3")) {
                                                GetPayuParams();
                                            }

                                            // A charge of "0" is shown as "Free"; any other value
                                            // is shown with a rupee sign.
                                            if (response.body().getUserRoles().get(0).getCod_charge().equals("0")) {
                                                codcharge.setText("Free");
                                            } else {
                                                codcharge.setText("₹ " + response.body().getUserRoles().get(0).getCod_charge());
                                            }

                                            if (response.body().getUserRoles().get(0).getShipping_charge().equals("0")) {
                                                shippingcharge.setText("Free");
                                            } else {
                                                shippingcharge.setText("₹ " + response.body().getUserRoles().get(0).getShipping_charge());
                                            }

                                            // Shown before any coupon: subtotal plus both charges.
                                            // Example: 1000 + 40 + 50 shows "₹ 1090".
                                            int amount = Integer.parseInt(totalamountst) + codchargevalue + shippingchargevalue;
                                            String pricestr = String.valueOf(amount);
                                            totalamount.setText("₹ " + pricestr);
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
        }

        // Places the order for whichever option orderplace holds. Each branch first asks for
        // confirmation; while orderplace is "0" a tap does nothing.
        codorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cash on delivery: after confirmation the order is inserted directly with
                // payment_status "0", payment_gateway "0" and an empty transaction id.
                if (orderplace.equals("1")) {
                    final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_four.this, SweetAlertDialog.NORMAL_TYPE);
                    sweetAlertDialog.setTitleText(STORE_NAME);
                    sweetAlertDialog.setContentText("Are you sure to want to  this order?");
                    sweetAlertDialog.setConfirmText("Yes!");
                    sweetAlertDialog.setCancelText("No!");

                    sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog1) {
                            // The confirmation dialog is closed through the outer final reference;
                            // the callback's own parameter points to the same dialog.
                            sweetAlertDialog.dismiss();
                            final SpotsDialog progressDialog = new SpotsDialog(Address_list_order_four.this, R.style.Customfour);
                            progressDialog.show();
                            ApiServiceOrderInsert apiService =
                                    RetroClient.getApiServiceOrderInsert();
                            HashMap<String, RequestBody> map = new HashMap<>();
                            map.put("vid", toRequestBody("YOUR_VENDOR_ID"));
                            map.put("uid", toRequestBody(uid));
                            map.put("address_id", toRequestBody(Address_id));
                            // The address, coupon id, discount and IP fields are read at confirm
                            // time, so any change made before confirming is what gets sent.
                            map.put("payment_status", toRequestBody("0"));
                            map.put("app_status", toRequestBody("1"));
                            map.put("tranaction_id", toRequestBody(""));
                            map.put("payment_gateway", toRequestBody("0"));
                            map.put("coupon_id", toRequestBody(Coupon_id));
                            map.put("dis_amount", toRequestBody(dis_amount));
                            map.put("ip_address", toRequestBody(IPaddress));
                            final Call<GetLoginDetail> call = apiService.uploadImage(map);
                            call.enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                    if (response.code() == 200) {
                                        // On success "1" a non-cancellable alert shows the
                                        // server's message, and its confirm opens the home screen.
                                        if (response.body().getSuccess().equals("1")) {

                                            progressDialog.dismiss();
                                            final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_four.this, SweetAlertDialog.SUCCESS_TYPE);
                                            sweetAlertDialog.setTitleText(STORE_NAME);
                                            sweetAlertDialog.setContentText(response.body().getMessage());
                                            sweetAlertDialog.show();
                                            sweetAlertDialog.setCanceledOnTouchOutside(false);
                                            sweetAlertDialog.setCancelable(false);
                                            sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                    sweetAlertDialog.dismiss();
                                                    // Starts the home screen without finishing this
                                                    // activity.
                                                    Intent i = new Intent(getApplicationContext(), MainActivity_Home_theame_Four.class);
                                                    startActivity(i);
                                                }
                                            });
                                            Button sweetoption = ((Button) sweetAlertDialog.findViewById(R.id.confirm_button));
                                            sweetoption.setBackgroundColor(sweetoption.getResources().getColor(R.color.itemblack));
                                            Button cancle = ((Button) sweetAlertDialog.findViewById(R.id.cancel_button));
                                            cancle.setBackgroundColor(sweetoption.getResources().getColor(R.color.gray_btn_bg_color));
                                        }
                                        // A "0" reply shows the server's message in a cancellable
                                        // alert and leaves the user on the sheet to try again.
                                        if (response.body().getSuccess().equals("0")) {
                                            progressDialog.dismiss();
                                            SweetAlertDialog sweetAlertDialog1 = new SweetAlertDialog(Address_list_order_four.this);
                                            sweetAlertDialog1.setTitleText(STORE_NAME);
                                            sweetAlertDialog1.setContentText(response.body().getMessage());
                                            sweetAlertDialog1.show();
                                            sweetAlertDialog1.setCancelable(true);
                                            Button sweetoption = ((Button) sweetAlertDialog1.findViewById(R.id.confirm_button));
                                            sweetoption.setBackgroundColor(sweetoption.getResources().getColor(R.color.itemblack));
                                            Button cancle = ((Button) sweetAlertDialog1.findViewById(R.id.cancel_button));
                                            cancle.setBackgroundColor(sweetoption.getResources().getColor(R.color.gray_btn_bg_color));
                                        }
                                        if (response.body().getSuccess().equals("2")) {

                                        }

                                    }
                                }
                                @Override
                                public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                                    // Failure closes the spinner and shows a toast; no order was
                                    // recorded on this path.
                                    progressDialog.dismiss();
                                    Toast.makeText(Address_list_order_four.this, "Network error", Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                    });
                    sweetAlertDialog.show();
                    Button sweetoption = ((Button) sweetAlertDialog.findViewById(R.id.confirm_button));
                    sweetoption.setBackgroundColor(sweetoption.getResources().getColor(R.color.itemblack));
                    Button cancle = ((Button) sweetAlertDialog.findViewById(R.id.cancel_button));
                    cancle.setBackgroundColor(sweetoption.getResources().getColor(R.color.gray_btn_bg_color));
                }

                // Part payment: after confirmation it fetches the cart again so the 10% is based
                // on the current server total, not on the figures shown on screen.
                if (orderplace.equals("2")) {
                    final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_four.this, SweetAlertDialog.NORMAL_TYPE);
                    sweetAlertDialog.setTitleText(STORE_NAME);
                    sweetAlertDialog.setContentText("Are you sure to want to  this order?");
                    sweetAlertDialog.setConfirmText("Yes!");
                    sweetAlertDialog.setCancelText("No!");

                    sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog1) {
                            sweetAlertDialog.dismiss();
                            // No spinner is shown for this chain of requests; the next visible
                            // step is the payment SDK or an alert.
                            ApiServiceCartView apiService =
                                    RetroClient.getApiServiceCartView();
                            HashMap<String, RequestBody> map = new HashMap<>();
                            map.put("vid", toRequestBody("YOUR_VENDOR_ID"));
                            map.put("uid", toRequestBody(uid));
                            final Call<GetLoginDetail> call = apiService.uploadImage(map);
                            call.enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                    if (response.code() == 200) {
                                        if (response.body().getSuccess().equals("1")) {

                                            // Marks the part-payment flow so the Paytm and PayU
                                            // paths send payment_status "5".
                                            chekcmethod = "1";

                                            // partial payment: 10% of the order total
                                            int foramont = Integer.parseInt(response.body().getTotal_amount()) - Integer.parseInt(dis_amount) + shippingchargevalue;
                                            // Integer division truncates. Example: cart 1000,
                                            // discount 100, shipping 55 gives 955; 955 * 10 / 100
                                            // = 95, since 95.5 drops its fraction.
                                            int Totalamount = (foramont * 10 / 100);
                                            // Razorpay takes amounts in currency subunits, so 95
                                            // rupees becomes 9500.
                                            int dd = Totalamount * 100;
                                            final int finalamount = dd;
                                            // A preliminary order insert runs before payment; its
                                            // invoice id is what the Razorpay notes carry.
                                            ApiServiceOrderInsertDummy apiService =
                                                    RetroClient.getApiServiceOrderInsertDummy();
                                            HashMap<String, RequestBody> map = new HashMap<>();
                                            map.put("vid", toRequestBody("YOUR_VENDOR_ID"));
                                            map.put("uid", toRequestBody(uid));
                                            map.put("address_id", toRequestBody(Address_id));
                                            // Status "5" marks the part-payment order; the
                                            // full-payment branch sends "4" instead.
                                            map.put("payment_status", toRequestBody("5"));
                                            map.put("app_status", toRequestBody("1"));
                                            map.put("payment_gateway", toRequestBody("2"));
                                            map.put("coupon_id", toRequestBody(Coupon_id));
                                            map.put("dis_amount", toRequestBody(dis_amount));
                                            map.put("ip_address", toRequestBody(IPaddress));
                                            final Call<GetLoginDetail> call1 = apiService.uploadImage(map);
                                            call1.enqueue(new Callback<GetLoginDetail>() {
                                                @Override
                                                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                                    if (response.code() == 200) {
                                                        if (response.body().getSuccess().equals("1")) {
                                                            // Stored in the field before the payment starts,
                                                            // because startPayment reads it from there.
                                                            invoice_id = response.body().getInvoice_id();

                                                            // Razorpay receives subunits (9500); Paytm and PayU
                                                            // receive whole rupees (95).
                                                            if (Payment_Mode.equals("1")) {
                                                                startPayment(finalamount);
                                                            }
                                                            // Finalamountpaytm keeps "95" so
                                                            // onTransactionResponse can accept only a Paytm
                                                            // payment of that same amount.
                                                            if (Payment_Mode.equals("2")) {
                                                                Finalamountpaytm = String.valueOf(Totalamount);
                                                                generateCheckSum(String.valueOf(Totalamount));
                                                            }
                                                            // The PayU screen is opened with the rupee amount as
                                                            // text; chekcmethod "1" makes startpaymentPayU send
                                                            // status "5".
                                                            if (Payment_Mode.equals("3")) {
                                                                startpaymentPayU(String.valueOf(Totalamount));
                                                            }
                                                        }
                                                        if (response.body().getSuccess().equals("0")) {
                                                            SweetAlertDialog sweetAlertDialog1 = new SweetAlertDialog(Address_list_order_four.this);
                                                            sweetAlertDialog1.setTitleText(STORE_NAME);
                                                            sweetAlertDialog1.setContentText(response.body().getMessage());
                                                            sweetAlertDialog1.show();
                                                            sweetAlertDialog1.setCancelable(true);
                                                            Button sweetoption = ((Button) sweetAlertDialog1.findViewById(R.id.confirm_button));
                                                            sweetoption.setBackgroundColor(sweetoption.getResources().getColor(R.color.itemblack));
                                                            Button cancle = ((Button) sweetAlertDialog1.findViewById(R.id.cancel_button));
                                                            cancle.setBackgroundColor(sweetoption.getResources().getColor(R.color.gray_btn_bg_color));
                                                        }
                                                        if (response.body().getSuccess().equals("2")) {
                                                        }
                                                    }
                                                }
                                                @Override
                                                public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                                                }
                                            });
                                        }
                                        // A "0" reply to the cart fetch shows its message and
                                        // stops before any order or payment.
                                        if (response.body().getSuccess().equals("0")) {
                                            SweetAlertDialog sweetAlertDialog1 = new SweetAlertDialog(Address_list_order_four.this);
                                            sweetAlertDialog1.setTitleText(STORE_NAME);
                                            sweetAlertDialog1.setContentText(response.body().getMessage());
                                            sweetAlertDialog1.show();
                                            sweetAlertDialog1.setCancelable(true);
                                            Button sweetoption = ((Button) sweetAlertDialog1.findViewById(R.id.confirm_button));
                                            sweetoption.setBackgroundColor(sweetoption.getResources().getColor(R.color.itemblack));
                                            Button cancle = ((Button) sweetAlertDialog1.findViewById(R.id.cancel_button));
                                            cancle.setBackgroundColor(sweetoption.getResources().getColor(R.color.gray_btn_bg_color));
                                        }

                                        if (response.body().getSuccess().equals("2")) {

                                        }
                                    }
                                }
                                @Override
                                public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                                }
                            });

                        }
                    });
                    sweetAlertDialog.show();
                    Button sweetoption = ((Button) sweetAlertDialog.findViewById(R.id.confirm_button));
                    sweetoption.setBackgroundColor(sweetoption.getResources().getColor(R.color.itemblack));
                    Button cancle = ((Button) sweetAlertDialog.findViewById(R.id.cancel_button));
                    cancle.setBackgroundColor(sweetoption.getResources().getColor(R.color.gray_btn_bg_color));
                }

                // Full online payment: same chain as part payment, charging the whole discounted
                // total plus shipping, without any COD charge.
                if (orderplace.equals("3")) {
                    final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_four.this, SweetAlertDialog.NORMAL_TYPE);
                    sweetAlertDialog.setTitleText(STORE_NAME);
                    sweetAlertDialog.setContentText("Are you sure to want to  this order?");
                    sweetAlertDialog.setConfirmText("Yes!");
                    sweetAlertDialog.setCancelText("No!");

                    sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog1) {
                            sweetAlertDialog.dismiss();
                            // A fresh cart fetch, so the amount charged follows the server's
                            // current total.
                            ApiServiceCartView apiService =
                                    RetroClient.getApiServiceCartView();
                            HashMap<String, RequestBody> map = new HashMap<>();
                            map.put("vid", toRequestBody("YOUR_VENDOR_ID"));
                            map.put("uid", toRequestBody(uid));
                            final Call<GetLoginDetail> call = apiService.uploadImage(map);
                            call.enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                    if (response.code() == 200) {
                                        if (response.body().getSuccess().equals("1")) {

                                            // Marks full payment, so the Paytm and PayU paths send
                                            // payment_status "4".
                                            chekcmethod = "0";

                                            // Example: cart 1000 - discount 100 + shipping 50 =
                                            // 950 rupees.
                                            int finalamont = Integer.parseInt(response.body().getTotal_amount()) - Integer.parseInt(dis_amount) + shippingchargevalue;
                                            int Totalamount = finalamont * 100;
                                            // 950 rupees becomes 95000 subunits for Razorpay.
                                            final int finalamount = Totalamount;

                                            ApiServiceOrderInsertDummy apiService =
                                                    RetroClient.getApiServiceOrderInsertDummy();
                                            HashMap<String, RequestBody> map = new HashMap<>();
                                            map.put("vid", toRequestBody("YOUR_VENDOR_ID"));
                                            map.put("uid", toRequestBody(uid));
                                            map.put("address_id", toRequestBody(Address_id));
                                            // Status "4" marks the full-payment order, matching
                                            // what onTransactionResponse and startpaymentPayU send
                                            // when chekcmethod is "0".
                                            map.put("payment_status", toRequestBody("4"));
                                            map.put("app_status", toRequestBody("1"));
                                            map.put("payment_gateway", toRequestBody("2"));
                                            map.put("coupon_id", toRequestBody(Coupon_id));
                                            map.put("dis_amount", toRequestBody(dis_amount));
                                            map.put("ip_address", toRequestBody(IPaddress));
                                            final Call<GetLoginDetail> call1 = apiService.uploadImage(map);
                                            call1.enqueue(new Callback<GetLoginDetail>() {
                                                @Override
                                                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                                    if (response.code() == 200) {
                                                        if (response.body().getSuccess().equals("1")) {
                                                            invoice_id = response.body().getInvoice_id();
                                                            if (Payment_Mode.equals("1")) {
                                                                startPayment(finalamount);
                                                            }
                                                            if (Payment_Mode.equals("2")) {
                                                                // Stored as "950" so the Paytm result must report
                                                                // 950 for the order to be inserted.
                                                                Finalamountpaytm = String.valueOf(finalamont);
                                                                generateCheckSum(String.valueOf(finalamont));
                                                            }
                                                            if (Payment_Mode.equals("3")) {
                                                                // PayU gets "950" as a string amount.
                                                                startpaymentPayU(String.valueOf(finalamont));
                                                            }
                                                        }
                                                        if (response.body().getSuccess().equals("0")) {
                                                            SweetAlertDialog sweetAlertDialog1 = new SweetAlertDialog(Address_list_order_four.this);
                                                            sweetAlertDialog1.setTitleText(STORE_NAME);
                                                            sweetAlertDialog1.setContentText(response.body().getMessage());
                                                            sweetAlertDialog1.show();
                                                            sweetAlertDialog1.setCancelable(true);
                                                            Button sweetoption = ((Button) sweetAlertDialog1.findViewById(R.id.confirm_button));
                                                            sweetoption.setBackgroundColor(sweetoption.getResources().getColor(R.color.itemblack));
                                                            Button cancle = ((Button) sweetAlertDialog1.findViewById(R.id.cancel_button));
                                                            cancle.setBackgroundColor(sweetoption.getResources().getColor(R.color.gray_btn_bg_color));
                                                        }

                                                        if (response.body().getSuccess().equals("2")) {

                                                        }
                                                    }
                                                }
                                                @Override
                                                public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                                                }
                                            });
                                        }
                                        if (response.body().getSuccess().equals("0")) {
                                            SweetAlertDialog sweetAlertDialog1 = new SweetAlertDialog(Address_list_order_four.this);
                                            sweetAlertDialog1.setTitleText(STORE_NAME);
                                            sweetAlertDialog1.setContentText(response.body().getMessage());
                                            sweetAlertDialog1.show();
                                            sweetAlertDialog1.setCancelable(true);
                                            Button sweetoption = ((Button) sweetAlertDialog1.findViewById(R.id.confirm_button));
                                            sweetoption.setBackgroundColor(sweetoption.getResources().getColor(R.color.itemblack));
                                            Button cancle = ((Button) sweetAlertDialog1.findViewById(R.id.cancel_button));
                                            cancle.setBackgroundColor(sweetoption.getResources().getColor(R.color.gray_btn_bg_color));
                                        }

                                        if (response.body().getSuccess().equals("2")) {

                                        }
                                    }
                                }
                                @Override
                                public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                                }
                            });

                        }
                    });
                    sweetAlertDialog.show();
                    Button sweetoption = ((Button) sweetAlertDialog.findViewById(R.id.confirm_button));
                    sweetoption.setBackgroundColor(sweetoption.getResources().getColor(R.color.itemblack));
                    Button cancle = ((Button) sweetAlertDialog.findViewById(R.id.cancel_button));
                    cancle.setBackgroundColor(sweetoption.getResources().getColor(R.color.gray_btn_bg_color));
                }
            }
        });


        // rel is the normal header and serachlay the search bar; the two icons below swap them
        // with slide animations.
        final RelativeLayout rel = findViewById(R.id.rel);
        final RelativeLayout serachlay = findViewById(R.id.serachlay);

        ImageView closess = findViewById(R.id.closess);
        // Closing search reloads every address from the server, which also drops any active name
        // filter.
        closess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rel.setVisibility(View.VISIBLE);
                serachlay.setVisibility(View.GONE);
                rel.startAnimation(slidein);
                serachlay.startAnimation(slideout);
                // The reload replaces the adapter, so row selection marks are lost while
                // Address_id keeps its value.
                getAddressList();
            }
        });

        search = findViewById(R.id.search);
        // Opens the search bar; filtering itself comes from the search field's text watcher.
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rel.setVisibility(View.GONE);
                serachlay.setVisibility(View.VISIBLE);
                rel.startAnimation(slideout);
                serachlay.startAnimation(slidein);
            }
        });

    }

    /**
     * Fetches the Paytm merchant parameters for the vendor; runs only when store details report
     * Payment_Mode "2".
     */
    public void GetParams() {
        ApiPaytmParams apiService = RetroClient.getApiPaytmParams();
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("vid", toRequestBody("YOUR_VENDOR_ID"));
        Call<GetLoginDetail> call = apiService.uploadImage(map);
        call.enqueue(new Callback<GetLoginDetail>() {
            @Override
            public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                if (response.code() == 200) {

                    // All five fields stay empty strings until this reply arrives, and
                    // generateCheckSum uses whatever they hold at that moment.
                    if (response.body().getSuccess().equals("1")) {
                        M_ID = response.body().getM_ID();
                        CHANNEL_ID = response.body().getCHANNEL_ID();
                        INDUSTRY_TYPE_ID = response.body().getINDUSTRY_TYPE_ID();
                        WEBSITE = response.body().getWEBSITE();
                        MERCHANTKEY = response.body().getMERCHANTKEY();
                    }
                    // A "401" reply has an empty branch; the parameters stay empty.
                    if (response.body().getSuccess().equals("401")) {

                    }
                }
            }

            @Override
            public void onFailure(Call<GetLoginDetail> call, Throwable t) {
            }
        });

    }

    /**
     * Fetches the PayU merchant key and salt for the vendor; runs only when store details report
     * Payment_Mode "3".
     */
    public void GetPayuParams() {
        ApiPayuParams apiService = RetroClient.getApiPayuParams();
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("vid", toRequestBody("YOUR_VENDOR_ID"));
        Call<GetLoginDetail> call = apiService.uploadImage(map);
        call.enqueue(new Callback<GetLoginDetail>() {
            @Override
            public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                if (response.code() == 200) {

                    // Both values stay empty until success "1" arrives and are forwarded to
                    // PayUMoneyActivity as intent extras.
                    if (response.body().getSuccess().equals("1")) {
                        mMerchantKey = response.body().getMerchant_key();
                        mSalt = response.body().getSalt();
                    }
                    if (response.body().getSuccess().equals("401")) {

                    }
                }
            }

            @Override
            public void onFailure(Call<GetLoginDetail> call, Throwable t) {
            }
        });
    }

    /**
     * Reloads the saved addresses and rebinds a new adapter. It runs at start-up, after an add,
     * edit or delete, and when search closes.
     */
    public void getAddressList() {
        // With no logged-in user there is no request and no spinner.
        if (uid == null) return;
        final SpotsDialog progressDialog = new SpotsDialog(this, R.style.Customfour);
        progressDialog.show();
        ApiServiceAddressList apiService = RetroClient.getApiServiceAddressList();
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("uid", toRequestBody(uid));
        Call<GetLoginDetail> call = apiService.uploadImage(map);
        call.enqueue(new Callback<GetLoginDetail>() {
            @Override
            public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                if (response.code() == 200) {
                    if (response.body().getSuccess().equals("1")) {
                        progressDialog.dismiss();
                        // A new list per reply, so deleted addresses disappear and nothing is
                        // appended twice.
                        mListItem2 = new ArrayList<>();
                        mListItem2.clear();
                        // Search is offered only when at least one address came back; a "0" reply
                        // hides it.
                        search.setVisibility(View.VISIBLE);
                        for (int i = 0; i < response.body().getUserRoles().size(); i++) {
                            ProductItem lsd = new ProductItem();
                            lsd.setAddress_id(response.body().getUserRoles().get(i).getAddress_id());
                            lsd.setAddress(response.body().getUserRoles().get(i).getAddress());
                            // The display name joins first and last name with one space, e.g.
                            // "Asha" and "Rao" give "Asha Rao"; the filter matches on this joined
                            // name.
                            lsd.setName(response.body().getUserRoles().get(i).getFirst_name() + " " + response.body().getUserRoles().get(i).getLast_name());
                            lsd.setFname(response.body().getUserRoles().get(i).getFirst_name());
                            lsd.setLname(response.body().getUserRoles().get(i).getLast_name());
                            lsd.setEmail(response.body().getUserRoles().get(i).getEmail());
                            lsd.setMobile_no(response.body().getUserRoles().get(i).getMobile_no());

                            lsd.setLandmark(response.body().getUserRoles().get(i).getLandmark());
                            lsd.setCity(response.body().getUserRoles().get(i).getCity());
                            lsd.setCountry(response.body().getUserRoles().get(i).getCountry());
                            lsd.setState(response.body().getUserRoles().get(i).getState());
                            lsd.setZipcode(response.body().getUserRoles().get(i).getZip_code());
                            mListItem2.add(lsd);
                        }
                        // A new adapter starts with no row selected, even if Address_id still
                        // holds an earlier choice.
                        mAdapter = new AddToCartAdapter(Address_list_order_four.this, mListItem2);
                        list.setAdapter(mAdapter);
                    }
                    // No addresses: an empty adapter replaces the old one, so rows from the last
                    // load vanish.
                    if (response.body().getSuccess().equals("0")) {
                        progressDialog.dismiss();
                        search.setVisibility(View.GONE);
                        mListItem2 = new ArrayList<>();
                        mAdapter = new AddToCartAdapter(Address_list_order_four.this, mListItem2);
                        list.setAdapter(mAdapter);
                    }
                    if (response.body().getSuccess().equals("2")) {

                    }
                }
            }
            // Failure closes the spinner and shows a short toast; the old list stays on screen.
            @Override
            public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(Address_list_order_four.this, "Network error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Wraps a string as a text/plain request body; every request map on this screen builds its
     * values with this helper.
     */
    public static RequestBody toRequestBody(String value) {
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), value);
        return body;
    }

    /**
     * Opens Razorpay Checkout for an amount in currency subunits. Example: 95000 charges 950
     * rupees. The result arrives in onPaymentSuccess or onPaymentError.
     */
    public void startPayment(int finalamont) {

        final int amount = finalamont;
        // Preloading again here covers the case where onCreate's preload was not finished.
        Checkout.preload(Address_list_order_four.this);
        Checkout co = new Checkout();
        // The key comes from store details and is set only when Payment_Mode is "1", the only mode
        // that calls this method.
        co.setKeyID(RAZORPAY_KEY);
        try {
            JSONObject options = new JSONObject();
            options.put("name", Name);
            options.put("description", "Online Paymeny - " + STORE_NAME);
            options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png");
            options.put("currency", "INR");
            // Already in subunits, scaled by the caller; passing rupees here would charge one
            // hundredth of the intended amount.
            options.put("amount", amount);//pass amount in currency subunits
            // payment_capture 1 asks Razorpay to capture the payment automatically.
            options.put("payment_capture",1);
            // Prefills the checkout form with the session email and phone.
            JSONObject preFill = new JSONObject();
            preFill.put("email", Email);
            preFill.put("contact", Mobile);

            JSONObject notes = new JSONObject();

            // Notes carry the vendor id, user id, invoice id from the preliminary insert, and the
            // address, tying the payment to that order on the server side.
            notes.put("merchant_order_id", vendor_id);
            notes.put("uid", user_id);
            notes.put("invoice_id", invoice_id);
            notes.put("address_id", Address_id);

            options.put("notes", notes);
            options.put("prefill", preFill);

            // Opens the checkout UI with this activity as host; payment results are delivered to
            // this activity's listener methods.
            co.open(this, options);
        } catch (Exception e) {
            Toast.makeText(this, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Razorpay success: sends no request and only shows a non-cancellable confirmation whose
     * button opens the home screen.
     */
    @Override
    public void onPaymentSuccess(String razorpayPaymentID) {
        try {

            final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_four.this, SweetAlertDialog.SUCCESS_TYPE);
            sweetAlertDialog.setTitleText(STORE_NAME);
            sweetAlertDialog.setContentText("Your Order Placed Successfully");
            sweetAlertDialog.show();
            sweetAlertDialog.setCanceledOnTouchOutside(false);
            sweetAlertDialog.setCancelable(false);
            // The confirm listener is attached after show(), which still works for the shown
            // dialog.
            sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                    Intent i = new Intent(getApplicationContext(), MainActivity_Home_theame_Four.class);
                    startActivity(i);
                }
            });
            Button sweetoption = ((Button) sweetAlertDialog.findViewById(R.id.confirm_button));
            sweetoption.setBackgroundColor(sweetoption.getResources().getColor(R.color.itemblack));
            Button cancle = ((Button) sweetAlertDialog.findViewById(R.id.cancel_button));
            cancle.setBackgroundColor(sweetoption.getResources().getColor(R.color.gray_btn_bg_color));

        } catch (Exception e) {
            Log.e(TAG, "Exception in onPaymentSuccess", e);
        }
    }

    /**
     * Razorpay failure: shows the response text in a non-cancellable error alert and leaves the
     * user on checkout.
     */
    @Override
    public void onPaymentError(int code, String response) {
        try {

            final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_four.this, SweetAlertDialog.ERROR_TYPE);
            sweetAlertDialog.setTitleText(STORE_NAME);
            sweetAlertDialog.setContentText("Payment failed: " + response);
            sweetAlertDialog.setCancelable(false);
            sweetAlertDialog.setCanceledOnTouchOutside(false);
            // Confirm only closes the alert; orderplace and the other fields keep their values, so
            // the order button can be used again.
            sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                }
            });
            sweetAlertDialog.show();
            Button sweetoption = ((Button) sweetAlertDialog.findViewById(R.id.confirm_button));
            sweetoption.setBackgroundColor(sweetoption.getResources().getColor(R.color.itemblack));
            Button cancle = ((Button) sweetAlertDialog.findViewById(R.id.cancel_button));
            cancle.setBackgroundColor(sweetoption.getResources().getColor(R.color.gray_btn_bg_color));
        } catch (Exception e) {
            Log.e(TAG, "Exception in onPaymentError", e);
        }
    }

    /**
     * Requests a Paytm checksum from a checksum server and, on success, starts the Paytm
     * transaction for the given amount. A system property named paytm.checksum.url can replace the
     * default base URL.
     */
    private void generateCheckSum(String price) {
        //trimming the amount first.
        price = price.trim();
        //creating a retrofit object.

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("paytm.checksum.url", "https://payments.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        //creating the retrofit api service
        Api apiService = retrofit.create(Api.class);

        //creating paytm object
        //containing all the values required
        final Paytm paytm = new Paytm(
                M_ID,//M_ID
                CHANNEL_ID,//CHANNEL_ID
                price,//TXN_AMOUNT
                WEBSITE,//WEBSITE
                CALLBACK_URL,
                INDUSTRY_TYPE_ID//INDUSTRY_TYPE_ID
                , MERCHANTKEY);

        //creating a call object from the apiService
        Call<Checksum> call = apiService.getChecksum(
                paytm.getmId(),
                paytm.getOrderId(),
                paytm.getCustId(),
                paytm.getChannelId(),
                paytm.getTxnAmount(),
                paytm.getWebsite(),
                paytm.getCallBackUrl(),
                paytm.getIndustryTypeId(),
                paytm.getMERCHANTKEY()
        );
        //making the call to generate checksum
        call.enqueue(new Callback<Checksum>() {
            // Only a 2xx reply with a body leads to the payment; any other outcome shows a toast
            // and no transaction starts.
            @Override
            public void onResponse(Call<Checksum> call, retrofit2.Response<Checksum> response) {

                //once we get the checksum we will initiailize the payment.
                //the method is taking the checksum we got and the paytm object as the parameter
                if (response.isSuccessful() && response.body() != null) {
                    // The same Paytm object travels into the payment, so the order id and amount
                    // in the checksum request match the ones sent to Paytm.
                    initializePaytmPayment(response.body().getChecksumHash(), paytm);
                } else {
                    Toast.makeText(Address_list_order_four.this, "Unable to start payment", Toast.LENGTH_LONG).show();
                }
            }
            @Override
            public void onFailure(Call<Checksum> call, Throwable t) {
                // Network failure: the user can tap the order button again, which repeats the cart
                // fetch and the preliminary insert.
                Toast.makeText(Address_list_order_four.this, "Unable to start payment", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Builds the Paytm order map from the checksum and the Paytm object and starts a production
     * transaction; this activity receives the outcome through its callback methods.
     */
    private void initializePaytmPayment(String checksumHash, Paytm paytm) {
        //getting paytm service
        PaytmPGService Service = PaytmPGService.getProductionService();

        //creating a hashmap and adding all the values required
        Map<String, String> paramMap = new HashMap<String, String>();
        // MID comes from the M_ID field, the same value that was passed into the Paytm object.
        paramMap.put("MID", M_ID);
        paramMap.put("ORDER_ID", paytm.getOrderId());
        paramMap.put("CUST_ID", paytm.getCustId());
        paramMap.put("CHANNEL_ID", paytm.getChannelId());
        paramMap.put("TXN_AMOUNT", paytm.getTxnAmount());
        paramMap.put("WEBSITE", paytm.getWebsite());
        paramMap.put("CALLBACK_URL", paytm.getCallBackUrl());
        // The checksum must be computed over these same values, which is why the map is filled
        // from the Paytm object that produced it.
        paramMap.put("CHECKSUMHASH", checksumHash);
        paramMap.put("INDUSTRY_TYPE_ID", paytm.getIndustryTypeId());
        paramMap.put("MERCHANTKEY", paytm.getMERCHANTKEY());

        //creating a paytm order object using the hashmap
        PaytmOrder order = new PaytmOrder(paramMap);
        //intializing the paytm service
        Service.initialize(order, null);
        //finally starting the payment transaction
        Service.startPaymentTransaction(this, true, true, this);
    }

    /**
     * Handles the Paytm result. The order is inserted only when STATUS is TXN_SUCCESS and the paid
     * amount, cut to whole rupees, equals Finalamountpaytm; anything else shows RESPMSG.
     */
    @Override
    public void onTransactionResponse(Bundle bundle) {

        // TXNAMOUNT is read as text first so it can hold decimals.
        String transactionkey = String.valueOf(bundle.get("TXNAMOUNT"));
        // Parsing then casting truncates. Example: "950.00" becomes 950.0, then 950, then "950",
        // which must equal Finalamountpaytm "950"; a non-numeric text throws
        // NumberFormatException.
        double abc = new Double(transactionkey);
        int finalamount = (int) abc;

        // only accept a successful transaction whose amount matches the requested one
        if (bundle.get("STATUS").equals("TXN_SUCCESS") && String.valueOf(finalamount).equals(Finalamountpaytm)) {
            // "0" inserts the full-payment order with status "4"; the "1" block further down
            // inserts the part payment with status "5".
            if (chekcmethod.equals("0")) {

                final SpotsDialog progressDialog = new SpotsDialog(this, R.style.Customfour);
                progressDialog.show();
                ApiServiceOrderInsert apiService =
                        RetroClient.getApiServiceOrderInsert();
                HashMap<String, RequestBody> map = new HashMap<>();
                map.put("vid", toRequestBody("YOUR_VENDOR_ID"));
                map.put("uid", toRequestBody(uid));
                map.put("address_id", toRequestBody(Address_id));
                // The insert sends the Paytm TXNID as tranaction_id, the Paytm amount as
                // TXNAMOUNT, and the coupon, address and IP state held by this activity.
                map.put("payment_status", toRequestBody("4"));
                map.put("app_status", toRequestBody("1"));
                map.put("tranaction_id", toRequestBody(bundle.get("TXNID").toString()));
                map.put("payment_gateway", toRequestBody("2"));
                map.put("coupon_id", toRequestBody(Coupon_id));
                map.put("dis_amount", toRequestBody(dis_amount));
                map.put("ip_address", toRequestBody(IPaddress));
                // TXNAMOUNT is sent exactly as Paytm reported it, decimals included.
                map.put("TXNAMOUNT", toRequestBody(bundle.get("TXNAMOUNT").toString()));
                final Call<GetLoginDetail> call = apiService.uploadImage(map);
                call.enqueue(new Callback<GetLoginDetail>() {
                    @Override
                    public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                        if (response.code() == 200) {
                            // Success "1" opens a non-cancellable confirmation leading to the home
                            // screen; "0" shows the server's message.
                            if (response.body().getSuccess().equals("1")) {
                                progressDialog.dismiss();
                                final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_four.this, SweetAlertDialog.SUCCESS_TYPE);
                                sweetAlertDialog.setTitleText(STORE_NAME);
                                sweetAlertDialog.setContentText(response.body().getMessage());
                                sweetAlertDialog.show();
                                sweetAlertDialog.setCanceledOnTouchOutside(false);
                                sweetAlertDialog.setCancelable(false);
                                sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismiss();
                                        Intent i = new Intent(getApplicationContext(), MainActivity_Home_theame_Four.class);
                                        startActivity(i);
                                    }
                                });
                                Button sweetoption = ((Button) sweetAlertDialog.findViewById(R.id.confirm_button));
                                sweetoption.setBackgroundColor(sweetoption.getResources().getColor(R.color.itemblack));
                                Button cancle = ((Button) sweetAlertDialog.findViewById(R.id.cancel_button));
                                cancle.setBackgroundColor(sweetoption.getResources().getColor(R.color.gray_btn_bg_color));
                            }
                            if (response.body().getSuccess().equals("0")) {
                                progressDialog.dismiss();
                                SweetAlertDialog sweetAlertDialog1 = new SweetAlertDialog(Address_list_order_four.this);
                                sweetAlertDialog1.setTitleText(STORE_NAME);
                                sweetAlertDialog1.setContentText(response.body().getMessage());
                                sweetAlertDialog1.show();
                                sweetAlertDialog1.setCancelable(true);
                                Button sweetoption = ((Button) sweetAlertDialog1.findViewById(R.id.confirm_button));
                                sweetoption.setBackgroundColor(sweetoption.getResources().getColor(R.color.itemblack));
                                Button cancle = ((Button) sweetAlertDialog1.findViewById(R.id.cancel_button));
                                cancle.setBackgroundColor(sweetoption.getResources().getColor(R.color.gray_btn_bg_color));
                            }
                            if (response.body().getSuccess().equals("2")) {

                            }
                        }
                    }
                    // Paytm has already taken the money here, so the toast tells the user to
                    // contact the store.
                    @Override
                    public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                        progressDialog.dismiss();
                        Toast.makeText(Address_list_order_four.this, "Payment received but the order could not be saved. Please contact the store.", Toast.LENGTH_LONG).show();
                    }
                });
            }
            // Part-payment insert: the same fields as the full-payment insert, with payment_status
            // "5".
            if (chekcmethod.equals("1")) {
                final SpotsDialog progressDialog = new SpotsDialog(this, R.style.Customfour);
                progressDialog.show();
                ApiServiceOrderInsert apiService =
                        RetroClient.getApiServiceOrderInsert();
                HashMap<String, RequestBody> map = new HashMap<>();
                map.put("vid", toRequestBody("YOUR_VENDOR_ID"));
                map.put("uid", toRequestBody(uid));
                map.put("address_id", toRequestBody(Address_id));
                // Status "5" matches what the preliminary insert and the PayU path send for part
                // payments.
                map.put("payment_status", toRequestBody("5"));
                map.put("app_status", toRequestBody("1"));
                map.put("tranaction_id", toRequestBody(bundle.get("TXNID").toString()));
                map.put("payment_gateway", toRequestBody("2"));
                map.put("coupon_id", toRequestBody(Coupon_id));
                map.put("dis_amount", toRequestBody(dis_amount));
                map.put("ip_address", toRequestBody(IPaddress));
                map.put("TXNAMOUNT", toRequestBody(bundle.get("TXNAMOUNT").toString()));
                final Call<GetLoginDetail> call = apiService.uploadImage(map);
                call.enqueue(new Callback<GetLoginDetail>() {
                    @Override
                    public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                        if (response.code() == 200) {
                            if (response.body().getSuccess().equals("1")) {
                                progressDialog.dismiss();
                                final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_four.this, SweetAlertDialog.SUCCESS_TYPE);
                                sweetAlertDialog.setTitleText(STORE_NAME);
                                sweetAlertDialog.setContentText(response.body().getMessage());
                                sweetAlertDialog.show();
                                sweetAlertDialog.setCanceledOnTouchOutside(false);
                                sweetAlertDialog.setCancelable(false);
                                sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismiss();
                                        Intent i = new Intent(getApplicationContext(), MainActivity_Home_theame_Four.class);
                                        startActivity(i);
                                    }
                                });
                                Button sweetoption = ((Button) sweetAlertDialog.findViewById(R.id.confirm_button));
                                sweetoption.setBackgroundColor(sweetoption.getResources().getColor(R.color.itemblack));
                                Button cancle = ((Button) sweetAlertDialog.findViewById(R.id.cancel_button));
                                cancle.setBackgroundColor(sweetoption.getResources().getColor(R.color.gray_btn_bg_color));
                            }
                            if (response.body().getSuccess().equals("0")) {
                                progressDialog.dismiss();
                                SweetAlertDialog sweetAlertDialog1 = new SweetAlertDialog(Address_list_order_four.this);
                                sweetAlertDialog1.setTitleText(STORE_NAME);
                                sweetAlertDialog1.setContentText(response.body().getMessage());
                                sweetAlertDialog1.show();
                                sweetAlertDialog1.setCancelable(true);
                                Button sweetoption = ((Button) sweetAlertDialog1.findViewById(R.id.confirm_button));
                                sweetoption.setBackgroundColor(sweetoption.getResources().getColor(R.color.itemblack));
                                Button cancle = ((Button) sweetAlertDialog1.findViewById(R.id.cancel_button));
                                cancle.setBackgroundColor(sweetoption.getResources().getColor(R.color.gray_btn_bg_color));
                            }
                            if (response.body().getSuccess().equals("2")) {

                            }
                        }
                    }
                    @Override
                    public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                        progressDialog.dismiss();
                        Toast.makeText(Address_list_order_four.this, "Payment received but the order could not be saved. Please contact the store.", Toast.LENGTH_LONG).show();
                    }
                });
            }
        } else {
            // A failed status or an amount mismatch shows Paytm's RESPMSG and inserts nothing.
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
            // The Paytm callbacks title their alerts "MARKETPLACE", not the store name used
            // elsewhere.
            sweetAlertDialog.setTitleText("MARKETPLACE");
            sweetAlertDialog.setContentText(bundle.get("RESPMSG").toString());
            sweetAlertDialog.setCancelable(false);
            sweetAlertDialog.setCanceledOnTouchOutside(false);
            sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                }
            });
            sweetAlertDialog.show();
            Button sweetoption = ((Button) sweetAlertDialog.findViewById(R.id.confirm_button));
            sweetoption.setBackgroundColor(sweetoption.getResources().getColor(R.color.itemblack));
            Button cancle = ((Button) sweetAlertDialog.findViewById(R.id.cancel_button));
            cancle.setBackgroundColor(sweetoption.getResources().getColor(R.color.gray_btn_bg_color));
        }
    }

    /**
     * Paytm reports no network; after confirming, the activity finishes and any chosen address and
     * coupon are lost.
     */
    @Override
    public void networkNotAvailable() {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
        sweetAlertDialog.setTitleText("MARKETPLACE");
        sweetAlertDialog.setContentText("Network error");
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                finish();
            }
        });
        sweetAlertDialog.show();
        Button sweetoption = ((Button) sweetAlertDialog.findViewById(R.id.confirm_button));
        sweetoption.setBackgroundColor(sweetoption.getResources().getColor(R.color.itemblack));
        Button cancle = ((Button) sweetAlertDialog.findViewById(R.id.cancel_button));
        cancle.setBackgroundColor(sweetoption.getResources().getColor(R.color.gray_btn_bg_color));
        // A toast repeats the alert's message.
        Toast.makeText(this, "Network error", Toast.LENGTH_LONG).show();
    }

    /**
     * Paytm client authentication failed; the message is shown and confirm finishes the activity.
     */
    @Override
    public void clientAuthenticationFailed(String s) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
        sweetAlertDialog.setTitleText("MARKETPLACE");
        sweetAlertDialog.setContentText(s);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                finish();
            }
        });
        sweetAlertDialog.show();
        Button sweetoption = ((Button) sweetAlertDialog.findViewById(R.id.confirm_button));
        sweetoption.setBackgroundColor(sweetoption.getResources().getColor(R.color.itemblack));
        Button cancle = ((Button) sweetAlertDialog.findViewById(R.id.cancel_button));
        cancle.setBackgroundColor(sweetoption.getResources().getColor(R.color.gray_btn_bg_color));
    }

    /**
     * A Paytm UI error; the message is shown and confirm finishes the activity.
     */
    @Override
    public void someUIErrorOccurred(String s) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
        sweetAlertDialog.setTitleText("MARKETPLACE");
        sweetAlertDialog.setContentText(s);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                finish();
            }
        });
        sweetAlertDialog.show();
        Button sweetoption = ((Button) sweetAlertDialog.findViewById(R.id.confirm_button));
        sweetoption.setBackgroundColor(sweetoption.getResources().getColor(R.color.itemblack));
        Button cancle = ((Button) sweetAlertDialog.findViewById(R.id.cancel_button));
        cancle.setBackgroundColor(sweetoption.getResources().getColor(R.color.gray_btn_bg_color));
    }

    /**
     * The Paytm page failed to load; only the error message is shown, and confirm finishes the
     * activity.
     */
    @Override
    public void onErrorLoadingWebPage(int iniErrorCode, String inErrorMessage, String inFailingUrl) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
        sweetAlertDialog.setTitleText("MARKETPLACE");
        sweetAlertDialog.setContentText(inErrorMessage);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                finish();
            }
        });
        sweetAlertDialog.show();
        Button sweetoption = ((Button) sweetAlertDialog.findViewById(R.id.confirm_button));
        sweetoption.setBackgroundColor(sweetoption.getResources().getColor(R.color.itemblack));
        Button cancle = ((Button) sweetAlertDialog.findViewById(R.id.cancel_button));
        cancle.setBackgroundColor(sweetoption.getResources().getColor(R.color.gray_btn_bg_color));
    }

    /**
     * Back pressed inside the Paytm page only shows a toast; checkout stays open.
     */
    @Override
    public void onBackPressedCancelTransaction() {
        Toast.makeText(this, "Back Pressed", Toast.LENGTH_LONG).show();
    }

    /**
     * A cancelled Paytm transaction shows the message joined with the bundle's text, then confirm
     * finishes the activity.
     */
    @Override
    public void onTransactionCancel(String s, Bundle bundle) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
        sweetAlertDialog.setTitleText("MARKETPLACE");
        // Bundle.toString lists its keys and values, so the alert shows the raw transaction
        // fields.
        sweetAlertDialog.setContentText(s + bundle.toString());
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                finish();
            }
        });
        sweetAlertDialog.show();
        Button sweetoption = ((Button) sweetAlertDialog.findViewById(R.id.confirm_button));
        sweetoption.setBackgroundColor(sweetoption.getResources().getColor(R.color.itemblack));
        Button cancle = ((Button) sweetAlertDialog.findViewById(R.id.cancel_button));
        cancle.setBackgroundColor(sweetoption.getResources().getColor(R.color.gray_btn_bg_color));
    }

    /**
     * Opens PayUMoneyActivity with the user's details, the amount as text, the PayU keys and every
     * order field that screen needs to insert the order itself.
     */
    public void startpaymentPayU(String finaltotal) {
        // The two blocks differ only in payment_status: "4" when chekcmethod is "0" and "5" when
        // it is "1"; any other value opens nothing.
        if (chekcmethod.equals("0")) {
            Intent intent = new Intent(getApplicationContext(), PayUMoneyActivity.class);
            intent.putExtra("name", Name);
            intent.putExtra("email", Email);
            intent.putExtra("amount", finaltotal);
            intent.putExtra("phone", Mobile);
            intent.putExtra("id", uid);
            intent.putExtra("mMerchantKey", mMerchantKey);
            intent.putExtra("mSalt", mSalt);

            intent.putExtra("vid", "YOUR_VENDOR_ID");
            intent.putExtra("uid", uid);
            intent.putExtra("address_id", Address_id);
            // Full payment sends status "4", matching the preliminary insert in the full-payment
            // branch.
            intent.putExtra("payment_status", "4");
            intent.putExtra("app_status", "1");
            intent.putExtra("payment_gateway", "2");
            intent.putExtra("coupon_id", Coupon_id);
            intent.putExtra("dis_amount", dis_amount);
            intent.putExtra("ip_address", IPaddress);
            startActivity(intent);
        }
        // Part payment: the same extras with status "5".
        if (chekcmethod.equals("1")) {
            Intent intent = new Intent(getApplicationContext(), PayUMoneyActivity.class);
            intent.putExtra("name", Name);
            intent.putExtra("email", Email);
            intent.putExtra("amount", finaltotal);
            intent.putExtra("phone", Mobile);
            intent.putExtra("id", uid);
            intent.putExtra("mMerchantKey", mMerchantKey);
            intent.putExtra("mSalt", mSalt);

            intent.putExtra("vid", "YOUR_VENDOR_ID");
            intent.putExtra("uid", uid);
            intent.putExtra("address_id", Address_id);
            // Status "5" must stay in step with the part-payment branch of the order button and
            // with onTransactionResponse.
            intent.putExtra("payment_status", "5");
            intent.putExtra("app_status", "1");
            intent.putExtra("payment_gateway", "2");
            intent.putExtra("coupon_id", Coupon_id);
            intent.putExtra("dis_amount", dis_amount);
            intent.putExtra("ip_address", IPaddress);
            startActivity(intent);
        }
    }

    /**
     * Fetches the client IP once at start-up; returns at once when no user is logged in.
     */
    public void getIP() {
        if (uid == null) return;
        ApiServiceGetIp apiService = RetroClient.getApiServiceGetIp();
        HashMap<String, RequestBody> map = new HashMap<>();
        // Like the zip lookup, this sends the uid under the vendor_id key, with device_from "1".
        map.put("vendor_id", toRequestBody(uid));
        map.put("device_from", toRequestBody("1"));
        Call<GetLoginDetail> call = apiService.uploadImage(map);
        call.enqueue(new Callback<GetLoginDetail>() {
            @Override
            public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {

                if (response.code() == 200) {

                    // Only the status code is checked; the success field is not read before the IP
                    // is taken.
                    IPaddress = response.body().getIp();

                }
            }
            @Override
            public void onFailure(Call<GetLoginDetail> call, Throwable t) {
            }
        });
    }

    /**
     * While the coupon dialog is open, back closes only the dialog; otherwise back finishes the
     * activity.
     */
    @Override
    public void onBackPressed() {
        // "0" covers every state except an open coupon dialog.
        if (dialogcheck.equals("0")) {
            finish();
        }
        // The flag is reset before dismissing because dismiss() does not fire the dialog's cancel
        // listener, which would otherwise reset it.
        if (dialogcheck.equals("1")) {
            dialogcheck = "0";
            dialog123.dismiss();
        }
    }

    /**
     * Renders coupons as single-choice radio rows; a pick writes the coupon name into the
     * activity's Coupon_name and the dialog's cpprice view.
     */
    public class AddToCartAdapterCoupon extends BaseAdapter {
        Context ctx;
        RadioButton selected = null;
        private LayoutInflater inflater = null;
        private RadioButton mSelectedRB;
        /**
         * -1 means no coupon row is selected; the adapter compares row positions against it.
         */
        private int mSelectedPosition = -1;

        /**
         * The list passed in by the coupon request; the adapter reads rows from it and never
         * changes it.
         */
        ArrayList<ProductItem> mToppingListItem;

        /**
         * The inflater is fetched once from the context and reused for every row.
         */
        public AddToCartAdapterCoupon(
                Context context,
                ArrayList<ProductItem> mListItem) {

            ctx = context;
            mToppingListItem = mListItem;
            inflater = (LayoutInflater) ctx
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return mToppingListItem.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public class Holder {
            RadioButton rdcheck;
            TextView fname, apply;
            LinearLayout mainll;
            Button code_button;
        }

        /**
         * Every call inflates a fresh row and ignores convertView, so the checked state must be
         * restored from mSelectedPosition each time.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Holder holder = new Holder();
            // Inflating with a null parent means the row's root layout parameters are not applied
            // from the list.
            convertView = inflater.inflate(R.layout.couponlist_item_four, null);

            holder.rdcheck = convertView
                    .findViewById(R.id.rdcheck);
            holder.rdcheck.setTypeface(font);

            holder.fname = convertView
                    .findViewById(R.id.name);
            holder.fname.setTypeface(font);

            holder.mainll = convertView
                    .findViewById(R.id.mainll);

            holder.code_button = convertView
                    .findViewById(R.id.code_button);
            holder.code_button.setTypeface(font);
            // The coupon code itself is the button text.
            holder.code_button.setText(mToppingListItem.get(position).getCoupon_name());


            // The server's apply-for text is shown under the code.
            holder.fname.setText("Apply For : " + mToppingListItem.get(position).getApply_for());
            holder.fname.setVisibility(View.VISIBLE);

            final RadioButton rbFolder = convertView.findViewById(R.id.rdcheck);
            // Selecting a row records its coupon name and unchecks the previously checked radio
            // button, so only one stays checked.
            rbFolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cpprice.setText(mToppingListItem.get(position).getCoupon_name());

                    // This is the value the dialog's apply button sends as coupon_code.
                    Coupon_name = mToppingListItem.get(position).getCoupon_name();
                    // The old button is unchecked only when a different row is picked; tapping the
                    // same row leaves it checked.
                    if (position != mSelectedPosition && mSelectedRB != null) {
                        mSelectedRB.setChecked(false);
                    }
                    mSelectedPosition = position;
                    mSelectedRB = (RadioButton) v;
                }
            });

            // Restores the checked state on rebind, so scrolling does not lose or duplicate the
            // selection.
            if (mSelectedPosition != position) {
                rbFolder.setChecked(false);
            } else {
                rbFolder.setChecked(true);
                if (mSelectedRB != null && rbFolder != mSelectedRB) {
                    mSelectedRB = rbFolder;
                }
            }

            // A tap anywhere on the row behaves like tapping its radio button.
            holder.mainll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // callOnClick only runs the click listener and does not toggle the button, so
                    // the checked state is set by hand below.
                    rbFolder.callOnClick();
                    if (mSelectedPosition != position) {
                        rbFolder.setChecked(false);
                    } else {
                        rbFolder.setChecked(true);
                        if (mSelectedRB != null && rbFolder != mSelectedRB) {
                            mSelectedRB = rbFolder;
                        }
                    }
                }
            });
            return convertView;
        }
    }

    /**
     * Renders saved addresses as single-choice radio rows with edit and delete actions and filters
     * them by name prefix; picking a row sets Address_id and the delivery text in the summary
     * sheet.
     */
    public class AddToCartAdapter extends BaseAdapter implements Filterable {
        Context ctx;
        RadioButton selected = null;
        private LayoutInflater inflater = null;
        private RadioButton mSelectedRB;
        private int mSelectedPosition = -1;

        ArrayList<ProductItem> mToppingListItem;
        /**
         * Keeps the full address list so each search runs over every address while
         * mToppingListItem holds the rows shown now.
         */
        private ArrayList<ProductItem> mOriginalValues;

        public AddToCartAdapter(
                Context context,
                ArrayList<ProductItem> mListItem) {
            ctx = context;
            mToppingListItem = mListItem;
            // Both fields start as the same list; a filter later points mToppingListItem at a new
            // list and leaves this one whole.
            mOriginalValues = mListItem;
            inflater = (LayoutInflater) ctx
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return mToppingListItem.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Returns a new Filter on each call; each runs its matching away from the UI thread and
         * then publishes the result on it.
         */
        @Override
        public Filter getFilter() {
            return new Filter() {

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Swaps in the result and redraws; positions used by the row handlers now
                    // index into this filtered list.
                    mToppingListItem = (ArrayList<ProductItem>) results.values;            // has the filtered values
                    notifyDataSetChanged();
                }

                // Builds the list of addresses whose display name starts with the text typed in
                // the search field.
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults results = new FilterResults();
                    ArrayList<ProductItem> FilteredArrayNames = new ArrayList<ProductItem>();

                    // Guard for a missing full list: copy the rows being shown so later searches
                    // have a base.
                    if (mOriginalValues == null) {
                        mOriginalValues = new ArrayList<ProductItem>(mToppingListItem); // saves the original data in mOriginalValues
                    }
                    /********
                     *
                     *  If constraint is null or empty, returns the original values,
                     *  else returns the addresses whose name starts with it
                     *
                     ********/
                    if (constraint == null || constraint.length() == 0) {
                        // An empty constraint hands back the full list, restoring every address.
                        results.count = mOriginalValues.size();
                        results.values = mOriginalValues;
                    } else {
                        // Matching ignores case. Example: "Ra" becomes "ra"; "Ravi Kumar" matches,
                        // "Arun Ravi" does not, as only the start of the name counts.
                        constraint = constraint.toString().toLowerCase();
                        for (int i = 0; i < mOriginalValues.size(); i++) {
                            String data = mOriginalValues.get(i).getName();
                            if (data.toLowerCase().startsWith(constraint.toString())) {
                                // Any match clears the row selection index, so no radio appears
                                // checked after a filter.
                                mSelectedPosition = -1;
                                // Each match is rebuilt as a new ProductItem from its twelve
                                // getters, in the same order.
                                FilteredArrayNames.add(new ProductItem(
                                        mOriginalValues.get(i).getAddress_id(),
                                        mOriginalValues.get(i).getAddress(),
                                        mOriginalValues.get(i).getName(),
                                        mOriginalValues.get(i).getFname(),
                                        mOriginalValues.get(i).getLname(),
                                        mOriginalValues.get(i).getEmail(),
                                        mOriginalValues.get(i).getMobile_no(),
                                        mOriginalValues.get(i).getLandmark(),
                                        mOriginalValues.get(i).getCity(),
                                        mOriginalValues.get(i).getCountry(),
                                        mOriginalValues.get(i).getState(),
                                        mOriginalValues.get(i).getZipcode()
                                ));
                            }
                        }
                        // set the Filtered result to return
                        results.count = FilteredArrayNames.size();
                        results.values = FilteredArrayNames;
                    }
                    return results;
                }
            };
        }

        public class Holder {
            RadioButton rdcheck;
            TextView fname, address, edit, remove, mobilenumber, email, city, zipcode, landmark;
            LinearLayout mainll;
        }

        /**
         * Every call inflates a new row, applies the icon font, fills the name, mobile and joined
         * address, and wires the select, delete and edit actions.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Holder holder = new Holder();
            // convertView is ignored; the radio state is restored from mSelectedPosition below.
            convertView = inflater.inflate(R.layout.addresslist_four, null);
            FontAwesome.applyToAllViews(Address_list_order_four.this, convertView.findViewById(R.id.activity_main));

            holder.rdcheck = convertView
                    .findViewById(R.id.rdcheck);
            holder.rdcheck.setTypeface(font1);

            holder.fname = convertView
                    .findViewById(R.id.name);
            holder.address = convertView
                    .findViewById(R.id.address);
            holder.edit = convertView
                    .findViewById(R.id.edit);
            holder.remove = convertView
                    .findViewById(R.id.remove);

            holder.mainll = convertView
                    .findViewById(R.id.mainll);

            holder.fname.setTypeface(font);
            holder.address.setTypeface(font);

            holder.edit.setTypeface(font);
            holder.remove.setTypeface(font);

            // The radio button's label is the display name; the field named fname shows the mobile
            // number.
            holder.rdcheck.setText(mToppingListItem.get(position).getName());
            holder.fname.setText("Mobile: " + mToppingListItem.get(position).getMobile_no());
            // Example: address "12 Main Rd", landmark "Near Park", city "Pune", zip "411001" show
            // as "12 Main Rd, Near Park, Pune, 411001".
            holder.address.setText(mToppingListItem.get(position).getAddress() + ", " + mToppingListItem.get(position).getLandmark()
                    + ", " + mToppingListItem.get(position).getCity() + ", " + mToppingListItem.get(position).getZipcode());


            final RadioButton rbFolder = convertView.findViewById(R.id.rdcheck);
            // Choosing an address fills the summary's delivery text and sets Address_id, which
            // unblocks the three payment buttons.
            rbFolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dlvaddress.setText(mToppingListItem.get(position).getName() + " - " + mToppingListItem.get(position).getMobile_no()
                            + "\n" + mToppingListItem.get(position).getAddress() + ", " + mToppingListItem.get(position).getLandmark()
                            + ", " + mToppingListItem.get(position).getCity() + ", " + mToppingListItem.get(position).getZipcode());

                    // The id is read from the row's current list, so a filtered list still yields
                    // the right address.
                    Address_id = mToppingListItem.get(position).getAddress_id();
                    if (position != mSelectedPosition && mSelectedRB != null) {
                        mSelectedRB.setChecked(false);
                    }
                    mSelectedPosition = position;
                    mSelectedRB = (RadioButton) v;
                }
            });

            if (mSelectedPosition != position) {
                rbFolder.setChecked(false);
            } else {
                rbFolder.setChecked(true);
                if (mSelectedRB != null && rbFolder != mSelectedRB) {
                    mSelectedRB = rbFolder;
                }
            }

            holder.mainll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rbFolder.callOnClick();
                    if (mSelectedPosition != position) {
                        rbFolder.setChecked(false);
                    } else {
                        rbFolder.setChecked(true);
                        if (mSelectedRB != null && rbFolder != mSelectedRB) {
                            mSelectedRB = rbFolder;
                        }
                    }
                }
            });


            // Deletes the row's address after confirmation. If it was the chosen delivery address,
            // the choice is cleared, and the list is reloaded.
            holder.remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_four.this, SweetAlertDialog.NORMAL_TYPE);
                    sweetAlertDialog.setTitleText(STORE_NAME);
                    sweetAlertDialog.setContentText("Delete this Address ?");
                    sweetAlertDialog.setCancelText("Cancel!");
                    sweetAlertDialog.setConfirmText("Delete!");
                    // The dialog is closed before the request; the spinner-free request reports
                    // only through a success alert.
                    sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                            ApiServiceDeleteAddress apiService = RetroClient.getApiServiceDeleteAddress();
                            HashMap<String, RequestBody> map1 = new HashMap<>();
                            // Only the address_id is sent; the delete service gets no uid from
                            // this screen.
                            map1.put("address_id", toRequestBody(mToppingListItem.get(position).getAddress_id()));

                            Call<GetLoginDetail> call = apiService.uploadImage(map1);
                            call.enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                    if (response.code() == 200) {
                                        if (response.body().getSuccess().equals("1")) {
                                            final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_four.this, SweetAlertDialog.SUCCESS_TYPE);
                                            sweetAlertDialog.setTitleText(STORE_NAME);
                                            sweetAlertDialog.setContentText(response.body().getMessage());
                                            sweetAlertDialog.show();
                                            sweetAlertDialog.setCanceledOnTouchOutside(false);
                                            sweetAlertDialog.setCancelable(false);
                                            sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                    sweetAlertDialog.dismiss();
                                                }
                                            });

                                            Button sweetoption = ((Button) sweetAlertDialog.findViewById(R.id.confirm_button));
                                            sweetoption.setBackgroundColor(sweetoption.getResources().getColor(R.color.itemblack));
                                            Button cancle = ((Button) sweetAlertDialog.findViewById(R.id.cancel_button));
                                            cancle.setBackgroundColor(sweetoption.getResources().getColor(R.color.gray_btn_bg_color));
                                            // Deleting the chosen address resets Address_id to
                                            // "0", so a payment button asks for an address again.
                                            if (Address_id.equals(mToppingListItem.get(position).getAddress_id())) {
                                                Address_id = "0";
                                                dlvaddress.setText("");
                                            }
                                            // The reload rebuilds the adapter, dropping the
                                            // deleted row and any selection marks.
                                            getAddressList();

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
                        }
                    });
                    sweetAlertDialog.showCancelButton(true);
                    sweetAlertDialog.show();
                    Button sweetoption = ((Button) sweetAlertDialog.findViewById(R.id.confirm_button));
                    sweetoption.setBackgroundColor(sweetoption.getResources().getColor(R.color.itemblack));
                    Button cancle = ((Button) sweetAlertDialog.findViewById(R.id.cancel_button));
                    cancle.setBackgroundColor(sweetoption.getResources().getColor(R.color.gray_btn_bg_color));
                }
            });
            // Opens the same form as Add Address, titled "Edit Address" and prefilled from this
            // row; submit sends the update with the row's address_id.
            holder.edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Dialog dialog1234;
                    dialog1234 = new Dialog(Address_list_order_four.this, R.style.MyTheme);
                    dialog1234.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog1234.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                    dialog1234.setContentView(R.layout.add_address_four);
                    // As in the add form, setCanceledOnTouchOutside(true) after
                    // setCancelable(false) leaves the dialog cancelable by back and outside tap.
                    dialog1234.setCancelable(false);
                    dialog1234.setCanceledOnTouchOutside(true);
                    dialog1234.show();
                    dialog1234.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                    FontAwesome.applyToAllViews(Address_list_order_four.this, dialog1234.findViewById(R.id.activity_main));

                    ImageView backto = dialog1234.findViewById(R.id.backto);
                    TextView prodtitle = dialog1234.findViewById(R.id.prodtitle);
                    prodtitle.setText("Edit Address");
                    prodtitle.setTypeface(font1);

                    backto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog1234.dismiss();
                        }
                    });


                    final EditText firstnameuser = dialog1234.findViewById(R.id.firstnameuser);
                    final EditText lastname = dialog1234.findViewById(R.id.lastname);
                    final EditText editTextmob = dialog1234.findViewById(R.id.editTextmob);
                    final EditText state = dialog1234.findViewById(R.id.state);
                    final EditText cityname = dialog1234.findViewById(R.id.cityname);
                    final EditText address = dialog1234.findViewById(R.id.address);
                    final EditText landmark = dialog1234.findViewById(R.id.landmark);
                    final EditText zipcode = dialog1234.findViewById(R.id.zipcode);

                    // The zip watcher is attached before the fields are prefilled, so the
                    // prefilled zip already triggers a lookup.
                    zipcode.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            /**** Well as long as we have text changes the flag will be true ***/
                            if (s.equals(null) & s.equals("")) {
                                flag = false;
                            } else {
                                flag = true;
                                data = zipcode.getText().toString();
                            }
                            /**** Once the zip code has 6 characters, look up city and state ***/
                            if (data.length() >= 6) {

                                // Same lookup as the add form: at six or more characters the reply
                                // overwrites city and state.
                                ApiServiceZipcodeWiseData apiService = RetroClient.getApiServiceZipcodeWiseData();
                                HashMap<String, RequestBody> map1 = new HashMap<>();
                                map1.put("vendor_id", toRequestBody(uid));
                                map1.put("device_from", toRequestBody("1"));
                                map1.put("zip_code", toRequestBody(data));
                                Call<GetLoginDetail> call = apiService.uploadImage(map1);
                                call.enqueue(new Callback<GetLoginDetail>() {
                                    @Override
                                    public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                        if (response.code() == 200) {
                                            if (response.body().getSuccess().equals("1")) {

                                                cityname.setText(response.body().getCity());
                                                state.setText(response.body().getState());

                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                                    }
                                });
                            }
                        }
                    });

                    firstnameuser.setTypeface(font);
                    lastname.setTypeface(font);
                    editTextmob.setTypeface(font);
                    state.setTypeface(font);
                    cityname.setTypeface(font);
                    address.setTypeface(font);
                    landmark.setTypeface(font);
                    zipcode.setTypeface(font);

                    // The prefill runs after the watcher is attached; the zipcode setText fires
                    // it, and the lookup reply can later replace the prefilled city and state.
                    firstnameuser.setText(mToppingListItem.get(position).getFname());
                    lastname.setText(mToppingListItem.get(position).getLname());
                    editTextmob.setText(mToppingListItem.get(position).getMobile_no());
                    state.setText(mToppingListItem.get(position).getState());
                    cityname.setText(mToppingListItem.get(position).getCity());
                    address.setText(mToppingListItem.get(position).getAddress());
                    landmark.setText(mToppingListItem.get(position).getLandmark());
                    // When the stored zip has six or more characters, this setText sends one
                    // lookup request as soon as the form opens.
                    zipcode.setText(mToppingListItem.get(position).getZipcode());

                    TextView submit = dialog1234.findViewById(R.id.submit);
                    submit.setTypeface(font);

                    TextView b = dialog1234.findViewById(R.id.b);
                    TextView c = dialog1234.findViewById(R.id.c);
                    TextView d = dialog1234.findViewById(R.id.d);
                    TextView j = dialog1234.findViewById(R.id.j);
                    TextView f = dialog1234.findViewById(R.id.f);
                    TextView g = dialog1234.findViewById(R.id.g);
                    TextView h = dialog1234.findViewById(R.id.h);
                    TextView i = dialog1234.findViewById(R.id.i);

                    b.setTypeface(font);
                    c.setTypeface(font);
                    d.setTypeface(font);
                    j.setTypeface(font);
                    f.setTypeface(font);
                    g.setTypeface(font);
                    h.setTypeface(font);
                    i.setTypeface(font);

                    // Uses the same validation order and rules as the add form: names,
                    // 10-character mobile, state, city, address, landmark, 6-character zip.
                    submit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (firstnameuser.getText().toString().isEmpty()) {
                                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_four.this);
                                sweetAlertDialog.setTitleText(STORE_NAME);
                                sweetAlertDialog.setContentText("Please Enter First Name!! ");
                                sweetAlertDialog.show();
                                sweetAlertDialog.setCancelable(true);
                                Button sweetoption = ((Button) sweetAlertDialog.findViewById(R.id.confirm_button));
                                sweetoption.setBackgroundColor(sweetoption.getResources().getColor(R.color.itemblack));
                                Button cancle = ((Button) sweetAlertDialog.findViewById(R.id.cancel_button));
                                cancle.setBackgroundColor(sweetoption.getResources().getColor(R.color.gray_btn_bg_color));
                            } else if (lastname.getText().toString().isEmpty()) {
                                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_four.this);
                                sweetAlertDialog.setTitleText(STORE_NAME);
                                sweetAlertDialog.setContentText("Please Enter Last Name!! ");
                                sweetAlertDialog.show();
                                sweetAlertDialog.setCancelable(true);
                                Button sweetoption = ((Button) sweetAlertDialog.findViewById(R.id.confirm_button));
                                sweetoption.setBackgroundColor(sweetoption.getResources().getColor(R.color.itemblack));
                                Button cancle = ((Button) sweetAlertDialog.findViewById(R.id.cancel_button));
                                cancle.setBackgroundColor(sweetoption.getResources().getColor(R.color.gray_btn_bg_color));
                            } else if (editTextmob.getText().toString().length() != 10) {
                                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_four.this);
                                sweetAlertDialog.setTitleText(STORE_NAME);
                                sweetAlertDialog.setContentText("Please Enter 10 digit mobile number!! ");
                                sweetAlertDialog.show();
                                sweetAlertDialog.setCancelable(true);
                                Button sweetoption = ((Button) sweetAlertDialog.findViewById(R.id.confirm_button));
                                sweetoption.setBackgroundColor(sweetoption.getResources().getColor(R.color.itemblack));
                                Button cancle = ((Button) sweetAlertDialog.findViewById(R.id.cancel_button));
                                cancle.setBackgroundColor(sweetoption.getResources().getColor(R.color.gray_btn_bg_color));
                            } else if (state.getText().toString().isEmpty()) {
                                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_four.this);
                                sweetAlertDialog.setTitleText(STORE_NAME);
                                sweetAlertDialog.setContentText("Please Enter state!! ");
                                sweetAlertDialog.show();
                                sweetAlertDialog.setCancelable(true);
                                Button sweetoption = ((Button) sweetAlertDialog.findViewById(R.id.confirm_button));
                                sweetoption.setBackgroundColor(sweetoption.getResources().getColor(R.color.itemblack));
                                Button cancle = ((Button) sweetAlertDialog.findViewById(R.id.cancel_button));
                                cancle.setBackgroundColor(sweetoption.getResources().getColor(R.color.gray_btn_bg_color));
                            } else if (cityname.getText().toString().isEmpty()) {
                                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_four.this);
                                sweetAlertDialog.setTitleText(STORE_NAME);
                                sweetAlertDialog.setContentText("Please Enter city name!! ");
                                sweetAlertDialog.show();
                                sweetAlertDialog.setCancelable(true);
                                Button sweetoption = ((Button) sweetAlertDialog.findViewById(R.id.confirm_button));
                                sweetoption.setBackgroundColor(sweetoption.getResources().getColor(R.color.itemblack));
                                Button cancle = ((Button) sweetAlertDialog.findViewById(R.id.cancel_button));
                                cancle.setBackgroundColor(sweetoption.getResources().getColor(R.color.gray_btn_bg_color));
                            } else if (address.getText().toString().isEmpty()) {
                                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_four.this);
                                sweetAlertDialog.setTitleText(STORE_NAME);
                                sweetAlertDialog.setContentText("Please Enter address!! ");
                                sweetAlertDialog.show();
                                sweetAlertDialog.setCancelable(true);
                                Button sweetoption = ((Button) sweetAlertDialog.findViewById(R.id.confirm_button));
                                sweetoption.setBackgroundColor(sweetoption.getResources().getColor(R.color.itemblack));
                                Button cancle = ((Button) sweetAlertDialog.findViewById(R.id.cancel_button));
                                cancle.setBackgroundColor(sweetoption.getResources().getColor(R.color.gray_btn_bg_color));
                            } else if (landmark.getText().toString().isEmpty()) {
                                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_four.this);
                                sweetAlertDialog.setTitleText(STORE_NAME);
                                sweetAlertDialog.setContentText("Please Enter landmark!! ");
                                sweetAlertDialog.show();
                                sweetAlertDialog.setCancelable(true);
                                Button sweetoption = ((Button) sweetAlertDialog.findViewById(R.id.confirm_button));
                                sweetoption.setBackgroundColor(sweetoption.getResources().getColor(R.color.itemblack));
                                Button cancle = ((Button) sweetAlertDialog.findViewById(R.id.cancel_button));
                                cancle.setBackgroundColor(sweetoption.getResources().getColor(R.color.gray_btn_bg_color));
                            } else if (zipcode.getText().toString().length() != 6) {
                                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_four.this);
                                sweetAlertDialog.setTitleText(STORE_NAME);
                                sweetAlertDialog.setContentText("Please Enter Valid zipcode!! ");
                                sweetAlertDialog.show();
                                sweetAlertDialog.setCancelable(true);
                                Button sweetoption = ((Button) sweetAlertDialog.findViewById(R.id.confirm_button));
                                sweetoption.setBackgroundColor(sweetoption.getResources().getColor(R.color.itemblack));
                                Button cancle = ((Button) sweetAlertDialog.findViewById(R.id.cancel_button));
                                cancle.setBackgroundColor(sweetoption.getResources().getColor(R.color.gray_btn_bg_color));
                            } else {
                                // The spinner closes only on a success "1" reply.
                                final SpotsDialog progressDialog = new SpotsDialog(Address_list_order_four.this, R.style.Customfour);
                                progressDialog.show();
                                ApiServiceEditAddress apiService = RetroClient.getApiServiceEditAddress();
                                HashMap<String, RequestBody> map1 = new HashMap<>();
                                map1.put("uid", toRequestBody(uid));
                                // address_id picks the row being edited, read from the adapter's
                                // current, possibly filtered, list.
                                map1.put("address_id", toRequestBody(mToppingListItem.get(position).getAddress_id()));
                                map1.put("first_name", toRequestBody(firstnameuser.getText().toString()));
                                map1.put("last_name", toRequestBody(lastname.getText().toString()));
                                map1.put("mobile_no", toRequestBody(editTextmob.getText().toString()));
                                map1.put("address", toRequestBody(address.getText().toString()));
                                map1.put("state", toRequestBody(state.getText().toString()));
                                map1.put("city", toRequestBody(cityname.getText().toString()));
                                map1.put("zip_code", toRequestBody(zipcode.getText().toString()));
                                map1.put("landmark", toRequestBody(landmark.getText().toString()));

                                Call<GetLoginDetail> call = apiService.uploadImage(map1);
                                call.enqueue(new Callback<GetLoginDetail>() {
                                    @Override
                                    public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                        if (response.code() == 200) {
                                            if (response.body().getSuccess().equals("1")) {
                                                progressDialog.dismiss();
                                                final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_four.this, SweetAlertDialog.SUCCESS_TYPE);
                                                sweetAlertDialog.setTitleText(STORE_NAME);
                                                sweetAlertDialog.setContentText(response.body().getMessage());
                                                sweetAlertDialog.show();
                                                sweetAlertDialog.setCanceledOnTouchOutside(false);
                                                sweetAlertDialog.setCancelable(false);
                                                sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                        // Confirming the success alert closes the form and
                                                        // reloads the list, so the edited text appears;
                                                        // Address_id and the delivery text in the summary
                                                        // keep their earlier values.
                                                        dialog1234.dismiss();
                                                        sweetAlertDialog.dismiss();
                                                        getAddressList();
                                                    }
                                                });
                                                Button sweetoption = ((Button) sweetAlertDialog.findViewById(R.id.confirm_button));
                                                sweetoption.setBackgroundColor(sweetoption.getResources().getColor(R.color.itemblack));
                                                Button cancle = ((Button) sweetAlertDialog.findViewById(R.id.cancel_button));
                                                cancle.setBackgroundColor(sweetoption.getResources().getColor(R.color.gray_btn_bg_color));
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                                    }
                                });
                            }
                        }
                    });
                }
            });
            // The row is returned with every listener bound to this position in the current list.
            return convertView;
        }
    }
}
