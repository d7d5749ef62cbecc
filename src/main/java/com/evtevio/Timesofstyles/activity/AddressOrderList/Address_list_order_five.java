/*
 * Runs the checkout screen. The user picks or edits a delivery address, can apply a coupon, and
 * chooses cash on delivery, a 10% partial online payment, or full online payment, then confirms
 * the order. onCreate wires every view and chains Retrofit calls that load the cart total, the
 * store's charges and gateway, and which payment options the server allows. Their callbacks write
 * shared fields such as totalamountst, dis_amount, Coupon_id, Address_id, codchargevalue and
 * Payment_Mode, and the payment and order buttons read whatever the latest callback left there.
 * Online payment goes to Razorpay, Paytm or a PayU activity according to Payment_Mode. Two inner
 * adapters render the coupon list and a filterable address list, and each keeps a single radio
 * selection.
 */
package com.evtevio.Timesofstyles.activity.AddressOrderList;

import android.annotation.SuppressLint;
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
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implements both the Razorpay result listener and the Paytm transaction callback. Whichever
 * gateway startPayment or initializePaytmPayment opens, its result comes back to this same
 * activity instance, and the instance still holds the address, coupon and amount fields set before
 * checkout began.
 */
public class Address_list_order_five extends AppCompatActivity implements PaymentResultListener,PaytmPaymentTransactionCallback {
    /**
     * codorder is the confirm button inside the order summary sheet. Its click handler branches on
     * orderplace, so it does nothing until one of the three payment buttons has set that field.
     */
    Button apply,codorder;
    ListView list,listCoupon;
    EditText coupon;
    TextView totalprice,totalamount,txtaddress,dlvaddress,shippingcharge,codcharge;
    Typeface font,font1;
    TextView remove,cpmsg,price,cpprice,totalcart,online,semicod,cod,discountprice;
    /**
     * String-coded state shared by listeners and network callbacks. Address_id "0" means no
     * address is chosen, and the three payment buttons refuse to continue while it holds that
     * value. Coupon_id and dis_amount stay "0" until the server accepts a coupon, and both are
     * sent with every order request. totalamountst holds the cart total as text and is re-parsed
     * with Integer.parseInt in every total calculation. dialogcheck is "1" only while the coupon
     * dialog is open. chekcmethod tells the gateway handlers whether the partial ("1") or full
     * ("0") path started the payment.
     */
    String uid,user_id,Name,Email,Mobile,Address_id="0",chekcmethod="0",Coupon_id="0",dis_amount="0",totalamountst="0",dialogcheck="0",Coupon_name="0";
    ImageView search;
    Dialog dialog123;
    FloatingActionButton add;
    /**
     * The animations are loaded once in onCreate. slideUp and slidedown move the order summary
     * sheet (extracod) in and out, and slidein and slideout swap the main layout with the search
     * panel.
     */
    Animation slideUp,slidedown,slidein,slideout;
    /**
     * extracod is the summary sheet shown after a payment method is picked. llcodcharge is its COD
     * charge row, which only the cash-on-delivery button makes visible. blurlayout is shown and
     * hidden together with the sheet.
     */
    LinearLayout llcodcharge,extracod;
    RelativeLayout blurlayout;

    /**
     * mListItem2 holds the addresses from the last getAddressList response and mListItem3 the
     * coupons from the last coupon-list response. Each is replaced with a new list on every
     * successful load.
     */
    ArrayList<ProductItem> mListItem2;
    ArrayList<ProductItem> mListItem3;
    /**
     * mAdapter is rebuilt on every address-list response. The search box filters through whichever
     * instance is current.
     */
    AddToCartAdapter mAdapter;




    private static final String TAG = "Address_list_order_five";
    private View parentView;
    /**
     * data and flag are written by both zip code watchers, the add form and the edit form. data
     * keeps the latest zip text, and that text decides whether a city and state lookup is sent.
     */
    String data;
    boolean flag=false;

    String STORE_NAME;
    String semicodamount;
    /**
     * IPaddress stays an empty string until getIP's response arrives. After that it is sent as
     * ip_address with every order and PayU launch.
     */
    String IPaddress="";
    /**
     * vendor_id comes from the first store-details entry. startPayment passes it to Razorpay as
     * the merchant_order_id note.
     */
    String vendor_id;
    /**
     * codchargevalue and shippingchargevalue stay 0 until the store-details response is parsed. A
     * total computed before that response leaves both charges out.
     */
    int codchargevalue=0,shippingchargevalue=0;
    /**
     * orderplace is "1" after cash on delivery is picked, "2" after the partial option and "3"
     * after full online payment. codorder reads it to decide which order flow to run, and "0" runs
     * none.
     */
    String orderplace="0";
    /**
     * invoice_id is filled from the dummy order insert that runs before an online payment.
     * Razorpay receives it in the payment notes.
     */
    String invoice_id;

    // payment gateway parameters
    String M_ID="";
    /**
     * These Paytm merchant fields are empty until GetParams gets a success response.
     * generateCheckSum reads them at the moment it is called.
     */
    String CHANNEL_ID="";
    String INDUSTRY_TYPE_ID="";
    String WEBSITE="";
    /**
     * RAZORPAY_KEY is filled only when the store-details response has Payment_Mode "1".
     * startPayment passes it to Checkout.setKeyID.
     */
    String RAZORPAY_KEY="";
    String MERCHANTKEY="";
    /**
     * CALLBACK_URL is passed into the Paytm object in generateCheckSum. initializePaytmPayment
     * then reads the callback URL back from that object, not from this field.
     */
    String CALLBACK_URL = "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=";
    /**
     * Payment_Mode is set from the store's payment_gateway value. "1" leads to Razorpay, "2" to
     * Paytm and "3" to the PayU activity. Any other value starts no online payment, although the
     * pending order is still created.
     */
    String Payment_Mode="0";
    /**
     * mMerchantKey and mSalt are filled by GetPayuParams and handed to PayUMoneyActivity as intent
     * extras.
     */
    String mMerchantKey="";
    String mSalt="";
    /**
     * Finalamountpaytm is the whole-rupee amount, as text, that was requested from Paytm.
     * onTransactionResponse compares the returned TXNAMOUNT, truncated to an int, against it
     * before it posts the order.
     */
    String Finalamountpaytm="0";




