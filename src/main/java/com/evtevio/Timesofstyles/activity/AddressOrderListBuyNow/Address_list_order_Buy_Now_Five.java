/*
 * Runs the buy-now checkout for a single product. It reads product id, size, colour, quantity and
 * prices from the launching intent, then lets the signed-in user pick or manage a delivery
 * address, apply a coupon, and choose cash on delivery, a ten percent part payment or full online
 * payment, and records the order through Retrofit services. Shared mutable fields carry state
 * between the many asynchronous callbacks: Address_id, Coupon_id and dis_amount feed every order
 * request, orderplace and chekcmethod record the chosen payment path, and Payment_Mode and the
 * gateway credentials come from the store-details call. For online paths a pending order is
 * inserted first to obtain invoice_id; the Razorpay, Paytm or PayU flow starts only after that,
 * and the Paytm callback inserts the final order once the returned amount matches. Two inner
 * adapters render the coupon list and the filterable address list and write the user's choice back
 * into the activity's fields.
 */
package com.evtevio.Timesofstyles.activity.AddressOrderListBuyNow;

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
import com.evtevio.Timesofstyles.activity.HomeActivity.MainActivity_Home_Five;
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
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implements both PaymentResultListener for Razorpay and PaytmPaymentTransactionCallback for
 * Paytm, so either SDK reports its result back to this same instance. Those result methods read
 * the activity's fields (invoice_id, Address_id, chekcmethod, Finalamountpaytm, the coupon and
 * product values) as they were when the payment started, so those fields must not be reset while a
 * payment is open.
 */
public class Address_list_order_Buy_Now_Five extends AppCompatActivity implements PaymentResultListener, PaytmPaymentTransactionCallback {

    private View parentView;
    /**
     * Regular and bold Nunito faces loaded from assets in onCreate; font is applied to most
     * labels, inputs and rows, and font1 to titles and the address names in the list.
     */
    Typeface font;
    Typeface font1;
    /**
     * Slide-down animation played by the close icon when it hides the order summary sheet; slideUp
     * is attached to the sheet when a payment button opens it.
     */
    Animation slidedown;
    /**
     * cod, semicod and online act as the three payment-method buttons whose visibility follows the
     * server's checkout-check flags; shippingcharge and codcharge show the store's charges or the
     * word Free.
     */
    TextView txtaddress, cod, shippingcharge, codcharge;
    ListView list;
    Button apply, codorder;
    ListView listCoupon;
    LinearLayout extracod;
    /**
     * price shows the discounted item total, totalprice the undiscounted one, discountprice the
     * coupon discount, cpmsg the coupon result in green or red, and remove the link that drops an
     * applied coupon; cpprice lives inside the coupon dialog and is reassigned each time that
     * dialog opens.
     */
    TextView online, price, remove, totalprice, discountprice, cpmsg, cpprice;
    FloatingActionButton add;
    ArrayList<ProductItem> mListItem2;
    /**
     * Address_id, Coupon_id, Coupon_name and dis_amount start as the string "0", which the code
     * treats as nothing chosen. The payment buttons refuse to continue while Address_id is "0",
     * the coupon dialog's apply link refuses while Coupon_name is "0", and dis_amount must always
     * hold an integer string because every total recomputation parses it with Integer.parseInt.
     */
    String uid, user_id, Name, Mobile, Theame, Email, data, Address_id = "0", Coupon_id = "0", Coupon_name = "0", dis_amount = "0", STORE_NAME, invoice_id;
    /**
     * Selects the payment status sent after an online payment: "0" means full payment (status "4")
     * and "1" means part payment (status "5"). It is set by the place-order confirmation just
     * before the pending insert, and both the Paytm result handler and the PayU launch branch on
     * it.
     */
    String chekcmethod = "0";
    /**
     * The Get fields hold the intent extras as received. totalamountst is unit price times
     * quantity as a decimal string, the base every displayed total is recomputed from. dialogcheck
     * is "1" only while the coupon dialog is open, so the back key closes that dialog instead of
     * the activity.
     */
    String Getproduct_id, Getsize_id, Getcolor, Getqty, GetProduct_old_price, GetProduct_price, totalamountst = "0", dialogcheck = "0";
    /**
     * Kept as a field rather than a local so onBackPressed can dismiss the coupon dialog when
     * dialogcheck is "1".
     */
    Dialog dialog123;
    EditText coupon;
    Animation slideUp;
    /**
     * Dimmed backdrop shown together with the extracod summary sheet; every path that hides the
     * sheet also hides this layout, and opening the coupon dialog, removing or applying a coupon
     * first hides both.
     */
    RelativeLayout blurlayout;
    String vendor_id;
    TextView dlvaddress, totalamount, totalcart;
    TextView semicod;
    boolean flag = false;
     /**
      * Replaced by every address-list load, which also resets the selected row because a new
      * adapter starts with no selection; the search box filters through whichever adapter is
      * current.
      */
     AddToCartAdapter mAdapter;
    /**
     * Coupon rows built from the coupon-list response each time the coupon dialog opens; the
     * coupon adapter indexes into this list.
     */
    ArrayList<ProductItem> mListItem3;
    ImageView search;
    LinearLayout llcodcharge;
    /**
     * Filled by getIP and sent as ip_address with every order insert and with the PayU hand-off;
     * it stays an empty string until that call answers with a 200.
     */
    String IPaddress = "";
    /**
     * Both charges come from the store-details response and stay 0 until it arrives. The COD total
     * adds both charges, while part-payment and full online totals add only shipping, so the COD
     * charge is never part of an online amount.
     */
    int codchargevalue = 0, shippingchargevalue = 0;
    Animation slideout, slidein;
    /**
     * Records which payment button opened the summary sheet: "1" cash on delivery, "2" part
     * payment, "3" full online payment. The place-order button branches on it, and while it is
     * still "0" pressing that button does nothing.
     */
    String orderplace = "0";


    /**
     * Paytm merchant parameters filled by GetParams when the store's gateway is Paytm. They are
     * passed as they stand into the Paytm object, so a Paytm payment started before that call
     * answers carries empty values.
     */
    String M_ID = "";
    String CHANNEL_ID = "";
    String INDUSTRY_TYPE_ID = "";
    String WEBSITE = "";
    /**
     * Razorpay key id, set from the store-details response only when Payment_Mode is "1", and
     * handed to Checkout in startPayment.
     */
    String RAZORPAY_KEY = "";
    /**
     * Sent as the Paytm callback address, both to the checksum request and in the payment
     * parameter map, through the Paytm object.
     */
    String CALLBACK_URL = "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=";
    /**
     * Chosen gateway as read from the store details: "1" Razorpay, "2" Paytm, "3" PayU. It stays
     * "0" until that response arrives, and with "0" the pending insert succeeds but no gateway
     * branch starts.
     */
    String Payment_Mode = "0";


    /**
     * MERCHANTKEY is the Paytm merchant key filled by GetParams; mMerchantKey and mSalt are the
     * PayU credentials filled by GetPayuParams and forwarded as extras to the PayU activity.
     */
    String MERCHANTKEY = "";
    String mMerchantKey = "";
    String mSalt = "";

    /**
     * Log tag used when building the Razorpay error dialog throws.
     */
    private static final String TAG = Address_list_order_Buy_Now_Five.class.getSimpleName();

