/*
 * Runs the checkout screen: it loads the user's saved addresses, cart total, store charges and
 * allowed payment methods, lets the user tick an address and a coupon, and places the order.
 * Asynchronous callbacks share state through fields such as totalamountst, dis_amount, Coupon_id,
 * Address_id, the two charge values and Payment_Mode. An address must be ticked first; then cod,
 * semicod or online sets orderplace, and codorder acts on it. Cash on delivery inserts the order
 * at once; online payments first send a dummy-insert request whose reply gives invoice_id, then
 * open Razorpay, Paytm or PayUMoneyActivity, and the Paytm callback records the final order.
 */
package com.evtevio.Timesofstyles.activity.AddressOrderList;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
import com.evtevio.Timesofstyles.activity.HomeActivity.MainActivity_Home_theame_three;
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
 * Also serves as the Razorpay result listener and the Paytm transaction callback, so payment
 * results from both SDKs come back to the methods near the end of this class rather than to
 * separate listener objects.
 */
public class Address_list_order_Three extends AppCompatActivity implements PaymentResultListener, PaytmPaymentTransactionCallback {
    private static final String TAG = "Address_list_order_Three";
    ListView list, listCoupon;
    /**
     * Id of the address ticked in the list; "0" means none is ticked, and the cod, semicod and
     * online buttons show an alert instead of continuing while it stays "0". It is set by an
     * address row's radio button and set back to "0" when the ticked address is deleted.
     */
    String Address_id = "0";
    AddToCartAdapter mAdapter;
    /**
     * mListItem2 holds the saved addresses shown in list and mListItem3 the coupons shown in the
     * coupon dialog; each is replaced by a new list on every successful fetch rather than updated
     * in place.
     */
    ArrayList<ProductItem> mListItem2, mListItem3;
    Button apply,codorder;
    TextView cpmsg,price,remove,cpprice,shippingcharge,codcharge,txtaddress,dlvaddress,totalamount,discountprice,totalprice,cod,semicod,online;
    /**
     * Checkout state kept as strings. totalamountst is the cart total from the server and
     * dis_amount the coupon discount; both go through Integer.parseInt, so they must hold whole
     * numbers. "0" stands for no discount, and Coupon_id "0" or Coupon_name "0" for no coupon.
     * chekcmethod is "1" for the 10% part payment and "0" for full online payment, and it decides
     * which payment_status the gateway handlers send. invoice_id is filled by the dummy-insert
     * reply before any gateway opens.
     */
    String uid,user_id, Name, Email, Mobile, STORE_NAME,chekcmethod="0",Coupon_id="0",Coupon_name="0",dis_amount="0",totalamountst = "0",vendor_id,invoice_id;
    EditText coupon;
    /**
     * Coupon picker dialog; a new one is built on each tap of selectcoupon, and onBackPressed
     * dismisses it when dialogcheck is "1".
     */
    Dialog dialog123;
    Typeface font,font1;
    boolean flag = false;
    ImageView search;
    private View parentView;
    LinearLayout llcodcharge,extracod;
    RelativeLayout blurlayout;
    Animation slideUp,slidedown;
    /**
     * dialogcheck is "1" while the coupon dialog is open, so the back key closes the dialog
     * instead of the screen. IPaddress is filled by getIP and sent with every order insert; it
     * stays empty until that reply arrives. orderplace records the chosen method: "1" cash on
     * delivery, "2" part payment, "3" full online payment, "0" none chosen yet.
     */
    String dialogcheck="0",IPaddress="",orderplace="0";
    /**
     * Store charges in whole rupees, parsed from the store-details reply. Both stay 0 until that
     * reply arrives, so any total drawn before then leaves them out.
     */
    int codchargevalue=0,shippingchargevalue=0;
    /**
     * Paytm merchant values filled by GetParams and the Razorpay key filled from the store
     * details; each stays empty unless the store's Payment_Mode selects that gateway and its
     * request succeeds.
     */
    String M_ID = "",CHANNEL_ID = "",INDUSTRY_TYPE_ID = "",WEBSITE = "",RAZORPAY_KEY = "",MERCHANTKEY = "";
    /**
     * CALLBACK_URL is passed to the Paytm checksum request and order. Payment_Mode comes from the
     * store details: "1" Razorpay, "2" Paytm, "3" PayU. mMerchantKey and mSalt are filled by
     * GetPayuParams for the PayU case.
     */
    String CALLBACK_URL = "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=",Payment_Mode="0",mMerchantKey="",mSalt="";
    /**
     * Finalamountpaytm keeps the whole-rupee amount sent to Paytm, so onTransactionResponse can
     * compare it with the amount the gateway reports back. data holds the latest postcode text
     * typed into either address form.
     */
    String Finalamountpaytm="0",data;

