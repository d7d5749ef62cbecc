/*
 * Runs the checkout screen: it loads the user's cart total, saved delivery addresses, store
 * charges and coupons from the server, lets the user pick an address, apply or remove a coupon and
 * choose one of three payment options, then places the order. Each server call is an asynchronous
 * Retrofit request whose callback writes shared activity fields such as totalamountst, dis_amount,
 * Coupon_id, Address_id, codchargevalue and shippingchargevalue, so later totals and order calls
 * use whatever earlier responses have stored by then. The option on the cod view posts the order
 * directly. The semicod and online options first create an order through the dummy-insert
 * endpoint, then hand the amount to the gateway chosen by the store's Payment_Mode: Razorpay,
 * Paytm or PayUMoneyActivity. Gateway callbacks implemented here finish the flow, and on the Paytm
 * path a second insert records the transaction.
 */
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
import com.evtevio.Timesofstyles.activity.HomeActivity.MainActivity_Home;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Activity that also receives both payment SDKs' results: Razorpay reports through
 * onPaymentSuccess and onPaymentError, and Paytm through the PaytmPaymentTransactionCallback
 * methods, so both gateways are started with this instance as their callback target. Its two inner
 * adapters read and write the activity's fields directly (Address_id, Coupon_name, dlvaddress,
 * cpprice, font), which is why they are non-static inner classes and not standalone adapters.
 */
public class Address_list_order extends AppCompatActivity implements PaymentResultListener,PaytmPaymentTransactionCallback {

    private static final String TAG = Address_list_order.class.getSimpleName();


    /**
     * The address adapter currently bound to the list; only getAddressList responses assign it,
     * each time with a new instance, and the search box's filter goes through whichever instance
     * is current.
     */
    AddToCartAdapter mAdapter;
    Typeface font, font1;
    /**
     * Coupon rows built from the coupon-list response each time the coupon dialog opens; only the
     * dialog's own adapter reads it.
     */
    ArrayList<ProductItem> mListItem3;

    /**
     * Profile values copied once from SessionManager in onCreate. Name, Email and Mobile prefill
     * the Razorpay and PayU requests; STORE_NAME titles the store's alert dialogs, while the Paytm
     * result dialogs use a fixed title instead.
     */
    String Name, Email, Mobile, STORE_NAME;
    /**
     * uid goes with nearly all server requests and is the value the null checks in this class
     * guard; user_id is read only when filling the Razorpay notes.
     */
    String uid, user_id;
    RelativeLayout blurlayout;
    /**
     * Address rows from the latest address-list response; replaced with a new list on each
     * response, never edited in place.
     */
    ArrayList<ProductItem> mListItem2;
    private View parentView;

    /**
     * The string "0" means no delivery address is chosen. The cod, semicod and online listeners
     * refuse to open the payment panel while it holds "0"; a row's radio click sets it to that
     * row's address id, and deleting the chosen address puts it back to "0".
     */
    String Address_id = "0";
    /**
     * Records which online path is in progress: "1" is set when the semicod path's cart fetch
     * succeeds and "0" when the online path's does. onTransactionResponse and startpaymentPayU
     * read it to send payment_status "5" or "4" respectively.
     */
    String chekcmethod = "0";
    /**
     * Applied coupon state kept as strings. dis_amount is passed to Integer.parseInt in each total
     * recomputation, so it has to hold a whole-number string; both fields go back to "0" when a
     * coupon is rejected or removed.
     */
    String Coupon_id = "0";
    String dis_amount = "0";
    /**
     * Summary panel views: the charges, the delivery address text and the grand total that the
     * option listeners and coupon handlers rewrite.
     */
    TextView shippingcharge, codcharge, dlvaddress, txtaddress, totalamount;
    /**
     * Cart total exactly as the cart-view response returned it. It stays "0" until that response
     * arrives, so a total computed earlier starts from zero; for example a coupon of 100 applied
     * before the cart loads would show a price of -100.
     */
    String totalamountst = "0";
    ImageView search;
    /**
     * "1" while the coupon dialog is open and "0" otherwise; onBackPressed reads it to decide
     * between closing the dialog and finishing the activity.
     */
    String dialogcheck = "0";
    /**
     * Coupon picked inside the coupon dialog; "0" means none. Opening the dialog resets it, so a
     * pick from an earlier visit is not reused.
     */
    String Coupon_name = "0";
    Button codorder;

    ListView list, listCoupon;
    TextView totalprice, discountprice, price, cpprice, cpmsg, remove, totalcart;
    /**
     * The three payment option views; checkout-check responses show or hide each one from their
     * cod, semi_cod and prepaid flags.
     */
    TextView cod, semicod, online;
    /**
     * Held as a field so onBackPressed and the dialog's own handlers can dismiss the same coupon
     * dialog.
     */
    Dialog dialog123;
    Animation slideUp, slidedown;
    Button apply;
    EditText coupon;
    /**
     * extracod is the sliding payment panel and blurlayout the backdrop shown behind it;
     * llcodcharge is the charge row shown only when the cod option opens the panel.
     */
    LinearLayout extracod, llcodcharge;

    /**
     * Vendor id from the store-details response; it is sent to Razorpay as the merchant_order_id
     * note.
     */
    String vendor_id;
    boolean flag = false;
    /**
     * Latest zipcode text, written by the zipcode watchers of both the add and the edit dialogs
     * and read by them to build the lookup request.
     */
    String data;
    /**
     * Empty until the getIP response arrives; order requests send whatever this holds at the
     * moment they are built.
     */
    String IPaddress = "";
    /**
     * Charges parsed from the store-details response; both stay 0 until it arrives, so totals
     * computed before then leave them out.
     */
    int codchargevalue = 0;
    int shippingchargevalue = 0;
    FloatingActionButton add;
    /**
     * Invoice id from the dummy-insert response; stored before the gateway starts so the Razorpay
     * notes can carry it.
     */
    String invoice_id;
    /**
     * Selected payment option: "1", "2" and "3" are set by the cod, semicod and online listeners,
     * and the order button dispatches on them. "0" means no option was opened yet, and then the
     * order button does nothing.
     */
    String orderplace = "0";


