/*
 * Runs a single-product "buy now" checkout screen. It reads the product, size, colour, quantity
 * and prices from the launching intent, loads the user's saved addresses and the store's charges,
 * and lets the user pick an address, apply or remove a coupon and choose cash on delivery, part
 * prepayment or full online payment. Nearly every step is a Retrofit call that posts a map of
 * text/plain parts built by toRequestBody, then branches on a string success code in the reply,
 * mostly "1" or "0". Shared string fields such as Address_id, Coupon_id, dis_amount,
 * totalamountst, orderplace and chekcmethod carry the user's choices from one listener to the
 * next. An order can only be sent after an address click sets Address_id and a payment-option
 * click sets orderplace. Prepaid paths first insert a provisional order to obtain invoice_id, then
 * start the Razorpay, Paytm or PayU flow chosen by Payment_Mode from the store details.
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
 * Implements Razorpay's PaymentResultListener and Paytm's PaytmPaymentTransactionCallback, so both
 * gateways report their results straight back to this activity. The PayU path works differently:
 * it hands the order data to another activity and gets no callback here.
 */
public class Address_list_order_Buy_Now_Four extends AppCompatActivity implements  PaymentResultListener, PaytmPaymentTransactionCallback {
    /**
     * list shows the saved addresses on the main layout. listCoupon exists only inside the coupon
     * dialog and is reassigned each time that dialog opens.
     */
    ListView list,listCoupon;
    /**
     * price holds the subtotal after the coupon discount, with no currency sign, and totalamount
     * holds the final payable amount prefixed with "₹ ". cod, semicod and online are the clickable
     * payment options; each checkout-check reply toggles their visibility from its "1"/"0" flags.
     */
    TextView totalcart,txtaddress,price,dlvaddress,totalprice,totalamount,discountprice,cpmsg,cod,semicod,online,cpprice;
    Button apply,codorder;
    EditText coupon;
    FloatingActionButton add;
    /**
     * Only the coupon dialog is stored in this field. The add and edit address dialogs each
     * declare a local variable with the same name, so onBackPressed only ever sees the coupon
     * dialog.
     */
    Dialog dialog123;
    Animation slidein,slideout,slideUp, slidedown;
    TextView shippingcharge,codcharge;
    /**
     * mListItem2 backs the address list and mListItem3 backs the coupon list. Each is replaced
     * with a fresh ArrayList on every successful load rather than being cleared and refilled.
     */
    ArrayList<ProductItem> mListItem2,mListItem3;
    Typeface font,font1;
    /**
     * Stays null until getAddressList gets a reply with success "1" or "0". The search box
     * listener calls straight through it.
     */
    AddToCartAdapter mAdapter;
    TextView remove;
    private static final String TAG = Address_list_order_Buy_Now_Four.class.getSimpleName();
    ImageView search;
    /**
     * blurlayout and extracod together form the bottom order panel. A payment-option click shows
     * it; Close, coupon selection, Apply and Remove hide it.
     */
    RelativeLayout blurlayout;
    /**
     * llcodcharge is the COD charge row inside extracod. The COD option shows it; the semi-COD and
     * online options hide it, matching which totals include codchargevalue.
     */
    LinearLayout extracod,llcodcharge;

    private View parentView;

    /**
     * flag and data are written by the zipcode watchers in both address dialogs. data keeps the
     * last zipcode text typed and is shared by both dialogs.
     */
    boolean flag = false;
    /**
     * IPaddress starts as an empty string and is filled by getIP. Any order sent before that reply
     * arrives posts an empty ip_address.
     */
    String data,IPaddress="";
    /**
     * Whole-rupee charges parsed from the store details reply. They stay 0 until that reply
     * arrives, so a total recomputed earlier leaves both charges out.
     */
    int codchargevalue=0,shippingchargevalue=0;
    /**
     * orderplace records the last payment option clicked: "1" for COD, "2" for part prepayment and
     * "3" for full online payment. "0" means none has been clicked yet, and in that case the
     * codorder button does nothing.
     */
    String orderplace="0",Theame;


    /**
     * Pins fontScale to 1.0 on a copy of the incoming configuration and applies it as an override.
     * The system font-size setting therefore cannot enlarge this screen's text or change its
     * layouts.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
        configuration.fontScale = (float) 1.0;
        applyOverrideConfiguration(configuration);
    }

    /**
     * Filled from the SessionManager in onCreate. The initial checkout check, getAddressList,
     * getIP and both coupon-apply actions are skipped when uid is null.
     */
    String uid,user_id,Name,Email,Mobile,STORE_NAME;

