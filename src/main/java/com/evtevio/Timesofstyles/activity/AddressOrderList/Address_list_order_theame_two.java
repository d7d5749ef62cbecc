/*
 * Runs the checkout screen: the user picks or edits a delivery address, may apply a coupon,
 * chooses cash on delivery, partial cash on delivery or full online payment, and the order is sent
 * to the server. onCreate wires every view and starts the first requests for cart totals, store
 * charges and gateway, open payment kinds, the address list and the client IP. Their Retrofit
 * callbacks fill shared fields such as totalamountst, dis_amount, codchargevalue,
 * shippingchargevalue, Address_id and Coupon_id. The payment buttons only set orderplace and show
 * a summary panel; the confirm button reads orderplace and either inserts a cash order or creates
 * a provisional order and hands off to Razorpay, Paytm or PayUMoneyActivity by Payment_Mode. Two
 * inner adapters draw the address and coupon lists and write the user's choice back into the
 * activity's fields.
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
import com.evtevio.Timesofstyles.ApiModel.GetLoginDetail;
import com.evtevio.Timesofstyles.ApiModel.ProductItem;
import com.evtevio.Timesofstyles.PAYTM.Api;
import com.evtevio.Timesofstyles.PAYTM.Checksum;
import com.evtevio.Timesofstyles.PAYTM.Paytm;
import com.evtevio.Timesofstyles.R;
import com.evtevio.Timesofstyles.activity.ErrorHandling.MyExceptionHandler;
import com.evtevio.Timesofstyles.activity.FontawsomeLib.FontAwesome;
import com.evtevio.Timesofstyles.activity.HomeActivity.MainActivity_Home_theame_two;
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
 * Implements PaymentResultListener so the Razorpay Checkout opened in startPayment reports back
 * through onPaymentSuccess and onPaymentError. It also implements PaytmPaymentTransactionCallback
 * so the Paytm service started in initializePaytmPayment reports through onTransactionResponse and
 * the error and cancel callbacks further down. Retrofit's enqueue delivers responses on the
 * Android main thread, which is why every callback here can update views and the shared String
 * fields directly.
 */