    /**
     * Gateway settings that stay empty until their responses arrive: the Paytm values come from
     * GetParams and RAZORPAY_KEY from the store-details response. A payment started earlier would
     * use the empty values.
     */
    String M_ID = "";
    String CHANNEL_ID = "";
    String INDUSTRY_TYPE_ID = "";
    String WEBSITE = "";
    String RAZORPAY_KEY = "";
    String MERCHANTKEY = "";
    /**
     * Passed unchanged into the Paytm request object in generateCheckSum and read back from it for
     * the order parameter map.
     */
    String CALLBACK_URL = "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=";

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);

        Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
        configuration.fontScale = (float) 1; //0.85 small size, 1 normal size, 1,15 big etc

        applyOverrideConfiguration(configuration);
    }


    /**
     * Gateway selector from the store-details response: "1" takes the Razorpay key from that
     * response, "2" loads Paytm settings and "3" loads PayU settings, and the same values pick the
     * gateway when an online order starts. With the default "0", none of those branches runs and
     * no payment screen opens.
     */
    String Payment_Mode = "0";

    /**
     * PayU merchant key and salt filled by GetPayuParams and forwarded as extras to
     * PayUMoneyActivity.
     */
    String mMerchantKey = "";

    String mSalt = "";

    /**
     * Rupee amount, as a string, that was sent to Paytm; onTransactionResponse compares the amount
     * Paytm reports against it before recording the order.
     */
    String Finalamountpaytm = "0";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.address_user_order);
        // Replaces the process-wide default handler for uncaught exceptions. The setting is
        // global, so it stays in effect after this screen closes until something else replaces it.
        Thread.setDefaultUncaughtExceptionHandler(
                new MyExceptionHandler(Address_list_order.this, Address_list_order.class));
        FontAwesome.applyToAllViews(Address_list_order.this, findViewById(R.id.activity_main));


        // Warms up the Razorpay checkout ahead of startPayment, which calls preload again right
        // before opening it.
        Checkout.preload(getApplicationContext());


        // slideUp animates the payment panel open and slidedown animates it closed from the close
        // icon.
        slideUp = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        slidedown = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        font = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf");
        font1 = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Bold.ttf");

        // Session values may be null when no user is stored; a null uid skips the requests guarded
        // by uid checks below, so the screen then stays without cart, addresses or payment
        // options.
        final SessionManager session = new SessionManager(Address_list_order.this);
        HashMap<String, String> user = session.getUserDetails();
        uid = user.get("uid");
        user_id = user.get("user_id");
        Name = user.get("fname");
        Email = user.get("email");
        Mobile = user.get("phone");
        HashMap<String, String> user1 = session.getstorename();
        STORE_NAME = user1.get("sname");



        SampleApplication application = (SampleApplication) getApplication();
        Tracker mTracker = application.getDefaultTracker(SampleApplication.TrackerName.APP_TRACKER);
        // The screen name and event text include the user's name and store name, so each user and
        // store appears as a separate screen in analytics.
        mTracker.setScreenName(" ANDROID" + "/" +  "CheckOut Page (" + Name + "/" + STORE_NAME + ")");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory("CheckOut Page (" + Name + "/" + STORE_NAME + ")")
                .setAction("CheckOut Page (" + Name + "/" + STORE_NAME + ")")
                .build());


        totalcart = (TextView) findViewById(R.id.totalcart);
        totalcart.setTypeface(font);


        // The search box starts hidden and the search icon reveals it; getAddressList shows that
        // icon only when the server returns at least one address.
        final EditText usersearch = (EditText) findViewById(R.id.usersearch);
        usersearch.setTypeface(font);
        search = (ImageView) findViewById(R.id.search);
        search.setVisibility(View.GONE);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                usersearch.setVisibility(View.VISIBLE);

            }
        });


        totalprice = (TextView) findViewById(R.id.totalprice);
        discountprice = (TextView) findViewById(R.id.discountprice);
        totalprice.setTypeface(font);
        discountprice.setTypeface(font);


        TextView prodtitle = (TextView) findViewById(R.id.prodtitle);
        prodtitle.setTypeface(font);


        RelativeLayout selectcoupon = (RelativeLayout) findViewById(R.id.selectcoupon);
        // Opens the full-screen coupon dialog. It first hides the payment panel so totals shown
        // there cannot go stale while a coupon changes, marks dialogcheck so back handling knows a
        // dialog is up, then fetches the coupon list into it.
        selectcoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blurlayout.setVisibility(View.GONE);
                extracod.setVisibility(View.GONE);

                dialogcheck = "1";
                dialog123 = new Dialog(Address_list_order.this, R.style.MyTheme);
                dialog123.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog123.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                dialog123.setContentView(R.layout.coupon_list);
                dialog123.setCancelable(true);
                // Back pressed while the dialog has focus cancels the dialog, so this listener is
                // what returns dialogcheck to "0" in that case.
                dialog123.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        dialogcheck = "0";
                    }
                });

                dialog123.show();


                // Cleared on each opening so the apply button prompts for a choice unless a coupon
                // is picked in this dialog instance.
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


                // Shown until the coupon list arrives; it is dismissed on a success value of "1"
                // or "0" and on network failure.
                final SpotsDialog pDialog = new SpotsDialog(Address_list_order.this, R.style.Custom);
                pDialog.show();

                ApiServiceCouponList apiService = RetroClient.getApiServiceCouponList();
                HashMap<String, RequestBody> map = new HashMap<>();
                // Same fixed vid value that the cart, coupon, store and order requests in this
                // class send.
                map.put("vid", toRequestBody("5e564bd8bc827"));

                Call<GetLoginDetail> resultCall = apiService.uploadImage(map);
                resultCall.enqueue(new Callback<GetLoginDetail>() {
                    @Override
                    public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {

                        if (response.code() == 200) {

                            if (response.body().getSuccess().equals("1")) {

                                pDialog.dismiss();

                                // Builds a new list from the response roles, copying six coupon
                                // fields per role; the coupon adapter displays only the coupon
                                // name and the apply_for text.
                                mListItem3 = new ArrayList<ProductItem>();
                                mListItem3.clear();
                                for (int i = 0; i < response.body().getUserRoles().size(); i++) {
                                    ProductItem listItem2 = new ProductItem();

                                    listItem2.setCoupon_name(response.body().getUserRoles().get(i).getCoupon_name());
                                    listItem2.setCoupon_amount(response.body().getUserRoles().get(i).getCoupon_amount());
                                    listItem2.setPayment_type(response.body().getUserRoles().get(i).getPayment_type());
                                    listItem2.setCoupon_type(response.body().getUserRoles().get(i).getCoupon_type());
                                    listItem2.setProduct(response.body().getUserRoles().get(i).getProduct());
                                    listItem2.setApply_for(response.body().getUserRoles().get(i).getApply_for());


                                    mListItem3.add(listItem2);
                                }

                                // A local variable, so the activity's address adapter field
                                // mAdapter is left untouched.
                                AddToCartAdapterCoupon mAdapter = new AddToCartAdapterCoupon(Address_list_order.this, mListItem3);
                                listCoupon.setAdapter(mAdapter);

                            }
                            if (response.body().getSuccess().equals("0")) {
                                pDialog.dismiss();
                            }

                            if (response.body().getSuccess().equals("2")) {

                            }

                        }

                    }

                    @Override
                    public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                        pDialog.dismiss();
                    }
                });


                cpapply.setOnClickListener(new View.OnClickListener() {
                    // Applies the coupon picked in the dialog; without a stored uid nothing
                    // happens. With no pick, Coupon_name is still "0" and an alert asks for one;
                    // otherwise the code is copied into the main screen's coupon field, the dialog
                    // closes and the same coupon-apply request as the apply button is sent.
                    @Override
                    public void onClick(View v) {
                        if (uid != null) {


                            if (Coupon_name.equalsIgnoreCase("0")) {

                                final SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order.this);
                                sDialog.setTitleText(STORE_NAME);
                                sDialog.setContentText("Please select Coupon!! ");


                                sDialog.show();
                                sDialog.setCancelable(true);
                                Button btn1 = (Button) sDialog.findViewById(R.id.confirm_button);
                                btn1.setBackgroundColor(btn1.getResources().getColor(R.color.threenew));

                                Button btn2 = (Button) sDialog.findViewById(R.id.cancel_button);
                                btn2.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                            } else {
                                // Copies the picked code into the coupon field so the main screen
                                // shows which code was applied and a later remove can clear it.
                                coupon.setText(Coupon_name);
                                dialog123.dismiss();
                                dialogcheck = "0";

                                final SpotsDialog pDialog = new SpotsDialog(Address_list_order.this, R.style.Custom);
                                pDialog.show();


                                ApiServiceCouponApply apiService = RetroClient.getApiServiceCouponApply();
                                HashMap<String, RequestBody> map = new HashMap<>();
                                map.put("vid", toRequestBody("5e564bd8bc827"));
                                map.put("uid", toRequestBody(uid));
                                map.put("coupon_code", toRequestBody(Coupon_name));

                                Call<GetLoginDetail> resultCall = apiService.uploadImage(map);
                                resultCall.enqueue(new Callback<GetLoginDetail>() {
                                    @Override
                                    public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {

                                        if (response.code() == 200) {

                                            // Accepted coupon. Worked example: totalamountst
                                            // "1000", dis_amount "100", codchargevalue 40,
                                            // shippingchargevalue 50 gives price "900" and
                                            // totalamount "₹ 990". The cod charge is included here
                                            // whichever option comes next; tapping semicod or
                                            // online later recomputes without it.
                                            if (response.body().getSuccess().equals("1")) {

                                                Coupon_id = response.body().getCoupon_id();
                                                dis_amount = response.body().getDis_amount();
                                                discountprice.setText("- ₹ " + dis_amount);

                                                // Both strings go through Integer.parseInt, so a
                                                // discount or cart total with a decimal part such as
                                                // "99.5" would throw here.
                                                int amt = Integer.parseInt(totalamountst) - Integer.parseInt(dis_amount);
                                                String prc1 = String.valueOf(amt);
                                                price.setText(prc1);

                                                int amt1 = amt + codchargevalue + shippingchargevalue;
                                                String prc2 = String.valueOf(amt1);
                                                totalamount.setText("₹ " + prc2);

                                                remove.setVisibility(View.VISIBLE);
                                                cpmsg.setVisibility(View.VISIBLE);
                                                cpmsg.setText("Rs." + dis_amount + " " + response.body().getMessage());
                                                cpmsg.setTextColor(getResources().getColor(R.color.green));


                                                // Asks the checkout-check endpoint again with the
                                                // new Coupon_id and shows or hides the three payment
                                                // options from its flags, since the response is tied
                                                // to the coupon sent.
                                                ApiServiceCheckoutCheck apiService = RetroClient.getApiServiceCheckoutCheck();
                                                HashMap<String, RequestBody> map = new HashMap<>();
                                                map.put("vid", toRequestBody("5e564bd8bc827"));
                                                map.put("uid", toRequestBody(uid));
                                                map.put("coupon_id", toRequestBody(Coupon_id));


                                                Call<GetLoginDetail> resultCall = apiService.uploadImage(map);
                                                resultCall.enqueue(new Callback<GetLoginDetail>() {
                                                    @Override
                                                    public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {

                                                        if (response.code() == 200) {

                                                            if (response.body().getSuccess().equals("1")) {

                                                                // Each flag shows its option on "1" and hides it on
                                                                // "0"; any other value leaves the view as it was.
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

                                                                pDialog.dismiss();

                                                            }
                                                            if (response.body().getSuccess().equals("0")) {
                                                            }

                                                        }
                                                        // This outer dismiss also closes the progress dialog
                                                        // when the checkout-check success value is not "1".
                                                        pDialog.dismiss();

                                                    }

                                                    @Override
                                                    public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                                                        pDialog.dismiss();
                                                    }
                                                });


                                            }
                                            // Rejected code: the coupon state returns to zero,
                                            // totals are recomputed from the full cart (for 1000
                                            // with charges 40 and 50 the total becomes "₹ 1090"),
                                            // the server message shows in red and payment options
                                            // are queried again without a coupon.
                                            if (response.body().getSuccess().equals("0")) {
                                                pDialog.dismiss();
                                                Coupon_id = "0";
                                                dis_amount = "0";
                                                discountprice.setText("- ₹ " + dis_amount);


                                                int amt = Integer.parseInt(totalamountst) - Integer.parseInt(dis_amount);
                                                String prc1 = String.valueOf(amt);
                                                price.setText(prc1);

                                                int amt1 = amt + codchargevalue + shippingchargevalue;
                                                String prc2 = String.valueOf(amt1);
                                                totalamount.setText("₹ " + prc2);

                                                remove.setVisibility(View.GONE);
                                                cpmsg.setVisibility(View.VISIBLE);
                                                cpmsg.setText(response.body().getMessage());
                                                cpmsg.setTextColor(getResources().getColor(R.color.red));


                                                ApiServiceCheckoutCheck apiService = RetroClient.getApiServiceCheckoutCheck();
                                                HashMap<String, RequestBody> map = new HashMap<>();
                                                map.put("vid", toRequestBody("5e564bd8bc827"));
                                                map.put("uid", toRequestBody(uid));
                                                // The checkout-check request takes an empty
                                                // coupon_id for no coupon, while the order requests
                                                // send Coupon_id, which holds "0" in that case.
                                                map.put("coupon_id", toRequestBody(""));


                                                Call<GetLoginDetail> resultCall = apiService.uploadImage(map);
                                                resultCall.enqueue(new Callback<GetLoginDetail>() {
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


                                                                pDialog.dismiss();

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
                                        pDialog.dismiss();
                                    }
                                });
                            }
                        }


                    }
                });

            }
        });


        ImageView backto = (ImageView) findViewById(R.id.backto);
        // Leaves checkout by finishing the activity.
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

        TextView a = (TextView) findViewById(R.id.a);
        TextView b = (TextView) findViewById(R.id.b);
        TextView d = (TextView) findViewById(R.id.d);
        TextView e = (TextView) findViewById(R.id.e);

        apply.setTypeface(font);
        coupon.setTypeface(font);
        cpmsg.setTypeface(font);
        price.setTypeface(font);

        a.setTypeface(font1);
        b.setTypeface(font);
        d.setTypeface(font1);
        e.setTypeface(font);

        remove = (TextView) findViewById(R.id.remove);
        remove.setTypeface(font);
        // Drops the applied coupon locally and refreshes payment options without one. Because
        // dis_amount is set to "0" first, the addition leaves the price equal to the cart total:
        // 1000 + 0 gives price "1000" and total "₹ 1090" with charges 40 and 50.
        remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blurlayout.setVisibility(View.GONE);
                extracod.setVisibility(View.GONE);
                final SpotsDialog pDialog = new SpotsDialog(Address_list_order.this, R.style.Custom);
                pDialog.show();
                Coupon_id = "0";
                dis_amount = "0";
                discountprice.setText("- ₹ " + dis_amount);

                int amt = Integer.parseInt(totalamountst) + Integer.parseInt(dis_amount);
                String prc1 = String.valueOf(amt);
                price.setText(prc1);

                int amt1 = amt + codchargevalue + shippingchargevalue;
                String prc2 = String.valueOf(amt1);
                totalamount.setText("₹ " + prc2);

                remove.setVisibility(View.GONE);
                cpmsg.setVisibility(View.GONE);
                // Clears the coupon field so the apply button does not resend the removed code.
                coupon.setText("");

                ApiServiceCheckoutCheck apiService = RetroClient.getApiServiceCheckoutCheck();
                HashMap<String, RequestBody> map = new HashMap<>();
                map.put("vid", toRequestBody("5e564bd8bc827"));
                map.put("uid", toRequestBody(uid));
                map.put("coupon_id", toRequestBody(""));

                Call<GetLoginDetail> resultCall = apiService.uploadImage(map);
                resultCall.enqueue(new Callback<GetLoginDetail>() {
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

                        }

                    }

                    @Override
                    public void onFailure(Call<GetLoginDetail> call, Throwable t) {

                    }
                });

                // Dismissed right after the request is queued, not when the response arrives, so
                // the spinner only flashes briefly.
                pDialog.dismiss();
            }
        });


        // First cart fetch: fills the item count, price and totalamountst so coupon and option
        // totals have a base. A second cart fetch further down also loads store charges; whichever
        // response arrives last sets totalamountst.
        if (uid != null) {

            ApiServiceCartView apiService = RetroClient.getApiServiceCartView();
            HashMap<String, RequestBody> map = new HashMap<>();
            map.put("vid", toRequestBody("5e564bd8bc827"));
            map.put("uid", toRequestBody(uid));

            Call<GetLoginDetail> resultCall = apiService.uploadImage(map);
            resultCall.enqueue(new Callback<GetLoginDetail>() {
                @Override
                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {

                    if (response.code() == 200) {

                        if (response.body().getSuccess().equals("1")) {

                            totalcart.setText(response.body().getCount());

                            price.setText(response.body().getTotal_amount());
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


        apply.setOnClickListener(new View.OnClickListener() {
            // Applies whatever code is typed, including an empty one; only the server's success
            // value decides between the accepted and rejected branches, which mirror the coupon
            // dialog's apply handling.
            @Override
            public void onClick(View v) {
                if (uid != null) {

                    blurlayout.setVisibility(View.GONE);
                    extracod.setVisibility(View.GONE);
                    final SpotsDialog pDialog = new SpotsDialog(Address_list_order.this, R.style.Custom);
                    pDialog.show();


                    ApiServiceCouponApply apiService = RetroClient.getApiServiceCouponApply();
                    HashMap<String, RequestBody> map = new HashMap<>();
                    map.put("vid", toRequestBody("5e564bd8bc827"));
                    map.put("uid", toRequestBody(uid));
                    map.put("coupon_code", toRequestBody(coupon.getText().toString()));

                    Call<GetLoginDetail> resultCall = apiService.uploadImage(map);
                    resultCall.enqueue(new Callback<GetLoginDetail>() {
                        @Override
                        public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {

                            if (response.code() == 200) {

                                // Accepted typed code: the same recomputation as the dialog path,
                                // so 1000 with a 100 discount and charges 40 and 50 shows price
                                // "900" and total "₹ 990", followed by a checkout-check request
                                // with the new coupon id.
                                if (response.body().getSuccess().equals("1")) {

                                    Coupon_id = response.body().getCoupon_id();
                                    dis_amount = response.body().getDis_amount();
                                    discountprice.setText("- ₹ " + dis_amount);

                                    int amt = Integer.parseInt(totalamountst) - Integer.parseInt(dis_amount);
                                    String prc1 = String.valueOf(amt);
                                    price.setText(prc1);

                                    int amt1 = amt + codchargevalue + shippingchargevalue;
                                    String prc2 = String.valueOf(amt1);
                                    totalamount.setText("₹ " + prc2);

                                    remove.setVisibility(View.VISIBLE);
                                    cpmsg.setVisibility(View.VISIBLE);
                                    cpmsg.setText("Rs." + dis_amount + " " + response.body().getMessage());
                                    cpmsg.setTextColor(getResources().getColor(R.color.green));


                                    ApiServiceCheckoutCheck apiService = RetroClient.getApiServiceCheckoutCheck();
                                    HashMap<String, RequestBody> map = new HashMap<>();
                                    map.put("vid", toRequestBody("5e564bd8bc827"));
                                    map.put("uid", toRequestBody(uid));
                                    map.put("coupon_id", toRequestBody(Coupon_id));


                                    Call<GetLoginDetail> resultCall = apiService.uploadImage(map);
                                    resultCall.enqueue(new Callback<GetLoginDetail>() {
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

                                                    pDialog.dismiss();

                                                }
                                                if (response.body().getSuccess().equals("0")) {
                                                }

                                            }
                                            // This outer dismiss also covers checkout-check
                                            // replies whose success value is not "1".
                                            pDialog.dismiss();

                                        }

                                        @Override
                                        public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                                            pDialog.dismiss();
                                        }
                                    });


                                }
                                // Rejected typed code: coupon fields return to "0", totals fall
                                // back to the full cart, the server message shows in red and the
                                // options are queried again with an empty coupon id.
                                if (response.body().getSuccess().equals("0")) {
                                    pDialog.dismiss();
                                    Coupon_id = "0";
                                    dis_amount = "0";
                                    discountprice.setText("- ₹ " + dis_amount);

                                    int amt = Integer.parseInt(totalamountst) - Integer.parseInt(dis_amount);
                                    String prc1 = String.valueOf(amt);
                                    price.setText(prc1);

                                    int amt1 = amt + codchargevalue + shippingchargevalue;
                                    String prc2 = String.valueOf(amt1);
                                    totalamount.setText("₹ " + prc2);

                                    remove.setVisibility(View.GONE);
                                    cpmsg.setVisibility(View.VISIBLE);
                                    cpmsg.setText(response.body().getMessage());
                                    cpmsg.setTextColor(getResources().getColor(R.color.red));


                                    ApiServiceCheckoutCheck apiService = RetroClient.getApiServiceCheckoutCheck();
                                    HashMap<String, RequestBody> map = new HashMap<>();
                                    map.put("vid", toRequestBody("5e564bd8bc827"));
                                    map.put("uid", toRequestBody(uid));
                                    map.put("coupon_id", toRequestBody(""));


                                    Call<GetLoginDetail> resultCall = apiService.uploadImage(map);
                                    resultCall.enqueue(new Callback<GetLoginDetail>() {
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

                                                    pDialog.dismiss();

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
                            pDialog.dismiss();
                        }
                    });


                }
            }
        });

        add = (FloatingActionButton) findViewById(R.id.add);


        // The option views are bound before the checkout-check request below; until its response
        // arrives they keep the visibility set in the layout.
        cod = (TextView) findViewById(R.id.cod);
        semicod = (TextView) findViewById(R.id.semicod);
        online = (TextView) findViewById(R.id.online);


        cod.setTypeface(font);
        semicod.setTypeface(font);
        online.setTypeface(font);


        // Startup checkout check with no coupon decides which of the three payment options are
        // offered at first.
        if (uid != null) {
            ApiServiceCheckoutCheck apiService = RetroClient.getApiServiceCheckoutCheck();
            HashMap<String, RequestBody> map = new HashMap<>();
            map.put("vid", toRequestBody("5e564bd8bc827"));
            map.put("uid", toRequestBody(uid));
            map.put("coupon_id", toRequestBody(""));

            Call<GetLoginDetail> resultCall = apiService.uploadImage(map);
            resultCall.enqueue(new Callback<GetLoginDetail>() {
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

                    }

                }

                @Override
                public void onFailure(Call<GetLoginDetail> call, Throwable t) {

                }
            });

        }


        // The cod option: without a chosen address an alert asks for one. Otherwise orderplace
        // becomes "1", the panel slides up with the cod charge row visible and the total includes
        // both charges; for example 1000 - 100 + 40 + 50 = "₹ 990".
        cod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (Address_id.equalsIgnoreCase("0")) {


                    final SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order.this);
                    sDialog.setTitleText(STORE_NAME);
                    sDialog.setContentText("Please select Address!! ");


                    sDialog.show();
                    sDialog.setCancelable(true);
                    Button btn1 = (Button) sDialog.findViewById(R.id.confirm_button);
                    btn1.setBackgroundColor(btn1.getResources().getColor(R.color.colorAccent));

                    Button btn2 = (Button) sDialog.findViewById(R.id.cancel_button);
                    btn2.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));


                } else {
                    orderplace = "1";
                    extracod.setAnimation(slideUp);
                    blurlayout.setVisibility(View.VISIBLE);
                    extracod.setVisibility(View.VISIBLE);
                    llcodcharge.setVisibility(View.VISIBLE);

                    int amt = Integer.parseInt(totalamountst) - Integer.parseInt(dis_amount);
                    String prc1 = String.valueOf(amt);
                    price.setText(prc1);

                    int amt1 = amt + codchargevalue + shippingchargevalue;
                    String prc2 = String.valueOf(amt1);
                    totalamount.setText("₹ " + prc2);

                }


            }
        });

        // The semicod option: needs an address like the others, sets orderplace "2", hides the cod
        // charge row and leaves that charge out, so 1000 - 100 + 50 shows "₹ 950". The amount
        // actually charged online is computed later from a fresh cart fetch.
        semicod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Address_id.equalsIgnoreCase("0")) {


                    final SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order.this);
                    sDialog.setTitleText(STORE_NAME);
                    sDialog.setContentText("Please select Address!! ");


                    sDialog.show();
                    sDialog.setCancelable(true);
                    Button btn1 = (Button) sDialog.findViewById(R.id.confirm_button);
                    btn1.setBackgroundColor(btn1.getResources().getColor(R.color.colorAccent));

                    Button btn2 = (Button) sDialog.findViewById(R.id.cancel_button);
                    btn2.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));


                } else {
                    orderplace = "2";
                    extracod.setAnimation(slideUp);
                    blurlayout.setVisibility(View.VISIBLE);
                    extracod.setVisibility(View.VISIBLE);
                    llcodcharge.setVisibility(View.GONE);

                    int amt = Integer.parseInt(totalamountst) - Integer.parseInt(dis_amount);
                    String prc1 = String.valueOf(amt);
                    price.setText(prc1);

                    int amt1 = amt + shippingchargevalue;
                    String prc2 = String.valueOf(amt1);
                    totalamount.setText("₹ " + prc2);

                }

            }
        });

        // The online option: sets orderplace "3" and shows the same total as semicod, cart minus
        // discount plus shipping with no cod charge.
        online.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (Address_id.equalsIgnoreCase("0")) {


                    final SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order.this);
                    sDialog.setTitleText(STORE_NAME);
                    sDialog.setContentText("Please select Address!! ");


                    sDialog.show();
                    sDialog.setCancelable(true);
                    Button btn1 = (Button) sDialog.findViewById(R.id.confirm_button);
                    btn1.setBackgroundColor(btn1.getResources().getColor(R.color.colorAccent));

                    Button btn2 = (Button) sDialog.findViewById(R.id.cancel_button);
                    btn2.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));


                } else {

                    orderplace = "3";
                    extracod.setAnimation(slideUp);
                    blurlayout.setVisibility(View.VISIBLE);
                    extracod.setVisibility(View.VISIBLE);
                    llcodcharge.setVisibility(View.GONE);

                    int amt = Integer.parseInt(totalamountst) - Integer.parseInt(dis_amount);
                    String prc1 = String.valueOf(amt);
                    price.setText(prc1);

                    int amt1 = amt + shippingchargevalue;
                    String prc2 = String.valueOf(amt1);
                    totalamount.setText("₹ " + prc2);

                }

            }
        });

        Button btnaddaddress = (Button) findViewById(R.id.btnaddaddress);
        btnaddaddress.setTypeface(font);

        btnaddaddress.setOnClickListener(new View.OnClickListener() {
            // Opens the add-address form as a full-screen dialog; after a successful save the list
            // is reloaded so the new address can be chosen.
            @Override
            public void onClick(View v) {
                final Dialog dialog1234 = new Dialog(Address_list_order.this, R.style.MyTheme);
                dialog1234.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog1234.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                dialog1234.setContentView(R.layout.add_address);
                dialog1234.setCancelable(false);
                // Setting canceled-on-touch-outside to true also makes an Android dialog
                // cancelable again, so both an outside touch and back close this form despite the
                // previous line.
                dialog1234.setCanceledOnTouchOutside(true);
                dialog1234.show();
                dialog1234.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                FontAwesome.applyToAllViews(Address_list_order.this, dialog1234.findViewById(R.id.activity_main));


                ImageView backto = (ImageView) dialog1234.findViewById(R.id.backto);
                TextView prodtitle = (TextView) dialog1234.findViewById(R.id.prodtitle);
                prodtitle.setText("Add Address");
                prodtitle.setTypeface(font);
                backto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog1234.dismiss();
                    }
                });

                final EditText firstnameuser = (EditText) dialog1234.findViewById(R.id.firstnameuser);
                final EditText lastname = (EditText) dialog1234.findViewById(R.id.lastname);
                final EditText editTextmob = (EditText) dialog1234.findViewById(R.id.editTextmob);
                final EditText state = (EditText) dialog1234.findViewById(R.id.state);
                final EditText cityname = (EditText) dialog1234.findViewById(R.id.cityname);
                final EditText address = (EditText) dialog1234.findViewById(R.id.address);
                final EditText landmark = (EditText) dialog1234.findViewById(R.id.landmark);
                final EditText zipcode = (EditText) dialog1234.findViewById(R.id.zipcode);

                // Each edit copies the current zipcode text into the shared data field. Once it
                // reaches six or more characters, each further change sends a lookup and a
                // successful reply overwrites the city and state fields.
                zipcode.addTextChangedListener(new TextWatcher() {
                    public void afterTextChanged(Editable s) {
                        if (s.equals(null) && s.equals("")) {
                            flag = false;

                        } else {
                            flag = true;
                            data = zipcode.getText().toString();
                        }


                        if (data.length() >= 6) {


                            ApiServiceZipcodeWiseData apiService = RetroClient.getApiServiceZipcodeWiseData();
                            HashMap<String, RequestBody> map = new HashMap<>();
                            // The lookup sends uid under the vendor_id key together with a fixed
                            // device_from value.
                            map.put("vendor_id", toRequestBody(uid));
                            map.put("device_from", toRequestBody("1"));
                            map.put("zip_code", toRequestBody(data));


                            Call<GetLoginDetail> resultCall = apiService.uploadImage(map);
                            resultCall.enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {

                                    if (response.code() == 200) {


                                        if (response.body().getSuccess().equals("1")) {

                                            // Replaces anything the user already typed in city and
                                            // state with the server's values.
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

                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    public void onTextChanged(CharSequence s, int start, int before, int count) {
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


                TextView submit = (TextView) dialog1234.findViewById(R.id.submit);
                submit.setTypeface(font);


                TextView b = (TextView) dialog1234.findViewById(R.id.b);
                TextView c = (TextView) dialog1234.findViewById(R.id.c);

                TextView d = (TextView) dialog1234.findViewById(R.id.d);
                TextView j = (TextView) dialog1234.findViewById(R.id.j);

                TextView f = (TextView) dialog1234.findViewById(R.id.f);
                TextView g = (TextView) dialog1234.findViewById(R.id.g);

                TextView h = (TextView) dialog1234.findViewById(R.id.h);
                TextView i = (TextView) dialog1234.findViewById(R.id.i);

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
                        // Checks run in a fixed order: first name, last name, mobile of exactly 10
                        // characters, state, city, address, landmark, then zipcode; the first
                        // failure shows its alert and nothing is sent.
                        if (firstnameuser.getText().toString().isEmpty()) {

                            final SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order.this);
                            sDialog.setTitleText(STORE_NAME);
                            sDialog.setContentText("Please Enter First Name!! ");


                            sDialog.show();
                            sDialog.setCancelable(true);
                            Button btn1 = (Button) sDialog.findViewById(R.id.confirm_button);
                            btn1.setBackgroundColor(btn1.getResources().getColor(R.color.colorAccent));

                            Button btn2 = (Button) sDialog.findViewById(R.id.cancel_button);
                            btn2.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));


                        } else if (lastname.getText().toString().isEmpty()) {


                            final SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order.this);
                            sDialog.setTitleText(STORE_NAME);
                            sDialog.setContentText("Please Enter Last Name!! ");


                            sDialog.show();
                            sDialog.setCancelable(true);
                            Button btn1 = (Button) sDialog.findViewById(R.id.confirm_button);
                            btn1.setBackgroundColor(btn1.getResources().getColor(R.color.colorAccent));

                            Button btn2 = (Button) sDialog.findViewById(R.id.cancel_button);
                            btn2.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));


                        } else if (editTextmob.getText().toString().length() != 10) {


                            final SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order.this);
                            sDialog.setTitleText(STORE_NAME);
                            sDialog.setContentText("Please Enter 10 digit mobile number!! ");


                            sDialog.show();
                            sDialog.setCancelable(true);
                            Button btn1 = (Button) sDialog.findViewById(R.id.confirm_button);
                            btn1.setBackgroundColor(btn1.getResources().getColor(R.color.colorAccent));

                            Button btn2 = (Button) sDialog.findViewById(R.id.cancel_button);
                            btn2.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));


                        } else if (state.getText().toString().isEmpty()) {
                            final SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order.this);
                            sDialog.setTitleText(STORE_NAME);
                            sDialog.setContentText("Please Enter state!! ");


                            sDialog.show();
                            sDialog.setCancelable(true);
                            Button btn1 = (Button) sDialog.findViewById(R.id.confirm_button);
                            btn1.setBackgroundColor(btn1.getResources().getColor(R.color.colorAccent));

                            Button btn2 = (Button) sDialog.findViewById(R.id.cancel_button);
                            btn2.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));


                        } else if (cityname.getText().toString().isEmpty()) {
                            final SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order.this);
                            sDialog.setTitleText(STORE_NAME);
                            sDialog.setContentText("Please Enter city name!! ");

                            sDialog.show();
                            sDialog.setCancelable(true);
                            Button btn1 = (Button) sDialog.findViewById(R.id.confirm_button);
                            btn1.setBackgroundColor(btn1.getResources().getColor(R.color.colorAccent));

                            Button btn2 = (Button) sDialog.findViewById(R.id.cancel_button);
                            btn2.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));


                        } else if (address.getText().toString().isEmpty()) {
                            final SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order.this);
                            sDialog.setTitleText(STORE_NAME);
                            sDialog.setContentText("Please Enter address!! ");


                            sDialog.show();
                            sDialog.setCancelable(true);
                            Button btn1 = (Button) sDialog.findViewById(R.id.confirm_button);
                            btn1.setBackgroundColor(btn1.getResources().getColor(R.color.colorAccent));

                            Button btn2 = (Button) sDialog.findViewById(R.id.cancel_button);
                            btn2.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));


                        } else if (landmark.getText().toString().isEmpty()) {
                            final SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order.this);
                            sDialog.setTitleText(STORE_NAME);
                            sDialog.setContentText("Please Enter landmark!! ");
                            sDialog.show();
                            sDialog.setCancelable(true);
                            Button btn1 = (Button) sDialog.findViewById(R.id.confirm_button);
                            btn1.setBackgroundColor(btn1.getResources().getColor(R.color.colorAccent));

                            Button btn2 = (Button) sDialog.findViewById(R.id.cancel_button);
                            btn2.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));


                        } else if (zipcode.getText().toString().length() != 6) {


                            // Requires exactly six characters. The lookup watcher fires at six or
                            // more, so a longer entry can still fill city and state yet fail this
                            // check.
                            final SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order.this);
                            sDialog.setTitleText(STORE_NAME);
                            sDialog.setContentText("Please Enter Valid zipcode!! ");


                            sDialog.show();
                            sDialog.setCancelable(true);
                            Button btn1 = (Button) sDialog.findViewById(R.id.confirm_button);
                            btn1.setBackgroundColor(btn1.getResources().getColor(R.color.colorAccent));

                            Button btn2 = (Button) sDialog.findViewById(R.id.cancel_button);
                            btn2.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));


                        } else {


                            // Progress stays up until the add-address reply; on success it is
                            // dismissed before the confirmation appears.
                            final SpotsDialog pDialog = new SpotsDialog(Address_list_order.this, R.style.Custom);
                            pDialog.show();

                            ApiServiceAddAddress apiService = RetroClient.getApiServiceAddAddress();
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


                            Call<GetLoginDetail> resultCall = apiService.uploadImage(map);
                            resultCall.enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {

                                    if (response.code() == 200) {

                                        if (response.body().getSuccess().equals("1")) {

                                            pDialog.dismiss();
                                            final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order.this, SweetAlertDialog.SUCCESS_TYPE);
                                            sweetAlertDialog.setTitleText(STORE_NAME);
                                            sweetAlertDialog.setContentText(response.body().getMessage());
                                            sweetAlertDialog.show();
                                            sweetAlertDialog.setCanceledOnTouchOutside(false);
                                            sweetAlertDialog.setCancelable(false);

                                            // Confirming closes the form and reloads the list. The
                                            // reload builds a new adapter, so no row shows as
                                            // checked even though Address_id keeps any earlier
                                            // choice.
                                            sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sDialog) {


                                                    dialog1234.dismiss();
                                                    sDialog.dismiss();
                                                    getAddressList();

                                                }
                                            });

                                            Button btn1 = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                            btn1.setBackgroundColor(btn1.getResources().getColor(R.color.colorAccent));

                                            Button btn2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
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


        // The address list and IP lookups both start here; each returns at once when uid is null.
        getAddressList();
        getIP();
        // Filters only when the text is empty (restoring the full list) or at least two characters
        // long; typing a single character leaves the list as it was.
        usersearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 1 || s.length() == 0)
                    mAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // Bound after the listeners above that use them; those listeners only run after onCreate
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


        // Hides the panel and backdrop and plays the slide-down animation; orderplace keeps the
        // last option chosen.
        closedd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blurlayout.setVisibility(View.GONE);
                extracod.setVisibility(View.GONE);
                extracod.startAnimation(slidedown);
            }
        });


        // Second cart fetch: besides the totals it fills the old price and overall discount, then
        // requests store details inside its success branch, because the grand total computed there
        // needs totalamountst from this response.
        if (uid != null) {

            ApiServiceCartView apiService = RetroClient.getApiServiceCartView();
            HashMap<String, RequestBody> map = new HashMap<>();
            map.put("vid", toRequestBody("5e564bd8bc827"));
            map.put("uid", toRequestBody(uid));

            Call<GetLoginDetail> resultCall = apiService.uploadImage(map);
            resultCall.enqueue(new Callback<GetLoginDetail>() {
                @Override
                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {

                    if (response.code() == 200) {

                        if (response.body().getSuccess().equals("1")) {

                            totalcart.setText(response.body().getCount());

                            price.setText(response.body().getTotal_amount());
                            totalamountst = response.body().getTotal_amount();

                            totalprice.setText("₹ " + totalamountst);


                            totaloldprice.setText("₹ " + response.body().getOld_amount());
                            totaldiscount.setText("- ₹ " + response.body().getDiscount());


                            // Store details give the vendor id, cod and shipping charges and the
                            // payment gateway mode.
                            ApiServiceStoreDetails apiService = RetroClient.getApiServiceStoreDetails();
                            HashMap<String, RequestBody> map = new HashMap<>();
                            map.put("vid", toRequestBody("5e564bd8bc827"));


                            Call<GetLoginDetail> resultCall = apiService.uploadImage(map);
                            resultCall.enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {

                                    if (response.code() == 200) {


                                        if (response.body().getSuccess().equals("1")) {

                                            // Only the first returned role is read; the charges go
                                            // through Integer.parseInt, so they need to be
                                            // whole-number strings.
                                            vendor_id = response.body().getUserRoles().get(0).getVendor_id();
                                            codchargevalue = Integer.parseInt(response.body().getUserRoles().get(0).getCod_charge());
                                            shippingchargevalue = Integer.parseInt(response.body().getUserRoles().get(0).getShipping_charge());
                                            Payment_Mode = response.body().getUserRoles().get(0).getPayment_gateway();

                                            // Gateway setup depends on the mode: "1" takes the
                                            // Razorpay key from this response, while "2" and "3"
                                            // start separate requests for the Paytm and PayU
                                            // settings.
                                            if(Payment_Mode.equals("1")){
                                                RAZORPAY_KEY = response.body().getUserRoles().get(0).getRazorpay_key();
                                            }
                                            if (Payment_Mode.equals("2")) {
                                                GetParams();
                                            }
                                            if (Payment_Mode.equals("3")) {
                                                GetPayuParams();
                                            }


                                            // The text "0" shows as Free, any other value as a
                                            // rupee amount.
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

                                            // Initial grand total: cart plus both charges, without
                                            // subtracting dis_amount; with 1000, 40 and 50 it
                                            // shows "₹ 1090" until an option or coupon recomputes
                                            // it.
                                            int amt1 = Integer.parseInt(totalamountst) + codchargevalue + shippingchargevalue;
                                            String prc2 = String.valueOf(amt1);
                                            totalamount.setText("₹ " + prc2);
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


        codorder.setOnClickListener(new View.OnClickListener() {
            // Places the order for the option stored in orderplace; each branch first asks for
            // confirmation. With orderplace still "0" no branch matches and the tap does nothing.
            @Override
            public void onClick(View v) {


                if (orderplace.equals("1")) {
                    final SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order.this, SweetAlertDialog.NORMAL_TYPE);
                    sDialog.setTitleText(STORE_NAME);
                    sDialog.setContentText("Are you sure to want to  this order?");
                    sDialog.setConfirmText("Yes!");
                    sDialog.setCancelText("No!");
                    sDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sDialog.dismiss();

                            final SpotsDialog pDialog = new SpotsDialog(Address_list_order.this, R.style.Custom);
                            pDialog.show();


                            // The cod order goes straight to the order-insert endpoint with
                            // payment_status "0", payment_gateway "0" and an empty transaction id;
                            // no gateway is involved.
                            ApiServiceOrderInsert apiService = RetroClient.getApiServiceOrderInsert();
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
                            map.put("ip_address", toRequestBody(IPaddress));


                            Call<GetLoginDetail> resultCall = apiService.uploadImage(map);
                            resultCall.enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {

                                    if (response.code() == 200) {

                                        if (response.body().getSuccess().equals("1")) {

                                            pDialog.dismiss();
                                            final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order.this, SweetAlertDialog.SUCCESS_TYPE);
                                            sweetAlertDialog.setTitleText(STORE_NAME);
                                            sweetAlertDialog.setContentText(response.body().getMessage());
                                            sweetAlertDialog.show();
                                            sweetAlertDialog.setCanceledOnTouchOutside(false);
                                            sweetAlertDialog.setCancelable(false);

                                            sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sDialog) {


                                                    sDialog.dismiss();
                                                    // Goes to MainActivity_Home without finishing this
                                                    // activity, so the checkout screen stays on the back
                                                    // stack.
                                                    Intent i = new Intent(getApplicationContext(), MainActivity_Home.class);
                                                    startActivity(i);

                                                }
                                            });

                                            Button btn1 = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                            btn1.setBackgroundColor(btn1.getResources().getColor(R.color.colorAccent));

                                            Button btn2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                                            btn2.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));


                                        }
                                        if (response.body().getSuccess().equals("0")) {
                                            pDialog.dismiss();
                                            final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order.this);
                                            sweetAlertDialog.setTitleText(STORE_NAME);
                                            sweetAlertDialog.setContentText(response.body().getMessage());
                                            sweetAlertDialog.show();
                                            sweetAlertDialog.setCancelable(true);
                                            Button btn1 = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                            btn1.setBackgroundColor(btn1.getResources().getColor(R.color.colorAccent));

                                            Button btn2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                                            btn2.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                                        }

                                    }

                                }

                                @Override
                                public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                                    pDialog.dismiss();
                                    // Shown when the request fails at the network level; nothing
                                    // is retried.
                                    Toast.makeText(Address_list_order.this, "Unable to place order. Please try again.", Toast.LENGTH_SHORT).show();
                                }
                            });


                        }
                    });
                    sDialog.show();
                    Button btn1 = (Button) sDialog.findViewById(R.id.confirm_button);
                    btn1.setBackgroundColor(btn1.getResources().getColor(R.color.colorAccent));

                    Button btn2 = (Button) sDialog.findViewById(R.id.cancel_button);
                    btn2.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                }
                if (orderplace.equals("2")) {
                    final SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order.this, SweetAlertDialog.NORMAL_TYPE);
                    sDialog.setTitleText(STORE_NAME);
                    sDialog.setContentText("Are you sure to want to  this order?");
                    sDialog.setConfirmText("Yes!");
                    sDialog.setCancelText("No!");
                    sDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sDialog.dismiss();


                            // The semicod path fetches the cart again so the online part is
                            // computed from the server's current total, not from totalamountst.
                            ApiServiceCartView apiService = RetroClient.getApiServiceCartView();
                            HashMap<String, RequestBody> map = new HashMap<>();
                            map.put("vid", toRequestBody("5e564bd8bc827"));
                            map.put("uid", toRequestBody(uid));

                            Call<GetLoginDetail> resultCall = apiService.uploadImage(map);
                            resultCall.enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {

                                    if (response.code() == 200) {

                                        if (response.body().getSuccess().equals("1")) {

                                            // Marks the partial-online path before the dummy
                                            // insert, so gateway callbacks later send
                                            // payment_status "5". Worked example: cart 1000,
                                            // discount 100, shipping 50 gives (950 * 10) / 100 =
                                            // 95; integer division truncates, so 955 gives 95, not
                                            // 95.5. The cod charge is not part of this amount.
                                            chekcmethod = "1";


                                            // 10% of the payable amount is collected online
                                            int bbbv = (Integer.parseInt(response.body().getTotal_amount()) - Integer.parseInt(dis_amount) + shippingchargevalue) * 10 / 100;
                                            // Razorpay takes the amount in paise, so 95 rupees
                                            // becomes 9500; Paytm and PayU receive the rupee value
                                            // "95".
                                            int finalamount = bbbv * 100;


                                            // Creates the order before payment with payment_status
                                            // "5"; payment_gateway is sent as "2" whichever
                                            // Payment_Mode is active.
                                            ApiServiceOrderInsertDummy apiService = RetroClient.getApiServiceOrderInsertDummy();
                                            HashMap<String, RequestBody> map = new HashMap<>();
                                            map.put("vid", toRequestBody("5e564bd8bc827"));
                                            map.put("uid", toRequestBody(uid));
                                            map.put("address_id", toRequestBody(Address_id));
                                            map.put("payment_status", toRequestBody("5"));
                                            map.put("app_status", toRequestBody("1"));
                                            map.put("payment_gateway", toRequestBody("2"));
                                            map.put("coupon_id", toRequestBody(Coupon_id));
                                            map.put("dis_amount", toRequestBody(dis_amount));
                                            map.put("ip_address", toRequestBody(IPaddress));


                                            Call<GetLoginDetail> resultCall = apiService.uploadImage(map);
                                            resultCall.enqueue(new Callback<GetLoginDetail>() {
                                                @Override
                                                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {

                                                    if (response.code() == 200) {

                                                        if (response.body().getSuccess().equals("1")) {

                                                            // Stored before the gateway starts so startPayment
                                                            // can include it in the Razorpay notes.
                                                            invoice_id = response.body().getInvoice_id();

                                                            if (Payment_Mode.equals("1")) {
                                                                startPayment(finalamount);
                                                            }
                                                            // Finalamountpaytm is set before the checksum
                                                            // request so onTransactionResponse can compare
                                                            // Paytm's reported amount with it.
                                                            if (Payment_Mode.equals("2")) {
                                                                Finalamountpaytm = String.valueOf(bbbv);
                                                                generateCheckSum(String.valueOf(bbbv));
                                                            }
                                                            if (Payment_Mode.equals("3")) {
                                                                startpaymentPayU(String.valueOf(bbbv));
                                                            }


                                                        }
                                                        if (response.body().getSuccess().equals("0")) {
                                                            final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order.this);
                                                            sweetAlertDialog.setTitleText(STORE_NAME);
                                                            sweetAlertDialog.setContentText(response.body().getMessage());
                                                            sweetAlertDialog.show();
                                                            sweetAlertDialog.setCancelable(true);
                                                            Button btn1 = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                                            btn1.setBackgroundColor(btn1.getResources().getColor(R.color.colorAccent));

                                                            Button btn2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                                                            btn2.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                                                        }


                                                    }

                                                }

                                                @Override
                                                public void onFailure(Call<GetLoginDetail> call, Throwable t) {

                                                }
                                            });


                                        }
                                        if (response.body().getSuccess().equals("0")) {
                                            final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order.this);
                                            sweetAlertDialog.setTitleText(STORE_NAME);
                                            sweetAlertDialog.setContentText(response.body().getMessage());
                                            sweetAlertDialog.show();
                                            sweetAlertDialog.setCancelable(true);
                                            Button btn1 = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                            btn1.setBackgroundColor(btn1.getResources().getColor(R.color.colorAccent));

                                            Button btn2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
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
                    btn1.setBackgroundColor(btn1.getResources().getColor(R.color.colorAccent));

                    Button btn2 = (Button) sDialog.findViewById(R.id.cancel_button);
                    btn2.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                }
                if (orderplace.equals("3")) {
                    final SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order.this, SweetAlertDialog.NORMAL_TYPE);
                    sDialog.setTitleText(STORE_NAME);
                    sDialog.setContentText("Are you sure to want to  this order?");
                    sDialog.setConfirmText("Yes!");
                    sDialog.setCancelText("No!");
                    sDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sDialog.dismiss();


                            // The online path also refetches the cart and charges the full amount:
                            // 1000 - 100 + 50 = 950 rupees, so 95000 paise for Razorpay.
                            ApiServiceCartView apiService = RetroClient.getApiServiceCartView();
                            HashMap<String, RequestBody> map = new HashMap<>();
                            map.put("vid", toRequestBody("5e564bd8bc827"));
                            map.put("uid", toRequestBody(uid));

                            Call<GetLoginDetail> resultCall = apiService.uploadImage(map);
                            resultCall.enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {

                                    if (response.code() == 200) {

                                        if (response.body().getSuccess().equals("1")) {

                                            // Marks the full-online path so gateway callbacks send
                                            // payment_status "4".
                                            chekcmethod = "0";

                                            int amsp = Integer.parseInt(response.body().getTotal_amount()) - Integer.parseInt(dis_amount) + shippingchargevalue;
                                            int finalamount = amsp * 100;


                                            ApiServiceOrderInsertDummy apiService = RetroClient.getApiServiceOrderInsertDummy();
                                            HashMap<String, RequestBody> map = new HashMap<>();
                                            map.put("vid", toRequestBody("5e564bd8bc827"));
                                            map.put("uid", toRequestBody(uid));
                                            map.put("address_id", toRequestBody(Address_id));
                                            // Same dummy insert as the partial path except for
                                            // payment_status "4".
                                            map.put("payment_status", toRequestBody("4"));
                                            map.put("app_status", toRequestBody("1"));
                                            map.put("payment_gateway", toRequestBody("2"));
                                            map.put("coupon_id", toRequestBody(Coupon_id));
                                            map.put("dis_amount", toRequestBody(dis_amount));
                                            map.put("ip_address", toRequestBody(IPaddress));


                                            Call<GetLoginDetail> resultCall = apiService.uploadImage(map);
                                            resultCall.enqueue(new Callback<GetLoginDetail>() {
                                                @Override
                                                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {

                                                    if (response.code() == 200) {

                                                        if (response.body().getSuccess().equals("1")) {

                                                            invoice_id = response.body().getInvoice_id();

                                                            if (Payment_Mode.equals("1")) {
                                                                startPayment(finalamount);
                                                            }
                                                            if (Payment_Mode.equals("2")) {
                                                                Finalamountpaytm = String.valueOf(amsp);
                                                                generateCheckSum(String.valueOf(amsp));
                                                            }
                                                            if (Payment_Mode.equals("3")) {
                                                                startpaymentPayU(String.valueOf(amsp));
                                                            }


                                                        }
                                                        if (response.body().getSuccess().equals("0")) {
                                                            final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order.this);
                                                            sweetAlertDialog.setTitleText(STORE_NAME);
                                                            sweetAlertDialog.setContentText(response.body().getMessage());
                                                            sweetAlertDialog.show();
                                                            sweetAlertDialog.setCancelable(true);
                                                            Button btn1 = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                                            btn1.setBackgroundColor(btn1.getResources().getColor(R.color.colorAccent));

                                                            Button btn2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                                                            btn2.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                                                        }


                                                    }

                                                }

                                                @Override
                                                public void onFailure(Call<GetLoginDetail> call, Throwable t) {

                                                }
                                            });


                                        }
                                        if (response.body().getSuccess().equals("0")) {
                                            final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order.this);
                                            sweetAlertDialog.setTitleText(STORE_NAME);
                                            sweetAlertDialog.setContentText(response.body().getMessage());
                                            sweetAlertDialog.show();
                                            sweetAlertDialog.setCancelable(true);
                                            Button btn1 = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                            btn1.setBackgroundColor(btn1.getResources().getColor(R.color.colorAccent));

                                            Button btn2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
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
                    btn1.setBackgroundColor(btn1.getResources().getColor(R.color.colorAccent));

                    Button btn2 = (Button) sDialog.findViewById(R.id.cancel_button);
                    btn2.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                }

            }
        });


    }







    /**
     * Loads the Paytm merchant settings into the M_ID, CHANNEL_ID, INDUSTRY_TYPE_ID, WEBSITE and
     * MERCHANTKEY fields. The store-details response calls it when Payment_Mode is "2", and
     * generateCheckSum later reads these fields, so a checksum requested before this reply arrives
     * uses empty strings. A "401" success value or a network failure leaves the fields unchanged.
     */
    public void GetParams() {

        ApiPaytmParams apiService = RetroClient.getApiPaytmParams();
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("vid", toRequestBody("5e564bd8bc827"));


        Call<GetLoginDetail> resultCall = apiService.uploadImage(map);
        resultCall.enqueue(new Callback<GetLoginDetail>() {
            @Override
            public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {

                if (response.code() == 200) {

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
     * Loads the PayU merchant key and salt into fields that startpaymentPayU forwards as extras;
     * it is called only when the store's Payment_Mode is "3", and a failure leaves both empty.
     */
    public void GetPayuParams() {

        ApiPayuParams apiService = RetroClient.getApiPayuParams();
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("vid", toRequestBody("5e564bd8bc827"));


        Call<GetLoginDetail> resultCall = apiService.uploadImage(map);
        resultCall.enqueue(new Callback<GetLoginDetail>() {
            @Override
            public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {

                if (response.code() == 200) {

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
     * Fetches the user's saved addresses and rebinds the list with a new adapter, or with an empty
     * one when the server answers "0". It returns at once when uid is null; the initial load, a
     * successful add, edit or delete all call it.
     */
    public void getAddressList() {
        if (uid == null) return;

        final SpotsDialog pDialog = new SpotsDialog(Address_list_order.this, R.style.Custom);
        pDialog.show();

        ApiServiceAddressList apiService = RetroClient.getApiServiceAddressList();
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("uid", toRequestBody(uid));

        Call<GetLoginDetail> resultCall = apiService.uploadImage(map);
        resultCall.enqueue(new Callback<GetLoginDetail>() {
            @Override
            public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {

                if (response.code() == 200) {


                    if (response.body().getSuccess().equals("1")) {

                        pDialog.dismiss();

                        // A new list on each response, so earlier rows never linger; the search
                        // icon appears because addresses exist.
                        mListItem2 = new ArrayList<ProductItem>();
                        mListItem2.clear();
                        search.setVisibility(View.VISIBLE);
                        for (int i = 0; i < response.body().getUserRoles().size(); i++) {
                            ProductItem listItem2 = new ProductItem();

                            listItem2.setAddress_id(response.body().getUserRoles().get(i).getAddress_id());
                            listItem2.setAddress(response.body().getUserRoles().get(i).getAddress());
                            // The combined first and last name is the field the search filter
                            // matches on and the row label shows.
                            listItem2.setName(response.body().getUserRoles().get(i).getFirst_name() + " " + response.body().getUserRoles().get(i).getLast_name());
                            listItem2.setFname(response.body().getUserRoles().get(i).getFirst_name());
                            listItem2.setLname(response.body().getUserRoles().get(i).getLast_name());
                            listItem2.setEmail(response.body().getUserRoles().get(i).getEmail());
                            listItem2.setMobile_no(response.body().getUserRoles().get(i).getMobile_no());
                            listItem2.setLandmark(response.body().getUserRoles().get(i).getLandmark());
                            listItem2.setCity(response.body().getUserRoles().get(i).getCity());
                            listItem2.setCountry(response.body().getUserRoles().get(i).getCountry());
                            listItem2.setState(response.body().getUserRoles().get(i).getState());
                            listItem2.setZipcode(response.body().getUserRoles().get(i).getZip_code());


                            mListItem2.add(listItem2);
                        }
                        // A new adapter starts with no checked row, while Address_id and the
                        // delivery address text keep any earlier choice.
                        mAdapter = new AddToCartAdapter(Address_list_order.this, mListItem2);
                        list.setAdapter(mAdapter);

                    }
                    // No addresses: the search icon is hidden and an empty adapter replaces the
                    // old rows.
                    if (response.body().getSuccess().equals("0")) {
                        pDialog.dismiss();
                        search.setVisibility(View.GONE);
                        mListItem2 = new ArrayList<ProductItem>();
                        mAdapter = new AddToCartAdapter(Address_list_order.this, mListItem2);
                        list.setAdapter(mAdapter);
                    }

                    if (response.body().getSuccess().equals("2")) {

                    }

                }

            }

            @Override
            public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                pDialog.dismiss();
                Toast.makeText(Address_list_order.this, "Unable to load addresses. Please try again.", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Wraps a string as a text/plain request body so it can be placed in the part maps these
     * Retrofit services take.
     */
    public static RequestBody toRequestBody(String value) {
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), value);
        return body;
    }

    /**
     * Opens the Razorpay checkout for an amount in paise, taken from the order paths' finalamount.
     * It uses the key from store details and the profile fields for prefill; the result arrives
     * through onPaymentSuccess or onPaymentError on this activity.
     */
    public void startPayment(int amount) {
        Checkout.preload(Address_list_order.this);
        Checkout checkout = new Checkout();
        checkout.setKeyID(RAZORPAY_KEY);

        try {
            JSONObject options = new JSONObject();
            options.put("name", Name);
            options.put("description", "Online Paymeny - " + STORE_NAME);
            options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png");
            options.put("currency", "INR");
            // amount in paise
            options.put("amount", amount);
            // Asks Razorpay to capture the payment automatically.
            options.put("payment_capture", 1);

            JSONObject preFill = new JSONObject();
            preFill.put("email", Email);
            preFill.put("contact", Mobile);

            JSONObject notes = new JSONObject();
            // Notes carry the order identity with the payment: vendor_id as merchant_order_id plus
            // user_id, invoice_id and Address_id.
            notes.put("merchant_order_id", vendor_id);
            notes.put("uid", user_id);
            notes.put("invoice_id", invoice_id);
            notes.put("address_id", Address_id);

            options.put("notes", notes);
            options.put("prefill", preFill);

            checkout.open(Address_list_order.this, options);
        } catch (Exception e) {
            // JSON errors and errors from opening the checkout are shown as a toast and logged; no
            // payment screen appears then.
            Toast.makeText(this, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Address list adapter offering a single choice over rows that each hold their own radio
     * button, plus per-row edit and delete actions and a name-prefix filter. mOriginalValues
     * starts as the same list object as mToppingListItem; filtering only replaces
     * mToppingListItem, so the full list stays available for an empty query.
     */
    public class AddToCartAdapter extends BaseAdapter implements Filterable {
        RadioButton selected = null;
        Context ctx;
        private LayoutInflater inflater = null;
        /**
         * The rows' radio buttons are not in a RadioGroup, so these remember the checked row: its
         * position (-1 for none) and its button, which is unchecked when another row is picked.
         */
        private int mSelectedPosition = -1;
        private RadioButton mSelectedRB;
        private ArrayList<ProductItem> mOriginalValues;
        ArrayList<ProductItem> mToppingListItem;

        public AddToCartAdapter(Context context, ArrayList<ProductItem> results) {
            ctx = context;
            mToppingListItem = results;
            mOriginalValues = results;
            inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // Counts the rows currently shown, which after filtering is the filtered list.
            return mToppingListItem.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the ProductItem; code here reads mToppingListItem
            // directly.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public Filter getFilter() {
            // A new Filter per call, so each keystroke in the search box builds its own; Android's
            // Filter runs performFiltering off the UI thread and publishResults on it.
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults results = new FilterResults();
                    final ArrayList<ProductItem> mListItem = new ArrayList<ProductItem>();

                    if (mOriginalValues == null) {
                        mOriginalValues = new ArrayList<ProductItem>(mToppingListItem);
                    }
                    // An empty query hands back the complete original list.
                    if (constraint == null || constraint.length() == 0) {
                        results.count = mOriginalValues.size();
                        results.values = mOriginalValues;
                    } else {

                        // Case-insensitive prefix match on the combined name: "Main Store" matches
                        // "ma" and "main s" but not "st".
                        constraint = constraint.toString().toLowerCase();

                        for (int i = 0; i < mOriginalValues.size(); i++) {
                            String data = mOriginalValues.get(i).getName();
                            if (data.toLowerCase().startsWith(constraint.toString())) {
                                // Positions change once rows are filtered, so the remembered
                                // checked row is cleared whenever a row matches; Address_id is
                                // untouched.
                                mSelectedPosition = -1;
                                // Filtered rows are new ProductItem objects built from the
                                // original's twelve values.
                                mListItem.add(
                                        new ProductItem(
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
                        results.count = mListItem.size();
                        results.values = mListItem;

                    }
                    return results;
                }

                @Override
                protected void publishResults(CharSequence constraint,
                                              FilterResults results) {
                    // Shows the filtered list and redraws the rows.
                    mToppingListItem = (ArrayList<ProductItem>) results.values;
                    notifyDataSetChanged();
                }

            };


        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            AddToCartAdapter.Holder holder = new AddToCartAdapter.Holder();
            View rowView;

            rowView = inflater.inflate(R.layout.addresslist_item, null);
            holder.rdcheck = (RadioButton) rowView.findViewById(R.id.rdcheck);
            holder.rdcheck.setTypeface(font);
            holder.fname = (TextView) rowView.findViewById(R.id.name);
            holder.address = (TextView) rowView.findViewById(R.id.address);

            holder.edit = (TextView) rowView.findViewById(R.id.edit);
            holder.remove = (TextView) rowView.findViewById(R.id.remove);

            holder.fname.setTypeface(font);
            holder.address.setTypeface(font);
            holder.edit.setTypeface(font);
            holder.remove.setTypeface(font);


            // The radio label shows the name, the name field shows the mobile, and the address
            // text reads "<name> - <mobile>", a line break, then "<address>, <landmark>, <city>,
            // <zipcode>".
            holder.rdcheck.setText(mToppingListItem.get(position).getName());
            holder.fname.setText(mToppingListItem.get(position).getMobile_no());
            holder.address.setText(mToppingListItem.get(position).getName() + " - " + mToppingListItem.get(position).getMobile_no() + "\n" + mToppingListItem.get(position).getAddress() + ", " + mToppingListItem.get(position).getLandmark() + ", " + mToppingListItem.get(position).getCity() + ", " + mToppingListItem.get(position).getZipcode());

            final RadioButton rbFolder = (RadioButton) rowView.findViewById(R.id.rdcheck);
            // Choosing a row writes its address into the summary and Address_id, then unchecks the
            // previously checked button if it belongs to another position.
            rbFolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dlvaddress.setText(mToppingListItem.get(position).getAddress() + ", " + mToppingListItem.get(position).getLandmark() + ", " + mToppingListItem.get(position).getCity() + ", " + mToppingListItem.get(position).getZipcode());
                    Address_id = mToppingListItem.get(position).getAddress_id();

                    if (position != mSelectedPosition && mSelectedRB != null) {
                        mSelectedRB.setChecked(false);
                    }
                    mSelectedPosition = position;
                    mSelectedRB = (RadioButton) view;

                }
            });
            // Restores the checked state when the row is rebuilt; if the selected row was redrawn,
            // mSelectedRB is moved to the new button so the next selection unchecks the visible
            // one.
            if (mSelectedPosition != position) {
                rbFolder.setChecked(false);
            } else {
                rbFolder.setChecked(true);
                if (mSelectedRB != null && rbFolder != mSelectedRB) {
                    mSelectedRB = rbFolder;
                }
            }
            // Delete asks for confirmation, then sends the address id of the row at that position.
            holder.remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    final int noo = position;

                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order.this, SweetAlertDialog.NORMAL_TYPE);
                    sweetAlertDialog.setTitleText("Confirm Deletion...");
                    sweetAlertDialog.setContentText("Delete this Address ?");
                    sweetAlertDialog.setCancelText("Cancel!");
                    sweetAlertDialog.setConfirmText("Delete!");
                    sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismiss();

                            ApiServiceDeleteAddress apiService = RetroClient.getApiServiceDeleteAddress();
                            HashMap<String, RequestBody> map = new HashMap<>();
                            // Captured before the request so the comparison after the reply uses
                            // the id that was removed, even once the list is rebuilt.
                            final String deletedId = mToppingListItem.get(noo).getAddress_id();
                            map.put("address_id", Address_list_order.toRequestBody(deletedId));


                            Call<GetLoginDetail> resultCall = apiService.uploadImage(map);
                            resultCall.enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {

                                    if (response.code() == 200) {

                                        if (response.body().getSuccess().equals("1")) {


                                            final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order.this, SweetAlertDialog.SUCCESS_TYPE);
                                            sweetAlertDialog.setTitleText(STORE_NAME);
                                            sweetAlertDialog.setContentText(response.body().getMessage());
                                            sweetAlertDialog.show();
                                            sweetAlertDialog.setCanceledOnTouchOutside(false);
                                            sweetAlertDialog.setCancelable(false);

                                            sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sDialog) {

                                                    sDialog.dismiss();
                                                }
                                            });

                                            Button btn1 = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                            btn1.setBackgroundColor(btn1.getResources().getColor(R.color.colorAccent));

                                            Button btn2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                                            btn2.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));


                                            // Deleting the chosen address also clears the choice,
                                            // so the payment options ask for an address again.
                                            if (deletedId.equals(Address_id)) {
                                                Address_id = "0";
                                                dlvaddress.setText("");
                                            }
                                            // The reload starts as soon as the success dialog is
                                            // shown, not when it is confirmed.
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
                    Button btn1 = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                    btn1.setBackgroundColor(btn1.getResources().getColor(R.color.colorAccent));

                    Button btn2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                    btn2.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));


                }
            });

            holder.edit.setOnClickListener(new View.OnClickListener() {
                // Opens the same form used for adding, prefilled from this row, and saves through
                // the edit endpoint with the row's address id.
                @Override
                public void onClick(View v) {

                    final Dialog dialog1234 = new Dialog(Address_list_order.this, R.style.MyTheme);
                    dialog1234.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog1234.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    dialog1234.setContentView(R.layout.add_address);
                    dialog1234.setCancelable(false);
                    dialog1234.setCanceledOnTouchOutside(true);
                    dialog1234.show();
                    dialog1234.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    FontAwesome.applyToAllViews(Address_list_order.this, dialog1234.findViewById(R.id.activity_main));


                    ImageView backto = (ImageView) dialog1234.findViewById(R.id.backto);
                    TextView prodtitle = (TextView) dialog1234.findViewById(R.id.prodtitle);
                    prodtitle.setText("Edit Adress");
                    prodtitle.setTypeface(font);
                    backto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog1234.dismiss();
                        }
                    });

                    final EditText firstnameuser = (EditText) dialog1234.findViewById(R.id.firstnameuser);
                    final EditText lastname = (EditText) dialog1234.findViewById(R.id.lastname);
                    final EditText editTextmob = (EditText) dialog1234.findViewById(R.id.editTextmob);
                    final EditText state = (EditText) dialog1234.findViewById(R.id.state);
                    final EditText cityname = (EditText) dialog1234.findViewById(R.id.cityname);
                    final EditText address = (EditText) dialog1234.findViewById(R.id.address);
                    final EditText landmark = (EditText) dialog1234.findViewById(R.id.landmark);
                    final EditText zipcode = (EditText) dialog1234.findViewById(R.id.zipcode);

                    // Same zipcode lookup as the add form, writing the shared data field.
                    zipcode.addTextChangedListener(new TextWatcher() {
                        public void afterTextChanged(Editable s) {
                            if (s.equals(null) && s.equals("")) {
                                flag = false;

                            } else {
                                flag = true;
                                data = zipcode.getText().toString();
                            }


                            if (data.length() >= 6) {


                                ApiServiceZipcodeWiseData apiService = RetroClient.getApiServiceZipcodeWiseData();
                                HashMap<String, RequestBody> map = new HashMap<>();
                                map.put("vendor_id", toRequestBody(uid));
                                map.put("device_from", toRequestBody("1"));
                                map.put("zip_code", toRequestBody(data));


                                Call<GetLoginDetail> resultCall = apiService.uploadImage(map);
                                resultCall.enqueue(new Callback<GetLoginDetail>() {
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

                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        public void onTextChanged(CharSequence s, int start, int before, int count) {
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
                    // The watcher is already attached, so prefilling a six-character zipcode
                    // triggers a lookup right away, and its reply can overwrite the prefilled city
                    // and state.
                    zipcode.setText(mToppingListItem.get(position).getZipcode());

                    TextView submit = (TextView) dialog1234.findViewById(R.id.submit);
                    submit.setTypeface(font);


                    TextView b = (TextView) dialog1234.findViewById(R.id.b);
                    TextView c = (TextView) dialog1234.findViewById(R.id.c);

                    TextView d = (TextView) dialog1234.findViewById(R.id.d);
                    TextView j = (TextView) dialog1234.findViewById(R.id.j);

                    TextView f = (TextView) dialog1234.findViewById(R.id.f);
                    TextView g = (TextView) dialog1234.findViewById(R.id.g);

                    TextView h = (TextView) dialog1234.findViewById(R.id.h);
                    TextView i = (TextView) dialog1234.findViewById(R.id.i);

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
                            // Same validation order and messages as the add form.
                            if (firstnameuser.getText().toString().isEmpty()) {

                                final SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order.this);
                                sDialog.setTitleText(STORE_NAME);
                                sDialog.setContentText("Please Enter First Name!! ");


                                sDialog.show();
                                sDialog.setCancelable(true);
                                Button btn1 = (Button) sDialog.findViewById(R.id.confirm_button);
                                btn1.setBackgroundColor(btn1.getResources().getColor(R.color.colorAccent));

                                Button btn2 = (Button) sDialog.findViewById(R.id.cancel_button);
                                btn2.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));


                            } else if (lastname.getText().toString().isEmpty()) {


                                final SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order.this);
                                sDialog.setTitleText(STORE_NAME);
                                sDialog.setContentText("Please Enter Last Name!! ");


                                sDialog.show();
                                sDialog.setCancelable(true);
                                Button btn1 = (Button) sDialog.findViewById(R.id.confirm_button);
                                btn1.setBackgroundColor(btn1.getResources().getColor(R.color.colorAccent));

                                Button btn2 = (Button) sDialog.findViewById(R.id.cancel_button);
                                btn2.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));


                            } else if (editTextmob.getText().toString().length() != 10) {


                                final SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order.this);
                                sDialog.setTitleText(STORE_NAME);
                                sDialog.setContentText("Please Enter 10 digit mobile number!! ");


                                sDialog.show();
                                sDialog.setCancelable(true);
                                Button btn1 = (Button) sDialog.findViewById(R.id.confirm_button);
                                btn1.setBackgroundColor(btn1.getResources().getColor(R.color.colorAccent));

                                Button btn2 = (Button) sDialog.findViewById(R.id.cancel_button);
                                btn2.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));


                            } else if (state.getText().toString().isEmpty()) {
                                final SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order.this);
                                sDialog.setTitleText(STORE_NAME);
                                sDialog.setContentText("Please Enter state!! ");


                                sDialog.show();
                                sDialog.setCancelable(true);
                                Button btn1 = (Button) sDialog.findViewById(R.id.confirm_button);
                                btn1.setBackgroundColor(btn1.getResources().getColor(R.color.colorAccent));

                                Button btn2 = (Button) sDialog.findViewById(R.id.cancel_button);
                                btn2.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));


                            } else if (cityname.getText().toString().isEmpty()) {
                                final SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order.this);
                                sDialog.setTitleText(STORE_NAME);
                                sDialog.setContentText("Please Enter city name!! ");

                                sDialog.show();
                                sDialog.setCancelable(true);
                                Button btn1 = (Button) sDialog.findViewById(R.id.confirm_button);
                                btn1.setBackgroundColor(btn1.getResources().getColor(R.color.colorAccent));

                                Button btn2 = (Button) sDialog.findViewById(R.id.cancel_button);
                                btn2.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));


                            } else if (address.getText().toString().isEmpty()) {
                                final SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order.this);
                                sDialog.setTitleText(STORE_NAME);
                                sDialog.setContentText("Please Enter address!! ");


                                sDialog.show();
                                sDialog.setCancelable(true);
                                Button btn1 = (Button) sDialog.findViewById(R.id.confirm_button);
                                btn1.setBackgroundColor(btn1.getResources().getColor(R.color.colorAccent));

                                Button btn2 = (Button) sDialog.findViewById(R.id.cancel_button);
                                btn2.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));


                            } else if (landmark.getText().toString().isEmpty()) {
                                final SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order.this);
                                sDialog.setTitleText(STORE_NAME);
                                sDialog.setContentText("Please Enter landmark!! ");
                                sDialog.show();
                                sDialog.setCancelable(true);
                                Button btn1 = (Button) sDialog.findViewById(R.id.confirm_button);
                                btn1.setBackgroundColor(btn1.getResources().getColor(R.color.colorAccent));

                                Button btn2 = (Button) sDialog.findViewById(R.id.cancel_button);
                                btn2.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));


                            } else if (zipcode.getText().toString().length() != 6) {


                                final SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order.this);
                                sDialog.setTitleText(STORE_NAME);
                                sDialog.setContentText("Please Enter Valid zipcode!! ");


                                sDialog.show();
                                sDialog.setCancelable(true);
                                Button btn1 = (Button) sDialog.findViewById(R.id.confirm_button);
                                btn1.setBackgroundColor(btn1.getResources().getColor(R.color.colorAccent));

                                Button btn2 = (Button) sDialog.findViewById(R.id.cancel_button);
                                btn2.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));


                            } else {


                                final SpotsDialog pDialog = new SpotsDialog(Address_list_order.this, R.style.Custom);
                                pDialog.show();

                                ApiServiceEditAddress apiService = RetroClient.getApiServiceEditAddress();
                                HashMap<String, RequestBody> map = new HashMap<>();


                                map.put("uid", toRequestBody(uid));
                                // The address id is read from the row at submit time, from the
                                // list shown at that moment.
                                map.put("address_id", toRequestBody(mToppingListItem.get(position).getAddress_id()));
                                map.put("first_name", toRequestBody(firstnameuser.getText().toString()));
                                map.put("last_name", toRequestBody(lastname.getText().toString()));
                                map.put("mobile_no", toRequestBody(editTextmob.getText().toString()));
                                map.put("address", toRequestBody(address.getText().toString()));
                                map.put("state", toRequestBody(state.getText().toString()));
                                map.put("city", toRequestBody(cityname.getText().toString()));
                                map.put("zip_code", toRequestBody(zipcode.getText().toString()));
                                map.put("landmark", toRequestBody(landmark.getText().toString()));


                                Call<GetLoginDetail> resultCall = apiService.uploadImage(map);
                                resultCall.enqueue(new Callback<GetLoginDetail>() {
                                    @Override
                                    public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {

                                        if (response.code() == 200) {

                                            if (response.body().getSuccess().equals("1")) {

                                                pDialog.dismiss();
                                                final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order.this, SweetAlertDialog.SUCCESS_TYPE);
                                                sweetAlertDialog.setTitleText(STORE_NAME);
                                                sweetAlertDialog.setContentText(response.body().getMessage());
                                                sweetAlertDialog.show();
                                                sweetAlertDialog.setCanceledOnTouchOutside(false);
                                                sweetAlertDialog.setCancelable(false);

                                                sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(SweetAlertDialog sDialog) {


                                                        // Closing the form and reloading replaces the
                                                        // adapter, so the edited row shows new values but no
                                                        // checked radio.
                                                        dialog1234.dismiss();
                                                        sDialog.dismiss();
                                                        getAddressList();

                                                    }
                                                });

                                                Button btn1 = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                                btn1.setBackgroundColor(btn1.getResources().getColor(R.color.colorAccent));

                                                Button btn2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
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

        /**
         * Grouping object created fresh for each row; it is not stored on the view, so it only
         * groups that call's view lookups.
         */
        public class Holder {
            TextView fname;
            TextView edit;
            TextView remove;
            TextView landmark;
            TextView mobilenumber;
            TextView email;
            TextView address;
            TextView zipcode;
            TextView city;
            RadioButton rdcheck;
        }


    }

    /**
     * Coupon list adapter for the coupon dialog; choosing a row stores its coupon name in
     * Coupon_name and shows it in cpprice, and the dialog's apply button sends that name.
     */
    public class AddToCartAdapterCoupon extends BaseAdapter {
        RadioButton selected = null;
        Context ctx;
        private LayoutInflater inflater = null;
        private int mSelectedPosition = -1;
        private RadioButton mSelectedRB;
        ArrayList<ProductItem> mToppingListItem;

        public AddToCartAdapterCoupon(Context context, ArrayList<ProductItem> results) {
            ctx = context;
            mToppingListItem = results;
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

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            AddToCartAdapterCoupon.Holder holder = new AddToCartAdapterCoupon.Holder();
            View rowView;

            // Inflates a new row on each call, like the address adapter, so checked state comes
            // only from mSelectedPosition.
            rowView = inflater.inflate(R.layout.couponlist_item_one, null);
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
            // Selecting a coupon stores its name for the apply button and unchecks the previously
            // selected row's button.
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
            if (mSelectedPosition != position) {
                rbFolder.setChecked(false);
            } else {
                rbFolder.setChecked(true);
                if (mSelectedRB != null && rbFolder != mSelectedRB) {
                    mSelectedRB = rbFolder;
                }
            }

            // Tapping anywhere in the row forwards to the radio's listener. callOnClick only calls
            // the listener and does not toggle the button, so the checked state is then set by
            // hand from mSelectedPosition.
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
            TextView fname;
            TextView apply;

            Button code_button;
            LinearLayout mainll;

            RadioButton rdcheck;
        }


    }


    @Override
    public void onPaymentSuccess(String razorpayPaymentID) {


        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order.this, SweetAlertDialog.SUCCESS_TYPE);
        sweetAlertDialog.setTitleText(STORE_NAME);
        sweetAlertDialog.setContentText("Your Order Placed Successfully");
        sweetAlertDialog.show();
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.setCancelable(false);

        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {


                sDialog.dismiss();
                Intent i = new Intent(getApplicationContext(), MainActivity_Home.class);
                startActivity(i);

            }
        });

        Button btn1 = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
        btn1.setBackgroundColor(btn1.getResources().getColor(R.color.colorAccent));

        Button btn2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
        btn2.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));

    }

    @Override
    public void onPaymentError(int code, String response) {
        try {
            final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order.this, SweetAlertDialog.ERROR_TYPE);
            sweetAlertDialog.setTitleText(STORE_NAME);
            sweetAlertDialog.setContentText("Payment failed: " + response);
            sweetAlertDialog.setCancelable(false);
            sweetAlertDialog.setCanceledOnTouchOutside(false);


            sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {

                    sDialog.dismiss();

                }
            });
            sweetAlertDialog.show();

            Button btn1 = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
            btn1.setBackgroundColor(btn1.getResources().getColor(R.color.itemblack));

            Button btn2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
            btn2.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
        } catch (Exception e) {
            Log.e(TAG, "Exception in onPaymentError", e);
        }
    }


    /**
     * Requests a Paytm checksum for a rupee amount string and, when a body comes back, starts the
     * Paytm transaction with it. The Paytm object is built from the merchant fields loaded by
     * GetParams plus CALLBACK_URL, and the same object feeds both the checksum request and the
     * order map, so the order sent to Paytm uses the values the checksum was computed for.
     */
    private void generateCheckSum(String amt) {

        // Trims the amount before it goes into both the checksum request and the transaction.
        amt = amt.trim();


        // Builds a separate Retrofit client per call; its base URL comes from the
        // paytm.checksum.url system property when set, otherwise from the built-in default.
        Api apiService = new Retrofit.Builder()
                .baseUrl(System.getProperty("paytm.checksum.url", "https://checkout-api.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(Api.class);

        Paytm paytm = new Paytm(
                M_ID,
                CHANNEL_ID,
                amt,
                WEBSITE,
                CALLBACK_URL,
                INDUSTRY_TYPE_ID,
                MERCHANTKEY
        );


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
                // A missing body, such as on an error status, is treated like a network failure
                // and the user is told to retry.
                if (response.body() != null) {
                    initializePaytmPayment(response.body().getChecksumHash(), paytm);
                } else {
                    Toast.makeText(Address_list_order.this, "Unable to start payment, please try again", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<Checksum> call, Throwable t) {
                Toast.makeText(Address_list_order.this, "Unable to start payment, please try again", Toast.LENGTH_LONG).show();
            }
        });

    }


    /**
     * Starts a Paytm production transaction with the checksum. MID comes from the M_ID field and
     * the rest from the Paytm object used for the checksum; the result comes back through
     * onTransactionResponse and the other callback methods of this activity.
     */
    private void initializePaytmPayment(String checksumHash, Paytm paytm) {

        //getting paytm service
        PaytmPGService Service = PaytmPGService.getProductionService();

        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("MID", M_ID);
        paramMap.put("ORDER_ID",paytm.getOrderId());
        paramMap.put("CUST_ID",paytm.getCustId());
        paramMap.put("CHANNEL_ID",paytm.getChannelId());
        paramMap.put("TXN_AMOUNT",paytm.getTxnAmount());
        paramMap.put("WEBSITE",paytm.getWebsite());
        paramMap.put("CALLBACK_URL",paytm.getCallBackUrl());
        paramMap.put("CHECKSUMHASH",checksumHash);
        paramMap.put("INDUSTRY_TYPE_ID", paytm.getIndustryTypeId());
        paramMap.put("MERCHANTKEY", paytm.getMERCHANTKEY());

        //creating a paytm order object using the hashmap
        PaytmOrder order = new PaytmOrder(paramMap);

        //intializing the paytm service
        Service.initialize(order, null);

        //finally starting the payment transaction
        Service.startPaymentTransaction(this, true, true, this);

    }

    //all these overriden method is to detect the payment result accordingly
    @Override
    public void onTransactionResponse(Bundle bundle) {

        // Paytm result callback. The reported amount is parsed as a double and truncated to an int
        // so it can be compared with Finalamountpaytm: "95.00" becomes 95 and matches "95". Only a
        // TXN_SUCCESS status together with an equal amount records the order; otherwise Paytm's
        // RESPMSG is shown.
        final String tt = String.valueOf(bundle.get("TXNAMOUNT"));
        int tta = new Double(tt).intValue();


        if (bundle.get("STATUS").equals("TXN_SUCCESS") && String.valueOf(tta).equals(Finalamountpaytm)) {
            // chekcmethod picks the branch: "0" records the full-online order with payment_status
            // "4" and "1" the partial one with "5"; both send the Paytm transaction id and amount.
            if (chekcmethod.equals("0")) {

                final SpotsDialog pDialog = new SpotsDialog(Address_list_order.this, R.style.Customfour);
                pDialog.show();
                ApiServiceOrderInsert apiService = RetroClient.getApiServiceOrderInsert();
                HashMap<String, RequestBody> map = new HashMap<>();
                map.put("vid", toRequestBody("5e564bd8bc827"));
                map.put("uid", toRequestBody(uid));
                map.put("address_id", toRequestBody(Address_id));
                map.put("payment_status", toRequestBody("4"));
                map.put("app_status", toRequestBody("1"));
                map.put("tranaction_id", toRequestBody(bundle.get("TXNID").toString()));
                map.put("payment_gateway", toRequestBody("2"));
                map.put("coupon_id", toRequestBody(Coupon_id));
                map.put("dis_amount", toRequestBody(dis_amount));
                map.put("ip_address", toRequestBody(IPaddress));
                // The raw TXNAMOUNT from Paytm is also sent with the order.
                map.put("TXNAMOUNT", toRequestBody(bundle.get("TXNAMOUNT").toString()));


                Call<GetLoginDetail> resultCall = apiService.uploadImage(map);
                resultCall.enqueue(new Callback<GetLoginDetail>() {
                    @Override
                    public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {

                        if (response.code() == 200) {

                            if (response.body().getSuccess().equals("1")) {

                                pDialog.dismiss();
                                final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order.this, SweetAlertDialog.SUCCESS_TYPE);
                                sweetAlertDialog.setTitleText(STORE_NAME);
                                sweetAlertDialog.setContentText(response.body().getMessage());
                                sweetAlertDialog.show();
                                sweetAlertDialog.setCanceledOnTouchOutside(false);
                                sweetAlertDialog.setCancelable(false);

                                sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {


                                        sDialog.dismiss();
                                        Intent i = new Intent(getApplicationContext(), MainActivity_Home.class);
                                        startActivity(i);

                                    }
                                });

                                Button btn1 = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                btn1.setBackgroundColor(btn1.getResources().getColor(R.color.itemblack));

                                Button btn2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                                btn2.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));


                            }
                            if (response.body().getSuccess().equals("0")) {
                                pDialog.dismiss();
                                final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order.this);
                                sweetAlertDialog.setTitleText(STORE_NAME);
                                sweetAlertDialog.setContentText(response.body().getMessage());
                                sweetAlertDialog.show();
                                sweetAlertDialog.setCancelable(true);
                                Button btn1 = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                btn1.setBackgroundColor(btn1.getResources().getColor(R.color.itemblack));

                                Button btn2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                                btn2.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                            }

                        }

                    }

                    @Override
                    public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                        pDialog.dismiss();
                        // The payment already went through at this point, so the message tells the
                        // user to contact the store instead of retrying.
                        Toast.makeText(Address_list_order.this, "Payment received but the order could not be saved. Please contact the store.", Toast.LENGTH_LONG).show();
                    }
                });
            }
            // Partial-online recording: identical to the branch above except for payment_status
            // "5".
            if (chekcmethod.equals("1")) {

                final SpotsDialog pDialog = new SpotsDialog(Address_list_order.this, R.style.Customfour);
                pDialog.show();
                ApiServiceOrderInsert apiService = RetroClient.getApiServiceOrderInsert();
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
                map.put("ip_address", toRequestBody(IPaddress));
                map.put("TXNAMOUNT", toRequestBody(bundle.get("TXNAMOUNT").toString()));


                Call<GetLoginDetail> resultCall = apiService.uploadImage(map);
                resultCall.enqueue(new Callback<GetLoginDetail>() {
                    @Override
                    public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {

                        if (response.code() == 200) {

                            if (response.body().getSuccess().equals("1")) {

                                pDialog.dismiss();
                                final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order.this, SweetAlertDialog.SUCCESS_TYPE);
                                sweetAlertDialog.setTitleText(STORE_NAME);
                                sweetAlertDialog.setContentText(response.body().getMessage());
                                sweetAlertDialog.show();
                                sweetAlertDialog.setCanceledOnTouchOutside(false);
                                sweetAlertDialog.setCancelable(false);

                                sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {


                                        sDialog.dismiss();
                                        Intent i = new Intent(getApplicationContext(), MainActivity_Home.class);
                                        startActivity(i);

                                    }
                                });

                                Button btn1 = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                btn1.setBackgroundColor(btn1.getResources().getColor(R.color.itemblack));

                                Button btn2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                                btn2.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));


                            }
                            if (response.body().getSuccess().equals("0")) {
                                pDialog.dismiss();
                                final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order.this);
                                sweetAlertDialog.setTitleText(STORE_NAME);
                                sweetAlertDialog.setContentText(response.body().getMessage());
                                sweetAlertDialog.show();
                                sweetAlertDialog.setCancelable(true);
                                Button btn1 = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                btn1.setBackgroundColor(btn1.getResources().getColor(R.color.itemblack));

                                Button btn2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                                btn2.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                            }

                        }

                    }

                    @Override
                    public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                        pDialog.dismiss();
                        Toast.makeText(Address_list_order.this, "Payment received but the order could not be saved. Please contact the store.", Toast.LENGTH_LONG).show();
                    }
                });
            }


        } else {
            // A failed status or an amount that differs from the one requested ends here; no order
            // is recorded.
            final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order.this, SweetAlertDialog.ERROR_TYPE);
            sweetAlertDialog.setTitleText("MARKETPLACE");
            sweetAlertDialog.setContentText(bundle.get("RESPMSG").toString());
            sweetAlertDialog.setCancelable(false);
            sweetAlertDialog.setCanceledOnTouchOutside(false);
            sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    sDialog.dismiss();
                }
            });
            sweetAlertDialog.show();
            Button btn1 = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
            btn1.setBackgroundColor(btn1.getResources().getColor(R.color.itemblack));

            Button btn2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
            btn2.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
        }


    }

    @Override
    public void networkNotAvailable() {
        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order.this, SweetAlertDialog.ERROR_TYPE);
        sweetAlertDialog.setTitleText("MARKETPLACE");
        sweetAlertDialog.setContentText("Network error");
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismiss();
                finish();
            }
        });
        sweetAlertDialog.show();
        Button btn1 = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
        btn1.setBackgroundColor(btn1.getResources().getColor(R.color.itemblack));

        Button btn2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
        btn2.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
        Toast.makeText(this, "Network error", Toast.LENGTH_LONG).show();
    }

    @Override
    public void clientAuthenticationFailed(String inErrorMessage) {
        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order.this, SweetAlertDialog.ERROR_TYPE);
        sweetAlertDialog.setTitleText("MARKETPLACE");
        sweetAlertDialog.setContentText(inErrorMessage);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismiss();
                finish();
            }
        });
        sweetAlertDialog.show();
        Button btn1 = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
        btn1.setBackgroundColor(btn1.getResources().getColor(R.color.itemblack));

        Button btn2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
        btn2.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
    }

    @Override
    public void someUIErrorOccurred(String inErrorMessage) {

        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order.this, SweetAlertDialog.ERROR_TYPE);
        sweetAlertDialog.setTitleText("MARKETPLACE");
        sweetAlertDialog.setContentText(inErrorMessage);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismiss();
                finish();
            }
        });
        sweetAlertDialog.show();
        Button btn1 = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
        btn1.setBackgroundColor(btn1.getResources().getColor(R.color.itemblack));

        Button btn2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
        btn2.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
    }

    @Override
    public void onErrorLoadingWebPage(int iniErrorCode, String inErrorMessage, String inFailingUrl) {
        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order.this, SweetAlertDialog.ERROR_TYPE);
        sweetAlertDialog.setTitleText("MARKETPLACE");
        sweetAlertDialog.setContentText(inErrorMessage);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismiss();
                finish();
            }
        });
        sweetAlertDialog.show();
        Button btn1 = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
        btn1.setBackgroundColor(btn1.getResources().getColor(R.color.itemblack));

        Button btn2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
        btn2.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
    }

    @Override
    public void onBackPressedCancelTransaction() {
        Toast.makeText(this, "Back Pressed", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onTransactionCancel(String inErrorMessage, Bundle inResponse) {
        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order.this, SweetAlertDialog.ERROR_TYPE);
        sweetAlertDialog.setTitleText("MARKETPLACE");
        sweetAlertDialog.setContentText(inErrorMessage + inResponse.toString());
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismiss();
                finish();
            }
        });
        sweetAlertDialog.show();
        Button btn1 = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
        btn1.setBackgroundColor(btn1.getResources().getColor(R.color.itemblack));

        Button btn2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
        btn2.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));


    }


    /**
     * Opens PayUMoneyActivity with the rupee amount and the order fields as extras. chekcmethod
     * decides payment_status: "4" for the full-online path and "5" for the partial one; the two
     * branches differ in nothing else.
     */
    public void startpaymentPayU(String value) {

        if (chekcmethod.equals("0")) {
            Intent intent = new Intent(getApplicationContext(), PayUMoneyActivity.class);
            intent.putExtra("name", Name);
            intent.putExtra("email", Email);
            intent.putExtra("amount", value);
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
        if (chekcmethod.equals("1")) {
            Intent intent = new Intent(getApplicationContext(), PayUMoneyActivity.class);
            intent.putExtra("name", Name);
            intent.putExtra("email", Email);
            intent.putExtra("amount", value);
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
     * Asks the server for the device IP and stores it for the order requests; it returns at once
     * when uid is null, and a failure leaves IPaddress empty.
     */
    public void getIP() {
        if (uid == null) return;

        ApiServiceGetIp apiService = RetroClient.getApiServiceGetIp();
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("vendor_id", toRequestBody(uid));
        map.put("device_from", toRequestBody("1"));


        Call<GetLoginDetail> resultCall = apiService.uploadImage(map);
        resultCall.enqueue(new Callback<GetLoginDetail>() {
            @Override
            public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {

                if (response.code() == 200) {

                    // Any 200 reply overwrites IPaddress, whatever its success value.
                    IPaddress = response.body().getIp();

                }

            }

            @Override
            public void onFailure(Call<GetLoginDetail> call, Throwable t) {

            }
        });


    }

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
