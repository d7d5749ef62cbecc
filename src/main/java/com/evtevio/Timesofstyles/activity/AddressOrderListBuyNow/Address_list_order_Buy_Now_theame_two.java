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

// Checkout screen for a single buy-now product: coupon, address, payment-mode and order placement.
public class Address_list_order_Buy_Now_theame_two extends AppCompatActivity implements PaymentResultListener, PaytmPaymentTransactionCallback {

    /**
     * Log tag used by onPaymentError when building its error dialog throws.
     */
    private static final String TAG = "Address_list_order_Buy_Now_theame_two";

    Button apply;
    TextView cpmsg;
    TextView shippingcharge;
    TextView cod;
    TextView semicod;
    TextView online;
    /**
     * Adapter for the saved-address list. Each getAddressList response replaces it, and the search
     * box filters through whichever instance is current.
     */
    AddToCartAdapter mAdapter;
    ImageView search;

    /**
     * Coupon code box. The apply button sends its text as typed, the coupon dialog writes the
     * picked code into it, and the remove link clears it.
     */
    EditText coupon;
    TextView totalcart;
    TextView price,cpprice,totalprice;
    TextView codcharge;
    TextView totalamount;
    /**
     * Shows the saved addresses through mAdapter.
     */
    ListView list;

    /**
     * uid comes from the session and is null when no user is stored. A null uid skips the address,
     * IP and availability requests and turns the coupon apply actions into no-ops.
     */
    String uid,user_id,vendor_id;
    private View parentView;
    FloatingActionButton add;
    TextView discountprice;
    TextView remove;
    /**
     * dlvaddress shows the chosen delivery address. A row's radio button fills it, and it is
     * emptied when that same address is deleted.
     */
    TextView txtaddress,dlvaddress;
    /**
     * Address_id "0" means no address is chosen, and the three payment-mode buttons refuse to open
     * the order sheet until a row radio sets it. chekcmethod "0" marks a full online payment and
     * "1" a semi-COD payment, which the gateway callbacks read to pick payment_status. Coupon_id
     * and dis_amount hold the applied coupon and are "0" without one. dis_amount and totalamountst
     * must stay integer strings because every total recalculation parses them with
     * Integer.parseInt.
     */
    String Name,Email,Mobile,Address_id="0",chekcmethod="0",Coupon_id="0",dis_amount="0",
            totalamountst="0",dialogcheck="0",IPaddress="",Theame,STORE_NAME,invoice_id;
    /**
     * slideUp is attached when a payment-mode button opens the order sheet, and slidedown is
     * played when the sheet's close icon hides it.
     */
    Animation slideUp,slidedown;
    ListView listCoupon;
    boolean flag=false;
    Typeface font,font1;
    /**
     * mListItem2 backs the address adapter and mListItem3 backs the coupon adapter. Each is
     * replaced with a new list on every load.
     */
    ArrayList<ProductItem> mListItem2;
    ArrayList<ProductItem> mListItem3;
    /**
     * The coupon dialog is kept in a field so that onBackPressed can dismiss it while it is open.
     */
    Dialog dialog123;
    /**
     * Coupon_name stays "0" until a row is picked in the coupon dialog. The Get fields hold the
     * raw intent extras, and later requests send them unchanged.
     */
    String  Coupon_name="0",Getproduct_id,Getsize_id,Getcolor,Getqty,GetProduct_price,
            GetProduct_old_price;

    /**
     * extracod is the bottom sheet that holds the order button and the charge rows.
     */
    LinearLayout extracod;

    /**
     * Charges in whole rupees from the store-details response. Both stay 0 until that answer
     * arrives, so any total computed earlier leaves them out.
     */
    int codchargevalue=0,shippingchargevalue=0;

    /**
     * Latest zip code text, shared by the add-address and edit-address zip watchers.
     */
    String data;
    String semicodamount;
    /**
     * Overlay shown behind the order sheet while it is open.
     */
    RelativeLayout blurlayout;
    Button codorder;
    /**
     * Row showing the COD charge. The COD button makes it visible, and the semi-COD and online
     * buttons hide it.
     */
    LinearLayout llcodcharge;
    /**
     * Chosen payment mode: "1" cash on delivery, "2" semi-COD, "3" full online. The order button
     * reads it, and "0" makes that button do nothing.
     */
    String orderplace="0";

    /**
     * Gateway values. RAZORPAY_KEY is read from store details when Payment_Mode is "1", and the
     * other four come from GetParams when it is "2". All stay empty until those answers arrive.
     */
    String M_ID="",CHANNEL_ID="",INDUSTRY_TYPE_ID="",WEBSITE="",RAZORPAY_KEY="";
    /**
     * Callback address handed to the Paytm object in generateCheckSum and sent again as
     * CALLBACK_URL in the payment parameters.
     */
    String CALLBACK_URL="https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=";
    /**
     * Gateway selector from store details: "1" Razorpay Checkout, "2" Paytm, "3" the PayU
     * activity. Any other value starts no gateway after a pending order is inserted.
     */
    String Payment_Mode="0";
    /**
     * MERCHANTKEY is filled by GetParams for the Paytm path. mMerchantKey and mSalt are filled by
     * GetPayuParams and forwarded as extras to the PayU activity.
     */
    String MERCHANTKEY="",mMerchantKey="",mSalt="";
    /**
     * Rupee amount, as an integer string, expected back from Paytm. onTransactionResponse accepts
     * a success only when the integer part of TXNAMOUNT equals it.
     */
    String Finalamountpaytm="0";


