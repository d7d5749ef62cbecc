/*
 * Runs the buy-now checkout for a single product: it loads the user's saved addresses, lets them
 * pick, add, edit or delete one, applies an optional coupon, and places the order through one of
 * three option views. The product id, size, colour, quantity and prices arrive as intent extras,
 * and the subtotal is price times quantity. Store details fetched at start set the cash and
 * shipping charges and pick the payment gateway (Razorpay, Paytm or PayU), and the chosen
 * gateway's parameters are then fetched. String fields such as Address_id, Coupon_id, dis_amount,
 * orderplace and chekcmethod carry state between click handlers and network callbacks. An address
 * must be selected before an option opens the order panel, and both gateway paths first record a
 * provisional order to get an invoice id.
 */
package com.evtevio.Timesofstyles.activity.AddressOrderListBuyNow;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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
import com.evtevio.Timesofstyles.Api.ApiServiceCheckoutCheckBuynow;
import com.evtevio.Timesofstyles.Api.ApiServiceCouponApplyBuyNow;
import com.evtevio.Timesofstyles.Api.ApiServiceCouponList;
import com.evtevio.Timesofstyles.Api.ApiServiceDeleteAddress;
import com.evtevio.Timesofstyles.Api.ApiServiceEditAddress;
import com.evtevio.Timesofstyles.Api.ApiServiceGetIp;
import com.evtevio.Timesofstyles.Api.ApiServiceOrderInsertBuyNow;
import com.evtevio.Timesofstyles.Api.ApiServiceOrderInsertBuyNowDummy;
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
 * Implements both Razorpay's PaymentResultListener and Paytm's PaytmPaymentTransactionCallback, so
 * each gateway reports its outcome straight back to methods of this activity. The two anonymous
 * adapters at the end of the class are inner classes, so they read and write this activity's
 * fields such as Address_id, Coupon_name, dlvaddress and cpprice directly.
 */
