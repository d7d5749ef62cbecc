/*
 * Runs a buy-now checkout for one product whose id, size, colour, quantity and prices arrive as
 * Intent extras. It lists the user's saved addresses, with add, edit, delete and name search,
 * applies a coupon typed in or picked from a list, and places the order as cash on delivery, part
 * payment or full online payment. Money is kept as whole-rupee ints and strings in shared fields
 * (totalamountst, dis_amount, codchargevalue, shippingchargevalue), and each coupon or
 * payment-mode handler rebuilds the shown total from them as base minus discount plus the charges
 * that mode adds. A store-details call fills those charges, sets Payment_Mode and loads the keys
 * for the matching gateway. Cash on delivery posts the order at once; the two online modes first
 * post an order to obtain invoice_id, then open Razorpay Checkout, the Paytm SDK or the PayU
 * activity, and the Paytm callback posts the final order only after the reported amount matches
 * the one requested.
 */
package com.evtevio.Timesofstyles.activity.AddressOrderListBuyNow;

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
 * Implements Razorpay's PaymentResultListener and the Paytm SDK's PaytmPaymentTransactionCallback,
 * so this activity itself receives the result of whichever gateway startPayment or
 * initializePaytmPayment opened. The two inner adapters read and write this activity's fields
 * directly, for example Address_id, Coupon_name and cpprice.
 */
public class Address_list_order_Buy_Now_Six extends AppCompatActivity implements PaymentResultListener, PaytmPaymentTransactionCallback {
    /**
     * Log tag, used when building the payment-error dialog throws.
     */
    private static final String TAG = "Address_list_order_Buy_Now_Six";
    FloatingActionButton add;
    Typeface font;
    Typeface font1;
    /**
     * Session uid read in onCreate. When it is null, getAddressList, getIP, the first payment-mode
     * check and both coupon-apply handlers do nothing.
     */
    String uid;
    /**
     * Payment-mode buttons. Each is shown or hidden from the cod, semi_cod and prepaid flags of
     * the checkout-check response, and tapping one sets orderplace and opens the summary panel.
     */
    TextView cod, semicod, online;
    String user_id;
    String Name, Email, Mobile;
    String STORE_NAME,Theame;
    ListView list;
    ListView listCoupon;
    /**
     * Coupon-picker dialog. It is created again on each tap of the coupon row, and onBackPressed
     * dismisses it while dialogcheck is "1".
     */
    Dialog dialog123;
    /**
     * mListItem2 holds the addresses from getAddressList and mListItem3 holds the coupons for the
     * picker. Each successful response replaces the list with a new one.
     */
    ArrayList<ProductItem> mListItem2;
    ArrayList<ProductItem> mListItem3;
    /**
     * flag and data are written by the zipcode watchers in the add and edit dialogs. data keeps
     * the latest zipcode text, and its length decides whether a lookup is sent.
     */
    boolean flag = false;
    String data;
    /**
     * String state shared by all handlers. Address_id and Coupon_id stay "0" until an address or
     * coupon is accepted. dis_amount is the coupon discount in whole rupees. totalamountst is unit
     * price times quantity. chekcmethod is "1" for part payment and "0" for full online payment,
     * and onTransactionResponse and startpaymentPayU read it later.
     */
    String Address_id = "0", Coupon_id = "0", dis_amount = "0", totalamountst = "0", chekcmethod = "0";
    /**
     * Name of the coupon ticked in the picker. "0" means none, and the picker's apply button shows
     * an alert instead of continuing while it holds that value.
     */
    String Coupon_name = "0";
    ImageView search;
    /**
     * dialogcheck is "1" only while the coupon picker is open, so onBackPressed closes the picker
     * rather than the activity. invoice_id comes from the pending order created before an online
     * payment and goes into the Razorpay notes.
     */
    String dialogcheck = "0", invoice_id;
    TextView codcharge, discountprice;
    TextView shippingcharge;
    /**
     * Payment flow for the confirm button: "1" is cash on delivery, "2" is part payment and "3" is
     * full online payment. At "0" the confirm button does nothing.
     */
    String orderplace = "0";
    TextView totalprice, totalamount, cpprice;
    private View parentView;
    EditText coupon;
    TextView totalcart;
    Button apply, codorder;
    TextView price;
    TextView remove, cpmsg;
    LinearLayout extracod, llcodcharge;
    RelativeLayout blurlayout;
    Animation slidein, slideout;
    TextView dlvaddress, txtaddress;
    Animation slideUp, slidedown;
    /**
     * Product details from the Intent, kept as strings and sent unchanged in the coupon,
     * checkout-check and order requests.
     */
    String vendor_id, Getproduct_id, Getsize_id, Getcolor, Getqty;
    String GetProduct_price, GetProduct_old_price;
    /**
     * Filled by getIP. It stays empty until that response arrives, so an order placed earlier
     * sends an empty ip_address.
     */
    String IPaddress = "";
    /**
     * COD charge in whole rupees from store details. It is added in the cash-on-delivery total,
     * the coupon handlers' totals and the first total. The part-payment and online totals leave it
     * out.
     */
    int codchargevalue = 0;
    /**
     * Shipping charge in whole rupees from store details. Every payment mode adds it to its total.
     */
    int shippingchargevalue = 0;
    /**
     * Address adapter. Every getAddressList response assigns a new one, and the name-search
     * watcher filters through it.
     */
    AddToCartAdapter mAdapter;
    /**
     * Paytm merchant values stay empty until GetParams answers. RAZORPAY_KEY comes from store
     * details. CALLBACK_URL is handed unchanged to the Paytm object.
     */
    String M_ID = "", CHANNEL_ID = "", INDUSTRY_TYPE_ID = "", WEBSITE = "",RAZORPAY_KEY="",CALLBACK_URL="https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=";
    /**
     * Gateway chosen by store details: "1" uses Razorpay, "2" uses Paytm and "3" uses PayU. While
     * it holds "0", the online flows still create the pending order but start no payment.
     */
    String Payment_Mode="0";
    /**
     * MERCHANTKEY is set by GetParams for Paytm. mMerchantKey and mSalt are set by GetPayuParams
     * and passed on to the PayU activity.
     */
    String MERCHANTKEY = "", mMerchantKey = "", mSalt = "";