    /**
     * The configuration is copied before fontScale is changed, so the shared Resources
     * configuration is not edited in place. applyOverrideConfiguration has to run here, before the
     * activity first touches its resources, or ContextThemeWrapper throws IllegalStateException.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Keep font scale fixed at 1.0
        Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
        configuration.fontScale = 1.0f;
        applyOverrideConfiguration(configuration);
    }

    /**
     * Wires every listener and starts the first requests. Listener bodies run only on later
     * clicks, and Retrofit callbacks are posted to the main thread after onCreate returns, so both
     * may use views that are looked up further down.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.address_user_order_theame_two);

        // Preload the payment gateway checkout.
        Checkout.preload(getApplicationContext());


        // Replaces the process-wide default handler for uncaught exceptions on all threads with
        // MyExceptionHandler, given this activity's class.
        Thread.setDefaultUncaughtExceptionHandler(new MyExceptionHandler(this,
                Address_list_order_Buy_Now_theame_two.class));

        // Applies FontAwesome to the view tree under the activity_main root so that icon glyphs in
        // the layout render.
        FontAwesome.applyToAllViews(this, findViewById(R.id.activity_main));

        slideUp = AnimationUtils.loadAnimation(this,R.anim.slide_up);
        slidedown = AnimationUtils.loadAnimation(this,R.anim.slide_down);

        // Keeps the soft keyboard closed when the screen opens, even though the coupon and search
        // fields are present.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // font is the regular face and font1 the bold face. The adapters and the address dialogs
        // reuse both.
        font=Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf");
        font1= Typeface.createFromAsset(getAssets(),"fonts/Roboto-Bold.ttf");

        // A key missing from the session map reads as null. Only uid is null-checked, and the
        // other values go straight into labels, requests and payment prefill.
        SessionManager session = new SessionManager(this);
        HashMap<String, String> user = session.getUserDetails();

        uid = user.get("uid");
        user_id = user.get("user_id");
        Name = user.get("fname");
        Email = user.get("email");
        Mobile = user.get("phone");

        // The store name becomes the title of most alerts on this screen and part of the analytics
        // labels.
        HashMap<String, String> storename = session.getstorename();
        STORE_NAME= storename.get("sname");

        SampleApplication application = (SampleApplication) getApplication();
        // Sends one screen view and one event, both labelled with the user's first name and the
        // store name.
        Tracker mTracker = application.getDefaultTracker(SampleApplication.TrackerName.APP_TRACKER);
        mTracker.setScreenName(" ANDROID/"+"CheckOut Page Buy Now ("+Name+"/"+STORE_NAME+")");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory("CheckOut Page Buy Now ("+Name+"/"+STORE_NAME+")")
                .setAction("CheckOut Page Buy Now ("+Name+"/"+STORE_NAME+")")
                .build());


        Intent intent = getIntent();

        // Extras arrive as strings. Product_price and qty are parsed when the subtotal is computed
        // and Product_old_price when store details arrive, so a missing or non-integer value there
        // makes Integer.parseInt throw NumberFormatException.
        Getproduct_id = intent.getStringExtra("product_id");
        Getsize_id = intent.getStringExtra("size_id");
        Getcolor = intent.getStringExtra("color");
        Getqty= intent.getStringExtra("qty");
        GetProduct_price=intent.getStringExtra("Product_price");
        GetProduct_old_price=intent.getStringExtra("Product_old_price");


        totalcart=(TextView)findViewById(R.id.totalcart);
        totalcart.setTypeface(font);
        // Search box for the address list. Its filter watcher is attached after the address and IP
        // requests are started.
        final EditText usersearch = (EditText)findViewById(R.id.usersearch);
        usersearch.setTypeface(font);

        search=(ImageView)findViewById(R.id.search);
        // The search icon starts hidden, and getAddressList shows it once an address list loads
        // successfully.
        search.setVisibility(View.GONE);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                usersearch.setVisibility(View.VISIBLE);
            }
        });

        totalprice=(TextView)findViewById(R.id.totalprice);
        discountprice=(TextView)findViewById(R.id.discountprice);
        totalprice.setTypeface(font);
        discountprice.setTypeface(font);



        // Opens the add-address form defined below.
        Button btnaddress=(Button)findViewById(R.id.btnaddaddress); btnaddress.setTypeface(font);

        TextView prodtitle=(TextView)findViewById(R.id.prodtitle);
        prodtitle.setTypeface(font);

        // Opens the full-screen coupon picker, loads the coupon list into it and wires its apply
        // button.
        RelativeLayout btnselectcoupon=(RelativeLayout)findViewById(R.id.selectcoupon);
        btnselectcoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Closing the order sheet first means a payment-mode button has to be tapped
                // again, and that tap recomputes the sheet total from the new dis_amount.
                extracod.setVisibility(View.GONE);
                blurlayout.setVisibility(View.GONE);

                // dialogcheck is "1" while the coupon list dialog is open and returns to "0" when
                // the dialog is closed by its back arrow, by a successful apply or by a cancel.
                dialogcheck="1";
                // MyTheme dialog stretched to the whole window.
                dialog123 =new Dialog(Address_list_order_Buy_Now_theame_two.this,R.style.MyTheme);
                dialog123.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog123.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                dialog123.setContentView(R.layout.coupon_list_theame_two);
                dialog123.setCancelable(true);
                // Cancelling by back key or outside touch also resets dialogcheck, so the
                // activity's own back handling finishes the screen again.
                dialog123.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        dialogcheck="0";
                    }
                });
                dialog123.show();

                // Reset each time the dialog opens, so apply needs a row picked in this dialog,
                // and a code chosen on an earlier opening is not reused.
                Coupon_name="0";



                ImageView backto=(ImageView)dialog123.findViewById(R.id.backto);
                backto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogcheck="0";
                        dialog123.dismiss();
                    }
                });
                // listCoupon and cpprice are fields because AddToCartAdapterCoupon writes the
                // picked code into cpprice from its row listener.
                listCoupon = (ListView) dialog123.findViewById(R.id.list);

                cpprice=(TextView)dialog123.findViewById(R.id.cpprice);
                TextView cpms=(TextView)dialog123.findViewById(R.id.cpms);
                TextView cpapply=(TextView)dialog123.findViewById(R.id.cpapply);

                cpms.setTypeface(font);
                cpprice.setTypeface(font);
                cpapply.setTypeface(font1);



                // This spinner is dismissed when the list answers with "1" or "0" or the request
                // fails.
                final SpotsDialog progressDialog  = new SpotsDialog(Address_list_order_Buy_Now_theame_two.this, R.style.Customth);
                progressDialog.show();

                ApiServiceCouponList apiService = RetroClient.getApiServiceCouponList();
                HashMap<String, RequestBody> map = new HashMap<>();
                // Only vid is sent, so the list does not depend on the signed-in user or the
                // product.
                map.put("vid", toRequestBody("5e564bd8bc827"));
                Call<GetLoginDetail> call = apiService.uploadImage(map);
                call.enqueue(new Callback<GetLoginDetail>() {
                    @Override
                    public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                        if (response.code() == 200) {

                            // Each entry is copied into a new ProductItem. Payment type, coupon
                            // type and product are copied too, though the coupon adapter displays
                            // only the coupon name and the apply-for text.
                            if (response.body().getSuccess().equals("1")) {
                                progressDialog.dismiss();

                                // A fresh list is built for every opening, so entries never pile
                                // up across openings.
                                mListItem3 = new ArrayList<>();
                                mListItem3.clear();

                                for (int i = 0; i < response.body().getUserRoles().size(); i++) {
                                    ProductItem contact = new ProductItem();
                                    contact.setCoupon_name(response.body().getUserRoles().get(i).getCoupon_name());
                                    contact.setCoupon_amount(response.body().getUserRoles().get(i).getCoupon_amount());
                                    contact.setPayment_type(response.body().getUserRoles().get(i).getPayment_type());
                                    contact.setCoupon_type(response.body().getUserRoles().get(i).getCoupon_type());
                                    contact.setProduct(response.body().getUserRoles().get(i).getProduct());
                                    contact.setApply_for(response.body().getUserRoles().get(i).getApply_for());
                                    mListItem3.add(contact);

                                }
                                // A new adapter starts with no row selected, which matches the
                                // Coupon_name reset above.
                                AddToCartAdapterCoupon adapter = new AddToCartAdapterCoupon(Address_list_order_Buy_Now_theame_two.this, mListItem3);
                                listCoupon.setAdapter(adapter);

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
                        Toast.makeText(Address_list_order_Buy_Now_theame_two.this, "Unable to load coupons. Please try again.", Toast.LENGTH_LONG).show();
                    }
                });


                cpapply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Nothing happens without a signed-in user.
                        if (uid != null) {
                            if (Coupon_name.equalsIgnoreCase("0")){
                                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_theame_two.this);
                                sweetAlertDialog.setTitleText(STORE_NAME);
                                sweetAlertDialog.setContentText("Please select Coupon!! ");
                                sweetAlertDialog.show();
                                sweetAlertDialog.setCancelable(true);
                                Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.threenew));
                                Button btncnclbutton = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                                btncnclbutton.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                            }else{
                                // The picked code is copied into the main coupon box, and the
                                // dialog is closed and its flag reset before the request goes out.
                                coupon.setText(Coupon_name);
                                dialog123.dismiss();
                                dialogcheck="0";

                                final SpotsDialog progressDialog = new SpotsDialog(Address_list_order_Buy_Now_theame_two.this, R.style.Customth);
                                progressDialog.show();
                                // Code, product, quantity, size and color are sent together, so
                                // the server judges the coupon against this exact line item.
                                ApiServiceCouponApplyBuyNow apiService = RetroClient.getApiServiceCouponApplyBuyNow();
                                HashMap<String, RequestBody> map = new HashMap<>();
                                map.put("vid",toRequestBody("5e564bd8bc827"));
                                map.put("uid", toRequestBody(uid));
                                map.put("coupon_code", toRequestBody(Coupon_name));
                                map.put("product_id",toRequestBody(Getproduct_id));
                                map.put("qty", toRequestBody(Getqty));
                                map.put("size_id",toRequestBody(Getsize_id));
                                map.put("color",toRequestBody(Getcolor));


                                retrofit2.Call<GetLoginDetail> call = apiService.uploadImage(map);
                                call.enqueue(new Callback<GetLoginDetail>() {
                                    @Override
                                    public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                        if (response.code() == 200) {

                                            // Accepted coupon: store its id and discount, rebuild
                                            // the price and total, show the remove link, and print
                                            // the discount message in green.
                                            if (response.body().getSuccess().equals("1")) {

                                                Coupon_id=response.body().getCoupon_id();
                                                dis_amount=response.body().getDis_amount();
                                                discountprice.setText("- ₹ "+dis_amount);
                                                // Example: subtotal "1000" and dis_amount "150" give
                                                // price 850. With a COD charge of 50 and shipping of
                                                // 40 the total is 940, with the COD charge included
                                                // whichever mode is picked later.
                                                int tott = Integer.parseInt(totalamountst);
                                                int disss = Integer.parseInt(dis_amount);
                                                int disamm = tott-disss;
                                                price.setText(String.valueOf(disamm));
                                                int totamm =disamm+codchargevalue+shippingchargevalue;
                                                totalamount.setText("₹ "+String.valueOf(totamm));
                                                remove.setVisibility(View.VISIBLE);
                                                cpmsg.setVisibility(View.VISIBLE);
                                                // The message is prefixed with the discount, for
                                                // example "Rs.150 " followed by the server text.
                                                cpmsg.setText("Rs."+dis_amount+" "+response.body().getMessage());
                                                cpmsg.setTextColor(getResources().getColor(R.color.green));

                                                // Payment-mode availability is asked again with the
                                                // coupon id, so the server can allow or block COD,
                                                // semi-COD and online per coupon.
                                                final ApiServiceCheckoutCheckBuynow apiService = RetroClient.getApiServiceCheckoutCheckBuynow();
                                                HashMap<String, RequestBody> map = new HashMap<>();
                                                map.put("vid", toRequestBody("5e564bd8bc827"));
                                                map.put("uid", toRequestBody(uid));
                                                map.put("product_id", toRequestBody(Getproduct_id));
                                                map.put("coupon_id", toRequestBody(Coupon_id));

                                                Call<GetLoginDetail> call1 = apiService.uploadImage(map);
                                                call1.enqueue(new Callback<GetLoginDetail>() {
                                                    @Override
                                                    public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                                        if (response.code() == 200) {

                                                            if (response.body().getSuccess().equals("1")) {
                                                                // For each flag, "1" shows its button and "0" hides
                                                                // it. Any other value leaves the button as it was.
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
                                                                // The spinner is dismissed here once the
                                                                // availability check succeeds, and below if it does not.
                                                                progressDialog.dismiss();



                                                            }
                                                            if (response.body().getSuccess().equals("0")) { }
                                                        }
                                                        // Runs for every 200 answer, whatever success says.
                                                        // Dismissing an already closed dialog does nothing,
                                                        // so the earlier dismiss above does no harm.
                                                        progressDialog.dismiss();
                                                    }

                                                    @Override
                                                    public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                                                        progressDialog.dismiss();
                                                    }
                                                });



                                            }
                                            // Rejected coupon: all coupon state returns to "0",
                                            // the totals go back to the full subtotal, and the
                                            // server message shows in red. The coupon box keeps
                                            // the rejected code.
                                            if (response.body().getSuccess().equals("0")) {
                                                progressDialog.dismiss();
                                                Coupon_id="0";
                                                dis_amount="0";
                                                discountprice.setText("- ₹ "+dis_amount);
                                                // Example: subtotal 1000 minus 0 gives price 1000.
                                                // With charges 50 and 40 the total is 1090.
                                                int tott = Integer.parseInt(totalamountst);
                                                int disss = Integer.parseInt("0");
                                                int disamm = tott-disss;
                                                price.setText(String.valueOf(disamm));
                                                int totamm =disamm+codchargevalue+shippingchargevalue;
                                                totalamount.setText("₹ "+String.valueOf(totamm));
                                                remove.setVisibility(View.GONE);
                                                cpmsg.setVisibility(View.VISIBLE);
                                                cpmsg.setText(response.body().getMessage());
                                                cpmsg.setTextColor(getResources().getColor(R.color.red));


                                                final ApiServiceCheckoutCheckBuynow apiService = RetroClient.getApiServiceCheckoutCheckBuynow();
                                                HashMap<String, RequestBody> map = new HashMap<>();
                                                map.put("vid", toRequestBody("5e564bd8bc827"));
                                                map.put("uid", toRequestBody(uid));
                                                map.put("product_id", toRequestBody(Getproduct_id));
                                                // Availability is rechecked with an empty coupon_id,
                                                // the same value the first check in onCreate sends.
                                                map.put("coupon_id", toRequestBody(""));

                                                Call<GetLoginDetail> call1 = apiService.uploadImage(map);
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


                                                            }
                                                            if (response.body().getSuccess().equals("0")) { }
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

        ImageView backto=(ImageView)findViewById(R.id.backto);
        backto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The header back arrow closes the screen without checking whether the coupon
                // dialog is open.
                finish();

            }
        });

        list = (ListView) findViewById(R.id.list);
        apply=(Button)findViewById(R.id.apply);
        coupon=(EditText)findViewById(R.id.coupon);
        cpmsg=(TextView)findViewById(R.id.cpmsg);
        price=(TextView)findViewById(R.id.price);
        // The labels a, b, d and e only receive fonts here.
        TextView a=(TextView)findViewById(R.id.a);
        TextView b=(TextView)findViewById(R.id.b);
        TextView d=(TextView)findViewById(R.id.d);
        TextView e=(TextView)findViewById(R.id.e);

        apply.setTypeface(font); coupon.setTypeface(font);cpmsg.setTypeface(font);price.setTypeface(font);
        a.setTypeface(font1); b.setTypeface(font);d.setTypeface(font1);e.setTypeface(font);


        // Subtotal as an int, price times quantity. Example: price "499" and qty "2" give 998. It
        // is final so the store-details callback can reuse it.
        final int tt  = Integer.parseInt(GetProduct_price)*Integer.parseInt(Getqty);
        // Every later recalculation starts from this string. Coupons subtract from it, and charges
        // are added to it.
        totalamountst = String.valueOf(tt);

        // Before any coupon, the item total and the price row both show the plain subtotal.
        totalprice.setText(totalamountst);
        price.setText(totalamountst);

        remove=(TextView)findViewById(R.id.remove);  remove.setTypeface(font);
        // Remove link: drops the applied coupon locally at once, then re-asks payment-mode
        // availability with no coupon.
        remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                extracod.setVisibility(View.GONE);
                blurlayout.setVisibility(View.GONE);

                // This spinner is closed right after the request is queued, not when the
                // availability answer arrives.
                final SpotsDialog pd = new SpotsDialog(Address_list_order_Buy_Now_theame_two.this, R.style.Customth);
                pd.show();

                Coupon_id="0";
                dis_amount="0";
                discountprice.setText("- ₹ "+dis_amount);
                int tott = Integer.parseInt(totalamountst);
                int disss = Integer.parseInt("0");
                // Adds the just-reset discount, so the price equals the subtotal. Example: 1000 +
                // 0 = 1000, and the total then becomes 1000 + 50 + 40 = 1090 with those charges.
                int disamm = tott+disss;
                price.setText(String.valueOf(disamm));
                int totamm =disamm+codchargevalue+shippingchargevalue;
                totalamount.setText("₹ "+String.valueOf(totamm));
                remove.setVisibility(View.GONE);
                cpmsg.setVisibility(View.GONE);
                // Clearing the box keeps the typed field in step with the cleared Coupon_id.
                coupon.setText("");


                // Availability is re-asked without a coupon, because the coupon just removed may
                // have changed which modes were allowed.
                final ApiServiceCheckoutCheckBuynow apiService = RetroClient.getApiServiceCheckoutCheckBuynow();
                HashMap<String, RequestBody> map = new HashMap<>();
                map.put("vid", toRequestBody("5e564bd8bc827"));
                map.put("uid", toRequestBody(uid));
                map.put("product_id", toRequestBody(Getproduct_id));
                map.put("coupon_id", toRequestBody(""));

                Call<GetLoginDetail> call = apiService.uploadImage(map);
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
                            if (response.body().getSuccess().equals("0")) { }
                        }
                    }

                    @Override
                    public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                    }
                });


                pd.dismiss();
            }
        });

        // Applies the code typed in the coupon box. Its success and rejection paths mirror the
        // coupon dialog's apply.
        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                 if (uid != null){

                     // The sheet is closed so the total is rebuilt when a payment mode is picked
                     // again.
                     extracod.setVisibility(View.GONE);
                     blurlayout.setVisibility(View.GONE);

                final SpotsDialog pd = new SpotsDialog(Address_list_order_Buy_Now_theame_two.this, R.style.Customth);
                pd.show();


                    ApiServiceCouponApplyBuyNow apiService = RetroClient.getApiServiceCouponApplyBuyNow();
                    HashMap<String, RequestBody> map = new HashMap<>();
                    map.put("vid",toRequestBody("5e564bd8bc827"));
                    map.put("uid", toRequestBody(uid));
                    // The typed text is sent exactly as entered, with no trimming or case change.
                    map.put("coupon_code", toRequestBody(coupon.getText().toString()));
                    map.put("product_id",toRequestBody(Getproduct_id));
                    map.put("qty", toRequestBody(Getqty));
                    map.put("size_id",toRequestBody(Getsize_id));
                    map.put("color",toRequestBody(Getcolor));


                    retrofit2.Call<GetLoginDetail> call = apiService.uploadImage(map);
                    call.enqueue(new Callback<GetLoginDetail>() {
                        @Override
                        public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                            if (response.code() == 200) {

                                // Same bookkeeping as the dialog path: store the id and discount,
                                // rebuild the price and total, then recheck availability for this
                                // coupon.
                                if (response.body().getSuccess().equals("1")) {

                                    Coupon_id=response.body().getCoupon_id();
                                    dis_amount=response.body().getDis_amount();
                                    discountprice.setText("- ₹ "+dis_amount);
                                    // Example: subtotal 998 and discount "100" give 898. With
                                    // charges 50 and 40 the total shown is 988.
                                    int tott = Integer.parseInt(totalamountst);
                                    int disss = Integer.parseInt(dis_amount);
                                    int disamm = tott-disss;
                                    price.setText(String.valueOf(disamm));
                                    int totamm =disamm+codchargevalue+shippingchargevalue;
                                    totalamount.setText("₹ "+String.valueOf(totamm));
                                    remove.setVisibility(View.VISIBLE);
                                    cpmsg.setVisibility(View.VISIBLE);
                                    cpmsg.setText("Rs."+dis_amount+" "+
                                            response.body().getMessage());
                                    cpmsg.setTextColor(getResources().getColor(R.color.green));

                                    final ApiServiceCheckoutCheckBuynow apiService = RetroClient.getApiServiceCheckoutCheckBuynow();
                                    HashMap<String, RequestBody> map = new HashMap<>();
                                    map.put("vid", toRequestBody("5e564bd8bc827"));
                                    map.put("uid", toRequestBody(uid));
                                    map.put("product_id", toRequestBody(Getproduct_id));
                                    map.put("coupon_id", toRequestBody(Coupon_id));

                                    Call<GetLoginDetail> call1 = apiService.uploadImage(map);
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
                                                    // Dismissed here on success, and again below for any
                                                    // 200 answer.
                                                    pd.dismiss();

                                                }
                                                if (response.body().getSuccess().equals("0")) { }
                                            }
                                            pd.dismiss();
                                        }

                                        @Override
                                        public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                                            pd.dismiss();
                                        }
                                    });



                                }
                                // Rejected code: the coupon state resets to "0", the totals go
                                // back to the subtotal, and availability is rechecked without a
                                // coupon.
                                if (response.body().getSuccess().equals("0")) {
                                    pd.dismiss();
                                    Coupon_id="0";
                                    dis_amount="0";
                                    discountprice.setText("- ₹ "+dis_amount);
                                    // Example: subtotal 998 gives price 998. With charges 50 and
                                    // 40 the total is 1088.
                                    int tott = Integer.parseInt(totalamountst);
                                    int disss = Integer.parseInt("0");
                                    int disamm = tott-disss;
                                    price.setText(String.valueOf(disamm));
                                    int totamm =disamm+codchargevalue+shippingchargevalue;
                                    totalamount.setText("₹ "+String.valueOf(totamm));
                                    remove.setVisibility(View.GONE);
                                    cpmsg.setVisibility(View.VISIBLE);
                                    cpmsg.setText(response.body().getMessage());
                                    cpmsg.setTextColor(getResources().getColor(R.color.red));

                                    // Availability for the plain product, sent with an empty
                                    // coupon_id.
                                    final ApiServiceCheckoutCheckBuynow apiService = RetroClient.getApiServiceCheckoutCheckBuynow();
                                    HashMap<String, RequestBody> map = new HashMap<>();
                                    map.put("vid", toRequestBody("5e564bd8bc827"));
                                    map.put("uid", toRequestBody(uid));
                                    map.put("product_id", toRequestBody(Getproduct_id));
                                    map.put("coupon_id", toRequestBody(""));

                                    Call<GetLoginDetail> call1 = apiService.uploadImage(map);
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


                                                }
                                                if (response.body().getSuccess().equals("0")) { }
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
                            pd.dismiss();
                        }
                    });
                }
            }
        });

        add=(FloatingActionButton)findViewById(R.id.add);

        // The three mode buttons keep their layout visibility until an availability answer sets
        // them.
        cod=(TextView)findViewById(R.id.cod); semicod=(TextView)findViewById(R.id.semicod);
        online=(TextView)findViewById(R.id.online); cod.setTypeface(font); semicod.setTypeface(font); online.setTypeface(font);


        // First availability check, made with no coupon and only when a user is signed in.
        if (uid != null) {

            final ApiServiceCheckoutCheckBuynow apiService = RetroClient.getApiServiceCheckoutCheckBuynow();
            HashMap<String, RequestBody> map = new HashMap<>();
            map.put("vid", toRequestBody("5e564bd8bc827"));
            map.put("uid", toRequestBody(uid));
            map.put("product_id", toRequestBody(Getproduct_id));
            map.put("coupon_id", toRequestBody(""));

            Call<GetLoginDetail> call = apiService.uploadImage(map);
            call.enqueue(new Callback<GetLoginDetail>() {
                @Override
                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                    // A non-200 answer is ignored, and the buttons keep their current visibility.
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
                        if (response.body().getSuccess().equals("0")) { }
                    }
                }

                @Override
                public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                }
            });
        }

        // Cash on delivery: needs a chosen address, then opens the order sheet with the COD charge
        // row and a total that includes it.
        cod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Address_id is still "0" until a row radio in the address list has been tapped.
                if (Address_id.equalsIgnoreCase("0")){
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_theame_two.this);
                    sweetAlertDialog.setTitleText(STORE_NAME);
                    sweetAlertDialog.setContentText("Please select Address!! ");
                    sweetAlertDialog.show();
                    sweetAlertDialog.setCancelable(true);
                    Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                    Button btncnclbutton = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                    btncnclbutton.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                }else {

                    // Tells the order button to take the direct-insert path.
                    orderplace="1";
                    // The animation is attached before the sheet becomes visible, so it plays as
                    // the sheet appears.
                    extracod.setAnimation(slideUp);
                    blurlayout.setVisibility(View.VISIBLE);
                    extracod.setVisibility(View.VISIBLE);
                    llcodcharge.setVisibility(View.VISIBLE);

                    // Example: subtotal 1000 and dis_amount 150 give 850. Adding the COD charge 50
                    // and shipping 40 gives a total of 940.
                    int tott =  Integer.parseInt(totalamountst);
                    int disss = Integer.parseInt(dis_amount);
                    int disamm = tott-disss;
                    price.setText(String.valueOf(disamm));
                    int totamm =disamm+codchargevalue+shippingchargevalue;
                    totalamount.setText("₹ "+String.valueOf(totamm));

                }
            }
        });

        // Semi-COD: needs a chosen address, then opens the sheet without the COD charge row and
        // shows the full amount payable.
        semicod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Address_id.equalsIgnoreCase("0")){
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_theame_two.this);
                    sweetAlertDialog.setTitleText(STORE_NAME);
                    sweetAlertDialog.setContentText("Please select Address!! ");
                    sweetAlertDialog.show();
                    sweetAlertDialog.setCancelable(true);
                    Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                    Button btncnclbutton = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                    btncnclbutton.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                }else {

                    // Tells the order button to take the partial-prepayment path.
                    orderplace="2";
                    extracod.setAnimation(slideUp);
                    blurlayout.setVisibility(View.VISIBLE);
                    extracod.setVisibility(View.VISIBLE);
                    llcodcharge.setVisibility(View.GONE);

                    // Example: 1000 - 150 + 40 shipping = 890 shown. Only a tenth of this is
                    // charged online when the order is confirmed.
                    int tott =  Integer.parseInt(totalamountst);
                    int disss = Integer.parseInt(dis_amount);
                    int disamm = tott-disss;
                    price.setText(String.valueOf(disamm));
                    int totamm =disamm+shippingchargevalue;
                    totalamount.setText("₹ "+String.valueOf(totamm));

                }
            }
        });

        // Full online payment: same checks and total as semi-COD, but the whole amount is charged
        // online later.
        online.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Address_id.equalsIgnoreCase("0")){
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_theame_two.this);
                    sweetAlertDialog.setTitleText(STORE_NAME);
                    sweetAlertDialog.setContentText("Please select Address!! ");
                    sweetAlertDialog.show();
                    sweetAlertDialog.setCancelable(true);
                    Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                    Button btncnclbutton = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                    btncnclbutton.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                }else {

                    // Tells the order button to take the full-prepayment path.
                    orderplace="3";
                    extracod.setAnimation(slideUp);
                    blurlayout.setVisibility(View.VISIBLE);
                    extracod.setVisibility(View.VISIBLE);
                    llcodcharge.setVisibility(View.GONE);

                    // Example: 1000 - 150 + 40 = 890 shown, and the same 890 is charged online.
                    int tott =  Integer.parseInt(totalamountst);
                    int disss = Integer.parseInt(dis_amount);
                    int disamm = tott-disss;
                    price.setText(String.valueOf(disamm));
                    int totamm =disamm+shippingchargevalue;
                    totalamount.setText("₹ "+String.valueOf(totamm));

                }
            }
        });

        // Add-address form: full-screen dialog with zip code lookup, step-by-step field checks and
        // a save request.
        btnaddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same layout as the edit dialog in AddToCartAdapter, with the title
                // changed to "Add Address".
                final Dialog dialogxx =new Dialog(Address_list_order_Buy_Now_theame_two.this,R.style.MyTheme);
                dialogxx.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogxx.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                dialogxx.setContentView(R.layout.add_address_theame_two);
                dialogxx.setCancelable(false);
                dialogxx.setCanceledOnTouchOutside(true);
                dialogxx.show();
                dialogxx.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                FontAwesome.applyToAllViews(Address_list_order_Buy_Now_theame_two.this, dialogxx.findViewById(R.id.activity_main));


                ImageView backto=(ImageView) dialogxx.findViewById(R.id.backto);
                TextView bagname=(TextView)dialogxx.findViewById(R.id.prodtitle);
                bagname.setText("Add Address");
                bagname.setTypeface(font);

                backto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogxx.dismiss();
                    }
                });

                // Field views are final so the watcher and submit listener below can read them.
                final EditText firstnameuser=(EditText) dialogxx.findViewById(R.id.firstnameuser);
                final EditText lastname=(EditText) dialogxx.findViewById(R.id.lastname);
                final EditText editTextmob=(EditText) dialogxx.findViewById(R.id.editTextmob);
                final EditText state=(EditText) dialogxx.findViewById(R.id.state);
                final EditText cityname=(EditText) dialogxx.findViewById(R.id.cityname);
                final EditText address=(EditText) dialogxx.findViewById(R.id.address);
                final EditText landmark=(EditText) dialogxx.findViewById(R.id.landmark);
                final EditText zipcode=(EditText) dialogxx.findViewById(R.id.zipcode);

                // Each edit that leaves six or more characters sends a lookup, so typing a seventh
                // character sends another request.
                zipcode.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (editable.equals(null) && editable.equals("")){
                            flag = false;
                        }
                        else{
                            flag = true;
                            data = zipcode.getText().toString();
                        }

                        // Look up city and state once a full zip code is entered
                        if (data.length() >= 6){
                            // The lookup sends the user's uid under vendor_id, device_from "1",
                            // and the zip text held in data.
                            ApiServiceZipcodeWiseData apiService = RetroClient.getApiServiceZipcodeWiseData();
                            HashMap<String, RequestBody> map = new HashMap<>();
                            map.put("vendor_id",toRequestBody(uid));
                            map.put("device_from", toRequestBody("1"));
                            map.put("zip_code", toRequestBody(data));

                            Call<GetLoginDetail> call = apiService.uploadImage(map);
                            call.enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                    if (response.code() == 200) {

                                        if (response.body().getSuccess().equals("1")) {
                                            // A successful lookup overwrites whatever city and
                                            // state the user has typed.
                                            cityname.setText(response.body().getCity()); state.setText(response.body().getState());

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




                firstnameuser.setTypeface(font);lastname.setTypeface(font); editTextmob.setTypeface(font);
                state.setTypeface(font);cityname.setTypeface(font); address.setTypeface(font);
                landmark.setTypeface(font);zipcode.setTypeface(font);

                TextView btnsubmit=(TextView)dialogxx.findViewById(R.id.submit);btnsubmit.setTypeface(font);

                TextView Atext=(TextView)dialogxx.findViewById(R.id.b); TextView Btext=(TextView)dialogxx.findViewById(R.id.c);
                TextView Ctext=(TextView)dialogxx.findViewById(R.id.d); TextView Dtext=(TextView)dialogxx.findViewById(R.id.j);
                TextView Etext=(TextView)dialogxx.findViewById(R.id.f); TextView Ftext=(TextView)dialogxx.findViewById(R.id.g);
                TextView Gtext=(TextView)dialogxx.findViewById(R.id.h); TextView Htext=(TextView)dialogxx.findViewById(R.id.i);
                Atext.setTypeface(font); Btext.setTypeface(font);Ctext.setTypeface(font);Dtext.setTypeface(font);Etext.setTypeface(font);
                Ftext.setTypeface(font); Gtext.setTypeface(font);Htext.setTypeface(font);


                // Checks run top to bottom and stop at the first failure, which is shown in an
                // alert; only when all pass is the save request sent.
                btnsubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (firstnameuser.getText().toString().isEmpty()){
                            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_theame_two.this);
                            sweetAlertDialog.setTitleText(STORE_NAME);
                            sweetAlertDialog.setContentText("Please Enter First Name!! ");
                            sweetAlertDialog.show();
                            sweetAlertDialog.setCancelable(true);
                            Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                            Button btncnclbutton = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                            btncnclbutton.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                        }else if (lastname.getText().toString().isEmpty()){
                            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_theame_two.this);
                            sweetAlertDialog.setTitleText(STORE_NAME);
                            sweetAlertDialog.setContentText("Please Enter Last Name!! ");
                            sweetAlertDialog.show();
                            sweetAlertDialog.setCancelable(true);
                            Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                            Button btncnclbutton = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                            btncnclbutton.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                        }else if(!(editTextmob.getText().toString().length() == 10)){
                            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_theame_two.this);
                            sweetAlertDialog.setTitleText(STORE_NAME);
                            sweetAlertDialog.setContentText("Please Enter 10 digit mobile number!! ");
                            sweetAlertDialog.show();
                            sweetAlertDialog.setCancelable(true);
                            Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                            Button btncnclbutton = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                            btncnclbutton.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                        }else if(state.getText().toString().isEmpty()){
                            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_theame_two.this);
                            sweetAlertDialog.setTitleText(STORE_NAME);
                            sweetAlertDialog.setContentText("Please Enter state!! ");
                            sweetAlertDialog.show();
                            sweetAlertDialog.setCancelable(true);
                            Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                            Button btncnclbutton = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                            btncnclbutton.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                        }
                        else if(cityname.getText().toString().isEmpty()){
                            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_theame_two.this);
                            sweetAlertDialog.setTitleText(STORE_NAME);
                            sweetAlertDialog.setContentText("Please Enter city name!! ");
                            sweetAlertDialog.show();
                            sweetAlertDialog.setCancelable(true);
                            Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                            Button btncnclbutton = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                            btncnclbutton.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                        }
                        else if(address.getText().toString().isEmpty()){
                            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_theame_two.this);
                            sweetAlertDialog.setTitleText(STORE_NAME);
                            sweetAlertDialog.setContentText("Please Enter address!! ");
                            sweetAlertDialog.show();
                            sweetAlertDialog.setCancelable(true);
                            Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                            Button btncnclbutton = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                            btncnclbutton.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                        }
                        else if(landmark.getText().toString().isEmpty()) {
                            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_theame_two.this);
                            sweetAlertDialog.setTitleText(STORE_NAME);
                            sweetAlertDialog.setContentText("Please Enter landmark!! ");
                            sweetAlertDialog.show();
                            sweetAlertDialog.setCancelable(true);
                            Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                            Button btncnclbutton = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                            btncnclbutton.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                        }else if(zipcode.getText().toString().length()!=6) {
                            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_theame_two.this);
                            sweetAlertDialog.setTitleText(STORE_NAME);
                            sweetAlertDialog.setContentText("Please Enter Valid zipcode!! ");
                            sweetAlertDialog.show();
                            sweetAlertDialog.setCancelable(true);
                            Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                            Button btncnclbutton = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                            btncnclbutton.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                        }
                        else{

                            // This spinner is dismissed only on a "1" answer.
                            final SpotsDialog progressDialog  = new SpotsDialog(Address_list_order_Buy_Now_theame_two.this, R.style.Customth);
                            progressDialog.show();

                            ApiServiceAddAddress apiService = RetroClient.getApiServiceAddAddress();
                            HashMap<String, RequestBody> map = new HashMap<>();
                            // The new address is stored under the signed-in uid with all eight
                            // form fields.
                            map.put("uid",toRequestBody(uid));
                            map.put("first_name",toRequestBody(firstnameuser.getText().toString()));
                            map.put("last_name",toRequestBody(lastname.getText().toString()));
                            map.put("mobile_no",toRequestBody(editTextmob.getText().toString()));
                            map.put("address",toRequestBody(address.getText().toString()));
                            map.put("state",toRequestBody(state.getText().toString()));
                            map.put("city",toRequestBody(cityname.getText().toString()));
                            map.put("zip_code",toRequestBody(zipcode.getText().toString()));
                            map.put("landmark",toRequestBody(landmark.getText().toString()));
                            Call<GetLoginDetail> call = apiService.uploadImage(map);
                            call.enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                    if (response.code() == 200) {

                                        // On success the form stays open behind the alert until
                                        // the alert's confirm button is tapped.
                                        if (response.body().getSuccess().equals("1")) {

                                            progressDialog.dismiss();
                                            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_theame_two.this,SweetAlertDialog.SUCCESS_TYPE);
                                            sweetAlertDialog.setTitleText(STORE_NAME);
                                            sweetAlertDialog.setContentText(response.body().getMessage());
                                            sweetAlertDialog.show();
                                            // This success alert can only be closed with its
                                            // confirm button. That closes the form and calls
                                            // getAddressList, and the refreshed list comes from
                                            // there.
                                            sweetAlertDialog.setCanceledOnTouchOutside(false);
                                            sweetAlertDialog.setCancelable(false);
                                            sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                    dialogxx.dismiss();
                                                    sweetAlertDialog.dismiss();
                                                    getAddressList();
                                                }
                                            });
                                            Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                            btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                                            Button btncnclbutton = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                                            btncnclbutton.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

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


        // Loads saved addresses. It returns at once when uid is null.
        getAddressList();

        // Fetches the IP sent with orders. It returns at once when uid is null.
        getIP();


        usersearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering starts only from the second typed character, so a single character
                // leaves the list as it is. An empty box restores the full list.
                if (s.length() > 1 || s.length() == 0) {
                    mAdapter.getFilter().filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Looked up after the listeners above refer to them. Those listeners run only after
        // onCreate returns, so the fields are set by then.
        extracod=(LinearLayout)findViewById(R.id.extracod);
        llcodcharge=(LinearLayout)findViewById(R.id.llcodcharge);

        blurlayout=(RelativeLayout)findViewById(R.id.blurlayout);
        codorder=(Button)findViewById(R.id.codorder); codorder.setTypeface(font);
        TextView txtod=(TextView)findViewById(R.id.txtod);
        txtod.setTypeface(font1);
        shippingcharge=(TextView)findViewById(R.id.shippingcharge);
        shippingcharge.setTypeface(font);
        codcharge=(TextView)findViewById(R.id.codcharge);
        codcharge.setTypeface(font);
        txtaddress=(TextView)findViewById(R.id.txtaddress); txtaddress.setTypeface(font1);
        dlvaddress=(TextView)findViewById(R.id.dlvaddress); dlvaddress.setTypeface(font);

        // Retrofit callbacks that write this view run only after onCreate has returned, so it is
        // always assigned before they use it.
        totalamount=(TextView)findViewById(R.id.totalamount);
        totalamount.setTypeface(font);
        ImageView closedd=(ImageView)findViewById(R.id.closedd);

        TextView txttotalitem=(TextView)findViewById(R.id.txttotalitem);
        txttotalitem.setTypeface(font);
        TextView txtshippingcharge=(TextView)findViewById(R.id.txtshippingcharge);
        txtshippingcharge.setTypeface(font);
        TextView txtcodcharge=(TextView)findViewById(R.id.txtcodcharge);
        txtcodcharge.setTypeface(font);
        TextView txtdiscount=(TextView)findViewById(R.id.txtdiscount);
        txtdiscount.setTypeface(font);

        TextView txtttamt=(TextView)findViewById(R.id.txtttamt);
        txtttamt.setTypeface(font);

        TextView txttotaldiscount=(TextView)findViewById(R.id.txttotaldiscount);
        txttotaldiscount.setTypeface(font);
        // totaldiscount and totaloldprice are final so the store-details callback below can set
        // them.
        final TextView totaldiscount=(TextView)findViewById(R.id.totaldiscount);
        totaldiscount.setTypeface(font);

        TextView txttotaloldprice=(TextView)findViewById(R.id.txttotaloldprice);
        txttotaloldprice.setTypeface(font);
        final TextView totaloldprice=(TextView)findViewById(R.id.totaloldprice);
        totaloldprice.setTypeface(font);


        // Store details: vendor id, COD and shipping charges and the gateway mode, plus the
        // gateway parameter request that matches the mode.
        ApiServiceStoreDetails apiService = RetroClient.getApiServiceStoreDetails();
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("vid", toRequestBody("5e564bd8bc827"));
        retrofit2.Call<GetLoginDetail> call = apiService.uploadImage(map);
        call.enqueue(new Callback<GetLoginDetail>() {
            @Override
            public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                if (response.code() == 200) {

                    if (response.body().getSuccess().equals("1")) {

                        // Only the first entry of the returned list is read.
                        vendor_id=response.body().getUserRoles().get(0).getVendor_id();

                        // Both charges must be integer strings, and the totals add them as whole
                        // rupees.
                        codchargevalue=Integer.parseInt( response.body().getUserRoles().get(0).getCod_charge() );
                        shippingchargevalue=Integer.parseInt( response.body().getUserRoles().get(0).getShipping_charge() );

                        Payment_Mode=response.body().getUserRoles().get(0).getPayment_gateway();

                        // Mode "1" takes its key from this same answer. Modes "2" and "3" need a
                        // further request, whose answer has to arrive before that gateway can be
                        // started.
                        if (Payment_Mode.equals("1")){
                            RAZORPAY_KEY=response.body().getUserRoles().get(0).getRazorpay_key();
                        }
                        if (Payment_Mode.equals("2")){
                            GetParams();
                        }
                        if (Payment_Mode.equals("3")){
                            GetPayuParams();
                        }

                        // The charge is compared as text, so only an exact "0" shows "Free". Any
                        // other value shows with a rupee sign.
                        if (response.body().getUserRoles().get(0).getCod_charge().equals("0")){
                            codcharge.setText("Free");
                        }else{
                            codcharge.setText("₹ "+response.body().getUserRoles().get(0).getCod_charge());
                        }


                        if (response.body().getUserRoles().get(0).getShipping_charge().equals("0")){
                            shippingcharge.setText("Free");
                        }else{
                            shippingcharge.setText("₹ "+response.body().getUserRoles().get(0).getShipping_charge());
                        }

                        // Initial total from the undiscounted subtotal. Example: 998 + 50 + 40 =
                        // 1088.
                        int totamm =tt+codchargevalue+shippingchargevalue;
                        totalamount.setText("₹ "+String.valueOf(totamm));


                        // Shows the old price as passed in, and the difference from the subtotal.
                        // Example: old price "1299", price 499 and qty 2 give 1299 - 998 = 301.
                        totaloldprice.setText("₹ "+GetProduct_old_price);
                        int amms = Integer.parseInt(GetProduct_old_price)-tt;
                        totaldiscount.setText("- ₹ "+String.valueOf(amms));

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


        // Closes the order sheet and plays the slide-down animation. orderplace keeps its value.
        closedd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                blurlayout.setVisibility(View.GONE);
                extracod.setVisibility(View.GONE);
                extracod.startAnimation(slidedown);
            }
        });

        // Dispatches on orderplace. Each branch first asks for confirmation, and "0" does nothing.
        codorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Cash on delivery: after confirmation the order is inserted directly, with
                // payment_status "0", payment_gateway "0" and an empty transaction id.
                if (orderplace.equals("1")) {
                    final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_theame_two.this, SweetAlertDialog.NORMAL_TYPE);
                    sweetAlertDialog.setTitleText(STORE_NAME);
                    sweetAlertDialog.setContentText("Are you sure to want to  this order?");
                    sweetAlertDialog.setConfirmText("Yes!");
                    sweetAlertDialog.setCancelText("No!");
                    sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            // The confirmation closes before the spinner appears, so only one
                            // dialog is on screen.
                            sweetAlertDialog.dismiss();

                            final SpotsDialog progressDialog = new SpotsDialog(Address_list_order_Buy_Now_theame_two.this, R.style.Customth);
                            progressDialog.show();

                            ApiServiceOrderInsertBuyNow apiService = RetroClient.getApiServiceOrderInsertBuyNow();
                            HashMap<String, RequestBody> map = new HashMap<>();
                            map.put("vid", toRequestBody("5e564bd8bc827"));
                            map.put("uid", toRequestBody(uid));
                            map.put("address_id", toRequestBody(Address_id));
                            map.put("payment_status", toRequestBody("0"));
                            map.put("app_status", toRequestBody("1"));
                            map.put("tranaction_id", toRequestBody(""));
                            map.put("payment_gateway", toRequestBody("0"));

                            // Coupon and discount are sent as currently held. "0" values mean no
                            // coupon.
                            map.put("coupon_id", toRequestBody(Coupon_id));
                            map.put("dis_amount", toRequestBody(dis_amount));
                            map.put("product_id", toRequestBody(Getproduct_id));
                            map.put("qty", toRequestBody(Getqty));
                            map.put("size_id", toRequestBody(Getsize_id));
                            map.put("color", toRequestBody(Getcolor));
                            // Sends IPaddress as it is now. If getIP has not answered yet, it
                            // still holds its initial value.
                            map.put("ip_address", toRequestBody(IPaddress));

                            retrofit2.Call<GetLoginDetail> call = apiService.uploadImage(map);
                            call.enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                    if (response.code() == 200) {

                                        // On success a non-cancelable alert shows the server
                                        // message, and its confirm button opens the home screen.
                                        if (response.body().getSuccess().equals("1")) {

                                            progressDialog.dismiss();
                                            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_theame_two.this, SweetAlertDialog.SUCCESS_TYPE);
                                            sweetAlertDialog.setTitleText(STORE_NAME);
                                            sweetAlertDialog.setContentText(response.body().getMessage());
                                            sweetAlertDialog.show();
                                            sweetAlertDialog.setCanceledOnTouchOutside(false);
                                            sweetAlertDialog.setCancelable(false);
                                            sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                    sweetAlertDialog.dismiss();

                                                    // The home screen starts without a finish() call on
                                                    // this activity.
                                                    Intent intent = new Intent(getApplicationContext(), MainActivity_Home_theame_two.class);
                                                    startActivity(intent);
                                                }
                                            });
                                            Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                            btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                                            Button btncnclbutton = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                                            btncnclbutton.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                                        }
                                        if (response.body().getSuccess().equals("0")) {
                                            progressDialog.dismiss();

                                            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_theame_two.this);
                                            sweetAlertDialog.setTitleText(STORE_NAME);
                                            sweetAlertDialog.setContentText(response.body().getMessage());
                                            sweetAlertDialog.show();
                                            sweetAlertDialog.setCancelable(true);
                                            Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                            btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                                            Button btncnclbutton = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                                            btncnclbutton.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                                    progressDialog.dismiss();
                                    // A failed request tells the user to check existing orders
                                    // before retrying, because the insert may have reached the
                                    // server anyway.
                                    Toast.makeText(Address_list_order_Buy_Now_theame_two.this, "Could not confirm the order. Please check your orders before trying again.", Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                    });
                    sweetAlertDialog.show();
                    Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                    Button btn1 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                    btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                }
                // Semi-COD: after confirmation a pending order is inserted, and a tenth of the
                // payable amount is charged through the configured gateway.
                if (orderplace.equals("2")){

                    final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_theame_two.this, SweetAlertDialog.NORMAL_TYPE);
                    sweetAlertDialog.setTitleText(STORE_NAME);
                    sweetAlertDialog.setContentText("Are you sure to want to  this order?");
                    sweetAlertDialog.setConfirmText("Yes!");
                    sweetAlertDialog.setCancelText("No!");
                    sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sweetAlertDialog.dismiss();

                            // Read by onTransactionResponse and startpaymentPayU to send
                            // payment_status "5" for this mode.
                            chekcmethod="1";

                            // Semi-COD: 10% of the payable amount is paid online
                            int tott =  Integer.parseInt(totalamountst);
                            int disss = Integer.parseInt(dis_amount);
                            // Payable amount for this mode: the discounted subtotal plus shipping,
                            // with no COD charge.
                            int disamm = tott-disss+shippingchargevalue;
                            // Integer arithmetic truncates. Example: 890 * 10 / 100 = 89, and 895
                            // * 10 / 100 = 89 as well, with the half rupee dropped.
                            final int disamm1 =disamm*10/100;

                            // Razorpay takes the amount in paise, so 89 rupees becomes 8900.
                            final int finalamount =  disamm1*100;

                            // A pending order is inserted before any gateway opens, and its
                            // invoice_id is passed to the Razorpay checkout notes.
                            ApiServiceOrderInsertBuyNowDummy apiService = RetroClient.getApiServiceOrderInsertBuyNowDummy();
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

                            retrofit2.Call<GetLoginDetail> call = apiService.uploadImage(map);
                            call.enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                    if (response.code() == 200) {

                                        if (response.body().getSuccess().equals("1")) {

                                            // Stored for startPayment, which puts it in the
                                            // checkout notes.
                                            invoice_id=response.body().getInvoice_id();

                                            // Mode "1" receives the amount in paise, while modes
                                            // "2" and "3" receive the rupee amount as a string.
                                            if(Payment_Mode.equals("1")){
                                                startPayment(finalamount);
                                            }
                                            if(Payment_Mode.equals("2")){
                                                // Saved so onTransactionResponse can check that
                                                // Paytm charged this exact amount.
                                                Finalamountpaytm=String.valueOf(disamm1);
                                                // The rupee amount is passed as generateCheckSum's
                                                // orderId argument, and that method hands it to the
                                                // Paytm constructor.
                                                generateCheckSum(String.valueOf(disamm1));
                                            }
                                            if(Payment_Mode.equals("3")) {
                                                startpaymentPayU(String.valueOf(disamm1));
                                            }

                                        }
                                        // Rejected insert: only the server message is shown, and
                                        // no gateway opens.
                                        if (response.body().getSuccess().equals("0")) {
                                            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_theame_two.this);
                                            sweetAlertDialog.setTitleText(STORE_NAME);
                                            sweetAlertDialog.setContentText(response.body().getMessage());
                                            sweetAlertDialog.show();
                                            sweetAlertDialog.setCancelable(true);
                                            Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                            btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                                            Button btncnclbutton = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                                            btncnclbutton.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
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
                    Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                    Button btn1 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                    btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                }
                // Full online: after confirmation a pending order is inserted, and the whole
                // payable amount is charged.
                if (orderplace.equals("3")){

                    final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_theame_two.this, SweetAlertDialog.NORMAL_TYPE);
                    sweetAlertDialog.setTitleText(STORE_NAME);
                    sweetAlertDialog.setContentText("Are you sure to want to  this order?");
                    sweetAlertDialog.setConfirmText("Yes!");
                    sweetAlertDialog.setCancelText("No!");
                    sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sweetAlertDialog.dismiss();

                            // Read by onTransactionResponse and startpaymentPayU to send
                            // payment_status "4" for this mode.
                            chekcmethod="0";

                            int tott =  Integer.parseInt(totalamountst);
                            int disss = Integer.parseInt(dis_amount);
                            // Example: 1000 - 150 + 40 = 890 rupees. The COD charge is not
                            // included.
                            final int amm = tott-disss+shippingchargevalue;

                            // 890 rupees becomes 89000 paise for Razorpay.
                            final int finalamount =  amm*100;

                            ApiServiceOrderInsertBuyNowDummy apiService = RetroClient.getApiServiceOrderInsertBuyNowDummy();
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

                            retrofit2.Call<GetLoginDetail> call = apiService.uploadImage(map);
                            call.enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                    if (response.code() == 200) {

                                        if (response.body().getSuccess().equals("1")) {

                                            // Stored for the Razorpay notes, as in the semi-COD
                                            // branch.
                                            invoice_id=response.body().getInvoice_id();

                                            if(Payment_Mode.equals("1")){
                                                startPayment(finalamount);
                                            }
                                            if(Payment_Mode.equals("2")){
                                                // Saved for the amount check in
                                                // onTransactionResponse. Example: "890".
                                                Finalamountpaytm=String.valueOf(amm);
                                                generateCheckSum(String.valueOf(amm));
                                            }
                                            if(Payment_Mode.equals("3")) {
                                                startpaymentPayU(String.valueOf(amm));
                                            }

                                        }
                                        if (response.body().getSuccess().equals("0")) {
                                            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_theame_two.this);
                                            sweetAlertDialog.setTitleText(STORE_NAME);
                                            sweetAlertDialog.setContentText(response.body().getMessage());
                                            sweetAlertDialog.show();
                                            sweetAlertDialog.setCancelable(true);
                                            Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                            btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                                            Button btncnclbutton = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                                            btncnclbutton.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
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
                    Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                    Button btn1 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                    btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                }
            }
        });

    }

    /**
     * Fetches the Paytm merchant values for this vid. It is called only from the store-details
     * callback when Payment_Mode is "2", and generateCheckSum reads the fields it sets.
     */
    public void GetParams() {

        ApiPaytmParams apiPaytmParams = RetroClient.getApiPaytmParams();

        HashMap<String, RequestBody> map = new HashMap<>();

        map.put("vid", toRequestBody("5e564bd8bc827"));


        apiPaytmParams.uploadImage(map).enqueue(new Callback<GetLoginDetail>() {
            @Override
            public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                if (response.code() == 200) {

                    if (response.body().getSuccess().equals("1")) {

                        // The fields are written only on a "1" answer. Otherwise they keep their
                        // empty initial values.
                        M_ID  = response.body().getM_ID();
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
     * Fetches the PayU merchant key and salt for this vid. It is called only from the
     * store-details callback when Payment_Mode is "3".
     */
    public void GetPayuParams() {

        ApiPayuParams apiPayuParams = RetroClient.getApiPayuParams();

        HashMap<String,RequestBody> map = new HashMap<>();

        map.put("vid",toRequestBody("5e564bd8bc827"));


        apiPayuParams.uploadImage(map).enqueue(new Callback<GetLoginDetail>() {
            @Override
            public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                if (response.code() == 200) {

                    if (response.body().getSuccess().equals("1")){


                        // These two values are forwarded unchanged as extras by startpaymentPayU.
                        mMerchantKey= response.body().getMerchant_key();
                        mSalt = response.body().getSalt();

                    }



                    if (response.body().getSuccess().equals("401")){

                    }
                }
            }

            @Override
            public void onFailure(Call<GetLoginDetail> call, Throwable t) {

            }
        });
    }
    /**
     * Reloads the saved addresses into a new adapter. It runs on start, after an add, edit or
     * delete is confirmed, and after a deletion succeeds.
     */
    public void getAddressList(){
        if (uid == null) return;


        // Dismissed on "1", "0", "2" or a failed request.
        SpotsDialog progressDialog1 = new SpotsDialog(this, R.style.Customth);
        progressDialog1.show();
        ApiServiceAddressList apiServiceAddressList = RetroClient.getApiServiceAddressList();

        HashMap<String,RequestBody> map = new HashMap<>();

        map.put("uid",toRequestBody(uid));


        apiServiceAddressList.uploadImage(map).enqueue(new Callback<GetLoginDetail>() {
            @Override
            public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                if (response.code() == 200) {

                    // A new adapter starts with no radio checked, but Address_id keeps the
                    // previous choice unless a deletion cleared it.
                    if (response.body().getSuccess().equals("1")){
                        progressDialog1.dismiss();

                        mListItem2 = new ArrayList<ProductItem>();
                        mListItem2.clear();
                        // The search icon appears only when there are addresses to filter.
                        search.setVisibility(View.VISIBLE);
                        for(int i = 0; i< response.body().getUserRoles().size(); i++)
                        {

                            ProductItem productItem  = new ProductItem();
                            productItem .setAddress_id(response.body().getUserRoles().get(i).getAddress_id());
                            productItem .setAddress(response.body().getUserRoles().get(i).getAddress());
                            // The display name is "first last" with one space. It labels the row
                            // radio and is what the search filter matches against.
                            productItem .setName(response.body().getUserRoles().get(i).getFirst_name()+" "+response.body().getUserRoles().get(i).getLast_name());
                            productItem .setFname(response.body().getUserRoles().get(i).getFirst_name());
                            productItem .setLname(response.body().getUserRoles().get(i).getLast_name());
                            productItem .setEmail(response.body().getUserRoles().get(i).getEmail());
                            productItem .setMobile_no(response.body().getUserRoles().get(i).getMobile_no());
                            productItem .setLandmark(response.body().getUserRoles().get(i).getLandmark());
                            productItem .setCity(response.body().getUserRoles().get(i).getCity());
                            productItem .setCountry(response.body().getUserRoles().get(i).getCountry());
                            productItem .setState(response.body().getUserRoles().get(i).getState());
                            productItem .setZipcode(response.body().getUserRoles().get(i).getZip_code());

                            mListItem2.add(productItem );
                        }


                        // Replacing the adapter rather than updating it also resets the filter's
                        // original list to this fresh data.
                        mAdapter = new AddToCartAdapter(Address_list_order_Buy_Now_theame_two.this, mListItem2);
                        list.setAdapter(mAdapter);

                    }

                    // No addresses: an empty adapter clears the list and the search icon is
                    // hidden.
                    if (response.body().getSuccess().equals("0")){
                        progressDialog1.dismiss();
                        search.setVisibility(View.GONE);
                        mListItem2 = new ArrayList<ProductItem>();
                        mAdapter = new AddToCartAdapter(Address_list_order_Buy_Now_theame_two.this, mListItem2);
                        list.setAdapter(mAdapter);

                    }
                    if (response.body().getSuccess().equals("2")){
                        progressDialog1.dismiss();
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
     * Wraps a string as a text/plain part. Every multipart field sent from this class goes through
     * it.
     */
    public static RequestBody toRequestBody (String value) {
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), value);
        return body;
    }



    /**
     * Opens Razorpay Checkout for payingAmount, given in paise, with the user's name, email and
     * phone prefilled. The vendor id, user id, invoice id and address id are attached as notes.
     */
    public void startPayment(int payingAmount) {

        // Preloads again with this activity, in addition to the preload in onCreate.
        Checkout.preload(this);
        /**
         * Instantiate Checkout
         */
        Checkout checkout = new Checkout();
        checkout.setKeyID(RAZORPAY_KEY);
        Activity activity = this;
        /**
         * Pass your payment options to the Razorpay Checkout as a JSONObject
         */
        try {
            JSONObject options = new JSONObject();
            options.put("name",  Name);
            options.put("description", "Online Paymeny - "+STORE_NAME);
            options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png");
            options.put("currency", "INR");
            // The amount must already be in paise. Both callers multiply rupees by 100 before
            // calling.
            options.put("amount", payingAmount);
            // Asks Razorpay to capture the payment automatically.
            options.put("payment_capture", 1);
            JSONObject preFill = new JSONObject();
            preFill.put("email", Email);
            preFill.put("contact", Mobile);
            // The notes carry the ids of the pending order created just before this call.
            JSONObject jNotes = new JSONObject();
            jNotes.put("merchant_order_id",vendor_id);
            jNotes.put("uid",user_id);
            jNotes.put("invoice_id",invoice_id);
            jNotes.put("address_id",Address_id);
            options.put("notes", jNotes);
            options.put("prefill",preFill);

            // The result comes back through onPaymentSuccess or onPaymentError on this activity.
            checkout.open(activity, options);
        } catch(Exception e) {
            // Any exception while building the options or opening checkout is shown as a short
            // toast and printed, and no gateway opens.
            Toast.makeText(activity, "Error in payment: "+e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }

    /**
     * The name of the function has to be
     * onPaymentSuccess
     */
    @Override
    public void onPaymentSuccess(String razorpayPaymentID) {

        // Razorpay success: a non-cancelable success alert is shown, and its confirm button opens
        // the home screen. Unlike the Paytm path, no request is sent from here, so the order
        // record is the pending one inserted before checkout opened.
        final SweetAlertDialog pDialog2 = new SweetAlertDialog(this,SweetAlertDialog.SUCCESS_TYPE);
        pDialog2.setTitleText(STORE_NAME);
        pDialog2.setContentText("Your Order Placed Successfully");
        pDialog2.show();
        pDialog2.setCanceledOnTouchOutside(false);
        pDialog2.setCancelable(false);


        pDialog2.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                pDialog2.dismiss();

                Intent BuyIntent = new Intent(getApplicationContext(), MainActivity_Home_theame_two.class);
                startActivity(BuyIntent);

            }
        });
        SweetAlertDialog sweetAlertDialog=pDialog2;
        // Recolors the alert's buttons after show(), because the views exist only once the dialog
        // is shown.
        Button btn=(Button) sweetAlertDialog.findViewById(R.id.confirm_button);
        btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
        Button btn2=(Button) sweetAlertDialog.findViewById(R.id.cancel_button);
        btn2.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
    }

    /**
     * The name of the function has to be
     * onPaymentError
     */
    @Override
    public void onPaymentError(int i, String razorpayPaymentID) {

        // Razorpay failure: shows the second argument, the description from the checkout, in an
        // error alert that only its confirm button closes. Nothing is sent to the server.
        try {

            final SweetAlertDialog pDialog2 = new SweetAlertDialog(this,SweetAlertDialog.ERROR_TYPE);
            pDialog2.setTitleText(STORE_NAME);
            pDialog2.setContentText("Payment failed: " + razorpayPaymentID);
            pDialog2.setCancelable(false);
            pDialog2.setCanceledOnTouchOutside(false);


            pDialog2.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    pDialog2.dismiss();

                }
            });
            pDialog2.show();
            SweetAlertDialog sweetAlertDialog=pDialog2;
            Button btn=(Button) sweetAlertDialog.findViewById(R.id.confirm_button);
            btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
            Button btn2=(Button) sweetAlertDialog.findViewById(R.id.cancel_button);
            btn2.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));


        } catch (Exception e) {
            // Problems while building this dialog are logged with TAG instead of propagating.
            Log.e(TAG, "Exception in onPaymentError", e);
        }

    }

    /**
     * Requests a Paytm checksum from a base URL read from the system property
     * "paytm.checksum.url", with a built-in default, using the merchant fields from GetParams. On
     * a successful response it calls initializePaytmPayment.
     */
    private void generateCheckSum(String orderId) {

        // The rupee amount passed in as orderId is trimmed before it is given to the Paytm
        // constructor.
        orderId = orderId.trim();

        //creating a retrofit object.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("paytm.checksum.url", "https://shop.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        //creating the retrofit api service
        Api apiService = retrofit.create(Api.class);

        //creating paytm object
        //containing all the values required
        final Paytm paytm = new Paytm(
                M_ID,
                CHANNEL_ID,
                orderId,
                WEBSITE,
                CALLBACK_URL,
                INDUSTRY_TYPE_ID,MERCHANTKEY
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
                paytm.getIndustryTypeId(),paytm.getMERCHANTKEY()
        );

        //making the call to generate checksum
        call.enqueue(new Callback<Checksum>() {
            // A non-2xx answer or a missing body shows the same toast as a network failure, and no
            // payment starts.
            @Override
            public void onResponse(Call<Checksum> call, Response<Checksum> response) {

                //once we get the checksum we will initiailize the payment.
                //the method is taking the checksum we got and the paytm object as the parameter
                if (response.isSuccessful() && response.body() != null) {
                    initializePaytmPayment(response.body().getChecksumHash(), paytm);
                } else {
                    Toast.makeText(Address_list_order_Buy_Now_theame_two.this, "Payment could not be started. Please try again.", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<Checksum> call, Throwable t) {
                Toast.makeText(Address_list_order_Buy_Now_theame_two.this, "Payment could not be started. Please try again.", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Builds the Paytm order map from the Paytm object and the checksum, initializes the
     * production service and starts the transaction. This activity receives every callback.
     */
    private void initializePaytmPayment(String checksumHash, Paytm paytm) {

        //getting paytm service
        PaytmPGService Service = PaytmPGService.getProductionService();

        //creating a hashmap and adding all the values required
        Map<String, String> paramMap = new HashMap<>();
        // MID comes from the field. The remaining values come from the Paytm object built in
        // generateCheckSum, so both are expected to match.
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


    //detects the paytm payment result and places the order when it succeeded with the expected amount
    @Override
    public void onTransactionResponse(Bundle bundle) {


        // TXNAMOUNT is parsed as a decimal and truncated to an int. Example: "890.00" becomes 890
        // and is compared with Finalamountpaytm "890".
        String amount = String.valueOf(bundle.get("TXNAMOUNT"));
        Double newes = new Double(amount);
        int neworderidone = newes.intValue();



        // The order is saved only when the status is TXN_SUCCESS and the amount matches. Any other
        // case shows RESPMSG in an error dialog.
        if (bundle.get("STATUS").equals("TXN_SUCCESS") && String.valueOf(neworderidone).equals(Finalamountpaytm) ) {

            // Full online payment: saves the order with payment_status "4", the Paytm TXNID as
            // tranaction_id, and the amount Paytm reported.
            if(chekcmethod.equals("0")){


                final SpotsDialog progressDialog1 = new SpotsDialog(Address_list_order_Buy_Now_theame_two.this, R.style.Customfour);
                progressDialog1.show();

                ApiServiceOrderInsertBuyNow apiServiceOrderInsertBuyNow = RetroClient.getApiServiceOrderInsertBuyNow();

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
                map.put("product_id", toRequestBody(Getproduct_id));
                map.put("qty", toRequestBody(Getqty));
                map.put("size_id", toRequestBody(Getsize_id));
                map.put("color", toRequestBody(Getcolor));
                map.put("ip_address", toRequestBody(IPaddress));
                // The raw TXNAMOUNT string is also sent, so the server sees the amount Paytm
                // reported.
                map.put("TXNAMOUNT", toRequestBody(bundle.get("TXNAMOUNT").toString()));


                apiServiceOrderInsertBuyNow.uploadImage(map).enqueue(new Callback<GetLoginDetail>() {
                    @Override
                    public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                        if (response.code() == 200) {


                            // On success the server message is shown, and confirm opens the home
                            // screen.
                            if (response.body().getSuccess().equals("1")) {
                                progressDialog1.dismiss();

                                final SweetAlertDialog pDialog2 = new SweetAlertDialog(Address_list_order_Buy_Now_theame_two.this, SweetAlertDialog.SUCCESS_TYPE);
                                pDialog2.setTitleText(STORE_NAME);
                                pDialog2.setContentText(response.body().getMessage());
                                pDialog2.show();
                                pDialog2.setCanceledOnTouchOutside(false);
                                pDialog2.setCancelable(false);


                                pDialog2.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        pDialog2.dismiss();

                                        Intent BuyIntent = new Intent(getApplicationContext(), MainActivity_Home_theame_two.class);
                                        startActivity(BuyIntent);

                                    }
                                });
                                SweetAlertDialog sweetAlertDialog = pDialog2;
                                Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                                Button btn2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                                btn2.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

                            }


                            // A rejected save shows the server message in a cancelable alert.
                            if (response.body().getSuccess().equals("0")) {
                                progressDialog1.dismiss();

                                final SweetAlertDialog pDialog2 = new SweetAlertDialog(Address_list_order_Buy_Now_theame_two.this);
                                pDialog2.setTitleText(STORE_NAME);
                                pDialog2.setContentText(response.body().getMessage());
                                pDialog2.show();
                                pDialog2.setCancelable(true);

                                SweetAlertDialog sweetAlertDialog = pDialog2;
                                Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                                Button btn2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                                btn2.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                        // The payment went through but the save request failed, so the user is
                        // told to contact the store.
                        progressDialog1.dismiss();
                        Toast.makeText(Address_list_order_Buy_Now_theame_two.this, "Payment received but the order could not be saved. Please contact the store.", Toast.LENGTH_LONG).show();

                    }
                });
            }

            // Semi-COD: same save as above, but with payment_status "5".
            if(chekcmethod.equals("1")){

                final SpotsDialog progressDialog1 = new SpotsDialog(Address_list_order_Buy_Now_theame_two.this, R.style.Customfour);
                progressDialog1.show();

                ApiServiceOrderInsertBuyNow apiServiceOrderInsertBuyNow = RetroClient.getApiServiceOrderInsertBuyNow();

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


                apiServiceOrderInsertBuyNow.uploadImage(map).enqueue(new Callback<GetLoginDetail>() {
                    @Override
                    public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                        if (response.code() == 200) {


                            if (response.body().getSuccess().equals("1")) {
                                progressDialog1.dismiss();

                                final SweetAlertDialog pDialog2 = new SweetAlertDialog(Address_list_order_Buy_Now_theame_two.this, SweetAlertDialog.SUCCESS_TYPE);
                                pDialog2.setTitleText(STORE_NAME);
                                pDialog2.setContentText(response.body().getMessage());
                                pDialog2.show();
                                pDialog2.setCanceledOnTouchOutside(false);
                                pDialog2.setCancelable(false);


                                pDialog2.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        pDialog2.dismiss();

                                        Intent BuyIntent = new Intent(getApplicationContext(), MainActivity_Home_theame_two.class);
                                        startActivity(BuyIntent);

                                    }
                                });
                                SweetAlertDialog sweetAlertDialog = pDialog2;
                                Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                                Button btn2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                                btn2.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

                            }


                            if (response.body().getSuccess().equals("0")) {
                                progressDialog1.dismiss();

                                final SweetAlertDialog pDialog2 = new SweetAlertDialog(Address_list_order_Buy_Now_theame_two.this);
                                pDialog2.setTitleText(STORE_NAME);
                                pDialog2.setContentText(response.body().getMessage());
                                pDialog2.show();
                                pDialog2.setCancelable(true);

                                SweetAlertDialog sweetAlertDialog = pDialog2;
                                Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                                Button btn2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                                btn2.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                        progressDialog1.dismiss();
                        Toast.makeText(Address_list_order_Buy_Now_theame_two.this, "Payment received but the order could not be saved. Please contact the store.", Toast.LENGTH_LONG).show();

                    }
                });

            }

        } else {

            // Failed or mismatched transaction: Paytm's RESPMSG is shown under a fixed title, and
            // nothing is sent to the server.
            final SweetAlertDialog pDialog2 = new SweetAlertDialog(this,SweetAlertDialog.ERROR_TYPE);
            pDialog2.setTitleText("MYSTORE");
            pDialog2.setContentText(bundle.get("RESPMSG").toString());
            pDialog2.setCancelable(false);
            pDialog2.setCanceledOnTouchOutside(false);


            pDialog2.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    pDialog2.dismiss();

                }
            });
            pDialog2.show();
            SweetAlertDialog sweetAlertDialog=pDialog2;
            Button btn=(Button) sweetAlertDialog.findViewById(R.id.confirm_button);
            btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
            Button btn2=(Button) sweetAlertDialog.findViewById(R.id.cancel_button);
            btn2.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

        }

    }

    @Override
    public void networkNotAvailable() {
        // Paytm reports no network: a blocking error alert whose confirm button closes this
        // screen, plus a toast.
        SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
        pDialog.setTitleText("STOREFRONT");
        pDialog.setContentText("Network error");
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                Address_list_order_Buy_Now_theame_two.this.finish();
            }
        });
        pDialog.show();
        Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
        btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
        Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
        btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