    /**
     * Whole-rupee amount last sent to Paytm, as a decimal string. onTransactionResponse accepts a
     * transaction only when the integer part of the returned TXNAMOUNT equals this string; for
     * example "145.00" becomes 145 and matches "145".
     */
    String Finalamountpaytm = "0";

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Copies the device configuration and forces fontScale to 1.0 before the base context is
        // used, so the system text-size setting does not enlarge this checkout's fixed layouts.
        Configuration config = new Configuration(newBase.getResources().getConfiguration());
        config.fontScale = 1.0f;
        applyOverrideConfiguration(config);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.address_user_order_five);
        // Preloads the Razorpay checkout resources as soon as the screen opens so startPayment can
        // open it without that setup delay; startPayment preloads again before opening.
        Checkout.preload(getApplicationContext());
        // Replaces the default uncaught-exception handler for all threads with MyExceptionHandler,
        // giving it this activity and its class.
        Thread.setDefaultUncaughtExceptionHandler(new MyExceptionHandler(this,
                Address_list_order_Buy_Now_Five.class));
        FontAwesome.applyToAllViews(Address_list_order_Buy_Now_Five.this, findViewById(R.id.activity_main));

        // Keeps the soft keyboard hidden when the screen opens, even though the layout contains
        // the search and coupon fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        font = Typeface.createFromAsset(getAssets(), "fonts/Nunito/NunitoSans-Regular.ttf");
        font1 = Typeface.createFromAsset(getAssets(), "fonts/Nunito/NunitoSans-Bold.ttf");

        slideUp = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        slidedown = AnimationUtils.loadAnimation(this, R.anim.slide_down);

        slidein = AnimationUtils.loadAnimation(this, R.anim.slide_in);
        slideout = AnimationUtils.loadAnimation(this, R.anim.slide_out);

        // uid from the session gates several server calls: when it is null, coupon application,
        // the initial payment-method check, the address list and the IP lookup are skipped, while
        // the store details and coupon list are still requested.
        SessionManager sessionManager = new SessionManager(this);

        HashMap<String, String> user_id_check = sessionManager.getUserDetails();
        uid = user_id_check.get("uid");
        user_id = user_id_check.get("user_id");
        Name = user_id_check.get("fname");
        Email = user_id_check.get("email");
        Mobile = user_id_check.get("phone");
        HashMap<String, String> user_store = sessionManager.getstorename();
        STORE_NAME = user_store.get("sname");


        SampleApplication application = (SampleApplication) getApplication();
        // Sends a screen view and an event to Google Analytics, both labelled with the user's
        // first name and the store name.
        Tracker mTracker = application.getDefaultTracker(SampleApplication.TrackerName.APP_TRACKER);
        mTracker.setScreenName(" ANDROID/" + "CheckOut Page Buy Now (" + Name + "/" + STORE_NAME + ")");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        mTracker.send(new HitBuilders.EventBuilder().setCategory("CheckOut Page Buy Now (" + Name + "/" + STORE_NAME + ")").setAction("CheckOut Page Buy Now (" + Name + "/" + STORE_NAME + ")").build());

        // All six extras are read as strings. Product price and quantity must parse as integers
        // because the base total below uses Integer.parseInt on them, and product id, size, colour
        // and quantity are forwarded to every coupon and order request.
        Intent i = getIntent();
        Getproduct_id = i.getStringExtra("product_id");
        Getsize_id = i.getStringExtra("size_id");
        Getcolor = i.getStringExtra("color");
        Getqty = i.getStringExtra("qty");
        GetProduct_price = i.getStringExtra("Product_price");
        GetProduct_old_price = i.getStringExtra("Product_old_price");


        totalcart = (TextView) findViewById(R.id.totalcart);
        totalcart.setTypeface(font);

        final EditText usersearch = (EditText) findViewById(R.id.usersearch);
        usersearch.setTypeface(font);

        totalprice = (TextView) findViewById(R.id.totalprice);
        discountprice = (TextView) findViewById(R.id.discountprice);
        totalprice.setTypeface(font);
        discountprice.setTypeface(font);


        Button btnaddaddress = (Button) findViewById(R.id.btnaddaddress);
        btnaddaddress.setTypeface(font);
        TextView prodtitle = (TextView) findViewById(R.id.prodtitle);
        prodtitle.setTypeface(font1);
        final RelativeLayout selectcoupon = (RelativeLayout) findViewById(R.id.selectcoupon);
        // Opens the full-screen coupon picker. It hides the order sheet, sets dialogcheck so the
        // back key closes the picker instead of the activity, and resets Coupon_name to "0" so the
        // apply link only works after a row has been tapped in this opening of the dialog.
        selectcoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blurlayout.setVisibility(View.GONE);
                extracod.setVisibility(View.GONE);
                dialogcheck = "1";
                dialog123 = new Dialog(Address_list_order_Buy_Now_Five.this, R.style.MyTheme);
                dialog123.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog123.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                dialog123.setContentView(R.layout.coupon_list_five);
                dialog123.setCancelable(true);
                // Cancelling by the back key or outside touch must also clear dialogcheck,
                // otherwise a later back press would try to dismiss a dialog that is already gone
                // instead of finishing.
                dialog123.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        dialogcheck = "0";
                    }
                });
                dialog123.show();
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
                final TextView cpms = (TextView) dialog123.findViewById(R.id.cpms);
                final TextView cpapply = (TextView) dialog123.findViewById(R.id.cpapply);
                cpms.setTypeface(font);
                cpprice.setTypeface(font);
                cpapply.setTypeface(font1);
                // Spinner covering the dialog while the coupon list loads; it is dismissed on
                // success "1", on "0" and on network failure.
                final SpotsDialog progressDialog1 = new SpotsDialog(Address_list_order_Buy_Now_Five.this, R.style.Customfive);
                progressDialog1.show();


                ApiServiceCouponList Service = RetroClient.getApiServiceCouponList();

                HashMap<String, RequestBody> hashMap = new HashMap<>();
                // Every request in this class identifies the vendor with the same fixed vid
                // string.
                hashMap.put("vid", toRequestBody("5e564bd8bc827"));

                Call<GetLoginDetail> call = Service.uploadImage(hashMap);

                call.enqueue(new Callback<GetLoginDetail>() {
                    @Override
                    public void onResponse(Call<GetLoginDetail> call, retrofit2.Response<GetLoginDetail> response) {
                        int code = response.code();

                        // Only an HTTP 200 whose success field is "1" fills the list: each role
                        // entry becomes a ProductItem carrying name, amount, payment type, coupon
                        // type, product and apply-for text, and a fresh adapter replaces any
                        // earlier one, which also clears the previously checked row.
                        if (code == 200) {
                            String success = response.body().getSuccess();
                            if (success.equals("1")) {
                                progressDialog1.dismiss();
                                // A new list is built on every load, so reopening the dialog never
                                // appends to the coupons of an earlier opening.
                                mListItem3 = new ArrayList<ProductItem>();
                                mListItem3.clear();
                                int size = response.body().getUserRoles().size();

                                for (int i = 0; i < size; i++) {
                                    ProductItem objItem = new ProductItem();
                                    objItem.setCoupon_name(response.body().getUserRoles().get(i).getCoupon_name());
                                    objItem.setCoupon_amount(response.body().getUserRoles().get(i).getCoupon_amount());
                                    objItem.setPayment_type(response.body().getUserRoles().get(i).getPayment_type());
                                    objItem.setCoupon_type(response.body().getUserRoles().get(i).getCoupon_type());
                                    objItem.setProduct(response.body().getUserRoles().get(i).getProduct());
                                    objItem.setApply_for(response.body().getUserRoles().get(i).getApply_for());
                                    mListItem3.add(objItem);
                                }
                                AddToCartAdapterCoupon mAdapter = new AddToCartAdapterCoupon(Address_list_order_Buy_Now_Five.this,mListItem3);
                                listCoupon.setAdapter(mAdapter);
                            }
                            if (success.equals("0")) {
                                progressDialog1.dismiss();
                            }
                            if (success.equals("2")) {

                            }
                        }
                    }


                    @Override
                    public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                        progressDialog1.dismiss();
                    }
                });


                // Applies the coupon picked in the dialog. The picked name is copied into the
                // coupon field, the dialog closes and dialogcheck is cleared, then the same apply
                // request as the Apply button is sent using that name.
                cpapply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Address_list_order_Buy_Now_Five.this.uid == null) {
                        } else {
                            if (Coupon_name.equalsIgnoreCase("0")) {
                                final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Five.this);
                                sweetAlertDialog.setTitleText(STORE_NAME);
                                sweetAlertDialog.setContentText("Please select Coupon!! ");
                                sweetAlertDialog.show();
                                sweetAlertDialog.setCancelable(true);
                                Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.text_blue));
                                Button btn1 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                                btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                            } else {
                                coupon.setText(Coupon_name);

                                dialog123.dismiss();
                                dialogcheck = "0";

                                final SpotsDialog dialog = new SpotsDialog(Address_list_order_Buy_Now_Five.this, R.style.Customfive);
                                dialog.show();

                                ApiServiceCouponApplyBuyNow Service = RetroClient.getApiServiceCouponApplyBuyNow();

                                HashMap<String, RequestBody> map = new HashMap<>();
                                map.put("vid", toRequestBody("5e564bd8bc827"));
                                map.put("uid", toRequestBody(uid));
                                // The server validates the coupon against this exact product,
                                // quantity, size and colour, so the discount it returns is for the
                                // buy-now line alone.
                                map.put("coupon_code", toRequestBody(Coupon_name));
                                map.put("product_id", toRequestBody(Getproduct_id));
                                map.put("qty", toRequestBody(Getqty));
                                map.put("size_id", toRequestBody(Getsize_id));
                                map.put("color", toRequestBody(Getcolor));


                                Call<GetLoginDetail> call = Service.uploadImage(map);

                                call.enqueue(new Callback<GetLoginDetail>() {
                                    @Override
                                    public void onResponse(Call<GetLoginDetail> call, retrofit2.Response<GetLoginDetail> response) {
                                        int code = response.code();


                                        if (code == 200) {
                                            String success = response.body().getSuccess();

                                            if (success.equals("1")) {

                                                // A valid coupon stores its id and the discount
                                                // amount, which must be an integer string because
                                                // the totals below parse it.
                                                Coupon_id = response.body().getCoupon_id();
                                                dis_amount = response.body().getDis_amount();



                                                discountprice.setText("- ₹ " + dis_amount);
                                                // Totals are always recomputed from totalamountst,
                                                // never from the text shown. With a total of 1500,
                                                // discount 200, COD charge 40 and shipping 50, price
                                                // shows 1300 and the grand total shows ₹ 1390.
                                                int total = Integer.parseInt(totalamountst);
                                                int disamt = Integer.parseInt(dis_amount);
                                                int Tt = total - disamt;
                                                price.setText(String.valueOf(Tt));
                                                int TtamtTotal = Tt + codchargevalue + shippingchargevalue;
                                                totalamount.setText(String.valueOf("₹ " + TtamtTotal));

                                                remove.setVisibility(View.VISIBLE);
                                                cpmsg.setVisibility(View.VISIBLE);
                                                // The green message prefixes the discount, for
                                                // example "Rs.200 " followed by the server's message
                                                // text.
                                                cpmsg.setText("Rs." + dis_amount + " " + response.body().getMessage());
                                                cpmsg.setTextColor(getResources().getColor(R.color.green));
                                                // Re-asks the server which payment methods are
                                                // allowed, now sending the applied coupon id, so the
                                                // COD, part-payment and online buttons follow the
                                                // server's answer for this coupon.
                                                ApiServiceCheckoutCheckBuynow Service = RetroClient.getApiServiceCheckoutCheckBuynow();

                                                HashMap<String, RequestBody> map = new HashMap<>();
                                                map.put("vid", toRequestBody("5e564bd8bc827"));
                                                map.put("uid", toRequestBody(uid));
                                                map.put("product_id", toRequestBody(Getproduct_id));
                                                map.put("coupon_id", toRequestBody(Coupon_id));


                                                Call<GetLoginDetail> call1 = Service.uploadImage(map);

                                                call1.enqueue(new Callback<GetLoginDetail>() {
                                                    @Override
                                                    public void onResponse(Call<GetLoginDetail> call, retrofit2.Response<GetLoginDetail> response) {
                                                        int code = response.code();


                                                        if (code == 200) {
                                                            String success = response.body().getSuccess();
                                                            if (success.equals("1")) {


                                                                // Each flag is compared with "1" and with "0"
                                                                // separately; any other value leaves that button's
                                                                // visibility as it already was.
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


                                                                dialog.dismiss();

                                                            }
                                                            if (success.equals("0")) {

                                                            }
                                                        }
                                                        dialog.dismiss();
                                                    }


                                                    @Override
                                                    public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                                                        dialog.dismiss();
                                                    }
                                                });


                                            }
                                            // A rejected coupon resets Coupon_id and dis_amount to
                                            // "0", shows the undiscounted totals and the server
                                            // message in red, hides the remove link, and re-runs
                                            // the payment-method check with an empty coupon id.
                                            if (success.equals("0")) {

                                                dialog.dismiss();
                                                Coupon_id = "0";
                                                dis_amount = "0";

                                                discountprice.setText("- ₹ " + dis_amount);
                                                // With dis_amount forced to "0" the price equals the
                                                // base total, for example 1500, and the grand total
                                                // adds both charges, giving ₹ 1590 with COD 40 and
                                                // shipping 50.
                                                int total = Integer.parseInt(totalamountst);
                                                int disamt = Integer.parseInt(dis_amount);
                                                int Tt = total - disamt;
                                                price.setText(String.valueOf(Tt));
                                                int TtamtTotal = Tt + codchargevalue + shippingchargevalue;
                                                totalamount.setText(String.valueOf("₹ " + TtamtTotal));

                                                remove.setVisibility(View.GONE);
                                                cpmsg.setVisibility(View.VISIBLE);
                                                cpmsg.setText(response.body().getMessage());
                                                cpmsg.setTextColor(getResources().getColor(R.color.red));


                                                ApiServiceCheckoutCheckBuynow Service = RetroClient.getApiServiceCheckoutCheckBuynow();

                                                HashMap<String, RequestBody> map = new HashMap<>();
                                                map.put("vid", toRequestBody("5e564bd8bc827"));
                                                map.put("uid", toRequestBody(uid));
                                                map.put("product_id", toRequestBody(Getproduct_id));
                                                map.put("coupon_id", toRequestBody(""));


                                                Call<GetLoginDetail> call1 = Service.uploadImage(map);

                                                call1.enqueue(new Callback<GetLoginDetail>() {
                                                    @Override
                                                    public void onResponse(Call<GetLoginDetail> call, retrofit2.Response<GetLoginDetail> response) {
                                                        int code = response.code();


                                                        if (code == 200) {
                                                            String success = response.body().getSuccess();
                                                            if (success.equals("1")) {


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
                                                            if (success.equals("0")) {

                                                            }
                                                        }
                                                    }


                                                    @Override
                                                    public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                                                    }
                                                });

                                            }
                                            if (success.equals("2")) {

                                            }
                                        }
                                    }


                                    @Override
                                    public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                                        dialog.dismiss();

                                    }
                                });

                            }
                        }


                    }
                });

            }
        });

        // The toolbar arrow closes the checkout directly, without the coupon-dialog check that
        // onBackPressed makes.
        ImageView backto = (ImageView) findViewById(R.id.backto);
        backto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        list = (ListView) findViewById(R.id.list);
        apply = (Button) findViewById(R.id.apply);
        coupon = (EditText) findViewById(R.id.coupon);
        cpmsg = (TextView) findViewById(R.id.cpmsg);
        price = (TextView) findViewById(R.id.price);
        TextView d = (TextView) findViewById(R.id.d);
        apply.setTypeface(font);
        coupon.setTypeface(font);
        cpmsg.setTypeface(font);
        price.setTypeface(font);
        d.setTypeface(font);


        // The base total is unit price times quantity, for example price 750 and quantity 2 give
        // 1500. It is stored as the string totalamountst, shown in both price labels, and the
        // local int is also captured by the store-details callback further down.
        int total = Integer.parseInt(GetProduct_price) * Integer.parseInt(Getqty);
        totalamountst = String.valueOf(total);
        price.setText(totalamountst);
        totalprice.setText("₹ " + totalamountst);


        remove = (TextView) findViewById(R.id.remove);
        remove.setTypeface(font);
        // Drops an applied coupon locally: Coupon_id and dis_amount go back to "0", the price
        // returns to the base total, the coupon field is cleared, and the payment-method check is
        // re-run without a coupon id. No request is sent to withdraw the coupon on the server.
        remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blurlayout.setVisibility(View.GONE);
                extracod.setVisibility(View.GONE);


                final SpotsDialog dialog = new SpotsDialog(Address_list_order_Buy_Now_Five.this, R.style.Customfive);
                dialog.show();

                Coupon_id = "0";
                dis_amount = "0";

                discountprice.setText("- ₹ " + dis_amount);

                // Because dis_amount was just reset to "0", adding it leaves the base total
                // unchanged, for example 1500 stays 1500 before the charges are added.
                int total = Integer.parseInt(totalamountst);
                int disamt = Integer.parseInt(dis_amount);
                int Tt = total + disamt;
                price.setText(String.valueOf(Tt));
                int TtamtTotal = Tt + codchargevalue + shippingchargevalue;
                totalamount.setText(String.valueOf("₹ " + TtamtTotal));

                remove.setVisibility(View.GONE);
                cpmsg.setVisibility(View.GONE);
                coupon.setText("");

                ApiServiceCheckoutCheckBuynow Service = RetroClient.getApiServiceCheckoutCheckBuynow();

                HashMap<String, RequestBody> map = new HashMap<>();
                map.put("vid", toRequestBody("5e564bd8bc827"));
                map.put("uid", toRequestBody(uid));
                map.put("product_id", toRequestBody(Getproduct_id));
                map.put("coupon_id", toRequestBody(""));


                Call<GetLoginDetail> call = Service.uploadImage(map);

                call.enqueue(new Callback<GetLoginDetail>() {
                    @Override
                    public void onResponse(Call<GetLoginDetail> call, retrofit2.Response<GetLoginDetail> response) {
                        int code = response.code();


                        if (code == 200) {
                            String success = response.body().getSuccess();
                            if (success.equals("1")) {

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
                            if (success.equals("0")) {

                            }
                        }
                    }


                    @Override
                    public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                    }
                });
                // The spinner is dismissed as soon as the request is queued, not when the server
                // answers.
                dialog.dismiss();

            }
        });


        // Applies whatever code is typed in the coupon field, sending it with the product id,
        // quantity, size and colour; the answer is handled in the same way as the dialog's apply
        // link, and a null uid makes the button do nothing.
        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (Address_list_order_Buy_Now_Five.this.uid == null) {
                } else {

                    // The summary sheet is hidden first because the totals it shows are about to
                    // change.
                    blurlayout.setVisibility(View.GONE);
                    extracod.setVisibility(View.GONE);


                    final SpotsDialog dialog = new SpotsDialog(Address_list_order_Buy_Now_Five.this, R.style.Customfive);
                    dialog.show();
                    ApiServiceCouponApplyBuyNow Service = RetroClient.getApiServiceCouponApplyBuyNow();

                    HashMap<String, RequestBody> map = new HashMap<>();
                    map.put("vid", toRequestBody("5e564bd8bc827"));
                    map.put("uid", toRequestBody(uid));
                    map.put("coupon_code", toRequestBody(coupon.getText().toString()));
                    map.put("product_id", toRequestBody(Getproduct_id));
                    map.put("qty", toRequestBody(Getqty));
                    map.put("size_id", toRequestBody(Getsize_id));
                    map.put("color", toRequestBody(Getcolor));


                    Call<GetLoginDetail> call = Service.uploadImage(map);

                    call.enqueue(new Callback<GetLoginDetail>() {
                        @Override
                        public void onResponse(Call<GetLoginDetail> call, retrofit2.Response<GetLoginDetail> response) {
                            int code = response.code();


                            if (code == 200) {
                                String success = response.body().getSuccess();

                                if (success.equals("1")) {

                                    // Coupon_id replaces the "0" default so later order inserts
                                    // and the checkout check send the applied coupon.
                                    Coupon_id = response.body().getCoupon_id();
                                    dis_amount = response.body().getDis_amount();



                                    discountprice.setText("- ₹ " + dis_amount);
                                    int total = Integer.parseInt(totalamountst);
                                    int disamt = Integer.parseInt(dis_amount);
                                    // Example with a typed coupon worth 100 on a base of 1500:
                                    // price shows 1400, and with COD 40 and shipping 50 the total
                                    // shows ₹ 1490.
                                    int Tt = total - disamt;
                                    price.setText(String.valueOf(Tt));
                                    int TtamtTotal = Tt + codchargevalue + shippingchargevalue;
                                    totalamount.setText(String.valueOf("₹ " + TtamtTotal));

                                    remove.setVisibility(View.VISIBLE);
                                    cpmsg.setVisibility(View.VISIBLE);
                                    cpmsg.setText("Rs." + dis_amount + " " + response.body().getMessage());
                                    cpmsg.setTextColor(getResources().getColor(R.color.green));
                                    ApiServiceCheckoutCheckBuynow Service = RetroClient.getApiServiceCheckoutCheckBuynow();

                                    HashMap<String, RequestBody> map = new HashMap<>();
                                    map.put("vid", toRequestBody("5e564bd8bc827"));
                                    map.put("uid", toRequestBody(uid));
                                    map.put("product_id", toRequestBody(Getproduct_id));
                                    map.put("coupon_id", toRequestBody(Coupon_id));


                                    Call<GetLoginDetail> call1 = Service.uploadImage(map);

                                    call1.enqueue(new Callback<GetLoginDetail>() {
                                        @Override
                                        public void onResponse(Call<GetLoginDetail> call, retrofit2.Response<GetLoginDetail> response) {
                                            int code = response.code();


                                            if (code == 200) {
                                                String success = response.body().getSuccess();
                                                if (success.equals("1")) {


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


                                                    dialog.dismiss();

                                                }
                                                if (success.equals("0")) {

                                                }
                                            }
                                            dialog.dismiss();
                                        }


                                        @Override
                                        public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                                            dialog.dismiss();
                                        }
                                    });


                                }
                                // A rejected typed code clears any earlier discount as well, so a
                                // failed second code also removes a coupon that was applied before
                                // it.
                                if (success.equals("0")) {

                                    dialog.dismiss();
                                    Coupon_id = "0";
                                    dis_amount = "0";
                                    discountprice.setText("- ₹ " + dis_amount);
                                    int total = Integer.parseInt(totalamountst);
                                    int disamt = Integer.parseInt(dis_amount);
                                    int Tt = total - disamt;
                                    price.setText(String.valueOf(Tt));
                                    int TtamtTotal = Tt + codchargevalue + shippingchargevalue;
                                    totalamount.setText(String.valueOf("₹ " + TtamtTotal));

                                    remove.setVisibility(View.GONE);
                                    cpmsg.setVisibility(View.VISIBLE);
                                    cpmsg.setText(response.body().getMessage());
                                    cpmsg.setTextColor(getResources().getColor(R.color.red));

                                    // Payment-method availability is refreshed without a coupon
                                    // id, matching the state after a coupon is removed.
                                    ApiServiceCheckoutCheckBuynow Service = RetroClient.getApiServiceCheckoutCheckBuynow();

                                    HashMap<String, RequestBody> map = new HashMap<>();
                                    map.put("vid", toRequestBody("5e564bd8bc827"));
                                    map.put("uid", toRequestBody(uid));
                                    map.put("product_id", toRequestBody(Getproduct_id));
                                    map.put("coupon_id", toRequestBody(""));


                                    Call<GetLoginDetail> call1 = Service.uploadImage(map);

                                    call1.enqueue(new Callback<GetLoginDetail>() {
                                        @Override
                                        public void onResponse(Call<GetLoginDetail> call, retrofit2.Response<GetLoginDetail> response) {
                                            int code = response.code();


                                            if (code == 200) {
                                                String success = response.body().getSuccess();
                                                if (success.equals("1")) {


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
                                                if (success.equals("0")) {

                                                }
                                            }
                                        }


                                        @Override
                                        public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                                        }
                                    });

                                }
                                if (success.equals("2")) {

                                }
                            }
                        }


                        @Override
                        public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                            dialog.dismiss();

                        }
                    });

                }
            }
        });


        // The three payment-method buttons start with the layout's visibility until the checkout
        // check below answers.
        add = (FloatingActionButton) findViewById(R.id.add);
        cod = (TextView) findViewById(R.id.cod);
        semicod = (TextView) findViewById(R.id.semicod);
        online = (TextView) findViewById(R.id.online);

        cod.setTypeface(font);
        semicod.setTypeface(font);
        online.setTypeface(font);

        // Before any coupon is applied, asks the server which payment methods this product allows
        // and shows or hides the COD, part-payment and online buttons to match; with a null uid
        // the buttons keep the layout's visibility.
        if (uid == null) {
        } else {
            ApiServiceCheckoutCheckBuynow Service = RetroClient.getApiServiceCheckoutCheckBuynow();

            HashMap<String, RequestBody> map = new HashMap<>();
            map.put("vid", toRequestBody("5e564bd8bc827"));
            map.put("uid", toRequestBody(uid));
            map.put("product_id", toRequestBody(Getproduct_id));
            map.put("coupon_id", toRequestBody(""));


            Call<GetLoginDetail> call = Service.uploadImage(map);

            call.enqueue(new Callback<GetLoginDetail>() {
                @Override
                public void onResponse(Call<GetLoginDetail> call, retrofit2.Response<GetLoginDetail> response) {
                    int code = response.code();


                    if (code == 200) {
                        String success = response.body().getSuccess();
                        if (success.equals("1")) {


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
                        if (success.equals("0")) {

                        }
                    }
                }


                @Override
                public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                }
            });

        }


        // Cash on delivery first requires a selected address. It then records orderplace "1",
        // slides up the summary sheet with the COD charge row visible, and totals price minus
        // discount plus COD and shipping charges, for example 1500 minus 200 plus 40 plus 50 gives
        // ₹ 1390.
        cod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Address_list_order_Buy_Now_Five.this.Address_id.equalsIgnoreCase("0")) {
                    final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Five.this);
                    sweetAlertDialog.setTitleText(STORE_NAME);
                    sweetAlertDialog.setContentText("Please select Address!! ");
                    sweetAlertDialog.show();
                    sweetAlertDialog.setCancelable(true);
                    Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.text_blue));
                    Button btn1 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                    btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                } else {
                    orderplace = "1";
                    extracod.setAnimation(slideUp);
                    blurlayout.setVisibility(View.VISIBLE);
                    extracod.setVisibility(View.VISIBLE);
                    llcodcharge.setVisibility(View.VISIBLE);


                    int total = Integer.parseInt(totalamountst);
                    int disamt = Integer.parseInt(dis_amount);
                    int Tt = total - disamt;
                    price.setText(String.valueOf(Tt));
                    int TtamtTotal = Tt + codchargevalue + shippingchargevalue;
                    totalamount.setText(String.valueOf("₹ " + TtamtTotal));


                }
            }
        });

        // Part payment records orderplace "2" and hides the COD charge row. Its total adds only
        // shipping, for example 1500 minus 200 plus 50 shows ₹ 1350, and ten percent of that
        // figure is what is charged online later.
        semicod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Address_list_order_Buy_Now_Five.this.Address_id.equalsIgnoreCase("0")) {
                    final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Five.this);
                    sweetAlertDialog.setTitleText(STORE_NAME);
                    sweetAlertDialog.setContentText("Please select Address!! ");
                    sweetAlertDialog.show();
                    sweetAlertDialog.setCancelable(true);
                    Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.text_blue));
                    Button btn1 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                    btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                } else {
                    orderplace = "2";
                    extracod.setAnimation(slideUp);
                    blurlayout.setVisibility(View.VISIBLE);
                    extracod.setVisibility(View.VISIBLE);
                    llcodcharge.setVisibility(View.GONE);


                    int total = Integer.parseInt(totalamountst);
                    int disamt = Integer.parseInt(dis_amount);
                    int Tt = total - disamt;
                    price.setText(String.valueOf(Tt));
                    int TtamtTotal = Tt + shippingchargevalue;
                    totalamount.setText(String.valueOf("₹ " + TtamtTotal));


                }
            }
        });
        // Full online payment records orderplace "3" and shows the same total as part payment,
        // base minus discount plus shipping, because the COD charge does not apply.
        online.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Address_list_order_Buy_Now_Five.this.Address_id.equalsIgnoreCase("0")) {
                    final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Five.this);
                    sweetAlertDialog.setTitleText(STORE_NAME);
                    sweetAlertDialog.setContentText("Please select Address!! ");
                    sweetAlertDialog.show();
                    sweetAlertDialog.setCancelable(true);
                    Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.text_blue));
                    Button btn1 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                    btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                } else {
                    orderplace = "3";
                    extracod.setAnimation(slideUp);
                    blurlayout.setVisibility(View.VISIBLE);
                    extracod.setVisibility(View.VISIBLE);
                    llcodcharge.setVisibility(View.GONE);


                    int total = Integer.parseInt(totalamountst);
                    int disamt = Integer.parseInt(dis_amount);
                    int Tt = total - disamt;
                    price.setText(String.valueOf(Tt));
                    int TtamtTotal = Tt + shippingchargevalue;
                    totalamount.setText(String.valueOf("₹ " + TtamtTotal));

                }
            }
        });


        // Opens a full-screen form reusing the add_address_five layout, titled Add Address, with a
        // zip-code lookup that fills city and state and validation before the address is saved.
        btnaddaddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                final Dialog dialog = new Dialog(Address_list_order_Buy_Now_Five.this, R.style.MyTheme);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                dialog.setContentView(R.layout.add_address_five);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                FontAwesome.applyToAllViews(Address_list_order_Buy_Now_Five.this, dialog.findViewById(R.id.activity_main));

                ImageView backto = (ImageView) dialog.findViewById(R.id.backto);
                TextView prodtitle = (TextView) dialog.findViewById(R.id.prodtitle);
                prodtitle.setText("Add Address");
                prodtitle.setTypeface(font1);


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


                zipcode.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                        if (editable.equals(null) && editable.equals("")) {
                            flag = false;
                        } else {
                            flag = true;
                            data = zipcode.getText().toString();
                        }


                        // Once the field holds six or more characters the zip code is sent for
                        // lookup, with uid as vendor_id. Every further change at that length sends
                        // another request, and each success overwrites both city and state,
                        // including values the user typed.
                        if (data.length() >= 6) {
                            // look up city and state for the entered zip code
                            ApiServiceZipcodeWiseData Service = RetroClient.getApiServiceZipcodeWiseData();

                            HashMap<String, RequestBody> map = new HashMap<>();
                            map.put("vendor_id", toRequestBody(uid));
                            map.put("device_from", toRequestBody("1"));
                            map.put("zip_code", toRequestBody(data));


                            Call<GetLoginDetail> call = Service.uploadImage(map);

                            call.enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, retrofit2.Response<GetLoginDetail> response) {
                                    int code = response.code();

                                    if (code == 200) {
                                        String success = response.body().getSuccess();
                                        if (success.equals("1")) {
                                            // Only success "1" fills the fields; any other answer
                                            // or a failure leaves city and state as they are.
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

                final TextView submit = (TextView) dialog.findViewById(R.id.submit);
                firstnameuser.setTypeface(font);
                lastname.setTypeface(font);
                editTextmob.setTypeface(font);
                state.setTypeface(font);
                cityname.setTypeface(font);
                address.setTypeface(font);
                landmark.setTypeface(font);
                zipcode.setTypeface(font);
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

                // Validation stops at the first failing field, in form order: first and last name
                // non-empty, mobile exactly 10 characters, then state, city, address and landmark
                // non-empty, and zip code exactly 6 characters. The length checks count
                // characters, not digits.
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (firstnameuser.getText().toString().isEmpty()) {
                            final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Five.this);
                            sweetAlertDialog.setTitleText(STORE_NAME);
                            sweetAlertDialog.setContentText("Please Enter First Name!! ");
                            sweetAlertDialog.show();
                            sweetAlertDialog.setCancelable(true);
                            Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.text_blue));
                            Button btn1 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                            btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                        } else if (lastname.getText().toString().isEmpty()) {
                            final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Five.this);
                            sweetAlertDialog.setTitleText(STORE_NAME);
                            sweetAlertDialog.setContentText("Please Enter Last Name!! ");
                            sweetAlertDialog.show();
                            sweetAlertDialog.setCancelable(true);
                            Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.text_blue));
                            Button btn1 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                            btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                        } else if (editTextmob.getText().toString().length() != 10) {
                            final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Five.this);
                            sweetAlertDialog.setTitleText(STORE_NAME);
                            sweetAlertDialog.setContentText("Please Enter 10 digit mobile number!! ");
                            sweetAlertDialog.show();
                            sweetAlertDialog.setCancelable(true);
                            Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.text_blue));
                            Button btn1 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                            btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                        } else if (state.getText().toString().isEmpty()) {
                            final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Five.this);
                            sweetAlertDialog.setTitleText(STORE_NAME);
                            sweetAlertDialog.setContentText("Please Enter state!! ");
                            sweetAlertDialog.show();
                            sweetAlertDialog.setCancelable(true);
                            Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.text_blue));
                            Button btn1 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                            btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                        } else if (cityname.getText().toString().isEmpty()) {
                            final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Five.this);
                            sweetAlertDialog.setTitleText(STORE_NAME);
                            sweetAlertDialog.setContentText("Please Enter city name!! ");
                            sweetAlertDialog.show();
                            sweetAlertDialog.setCancelable(true);
                            Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.text_blue));
                            Button btn1 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                            btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                        } else if (address.getText().toString().isEmpty()) {
                            final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Five.this);
                            sweetAlertDialog.setTitleText(STORE_NAME);
                            sweetAlertDialog.setContentText("Please Enter address!! ");
                            sweetAlertDialog.show();
                            sweetAlertDialog.setCancelable(true);
                            Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.text_blue));
                            Button btn1 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                            btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                        } else if (landmark.getText().toString().isEmpty()) {
                            final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Five.this);
                            sweetAlertDialog.setTitleText(STORE_NAME);
                            sweetAlertDialog.setContentText("Please Enter landmark!! ");
                            sweetAlertDialog.show();
                            sweetAlertDialog.setCancelable(true);
                            Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.text_blue));
                            Button btn1 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                            btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                        } else if (zipcode.getText().toString().length() != 6) {
                            final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Five.this);
                            sweetAlertDialog.setTitleText(STORE_NAME);
                            sweetAlertDialog.setContentText("Please Enter Valid zipcode!! ");
                            sweetAlertDialog.show();
                            sweetAlertDialog.setCancelable(true);
                            Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.text_blue));
                            Button btn1 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                            btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                        } else {

                            final SpotsDialog progressDialog = new SpotsDialog(Address_list_order_Buy_Now_Five.this, R.style.Customfive);
                            progressDialog.show();


                            // Saves the new address for uid with every form field. Only success
                            // "1" dismisses the spinner and shows the server's message; any other
                            // answer or a failure leaves the spinner showing.
                            ApiServiceAddAddress Service = RetroClient.getApiServiceAddAddress();

                            HashMap<String, RequestBody> map = new HashMap<>();
                            map.put("uid", toRequestBody(uid));
                            map.put("first_name", toRequestBody(firstnameuser.getText().toString()));
                            map.put("last_name", toRequestBody(lastname.getText().toString()));
                            map.put("mobile_no", toRequestBody(editTextmob.getText().toString()));
                            map.put("address", toRequestBody(address.getText().toString()));
                            map.put("state", toRequestBody(state.getText().toString()));
                            map.put("city", toRequestBody(cityname.getText().toString()));
                            map.put("zip_code", toRequestBody(zipcode.getText().toString()));
                            map.put("landmark", toRequestBody(landmark.getText().toString()));


                            Call<GetLoginDetail> call = Service.uploadImage(map);

                            call.enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, retrofit2.Response<GetLoginDetail> response) {
                                    int code = response.code();


                                    if (code == 200) {
                                        String success = response.body().getSuccess();
                                        if (success.equals("1")) {
                                            progressDialog.dismiss();
                                            final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Five.this,
                                                    SweetAlertDialog.SUCCESS_TYPE);
                                            sweetAlertDialog.setTitleText(STORE_NAME);
                                            sweetAlertDialog.setContentText(response.body().getMessage());
                                            sweetAlertDialog.show();

                                            sweetAlertDialog.setCanceledOnTouchOutside(false);
                                            sweetAlertDialog.setCancelable(false);

                                            // Confirming the success message closes both the form
                                            // and the message, then reloads the address list so
                                            // the new address appears as a selectable row.
                                            sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                    dialog.dismiss();
                                                    sweetAlertDialog.dismiss();

                                                    Address_list_order_Buy_Now_Five.this.getAddressList();


                                                }

                                            });
                                            Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                            btn.setBackgroundColor(btn.getResources().getColor(R.color.text_blue));
                                            Button btn1 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                                            btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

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

        // Both calls are asynchronous, so their callbacks run only after onCreate has assigned the
        // views they touch.
        Address_list_order_Buy_Now_Five.this.getAddressList();
        getIP();


        /*-------------------------[Code for  search here]-------------------------*/

        usersearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

                // Filtering starts at two characters, and an empty box restores the full list; a
                // single typed character leaves the current list unchanged.
                if (s.length() > 1 || s.length() == 0) {
                   mAdapter.getFilter().filter(s.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // The summary sheet, its COD-charge row and the backdrop are assigned after the listeners
        // above that use them; that works because clicks only arrive after onCreate returns.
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

        ImageView closedd = (ImageView) findViewById(R.id.closedd);


        TextView txttotalitem = (TextView) findViewById(R.id.txttotalitem);
        txttotalitem.setTypeface(font);
        TextView txtshippingcharge = (TextView) findViewById(R.id.txtshippingcharge);
        txtshippingcharge.setTypeface(font);

        TextView txtcodcharge = (TextView) findViewById(R.id.txtcodcharge);
        txtcodcharge.setTypeface(font);

        TextView txtdiscount = (TextView) findViewById(R.id.txtdiscount);
        txtdiscount.setTypeface(font);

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


        /*-default cod and shipping charge-*/

        ApiServiceStoreDetails Service = RetroClient.getApiServiceStoreDetails();

        // Loads store-wide settings: vendor id, COD and shipping charges, and which gateway to
        // use. Gateway "2" or "3" triggers a second call for Paytm or PayU credentials. Both
        // charges must be integer strings because they are parsed with Integer.parseInt.
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("vid", toRequestBody("5e564bd8bc827"));

        Call<GetLoginDetail> call = Service.uploadImage(map);

        call.enqueue(new Callback<GetLoginDetail>() {
            @Override
            public void onResponse(Call<GetLoginDetail> call, retrofit2.Response<GetLoginDetail> response) {
                int code = response.code();


                if (code == 200) {
                    String success = response.body().getSuccess();
                    if (success.equals("1")) {
                        // Only the first role entry is read; vendor_id is later sent as
                        // merchant_order_id in the Razorpay notes.
                        vendor_id = response.body().getUserRoles().get(0).getVendor_id();
                        codchargevalue = Integer.parseInt(response.body().getUserRoles().get(0).getCod_charge());
                        shippingchargevalue = Integer.parseInt(response.body().getUserRoles().get(0).getShipping_charge());

                        Payment_Mode = response.body().getUserRoles().get(0).getPayment_gateway();
                        if (Payment_Mode.equals("1")) {
                            RAZORPAY_KEY = response.body().getUserRoles().get(0).getRazorpay_key();
                        }

                        if (Payment_Mode.equals("2")) {
                            GetParams();

                        }
                        if (Payment_Mode.equals("3")) {
                            GetPayuParams();

                        }


                        // A charge of exactly "0" is labelled Free; any other value is shown with
                        // a rupee sign, as received.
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

                        // The first total shown uses the COD-inclusive formula with no discount
                        // yet, for example 1500 + 40 + 50 gives ₹ 1590, before any payment button
                        // is tapped.
                        int TtamtTotal = total + codchargevalue + shippingchargevalue;
                        totalamount.setText(String.valueOf("₹ " + TtamtTotal));


                        totaloldprice.setText("₹ " + GetProduct_old_price);
                        // The saving line is the old price minus the current total, for example
                        // old price 2000 and total 1500 show - ₹ 500. The old price is used as
                        // received, without multiplying it by the quantity.
                        int dis = Integer.parseInt(GetProduct_old_price) - total;
                        totaldiscount.setText("- ₹ " + String.valueOf(dis));


                    }
                    if (success.equals("0")) {

                    }
                    if (success.equals("2")) {

                    }
                }
            }


            @Override
            public void onFailure(Call<GetLoginDetail> call, Throwable t) {
            }
        });


        // Closing the sheet does not reset orderplace, so the place-order button still acts on the
        // last payment choice.
        closedd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blurlayout.setVisibility(View.GONE);
                extracod.setVisibility(View.GONE);
                extracod.startAnimation(slidedown);
            }
        });
        // Dispatches on orderplace: "1" places a cash-on-delivery order directly, while "2" and
        // "3" insert a pending order and then start the configured gateway for ten percent or the
        // full amount.
        codorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Cash on delivery asks for confirmation, then inserts the order with
                // payment_status "0", payment_gateway "0" and an empty transaction id, together
                // with the coupon, discount, product line and client IP.
                if (Address_list_order_Buy_Now_Five.this.orderplace.equals("1")) {
                    final SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Five.this, SweetAlertDialog.NORMAL_TYPE);


                    sDialog.setTitleText(STORE_NAME);
                    sDialog.setContentText("Are you sure to want to  this order?");
                    sDialog.setConfirmText("Yes!");
                    sDialog.setCancelText("No!");

                    sDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog1) {
                            sDialog.dismiss();

                            final SpotsDialog progressDialog2 = new SpotsDialog(Address_list_order_Buy_Now_Five.this, R.style.Customfive);
                            progressDialog2.show();

                            ApiServiceOrderInsertBuyNow Service = RetroClient.getApiServiceOrderInsertBuyNow();


                            HashMap<String, RequestBody> map = new HashMap<>();
                            map.put("vid", toRequestBody("5e564bd8bc827"));
                            map.put("uid", toRequestBody(uid));
                            map.put("address_id", toRequestBody(Address_id));
                            map.put("payment_status", toRequestBody("0"));
                            map.put("app_status", toRequestBody("1"));
                            map.put("tranaction_id", toRequestBody(""));
                            map.put("payment_gateway", toRequestBody("0"));

                            map.put("coupon_id", toRequestBody(Coupon_id));
                            map.put("dis_amount", toRequestBody(dis_amount));
                            map.put("product_id", toRequestBody(Getproduct_id));
                            map.put("qty", toRequestBody(Getqty));
                            map.put("size_id", toRequestBody(Getsize_id));
                            map.put("color", toRequestBody(Getcolor));
                            map.put("ip_address", toRequestBody(IPaddress));


                            Call<GetLoginDetail> call = Service.uploadImage(map);

                            call.enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, retrofit2.Response<GetLoginDetail> response) {
                                    int code = response.code();


                                    if (code == 200) {
                                        String success = response.body().getSuccess();
                                        // On success "1" the user confirms the server's message
                                        // and is sent to the home screen; "0" shows the server's
                                        // reason and keeps the checkout open.
                                        if (success.equals("1")) {
                                            progressDialog2.dismiss();
                                            final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Five.this,
                                                    SweetAlertDialog.SUCCESS_TYPE);
                                            sweetAlertDialog.setTitleText(STORE_NAME);
                                            sweetAlertDialog.setContentText(response.body().getMessage());
                                            sweetAlertDialog.show();

                                            sweetAlertDialog.setCanceledOnTouchOutside(false);
                                            sweetAlertDialog.setCancelable(false);

                                            sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                    sweetAlertDialog.dismiss();


                                                    // The home screen is started without finishing this
                                                    // activity.
                                                    Intent intent = new Intent(getApplicationContext(), MainActivity_Home_Five.class);
                                                    startActivity(intent);

                                                }

                                            });
                                            Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                            btn.setBackgroundColor(btn.getResources().getColor(R.color.text_blue));
                                            Button btn1 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                                            btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

                                        }
                                        if (success.equals("0")) {
                                            progressDialog2.dismiss();

                                            final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Five.this);
                                            sweetAlertDialog.setTitleText(STORE_NAME);
                                            sweetAlertDialog.setContentText(response.body().getMessage());
                                            sweetAlertDialog.show();
                                            sweetAlertDialog.setCancelable(true);
                                            Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                            btn.setBackgroundColor(btn.getResources().getColor(R.color.text_blue));
                                            Button btn1 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                                            btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

                                        }
                                    }
                                }


                                @Override
                                public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                                    progressDialog2.dismiss();
                                    Toast.makeText(Address_list_order_Buy_Now_Five.this, "Network error", Toast.LENGTH_LONG).show();
                                }
                            });


                        }
                    });


                    sDialog.show();

                    Button btn = (Button) sDialog.findViewById(R.id.confirm_button);
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.text_blue));

                    Button btn1 = (Button) sDialog.findViewById(R.id.cancel_button);
                    btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

                }

                // Part payment asks for confirmation, then computes ten percent of the discounted
                // total with shipping and inserts a pending order before any money moves.
                if (Address_list_order_Buy_Now_Five.this.orderplace.equals("2")) {
                    final SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Five.this, SweetAlertDialog.NORMAL_TYPE);


                    sDialog.setTitleText(STORE_NAME);
                    sDialog.setContentText("Are you sure to want to  this order?");
                    sDialog.setConfirmText("Yes!");
                    sDialog.setCancelText("No!");

                    sDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog1) {
                            sDialog.dismiss();
                            // Set before the pending insert so both the Paytm result handler and
                            // the PayU launch later send payment_status "5".
                            chekcmethod = "1";

                            int total = Integer.parseInt(totalamountst);
                            int disamt = Integer.parseInt(dis_amount);
                            int Tt = total - disamt;
                            int GetTentPer = Tt + shippingchargevalue;

                            // semi COD: 10% of the order total is paid online
                            int percentages = (GetTentPer * 10) / 100;
                            // With a base of 1500, discount 200 and shipping 50, GetTentPer is
                            // 1350, percentages is 135 and finalamount is 13500 paise, since
                            // Razorpay takes the smallest currency unit. Integer division drops
                            // fractions, so 1355 also gives 135.
                            final int finalamount = percentages * 100;

                            // The pending order is inserted first to obtain invoice_id, which the
                            // Razorpay notes carry; a gateway starts only when this insert returns
                            // success "1", and a failure here starts nothing.
                            ApiServiceOrderInsertBuyNowDummy Service = RetroClient.getApiServiceOrderInsertBuyNowDummy();

                            HashMap<String, RequestBody> map = new HashMap<>();
                            map.put("vid", toRequestBody("5e564bd8bc827"));
                            map.put("uid", toRequestBody(uid));
                            map.put("address_id", toRequestBody(Address_id));
                            map.put("payment_status", toRequestBody("5"));
                            map.put("app_status", toRequestBody("1"));
                            map.put("payment_gateway", toRequestBody("2"));


                            map.put("coupon_id", toRequestBody(Coupon_id));
                            map.put("dis_amount", toRequestBody(dis_amount));
                            map.put("product_id", toRequestBody(Getproduct_id));
                            map.put("qty", toRequestBody(Getqty));
                            map.put("size_id", toRequestBody(Getsize_id));
                            map.put("color", toRequestBody(Getcolor));
                            map.put("ip_address", toRequestBody(IPaddress));


                            Call<GetLoginDetail> call = Service.uploadImage(map);

                            call.enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, retrofit2.Response<GetLoginDetail> response) {
                                    int code = response.code();


                                    if (code == 200) {
                                        String success = response.body().getSuccess();
                                        if (success.equals("1")) {
                                            invoice_id = response.body().getInvoice_id();


                                            // Razorpay receives the amount in paise, while Paytm
                                            // and PayU receive the whole-rupee figure as a string.
                                            if (Payment_Mode.equals("1")) {
                                                startPayment(finalamount);
                                            }
                                            if (Payment_Mode.equals("2")) {
                                                // Stored so the Paytm result can be matched; for the
                                                // example above it holds "135".
                                                Finalamountpaytm = String.valueOf(percentages);
                                                generateCheckSum(String.valueOf(percentages));
                                            }
                                            if (Payment_Mode.equals("3")) {
                                                startpaymentPayU(String.valueOf(percentages));
                                            }
                                        }
                                        if (success.equals("0")) {

                                            final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Five.this);
                                            sweetAlertDialog.setTitleText(STORE_NAME);
                                            sweetAlertDialog.setContentText(response.body().getMessage());
                                            sweetAlertDialog.show();
                                            sweetAlertDialog.setCancelable(true);
                                            Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                            btn.setBackgroundColor(btn.getResources().getColor(R.color.text_blue));
                                            Button btn1 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                                            btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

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

                    Button btn = (Button) sDialog.findViewById(R.id.confirm_button);
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.text_blue));

                    Button btn1 = (Button) sDialog.findViewById(R.id.cancel_button);
                    btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

                }


                // Full online payment asks for confirmation, then charges the whole discounted
                // total with shipping after a pending insert that carries payment_status "4".
                if (Address_list_order_Buy_Now_Five.this.orderplace.equals("3")) {
                    final SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Five.this, SweetAlertDialog.NORMAL_TYPE);


                    sDialog.setTitleText(STORE_NAME);
                    sDialog.setContentText("Are you sure to want to  this order?");
                    sDialog.setConfirmText("Yes!");
                    sDialog.setCancelText("No!");

                    sDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog1) {
                            sDialog.dismiss();
                            // Set before the insert so the Paytm result handler and the PayU
                            // launch use payment_status "4".
                            chekcmethod = "0";

                            int total = Integer.parseInt(totalamountst);
                            int disamt = Integer.parseInt(dis_amount);
                            int Tt = total - disamt;
                            int GetTentPer = Tt + shippingchargevalue;

                            // Full amount in paise for Razorpay, for example 1350 rupees becomes
                            // 135000.
                            final int finalamount = GetTentPer * 100;

                            ApiServiceOrderInsertBuyNowDummy Service = RetroClient.getApiServiceOrderInsertBuyNowDummy();

                            HashMap<String, RequestBody> map = new HashMap<>();
                            map.put("vid", toRequestBody("5e564bd8bc827"));
                            map.put("uid", toRequestBody(uid));
                            map.put("address_id", toRequestBody(Address_id));
                            map.put("payment_status", toRequestBody("4"));
                            map.put("app_status", toRequestBody("1"));
                            map.put("payment_gateway", toRequestBody("2"));


                            map.put("coupon_id", toRequestBody(Coupon_id));
                            map.put("dis_amount", toRequestBody(dis_amount));
                            map.put("product_id", toRequestBody(Getproduct_id));
                            map.put("qty", toRequestBody(Getqty));
                            map.put("size_id", toRequestBody(Getsize_id));
                            map.put("color", toRequestBody(Getcolor));
                            map.put("ip_address", toRequestBody(IPaddress));

                            Call<GetLoginDetail> call = Service.uploadImage(map);

                            call.enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, retrofit2.Response<GetLoginDetail> response) {
                                    int code = response.code();


                                    if (code == 200) {
                                        String success = response.body().getSuccess();
                                        if (success.equals("1")) {
                                            invoice_id = response.body().getInvoice_id();

                                            if (Payment_Mode.equals("1")) {
                                                startPayment(finalamount);
                                            }
                                            if (Payment_Mode.equals("2")) {
                                                // Paytm is charged the whole rupee total, and the
                                                // same string is kept for matching the returned
                                                // TXNAMOUNT.
                                                Finalamountpaytm = String.valueOf(GetTentPer);
                                                generateCheckSum(String.valueOf(GetTentPer));
                                            }
                                            if (Payment_Mode.equals("3")) {
                                                startpaymentPayU(String.valueOf(GetTentPer));
                                            }

                                        }
                                        if (success.equals("0")) {

                                            final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Five.this);
                                            sweetAlertDialog.setTitleText(STORE_NAME);
                                            sweetAlertDialog.setContentText(response.body().getMessage());
                                            sweetAlertDialog.show();
                                            sweetAlertDialog.setCancelable(true);
                                            Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                            btn.setBackgroundColor(btn.getResources().getColor(R.color.text_blue));
                                            Button btn1 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                                            btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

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

                    Button btn = (Button) sDialog.findViewById(R.id.confirm_button);
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.text_blue));

                    Button btn1 = (Button) sDialog.findViewById(R.id.cancel_button);
                    btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

                }


            }
        });

 /*-----------------------[Toolbar Menu]------------------------------*/
        final RelativeLayout mainlay = (RelativeLayout) findViewById(R.id.rel);
        // mainlay holds the normal toolbar and serachlay the search bar; the two icons below swap
        // them with opposite slide animations.
        final RelativeLayout serachlay = (RelativeLayout) findViewById(R.id.serachlay);


        ImageView closess = (ImageView) findViewById(R.id.closess);
        // Closing search restores the toolbar and reloads the address list, which replaces the
        // adapter and so drops any active filter and selected row.
        closess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                mainlay.setVisibility(View.VISIBLE);
                serachlay.setVisibility(View.GONE);

                mainlay.startAnimation(slidein);
                serachlay.startAnimation(slideout);
                Address_list_order_Buy_Now_Five.this.getAddressList();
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
     * Fetches the Paytm merchant id, channel, industry type, website and merchant key for this
     * vendor and stores them in the fields generateCheckSum reads. It runs only when Payment_Mode
     * is "2", so a Paytm payment needs this call to have answered first.
     */
    public void GetParams() {
        ApiPaytmParams Service = RetroClient.getApiPaytmParams();

        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("vid", toRequestBody("5e564bd8bc827"));


        Call<GetLoginDetail> call = Service.uploadImage(map);

        call.enqueue(new Callback<GetLoginDetail>() {
            @Override
            public void onResponse(Call<GetLoginDetail> call, retrofit2.Response<GetLoginDetail> response) {
                int code = response.code();


                if (code == 200) {
                    String success = response.body().getSuccess();
                    if (success.equals("1")) {

                        // Only success "1" stores the values; a 401 or any other answer leaves the
                        // earlier values, empty by default.
                        M_ID = response.body().getM_ID();
                        CHANNEL_ID = response.body().getCHANNEL_ID();
                        INDUSTRY_TYPE_ID = response.body().getINDUSTRY_TYPE_ID();
                        WEBSITE = response.body().getWEBSITE();
                        MERCHANTKEY = response.body().getMERCHANTKEY();


                    }
                    if (success.equals("401")) {


                    }
                }
            }


            @Override
            public void onFailure(Call<GetLoginDetail> call, Throwable t) {
            }
        });
    }

    /**
     * Fetches the PayU merchant key and salt for this vendor when Payment_Mode is "3";
     * startpaymentPayU forwards whatever these fields hold when it runs.
     */
    public void GetPayuParams() {
        ApiPayuParams Service = RetroClient.getApiPayuParams();

        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("vid", toRequestBody("5e564bd8bc827"));


        Call<GetLoginDetail> call = Service.uploadImage(map);

        call.enqueue(new Callback<GetLoginDetail>() {
            @Override
            public void onResponse(Call<GetLoginDetail> call, retrofit2.Response<GetLoginDetail> response) {
                int code = response.code();


                if (code == 200) {
                    String success = response.body().getSuccess();
                    if (success.equals("1")) {

                        mMerchantKey = response.body().getMerchant_key();
                        mSalt = response.body().getSalt();

                    }
                    if (success.equals("401")) {


                    }
                }
            }


            @Override
            public void onFailure(Call<GetLoginDetail> call, Throwable t) {
            }
        });
    }


    /**
     * Loads the user's saved addresses into the main list. It returns at once with a null uid;
     * otherwise it shows a spinner and replaces the adapter on success "1" or "0", and is called
     * again after every add, edit, delete and search close.
     */
    public void getAddressList() {
        if (uid == null) return;

        final SpotsDialog progressDialog1 = new SpotsDialog(this, R.style.Customfive);
        progressDialog1.show();
        ApiServiceAddressList Service = RetroClient.getApiServiceAddressList();

        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("uid", toRequestBody(uid));

        Call<GetLoginDetail> call = Service.uploadImage(map);

        call.enqueue(new Callback<GetLoginDetail>() {
            @Override
            public void onResponse(Call<GetLoginDetail> call, retrofit2.Response<GetLoginDetail> response) {
                int code = response.code();


                if (code == 200) {
                    String success = response.body().getSuccess();
                    if (success.equals("1")) {
                        progressDialog1.dismiss();
                        // A new list and a new adapter are built on every load, so the checked row
                        // resets while Address_id keeps the last chosen value.
                        mListItem2 = new ArrayList<ProductItem>();
                        mListItem2.clear();
                        search.setVisibility(View.VISIBLE);
                        int size = response.body().getUserRoles().size();

                        for (int i = 0; i < size; i++) {
                            ProductItem objItem = new ProductItem();
                            objItem.setAddress_id(response.body().getUserRoles().get(i).getAddress_id());
                            objItem.setAddress(response.body().getUserRoles().get(i).getAddress());
                            // The display name joins first and last name with one space; the
                            // search filter matches on this joined name.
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
                        mAdapter = new AddToCartAdapter(Address_list_order_Buy_Now_Five.this, mListItem2);

                        list.setAdapter(mAdapter);

                    }
                    // Success "0" means there are no saved addresses: an empty adapter is
                    // installed so the search box still has one, and the search icon is hidden.
                    if (success.equals("0")) {
                        progressDialog1.dismiss();
                        search.setVisibility(View.GONE);
                        mListItem2 = new ArrayList<ProductItem>();
                        mAdapter = new AddToCartAdapter(Address_list_order_Buy_Now_Five.this, mListItem2);
                        list.setAdapter(mAdapter);

                    }
                    if (success.equals("2")) {

                    }
                }
            }


            @Override
            public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                // A network failure keeps the previous list and adapter and only reports the
                // error.
                progressDialog1.dismiss();
                Toast.makeText(Address_list_order_Buy_Now_Five.this, "Network error", Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Wraps a string as a text/plain request part; every request map in this class is built from
     * these parts, keyed by the form field name.
     */
    public static RequestBody toRequestBody(String value) {
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), value);
        return body;
    }

    /*------------------------[Razorpay Payment Geteway]------------------------*/
    public void startPayment(int amount) {

        // Opens Razorpay checkout for amount in paise, using the key from the store details and
        // the user's name, email and mobile from the session. Any exception while building the
        // options or opening checkout is shown as a toast and printed, and no payment starts.
        String Rkey = RAZORPAY_KEY;
        Checkout.preload(this);
        Checkout co = new Checkout();
        co.setKeyID(Rkey);

        try {
            JSONObject options = new JSONObject();
            options.put("name", Name);
            options.put("description", "Online Paymeny - " + STORE_NAME);
            options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png");
            options.put("currency", "INR");

            // Razorpay expects the smallest currency unit, which is why both callers multiply
            // whole rupees by 100.
            options.put("amount", amount);

            // Asks Razorpay to capture the payment automatically once it is authorised.
            options.put("payment_capture", 1);

            JSONObject preFill = new JSONObject();
            preFill.put("email", Email);
            preFill.put("contact", Mobile);

            // The notes carry the vendor id, user id, invoice id from the pending insert, and
            // address id, so a payment can be matched to its pending order.
            options.put("notes", new JSONObject()
                    .put("merchant_order_id", vendor_id)
                    .put("uid", user_id)
                    .put("invoice_id", invoice_id)

                    .put("address_id", Address_id));


            options.put("prefill", preFill);

            // Checkout runs on top of this activity and reports back through onPaymentSuccess or
            // onPaymentError.
            co.open(this, options);
        } catch (Exception e) {
            Toast.makeText(this, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Razorpay success only shows a confirmation and leads home; no order request is sent from
     * here, so the order record is the pending one inserted before payment.
     */
    @Override
    public void onPaymentSuccess(String s) {

        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Five.this,
                SweetAlertDialog.SUCCESS_TYPE);
        sweetAlertDialog.setTitleText(STORE_NAME);
        sweetAlertDialog.setContentText("Your Order Placed Successfully");
        sweetAlertDialog.show();

        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.setCancelable(false);

        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();


                Intent intent = new Intent(getApplicationContext(), MainActivity_Home_Five.class);
                startActivity(intent);

            }

        });
        Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
        btn.setBackgroundColor(btn.getResources().getColor(R.color.text_blue));
        Button btn1 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
        btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));


    }

    /**
     * Shows the Razorpay failure text in an error dialog that closes only through its confirm
     * button; any exception while building the dialog is logged under TAG instead of propagating.
     */
    @Override
    public void onPaymentError(int i, String s) {
        try {
            final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Five.this, SweetAlertDialog.ERROR_TYPE);
            sweetAlertDialog.setTitleText(STORE_NAME);
            sweetAlertDialog.setContentText("Payment failed: " + s);
            sweetAlertDialog.setCancelable(false);
            sweetAlertDialog.setCanceledOnTouchOutside(false);
            sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog1) {
                    sweetAlertDialog1.dismiss();
                }
            });

            sweetAlertDialog.show();
            Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
            btn.setBackgroundColor(btn.getResources().getColor(R.color.text_blue));
            Button btn1 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
            btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
        } catch (Exception e) {
            Log.e(TAG, "Exception in onPaymentError", e);
        }

    }