public class Address_list_order_Buy_Now_three extends AppCompatActivity implements PaymentResultListener, PaytmPaymentTransactionCallback {
    private static final String TAG = "Address_list_order_Buy_Now_three";
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        Configuration override = new Configuration(newBase.getResources().getConfiguration());
        override.fontScale = 1.0f;
        applyOverrideConfiguration(override);
    }
    /**
     * View references used by the order panel (extracod, llcodcharge, blurlayout) and the price
     * rows. They are assigned in onCreate after the click handlers that use them are registered,
     * which works because those handlers cannot run until onCreate returns.
     */
    LinearLayout llcodcharge;
    TextView shippingcharge,codcharge,dlvaddress,discountprice,price;
    LinearLayout extracod;
    ListView listCoupon;
    TextView cpprice;
    RelativeLayout blurlayout;
    /**
     * The product selection from the intent (Getproduct_id, Getsize_id, Getcolor, Getqty) goes
     * into every coupon, checkout-check and order request. dis_amount and Coupon_id start at "0",
     * which means no coupon. dis_amount must stay an integer string, because the price handlers
     * and order totals parse it with Integer.parseInt.
     */
    String vendor_id,Name,Email,Mobile,Getproduct_id,Getsize_id,Getcolor,Getqty,data,dis_amount="0",Coupon_id="0",invoice_id;
    /**
     * An Address_id of "0" means no address is chosen, and the cod, semicod and online handlers
     * refuse to open the order panel while it holds that value. A Coupon_name of "0" likewise
     * means nothing was picked in the coupon dialog. IPaddress stays empty until getIP's response
     * arrives.
     */
    String Address_id = "0", Coupon_name ="0",user_id,uid,IPaddress="",semicodamount,STORE_NAME,Theame;
    Button codorder;
    /**
     * Written by both zipcode watchers, the one in the add form and the one in the edit form; data
     * keeps the latest zipcode text and is checked for length before a lookup is sent.
     */
    boolean flag=false;
    ListView list;
    ImageView search;
    /**
     * mListItem2 backs the address list and mListItem3 backs the coupon dialog. Each is rebuilt as
     * a new list on every successful response rather than updated in place.
     */
    ArrayList<ProductItem> mListItem2;
    ArrayList<ProductItem> mListItem3;
    AddToCartAdapter mAdapter;
    Button apply;
    /**
     * Created only in the coupon-area click handler, so it is null until the user first opens the
     * coupon dialog. onBackPressed reads it only when dialogcheck is not "0", and dialogcheck
     * leaves "0" only in that same handler.
     */
    Dialog dialog123;
    TextView cod,online,semicod;
    String GetProduct_price,GetProduct_old_price;
    EditText coupon;
    TextView  remove;
    FloatingActionButton add;
    private View parentView;
    Typeface font,font1;
    TextView totalamount;
    TextView cpmsg;
    /**
     * Holds "1" while the coupon dialog is open and "0" otherwise. The dialog's back arrow, its
     * apply button and onBackPressed reset it, and onBackPressed uses it to choose between closing
     * the dialog and finishing the activity.
     */
    String dialogcheck="0";
    TextView totalprice;
    TextView txtaddress;
    Animation slideUp;
    Animation slidedown;
    TextView totalcart;
    /**
     * chekcmethod records which paid option started a gateway payment: "1" for the partial path
     * (orderplace "2") and "0" for the full path (orderplace "3"). onTransactionResponse and
     * startpaymentPayU read it to send payment_status "5" or "4". M_ID through WEBSITE are filled
     * by GetParams, and RAZORPAY_KEY by the store-details response. CALLBACK_URL is passed
     * unchanged into the Paytm object.
     */
    String chekcmethod="0",M_ID="",CHANNEL_ID="",INDUSTRY_TYPE_ID="",WEBSITE="",RAZORPAY_KEY="",CALLBACK_URL="https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=";
    /**
     * The PayU merchant key and salt. GetPayuParams fills them, and startpaymentPayU forwards them
     * as intent extras.
     */
    String mMerchantKey="",mSalt="";
    /**
     * orderplace holds the last option tapped ("1" from cod, "2" from semicod, "3" from online)
     * and picks the branch the codorder button runs. While it is "0", codorder matches no branch
     * and does nothing. Payment_Mode is the store's gateway code from store details: "1" Razorpay,
     * "2" Paytm, "3" PayU.
     */
    String orderplace="0",Payment_Mode="0";

    /**
     * Filled by GetParams; it goes into both the Paytm object and the order parameter map.
     */
    String MERCHANTKEY="";
    /**
     * Store charges in whole rupees, parsed from the store-details response. They stay 0 until
     * that response arrives, so a total computed before then leaves them out.
     */
    int codchargevalue=0,shippingchargevalue=0;
    /**
     * Finalamountpaytm is the whole-rupee amount handed to Paytm, kept so onTransactionResponse
     * can compare it with the amount Paytm reports. totalamountst is the subtotal (price ×
     * quantity) as a string and is the base of every discount and total calculation.
     */
    String Finalamountpaytm="0",totalamountst="0";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.address_user_order_three);
        // Preloads Razorpay's checkout at startup; startPayment calls preload again just before it
        // opens the checkout.
        Checkout.preload(getApplicationContext());
        FontAwesome.applyToAllViews(this, findViewById(R.id.activity_main));
        // Replaces the process-wide default handler for uncaught exceptions. From here on, crashes
        // on any thread go to MyExceptionHandler, which is given this activity and its class.
        Thread.setDefaultUncaughtExceptionHandler(new MyExceptionHandler(this, Address_list_order_Buy_Now_three.class));
        slideUp = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        slidedown = AnimationUtils.loadAnimation(this, R.anim.slide_down);


        // Keeps the soft keyboard hidden when the screen opens, even though the screen has the
        // coupon and search fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        font = Typeface.createFromAsset(getAssets(), "fonts/Poppins/Poppins-Medium.ttf");
        font1 = Typeface.createFromAsset(getAssets(), "fonts/Poppins/Poppins-Bold.ttf");

        // Reads the logged-in user from the session. uid may be null, and then the address list,
        // the IP lookup, the first checkout check and both coupon apply actions are skipped by
        // their own null checks.
        SessionManager session = new SessionManager(this);
        HashMap<String, String> user = session.getUserDetails();
        uid = user.get("uid");
        user_id = user.get("user_id");
        Name = user.get("fname");
        Email = user.get("email");
        Mobile = user.get("phone");

        HashMap<String, String> user11 = session.getstorename();
        STORE_NAME = user11.get("sname");

        // Sends Google Analytics a screen view and an event, both labelled with the user's name
        // and the store name.
        SampleApplication application1 = (SampleApplication) getApplication();
        Tracker  mTracker  = application1.getDefaultTracker(SampleApplication.TrackerName.APP_TRACKER);
        String Screen="CheckOut Page Buy Now ("+Name+"/"+STORE_NAME+")";
        mTracker.setScreenName(" ANDROID/"+Screen);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory(Screen)
                .setAction(Screen)
                .build());

        // The extras describe the single product being bought. Product_price and qty must be
        // integer strings, because they are multiplied with Integer.parseInt below.
        // Product_old_price is parsed the same way once store details arrive.
        Intent i = getIntent();
        Getproduct_id = i.getStringExtra("product_id");
        Getsize_id = i.getStringExtra("size_id");
        Getcolor = i.getStringExtra("color");
        Getqty = i.getStringExtra("qty");
        GetProduct_price = i.getStringExtra("Product_price");
        GetProduct_old_price = i.getStringExtra("Product_old_price");


        final EditText usersearch = (EditText) findViewById(R.id.usersearch);
        usersearch.setTypeface(font);
        // The search icon starts hidden and becomes visible only after getAddressList loads at
        // least a successful response. Tapping it reveals the name filter field.
        search = (ImageView) findViewById(R.id.search);
        search.setVisibility(View.GONE);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                usersearch.setVisibility(View.VISIBLE);
            }
        });

        TextView prodtitle = (TextView) findViewById(R.id.prodtitle);
        prodtitle.setTypeface(font);

        RelativeLayout selectcoupon = (RelativeLayout) findViewById(R.id.selectcoupon);
        // Tapping the coupon area closes the order panel and opens a full-screen coupon dialog.
        // Coupon_name is reset to "0" each time, so the dialog's apply button needs a fresh pick,
        // and the coupon list is fetched again on every open.
        selectcoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // extracod and blurlayout are assigned further down in onCreate. They are non-null
                // here because a click cannot be delivered until onCreate has returned.
                extracod.setVisibility(View.GONE);
                blurlayout.setVisibility(View.GONE);
                dialogcheck="1";
                dialog123 = new Dialog(Address_list_order_Buy_Now_three.this, R.style.MyTheme);
                dialog123.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog123.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                dialog123.setContentView(R.layout.coupon_list_three);
                dialog123.setCancelable(true);
                dialog123.show();
                Coupon_name ="0";
                ImageView backto = (ImageView) dialog123.findViewById(R.id.backto);
                backto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogcheck="0";
                        dialog123.dismiss();
                    }
                });
                // cpprice shows the code of the coupon picked in the list. The row radio handler
                // in AddToCartAdapterCoupon writes both this label and Coupon_name.
                listCoupon = (ListView) dialog123.findViewById(R.id.list);
                cpprice = (TextView) dialog123.findViewById(R.id.cpprice);
                TextView cpms  = (TextView) dialog123.findViewById(R.id.cpms);
                TextView cpapply = (TextView) dialog123.findViewById(R.id.cpapply);
                cpms.setTypeface(font);
                cpprice.setTypeface(font);
                cpapply.setTypeface(font1);
                final SpotsDialog progressDialog1 = new SpotsDialog(Address_list_order_Buy_Now_three.this, R.style.Customthree);
                progressDialog1.show();
                ApiServiceCouponList uploadAPIs1 = RetroClient.getApiServiceCouponList();
                HashMap<String, RequestBody> map1 = new HashMap<>();
                // Every request on this screen that has a vid part sends the same constant string.
                map1.put("vid", toRequestBody("5e564bd8bc827"));
                Call<GetLoginDetail> call1 = uploadAPIs1.uploadImage(map1);
                call1.enqueue(new Callback<GetLoginDetail>() {
                    @Override
                    public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {

                        int statusCode = response.code();

                        // The spinner is dismissed before the status check, so it closes on any
                        // HTTP response and not only on a 200.
                        progressDialog1.dismiss();
                        if (statusCode == 200) {
                            // On success "1" each returned entry becomes a ProductItem with its
                            // code, amount, payment type, coupon type, product and apply_for, and
                            // the list is bound to a new coupon adapter. Other success codes leave
                            // the dialog's list without an adapter, so it shows no rows.
                            if (response.body().getSuccess().equals("1")) {
                                progressDialog1.dismiss();
                                mListItem3 = new ArrayList<ProductItem>();
                                mListItem3.clear();
                                for (int i = 0; i < response.body().getUserRoles().size(); i++) {
                                    ProductItem objItem = new ProductItem();
                                    objItem.setCoupon_name(response.body().getUserRoles().get(i).getCoupon_name());
                                    objItem.setCoupon_amount(response.body().getUserRoles().get(i).getCoupon_amount());
                                    objItem.setPayment_type(response.body().getUserRoles().get(i).getPayment_type());
                                    objItem.setCoupon_type(response.body().getUserRoles().get(i).getCoupon_type());
                                    objItem.setProduct(response.body().getUserRoles().get(i).getProduct());
                                    objItem.setApply_for(response.body().getUserRoles().get(i).getApply_for());
                                    mListItem3.add(objItem);
                                }
                                AddToCartAdapterCoupon mAdapter1 = new AddToCartAdapterCoupon(Address_list_order_Buy_Now_three.this, mListItem3);
                                listCoupon.setAdapter(mAdapter1);
                            }
                            if (response.body().getSuccess().equals("0")) {
                                progressDialog1.dismiss();
                            }
                            if (response.body().getSuccess().equals("2")) {

                            }

                        }

                    }

                    @Override
                    public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                        progressDialog1.dismiss();
                    }
                });
                // Applying needs a logged-in uid and a picked coupon. With a pick, the code is
                // first copied into the coupon field so the page's manual apply and remove
                // controls see the same code. The dialog then closes and the coupon-apply request
                // is sent using Coupon_name.
                cpapply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (uid != null) {


                            if (Coupon_name.equalsIgnoreCase("0")) {
                                SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now_three.this);
                                pDialog.setTitleText(STORE_NAME);
                                pDialog.setContentText("Please select Coupon!! ");
                                pDialog.show();
                                pDialog.setCancelable(true);
                                Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.threenew));
                                Button btncancel = (Button) pDialog.findViewById(R.id.cancel_button);
                                btncancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                            } else {
                                coupon.setText(Coupon_name);
                                  dialog123.dismiss();
                                dialogcheck="0";
                                final SpotsDialog progressDialog1 = new SpotsDialog(Address_list_order_Buy_Now_three.this, R.style.Customthree);
                                progressDialog1.show();
                                ApiServiceCouponApplyBuyNow uploadAPIs12 = RetroClient.getApiServiceCouponApplyBuyNow();
                                HashMap<String, RequestBody> map2 = new HashMap<>();
                                map2.put("vid", toRequestBody("5e564bd8bc827"));
                                map2.put("uid", toRequestBody(uid));
                                map2.put("coupon_code", toRequestBody(Coupon_name));
                                map2.put("product_id", toRequestBody(Getproduct_id));
                                map2.put("qty", toRequestBody(Getqty));
                                map2.put("size_id", toRequestBody(Getsize_id));
                                map2.put("color", toRequestBody(Getcolor));
                                Call<GetLoginDetail> call12 = uploadAPIs12.uploadImage(map2);
                                call12.enqueue(new Callback<GetLoginDetail>() {
                                    @Override
                                    public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {

                                        int statusCode = response.code();

                                        if (statusCode == 200) {

                                            // On success the returned coupon id and discount
                                            // replace the defaults. Example: subtotal 500 and
                                            // discount 50 give a price of 450; with a cod charge
                                            // of 40 and shipping of 60 the total is 450 + 40 + 60
                                            // = 550. Tapping one of the three option views later
                                            // recomputes the total for that option.
                                            if (response.body().getSuccess().equals("1")) {

                                                Coupon_id = response.body().getCoupon_id();

                                                dis_amount = response.body().getDis_amount();
                                                discountprice.setText("- \u20b9 " + dis_amount);
                                                int amount = Integer.parseInt(totalamountst) - Integer.parseInt(dis_amount);
                                                price.setText(String.valueOf(amount));

                                                int tamount = amount+ codchargevalue+ shippingchargevalue;
                                                totalamount.setText("\u20b9 "+String.valueOf((tamount)));

                                                remove.setVisibility(View.VISIBLE);
                                                cpmsg.setVisibility(View.VISIBLE);
                                                cpmsg.setText("\u20b9 "+dis_amount + " " + response.body().getMessage());
                                                cpmsg.setTextColor(getResources().getColor(R.color.green));
                                                // After the discount is accepted, the checkout check
                                                // is sent again with the new coupon id. Its cod,
                                                // semi_cod and prepaid flags ("1" shows, "0" hides)
                                                // decide which option views stay visible, so a
                                                // coupon can change the allowed payment options. Any
                                                // other flag value leaves that view's visibility as
                                                // it was.
                                                ApiServiceCheckoutCheckBuynow uploadAPIs123 = RetroClient.getApiServiceCheckoutCheckBuynow();
                                                HashMap<String, RequestBody> map121 = new HashMap<>();
                                                map121.put("vid", toRequestBody("5e564bd8bc827"));
                                                map121.put("uid", toRequestBody(uid));
                                                map121.put("product_id", toRequestBody(Getproduct_id));
                                                map121.put("coupon_id", toRequestBody(Coupon_id));
                                                Call<GetLoginDetail> call123 = uploadAPIs123.uploadImage(map121);
                                                call123.enqueue(new Callback<GetLoginDetail>() {
                                                    @Override
                                                    public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response41) {
                                                        int statusCode = response41.code();
                                                        // The spinner from the coupon request stays up
                                                        // through this second request and is closed here,
                                                        // once the checkout check answers.
                                                        progressDialog1.dismiss();
                                                        if (statusCode == 200) {
                                                            if (response41.body().getSuccess().equals("1")) {
                                                                if (response41.body().getCod().equals("1")) {
                                                                    cod.setVisibility(View.VISIBLE);
                                                                }
                                                                if (response41.body().getCod().equals("0")) {
                                                                    cod.setVisibility(View.GONE);

                                                                }

                                                                if (response41.body().getSemi_cod().equals("1")) {
                                                                    semicod.setVisibility(View.VISIBLE);
                                                                }

                                                                if (response41.body().getSemi_cod().equals("0")) {
                                                                    semicod.setVisibility(View.GONE);

                                                                }
                                                                if (response41.body().getPrepaid().equals("1")) {
                                                                    online.setVisibility(View.VISIBLE);
                                                                }
                                                                if (response41.body().getPrepaid().equals("0")) {
                                                                    online.setVisibility(View.GONE);
                                                                }
                                                                progressDialog1.dismiss();
                                                            }
                                                            if (response41.body().getSuccess().equals("0")) {

                                                            }

                                                        }

                                                    }

                                                    @Override
                                                    public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                                                        progressDialog1.dismiss();
                                                    }
                                                });

                                            }
                                            // A rejected coupon (success "0") resets Coupon_id and
                                            // dis_amount to "0" and restores the undiscounted
                                            // price, for example 500 with a total of 500 + 40 + 60
                                            // = 600. It also hides remove and shows the server
                                            // message in red. The checkout check is then repeated
                                            // with an empty coupon_id to restore the options for
                                            // no coupon.
                                            if (response.body().getSuccess().equals("0")) {
                                                progressDialog1.dismiss();
                                                Coupon_id = "0";
                                                dis_amount = "0";
                                                discountprice.setText("- \u20b9 "+dis_amount);
                                                int amount = Integer.parseInt(totalamountst)-0;
                                                price.setText(String.valueOf(amount));
                                                int tamount = amount+ codchargevalue+ shippingchargevalue;
                                                totalamount.setText("\u20b9 "+String.valueOf((tamount)));
                                                remove.setVisibility(View.GONE);
                                                cpmsg.setVisibility(View.VISIBLE);
                                                cpmsg.setText(response.body().getMessage());
                                                cpmsg.setTextColor(getResources().getColor(R.color.red));

                                                ApiServiceCheckoutCheckBuynow uploadAPIs123 = RetroClient.getApiServiceCheckoutCheckBuynow();
                                                HashMap<String, RequestBody> map121 = new HashMap<>();
                                                map121.put("vid", toRequestBody("5e564bd8bc827"));
                                                map121.put("uid", toRequestBody(uid));
                                                map121.put("product_id", toRequestBody(Getproduct_id));
                                                map121.put("coupon_id", toRequestBody(""));
                                                Call<GetLoginDetail> call123 = uploadAPIs123.uploadImage(map121);
                                                call123.enqueue(new Callback<GetLoginDetail>() {
                                                    @Override
                                                    public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response41) {
                                                        int statusCode = response41.code();
                                                        if (statusCode == 200) {
                                                            if (response41.body().getSuccess().equals("1")) {
                                                                if (response41.body().getCod().equals("1")) {
                                                                    cod.setVisibility(View.VISIBLE);
                                                                }
                                                                if (response41.body().getCod().equals("0")) {
                                                                    cod.setVisibility(View.GONE);

                                                                }

                                                                if (response41.body().getSemi_cod().equals("1")) {
                                                                    semicod.setVisibility(View.VISIBLE);
                                                                }

                                                                if (response41.body().getSemi_cod().equals("0")) {
                                                                    semicod.setVisibility(View.GONE);

                                                                }
                                                                if (response41.body().getPrepaid().equals("1")) {
                                                                    online.setVisibility(View.VISIBLE);
                                                                }
                                                                if (response41.body().getPrepaid().equals("0")) {
                                                                    online.setVisibility(View.GONE);
                                                                }
                                                            }
                                                            if (response41.body().getSuccess().equals("0")) {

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
                                        progressDialog1.dismiss();
                                    }
                                });
                            }
                        }
                    }
                });


            }
        });

        // The on-screen back arrow finishes the activity directly and does not go through
        // onBackPressed.
        ImageView backto = (ImageView) findViewById(R.id.backto);
        backto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // The coupon field, message label and price label found here are also used by the coupon
        // dialog's callbacks above. Those callbacks run only after these assignments.
        list = (ListView) findViewById(R.id.list);
        apply =(Button) findViewById(R.id.apply);
        coupon = (EditText) findViewById(R.id.coupon);
        cpmsg = (TextView) findViewById(R.id.cpmsg);
        price = (TextView) findViewById(R.id.price);


        TextView subtotal = (TextView) findViewById(R.id.txtsubtotal);
        TextView txtdiscount = (TextView) findViewById(R.id.txtdiscount);
        TextView txttotalitem = (TextView) findViewById(R.id.txttotalitem);
        TextView txtrsa = (TextView) findViewById(R.id.txtrsa);
        TextView txtrsb = (TextView) findViewById(R.id.txtrsb);
        TextView txtrsc = (TextView) findViewById(R.id.txtrsc);
        totalprice = (TextView) findViewById(R.id.totalprice);
        discountprice = (TextView) findViewById(R.id.discountprice);

        TextView label1 = (TextView) findViewById(R.id.a);
        TextView label2 = (TextView) findViewById(R.id.b);
        TextView label3 = (TextView) findViewById(R.id.c);
        TextView label4 = (TextView) findViewById(R.id.d);
        TextView label5 = (TextView) findViewById(R.id.e);

        apply.setTypeface(font);
        coupon.setTypeface(font);
        cpmsg.setTypeface(font);
        price.setTypeface(font);

        totalprice.setTypeface(font);
        discountprice.setTypeface(font);

        subtotal.setTypeface(font);
        txtdiscount.setTypeface(font);
        txttotalitem.setTypeface(font);
        txtrsa.setTypeface(font);
        txtrsb.setTypeface(font);
        txtrsc.setTypeface(font);
        label1.setTypeface(font1);
        label2.setTypeface(font);
        label3.setTypeface(font1);
        label4.setTypeface(font1);
        label5.setTypeface(font);
        // Subtotal in whole rupees. For Product_price "250" and qty "2", tt is 500 and
        // totalamountst becomes "500". tt is final because the store-details callback later adds
        // the charges to it.
        final int tt = Integer.parseInt(GetProduct_price)*Integer.parseInt(Getqty);


         totalamountst = String.valueOf(tt);
        totalprice.setText(String.valueOf(totalamountst));
        price.setText(totalamountst);

        remove = (TextView) findViewById(R.id.remove);
        remove.setTypeface(font);
        // Removing a coupon clears it locally first: Coupon_id and dis_amount go back to "0", the
        // price returns to the subtotal, and the total becomes subtotal plus both charges (500 +
        // 40 + 60 = 600). The checkout check is then sent again with an empty coupon_id to restore
        // option visibility for no coupon.
        remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                extracod.setVisibility(View.GONE);
                blurlayout.setVisibility(View.GONE);
                final SpotsDialog progressDialog43 = new SpotsDialog(Address_list_order_Buy_Now_three.this, R.style.Customthree);
                progressDialog43.show();

                Coupon_id = "0";
                dis_amount = "0";
                discountprice.setText("- \u20b9 "+dis_amount);
                int amount = 0+Integer.parseInt(totalamountst);
                price.setText(String.valueOf(amount));
                int tamount = amount+ codchargevalue+ shippingchargevalue;
                totalamount.setText("\u20b9 "+String.valueOf((tamount)));
                remove.setVisibility(View.GONE);
                cpmsg.setVisibility(View.GONE);
                // The coupon field is cleared, so a later tap on apply would send an empty code.
                coupon.setText("");

                ApiServiceCheckoutCheckBuynow uploadAPIs123 = RetroClient.getApiServiceCheckoutCheckBuynow();
                HashMap<String, RequestBody> map121 = new HashMap<>();
                map121.put("vid", toRequestBody("5e564bd8bc827"));
                map121.put("uid", toRequestBody(uid));
                map121.put("product_id", toRequestBody(Getproduct_id));
                map121.put("coupon_id", toRequestBody(""));
                Call<GetLoginDetail> call123 = uploadAPIs123.uploadImage(map121);
                call123.enqueue(new Callback<GetLoginDetail>() {
                    @Override
                    public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response41) {
                        int statusCode = response41.code();
                        if (statusCode == 200) {
                            if (response41.body().getSuccess().equals("1")) {
                                if (response41.body().getCod().equals("1")) {
                                    cod.setVisibility(View.VISIBLE);
                                }
                                if (response41.body().getCod().equals("0")) {
                                    cod.setVisibility(View.GONE);

                                }

                                if (response41.body().getSemi_cod().equals("1")) {
                                    semicod.setVisibility(View.VISIBLE);
                                }

                                if (response41.body().getSemi_cod().equals("0")) {
                                    semicod.setVisibility(View.GONE);

                                }
                                if (response41.body().getPrepaid().equals("1")) {
                                    online.setVisibility(View.VISIBLE);
                                }
                                if (response41.body().getPrepaid().equals("0")) {
                                    online.setVisibility(View.GONE);
                                }
                            }
                            if (response41.body().getSuccess().equals("0")) {

                            }

                        }

                    }

                    @Override
                    public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                    }
                });
                // This spinner is dismissed right after the request is queued, not in its
                // callback, so it closes before the checkout-check response arrives.
                progressDialog43.dismiss();
            }
        });

        // Manual apply sends whatever is typed in the coupon field, which may be empty. The
        // server's success code then decides between the discounted state and the reset state,
        // handled the same way as the dialog's apply button.
        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (uid != null) {
                    extracod.setVisibility(View.GONE);
                    blurlayout.setVisibility(View.GONE);
                    final SpotsDialog progressDialog1 = new SpotsDialog(Address_list_order_Buy_Now_three.this, R.style.Customthree);
                    progressDialog1.show();


                    ApiServiceCouponApplyBuyNow uploadAPIs12 = RetroClient.getApiServiceCouponApplyBuyNow();
                    HashMap<String, RequestBody> map12 = new HashMap<>();
                    map12.put("vid", toRequestBody("5e564bd8bc827"));
                    map12.put("uid", toRequestBody(uid));
                    map12.put("coupon_code", toRequestBody(coupon.getText().toString()));
                    map12.put("product_id", toRequestBody(Getproduct_id));
                    map12.put("qty", toRequestBody(Getqty));
                    map12.put("size_id", toRequestBody(Getsize_id));
                    map12.put("color", toRequestBody(Getcolor));
                    Call<GetLoginDetail> call12 = uploadAPIs12.uploadImage(map12);

                    call12.enqueue(new Callback<GetLoginDetail>() {
                        @Override
                        public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                            int statusCode = response.code();

                            if (statusCode == 200) {

                                if (response.body().getSuccess().equals("1")) {

                                    Coupon_id = response.body().getCoupon_id();
                                    dis_amount = response.body().getDis_amount();
                                    discountprice.setText("- \u20b9 " + dis_amount);
                                    // Same price arithmetic as the dialog path: 500 − 50 = 450 for
                                    // the price and 450 + 40 + 60 = 550 for the total.
                                    int amount = Integer.parseInt(totalamountst) - Integer.parseInt(dis_amount);
                                    price.setText(String.valueOf(amount));
                                    int tamount = amount+ codchargevalue+ shippingchargevalue;
                                    totalamount.setText("\u20b9 "+String.valueOf((tamount)));

                                    remove.setVisibility(View.VISIBLE);
                                    cpmsg.setVisibility(View.VISIBLE);
                                    cpmsg.setText("\u20b9 "+dis_amount + " " + response.body().getMessage());
                                    cpmsg.setTextColor(getResources().getColor(R.color.green));

                                    ApiServiceCheckoutCheckBuynow uploadAPIs123 = RetroClient.getApiServiceCheckoutCheckBuynow();
                                    HashMap<String, RequestBody> map121 = new HashMap<>();
                                    map121.put("vid", toRequestBody("5e564bd8bc827"));
                                    map121.put("uid", toRequestBody(uid));
                                    map121.put("product_id", toRequestBody(Getproduct_id));
                                    map121.put("coupon_id", toRequestBody(Coupon_id));
                                    Call<GetLoginDetail> call123 = uploadAPIs123.uploadImage(map121);
                                    call123.enqueue(new Callback<GetLoginDetail>() {
                                        @Override
                                        public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response41) {
                                            int statusCode = response41.code();
                                            if (statusCode == 200) {
                                                if (response41.body().getSuccess().equals("1")) {
                                                    if (response41.body().getCod().equals("1")) {
                                                        cod.setVisibility(View.VISIBLE);
                                                    }
                                                    if (response41.body().getCod().equals("0")) {
                                                        cod.setVisibility(View.GONE);

                                                    }

                                                    if (response41.body().getSemi_cod().equals("1")) {
                                                        semicod.setVisibility(View.VISIBLE);
                                                    }

                                                    if (response41.body().getSemi_cod().equals("0")) {
                                                        semicod.setVisibility(View.GONE);

                                                    }
                                                    if (response41.body().getPrepaid().equals("1")) {
                                                        online.setVisibility(View.VISIBLE);
                                                    }
                                                    if (response41.body().getPrepaid().equals("0")) {
                                                        online.setVisibility(View.GONE);
                                                    }

                                                    progressDialog1.dismiss();
                                                }
                                                if (response41.body().getSuccess().equals("0")) {

                                                }

                                            }
                                            // Dismissed again outside the success test, so the
                                            // spinner also closes on a non-200 response. Calling
                                            // dismiss on a dialog that is no longer showing does
                                            // nothing.
                                            progressDialog1.dismiss();

                                        }

                                        @Override
                                        public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                                            progressDialog1.dismiss();
                                        }
                                    });


                                }
                                // A rejected code resets the discount to "0" and restores the full
                                // subtotal, then asks the checkout check with an empty coupon_id
                                // which option views to show.
                                if (response.body().getSuccess().equals("0")) {
                                    progressDialog1.dismiss();
                                    Coupon_id = "0";
                                    dis_amount = "0";
                                    discountprice.setText("- \u20b9 "+dis_amount);
                                    int amount = Integer.parseInt(totalamountst)-0;
                                    price.setText(String.valueOf(amount));
                                    int tamount = amount+ codchargevalue+ shippingchargevalue;
                                    totalamount.setText("\u20b9 "+String.valueOf((tamount)));

                                    remove.setVisibility(View.GONE);
                                    cpmsg.setVisibility(View.VISIBLE);
                                    cpmsg.setText(response.body().getMessage());
                                    cpmsg.setTextColor(getResources().getColor(R.color.red));
                                    ApiServiceCheckoutCheckBuynow uploadAPIs123 = RetroClient.getApiServiceCheckoutCheckBuynow();
                                    HashMap<String, RequestBody> map121 = new HashMap<>();
                                    map121.put("vid", toRequestBody("5e564bd8bc827"));
                                    map121.put("uid", toRequestBody(uid));
                                    map121.put("product_id", toRequestBody(Getproduct_id));
                                    map121.put("coupon_id", toRequestBody(""));
                                    Call<GetLoginDetail> call123 = uploadAPIs123.uploadImage(map121);
                                    call123.enqueue(new Callback<GetLoginDetail>() {
                                        @Override
                                        public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response41) {
                                            int statusCode = response41.code();
                                            if (statusCode == 200) {
                                                if (response41.body().getSuccess().equals("1")) {
                                                    if (response41.body().getCod().equals("1")) {
                                                        cod.setVisibility(View.VISIBLE);
                                                    }
                                                    if (response41.body().getCod().equals("0")) {
                                                        cod.setVisibility(View.GONE);

                                                    }

                                                    if (response41.body().getSemi_cod().equals("1")) {
                                                        semicod.setVisibility(View.VISIBLE);
                                                    }

                                                    if (response41.body().getSemi_cod().equals("0")) {
                                                        semicod.setVisibility(View.GONE);

                                                    }
                                                    if (response41.body().getPrepaid().equals("1")) {
                                                        online.setVisibility(View.VISIBLE);
                                                    }
                                                    if (response41.body().getPrepaid().equals("0")) {
                                                        online.setVisibility(View.GONE);
                                                    }
                                                }
                                                if (response41.body().getSuccess().equals("0")) {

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
                            progressDialog1.dismiss();

                        }
                    });
                }

            }
        });


        Button addaddress = (Button) findViewById(R.id.addaddress);
        // The three option views. The checkout-check responses set their visibility, and their
        // click handlers set orderplace.
        cod = (TextView) findViewById(R.id.cod);
        semicod = (TextView) findViewById(R.id.semicod);
        online = (TextView) findViewById(R.id.online);

        cod.setTypeface(font);
        semicod.setTypeface(font);
        online.setTypeface(font);
        // The first checkout check, with an empty coupon_id, decides which option views are
        // visible before any coupon is applied. With a null uid it is skipped, and the views keep
        // the visibility set in the layout.
        if(uid != null) {
            ApiServiceCheckoutCheckBuynow uploadAPIs123 = RetroClient.getApiServiceCheckoutCheckBuynow();
            HashMap<String, RequestBody> map121 = new HashMap<>();
            map121.put("vid", toRequestBody("5e564bd8bc827"));
            map121.put("uid", toRequestBody(uid));
            map121.put("product_id", toRequestBody(Getproduct_id));
            map121.put("coupon_id", toRequestBody(""));
            Call<GetLoginDetail> call123 = uploadAPIs123.uploadImage(map121);
            call123.enqueue(new Callback<GetLoginDetail>() {
                @Override
                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response41) {
                    int statusCode = response41.code();
                    if (statusCode == 200) {
                        if (response41.body().getSuccess().equals("1")) {
                            if (response41.body().getCod().equals("1")) {
                                cod.setVisibility(View.VISIBLE);
                            }
                            if (response41.body().getCod().equals("0")) {
                                cod.setVisibility(View.GONE);

                            }

                            if (response41.body().getSemi_cod().equals("1")) {
                                semicod.setVisibility(View.VISIBLE);
                            }

                            if (response41.body().getSemi_cod().equals("0")) {
                                semicod.setVisibility(View.GONE);

                            }
                            if (response41.body().getPrepaid().equals("1")) {
                                online.setVisibility(View.VISIBLE);
                            }
                            if (response41.body().getPrepaid().equals("0")) {
                                online.setVisibility(View.GONE);
                            }
                        }
                        if (response41.body().getSuccess().equals("0")) {

                        }

                    }

                }

                @Override
                public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                }
            });
        }

        // Requires a selected address. It sets orderplace to "1", slides up the order panel over
        // the dim layer and shows the cod-charge row. The total is subtotal minus discount plus
        // both charges: 500 − 50 + 40 + 60 = 550.
        cod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Address_id.equalsIgnoreCase("0") )
                {
                    SweetAlertDialog pDialog =new SweetAlertDialog(Address_list_order_Buy_Now_three.this) ;
                    pDialog.setTitleText(STORE_NAME);
                    pDialog.setContentText("Please select Address!! ");
                    pDialog.show();
                    pDialog.setCancelable(true);
                    Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.threenew));
                    Button btncancel = (Button) pDialog.findViewById(R.id.cancel_button);
                    btncancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                }else
                {

                    orderplace="1";
                    extracod.setAnimation(slideUp);
                    blurlayout.setVisibility(View.VISIBLE);
                    extracod.setVisibility(View.VISIBLE);
                    llcodcharge.setVisibility(View.VISIBLE);
                    int amount = Integer.parseInt(totalamountst)-Integer.parseInt(dis_amount);
                    price.setText(String.valueOf(amount));
                    int tamount = amount+ codchargevalue+ shippingchargevalue;
                    totalamount.setText("\u20b9 "+String.valueOf((tamount)));

                }

            }
        });
        // Requires a selected address. It sets orderplace to "2" and hides the cod-charge row, and
        // the total leaves out the cod charge: 500 − 50 + 60 = 510.
        semicod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Address_id.equalsIgnoreCase("0") )
                {
                    SweetAlertDialog pDialog =new SweetAlertDialog(Address_list_order_Buy_Now_three.this) ;
                    pDialog.setTitleText(STORE_NAME);
                    pDialog.setContentText("Please select Address!! ");
                    pDialog.show();
                    pDialog.setCancelable(true);
                    Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.threenew));
                    Button btncancel = (Button) pDialog.findViewById(R.id.cancel_button);
                    btncancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                }else
                {

                    orderplace="2";
                    extracod.setAnimation(slideUp);
                    blurlayout.setVisibility(View.VISIBLE);
                    extracod.setVisibility(View.VISIBLE);
                    llcodcharge.setVisibility(View.GONE);

                    int amount = Integer.parseInt(totalamountst)-Integer.parseInt(dis_amount);
                    price.setText(String.valueOf(amount));
                    int tamount = amount+ shippingchargevalue;
                    totalamount.setText("\u20b9 "+String.valueOf((tamount)));


                }
            }
        });
        // Requires a selected address. It sets orderplace to "3", hides the cod-charge row and
        // computes the same total as semicod: 500 − 50 + 60 = 510.
        online.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Address_id.equalsIgnoreCase("0") )
                {
                    SweetAlertDialog pDialog =new SweetAlertDialog(Address_list_order_Buy_Now_three.this) ;
                    pDialog.setTitleText(STORE_NAME);
                    pDialog.setContentText("Please select Address!! ");
                    pDialog.show();
                    pDialog.setCancelable(true);
                    Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.threenew));
                    Button btncancel = (Button) pDialog.findViewById(R.id.cancel_button);
                    btncancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                }else
                {

                    orderplace="3";
                    extracod.setAnimation(slideUp);
                    blurlayout.setVisibility(View.VISIBLE);
                    extracod.setVisibility(View.VISIBLE);
                    llcodcharge.setVisibility(View.GONE);

                    int amount = Integer.parseInt(totalamountst)-Integer.parseInt(dis_amount);
                    price.setText(String.valueOf(amount));
                    int tamount = amount+ shippingchargevalue;
                    totalamount.setText("\u20b9 "+String.valueOf((tamount)));


                }

            }
        });

        // Opens a full-screen add-address form built from the same layout the edit action uses.
        // Its back arrow dismisses the form without saving anything.
        addaddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(Address_list_order_Buy_Now_three.this, R.style.MyTheme);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                dialog.setContentView(R.layout.add_address_theame_three);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                FontAwesome.applyToAllViews(Address_list_order_Buy_Now_three.this, dialog.findViewById(R.id.activity_main));
                ImageView backto = (ImageView) dialog.findViewById(R.id.backto);
                TextView prodtitle = (TextView) dialog.findViewById(R.id.prodtitle);
                prodtitle.setText("Add Address");
                prodtitle.setTypeface(font);
                backto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                final EditText firstnameuser = (EditText) dialog.findViewById(R.id.firstnameuser);
                final EditText lastname = (EditText) dialog.findViewById(R.id.lastname);
                final EditText editTextmob = (EditText) dialog.findViewById(R.id.editTextmob);
                final EditText state = (EditText) dialog.findViewById(R.id.state);
                final EditText cityname = (EditText) dialog.findViewById(R.id.cityname);
                final EditText address = (EditText) dialog.findViewById(R.id.address);
                final EditText landmark = (EditText) dialog.findViewById(R.id.landmark);
                final EditText zipcode = (EditText) dialog.findViewById(R.id.zipcode);
                // The zipcode watcher sends a lookup on every edit once the stored text has six or
                // more characters. On success "1", the returned city and state overwrite those two
                // fields. A failed lookup is ignored, and the user can still type them by hand.
                // uid is sent in the vendor_id part.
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

                            ApiServiceZipcodeWiseData uploadAPIs = RetroClient.getApiServiceZipcodeWiseData();
                            HashMap<String, RequestBody> map1 = new HashMap<>();
                            map1.put("vendor_id", toRequestBody(uid));
                            map1.put("device_from", toRequestBody("1"));
                            map1.put("zip_code", toRequestBody(data));
                            Call<GetLoginDetail> call1 = uploadAPIs.uploadImage(map1);
                            call1.enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                    int statusCode = response.code();
                                    if (statusCode == 200) {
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

                TextView submit = (TextView) dialog.findViewById(R.id.submit);
                submit.setTypeface(font);

                TextView b = (TextView) dialog.findViewById(R.id.b);
                TextView c = (TextView) dialog.findViewById(R.id.c);
                TextView d = (TextView) dialog.findViewById(R.id.d);
                TextView j = (TextView) dialog.findViewById(R.id.j);
                TextView f = (TextView) dialog.findViewById(R.id.f);
                TextView g = (TextView) dialog.findViewById(R.id.g);
                TextView h = (TextView) dialog.findViewById(R.id.h);
                TextView i = (TextView) dialog.findViewById(R.id.i);

                b.setTypeface(font);
                c.setTypeface(font);
                d.setTypeface(font);
                j.setTypeface(font);
                f.setTypeface(font);
                g.setTypeface(font);
                h.setTypeface(font);
                i.setTypeface(font);

                // Fields are checked in order, and only the first problem is reported. First name,
                // last name, state, city, address and landmark must be non-empty, the mobile
                // number must be exactly 10 characters and the zipcode exactly 6. This code checks
                // only those lengths, not whether the characters are digits.
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (firstnameuser.getText().toString().isEmpty()) {
                            SweetAlertDialog pDialog =new SweetAlertDialog(Address_list_order_Buy_Now_three.this) ;
                            pDialog.setTitleText(STORE_NAME);
                            pDialog.setContentText("Please Enter First Name!! ");
                            pDialog.show();
                            pDialog.setCancelable(true);
                            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.threenew));
                            Button btncancel = (Button) pDialog.findViewById(R.id.cancel_button);
                            btncancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

                        } else if (lastname.getText().toString().isEmpty()) {
                            SweetAlertDialog pDialog =new SweetAlertDialog(Address_list_order_Buy_Now_three.this) ;
                            pDialog.setTitleText(STORE_NAME);
                            pDialog.setContentText("Please Enter Last Name!! ");
                            pDialog.show();
                            pDialog.setCancelable(true);
                            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.threenew));
                            Button btncancel = (Button) pDialog.findViewById(R.id.cancel_button);
                            btncancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

                        } else if (editTextmob.getText().toString().length() != 10) {
                            SweetAlertDialog pDialog =new SweetAlertDialog(Address_list_order_Buy_Now_three.this) ;
                            pDialog.setTitleText(STORE_NAME);
                            pDialog.setContentText("Please Enter 10 digit mobile number!! ");
                            pDialog.show();
                            pDialog.setCancelable(true);
                            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.threenew));
                            Button btncancel = (Button) pDialog.findViewById(R.id.cancel_button);
                            btncancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

                        } else if (state.getText().toString().isEmpty()) {
                            SweetAlertDialog pDialog =new SweetAlertDialog(Address_list_order_Buy_Now_three.this) ;
                            pDialog.setTitleText(STORE_NAME);
                            pDialog.setContentText("Please Enter state!! ");
                            pDialog.show();
                            pDialog.setCancelable(true);
                            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.threenew));
                            Button btncancel = (Button) pDialog.findViewById(R.id.cancel_button);
                            btncancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

                        } else if (cityname.getText().toString().isEmpty()) {
                            SweetAlertDialog pDialog =new SweetAlertDialog(Address_list_order_Buy_Now_three.this) ;
                            pDialog.setTitleText(STORE_NAME);
                            pDialog.setContentText("Please Enter city name!! ");
                            pDialog.show();
                            pDialog.setCancelable(true);
                            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.threenew));
                            Button btncancel = (Button) pDialog.findViewById(R.id.cancel_button);
                            btncancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

                        } else if (address.getText().toString().isEmpty()) {
                            SweetAlertDialog pDialog =new SweetAlertDialog(Address_list_order_Buy_Now_three.this) ;
                            pDialog.setTitleText(STORE_NAME);
                            pDialog.setContentText("Please Enter address!! ");
                            pDialog.show();
                            pDialog.setCancelable(true);
                            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.threenew));
                            Button btncancel = (Button) pDialog.findViewById(R.id.cancel_button);
                            btncancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

                        } else if (landmark.getText().toString().isEmpty()) {
                            SweetAlertDialog pDialog =new SweetAlertDialog(Address_list_order_Buy_Now_three.this) ;
                            pDialog.setTitleText(STORE_NAME);
                            pDialog.setContentText("Please Enter landmark!! ");
                            pDialog.show();
                            pDialog.setCancelable(true);
                            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.threenew));
                            Button btncancel = (Button) pDialog.findViewById(R.id.cancel_button);
                            btncancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

                        } else if (zipcode.getText().toString().length() != 6) {
                            SweetAlertDialog pDialog =new SweetAlertDialog(Address_list_order_Buy_Now_three.this) ;
                            pDialog.setTitleText(STORE_NAME);
                            pDialog.setContentText("Please Enter Valid zipcode!! ");
                            pDialog.show();
                            pDialog.setCancelable(true);
                            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.threenew));
                            Button btncancel = (Button) pDialog.findViewById(R.id.cancel_button);
                            btncancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

                        } else {
                            // Sends the new address for this uid. On success "1" a confirmation
                            // that cannot be cancelled appears; its confirm button closes the form
                            // and reloads the address list so the new entry appears. The form
                            // stays open on any other response.
                            final SpotsDialog progressDialog1 = new SpotsDialog(Address_list_order_Buy_Now_three.this, R.style.Customthree);
                            progressDialog1.show();
                            ApiServiceAddAddress uploadAPIs1 = RetroClient.getApiServiceAddAddress();
                            HashMap<String, RequestBody> map1 = new HashMap<>();
                            map1.put("uid", toRequestBody(uid));
                            map1.put("first_name", toRequestBody(firstnameuser.getText().toString()));
                            map1.put("last_name", toRequestBody(lastname.getText().toString()));
                            map1.put("mobile_no", toRequestBody(editTextmob.getText().toString()));
                            map1.put("address", toRequestBody(address.getText().toString()));
                            map1.put("state", toRequestBody(state.getText().toString()));
                            map1.put("city", toRequestBody(cityname.getText().toString()));
                            map1.put("zip_code", toRequestBody(zipcode.getText().toString()));
                            map1.put("landmark", toRequestBody(landmark.getText().toString()));
                            Call<GetLoginDetail> call1 = uploadAPIs1.uploadImage(map1);
                            call1.enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                    int statusCode = response.code();
                                    if (statusCode == 200) {
                                        if (response.body().getSuccess().equals("1")) {
                                            progressDialog1.dismiss();

                                            SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now_three.this, SweetAlertDialog.SUCCESS_TYPE);
                                            pDialog.setTitleText(STORE_NAME);
                                            pDialog.setContentText(response.body().getMessage());
                                            pDialog.show();
                                            pDialog.setCanceledOnTouchOutside(false);
                                            pDialog.setCancelable(false);
                                            pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sDialog) {
                                                    dialog.dismiss();
                                                    sDialog.dismiss();
                                                    getAddressList();

                                                }
                                            });

                                            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                            btn.setBackgroundColor(btn.getResources().getColor(R.color.threenew));
                                            Button btncancel = (Button) pDialog.findViewById(R.id.cancel_button);
                                            btncancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));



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


        // The two requests run in parallel. IPaddress stays empty until getIP's response arrives,
        // so an order placed before then sends an empty ip_address.
        getAddressList();
        getIP();
        usersearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on an empty query, which restores the full list, or on two or more
                // characters; a single character leaves the current list as it is. Example: typing
                // "r" changes nothing, while "ra" keeps the addresses whose names start with "ra",
                // ignoring case.
                if (s.length() > 1 || s.length() == 0) {
                    mAdapter.getFilter().filter(s.toString());

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });


        //Order Place

        extracod = (LinearLayout) findViewById(R.id.extracod);
        // The order-panel views are bound here, after the click handlers that use them were
        // registered above. Those handlers cannot run until onCreate returns.
        llcodcharge = (LinearLayout) findViewById(R.id.llcodcharge);
        blurlayout = (RelativeLayout) findViewById(R.id.blurlayout);
        codorder = (Button) findViewById(R.id.codorder);

        TextView txtod = (TextView) findViewById(R.id.txtod);

        codorder.setTypeface(font);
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
        final ImageView closedd = (ImageView) findViewById(R.id.closedd);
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

        // Loads the store settings from the first entry of the response list: vendor id, cod and
        // shipping charges as integer strings, and the gateway code. Gateway "1" only needs the
        // Razorpay key carried in this response. Gateways "2" and "3" start their own parameter
        // requests through GetParams and GetPayuParams.
        ApiServiceStoreDetails uploadAPIs123 = RetroClient.getApiServiceStoreDetails();
        HashMap<String, RequestBody> map121 = new HashMap<>();
        map121.put("vid", toRequestBody("5e564bd8bc827"));
        Call<GetLoginDetail> call123 = uploadAPIs123.uploadImage(map121);
        call123.enqueue(new Callback<GetLoginDetail>() {
            @Override
            public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                int statusCode = response.code();
                if (statusCode == 200) {
                    if (response.body().getSuccess().equals("1")) {
                        // vendor_id is later sent as merchant_order_id in the Razorpay notes.
                        vendor_id = response.body().getUserRoles().get(0).getVendor_id();
                        codchargevalue = Integer.parseInt(response.body().getUserRoles().get(0).getCod_charge());
                        shippingchargevalue = Integer.parseInt(response.body().getUserRoles().get(0).getShipping_charge());
                        Payment_Mode = response.body().getUserRoles().get(0).getPayment_gateway();
                        if (Payment_Mode.equals("1")) {
                            RAZORPAY_KEY= response.body().getUserRoles().get(0).getRazorpay_key();
                        }
                        if (Payment_Mode.equals("2")) {
                            GetParams();
                        }
                        if (Payment_Mode.equals("3")) {
                            GetPayuParams();
                        }
                        // A charge string of "0" is shown as Free. The numeric value was already
                        // parsed above either way.
                        if (response.body().getUserRoles().get(0).getCod_charge().equals("0")) {
                            codcharge.setText("Free");
                        } else {
                            codcharge.setText("\u20b9 "+response.body().getUserRoles().get(0).getCod_charge());

                        }
                        if (response.body().getUserRoles().get(0).getShipping_charge().equals("0")) {
                            shippingcharge.setText("Free");
                        } else {
                            shippingcharge.setText("\u20b9 "+response.body().getUserRoles().get(0).getShipping_charge());

                        }

                        // The first total is the subtotal plus both charges, before any coupon:
                        // 500 + 40 + 60 = 600. The total discount shown is the old price minus the
                        // subtotal, so an old price of "700" gives 700 − 500 = 200.
                        int tamount = tt+ codchargevalue+ shippingchargevalue;
                        totalamount.setText("\u20b9 "+String.valueOf((tamount)));
                        totaloldprice.setText("\u20b9 "+GetProduct_old_price);

                        int totaldiscountp = Integer.parseInt(GetProduct_old_price)-tt;
                        totaldiscount.setText("- \u20b9 "+String.valueOf(totaldiscountp));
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

        // Closing the panel hides it and the dim layer and plays the slide-down animation.
        // orderplace keeps its value.
        closedd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                blurlayout.setVisibility(View.GONE);
                extracod.setVisibility(View.GONE);
                extracod.startAnimation(slidedown);

            }
        });


        // Runs the branch that matches the last option tapped, each behind a Yes/No confirmation.
        // Only one branch can match, because orderplace holds a single value.
        codorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderplace.equals("1")) {
                    final SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now_three.this, SweetAlertDialog.NORMAL_TYPE);
                    pDialog.setTitleText(STORE_NAME);
                    pDialog.setContentText("Are you sure to want to  this order?");
                    pDialog.setConfirmText("Yes!");
                    pDialog.setCancelText("No!");
                    pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            pDialog.dismiss();
                            final SpotsDialog progressDialog1 = new SpotsDialog(Address_list_order_Buy_Now_three.this, R.style.Customthree);
                            progressDialog1.show();
                            // Option "1" records the order directly with payment_status "0",
                            // payment_gateway "0" and an empty transaction id, without any
                            // gateway. On success, a confirmation that cannot be cancelled opens
                            // the home screen. On "0" the server message is shown, and a network
                            // failure shows a toast.
                            ApiServiceOrderInsertBuyNow uploadAPIs1 = RetroClient.getApiServiceOrderInsertBuyNow();
                            HashMap<String, RequestBody> map1 = new HashMap<>();
                            map1.put("vid", toRequestBody("5e564bd8bc827"));
                            map1.put("uid", toRequestBody(uid));
                            map1.put("address_id", toRequestBody(Address_id));
                            map1.put("payment_status", toRequestBody("0"));
                            map1.put("app_status", toRequestBody("1"));
                            map1.put("tranaction_id", toRequestBody(""));
                            map1.put("payment_gateway", toRequestBody("0"));
                            map1.put("coupon_id", toRequestBody(Coupon_id));
                            map1.put("dis_amount", toRequestBody(dis_amount));
                            map1.put("product_id", toRequestBody(Getproduct_id));
                            map1.put("qty", toRequestBody(Getqty));
                            map1.put("size_id", toRequestBody(Getsize_id));
                            map1.put("color", toRequestBody(Getcolor));
                            map1.put("ip_address", toRequestBody(IPaddress));
                            Call<GetLoginDetail> call1 = uploadAPIs1.uploadImage(map1);
                            call1.enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                    int statusCode = response.code();
                                    if (statusCode == 200) {
                                        if (response.body().getSuccess().equals("1")) {
                                            progressDialog1.dismiss();
                                            SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now_three.this, SweetAlertDialog.SUCCESS_TYPE);
                                            pDialog.setTitleText(STORE_NAME);
                                            pDialog.setContentText(response.body().getMessage());
                                            pDialog.show();
                                            pDialog.setCanceledOnTouchOutside(false);
                                            pDialog.setCancelable(false);
                                            pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sDialog) {
                                                    sDialog.dismiss();
                                                    Intent videoscreen = new Intent(Address_list_order_Buy_Now_three.this.getApplicationContext(), MainActivity_Home_theame_three.class);
                                                    startActivity(videoscreen);
                                                }
                                            });
                                            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                            btn.setBackgroundColor(btn.getResources().getColor(R.color.threenew));
                                            Button btncancel = (Button) pDialog.findViewById(R.id.cancel_button);
                                            btncancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                                        }
                                        if (response.body().getSuccess().equals("0")) {
                                            progressDialog1.dismiss();
                                            SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now_three.this);
                                            pDialog.setTitleText(STORE_NAME);
                                            pDialog.setContentText(response.body().getMessage());
                                            pDialog.show();
                                            pDialog.setCancelable(true);
                                            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                            btn.setBackgroundColor(btn.getResources().getColor(R.color.threenew));
                                            Button btncancel = (Button) pDialog.findViewById(R.id.cancel_button);
                                            btncancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                                        }
                                    }

                                }

                                @Override
                                public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                                    progressDialog1.dismiss();
                                    Toast.makeText(Address_list_order_Buy_Now_three.this, "Network error", Toast.LENGTH_LONG).show();
                                }
                            });

                        }
                    });
                    pDialog.show();
                    Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.threenew));
                    Button btncancel = (Button) pDialog.findViewById(R.id.cancel_button);
                    btncancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

                }

                if (orderplace.equals("2")) {
                    final SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now_three.this, SweetAlertDialog.NORMAL_TYPE);
                    pDialog.setTitleText(STORE_NAME);
                    pDialog.setContentText("Are you sure to want to this order?");
                    pDialog.setConfirmText("Yes!");
                    pDialog.setCancelText("No!");
                    pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            pDialog.dismiss();
                            chekcmethod="1";
                            // Partial payment: the payable total is subtotal − discount +
                            // shipping, and one tenth of it in whole rupees is charged now, with
                            // integer division dropping the remainder. Example: 500 − 50 + 60 =
                            // 510, and 510 × 10 / 100 = 51 rupees. A total of 515 also gives 5150
                            // / 100 = 51. amount is 5100, because Razorpay takes the amount in
                            // paise.
                            int Finalamountpaise1 = Integer.parseInt(totalamountst)-Integer.parseInt(dis_amount)+shippingchargevalue;
                            final int Finalamountpaise = Finalamountpaise1*10/100;
                            final int amount = Finalamountpaise * 100;
                            // A provisional order with payment_status "5" is recorded first to get
                            // invoice_id, which startPayment puts in its notes. The gateway chosen
                            // by Payment_Mode starts only after that request succeeds. A network
                            // failure here is silent and starts no payment.
                            ApiServiceOrderInsertBuyNowDummy uploadAPIs1 = RetroClient.getApiServiceOrderInsertBuyNowDummy();
                            HashMap<String, RequestBody> map1 = new HashMap<>();
                            map1.put("vid", toRequestBody("5e564bd8bc827"));
                            map1.put("uid", toRequestBody(uid));
                            map1.put("address_id", toRequestBody(Address_id));
                            map1.put("payment_status", toRequestBody("5"));
                            map1.put("app_status", toRequestBody("1"));
                            map1.put("payment_gateway", toRequestBody("2"));
                            map1.put("coupon_id", toRequestBody(Coupon_id));
                            map1.put("dis_amount", toRequestBody(dis_amount));
                            map1.put("product_id", toRequestBody(Getproduct_id));
                            map1.put("qty", toRequestBody(Getqty));
                            map1.put("size_id", toRequestBody(Getsize_id));
                            map1.put("color", toRequestBody(Getcolor));
                            map1.put("ip_address", toRequestBody(IPaddress));
                            Call<GetLoginDetail> call1 = uploadAPIs1.uploadImage(map1);
                            call1.enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                    int statusCode = response.code();
                                    if (statusCode == 200) {
                                        if (response.body().getSuccess().equals("1")) {
                                            invoice_id = response.body().getInvoice_id();
                                            if (Payment_Mode.equals("1")) {
                                                startPayment(amount);
                                            }
                                            // Finalamountpaytm is set only on the Paytm path,
                                            // right before the checksum request, so
                                            // onTransactionResponse has a value to compare
                                            // against.
                                            if (Payment_Mode.equals("2")) {
                                                Finalamountpaytm = String.valueOf(Finalamountpaise);
                                                generateCheckSum(String.valueOf(Finalamountpaise));
                                            }
                                            if (Payment_Mode.equals("3")) {
                                                startpaymentPayU(String.valueOf(Finalamountpaise));
                                            }

                                        }

                                        if (response.body().getSuccess().equals("0")) {

                                            SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now_three.this);
                                            pDialog.setTitleText(STORE_NAME);
                                            pDialog.setContentText(response.body().getMessage());
                                            pDialog.show();
                                            pDialog.setCancelable(true);
                                            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                            btn.setBackgroundColor(btn.getResources().getColor(R.color.threenew));
                                            Button btncancel = (Button) pDialog.findViewById(R.id.cancel_button);
                                            btncancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                                        }

                                    }

                                }

                                @Override
                                public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                                }
                            });

                        }
                    });
                    pDialog.show();
                    Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.threenew));
                    Button btncancel = (Button) pDialog.findViewById(R.id.cancel_button);
                    btncancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                }
                // Full prepaid payment: the whole 500 − 50 + 60 = 510 rupees is charged, which is
                // 51000 paise for Razorpay. The provisional order uses payment_status "4", and
                // chekcmethod "0" tells the later callbacks that this is the full path.
                if (orderplace.equals("3")) {
                    final SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now_three.this, SweetAlertDialog.NORMAL_TYPE);
                    pDialog.setTitleText(STORE_NAME);
                    pDialog.setContentText("Are you sure to want to  this order?");
                    pDialog.setConfirmText("Yes!");
                    pDialog.setCancelText("No!");
                    pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            pDialog.dismiss();
                            chekcmethod="0";
                            final int Finalamountpaise = Integer.parseInt(totalamountst)-Integer.parseInt(dis_amount)+shippingchargevalue;
                            final int amount = Finalamountpaise * 100;
                            ApiServiceOrderInsertBuyNowDummy uploadAPIs1 = RetroClient.getApiServiceOrderInsertBuyNowDummy();
                            HashMap<String, RequestBody> map1 = new HashMap<>();
                            map1.put("vid", toRequestBody("5e564bd8bc827"));
                            map1.put("uid", toRequestBody(uid));
                            map1.put("address_id", toRequestBody(Address_id));
                            map1.put("payment_status", toRequestBody("4"));
                            map1.put("app_status", toRequestBody("1"));
                            map1.put("payment_gateway", toRequestBody("2"));
                            map1.put("coupon_id", toRequestBody(Coupon_id));
                            map1.put("dis_amount", toRequestBody(dis_amount));
                            map1.put("product_id", toRequestBody(Getproduct_id));
                            map1.put("qty", toRequestBody(Getqty));
                            map1.put("size_id", toRequestBody(Getsize_id));
                            map1.put("color", toRequestBody(Getcolor));
                            map1.put("ip_address", toRequestBody(IPaddress));
                            Call<GetLoginDetail> call1 = uploadAPIs1.uploadImage(map1);
                            call1.enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                    int statusCode = response.code();
                                    if (statusCode == 200) {
                                        if (response.body().getSuccess().equals("1")) {
                                            invoice_id = response.body().getInvoice_id();
                                            if (Payment_Mode.equals("1")) {
                                                startPayment(amount);
                                            }
                                            if (Payment_Mode.equals("2")) {
                                                Finalamountpaytm = String.valueOf(Finalamountpaise);
                                                generateCheckSum(String.valueOf(Finalamountpaise));
                                            }
                                            if (Payment_Mode.equals("3")) {
                                                startpaymentPayU(String.valueOf(Finalamountpaise));
                                            }
                                        }
                                        if (response.body().getSuccess().equals("0")) {

                                            SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now_three.this);
                                            pDialog.setTitleText(STORE_NAME);
                                            pDialog.setContentText(response.body().getMessage());
                                            pDialog.show();
                                            pDialog.setCancelable(true);
                                            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                            btn.setBackgroundColor(btn.getResources().getColor(R.color.threenew));
                                            Button btncancel = (Button) pDialog.findViewById(R.id.cancel_button);
                                            btncancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                                        }
                                    }

                                }

                                @Override
                                public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                                }
                            });

                        }
                    });
                    pDialog.show();
                    Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.threenew));
                    Button btncancel = (Button) pDialog.findViewById(R.id.cancel_button);
                    btncancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                }


            }
        });





    }

    /**
     * Fetches the Paytm merchant parameters into fields. Only the store-details response calls it,
     * when Payment_Mode is "2", and generateCheckSum reads the fields later. They stay empty if
     * this request fails or has not yet returned.
     */
    public void GetParams() {

        ApiPaytmParams uploadAPIs123 = RetroClient.getApiPaytmParams();
        HashMap<String, RequestBody> map121 = new HashMap<>();
        map121.put("vid", toRequestBody("5e564bd8bc827"));
        Call<GetLoginDetail> call123 = uploadAPIs123.uploadImage(map121);
        call123.enqueue(new Callback<GetLoginDetail>() {
            @Override
            public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                int statusCode = response.code();
                if (statusCode == 200) {
                    if (response.body().getSuccess().equals("1")) {
                        M_ID = response.body().getM_ID();
                        CHANNEL_ID= response.body().getCHANNEL_ID();
                        INDUSTRY_TYPE_ID = response.body().getINDUSTRY_TYPE_ID();
                        WEBSITE = response.body().getWEBSITE();
                        MERCHANTKEY = response.body().getMERCHANTKEY();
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
     * Fetches the PayU merchant key and salt. Only the store-details response calls it, when
     * Payment_Mode is "3". If it fails, the fields stay empty and empty values are forwarded to
     * the PayU activity.
     */
    public void GetPayuParams() {

        ApiPayuParams uploadAPIs123 = RetroClient.getApiPayuParams();
        HashMap<String, RequestBody> map121 = new HashMap<>();
        map121.put("vid", toRequestBody("5e564bd8bc827"));
        Call<GetLoginDetail> call123 = uploadAPIs123.uploadImage(map121);
        call123.enqueue(new Callback<GetLoginDetail>() {
            @Override
            public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                int statusCode = response.code();
                if (statusCode == 200) {
                    if (response.body().getSuccess().equals("1")) {
                        mMerchantKey = response.body().getMerchant_key();
                        mSalt= response.body().getSalt();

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
     * Reloads the saved addresses for uid and binds a new adapter. It returns at once without a
     * uid. It is called at startup and again after a successful add, edit or delete.
     */
    public void getAddressList() {
        if (uid == null) return;
        final SpotsDialog progressDialog1 = new SpotsDialog(Address_list_order_Buy_Now_three.this, R.style.Customthree);
        progressDialog1.show();
        ApiServiceAddressList uploadAPIs1 = RetroClient.getApiServiceAddressList();
        HashMap<String, RequestBody> map1 = new HashMap<>();
        map1.put("uid", toRequestBody(uid));
        Call<GetLoginDetail> call1 = uploadAPIs1.uploadImage(map1);
        call1.enqueue(new Callback<GetLoginDetail>() {
            @Override
            public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {

                int statusCode = response.code();

                if (statusCode == 200) {
                    if (response.body().getSuccess().equals("1")) {
                        progressDialog1.dismiss();
                        mListItem2 = new ArrayList<ProductItem>();
                        mListItem2.clear();
                        search.setVisibility(View.VISIBLE);
                        // Each entry becomes a ProductItem. The display name joins the first and
                        // last name with a space, and the separate parts are kept so the edit form
                        // can prefill them.
                        for (int i = 0; i < response.body().getUserRoles().size(); i++) {
                            ProductItem objItem = new ProductItem();
                            objItem.setAddress_id(response.body().getUserRoles().get(i).getAddress_id());
                            objItem.setAddress(response.body().getUserRoles().get(i).getAddress());
                            objItem.setName(response.body().getUserRoles().get(i).getFirst_name() + " " + response.body().getUserRoles().get(i).getLast_name());
                            objItem.setFname(response.body().getUserRoles().get(i).getFirst_name());
                            objItem.setLname(response.body().getUserRoles().get(i).getLast_name());
                            objItem.setEmail(response.body().getUserRoles().get(i).getEmail());
                            objItem.setMobile_no(response.body().getUserRoles().get(i).getMobile_no());
                            objItem.setLandmark(response.body().getUserRoles().get(i).getLandmark());
                            objItem.setCity(response.body().getUserRoles().get(i).getCity());
                            objItem.setCountry(response.body().getUserRoles().get(i).getCountry());
                            objItem.setState(response.body().getUserRoles().get(i).getState());
                            objItem.setZipcode(response.body().getUserRoles().get(i).getZip_code());

                            mListItem2.add(objItem);
                        }

                        // A new adapter replaces the old one, so its selected position starts
                        // again at -1. Address_id keeps its earlier value, so an address chosen
                        // before the reload is still the one used for the order.
                        mAdapter = new AddToCartAdapter(Address_list_order_Buy_Now_three.this, mListItem2);
                        list.setAdapter(mAdapter);
                    }
                    // Success "0" means no addresses. An empty adapter clears the list, and the
                    // search icon is hidden again.
                    if (response.body().getSuccess().equals("0")) {
                        progressDialog1.dismiss();
                        search.setVisibility(View.GONE);
                        mListItem2 = new ArrayList<ProductItem>();
                        mAdapter = new AddToCartAdapter(Address_list_order_Buy_Now_three.this, mListItem2);
                        list.setAdapter(mAdapter);

                    }
                    if (response.body().getSuccess().equals("2")) {

                    }

                }

            }

            @Override
            public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                progressDialog1.dismiss();
            }
        });

    }


    /**
     * Wraps a string as a text/plain request body. Every field this screen sends to its Retrofit
     * services goes through here.
     */
    public static RequestBody toRequestBody(String value) {
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), value);
        return body;
    }

    /**
     * Opens Razorpay checkout with the key from store details. amount is in paise, because the
     * callers multiply rupees by 100. The notes attach vendor_id, user_id, invoice_id and
     * Address_id to the payment, and prefill supplies the user's email and phone. Any exception
     * while building the options or opening checkout is shown as a toast.
     */
    public void startPayment(int amount) {
        /*
          You need to pass current activity in order to let Razorpay create CheckoutActivity
         */
        final Activity activity = this;



        Checkout.preload(this);
        Checkout co = new Checkout();
        co.setKeyID(RAZORPAY_KEY);

        try {
            JSONObject options = new JSONObject();
            options.put("name",Name);
            options.put("description","Online Paymeny - "+STORE_NAME);
            options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png");
            options.put("currency", "INR");
            options.put("amount",amount);
            options.put("payment_capture",1);
            JSONObject preFill = new JSONObject();
            preFill.put("email", Email);
            preFill.put("contact",Mobile);
            JSONObject notes = new JSONObject();
            notes.put("merchant_order_id",vendor_id);
            notes.put("uid", user_id);
            notes.put("invoice_id", invoice_id);
            notes.put("address_id", Address_id);
            options.put("notes", notes);
            options.put("prefill",preFill);
            co.open(activity, options);
        } catch (Exception e) {
            Toast.makeText(this, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT)
                    .show();
            e.printStackTrace();
        }

    }

    /**
     * Razorpay success shows a confirmation that cannot be cancelled. Its confirm button opens the
     * home screen.
     */
    @Override
    public void onPaymentSuccess(String razorpayPaymentID) {

        SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
        pDialog.setTitleText(STORE_NAME);
        pDialog.setContentText("Your Order Placed Successfully");
        pDialog.show();
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setCancelable(false);
        pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismiss();
                Intent videoscreen = new Intent(Address_list_order_Buy_Now_three.this.getApplicationContext(), MainActivity_Home_theame_three.class);
                startActivity(videoscreen);
            }
        });
        Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
        btn.setBackgroundColor(btn.getResources().getColor(R.color.threenew));
        Button btncancel = (Button) pDialog.findViewById(R.id.cancel_button);
        btncancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
    }

    /**
     * Shows the gateway's failure message in a dialog the user must confirm, which leaves them on
     * the checkout screen. The try/catch logs any failure while building the dialog under TAG
     * instead of crashing.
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
                public void onClick(SweetAlertDialog sDialog) {
                    sDialog.dismiss();
                }
            });
            pDialog.show();
            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
            btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
            Button btncancel = (Button) pDialog.findViewById(R.id.cancel_button);
            btncancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
        } catch (Exception e) {
            Log.e(TAG, "Exception in onPaymentError", e);
        }
    }


    /**
     * Builds a Retrofit client whose base URL comes from the paytm.checksum.url system property,
     * with a built-in default, and asks that server for a checksum over the Paytm parameters.
     * FinalAmount is the trimmed whole-rupee string, such as "51". Only a successful response with
     * a body moves on to initializePaytmPayment; otherwise a toast reports the error and no
     * payment starts.
     */
    private void generateCheckSum(String Finalamountpaise) {
        String FinalAmount = Finalamountpaise.trim();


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
                M_ID,
                CHANNEL_ID,
                FinalAmount,
                WEBSITE,
                CALLBACK_URL,
                INDUSTRY_TYPE_ID,
                MERCHANTKEY
        );

        // The order id and customer id are not passed to the Paytm constructor; they are read back
        // from the object. initializePaytmPayment receives the same object, so the checksum and
        // the order map use identical values.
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
        call.enqueue(new Callback<Checksum>() {
            @Override
            public void onResponse(Call<Checksum> call, Response<Checksum> response) {
                if (response.isSuccessful() && response.body() != null) {
                    initializePaytmPayment(response.body().getChecksumHash(), paytm);
                } else {
                    Toast.makeText(Address_list_order_Buy_Now_three.this, "Error in payment", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Checksum> call, Throwable t) {
                Toast.makeText(Address_list_order_Buy_Now_three.this, "Error in payment: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds the order map from the Paytm object plus the checksum and starts a transaction on
     * Paytm's production service. Results come back through the PaytmPaymentTransactionCallback
     * methods below.
     */
    private void initializePaytmPayment(String checksumHash, Paytm paytm) {

        //getting paytm service
        PaytmPGService Service = PaytmPGService.getProductionService();

        //creating a hashmap and adding all the values required

        Map<String, String> paramMap = new HashMap<>();
        // MID is taken from the M_ID field, while the other values are read from the Paytm object
        // built from those fields.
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


        PaytmOrder order = new PaytmOrder(paramMap);

        Service.initialize(order, null);
        //start payment
        Service.startPaymentTransaction(this, true, true, this);


    }





    /**
     * Counts the payment as good only when STATUS is TXN_SUCCESS and the whole-rupee part of
     * TXNAMOUNT equals Finalamountpaytm. The order is then recorded with Paytm's TXNID and the
     * reported amount, using payment_status "4" when chekcmethod is "0" and "5" when it is "1".
     * Any other outcome shows Paytm's RESPMSG.
     */
    @Override
    public void onTransactionResponse(final Bundle bundle) {
        // TXNAMOUNT is parsed as a double and cast to int, which drops the paise. Example: "51.00"
        // becomes 51.0, then 51, then "51", which matches the "51" stored before the checksum;
        // "51.75" would also compare as "51".
        String amountamount =String.valueOf(bundle.get("TXNAMOUNT"));
        double ff =new Double(amountamount);
        int fraction = (int)ff;
        String finaalamountnt =String.valueOf(fraction);

        if (bundle.get("STATUS").equals("TXN_SUCCESS")&& finaalamountnt.equals(Finalamountpaytm)) {

            if (chekcmethod.equals("0")) {
                final SpotsDialog progressDialog111 = new SpotsDialog(Address_list_order_Buy_Now_three.this, R.style.Customfour);
                progressDialog111.show();
                ApiServiceOrderInsertBuyNow uploadAPIs1 = RetroClient.getApiServiceOrderInsertBuyNow();
                HashMap<String, RequestBody> map1 = new HashMap<>();
                map1.put("vid", toRequestBody("5e564bd8bc827"));
                map1.put("uid", toRequestBody(uid));
                map1.put("address_id", toRequestBody(Address_id));
                map1.put("payment_status", toRequestBody("4"));
                map1.put("app_status", toRequestBody("1"));
                map1.put("tranaction_id", toRequestBody(bundle.get("TXNID").toString()));
                map1.put("payment_gateway", toRequestBody("2"));
                map1.put("coupon_id", toRequestBody(Coupon_id));
                map1.put("dis_amount", toRequestBody(dis_amount));
                map1.put("product_id", toRequestBody(Getproduct_id));
                map1.put("qty", toRequestBody(Getqty));
                map1.put("size_id", toRequestBody(Getsize_id));
                map1.put("color", toRequestBody(Getcolor));
                map1.put("ip_address", toRequestBody(IPaddress));
                map1.put("TXNAMOUNT", toRequestBody(bundle.get("TXNAMOUNT").toString()));
                Call<GetLoginDetail> call1 = uploadAPIs1.uploadImage(map1);
                call1.enqueue(new Callback<GetLoginDetail>() {
                    @Override
                    public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                        int statusCode = response.code();
                        if (statusCode == 200) {
                            if (response.body().getSuccess().equals("1")) {
                                progressDialog111.dismiss();
                                SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now_three.this, SweetAlertDialog.SUCCESS_TYPE);
                                pDialog.setTitleText(STORE_NAME);
                                pDialog.setContentText(response.body().getMessage());
                                pDialog.show();
                                pDialog.setCanceledOnTouchOutside(false);
                                pDialog.setCancelable(false);
                                pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismiss();
                                        Intent videoscreen = new Intent(Address_list_order_Buy_Now_three.this.getApplicationContext(), MainActivity_Home_theame_three.class);
                                        startActivity(videoscreen);
                                    }
                                });
                                Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                                Button btncancel = (Button) pDialog.findViewById(R.id.cancel_button);
                                btncancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                            }
                            if (response.body().getSuccess().equals("0")) {
                                progressDialog111.dismiss();
                                SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now_three.this);
                                pDialog.setTitleText(STORE_NAME);
                                pDialog.setContentText(response.body().getMessage());
                                pDialog.show();
                                pDialog.setCancelable(true);
                                Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                                Button btncancel = (Button) pDialog.findViewById(R.id.cancel_button);
                                btncancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                        progressDialog111.dismiss();
                        Toast.makeText(Address_list_order_Buy_Now_three.this, "Payment received but the order could not be saved. Please contact the store.", Toast.LENGTH_LONG).show();
                    }
                });
            }

            // Same request as the full path, but payment_status "5" marks the partial payment
            // started from option "2".
            if (chekcmethod.equals("1")) {
                final SpotsDialog progressDialog111 = new SpotsDialog(Address_list_order_Buy_Now_three.this, R.style.Customfour);
                progressDialog111.show();
                ApiServiceOrderInsertBuyNow uploadAPIs1 = RetroClient.getApiServiceOrderInsertBuyNow();
                HashMap<String, RequestBody> map1 = new HashMap<>();
                map1.put("vid", toRequestBody("5e564bd8bc827"));
                map1.put("uid", toRequestBody(uid));
                map1.put("address_id", toRequestBody(Address_id));
                map1.put("payment_status", toRequestBody("5"));
                map1.put("app_status", toRequestBody("1"));
                map1.put("tranaction_id", toRequestBody(bundle.get("TXNID").toString()));
                map1.put("payment_gateway", toRequestBody("2"));
                map1.put("coupon_id", toRequestBody(Coupon_id));
                map1.put("dis_amount", toRequestBody(dis_amount));
                map1.put("product_id", toRequestBody(Getproduct_id));
                map1.put("qty", toRequestBody(Getqty));
                map1.put("size_id", toRequestBody(Getsize_id));
                map1.put("color", toRequestBody(Getcolor));
                map1.put("ip_address", toRequestBody(IPaddress));
                map1.put("TXNAMOUNT", toRequestBody(bundle.get("TXNAMOUNT").toString()));
                Call<GetLoginDetail> call1 = uploadAPIs1.uploadImage(map1);
                call1.enqueue(new Callback<GetLoginDetail>() {
                    @Override
                    public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                        int statusCode = response.code();
                        if (statusCode == 200) {
                            if (response.body().getSuccess().equals("1")) {
                                progressDialog111.dismiss();
                                SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now_three.this, SweetAlertDialog.SUCCESS_TYPE);
                                pDialog.setTitleText(STORE_NAME);
                                pDialog.setContentText(response.body().getMessage());
                                pDialog.show();
                                pDialog.setCanceledOnTouchOutside(false);
                                pDialog.setCancelable(false);
                                pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismiss();
                                        Intent videoscreen = new Intent(Address_list_order_Buy_Now_three.this.getApplicationContext(), MainActivity_Home_theame_three.class);
                                        startActivity(videoscreen);
                                    }
                                });
                                Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                                Button btncancel = (Button) pDialog.findViewById(R.id.cancel_button);
                                btncancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                            }
                            if (response.body().getSuccess().equals("0")) {
                                progressDialog111.dismiss();
                                SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now_three.this);
                                pDialog.setTitleText(STORE_NAME);
                                pDialog.setContentText(response.body().getMessage());
                                pDialog.show();
                                pDialog.setCancelable(true);
                                Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                                Button btncancel = (Button) pDialog.findViewById(R.id.cancel_button);
                                btncancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                            }

                        }

                    }

                    @Override
                    public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                        progressDialog111.dismiss();
                        Toast.makeText(Address_list_order_Buy_Now_three.this, "Payment received but the order could not be saved. Please contact the store.", Toast.LENGTH_LONG).show();
                    }
                });
            }

        }else{

            // The payment failed or the amount did not match. The dialog shows Paytm's RESPMSG and
            // only dismisses on confirm, so the user stays on the checkout screen with their
            // selections intact.
            SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
            pDialog.setTitleText("SHOPHUB");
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
            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
            btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
            Button btncancel = (Button) pDialog.findViewById(R.id.cancel_button);
            btncancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
        }



    }
    /**
     * Paytm reports that no network is available. An error dialog that cannot be cancelled
     * finishes this activity on confirm, and a toast repeats the message.
     */
    @Override
    public void networkNotAvailable() {
        SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
        pDialog.setTitleText("SHOPHUB");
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
        Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
        btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
        Button btncancel = (Button) pDialog.findViewById(R.id.cancel_button);
        btncancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

        Toast.makeText(this, "Network error", Toast.LENGTH_LONG).show();
    }

    /**
     * Paytm rejected the client. The message is shown, and confirming finishes the activity.
     */
    @Override
    public void clientAuthenticationFailed(String s) {
        SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
        pDialog.setTitleText("SHOPHUB");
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
        Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
        btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
        Button btncancel = (Button) pDialog.findViewById(R.id.cancel_button);
        btncancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
    }

    /**
     * A UI error inside Paytm's flow. Its message is shown, and confirming finishes the activity.
     */
    @Override
    public void someUIErrorOccurred(String s) {
        SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
        pDialog.setTitleText("SHOPHUB");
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
        Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
        btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
        Button btncancel = (Button) pDialog.findViewById(R.id.cancel_button);
        btncancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
    }

    /**
     * Paytm's payment page failed to load. The description string is shown, and confirming
     * finishes the activity.
     */
    @Override
    public void onErrorLoadingWebPage(int i, String s, String s1) {
        SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
        pDialog.setTitleText("SHOPHUB");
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
        Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
        btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
        Button btncancel = (Button) pDialog.findViewById(R.id.cancel_button);
        btncancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
    }

    /**
     * Backing out of Paytm's page only shows a toast. The checkout screen stays open with its
     * state intact, so the user can try again.
     */
    @Override
    public void onBackPressedCancelTransaction() {
        Toast.makeText(this, "Back Pressed", Toast.LENGTH_LONG).show();
    }

    /**
     * Cancellation shows Paytm's message with the bundle's contents appended, then finishes the
     * activity on confirm.
     */
    @Override
    public void onTransactionCancel(String s, Bundle bundle) {
        SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
        pDialog.setTitleText("SHOPHUB");
        pDialog.setContentText(s + bundle.toString());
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
        Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
        btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
        Button btncancel = (Button) pDialog.findViewById(R.id.cancel_button);
        btncancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
    }
    /**
     * Starts PayUMoneyActivity_Buy_now with the user details, the PayU key and salt, the amount as
     * a whole-rupee string, and the same order fields the Paytm path sends. chekcmethod picks
     * payment_status "4" for the full path or "5" for the partial one. The two branches differ
     * only in that value.
     */
    public void startpaymentPayU(String Fina) {

        if (chekcmethod.equals("0")) {
            Intent intent = new Intent(getApplicationContext(), PayUMoneyActivity_Buy_now.class);
            intent.putExtra("name", Name);
            intent.putExtra("email",Email);
            intent.putExtra("amount",Fina);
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
            intent.putExtra("product_id", Getproduct_id);
            intent.putExtra("qty", Getqty);
            intent.putExtra("size_id", Getsize_id);
            intent.putExtra("color", Getcolor);
            intent.putExtra("ip_address", IPaddress);
            startActivity(intent);

        }
        if (chekcmethod.equals("1")) {
            Intent intent = new Intent(getApplicationContext(), PayUMoneyActivity_Buy_now.class);
            intent.putExtra("name", Name);
            intent.putExtra("email",Email);
            intent.putExtra("amount",Fina);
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
            intent.putExtra("product_id", Getproduct_id);
            intent.putExtra("qty", Getqty);
            intent.putExtra("size_id", Getsize_id);
            intent.putExtra("color", Getcolor);
            intent.putExtra("ip_address", IPaddress);
            startActivity(intent);

        }
    }

    /**
     * Adapter for the saved-address list, with single-choice radio selection and name filtering.
     * mToppingListItem is what is shown. mOriginalValues starts as the same list object and keeps
     * the full set while filters replace mToppingListItem. Choosing a row writes Address_id and
     * the delivery text shown in the order panel.
     */
    public class AddToCartAdapter extends BaseAdapter implements Filterable {
        Context ctx;
        private LayoutInflater inflater = null;
        ArrayList<ProductItem> mToppingListItem;
        private ArrayList<ProductItem> mOriginalValues;
        RadioButton selected = null;
        private RadioButton mSelectedRB;
        /**
         * -1 means no row is selected. A new adapter or a filter that finds a match resets it to
         * -1.
         */
        private int mSelectedPosition = -1;

        public AddToCartAdapter(Context context, ArrayList<ProductItem> mListItem2) {
            this.ctx = context;
            this.mToppingListItem = mListItem2;
            this.mOriginalValues = mListItem2;
            inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public class Holder {
            TextView address, mobile, email, landmark, city, zipcode, fname, remove, edit;
            ImageView editimg, deleteimg;
            RadioButton rdcheck;
            LinearLayout linmain;
        }

        @Override
        public int getCount() {
            return mToppingListItem.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the ProductItem at that position.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public Filter getFilter() {
            // Each call returns a new Filter object. The filter state lives in the adapter's
            // fields, so successive filters share it.
            return new Filter() {

                @SuppressWarnings("unchecked")
                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Replaces only the shown list. mOriginalValues keeps the full set, so
                    // clearing the query restores it.
                    mToppingListItem = (ArrayList<ProductItem>) results.values; // has the filtered values
                    notifyDataSetChanged();  // notifies the data with new filtered values
                }

                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    // performFiltering runs on the Filter's worker thread, and publishResults runs
                    // on the UI thread, where the shown list is swapped.
                    FilterResults results = new FilterResults();        // Holds the results of a filtering operation in values
                    ArrayList<ProductItem> FilteredArrList = new ArrayList<ProductItem>();

                    // Fallback for a null original list: it snapshots the items currently shown.
                    if (mOriginalValues == null) {
                        mOriginalValues = new ArrayList<ProductItem>(mToppingListItem); // saves the original data in mOriginalValues
                    }

                    /********
                     *
                     *  If constraint(CharSequence that is received) is null returns the mOriginalValues(Original) values
                     *  else does the Filtering and returns FilteredArrList(Filtered)
                     *
                     ********/
                    if (constraint == null || constraint.length() == 0) {

                        // set the Original result to return
                        results.count = mOriginalValues.size();
                        // An empty query returns the original list object itself. After clearing,
                        // mToppingListItem and mOriginalValues are again the same list.
                        results.values = mOriginalValues;
                    } else {
                        // Matching is a case-insensitive prefix test on the full name, first plus
                        // last. Example: "ra" matches a name starting "Ra" but not one that has
                        // "ra" only in the middle. Matches are copied into new ProductItems, and a
                        // match resets mSelectedPosition to -1, so no row shows as checked
                        // afterwards even though Address_id keeps its value.
                        constraint = constraint.toString().toLowerCase();
                        for (int i = 0; i < mOriginalValues.size(); i++) {
                            String data = mOriginalValues.get(i).getName();
                            if (data.toLowerCase().startsWith(constraint.toString())) {
                                mSelectedPosition = -1;
                                FilteredArrList.add(new ProductItem(mOriginalValues.get(i).getAddress_id(),mOriginalValues.get(i).getAddress(),mOriginalValues.get(i).getName(),mOriginalValues.get(i).getFname(),mOriginalValues.get(i).getLname(),mOriginalValues.get(i).getEmail(),mOriginalValues.get(i).getMobile_no(),mOriginalValues.get(i).getLandmark(),mOriginalValues.get(i).getCity(),mOriginalValues.get(i).getCountry(),mOriginalValues.get(i).getState(),mOriginalValues.get(i).getZipcode()));
                            }
                        }
                        // set the Filtered result to return
                        results.count = FilteredArrList.size();
                        results.values = FilteredArrList;
                    }
                    return results;
                }
            };
        }

        /**
         * Inflates a new row on every call without reusing convertView, so the listeners below are
         * bound to this position's row each time. The Holder is a plain local and is not stored as
         * the row's tag.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final Holder holder = new Holder();


            View rowView = inflater.inflate(R.layout.addresslist_item_three, null);
            FontAwesome.applyToAllViews(Address_list_order_Buy_Now_three.this, rowView.findViewById(R.id.activity_main));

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
            // The row's address line is "address, landmark, city, zipcode". The delivery text in
            // the order panel uses the same order.
            holder.address.setText(mToppingListItem.get(position).getAddress() + ", " + mToppingListItem.get(position).getLandmark() + ", " + mToppingListItem.get(position).getCity() + ", " + mToppingListItem.get(position).getZipcode());
            final RadioButton rbFolder = (RadioButton) rowView.findViewById(R.id.rdcheck);
            // Selecting a row writes the delivery text ("Name - mobile", a line break, then the
            // address line) and Address_id. It unchecks the radio clicked before if that was
            // another position, then records this position and this button.
            rbFolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dlvaddress.setText(mToppingListItem.get(position).getName() + " - " + mToppingListItem.get(position).getMobile_no() + "\n" + mToppingListItem.get(position).getAddress() + ", " + mToppingListItem.get(position).getLandmark() + ", " + mToppingListItem.get(position).getCity() + ", " + mToppingListItem.get(position).getZipcode());
                    Address_id = mToppingListItem.get(position).getAddress_id();
                    if (position != mSelectedPosition && mSelectedRB != null) {
                        mSelectedRB.setChecked(false);
                    }
                    mSelectedPosition = position;
                    mSelectedRB = (RadioButton) v;
                }
            });
            // Rebinding restores the checked state from mSelectedPosition, because rows are
            // rebuilt whenever the list redraws. A rebuilt selected row becomes the new
            // mSelectedRB, provided one was already set, so a later click on another row can
            // uncheck it.
            if (mSelectedPosition != position) {
                rbFolder.setChecked(false);

                holder.linmain.setBackground(null);


            } else {
                rbFolder.setChecked(true);
                if (mSelectedRB != null && rbFolder != mSelectedRB) {
                    mSelectedRB = rbFolder;
                }
            }
            // Tapping anywhere on the row runs the radio's click handler through callOnClick,
            // which calls the listener without toggling the button. The checked state is then set
            // from the mSelectedPosition the handler just updated.
            holder.linmain.setOnClickListener(new View.OnClickListener() {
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
            // Deletes the address after the user confirms. On success, if the deleted address was
            // the selected one, Address_id goes back to "0" and the delivery text is cleared, so
            // an order can no longer be placed against it. The list then reloads.
            holder.deleteimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now_three.this, SweetAlertDialog.NORMAL_TYPE);
                    pDialog.setTitleText("Confirm Deletion...");
                    pDialog.setContentText("Delete this Address ?");
                    pDialog.setCancelText("Cancel!");
                    pDialog.setConfirmText("Delete!");
                    pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                            ApiServiceDeleteAddress uploadAPIs1 = RetroClient.getApiServiceDeleteAddress();
                            HashMap<String, RequestBody> map1 = new HashMap<>();
                            // The position is read from the list currently shown, so with a filter
                            // active it refers to the filtered entry.
                            map1.put("address_id", toRequestBody(mToppingListItem.get(position).getAddress_id()));
                            Call<GetLoginDetail> call1 = uploadAPIs1.uploadImage(map1);
                            call1.enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                    int statusCode = response.code();
                                    if (statusCode == 200) {
                                        if (response.body().getSuccess().equals("1")) {

                                            SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now_three.this, SweetAlertDialog.SUCCESS_TYPE);
                                            pDialog.setTitleText(STORE_NAME);
                                            pDialog.setContentText(response.body().getMessage());
                                            pDialog.show();
                                            pDialog.setCanceledOnTouchOutside(false);
                                            pDialog.setCancelable(false);
                                            pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sDialog) {
                                                    sDialog.dismiss();
                                                }
                                            });
                                            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                            btn.setBackgroundColor(btn.getResources().getColor(R.color.threenew));
                                            Button btncancel = (Button) pDialog.findViewById(R.id.cancel_button);
                                            btncancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                                            // Checked before getAddressList, because the reload
                                            // replaces the adapter this position refers to.
                                            if (Address_id.equals(mToppingListItem.get(position).getAddress_id())) {
                                                Address_id = "0";
                                                dlvaddress.setText("");
                                            }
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
                    pDialog.showCancelButton(true);
                    pDialog.show();
                    Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.threenew));
                    Button btncancel = (Button) pDialog.findViewById(R.id.cancel_button);
                    btncancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

                }
            });
            // Opens the same form the add action uses, titled Edit Address and prefilled from this
            // row.
            holder.editimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Dialog dialog = new Dialog(Address_list_order_Buy_Now_three.this, R.style.MyTheme);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    dialog.setContentView(R.layout.add_address_theame_three);
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    FontAwesome.applyToAllViews(Address_list_order_Buy_Now_three.this, dialog.findViewById(R.id.activity_main));

                    ImageView backto = (ImageView) dialog.findViewById(R.id.backto);
                    TextView prodtitle = (TextView) dialog.findViewById(R.id.prodtitle);
                    prodtitle.setText("Edit Address");
                    prodtitle.setTypeface(font);
                    backto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    final EditText firstnameuser = (EditText) dialog.findViewById(R.id.firstnameuser);
                    final EditText lastname = (EditText) dialog.findViewById(R.id.lastname);
                    final EditText editTextmob = (EditText) dialog.findViewById(R.id.editTextmob);
                    final EditText state = (EditText) dialog.findViewById(R.id.state);
                    final EditText cityname = (EditText) dialog.findViewById(R.id.cityname);
                    final EditText address = (EditText) dialog.findViewById(R.id.address);
                    final EditText landmark = (EditText) dialog.findViewById(R.id.landmark);
                    final EditText zipcode = (EditText) dialog.findViewById(R.id.zipcode);
                    // Same lookup as in the add form: six or more characters send the zipcode, and
                    // a success response fills in the city and state.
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

                                ApiServiceZipcodeWiseData uploadAPIs = RetroClient.getApiServiceZipcodeWiseData();
                                HashMap<String, RequestBody> map1 = new HashMap<>();
                                map1.put("vendor_id", toRequestBody(uid));
                                map1.put("device_from", toRequestBody("1"));
                                map1.put("zip_code", toRequestBody(data));
                                Call<GetLoginDetail> call1 = uploadAPIs.uploadImage(map1);
                                call1.enqueue(new Callback<GetLoginDetail>() {
                                    @Override
                                    public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                        int statusCode = response.code();
                                        if (statusCode == 200) {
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

                    firstnameuser.setText(mToppingListItem.get(position).getFname());
                    lastname.setText(mToppingListItem.get(position).getLname());
                    editTextmob.setText(mToppingListItem.get(position).getMobile_no());
                    state.setText(mToppingListItem.get(position).getState());
                    cityname.setText(mToppingListItem.get(position).getCity());
                    address.setText(mToppingListItem.get(position).getAddress());
                    landmark.setText(mToppingListItem.get(position).getLandmark());
                    // The watcher was attached before the fields were prefilled. Setting a
                    // six-digit zipcode here therefore sends a lookup whose response may overwrite
                    // the state and city filled in just above.
                    zipcode.setText(mToppingListItem.get(position).getZipcode());
                    TextView submit = (TextView) dialog.findViewById(R.id.submit);
                    submit.setTypeface(font);

                    TextView b = (TextView) dialog.findViewById(R.id.b);
                    TextView c = (TextView) dialog.findViewById(R.id.c);
                    TextView d = (TextView) dialog.findViewById(R.id.d);
                    TextView j = (TextView) dialog.findViewById(R.id.j);
                    TextView f = (TextView) dialog.findViewById(R.id.f);
                    TextView g = (TextView) dialog.findViewById(R.id.g);
                    TextView h = (TextView) dialog.findViewById(R.id.h);
                    TextView i = (TextView) dialog.findViewById(R.id.i);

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
                        public void onClick(View v) {
                            // Uses the same ordered checks as the add form. Only the first failing
                            // field is reported.
                            if (firstnameuser.getText().toString().isEmpty()) {
                                SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now_three.this);
                                pDialog.setTitleText(STORE_NAME);
                                pDialog.setContentText("Please Enter First Name!! ");
                                pDialog.show();
                                pDialog.setCancelable(true);
                                Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.threenew));
                                Button btncancel = (Button) pDialog.findViewById(R.id.cancel_button);
                                btncancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

                            } else if (lastname.getText().toString().isEmpty()) {
                                SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now_three.this);
                                pDialog.setTitleText(STORE_NAME);
                                pDialog.setContentText("Please Enter Last Name!! ");
                                pDialog.show();
                                pDialog.setCancelable(true);
                                Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.threenew));
                                Button btncancel = (Button) pDialog.findViewById(R.id.cancel_button);
                                btncancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

                            } else if (editTextmob.getText().toString().length() != 10) {
                                SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now_three.this);
                                pDialog.setTitleText(STORE_NAME);
                                pDialog.setContentText("Please Enter 10 digit mobile number!! ");
                                pDialog.show();
                                pDialog.setCancelable(true);
                                Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.threenew));
                                Button btncancel = (Button) pDialog.findViewById(R.id.cancel_button);
                                btncancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

                            } else if (state.getText().toString().isEmpty()) {
                                SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now_three.this);
                                pDialog.setTitleText(STORE_NAME);
                                pDialog.setContentText("Please Enter state!! ");
                                pDialog.show();
                                pDialog.setCancelable(true);
                                Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.threenew));
                                Button btncancel = (Button) pDialog.findViewById(R.id.cancel_button);
                                btncancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

                            } else if (cityname.getText().toString().isEmpty()) {
                                SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now_three.this);
                                pDialog.setTitleText(STORE_NAME);
                                pDialog.setContentText("Please Enter city name!! ");
                                pDialog.show();
                                pDialog.setCancelable(true);
                                Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.threenew));
                                Button btncancel = (Button) pDialog.findViewById(R.id.cancel_button);
                                btncancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

                            } else if (address.getText().toString().isEmpty()) {
                                SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now_three.this);
                                pDialog.setTitleText(STORE_NAME);
                                pDialog.setContentText("Please Enter address!! ");
                                pDialog.show();
                                pDialog.setCancelable(true);
                                Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.threenew));
                                Button btncancel = (Button) pDialog.findViewById(R.id.cancel_button);
                                btncancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

                            } else if (landmark.getText().toString().isEmpty()) {
                                SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now_three.this);
                                pDialog.setTitleText(STORE_NAME);
                                pDialog.setContentText("Please Enter landmark!! ");
                                pDialog.show();
                                pDialog.setCancelable(true);
                                Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.threenew));
                                Button btncancel = (Button) pDialog.findViewById(R.id.cancel_button);
                                btncancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

                            } else if (zipcode.getText().toString().length() != 6) {
                                SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now_three.this);
                                pDialog.setTitleText(STORE_NAME);
                                pDialog.setContentText("Please Enter Valid zipcode!! ");
                                pDialog.show();
                                pDialog.setCancelable(true);
                                Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.threenew));
                                Button btncancel = (Button) pDialog.findViewById(R.id.cancel_button);
                                btncancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

                            } else {
                                // Sends address_id with the edited fields. On success, confirming
                                // closes the form and reloads the list. The delivery text in the
                                // order panel keeps the old details until the row is picked again.
                                final SpotsDialog progressDialog1 = new SpotsDialog(Address_list_order_Buy_Now_three.this, R.style.Customthree);
                                progressDialog1.show();
                                ApiServiceEditAddress uploadAPIs1 = RetroClient.getApiServiceEditAddress();
                                HashMap<String, RequestBody> map1 = new HashMap<>();
                                map1.put("uid", toRequestBody(uid));
                                map1.put("address_id", toRequestBody(mToppingListItem.get(position).getAddress_id()));
                                map1.put("first_name", toRequestBody(firstnameuser.getText().toString()));
                                map1.put("last_name", toRequestBody(lastname.getText().toString()));
                                map1.put("mobile_no", toRequestBody(editTextmob.getText().toString()));
                                map1.put("address", toRequestBody(address.getText().toString()));
                                map1.put("state", toRequestBody(state.getText().toString()));
                                map1.put("city", toRequestBody(cityname.getText().toString()));
                                map1.put("zip_code", toRequestBody(zipcode.getText().toString()));
                                map1.put("landmark", toRequestBody(landmark.getText().toString()));
                                Call<GetLoginDetail> call1 = uploadAPIs1.uploadImage(map1);
                                call1.enqueue(new Callback<GetLoginDetail>() {
                                    @Override
                                    public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                        int statusCode = response.code();
                                        if (statusCode == 200) {
                                            if (response.body().getSuccess().equals("1")) {
                                                progressDialog1.dismiss();

                                                SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now_three.this, SweetAlertDialog.SUCCESS_TYPE);
                                                pDialog.setTitleText(STORE_NAME);
                                                pDialog.setContentText(response.body().getMessage());
                                                pDialog.show();
                                                pDialog.setCanceledOnTouchOutside(false);
                                                pDialog.setCancelable(false);
                                                pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(SweetAlertDialog sDialog) {
                                                        dialog.dismiss();
                                                        sDialog.dismiss();
                                                        getAddressList();

                                                    }
                                                });

                                                Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                                btn.setBackgroundColor(btn.getResources().getColor(R.color.threenew));
                                                Button btncancel = (Button) pDialog.findViewById(R.id.cancel_button);
                                                btncancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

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
     * Adapter for the coupon dialog. Each row shows the coupon code on a button and its apply_for
     * text, with the same single-choice radio pattern as the address adapter. Choosing a row
     * writes Coupon_name and the cpprice label, which the dialog's apply button reads.
     */
    public class AddToCartAdapterCoupon extends BaseAdapter {
        Context ctx;
        private LayoutInflater inflater = null;
        ArrayList<ProductItem> mToppingListItem;
        RadioButton selected = null;
        private RadioButton mSelectedRB;
        private int mSelectedPosition = -1;

        public AddToCartAdapterCoupon(Context context, ArrayList<ProductItem> mListItem3) {
            this.ctx = context;
            this.mToppingListItem = mListItem3;
            inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public class Holder {
            TextView fname,apply;
            Button code_button;
            RadioButton rdcheck;
            LinearLayout mainll;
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
         * Like the address adapter, it inflates a new row on every call and restores the checked
         * state from mSelectedPosition.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final Holder holder = new Holder();


            View rowView = inflater.inflate(R.layout.couponlist_item_three, null);

            holder.rdcheck = (RadioButton) rowView.findViewById(R.id.rdcheck);
            holder.rdcheck.setTypeface(font);
            holder.fname = (TextView) rowView.findViewById(R.id.name);
            holder.fname.setTypeface(font);
            holder.mainll =(LinearLayout)rowView.findViewById(R.id.mainll);
            holder.code_button = (Button)rowView.findViewById(R.id.code_button);
            holder.code_button.setTypeface(font);
            holder.code_button.setText(mToppingListItem.get(position).getCoupon_name());
            holder.fname.setText("Apply For : "+mToppingListItem.get(position).getApply_for());
            holder.fname.setVisibility(View.VISIBLE);

            final RadioButton rbFolder = (RadioButton) rowView.findViewById(R.id.rdcheck);

            rbFolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The code shown on the row button is what gets stored in Coupon_name and
                    // later sent as coupon_code.
                    cpprice.setText(mToppingListItem.get(position).getCoupon_name());
                    Coupon_name = mToppingListItem.get(position).getCoupon_name();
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
            // The whole row acts as the radio: callOnClick runs the selection handler, and the
            // checked state is then set from mSelectedPosition.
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


            return rowView;
        }

    }

    /**
     * Asks the server for the device's IP address, sending uid as vendor_id. On a 200 response,
     * IPaddress takes the returned value, which goes into ip_address on each order request and
     * PayU launch. A failure leaves it empty, and with no uid nothing is sent.
     */
    public void getIP() {
        if (uid == null) return;
        ApiServiceGetIp uploadAPIs = RetroClient.getApiServiceGetIp();
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("vendor_id", toRequestBody(uid));
        map.put("device_from", toRequestBody("1"));
        Call<GetLoginDetail> call = uploadAPIs.uploadImage(map);
        call.enqueue(new Callback<GetLoginDetail>() {
            @Override
            public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                int statusCode = response.code();
                if (statusCode == 200) {
                    IPaddress = response.body().getIp();


                }
            }

            @Override
            public void onFailure(Call<GetLoginDetail> call, Throwable t) {

            }
        });
    }


    /**
     * If the coupon dialog is not flagged, or is flagged but no longer showing, back finishes the
     * activity; short-circuiting means dialog123 is not read while dialogcheck is "0". If the
     * dialog is flagged, back closes it and clears the flag. When it is flagged but already
     * hidden, both steps run.
     */
    @Override
    public void onBackPressed() {
        if(dialogcheck.equals("0") || !dialog123.isShowing())
        {
            finish();
        }
        if(dialogcheck.equals("1"))
        {
            dialogcheck = "0";
            dialog123.dismiss();

        }

    }
}