    /**
     * Copies the incoming configuration with fontScale forced to 1.0 before anything is inflated,
     * so the system text-size setting does not enlarge this screen's text.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        Configuration override = new Configuration(newBase.getResources().getConfiguration());
        override.fontScale = 1.0f;
        applyOverrideConfiguration(override);
    }
    /**
     * Builds the whole screen in one pass. It reads session and Intent data, computes the base
     * price, registers every click and text handler, then starts the address, IP, payment-mode and
     * store-details requests. Views such as extracod, blurlayout and totalamount are looked up
     * after the handlers that use them are registered. That works because those handlers run only
     * on later taps or network callbacks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.address_user_order_six);
        // Starts loading Razorpay Checkout ahead of time, before startPayment opens it.
        Checkout.preload(getApplicationContext());
        // Installs MyExceptionHandler as the process-wide handler for uncaught exceptions and
        // replaces any handler set before.
        Thread.setDefaultUncaughtExceptionHandler(new MyExceptionHandler(this, Address_list_order_Buy_Now_Six.class));
        FontAwesome.applyToAllViews(this, findViewById(R.id.activity_main));
        // Keeps the soft keyboard hidden when the screen opens, even though the screen has edit
        // fields.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        font = Typeface.createFromAsset(getAssets(), "fonts/Nunito/NunitoSans-Regular.ttf");
        font1 = Typeface.createFromAsset(getAssets(), "fonts/Nunito/NunitoSans-Bold.ttf");
        slideUp = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        slidedown = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        slidein = AnimationUtils.loadAnimation(this, R.anim.slide_in);
        slideout = AnimationUtils.loadAnimation(this, R.anim.slide_out);
        // Session values. uid gates the network calls, and Name, Email and Mobile prefill the
        // payment gateways.
        SessionManager manager = new SessionManager(Address_list_order_Buy_Now_Six.this);
        HashMap<String, String> user = manager.getUserDetails();
        uid = user.get("uid");
        user_id = user.get("user_id");
        Name = user.get("fname");
        Email = user.get("email");
        Mobile = user.get("phone");
        HashMap<String, String> store = manager.getstorename();
        STORE_NAME = store.get("sname");
        // Get tracker.
        Tracker t = ((SampleApplication) getApplication()).getDefaultTracker(SampleApplication.TrackerName.APP_TRACKER);

        // Set screen name.
        String screen_name = "CheckOut Page Buy Now " + "(" + Name + "/" + STORE_NAME + ")";
        // The screen name joins the user's first name and the store name, so analytics records a
        // separate screen per user and store.
        t.setScreenName(" ANDROID/" + screen_name);
        // Send a screen view.
        t.send(new HitBuilders.ScreenViewBuilder().build());
        // Also sends an event whose category and action are both the screen name.
        t.send(new HitBuilders.EventBuilder().setCategory(screen_name).setAction(screen_name).build());

        // Product data comes only from the Intent. Product_price and qty must be integer strings
        // because they are parsed with Integer.parseInt further down.
        Intent i = getIntent();
        Getproduct_id = i.getStringExtra("product_id");
        Getsize_id = i.getStringExtra("size_id");
        Getcolor = i.getStringExtra("color");
        Getqty = i.getStringExtra("qty");
        GetProduct_price = i.getStringExtra("Product_price");
        GetProduct_old_price = i.getStringExtra("Product_old_price");

        totalcart = (TextView) findViewById(R.id.totalcart);
        totalcart.setTypeface(font);
        EditText usersearch = (EditText) findViewById(R.id.usersearch);
        usersearch.setTypeface(font);
        totalprice = (TextView) findViewById(R.id.totalprice);
        discountprice = (TextView) findViewById(R.id.discountprice);
        totalprice.setTypeface(font);
        discountprice.setTypeface(font);
        Button btnaddaddress = (Button) findViewById(R.id.btnaddaddress);
        btnaddaddress.setTypeface(font);
        TextView prodtitle = (TextView) findViewById(R.id.prodtitle);
        prodtitle.setTypeface(font1);
        RelativeLayout selectcoupon = (RelativeLayout) findViewById(R.id.selectcoupon);
        // Opens the coupon picker. It is a full-screen dialog that loads the vendor's coupons and
        // lets one be ticked. On apply it runs the same coupon request as the apply button, using
        // the ticked name.
        selectcoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the payment summary panel first, since a coupon change alters its totals.
                // The panel and its totals come back when a payment mode is tapped again.
                blurlayout.setVisibility(View.GONE);
                extracod.setVisibility(View.GONE);
                // Marks the picker as open for onBackPressed. The dismiss listener and the back
                // arrow set it back to "0".
                dialogcheck = "1";
                dialog123 = new Dialog(Address_list_order_Buy_Now_Six.this, R.style.MyTheme);
                dialog123.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Size is applied after FEATURE_NO_TITLE is requested, so the dialog fills the
                // screen.
                dialog123.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                dialog123.setContentView(R.layout.coupon_list_six);
                dialog123.setCancelable(true);
                dialog123.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        dialogcheck = "0";
                    }
                });
                dialog123.show();
                // Cleared on every open, so a coupon ticked in an earlier picker cannot be applied
                // without a new tick.
                Coupon_name = "0";
                ImageView backto = (ImageView) dialog123.findViewById(R.id.backto);
                backto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogcheck = "0";
                        dialog123.dismiss();
                    }
                });
                listCoupon = (ListView) dialog123.findViewById(R.id.list);
                // cpprice is a field so the coupon adapter's radio handler can show the ticked
                // coupon name in it.
                cpprice = (TextView) dialog123.findViewById(R.id.cpprice);
                TextView cpms = (TextView) dialog123.findViewById(R.id.cpms);

                TextView cpapply = (TextView) dialog123.findViewById(R.id.cpapply);

                cpms.setTypeface(font);
                cpprice.setTypeface(font);
                cpapply.setTypeface(font1);
                //Progressdailog
                final SpotsDialog progressDialog = new SpotsDialog(Address_list_order_Buy_Now_Six.this, R.style.Customsix);
                progressDialog.show();
                ApiServiceCouponList apiServiceCouponList = RetroClient.getApiServiceCouponList();
                Map<String, RequestBody> map = new HashMap<>();
                // vid carries the fixed vendor value that every vendor-scoped request in this
                // class sends.
                map.put("vid", toRequestBody("YOUR_VENDOR_ID"));
                Call<GetLoginDetail> call = apiServiceCouponList.uploadImage(map);
                call.enqueue(new Callback<GetLoginDetail>() {
                    @Override
                    public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                        // Only a 200 response is read. The spinner is dismissed on a 200 with
                        // success "1" or "0" and on a network failure.
                        if (response.code() == 200) {
                            if (response.body().getSuccess().equals("1")) {
                                progressDialog.dismiss();
                                // A new list is built for every response, so reopening the picker
                                // does not add the coupons twice.
                                mListItem3 = new ArrayList<ProductItem>();
                                mListItem3.clear();
                                for (int i = 0; i < response.body().getUserRoles().size(); i++) {
                                    ProductItem slot = new ProductItem();
                                    slot.setCoupon_name((response.body().getUserRoles().get(i).getCoupon_name()));
                                    slot.setCoupon_amount((response.body().getUserRoles().get(i).getCoupon_amount()));
                                    slot.setPayment_type((response.body().getUserRoles().get(i).getPayment_type()));
                                    slot.setCoupon_type((response.body().getUserRoles().get(i).getCoupon_type()));
                                    slot.setProduct((response.body().getUserRoles().get(i).getProduct()));
                                    slot.setApply_for((response.body().getUserRoles().get(i).getApply_for()));
                                    mListItem3.add(slot);
                                }
                                // The coupon adapter starts with nothing ticked. Ticking a row
                                // writes Coupon_name and cpprice.
                                AddToCartAdapterCoupon BlogsApp = new AddToCartAdapterCoupon(Address_list_order_Buy_Now_Six.this, mListItem3);
                                listCoupon.setAdapter(BlogsApp);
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
                // Applies the ticked coupon. It copies the name into the coupon field, closes the
                // picker, asks the server for the discount, then checks again which payment modes
                // are allowed with that coupon.
                cpapply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (uid != null) {
                            if (Coupon_name.equalsIgnoreCase("0")) {
                                SweetAlertDialog alertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Six.this);
                                alertDialog.setTitleText(STORE_NAME);
                                alertDialog.setContentText("Please select Coupon!! ");
                                alertDialog.show();
                                alertDialog.setCancelable(true);
                                // SweetAlertDialog buttons are looked up and recoloured after
                                // show(), once the dialog's views exist. Every alert in this class
                                // uses the same pattern.
                                Button btn = (Button) alertDialog.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                                Button cancel = (Button) alertDialog.findViewById(R.id.cancel_button);
                                cancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                            } else {
                                // Putting the name in the coupon field keeps the visible code in
                                // step with what was applied, and the remove link clears it again.
                                coupon.setText(Coupon_name);
                                dialog123.dismiss();
                                dialogcheck = "0";
                                final SpotsDialog progressDialog = new SpotsDialog(Address_list_order_Buy_Now_Six.this, R.style.Customsix);
                                progressDialog.show();
                                ApiServiceCouponApplyBuyNow apiServiceCouponApply = RetroClient.getApiServiceCouponApplyBuyNow();
                                Map<String, RequestBody> map = new HashMap<>();
                                map.put("vid", toRequestBody("YOUR_VENDOR_ID"));
                                map.put("uid", toRequestBody(uid));
                                // The coupon request sends code, product, quantity, size and
                                // colour. The client only subtracts the dis_amount that comes
                                // back.
                                map.put("coupon_code", toRequestBody(Coupon_name));
                                map.put("product_id", toRequestBody(Getproduct_id));
                                map.put("qty", toRequestBody(Getqty));
                                map.put("size_id", toRequestBody(Getsize_id));
                                map.put("color", toRequestBody(Getcolor));
                                Call<GetLoginDetail> call = apiServiceCouponApply.uploadImage(map);
                                call.enqueue(new Callback<GetLoginDetail>() {
                                    @Override
                                    public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                        if (response.code() == 200) {
                                            if (response.body().getSuccess().equals("1")) {
                                                // Coupon_id is kept for the order requests.
                                                // dis_amount must be an integer string because it is
                                                // parsed next.
                                                Coupon_id = response.body().getCoupon_id();
                                                dis_amount = response.body().getDis_amount();
                                                discountprice.setText("- ₹ " + dis_amount);
                                                // Base minus discount. For example, 500 x 2 = 1000
                                                // with a discount of 100 gives rs = 900, so price
                                                // shows 900. With a COD charge of 50 and shipping of
                                                // 40, totalamount shows 990.
                                                int rs = Integer.parseInt(totalamountst) - Integer.parseInt(dis_amount);
                                                String finalpriceint = String.valueOf(rs);
                                                price.setText(finalpriceint);
                                                int finalss = (rs + codchargevalue + shippingchargevalue);
                                                String finalpricestr = String.valueOf(finalss);
                                                totalamount.setText("₹ " + finalpricestr);
                                                // The remove link and the green message appear only
                                                // after a coupon is accepted.
                                                remove.setVisibility(View.VISIBLE);
                                                cpmsg.setVisibility(View.VISIBLE);
                                                // Message reads, for example, "Rs.100 " followed by
                                                // the server's own text.
                                                cpmsg.setText("Rs." + dis_amount + " " + response.body().getMessage());
                                                cpmsg.setTextColor(getResources().getColor(R.color.green));
                                                // Allowed payment modes can depend on the coupon, so
                                                // the checkout check runs again with the new
                                                // Coupon_id and the mode buttons follow its answer.
                                                ApiServiceCheckoutCheckBuynow apiServiceCheckoutCheckBuynow = RetroClient.getApiServiceCheckoutCheckBuynow();
                                                Map<String, RequestBody> map = new HashMap<>();
                                                map.put("vid", toRequestBody("YOUR_VENDOR_ID"));
                                                map.put("uid", toRequestBody(uid));
                                                map.put("product_id", toRequestBody(Getproduct_id));
                                                map.put("coupon_id", toRequestBody(Coupon_id));
                                                Call<GetLoginDetail> checkCall = apiServiceCheckoutCheckBuynow.uploadImage(map);
                                                checkCall.enqueue(new Callback<GetLoginDetail>() {
                                                    @Override
                                                    public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                                        if (response.code() == 200) {
                                                            if (response.body().getSuccess().equals("1")) {
                                                                // Each flag changes its button only for "1" or "0".
                                                                // Any other value leaves the button as it was.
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
                                                        // This second dismiss covers 200 answers that skip
                                                        // the success branch above.
                                                        progressDialog.dismiss();
                                                    }

                                                    @Override
                                                    public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                                                        progressDialog.dismiss();
                                                    }
                                                });
                                            }
                                            // A rejected coupon resets Coupon_id and dis_amount to
                                            // "0", so the totals fall back to the base price and
                                            // the server's message shows in red.
                                            if (response.body().getSuccess().equals("0")) {
                                                progressDialog.dismiss();
                                                Coupon_id = "0";
                                                dis_amount = "0";
                                                discountprice.setText("- ₹ " + dis_amount);
                                                // With dis_amount at "0", rs equals totalamountst.
                                                // For example, 1000 becomes a total of 1000 + 50 +
                                                // 40 = 1090 with the charges above.
                                                int rs = Integer.parseInt(totalamountst) - Integer.parseInt(dis_amount);
                                                String finalpriceint = String.valueOf(rs);
                                                price.setText(finalpriceint);
                                                int finalss = (rs + codchargevalue + shippingchargevalue);
                                                String finalpricestr = String.valueOf(finalss);
                                                totalamount.setText("₹ " + finalpricestr);
                                                remove.setVisibility(View.GONE);
                                                cpmsg.setVisibility(View.VISIBLE);
                                                cpmsg.setText(response.body().getMessage());
                                                cpmsg.setTextColor(getResources().getColor(R.color.red));
                                                // Payment modes are checked again without a coupon,
                                                // using an empty coupon_id.
                                                ApiServiceCheckoutCheckBuynow apiServiceCheckoutCheckBuynow = RetroClient.getApiServiceCheckoutCheckBuynow();
                                                Map<String, RequestBody> map = new HashMap<>();
                                                map.put("vid", toRequestBody("YOUR_VENDOR_ID"));
                                                map.put("uid", toRequestBody(uid));
                                                map.put("product_id", toRequestBody(Getproduct_id));
                                                map.put("coupon_id", toRequestBody(""));
                                                Call<GetLoginDetail> checkCall = apiServiceCheckoutCheckBuynow.uploadImage(map);
                                                checkCall.enqueue(new Callback<GetLoginDetail>() {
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
        // Back arrow closes the activity straight away, even while the summary panel is open.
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
        TextView dd = (TextView) findViewById(R.id.d);
        apply.setTypeface(font);
        coupon.setTypeface(font);
        cpmsg.setTypeface(font);
        price.setTypeface(font);
        dd.setTypeface(font);
        // Base amount is unit price times quantity; for example, "500" and "2" give 1000. It is
        // stored as the string totalamountst, and the store-details callback further down captures
        // it as fianl.
        int fianl = (Integer.parseInt(GetProduct_price) * Integer.parseInt(Getqty));
        totalamountst = String.valueOf(fianl);
        price.setText(totalamountst);
        // price shows the bare number, while totalprice adds the rupee sign.
        totalprice.setText("₹ " + totalamountst);
        remove = (TextView) findViewById(R.id.remove);
        remove.setTypeface(font);
        // Removes the applied coupon on the device at once, then checks the payment modes again
        // without it.
        remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blurlayout.setVisibility(View.GONE);
                extracod.setVisibility(View.GONE);
                final SpotsDialog progressDialog = new SpotsDialog(Address_list_order_Buy_Now_Six.this, R.style.Customsix);
                progressDialog.show();
                // Coupon state goes back to "no coupon" before the totals are rebuilt from it.
                Coupon_id = "0";
                dis_amount = "0";
                discountprice.setText("- ₹ " + dis_amount);
                // Adding the zero discount leaves rs at the base. For example, 1000 gives a total
                // of 1000 plus the COD and shipping charges.
                int rs = Integer.parseInt(totalamountst) + Integer.parseInt(dis_amount);
                String finalpriceint = String.valueOf(rs);
                price.setText(finalpriceint);
                int finalss = (rs + codchargevalue + shippingchargevalue);
                String finalpricestr = String.valueOf(finalss);
                totalamount.setText("₹ " + finalpricestr);
                remove.setVisibility(View.GONE);
                cpmsg.setVisibility(View.GONE);
                // Empties the code field so the apply button does not resend the removed coupon.
                coupon.setText("");
                ApiServiceCheckoutCheckBuynow apiServiceCheckoutCheckBuynow = RetroClient.getApiServiceCheckoutCheckBuynow();
                Map<String, RequestBody> map = new HashMap<>();
                map.put("vid", toRequestBody("YOUR_VENDOR_ID"));
                map.put("uid", toRequestBody(uid));
                map.put("product_id", toRequestBody(Getproduct_id));
                // An empty coupon_id asks for the payment modes that apply with no coupon.
                map.put("coupon_id", toRequestBody(""));
                Call<GetLoginDetail> call = apiServiceCheckoutCheckBuynow.uploadImage(map);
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
                // The spinner closes right after the request is queued, not when its answer
                // arrives.
                progressDialog.dismiss();
            }
        });
        // Applies whatever code is typed in the coupon field. The request, the arithmetic and the
        // follow-up payment-mode check match the picker's apply handler.
        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (uid != null) {
                    blurlayout.setVisibility(View.GONE);
                    extracod.setVisibility(View.GONE);
                    final SpotsDialog progressDialog = new SpotsDialog(Address_list_order_Buy_Now_Six.this, R.style.Customsix);
                    progressDialog.show();
                    ApiServiceCouponApplyBuyNow apiServiceCouponApply = RetroClient.getApiServiceCouponApplyBuyNow();
                    Map<String, RequestBody> map = new HashMap<>();
                    map.put("vid", toRequestBody("YOUR_VENDOR_ID"));
                    map.put("uid", toRequestBody(uid));
                    // Text is sent as typed, with no trimming or empty check, and the server's
                    // success value decides the result.
                    map.put("coupon_code", toRequestBody(coupon.getText().toString()));
                    map.put("product_id", toRequestBody(Getproduct_id));
                    map.put("qty", toRequestBody(Getqty));
                    map.put("size_id", toRequestBody(Getsize_id));
                    map.put("color", toRequestBody(Getcolor));
                    Call<GetLoginDetail> call = apiServiceCouponApply.uploadImage(map);
                    call.enqueue(new Callback<GetLoginDetail>() {
                        @Override
                        public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                            if (response.code() == 200) {
                                if (response.body().getSuccess().equals("1")) {
                                    Coupon_id = response.body().getCoupon_id();
                                    dis_amount = response.body().getDis_amount();
                                    discountprice.setText("- ₹ " + dis_amount);
                                    // Same arithmetic as the picker. For example, base 1000 minus
                                    // 150 is 850 for price, and with charges of 50 and 40 the
                                    // total is 940.
                                    int rs = Integer.parseInt(totalamountst) - Integer.parseInt(dis_amount);
                                    String finalpriceint = String.valueOf(rs);
                                    price.setText(finalpriceint);
                                    int finalss = (rs + codchargevalue + shippingchargevalue);
                                    String finalpricestr = String.valueOf(finalss);
                                    totalamount.setText("₹ " + finalpricestr);
                                    remove.setVisibility(View.VISIBLE);
                                    cpmsg.setVisibility(View.VISIBLE);
                                    cpmsg.setText("Rs." + dis_amount + " " + response.body().getMessage());
                                    cpmsg.setTextColor(getResources().getColor(R.color.green));
                                    ApiServiceCheckoutCheckBuynow apiServiceCheckoutCheckBuynow = RetroClient.getApiServiceCheckoutCheckBuynow();
                                    Map<String, RequestBody> map = new HashMap<>();
                                    map.put("vid", toRequestBody("YOUR_VENDOR_ID"));
                                    map.put("uid", toRequestBody(uid));
                                    map.put("product_id", toRequestBody(Getproduct_id));
                                    map.put("coupon_id", toRequestBody(Coupon_id));
                                    Call<GetLoginDetail> checkCall = apiServiceCheckoutCheckBuynow.uploadImage(map);
                                    checkCall.enqueue(new Callback<GetLoginDetail>() {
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
                                            progressDialog.dismiss();
                                        }

                                        @Override
                                        public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                                            progressDialog.dismiss();
                                        }
                                    });
                                }
                                // On rejection the typed code stays in the field while the
                                // discount is reset to zero.
                                if (response.body().getSuccess().equals("0")) {
                                    progressDialog.dismiss();
                                    Coupon_id = "0";
                                    dis_amount = "0";
                                    discountprice.setText("- ₹ " + dis_amount);
                                    int rs = Integer.parseInt(totalamountst) - Integer.parseInt(dis_amount);
                                    String finalpriceint = String.valueOf(rs);
                                    price.setText(finalpriceint);
                                    int finalss = (rs + codchargevalue + shippingchargevalue);
                                    String finalpricestr = String.valueOf(finalss);
                                    totalamount.setText("₹ " + finalpricestr);
                                    remove.setVisibility(View.GONE);
                                    cpmsg.setVisibility(View.VISIBLE);
                                    cpmsg.setText(response.body().getMessage());
                                    cpmsg.setTextColor(getResources().getColor(R.color.red));
                                    ApiServiceCheckoutCheckBuynow apiServiceCheckoutCheckBuynow = RetroClient.getApiServiceCheckoutCheckBuynow();
                                    Map<String, RequestBody> map = new HashMap<>();
                                    map.put("vid", toRequestBody("YOUR_VENDOR_ID"));
                                    map.put("uid", toRequestBody(uid));
                                    map.put("product_id", toRequestBody(Getproduct_id));
                                    map.put("coupon_id", toRequestBody(""));
                                    Call<GetLoginDetail> checkCall = apiServiceCheckoutCheckBuynow.uploadImage(map);
                                    checkCall.enqueue(new Callback<GetLoginDetail>() {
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
        add = (FloatingActionButton) findViewById(R.id.add);
        // Mode buttons are looked up before the first check below, because its callback toggles
        // them.
        cod = (TextView) findViewById(R.id.cod);
        semicod = (TextView) findViewById(R.id.semicod);
        online = (TextView) findViewById(R.id.online);
        cod.setTypeface(font);
        semicod.setTypeface(font);
        online.setTypeface(font);
        // First payment-mode check, made without a coupon. Until it answers, the three mode
        // buttons keep the visibility the layout gives them.
        if (uid != null) {
            ApiServiceCheckoutCheckBuynow apiServiceCheckoutCheckBuynow = RetroClient.getApiServiceCheckoutCheckBuynow();
            Map<String, RequestBody> map = new HashMap<>();
            map.put("vid", toRequestBody("YOUR_VENDOR_ID"));
            map.put("uid", toRequestBody(uid));
            map.put("product_id", toRequestBody(Getproduct_id));
            map.put("coupon_id", toRequestBody(""));
            Call<GetLoginDetail> call = apiServiceCheckoutCheckBuynow.uploadImage(map);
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
        }
        // Cash on delivery requires a selected address. It then opens the summary panel with the
        // COD charge row shown and included in the total.
        cod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Address_id stays "0" until an address radio is tapped. It goes back to "0" when
                // the selected address is deleted.
                if (Address_id.equalsIgnoreCase("0")) {
                    SweetAlertDialog alertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Six.this);
                    alertDialog.setTitleText(STORE_NAME);
                    alertDialog.setContentText("Please select Address!! ");
                    alertDialog.show();
                    alertDialog.setCancelable(true);
                    Button btn = (Button) alertDialog.findViewById(R.id.confirm_button);
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                    Button cancel = (Button) alertDialog.findViewById(R.id.cancel_button);
                    cancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                } else {
                    orderplace = "1";
                    // Attaches slideUp to the panel before the panel is made visible.
                    extracod.setAnimation(slideUp);
                    blurlayout.setVisibility(View.VISIBLE);
                    extracod.setVisibility(View.VISIBLE);
                    // The COD charge row is shown only in this mode. The part-payment and online
                    // handlers hide it.
                    llcodcharge.setVisibility(View.VISIBLE);
                    // COD total is base minus discount plus COD charge plus shipping; for example,
                    // 1000 - 100 + 50 + 40 = 990.
                    int rs = Integer.parseInt(totalamountst) - Integer.parseInt(dis_amount);
                    String finalpriceint = String.valueOf(rs);
                    price.setText(finalpriceint);
                    int finalss = (rs + codchargevalue + shippingchargevalue);
                    String finalpricestr = String.valueOf(finalss);
                    totalamount.setText("₹ " + finalpricestr);
                }
            }
        });
        // Part payment uses the same address check, but the COD charge row is hidden and left out
        // of the total.
        semicod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Address_id.equalsIgnoreCase("0")) {
                    SweetAlertDialog alertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Six.this);
                    alertDialog.setTitleText(STORE_NAME);
                    alertDialog.setContentText("Please select Address!! ");
                    alertDialog.show();
                    alertDialog.setCancelable(true);
                    Button btn = (Button) alertDialog.findViewById(R.id.confirm_button);
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                    Button cancel = (Button) alertDialog.findViewById(R.id.cancel_button);
                    cancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                } else {
                    orderplace = "2";
                    extracod.setAnimation(slideUp);
                    blurlayout.setVisibility(View.VISIBLE);
                    extracod.setVisibility(View.VISIBLE);
                    llcodcharge.setVisibility(View.GONE);
                    int rs = Integer.parseInt(totalamountst) - Integer.parseInt(dis_amount);
                    String finalpriceint = String.valueOf(rs);
                    price.setText(finalpriceint);
                    // Without the COD charge, 1000 - 100 + 40 gives 940. The confirm button later
                    // charges 10% of this online.
                    int finalss = (rs + shippingchargevalue);
                    String finalpricestr = String.valueOf(finalss);
                    totalamount.setText("₹ " + finalpricestr);
                }
            }
        });
        // Full online payment uses the same address check and the same total as part payment: base
        // minus discount plus shipping.
        online.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Address_id.equalsIgnoreCase("0")) {
                    SweetAlertDialog alertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Six.this);
                    alertDialog.setTitleText(STORE_NAME);
                    alertDialog.setContentText("Please select Address!! ");
                    alertDialog.show();
                    alertDialog.setCancelable(true);
                    Button btn = (Button) alertDialog.findViewById(R.id.confirm_button);
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                    Button cancel = (Button) alertDialog.findViewById(R.id.cancel_button);
                    cancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                } else {
                    orderplace = "3";
                    extracod.setAnimation(slideUp);
                    blurlayout.setVisibility(View.VISIBLE);
                    extracod.setVisibility(View.VISIBLE);
                    llcodcharge.setVisibility(View.GONE);
                    int rs = Integer.parseInt(totalamountst) - Integer.parseInt(dis_amount);
                    String finalpriceint = String.valueOf(rs);
                    price.setText(finalpriceint);
                    int finalss = (rs + shippingchargevalue);
                    String finalpricestr = String.valueOf(finalss);
                    totalamount.setText("₹ " + finalpricestr);
                }
            }
        });
        // Add-address form in a full-screen dialog. A zipcode of six or more characters fills city
        // and state from the server, and submit checks the fields in order before posting them.
        btnaddaddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog1234 = new Dialog(Address_list_order_Buy_Now_Six.this, R.style.MyTheme);
                dialog1234.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog1234.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                dialog1234.setContentView(R.layout.add_address_six);
                dialog1234.setCancelable(false);
                dialog1234.setCanceledOnTouchOutside(true);
                dialog1234.show();
                // Keeps the keyboard hidden when the form opens.
                dialog1234.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                FontAwesome.applyToAllViews(Address_list_order_Buy_Now_Six.this, dialog1234.findViewById(R.id.activity_main));
                ImageView backto = (ImageView) dialog1234.findViewById(R.id.backto);
                TextView prodtitle = (TextView) dialog1234.findViewById(R.id.prodtitle);
                prodtitle.setText("Add Address");
                prodtitle.setTypeface(font1);
                backto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Back arrow discards the form without saving.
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
                // Zipcode lookup. After every edit, once the text has six or more characters, a
                // request is sent, so a seventh character sends another one. A success answer
                // overwrites city and state.
                zipcode.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence start, int count, int after, int arg3) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before,
                                              int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable edt) {
                        if (edt.equals(null) && edt.equals("")) {
                            flag = false;
                        } else {
                            flag = true;
                            // data is set to the current zipcode text, and the length test below
                            // reads it.
                            data = zipcode.getText().toString();

                        }
                        if (data.length() >= 6) {
                            ApiServiceZipcodeWiseData apiServiceZipcodeWiseData = RetroClient.getApiServiceZipcodeWiseData();
                            Map<String, RequestBody> map = new HashMap<>();
                            // The user's uid is sent under the vendor_id key, with device_from
                            // "1".
                            map.put("vendor_id", toRequestBody(uid));
                            map.put("device_from", toRequestBody("1"));
                            map.put("zip_code", toRequestBody(data));
                            Call<GetLoginDetail> call = apiServiceZipcodeWiseData.uploadImage(map);
                            call.enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                    if (response.code() == 200) {
                                        if (response.body().getSuccess().equals("1")) {
                                            // Server values replace whatever the user typed in
                                            // city and state.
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
                // Checks the fields top to bottom and alerts on the first problem only. Names,
                // state, city, address and landmark must be non-empty; the mobile must be exactly
                // 10 characters and the zipcode exactly 6. The characters are not checked to be
                // digits.
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (firstnameuser.getText().toString().isEmpty()) {
                            SweetAlertDialog alertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Six.this);
                            alertDialog.setTitleText(STORE_NAME);
                            alertDialog.setContentText("Please Enter First Name!! ");
                            alertDialog.show();
                            alertDialog.setCancelable(true);
                            Button btn = (Button) alertDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                            Button cancel = (Button) alertDialog.findViewById(R.id.cancel_button);
                            cancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                        } else if (lastname.getText().toString().isEmpty()) {
                            SweetAlertDialog alertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Six.this);
                            alertDialog.setTitleText(STORE_NAME);
                            alertDialog.setContentText("Please Enter Last Name!! ");
                            alertDialog.show();
                            alertDialog.setCancelable(true);
                            Button btn = (Button) alertDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                            Button cancel = (Button) alertDialog.findViewById(R.id.cancel_button);
                            cancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                        } else if (editTextmob.getText().toString().length() != 10) {
                            SweetAlertDialog alertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Six.this);
                            alertDialog.setTitleText(STORE_NAME);
                            alertDialog.setContentText("Please Enter 10 digit mobile number!! ");
                            alertDialog.show();
                            alertDialog.setCancelable(true);
                            Button btn = (Button) alertDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                            Button cancel = (Button) alertDialog.findViewById(R.id.cancel_button);
                            cancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                        } else if (state.getText().toString().isEmpty()) {
                            SweetAlertDialog alertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Six.this);
                            alertDialog.setTitleText(STORE_NAME);
                            alertDialog.setContentText("Please Enter state!! ");
                            alertDialog.show();
                            alertDialog.setCancelable(true);
                            Button btn = (Button) alertDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                            Button cancel = (Button) alertDialog.findViewById(R.id.cancel_button);
                            cancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                        } else if (cityname.getText().toString().isEmpty()) {
                            SweetAlertDialog alertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Six.this);
                            alertDialog.setTitleText(STORE_NAME);
                            alertDialog.setContentText("Please Enter city name!! ");
                            alertDialog.show();
                            alertDialog.setCancelable(true);
                            Button btn = (Button) alertDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                            Button cancel = (Button) alertDialog.findViewById(R.id.cancel_button);
                            cancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                        } else if (address.getText().toString().isEmpty()) {
                            SweetAlertDialog alertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Six.this);
                            alertDialog.setTitleText(STORE_NAME);
                            alertDialog.setContentText("Please Enter address!! ");
                            alertDialog.show();
                            alertDialog.setCancelable(true);
                            Button btn = (Button) alertDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                            Button cancel = (Button) alertDialog.findViewById(R.id.cancel_button);
                            cancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                        } else if (landmark.getText().toString().isEmpty()) {
                            SweetAlertDialog alertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Six.this);
                            alertDialog.setTitleText(STORE_NAME);
                            alertDialog.setContentText("Please Enter landmark!! ");
                            alertDialog.show();
                            alertDialog.setCancelable(true);
                            Button btn = (Button) alertDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                            Button cancel = (Button) alertDialog.findViewById(R.id.cancel_button);
                            cancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                        } else if (zipcode.getText().toString().length() != 6) {
                            SweetAlertDialog alertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Six.this);
                            alertDialog.setTitleText(STORE_NAME);
                            alertDialog.setContentText("Please Enter Valid zipcode!! ");
                            alertDialog.show();
                            alertDialog.setCancelable(true);
                            Button btn = (Button) alertDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                            Button cancel = (Button) alertDialog.findViewById(R.id.cancel_button);
                            cancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                        } else {
                            // All checks passed, so the new address is posted for this uid.
                            final SpotsDialog progressDialog = new SpotsDialog(Address_list_order_Buy_Now_Six.this, R.style.Customsix);
                            progressDialog.show();
                            ApiServiceAddAddress apiServiceAddAddress = RetroClient.getApiServiceAddAddress();
                            Map<String, RequestBody> map = new HashMap<>();
                            map.put("uid", toRequestBody(uid));
                            map.put("first_name", toRequestBody(firstnameuser.getText().toString()));
                            map.put("last_name", toRequestBody(lastname.getText().toString()));
                            // Mobile is sent as typed, with the length already checked to be 10.
                            map.put("mobile_no", toRequestBody(editTextmob.getText().toString()));
                            map.put("address", toRequestBody(address.getText().toString()));
                            map.put("state", toRequestBody(state.getText().toString()));
                            map.put("city", toRequestBody(cityname.getText().toString()));
                            map.put("zip_code", toRequestBody(zipcode.getText().toString()));
                            map.put("landmark", toRequestBody(landmark.getText().toString()));
                            Call<GetLoginDetail> call = apiServiceAddAddress.uploadImage(map);
                            call.enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                    if (response.code() == 200) {
                                        if (response.body().getSuccess().equals("1")) {
                                            progressDialog.dismiss();
                                            SweetAlertDialog alertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Six.this, SweetAlertDialog.SUCCESS_TYPE);
                                            alertDialog.setTitleText(STORE_NAME);
                                            alertDialog.setContentText(response.body().getMessage());
                                            alertDialog.show();
                                            alertDialog.setCanceledOnTouchOutside(false);
                                            alertDialog.setCancelable(false);
                                            // Confirming the success alert closes the form and
                                            // reloads the address list, so the new address can be
                                            // picked.
                                            alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sDialog) {
                                                    dialog1234.dismiss();
                                                    sDialog.dismiss();
                                                    getAddressList();
                                                }
                                            });
                                            Button btn = (Button) alertDialog.findViewById(R.id.confirm_button);
                                            btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                                            Button cancel = (Button) alertDialog.findViewById(R.id.cancel_button);
                                            cancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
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
        // Loads the saved addresses and the device IP. Both return at once when uid is null.
        getAddressList();
        getIP();
        //Search user search
        usersearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable arg0) {

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {
            }

            // Filters the address list by name while typing: two or more characters filter it, and
            // fewer restore it. mAdapter is assigned by getAddressList's response, and that same
            // response makes the search icon visible.
            @Override
            public void onTextChanged(CharSequence search, int arg1, int arg2,
                                      int arg3) {
                // For example, "r" restores the full list, while "ra" keeps names that start with
                // "ra" in any letter case.
                if (search.length() > 1) {
                    mAdapter.getFilter().filter(search.toString());
                } else {
                    mAdapter.getFilter().filter("");
                }
            }
        });
        // Summary panel views. The mode and coupon handlers above use them, which works because
        // those handlers run only after onCreate has finished.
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
        // Store details set the charges, the payment gateway and its keys, and the first totals.
        ApiServiceStoreDetails apiServiceStoreDetails = RetroClient.getApiServiceStoreDetails();
        Map<String, RequestBody> map = new HashMap<>();
        map.put("vid", toRequestBody("YOUR_VENDOR_ID"));
        Call<GetLoginDetail> call = apiServiceStoreDetails.uploadImage(map);
        call.enqueue(new Callback<GetLoginDetail>() {
            @Override
            public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                if (response.code() == 200) {
                    if (response.body().getSuccess().equals("1")) {
                        // Only the first role in the answer is read.
                        vendor_id = (response.body().getUserRoles().get(0).getVendor_id());
                        // Charges must be integer strings. They are parsed once here and reused by
                        // every later total.
                        codchargevalue = Integer.parseInt(response.body().getUserRoles().get(0).getCod_charge());
                        shippingchargevalue = Integer.parseInt(response.body().getUserRoles().get(0).getShipping_charge());
                        // Payment_Mode picks the gateway. "1" stores the Razorpay key from this
                        // same answer, while "2" and "3" fetch the Paytm or PayU values with their
                        // own requests.
                        Payment_Mode= (response.body().getUserRoles().get(0).getPayment_gateway());
                        if (Payment_Mode.equals("1"))
                        {
                            RAZORPAY_KEY= (response.body().getUserRoles().get(0).getRazorpay_key());
                        }
                        if (Payment_Mode.equals("2"))
                        {
                            GetParams();
                        }
                        if (Payment_Mode.equals("3"))
                        {
                            GetPayuParams();
                        }
                        // A charge of "0" shows as Free. The row text uses the raw string, while
                        // the totals use the parsed value.
                        if (response.body().getUserRoles().get(0).getCod_charge().equals("0")) {
                            codcharge.setText("Free");
                        } else {
                            codcharge.setText("₹ " + (response.body().getUserRoles().get(0).getCod_charge()));
                        }
                        if (response.body().getUserRoles().get(0).getShipping_charge().equals("0")) {
                            shippingcharge.setText("Free");
                        } else {
                            shippingcharge.setText("₹ " + (response.body().getUserRoles().get(0).getShipping_charge()));
                        }
                        // First total uses fianl, the base without any discount, plus both
                        // charges; for example, 1000 + 50 + 40 = 1090.
                        int finalss = (fianl + codchargevalue + shippingchargevalue);
                        String finalpricestr = String.valueOf(finalss);
                        totalamount.setText("₹ " + finalpricestr);
                        totaloldprice.setText("₹ " + GetProduct_old_price);
                        // Shown discount is the old price minus the base, for example 1200 - 1000
                        // = 200. The old price is used as the Intent sent it and is not multiplied
                        // by quantity.
                        int discount = Integer.parseInt(GetProduct_old_price) - fianl;
                        String discountstr = String.valueOf(discount);
                        totaldiscount.setText("- ₹ " + discountstr);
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
        // Close icon hides the panel and backdrop. orderplace keeps its last value.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blurlayout.setVisibility(View.GONE);
                extracod.setVisibility(View.GONE);
                // Plays slidedown on the panel as it closes.
                extracod.startAnimation(slidedown);
            }
        });

        //COD
        codorder.setOnClickListener(new View.OnClickListener() {
            // Confirm button acts on orderplace, so it does nothing until a mode button has passed
            // the address check and set it. Each branch asks the user to confirm first.
            @Override
            public void onClick(View v) {
                // Cash on delivery posts the final order straight away, with no payment step.
                if (orderplace.equals("1")) {
                    final SweetAlertDialog alertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Six.this, SweetAlertDialog.NORMAL_TYPE);
                    alertDialog.setTitleText(STORE_NAME);
                    alertDialog.setContentText("Are you sure to want to  this order?");
                    alertDialog.setConfirmText("Yes!");
                    alertDialog.setCancelText("No!");
                    alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            // Confirm dialog is closed before the spinner appears.
                            alertDialog.dismiss();
                            final SpotsDialog progressDialog = new SpotsDialog(Address_list_order_Buy_Now_Six.this, R.style.Customsix);
                            progressDialog.show();
                            // Order is sent with payment_status "0", payment_gateway "0" and an
                            // empty transaction id. No amount field is sent; product, quantity,
                            // size, colour, coupon id and discount are.
                            ApiServiceOrderInsertBuyNow apiServiceOrderInsert = RetroClient.getApiServiceOrderInsertBuyNow();
                            Map<String, RequestBody> map = new HashMap<>();
                            map.put("vid", toRequestBody("YOUR_VENDOR_ID"));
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
                            // IPaddress is empty if getIP has not answered yet.
                            map.put("ip_address", toRequestBody(IPaddress));
                            Call<GetLoginDetail> call = apiServiceOrderInsert.uploadImage(map);
                            call.enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                    if (response.code() == 200) {
                                        if (response.body().getSuccess().equals("1")) {
                                            progressDialog.dismiss();
                                            SweetAlertDialog alertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Six.this, SweetAlertDialog.SUCCESS_TYPE);
                                            alertDialog.setTitleText(STORE_NAME);
                                            alertDialog.setContentText(response.body().getMessage());
                                            alertDialog.show();
                                            alertDialog.setCanceledOnTouchOutside(false);
                                            alertDialog.setCancelable(false);
                                            // Confirming the success alert opens the home
                                            // activity, but this activity is not finished here.
                                            alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sDialog) {
                                                    sDialog.dismiss();
                                                    Intent main = new Intent(getApplicationContext(), MainActivity_Home_Six.class);
                                                    startActivity(main);
                                                }
                                            });
                                            Button btnbtn = (Button) alertDialog.findViewById(R.id.confirm_button);
                                            btnbtn.setBackgroundColor(btnbtn.getResources().getColor(R.color.itemblack));
                                            Button cancel = (Button) alertDialog.findViewById(R.id.cancel_button);
                                            cancel.setBackgroundColor(btnbtn.getResources().getColor(R.color.gray_btn_bg_color));
                                        }
                                        if (response.body().getSuccess().equals("0")) {
                                            progressDialog.dismiss();
                                            SweetAlertDialog alertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Six.this);
                                            alertDialog.setTitleText(STORE_NAME);
                                            alertDialog.setContentText(response.body().getMessage());
                                            alertDialog.show();
                                            alertDialog.setCancelable(true);
                                            Button btn = (Button) alertDialog.findViewById(R.id.confirm_button);
                                            btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                                            Button cancel = (Button) alertDialog.findViewById(R.id.cancel_button);
                                            cancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                                        }
                                    }
                                }

                                // A network failure clears the spinner and tells the user the
                                // order was not placed.
                                @Override
                                public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                                    progressDialog.dismiss();
                                    Toast.makeText(Address_list_order_Buy_Now_Six.this, "Order could not be placed. Please try again.", Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                    });
                    alertDialog.show();
                    Button btn = (Button) alertDialog.findViewById(R.id.confirm_button);
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                    Button cancel = (Button) alertDialog.findViewById(R.id.cancel_button);
                    cancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                }
                //--------SEMI COD---------------
                if (orderplace.equals("2")) {
                    // Part payment posts a pending order to get invoice_id, then charges 10% of
                    // the total through the active gateway.
                    final SweetAlertDialog alertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Six.this, SweetAlertDialog.NORMAL_TYPE);
                    alertDialog.setTitleText(STORE_NAME);
                    alertDialog.setContentText("Are you sure to want to  this order?");
                    alertDialog.setConfirmText("Yes!");
                    alertDialog.setCancelText("No!");
                    alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            alertDialog.dismiss();
                            // chekcmethod "1" makes onTransactionResponse and startpaymentPayU
                            // send payment_status "5" for the final order.
                            chekcmethod = "1";
                            // Advance is (base - discount + shipping) x 10 / 100 with integer
                            // division: 940 gives 94, and 945 also gives 94. finalper = 9400 is
                            // the same amount in paise for Razorpay.
                            int rs = Integer.parseInt(totalamountst) - Integer.parseInt(dis_amount);
                            int finalss = (rs + shippingchargevalue);
                            // 10% advance of the order total
                            int Amount = (finalss * 10) / 100;
                            final int finalper = Amount * 100;
                            // Pending order goes to the separate buy-now-dummy service with
                            // payment_status "5" and payment_gateway "2", whatever Payment_Mode
                            // is.
                            ApiServiceOrderInsertBuyNowDummy apiServiceOrderInsert = RetroClient.getApiServiceOrderInsertBuyNowDummy();
                            Map<String, RequestBody> map = new HashMap<>();
                            map.put("vid", toRequestBody("YOUR_VENDOR_ID"));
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
                            Call<GetLoginDetail> call = apiServiceOrderInsert.uploadImage(map);
                            call.enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                    if (response.code() == 200) {
                                        if (response.body().getSuccess().equals("1")) {
                                            // invoice_id must be set before startPayment, because
                                            // startPayment puts it in the Razorpay notes.
                                            invoice_id = (response.body().getInvoice_id());
                                            // Razorpay takes the paise amount finalper, while
                                            // Paytm and PayU take the rupee Amount as a string.
                                            if (Payment_Mode.equals("1")) {
                                                startPayment(finalper);
                                            }
                                            if (Payment_Mode.equals("2")) {
                                                // Finalamountpaytm is compared with the integer part
                                                // of the amount Paytm reports back in
                                                // onTransactionResponse.
                                                Finalamountpaytm=String.valueOf(Amount);
                                                generateCheckSum(String.valueOf(Amount));
                                            }
                                            if (Payment_Mode.equals("3")) {
                                                startpaymentPayU(String.valueOf(Amount));
                                            }
                                        }
                                        // A rejected pending order shows the server's message and
                                        // starts no payment.
                                        if (response.body().getSuccess().equals("0")) {
                                            SweetAlertDialog alertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Six.this);
                                            alertDialog.setTitleText(STORE_NAME);
                                            alertDialog.setContentText(response.body().getMessage());
                                            alertDialog.show();
                                            alertDialog.setCancelable(true);
                                            Button btn = (Button) alertDialog.findViewById(R.id.confirm_button);
                                            btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                                            Button cancel = (Button) alertDialog.findViewById(R.id.cancel_button);
                                            cancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                                }
                            });
                        }
                    });
                    alertDialog.show();
                    Button btn = (Button) alertDialog.findViewById(R.id.confirm_button);
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                    Button cancel = (Button) alertDialog.findViewById(R.id.cancel_button);
                    cancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                }
                // Full online payment uses the same pending-order step and charges base - discount
                // + shipping in full.
                if (orderplace.equals("3")) {
                    final SweetAlertDialog alertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Six.this, SweetAlertDialog.NORMAL_TYPE);
                    alertDialog.setTitleText(STORE_NAME);
                    alertDialog.setContentText("Are you sure to want to  this order?");
                    alertDialog.setConfirmText("Yes!");
                    alertDialog.setCancelText("No!");
                    alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            alertDialog.dismiss();
                            // chekcmethod "0" makes the final order carry payment_status "4".
                            chekcmethod = "0";
                            int rs = Integer.parseInt(totalamountst) - Integer.parseInt(dis_amount);
                            int finalss = (rs + shippingchargevalue);
                            // For example, 940 rupees becomes finalper = 94000 paise for Razorpay,
                            // while Paytm and PayU get "940".
                            final int finalper = finalss * 100;
                            ApiServiceOrderInsertBuyNowDummy apiServiceOrderInsert = RetroClient.getApiServiceOrderInsertBuyNowDummy();
                            Map<String, RequestBody> map = new HashMap<>();
                            map.put("vid", toRequestBody("YOUR_VENDOR_ID"));
                            map.put("uid", toRequestBody(uid));
                            map.put("address_id", toRequestBody(Address_id));
                            // Pending order uses payment_status "4" here, against "5" in the
                            // part-payment branch.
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
                            Call<GetLoginDetail> call = apiServiceOrderInsert.uploadImage(map);
                            call.enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                    if (response.code() == 200) {
                                        if (response.body().getSuccess().equals("1")) {
                                            // invoice_id is overwritten by each pending order, so
                                            // a retried payment uses the newest invoice.
                                            invoice_id = (response.body().getInvoice_id());
                                            if (Payment_Mode.equals("1")) {
                                                startPayment(finalper);
                                            }
                                            if (Payment_Mode.equals("2")) {
                                                Finalamountpaytm=String.valueOf(finalss);
                                                generateCheckSum(String.valueOf(finalss));
                                            }
                                            if (Payment_Mode.equals("3")) {
                                                startpaymentPayU(String.valueOf(finalss));
                                            }
                                        }
                                        if (response.body().getSuccess().equals("0")) {
                                            SweetAlertDialog alertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Six.this);
                                            alertDialog.setTitleText(STORE_NAME);
                                            alertDialog.setContentText(response.body().getMessage());
                                            alertDialog.show();
                                            alertDialog.setCancelable(true);
                                            Button btn = (Button) alertDialog.findViewById(R.id.confirm_button);
                                            btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                                            Button cancel = (Button) alertDialog.findViewById(R.id.cancel_button);
                                            cancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                                }
                            });
                        }
                    });
                    alertDialog.show();
                    Button btn = (Button) alertDialog.findViewById(R.id.confirm_button);
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                    Button cancel = (Button) alertDialog.findViewById(R.id.cancel_button);
                    cancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                }
            }
        });
        // Main and search layouts swap visibility with slide animations, so only one shows at a
        // time.
        final RelativeLayout mainlay = (RelativeLayout) findViewById(R.id.rel);
        final RelativeLayout serachlay = (RelativeLayout) findViewById(R.id.serachlay);
        ImageView closess = (ImageView) findViewById(R.id.closess);
        closess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainlay.setVisibility(View.VISIBLE);
                serachlay.setVisibility(View.GONE);
                mainlay.startAnimation(slidein);
                serachlay.startAnimation(slideout);
                // Closing search reloads the addresses. That replaces the adapter, which drops any
                // filter and radio tick but keeps Address_id and the delivery text.
                getAddressList();
            }
        });
        search = (ImageView) findViewById(R.id.search);
        // Opening search only swaps the layouts; filtering starts when the user types.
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
     * Fetches the Paytm merchant values for the vendor into M_ID, CHANNEL_ID, INDUSTRY_TYPE_ID,
     * WEBSITE and MERCHANTKEY. generateCheckSum reads these fields, so a payment started before
     * this answers uses empty strings.
     */
    public void GetParams() {
        ApiPaytmParams apiPaytmParams = RetroClient.getApiPaytmParams();
        Map<String, RequestBody> map = new HashMap<>();
        map.put("vid", toRequestBody("YOUR_VENDOR_ID"));
        Call<GetLoginDetail> call = apiPaytmParams.uploadImage(map);
        call.enqueue(new Callback<GetLoginDetail>() {
            @Override
            public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                if (response.code() == 200) {
                    // Fields are written only on success "1"; any other answer leaves them as they
                    // were.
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
     * Fetches the PayU merchant key and salt. startpaymentPayU forwards them to
     * PayUMoneyActivity_Buy_now, still empty if this has not answered.
     */
    public void GetPayuParams() {
        ApiPayuParams apiPayuParams = RetroClient.getApiPayuParams();
        Map<String, RequestBody> map = new HashMap<>();
        map.put("vid", toRequestBody("YOUR_VENDOR_ID"));
        Call<GetLoginDetail> call = apiPayuParams.uploadImage(map);
        call.enqueue(new Callback<GetLoginDetail>() {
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
     * Reloads the saved addresses into a new AddToCartAdapter. A "0" answer installs an empty
     * adapter and hides search, and a failure shows a toast.
     */
    public void getAddressList() {
        // Returns before any spinner is shown when there is no session uid.
        if (uid == null) return;
        final SpotsDialog progressDialog = new SpotsDialog(Address_list_order_Buy_Now_Six.this, R.style.Customsix);
        progressDialog.show();
        ApiServiceAddressList apiServiceAddressList = RetroClient.getApiServiceAddressList();
        Map<String, RequestBody> map = new HashMap<>();
        map.put("uid", toRequestBody(uid));
        Call<GetLoginDetail> call = apiServiceAddressList.uploadImage(map);
        call.enqueue(new Callback<GetLoginDetail>() {
            @Override
            public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                if (response.code() == 200) {
                    // Spinner is dismissed on success "1" or "0" and on failure.
                    if (response.body().getSuccess().equals("1")) {
                        progressDialog.dismiss();
                        mListItem2 = new ArrayList<ProductItem>();
                        mListItem2.clear();
                        // Search icon appears only once addresses have loaded, so mAdapter is set
                        // before the search field can be reached.
                        search.setVisibility(View.VISIBLE);
                        for (int i = 0; i < response.body().getUserRoles().size(); i++) {
                            ProductItem slot = new ProductItem();
                            slot.setAddress_id((response.body().getUserRoles().get(i).getAddress_id()));
                            slot.setAddress((response.body().getUserRoles().get(i).getAddress()));
                            // Name joins first and last names with a space. The row's radio shows
                            // it, and search matches its start.
                            slot.setName((response.body().getUserRoles().get(i).getFirst_name() + " " + response.body().getUserRoles().get(i).getLast_name()));
                            slot.setFname((response.body().getUserRoles().get(i).getFirst_name()));
                            slot.setLname((response.body().getUserRoles().get(i).getLast_name()));
                            slot.setEmail((response.body().getUserRoles().get(i).getEmail()));
                            slot.setMobile_no((response.body().getUserRoles().get(i).getMobile_no()));
                            slot.setLandmark((response.body().getUserRoles().get(i).getLandmark()));
                            slot.setCity((response.body().getUserRoles().get(i).getCity()));
                            slot.setCountry((response.body().getUserRoles().get(i).getCountry()));
                            slot.setState((response.body().getUserRoles().get(i).getState()));
                            slot.setZipcode((response.body().getUserRoles().get(i).getZip_code()));
                            mListItem2.add(slot);
                        }
                        // A new adapter starts with no radio ticked, even if Address_id still
                        // holds an earlier choice.
                        mAdapter = new AddToCartAdapter(Address_list_order_Buy_Now_Six.this, mListItem2);
                        list.setAdapter(mAdapter);
                    }
                    // An empty adapter is installed rather than none, so list and search both have
                    // an adapter to work with.
                    if (response.body().getSuccess().equals("0")) {
                        progressDialog.dismiss();
                        search.setVisibility(View.GONE);
                        mListItem2 = new ArrayList<ProductItem>();
                        mAdapter = new AddToCartAdapter(Address_list_order_Buy_Now_Six.this, mListItem2);
                        list.setAdapter(mAdapter);
                    }
                    if (response.body().getSuccess().equals("2")) {
                    }
                }
            }

            @Override
            public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                // Failure dismisses the spinner and shows a short network-error toast.
                progressDialog.dismiss();
                Toast.makeText(Address_list_order_Buy_Now_Six.this, "Network error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Coupon picker rows, one radio per coupon. A single tick is kept by remembering the ticked
     * position and button.
     */
    public class AddToCartAdapterCoupon extends BaseAdapter {

        Context ctx;
        ArrayList<ProductItem> mToppingListItem;
        private LayoutInflater inflater = null;
        /**
         * mSelectedRB is the button last ticked and mSelectedPosition is its row, -1 when none.
         * Both last as long as this picker's adapter.
         */
        private RadioButton mSelectedRB;
        RadioButton selected = null;
        private int mSelectedPosition = -1;

        public AddToCartAdapterCoupon(Context mainActivity,
                                      ArrayList<ProductItem> mListItem) {
            ctx = mainActivity;
            // Keeps the caller's list itself; changes to that list show up here.
            mToppingListItem = mListItem;
            inflater = (LayoutInflater) ctx
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public int getCount() {
            return mToppingListItem.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than the coupon.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public class Holder {
            Button code_button;
            RadioButton rdcheck;
            TextView apply, fname;
            LinearLayout mainll;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is ignored, so each row's
            // listeners are set up fresh.
            Holder holder = new Holder();
            final View rowView;
            rowView = inflater.inflate(R.layout.couponlist_item_six, null);

            holder.rdcheck = (RadioButton) rowView
                    .findViewById(R.id.rdcheck);
            holder.rdcheck.setTypeface(font);
            holder.fname = (TextView) rowView.findViewById(R.id.name);
            holder.fname.setTypeface(font);
            holder.mainll = (LinearLayout) rowView.findViewById(R.id.mainll);
            holder.code_button = (Button) rowView.findViewById(R.id.code_button);
            holder.code_button.setTypeface(font);
            holder.code_button.setText(mToppingListItem.get(position)
                    .getCoupon_name());
            // Row text shows the coupon's apply_for value, while the button shows its name.
            holder.fname.setText("Apply For : " + mToppingListItem.get(position)
                    .getApply_for());
            holder.fname.setVisibility(View.VISIBLE);
            final RadioButton rbFolder = (RadioButton) rowView
                    .findViewById(R.id.rdcheck);
            // Ticking a radio records the coupon name for the picker's apply handler. It also
            // unticks the radio ticked before, if that was another row.
            rbFolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cpprice.setText(mToppingListItem.get(position)
                            .getCoupon_name());
                    Coupon_name = mToppingListItem.get(position).getCoupon_name();
                    if (position != mSelectedPosition && mSelectedRB != null) {
                        mSelectedRB.setChecked(false);
                    }
                    // Position and button are stored after the old tick is cleared, so the next
                    // tap compares against this row.
                    mSelectedPosition = position;
                    mSelectedRB = (RadioButton) v;
                }
            });
            // Restores the tick state on redraw. Only the row at mSelectedPosition is ticked, and
            // its new button becomes mSelectedRB.
            if (mSelectedPosition != position) {
                rbFolder.setChecked(false);
            } else {
                rbFolder.setChecked(true);
                if (mSelectedRB != null && rbFolder != mSelectedRB) {
                    mSelectedRB = rbFolder;
                }
            }
            // Tapping anywhere on the row acts like tapping its radio, then syncs the radio's
            // checked state with the stored position.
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
     * Address rows with single-choice radios, edit and delete icons, plus a name-prefix Filter
     * over the loaded addresses.
     */
    public class AddToCartAdapter extends BaseAdapter implements Filterable {

        Context ctx;
        ArrayList<ProductItem> mToppingListItem;
        private LayoutInflater inflater = null;
        private RadioButton mSelectedRB;
        RadioButton selected = null;
        private int mSelectedPosition = -1;
        /**
         * mOriginalValues is the full list. Filtering replaces only mToppingListItem, so clearing
         * the filter can bring back every address.
         */
        private ArrayList<ProductItem> mOriginalValues;

        public AddToCartAdapter(Context mainActivity,
                                ArrayList<ProductItem> mListItem) {
            ctx = mainActivity;
            mToppingListItem = mListItem;
            // Both lists start as the same list object; a filter swaps in a new list for the shown
            // one only.
            mOriginalValues = mListItem;
            inflater = (LayoutInflater) ctx
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public int getCount() {
            return mToppingListItem.size();
        }

        /**
         * Returns a new Filter on each call. Android runs performFiltering off the main thread and
         * publishResults on it.
         */
        public Filter getFilter() {
            return new Filter() {

                @Override
                protected void publishResults(CharSequence constraint,
                                              Filter.FilterResults results) {

                    // Swaps the shown list for the filtered one and redraws. Row positions now
                    // index into that list.
                    mToppingListItem = (ArrayList<ProductItem>) results.values; // has
                    // the
                    // filtered
                    // values
                    notifyDataSetChanged(); // notifies the data with new filtered
                    // values
                }

                protected Filter.FilterResults performFiltering(
                        CharSequence constraint) {
                    Filter.FilterResults results = new Filter.FilterResults(); // Holds
                    // the
                    // results
                    // of
                    // a
                    // filtering
                    // operation
                    // in
                    // values
                    ArrayList<ProductItem> FilteredArrList = new ArrayList<ProductItem>();

                    // Rebuilds the original list from the shown one only if it was never set; the
                    // constructor sets it.
                    if (mOriginalValues == null) {
                        mOriginalValues = new ArrayList<ProductItem>(
                                mToppingListItem); // saves the original data in
                        // mOriginalValues
                    }

                    /********
                     * If constraint(CharSequence that is received) is null returns
                     * the mOriginalValues(Original) values else does the Filtering
                     * and returns FilteredArrList(Filtered)
                     ********/
                    if (constraint == null || constraint.length() == 0) {

                        // set the Original result to return
                        results.count = mOriginalValues.size();
                        // An empty constraint returns the original list itself. The search watcher
                        // sends that for fewer than two characters.
                        results.values = mOriginalValues;
                    } else {
                        // Matching ignores letter case and tests the start of getName, so "ra"
                        // matches a name that begins "Ra" but not one where "ra" appears later.
                        constraint = constraint.toString().toLowerCase();
                        for (int i = 0; i < mOriginalValues.size(); i++) {
                            String product_search = mOriginalValues.get(i)
                                    .getName();
                            if (product_search.toLowerCase().startsWith(
                                    constraint.toString())) {
                                // Any match resets the remembered tick, because row positions
                                // change with the filtered list.
                                mSelectedPosition = -1;
                                // Each match is copied into a new ProductItem through the
                                // twelve-argument constructor, in the same field order the address
                                // loader fills.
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
                                        mOriginalValues.get(i).getZipcode()));
                            }
                        }
                        // set the Filtered result to return
                        results.count = FilteredArrList.size();
                        // Filtered list may be empty, which shows no rows until the text changes.
                        results.values = FilteredArrList;
                    }
                    return results;
                }
            };
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public class Holder {
            RadioButton rdcheck;
            TextView fname, address, mobilenumber, email, city, landmark, zipcode;
            ImageView edit, remove;
            LinearLayout mainll;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Holder holder = new Holder();
            final View rowView;
            // As in the coupon adapter, a new row is inflated on every call and FontAwesome is
            // applied to it.
            rowView = inflater.inflate(R.layout.addresslist_six, null);
            FontAwesome.applyToAllViews(Address_list_order_Buy_Now_Six.this,
                    rowView.findViewById(R.id.activity_main));
            holder.rdcheck = (RadioButton) rowView
                    .findViewById(R.id.rdcheck);
            holder.rdcheck.setTypeface(font1);
            holder.fname = (TextView) rowView.findViewById(R.id.name);
            holder.address = (TextView) rowView.findViewById(R.id.address);
            holder.edit = (ImageView) rowView.findViewById(R.id.imgedit);
            holder.remove = (ImageView) rowView.findViewById(R.id.imgdelete);
            holder.mainll = (LinearLayout) rowView.findViewById(R.id.mainll);

            holder.fname.setTypeface(font);
            holder.address.setTypeface(font);
            // Radio text is the full name, while the fname view holds the mobile number.
            holder.rdcheck.setText(mToppingListItem.get(position).getName());
            holder.fname.setText("Mobile: " + mToppingListItem.get(position)
                    .getMobile_no());
            // Address line reads address, landmark, city, zipcode joined by ", ".
            holder.address.setText(mToppingListItem.get(position)
                    .getAddress()
                    + ", "
                    + mToppingListItem.get(position).getLandmark()
                    + ", "
                    + mToppingListItem.get(position).getCity()
                    + ", "
                    + mToppingListItem.get(position).getZipcode());
            final RadioButton rbFolder = (RadioButton) rowView
                    .findViewById(R.id.rdcheck);
            // Selecting an address writes the delivery text and Address_id, which lets the
            // payment-mode buttons open, and unticks the previous radio.
            rbFolder.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Delivery text shows name and mobile on one line, then the same address line
                    // as the row.
                    dlvaddress.setText(mToppingListItem.get(position).getName() + " - " +
                            mToppingListItem.get(position)
                                    .getMobile_no() + "\n"
                            + mToppingListItem.get(position)
                            .getAddress()
                            + ", "
                            + mToppingListItem.get(position)
                            .getLandmark()
                            + ", "
                            + mToppingListItem.get(position)
                            .getCity()
                            + ", "
                            + mToppingListItem.get(position)
                            .getZipcode()
                    );
                    // Address_id is read from the shown list, so it is right for filtered rows
                    // too.
                    Address_id = mToppingListItem.get(position)
                            .getAddress_id();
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
            // Delete asks first, then posts the address id. On success it clears the selection if
            // that address was chosen and reloads the list.
            holder.remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    SweetAlertDialog alertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Six.this, SweetAlertDialog.NORMAL_TYPE);
                    alertDialog.setTitleText(STORE_NAME);
                    alertDialog.setContentText("Delete this Address ?");
                    alertDialog.setCancelText("Cancel!");
                    alertDialog.setConfirmText("Delete!");
                    alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            dialog.dismiss();
                            // The id is captured before the request, so the check after the reply
                            // uses the deleted address and not whatever row sits at this position
                            // later.
                            final String deletedAddressId = mToppingListItem.get(position).getAddress_id();
                            ApiServiceDeleteAddress apiServiceDeleteAddress = RetroClient.getApiServiceDeleteAddress();
                            Map<String, RequestBody> map = new HashMap<>();
                            map.put("address_id", toRequestBody(mToppingListItem.get(position).getAddress_id()));
                            Call<GetLoginDetail> call = apiServiceDeleteAddress.uploadImage(map);
                            call.enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                    if (response.code() == 200) {
                                        if (response.body().getSuccess().equals("1")) {
                                            // Clearing Address_id means another address must be
                                            // picked before any payment mode opens.
                                            if (deletedAddressId.equals(Address_id)) {
                                                Address_id = "0";
                                                dlvaddress.setText("");
                                            }
                                            SweetAlertDialog alertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Six.this, SweetAlertDialog.SUCCESS_TYPE);
                                            alertDialog.setTitleText(STORE_NAME);
                                            alertDialog.setContentText(response.body().getMessage());
                                            alertDialog.show();
                                            alertDialog.setCanceledOnTouchOutside(false);
                                            alertDialog.setCancelable(false);
                                            alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sDialog) {
                                                    sDialog.dismiss();
                                                }
                                            });
                                            Button btn = (Button) alertDialog.findViewById(R.id.confirm_button);
                                            btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                                            Button cancel = (Button) alertDialog.findViewById(R.id.cancel_button);
                                            cancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                                            // Reload runs as soon as the success alert shows, not
                                            // after it is confirmed.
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
                    // Shows the cancel button alongside confirm, so the delete can be backed out
                    // of.
                    alertDialog.showCancelButton(true);
                    alertDialog.show();
                    Button btn = (Button) alertDialog.findViewById(R.id.confirm_button);
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                    Button cancel = (Button) alertDialog.findViewById(R.id.cancel_button);
                    cancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                }
            });
            // Edit opens the same form as add, filled from this row, and posts the changes with
            // the row's address_id.
            holder.edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Dialog dialog1234 = new Dialog(Address_list_order_Buy_Now_Six.this, R.style.MyTheme);
                    dialog1234.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog1234.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    dialog1234.setContentView(R.layout.add_address_six);
                    dialog1234.setCancelable(false);
                    dialog1234.setCanceledOnTouchOutside(true);
                    dialog1234.show();
                    dialog1234.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    FontAwesome.applyToAllViews(Address_list_order_Buy_Now_Six.this, dialog1234.findViewById(R.id.activity_main));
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
                    // Same zipcode lookup as the add form, attached before the fields are filled
                    // below.
                    zipcode.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence start, int count, int after, int arg3) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before,
                                                  int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable edt) {
                            if (edt.equals(null) && edt.equals("")) {
                                flag = false;
                            } else {
                                flag = true;
                                data = zipcode.getText().toString();

                            }
                            if (data.length() >= 6) {
                                ApiServiceZipcodeWiseData apiServiceZipcodeWiseData = RetroClient.getApiServiceZipcodeWiseData();
                                Map<String, RequestBody> map = new HashMap<>();
                                map.put("vendor_id", toRequestBody(uid));
                                map.put("device_from", toRequestBody("1"));
                                map.put("zip_code", toRequestBody(data));
                                Call<GetLoginDetail> call = apiServiceZipcodeWiseData.uploadImage(map);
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
                    // The zipcode watcher is already attached, so setting a zipcode of six or more
                    // characters here fires one lookup. A success answer may overwrite the filled
                    // city and state.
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
                            // Same field rules as the add form, checked in the same order.
                            if (firstnameuser.getText().toString().isEmpty()) {
                                SweetAlertDialog alertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Six.this);
                                alertDialog.setTitleText(STORE_NAME);
                                alertDialog.setContentText("Please Enter First Name!! ");
                                alertDialog.show();
                                alertDialog.setCancelable(true);
                                Button btn = (Button) alertDialog.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                                Button cancel = (Button) alertDialog.findViewById(R.id.cancel_button);
                                cancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                            } else if (lastname.getText().toString().isEmpty()) {
                                SweetAlertDialog alertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Six.this);
                                alertDialog.setTitleText(STORE_NAME);
                                alertDialog.setContentText("Please Enter Last Name!! ");
                                alertDialog.show();
                                alertDialog.setCancelable(true);
                                Button btn = (Button) alertDialog.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                                Button cancel = (Button) alertDialog.findViewById(R.id.cancel_button);
                                cancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                            } else if (editTextmob.getText().toString().length() != 10) {
                                SweetAlertDialog alertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Six.this);
                                alertDialog.setTitleText(STORE_NAME);
                                alertDialog.setContentText("Please Enter 10 digit mobile number!! ");
                                alertDialog.show();
                                alertDialog.setCancelable(true);
                                Button btn = (Button) alertDialog.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                                Button cancel = (Button) alertDialog.findViewById(R.id.cancel_button);
                                cancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                            } else if (state.getText().toString().isEmpty()) {
                                SweetAlertDialog alertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Six.this);
                                alertDialog.setTitleText(STORE_NAME);
                                alertDialog.setContentText("Please Enter state!! ");
                                alertDialog.show();
                                alertDialog.setCancelable(true);
                                Button btn = (Button) alertDialog.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                                Button cancel = (Button) alertDialog.findViewById(R.id.cancel_button);
                                cancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                            } else if (cityname.getText().toString().isEmpty()) {
                                SweetAlertDialog alertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Six.this);
                                alertDialog.setTitleText(STORE_NAME);
                                alertDialog.setContentText("Please Enter city name!! ");
                                alertDialog.show();
                                alertDialog.setCancelable(true);
                                Button btn = (Button) alertDialog.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                                Button cancel = (Button) alertDialog.findViewById(R.id.cancel_button);
                                cancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                            } else if (address.getText().toString().isEmpty()) {
                                SweetAlertDialog alertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Six.this);
                                alertDialog.setTitleText(STORE_NAME);
                                alertDialog.setContentText("Please Enter address!! ");
                                alertDialog.show();
                                alertDialog.setCancelable(true);
                                Button btn = (Button) alertDialog.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                                Button cancel = (Button) alertDialog.findViewById(R.id.cancel_button);
                                cancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                            } else if (landmark.getText().toString().isEmpty()) {
                                SweetAlertDialog alertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Six.this);
                                alertDialog.setTitleText(STORE_NAME);
                                alertDialog.setContentText("Please Enter landmark!! ");
                                alertDialog.show();
                                alertDialog.setCancelable(true);
                                Button btn = (Button) alertDialog.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                                Button cancel = (Button) alertDialog.findViewById(R.id.cancel_button);
                                cancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                            } else if (zipcode.getText().toString().length() != 6) {
                                SweetAlertDialog alertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Six.this);
                                alertDialog.setTitleText(STORE_NAME);
                                alertDialog.setContentText("Please Enter Valid zipcode!! ");
                                alertDialog.show();
                                alertDialog.setCancelable(true);
                                Button btn = (Button) alertDialog.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                                Button cancel = (Button) alertDialog.findViewById(R.id.cancel_button);
                                cancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                            } else {
                                final SpotsDialog progressDialog = new SpotsDialog(Address_list_order_Buy_Now_Six.this, R.style.Customsix);
                                progressDialog.show();
                                ApiServiceEditAddress apiServiceEditAddress = RetroClient.getApiServiceEditAddress();
                                Map<String, RequestBody> map = new HashMap<>();
                                map.put("uid", toRequestBody(uid));
                                // address_id tells the server which saved address to replace. It
                                // is read from the row position when submit is tapped.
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
                                        if (response.code() == 200) {
                                            if (response.body().getSuccess().equals("1")) {
                                                progressDialog.dismiss();
                                                SweetAlertDialog alertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Six.this, SweetAlertDialog.SUCCESS_TYPE);
                                                alertDialog.setTitleText(STORE_NAME);
                                                alertDialog.setContentText(response.body().getMessage());
                                                alertDialog.show();
                                                alertDialog.setCanceledOnTouchOutside(false);
                                                alertDialog.setCancelable(false);
                                                // Confirming closes the form and reloads the list,
                                                // which also drops the radio tick.
                                                alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(SweetAlertDialog sDialog) {
                                                        dialog1234.dismiss();
                                                        sDialog.dismiss();
                                                        getAddressList();
                                                    }
                                                });
                                                Button btn = (Button) alertDialog.findViewById(R.id.confirm_button);
                                                btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                                                Button cancel = (Button) alertDialog.findViewById(R.id.cancel_button);
                                                cancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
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
     * Wraps a string as a text/plain RequestBody. Every request map in this class is built from
     * these.
     */
    public static RequestBody toRequestBody(String value) {
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), value);
        return body;
    }

    /**
     * Razorpay success callback. It shows a success alert and opens the home activity when
     * confirmed. No order request is sent from here, unlike the Paytm path.
     */
    @Override
    public void onPaymentSuccess(String razorpayPaymentID) {
        SweetAlertDialog alertDialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
        alertDialog.setTitleText(STORE_NAME);
        alertDialog.setContentText("Your Order Placed Successfully");
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismiss();
                Intent main = new Intent(getApplicationContext(), MainActivity_Home_Six.class);
                startActivity(main);
            }
        });
        Button btnbtn = (Button) alertDialog.findViewById(R.id.confirm_button);
        btnbtn.setBackgroundColor(btnbtn.getResources().getColor(R.color.itemblack));
        Button cancel = (Button) alertDialog.findViewById(R.id.cancel_button);
        cancel.setBackgroundColor(btnbtn.getResources().getColor(R.color.gray_btn_bg_color));
    }

    /**
     * Razorpay failure callback shows the gateway's message. Any exception while building the
     * dialog is logged under TAG instead of being thrown.
     */
    @Override
    public void onPaymentError(int code, String response) {
        try {
            SweetAlertDialog alertDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
            alertDialog.setTitleText(STORE_NAME);
            alertDialog.setContentText(("Payment failed: " + response));
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    sDialog.dismiss();
                }
            });
            alertDialog.show();
            Button btnbtn = (Button) alertDialog.findViewById(R.id.confirm_button);
            btnbtn.setBackgroundColor(btnbtn.getResources().getColor(R.color.itemblack));
            Button cancel = (Button) alertDialog.findViewById(R.id.cancel_button);
            cancel.setBackgroundColor(btnbtn.getResources().getColor(R.color.gray_btn_bg_color));
        } catch (Exception e) {
            Log.e(TAG, "Exception in onPaymentError", e);
        }
    }

    /**
     * Opens Razorpay Checkout for finalamount in paise, for example 9400 for a 94-rupee advance.
     * The result comes back to onPaymentSuccess or onPaymentError.
     */
    public void startPayment(int finalamount) {
        /*
         * You need to pass current activity in order to let Razorpay create CheckoutActivity
         */
        Checkout.preload(this);
        // Checkout.open needs the current activity to start its own screen.
        final Activity activity = this;

        final Checkout co = new Checkout();
        // The key comes from store details and is set only when Payment_Mode is "1".
        co.setKeyID(RAZORPAY_KEY);
        try {
            JSONObject options = new JSONObject();
            options.put("name", Name);
            options.put("description", "Online Paymeny - " + STORE_NAME);
            options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png");
            // Currency is fixed to INR, matching the rupee totals computed in this class.
            options.put("currency", "INR");
            /**
             * Amount is always passed in currency subunits
             * Eg: "500" = INR 5.00
             */
            options.put("amount", finalamount);
            // payment_capture 1 asks Razorpay to capture the payment automatically.
            options.put("payment_capture", 1);
            JSONObject notes = new JSONObject();
            // Notes carry the vendor, user, invoice and address ids, including the invoice_id of
            // the pending order.
            notes.put("merchant_order_id", vendor_id);
            notes.put("uid", user_id);
            notes.put("invoice_id", invoice_id);
            notes.put("address_id", Address_id);
            options.put("notes", notes);
            // Prefill uses the session email and phone.
            JSONObject preFill = new JSONObject();
            preFill.put("email", Email);
            preFill.put("contact", Mobile);
            options.put("prefill", preFill);
            // Any exception while building options or opening Checkout is shown as a toast.
            co.open(activity, options);
        } catch (Exception e) {
            Toast.makeText(activity, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Rupee amount last sent to Paytm, as an integer string. onTransactionResponse accepts a
     * success only when the reported amount matches it.
     */
    String Finalamountpaytm = "0";

    /**
     * Gets a checksum for the Paytm order from the server named by the paytm.checksum.url system
     * property, with a built-in default base URL, then starts the Paytm transaction with it. A
     * failed or non-success call only shows a toast.
     */
    private void generateCheckSum(String finaltotalpay) {
        //trimming the transaction amount
        String txnAmount = finaltotalpay.trim();
        //creating a retrofit object.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("paytm.checksum.url", "https://api.shopdesk.example/")) //BASE_URL = Your server url
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        //creating the retrofit api service
        Api apiService = retrofit.create(Api.class);
        // Paytm object holds the merchant values loaded by GetParams plus this amount. Its order
        // id and customer id feed both the checksum request and the payment map.
        final Paytm paytm = new Paytm(
                M_ID,
                CHANNEL_ID,
                txnAmount,
                WEBSITE,
                CALLBACK_URL,
                INDUSTRY_TYPE_ID,
                MERCHANTKEY
        );
        // Every field of the checksum request is read back from the Paytm object, so it matches
        // the map built in initializePaytmPayment.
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
        call.enqueue(new retrofit2.Callback<Checksum>() {
            @Override
            public void onResponse(Call<Checksum> call, Response<Checksum> response) {
                // Checksum is used only when the status is 2xx and a body is present.
                if (response.isSuccessful() && response.body() != null) {
                    initializePaytmPayment(response.body().getChecksumHash(), paytm);
                } else {
                    Toast.makeText(Address_list_order_Buy_Now_Six.this, "Payment could not be started. Please try again.", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<Checksum> call, Throwable t) {
                Toast.makeText(Address_list_order_Buy_Now_Six.this, "Payment could not be started. Please try again.", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Builds the Paytm order map from the same Paytm object used for the checksum and starts a
     * production transaction. Results come back to the callbacks below.
     */
    private void initializePaytmPayment(String checksumHash, Paytm paytm) {
        //getting paytm service
        PaytmPGService Service = PaytmPGService.getProductionService();

        //creating a hashmap and adding all the values required
        Map<String, String> paramMap = new HashMap<>();
        // MID comes from the M_ID field; the other values come from the Paytm object.
        paramMap.put("MID", M_ID);
        paramMap.put("ORDER_ID", paytm.getOrderId());
        paramMap.put("CUST_ID", paytm.getCustId());
        paramMap.put("CHANNEL_ID", paytm.getChannelId());
        paramMap.put("TXN_AMOUNT", paytm.getTxnAmount());
        paramMap.put("WEBSITE", paytm.getWebsite());
        paramMap.put("CALLBACK_URL", paytm.getCallBackUrl());
        paramMap.put("CHECKSUMHASH", checksumHash);
        paramMap.put("INDUSTRY_TYPE_ID", paytm.getIndustryTypeId());
        // CHECKSUMHASH must be the value returned for these exact fields, so the map mirrors the
        // checksum request.
        paramMap.put("MERCHANTKEY", paytm.getMERCHANTKEY());
        //creating a paytm order object using the hashmap
        PaytmOrder order = new PaytmOrder(paramMap);
        //intializing the paytm service
        Service.initialize(order, null);
        //finally starting the payment transaction
        Service.startPaymentTransaction(this, true, true, Address_list_order_Buy_Now_Six.this);
    }

    /**
     * Paytm result handler. TXNAMOUNT is turned into an int, for example "94.00" becomes 94.0 and
     * then 94. It must equal Finalamountpaytm "94" and STATUS must be TXN_SUCCESS before the final
     * order is posted.
     */
    @Override
    public void onTransactionResponse(Bundle bundle) {
        String TXNAMOUNT = String.valueOf(bundle.get("TXNAMOUNT"));
        // Casting the double drops the decimals, so "94.99" would also give 94.
        double newamt = new Double(TXNAMOUNT);
        int finalamt = (int) newamt;
        if (bundle.get("STATUS").equals("TXN_SUCCESS") && String.valueOf(finalamt).equals(Finalamountpaytm)) {
            // chekcmethod picks the payment_status of the final order: "4" after a full payment
            // and "5" after a part payment. The Paytm transaction id and amount are included
            // either way.
            if (chekcmethod.equals("0")) {
                final SpotsDialog progressDialog = new SpotsDialog(Address_list_order_Buy_Now_Six.this, R.style.Customsix);
                progressDialog.show();
                ApiServiceOrderInsertBuyNow apiServiceOrderInsert = RetroClient.getApiServiceOrderInsertBuyNow();
                Map<String, RequestBody> map = new HashMap<>();
                map.put("vid", toRequestBody("YOUR_VENDOR_ID"));
                map.put("uid", toRequestBody(uid));
                map.put("address_id", toRequestBody(Address_id));
                map.put("payment_status", toRequestBody("4"));
                map.put("app_status", toRequestBody("1"));
                // TXNID from Paytm becomes the order's transaction id.
                map.put("tranaction_id", toRequestBody((bundle.get("TXNID")).toString()));
                map.put("payment_gateway", toRequestBody("2"));
                map.put("coupon_id", toRequestBody(Coupon_id));
                map.put("dis_amount", toRequestBody(dis_amount));
                map.put("product_id", toRequestBody(Getproduct_id));
                map.put("qty", toRequestBody(Getqty));
                map.put("size_id", toRequestBody(Getsize_id));
                map.put("color", toRequestBody(Getcolor));
                map.put("ip_address", toRequestBody(IPaddress));
                // The raw TXNAMOUNT string is forwarded as reported, for example "94.00".
                map.put("TXNAMOUNT", toRequestBody((bundle.get("TXNAMOUNT")).toString()));
                Call<GetLoginDetail> call = apiServiceOrderInsert.uploadImage(map);
                call.enqueue(new Callback<GetLoginDetail>() {
                    @Override
                    public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                        if (response.code() == 200) {
                            if (response.body().getSuccess().equals("1")) {
                                progressDialog.dismiss();
                                SweetAlertDialog alertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Six.this, SweetAlertDialog.SUCCESS_TYPE);
                                alertDialog.setTitleText(STORE_NAME);
                                alertDialog.setContentText(response.body().getMessage());
                                alertDialog.show();
                                alertDialog.setCanceledOnTouchOutside(false);
                                alertDialog.setCancelable(false);
                                alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismiss();
                                        Intent main = new Intent(getApplicationContext(), MainActivity_Home_Six.class);
                                        startActivity(main);
                                    }
                                });
                                Button btnbtn = (Button) alertDialog.findViewById(R.id.confirm_button);
                                btnbtn.setBackgroundColor(btnbtn.getResources().getColor(R.color.itemblack));
                                Button cancel = (Button) alertDialog.findViewById(R.id.cancel_button);
                                cancel.setBackgroundColor(btnbtn.getResources().getColor(R.color.gray_btn_bg_color));
                            }
                            if (response.body().getSuccess().equals("0")) {
                                progressDialog.dismiss();
                                SweetAlertDialog alertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Six.this);
                                alertDialog.setTitleText(STORE_NAME);
                                alertDialog.setContentText(response.body().getMessage());
                                alertDialog.show();
                                alertDialog.setCancelable(true);
                                Button btn = (Button) alertDialog.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                                Button cancel = (Button) alertDialog.findViewById(R.id.cancel_button);
                                cancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                            }
                        }
                    }

                    // This failure comes after the payment went through, so the message asks the
                    // user to contact the store.
                    @Override
                    public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                        progressDialog.dismiss();
                        Toast.makeText(Address_list_order_Buy_Now_Six.this, "Payment received but the order could not be saved. Please contact the store.", Toast.LENGTH_LONG).show();
                    }
                });
            }
            // Part-payment branch, identical apart from payment_status "5".
            if (chekcmethod.equals("1")) {
                final SpotsDialog progressDialog = new SpotsDialog(Address_list_order_Buy_Now_Six.this, R.style.Customsix);
                progressDialog.show();
                ApiServiceOrderInsertBuyNow apiServiceOrderInsert = RetroClient.getApiServiceOrderInsertBuyNow();
                Map<String, RequestBody> map = new HashMap<>();
                map.put("vid", toRequestBody("YOUR_VENDOR_ID"));
                map.put("uid", toRequestBody(uid));
                map.put("address_id", toRequestBody(Address_id));
                map.put("payment_status", toRequestBody("5"));
                map.put("app_status", toRequestBody("1"));
                map.put("tranaction_id", toRequestBody((bundle.get("TXNID")).toString()));
                map.put("payment_gateway", toRequestBody("2"));
                map.put("coupon_id", toRequestBody(Coupon_id));
                map.put("dis_amount", toRequestBody(dis_amount));
                map.put("product_id", toRequestBody(Getproduct_id));
                map.put("qty", toRequestBody(Getqty));
                map.put("size_id", toRequestBody(Getsize_id));
                map.put("color", toRequestBody(Getcolor));
                map.put("ip_address", toRequestBody(IPaddress));
                map.put("TXNAMOUNT", toRequestBody((bundle.get("TXNAMOUNT")).toString()));
                Call<GetLoginDetail> call = apiServiceOrderInsert.uploadImage(map);
                call.enqueue(new Callback<GetLoginDetail>() {
                    @Override
                    public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                        if (response.code() == 200) {
                            if (response.body().getSuccess().equals("1")) {
                                progressDialog.dismiss();
                                SweetAlertDialog alertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Six.this, SweetAlertDialog.SUCCESS_TYPE);
                                alertDialog.setTitleText(STORE_NAME);
                                alertDialog.setContentText(response.body().getMessage());
                                alertDialog.show();
                                alertDialog.setCanceledOnTouchOutside(false);
                                alertDialog.setCancelable(false);
                                alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismiss();
                                        Intent main = new Intent(getApplicationContext(), MainActivity_Home_Six.class);
                                        startActivity(main);
                                    }
                                });
                                Button btnbtn = (Button) alertDialog.findViewById(R.id.confirm_button);
                                btnbtn.setBackgroundColor(btnbtn.getResources().getColor(R.color.itemblack));
                                Button cancel = (Button) alertDialog.findViewById(R.id.cancel_button);
                                cancel.setBackgroundColor(btnbtn.getResources().getColor(R.color.gray_btn_bg_color));
                            }
                            if (response.body().getSuccess().equals("0")) {
                                progressDialog.dismiss();
                                SweetAlertDialog alertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_Six.this);
                                alertDialog.setTitleText(STORE_NAME);
                                alertDialog.setContentText(response.body().getMessage());
                                alertDialog.show();
                                alertDialog.setCancelable(true);
                                Button btn = (Button) alertDialog.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                                Button cancel = (Button) alertDialog.findViewById(R.id.cancel_button);
                                cancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                        progressDialog.dismiss();
                        Toast.makeText(Address_list_order_Buy_Now_Six.this, "Payment received but the order could not be saved. Please contact the store.", Toast.LENGTH_LONG).show();
                    }
                });
            }
        } else {
            // A failed status or a mismatched amount shows Paytm's RESPMSG and posts no order.
            SweetAlertDialog alertDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
            alertDialog.setTitleText("SHOPDESK");
            alertDialog.setContentText(bundle.get("RESPMSG").toString());
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    sDialog.dismiss();
                }
            });
            alertDialog.show();
            Button btnbtn = (Button) alertDialog.findViewById(R.id.confirm_button);
            btnbtn.setBackgroundColor(btnbtn.getResources().getColor(R.color.itemblack));
            Button cancel = (Button) alertDialog.findViewById(R.id.cancel_button);
            cancel.setBackgroundColor(btnbtn.getResources().getColor(R.color.gray_btn_bg_color));
        }
    }

    /**
     * Paytm reports no network. Shows an error and closes the activity when confirmed.
     */
    @Override
    public void networkNotAvailable() {
        SweetAlertDialog alertDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
        alertDialog.setTitleText("SHOPDESK");
        alertDialog.setContentText("Network error");
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismiss();
                finish();
            }
        });
        alertDialog.show();
        Button btnbtn = (Button) alertDialog.findViewById(R.id.confirm_button);
        btnbtn.setBackgroundColor(btnbtn.getResources().getColor(R.color.itemblack));
        Button cancel = (Button) alertDialog.findViewById(R.id.cancel_button);
        cancel.setBackgroundColor(btnbtn.getResources().getColor(R.color.gray_btn_bg_color));
        // A toast repeats the message alongside the dialog.
        Toast.makeText(this, "Network error", Toast.LENGTH_LONG).show();
    }

    /**
     * Paytm client authentication failure shows the message and closes the activity when
     * confirmed.
     */
    @Override
    public void clientAuthenticationFailed(String s) {
        SweetAlertDialog alertDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
        alertDialog.setTitleText("SHOPDESK");
        alertDialog.setContentText(s);
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismiss();
                finish();
            }
        });
        alertDialog.show();
        Button btnbtn = (Button) alertDialog.findViewById(R.id.confirm_button);
        btnbtn.setBackgroundColor(btnbtn.getResources().getColor(R.color.itemblack));
        Button cancel = (Button) alertDialog.findViewById(R.id.cancel_button);
        cancel.setBackgroundColor(btnbtn.getResources().getColor(R.color.gray_btn_bg_color));
    }

    /**
     * Paytm UI error shows the message and closes the activity when confirmed.
     */
    @Override
    public void someUIErrorOccurred(String s) {
        SweetAlertDialog alertDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
        alertDialog.setTitleText("SHOPDESK");
        alertDialog.setContentText(s);
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismiss();
                finish();
            }
        });
        alertDialog.show();
        Button btnbtn = (Button) alertDialog.findViewById(R.id.confirm_button);
        btnbtn.setBackgroundColor(btnbtn.getResources().getColor(R.color.itemblack));
        Button cancel = (Button) alertDialog.findViewById(R.id.cancel_button);
        cancel.setBackgroundColor(btnbtn.getResources().getColor(R.color.gray_btn_bg_color));
    }

    /**
     * Paytm page-load error shows the description in s and closes the activity when confirmed.
     */
    @Override
    public void onErrorLoadingWebPage(int i, String s, String s1) {
        SweetAlertDialog alertDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
        alertDialog.setTitleText("SHOPDESK");
        alertDialog.setContentText(s);
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismiss();
                finish();
            }
        });
        alertDialog.show();
        Button btnbtn = (Button) alertDialog.findViewById(R.id.confirm_button);
        btnbtn.setBackgroundColor(btnbtn.getResources().getColor(R.color.itemblack));
        Button cancel = (Button) alertDialog.findViewById(R.id.cancel_button);
        cancel.setBackgroundColor(btnbtn.getResources().getColor(R.color.gray_btn_bg_color));
    }

    /**
     * Back pressed inside the Paytm screen only shows a toast, and this activity stays open.
     */
    @Override
    public void onBackPressedCancelTransaction() {
        Toast.makeText(this, "Back Pressed", Toast.LENGTH_LONG).show();
    }

    /**
     * Paytm cancellation shows the message together with the bundle's contents and closes the
     * activity on confirm.
     */
    @Override
    public void onTransactionCancel(String s, Bundle bundle) {
        SweetAlertDialog alertDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
        alertDialog.setTitleText("SHOPDESK");
        alertDialog.setContentText(s + bundle.toString());
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismiss();
                finish();
            }
        });
        alertDialog.show();
        Button btnbtn = (Button) alertDialog.findViewById(R.id.confirm_button);
        btnbtn.setBackgroundColor(btnbtn.getResources().getColor(R.color.itemblack));
        Button cancel = (Button) alertDialog.findViewById(R.id.cancel_button);
        cancel.setBackgroundColor(btnbtn.getResources().getColor(R.color.gray_btn_bg_color));
    }

    /**
     * Hands the order fields and PayU keys to PayUMoneyActivity_Buy_now, which takes over the
     * payment. amen is the rupee amount as a string, and payment_status is "4" or "5" from
     * chekcmethod.
     */
    public void startpaymentPayU(String amen) {
        if (chekcmethod.equals("0")) {
            Intent main = new Intent(getApplicationContext(), PayUMoneyActivity_Buy_now.class);
            main.putExtra("name", Name);
            main.putExtra("email", Email);
            main.putExtra("amount", amen);
            main.putExtra("phone", Mobile);
            main.putExtra("id", uid);
            main.putExtra("mMerchantKey", mMerchantKey);
            main.putExtra("mSalt", mSalt);
            main.putExtra("vid", "YOUR_VENDOR_ID");
            main.putExtra("uid", uid);
            main.putExtra("address_id", Address_id);
            // "4" marks the full-payment order here; the part-payment branch below sends "5".
            main.putExtra("payment_status", "4");
            main.putExtra("app_status", "1");
            main.putExtra("payment_gateway", "2");
            main.putExtra("coupon_id", Coupon_id);
            main.putExtra("dis_amount", dis_amount);
            main.putExtra("product_id", Getproduct_id);
            main.putExtra("qty", Getqty);
            main.putExtra("size_id", Getsize_id);
            main.putExtra("color", Getcolor);
            main.putExtra("ip_address", IPaddress);
            startActivity(main);
        }
        if (chekcmethod.equals("1")) {
            Intent main = new Intent(getApplicationContext(), PayUMoneyActivity_Buy_now.class);
            main.putExtra("name", Name);
            main.putExtra("email", Email);
            main.putExtra("amount", amen);
            main.putExtra("phone", Mobile);
            main.putExtra("id", uid);
            main.putExtra("mMerchantKey", mMerchantKey);
            main.putExtra("mSalt", mSalt);
            main.putExtra("vid", "YOUR_VENDOR_ID");
            main.putExtra("uid", uid);
            main.putExtra("address_id", Address_id);
            main.putExtra("payment_status", "5");
            main.putExtra("app_status", "1");
            main.putExtra("payment_gateway", "2");
            main.putExtra("coupon_id", Coupon_id);
            main.putExtra("dis_amount", dis_amount);
            main.putExtra("product_id", Getproduct_id);
            main.putExtra("qty", Getqty);
            main.putExtra("size_id", Getsize_id);
            main.putExtra("color", Getcolor);
            main.putExtra("ip_address", IPaddress);
            startActivity(main);
        }
    }

    /**
     * Asks the server for this device's IP, keyed by uid under vendor_id, and stores the answer in
     * IPaddress for the order requests.
     */
    public void getIP() {
        if (uid == null) return;
        ApiServiceGetIp apiServiceGetIp = RetroClient.getApiServiceGetIp();
        Map<String, RequestBody> map = new HashMap<>();
        map.put("vendor_id", toRequestBody(uid));
        map.put("device_from", toRequestBody("1"));
        Call<GetLoginDetail> call = apiServiceGetIp.uploadImage(map);
        call.enqueue(new Callback<GetLoginDetail>() {
            @Override
            public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                if (response.code() == 200) {
                    // Any 200 answer is stored as is, without checking success.
                    IPaddress = (response.body().getIp());
                }
            }

            @Override
            public void onFailure(Call<GetLoginDetail> call, Throwable t) {
            }
        });
    }

    /**
     * With the coupon picker open, back closes only the picker; otherwise it finishes the
     * activity.
     */
    @Override
    public void onBackPressed() {
        if (dialogcheck.equals("0")) {
            finish();
        }
        // The flag is reset here as well as in the picker's dismiss listener.
        if (dialogcheck.equals("1")) {
            dialogcheck = "0";
            dialog123.dismiss();
        }
    }
}