    /**
     * Pins the font scale to 1.0 before any view is created, so the device's text-size setting
     * does not enlarge the fixed checkout layouts. applyOverrideConfiguration must run here,
     * before onCreate, because the platform rejects it once the activity's resources have been
     * used.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Configuration overrideConfiguration = new Configuration(base.getResources().getConfiguration());
        overrideConfiguration.fontScale = 1.0f;
        applyOverrideConfiguration(overrideConfiguration);
    }

    /**
     * Binds the views, reads the session, wires every listener and starts the first server
     * requests: cart total, allowed payment methods, address list, client IP, and a second cart
     * fetch chained to the store details. All requests are asynchronous and their callbacks run on
     * the main thread after this method returns, which is why listeners may use views such as
     * extracod, blurlayout and totalamount that are only looked up further down.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.address_user_order_three);
        parentView = findViewById(R.id.activity_main);
        FontAwesome.applyToAllViews(this, parentView);
        // Warms up the Razorpay checkout early so that startPayment opens it faster later.
        Checkout.preload(getApplicationContext());
        // Routes every uncaught exception in the process to MyExceptionHandler with this activity
        // class; the handler is installed again each time the screen is created.
        Thread.setDefaultUncaughtExceptionHandler(new MyExceptionHandler(this, Address_list_order_Three.class));
       slideUp = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        slidedown = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        // Keeps the keyboard closed when the screen opens, even though the coupon and search
        // fields are present.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        font = Typeface.createFromAsset(getAssets(), "fonts/Poppins/Poppins-Medium.ttf");
        font1 = Typeface.createFromAsset(getAssets(), "fonts/Poppins/Poppins-Bold.ttf");
        // uid gates almost every server call below: when the session has no uid, the cart,
        // address, IP and payment-method requests are skipped and the screen shows no data.
        // user_id is used only in the Razorpay notes.
        SessionManager session = new SessionManager(Address_list_order_Three.this);
        HashMap<String, String> user = session.getUserDetails();
        uid = user.get("uid");
        user_id= user.get("user_id");
        Name = user.get("fname");
        Email = user.get("email");
        Mobile = user.get("phone");
        HashMap<String, String> user1 = session.getstorename();
        STORE_NAME = user1.get("sname");
        // Sends one screen view and one event to the app's analytics tracker, both labelled with
        // the user's first name and the store name.
        SampleApplication application = (SampleApplication) getApplication();
        Tracker mTracker = application.getDefaultTracker(SampleApplication.TrackerName.APP_TRACKER);
        String screenName = "CheckOut Page (" + Name + "/" + STORE_NAME + ")";
         mTracker.setScreenName(" ANDROID" + "/" + screenName);
         mTracker.send(new HitBuilders.ScreenViewBuilder().build());
         mTracker.send(new HitBuilders.EventBuilder().setCategory(screenName).setAction(screenName).build());
        // The search field filters the address list by name through mAdapter; it only becomes
        // visible after the search icon is tapped.
        final EditText usersearch = (EditText) findViewById(R.id.usersearch);
        usersearch.setTypeface(font);
        search = (ImageView) findViewById(R.id.search);
        // The search icon stays hidden until getAddressList succeeds, which makes sure mAdapter
        // exists before anything can be typed into usersearch.
        search.setVisibility(View.GONE);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                usersearch.setVisibility(View.VISIBLE);
            }
        });
        TextView prodtitle = (TextView) findViewById(R.id.prodtitle);
        prodtitle.setTypeface(font);
        // Opens the coupon picker: a full-screen dialog that fetches the coupon list, lets the
        // user tick one coupon, and applies it with the same request the apply button uses.
        RelativeLayout selectcoupon = (RelativeLayout) findViewById(R.id.selectcoupon);
        selectcoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Closes the payment summary panel first, because applying a coupon changes the
                // totals it shows and the user must pick a method again.
                extracod.setVisibility(View.GONE);
                blurlayout.setVisibility(View.GONE);
                dialogcheck = "1";
                Address_list_order_Three.this.dialog123 = new Dialog(Address_list_order_Three.this,R.style.MyTheme);
                dialog123.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog123.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                dialog123.setContentView(R.layout.coupon_list_three);
                dialog123.setCancelable(true);
                // Cancelling by the back key or an outside touch clears dialogcheck, so the next
                // back press closes the screen again.
                dialog123.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        dialogcheck = "0";
                    }
                });
                dialog123.show();
                // Forgets any coupon ticked during an earlier opening, so cpapply refuses to apply
                // until a row is ticked in this dialog.
                Coupon_name = "0";
                ImageView backto = (ImageView) dialog123.findViewById(R.id.backto);
                backto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogcheck = "0";
                        dialog123.dismiss();
                    }
                });
                listCoupon = (ListView) dialog123.findViewById(R.id.list);
                cpprice = (TextView) dialog123.findViewById(R.id.cpprice);
                TextView cpms = (TextView) dialog123.findViewById(R.id.cpms);
                TextView cpapply = (TextView) dialog123.findViewById(R.id.cpapply);

                   // Applies the ticked coupon. With no coupon ticked the user gets an alert;
                   // otherwise the code is copied into the main coupon field, the dialog closes,
                   // dialogcheck returns to "0" and the apply request is sent. Nothing happens at
                   // all when uid is null.
                   cpapply.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View view) {
                    if (uid != null) {
                        if (Coupon_name.equalsIgnoreCase("0")) {
                            SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Three.this);
                            pDialog.setTitleText(STORE_NAME);
                            pDialog.setContentText("Please select Coupon!! ");
                            pDialog.show();
                            pDialog.setCancelable(true);
                            ((Button) pDialog.findViewById(R.id.confirm_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.threenew));
                            ((Button) pDialog.findViewById(R.id.cancel_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.gray_btn_bg_color));
                        } else {
                            coupon.setText(Coupon_name);
                            dialog123.dismiss();
                            dialogcheck = "0";
                            final SpotsDialog progressDialog = new SpotsDialog(Address_list_order_Three.this,R.style.Customthree);
                            progressDialog.show();
                            // Sends vid, uid and the coupon code; a success reply carries the
                            // coupon id and the discount amount used by every later total.
                            ApiServiceCouponApply apiService =RetroClient.getApiServiceCouponApply();
                            Map<String, RequestBody> params = new HashMap<>();
                            params.put("vid", toRequestBody("5e564bd8bc827"));
                            params.put("uid", toRequestBody(uid));
                            params.put("coupon_code", toRequestBody(Coupon_name));
                            apiService.uploadImage(params).enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, retrofit2.Response<GetLoginDetail> response) {
                                    if (response.code() == 200) {
                                        if (response.body().getSuccess().equals("1")) {
                                            Coupon_id = response.body().getCoupon_id();
                                            dis_amount = response.body().getDis_amount();
                                            discountprice.setText("- ₹ "+dis_amount);
                                            // New payable total: cart total minus discount, then
                                            // plus COD and shipping charges. For a 1000 cart, 100
                                            // discount, 40 COD and 50 shipping, price shows 900
                                            // and totalamount shows ₹ 990.
                                            int t1 = Integer.parseInt(totalamountst) - Integer.parseInt(dis_amount);
                                            String s1 = String.valueOf(t1);
                                            price.setText(s1);
                                            int t2 = t1 + codchargevalue + shippingchargevalue;
                                            String s2 = String.valueOf(t2);
                                            totalamount.setText("\u20B9" +" "+ s2);
                                            remove.setVisibility(View.VISIBLE);
                                            cpmsg.setVisibility(View.VISIBLE);
                                            cpmsg.setText("\u20B9"+" "+dis_amount+ " " +response.body().getMessage());
                                            cpmsg.setTextColor(getResources().getColor(R.color.green));
                                            // Asks again which payment methods are allowed now
                                            // that the coupon is attached; the reply shows or
                                            // hides the cod, semicod and online buttons.
                                            ApiServiceCheckoutCheck apiService =RetroClient.getApiServiceCheckoutCheck();
                                            Map<String, RequestBody> params = new HashMap<>();
                                            params.put("vid", toRequestBody("5e564bd8bc827"));
                                            params.put("uid", toRequestBody(uid));
                                            params.put("coupon_id", toRequestBody(Coupon_id));
                                            apiService.uploadImage(params).enqueue(new Callback<GetLoginDetail>() {
                                                @Override
                                                public void onResponse(Call<GetLoginDetail> call, retrofit2.Response<GetLoginDetail> response) {
                                                    if (response.code() == 200) {
                                                        if (response.body().getSuccess().equals("1")) {
                                                            // Each flag is compared with "1" and with "0"
                                                            // separately, so any other value leaves that
                                                            // button's visibility as it was.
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
                                                    }
                                                    // Dismissed again for every 200 reply, which also
                                                    // covers replies whose success value is not "1";
                                                    // dismissing a dialog that is already closed has no
                                                    // further effect.
                                                    progressDialog.dismiss();
                                                }
                                                @Override
                                                public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                                                    progressDialog.dismiss();
                                                }
                                            });
                                            }
                                        // A rejected coupon sets the discount back to zero, hides
                                        // the remove link, shows the server's message in red and
                                        // checks payment methods again with an empty coupon id.
                                        if (response.body().getSuccess().equals("0")) {
                                            progressDialog.dismiss();
                                            Coupon_id="0";
                                            dis_amount ="0";
                                            discountprice.setText("- ₹ "+dis_amount);
                                            // Subtracting zero keeps the cart total unchanged: a
                                            // 1000 cart with 40 COD and 50 shipping shows price
                                            // 1000 and total ₹ 1090.
                                            int t1 = Integer.parseInt(totalamountst) - 0;
                                            String s1 = String.valueOf(t1);
                                            price.setText(s1);
                                            int t2 = t1 + codchargevalue + shippingchargevalue;
                                            String s2 = String.valueOf(t2);
                                            totalamount.setText("\u20B9" +" "+ s2);
                                            remove.setVisibility(View.GONE);
                                            cpmsg.setVisibility(View.VISIBLE);
                                            cpmsg.setText(response.body().getMessage());
                                            cpmsg.setTextColor(getResources().getColor(R.color.red));
                                            ApiServiceCheckoutCheck apiService =RetroClient.getApiServiceCheckoutCheck();
                                            Map<String, RequestBody> params = new HashMap<>();
                                            params.put("vid", toRequestBody("5e564bd8bc827"));
                                            params.put("uid", toRequestBody(uid));
                                            // An empty coupon_id asks for the payment methods
                                            // allowed without any coupon.
                                            params.put("coupon_id", toRequestBody(""));
                                            apiService.uploadImage(params).enqueue(new Callback<GetLoginDetail>() {
                                                @Override
                                                public void onResponse(Call<GetLoginDetail> call, retrofit2.Response<GetLoginDetail> response) {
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

                // Fetches the coupon list as soon as the dialog opens; the adapter is attached
                // only on success, so the list stays empty when the request fails or returns "0".
                final SpotsDialog progressDialog = new SpotsDialog(Address_list_order_Three.this, R.style.Customthree);
                progressDialog.show();
                ApiServiceCouponList apiService =
                        RetroClient.getApiServiceCouponList();
                Map<String, RequestBody> params = new HashMap<>();
                params.put("vid", toRequestBody("5e564bd8bc827"));
                apiService.uploadImage(params).enqueue(new Callback<GetLoginDetail>() {
                    @Override
                    public void onResponse(Call<GetLoginDetail> call, retrofit2.Response<GetLoginDetail> response) {
                        if (response.code() == 200) {
                            if (response.body().getSuccess().equals("1")) {
                                progressDialog.dismiss();
                                // Copies each returned entry into a ProductItem with coupon name,
                                // amount, payment type, coupon type, product and applies-for text;
                                // the adapter shows only the name and the applies-for text.
                                mListItem3 = new ArrayList<ProductItem>();
                                mListItem3.clear();
                                for (int i = 0; i < response.body().getUserRoles().size(); i++) {
                                    ProductItem ci = new ProductItem();
                                    ci.setCoupon_name(response.body().getUserRoles().get(i).getCoupon_name());
                                    ci.setCoupon_amount(response.body().getUserRoles().get(i).getCoupon_amount());
                                    ci.setPayment_type(response.body().getUserRoles().get(i).getPayment_type());
                                    ci.setCoupon_type(response.body().getUserRoles().get(i).getCoupon_type());
                                    ci.setProduct(response.body().getUserRoles().get(i).getProduct());
                                    ci.setApply_for(response.body().getUserRoles().get(i).getApply_for());
                                    mListItem3.add(ci);
                                }
                                // This local adapter shadows the mAdapter field, so the address
                                // adapter and its search filter are left untouched.
                                AddToCartAdapterCoupon mAdapter = new AddToCartAdapterCoupon(Address_list_order_Three.this, mListItem3);
                                listCoupon.setAdapter(mAdapter);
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

                cpms.setTypeface(font);
                cpprice.setTypeface(font);
                cpapply.setTypeface(font1);
                TextView prodtitle = (TextView) dialog123.findViewById(R.id.prodtitle);
                prodtitle.setTypeface(font);
            }
        });

        // Closes the checkout screen from the toolbar back icon.
        ImageView backto = (ImageView) findViewById(R.id.backto);
        backto.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        // Main-screen views; several are kept in fields because the coupon, cart and payment
        // callbacks update them later.
        list = (ListView) findViewById(R.id.list);
        apply = (Button) findViewById(R.id.apply);
        coupon = (EditText) findViewById(R.id.coupon);
        cpmsg = (TextView) findViewById(R.id.cpmsg);
        price = (TextView) findViewById(R.id.price);
        TextView txtsubtotal = (TextView) findViewById(R.id.txtsubtotal);
        TextView txtdiscount = (TextView) findViewById(R.id.txtdiscount);
        TextView txttotalitem = (TextView) findViewById(R.id.txttotalitem);
        TextView txtrsa = (TextView) findViewById(R.id.txtrsa);
        TextView txtrsb = (TextView) findViewById(R.id.txtrsb);
        TextView txtrsc = (TextView) findViewById(R.id.txtrsc);
        totalprice = (TextView) findViewById(R.id.totalprice);
        discountprice = (TextView) findViewById(R.id.discountprice);
        TextView a = (TextView) findViewById(R.id.a);
        TextView b = (TextView) findViewById(R.id.b);
        TextView c = (TextView) findViewById(R.id.c);
        TextView d = (TextView) findViewById(R.id.d);
        TextView e = (TextView) findViewById(R.id.e);
        apply.setTypeface(font);
        coupon.setTypeface(font);
        cpmsg.setTypeface(font);
        price.setTypeface(font);
        totalprice.setTypeface(font);
        discountprice.setTypeface(font);
        txtsubtotal.setTypeface(font);
        txtdiscount.setTypeface(font);
        txttotalitem.setTypeface(font);
        txtrsa.setTypeface(font);
        txtrsb.setTypeface(font);
        txtrsc.setTypeface(font);
        a.setTypeface(font1);
        b.setTypeface(font);
        c.setTypeface(font1);
        d.setTypeface(font1);
        e.setTypeface(font);
        // Removes the applied coupon locally: the discount becomes zero, totals are redrawn from
        // the cart total, the coupon field and message are cleared, and payment methods are
        // checked again with an empty coupon id.
        remove = (TextView) findViewById(R.id.remove);
        remove.setTypeface(font);
        remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                blurlayout.setVisibility(View.GONE);
                extracod.setVisibility(View.GONE);
                {
                    final SpotsDialog progressDialog = new SpotsDialog(Address_list_order_Three.this, R.style.Customthree);
                    progressDialog.show();
                    Coupon_id="0";
                    dis_amount ="0";
                    discountprice.setText("- ₹ "+dis_amount);
                    // Example: with a 1000 cart, 40 COD and 50 shipping, price shows 1000 and
                    // totalamount shows ₹ 1090.
                    int t1 = Integer.parseInt(totalamountst) + 0;
                    String s1 = String.valueOf(t1);
                    price.setText(s1);
                    int t2 = t1 + codchargevalue + shippingchargevalue;
                    String s2 = String.valueOf(t2);
                    totalamount.setText("\u20B9" +" "+ s2);
                    remove.setVisibility(View.GONE);
                    cpmsg.setVisibility(View.GONE);
                    coupon.setText("");
                    ApiServiceCheckoutCheck apiService =RetroClient.getApiServiceCheckoutCheck();
                    Map<String, RequestBody> params = new HashMap<>();
                    params.put("vid", toRequestBody("5e564bd8bc827"));
                    params.put("uid", toRequestBody(uid));
                    params.put("coupon_id", toRequestBody(""));
                    apiService.uploadImage(params).enqueue(new Callback<GetLoginDetail>() {
                        @Override
                        public void onResponse(Call<GetLoginDetail> call, retrofit2.Response<GetLoginDetail> response) {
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
                            }
                        }

                        @Override
                        public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                        }
                    });
                    // The progress dialog closes right after the request is queued rather than
                    // when the reply arrives, so the method buttons may change a moment after it
                    // disappears.
                    progressDialog.dismiss();
                }
            }
        });
        // First cart fetch: stores the cart total in totalamountst, which every later total
        // calculation parses. A second fetch further down also loads the old price, savings and
        // store charges.
        if (uid != null) {
            ApiServiceCartView apiService =RetroClient.getApiServiceCartView();
            Map<String, RequestBody> params = new HashMap<>();
            params.put("vid", toRequestBody("5e564bd8bc827"));
            params.put("uid", toRequestBody(uid));
            apiService.uploadImage(params).enqueue(new Callback<GetLoginDetail>() {
                @Override
                public void onResponse(Call<GetLoginDetail> call, retrofit2.Response<GetLoginDetail> response) {
                    if (response.code() == 200) {
                        if (response.body().getSuccess().equals("1")) {
                            price.setText(response.body().getTotal_amount());
                            // totalamountst must be a whole-number string, because the coupon,
                            // remove and payment handlers all pass it to Integer.parseInt.
                            totalamountst=response.body().getTotal_amount();
                            totalprice.setText(response.body().getTotal_amount());
                            price.setText(response.body().getTotal_amount());
                            totalamountst=response.body().getTotal_amount();
                            totalprice.setText("\u20B9" +" "+ totalamountst);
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
        // Applies the code typed into the coupon field. The flow matches cpapply in the coupon
        // dialog, except that the code comes from the text field and the summary panel is closed
        // first.
        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (uid != null) {
                    blurlayout.setVisibility(View.GONE);
                    extracod.setVisibility(View.GONE);
                    {
                        final SpotsDialog progressDialog = new SpotsDialog(Address_list_order_Three.this,R.style.Customthree);
                        progressDialog.show();
                        ApiServiceCouponApply apiService =RetroClient.getApiServiceCouponApply();
                        Map<String, RequestBody> params = new HashMap<>();
                        params.put("vid", toRequestBody("5e564bd8bc827"));
                        params.put("uid", toRequestBody(uid));
                        // The raw field text is sent, so an empty field sends an empty code and
                        // the server's reply decides what happens.
                        params.put("coupon_code", toRequestBody(coupon.getText().toString()));
                        apiService.uploadImage(params).enqueue(new Callback<GetLoginDetail>() {
                            @Override
                            public void onResponse(Call<GetLoginDetail> call, retrofit2.Response<GetLoginDetail> response) {
                                if (response.code() == 200) {
                                    if (response.body().getSuccess().equals("1")) {
                                        Coupon_id = response.body().getCoupon_id();
                                        dis_amount = response.body().getDis_amount();
                                        discountprice.setText("- ₹ "+dis_amount);
                                        // Example: cart 1000 and discount 150 give price 850;
                                        // adding 40 COD and 50 shipping gives ₹ 940.
                                        int t1 = Integer.parseInt(totalamountst) - Integer.parseInt(dis_amount);
                                        String s1 = String.valueOf(t1);
                                        price.setText(s1);
                                        int t2 = t1 + codchargevalue + shippingchargevalue;
                                        String s2 = String.valueOf(t2);
                                        totalamount.setText("\u20B9" +" "+ s2);
                                        remove.setVisibility(View.VISIBLE);
                                        cpmsg.setVisibility(View.VISIBLE);
                                        cpmsg.setText("\u20B9"+" "+dis_amount+ " " +response.body().getMessage());
                                        cpmsg.setTextColor(getResources().getColor(R.color.green));
                                        ApiServiceCheckoutCheck apiService =RetroClient.getApiServiceCheckoutCheck();
                                        Map<String, RequestBody> params = new HashMap<>();
                                        params.put("vid", toRequestBody("5e564bd8bc827"));
                                        params.put("uid", toRequestBody(uid));
                                        params.put("coupon_id", toRequestBody(Coupon_id));
                                        apiService.uploadImage(params).enqueue(new Callback<GetLoginDetail>() {
                                            @Override
                                            public void onResponse(Call<GetLoginDetail> call, retrofit2.Response<GetLoginDetail> response) {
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
                                                }
                                                progressDialog.dismiss();
                                            }

                                            @Override
                                            public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                                                progressDialog.dismiss();
                                            }
                                        });

                                    }
                                    // On rejection the discount goes back to zero and methods are
                                    // checked again without a coupon; the typed code stays in the
                                    // field.
                                    if (response.body().getSuccess().equals("0")) {
                                        progressDialog.dismiss();
                                        Coupon_id="0";
                                        dis_amount ="0";
                                        discountprice.setText("- ₹ "+dis_amount);
                                        int t1 = Integer.parseInt(totalamountst) - 0;
                                        String s1 = String.valueOf(t1);
                                        price.setText(s1);
                                        int t2 = t1 + codchargevalue + shippingchargevalue;
                                        String s2 = String.valueOf(t2);
                                        totalamount.setText("\u20B9" +" "+ s2);
                                        remove.setVisibility(View.GONE);
                                        cpmsg.setVisibility(View.VISIBLE);
                                        cpmsg.setText(response.body().getMessage());
                                        cpmsg.setTextColor(getResources().getColor(R.color.red));
                                        ApiServiceCheckoutCheck apiService =RetroClient.getApiServiceCheckoutCheck();
                                        Map<String, RequestBody> params = new HashMap<>();
                                        params.put("vid", toRequestBody("5e564bd8bc827"));
                                        params.put("uid", toRequestBody(uid));
                                        params.put("coupon_id", toRequestBody(""));
                                        apiService.uploadImage(params).enqueue(new Callback<GetLoginDetail>() {
                                            @Override
                                            public void onResponse(Call<GetLoginDetail> call, retrofit2.Response<GetLoginDetail> response) {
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
        // cod, semicod and online are shown or hidden by every checkout-check reply, and each
        // click opens the summary panel for its own method.
        Button addaddress = (Button) findViewById(R.id.addaddress);
        cod = (TextView) findViewById(R.id.cod);
        semicod = (TextView) findViewById(R.id.semicod);
        online = (TextView) findViewById(R.id.online);
        cod.setTypeface(font);
        semicod.setTypeface(font);
        online.setTypeface(font);
        // First check, with no coupon: decides which of the three payment methods this user may
        // use for the current cart.
        if (uid != null) {
            ApiServiceCheckoutCheck apiService =RetroClient.getApiServiceCheckoutCheck();
            Map<String, RequestBody> params = new HashMap<>();
            params.put("vid", toRequestBody("5e564bd8bc827"));
            params.put("uid", toRequestBody(uid));
            params.put("coupon_id", toRequestBody(""));
            apiService.uploadImage(params).enqueue(new Callback<GetLoginDetail>() {
                @Override
                public void onResponse(Call<GetLoginDetail> call, retrofit2.Response<GetLoginDetail> response) {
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
                    }
                }

                @Override
                public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                }
            });
        }
        // Cash on delivery: needs a ticked address, then opens the summary panel with the COD
        // charge row and sets orderplace to "1".
        cod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (Address_id.equalsIgnoreCase("0")) {
                    SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Three.this);
                    pDialog.setTitleText(STORE_NAME);
                    pDialog.setContentText("Please select Address!! ");
                    pDialog.show();
                    pDialog.setCancelable(true);
                    ((Button) pDialog.findViewById(R.id.confirm_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.threenew));
                    ((Button) pDialog.findViewById(R.id.cancel_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.gray_btn_bg_color));
                } else {
                    orderplace = "1";
                    extracod.setAnimation(slideUp);
                    blurlayout.setVisibility(View.VISIBLE);
                    extracod.setVisibility(View.VISIBLE);
                    llcodcharge.setVisibility(View.VISIBLE);
                    // The COD total includes the COD charge: for cart 1000, discount 100, COD 40
                    // and shipping 50 the panel shows price 900 and total ₹ 990.
                    int t1 = Integer.parseInt(totalamountst) - Integer.parseInt(dis_amount);
                    String s1 = String.valueOf(t1);
                    price.setText(s1);
                    int t2 = t1 + codchargevalue + shippingchargevalue;
                    String s2 = String.valueOf(t2);
                    totalamount.setText("\u20B9" +" "+ s2);
                }
            }
        });
        // Part payment: the same panel without the COD charge row; orderplace becomes "2".
        semicod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (Address_id.equalsIgnoreCase("0")) {
                    SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Three.this);
                    pDialog.setTitleText(STORE_NAME);
                    pDialog.setContentText("Please select Address!! ");
                    pDialog.show();
                    pDialog.setCancelable(true);
                    ((Button) pDialog.findViewById(R.id.confirm_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.threenew));
                    ((Button) pDialog.findViewById(R.id.cancel_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.gray_btn_bg_color));
                } else {
                    orderplace = "2";
                    extracod.setAnimation(slideUp);
                    blurlayout.setVisibility(View.VISIBLE);
                    extracod.setVisibility(View.VISIBLE);
                    llcodcharge.setVisibility(View.GONE);
                    int t1 = Integer.parseInt(totalamountst) - Integer.parseInt(dis_amount);
                    String s1 = String.valueOf(t1);
                    price.setText(s1);
                    // No COD charge here: cart 1000, discount 100 and shipping 50 give ₹ 950. Only
                    // 10% of this total is charged online when the order is placed.
                    int t2 = t1 + shippingchargevalue;
                    String s2 = String.valueOf(t2);
                    totalamount.setText("\u20B9" +" "+ s2);
                }
            }
        });
        // Full online payment: the same panel and total as part payment; orderplace becomes "3".
        online.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (Address_id.equalsIgnoreCase("0")) {
                    SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Three.this);
                    pDialog.setTitleText(STORE_NAME);
                    pDialog.setContentText("Please select Address!! ");
                    pDialog.show();
                    pDialog.setCancelable(true);
                    ((Button) pDialog.findViewById(R.id.confirm_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.threenew));
                    ((Button) pDialog.findViewById(R.id.cancel_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.gray_btn_bg_color));
                } else {
                    orderplace = "3";
                    extracod.setAnimation(slideUp);
                    blurlayout.setVisibility(View.VISIBLE);
                    extracod.setVisibility(View.VISIBLE);
                    llcodcharge.setVisibility(View.GONE);
                    int t1 = Integer.parseInt(totalamountst) - Integer.parseInt(dis_amount);
                    String s1 = String.valueOf(t1);
                    price.setText(s1);
                    int t2 = t1 + shippingchargevalue;
                    String s2 = String.valueOf(t2);
                    totalamount.setText("\u20B9" +" "+ s2);
                }
            }
        });
        // Opens a full-screen form to add an address. The dialog ignores the back key because it
        // is not cancelable, yet it closes on an outside touch; the back icon also dismisses it.
        addaddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                final Dialog dialog1 = new Dialog(Address_list_order_Three.this,R.style.MyTheme);
                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog1.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                dialog1.setContentView(R.layout.add_address_theame_three);
                dialog1.setCancelable(false);
                dialog1.setCanceledOnTouchOutside(true);
                dialog1.show();
                dialog1.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                // parentView is pointed at the dialog's root so FontAwesome can style the dialog's
                // views; the same field is reassigned for every address row drawn.
                parentView = dialog1.findViewById(R.id.activity_main);
                FontAwesome.applyToAllViews(Address_list_order_Three.this, parentView);
                ImageView backto = (ImageView) dialog1.findViewById(R.id.backto);
                TextView prodtitle = (TextView) dialog1.findViewById(R.id.prodtitle);
                prodtitle.setText("Add Address");
                prodtitle.setTypeface(font);

                backto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog1.dismiss();
                    }
                });
                final EditText firstnameuser = (EditText) dialog1.findViewById(R.id.firstnameuser);
                final EditText lastname = (EditText) dialog1.findViewById(R.id.lastname);
                final EditText editTextmob = (EditText) dialog1.findViewById(R.id.editTextmob);
                final EditText state = (EditText) dialog1.findViewById(R.id.state);
                final EditText cityname = (EditText) dialog1.findViewById(R.id.cityname);
                final EditText address = (EditText) dialog1.findViewById(R.id.address);
                final EditText landmark = (EditText) dialog1.findViewById(R.id.landmark);
                final EditText zipcode = (EditText) dialog1.findViewById(R.id.zipcode);

                // Looks up city and state from the postcode and writes them into the form when the
                // server answers "1".
                zipcode.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }
                    @Override
                    public void afterTextChanged(Editable s) {
                        if (s.equals(null) && s.equals("")) {
                            flag = false;
                        } else {
                            flag = true;
                            data = zipcode.getText().toString();
                        }
                        // data holds the field text after this change; a lookup is sent on each
                        // edit while it has six or more characters, so typing a seventh character
                        // sends another one.
                        if (data.length() >= 6) {
                            ApiServiceZipcodeWiseData apiService =RetroClient.getApiServiceZipcodeWiseData();
                            Map<String, RequestBody> params = new HashMap<>();
                            // The user's uid is sent under the vendor_id key with device_from
                            // fixed at "1"; getIP sends the same pair.
                            params.put("vendor_id", toRequestBody(uid));
                            params.put("device_from", toRequestBody("1"));
                            params.put("zip_code", toRequestBody(data));
                            apiService.uploadImage(params).enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, retrofit2.Response<GetLoginDetail> response) {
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
                TextView submit = (TextView) dialog1.findViewById(R.id.submit);
                submit.setTypeface(font);
                TextView b = (TextView) dialog1.findViewById(R.id.b);
                TextView c = (TextView) dialog1.findViewById(R.id.c);
                TextView d = (TextView) dialog1.findViewById(R.id.d);
                TextView j = (TextView) dialog1.findViewById(R.id.j);
                TextView f = (TextView) dialog1.findViewById(R.id.f);
                TextView g = (TextView) dialog1.findViewById(R.id.g);
                TextView h = (TextView) dialog1.findViewById(R.id.h);
                TextView i = (TextView) dialog1.findViewById(R.id.i);
                b.setTypeface(font);
                c.setTypeface(font);
                d.setTypeface(font);
                j.setTypeface(font);
                f.setTypeface(font);
                g.setTypeface(font);
                h.setTypeface(font);
                i.setTypeface(font);
                // Checks the fields in a fixed order and stops at the first failure with an alert;
                // only when every check passes is the address sent.
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        if (firstnameuser.getText().toString().isEmpty()) {
                            SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Three.this);
                            pDialog.setTitleText(STORE_NAME);
                            pDialog.setContentText("Please Enter First Name!! ");
                            pDialog.show();
                            pDialog.setCancelable(true);
                            ((Button) pDialog.findViewById(R.id.confirm_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.threenew));
                            ((Button) pDialog.findViewById(R.id.cancel_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.gray_btn_bg_color));
                        } else if (lastname.getText().toString().isEmpty()) {
                            SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Three.this);
                            pDialog.setTitleText(STORE_NAME);
                            pDialog.setContentText("Please Enter Last Name!! ");
                            pDialog.show();
                            pDialog.setCancelable(true);
                            ((Button) pDialog.findViewById(R.id.confirm_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.threenew));
                            ((Button) pDialog.findViewById(R.id.cancel_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.gray_btn_bg_color));
                        } else if (editTextmob.getText().toString().length() != 10) {
                            // The mobile number must be exactly 10 characters; length is the only
                            // test, so any 10 characters pass.
                            SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Three.this);
                            pDialog.setTitleText(STORE_NAME);
                            pDialog.setContentText("Please Enter 10 digit mobile number!! ");
                            pDialog.show();
                            pDialog.setCancelable(true);
                            ((Button) pDialog.findViewById(R.id.confirm_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.threenew));
                            ((Button) pDialog.findViewById(R.id.cancel_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.gray_btn_bg_color));
                        } else if (state.getText().toString().isEmpty()) {
                            SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Three.this);
                            pDialog.setTitleText(STORE_NAME);
                            pDialog.setContentText("Please Enter state!! ");
                            pDialog.show();
                            pDialog.setCancelable(true);
                            ((Button) pDialog.findViewById(R.id.confirm_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.threenew));
                            ((Button) pDialog.findViewById(R.id.cancel_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.gray_btn_bg_color));
                        } else if (cityname.getText().toString().isEmpty()) {
                            SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Three.this);
                            pDialog.setTitleText(STORE_NAME);
                            pDialog.setContentText("Please Enter city name!! ");
                            pDialog.show();
                            pDialog.setCancelable(true);
                            ((Button) pDialog.findViewById(R.id.confirm_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.threenew));
                            ((Button) pDialog.findViewById(R.id.cancel_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.gray_btn_bg_color));
                        } else if (address.getText().toString().isEmpty()) {
                            SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Three.this);
                            pDialog.setTitleText(STORE_NAME);
                            pDialog.setContentText("Please Enter address!! ");
                            pDialog.show();
                            pDialog.setCancelable(true);
                            ((Button) pDialog.findViewById(R.id.confirm_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.threenew));
                            ((Button) pDialog.findViewById(R.id.cancel_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.gray_btn_bg_color));
                        } else if (landmark.getText().toString().isEmpty()) {
                            SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Three.this);
                            pDialog.setTitleText(STORE_NAME);
                            pDialog.setContentText("Please Enter landmark!! ");
                            pDialog.show();
                            pDialog.setCancelable(true);
                            ((Button) pDialog.findViewById(R.id.confirm_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.threenew));
                            ((Button) pDialog.findViewById(R.id.cancel_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.gray_btn_bg_color));
                        } else if (zipcode.getText().toString().length() != 6) {
                            // The postcode must be exactly six characters, the same length at
                            // which the lookup starts.
                            SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Three.this);
                            pDialog.setTitleText(STORE_NAME);
                            pDialog.setContentText("Please Enter Valid zipcode!! ");
                            pDialog.show();
                            pDialog.setCancelable(true);
                            ((Button) pDialog.findViewById(R.id.confirm_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.threenew));
                            ((Button) pDialog.findViewById(R.id.cancel_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.gray_btn_bg_color));
                        } else {
                            // Sends the new address with the user's uid; on success the user
                            // confirms a dialog, which closes the form and reloads the address
                            // list.
                            final SpotsDialog progressDialog = new SpotsDialog(Address_list_order_Three.this, R.style.Customthree);
                            progressDialog.show();
                            ApiServiceAddAddress apiService =RetroClient.getApiServiceAddAddress();
                            Map<String, RequestBody> params = new HashMap<>();
                            params.put("uid", toRequestBody(uid));
                            params.put("first_name", toRequestBody(firstnameuser.getText().toString()));
                            params.put("last_name", toRequestBody(lastname.getText().toString()));
                            params.put("mobile_no", toRequestBody(editTextmob.getText().toString()));
                            params.put("address", toRequestBody(address.getText().toString()));
                            params.put("state", toRequestBody(state.getText().toString()));
                            params.put("city", toRequestBody(cityname.getText().toString()));
                            params.put("zip_code", toRequestBody(zipcode.getText().toString()));
                            params.put("landmark", toRequestBody(landmark.getText().toString()));
                            apiService.uploadImage(params).enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, retrofit2.Response<GetLoginDetail> response) {
                                    if (response.code() == 200) {
                                        if (response.body().getSuccess().equals("1")) {
                                            progressDialog.dismiss();
                                            SweetAlertDialog pDialog1 = new SweetAlertDialog(Address_list_order_Three.this, SweetAlertDialog.SUCCESS_TYPE);
                                            pDialog1.setTitleText(STORE_NAME);
                                            pDialog1.setContentText(response.body().getMessage());
                                            pDialog1.show();
                                            pDialog1.setCanceledOnTouchOutside(false);
                                            pDialog1.setCancelable(false);
                                            // Reloads the list so the new address appears; the new
                                            // adapter starts with no row ticked.
                                            pDialog1.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sDialog) {
                                                    dialog1.dismiss();
                                                    sDialog.dismiss();
                                                    getAddressList();
                                                }
                                            });
                                            ((Button) pDialog1.findViewById(R.id.confirm_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.threenew));
                                            ((Button) pDialog1.findViewById(R.id.cancel_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.gray_btn_bg_color));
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
        // Loads addresses and the client IP once at start; both return at once without a uid.
        getAddressList();
        getIP();
        usersearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // mAdapter is created by getAddressList, which also reveals the search icon that
                // makes this field visible, so typing can only start once an adapter exists.
                mAdapter.getFilter().filter(s.toString());

            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Summary panel views. They are looked up after the listeners above were registered, but
        // those listeners only run on taps or network replies, both of which come after onCreate
        // returns.
        extracod = (LinearLayout) findViewById(R.id.extracod);
        llcodcharge = (LinearLayout) findViewById(R.id.llcodcharge);
        blurlayout = (RelativeLayout) findViewById(R.id.blurlayout);
        codorder = (Button) findViewById(R.id.codorder);
        codorder.setTypeface(font);
        TextView txtod = (TextView) findViewById(R.id.txtod);
        txtod.setTypeface(font1);
        shippingcharge = (TextView) findViewById(R.id.shippingcharge);
        shippingcharge.setTypeface(font);
        codcharge = (TextView) findViewById(R.id.codcharge);
        codcharge.setTypeface(font);
        txtaddress = (TextView) findViewById(R.id.txtaddress);
        txtaddress.setTypeface(font1);
        dlvaddress = (TextView) findViewById(R.id.dlvaddress);
        dlvaddress.setTypeface(font);
        totalamount = (TextView) findViewById(R.id.totalamount);
        totalamount.setTypeface(font);
        ImageView img = (ImageView) findViewById(R.id.closedd);
        TextView txtshippingcharge = (TextView) findViewById(R.id.txtshippingcharge);
        txtshippingcharge.setTypeface(font);
        TextView txtcodcharge = (TextView) findViewById(R.id.txtcodcharge);
        txtcodcharge.setTypeface(font);
        TextView txtttamt = (TextView) findViewById(R.id.txtttamt);
        txtttamt.setTypeface(font);
        TextView txttotaldiscount = (TextView) findViewById(R.id.txttotaldiscount);
        txttotaldiscount.setTypeface(font);
        final TextView totaldiscount = (TextView) findViewById(R.id.totaldiscount);
        totaldiscount.setTypeface(font);
        TextView txttotaloldprice = (TextView) findViewById(R.id.txttotaloldprice);
        txttotaloldprice.setTypeface(font);
        final TextView totaloldprice = (TextView) findViewById(R.id.totaloldprice);
        totaloldprice.setTypeface(font);
        // Closes the summary panel with a slide-down; orderplace keeps its last value.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                blurlayout.setVisibility(View.GONE);
                extracod.setVisibility(View.GONE);
                extracod.startAnimation(slidedown);
            }
        });
        // Second cart fetch, chained to the store details: it fills the old price and savings
        // rows, then loads the COD and shipping charges and the gateway settings, and redraws the
        // total with both charges added.
        if (uid != null) {
            ApiServiceCartView apiService =RetroClient.getApiServiceCartView();
            Map<String, RequestBody> params = new HashMap<>();
            params.put("vid", toRequestBody("5e564bd8bc827"));
            params.put("uid", toRequestBody(uid));
            apiService.uploadImage(params).enqueue(new Callback<GetLoginDetail>() {
                @Override
                public void onResponse(Call<GetLoginDetail> call, retrofit2.Response<GetLoginDetail> response) {
                    if (response.code() == 200) {
                        if (response.body().getSuccess().equals("1")) {
                            price.setText(response.body().getTotal_amount());
                            totalamountst=response.body().getTotal_amount();
                            totalprice.setText("\u20B9" +" "+ totalamountst);
                            totaloldprice.setText("\u20B9" +" "+ response.body().getOld_amount());
                            totaldiscount.setText("- ₹ " +response.body().getDiscount());
                            // Sent only after the cart total is stored, so totalamountst is ready
                            // for the sum at the end of this reply.
                            ApiServiceStoreDetails apiService =RetroClient.getApiServiceStoreDetails();
                            Map<String, RequestBody> params = new HashMap<>();
                            params.put("vid", toRequestBody("5e564bd8bc827"));
                            apiService.uploadImage(params).enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, retrofit2.Response<GetLoginDetail> response) {
                                    if (response.code() == 200) {
                                        if (response.body().getSuccess().equals("1")) {
                                            // Only the first store entry is read; vendor_id later
                                            // goes into the Razorpay notes as merchant_order_id.
                                            vendor_id=response.body().getUserRoles().get(0).getVendor_id();
                                            // Both charges are parsed as whole numbers and reused
                                            // by every later total calculation on this screen.
                                            codchargevalue=Integer.parseInt(response.body().getUserRoles().get(0).getCod_charge());
                                            shippingchargevalue=Integer.parseInt(response.body().getUserRoles().get(0).getShipping_charge());
                                            // Payment_Mode picks one gateway and loads only its
                                            // settings: "1" takes the Razorpay key from this
                                            // reply, "2" calls GetParams for Paytm, "3" calls
                                            // GetPayuParams; any other value loads none.
                                            Payment_Mode=response.body().getUserRoles().get(0).getPayment_gateway();
                                            if(Payment_Mode.equals("1"))
                                            {
                                                RAZORPAY_KEY=response.body().getUserRoles().get(0).getRazorpay_key();
                                            }
                                            if(Payment_Mode.equals("2"))
                                            {
                                                GetParams();
                                            }
                                            if(Payment_Mode.equals("3"))
                                            {
                                                GetPayuParams();
                                            }
                                            // A charge of exactly "0" shows as Free; any other
                                            // value is shown with the rupee sign.
                                            if(response.body().getUserRoles().get(0).getCod_charge().equals("0"))
                                            {
                                                codcharge.setText("Free");
                                            }else {
                                                codcharge.setText("\u20B9"+" "+response.body().getUserRoles().get(0).getCod_charge());
                                            }
                                            if(response.body().getUserRoles().get(0).getShipping_charge().equals("0"))
                                            {
                                                shippingcharge.setText("Free");
                                            }else {
                                                shippingcharge.setText("\u20B9"+" "+response.body().getUserRoles().get(0).getShipping_charge());
                                            }
                                            // Starting total before any coupon: cart 1000 with 40
                                            // COD and 50 shipping shows ₹ 1090; the part and full
                                            // online totals later leave the COD charge out.
                                            int t1 = Integer.parseInt(totalamountst)+codchargevalue+shippingchargevalue;
                                            String s1 = String.valueOf(t1);
                                            totalamount.setText("\u20B9" +" "+ s1);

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
        // Places the order for the method stored in orderplace, after a Yes/No confirmation; with
        // orderplace "0" nothing happens. Cash on delivery inserts the order directly, while part
        // and full online payment first send the dummy insert and then start the gateway named by
        // Payment_Mode.
        codorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if(orderplace.equals("1")){
                    SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order_Three.this, SweetAlertDialog.NORMAL_TYPE);
                    sDialog.setTitleText(STORE_NAME);
                    sDialog.setContentText("Are you sure to want to  this order?");
                    sDialog.setConfirmText("Yes!");
                    sDialog.setCancelText("No!");
                    sDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog1) {
                            // Closes the confirmation before the order request starts.
                            sDialog.dismiss();
                            {
                                final SpotsDialog progressDialog = new SpotsDialog(Address_list_order_Three.this, R.style.Customthree);
                                progressDialog.show();
                                ApiServiceOrderInsert apiService =RetroClient.getApiServiceOrderInsert();
                                Map<String, RequestBody> params = new HashMap<>();
                                params.put("vid", toRequestBody("5e564bd8bc827"));
                                params.put("uid", toRequestBody(uid));
                                // COD order: payment_status "0", payment_gateway "0" and an empty
                                // transaction id, sent with the ticked address, coupon id,
                                // discount and client IP.
                                params.put("address_id", toRequestBody(Address_id));
                                params.put("payment_status", toRequestBody("0"));
                                params.put("app_status", toRequestBody("1"));
                                params.put("tranaction_id", toRequestBody(""));
                                params.put("payment_gateway", toRequestBody("0"));
                                params.put("coupon_id", toRequestBody(Coupon_id));
                                params.put("dis_amount", toRequestBody(dis_amount));
                                params.put("ip_address", toRequestBody(IPaddress));
                                    apiService.uploadImage(params).enqueue(new Callback<GetLoginDetail>() {
                                        @Override
                                        public void onResponse(Call<GetLoginDetail> call, retrofit2.Response<GetLoginDetail> response) {
                                            if (response.code() == 200) {
                                                if (response.body().getSuccess().equals("1")) {
                                                    progressDialog.dismiss();
                                                    SweetAlertDialog pDialog1 = new SweetAlertDialog(Address_list_order_Three.this, SweetAlertDialog.SUCCESS_TYPE);
                                                    pDialog1.setTitleText(STORE_NAME);
                                                    pDialog1.setContentText(response.body().getMessage());
                                                    pDialog1.show();
                                                    pDialog1.setCanceledOnTouchOutside(false);
                                                    pDialog1.setCancelable(false);
                                                    pDialog1.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                        @Override
                                                        public void onClick(SweetAlertDialog sDialog) {
                                                            sDialog.dismiss();
                                                            // Opens the home screen on confirm; this activity is
                                                            // not finished here.
                                                            Intent intent = new Intent(getApplicationContext(), MainActivity_Home_theame_three.class);
                                                            startActivity(intent);
                                                        }
                                                    });
                                                    ((Button) pDialog1.findViewById(R.id.confirm_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.threenew));
                                                    ((Button) pDialog1.findViewById(R.id.cancel_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.gray_btn_bg_color));
                                                }
                                                // A refused order shows the server's message in a
                                                // cancelable alert and leaves the user on the
                                                // checkout screen.
                                                if (response.body().getSuccess().equals("0")) {
                                                    progressDialog.dismiss();
                                                    SweetAlertDialog pDialog1 = new SweetAlertDialog(Address_list_order_Three.this);
                                                    pDialog1.setTitleText(STORE_NAME);
                                                    pDialog1.setContentText(response.body().getMessage());
                                                    pDialog1.show();
                                                    pDialog1.setCancelable(true);
                                                    ((Button) pDialog1.findViewById(R.id.confirm_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.threenew));
                                                    ((Button) pDialog1.findViewById(R.id.cancel_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.gray_btn_bg_color));
                                                }
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                                            // A network failure closes the progress dialog and
                                            // shows a toast; no checkout state changes.
                                            progressDialog.dismiss();
                                            Toast.makeText(Address_list_order_Three.this, "Network error", Toast.LENGTH_LONG).show();
                                        }
                                    });
                                }
                                }
                            });
                    sDialog.show();
                    ((Button) sDialog.findViewById(R.id.confirm_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.threenew));
                    ((Button) sDialog.findViewById(R.id.cancel_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.gray_btn_bg_color));

                    }
                // Part payment: the cart total is fetched again so the charged amount uses the
                // server's current total rather than the one on screen.
                if(orderplace.equals("2")){
                    SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order_Three.this, SweetAlertDialog.NORMAL_TYPE);
                    sDialog.setTitleText(STORE_NAME);
                    sDialog.setContentText("Are you sure to want to  this order?");
                    sDialog.setConfirmText("Yes!");
                    sDialog.setCancelText("No!");
                    sDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog1) {
                            sDialog.dismiss();
                            ApiServiceCartView apiService =RetroClient.getApiServiceCartView();
                            Map<String, RequestBody> params = new HashMap<>();
                            params.put("vid", toRequestBody("5e564bd8bc827"));
                            params.put("uid", toRequestBody(uid));
                            apiService.uploadImage(params).enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, retrofit2.Response<GetLoginDetail> response) {
                                    if (response.code() == 200) {
                                        if (response.body().getSuccess().equals("1")) {
                                            // Marks the part-payment path, so the Paytm and PayU
                                            // handlers send payment_status "5".
                                            chekcmethod="1";
                                            // 10% of the order total is paid online
                                            int amm = ((Integer.parseInt(response.body().getTotal_amount())-Integer.parseInt(dis_amount))+shippingchargevalue) * 10/100;
                                            // Integer arithmetic truncates: cart 1000, discount
                                            // 100 and shipping 50 give 950 * 10 / 100 = 95 rupees,
                                            // and t1 = 9500 paise for Razorpay. Cart 999 with no
                                            // discount or shipping gives 9990 / 100 = 99.
                                            int t1 = amm * 100;
                                            ApiServiceOrderInsertDummy apiService =RetroClient.getApiServiceOrderInsertDummy();
                                            Map<String, RequestBody> params = new HashMap<>();
                                            params.put("vid", toRequestBody("5e564bd8bc827"));
                                            params.put("uid", toRequestBody(uid));
                                            params.put("address_id", toRequestBody(Address_id));
                                            // Dummy insert with payment_status "5" and
                                            // payment_gateway "2" whatever Payment_Mode is; its
                                            // reply supplies invoice_id, which startPayment puts
                                            // into the Razorpay notes.
                                            params.put("payment_status", toRequestBody("5"));
                                            params.put("app_status", toRequestBody("1"));
                                            params.put("payment_gateway", toRequestBody("2"));
                                            params.put("coupon_id", toRequestBody(Coupon_id));
                                            params.put("dis_amount", toRequestBody(dis_amount));
                                            params.put("ip_address", toRequestBody(IPaddress));
                                            apiService.uploadImage(params).enqueue(new Callback<GetLoginDetail>() {
                                                @Override
                                                public void onResponse(Call<GetLoginDetail> call, retrofit2.Response<GetLoginDetail> response) {
                                                    if (response.code() == 200) {
                                                        if (response.body().getSuccess().equals("1")) {
                                                            // Stored before any gateway opens, so the gateway
                                                            // steps can read it.
                                                            invoice_id=response.body().getInvoice_id();
                                                            if(Payment_Mode.equals("1"))
                                                            {
                                                                // Razorpay takes the amount in paise (t1), while
                                                                // Paytm and PayU take whole rupees (amm).
                                                                startPayment(t1);
                                                            }
                                                            if(Payment_Mode.equals("2"))
                                                            {
                                                                // Stored before the checksum request so
                                                                // onTransactionResponse can compare the reported
                                                                // amount with it.
                                                                Finalamountpaytm = String.valueOf(amm);
                                                                generateCheckSum(String.valueOf(amm));
                                                            }
                                                            if(Payment_Mode.equals("3"))
                                                            {
                                                                startpaymentPayU(String.valueOf(amm));
                                                            }
                                                        }
                                                        // A refused dummy insert shows the server's message
                                                        // and opens no gateway.
                                                        if (response.body().getSuccess().equals("0")) {
                                                            SweetAlertDialog pDialog1 = new SweetAlertDialog(Address_list_order_Three.this);
                                                            pDialog1.setTitleText(STORE_NAME);
                                                            pDialog1.setContentText(response.body().getMessage());
                                                            pDialog1.show();
                                                            pDialog1.setCancelable(true);
                                                            ((Button) pDialog1.findViewById(R.id.confirm_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.threenew));
                                                            ((Button) pDialog1.findViewById(R.id.cancel_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.gray_btn_bg_color));
                                                        }
                                                    }
                                                }
                                                @Override
                                                public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                                                }
                                            });
                                        }
                                        // The cart re-fetch answered "0": the server's message is
                                        // shown and no dummy insert is sent.
                                        if (response.body().getSuccess().equals("0")) {
                                            SweetAlertDialog pDialog1 = new SweetAlertDialog(Address_list_order_Three.this);
                                            pDialog1.setTitleText(STORE_NAME);
                                            pDialog1.setContentText(response.body().getMessage());
                                            pDialog1.show();
                                            pDialog1.setCancelable(true);
                                            ((Button) pDialog1.findViewById(R.id.confirm_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.threenew));
                                            ((Button) pDialog1.findViewById(R.id.cancel_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.gray_btn_bg_color));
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
                    sDialog.show();
                    ((Button) sDialog.findViewById(R.id.confirm_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.threenew));
                    ((Button) sDialog.findViewById(R.id.cancel_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.gray_btn_bg_color));

                }
                // Full online payment: the same sequence as part payment, but for the full amount
                // and with payment_status "4".
                if(orderplace.equals("3")){
                    SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order_Three.this, SweetAlertDialog.NORMAL_TYPE);
                    sDialog.setTitleText(STORE_NAME);
                    sDialog.setContentText("Are you sure to want to  this order?");
                    sDialog.setConfirmText("Yes!");
                    sDialog.setCancelText("No!");
                    sDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog1) {
                            sDialog.dismiss();
                            ApiServiceCartView apiService = RetroClient.getApiServiceCartView();
                            Map<String, RequestBody> params = new HashMap<>();
                            params.put("vid", toRequestBody("5e564bd8bc827"));
                            params.put("uid", toRequestBody(uid));
                            apiService.uploadImage(params).enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, retrofit2.Response<GetLoginDetail> response) {
                                    if (response.code() == 200) {
                                        if (response.body().getSuccess().equals("1")) {
                                            chekcmethod="0";
                                            // Full amount in rupees: cart 1000 minus discount 100
                                            // plus shipping 50 is 950, so t1 = 95000 paise; no COD
                                            // charge is added.
                                            int amm = Integer.parseInt(response.body().getTotal_amount()) - Integer.parseInt(dis_amount) + shippingchargevalue;
                                            int t1 = amm * 100;
                                            ApiServiceOrderInsertDummy apiService =RetroClient.getApiServiceOrderInsertDummy();
                                            Map<String, RequestBody> params = new HashMap<>();
                                            params.put("vid", toRequestBody("5e564bd8bc827"));
                                            params.put("uid", toRequestBody(uid));
                                            params.put("address_id", toRequestBody(Address_id));
                                            // payment_status "4" marks the full-payment path,
                                            // matching what onTransactionResponse and
                                            // startpaymentPayU send when chekcmethod is "0".
                                            params.put("payment_status", toRequestBody("4"));
                                            params.put("app_status", toRequestBody("1"));
                                            params.put("payment_gateway", toRequestBody("2"));
                                            params.put("coupon_id", toRequestBody(Coupon_id));
                                            params.put("dis_amount", toRequestBody(dis_amount));
                                            params.put("ip_address", toRequestBody(IPaddress));
                                            apiService.uploadImage(params).enqueue(new Callback<GetLoginDetail>() {
                                                @Override
                                                public void onResponse(Call<GetLoginDetail> call, retrofit2.Response<GetLoginDetail> response) {
                                                    if (response.code() == 200) {
                                                        if (response.body().getSuccess().equals("1")) {
                                                            invoice_id=response.body().getInvoice_id();
                                                            if(Payment_Mode.equals("1"))
                                                            {
                                                                startPayment(t1);
                                                            }
                                                            if(Payment_Mode.equals("2"))
                                                            {
                                                                Finalamountpaytm = String.valueOf(amm);
                                                                generateCheckSum(String.valueOf(amm));
                                                            }
                                                            if(Payment_Mode.equals("3"))
                                                            {
                                                                startpaymentPayU(String.valueOf(amm));
                                                            }
                                                        }
                                                        if (response.body().getSuccess().equals("0")) {
                                                            SweetAlertDialog pDialog1 = new SweetAlertDialog(Address_list_order_Three.this);
                                                            pDialog1.setTitleText(STORE_NAME);
                                                            pDialog1.setContentText(response.body().getMessage());
                                                            pDialog1.show();
                                                            pDialog1.setCancelable(true);
                                                            ((Button) pDialog1.findViewById(R.id.confirm_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.threenew));
                                                            ((Button) pDialog1.findViewById(R.id.cancel_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.gray_btn_bg_color));
                                                        }
                                                    }
                                                }
                                                @Override
                                                public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                                                }
                                            });
                                        }
                                        if (response.body().getSuccess().equals("0")) {
                                            SweetAlertDialog pDialog1 = new SweetAlertDialog(Address_list_order_Three.this);
                                            pDialog1.setTitleText(STORE_NAME);
                                            pDialog1.setContentText(response.body().getMessage());
                                            pDialog1.show();
                                            pDialog1.setCancelable(true);
                                            ((Button) pDialog1.findViewById(R.id.confirm_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.threenew));
                                            ((Button) pDialog1.findViewById(R.id.cancel_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.gray_btn_bg_color));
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
                    sDialog.show();
                    ((Button) sDialog.findViewById(R.id.confirm_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.threenew));
                    ((Button) sDialog.findViewById(R.id.cancel_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.gray_btn_bg_color));
                }
            }
        });

        }

    /**
     * Loads the store's Paytm merchant values into M_ID, CHANNEL_ID, INDUSTRY_TYPE_ID, WEBSITE and
     * MERCHANTKEY. It is called only when Payment_Mode is "2"; if it fails, the fields stay empty
     * and generateCheckSum later builds its request from empty values.
     */
    public void GetParams() {
        ApiPaytmParams apiService =RetroClient.getApiPaytmParams();
        Map<String, RequestBody> params = new HashMap<>();
        params.put("vid", toRequestBody("5e564bd8bc827"));
        apiService.uploadImage(params).enqueue(new Callback<GetLoginDetail>() {
            @Override
            public void onResponse(Call<GetLoginDetail> call, retrofit2.Response<GetLoginDetail> response) {
                if (response.code() == 200) {
                    if (response.body().getSuccess().equals("1")) {
                       M_ID=response.body().getM_ID();
                       CHANNEL_ID=response.body().getCHANNEL_ID();
                       INDUSTRY_TYPE_ID=response.body().getINDUSTRY_TYPE_ID();
                       WEBSITE=response.body().getWEBSITE();
                       MERCHANTKEY=response.body().getMERCHANTKEY();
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
     * Loads the PayU merchant key and salt into mMerchantKey and mSalt, which startpaymentPayU
     * passes to PayUMoneyActivity; called only when Payment_Mode is "3".
     */
    public void GetPayuParams() {
        ApiPayuParams apiService =RetroClient.getApiPayuParams();
        Map<String, RequestBody> params = new HashMap<>();
        params.put("vid", toRequestBody("5e564bd8bc827"));
        apiService.uploadImage(params).enqueue(new Callback<GetLoginDetail>() {
            @Override
            public void onResponse(Call<GetLoginDetail> call, retrofit2.Response<GetLoginDetail> response) {
                if (response.code() == 200) {
                    if (response.body().getSuccess().equals("1")) {
                        mMerchantKey=response.body().getMerchant_key();
                        mSalt=response.body().getSalt();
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
     * Coupon list adapter with single-choice radio buttons; ticking a row stores the coupon name
     * in Coupon_name and shows it in cpprice, ready for cpapply.
     */
    public class AddToCartAdapterCoupon extends BaseAdapter {
        Context ctx;
        ArrayList<ProductItem> mToppingListItem;
        private LayoutInflater inflater = null;
        /**
         * Position of the ticked row, -1 for none; mSelectedRB is that row's radio button, kept so
         * it can be unticked when another row is chosen.
         */
        private int mSelectedPosition = -1;
        private RadioButton mSelectedRB;
        RadioButton selected = null;

        public class Holder {
            TextView fname;
            RadioButton rdcheck;
            TextView apply;
            LinearLayout mainll;
            Button code_button;
        }

        public AddToCartAdapterCoupon(Context contex, ArrayList<ProductItem> mListItem3) {
            ctx = contex;
            mToppingListItem = mListItem3;
            inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return mToppingListItem.size();
        }

        /**
         * Returns the position itself rather than the ProductItem at that position.
         */
        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Inflates a new row on every call without reusing convertView, so each row gets fresh
         * listeners bound to its position. The tick is restored from mSelectedPosition, which
         * keeps the choice right when rows scroll out and back.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final Holder holder = new Holder();
            final View rowView;
            rowView = inflater.inflate(R.layout.couponlist_item_three, null);
            holder.rdcheck = (RadioButton) rowView.findViewById(R.id.rdcheck);
            holder.rdcheck.setTypeface(font);
            holder.fname = (TextView) rowView.findViewById(R.id.name);
            holder.fname.setTypeface(font);
            holder.mainll = (LinearLayout) rowView.findViewById(R.id.mainll);
            holder.code_button = (Button) rowView.findViewById(R.id.code_button);
            holder.code_button.setTypeface(font);
            holder.code_button.setText(mToppingListItem.get(position).getCoupon_name());
            holder.fname.setText("Apply For : "+mToppingListItem.get(position).getApply_for());
            holder.fname.setVisibility(View.VISIBLE);
            final RadioButton rbFolder = (RadioButton) rowView.findViewById(R.id.rdcheck);
            rbFolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cpprice.setText(mToppingListItem.get(position).getCoupon_name());
                    Coupon_name=mToppingListItem.get(position).getCoupon_name();
                    // Unticks the earlier row's button when a different row is picked, so at most
                    // one coupon is ticked. Example: ticking row 2 after row 0 unticks row 0 and
                    // sets mSelectedPosition to 2.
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
                // When a redrawn row is the ticked one, its new radio button replaces the old one
                // in mSelectedRB, so the next choice unticks the button that is actually on
                // screen.
                if (mSelectedRB != null && rbFolder != mSelectedRB) {
                    mSelectedRB = rbFolder;
                }
            }
            // Tapping anywhere on the row acts like tapping its radio button, then sets the tick
            // from mSelectedPosition.
            holder.mainll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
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
            return rowView;
        }
    }

    /**
     * Address list adapter with single-choice radio buttons, edit and delete actions, and a name
     * filter driven by the search field. Ticking a row sets Address_id and fills the delivery
     * address in the summary panel.
     */
    public class AddToCartAdapter extends BaseAdapter implements  Filterable{
        Context ctx;
        ArrayList<ProductItem> mToppingListItem;
        /**
         * Full unfiltered list; filtering replaces mToppingListItem but keeps this one, so
         * clearing the search brings back every address.
         */
        private ArrayList<ProductItem> mOriginalValues;
        private LayoutInflater inflater = null;
        private int mSelectedPosition = -1;
        private RadioButton mSelectedRB;
        RadioButton selected = null;

        public class Holder {
            TextView fname;
            TextView address;
            TextView edit, remove;
            ImageView editimg, deleteimg;
            RadioButton rdcheck;
            TextView mobile;
            TextView email, zipcode;
            TextView city;
            TextView landmark;
            LinearLayout linmain;
        }

        public AddToCartAdapter(Context contex, ArrayList<ProductItem> mListItem2) {
            ctx = contex;
            mToppingListItem = mListItem2;
            // Both fields start as the same list object; the first filter result replaces only
            // mToppingListItem.
            mOriginalValues = mToppingListItem;
            inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
         * Filters by a case-insensitive prefix of the full name (first and last name joined).
         * Example: "ra" matches "Ravi Kumar" but not "Kumar Ravi". Filter runs performFiltering on
         * a worker thread and publishResults on the main thread.
         */
        @Override
        public Filter getFilter() {
            return new Filter() {

                @SuppressWarnings("unchecked")
                @Override
                protected void publishResults(CharSequence constraint,
                                              FilterResults results) {
                    // Swaps in the result list and redraws the rows.
                    mToppingListItem = (ArrayList<ProductItem>) results.values;
                    notifyDataSetChanged();
                }

                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults results = new FilterResults();
                    ArrayList<ProductItem> filteredArrList = new ArrayList<ProductItem>();

                    if (mOriginalValues == null) {
                        mOriginalValues = new ArrayList<ProductItem>(mToppingListItem);

                    }
                 /*
                  * if constraint is empty return the original names
                  */
                    if (constraint == null || constraint.length() == 0) {

                        results.count = mOriginalValues.size();
                        results.values = mOriginalValues;
                    } else {
                        constraint = constraint.toString().toLowerCase();
                        for (int i = 0; i < mOriginalValues.size(); i++) {
                            String data = mOriginalValues.get(i).getName();
                            if (data.toLowerCase().startsWith(constraint.toString())) {
                                // Any match sets the ticked position back to -1, so no row shows
                                // as ticked after a filtered search.
                                mSelectedPosition=-1;
                                // Each match becomes a new ProductItem built from the address id,
                                // address, name, first and last name, email, mobile, landmark,
                                // city, country, state and zipcode, so filtered rows are separate
                                // objects from those in mOriginalValues.
                                filteredArrList.add(new ProductItem(mOriginalValues.get(i).getAddress_id(),mOriginalValues.get(i).getAddress(),mOriginalValues.get(i).getName(),mOriginalValues.get(i).getFname(),mOriginalValues.get(i).getLname(),mOriginalValues.get(i).getEmail(),mOriginalValues.get(i).getMobile_no(),mOriginalValues.get(i).getLandmark(),mOriginalValues.get(i).getCity(),mOriginalValues.get(i).getCountry(),mOriginalValues.get(i).getState(),mOriginalValues.get(i).getZipcode()));
                            }
                        }
                        results.count = filteredArrList.size();
                        results.values = filteredArrList;
                    }
                    return results;
                }
            };
        }

        /**
         * Builds one address row per call with no view reuse; text, tick state and the select,
         * edit and delete actions all use the item at position in the current, possibly filtered,
         * list.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final Holder holder = new Holder();
            final View rowView;
            rowView = inflater.inflate(R.layout.addresslist_item_three, null);
            // Points the shared parentView at this row so FontAwesome can style this row's views.
            parentView = rowView.findViewById(R.id.activity_main);
            FontAwesome.applyToAllViews(Address_list_order_Three.this, parentView);
            holder.rdcheck = (RadioButton) rowView.findViewById(R.id.rdcheck);
            holder.rdcheck.setTypeface(font);
            holder.fname = (TextView) rowView.findViewById(R.id.name);
            holder.address = (TextView) rowView.findViewById(R.id.address);
            holder.edit = (TextView) rowView.findViewById(R.id.edit);
            holder.remove = (TextView) rowView.findViewById(R.id.remove);
            holder.mobile = (TextView) rowView.findViewById(R.id.mobile);
            holder.linmain = (LinearLayout) rowView.findViewById(R.id.linmain);
            holder.mobile.setTypeface(font);
            holder.fname.setTypeface(font);
            holder.address.setTypeface(font);
            holder.edit.setTypeface(font);
            holder.remove.setTypeface(font);
            holder.editimg = (ImageView) rowView.findViewById(R.id.editimg);
            holder.deleteimg = (ImageView) rowView.findViewById(R.id.deleteimg);
            holder.fname.setText(mToppingListItem.get(position).getName());
            holder.mobile.setText(mToppingListItem.get(position).getMobile_no());
            // Row text joins address, landmark, city and zipcode with commas.
            holder.address.setText(mToppingListItem.get(position).getAddress() + ", " + mToppingListItem.get(position).getLandmark() + ", " + mToppingListItem.get(position).getCity() + ", " + mToppingListItem.get(position).getZipcode());
            final RadioButton rbFolder = (RadioButton) rowView.findViewById(R.id.rdcheck);
            rbFolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ticking a row writes the name, mobile and full address into the summary
                    // panel's delivery text and stores the row's address id in Address_id, which
                    // the payment buttons require.
                    dlvaddress.setText(mToppingListItem.get(position).getName() + " - " + mToppingListItem.get(position).getMobile_no() + "\n" + mToppingListItem.get(position).getAddress() + ", " + mToppingListItem.get(position).getLandmark() + ", " + mToppingListItem.get(position).getCity() + ", " + mToppingListItem.get(position).getZipcode());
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
                holder.linmain.setBackground(null);

            } else {
                rbFolder.setChecked(true);
                if (mSelectedRB != null && rbFolder != mSelectedRB) {
                    mSelectedRB = rbFolder;
                }
            }
            holder.linmain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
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
            // Deletes the row's address after a confirmation. If the deleted address is the ticked
            // one, Address_id goes back to "0" and the delivery text is cleared, so the payment
            // buttons ask for an address again; the list is then reloaded.
            holder.deleteimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order_Three.this, SweetAlertDialog.NORMAL_TYPE);
                    sDialog.setTitleText("Confirm Deletion...");
                    sDialog.setContentText("Delete this Address ?");
                    sDialog.setCancelText("Cancel!");
                    sDialog.setConfirmText("Delete!");
                    sDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                            {
                                ApiServiceDeleteAddress apiService =RetroClient.getApiServiceDeleteAddress();
                                Map<String, RequestBody> params = new HashMap<>();
                                params.put("address_id", toRequestBody(mToppingListItem.get(position).getAddress_id()));
                                apiService.uploadImage(params).enqueue(new Callback<GetLoginDetail>() {
                                    @Override
                                    public void onResponse(Call<GetLoginDetail> call, retrofit2.Response<GetLoginDetail> response) {
                                        if (response.code() == 200) {
                                            if (response.body().getSuccess().equals("1")) {
                                                SweetAlertDialog pDialog1 = new SweetAlertDialog(Address_list_order_Three.this, SweetAlertDialog.SUCCESS_TYPE);
                                                pDialog1.setTitleText(STORE_NAME);
                                                pDialog1.setContentText(response.body().getMessage());
                                                pDialog1.show();
                                                pDialog1.setCanceledOnTouchOutside(false);
                                                pDialog1.setCancelable(false);
                                                pDialog1.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(SweetAlertDialog sDialog) {
                                                        sDialog.dismiss();
                                                    }
                                                });
                                                ((Button) pDialog1.findViewById(R.id.confirm_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.threenew));
                                                ((Button) pDialog1.findViewById(R.id.cancel_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.gray_btn_bg_color));
                                                if (Address_id.equals(mToppingListItem.get(position).getAddress_id())) {
                                                    Address_id = "0";
                                                    dlvaddress.setText("");
                                                }
                                               // The reload builds a new adapter, which drops any
                                               // search filter and tick.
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
                        }
                    });
                    sDialog.showCancelButton(true);
                    sDialog.show();
                    ((Button) sDialog.findViewById(R.id.confirm_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.threenew));
                    ((Button) sDialog.findViewById(R.id.cancel_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.gray_btn_bg_color));
                }
            });
            // Opens the same form as Add Address, prefilled from this row, and saves through the
            // edit request, which also sends the row's address_id.
            holder.editimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    final Dialog dialog1 = new Dialog(Address_list_order_Three.this,R.style.MyTheme);
                    dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog1.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    dialog1.setContentView(R.layout.add_address_theame_three);
                    dialog1.setCancelable(false);
                    dialog1.setCanceledOnTouchOutside(true);
                    dialog1.show();
                    dialog1.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    parentView = dialog1.findViewById(R.id.activity_main);
                    FontAwesome.applyToAllViews(Address_list_order_Three.this, parentView);
                    ImageView backto = (ImageView) dialog1.findViewById(R.id.backto);
                    TextView prodtitle = (TextView) dialog1.findViewById(R.id.prodtitle);
                    prodtitle.setText("Edit Address");
                    prodtitle.setTypeface(font);

                    backto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog1.dismiss();
                        }
                    });
                    final EditText firstnameuser = (EditText) dialog1.findViewById(R.id.firstnameuser);
                    final EditText lastname = (EditText) dialog1.findViewById(R.id.lastname);
                    final EditText editTextmob = (EditText) dialog1.findViewById(R.id.editTextmob);
                    final EditText state = (EditText) dialog1.findViewById(R.id.state);
                    final EditText cityname = (EditText) dialog1.findViewById(R.id.cityname);
                    final EditText address = (EditText) dialog1.findViewById(R.id.address);
                    final EditText landmark = (EditText) dialog1.findViewById(R.id.landmark);
                    final EditText zipcode = (EditText) dialog1.findViewById(R.id.zipcode);
                    // Same postcode lookup as in the add form. Setting the saved zipcode below
                    // fires this watcher, so opening the form for a six-digit postcode sends a
                    // lookup whose reply may replace the prefilled city and state with the
                    // server's values.
                    zipcode.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (s.equals(null) && s.equals("")) {
                                flag = false;
                            } else {
                                flag = true;
                                data = zipcode.getText().toString();
                            }
                            if (data.length() >= 6) {
                                ApiServiceZipcodeWiseData apiService =RetroClient.getApiServiceZipcodeWiseData();
                                Map<String, RequestBody> params = new HashMap<>();
                                params.put("vendor_id", toRequestBody(uid));
                                params.put("device_from", toRequestBody("1"));
                                params.put("zip_code", toRequestBody(data));
                                apiService.uploadImage(params).enqueue(new Callback<GetLoginDetail>() {
                                    @Override
                                    public void onResponse(Call<GetLoginDetail> call, retrofit2.Response<GetLoginDetail> response) {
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
                    // Prefilling happens after the postcode watcher is attached, so the zipcode
                    // line at the end of this block starts a lookup.
                    firstnameuser.setText(mToppingListItem.get(position).getFname());
                    lastname.setText(mToppingListItem.get(position).getLname());
                    editTextmob.setText(mToppingListItem.get(position).getMobile_no());
                    state.setText(mToppingListItem.get(position).getState());
                    cityname.setText(mToppingListItem.get(position).getCity());
                    address.setText(mToppingListItem.get(position).getAddress());
                    landmark.setText(mToppingListItem.get(position).getLandmark());
                    zipcode.setText(mToppingListItem.get(position).getZipcode());
                    TextView submit = (TextView) dialog1.findViewById(R.id.submit);
                    submit.setTypeface(font);
                    TextView b = (TextView) dialog1.findViewById(R.id.b);
                    TextView c = (TextView) dialog1.findViewById(R.id.c);
                    TextView d = (TextView) dialog1.findViewById(R.id.d);
                    TextView j = (TextView) dialog1.findViewById(R.id.j);
                    TextView f = (TextView) dialog1.findViewById(R.id.f);
                    TextView g = (TextView) dialog1.findViewById(R.id.g);
                    TextView h = (TextView) dialog1.findViewById(R.id.h);
                    TextView i = (TextView) dialog1.findViewById(R.id.i);
                    b.setTypeface(font);
                    c.setTypeface(font);
                    d.setTypeface(font);
                    j.setTypeface(font);
                    f.setTypeface(font);
                    g.setTypeface(font);
                    h.setTypeface(font);
                    i.setTypeface(font);
                    submit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            // Same checks in the same order as the add form: names, 10-character
                            // mobile, state, city, address, landmark, then a six-character
                            // postcode.
                            if (firstnameuser.getText().toString().isEmpty()) {
                                SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Three.this);
                                pDialog.setTitleText(STORE_NAME);
                                pDialog.setContentText("Please Enter First Name!! ");
                                pDialog.show();
                                pDialog.setCancelable(true);
                                ((Button) pDialog.findViewById(R.id.confirm_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.threenew));
                                ((Button) pDialog.findViewById(R.id.cancel_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.gray_btn_bg_color));
                            } else if (lastname.getText().toString().isEmpty()) {
                                SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Three.this);
                                pDialog.setTitleText(STORE_NAME);
                                pDialog.setContentText("Please Enter Last Name!! ");
                                pDialog.show();
                                pDialog.setCancelable(true);
                                ((Button) pDialog.findViewById(R.id.confirm_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.threenew));
                                ((Button) pDialog.findViewById(R.id.cancel_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.gray_btn_bg_color));
                            } else if (editTextmob.getText().toString().length() != 10) {
                                SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Three.this);
                                pDialog.setTitleText(STORE_NAME);
                                pDialog.setContentText("Please Enter 10 digit mobile number!! ");
                                pDialog.show();
                                pDialog.setCancelable(true);
                                ((Button) pDialog.findViewById(R.id.confirm_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.threenew));
                                ((Button) pDialog.findViewById(R.id.cancel_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.gray_btn_bg_color));
                            } else if (state.getText().toString().isEmpty()) {
                                SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Three.this);
                                pDialog.setTitleText(STORE_NAME);
                                pDialog.setContentText("Please Enter state!! ");
                                pDialog.show();
                                pDialog.setCancelable(true);
                                ((Button) pDialog.findViewById(R.id.confirm_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.threenew));
                                ((Button) pDialog.findViewById(R.id.cancel_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.gray_btn_bg_color));
                            } else if (cityname.getText().toString().isEmpty()) {
                                SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Three.this);
                                pDialog.setTitleText(STORE_NAME);
                                pDialog.setContentText("Please Enter city name!! ");
                                pDialog.show();
                                pDialog.setCancelable(true);
                                ((Button) pDialog.findViewById(R.id.confirm_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.threenew));
                                ((Button) pDialog.findViewById(R.id.cancel_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.gray_btn_bg_color));
                            } else if (address.getText().toString().isEmpty()) {
                                SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Three.this);
                                pDialog.setTitleText(STORE_NAME);
                                pDialog.setContentText("Please Enter address!! ");
                                pDialog.show();
                                pDialog.setCancelable(true);
                                ((Button) pDialog.findViewById(R.id.confirm_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.threenew));
                                ((Button) pDialog.findViewById(R.id.cancel_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.gray_btn_bg_color));
                            } else if (landmark.getText().toString().isEmpty()) {
                                SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Three.this);
                                pDialog.setTitleText(STORE_NAME);
                                pDialog.setContentText("Please Enter landmark!! ");
                                pDialog.show();
                                pDialog.setCancelable(true);
                                ((Button) pDialog.findViewById(R.id.confirm_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.threenew));
                                ((Button) pDialog.findViewById(R.id.cancel_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.gray_btn_bg_color));
                            } else if (zipcode.getText().toString().length() != 6) {
                                SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Three.this);
                                pDialog.setTitleText(STORE_NAME);
                                pDialog.setContentText("Please Enter Valid zipcode!! ");
                                pDialog.show();
                                pDialog.setCancelable(true);
                                ((Button) pDialog.findViewById(R.id.confirm_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.threenew));
                                ((Button) pDialog.findViewById(R.id.cancel_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.gray_btn_bg_color));
                            } else {
                                final SpotsDialog progressDialog = new SpotsDialog(Address_list_order_Three.this, R.style.Customthree);
                                progressDialog.show();
                                ApiServiceEditAddress apiService =RetroClient.getApiServiceEditAddress();
                                Map<String, RequestBody> params = new HashMap<>();
                                params.put("uid", toRequestBody(uid));
                                // The address id tells the server which saved address to update;
                                // the other fields mirror the add request.
                                params.put("address_id", toRequestBody(mToppingListItem.get(position).getAddress_id()));
                                params.put("first_name", toRequestBody(firstnameuser.getText().toString()));
                                params.put("last_name", toRequestBody(lastname.getText().toString()));
                                params.put("mobile_no", toRequestBody(editTextmob.getText().toString()));
                                params.put("address", toRequestBody(address.getText().toString()));
                                params.put("state", toRequestBody(state.getText().toString()));
                                params.put("city", toRequestBody(cityname.getText().toString()));
                                params.put("zip_code", toRequestBody(zipcode.getText().toString()));
                                params.put("landmark", toRequestBody(landmark.getText().toString()));
                                apiService.uploadImage(params).enqueue(new Callback<GetLoginDetail>() {
                                    @Override
                                    public void onResponse(Call<GetLoginDetail> call, retrofit2.Response<GetLoginDetail> response) {
                                        if (response.code() == 200) {
                                            if (response.body().getSuccess().equals("1")) {
                                                progressDialog.dismiss();
                                                SweetAlertDialog pDialog1 = new SweetAlertDialog(Address_list_order_Three.this, SweetAlertDialog.SUCCESS_TYPE);
                                                pDialog1.setTitleText(STORE_NAME);
                                                pDialog1.setContentText(response.body().getMessage());
                                                pDialog1.show();
                                                pDialog1.setCanceledOnTouchOutside(false);
                                                pDialog1.setCancelable(false);
                                                pDialog1.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(SweetAlertDialog sDialog) {
                                                        dialog1.dismiss();
                                                        sDialog.dismiss();
                                                        // The form closes and the list reloads only after
                                                        // the user confirms the success dialog.
                                                        getAddressList();
                                                    }
                                                });
                                                ((Button) pDialog1.findViewById(R.id.confirm_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.threenew));
                                                ((Button) pDialog1.findViewById(R.id.cancel_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.gray_btn_bg_color));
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
            return rowView;
        }
    }

    /**
     * Fetches the user's saved addresses and sets a new AddToCartAdapter on the list. Success "1"
     * fills the list and shows the search icon; "0" sets an empty list and hides the icon; a
     * network failure shows a toast. It runs at start and after each add, edit or delete.
     */
    public void getAddressList() {
        // Without a uid no request is sent and no progress dialog is shown.
        if (uid == null) return;
        final SpotsDialog progressDialog = new SpotsDialog(Address_list_order_Three.this, R.style.Customthree);
        progressDialog.show();
        ApiServiceAddressList apiService =RetroClient.getApiServiceAddressList();
        Map<String, RequestBody> params = new HashMap<>();
        params.put("uid", toRequestBody(uid));
        apiService.uploadImage(params).enqueue(new Callback<GetLoginDetail>() {
            @Override
            public void onResponse(Call<GetLoginDetail> call, retrofit2.Response<GetLoginDetail> response) {
                if (response.code() == 200) {
                    if (response.body().getSuccess().equals("1")) {
                        progressDialog.dismiss();
                        mListItem2 = new ArrayList<ProductItem>();
                        mListItem2.clear();
                        // Showing the search icon only here makes sure mAdapter exists before
                        // search text can reach it.
                        search.setVisibility(View.VISIBLE);
                        for (int i = 0; i < response.body().getUserRoles().size(); i++) {
                            ProductItem ci = new ProductItem();
                            ci.setAddress_id(response.body().getUserRoles().get(i).getAddress_id());
                            ci.setAddress(response.body().getUserRoles().get(i).getAddress());
                            // The display name joins first and last name with one space; the
                            // search filter matches on this joined value.
                            ci.setName(response.body().getUserRoles().get(i).getFirst_name()  + " " +response.body().getUserRoles().get(i).getLast_name());
                            ci.setFname(response.body().getUserRoles().get(i).getFirst_name());
                            ci.setLname(response.body().getUserRoles().get(i).getLast_name());
                            ci.setEmail(response.body().getUserRoles().get(i).getEmail());
                            ci.setMobile_no(response.body().getUserRoles().get(i).getMobile_no());
                            ci.setLandmark(response.body().getUserRoles().get(i).getLandmark());
                            ci.setCity(response.body().getUserRoles().get(i).getCity());
                            ci.setCountry(response.body().getUserRoles().get(i).getCountry());
                            ci.setState(response.body().getUserRoles().get(i).getState());
                            ci.setZipcode(response.body().getUserRoles().get(i).getZip_code());
                            mListItem2.add(ci);
                        }
                        // A new adapter starts with mSelectedPosition at -1, so no row is ticked
                        // after any reload.
                        mAdapter = new AddToCartAdapter(Address_list_order_Three.this, mListItem2);
                        list.setAdapter(mAdapter);
                    }
                    // No addresses: an empty adapter replaces the old one so earlier rows
                    // disappear, and the search icon is hidden again.
                    if (response.body().getSuccess().equals("0")) {
                        progressDialog.dismiss();
                        search.setVisibility(View.GONE);
                        mListItem2 = new ArrayList<ProductItem>();
                        mAdapter = new AddToCartAdapter(Address_list_order_Three.this, mListItem2);
                        list.setAdapter(mAdapter);

                    }
                    if (response.body().getSuccess().equals("2")) {
                    }
                }
            }
            // On failure the old list and adapter stay as they were.
            @Override
            public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(Address_list_order_Three.this, "Network error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Wraps a string as a text/plain part for the multipart maps used by every request in this
     * class.
     */
    public static RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * Opens Razorpay checkout for amm in paise, using RAZORPAY_KEY from the store details. The
     * notes carry vendor_id, user_id, invoice_id and Address_id, and the user's email and phone
     * are prefilled. Errors while building options or opening checkout are caught and shown as a
     * toast; results arrive in onPaymentSuccess or onPaymentError.
     */
    public void startPayment(int amm) {
        Checkout.preload(this);
        Checkout checkout = new Checkout();
        checkout.setKeyID(RAZORPAY_KEY);
        try {
            JSONObject options = new JSONObject();
            options.put("name", Name);
            options.put("description", "Online Paymeny - "+STORE_NAME);
            options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png");
            options.put("currency", "INR");
            // Example: a 95 rupee part payment arrives here as 9500.
            options.put("amount", amm);
            options.put("payment_capture", 1);
            JSONObject preFill = new JSONObject();
            preFill.put("email", Email);
            preFill.put("contact", Mobile);
            JSONObject notesObject = new JSONObject();
            // vendor_id comes from the store details and invoice_id from the dummy-insert reply.
            notesObject.put("merchant_order_id", vendor_id);
            notesObject.put("uid", user_id);
            notesObject.put("invoice_id", invoice_id);
            notesObject.put("address_id", Address_id);
                    options.put("notes", notesObject);
                    options.put("prefill", preFill);
                    checkout.open(Address_list_order_Three.this, options);
                } catch (Exception e) {
                    Toast.makeText(Address_list_order_Three.this, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT)
                            .show();
                    e.printStackTrace();
                }
            }

            /**
             * Razorpay success: shows a success dialog and, on confirm, opens the home screen; the
             * payment id passed in s is not used here.
             */
            @Override
            public void onPaymentSuccess(String s) {
                SweetAlertDialog pDialog1 = new SweetAlertDialog(Address_list_order_Three.this, SweetAlertDialog.SUCCESS_TYPE);
                pDialog1.setTitleText(STORE_NAME);
                pDialog1.setContentText("Your Order Placed Successfully");
                pDialog1.show();
                pDialog1.setCanceledOnTouchOutside(false);
                pDialog1.setCancelable(false);
                pDialog1.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        Intent intent = new Intent(getApplicationContext(), MainActivity_Home_theame_three.class);
                        startActivity(intent);
                    }
                });
                ((Button) pDialog1.findViewById(R.id.confirm_button)).setBackgroundColor(ContextCompat.getColor(this, R.color.threenew));
                ((Button) pDialog1.findViewById(R.id.cancel_button)).setBackgroundColor(ContextCompat.getColor(this, R.color.gray_btn_bg_color));
            }

            /**
             * Razorpay failure: shows the gateway's message in an error dialog; any exception
             * while building the dialog is logged instead.
             */
            @Override
            public void onPaymentError(int i, String s) {
                try {
                    SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
                    pDialog.setTitleText(STORE_NAME);
                    pDialog.setContentText("Payment failed: " + s);
                    pDialog.setCancelable(false);
                    pDialog.setCanceledOnTouchOutside(false);
                    pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                        }
                    });
                    pDialog.show();
                    ((Button) pDialog.findViewById(R.id.confirm_button)).setBackgroundColor(
                            ContextCompat.getColor(this, R.color.itemblack));
                    ((Button) pDialog.findViewById(R.id.cancel_button)).setBackgroundColor(
                            ContextCompat.getColor(this, R.color.gray_btn_bg_color));
                } catch (Exception e) {
                    Log.e(TAG, "Exception in onPaymentError", e);
                }
            }

            /**
             * Asks a checksum service for a Paytm checksum for the amount, then starts the Paytm
             * transaction with it. The service address comes from the system property
             * paytm.checksum.url, with a built-in default. Merchant values come from GetParams,
             * while the order and customer ids are read from the Paytm object built here.
             */
            private void generateCheckSum(String Finalamount) {
                // Trims spaces so the amount string used for the checksum matches the one later
                // placed in the transaction.
                final String f = Finalamount.trim();
                //creating a retrofit object.
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(System.getProperty("paytm.checksum.url", "https://checksum.example/"))
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();

                //creating the retrofit api service
                Api apiService = retrofit.create(com.evtevio.Timesofstyles.PAYTM.Api.class);

                //creating paytm object
                //containing all the values required
                final Paytm paytm = new Paytm(
                        M_ID,
                        CHANNEL_ID,
                        f,
                        WEBSITE,
                        CALLBACK_URL,
                        INDUSTRY_TYPE_ID,
                        MERCHANTKEY
                );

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
                    // A reply with no body, or a network failure, shows a retry toast and does not
                    // start the payment.
                    @Override
                    public void onResponse(Call<Checksum> call, Response<Checksum> response) {
                        if (response.body() != null) {
                            initializePaytmPayment(response.body().getChecksumHash(), paytm);
                        } else {
                            Toast.makeText(Address_list_order_Three.this, "Unable to start payment, please try again", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Checksum> call, Throwable t) {
                        Toast.makeText(Address_list_order_Three.this, "Unable to start payment, please try again", Toast.LENGTH_LONG).show();
                    }
                });
            }

            /**
             * Builds the Paytm order from the same values used for the checksum plus the checksum
             * itself, then opens the production payment flow. Results come back to
             * onTransactionResponse and the other callback methods below.
             */
            private void initializePaytmPayment(String checksumHash, Paytm paytm) {
                PaytmPGService Service = PaytmPGService.getProductionService();
                //creating a hashmap and adding all the values required
                Map<String, String> paramMap = new HashMap<>();
                // MID comes straight from the M_ID field; the remaining values are read back from
                // the Paytm object that produced the checksum.
                paramMap.put("MID", M_ID);

                paramMap.put("ORDER_ID", paytm.getOrderId());
                paramMap.put("CUST_ID", paytm.getCustId());
                paramMap.put("CHANNEL_ID", paytm.getChannelId());
                paramMap.put("TXN_AMOUNT", paytm.getTxnAmount());
                paramMap.put("WEBSITE", paytm.getWebsite());
                paramMap.put("CALLBACK_URL", paytm.getCallBackUrl());
                paramMap.put("CHECKSUMHASH", checksumHash);
                paramMap.put("INDUSTRY_TYPE_ID", paytm.getIndustryTypeId());
                paramMap.put("MERCHANTKEY", paytm.getMERCHANTKEY());



                //creating a paytm order object using the hashmap
                PaytmOrder order = new PaytmOrder((HashMap<String, String>) paramMap);

                //intializing the paytm service
                Service.initialize(order, null);

                //finally starting the payment transaction
                Service.startPaymentTransaction(this, true, true, this);

            }

            /**
             * Paytm result: only TXN_SUCCESS with a whole-rupee amount equal to Finalamountpaytm
             * records the order; anything else shows the gateway's RESPMSG. The record is an
             * OrderInsert with the Paytm transaction id and amount, where chekcmethod picks
             * payment_status "4" for full payment or "5" for part payment.
             */
            @Override
            public void onTransactionResponse(Bundle bundle) {
                // TXNAMOUNT is parsed as a decimal and truncated: "95.00" becomes 95, which
                // matches a Finalamountpaytm of "95". Paise are dropped, so "95.60" also becomes
                // 95.
                String amount1 = String.valueOf(bundle.get("TXNAMOUNT"));
                Double dd = new Double(amount1);
                int money = dd.intValue();
                // equals is called on the returned STATUS value, so the bundle must hold a STATUS
                // entry.
                if (bundle.get("STATUS").equals("TXN_SUCCESS") && String.valueOf(money).equals(Finalamountpaytm)) {
                    if(chekcmethod.equals("0")) {
                        {
                            final SpotsDialog progressDialog123 = new SpotsDialog(Address_list_order_Three.this, R.style.Customfour);
                            progressDialog123.show();
                            ApiServiceOrderInsert apiService =RetroClient.getApiServiceOrderInsert();
                            Map<String, RequestBody> params = new HashMap<>();
                            params.put("vid", toRequestBody("5e564bd8bc827"));
                            params.put("uid", toRequestBody(uid));
                            params.put("address_id", toRequestBody(Address_id));
                            params.put("payment_status", toRequestBody("4"));
                            params.put("app_status", toRequestBody("1"));
                            // TXNID and TXNAMOUNT are sent exactly as Paytm reported them, so the
                            // server receives the decimal amount rather than the truncated one.
                            params.put("tranaction_id", toRequestBody(bundle.get("TXNID").toString()));
                            params.put("payment_gateway", toRequestBody("2"));
                            params.put("coupon_id", toRequestBody(Coupon_id));
                            params.put("dis_amount", toRequestBody(dis_amount));
                            params.put("ip_address", toRequestBody(IPaddress));
                            params.put("TXNAMOUNT", toRequestBody(bundle.get("TXNAMOUNT").toString()));
                            apiService.uploadImage(params).enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, retrofit2.Response<GetLoginDetail> response) {
                                    if (response.code() == 200) {
                                        if (response.body().getSuccess().equals("1")) {
                                            progressDialog123.dismiss();
                                            SweetAlertDialog pDialog1 = new SweetAlertDialog(Address_list_order_Three.this, SweetAlertDialog.SUCCESS_TYPE);
                                            pDialog1.setTitleText(STORE_NAME);
                                            pDialog1.setContentText(response.body().getMessage());
                                            pDialog1.show();
                                            pDialog1.setCanceledOnTouchOutside(false);
                                            pDialog1.setCancelable(false);
                                            pDialog1.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sDialog) {
                                                    sDialog.dismiss();
                                                    Intent intent = new Intent(getApplicationContext(), MainActivity_Home_theame_three.class);
                                                    startActivity(intent);
                                                }
                                            });
                                            ((Button) pDialog1.findViewById(R.id.confirm_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.itemblack));
                                            ((Button) pDialog1.findViewById(R.id.cancel_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.gray_btn_bg_color));
                                        }
                                        if (response.body().getSuccess().equals("0")) {
                                            progressDialog123.dismiss();
                                            SweetAlertDialog pDialog1 = new SweetAlertDialog(Address_list_order_Three.this);
                                            pDialog1.setTitleText(STORE_NAME);
                                            pDialog1.setContentText(response.body().getMessage());
                                            pDialog1.show();
                                            pDialog1.setCancelable(true);
                                            ((Button) pDialog1.findViewById(R.id.confirm_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.itemblack));
                                            ((Button) pDialog1.findViewById(R.id.cancel_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.gray_btn_bg_color));
                                        }
                                    }
                                }
                                @Override
                                public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                                    progressDialog123.dismiss();
                                    // The payment has already gone through at this point, so the
                                    // toast tells the user to contact the store instead of
                                    // retrying.
                                    Toast.makeText(Address_list_order_Three.this, "Payment received but the order could not be saved. Please contact the store.", Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                    }
                    // Part-payment record: the same request as the branch above except
                    // payment_status "5".
                    if(chekcmethod.equals("1")) {
                        {
                            final SpotsDialog progressDialog = new SpotsDialog(Address_list_order_Three.this, R.style.Customfour);
                            progressDialog.show();
                            ApiServiceOrderInsert apiService =RetroClient.getApiServiceOrderInsert();
                            Map<String, RequestBody> params = new HashMap<>();
                            params.put("vid", toRequestBody("5e564bd8bc827"));
                            params.put("uid", toRequestBody(uid));
                            params.put("address_id", toRequestBody(Address_id));
                            params.put("payment_status", toRequestBody("5"));
                            params.put("app_status", toRequestBody("1"));
                            params.put("tranaction_id", toRequestBody(bundle.get("TXNID").toString()));
                            params.put("payment_gateway", toRequestBody("2"));
                            params.put("coupon_id", toRequestBody(Coupon_id));
                            params.put("dis_amount", toRequestBody(dis_amount));
                            params.put("ip_address", toRequestBody(IPaddress));
                            params.put("TXNAMOUNT", toRequestBody(bundle.get("TXNAMOUNT").toString()));
                            apiService.uploadImage(params).enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, retrofit2.Response<GetLoginDetail> response) {
                                    if (response.code() == 200) {
                                        if (response.body().getSuccess().equals("1")) {
                                            progressDialog.dismiss();
                                            SweetAlertDialog pDialog1 = new SweetAlertDialog(Address_list_order_Three.this, SweetAlertDialog.SUCCESS_TYPE);
                                            pDialog1.setTitleText(STORE_NAME);
                                            pDialog1.setContentText(response.body().getMessage());
                                            pDialog1.show();
                                            pDialog1.setCanceledOnTouchOutside(false);
                                            pDialog1.setCancelable(false);
                                            pDialog1.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sDialog) {
                                                    sDialog.dismiss();
                                                    Intent intent = new Intent(getApplicationContext(), MainActivity_Home_theame_three.class);
                                                    startActivity(intent);
                                                }
                                            });
                                            ((Button) pDialog1.findViewById(R.id.confirm_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.itemblack));
                                            ((Button) pDialog1.findViewById(R.id.cancel_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.gray_btn_bg_color));
                                        }
                                        if (response.body().getSuccess().equals("0")) {
                                            progressDialog.dismiss();
                                            SweetAlertDialog pDialog1 = new SweetAlertDialog(Address_list_order_Three.this);
                                            pDialog1.setTitleText(STORE_NAME);
                                            pDialog1.setContentText(response.body().getMessage());
                                            pDialog1.show();
                                            pDialog1.setCancelable(true);
                                            ((Button) pDialog1.findViewById(R.id.confirm_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.itemblack));
                                            ((Button) pDialog1.findViewById(R.id.cancel_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.gray_btn_bg_color));
                                        }
                                    }
                                }
                                @Override
                                public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                                    progressDialog.dismiss();
                                    Toast.makeText(Address_list_order_Three.this, "Payment received but the order could not be saved. Please contact the store.", Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                    }
                }else
                {
                    // Failure or amount mismatch: shows RESPMSG from the bundle and records no
                    // order.
                    SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Three.this, SweetAlertDialog.ERROR_TYPE);
                    pDialog.setTitleText("STOREHUB");
                    pDialog.setContentText(bundle.get("RESPMSG").toString());

                    pDialog.setCancelable(false);
                    pDialog.setCanceledOnTouchOutside(false);
                    pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                        }
                    });
                    pDialog.show();
                    ((Button) pDialog.findViewById(R.id.confirm_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.itemblack));
                    ((Button) pDialog.findViewById(R.id.cancel_button)).setBackgroundColor(ContextCompat.getColor(Address_list_order_Three.this, R.color.gray_btn_bg_color));

                }

            }

            /**
             * Paytm found no network: shows an error dialog that closes the checkout screen on
             * confirm, plus a toast.
             */
            @Override
            public void networkNotAvailable() {
                SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Three.this, SweetAlertDialog.ERROR_TYPE);
                pDialog.setTitleText("STOREHUB");
                pDialog.setContentText("Network error");
                pDialog.setCancelable(false);
                pDialog.setCanceledOnTouchOutside(false);
                pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        finish();

                    }
                });
                pDialog.show();
                ((Button) pDialog.findViewById(R.id.confirm_button)).setBackgroundColor(ContextCompat.getColor(this, R.color.itemblack));
                ((Button) pDialog.findViewById(R.id.cancel_button)).setBackgroundColor(ContextCompat.getColor(this, R.color.gray_btn_bg_color));
                Toast.makeText(this, "Network error", Toast.LENGTH_LONG).show();
            }

            /**
             * Paytm rejected the client authentication; its message is shown and the screen closes
             * on confirm.
             */
            @Override
            public void clientAuthenticationFailed(String s) {
                SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Three.this, SweetAlertDialog.ERROR_TYPE);
                pDialog.setTitleText("STOREHUB");
                pDialog.setContentText(s);
                pDialog.setCancelable(false);
                pDialog.setCanceledOnTouchOutside(false);
                pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        finish();

                    }
                });
                pDialog.show();
                ((Button) pDialog.findViewById(R.id.confirm_button)).setBackgroundColor(ContextCompat.getColor(this, R.color.itemblack));
                ((Button) pDialog.findViewById(R.id.cancel_button)).setBackgroundColor(ContextCompat.getColor(this, R.color.gray_btn_bg_color));
            }

            /**
             * An error inside the Paytm screen; its message is shown and the checkout screen
             * closes on confirm.
             */
            @Override
            public void someUIErrorOccurred(String s) {
                SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Three.this, SweetAlertDialog.ERROR_TYPE);
                pDialog.setTitleText("STOREHUB");
                pDialog.setContentText(s);
                pDialog.setCancelable(false);
                pDialog.setCanceledOnTouchOutside(false);
                pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        finish();
                    }
                });
                pDialog.show();
                ((Button) pDialog.findViewById(R.id.confirm_button)).setBackgroundColor(ContextCompat.getColor(this, R.color.itemblack));
                ((Button) pDialog.findViewById(R.id.cancel_button)).setBackgroundColor(ContextCompat.getColor(this, R.color.gray_btn_bg_color));
            }

            /**
             * The Paytm payment page failed to load; only the error message is shown before the
             * screen closes on confirm.
             */
            @Override
            public void onErrorLoadingWebPage(int iniErrorCode, String inErrorMessage, String inFailingUrl) {
                SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Three.this, SweetAlertDialog.ERROR_TYPE);
                pDialog.setTitleText("STOREHUB");
                pDialog.setContentText(inErrorMessage);
                pDialog.setCancelable(false);
                pDialog.setCanceledOnTouchOutside(false);
                pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        finish();

                    }
                });
                pDialog.show();
                ((Button) pDialog.findViewById(R.id.confirm_button)).setBackgroundColor(ContextCompat.getColor(this, R.color.itemblack));
                ((Button) pDialog.findViewById(R.id.cancel_button)).setBackgroundColor(ContextCompat.getColor(this, R.color.gray_btn_bg_color));            }

            /**
             * The user backed out of the Paytm screen; only a toast is shown and checkout stays
             * open.
             */
            @Override
            public void onBackPressedCancelTransaction() {
                Toast.makeText(this, "Back Pressed", Toast.LENGTH_LONG).show();
            }

            /**
             * Transaction cancelled: the message and the bundle's text are shown together, and the
             * screen closes on confirm. toString is called on inResponse, so it must not be null.
             */
            @Override
            public void onTransactionCancel(String inErrorMessage, Bundle inResponse) {
                SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Three.this, SweetAlertDialog.ERROR_TYPE);
                pDialog.setTitleText("STOREHUB");
                pDialog.setContentText(inErrorMessage + inResponse.toString());
                pDialog.setCancelable(false);
                pDialog.setCanceledOnTouchOutside(false);
                pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        finish();

                    }
                });
                pDialog.show();
                ((Button) pDialog.findViewById(R.id.confirm_button)).setBackgroundColor(ContextCompat.getColor(this, R.color.itemblack));
                ((Button) pDialog.findViewById(R.id.cancel_button)).setBackgroundColor(ContextCompat.getColor(this, R.color.gray_btn_bg_color));
            }

            /**
             * Hands the payment to PayUMoneyActivity with the whole-rupee amount, the user's
             * details, the PayU key and salt, and the fields needed to insert the order
             * afterwards. chekcmethod picks payment_status "4" for full payment or "5" for part
             * payment; any other value starts nothing. Both cases send payment_gateway "2".
             */
            public void startpaymentPayU(String amm) {
                if(chekcmethod.equals("0")) {
                    Intent intent = new Intent(getApplicationContext(), PayUMoneyActivity.class);
                    intent.putExtra("name", Name);
                    intent.putExtra("email", Email);
                    intent.putExtra("amount", amm);
                    intent.putExtra("phone", Mobile);
                    intent.putExtra("id", uid);
                    intent.putExtra("mMerchantKey", mMerchantKey);
                    intent.putExtra("mSalt", mSalt);
                    intent.putExtra("vid", "5e564bd8bc827");
                    intent.putExtra("uid", uid);
                    intent.putExtra("address_id", Address_id);
                    intent.putExtra("payment_status", "4");
                    intent.putExtra("app_status", "1");
                    intent.putExtra("payment_gateway", "2");
                    intent.putExtra("coupon_id", Coupon_id);
                    intent.putExtra("dis_amount", dis_amount);
                    intent.putExtra("ip_address", IPaddress);
                    startActivity(intent);
                }
                if(chekcmethod.equals("1")) {
                    Intent intent = new Intent(getApplicationContext(), PayUMoneyActivity.class);
                    intent.putExtra("name", Name);
                    intent.putExtra("email", Email);
                    intent.putExtra("amount", amm);
                    intent.putExtra("phone", Mobile);
                    intent.putExtra("id", uid);
                    intent.putExtra("mMerchantKey", mMerchantKey);
                    intent.putExtra("mSalt", mSalt);
                    intent.putExtra("vid", "5e564bd8bc827");
                    intent.putExtra("uid", uid);
                    intent.putExtra("address_id", Address_id);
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
     * Asks the server for the client IP and keeps it in IPaddress, which every order insert sends;
     * a failed request leaves it empty. The reply is read on any 200 response without checking a
     * success value.
     */
    public void getIP() {
        if (uid == null) return;
        ApiServiceGetIp apiService =RetroClient.getApiServiceGetIp();
        Map<String, RequestBody> params = new HashMap<>();
        params.put("vendor_id", toRequestBody(uid));
        params.put("device_from", toRequestBody("1"));
        apiService.uploadImage(params).enqueue(new Callback<GetLoginDetail>() {
            @Override
            public void onResponse(Call<GetLoginDetail> call, retrofit2.Response<GetLoginDetail> response) {
                if (response.code() == 200) {
                    IPaddress=response.body().getIp();
                }
            }

            @Override
            public void onFailure(Call<GetLoginDetail> call, Throwable t) {
            }
        });
    }

    /**
     * The back key closes the coupon dialog while it is open (dialogcheck "1") and otherwise
     * closes the screen. The second check runs after the first, but finish does not change
     * dialogcheck, so one press never does both.
     */
    @Override
    public void onBackPressed() {
        if (dialogcheck.equals("0")) {
            finish();
        }
        if (dialogcheck.equals("1")) {
            dialogcheck = "0";
            dialog123.dismiss();
        }

    }

}
