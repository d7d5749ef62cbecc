/*
 * Runs the checkout screen. It loads the signed-in user's saved delivery addresses, the cart
 * totals and the store's charges and gateway settings. It lets the user pick or add an address and
 * apply a coupon. It then places the order as cash on delivery, as a partial online payment of ten
 * percent, or as a full online payment through whichever gateway the store reports. Shared fields
 * carry state between the asynchronous Retrofit callbacks: Address_id, Coupon_id and dis_amount
 * describe the order, totalamountst and the two charge values feed every total shown, and
 * orderplace, chekcmethod and Payment_Mode decide which payment branch runs; the two inner
 * adapters render the address and coupon lists and write the chosen address or coupon back into
 * those fields.
 */
package com.evtevio.Timesofstyles.activity.AddressOrderList;

import android.app.Activity;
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
import com.evtevio.Timesofstyles.activity.HomeActivity.MainActivity_Home_Six;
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
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Acts as its own listener for both the Razorpay result callbacks and the Paytm transaction
 * callbacks. The payment SDKs therefore report back into the methods near the end of this class,
 * and those methods read the same order fields that the checkout buttons filled in earlier.
 */
public class Address_list_order_Six extends AppCompatActivity implements PaymentResultListener, PaytmPaymentTransactionCallback {
    /**
     * Filled by getIP from the server's reply and sent as ip_address with every order insert and
     * every provisional order. It stays empty if that request has not finished yet or has failed.
     */
    String IPaddress = "";
    ListView listCoupon;
    String Name;
    String Email;
    String Mobile;
    private static final String TAG = Address_list_order_Six.class.getSimpleName();
    Typeface font, font1;
    ListView list;
    String uid, user_id;
    /**
     * Address list adapter. getAddressList replaces it on every result, and the search box text
     * watcher asks it for a filter, so it always points at the most recently loaded list.
     */
    AddToCartAdapter mAdapter;
    /**
     * Rows of the current address list. They are rebuilt from scratch on each successful address
     * request and handed to a new AddToCartAdapter.
     */
    ArrayList<ProductItem> mListItem2;
    TextView price, discountprice, totalamount, dlvaddress, txtaddress, totalprice, totalcart;
    Button apply, codorder;
    EditText coupon;
    TextView cpmsg, remove, cod, semicod, online, cpprice;
    FloatingActionButton add;
    RelativeLayout blurlayout;
    TextView shippingcharge, codcharge;
    LinearLayout llcodcharge;
    ImageView search;
    /**
     * String flags shared by the callbacks, all starting at "0". Address_id is the chosen address
     * ("0" means none and blocks every payment option). chekcmethod is "1" for a partial and "0"
     * for a full online payment. Coupon_id and dis_amount hold the applied coupon and its discount
     * as an integer string. totalamountst holds the cart total. dialogcheck is "1" while the
     * coupon dialog is open. Coupon_name is the coupon picked in that dialog.
     */
    String Address_id = "0", chekcmethod = "0",
            Coupon_id = "0", dis_amount = "0",
            totalamountst = "0", dialogcheck = "0",
            Coupon_name = "0";
    Animation slideUp, slidedown, slidein, slideout;
    /**
     * flag and data are written by the zip code watchers in the add and edit forms. data keeps the
     * latest zip code text and is the value sent for the city and state lookup.
     */
    boolean flag = false;
    String data;
    LinearLayout extracod;
    /**
     * Coupon picker dialog, kept as a field so onBackPressed can dismiss it when dialogcheck is
     * "1".
     */
    Dialog dialog123;
    String STORE_NAME;
    private View parentView;
    /**
     * Whole-rupee charges parsed from the store details response. Both stay 0 until that response
     * arrives, so any total shown before then leaves them out.
     */
    int codchargevalue = 0, shippingchargevalue = 0;
    String invoice_id;
    /**
     * The payment option the user last opened: "1" cash on delivery, "2" partial online, "3" full
     * online. The order button matches none of its branches while this is still "0", so a press
     * does nothing.
     */
    String orderplace = "0";
    /**
     * Paytm merchant settings, empty until GetParams receives them. generateCheckSum and
     * initializePaytmPayment both read them, so the Paytm path depends on that request having
     * succeeded first.
     */
    String M_ID = "";
    String CHANNEL_ID = "";
    String INDUSTRY_TYPE_ID = "";
    String WEBSITE = "";
    /**
     * Razorpay key, set only when the store details report gateway "1". startPayment passes it to
     * Checkout.setKeyID.
     */
    String RAZORPAY_KEY = "";
    String vendor_id;
    String MERCHANTKEY = "";
    /**
     * Passed as the callback address when the Paytm request object is built in generateCheckSum.
     */
    String CALLBACK_URL = "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=";
    /**
     * Gateway chosen by the store: "1" Razorpay, "2" Paytm, "3" PayU. Any other value, including
     * the initial "0", means no online payment starts after the provisional order is created.
     */
    String Payment_Mode = "0";
    /**
     * PayU merchant key and salt from GetPayuParams. They are forwarded unchanged as extras to
     * PayUMoneyActivity by startpaymentPayU.
     */
    String mMerchantKey = "";
    String mSalt = "";
    /**
     * Whole-rupee amount the Paytm transaction was started with. onTransactionResponse records the
     * order only when the returned TXNAMOUNT, truncated to an int and turned back into a string,
     * equals this value.
     */
    String Finalamountpaytm = "0";

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        Configuration config = new Configuration(newBase.getResources().getConfiguration());
        config.fontScale = 1.0f;
        applyOverrideConfiguration(config);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.address_user_order_six);

        // Installs MyExceptionHandler as the default handler for uncaught exceptions on every
        // thread in the process, not only for this screen.
        Thread.setDefaultUncaughtExceptionHandler(new MyExceptionHandler(this, Address_list_order_Six.class));
        View inflatedView = this.findViewById(R.id.activity_main);
        // Hands the layout root to FontAwesome.applyToAllViews. The same call is repeated for each
        // dialog and list row inflated later, since those views are not under this root.
        FontAwesome.applyToAllViews(this, inflatedView);

        // Preloads the Razorpay checkout as soon as the screen is created. startPayment calls
        // preload again right before opening it.
        Checkout.preload(getApplicationContext());
        slideUp = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        slidedown = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        slidein = AnimationUtils.loadAnimation(this, R.anim.slide_in);
        slideout = AnimationUtils.loadAnimation(this, R.anim.slide_out);
        // Keeps the soft keyboard hidden when the screen opens, even though the coupon and search
        // fields can take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        font = Typeface.createFromAsset(getAssets(), "fonts/Nunito/NunitoSans-Regular.ttf");
        font1 = Typeface.createFromAsset(getAssets(), "fonts/Nunito/NunitoSans-Bold.ttf");
        // session manager
        SessionManager sessionManager = new SessionManager(Address_list_order_Six.this);
        // uid from the session gates most server calls on this screen. When it is null, the cart,
        // payment method, address list, IP and coupon apply requests are all skipped.
        HashMap<String, String> user = sessionManager.getUserDetails();
        uid = user.get("uid");
        user_id = user.get("user_id");
        Name = user.get("fname");
        Email = user.get("email");
        Mobile = user.get("phone");

        // The store name from the session is used as the title of every alert on this screen and
        // in the analytics label.
        HashMap<String, String> store = sessionManager.getstorename();

        STORE_NAME = store.get("sname");
        //Google analytics
        SampleApplication application = (SampleApplication) getApplication();
        Tracker mTracker = application.getDefaultTracker(SampleApplication.TrackerName.APP_TRACKER);
        // The label combines the user's name and the store name. Each analytics screen view and
        // event can then be told apart per user and per store.
        String Label = "CheckOut Page (" + Name + "/" + STORE_NAME + ")";

        mTracker.setScreenName(" ANDROID/" + Label);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        mTracker.send(new HitBuilders.EventBuilder().setCategory(Label).setAction(Label).build());


        // extracod is the sliding order panel, blurlayout the dimmed background behind it, and
        // llcodcharge the cod charge row that only the cash on delivery option shows.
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
        ImageView closed = (ImageView) findViewById(R.id.closedd);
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

        // Closes the order panel by hiding the dimmed background and the panel, then playing the
        // slide-down animation. orderplace is left unchanged.
        closed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                blurlayout.setVisibility(View.GONE);
                extracod.setVisibility(View.GONE);
                extracod.startAnimation(slidedown);
            }
        });

        totalcart = (TextView) findViewById(R.id.totalcart);
        totalcart.setTypeface(font);
        final EditText usersearch = (EditText) findViewById(R.id.usersearch);
        usersearch.setTypeface(font);

        totalprice = (TextView) findViewById(R.id.totalprice);
        discountprice = (TextView) findViewById(R.id.discountprice);


        totalprice.setTypeface(font);
        discountprice.setTypeface(font);
        TextView prodtitle = (TextView) findViewById(R.id.prodtitle);
        prodtitle.setTypeface(font1);
        RelativeLayout regmainly = (RelativeLayout) findViewById(R.id.selectcoupon);
        // Opens the full-screen coupon picker. dialogcheck is set to "1" so the back key closes
        // the dialog instead of the screen. Every way out resets it to "0": cancel, the back icon,
        // a successful apply, and onBackPressed.
        regmainly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                blurlayout.setVisibility(View.GONE);
                extracod.setVisibility(View.GONE);
                dialogcheck = "1";

                // The dialog is sized to fill the screen and uses the coupon_list_six layout. Its
                // list, price text and apply text are looked up from the dialog, not from the
                // activity.
                dialog123 = new Dialog(Address_list_order_Six.this, R.style.MyTheme);
                dialog123.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog123.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                dialog123.setContentView(R.layout.coupon_list_six);
                dialog123.setCancelable(true);
                // Cancelling by the back key or an outside touch resets dialogcheck, so the next
                // back press finishes the screen normally.
                dialog123.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        dialogcheck = "0";
                    }
                });
                dialog123.show();

                // Clears any previous pick so the apply text insists on a fresh selection from
                // this list.
                Coupon_name = "0";

                final ImageView backto = (ImageView) dialog123.findViewById(R.id.backto);
                backto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogcheck = "0";
                        dialog123.dismiss();
                    }
                });
                // listCoupon and cpprice are fields because the coupon adapter and the list
                // callback below write to them after this method has returned.
                listCoupon = (ListView) dialog123.findViewById(R.id.list);
                cpprice = (TextView) dialog123.findViewById(R.id.cpprice);
                final TextView cpms = (TextView) dialog123.findViewById(R.id.cpms);
                final TextView cpapply = (TextView) dialog123.findViewById(R.id.cpapply);


                // Spinner covering the coupon list request. It is dismissed on success "1", on
                // success "0" and on network failure.
                final SpotsDialog progressDialog1 = new SpotsDialog(Address_list_order_Six.this, R.style.Customsix);
                progressDialog1.show();
                ApiServiceCouponList apiServiceCouponList = RetroClient.getApiServiceCouponList();
                HashMap<String, RequestBody> map = new HashMap<>();
                // Only the fixed vid value is sent. No user id goes with this request.
                map.put("vid", toRequestBody("5e564bd8bc827"));


                apiServiceCouponList.uploadImage(map).enqueue(new Callback<GetLoginDetail>() {
                    @Override
                    public void onResponse(Call<GetLoginDetail> call, final retrofit2.Response<GetLoginDetail> response) {
                        switch (response.code()) {
                            case 200:
                                if (response.body().getSuccess().equals("1")) {
                                    progressDialog1.dismiss();
                                    // mListItem3 is replaced on every load, so the coupon adapter
                                    // never sees rows from an earlier opening of the dialog. Each
                                    // coupon keeps its name, amount, payment type, coupon type,
                                    // product and apply-for text.
                                    mListItem3 = new ArrayList<>();
                                    mListItem3.clear();
                                    for (int i = 0; i < response.body().getUserRoles().size(); i++) {

                                        ProductItem obj_new = new ProductItem();

                                        obj_new.setCoupon_name(response.body().getUserRoles().get(i).getCoupon_name());
                                        obj_new.setCoupon_amount(response.body().getUserRoles().get(i).getCoupon_amount());
                                        obj_new.setPayment_type(response.body().getUserRoles().get(i).getPayment_type());
                                        obj_new.setCoupon_type(response.body().getUserRoles().get(i).getCoupon_type());
                                        obj_new.setProduct(response.body().getUserRoles().get(i).getProduct());
                                        obj_new.setApply_for(response.body().getUserRoles().get(i).getApply_for());
                                        mListItem3.add(obj_new);
                                    }
                                    // A new adapter for each load starts with no selected row,
                                    // matching Coupon_name being reset to "0" above.
                                    final AddToCartAdapterCoupon mAdapter = new AddToCartAdapterCoupon(Address_list_order_Six.this, mListItem3);

                                    listCoupon.setAdapter(mAdapter);

                                }
                                if (response.body().getSuccess().equals("0")) {
                                    progressDialog1.dismiss();
                                }
                                if (response.body().getSuccess().equals("2")) {

                                }
                                break;

                            case 404:

                                break;

                            case 500:

                                break;

                        }
                    }

                    @Override
                    public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                        progressDialog1.dismiss();
                    }
                });

                // Applies the coupon picked in the list. If nothing was picked, Coupon_name is
                // still "0" and only an alert appears. Otherwise the name is copied into the
                // coupon field, the dialog closes, and the same apply-then-recheck sequence as the
                // Apply button runs.
                cpapply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Without a signed-in user the apply text does nothing, not even an alert.
                        if (uid != null) {
                            if (Coupon_name.equalsIgnoreCase("0")) {
                                SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Six.this);
                                pDialog.setTitleText(STORE_NAME);
                                pDialog.setContentText("Please select Coupon!! ");
                                pDialog.show();
                                pDialog.setCancelable(true);

                                Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));

                                Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                                btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                            } else {
                                // Copying the name into the coupon field keeps it visible on the
                                // main screen and lets the Apply button resend it later.
                                coupon.setText(Coupon_name);
                                dialog123.dismiss();
                                dialogcheck = "0";
                                final SpotsDialog progressDialog1 = new SpotsDialog(Address_list_order_Six.this, R.style.Customsix);
                                progressDialog1.show();
                                ApiServiceCouponApply apiServiceCouponApply = RetroClient.getApiServiceCouponApply();
                                HashMap<String, RequestBody> map = new HashMap<>();
                                map.put("vid", toRequestBody("5e564bd8bc827"));
                                map.put("uid", toRequestBody(uid));
                                map.put("coupon_code", toRequestBody(Coupon_name));
                                apiServiceCouponApply.uploadImage(map).enqueue(new Callback<GetLoginDetail>() {
                                    @Override
                                    public void onResponse(Call<GetLoginDetail> call, final retrofit2.Response<GetLoginDetail> response) {
                                        switch (response.code()) {
                                            case 200:
                                                // On success "1" the coupon id and discount are
                                                // stored, the discount is subtracted from the cart
                                                // total and the store charges are added back.
                                                // Example: totalamountst "1000", dis_amount "100",
                                                // cod charge 40 and shipping 50 give price 900 and a
                                                // shown total of ₹ 990. Both strings must be plain
                                                // integers, or Integer.parseInt throws
                                                // NumberFormatException.
                                                if (response.body().getSuccess().equals("1")) {
                                                    Coupon_id = response.body().getCoupon_id();

                                                    dis_amount = response.body().getDis_amount();
                                                    discountprice.setText("- ₹ " + dis_amount);

                                                    // The subtraction always starts from totalamountst,
                                                    // never from the displayed price, so applying a
                                                    // second coupon replaces the first discount instead
                                                    // of stacking on it.
                                                    int aa = Integer.parseInt(totalamountst) - Integer.parseInt(dis_amount);
                                                    String bb = String.valueOf(aa);
                                                    price.setText(bb);
                                                    String cc = String.valueOf(aa + codchargevalue + shippingchargevalue);
                                                    totalamount.setText("₹ " + cc);
                                                    remove.setVisibility(View.VISIBLE);
                                                    cpmsg.setVisibility(View.VISIBLE);
                                                    cpmsg.setText("Rs." + dis_amount + " " + response.body().getMessage());
                                                    cpmsg.setTextColor(getResources().getColor(R.color.green));

                                                    // Re-queries the allowed payment methods with the
                                                    // new coupon_id, so the three option buttons reflect
                                                    // the order as it now stands.
                                                    ApiServiceCheckoutCheck apiServiceCheckoutCheck = RetroClient.getApiServiceCheckoutCheck();
                                                    HashMap<String, RequestBody> map = new HashMap<>();
                                                    map.put("vid", toRequestBody("5e564bd8bc827"));
                                                    map.put("uid", toRequestBody(uid));
                                                    map.put("coupon_id", toRequestBody(Coupon_id));
                                                    apiServiceCheckoutCheck.uploadImage(map).enqueue(new Callback<GetLoginDetail>() {
                                                        @Override
                                                        public void onResponse(Call<GetLoginDetail> call, final retrofit2.Response<GetLoginDetail> response) {
                                                            switch (response.code()) {
                                                                case 200:
                                                                    if (response.body().getSuccess().equals("1")) {
                                                                        // The local String cod shadows the cod TextView
                                                                        // field, which is why the view is reached through
                                                                        // Address_list_order_Six.this.cod. Each flag shows
                                                                        // its option on "1", hides it on "0" and leaves it
                                                                        // untouched for any other value.
                                                                        String cod = response.body().getCod();
                                                                        if (cod.equals("1")) {
                                                                            Address_list_order_Six.this.cod.setVisibility(View.VISIBLE);
                                                                        }
                                                                        if (cod.equals("0")) {
                                                                            Address_list_order_Six.this.cod.setVisibility(View.GONE);
                                                                        }
                                                                        String semi_cod = response.body().getSemi_cod();
                                                                        if (semi_cod.equals("1")) {
                                                                            semicod.setVisibility(View.VISIBLE);
                                                                        }
                                                                        if (semi_cod.equals("0")) {
                                                                            semicod.setVisibility(View.GONE);
                                                                        }
                                                                        String prepaid = response.body().getPrepaid();
                                                                        if (prepaid.equals("1")) {
                                                                            online.setVisibility(View.VISIBLE);
                                                                        }
                                                                        if (prepaid.equals("0")) {
                                                                            online.setVisibility(View.GONE);
                                                                        }

                                                                        // Dismisses the spinner opened for the coupon apply
                                                                        // request, which the success branch of that request
                                                                        // left showing.
                                                                        progressDialog1.dismiss();

                                                                    }
                                                                    if (response.body().getSuccess().equals("0")) {
                                                                    }
                                                                    break;

                                                                case 404:

                                                                    break;

                                                                case 500:

                                                                    break;

                                                            }
                                                            // Dismissing here as well covers replies with any
                                                            // status other than success "1", which do not
                                                            // dismiss inside the switch.
                                                            progressDialog1.dismiss();
                                                        }

                                                        @Override
                                                        public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                                                            progressDialog1.dismiss();
                                                        }
                                                    });

                                                }
                                                // success "0" means the coupon was refused. Coupon
                                                // state goes back to "0", the totals are rebuilt
                                                // without a discount, the remove link hides and the
                                                // server's message is shown in red. The payment
                                                // methods check then runs without a coupon.
                                                if (response.body().getSuccess().equals("0")) {
                                                    progressDialog1.dismiss();

                                                    Coupon_id = "0";
                                                    dis_amount = "0";
                                                    discountprice.setText("- ₹ " + dis_amount);

                                                    int aa = Integer.parseInt(totalamountst) - Integer.parseInt(dis_amount);
                                                    String bb = String.valueOf(aa);
                                                    price.setText(bb);
                                                    String cc = String.valueOf(aa + codchargevalue + shippingchargevalue);
                                                    totalamount.setText("₹ " + cc);
                                                    remove.setVisibility(View.GONE);
                                                    cpmsg.setVisibility(View.VISIBLE);
                                                    cpmsg.setText(response.body().getMessage());
                                                    cpmsg.setTextColor(getResources().getColor(R.color.red));

                                                    ApiServiceCheckoutCheck apiServiceCheckoutCheck = RetroClient.getApiServiceCheckoutCheck();
                                                    HashMap<String, RequestBody> map = new HashMap<>();
                                                    map.put("vid", toRequestBody("5e564bd8bc827"));
                                                    map.put("uid", toRequestBody(uid));
                                                    // An empty coupon_id is sent, as in every payment
                                                    // methods check made without a coupon.
                                                    map.put("coupon_id", toRequestBody(""));
                                                    apiServiceCheckoutCheck.uploadImage(map).enqueue(new Callback<GetLoginDetail>() {
                                                        @Override
                                                        public void onResponse(Call<GetLoginDetail> call, final retrofit2.Response<GetLoginDetail> response) {
                                                            switch (response.code()) {
                                                                case 200:
                                                                    if (response.body().getSuccess().equals("1")) {
                                                                        String cod = response.body().getCod();
                                                                        if (cod.equals("1")) {
                                                                            Address_list_order_Six.this.cod.setVisibility(View.VISIBLE);
                                                                        }
                                                                        if (cod.equals("0")) {
                                                                            Address_list_order_Six.this.cod.setVisibility(View.GONE);
                                                                        }
                                                                        String semi_cod = response.body().getSemi_cod();
                                                                        if (semi_cod.equals("1")) {
                                                                            semicod.setVisibility(View.VISIBLE);
                                                                        }
                                                                        if (semi_cod.equals("0")) {
                                                                            semicod.setVisibility(View.GONE);
                                                                        }
                                                                        String prepaid = response.body().getPrepaid();
                                                                        if (prepaid.equals("1")) {
                                                                            online.setVisibility(View.VISIBLE);
                                                                        }
                                                                        if (prepaid.equals("0")) {
                                                                            online.setVisibility(View.GONE);
                                                                        }

                                                                        progressDialog1.dismiss();

                                                                    }
                                                                    if (response.body().getSuccess().equals("0")) {
                                                                    }
                                                                    break;

                                                                case 404:

                                                                    break;

                                                                case 500:

                                                                    break;

                                                            }
                                                        }

                                                        @Override
                                                        public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                                                        }
                                                    });

                                                }
                                                if (response.body().getSuccess().equals("2")) {


                                                }
                                                break;

                                            case 404:

                                                break;

                                            case 500:

                                                break;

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
        // The toolbar back icon finishes the screen directly, without the coupon dialog check that
        // onBackPressed makes.
        ImageView backto = (ImageView) findViewById(R.id.backto);
        backto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

        remove = (TextView) findViewById(R.id.remove);
        remove.setTypeface(font);

        // Drops the applied coupon locally first, then asks the server for the payment methods
        // without a coupon. The order panel is closed as well, so it has to be reopened through an
        // option before ordering.
        remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                blurlayout.setVisibility(View.GONE);
                extracod.setVisibility(View.GONE);
                final SpotsDialog progressDialog1 = new SpotsDialog(Address_list_order_Six.this, R.style.Customsix);
                progressDialog1.show();

                Coupon_id = "0";
                dis_amount = "0";
                discountprice.setText("- ₹ " + dis_amount);

                // With dis_amount already "0", this sum equals totalamountst. For totalamountst
                // "1000", cod charge 40 and shipping 50, the shown total becomes ₹ 1090.
                int aa = Integer.parseInt(totalamountst) + Integer.parseInt(dis_amount);
                String bb = String.valueOf(aa);
                price.setText(bb);
                String cc = String.valueOf(aa + codchargevalue + shippingchargevalue);
                totalamount.setText("₹ " + cc);
                remove.setVisibility(View.GONE);
                cpmsg.setVisibility(View.GONE);
                coupon.setText("");

                ApiServiceCheckoutCheck apiServiceCheckoutCheck = RetroClient.getApiServiceCheckoutCheck();
                HashMap<String, RequestBody> map = new HashMap<>();
                map.put("vid", toRequestBody("5e564bd8bc827"));
                map.put("uid", toRequestBody(uid));
                map.put("coupon_id", toRequestBody(""));
                apiServiceCheckoutCheck.uploadImage(map).enqueue(new Callback<GetLoginDetail>() {
                    @Override
                    public void onResponse(Call<GetLoginDetail> call, final retrofit2.Response<GetLoginDetail> response) {
                        switch (response.code()) {
                            case 200:
                                if (response.body().getSuccess().equals("1")) {
                                    String cod = response.body().getCod();
                                    if (cod.equals("1")) {
                                        Address_list_order_Six.this.cod.setVisibility(View.VISIBLE);
                                    }
                                    if (cod.equals("0")) {
                                        Address_list_order_Six.this.cod.setVisibility(View.GONE);
                                    }
                                    String semi_cod = response.body().getSemi_cod();
                                    if (semi_cod.equals("1")) {
                                        semicod.setVisibility(View.VISIBLE);
                                    }
                                    if (semi_cod.equals("0")) {
                                        semicod.setVisibility(View.GONE);
                                    }
                                    String prepaid = response.body().getPrepaid();
                                    if (prepaid.equals("1")) {
                                        online.setVisibility(View.VISIBLE);
                                    }
                                    if (prepaid.equals("0")) {
                                        online.setVisibility(View.GONE);
                                    }

                                }
                                if (response.body().getSuccess().equals("0")) {
                                }
                                break;

                            case 404:

                                break;

                            case 500:

                                break;

                        }
                    }

                    @Override
                    public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                    }
                });
                // The spinner is dismissed right after the request is queued, not when the
                // response arrives.
                progressDialog1.dismiss();

            }
        });
        // Loads the cart count and total. totalamountst set here is the base every later total is
        // computed from. A second cart request further down repeats this and also fetches store
        // charges, and whichever response arrives last decides what is shown.
        if (uid != null) {

            ApiServiceCartView apiServiceCartView = RetroClient.getApiServiceCartView();
            HashMap<String, RequestBody> map = new HashMap<>();
            map.put("vid", toRequestBody("5e564bd8bc827"));
            map.put("uid", toRequestBody(uid));


            apiServiceCartView.uploadImage(map).enqueue(new Callback<GetLoginDetail>() {
                @Override
                public void onResponse(Call<GetLoginDetail> call, final retrofit2.Response<GetLoginDetail> response) {
                    switch (response.code()) {
                        case 200:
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
                            break;

                        case 404:


                            break;

                        case 500:


                            break;

                    }
                }

                @Override
                public void onFailure(Call<GetLoginDetail> call, Throwable t) {


                }
            });
        }
        // Applies the code typed into the coupon field. The flow matches the coupon dialog's
        // apply: a coupon apply request, then a payment methods recheck with the new coupon id on
        // success "1", or without one on success "0". The order panel is closed first.
        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (uid != null) {
                    blurlayout.setVisibility(View.GONE);
                    extracod.setVisibility(View.GONE);
                    extracod.startAnimation(slidedown);
                    final SpotsDialog progressDialog1 = new SpotsDialog(Address_list_order_Six.this, R.style.Customsix);
                    progressDialog1.show();
                    ApiServiceCouponApply apiServiceCouponApply = RetroClient.getApiServiceCouponApply();
                    HashMap<String, RequestBody> map = new HashMap<>();
                    map.put("vid", toRequestBody("5e564bd8bc827"));
                    map.put("uid", toRequestBody(uid));
                    // The field text is sent as is. An empty field is still sent and the server's
                    // reply decides the outcome.
                    map.put("coupon_code", toRequestBody(coupon.getText().toString()));
                    apiServiceCouponApply.uploadImage(map).enqueue(new Callback<GetLoginDetail>() {
                        @Override
                        public void onResponse(Call<GetLoginDetail> call, final retrofit2.Response<GetLoginDetail> response) {
                            switch (response.code()) {
                                case 200:
                                    if (response.body().getSuccess().equals("1")) {

                                        Coupon_id = response.body().getCoupon_id();

                                        dis_amount = response.body().getDis_amount();
                                        discountprice.setText("- ₹ " + dis_amount);

                                        // With totalamountst "499" and dis_amount "50", price
                                        // reads 449. The shown total adds both store charges
                                        // whichever option is later chosen; the option clicks
                                        // recompute it.
                                        int aa = Integer.parseInt(totalamountst) - Integer.parseInt(dis_amount);
                                        String bb = String.valueOf(aa);
                                        price.setText(bb);
                                        String cc = String.valueOf(aa + codchargevalue + shippingchargevalue);
                                        totalamount.setText("₹ " + cc);
                                        remove.setVisibility(View.VISIBLE);
                                        cpmsg.setVisibility(View.VISIBLE);
                                        cpmsg.setText("Rs." + dis_amount + " " + response.body().getMessage());
                                        cpmsg.setTextColor(getResources().getColor(R.color.green));

                                        ApiServiceCheckoutCheck apiServiceCheckoutCheck = RetroClient.getApiServiceCheckoutCheck();
                                        HashMap<String, RequestBody> map = new HashMap<>();
                                        map.put("vid", toRequestBody("5e564bd8bc827"));
                                        map.put("uid", toRequestBody(uid));
                                        map.put("coupon_id", toRequestBody(Coupon_id));
                                        apiServiceCheckoutCheck.uploadImage(map).enqueue(new Callback<GetLoginDetail>() {
                                            @Override
                                            public void onResponse(Call<GetLoginDetail> call, final retrofit2.Response<GetLoginDetail> response) {
                                                switch (response.code()) {
                                                    case 200:
                                                        if (response.body().getSuccess().equals("1")) {
                                                            String cod = response.body().getCod();
                                                            if (cod.equals("1")) {
                                                                Address_list_order_Six.this.cod.setVisibility(View.VISIBLE);
                                                            }
                                                            if (cod.equals("0")) {
                                                                Address_list_order_Six.this.cod.setVisibility(View.GONE);
                                                            }
                                                            String semi_cod = response.body().getSemi_cod();
                                                            if (semi_cod.equals("1")) {
                                                                semicod.setVisibility(View.VISIBLE);
                                                            }
                                                            if (semi_cod.equals("0")) {
                                                                semicod.setVisibility(View.GONE);
                                                            }
                                                            String prepaid = response.body().getPrepaid();
                                                            if (prepaid.equals("1")) {
                                                                online.setVisibility(View.VISIBLE);
                                                            }
                                                            if (prepaid.equals("0")) {
                                                                online.setVisibility(View.GONE);
                                                            }

                                                            progressDialog1.dismiss();

                                                        }
                                                        if (response.body().getSuccess().equals("0")) {
                                                        }
                                                        break;

                                                    case 404:

                                                        break;

                                                    case 500:

                                                        break;

                                                }
                                                progressDialog1.dismiss();
                                            }

                                            @Override
                                            public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                                                progressDialog1.dismiss();
                                            }
                                        });

                                    }
                                    // A refused code clears Coupon_id and dis_amount, so the order
                                    // inserts later send "0" for both.
                                    if (response.body().getSuccess().equals("0")) {
                                        progressDialog1.dismiss();

                                        Coupon_id = "0";
                                        dis_amount = "0";
                                        discountprice.setText("- ₹ " + dis_amount);

                                        int aa = Integer.parseInt(totalamountst) - Integer.parseInt(dis_amount);
                                        String bb = String.valueOf(aa);
                                        price.setText(bb);
                                        String cc = String.valueOf(aa + codchargevalue + shippingchargevalue);
                                        totalamount.setText("₹ " + cc);
                                        remove.setVisibility(View.GONE);
                                        cpmsg.setVisibility(View.VISIBLE);
                                        cpmsg.setText(response.body().getMessage());
                                        cpmsg.setTextColor(getResources().getColor(R.color.red));

                                        ApiServiceCheckoutCheck apiServiceCheckoutCheck = RetroClient.getApiServiceCheckoutCheck();
                                        HashMap<String, RequestBody> map = new HashMap<>();
                                        map.put("vid", toRequestBody("5e564bd8bc827"));
                                        map.put("uid", toRequestBody(uid));
                                        map.put("coupon_id", toRequestBody(""));
                                        apiServiceCheckoutCheck.uploadImage(map).enqueue(new Callback<GetLoginDetail>() {
                                            @Override
                                            public void onResponse(Call<GetLoginDetail> call, final retrofit2.Response<GetLoginDetail> response) {
                                                switch (response.code()) {
                                                    case 200:
                                                        if (response.body().getSuccess().equals("1")) {
                                                            String cod = response.body().getCod();
                                                            if (cod.equals("1")) {
                                                                Address_list_order_Six.this.cod.setVisibility(View.VISIBLE);
                                                            }
                                                            if (cod.equals("0")) {
                                                                Address_list_order_Six.this.cod.setVisibility(View.GONE);
                                                            }
                                                            String semi_cod = response.body().getSemi_cod();
                                                            if (semi_cod.equals("1")) {
                                                                semicod.setVisibility(View.VISIBLE);
                                                            }
                                                            if (semi_cod.equals("0")) {
                                                                semicod.setVisibility(View.GONE);
                                                            }
                                                            String prepaid = response.body().getPrepaid();
                                                            if (prepaid.equals("1")) {
                                                                online.setVisibility(View.VISIBLE);
                                                            }
                                                            if (prepaid.equals("0")) {
                                                                online.setVisibility(View.GONE);
                                                            }

                                                            progressDialog1.dismiss();

                                                        }
                                                        if (response.body().getSuccess().equals("0")) {
                                                        }
                                                        break;

                                                    case 404:

                                                        break;

                                                    case 500:

                                                        break;

                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                                            }
                                        });

                                    }
                                    if (response.body().getSuccess().equals("2")) {
                                    }
                                    break;

                                case 404:

                                    break;

                                case 500:

                                    break;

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
        // The three payment option views. The payment methods checks show or hide each one, and
        // each click opens the order panel for that option.
        add = (FloatingActionButton) findViewById(R.id.add);
        cod = (TextView) findViewById(R.id.cod);
        semicod = (TextView) findViewById(R.id.semicod);
        online = (TextView) findViewById(R.id.online);

        cod.setTypeface(font);
        semicod.setTypeface(font);
        online.setTypeface(font);

        // The initial payment methods check is made without a coupon. It decides which of the
        // three options are visible before the user does anything.
        if (uid != null) {
            ApiServiceCheckoutCheck apiServiceCheckoutCheck = RetroClient.getApiServiceCheckoutCheck();
            HashMap<String, RequestBody> map = new HashMap<>();
            map.put("vid", toRequestBody("5e564bd8bc827"));
            map.put("uid", toRequestBody(uid));
            map.put("coupon_id", toRequestBody(""));
            apiServiceCheckoutCheck.uploadImage(map).enqueue(new Callback<GetLoginDetail>() {
                @Override
                public void onResponse(Call<GetLoginDetail> call, final retrofit2.Response<GetLoginDetail> response) {
                    switch (response.code()) {
                        case 200:
                            if (response.body().getSuccess().equals("1")) {
                                String cod = response.body().getCod();
                                if (cod.equals("1")) {
                                    Address_list_order_Six.this.cod.setVisibility(View.VISIBLE);
                                }
                                if (cod.equals("0")) {
                                    Address_list_order_Six.this.cod.setVisibility(View.GONE);
                                }
                                String semi_cod = response.body().getSemi_cod();
                                if (semi_cod.equals("1")) {
                                    semicod.setVisibility(View.VISIBLE);
                                }
                                if (semi_cod.equals("0")) {
                                    semicod.setVisibility(View.GONE);
                                }
                                String prepaid = response.body().getPrepaid();
                                if (prepaid.equals("1")) {
                                    online.setVisibility(View.VISIBLE);
                                }
                                if (prepaid.equals("0")) {
                                    online.setVisibility(View.GONE);
                                }

                            }
                            if (response.body().getSuccess().equals("0")) {
                            }
                            break;

                        case 404:


                            break;

                        case 500:


                            break;

                    }
                }

                @Override
                public void onFailure(Call<GetLoginDetail> call, Throwable t) {


                }
            });
        }
        // Cash on delivery. It requires a chosen address, then sets orderplace to "1", slides the
        // order panel up with the cod charge row visible, and includes the cod charge in the
        // total.
        cod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Address_id.equalsIgnoreCase("0")) {
                    SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Six.this);
                    pDialog.setTitleText(STORE_NAME);
                    pDialog.setContentText("Please select Address!! ");
                    pDialog.show();
                    pDialog.setCancelable(true);

                    Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));

                    Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                    btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                } else {
                    orderplace = "1";

                    extracod.setAnimation(slideUp);
                    blurlayout.setVisibility(View.VISIBLE);
                    extracod.setVisibility(View.VISIBLE);

                    llcodcharge.setVisibility(View.VISIBLE);

                    // Example: total 1000, discount 100, cod charge 40 and shipping 50 give price
                    // 900 and a shown total of ₹ 990.
                    int aa = Integer.parseInt(totalamountst) - Integer.parseInt(dis_amount);
                    String bb = String.valueOf(aa);
                    price.setText(bb);
                    String cc = String.valueOf(aa + codchargevalue + shippingchargevalue);
                    totalamount.setText("₹ " + cc);
                }

            }
        });
        // Partial online payment. It makes the same address check, sets orderplace to "2", and
        // hides the cod charge row, which is also left out of the total.
        semicod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Address_id.equalsIgnoreCase("0")) {
                    SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Six.this);
                    pDialog.setTitleText(STORE_NAME);
                    pDialog.setContentText("Please select Address!! ");
                    pDialog.show();
                    pDialog.setCancelable(true);

                    Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));

                    Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                    btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                } else {

                    orderplace = "2";
                    extracod.setAnimation(slideUp);
                    blurlayout.setVisibility(View.VISIBLE);
                    extracod.setVisibility(View.VISIBLE);

                    llcodcharge.setVisibility(View.GONE);

                    // Example: 1000 minus 100 plus 50 shipping shows ₹ 950. The amount actually
                    // charged online is computed later, from a freshly fetched cart total.
                    int aa = Integer.parseInt(totalamountst) - Integer.parseInt(dis_amount);

                    String cc = String.valueOf(aa + shippingchargevalue);
                    totalamount.setText("₹ " + cc);
                    String bb = String.valueOf(aa);
                    price.setText(bb);
                }
            }
        });
        // Full online payment. It sets orderplace to "3", and the total is computed exactly as for
        // the partial option, without the cod charge.
        online.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Address_id.equalsIgnoreCase("0")) {
                    SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Six.this);
                    pDialog.setTitleText(STORE_NAME);
                    pDialog.setContentText("Please select Address!! ");
                    pDialog.show();
                    pDialog.setCancelable(true);

                    Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));

                    Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                    btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                } else {
                    orderplace = "3";
                    extracod.setAnimation(slideUp);
                    blurlayout.setVisibility(View.VISIBLE);
                    extracod.setVisibility(View.VISIBLE);

                    llcodcharge.setVisibility(View.GONE);
                    int aa = Integer.parseInt(totalamountst) - Integer.parseInt(dis_amount);

                    String cc = String.valueOf(aa + shippingchargevalue);
                    totalamount.setText("₹ " + cc);
                    String bb = String.valueOf(aa);
                    price.setText(bb);
                }
            }
        });
        Button submit = (Button) findViewById(R.id.btnaddaddress);
        submit.setTypeface(font);

        // Opens the add address form in its own full-screen dialog. The edit handler in the
        // address adapter repeats the same form, zip lookup and validation with prefilled values.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final Dialog dialog1234 = new Dialog(Address_list_order_Six.this, R.style.MyTheme);
                dialog1234.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog1234.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                dialog1234.setContentView(R.layout.add_address_six);
                dialog1234.setCancelable(false);
                dialog1234.setCanceledOnTouchOutside(true);
                dialog1234.show();
                dialog1234.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                View inflatedView = dialog1234.findViewById(R.id.activity_main);
                FontAwesome.applyToAllViews(Address_list_order_Six.this, inflatedView);
                ImageView backto = (ImageView) dialog1234.findViewById(R.id.backto);
                TextView prodtitle = (TextView) dialog1234.findViewById(R.id.prodtitle);
                prodtitle.setText("Add Address");
                prodtitle.setTypeface(font1);
                backto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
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


                // Looks up city and state while the zip code is typed. Once the text has six or
                // more characters, each further change sends another lookup, and a success fills
                // the city and state fields, replacing whatever was typed there.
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
                        // data was just set from the field, so this length is the current length
                        // of the zip code text.
                        if (data.length() >= 6) {
                            ApiServiceZipcodeWiseData apiServiceZipcodeWiseData = RetroClient.getApiServiceZipcodeWiseData();
                            HashMap<String, RequestBody> map = new HashMap<>();
                            // The user's uid is sent under vendor_id, with device_from "1". getIP
                            // sends the same pair.
                            map.put("vendor_id", toRequestBody(uid));
                            map.put("device_from", toRequestBody("1"));
                            map.put("zip_code", toRequestBody(data));

                            apiServiceZipcodeWiseData.uploadImage(map).enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, final retrofit2.Response<GetLoginDetail> response) {
                                    switch (response.code()) {
                                        case 200:
                                            if (response.body().getSuccess().equals("1")) {

                                                cityname.setText(response.body().getCity());
                                                state.setText(response.body().getState());


                                            }
                                            break;


                                        case 404:


                                            break;

                                        case 500:


                                            break;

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
                // Validates the form field by field and stops at the first problem with an alert.
                // First and last name, state, city, address and landmark must be non-empty. The
                // mobile number must be exactly 10 characters long and the zip code exactly 6.
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {

                        if (firstnameuser.getText().toString().isEmpty()) {
                            SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Six.this);
                            pDialog.setTitleText(STORE_NAME);
                            pDialog.setContentText("Please Enter First Name!! ");
                            pDialog.show();
                            pDialog.setCancelable(true);

                            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));

                            Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                            btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                        } else if (lastname.getText().toString().isEmpty()) {
                            SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Six.this);
                            pDialog.setTitleText(STORE_NAME);
                            pDialog.setContentText("Please Enter Last Name!! ");
                            pDialog.show();
                            pDialog.setCancelable(true);

                            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));

                            Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                            btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                        } else if (editTextmob.getText().toString().length() != 10) {
                            SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Six.this);
                            pDialog.setTitleText(STORE_NAME);
                            pDialog.setContentText("Please Enter 10 digit mobile number!! ");
                            pDialog.show();
                            pDialog.setCancelable(true);

                            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));

                            Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                            btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                        } else if (state.getText().toString().isEmpty()) {
                            SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Six.this);
                            pDialog.setTitleText(STORE_NAME);
                            pDialog.setContentText("Please Enter state!! ");
                            pDialog.show();
                            pDialog.setCancelable(true);

                            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));

                            Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                            btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                        } else if (cityname.getText().toString().isEmpty()) {
                            SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Six.this);
                            pDialog.setTitleText(STORE_NAME);
                            pDialog.setContentText("Please Enter city name!! ");
                            pDialog.show();
                            pDialog.setCancelable(true);

                            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));

                            Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                            btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                        } else if (address.getText().toString().isEmpty()) {
                            SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Six.this);
                            pDialog.setTitleText(STORE_NAME);
                            pDialog.setContentText("Please Enter address!! ");
                            pDialog.show();
                            pDialog.setCancelable(true);

                            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));

                            Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                            btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                        } else if (landmark.getText().toString().isEmpty()) {
                            SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Six.this);
                            pDialog.setTitleText(STORE_NAME);
                            pDialog.setContentText("Please Enter landmark!! ");
                            pDialog.show();
                            pDialog.setCancelable(true);

                            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));

                            Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                            btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                        } else if (zipcode.getText().toString().length() != 6) {
                            SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Six.this);
                            pDialog.setTitleText(STORE_NAME);
                            pDialog.setContentText("Please Enter Valid zipcode!! ");
                            pDialog.show();
                            pDialog.setCancelable(true);

                            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));

                            Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                            btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                        } else {

                            // Only when every check passes is the spinner shown and the new
                            // address posted together with the user's uid.
                            final SpotsDialog progressDialog1 = new SpotsDialog(Address_list_order_Six.this, R.style.Customsix);
                            progressDialog1.show();


                            ApiServiceAddAddress apiServiceAddAddress = RetroClient.getApiServiceAddAddress();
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
                            apiServiceAddAddress.uploadImage(map).enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, final retrofit2.Response<GetLoginDetail> response) {
                                    switch (response.code()) {
                                        case 200:
                                            // On success the confirm button closes both the alert
                                            // and the form, then reloads the address list so the
                                            // new address appears as a row. The new address is not
                                            // selected automatically, so Address_id keeps its
                                            // earlier value.
                                            if (response.body().getSuccess().equals("1")) {
                                                progressDialog1.dismiss();
                                                SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Six.this, SweetAlertDialog.SUCCESS_TYPE);
                                                pDialog.setTitleText(STORE_NAME);
                                                pDialog.setContentText(response.body().getMessage());
                                                pDialog.show();
                                                pDialog.setCanceledOnTouchOutside(false);
                                                pDialog.setCancelable(false);
                                                pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(SweetAlertDialog sDialog) {
                                                        dialog1234.dismiss();
                                                        sDialog.dismiss();
                                                        getAddressList();


                                                    }
                                                });

                                                Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                                btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));

                                                Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                                                btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));


                                            }
                                            break;


                                        case 404:

                                            break;

                                        case 500:

                                            break;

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
        // Initial loads of the address list and the client IP address. Both methods return at once
        // when uid is null.
        getAddressList();
        getIP();
        // Filters the addresses by name while the user types.
        usersearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // A single character is ignored. Two or more run the filter, and clearing the box
                // restores the full list. Example: typing "r" does nothing, while "ra" keeps names
                // that start with ra, in any case.
                if (charSequence.length() > 1 || charSequence.length() == 0) {
                    mAdapter.getFilter().filter(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The second cart request. Besides the totals, it shows the old price and the product
        // discount, then chains the store details request, which must finish before any online
        // payment can pick a gateway.
        if (uid != null) {

            ApiServiceCartView apiServiceCartView = RetroClient.getApiServiceCartView();
            HashMap<String, RequestBody> map = new HashMap<>();
            map.put("vid", toRequestBody("5e564bd8bc827"));
            map.put("uid", toRequestBody(uid));


            apiServiceCartView.uploadImage(map).enqueue(new Callback<GetLoginDetail>() {
                @Override
                public void onResponse(Call<GetLoginDetail> call, final retrofit2.Response<GetLoginDetail> response) {
                    switch (response.code()) {
                        case 200:
                            if (response.body().getSuccess().equals("1")) {

                                totalcart.setText(response.body().getCount());
                                price.setText(response.body().getTotal_amount());
                                totalamountst = response.body().getTotal_amount();
                                totalprice.setText("₹ " + totalamountst);
                                // Old amount and discount come only from this request. The first
                                // cart request above sets just the count and the totals.
                                totaloldprice.setText("₹ " + response.body().getOld_amount());
                                totaldiscount.setText("- ₹ " + response.body().getDiscount());

                                // store charges and payment gateway settings
                                ApiServiceStoreDetails apiServiceStoreDetails = RetroClient.getApiServiceStoreDetails();
                                HashMap<String, RequestBody> map = new HashMap<>();
                                map.put("vid", toRequestBody("5e564bd8bc827"));
                                apiServiceStoreDetails.uploadImage(map).enqueue(new Callback<GetLoginDetail>() {
                                    @Override
                                    public void onResponse(Call<GetLoginDetail> call, final retrofit2.Response<GetLoginDetail> response) {
                                        switch (response.code()) {
                                            case 200:
                                                if (response.body().getSuccess().equals("1")) {
                                                    // Only the first entry of getUserRoles is read. Both
                                                    // charges must be integer strings for
                                                    // Integer.parseInt, and the gateway value decides
                                                    // which extra settings request runs.
                                                    vendor_id = response.body().getUserRoles().get(0).getVendor_id();
                                                    codchargevalue = Integer.parseInt(response.body().getUserRoles().get(0).getCod_charge());
                                                    shippingchargevalue = Integer.parseInt(response.body().getUserRoles().get(0).getShipping_charge());
                                                    Payment_Mode = response.body().getUserRoles().get(0).getPayment_gateway();
                                                    // Gateway "1" needs only the key already in this
                                                    // response. Gateways "2" and "3" fetch their
                                                    // merchant settings with separate requests.
                                                    if (Payment_Mode.equals("1")) {
                                                        RAZORPAY_KEY = response.body().getUserRoles().get(0).getRazorpay_key();
                                                    }
                                                    if (Payment_Mode.equals("2")) {
                                                        GetParams();
                                                    }
                                                    if (Payment_Mode.equals("3")) {
                                                        GetPayuParams();
                                                    }
                                                    // A charge of "0" is shown as Free. Any other value
                                                    // is shown with the rupee sign in front.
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
                                                    // Total before any coupon, with both charges: cart
                                                    // 1000, cod 40 and shipping 50 show ₹ 1090.
                                                    String cc = String.valueOf(Integer.parseInt(totalamountst) + codchargevalue + shippingchargevalue);
                                                    totalamount.setText("₹ " + cc);
                                                }
                                                if (response.body().getSuccess().equals("0")) {
                                                }
                                                if (response.body().getSuccess().equals("2")) {
                                                }
                                                break;

                                            case 404:

                                                break;

                                            case 500:

                                                break;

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
                            break;

                        case 404:

                            break;

                        case 500:

                            break;

                    }
                }

                @Override
                public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                }
            });
        }
        // Places the order for the option held in orderplace, each behind a Yes/No confirmation.
        // Cash on delivery posts the order directly. The partial and full options first fetch the
        // cart total again, create a provisional order to get an invoice id, then hand the amount
        // to the store's gateway.
        codorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // cash on delivery
                if (orderplace.equals("1")) {
                    final SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order_Six.this, SweetAlertDialog.NORMAL_TYPE);
                    sDialog.setTitleText(STORE_NAME);
                    sDialog.setContentText("Are you sure to want to  this order?");
                    sDialog.setConfirmText("Yes!");
                    sDialog.setCancelText("No!");
                    sDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            sDialog.dismiss();
                            final SpotsDialog progressDialog1 = new SpotsDialog(Address_list_order_Six.this, R.style.Customsix);
                            progressDialog1.show();
                            // payment_status "0", payment_gateway "0" and an empty transaction id
                            // mark an order with nothing paid online. The coupon and discount
                            // currently applied are sent with it.
                            ApiServiceOrderInsert apiServiceOrderInsert = RetroClient.getApiServiceOrderInsert();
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
                            apiServiceOrderInsert.uploadImage(map).enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, final retrofit2.Response<GetLoginDetail> response) {
                                    switch (response.code()) {
                                        case 200:
                                            if (response.body().getSuccess().equals("1")) {
                                                progressDialog1.dismiss();
                                                SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Six.this, SweetAlertDialog.SUCCESS_TYPE);
                                                pDialog.setTitleText(STORE_NAME);
                                                pDialog.setContentText(response.body().getMessage());
                                                pDialog.show();
                                                pDialog.setCanceledOnTouchOutside(false);
                                                pDialog.setCancelable(false);
                                                pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(SweetAlertDialog sDialog) {
                                                        sDialog.dismiss();
                                                        // Starts the home screen on top. Nothing here
                                                        // finishes this activity.
                                                        Intent i = new Intent(getApplicationContext(), MainActivity_Home_Six.class);
                                                        startActivity(i);
                                                    }
                                                });

                                                Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                                btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));

                                                Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                                                btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                                            }
                                            if (response.body().getSuccess().equals("0")) {
                                                progressDialog1.dismiss();
                                                SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Six.this);
                                                pDialog.setTitleText(STORE_NAME);
                                                pDialog.setContentText(response.body().getMessage());
                                                pDialog.show();
                                                pDialog.setCancelable(true);

                                                Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                                btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));

                                                Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                                                btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                                            }
                                            break;

                                        case 404:

                                            break;

                                        case 500:

                                            break;

                                    }
                                }

                                @Override
                                public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                                    progressDialog1.dismiss();
                                    Toast.makeText(Address_list_order_Six.this, "Network error", Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                    });
                    sDialog.show();
                    Button btn = (Button) sDialog.findViewById(R.id.confirm_button);
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));

                    Button btn1 = (Button) sDialog.findViewById(R.id.cancel_button);
                    btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                }
                // semi cod: 10% of the amount is paid online
                if (orderplace.equals("2")) {
                    final SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order_Six.this, SweetAlertDialog.NORMAL_TYPE);
                    sDialog.setTitleText(STORE_NAME);
                    sDialog.setContentText("Are you sure to want to  this order?");
                    sDialog.setConfirmText("Yes!");
                    sDialog.setCancelText("No!");
                    sDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            sDialog.dismiss();
                            // The cart total is fetched again instead of reusing totalamountst, so
                            // the amount charged reflects the cart as it is at confirmation time.
                            ApiServiceCartView apiServiceCartView = RetroClient.getApiServiceCartView();
                            HashMap<String, RequestBody> map = new HashMap<>();
                            map.put("vid", toRequestBody("5e564bd8bc827"));
                            map.put("uid", toRequestBody(uid));
                            apiServiceCartView.uploadImage(map).enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, final retrofit2.Response<GetLoginDetail> response) {
                                    switch (response.code()) {
                                        case 200:
                                            if (response.body().getSuccess().equals("1")) {
                                                // Marks a partial payment, so onTransactionResponse
                                                // and startpaymentPayU pick payment_status "5" later
                                                // on.
                                                chekcmethod = "1";
                                                // Ten percent of the discounted total plus shipping,
                                                // using integer division. Example: cart 1000,
                                                // discount 100 and shipping 50 give 950 * 10 / 100 =
                                                // 95 rupees. A base of 955 gives 9550 / 100 = 95,
                                                // since the remainder is dropped. finalamount
                                                // multiplies by 100 because Razorpay takes amounts
                                                // in paise: 9500.
                                                final int dis = (Integer.parseInt(response.body().getTotal_amount()) - Integer.parseInt(dis_amount) + shippingchargevalue) * 10 / 100;
                                                final int finalamount = dis * 100;
                                                // Creates a provisional order with payment_status
                                                // "5" and payment_gateway "2", so an invoice id
                                                // exists before any money moves. The final insert
                                                // after a Paytm success repeats these values and
                                                // adds the transaction id.
                                                ApiServiceOrderInsertDummy apiServiceOrderInsertDummy = RetroClient.getApiServiceOrderInsertDummy();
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
                                                apiServiceOrderInsertDummy.uploadImage(map).enqueue(new Callback<GetLoginDetail>() {
                                                    @Override
                                                    public void onResponse(Call<GetLoginDetail> call, final retrofit2.Response<GetLoginDetail> response) {
                                                        switch (response.code()) {
                                                            case 200:
                                                                if (response.body().getSuccess().equals("1")) {
                                                                    // invoice_id must be set before startPayment, which
                                                                    // puts it in the Razorpay notes. Paytm gets the
                                                                    // rupee amount as a string and also stores it in
                                                                    // Finalamountpaytm for the check in
                                                                    // onTransactionResponse. PayU gets the same rupee
                                                                    // string.
                                                                    invoice_id = response.body().getInvoice_id();
                                                                    if (Payment_Mode.equals("1")) {
                                                                        startPayment(finalamount);
                                                                    }
                                                                    if (Payment_Mode.equals("2")) {
                                                                        Finalamountpaytm = String.valueOf(dis);
                                                                        generateCheckSum(String.valueOf(dis));
                                                                    }
                                                                    if (Payment_Mode.equals("3")) {
                                                                        startpaymentPayU(String.valueOf(dis));
                                                                    }
                                                                }
                                                                if (response.body().getSuccess().equals("0")) {
                                                                    SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Six.this);
                                                                    pDialog.setTitleText(STORE_NAME);
                                                                    pDialog.setContentText(response.body().getMessage());
                                                                    pDialog.show();
                                                                    pDialog.setCancelable(true);

                                                                    Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                                                    btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));

                                                                    Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                                                                    btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                                                                }
                                                                break;

                                                            case 404:

                                                                break;

                                                            case 500:

                                                                break;

                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                                                    }
                                                });
                                            }
                                            // A refused cart request shows the server's message,
                                            // and no provisional order is created.
                                            if (response.body().getSuccess().equals("0")) {
                                                SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Six.this);
                                                pDialog.setTitleText(STORE_NAME);
                                                pDialog.setContentText(response.body().getMessage());
                                                pDialog.show();
                                                pDialog.setCancelable(true);

                                                Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                                btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));

                                                Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                                                btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                                            }
                                            if (response.body().getSuccess().equals("2")) {
                                            }
                                            break;

                                        case 404:

                                            break;

                                        case 500:

                                            break;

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
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));

                    Button btn1 = (Button) sDialog.findViewById(R.id.cancel_button);
                    btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                }
                // full online payment
                if (orderplace.equals("3")) {
                    final SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order_Six.this, SweetAlertDialog.NORMAL_TYPE);
                    sDialog.setTitleText(STORE_NAME);
                    sDialog.setContentText("Are you sure to want to  this order?");
                    sDialog.setConfirmText("Yes!");
                    sDialog.setCancelText("No!");
                    sDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            sDialog.dismiss();
                            ApiServiceCartView apiServiceCartView = RetroClient.getApiServiceCartView();
                            HashMap<String, RequestBody> map = new HashMap<>();
                            map.put("vid", toRequestBody("5e564bd8bc827"));
                            map.put("uid", toRequestBody(uid));
                            apiServiceCartView.uploadImage(map).enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, final retrofit2.Response<GetLoginDetail> response) {
                                    switch (response.code()) {
                                        case 200:
                                            if (response.body().getSuccess().equals("1")) {
                                                // Marks a full payment, so onTransactionResponse and
                                                // startpaymentPayU pick payment_status "4" later on.
                                                chekcmethod = "0";
                                                // The full amount is the cart total minus the
                                                // discount plus shipping, with no cod charge.
                                                // Example: 1000 - 100 + 50 = 950 rupees, or 95000
                                                // paise for Razorpay.
                                                final int amm = Integer.parseInt(response.body().getTotal_amount()) - Integer.parseInt(dis_amount) + shippingchargevalue;
                                                final int finalamount = amm * 100;
                                                ApiServiceOrderInsertDummy apiServiceOrderInsertDummy = RetroClient.getApiServiceOrderInsertDummy();
                                                HashMap<String, RequestBody> map = new HashMap<>();
                                                map.put("vid", toRequestBody("5e564bd8bc827"));
                                                map.put("uid", toRequestBody(uid));
                                                map.put("address_id", toRequestBody(Address_id));
                                                // Same provisional order as the partial branch but
                                                // with payment_status "4". The final Paytm insert
                                                // and the PayU extras use the same value for a full
                                                // payment.
                                                map.put("payment_status", toRequestBody("4"));
                                                map.put("app_status", toRequestBody("1"));
                                                map.put("payment_gateway", toRequestBody("2"));
                                                map.put("coupon_id", toRequestBody(Coupon_id));
                                                map.put("dis_amount", toRequestBody(dis_amount));
                                                map.put("ip_address", toRequestBody(IPaddress));
                                                apiServiceOrderInsertDummy.uploadImage(map).enqueue(new Callback<GetLoginDetail>() {
                                                    @Override
                                                    public void onResponse(Call<GetLoginDetail> call, final retrofit2.Response<GetLoginDetail> response) {
                                                        switch (response.code()) {
                                                            case 200:
                                                                if (response.body().getSuccess().equals("1")) {
                                                                    // The invoice id from this reply replaces any
                                                                    // earlier one, so a retried payment refers to the
                                                                    // newest provisional order.
                                                                    invoice_id = response.body().getInvoice_id();
                                                                    if (Payment_Mode.equals("1")) {
                                                                        startPayment(finalamount);
                                                                    }
                                                                    if (Payment_Mode.equals("2")) {
                                                                        Finalamountpaytm = String.valueOf(amm);
                                                                        generateCheckSum(String.valueOf(amm));
                                                                    }
                                                                    if (Payment_Mode.equals("3")) {
                                                                        startpaymentPayU(String.valueOf(amm));
                                                                    }
                                                                }
                                                                if (response.body().getSuccess().equals("0")) {
                                                                    SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Six.this);
                                                                    pDialog.setTitleText(STORE_NAME);
                                                                    pDialog.setContentText(response.body().getMessage());
                                                                    pDialog.show();
                                                                    pDialog.setCancelable(true);

                                                                    Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                                                    btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));

                                                                    Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                                                                    btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                                                                }
                                                                break;

                                                            case 404:

                                                                break;

                                                            case 500:

                                                                break;

                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                                                    }
                                                });
                                            }
                                            if (response.body().getSuccess().equals("0")) {
                                                SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Six.this);
                                                pDialog.setTitleText(STORE_NAME);
                                                pDialog.setContentText(response.body().getMessage());
                                                pDialog.show();
                                                pDialog.setCancelable(true);

                                                Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                                btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));

                                                Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                                                btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                                            }
                                            if (response.body().getSuccess().equals("2")) {
                                            }
                                            break;

                                        case 404:

                                            break;

                                        case 500:

                                            break;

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
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));

                    Button btn1 = (Button) sDialog.findViewById(R.id.cancel_button);
                    btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                }
            }
        });
        // The header row and the search bar swap places. Closing the search restores the header
        // and reloads the address list, which builds a new adapter and drops any filter.
        final RelativeLayout rel = (RelativeLayout) findViewById(R.id.rel);
        final RelativeLayout serachlay = (RelativeLayout) findViewById(R.id.serachlay);
        ImageView closess = (ImageView) findViewById(R.id.closess);
        closess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rel.setVisibility(View.VISIBLE);
                serachlay.setVisibility(View.GONE);
                rel.startAnimation(slidein);
                serachlay.startAnimation(slideout);
                getAddressList();
            }
        });
        //Serach manage
        search = (ImageView) findViewById(R.id.search);
        // Opening the search only swaps the bars. Filtering starts from the text watcher on
        // usersearch.
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rel.setVisibility(View.GONE);
                serachlay.setVisibility(View.VISIBLE);
                rel.startAnimation(slideout);
                serachlay.startAnimation(slidein);
            }
        });
    }

    /**
     * Fetches the store's Paytm merchant settings into M_ID, CHANNEL_ID, INDUSTRY_TYPE_ID, WEBSITE
     * and MERCHANTKEY. It is called only when the store details report gateway "2". Failures and
     * other status values leave the fields empty, and generateCheckSum then builds its request
     * from those empty strings.
     */
    public void GetParams() {
        ApiPaytmParams apiPaytmParams = RetroClient.getApiPaytmParams();
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("vid", toRequestBody("5e564bd8bc827"));


        apiPaytmParams.uploadImage(map).enqueue(new Callback<GetLoginDetail>() {
            @Override
            public void onResponse(Call<GetLoginDetail> call, final retrofit2.Response<GetLoginDetail> response) {
                switch (response.code()) {
                    case 200:
                        if (response.body().getSuccess().equals("1")) {

                            M_ID = response.body().getM_ID();
                            CHANNEL_ID = response.body().getCHANNEL_ID();
                            INDUSTRY_TYPE_ID = response.body().getINDUSTRY_TYPE_ID();
                            WEBSITE = response.body().getWEBSITE();
                            MERCHANTKEY = response.body().getMERCHANTKEY();
                        }
                        if (response.body().getSuccess().equals("401")) {

                        }
                        break;

                    case 404:


                        break;

                    case 500:


                        break;

                }
            }

            @Override
            public void onFailure(Call<GetLoginDetail> call, Throwable t) {


            }
        });
    }

    /**
     * Fetches the PayU merchant key and salt when the store uses gateway "3". They stay empty
     * unless success "1" arrives, and they are read only when startpaymentPayU builds its intent.
     */
    public void GetPayuParams() {
        ApiPayuParams apiPayuParams = RetroClient.getApiPayuParams();
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("vid", toRequestBody("5e564bd8bc827"));


        apiPayuParams.uploadImage(map).enqueue(new Callback<GetLoginDetail>() {
            @Override
            public void onResponse(Call<GetLoginDetail> call, final retrofit2.Response<GetLoginDetail> response) {
                switch (response.code()) {
                    case 200:
                        if (response.body().getSuccess().equals("1")) {

                            mMerchantKey = response.body().getMerchant_key();
                            mSalt = response.body().getSalt();
                        }
                        if (response.body().getSuccess().equals("401")) {

                        }
                        break;

                    case 404:


                        break;

                    case 500:


                        break;

                }
            }

            @Override
            public void onFailure(Call<GetLoginDetail> call, Throwable t) {


            }
        });
    }

    /**
     * Reloads the user's saved addresses and installs a fresh adapter, which resets any filter and
     * radio selection in the list. Address_id and the delivery address text keep the earlier
     * choice. It is called at start, after an address is added, edited or deleted, and when the
     * search closes.
     */
    public void getAddressList() {
        // Returns before the spinner is created, so a signed-out user sees no loading indicator
        // and keeps an empty list.
        if (uid == null) return;
        final SpotsDialog progressDialog1 = new SpotsDialog(this, R.style.Customsix);
        progressDialog1.show();


        ApiServiceAddressList apiServiceAddressList = RetroClient.getApiServiceAddressList();
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("uid", toRequestBody(uid));

        apiServiceAddressList.uploadImage(map).enqueue(new Callback<GetLoginDetail>() {
            @Override
            public void onResponse(Call<GetLoginDetail> call, final retrofit2.Response<GetLoginDetail> response) {
                switch (response.code()) {
                    case 200:
                        if (response.body().getSuccess().equals("1")) {
                            progressDialog1.dismiss();
                            mListItem2 = new ArrayList<>();
                            mListItem2.clear();
                            // The search icon shows only when the server reports addresses with
                            // success "1".
                            search.setVisibility(View.VISIBLE);
                            for (int i = 0; i < response.body().getUserRoles().size(); i++) {

                                ProductItem obj_new = new ProductItem();

                                obj_new.setAddress_id(response.body().getUserRoles().get(i).getAddress_id());
                                obj_new.setAddress(response.body().getUserRoles().get(i).getAddress());
                                // Name joins the first and last name with a space. The list shows
                                // it on the radio button, and the search filter matches against
                                // it.
                                obj_new.setName(response.body().getUserRoles().get(i).getFirst_name() + " " + response.body().getUserRoles().get(i).getLast_name());
                                obj_new.setFname(response.body().getUserRoles().get(i).getFirst_name());
                                obj_new.setLname(response.body().getUserRoles().get(i).getLast_name());
                                obj_new.setEmail(response.body().getUserRoles().get(i).getEmail());
                                obj_new.setMobile_no(response.body().getUserRoles().get(i).getMobile_no());
                                obj_new.setLandmark(response.body().getUserRoles().get(i).getLandmark());
                                obj_new.setCity(response.body().getUserRoles().get(i).getCity());
                                obj_new.setCountry(response.body().getUserRoles().get(i).getCountry());
                                obj_new.setState(response.body().getUserRoles().get(i).getState());
                                obj_new.setZipcode(response.body().getUserRoles().get(i).getZip_code());
                                mListItem2.add(obj_new);
                            }
                            mAdapter = new AddToCartAdapter(Address_list_order_Six.this, mListItem2);

                            list.setAdapter(mAdapter);

                        }
                        // success "0" means there are no addresses. An empty adapter replaces the
                        // old one and the search icon hides.
                        if (response.body().getSuccess().equals("0")) {
                            progressDialog1.dismiss();
                            search.setVisibility(View.GONE);
                            mListItem2 = new ArrayList<>();
                            mAdapter = new AddToCartAdapter(Address_list_order_Six.this, mListItem2);
                            list.setAdapter(mAdapter);
                        }
                        if (response.body().getSuccess().equals("2")) {

                        }
                        break;

                    case 404:


                        break;

                    case 500:


                        break;

                }
            }

            @Override
            public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                progressDialog1.dismiss();
                Toast.makeText(Address_list_order_Six.this, "Network error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Wraps a string as a text/plain request body, the form every value in the request maps above
     * takes.
     */
    public static RequestBody toRequestBody(String value) {
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), value);
        return body;
    }

    /**
     * Shows the saved addresses as single-choice radio rows and filters them by name.
     * mToppingListItem is what the list shows. mOriginalValues starts as the same list object and
     * is where every filter pass starts, so filtering never loses rows.
     */
    public class AddToCartAdapter extends BaseAdapter implements Filterable {
        Context ctx;
        ArrayList<ProductItem> mToppingListItem;
        private ArrayList<ProductItem> mOriginalValues;
        public class Holder {
            TextView fname;
            TextView mobilenumber;
            TextView address;
            TextView city;
            TextView landmark;
            TextView zipcode;
            TextView email;
            RadioButton rdcheck;
            ImageView remove;
            ImageView edit;
            LinearLayout mainll;
        }

        /**
         * mSelectedPosition is the row index of the chosen address, with -1 for none, and
         * mSelectedRB is the radio button last checked. Together they keep a single radio checked
         * across the rows.
         */
        RadioButton selected = null;
        private LayoutInflater inflater = null;
        private int mSelectedPosition = -1;
        private RadioButton mSelectedRB;


        public AddToCartAdapter(Context ctx, ArrayList<ProductItem> mToppingListItem) {
            this.ctx = ctx;
            this.mToppingListItem = mToppingListItem;
            this.mOriginalValues = mToppingListItem;
            inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return mToppingListItem.size();
        }

        /**
         * Returns the position itself rather than the row data. The handlers in getView read
         * mToppingListItem directly.
         */
        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            Holder holder = new Holder();
            View rowView = null;

            rowView = inflater.inflate(R.layout.addresslist_six, null);
            View inflatedView = rowView.findViewById(R.id.activity_main);
            FontAwesome.applyToAllViews(Address_list_order_Six.this, inflatedView);
            holder.rdcheck = (RadioButton) rowView.findViewById(R.id.rdcheck);
            holder.rdcheck.setTypeface(font1);
            holder.fname = (TextView) rowView.findViewById(R.id.name);
            holder.address = (TextView) rowView.findViewById(R.id.address);
            holder.edit = (ImageView) rowView.findViewById(R.id.imgedit);
            holder.remove = (ImageView) rowView.findViewById(R.id.imgdelete);
            holder.mainll = (LinearLayout) rowView.findViewById(R.id.mainll);
            holder.fname.setTypeface(font);
            holder.address.setTypeface(font);
            // The radio button carries the full name. One text view shows the mobile number and
            // the other shows address, landmark, city and zip code joined by commas.
            holder.rdcheck.setText(mToppingListItem.get(position).getName());
            holder.fname.setText("Mobile: " + mToppingListItem.get(position).getMobile_no());
            holder.address.setText(mToppingListItem.get(position).getAddress() + ", " + mToppingListItem.get(position).getLandmark() + ", " + mToppingListItem.get(position).getCity() + ", " + mToppingListItem.get(position).getZipcode());
            final RadioButton rbFolder = (RadioButton) rowView.findViewById(R.id.rdcheck);

            // Picking a row writes the chosen address into dlvaddress and Address_id, which
            // unlocks the payment options. It then unchecks the previously checked radio if that
            // belongs to another row.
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
            // Restores the checked state when a row is drawn again, since each call builds a new
            // RadioButton. If the remembered radio belongs to an older row object, the new one
            // takes its place.
            if (mSelectedPosition != position) {
                rbFolder.setChecked(false);
            } else {
                rbFolder.setChecked(true);
                if (mSelectedRB != null && rbFolder != mSelectedRB) {
                    mSelectedRB = rbFolder;
                }
            }
            // Tapping anywhere in the row acts like tapping its radio button, then applies the
            // checked state again.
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
            // Deletes the address after a confirmation. If the deleted address is the selected
            // one, Address_id goes back to "0" and the delivery text is cleared, so the payment
            // options ask for an address again. The list is then reloaded.
            holder.remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order_Six.this, SweetAlertDialog.NORMAL_TYPE);
                    sDialog.setTitleText(STORE_NAME);
                    sDialog.setContentText("Delete this Address ?");
                    sDialog.setCancelText("Cancel!");
                    sDialog.setConfirmText("Delete!");
                    sDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                            ApiServiceDeleteAddress apiServiceDeleteAddress = RetroClient.getApiServiceDeleteAddress();
                            HashMap<String, RequestBody> map = new HashMap<>();
                            // The address id is read by position at the moment the delete is
                            // confirmed.
                            map.put("address_id", toRequestBody(mToppingListItem.get(position).getAddress_id()));

                            apiServiceDeleteAddress.uploadImage(map).enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, final retrofit2.Response<GetLoginDetail> response) {
                                    switch (response.code()) {
                                        case 200:
                                            if (response.body().getSuccess().equals("1")) {
                                                SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Six.this, SweetAlertDialog.SUCCESS_TYPE);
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
                                                btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));

                                                Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                                                btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                                                // Compares ids rather than positions, so the
                                                // selection is cleared only when the deleted row is
                                                // the chosen one.
                                                if (Address_id.equals(mToppingListItem.get(position).getAddress_id())) {
                                                    Address_id = "0";
                                                    dlvaddress.setText("");
                                                }
                                                // Reloading replaces this adapter, so a new set of
                                                // rows and handlers takes over from here.
                                                getAddressList();
                                            }
                                            if (response.body().getSuccess().equals("0")) {


                                            }
                                            if (response.body().getSuccess().equals("2")) {
                                            }
                                            break;

                                        case 404:

                                            break;

                                        case 500:

                                            break;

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
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));

                    Button btn1 = (Button) sDialog.findViewById(R.id.cancel_button);
                    btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                }
            });
            //Edit button Onclick
            holder.edit.setOnClickListener(new View.OnClickListener() {
                // Opens the same form as the add button, titled Edit Address and prefilled from
                // this row. The zip watcher, the field checks and the dialog setup repeat those of
                // the add form.
                @Override
                public void onClick(View view) {


                    final Dialog dialog1234 = new Dialog(Address_list_order_Six.this, R.style.MyTheme);
                    dialog1234.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog1234.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    dialog1234.setContentView(R.layout.add_address_six);
                    dialog1234.setCancelable(false);
                    dialog1234.setCanceledOnTouchOutside(true);
                    dialog1234.show();
                    dialog1234.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    View inflatedView = dialog1234.findViewById(R.id.activity_main);
                    FontAwesome.applyToAllViews(Address_list_order_Six.this, inflatedView);


                    ImageView backto = (ImageView) dialog1234.findViewById(R.id.backto);
                    TextView prodtitle = (TextView) dialog1234.findViewById(R.id.prodtitle);
                    prodtitle.setText("Edit Address");
                    prodtitle.setTypeface(font1);
                    backto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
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
                                ApiServiceZipcodeWiseData apiServiceZipcodeWiseData = RetroClient.getApiServiceZipcodeWiseData();
                                HashMap<String, RequestBody> map = new HashMap<>();
                                map.put("vendor_id", toRequestBody(uid));
                                map.put("device_from", toRequestBody("1"));
                                map.put("zip_code", toRequestBody(data));

                                apiServiceZipcodeWiseData.uploadImage(map).enqueue(new Callback<GetLoginDetail>() {
                                    @Override
                                    public void onResponse(Call<GetLoginDetail> call, final retrofit2.Response<GetLoginDetail> response) {
                                        switch (response.code()) {
                                            case 200:
                                                if (response.body().getSuccess().equals("1")) {

                                                    cityname.setText(response.body().getCity());
                                                    state.setText(response.body().getState());

                                                }
                                                break;


                                            case 404:


                                                break;

                                            case 500:


                                                break;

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


                    // The zip watcher is attached before the fields are filled, so a stored zip
                    // code of six or more characters starts a city and state lookup as soon as the
                    // form opens.
                    firstnameuser.setText(mToppingListItem.get(position).getFname());
                    lastname.setText(mToppingListItem.get(position).getLname());
                    editTextmob.setText(mToppingListItem.get(position).getMobile_no());
                    state.setText(mToppingListItem.get(position).getState());
                    cityname.setText(mToppingListItem.get(position).getCity());
                    address.setText(mToppingListItem.get(position).getAddress());
                    landmark.setText(mToppingListItem.get(position).getLandmark());
                    zipcode.setText(mToppingListItem.get(position).getZipcode());

                    final TextView submit = (TextView) dialog1234.findViewById(R.id.submit);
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
                        public void onClick(final View view) {

                            if (firstnameuser.getText().toString().isEmpty()) {
                                SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Six.this);
                                pDialog.setTitleText(STORE_NAME);
                                pDialog.setContentText("Please Enter First Name!! ");
                                pDialog.show();
                                pDialog.setCancelable(true);

                                Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));

                                Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                                btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                            } else if (lastname.getText().toString().isEmpty()) {
                                SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Six.this);
                                pDialog.setTitleText(STORE_NAME);
                                pDialog.setContentText("Please Enter Last Name!! ");
                                pDialog.show();
                                pDialog.setCancelable(true);

                                Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));

                                Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                                btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                            } else if (editTextmob.getText().toString().length() != 10) {
                                SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Six.this);
                                pDialog.setTitleText(STORE_NAME);
                                pDialog.setContentText("Please Enter 10 digit mobile number!! ");
                                pDialog.show();
                                pDialog.setCancelable(true);

                                Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));

                                Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                                btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                            } else if (state.getText().toString().isEmpty()) {
                                SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Six.this);
                                pDialog.setTitleText(STORE_NAME);
                                pDialog.setContentText("Please Enter state!! ");
                                pDialog.show();
                                pDialog.setCancelable(true);

                                Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));

                                Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                                btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                            } else if (cityname.getText().toString().isEmpty()) {
                                SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Six.this);
                                pDialog.setTitleText(STORE_NAME);
                                pDialog.setContentText("Please Enter city name!! ");
                                pDialog.show();
                                pDialog.setCancelable(true);

                                Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));

                                Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                                btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                            } else if (address.getText().toString().isEmpty()) {
                                SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Six.this);
                                pDialog.setTitleText(STORE_NAME);
                                pDialog.setContentText("Please Enter address!! ");
                                pDialog.show();
                                pDialog.setCancelable(true);

                                Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));

                                Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                                btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                            } else if (landmark.getText().toString().isEmpty()) {
                                SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Six.this);
                                pDialog.setTitleText(STORE_NAME);
                                pDialog.setContentText("Please Enter landmark!! ");
                                pDialog.show();
                                pDialog.setCancelable(true);

                                Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));

                                Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                                btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                            } else if (zipcode.getText().toString().length() != 6) {
                                SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Six.this);
                                pDialog.setTitleText(STORE_NAME);
                                pDialog.setContentText("Please Enter Valid zipcode!! ");
                                pDialog.show();
                                pDialog.setCancelable(true);

                                Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));

                                Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                                btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                            } else {
                                final SpotsDialog progressDialog1 = new SpotsDialog(Address_list_order_Six.this, R.style.Customsix);
                                progressDialog1.show();


                                ApiServiceEditAddress apiServiceEditAddress = RetroClient.getApiServiceEditAddress();
                                HashMap<String, RequestBody> map = new HashMap<>();
                                map.put("uid", toRequestBody(uid));
                                // The address_id of the edited row is sent with the new values to
                                // identify which address they belong to.
                                map.put("address_id", toRequestBody(mToppingListItem.get(position).getAddress_id()));
                                map.put("first_name", toRequestBody(firstnameuser.getText().toString()));
                                map.put("last_name", toRequestBody(lastname.getText().toString()));
                                map.put("mobile_no", toRequestBody(editTextmob.getText().toString()));
                                map.put("address", toRequestBody(address.getText().toString()));
                                map.put("state", toRequestBody(state.getText().toString()));
                                map.put("city", toRequestBody(cityname.getText().toString()));
                                map.put("zip_code", toRequestBody(zipcode.getText().toString()));
                                map.put("landmark", toRequestBody(landmark.getText().toString()));
                                apiServiceEditAddress.uploadImage(map).enqueue(new Callback<GetLoginDetail>() {
                                    @Override
                                    public void onResponse(Call<GetLoginDetail> call, final retrofit2.Response<GetLoginDetail> response) {
                                        switch (response.code()) {
                                            case 200:
                                                if (response.body().getSuccess().equals("1")) {
                                                    progressDialog1.dismiss();
                                                    SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Six.this, SweetAlertDialog.SUCCESS_TYPE);
                                                    pDialog.setTitleText(STORE_NAME);
                                                    pDialog.setContentText(response.body().getMessage());
                                                    pDialog.show();
                                                    pDialog.setCanceledOnTouchOutside(false);
                                                    pDialog.setCancelable(false);
                                                    pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                        @Override
                                                        public void onClick(SweetAlertDialog sDialog) {
                                                            dialog1234.dismiss();
                                                            sDialog.dismiss();
                                                            // After a successful edit, both the alert and the
                                                            // form close and the address list is reloaded.
                                                            getAddressList();


                                                        }
                                                    });

                                                    Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                                    btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));

                                                    Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                                                    btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));


                                                }
                                                break;


                                            case 404:

                                                break;

                                            case 500:

                                                break;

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

        @Override
        public android.widget.Filter getFilter() {
            return new android.widget.Filter() {

                @SuppressWarnings("unchecked")
                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    mToppingListItem = (ArrayList<ProductItem>) results.values; // has the filtered values
                    notifyDataSetChanged();  // notifies the data with new filtered values
                }

                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults results = new FilterResults();        // Holds the results of a filtering operation in values
                    ArrayList<ProductItem> FilteredArrayNames = new ArrayList<ProductItem>();

                    // Needed only when mOriginalValues was never set. The constructor normally
                    // sets it to the list passed in.
                    if (mOriginalValues == null) {
                        mOriginalValues = new ArrayList<ProductItem>(mToppingListItem); // saves the original data in mOriginalValues
                    }

                    // An empty query returns the saved full list, which is how clearing the search
                    // box restores every address.
                    if (constraint == null || constraint.length() == 0) {

                        results.count = mOriginalValues.size();
                        results.values = mOriginalValues;
                    } else {
                        constraint = constraint.toString().toLowerCase();
                        for (int i = 0; i < mOriginalValues.size(); i++) {
                            String data = mOriginalValues.get(i).getName();
                            if (data.toLowerCase().startsWith(constraint.toString())) {
                                // A match clears the remembered selection, so no row is drawn
                                // checked in the filtered list. Address_id keeps the earlier
                                // choice.
                                mSelectedPosition = -1;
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
                                        mOriginalValues.get(i).getZipcode()));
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
    }

    /**
     * Coupons from the latest coupon list response, rebuilt each time the coupon dialog opens.
     */
    ArrayList<ProductItem> mListItem3;

    /**
     * Renders coupons as single-choice radio rows, each showing the coupon name on a button and
     * its Apply For text. Choosing a row only records Coupon_name and shows it in cpprice. The
     * coupon is applied when the dialog's apply text is pressed.
     */
    public class AddToCartAdapterCoupon extends BaseAdapter {
        Context ctx;
        ArrayList<ProductItem> mToppingListItem;

        public class Holder {
            RadioButton rdcheck;
            TextView fname;
            LinearLayout mainll;
            Button code_button;
            TextView apply;
        }

        RadioButton selected = null;
        private LayoutInflater inflater = null;
        private int mSelectedPosition = -1;
        private RadioButton mSelectedRB;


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
            return i;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            Holder holder = new Holder();
            View rowView = null;

            rowView = inflater.inflate(R.layout.couponlist_item_six, null);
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

            // Picking a coupon writes its name into the dialog's price text and into Coupon_name,
            // which the apply text checks against "0".
            rbFolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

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
            return rowView;
        }

    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentID) {
        try {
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
                    Intent i = new Intent(getApplicationContext(), MainActivity_Home_Six.class);

                    startActivity(i);


                }
            });
            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
            btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));

            Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
            btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

        } catch (Exception e) {
            Log.e(TAG, "Exception in onPaymentSuccess", e);
        }
    }

    @Override
    public void onPaymentError(int code, String response) {
        try {
            SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
            pDialog.setTitleText(STORE_NAME);
            pDialog.setContentText("Payment failed: " + response);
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

            Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
            btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
        } catch (Exception e) {
            Log.e(TAG, "Exception in onPaymentError", e);
        }
    }

    /**
     * Requests a Paytm checksum for the given amount and, when the body is not null, starts the
     * Paytm transaction with it. The same Paytm object goes into both the checksum request and the
     * payment, so the order id and amount match in both.
     */
    private void generateCheckSum(String amount) {
        String trimmedAmount = amount.trim();
        // The base URL is read from the system property paytm.checksum.url, falling back to the
        // literal default. Retrofit requires it to end with a slash.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(System.getProperty("paytm.checksum.url", "https://payments.example/")).addConverterFactory(GsonConverterFactory.create()).build();
        Api api = retrofit.create(Api.class);
        // The trimmed amount is the rupee string prepared by the order button, such as "95" or
        // "950".
        final Paytm paytm = new Paytm(M_ID, CHANNEL_ID, trimmedAmount, WEBSITE, CALLBACK_URL, INDUSTRY_TYPE_ID, MERCHANTKEY);

        Call<Checksum> call = api.getChecksum(paytm.getmId(), paytm.getOrderId(), paytm.getCustId(), paytm.getChannelId(), paytm.getTxnAmount(), paytm.getWebsite(), paytm.getCallBackUrl(), paytm.getIndustryTypeId(), paytm.getMERCHANTKEY());
        call.enqueue(new Callback<Checksum>() {
            @Override
            public void onResponse(Call<Checksum> call, retrofit2.Response<Checksum> response) {
                // A null body, for example on a non-2xx reply, gets the same toast as a network
                // failure, and no payment starts.
                if (response.body() != null) {
                    initializePaytmPayment(response.body().getChecksumHash(), paytm);
                } else {
                    Toast.makeText(Address_list_order_Six.this, "Unable to start payment, please try again", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<Checksum> call, Throwable t) {
                Toast.makeText(Address_list_order_Six.this, "Unable to start payment, please try again", Toast.LENGTH_LONG).show();

            }
        });
    }

    /**
     * Builds the Paytm order from the values used for the checksum plus the checksum itself, and
     * starts the transaction against the production service. The SDK reports back through this
     * activity's PaytmPaymentTransactionCallback methods.
     */
    private void initializePaytmPayment(String checksumHash, Paytm paytm) {
        PaytmPGService Service = PaytmPGService.getProductionService();

        HashMap<String, String> paramMap = new HashMap<String, String>();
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

        Service.startPaymentTransaction(this, true, true, Address_list_order_Six.this);
    }

    @Override
    public void onTransactionResponse(Bundle bundle) {

        // TXNAMOUNT is parsed as a double and truncated. "95.00" becomes "95" and matches a
        // Finalamountpaytm of "95", and "95.60" truncates to "95" as well.
        double yy = new Double(String.valueOf(bundle.get("TXNAMOUNT")));
        int yourNumber = (int) yy;
        String amountpay = String.valueOf(yourNumber);
        if (bundle.get("STATUS").equals("TXN_SUCCESS") && String.valueOf(amountpay).equals(Finalamountpaytm)) {

            if (chekcmethod.equals("0")) {

                final SpotsDialog progressDialog1 = new SpotsDialog(this, R.style.Customsix);
                progressDialog1.show();
                ApiServiceOrderInsert apiServiceOrderInsert = RetroClient.getApiServiceOrderInsert();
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
                map.put("TXNAMOUNT", toRequestBody(bundle.get("TXNAMOUNT").toString()));


                apiServiceOrderInsert.uploadImage(map).enqueue(new Callback<GetLoginDetail>() {
                    @Override
                    public void onResponse(Call<GetLoginDetail> call, final retrofit2.Response<GetLoginDetail> response) {
                        switch (response.code()) {
                            case 200:
                                if (response.body().getSuccess().equals("1")) {
                                    progressDialog1.dismiss();
                                    SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Six.this, SweetAlertDialog.SUCCESS_TYPE);
                                    pDialog.setTitleText(STORE_NAME);
                                    pDialog.setContentText(response.body().getMessage());
                                    pDialog.show();
                                    pDialog.setCanceledOnTouchOutside(false);
                                    pDialog.setCancelable(false);
                                    pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            sDialog.dismiss();
                                            Intent i = new Intent(getApplicationContext(), MainActivity_Home_Six.class);
                                            startActivity(i);
                                        }
                                    });

                                    Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                    btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));

                                    Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                                    btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));


                                }
                                if (response.body().getSuccess().equals("0")) {
                                    progressDialog1.dismiss();
                                    SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Six.this);
                                    pDialog.setTitleText(STORE_NAME);
                                    pDialog.setContentText(response.body().getMessage());
                                    pDialog.show();
                                    pDialog.setCancelable(true);

                                    Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                    btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));

                                    Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                                    btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                                }

                                break;

                            case 404:


                                break;

                            case 500:


                                break;

                        }
                    }

                    @Override
                    public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                        progressDialog1.dismiss();
                        Toast.makeText(Address_list_order_Six.this, "Network error", Toast.LENGTH_LONG).show();
                    }
                });
            }
            // The partial payment insert differs from the full one only in payment_status "5".
            if (chekcmethod.equals("1")) {

                final SpotsDialog progressDialog1 = new SpotsDialog(this, R.style.Customsix);
                progressDialog1.show();

                ApiServiceOrderInsert apiServiceOrderInsert = RetroClient.getApiServiceOrderInsert();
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


                apiServiceOrderInsert.uploadImage(map).enqueue(new Callback<GetLoginDetail>() {
                    @Override
                    public void onResponse(Call<GetLoginDetail> call, final retrofit2.Response<GetLoginDetail> response) {
                        switch (response.code()) {
                            case 200:
                                if (response.body().getSuccess().equals("1")) {
                                    progressDialog1.dismiss();
                                    SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Six.this, SweetAlertDialog.SUCCESS_TYPE);
                                    pDialog.setTitleText(STORE_NAME);
                                    pDialog.setContentText(response.body().getMessage());
                                    pDialog.show();
                                    pDialog.setCanceledOnTouchOutside(false);
                                    pDialog.setCancelable(false);
                                    pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            sDialog.dismiss();
                                            Intent i = new Intent(getApplicationContext(), MainActivity_Home_Six.class);
                                            startActivity(i);
                                        }
                                    });

                                    Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                    btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));

                                    Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                                    btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));


                                }
                                if (response.body().getSuccess().equals("0")) {
                                    progressDialog1.dismiss();
                                    SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Six.this);
                                    pDialog.setTitleText(STORE_NAME);
                                    pDialog.setContentText(response.body().getMessage());
                                    pDialog.show();
                                    pDialog.setCancelable(true);

                                    Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                    btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));

                                    Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                                    btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                                }

                                break;

                            case 404:


                                break;

                            case 500:


                                break;

                        }
                    }

                    @Override
                    public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                        progressDialog1.dismiss();
                        Toast.makeText(Address_list_order_Six.this, "Network error", Toast.LENGTH_LONG).show();
                    }
                });
            }

        } else {
            // Any other outcome shows the gateway's RESPMSG and records nothing.
            SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order_Six.this, SweetAlertDialog.ERROR_TYPE);
            sDialog.setTitleText("SHOPNEST");
            sDialog.setContentText(bundle.get("RESPMSG").toString());
            sDialog.setCancelable(false);
            sDialog.setCanceledOnTouchOutside(false);
            sDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    sDialog.dismiss();
                }
            });
            sDialog.show();
            Button btn = (Button) sDialog.findViewById(R.id.confirm_button);
            btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));

            Button btn1 = (Button) sDialog.findViewById(R.id.cancel_button);
            btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
        }


    }

    @Override
    public void networkNotAvailable() {
        SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order_Six.this, SweetAlertDialog.ERROR_TYPE);
        sDialog.setTitleText("SHOPNEST");
        sDialog.setContentText("Network error");
        sDialog.setCancelable(false);
        sDialog.setCanceledOnTouchOutside(false);
        sDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismiss();
                finish();
            }
        });
        sDialog.show();
        Button btn = (Button) sDialog.findViewById(R.id.confirm_button);
        btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));

        Button btn1 = (Button) sDialog.findViewById(R.id.cancel_button);
        btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

        Toast.makeText(Address_list_order_Six.this, "Network error", Toast.LENGTH_LONG).show();

    }

    @Override
    public void clientAuthenticationFailed(String inErrorMessage) {
        SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order_Six.this, SweetAlertDialog.ERROR_TYPE);
        sDialog.setTitleText("SHOPNEST");
        sDialog.setContentText(inErrorMessage);
        sDialog.setCancelable(false);
        sDialog.setCanceledOnTouchOutside(false);
        sDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismiss();
                finish();
            }
        });
        sDialog.show();
        Button btn = (Button) sDialog.findViewById(R.id.confirm_button);
        btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));

        Button btn1 = (Button) sDialog.findViewById(R.id.cancel_button);
        btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
    }

    @Override
    public void someUIErrorOccurred(String inErrorMessage) {
        SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order_Six.this, SweetAlertDialog.ERROR_TYPE);
        sDialog.setTitleText("SHOPNEST");
        sDialog.setContentText(inErrorMessage);
        sDialog.setCancelable(false);
        sDialog.setCanceledOnTouchOutside(false);
        sDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismiss();
                finish();
            }
        });
        sDialog.show();
        Button btn = (Button) sDialog.findViewById(R.id.confirm_button);
        btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));

        Button btn1 = (Button) sDialog.findViewById(R.id.cancel_button);
        btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
    }

    @Override
    public void onErrorLoadingWebPage(int iniErrorCode, String inErrorMessage, String inFailingUrl) {
        SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order_Six.this, SweetAlertDialog.ERROR_TYPE);
        sDialog.setTitleText("SHOPNEST");
        sDialog.setContentText(inErrorMessage);
        sDialog.setCancelable(false);
        sDialog.setCanceledOnTouchOutside(false);
        sDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismiss();
                finish();
            }
        });
        sDialog.show();
        Button btn = (Button) sDialog.findViewById(R.id.confirm_button);
        btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));

        Button btn1 = (Button) sDialog.findViewById(R.id.cancel_button);
        btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
    }

    @Override
    public void onBackPressedCancelTransaction() {
        Toast.makeText(Address_list_order_Six.this, "Back Pressed", Toast.LENGTH_LONG).show();

    }

    @Override
    public void onTransactionCancel(String inErrorMessage, Bundle inResponse) {
        SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order_Six.this, SweetAlertDialog.ERROR_TYPE);
        sDialog.setTitleText("SHOPNEST");
        sDialog.setContentText(inErrorMessage + inResponse.toString());
        sDialog.setCancelable(false);
        sDialog.setCanceledOnTouchOutside(false);
        sDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismiss();
                finish();
            }
        });
        sDialog.show();
        Button btn = (Button) sDialog.findViewById(R.id.confirm_button);
        btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));

        Button btn1 = (Button) sDialog.findViewById(R.id.cancel_button);
        btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

    }


    /**
     * Opens Razorpay Checkout for amount, which callers pass in paise (rupees times 100). The key
     * comes from RAZORPAY_KEY, and the user's email and phone prefill the form. A JSON error is
     * caught and shown as a toast, and the result comes back through onPaymentSuccess or
     * onPaymentError.
     */
    public void startPayment(int amount) {
        final Activity activity = this;

        Checkout.preload(activity);
        final Checkout co = new Checkout();

        co.setKeyID(RAZORPAY_KEY);
        try {
            JSONObject options = new JSONObject();
            options.put("name", Name);
            options.put("description", "Online Paymeny - " + STORE_NAME);
            options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png");
            options.put("currency", "INR");

            options.put("amount", amount);
            options.put("payment_capture", 1);
            JSONObject preFill = new JSONObject();
            preFill.put("email", Email);
            preFill.put("contact", Mobile);


            // The notes carry vendor_id, user_id, invoice_id and Address_id with the payment.
            // invoice_id comes from the provisional order created just before this call.
            JSONObject notes = new JSONObject();
            notes.put("merchant_order_id", vendor_id);
            notes.put("uid", user_id);
            notes.put("invoice_id", invoice_id);
            notes.put("address_id", Address_id);
            options.put("notes", notes);
            options.put("prefill", preFill);


            co.open(activity, options);
        } catch (Exception e) {
            Toast.makeText(activity, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Hands the payment to PayUMoneyActivity with the amount in rupees, the PayU key and salt, and
     * every order field. The two branches differ only in payment_status: "4" for a full payment
     * when chekcmethod is "0", and "5" for a partial one when it is "1".
     */
    public void startpaymentPayU(String amount) {
        if (chekcmethod.equals("0")) {
            Intent intent = new Intent(getApplicationContext(), PayUMoneyActivity.class);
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
            intent.putExtra("ip_address", IPaddress);
            startActivity(intent);
        }

    }

    /**
     * Fetches the client's IP address, as reported by the server, into IPaddress. Any 200 reply is
     * accepted without checking a success flag, and failures leave the field empty.
     */
    public void getIP() {
        if (uid == null) return;
        ApiServiceGetIp apiServiceGetIp = RetroClient.getApiServiceGetIp();
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("vendor_id", toRequestBody(uid));
        map.put("device_from", toRequestBody("1"));
        apiServiceGetIp.uploadImage(map).enqueue(new Callback<GetLoginDetail>() {
            @Override
            public void onResponse(Call<GetLoginDetail> call, final retrofit2.Response<GetLoginDetail> response) {
                switch (response.code()) {
                    case 200:
                        IPaddress = response.body().getIp();
                        break;

                    case 404:


                        break;

                    case 500:


                        break;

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