    /**
     * Wires every view and listener, then fires the coupon-free checkout check, the address list,
     * the IP lookup and the store details requests. Several views used by the listeners are looked
     * up only near the end of this method. That order works only because clicks and Retrofit
     * callbacks are delivered after onCreate returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.address_user_order_four);
        // Preloads Razorpay's checkout resources early so a later startPayment can open faster.
        // startPayment preloads again with the activity itself.
        Checkout.preload(getApplicationContext());

        // Replaces the default uncaught-exception handler for the whole process, not just for this
        // screen, with one built from this activity and its class.
        Thread.setDefaultUncaughtExceptionHandler(new MyExceptionHandler(this,Address_list_order_Buy_Now_Four.class));

        FontAwesome.applyToAllViews(this, findViewById(R.id.activity_main));

        // Keeps the soft keyboard hidden when the screen opens, even though the layout has a
        // search box and a coupon field.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        font = Typeface.createFromAsset(getAssets(), "fonts/AvenirLTStd-Medium.otf");
        font1 = Typeface.createFromAsset(getAssets(), "fonts/AvenirLTStd-Heavy.otf");
        slideUp = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        slidedown = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        slidein = AnimationUtils.loadAnimation(this, R.anim.slide_in);
        slideout = AnimationUtils.loadAnimation(this, R.anim.slide_out);
        // Reads the logged-in user's ids, name, email and phone from the session. Name, Email and
        // Mobile later prefill the Razorpay form and the PayU extras.
        SessionManager session = new SessionManager(this);
        HashMap<String, String> user = session.getUserDetails();
        uid = user.get("uid");
        user_id = user.get("user_id");
        Name = user.get("fname");
        Email = user.get("email");
        Mobile = user.get("phone");
        STORE_NAME = session.getstorename().get("sname");

        // Sends one analytics screen view and one event, both labelled with the user's first name
        // and the store name.
        SampleApplication application = (SampleApplication) getApplication();
        Tracker mTracker = application.getDefaultTracker(SampleApplication.TrackerName.APP_TRACKER);
        String name = "CheckOut Page Buy Now (" + Name + "/" + STORE_NAME + ")";
        mTracker.setScreenName(" ANDROID/" + name);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        mTracker.send(new HitBuilders.EventBuilder().setCategory(name).setAction(name).build());

        // All six extras are kept as strings. Product_price, qty and Product_old_price are later
        // passed to Integer.parseInt, so they must hold plain integer text.
        Intent in = getIntent();

        Getproduct_id = in.getStringExtra("product_id");
        Getsize_id = in.getStringExtra("size_id");
        Getcolor = in.getStringExtra("color");
        Getqty = in.getStringExtra("qty");
        GetProduct_price = in.getStringExtra("Product_price");
        GetProduct_old_price = in.getStringExtra("Product_old_price");

        totalcart = (TextView) findViewById(R.id.totalcart);
        totalcart.setTypeface(font);

        EditText usersearch = (EditText) findViewById(R.id.usersearch);
        usersearch.setTypeface(font);

        totalprice=(TextView) findViewById(R.id.totalprice);
        discountprice=(TextView) findViewById(R.id.discountprice);
        totalprice.setTypeface(font);
        discountprice.setTypeface(font);


        Button btnaddaddress=(Button)findViewById(R.id.btnaddaddress);
        btnaddaddress.setTypeface(font);

        TextView prodtitle = (TextView) findViewById(R.id.prodtitle);
        prodtitle.setTypeface(font1);

        // Opens the full-screen coupon picker. It hides the bottom order panel, marks the coupon
        // dialog as open for onBackPressed and resets Coupon_name to "0", the value meaning
        // nothing is picked yet.
        RelativeLayout selectcoupon = (RelativeLayout)findViewById(R.id.selectcoupon);
        selectcoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blurlayout.setVisibility(View.GONE);
                extracod.setVisibility(View.GONE);
                dialogcheck = "1";
                // Replaces the dialog123 field with a new dialog on every tap, so onBackPressed
                // always refers to the most recent coupon dialog.
                dialog123 = new Dialog(Address_list_order_Buy_Now_Four.this,R.style.MyTheme);
                dialog123.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog123.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                dialog123.setContentView(R.layout.coupon_list_four);
                dialog123.setCancelable(true);
                dialog123.show();
                Coupon_name = "0";
                // The dialog's own back arrow clears dialogcheck before dismissing, so a later
                // hardware back press finishes the activity again.
                ImageView backto = (ImageView)dialog123.findViewById(R.id.backto);
                backto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogcheck = "0";
                        dialog123.dismiss();
                    }
                });

                listCoupon = (ListView) dialog123.findViewById(R.id.list);
                cpprice = (TextView)dialog123.findViewById(R.id.cpprice);
                TextView cpms = (TextView)dialog123.findViewById(R.id.cpms);
                TextView cpapply = (TextView)dialog123.findViewById(R.id.cpapply);
                cpms.setTypeface(font);
                cpprice.setTypeface(font);
                cpapply.setTypeface(font1);
                // Spinner shown while the coupon list loads. It is dismissed on success "1", on
                // success "0" and on network failure.
                final SpotsDialog progressDialog1 = new SpotsDialog(Address_list_order_Buy_Now_Four.this,R.style.Customfour);
                progressDialog1.show();
                // Fetches the store's coupons. Each reply row is copied into a ProductItem holding
                // only the coupon fields, and the rows are shown through AddToCartAdapterCoupon.
                ApiServiceCouponList apiServiceCouponList = RetroClient.getApiServiceCouponList();
                HashMap<String, RequestBody> map = new HashMap<>();
                map.put("vid",toRequestBody("YOUR_VENDOR_ID"));

                Call<GetLoginDetail> call = apiServiceCouponList.uploadImage(map);
                call.enqueue(new Callback<GetLoginDetail>() {
                    @Override
                    public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {

                        if (response.code() == 200){
                            if (response.body().getSuccess().equals("1")) {
                                progressDialog1.dismiss();
                                // A new list per reply, so reopening the dialog never shows
                                // coupons from the previous load.
                                mListItem3 = new ArrayList<>();
                                mListItem3.clear();
                                for (int i = 0; i < response.body().getUserRoles().size(); i++) {

                                    ProductItem item = new ProductItem();
                                    item.setCoupon_name(response.body().getUserRoles().get(i).getCoupon_name());
                                    item.setCoupon_amount(response.body().getUserRoles().get(i).getCoupon_amount());
                                    item.setPayment_type(response.body().getUserRoles().get(i).getPayment_type());
                                    item.setCoupon_type(response.body().getUserRoles().get(i).getCoupon_type());
                                    item.setProduct(response.body().getUserRoles().get(i).getProduct());
                                    item.setApply_for(response.body().getUserRoles().get(i).getApply_for());
                                    mListItem3.add(item);
                                }
                                // A new adapter per load also resets the selected radio position
                                // to -1.
                                AddToCartAdapterCoupon mAdapter1 = new AddToCartAdapterCoupon(Address_list_order_Buy_Now_Four.this, mListItem3);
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

                // Applies the coupon picked in the list. The adapter has already copied the picked
                // name into Coupon_name, and "0" there means nothing was picked.
                cpapply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // When uid is null the tap does nothing at all, with no message.
                        if (uid !=null) {
                            if (Coupon_name.equalsIgnoreCase("0")) {
                                SweetAlertDialog alertDialog1 = new SweetAlertDialog(Address_list_order_Buy_Now_Four.this);
                                alertDialog1.setTitleText(STORE_NAME);
                                alertDialog1.setContentText("Please select Coupon!! ");
                                alertDialog1.show();
                                alertDialog1.setCancelable(true);
                                Button btn = (Button) alertDialog1.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                                Button btn1 = (Button) alertDialog1.findViewById(R.id.cancel_button);
                                btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                            }
                            else{
                                // Copies the chosen code into the main coupon field and closes the
                                // picker before the request runs, so its result appears on the
                                // main screen.
                                coupon.setText(Coupon_name);
                                dialog123.dismiss();
                                dialogcheck = "0";
                                final SpotsDialog progressDialog1 = new SpotsDialog(Address_list_order_Buy_Now_Four.this,R.style.Customfour);
                                progressDialog1.show();
                                // Posts the coupon code together with the exact product, quantity,
                                // size and colour being bought. The server can therefore reject a
                                // coupon that does not fit this item.
                                ApiServiceCouponApplyBuyNow apiServiceCouponApplyBuyNow = RetroClient.getApiServiceCouponApplyBuyNow();
                                HashMap<String, RequestBody> map = new HashMap<>();
                                map.put("vid",toRequestBody("YOUR_VENDOR_ID"));
                                map.put("uid",toRequestBody(uid));
                                map.put("coupon_code",toRequestBody(Coupon_name));
                                map.put("product_id",toRequestBody(Getproduct_id));
                                map.put("qty",toRequestBody(Getqty));
                                map.put("size_id",toRequestBody(Getsize_id));
                                map.put("color",toRequestBody(Getcolor));

                                Call<GetLoginDetail> call = apiServiceCouponApplyBuyNow.uploadImage(map);
                                call.enqueue(new Callback<GetLoginDetail>() {
                                    @Override
                                    public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {

                                        if (response.code() == 200){
                                            // Accepted coupon: Coupon_id and dis_amount are kept
                                            // for the order insert, and both price labels are
                                            // recomputed from the undiscounted base totalamountst.
                                            if (response.body().getSuccess().equals("1")) {
                                                Coupon_id = response.body().getCoupon_id();
                                                dis_amount = response.body().getDis_amount();
                                                discountprice.setText("- ₹ " +dis_amount);
                                                // Example: base "998" minus dis_amount "100" gives
                                                // 898 in price. With a COD charge of 40 and shipping
                                                // of 50, totalamount reads "₹ 988". Both values come
                                                // from parseInt, so dis_amount must be integer text.
                                                int ncartval = Integer.parseInt(totalamountst)-Integer.parseInt(dis_amount);
                                                String nnewval = String.valueOf(ncartval);
                                                price.setText(nnewval);
                                                int finamountval = ncartval +codchargevalue+shippingchargevalue;
                                                String nfinamount = String.valueOf(finamountval);
                                                totalamount.setText("₹ " +nfinamount);
                                                // The Remove link appears only while a coupon is
                                                // applied, and the message line shows the discount
                                                // in green.
                                                remove.setVisibility(View.VISIBLE);
                                                cpmsg.setVisibility(View.VISIBLE);
                                                cpmsg.setText("Rs."+dis_amount + " "+ response.body().getMessage());
                                                cpmsg.setTextColor(getResources().getColor(R.color.green));

                                                // Re-asks the server which payment options this
                                                // product allows now that a coupon is applied,
                                                // sending the new Coupon_id.
                                                ApiServiceCheckoutCheckBuynow apiServiceCheckoutCheckBuynow = RetroClient.getApiServiceCheckoutCheckBuynow();
                                                HashMap<String, RequestBody> map = new HashMap<>();
                                                map.put("vid",toRequestBody("YOUR_VENDOR_ID"));
                                                map.put("uid",toRequestBody(uid));
                                                map.put("product_id",toRequestBody(Getproduct_id));
                                                map.put("coupon_id",toRequestBody(Coupon_id));

                                                Call<GetLoginDetail> call1 = apiServiceCheckoutCheckBuynow.uploadImage(map);
                                                call1.enqueue(new Callback<GetLoginDetail>() {
                                                    @Override
                                                    public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {

                                                        if (response.code() == 200){
                                                            if (response.body().getSuccess().equals("1")) {
                                                                // Each option is shown for "1" and hidden for "0".
                                                                // Any other value leaves that option's visibility as
                                                                // it was.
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
                                                                // The spinner is dismissed here and again after the
                                                                // outer if, so a second dismiss on an already closed
                                                                // dialog is part of the normal path.
                                                                progressDialog1.dismiss();
                                                            }
                                                            if (response.body().getSuccess().equals("0")) {
                                                            }
                                                            if (response.body().getSuccess().equals("2")) {
                                                            }
                                                        }
                                                        progressDialog1.dismiss();
                                                    }

                                                    @Override
                                                    public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                                                        progressDialog1.dismiss();
                                                    }
                                                });

                                            }
                                            // Rejected coupon: Coupon_id and dis_amount fall back
                                            // to "0", so the totals are recomputed without a
                                            // discount, Remove is hidden and the server's message
                                            // is shown in red.
                                            if (response.body().getSuccess().equals("0")) {
                                                progressDialog1.dismiss();
                                                Coupon_id = "0";
                                                dis_amount = "0";
                                                discountprice.setText("- ₹ " +dis_amount);
                                                int ncartval = Integer.parseInt(totalamountst)-Integer.parseInt(dis_amount);
                                                String nnewval = String.valueOf(ncartval);
                                                price.setText(nnewval);
                                                int finamountval = ncartval +codchargevalue+shippingchargevalue;
                                                String nfinamount = String.valueOf(finamountval);
                                                totalamount.setText("₹ " +nfinamount);
                                                remove.setVisibility(View.GONE);
                                                cpmsg.setVisibility(View.VISIBLE);
                                                cpmsg.setText(response.body().getMessage());
                                                cpmsg.setTextColor(getResources().getColor(R.color.red));

                                                // Re-runs the checkout check with an empty
                                                // coupon_id, so the payment options shown match the
                                                // order without a coupon.
                                                ApiServiceCheckoutCheckBuynow apiServiceCheckoutCheckBuynow = RetroClient.getApiServiceCheckoutCheckBuynow();
                                                HashMap<String, RequestBody> map = new HashMap<>();
                                                map.put("vid",toRequestBody("YOUR_VENDOR_ID"));
                                                map.put("uid",toRequestBody(uid));
                                                map.put("product_id",toRequestBody(Getproduct_id));
                                                map.put("coupon_id",toRequestBody(""));

                                                Call<GetLoginDetail> call1 = apiServiceCheckoutCheckBuynow.uploadImage(map);
                                                call1.enqueue(new Callback<GetLoginDetail>() {
                                                    @Override
                                                    public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {

                                                        if (response.code() == 200){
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
                            }}}
                });
            }
        });
        // The toolbar back arrow leaves the screen directly, bypassing the dialog handling in
        // onBackPressed.
        ImageView backto = (ImageView)findViewById(R.id.backto);
        backto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        list = (ListView) findViewById(R.id.list);
        apply=(Button) findViewById(R.id.apply);
        coupon=(EditText) findViewById(R.id.coupon);
        cpmsg=(TextView) findViewById(R.id.cpmsg);
        price=(TextView) findViewById(R.id.price);
        TextView discprice=(TextView) findViewById(R.id.d);
        apply.setTypeface(font);
        coupon.setTypeface(font);
        cpmsg.setTypeface(font);
        price.setTypeface(font);

        discprice.setTypeface(font);


        // Undiscounted base amount, price times quantity. Example: "499" × "2" = 998. The string
        // copy totalamountst is the starting point for every later recomputation of price and
        // totalamount.
        int totAMOUNTSSS =Integer.parseInt(GetProduct_price) * Integer.parseInt(Getqty);
        totalamountst = String.valueOf(totAMOUNTSSS);
        price.setText(totalamountst);
        totalprice.setText("₹ "+totalamountst);


        remove = (TextView) findViewById(R.id.remove);
        remove.setTypeface(font);

        // Clears an applied coupon: the discount is set to zero, Remove and the message are
        // hidden, the coupon field is emptied and the payment options are re-checked without a
        // coupon.
        remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blurlayout.setVisibility(View.GONE);
                extracod.setVisibility(View.GONE);
                final SpotsDialog progressDialog1 = new SpotsDialog(Address_list_order_Buy_Now_Four.this,R.style.Customfour);
                progressDialog1.show();
                Coupon_id = "0";
                dis_amount = "0";
                discountprice.setText("- ₹ " +dis_amount);
                // dis_amount has just been set to "0", so this sum is simply the base total.
                // Example: 998 + 0 = 998.
                int ncartval = Integer.parseInt(totalamountst)+Integer.parseInt(dis_amount);
                String nnewval = String.valueOf(ncartval);
                price.setText(nnewval);
                int finamountval = ncartval +codchargevalue+shippingchargevalue;
                String nfinamount = String.valueOf(finamountval);
                // totalamount adds both charges whichever payment option was last chosen. A later
                // option click recomputes it for that option.
                totalamount.setText("₹ " +nfinamount);
                remove.setVisibility(View.GONE);
                cpmsg.setVisibility(View.GONE);
                coupon.setText("");

                ApiServiceCheckoutCheckBuynow apiServiceCheckoutCheckBuynow = RetroClient.getApiServiceCheckoutCheckBuynow();
                HashMap<String, RequestBody> map = new HashMap<>();
                map.put("vid",toRequestBody("YOUR_VENDOR_ID"));
                map.put("uid",toRequestBody(uid));
                map.put("product_id",toRequestBody(Getproduct_id));
                map.put("coupon_id",toRequestBody(""));

                Call<GetLoginDetail> call = apiServiceCheckoutCheckBuynow.uploadImage(map);
                call.enqueue(new Callback<GetLoginDetail>() {
                    @Override
                    public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {

                        if (response.code() == 200){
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
                // Runs right after enqueue, not when the reply arrives, so the spinner closes
                // before the payment options are updated.
                progressDialog1.dismiss();
            }
        });
        // Same flow as applying a coupon from the picker, except the code is read from the coupon
        // text field. An empty field is still posted, and the server's reply decides the outcome.
        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (uid !=null) {
                    blurlayout.setVisibility(View.GONE);
                    extracod.setVisibility(View.GONE);
                    final SpotsDialog progressDialog1 = new SpotsDialog(Address_list_order_Buy_Now_Four.this,R.style.Customfour);
                    progressDialog1.show();
                    ApiServiceCouponApplyBuyNow apiServiceCouponApplyBuyNow = RetroClient.getApiServiceCouponApplyBuyNow();
                    HashMap<String, RequestBody> map = new HashMap<>();
                    map.put("vid",toRequestBody("YOUR_VENDOR_ID"));
                    map.put("uid",toRequestBody(uid));
                    // Takes the text exactly as typed, including any spaces or letter case.
                    map.put("coupon_code",toRequestBody(coupon.getText().toString()));
                    map.put("product_id",toRequestBody(Getproduct_id));
                    map.put("qty",toRequestBody(Getqty));
                    map.put("size_id",toRequestBody(Getsize_id));
                    map.put("color",toRequestBody(Getcolor));

                    Call<GetLoginDetail> call = apiServiceCouponApplyBuyNow.uploadImage(map);
                    call.enqueue(new Callback<GetLoginDetail>() {
                        @Override
                        public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {

                            if (response.code() == 200){
                                if (response.body().getSuccess().equals("1")) {
                                    Coupon_id = response.body().getCoupon_id();
                                    dis_amount = response.body().getDis_amount();
                                    discountprice.setText("- ₹ " +dis_amount);
                                    // Recomputed from totalamountst each time, so applying a
                                    // second coupon replaces the first discount instead of
                                    // stacking on it.
                                    int ncartval = Integer.parseInt(totalamountst)-Integer.parseInt(dis_amount);
                                    String nnewval = String.valueOf(ncartval);
                                    price.setText(nnewval);
                                    int finamountval = ncartval +codchargevalue+shippingchargevalue;
                                    String nfinamount = String.valueOf(finamountval);
                                    totalamount.setText("₹ " +nfinamount);

                                    remove.setVisibility(View.VISIBLE);
                                    cpmsg.setVisibility(View.VISIBLE);
                                    cpmsg.setText("Rs."+dis_amount + " "+ response.body().getMessage());
                                    cpmsg.setTextColor(getResources().getColor(R.color.green));

                                    ApiServiceCheckoutCheckBuynow apiServiceCheckoutCheckBuynow = RetroClient.getApiServiceCheckoutCheckBuynow();
                                    HashMap<String, RequestBody> map = new HashMap<>();
                                    map.put("vid",toRequestBody("YOUR_VENDOR_ID"));
                                    map.put("uid",toRequestBody(uid));
                                    map.put("product_id",toRequestBody(Getproduct_id));
                                    map.put("coupon_id",toRequestBody(Coupon_id));

                                    Call<GetLoginDetail> call1 = apiServiceCheckoutCheckBuynow.uploadImage(map);
                                    call1.enqueue(new Callback<GetLoginDetail>() {
                                        @Override
                                        public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {

                                            if (response.code() == 200){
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
                                                    progressDialog1.dismiss();
                                                }
                                                if (response.body().getSuccess().equals("0")) {
                                                }
                                                if (response.body().getSuccess().equals("2")) {
                                                }
                                            }
                                            // As with the picker path, the spinner is dismissed
                                            // both inside the success branch and after it.
                                            progressDialog1.dismiss();
                                        }

                                        @Override
                                        public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                                            progressDialog1.dismiss();
                                        }
                                    });

                                }
                                // Failure branch: the discount and Coupon_id reset to "0", and the
                                // payment options are re-checked with an empty coupon id.
                                if (response.body().getSuccess().equals("0")) {
                                    progressDialog1.dismiss();

                                    Coupon_id = "0";
                                    dis_amount = "0";
                                    discountprice.setText("- ₹ " +dis_amount);
                                    int ncartval = Integer.parseInt(totalamountst)-Integer.parseInt(dis_amount);
                                    String nnewval = String.valueOf(ncartval);
                                    price.setText(nnewval);
                                    int finamountval = ncartval +codchargevalue+shippingchargevalue;
                                    String nfinamount = String.valueOf(finamountval);
                                    totalamount.setText("₹ " +nfinamount);

                                    remove.setVisibility(View.GONE);
                                    cpmsg.setVisibility(View.VISIBLE);
                                    cpmsg.setText(response.body().getMessage());
                                    cpmsg.setTextColor(getResources().getColor(R.color.red));
                                    ApiServiceCheckoutCheckBuynow apiServiceCheckoutCheckBuynow = RetroClient.getApiServiceCheckoutCheckBuynow();
                                    HashMap<String, RequestBody> map = new HashMap<>();
                                    map.put("vid",toRequestBody("YOUR_VENDOR_ID"));
                                    map.put("uid",toRequestBody(uid));
                                    map.put("product_id",toRequestBody(Getproduct_id));
                                    map.put("coupon_id",toRequestBody(""));

                                    Call<GetLoginDetail> call1 = apiServiceCheckoutCheckBuynow.uploadImage(map);
                                    call1.enqueue(new Callback<GetLoginDetail>() {
                                        @Override
                                        public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {

                                            if (response.code() == 200){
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
                }}
        });
        add = (FloatingActionButton) findViewById(R.id.add);
        cod=(TextView)findViewById(R.id.cod);
        semicod=(TextView)findViewById(R.id.semicod);
        online=(TextView)findViewById(R.id.online);

        cod.setTypeface(font);
        semicod.setTypeface(font);
        online.setTypeface(font);

        // Initial checkout check without a coupon. It sets which of COD, part prepayment and
        // online payment are visible before the user does anything.
        if (uid !=null) {
            ApiServiceCheckoutCheckBuynow apiServiceCheckoutCheckBuynow = RetroClient.getApiServiceCheckoutCheckBuynow();
            HashMap<String, RequestBody> map = new HashMap<>();
            map.put("vid", toRequestBody("YOUR_VENDOR_ID"));
            map.put("uid", toRequestBody(uid));
            map.put("product_id", toRequestBody(Getproduct_id));
            map.put("coupon_id", toRequestBody(""));

            Call<GetLoginDetail> call = apiServiceCheckoutCheckBuynow.uploadImage(map);
            call.enqueue(new Callback<GetLoginDetail>() {
                @Override
                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {

                    // Only HTTP 200 is examined. Any other status, or a network failure, leaves
                    // the options as the layout defines them.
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
        }
        // COD option. It requires a selected address, then records orderplace "1" and opens the
        // bottom panel with the COD charge row visible.
        cod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Address_id stays "0" until a row in the address list is clicked, and returns to
                // "0" if the selected address is deleted.
                if (Address_id.equalsIgnoreCase("0")) {
                    SweetAlertDialog alertDialog1 = new SweetAlertDialog(Address_list_order_Buy_Now_Four.this);
                    alertDialog1.setTitleText(STORE_NAME);
                    alertDialog1.setContentText("Please select Address!! ");
                    alertDialog1.show();
                    alertDialog1.setCancelable(true);
                    Button btn = (Button) alertDialog1.findViewById(R.id.confirm_button);
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                    Button btn1 = (Button) alertDialog1.findViewById(R.id.cancel_button);
                    btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                } else {
                    orderplace = "1";
                    extracod.setAnimation(slideUp);
                    blurlayout.setVisibility(View.VISIBLE);
                    extracod.setVisibility(View.VISIBLE);
                    llcodcharge.setVisibility(View.VISIBLE);
                    // COD total includes both charges. Example: 998 − 100 = 898 in price, then 898
                    // + 40 + 50 = 988 in totalamount.
                    int ncartval = Integer.parseInt(totalamountst)-Integer.parseInt(dis_amount);
                    String nnewval = String.valueOf(ncartval);
                    price.setText(nnewval);
                    int finamountval = ncartval +codchargevalue+shippingchargevalue;
                    String nfinamount = String.valueOf(finamountval);
                    totalamount.setText("₹ " + nfinamount);
                }
            }
        });
        // Part-prepayment option. Same address guard as COD, but it sets orderplace "2" and hides
        // the COD charge row.
        semicod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Address_id.equalsIgnoreCase("0")) {
                    SweetAlertDialog alertDialog1 = new SweetAlertDialog(Address_list_order_Buy_Now_Four.this);
                    alertDialog1.setTitleText(STORE_NAME);
                    alertDialog1.setContentText("Please select Address!! ");
                    alertDialog1.show();
                    alertDialog1.setCancelable(true);
                    Button btn = (Button) alertDialog1.findViewById(R.id.confirm_button);
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                    Button btn1 = (Button) alertDialog1.findViewById(R.id.cancel_button);
                    btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                } else {
                    orderplace = "2";
                    extracod.setAnimation(slideUp);
                    blurlayout.setVisibility(View.VISIBLE);
                    extracod.setVisibility(View.VISIBLE);
                    llcodcharge.setVisibility(View.GONE);
                    int ncartval = Integer.parseInt(totalamountst)-Integer.parseInt(dis_amount);
                    String nnewval = String.valueOf(ncartval);
                    price.setText(nnewval);
                    // The COD charge is left out here. Example: 898 + 50 shipping = 948. codorder
                    // recomputes this same figure when it takes the 10% share.
                    int finamountval = ncartval +shippingchargevalue;
                    String nfinamount = String.valueOf(finamountval);
                    totalamount.setText("₹ " +nfinamount);

                }
            }    });
        // Full online payment option. It sets orderplace "3", hides the COD charge row and shows
        // discounted price plus shipping.
        online.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Address_id.equalsIgnoreCase("0")) {
                    SweetAlertDialog alertDialog1 = new SweetAlertDialog(Address_list_order_Buy_Now_Four.this);
                    alertDialog1.setTitleText(STORE_NAME);
                    alertDialog1.setContentText("Please select Address!! ");
                    alertDialog1.show();
                    alertDialog1.setCancelable(true);
                    Button btn = (Button) alertDialog1.findViewById(R.id.confirm_button);
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                    Button btn1 = (Button) alertDialog1.findViewById(R.id.cancel_button);
                    btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                } else {
                    orderplace = "3";
                    extracod.setAnimation(slideUp);
                    blurlayout.setVisibility(View.VISIBLE);
                    extracod.setVisibility(View.VISIBLE);
                    llcodcharge.setVisibility(View.GONE);
                    int ncartval = Integer.parseInt(totalamountst)-Integer.parseInt(dis_amount);
                    String nnewval = String.valueOf(ncartval);
                    price.setText(nnewval);
                    int finamountval = ncartval +shippingchargevalue;
                    String nfinamount = String.valueOf(finamountval);
                    totalamount.setText("₹ " +nfinamount);
                }
            }
        });
        // Opens a full-screen form for a new address. It uses a local dialog that shadows the
        // field, so back presses on the activity do not track it.
        btnaddaddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Dialog dialog123 = new Dialog(Address_list_order_Buy_Now_Four.this,R.style.MyTheme);
                dialog123.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog123.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                dialog123.setContentView(R.layout.add_address_four);
                // Back presses do not cancel this dialog, but a touch outside it does, and so does
                // the form's own back arrow.
                dialog123.setCancelable(false);
                dialog123.setCanceledOnTouchOutside(true);
                dialog123.show();
                dialog123.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                FontAwesome.applyToAllViews(Address_list_order_Buy_Now_Four.this, dialog123.findViewById(R.id.activity_main));
                final ImageView backto = (ImageView)dialog123.findViewById(R.id.backto);
                final TextView prodtitle = (TextView)dialog123.findViewById(R.id.prodtitle);
                prodtitle.setText("Add Address");
                prodtitle.setTypeface(font1);
                backto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog123.dismiss();
                    }
                });

                final EditText firstnameuser = (EditText)dialog123.findViewById(R.id.firstnameuser);
                final EditText lastname = (EditText)dialog123.findViewById(R.id.lastname);
                final EditText editTextmob = (EditText)dialog123.findViewById(R.id.editTextmob);
                final EditText state = (EditText)dialog123.findViewById(R.id.state);
                final EditText cityname = (EditText)dialog123.findViewById(R.id.cityname);
                final EditText address = (EditText)dialog123.findViewById(R.id.address);
                final EditText landmark = (EditText)dialog123.findViewById(R.id.landmark);
                final EditText zipcode = (EditText)dialog123.findViewById(R.id.zipcode);

                // Looks up city and state once the zipcode reaches six characters. Every further
                // edit at that length sends another lookup, and only a reply with success "1"
                // overwrites the city and state fields.
                zipcode.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged( Editable editable ) {

                        if(editable.equals(null) &&  editable.equals("")) {
                            flag = false;
                        } else {
                            flag = true;
                            data = zipcode.getText().toString();
                        }
                        if (data.length()>=6){
                            ApiServiceZipcodeWiseData apiServiceZipcodeWiseData = RetroClient.getApiServiceZipcodeWiseData();
                            HashMap<String, RequestBody> map = new HashMap<>();
                            // The user's uid is sent under the vendor_id key, with device_from
                            // "1".
                            map.put("vendor_id",toRequestBody(uid));
                            map.put("device_from",toRequestBody("1"));
                            map.put("zip_code",toRequestBody(data));

                            Call<GetLoginDetail> call = apiServiceZipcodeWiseData.uploadImage(map);
                            call.enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {

                                    if (response.code() == 200){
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

                TextView submit = (TextView)dialog123.findViewById(R.id.submit);
                submit.setTypeface(font);
                TextView b = (TextView)dialog123.findViewById(R.id.b);
                TextView c = (TextView)dialog123.findViewById(R.id.c);
                TextView d = (TextView)dialog123.findViewById(R.id.d);
                TextView j = (TextView)dialog123.findViewById(R.id.j);
                TextView f = (TextView)dialog123.findViewById(R.id.f);
                TextView g = (TextView)dialog123.findViewById(R.id.g);
                TextView h = (TextView)dialog123.findViewById(R.id.h);
                TextView i = (TextView)dialog123.findViewById(R.id.i);
                b.setTypeface(font);
                c.setTypeface(font);
                d.setTypeface(font);
                j.setTypeface(font);
                f.setTypeface(font);
                g.setTypeface(font);
                h.setTypeface(font);
                i.setTypeface(font);

                // Validation runs in a fixed order: first name, last name, mobile, state, city,
                // address, landmark, zipcode. Only the first failure is reported, and nothing is
                // sent until every check passes.
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (firstnameuser.getText().toString().isEmpty()){
                            SweetAlertDialog alertDialog1 = new SweetAlertDialog(Address_list_order_Buy_Now_Four.this);
                            alertDialog1.setTitleText(STORE_NAME);
                            alertDialog1.setContentText("Please Enter First Name!! ");
                            alertDialog1.show();
                            alertDialog1.setCancelable(true);
                            Button btn =  (Button) alertDialog1.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                            Button btn1 =  (Button) alertDialog1.findViewById(R.id.cancel_button);
                            btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                        }else if (lastname.getText().toString().isEmpty()){
                            SweetAlertDialog alertDialog1 = new SweetAlertDialog(Address_list_order_Buy_Now_Four.this);
                            alertDialog1.setTitleText(STORE_NAME);
                            alertDialog1.setContentText("Please Enter Last Name!! ");
                            alertDialog1.show();
                            alertDialog1.setCancelable(true);
                            Button btn =  (Button) alertDialog1.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                            Button btn1 =  (Button) alertDialog1.findViewById(R.id.cancel_button);
                            btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                        }else if (editTextmob.getText().toString().length() !=10){
                            SweetAlertDialog alertDialog1 = new SweetAlertDialog(Address_list_order_Buy_Now_Four.this);
                            alertDialog1.setTitleText(STORE_NAME);
                            alertDialog1.setContentText("Please Enter 10 digit mobile number!! ");
                            alertDialog1.show();
                            alertDialog1.setCancelable(true);
                            Button btn =  (Button) alertDialog1.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                            Button btn1 =  (Button) alertDialog1.findViewById(R.id.cancel_button);
                            btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                        }
                        else if (state.getText().toString().isEmpty()){
                            SweetAlertDialog alertDialog1 = new SweetAlertDialog(Address_list_order_Buy_Now_Four.this);
                            alertDialog1.setTitleText(STORE_NAME);
                            alertDialog1.setContentText("Please Enter state!! ");
                            alertDialog1.show();
                            alertDialog1.setCancelable(true);
                            Button btn =  (Button) alertDialog1.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                            Button btn1 =  (Button) alertDialog1.findViewById(R.id.cancel_button);
                            btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                        }
                        else if (cityname.getText().toString().isEmpty()){
                            SweetAlertDialog alertDialog1 = new SweetAlertDialog(Address_list_order_Buy_Now_Four.this);
                            alertDialog1.setTitleText(STORE_NAME);
                            alertDialog1.setContentText("Please Enter city name!! ");
                            alertDialog1.show();
                            alertDialog1.setCancelable(true);
                            Button btn =  (Button) alertDialog1.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                            Button btn1 =  (Button) alertDialog1.findViewById(R.id.cancel_button);
                            btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                        }
                        else if (address.getText().toString().isEmpty()){
                            SweetAlertDialog alertDialog1 = new SweetAlertDialog(Address_list_order_Buy_Now_Four.this);
                            alertDialog1.setTitleText(STORE_NAME);
                            alertDialog1.setContentText("Please Enter address!! ");
                            alertDialog1.show();
                            alertDialog1.setCancelable(true);
                            Button btn =  (Button) alertDialog1.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                            Button btn1 =  (Button) alertDialog1.findViewById(R.id.cancel_button);
                            btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                        }
                        else if (landmark.getText().toString().isEmpty()){
                            SweetAlertDialog alertDialog1 = new SweetAlertDialog(Address_list_order_Buy_Now_Four.this);
                            alertDialog1.setTitleText(STORE_NAME);
                            alertDialog1.setContentText("Please Enter landmark!! ");
                            alertDialog1.show();
                            alertDialog1.setCancelable(true);
                            Button btn =  (Button) alertDialog1.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                            Button btn1 =  (Button) alertDialog1.findViewById(R.id.cancel_button);
                            btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                        }else if (zipcode.getText().toString().length() !=6){
                            SweetAlertDialog alertDialog1 = new SweetAlertDialog(Address_list_order_Buy_Now_Four.this);
                            alertDialog1.setTitleText(STORE_NAME);
                            alertDialog1.setContentText("Please Enter Valid zipcode!! ");
                            alertDialog1.show();
                            alertDialog1.setCancelable(true);
                            Button btn =  (Button) alertDialog1.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                            Button btn1 =  (Button) alertDialog1.findViewById(R.id.cancel_button);
                            btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                        }
                        else {
                            // Posts the new address under the user's uid. The spinner is dismissed
                            // only on success "1", so any other reply leaves it showing.
                            final SpotsDialog progressDialog1 = new SpotsDialog(Address_list_order_Buy_Now_Four.this,R.style.Customfour);
                            progressDialog1.show();
                            ApiServiceAddAddress apiServiceAddAddress = RetroClient.getApiServiceAddAddress();
                            HashMap<String, RequestBody> map = new HashMap<>();
                            map.put("uid",toRequestBody(uid));
                            map.put("first_name",toRequestBody(firstnameuser.getText().toString()));
                            map.put("last_name",toRequestBody(lastname.getText().toString()));
                            map.put("mobile_no",toRequestBody(editTextmob.getText().toString()));
                            map.put("address",toRequestBody(address.getText().toString()));
                            map.put("state",toRequestBody(state.getText().toString()));
                            map.put("city",toRequestBody(cityname.getText().toString()));
                            map.put("zip_code",toRequestBody(zipcode.getText().toString()));
                            map.put("landmark",toRequestBody(landmark.getText().toString()));

                            Call<GetLoginDetail> call = apiServiceAddAddress.uploadImage(map);
                            call.enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {

                                    if (response.code() == 200){
                                        if (response.body().getSuccess().equals("1")) {
                                            progressDialog1.dismiss();
                                            SweetAlertDialog alertDialog1 = new SweetAlertDialog(Address_list_order_Buy_Now_Four.this, SweetAlertDialog.SUCCESS_TYPE);
                                            alertDialog1.setTitleText(STORE_NAME);
                                            alertDialog1.setContentText(response.body().getMessage());
                                            alertDialog1.show();
                                            alertDialog1.setCanceledOnTouchOutside(false);
                                            alertDialog1.setCancelable(false);
                                            // Confirming the success alert closes the form and
                                            // reloads the address list, which also creates a new
                                            // adapter and clears the highlighted radio button.
                                            alertDialog1.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                    dialog123.dismiss();
                                                    sweetAlertDialog.dismiss();
                                                    getAddressList();
                                                }
                                            });
                                            Button btn1 = (Button) alertDialog1.findViewById(R.id.confirm_button);
                                            btn1.setBackgroundColor(btn1.getResources().getColor(R.color.itemblack));
                                            Button btn2 = (Button) alertDialog1.findViewById(R.id.cancel_button);
                                            btn2.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                                }
                            });
                        }}
                });
            }
        });
        // Both requests return at once when uid is null.
        getAddressList();
        getIP();

        // Filters addresses by name prefix once more than one character is typed. Fewer characters
        // send an empty filter, which restores the full list. mAdapter must already exist, which
        // depends on getAddressList having received a reply.
        usersearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 1) {
                    mAdapter.getFilter().filter(s.toString());
                } else {
                    mAdapter.getFilter().filter("");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The order panel, charge labels and totals are looked up here, after the listeners above
        // that use them were registered.
        extracod = (LinearLayout)findViewById(R.id.extracod);
        llcodcharge = (LinearLayout)findViewById(R.id.llcodcharge);
        blurlayout = (RelativeLayout)findViewById(R.id.blurlayout);
        codorder = (Button)findViewById(R.id.codorder);
        codorder.setTypeface(font);
        TextView txtod = (TextView)findViewById(R.id.txtod);
        txtod.setTypeface(font1);
        shippingcharge=(TextView)findViewById(R.id.shippingcharge);
        shippingcharge.setTypeface(font);
        codcharge=(TextView)findViewById(R.id.codcharge);
        codcharge.setTypeface(font);
        txtaddress=(TextView)findViewById(R.id.txtaddress);
        txtaddress.setTypeface(font1);
        dlvaddress=(TextView)findViewById(R.id.dlvaddress);
        dlvaddress.setTypeface(font);
        totalamount=(TextView)findViewById(R.id.totalamount);
        totalamount.setTypeface(font);
        ImageView Close = (ImageView)findViewById(R.id.closedd);
        TextView txttotalitem = (TextView)findViewById(R.id.txttotalitem);
        txttotalitem.setTypeface(font);
        TextView txtshippingcharge = (TextView)findViewById(R.id.txtshippingcharge);
        txtshippingcharge.setTypeface(font);
        TextView txtcodcharge = (TextView)findViewById(R.id.txtcodcharge);
        txtcodcharge.setTypeface(font);
        TextView txtdiscount = (TextView)findViewById(R.id.txtdiscount);
        txtdiscount.setTypeface(font);
        TextView txtttamt = (TextView)findViewById(R.id.txtttamt);
        txtttamt.setTypeface(font);
        TextView txttotaldiscount = (TextView)findViewById(R.id.txttotaldiscount);
        txttotaldiscount.setTypeface(font);

        final TextView totaldiscount = (TextView)findViewById(R.id.totaldiscount);
        totaldiscount.setTypeface(font);

        TextView txttotaloldprice = (TextView)findViewById(R.id.txttotaloldprice);
        txttotaloldprice.setTypeface(font);
        final TextView totaloldprice = (TextView)findViewById(R.id.totaloldprice);
        totaloldprice.setTypeface(font);

        // A final copy so the store-details callback below can use the undiscounted base total.
        final int finalTotAMOUNTSSS = totAMOUNTSSS;
        // Loads the store settings. This reply supplies the COD and shipping charges, the vendor
        // id used in Razorpay notes and Payment_Mode, which decides the gateway.
        ApiServiceStoreDetails apiServiceStoreDetails = RetroClient.getApiServiceStoreDetails();
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("vid",toRequestBody("YOUR_VENDOR_ID"));

        Call<GetLoginDetail> call = apiServiceStoreDetails.uploadImage(map);
        call.enqueue(new Callback<GetLoginDetail>() {
            @Override
            public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {

                if (response.code() == 200){
                    if (response.body().getSuccess().equals("1")) {
                        // Only the first row of the reply is read.
                        vendor_id = response.body().getUserRoles().get(0).getVendor_id();
                        // Both charges must be integer text; a value such as "40.5" would make
                        // parseInt throw.
                        codchargevalue = Integer.parseInt(response.body().getUserRoles().get(0).getCod_charge());
                        shippingchargevalue = Integer.parseInt(response.body().getUserRoles().get(0).getShipping_charge());

                        // "1" stores the Razorpay key right away. "2" and "3" start separate
                        // requests for the Paytm or PayU merchant parameters, whose replies arrive
                        // later.
                        Payment_Mode=response.body().getUserRoles().get(0).getPayment_gateway();
                        if (Payment_Mode.equals("1")) {
                            RAZORPAY_KEY = response.body().getUserRoles().get(0).getRazorpay_key();
                        }
                        if (Payment_Mode.equals("2")) {
                            GetParams();
                        }
                        if (Payment_Mode.equals("3")) {
                            GetPayuParams();
                        }

                        // A charge of exactly "0" is displayed as "Free" instead of "₹ 0".
                        if (response.body().getUserRoles().get(0).getCod_charge().equals("0")) {
                            codcharge.setText("Free");
                        }else {
                            codcharge.setText("₹ " + response.body().getUserRoles().get(0).getCod_charge());
                        }

                        if (response.body().getUserRoles().get(0).getShipping_charge().equals("0")) {
                            shippingcharge.setText("Free");
                        }else {
                            shippingcharge.setText("₹ " + response.body().getUserRoles().get(0).getShipping_charge());
                        }
                        // The first total shown includes both charges and no discount. Example:
                        // 998 + 40 + 50 = "₹ 988".
                        int ncartval = finalTotAMOUNTSSS;
                        int finamountval = ncartval + codchargevalue+ shippingchargevalue;
                        String nfinamount = String.valueOf(finamountval);
                        totalamount.setText("₹ " + nfinamount);

                        totaloldprice.setText("₹ " + GetProduct_old_price);
                        // Savings line, old price minus the current base total. Example: old price
                        // "1500" with base 998 shows "- ₹ 502". The old price is not multiplied by
                        // quantity here.
                        int nmm = Integer.parseInt(GetProduct_old_price) - finalTotAMOUNTSSS;
                        String disc = String.valueOf(nmm);
                        totaldiscount.setText("- ₹ " + disc);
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


        // Hides the order panel and plays the slide-down animation on it.
        Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blurlayout.setVisibility(View.GONE);
                extracod.setVisibility(View.GONE);
                extracod.startAnimation(slidedown);
            }
        });
        // Places the order according to orderplace. Each branch first asks for confirmation, and
        // "0" matches no branch.
        codorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // COD: a single direct insert with payment_status "0", payment_gateway "0" and an
                // empty transaction id, carrying the current coupon id and discount.
                if (orderplace.equals("1")) {
                    final SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Four.this, SweetAlertDialog.NORMAL_TYPE);
                    sDialog.setTitleText(STORE_NAME);
                    sDialog.setContentText("Are you sure to want to  this order?");
                    sDialog.setConfirmText("Yes!");
                    sDialog.setCancelText("No!");
                    sDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sDialog.dismiss();
                            final SpotsDialog progressDialog1 = new SpotsDialog(Address_list_order_Buy_Now_Four.this,R.style.Customfour);
                            progressDialog1.show();
                            ApiServiceOrderInsertBuyNow apiServiceOrderInsertBuyNow = RetroClient.getApiServiceOrderInsertBuyNow();
                            HashMap<String, RequestBody> map = new HashMap<>();
                            map.put("vid",toRequestBody("YOUR_VENDOR_ID"));
                            map.put("uid",toRequestBody(uid));
                            map.put("address_id",toRequestBody(Address_id));
                            map.put("payment_status",toRequestBody("0"));
                            map.put("app_status",toRequestBody("1"));
                            map.put("tranaction_id", toRequestBody(""));
                            map.put("payment_gateway", toRequestBody("0"));
                            map.put("coupon_id",toRequestBody(Coupon_id));
                            map.put("dis_amount",toRequestBody(dis_amount));
                            map.put("product_id",toRequestBody(Getproduct_id));
                            map.put("qty",toRequestBody(Getqty));
                            map.put("size_id",toRequestBody(Getsize_id));
                            map.put("color",toRequestBody(Getcolor));
                            map.put("ip_address",toRequestBody(IPaddress));

                            Call<GetLoginDetail> call = apiServiceOrderInsertBuyNow.uploadImage(map);
                            call.enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {

                                    if (response.code() == 200){
                                        if (response.body().getSuccess().equals("1")) {
                                            progressDialog1.dismiss();
                                            SweetAlertDialog alertDialog1 = new SweetAlertDialog(Address_list_order_Buy_Now_Four.this, SweetAlertDialog.SUCCESS_TYPE);
                                            alertDialog1.setTitleText(STORE_NAME);
                                            alertDialog1.setContentText(response.body().getMessage());
                                            alertDialog1.show();
                                            alertDialog1.setCanceledOnTouchOutside(false);
                                            alertDialog1.setCancelable(false);
                                            alertDialog1.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                    sweetAlertDialog.dismiss();
                                                    // Starts the home screen without finishing this one,
                                                    // so this checkout stays on the back stack.
                                                    Intent in = new Intent(getApplicationContext(), MainActivity_Home_theame_Four.class);
                                                    startActivity(in);
                                                }
                                            });
                                            Button btn1 = (Button) alertDialog1.findViewById(R.id.confirm_button);
                                            btn1.setBackgroundColor(btn1.getResources().getColor(R.color.itemblack));
                                            Button btn2 = (Button) alertDialog1.findViewById(R.id.cancel_button);
                                            btn2.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                                        }
                                        if (response.body().getSuccess().equals("0")) {
                                            progressDialog1.dismiss();
                                            SweetAlertDialog alertDialog1 = new SweetAlertDialog(Address_list_order_Buy_Now_Four.this);
                                            alertDialog1.setTitleText(STORE_NAME);
                                            alertDialog1.setContentText(response.body().getMessage());
                                            alertDialog1.show();
                                            alertDialog1.setCancelable(true);
                                            Button btn1 = (Button) alertDialog1.findViewById(R.id.confirm_button);
                                            btn1.setBackgroundColor(btn1.getResources().getColor(R.color.itemblack));
                                            Button btn2 = (Button) alertDialog1.findViewById(R.id.cancel_button);
                                            btn2.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                                        }
                                        if (response.body().getSuccess().equals("2")) {
                                        }
                                    }
                                }

                                // On a network failure the order may or may not have been saved,
                                // so the toast asks the user to check their orders before
                                // retrying.
                                @Override
                                public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                                    progressDialog1.dismiss();
                                    Toast.makeText(Address_list_order_Buy_Now_Four.this, "Network error, please check your orders before trying again", Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                    });
                    sDialog.show();
                    Button btn1 = (Button) sDialog.findViewById(R.id.confirm_button);
                    btn1.setBackgroundColor(btn1.getResources().getColor(R.color.itemblack));
                    Button btn2 = (Button) sDialog.findViewById(R.id.cancel_button);
                    btn2.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                }
                // Part prepayment: 10% of the discounted total plus shipping is taken online. The
                // COD charge is not included.
                if (orderplace.equals("2")) {
                    final SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Four.this, SweetAlertDialog.NORMAL_TYPE);
                    sDialog.setTitleText(STORE_NAME);
                    sDialog.setContentText("Are you sure to want to  this order?");
                    sDialog.setConfirmText("Yes!");
                    sDialog.setCancelText("No!");
                    sDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sDialog.dismiss();
                            // chekcmethod "1" tells onTransactionResponse and startpaymentPayU to
                            // record payment_status "5" for this path.
                            chekcmethod = "1";
                            // partial prepayment: 10% of the order total
                            int ncartval = Integer.parseInt(totalamountst)-Integer.parseInt(dis_amount);
                            int finamountval = ncartval +shippingchargevalue;
                            // Integer maths truncates. Example: 948 × 10 = 9480, /100 gives
                            // realtotal 94 rupees, and × 100 gives 9400 paise for Razorpay. 955
                            // would likewise become 95 rupees, not 95.5.
                            int onequa = finamountval * 10;
                            int realtotal = onequa/100;
                            int nnnn = realtotal * 100;
                            // Provisional insert before any payment, with payment_status "5" and
                            // payment_gateway "2". Its invoice_id is needed by the Razorpay notes.
                            ApiServiceOrderInsertBuyNowDummy apiServiceOrderInsertBuyNowDummy = RetroClient.getApiServiceOrderInsertBuyNowDummy();
                            HashMap<String, RequestBody> map = new HashMap<>();
                            map.put("vid",toRequestBody("YOUR_VENDOR_ID"));
                            map.put("uid",toRequestBody(uid));
                            map.put("address_id",toRequestBody(Address_id));
                            map.put("payment_status",toRequestBody("5"));
                            map.put("app_status",toRequestBody("1"));
                            map.put("payment_gateway",toRequestBody("2"));
                            map.put("coupon_id",toRequestBody(Coupon_id));
                            map.put("dis_amount",toRequestBody(dis_amount));
                            map.put("product_id",toRequestBody(Getproduct_id));
                            map.put("qty",toRequestBody(Getqty));
                            map.put("size_id",toRequestBody(Getsize_id));
                            map.put("color",toRequestBody(Getcolor));
                            map.put("ip_address",toRequestBody(IPaddress));

                            Call<GetLoginDetail> call = apiServiceOrderInsertBuyNowDummy.uploadImage(map);
                            call.enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {

                                    if (response.code() == 200){
                                        if (response.body().getSuccess().equals("1")) {
                                            // invoice_id must be set before the gateway starts
                                            // because startPayment reads the field. The gateway is
                                            // picked by Payment_Mode as it stands now, so if the
                                            // store details have not arrived it is "0" and nothing
                                            // starts.
                                            invoice_id = response.body().getInvoice_id();
                                            if (Payment_Mode.equals("1")) {
                                                // Razorpay takes the amount in paise, so the ×100
                                                // figure is passed.
                                                startPayment(nnnn);
                                            }
                                            if (Payment_Mode.equals("2")) {
                                                // Finalamountpaytm must hold the same whole-rupee
                                                // string that is sent for the checksum, because
                                                // onTransactionResponse accepts only a reply whose
                                                // truncated amount equals it.
                                                Finalamountpaytm=String.valueOf(realtotal);
                                                generateCheckSum(String.valueOf(realtotal));
                                            }
                                            if (Payment_Mode.equals("3")) {
                                                startpaymentPayU(String.valueOf(realtotal));
                                            }
                                        }
                                        if (response.body().getSuccess().equals("0")) {
                                            SweetAlertDialog alertDialog1 = new SweetAlertDialog(Address_list_order_Buy_Now_Four.this);
                                            alertDialog1.setTitleText(STORE_NAME);
                                            alertDialog1.setContentText(response.body().getMessage());
                                            alertDialog1.show();
                                            alertDialog1.setCancelable(true);
                                            Button btn1 = (Button) alertDialog1.findViewById(R.id.confirm_button);
                                            btn1.setBackgroundColor(btn1.getResources().getColor(R.color.itemblack));
                                            Button btn2 = (Button) alertDialog1.findViewById(R.id.cancel_button);
                                            btn2.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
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
                    Button btn1 = (Button) sDialog.findViewById(R.id.confirm_button);
                    btn1.setBackgroundColor(btn1.getResources().getColor(R.color.itemblack));
                    Button btn2 = (Button) sDialog.findViewById(R.id.cancel_button);
                    btn2.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                }
                // Full online payment: chekcmethod "0" and payment_status "4" for the provisional
                // insert, with the whole discounted total plus shipping charged.
                if (orderplace.equals("3")) {
                    final SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Four.this, SweetAlertDialog.NORMAL_TYPE);
                    sDialog.setTitleText(STORE_NAME);
                    sDialog.setContentText("Are you sure to want to  this order?");
                    sDialog.setConfirmText("Yes!");
                    sDialog.setCancelText("No!");
                    sDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sDialog.dismiss();
                            chekcmethod = "0";
                            int ncartval = Integer.parseInt(totalamountst)-Integer.parseInt(dis_amount);
                            int finamountval = ncartval +shippingchargevalue;
                            // Example: 898 + 50 = 948 rupees, which becomes 94800 paise for
                            // Razorpay. Paytm and PayU receive "948".
                            int nnnn = finamountval*100;
                            ApiServiceOrderInsertBuyNowDummy apiServiceOrderInsertBuyNowDummy = RetroClient.getApiServiceOrderInsertBuyNowDummy();
                            HashMap<String, RequestBody> map = new HashMap<>();
                            map.put("vid",toRequestBody("YOUR_VENDOR_ID"));
                            map.put("uid",toRequestBody(uid));
                            map.put("address_id",toRequestBody(Address_id));
                            map.put("payment_status",toRequestBody("4"));
                            map.put("app_status",toRequestBody("1"));
                            map.put("payment_gateway",toRequestBody("2"));
                            map.put("coupon_id",toRequestBody(Coupon_id));
                            map.put("dis_amount",toRequestBody(dis_amount));
                            map.put("product_id",toRequestBody(Getproduct_id));
                            map.put("qty",toRequestBody(Getqty));
                            map.put("size_id",toRequestBody(Getsize_id));
                            map.put("color",toRequestBody(Getcolor));
                            map.put("ip_address",toRequestBody(IPaddress));

                            Call<GetLoginDetail> call = apiServiceOrderInsertBuyNowDummy.uploadImage(map);
                            call.enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {

                                    if (response.code() == 200){
                                        if (response.body().getSuccess().equals("1")) {
                                            invoice_id = response.body().getInvoice_id();
                                            if (Payment_Mode.equals("1")) {
                                                startPayment(nnnn);
                                            }
                                            if (Payment_Mode.equals("2")) {
                                                Finalamountpaytm=String.valueOf(finamountval);
                                                generateCheckSum(String.valueOf(finamountval));
                                            }
                                            if (Payment_Mode.equals("3")) {
                                                startpaymentPayU(String.valueOf(finamountval));
                                            }
                                        }
                                        if (response.body().getSuccess().equals("0")) {
                                            SweetAlertDialog alertDialog1 = new SweetAlertDialog(Address_list_order_Buy_Now_Four.this);
                                            alertDialog1.setTitleText(STORE_NAME);
                                            alertDialog1.setContentText(response.body().getMessage());
                                            alertDialog1.show();
                                            alertDialog1.setCancelable(true);
                                            Button btn1 = (Button) alertDialog1.findViewById(R.id.confirm_button);
                                            btn1.setBackgroundColor(btn1.getResources().getColor(R.color.itemblack));
                                            Button btn2 = (Button) alertDialog1.findViewById(R.id.cancel_button);
                                            btn2.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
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
                    Button btn1 = (Button) sDialog.findViewById(R.id.confirm_button);
                    btn1.setBackgroundColor(btn1.getResources().getColor(R.color.itemblack));
                    Button btn2 = (Button) sDialog.findViewById(R.id.cancel_button);
                    btn2.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                }
            }
        });
        // Switches between the main layout and the address search panel with slide animations.
        final RelativeLayout mainlay = (RelativeLayout) findViewById(R.id.rel);
        final RelativeLayout serachlay = (RelativeLayout) findViewById(R.id.serachlay);
        ImageView closess = (ImageView)findViewById(R.id.closess);
        closess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainlay.setVisibility(View.VISIBLE);
                serachlay.setVisibility(View.GONE);
                mainlay.startAnimation(slidein);
                serachlay.startAnimation(slideout);
                // Closing search reloads the address list from the server, which also discards the
                // current filter and selection.
                getAddressList();
            }
        });
        search = (ImageView) findViewById(R.id.search);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainlay.setVisibility(View.GONE);
                serachlay.setVisibility(View.VISIBLE);
                mainlay.startAnimation(slideout);
                serachlay.startAnimation(slidein);
            }
        });
    }
    /**
     * Raw intent extras for the single product being bought. They are copied unchanged into every
     * coupon, check and order request.
     */
    String Getproduct_id,Getsize_id,Getcolor,Getqty,GetProduct_price,GetProduct_old_price;
    /**
     * Address_id, Coupon_id, dis_amount and Coupon_name all use "0" for "none". dialogcheck is "1"
     * only while the coupon picker is open, and totalamountst is the undiscounted base total as
     * text.
     */
    String Address_id="0",vendor_id,chekcmethod="0",Coupon_id="0",dis_amount="0",totalamountst="0",dialogcheck="0",Coupon_name="0";
    /**
     * Coupon list adapter with single-choice radio buttons. Checking a row writes that coupon's
     * name into the activity's Coupon_name and the dialog's cpprice label.
     */
    public class AddToCartAdapterCoupon extends BaseAdapter {
        RadioButton selected = null;
        private RadioButton mSelectedRB;
        /**
         * -1 means no coupon row is checked. mSelectedRB remembers the checked button so it can be
         * unchecked when another row is tapped.
         */
        private int mSelectedPosition = -1;
        private LayoutInflater inflater = null;
        Context ctx;
        ArrayList<ProductItem> mToppingListItem;