    /**
     * Copies the incoming configuration and forces fontScale to 1.0, so the system font-size
     * setting does not enlarge this screen's text and break the fixed layouts.
     * applyOverrideConfiguration has to run before the activity's resources are first used, which
     * is why it sits here and not in onCreate.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        Configuration override = new Configuration(newBase.getResources().getConfiguration());
        override.fontScale = 1.0f;
        applyOverrideConfiguration(override);



    }

    /**
     * Builds the whole screen in one pass. It reads the session user, sends an analytics screen
     * view, and wires the coupon dialog, coupon apply and remove, address add, the payment buttons
     * and the order button. It then fires the initial requests: cart view, checkout check, address
     * list, IP, and cart view again chained to store details. Several of the requests are sent
     * only when the session has a uid.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.address_user_order_five);
        // Installs MyExceptionHandler as the process-wide default handler for uncaught exceptions,
        // bound to this activity class.
        Thread.setDefaultUncaughtExceptionHandler(new MyExceptionHandler(this, Address_list_order_five.class));

        // FontAwesome.applyToAllViews runs over the root layout, so icon glyphs in text views
        // render with the icon font.
        FontAwesome.applyToAllViews(this, findViewById(R.id.activity_main));
        // Preloads Razorpay's checkout early. startPayment preloads again right before it opens
        // checkout.
        Checkout.preload(getApplicationContext());
        // These animations are used by the sheet and search-panel listeners registered later in
        // this method.
        slideUp = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        slidedown = AnimationUtils.loadAnimation(this, R.anim.slide_down);

        slidein = AnimationUtils.loadAnimation(this,R.anim.slide_in);
        slideout = AnimationUtils.loadAnimation(this,R.anim.slide_out);

        // SOFT_INPUT_STATE_ALWAYS_HIDDEN keeps the keyboard closed when the window gains focus, so
        // the coupon and search fields do not pop it up on entry.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Both typefaces are loaded from assets and reused by every view and adapter row on this
        // screen.
        font = Typeface.createFromAsset(getAssets(), "fonts/Nunito/NunitoSans-Regular.ttf");
        font1 = Typeface.createFromAsset(getAssets(), "fonts/Nunito/NunitoSans-Bold.ttf");
        SessionManager session = new SessionManager(this);

        // The session map supplies uid, user_id, fname, email and phone. uid may be null, and most
        // requests below check it before they send anything.
        HashMap<String, String> user = session.getUserDetails();
        uid = user.get("uid");
        user_id = user.get("user_id");
        Name = user.get("fname");
        Email = user.get("email");
        Mobile = user.get("phone");

        // STORE_NAME becomes the title of every SweetAlertDialog on this screen, apart from the
        // Paytm error dialogs.
        HashMap<String, String> storename = session.getstorename();
        STORE_NAME = storename.get("sname");
        //Google Analytics

        SampleApplication application                 = (SampleApplication) getApplication();
        Tracker                  mTracker             = application.getDefaultTracker(SampleApplication.TrackerName.APP_TRACKER);
        // The label joins the user's name and the store name. It is sent as the screen name with a
        // prefix, and also as an event whose category and action are both that label.
        String SCREEN_LABEL = "CheckOut Page" + " (" + Name + "/"+STORE_NAME + ")";
        mTracker.setScreenName(" ANDROID/" + SCREEN_LABEL);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        mTracker.send(new HitBuilders.EventBuilder().setCategory(SCREEN_LABEL).setAction(SCREEN_LABEL).build());



        // totalcart shows the cart item count from the cart-view response.
        totalcart=findViewById(R.id.totalcart);
        totalcart.setTypeface(font);
        EditText editText = findViewById(R.id.usersearch);
        editText.setTypeface(font);
        totalprice=findViewById(R.id.totalprice);
        discountprice=findViewById(R.id.discountprice);
        totalprice.setTypeface(font);
        discountprice.setTypeface(font);


        TextView txttitle= findViewById(R.id.prodtitle);
        txttitle.setTypeface(font1);


        // Opens the full-screen coupon picker. The summary sheet is hidden first so a coupon
        // change cannot leave a stale total on screen, and dialogcheck becomes "1" so a back press
        // closes this dialog instead of finishing the activity.
        RelativeLayout selectcoupon =findViewById(R.id.selectcoupon);
        selectcoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blurlayout.setVisibility(View.GONE);
                extracod.setVisibility(View.GONE);
                dialogcheck = "1";

                dialog123 =new Dialog(Address_list_order_five.this,R.style.MyTheme);
                dialog123.requestWindowFeature(Window.FEATURE_NO_TITLE);

                dialog123.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                dialog123.setContentView(R.layout.coupon_list_five);
                // setCancelable(true) lets the back key cancel the dialog. The cancel listener
                // then resets dialogcheck, keeping it in step with the dialog's visibility.
                dialog123.setCancelable(true);
                dialog123.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        dialogcheck = "0";
                    }
                });
                dialog123.show();

                // Resets the picked coupon each time the dialog opens. The apply button therefore
                // needs a fresh radio pick and never reuses a name from an earlier opening.
                Coupon_name="0";



                ImageView backto =  dialog123.findViewById(R.id.backto);
                backto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogcheck = "0";
                        dialog123.dismiss();
                    }
                });



             // listCoupon and cpprice are assigned to fields and not kept as locals because
             // AddToCartAdapterCoupon's radio listener writes the picked coupon name into cpprice.
             listCoupon =   dialog123.findViewById(R.id.list);

             cpprice =  dialog123.findViewById(R.id.cpprice);
            final TextView     cpms =  dialog123.findViewById(R.id.cpms);

            final TextView     cpapply =  dialog123.findViewById(R.id.cpapply);




                // The spinner covers the coupon-list request. It is dismissed on success "1", on
                // success "0" and on network failure.
                final SpotsDialog progressDialog = new SpotsDialog(Address_list_order_five.this, R.style.Customfive);
                progressDialog.show();



                // Asks the coupon-list service for the vendor's coupons. Each returned role is
                // copied into a ProductItem with name, amount, payment type, coupon type, product
                // and apply_for, and the adapter shows only the name and apply_for.
                final ApiServiceCouponList apiService = RetroClient.getApiServiceCouponList();
                HashMap<String, RequestBody> params = new HashMap<>();
                params.put("vid", toRequestBody("YOUR_VENDOR_ID"));

                Call<GetLoginDetail> call = apiService.uploadImage(params);
                call.enqueue(new Callback<GetLoginDetail>() {
                    @Override
                    public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                        if (response.code() == 200) {
                            if (response.body().getSuccess().equals("1")) {

                                progressDialog.dismiss();

                                // A new list is built for every response, so reopening the dialog
                                // never shows coupons from an earlier load.
                                mListItem3 = new ArrayList<>();
                                mListItem3.clear();

                                for (int i = 0; i < response.body().getUserRoles().size(); i++) {



                                    ProductItem cartItem = new ProductItem();
                                    cartItem.setCoupon_name(response.body().getUserRoles().get(i).getCoupon_name());
                                    cartItem.setCoupon_amount(response.body().getUserRoles().get(i).getCoupon_amount());
                                    cartItem.setPayment_type(response.body().getUserRoles().get(i).getPayment_type());
                                    cartItem.setCoupon_type(response.body().getUserRoles().get(i).getCoupon_type());
                                    cartItem.setProduct(response.body().getUserRoles().get(i).getProduct());
                                    cartItem.setApply_for(response.body().getUserRoles().get(i).getApply_for());
                                    mListItem3.add(cartItem);


                                }

                                // The adapter is created only after the list is complete. Its
                                // selection index starts at -1, so no row appears checked.
                                AddToCartAdapterCoupon mAdapterBrandProd = new AddToCartAdapterCoupon(Address_list_order_five.this, mListItem3);
                                listCoupon.setAdapter(mAdapterBrandProd);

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

                // Applies the coupon picked in the dialog. It needs a uid and a picked
                // Coupon_name. It copies the name into the main coupon field and closes the
                // dialog, then runs the same apply and checkout-check sequence as the apply
                // button.
                cpapply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (uid!=null){

                        // "0" is the reset value from when the dialog opened, so this branch means
                        // no radio row was tapped since then.
                        if (Coupon_name.equalsIgnoreCase("0")){
                            SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order_five.this);
                            sDialog.setTitleText(STORE_NAME);
                            sDialog.setContentText("Please select Coupon!! ");
                            sDialog.show();
                            sDialog.setCancelable(true);

                            Button button1 = (Button) sDialog.findViewById(R.id.confirm_button);
                            button1.setBackgroundColor(button1.getResources().getColor(R.color.text_blue));

                            Button button2 = (Button) sDialog.findViewById(R.id.cancel_button);
                            button2.setBackgroundColor(button1.getResources().getColor(R.color.gray_btn_bg_color));
                        }

                        else {
                            // The coupon text is copied into the main coupon field, and
                            // dialogcheck is reset because the dialog is being dismissed in code,
                            // not through its cancel listener.
                            coupon.setText(Coupon_name);
                            dialog123.dismiss();
                            dialogcheck="0";

                            // This spinner stays up through both requests, coupon apply and then
                            // checkout check. Several branches below dismiss it.
                            final SpotsDialog progressDialog = new SpotsDialog(Address_list_order_five.this, R.style.Customfive);
                            progressDialog.show();

                            final ApiServiceCouponApply apiService = RetroClient.getApiServiceCouponApply();
                            HashMap<String, RequestBody> params = new HashMap<>();
                            params.put("vid", toRequestBody("YOUR_VENDOR_ID"));
                            params.put("uid", toRequestBody(uid));
                            params.put("coupon_code", toRequestBody(Coupon_name));

                            Call<GetLoginDetail> call = apiService.uploadImage(params);
                            call.enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                    if (response.code() == 200) {
                                        if (response.body().getSuccess().equals("1")) {

                                            // The server accepted the coupon. Coupon_id and
                                            // dis_amount are kept for the order requests. For
                                            // example, totalamountst "1000", dis_amount "100",
                                            // codchargevalue 50 and shippingchargevalue 40 give
                                            // price 900 and a grand total of ₹ 990. Both strings
                                            // go through Integer.parseInt, so they must be
                                            // whole-number text.
                                            Coupon_id = response.body().getCoupon_id();
                                             dis_amount = response.body().getDis_amount();
                                            discountprice.setText("- ₹ "+dis_amount);
                                            int finalprice = Integer.parseInt(totalamountst) - Integer.parseInt(response.body().getDis_amount());

                                            String onetotal = String.valueOf(finalprice);
                                            price.setText(onetotal);
                                            // This grand total includes the COD charge whichever
                                            // payment method is later picked. The semi and online
                                            // buttons recompute the total without it.
                                            int CODplusfinal = finalprice + codchargevalue + shippingchargevalue;
                                            String finalss = String.valueOf(CODplusfinal);
                                            totalamount.setText("₹ " + finalss);

                                            // The remove link appears only while a coupon is
                                            // applied. The green message puts the discount amount
                                            // in front of the server's message text.
                                            remove.setVisibility(View.VISIBLE);
                                            cpmsg.setVisibility(View.VISIBLE);
                                            cpmsg.setText("Rs." + response.body().getDis_amount() + " " + response.body().getMessage());
                                            cpmsg.setTextColor(getResources().getColor(R.color.green));

                                            // Runs the checkout check again with the accepted
                                            // coupon id, so the COD, semi-COD and prepaid buttons
                                            // show what the server allows with this coupon. For
                                            // each flag, "1" shows the button, "0" hides it, and
                                            // any other value leaves it as it was.
                                            final ApiServiceCheckoutCheck apiService = RetroClient.getApiServiceCheckoutCheck();
                                            HashMap<String, RequestBody> params = new HashMap<>();
                                            params.put("vid", toRequestBody("YOUR_VENDOR_ID"));
                                            params.put("uid", toRequestBody(uid));
                                            params.put("coupon_id", toRequestBody(Coupon_id));

                                            Call<GetLoginDetail> call1 = apiService.uploadImage(params);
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

                                                            // The shared spinner is dismissed only once this
                                                            // second response arrives, so the user cannot pick a
                                                            // payment method while the options are still
                                                            // changing.
                                                            progressDialog.dismiss();

                                                        }
                                                        // The "0" and "2" outcomes still dismiss the
                                                        // spinner, so the screen is not left blocked.
                                                        if (response.body().getSuccess().equals("0")) {
                                                            progressDialog.dismiss();

                                                        }
                                                        if (response.body().getSuccess().equals("2")) {
                                                            progressDialog.dismiss();

                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                                                    progressDialog.dismiss();
                                                    // A network failure on the checkout check leaves the
                                                    // payment buttons as the previous check set them.
                                                    Toast.makeText(Address_list_order_five.this, "Network error", Toast.LENGTH_SHORT).show();
                                                }
                                            });


                                        }
                                        // The server rejected the coupon. The screen goes back to
                                        // the no-coupon state and shows the server's message in
                                        // red. For example, totalamountst "1000", codchargevalue
                                        // 50 and shippingchargevalue 40 give price 1000 and a
                                        // total of ₹ 1090.
                                        if (response.body().getSuccess().equals("0")) {

                                            progressDialog.dismiss();
                                            Coupon_id="0";
                                             dis_amount = "0";
                                            discountprice.setText("- ₹ "+dis_amount);
                                            int finalprice = Integer.parseInt(totalamountst) - 0;

                                            String onetotal = String.valueOf(finalprice);
                                            price.setText(onetotal);
                                            int CODplusfinal = finalprice + codchargevalue + shippingchargevalue;
                                            String finalss = String.valueOf(CODplusfinal);
                                            totalamount.setText("₹ " + finalss);
                                            // The remove link is hidden because no coupon is
                                            // applied any more, while cpmsg stays visible to show
                                            // the rejection text.
                                            remove.setVisibility(View.GONE);
                                            cpmsg.setVisibility(View.VISIBLE);
                                            cpmsg.setText(response.body().getMessage());
                                            cpmsg.setTextColor(getResources().getColor(R.color.red));


                                            // Runs the checkout check again with an empty
                                            // coupon_id, so the payment buttons go back to what
                                            // the server allows without a coupon.
                                            final ApiServiceCheckoutCheck apiService = RetroClient.getApiServiceCheckoutCheck();
                                            HashMap<String, RequestBody> params = new HashMap<>();
                                            params.put("vid", toRequestBody("YOUR_VENDOR_ID"));
                                            params.put("uid", toRequestBody(uid));
                                            params.put("coupon_id", toRequestBody(""));

                                            Call<GetLoginDetail> call1 = apiService.uploadImage(params);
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
                                        // A success value of "2" changes nothing on screen.
                                        if (response.body().getSuccess().equals("2")) {


                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                                    // A network failure on coupon apply only dismisses the
                                    // spinner. Coupon_id and the totals keep their previous
                                    // values.
                                    progressDialog.dismiss();

                                }
                            });


                        }

                        }
                    }
                });




            }
        });


        // The back arrow finishes the activity directly, whatever dialogcheck says.
        ImageView backto = findViewById(R.id.backto);
        backto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });





        // list is the address ListView. getAddressList later sets a new AddToCartAdapter on it
        // every time it loads.
        list= findViewById(R.id.list);



        apply= findViewById(R.id.apply);
        coupon= findViewById(R.id.coupon);
        cpmsg= findViewById(R.id.cpmsg);
        // price shows the cart total after any coupon discount, without shipping or COD charges.
        price= findViewById(R.id.price);

        TextView donation= findViewById(R.id.d);
        apply.setTypeface(font);
        coupon.setTypeface(font);
        cpmsg.setTypeface(font);
        price.setTypeface(font);

        donation.setTypeface(font);


        // Removes an applied coupon. It first resets the state and the totals on screen, and then
        // runs the checkout check with an empty coupon_id so the payment buttons match the
        // no-coupon case again.
        remove =findViewById(R.id.remove);
        remove.setTypeface(font);
        remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the summary sheet, because its total is about to change.
                blurlayout.setVisibility(View.GONE);
                extracod.setVisibility(View.GONE);
                final SpotsDialog progressDialog = new SpotsDialog(Address_list_order_five.this, R.style.Customfive);
                progressDialog.show();

                Coupon_id="0";
                dis_amount = "0";
                discountprice.setText("- ₹ "+dis_amount);
                // Adding 0 keeps the pre-coupon total. With totalamountst "1000", codchargevalue
                // 50 and shippingchargevalue 40, price shows 1000 and the total shows ₹ 1090.
                int finalprice = Integer.parseInt(totalamountst) + 0;

                String onetotal = String.valueOf(finalprice);
                price.setText(onetotal);
                int CODplusfinal = finalprice + codchargevalue + shippingchargevalue;
                String finalss = String.valueOf(CODplusfinal);
                totalamount.setText("₹ " + finalss);
                remove.setVisibility(View.GONE);
                cpmsg.setVisibility(View.GONE);
                coupon.setText("");

                // The coupon field is cleared as well, so the apply button does not resend the
                // removed code.
                final ApiServiceCheckoutCheck apiService = RetroClient.getApiServiceCheckoutCheck();
                HashMap<String, RequestBody> params = new HashMap<>();
                params.put("vid", toRequestBody("YOUR_VENDOR_ID"));
                params.put("uid", toRequestBody(uid));
                params.put("coupon_id", toRequestBody(""));

                Call<GetLoginDetail> call = apiService.uploadImage(params);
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

                // The spinner is dismissed as soon as the request is queued, so it only covers the
                // local reset. The checkout-check response updates the buttons later without a
                // spinner.
                progressDialog.dismiss();

            }
        });


        // First cart load. It sets the item count, the price and totalamountst. Until it answers,
        // totalamountst keeps its initial "0", and any coupon total computed before then starts
        // from zero.
        if (uid!=null){

            ApiServiceCartView apiService =
                    RetroClient.getApiServiceCartView();
            HashMap<String, RequestBody> params = new HashMap<>();
            params.put("vid", toRequestBody("YOUR_VENDOR_ID"));
            params.put("uid", toRequestBody(uid));

            Call<GetLoginDetail> call = apiService.uploadImage(params);
            call.enqueue(new Callback<GetLoginDetail>() {
                @Override
                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                    if (response.code() == 200) {
                        // Only success "1" updates the screen. The "0" and "2" outcomes leave the
                        // initial values in place.
                        if (response.body().getSuccess().equals("1")) {
                            totalcart.setText(response.body().getCount());
                            price.setText(response.body().getTotal_amount());
                            totalamountst =response.body().getTotal_amount();
                            totalprice.setText("₹ "+totalamountst);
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



        // Applies the code typed into the coupon field. Nothing happens when uid is null. The
        // summary sheet is hidden first because the total it shows is about to change.
        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (uid!=null){

                    blurlayout.setVisibility(View.GONE);
                    extracod.setVisibility(View.GONE);

                    // Plays the slide-down animation on a sheet that is already gone. The sheet is
                    // reopened by the payment buttons.
                    extracod.startAnimation(slidedown);



                    final SpotsDialog progressDialog = new SpotsDialog(Address_list_order_five.this, R.style.Customfive);
                    progressDialog.show();


                    ApiServiceCouponApply  apiService =
                            RetroClient.getApiServiceCouponApply();
                    HashMap<String, RequestBody> params = new HashMap<>();
                    params.put("vid", toRequestBody("YOUR_VENDOR_ID"));
                    params.put("uid", toRequestBody(uid));
                    // The typed text is sent exactly as entered. An empty field goes to the server
                    // as an empty coupon_code, and the server's "0" branch handles the rejection.
                    params.put("coupon_code", toRequestBody(coupon.getText().toString()));

                    Call<GetLoginDetail> call = apiService.uploadImage(params);
                    call.enqueue(new Callback<GetLoginDetail>() {
                        @Override
                        public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                            if (response.code() == 200) {
                                if (response.body().getSuccess().equals("1")) {

                                    // Same update as the dialog path. With totalamountst "1000"
                                    // and a returned discount of "150", price becomes 850. With
                                    // codchargevalue 50 and shippingchargevalue 40 the total
                                    // becomes ₹ 940.
                                    Coupon_id = response.body().getCoupon_id();
                                    dis_amount = response.body().getDis_amount();
                                    discountprice.setText("- ₹ "+dis_amount);
                                    int finalprice = Integer.parseInt(totalamountst) - Integer.parseInt(response.body().getDis_amount());

                                    String onetotal = String.valueOf(finalprice);
                                    price.setText(onetotal);
                                    int CODplusfinal = finalprice + codchargevalue + shippingchargevalue;
                                    String finalss = String.valueOf(CODplusfinal);
                                    totalamount.setText("₹ " + finalss);

                                    remove.setVisibility(View.VISIBLE);
                                    cpmsg.setVisibility(View.VISIBLE);
                                    cpmsg.setText("Rs." + response.body().getDis_amount() + " " + response.body().getMessage());
                                    cpmsg.setTextColor(getResources().getColor(R.color.green));


                                    // Runs the checkout check with the accepted coupon id, so the
                                    // visible payment options follow the coupon.
                                    final ApiServiceCheckoutCheck apiService = RetroClient.getApiServiceCheckoutCheck();
                                    HashMap<String, RequestBody> params = new HashMap<>();
                                    params.put("vid", toRequestBody("YOUR_VENDOR_ID"));
                                    params.put("uid", toRequestBody(uid));
                                    params.put("coupon_id", toRequestBody(Coupon_id));

                                    Call<GetLoginDetail> call1 = apiService.uploadImage(params);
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
                                            // This dismiss runs for every 200 response, so the
                                            // spinner closes even when the check returns "0" or
                                            // "2".
                                            progressDialog.dismiss();
                                        }

                                        @Override
                                        public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                                            progressDialog.dismiss();

                                        }
                                    });


                                }
                                // Same rejection handling as the dialog path: the coupon state
                                // goes back to "0", the totals are recomputed without a discount,
                                // and the message shows in red.
                                if (response.body().getSuccess().equals("0")) {

                                    progressDialog.dismiss();
                                    Coupon_id = "0";
                                    dis_amount = "0";
                                    discountprice.setText("- ₹ "+dis_amount);
                                    int finalprice = Integer.parseInt(totalamountst) - 0;

                                    String onetotal = String.valueOf(finalprice);
                                    price.setText(onetotal);
                                    int CODplusfinal = finalprice + codchargevalue + shippingchargevalue;
                                    String finalss = String.valueOf(CODplusfinal);
                                    totalamount.setText("₹ " + finalss);
                                    remove.setVisibility(View.GONE);
                                    cpmsg.setVisibility(View.VISIBLE);
                                    cpmsg.setText(response.body().getMessage());
                                    cpmsg.setTextColor(getResources().getColor(R.color.red));

                                    // Runs the checkout check again without a coupon, so the
                                    // payment buttons return to the default options.
                                    final ApiServiceCheckoutCheck apiService = RetroClient.getApiServiceCheckoutCheck();
                                    HashMap<String, RequestBody> params = new HashMap<>();
                                    params.put("vid", toRequestBody("YOUR_VENDOR_ID"));
                                    params.put("uid", toRequestBody(uid));
                                    params.put("coupon_id", toRequestBody(""));

                                    Call<GetLoginDetail> call1 = apiService.uploadImage(params);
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
                                // A success value of "2" from coupon apply changes nothing. The
                                // spinner stays until another path dismisses it.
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



        // add is looked up here, and no click listener is attached to it in this method.
        add= findViewById(R.id.add);

        // The three payment-method buttons start with the visibility set in the layout until the
        // checkout check below answers.
        cod= findViewById(R.id.cod);
        semicod= findViewById(R.id.semicod);
        online= findViewById(R.id.online);
        cod.setTypeface(font);
        semicod.setTypeface(font);
        online.setTypeface(font);

        // The initial checkout check with an empty coupon_id decides which of cod, semicod and
        // online are visible before any coupon is applied.
        if (uid!=null){
            final ApiServiceCheckoutCheck apiService = RetroClient.getApiServiceCheckoutCheck();
            HashMap<String, RequestBody> params = new HashMap<>();
            params.put("vid", toRequestBody("YOUR_VENDOR_ID"));
            params.put("uid", toRequestBody(uid));
            params.put("coupon_id", toRequestBody(""));

            Call<GetLoginDetail> call = apiService.uploadImage(params);
            call.enqueue(new Callback<GetLoginDetail>() {
                @Override
                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                    if (response.code() == 200) {
                        if (response.body().getSuccess().equals("1")) {

                            // Each flag is compared with "1" and "0" separately, so an unexpected
                            // value leaves the layout's visibility unchanged.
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






        // Cash on delivery. It needs a chosen address, then sets orderplace to "1", slides the
        // summary sheet up with the COD charge row shown, and computes a total that includes both
        // charges.
        cod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Address_id is "0" until a row's radio is tapped, and it goes back to "0" when
                // the chosen address is deleted.
                if (Address_id.equalsIgnoreCase("0")){


                    SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order_five.this);
                    sDialog.setTitleText(STORE_NAME);
                    sDialog.setContentText("Please select Address!! ");
                    sDialog.show();
                    sDialog.setCancelable(true);

                    Button button1 = (Button) sDialog.findViewById(R.id.confirm_button);
                    button1.setBackgroundColor(button1.getResources().getColor(R.color.text_blue));

                    Button button2 = (Button) sDialog.findViewById(R.id.cancel_button);
                    button2.setBackgroundColor(button1.getResources().getColor(R.color.gray_btn_bg_color));

                }

                else {
                    // setAnimation attaches slideUp so that it plays when the sheet turns visible
                    // on the next lines.
                    orderplace = "1";
                    extracod.setAnimation(slideUp);
                    blurlayout.setVisibility(View.VISIBLE);
                    extracod.setVisibility(View.VISIBLE);
                    llcodcharge.setVisibility(View.VISIBLE);

                    // With totalamountst "1000", dis_amount "100", codchargevalue 50 and
                    // shippingchargevalue 40, price shows 900 and the total shows ₹ 990.
                    int finalprice = Integer.parseInt(totalamountst) - (Integer.parseInt(dis_amount));

                    String onetotal = String.valueOf(finalprice);
                    price.setText(onetotal);
                    int CODplusfinal = finalprice + codchargevalue + shippingchargevalue;
                    String finalss = String.valueOf(CODplusfinal);
                    totalamount.setText("₹ " + finalss);
                }



            }
        });

        // Partial payment. It needs a chosen address, sets orderplace to "2" and hides the COD
        // charge row. The total leaves the COD charge out.
        semicod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Address_id.equalsIgnoreCase("0")){


                    SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order_five.this);
                    sDialog.setTitleText(STORE_NAME);
                    sDialog.setContentText("Please select Address!! ");
                    sDialog.show();
                    sDialog.setCancelable(true);

                    Button button1 = (Button) sDialog.findViewById(R.id.confirm_button);
                    button1.setBackgroundColor(button1.getResources().getColor(R.color.text_blue));

                    Button button2 = (Button) sDialog.findViewById(R.id.cancel_button);
                    button2.setBackgroundColor(button1.getResources().getColor(R.color.gray_btn_bg_color));

                }
                else {
                    // The semi and online paths both leave codchargevalue out of the total, in
                    // line with the amounts codorder charges online for these paths.
                    orderplace = "2";
                    extracod.setAnimation(slideUp);
                    blurlayout.setVisibility(View.VISIBLE);
                    extracod.setVisibility(View.VISIBLE);
                    llcodcharge.setVisibility(View.GONE);

                    int finalprice = Integer.parseInt(totalamountst) - (Integer.parseInt(dis_amount));

                    String onetotal = String.valueOf(finalprice);
                    price.setText(onetotal);
                    // With totalamountst "1000", dis_amount "100" and shippingchargevalue 40, the
                    // sheet shows ₹ 940, which is the full order value. The 10% share is only
                    // computed when the order is confirmed.
                    int CODplusfinal = finalprice + shippingchargevalue;
                    String finalss = String.valueOf(CODplusfinal);
                    totalamount.setText("₹ " + finalss);
                }
            }
        });

        // Full online payment. The checks and the total are the same as the partial option, with
        // orderplace set to "3".
        online.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Address_id.equalsIgnoreCase("0")){


                    SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order_five.this);
                    sDialog.setTitleText(STORE_NAME);
                    sDialog.setContentText("Please select Address!! ");
                    sDialog.show();
                    sDialog.setCancelable(true);

                    Button button1 = (Button) sDialog.findViewById(R.id.confirm_button);
                    button1.setBackgroundColor(button1.getResources().getColor(R.color.text_blue));

                    Button button2 = (Button) sDialog.findViewById(R.id.cancel_button);
                    button2.setBackgroundColor(button1.getResources().getColor(R.color.gray_btn_bg_color));

                }
                else {
                    orderplace = "3";
                    extracod.setAnimation(slideUp);
                    blurlayout.setVisibility(View.VISIBLE);
                    extracod.setVisibility(View.VISIBLE);
                    llcodcharge.setVisibility(View.GONE);
                    int finalprice = Integer.parseInt(totalamountst) - (Integer.parseInt(dis_amount));

                    String onetotal = String.valueOf(finalprice);
                    price.setText(onetotal);
                    // With totalamountst "1000", dis_amount "100" and shippingchargevalue 40, the
                    // total shows ₹ 940, the amount later charged in full.
                    int CODplusfinal = finalprice + shippingchargevalue;
                    String finalss = String.valueOf(CODplusfinal);
                    totalamount.setText("₹ " + finalss);

                }
            }
        });

        // Opens a full-screen form for a new address. On a successful save the form closes and the
        // address list reloads.
        Button addadress= findViewById(R.id.btnaddaddress);
        addadress.setTypeface(font);
        addadress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                final Dialog dialog1234;


                // Each tap builds a new Dialog and a new set of field references. Nothing from an
                // earlier form is kept.
                dialog1234 =new Dialog(Address_list_order_five.this, R.style.MyTheme);
                dialog1234.requestWindowFeature(Window.FEATURE_NO_TITLE);

                dialog1234.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                dialog1234.setContentView(R.layout.add_address_five);
                dialog1234.setCancelable(false);
                dialog1234.setCanceledOnTouchOutside(true);
                dialog1234.show();


                // Keeps the keyboard closed when the form opens, as the activity does for its own
                // window.
                dialog1234.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                // Icon glyphs inside the form are rendered with the FontAwesome font.
                FontAwesome.applyToAllViews(Address_list_order_five.this, dialog1234.findViewById(R.id.activity_main));

                ImageView backto =  dialog1234.findViewById(R.id.backto);

                TextView txttitle= dialog1234.findViewById(R.id.prodtitle);
                // The add and edit forms share the add_address_five layout. Only this title text
                // tells them apart.
                txttitle.setText("Add Address");
                txttitle.setTypeface(font1);


                backto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog1234.dismiss();
                    }
                });

                // These locals are final because the zip watcher and the submit listener read them
                // later.
                final EditText firstname= dialog1234.findViewById(R.id.firstnameuser);
                final EditText  lastname= dialog1234.findViewById(R.id.lastname);
                final EditText   number= dialog1234.findViewById(R.id.editTextmob);
                final EditText  state= dialog1234.findViewById(R.id.state);
                final EditText  cityname= dialog1234.findViewById(R.id.cityname);
                final EditText  address= dialog1234.findViewById(R.id.address);
                final EditText landmark= dialog1234.findViewById(R.id.landmark);
                final EditText  zipcode= dialog1234.findViewById(R.id.zipcode);

                // Watches the zip code field. After each edit the current text goes into data, and
                // once it is six or more characters long a zip lookup fills city and state. The
                // lookup is sent again on every further edit while the length stays at six or
                // more, and the latest response to arrive wins.
                zipcode.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if(s.equals(null) && s.equals(""))
                        {
                            flag = false;
                        }
                        else
                        {
                            flag = true;
                            // data is read straight from the EditText, not from s, so it matches
                            // what the field holds after the edit.
                            data = zipcode.getText().toString();

                        }

                        // Six characters are the threshold, matching the exact length that submit
                        // requires further down.
                        if(data.length() >= 6)
                        {



                            // The uid is sent under the vendor_id key, with device_from "1".
                            final ApiServiceZipcodeWiseData apiService =
                                    RetroClient.getApiServiceZipcodeWiseData();
                            HashMap<String, RequestBody> params = new HashMap<>();
                            params.put("vendor_id", toRequestBody(uid));
                            params.put("device_from", toRequestBody("1"));
                            params.put("zip_code", toRequestBody(data));

                            Call<GetLoginDetail> call = apiService.uploadImage(params);
                            call.enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                    if (response.code() == 200) {
                                        // Only success "1" fills the fields, and it overwrites
                                        // whatever the user typed for city and state.
                                        if (response.body().getSuccess().equals("1")) {

                                            cityname.setText(response.body().getCity());
                                            state.setText(response.body().getState());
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



                firstname.setTypeface(font);
                lastname.setTypeface(font);
                number.setTypeface(font);
                state.setTypeface(font);
                cityname.setTypeface(font);
                address.setTypeface(font);
                landmark.setTypeface(font);
                zipcode.setTypeface(font);
                TextView submit =  dialog1234.findViewById(R.id.submit);
                submit.setTypeface(font);
                TextView b =  dialog1234.findViewById(R.id.b);
                TextView c =  dialog1234.findViewById(R.id.c);
                TextView d =  dialog1234.findViewById(R.id.d);
                TextView j =  dialog1234.findViewById(R.id.j);
                TextView f =  dialog1234.findViewById(R.id.f);
                TextView g =  dialog1234.findViewById(R.id.g);
                TextView h=  dialog1234.findViewById(R.id.h);
                TextView i=  dialog1234.findViewById(R.id.i);


                b.setTypeface(font);
                c.setTypeface(font);
                d.setTypeface(font);
                j.setTypeface(font);
                f.setTypeface(font);
                g.setTypeface(font);
                h.setTypeface(font);
                i.setTypeface(font);


                // Validation stops at the first failing field and shows one dialog for it. The
                // order is first name, last name, mobile, state, city, address, landmark and zip
                // code. Mobile must be exactly 10 characters and zip exactly 6. Only the lengths
                // are checked, not whether the characters are digits.
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // isEmpty takes no account of whitespace, so a name made only of spaces
                        // passes.
                        if (firstname.getText().toString().isEmpty()) {


                            SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order_five.this);
                            sDialog.setTitleText(STORE_NAME);
                            sDialog.setContentText("Please Enter First Name!! ");
                            sDialog.show();
                            sDialog.setCancelable(true);

                            Button button1 = (Button) sDialog.findViewById(R.id.confirm_button);
                            button1.setBackgroundColor(button1.getResources().getColor(R.color.text_blue));

                            Button button2 = (Button) sDialog.findViewById(R.id.cancel_button);
                            button2.setBackgroundColor(button1.getResources().getColor(R.color.gray_btn_bg_color));

                            // Each return ends the handler after showing the dialog. Because the
                            // branches form an else-if chain, the request branch is only reached
                            // when every check passes.
                            return;
                        } else if (lastname.getText().toString().isEmpty()) {

                            SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order_five.this);
                            sDialog.setTitleText(STORE_NAME);
                            sDialog.setContentText("Please Enter Last Name!! ");
                            sDialog.show();
                            sDialog.setCancelable(true);

                            Button button1 = (Button) sDialog.findViewById(R.id.confirm_button);
                            button1.setBackgroundColor(button1.getResources().getColor(R.color.text_blue));

                            Button button2 = (Button) sDialog.findViewById(R.id.cancel_button);
                            button2.setBackgroundColor(button1.getResources().getColor(R.color.gray_btn_bg_color));

                            return;
                        } else if (number.getText().toString().length() != 10) {

                            SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order_five.this);
                            sDialog.setTitleText(STORE_NAME);
                            sDialog.setContentText("Please Enter 10 digit mobile number!! ");
                            sDialog.show();
                            sDialog.setCancelable(true);

                            Button button1 = (Button) sDialog.findViewById(R.id.confirm_button);
                            button1.setBackgroundColor(button1.getResources().getColor(R.color.text_blue));

                            Button button2 = (Button) sDialog.findViewById(R.id.cancel_button);
                            button2.setBackgroundColor(button1.getResources().getColor(R.color.gray_btn_bg_color));

                            return;
                        } else if (state.getText().toString().isEmpty()) {
                            SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order_five.this);
                            sDialog.setTitleText(STORE_NAME);
                            sDialog.setContentText("Please Enter state!! ");
                            sDialog.show();
                            sDialog.setCancelable(true);

                            Button button1 = (Button) sDialog.findViewById(R.id.confirm_button);
                            button1.setBackgroundColor(button1.getResources().getColor(R.color.text_blue));

                            Button button2 = (Button) sDialog.findViewById(R.id.cancel_button);
                            button2.setBackgroundColor(button1.getResources().getColor(R.color.gray_btn_bg_color));

                            return;
                        } else if (cityname.getText().toString().isEmpty()) {
                            SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order_five.this);
                            sDialog.setTitleText(STORE_NAME);
                            sDialog.setContentText("Please Enter city name!! ");
                            sDialog.show();
                            sDialog.setCancelable(true);

                            Button button1 = (Button) sDialog.findViewById(R.id.confirm_button);
                            button1.setBackgroundColor(button1.getResources().getColor(R.color.text_blue));

                            Button button2 = (Button) sDialog.findViewById(R.id.cancel_button);
                            button2.setBackgroundColor(button1.getResources().getColor(R.color.gray_btn_bg_color));

                            return;
                        } else if (address.getText().toString().isEmpty()) {

                            SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order_five.this);
                            sDialog.setTitleText(STORE_NAME);
                            sDialog.setContentText("Please Enter address!! ");
                            sDialog.show();
                            sDialog.setCancelable(true);

                            Button button1 = (Button) sDialog.findViewById(R.id.confirm_button);
                            button1.setBackgroundColor(button1.getResources().getColor(R.color.text_blue));

                            Button button2 = (Button) sDialog.findViewById(R.id.cancel_button);
                            button2.setBackgroundColor(button1.getResources().getColor(R.color.gray_btn_bg_color));

                            return;
                        } else if (landmark.getText().toString().isEmpty()) {

                            SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order_five.this);
                            sDialog.setTitleText(STORE_NAME);
                            sDialog.setContentText("Please Enter landmark!! ");
                            sDialog.show();
                            sDialog.setCancelable(true);

                            Button button1 = (Button) sDialog.findViewById(R.id.confirm_button);
                            button1.setBackgroundColor(button1.getResources().getColor(R.color.text_blue));

                            Button button2 = (Button) sDialog.findViewById(R.id.cancel_button);
                            button2.setBackgroundColor(button1.getResources().getColor(R.color.gray_btn_bg_color));
                        } else if (zipcode.getText().toString().length() != 6) {


                            SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order_five.this);
                            sDialog.setTitleText(STORE_NAME);
                            sDialog.setContentText("Please Enter Valid zipcode!! ");
                            sDialog.show();
                            sDialog.setCancelable(true);

                            Button button1 = (Button) sDialog.findViewById(R.id.confirm_button);
                            button1.setBackgroundColor(button1.getResources().getColor(R.color.text_blue));

                            Button button2 = (Button) sDialog.findViewById(R.id.cancel_button);
                            button2.setBackgroundColor(button1.getResources().getColor(R.color.gray_btn_bg_color));
                            return;
                        } else {

                            // Every field is valid, so the new address is posted with the session
                            // uid.
                            final SpotsDialog progressDialog = new SpotsDialog(Address_list_order_five.this, R.style.Customfive);
                            progressDialog.show();


                            // All values go as text/plain multipart parts through toRequestBody.
                            ApiServiceAddAddress apiService = RetroClient.getApiServiceAddAddress();
                            HashMap<String, RequestBody> map = new HashMap<>();
                            map.put("uid", toRequestBody(uid));
                            map.put("first_name", toRequestBody(firstname.getText().toString()));
                            map.put("last_name", toRequestBody(lastname.getText().toString()));
                            map.put("mobile_no", toRequestBody(number.getText().toString()));
                            map.put("address", toRequestBody(address.getText().toString()));
                            map.put("state", toRequestBody(state.getText().toString()));
                            map.put("city", toRequestBody(cityname.getText().toString()));
                            map.put("zip_code", toRequestBody(zipcode.getText().toString()));
                            map.put("landmark", toRequestBody(landmark.getText().toString()));


                            // A success value of "0" or "2", or a network failure, leaves the
                            // spinner and the form as they are.
                            Call<GetLoginDetail> call = apiService.uploadImage(map);
                            call.enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                    if (response.code() == 200) {
                                        if (response.body().getSuccess().equals("1")) {


                                            progressDialog.dismiss();
                                            SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order_five.this, SweetAlertDialog.SUCCESS_TYPE);
                                            sDialog.setTitleText(STORE_NAME);
                                            sDialog.setContentText(response.body().getMessage());
                                            sDialog.show();
                                            sDialog.setCanceledOnTouchOutside(false);
                                            sDialog.setCancelable(false);

                                            // Confirming the success dialog closes both the dialog
                                            // and the form, and then reloads the list, so the new
                                            // address appears with no row selected.
                                            sDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                    dialog1234.dismiss();
                                                    sweetAlertDialog.dismiss();
                                                    // getAddressList builds a new adapter, so its
                                                    // selection goes back to -1 while Address_id keeps
                                                    // its earlier value.
                                                    getAddressList();
                                                }
                                            });

                                            Button button1 = (Button) sDialog.findViewById(R.id.confirm_button);
                                            button1.setBackgroundColor(button1.getResources().getColor(R.color.text_blue));

                                            Button button2 = (Button) sDialog.findViewById(R.id.cancel_button);
                                            button2.setBackgroundColor(button1.getResources().getColor(R.color.gray_btn_bg_color));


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


            }
        });


        // Both requests are queued now. Their callbacks run after onCreate returns, by which time
        // every view field below has been assigned.
        getAddressList();

        // getIP fills IPaddress asynchronously. An order placed before it answers sends an empty
        // ip_address.
        getIP();

        // Filters the address list by name prefix as the user types. A single character does not
        // trigger filtering. An empty field restores the full list through the filter's
        // empty-constraint branch. For example, "s" filters nothing, and "sa" keeps names that
        // start with "sa".
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This reads mAdapter at typing time, so it depends on getAddressList having set
                // an adapter by then.
                if (s.length() > 1 || s.length() == 0) {
                    mAdapter.getFilter().filter(s.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        // These views are looked up after the listeners that use them were registered. That works
        // because the listeners only run on user clicks or network callbacks, all after onCreate
        // has finished.
        extracod = findViewById(R.id.extracod);
        llcodcharge= findViewById(R.id.llcodcharge);
        blurlayout=findViewById(R.id.blurlayout);

        codorder =findViewById(R.id.codorder);
        codorder.setTypeface(font);

        TextView txtod =  findViewById(R.id.txtod);
        txtod.setTypeface(font1);

         shippingcharge =  findViewById(R.id.shippingcharge);
        shippingcharge.setTypeface(font);

         codcharge =  findViewById(R.id.codcharge);
        codcharge.setTypeface(font);

         txtaddress =  findViewById(R.id.txtaddress);
        txtaddress.setTypeface(font1);

         dlvaddress =  findViewById(R.id.dlvaddress);
        dlvaddress.setTypeface(font);

         // totalamount is assigned here. The store-details callback that writes it can only run
         // after onCreate returns, so it is never null there.
         totalamount=  findViewById(R.id.totalamount);
        totalamount.setTypeface(font);

        ImageView close = findViewById(R.id.closedd);
        TextView txttotalitem=  findViewById(R.id.txttotalitem);
        TextView txtshippingcharge=  findViewById(R.id.txtshippingcharge);
        TextView txtcodcharge=  findViewById(R.id.txtcodcharge);
        TextView txtdiscount=  findViewById(R.id.txtdiscount);
        TextView txtttamt=  findViewById(R.id.txtttamt);


        TextView txttotaldiscount =findViewById(R.id.txttotaldiscount);
        txttotaldiscount.setTypeface(font);
        final TextView totaldiscount =findViewById(R.id.totaldiscount);
        totaldiscount.setTypeface(font);
        TextView txttotaloldprice =findViewById(R.id.txttotaloldprice);
        txttotaloldprice.setTypeface(font);
        final TextView totaloldprice =findViewById(R.id.totaloldprice);
        totaloldprice.setTypeface(font);


        // Closes the summary sheet without changing orderplace, so codorder keeps the last chosen
        // method.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                blurlayout.setVisibility(View.GONE);
                extracod.setVisibility(View.GONE);
                // Plays slidedown on a view that was just set to GONE.
                extracod.startAnimation(slidedown);
            }
        });
        txttotalitem.setTypeface(font);
        txtshippingcharge.setTypeface(font);
        txtcodcharge.setTypeface(font);
        txtdiscount.setTypeface(font);
        txtttamt.setTypeface(font);


        // Second cart load. Besides the count and total it fills the old price and the product
        // discount, and it then chains the store-details request, which needs totalamountst for
        // the first grand total.
        if (uid!=null) {

            ApiServiceCartView apiService =
                    RetroClient.getApiServiceCartView();
            HashMap<String, RequestBody> params = new HashMap<>();
            params.put("vid", toRequestBody("YOUR_VENDOR_ID"));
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
                            // The old price and the discount come straight from the cart response
                            // and are not parsed as numbers.
                            totaloldprice.setText("₹ " + response.body().getOld_amount());
                            totaldiscount.setText("- ₹ " + response.body().getDiscount());


                            // Store details are requested only after a successful cart response.
                            // The charges and the gateway therefore stay at their defaults if the
                            // cart request fails.
                            final ApiServiceStoreDetails apiService =
                                    RetroClient.getApiServiceStoreDetails();
                            HashMap<String, RequestBody> params = new HashMap<>();
                            params.put("vid", toRequestBody("YOUR_VENDOR_ID"));


                            Call<GetLoginDetail> call1 = apiService.uploadImage(params);
                            call1.enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                    if (response.code() == 200) {
                                        if (response.body().getSuccess().equals("1")) {
                                            // Only the first entry in userRoles is read. The
                                            // vendor id, both charges and the gateway mode all
                                            // come from it.
                                            vendor_id = response.body().getUserRoles().get(0).getVendor_id();
                                            // Both charges go through Integer.parseInt, so the
                                            // server must send whole numbers. "0" becomes 0 and
                                            // the label reads "Free".
                                            codchargevalue = Integer.parseInt(response.body().getUserRoles().get(0).getCod_charge());
                                            shippingchargevalue = Integer.parseInt(response.body().getUserRoles().get(0).getShipping_charge());
                                            // The gateway mode picks the credentials to load. "1"
                                            // stores the Razorpay key from this response. "2" and
                                            // "3" start separate Paytm or PayU parameter requests
                                            // that fill their fields later.
                                            Payment_Mode = response.body().getUserRoles().get(0).getPayment_gateway();
                                            if (Payment_Mode.equals("1")){
                                                RAZORPAY_KEY = response.body().getUserRoles().get(0).getRazorpay_key();
                                            }
                                            if (Payment_Mode.equals("2")){
                                                GetParams();
                                            }
                                            if (Payment_Mode.equals("3")){
                                                GetPayuParams();
                                            }

                                            // The raw strings are compared with "0" for the
                                            // labels, while the parsed ints above feed the totals.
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
                                            // The first grand total adds both charges to the cart
                                            // total. For example, 1000 + 50 + 40 shows ₹ 1090. It
                                            // uses totalamountst as just set by this cart
                                            // response.
                                            int CODplusfinal = Integer.parseInt(totalamountst) + codchargevalue + shippingchargevalue;
                                            String finalss = String.valueOf(CODplusfinal);
                                            totalamount.setText("₹ " + finalss);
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


        // Confirms the order for the method in orderplace. "1" inserts a COD order at once. "2"
        // and "3" re-read the cart, create a pending order and then start the online gateway. "0"
        // does nothing.
        codorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The COD path asks for confirmation and then calls the order insert service
                // directly. It sends payment_status "0", payment_gateway "0", an empty transaction
                // id, and the current coupon and IP fields.
                if (orderplace.equals("1")){
                    final SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order_five.this, SweetAlertDialog.NORMAL_TYPE);
                    sDialog.setTitleText(STORE_NAME);
                    sDialog.setContentText("Are you sure to want to  this order?");
                    sDialog.setConfirmText("Yes!");
                    sDialog.setCancelText("No!");
                    sDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sDialog.dismiss();
                            final SpotsDialog progressDialog = new SpotsDialog(Address_list_order_five.this, R.style.Customfive);
                            progressDialog.show();
                            // The spinner is created only after the confirm dialog is dismissed,
                            // so cancelling with No sends nothing.
                            final ApiServiceOrderInsert apiService = RetroClient.getApiServiceOrderInsert();
                            HashMap<String, RequestBody> params = new HashMap<>();
                            params.put("vid", toRequestBody("YOUR_VENDOR_ID"));
                            params.put("uid", toRequestBody(uid));
                            params.put("address_id", toRequestBody(Address_id));
                            // The field name tranaction_id is sent exactly as spelled here.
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

                                            progressDialog.dismiss();
                                            SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order_five.this, SweetAlertDialog.SUCCESS_TYPE);
                                            sDialog.setTitleText(STORE_NAME);
                                            sDialog.setContentText(response.body().getMessage());
                                            sDialog.show();
                                            sDialog.setCanceledOnTouchOutside(false);
                                            sDialog.setCancelable(false);
                                            sDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                    sweetAlertDialog.dismiss();
                                                    // After a successful order the home activity is
                                                    // started. This activity is not finished in this
                                                    // block.
                                                    Intent in = new Intent(getApplicationContext(), MainActivity_Home_Five.class);
                                                    startActivity(in);
                                                }
                                            });

                                            Button button1 = (Button) sDialog.findViewById(R.id.confirm_button);
                                            button1.setBackgroundColor(button1.getResources().getColor(R.color.text_blue));

                                            Button button2 = (Button) sDialog.findViewById(R.id.cancel_button);
                                            button2.setBackgroundColor(button1.getResources().getColor(R.color.gray_btn_bg_color));


                                        }
                                        // "0" shows the server's message and leaves the user on
                                        // the checkout screen to try again.
                                        if (response.body().getSuccess().equals("0")) {
                                            progressDialog.dismiss();
                                            SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order_five.this);
                                            sDialog.setTitleText(STORE_NAME);
                                            sDialog.setContentText(response.body().getMessage());
                                            sDialog.show();
                                            sDialog.setCancelable(true);

                                            Button button1 = (Button) sDialog.findViewById(R.id.confirm_button);
                                            button1.setBackgroundColor(button1.getResources().getColor(R.color.text_blue));

                                            Button button2 = (Button) sDialog.findViewById(R.id.cancel_button);
                                            button2.setBackgroundColor(button1.getResources().getColor(R.color.gray_btn_bg_color));


                                        }
                                        if (response.body().getSuccess().equals("2")) {


                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                                    // A network failure shows a toast. Nothing on screen indicates
                                    // whether the server recorded the order.
                                    progressDialog.dismiss();
                                    Toast.makeText(Address_list_order_five.this, "Network error", Toast.LENGTH_LONG).show();
                                }
                            });


                        }
                    });
                    sDialog.show();

                    Button button1 = (Button) sDialog.findViewById(R.id.confirm_button);
                    button1.setBackgroundColor(button1.getResources().getColor(R.color.text_blue));

                    Button button2 = (Button) sDialog.findViewById(R.id.cancel_button);
                    button2.setBackgroundColor(button1.getResources().getColor(R.color.gray_btn_bg_color));

                }
                // Partial payment path. After confirmation it re-reads the cart total from the
                // server and does not use totalamountst. It computes 10% of the order and creates
                // a pending order to get an invoice id. Then it starts the gateway chosen by
                // Payment_Mode.
                if (orderplace.equals("2")){
                    final SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order_five.this, SweetAlertDialog.NORMAL_TYPE);
                    sDialog.setTitleText(STORE_NAME);
                    sDialog.setContentText("Are you sure to want to  this order?");
                    sDialog.setConfirmText("Yes!");
                    sDialog.setCancelText("No!");
                    sDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sDialog.dismiss();

                            // The cart is fetched again so the charged amount follows the server's
                            // current total, not the value shown on screen.
                            final ApiServiceCartView apiService =
                                    RetroClient.getApiServiceCartView();
                            HashMap<String, RequestBody> params = new HashMap<>();
                            params.put("vid", toRequestBody("YOUR_VENDOR_ID"));
                            params.put("uid", toRequestBody(uid));


                            Call<GetLoginDetail> call = apiService.uploadImage(params);
                            call.enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                    if (response.code() == 200) {

                                        if (response.body().getSuccess().equals("1")) {
                                            // chekcmethod "1" tells onTransactionResponse and
                                            // startpaymentPayU that this payment covers only the
                                            // partial share.
                                            chekcmethod = "1";
                                            // amm is the full order value: total minus discount
                                            // plus shipping, without the COD charge. With a total
                                            // of 1000, dis_amount 100 and shipping 40, amm is 940.
                                            // Integer division then gives 94, so 945 would also
                                            // give 94. finalVALUE is 9400, which is the paise
                                            // amount Razorpay expects, while Paytm and PayU get
                                            // the rupee value 94 as text.
                                            int amm = Integer.parseInt(response.body().getTotal_amount())-Integer.parseInt(dis_amount)+shippingchargevalue;
                                            // partial advance payment: 10% of the order total
                                            int TOTALVALUE=amm*10/100;
                                            int finalVALUE = TOTALVALUE * 100;
                                            // The dummy insert records a pending order with
                                            // payment_status "5" and payment_gateway "2". It
                                            // returns the invoice id before any money moves.
                                            final ApiServiceOrderInsertDummy apiService = RetroClient.getApiServiceOrderInsertDummy();
                                            HashMap<String, RequestBody> params = new HashMap<>();
                                            params.put("vid", toRequestBody("YOUR_VENDOR_ID"));
                                            params.put("uid", toRequestBody(uid));
                                            params.put("address_id", toRequestBody(Address_id));
                                            // Status "5" here, and "4" on the full path, are
                                            // repeated unchanged in the later Paytm insert and in
                                            // the PayU extras.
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

                                                            // invoice_id is stored before the gateway starts,
                                                            // because startPayment reads it for the Razorpay
                                                            // notes.
                                                            invoice_id = response.body().getInvoice_id();

                                                            // Exactly one gateway runs, chosen by Payment_Mode.
                                                            // No branch matches when the store-details response
                                                            // has not set it yet.
                                                            if (Payment_Mode.equals("1")){
                                                                startPayment(finalVALUE);
                                                            }
                                                            if (Payment_Mode.equals("2")){
                                                                // Finalamountpaytm is set before the checksum
                                                                // request, so onTransactionResponse can compare the
                                                                // paid amount with the requested 94.
                                                                Finalamountpaytm = String.valueOf(TOTALVALUE);
                                                                generateCheckSum (String.valueOf(TOTALVALUE));
                                                            }
                                                            // PayU receives the rupee amount as text, the same
                                                            // value as Paytm.
                                                            if (Payment_Mode.equals("3")){
                                                                startpaymentPayU (String.valueOf(TOTALVALUE));
                                                            }

                                                        }
                                                        // A "0" from the dummy insert shows the server's
                                                        // message and starts no payment.
                                                        if (response.body().getSuccess().equals("0")) {
                                                            SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order_five.this);
                                                            sDialog.setTitleText(STORE_NAME);
                                                            sDialog.setContentText(response.body().getMessage());
                                                            sDialog.show();
                                                            sDialog.setCancelable(true);

                                                            Button button1 = (Button) sDialog.findViewById(R.id.confirm_button);
                                                            button1.setBackgroundColor(button1.getResources().getColor(R.color.text_blue));

                                                            Button button2 = (Button) sDialog.findViewById(R.id.cancel_button);
                                                            button2.setBackgroundColor(button1.getResources().getColor(R.color.gray_btn_bg_color));


                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Call<GetLoginDetail> call, Throwable t) {

                                                }
                                            });
                                        }
                                        // A "0" from the cart re-read shows the server's message,
                                        // and no pending order is created.
                                        if (response.body().getSuccess().equals("0")) {
                                        SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order_five.this);
                                        sDialog.setTitleText(STORE_NAME);
                                        sDialog.setContentText(response.body().getMessage());
                                        sDialog.show();
                                        sDialog.setCancelable(true);

                                        Button button1 = (Button) sDialog.findViewById(R.id.confirm_button);
                                        button1.setBackgroundColor(button1.getResources().getColor(R.color.text_blue));

                                        Button button2 = (Button) sDialog.findViewById(R.id.cancel_button);
                                        button2.setBackgroundColor(button1.getResources().getColor(R.color.gray_btn_bg_color));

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

                    Button button1 = (Button) sDialog.findViewById(R.id.confirm_button);
                    button1.setBackgroundColor(button1.getResources().getColor(R.color.text_blue));

                    Button button2 = (Button) sDialog.findViewById(R.id.cancel_button);
                    button2.setBackgroundColor(button1.getResources().getColor(R.color.gray_btn_bg_color));

                }
                // Full online payment path. It does the same as the partial path, but with
                // chekcmethod "0", payment_status "4" and the whole amm charged.
                if (orderplace.equals("3")){

                    final SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order_five.this, SweetAlertDialog.NORMAL_TYPE);
                    sDialog.setTitleText(STORE_NAME);
                    sDialog.setContentText("Are you sure to want to  this order?");
                    sDialog.setConfirmText("Yes!");
                    sDialog.setCancelText("No!");
                    sDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sDialog.dismiss();


                            final ApiServiceCartView apiService =
                                    RetroClient.getApiServiceCartView();
                            HashMap<String, RequestBody> params = new HashMap<>();
                            params.put("vid", toRequestBody("YOUR_VENDOR_ID"));
                            params.put("uid", toRequestBody(uid));


                            Call<GetLoginDetail> call = apiService.uploadImage(params);
                            call.enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                    if (response.code() == 200) {

                                        if (response.body().getSuccess().equals("1")) {
                                            // chekcmethod "0" marks this payment as the whole
                                            // order value for the later order insert and the PayU
                                            // launch.
                                            chekcmethod = "0";
                                            // With a total of 1000, dis_amount 100 and shipping
                                            // 40, amm is 940 and finalVALUE is 94000 paise for
                                            // Razorpay. Paytm and PayU receive "940".
                                            int amm= Integer.parseInt(response.body().getTotal_amount())-Integer.parseInt(dis_amount)+shippingchargevalue;
                                            int finalVALUE = amm * 100;
                                            final ApiServiceOrderInsertDummy apiService = RetroClient.getApiServiceOrderInsertDummy();
                                            HashMap<String, RequestBody> params = new HashMap<>();
                                            params.put("vid", toRequestBody("YOUR_VENDOR_ID"));
                                            params.put("uid", toRequestBody(uid));
                                            params.put("address_id", toRequestBody(Address_id));
                                            // The pending order carries status "4", matching the
                                            // status onTransactionResponse sends when chekcmethod
                                            // is "0".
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
                                                            if (Payment_Mode.equals("1")){
                                                                startPayment(finalVALUE);
                                                            }
                                                            if (Payment_Mode.equals("2")){
                                                                // Finalamountpaytm gets the full rupee amount, which
                                                                // the Paytm response check compares against.
                                                                Finalamountpaytm = String.valueOf(amm);
                                                                generateCheckSum(String.valueOf(amm));
                                                            }
                                                            if (Payment_Mode.equals("3")){
                                                                startpaymentPayU (String.valueOf(amm));
                                                            }

                                                        }
                                                        if (response.body().getSuccess().equals("0")) {
                                                            SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order_five.this);
                                                            sDialog.setTitleText(STORE_NAME);
                                                            sDialog.setContentText(response.body().getMessage());
                                                            sDialog.show();
                                                            sDialog.setCancelable(true);

                                                            Button button1 = (Button) sDialog.findViewById(R.id.confirm_button);
                                                            button1.setBackgroundColor(button1.getResources().getColor(R.color.text_blue));

                                                            Button button2 = (Button) sDialog.findViewById(R.id.cancel_button);
                                                            button2.setBackgroundColor(button1.getResources().getColor(R.color.gray_btn_bg_color));


                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Call<GetLoginDetail> call, Throwable t) {

                                                }
                                            });
                                        }
                                        if (response.body().getSuccess().equals("0")) {
                                        SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order_five.this);
                                        sDialog.setTitleText(STORE_NAME);
                                        sDialog.setContentText(response.body().getMessage());
                                        sDialog.show();
                                        sDialog.setCancelable(true);

                                        Button button1 = (Button) sDialog.findViewById(R.id.confirm_button);
                                        button1.setBackgroundColor(button1.getResources().getColor(R.color.text_blue));

                                        Button button2 = (Button) sDialog.findViewById(R.id.cancel_button);
                                        button2.setBackgroundColor(button1.getResources().getColor(R.color.gray_btn_bg_color));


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

                    Button button1 = (Button) sDialog.findViewById(R.id.confirm_button);
                    button1.setBackgroundColor(button1.getResources().getColor(R.color.text_blue));

                    Button button2 = (Button) sDialog.findViewById(R.id.cancel_button);
                    button2.setBackgroundColor(button1.getResources().getColor(R.color.gray_btn_bg_color));

                }

            }
        });



        // mainlay and serachlay are swapped by the search and close icons. Only one of them is
        // visible at a time.
        final RelativeLayout  mainlay= findViewById(R.id.rel);
        final  RelativeLayout  serachlay= findViewById(R.id.serachlay);

        ImageView closess =  findViewById(R.id.closess);
        closess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainlay.setVisibility(View.VISIBLE);
                serachlay.setVisibility(View.GONE);

                mainlay.startAnimation(slidein);
                serachlay.startAnimation(slideout);


                // Closing the search panel reloads the address list. That rebuilds the adapter and
                // drops the filter and the radio selection, while Address_id keeps its value.
                getAddressList();

            }
        });




        // The search icon is shown or hidden by getAddressList, depending on whether any addresses
        // exist.
        search = findViewById(R.id.search);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mainlay.setVisibility(View.GONE);
                serachlay.setVisibility(View.VISIBLE);



                mainlay.startAnimation(slideout);
                serachlay.startAnimation(slidein);




            }
        });


    }//oncreate


    /**
     * Fetches the Paytm merchant fields for the vendor into the activity fields. It is called from
     * the store-details callback when Payment_Mode is "2". The request is asynchronous, so the
     * fields stay empty strings until success "1" arrives.
     */
    public void GetParams() {
        final ApiPaytmParams apiService = RetroClient.getApiPaytmParams();
        HashMap<String, RequestBody> params = new HashMap<>();
        params.put("vid", toRequestBody("YOUR_VENDOR_ID"));
        Call<GetLoginDetail> call = apiService.uploadImage(params);
        call.enqueue(new Callback<GetLoginDetail>() {
            @Override
            public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                if (response.code() == 200) {
                    // All five values are copied from a single response, so they always come from
                    // the same answer.
                    if (response.body().getSuccess().equals("1")) {
                        M_ID = response.body().getM_ID();
                        CHANNEL_ID = response.body().getCHANNEL_ID();
                        INDUSTRY_TYPE_ID = response.body().getINDUSTRY_TYPE_ID();
                        WEBSITE = response.body().getWEBSITE();
                        MERCHANTKEY = response.body().getMERCHANTKEY();

                    }
                    // A "401" response changes nothing, and the fields stay as they were.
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
     * Fetches the PayU merchant key and salt when Payment_Mode is "3". startpaymentPayU forwards
     * them as intent extras, so they stay empty if this response has not arrived yet.
     */
    public void GetPayuParams() {
        final ApiPayuParams apiService = RetroClient.getApiPayuParams();
        HashMap<String, RequestBody> params = new HashMap<>();
        params.put("vid", toRequestBody("YOUR_VENDOR_ID"));
        Call<GetLoginDetail> call = apiService.uploadImage(params);
        call.enqueue(new Callback<GetLoginDetail>() {
            @Override
            public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                if (response.code() == 200) {
                    if (response.body().getSuccess().equals("1")) {
                        // Only success "1" stores the values. Any other response leaves the empty
                        // defaults in place.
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




    // Loads the user's saved addresses into the list
    public void getAddressList() {
        // Without a uid no request is sent and the list keeps its current adapter.
        if (uid == null) return;

        // The spinner is dismissed on success "1", on success "0" and on network failure.
        final SpotsDialog progressDialog = new SpotsDialog(Address_list_order_five.this, R.style.Customfive);
        progressDialog.show();

        ApiServiceAddressList apiService =
                RetroClient.getApiServiceAddressList();
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("uid", toRequestBody(uid));

        Call<GetLoginDetail> call = apiService.uploadImage(map);
        call.enqueue(new Callback<GetLoginDetail>() {
            @Override
            public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                if (response.code() == 200) {
                    if (response.body().getSuccess().equals("1")) {
                        progressDialog.dismiss();




                        // Each address becomes a ProductItem. The display name is the first and
                        // last name joined with one space, and that name is also the text the
                        // search filter matches.
                        mListItem2 = new ArrayList<>();
                        mListItem2.clear();
                        // The search icon appears only when the server returns addresses.
                        search.setVisibility(View.VISIBLE);
                        for (int i = 0; i < response.body().getUserRoles().size(); i++) {

                            ProductItem cartItem = new ProductItem();
                            cartItem.setAddress_id(response.body().getUserRoles().get(i).getAddress_id());
                            cartItem.setAddress(response.body().getUserRoles().get(i).getAddress());
                            // getName concatenates the two parts. A missing last name gives a
                            // trailing space, or the text "null" if the getter returns null.
                            cartItem.setName(response.body().getUserRoles().get(i).getFirst_name() + " " + response.body().getUserRoles().get(i).getLast_name());

                            cartItem.setFname(response.body().getUserRoles().get(i).getFirst_name());
                            cartItem.setLname(response.body().getUserRoles().get(i).getLast_name());
                            cartItem.setEmail(response.body().getUserRoles().get(i).getEmail());
                            cartItem.setMobile_no(response.body().getUserRoles().get(i).getMobile_no());
                            cartItem.setLandmark(response.body().getUserRoles().get(i).getLandmark());
                            cartItem.setCity(response.body().getUserRoles().get(i).getCity());
                            cartItem.setCountry(response.body().getUserRoles().get(i).getCountry());
                            cartItem.setState(response.body().getUserRoles().get(i).getState());
                            cartItem.setZipcode(response.body().getUserRoles().get(i).getZip_code());
                            mListItem2.add(cartItem);


                        }

                        // A new adapter replaces the old one, which resets its selection index to
                        // -1. Address_id keeps whatever was chosen earlier even though no radio
                        // appears checked.
                        mAdapter = new AddToCartAdapter(Address_list_order_five.this, mListItem2);
                        list.setAdapter(mAdapter);


                    }
                    // With no addresses an empty adapter replaces the old rows, and the search
                    // icon is hidden.
                    if (response.body().getSuccess().equals("0")) {

                        progressDialog.dismiss();
                         search.setVisibility(View.GONE);
                        mListItem2 = new ArrayList<>();
                        mAdapter = new AddToCartAdapter(Address_list_order_five.this, mListItem2);
                        list.setAdapter(mAdapter);

                    }
                    // A success value of "2" leaves the spinner showing.
                    if (response.body().getSuccess().equals("2")) {


                    }
                }
            }

            @Override
            public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                // A network failure shows a toast, and the previous rows stay on screen.
                progressDialog.dismiss();
                Toast.makeText(Address_list_order_five.this, "Network error", Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Wraps a string as a text/plain request body for the multipart maps that every service call
     * here takes. It is static and reads no activity state.
     */
    public static RequestBody toRequestBody(String value) {
        // The string's characters become the body content with the text/plain media type.
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), value);
        return body;

    }



    /**
     * Opens Razorpay checkout for value, an amount in paise such as 9400 for ₹94. It prefills the
     * user's email and phone, and attaches the vendor, user, invoice and address ids to the
     * payment as notes. The result arrives in onPaymentSuccess or onPaymentError.
     */
    public void startPayment(int value) {
        /**
         * Instantiate Checkout
         */
        Checkout.preload(Address_list_order_five.this);
        // The key comes from the store-details response. It is empty when the store's gateway is
        // not Razorpay.
        Checkout checkout = new Checkout();


        // setKeyID has to come before open, because checkout uses this key to open the payment.
        checkout.setKeyID(RAZORPAY_KEY);
        /**
         * Pass your payment options to the Razorpay Checkout as a JSONObject
         */
        try {
            // Any JSONException while building the options, or an exception from open, is caught
            // below and shown as a toast.
            JSONObject options = new JSONObject();
            options.put("name", Name);
            options.put("description", "Online Paymeny - " + STORE_NAME);
            options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png");
            options.put("currency", "INR");
            // The amount is an integer count of paise, as the callers compute it with the * 100
            // step.
            options.put("amount", value);
            // payment_capture 1 asks Razorpay to capture the payment automatically.
            options.put("payment_capture", 1);


            JSONObject preFill = new JSONObject();
            preFill.put("email", Email);
            preFill.put("contact", Mobile);
            JSONObject notes = new JSONObject();
            // These notes tie the payment to the pending order created just before, through
            // invoice_id and address_id.
            notes.put("merchant_order_id", vendor_id);
            notes.put("uid", user_id);
            notes.put("invoice_id", invoice_id);
            notes.put("address_id", Address_id);
            options.put("notes", notes);


            options.put("prefill", preFill);

            // open starts Razorpay's checkout screen over this activity, and the result comes back
            // through the PaymentResultListener methods.
            checkout.open(this, options);
        } catch (Exception e) {
            Toast.makeText(this, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Shows a fixed success message, and its confirm button opens the home activity. No order
     * insert runs in this method.
     */
    @SuppressWarnings("unused")
    @Override
    public void onPaymentSuccess(String razorpayPaymentID) {
        try {


            SweetAlertDialog sDialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
            sDialog.setTitleText(STORE_NAME);
            sDialog.setContentText("Your Order Placed Successfully");
            // The dialog can only be closed with its confirm button, so the user always goes
            // through to the home activity.
            sDialog.show();
            sDialog.setCanceledOnTouchOutside(false);
            sDialog.setCancelable(false);
            // Starting the home activity does not finish this one.
            sDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                    Intent in = new Intent(getApplicationContext(), MainActivity_Home_Five.class);
                    startActivity(in);
                }
            });

            Button button1 = (Button) sDialog.findViewById(R.id.confirm_button);
            button1.setBackgroundColor(button1.getResources().getColor(R.color.text_blue));

            Button button2 = (Button) sDialog.findViewById(R.id.cancel_button);
            button2.setBackgroundColor(button1.getResources().getColor(R.color.gray_btn_bg_color));



        } catch (Exception e) {
            Log.e(TAG, "Exception in onPaymentSuccess", e);
        }
    }

    /**
     * Shows Razorpay's failure description. Confirming only closes the dialog, so the user stays
     * on checkout and can pick a payment method again.
     */
    @SuppressWarnings("unused")
    @Override
    public void onPaymentError(int code, String description) {
        try {

            SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order_five.this, SweetAlertDialog.ERROR_TYPE);
            sDialog.setTitleText(STORE_NAME);
            // The description text from Razorpay is shown as it arrives, after a fixed prefix.
            sDialog.setContentText("Payment failed: " + description);
            sDialog.setCancelable(false);
            sDialog.setCanceledOnTouchOutside(false);
            sDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();

                }
            });

            // show runs after the listeners are set, and the button colors are applied after show
            // because the buttons are looked up only then.
            sDialog.show();

            Button button1 = (Button) sDialog.findViewById(R.id.confirm_button);
            button1.setBackgroundColor(button1.getResources().getColor(R.color.text_blue));

            Button button2 = (Button) sDialog.findViewById(R.id.cancel_button);
            button2.setBackgroundColor(button1.getResources().getColor(R.color.gray_btn_bg_color));
        } catch (Exception e) {
            Log.e(TAG, "Exception in onPaymentError", e);
        }
    }

    /**
     * Requests a Paytm checksum for finalamount from a separate Retrofit endpoint. Its base URL is
     * read from a JVM system property and falls back to a fixed default. On a non-null hash it
     * starts the Paytm transaction with the same Paytm object, so the order id and amount match
     * what was signed.
     */
    private void generateCheckSum(String finalamount) {
        // The amount is trimmed before it goes into the Paytm object and from there into the
        // checksum request.
        String amounttoPaytm = finalamount.trim();
        //creating a retrofit object.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(System.getProperty("paytm.checksum.url", "https://shopdesk.example/")).addConverterFactory(GsonConverterFactory.create()).build();

        //creating the retrofit api service
        Api apiService = retrofit.create(Api.class);

        //creating paytm object
        final Paytm paytm = new Paytm(M_ID, CHANNEL_ID, amounttoPaytm, WEBSITE, CALLBACK_URL, INDUSTRY_TYPE_ID, MERCHANTKEY);

        //creating a call object from the apiService
        Call<Checksum> call = apiService.getChecksum(paytm.getmId(), paytm.getOrderId(), paytm.getCustId(), paytm.getChannelId(), paytm.getTxnAmount(), paytm.getWebsite(), paytm.getCallBackUrl(), paytm.getIndustryTypeId(), paytm.getMERCHANTKEY());

        //making the call to generate checksum
        call.enqueue(new Callback<Checksum>() {
            // A failed HTTP status, an empty body or a missing hash all end in the same error
            // toast, and no payment starts.
            @Override
            public void onResponse(Call<Checksum> call, Response<Checksum> response) {



                //once we get the checksum we will initiailize the payment.
                //the method is taking the checksum we got and the paytm object as the parameter
                if (response.isSuccessful() && response.body() != null && response.body().getChecksumHash() != null) {
                    // The paytm object created above is passed on, so the parameter map uses
                    // exactly the values the checksum was computed over.
                    initializePaytmPayment(response.body().getChecksumHash(), paytm);
                } else {
                    Toast.makeText(Address_list_order_five.this, "Error in payment", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<Checksum> call, Throwable t) {
                Toast.makeText(Address_list_order_five.this, "Network error", Toast.LENGTH_LONG).show();
            }
        });
    }

        /**
         * Builds the Paytm order parameters, signed by checksumHash, and starts the transaction on
         * the production service. This activity is both the context and the callback, so the
         * outcome arrives in onTransactionResponse or one of the error methods below.
         */
        private void initializePaytmPayment(String checksumHash, Paytm paytm) {

            //getting paytm service
            PaytmPGService Service = PaytmPGService.getProductionService();

            //creating a hashmap and adding all the values required
            Map<String, String> paramMap = new HashMap<>();
            // MID comes from the M_ID field, while the other values are read back from the paytm
            // object used for the checksum.
            paramMap.put("MID", M_ID);

            paramMap.put("ORDER_ID", paytm.getOrderId());
            paramMap.put("CUST_ID", paytm.getCustId());
            paramMap.put("CHANNEL_ID", paytm.getChannelId());
            paramMap.put("TXN_AMOUNT", paytm.getTxnAmount());
            paramMap.put("WEBSITE", paytm.getWebsite());
            //URL Paytm redirects to once the transaction completes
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
         * Handles Paytm's result. The order is posted only when STATUS is TXN_SUCCESS and the paid
         * amount, truncated to an int, equals Finalamountpaytm. For example, TXNAMOUNT "94.00"
         * gives 94.0, then 94, then "94", which matches Finalamountpaytm "94". Any other status or
         * a mismatch shows RESPMSG in an error dialog.
         */
        @Override
        public void onTransactionResponse(Bundle inResponse) {

        // The amount is read from the bundle and turned into a string first, so any stored type
        // can go through the Double conversion.
        String amountadd = String.valueOf(inResponse.get("TXNAMOUNT"));
       // new Double parses the text and throws NumberFormatException when the text is not numeric.
       double amountpay = new Double(amountadd); 
        // The cast drops the fraction, so "94.50" becomes 94, and its comparison succeeds only
        // when Finalamountpaytm is also "94".
        int finalamount = (int) amountpay;





            // Both conditions must hold before any order insert is sent.
            if (inResponse.get("STATUS").equals("TXN_SUCCESS") && String.valueOf(finalamount).equals(Finalamountpaytm)){
                // chekcmethod "0" is the full payment and sends payment_status "4". "1" is the
                // partial payment and sends "5". Both send the Paytm TXNID and TXNAMOUNT with the
                // current address, coupon and IP fields.
                if (chekcmethod.equals("0")) {
                    final SpotsDialog progressDialog = new SpotsDialog(Address_list_order_five.this, R.style.Customfive);
                    progressDialog.show();

                    // This is the real order insert. The earlier dummy insert only created the
                    // pending record that gave the invoice id.
                    final ApiServiceOrderInsert apiService = RetroClient.getApiServiceOrderInsert();
                    HashMap<String, RequestBody> params = new HashMap<>();
                    params.put("vid", toRequestBody("YOUR_VENDOR_ID"));
                    params.put("uid", toRequestBody(uid));
                    params.put("address_id", toRequestBody(Address_id));
                    // The status matches the one the full path used for its dummy insert.
                    params.put("payment_status", toRequestBody("4"));
                    params.put("app_status", toRequestBody("1"));
                    // TXNID is read from the bundle and converted with toString, so a missing key
                    // throws NullPointerException at this point.
                    params.put("tranaction_id", toRequestBody(inResponse.get("TXNID").toString()));
                    params.put("payment_gateway", toRequestBody("2"));
                    params.put("coupon_id", toRequestBody(Coupon_id));
                    params.put("dis_amount", toRequestBody(dis_amount));
                    params.put("ip_address", toRequestBody(IPaddress));
                    // The paid amount goes to the server as Paytm returned it, not the truncated
                    // int.
                    params.put("TXNAMOUNT", toRequestBody(inResponse.get("TXNAMOUNT").toString()));

                    Call<GetLoginDetail> call = apiService.uploadImage(params);
                    call.enqueue(new Callback<GetLoginDetail>() {
                        @Override
                        public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                            if (response.code() == 200) {
                                if (response.body().getSuccess().equals("1")) {

                                    progressDialog.dismiss();
                                    SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order_five.this, SweetAlertDialog.SUCCESS_TYPE);
                                    sDialog.setTitleText(STORE_NAME);
                                    sDialog.setContentText(response.body().getMessage());
                                    sDialog.show();
                                    sDialog.setCanceledOnTouchOutside(false);
                                    sDialog.setCancelable(false);
                                    sDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            sweetAlertDialog.dismiss();
                                            Intent in = new Intent(getApplicationContext(), MainActivity_Home_Five.class);
                                            startActivity(in);
                                        }
                                    });

                                    Button button1 = (Button) sDialog.findViewById(R.id.confirm_button);
                                    button1.setBackgroundColor(button1.getResources().getColor(R.color.itemblack));

                                    Button button2 = (Button) sDialog.findViewById(R.id.cancel_button);
                                    button2.setBackgroundColor(button1.getResources().getColor(R.color.gray_btn_bg_color));


                                }
                                if (response.body().getSuccess().equals("0")) {
                                    progressDialog.dismiss();
                                    SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order_five.this);
                                    sDialog.setTitleText(STORE_NAME);
                                    sDialog.setContentText(response.body().getMessage());
                                    sDialog.show();
                                    sDialog.setCancelable(true);

                                    Button button1 = (Button) sDialog.findViewById(R.id.confirm_button);
                                    button1.setBackgroundColor(button1.getResources().getColor(R.color.itemblack));

                                    Button button2 = (Button) sDialog.findViewById(R.id.cancel_button);
                                    button2.setBackgroundColor(button1.getResources().getColor(R.color.gray_btn_bg_color));


                                }
                                if (response.body().getSuccess().equals("2")) {


                                }
                            }
                        }

                        // The payment succeeded but this request failed, so the toast tells the
                        // user to contact the store and nothing is retried.
                        @Override
                        public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                            progressDialog.dismiss();
                            // The user stays on checkout with no record on screen of the
                            // transaction id.
                            Toast.makeText(Address_list_order_five.this, "Payment received but the order could not be saved. Please contact the store.", Toast.LENGTH_LONG).show();

                        }
                    });

                }
                // Partial path. The fields match the full path except payment_status "5".
                if (chekcmethod.equals("1")) {


                    final SpotsDialog progressDialog = new SpotsDialog(Address_list_order_five.this, R.style.Customfive);
                    progressDialog.show();

                    final ApiServiceOrderInsert apiService = RetroClient.getApiServiceOrderInsert();
                    HashMap<String, RequestBody> params = new HashMap<>();
                    params.put("vid", toRequestBody("YOUR_VENDOR_ID"));
                    params.put("uid", toRequestBody(uid));
                    params.put("address_id", toRequestBody(Address_id));
                    // "5" matches the status the partial path used for its dummy insert.
                    params.put("payment_status", toRequestBody("5"));
                    params.put("app_status", toRequestBody("1"));
                    params.put("tranaction_id", toRequestBody(inResponse.get("TXNID").toString()));
                    params.put("payment_gateway", toRequestBody("2"));
                    params.put("coupon_id", toRequestBody(Coupon_id));
                    params.put("dis_amount", toRequestBody(dis_amount));
                    params.put("ip_address", toRequestBody(IPaddress));
                    params.put("TXNAMOUNT", toRequestBody(inResponse.get("TXNAMOUNT").toString()));
                    Call<GetLoginDetail> call = apiService.uploadImage(params);
                    call.enqueue(new Callback<GetLoginDetail>() {
                        @Override
                        public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                            if (response.code() == 200) {
                                if (response.body().getSuccess().equals("1")) {

                                    progressDialog.dismiss();
                                    SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order_five.this, SweetAlertDialog.SUCCESS_TYPE);
                                    sDialog.setTitleText(STORE_NAME);
                                    sDialog.setContentText(response.body().getMessage());
                                    sDialog.show();
                                    sDialog.setCanceledOnTouchOutside(false);
                                    sDialog.setCancelable(false);
                                    sDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            sweetAlertDialog.dismiss();
                                            Intent in = new Intent(getApplicationContext(), MainActivity_Home_Five.class);
                                            startActivity(in);
                                        }
                                    });

                                    Button button1 = (Button) sDialog.findViewById(R.id.confirm_button);
                                    button1.setBackgroundColor(button1.getResources().getColor(R.color.itemblack));

                                    Button button2 = (Button) sDialog.findViewById(R.id.cancel_button);
                                    button2.setBackgroundColor(button1.getResources().getColor(R.color.gray_btn_bg_color));


                                }
                                if (response.body().getSuccess().equals("0")) {
                                    progressDialog.dismiss();
                                    SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order_five.this);
                                    sDialog.setTitleText(STORE_NAME);
                                    sDialog.setContentText(response.body().getMessage());
                                    sDialog.show();
                                    sDialog.setCancelable(true);

                                    Button button1 = (Button) sDialog.findViewById(R.id.confirm_button);
                                    button1.setBackgroundColor(button1.getResources().getColor(R.color.itemblack));

                                    Button button2 = (Button) sDialog.findViewById(R.id.cancel_button);
                                    button2.setBackgroundColor(button1.getResources().getColor(R.color.gray_btn_bg_color));


                                }
                                if (response.body().getSuccess().equals("2")) {


                                }
                            }
                        }

                        // Same handling as the full path when the order request fails after
                        // payment.
                        @Override
                        public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                            progressDialog.dismiss();
                            Toast.makeText(Address_list_order_five.this, "Payment received but the order could not be saved. Please contact the store.", Toast.LENGTH_LONG).show();

                        }
                    });
                }



            }
            else {


                // Covers both a non-success status and an amount mismatch. The dialog only closes
                // and the user stays on checkout.
                SweetAlertDialog sDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
                sDialog.setTitleText("SHOPDESK");
                // RESPMSG comes from the Paytm response bundle and is shown unchanged.
                sDialog.setContentText(inResponse.get("RESPMSG").toString());
                sDialog.setCancelable(false);
                sDialog.setCanceledOnTouchOutside(false);
                sDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();

                    }
                });

                sDialog.show();

                Button button1 = (Button) sDialog.findViewById(R.id.confirm_button);
                button1.setBackgroundColor(button1.getResources().getColor(R.color.itemblack));

                Button button2 = (Button) sDialog.findViewById(R.id.cancel_button);
                button2.setBackgroundColor(button1.getResources().getColor(R.color.gray_btn_bg_color));
            }

        }

        /**
         * Called by the Paytm SDK when there is no network. It shows a dialog whose confirm button
         * finishes this activity, and it also shows a toast.
         */
        @Override
        public void networkNotAvailable() {


            // The dialog cannot be dismissed by touch or back, so confirming is the only way out,
            // and confirming ends checkout.
            SweetAlertDialog sDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
            sDialog.setTitleText("SHOPDESK");
            sDialog.setContentText("Network error");
            sDialog.setCancelable(false);
            sDialog.setCanceledOnTouchOutside(false);
            // finish runs after the dialog is dismissed, so the user returns to the previous
            // screen.
            sDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                    finish();
                }
            });

            sDialog.show();

            Button button1 = (Button) sDialog.findViewById(R.id.confirm_button);
            button1.setBackgroundColor(button1.getResources().getColor(R.color.itemblack));

            Button button2 = (Button) sDialog.findViewById(R.id.cancel_button);
            button2.setBackgroundColor(button1.getResources().getColor(R.color.gray_btn_bg_color));

            // The toast repeats the dialog's message.
            Toast.makeText(Address_list_order_five.this, "Network error", Toast.LENGTH_LONG).show();
        }

        /**
         * Paytm client authentication failed. The SDK message is shown, and confirming finishes
         * the activity.
         */
        @Override
        public void clientAuthenticationFailed(String inErrorMessage) {

            SweetAlertDialog sDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
            sDialog.setTitleText("SHOPDESK");
            // inErrorMessage is shown as the SDK passes it.
            sDialog.setContentText(inErrorMessage);
            sDialog.setCancelable(false);
            sDialog.setCanceledOnTouchOutside(false);
            sDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                    finish();
                }
            });

            sDialog.show();

            Button button1 = (Button) sDialog.findViewById(R.id.confirm_button);
            button1.setBackgroundColor(button1.getResources().getColor(R.color.itemblack));

            Button button2 = (Button) sDialog.findViewById(R.id.cancel_button);
            button2.setBackgroundColor(button1.getResources().getColor(R.color.gray_btn_bg_color));
        }

        /**
         * A UI error inside the Paytm flow. It is handled like the authentication failure: message
         * dialog, then finish.
         */
        @Override
        public void someUIErrorOccurred(String inErrorMessage) {
            SweetAlertDialog sDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
            sDialog.setTitleText("SHOPDESK");
            sDialog.setContentText(inErrorMessage);
            sDialog.setCancelable(false);
            sDialog.setCanceledOnTouchOutside(false);
            sDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                    finish();
                }
            });

            sDialog.show();

            Button button1 = (Button) sDialog.findViewById(R.id.confirm_button);
            button1.setBackgroundColor(button1.getResources().getColor(R.color.itemblack));

            Button button2 = (Button) sDialog.findViewById(R.id.cancel_button);
            button2.setBackgroundColor(button1.getResources().getColor(R.color.gray_btn_bg_color));

        }

        /**
         * The Paytm payment page failed to load. The SDK message is shown and confirming finishes
         * the activity, while the error code and URL are not displayed.
         */
        @Override
        public void onErrorLoadingWebPage(int iniErrorCode, String inErrorMessage, String inFailingUrl) {

            SweetAlertDialog sDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
            sDialog.setTitleText("SHOPDESK");
            sDialog.setContentText(inErrorMessage);
            sDialog.setCancelable(false);
            sDialog.setCanceledOnTouchOutside(false);
            sDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                    finish();
                }
            });

            sDialog.show();

            Button button1 = (Button) sDialog.findViewById(R.id.confirm_button);
            button1.setBackgroundColor(button1.getResources().getColor(R.color.itemblack));

            Button button2 = (Button) sDialog.findViewById(R.id.cancel_button);
            button2.setBackgroundColor(button1.getResources().getColor(R.color.gray_btn_bg_color));

        }

        /**
         * Back pressed during a Paytm payment only shows a toast. No dialog opens and the activity
         * stays open.
         */
        @Override
        public void onBackPressedCancelTransaction() {
            Toast.makeText(this, "Back Pressed", Toast.LENGTH_LONG).show();
        }

        /**
         * The user cancelled inside Paytm. The dialog shows the message followed by the whole
         * response bundle's text, and confirming finishes the activity.
         */
        @Override
        public void onTransactionCancel(String inErrorMessage, Bundle inResponse) {
            SweetAlertDialog sDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
            sDialog.setTitleText("SHOPDESK");
            // The bundle's toString output is appended directly to the message, with no separator.
            sDialog.setContentText(inErrorMessage + inResponse.toString());
            sDialog.setCancelable(false);
            sDialog.setCanceledOnTouchOutside(false);
            sDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                    finish();
                }
            });

            sDialog.show();

            Button button1 = (Button) sDialog.findViewById(R.id.confirm_button);
            button1.setBackgroundColor(button1.getResources().getColor(R.color.itemblack));

            Button button2 = (Button) sDialog.findViewById(R.id.cancel_button);
            button2.setBackgroundColor(button1.getResources().getColor(R.color.gray_btn_bg_color));

        }



    /**
     * Launches PayUMoneyActivity with the user's details, the rupee amount as text, the merchant
     * key and salt, and the order fields. payment_status is "4" when chekcmethod is "0" (full) and
     * "5" when it is "1" (partial). Any other chekcmethod value launches nothing.
     */
    public void startpaymentPayU (String value){


    // chekcmethod has been set by the codorder flow before the dummy insert that leads here.
    if (chekcmethod.equals("0")){
        Intent intent = new Intent(getApplicationContext(), PayUMoneyActivity.class );
        intent.putExtra("name", Name);
        intent.putExtra("email", Email);
        intent.putExtra("amount",value);
        intent.putExtra("phone", Mobile);
        intent.putExtra("id", uid);
        intent.putExtra("mMerchantKey", mMerchantKey);
        intent.putExtra("mSalt", mSalt);

        intent.putExtra("vid", "YOUR_VENDOR_ID");
        intent.putExtra("uid", uid);
        intent.putExtra("address_id", Address_id);
        // These extras repeat the dummy insert's fields, so the PayU activity has everything it
        // needs to post the final order.
        intent.putExtra("payment_status", "4");
        intent.putExtra("app_status", "1");
        intent.putExtra("payment_gateway", "2");
        intent.putExtra("coupon_id", Coupon_id);
        intent.putExtra("dis_amount", dis_amount);
        intent.putExtra("ip_address", IPaddress);
        startActivity(intent);
    }
    // Same extras as the full branch. Only payment_status differs.
    if (chekcmethod.equals("1")){
        Intent intent = new Intent(getApplicationContext(), PayUMoneyActivity.class );
        intent.putExtra("name", Name);
        intent.putExtra("email", Email);
        intent.putExtra("amount",value);
        intent.putExtra("phone", Mobile);
        intent.putExtra("id", uid);
        intent.putExtra("mMerchantKey", mMerchantKey);
        intent.putExtra("mSalt", mSalt);

        intent.putExtra("vid", "YOUR_VENDOR_ID");
        intent.putExtra("uid", uid);
        intent.putExtra("address_id", Address_id);
        // "5" matches the partial path's dummy insert status.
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
     * Asks the server for the client's IP and stores it in IPaddress, which later goes with orders
     * and PayU launches. It needs a uid, which is sent as vendor_id.
     */
    public void getIP() {
        // Without a uid, IPaddress stays an empty string.
        if (uid == null) return;
        final ApiServiceGetIp apiService = RetroClient.getApiServiceGetIp();
        HashMap<String, RequestBody> params = new HashMap<>();
        // The same vendor_id and device_from pairing is used by the zip lookup.
        params.put("vendor_id", toRequestBody(uid));
        params.put("device_from", toRequestBody("1"));
        Call<GetLoginDetail> call = apiService.uploadImage(params);
        call.enqueue(new Callback<GetLoginDetail>() {
            @Override
            public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                if (response.code() == 200) {
                    // Any 200 response overwrites IPaddress, whatever its success value, so a
                    // missing ip in the body makes it null.
                    IPaddress = response.body().getIp();
                }
            }

            @Override
            public void onFailure(Call<GetLoginDetail> call, Throwable t) {

            }
        });}

        /**
         * dialogcheck "0" finishes the activity. "1" closes the coupon dialog and resets the flag,
         * so a second back press then finishes.
         */
        @Override
        public void onBackPressed () {
            // The value is checked for "0" first. Reaching the "1" branch means the dialog was
            // opened by the coupon selector.
            if (dialogcheck .equals( "0")){
                finish();
            }
            // dialog123 is non-null whenever dialogcheck is "1", because only the selector's click
            // sets that value, right after it builds the dialog.
            if (dialogcheck.equals("1")) {
                dialogcheck = "0";
                dialog123.dismiss();
            }
        }




    /**
     * Lists coupons with one radio per row and keeps a single selection. Picking a row writes the
     * coupon name into the shared Coupon_name field and into the dialog's cpprice label, which the
     * dialog's apply button then reads.
     */
    public class AddToCartAdapterCoupon extends BaseAdapter {



        /**
         * ctx is only used to get the layout inflater service.
         */
        Context ctx;
        /**
         * mToppingListItem is the list passed in, mListItem3, and is read by position in getView
         * and the click listeners.
         */
        ArrayList<ProductItem> mToppingListItem;
        private LayoutInflater inflater = null;
        /**
         * selected is declared here and not read by the methods shown.
         */
        RadioButton selected = null;
        private RadioButton mSelectedRB;
        /**
         * mSelectedPosition -1 means no row is selected. mSelectedRB is the radio view last
         * tapped, which gets unchecked when another row is picked.
         */
        private int mSelectedPosition = -1;

        /**
         * The adapter keeps the caller's list reference, not a copy.
         */
        public AddToCartAdapterCoupon(Context context, ArrayList<ProductItem> data) {

            ctx = context;
            mToppingListItem = data;
            inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * The row count is the list size, so an empty list shows no rows.
         */
        @Override
        public int getCount() {

            return mToppingListItem.size();
        }

        /**
         * Returns the position itself, not the ProductItem. Callers get the data through
         * mToppingListItem.
         */
        @Override
        public Object getItem(int arg0) {

            return arg0;
        }

        @Override
        public long getItemId(int arg0) {

            return arg0;
        }

        /**
         * Inflates a new row on every call and ignores convertView. Each returned view therefore
         * carries fresh listeners bound to its own position.
         */
        @SuppressLint("NewApi")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // The Holder only groups view references for this call. Nothing attaches it to the row
            // as a tag.
            final Holder holder = new Holder();
            View vi = convertView;
            // Inflating with a null parent means the root layout's params from XML are not
            // applied.
            vi = inflater.inflate(R.layout.couponlist_item_five, null);


            holder.rdcheck = vi.findViewById(R.id.rdcheck);
            holder.rdcheck.setTypeface(font);

            holder.fname = vi.findViewById(R.id.name);
            holder.fname.setTypeface(font);


            holder.mainll = vi.findViewById(R.id.mainll);

            holder.code_button = vi.findViewById(R.id.code_button);
            holder.code_button.setTypeface(font);



            // The coupon name appears on the code button, and the apply_for text goes below it.
            holder.code_button.setText(mToppingListItem.get(position).getCoupon_name());





            // apply_for is shown after a fixed label, exactly as the server sent it.
            holder.fname.setText("Apply For : " + mToppingListItem.get(position).getApply_for());


            holder.fname.setVisibility(View.VISIBLE);



            // rbFolder is the same view as holder.rdcheck, looked up again so the listeners can
            // reach it as a final local.
            final RadioButton rbFolder = (RadioButton)vi.findViewById(R.id.rdcheck);
            // Tapping a radio records the coupon name in both the label and the shared field,
            // unchecks the previously tapped radio if it belongs to another row, and remembers
            // this row as selected.
            rbFolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cpprice.setText(mToppingListItem.get(position).getCoupon_name());
                    Coupon_name = mToppingListItem.get(position).getCoupon_name();


                    // The check compares positions, not views, so tapping the already selected row
                    // again leaves it checked.
                    if(position != mSelectedPosition && mSelectedRB != null){
                        mSelectedRB.setChecked(false);
                    }
                    // The position is stored first so the rebinding logic below can restore the
                    // checked state after scrolling.
                    mSelectedPosition = position;


                    // The tapped view becomes the radio to uncheck on the next different pick.
                    mSelectedRB = (RadioButton)view;
                }
            });


            // Rows are rebuilt as they scroll, so the checked state comes from mSelectedPosition.
            // That keeps exactly one row checked even after its original view is gone.
            if(mSelectedPosition != position){
                rbFolder.setChecked(false);
            }else{
                rbFolder.setChecked(true);

                if(mSelectedRB != null && rbFolder != mSelectedRB){
                    mSelectedRB = rbFolder;
                }
            }


            // Tapping anywhere on the row acts like tapping its radio. callOnClick only runs the
            // listener and does not toggle the button, so the checked state is set explicitly
            // afterwards.
            holder.mainll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // After callOnClick, mSelectedPosition equals this position, so the else
                    // branch checks the radio.
                    rbFolder.callOnClick();
                    if(mSelectedPosition != position){
                        rbFolder.setChecked(false);
                    }else{
                        rbFolder.setChecked(true);

                        if(mSelectedRB != null && rbFolder != mSelectedRB){
                            mSelectedRB = rbFolder;
                        }
                    }

                }
            });


            return vi;
        }

        /**
         * Holds the row's views for one getView call.
         */
        public class Holder {


            TextView apply, fname;
            RadioButton rdcheck;

            LinearLayout mainll;
            Button code_button;



        }


    }





    // Address list adapter with name search
    public class AddToCartAdapter extends BaseAdapter implements Filterable {



        /**
         * Context used for the inflater, and the list currently shown, which filtering replaces.
         */
        Context ctx;
        ArrayList<ProductItem> mToppingListItem;
        /**
         * mOriginalValues keeps the full list from construction and is never changed by filtering.
         * mToppingListItem becomes whatever the last filter published.
         */
        private ArrayList<ProductItem> mOriginalValues;
        private LayoutInflater inflater = null;
        RadioButton selected = null;
        private RadioButton mSelectedRB;
        private int mSelectedPosition = -1;

        /**
         * Both fields start as the same list reference passed in, mListItem2.
         */
        public AddToCartAdapter(Context context, ArrayList<ProductItem> data) {

            ctx = context;
            mToppingListItem = data;
            // Because both fields point to one list at first, getCount and getView show the full
            // list until a filter publishes a new one.
            mOriginalValues = data;
            inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * The count follows the filtered list, so a search with no matches shows no rows.
         */
        @Override
        public int getCount() {

            return mToppingListItem.size();
        }

        /**
         * Returns the position, not the address. The listeners read mToppingListItem directly.
         */
        @Override
        public Object getItem(int arg0) {

            return arg0;
        }


        @Override
        public long getItemId(int arg0) {

            return arg0;
        }


        /**
         * A new Filter is built on each call. The search watcher calls getFilter for every
         * qualifying keystroke, and each filter works from mOriginalValues, so the results never
         * narrow step by step from an earlier search.
         */
        @Override
        public android.widget.Filter getFilter() {

            // performFiltering runs on a worker thread provided by Filter, and publishResults runs
            // on the UI thread.
            android.widget.Filter filter = new Filter() {

                @SuppressWarnings("unchecked")
                @Override
                protected void publishResults(CharSequence constraint, Filter.FilterResults results) {

                    // The published list replaces the displayed list, and notifyDataSetChanged
                    // rebuilds the rows from it.
                    mToppingListItem = (ArrayList<ProductItem>) results.values;
                    notifyDataSetChanged();
                }

                // Works out the rows to show for constraint. An empty or null constraint returns
                // the full original list, and anything else keeps the names that start with it,
                // ignoring case.
                @Override
                protected Filter.FilterResults performFiltering(CharSequence constraint) {

                    FilterResults results = new FilterResults();
                    ArrayList<ProductItem> FilteredArrList = new ArrayList<ProductItem>();

                    // mOriginalValues is set in the constructor, so this copy only runs if it was
                    // null from the start.
                    if (mOriginalValues == null) {
                        mOriginalValues = new ArrayList<ProductItem>(
                                mToppingListItem);
                    }

                    // The empty-constraint case returns the original list reference itself, which
                    // restores every address.
                    if (constraint == null || constraint.length() == 0) {
                        results.count = mOriginalValues.size();
                        results.values = mOriginalValues;
                    } else {
                        // Lowercasing both sides makes the match case-insensitive. For example,
                        // with the name "Sample User", "SA" matches but "us" does not, because
                        // only prefixes count.
                        constraint = constraint.toString().toLowerCase();
                        for (int i = 0; i < mOriginalValues.size(); i++) {
                            String data = mOriginalValues.get(i).getName();
                            // getName is the first and last name joined by a space, so a search
                            // can only match from the start of the first name.
                            if (data.toLowerCase().startsWith(constraint.toString())) {



                                // Any match clears the selection index, so no row appears checked
                                // after filtering, while Address_id keeps the address chosen
                                // before.
                                mSelectedPosition = -1;

                                // Each match is copied into a new ProductItem through the
                                // twelve-field constructor, in the same field order the getters
                                // are called.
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

                                ));
                            }

                        }
                        // The count and the values describe the new filtered list.
                        results.count = FilteredArrList.size();
                        results.values = FilteredArrList;
                    }
                    return results;
                }
            };
            return filter;
        }


        /**
         * Builds an address row: name on the radio, mobile below it, then the address line. It
         * also attaches select, delete and edit handlers bound to this position in the currently
         * displayed list.
         */
        @SuppressLint("NewApi")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final Holder holder = new Holder();
            View vi = convertView;
            // A new row is inflated on every call, so each row's listeners always match its
            // current position.
            vi = inflater.inflate(R.layout.addresslist_five, null);




            // Icon glyphs such as the edit and delete images are styled per row, because every row
            // is a new view.
            FontAwesome.applyToAllViews(Address_list_order_five.this, vi.findViewById(R.id.activity_main));

            holder.rdcheck = vi.findViewById(R.id.rdcheck);
            holder.rdcheck.setTypeface(font1);

            holder.fname = vi.findViewById(R.id.name);
            holder.address = vi.findViewById(R.id.address);

            holder.edit = vi.findViewById(R.id.imgedit);

            holder.remove = vi.findViewById(R.id.imgdelete);

            holder.mainll = vi.findViewById(R.id.mainll);
            holder.fname.setTypeface(font);
            holder.address.setTypeface(font);

            // The radio's label is the full name, so the radio itself is the main tap target.
            holder.rdcheck.setText(mToppingListItem.get(position).getName());
            holder.fname.setText("Mobile: "+mToppingListItem.get(position).getMobile_no());

            // The address line joins address, landmark, city and zip with commas. State and
            // country are not shown.
            holder.address.setText(mToppingListItem.get(position).getAddress()+ ", "+mToppingListItem.get(position).getLandmark()+", "+mToppingListItem.get(position).getCity()+", "+mToppingListItem.get(position).getZipcode());




            // rbFolder is the same view as holder.rdcheck, kept as a final local for the
            // listeners.
            final RadioButton rbFolder = (RadioButton)vi.findViewById(R.id.rdcheck);
            // Choosing an address writes it to the summary sheet's delivery text and sets
            // Address_id, which unlocks the three payment buttons. It also takes over the
            // single-selection state from the previously chosen radio.
            rbFolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dlvaddress.setText(mToppingListItem.get(position).getName()+" - "+mToppingListItem.get(position).getMobile_no()+"\n"+ mToppingListItem.get(position).getAddress()+ ", "+mToppingListItem.get(position).getLandmark()+", "+mToppingListItem.get(position).getCity()+", "+mToppingListItem.get(position).getZipcode());
                    // Address_id comes from the displayed list, so a choice made while the list is
                    // filtered still stores the correct id.
                    Address_id =mToppingListItem.get(position).getAddress_id();

                    if(position != mSelectedPosition && mSelectedRB != null){
                        mSelectedRB.setChecked(false);
                    }
                    mSelectedPosition = position;


                    mSelectedRB = (RadioButton)view;
                }
            });


            // The checked state is restored from mSelectedPosition on every rebuild, so scrolling
            // keeps exactly one address checked.
            if(mSelectedPosition != position){
                rbFolder.setChecked(false);
            }else{
                rbFolder.setChecked(true);

                if(mSelectedRB != null && rbFolder != mSelectedRB){
                    mSelectedRB = rbFolder;
                }
            }


            // A tap anywhere on the row runs the radio's listener, and the radio is then checked
            // explicitly because callOnClick does not toggle it.
            holder.mainll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    rbFolder.callOnClick();
                    if(mSelectedPosition != position){
                        rbFolder.setChecked(false);
                    }else{
                        rbFolder.setChecked(true);

                        if(mSelectedRB != null && rbFolder != mSelectedRB){
                            mSelectedRB = rbFolder;
                        }
                    }

                }
            });

            // Deleting asks for confirmation, then sends this row's address_id to the delete
            // service. On success it clears the current choice if that address was the one
            // deleted, and reloads the list.
            holder.remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order_five.this, SweetAlertDialog.NORMAL_TYPE);
                    sDialog.setTitleText(STORE_NAME);
                    sDialog.setContentText("Delete this Address ?");
                    sDialog.setCancelText("Cancel!");
                    sDialog.setConfirmText("Delete!");



                    // Only the confirm button sends the request. Cancel just closes the dialog.
                    sDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                            // The delete request needs only the address id, and no uid is sent.
                            ApiServiceDeleteAddress apiService = RetroClient.getApiServiceDeleteAddress();
                            HashMap<String, RequestBody> map = new HashMap<>();
                            map.put("address_id", toRequestBody(mToppingListItem.get(position).getAddress_id()));

                            Call<GetLoginDetail> call = apiService.uploadImage(map);
                            call.enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                    if (response.code() == 200) {
                                        if (response.body().getSuccess().equals("1")) {
                                            // Deleting the chosen address resets Address_id to
                                            // "0", so the payment buttons ask for an address again
                                            // and the old text disappears from the sheet.
                                            if (Address_id.equals(mToppingListItem.get(position).getAddress_id())) {
                                                Address_id = "0";
                                                dlvaddress.setText("");
                                            }
                                            SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order_five.this, SweetAlertDialog.SUCCESS_TYPE);
                                            sDialog.setTitleText(STORE_NAME);
                                            sDialog.setContentText(response.body().getMessage());
                                            sDialog.show();
                                            sDialog.setCanceledOnTouchOutside(false);
                                            sDialog.setCancelable(false);

                                            sDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                    sweetAlertDialog.dismiss();

                                                }
                                            });

                                            Button button1 = (Button) sDialog.findViewById(R.id.confirm_button);
                                            button1.setBackgroundColor(button1.getResources().getColor(R.color.text_blue));

                                            Button button2 = (Button) sDialog.findViewById(R.id.cancel_button);
                                            button2.setBackgroundColor(button1.getResources().getColor(R.color.gray_btn_bg_color));
                                            // The list reloads at once, while the success dialog
                                            // is still open.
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
                    // showCancelButton makes the Cancel button visible, so the user can back out
                    // of the delete.
                    sDialog.showCancelButton(true);
                    sDialog.show();
                    Button button1 = (Button) sDialog.findViewById(R.id.confirm_button);
                    button1.setBackgroundColor(button1.getResources().getColor(R.color.text_blue));

                    Button button2 = (Button) sDialog.findViewById(R.id.cancel_button);
                    button2.setBackgroundColor(button1.getResources().getColor(R.color.gray_btn_bg_color));

                }
            });

            // Opens the same form as adding, prefilled from this row, and posts the changes with
            // this row's address_id. On success it closes the form and reloads the list.
            holder.edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    final Dialog dialog1234;


                    // Each edit tap builds a new dialog, so the fields hold no values left from an
                    // earlier edit.
                    dialog1234 =new Dialog(Address_list_order_five.this, R.style.MyTheme);
                    dialog1234.requestWindowFeature(Window.FEATURE_NO_TITLE);

                    dialog1234.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    dialog1234.setContentView(R.layout.add_address_five);
                    dialog1234.setCancelable(false);
                    dialog1234.setCanceledOnTouchOutside(true);
                    dialog1234.show();

                    dialog1234.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    FontAwesome.applyToAllViews(Address_list_order_five.this, dialog1234.findViewById(R.id.activity_main));

                    ImageView backto =  dialog1234.findViewById(R.id.backto);

                    TextView txttitle= dialog1234.findViewById(R.id.prodtitle);
                    txttitle.setText("Edit Address");
                    txttitle.setTypeface(font1);
                    backto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog1234.dismiss();
                        }
                    });
                    // The fields are final so the zip watcher and the submit listener can use
                    // them.
                    final EditText firstname= dialog1234.findViewById(R.id.firstnameuser);
                    final EditText  lastname= dialog1234.findViewById(R.id.lastname);
                    final EditText   number= dialog1234.findViewById(R.id.editTextmob);
                    final EditText  state= dialog1234.findViewById(R.id.state);
                    final EditText  cityname= dialog1234.findViewById(R.id.cityname);
                    final EditText  address= dialog1234.findViewById(R.id.address);
                    final EditText landmark= dialog1234.findViewById(R.id.landmark);
                    final EditText  zipcode= dialog1234.findViewById(R.id.zipcode);

                    // The watcher is attached before the fields are prefilled. Setting a saved
                    // six-digit zip code further down therefore triggers a lookup, and its
                    // response overwrites the prefilled city and state with the server's values.
                    zipcode.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if(s.equals(null) && s.equals(""))
                            {
                                flag = false;
                            }
                            else
                            {
                                flag = true;
                                data = zipcode.getText().toString();

                            }
                            // The same six-character threshold as the add form. A saved zip
                            // shorter than six characters sends no lookup on prefill.
                            if(data.length() >= 6)
                            {



                                // The uid goes as vendor_id with device_from "1", like the add
                                // form's lookup.
                                final ApiServiceZipcodeWiseData apiService =
                                        RetroClient.getApiServiceZipcodeWiseData();
                                HashMap<String, RequestBody> params = new HashMap<>();
                                params.put("vendor_id", toRequestBody(uid));
                                params.put("device_from", toRequestBody("1"));
                                params.put("zip_code", toRequestBody(data));

                                Call<GetLoginDetail> call = apiService.uploadImage(params);
                                call.enqueue(new Callback<GetLoginDetail>() {
                                    @Override
                                    public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                        if (response.code() == 200) {
                                            if (response.body().getSuccess().equals("1")) {

                                                cityname.setText(response.body().getCity());
                                                state.setText(response.body().getState());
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



                    firstname.setTypeface(font);
                    lastname.setTypeface(font);
                    number.setTypeface(font);
                    state.setTypeface(font);
                    cityname.setTypeface(font);
                    address.setTypeface(font);
                    landmark.setTypeface(font);
                    zipcode.setTypeface(font);

                    // The fields are prefilled from the row shown at this position, which is the
                    // filtered list when a search is active.
                    firstname.setText(mToppingListItem.get(position).getFname());
                    lastname.setText(mToppingListItem.get(position).getLname());
                    number.setText(mToppingListItem.get(position).getMobile_no());
                    state.setText(mToppingListItem.get(position).getState());
                    cityname.setText(mToppingListItem.get(position).getCity());
                    address.setText(mToppingListItem.get(position).getAddress());
                    landmark.setText(mToppingListItem.get(position).getLandmark());
                    // This setText runs after state and city were set, so the lookup it triggers
                    // can still replace them when its response arrives.
                    zipcode.setText(mToppingListItem.get(position).getZipcode());


                    final TextView submit =  dialog1234.findViewById(R.id.submit);
                    submit.setTypeface(font);



                  TextView b =  dialog1234.findViewById(R.id.b);
                  TextView c =  dialog1234.findViewById(R.id.c);
                  TextView d =  dialog1234.findViewById(R.id.d);
                  TextView j =  dialog1234.findViewById(R.id.j);
                  TextView f =  dialog1234.findViewById(R.id.f);
                  TextView g =  dialog1234.findViewById(R.id.g);
                  TextView h=  dialog1234.findViewById(R.id.h);
                  TextView i=  dialog1234.findViewById(R.id.i);


                    b.setTypeface(font);
                    c.setTypeface(font);
                    d.setTypeface(font);
                    j.setTypeface(font);
                    f.setTypeface(font);
                    g.setTypeface(font);
                    h.setTypeface(font);
                    i.setTypeface(font);


                    // The same validation order and length rules as the add form. The else-if
                    // chain stops at the first failure without a return.
                    submit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // isEmpty checks the raw text, so a value made only of spaces counts
                            // as filled.
                            if (firstname.getText().toString().isEmpty()){

                                SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order_five.this);
                                sDialog.setTitleText(STORE_NAME);
                                sDialog.setContentText("Please Enter First Name!! ");
                                sDialog.show();
                                sDialog.setCancelable(true);

                                Button button1 = (Button) sDialog.findViewById(R.id.confirm_button);
                                button1.setBackgroundColor(button1.getResources().getColor(R.color.text_blue));

                                Button button2 = (Button) sDialog.findViewById(R.id.cancel_button);
                                button2.setBackgroundColor(button1.getResources().getColor(R.color.gray_btn_bg_color));


                            }
                            else if (lastname.getText().toString().isEmpty()){
                                SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order_five.this);
                                sDialog.setTitleText(STORE_NAME);
                                sDialog.setContentText("Please Enter Last Name!! ");
                                sDialog.show();
                                sDialog.setCancelable(true);

                                Button button1 = (Button) sDialog.findViewById(R.id.confirm_button);
                                button1.setBackgroundColor(button1.getResources().getColor(R.color.text_blue));

                                Button button2 = (Button) sDialog.findViewById(R.id.cancel_button);
                                button2.setBackgroundColor(button1.getResources().getColor(R.color.gray_btn_bg_color));


                            }
                            else if (number.getText().toString().length()!=10){
                                SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order_five.this);
                                sDialog.setTitleText(STORE_NAME);
                                sDialog.setContentText("Please Enter 10 digit mobile number!! ");
                                sDialog.show();
                                sDialog.setCancelable(true);

                                Button button1 = (Button) sDialog.findViewById(R.id.confirm_button);
                                button1.setBackgroundColor(button1.getResources().getColor(R.color.text_blue));

                                Button button2 = (Button) sDialog.findViewById(R.id.cancel_button);
                                button2.setBackgroundColor(button1.getResources().getColor(R.color.gray_btn_bg_color));


                            }
                            else if (state.getText().toString().isEmpty()){
                                SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order_five.this);
                                sDialog.setTitleText(STORE_NAME);
                                sDialog.setContentText("Please Enter state!! ");
                                sDialog.show();
                                sDialog.setCancelable(true);

                                Button button1 = (Button) sDialog.findViewById(R.id.confirm_button);
                                button1.setBackgroundColor(button1.getResources().getColor(R.color.text_blue));

                                Button button2 = (Button) sDialog.findViewById(R.id.cancel_button);
                                button2.setBackgroundColor(button1.getResources().getColor(R.color.gray_btn_bg_color));

                            }
                            else if (cityname.getText().toString().isEmpty()){
                                SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order_five.this);
                                sDialog.setTitleText(STORE_NAME);
                                sDialog.setContentText("Please Enter city name!! ");
                                sDialog.show();
                                sDialog.setCancelable(true);

                                Button button1 = (Button) sDialog.findViewById(R.id.confirm_button);
                                button1.setBackgroundColor(button1.getResources().getColor(R.color.text_blue));

                                Button button2 = (Button) sDialog.findViewById(R.id.cancel_button);
                                button2.setBackgroundColor(button1.getResources().getColor(R.color.gray_btn_bg_color));


                            }
                            else if (address.getText().toString().isEmpty()){

                                SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order_five.this);
                                sDialog.setTitleText(STORE_NAME);
                                sDialog.setContentText("Please Enter address!! ");
                                sDialog.show();
                                sDialog.setCancelable(true);

                                Button button1 = (Button) sDialog.findViewById(R.id.confirm_button);
                                button1.setBackgroundColor(button1.getResources().getColor(R.color.text_blue));

                                Button button2 = (Button) sDialog.findViewById(R.id.cancel_button);
                                button2.setBackgroundColor(button1.getResources().getColor(R.color.gray_btn_bg_color));


                            }

                            else if (landmark.getText().toString().isEmpty()){

                                SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order_five.this);
                                sDialog.setTitleText(STORE_NAME);
                                sDialog.setContentText("Please Enter landmark!! ");
                                sDialog.show();
                                sDialog.setCancelable(true);

                                Button button1 = (Button) sDialog.findViewById(R.id.confirm_button);
                                button1.setBackgroundColor(button1.getResources().getColor(R.color.text_blue));

                                Button button2 = (Button) sDialog.findViewById(R.id.cancel_button);
                                button2.setBackgroundColor(button1.getResources().getColor(R.color.gray_btn_bg_color));
                            }
                            else if (zipcode.getText().toString().length()!=6){


                                SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order_five.this);
                                sDialog.setTitleText(STORE_NAME);
                                sDialog.setContentText("Please Enter Valid zipcode!! ");
                                sDialog.show();
                                sDialog.setCancelable(true);

                                Button button1 = (Button) sDialog.findViewById(R.id.confirm_button);
                                button1.setBackgroundColor(button1.getResources().getColor(R.color.text_blue));

                                Button button2 = (Button) sDialog.findViewById(R.id.cancel_button);
                                button2.setBackgroundColor(button1.getResources().getColor(R.color.gray_btn_bg_color));
                            }


                            else {

                                // Every check passed. The spinner stays up until a success
                                // response, and a failure leaves it showing.
                                final SpotsDialog progressDialog = new SpotsDialog(Address_list_order_five.this, R.style.Customfive);
                                progressDialog.show();



                                // The edit request sends the same fields as add, plus the
                                // address_id of the row being edited.
                                ApiServiceEditAddress apiService = RetroClient.getApiServiceEditAddress();
                                HashMap<String, RequestBody> map = new HashMap<>();
                                map.put("uid", toRequestBody(uid));
                                // The id is read from the displayed list at submit time, which is
                                // the row the form was opened for.
                                map.put("address_id", toRequestBody(mToppingListItem.get(position).getAddress_id()));
                                map.put("first_name", toRequestBody(firstname.getText().toString()));
                                map.put("last_name", toRequestBody(lastname.getText().toString()));
                                map.put("mobile_no", toRequestBody(number.getText().toString()));
                                map.put("address", toRequestBody(address.getText().toString()));
                                map.put("state", toRequestBody(state.getText().toString()));
                                map.put("city", toRequestBody(cityname.getText().toString()));
                                map.put("zip_code", toRequestBody(zipcode.getText().toString()));
                                map.put("landmark", toRequestBody(landmark.getText().toString()));


                                Call<GetLoginDetail> call = apiService.uploadImage(map);
                                call.enqueue(new Callback<GetLoginDetail>() {
                                    @Override
                                    public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                        if (response.code() == 200) {
                                            if (response.body().getSuccess().equals("1")) {

                                                progressDialog.dismiss();


                                                SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order_five.this, SweetAlertDialog.SUCCESS_TYPE);
                                                sDialog.setTitleText(STORE_NAME);
                                                sDialog.setContentText(response.body().getMessage());
                                                sDialog.show();
                                                sDialog.setCanceledOnTouchOutside(false);
                                                sDialog.setCancelable(false);

                                                sDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                        // The form closes and the list reloads, which resets
                                                        // the selection, so the changes show in the rows.
                                                        // Address_id keeps its earlier value.
                                                        dialog1234.dismiss();
                                                        sweetAlertDialog.dismiss();
                                                        getAddressList();

                                                    }
                                                });

                                                Button button1 = (Button) sDialog.findViewById(R.id.confirm_button);
                                                button1.setBackgroundColor(button1.getResources().getColor(R.color.text_blue));

                                                Button button2 = (Button) sDialog.findViewById(R.id.cancel_button);
                                                button2.setBackgroundColor(button1.getResources().getColor(R.color.gray_btn_bg_color));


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


                }
            });



            return vi;
        }

        /**
         * Holds the row's views for one getView call. Only address, fname, rdcheck, edit, remove
         * and mainll are assigned.
         */
        public class Holder {


            TextView address,city,fname,mobilenumber,email,landmark,zipcode;
            RadioButton rdcheck;
            ImageView remove,edit;

            LinearLayout mainll;
        }

    }
}