public class Address_list_order_theame_two extends AppCompatActivity implements PaymentResultListener , PaytmPaymentTransactionCallback {
    /**
     * Regular (font) and bold (font1) Roboto faces, loaded once in onCreate and set on most text
     * views, dialog fields and the rows built by both adapters. They are loaded before any adapter
     * can inflate a row, because adapters are only created from network replies that arrive after
     * onCreate returns.
     */
    Typeface font, font1;
    /**
     * Log tag, used when onPaymentError fails to build its alert.
     */
    private static final String TAG = Address_list_order_theame_two.class.getSimpleName();
    /**
     * Key sent as the vid part of the cart, coupon, checkout-check, store-details,
     * gateway-parameter and order requests, and forwarded to PayUMoneyActivity; address requests
     * and getIP do not send it.
     */
    private static final String vid = "5e564bd8bc827";
    /**
     * Client IP filled in by getIP; every order insert sends it as ip_address, so an order placed
     * before that reply arrives carries the initial value.
     */
    String IPaddress = "";
    /**
     * slideUp is attached to the summary panel when a payment kind is chosen, and slidedown is
     * started when the close icon hides it.
     */
    Animation slidedown, slideUp;
    /**
     * extracod is the bottom order-summary panel revealed by the three payment buttons;
     * llcodcharge is the COD charge row inside it, shown only for plain cash on delivery because
     * only that path adds codchargevalue to the shown total.
     */
    LinearLayout extracod, llcodcharge;
    /**
     * totalamount shows the grand total and is rewritten whenever the coupon, charges or payment
     * kind change; dlvaddress shows the chosen address; cod, semicod and online are the three
     * payment-kind buttons whose visibility the checkout-check replies set.
     */
    TextView totalamount, dlvaddress, txtaddress, codcharge, shippingcharge, cod, semicod, online;
    /**
     * Shared checkout state kept as strings. Address_id "0" means no address is chosen and blocks
     * all three payment buttons. Coupon_id and dis_amount are "0" when no coupon is applied, and
     * Coupon_name "0" means no row in the coupon dialog was picked. totalamountst holds the cart
     * total. dis_amount and totalamountst go through Integer.parseInt, so they must stay
     * whole-number strings or the price arithmetic throws NumberFormatException. invoice_id is set
     * by the provisional order insert before any gateway opens.
     */
    String uid, user_id, vendor_id, invoice_id, Name, Email, Mobile, STORE_NAME, Address_id = "0", Coupon_id = "0", Coupon_name = "0", dis_amount = "0", totalamountst = "0";
    /**
     * price shows the cart total after discount without charges; discountprice, cpmsg and remove
     * show and undo a coupon result; totalprice and totalcart show the cart total and item count
     * from the cart-view reply.
     */
    TextView totalcart, price, totalprice, discountprice, cpprice, remove, cpmsg;
    EditText coupon;
    ListView list, listCoupon;
    RelativeLayout blurlayout;
    ImageView search;
    FloatingActionButton add;
    Button apply, codorder;
    /**
     * Address adapter; it stays null until the first getAddressList reply with success "1" or "0",
     * and a new instance replaces it on every reload, which drops its selection state. The search
     * watcher calls mAdapter.getFilter, and the icon that reveals the search field is shown by
     * that same reply.
     */
    AddToCartAdapter mAdapter;
    /**
     * Coupon dialog, kept as a field so onBackPressed can dismiss it while dialogcheck is "1".
     */
    Dialog dialog123;
    /**
     * dialogcheck is "1" while the coupon dialog is open. orderplace records the chosen payment
     * kind: "1" cash on delivery, "2" partial cash on delivery, "3" full online, and "0" means
     * none, so the confirm button does nothing. The Paytm merchant values are filled by GetParams
     * and RAZORPAY_KEY by the store-details reply. chekcmethod is "1" for a partial and "0" for a
     * full online payment, and later picks payment_status "5" or "4" when the gateway returns.
     */
    String dialogcheck = "0", orderplace = "0", M_ID = "", CHANNEL_ID = "", INDUSTRY_TYPE_ID = "", WEBSITE = "", RAZORPAY_KEY = "", MERCHANTKEY = "", CALLBACK_URL = "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=", chekcmethod = "0";
    /**
     * mListItem2 holds the addresses from getAddressList and mListItem3 the coupons loaded when
     * the coupon dialog opens; each reply rebuilds its list from scratch.
     */
    ArrayList<ProductItem> mListItem2, mListItem3;
    private View parentView;
    boolean flag = false;
    /**
     * COD and shipping charges in whole rupees, parsed from the store-details reply; both stay 0
     * until it arrives, so totals computed earlier leave them out.
     */
    int codchargevalue = 0, shippingchargevalue = 0;
    /**
     * Payment_Mode selects the gateway from store details: "1" Razorpay, "2" Paytm, "3"
     * PayUMoneyActivity; any other value starts none. mMerchantKey and mSalt come from
     * GetPayuParams. Finalamountpaytm keeps the whole-rupee amount sent to Paytm as text so
     * onTransactionResponse can compare the returned amount with it.
     */
    String Payment_Mode="0",mMerchantKey="",mSalt="",Finalamountpaytm="0",semicodamount;
    /**
     * Forces fontScale to 1.0 on a copy of the system configuration before any layout is inflated,
     * so the user's system font size does not enlarge text in these fixed layouts.
     * applyOverrideConfiguration only takes effect when called this early, before the activity's
     * resources are first used.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        Configuration seventhconfig = new Configuration(newBase.getResources().getConfiguration());
        seventhconfig.fontScale = (float) 1.0;
        applyOverrideConfiguration(seventhconfig);
    }

    /**
     * Builds the whole screen and starts the first requests. Listeners are registered before some
     * views they use (extracod, blurlayout, llcodcharge, totalamount, codcharge, shippingcharge)
     * are looked up further down; this works because taps and enqueued network replies are handled
     * on the main thread only after onCreate returns. Code moved to run synchronously earlier in
     * this method must not touch those fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.address_user_order_theame_two);
        FontAwesome.applyToAllViews(this, findViewById(R.id.activity_main));
        // Preloads the Razorpay checkout resources so the payment sheet opened later by
        // startPayment starts faster.
        Checkout.preload(getApplicationContext());
        // Replaces the process-wide default uncaught-exception handler with MyExceptionHandler
        // each time this activity is created; it then handles crashes on every thread, not only on
        // this screen.
        Thread.setDefaultUncaughtExceptionHandler(new MyExceptionHandler(this, Address_list_order_theame_two.class));
        slideUp = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        slidedown = AnimationUtils.loadAnimation(this, R.anim.slide_down);

        // Keeps the soft keyboard closed when the screen opens even though the coupon and search
        // fields can take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        font = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf");
        font1 = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Bold.ttf");
        // Reads the logged-in user: uid keys every user-specific request and is null-checked
        // before the first loads, Name, Email and Mobile prefill the gateways, and STORE_NAME
        // titles the alerts.
        SessionManager session = new SessionManager(Address_list_order_theame_two.this);
        HashMap<String, String> user = session.getUserDetails();
        uid = user.get("uid");
        user_id = user.get("user_id");
        Name = user.get("fname");
        Email = user.get("email");
        Mobile = user.get("phone");
        HashMap<String, String> one = session.getstorename();
        STORE_NAME = one.get("sname");
        // Reports a screen view and one event to Analytics. With Name "N" and store "S" the screen
        // name is " ANDROID/CheckOut Page (N/S)" and the event uses "CheckOut Page (N/S)" as both
        // category and action.
        Tracker mTracker = ((SampleApplication) getApplication()).getDefaultTracker(SampleApplication.TrackerName.APP_TRACKER);
        String OrderId = "CheckOut Page (" + Name + "/" + STORE_NAME + ")";
        String screenName = " ANDROID/" + OrderId;
        mTracker.setScreenName(screenName);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        mTracker.send(new HitBuilders.EventBuilder().setCategory(OrderId).setAction(OrderId).build());
        totalcart = (TextView) findViewById(R.id.totalcart);
        totalcart.setTypeface(font);
        TextView prodtitle = (TextView) findViewById(R.id.prodtitle);
        final EditText usersearch = (EditText) findViewById(R.id.usersearch);
        usersearch.setTypeface(font);
        // The search icon starts hidden; getAddressList shows it once addresses exist, and tapping
        // it reveals the search field.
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
        // for coupon code select  ************************
        RelativeLayout rcoupon = (RelativeLayout) findViewById(R.id.selectcoupon);
        // Opens the coupon chooser: hides the summary panel and its dim layer, marks dialogcheck
        // "1", shows a full-screen dialog and loads the coupon list into it. The views inside are
        // looked up only after show(), because the dialog's content is set but its listeners and
        // labels are wired here on each open.
        rcoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                extracod.setVisibility(View.GONE);
                blurlayout.setVisibility(View.GONE);
                dialogcheck = "1";
                dialog123 = new Dialog(Address_list_order_theame_two.this, R.style.MyTheme);
                dialog123.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog123.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                dialog123.setContentView(R.layout.coupon_list_theame_two);
                dialog123.setCancelable(true);
                // Cancelling with back or an outside touch clears dialogcheck, so the activity's
                // next back press finishes the screen instead of trying to dismiss this dialog
                // again.
                dialog123.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        dialogcheck = "0";
                    }
                });
                dialog123.show();
                // Reset on every open so Apply warns "Please select Coupon" until a row in this
                // dialog is tapped, even if a coupon was picked in an earlier dialog.
                Coupon_name = "0";
                ImageView cancel = (ImageView) dialog123.findViewById(R.id.backto);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogcheck = "0";
                        dialog123.dismiss();
                    }
                });
                listCoupon = (ListView) dialog123.findViewById(R.id.list);
                cpprice = (TextView) dialog123.findViewById(R.id.cpprice);
                TextView cpms = (TextView) dialog123.findViewById(R.id.cpms);
                TextView cpapply = (TextView) dialog123.findViewById(R.id.cpapply);
                cpms.setTypeface(font);
                cpprice.setTypeface(font);
                cpapply.setTypeface(font1);

                // The coupon list request sends only vid. Success "1" fills mListItem3 and binds a
                // new AddToCartAdapterCoupon; "0" only closes the spinner and leaves the list
                // empty; "2", a non-200 code or a network failure show the same toast.
                final SpotsDialog progressDialog1 = new SpotsDialog(Address_list_order_theame_two.this, R.style.Customth);
                progressDialog1.show();
                ApiServiceCouponList apiService = RetroClient.getApiServiceCouponList();
                HashMap<String, RequestBody> params = new HashMap<>();
                params.put("vid", toRequestBody(vid));
                Call<GetLoginDetail> call1 = apiService.uploadImage(params);
                call1.enqueue(new Callback<GetLoginDetail>() {
                    @Override
                    public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                        if (response.code() == 200) {
                            if (response.body().getSuccess().equals("1")) {
                                progressDialog1.dismiss();

                                mListItem3 = new ArrayList<>();
                                mListItem3.clear();

                                // Copies each returned entry into a ProductItem with only the
                                // coupon fields set; the coupon adapter reads just the coupon name
                                // and the apply_for text from them.
                                for (int i = 0; i < response.body().getUserRoles().size(); i++) {


                                    ProductItem productItem = new ProductItem();

                                    productItem.setCoupon_name(response.body().getUserRoles().get(i).getCoupon_name());
                                    productItem.setCoupon_amount(response.body().getUserRoles().get(i).getCoupon_amount());
                                    productItem.setPayment_type(response.body().getUserRoles().get(i).getPayment_type());
                                    productItem.setCoupon_type(response.body().getUserRoles().get(i).getCoupon_type());
                                    productItem.setProduct(response.body().getUserRoles().get(i).getProduct());
                                    productItem.setApply_for(response.body().getUserRoles().get(i).getApply_for());


                                    mListItem3.add(productItem);

                                }

                                // A new adapter per load, so its single-choice state starts with
                                // nothing checked each time the dialog opens.
                                AddToCartAdapterCoupon adapter = new AddToCartAdapterCoupon(Address_list_order_theame_two.this, mListItem3);
                                listCoupon.setAdapter(adapter);

                            }
                            if (response.body().getSuccess().equals("0")) {
                                progressDialog1.dismiss();
                            }
                            if (response.body().getSuccess().equals("2")) {
                                progressDialog1.dismiss();
                                Toast.makeText(Address_list_order_theame_two.this, "Unable to load coupons", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            progressDialog1.dismiss();
                            Toast.makeText(Address_list_order_theame_two.this, "Unable to load coupons", Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                        progressDialog1.dismiss();
                        Toast.makeText(Address_list_order_theame_two.this, "Unable to load coupons", Toast.LENGTH_SHORT).show();
                    }
                });
                // Applies the coupon picked in the dialog. Without a logged-in uid the tap does
                // nothing, not even an alert; with Coupon_name still "0" an alert asks for a
                // choice. Otherwise the code is copied into the main coupon field, the dialog
                // closes and the same apply request as the main Apply button is sent with the
                // picked name.
                cpapply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        if (uid != null) {
                            if (Coupon_name.equalsIgnoreCase("0")) {
                                final SweetAlertDialog alert = new SweetAlertDialog(Address_list_order_theame_two.this);
                                alert.setTitleText(STORE_NAME);
                                alert.setContentText("Please select Coupon!! ");
                                alert.show();
                                alert.setCancelable(true);
                                // The alert's buttons are restyled only after show(), because a
                                // dialog's content views are created on its first show and
                                // findViewById before that would find nothing.
                                Button btn = (Button) alert.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.threenew));
                                Button cancelbtn = (Button) alert.findViewById(R.id.cancel_button);
                                cancelbtn.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                            } else {
                                coupon.setText(Coupon_name);
                                dialog123.dismiss();
                                dialogcheck = "0";
                                final SpotsDialog progressDialog1 = new SpotsDialog(Address_list_order_theame_two.this, R.style.Customth);
                                progressDialog1.show();
                                ApiServiceCouponApply apiService = RetroClient.getApiServiceCouponApply();
                                HashMap<String, RequestBody> params = new HashMap<>();
                                params.put("vid", toRequestBody(vid));
                                params.put("uid", toRequestBody(uid));
                                params.put("coupon_code", toRequestBody(Coupon_name));

                                Call<GetLoginDetail> call1 = apiService.uploadImage(params);
                                call1.enqueue(new Callback<GetLoginDetail>() {
                                    @Override
                                    public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                        if (response.code() == 200) {
                                            // On success the discount is applied: price is cart
                                            // total minus discount and the grand total is price
                                            // plus COD charge plus shipping. With totalamountst
                                            // "1200", dis_amount "200", COD 40 and shipping 60,
                                            // price shows 1000 and the total "₹ 1100". The COD
                                            // charge is included whatever payment kind was chosen;
                                            // tapping the partial or online button afterwards
                                            // recomputes without it.
                                            if (response.body().getSuccess().equals("1")) {
                                                Coupon_id = response.body().getCoupon_id();
                                                dis_amount = response.body().getDis_amount();
                                                discountprice.setText("- ₹ " + dis_amount);
                                                int prices = (Integer.parseInt(totalamountst)-Integer.parseInt(dis_amount));
                                                String did = String.valueOf(prices);
                                                price.setText(did);
                                                int prices1 = (prices+codchargevalue+ shippingchargevalue);
                                                String totalfine = String.valueOf(prices1);
                                                totalamount.setText("₹ " + totalfine);
                                                remove.setVisibility(View.VISIBLE);
                                                cpmsg.setVisibility(View.VISIBLE);
                                                cpmsg.setText("Rs." + dis_amount + " " + response.body().getMessage());
                                                cpmsg.setTextColor(getResources().getColor(R.color.green));
                                                // After a coupon is accepted the checkout check runs
                                                // again with the new coupon_id, because the server
                                                // decides per coupon which payment kinds stay open;
                                                // its reply toggles the cod, semicod and online
                                                // buttons.
                                                ApiServiceCheckoutCheck apiService1 = RetroClient.getApiServiceCheckoutCheck();
                                                HashMap<String, RequestBody> params = new HashMap<>();
                                                params.put("vid", toRequestBody(vid));
                                                params.put("uid", toRequestBody(uid));
                                                params.put("coupon_id", toRequestBody(Coupon_id));
                                                Call<GetLoginDetail> call2 = apiService1.uploadImage(params);
                                                call2.enqueue(new Callback<GetLoginDetail>() {
                                                    @Override
                                                    public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                                        if (response.code() == 200) {
                                                            if (response.body().getSuccess().equals("1")) {

                                                                // Each flag is compared with "1" and "0" separately,
                                                                // so any other value leaves that button's current
                                                                // visibility unchanged.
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
                                                        }
                                                        // This dismiss runs for every received response, so
                                                        // the spinner closes even when success is not "1";
                                                        // calling dismiss on a dialog that is already closed
                                                        // has no further effect.
                                                        progressDialog1.dismiss();

                                                    }

                                                    @Override
                                                    public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                                                        progressDialog1.dismiss();
                                                    }
                                                });
                                            }
                                            // A rejected coupon resets Coupon_id and dis_amount to
                                            // "0", recomputes price and total from the plain cart
                                            // total, hides Remove and shows the server message in
                                            // red. The checkout check then runs with an empty
                                            // coupon_id so the payment buttons match the no-coupon
                                            // case.
                                            if (response.body().getSuccess().equals("0")) {
                                                progressDialog1.dismiss();
                                                Coupon_id = "0";
                                                dis_amount = "0";
                                                discountprice.setText("- ₹ " + dis_amount);
                                                // With totalamountst "1200", COD 40 and shipping 60,
                                                // price shows 1200 and the total "₹ 1300".
                                                int prices = (Integer.parseInt(totalamountst) - 0);
                                                String did = String.valueOf(prices);
                                                price.setText(did);
                                                int prices1 = (prices+ codchargevalue + shippingchargevalue);
                                                String totalfine = String.valueOf(prices1);
                                                totalamount.setText("₹ " + totalfine);
                                                remove.setVisibility(View.GONE);
                                                cpmsg.setVisibility(View.VISIBLE);
                                                cpmsg.setText(response.body().getMessage());
                                                cpmsg.setTextColor(getResources().getColor(R.color.red));
                                                ApiServiceCheckoutCheck apiService1 = RetroClient.getApiServiceCheckoutCheck();
                                                HashMap<String, RequestBody> params = new HashMap<>();
                                                params.put("vid", toRequestBody(vid));
                                                params.put("uid", toRequestBody(uid));
                                                params.put("coupon_id", toRequestBody(""));
                                                Call<GetLoginDetail> call2 = apiService1.uploadImage(params);
                                                call2.enqueue(new Callback<GetLoginDetail>() {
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

                                                                progressDialog1.dismiss();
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
                                        progressDialog1.dismiss();
                                    }
                                });
                            }
                        }
                    }
                });
            }
        });
        prodtitle.setTypeface(font);
        ImageView backto = (ImageView) findViewById(R.id.backto);
        backto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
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
        // Removes an applied coupon: discount fields go back to "0", price returns to the cart
        // total and the grand total adds COD and shipping again, so totalamountst "1200", COD 40
        // and shipping 60 give "₹ 1300". The discount is undone locally; the only request is the
        // checkout check with an empty coupon_id, which restores the payment buttons. Unlike the
        // apply paths there is no uid check here.
        remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                extracod.setVisibility(View.GONE);
                blurlayout.setVisibility(View.GONE);
                final SpotsDialog progressDialog1 = new SpotsDialog(Address_list_order_theame_two.this, R.style.Customth);
                progressDialog1.show();
                Coupon_id = "0";
                dis_amount = "0";
                discountprice.setText("- ₹ " + dis_amount);
                // ppp and gst are both 0, so price equals the plain cart total.
                int ppp = 0, gst = 0;
                int prices = (Integer.parseInt(totalamountst) + ppp + gst);
                String did = String.valueOf(prices);
                price.setText(did);
                int prices1 = (prices + codchargevalue + shippingchargevalue);
                String totalfine = String.valueOf(prices1);
                totalamount.setText("₹ " + totalfine);
                remove.setVisibility(View.GONE);
                cpmsg.setVisibility(View.GONE);
                coupon.setText("");
                ApiServiceCheckoutCheck apiService1 = RetroClient.getApiServiceCheckoutCheck();
                HashMap<String, RequestBody> params = new HashMap<>();
                params.put("vid", toRequestBody(vid));
                params.put("uid", toRequestBody(uid));
                params.put("coupon_id", toRequestBody(""));
                Call<GetLoginDetail> call2 = apiService1.uploadImage(params);
                call2.enqueue(new Callback<GetLoginDetail>() {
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
                // The spinner is dismissed right after the request is queued, not when it answers,
                // so it only appears while the local values are reset.
                progressDialog1.dismiss();
            }
        });
        // First cart-view load: sets the item count, price and totalamountst. A second cart-view
        // request further down repeats this and also loads old price, discount and store charges;
        // whichever reply arrives last writes the shared labels.
        if (uid != null) {

            ApiServiceCartView apiService = RetroClient.getApiServiceCartView();
            HashMap<String, RequestBody> params = new HashMap<>();
            params.put("vid", toRequestBody(vid));
            params.put("uid", toRequestBody(uid));
            Call<GetLoginDetail> call = apiService.uploadImage(params);
            call.enqueue(new Callback<GetLoginDetail>() {
                @Override
                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                    if (response.code() == 200) {
                        if (response.body().getSuccess().equals("1")) {

                            totalcart.setText(response.body().getCount());
                            price.setText(response.body().getTotal_amount());
                            // totalamountst is the base of every later price calculation, so any
                            // total computed before this reply arrives starts from "0".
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
        // Applies the code typed into the coupon field. The request and both reply branches match
        // the dialog's Apply path; the only difference is that the code comes from the text field,
        // so the server receives it exactly as typed, including an empty string.
        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (uid != null) {
                    extracod.setVisibility(View.GONE);
                    blurlayout.setVisibility(View.GONE);
                    final SpotsDialog progressDialog1 = new SpotsDialog(Address_list_order_theame_two.this, R.style.Customth);
                    progressDialog1.show();
                    ApiServiceCouponApply apiService = RetroClient.getApiServiceCouponApply();
                    HashMap<String, RequestBody> params = new HashMap<>();
                    params.put("vid", toRequestBody(vid));
                    params.put("uid", toRequestBody(uid));
                    params.put("coupon_code", toRequestBody(coupon.getText().toString()));

                    Call<GetLoginDetail> call1 = apiService.uploadImage(params);
                    call1.enqueue(new Callback<GetLoginDetail>() {
                        @Override
                        public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                            if (response.code() == 200) {
                                if (response.body().getSuccess().equals("1")) {
                                    Coupon_id = response.body().getCoupon_id();
                                    dis_amount = response.body().getDis_amount();
                                    discountprice.setText("- ₹ " + dis_amount);
                                    // With totalamountst "500" and dis_amount "50", price shows
                                    // 450; with COD 0 and shipping 40 the total shows "₹ 490".
                                    int prices = (Integer.parseInt(totalamountst)-Integer.parseInt(dis_amount));
                                    String did = String.valueOf(prices);
                                    price.setText(did);
                                    int prices1 = (prices + codchargevalue + shippingchargevalue);
                                    String totalfine = String.valueOf(prices1);
                                    totalamount.setText("₹ " + totalfine);
                                    remove.setVisibility(View.VISIBLE);
                                    cpmsg.setVisibility(View.VISIBLE);
                                    cpmsg.setText("Rs." + dis_amount + " " + response.body().getMessage());
                                    cpmsg.setTextColor(getResources().getColor(R.color.green));
                                    ApiServiceCheckoutCheck apiService1 = RetroClient.getApiServiceCheckoutCheck();
                                    HashMap<String, RequestBody> params = new HashMap<>();
                                    params.put("vid", toRequestBody(vid));
                                    params.put("uid", toRequestBody(uid));
                                    params.put("coupon_id", toRequestBody(Coupon_id));
                                    Call<GetLoginDetail> call2 = apiService1.uploadImage(params);
                                    call2.enqueue(new Callback<GetLoginDetail>() {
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

                                                    progressDialog1.dismiss();
                                                }
                                                if (response.body().getSuccess().equals("0")) {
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
                                if (response.body().getSuccess().equals("0")) {
                                    progressDialog1.dismiss();
                                    Coupon_id = "0";
                                    dis_amount = "0";
                                    discountprice.setText("- ₹ " + dis_amount);
                                    int prices = (Integer.parseInt(totalamountst) - 0);
                                    String did = String.valueOf(prices);
                                    price.setText(did);
                                    int prices1 = (prices + codchargevalue + shippingchargevalue);
                                    String totalfine = String.valueOf(prices1);
                                    totalamount.setText("₹ " + totalfine);
                                    remove.setVisibility(View.GONE);
                                    cpmsg.setVisibility(View.VISIBLE);
                                    cpmsg.setText(response.body().getMessage());
                                    cpmsg.setTextColor(getResources().getColor(R.color.red));
                                    ApiServiceCheckoutCheck apiService1 = RetroClient.getApiServiceCheckoutCheck();
                                    HashMap<String, RequestBody> params = new HashMap<>();
                                    params.put("vid", toRequestBody(vid));
                                    params.put("uid", toRequestBody(uid));
                                    params.put("coupon_id", toRequestBody(""));
                                    Call<GetLoginDetail> call2 = apiService1.uploadImage(params);
                                    call2.enqueue(new Callback<GetLoginDetail>() {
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

                                                    progressDialog1.dismiss();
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
                            progressDialog1.dismiss();
                        }
                    });
                }
            }
        });
        add = (FloatingActionButton) findViewById(R.id.add);

        cod = (TextView) findViewById(R.id.cod);
        semicod = (TextView) findViewById(R.id.semicod);
        online = (TextView) findViewById(R.id.online);

        cod.setTypeface(font);
        semicod.setTypeface(font);
        online.setTypeface(font);
        // First checkout check, with an empty coupon_id, decides which of the cod, semicod and
        // online buttons are shown before any coupon is applied; without uid, or if the request
        // fails, they keep their layout visibility.
        if (uid != null) {
            ApiServiceCheckoutCheck apiService1 = RetroClient.getApiServiceCheckoutCheck();
            HashMap<String, RequestBody> params = new HashMap<>();
            params.put("vid", toRequestBody(vid));
            params.put("uid", toRequestBody(uid));
            params.put("coupon_id", toRequestBody(""));
            Call<GetLoginDetail> call2 = apiService1.uploadImage(params);
            call2.enqueue(new Callback<GetLoginDetail>() {
                @Override
                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                    if (response.code() == 200) {
                        if (response.body().getSuccess().equals("1")) {

                            // "1" shows and "0" hides each payment kind; the three flags are
                            // independent, so the server can leave any combination open.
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

        // Cash on delivery: needs a chosen address (Address_id not "0"), otherwise an alert asks
        // for one. It then sets orderplace "1", slides up the summary with the COD charge row and
        // shows cart total minus discount plus COD charge plus shipping, e.g. 1200 - 200 + 40 + 60
        // = "₹ 1100".
        cod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (Address_id.equalsIgnoreCase("0")) {
                    final SweetAlertDialog alert = new SweetAlertDialog(Address_list_order_theame_two.this);
                    alert.setTitleText(STORE_NAME);
                    alert.setContentText("Please select Address!! ");
                    alert.show();
                    alert.setCancelable(true);
                    Button btn = (Button) alert.findViewById(R.id.confirm_button);
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                    Button cancelbtn = (Button) alert.findViewById(R.id.cancel_button);
                    cancelbtn.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                } else {
                    // orderplace is what the confirm button later reads; it keeps this value until
                    // another payment button is tapped.
                    orderplace = "1";
                    extracod.setAnimation(slideUp);
                    blurlayout.setVisibility(View.VISIBLE);
                    extracod.setVisibility(View.VISIBLE);
                    llcodcharge.setVisibility(View.VISIBLE);
                    int prices = (Integer.parseInt(totalamountst)-Integer.parseInt(dis_amount));
                    String prpr = String.valueOf(prices);
                    price.setText(prpr);
                    int prices1 = (prices + codchargevalue + shippingchargevalue);
                    String totalfine = String.valueOf(prices1);
                    totalamount.setText("₹ " + totalfine);
                }

            }
        });
        // Partial cash on delivery sets orderplace "2" and hides the COD charge row. The shown
        // total leaves out codchargevalue, e.g. 1200 - 200 + 60 = "₹ 1060". The advance actually
        // charged is computed on confirm from a fresh cart total.
        semicod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (Address_id.equalsIgnoreCase("0")) {
                    final SweetAlertDialog alert = new SweetAlertDialog(Address_list_order_theame_two.this);
                    alert.setTitleText(STORE_NAME);
                    alert.setContentText("Please select Address!! ");
                    alert.show();
                    alert.setCancelable(true);
                    Button btn = (Button) alert.findViewById(R.id.confirm_button);
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                    Button cancelbtn = (Button) alert.findViewById(R.id.cancel_button);
                    cancelbtn.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                } else {
                    orderplace = "2";
                    extracod.setAnimation(slideUp);
                    blurlayout.setVisibility(View.VISIBLE);
                    extracod.setVisibility(View.VISIBLE);
                    llcodcharge.setVisibility(View.GONE);
                    int prices = (Integer.parseInt(totalamountst)-Integer.parseInt(dis_amount));
                    String prpr = String.valueOf(prices);
                    price.setText(prpr);
                    int prices1 = (prices + shippingchargevalue);
                    String totalfine = String.valueOf(prices1);
                    totalamount.setText("₹ " + totalfine);
                }

            }
        });
        // Full online payment sets orderplace "3"; like the partial option it leaves out the COD
        // charge, so 1200 - 200 + 60 shows "₹ 1060", which is also the amount charged on confirm
        // if the cart total is unchanged.
        online.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (Address_id.equalsIgnoreCase("0")) {
                    final SweetAlertDialog alert = new SweetAlertDialog(Address_list_order_theame_two.this);
                    alert.setTitleText(STORE_NAME);
                    alert.setContentText("Please select Address!! ");
                    alert.show();
                    alert.setCancelable(true);
                    Button btn = (Button) alert.findViewById(R.id.confirm_button);
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                    Button cancelbtn = (Button) alert.findViewById(R.id.cancel_button);
                    cancelbtn.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                } else {
                    orderplace = "3";
                    extracod.setAnimation(slideUp);
                    blurlayout.setVisibility(View.VISIBLE);
                    extracod.setVisibility(View.VISIBLE);
                    llcodcharge.setVisibility(View.GONE);
                    int prices = (Integer.parseInt(totalamountst)-Integer.parseInt(dis_amount));
                    String prpr = String.valueOf(prices);
                    price.setText(prpr);
                    int prices1 = (prices + shippingchargevalue);
                    String totalfine = String.valueOf(prices1);
                    totalamount.setText("₹ " + totalfine);
                }

            }
        });


        Button btnaddaddress = (Button) findViewById(R.id.btnaddaddress);
        btnaddaddress.setTypeface(font);
        // Add Address opens a full-screen form dialog on the same layout as the edit form; the
        // back icon dismisses it, and the header text is set to tell the two uses apart.
        btnaddaddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                final Dialog dialog1234 = new Dialog(Address_list_order_theame_two.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                dialog1234.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog1234.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                dialog1234.setContentView(R.layout.add_address_theame_two);
                dialog1234.setCancelable(false);
                dialog1234.setCanceledOnTouchOutside(true);
                dialog1234.show();
                dialog1234.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                FontAwesome.applyToAllViews(Address_list_order_theame_two.this, dialog1234.findViewById(R.id.activity_main));
                ImageView backto = (ImageView) dialog1234.findViewById(R.id.backto);
                TextView prodtitle = (TextView) dialog1234.findViewById(R.id.prodtitle);
                prodtitle.setText("Add Address");
                prodtitle.setTypeface(font);
                backto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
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
                TextView e = (TextView) dialog1234.findViewById(R.id.b);
                TextView f = (TextView) dialog1234.findViewById(R.id.c);
                TextView g = (TextView) dialog1234.findViewById(R.id.d);
                TextView j = (TextView) dialog1234.findViewById(R.id.j);
                TextView k = (TextView) dialog1234.findViewById(R.id.f);
                TextView l = (TextView) dialog1234.findViewById(R.id.g);
                TextView m = (TextView) dialog1234.findViewById(R.id.h);
                TextView n = (TextView) dialog1234.findViewById(R.id.i);
                e.setTypeface(font);
                f.setTypeface(font);
                g.setTypeface(font);
                j.setTypeface(font);
                k.setTypeface(font);
                l.setTypeface(font);
                m.setTypeface(font);
                n.setTypeface(font);

                // Fields are checked in order and the first failure stops with an alert naming it:
                // first name, last name, mobile, state, city, address, landmark, zip code. Only
                // when all pass is the add request sent.
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (firstnameuser.getText().toString().isEmpty()) {
                            final SweetAlertDialog alert = new SweetAlertDialog(Address_list_order_theame_two.this);
                            alert.setTitleText(STORE_NAME);
                            alert.setContentText("Please Enter First Name!! ");
                            alert.show();
                            alert.setCancelable(true);
                            Button btn = (Button) alert.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                            Button cancelbtn = (Button) alert.findViewById(R.id.cancel_button);
                            cancelbtn.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                        } else if (lastname.getText().toString().isEmpty()) {
                            final SweetAlertDialog alert = new SweetAlertDialog(Address_list_order_theame_two.this);
                            alert.setTitleText(STORE_NAME);
                            alert.setContentText("Please Enter Last Name!! ");
                            alert.show();
                            alert.setCancelable(true);
                            Button btn = (Button) alert.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                            Button cancelbtn = (Button) alert.findViewById(R.id.cancel_button);
                            cancelbtn.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                        } else if (editTextmob.getText().toString().length() != 10) {
                            final SweetAlertDialog alert = new SweetAlertDialog(Address_list_order_theame_two.this);
                            alert.setTitleText(STORE_NAME);
                            alert.setContentText("Please Enter 10 digit mobile number!! ");
                            alert.show();
                            alert.setCancelable(true);
                            Button btn = (Button) alert.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                            Button cancelbtn = (Button) alert.findViewById(R.id.cancel_button);
                            cancelbtn.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                        } else if (state.getText().toString().isEmpty()) {
                            final SweetAlertDialog alert = new SweetAlertDialog(Address_list_order_theame_two.this);
                            alert.setTitleText(STORE_NAME);
                            alert.setContentText("Please Enter state!! ");
                            alert.show();
                            alert.setCancelable(true);
                            Button btn = (Button) alert.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                            Button cancelbtn = (Button) alert.findViewById(R.id.cancel_button);
                            cancelbtn.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                        } else if (cityname.getText().toString().isEmpty()) {
                            final SweetAlertDialog alert = new SweetAlertDialog(Address_list_order_theame_two.this);
                            alert.setTitleText(STORE_NAME);
                            alert.setContentText("Please Enter city name!! ");
                            alert.show();
                            alert.setCancelable(true);
                            Button btn = (Button) alert.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                            Button cancelbtn = (Button) alert.findViewById(R.id.cancel_button);
                            cancelbtn.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                        } else if (address.getText().toString().isEmpty()) {
                            final SweetAlertDialog alert = new SweetAlertDialog(Address_list_order_theame_two.this);
                            alert.setTitleText(STORE_NAME);
                            alert.setContentText("Please Enter address!! ");
                            alert.show();
                            alert.setCancelable(true);
                            Button btn = (Button) alert.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                            Button cancelbtn = (Button) alert.findViewById(R.id.cancel_button);
                            cancelbtn.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                        } else if (landmark.getText().toString().isEmpty()) {
                            final SweetAlertDialog alert = new SweetAlertDialog(Address_list_order_theame_two.this);
                            alert.setTitleText(STORE_NAME);
                            alert.setContentText("Please Enter landmark!! ");
                            alert.show();
                            alert.setCancelable(true);
                            Button btn = (Button) alert.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                            Button cancelbtn = (Button) alert.findViewById(R.id.cancel_button);
                            cancelbtn.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                        } else if (zipcode.getText().toString().isEmpty()) {
                            final SweetAlertDialog alert = new SweetAlertDialog(Address_list_order_theame_two.this);
                            alert.setTitleText(STORE_NAME);
                            alert.setContentText("Please Enter zipcode!! ");
                            alert.show();
                            alert.setCancelable(true);
                            Button btn = (Button) alert.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                            Button cancelbtn = (Button) alert.findViewById(R.id.cancel_button);
                            cancelbtn.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                        } else {
                            // All fields valid: sends uid and the eight values as text parts. On
                            // success "1" a non-cancelable alert shows the server message.
                            final SpotsDialog progressDialog1 = new SpotsDialog(Address_list_order_theame_two.this, R.style.Customth);
                            progressDialog1.show();
                            ApiServiceAddAddress apiService = RetroClient.getApiServiceAddAddress();
                            HashMap<String, RequestBody> params = new HashMap<>();
                            params.put("uid", toRequestBody(uid));
                            params.put("first_name", toRequestBody(firstnameuser.getText().toString()));
                            params.put("last_name", toRequestBody(lastname.getText().toString()));
                            params.put("mobile_no", toRequestBody(editTextmob.getText().toString()));
                            params.put("address", toRequestBody(address.getText().toString()));
                            params.put("state", toRequestBody(state.getText().toString()));
                            params.put("city", toRequestBody(cityname.getText().toString()));
                            params.put("zip_code", toRequestBody(zipcode.getText().toString()));
                            params.put("landmark", toRequestBody(landmark.getText().toString()));


                            Call<GetLoginDetail> call1 = apiService.uploadImage(params);
                            call1.enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                    if (response.code() == 200) {
                                        if (response.body().getSuccess().equals("1")) {
                                            progressDialog1.dismiss();
                                            SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_theame_two.this, SweetAlertDialog.SUCCESS_TYPE);
                                            pDialog.setTitleText(STORE_NAME);
                                            pDialog.setContentText(response.body().getMessage());
                                            pDialog.show();
                                            pDialog.setCanceledOnTouchOutside(false);
                                            pDialog.setCancelable(false);
                                            pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sDialog) {
                                                    // Confirming the success alert closes the form first
                                                    // and then reloads the address list, which builds a
                                                    // new adapter so the added entry appears.
                                                    dialog1234.dismiss();
                                                    sDialog.dismiss();
                                                    getAddressList();
                                                }
                                            });
                                            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                            btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                                            Button cancelbtn = (Button) pDialog.findViewById(R.id.cancel_button);
                                            cancelbtn.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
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


        // The address list and client IP load after every listener is set; both return at once
        // when uid is null.
        getAddressList();
        getIP();
        // Each keystroke filters the address adapter by name prefix. mAdapter exists only after
        // getAddressList answers, and the icon that reveals this field is made visible by that
        // same reply.
        usersearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // Summary-panel views are looked up here, after the listeners that use them were
        // registered; those listeners only run on later taps or replies, so these fields are set
        // by then.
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


        ImageView close = (ImageView) findViewById(R.id.closedd);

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


        //for total cart and price
        if (uid != null) {
            // Second cart-view load, which also fills the old price and total discount labels and
            // chains the store-details request. The chaining matters: the store reply adds
            // codchargevalue and shippingchargevalue to totalamountst, which this reply sets just
            // before sending that request.
            ApiServiceCartView apiService = RetroClient.getApiServiceCartView();
            HashMap<String, RequestBody> params = new HashMap<>();
            params.put("vid", toRequestBody(vid));
            params.put("uid", toRequestBody(uid));
            Call<GetLoginDetail> call = apiService.uploadImage(params);
            call.enqueue(new Callback<GetLoginDetail>() {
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


                            // Store details carry the vendor id, the COD and shipping charges and
                            // the gateway choice; only the first entry of the returned list is
                            // read.
                            ApiServiceStoreDetails apiService = RetroClient.getApiServiceStoreDetails();
                            HashMap<String, RequestBody> params = new HashMap<>();
                            params.put("vid", toRequestBody(vid));
                            Call<GetLoginDetail> call1 = apiService.uploadImage(params);
                            call1.enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                    if (response.code() == 200) {
                                        if (response.body().getSuccess().equals("1")) {
                                            vendor_id = response.body().getUserRoles().get(0).getVendor_id();
                                            // Both charges must arrive as whole-number strings for
                                            // Integer.parseInt; otherwise NumberFormatException is
                                            // thrown inside this callback and none of the later
                                            // lines run.
                                            codchargevalue = Integer.parseInt(response.body().getUserRoles().get(0).getCod_charge());
                                            shippingchargevalue = Integer.parseInt(response.body().getUserRoles().get(0).getShipping_charge());
                                            Payment_Mode = response.body().getUserRoles().get(0).getPayment_gateway();
                                            // The gateway choice triggers its own parameter fetch.
                                            // The Razorpay key comes in this reply, while Paytm
                                            // and PayU values arrive later from GetParams and
                                            // GetPayuParams; those replies must have arrived
                                            // before a payment starts, because the gateway code
                                            // reads the fields they fill.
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
                                            // as "₹ " plus the amount.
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


                                            // The first grand total includes both charges: cart
                                            // total 1000 with COD 40 and shipping 60 shows "₹
                                            // 1100". It ignores any coupon, which only the coupon
                                            // paths subtract later.
                                            int prices = (Integer.parseInt(totalamountst) + codchargevalue + shippingchargevalue);
                                            String totalprice = String.valueOf(prices);
                                            totalamount.setText("₹ " + totalprice);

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
            //End cart and price
        }
        // Hides the summary panel and its dim layer and plays the slide-down; orderplace keeps its
        // value.
        close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                blurlayout.setVisibility(View.GONE);
                extracod.setVisibility(View.GONE);
                extracod.startAnimation(slidedown);
            }
        });

        // Confirms the order for the payment kind stored in orderplace by the cod, semicod or
        // online button. Each branch first asks Yes/No; with orderplace "0" none of the branches
        // match and nothing happens.
        codorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderplace.equals("1")) {
                    final SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order_theame_two.this, SweetAlertDialog.NORMAL_TYPE);
                    sDialog.setTitleText(STORE_NAME);
                    sDialog.setContentText("Are you sure to want to  this order?");
                    sDialog.setConfirmText("Yes!");
                    sDialog.setCancelText("No!");
                    sDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {

                            sDialog.dismiss();
                            final SpotsDialog progressDialog1 = new SpotsDialog(Address_list_order_theame_two.this, R.style.Customth);
                            progressDialog1.show();
                            // Cash on delivery inserts the final order directly with
                            // payment_status "0", payment_gateway "0" and an empty transaction id,
                            // plus the chosen address, coupon, discount and client IP.
                            ApiServiceOrderInsert apiService = RetroClient.getApiServiceOrderInsert();
                            HashMap<String, RequestBody> params = new HashMap<>();

                            params.put("vid", toRequestBody(vid));
                            params.put("uid", toRequestBody(uid));
                            params.put("address_id", toRequestBody(Address_id));
                            params.put("payment_status", toRequestBody("0"));
                            params.put("app_status", toRequestBody("1"));
                            params.put("tranaction_id", toRequestBody(""));
                            params.put("payment_gateway", toRequestBody("0"));
                            params.put("coupon_id", toRequestBody(Coupon_id));
                            params.put("dis_amount", toRequestBody(dis_amount));
                            params.put("ip_address", toRequestBody(IPaddress));
                            Call<GetLoginDetail> call = apiService.uploadImage(params);
                            call.enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                    if (response.code() == 200) {
                                        if (response.body().getSuccess().equals("1")) {
                                            progressDialog1.dismiss();
                                            SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_theame_two.this, SweetAlertDialog.SUCCESS_TYPE);
                                            pDialog.setTitleText(STORE_NAME);
                                            pDialog.setContentText(response.body().getMessage());
                                            pDialog.show();
                                            pDialog.setCanceledOnTouchOutside(false);
                                            pDialog.setCancelable(false);
                                            pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sDialog) {
                                                    sDialog.dismiss();

                                                    // The home activity is started without finishing
                                                    // this one, so this screen remains beneath it on the
                                                    // back stack.
                                                    Intent intent = new Intent(getApplicationContext(), MainActivity_Home_theame_two.class);
                                                    startActivity(intent);

                                                }
                                            });
                                            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                            btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                                            Button cancelbtn = (Button) pDialog.findViewById(R.id.cancel_button);
                                            cancelbtn.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                                        }
                                        // Success "0" shows the server's message and leaves the
                                        // screen as it is, so the user can change the address or
                                        // payment kind and confirm again.
                                        if (response.body().getSuccess().equals("0")) {
                                            progressDialog1.dismiss();
                                            SweetAlertDialog alert = new SweetAlertDialog(Address_list_order_theame_two.this);
                                            alert.setTitleText(STORE_NAME);
                                            alert.setContentText(response.body().getMessage());
                                            alert.show();
                                            alert.setCancelable(true);
                                            Button btn = (Button) alert.findViewById(R.id.confirm_button);
                                            btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                                            Button cancelbtn = (Button) alert.findViewById(R.id.cancel_button);
                                            cancelbtn.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                                        }
                                    }

                                }

                                // A network failure closes the spinner and shows a toast; nothing
                                // was saved from this side.
                                @Override
                                public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                                    progressDialog1.dismiss();
                                    Toast.makeText(Address_list_order_theame_two.this, "Network error, please try again", Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                    });

                    sDialog.show();
                    // Restyled after show() for the same reason as the other alerts: the buttons
                    // exist only once the dialog has been shown.
                    Button btn = (Button) sDialog.findViewById(R.id.confirm_button);
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                    Button cancelbtn = (Button) sDialog.findViewById(R.id.cancel_button);
                    cancelbtn.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                }
                if (orderplace.equals("2")) {
                    final SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order_theame_two.this, SweetAlertDialog.NORMAL_TYPE);
                    sDialog.setTitleText(STORE_NAME);
                    sDialog.setContentText("Are you sure to want to  this order?");
                    sDialog.setConfirmText("Yes!");
                    sDialog.setCancelText("No!");
                    sDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {

                            sDialog.dismiss();
                            // Partial cash on delivery re-reads the cart first so the advance is
                            // based on the server's current total instead of the cached
                            // totalamountst.
                            ApiServiceCartView apiService2 = RetroClient.getApiServiceCartView();
                            HashMap<String, RequestBody> params = new HashMap<>();
                            params.put("vid", toRequestBody(vid));
                            params.put("uid", toRequestBody(uid));
                            Call<GetLoginDetail> call2 = apiService2.uploadImage(params);
                            call2.enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                    if (response.code() == 200) {
                                        if (response.body().getSuccess().equals("1")) {
                                            // Set before the provisional insert so the gateway
                                            // result, whichever gateway handles it, records
                                            // payment_status "5" for this order.
                                            chekcmethod = "1";
                                            // partial cash on delivery: 10% of the order is paid online in advance
                                            final int prcbtn = (Integer.parseInt(response.body().getTotal_amount())-Integer.parseInt(dis_amount)+ shippingchargevalue )  * 10 / 100;
                                            // amount in paise for Razorpay
                                            final int Finalamount = prcbtn * 100;
                                            // With a cart total of 1000, discount 100 and shipping
                                            // 50, prcbtn = 950 * 10 / 100 = 95; integer division
                                            // drops any fraction, so 955 also gives 95.
                                            // Finalamount is then 9500. A provisional order with
                                            // payment_status "5" is inserted to obtain invoice_id
                                            // before any gateway opens.
                                            ApiServiceOrderInsertDummy apiService = RetroClient.getApiServiceOrderInsertDummy();
                                            HashMap<String, RequestBody> params = new HashMap<>();

                                            params.put("vid", toRequestBody(vid));
                                            params.put("uid", toRequestBody(uid));
                                            params.put("address_id", toRequestBody(Address_id));
                                            // payment_gateway is sent as "2" here whatever
                                            // Payment_Mode is; payment_status "5" marks the
                                            // partial case, against "4" in the full online branch.
                                            params.put("payment_status", toRequestBody("5"));
                                            params.put("app_status", toRequestBody("1"));
                                            params.put("payment_gateway", toRequestBody("2"));
                                            params.put("coupon_id", toRequestBody(Coupon_id));
                                            params.put("dis_amount", toRequestBody(dis_amount));
                                            params.put("ip_address", toRequestBody(IPaddress));
                                            Call<GetLoginDetail> call1 = apiService.uploadImage(params);
                                            call1.enqueue(new Callback<GetLoginDetail>() {
                                                @Override
                                                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                                    if (response.code() == 200) {
                                                        if (response.body().getSuccess().equals("1")) {
                                                            // invoice_id must be stored before the gateway
                                                            // starts, because startPayment puts it into the
                                                            // Razorpay notes.
                                                            invoice_id = response.body().getInvoice_id();

                                                            // Razorpay receives Finalamount, while Paytm and
                                                            // PayUMoneyActivity receive prcbtn as text; for
                                                            // Paytm the same text is also kept in
                                                            // Finalamountpaytm for the check in
                                                            // onTransactionResponse.
                                                            if (Payment_Mode.equals("1")) {
                                                                startPayment(Finalamount);
                                                            }
                                                            if (Payment_Mode.equals("2")) {
                                                                Finalamountpaytm = String.valueOf(prcbtn);
                                                                generateCheckSum(String.valueOf(prcbtn));
                                                            }
                                                            if (Payment_Mode.equals("3")) {
                                                                startpaymentPayU(String.valueOf(prcbtn));
                                                            }

                                                        }
                                                        // A refused provisional insert shows the server
                                                        // message and no gateway is opened; a network
                                                        // failure is ignored.
                                                        if (response.body().getSuccess().equals("0")) {
                                                            final SweetAlertDialog alert1 = new SweetAlertDialog(Address_list_order_theame_two.this);
                                                            alert1.setTitleText(STORE_NAME);
                                                            alert1.setContentText(response.body().getMessage());
                                                            alert1.show();
                                                            alert1.setCancelable(true);
                                                            Button btn1 = (Button) alert1.findViewById(R.id.confirm_button);
                                                            btn1.setBackgroundColor(btn1.getResources().getColor(R.color.thtwonew));
                                                            Button cancelbtn1 = (Button) alert1.findViewById(R.id.cancel_button);
                                                            cancelbtn1.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                                                }
                                            });
                                        }
                                        // If the cart reply reports success "0", its message is
                                        // shown and no order is created.
                                        if (response.body().getSuccess().equals("0")) {

                                            SweetAlertDialog alert = new SweetAlertDialog(Address_list_order_theame_two.this);
                                            alert.setTitleText(STORE_NAME);
                                            alert.setContentText(response.body().getMessage());
                                            alert.show();
                                            alert.setCancelable(true);
                                            Button btn = (Button) alert.findViewById(R.id.confirm_button);
                                            btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                                            Button cancelbtn = (Button) alert.findViewById(R.id.cancel_button);
                                            cancelbtn.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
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
                    Button btn = (Button) sDialog.findViewById(R.id.confirm_button);
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                    Button cancelbtn = (Button) sDialog.findViewById(R.id.cancel_button);
                    cancelbtn.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                }
                if (orderplace.equals("3")) {
                    final SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order_theame_two.this, SweetAlertDialog.NORMAL_TYPE);
                    sDialog.setTitleText(STORE_NAME);
                    sDialog.setContentText("Are you sure to want to  this order?");
                    sDialog.setConfirmText("Yes!");
                    sDialog.setCancelText("No!");
                    sDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {

                            sDialog.dismiss();
                            // Full online payment also re-reads the cart before charging so the
                            // amount follows the server's current total.
                            ApiServiceCartView apiService2 = RetroClient.getApiServiceCartView();
                            HashMap<String, RequestBody> params = new HashMap<>();
                            params.put("vid", toRequestBody(vid));
                            params.put("uid", toRequestBody(uid));
                            Call<GetLoginDetail> call2 = apiService2.uploadImage(params);
                            call2.enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                    if (response.code() == 200) {
                                        if (response.body().getSuccess().equals("1")) {
                                            // Here prcbtn is the whole amount, cart total minus
                                            // discount plus shipping, e.g. 1000 - 100 + 50 = 950,
                                            // giving Finalamount 95000; chekcmethod "0" makes the
                                            // gateway result record payment_status "4".
                                            chekcmethod = "0";
                                            final int prcbtn = Integer.parseInt(response.body().getTotal_amount())-Integer.parseInt(dis_amount) + shippingchargevalue;
                                            // amount in paise for Razorpay
                                            final int Finalamount = prcbtn * 100;
                                            ApiServiceOrderInsertDummy apiService = RetroClient.getApiServiceOrderInsertDummy();
                                            HashMap<String, RequestBody> params = new HashMap<>();

                                            params.put("vid", toRequestBody(vid));
                                            params.put("uid", toRequestBody(uid));
                                            params.put("address_id", toRequestBody(Address_id));
                                            // Same provisional insert as the partial branch except
                                            // payment_status "4".
                                            params.put("payment_status", toRequestBody("4"));
                                            params.put("app_status", toRequestBody("1"));
                                            params.put("payment_gateway", toRequestBody("2"));
                                            params.put("coupon_id", toRequestBody(Coupon_id));
                                            params.put("dis_amount", toRequestBody(dis_amount));
                                            params.put("ip_address", toRequestBody(IPaddress));

                                            Call<GetLoginDetail> call1 = apiService.uploadImage(params);
                                            call1.enqueue(new Callback<GetLoginDetail>() {
                                                @Override
                                                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                                    if (response.code() == 200) {
                                                        if (response.body().getSuccess().equals("1")) {
                                                            invoice_id = response.body().getInvoice_id();
                                                            if (Payment_Mode.equals("1")) {
                                                                startPayment(Finalamount);
                                                            }
                                                            if (Payment_Mode.equals("2")) {
                                                                Finalamountpaytm = String.valueOf(prcbtn);
                                                                generateCheckSum(String.valueOf(prcbtn));
                                                            }
                                                            if (Payment_Mode.equals("3")) {
                                                                startpaymentPayU(String.valueOf(prcbtn));
                                                            }
                                                        }
                                                        if (response.body().getSuccess().equals("0")) {
                                                            final SweetAlertDialog alert1 = new SweetAlertDialog(Address_list_order_theame_two.this);
                                                            alert1.setTitleText(STORE_NAME);
                                                            alert1.setContentText(response.body().getMessage());
                                                            alert1.show();
                                                            alert1.setCancelable(true);
                                                            Button btn1 = (Button) alert1.findViewById(R.id.confirm_button);
                                                            btn1.setBackgroundColor(btn1.getResources().getColor(R.color.thtwonew));
                                                            Button cancelbtn1 = (Button) alert1.findViewById(R.id.cancel_button);
                                                            cancelbtn1.setBackgroundColor(btn1.getResources().getColor(R.color.gray_btn_bg_color));
                                                        }
                                                    }

                                                }

                                                @Override
                                                public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                                                }
                                            });
                                        }
                                        if (response.body().getSuccess().equals("0")) {

                                            SweetAlertDialog alert = new SweetAlertDialog(Address_list_order_theame_two.this);
                                            alert.setTitleText(STORE_NAME);
                                            alert.setContentText(response.body().getMessage());
                                            alert.show();
                                            alert.setCancelable(true);
                                            Button btn = (Button) alert.findViewById(R.id.confirm_button);
                                            btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                                            Button cancelbtn = (Button) alert.findViewById(R.id.cancel_button);
                                            cancelbtn.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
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
                    Button btn = (Button) sDialog.findViewById(R.id.confirm_button);
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                    Button cancelbtn = (Button) sDialog.findViewById(R.id.cancel_button);
                    cancelbtn.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                }

            }
        });

    }

    /**
     * Fetches the Paytm merchant values for this vid into M_ID, CHANNEL_ID, INDUSTRY_TYPE_ID,
     * WEBSITE and MERCHANTKEY. It is called only when the store reply sets Payment_Mode "2".
     * generateCheckSum and initializePaytmPayment read these fields, so this reply must have
     * arrived before a Paytm payment starts.
     */
    public void GetParams() {
        ApiPaytmParams apiService = RetroClient.getApiPaytmParams();
        HashMap<String, RequestBody> params = new HashMap<>();
        params.put("vid", toRequestBody(vid));
        //calling the api
        Call<GetLoginDetail> call1 = apiService.uploadImage(params);
        call1.enqueue(new Callback<GetLoginDetail>() {
            @Override
            public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                if (response.code() == 200) {
                    if (response.body().getSuccess().equals("1")) {
                        M_ID =response.body().getM_ID();
                        CHANNEL_ID = response.body().getCHANNEL_ID();
                        INDUSTRY_TYPE_ID = response.body().getINDUSTRY_TYPE_ID();
                        WEBSITE = response.body().getWEBSITE();
                        MERCHANTKEY = response.body().getMERCHANTKEY();
                    }
                    // A "401" reply, any other code and a network failure all leave the Paytm
                    // fields at their initial values.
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
     * Fetches the PayU merchant key and salt for this vid into mMerchantKey and mSalt, which
     * startpaymentPayU forwards to PayUMoneyActivity. It is called only when the store reply sets
     * Payment_Mode "3"; any reply other than success "1" leaves both fields at their initial
     * values.
     */
    public void GetPayuParams(){
        ApiPayuParams apiService = RetroClient.getApiPayuParams();
        HashMap<String, RequestBody> params = new HashMap<>();
        params.put("vid", toRequestBody(vid));
        //calling the api
        Call<GetLoginDetail> call1 = apiService.uploadImage(params);
        call1.enqueue(new Callback<GetLoginDetail>() {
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


    //loads the user's address list
    public void getAddressList() {
        // Without a logged-in uid there is nothing to load; this also covers the calls from
        // onCreate and from the add, edit and delete callbacks.
        if (uid == null) return;

        // The spinner is closed by the "1" and "0" branches and by a network failure.
        final SpotsDialog progressDialog1 = new SpotsDialog(Address_list_order_theame_two.this, R.style.Customth);
        progressDialog1.show();
        ApiServiceAddressList apiService = RetroClient.getApiServiceAddressList();
        HashMap<String, RequestBody> params = new HashMap<>();
        params.put("uid", toRequestBody(uid));

        Call<GetLoginDetail> call1 = apiService.uploadImage(params);
        call1.enqueue(new Callback<GetLoginDetail>() {
            @Override
            public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                if (response.code() == 200) {
                    if (response.body().getSuccess().equals("1")) {
                        progressDialog1.dismiss();

                        // A fresh list and a fresh AddToCartAdapter are built on every load, so
                        // the old adapter's radio selection is dropped; Address_id itself is not
                        // cleared here.
                        mListItem2 = new ArrayList<>();
                        mListItem2.clear();
                        // The search icon is shown only once addresses exist, which is also after
                        // mAdapter has been created for the search watcher.
                        search.setVisibility(View.VISIBLE);
                        for (int i = 0; i < response.body().getUserRoles().size(); i++) {


                            ProductItem productItem = new ProductItem();

                            productItem.setAddress_id(response.body().getUserRoles().get(i).getAddress_id());
                            productItem.setAddress(response.body().getUserRoles().get(i).getAddress());
                            // name joins first and last name with one space, e.g. "A" and "B" give
                            // "A B"; the radio label shows it and the filter matches its prefix.
                            productItem.setName(response.body().getUserRoles().get(i).getFirst_name() + " " + response.body().getUserRoles().get(i).getLast_name());
                            productItem.setFname(response.body().getUserRoles().get(i).getFirst_name());
                            productItem.setLname(response.body().getUserRoles().get(i).getLast_name());
                            productItem.setEmail(response.body().getUserRoles().get(i).getEmail());
                            productItem.setMobile_no(response.body().getUserRoles().get(i).getMobile_no());
                            productItem.setLandmark(response.body().getUserRoles().get(i).getLandmark());
                            productItem.setCity(response.body().getUserRoles().get(i).getCity());
                            productItem.setCountry(response.body().getUserRoles().get(i).getCountry());
                            productItem.setState(response.body().getUserRoles().get(i).getState());
                            productItem.setZipcode(response.body().getUserRoles().get(i).getZip_code());

                            mListItem2.add(productItem);

                        }

                        // Binding a new adapter resets the list's scroll position and the shown
                        // selection.
                        mAdapter = new AddToCartAdapter(Address_list_order_theame_two.this, mListItem2);
                        // Set the adapter to ListView
                        list.setAdapter(mAdapter);

                    }
                    // "0" means no saved addresses: the search icon is hidden and an empty adapter
                    // is bound, so mAdapter is still non-null for the text watcher.
                    if (response.body().getSuccess().equals("0")) {
                        progressDialog1.dismiss();
                        search.setVisibility(View.GONE);
                        mListItem2 = new ArrayList<>();
                        mAdapter = new AddToCartAdapter(Address_list_order_theame_two.this, mListItem2);
                        list.setAdapter(mAdapter);
                    }
                    if (response.body().getSuccess().equals("2")) {
                    }
                }

            }

            @Override
            public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                progressDialog1.dismiss();
                Toast.makeText(Address_list_order_theame_two.this, "Unable to load addresses", Toast.LENGTH_LONG).show();
            }
        });

    }


    /**
     * Wraps a string as a text/plain request body; every Retrofit part map in this class is built
     * from these, keyed by the server's field names.
     */
    public static RequestBody toRequestBody(String value) {
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), value);
        return body;
    }

    /**
     * Opens the Razorpay checkout for Price, an amount already in paise. The key comes from the
     * store reply, the user's email and phone prefill the form, and the notes carry vendor_id,
     * user_id, invoice_id and Address_id from the provisional order. Any exception while building
     * the options or opening checkout is caught and shown as a toast.
     */
    public void startPayment(int Price) {


        // Checkout.open needs the Activity, and the result comes back to this activity through its
        // PaymentResultListener methods.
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
            options.put("amount", Price);
            // payment_capture 1 asks Razorpay to capture the payment automatically rather than
            // only authorise it.
            options.put("payment_capture", 1);

            JSONObject preFill = new JSONObject();
            preFill.put("email", Email);
            preFill.put("contact", Mobile);

            JSONObject notes = new JSONObject();
            // vendor_id is taken from the store-details reply, so it is still null if that reply
            // has not arrived.
            notes.put("merchant_order_id", vendor_id);
            notes.put("uid", user_id);
            notes.put("invoice_id", invoice_id);
            notes.put("address_id", Address_id);


            options.put("notes", notes);
            options.put("prefill", preFill);

            co.open(activity, options);

        } catch (Exception e) {
            // The failure is reported to the user and printed to the log; the screen and
            // orderplace stay as they were, so confirm can be pressed again.
            Toast.makeText(activity, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT)
                    .show();
            e.printStackTrace();
        }
    }

    /**
     * Called by Razorpay after a successful payment. It shows a non-cancelable success alert and
     * opens the home activity on confirm; no request is sent here, so the order stays as the
     * provisional insert created it.
     */
    @SuppressWarnings("unused")
    @Override
    public void onPaymentSuccess(String razorpayPaymentID) {
        final SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_theame_two.this, SweetAlertDialog.SUCCESS_TYPE);
        pDialog.setTitleText(STORE_NAME);
        pDialog.setContentText("Your Order Placed Successfully");
        pDialog.show();
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setCancelable(false);
        pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();

                Intent intent = new Intent(getApplicationContext(), MainActivity_Home_theame_two.class);
                startActivity(intent);
            }
        });
        Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
        btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
        Button cancelbtn = (Button) pDialog.findViewById(R.id.cancel_button);
        cancelbtn.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

    }

    /**
     * Shows Razorpay's error text in a non-cancelable alert; the screen stays open and orderplace
     * keeps its value, so the order can be confirmed again. Any exception while building the alert
     * is logged under TAG.
     */
    @SuppressWarnings("unused")
    @Override
    public void onPaymentError(int code, String response) {
        try {
            final SweetAlertDialog alert = new SweetAlertDialog(Address_list_order_theame_two.this, SweetAlertDialog.ERROR_TYPE);
            alert.setTitleText(STORE_NAME);
            alert.setContentText("Payment failed: " + response);
            alert.setCancelable(false);
            alert.setCanceledOnTouchOutside(false);
            alert.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    sDialog.dismiss();

                }
            });
            alert.show();
            Button btn = (Button) alert.findViewById(R.id.confirm_button);
            btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
            Button cancelbtn = (Button) alert.findViewById(R.id.cancel_button);
            cancelbtn.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

        } catch (Exception e) {
            Log.e(TAG, "Exception in onPaymentError", e);
        }
    }
    /**
     * Starts a Paytm payment for FinalAmountpay, a whole-rupee string. A Retrofit client is built
     * for the checksum service, whose base URL can be overridden with the paytm.checksum.url
     * system property. The Paytm object bundles the merchant values from GetParams with the amount
     * and CALLBACK_URL, and its getters supply each field of the checksum request.
     */
    private void generateCheckSum(final String FinalAmountpay) {
        String amount = FinalAmountpay.trim();

        //creating a retrofit object.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("paytm.checksum.url", "https://payments.example/")) //Setting the Root URL
                .addConverterFactory(GsonConverterFactory.create()) //Adding the Gson converter
                .build();

        //creating the retrofit api service
        Api apiService = retrofit.create(Api.class);

        //creating paytm object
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
            // A successful reply with a body passes the checksum and the same Paytm object to
            // initializePaytmPayment, so the order and customer ids match those the checksum was
            // computed for.
            public void onResponse(Call<Checksum> call, Response<Checksum> response) {

                //once we get the checksum we will initiailize the payment.
                //the checksum we got is the response
                if (response.isSuccessful() && response.body() != null) {
                    initializePaytmPayment(response.body().getChecksumHash(), paytm);
                } else {
                    Toast.makeText(Address_list_order_theame_two.this, "Unable to start payment", Toast.LENGTH_LONG).show();
                }
            }

            // A failed checksum request shows a toast; the provisional order stays and no Paytm
            // screen opens.
            public void onFailure(Call<Checksum> call, Throwable t) {
                Toast.makeText(Address_list_order_theame_two.this, "Unable to start payment", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Builds the Paytm order from the same values the checksum covered and launches the production
     * payment flow. The order id and customer id come from the Paytm object so they match the
     * checksum request. The activity is passed as context and as callback, so the result arrives
     * in onTransactionResponse.
     */
    private void initializePaytmPayment(String checksumHash, Paytm paytm) {
        //getting paytm service
        PaytmPGService service = PaytmPGService.getProductionService();

        //creating a hashmap and adding all the values required
        Map<String, String> paramMap = new HashMap<>();
        // MID is taken from the M_ID field filled by GetParams, the same value given to the Paytm
        // object.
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
        service.initialize(order, null);

        //finally starting the payment transaction
        service.startPaymentTransaction(this, true, true, this);
    }


    /**
     * Receives the Paytm result bundle. chekcmethod, set when the order was confirmed, chooses the
     * branch: "0" records payment_status "4" for a full payment and "1" records "5" for a partial
     * one. Both branches send Paytm's TXNID as tranaction_id and the raw TXNAMOUNT along with the
     * address, coupon, discount and IP.
     */
    @Override
    public void onTransactionResponse(final Bundle bundle) {

        // TXNAMOUNT arrives as decimal text; it is parsed to a double and truncated, so "95.00"
        // becomes 95 and matches Finalamountpaytm "95", and "95.50" also becomes 95.
        String TXNAMOUNT = String.valueOf(bundle.get("TXNAMOUNT"));
        Double d = new Double(TXNAMOUNT);
        int n = d.intValue();

        // the order is inserted only for a successful transaction of the expected amount
        if (bundle.get("STATUS").equals("TXN_SUCCESS") && String.valueOf(n).equals(Finalamountpaytm)) {
            // Full online payment: the final order is inserted with payment_status "4"; success
            // shows the server message and leads to the home activity, "0" shows the message, and
            // a network failure shows a toast saying the payment went through but the order was
            // not saved.
            if (chekcmethod.equals("0")) {
                final SpotsDialog progressDialog1 = new SpotsDialog(Address_list_order_theame_two.this, R.style.Customfour);
                progressDialog1.show();
                ApiServiceOrderInsert apiService = RetroClient.getApiServiceOrderInsert();
                HashMap<String, RequestBody> params = new HashMap<>();

                params.put("vid", toRequestBody(vid));
                params.put("uid", toRequestBody(uid));
                params.put("address_id", toRequestBody(Address_id));
                params.put("payment_status", toRequestBody("4"));
                params.put("app_status", toRequestBody("1"));
                // The gateway's transaction id ties the stored order to the Paytm payment.
                params.put("tranaction_id", toRequestBody(bundle.get("TXNID").toString()));
                params.put("payment_gateway", toRequestBody("2"));
                params.put("coupon_id", toRequestBody(Coupon_id));
                params.put("dis_amount", toRequestBody(dis_amount));
                params.put("ip_address", toRequestBody(IPaddress));
                params.put("TXNAMOUNT", toRequestBody(bundle.get("TXNAMOUNT").toString()));

                Call<GetLoginDetail> call1 = apiService.uploadImage(params);
                call1.enqueue(new Callback<GetLoginDetail>() {
                                  @Override
                                  public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                      if (response.code() == 200) {
                                          if (response.body().getSuccess().equals("1")) {
                                              progressDialog1.dismiss();
                                              SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_theame_two.this, SweetAlertDialog.SUCCESS_TYPE);
                                              pDialog.setTitleText(STORE_NAME);
                                              pDialog.setContentText(response.body().getMessage());
                                              pDialog.show();
                                              pDialog.setCanceledOnTouchOutside(false);
                                              pDialog.setCancelable(false);
                                              pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                  @Override
                                                  public void onClick(SweetAlertDialog sDialog) {
                                                      sDialog.dismiss();

                                                      Intent intent = new Intent(getApplicationContext(), MainActivity_Home_theame_two.class);
                                                      startActivity(intent);

                                                  }
                                              });
                                              Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                              btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                                              Button cancelbtn = (Button) pDialog.findViewById(R.id.cancel_button);
                                              cancelbtn.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                                          }
                                          if (response.body().getSuccess().equals("0")) {
                                              progressDialog1.dismiss();
                                              SweetAlertDialog alert = new SweetAlertDialog(Address_list_order_theame_two.this);
                                              alert.setTitleText(STORE_NAME);
                                              alert.setContentText(response.body().getMessage());
                                              alert.show();
                                              alert.setCancelable(true);
                                              Button btn = (Button) alert.findViewById(R.id.confirm_button);
                                              btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                                              Button cancelbtn = (Button) alert.findViewById(R.id.cancel_button);
                                              cancelbtn.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                                          }
                                      }
                                  }

                                  @Override
                                  public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                                      progressDialog1.dismiss();
                                      Toast.makeText(Address_list_order_theame_two.this, "Payment received but the order could not be saved. Please contact the store.", Toast.LENGTH_LONG).show();
                                  }
                              }
                );
            }
            // Partial payment: the same insert with payment_status "5" for the 10% advance.
            if (chekcmethod.equals("1")) {
                final SpotsDialog progressDialog1 = new SpotsDialog(Address_list_order_theame_two.this, R.style.Customfour);
                progressDialog1.show();
                ApiServiceOrderInsert apiService = RetroClient.getApiServiceOrderInsert();
                HashMap<String, RequestBody> params = new HashMap<>();

                params.put("vid", toRequestBody(vid));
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

                Call<GetLoginDetail> call1 = apiService.uploadImage(params);
                call1.enqueue(new Callback<GetLoginDetail>() {
                                  @Override
                                  public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                      if (response.code() == 200) {
                                          if (response.body().getSuccess().equals("1")) {
                                              progressDialog1.dismiss();
                                              SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_theame_two.this, SweetAlertDialog.SUCCESS_TYPE);
                                              pDialog.setTitleText(STORE_NAME);
                                              pDialog.setContentText(response.body().getMessage());
                                              pDialog.show();
                                              pDialog.setCanceledOnTouchOutside(false);
                                              pDialog.setCancelable(false);
                                              pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                  @Override
                                                  public void onClick(SweetAlertDialog sDialog) {
                                                      sDialog.dismiss();

                                                      Intent intent = new Intent(getApplicationContext(), MainActivity_Home_theame_two.class);
                                                      startActivity(intent);

                                                  }
                                              });
                                              Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                              btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                                              Button cancelbtn = (Button) pDialog.findViewById(R.id.cancel_button);
                                              cancelbtn.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                                          }
                                          if (response.body().getSuccess().equals("0")) {
                                              progressDialog1.dismiss();
                                              SweetAlertDialog alert = new SweetAlertDialog(Address_list_order_theame_two.this);
                                              alert.setTitleText(STORE_NAME);
                                              alert.setContentText(response.body().getMessage());
                                              alert.show();
                                              alert.setCancelable(true);
                                              Button btn = (Button) alert.findViewById(R.id.confirm_button);
                                              btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                                              Button cancelbtn = (Button) alert.findViewById(R.id.cancel_button);
                                              cancelbtn.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                                          }
                                      }
                                  }

                                  @Override
                                  public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                                      progressDialog1.dismiss();
                                      Toast.makeText(Address_list_order_theame_two.this, "Payment received but the order could not be saved. Please contact the store.", Toast.LENGTH_LONG).show();
                                  }
                              }
                );
            }
        } else {
            // Any other status or an amount mismatch shows Paytm's RESPMSG in a non-cancelable
            // alert and sends nothing to the server.
            final SweetAlertDialog alert = new SweetAlertDialog(Address_list_order_theame_two.this, SweetAlertDialog.ERROR_TYPE);
            alert.setTitleText("STOREFRONT");
            alert.setContentText(bundle.get("RESPMSG").toString());
            alert.setCancelable(false);
            alert.setCanceledOnTouchOutside(false);
            alert.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    sDialog.dismiss();

                }
            });
            alert.show();
            Button btn = (Button) alert.findViewById(R.id.confirm_button);
            btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
            Button cancelbtn = (Button) alert.findViewById(R.id.cancel_button);
            cancelbtn.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
        }
    }

    /**
     * Paytm reports that the network is unavailable: a non-cancelable alert plus a toast, and
     * confirming the alert closes this activity.
     */
    @Override
    public void networkNotAvailable() {
        final SweetAlertDialog alert = new SweetAlertDialog(Address_list_order_theame_two.this, SweetAlertDialog.ERROR_TYPE);
        alert.setTitleText("STOREFRONT");
        alert.setContentText("Network error");
        alert.setCancelable(false);
        alert.setCanceledOnTouchOutside(false);
        alert.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismiss();
                finish();

            }
        });
        alert.show();
        Button btn = (Button) alert.findViewById(R.id.confirm_button);
        btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
        Button cancelbtn = (Button) alert.findViewById(R.id.cancel_button);
        cancelbtn.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
        Toast.makeText(Address_list_order_theame_two.this, "Network error", Toast.LENGTH_LONG).show();
    }

    /**
     * Paytm reports a client authentication failure; its message is shown and confirming closes
     * this activity.
     */
    @Override
    public void clientAuthenticationFailed(String string) {
        final SweetAlertDialog alert = new SweetAlertDialog(Address_list_order_theame_two.this, SweetAlertDialog.ERROR_TYPE);
        alert.setTitleText("STOREFRONT");
        alert.setContentText(string);
        alert.setCancelable(false);
        alert.setCanceledOnTouchOutside(false);
        alert.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismiss();
                finish();

            }
        });
        alert.show();
        Button btn = (Button) alert.findViewById(R.id.confirm_button);
        btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
        Button cancelbtn = (Button) alert.findViewById(R.id.cancel_button);
        cancelbtn.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
    }

    /**
     * Paytm reports a UI error; its message is shown in a non-cancelable alert and confirming
     * closes this activity.
     */
    @Override
    public void someUIErrorOccurred(String string) {

        final SweetAlertDialog alert = new SweetAlertDialog(Address_list_order_theame_two.this, SweetAlertDialog.ERROR_TYPE);
        alert.setTitleText("STOREFRONT");
        alert.setContentText(string);
        alert.setCancelable(false);
        alert.setCanceledOnTouchOutside(false);
        alert.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismiss();
                finish();

            }
        });
        alert.show();
        Button btn = (Button) alert.findViewById(R.id.confirm_button);
        btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
        Button cancelbtn = (Button) alert.findViewById(R.id.cancel_button);
        cancelbtn.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
    }

    /**
     * Paytm failed to load its payment page; the description string is shown and confirming closes
     * this activity.
     */
    @Override
    public void onErrorLoadingWebPage(int i, String string, String string1) {
        final SweetAlertDialog alert = new SweetAlertDialog(Address_list_order_theame_two.this, SweetAlertDialog.ERROR_TYPE);
        alert.setTitleText("STOREFRONT");
        alert.setContentText(string);
        alert.setCancelable(false);
        alert.setCanceledOnTouchOutside(false);
        alert.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismiss();
                finish();

            }
        });
        alert.show();
        Button btn = (Button) alert.findViewById(R.id.confirm_button);
        btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
        Button cancelbtn = (Button) alert.findViewById(R.id.cancel_button);
        cancelbtn.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
    }

    /**
     * Back pressed inside the Paytm flow only shows a toast; this screen and its state stay as
     * they were.
     */
    @Override
    public void onBackPressedCancelTransaction() {
        Toast.makeText(Address_list_order_theame_two.this, "Back Pressed", Toast.LENGTH_LONG).show();
    }

    /**
     * Paytm cancelled the transaction: the message followed by the bundle's text form is shown,
     * and confirming closes this activity.
     */
    @Override
    public void onTransactionCancel(String string, Bundle bundle) {
        final SweetAlertDialog alert = new SweetAlertDialog(Address_list_order_theame_two.this, SweetAlertDialog.ERROR_TYPE);
        alert.setTitleText("STOREFRONT");
        alert.setContentText(string + bundle.toString());
        alert.setCancelable(false);
        alert.setCanceledOnTouchOutside(false);
        alert.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismiss();
                finish();

            }
        });
        alert.show();
        Button btn = (Button) alert.findViewById(R.id.confirm_button);
        btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
        Button cancelbtn = (Button) alert.findViewById(R.id.cancel_button);
        cancelbtn.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
    }



    //for payUMoney Screen
    public void startpaymentPayU(String FinalamuntPayu) {

        // Hands the payment to PayUMoneyActivity with the buyer details, the whole-rupee amount,
        // mMerchantKey and mSalt from GetPayuParams, and the same order fields the Paytm path
        // sends to the insert. The two branches differ only in payment_status: "4" when
        // chekcmethod is "0" and "5" when it is "1"; any other value starts nothing.
        if (chekcmethod.equals("0")) {
            Intent mainActivity = new Intent(getApplicationContext(), PayUMoneyActivity.class);
            mainActivity.putExtra("name", Name);
            mainActivity.putExtra("email", Email);
            mainActivity.putExtra("amount", FinalamuntPayu);
            mainActivity.putExtra("phone", Mobile);
            mainActivity.putExtra("id", uid);
            mainActivity.putExtra("mMerchantKey", mMerchantKey);
            mainActivity.putExtra("mSalt", mSalt);
            mainActivity.putExtra("vid", vid);
            mainActivity.putExtra("uid", uid);
            mainActivity.putExtra("address_id", Address_id);
            mainActivity.putExtra("payment_status", "4");
            mainActivity.putExtra("app_status", "1");
            mainActivity.putExtra("payment_gateway", "2");
            mainActivity.putExtra("coupon_id", Coupon_id);
            mainActivity.putExtra("dis_amount", dis_amount);
            mainActivity.putExtra("ip_address", IPaddress);
            startActivity(mainActivity);
        }
        if (chekcmethod.equals("1")) {
            Intent mainActivity = new Intent(getApplicationContext(), PayUMoneyActivity.class);
            mainActivity.putExtra("name", Name);
            mainActivity.putExtra("email", Email);
            mainActivity.putExtra("amount", FinalamuntPayu);
            mainActivity.putExtra("phone", Mobile);
            mainActivity.putExtra("id", uid);
            mainActivity.putExtra("mMerchantKey", mMerchantKey);
            mainActivity.putExtra("mSalt", mSalt);
            mainActivity.putExtra("vid", vid);
            mainActivity.putExtra("uid", uid);
            mainActivity.putExtra("address_id", Address_id);
            mainActivity.putExtra("payment_status", "5");
            mainActivity.putExtra("app_status", "1");
            mainActivity.putExtra("payment_gateway", "2");
            mainActivity.putExtra("coupon_id", Coupon_id);
            mainActivity.putExtra("dis_amount", dis_amount);
            mainActivity.putExtra("ip_address", IPaddress);
            startActivity(mainActivity);
        }

    }

    //for ip address
    public void getIP() {
        // Without uid the request is skipped and IPaddress keeps its initial value.
        if (uid == null) return;
        ApiServiceGetIp apiService = RetroClient.getApiServiceGetIp();
        HashMap<String, RequestBody> params = new HashMap<>();
        // The user's uid is sent under the vendor_id name, with device_from "1".
        params.put("vendor_id", toRequestBody(uid));
        params.put("device_from", toRequestBody("1"));

        Call<GetLoginDetail> call = apiService.uploadImage(params);
        call.enqueue(new Callback<GetLoginDetail>() {
            @Override
            public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                if (response.code() == 200) {
                    // Only a 200 reply updates IPaddress; a network failure is ignored.
                    IPaddress = response.body().getIp();
                }
            }

            @Override
            public void onFailure(Call<GetLoginDetail> call, Throwable t) {

            }
        });
    }
    /**
     * Draws saved addresses as single-choice radio rows with edit and delete actions and supports
     * filtering by name prefix. mToppingListItem is the list on screen and may be a filtered copy;
     * mOriginalValues is the full list.
     */
    public class AddToCartAdapter extends BaseAdapter implements Filterable {
        Context ctx;
        ArrayList<ProductItem> mToppingListItem;
        private LayoutInflater inflater = null;
        RadioButton selected = null;
        private ArrayList<ProductItem> mOriginalValues;


        public AddToCartAdapter(Context context, ArrayList<ProductItem> mToppingListItem2) {

            ctx = context;

            mToppingListItem = mToppingListItem2;
            // Both fields start as the same list object, so the full list stays available after
            // publishResults replaces mToppingListItem with a filtered one.
            mOriginalValues = mToppingListItem2;
            inflater = (LayoutInflater) ctx
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        }

        @Override
        public int getCount() {
            // Counts the rows currently shown, which after filtering is the number of matches.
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
        public Filter getFilter() {

            // Returns a new Filter on each call; the text watcher calls it on every keystroke.
            Filter filter = new Filter() {

                //Invoked in the UI thread to publish the filtering results in the user interface.
                @SuppressWarnings("unchecked")
                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {

                    // Runs on the UI thread and swaps the shown list for the result. The positions
                    // captured by every row listener refer to this list, so a row tapped after
                    // filtering reads the filtered entry.
                    mToppingListItem = (ArrayList<ProductItem>) results.values;
                    notifyDataSetChanged();
                }

                // Invoked in a worker thread to filter the data according to the constraint.
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {

                    // Runs on a worker thread and reads only mOriginalValues, so repeated queries
                    // always filter the full list rather than the previous result.
                    FilterResults results = new FilterResults();
                    ArrayList<ProductItem> FilteredArray = new ArrayList<ProductItem>();
                    // Perform the filtering operation
                    if (mOriginalValues == null) {
                        mOriginalValues = new ArrayList<ProductItem>(mToppingListItem);
                    }

                    // An empty or null query restores the full list.
                    if (constraint == null || constraint.length() == 0) {
                        results.count = mOriginalValues.size();
                        results.values = mOriginalValues;

                    } else {
                        // Both sides are lower-cased and matched by prefix, e.g. "ab" matches "Abc
                        // D" but not "D Abc".
                        constraint = constraint.toString().toLowerCase();
                        for (int i = 0; i < mOriginalValues.size(); i++) {

                            if (mOriginalValues.get(i).getName().toLowerCase().startsWith(constraint.toString())) {
                                // Any match clears mSelectedPosition, so no row is drawn checked
                                // after such a filter, while Address_id keeps the earlier choice.
                                mSelectedPosition = -1;
                                // Each match is a copy built from the original's fields, so the
                                // filtered list holds new ProductItem objects rather than the
                                // originals.
                                ProductItem productItem = new ProductItem(mOriginalValues.get(i).getAddress_id(), mOriginalValues.get(i).getAddress(),
                                        mOriginalValues.get(i).getName(),mOriginalValues.get(i).getFname(), mOriginalValues.get(i).getLname(),
                                        mOriginalValues.get(i).getEmail(), mOriginalValues.get(i).getMobile_no(), mOriginalValues.get(i).getLandmark(),
                                        mOriginalValues.get(i).getCity(), mOriginalValues.get(i).getCountry(), mOriginalValues.get(i).getState(),
                                        mOriginalValues.get(i).getZipcode());
                                FilteredArray.add(productItem);
                            }
                        }
                        results.count = FilteredArray.size();
                        results.values = FilteredArray;
                    }
                    return results;
                }
            };
            return filter;
        }

        /**
         * mSelectedRB is the radio currently checked and mSelectedPosition its row index, -1 for
         * none; together they keep exactly one radio checked as rows are redrawn.
         */
        private RadioButton mSelectedRB;
        private int mSelectedPosition = -1;

        /**
         * A new row is inflated on every call without reusing convertView, so each row's listeners
         * capture this call's position and the list shown at that moment.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Holder holder = new Holder();
            View rowView;
            rowView = inflater.inflate(R.layout.addresslist_item_theame_two, null);

            holder.rdcheck = (RadioButton) rowView.findViewById(R.id.rdcheck);
            holder.rdcheck.setTypeface(font);
            holder.fname = (TextView) rowView.findViewById(R.id.name);
            holder.address = (TextView) rowView.findViewById(R.id.address);
            holder.edit = (TextView) rowView.findViewById(R.id.edit);
            holder.remove = (TextView) rowView.findViewById(R.id.remove);
            holder.editimg = (ImageView) rowView.findViewById(R.id.editimg);
            holder.deleteimg = (ImageView) rowView.findViewById(R.id.deleteimg);

            holder.fname.setTypeface(font);
            holder.address.setTypeface(font);
            holder.edit.setTypeface(font);
            holder.remove.setTypeface(font);


            // The radio label is the name, the second text shows the mobile number, and the
            // address line joins address, landmark, city and zip code with ", ".
            holder.rdcheck.setText(mToppingListItem.get(position).getName());
            holder.fname.setText(mToppingListItem.get(position).getMobile_no());
            holder.address.setText(mToppingListItem.get(position).getAddress() + ", " + mToppingListItem.get(position).getLandmark() + ", " + mToppingListItem.get(position).getCity() + ", " + mToppingListItem.get(position).getZipcode());
            final RadioButton a = (RadioButton) rowView.findViewById(R.id.rdcheck);
            // Tapping a radio makes this address the delivery address: dlvaddress gets "name -
            // mobile" and the joined address on a second line, Address_id is set, the previously
            // tracked radio is unchecked and this one becomes the tracked selection.
            a.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dlvaddress.setText(mToppingListItem.get(position).getName() + " - " + mToppingListItem.get(position).getMobile_no() + "\n" +
                            "" + mToppingListItem.get(position).getAddress() + ", " + mToppingListItem.get(position).getLandmark() + ", " + mToppingListItem.get(position).getCity() + ", " + mToppingListItem.get(position).getZipcode());
                    Address_id = mToppingListItem.get(position).getAddress_id();
                    if (position != mSelectedPosition && mSelectedRB != null) {
                        mSelectedRB.setChecked(false);
                    }
                    mSelectedPosition = position;
                    mSelectedRB = (RadioButton) v;
                }
            });

            // Re-applies the checked state on redraw. Because rows are re-inflated, mSelectedRB is
            // pointed at the new radio of the selected row so the next tap unchecks the view
            // actually on screen.
            if (mSelectedPosition != position) {
                a.setChecked(false);
            } else {
                a.setChecked(true);
                if (mSelectedRB != null && a != mSelectedRB) {
                    mSelectedRB = a;
                }
            }

            // Delete asks for confirmation, then posts this row's address_id. On success the
            // server message is shown and the list reloads.
            holder.deleteimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_theame_two.this, SweetAlertDialog.NORMAL_TYPE)
                            .setTitleText("Confirm Deletion...");
                    pDialog.setContentText("Delete this Address ?");
                    pDialog.setCancelText("Cancel!");
                    pDialog.setConfirmText("Delete!");
                    pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                            ApiServiceDeleteAddress apiService = RetroClient.getApiServiceDeleteAddress();
                            HashMap<String, RequestBody> params = new HashMap<>();
                            params.put("address_id", toRequestBody(mToppingListItem.get(position).getAddress_id()));


                            Call<GetLoginDetail> call = apiService.uploadImage(params);
                            call.enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                    if (response.code() == 200) {
                                        if (response.body().getSuccess().equals("1")) {
                                            SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_theame_two.this, SweetAlertDialog.SUCCESS_TYPE);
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
                                            btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                                            Button cancelbtn = (Button) pDialog.findViewById(R.id.cancel_button);
                                            cancelbtn.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                                            // If the deleted address was the chosen one,
                                            // Address_id goes back to "0" and dlvaddress is
                                            // cleared, so the payment buttons ask for an address
                                            // again.
                                            if (Address_id.equals(mToppingListItem.get(position).getAddress_id())) {
                                                Address_id = "0";
                                                dlvaddress.setText("");
                                            }
                                            // Reloading builds a new adapter, so the deleted row
                                            // disappears and every radio starts unchecked.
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
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                    Button cancelbtn = (Button) pDialog.findViewById(R.id.cancel_button);
                    cancelbtn.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                }
            });

            // Edit opens the same form layout as Add Address with the header "Edit Address" and
            // closes it with the back icon.
            holder.editimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final Dialog dialog1234 = new Dialog(Address_list_order_theame_two.this, R.style.MyTheme);
                    dialog1234.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog1234.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                    dialog1234.setContentView(R.layout.add_address_theame_two);
                    dialog1234.setCancelable(false);
                    dialog1234.setCanceledOnTouchOutside(true);
                    dialog1234.show();
                    dialog1234.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    FontAwesome.applyToAllViews(Address_list_order_theame_two.this, dialog1234.findViewById(R.id.activity_main));
                    ImageView backto = (ImageView) dialog1234.findViewById(R.id.backto);
                    TextView prodtitle = (TextView) dialog1234.findViewById(R.id.prodtitle);
                    prodtitle.setText("Edit Address");
                    prodtitle.setTypeface(font);
                    backto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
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

                    firstnameuser.setTypeface(font);
                    lastname.setTypeface(font);
                    editTextmob.setTypeface(font);
                    state.setTypeface(font);
                    cityname.setTypeface(font);
                    address.setTypeface(font);
                    landmark.setTypeface(font);
                    zipcode.setTypeface(font);

                    // The form is prefilled from this row's stored fields, including the separate
                    // first and last names.
                    firstnameuser.setText(mToppingListItem.get(position).getFname());
                    lastname.setText(mToppingListItem.get(position).getLname());
                    editTextmob.setText(mToppingListItem.get(position).getMobile_no());
                    state.setText(mToppingListItem.get(position).getState());
                    cityname.setText(mToppingListItem.get(position).getCity());
                    address.setText(mToppingListItem.get(position).getAddress());
                    landmark.setText(mToppingListItem.get(position).getLandmark());
                    zipcode.setText(mToppingListItem.get(position).getZipcode());

                    TextView submit = (TextView) dialog1234.findViewById(R.id.submit);
                    submit.setTypeface(font);
                    TextView e = (TextView) dialog1234.findViewById(R.id.b);
                    TextView f = (TextView) dialog1234.findViewById(R.id.c);
                    TextView g = (TextView) dialog1234.findViewById(R.id.d);
                    TextView j = (TextView) dialog1234.findViewById(R.id.j);
                    TextView k = (TextView) dialog1234.findViewById(R.id.f);
                    TextView l = (TextView) dialog1234.findViewById(R.id.g);
                    TextView m = (TextView) dialog1234.findViewById(R.id.h);
                    TextView n = (TextView) dialog1234.findViewById(R.id.i);
                    e.setTypeface(font);
                    f.setTypeface(font);
                    g.setTypeface(font);
                    j.setTypeface(font);
                    k.setTypeface(font);
                    l.setTypeface(font);
                    m.setTypeface(font);
                    n.setTypeface(font);

                    // Same field checks in the same order as the add form, including the
                    // 10-character mobile rule.
                    submit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (firstnameuser.getText().toString().isEmpty()) {
                                final SweetAlertDialog alert = new SweetAlertDialog(Address_list_order_theame_two.this);
                                alert.setTitleText(STORE_NAME);
                                alert.setContentText("Please Enter First Name!! ");
                                alert.show();
                                alert.setCancelable(true);
                                Button btn = (Button) alert.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                                Button cancelbtn = (Button) alert.findViewById(R.id.cancel_button);
                                cancelbtn.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                            } else if (lastname.getText().toString().isEmpty()) {
                                final SweetAlertDialog alert = new SweetAlertDialog(Address_list_order_theame_two.this);
                                alert.setTitleText(STORE_NAME);
                                alert.setContentText("Please Enter Last Name!! ");
                                alert.show();
                                alert.setCancelable(true);
                                Button btn = (Button) alert.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                                Button cancelbtn = (Button) alert.findViewById(R.id.cancel_button);
                                cancelbtn.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                            } else if (editTextmob.getText().toString().length() != 10) {
                                final SweetAlertDialog alert = new SweetAlertDialog(Address_list_order_theame_two.this);
                                alert.setTitleText(STORE_NAME);
                                alert.setContentText("Please Enter 10 digit mobile number!! ");
                                alert.show();
                                alert.setCancelable(true);
                                Button btn = (Button) alert.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                                Button cancelbtn = (Button) alert.findViewById(R.id.cancel_button);
                                cancelbtn.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                            } else if (state.getText().toString().isEmpty()) {
                                final SweetAlertDialog alert = new SweetAlertDialog(Address_list_order_theame_two.this);
                                alert.setTitleText(STORE_NAME);
                                alert.setContentText("Please Enter state!! ");
                                alert.show();
                                alert.setCancelable(true);
                                Button btn = (Button) alert.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                                Button cancelbtn = (Button) alert.findViewById(R.id.cancel_button);
                                cancelbtn.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                            } else if (cityname.getText().toString().isEmpty()) {
                                final SweetAlertDialog alert = new SweetAlertDialog(Address_list_order_theame_two.this);
                                alert.setTitleText(STORE_NAME);
                                alert.setContentText("Please Enter city name!! ");
                                alert.show();
                                alert.setCancelable(true);
                                Button btn = (Button) alert.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                                Button cancelbtn = (Button) alert.findViewById(R.id.cancel_button);
                                cancelbtn.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                            } else if (address.getText().toString().isEmpty()) {
                                final SweetAlertDialog alert = new SweetAlertDialog(Address_list_order_theame_two.this);
                                alert.setTitleText(STORE_NAME);
                                alert.setContentText("Please Enter address!! ");
                                alert.show();
                                alert.setCancelable(true);
                                Button btn = (Button) alert.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                                Button cancelbtn = (Button) alert.findViewById(R.id.cancel_button);
                                cancelbtn.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                            } else if (landmark.getText().toString().isEmpty()) {
                                final SweetAlertDialog alert = new SweetAlertDialog(Address_list_order_theame_two.this);
                                alert.setTitleText(STORE_NAME);
                                alert.setContentText("Please Enter landmark!! ");
                                alert.show();
                                alert.setCancelable(true);
                                Button btn = (Button) alert.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                                Button cancelbtn = (Button) alert.findViewById(R.id.cancel_button);
                                cancelbtn.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                            } else if (zipcode.getText().toString().isEmpty()) {
                                final SweetAlertDialog alert = new SweetAlertDialog(Address_list_order_theame_two.this);
                                alert.setTitleText(STORE_NAME);
                                alert.setContentText("Please Enter zipcode!! ");
                                alert.show();
                                alert.setCancelable(true);
                                Button btn = (Button) alert.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                                Button cancelbtn = (Button) alert.findViewById(R.id.cancel_button);
                                cancelbtn.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                            } else {
                                final SpotsDialog progressDialog1 = new SpotsDialog(Address_list_order_theame_two.this, R.style.Customth);
                                progressDialog1.show();
                                ApiServiceEditAddress apiService = RetroClient.getApiServiceEditAddress();
                                HashMap<String, RequestBody> params = new HashMap<>();
                                // Sends uid, this row's address_id and the edited values; the row
                                // is taken from the list shown when the edit icon was tapped.
                                params.put("uid", toRequestBody(uid));
                                params.put("address_id", toRequestBody(mToppingListItem.get(position).getAddress_id()));
                                params.put("first_name", toRequestBody(firstnameuser.getText().toString()));
                                params.put("last_name", toRequestBody(lastname.getText().toString()));
                                params.put("mobile_no", toRequestBody(editTextmob.getText().toString()));
                                params.put("address", toRequestBody(address.getText().toString()));
                                params.put("state", toRequestBody(state.getText().toString()));
                                params.put("city", toRequestBody(cityname.getText().toString()));
                                params.put("zip_code", toRequestBody(zipcode.getText().toString()));
                                params.put("landmark", toRequestBody(landmark.getText().toString()));


                                Call<GetLoginDetail> call1 = apiService.uploadImage(params);
                                call1.enqueue(new Callback<GetLoginDetail>() {
                                    @Override
                                    public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                        if (response.code() == 200) {
                                            if (response.body().getSuccess().equals("1")) {
                                                progressDialog1.dismiss();
                                                SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_theame_two.this, SweetAlertDialog.SUCCESS_TYPE);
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
                                                        // Confirming the success alert closes the form and
                                                        // reloads the list so the edited values appear.
                                                        getAddressList();

                                                    }
                                                });
                                                Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                                btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                                                Button cancelbtn = (Button) pDialog.findViewById(R.id.cancel_button);
                                                cancelbtn.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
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
         * Per-row view references; only rdcheck, fname, address, edit, remove, editimg and
         * deleteimg are assigned in getView.
         */
        public class Holder {
            RadioButton rdcheck;
            TextView fname, address, city, email, mobilenumber, landmark;
            TextView edit, remove, zipcode;
            ImageView editimg, deleteimg;
        }
    }


    //coupon code adapter

    public class AddToCartAdapterCoupon extends BaseAdapter {
        /**
         * Rows come from mListItem3; choosing one writes Coupon_name and the cpprice label of the
         * open coupon dialog, which the dialog's Apply button then reads.
         */
        Context ctx;
        ArrayList<ProductItem> mToppingListItem;
        private LayoutInflater inflater = null;
        RadioButton selected = null;

        public AddToCartAdapterCoupon(Context context, ArrayList<ProductItem> mToppingListItem2) {

            ctx = context;

            mToppingListItem = mToppingListItem2;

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
         * Same single-choice tracking as the address adapter: the checked radio and its row index,
         * -1 for none.
         */
        private RadioButton mSelectedRB;
        private int mSelectedPosition = -1;

        /**
         * Each row is inflated fresh; it shows the coupon code on a button and "Apply For : "
         * followed by the apply_for text.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Holder holder = new Holder();
            View rowView;
            rowView = inflater.inflate(R.layout.couponlist_item_two, null);

            holder.rdcheck = (RadioButton) rowView.findViewById(R.id.rdcheck);
            holder.rdcheck.setTypeface(font);
            holder.fname = (TextView) rowView.findViewById(R.id.name);
            holder.fname.setTypeface(font);
            holder.mainll = (LinearLayout) rowView.findViewById(R.id.mainll);
            holder.code_button = (Button) rowView.findViewById(R.id.code_button);
            holder.code_button.setTypeface(font);
            holder.code_button.setText(mToppingListItem.get(position).getCoupon_name());
            holder.fname.setText("Apply For : "+ mToppingListItem.get(position).getApply_for());
           holder.fname.setVisibility(View.VISIBLE);
            final RadioButton a = (RadioButton) rowView.findViewById(R.id.rdcheck);
            // Tapping a radio records this coupon as the pick, shows its code in the dialog,
            // unchecks the previously tracked radio and tracks this one.
            a.setOnClickListener(new View.OnClickListener() {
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
                a.setChecked(false);
            } else {
                a.setChecked(true);
                if (mSelectedRB != null && a != mSelectedRB) {
                    mSelectedRB = a;
                }
            }
            // Tapping anywhere on the row runs the radio's listener through callOnClick, which
            // calls the listener without toggling the radio. The block below therefore sets the
            // checked state itself, and since the listener has just set mSelectedPosition to this
            // position, the radio ends up checked.
            holder.mainll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    a.callOnClick();

                    if (mSelectedPosition != position) {
                        a.setChecked(false);
                    } else {
                        a.setChecked(true);
                        if (mSelectedRB != null && a != mSelectedRB) {
                            mSelectedRB = a;
                        }
                    }
                }
            });

            return rowView;
        }

        /**
         * Per-row view references; only rdcheck, fname, mainll and code_button are assigned in
         * getView.
         */
        public class Holder {
            RadioButton rdcheck;
            TextView fname,apply;
            LinearLayout mainll;
            Button code_button;
        }
    }

    /**
     * While dialogcheck is "1" back closes the coupon dialog and keeps the screen; with "0" it
     * finishes the activity. The first check changes nothing, so a "1" never reaches finish in the
     * same press.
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