        public AddToCartAdapterCoupon(Context ctx, ArrayList<ProductItem> mToppingListItem) {
            this.ctx = ctx;
            this.mToppingListItem = mToppingListItem;
            inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return mToppingListItem.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself rather than the ProductItem. Callers must index
            // mToppingListItem themselves.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Inflates a new row on every call, ignoring the recycled view, so listeners and checked
         * state are rebuilt from mSelectedPosition each time.
         */
        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            final Holder holder = new Holder();
            View rowView = inflater.inflate(R.layout.couponlist_item_four, null);
            holder.rdcheck = (RadioButton) rowView.findViewById(R.id.rdcheck);
            holder.rdcheck.setTypeface(font);
            holder.fname = (TextView) rowView.findViewById(R.id.name);
            holder.fname.setTypeface(font);
            holder.mainll = (LinearLayout) rowView.findViewById(R.id.mainll);
            holder.code_button = (Button) rowView.findViewById(R.id.code_button);
            holder.code_button.setTypeface(font);
            holder.code_button.setText(mToppingListItem.get(position).getCoupon_name());
            holder.fname.setText("Apply For : " + mToppingListItem.get(position).getApply_for());
            holder.fname.setVisibility(View.VISIBLE);
            final RadioButton rbFolder = (RadioButton) rowView.findViewById(R.id.rdcheck);
            rbFolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cpprice.setText(mToppingListItem.get(position).getCoupon_name());
                    Coupon_name = mToppingListItem.get(position).getCoupon_name();
                    // Unchecks the previously checked button by hand, because separate rows' radio
                    // buttons are not in one RadioGroup.
                    if (position != mSelectedPosition && mSelectedRB != null) {
                        mSelectedRB.setChecked(false);
                    }
                    mSelectedPosition = position;
                    mSelectedRB = (RadioButton) v;
                }
            });
            // Restores the checked state after scrolling, since this row view was just created. If
            // it is the selected row, mSelectedRB is re-pointed at this new button.
            if (mSelectedPosition != position) {
                rbFolder.setChecked(false);
            } else {
                rbFolder.setChecked(true);
                if (mSelectedRB != null && rbFolder != mSelectedRB) {
                    mSelectedRB = rbFolder;
                }
            }
            // Tapping anywhere on the row routes through the radio button's click handler, then
            // re-applies the checked state for this position.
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

        public class Holder {
            RadioButton rdcheck;
            TextView fname,apply;
            Button code_button;
            LinearLayout mainll;
        }
    }


    /**
     * Address list adapter with single-choice selection and a name-prefix filter. It also hosts
     * the per-row edit and delete actions, which call back into the activity.
     */
    public class AddToCartAdapter extends BaseAdapter implements Filterable {
        RadioButton selected = null;
        private RadioButton mSelectedRB;
        private int mSelectedPosition = -1;
        private LayoutInflater inflater = null;
        Context ctx;
        ArrayList<ProductItem> mToppingListItem;

        /**
         * Backing list that filtering reads from, while mToppingListItem holds what is currently
         * displayed.
         */
        private ArrayList<ProductItem> mOriginalValues; // Original Values

        public AddToCartAdapter(Context ctx, ArrayList<ProductItem> mToppingListItem) {
            this.ctx = ctx;
            this.mToppingListItem = mToppingListItem;
            // Both fields refer to the same list object. Filtering only replaces mToppingListItem,
            // so this full list stays intact.
            this.mOriginalValues = mToppingListItem;
            inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return mToppingListItem.size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * A new Filter object is built on every call. The search listener calls this on every text
         * change.
         */
        @Override
        public Filter getFilter() {
            return new Filter() {

                @SuppressWarnings("unchecked")
                @Override
                protected void publishResults(CharSequence constraint,
                                              FilterResults results) {
                    // Swaps the displayed list for the filtered one. The full list kept in
                    // mOriginalValues is not modified.
                    mToppingListItem = (ArrayList<ProductItem>) results.values;
                    notifyDataSetChanged();
                }

                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults results = new FilterResults();
                    ArrayList<ProductItem> FilteredArrList = new ArrayList<ProductItem>();
                    // Builds its own copy only when no full list was kept.
                    if (mOriginalValues == null) {
                        mOriginalValues = new ArrayList<ProductItem>(mToppingListItem); // saves the original data in mOriginalValues
                    }
                    // An empty constraint returns the full list itself, which is what the search
                    // box sends for zero or one character.
                    if (constraint == null || constraint.length() == 0) {
                        results.count = mOriginalValues.size();
                        results.values = mOriginalValues;
                    } else {
                        // Case-insensitive prefix match on the combined first and last name.
                        // Example: "ra" matches "Rahul Kumar" but not "Kumar Rahul".
                        constraint = constraint.toString().toLowerCase();
                        for (int i = 0; i < mOriginalValues.size(); i++) {
                            String data = mOriginalValues.get(i).getName();
                            if (data.toLowerCase().startsWith(constraint.toString())) {
                                // Any match clears the remembered selection, so filtered rows come
                                // back unchecked even though Address_id keeps its earlier value.
                                mSelectedPosition=-1;
                                // Copies the row into a new ProductItem through the twelve-field
                                // constructor. Only fields passed here survive filtering.
                                FilteredArrList.add(new ProductItem(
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
                                        )
                                );

                            }
                        }
                        results.count = FilteredArrList.size();
                        results.values = FilteredArrList;
                    }
                    return results;
                }
            };
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            final Holder holder = new Holder();
            View rowView = inflater.inflate(R.layout.addresslist_four, null);
            FontAwesome.applyToAllViews(Address_list_order_Buy_Now_Four.this, rowView.findViewById(R.id.activity_main));
            holder.rdcheck = (RadioButton) rowView.findViewById(R.id.rdcheck);
            holder.rdcheck.setTypeface(font1);
            holder.fname = (TextView) rowView.findViewById(R.id.name);
            holder.address= (TextView) rowView.findViewById(R.id.address);
            holder.edit = (TextView) rowView.findViewById(R.id.edit);
            holder.remove = (TextView) rowView.findViewById(R.id.remove);
            holder.mainll = (LinearLayout) rowView.findViewById(R.id.mainll);
            holder.fname.setTypeface(font);
            holder.address.setTypeface(font);
            holder.edit.setTypeface(font);
            holder.remove.setTypeface(font);
            // The radio button's text is the full name; the row also shows the mobile number and
            // the address joined with commas.
            holder.rdcheck.setText(mToppingListItem.get(position).getName());
            holder.fname.setText("Mobile: "+mToppingListItem.get(position).getMobile_no());
            holder.address.setText(mToppingListItem.get(position).getAddress()+", "+mToppingListItem.get(position).getLandmark()+", "+mToppingListItem.get(position).getCity()+", "+mToppingListItem.get(position).getZipcode());
            final RadioButton rbFolder = (RadioButton) rowView.findViewById(R.id.rdcheck);
            rbFolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selecting a row writes its summary into the delivery address label and
                    // stores its id in Address_id, which unlocks the payment options.
                    dlvaddress.setText(mToppingListItem.get(position).getName()+" - "+mToppingListItem.get(position).getMobile_no()+"\n"+mToppingListItem.get(position).getAddress()+", "+mToppingListItem.get(position).getLandmark()+", "+mToppingListItem.get(position).getCity()+", "+mToppingListItem.get(position).getZipcode());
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

            // Deletes this address after confirmation. The list reloads only when the reply has
            // success "1".
            holder.remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    final SweetAlertDialog alertDialog2 = new SweetAlertDialog(Address_list_order_Buy_Now_Four.this, SweetAlertDialog.NORMAL_TYPE);
                    alertDialog2.setTitleText(STORE_NAME);
                    alertDialog2.setContentText("Delete this Address ?");
                    alertDialog2.setCancelText("Cancel!");
                    alertDialog2.setConfirmText("Delete!");
                    alertDialog2.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                            ApiServiceDeleteAddress apiServiceDeleteAddress = RetroClient.getApiServiceDeleteAddress();
                            HashMap<String, RequestBody> map = new HashMap<>();
                            map.put("address_id",toRequestBody(mToppingListItem.get(position).getAddress_id()));

                            Call<GetLoginDetail> call = apiServiceDeleteAddress.uploadImage(map);
                            call.enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {

                                    if (response.code() == 200){
                                        if (response.body().getSuccess().equals("1")) {

                                            SweetAlertDialog alertDialog1 = new SweetAlertDialog(Address_list_order_Buy_Now_Four.this, SweetAlertDialog.SUCCESS_TYPE);
                                            alertDialog1.setTitleText(STORE_NAME);
                                            alertDialog1.setContentText(response.body().getMessage());
                                            alertDialog1.show();
                                            alertDialog1.setCanceledOnTouchOutside(false);
                                            alertDialog1.setCancelable(false);
                                            alertDialog1.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                    sweetAlertDialog.dismiss();
                                                }
                                            });
                                            Button btn1 =  (Button) alertDialog1.findViewById(R.id.confirm_button);
                                            btn1.setBackgroundColor(btn1.getResources().getColor(R.color.itemblack));
                                            Button btn2 =  (Button) alertDialog1.findViewById(R.id.cancel_button);
                                            btn2.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                                            // If the deleted address was the selected one, the
                                            // selection resets to "0", so the payment options ask
                                            // for an address again.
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
                    alertDialog2.showCancelButton(true);
                    alertDialog2.show();
                    Button btn1 =  (Button) alertDialog2.findViewById(R.id.confirm_button);
                    btn1.setBackgroundColor(btn1.getResources().getColor(R.color.itemblack));
                    Button btn2 =  (Button) alertDialog2.findViewById(R.id.cancel_button);
                    btn2.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                }
            });

            // Opens the same form as add, titled for editing and prefilled from this row.
            holder.edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Dialog dialog123 = new Dialog(Address_list_order_Buy_Now_Four.this,R.style.MyTheme);
                    dialog123.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog123.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                    dialog123.setContentView(R.layout.add_address_four);
                    dialog123.setCancelable(false);
                    dialog123.setCanceledOnTouchOutside(true);
                    dialog123.show();
                    dialog123.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    FontAwesome.applyToAllViews(Address_list_order_Buy_Now_Four.this, dialog123.findViewById(R.id.activity_main));
                    final ImageView backto = (ImageView)dialog123.findViewById(R.id.backto);
                    final TextView prodtitle = (TextView)dialog123.findViewById(R.id.prodtitle);
                    prodtitle.setText("Edit Address");
                    prodtitle.setTypeface(font1);
                    backto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog123.dismiss();
                        }
                    });

                    final EditText firstnameuser = (EditText)dialog123.findViewById(R.id.firstnameuser);
                    final EditText lastname = (EditText)dialog123.findViewById(R.id.lastname);
                    final EditText editTextmob = (EditText)dialog123.findViewById(R.id.editTextmob);
                    final EditText state = (EditText)dialog123.findViewById(R.id.state);
                    final EditText cityname = (EditText)dialog123.findViewById(R.id.cityname);
                    final EditText address = (EditText)dialog123.findViewById(R.id.address);
                    final EditText landmark = (EditText)dialog123.findViewById(R.id.landmark);
                    final EditText zipcode = (EditText)dialog123.findViewById(R.id.zipcode);

                    zipcode.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged( Editable editable ) {

                            if(editable.equals(null) &&  editable.equals("")) {
                                flag = false;
                            } else {
                                flag = true;
                                data = zipcode.getText().toString();
                            }
                            if (data.length()>=6){
                                ApiServiceZipcodeWiseData apiServiceZipcodeWiseData = RetroClient.getApiServiceZipcodeWiseData();
                                HashMap<String, RequestBody> map = new HashMap<>();
                                map.put("vendor_id",toRequestBody(uid));
                                map.put("device_from",toRequestBody("1"));
                                map.put("zip_code",toRequestBody(data));

                                Call<GetLoginDetail> call = apiServiceZipcodeWiseData.uploadImage(map);
                                call.enqueue(new Callback<GetLoginDetail>() {
                                    @Override
                                    public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {

                                        if (response.code() == 200){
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

                    // The zipcode watcher is attached before these fields are filled, so
                    // prefilling a six-character zipcode triggers a city and state lookup right
                    // away.
                    firstnameuser.setText(mToppingListItem.get(position).getFname());
                    lastname.setText(mToppingListItem.get(position).getLname());
                    editTextmob.setText(mToppingListItem.get(position).getMobile_no());
                    state.setText(mToppingListItem.get(position).getState());
                    cityname.setText(mToppingListItem.get(position).getCity());
                    address.setText(mToppingListItem.get(position).getAddress());
                    landmark.setText(mToppingListItem.get(position).getLandmark());
                    zipcode.setText(mToppingListItem.get(position).getZipcode());


                    TextView submit = (TextView)dialog123.findViewById(R.id.submit);
                    submit.setTypeface(font);
                    TextView b = (TextView)dialog123.findViewById(R.id.b);
                    TextView c = (TextView)dialog123.findViewById(R.id.c);
                    TextView d = (TextView)dialog123.findViewById(R.id.d);
                    TextView j = (TextView)dialog123.findViewById(R.id.j);
                    TextView f = (TextView)dialog123.findViewById(R.id.f);
                    TextView g = (TextView)dialog123.findViewById(R.id.g);
                    TextView h = (TextView)dialog123.findViewById(R.id.h);
                    TextView i = (TextView)dialog123.findViewById(R.id.i);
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

                            if (firstnameuser.getText().toString().isEmpty()){
                                SweetAlertDialog alertDialog1 = new SweetAlertDialog(Address_list_order_Buy_Now_Four.this);
                                alertDialog1.setTitleText(STORE_NAME);
                                alertDialog1.setContentText("Please Enter First Name!! ");
                                alertDialog1.show();
                                alertDialog1.setCancelable(true);
                                Button btn =  (Button) alertDialog1.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                                Button btn1 =  (Button) alertDialog1.findViewById(R.id.cancel_button);
                                btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                            }else if (lastname.getText().toString().isEmpty()){
                                SweetAlertDialog alertDialog1 = new SweetAlertDialog(Address_list_order_Buy_Now_Four.this);
                                alertDialog1.setTitleText(STORE_NAME);
                                alertDialog1.setContentText("Please Enter Last Name!! ");
                                alertDialog1.show();
                                alertDialog1.setCancelable(true);
                                Button btn =  (Button) alertDialog1.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                                Button btn1 =  (Button) alertDialog1.findViewById(R.id.cancel_button);
                                btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                            }else if (editTextmob.getText().toString().length() !=10){
                                SweetAlertDialog alertDialog1 = new SweetAlertDialog(Address_list_order_Buy_Now_Four.this);
                                alertDialog1.setTitleText(STORE_NAME);
                                alertDialog1.setContentText("Please Enter 10 digit mobile number!! ");
                                alertDialog1.show();
                                alertDialog1.setCancelable(true);
                                Button btn =  (Button) alertDialog1.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                                Button btn1 =  (Button) alertDialog1.findViewById(R.id.cancel_button);
                                btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                            }
                            else if (state.getText().toString().isEmpty()){
                                SweetAlertDialog alertDialog1 = new SweetAlertDialog(Address_list_order_Buy_Now_Four.this);
                                alertDialog1.setTitleText(STORE_NAME);
                                alertDialog1.setContentText("Please Enter state!! ");
                                alertDialog1.show();
                                alertDialog1.setCancelable(true);
                                Button btn =  (Button) alertDialog1.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                                Button btn1 =  (Button) alertDialog1.findViewById(R.id.cancel_button);
                                btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                            }
                            else if (cityname.getText().toString().isEmpty()) {
                                SweetAlertDialog alertDialog1 = new SweetAlertDialog(Address_list_order_Buy_Now_Four.this);
                                alertDialog1.setTitleText(STORE_NAME);
                                alertDialog1.setContentText("Please Enter city name!! ");
                                alertDialog1.show();
                                alertDialog1.setCancelable(true);
                                Button btn = (Button) alertDialog1.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                                Button btn1 = (Button) alertDialog1.findViewById(R.id.cancel_button);
                                btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                            } else if (address.getText().toString().isEmpty()){
                                SweetAlertDialog alertDialog1 = new SweetAlertDialog(Address_list_order_Buy_Now_Four.this);
                                alertDialog1.setTitleText(STORE_NAME);
                                alertDialog1.setContentText("Please Enter address!! ");
                                alertDialog1.show();
                                alertDialog1.setCancelable(true);
                                Button btn =  (Button) alertDialog1.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                                Button btn1 =  (Button) alertDialog1.findViewById(R.id.cancel_button);
                                btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                            }
                            else if (landmark.getText().toString().isEmpty()){
                                SweetAlertDialog alertDialog1 = new SweetAlertDialog(Address_list_order_Buy_Now_Four.this);
                                alertDialog1.setTitleText(STORE_NAME);
                                alertDialog1.setContentText("Please Enter landmark!! ");
                                alertDialog1.show();
                                alertDialog1.setCancelable(true);
                                Button btn =  (Button) alertDialog1.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                                Button btn1 =  (Button) alertDialog1.findViewById(R.id.cancel_button);
                                btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                            }else if (zipcode.getText().toString().length() !=6){
                                SweetAlertDialog alertDialog1 = new SweetAlertDialog(Address_list_order_Buy_Now_Four.this);
                                alertDialog1.setTitleText(STORE_NAME);
                                alertDialog1.setContentText("Please Enter Valid zipcode!! ");
                                alertDialog1.show();
                                alertDialog1.setCancelable(true);
                                Button btn =  (Button) alertDialog1.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                                Button btn1 =  (Button) alertDialog1.findViewById(R.id.cancel_button);
                                btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                            }
                            else {
                                final SpotsDialog progressDialog1 = new SpotsDialog(Address_list_order_Buy_Now_Four.this,R.style.Customfour);
                                progressDialog1.show();
                                ApiServiceEditAddress apiServiceEditAddress = RetroClient.getApiServiceEditAddress();
                                HashMap<String, RequestBody> map = new HashMap<>();
                                map.put("uid", toRequestBody(uid));
                                // Sends the row's address_id so the server updates that address
                                // instead of creating a new one.
                                map.put("address_id", toRequestBody(mToppingListItem.get(position).getAddress_id()));
                                map.put("first_name", toRequestBody(firstnameuser.getText().toString()));
                                map.put("last_name", toRequestBody(lastname.getText().toString()));
                                map.put("mobile_no", toRequestBody(editTextmob.getText().toString()));
                                map.put("address", toRequestBody(address.getText().toString()));
                                map.put("state", toRequestBody(state.getText().toString()));
                                map.put("city", toRequestBody(cityname.getText().toString()));
                                map.put("zip_code", toRequestBody(zipcode.getText().toString()));
                                map.put("landmark", toRequestBody(landmark.getText().toString()));

                                Call<GetLoginDetail> call = apiServiceEditAddress.uploadImage(map);
                                call.enqueue(new Callback<GetLoginDetail>() {
                                    @Override
                                    public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {

                                        if (response.code() == 200){
                                            if (response.body().getSuccess().equals("1")) {
                                                progressDialog1.dismiss();
                                                SweetAlertDialog alertDialog1 = new SweetAlertDialog(Address_list_order_Buy_Now_Four.this, SweetAlertDialog.SUCCESS_TYPE);
                                                alertDialog1.setTitleText(STORE_NAME);
                                                alertDialog1.setContentText(response.body().getMessage());
                                                alertDialog1.show();
                                                alertDialog1.setCanceledOnTouchOutside(false);
                                                alertDialog1.setCancelable(false);
                                                alertDialog1.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                        dialog123.dismiss();
                                                        sweetAlertDialog.dismiss();
                                                        getAddressList();
                                                    }
                                                });
                                                Button btn1 = (Button) alertDialog1.findViewById(R.id.confirm_button);
                                                btn1.setBackgroundColor(btn1.getResources().getColor(R.color.itemblack));
                                                Button btn2 = (Button) alertDialog1.findViewById(R.id.cancel_button);
                                                btn2.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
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

        public class Holder {
            RadioButton rdcheck;
            TextView edit,remove,fname,address;
            TextView city,email,mobilenumber,zipcode,landmark;
            LinearLayout mainll;
        }
    }

    /**
     * Loads the Paytm merchant fields into the activity fields read by generateCheckSum and
     * initializePaytmPayment. Only success "1" stores them, and until then they remain empty
     * strings.
     */
    public void GetParams() {
        ApiPaytmParams apiPaytmParams = RetroClient.getApiPaytmParams();
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("vid",toRequestBody("YOUR_VENDOR_ID"));

        Call<GetLoginDetail> call = apiPaytmParams.uploadImage(map);
        call.enqueue(new Callback<GetLoginDetail>() {
            @Override
            public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                if (response.code() == 200){
                    if (response.body().getSuccess().equals("1")) {
                        M_ID = response.body().getM_ID();
                        CHANNEL_ID = response.body().getCHANNEL_ID();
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
     * Fixed callback prefix handed to the Paytm object.
     */
    String CALLBACK_URL = "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=";
    /**
     * Payment_Mode starts at "0", which matches no gateway branch, until the store details reply
     * sets it.
     */
    String M_ID="",CHANNEL_ID="",INDUSTRY_TYPE_ID="",WEBSITE="",RAZORPAY_KEY="",MERCHANTKEY="",Payment_Mode="0";
    /**
     * Reloads saved addresses and rebuilds mAdapter. It does nothing without a uid.
     */
    public void getAddressList() {
        if (uid == null) return;

        final SpotsDialog progressDialog1 = new SpotsDialog(Address_list_order_Buy_Now_Four.this,R.style.Customfour);
        progressDialog1.show();
        ApiServiceAddressList apiServiceAddressList = RetroClient.getApiServiceAddressList();
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("uid",toRequestBody(uid));

        Call<GetLoginDetail> call = apiServiceAddressList.uploadImage(map);
        call.enqueue(new Callback<GetLoginDetail>() {
            @Override
            public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {

                if (response.code() == 200){
                    if (response.body().getSuccess().equals("1")) {
                        progressDialog1.dismiss();
                        // Fresh list and adapter on each load, so any earlier filter and the
                        // checked radio position are dropped.
                        mListItem2 = new ArrayList<>();
                        mListItem2.clear();
                        search.setVisibility(View.VISIBLE);
                        for (int i = 0; i < response.body().getUserRoles().size(); i++) {

                            ProductItem item = new ProductItem();
                            item.setAddress_id(response.body().getUserRoles().get(i).getAddress_id());
                            item.setAddress(response.body().getUserRoles().get(i).getAddress());
                            // The display name joins first and last name with a single space. This
                            // combined name is also what the search filter matches against.
                            item.setName(response.body().getUserRoles().get(i).getFirst_name()+" "+response.body().getUserRoles().get(i).getLast_name());
                            item.setFname(response.body().getUserRoles().get(i).getFirst_name());
                            item.setLname(response.body().getUserRoles().get(i).getLast_name());
                            item.setEmail(response.body().getUserRoles().get(i).getEmail());
                            item.setMobile_no(response.body().getUserRoles().get(i).getMobile_no());
                            item.setLandmark(response.body().getUserRoles().get(i).getLandmark());
                            item.setCity(response.body().getUserRoles().get(i).getCity());
                            item.setCountry(response.body().getUserRoles().get(i).getCountry());
                            item.setState(response.body().getUserRoles().get(i).getState());
                            item.setZipcode(response.body().getUserRoles().get(i).getZip_code());
                            mListItem2.add(item);
                        }
                        mAdapter = new AddToCartAdapter(Address_list_order_Buy_Now_Four.this, mListItem2);
                        list.setAdapter(mAdapter);


                    }
                    // No addresses: the search icon is hidden and an empty adapter is installed,
                    // so mAdapter is still non-null for the search listener.
                    if (response.body().getSuccess().equals("0")) {
                        progressDialog1.dismiss();
                        search.setVisibility(View.GONE);
                        mListItem2 = new ArrayList<ProductItem>();
                        mAdapter = new AddToCartAdapter(Address_list_order_Buy_Now_Four.this, mListItem2);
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
     * Wraps a string as a text/plain part, the form every multipart map in this class uses.
     */
    public static RequestBody toRequestBody(String value) {
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), value);
        return body;
    }

    /**
     * Opens Razorpay checkout for amountpay paise, prefilling email and phone and attaching ids in
     * notes. Any JSON or open error is shown in a toast and not rethrown.
     */
    public void startPayment(int amountpay) {
        Checkout.preload(this);
        final Activity activity = this;

        final Checkout co = new Checkout();
        co.setKeyID(RAZORPAY_KEY);
        try {
            JSONObject options = new JSONObject();
            options.put("name", Name);
            options.put("description", "Online Paymeny - "+STORE_NAME);
            options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png");
            options.put("currency", "INR");
            // Amount in paise. Example: 94800 charges 948 rupees.
            options.put("amount", amountpay);
            options.put("payment_capture", 1);

            JSONObject preFill = new JSONObject();
            preFill.put("email", Email);
            preFill.put("contact", Mobile);

            JSONObject notes = new JSONObject();
            // notes carries vendor_id, the session user_id, the invoice_id from the provisional
            // insert and the chosen Address_id. invoice_id must already be set before this call.
            notes.put("merchant_order_id", vendor_id);
            notes.put("uid",user_id);
            notes.put("invoice_id",invoice_id);
            notes.put("address_id",Address_id);

            options.put("notes", notes);

            options.put("prefill", preFill);

            co.open(activity, options);
        } catch (Exception e) {
            Toast.makeText(activity, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT)
                    .show();
            e.printStackTrace();
        }
    }

    /**
     * Razorpay success callback. It only shows a success alert and opens the home screen; no order
     * request is sent from this method.
     */
    @Override
    public void onPaymentSuccess(String razorpayPaymentID) {
        SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Four.this, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText(STORE_NAME)
                .setContentText("Your Order Placed Successfully");
        pDialog.show();
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setCancelable(false);
        pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                Intent in = new Intent(getApplicationContext(), MainActivity_Home_theame_Four.class);
                startActivity(in);
            }
        });
        Button btn1 = (Button) pDialog.findViewById(R.id.confirm_button);
        btn1.setBackgroundColor(btn1.getResources().getColor(R.color.itemblack));
        Button btn2 = (Button) pDialog.findViewById(R.id.cancel_button);
        btn2.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
    }

    /**
     * Razorpay failure callback. It shows the response text, and any exception while building the
     * alert is logged instead of thrown.
     */
    @Override
    public void onPaymentError(int code, String response) {
        try {
            SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Four.this, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText(STORE_NAME)
                    .setContentText("Payment failed: " + response);
            pDialog.setCancelable(false);
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                }
            });
            pDialog.show();
            Button btn1 = (Button) pDialog.findViewById(R.id.confirm_button);
            btn1.setBackgroundColor(btn1.getResources().getColor(R.color.itemblack));
            Button btn2 = (Button) pDialog.findViewById(R.id.cancel_button);
            btn2.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
        } catch (Exception e) {
            Log.e(TAG, "Exception in onPaymentError", e);
        }
    }

    /**
     * Requests a checksum for the whole-rupee amount, then starts the Paytm transaction. The base
     * URL comes from the system property paytm.checksum.url when set.
     */
    private void generateCheckSum(String amount) {
        // Surrounding spaces are trimmed so the amount signed matches the amount Paytm receives.
        String txnAmount = amount.trim();
        //creating a retrofit object.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("paytm.checksum.url", "https://shopdesk.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        //creating the retrofit api service
        Api apiService = retrofit.create(Api.class);

        //creating paytm object
        //containing all the values required
        final Paytm paytm = new Paytm(
                M_ID,
                CHANNEL_ID,
                txnAmount,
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
            // Only a successful reply with a body proceeds to payment; anything else shows the
            // same toast as a network failure.
            @Override
            public void onResponse(Call<Checksum> call, Response<Checksum> response) {

                //once we get the checksum we will initiailize the payment.
                //the method is taking the checksum we got and the paytm object as the parameter
                if (response.isSuccessful() && response.body() != null) {
                    initializePaytmPayment(response.body().getChecksumHash(), paytm);
                } else {
                    Toast.makeText(Address_list_order_Buy_Now_Four.this, "Unable to start payment, please try again", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<Checksum> call, Throwable t) {
                Toast.makeText(Address_list_order_Buy_Now_Four.this, "Unable to start payment, please try again", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Sends the signed parameters to Paytm's production service. The order id, customer id and
     * amount come from the same Paytm object used for the checksum, so the signed and sent values
     * agree.
     */
    private void initializePaytmPayment(String checksumHash, Paytm paytm) {
        //getting paytm service
        PaytmPGService Service = PaytmPGService.getProductionService();

        //creating a hashmap and adding all the values required
        Map<String, String> paramMap = new HashMap<>();
        // MID is taken from the activity field rather than the Paytm object; both were filled from
        // M_ID.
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
        PaytmOrder order = new PaytmOrder(paramMap);

        //intializing the paytm service
        Service.initialize(order, null);

        //finally starting the payment transaction
        Service.startPaymentTransaction(this, true, true, this);

    }

    /**
     * Paytm result callback. It accepts the payment only when STATUS is TXN_SUCCESS and the
     * truncated amount equals Finalamountpaytm, then inserts the final order for the path recorded
     * in chekcmethod.
     */
    @Override
    public void onTransactionResponse(Bundle bundle) {
        // Example: TXNAMOUNT "948.00" parses to 948.0, casts to 948 and becomes "948", which
        // matches Finalamountpaytm "948". A fractional amount such as 94.5 truncates to "94".
        String nnkk=  String.valueOf(bundle.get("TXNAMOUNT"));
        double TXN_AMOUNT = Double.parseDouble(nnkk);
        int intamount = (int) TXN_AMOUNT;
        String nnkkdd = String.valueOf(intamount);
        if (bundle.get("STATUS").equals("TXN_SUCCESS") && nnkkdd.equals(Finalamountpaytm)){
            // Full online payment: final insert with payment_status "4" and Paytm's TXNID as the
            // transaction id.
            if (chekcmethod.equals("0")){
                final SpotsDialog progressDialog1 = new SpotsDialog(Address_list_order_Buy_Now_Four.this,R.style.Customfour);
                progressDialog1.show();
                ApiServiceOrderInsertBuyNow apiServiceOrderInsertBuyNow = RetroClient.getApiServiceOrderInsertBuyNow();
                HashMap<String, RequestBody> map = new HashMap<>();
                map.put("vid",toRequestBody("YOUR_VENDOR_ID"));
                map.put("uid",toRequestBody(uid));
                map.put("address_id",toRequestBody(Address_id));
                map.put("payment_status",toRequestBody("4"));
                map.put("app_status",toRequestBody("1"));
                map.put("tranaction_id", toRequestBody(bundle.get("TXNID").toString()));
                map.put("payment_gateway", toRequestBody("2"));
                map.put("coupon_id",toRequestBody(Coupon_id));
                map.put("dis_amount",toRequestBody(dis_amount));
                map.put("product_id",toRequestBody(Getproduct_id));
                map.put("qty",toRequestBody(Getqty));
                map.put("size_id",toRequestBody(Getsize_id));
                map.put("color",toRequestBody(Getcolor));
                map.put("ip_address",toRequestBody(IPaddress));
                // The raw TXNAMOUNT string, decimals included, is also sent with the order.
                map.put("TXNAMOUNT", toRequestBody(bundle.get("TXNAMOUNT").toString()));

                Call<GetLoginDetail> call = apiServiceOrderInsertBuyNow.uploadImage(map);
                call.enqueue(new Callback<GetLoginDetail>() {
                    @Override
                    public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {

                        if (response.code() == 200){
                            if (response.body().getSuccess().equals("1")) {
                                progressDialog1.dismiss();
                                SweetAlertDialog alertDialog1 = new SweetAlertDialog(Address_list_order_Buy_Now_Four.this, SweetAlertDialog.SUCCESS_TYPE);
                                alertDialog1.setTitleText(STORE_NAME);
                                alertDialog1.setContentText(response.body().getMessage());
                                alertDialog1.show();
                                alertDialog1.setCanceledOnTouchOutside(false);
                                alertDialog1.setCancelable(false);
                                alertDialog1.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismiss();
                                        Intent in = new Intent(getApplicationContext(), MainActivity_Home_theame_Four.class);
                                        startActivity(in);
                                    }
                                });
                                Button btn1 = (Button) alertDialog1.findViewById(R.id.confirm_button);
                                btn1.setBackgroundColor(btn1.getResources().getColor(R.color.itemblack));
                                Button btn2 = (Button) alertDialog1.findViewById(R.id.cancel_button);
                                btn2.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                            }
                            if (response.body().getSuccess().equals("0")) {
                                progressDialog1.dismiss();
                                SweetAlertDialog alertDialog1 = new SweetAlertDialog(Address_list_order_Buy_Now_Four.this);
                                alertDialog1.setTitleText(STORE_NAME);
                                alertDialog1.setContentText(response.body().getMessage());
                                alertDialog1.show();
                                alertDialog1.setCancelable(true);
                                Button btn1 = (Button) alertDialog1.findViewById(R.id.confirm_button);
                                btn1.setBackgroundColor(btn1.getResources().getColor(R.color.itemblack));
                                Button btn2 = (Button) alertDialog1.findViewById(R.id.cancel_button);
                                btn2.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                            }
                            if (response.body().getSuccess().equals("2")) {
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                        progressDialog1.dismiss();
                        // Here the money was already taken, so the toast tells the user to contact
                        // the store rather than retry.
                        Toast.makeText(Address_list_order_Buy_Now_Four.this, "Payment received but the order could not be saved. Please contact the store.", Toast.LENGTH_LONG).show();
                    }
                });
            }
            // Part prepayment: same insert with payment_status "5".
            if (chekcmethod.equals("1")){
                final SpotsDialog progressDialog1 = new SpotsDialog(Address_list_order_Buy_Now_Four.this,R.style.Customfour);
                progressDialog1.show();
                final ApiServiceOrderInsertBuyNow apiServiceOrderInsertBuyNow = RetroClient.getApiServiceOrderInsertBuyNow();
                HashMap<String, RequestBody> map = new HashMap<>();
                map.put("vid",toRequestBody("YOUR_VENDOR_ID"));
                map.put("uid",toRequestBody(uid));
                map.put("address_id",toRequestBody(Address_id));
                map.put("payment_status",toRequestBody("5"));
                map.put("app_status",toRequestBody("1"));
                map.put("tranaction_id", toRequestBody(bundle.get("TXNID").toString()));
                map.put("payment_gateway", toRequestBody("2"));
                map.put("coupon_id",toRequestBody(Coupon_id));
                map.put("dis_amount",toRequestBody(dis_amount));
                map.put("product_id",toRequestBody(Getproduct_id));
                map.put("qty",toRequestBody(Getqty));
                map.put("size_id",toRequestBody(Getsize_id));
                map.put("color",toRequestBody(Getcolor));
                map.put("ip_address",toRequestBody(IPaddress));
                map.put("TXNAMOUNT", toRequestBody(bundle.get("TXNAMOUNT").toString()));

                Call<GetLoginDetail> call = apiServiceOrderInsertBuyNow.uploadImage(map);
                call.enqueue(new Callback<GetLoginDetail>() {
                    @Override
                    public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {

                        if (response.code() == 200){
                            if (response.body().getSuccess().equals("1")) {
                                progressDialog1.dismiss();
                                SweetAlertDialog alertDialog1 = new SweetAlertDialog(Address_list_order_Buy_Now_Four.this, SweetAlertDialog.SUCCESS_TYPE);
                                alertDialog1.setTitleText(STORE_NAME);
                                alertDialog1.setContentText(response.body().getMessage());
                                alertDialog1.show();
                                alertDialog1.setCanceledOnTouchOutside(false);
                                alertDialog1.setCancelable(false);
                                alertDialog1.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismiss();
                                        Intent in = new Intent(getApplicationContext(), MainActivity_Home_theame_Four.class);
                                        startActivity(in);
                                    }
                                });
                                Button btn1 = (Button) alertDialog1.findViewById(R.id.confirm_button);
                                btn1.setBackgroundColor(btn1.getResources().getColor(R.color.itemblack));
                                Button btn2 = (Button) alertDialog1.findViewById(R.id.cancel_button);
                                btn2.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                            }
                            if (response.body().getSuccess().equals("0")) {
                                progressDialog1.dismiss();
                                SweetAlertDialog alertDialog1 = new SweetAlertDialog(Address_list_order_Buy_Now_Four.this);
                                alertDialog1.setTitleText(STORE_NAME);
                                alertDialog1.setContentText(response.body().getMessage());
                                alertDialog1.show();
                                alertDialog1.setCancelable(true);
                                Button btn1 = (Button) alertDialog1.findViewById(R.id.confirm_button);
                                btn1.setBackgroundColor(btn1.getResources().getColor(R.color.itemblack));
                                Button btn2 = (Button) alertDialog1.findViewById(R.id.cancel_button);
                                btn2.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                            }
                            if (response.body().getSuccess().equals("2")) {
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                        progressDialog1.dismiss();
                        Toast.makeText(Address_list_order_Buy_Now_Four.this, "Payment received but the order could not be saved. Please contact the store.", Toast.LENGTH_LONG).show();
                    }
                });
            }
        }else {
            // Reached on a non-success status or an amount mismatch. It shows Paytm's RESPMSG
            // under a fixed title, and no order is inserted.
            final SweetAlertDialog alertDialog2 = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
            alertDialog2.setTitleText("SHOPDESK");
            alertDialog2.setContentText(bundle.get("RESPMSG").toString());
            alertDialog2.setCancelable(false);
            alertDialog2.setCanceledOnTouchOutside(false);
            alertDialog2.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    alertDialog2.dismiss();
                }
            });
            alertDialog2.show();
            Button btn1 = (Button) alertDialog2.findViewById(R.id.confirm_button);
            btn1.setBackgroundColor(btn1.getResources().getColor(R.color.itemblack));
            Button btn2 = (Button) alertDialog2.findViewById(R.id.cancel_button);
            btn2.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
        }
    }

    /**
     * Paytm network callback. It shows an alert and a toast, and confirming the alert closes the
     * checkout screen.
     */
    @Override
    public void networkNotAvailable() {
        final SweetAlertDialog alertDialog2 = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
        alertDialog2.setTitleText("SHOPDESK");
        alertDialog2.setContentText("Network error");
        alertDialog2.setCancelable(false);
        alertDialog2.setCanceledOnTouchOutside(false);
        alertDialog2.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                alertDialog2.dismiss();
                finish();
            }
        });
        alertDialog2.show();
        Button btn1 = (Button) alertDialog2.findViewById(R.id.confirm_button);
        btn1.setBackgroundColor(btn1.getResources().getColor(R.color.itemblack));
        Button btn2 = (Button) alertDialog2.findViewById(R.id.cancel_button);
        btn2.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
        Toast.makeText(this, "Network error", Toast.LENGTH_LONG).show();
    }

    /**
     * Paytm client-authentication failure. It shows the library's message and closes the screen on
     * confirm.
     */
    @Override
    public void clientAuthenticationFailed(String s) {
        final SweetAlertDialog alertDialog2 = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
        alertDialog2.setTitleText("SHOPDESK");
        alertDialog2.setContentText(s);
        alertDialog2.setCancelable(false);
        alertDialog2.setCanceledOnTouchOutside(false);
        alertDialog2.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                alertDialog2.dismiss();
                finish();
            }
        });
        alertDialog2.show();
        Button btn1 = (Button) alertDialog2.findViewById(R.id.confirm_button);
        btn1.setBackgroundColor(btn1.getResources().getColor(R.color.itemblack));
        Button btn2 = (Button) alertDialog2.findViewById(R.id.cancel_button);
        btn2.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
    }

    /**
     * Paytm UI error. It shows the message and closes the screen on confirm.
     */
    @Override
    public void someUIErrorOccurred(String s) {
        final SweetAlertDialog alertDialog2 = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
        alertDialog2.setTitleText("SHOPDESK");
        alertDialog2.setContentText(s);
        alertDialog2.setCancelable(false);
        alertDialog2.setCanceledOnTouchOutside(false);
        alertDialog2.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                alertDialog2.dismiss();
                finish();
            }
        });
        alertDialog2.show();
        Button btn1 = (Button) alertDialog2.findViewById(R.id.confirm_button);
        btn1.setBackgroundColor(btn1.getResources().getColor(R.color.itemblack));
        Button btn2 = (Button) alertDialog2.findViewById(R.id.cancel_button);
        btn2.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
    }

    /**
     * Paytm page-load error. It shows the description argument and closes the screen on confirm.
     */
    @Override
    public void onErrorLoadingWebPage(int i, String s, String s1) {
        final SweetAlertDialog alertDialog2 = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
        alertDialog2.setTitleText("SHOPDESK");
        alertDialog2.setContentText(s);
        alertDialog2.setCancelable(false);
        alertDialog2.setCanceledOnTouchOutside(false);
        alertDialog2.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                alertDialog2.dismiss();
                finish();
            }
        });
        alertDialog2.show();
        Button btn1 = (Button) alertDialog2.findViewById(R.id.confirm_button);
        btn1.setBackgroundColor(btn1.getResources().getColor(R.color.itemblack));
        Button btn2 = (Button) alertDialog2.findViewById(R.id.cancel_button);
        btn2.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
    }

    /**
     * Backing out of the Paytm page only shows a toast and keeps the checkout open.
     */
    @Override
    public void onBackPressedCancelTransaction() {
        Toast.makeText(this, "Back Pressed", Toast.LENGTH_LONG).show();
    }

    /**
     * Paytm cancel callback. It shows the message joined with the bundle's text and closes the
     * screen on confirm.
     */
    @Override
    public void onTransactionCancel(String s, Bundle bundle) {
        final SweetAlertDialog alertDialog2 = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
        alertDialog2.setTitleText("SHOPDESK");
        alertDialog2.setContentText(s+bundle.toString());
        alertDialog2.setCancelable(false);
        alertDialog2.setCanceledOnTouchOutside(false);
        alertDialog2.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                alertDialog2.dismiss();
                finish();
            }
        });
        alertDialog2.show();
        Button btn1 = (Button) alertDialog2.findViewById(R.id.confirm_button);
        btn1.setBackgroundColor(btn1.getResources().getColor(R.color.itemblack));
        Button btn2 = (Button) alertDialog2.findViewById(R.id.cancel_button);
        btn2.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
    }
    /**
     * mMerchantKey and mSalt come from GetPayuParams. Finalamountpaytm is the expected whole-rupee
     * Paytm amount, "0" until a Paytm payment starts.
     */
    String mMerchantKey="",mSalt="",Finalamountpaytm="0";
    /**
     * Loads the PayU merchant key and salt. They are stored only for success "1" and stay empty
     * otherwise.
     */
    public void GetPayuParams() {
        ApiPayuParams apiPayuParams = RetroClient.getApiPayuParams();
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("vid",toRequestBody("YOUR_VENDOR_ID"));

        Call<GetLoginDetail> call = apiPayuParams.uploadImage(map);
        call.enqueue(new Callback<GetLoginDetail>() {
            @Override
            public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                if (response.code() == 200){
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
     * Hands the order and payment details to PayUMoneyActivity_Buy_now. payment_status is "4" for
     * full payment (chekcmethod "0") and "5" for part prepayment ("1"). Any other chekcmethod
     * starts nothing.
     */
    public void startpaymentPayU(String amounTtoPAY){

        if (chekcmethod.equals("0")){
            Intent intent = new Intent(getApplicationContext(), PayUMoneyActivity_Buy_now.class);
            intent.putExtra("name", Name);
            intent.putExtra("email", Email);
            intent.putExtra("amount", amounTtoPAY);
            intent.putExtra("phone", Mobile);
            intent.putExtra("id", uid);
            intent.putExtra("mMerchantKey", mMerchantKey);
            intent.putExtra("mSalt", mSalt);
            intent.putExtra("vid","YOUR_VENDOR_ID");
            intent.putExtra("uid",uid);
            intent.putExtra("address_id",Address_id);
            intent.putExtra("payment_status","4");
            intent.putExtra("app_status","1");
            intent.putExtra("payment_gateway", "2");
            intent.putExtra("coupon_id",Coupon_id);
            intent.putExtra("dis_amount",dis_amount);
            intent.putExtra("product_id",Getproduct_id);
            intent.putExtra("qty",Getqty);
            intent.putExtra("size_id",Getsize_id);
            intent.putExtra("color",Getcolor);
            intent.putExtra("ip_address",IPaddress);
            startActivity(intent);
        }
        if (chekcmethod.equals("1")){
            Intent intent = new Intent(getApplicationContext(), PayUMoneyActivity_Buy_now.class);
            intent.putExtra("name", Name);
            intent.putExtra("email", Email);
            intent.putExtra("amount", amounTtoPAY);
            intent.putExtra("phone", Mobile);
            intent.putExtra("id", uid);
            intent.putExtra("mMerchantKey", mMerchantKey);
            intent.putExtra("mSalt", mSalt);
            intent.putExtra("vid","YOUR_VENDOR_ID");
            intent.putExtra("uid",uid);
            intent.putExtra("address_id",Address_id);
            intent.putExtra("payment_status","5");
            intent.putExtra("app_status","1");
            intent.putExtra("payment_gateway", "2");
            intent.putExtra("coupon_id",Coupon_id);
            intent.putExtra("dis_amount",dis_amount);
            intent.putExtra("product_id",Getproduct_id);
            intent.putExtra("qty",Getqty);
            intent.putExtra("size_id",Getsize_id);
            intent.putExtra("color",Getcolor);
            intent.putExtra("ip_address",IPaddress);
            startActivity(intent);
        }
    }

    /**
     * Fetches the client IP recorded with orders, posting uid as vendor_id. Nothing happens
     * without a uid, and only HTTP 200 replies set the field.
     */
    public void getIP(){
        if (uid == null) return;
        ApiServiceGetIp apiServiceGetIp = RetroClient.getApiServiceGetIp();
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("vendor_id",toRequestBody(uid));
        map.put("device_from",toRequestBody("1"));

        Call<GetLoginDetail> call = apiServiceGetIp.uploadImage(map);
        call.enqueue(new Callback<GetLoginDetail>() {
            @Override
            public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                if (response.code() == 200){
                    IPaddress=response.body().getIp();
                }
            }

            @Override
            public void onFailure(Call<GetLoginDetail> call, Throwable t) {
            }
        });
    }
    /**
     * Set from the provisional insert reply and read by startPayment's notes.
     */
    String invoice_id;
    /**
     * Finishes when no coupon picker is tracked as open or the last one is hidden. If dialogcheck
     * is "1" it also dismisses that dialog and resets the flag. Both branches can run on one press
     * when the flag is "1" but the dialog is already hidden.
     */
    @Override
    public void onBackPressed() {
        if (dialogcheck.equals("0") || !dialog123.isShowing()){
            finish();
        }
        if (dialogcheck.equals("1")){
            dialogcheck = "0";
            dialog123.dismiss();
        }
    }
}