        Toast.makeText(this, "Network error", Toast.LENGTH_LONG).show();
    }

    @Override
    public void clientAuthenticationFailed(String s) {
        // Paytm client authentication failed: the message is shown, and confirm closes this
        // screen.
        SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
        pDialog.setTitleText("STOREFRONT");
        pDialog.setContentText(s);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                Address_list_order_Buy_Now_theame_two.this.finish();
            }
        });
        pDialog.show();
        Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
        btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
        Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
        btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
    }

    @Override
    public void someUIErrorOccurred(String s) {
        // Paytm UI error: the message is shown, and confirm closes this screen.
        SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
        pDialog.setTitleText("STOREFRONT");
        pDialog.setContentText(s);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                Address_list_order_Buy_Now_theame_two.this.finish();
            }
        });
        pDialog.show();
        Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
        btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
        Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
        btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
    }

    @Override
    public void onErrorLoadingWebPage(int i, String s, String s1) {
        // Paytm page failed to load: the description argument is shown, and confirm closes this
        // screen.
        SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
        pDialog.setTitleText("STOREFRONT");
        pDialog.setContentText(s);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                Address_list_order_Buy_Now_theame_two.this.finish();
            }
        });
        pDialog.show();
        Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
        btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
        Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
        btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
    }

    @Override
    public void onBackPressedCancelTransaction() {
        // Leaving the Paytm page with back only shows a toast, and this screen stays open.
        Toast.makeText(this, "Back Pressed", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onTransactionCancel(String s, Bundle bundle) {
        // Cancelled transaction: the message and the bundle's text form are shown together, and
        // confirm closes this screen.
        SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
        pDialog.setTitleText("STOREFRONT");
        pDialog.setContentText(s + bundle.toString());
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                Address_list_order_Buy_Now_theame_two.this.finish();
            }
        });
        pDialog.show();
        Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
        btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
        Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
        btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
    }

    /**
     * Opens the PayU activity with the user, the rupee amount string, the merchant key and salt,
     * and every order field. The two branches differ only in payment_status.
     */
    public void startpaymentPayU(String amt) {
        // "0" (full online) sends payment_status "4". A chekcmethod other than "0" or "1" launches
        // nothing.
        if (chekcmethod.equals("0")) {
            Intent intent = new Intent(getApplicationContext(), PayUMoneyActivity_Buy_now.class);
            intent.putExtra("name",Name);
            intent.putExtra("email",Email);
            intent.putExtra("amount",amt);
            intent.putExtra("phone",Mobile);
            intent.putExtra("id",uid);
            // Provide Merchant details
            intent.putExtra("mMerchantKey",mMerchantKey);
            intent.putExtra("mSalt",mSalt);
            intent.putExtra("vid","YOUR_VENDOR_ID");
            intent.putExtra("uid",uid);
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
            intent.putExtra("ip_address",IPaddress);

            startActivity(intent);
        }
        // "1" (semi-COD) sends payment_status "5".
        if (chekcmethod.equals("1")) {
            Intent intent = new Intent(getApplicationContext(), PayUMoneyActivity_Buy_now.class);
            intent.putExtra("name",Name);
            intent.putExtra("email",Email);
            intent.putExtra("amount",amt);
            intent.putExtra("phone",Mobile);
            intent.putExtra("id",uid);
            // Provide Merchant details
            intent.putExtra("mMerchantKey",mMerchantKey);
            intent.putExtra("mSalt",mSalt);
            intent.putExtra("vid","YOUR_VENDOR_ID");
            intent.putExtra("uid",uid);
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
            intent.putExtra("ip_address",IPaddress);
            startActivity(intent);
        }

    }

    /**
     * Fetches the IP address that order requests send. It returns early without a user.
     */
    public void getIP() {
        if (uid == null) return;

        ApiServiceGetIp service = RetroClient.getApiServiceGetIp();

        HashMap<String, RequestBody> params = new HashMap<>();
        // The user's uid is sent under vendor_id with device_from "1", the same way the zip
        // lookups send it.
        params.put("vendor_id", toRequestBody(uid));
        params.put("device_from", toRequestBody("1"));

        service.uploadImage(params).enqueue(new retrofit2.Callback<GetLoginDetail>() {
            @Override
            public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {

                // Only the HTTP code is checked, so any 200 answer replaces IPaddress with the
                // body's ip value.
                if(response.code()==200){

                    IPaddress=response.body().getIp();
                }

            }

            @Override
            public void onFailure(Call<GetLoginDetail> call, Throwable t) {

            }
        });

    }

    /**
     * Lists the saved addresses; each row can be selected as delivery address,
     * deleted, or edited in a full-screen dialog with zipcode lookup.
     */
    public class AddToCartAdapter extends BaseAdapter implements Filterable {
        private LayoutInflater inflater=null;
        /**
         * Index of the checked row in the list currently shown, or -1. Filtering resets it when a
         * row matches, so an old index does not point into a new list.
         */
        private int mSelectedPosition = -1;
        /**
         * The radio button last clicked or found checked. It is unchecked when another row is
         * picked, so that only one row shows as checked.
         */
        private RadioButton mSelectedRB;
        /**
         * List currently shown. publishResults replaces it with the filter output.
         */
        ArrayList<ProductItem> mToppingListItem;
        Context ctx;
        /**
         * Starts as the same list object passed in. The filter always reads from it, so clearing
         * the search restores the full list.
         */
        private ArrayList<ProductItem> mOriginalValues;

        RadioButton selected = null;

        public AddToCartAdapter(Context context, ArrayList<ProductItem> toppingListItems) {

            this.ctx = context;
            this.mToppingListItem = toppingListItems;
            mOriginalValues = toppingListItems;

            inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        }

        @Override
        public int getCount() {
            // Counts the shown list, so the row count follows the filter.
            return mToppingListItem.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position as an Integer, not the address.
            return position;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public Filter getFilter() {
            // A new Filter is created on each call. Filter runs performFiltering on a worker
            // thread and publishResults on the UI thread.
            return new Filter() {
                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Swapping the shown list and notifying redraws the rows from the filtered
                    // data.
                    mToppingListItem = (ArrayList<ProductItem>) results.values;
                    notifyDataSetChanged();
                }

                @Override
                protected FilterResults performFiltering(CharSequence constraint) {

                    FilterResults results = new FilterResults();
                    ArrayList<ProductItem> FilteredArrayNames = new ArrayList<ProductItem>();

                    // Copies the current list if no original was kept. The constructor normally
                    // sets the original already.
                    if (mOriginalValues == null) {
                        mOriginalValues = new ArrayList<ProductItem>(mToppingListItem); // saves the original data in mOriginalValues
                    }

                    // Keep the addresses whose name starts with the typed text
                    if (constraint == null || constraint.length() == 0) {

                        // set the Original result to return
                        results.count = mOriginalValues.size();
                        // An empty or null query returns the original list itself, so the full set
                        // reappears.
                        results.values = mOriginalValues;
                    } else {
                        // Matching is case-insensitive and by prefix of the full name. Example:
                        // "ra" matches "Ravi Kumar" but not "Kumar Ravi".
                        constraint = constraint.toString().toLowerCase();
                        for (int i = 0; i < mOriginalValues.size(); i++) {
                            String data = mOriginalValues.get(i).getName();
                            if (data.toLowerCase().startsWith(constraint.toString())) {
                                mSelectedPosition = -1;
                                // Matches are copied into new ProductItem objects with all twelve
                                // fields, so the original entries are not shared with the filtered
                                // list.
                                FilteredArrayNames.add(new ProductItem(mOriginalValues.get(i).getAddress_id(),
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

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // Inflates a new row on every call instead of reusing convertView, so each row gets
            // fresh listeners and reads its checked state from mSelectedPosition.
            final Holder holder =new Holder();
            final View rowView= inflater.inflate(R.layout.addresslist_item_theame_two, null);

            holder.rdcheck=rowView.findViewById(R.id.rdcheck);
            holder.rdcheck.setTypeface(font);
            holder.fname=rowView.findViewById(R.id.name);
            holder.address=rowView.findViewById(R.id.address);
            holder.edit=rowView.findViewById(R.id.edit);
            holder.remove=rowView.findViewById(R.id.remove);
            holder.editimg=rowView.findViewById(R.id.editimg);

            holder.deleteimg=rowView.findViewById(R.id.deleteimg);

            holder.fname.setTypeface(font);
            holder.address.setTypeface(font);
            holder.edit.setTypeface(font);
            holder.remove.setTypeface(font);

            // The radio label shows the full name, the name view shows the mobile number, and the
            // address view joins address, landmark, city and zip with commas.
            holder.rdcheck.setText(mToppingListItem.get(position).getName());
            holder.fname.setText(mToppingListItem.get(position).getMobile_no());
            holder.address.setText(mToppingListItem.get(position).getAddress()+", "+mToppingListItem.get(position).getLandmark()+", "+mToppingListItem.get(position).getCity()+", "+mToppingListItem.get(position).getZipcode());


            RadioButton mRadio = (RadioButton)rowView.findViewById(R.id.rdcheck);

            // Tapping a row's radio is the only way an address is chosen. It fills the delivery
            // text and Address_id, which the payment-mode buttons and all order requests read.
            mRadio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dlvaddress.setText(mToppingListItem.get(position).getName()+" - "+mToppingListItem.get(position).getMobile_no()+"\n"+mToppingListItem.get(position).getAddress()+", "+mToppingListItem.get(position).getLandmark()+", "+mToppingListItem.get(position).getCity()+", "+mToppingListItem.get(position).getZipcode());
                    // The id comes from the shown list, so picking a filtered row still stores
                    // that row's own id.
                    Address_id=mToppingListItem.get(position).getAddress_id();
                    // keep only one radio button checked across rows
                    if (position != mSelectedPosition && mSelectedRB != null) {
                        mSelectedRB.setChecked(false);
                    }
                    // Remembers the checked row so that redrawn rows can restore it and the next
                    // pick can uncheck it.
                    mSelectedPosition = position;
                    mSelectedRB = (RadioButton) v;

                }
            });

            // Rows are re-inflated on each redraw, so the checked state is rebuilt here from
            // mSelectedPosition.
            if(mSelectedPosition != position){
                mRadio.setChecked(false);
            }
            else {
                mRadio.setChecked(true);
                // Points mSelectedRB at the freshly inflated radio of the selected row, so a later
                // pick unchecks the visible view.
                if(mSelectedRB != null && mRadio != mSelectedRB){
                    mSelectedRB = mRadio;
                }
            }

            // Deleting asks for confirmation first. Only a "1" answer shows success, clears the
            // selection if needed and reloads the list.
            holder.deleteimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    final SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now_theame_two.this, SweetAlertDialog.NORMAL_TYPE);
                    pDialog.setTitleText("Confirm Deletion...");
                    pDialog.setContentText("Delete this Address ?");
                    pDialog.setCancelText("Cancel!");
                    pDialog.setConfirmText("Delete!");
                    pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            pDialog.dismiss();

                            ApiServiceDeleteAddress apiServiceDeleteAddress = RetroClient.getApiServiceDeleteAddress();

                            HashMap<String, RequestBody> map = new HashMap<>();

                            // The id is captured before the request, because the shown list can
                            // change before the answer arrives.
                            final String deletedId = mToppingListItem.get(position).getAddress_id();
                            map.put("address_id", toRequestBody(deletedId));



                            Call<GetLoginDetail> call = apiServiceDeleteAddress.uploadImage(map);
                            call.enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                    if (response.code() == 200) {
                                        if (response.body().getSuccess().equals("1")) {
                                            final SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now_theame_two.this, SweetAlertDialog.SUCCESS_TYPE);
                                            pDialog.setTitleText(STORE_NAME);
                                            pDialog.setContentText(response.body().getMessage());
                                            pDialog.show();
                                            pDialog.setCanceledOnTouchOutside(false);
                                            pDialog.setCancelable(false);
                                            pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                    pDialog.dismiss();

                                                }
                                            });
                                            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                            btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                                            Button btn_cancel = (Button) pDialog.findViewById(R.id.cancel_button);
                                            btn_cancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

                                            // Clears the chosen address only when the deleted row
                                            // was the chosen one. The payment buttons then ask for
                                            // an address again.
                                            if (Address_id.equals(deletedId)) {
                                                Address_id="0";
                                                dlvaddress.setText("");
                                            }

                                            // The reload builds a new adapter, so this one and its
                                            // selection are replaced.
                                            getAddressList();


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
                    Button btn_cancel = (Button) pDialog.findViewById(R.id.cancel_button);
                    btn_cancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));



                }
            });

            holder.editimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Edit form: reuses the add-address layout, retitled and prefilled from this
                    // row.
                    final Dialog dialog1234 = new Dialog(Address_list_order_Buy_Now_theame_two.this,R.style.MyTheme);
                    dialog1234.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog1234.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
                    dialog1234.setContentView(R.layout.add_address_theame_two);
                    dialog1234.setCancelable(false);
                    dialog1234.setCanceledOnTouchOutside(true);

                    dialog1234.show();

                    dialog1234.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    FontAwesome.applyToAllViews(Address_list_order_Buy_Now_theame_two.this, dialog1234.findViewById(R.id.activity_main));
                    final ImageView backarw=dialog1234.findViewById(R.id.backto);
                    final TextView ttlprd=dialog1234.findViewById(R.id.prodtitle);
                    ttlprd.setText("Edit Address");
                    ttlprd.setTypeface(font);
                    backarw.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog1234.dismiss();
                        }
                    });

                    // Fields are final so the watcher and the submit listener can read them.
                    final EditText firstnameuser=dialog1234.findViewById(R.id.firstnameuser);
                    final EditText lastname=dialog1234.findViewById(R.id.lastname);
                    final EditText editTextmob=dialog1234.findViewById(R.id.editTextmob);
                    final EditText state=dialog1234.findViewById(R.id.state);
                    final EditText cityname=dialog1234.findViewById(R.id.cityname);
                    final EditText address=dialog1234.findViewById(R.id.address);
                    final EditText landmark=dialog1234.findViewById(R.id.landmark);
                    final EditText zipcode=dialog1234.findViewById(R.id.zipcode);

                    // looks up city and state once the zipcode has six characters
                    zipcode.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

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

                                ApiServiceZipcodeWiseData apiServiceZipcodeWiseData = RetroClient.getApiServiceZipcodeWiseData();

                                HashMap<String, RequestBody> map = new HashMap<>();

                                // Same lookup as the add form: the uid sent as vendor_id,
                                // device_from "1", and the zip text.
                                map.put("vendor_id", toRequestBody(uid));
                                map.put("device_from", toRequestBody("1"));
                                map.put("zip_code", toRequestBody(data));


                                Call<GetLoginDetail> call = apiServiceZipcodeWiseData.uploadImage(map);
                                call.enqueue(new Callback<GetLoginDetail>() {
                                    @Override
                                    public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {

                                        if (response.code() == 200) {
                                            if (response.body().getSuccess().equals("1")) {

                                                // A successful lookup overwrites the city and state
                                                // shown in the form.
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
                    // Prefilling runs after the zip watcher is attached. Setting a six-character
                    // zip code triggers a lookup, whose answer can overwrite the prefilled city
                    // and state.
                    firstnameuser.setText(mToppingListItem.get(position).getFname());
                    lastname.setText(mToppingListItem.get(position).getLname());
                    editTextmob.setText(mToppingListItem.get(position).getMobile_no());
                    state.setText(mToppingListItem.get(position).getState());
                    cityname.setText(mToppingListItem.get(position).getCity());
                    address.setText(mToppingListItem.get(position).getAddress());
                    landmark.setText(mToppingListItem.get(position).getLandmark());
                    zipcode.setText(mToppingListItem.get(position).getZipcode());

                    final TextView submit=dialog1234.findViewById(R.id.submit);
                    submit.setTypeface(font);
                    final TextView labelB=dialog1234.findViewById(R.id.b);
                    final TextView labelC=dialog1234.findViewById(R.id.c);
                    final TextView labelD=dialog1234.findViewById(R.id.d);
                    final TextView labelJ=dialog1234.findViewById(R.id.j);
                    final TextView labelF=dialog1234.findViewById(R.id.f);
                    final TextView labelG=dialog1234.findViewById(R.id.g);
                    final TextView labelH=dialog1234.findViewById(R.id.h);
                    final TextView labelI=dialog1234.findViewById(R.id.i);
                    labelB.setTypeface(font);
                    labelC.setTypeface(font);
                    labelD.setTypeface(font);
                    labelJ.setTypeface(font);
                    labelF.setTypeface(font);
                    labelG.setTypeface(font);
                    labelH.setTypeface(font);
                    labelI.setTypeface(font);


                    // Same checks in the same order as the add form, stopping at the first
                    // failure.
                    submit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (firstnameuser.getText().toString().isEmpty()) {
                                final SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now_theame_two.this);
                                pDialog.setTitleText(STORE_NAME);
                                pDialog.setContentText("Please Enter First Name!! ");
                                pDialog.show();
                                pDialog.setCancelable(true);
                                Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                                Button btn_cancel = (Button) pDialog.findViewById(R.id.cancel_button);
                                btn_cancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

                            } else if (lastname.getText().toString().isEmpty()) {
                                final SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now_theame_two.this);
                                pDialog.setTitleText(STORE_NAME);
                                pDialog.setContentText("Please Enter Last Name!! ");
                                pDialog.show();
                                pDialog.setCancelable(true);
                                Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                                Button btn_cancel = (Button) pDialog.findViewById(R.id.cancel_button);
                                btn_cancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

                            } else if (editTextmob.getText().toString().length() != 10) {
                                final SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now_theame_two.this);
                                pDialog.setTitleText(STORE_NAME);
                                pDialog.setContentText("Please Enter 10 digit mobile number!! ");
                                pDialog.show();
                                pDialog.setCancelable(true);
                                Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                                Button btn_cancel = (Button) pDialog.findViewById(R.id.cancel_button);
                                btn_cancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

                            } else if (state.getText().toString().isEmpty()) {
                                final SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now_theame_two.this);
                                pDialog.setTitleText(STORE_NAME);
                                pDialog.setContentText("Please Enter state!! ");
                                pDialog.show();
                                pDialog.setCancelable(true);
                                Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                                Button btn_cancel = (Button) pDialog.findViewById(R.id.cancel_button);
                                btn_cancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                            } else if (cityname.getText().toString().isEmpty()) {
                                final SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now_theame_two.this);
                                pDialog.setTitleText(STORE_NAME);
                                pDialog.setContentText("Please Enter city name!! ");
                                pDialog.show();
                                pDialog.setCancelable(true);
                                Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                                Button btn_cancel = (Button) pDialog.findViewById(R.id.cancel_button);
                                btn_cancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                            } else if (address.getText().toString().isEmpty()) {
                                final SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now_theame_two.this);
                                pDialog.setTitleText(STORE_NAME);
                                pDialog.setContentText("Please Enter address!! ");
                                pDialog.show();
                                pDialog.setCancelable(true);
                                Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                                Button btn_cancel = (Button) pDialog.findViewById(R.id.cancel_button);
                                btn_cancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                            } else if (landmark.getText().toString().isEmpty()) {
                                final SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now_theame_two.this);
                                pDialog.setTitleText(STORE_NAME);
                                pDialog.setContentText("Please Enter landmark!! ");
                                pDialog.show();
                                pDialog.setCancelable(true);
                                Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                                Button btn_cancel = (Button) pDialog.findViewById(R.id.cancel_button);
                                btn_cancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                            } else if (zipcode.getText().toString().length() != 6) {
                                final SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now_theame_two.this);
                                pDialog.setTitleText(STORE_NAME);
                                pDialog.setContentText("Please Enter Valid zipcode!! ");
                                pDialog.show();
                                pDialog.setCancelable(true);
                                Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                                Button btn_cancel = (Button) pDialog.findViewById(R.id.cancel_button);
                                btn_cancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                            } else {


                                // Dismissed only on a "1" answer.
                                final SpotsDialog  progressDialog=new SpotsDialog(Address_list_order_Buy_Now_theame_two.this,R.style.Customth);
                                progressDialog.show();
                                ApiServiceEditAddress apiServiceEditAddress = RetroClient.getApiServiceEditAddress();

                                HashMap<String, RequestBody> map = new HashMap<>();

                                map.put("uid", toRequestBody(uid));
                                // Sends the id of this row in the shown list together with all
                                // eight edited fields.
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

                                                final SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now_theame_two.this, SweetAlertDialog.SUCCESS_TYPE);
                                                pDialog.setTitleText(STORE_NAME);
                                                pDialog.setContentText(response.body().getMessage());
                                                pDialog.show();
                                                pDialog.setCanceledOnTouchOutside(false);
                                                pDialog.setCancelable(false);
                                                pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                        // Confirm closes both the form and the alert, then
                                                        // reloads the list.
                                                        dialog1234.dismiss();
                                                        pDialog.dismiss();

                                                        getAddressList();

                                                    }
                                                });
                                                Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                                btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                                                Button btn_cancel = (Button) pDialog.findViewById(R.id.cancel_button);
                                                btn_cancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));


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
         * Row views for one getView call. The holder is not stored on the row.
         */
        public class Holder
        {
            TextView fname,address,edit,remove;
            RadioButton rdcheck;
            ImageView deleteimg,editimg;
            TextView email,city,zipcode,landmark,mobilenumber;
        }

    }

    /**
     * Coupon rows in the coupon dialog. Picking one writes its code into cpprice and Coupon_name,
     * which the dialog's apply reads.
     */
    public class AddToCartAdapterCoupon extends BaseAdapter {
        Context ctx;
        ArrayList<ProductItem> mToppingListItem;
        private LayoutInflater inflater = null;


        /**
         * Index of the picked coupon, or -1. A new adapter per dialog opening starts with none
         * picked.
         */
        private int mSelectedPosition = -1;

        RadioButton selected = null;
        /**
         * Radio last picked. It is unchecked when another row is chosen, so that only one coupon
         * shows as checked.
         */
        private RadioButton mSelectedRB;

        public AddToCartAdapterCoupon(Context context, ArrayList<ProductItem> toppingListItems) {

            this.ctx = context;
            this.mToppingListItem = toppingListItems;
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


        public class Holder {
            RadioButton rdcheck;
            TextView apply;
            TextView fname;
            LinearLayout mainll;
            Button code_button;
        }


        /**
         * Inflates a new row on every call, shows the code on the button and "Apply For : " with
         * the apply-for text, and restores the checked state.
         */
        @Override
        public View getView(final int position, View child, ViewGroup parent) {
            Holder holder = new Holder();
            child = inflater.inflate(R.layout.couponlist_item_two, null);
            holder.rdcheck = (RadioButton) child.findViewById(R.id.rdcheck);
            holder.rdcheck.setTypeface(font);
            holder.fname = (TextView) child.findViewById(R.id.name);
            holder.fname.setTypeface(font);
            holder.mainll = (LinearLayout) child.findViewById(R.id.mainll);
            holder.code_button = (Button) child.findViewById(R.id.code_button);
            holder.code_button.setTypeface(font);
            holder.code_button.setText(mToppingListItem.get(position).getCoupon_name());
            holder.fname.setText("Apply For : " + mToppingListItem.get(position).getApply_for());
            holder.fname.setVisibility(View.VISIBLE);

            final RadioButton rbFolder = (RadioButton) child.findViewById(R.id.rdcheck);
            // Picking a radio records the code for apply and unchecks the previously picked radio.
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
            // Rows are rebuilt on each redraw, so the checked state is restored from
            // mSelectedPosition.
            if (mSelectedPosition != position) {
                rbFolder.setChecked(false);
            } else {
                rbFolder.setChecked(true);
                if (mSelectedRB != null && rbFolder != mSelectedRB) {
                    mSelectedRB = rbFolder;
                }
            }
            // Tapping anywhere on the row behaves like tapping its radio.
            holder.mainll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // callOnClick runs the radio's listener but does not toggle it. The check
                    // below then sets it, because mSelectedPosition now equals this position.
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

            return child;
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes the screen when the coupon dialog is not marked open. When it is marked open,
        // closes the dialog and resets the flag.
        if (dialogcheck.equals("0")) {
            finish();
        }
        if (dialogcheck.equals("1")) {
            dialogcheck="0";
            dialog123.dismiss();
        }
    }
}