/*-----------------------[Paytm Payment Geteway]------------------------------------*/

    private void generateCheckSum(String TtamtTotal) {
        // Trims the whole-rupee amount, requests a checksum for these Paytm parameters from the
        // checksum service, and on a non-null body hands the hash and the same Paytm object to
        // initializePaytmPayment. A null body or a network failure shows a toast and no payment
        // starts.
        final String amount = TtamtTotal.trim();

        //creating a retrofit object.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("paytm.checksum.url", "https://storehub.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        //creating the retrofit api service
        Api apiService = retrofit.create(Api.class);

        //creating paytm object
        //containing all the values required
        final Paytm paytm = new Paytm(
                M_ID,
                CHANNEL_ID,
                amount,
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
            @Override
            public void onResponse(Call<Checksum> call, retrofit2.Response<Checksum> response) {

                //once we get the checksum we pass it on to initialize the payment
                if (response.body() != null) {
                    // The same Paytm object is passed on so that the order id, customer id and
                    // amount used in the payment are exactly those that were signed.
                    initializePaytmPayment(response.body().getChecksumHash(), paytm);
                } else {
                    Toast.makeText(Address_list_order_Buy_Now_Five.this, "Unable to start payment, please try again", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<Checksum> call, Throwable t) {
                Toast.makeText(Address_list_order_Buy_Now_Five.this, "Network error", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Builds the Paytm order from the signed values and the checksum, initialises the production
     * gateway, and starts the transaction with this activity as the callback, so the result
     * arrives in onTransactionResponse or one of the error callbacks below.
     */
    private void initializePaytmPayment(String checksumHash, Paytm paytm) {

        //getting paytm service
        PaytmPGService Service = PaytmPGService.getProductionService();

        //creating a hashmap and adding all the values required
        Map<String, String> paramMap = new HashMap<>();
        // MID comes from the field rather than the Paytm object; both hold the value GetParams
        // stored.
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
        //intializing the paytm Service
        Service.initialize(order, null);
        //finally starting the payment transaction
        Service.startPaymentTransaction(this, true, true, Address_list_order_Buy_Now_Five.this);
    }

    /**
     * Accepts a Paytm result only when STATUS is TXN_SUCCESS and the integer part of TXNAMOUNT
     * equals Finalamountpaytm. It then inserts the final order with the Paytm TXNID, using
     * payment_status "4" after full payment (chekcmethod "0") or "5" after part payment ("1").
     */
    @Override
    public void onTransactionResponse(Bundle bundle) {


        String TTAMT = String.valueOf(bundle.get("TXNAMOUNT"));
        // The amount arrives as text with decimals; it is parsed as a double and truncated, for
        // example "135.00" becomes 135 and "135.90" also becomes 135.
        int final_TXNAMOUNT = new Double(TTAMT).intValue();


        if (bundle.get("STATUS").equals("TXN_SUCCESS") && String.valueOf(final_TXNAMOUNT).equals(Finalamountpaytm) ) {
            if (chekcmethod.equals("0")) {
                final SpotsDialog dialog = new SpotsDialog(this, R.style.Customfive);
                dialog.show();

                ApiServiceOrderInsertBuyNow Service = RetroClient.getApiServiceOrderInsertBuyNow();


                HashMap<String, RequestBody> map = new HashMap<>();
                map.put("vid", toRequestBody("5e564bd8bc827"));
                map.put("uid", toRequestBody(uid));
                map.put("address_id", toRequestBody(Address_id));
                map.put("payment_status", toRequestBody("4"));
                map.put("app_status", toRequestBody("1"));
                // The Paytm transaction id replaces the empty id sent by the pending insert.
                map.put("tranaction_id", toRequestBody(bundle.get("TXNID").toString()));
                map.put("payment_gateway", toRequestBody("2"));


                map.put("coupon_id", toRequestBody(Coupon_id));
                map.put("dis_amount", toRequestBody(dis_amount));
                map.put("product_id", toRequestBody(Getproduct_id));
                map.put("qty", toRequestBody(Getqty));
                map.put("size_id", toRequestBody(Getsize_id));
                map.put("color", toRequestBody(Getcolor));
                map.put("ip_address", toRequestBody(IPaddress));


                // The amount Paytm reports is sent with the order as received, alongside the
                // coupon and product line.
                map.put("TXNAMOUNT", toRequestBody(bundle.get("TXNAMOUNT").toString()));


                Call<GetLoginDetail> call = Service.uploadImage(map);

                call.enqueue(new Callback<GetLoginDetail>() {
                    @Override
                    public void onResponse(Call<GetLoginDetail> call, retrofit2.Response<GetLoginDetail> response) {
                        int code = response.code();


                        if (code == 200) {
                            String success = response.body().getSuccess();
                            if (success.equals("1")) {
                                dialog.dismiss();
                                final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Five.this,
                                        SweetAlertDialog.SUCCESS_TYPE);
                                sweetAlertDialog.setTitleText(STORE_NAME);
                                sweetAlertDialog.setContentText(response.body().getMessage());
                                sweetAlertDialog.show();

                                sweetAlertDialog.setCanceledOnTouchOutside(false);
                                sweetAlertDialog.setCancelable(false);

                                sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismiss();


                                        // The home screen is started without finishing this
                                        // activity.
                                        Intent intent = new Intent(getApplicationContext(), MainActivity_Home_Five.class);
                                        startActivity(intent);

                                    }

                                });
                                Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                                Button btn1 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                                btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

                            }
                            if (success.equals("0")) {
                                dialog.dismiss();


                                final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Five.this);
                                sweetAlertDialog.setTitleText(STORE_NAME);
                                sweetAlertDialog.setContentText(response.body().getMessage());
                                sweetAlertDialog.show();
                                sweetAlertDialog.setCancelable(true);
                                Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                                Button btn1 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                                btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));


                            }

                        }
                    }


                    @Override
                    public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                        dialog.dismiss();
                        // Payment has already succeeded at this point, so the user is told to
                        // contact the store rather than to retry.
                        Toast.makeText(Address_list_order_Buy_Now_Five.this, "Payment received but the order could not be saved. Please contact the store.", Toast.LENGTH_LONG).show();
                    }
                });

            }
            // Part-payment branch; it differs from the full-payment branch only in payment_status
            // "5".
            if (chekcmethod.equals("1")) {
                final SpotsDialog dialog = new SpotsDialog(this, R.style.Customfive);
                dialog.show();


                ApiServiceOrderInsertBuyNow Service = RetroClient.getApiServiceOrderInsertBuyNow();


                HashMap<String, RequestBody> map = new HashMap<>();
                map.put("vid", toRequestBody("5e564bd8bc827"));
                map.put("uid", toRequestBody(uid));
                map.put("address_id", toRequestBody(Address_id));
                map.put("payment_status", toRequestBody("5"));
                map.put("app_status", toRequestBody("1"));
                map.put("tranaction_id", toRequestBody(bundle.get("TXNID").toString()));
                map.put("payment_gateway", toRequestBody("2"));


                map.put("coupon_id", toRequestBody(Coupon_id));
                map.put("dis_amount", toRequestBody(dis_amount));
                map.put("product_id", toRequestBody(Getproduct_id));
                map.put("qty", toRequestBody(Getqty));
                map.put("size_id", toRequestBody(Getsize_id));
                map.put("color", toRequestBody(Getcolor));
                map.put("ip_address", toRequestBody(IPaddress));


                map.put("TXNAMOUNT", toRequestBody(bundle.get("TXNAMOUNT").toString()));


                Call<GetLoginDetail> call = Service.uploadImage(map);

                call.enqueue(new Callback<GetLoginDetail>() {
                    @Override
                    public void onResponse(Call<GetLoginDetail> call, retrofit2.Response<GetLoginDetail> response) {
                        int code = response.code();


                        if (code == 200) {
                            String success = response.body().getSuccess();
                            if (success.equals("1")) {
                                dialog.dismiss();
                                final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Five.this,
                                        SweetAlertDialog.SUCCESS_TYPE);
                                sweetAlertDialog.setTitleText(STORE_NAME);
                                sweetAlertDialog.setContentText(response.body().getMessage());
                                sweetAlertDialog.show();

                                sweetAlertDialog.setCanceledOnTouchOutside(false);
                                sweetAlertDialog.setCancelable(false);

                                sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismiss();


                                        Intent intent = new Intent(getApplicationContext(), MainActivity_Home_Five.class);
                                        startActivity(intent);

                                    }

                                });
                                Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                                Button btn1 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                                btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

                            }
                            if (success.equals("0")) {
                                dialog.dismiss();


                                final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Five.this);
                                sweetAlertDialog.setTitleText(STORE_NAME);
                                sweetAlertDialog.setContentText(response.body().getMessage());
                                sweetAlertDialog.show();
                                sweetAlertDialog.setCancelable(true);
                                Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                                Button btn1 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                                btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));


                            }

                        }
                    }


                    @Override
                    public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                        dialog.dismiss();
                        Toast.makeText(Address_list_order_Buy_Now_Five.this, "Payment received but the order could not be saved. Please contact the store.", Toast.LENGTH_LONG).show();
                    }
                });

            }
        } else {
            // Any status other than TXN_SUCCESS, or a successful status whose amount does not
            // match, shows the gateway's RESPMSG in an error dialog and records no order.
            final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Five.this, SweetAlertDialog.ERROR_TYPE);
            sweetAlertDialog.setTitleText("STOREHUB");
            sweetAlertDialog.setContentText(bundle.get("RESPMSG").toString());
            sweetAlertDialog.setCancelable(false);
            sweetAlertDialog.setCanceledOnTouchOutside(false);
            sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog1) {
                    sweetAlertDialog1.dismiss();
                }
            });

            sweetAlertDialog.show();
            Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
            btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
            Button btn1 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
            btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

        }


    }

    /**
     * Paytm reports no network: an error dialog is shown with a toast, and confirming it closes
     * the checkout.
     */
    @Override
    public void networkNotAvailable() {
        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Five.this, SweetAlertDialog.ERROR_TYPE);
        sweetAlertDialog.setTitleText("STOREHUB");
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
        Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
        btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
        Button btn1 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
        btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));


        Toast.makeText(this, "Network error", Toast.LENGTH_LONG).show();
    }

    /**
     * Paytm client authentication failures show the SDK's message; confirming closes the checkout.
     */
    @Override
    public void clientAuthenticationFailed(String inErrorMessage) {
        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Five.this, SweetAlertDialog.ERROR_TYPE);
        sweetAlertDialog.setTitleText("STOREHUB");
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
        Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
        btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
        Button btn1 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
        btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

    }

    /**
     * UI errors inside the Paytm flow show the SDK's message; confirming closes the checkout.
     */
    @Override
    public void someUIErrorOccurred(String inErrorMessage) {
        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Five.this, SweetAlertDialog.ERROR_TYPE);
        sweetAlertDialog.setTitleText("STOREHUB");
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
        Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
        btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
        Button btn1 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
        btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

    }



    /**
     * A Paytm page that fails to load shows only the error message, not the code or failing
     * address, and confirming closes the checkout.
     */
    @Override
    public void onErrorLoadingWebPage(int iniErrorCode, String inErrorMessage, String inFailingUrl) {
        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Five.this,SweetAlertDialog.ERROR_TYPE);
        sweetAlertDialog.setTitleText("STOREHUB");
        sweetAlertDialog.setContentText(inErrorMessage);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog1) {
                sweetAlertDialog1.dismiss();
                finish();
            }
        });


        sweetAlertDialog.show();
        Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
        btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
        Button btn1 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
        btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

    }

    /**
     * Backing out of the Paytm screen only shows a toast; the pending order and this checkout
     * remain as they were.
     */
    @Override
    public void onBackPressedCancelTransaction() {
        Toast.makeText(this, "Back Pressed", Toast.LENGTH_LONG).show();
    }

    /**
     * A cancelled Paytm transaction shows the message followed by the response bundle's text;
     * confirming closes the checkout.
     */
    @Override
    public void onTransactionCancel(String inErrorMessage, Bundle inResponse) {
        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Five.this,SweetAlertDialog.ERROR_TYPE);
        sweetAlertDialog.setTitleText("STOREHUB");
        sweetAlertDialog.setContentText(inErrorMessage + inResponse.toString());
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
        Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
        btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
        Button btn1 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
        btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

    }

    /**
     * Hands the PayU flow to PayUMoneyActivity_Buy_now with the buyer's details, the PayU key and
     * salt, and every field the order insert needs. The two branches differ only in
     * payment_status, "4" for full payment and "5" for part payment, and any other chekcmethod
     * starts nothing.
     */
    public void startpaymentPayU(String amount) {


        if (chekcmethod.equals("0")) {
            Intent intent = new Intent(getApplicationContext(), PayUMoneyActivity_Buy_now.class);
            intent.putExtra("name", Name);
            intent.putExtra("email", Email);
            intent.putExtra("amount", amount);
            intent.putExtra("phone", Mobile);
            intent.putExtra("id", uid);
            intent.putExtra("mMerchantKey", mMerchantKey);
            intent.putExtra("mSalt", mSalt);

            intent.putExtra("vid", "5e564bd8bc827");
            intent.putExtra("uid", uid);
            intent.putExtra("address_id", Address_id);
            intent.putExtra("payment_status", "4");
            intent.putExtra("app_status", "1");

            // The same payment_gateway value "2" that the pending insert sends is forwarded here
            // unchanged.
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
            intent.putExtra("email", Email);
            intent.putExtra("amount", amount);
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
     * Asks the server for the client's IP address using uid as vendor_id; a 200 stores it for the
     * order inserts, and anything else leaves IPaddress unchanged.
     */
    public void getIP() {
        if (uid == null) return;

        ApiServiceGetIp Service = RetroClient.getApiServiceGetIp();

        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("vendor_id", toRequestBody(uid));
        map.put("device_from", toRequestBody("1"));

        Call<GetLoginDetail> call = Service.uploadImage(map);

        call.enqueue(new Callback<GetLoginDetail>() {
            @Override
            public void onResponse(Call<GetLoginDetail> call, retrofit2.Response<GetLoginDetail> response) {
                int code = response.code();


                if (code == 200) {
                    IPaddress = response.body().getIp();

                }
            }


            @Override
            public void onFailure(Call<GetLoginDetail> call, Throwable t) {
            }
        });

    }

    /**
     * With the coupon dialog open, back closes only that dialog and keeps the checkout; otherwise
     * it finishes the activity.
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

    /* ----------------------------Dilog adapter--------------------------------*/
    public class AddToCartAdapterCoupon extends BaseAdapter {
        Context ctx;
        ArrayList<ProductItem> mToppingListItem;
        private LayoutInflater inflater = null;
        RadioButton selected = null;
        /**
         * The position survives row recreation, while the button reference lets a new tap uncheck
         * the previously checked row directly, so at most one coupon row appears checked.
         */
        private int mSelectedPosition = -1;//to keep track of currently selected position
        private RadioButton mSelectedRB;//just to keep track of currently selected radiobutton

        /**
         * Keeps the list passed in as is; the dialog's load code builds a new list and a new
         * adapter each time.
         */
        public AddToCartAdapterCoupon(Context Context, ArrayList<ProductItem> mToppingListItem) {
            ctx = Context;
            this.mToppingListItem = mToppingListItem;
            inflater = (LayoutInflater) ctx
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        }

        public int getCount() {
            return mToppingListItem.size();
        }

        /**
         * Returns the position rather than the ProductItem; callers read items from
         * mToppingListItem directly.
         */
        public Object getItem(int arg0) {
            return arg0;
        }

        public long getItemId(int arg0) {
            return arg0;
        }

        public class Holder {

            TextView fname, apply;
            RadioButton rdcheck;
            LinearLayout mainll;
            Button code_button;

        }

        /**
         * Inflates a fresh row on every call without reusing convertView, so listeners are rebuilt
         * each time and the checked state is restored from mSelectedPosition.
         */
        public View getView(final int position, View convertView,
                            ViewGroup parent) {

            final Holder holder = new Holder();
            final View rowView;
            rowView = inflater.inflate(R.layout.couponlist_item_five, null);

            holder.rdcheck = (RadioButton) rowView.findViewById(R.id.rdcheck);
            holder.rdcheck.setTypeface(font);

            holder.fname = (TextView) rowView.findViewById(R.id.name);
            holder.fname.setTypeface(font);
            holder.mainll = (LinearLayout) rowView.findViewById(R.id.mainll);

            holder.code_button = (Button) rowView.findViewById(R.id.code_button);
            holder.code_button.setTypeface(font);
            // The coupon code is shown on the button, and the apply-for text below it.
            holder.code_button.setText(mToppingListItem.get(position).getCoupon_name());


            holder.fname.setText(  "Apply For : "+ mToppingListItem.get(position).getApply_for());
            holder.fname.setVisibility(View.VISIBLE);
            final RadioButton rbFolder = (RadioButton) rowView.findViewById(R.id.rdcheck);
            // Tapping a coupon records its name in Coupon_name, the value the apply link checks
            // and sends, shows it in cpprice, and unchecks the previously checked row.
            rbFolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    cpprice.setText(mToppingListItem.get(position).getCoupon_name());

                    Coupon_name = mToppingListItem.get(position).getCoupon_name();


                    if (position != mSelectedPosition && mSelectedRB != null) {
                        mSelectedRB.setChecked(false);
                    }
                    mSelectedPosition = position;
                    mSelectedRB = (RadioButton) view;


                }
            });
            // Restores the checked state for a recreated row and points mSelectedRB at the new
            // button, so the next tap unchecks the visible one.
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
                public void onClick(View view) {
                    // Tapping anywhere on the row runs the radio's click logic, then resyncs the
                    // radio's checked state from mSelectedPosition.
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
     * Lists saved addresses, writes the tapped one into Address_id and the delivery label, and
     * offers edit and delete per row. mToppingListItem is the list currently shown and
     * mOriginalValues the full list the filter searches; the constructor points both at the same
     * list.
     */
    public class AddToCartAdapter extends BaseAdapter implements Filterable {
        Context ctx;
        ArrayList<ProductItem> mToppingListItem;
        private ArrayList<ProductItem> mOriginalValues;
        private LayoutInflater inflater = null;
        RadioButton selected = null;
        private int mSelectedPosition = -1;//to keep track of currently selected position
        private RadioButton mSelectedRB;//just to keep track of currently selected radiobutton

        public AddToCartAdapter(Context Context, ArrayList<ProductItem> mToppingListItem) {
            ctx = Context;
            this.mToppingListItem = mToppingListItem;
            this.mOriginalValues = mToppingListItem;
            inflater = (LayoutInflater) ctx
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        }

        /**
         * Counts the currently shown list, so after filtering it returns the number of matches.
         */
        public int getCount() {
            return mToppingListItem.size();
        }

        public Object getItem(int arg0) {
            return arg0;
        }

        public long getItemId(int arg0) {
            return arg0;
        }

        public class Holder {

            TextView fname, address, mobilenumber, email, city, landmark, zipcode;
            RadioButton rdcheck;
            LinearLayout mainll;
            ImageView edit;
            ImageView remove;
        }

        /**
         * Returns a new Filter on each call; results are computed off the UI thread by Android's
         * Filter and published back on it.
         */
        public Filter getFilter() {
            return new Filter() {

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Swapping the shown list makes getCount, getView and the row click handlers
                    // index into the filtered results.
                    mToppingListItem = (ArrayList<ProductItem>) results.values; // has the filtered values
                    notifyDataSetChanged();  // notifies the data with new filtered values
                }

                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults results = new FilterResults();        // Holds the results of a filtering operation in values
                    ArrayList<ProductItem> FilteredArrList = new ArrayList<ProductItem>();

                    if (mOriginalValues == null) {
                        mOriginalValues = new ArrayList<ProductItem>(mToppingListItem); // saves the original data in mOriginalValues
                    }

                    /********
                     *
                     *  If constraint(CharSequence that is received) is null returns the mOriginalValues(Original) values
                     *  else does the Filtering and returns FilteredArrList(Filtered)
                     *
                     */
                    if (constraint == null || constraint.length() == 0) {

                        // set the Original result to return
                        results.count = mOriginalValues.size();
                        results.values = mOriginalValues;
                    } else {
                        // Matching is a lowercase prefix test on the full name, so a constraint
                        // "ab" matches a name starting "Abc" but not one that only contains "ab"
                        // later.
                        constraint = constraint.toString().toLowerCase();
                        for (int i = 0; i < mOriginalValues.size(); i++) {
                            String data = mOriginalValues.get(i).getName();
                            if (data.toLowerCase().startsWith(constraint.toString())) {

                                // Positions shift once a filter applies, so the remembered checked
                                // position is cleared to avoid checking a different row.
                                mSelectedPosition = -1;
                                // Each match is copied into a new ProductItem with all twelve
                                // address fields, so edits and deletes in filtered mode use the
                                // copied address id.
                                FilteredArrList.add(new ProductItem(mOriginalValues.get(i).getAddress_id(), mOriginalValues.get(i).getAddress(), mOriginalValues.get(i).getName(), mOriginalValues.get(i).getFname(), mOriginalValues.get(i).getLname(),
                                        mOriginalValues.get(i).getEmail(), mOriginalValues.get(i).getMobile_no(), mOriginalValues.get(i).getLandmark(), mOriginalValues.get(i).getCity(), mOriginalValues.get(i).getCountry(), mOriginalValues.get(i).getState(),
                                        mOriginalValues.get(i).getZipcode()));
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
         * Inflates a fresh row per call, shows the name on the radio, the mobile number, and the
         * joined address line, and wires select, edit and delete for this position.
         */
        public View getView(final int position, View convertView,
                            ViewGroup parent) {

            final Holder holder = new Holder();
            final View rowView;
            rowView = inflater.inflate(R.layout.addresslist_five, null);

            FontAwesome.applyToAllViews(Address_list_order_Buy_Now_Five.this, rowView.findViewById(R.id.activity_main));
            holder.rdcheck = (RadioButton) rowView.findViewById(R.id.rdcheck);
            holder.rdcheck.setTypeface(font1);

            holder.fname = (TextView) rowView.findViewById(R.id.name);
            holder.address = (TextView) rowView.findViewById(R.id.address);

            holder.edit = (ImageView) rowView.findViewById(R.id.imgedit);
            holder.remove = (ImageView) rowView.findViewById(R.id.imgdelete);
            holder.mainll = (LinearLayout) rowView.findViewById(R.id.mainll);


            holder.fname.setTypeface(font);
            holder.address.setTypeface(font);
            holder.rdcheck.setText(mToppingListItem.get(position).getName());
            holder.fname.setText("Mobile: " + mToppingListItem.get(position).getMobile_no());
            // Address line format is street, landmark, city and zip code separated by commas.
            holder.address.setText(mToppingListItem.get(position).getAddress() + ", " + mToppingListItem.get(position).getLandmark() + ", " + mToppingListItem.get(position).getCity() + ", " + mToppingListItem.get(position).getZipcode());


            final RadioButton rbFolder = (RadioButton) rowView.findViewById(R.id.rdcheck);
            // Selecting a row sets Address_id, which unlocks the payment buttons, and writes name,
            // mobile and full address into the delivery label shown on the summary sheet.
            rbFolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    dlvaddress.setText(mToppingListItem.get(position).getName() + " - " + mToppingListItem.get(position).getMobile_no() + "\n" + mToppingListItem.get(position).getAddress() + ", " + mToppingListItem.get(position).getLandmark() + ", " + mToppingListItem.get(position).getCity() + ", " + mToppingListItem.get(position).getZipcode());

                    Address_id = mToppingListItem.get(position).getAddress_id();
                    if (position != mSelectedPosition && mSelectedRB != null) {
                        mSelectedRB.setChecked(false);
                    }
                    mSelectedPosition = position;
                    mSelectedRB = (RadioButton) view;


                }
            });
            // Restores the checked state for a recreated row from mSelectedPosition and repoints
            // mSelectedRB at the new button.
            if (mSelectedPosition != position) {
                rbFolder.setChecked(false);
            } else {
                rbFolder.setChecked(true);
                if (mSelectedRB != null && rbFolder != mSelectedRB) {
                    mSelectedRB = rbFolder;
                }
            }
            // Tapping anywhere on the row selects it through the radio's own click logic.
            holder.mainll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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
            // Asks for confirmation, then deletes this row's address by id.
            holder.remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final   SweetAlertDialog  sDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Five.this, SweetAlertDialog.NORMAL_TYPE);
                    sDialog.setTitleText(STORE_NAME);
                    sDialog.setContentText("Delete this Address ?");
                    sDialog.setCancelText("Cancel!");
                    sDialog.setConfirmText("Delete!");
                    sDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismiss();

                            ApiServiceDeleteAddress Service = RetroClient.getApiServiceDeleteAddress();
                            HashMap<String, RequestBody> map = new HashMap<>();
                            map.put("address_id", toRequestBody(mToppingListItem.get(position).getAddress_id()));

                            Call<GetLoginDetail> call = Service.uploadImage(map);

                            call.enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, retrofit2.Response<GetLoginDetail> response) {
                                    int code = response.code();


                                    if (code == 200) {
                                        String success = response.body().getSuccess();
                                        if (success.equals("1")) {

                                            final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Five.this,
                                                    SweetAlertDialog.SUCCESS_TYPE);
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
                                            Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                            btn.setBackgroundColor(btn.getResources().getColor(R.color.text_blue));
                                            Button btn1 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                                            btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

                                            // When the deleted address is the one currently
                                            // selected, Address_id returns to "0" and the delivery
                                            // label is cleared, so the payment buttons again
                                            // demand an address.
                                            if (Address_id.equals(mToppingListItem.get(position).getAddress_id())) {
                                                Address_id = "0";
                                                dlvaddress.setText("");
                                            }

                                            // The list is reloaded after a successful delete,
                                            // which also resets the checked row.
                                            Address_list_order_Buy_Now_Five.this.getAddressList();


                                        }
                                        if (success.equals("0")) {


                                        }
                                        if (success.equals("2")) {

                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                                }
                            });

                        }



                    });

                    sDialog.showCancelButton(true);
                    sDialog.show();
                    Button btn = (Button) sDialog.findViewById(R.id.confirm_button);
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.text_blue));
                    Button btn1 = (Button) sDialog.findViewById(R.id.cancel_button);
                    btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

                
                }
            });


            // Opens the same form as adding an address, titled Edit Address and prefilled from
            // this row, and submits it with this row's address id.
            holder.edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    final Dialog dialog = new Dialog(Address_list_order_Buy_Now_Five.this, R.style.MyTheme);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    dialog.setContentView(R.layout.add_address_five);
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                    FontAwesome.applyToAllViews(Address_list_order_Buy_Now_Five.this, dialog.findViewById(R.id.activity_main));

                    ImageView backto = (ImageView) dialog.findViewById(R.id.backto);
                    TextView prodtitle = (TextView) dialog.findViewById(R.id.prodtitle);
                    prodtitle.setText("Edit Address");
                    prodtitle.setTypeface(font1);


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


                    zipcode.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {

                            if (editable.equals(null) && editable.equals("")) {
                                flag = false;
                            } else {
                                flag = true;
                                data = zipcode.getText().toString();
                            }


                            if (data.length() >= 6) {
                                // look up city and state for the entered zip code
                                ApiServiceZipcodeWiseData Service = RetroClient.getApiServiceZipcodeWiseData();

                                HashMap<String, RequestBody> map = new HashMap<>();
                                map.put("vendor_id", toRequestBody(uid));
                                map.put("device_from", toRequestBody("1"));
                                map.put("zip_code", toRequestBody(data));


                                Call<GetLoginDetail> call = Service.uploadImage(map);

                                call.enqueue(new Callback<GetLoginDetail>() {
                                    @Override
                                    public void onResponse(Call<GetLoginDetail> call, retrofit2.Response<GetLoginDetail> response) {
                                        int code = response.code();

                                        if (code == 200) {
                                            String success = response.body().getSuccess();
                                            if (success.equals("1")) {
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

                    final TextView submit = (TextView) dialog.findViewById(R.id.submit);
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
                    // The zip watcher is attached before this prefill, so a stored zip code of six
                    // or more characters triggers a lookup as soon as the form opens.
                    zipcode.setText(mToppingListItem.get(position).getZipcode());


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

                    // Validation repeats the add form's checks in the same order, stopping at the
                    // first failing field.
                    submit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (firstnameuser.getText().toString().isEmpty()) {
                                final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Five.this);
                                sweetAlertDialog.setTitleText(STORE_NAME);
                                sweetAlertDialog.setContentText("Please Enter First Name!! ");
                                sweetAlertDialog.show();
                                sweetAlertDialog.setCancelable(true);
                                Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.text_blue));
                                Button btn1 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                                btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                            } else if (lastname.getText().toString().isEmpty()) {
                                final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Five.this);
                                sweetAlertDialog.setTitleText(STORE_NAME);
                                sweetAlertDialog.setContentText("Please Enter Last Name!! ");
                                sweetAlertDialog.show();
                                sweetAlertDialog.setCancelable(true);
                                Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.text_blue));
                                Button btn1 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                                btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                            } else if (editTextmob.getText().toString().length() != 10) {
                                final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Five.this);
                                sweetAlertDialog.setTitleText(STORE_NAME);
                                sweetAlertDialog.setContentText("Please Enter 10 digit mobile number!! ");
                                sweetAlertDialog.show();
                                sweetAlertDialog.setCancelable(true);
                                Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.text_blue));
                                Button btn1 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                                btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                            } else if (state.getText().toString().isEmpty()) {
                                final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Five.this);
                                sweetAlertDialog.setTitleText(STORE_NAME);
                                sweetAlertDialog.setContentText("Please Enter state!! ");
                                sweetAlertDialog.show();
                                sweetAlertDialog.setCancelable(true);
                                Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.text_blue));
                                Button btn1 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                                btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                            } else if (cityname.getText().toString().isEmpty()) {
                                final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Five.this);
                                sweetAlertDialog.setTitleText(STORE_NAME);
                                sweetAlertDialog.setContentText("Please Enter city name!! ");
                                sweetAlertDialog.show();
                                sweetAlertDialog.setCancelable(true);
                                Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.text_blue));
                                Button btn1 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                                btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                            } else if (address.getText().toString().isEmpty()) {
                                final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Five.this);
                                sweetAlertDialog.setTitleText(STORE_NAME);
                                sweetAlertDialog.setContentText("Please Enter address!! ");
                                sweetAlertDialog.show();
                                sweetAlertDialog.setCancelable(true);
                                Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.text_blue));
                                Button btn1 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                                btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                            } else if (landmark.getText().toString().isEmpty()) {
                                final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Five.this);
                                sweetAlertDialog.setTitleText(STORE_NAME);
                                sweetAlertDialog.setContentText("Please Enter landmark!! ");
                                sweetAlertDialog.show();
                                sweetAlertDialog.setCancelable(true);
                                Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.text_blue));
                                Button btn1 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                                btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                            } else if (zipcode.getText().toString().length() != 6) {
                                final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Five.this);
                                sweetAlertDialog.setTitleText(STORE_NAME);
                                sweetAlertDialog.setContentText("Please Enter Valid zipcode!! ");
                                sweetAlertDialog.show();
                                sweetAlertDialog.setCancelable(true);
                                Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.text_blue));
                                Button btn1 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                                btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                            } else {

                                final SpotsDialog progressDialog = new SpotsDialog(Address_list_order_Buy_Now_Five.this, R.style.Customfive);
                                progressDialog.show();

                                // Same fields as adding an address, plus address_id identifying
                                // the row to update.
                                ApiServiceEditAddress Service = RetroClient.getApiServiceEditAddress();

                                HashMap<String, RequestBody> map = new HashMap<>();
                                map.put("uid", toRequestBody(uid));
                                map.put("address_id", toRequestBody(mToppingListItem.get(position).getAddress_id()));
                                map.put("first_name", toRequestBody(firstnameuser.getText().toString()));
                                map.put("last_name", toRequestBody(lastname.getText().toString()));
                                map.put("mobile_no", toRequestBody(editTextmob.getText().toString()));
                                map.put("address", toRequestBody(address.getText().toString()));
                                map.put("state", toRequestBody(state.getText().toString()));
                                map.put("city", toRequestBody(cityname.getText().toString()));
                                map.put("zip_code", toRequestBody(zipcode.getText().toString()));
                                map.put("landmark", toRequestBody(landmark.getText().toString()));

                                Call<GetLoginDetail> call = Service.uploadImage(map);

                                call.enqueue(new Callback<GetLoginDetail>() {
                                    @Override
                                    public void onResponse(Call<GetLoginDetail> call, retrofit2.Response<GetLoginDetail> response) {
                                        int code = response.code();


                                        if (code == 200) {
                                            String success = response.body().getSuccess();
                                            if (success.equals("1")) {
                                                progressDialog.dismiss();
                                                final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Five.this,
                                                        SweetAlertDialog.SUCCESS_TYPE);
                                                sweetAlertDialog.setTitleText(STORE_NAME);
                                                sweetAlertDialog.setContentText(response.body().getMessage());
                                                sweetAlertDialog.show();

                                                sweetAlertDialog.setCanceledOnTouchOutside(false);
                                                sweetAlertDialog.setCancelable(false);

                                                sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                        // Confirming the success message closes the form and
                                                        // the message, then reloads the list so the edited
                                                        // values appear.
                                                        dialog.dismiss();
                                                        sweetAlertDialog.dismiss();

                                                        Address_list_order_Buy_Now_Five.this.getAddressList();


                                                    }

                                                });
                                                Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                                btn.setBackgroundColor(btn.getResources().getColor(R.color.text_blue));
                                                Button btn1 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                                                btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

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

}
